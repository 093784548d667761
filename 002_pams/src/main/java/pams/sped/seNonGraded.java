/*
 * Shows a report table of special education students for one district and school year in its own
 * window, with print, close, export, help and terms buttons. Each constructor opens a database
 * connection, stores the query, header text and, in the second form, the school, race and sex
 * filter lists, then calls tableNonGraded. That method builds an empty table inside a new frame
 * and starts a background thread. The thread runs the query through execQuery, walks the shared
 * ResultSet, drops rows that fail a filter and inserts the rest into the table model while
 * updating a status bar. fixedLenRptStr and makeString format values read from the current row,
 * and removeExceptDetail cleans exceptionality text.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * @version 2010.05.08.1146
 */
public class seNonGraded extends JDialog {
  // statements for debug
  public boolean Debug = false;
  public String progNL = "seNonGraded / Line=";
  public String verN = "2010.05.08.1146";
  /**
   * Set by execQuery and read by the load thread and by fixedLenRptStr, so fixedLenRptStr only
   * gives sensible output while this cursor sits on the row being built.
   */
  private ResultSet rs;
  private Connection con;
  private DBConnection dbCon;
  DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();
  /**
   * Background colours handed to makeTable, one per column, in tableNonGraded.
   */
  private Color green = new Color(102,153,153);
  private Color white = new Color(255,255,255);
  private Color lgtyellow = new Color(250,251,206);
  private Color aqua = new Color(204,255,255);
  private Color lgtgreen = new Color(204,255,204);
 
  private JFrame selectFrame;
  private String year;
  private String districtS;
  private String queryS;
  private String headerS;
  private String headerA;
  private VOV2MDObjectArray  objArray = new VOV2MDObjectArray();

  private Calendar todayC = new GregorianCalendar();

  private seMisc spedMisc;
  JFrame parent;
  private progressBarTest pbt;
  private int rowCount = 0;
  private StatusBar statusPanel;
  private myTableHide modelLegend;
  /**
   * Set to true when loading finishes, when no records are found, on an SQL error, or when the
   * window is closed.
   */
  private boolean endTable;

  /**
   * Chooses where the E1 and E2 columns come from: the evaluation history when true, the row's own
   * exceptionality codes when false.
   */
  private boolean serSystem = false;
	private String subH;
	/**
	 * Filter lists; null or empty means no filtering on that field. The first constructor leaves
	 * all three null.
	 */
	private Vector optRaceV;
	private Vector optSexV;
  private Vector optSchV;
	/**
	 * Top-left print headings, rebuilt from genderCode, ethnicCode and schoolCode each time PRINT
	 * is pressed.
	 */
	private String tl3A;
	private String tl3B;
	private String tl3C;
	/**
	 * Filled in by the load thread only when the matching filter list is non-empty, so these hold
	 * null until then.
	 */
	private String ethnicCode;
	private String genderCode;
	private String schoolCode;
	/**
	 * Lookup from a three-character school prefix to the name shown in the SCHOOL column; used
	 * only for district "009".
	 */
	private HashMap CaddoSchool = new HashMap<String, String>();


/*****************************************************************************************************
  Constructor for non-serialized assessment databases (no race, sex or school filters)
******************************************************************************************************/
  public seNonGraded(JFrame parent, String y, String district, String query, String header,
			String[] emp, boolean empsub, int numemps, HashMap CaddoSch) {
    // Opens the connection first because the load thread started by tableNonGraded queries through
    // dlink and con.
    if(Debug) System.out.println(progNL+"79 optRaceV="+optRaceV+" optSexV="+optSexV+" optSchV="+optSchV);
    if(Debug) System.out.println(progNL+"92 this="+this);
                dbCon=new DBConnection();
                con=dbCon.openDB();
                dlink = new DataLink(con);
    // No evaluation history lookup for exceptionalities; rows use seprimexceptcode and
    // sesecexceptcode1.
    serSystem=false;
		year = y;
		districtS = district;
		this.parent = parent;
		
		spedMisc = new seMisc(emp, empsub, numemps,districtS,year);
                queryS = query;
                CaddoSchool=CaddoSch;

                // headerS carries the version and is the frame title; headerA, without it, becomes
                // the printed report title.
                headerS=header+"  "+verN;
                headerA=header;

		Date today = new Date();
		todayC.setTime(today);

    if(Debug) System.out.println(progNL+"94 headerA="+headerA);
    if(Debug) System.out.println(progNL+"95 queryS="+queryS);
                subH = "District - " + districtS + "   School Year - " + year;
    // Builds the window and starts loading; the constructor returns while rows are still being
    // read on another thread.
    tableNonGraded();
  } // constructor

/**
  * Constructor for serialized assessment databases, with race, sex and school filters
  */
  public seNonGraded(JFrame parent, String y, String district, String query, String header,
			String[] emp, boolean empsub, int numemps, boolean serSystem, Vector optRaceV, Vector optSexV, Vector optSchV, HashMap CaddoSch) {
    if(Debug) System.out.println(progNL+"113 this="+this);
    if(Debug) System.out.println(progNL+"104 optRaceV="+optRaceV+" optSexV="+optSexV+" optSchV="+optSchV);
                dbCon=new DBConnection();
                con=dbCon.openDB();
                dlink = new DataLink(con);
    // Stored before tableNonGraded runs, because the load thread copies the flag and the filter
    // lists when it starts.
    this.serSystem=serSystem;
		year = y;
		districtS = district;
		this.parent = parent;
		
		spedMisc = new seMisc(emp, empsub, numemps,districtS,year);
                queryS = query;
                CaddoSchool=CaddoSch;

                headerS=header+"   "+verN;
                headerA=header;
		this.optSexV=optSexV;
		this.optRaceV=optRaceV;
		this.optSchV=optSchV;

		Date today = new Date();
		todayC.setTime(today);

    if(Debug) System.out.println(progNL+"121 headerA="+headerA);
    if(Debug) System.out.println(progNL+"122 queryS= "+queryS);
                subH = "District - " + districtS + "   School Year - " + year;
    if(Debug) System.out.println(progNL+"124 subH="+subH+" districtS="+districtS+" year="+year);
    tableNonGraded();
  } // constructor


  /**
   * Builds the 11-column table, the buttons and the frame, then starts a thread that fills the
   * table from queryS. Column order here must match the order in which the thread adds values to
   * each row vector.
   */
  private void tableNonGraded() {
	String stHeaders = "STUDENT NAME, SCHOOL, BDATE, RACE, GENDER, SPED, STU MASTER, E1, E2, ASSESS, TOTAL";
	String stTooltip = "STUDENT NAME, SCHOOL, BIRTHDATE, RACE, GENDER, SPED GRADE, STUDENT MASTER GRADE, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, ASSESSMENT CODE, TOTAL";

                  // create column headers for result table
                  Vector headerV = new Vector(1,1);
                  // Splits the comma-separated header string into the column-name vector; the
                  // tooltip string below is split the same way.
                  headerV = spedMisc.createTableHeaders(stHeaders,headerV);

                  // create popup tool tip for result table header columns
                  Vector tipsV = new Vector(1,1);
                  tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);

                  // One width and one colour per column, in the same order as stHeaders (11 of
                  // each).
                  int[] widths = {203,63,84,60,60,49,77,105,105,105,49};
                  Color[] colors={lgtyellow,white,white,lgtgreen,lgtgreen,lgtyellow,lgtyellow,
                                  aqua,aqua,aqua,white};

    // Capture students that fit in this table
    // design vector array structure to load table with information for each student

    Vector dataV = new Vector(1,1);
    Date today = new Date();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    // dataV is empty, so the model starts with no rows; the thread adds them later through
    // modelLegend.insertRow.
    Object [][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
    modelLegend=new myTableHide(obj,headerV);

    JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors,modelLegend);
    JPanel tablePanel = new JPanel(new GridLayout(1,1));
    JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tablePanel.add(tScroll);

    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.add(tablePanel,"Center");

    endTable=false;
    if(Debug)System.out.println(progNL+"157");
    // Create result table buttons     //////////////////////////////////////////////////////////
        int k=5;
        stButton[] tableButton = new stButton[k];
                // description of these buttons is in the event that they are 'picked'
                tableButton[0] =
                        new stButton("PRINT", 
                                     "Print the table");
                tableButton[1] =
                        new stButton("CLOSE", 
                                     "Close the table");
                tableButton[2] =
                        new stButton("EXPORT", 
                                     "Export the table to text file");
                tableButton[3] =
                        new stButton("HELP", 
                                     "Review Help From Online Manual");
                tableButton[4] =
                        new stButton("TERMS", 
                                     "Display terms of use");

        // set button size
        for(int i=0;i<k;i++)
                tableButton[i].setPreferredSize(new Dimension(130,20));

        // Build footer field
        JTextField foot=new JTextField();

        // picking 'Print ' button support
	tableButton[0].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Footer text is read from the field when the button is pressed, not when the table was
          // built.
          String footer=makeString(foot.getText().toString());

        String program = "seNonGraded";
        String yearDist = "Year: "+year+"  District: "+districtS;
        String districtYear = "District: "+districtS+"  Year: "+year;

        // Selected rows; when none are selected, getSelectedRowCount is also zero, so the loop
        // below runs no times and row becomes false.
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row=true;
        int lastCount = masterTable.getSelectedRowCount();
        if(rowPrint.length==0){
                for(int i=0; i<lastCount; i++){
                        rowPrint[i]=i;
                }
                row=false;
        }
        String header = headerS;
        String reportSubNameS = "";
        String[] optionsSelectedS = new String[5];
        for(int i=0;i<5;i++)optionsSelectedS[i]="";

    if(Debug) System.out.println(progNL+"198 masterTable="+masterTable);
    if(Debug) System.out.println(progNL+"199 rowPrint="+rowPrint);
    if(Debug) System.out.println(progNL+"200 row="+row);
    if(Debug) System.out.println(progNL+"201 header="+header);
    if(Debug) System.out.println(progNL+"202 reportSubNameS="+reportSubNameS);
    if(Debug) System.out.println(progNL+"203 optionSelectedS[0]="+optionsSelectedS[0]);
    if(Debug) System.out.println(progNL+"204 optionsSelectedS[1]="+optionsSelectedS[1]);
    if(Debug) System.out.println(progNL+"205 program="+program);
    if(Debug) System.out.println(progNL+"206 optionsSelectedS[2]="+optionsSelectedS[2]);
    if(Debug) System.out.println(progNL+"207 optionsSelectedS[3]="+optionsSelectedS[3]);
    if(Debug) System.out.println(progNL+"208 optionsSelectedS[4]="+optionsSelectedS[4]);
    if(Debug) System.out.println(progNL+"209 footer="+footer);
    if(Debug) System.out.println(progNL+"210 true="+true);

	// Uses whatever filter text the load thread has stored so far; with no filters, these fields
	// still hold null when concatenated.
	tl3A="Options "+genderCode;
	tl3B=" "+ethnicCode;
	tl3C=" "+schoolCode;

// This is the section that dumps out the grid information
				// Title for hardcopy report
   String title = headerA;
   if(Debug) System.out.println(progNL+"235 title="+title);
				// Sub-title for hardcopy report
   String subheader = subH;
   if(Debug) System.out.println(progNL+"236 subheader="+subheader);
				// Top left header (1 of 3) for hardcopy report
   String topleft1 = tl3A;
   if(Debug) System.out.println(progNL+"237 topleft1="+topleft1);
				// Top left header (2 of 3) for hardcopy report
   String topleft2 = tl3B;
   if(Debug) System.out.println(progNL+"238 topleft2="+topleft2);
				// Top left header (3 of 3) for hardcopy report
   String topleft3 = tl3C;
   if(Debug) System.out.println(progNL+"239 topleft3="+topleft3);
				// Top right header (2 of 2) for hardcopy report
   String topright2 = " ";
   if(Debug) System.out.println(progNL+"240 toptight2="+topright2);
				// Top right header (3 of 3) for hardcopy report
   String topright3 = "ver. "+verN;
   if(Debug) System.out.println(progNL+"241 topright3="+topright3);
				// Footer left (1 of 2) for hardcopy report
   String bottomleft1 = " ";
   if(Debug) System.out.println(progNL+"242 bottomleft1="+bottomleft1);
				// Footer left (2 of 2) for hardcopy report
   String bottomleft2 = " ";
   if(Debug) System.out.println(progNL+"243 bottomleft2="+bottomleft2);
				// Footer right (1 of 1) for hardcopy report
   String bottomright1 = " ";
   if(Debug) System.out.println(progNL+"244 bottomright1="+bottomright1);
   
		// Sends the table and the header and footer strings to the report printer.
		new miscPrintJasperReport (masterTable, 1, title, subheader,
							topleft1, topleft2, topleft3, topright2, topright3,
	  										bottomleft1, bottomleft2, bottomright1, 7, 7);

        } // end 'PRINT picked'
        });

        // picking 'Close button' support
        tableButton[1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
                // Same steps as the window-closing handler below.
                endTable=true;
                selectFrame.dispose();
                statusPanel = null;
        } // actionPerformed
        });  // end 'picking 'Close button'

        // picking 'Export ' button support
        tableButton[2].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
                // Shows a confirmation dialog first; the export file chooser opens only if it sets
                // proceedB.
                seRedExport redBox=new seRedExport(selectFrame);
          if(redBox.proceedB)// draw a file chooser and then place data into that filename
  		spedMisc.createExportFile(masterTable, selectFrame, parent);
        } // actionPerformed
        });  // end 'EXPORT picked'

        // picking 'HELP' button support
		tableButton[3].addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae) {
    			// Wait cursor is shown on this dialog while the help screen is created, then
    			// reset.
    			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    			new ApplicationHelpScreen("helpspedreports");
    			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  		}  // actionPerformed
		}  // end 'picked'

        );  // end 'picking 'HELP' button

        // picking 'TERM' button support
        tableButton[4].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        // Display terms of use
          try{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Any exception from the terms screen is only printed to the console; the cursor reset
            // is then skipped.
            new miscDoTerms();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } catch (Exception termsEx) {
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            };
          }
        }); // end 'TERMS picked'

        // discard any previous table frame and create a new one
	if(selectFrame != null) {
		// Drops a frame left from an earlier call so only one table window belongs to this object.
		selectFrame.dispose();
		selectFrame = null;
	} // ends 'if'

	selectFrame = new JFrame();

	selectFrame.addWindowListener(
	new WindowAdapter() {
	    // Closing the window marks the table as ended and drops the status bar reference, like the
	    // CLOSE button.
	    public void windowClosing(WindowEvent we) {
	        selectFrame.dispose();
                endTable=true;
                statusPanel = null;
	    } // windowClosing
	}); // windowAdapter
// END Create result table buttons  //////////////////////////////////////////////////////////



        // Create progress bar/status  /////////////////////////////////////////////////////////////////
	Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
             new MatteBorder(1, 1, 0, 0, Color.darkGray));

		// Status bar with its own progress bar; the load thread updates it while reading rows.
		statusPanel = new StatusBar(new Color(215,220,223),
                            new Color(0,51,102), STATUS_BORDER);

	// Pre-select static icons for table status
        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit()
        .getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20, -1, Image.SCALE_AREA_AVERAGING));
        // A height of -1 keeps the image's proportions while scaling it to a width of 20.
        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit()
        .getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20, -1, Image.SCALE_AREA_AVERAGING));

	// Table status bar - default
	String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I>"
		+"<FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";

	// Build table that will set within the selectFrame
        spedMisc.buildSPEDTableStatus(selectFrame,centerPanel,tableButton,foot,headerS,statusPanel);

        // set table status bar
	statusPanel.setText(" Please wait . . .");
	// Painted straight away so the wait message shows before the thread starts its work.
	statusPanel.setText(gears);
	statusPanel.paint(statusPanel.getGraphics());
	statusPanel.revalidate();

// Local copy of serSystem read inside the thread.
boolean serSystemB=serSystem;

// Loads rows off the event thread so the frame can appear while the query and per-student
// evaluation lookups run.
Thread startTable = new Thread() {
public void run() {
  try {
    if(Debug)System.out.println(progNL+"316");
    //Make and load the result table
    execQuery(queryS);

    //ensure there are records
    if(rs==null || !rs.first()) {
      // Also reached when execQuery failed and left rs null.
      statusPanel.setValue(0);
      statusPanel.getProgressBar().setString("");
      statusPanel.setText("No records found");
      statusPanel.setText(gearsDone);
      statusPanel.setStringPainted(true);
      endTable=true;
    } else {

    int processingI = 0;
    // Jumps to the last row to get the row count for the progress bar maximum, then returns to the
    // first row; this needs a scrollable ResultSet.
    rs.last();
    int pbarMax = rs.getRow();
    statusPanel.setMaximum(pbarMax);
    statusPanel.setStringPainted(true);
    rs.first();

    String nameS="";
    String schoolS="";
    String DOBS="";
    String Race="";
    String Gender="";
    String spedS="";
    String stumasterS="";
    String primS="";
    String secondS="";
    String totalS="";
    String measured="";
    String str="";
    String assessS = "";
    // The filter lists are null when the first constructor was used; each check below then skips
    // that filter.
    Vector schV = optSchV;	//Saved schools
    Vector raceV = optRaceV;  	//Saved races
    Vector sexV = optSexV;  	//Saved sexes
    if(Debug) System.out.println(progNL+"348 schV="+schV+" raceV="+raceV+" sexV="+sexV);

                    // Query statement used to capture evaluation information for 'serSystem' eligibilities
    String query="SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
			   // processingI counts only kept rows: it goes up for each row read and back down for
			   // a dropped one, so it always equals the number of rows inserted plus one while a
			   // row is being built.
			   do {

             processingI++;

				boolean loadrowV = true;                    // row is dropped if it fails the school, race or gender filter
                                // Evaluation history is fetched for every row, including ones the
                                // filters will drop; elements 1 and 2 are used below only when
                                // serSystemB is set.
                                Vector evalV = spedMisc.getEvalHistoryInfo (rs.getString("sesidno"), query, today, df.format(today), con);
                                // TOTAL holds the row's position among kept rows, for example 3
                                // for the third student that passed the filters.
                                totalS=""+processingI;
				// Column 1 followed by ", " unless it is empty.
				str = makeString(rs.getString(1));
				if(!str.equals("")) str+=", ";
				int len = str.length();
				// Fills the rest of a 25-character name from columns 2 to 4; for "SMITH, " (7
				// characters) it asks for 18 characters. makeString then trims the trailing
				// padding, giving for example "SMITH, JOHN A".
				measured=fixedLenRptStr(2, 4, 25-len)+"  ";
				nameS = makeString(str+measured);
  if(Debug) System.out.println(progNL+"368 loadrowV="+loadrowV);
				schoolS = makeString(rs.getString("stschool"));
  if(Debug) System.out.println(progNL+"370 schoolS="+schoolS);
				// School filter compares the raw stschool value, before schoolInits converts it.
				if(schV!=null && schV.size()>=1)
		{
    if(Debug) System.out.println(progNL+"371 schV.contains(schoolS)="+schV.contains(schoolS));
	schoolCode="School- "+optSchV;
	if(!schV.contains(schoolS)) loadrowV = false;
                        }
				// Converted only after the filter test, so the shown school and the filtered value
				// can differ in form.
				schoolS = spedMisc.schoolInits(schoolS);
  if(Debug) System.out.println(progNL+"376 schoolS="+schoolS+" schV="+schV);
				Race = makeString(rs.getString("stethnic"));
  if(Debug) System.out.println(progNL+"378 Race="+Race+" raceV.size="+raceV.size());
				// Race and gender filters work the same way; a row must pass every non-empty
				// filter to stay.
				if(raceV!=null && raceV.size()>=1)
				{
    if(Debug) System.out.println(progNL+"379 raceV.contains(Race))="+raceV.contains(Race));
	ethnicCode="Ethnic- "+optRaceV;
	if(!raceV.contains(Race)) loadrowV=false;
                        }
				Gender = makeString(rs.getString("stgender"));
  if(Debug) System.out.println(progNL+"385 Gender="+Gender+" sexV.size="+sexV.size());
				if(sexV!=null && sexV.size()>=1){
  if(Debug) System.out.println(progNL+"386 sexV.contains(Gender))="+sexV.contains(Gender));
	genderCode="Gender- "+optSexV;
					if(!sexV.contains(Gender)) {
    if(Debug) System.out.println(progNL+"387 sexV.contains(Gender))="+sexV.contains(Gender));
							loadrowV=false;
                                        	}
                        	} // ends 'if'
  if(Debug) System.out.println(progNL+"392 loadrowV="+loadrowV);
				DOBS = makeString(rs.getString("stbirthdate"));
				spedS = makeString(rs.getString("securgrade"));
				stumasterS = makeString(rs.getString("stgrade"));
				assessS = makeString(rs.getString("seassesscode"));

        // Serialized path: primary code goes through getSerExcept between two detail-stripping
        // passes; secondary is only stripped.
        if(serSystemB) {
                // eligibilities taken from the evalV vector (collected above)
                // with parenthesized details removed
                String prime = removeExceptDetail(makeString(evalV.get(1).toString()));
                primS = removeExceptDetail(spedMisc.getSerExcept(prime));
                secondS = removeExceptDetail(makeString(evalV.get(2).toString()));
} else {
				// Non-serialized path: single-digit codes become two digits, so "5" shows as "05";
				// empty codes stay empty.
				primS = makeString(rs.getString("seprimexceptcode"));
  if(!primS.equals("")){    // pad single-digit exceptionality codes with a leading zero
                len = primS.length();
                        if(len<2)
                                primS = "0"+primS;
                }
				secondS = makeString(rs.getString("sesecexceptcode1"));
  if(!secondS.equals("")){    // pad single-digit exceptionality codes with a leading zero
                len = secondS.length();
                        if(len<2)
                                secondS = "0"+secondS;
                }
}
                        // Only kept rows reach the table; dropped rows only undo the count.
                        if(loadrowV) {
		/* map Caddo district school initials through CaddoSchool */
		String temp="";
		// Only district "009" maps school initials; other districts show the schoolInits value as
		// is.
		if(districtS.equals("009")){
				if(schoolS.length()>=3) {
			  // Looks up the first three characters, trimmed; if the key is absent the prefix
			  // itself is shown and a message is printed.
			  temp=schoolS.substring(0,3).trim();
			  try {
					 if (temp.equals("") || temp==null) {}
  					 else
					if(CaddoSchool.containsKey(temp)) {
						temp=CaddoSchool.get(temp).toString().trim();
  					}
					else
					System.out.println("doesn't contain school");
			  }
			  catch(Exception e) {e.printStackTrace();}
					} else {
				// Names shorter than three characters are not looked up.
				temp=schoolS;
					}
			} else {
				temp=schoolS;
			}
				/****/
				Vector rowV=new Vector(1,1);
				// Eleven values in the header order from tableNonGraded.
				rowV.addElement(nameS);		//<-- Student name
				rowV.addElement(temp);		//<-- School code
				rowV.addElement(DOBS);		//<-- Student DOB
				rowV.addElement(Race);		//<-- Race
				rowV.addElement(Gender);	//<-- Sex
				rowV.addElement(spedS);		//<-- SPED grade
				rowV.addElement(stumasterS);	//<-- Student master grade
				rowV.addElement(primS);		//<-- E1 - Prim except
				rowV.addElement(secondS);	//<-- E2 - Sec except
				rowV.addElement(assessS);	//<-- Assessment Code
				rowV.addElement(totalS);	//<-- totalS
				/****/
        			modelLegend.insertRow(processingI-1, rowV);
				// Replaces the "Ethnic- " text set by the race filter, so after any kept row the
				// print heading uses this form.
				ethnicCode="Ethnic Codes - "+optRaceV;
                        } else if(!loadrowV) {
							// Undoes the increment for a dropped row so the next kept row reuses
							// the same index and TOTAL.
							processingI--;
						} // ends 'else if !loadrowV'
 			// Progress shows kept rows against pbarMax, which counts all rows read, so the bar can
 			// end below its maximum when filters drop rows.
 			statusPanel.setText(" Processing record "+processingI+" of "+pbarMax+" records.");
                        statusPanel.setValue(processingI);
                        statusPanel.setStringPainted(true);
		} while(rs.next());
		// The cursor is closed only after the whole loop; fixedLenRptStr depends on it being open
		// until then.
		rs.close();

                masterTable.repaint();
                masterTable.revalidate();

		// set table status bar to 'Done'
		statusPanel.setValue(0);
		statusPanel.getProgressBar().setString("");
        statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT>"
         +"<FONT COLOR='red'>GEAR</FONT></I>"
         +"<FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
                statusPanel.setText(gearsDone);
        	statusPanel.setStringPainted(true);

                endTable=true;
		} // ends 'else'

	} catch(SQLException se) {
                // An SQL error while reading stops the loop; rows already inserted stay in the
                // table.
                String message = "SQL Exception: "+se.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		endTable=true;
		// set table status bar to 'Done'
		statusPanel.setValue(0);
		statusPanel.getProgressBar().setString("");
		statusPanel.setText("SQL Exception occurred");
                statusPanel.setText(gearsDone);
                statusPanel.setStringPainted(true);
		} // ends 'try/catch'
	} // ends 'run'
  }; // ends new Thread
  // Starts loading; tableNonGraded carries on without waiting for it.
  startTable.start();

  pack();
        if(endTable) {
                startTable=null;
        }
  }



 /**
  * Strips detail from exceptionality text: parenthesized parts go first, then each ":" with
  * everything up to the next ";" becomes ",", and one trailing ";" or "," is dropped. Example:
  * "AU: severe;" becomes "AU," and then "AU".
  */
 private String removeExceptDetail(String exceptS){
  if(exceptS.trim().equals("")) return exceptS;
  while(exceptS.indexOf("(")>-1){
  // Each pass cuts from the first "(" to the first ")" after it. A "(" with no ")" after it cuts
  // to the end of the string.
  int closeI=exceptS.indexOf(")", exceptS.indexOf("("));
  exceptS=exceptS.substring(0, exceptS.indexOf("("))+(closeI>-1?exceptS.substring(closeI+1):"");
  }
  // Each pass removes one colon, so the loop ends once no ":" is left.
  while(exceptS.indexOf(":")>-1){
    // Text between the colon and the semicolon is replaced by a single comma, and the semicolon
    // itself is dropped.
    if(exceptS.indexOf(";", exceptS.indexOf(":"))>-1){
  exceptS=exceptS.substring(0, exceptS.indexOf(":"))+","+exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":"))+1);
    }else {
  // With no ";" after the colon, everything from the colon on is cut.
  exceptS=exceptS.substring(0, exceptS.indexOf(":"));
    }
  }
  // The trimmed-blank check at the top guarantees this only sees a non-empty string at entry. A
  // string that the removals emptied is returned as it is.
  if(exceptS.length()>0 && (exceptS.substring(exceptS.length()-1).equals(";")||exceptS.substring(exceptS.length()-1).equals(",")))
   exceptS=exceptS.substring(0, exceptS.length()-1);
   return exceptS;
 }

	/**
	 * Joins the trimmed values of columns start to end of the current row, each followed by a
	 * space, with null columns skipped, then fits the result to exactly len characters.
	 */
	private String fixedLenRptStr(int start, int end, int len){

	String stfixed="";

	try{
		// Bounds are inclusive, so (2, 4) reads three columns.
		for(int i=start;i<=end;i++){
			String st = rs.getString(i);
			if(st!=null) st=st.trim()+" ";
			else st=("");
			stfixed+=st;
		} // ends 'for'

		int stfixedLen = stfixed.length();
		// Longer results are cut to len; shorter ones are padded with spaces. A negative len falls
		// into the padding branch but adds nothing, so the joined text is returned uncut.
		if(stfixedLen == len) return stfixed;
		else if(stfixedLen>len && len>=0) stfixed = stfixed.substring(0,len);

		else {
			// Runs len - stfixedLen times; for len 18 and "JOHN A " (7 characters) it adds 11
			// spaces.
			for(int i=0;i<=len-(stfixedLen+1);i++)
				stfixed+=" ";
				} // ends 'else'
		} catch(SQLException se){
                	// On an error a dialog is shown and the text joined so far is returned
                	// unpadded.
                	String message = "SQL Exception: "+se.getMessage();
                	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
				}
	return stfixed;
	} // ends 'private String fixedLenRptStr'

	/**
	 * Null becomes "" and anything else is trimmed, so callers can call equals and length on the
	 * result.
	 */
	private String makeString(String temp) {
		if(temp==null) temp="";
		else temp=temp.trim();
		return temp;
	}

	/**
	 * Runs the query and stores the cursor in rs for the load thread; on failure rs keeps its
	 * previous value.
	 */
	private void execQuery(String query){
		try {
                if(Debug)System.out.println(progNL+"545 execQuery");
        		// The message does not stop the method; the query is still attempted.
        		if(con==null) {
				String message="The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null,message);
                    		}
        		rs = dlink.executeQuery(query,false);
        		if (rs == null) System.out.println("Table not found.");
    		} catch (SQLException e) {
				// Shows one dialog for each exception in the chained list.
				for(SQLException ex = e; ex != null;
    					ex = ex.getNextException()) {
                                        String message = "SQL Exception: "+ex.getMessage();
                                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    					}// ends 'for'
		}// ends 'catch'
	} // ends 'void execQuery'

}// ends 'class'
