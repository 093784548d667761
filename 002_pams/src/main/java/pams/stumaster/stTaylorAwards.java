/*
 * Finds students whose GPA qualifies them for the Taylor Awards, shows them in a sortable table,
 * and exports them as a fixed-width text file or a printed report. The constructor checks
 * permissions, builds the frame and its setup dialog, then opens the setup dialog. Pressing OK
 * copies the combo selections into the District, School, Year, gradeFrom and gradeTo fields and
 * starts a background thread. That thread queries student ids, school numbers and GPA values into
 * three parallel vectors, then looks up each student's details, grades the GPA as A or B and
 * rebuilds the table. Create File and Print both read back from that table and from the fields set
 * by OK, so they only reflect real selections after OK has run.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Main window holding the result table and button bar; it also owns the setup, help and progress
 * dialogs, all created non-modal with this frame as owner so they can stay open beside it.
 */
public class stTaylorAwards extends JFrame {
	JPanel jPanel1= new JPanel();
	GregorianCalendar dateToday;
	String dateYear, dateMonth, dateDay, dateCur;
	JButton cmdCreate= new JButton();
	JButton cmdTerms= new JButton();
	JButton cmdQuit= new JButton();
	JButton cmdSetup= new JButton();
	private JButton cmdHelp = new JButton();
	JDialog setupBox= new JDialog(this, "Taylor Awards Setup", false);
	BorderLayout borderLayout1= new BorderLayout();
	JPanel jPanel2= new JPanel();
	GridLayout gridLayout1= new GridLayout();
	JButton cmdOk= new JButton();
	JButton cmdCancel= new JButton();
	JPanel jPanel3= new JPanel();
	GridLayout gridLayout2= new GridLayout();
	JLabel jLabel1= new JLabel();
	JComboBox jComboDistrict= new JComboBox();
	JLabel jLabel2= new JLabel();
	JLabel jLabel3= new JLabel();
	JLabel jLabel4= new JLabel();
	JComboBox jComboSchool= new JComboBox();
	JLabel jLabel5= new JLabel();
	JLabel jLabel6= new JLabel();
	JLabel jLabel7= new JLabel();
	JComboBox jComboYear= new JComboBox();
	JLabel jLabel8= new JLabel();
	JLabel jLabel9= new JLabel();
	JLabel jLabel10= new JLabel();
	JComboBox jComboGradeFrom= new JComboBox();
	JLabel jLabel11= new JLabel();
	JComboBox jComboGradeTo= new JComboBox();
	Statement stmt;
	Master master;
	/**
	 * hasKP and Permit record the outcome of the permission check; schoolNumberS and
	 * schoolDistrictS narrow the district and school combos when the check supplies them, and
	 * otherwise keep their empty defaults so the combos are filled from the database.
	 */
	boolean hasKP;
	String Permit;
	String schoolNumberS ="";
	String schoolDistrictS = "";
	JPanel jPanel4= new JPanel();
	GridLayout gridLayout3= new GridLayout();
	JPanel jPanel5= new JPanel();
	JPanel jPanel6= new JPanel();
	BorderLayout borderLayout2= new BorderLayout();
	/**
	 * completeTableV holds one 10-element row Vector per student and is the data handed to the
	 * table model; create_tableVector replaces it on every run.
	 */
	Vector headers, blankValues, completeTableV;
	JTable jTable1;
	BorderLayout borderLayout3= new BorderLayout();
	JScrollPane jScrollPane1= new JScrollPane();
	String District, School, Year, gradeFrom, gradeTo;
	/**
	 * sidVector, schoolVector and gpaVector are filled together row by row, so index i in each
	 * describes the same query row; create_tableVector depends on them staying the same length.
	 */
	Vector sidVector;
	/**
	 * Each OK press creates and starts a new thread here, so the database work runs off the event
	 * thread while the progress dialog is shown.
	 */
	Thread sidThread = null;
	Vector rowV;
	String destinationFile;
	StringBuffer taylorBuffer;
	String grade, name, school, address, city, state, zip, gpa, sidno;
	JLabel jLabel12= new JLabel();
	JCheckBox chkDetailed= new JCheckBox();
	JCheckBox chkFinal= new JCheckBox();
	JCheckBox chkSemester= new JCheckBox();
	JLabel jLabel13= new JLabel();
	JCheckBox chkUnloaded= new JCheckBox();
	JCheckBox chkLoaded= new JCheckBox();
	JLabel jLabel14= new JLabel();
	ButtonGroup buttonGroup1= new ButtonGroup();
	ButtonGroup buttonGroup2= new ButtonGroup();
	Vector gpaVector, schoolVector;
	/**
	 * Running totals of A and B grades shown in jLabel28; reset to zero at the start of each table
	 * build.
	 */
	int Acount=0, Bcount=0;
	String schoolName;
	JDialog helpBox= new JDialog(this, "Taylor Awards HelpBox", false);	
	JPanel jPanel7= new JPanel();
	GridLayout gridLayout4= new GridLayout();
	JLabel jLabel15= new JLabel();
	JLabel jLabel16= new JLabel();
	JLabel jLabel17= new JLabel();
	JLabel jLabel18= new JLabel();
	JLabel jLabel19= new JLabel();
	JLabel jLabel20= new JLabel();
	JLabel jLabel21= new JLabel();
	JLabel jLabel22= new JLabel();
	JLabel jLabel23= new JLabel();
	JLabel jLabel24= new JLabel();
	JLabel jLabel25= new JLabel();
	JLabel jLabel26= new JLabel();
	JDialog progressDialog= new JDialog(this, "Searching Student Records", false);
	BorderLayout borderLayout4= new BorderLayout();
	JLabel jLabel27= new JLabel();
	JPanel jPanel8= new JPanel();
	JLabel jLabel28= new JLabel();
	BorderLayout borderLayout5= new BorderLayout();
	JButton cmdPrint=new JButton();
	int r,pageIndex,absoluteRows;
	private GetCurrYear getMyYear;
	private Dimension screenSize;

	private DataLink dlink;
	
	/**
	 * Only opens a data link on the shared connection; it does not call jbInit, leaves master null
	 * and builds no widgets, so the frame main shows is empty.
	 */
	public stTaylorAwards()	{
		dlink = new DataLink(PAMSFrame.getConnection());
	}
	
	/**
	 * Permission check first, then widget construction; the combo initializers inside jbInit read
	 * master and the schoolNumberS/schoolDistrictS values set here, so this order must be kept.
	 */
	public stTaylorAwards(Master m) {
		master = m;
		dlink = new DataLink(m);
		// Permissions are checked only when master.pk is "Y"; secadd then supplies the pass type
		// plus any district and school the user is limited to.
		if( m.pk.equalsIgnoreCase("Y") )	{
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Taylor Awards");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// With pass type "NA" a denial message is shown and the constructor returns before
			// jbInit, so none of the window is built; closing the message disposes this frame.
			if( Permit.equals("NA") )	{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						stTaylorAwards.this.dispose();
					}
				});
				
                messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}		
		}
		else
			Permit = "RW";
		try {
			// completeTableV must exist before create_blank_table, which calls isEmpty on it and
			// uses it as the table's data.
			jbInit();
			completeTableV = new Vector();
			create_blank_table();
			this.setVisible(true);
			// The setup dialog opens straight away because nothing is queried until its OK button
			// sets the selection fields.
			this.setupBox.setVisible(true);
			scUtility scu=new scUtility();
            try {// open small red help box with instructions
                // Loads the help text stored under this key and shows it in a red box; a failure
                // here is reported to the user but does not stop construction.
                String msg=scUtility.readFile("[helpstTaylorAwards]");
                scUtility.showRedBox(this, msg,"Taylor Awards Export  03/26/2007", 500, 500, true, true);
            }
            catch (Exception showseplaceredboxex) { 
            	System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
            	new showDialog(this, "Unable to show the 'red box' help screen.", true);
            }
            try{scu=null;}
            catch(Exception closescu){}
		}
		catch(Exception e)		{
			// Any exception from jbInit or table creation is only printed, so the window may
			// appear partly built.
			e.printStackTrace();
		}		
	}
	
	public static void main(String[] args) {
		new stTaylorAwards().setVisible(true);
	}
	
	/**
	 * Wires every button to its handler, lays out the frame and dialogs, builds the dated title
	 * and fills the combos; it runs once from the constructor.
	 */
	private void jbInit() throws Exception  {
	    this.getContentPane().setBackground(new Color(102, 153, 153));
		jPanel1.setBackground(new Color(250, 251, 206));
		cmdCreate.setText("Create File");
		cmdCreate.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdCreate_actionPerformed(e);
			}
		});
		cmdTerms.setText("Terms");
		cmdTerms.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdTerms_actionPerformed(e);
			}
		});
		cmdQuit.setText("Quit");
		cmdQuit.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdQuit_actionPerformed(e);
			}
		});
		cmdSetup.setText("Setup");
		cmdSetup.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdSetup_actionPerformed(e);
			}
		});
		cmdHelp.setText("Help");
		cmdHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdHelp_actionPerformed(e);
			}
		});
		setupBox.getContentPane().setBackground(new Color(102, 153, 153));
		setupBox.getContentPane().setLayout(borderLayout1);
		jPanel2.setBackground(new Color(102, 153, 153));
		jPanel2.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		cmdOk.setText("OK");
		cmdOk.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdOk_actionPerformed(e);
			}
		});
		cmdCancel.setText("Cancel");
		cmdCancel.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdCancel_actionPerformed(e);
			}
		});
		jPanel3.setBackground(new Color(102, 153, 153));
		jPanel3.setLayout(gridLayout2);
		// Six rows of four cells are filled row-major in the order of the add calls below; the
		// unlabeled JLabels act as empty spacer cells, so adding or removing a widget shifts every
		// later cell.
		gridLayout2.setRows(6);
		gridLayout2.setColumns(4);
		jLabel1.setForeground(new Color(250, 251, 206));
		jLabel1.setText("District");
		jLabel4.setForeground(new Color(250, 251, 206));
		jLabel4.setText("School");
		jLabel6.setForeground(new Color(250, 251, 206));
		jLabel6.setText("Year");
		jLabel9.setForeground(new Color(250, 251, 206));
		jLabel9.setText("Grade Span");
		jLabel11.setForeground(new Color(250, 251, 206));
		jLabel11.setText("             To:");
		jPanel4.setBackground(new Color(102, 153, 153));
		jPanel4.setLayout(gridLayout3);
		gridLayout3.setColumns(2);
		jPanel5.setBackground(new Color(102, 153, 153));
		jPanel5.setLayout(borderLayout2);
		jPanel6.setBackground(new Color(102, 153, 153));
		jPanel6.setLayout(borderLayout3);
		jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
		jLabel12.setForeground(new Color(250, 251, 206));
		jLabel12.setText("GPA Type");
		// Detailed and Unloaded start selected and the button groups keep exactly one choice per
		// group; create_sidVector and the print header both rely on one of each being selected.
		chkDetailed.setSelected(true);
		chkDetailed.setText("Detailed");
		chkDetailed.setForeground(new Color(250, 251, 206));
		chkDetailed.setBackground(new Color(102, 153, 153));
		chkFinal.setText("Final");
		chkFinal.setForeground(new Color(250, 251, 206));
		chkFinal.setBackground(new Color(102, 153, 153));
		chkSemester.setText("Semester");
		chkSemester.setForeground(new Color(250, 251, 206));
		chkSemester.setBackground(new Color(102, 153, 153));
		jLabel13.setForeground(new Color(250, 251, 206));
		jLabel13.setText("GPA");
		chkUnloaded.setSelected(true);
		chkUnloaded.setText("Unloaded");
		chkUnloaded.setForeground(new Color(250, 251, 206));
		chkUnloaded.setBackground(new Color(102, 153, 153));
		chkLoaded.setText("Loaded");
		chkLoaded.setForeground(new Color(250, 251, 206));
		chkLoaded.setBackground(new Color(102, 153, 153));
		helpBox.getContentPane().setBackground(new Color(102, 153, 153));
		jPanel7.setBackground(new Color(102, 153, 153));
		jPanel7.setLayout(gridLayout4);
		// Fifteen one-column rows leave room for the twelve help labels added later, with the
		// empty labels used as blank lines.
		gridLayout4.setRows(15);
		gridLayout4.setColumns(1);
		jLabel15.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel15.setForeground(new Color(250, 251, 206));
		jLabel15.setText("This program allows you to create a text file containing students");
		jLabel16.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel16.setForeground(new Color(250, 251, 206));
		jLabel16.setText("who qualify for the Taylor Awards Program.  Please note:  You must");
		jLabel17.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel17.setForeground(new Color(250, 251, 206));
		jLabel17.setText("update the current gpa before running this program.");
		jLabel19.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel19.setForeground(new Color(250, 251, 206));
		jLabel19.setText("From Setup, make desired selections for District, School, Year, and ");
		jLabel20.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel20.setForeground(new Color(250, 251, 206));
		jLabel20.setText("Grade span from the combo boxes.  You must also select a gpa type");
		jLabel21.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel21.setForeground(new Color(250, 251, 206));
		jLabel21.setText("and whether to run gpa's as loaded or unloaded.");
		jLabel23.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel23.setForeground(new Color(250, 251, 206));
		jLabel23.setText("After clicking OK, a table of students will be built.  You can then click");
		jLabel24.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel24.setForeground(new Color(250, 251, 206));
		jLabel24.setText("Create File to build the file.  After clicking Create File, a Save dialog");
		jLabel25.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel25.setForeground(new Color(250, 251, 206));
		jLabel25.setText("will appear and you must choose a location and file name to store the ");
		jLabel26.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel26.setForeground(new Color(250, 251, 206));
		jLabel26.setText("new data. Once this procedure is completed, you can exit the program. ");
		progressDialog.getContentPane().setBackground(new Color(102, 153, 153));
		progressDialog.getContentPane().setLayout(borderLayout4);
		jLabel27.setFont(new Font("Dialog", Font.BOLD, 14));
		jPanel8.setBackground(new Color(102, 153, 153));
		jPanel8.setLayout(borderLayout5);
		jLabel28.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel28.setForeground(new Color(250, 251, 206));
		jLabel28.setText("Total number of A's:       Total number of B's:");
		cmdPrint.setText("Print");
		cmdPrint.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				cmdPrint_actionPerformed(e);
			}
		});
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(cmdSetup, null);
		jPanel1.add(cmdPrint, null);
		jPanel1.add(cmdCreate, null);
		jPanel1.add(cmdTerms, null);
		jPanel1.add(cmdHelp, null);
		jPanel1.add(cmdQuit, null);
		setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(cmdOk, null);
		jPanel2.add(cmdCancel, null);
		setupBox.getContentPane().add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jComboDistrict, null);
		jPanel3.add(jLabel3, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jLabel4, null);
		jPanel3.add(jComboSchool, null);
		jPanel3.add(jLabel5, null);
		jPanel3.add(jLabel7, null);
		jPanel3.add(jLabel6, null);
		jPanel3.add(jComboYear, null);
		jPanel3.add(jLabel8, null);
		jPanel3.add(jLabel10, null);
		jPanel3.add(jLabel9, null);
		jPanel3.add(jComboGradeFrom, null);
		jPanel3.add(jLabel11, null);
		jPanel3.add(jComboGradeTo, null);
		jPanel3.add(jLabel12, null);
		jPanel3.add(chkDetailed, null);
		jPanel3.add(chkSemester, null);
		jPanel3.add(chkFinal, null);
		jPanel3.add(jLabel13, null);
		jPanel3.add(chkUnloaded, null);
		jPanel3.add(chkLoaded, null);
		jPanel3.add(jLabel14, null);
		dateToday = new GregorianCalendar();
		GregorianCalendar calYear=dateToday;
		GregorianCalendar calYear2=dateToday;
		// calYear, calYear2 and the other calendar locals are all the same dateToday object; YEAR,
		// MONTH and DATE are the static Calendar constants, reached through an instance.
		dateYear=String.valueOf(calYear.get(calYear2.YEAR));
		GregorianCalendar calMonth=dateToday;
		GregorianCalendar calMonth2=dateToday;
		// Calendar months are zero-based, hence the +1; month index 2 becomes "3" and is then
		// padded to "03" so dateCur always reads yyyy-mm-dd.
		dateMonth=String.valueOf(calMonth.get(calMonth2.MONTH)+1);
		if(dateMonth.length()<2)
			dateMonth="0"+dateMonth;
		GregorianCalendar calDay=dateToday;
		GregorianCalendar calDay2=dateToday;
		dateDay=String.valueOf(calDay.get(calDay2.DATE));
		if(dateDay.length()<2)
			dateDay="0"+dateDay;
		dateCur=dateYear+"-"+dateMonth+"-"+dateDay;		
		this.setTitle("Taylor Awards          "+dateCur+"          Version:  "+"08.24.11 SWS");
		screenSize=Toolkit.getDefaultToolkit().getScreenSize();
		// The frame fills the screen width and the full height less 35 pixels.
		this.setSize(screenSize.width, screenSize.height-35);
		setupBox.setSize(new Dimension(380, 190));
		// Puts the 380x190 setup dialog flush against the right edge, 265 pixels above the bottom
		// of the screen; the help box sits at the same height on the left.
		setupBox.setLocation(screenSize.width-380, screenSize.height-265);
		helpBox.setSize(new Dimension(420, 230));
		helpBox.setLocation(0, screenSize.height-265);		
		progressDialog.setSize(new Dimension(300, 75));
		// Centers the 300x75 progress dialog by offsetting half its width (150) and roughly half
		// its height (40) from the screen center.
		progressDialog.setLocation((screenSize.width/2)-150, (screenSize.height/2)-40);
		// These initializers read master and the permission fields, so they only work when jbInit
		// is reached from the Master constructor.
		initialize_jComboDistrict();
		initialize_jComboSchool();
		initialize_jComboYear();
		getMyYear = new GetCurrYear();
		// If the current-year string is not one of the loaded items, this non-editable combo keeps
		// its existing selection, which is the first year loaded.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());
		
		getContentPane().add(jPanel4, BorderLayout.CENTER);
		// The From list starts at "07" and the To list starts at "12", so the default span is 07
		// through 12; "12" appears twice in the To list.
		jComboGradeFrom.addItem("07");
		jComboGradeFrom.addItem("08");
		jComboGradeFrom.addItem("09");
		jComboGradeFrom.addItem("10");
		jComboGradeFrom.addItem("11");
		jComboGradeFrom.addItem("12");
		jComboGradeTo.addItem("12");		
		jComboGradeTo.addItem("07");
		jComboGradeTo.addItem("08");
		jComboGradeTo.addItem("09");
		jComboGradeTo.addItem("10");
		jComboGradeTo.addItem("11");
		jComboGradeTo.addItem("12");		
		jPanel4.add(jPanel6, null);
		jPanel6.add(jScrollPane1, BorderLayout.CENTER);
		jPanel6.add(jPanel8, BorderLayout.NORTH);
		jPanel8.add(jLabel28, BorderLayout.CENTER);
		jPanel4.add(jPanel5, null);		
		buttonGroup1.add(chkDetailed);
		buttonGroup1.add(chkSemester);
		buttonGroup1.add(chkFinal);
		buttonGroup2.add(chkUnloaded);
		buttonGroup2.add(chkLoaded);		
		helpBox.getContentPane().add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jLabel15, null);
		jPanel7.add(jLabel16, null);
		jPanel7.add(jLabel17, null);
		jPanel7.add(jLabel18, null);
		jPanel7.add(jLabel19, null);
		jPanel7.add(jLabel20, null);
		jPanel7.add(jLabel21, null);
		jPanel7.add(jLabel22, null);
		jPanel7.add(jLabel23, null);
		jPanel7.add(jLabel24, null);
		jPanel7.add(jLabel25, null);
		jPanel7.add(jLabel26, null);
		progressDialog.getContentPane().add(jLabel27, BorderLayout.CENTER);		
	}
	
	//-------------------------------------------------------------------- This section initialize jComboDistrict
		public void initialize_jComboDistrict()	 {
		        		// A single district is offered only when the permission check supplied one
		        		// that is not "700" and master's district is not "900"; that item is
		        		// master's district, not schoolDistrictS. Otherwise every distinct
		        		// stdistrict in stu0001 is listed.
		        		if (schoolDistrictS != null && schoolDistrictS !="" && (!schoolDistrictS.equals("700")) && (!master.getSA().getDistrict().equals("900") ))
		            	{           
		            		    	schoolDistrictS = master.getSA().getDistrict();
		                			jComboDistrict.addItem(schoolDistrictS);
		            	}
		                else {
		                	String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict"; 
			        		try {	
								ResultSet results = dlink.executeQuery(sql, false);
								while (results.next()) {
									jComboDistrict.addItem(results.getString("stdistrict"));
								}
								results.close();
							} catch (SQLException sqle)
								{System.err.println(sqle);}
		           }
	}

	//--------------------------------------------------------------------
	
	//-------------------------------------------------------------------- This section initialize jComboSchool
	public void initialize_jComboSchool() {
					// A school from the permission check, other than "700", is the only choice
					// offered; otherwise the sponsor table supplies the schools.
					if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700") )
					{
						jComboSchool.addItem(schoolNumberS);
					}
					else
					{
		                	// Lists sponsor schools for master's district; when that district is
		                	// "900" the district filter is dropped and every non-null school is
		                	// listed.
		                	String sql = "SELECT DISTINCT spschool FROM sponsor where spdistrict = '" + master.getSA().getDistrict() + "' and spschool is not null ORDER BY spschool "; 
		                	if (master.getSA().getDistrict().equals("900") ) {
		                		sql = "SELECT DISTINCT spschool FROM sponsor where spschool is not null ORDER BY spschool "; 
		                	}
			        		try {	
								ResultSet results = dlink.executeQuery(sql, false);
								while (results.next()) {
									jComboSchool.addItem(results.getString("spschool").trim());
								}
								results.close();
							} catch (SQLException sqle)
								{System.err.println(sqle);}
		           }
	}
	
	//--------------------------------------------------------------------
	
	//-------------------------------------------------------------------- This section initialize jComboYear
	public void initialize_jComboYear(){	    	 
	    String year = "";
        // Builds a sort key from the leading characters of spyear: numbers above 50 have 100
        // subtracted, so a key of 99 becomes -1 and sorts below a key of 7 in the descending
        // order.
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
	       		sql+=" then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
	       		sql+="(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
	       		sql+=" order by value desc";
        if (stmt == null){System.out.println("stmt is null");}
        try{
        		ResultSet rs = dlink.executeQuery(sql, false);
	           while (rs.next()){
	               // String.valueOf turns a null column into the text "null", which the next test
	               // uses to skip rows without a year.
	               year = String.valueOf(rs.getString("spyear")).trim();
	               if (!year.equals("null")){
	               jComboYear.addItem(year);
	               }
	             }
	           rs.close(); 
		        }catch (SQLException sqle){System.out.println("initialize_jComboYear "+sqle);}	 

     }

	//--------------------------------------------------------------------
	
	void cmdCancel_actionPerformed(ActionEvent e) {
		// Only hides the dialogs; the earlier selections and the current table are kept.
		helpBox.setVisible(false);
		setupBox.setVisible(false);
	}
	
	/**
	 * Disposes both dialogs along with the frame so none of them stays open after Quit.
	 */
	void cmdQuit_actionPerformed(ActionEvent e) {
		helpBox.dispose();
		setupBox.dispose();
		this.dispose();
	}
	
	private void cmdHelp_actionPerformed(ActionEvent e) {
		new ApplicationHelpScreen("helpstTaylorAwards");
	}
	
	/**
	 * Rebuilds the headers and a new JTable over completeTableV; it runs once at startup and again
	 * after each query, and each new table replaces the previous one in the scroll pane's
	 * viewport.
	 */
	void create_blank_table()	{		
		headers= new Vector();
		headers.addElement("Grd");
		headers.addElement("Student Name");
		headers.addElement("School Name");
		headers.addElement("School Address");
		headers.addElement("City");
		headers.addElement("State");
		headers.addElement("Zip");
		headers.addElement("GPA");
		headers.addElement("Stu ID");
		headers.addElement("Act. GPA");
		blankValues= new Vector();
		blankValues.addElement("");
		// Adds nine more empty strings after the first, making ten cells to match the ten headers.
		for(int i = 1; i < 10; i++)	{
			try	{
				blankValues.addElement("");
			}
			catch(Exception io)	{
				System.out.println("blankValues "+io);
				System.err.println(io);
			}
		}
		// When no students qualify, this single blank row is what the table shows and what Create
		// File and Print then read.
		if(completeTableV.isEmpty())
			completeTableV.addElement(blankValues);
		final TableModel model = new DefaultTableModel(completeTableV,headers);
		// jTable1 reads its cells through the sorter, so save_file and Print see rows in whatever
		// order the sorter presents, not necessarily the order of completeTableV.
		TableSorter sorter= new TableSorter(model);
		jTable1 = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(jTable1);
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.setPreferredScrollableViewportSize(new Dimension(700, 400));
		jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);       
        Color blueColor = new Color(204, 255, 255);
        Color yellowColor = new Color(250, 251, 206);
        Color white = new Color(255,255,255);
		TableColumn column = null;
        // The renderer, color and tooltip arrays are indexed by column number and must stay ten
        // long, matching the headers.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
        //array of colors for column background
        Color[] color = {yellowColor, white, blueColor, white, yellowColor, white, blueColor, white, yellowColor, yellowColor};
        
        String[] toolTip = {"Grade Level", "Student Name", "School Name", "School Address", "City", "State", "Zip Code", "GPA Code", "Student ID Number", "Student GPA"};
        for(int y = 0; y < 10; y++){
            column = jTable1.getColumnModel().getColumn(y);
            render[y] = new DefaultTableCellRenderer();
            render[y].setBackground(color[y]);
            render[y].setToolTipText(toolTip[y]);
            column.setCellRenderer(render[y]);
        }
        // Every column gets fixed minimum and maximum widths; with auto-resize off, the table
        // grows horizontally instead of squeezing columns.
        for(int i = 0; i < 10; i++) {
        	column = jTable1.getColumnModel().getColumn(i);
        	if(i == 0) {
        		column.setMinWidth(30);
        		column.setMaxWidth(30);
        	}
        	if(i == 1) {
        		column.setMinWidth(120);       		
        		column.setMaxWidth(150);
        	}
        	if(i == 2) {
        		column.setMinWidth(120);        		
        		column.setMaxWidth(150);
        	}
        	if(i == 3) {
        		column.setMinWidth(120);
        		column.setMaxWidth(150);
        	}
         	if(i == 4) {
        		column.setMinWidth(100);
        		column.setMaxWidth(100);
        	}
        	if(i == 5) {
        		column.setMinWidth(40);
        		column.setMaxWidth(40);
        	}
        	if(i == 6) {
        		column.setMinWidth(60);
        		column.setMaxWidth(60);
        	}
        	if(i == 7){
        		column.setMinWidth(30);
        		column.setMaxWidth(30);
        	}
        	if(i == 8){
        		column.setMinWidth(70);
        		column.setMaxWidth(70);
        	}
        	if(i == 9) {
        		column.setMinWidth(50);
        		column.setMaxWidth(80);
        	}                       
        }             
        
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jTable1.setCellSelectionEnabled(true);
        ListSelectionModel rowSM = jTable1.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() { 
        	public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
        		if (e.getValueIsAdjusting()) return;
        		
        		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        		if (lsm.isSelectionEmpty()) {
        			System.out.println("No rows are selected");
        		} 
        		else {
        			int selectedRow = lsm.getMinSelectionIndex();
        			int selectedColumn = jTable1.getSelectedColumn();
        			int selectedRow2 = jTable1.getSelectedRow();
                }
            }
        });
	}
	

	/**
	 * Copies the setup choices into the shared fields that the query, title and print code read;
	 * an empty combo gives the text "null" through String.valueOf.
	 */
	void cmdOk_actionPerformed(ActionEvent e)	{
		District=String.valueOf(jComboDistrict.getSelectedItem()).trim();
		School=String.valueOf(jComboSchool.getSelectedItem()).trim();
		Year=String.valueOf(jComboYear.getSelectedItem()).trim();
		gradeFrom=String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
		gradeTo=String.valueOf(jComboGradeTo.getSelectedItem()).trim();
		System.out.println(District + " " +School+ " " +Year+ " "+gradeFrom+ " " +gradeTo);
		System.out.println("schoolDistrictS " + schoolDistrictS);
		System.out.println("schoolNumberS " + schoolNumberS);
		// Runs before the dialogs close so the frame title shows the school name while the search
		// runs.
		grab_schoolname();
		helpBox.setVisible(false);
		setupBox.setVisible(false);
		progressDialog.setVisible(true);
		// The query and the table rebuild run on this new thread; the progress dialog shown above
		// is disposed at the end of create_tableVector.
		sidThread= new Thread() {
			public void run() {
				create_sidVector();
			}
		};
		sidThread.start();
	}
	
	/**
	 * Picks one GPA column from the two radio groups: Detailed, Semester or Final selects the d, s
	 * or f column, and Loaded selects the "adj" variant. Every branch keeps rows where that column
	 * is at least 2.5 and not 'NaN', the grade lies between gradeFrom and gradeTo, and stlcode is
	 * null.
	 */
	public void create_sidVector()	{
		sidVector= new Vector();
		gpaVector= new Vector();
		schoolVector= new Vector();
		// "0" is never run in practice, because the button groups always leave one GPA type
		// selected, so one of the three blocks below always replaces it.
		String sql="0";
		if(chkDetailed.isSelected())	{
			if(chkUnloaded.isSelected())	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaalpcd from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaalpcd >= 2.5 and g.gpgpaalpcd <>'NaN') and s.stdistrict ='";
				// With School "ALL" or "700", the school test is left out and the whole district
				// is searched for the year.
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				// Grades are compared as numbers through to_number, so "07" through "12" match
				// numerically rather than as text.
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
			else	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaadjalpcd from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaadjalpcd >= 2.5 and g.gpgpaadjalpcd <>'NaN') and s.stdistrict ='";
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
		}
		if(chkSemester.isSelected())	{
			if(chkUnloaded.isSelected())	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaalpcs from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaalpcs >= 2.5 and g.gpgpaalpcs <>'NaN') and s.stdistrict ='";
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
			else	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaadjalpcs from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaadjalpcs >= 2.5 and g.gpgpaadjalpcs <>'NaN') and s.stdistrict ='";
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
		}
		if(chkFinal.isSelected())	{
			if(chkUnloaded.isSelected())	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaalpcf from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaalpcf >= 2.5 and g.gpgpaalpcf <>'NaN') and s.stdistrict ='";
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
			else	{
				sql="select distinct s.stsidno, s.stschool, g.gpgpaadjalpcf from stu0001 s, stugpa g where";
				sql=sql+" s.stsidno = g.gpsidno and s.stdistrict = g.gpdistrict and s.styear = g.gpyear and (g.gpgpaadjalpcf >= 2.5 and g.gpgpaadjalpcf <>'NaN') and s.stdistrict ='";
				if(!School.equals("ALL") && !School.equals("700"))
					sql=sql+District+"' and s.stschool ='"+School+"' and s.styear ='"+Year;
				else
					sql=sql+District+"' and s.styear ='"+Year;
				sql=sql+"' and to_number(s.stgrade,'00') >='"+gradeFrom+"' and to_number(s.stgrade,'00')";
				sql=sql+"<='"+gradeTo+"' and stlcode is null";
			}
		}
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
	           while(rs.next())	{
	               // The three vectors grow together so index i stays aligned; because of the
	               // DISTINCT over id, school and GPA, a student with two different GPA values or
	               // schools appears twice.
	               sidVector.addElement(rs.getString(1).trim());
	               schoolVector.addElement(rs.getString(2).trim());
	               gpaVector.addElement(rs.getString(3).trim());
	           }
	     }
		catch(SQLException sqle)	{
			System.out.println("create_sidVector "+sqle);
		}
		// Called even after an SQL failure, in which case the vectors are empty or partial and the
		// table shows only what was collected.
		create_tableVector();
	}
	
	/**
	 * For each collected id, fetches the student's name and grade and the school's mailing details
	 * from sponsor for the chosen year, grades the GPA, and appends a 10-cell row in header order.
	 */
	public void create_tableVector()	{
		completeTableV= new Vector();
		Acount=0;
		Bcount=0;
		for(int i=0; i<sidVector.size(); i++)	{
			rowV= new Vector();
			String sql="";
			String actGPA="";
			sql="select st.stgrade, st.stlname, st.stfname, st.stsidno, sp.spname, sp.sppaddress1, sp.sppcity, sp.spstate, sp.sppzip from stu0001 st, sponsor sp where sp.spdistrict ='"+District+"' and st.stdistrict ='"+District+"' and sp.spschool ='"+schoolVector.elementAt(i)+"' and st.stsidno ='"+sidVector.elementAt(i)+"' and sp.spyear ='"+Year+"' and sp.spyear = st.styear and st.stlcode is null";
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				// When at least one row matches, the cursor is moved to the last row and only that
				// row's values are used.
				if(rs.first())	{
					rs.beforeFirst();
					rs.last();
					// Only grade has its "null" text cleared here; other null columns stay as
					// "null" until save_file blanks them.
					grade=String.valueOf(rs.getString("stgrade")).trim();
					if(grade.equals("null"))
						grade="";
					name=String.valueOf(rs.getString("stfname")).trim();
					name=name+" "+String.valueOf(rs.getString("stlname")).trim();
					school=String.valueOf(rs.getString("spname")).trim();
					address=String.valueOf(rs.getString("sppaddress1")).trim();
					city=String.valueOf(rs.getString("sppcity")).trim();
					state=String.valueOf(rs.getString("spstate")).trim();
					zip=String.valueOf(rs.getString("sppzip")).trim();
					sidno=String.valueOf(rs.getString("stsidno")).trim();
					jLabel27.setText("Processing... "+name);
					Double value=Double.valueOf(gpaVector.elementAt(i).toString());
					// The query already limits GPA to 2.5 or more, so B covers 2.5 up to just
					// under 2.95; for example 3.1 gives A and 2.7 gives B.
					if(value>=2.95)	{
						gpa="A";
						Acount++;
					}
					else	{
						gpa="B";
						Bcount++;
					}
					jLabel28.setText("Total number of A's:  "+Acount+"  Total number of B's:  "+Bcount);
					rowV.addElement(grade);
					rowV.addElement(name);
					rowV.addElement(school);
					rowV.addElement(address);
					rowV.addElement(city);
					rowV.addElement(state);
					rowV.addElement(zip);
					rowV.addElement(gpa);
					rowV.addElement(sidno);
					// The raw GPA goes into the last column for display and printing; save_file
					// does not write it.
					rowV.addElement(gpaVector.elementAt(i).toString());
					completeTableV.addElement(rowV);
				}
				else	{
					// A student with no matching sponsor or student row is logged and skipped, so
					// it adds no row and is not counted as an A or a B.
					System.out.println("Create_tableVector:  Encountered error for sidno "+sidVector.elementAt(i).toString()+"  school number "+schoolVector.elementAt(i).toString());
					System.out.println("sql "+sql);
				}
			}
			catch(SQLException sqle)	{
				System.out.println("create_tableVector "+sqle);
			}
		}
		// The progress dialog closes only here, once every id has been processed; the table is
		// then rebuilt from the new completeTableV.
		progressDialog.dispose();
		create_blank_table();
	}
	
	/**
	 * Asks for the output path; cancelling leaves destinationFile unchanged and writes nothing,
	 * and the result message depends on save_file's return value.
	 */
	void cmdCreate_actionPerformed(ActionEvent e)	{

		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if(option == JFileChooser.APPROVE_OPTION)	{
			destinationFile = (chooser.getSelectedFile() != null) ?  chooser.getSelectedFile().getPath() :"nothing";
		     }
		else	{
			return;
	       	    }
		if(save_file())
			JOptionPane.showMessageDialog(this, "          File Created", "Taylor Awards File Update", JOptionPane.PLAIN_MESSAGE);
		else
			JOptionPane.showMessageDialog(this, "File could not be created: "+destinationFile, "Taylor Awards File Update", JOptionPane.ERROR_MESSAGE);
	} 
	
/**
 * Writes one line per table row: grade, name (30), school (30), address (25), city (25), state
 * (2), zip (10), the one-letter grade, then the student id unpadded. For example, the name "Ann
 * Lee" (7 characters) gets 23 trailing spaces, and a 35-character name is cut to 30.
 */
public boolean save_file()	{
		FileWriter defaultFile;
		File defaultOutPut;
		try	{
			try	{
			   defaultFile= new FileWriter(destinationFile);
			   defaultOutPut= new File(destinationFile);
			   defaultOutPut.createNewFile();
			   PrintWriter pw= new PrintWriter(defaultFile);
			   // Reads through jTable1, so rows come out in the displayed order, and the blank
			   // placeholder row is written too when no students were found.
			   int rowCount=jTable1.getRowCount();
			   for(int r=0; r<rowCount; r++)	{
				   taylorBuffer= new StringBuffer();
				grade=String.valueOf(jTable1.getValueAt(r,0)).trim();					
				name=String.valueOf(jTable1.getValueAt(r,1)).trim();
				school=String.valueOf(jTable1.getValueAt(r,2)).trim();
				address=String.valueOf(jTable1.getValueAt(r,3)).trim();
				city=String.valueOf(jTable1.getValueAt(r,4)).trim();			
				state=String.valueOf(jTable1.getValueAt(r,5)).trim();
				zip=String.valueOf(jTable1.getValueAt(r,6)).trim();						
				gpa=String.valueOf(jTable1.getValueAt(r,7)).trim();
				sidno=String.valueOf(jTable1.getValueAt(r,8)).trim();
				// An empty or "null" grade becomes two spaces so the following columns stay
				// aligned; any other grade is written as it is.
				if(grade.equals("null") || grade.equals(""))
					grade="  ";
				// Empty or "null" fields become a single space and are then padded by the next
				// test, so every fixed column keeps its full width.
				if(name.equals("null") || name.equals(""))
					name=" ";
				if(name.length()<30)	{
					for(int i=name.length(); i<30; i++)
						name=name+" ";
				}
				if(name.length()>30)
					name=name.substring(0, 30);
				if(school.equals("null") || school.equals(""))
					school=" ";
				if(school.length()<30)	{
					for(int i=school.length(); i<30; i++)
						school=school+" ";
				}
				if(school.length()>30)
					school=school.substring(0, 30);	
				if(address.equals("null") || address.equals(""))
					address=" ";
				if(address.length()<25)	{
					for(int i=address.length(); i<25; i++)
						address=address+" ";
				}
				if(address.length()>25)
					address=address.substring(0, 25);	
				if(city.equals("null") || city.equals(""))
					city=" ";
				if(city.length()<25)	{
					for(int i=city.length(); i<25; i++)
						city=city+" ";
				}
				if(city.length()>25)
					city=city.substring(0, 25);	
				if(state.equals("null") || state.equals(""))
					state=" ";
				if(state.length()<2)	{
					for(int i=state.length(); i<2; i++)
						state=state+" ";
				}
				if(state.length()>2)
					state=state.substring(0, 2);	
				if(zip.equals("null") || zip.equals(""))
					zip=" ";
				if(zip.length()<10)	{
					for(int i=zip.length(); i<10; i++)
						zip=zip+" ";
				}
				if(zip.length()>10)
					zip=zip.substring(0, 10);	
				if(gpa.equals("null") || gpa.equals(""))
					gpa=" ";
				taylorBuffer.append(grade);
				taylorBuffer.append(name);
				taylorBuffer.append(school);
				taylorBuffer.append(address);
				taylorBuffer.append(city);
				taylorBuffer.append(state);
				taylorBuffer.append(zip);
				taylorBuffer.append(gpa);
				taylorBuffer.append(sidno);
				pw.println(taylorBuffer);
			   }
			   // Returns true after all rows are written; it returns false only when opening the
			   // file throws.
			   pw.close();
			   return true;
			  }
			catch(FileNotFoundException fnfe){System.err.println(fnfe);}
                }catch(IOException ex){System.err.println(ex);}
		return false;
}

	/**
	 * Looks up the chosen school's name; with several matching rows the last one wins, and with
	 * none schoolName keeps its previous value, which is null before the first match.
	 */
	public void grab_schoolname()	{
		String sql = "select distinct spname from sponsor where spschool ='"+School+"' and spdistrict ='"+District+"'";
		try {
			ResultSet results = dlink.executeQuery(sql, false);
			 while (results.next()) 
		       {
			     schoolName=results.getString("spname");
		       }
			 results.close(); 
		     }
		catch (SQLException sqle) {System.err.println(sqle);}
		this.setTitle("Taylor Awards          Site:  "+schoolName+"          Date:  "+dateCur+"          Version:  "+"08.24.11     SWS");		
	}
	
// saves the setup combo selections (district, school, year, grade span)
	public void save_textfile()	{
		FileWriter defaultFile;
		File defaultOutPut;
		try	{
			try	{
			   defaultFile= new FileWriter("txt/summerschsetup.txt");
			   defaultOutPut= new File("txt/summerschsetup.txt");
			   defaultOutPut.createNewFile();
			   PrintWriter pw= new PrintWriter(defaultFile);
			   pw.println(jComboDistrict.getSelectedItem().toString().trim());
			   pw.println(jComboSchool.getSelectedItem().toString().trim());
			   pw.println(jComboYear.getSelectedItem().toString().trim());
			   pw.println(jComboGradeFrom.getSelectedItem().toString().trim());
			   pw.println(jComboGradeTo.getSelectedItem().toString().trim());
			   pw.close();
			  }
			catch(FileNotFoundException fnfe){System.err.println(fnfe);}
                }catch(IOException ex){System.err.println(ex);}
}
	
	/**
	 * Restores the five saved selections in the order save_textfile wrote them; a missing line
	 * turns into "null", and a value not in a combo's list leaves that combo's selection
	 * unchanged. If the file does not exist, an empty one is created.
	 */
	public void poll_textfile()	{
		String districtP, schoolP, yearP, gradefromP, gradetoP;
		try	{
			try	{
			   File defaultFile2= new File("txt/summerschsetup.txt");
			   if(defaultFile2.exists())	{
				   FileReader input= new FileReader(defaultFile2);
				   BufferedReader input2= new BufferedReader(input);
				   districtP=String.valueOf(input2.readLine()).trim();
				   schoolP=String.valueOf(input2.readLine()).trim();
				   yearP=String.valueOf(input2.readLine()).trim();
				   gradefromP=String.valueOf(input2.readLine()).trim();
				   gradetoP=String.valueOf(input2.readLine()).trim();
				   jComboDistrict.setSelectedItem(districtP);
				   jComboSchool.setSelectedItem(schoolP);
				   jComboYear.setSelectedItem(yearP);
				   jComboGradeFrom.setSelectedItem(gradefromP);
				   jComboGradeTo.setSelectedItem(gradetoP);
				   input.close();
				   input2.close();
			   }
			   else
				   defaultFile2.createNewFile();
			  }
			catch(FileNotFoundException fnfe){System.err.println(fnfe);}
                }catch(IOException ex){System.err.println(ex);}
	}
	
	/**
	 * Opens the terms window; any exception it throws is ignored.
	 */
	void cmdTerms_actionPerformed(ActionEvent e)	{
		try {
			new miscDoTerms();
		}
	  	catch(Exception termsEx) {}		
	}
	
	/**
	 * Reopens the setup dialog with the previous choices still selected.
	 */
	void cmdSetup_actionPerformed(ActionEvent e)	{
		setupBox.setVisible(true);
	}
	//**************************************************
	//Prints the table through miscPrintJasperReport
	void cmdPrint_actionPerformed(ActionEvent e1){
		// getSelectedRows returns the selected view rows; when nothing is selected, lastCount is
		// also zero, so the loop body never runs and an empty array is passed to the report.
		int[] rowPrint=jTable1.getSelectedRows();
        boolean row=true;
        int lastCount=jTable1.getSelectedRowCount();
        
        if (rowPrint.length==0) {
        	for (int i=0;i<lastCount;i++) { 
        		rowPrint[i]=1; 
        	}
        	row=false;
        }
        String title,title2,program,subheader,left1,left2,left3,right1,right2,right3;
        title="TAYLOR AWARDS";
        title2=" ";
        program="stTaylorAwards";
        subheader="";			
        // These header lines use the fields set by OK; before the first OK they read "null".
        left2="District: "+District;
        left3="School: "+School;
        left1="Year: "+Year;
        right1="Grades "+gradeFrom+" To "+gradeTo;
        right2="GPA Type: ";
		// Falls through to Final when neither Detailed nor Semester is selected, which matches the
		// query, where the Final branch is the remaining choice.
		if (chkDetailed.isSelected()) {
				right2=right2+"Detailed";
		}else if (chkSemester.isSelected()){
					right2=right2+"Semester";
		}else{right2=right2+"Final"; }
		right3=chkUnloaded.isSelected()?"GPA Unloaded":"GPA Loaded";
		
		// Hands the table, the header texts, the program name and the selected rows to
		// miscPrintJasperReport, which produces the printed report.
		new miscPrintJasperReport(jTable1,1,title,subheader,left1,left2,left3,right1,right2,right3,program,"",10,10,999999,rowPrint);
    }
}
