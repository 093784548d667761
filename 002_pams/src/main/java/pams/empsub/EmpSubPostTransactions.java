/*
 * Runs a Swing window for posting staff attendance against the empt0001 transaction table. The
 * Staff and Sub buttons open one shared chooser dialog that lists empsub rows; the `staff` flag
 * decides what a click in it does. Picking a staff member shows that person's demographics and
 * history, with a blank row appended at the end. Picking a substitute shows the sub's demographics
 * and sets `subChosen`. Post then copies both people into the blank row and sets `canSave`, and
 * Save inserts that row. The expected order is Staff, pick, Sub, pick, Post, edit the row, Save.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.showDialog;

/**
 * Holds all widgets, query strings and selection state as package fields, so every handler reads
 * and writes the same staff/sub selection and the current HistoryTable.
 */
public class EmpSubPostTransactions extends JFrame {
	/**
	 * Stays null if the constructor's DataLink creation throws; every later query then fails
	 * inside the callers' catch blocks.
	 */
	DataLink dl = null;
	Master myMaster = null;
	showDialog myDialog = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton SubAttendFormB = new JButton();
	JButton StaffAttendFormB = new JButton();
	JButton ProofListB = new JButton();
	JButton AddStaffB = new JButton();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	Dimension SP_PREFERREDSIZE  = new Dimension(180,400);
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JButton CentralOfficeAuditB = new JButton();
	JButton PostStaffSubAttendance = new JButton();
	GridLayout gridLayout1 = new GridLayout();
	JButton CalcSubstitutePayB = new JButton();
	JButton StaffDemographicsB = new JButton();
	JButton StaffCallListB = new JButton();
	JButton SendToCentralOfficeB = new JButton();
	JButton PrintB = new JButton();
	
	// Teacher section
	boolean staff = true;
	/**
	 * Set true only when a substitute row is clicked in the chooser, and reset by Post, so each
	 * Post needs a fresh sub pick.
	 */
	boolean subChosen = false;
	/**
	 * Rebuilt on every doStaffDialog call and hidden, not disposed, after a row is clicked.
	 */
	JDialog d;
	// Staff Chooser table
	Vector staffChooserRows = new Vector(1,1);
	Vector staffChooserColumns;
	Vector staffHeaders = new Vector(1,1);
	ResultSet rs;
	JTable StaffTable;
	JScrollPane StaffTableScrollPane;
	/**
	 * Caps the chooser at 1000 rows, sorted by last name and then first name.
	 */
	final String empsubSQL = 
		"SELECT eslname, esfname, esempcode,  esssn, esstaffid FROM empsub ORDER BY eslname, esfname LIMIT 1000";
	/**
	 * Has no WHERE clause; doHistoryTable appends one on teacher or sub SSN. Its column order
	 * matches the INSERT column list in SaveB_actionPerformed.
	 */
	final String emptranSQL = 
		"SELECT etteassn, etsdate, etedate, etrcode,  etdoctor, etdays, ethrs, etsubssn FROM empt0001";
	// Staff demographics table
	String empsubDemoSQL = "SELECT esempcode, espareacode, espphone, eslname, esfname FROM empsub ";
	// Staff History Panel
	JTable HistoryTable;
	/**
	 * One Vector per empt0001 row for the chosen person, plus a trailing blank row used for
	 * posting a new record.
	 */
	Vector historyRows = new Vector(1,1);
	Vector historyColumns;
	Vector historyHeaders = new Vector(1,1);
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	JLabel TimeLabelL = new JLabel();
	JLabel DateLabelL = new JLabel();
	/**
	 * Two-dimensional copy of historyRows handed to the JTable; it is one column wider than the
	 * Vectors so column 9 can take the sub name.
	 */
	Object[][] tableData;
	Object[] tableHeaders;
	JPanel jPanel11 = new JPanel();
	JLabel SubInfoL = new JLabel();
	// Demographics lists
	Vector StaffDemographicsRows = new Vector(1,1);
	Vector StaffDemographicsColumns;
	Vector StaffDemographicsHeaders = new Vector(1,1);
	JTable StaffDemographics;
	Vector subDemographicsRows = new Vector(1,1);
	Vector subDemographicsColumns;
	Vector subDemographicsHeaders = new Vector(1,1);
	JTable subDemographics;
	// names
	String formatName = "";
	/**
	 * Set from the chooser click in staff mode; Post copies staffSSN and staffLName into the
	 * posting row.
	 */
	String staffLName = "";
	String staffFName = "";
	String staffSSN = "";
	/**
	 * Set from the chooser click in sub mode; Post overwrites subLName with the combined "Last,
	 * First" form.
	 */
	String subLName = "";
	String subFName = "";
	String subSSN = "";
	// save rows
	JButton SaveB = new JButton();
	/**
	 * Becomes true only after Post fills the posting row, and false again only after a successful
	 * insert, so a failed save can be retried.
	 */
	boolean canSave = false;
	/**
	 * In staff mode, collects one substitute name per history row; the names are written into
	 * column 9 after the table is built.
	 */
	Vector nameHolder = new Vector(1,1);
	BorderLayout borderLayout8 = new BorderLayout();
	JPanel jPanel13 = new JPanel();
	JPanel jPanel12 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel jPanel14 = new JPanel();
	JButton StaffB = new JButton();
	JPanel jPanel15 = new JPanel();
	JButton SubstituteB = new JButton();
	/**
	 * Lets the anonymous window listener reach the frame.
	 */
	JFrame thisFrame;
	Object[][] emptyDemographicsTable = {{"","","","",""}};
	Object[][] emptyHistoryTable = {{"","","","","","","","","",""}};


	  /**
	   * Creates the data link, registers the close handler, builds the layout and then starts the
	   * clock. setTitlePanel runs after jbInit so that the date and time labels it is given
	   * already exist.
	   */
	  public EmpSubPostTransactions(Master m) {
		myMaster = m;
		thisFrame = this;
	    try {
		  dl = new DataLink(myMaster);
	    }catch(Exception setdl){setdl.printStackTrace();}
	    thisFrame.addWindowListener(new WindowAdapter() {
	      public void windowClosing(WindowEvent we) {
		try{
		  // Any exception here, including rs never having been set, is ignored so the frame is
		  // still hidden and disposed.
		  rs.close();    
		}catch(Exception closersEx){}
		thisFrame.setVisible(false);
		thisFrame.dispose();
	      }
	    });
	    try {
	      jbInit();
	    }catch(Exception e) {
		e.printStackTrace();
	    }
	    setTitlePanel();
	  }
	  
	  /**
	   * Hands the date and time labels to a DavTimer and starts it; the "jLabel2"/"jLabel3" texts
	   * from jbInit are only placeholders.
	   */
	  public void setTitlePanel(){
	      DavTimer davtimer = new DavTimer(DateLabelL, TimeLabelL);
	      davtimer.start();
	  }
	  
	  /**
	   * The click handler appends a WHERE clause to the empsubDemoSQL field itself, so this
	   * restores the base text; without it, the next click would append a second WHERE.
	   */
	  public void resetEmpsubQuery(){
		  empsubDemoSQL = "SELECT esempcode, espareacode, espphone, eslname, esfname FROM empsub ";
	  }

  /**
   * Lays out the title and clock at the top and the chooser buttons with their demographics panes
   * (jPanel12 for staff, jPanel15 for sub) above the history area jPanel8. A grid of action
   * buttons sits at the bottom. Only Post, Save, Staff and Sub get listeners here.
   */
  private void jbInit() throws Exception {
    this.setTitle("Staff Transactions Editor   EmpSubPostTransactions.java        " + getVersion() + "  DC");
    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout6);
    AddStaffB.setText("Add Staff");
    jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 20));
    jLabel1.setForeground(SystemColor.activeCaption);
    jLabel1.setText("Post Staff Attendance");
    jPanel5.setLayout(borderLayout4);
    jPanel8.setLayout(borderLayout5);
    CentralOfficeAuditB.setText("Central Office Audit");
    PostStaffSubAttendance.setText("Post Staff/Sub Attend.");
    PostStaffSubAttendance.addActionListener(new java.awt.event.ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		PostStaffSubAttendance_actionPerformed(e);
    	}
    });
    // With 2 rows and no column count, GridLayout computes the columns from the 12 buttons added
    // to jPanel3: 12 / 2 gives 6 per row.
    gridLayout1.setRows(2);
    CalcSubstitutePayB.setText("Calc Sub Pay");
    StaffDemographicsB.setText("Staff Demographics");
    StaffCallListB.setText("Staff Call List");
    SendToCentralOfficeB.setText("Send to Central Office");
    ProofListB.setText("Proof List");
    StaffAttendFormB.setText("Staff Attend Form");
    SubAttendFormB.setText("Sub Attend Form");
    PrintB.setText("Print");
    TimeLabelL.setText("jLabel2");
    DateLabelL.setText("jLabel3");
    SaveB.setText("Save");
    SaveB.addActionListener(new java.awt.event.ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		SaveB_actionPerformed(e);
    	}
    });
    jPanel7.setLayout(borderLayout8);
    jPanel6.setLayout(borderLayout7);
    StaffB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        StaffB_actionPerformed(e);
      }
    });
    StaffB.setText("Staff");
    SubstituteB.setText("Sub");
    SubstituteB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        SubstituteB_actionPerformed(e);
      }
    });
    jPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel4.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel8.setBorder(BorderFactory.createRaisedBevelBorder());
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel11, BorderLayout.NORTH);
    jPanel11.add(SubInfoL, null);
    jPanel2.add(jPanel9, BorderLayout.SOUTH);
    jPanel2.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(jPanel7, BorderLayout.EAST);
    jPanel7.add(jPanel13, BorderLayout.EAST);
    jPanel13.add(SubstituteB, null);
    jPanel7.add(jPanel15, BorderLayout.SOUTH);
    jPanel5.add(jPanel6, BorderLayout.WEST);
    jPanel6.add(jPanel12, BorderLayout.SOUTH);
    jPanel6.add(jPanel14, BorderLayout.WEST);
    jPanel14.add(StaffB, null);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add( CentralOfficeAuditB, null);
    jPanel3.add(AddStaffB, null);
    jPanel3.add(PostStaffSubAttendance, null);
    jPanel3.add(ProofListB, null);
    jPanel3.add(StaffAttendFormB, null);
    jPanel3.add(SubAttendFormB, null);
    jPanel3.add(CalcSubstitutePayB, null);
    jPanel3.add(StaffDemographicsB, null);
    jPanel3.add(StaffCallListB, null);
    jPanel3.add(SendToCentralOfficeB, null);
    jPanel3.add(PrintB, null);
    jPanel3.add(SaveB, null);
    jPanel1.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jPanel10, BorderLayout.EAST);
    jPanel10.add(DateLabelL, null);
    jPanel10.add(TimeLabelL, null);
    jPanel4.add(jLabel1, BorderLayout.CENTER);
    // The grid layout is set after the buttons are added; GridLayout arranges them at layout time,
    // so the order still works.
    jPanel3.setLayout(gridLayout1);
    // Nothing in this class makes SubInfoL visible again.
    SubInfoL.setVisible(false);
  }
  
  String getVersion() {
	return "v07.28.08.1 ";
  }

  /**
   * Reloads the full empsub list into a new dialog each time it is called; the same list serves
   * both staff and sub picks. The dialog is not modal, so this method returns at once and the pick
   * is handled later in StaffTable_mouseClicked.
   */
  public void doStaffDialog(){
	  d = new JDialog(myMaster.getMasterFrame());
	  JPanel southPanel = new JPanel(new FlowLayout());
	  Container conPane = d.getContentPane();
	  conPane.setLayout(new BorderLayout());
	  // Clears the previous load so reopening the dialog does not duplicate rows.
	  staffChooserRows.removeAllElements();
	  try{
		  ResultSet staffRS = dl.executeQuery(empsubSQL,true);
		  // first() followed by a do/while reads the first row before next() moves on, so no row
		  // is skipped.
		  if((staffRS != null) && staffRS.first()){
			  do{
				  staffChooserColumns = new Vector(1,1);
				  staffChooserColumns.addElement(staffRS.getString("eslname"));
				  staffChooserColumns.addElement(staffRS.getString("esfname"));
				  staffChooserColumns.addElement(staffRS.getString("esempcode"));
				  staffChooserColumns.addElement(staffRS.getString("esssn"));
				  staffChooserColumns.addElement(staffRS.getString("esstaffid"));
				  staffChooserRows.addElement(staffChooserColumns);
			  }while(staffRS.next());
		  }else{System.out.println("The database returned empty.");}
		  try{
			  staffRS.close();
		  }catch(Exception closersEx){}
	  }catch(Exception e){System.err.println("Exception: '" + e + "'."); return;}
	  // Create table model of staff Vector and pass to StaffTable
		  staffHeaders.removeAllElements();
		  staffHeaders.addElement(new String("Last Name"));
		  staffHeaders.addElement(new String("First Name"));
		  staffHeaders.addElement(new String("Code"));
		  staffHeaders.addElement(new String("SSN"));
		  staffHeaders.addElement(new String("ID"));
		  StaffTable = new JTable(new StaffTableModel(staffChooserRows, staffHeaders, staffChooserRows.size(), 4));
		  StaffTable.getTableHeader();
		  JScrollPane StaffTableScrollPane = new JScrollPane(StaffTable);
		StaffTable.setPreferredScrollableViewportSize(new Dimension(300,70));
		StaffTable.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            StaffTable_mouseClicked(e);
          }
        });
		  conPane.add(StaffTableScrollPane, BorderLayout.CENTER);
		  conPane.add(southPanel, BorderLayout.SOUTH);
		  // Fixed screen position and size; the 70-pixel viewport shows only a few rows at a time,
		  // and the rest are reached by scrolling.
		  d.setLocation(385,350);
		  d.setSize(400, 200);
		  d.setVisible(true);
  }

  /**
   * Handles a pick in the chooser. In staff mode it loads one demographics row into jPanel12 and
   * then the history table; in sub mode it loads the sub's row into jPanel15 and records the
   * substitute. In both modes it hides the dialog once a row is selected.
   */
  public void StaffTable_mouseClicked(MouseEvent e) {
	  /* Get SSN from StaffTable and query empsub
	   * returns one row
	   */
	  if(staff){
		  try{
			  ResultSet staffdemogRS = null;
			  StaffDemographicsRows.removeAllElements();
			  StaffDemographicsHeaders.removeAllElements();
			  // Appends a filter on the SSN in column 3 of the clicked row and doubles any single
			  // quote, so a value such as 12'3 is sent as '12''3'.
			  empsubDemoSQL = empsubDemoSQL + " WHERE esssn = '" +
			  	String.valueOf(StaffTable.getValueAt(StaffTable.getSelectedRow(), 3)).replace("'", "''") + "' " +
			  	"LIMIT 1";
			  System.out.println(empsubDemoSQL);
			  staffdemogRS = dl.executeQuery(empsubDemoSQL,true);
			  if((staffdemogRS != null) && staffdemogRS.first()){
				do{
				  StaffDemographicsColumns = new Vector(1,1);
				  StaffDemographicsColumns.addElement(staffdemogRS.getString("eslname"));
				  StaffDemographicsColumns.addElement(staffdemogRS.getString("esfname"));
				  StaffDemographicsColumns.addElement(staffdemogRS.getString("esempcode"));
				  StaffDemographicsColumns.addElement(staffdemogRS.getString("espareacode"));
				  StaffDemographicsColumns.addElement(staffdemogRS.getString("espphone"));
				  StaffDemographicsRows.addElement(StaffDemographicsColumns);
				}while(staffdemogRS.next());
			  }
			  try{
				  staffdemogRS.close();
			  }catch(Exception closersEx){}
			  StaffDemographicsHeaders.addElement(new String("Last Name"));
			  StaffDemographicsHeaders.addElement(new String("First Name"));
			  StaffDemographicsHeaders.addElement(new String("Emp Code"));
			  StaffDemographicsHeaders.addElement(new String("Area Code"));
			  StaffDemographicsHeaders.addElement(new String("Phone"));
		  }catch(Exception ee){System.err.println("Exception ee: '" + ee + "'.");}
			  // Built even when the query failed, in which case the table has headers or rows
			  // missing.
			  StaffDemographics = new JTable(new StaffDemographicsModel(
			  StaffDemographicsRows, StaffDemographicsHeaders,
			  StaffDemographicsRows.size(), StaffDemographicsHeaders.size()));
		  StaffDemographics.getTableHeader();
				JScrollPane StaffDemographicsScrollPane = new JScrollPane(StaffDemographics);
			  StaffDemographics.setPreferredScrollableViewportSize(new Dimension(350,25));
			  // removeAll makes a repeated pick replace the previous demographics table instead of
			  // stacking a second one.
			  jPanel12.removeAll();
			  jPanel12.add(StaffDemographicsScrollPane,BorderLayout.CENTER);
			  jPanel12.revalidate();
			  // Restores the base query before the next click can append to it again.
			  resetEmpsubQuery();
	  }else{
		  try{
			  ResultSet subdemogRS = null;
			  subDemographicsRows.removeAllElements();
			  subDemographicsHeaders.removeAllElements();
			  empsubDemoSQL = empsubDemoSQL + " WHERE esssn = '" +
			  	String.valueOf(StaffTable.getValueAt(StaffTable.getSelectedRow(), 3)).replace("'", "''") + "' " +
			  	"LIMIT 1";
			  subdemogRS = dl.executeQuery(empsubDemoSQL,true);
			  if((subdemogRS != null) && subdemogRS.first()){
				do{
				  subDemographicsColumns = new Vector(1,1);
				  subDemographicsColumns.addElement(subdemogRS.getString("eslname"));
				  subDemographicsColumns.addElement(subdemogRS.getString("esfname"));
				  subDemographicsColumns.addElement(subdemogRS.getString("esempcode"));
				  subDemographicsColumns.addElement(subdemogRS.getString("espareacode"));
				  subDemographicsColumns.addElement(subdemogRS.getString("espphone"));
				  subDemographicsRows.addElement(subDemographicsColumns);
				}while(subdemogRS.next());
			  }
			  try{
				  subdemogRS.close();
			  }catch(Exception closersEx){}
			  subDemographicsHeaders.addElement(new String("Last Name"));
			  subDemographicsHeaders.addElement(new String("First Name"));
			  subDemographicsHeaders.addElement(new String("Emp Code"));
			  subDemographicsHeaders.addElement(new String("Area Code"));
			  subDemographicsHeaders.addElement(new String("Phone"));
		  }catch(Exception ee){System.err.println("Exception ee: '" + ee + "'.");}
			  subDemographics = new JTable(new StaffDemographicsModel(
			  subDemographicsRows, subDemographicsHeaders,
			  subDemographicsRows.size(), subDemographicsHeaders.size()));
		  subDemographics.getTableHeader();
				JScrollPane subDemographicsScrollPane = new JScrollPane(subDemographics);
			  subDemographics.setPreferredScrollableViewportSize(new Dimension(350,25));
			  jPanel15.removeAll();
			  jPanel15.add(subDemographicsScrollPane,BorderLayout.CENTER);
			  jPanel15.revalidate();
			  resetEmpsubQuery();
	  }
	  // If no row is selected, getSelectedRow returns -1; the handler stops here with the dialog
	  // still open and the stored names unchanged.
	  if(StaffTable.getSelectedRow() < 0) return;
	  if(staff){
		  staffSSN = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 3);
		  staffLName = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 0);
		  staffFName = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 1);
		  // Only a staff pick loads history; the posting row it creates is what Post later fills.
		  doHistoryTable(staffSSN, staffLName, staffFName);
	  }else{
		  subSSN = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 3);
		  subLName = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 0);
		  subFName = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 1);
		  // Trimmed so that Post produces "Last, First" without stray spaces.
		  if(subLName != null) subLName = subLName.trim();
		  if(subFName != null) subFName = subFName.trim();
		  String ssn = (String)StaffTable.getValueAt(StaffTable.getSelectedRow(), 3);
		  if(ssn != null) ssn = ssn.trim();
		  // Arms Post; the sub's names and SSN stay in the fields until a later pick replaces
		  // them.
		  subChosen = true;
	  }
	  d.setVisible(false);
  }
  
  /**
   * Loads empt0001 rows by teacher SSN (staff mode) or sub SSN, and builds ten columns: the
   * person's SSN and name, start date, end date, R code, doctor, days, hours, and the other
   * party's SSN and name. In staff mode each sub name is looked up in empsub with one extra query
   * per row. A blank row is appended last.
   */
  void doHistoryTable(String str, String lname, String fname){
	  String tstr = "";
	  historyRows.removeAllElements();
	  historyHeaders.removeAllElements();
	  nameHolder.removeAllElements();
	  if(staff){
		  tstr =
		  	emptranSQL + " WHERE etteassn = '" + String.valueOf(str).replace("'", "''") + "'";
	  }else{
		  tstr =
		  	emptranSQL + " WHERE etsubssn = '" + String.valueOf(str).replace("'", "''") + "'";
	  }
	  try{
		  ResultSet historyRS = dl.executeQuery(tstr,true);
		  // A null result leaves historyRows cleared and the panel unchanged.
		  if(historyRS == null) return;
		  if(!historyRS.first()){
			  System.out.println("The database returned nothing.");
		  }else
		  {
			  do{
				  historyColumns = new Vector(1,1);
				  if(staff){
					  historyColumns.addElement(historyRS.getString("etteassn"));
				  }else{
					  historyColumns.addElement(historyRS.getString("etsubssn"));
				  }
				  // Every row gets the same name taken from the chooser; for example "Smith" and
				  // "Ann" become "Smith, Ann".
				  String formattedName = "";
				  formattedName = formattedName + lname;
				  if(str != null) formattedName = formattedName.trim();
				  formattedName = formattedName + ", ";
				  formattedName = formattedName + fname;
				  if(formattedName != null) formattedName = formattedName.trim();
				  historyColumns.addElement(formattedName);
				  historyColumns.addElement(historyRS.getString("etsdate"));
				  historyColumns.addElement(historyRS.getString("etedate"));
				  historyColumns.addElement(historyRS.getString("etrcode"));
				  historyColumns.addElement(historyRS.getString("etdoctor"));
				  historyColumns.addElement(historyRS.getString("etdays"));
				  historyColumns.addElement(historyRS.getString("ethrs"));
				  if(staff){
					  String string = historyRS.getString("etsubssn");
					  historyColumns.addElement(string);
					  // Looks up the substitute's name by the etsubssn of this history row; a row
					  // with no match keeps an empty name.
					  String nameSQL = "SELECT eslname, esfname from empsub WHERE esssn = '" + String.valueOf(string).replace("'", "''") + "'";
					  ResultSet nameRS = dl.executeQuery(nameSQL, true);
					  if((nameRS != null) && nameRS.first()){
					  // formatName is a field, so it is built up here and emptied at the end of
					  // each row; without that reset, names would run together across rows.
					  formatName = formatName + nameRS.getString("eslname");
					  formatName = (formatName.trim()) + ", ";
					  formatName = formatName + nameRS.getString("esfname");
					  }
					  nameHolder.addElement(formatName);
					  historyColumns.addElement(formatName);
					  formatName = "";
				  }else{
					  historyColumns.addElement(historyRS.getString("etteassn"));
				  }
				  historyRows.addElement(historyColumns);
			  }while(historyRS.next());
		  }
		  // Add one more row for posting a new staff/sub relationship
		  historyColumns = new Vector(1,1);
		  // Nine empty strings make the posting row. historyColumns now refers to this row, so its
		  // size of 9 sets the table width below.
		  for(int ii=0; ii<9; ii++){
			  historyColumns.addElement(new String());
		  }
		  historyRows.addElement(historyColumns);
		  try{
			  historyRS.close();     
		  }catch(Exception closersEx){}
	  }catch(java.lang.NullPointerException e){
		  System.err.println("Null Pointer");
		  return;
	  }
	  catch(Exception e){System.err.println("Exception: '" + e + "'."); return;}
	  	// Create table model of history Vector and pass to HistoryTable
	  	historyHeaders.addElement(new String("SSN"));
		historyHeaders.addElement(new String("Name"));
		historyHeaders.addElement(new String("Start Date"));
		historyHeaders.addElement(new String("End Date"));
		historyHeaders.addElement(new String("R Code"));
		historyHeaders.addElement(new String("Dr."));
		historyHeaders.addElement(new String("Days"));
		historyHeaders.addElement(new String("Hours"));
		if(staff){
			historyHeaders.addElement(new String("Sub SSN"));
			historyHeaders.addElement(new String("Sub Name"));
		}else{
			historyHeaders.addElement(new String("Teacher SSN"));
			historyHeaders.addElement(new String("Teacher Name"));
		}
		// Width is 9 + 1 = 10 to match the ten headers; for example, 3 history rows give a 4 x 10
		// array. The copy loop fills columns 0 to 8, and column 9 is set from nameHolder
		// afterwards.
		tableData = new Object[historyRows.size()][historyColumns.size()+1];
		for(int ii=0; ii<historyRows.size(); ii++){
			for(int jj=0; jj<historyColumns.size(); jj++){
				tableData[ii][jj] = ((Vector)historyRows.elementAt(ii)).elementAt(jj);
			}
		}
		tableHeaders = new Object[historyHeaders.size()];
		historyHeaders.copyInto(tableHeaders);
	  // The array constructor builds a default model in which every cell is editable; this is what
	  // lets the user type into the posting row.
	  HistoryTable = new JTable(tableData, tableHeaders);
	  // Auto-resize is off, so the ten columns keep their own widths and the pane scrolls
	  // sideways.
	  HistoryTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	  HistoryTable.getTableHeader();
			JScrollPane HistoryTableScrollPane = new JScrollPane(HistoryTable);
			HistoryTable.setPreferredScrollableViewportSize(new Dimension(500,150));
			HistoryTable.isCellEditable(HistoryTable.getRowCount(), 0);
			jPanel8.add(HistoryTableScrollPane,BorderLayout.CENTER);
			jPanel8.revalidate();
		String[] holder = new String[nameHolder.size()];
		nameHolder.copyInto(holder);
		// Writes sub names into column 9 of every row except the last one, so the posting row
		// keeps its blank name until Post fills it.
		for(int ii=0; ii<(HistoryTable.getRowCount()-1); ii++){
			HistoryTable.setValueAt(holder[ii],ii,9);
		}
  }
  
  void doDemographicsTable(){
	  
  }
  
  void CancelB_actionPerformed(ActionEvent e) {
	  d.setVisible(false);
  }
  
  /**
   * Sets staff mode before opening the chooser, so the click handler takes the staff branch.
   */
  void StaffB_actionPerformed(ActionEvent e) {
	  staff = true;
	  doStaffDialog();
  }
  
  /**
   * Sets sub mode; the staff selection and its HistoryTable are left in place for Post.
   */
  void SubstituteB_actionPerformed(ActionEvent e) {
	  staff = false;
	  doStaffDialog();
  }
  
  /**
   * Requires a staff pick first, because it writes into the last row of HistoryTable. It copies
   * staff SSN to column 0, staff last name to column 1, sub SSN to column 8 and the sub name to
   * column 9. It then opens column 2 for editing and enables Save.
   */
  void PostStaffSubAttendance_actionPerformed(ActionEvent e) {
	  Component[] comp = new Component[jPanel8.getComponents().length];
	  comp = jPanel8.getComponents();
	  if(comp == null) return;
	  // Returns early if any child of jPanel8 is null.
	  for(int ii=0; ii<comp.length; ii++){
		  if(comp[ii] == null) return;
	  }
	  if(subChosen){
		  canSave = true;
		  HistoryTable.setValueAt(staffSSN, (HistoryTable.getRowCount()-1),0);
		  HistoryTable.setValueAt(staffLName, (HistoryTable.getRowCount()-1),1);
		  HistoryTable.setValueAt(subSSN, (HistoryTable.getRowCount()-1), 8);
		  if(subLName != null) subLName = subLName.trim(); 
		  // Combines the trimmed names, so "Jones" and "Bob" become "Jones, Bob", which is stored
		  // back into subLName.
		  subLName = subLName + ", ";
		  if(subFName != null) subFName = subFName.trim(); 
		  subLName = subLName + subFName;
		  HistoryTable.setValueAt(subLName,(HistoryTable.getRowCount()-1),9);
		  // Starts editing the start-date cell so the user can type the dates, codes, days and
		  // hours before saving.
		  HistoryTable.editCellAt((HistoryTable.getRowCount()-1), 2);
		  subChosen = false;
		  return;
	  }
  }
  
  /**
   * Builds one INSERT from the last table row. Cells 0 and 2 to 7 map in order to etteassn through
   * ethrs, column 1 (the name) is skipped, and cell 8 becomes etsubssn. An empty cell is sent as
   * NULL, and any other value is quoted with its single quotes doubled.
   */
  void SaveB_actionPerformed(ActionEvent e) {
	  if(canSave){
		  int currentRow = (HistoryTable.getRowCount()-1);
		  String updateQuery = "INSERT INTO empt0001 (etteassn, etsdate, etedate, etrcode, etdoctor, etdays, ethrs, " +
		  	"etsubssn) VALUES(";
		  for(int ii=0; ii<8; ii++){
			  // Skipping index 1 keeps the seven values aligned with the first seven listed
			  // columns; for example, a blank end date yields "…'2',NULL, …".
			  if(ii!=1){
				  if(HistoryTable.getValueAt(currentRow,ii).equals("")){
					  updateQuery = updateQuery + "NULL, ";
			  	  }else{
			  		  updateQuery = updateQuery + "'" + String.valueOf(HistoryTable.getValueAt(currentRow,ii)).replace("'", "''") + "',"; 
	  			  }
			  }
		  }
		  if(HistoryTable.getValueAt(currentRow,8).equals("")){
			  updateQuery = updateQuery + "NULL";
	  	  }else{
	  		  updateQuery = updateQuery + "'" + String.valueOf(HistoryTable.getValueAt(currentRow,8)).replace("'", "''") + "'"; 
		  }
		  updateQuery = updateQuery + ")";
		  try{
			  dl.executeUpdate(updateQuery, true);
			  // The table is not reloaded after the insert, so the posted row stays as the
			  // editable last row until the next staff pick.
			  canSave = false;
		  }catch(Exception ee){
			  System.err.println("Exception: '" + ee + "'."); 
		  }
		  return;
	  }
  }
}
