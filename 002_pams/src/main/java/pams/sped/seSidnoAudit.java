/*
 * Builds and shows a table of special-education students whose SPED SIDNO differs from the SIDNO
 * on their student master rows for the given year. The constructor opens its own database
 * connection and calls tableCompleteSPEDLst, which lays out an empty table, its buttons and a
 * status bar in a new frame. It then starts a background thread that runs the SPED query passed
 * in. For each SPED row, the thread looks up stu0001 rows by SSN and year and appends a table row
 * for every SIDNO mismatch. The field rs holds the current SPED row, which makeString, rptStrComma
 * and fixedLenRptStr read or clean while the thread loops.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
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
import pams.misc.MiscFunctions;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

////////////////////////////////////////////////////////////////////////////////
//===========================       seSidnoAudit        ====================================//
////////////////////////////////////////////////////////////////////////////////
public class seSidnoAudit extends JDialog {
/**
 * Current SPED result set, set by execSpedQuery. rptStrComma and fixedLenRptStr read columns from
 * whatever row it is positioned on, so they must be called only while the loop in
 * tableCompleteSPEDLst sits on the wanted row.
 */
private ResultSet rs;
private Connection con;
private DBConnection dbCon;
DataLink dlink = null;
private ResourceManager rm = new ResourceManager();


	private Color green = new Color(102, 153, 153);
	private Color white = new Color(255,255,255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color aqua = new Color(204, 255, 255);
	private Color lgtgreen = new Color(204, 255, 204);


	/**
	 * Frame that holds the audit table. It is disposed and recreated in tableCompleteSPEDLst, and
	 * disposed again by the CLOSE button or the window close box.
	 */
	private JFrame selectFrame;

  private String year;
  private String districtS;
private String distYearPrintS;

private pams.misc.VOV2MDObjectArray objArray = new pams.misc.VOV2MDObjectArray();
private   Calendar todayC = new GregorianCalendar();  // Today.
	private String rptOptionsTitle = "";
  private String spedQueryS = "";
private seMisc spedMisc;
JFrame parent;

	private StatusBar statusPanel;
private myTableHide modelLegend;
	/**
	 * Set true when the worker thread finishes or the user closes the frame.
	 */
	private boolean endTable;
	
	/**
	 * Lookup for district "009" only. It is keyed by the first three characters of a school code,
	 * and its value replaces that code in the SCHOOL column.
	 */
	private HashMap CaddoSchool = new HashMap();
	
////////////////////////////////////////////////////////////////////////////////
//==========================       Constructor :  seSidnoAudit        ============================
////////////////////////////////////////////////////////////////////////////////
  public seSidnoAudit(JFrame parent,String y,String district, String spedQuery,String rptOptions,String distYearPrint, HashMap CaddoSch ) {

 // The connection is opened here and shared by execSpedQuery and the per-student prepared
 // statements in the worker thread.
 dbCon = new DBConnection();
   con = dbCon.openDB();
   dlink = new DataLink(con);

this.parent = parent;
	year = y;
districtS = district;
spedMisc = new seMisc(districtS,year);

rptOptionsTitle = rptOptions;
distYearPrintS = distYearPrint;

spedQueryS = spedQuery;
CaddoSchool = CaddoSch;

// Set today's date.
Date today = new Date();
todayC.setTime(today);

System.out.println("sidno audit selected");
// Everything, including starting the background load, happens from the constructor, so all fields
// above must be set before this call.
tableCompleteSPEDLst();



}
////////////////////////////////////////////////////////////////////////////////
//===========================       execSpedQuery        ====================================//
////////////////////////////////////////////////////////////////////////////////
    private void execSpedQuery(String query) {
   try  
      {
        // A lost connection only shows a warning. Execution still goes on to executeQuery, so any
        // resulting SQLException is reported by the catch below.
        if (con == null)  {
          String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
          JOptionPane.showMessageDialog(null, message);
          }
        // The result set must be scrollable, because tableCompleteSPEDLst later calls last() and
        // first() on it to count rows.
        rs = dlink.executeQuery(query, false);
        if (rs != null) {}
        else
          System.out.println("Table not found.");
        }
catch (SQLException e) {
      // Walks the chained SQLExceptions and shows one error dialog per link. rs is then left as it
      // was before the call, which is null on the first run.
      for (SQLException ex = e; ex!= null; ex = ex.getNextException()) {
          String message = "SQL Exception: " + ex.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
        }
     }
////////////////////////////////////////////////////////////////////////////////
//===========================        create Table Headers          ===============================//
////////////////////////////////////////////////////////////////////////////////
  public Vector createTableHeaders(String stHeaders, Vector headers) {
        String s;

  // Splits on commas and trims each token. For example, "A, B ,C" adds "A", "B" and "C" to the
  // vector passed in, and that same vector is returned.
  StringTokenizer str = new StringTokenizer(stHeaders,",");
          int len = str.countTokens();
          for (int ii=0; ii<len; ii++) {
            s = str.nextToken();
            if(MiscFunctions.isEmptyOrNull(s))
              s = "";
            else
              s = s.trim();
            headers.addElement(s);
       }  // *** End For ***
    return headers;
}  // *** End Create Table Headers ****
///////////////////////////////////////////////////////////////////////////////
//======================       tableCompleteSPEDLst       ======================//
////////////////////////////////////////////////////////////////////////////////
  private void tableCompleteSPEDLst() {

 // Column titles and tooltips are parallel lists of nine entries and must stay in step with
 // widths, colors and the nine values added to each row below.
 String stHeaders = "SPED STUDENT NAME, SPED SSN, SPED SIDNO, STU SIDNO, STU NAME, SCHOOL, EDATE, LDATE, TOTAL";
 String stTooltip = "SPED STUDENT NAME, SPED SSN, SPED SIDNO, STU SIDNO, STUMASTER NAME, STUMASTER SCHOOL, STUMASTER EDATE, STUMASTER LDATE, TOTAL";

Vector headerV = new Vector(1,1);
Vector tipsV = new Vector(1,1);
 int[] widths    	= {203  ,     84, 84, 84, 203, 84, 84, 84,      49};
 Color[] colors   = {lgtyellow, white, aqua, lgtgreen, lgtyellow, white, lgtgreen, aqua, white};

Vector dataV = new Vector(1,1);
Date today = new Date();

   headerV = 	createTableHeaders(stHeaders, headerV);
  tipsV = createTableHeaders(stTooltip, tipsV);

	// The model starts with no rows, because dataV is empty. Rows are inserted later by the worker
	// thread.
	Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
	modelLegend = new myTableHide(obj, headerV);

  // modelLegend is handed to makeTable, so rows inserted into it by the worker thread appear in
  // masterTable.
  JTable masterTable = spedMisc.makeTable(dataV,headerV,tipsV,widths,colors,modelLegend);
     JPanel tablePanel = new JPanel(new GridLayout(1,1));
     JScrollPane tScroll = new JScrollPane(masterTable , JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
     tablePanel.add(tScroll);

      JPanel centerPanel = new JPanel(new BorderLayout());
      centerPanel.add(tablePanel,"Center");

                endTable = false;

  stButton[] tableButton = new stButton[5];
   tableButton[0] = new stButton("PRINT","Print the table");
	tableButton[1] = new stButton("CLOSE","Close the table");
	tableButton[2] = new stButton("EXPORT","Export the table to text file");
	tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
	tableButton[4] = new stButton("TERMS","Display terms of use");

for (int i=0;i<5;i++) {
	tableButton[i].setPreferredSize(new Dimension(100,25));
}

/////////////////////////////////////////
// Print Table.
///////////////////////////////////////
JTextField foot = new JTextField();
// PRINT sends the table to the Jasper report helper with the fixed "SIDNO AUDIT" title, the report
// options as subtitle and the footer text field as the right footer.
tableButton[0].addActionListener(new java.awt.event.ActionListener()
{ public void actionPerformed(java.awt.event.ActionEvent ae) {
String footer = makeString(foot.getText().toString());
String program = "seSidnoAudit";

  int rowPrint[]=masterTable.getSelectedRows();
  boolean row=true;
  int lastCount=masterTable.getSelectedRowCount();
  if(rowPrint.length==0){
		  for(int i=0;i<lastCount;i++){
			  rowPrint[i]=i;
		  }
		  row=false;
	  }

String header = "SIDNO AUDIT";
  String reportSubNameS = rptOptionsTitle;
  String[] optionsSelectedS = new String[5];
  for(int i=0;i<5;i++)
    optionsSelectedS[i] = "";

String headerS = header;
String subheaderS = reportSubNameS;
String  left1S = distYearPrintS;
String left2S = " ";
String left3S = "";
String right1S = program;
String right2S = "";
String footleft1S ="";
String footleft2S = "";
String footright1S = footer;

new miscPrintJasperReport(masterTable,
                          1,
                          headerS,
                          subheaderS,
                          left1S,
                          left2S,
                          left3S,
                          right1S,
                          right2S,
                          footleft1S,
                          footleft2S,
                          footright1S,
                          8,
                          8);
		}
	});
/////////////////////////////////////////
// Close Table.
///////////////////////////////////////
tableButton[1].addActionListener(new java.awt.event.ActionListener()
{ public void actionPerformed(java.awt.event.ActionEvent ae) {
// Marks the table as finished and drops the status bar reference after disposing the frame.
endTable=true;
selectFrame.dispose();
statusPanel = null;

		}
	});
/////////////////////////////////////////
// Export Table.
///////////////////////////////////////
tableButton[2].addActionListener(new java.awt.event.ActionListener()
{ public void actionPerformed(java.awt.event.ActionEvent ae) {
        // The export file is written only if the confirmation dialog sets proceedB.
        seRedExport redBox = new seRedExport(selectFrame);
        if (redBox.proceedB == true) 
          spedMisc.createExportFile(masterTable,selectFrame,parent);
          }
  });
////////////////////////////////////////////////////////////////////////////////////
  // Add the on line help
  ////////////////////////////////////////////////////////////////////////////////

  tableButton[3].addActionListener(new java.awt.event.ActionListener()
    {public void actionPerformed(java.awt.event.ActionEvent ae) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpspedreports"); // Start On Line Help
        setCursor(Cursor.getDefaultCursor());
      }
	});
////////////////////////////////////////////////////////////////////////////////////
  // Add the Terms Button and Listener
  ////////////////////////////////////////////////////////////////////////////////
  tableButton[4].addActionListener(new java.awt.event.ActionListener()
    {public void actionPerformed(java.awt.event.ActionEvent e) {
      try {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(Cursor.getDefaultCursor());
      }
      catch (Exception termsEx) {
        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
        System.out.println("Unable to run program 'miscDoTerms'");
      }
    }
  });


// Disposes a frame left from an earlier build before a new one is created.
if (selectFrame != null) {selectFrame.dispose(); selectFrame = null;}

selectFrame = new JFrame();

	// Closing the window by its frame control does the same cleanup as the CLOSE button.
	selectFrame.addWindowListener(new WindowAdapter() {
			   public void windowClosing(WindowEvent we){selectFrame.dispose(); endTable=true; statusPanel = null;  }
		   });

  Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
          new MatteBorder(1, 1, 0, 0, Color.darkGray));

  statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);

  // spedMisc assembles the frame from the table panel, the buttons, the footer field and the
  // status bar.
  spedMisc.buildSPEDTableStatus(selectFrame,centerPanel,tableButton,foot, "SIDNO AUDIT", statusPanel);

ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE));
ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE));

String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";

// The status bar gets a wait message and an animated icon, and is painted at once so they show
// before the long load begins.
statusPanel.setText(" Please wait . . .");
statusPanel.setText(gears);
statusPanel.paint(statusPanel.getGraphics());
statusPanel.revalidate();

// The audit runs on a separate thread so that the constructor returns while rows are filled in.
// Progress is reported through statusPanel.
Thread startTable =  new Thread(){
    public void run() {

  try {
    execSpedQuery(spedQueryS);

    // rs.next() both checks for an empty result and tests for a null rs, for example after
    // execSpedQuery failed. Either case goes to the "No records found" branch.
    if(rs != null  &&  rs.next()) {

        String nameS="", ssnS="", spedS="", stuS="",
            stunameS="", schoolS="", edateS="", ldateS="",totalS="";
							String measured = "";
							String str = "";

int counter = 0;
// Moving to the last row gives the row count as the progress bar maximum. first() then goes back,
// and the do-while handles that first row before calling next().
rs.last();
int pbarMax = rs.getRow();
statusPanel.setMaximum(pbarMax);
statusPanel.setStringPainted(true);

rs.first();
int processingI = 0;

do {

											processingI++;

							// The name is the last name from column 1 plus columns 2 to 4, fitted
							// to 25 characters. For example, last name "SMITH" gives "SMITH, "
							// (7), so the rest is cut or padded to 18. The trim then removes
							// trailing padding.
							str = rptStrComma(1);
            int len = str.length();
											measured = fixedLenRptStr(2, 4, 25-len)+"  ";
											nameS = str+measured;
											nameS = (nameS == null) ? "" : nameS.trim();

// The SSN is used as the key into the student master table. The SPED SIDNO is what each master row
// is compared against.
ssnS = makeString(rs.getString("sestateidnum"));
spedS = makeString(rs.getString("sesidno"));

  // Every master row for this SSN in the audit year is fetched, ordered by leave date and then
  // entry date. One SPED student can therefore produce several table rows.
  String stuQuery = "SELECT distinct stlname, stfname, stmidname, stsuffix, stschool, "+
                                  "stethnic, stgender, stgrade, stbirthdate, stldate, stedate, stsidno "+
                                  "FROM stu0001 WHERE stssn = ? AND styear = ?"+
                                  " ORDER BY stldate, stedate";

ResultSet stuRs=null;
PreparedStatement stuPs = con.prepareStatement(stuQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
stuPs.setString(1, ssnS);
stuPs.setString(2, year);
stuRs = stuPs.executeQuery();
stuRs.beforeFirst();
while(stuRs.next()) {
stuS = makeString(stuRs.getString("stsidno"));
stunameS = "";

								// This name column is built with the same helpers as nameS, which
								// read the outer SPED result set rs.
								str = rptStrComma(1);
             len = str.length();
												measured = fixedLenRptStr(2, 4, 25-len)+"  ";
               stunameS = makeString(str+measured);

schoolS=makeString(stuRs.getString("stschool"));
edateS=makeString(stuRs.getString("stedate"));
ldateS=makeString(stuRs.getString("stldate"));

// students with mismatched sidnos
if(!spedS.equals(stuS)) {
	// total counter
	counter++;
	// The counter counts only mismatched rows across all SPED students. It becomes the TOTAL
	// column, so the last row's value equals the number of rows shown.
	totalS = counter+"";
	
	String temp = "";
	
	// For district "009", a school value of three or more characters is reduced to its first three
	// characters and mapped through CaddoSchool. If the key is absent, the three-character prefix
	// is shown.
	if (districtS.equals("009")) {
		if (schoolS.length() >= 3) {
			temp = schoolS.substring(0, 3).trim();
			try {
				if(!temp.equals("") && temp != null) {
					if (CaddoSchool.containsKey(temp)) {
						temp = CaddoSchool.get(temp).toString().trim();
					}else
						System.out.println("doesn't contain school");
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}else {
			// School values shorter than three characters are shown unchanged.
			temp = schoolS;
		}
	}else {
		temp = schoolS;
	}

	
		Vector rowV = new Vector(1,1);
		rowV.addElement(nameS);
		rowV.addElement(ssnS);
		rowV.addElement(spedS);
		rowV.addElement(stuS);
		rowV.addElement(stunameS);
		rowV.addElement(temp);
		rowV.addElement(edateS);
		rowV.addElement(ldateS);
		rowV.addElement(totalS);
		// Inserting at counter-1 appends, because the counter equals the number of rows inserted
		// so far.
		modelLegend.insertRow(counter-1, rowV);
}

}//while(stuRs.next())
// The per-SSN statement is closed after each SPED row, so one statement is open at a time.
stuPs.close();
// The progress bar advances once per SPED row, not per mismatched master row.
statusPanel.setText(" Processing record "+processingI+" of "+pbarMax+" records.");
statusPanel.setValue(processingI);
statusPanel.setStringPainted(true);

} while(rs.next());

masterTable.repaint();
masterTable.revalidate();


statusPanel.setValue(0);
statusPanel.getProgressBar().setString("");
// A query that returns SPED rows but no mismatches still ends with "No records found".
if (counter == 0) {
  statusPanel.setText("No records found");
}else
statusPanel.setText(statMessage);

statusPanel.setText(gearsDone);
statusPanel.setStringPainted(true);
endTable=true;

}else {
statusPanel.setValue(0);
statusPanel.getProgressBar().setString("");
statusPanel.setText("No records found");
statusPanel.setText(gearsDone);
statusPanel.setStringPainted(true);
endTable=true;
}

	} catch (SQLException se) {
		// The SQLException shows a single dialog. The status bar keeps its wait state and endTable
		// stays false.
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}


		}
};
startTable.start();
pack();
// startTable is cleared only if endTable is already true right after the thread starts.
if(endTable)
startTable = null;

}
////////////////////////////////////////////////////////////////////////////////
//===========================      makeString        ====================================//
////////////////////////////////////////////////////////////////////////////////
private String makeString(String temp) {
// Turns null into "" and trims other values, so comparisons such as spedS.equals(stuS) never see
// null.
temp = (temp==null) ? "":temp.trim();
return temp;
}
////////////////////////////////////////////////////////////////////////////////
//===========================       rptStrComma        ====================================//
////////////////////////////////////////////////////////////////////////////////
private String rptStrComma(int start) {
	String st, stfixed = "";

try {
	// Column index start of the current rs row. A non-null value gets ", " added after trimming,
	// and null gives "".
	st = rs.getString(start);
	st = (st != null) ? st.trim() + ", " :"";
	stfixed = stfixed + st;

	} catch (SQLException se) {
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
return stfixed;
}
////////////////////////////////////////////////////////////////////////////////
//===========================       fixedLenRptStr        ====================================//
////////////////////////////////////////////////////////////////////////////////
private String fixedLenRptStr(int start, int end, int len) {
String st, stfixed = "";

try {

// Joins the trimmed columns start to end of the current rs row, each followed by one space. A null
// column adds nothing.
for(int i=start; i<=end; i++){
			st = rs.getString(i);
			st = (st != null) ? st.trim() + " ":"";
			stfixed = stfixed + st;
		}

		int stfixedLen  = stfixed.length();
	// If the result is longer than len and len is not negative, it is cut to len characters.
	// Otherwise it is padded. A negative len, as when the last name part exceeds 25 characters,
	// leaves it as built.
	if(stfixedLen == len) {
	} else if(stfixedLen > len && len >= 0) {
// String.substring( beginIndex, endIndex ) => substring starts with character at beginIndex and ends with
// character at (endIndex-1)
		stfixed = stfixed.substring( 0, len );
	} else {
		// Adds len - stfixedLen spaces. For example, "JOHN A " (7) with len 18 runs i from 0 to
		// 10, adding 11 spaces for a length of 18.
		for( int i = 0; i <= (len-(stfixedLen+1)); i++ ){
			stfixed = stfixed + " ";
		}
	}


	} catch (SQLException se) {
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
return stfixed;
}


}//class
