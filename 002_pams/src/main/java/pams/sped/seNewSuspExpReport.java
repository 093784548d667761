/*
 * Builds a frame with four tabbed summary tables of special-education discipline removals, broken
 * down by exceptionality, race, gender and LEP, and fills them from a scrollable ResultSet of
 * incident rows on a background thread. The constructors store the report settings and then call
 * printSusRpt, which lays out empty tables and starts the worker. The worker walks the rows in
 * order and folds consecutive rows for one student into a DiscipRptCount record in disc, taking
 * day counts from hasExpulsion, hasSuspension and AdjustBackwards. fillTable5A-D then tally those
 * records into int grids whose last used row holds totals, alongside parallel grids of
 * space-separated student ids, and tableSusRepA-D copy the grids into the table models. Clicking a
 * count cell runs tableSusRepInfo, which matches the ids stored for that cell against disc and
 * opens a detail frame through buildSPEDSubTable.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetInstructionalDay;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**************************************************************************
    
            Title: seNewSuspExpReport
            Description:  Class to create the SPED Discipline Report Tables A-D
            
***********************************************************************/

public class seNewSuspExpReport extends JDialog
{
  /**
   * When true, every row the worker processes prints its student id, action code and didays value
   * to standard output; it changes no counts.
   */
  private boolean debug = true;

  /**
   * Per-student result records, written by the worker thread in ResultSet order and read by the
   * fill methods and tableSusRepInfo. The array is sized to the total row count, which is an upper
   * bound because each student takes at least one row; only the first counter slots are filled,
   * and readers stop at that count.
   */
  private DiscipRptCount disc[];
  /**
   * Incident rows shared by the worker and by rptStrComma and fixedLenRptStr, which read the
   * current row by column position. The worker calls first(), last() and next(), so the ResultSet
   * must be scrollable; a forward-only one throws SQLException, which ends the run through the
   * SQLException catch.
   */
  private ResultSet rs;
    
		private JDialog selectDialog;
      
    /**
     * The report frame built in printSusRpt; CLOSE and the window close handler both dispose it.
     */
    private JFrame selectFrame;
    /**
     * Converts a Vector of row Vectors into the Object[][] the table models take, for the four
     * summary tables and every detail listing.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Column background colours for the summary and detail tables; lgtyellow also colours the
     * warning text in showRedBox and the side panels of detail frames.
     */
    private Color  white = new Color(255,255,255);
    private Color  lgtyellow= new Color (250,251,206);
    private Color  aqua = new Color (204,255,255);
    private Color  lgtgreen = new Color (204,255,204);

    
// ** Used to access the translation file for Excepts & Races
    private String      mainMan    = "Manual.txt";
		private String      stateMan;		
	  /**
	   * YEAR and DISTRICT are passed to seMisc and to gid.checkDay when counting school days;
	   * DISTRICT "009" also switches school names in the detail listing to CaddoSchool lookups.
	   */
	  private String        YEAR = "";
	  private String        DISTRICT = "";
	  /**
	   * School-year bounds, parsed with pgf and so expected in yyyy-MM-dd form. AdjustBackwards
	   * returns 0 for any range with a date outside them, and hasExpulsion uses LASTDAY as the end
	   * of an open or overlong expulsion.
	   */
	  private String        FIRSTDAY = "";
	  private String        LASTDAY = "";
	
	  /**
	   * Side outputs of the removal checks: hasExpulsion leaves its school-day count in daysE and
	   * hasSuspension leaves its count in daysS. Each must be read right after the call that sets
	   * it, because the next check overwrites it; the worker also replaces daysS with the didays
	   * column whenever that column is not blank.
	   */
	  private int daysE = 0;
	  private int daysS = 0;
	  public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Parses every date string the day-count code handles, including FIRSTDAY and LASTDAY.
     */
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
		
	  /**
	   * Consulted by AdjustBackwards once per calendar day to decide whether to keep stepping back
	   * or count that day.
	   */
	  private GetInstructionalDay gid = new GetInstructionalDay();

    /**
     * One table per tab, index 0 to 3 for sections A to D; the same index selects the model in
     * modelLegend, the done flag in endTableArray and the branch of the print button.
     */
    private JTable  masterTableArray[];
    /**
     * Models the tableSusRepA-D methods insert rows into; they start with no rows, so each insert
     * at index i lands in order.
     */
    private myTableHide  modelLegend[];
    /**
     * Done flags for the four tables: the worker raises each one after filling its table or raises
     * all four on an empty ResultSet or a failure, and CLOSE and window close raise all four as
     * well.
     */
    private boolean endTableArray[];
    /**
     * Progress bar and message line the worker updates row by row; CLOSE and window close set the
     * field to null.
     */
    private StatusBar  statusPanel;
    /**
     * Reset before the worker starts; the worker declares its own local pbarMax for the row count,
     * so this field stays 0.
     */
    private int pbarMax = 0;
    private int pbarValue = 0;
    /**
     * Chooses the exceptionality source: true reads the evaluation history through spedMisc and
     * the connection, false reads the seextendedprimeexcept column of the incident row.
     */
    private boolean serSystem = false;
    /**
     * Built from district and year in both constructors; supplies table headers, the summary
     * tables, the frame layout and the evaluation history lookup.
     */
    private seMisc spedMisc;
    
    /**
     * con feeds the evaluation history lookup and dlink runs the per-incident specialedservices
     * query; only the second constructor sets them.
     */
    private Connection con;
    private DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
    /**
     * Print labels: elements 0 and 1 become the start and end date lines, and they are used only
     * when the Vector holds at least two entries.
     */
    private Vector dates = new Vector();
    /**
     * Maps the first three characters of a school value to the text shown in the School column of
     * a detail listing when DISTRICT is "009".
     */
    private HashMap CaddoSchool = new HashMap();
    
    // constructor without a database connection or report dates
    public seNewSuspExpReport(ResultSet resultSet,String [] studID, String y, String district, 
    						  String firstDay, String lastDay, HashMap CaddoSch)
    {
       // Stores the settings and calls printSusRpt last, because printSusRpt and its worker read
       // all of these fields; this constructor leaves con, dlink and dates at their defaults, so
       // printouts carry no date lines.
       rs = resultSet;
       serSystem = false;
       FIRSTDAY = firstDay;
       LASTDAY = lastDay;
       YEAR = y;
       DISTRICT = district;
       // Created before printSusRpt runs because that method calls seMisc for every header Vector
       // and table.
       spedMisc = new seMisc(district, y);
       CaddoSchool = CaddoSch;
	   printSusRpt(studID);
    }

    // constructor with a database connection and report dates
    public seNewSuspExpReport(ResultSet resultSet, String [] studID, String y, String district, 
      						  String firstDay, String lastDay, Vector datesV, Connection con
      						, boolean serSystem, HashMap CaddoSch)
 	{
	   // Same as the other constructor, but also keeps the connection, wraps it in a DataLink for
	   // the worker's services queries, takes the date labels and the serSystem choice;
	   // printSusRpt again has to come last.
	   rs = resultSet;
	   this.serSystem = serSystem;
	   this.con = con;  
	   // The worker runs every specialedservices query through this DataLink.
	   dlink = new DataLink(con);
	   FIRSTDAY = firstDay;
	   LASTDAY = lastDay;
	   YEAR = y;
	   DISTRICT = district;
	   // Kept by reference; the print button reads elements 0 and 1 when it is clicked.
	   dates = datesV;
	   spedMisc = new seMisc(district, y);
	   CaddoSchool = CaddoSch;
	   printSusRpt(studID);
	}

	/**
	 * Turns this dialog and its content pane red, places a word-wrapped warning text area in the
	 * centre and shows the dialog at a fixed position and size; any exception is printed rather
	 * than passed on.
	 */
	private void showRedBox()
  {
  try
  {
      this.setBackground(Color.red);
      Container tempCon = getContentPane();
      tempCon.setBackground(Color.red);

      // A one-cell grid makes the text area fill the whole centre of the content pane.
      JPanel  panel9= new JPanel();
	    panel9.setBackground(Color.red);
      panel9.setLayout(new GridLayout(1,1));
      JTextArea  instTA = new JTextArea();
      StringBuffer  instructions = new StringBuffer();
      instructions.append("WARNING \n\nTHIS REPORT ONLY COUNTS INCIDENTS FOR DRUGS, WEAPONS, AND ");
      instructions.append("LIKELY INJURY. THE NUMBERS DISPLAYED ARE NOT REMOVALS TO ALTERNATIVE ");
      instructions.append("EDUCATION SETTINGS.\n\nCLICK ON A NUMBER IN THE TABLE TO VIEW STUDENT INFORMATION.");
      instTA.setText(instructions.toString());
      instTA.setWrapStyleWord(true);
      instTA.setLineWrap(true);
      instTA.setBackground(Color.red);
      instTA.setForeground(lgtyellow);
      instTA.setFont(new Font("Times New Roman",Font.BOLD,14));
      panel9.add(instTA);
      
      tempCon.add(panel9, "Center");
      
    	tempCon.setBackground(Color.red);
	    // The fixed 290-pixel width is what the word wrap set above folds the warning text into.
	    this.setBounds(50,100,290,340);
	    this.show();

    }
    catch (Exception setupEx)
    {
      setupEx.printStackTrace();
      System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
      System.out.println("Unable to show the setup dialog screen");
    }
  }
    
/**************************************************************************
    
            Title: printSusRpt
            Description: Builds the four report tables and fills them
                in a background thread.
             
***********************************************************************/
	
private void printSusRpt(String [] studID){
	
		// The outer matte border draws white bottom and right edges and the inner one draws dark
		// grey top and left edges around the status bar.
		Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0,0,1,1,Color.white), new MatteBorder(1,1,0,0,Color.darkGray));
		statusPanel = new StatusBar(new Color(215,220,223), new Color(0, 51, 102), STATUS_BORDER);
		
	    // The first heading names the category column and the other twelve are the count columns;
	    // SusRepTableListen maps clicks by these column names, so renaming a count heading changes
	    // which clicks open a detail listing.
	    String stHeadersA = "EXCEPT,CHLD #, DRG, WPNS, INJ, OSS<=10, OSS>10, ISS<=10, ISS>10, Tot Rem, Tot 1, Tot 2-10, Tot>10";
	    // One tooltip per heading, in the same order and number as stHeadersA.
	    String stTooltipA = "EXCEPTIONALITIES, UNDUPLICATED COUNT OF CHILDREN, NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, " +
	    			  "Number of children with Out of School Suspensions less than or equal to 10 days," +
	    			  "Number of children with Out of School Suspension greater than 10 days, " +
	    			  "Number of children with In School Suspensions less than or equal to 10 days, " +
	    			  "Number of children with In School Suspensions greater than 10 days, " +
	    			  "Total Disiplinary Removals, " +
	    			  "Number of Children with Disciplinary Removals Totaling 1 Day, " +
	    			  "Number of Children with Disciplinary Removals Totaling 2-10 Days, " +
	    			  "Number of Children with Disciplinary Removals Totaling > 10 Days";
	    			 
	    // The Vector returned by createTableHeaders replaces the empty one passed in and becomes
	    // the column list of section A.
	    Vector headerVA = new Vector(1,1);	    
	    headerVA = spedMisc.createTableHeaders(stHeadersA, headerVA);
	    Vector tipsVA = new Vector(1,1);
	    tipsVA = spedMisc.createTableHeaders(stTooltipA, tipsVA);
 	    // Thirteen widths and thirteen colours, one per heading; the colours group the category
 	    // column, the child and incident counts, the four suspension buckets and the four totals.
 	    int widthsA[] = {117,50,40,40,40,70,55,60,50,60,50,60,50};
 	    Color colorsA[] = {aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white, white,
 	    					white, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen};
         // Left empty: the tables are laid out before any counting, and rows reach the models
         // later through tableSusRepA-D once the worker finishes.
         Vector dataVA = new Vector(1,1);
	    
	    // Sections B to D keep section A's twelve count columns and change only the first heading
	    // and tooltip, so the click mapping and the grid layout are shared by all four.
	    String stHeadersB = "RACE, CHLD #, DRG, WPNS, INJ, OSS<=10, OSS>10, ISS<=10, ISS>10, Tot Rem, Tot 1, Tot 2-10, Tot>10";
	    String stTooltipB = "RACE/ETHNICITY, UNDUPLICATED COUNT OF CHILDREN, NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, " +
	    		    	  "Number of children with Out of School Suspensions less than or equal to 10 days," +
			    		  "Number of children with Out of School Suspension greater than 10 days, " +
			    		  "Number of children with In School Suspensions less than or equal to 10 days, " +
			    		  "Number of children with In School Suspensions greater than 10 days, " +
			    		  "Total Disiplinary Removals, " +
			    		  "Number of Children with Disciplinary Removals Totaling 1 Day, " +
			    		  "Number of Children with Disciplinary Removals Totaling 2-10 Days, " +
	    				  "Number of Children with Disciplinary Removals Totaling > 10 Days";
	    				  
	    Vector headerVB = new Vector(1,1);  
	    headerVB = spedMisc.createTableHeaders(stHeadersB, headerVB); 
	    Vector tipsVB = new Vector(1,1);
	    tipsVB = spedMisc.createTableHeaders(stTooltipB, tipsVB);
 	    int widthsB[] = {117,50,40,40,40,70,55,60,50,60,50,60,50};
 	    Color colorsB[] = {aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white, white,
 	    					white, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen};
         Vector dataVB = new Vector(1,1);
         
	    // Gender section; the category column heading GENDER is not one SusRepTableListen treats
	    // as a category, so it falls to its final else and still opens nothing.
	    String stHeadersC = "GENDER, CHLD #, DRG, WPNS, INJ, OSS<=10, OSS>10, ISS<=10, ISS>10, Tot Rem, Tot 1, Tot 2-10, Tot>10";
	    String stTooltipC = "GENDER, UNDUPLICATED COUNT OF CHILDREN, NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, " +
	    		    	  "Number of children with Out of School Suspensions less than or equal to 10 days," +
			    		  "Number of children with Out of School Suspension greater than 10 days, " +
			    		  "Number of children with In School Suspensions less than or equal to 10 days, " +
			    		  "Number of children with In School Suspensions greater than 10 days, " +
			    		  "Total Disiplinary Removals, " +
			    		  "Number of Children with Disciplinary Removals Totaling 1 Day, " +
			    		  "Number of Children with Disciplinary Removals Totaling 2-10 Days, " +
	    				  "Number of Children with Disciplinary Removals Totaling > 10 Days";
	    				  
	    Vector headerVC = new Vector(1,1);  
	    headerVC = spedMisc.createTableHeaders(stHeadersC, headerVC); 
	    Vector tipsVC = new Vector(1,1);
	    tipsVC = spedMisc.createTableHeaders(stTooltipC, tipsVC);
 	    int widthsC[] = {117,50,40,40,40,70,55,60,50,60,50,60,50};
 	    Color colorsC[] = {aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white, white,
 	    					white, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen};
         Vector dataVC = new Vector(1,1);
         
	    // LEP section, laid out like the others with thirteen columns.
	    String stHeadersD = "LEP, CHLD #, DRG, WPNS, INJ, OSS<=10, OSS>10, ISS<=10, ISS>10, Tot Rem, Tot 1, Tot 2-10, Tot>10";
	    String stTooltipD = "LIMITED ENGLISH PROF, UNDUPLICATED COUNT OF CHILDREN, NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, " +
	    		    	  "Number of children with Out of School Suspensions less than or equal to 10 days," +
			    		  "Number of children with Out of School Suspension greater than 10 days, " +
			    		  "Number of children with In School Suspensions less than or equal to 10 days, " +
			    		  "Number of children with In School Suspensions greater than 10 days, " +
			    		  "Total Disiplinary Removals, " +
			    		  "Number of Children with Disciplinary Removals Totaling 1 Day, " +
			    		  "Number of Children with Disciplinary Removals Totaling 2-10 Days, " +
	    				  "Number of Children with Disciplinary Removals Totaling > 10 Days";
	    				  
	    Vector headerVD = new Vector(1,1);  
	    headerVD = spedMisc.createTableHeaders(stHeadersD, headerVD); 
	    Vector tipsVD = new Vector(1,1);
	    tipsVD = spedMisc.createTableHeaders(stTooltipD, tipsVD);
 	    int widthsD[] = {117,50,40,40,40,70,55,60,50,60,50,60,50};
 	    Color colorsD[] = {aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white, white,
 	    					white, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen};
         Vector dataVD = new Vector(1,1);
	    
         // Build the tables
         JPanel  tablePanel[] = new JPanel[4];
	    JScrollPane  tScroll[] = new JScrollPane[4];
	    // One model per section, kept so the worker can insert rows after the tables are on
	    // screen.
	    modelLegend = new myTableHide[4];
	    
	    // The data Vector is empty here, so each model starts with zero rows and as many columns
	    // as headers.
	    Object[][] objA = objArray.fixVector(dataVA, dataVA.size(), headerVA.size());
	    modelLegend[0] = new myTableHide(objA, headerVA);
	    Object[][] objB = objArray.fixVector(dataVB, dataVB.size(), headerVB.size());
	    modelLegend[1] = new myTableHide(objB, headerVB);
	    Object[][] objC = objArray.fixVector(dataVC, dataVC.size(), headerVC.size());
	    modelLegend[2] = new myTableHide(objC, headerVC);
	    Object[][] objD = objArray.fixVector(dataVD, dataVD.size(), headerVD.size());
	    modelLegend[3] = new myTableHide(objD, headerVD);
	    
	    masterTableArray = new JTable[4];
	    // The model built above is handed to makeTable together with headers, tooltips, widths and
	    // colours; later inserts into modelLegend[i] are followed by a repaint of
	    // masterTableArray[i].
	    masterTableArray[0] = spedMisc.makeTable(dataVA, headerVA, tipsVA, widthsA, colorsA, modelLegend[0]);
	    masterTableArray[1] = spedMisc.makeTable(dataVB, headerVB, tipsVB, widthsB, colorsB, modelLegend[1]);
	    masterTableArray[2] = spedMisc.makeTable(dataVC, headerVC, tipsVC, widthsC, colorsC, modelLegend[2]);
	    masterTableArray[3] = spedMisc.makeTable(dataVD, headerVD, tipsVD, widthsD, colorsD, modelLegend[3]);
      
       	// create table panel
        for(int i=0; i<4; i++)
        {
            // A one-cell grid lets each scroll pane fill its tab.
            tablePanel[i] = new JPanel(new GridLayout(1,1));
            tScroll[i] = new JScrollPane(masterTableArray[i], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            tablePanel[i].add(tScroll[i]);
	    }
	    // Tab order must stay A to D, because the print button picks masterTableArray by the
	    // selected tab index.
	    JTabbedPane jtp = new JTabbedPane();
        jtp.addTab("Table 5 - Section A: BY EXCEPT", tablePanel[0]);
        jtp.addTab("Table 5 - Section B: BY RACE",tablePanel[1]);
        jtp.addTab("Table 5 - Section C: BY GENDER",tablePanel[2]);
        jtp.addTab("Table 5 - Section D: BY LEP",tablePanel[3]);

	    // The tabbed pane alone fills the centre panel that is handed to buildSPEDTableStatus.
	    JPanel centerPanel = new JPanel(new BorderLayout());
	    centerPanel.add(jtp, BorderLayout.CENTER);
	    
	    // All four flags start false; the worker, CLOSE and window closing are the only places
	    // that raise them.
	    endTableArray = new boolean[4];
	    for(int i=0; i<4; i++)
	    {
	    	endTableArray[i] = false;
	    }
	    
	    // Make buttons
	    stButton tableButton[] = new stButton[4];
	    // Four buttons in the order PRINT, CLOSE, HELP, TERMS; each gets its listener below by
	    // that index.
	    tableButton[0] = new stButton("PRINT", "Print the table");
	    tableButton[1] = new stButton("CLOSE", "Close the table");
	    tableButton[2] = new stButton("HELP", "Review Help From Online Manual");
	    tableButton[3] = new stButton("TERMS", "Display terms of use");
	    for(int i=0; i<4; i++)
	    {
	    	// Every button gets the same 150 by 20 preferred size.
	    	tableButton[i].setPreferredSize(new Dimension(150,20));
 	    }
	    // Add Functionality to Buttons	    
	    tableButton[0].addActionListener(new ActionListener(){
 		public void actionPerformed(ActionEvent ae)
 		{
 			String first = "";
 			String last = "";
 			// Date lines are filled only when dates has two or more entries; with the first
 			// constructor they stay blank.
 			if(dates.size() > 1)
 			{
 				first = "Start date: " + dates.elementAt(0).toString().trim();
 				last = "End date: " + dates.elementAt(1).toString().trim();
 			}
 			// The selected tab picks the table and title; each branch passes the whole table to
 			// miscPrintJasperReport with the date lines built above.
 			int count = jtp.getSelectedIndex();
 			if(count == 0) // printing table tab 1
 			{
 				System.out.println("printing tab 1");
 				int rowPrint[] = masterTableArray[0].getSelectedRows();
            	boolean row=true;
            	int lastCount = masterTableArray[0].getSelectedRowCount();
            	if(rowPrint.length==0)
            	{
            		for(int i=0; i<lastCount; i++)
            			rowPrint[i] = i;
            		 row=false;
            	} 
 			    // Section A prints under the BY EXCEPTIONALITY title, with the same report name
 			    // and other fixed arguments as the other three branches.
 			    new miscPrintJasperReport(masterTableArray[0], 1, "BY EXCEPTIONALITY", "", first, last, "", "seNewSuspExpReport", 
 						  "ver: 02.06.09", "","", "");
 			}
 			else if(count == 1) // printing table tab 2
 			{
 				System.out.println("printing tab 2");
 				int rowPrint[] = masterTableArray[1].getSelectedRows();
            	boolean row=true;
            	int lastCount = masterTableArray[1].getSelectedRowCount();
            	if(rowPrint.length==0)
            	{
            		for(int i=0; i<lastCount; i++)
            			rowPrint[i] = i;
            		 row=false;
            	} 
 			    new miscPrintJasperReport(masterTableArray[1], 1, "BY RACE", "", first, last, "", "seNewSuspExpReport", 
 						  "ver: 02.06.09", "","", "");
 			}
 			else if(count == 2) // printing table tab 3
 			{
 				System.out.println("printing tab 3");
 				int rowPrint[] = masterTableArray[2].getSelectedRows();
            	boolean row=true;
            	int lastCount = masterTableArray[2].getSelectedRowCount();
            	if(rowPrint.length==0)
            	{
            		for(int i=0; i<lastCount; i++)
            			rowPrint[i] = i;
            		 row=false;
            	} 
 			    new miscPrintJasperReport(masterTableArray[2], 1, "BY GENDER", "", first, last, "", "seNewSuspExpReport", 
 						  "ver: 02.06.09", "","", "");
 			}
 			else if(count == 3) // printing table tab 4
 			{
 				System.out.println("printing tab 4");
 				int rowPrint[] = masterTableArray[3].getSelectedRows();
            	boolean row=true;
            	int lastCount = masterTableArray[3].getSelectedRowCount();
            	if(rowPrint.length==0)
            	{
            		for(int i=0; i<lastCount; i++)
            			rowPrint[i] = i;
            		 row=false;
            	} 
 			    new miscPrintJasperReport(masterTableArray[3], 1, "BY LEP", "", first, last, "", "seNewSuspExpReport", 
 						  "ver: 02.06.09", "","", "");
 			}
 		}
 	    });
	    // CLOSE ends the report view: it marks every table done, disposes the frame and drops the
	    // status bar reference.
	    tableButton[1].addActionListener(new ActionListener(){
 		public void actionPerformed(ActionEvent ae)
 		{
 			for(int i=0; i<4; i++)
 		    {
 				endTableArray[i] = true;
 		    }
 			// Only the report frame is disposed; detail frames opened from it have their own CLOSE
 			// buttons and stay open.
 			selectFrame.dispose();
 			statusPanel = null;
 		}
 		});
	    // Help opens the help screen for the key helpspedreports with a wait cursor around the
	    // call.
	    tableButton[2].addActionListener(new ActionListener(){
 		public void actionPerformed(ActionEvent ae)
 		{
 			setCursor (new Cursor(Cursor.WAIT_CURSOR));
           new ApplicationHelpScreen("helpspedreports");
 			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
 		}
 	    });
	    // TERMS shows the terms screen; a failure is printed rather than shown to the user.
	    tableButton[3].addActionListener(new ActionListener()
 	    {
		public void actionPerformed(ActionEvent e)
 	    {
 		      try
 		      {
 	        		setCursor (new Cursor(Cursor.WAIT_CURSOR));		      
 	    		     new miscDoTerms();
 	    		     setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
 		      }
 		      catch(Exception termsEx)
 		      {
 		         termsEx.printStackTrace();
 		         System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
 		         System.out.println("Unable to run program 'miscDoTerms'");
 		      }
 	       }
 	    });
	    // Disposes a frame left from an earlier build before making a new one, so the field refers
	    // only to the current frame.
	    if(selectFrame != null )
		{
			selectFrame.dispose();
			selectFrame = null;
		}
	    selectFrame = new JFrame();
	    // Closing the window has the same effect as the CLOSE button.
	    selectFrame.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent we) {
	    	selectFrame.dispose();
		   	for(int i=0; i<4; i++)
		    {
				endTableArray[i] = true;
				
		    }
		   	statusPanel=null;
		    }
		});
	    // spedMisc lays out selectFrame from the centre panel, the four buttons, the report title
	    // and the status bar.
	    spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, "SUSPENSION/EXPULSION REPORT", statusPanel);
	    // Both icons are scaled to 20 pixels wide with the height kept in proportion; gears shows
	    // while counting and gearsDone replaces it on every path the worker ends by.
	    ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20, -1, Image.SCALE_REPLICATE));
      	ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20, -1, Image.SCALE_REPLICATE));
      	String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
      	pbarMax = 0;
      	pbarValue = 0;
      	// Painting through getGraphics draws the working icon at once instead of waiting for the
      	// next repaint.
      	statusPanel.setText(gears);
      	statusPanel.paint(statusPanel.getGraphics());
		statusPanel.revalidate();
		// A final copy of the field so the anonymous thread can read it.
		final boolean serSystemB = serSystem;
	    endTableArray[0] = false;
	    endTableArray[1] = false;
	    endTableArray[2] = false;
	    endTableArray[3] = false;
	    // The worker does all counting, querying and table filling off the calling thread, so the
	    // frame appears before the data.
	    Thread startTable = new Thread(){
	 	    public void run()
	 	    { // begin run thread

        int linelen = 154;
        StringBuffer line = new StringBuffer("");
        
        // Per-student accumulators: they grow over one student's consecutive rows and are cleared
        // when the student changes.
        String sID = "";
        String oldsID = "";
		String race = "";
		String lep = "";
        int except = 0;
        String [] incident = new String[4];
        String stname = "";
        String stschool = "";
        String sex = "";
        String grade = "";
        int drugs = 0; 
        int weapons = 0;
        int likelyinj = 0;
        int greater10 = 0;
        int ossgreater10 = 0;
        int issgreater10 = 0;
        int osslt10 = 0;
        int isslt10 = 0;
        // days and ossdays are always increased together, so days ends equal to the student's
        // out-of-school day total; issdays collects in-school days on its own.
        int days = 0;
        int issdays = 0;
        int ossdays = 0;
        int counter = 0;
        int numStu = 0;
        int altsch = 0;
        int stucount = 0;
        // totalremovals counts removal events; total1day, total210 and totalgt10 end as 0 or 1 for
        // each student, since they are bumped once when the student is closed off and reset after.
        int totalremovals = 0;
        int total1day = 0;
        int total210 = 0;
        int totalgt10 = 0;
              
         try
         {
           // A null ResultSet or one with no rows takes the No records found branch at the end.
           if(rs!=null && rs.first()) {
            // Moving to the last row gives the row count, which sets the progress maximum and the
            // size of disc, and first() rewinds before processing.
            rs.last();
            int pbarMax = rs.getRow();
            numStu = pbarMax;
            System.out.println("pbarMax = " + pbarMax);
            statusPanel.setMaximum(pbarMax);
            statusPanel.setStringPainted(true);
            
    	      rs.first();
	          // Row number for the status text; 1 is the row handled before the loop.
	          int processingI = 1;
    	      // The row count is an upper bound on the number of students, so disc can never
    	      // overflow.
    	      disc = new DiscipRptCount[numStu];
    	      
    	      // The first row is handled before the loop so that oldsID and olddifromdate hold a
    	      // student and date to compare every following row against.
    	      oldsID = rs.getString("disidno");
    	      if (oldsID != null)
    	      {
    	         oldsID = oldsID.trim();
    	      }
    	      // Incident date of the last row processed; a later row with the same student and
    	      // this date is skipped as a duplicate.
    	      Date olddifromdate = rs.getDate("diondate");

              // School, race, LEP, name, gender and grade are taken from the first row of each
              // student and are not updated from that student's later rows.
              stschool = rs.getString("stschool");
              int tmpdays = 0;
              String measured = "";
              race = rs.getString("stethnic");
              lep = rs.getString("stenglishprof");
              // spedstu ends up true only when the student had special education services on the
              // incident date and the exceptionality is not excluded; no counter below moves
              // unless it is true.
              boolean  found,stufound,sisaction6, expOut, suspOut, issOut,spedstu,exceptOut;
              spedstu = true;
    	      // Determine whether the student had special ed services on the incident date
    	      String spedSql = "select * from specialedservices where sesidno = '" + escapeSql(oldsID) + "' " +
    	      				   "and seservstartdate <= '" + olddifromdate + "' " +
    	      				   "and (seservterminationdate is null or " +
    	      				   "seservterminationdate >= '" + olddifromdate + "')";
    	      System.out.println(spedSql);
    	      // Finds a service that started on or before the incident date and has no termination
    	      // date or ends on or after it; no row means the student is not counted for this
    	      // incident. The date enters the SQL through java.sql.Date's toString, which gives
    	      // yyyy-mm-dd.
    	      ResultSet servRS = dlink.executeQuery(spedSql, false);
    	      if(!servRS.first())
    	      {
    	      	spedstu = false; 
    	      }
    	      // servStu keeps the services answer while spedstu is reused for the exceptionality
    	      // test; the two are combined after that test.
    	      boolean servStu = spedstu;
    	      spedstu = true;
    	      // With serSystem the exceptionality comes from the student's evaluation history as
    	      // of the incident date.
    	      if(serSystemB)
        	  {
        	  	except = 0;
        	    // Evaluation rows with a non-null secomprptdisspvdate, newest first.
        	    String queryS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
        	  	
                Date difromdate = rs.getDate("diondate");
                Date asofdateD = difromdate;
                String asofdateS = "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The incident date formatted yyyy-MM-dd is passed with the Date as the as-of
                // point for the history lookup.
                asofdateS=sdf.format(asofdateD);
   	  		    Vector evalV = spedMisc.getEvalHistoryInfo(oldsID, queryS, asofdateD, asofdateS, con);
                // Element 1 of the returned Vector holds the primary exceptionality string; only
                // its first two characters are used.
                String prime = (evalV.get(1)).toString();
   	  		    if(oldsID.equals("9080701"))
                {
                   System.out.println("");
                }
   	 	      	// A string of two or more characters yields a code; anything shorter, including an
   	 	      	// empty string, drops the student.
   	 	      	if(prime.length()>1)
                {
                	// The first two characters must be digits; a non-numeric prefix throws
                	// NumberFormatException and ends the worker through the general catch. The
                	// listed codes below exclude the student from every count.
                	except = Integer.parseInt(prime.substring(0,2));
                	// these exceptionalities are not counted
                	if(except == 24)
                		spedstu = false;
                	if(except == 99)
                		spedstu = false;
                	if(except == 17)
                		spedstu = false;
                	if(except == 21)
                		spedstu = false;
                	if(except == 27)
                		spedstu = false;
                	if(except == 32)
                		spedstu = false;
                } 
   	 	 		else
                {
                	spedstu = false;
                }
        	  }
              else
              {
                  // Without serSystem the code is the first two characters of the
                  // seextendedprimeexcept column and no code is excluded; the column must be
                  // non-null and begin with digits.
                  String exceptstr = rs.getString("seextendedprimeexcept");
                  if(exceptstr.length()>2)
                      exceptstr=exceptstr.substring(0,2);
                  except = Integer.parseInt(exceptstr);
             } // end of else no serSystem
              // exceptOut remembers that the exceptionality excluded this student, so later rows
              // for the same student are excluded without repeating the lookup.
              exceptOut = !spedstu;
              // A student counts only with both an active service and an accepted exceptionality.
              spedstu = servStu && spedstu;
              measured = "";
              // Name built from result-set columns by position: column 2 with a comma, then
              // columns 3 to 5 fitted to 15 characters, so the query's column order matters.
              measured = rptStrComma(2);
              stname = measured + fixedLenRptStr(3,5,15) + " ";
              sex = rs.getString("stgender");
              grade = rs.getString("stgrade");

              int total = 0;
              found = false;
              stufound = false;
              sisaction6 = false;
              
              
              // makeString turns null into "" and trims, so the equals tests on these codes never
              // see null or padding.
              String sisact = makeString(rs.getString("disisaction"));
              String didays = makeString(rs.getString("didays"));
              if(debug)
              System.out.println("Student: "+sID+" sisact: "+sisact+" didays: "+didays);
              
              // determines if sisact code is a six or a seven
              if(sisact.equals("6"))
                 sisaction6 = true;
              if(sisact.equals("7"))
                 sisaction6 = true;
              
              // Action codes 6 and 7 make the row a candidate for the drug, weapon and injury
              // counts below; found is set so that block can run even when the row has no removal
              // dates.
              if(sisaction6)
                 found = true;
   
              // hasExpulsion decides from diexpel and the two expulsion dates, and leaves the
              // school-day length in daysE.
              expOut = hasExpulsion(makeString(rs.getString("diexpel")),makeString(rs.getString("diexprdate")),makeString(rs.getString("diexphdate")),stschool);
              if(oldsID.equals("9080701"))
              {
                 System.out.println("");
              }
              // An expulsion counts as a removal only for a counted student; its days go to the
              // out-of-school totals for action 2 or 3 and to issdays for action 4 or 5, and any
              // other action code adds no days.
              if(expOut && spedstu)
              {
                 totalremovals++;
            	 found = true;
                 stufound = true;
            	 System.out.println("SIDNO: "+sID + " -->  hasExpulsion = " + expOut + "   days = " + daysE);
              
                 tmpdays = daysE;
            	 
              
                 // An expulsion length above ten days still raises greater10 whatever the action
                 // code, even when no day total grows.
                 if(tmpdays == -1)
                 {
                    // An indefinite expulsion with action 2 or 3 adds 11 to days and ossdays.
                    // Action 4 or 5 goes to issdays instead.
                    if(sisact.equals("2"))
                    {
                       ossdays = 11 + ossdays;
                       days = 11 + days;
                    }
                    if(sisact.equals("3"))
                    {
                       ossdays = 11 + ossdays;
                       days = 11 + days;
                    }
                    if(sisact.equals("4"))
                    {
                       issdays = 11 + issdays;
                    }
                    if(sisact.equals("5"))
                    {
                       issdays = 11 + issdays;
                    }
                 	 
                    greater10++;
                    System.out.println("indefinite expulsion for " + sID);
                 }
                 else if(tmpdays > 10)
                 {
                 
                    // greater10 rises once per qualifying removal, so a student with two long
                    // removals reaches 2.
                    greater10++;
                    if(sisact.equals("2"))
                    {
                       ossdays = tmpdays + ossdays;
                       days = tmpdays + days;
                    }
                    if(sisact.equals("3"))
                    {
                       ossdays = tmpdays + ossdays;
                       days = tmpdays + days;
                    }
                    if(sisact.equals("4"))
                    {
                       issdays = tmpdays + issdays;
                    }
                    if(sisact.equals("5"))
                    {
                       issdays = tmpdays + issdays;
                    }
                 }
                 else
                 {
                    if(sisact.equals("2"))
                    {
                       ossdays = tmpdays + ossdays;
                       days = tmpdays + days;
                    }
                    if(sisact.equals("3"))
                    {
                       ossdays = tmpdays + ossdays;
                       days = tmpdays + days;
                    }
                    if(sisact.equals("4"))
                    {
                       issdays = tmpdays + issdays;
                    }
                    if(sisact.equals("5"))
                    {
                       issdays = tmpdays + issdays;
                    }
                 }
              } 
              // The diofromdate and diotodate pair is the out-of-school range; when either is set,
              // hasSuspension returns true and leaves its school-day count in daysS.
              suspOut = hasSuspension(makeString(rs.getString("diofromdate")),makeString(rs.getString("diotodate")),stschool);
              if(suspOut && spedstu)
              {
                 totalremovals++;
                 found = true;
                 stufound = true;
                  
                 // A non-blank didays replaces the count taken from the dates; a non-numeric value
                 // throws and ends the worker through the general catch.
                 if(!didays.equals(""))
                 {
                    daysS = Integer.parseInt(didays);
                 }
                  
                 tmpdays = daysS;
            	 
              
                 // -1 is counted as 11 days so it lands in every over-ten bucket; for example
                 // didays "-1" adds 11 to days and ossdays and 1 to greater10.
                 if(tmpdays == -1)
                 {
                    days = 11 + days;
                    ossdays = 11 + ossdays;
                    greater10++;
                    System.out.println("indefinite expulsion for " + sID);
                 }
                 else if(tmpdays > 10)
                 {
                 
                    greater10++;
           	 
                    days = tmpdays + days;
                    ossdays = tmpdays + ossdays;
                 }
                 else
                 {
                    days = tmpdays  + days;
                    ossdays = tmpdays  + ossdays;
                 }
              } 
            
              // The difromdate and ditodate pair is the in-school range with the same didays
              // override; only issdays grows, and greater10 is left to the other paths. When both
              // ranges are set on one row, each range receives the same didays value.
              issOut = hasSuspension(makeString(rs.getString("difromdate")),makeString(rs.getString("ditodate")),stschool);
              if(issOut && spedstu)
              {
                 totalremovals++;
                 found = true;
                 stufound = true;

                              
                 if(!didays.equals(""))
                 {
                    daysS = Integer.parseInt(didays);
                 }
                 
               
                  
                 tmpdays = daysS;
            	 
              
                 if(tmpdays == -1)
                 {
                    issdays = 11 + issdays;
                    System.out.println("indefinite expulsion for " + sID);
                 }
                 else if(tmpdays > 10)
                 {
                 
                    issdays = tmpdays + issdays;
                 }
                 else
                 {
                    issdays = tmpdays + issdays;
                 }
              } 
            
              // Incident categories are counted only for action 6 or 7 rows of a counted student;
              // code "07" adds to drugs, "13", "14" and "30" to weapons, "22", "24" and "32" to
              // likelyinj, and any of them sets altsch to 1.
              if(sisaction6 && found && spedstu)
              {
                 boolean incfound = false;
                 
                 String sisinc = makeString(rs.getString("disisincident"));
              
                 if(!incfound)
                 {
                    if(sisinc.equals("07"))
                    {
                       drugs++;
                       altsch = 1;
                    }
                    if(sisinc.equals("13") || sisinc.equals("14") || sisinc.equals("30"))
                    {
                       weapons++;
                       altsch = 1;
                    }
                    if(sisinc.equals("22") || sisinc.equals("24") || sisinc.equals("32"))
                    {
                       likelyinj++;
                       altsch = 1;
                    }
                 }
              }
              
              // The remaining rows are read by the do-while; a one-row ResultSet skips it and goes
              // straight to recording the last student.
              if(rs.next())
              do
              {
                 // found is cleared for each row; stufound is not, so it stays set once any row of
                 // the student has counted.
                 found = false;
              	 processingI++;
                 // Rows are compared by trimmed student id against oldsID; only consecutive rows
                 // merge, so the ResultSet needs each student's rows next to one another.
                 sID = rs.getString("disidno");
                 
                 Date difromdate = rs.getDate("diondate");
                 if(sID.equals("9080701"))
                 {
                    System.out.println("");
                 }
                 if(sID != null)
                 {
                    sID = sID.trim();
                    // Consecutive rows for the same student are added into the same record. A
                    // row with the same incident date as the previous row is not counted again.
                    if(sID.equals(oldsID)  && olddifromdate != null)
                    {
                           // same student and the same start date
 							if(olddifromdate.equals(difromdate))
 							{
                         // A row with the same student and the same incident date only refreshes
                         // the remembered keys and adds nothing to any counter.
                         oldsID = sID;
                         olddifromdate = difromdate;
                           }
                           else
 							{
                              // same student, new incident date
                              oldsID = sID;
                              // A new incident date for the same student is processed like the
                              // first row, and its counts add to the same student record.
                              olddifromdate = difromdate;
                              
                              sisact = makeString(rs.getString("disisaction"));
							  didays = makeString(rs.getString("didays"));
							  if(debug)
							  System.out.println("Student: "+sID+" sisact: "+sisact+" didays: "+didays);

                              sisaction6 = false;
	                 
                              if(sisact.equals("6"))
	                             sisaction6 = true;
                              if(sisact.equals("7"))
 							     sisaction6 = true;

                              if(sisaction6)
                                 found = true;
	                 
                              // The services check is repeated for this incident date, so a
                              // student can count for one incident and not for another.
                              spedSql = "select * from specialedservices where sesidno = '" + escapeSql(oldsID) + "' " +
    	      				   "and seservstartdate <= '" + olddifromdate + "' " +
    	      				   "and (seservterminationdate is null or " +
    	      				   "seservterminationdate >= '" + olddifromdate + "')";
    	                      System.out.println(spedSql);
    	                      servRS = dlink.executeQuery(spedSql, false);
    	                      spedstu = true;
    	                      if(!servRS.first())
    	                      {
    	                      	spedstu = false; 
    	                      }
                              if(oldsID.equals("9080701"))
                              {
                                 System.out.println("");
                              }
                              // The exceptionality found on the student's first row still applies
                              // to this incident.
                              if(exceptOut)
                                 spedstu = false;
	                 		  // Expulsion, out-of-school and in-school checks follow with the same
	                 		  // day rules and removal counting as the first row.
	                 		  expOut = hasExpulsion(makeString(rs.getString("diexpel")),makeString(rs.getString("diexprdate")),makeString(rs.getString("diexphdate")),stschool);
	                 		  if(expOut && spedstu)
	                 		  {
                                 totalremovals++;
                            	 found = true;
                                 stufound = true;
                            	 System.out.println("SIDNO: "+sID + " -->  hasExpulsion = " + expOut + "   days = " + daysE);
                              
                                 tmpdays = daysE;
                            	 
                              
                                 if(tmpdays == -1)
                                 {
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = 11 + ossdays;
                                       days = 11 + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = 11 + ossdays;
                                       days = 11 + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = 11 + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = 11 + issdays;
                                    }
                                 	 
                                    greater10++;
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 
                                    greater10++;
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                 }
                                 else
                                 {
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                 }
                              } 
                              suspOut = hasSuspension(makeString(rs.getString("diofromdate")),makeString(rs.getString("diotodate")),stschool);
                              if(suspOut && spedstu)
                              {
                                 found = true;
                                 stufound = true;
                                 
                              	 totalremovals++;
                                 if(!didays.equals(""))
                                 {
                                    daysS = Integer.parseInt(didays);
                                 }
                                  
                                 tmpdays = daysS;
                            	 
              
                                 if(tmpdays == -1)
                                 {
                                    days = 11 + days;
                                    ossdays = 11 + ossdays;
                                    greater10++;
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 
                                    greater10++;
           	 
                                    days = tmpdays + days;
                                    ossdays = tmpdays + ossdays;
                                 }
                                 else
                                 {
                                    days = tmpdays  + days;
                                    ossdays = tmpdays  + ossdays;
                                 }
                              } 
                            
                              issOut = hasSuspension(makeString(rs.getString("difromdate")),makeString(rs.getString("ditodate")),stschool);
                              if(issOut && spedstu)
                              {
                                 found = true;
                                 stufound = true;

                              	 totalremovals++;
                              	 if(!didays.equals(""))
                                 {
                                    daysS = Integer.parseInt(didays);
                                 }
                                 
           	 
                                 tmpdays = daysS;
            	 
              
                                 if(tmpdays == -1)
                                 {
                                    issdays = 11 + issdays;
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 
                                    issdays = tmpdays + issdays;
                                 }
                                 else
                                 {
                                    issdays = tmpdays + issdays;
                                 }
                              }
                            
                              // Incident categories use the same codes as the first row and can
                              // add again for each new incident date.
                              if(sisaction6 && found && spedstu)
                              {
                                 boolean incfound = false;
                              
                                 String sisinc = makeString(rs.getString("disisincident"));
								
                                 if(!incfound)
                                 {
                                    if(sisinc.equals("07"))
                                    {
                                       drugs++;
                                       altsch = 1;
                                    }
                                    if(sisinc.equals("13") || sisinc.equals("14") || sisinc.equals("30"))
                                    {
                                       weapons++;
                                       altsch = 1;
                                    }
                                    if(sisinc.equals("22") || sisinc.equals("24") || sisinc.equals("32"))
                                    {
                                       likelyinj++;
                                       altsch = 1;
                                    }
                                 }
                              }
                           } // End difrom not equal to previous date
                    }// end same student
                    else // new student
                    {
    					// Closes off the previous student; spedstu still holds that student's last
    					// result here, since it is recomputed below. For example issdays 3 and
    					// ossdays 9 give totaldays 12, so totalgt10, isslt10 and osslt10 each
    					// become 1 while total1day and total210 stay 0.
    					if(spedstu)
    					{
                           // Buckets use in-school plus out-of-school days; a total of 0 falls in
                           // no total bucket.
                           int totaldays = issdays + ossdays;
    					   if(totaldays == 1)
                           {
                              total1day++;
                           }
                           if(totaldays > 1 && totaldays <= 10)
                           {
                              total210++;
                           }
                           if(totaldays > 10)
                           {
                              totalgt10++;
                           }
                           if(issdays > 10)
                           {
                              issgreater10++;
                           }
                           if(issdays >= 1 && issdays <= 10)
                           {
                              isslt10++;
                           }
                           if(ossdays > 10)
                           {
                              ossgreater10++;
                           }
                           if(ossdays >= 1 && ossdays <= 10)
                           {
                              osslt10++;
                           }
    					}
    					// The student's last remembered incident date as text, or "" when it is
    					// null.
    					String fromdate = "";
                        if(olddifromdate != null)
                        {
                           fromdate = "" + olddifromdate;
                           
                        }
                        // A record is stored only when stufound is set; counter then points at the
                        // next free slot of disc and is later passed to the fill methods as the
                        // number of students.
                        if(stufound) 
                        {
                        	if(oldsID.equals("9080701"))
                            {
                               System.out.println("");
                            }
                        	  // Arguments follow the DiscipRptCount constructor's order; the fill
                        	  // methods and tableSusRepInfo read the values back through its
                        	  // fields.
                        	  disc[counter] = new DiscipRptCount(oldsID,
                               								 race, except, drugs, weapons,likelyinj, greater10,
  															 days, grade,sex, stname,stschool, fromdate, 
  															 altsch, ossgreater10,osslt10, issgreater10, 
  															 isslt10, totalremovals, total1day, total210, 
  															 totalgt10,issdays,lep);
                           counter++;
                         }
 							// Determine except
 							spedstu = true;
 							
 							// The new student's exceptionality is looked up as for the first row,
 							// using sID and this row's incident date.
 							if(serSystemB)
                          	{
                          	  	except = 0;
                          	    String queryS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
                          	  	
                                Date asofdateD = difromdate;
                                String asofdateS = "";
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                asofdateS = sdf.format(difromdate);
                                Vector evalV = spedMisc.getEvalHistoryInfo(sID, queryS, asofdateD, asofdateS, con);
                                String prime = (evalV.get(1)).toString();
   	  		                    if(oldsID.equals("9080701"))
                                {
                                   System.out.println("");
                                }
                   	 	      	if(prime.length()>1)
                                {
                                	except = Integer.parseInt(prime.substring(0,2));
                                	// these exceptionalities are not counted
                                	if(except == 24)
                                		spedstu = false;
                                	if(except == 99)
                                		spedstu = false;
                                	if(except == 17)
                                		spedstu = false;
                                	if(except == 21)
                                		spedstu = false;
                                	if(except == 27)
                                		spedstu = false;
                                	if(except == 32)
                                		spedstu = false;
                                } 
                   	 	 		else
                                {
                                	spedstu = false;
                                }
                        	  }
                              else
                              {
                                  String exceptstr = rs.getString("seextendedprimeexcept");
                                  if(exceptstr.length()>2)
                                      exceptstr=exceptstr.substring(0,2);
                                  except = Integer.parseInt(exceptstr);
                             } // end of else no serSystem
                             // The exclusion result is kept for this student's later rows, as on
                             // the first row.
                             exceptOut = !spedstu;
								
							// The new student's attributes come from this row, their first one.
							measured = "";
	                        measured = rptStrComma(2);
	                        stname = measured + fixedLenRptStr(3,5,15) + " ";                              
							sex = rs.getString("stgender");
	                        grade = rs.getString("stgrade");
							stschool = rs.getString("stschool");
 	                        race = rs.getString("stethnic");
							lep = rs.getString("stenglishprof");
							difromdate = rs.getDate("diondate");
 	                             	                             	                              
	                        // The new student becomes the comparison key before the counters are
	                        // cleared.
	                        oldsID = sID;
	                        olddifromdate = difromdate;
 	                             
                            // Counters return to zero so nothing from the previous student's
                            // record carries into this one.
                            days = 0;
                            drugs = 0;
                            weapons = 0;
                            likelyinj = 0;
                            greater10 = 0;
                            issdays = 0;
                            ossdays = 0;
                            altsch = 0;
                            issgreater10 = 0;
                            isslt10 = 0;
                            ossgreater10 = 0;
                            osslt10 = 0;
                            totalremovals = 0;
                            total1day = 0;
                            total210 = 0;
                            totalgt10 = 0;
                            found = false;
                              sisact = makeString(rs.getString("disisaction"));
							  didays = makeString(rs.getString("didays"));
							  if(debug)
							  System.out.println("Student: "+sID+" sisact: "+sisact+" didays: "+didays);

                              sisaction6 = false;
	                 
                              if(sisact.equals("6"))
	                              sisaction6 = true;
                              if(sisact.equals("7"))
 							     sisaction6 = true;

                              if(sisaction6)
                                 found = true;
	                 
                              // oldsID already holds the new student's id here, so the services
                              // query checks the new student on this incident date.
                              spedSql = "select * from specialedservices where sesidno = '" + escapeSql(oldsID) + "' " +
	      				   "and seservstartdate <= '" + olddifromdate + "' " +
	      				   "and (seservterminationdate is null or " +
	      				   "seservterminationdate >= '" + olddifromdate + "')";
	                      System.out.println(spedSql);
	                      servRS = dlink.executeQuery(spedSql, false);
	                      spedstu = true;
	                      if(!servRS.first())
	                      {
	                      	spedstu = false; 
	                      }
                              if(oldsID.equals("9080701"))
                              {
                                 System.out.println("");
                              }
                              // An excluded exceptionality overrides a found service for this
                              // student.
                              if(exceptOut)
                                 spedstu = false;
	                      expOut = hasExpulsion(makeString(rs.getString("diexpel")),makeString(rs.getString("diexprdate")),makeString(rs.getString("diexphdate")),stschool);
	                 
                              if(expOut && spedstu)
                              {
                                 found = true;
 	                            stufound = true;
                                 System.out.println("SIDNO: "+sID + " -->  hasExpulsion = " + expOut + "   days = " + daysE);
              
                                 tmpdays = daysE;
            	 
              
                                 // An expulsion counts as one removal whatever the action code,
                                 // as in the continuing branches above.
                                 totalremovals++;
                                 if(tmpdays == -1)
                                 {
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = 11 + ossdays;
                                       days = 11 + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = 11 + ossdays;
                                       days = 11 + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = 11 + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = 11 + issdays;
                                    }
                                    greater10++;
                                 	 
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                    greater10++;
                                 }
                                 else
                                 {
                                    if(sisact.equals("2"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("3"))
                                    {
                                       ossdays = tmpdays + ossdays;
                                       days = tmpdays + days;
                                    }
                                    if(sisact.equals("4"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                    if(sisact.equals("5"))
                                    {
                                       issdays = tmpdays + issdays;
                                    }
                                 }
                              } 
                              // In this branch totalremovals rises inside each day case rather
                              // than before them, which gives the same single count per removal as
                              // the branches above.
                              suspOut = hasSuspension(makeString(rs.getString("diofromdate")),makeString(rs.getString("diotodate")),stschool);
                              if(suspOut && spedstu)
                              {
                                 found = true;
                                 stufound = true;
                                 
                                 if(!didays.equals(""))
                                 {
                                    daysS = Integer.parseInt(didays);
                                 }
                                  
                                 tmpdays = daysS;
                            	 
              
                                 if(tmpdays == -1)
                                 {
                                    days = 11 + days;
                                    ossdays = 11 + ossdays;
                                    greater10++;
                                    totalremovals++;    
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 
                                    greater10++;
                                    totalremovals++;    
                                    
                                    days = tmpdays + days;
                                    ossdays = tmpdays + ossdays;
                                 }
                                 else
                                 {
                                 	totalremovals++;
                                    days = tmpdays  + days;
                                    ossdays = tmpdays  + ossdays;
                                 }
                              } 
                            
                              // The in-school range uses the same didays override and adds one
                              // removal whichever day case applies.
                              issOut = hasSuspension(makeString(rs.getString("difromdate")),makeString(rs.getString("ditodate")),stschool);
                              if(issOut && spedstu)
                              {
                                 found = true;
                                 stufound = true;
                              	 if(!didays.equals(""))
                                 {
                                    daysS = Integer.parseInt(didays);
                                 }
                                 
           	 
                                 tmpdays = daysS;
            	 
              
                                 if(tmpdays == -1)
                                 {
                                    issdays = 11 + issdays;
                                    totalremovals++;
                                    System.out.println("indefinite expulsion for " + sID);
                                 }
                                 else if(tmpdays > 10)
                                 {
                                 	totalremovals++;
                                    issdays = tmpdays + issdays;
                                 }
                                 else
                                 {
                                 	totalremovals++;
                                    issdays = tmpdays + issdays;
                                 }
                              }
                              // Incident categories for the new student's first row, with the same
                              // codes as before.
                              if(sisaction6 && found && spedstu)
                              {
                                 boolean incfound = false;
                              
                                 String sisinc = makeString(rs.getString("disisincident"));
								
                                 if(!incfound)
                                 {
                                    if(sisinc.equals("07"))
                                    {
                                       drugs++;
                                       altsch = 1;
                                    }
                                    if(sisinc.equals("13") || sisinc.equals("14") || sisinc.equals("30"))
                                    {
                                       weapons++;
                                       altsch = 1;
                                    }
                                    if(sisinc.equals("22") || sisinc.equals("24") || sisinc.equals("32"))
                                    {
                                       likelyinj++;
                                       altsch = 1;
                                    }
                                 }
                              }
                    } // end new student
                 } // End if sID not null
                 // Progress is reported once per row after the first, as record number out of the
                 // total row count.
                 statusPanel.setText(" Processing record "+processingI+ " of "+pbarMax+" records.");
                 statusPanel.setValue(processingI);
                 statusPanel.setStringPainted(true);

              } while (rs.next());
              
              // record the last student
              if(spedstu)
                  {
                     // The last student has no following row to close it off, so the bucket and
                     // store steps run once more after the loop, here only when spedstu is true.
                     String fromdate = "";
                        if(olddifromdate != null)
                        {
                           fromdate = "" + olddifromdate;
                        
                        }
                     int totaldays = issdays + ossdays;
    					   if(totaldays == 1)
                           {
                              total1day++;
                           }
                           if(totaldays > 1 && totaldays <= 10)
                           {
                              total210++;
                           }
                           if(totaldays > 10)
                           {
                              totalgt10++;
                           }
                           if(issdays > 10)
                           {
                              issgreater10++;
                           }
                           if(issdays >= 1 && issdays <= 10)
                           {
                              isslt10++;
                           }
                           if(ossdays > 10)
                           {
                              ossgreater10++;
                           }
                           if(ossdays >= 1 && ossdays <= 10)
                           {
                              osslt10++;
                           }
                           if(stufound) 
                            {
                            	if(oldsID.equals("9080701"))
                                {
                                   System.out.println("");
                                }
                            	  disc[counter] = new DiscipRptCount(oldsID,
                                   								 race, except, drugs, weapons,likelyinj, greater10,
      															 days, grade,sex, stname,stschool, fromdate, 
      															 altsch, ossgreater10,osslt10, issgreater10, 
      															 isslt10, totalremovals, total1day, total210, 
      															 totalgt10,issdays,lep);
                               counter++;
                             }
                  }
				// fill the summary tables from the collected records

                 final int rows = 14;
                 // Section A grids are 14 by 14: rows 0-12 are categories and row 13 the total;
                 // count columns 2-13 pair with id columns 1-12, so count column c stores its ids
                 // in column c-1, which is also its displayed column.
                 final int cols = 14;
                 int[][] table5A = new int[rows][cols];
                 String[][] table5Asidno = new String[rows][cols];
                 // Java already zero-fills the int grid; the loop also sets the category rows of
                 // the id grid to "", the empty value the fill methods test for.
                 for (int i = 0; i < rows-1; i++) { // don't need summary row
                     for (int j = 0; j < cols-1; j++) { // don't need count column
	                     table5A[i][j] = 0;
		                 table5Asidno[i][j] = "";
                     }
                 }

                 String[][] exceptCats = new String[rows][2];
                 String[][] exceptName = new String[rows][2];
                 // Loads the named translation arrays used for categories and row labels.
                 Translate transLoad = new Translate(mainMan,stateMan);
                 // Row i of Except_Categories gives, in column 1, the codes summed into table row
                 // i; row i of Except_Name gives its label, and tableSusRepA reads 14 label rows,
                 // so both arrays must share one order.
                 exceptCats = transLoad.getArray("Except_Categories");
				 exceptName = transLoad.getArray("Except_Name");	

						int exc = 0;

                 String targExcept = "";
                 String singleExcept = "";
                 // Column 1 holds space-separated two-digit codes; for example "10 11" yields 10,
                 // then the rest "11" yields 11, then the string is empty and the loop stops. Each
                 // code runs fillTable5A into the same row, so one row can gather several
                 // exceptionalities.
                 for (int i = 0; i < rows-1; i++) { // don't need summary row
                    targExcept = exceptCats[i][1];
				    if(targExcept != null)
				       targExcept = targExcept.trim();

 					// split the space-separated two-digit exceptionality codes
					while(targExcept.length() >= 2)
				    {
						singleExcept = targExcept.substring(0,2);
					    exc = Integer.parseInt(singleExcept);
 					    // Longer than three characters keeps what follows the code and its single
 					    // separator; a string of two or three characters ends the loop.
 					    if (targExcept.length()>3)
						     targExcept = targExcept.substring(3);
						else
						     targExcept = "";
 						
                        // Each call returns the same grid array it was given, updated in place.
                        table5A = fillTable5A(i,exc,table5A, counter, table5Asidno);
 					    
					   	if (targExcept.length()>0)
    					   targExcept =	targExcept.trim();
					}
                 }

				 int[][] table5B;
                 // Section B has five race rows plus a total at index 5; its grids are allocated
                 // 14 by 14 but only rows 0-5 are filled or shown.
                 final int rows2 = 6;
                 final int cols2 = 14;
                 String[][] SpedRaceName = new String[rows][2];
		         SpedRaceName =  new String[transLoad.getTableSize("SpedExpRace_Name")][2];
	       		 SpedRaceName = transLoad.getArray("SpedExpRace_Name");

		         // Maps a student's race value in column 0 to a row number as text in column 1;
		         // fillTable5B counts a student in table row i when that number is i+1.
		         String[][] ethnicCats = new String[transLoad.getTableSize("SpedExpRace")][2];
     	   		 ethnicCats = transLoad.getArray("SpedExpRace");
                 table5B = new int[rows][cols];
                 String[][] table5Bsidno = new String[rows][cols];
                 for (int i = 0; i < rows2-1; i++) { // don't need summary row
                     for (int j = 0; j < cols2-1; j++) { // don't need count column
	                     table5B[i][j] = 0;
		                 table5Bsidno[i][j] = "";
                     }
                 } 
 					   
				// ethn runs 1 to 5 for rows 0 to 4.
				for (int i = 0; i < rows2 - 1; i++) { // don't need summary row
					int ethn = i + 1;

 						table5B = fillTable5B(i,ethn,table5B, counter, ethnicCats, table5Bsidno);

                 }
		
			  int[][] table5C;
			  // Section C has two gender rows plus a total at index 2.
			  final int rows3 = 3;
              final int cols3 = 14;
              String[][] SpedGenderName = new String[rows][2];
	          SpedGenderName =  new String[transLoad.getTableSize("SpedExpGender_Name")][2];
	          SpedGenderName = transLoad.getArray("SpedExpGender_Name");

	          String[][] genderCats = new String[transLoad.getTableSize("SpedExpGender")][2];
	          genderCats = transLoad.getArray("SpedExpGender");
              table5C = new int[rows][cols];
              String[][] table5Csidno = new String[rows][cols];
              for (int i = 0; i < rows3-1; i++) { // don't need summary row
                   for (int j = 0; j < cols3-1; j++) { // don't need count column
	                 table5C[i][j] = 0;
		             table5Csidno[i][j] = "";
                   }
              } 
 
			  for (int i = 0; i < rows3 - 1; i++) { // don't need summary row
                   // Only the first character of column 1 is compared with the student's trimmed
                   // gender, so the column must not be empty.
                   String targGender = genderCats[i][1];     				
			      if(targGender != null)
				    targGender = targGender.trim();

				  // first letter of the gender code
				  String singleGender = targGender.substring(0,1);

                   table5C = fillTable5C(i,singleGender,table5C, counter, genderCats, table5Csidno);
				   	if (targGender.length()>0)
    			   		targGender =	targGender.trim();
			  }

			  int[][] table5D; 
              // Section D also has two rows plus a total at index 2; its init and fill loops use
              // rows3 and cols3, which hold the same values as rows4 and cols4.
              final int rows4 = 3;
              final int cols4 = 14;
              String[][] SpedLEPName = new String[rows][3];
	          SpedLEPName =  new String[transLoad.getTableSize("SpedExpLEP_Name")][3];
	          SpedLEPName = transLoad.getArray("SpedExpLEP_Name");

	          String[][] lepCats = new String[transLoad.getTableSize("SpedExpLEP")][3];
	          lepCats = transLoad.getArray("SpedExpLEP");
              table5D = new int[rows][cols];
              String[][] table5Dsidno = new String[rows][cols];
              for (int i = 0; i < rows3-1; i++) { // don't need summary row
                   for (int j = 0; j < cols3-1; j++) { // don't need count column
	                 table5D[i][j] = 0;
		             table5Dsidno[i][j] = "";
                   }
              } 

			  for (int i = 0; i < rows3 - 1; i++) { // don't need summary row
                   String targLEP = lepCats[i][1];     				
			       if(targLEP != null)
				     targLEP = targLEP.trim();

				   // The first two characters of column 1 are the LEP code compared in
				   // fillTable5D, where a blank student value counts as "01".
				   String singleLEP = targLEP.substring(0,2);

                   table5D = fillTable5D(i,singleLEP,table5D, counter, lepCats, table5Dsidno);
				   if (targLEP.length()>0)
    			      targLEP =	targLEP.trim();
			  }
			 
              // Each grid is copied into its model and its done flag raised in order A to D;
              // tableSusRepA is given 14 rows, so it shows the 13 categories plus the total row.
              tableSusRepA(rows,table5A, exceptName);
              masterTableArray[0].repaint();
              masterTableArray[0].revalidate();
              endTableArray[0] = true;
 			
              tableSusRepB(rows2,table5B,SpedRaceName);
              masterTableArray[1].repaint();
              masterTableArray[1].revalidate();
              endTableArray[1] = true;

             tableSusRepC(rows3,table5C,SpedGenderName);
              masterTableArray[2].repaint();
              masterTableArray[2].revalidate();
              endTableArray[2] = true;

              tableSusRepD(rows4,table5D,SpedLEPName);
              masterTableArray[3].repaint();
              masterTableArray[3].revalidate();
              endTableArray[3] = true;
              // Progress is cleared and the done icon shown only after all four tables are filled.
              statusPanel.setValue(0); 
            	statusPanel.getProgressBar().setString("");
            	System.out.println("");
            	statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
            	statusPanel.setText(gearsDone);
				statusPanel.setStringPainted(true);
 
				// Click listeners are added only after the id grids are complete, so clicks made
				// while counting open nothing.
				SusRepTableListen(masterTableArray[0],counter, table5Asidno);
 		        SusRepTableListen(masterTableArray[1],counter, table5Bsidno);
 		       SusRepTableListen(masterTableArray[2],counter, table5Csidno);
 		       SusRepTableListen(masterTableArray[3],counter, table5Dsidno);

            } // end if rs.first() not null
            else
            {
            	// Empty or null ResultSet: no table is filled, and all four flags are raised so
            	// the report counts as finished.
            	statusPanel.setValue(0); 
            	statusPanel.getProgressBar().setString("");
            	statusPanel.setText("No records found");
            	statusPanel.setText(gearsDone);
				statusPanel.setStringPainted(true);
 		    
            	endTableArray[0] = true;
                endTableArray[1] = true;
                endTableArray[2] = true;
                endTableArray[3] = true;            
            } // No Record set
         } // end try
         catch(SQLException se)
         {
            // A failed query or ResultSet call stops the whole count: tables already filled keep
            // their rows, the rest stay empty, and every flag is raised.
            se.printStackTrace();
            String message = "SQL Exception: "+ se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
            endTableArray[0] = true;
            endTableArray[1] = true;
            endTableArray[2] = true;
            endTableArray[3] = true;
            statusPanel.setValue(0); 
            statusPanel.getProgressBar().setString("");
            statusPanel.setText("SQL Exception occurred");
            statusPanel.setText(gearsDone);
			statusPanel.setStringPainted(true);
         } //end of catch
         catch(Exception e)
         {
            // Also catches parse failures of exceptionality codes and didays and any other runtime
            // failure in the loop, with the same cleanup.
            String message = "Exception: "+ e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
            e.printStackTrace();
            endTableArray[0] = true;
            endTableArray[1] = true;
            endTableArray[2] = true;
            endTableArray[3] = true;
            statusPanel.setValue(0); 
            statusPanel.getProgressBar().setString("");
            statusPanel.setText("Exception occurred");
            statusPanel.setText(gearsDone);
			statusPanel.setStringPainted(true);
         } //end of catch

	   } // end run thread
	}; // End new Thread.
	// The worker starts before pack, so the frame is laid out while counting runs.
	startTable.start();   	  
	pack(); 
    if( endTableArray[0] && endTableArray[1] && endTableArray[2] && endTableArray[3])
    {
         startTable = null;
    } 
}
	
/**
 * Adds every stored record whose except equals the given code into row and into total row 13, and
 * appends its id to the matching id cells. Child, bucket and total-day columns add 1 per student;
 * drugs, weapons, injury and removals add the student's counts. For example weapon 2 and drug 1
 * add 2 to column 4 and 1 to column 3, with the id placed in id columns 3 and 2.
 */
private int[][] fillTable5A(int row, int except, int[][] table5A, int numStu, String[][] table5Asidno)
{

	String sidno = "";
	int iexc = 0;
	int itotal = 0;
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;
	int iosslt10 = 0;
	int iossgt10 = 0;
	int iisslt10 = 0;
	int iissgt10 = 0;
	int itotremoval = 0;
	int itot1day = 0;
	int itot210days = 0;
	int itotgt10days = 0;
	int iissdays = 0;

	// numStu is the number of filled disc slots, so unused trailing slots are never read.
	for (int j=0; j<numStu; j++) {
		sidno = disc[j].stuID;
 		iexc = disc[j].except;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;
		itotal = disc[j].ditotal;
		iossgt10 = disc[j].ossgreater10;
		iosslt10 = disc[j].osslt10;
		iissgt10 = disc[j].issgreater10;
		iisslt10 = disc[j].isslt10;
		itotremoval = disc[j].totalremovals;
		itot1day = disc[j].total1days;
		itot210days = disc[j].total210days;
		itotgt10days = disc[j].totalgt10days;
		iissdays = disc[j].issdays;
        
        if (iexc == except) {
		 	// The child column counts a student once when the record's ditotal is positive.
		 	if (itotal > 0){
		 		table5A[row][2] = table5A[row][2] + 1;
		 		table5A[13][2] = table5A[13][2] + 1;
		 		// A "" cell starts a new list and any other value gets a space and the id
		 		// appended, the format tableSusRepInfo splits on; the test compares references,
		 		// which works here because the stored "" and this literal are the same interned
		 		// string.
		 		if(table5Asidno[row][1] != "")
		 			table5Asidno[row][1] = table5Asidno[row][1] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][1] = disc[j].stuID;
		 		if(table5Asidno[13][1] != "")
		 			table5Asidno[13][1] = table5Asidno[13][1] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][1] = disc[j].stuID;

            }
 		    // Weapons go to column 4 and drugs to column 3, with ids one column lower in each
 		    // case.
 		    if (idrug > 0 || iweap > 0){
 		    	if (iweap > 0) {
 		    		table5A[row][4] = table5A[row][4] + iweap;
		 			table5A[13][4] = table5A[13][4] + iweap;
					if(table5Asidno[row][3] != "")
		 				table5Asidno[row][3] = table5Asidno[row][3] + " " +disc[j].stuID;
		 			else
		 				table5Asidno[row][3] = disc[j].stuID;
		 			if(table5Asidno[13][3] != "")
		 				table5Asidno[13][3] = table5Asidno[13][3] + " " +disc[j].stuID;
		 			else
		 				table5Asidno[13][3] = disc[j].stuID;

 		    	}
 		    	if (idrug > 0) {
 		    		table5A[row][3] = table5A[row][3] + idrug;
		 			table5A[13][3] = table5A[13][3] + idrug;
					if(table5Asidno[row][2] != "")
		 				table5Asidno[row][2] = table5Asidno[row][2] + " " +disc[j].stuID;
		 			else
		 				table5Asidno[row][2] = disc[j].stuID;
		 			if(table5Asidno[13][2] != "")
		 				table5Asidno[13][2] = table5Asidno[13][2] + " " +disc[j].stuID;
		 			else
		 				table5Asidno[13][2] = disc[j].stuID;

 		    	}
 		    }
            if (ilinj > 0) {
            	table5A[row][5] = table5A[row][5] + ilinj;
		 		table5A[13][5] = table5A[13][5] + ilinj;
				if(table5Asidno[row][4] != "")
		 			table5Asidno[row][4] = table5Asidno[row][4] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][4] = disc[j].stuID;
		 		if(table5Asidno[13][4] != "")
		 			table5Asidno[13][4] = table5Asidno[13][4] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][4] = disc[j].stuID;

            }
   		    // The four suspension buckets and three day buckets are 0 or 1 per record, so these
   		    // columns count students.
   		    if (iosslt10 > 0) {
   		    	table5A[row][6] = table5A[row][6] + 1;
		 		table5A[13][6] = table5A[13][6] + 1;
				if(table5Asidno[row][5] != "")
		 			table5Asidno[row][5] = table5Asidno[row][5] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][5] = disc[j].stuID;
		 		if(table5Asidno[13][5] != "")
		 			table5Asidno[13][5] = table5Asidno[13][5] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][5] = disc[j].stuID;

            }
   		    if (iossgt10 > 0) {
   		    	table5A[row][7] = table5A[row][7] + 1;
		 		table5A[13][7] = table5A[13][7] + 1;
				if(table5Asidno[row][6] != "")
		 			table5Asidno[row][6] = table5Asidno[row][6] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][6] = disc[j].stuID;
		 		if(table5Asidno[13][6] != "")
		 			table5Asidno[13][6] = table5Asidno[13][6] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][6] = disc[j].stuID;

            }
   		    if (iisslt10 > 0) {
   		    	table5A[row][8] = table5A[row][8] + 1;
		 		table5A[13][8] = table5A[13][8] + 1;
				if(table5Asidno[row][7] != "")
		 			table5Asidno[row][7] = table5Asidno[row][7] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][7] = disc[j].stuID;
		 		if(table5Asidno[13][7] != "")
		 			table5Asidno[13][7] = table5Asidno[13][7] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][7] = disc[j].stuID;
            }
   		    if (iissgt10 > 0) {
   		    	table5A[row][9] = table5A[row][9] + 1;
		 		table5A[13][9] = table5A[13][9] + 1;
				if(table5Asidno[row][8] != "")
		 			table5Asidno[row][8] = table5Asidno[row][8] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][8] = disc[j].stuID;
		 		if(table5Asidno[13][8] != "")
		 			table5Asidno[13][8] = table5Asidno[13][8] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][8] = disc[j].stuID;
            }
            // Removals add the student's full count, so this column counts events rather than
            // students.
            if (itotremoval > 0) {
            	table5A[row][10] = table5A[row][10] + itotremoval;
		 		table5A[13][10] = table5A[13][10] + itotremoval;
				if(table5Asidno[row][9] != "")
		 			table5Asidno[row][9] = table5Asidno[row][9] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][9] = disc[j].stuID;
		 		if(table5Asidno[13][9] != "")
		 			table5Asidno[13][9] = table5Asidno[13][9] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][9] = disc[j].stuID;
            }
            if (itot1day > 0) {
            	table5A[row][11] = table5A[row][11] + 1;
		 		table5A[13][11] = table5A[13][11] + 1;
				if(table5Asidno[row][10] != "")
		 			table5Asidno[row][10] = table5Asidno[row][10] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][10] = disc[j].stuID;
		 		if(table5Asidno[13][10] != "")
		 			table5Asidno[13][10] = table5Asidno[13][10] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][10] = disc[j].stuID;
            }
            if (itot210days > 0) {
            	table5A[row][12] = table5A[row][12] + 1;
		 		table5A[13][12] = table5A[13][12] + 1;
				if(table5Asidno[row][11] != "")
		 			table5Asidno[row][11] = table5Asidno[row][11] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][11] = disc[j].stuID;
		 		if(table5Asidno[13][11] != "")
		 			table5Asidno[13][11] = table5Asidno[13][11] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][11] = disc[j].stuID;
            }
            if (itotgt10days > 0) {
            	table5A[row][13] = table5A[row][13] + 1;
		 		table5A[13][13] = table5A[13][13] + 1;
				if(table5Asidno[row][12] != "")
		 			table5Asidno[row][12] = table5Asidno[row][12] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[row][12] = disc[j].stuID;
		 		if(table5Asidno[13][12] != "")
		 			table5Asidno[13][12] = table5Asidno[13][12] + " " +disc[j].stuID;
		 		else
		 			table5Asidno[13][12] = disc[j].stuID;
            }
        }
   	 }					   

	return table5A;
}
	
/**
 * Same tally as fillTable5A, but a record matches this row when its race, trimmed and looked up in
 * ethnicCats, gives the number ethn and its except is not 0; totals go to row 5.
 */
private int[][] fillTable5B(int row, int ethn, int[][] table5B, int numStu, String [][] ethnicCats, String [][] table5Bsidno)
{
	String sidno = "";
	String srace = "";
	int iexc = 0;
	int itotal = 0;
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;
	int iosslt10 = 0;
	int iossgt10 = 0;
	int iisslt10 = 0;
	int iissgt10 = 0;
	int itotremoval = 0;
	int itot1day = 0;
	int itot210days = 0;
	int itotgt10days = 0;
	String transRace = "";
	int irace = 0;
	int issdays = 0;

	for (int j=0; j<numStu; j++) {
		sidno = disc[j].stuID;
		iexc = disc[j].except;
		srace = disc[j].race;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;
		itotal = disc[j].ditotal;
		iossgt10 = disc[j].ossgreater10;
		iosslt10 = disc[j].osslt10;
		iissgt10 = disc[j].issgreater10;
		iisslt10 = disc[j].isslt10;
		itotremoval = disc[j].totalremovals;
		itot1day = disc[j].total1days;
		itot210days = disc[j].total210days;
		itotgt10days = disc[j].totalgt10days;
		issdays = disc[j].issdays;
		
		transRace = "";
		irace = 0;
		
		if(srace != null)
		{
		  srace = srace.trim();
		  // transValue returns column 1 of the first matching row; the mapped text must parse as
		  // an int or the worker's general catch ends the run.
		  transRace = transValue(ethnicCats, srace);
		  // A race that is missing from ethnicCats leaves irace 0, so the student is not counted.
		  if (!transRace.equals("")) { irace = Integer.parseInt(transRace); }
		}
		
		// Records with except 0 are left out of sections B to D.
		if (ethn == irace && iexc != 0) {
		 	if (itotal > 0){
		 		table5B[row][2] = table5B[row][2] + 1;
		 		// Row 5 is the section B total row.
		 		table5B[5][2] = table5B[5][2] + 1;
		 		if(table5Bsidno[row][1] != "")
		 			table5Bsidno[row][1] = table5Bsidno[row][1] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][1] = disc[j].stuID;
		 		if(table5Bsidno[5][1] != "")
		 			table5Bsidno[5][1] = table5Bsidno[5][1] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][1] = disc[j].stuID;

 		    }
 		    if (idrug > 0 || iweap > 0){
 		    	if (iweap>0){ 
 		    		table5B[row][4] = table5B[row][4] + iweap;
		 			table5B[5][4] = table5B[5][4] + iweap;
					if(table5Bsidno[row][3] != "")
		 				table5Bsidno[row][3] = table5Bsidno[row][3] + " " +disc[j].stuID;
		 			else
		 				table5Bsidno[row][3] = disc[j].stuID;
		 			if(table5Bsidno[5][3] != "")
		 				table5Bsidno[5][3] = table5Bsidno[5][3] + " " +disc[j].stuID;
		 			else
		 				table5Bsidno[5][3] = disc[j].stuID;

 		    	}
 		    	if (idrug>0) {		
 		    		table5B[row][3] = table5B[row][3] + idrug;
		 			table5B[5][3] = table5B[5][3] + idrug;
					if(table5Bsidno[row][2] != "")
		 				table5Bsidno[row][2] = table5Bsidno[row][2] + " " +disc[j].stuID;
		 			else
		 				table5Bsidno[row][2] = disc[j].stuID;
		 			if(table5Bsidno[5][2] != "")
		 				table5Bsidno[5][2] = table5Bsidno[5][2] + " " +disc[j].stuID;
		 			else
		 				table5Bsidno[5][2] = disc[j].stuID;

 		    	}
 		    }
            if (ilinj > 0) {
            	table5B[row][5] = table5B[row][5] + ilinj;
		 		table5B[5][5] = table5B[5][5] + ilinj;
				if(table5Bsidno[row][4] != "")
		 			table5Bsidno[row][4] = table5Bsidno[row][4] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][4] = disc[j].stuID;
		 		if(table5Bsidno[5][4] != "")
		 			table5Bsidno[5][4] = table5Bsidno[5][4] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][4] = disc[j].stuID;

            }
   		    if (iosslt10 > 0) {
   		        table5B[row][6] = table5B[row][6] + 1;
		 		table5B[5][6] = table5B[5][6] + 1;
				if(table5Bsidno[row][5] != "")
		 			table5Bsidno[row][5] = table5Bsidno[row][5] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][5] = disc[j].stuID;
		 		if(table5Bsidno[5][5] != "")
		 			table5Bsidno[5][5] = table5Bsidno[5][5] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][5] = disc[j].stuID;

            }
   		    if (iossgt10 > 0) {
   		    	table5B[row][7] = table5B[row][7] + 1;
		 		table5B[5][7] = table5B[5][7] + 1;
				if(table5Bsidno[row][6] != "")
		 			table5Bsidno[row][6] = table5Bsidno[row][6] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][6] = disc[j].stuID;
		 		if(table5Bsidno[5][6] != "")
		 			table5Bsidno[5][6] = table5Bsidno[5][6] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][6] = disc[j].stuID;

            }
   		    if (iisslt10 > 0) {
   		        table5B[row][8] = table5B[row][8] + 1;
		 		table5B[5][8] = table5B[5][8] + 1;
				if(table5Bsidno[row][7] != "")
		 			table5Bsidno[row][7] = table5Bsidno[row][7] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][7] = disc[j].stuID;
		 		if(table5Bsidno[5][7] != "")
		 			table5Bsidno[5][7] = table5Bsidno[5][7] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][7] = disc[j].stuID;

            }
   		    if (iissgt10 > 0) {
   		    	table5B[row][9] = table5B[row][9] + 1;
		 		table5B[5][9] = table5B[5][9] + 1;
				if(table5Bsidno[row][8] != "")
		 			table5Bsidno[row][8] = table5Bsidno[row][8] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][8] = disc[j].stuID;
		 		if(table5Bsidno[5][8] != "")
		 			table5Bsidno[5][8] = table5Bsidno[5][8] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][8] = disc[j].stuID;

            }
            if (itotremoval > 0) {
            	table5B[row][10] = table5B[row][10] + itotremoval;
		 		table5B[5][10] = table5B[5][10] + itotremoval;
				if(table5Bsidno[row][9] != "")
		 			table5Bsidno[row][9] = table5Bsidno[row][9] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][9] = disc[j].stuID;
		 		if(table5Bsidno[5][9] != "")
		 			table5Bsidno[5][9] = table5Bsidno[5][9] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][9] = disc[j].stuID;

            }
            if (itot1day > 0) {
            	table5B[row][11] = table5B[row][11] + 1;
		 		table5B[5][11] = table5B[5][11] + 1;
				if(table5Bsidno[row][10] != "")
		 			table5Bsidno[row][10] = table5Bsidno[row][10] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][10] = disc[j].stuID;
		 		if(table5Bsidno[5][10] != "")
		 			table5Bsidno[5][10] = table5Bsidno[5][10] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][10] = disc[j].stuID;

            }
            if (itot210days > 0) {
            	table5B[row][12] = table5B[row][12] + 1;
		 		table5B[5][12] = table5B[5][12] + 1;
				if(table5Bsidno[row][11] != "")
		 			table5Bsidno[row][11] = table5Bsidno[row][11] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][11] = disc[j].stuID;
		 		if(table5Bsidno[5][11] != "")
		 			table5Bsidno[5][11] = table5Bsidno[5][11] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][11] = disc[j].stuID;
            }
            if (itotgt10days > 0) {
            	table5B[row][13] = table5B[row][13] + 1;
		 		table5B[5][13] = table5B[5][13] + 1;
				if(table5Bsidno[row][12] != "")
		 			table5Bsidno[row][12] = table5Bsidno[row][12] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[row][12] = disc[j].stuID;
		 		if(table5Bsidno[5][12] != "")
		 			table5Bsidno[5][12] = table5Bsidno[5][12] + " " +disc[j].stuID;
		 		else
		 			table5Bsidno[5][12] = disc[j].stuID;

            }
        }
   	 }					   

	return table5B;
}
	
/**
 * Same tally with rows chosen by gender: the record's trimmed sex must equal gender exactly, case
 * included, and except must be non-zero; totals go to row 2.
 */
private int[][] fillTable5C(int row, String gender, int[][] table5C, int numStu, String [][] genderCats, String [][] table5Csidno)
{
	String sidno = "";
	String sgender = "";
	int iexc = 0;
	int itotal = 0;
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;
	int iosslt10 = 0;
	int iossgt10 = 0;
	int iisslt10 = 0;
	int iissgt10 = 0;
	int itotremoval = 0;
	int itot1day = 0;
	int itot210days = 0;
	int itotgt10days = 0;
	String igender = "";

	for (int j=0; j<numStu; j++) {
		System.out.println("numStu: "+numStu);
		sidno = disc[j].stuID;
		iexc = disc[j].except;
		sgender = disc[j].sex;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;
		itotal = disc[j].ditotal;
		iossgt10 = disc[j].ossgreater10;
		iosslt10 = disc[j].osslt10;
		iissgt10 = disc[j].issgreater10;
		iisslt10 = disc[j].isslt10;
		itotremoval = disc[j].totalremovals;
		itot1day = disc[j].total1days;
		itot210days = disc[j].total210days;
		itotgt10days = disc[j].totalgt10days;
		
		// A null sex leaves igender "", which matches no gender code, since every code passed in
		// has one character.
		igender = "";

		if (iexc != 0) {
		if(sgender != null)
			{
				sgender = sgender.trim();
				igender = sgender;
			}
		
			if (gender.equals(igender)){

		 	if (itotal > 0){
		 		table5C[row][2] = table5C[row][2] + 1;
		 		table5C[2][2] = table5C[2][2] + 1;
		 		if(table5Csidno[row][1] != "")
		 			table5Csidno[row][1] = table5Csidno[row][1] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][1] = disc[j].stuID;
		 		if(table5Csidno[2][1] != "")
		 			table5Csidno[2][1] = table5Csidno[2][1] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][1] = disc[j].stuID;

            }
 		    if (idrug > 0 || iweap > 0){
 		    	if (iweap>0){ 
 		    		table5C[row][4] = table5C[row][4] + iweap;
		 			table5C[2][4] = table5C[2][4] + iweap;
					if(table5Csidno[row][3] != "")
		 				table5Csidno[row][3] = table5Csidno[row][3] + " " +disc[j].stuID;
		 			else
		 				table5Csidno[row][3] = disc[j].stuID;
		 			if(table5Csidno[2][3] != "")
		 				table5Csidno[2][3] = table5Csidno[2][3] + " " +disc[j].stuID;
		 			else
		 				table5Csidno[2][3] = disc[j].stuID;

 		    	}
 		    	if (idrug>0) {		
 		    		table5C[row][3] = table5C[row][3] + idrug;
		 			table5C[2][3] = table5C[2][3] + idrug;
					if(table5Csidno[row][2] != "")
		 				table5Csidno[row][2] = table5Csidno[row][2] + " " +disc[j].stuID;
		 			else
		 				table5Csidno[row][2] = disc[j].stuID;
		 			if(table5Csidno[2][2] != "")
		 				table5Csidno[2][2] = table5Csidno[2][2] + " " +disc[j].stuID;
		 			else
		 				table5Csidno[2][2] = disc[j].stuID;

 		    	}
 		    }
            if (ilinj > 0) {
            	table5C[row][5] = table5C[row][5] + ilinj;
		 		table5C[2][5] = table5C[2][5] + ilinj;
				if(table5Csidno[row][4] != "")
		 			table5Csidno[row][4] = table5Csidno[row][4] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][4] = disc[j].stuID;
		 		if(table5Csidno[2][4] != "")
		 			table5Csidno[2][4] = table5Csidno[2][4] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][4] = disc[j].stuID;

            }
   		    if (iosslt10 > 0) {
   		    	table5C[row][6] = table5C[row][6] + 1;
		 		table5C[2][6] = table5C[2][6] + 1;
				if(table5Csidno[row][5] != "")
		 			table5Csidno[row][5] = table5Csidno[row][5] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][5] = disc[j].stuID;
		 		if(table5Csidno[2][5] != "")
		 			table5Csidno[2][5] = table5Csidno[2][5] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][5] = disc[j].stuID;

            }
   		    if (iossgt10 > 0) {
   		    	table5C[row][7] = table5C[row][7] + 1;
		 		table5C[2][7] = table5C[2][7] + 1;
				if(table5Csidno[row][6] != "")
		 			table5Csidno[row][6] = table5Csidno[row][6] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][6] = disc[j].stuID;
		 		if(table5Csidno[2][6] != "")
		 			table5Csidno[2][6] = table5Csidno[2][6] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][6] = disc[j].stuID;

            }
   		    if (iisslt10 > 0) {
   		    	table5C[row][8] = table5C[row][8] + 1;
		 		table5C[2][8] = table5C[2][8] + 1;
				if(table5Csidno[row][7] != "")
		 			table5Csidno[row][7] = table5Csidno[row][7] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][7] = disc[j].stuID;
		 		if(table5Csidno[2][7] != "")
		 			table5Csidno[2][7] = table5Csidno[2][7] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][7] = disc[j].stuID;

            }
   		    if (iissgt10 > 0) {
   		        table5C[row][9] = table5C[row][9] + 1;
		 		table5C[2][9] = table5C[2][9] + 1;
				if(table5Csidno[row][8] != "")
		 			table5Csidno[row][8] = table5Csidno[row][8] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][8] = disc[j].stuID;
		 		if(table5Csidno[2][8] != "")
		 			table5Csidno[2][8] = table5Csidno[2][8] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][8] = disc[j].stuID;

            }
            if (itotremoval > 0) {
            	table5C[row][10] = table5C[row][10] + itotremoval;
		 		table5C[2][10] = table5C[2][10] + itotremoval;
				if(table5Csidno[row][9] != "")
		 			table5Csidno[row][9] = table5Csidno[row][9] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][9] = disc[j].stuID;
		 		if(table5Csidno[2][9] != "")
		 			table5Csidno[2][9] = table5Csidno[2][9] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][9] = disc[j].stuID;

            }
            if (itot1day > 0) {
            	table5C[row][11] = table5C[row][11] + 1;
		 		table5C[2][11] = table5C[2][11] + 1;
				if(table5Csidno[row][10] != "")
		 			table5Csidno[row][10] = table5Csidno[row][10] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][10] = disc[j].stuID;
		 		if(table5Csidno[2][10] != "")
		 			table5Csidno[2][10] = table5Csidno[2][10] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][10] = disc[j].stuID;

            }
            if (itot210days > 0) {
            	table5C[row][12] = table5C[row][12] + 1;
		 		table5C[2][12] = table5C[2][12] + 1;
				if(table5Csidno[row][11] != "")
		 			table5Csidno[row][11] = table5Csidno[row][11] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][11] = disc[j].stuID;
		 		if(table5Csidno[2][11] != "")
		 			table5Csidno[2][11] = table5Csidno[2][11] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][11] = disc[j].stuID;
            }
            if (itotgt10days > 0) {
            	table5C[row][13] = table5C[row][13] + 1;
		 		table5C[2][13] = table5C[2][13] + 1;
				if(table5Csidno[row][12] != "")
		 			table5Csidno[row][12] = table5Csidno[row][12] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[row][12] = disc[j].stuID;
		 		if(table5Csidno[2][12] != "")
		 			table5Csidno[2][12] = table5Csidno[2][12] + " " +disc[j].stuID;
		 		else
		 			table5Csidno[2][12] = disc[j].stuID;
            }
   	   }  // end genders match
		}
	 }					   

	return table5C;
}

/**
 * Same tally by LEP: the trimmed lep must equal the two-character code, a null or blank lep counts
 * as "01", except must be non-zero, and totals go to row 2.
 */
private int[][] fillTable5D(int row, String lep, int[][] table5D, int numStu, String [][] lepCats, String [][] table5Dsidno)
{
	String sidno = "";
	String sgender = "";
	String slep = "";
	int iexc = 0;
	int itotal = 0;
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;
	int iosslt10 = 0;
	int iossgt10 = 0;
	int iisslt10 = 0;
	int iissgt10 = 0;
	int itotremoval = 0;
	int itot1day = 0;
	int itot210days = 0;
	int itotgt10days = 0;
	String igender = "";
	String ilep = "";

	for (int j=0; j<numStu; j++) {
		System.out.println("numStu: "+numStu);
		sidno = disc[j].stuID;
		iexc = disc[j].except;
		sgender = disc[j].sex;
		slep = disc[j].lep;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;
		itotal = disc[j].ditotal;
		iossgt10 = disc[j].ossgreater10;
		iosslt10 = disc[j].osslt10;
		iissgt10 = disc[j].issgreater10;
		iisslt10 = disc[j].isslt10;
		itotremoval = disc[j].totalremovals;
		itot1day = disc[j].total1days;
		itot210days = disc[j].total210days;
		itotgt10days = disc[j].totalgt10days;
		
		ilep = "";

		if (iexc != 0) {
		if(slep != null)
			{
				slep = slep.trim();
				ilep = slep;
			}
			
		// Blank LEP values are counted under "01".
		if (ilep.equals(""))
			ilep = "01";
		
			if (lep.equals(ilep)){

		 	if (itotal > 0){
		 		table5D[row][2] = table5D[row][2] + 1;
		 		table5D[2][2] = table5D[2][2] + 1;
		 		if(table5Dsidno[row][1] != "")
		 			table5Dsidno[row][1] = table5Dsidno[row][1] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][1] = disc[j].stuID;
		 		if(table5Dsidno[2][1] != "")
		 			table5Dsidno[2][1] = table5Dsidno[2][1] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][1] = disc[j].stuID;

            }
 		    if (idrug > 0 || iweap > 0){
 		    	if (iweap>0){ 
 		    		table5D[row][4] = table5D[row][4] + iweap;
		 			table5D[2][4] = table5D[2][4] + iweap;
					if(table5Dsidno[row][3] != "")
		 				table5Dsidno[row][3] = table5Dsidno[row][3] + " " +disc[j].stuID;
		 			else
		 				table5Dsidno[row][3] = disc[j].stuID;
		 			if(table5Dsidno[2][3] != "")
		 				table5Dsidno[2][3] = table5Dsidno[2][3] + " " +disc[j].stuID;
		 			else
		 				table5Dsidno[2][3] = disc[j].stuID;

 		    	}
 		    	if (idrug>0) {		
 		    		table5D[row][3] = table5D[row][3] + idrug;
		 			table5D[2][3] = table5D[2][3] + idrug;
					if(table5Dsidno[row][2] != "")
		 				table5Dsidno[row][2] = table5Dsidno[row][2] + " " +disc[j].stuID;
		 			else
		 				table5Dsidno[row][2] = disc[j].stuID;
		 			if(table5Dsidno[2][2] != "")
		 				table5Dsidno[2][2] = table5Dsidno[2][2] + " " +disc[j].stuID;
		 			else
		 				table5Dsidno[2][2] = disc[j].stuID;

 		    	}
 		    }
            if (ilinj > 0) {
            	table5D[row][5] = table5D[row][5] + ilinj;
		 		table5D[2][5] = table5D[2][5] + ilinj;
				if(table5Dsidno[row][4] != "")
		 			table5Dsidno[row][4] = table5Dsidno[row][4] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][4] = disc[j].stuID;
		 		if(table5Dsidno[2][4] != "")
		 			table5Dsidno[2][4] = table5Dsidno[2][4] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][4] = disc[j].stuID;

            }
   		    if (iosslt10 > 0) {
   		    	table5D[row][6] = table5D[row][6] + 1;
		 		table5D[2][6] = table5D[2][6] + 1;
				if(table5Dsidno[row][5] != "")
		 			table5Dsidno[row][5] = table5Dsidno[row][5] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][5] = disc[j].stuID;
		 		if(table5Dsidno[2][5] != "")
		 			table5Dsidno[2][5] = table5Dsidno[2][5] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][5] = disc[j].stuID;

            }
   		    if (iossgt10 > 0) {
   		    	table5D[row][7] = table5D[row][7] + 1;
		 		table5D[2][7] = table5D[2][7] + 1;
				if(table5Dsidno[row][6] != "")
		 			table5Dsidno[row][6] = table5Dsidno[row][6] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][6] = disc[j].stuID;
		 		if(table5Dsidno[2][6] != "")
		 			table5Dsidno[2][6] = table5Dsidno[2][6] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][6] = disc[j].stuID;

            }
   		    if (iisslt10 > 0) {
   		    	table5D[row][8] = table5D[row][8] + 1;
		 		table5D[2][8] = table5D[2][8] + 1;
				if(table5Dsidno[row][7] != "")
		 			table5Dsidno[row][7] = table5Dsidno[row][7] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][7] = disc[j].stuID;
		 		if(table5Dsidno[2][7] != "")
		 			table5Dsidno[2][7] = table5Dsidno[2][7] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][7] = disc[j].stuID;

            }
   		    if (iissgt10 > 0) {
   		        table5D[row][9] = table5D[row][9] + 1;
		 		table5D[2][9] = table5D[2][9] + 1;
				if(table5Dsidno[row][8] != "")
		 			table5Dsidno[row][8] = table5Dsidno[row][8] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][8] = disc[j].stuID;
		 		if(table5Dsidno[2][8] != "")
		 			table5Dsidno[2][8] = table5Dsidno[2][8] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][8] = disc[j].stuID;

            }
            if (itotremoval > 0) {
            	table5D[row][10] = table5D[row][10] + itotremoval;
		 		table5D[2][10] = table5D[2][10] + itotremoval;
				if(table5Dsidno[row][9] != "")
		 			table5Dsidno[row][9] = table5Dsidno[row][9] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][9] = disc[j].stuID;
		 		if(table5Dsidno[2][9] != "")
		 			table5Dsidno[2][9] = table5Dsidno[2][9] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][9] = disc[j].stuID;

            }
            if (itot1day > 0) {
            	table5D[row][11] = table5D[row][11] + 1;
		 		table5D[2][11] = table5D[2][11] + 1;
				if(table5Dsidno[row][10] != "")
		 			table5Dsidno[row][10] = table5Dsidno[row][10] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][10] = disc[j].stuID;
		 		if(table5Dsidno[2][10] != "")
		 			table5Dsidno[2][10] = table5Dsidno[2][10] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][10] = disc[j].stuID;

            }
            if (itot210days > 0) {
            	table5D[row][12] = table5D[row][12] + 1;
		 		table5D[2][12] = table5D[2][12] + 1;
				if(table5Dsidno[row][11] != "")
		 			table5Dsidno[row][11] = table5Dsidno[row][11] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][11] = disc[j].stuID;
		 		if(table5Dsidno[2][11] != "")
		 			table5Dsidno[2][11] = table5Dsidno[2][11] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][11] = disc[j].stuID;

            }
            if (itotgt10days > 0) {
            	table5D[row][13] = table5D[row][13] + 1;
		 		table5D[2][13] = table5D[2][13] + 1;
				if(table5Dsidno[row][12] != "")
		 			table5Dsidno[row][12] = table5Dsidno[row][12] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[row][12] = disc[j].stuID;
		 		if(table5Dsidno[2][12] != "")
		 			table5Dsidno[2][12] = table5Dsidno[2][12] + " " +disc[j].stuID;
		 		else
		 			table5Dsidno[2][12] = disc[j].stuID;

            }
	   }  // end lep matches
		}
	 }					   

	return table5D;
}
	
/**
 * Copies the first row rows of the grid into modelLegend[0]: the label from exceptName column 1,
 * then count columns 2-13 as strings, so displayed column d shows grid column d+1. Rows go in at
 * their own index, which keeps order only because the model starts empty.
 */
private void tableSusRepA(int row, int[][] table5A, String [][] exceptName)
{
	String exceptS = "";
	String totalCount = "";
	String countDWS = "";
	String drugsS = "";
	String weaponsS = "";
	String injuryS = "";
	String osslt10S = "";
	String ossgt10S = "";
	String isslt10S = "";
	String issgt10S = "";
	String totrevS = "";
	String tot1dayS = "";
	String tot210dayS = "";
	String totgt10dayS = "";
	String countSES = "";
	String singGreater10S = "";
	String multGreater10S = "";

 		for(int i=0; i<row; i++)
		{
	 	   	Vector rowV = new Vector(1,1);
	 	    	// exceptName must have at least as many rows as row, 14 here, or an index
	 	    	// exception ends the worker.
	 	    	exceptS = exceptName[i][1];
	 	   	rowV.addElement(exceptS);
	 	   	totalCount = ""+table5A[i][2];
	 	   	rowV.addElement(totalCount);
	 	   	drugsS = ""+table5A[i][3];
	 	   	rowV.addElement(drugsS);
	 	   	weaponsS = ""+table5A[i][4];
	 	   	rowV.addElement(weaponsS);
	 	   	injuryS = ""+table5A[i][5];
	 	   	rowV.addElement(injuryS);
	 	   	osslt10S = ""+table5A[i][6];
	 	   	rowV.addElement(osslt10S);
	 	   	ossgt10S = ""+table5A[i][7];
	 	   	rowV.addElement(ossgt10S);
	 	   	isslt10S = ""+table5A[i][8];
	 	   	rowV.addElement(isslt10S);
	 	   	issgt10S = ""+table5A[i][9];
	 	   	rowV.addElement(issgt10S);
	 	   	totrevS = ""+table5A[i][10];
	 	   	rowV.addElement(totrevS);
	 	   	tot1dayS = ""+table5A[i][11];
	 	   	rowV.addElement(tot1dayS);
	 	   	tot210dayS = ""+table5A[i][12];
	 	   	rowV.addElement(tot210dayS);
	 	   	totgt10dayS = ""+table5A[i][13];
	 	   	rowV.addElement(totgt10dayS);
	
	 	   	modelLegend[0].insertRow(i, rowV); 
		}
}
	
/**
 * Same copy for section B into modelLegend[1], labelled from column 1 of the race names; called
 * with 6 rows, so the name array needs at least 6.
 */
private void tableSusRepB(int row, int[][] table5A, String [][] race)
{
	String raceS = "";
	String totalCount = "";
	String countDWS = "";
	String drugsS = "";
	String weaponsS = "";
	String injuryS = "";
	String osslt10S = "";
	String ossgt10S = "";
	String isslt10S = "";
	String issgt10S = "";
	String totrevS = "";
	String tot1dayS = "";
	String tot210dayS = "";
	String totgt10dayS = "";

	for(int i=0; i<row; i++)
 	{
		Vector rowV = new Vector(1,1);
		raceS = race[i][1];
 		rowV.addElement(raceS);

 		totalCount = ""+table5A[i][2];
		rowV.addElement(totalCount);

		drugsS = ""+table5A[i][3];
		rowV.addElement(drugsS);

		weaponsS = ""+table5A[i][4];
		rowV.addElement(weaponsS);

		injuryS = ""+table5A[i][5];
		rowV.addElement(injuryS);

		osslt10S = ""+table5A[i][6];
		rowV.addElement(osslt10S);

		ossgt10S = ""+table5A[i][7];
		rowV.addElement(ossgt10S);

		isslt10S = ""+table5A[i][8];
		rowV.addElement(isslt10S);

		issgt10S = ""+table5A[i][9];
		rowV.addElement(issgt10S);

		totrevS = ""+table5A[i][10];
		rowV.addElement(totrevS);

	 	tot1dayS = ""+table5A[i][11];
	 	rowV.addElement(tot1dayS);

	 	tot210dayS = ""+table5A[i][12];
	 	rowV.addElement(tot210dayS);

	 	totgt10dayS = ""+table5A[i][13];
	 	rowV.addElement(totgt10dayS);
	
	    modelLegend[1].insertRow(i, rowV); 
	}
}

/**
 * Same copy for section C into modelLegend[2], labelled from the gender names; called with 3 rows.
 */
private void tableSusRepC(int row, int[][] table5A, String [][] gender)
{
	String genderS = "";
	String totalCount = "";
	String countDWS = "";
	String drugsS = "";
	String weaponsS = "";
	String injuryS = "";
	String osslt10S = "";
	String ossgt10S = "";
	String isslt10S = "";
	String issgt10S = "";
	String totrevS = "";
	String tot1dayS = "";
	String tot210dayS = "";
	String totgt10dayS = "";

	for(int i=0; i<row; i++)
 	  {
 	   	Vector rowV = new Vector(1,1);
	   	genderS = gender[i][1];
 		  rowV.addElement(genderS);

 		  totalCount = ""+table5A[i][2];
		  rowV.addElement(totalCount);

		  drugsS = ""+table5A[i][3];
		  rowV.addElement(drugsS);

		  weaponsS = ""+table5A[i][4];
		  rowV.addElement(weaponsS);

		  injuryS = ""+table5A[i][5];
		  rowV.addElement(injuryS);

		  osslt10S = ""+table5A[i][6];
		  rowV.addElement(osslt10S);

		  ossgt10S = ""+table5A[i][7];
		  rowV.addElement(ossgt10S);

		  isslt10S = ""+table5A[i][8];
		  rowV.addElement(isslt10S);

		  issgt10S = ""+table5A[i][9];
		  rowV.addElement(issgt10S);

		  totrevS = ""+table5A[i][10];
		  rowV.addElement(totrevS);

		  tot1dayS = ""+table5A[i][11];
	 	  rowV.addElement(tot1dayS);

	 	  tot210dayS = ""+table5A[i][12];
	 	  rowV.addElement(tot210dayS);

	 	  totgt10dayS = ""+table5A[i][13];
	 	  rowV.addElement(totgt10dayS);
		
	    modelLegend[2].insertRow(i, rowV); 
	}
}
	
/**
 * Same copy for section D into modelLegend[3], labelled from column 1 of the LEP names; called
 * with 3 rows.
 */
private void tableSusRepD(int row, int[][] table5A, String [][] lep)
{
	String lepS = "";
	String totalCount = "";
	String countDWS = "";
	String drugsS = "";
	String weaponsS = "";
	String injuryS = "";
	String osslt10S = "";
	String ossgt10S = "";
	String isslt10S = "";
	String issgt10S = "";
	String totrevS = "";
	String tot1dayS = "";
	String tot210dayS = "";
	String totgt10dayS = "";

	for(int i=0; i<row; i++)
 	  {
 	   	Vector rowV = new Vector(1,1);
	   	lepS = lep[i][1];
 		  rowV.addElement(lepS);

 		  totalCount = ""+table5A[i][2];
		  rowV.addElement(totalCount);

		  drugsS = ""+table5A[i][3];
		  rowV.addElement(drugsS);

		  weaponsS = ""+table5A[i][4];
		  rowV.addElement(weaponsS);

		  injuryS = ""+table5A[i][5];
		  rowV.addElement(injuryS);

		  osslt10S = ""+table5A[i][6];
		  rowV.addElement(osslt10S);

		  ossgt10S = ""+table5A[i][7];
		  rowV.addElement(ossgt10S);

		  isslt10S = ""+table5A[i][8];
		  rowV.addElement(isslt10S);

		  issgt10S = ""+table5A[i][9];
		  rowV.addElement(issgt10S);

		  totrevS = ""+table5A[i][10];
		  rowV.addElement(totrevS);

		  tot1dayS = ""+table5A[i][11];
	 	  rowV.addElement(tot1dayS);

	 	  tot210dayS = ""+table5A[i][12];
	 	  rowV.addElement(tot210dayS);

	 	  totgt10dayS = ""+table5A[i][13];
	 	  rowV.addElement(totgt10dayS);
		
	    modelLegend[3].insertRow(i, rowV); 
	}
}
	
/**
 * Opens a detail frame for one clicked cell: it splits the space-separated ids stored at that row
 * and column of the id grid, then lists every disc record whose id equals one of them, in disc
 * order, numbering the rows as it goes.
 */
private void tableSusRepInfo(int rows, int cols, int numStu, String [][] table5Asidno)
{
	try
	{
		int row = rows;
		int col = cols;

		// Fourteen headings; the widths, colours and each row Vector below follow the same order.
		String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, EXC, R, S, GR, DRUGS, WEAPONS, INJURY, " +
						   "ISS DAYS, OSS DAYS, TOT REM,  TOTAL";
	    String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, EXCEPTIONALITIES, RACE, SEX, GRADE, " +
	    				 "NUMBER OF INCIDENTS FOR DRUGS, NUMBER OF INCIDENTS FOR WEAPONS, " +
	    				 "NUMBER OF INCIDENTS FOR LIKELY INJURY, NUMBER OF DAYS OF IN SCHOOL SUSPENSION, " +
	    				 "NUMBER OF DAYS OF OUT OF SCHOOL SUSPENSION, TOTAL REMOVALS, TOTAL";
	    Vector headerV = new Vector(1,1);  
	    headerV = spedMisc.createTableHeaders(stHeaders, headerV); 
	    Vector tipsV = new Vector(1,1);
	    tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
 	    int widths[] = {203,56,63,42,28,28,35,35,28,42,84,70,56,56};
 	    String printInstr[]={"Y","Y","Y","Y","Y","Y","Y","Y","Y", "Y", "Y", "Y", "Y", "Y"};
 	    Color colors[] = {aqua, aqua, white, white, lgtyellow, lgtyellow, white, aqua, aqua, white,
	    			      lgtgreen, lgtgreen, lgtgreen, white};
         Vector dataV = new Vector(1,1);
         
         int counter = 0;
         
         String nameS = "";
		 String sID = "";
		 String schoolS = "";
		 String raceS = "";
		 String sexS = "";
		 String gradeS = "";
		 int iexcept =0;
		 int idrug = 0;
		 int iweapon = 0;
		 int iinjury = 0;
		 int igreater10 = 0;
		 int idays = 0;
		 String daysS = "";
		 String exceptS = "";
		 String drugsS = "";
		 String weaponsS = "";
		 String injuryS = "";
		 String greater10S = "";
		 String issdaysS = "";
		 String totremS = "";
		 int iissdays = 0;
		 int iossdays = 0;
		 int itotrem = 0;
		 
		 int count = 0;    
		 // Ids inside one id cell are joined by a single space, as the fill methods write them.
		 char separator = ' '; // student ids in a cell are separated by spaces
		 int index = 0;    
		 
		 // Counts tokens by finding spaces: "12 34 56" finds spaces at 2 and 5 and then -1, giving
		 // 3. index rises before the first search, so a space at position 0 is not counted.
		 do  
		    {  
		       count++;  
		       index++;  
		       index = table5Asidno[row][col].indexOf(separator, index );  
		    }  while( index != -1 );   
		 
		 String [] subStr = new String[count];
		 
		 int endIndex = 0;
		 index = 0;
		 // Cuts the cell at each space, the last token running to the end of the string; two
		 // adjacent spaces yield an empty token, which matches no id.
		 for (int i=0; i < count; i++) {
		 	endIndex = table5Asidno[row][col].indexOf(separator, index );
		 	if (endIndex == -1)  //last time thru?
		 		subStr[i] = table5Asidno[row][col].substring(index);
		 	else
		 		subStr[i] = table5Asidno[row][col].substring(index, endIndex);
			index = endIndex + 1;
		 }
		 int subCount = subStr.length;

         String totalS = "";
		 int totalCounter = 0;
         
         for (int j=0; j < numStu; j++) {
 	     nameS = disc[j].stname;
         sID = disc[j].stuID;
         schoolS = disc[j].stschool;
         raceS = disc[j].race;
         sexS = disc[j].sex;
         gradeS = disc[j].grade;
 		 iexcept = disc[j].except;
 		 idrug = disc[j].drug;
 		 iweapon = disc[j].weapon;
 		 iinjury = disc[j].likelyInj;
 		 igreater10 = disc[j].greater10;
 		 idays = disc[j].days;
 		 iissdays = disc[j].issdays;
 		 // OSS days are read from days, which always equals the student's ossdays total.
 		 iossdays = disc[j].days;
 		 itotrem = disc[j].totalremovals;
 		 
 		 daysS = ""+idays;
 		 exceptS = ""+iexcept;
 		 drugsS = ""+idrug;
 		 weaponsS = ""+iweapon;
 		 injuryS = ""+iinjury;
 		 greater10S = ""+igreater10;
 		 issdaysS =  ""+iissdays;
 		 totremS = ""+itotrem;

 		 
 		 // Each matching pair of token and record adds a row, so an id listed twice in the cell
 		 // lists that record twice.
 		 for (int i=0; i < subCount; i++) { 
				if(subStr[i] == null)
		 			subStr[i] = "";
		 		else
		 			subStr[i] = subStr[i].trim ();
		 		
			
		 		// disc ids were trimmed by the worker, and the tokens are trimmed just above, so
		 		// the comparison is on bare ids.
		 		if (sID.equals( subStr[i] )) {

		 		if(nameS == null)
		 			nameS = "";
		 		else
		 			nameS = nameS.trim ();

		 		if(sID == null)
		 			sID = "";
		 		else
		 			sID = sID.trim ();

		 		if(schoolS == null)
		 			schoolS = "";
		 		else
		 			schoolS = schoolS.trim ();

		 		if(exceptS == null)
		 			exceptS= "";
		 		else
		 			exceptS = exceptS.trim ();

		 		if(raceS == null)
		 			raceS = "";
		 		else
		 			raceS = raceS.trim ();

		 		if(sexS == null)
		 			sexS = "";
		 		else
		 			sexS = sexS.trim ();

		 		if(gradeS == null)
		 			gradeS = "";
		 		else
		 			gradeS = gradeS.trim ();

		 		if(drugsS == null)
		 			drugsS= "";
		 		else
		 			drugsS = drugsS.trim ();

		 		if(weaponsS == null)
		 			weaponsS= "";
		 		else
		 			weaponsS = weaponsS.trim ();

		 		if(injuryS == null)
		 			injuryS= "";
		 		else
		 			injuryS = injuryS.trim ();

		 		if(greater10S == null)
		 			greater10S= "";
		 		else
		 			greater10S = greater10S.trim ();

		 		if(daysS == null)
		 			daysS= "";
		 		else
		 			daysS = daysS.trim ();
		 		
		 		// The TOTAL column is a running row number across the listing.
		 		totalCounter++;
		 		totalS = "" + totalCounter;

		 		String temp = "";
		 		// For DISTRICT "009" a school value of three or more characters is shown as its
		 		// CaddoSchool entry for the first three characters, or as those three characters
		 		// when there is no entry; shorter values and other districts show the raw school
		 		// value.
		 		if(DISTRICT.equals("009"))
				{
					if(schoolS.length() >= 3)
					{

						temp = schoolS.substring(0,3).trim();
						try
						{
							if(!temp.equals("") && temp != null)
							{
								if(CaddoSchool.containsKey(temp))
								{
									temp = CaddoSchool.get(temp).toString().trim();
								}
								else
								{
									System.out.println("doesn't contain school");
								}
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						temp = schoolS;
					}
				}
				else
				{
					temp = schoolS;
				}
		 		      
 
 		   	// Fourteen values in heading order; OSS DAYS takes daysS and ISS DAYS takes issdaysS.
 		   	Vector rowV = new Vector(1,1);
 		   	rowV.addElement(nameS);
 		   	rowV.addElement(sID);
 		   	rowV.addElement(temp);
 		   	rowV.addElement(exceptS);
 		   	rowV.addElement(raceS);
 		   	rowV.addElement(sexS);
 		   	rowV.addElement(gradeS);
 		   	rowV.addElement(drugsS);
 		   	rowV.addElement(weaponsS);
 		   	rowV.addElement(injuryS);
 		   	rowV.addElement(issdaysS);
 		   	rowV.addElement(daysS);
 		   	rowV.addElement(totremS);
 		   	rowV.addElement(totalS);
 		   	
 		   	dataV.addElement(rowV); 
 		   	

				}
		 	}
			}

	    // Each click opens a new frame under this title.
	    String rptTitle = "Suspension/Expulsion Report: Student Information";
 	    buildSPEDSubTable(dataV, headerV, tipsV, widths, colors, rptTitle);

	}
	catch (Exception e)
	{
		// Any failure, such as a null id cell, is printed and no frame opens.
		System.out.println("Exception in seNewSuspExpReport.tableSusRepInfo(): "+e.getMessage());
		e.printStackTrace();
	}
}

/**
 * Adds a mouse listener that turns the selected cell's column heading into an id-grid column and
 * opens the detail listing for the selected row and that column; the grid array is captured by
 * reference.
 */
private void SusRepTableListen(final JTable tempTable,int numStu, String [][] table5Asidno) {

		final JTable tTable = tempTable;  
		final int numStudent = numStu;
		final String[][] table5Asid = table5Asidno;


		// ** This method listens for mouse activity on a tables cell labels

		tempTable.addMouseListener
		(
		
		new MouseAdapter() 
		{
			public void mousePressed(MouseEvent me) 
            {
					  // The cell comes from the table's selection, not from the event's point.
					  int col = tTable.getSelectedColumn();
                int row = tTable.getSelectedRow();
                int column = 0;
                String colName = tTable.getColumnName(col);
                System.out.println("colName = '"+colName+"'");
				// Heading text decides the column; for example "Tot 2-10" gives 11, the id column
				// filled alongside count column 12. Category headings and any unmatched heading
				// give 0 and open nothing.
				if(colName.equals("RACE") || colName.equals("EXCEPT"))
				{	
						column = 0;
				}

				else if(colName.equals("CHLD #"))
				{
					  column = 1;
              	}
				else if(colName.equals("DRG"))
				{
					  column = 2;
                }
                else if(colName.equals("WPNS"))
                {
                   column = 3;
                }
                else if(colName.equals("INJ"))
                {
					  column = 4;
                }
				else if(colName.equals("OSS<=10"))
				{
				    column = 5;
				}
				else if(colName.equals("OSS>10"))
				{
				    column = 6;
				}
				else if(colName.equals("ISS<=10"))
				{
				    column = 7;
				}
				else if(colName.equals("ISS>10"))
				{
				    column = 8;
				}
				else if(colName.equals("Tot Rem"))
				{
				    column = 9;
				}
				else if(colName.equals("Tot 1"))
				{
				    column = 10;
				}
				else if(colName.equals("Tot 2-10"))
				{
				    column = 11;
				}
				else if(colName.equals("Tot>10"))
				{
				    column = 12;
				}
				else
				{
				    column = 0;
				}
				

				if(column > 0)
				{
				        setCursor (new Cursor(Cursor.WAIT_CURSOR));
				
				        System.out.println("row, column = "+row+", "+column);
				        // The selected row indexes the id grid directly, so the summary row order
				        // must match the grid row order.
				        tableSusRepInfo(row,column,numStudent,table5Asid);

	   					setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
          })
;
}

/**
 * Null becomes "" and other values are trimmed, so callers can compare codes with equals without
 * null checks.
 */
private String makeString(String temp)
{
    if(temp == null)
		temp = "";
	else
		temp = temp.trim();
		
	return temp;
}

// doubles single quotes so the value can be placed inside a quoted SQL literal
private String escapeSql(String value)
{
    // Null passes through, and string concatenation then puts the text null into the query.
    if(value == null)
		return null;
	return value.replace("'", "''");
}

/**
 * Builds and shows a separate frame for one detail listing; each call makes a new frame, so
 * several can be open, and CLOSE or the window close button disposes only its own frame.
 */
private void buildSPEDSubTable(Vector dataV, Vector headerV, Vector tipsV, int [] width, Color[] colors, String title)
{
	setCursor (new Cursor(Cursor.WAIT_CURSOR));
		miscTable table = new miscTable();
        String titleS = title;
		int widths[] = width;
		int size = width.length;
		for(int i=0; i<size; i++)
		{
		    widths[i] = width[i];
		}
        Font font = new Font("TimesRoman",Font.PLAIN,10);
		defTableModel model1 = null;
 	    TableSorter sorter1 = null;
        JScrollPane tScroll = null;
        // The frame is final so the close handlers can dispose it.
        final JFrame subFrame = new JFrame();
        subFrame.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent we) {
		        subFrame.dispose();
		    }
		});
        subFrame.setTitle(title);
        Container tempCon = subFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // Rows become an Object[][] with the header count as its width.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
        model1 = new defTableModel(obj, headerV);
        // The table shows the model through TableSorter, with its listener installed on the table
        // header.
        sorter1 = new TableSorter(model1);
        final JTable masterTable = new JTable(sorter1);
        ExcelAdapter myAdapter = new ExcelAdapter(masterTable);
        sorter1.addMouseListenerToHeaderInTable(masterTable);
        // Columns keep the widths set for them and the horizontal scroll bar shows any overflow.
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      	tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Applies tooltips, widths and colours to the columns in heading order.
		table.setColumns(masterTable, tipsV, widths, colors);
	    centerPanel.add(tScroll);

        stButton jbtnPrintTable = new stButton("PRINT",  "Print the table");
	    stButton jbtnCloseTable = new stButton("CLOSE",  "Close the table");
	    stButton jbtnHelpTable = new stButton("HELP",   "Review Help From Online Manual");
	    stButton jbtnTermsTable = new stButton("TERMS",  "Display terms of use");
	    jbtnPrintTable.setPreferredSize(new Dimension(150,20));
 	    jbtnCloseTable.setPreferredSize(new Dimension(150,20));
 	    jbtnHelpTable.setPreferredSize(new Dimension(150,20));
 	    jbtnTermsTable.setPreferredSize(new Dimension(150,20));
  		Color yellow = new Color(250,251,206);
 		southPanel.setBackground(yellow);

 	    jbtnPrintTable.addActionListener(new ActionListener() 
 	    {
 		public void actionPerformed(ActionEvent ae) 
 		{
 			System.out.println("printing");
 			int rowPrint[] = masterTable.getSelectedRows();
            	boolean row=true;
            	int lastCount = masterTable.getSelectedRowCount();
            	if(rowPrint.length==0)
            	{
            		for(int i=0; i<lastCount; i++)
            			rowPrint[i] = i;
            		 row=false;
            	} 
 			   // Prints the whole detail table under the STUDENT INFORMATION title with no date
 			   // lines.
 			   new miscPrintJasperReport(masterTable, 1, "STUDENT INFORMATION", "", "", "", "", "seNewSuspExpReport", 
 						  "ver: 02.06.09", "","", "");
 		}
 	    });
 	    jbtnCloseTable.addActionListener(new ActionListener() 
 	    {
 		public void actionPerformed(ActionEvent ae) 
 		{
 			subFrame.dispose();
 		}
 	    });
 	    jbtnHelpTable.addActionListener(new ActionListener() 
 	    {
             public void actionPerformed(ActionEvent ae)
             {
                setCursor (new Cursor(Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helpspedreports");
     		   setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
 		}
 	    });
 	   jbtnTermsTable.addActionListener(new ActionListener() {
		       public void actionPerformed (ActionEvent e) {
		       try {
		        setCursor (new Cursor(Cursor.WAIT_CURSOR));		      
		          new miscDoTerms();
		          setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		       } catch (Exception termsEx) {
		         termsEx.printStackTrace();
		         // A failure of the terms screen is also shown to the user through showDialog over
		         // this frame's content pane.
		         showDialog alert = new showDialog(tempCon,"Unable to process the terms",true);
		         System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
		         System.out.println("Unable to run program 'miscDoTerms'");
		       }
		     }
		   });
 	    southPanel.add(jbtnPrintTable);
 	    southPanel.add(jbtnCloseTable);
 	    southPanel.add(jbtnHelpTable);
 	    southPanel.add(jbtnTermsTable);
 	     
  	    
	    JPanel  rightPanel= new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel  leftPanel= new JPanel();
        leftPanel.setBackground(lgtyellow);
        tempCon.add(rightPanel, "East");
        tempCon.add(leftPanel, "West");	
        northPanel.setBackground(lgtyellow);
        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");
		// Fixed position and size for every detail frame.
		subFrame.setBounds(1,50,800,525);
		subFrame.show();

	setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
}


    /**
     * Returns column start of the current row, trimmed with ", " appended, or "" when it is null;
     * a read failure shows an error dialog and returns "".
     */
    private String rptStrComma(int start)
    {
      String st = "";
      String stfixed = "";
      try
      {
          st = rs.getString(start);
          if(st != null)
          	 st = st.trim()+", ";
		else
			st = "";
		stfixed = stfixed + st;
	  }
      catch(SQLException se)
      {
        se.printStackTrace();
        String message = "SQL Exception: "+ se.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        System.out.println(message);
	  }
	  return stfixed;
	}
    
    /**
     * Joins columns start to end of the current row, each trimmed with a trailing space, then fits
     * the result to len characters: longer is cut, shorter is padded. For example "AB C " (5
     * characters) with len 15 gets 10 spaces, since the loop runs i from 0 to 9.
     */
    private String fixedLenRptStr(int start, int end, int len)
    {
      String st = "";
      String stfixed = "";
      try
      {
      	for(int i=start; i<=end; i++)
        {
          st = rs.getString(i);
          if(st != null)
          	 st = st.trim()+" ";
		  else
			st = "";
		  stfixed = stfixed + st;
		}
		int stfixedLen = stfixed.length();
		// Equal length is returned at once, with no padding or cutting.
		if(stfixedLen == len)
		    return stfixed;
		else if (stfixedLen > len && len >=0)
			stfixed = stfixed.substring(0, len);
		else
		{
	    	    for(int i=0; i <= len - (stfixedLen+1); i++)
		    	{
			  		stfixed = stfixed+" ";
		    	}
		    }
	  }
      catch(SQLException se)
      {
        se.printStackTrace();
        String message = "SQL Exception: "+ se.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        System.out.println(message);
	  }
	  return stfixed;
	}

    /**
     * Returns false only when both dates are blank; otherwise it returns true and leaves in daysS
     * the AdjustBackwards count for the range, which is 0 when one date is blank or either lies
     * outside the school year.
     */
    private boolean hasSuspension(String diofromdate, String diotodate, String school)
     {
          boolean found = false;
          if(diofromdate.equals("") && diotodate.equals(""))
               return false;

             daysS = AdjustBackwards(diofromdate,diotodate,school);
             found = true;
             
          return found;
    }

    /**
     * Treats the row as an expulsion when diexpel is "Y" or when both diexphdate and diexprdate
     * are non-blank; the end date is then fitted to the school year and daysE gets the school-day
     * count, otherwise daysE is 0. A "Y" with no diexphdate still counts, with 0 days.
     */
    private boolean hasExpulsion(String diexpel, String diexprdate, String diexphdate, String school)
    {
      boolean expstu = false;
      if(diexpel.equals("Y"))
        expstu = true;
        // These nested tests are not governed by the diexpel test above and run on their own.
        if(diexphdate !=null && !(diexphdate.equals("")))
        if(diexprdate !=null && !(diexprdate.equals("")))
        {
          expstu = true;
        }
      if(expstu)
      {
 	if(diexprdate == null)
 		diexprdate = "";
 		else
 		diexprdate = diexprdate.trim();
	// A blank end date means the expulsion runs to LASTDAY.
	if(diexprdate.equals(""))
		diexprdate = LASTDAY;
	else  //make sure daysE can't be > end of year
	{
		try
    		{
    		      Date expD = pgf.parse(diexprdate);
    		      Date endD = pgf.parse(LASTDAY);
    			  // An end date after LASTDAY is capped there; a date that fails to parse shows a
    			  // dialog and is passed on unchanged.
    			  if(expD.after(endD))
    			  		diexprdate = LASTDAY;
    			}
		catch(Exception ex)
	    	{
       			 String message = "Exception: "+ ex.getMessage();
       			 JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        		 System.out.println(message);
        		 ex.printStackTrace();
	    	}
	}

	// The count runs from diexphdate to the adjusted end date.
	daysE = AdjustBackwards(diexphdate, diexprdate, school);
      }
      else
      {
      daysE = 0;
      }
      return expstu;
    }
    
    /**
     * Counts school days between two yyyy-MM-dd strings by walking back from the end date. Blank
     * input, either date outside FIRSTDAY to LASTDAY, or an end before the start gives 0, and
     * identical strings give 1.
     */
    private int AdjustBackwards(String startDate, String endDate, String school)
    {

        if(endDate == null)
    	endDate = "";
    else
        endDate = endDate.trim();
    
	if(startDate == null)
    	startDate = "";
    else
        startDate = startDate.trim();
    
    
    if(endDate.equals("") || startDate.equals("")) 
  	  return 0;
    
    int days = 0;
  
    try
    {

  			Date sdate = pgf.parse(startDate);
  			Date edate = pgf.parse(endDate);
  			Date firstD = pgf.parse(FIRSTDAY);
      		Date endD = pgf.parse(LASTDAY);
      			boolean startB = false;
      			boolean endB = false;
      			
  	  		// Both dates must lie inside the school year, bounds included; one date outside gives
  	  		// 0 rather than a clipped count.
  	  		if( (sdate.after(firstD) || sdate.equals(firstD)) && (sdate.before(endD) || sdate.equals(endD)))
      			startB = true;
      		if( (edate.after(firstD) || edate.equals(firstD)) && (edate.before(endD) || edate.equals(endD)))
      			endB = true;

      		if(startB && endB)
      		{
        			if(startDate.equals(endDate))
        				days = 1;
        			else if(edate.after(sdate))
        			{
    	  		    long stime = sdate.getTime();
    	  		    long etime = edate.getTime();
   	    
    	  		    // One day in milliseconds, 86,400,000, which fits in an int.
    	  		    int oneday = 1000*60*60*24;

    	  		    // count instructional days walking back from the end date
    	  		    long testtime = etime;
    	  		    // Each pass steps back a day at a time until gid.checkDay returns 0 or less,
    	  		    // and counts that day. For example, start Monday and end Wednesday with 0 on
    	  		    // all three days: Tuesday counts, then Monday, and the walk reaches the start,
    	  		    // giving 2, so the end day is not counted.
    	  		    while(testtime > stime)
    	  		    {
    	  		    	int check = 1;
    	  		    	while(check>0)
    	  		    	{
       						testtime = testtime - oneday;
       						Date tdate = new Date(testtime);
       						check = gid.checkDay(tdate, school, DISTRICT, YEAR);
       					}
       					days = days + 1;
    	  		    }
    	  		}
      		}
    	} 
    catch(Exception ex)
    {
       	// A parse or lookup failure shows an error dialog and returns the days counted so far.
       	String message = "Exception: "+ ex.getMessage();
       	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
       	System.out.println(message);
        ex.printStackTrace();
    }

    	return days;
    }
    
	/**
	 * Looks up value in column 0 of a two-column table and returns column 1. When nothing matches
	 * it returns "".
	 */
	private String transValue(String[][] arrayName, String value)
	{
		int len = arrayName.length;
		// The first match wins, so duplicate keys resolve to the earliest row; a null value
		// matches nothing and gives "".
		for(int i = 0; i< len; i++)
		{
			if(arrayName[i][0].equals(value))
                return arrayName[i][1];
		}
		return "";
	}

	/**
	 * Returns a fixed version string.
	 */
	private String getVersion()
    {
    	return "05.07.10";
    }
    
}//END OF SEREPORT CLASS
