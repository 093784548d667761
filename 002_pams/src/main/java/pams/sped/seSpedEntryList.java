/*
 * Shows a window that lists special-education student entry and leave records for one year,
 * district, school and as-of date. The constructor takes default district and school from Master,
 * runs the secadd permission check when Master's pk flag is "Y", then loads preferences, the
 * current year and contact-list defaults. init then builds the frame with a placeholder table and
 * a button row, and makeSetup opens the modal setup dialog. Pressing OK stores the chosen values
 * as preferences and builds the params map. That map goes with the connection to
 * PCLseSpedEntryList, and DrawTable rebuilds the sortable table from the returned rows. Print
 * hands the displayed JTable to the Jasper report dialog.
 */
package pams.sped;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.PCLseSpedEntryList;
import PamsCoreLib.stumaster.PCLstuContactList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

public class seSpedEntryList extends javax.swing.JFrame {

	/**
	 * Supplies the database connection, the default district and school, and the pk flag that
	 * decides whether the permission check runs.
	 */
	Master master;

	miscPreferences Preference; 
	private final String PROGRAM = "";
	/**
	 * Gates the console tracing in the button handlers and the setup code.
	 */
	private boolean DEBUG = false; 
	/**
	 * Rebuilt on every OK press; its keys are what PCLseSpedEntryList receives.
	 */
	HashMap params = new HashMap(); 
	/**
	 * DistrictS and SchoolS are overwritten in turn by Master's defaults, secadd, saved
	 * preferences and finally the setup combos, so their meaning depends on how far setup has run.
	 */
	String DistrictS = "", SchoolS = "",  PermitS = "",  YearS = "",  origSchoolS = "",  origDistrictS = "";
	String  saveYrS = "";
	String asOf ="";
	/**
	 * Checked once when the setup dialog is built, to decide whether the red help box is shown;
	 * the OK handler clears it.
	 */
	boolean showRed = true;
	String login; 
	PCLstuContactList PCLcontact; 
	PCLseSpedEntryList PCList;

	Color panelbg = PamsColor.DK_PANEL;
	Color greenColor = PamsColor.LT_GREEN;
	private Color lgtyellow  = new Color (250,251,206); 
	
    JFrame MFrame = new JFrame();
    JPanel Bottom            = new JPanel(), 
		   ButtonRow         = new JPanel(),
		   Center            = new JPanel();

    JScrollPane jScrollPane1;

    JDialog setupDial, descDialog;

    /**
     * tsdf is the MM/dd/yyyy form shown in the as-of field, and dsdf is the yyyy-MM-dd form sent
     * as the "AsOf" parameter.
     */
    SimpleDateFormat tsdf = new  SimpleDateFormat ("MM/dd/yyyy");
    SimpleDateFormat dsdf = new  SimpleDateFormat ("yyyy-MM-dd"); 
    JTextField asofDateText = new JTextField(); 
		
    Container TempCon,tempCon;
    JTable MyTable;
    miscTableHide myTableModel; 
    scUtility scu = new scUtility(); 

	UIButton SetUpButton = new UIButton("SETUP");
    UIButton QuitButton = new UIButton("QUIT");
    UIButton PrintButton = new UIButton("PRINT");
    UIButton HelpButton = new UIButton("HELP");
    UIButton TermsButton = new UIButton("TERMS");
  

public seSpedEntryList(Master m) {
	master = m;
	
	String district = "";
	String school = "";
    // If a getter throws, the field keeps its empty default and construction continues.
    try{DistrictS = m.getDistrict();}
    catch (Exception getdefdist){getdefdist.printStackTrace();}
    try{SchoolS = m.getSchool();}
    catch (Exception getdefsch){getdefsch.printStackTrace();}
    
	// These locals keep Master's values, so the preference key at 138 uses them even after secadd
	// replaces DistrictS and SchoolS.
	district =  DistrictS.trim(); 
	school =  SchoolS.trim(); 
	
				
    // Only when pk is "Y" does secadd supply the permit, login, district and school; otherwise the
    // user gets read-write access.
    if(master.pk.equalsIgnoreCase("Y")){
		secadd thisAdd = new secadd(master,"Specialed","SPED Student Entry/Leave List" );
		
		PermitS     = thisAdd.passType;
        login          = thisAdd.login;
        DistrictS     = thisAdd.schoolDistrictS;
        SchoolS      = thisAdd.schoolNumberS;

        // A permit of "NA" shows a small message window and returns before init, so the list frame
        // is never built or shown.
        if (PermitS.equals("NA")) {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);

            JLabel WarningMessage = new JLabel("Permission Denied.");
            tempCon.add(WarningMessage);
            messWindow.setBounds(150,250,500,50);
            messWindow.setVisible(true);
            return;
        } 
    } else {
        PermitS = "RW";		
    }

	login = this.login; 
	// Preferences are keyed by district, school, login and the program name, and checkTable runs
	// before any get or set call.
	Preference = new miscPreferences(district,school,login,"seSpedEntryList",master.getConnection());
	Preference.checkTable();
    
	// saveYrS is the current year; it is the default year selection and the filter for the
	// district and school lists.
	try {
           GetCurrYear cy = new GetCurrYear();
           saveYrS = cy.getDate();
           cy = null;
       } catch (Exception getdists)  {getdists.printStackTrace();  System.out.println("exception getting the current year is:  " + getdists.toString());  }

    // PCLcontact must receive its defaults before makeSetup asks it for years, districts and
    // schools.
    PCLcontact = new PCLstuContactList(master.getConnection());
  	PCLcontact.SetDefaultData(saveYrS,DistrictS,SchoolS);
    PCList = new PCLseSpedEntryList(); 
    // init runs last because it ends in makeSetup, which needs PCLcontact and Preference to be
    // ready.
    init();
       
}

/**
 * Lays out the table area and buttons, then calls makeSetup. makeSetup shows a modal dialog, so
 * this call does not return until setup is closed.
 */
private void init() {
    try{
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        BorderLayout borderlayout = new BorderLayout(10, 10);
        Bottom.setLayout(borderlayout);
        Bottom.setBackground(panelbg);
        // The quit handler hides and disposes this frame through MFrame.
        MFrame = this;
        TempCon = getContentPane();
		setTitle("SPED Student Entry/Leave List                Version: " + getVersion());
        setSize(800, 600);
        TempCon.setSize(800, 600);
        Center = new JPanel(new BorderLayout(10, 10));
        Center.setBackground(panelbg);
        jScrollPane1 = new javax.swing.JScrollPane();
        // An empty vector makes DrawTable show a single blank row until the first OK press.
        DrawTable(new Vector());
        Center.add( jScrollPane1, "Center");
        ButtonRow = new JPanel(new FlowLayout());
        ButtonRow.setBackground(panelbg);
        ButtonRow.setBorder(javax.swing.BorderFactory.createEtchedBorder());

            SetUpButton.setBackground(panelbg);
            SetUpButton.setColor(lgtyellow);
            SetUpButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){
                    // Reuses the dialog built in makeSetup, so the last selections are still
                    // shown.
                    setupDial.setVisible(true);
                }
            });
            SetUpButton.setPreferredSize(new java.awt.Dimension(96, 26));
            ButtonRow.add(SetUpButton);
            
            PrintButton.setBackground(panelbg);
            PrintButton.setColor(greenColor);
            PrintButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){ 
					if (DEBUG) System.out.println("!! Print button pressed.");
					Print();
				}
            });
            PrintButton.setPreferredSize(new java.awt.Dimension(96, 26));
            ButtonRow.add(PrintButton);

            HelpButton.setBackground(panelbg);
            HelpButton.setColor(greenColor);
            HelpButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){ 
                    try{
                        setCursor(new Cursor (Cursor.WAIT_CURSOR));
                        // Help text is looked up by the bracketed key and the named text file.
                        miscHelpBox helpB = new miscHelpBox(seSpedEntryList.this,"","[helpseSpedEntryList]","seSpedEntryList.txt",true);
                        setCursor (Cursor.getDefaultCursor());
                        helpB = null;
                    }catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                        System.out.println("Unable to show the help program");
                        showDialog oops = new showDialog(getContentPane(),"Unable to process the help system",true);
                        oops = null;
                    }
                }
            });
            HelpButton.setPreferredSize(new java.awt.Dimension(96, 26));
            ButtonRow.add(HelpButton);
              
            TermsButton.setBackground(panelbg);
            TermsButton.setColor(greenColor);
            TermsButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){ 
                    try{
                        setCursor(new Cursor (Cursor.WAIT_CURSOR));
                        miscDoTerms terms = new miscDoTerms();
                        setCursor (Cursor.getDefaultCursor());
                        terms = null;
                    }catch (Exception termsEx) {
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });
            TermsButton.setPreferredSize(new java.awt.Dimension(96, 26));
            ButtonRow.add(TermsButton);
            
            QuitButton.setBackground(panelbg);
            QuitButton.setColor(greenColor);
            QuitButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){
                    // The frame is hidden before closeall runs and disposed after it.
                    MFrame.setVisible(false);
                    closeall();
                    MFrame.dispose();
                }
            });
            QuitButton.setPreferredSize(new java.awt.Dimension(96, 26));
            ButtonRow.add(QuitButton);
            
            Bottom.add( Center, "Center");
            // "Last" is BorderLayout's PAGE_END constraint, which puts the buttons below the
            // table.
            Bottom.add( ButtonRow, "Last");

            MFrame.add(Bottom);
            MFrame.setVisible(true);
            TempCon.setVisible(true);
            Bottom.setVisible(true);

        

    } catch (Exception e) {
        e.printStackTrace();
    }
    makeSetup();
}

private void loadPref()  {
}

private void savePref()  {
}

/**
 * Builds the setup dialog with year, district, school and as-of date fields. Its OK handler runs
 * the query and redraws the table. Saved preferences preselect earlier choices, and the red help
 * box is shown when showRed is set.
 */
private void makeSetup() {
    try {
    
//-----------------------------
//----Setup The New Screen-----
//-----------------------------

            UIButton OKButton = new UIButton("OK");
            UIButton CancelButton = new UIButton("CANCEL");
        
        	// Modal with this frame as owner, so setVisible(true) at 460 blocks until OK or Cancel
        	// hides the dialog.
        	this.setupDial = new JDialog(this,"SPED Entry List Setup",true);
            setupDial.setBackground(panelbg);
            tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial.setBackground(panelbg);

            JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
            JPanel DatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
            JPanel yPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
            JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
            SetUpRow.setBackground(panelbg);
            sPanel.setBackground(panelbg);
            dPanel.setBackground(panelbg);
            DatePanel.setBackground(panelbg);
            yPanel.setBackground(panelbg);

	        // The three lists are loaded once, for saveYrS and the DistrictS value at this point;
	        // no listeners link the combos to each other.
	        Vector yearsV = PCLcontact.getYears(); 
	     	final JComboBox yearCombo = new JComboBox(yearsV);
	     	yearCombo.setSelectedItem(saveYrS);
	   
	        Vector distV = PCLcontact.getDists(saveYrS);
            final JComboBox DistCom = new JComboBox(distV);
            
            Vector schoolsV = PCLcontact.getSchools(saveYrS,DistrictS);
            final JComboBox schCombo = new JComboBox(schoolsV);
        
                      
            Date currentDate = new Date();
        	if (DEBUG) System.out.println(currentDate);
        	if (DEBUG) System.out.println(tsdf.format(currentDate));
       		// The as-of date defaults to today in MM/dd/yyyy; clicking the field opens the date
       		// picker through showDate.
       		asofDateText.setText(tsdf.format(currentDate));           
            asofDateText.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    asofDateTextMouseClicked(evt);
                }
            });
        
           
            // Saved values preselect district, school and as-of date only when both District and
            // AsOfDate are non-empty. A missing preference that throws on trim is caught and the
            // defaults stay.
            try{
            YearS        = Preference.getPreference("Year").trim();
            DistrictS    = Preference.getPreference("District").trim();
            SchoolS      = Preference.getPreference("School").trim();
            asOf         = Preference.getPreference("AsOfDate").trim();
            if (!DistrictS.equals("") && DistrictS!=null && !asOf.equals("") ){
            	DistCom.setSelectedItem(DistrictS);
            	schCombo.setSelectedItem(SchoolS);
            	asofDateText.setText(asOf);
            }
            }catch (Exception  sQ){
				System.out.println("There are no preferences at this time or the setup data wasn't set correctly.");
				sQ.printStackTrace();
			}
            // A Swing component has only one parent, so each add below moves this label, and it
            // ends up in SetUpRow.
            JLabel empty = new JLabel(" ");
            JLabel Sch = new JLabel("Select a School: ");
            JLabel Dist = new JLabel("Select a District: ");
            JLabel Yr = new JLabel("Select the Year: ");
			JLabel AsOf = new JLabel("As Of Date: ");

        	yPanel.add(Yr);
        	yPanel.add(empty);
        	yPanel.add(yearCombo);

            dPanel.add(Dist);
            dPanel.add(empty);
            dPanel.add(DistCom);

            sPanel.add(Sch);
            sPanel.add(empty);
            sPanel.add(schCombo);

            DatePanel.add(AsOf);
            DatePanel.add(empty);
            DatePanel.add(asofDateText);


            JPanel midPanel = new JPanel();
            // The four rows are stacked in order: year, district, school, date.
            midPanel.setLayout(new GridLayout(4,1));
            midPanel.setBackground(panelbg);
            midPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            midPanel.add(yPanel);
            midPanel.add(dPanel);
            midPanel.add(sPanel);
            midPanel.add(DatePanel);

            OKButton.setBackground(panelbg);
            OKButton.setColor(greenColor);
            OKButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if (DEBUG) System.out.println("-- ok button pressed." );
                    setupDial.setVisible(false);
					showRed = false;
                    // Each combo needs a selected item; if a list is empty, getSelectedItem gives
                    // null and the handler stops with an exception.
                    YearS     = yearCombo.getSelectedItem().toString().trim();
                    DistrictS = DistCom.getSelectedItem().toString().trim();
                    String temp = schCombo.getSelectedItem().toString().trim();
                    SchoolS   = temp;
					asOf = asofDateText.getText().trim();
					try {
    					// Choices are saved before the query runs, so the next time the window
    					// opens they are preselected.
    					Preference.setPreference("Year",YearS);
    					Preference.setPreference("District",DistrictS);
    					Preference.setPreference("School",SchoolS);
    					Preference.setPreference("AsOfDate",asOf);
					}catch (Exception exception) { exception.printStackTrace();	}
                    
                    
   					String SchS = ""; 
					// Only the first three characters of the school entry are sent, so "012 Main"
					// becomes "012". An entry shorter than three characters throws here.
					SchS = temp.substring(0,3);
					   			
	                try{
	                			    	
	                	// init params               
	                	params.clear();
	                	params = new HashMap(); 
	                	// Every call through this window puts this marker key into the map passed
	                	// to PCLseSpedEntryList.
	                	params.put("BuildTableData","BuildTableData");
	                	params.put("Year",YearS);
	                	params.put("District",DistrictS);
	                	params.put("School",SchS);
	                	String Tdate = asofDateText.getText().trim();
						// "AsOf" holds the yyyy-MM-dd string and "Date" holds the parsed Date. If
						// parsing fails, "AsOf" is already set to "" while "Date" is never added.
						params.put("AsOf",formatSwitch(Tdate));
						java.util.Date exDate = tsdf.parse(Tdate);
						params.put("Date", exDate); 
						 
	                	
					} catch (Exception par){
						par.printStackTrace();
					}
	       
		        	// The query runs outside the try, so it still runs with whatever params were
		        	// put before any failure, and its rows go straight to DrawTable.
		        	Vector data = PCList.PCLseSpedEntryList(master.getConnection(),params);
		        
		     	
	                DrawTable(data);
              }
            });
            OKButton.setPreferredSize(new java.awt.Dimension(96, 26));
            SetUpRow.add(OKButton);
            SetUpRow.add(empty);

            CancelButton.setBackground(panelbg);
            CancelButton.setColor(greenColor);
            CancelButton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e){
                    setupDial.setVisible(false);
                }
            });
            CancelButton.setPreferredSize(new java.awt.Dimension(96, 26));
            SetUpRow.add(CancelButton);
            SetUpRow.setBorder(javax.swing.BorderFactory.createEtchedBorder());

            tempCon.add(midPanel, "Center");
            tempCon.add(SetUpRow, "South");
            tempCon.setBackground(panelbg);

            setupDial.setSize(400,250);
                 
            setupDial.setLocation(400,350);
            
            if(showRed){
				try{
					
					String msg = scUtility.readFile("[helpseSpedEntryList]");
					scUtility.manualsetredBoxBool = true;
					double sizeDbl = setupDial.getWidth() * .90;
					String sizeS = Double.toString(sizeDbl);
					if (sizeS==null) sizeS = "";
					sizeS = sizeS.trim();
					if (sizeS.equals("")) sizeS = "0";
					if (sizeS.indexOf(".",0) > -1) {
						sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
					}
					
					int redwidthI =setupDial.getWidth();
					scUtility.xposI = 0;
					scUtility.yposI = setupDial.getY();
					scUtility.showRedBox(setupDial,msg,"SPED Entry List 05/15/2010 " + getVersion(),redwidthI,setupDial.getHeight(),false,true);	
				} catch (Exception showsetupDial){
					System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
					showDialog oops = new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
					oops = null;
					showsetupDial.printStackTrace();
				}
            }  // end red box
            setupDial.setAlwaysOnTop(true);
            setupDial.setVisible(true);
        
} catch (Exception En) {En.printStackTrace();}
} 


/**
 * Rebuilds the table and scroll pane from data. An empty vector first gets one row of seven blank
 * cells so the grid still shows; that row is added to the caller's vector.
 */
private void DrawTable(Vector data) {

        if (data.size() < 1) {
            Vector row = new Vector();

            for (int i = 0; i < 7; i++) {
                row.addElement("");
            }

            data.addElement(row);
        }

        Vector head = new Vector(1,1);

        head.addElement("Student Name");
        head.addElement("Sidno");
        head.addElement("School");
        head.addElement("Start Date");
        head.addElement("Exit Date");
        head.addElement("Prime Exception");
        
        // Six widths in pixels, one for each header above, in the same order.
        int[] widths = new int[] { 150, 80, 50, 90, 90, 150 };

        try {
            // The JTable views a TableSorter wrapped around the miscTableHide model, so column
            // sorting happens in the sorter.
            myTableModel = new miscTableHide(data, head);

            TableSorter sorter = new TableSorter(myTableModel);

            MyTable = new JTable(sorter);
            // Automatic resizing is off, so the fixed widths hold and a horizontal scrollbar
            // appears when the columns are wider than the view.
            MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // The old scroll pane is swapped for a new one; invalidate, revalidate and repaint
            // make Center lay out and draw the new table.
            this.Center.remove(jScrollPane1);
            jScrollPane1 = new JScrollPane(MyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            this.Center.invalidate();
            this.Center.add(jScrollPane1);
            this.Center.revalidate();
            jScrollPane1.setVisible(true);
            MyTable.setVisible(true);
            Center.repaint();
            
            TableColumn column = null;

            // Each column gets its width by index, with the preferred width also used as the
            // minimum.
            for (int i = 0; i < MyTable.getColumnCount(); i++) {
                column = MyTable.getColumnModel().getColumn(i);
                column.setMinWidth(widths[i]);
                column.setPreferredWidth(widths[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
}       

/**
 * Prints the table currently shown. The Year, District and School header lines come from the
 * values of the last OK press, not from the current combo selections.
 */
private void Print() {
	String headerS   = "SPED Student Entry/Leave List"; 
	String subheaderS = "";
	String left1S    =  "Year: " + YearS;
	String left2S    =  "District: " + DistrictS;
	String left3S    =  "School: " + SchoolS;
	String right1S   = "seSpedEntryList";
	String right2S   = getVersion();
	String footleft1S   = ""; 
	String footleft2S   = ""; 
	String footright1S  = ""; 
	
	System.out.print("pirnt Table before");
	miscPrintJasperReport printJRdialog = new miscPrintJasperReport(MyTable
																	,1
																	,headerS  
																	,subheaderS
																	,left1S
																	,left2S
																	,left3S
																	,right1S
																	,right2S
																	,footleft1S
																	,footleft2S
																	,footright1S
																	,7
																	,7
																	);
}

private void closeall() {
}


// converts MM/dd/yyyy to yyyy-MM-dd, or "" if the entry can't be parsed
private String formatSwitch(String entry) {
		String date = "";
		try{
		// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into the
		// next month or year instead of failing.
		java.util.Date temp = tsdf.parse(entry);
		date = dsdf.format(temp);
		
		}catch (Exception e){
			
		}
		
		return date;

	}


/**
 * Any exception from showDate, including a NoSuchElementException from its tokenizer, is printed
 * here and the field keeps its old text.
 */
private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {                                        
	try{
    showDate(asofDateText);
	}catch(Exception exception){	exception.printStackTrace();}
}                                       


/**
 * Turns the field's text into MM/dd/yyyy through the GetADate picker. Bare digit input is first
 * rewritten: six characters in MMddyy form become yy-MM-dd, and eight characters with no slash in
 * MMddyyyy form become yyyy-MM-dd.
 */
private void showDate(JTextField datetxt) {

    String curDateStr = datetxt.getText();
    StringTokenizer datefix; 

    try{
    if (curDateStr.length() == 6) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = year + "-" + month + "-" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = year + "-" + month + "-" + day;
    }

    if (curDateStr != null) {
        curDateStr = curDateStr.trim();
    }

    GetADate newDate = new GetADate(curDateStr);

    String newDateStr = newDate.UsersInputDate;

    if (newDateStr == null) {
        newDateStr = "";
    }

    FormatDate fd = new FormatDate(newDateStr);

    String formDateStr = fd.returnFormattedDate;

    // makeDate gives a slash-separated year/month/day string, which the tokens below reorder into
    // month/day/year.
    String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
    datefix = new StringTokenizer(finDateStr,"/");
	// Fewer than three tokens throws NoSuchElementException, which the NumberFormatException
	// handler below does not catch.
	String year =  datefix.nextToken();
	String month = datefix.nextToken();
	String dates = datefix.nextToken();
	dates = month + "/" + dates + "/" + year;
	
    finDateStr = dates;
    

   // Both branches write finDateStr into the field.
   boolean dateCheck = false;
   if (dateCheck) { 
    int setMonth,setDay,setYear;

    setMonth = Integer.parseInt(finDateStr.substring(0, 2));
    setDay = Integer.parseInt(finDateStr.substring(3, 5));
    setYear = Integer.parseInt(finDateStr.substring(6, 10));
    
    Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

    today.get(Calendar.DAY_OF_WEEK);

    datetxt.setText(finDateStr);
	} else { 
		datetxt.setText(finDateStr);
	}
}catch (NumberFormatException numberFormatException) { numberFormatException.printStackTrace(); }
    
}                            


/**
 * The same string appears in the window title, the print header and the red help box title.
 */
private String getVersion() { return "06.16.2011 JSC";}
}
