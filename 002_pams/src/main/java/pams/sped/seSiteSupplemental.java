/*
 * Builds and fills the site supplemental report window. The constructor opens a database
 * connection, loads the race translation table and calls tableSiteSupplemental. That method lays
 * out an empty table with print, close, export, help and terms buttons in a new frame, then starts
 * a background thread. The thread runs the caller's query once, walks every student row, fetches
 * IEP and evaluation history through seMisc on the same connection, and inserts one table row per
 * active service block, optionally only for a chosen provider. The result set field rs is shared
 * by execQuery, the thread and fixedLenRptStr, which reads whatever row the cursor is on; the
 * connection is closed when the thread ends, so each instance runs its query once.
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
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * The report is shown in the separate JFrame selectFrame; the dialog's own methods used here are
 * setCursor, in the help and terms handlers, and pack.
 */
public class seSiteSupplemental extends JDialog{
  /**
   * Filled by execQuery and read by the loader thread and by fixedLenRptStr, which takes its
   * columns from the current cursor row, so the cursor must be positioned before that call.
   */
  private ResultSet rs;  
  /**
   * Opened in the constructor and closed in the loader thread's finally block, so it is usable
   * only until the report has finished loading.
   */
  private Connection con=null;//will hold the database connection variable
  private DBConnection dbCon;
  private Color green = new Color(102,153,153);  
  private Color white =  new Color(255,255,255);
  private Color lgtyellow = new Color(250,251,206);
  private Color aqua = new Color(204,255,255);
  private Color lgtgreen = new Color(204,255,204);
  private JFrame selectFrame;
  private String year,districtS, queryS, headerS;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private Calendar todayC = new GregorianCalendar();
  /**
   * Race translation rows loaded by translateCodes; column 0 holds the code and column 1 the text
   * that transValue returns for it.
   */
  private String[][] race;
  private HashMap schInit;
  /**
   * When true, only service blocks whose provider number matches provNumOptionS become table rows;
   * provNumOptionS is also passed to empName for the printed report header.
   */
  private boolean providerSelectedB = false;
  private String provNumOptionS = "";
  private seMisc spedMisc; //Miscellaneous comman sped methods
  JFrame parent;
  private StatusBar statusPanel; // progress bar
  /**
   * Model behind masterTable; it starts with no rows and the loader thread appends every report
   * row to it.
   */
  private myTableHide modelLegend ;
  /**
   * Set to true when the window closes or when loading ends, whether rows were found, none were
   * found or a database error occurred.
   */
  private boolean endTable;
  /**
   * Chooses where exceptionality text comes from: the evaluation history when true, the result
   * set's exception code columns when false.
   */
  private boolean serSystem = false;
  private DataLink dlink = null;
  private ResourceManager rm= new ResourceManager();
  /**
   * Maps the first three characters of school initials to another school label; it is consulted
   * only when the district is 009.
   */
  private HashMap CaddoSchool;

  /**
   * Class Constructor
   * @param y String: Current year
   * @param district String: The three digit school district number.
   */
  public seSiteSupplemental(JFrame parent,String y,String district,
                              String query,String header, String[] emp
                              ,boolean empsub, int numemps, String provNumOption, boolean providerSelected
                              , boolean serSystem, HashMap CaddoSch){
    // The connection is opened first because the DataLink, the loader thread and seMisc's history
    // lookups all use it.
    dbCon = new DBConnection();
    con = dbCon.openDB();
    // use the connection to the database to create a DataLink
    dlink = new DataLink(con);
    year = y;
    districtS = district;
    this.parent = parent;
    this.serSystem = serSystem;
    spedMisc = new seMisc(emp,empsub,numemps,districtS,year);
    queryS = query;
    headerS = header;
    provNumOptionS = provNumOption;
    providerSelectedB = providerSelected;
    CaddoSchool = CaddoSch;
    Date today = new Date();
    todayC.setTime(today);
    // The race table must be loaded before tableSiteSupplemental starts the loader thread, which
    // translates each student's race code through it.
    translateCodes();
		System.out.println("Site Supplemental selected");
    System.out.println("queryS= "+queryS);
    // Builds the window and starts loading; the constructor returns while rows are still being
    // added by the thread.
    tableSiteSupplemental();
	}

  /**
   * Class Constructor
   * @param y String: Current year
   * @param district String: The three digit school district number.
   */
  public seSiteSupplemental(JFrame parent,String y,String district,
                              String query,String header, String[] emp
                              ,boolean empsub, int numemps, String provNumOption, boolean providerSelected
                              , HashMap CaddoSch){
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    // This constructor takes no serSystem argument, so the field stays false and exceptionalities
    // come from the code columns.
    serSystem = false;
    year = y;
    districtS = district;
    this.parent = parent;
    serSystem = serSystem;
    spedMisc = new seMisc(emp,empsub,numemps,districtS,year);
    queryS = query;
    headerS = header;
    provNumOptionS = provNumOption;
    providerSelectedB = providerSelected;
    Date today = new Date();
    todayC.setTime(today);
    CaddoSchool = CaddoSch;
    translateCodes();
		System.out.println("Site Supplemental selected");
    System.out.println("queryS= "+queryS);
    tableSiteSupplemental();
	}


/**
 * Runs the query through the DataLink and stores the result in rs. A missing connection shows a
 * warning dialog; a SQLException is printed, rs is not reassigned, and each exception in its chain
 * gets its own error dialog.
 */
private void execQuery(String query){
  try{
    if(con == null)
    {
      String message = "The connection to the database has been lost, restart application." +
        " Contact your system administrator if problem persists.";
      JOptionPane.showMessageDialog(null,message);
    }
    rs = dlink.executeQuery(query,false);
    // A null result is only logged here; the loader thread checks rs for null before reading
    // anything.
    if(rs == null)
      System.out.println("Table not found.");
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      ex.printStackTrace();
      // getNextException walks the chain, so several linked database errors produce several
      // dialogs in a row.
      for(; ex != null; ex = ex.getNextException())
      {
        String  message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      }
    }

}


  /**
   * Table that displays each student after the query has been performed.
   */
  private void tableSiteSupplemental(){
    // The fifteen headers, fifteen tooltips, fifteen widths and fifteen colors are matched by
    // position, so adding a column means changing all four lists and both row-building blocks in
    // the loader thread in the same order.
    String stHeaders = "STUDENT NAME, SCHOOL, R, S, GR, AGE, DOB, EXCEPTS, SP, IS, MIN, D, EVAL, IEP, PROVIDER";
    String stTooltip = "STUDENT NAME, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY AND SECONDARY EXCEPTIONALITIES, SPEECH, INSTRUCTIONAL SERVICES, MINUTES PER DAY, DAYS PER WEEK, LAST EVALUATION DATE, LAST IEP DATE, PROVIDER NAME OR SSN";
    Vector headerV = new Vector(1,1);
    headerV = spedMisc.createTableHeaders(stHeaders,headerV);
    Vector tipsV = new Vector(1,1);
    tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);
    //set up the column widths for the reports
    int[] widths = {203,63,21,28,28,35,84,84,35,35,42,28,84,84,140 };
    //set the background colors for the columns
    Color[] colors = {lgtyellow,white,lgtgreen,lgtgreen,lgtgreen,
                      lgtgreen,white,aqua,white,white,aqua,aqua,white,white,lgtyellow };
    final Vector dataV = new Vector(1,1);
    //create a legend or info panel for the table
    final  JPanel hideP = new JPanel();
    hideP.setBackground(lgtyellow );
    //make the data type in the vector a string array type
    Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
    modelLegend = new myTableHide(obj, headerV);
    final JTable masterTable = spedMisc.makeTable(dataV,headerV,tipsV,widths, colors, modelLegend,hideP);
    //make the table scrollable
    JPanel tablePanel = new JPanel(new GridLayout(1,1));
    JScrollPane  tScroll  = new JScrollPane(masterTable,
                                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    tablePanel.add(tScroll);
    //put the table panel on another panel so the status bar
    //can also be added later
    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.add(tablePanel,BorderLayout.CENTER);
    endTable = false;

   	//make buttons
    stButton [] tableButton= new stButton[5];
    tableButton[0] = new stButton("PRINT","Print the table");
    tableButton[1] = new stButton("CLOSE","Close the table");
    tableButton[2] = new stButton("EXPORT","Export the table to text file");
    tableButton[3] = new stButton("HELP","Review Help From Online Manual");
    tableButton[4] = new stButton("TERMS","Display terms of use");
    for (int i=0;i<5;i++)
        tableButton[i].setPreferredSize(new Dimension(100,25));

    //make textfield for footer entry
    final JTextField foot = new JTextField();
  	//action listeners for each button
	  tableButton[0].addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
          // pass the name of this window to make the footer
        String footer = makeString(foot.getText().toString());
        String program = "seSiteSupplemental";
        String districtYear = "District: " +districtS +
                                    "  Year: " +year;
        int[]  rowPrint;
        boolean row=true;
        rowPrint = masterTable.getSelectedRows();
        int lastCount=masterTable.getSelectedRowCount();
         //if no rows were selected then use all rows
        if(rowPrint.length==0){
          for(int i=0;i<lastCount;i++)
            rowPrint[i]=i;
          row=false;
        }

        String header = "SITE SUPPLEMENTAL REPORT";
        // Prints masterTable through the Jasper report helper with the report title, the selected
        // provider's name from empName, and a district and year line.
        new miscPrintJasperReport (masterTable,1,header,
                                   spedMisc.empName(provNumOptionS),districtYear,"","",program,
                                   "",footer,"","",8,8);
      }
    });

    tableButton[1].addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
                //Common table close method
        endTable = true;
        selectFrame.dispose();
        statusPanel = null;
      }
    });

    tableButton[2].addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
        // export table data
        seRedExport redBox = new seRedExport(selectFrame);
        // The export file is written only if the user chose to proceed in the seRedExport dialog.
        if(redBox.proceedB)
          spedMisc.createExportFile(masterTable,selectFrame,parent);
      }
    });

    tableButton[3].addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent ae) {
			// The wait cursor covers the time spent constructing the help screen.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
		  new ApplicationHelpScreen("helpspedreports");
		  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }
     });

    tableButton[4].addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent e) {
        try{
	      setCursor(new Cursor(Cursor.WAIT_CURSOR));
	      // Constructing miscDoTerms displays the terms; any exception is only logged so the
	      // report window stays open.
	      miscDoTerms terms = new miscDoTerms();
	      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch(Exception termsEx) {
	       System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
	        System.out.println("Unable to run program 'miscDoTerms'");
        }
     }
   });


    // A frame left from an earlier build by this object is disposed before a new one replaces it.
    if(selectFrame != null){
      selectFrame.dispose();
      selectFrame=null;
    }

    selectFrame = new JFrame();

    selectFrame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we){
                        //Common table close method
        selectFrame.dispose();
        endTable = true;
        statusPanel = null;
      }
    });

    final Border STATUS_BORDER =   new CompoundBorder(
        new MatteBorder(0, 0, 1, 1, Color.white),
        new MatteBorder(1, 1, 0, 0, Color.darkGray));
   	statusPanel = new StatusBar(
        new Color(215, 220, 223),
        new Color(0, 51, 102),STATUS_BORDER);
        //build the table
    spedMisc.buildSPEDTableStatus(selectFrame,centerPanel, tableButton,
                                  foot, "SITE SUPPLEMENTAL REPORT",
                                  statusPanel,hideP);

    // A height of -1 in getScaledInstance keeps the aspect ratio while scaling each gear icon to
    // 20 pixels wide; the first icon marks loading and the second marks its end.
    ImageIcon gears = new ImageIcon( (Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif"))).getScaledInstance( 20, -1 , Image.SCALE_REPLICATE ));
    ImageIcon gearsDone = new ImageIcon( (Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif"))).getScaledInstance( 20, -1 , Image.SCALE_REPLICATE ));
    String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
    statusPanel.setText(" Please wait . . .");
    statusPanel.setText(gears);
    // paint is called directly so the wait message and icon appear at once, before the loader
    // thread starts its work.
    statusPanel.paint(statusPanel.getGraphics()); //forces component to redraw itself
    statusPanel.revalidate();
    // fill the table on a background thread
     final boolean serSystemB = serSystem;
     Thread startTable = new Thread() { //implement by extending Thread class overriding run() method
      public void run() {
        try{
          // The query runs on this thread so the window can appear before any rows are fetched.
          execQuery(queryS);           //need to execute query in this run method
          String except1S = "";
          String except2S = "";
          String speechS = "";
          String minutesS = "";
          String daysS = "";
          String raceS = "";
          String allExceptionsS = "";
          String nameS = "";
          String schoolS = "";
          String ageS = "";
          String DOBS = "";
          String evalS = "";
          String iepS = "";
          String placementS = "";
          String sexS = "";
          String gradeS = "";
          String providerNumS = "";
          String providerNameS = "";
          String servPrivS="";
          String[] secExceptS = new String[6];
          int processingI =0;
          // first and last need a scrollable result set; jumping to the last row gives the row
          // count for the progress bar, then the cursor returns to the first row for the loop.
          if(rs!=null && rs.first()){
            rs.last();
            int pbarMax = rs.getRow(); //gets row count
            statusPanel.setMaximum(pbarMax);
            statusPanel.setStringPainted(true);
            processingI =0;
            rs.first();
            //initialize strings in variables
            nameS = ""; schoolS = "";raceS="";sexS="";gradeS="";DOBS="";
            ageS = ""; except1S = ""; except2S = "";
            speechS = ""; placementS = ""; minutesS = "";
            daysS = ""; evalS = ""; iepS = "";servPrivS="";
            providerNumS = ""; providerNameS = "";
            int sp = 0;
            String measured = "", str = "";
            String query = "";
            int counter = 0;
            Date today = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println("was a provider selected? "+providerSelectedB);
            System.out.println("who is the selected provider? "+provNumOptionS+"!");
            // Each pass handles one student row; a do-while fits because rs.first has already
            // placed the cursor on a valid row.
            do{
              processingI++;
              // A null or blank first column adds no comma after the surname.
              str = makeString(rs.getString(1)); //blanks are put in later
              if(!str.equals(""))
                str = str+", ";
              int len = str.length();
              // Example: with column 1 SMITH, str is "SMITH, " of length 7; if columns 2 to 4 are
              // JOHN, A and null, fixedLenRptStr joins them as "JOHN A " and pads to 25 - 7 = 18
              // characters, then the outer makeString trims the trailing blanks, leaving "SMITH,
              // JOHN A".
              measured = fixedLenRptStr(2,4,(25-len))+"  ";//One string of fixed length
              nameS = makeString(str+measured);
              // The evaluation query is passed as text with a placeholder for the student id,
              // which goes separately to getEvalHistoryInfo; it keeps rows where
              // secomprptdisspvdate is set, newest first.
              query = "SELECT * FROM specialedeval WHERE "
              				+"sesidno = ? and secomprptdisspvdate is not null"
              				+" ORDER BY secomprptdisspvdate DESC";
              //get all IEP info
              Vector iepV = spedMisc.getIepHistoryInfo
               (rs.getString("sesidno"),today,df.format(today),con);
              //get all eval info
              Vector evalV = spedMisc.getEvalHistoryInfo
               (rs.getString("sesidno"),query,today,df.format(today),con);
              // Element 0 of the IEP history fills the IEP column and element 3 fills the IS
              // column.
              iepS = makeString(iepV.get(0).toString());
              servPrivS = makeString(iepV.get(0).toString());
              schoolS = makeString(rs.getString("stschool"));
              if(schoolS.length()==6)
                  iepS = servPrivS;
              // School initials replace the raw school code; the district 009 lookup below works
              // on these initials.
              schoolS = makeString(spedMisc.schoolInits(schoolS));
              DOBS = makeString(rs.getString("stbirthdate"));
              gradeS = makeString(rs.getString("stgrade"));
              placementS = makeString(iepV.get(3).toString());
              raceS = makeString(rs.getString("stethnic"));
              // transValue returns an empty string when the race code is not in the table.
              String raceVal = transValue(race,raceS);
              sexS = makeString(rs.getString("stgender"));
              Calendar todayC = new GregorianCalendar();
              todayC.setTime(today);
              // Age is computed from the ninth column's date against today's date.
              int ageI = spedMisc.calcAge(rs.getDate(9),todayC);
              ageS = ""+ageI;

              //get eval date
              evalS = makeString(evalV.get(0).toString() );
              // Element 1 of the evaluation history is turned into text by getSerExcept, element 2
              // is appended, and removeExceptDetail strips the bracketed and colon detail.
              if (serSystemB) {
            	  str = makeString(evalV.get(1).toString());
            	  except1S =spedMisc.getSerExcept (str);
                  except2S = makeString(evalV.get(2).toString());
                  allExceptionsS = removeExceptDetail(except1S+" "+except2S);
              } else {
                  // The primary code is trimmed and padded to two digits, then secondary codes 1
                  // to 6 are appended with commas. For example, primary 8 with secondaries 12, 00
                  // and null gives "08, 12", because 00 and empty codes are skipped.
                  except1S = rs.getString("seprimexceptcode"); //Primary exception
                  int exlen = 0;
                  if(except1S!=null){
                      except1S = except1S.trim();
                      exlen = except1S.length();
                      if(exlen<2)
                          except1S = "0"+except1S; //pad zero to left if needed
                  }else
                    except1S = "";
                  allExceptionsS = except1S;
                  int exNum = 0;
                  for (int i=0;i<6;i++){ //Secondary Exceptions
                    exNum = i+1;
                    secExceptS[i] = rs.getString("sesecexceptcode"+exNum);
                    if(secExceptS[i]==null)
                      secExceptS[i] = "";
                    else{
                      // Padding is decided on the untrimmed length, and the trim happens after it.
                      len = secExceptS[i].length();
                      if(len<2)
                          secExceptS[i] = "0"+secExceptS[i]; //pad zero to left if needed
                      secExceptS[i] = secExceptS[i].trim();
                      if(!secExceptS[i].equals("00")&&!secExceptS[i].equals(""))
                       allExceptionsS = allExceptionsS +", "+ secExceptS[i];
                    }
                  }
              }
              //provider service/prescriptions
              for(int i=15;i<50;i+=6){
                if(rs.getInt(i)!=0 && rs.getDate(i+5)==null){
                  sp = rs.getInt(i);
                  if(sp ==1)
                      speechS = "X";
                  else
                      speechS = "";
                  minutesS = makeString(rs.getString(i+3));
                  daysS = makeString(rs.getString(i+4));
                  providerNumS = makeString(rs.getString(i+2));
                  providerNameS = spedMisc.empName(providerNumS);
                  String tempSch = "";
                  // For district 009, the first three characters of the initials are looked up in
                  // CaddoSchool; an unknown key keeps those three characters and only logs a
                  // message, and initials shorter than three characters are used as they are.
                  if(districtS.equals("009")){
                  	if(schoolS.length() >= 3){
                  		tempSch = schoolS.substring(0,3).trim();
                  		try{
                  		if(!tempSch.equals("") && tempSch != null)
                  		{
                 			if(CaddoSchool.containsKey(tempSch))
                  				tempSch = CaddoSchool.get(tempSch).toString().trim();
                  			else
                  				System.out.println("doesn't contain school");
                  		}
                  		}catch(Exception e){
                  			e.printStackTrace();
                  		}
                  	}else
                  		tempSch = schoolS;
                  }else
                  	tempSch = schoolS;
                  // With a provider chosen, a block becomes a row only if its provider number
                  // equals the trimmed selection; other blocks are just logged.
                  if(providerSelectedB){
                    provNumOptionS = makeString(provNumOptionS);
                    if(providerNumS.equals(provNumOptionS)){
                      Vector rowV = new Vector(1,1);
                      rowV.addElement(nameS);
                      rowV.addElement(tempSch);
                      rowV.addElement(raceVal);
                      rowV.addElement(sexS);
                      rowV.addElement(gradeS);
                      rowV.addElement(ageS);
                      rowV.addElement(DOBS);
                      rowV.addElement(allExceptionsS);
                      rowV.addElement(speechS);
                      rowV.addElement(placementS);
                      rowV.addElement(minutesS);
                      rowV.addElement(daysS);
                      rowV.addElement(evalS);
                      rowV.addElement(iepS);
                      rowV.addElement(providerNameS);
                      // counter equals the model's row count because the model started empty, so
                      // insertRow appends at the end; counter also decides the final status
                      // message.
                      modelLegend.insertRow(counter,rowV);
                      counter++;
                    } else{
                      System.out.println("no match for "+providerNumS);}
                  }
                  else{
                    Vector rowV = new Vector(1,1);
                    rowV.addElement(nameS);
                    rowV.addElement(tempSch);
                    rowV.addElement(raceVal);
                    rowV.addElement(sexS);
                    rowV.addElement(gradeS);
                    rowV.addElement(ageS);
                    rowV.addElement(DOBS);
                    rowV.addElement(allExceptionsS);
                    rowV.addElement(speechS);
                    rowV.addElement(placementS);
                    rowV.addElement(minutesS);
                    rowV.addElement(daysS);
                    rowV.addElement(evalS);
                    rowV.addElement(iepS);
                    rowV.addElement(providerNameS);
                    modelLegend.insertRow(counter,rowV);
                    counter++;
                  }
                }
              }
              // Progress advances once per student row, not once per table row.
              statusPanel.setText(" Processing record "+processingI+" of "+pbarMax+" records.");
              statusPanel.setValue(processingI);
              statusPanel.setStringPainted(true);
            }while (rs.next());
            rs.close();

            masterTable.repaint(); //refresh table or will not display first time
            masterTable.revalidate();
            statusPanel.setValue(0);
            statusPanel.getProgressBar().setString("");
            // A query that returned students but produced no table rows, for example because no
            // block matched the chosen provider, also reports No records found.
            if(counter==0)
              statusPanel.setText("No records found");
            else
              statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
            statusPanel.setText(gearsDone);
            statusPanel.setStringPainted(true);
            endTable = true;
          }else{
            statusPanel.setValue(0);
            statusPanel.getProgressBar().setString("");
            statusPanel.setText("No records found");
            statusPanel.setText(gearsDone);
            statusPanel.setStringPainted(true);
            endTable = true;
          }
        }catch (SQLException  se){
          se.printStackTrace();
          String message = "SQL Exception: " + se.getMessage();
          JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          endTable = true;
          statusPanel.setValue(0);
          statusPanel.getProgressBar().setString("");
          statusPanel.setText("SQL Exception occurred");
          statusPanel.setText(gearsDone);
          statusPanel.setStringPainted(true);
        }finally{
          try{
            if(con != null)
              con.close();
          }catch(SQLException ce){
            ce.printStackTrace();
          }
        }
      }
      };
    // start returns at once; the thread fills the table while the window stays usable.
    startTable.start();
    pack();


    if(endTable==true)
      startTable = null;
  }

  /**
   * Used for formatting of the table data to fixed spacing
   * @param start int: The position to begin taking the values from
   * @param end int: The position to end taking the values from
   * @param len int: The final fixed length of the complete string
   * @return String: The final string values in alignment
   */
    private String fixedLenRptStr(int start, int end, int len) {
       String stfixed = "";
       try{
       // Reads columns start to end of rs's current row, trimming each and following it with one
       // space; null columns add nothing.
       for (int i = start; i <= end; i++) {
            String st = rs.getString(i);
            if (st != null)
               st = st.trim() + " ";
            else
            st = "";
            stfixed = stfixed + st;
        }
        // The joined text is then cut or padded to exactly len characters. A negative len, which
        // the caller passes when the surname with its comma is longer than 25 characters, falls to
        // the padding loop, which runs zero times and returns the text unchanged.
        int stfixedLen = stfixed.length();
        if (stfixedLen == len)
           return stfixed;
        else if (stfixedLen > len && len >= 0)
          stfixed = stfixed.substring(0,len);
        else
         for (int i = 0;i<=(len - (stfixedLen+1)); i++) {
            stfixed = stfixed + " ";
        }
      }
      catch (SQLException  se){
      se.printStackTrace();
      String message = "SQL Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      }
      return stfixed;
     }

   /**
	  * Make the string non-null and trimmed
    * @param temp String
    * @return String
	  */
    private String makeString(String temp){
      // Null becomes the empty string, so callers can use equals and length on the result without
      // a null check.
      if(temp == null)
        temp="";
      else
        temp = temp.trim();
        return temp;
    }

   /**
	  * Translate a given field based on domain table values from state manual
    * @param arrayName String[][] : translation table
    * @param value String : The value to translate
    * @return String
	  */
    private String transValue(String[][] arrayName, String value){
    // Linear scan of column 0: the first match wins and an unknown value yields an empty string.
    // Every row and its column 0 must be non-null, since equals is called on it.
    int len = arrayName.length;

      for (int i=0;i<len;i++){
        if(arrayName[i][0].equals(value))
          return arrayName[i][1];
      }
      return "";
    }

    /**
	  * Load and translate domain table values from state manual
	  */
    private void translateCodes(){

       // Both file names passed to Translate are Manual.txt.
       String masterfile = "Manual.txt";
       String stateMan = "Manual.txt";

       Translate transLoad = new Translate(masterfile, stateMan);
       //Load the translation tables
       race = new String[transLoad.getTableSize("TransRace")][2];
       race = transLoad.getArray("TransRace");

	}

	 // strips the bracketed and colon-separated detail from exceptionality text
	 private String removeExceptDetail(String exceptS) {
	  	    // Removes each "(...)" group, brackets included. For example, "Autism (01):desc;
	  	    // Speech" becomes "Autism :desc; Speech".
	  	    // A "(" with no ")" after it cuts to the end of the string.
	  	    while(exceptS.indexOf("(") > -1)
	  	    {
	  	    	// The closing bracket is searched from the first "(", so a ")" that comes before
	  	    	// it is ignored.
	  	    	int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
	  	    	exceptS = exceptS.substring(0, exceptS.indexOf("(")) + (closeI > -1 ? exceptS.substring(closeI + 1) : "");
	  	    }

	  	    // Each colon and the text up to the next semicolon after it become a comma; continuing
	  	    // the example above, "Autism :desc; Speech" becomes "Autism , Speech". A colon with no
	  	    // later semicolon cuts the string at the colon.
	  	    while(exceptS.indexOf(":") > -1)
	  	    {
	  	    	if(exceptS.indexOf(";", exceptS.indexOf(":")) > -1)
	  	    		exceptS = exceptS.substring(0, exceptS.indexOf(":")) + "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":")) + 1);
	  	    	else
	  	    		exceptS = exceptS.substring(0, exceptS.indexOf(":"));
	  	    }
	  	    // One trailing semicolon left after both loops is dropped; empty text is returned
	  	    // unchanged.
	  	    if(exceptS.length() > 0 && exceptS.substring(exceptS.length() - 1).equals(";"))
	  	    	exceptS = exceptS.substring(0, exceptS.length() - 1);
			return exceptS;
	  }
}//end class
