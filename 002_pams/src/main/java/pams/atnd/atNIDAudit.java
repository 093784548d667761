/*
 * Runs an attendance audit in a Swing window: once secadd grants access, the user picks district,
 * school, year and a date range in a setup dialog, and each date in that range is passed to
 * GetInstructionalDay.checkDay for each school. Dates with a nonzero result are gathered into an
 * IN list for a query on the attendance table, and matching records fill a sortable table whose
 * first column is a check box. Fix deletes every checked record through atndUtil and then sends
 * one delete email. The combo boxes, date fields, listTable, the progress dialog and the red help
 * box are fields shared across the setup dialog, the query pass and the button handlers. The
 * constructor builds panels, fills the combos, shows an empty table and then opens setup; setup's
 * Okay saves preferences and runs runCheck, which calls runQuery per school and then rebuilds the
 * table.
 */
package pams.atnd;

import PamsCoreLib.atnd.atndUtil;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

/**
 * The frame acts as its own controller: every handler reads and replaces the fields below, so
 * their current values carry state between the setup dialog, the table and the Fix and Print
 * buttons.
 */
public class atNIDAudit extends JFrame{
	private Color labelColor =	new Color(0,0,0); // title text color
  private Color panelColor =	new Color(102,153,153); // teal
  private Color popupColor = new Color(250, 251, 206);//pale yellow
	private Master master = null;
	private JPanel tablePanel = new JPanel(new BorderLayout());          //screen container for data table
	private Statement stmt;
	/**
	 * Seven column names. Column 0 is the Boolean Fix check box and column 6 holds the record
	 * number that FixItems reads. setColumnWidth indexes its arrays by these positions, so they
	 * must stay the same length as this vector.
	 */
	private Vector headers = new Vector(Arrays.asList(new String[] {"Fix","Dst","Sch","Date","Student Name","SID#","Recnum"}));
  private JTable listTable;
	/**
	 * Created anew by redBox each time the setup dialog opens, and disposed by that dialog's Okay
	 * and Quit buttons.
	 */
	private JDialog redbox;
	/**
	 * runQuery parses both fields as MM/dd/yyyy. GetConnection sets their defaults, and the print
	 * header repeats their text.
	 */
	private miscDateTextField StartDate = new miscDateTextField(), EndDate = new miscDateTextField();
	/**
	 * processDialog and pbar are rebuilt by showProcessingMsg for each school that has qualifying
	 * dates. runQuery then drives and disposes them.
	 */
	private JDialog processDialog;
	private JProgressBar pbar;

	/**
	 * getDistrictVector2 assigns a fresh JComboBox to DistrictC each time setup opens, so the
	 * items GetConnection put in the first one are dropped then. SchoolC is only cleared and
	 * refilled.
	 */
	private JComboBox DistrictC = new JComboBox(),
 									  SchoolC = new JComboBox(),
 									  YearC = new JComboBox();
 	/**
 	 * Holds the bare school numbers loaded in GetConnection. runCheck loops over this list when
 	 * "All Schools" is chosen, and getSchoolVector2 does not change it.
 	 */
 	private Vector SchoolList = new Vector(1,1);

 	/**
 	 * Both values come from secadd. They limit which districts and schools the combos offer, and
 	 * they key the saved preferences.
 	 */
 	private String schoolNumberS, schoolDistrictS;
 	private PCLDataLink dlink;
 	
  private miscPreferences myPreferences;
  private String LoginS;

	/**
	 * Construction order matters. After the permission check, the panels must exist before
	 * setTablePanel fills tablePanel, and the combos must be filled before GetSetupScreen shows
	 * them.
	 */
	public atNIDAudit(Master m){
		this.master = m;
		Master master = this.master;
		dlink = new PCLDataLink(Master.getConnection());
		
    // secadd supplies the access level plus the user's school, district and login that later
    // methods read.
    secadd thisAdd = new secadd(m,"Attendance","Non-Instructional Day Audit");
    String Permit = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS = thisAdd.schoolDistrictS;
    LoginS = thisAdd.login;

    // An "NA" access level disposes the frame and returns before any component is built or shown.
    if(Permit.equals("NA"))
    	 {	 JOptionPane.showMessageDialog(this, "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
    	   	 this.dispose();
    	   	 return;
    	 }
  
		Toolkit tk = Toolkit.getDefaultToolkit();
		// The frame spans the full screen width and loses one twenty-fifth of the height. For
		// example, a 1280x800 screen gives a 1280x768 frame, since 800 / 25 = 32.
		int screenHeight = (int) tk.getScreenSize().getHeight();
		int screenWidth  = (int) tk.getScreenSize().getWidth();
		// Frame is sized dependent on users screen resolution
		screenHeight -= (screenHeight / 25);  //fraction of screen reserved for start bar
		setSize(screenWidth,screenHeight);
		setTitle("[ Attendance ] "+"Non-Instructional Day Audit Report    v" + Version());
		setBackground(panelColor);
		
    SetupPanels(); 
    GetConnection();
		// A placeholder table is shown first, so listTable is not null if Print or Fix is pressed
		// before a check has run.
		setTablePanel(null);	 
    setVisible(true);
    GetSetupScreen();
	}

	/**
	 * The version label is added to the window title and to the program line of the printed
	 * report.
	 */
	public static String Version() { return "01.25.12 VA"; }

 	/**
 	 * Builds the title bar in the north, the table container in the centre and an eight-cell
 	 * button row in the south. The button row has a blank label at each end around six buttons.
 	 */
 	private void SetupPanels(){
 		//*************************************************************************************************
		//								Grid    --  Title Panel  -- Used to setup Titles
		//*************************************************************************************************
 		JPanel titlePanel = new JPanel(new GridLayout(1,1));
	 	titlePanel.setPreferredSize(new Dimension(0,45));
  	JLabel titleLabelL = new JLabel("JCampus Attendance - Non-Instructional Day Audit Report", SwingConstants.CENTER);
  	titleLabelL.setForeground(labelColor); //change text color
  	titlePanel.add(titleLabelL);           //label is added to panel
  	titlePanel.setBackground(panelColor);  //change panel background color
  	//-------------------------------------------------------------------------------------------------
  	JPanel buttonPanel = new JPanel(new GridLayout(1,8)); //buttonPanel will hold main menu buttons
	 	buttonPanel.setPreferredSize(new Dimension(0,25));
	 	buttonPanel.setBackground(popupColor);
		// Fix acts on whatever check boxes are set in the current table. That includes every row a
		// query has just loaded, because runQuery adds them checked.
		PAMSButton executeB = new PAMSButton("Fix", "Fixed selected items");
		PAMSButton printB   = new PAMSButton("Print",     "Print the table as shown");
		PAMSButton setupB   = new PAMSButton("Setup",   "Return to the setup options");		
 		PAMSButton quitB    = new PAMSButton("Quit",      "Quit the program");
 		PAMSButton helpB    = new PAMSButton("Help",      "View the help file");																		
    PAMSButton termsB   = new PAMSButton("Terms of Use",     "View the Terms of Use");
		//--------Start Listeners-------------------------------------------------   
 		executeB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						FixItems();
					}
        });
        
 		helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new ApplicationHelpScreen("helpatNIDAudit");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      	}            
      });
      
 		termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms terms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      	}            
      });
      
		printB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
      // The selected view row indexes decide which rows go to the Jasper report. When nothing is
      // selected, lastCount is also 0, so rowPrint is passed as the empty array.
      int[] rowPrint      = listTable.getSelectedRows();    // get the row numbers
      boolean row = true;
      int lastCount = listTable.getSelectedRowCount();
		  if (rowPrint.length == 0) {
        for (int i=0; i<lastCount; i++) {
          rowPrint[i] = i;
        }
        row = false;
			}
      String title = "Attendance Non-Instructional Day Audit Report";
      // The report header is built from the current combo selections and the date field text, not
      // from the values used for the last query.
      String schoolName1 = "Sch: " + SchoolC.getSelectedItem().toString().trim();
      String schoolName2 = "";
      String left1 = "Dist: "+ DistrictC.getSelectedItem().toString();
      String left2 = "Year: " + YearC.getSelectedItem().toString();
      String left3 = "";
      String right1 = schoolName1;
      String right2 = "";
	  	String right3 = "";
      String program = "atNIDAudit.java "+Version();
			new miscPrintJasperReport(listTable, 1, title,
         "From " + StartDate.getText() + " to " + EndDate.getText(),
       	 left1, left2, left3, right1, right2, right3,
       	 program, "",7,7, 999999, rowPrint );		  
      }  
    });      

 		// Setup reopens the dialog. Because getDistrictVector2 creates a new DistrictC each time,
 		// the district listener added in GetSetupScreen does not build up on one combo.
 		setupB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				 GetSetupScreen();
				}
        });
		
		// Quit disposes only this frame. The setup and help dialogs are owned by it.
		quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	dispose();
      }});
			
			buttonPanel.add(new JLabel());
			buttonPanel.add(executeB);
			buttonPanel.add(setupB);  
			buttonPanel.add(printB);
			buttonPanel.add(helpB);
      buttonPanel.add(termsB);
			buttonPanel.add(quitB);
			buttonPanel.add(new JLabel());		 		  
		//--------------------------------------------------------------------------------------------------
		Container conPane = getContentPane();
 		conPane.setLayout(new BorderLayout());
 		conPane.setBackground(panelColor);
 		conPane.add(titlePanel, "North");
 		conPane.add(tablePanel, "Center");
 		conPane.add(buttonPanel,"South");
 		}

 	/**
 	 * Sets min, preferred and max widths and a tooltip for each column, indexed by model position.
 	 * That matches view position here because the method runs right after the table is built.
 	 */
 	private void setColumnWidth() {
    TableColumn column = null;

    String[] toolTip = {"Fix selected item", "District Number",
                        "School Number", "Date", "Student's Name", "Student's ID Number",
                        "Record Number"};

		// Only the name column (index 4) can stretch, from 100 to 290 pixels. The other columns
		// stay close to fixed.
		int[] maxArray = {     30,40,40, 80,290,75,50};
		int[] prefArray = {    30,40,40, 80,200,75,50};
    int[] minArray = {     30,40,40, 80,100,60,50};

    for (int j=0; j < headers.size(); j++){
      column = listTable.getColumnModel().getColumn(j);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(prefArray[j]);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText(toolTip[j]);
		  switch (j) {
 			 // Column 0 keeps the table's default Boolean renderer so it still draws a check box.
 			 // A DefaultTableCellRenderer would show the text true or false instead.
 			 case 0: break;          			 							//fix check box keeps its default renderer
 			 case 4: renderer.setHorizontalAlignment(SwingConstants.LEFT);    //name
 			         column.setCellRenderer(renderer);
 			         break;
 			 default: renderer.setHorizontalAlignment(SwingConstants.CENTER);
 					 		column.setCellRenderer(renderer);
 					 		break;
        } // end switch
		} //end for
  }	//end setColumnWidth
 	
 	/**
 	 * Despite its name, this method fills YearC, DistrictC and SchoolC through SetupValue and sets
 	 * the default dates. Each list has its own try block, so a failure in one still leaves the
 	 * others filled.
 	 */
 	private void GetConnection(){
   try{
 			PamsData tmpRS = SetupValue.getYears(dlink);
	  	if (tmpRS.first()){
 		   do {
 		   	  // Values are trimmed, and null or blank entries are skipped so the combos never hold
 		   	  // empty items.
 		   	  String Year = tmpRS.getString("spyear");
 		   	  	Year = (Year != null) ? Year.trim() : "";
 		   	  if (!Year.equals("")) YearC.addItem(Year);
 		   } while (tmpRS.next());}
  	}catch( Exception e){e.printStackTrace();}
  
		try{
 			PamsData tmpRS = SetupValue.getDistricts(dlink, master.getSA());
	  	if (tmpRS.first()){
 		   do {
 		   	  String District = tmpRS.getString("district");
 		   	  	District = (District != null) ? District.trim() : "";
 		   	  if (!District.equals("")) DistrictC.addItem(District);
 		   } while (tmpRS.next());}
  	}catch( Exception e){}
  	
		// "All Schools" goes first. runCheck recognises it by its first word, "All". Each school
		// also goes into SchoolList as the bare number, while the combo shows the number followed
		// by the name.
		try{ 	SchoolC.addItem("All Schools");
 			PamsData tmpRS = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());
	  	if (tmpRS.first()){
 		   do {
           String School = tmpRS.getString("schools");
 		   	  	School = (School != null) ? School.trim() : "";
            if (!School.equals("")){
                SchoolList.add(School);
                String SchoolName = tmpRS.getString("name");
                    SchoolName = (SchoolName != null) ? SchoolName.trim() : "";
                SchoolC.addItem(School+" "+SchoolName);}
           } while (tmpRS.next());}
  	}catch( Exception e){}
  	 
  	    // The current year string is selected in YearC, so it has to match one of the loaded
  	    // items. Start date is August 1 of "20" plus its first two characters. For example, a year
  	    // starting "24" gives 08/01/2024, and the end date is today.
  	    GetCurrYear gcy = new GetCurrYear();
        String CurrYear = gcy.getDate();
        YearC.setSelectedItem(CurrYear);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        EndDate.setText(sdf.format(new Date()));
        StartDate.setText("08/01/20"+CurrYear.substring(0,2));
		}
		
	/**
	 * Rebuilds the whole table each call, replacing listTable. A null argument produces one
	 * unchecked row of blanks as a placeholder.
	 */
	private void setTablePanel(Vector rows) {
		tablePanel.removeAll();
		tablePanel.setBackground(panelColor);
		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    if (rows == null) {
	      Vector dummyv = new Vector(1,1);
	      dummyv.addElement(new Boolean(false));
	      for (int ii=1; ii < headers.size(); ii++ )
	         dummyv.addElement("");
	      rows = new Vector(1,1);
	      rows.addElement(dummyv);
	    }
	 	 
	    DefaultTableModel listModel = new DefaultTableModel(rows,headers){
	      // Only the Fix column can be edited. Every data cell stays read-only.
	      public boolean isCellEditable(int row, int column) {
          if(column == 0)  return true;
          else return false;
        }
        // Declaring column 0 as Boolean makes JTable render and edit it as a check box.
        public Class getColumnClass(int column) {
          if(column == 0) return Boolean.class;
          else return super.getColumnClass(column);
        }
	     };
	     
	     // The sorter wraps the model and sorts on header clicks. listTable.getValueAt reads
	     // through the sorter, so FixItems and Print see rows in displayed order.
	     TableSorter listSorter = new TableSorter(listModel);
			 
	     listTable = new JTable(listSorter);
	     listSorter.addMouseListenerToHeaderInTable(listTable);
	     
	     JScrollPane tableScroll = new JScrollPane(listTable);
		  listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
	     // With auto-resize off, the widths set in setColumnWidth hold and the scroll pane scrolls
	     // sideways instead of squeezing columns.
	     listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	     setColumnWidth();   		// apply column widths, tooltips and alignment
	     tablePanel.add(tableScroll, "Center"); 
	     tablePanel.repaint();
	     this.repaint();
	     this.show();
     } //end setTable
	
	/**
	 * Collects rows for one school or all schools into a single vector, then rebuilds the table
	 * once with the result.
	 */
	private void runCheck(){
        Vector rows = new Vector(1, 1);
        String DistrictNumber = DistrictC.getSelectedItem().toString();
        String SchoolNumber = SchoolC.getSelectedItem().toString();
        String SelectedYear = YearC.getSelectedItem().toString();
        int index=0;
        // Keeps the text before the first space. For example, "0123 Central High" becomes "0123"
        // and "All Schools" becomes "All". A value with no space, or with a space at index 0, is
        // kept whole.
        index = DistrictNumber.indexOf(" ");
        if (index>0) DistrictNumber = DistrictNumber.substring(0,index);
        index = SchoolNumber.indexOf(" ");
        if (index>0) SchoolNumber = SchoolNumber.substring(0,index);

        // "All" switches to the SchoolList loop, and every school's records are appended to the
        // same rows vector.
        if (SchoolNumber.equalsIgnoreCase("ALL")){
            for (int i=0;i<SchoolList.size(); i++)
            {
                runQuery(SelectedYear, SchoolList.elementAt(i).toString(), DistrictNumber, rows);
                System.out.println("vector size : " +  rows.size());
            }
        }
        else{  	runQuery(SelectedYear, SchoolNumber, DistrictNumber, rows);    }
        
        // An empty result becomes one unchecked "No records found!" row. Its blank record number
        // is never sent to a delete, because FixItems skips unchecked rows.
        if( rows.isEmpty() ) {
	        Vector data = new Vector(1, 1);   //     new rows
	        data.addElement(new Boolean(false));	        
	        data.addElement(" "); data.addElement(" ");data.addElement(" ");
	          data.addElement("No records found!");
	        data.addElement(" "); data.addElement(" ");
	        rows.addElement(data);
        }
        setTablePanel(rows);
	}
	
	/**
	 * Appends to the caller's rows vector rather than returning a new one. It first walks the date
	 * range day by day, then queries only the dates that checkDay flagged.
	 */
	private void runQuery(String SelectedYear,  String SchoolNumber, String DistrictNumber, Vector rows ){
    String ValidDays = "";
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    Vector data = new Vector(1, 1);   	  
    Calendar SCal = Calendar.getInstance(), ECal = Calendar.getInstance();
		// If either date fails to parse, that Calendar keeps the current time from getInstance.
		try{	SCal.setTime(sdf.parse(StartDate.getText().trim()));
			    ECal.setTime(sdf.parse(EndDate.getText().trim()));
		} catch (Exception e) { e.printStackTrace(); } 

     DisplayMessage dm = new DisplayMessage("Checking "+SchoolNumber+"'s Calendar", "Preparing...                           ");
    GetInstructionalDay gid = new GetInstructionalDay(); 
    // The loop is inclusive of the end date, since both calendars are parsed to midnight. For
    // example, 08/01 through 08/03 checks three days.
    while(SCal.before(ECal) || SCal.equals(ECal)){
      dm.setText("Examining Date "+sdf.format(SCal.getTime()));
      int result = gid.checkDay(SCal.getTime(), SchoolNumber, DistrictNumber, SelectedYear);
      System.out.println("Date: "+sdf.format(SCal.getTime())+" Result: "+result);
      // Each date with a nonzero checkDay result is added as a quoted item in a comma list, for
      // example '08/05/2024', '08/06/2024', ready for the SQL IN clause.
      if( result != 0 ){
        if( ValidDays.equals("")) ValidDays = "'"+sdf.format(SCal.getTime())+"'";
          else ValidDays += ", '"+sdf.format(SCal.getTime())+"'";
      }
      SCal.add(Calendar.DATE,1);
    } //while loop
    dm.dispose();
			// When no date qualifies, the query and the progress dialog are skipped and nothing is
			// added for this school.
			if( !ValidDays.equals("")){
      String querystrSQL =  "SELECT recnum, atrecdate, atsidno, atschool, atdistrict, atlname, atfname" +
                                        " FROM attendance WHERE atdistrict = '"+DistrictNumber+"' AND atschool = '"+SchoolNumber+"' "+
                                        "AND atrecdate IN ("+ValidDays+") ORDER BY atrecdate";
     try { 
				   System.out.println("[ atNIDAudit.runQuery().Query ] " + querystrSQL);
				 dm = new DisplayMessage("Quering Database...");
		   	 ResultSet rs = dlink.executeQuery(querystrSQL, false);
		   	 dm.dispose();
		   	 // Moving to the last row lets getRow report the row count, which becomes the progress
		   	 // bar maximum. An empty set reports 0.
		   	 rs.last();
         // showProcessingMsg must run before pbar is used, because it creates the bar that this
         // method then sizes.
         showProcessingMsg(SchoolNumber);
         pbar.setMaximum(rs.getRow());
         pbar.setValue(1);
         
		   	 // first() confirms at least one row exists, and beforeFirst resets the cursor so the
		   	 // while(next) loop starts at row one.
		   	 if(rs.first()) {
	         rs.beforeFirst();
	         while(rs.next()){
            pbar.setValue(pbar.getValue() + 1);
            pbar.paint(pbar.getGraphics());
            pbar.setStringPainted(true);	           	    
            	data = new Vector(1, 1);
                // Records are added already checked, so pressing Fix deletes every listed record
                // unless the user unchecks it.
                data.addElement(new Boolean(true));  
                data.addElement(trimData(rs.getString("atdistrict")));
                data.addElement(trimData(rs.getString("atschool")));
                data.addElement(trimData(rs.getString("atrecdate")));
                // The name column shows first name then last name. Null parts become empty through
                // trimData.
                data.addElement(trimData(rs.getString("atfname"))+" "+trimData(rs.getString("atlname")));
                data.addElement(trimData(rs.getString("atsidno")));
                // The record number stays last, at column 6, where FixItems looks for it.
                data.addElement(trimData(rs.getString("recnum")));

    			      	rows.addElement(data);
				       	    }//end while
				 }
			processDialog.dispose();
			rs.close();
		   	    }//end try
		      	 
		   catch (Exception ex){ 
				System.out.println("Error Processing Result Set " + ex); 
				ex.printStackTrace();
		   }
      }
  
  }
  
	 /**
	  * Deletes each checked row through atndUtil.deleteAtndRecPD. The returned PamsData is passed
	  * into the next call, and the final value goes to sendDeleteEmail along with year, district
	  * and program text.
	  */
	 private void FixItems(){
    try {

       	String recnum;
	   	// The row count covers the rows currently in the view. The placeholder and "No records
	   	// found!" rows are unchecked, so they are skipped.
	   	int rows = listTable.getRowCount(); //number of rows

 	Master master = this.master;
			// Deletes go through a separate PCLDataLink built from Master.getConnection(), not
			// through the dlink field.
			PCLDataLink dLink = new PCLDataLink(Master.getConnection());
 
	PamsData resultPD = null;
 	HashMap param = new HashMap();
  
  param.put("year",StringUtil.scrub((String)YearC.getSelectedItem()));
	param.put("district",StringUtil.scrub((String)DistrictC.getSelectedItem()));
  param.put("program", "JPAMS Non-Instructional Day Audit");
	   	for( int x=0; x< rows ;x++  ){
	   	   recnum = listTable.getValueAt(x,6).toString();
        // Only the text "true", in any case, counts as checked. Any other cell value reads as
        // false.
        boolean fixrow = Boolean.valueOf(listTable.getValueAt(x, 0).toString()).booleanValue();

				  /******* Delete  *******/
         try {
			    		// A delete that throws is printed, and the loop moves on to the next row.
			    		if( fixrow ) resultPD = atndUtil.deleteAtndRecPD(dLink,resultPD, recnum, this.master.getSA());
					  } catch (Exception e){ e.printStackTrace();}
       }//**** end for ***********************************
	   	   	   	
			param.put("resultPD", resultPD);
			
			// The email is sent once, after the loop, with whatever resultPD holds at that point.
			atndUtil.sendDeleteEmail(dLink.getConnection(), param, this.master.getSA());
			
	   	JOptionPane.showMessageDialog(null,"Selected records have been deleted!");
 
    } catch(Exception e) { 
	    e.printStackTrace(); 
	    JOptionPane.showMessageDialog(null,"An error occured while fixing the selected items.  If this issue continues\nthen please contact your District Technology Coordinator." ,
	     "RECORDS WERE NOT FIXED",JOptionPane.ERROR_MESSAGE);}  
 	} //END FixItems
 	
  /**
   * Builds the non-modal setup dialog. Okay disposes the help box and the dialog, saves the
   * selections and runs the check. Quit only disposes both windows. The window close button is
   * disabled, so only these two buttons close it.
   */
  private void GetSetupScreen(){  
    // Saved selections are applied before the district combo is rebuilt further down.
    LoadSettings();
    JDialog setupFrame = new JDialog( this);
    setupFrame.setTitle("Setup Options");
    setupFrame.setResizable(true);

    Container dConPane = setupFrame.getContentPane();
    dConPane.setLayout(new BorderLayout());
    dConPane.setBackground(panelColor);

    JPanel NorthP = new JPanel(new GridLayout(2,1));
    JPanel NorthPa = new JPanel(new GridLayout(1,2));
    JPanel NorthPa1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel NorthPa2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));

    NorthPa.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "District/Year Selection"));
    NorthPb.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "School Selection"));

    NorthP.setBackground(panelColor);

    NorthPa.setOpaque(false);
    NorthPa1.setOpaque(false);
    NorthPa2.setOpaque(false);

    NorthPb.setOpaque(false);

    NorthPa1.add(new JLabel("District"));
    // DistrictC must be rebuilt before it is added to the panel, because getDistrictVector2
    // replaces the object. The listener then refills schools whenever the district changes.
    getDistrictVector2();
    DistrictC.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){getSchoolVector2();
        	} } );
    NorthPa1.add(DistrictC);
    NorthPa2.add(new JLabel("Year"));
    NorthPa2.add(YearC);
    NorthPa.add(NorthPa1);
    NorthPa.add(NorthPa2);
    // Fills the school combo once for the district selected when the dialog opens.
    getSchoolVector2();
    NorthPb.add(SchoolC);
 
    NorthP.add(NorthPa);
    NorthP.add(NorthPb);
    dConPane.add(NorthP, "North");

    JPanel CenterP = new JPanel(new GridLayout(2,2));
    CenterP.setOpaque(false);
    StartDate.setPreferredSize(new Dimension(100, 22));
    StartDate.setToolTipText("Select the beginning date");
    EndDate.setPreferredSize(new Dimension(100, 22));
    EndDate.setToolTipText("Select the beginning date");
    CenterP.add(new JLabel("Start Date"));
    CenterP.add(StartDate);
    CenterP.add(new JLabel("End Date"));
    CenterP.add(EndDate);
    dConPane.add(CenterP,"Center");
    JPanel setupBP = new JPanel();
    setupBP.setLayout(new GridLayout(1,4,10,10));
    setupBP.setBackground(panelColor);
    PAMSButton okayB = new PAMSButton("Okay");
    PAMSButton quitSetupB = new PAMSButton("Quit");
    setupBP.add(new JLabel());
    setupBP.add(okayB);
    setupBP.add(quitSetupB);
    setupBP.add(new JLabel());
    dConPane.add(setupBP, "South");

    //*** Setup Button Listeners *******************************************************
    okayB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // redbox is always set by the time either button can be pressed, because redBox runs
            // before the dialog is shown.
            redbox.dispose();
            setupFrame.dispose();
		    SaveSettings();
            runCheck();
        }});

    quitSetupB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            redbox.dispose();
            setupFrame.dispose(); // hide popup setup screen
        }});


    // The dialog is placed from the frame's size and position. For a 1280x768 frame at 0,0 that
    // gives x 880 and y 468, near the lower right corner.
    int x = this.getWidth() - this.getX() - 400;
    int y = this.getHeight() - this.getY() - 300;
    setupFrame.setBounds(x,y,395,250);
    setupFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    redBox();
    setupFrame.show();
    setupFrame.toFront();
  }//****end GetSetupScreen*****(setup button)*************************

  /**
   * A user with a non-empty district other than "900" sees only that district. Anyone else gets
   * every distinct spdistrict from sponsor.
   */
  private void getDistrictVector2() {
    DistrictC = new JComboBox();
    if (schoolDistrictS!=null&&!schoolDistrictS.isEmpty()&&!schoolDistrictS.equals("900")) {
      // only allow for the user's district
      DistrictC.addItem(schoolDistrictS);
    } else {
      // else allow all districts
      String sql="SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
      try {
          ResultSet rs = dlink.executeQuery(sql, false);
          if(rs.first()) {
              rs.beforeFirst();
              while(rs.next()) {
                  // String.valueOf turns a null column into the text "null", which the next check
                  // filters out.
                  String value = (String.valueOf(rs.getString("spdistrict"))).trim();
                  if(!value.equals("null")) {
                      DistrictC.addItem(value);
                  }
              }
          }//if
      } catch(SQLException sqle) { sqle.printStackTrace(); }
    }//else
    // For a non-null value, JComboBox leaves a non-editable combo's selection as it was when the
    // value is not in its list.
    DistrictC.setSelectedItem(schoolDistrictS);
  }//********************END District combo

  /**
   * Refills SchoolC for the selected district, using the year from GetCurrYear rather than YearC.
   */
  private void getSchoolVector2() {
      String sql;
      SchoolC.removeAllItems();
      GetCurrYear getMyYear = new GetCurrYear();
      String schoolNum = "";
      // A user with a non-empty school other than "700" gets only their own school. If no sponsor
      // row matches, the combo is left empty.
      if (schoolNumberS!=null&&!schoolNumberS.isEmpty()&&!schoolNumberS.equals("700")) {
          sql = "select distinct spschool,spname from sponsor where spschool ='";
          sql += schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
          sql += "' and spdistrict ='" + DistrictC.getSelectedItem().toString() + "'";
          sql += " ORDER BY spschool ";
          try {
	    	    ResultSet rs = dlink.executeQuery(sql, false);
	          if(rs.first()) {
              schoolNum = (String.valueOf(rs.getString("spname"))).trim() ;
              schoolNum = schoolNumberS + " " + schoolNum;
              SchoolC.addItem(schoolNum);
          	  }//first
	          rs.close();
          	} catch(SQLException sqle) { System.out.println("error at init_school " + sqle); }
      	} else {
          // Unrestricted users get "All Schools" and then each school as number plus name.
          // SchoolList is not rebuilt here, so the all-schools run uses the list loaded at
          // startup.
          SchoolC.addItem("All Schools");
          String year = getMyYear.getDate().toString().trim();
          String district = DistrictC.getSelectedItem().toString();
          String sql2 = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='" +
              year + "'" + " and spdistrict ='" + district + "'" + " ORDER BY spschool ";
          try {
          	  ResultSet results = dlink.executeQuery(sql2, false);
              while(results.next()) {
                  schoolNum = (String.valueOf(results.getString("spschool"))).trim();
                  if(!schoolNum.equals("null")) {
                      schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
                      SchoolC.addItem(schoolNum);
                  }
              }
              results.close();
          	} catch (SQLException sqle) {System.err.println(sqle) ; }
      }
  	}// ************************************************************  END School combo


 /**
  * Stores the full combo texts, such as "0123 Central High", under keys Year, District and School.
  * The preference store is scoped by district, school, login and "atNIDAudit", and null security
  * fields become empty strings.
  */
 private void SaveSettings(){ //Save the current combobox selections
    String securityDistrict=String.valueOf(schoolDistrictS).trim();
    if (securityDistrict.equals("null"))
        securityDistrict ="";
    String securitySchool = String.valueOf(schoolNumberS).trim();
    if (securitySchool.equals("null"))
        securitySchool = "";
   String securityLogin=String.valueOf(LoginS).trim();
   if (securityLogin.equals("null"))
		securityLogin = "";

  Master master = this.master;
  this.myPreferences=new miscPreferences(securityDistrict,securitySchool,securityLogin,"atNIDAudit",
			Master.getConnection());
    try {
	    this.myPreferences.setPreference("Year",YearC.getSelectedItem().toString());
	    this.myPreferences.setPreference("District",DistrictC.getSelectedItem().toString());
	    this.myPreferences.setPreference("School",SchoolC.getSelectedItem().toString());
	    	}
	catch(Exception prefError) {
			prefError.printStackTrace();
			}    
    
    
 	} //******************************************************************** END SaveSettings



  /**
   * Reads the three saved values back into the combos. If the preference lookup throws, it falls
   * back to txt/atNIDAudit.dat, relative to the working directory, reading year, district and
   * school on separate lines in that order. It then writes those values as preferences so the next
   * load can use them.
   */
  private void LoadSettings() { //Load the last selected combobox values
  
  String securityDistrict=String.valueOf(schoolDistrictS).trim();
    if (securityDistrict.equals("null"))
        securityDistrict ="";
    String securitySchool = String.valueOf(schoolNumberS).trim();
    if (securitySchool.equals("null"))
        securitySchool = "";
   String securityLogin=String.valueOf(LoginS).trim();
   if (securityLogin.equals("null"))
		securityLogin = "";

    
  Master master = this.master;
  this.myPreferences=new miscPreferences(securityDistrict,securitySchool,securityLogin,"atNIDAudit",
			Master.getConnection());
    try {
	    YearC.setSelectedItem(this.myPreferences.getPreference("Year"));
	    DistrictC.setSelectedItem(this.myPreferences.getPreference("District"));
	    SchoolC.setSelectedItem(this.myPreferences.getPreference("School"));
	    	}
	catch(Exception prefError) { //fall back to the settings file and store its values as preferences
					try{
					    BufferedReader in = new BufferedReader(new FileReader("txt/atNIDAudit.dat"));
					        YearC.setSelectedItem(in.readLine());
					        DistrictC.setSelectedItem(in.readLine());
					        SchoolC.setSelectedItem(in.readLine());
					        in.close();
					        this.myPreferences.setPreference("Year",YearC.getSelectedItem().toString());
						    this.myPreferences.setPreference("District",DistrictC.getSelectedItem().toString());
						    this.myPreferences.setPreference("School",SchoolC.getSelectedItem().toString());
					        
					    } catch (Exception LSe) {
					    	LSe.printStackTrace();
					      } 
				
			}    

  }

  private void showProcessingMsg( String info ) {

      // A new non-modal dialog is made for each school. The initial maximum of 500 is replaced by
      // the row count in runQuery.
      processDialog = new JDialog(this, "Processing School "+info+"...", false);
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300, 50);

      // center the message box on the frame
      Dimension frmSize = this.getSize();
      // The position is worked out from the frame's size alone. For a 1280x768 frame it comes out
      // at (490, 334).
      processDialog.setLocation((frmSize.width-300) / 2, (frmSize.height-100) / 2);
      
      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel, BorderLayout.CENTER);

      JPanel processPanel = new JPanel(new GridLayout(1,1));
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);
      JLabel processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      processLabel.setHorizontalAlignment((int)Component.CENTER_ALIGNMENT);
      processPanel.add(pbar);

      mainPanel.add(processPanel, BorderLayout.CENTER);

      processDialog.setResizable(false);
      processDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();

  }

  /**
   * Turns null into an empty string and trims anything else.
   */
  private String trimData(String tmpData) {
      return (tmpData != null) ? tmpData.trim():"";
  }
  
  /**
   * Shows a non-modal red dialog with an HTML description of the audit at x 10. It is rebuilt
   * every time setup opens, and its y position is the frame height minus the frame's y minus 350.
   */
  private void redBox(){
      try{
          redbox = new JDialog(this, "FAQ Box", false);

          Container tempCon = redbox.getContentPane();
            tempCon.setBackground(Color.red);

          JEditorPane jta = new JEditorPane();
            jta.setContentType("text/html");
            jta.setEditable(false);
            jta.setOpaque(false);

            String text = "<h1>Non Instructional Day Audit</h1><br><hr>"+
            "This program allows you to audit the schools selected versus the "+
            "calendar file to display and correct attendance records posted on days that "+
            "are marked as non-instructional days.";

            jta.setText(text);
            tempCon.add(jta, BorderLayout.CENTER);

          int y = this.getHeight() - this.getY() - 350;
          redbox.setBounds(10,y,320,300);

          redbox.show();

      } catch(Exception setupEx) { setupEx.printStackTrace(); }
  }

}
