/*
 * Builds a full-screen window that pulls student rows from the stu0001 table, shows them in a
 * sortable 13-column grid, and writes them out as a comma-delimited file or passes them to a print
 * job. The constructor first checks access through secadd when master.pk is "Y". Then jbInit lays
 * out the window and a non-modal setup dialog whose combo boxes are filled from the database.
 * Pressing OK copies the dialog's choices into the District through HomeTo fields, and
 * create_tableVector queries with them, reshapes each row's codes and rebuilds the grid through
 * create_blank_table. Create File and Print work from jTable1 and those fields, so they reflect
 * the last OK; before any OK the grid holds one blank row.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stPerformanceSeriesFile extends JFrame{
	

	/**
	 * Date parts filled by jbInit only to build dateCur, the year-month-day stamp shown in the
	 * window title.
	 */
	private GregorianCalendar dateToday;
	private String dateYear;
	private String dateMonth;
	private String dateDay;
	private String dateCur;

	/**
	 * Column titles for the grid; rebuilt on every create_blank_table call and also handed to the
	 * print job.
	 */
	private Vector headers;
	/**
	 * Row data for the grid: a Vector of row Vectors built by create_tableVector. It must exist
	 * before create_blank_table runs, because that method calls isEmpty on it.
	 */
	private Vector completeTableV;
	private JTable jTable1;
	/**
	 * Placeholder row inserted when completeTableV is empty, so the grid always shows at least one
	 * row.
	 */
	private Vector blankValues;
	private String schoolNumberS;
	/**
	 * Access level: the value from secadd when master.pk is "Y", otherwise "RW". The value "NA"
	 * stops the constructor before any window is built.
	 */
	private String Permit;
	private String schoolDistrictS;
	private boolean hasKP;
	private Master master;
	/**
	 * Row being built inside create_tableVector's loop; a new Vector is made for each result row,
	 * so rows already added are not touched.
	 */
	private Vector rowV;
	DataLink dlink = null;
    
	/**
	 * Filter values copied from the setup combo boxes by cmdOK_actionPerformed. Until OK is
	 * pressed they are null, and sqlLiteral and get_setupInfo then see the text "null".
	 */
	private String District;
	private String SchoolFrom;
	private String SchoolTo;
	private String Year;
	private String GradeFrom;
	private String GradeTo;
	private String StuFrom;
	private String StuTo;
	private String HomeFrom;
	private String HomeTo;
	/**
	 * Path chosen in the save dialog, or "nothing" when the dialog is cancelled.
	 */
	private String destinationFile;
	/**
	 * Holds one output line in write_to_file; a fresh buffer is made for each row.
	 */
	private StringBuffer performBuffer;
	private stPerformanceFilePrint myPrintJob;
	private JPanel jPanel1 = new JPanel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JButton cmdSetup = new JButton();
	private JButton cmdCreateFile = new JButton();
	private JButton cmdHelp = new JButton();
	private JButton cmdTerms = new JButton();
	private JButton cmdQuit = new JButton();
	/**
	 * The setup dialog is owned by this frame and is non-modal (last argument false), so the main
	 * window stays usable while it is open.
	 */
	private JDialog setupBox = new JDialog
	(this,"Performance Series File Setup",false);
	private JPanel jPanel2 = new JPanel();
	private GridLayout gridLayout1 = new GridLayout();
	private JButton cmdOK = new JButton();
	private JButton cmdCancel = new JButton();
	private JPanel jPanel3 = new JPanel();
	private GridLayout gridLayout2 = new GridLayout();
	private JLabel jLabel1 = new JLabel();
	private JComboBox jComboDistrict = new JComboBox();
	private JLabel jLabel2 = new JLabel();
	private JLabel jLabel3 = new JLabel();
	private JLabel jLabel4 = new JLabel();
	private JComboBox jComboSchoolFrom = new JComboBox();
	private JLabel jLabel5 = new JLabel();
	private JComboBox jComboSchoolTo = new JComboBox();
	private JLabel jLabel6 = new JLabel();
	private JComboBox jComboYear = new JComboBox();
	private JLabel jLabel7 = new JLabel();
	private JCheckBox chkLeave = new JCheckBox();
	private JCheckBox chkGrade = new JCheckBox();
	private JComboBox jComboGradeFrom = new JComboBox();
	private JLabel jLabel8 = new JLabel();
	private JComboBox jComboGradeTo = new JComboBox();
	private JCheckBox chkStudent = new JCheckBox();
	private JComboBox jComboStuFrom = new JComboBox();
	private JLabel jLabel9 = new JLabel();
	private JComboBox jComboStuTo = new JComboBox();
	private JCheckBox chkHmrmSpan = new JCheckBox();
	private JComboBox jComboHmrmFrom = new JComboBox();
	private JLabel jLabel10 = new JLabel();
	private JComboBox jComboHmrmTo = new JComboBox();
	private JPanel jPanel4 = new JPanel();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private BorderLayout borderLayout1 = new BorderLayout();
	private ButtonGroup buttonGroup1 = new ButtonGroup();
	private JButton cmdPrint = new JButton();

	/**
	 * Builds the window only when access is allowed. With master.pk "Y", secadd supplies the
	 * permission and the school and district codes. A permit of "NA" shows a small warning window
	 * and returns early, so jbInit never runs. Otherwise the permission is "RW" and schoolNumberS
	 * stays null. Then jbInit runs and the setup dialog is shown, so the user picks filters before
	 * any data loads.
	 */
	public stPerformanceSeriesFile(Master master) {
		this.master = master;
		dlink = new DataLink(master);
		if(master.pk.equalsIgnoreCase("Y")){
			hasKP = true;
    		secadd thisAdd = new secadd(master,"Stu Master",
    	                "Perform Scantron Comma Delimited");
    		this.Permit = thisAdd.passType;
            this.schoolNumberS = thisAdd.schoolNumberS;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
        	if(this.Permit.equals("NA")){
        		JDialog messWindow = new JDialog();
            	Container tempCon = messWindow.getContentPane();
        		tempCon.setLayout(new GridLayout(1,1));
        		PAMSLabel WarningMessage = new PAMSLabel
        		("Permission Denied.","",true,false);
        		tempCon.add(WarningMessage);
        		
        		// Closing the warning also disposes this frame, which has no controls of its own
        		// at that point.
        		messWindow.addWindowListener(new WindowAdapter(){
        			public void windowClosing(WindowEvent we){
        		          stPerformanceSeriesFile.this.dispose();
        				}
    			});
        		
        		messWindow.setBounds(150,250,500,50);
        		messWindow.show();
        		return;
        	}
		}else{
		   	this.Permit = "RW";
		}
		try {
			jbInit();
			// Showing the setup dialog right away means the first table load happens when the user
			// presses OK.
			setupBox.setVisible(true);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the main frame and the setup dialog, wires every button, then fills the combo boxes
	 * from the database before drawing the empty grid. The order at the end matters:
	 * completeTableV is created just before create_blank_table because that method tests it for
	 * emptiness. The frame is made visible last, after the grid exists.
	 */
	private void jbInit() throws Exception {
		this.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
		dateToday = new GregorianCalendar();
    	dateYear = String.valueOf(dateToday.get(dateToday.YEAR));
    	// Calendar months count from zero, so one is added. Single-digit months and days get a
    	// leading zero: month index 2 becomes "3" and then "03".
    	dateMonth = String.valueOf(dateToday.get(dateToday.MONTH) + 1);
		if (dateMonth.length() < 2){
	    	dateMonth = "0" + dateMonth;
	    }
	    dateDay = String.valueOf(dateToday.get(dateToday.DAY_OF_MONTH));
	    if (dateDay.length() < 2){
	    	dateDay = "0" + dateDay;
	    }
	    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
    	setTitle("Performance Series File Creator   " + dateCur + "  " + 
		         get_version());
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The window spans the full screen width and the screen height less 35 pixels.
		setSize(screenSize.width,screenSize.height - 35);
		
		this.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
		jPanel1.setBackground(new Color(250, 251, 206));
		jPanel1.setLayout(flowLayout1);
		cmdSetup.setText("Setup");
		cmdSetup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdSetup_actionPerformed(e);
			}
		});
		cmdCreateFile.setText("Create File");
		cmdCreateFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdCreateFile_actionPerformed(e);
			}
		});
		cmdHelp.setText("Help");
		cmdHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the help text for this screen under a wait cursor. On failure, both
				// messages are printed and a dialog says the help system could not be processed.
				try{
		            stPerformanceSeriesFile.this.setCursor
		            (new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		            new miscHelpBox(stPerformanceSeriesFile.this,
		            "Perform Scantron Comma Delimited",
			            "[helpstPerformanceSeriesFile]",
			            "stPerformanceSeriesFile.txt",true);
		            stPerformanceSeriesFile.this.setCursor
		            (new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		                    }catch(Exception helpEx){
		               System.out.println("in 'helpB_actionPerformed'," +
		                                  " Exception helpEx is:  " +
		                                   helpEx.toString());
		            System.out.println("Unable to show the help program");
		            new showDialog(stPerformanceSeriesFile.this.
		            getContentPane(),
		            "Unable to process the help system",true);
		        }
			}
		});
		cmdTerms.setText("Terms");
		cmdTerms.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Runs miscDoTerms under a wait cursor; any exception is only printed to standard
				// output.
				try{
                    stPerformanceSeriesFile.this.setCursor(new java.awt.
                    Cursor(java.awt.Cursor.WAIT_CURSOR));
                   
                   miscDoTerms terms = new miscDoTerms();
                 
                   stPerformanceSeriesFile.this.setCursor(new java.awt.Cursor
                   (java.awt.Cursor.DEFAULT_CURSOR));
                   
                   terms  = null;
                   
         }catch(Exception termsEx){
                
                System.out.println("in 'termsB_actionPerformed', " +
                                   "Exception termsEx is:  " + 
                                    termsEx.toString());
                System.out.println("Unable to run program 'miscDoTerms'");
            }
			}
		});
		cmdQuit.setText("Quit");
		cmdQuit.addActionListener(new stPerformanceSeriesFile_cmdQuit_actionAdapter(this));
		setupBox.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
		setupBox.setSize(new Dimension(380, 200));
		// Puts the 380 by 200 setup dialog at the lower right: x is the screen width minus 380 and
		// y is the screen height minus 240, leaving 40 pixels below it.
		setupBox.setLocation(screenSize.width - 380,screenSize.height - 240);	    
	    
	    jPanel2.setBackground(new java.awt.Color(102, 153, 153));
		jPanel2.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		
		cmdOK.setText("OK");
		cmdOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdOK_actionPerformed(e);
			}
		});
		cmdCancel.setText("Cancel");
		cmdCancel.addActionListener(new stPerformanceSeriesFile_cmdCancel_actionAdapter(this));
		jPanel3.setBackground(new java.awt.Color(102, 153, 153));
		jPanel3.setLayout(gridLayout2);
		// Four columns by six rows matches the 24 components added to jPanel3 below, filled left
		// to right. Each row is a label or checkbox, a combo, a "To" label and a second combo.
		gridLayout2.setColumns(4);
		gridLayout2.setRows(6);
		jLabel1.setForeground(new Color(250, 251, 206));
		jLabel1.setText("District");
		jLabel4.setForeground(new Color(250, 251, 206));
		jLabel4.setText("School Span");
		jLabel5.setForeground(new Color(250, 251, 206));
		jLabel5.setText("             To");
		jLabel6.setForeground(new Color(250, 251, 206));
		jLabel6.setText("Year");
		jLabel7.setForeground(new Color(250, 251, 206));
		jLabel7.setText("Incld Leave Cds");
		chkLeave.setBackground(new java.awt.Color(102, 153, 153));
		chkLeave.setForeground(new Color(250, 251, 206));
		chkLeave.setText("Yes");
		chkGrade.setBackground(new java.awt.Color(102, 153, 153));
		chkGrade.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkGrade_actionPerformed(e);
			}
		});
		chkGrade.setForeground(new Color(250, 251, 206));
		chkGrade.setText("Grade Span");
		chkGrade.setSelected(true);
		chkStudent.setBackground(new java.awt.Color(102, 153, 153));
		chkStudent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkStudent_actionPerformed(e);
			}
		});
		chkStudent.setForeground(new Color(250, 251, 206));
		chkStudent.setText("Student Span");
		jLabel9.setForeground(new Color(250, 251, 206));
		jLabel9.setText("             To");
		chkHmrmSpan.setBackground(new java.awt.Color(102, 153, 153));
		chkHmrmSpan.setForeground(new Color(250, 251, 206));
		chkHmrmSpan.setText("Hmrm Span");
		jLabel10.setForeground(new Color(250, 251, 206));
		jLabel10.setText("             To");
		// These empty labels fill the last two cells of the District row so the later rows stay
		// aligned.
		jLabel2.setText("");
		jLabel3.setText("");
		jLabel8.setForeground(new Color(250, 251, 206));
		jLabel8.setText("             To");
		jPanel4.setBackground(new java.awt.Color(102, 153, 153));
		jPanel4.setLayout(borderLayout1);
		cmdPrint.setText("Print");
		cmdPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdPrint_actionPerformed(e);
			}
		});
		// Buttons run along the bottom in the order Setup, Print, Create File, Help, Terms, Quit.
		// The grid's scroll pane sits at the west of the center panel.
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(cmdSetup, null);
		jPanel1.add(cmdPrint, null);
		jPanel1.add(cmdCreateFile, null);
		jPanel1.add(cmdHelp, null);
		jPanel1.add(cmdTerms, null);
		jPanel1.add(cmdQuit, null);
		this.getContentPane().add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane1, BorderLayout.WEST);
		setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(cmdOK, null);
		jPanel2.add(cmdCancel, null);
		setupBox.getContentPane().add(jPanel3, BorderLayout.CENTER);
		// The three span boxes share one ButtonGroup, so selecting one clears the others. chkGrade
		// starts selected, which makes grade span the default filter.
		buttonGroup1.add(chkGrade);
		buttonGroup1.add(chkStudent);
		buttonGroup1.add(chkHmrmSpan);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jComboDistrict, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jLabel3, null);
		jPanel3.add(jLabel4, null);
		jPanel3.add(jComboSchoolFrom, null);
		jPanel3.add(jLabel5, null);
		jPanel3.add(jComboSchoolTo, null);
		jPanel3.add(jLabel6, null);
		jPanel3.add(jComboYear, null);
		jPanel3.add(jLabel7, null);
		jPanel3.add(chkLeave, null);
		jPanel3.add(chkGrade, null);
		jPanel3.add(jComboGradeFrom, null);
		jPanel3.add(jLabel8, null);
		jPanel3.add(jComboGradeTo, null);
		jPanel3.add(chkStudent, null);
		jPanel3.add(jComboStuFrom, null);
		jPanel3.add(jLabel9, null);
		jPanel3.add(jComboStuTo, null);
		jPanel3.add(chkHmrmSpan, null);
		jPanel3.add(jComboHmrmFrom, null);
		jPanel3.add(jLabel10, null);
		jPanel3.add(jComboHmrmTo, null);
		
		// The district, school, year and grade combos are filled here, once. Only the student span
		// combos are refilled later, by the checkbox handlers.
		initialize_jComboDistrict();
		initialize_jComboSchool();
		initialize_jComboYear();
		initialize_GradeCombos();
		completeTableV = new Vector();
		create_blank_table();
		setVisible(true);
	}


	  /**
	   * Version string shown in the window title and passed to the print job.
	   */
	  public String get_version(){
	        String version = "stPerformanceSeriesFile.v.08.18.11.SWS";
	        return version;
	   }

	  /**
	   * Looks up the sponsor name for District, SchoolTo and Year from the first matching row;
	   * only the upper school of the range is used. A SQL null becomes the text "null" through
	   * String.valueOf and is then turned into "". Any SQLException is printed and "" is returned.
	   */
	  public String get_schoolName(){
	    	String schoolName = "";
		
	    	String sql = "select spname from sponsor where spdistrict =" +	        	  
	        	  sqlLiteral(this.District);
	    	sql = sql + " and spschool =" + sqlLiteral(this.SchoolTo) + " and spyear =" +
								  	  sqlLiteral(this.Year);

	    	try{
	    		ResultSet rs = dlink.executeQuery(sql,false);
	    		rs.first();
	   		
				schoolName = String.valueOf(rs.getString("spname")).trim();
				if(schoolName.equals("null")){
					schoolName = "";
				}
	    	rs.close();
	    	}catch(SQLException sqle){
	    		System.out.println("get_schoolName " + sqle);
	    	}
		return schoolName;	  
	  }

	  /**
	   * Turns a value into a PostgreSQL escape-string literal by doubling backslashes and single
	   * quotes inside E'...'. For it's the result is E'it''s'; for a\b it is E'a\\b'. A null value
	   * becomes the text "null" through String.valueOf, so the query compares against E'null'
	   * rather than SQL NULL.
	   */
	  private static String sqlLiteral(String value){
	      String text = String.valueOf(value);
	      return "E'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
	  }

	  /**
	   * Builds the one-line filter summary for the printout from the fields set by OK, not from
	   * the combos' current state. Only the span whose checkbox is selected is appended. The
	   * checks run grade, then student, then homeroom, and the shared ButtonGroup keeps at most
	   * one of them selected.
	   */
	  public String get_setupInfo(){
	      String setup = 
	      	  "District: " + this.District + 
	      	  "  School Range: " + this.SchoolFrom + " To " + this.SchoolTo +
	      	  "  Year: " + this.Year;
	      if(this.chkGrade.isSelected()){
		      setup = 
		      	  setup + "  Grade Span: " + this.GradeFrom + " To " +
		      	  this.GradeTo;
	      }else{
	      	if(this.chkStudent.isSelected()){
		      setup = 
		      	  setup + "  Student Span: " + this.StuFrom + " To " +
		      	  this.StuTo;
	      	}else{
	            if(this.chkHmrmSpan.isSelected()){
		      	  setup = 
		      	      setup + "  Homeroom Span: " + this.HomeFrom + " To " +
		      	      this.HomeTo;
		        }
	      	}
	      }
	      return setup;
	  }

    /**
     * Rebuilds the grid from completeTableV and headers each time it is called, replacing jTable1
     * with a new table whose model is wrapped in a TableSorter that listens for header clicks.
     * Colors, tooltips and widths are applied by column index 0 to 12. They therefore depend on
     * the order of headers and on the order of values in each row Vector.
     */
    void create_blank_table(){
		  headers = new Vector();
		  headers.addElement("State ID");
		  headers.addElement("First Name");
		  headers.addElement("Last Name");
		  headers.addElement("Mid Init");
		  headers.addElement("Birth Date");
		  headers.addElement("Gen");
		  headers.addElement("Grade");
	      headers.addElement("Eth"); 
	      headers.addElement("LEP");
	      headers.addElement("Disability");
		  headers.addElement("Title 1");
		  headers.addElement("Lunch");
		  headers.addElement("IEP");
		 
		  blankValues = new Vector();
		  for(int i = 0; i<=13; i++){
		    try{
		      blankValues.addElement("");
		    }catch(Exception io){System.out.println("bomb a"); System.err.println(io);}
		  }

		  // An empty result still shows one blank row, which Create File would then write as a
		  // line of empty fields.
		  if(completeTableV.isEmpty()){
		    completeTableV.addElement(blankValues);
		  }
		  TableModel model = new DefaultTableModel(completeTableV,headers);
		  TableSorter sorter = new TableSorter(model);
		  jTable1 = new JTable(sorter);
		  sorter.addMouseListenerToHeaderInTable(jTable1);
		  jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		  jTable1.setPreferredScrollableViewportSize(new Dimension(720, 400));
		  // The new table becomes the scroll pane viewport's single view, replacing the table from
		  // the previous call.
		  jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);

		  Color blueColor = new Color(204, 255, 255);
          Color yellowColor = new Color(250, 251, 206);
          Color white = new Color(255, 255, 255);
		  TableColumn column = null;
		  DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[13];
		  // Background colors repeat blue, white, yellow, white across the columns, so columns 0,
		  // 4, 8 and 12 are blue and columns 2, 6 and 10 are yellow.
		  Color color[] = {blueColor, white, yellowColor,
				  			white, blueColor, white,
				  			yellowColor, white, blueColor,
				  			white, yellowColor, white, blueColor};

		  String toolTip[] = {"MSIS ID Number",
				             "Student First Name",
				             "Student Last Name",
				             "Student Middle Initial",
				             "Date Of Birth",
				             "Gender",
				             "Current Grade",
				             "Ethnic",
				             "Citizenship LEP",
				             "Student With Disability",
				             "Title 1",
				             "Free Or Reduced Lunch",
				             "IEP"     
		  };

		  // Each column gets its own right-aligned renderer so that color and tooltip can differ
		  // per column.
		  for(int y = 0; y < 13; y++){
			  column = jTable1.getColumnModel().getColumn( y );
		      render[y] = new DefaultTableCellRenderer();
		      render[y].setBackground(color[y]);
		      render[y].setToolTipText(toolTip[y]);
		      render[y].setHorizontalAlignment(SwingConstants.RIGHT);
		      column.setCellRenderer(render[y]);
		  }

		  // Min and max width are set equal, so each column has that exact width. With auto-resize
		  // off, the columns total 780 pixels, wider than the 720-pixel preferred viewport, so the
		  // pane scrolls sideways.
		  for(int i = 0; i < 13; i++){
		     column = jTable1.getColumnModel().getColumn( i );
		     if(i == 0){
		    	column.setMinWidth( 80 );
		    	column.setMaxWidth( 80 );
		     }
		     if(i == 1){
		    	column.setMinWidth( 100 );
			    column.setMaxWidth( 100 );
		     }
		     if(i == 2){
		    	column.setMinWidth( 100 );
			    column.setMaxWidth( 100 );
		     }
		     if(i == 3){
		    	column.setMinWidth( 60 );
			    column.setMaxWidth( 60 );
		     }
		     if(i == 4){
		    	column.setMinWidth( 80 );
			    column.setMaxWidth( 80 );
		     }
		     if(i == 5){
		    	column.setMinWidth( 40 );
		    	column.setMaxWidth( 40 );   
		     }
		     if(i == 6){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		     if(i == 7){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		     if(i == 8){
		    	column.setMinWidth( 80 );
			    column.setMaxWidth( 80 );
		     }
		     if(i == 9){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		     if(i == 10){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		     if(i == 11){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		     if(i == 12){
		    	column.setMinWidth( 40 );
			    column.setMaxWidth( 40 );
		     }
		  }
      
		  // Cells can be selected individually, and a selection stays within one contiguous range.
		  jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		  jTable1.setCellSelectionEnabled(true);
		  jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int selectedRow = jTable1.getSelectedRow();
					int selectedColumn = jTable1.getSelectedColumn();
				}
			});
    }

    /**
     * Runs the student query for the filters set by OK, converts each row into the 13 grid columns
     * and rebuilds the grid. Columns that are SQL null arrive as the string "null" through
     * String.valueOf and are then blanked or defaulted. On a SQLException the message is printed
     * and the grid is rebuilt from whatever rows were gathered before the failure, possibly none.
     */
    public void create_tableVector(){
    	completeTableV = new Vector();
    	String id = "";
    	String fname = "";
    	String lname = "";
    	String midname = "";
   	    String birthdate = "";
    	String gender = "";
    	String grade = "";
    	String ethnic = "";
    	String citizen = ""; 
    	String sp0 = "";
		String sp1 = "";
		String sp2 = "";
		String sp3 = "";
		String sp4 = "";
		String sp5 = "";
		String sp6 = "";
		String sp7 = "";
		String sp8 = "";
		String sp9 = "";
		String title1 = "";
		String lunch = "";
		String otherSped = "";
		String disability = "";
		        
    	String sql = 
    		"select ststateid, stfname, stlname, stmidname, stbirthdate, stgender," +
			" stgrade, stethnic, stcitzncountry, stspec0, stspec1, stspec2, stspec3," +
			" stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 from stu0001 where" +
			" stdistrict =" + sqlLiteral(this.District) + " and stschool >=" + sqlLiteral(this.SchoolFrom) +
			" and stschool <=" + sqlLiteral(this.SchoolTo) + " and styear =" + sqlLiteral(this.Year);
					
		// Unless leave codes are included, only rows with no stldate are kept.
		if(!this.chkLeave.isSelected()){
		   sql = sql + " and stldate is null";
		}
		// stgrade is converted with to_number and format '00', so a stored "09" and "10" compare
		// as 9 and 10 against the quoted bounds rather than as text.
		if(this.chkGrade.isSelected()){
	       sql = sql +
	        " and to_number(stgrade,'00') >=" + sqlLiteral(this.GradeFrom) + " and to_number(stgrade,'00')" + 
	        " <=" + sqlLiteral(this.GradeTo);
	    }else{
			// Student span filters on last name alone, between the two chosen names inclusive.
			if(this.chkStudent.isSelected()){
			   // last names may contain apostrophes
			   sql = sql +
			   " and stlname >=" + sqlLiteral(this.StuFrom) + " and stlname <=" +
			   sqlLiteral(this.StuTo);
			}else{
			    // Homeroom span compares sthomeroom with the two homeroom combo values, inclusive.
			    if(this.chkHmrmSpan.isSelected()){
			  	   sql = sql +
			  	   " and sthomeroom >=" + sqlLiteral(this.HomeFrom) + " and sthomeroom <=" + sqlLiteral(this.HomeTo);
			    }          
			}
	
		}

   
        try{
    		ResultSet rs = dlink.executeQuery(sql,false);
        	while(rs.next()){
        		// title1 is cleared for every row, so a P01 found on one student does not carry
        		// over to the next.
        		title1 = "";
	    		id = String.valueOf(rs.getString("ststateid")).trim();
		      	if(id.equals("null")){
		           id = "";
		      	}
		      	fname = String.valueOf(rs.getString("stfname")).trim();
				if(fname.equals("null")){
		           fname = "";
		        }
				lname =	String.valueOf(rs.getString("stlname")).trim();
				if(lname.equals("null")){
		           lname = "";
				}
  			    midname = String.valueOf(rs.getString("stmidname")).trim();
				if(midname.equals("null")){
		           midname = "";
				}
				// Keeps only the first character of the middle name, so "Ann" becomes "A".
				if(midname.length() > 1){
	 	           midname = midname.substring(0,1);
				}
				birthdate =	String.valueOf(rs.getString("stbirthdate")).trim();
				if(birthdate.equals("null")){
					birthdate = "";
				}
				gender = String.valueOf(rs.getString("stgender")).trim();
				if(gender.equals("null")){
				   gender = "";
				}
				grade = String.valueOf(rs.getString("stgrade")).trim();
				if(grade.equals("null")){
				   grade = "";
				}
				// A null ethnic code becomes "10" here and stays "10" through the mapping below.
				ethnic = String.valueOf(rs.getString("stethnic")).trim();
				if(ethnic.equals("null")){
				   ethnic = "10";
				}
				// Remaps the stored code: "0" becomes "5", "1" stays "1", "2" becomes "6", and any
				// other value, including "10", becomes "10".
				if(ethnic.equals("0")){
					 ethnic = "5";
				}else if(ethnic.equals("1")){
						 ethnic = "1";
				}else if(ethnic.equals("2")){
						 ethnic = "6";
				}else{
					 ethnic = "10";
				}
				// A missing country defaults to United States, and that name is then written as
				// "1". Any other country text passes through unchanged into the LEP column.
				citizen = String.valueOf(rs.getString("stcitzncountry")).trim();
				if(citizen.equals("null")){
					citizen = "United States";
			    }
				if(citizen.equals("United States")){
				  citizen = "1";
				}
				sp0 = String.valueOf(rs.getString("stspec0")).trim();
				if(sp0.equals("null")){
				   sp0 = "";
				}
				sp1 = String.valueOf(rs.getString("stspec1")).trim();
				if(sp1.equals("null")){
				   sp1 = "";
				}
				sp2 = String.valueOf(rs.getString("stspec2")).trim();
				if(sp2.equals("null")){
				   sp2 = "";
				}
				sp3 = String.valueOf(rs.getString("stspec3")).trim();
				if(sp3.equals("null")){
				   sp3 = "";
				}
				sp4 = String.valueOf(rs.getString("stspec4")).trim();
				if(sp4.equals("null")){
				   sp4 = "";
				}
				sp5 = String.valueOf(rs.getString("stspec5")).trim();
				if(sp5.equals("null")){
				   sp5 = "";
				}
				sp6 = String.valueOf(rs.getString("stspec6")).trim();
				if(sp6.equals("null")){
				   sp6 = "";
				}
				sp7 = String.valueOf(rs.getString("stspec7")).trim();
				if(sp7.equals("null")){
				   sp7 = "";
				}
				sp8 = String.valueOf(rs.getString("stspec8")).trim();
				if(sp8.equals("null")){
				   sp8 = "";
				}
				sp9 = String.valueOf(rs.getString("stspec9")).trim();
				if(sp9.equals("null")){
				   sp9 = "";
				}
				//MM/DD/YYYY
				if(birthdate.length() >= 10){
				// Reorders the value by character position: positions 5–6 (MM), then 8–9 (DD),
				// then 0–3 (YYYY), joined with slashes. Values shorter than ten characters are
				// left as stored.
				birthdate = birthdate.substring(5,7) + "/" + birthdate.substring(8,10) + "/" +
					        birthdate.substring(0,4);
				}
				// Title 1 is "P01" when any of the ten program slots holds P01, and blank
				// otherwise.
				if(sp0.equals("P01") || sp1.equals("P01") || sp2.equals("P01") || sp3.equals("P01") ||
				   sp4.equals("P01") || sp5.equals("P01") || sp6.equals("P01") || sp7.equals("P01") ||
				   sp8.equals("P01") || sp9.equals("P01")){
					title1 = "P01";
				}
				if(sp0.equals("LU1") || sp1.equals("LU1") || sp2.equals("LU1") || sp3.equals("LU1") ||
				   sp4.equals("LU1") || sp5.equals("LU1") || sp6.equals("LU1") || sp7.equals("LU1") ||
				   sp8.equals("LU1") || sp9.equals("LU1")){
		            lunch = "LU1";
		         }else if(sp0.equals("LU2") || sp1.equals("LU2") || sp2.equals("LU2") || sp3.equals("LU2") ||
						  sp4.equals("LU2") || sp5.equals("LU2") || sp6.equals("LU2") || sp7.equals("LU2") ||
						  sp8.equals("LU2") || sp9.equals("LU2")){
				           lunch = "LU2";
		         }else if(sp0.equals("LU3") || sp1.equals("LU3") || sp2.equals("LU3") || sp3.equals("LU3") ||
				          sp4.equals("LU3") || sp5.equals("LU3") || sp6.equals("LU3") || sp7.equals("LU3") ||
				          sp8.equals("LU3") || sp9.equals("LU3")){
				          lunch = "LU3";
				 }else if(sp0.equals("LU4") || sp1.equals("LU4") || sp2.equals("LU4") || sp3.equals("LU4") ||
						  sp4.equals("LU4") || sp5.equals("LU4") || sp6.equals("LU4") || sp7.equals("LU4") ||
						  sp8.equals("LU4") || sp9.equals("LU4")){
						  lunch = "LU4";
		          }
		          lunch = "";
				// otherSped is N when every slot is empty or holds a listed code. Otherwise the chain checks
				// slots in order against the listed program codes.
				if(sp0.equals("") && sp1.equals("") && sp2.equals("") && sp3.equals("") &&
				   sp4.equals("") && sp5.equals("") && sp6.equals("") && sp7.equals("") &&
				   sp8.equals("") && sp9.equals("")){
				   otherSped = "N";
		      	}else if(!sp0.equals("") && !sp0.equals("P01") && !sp0.equals("LU1") &&
		      			 !sp0.equals("LU2") && !sp0.equals("LU3") && !sp0.equals("LU4") &&
					     !sp0.equals("RS") && !sp0.equals("GT")){
				   otherSped = "Y";
		           }else if(!sp1.equals("") && !sp1.equals("P01") && !sp1.equals("LU1") &&
		        		    !sp1.equals("LU2") && !sp1.equals("LU3") && !sp1.equals("LU4") &&
		        		    !sp1.equals("RS") && !sp1.equals("GT")){
		        	// Example: with sp0 = "P01" and sp1 = "XY", sp0 is a listed code and fails the
		        	// branch above, so the chain reaches sp1 and sets Y here.
		        	otherSped = "Y";
		           }else if(!sp2.equals("") && !sp2.equals("P01") && !sp2.equals("LU1") &&
		        		    !sp2.equals("LU2") && !sp2.equals("LU3") && !sp2.equals("LU4") &&
		      	            !sp2.equals("RS") && !sp2.equals("GT")){
		        	otherSped = "Y";
		      	   }else if(!sp3.equals("") && !sp3.equals("P01") && !sp3.equals("LU1") &&
		      			  !sp3.equals("LU2") && !sp3.equals("LU3") && !sp3.equals("LU4") &&
		      			  !sp3.equals("RS") && !sp3.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!sp4.equals("") && !sp4.equals("P01") && !sp4.equals("LU1") &&
		      			  !sp4.equals("LU2") && !sp4.equals("LU3") && !sp4.equals("LU4") &&
		      			  !sp4.equals("RS") && !sp4.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!sp5.equals("") && !sp5.equals("P01") && !sp5.equals("LU1") &&
		      			  !sp5.equals("LU2") && !sp5.equals("LU3") && !sp5.equals("LU4") &&
		      			  !sp5.equals("RS") && !sp5.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!
		      			  sp6.equals("") && !sp6.equals("P01") && !sp6.equals("LU1") &&
		      			  !sp6.equals("LU2") && !sp6.equals("LU3") && !sp6.equals("LU4") &&
		      			  !sp6.equals("RS") && !sp6.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!sp7.equals("") && !sp7.equals("P01") && !sp7.equals("LU1") &&
		      			  !sp7.equals("LU2") && !sp7.equals("LU3") && !sp7.equals("LU4") &&
		      			  !sp7.equals("RS") && !sp7.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!sp8.equals("") && !sp8.equals("P01") && !sp8.equals("LU1") &&
		      			  !sp8.equals("LU2") && !sp8.equals("LU3") && !sp8.equals("LU4") &&
		      			  !sp8.equals("RS") && !sp8.equals("GT")){
		      		  otherSped = "Y";
		      	   }else if(!sp9.equals("") && !sp9.equals("P01") && !sp9.equals("LU1") &&
		      			  !sp9.equals("LU2") && !sp9.equals("LU3") && !sp9.equals("LU4") &&
		      			  !sp9.equals("RS") && !sp9.equals("GT")){
		      		  otherSped = "Y";
		      	   }else{
		      		  // Reached when at least one slot is filled but every filled slot holds a
		      		  // listed code, for example only P01 and RS; otherSped is then N.
		      		  otherSped = "N";
		      	   }
				// Disability is Y when any slot holds RS and N otherwise. The variable ends every
				// row as Y or N, never RS, so a previous row's value cannot satisfy the RS test.
				if(sp0.equals("RS") || sp1.equals("RS") || sp2.equals("RS") || sp3.equals("RS") ||
				   sp4.equals("RS") || sp5.equals("RS") || sp6.equals("RS") || sp7.equals("RS") ||
				   sp8.equals("RS") || sp9.equals("RS")){
					  disability = "RS"; 
				}
				if(disability.equals("RS")){
				   disability = "Y";
				}else{
				   disability = "N";
				}
				if(disability.equals("RS")){
				   disability = "Y";
				}else{
				   disability = "N";
				}
	
				// Element order must match headers: lunch sits under "Lunch", and otherSped is the
				// value shown and written under "IEP".
				rowV = new Vector();
				rowV.addElement(id);
				rowV.addElement(fname);
				rowV.addElement(lname);
				rowV.addElement(midname);
				rowV.addElement(birthdate);
				rowV.addElement(gender);
				rowV.addElement(grade);
				rowV.addElement(ethnic);
				rowV.addElement(citizen);
				rowV.addElement(disability);
				rowV.addElement(title1);
				rowV.addElement(lunch);
				rowV.addElement(otherSped); 			
				completeTableV.addElement(rowV);
    		}
        }catch(SQLException sqle){
        	System.out.println("create_tableVector " + sqle);
        }
        
        // Rebuilds the grid from the new completeTableV; with no matching rows the grid shows the
        // single blank row.
        create_blank_table();
    }

    /**
     * An account whose district is "900" gets every district found in stu0001; any other account
     * sees only its own district. A query error is printed and leaves whatever items were added
     * before it.
     */
    public void initialize_jComboDistrict(){
    	if(master.getSA().getDistrict().equals("900")){
		  //District
	      String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
	      try{
		    ResultSet results = dlink.executeQuery(sql,false);
		      while (results.next()){
		        jComboDistrict.addItem(results.getString("stdistrict"));
		      }
		      results.close();
		    }catch(SQLException sqle){
		    	System.out.println("initializeDistrict " + sqle);
		    }
    	}else{
    		jComboDistrict.addItem(master.getSA().getDistrict());
    	}
    }

    /**
     * With no assigned school (null, empty or "700"), both school combos list every non-null
     * school in the user's district, or in all districts when that district is "900". Otherwise
     * both combos hold only the assigned school. On the path where master.pk is not "Y",
     * schoolNumberS is still null, so the list comes from the database.
     */
    public void initialize_jComboSchool(){
    	if(schoolNumberS == null || schoolNumberS.equals("") || schoolNumberS.equals("700")){
	      //School
	      String sql = "SELECT DISTINCT stschool FROM stu0001 where stdistrict = " +
	      sqlLiteral(master.getSA().getDistrict()) + " and stschool is not null ORDER BY stschool ";
              if(master.getSA().getDistrict().equals("900")){
              sql = "SELECT DISTINCT stschool FROM stu0001 where stschool is not null ORDER BY stschool ";
	      }
	      try{
		    ResultSet results = dlink.executeQuery(sql,false);
		      while (results.next()){
		        jComboSchoolFrom.addItem(results.getString("stschool").trim());
		        jComboSchoolTo.addItem(results.getString("stschool").trim());
		      }
		      results.close();
		    }catch(SQLException sqle){
		      System.err.println(sqle);
		    }
	    }else{
	    	jComboSchoolFrom.addItem(schoolNumberS);
	    	jComboSchoolTo.addItem(schoolNumberS);
	    }
	  
    }


    /**
     * Fills the year combo with every non-null styear, ordered by a computed sort value from
     * highest to lowest. The first three characters of each value are converted with to_number,
     * and anything above 50 is shifted down by 100. So a value whose prefix converts to 98 sorts
     * as -2, below one whose prefix converts to 10. DISTINCT applies to the pair of sort value and
     * styear.
     */
    public void initialize_jComboYear(){
    	
    	String year = "";
    	String sql = 
    		"select distinct case when to_number(substr(btrim(styear),1,3),'99') >50";
    	    sql = sql +
    	            " then to_number(substr(btrim(styear),1,3),'99')-100 else to_number";
    	    sql = sql +
    	            "(substr(btrim(styear),1,3),'99') end as value, styear from stu0001";
    	    sql = sql +
    	            " order by value desc";
    	try{
    		ResultSet rs = dlink.executeQuery(sql,false);
        	while(rs.next()){
        		year = String.valueOf(rs.getString("styear")).trim();
    		    if(!year.equals("null")){
    		       jComboYear.addItem(year);
    		    }
        	}
    	    rs.close();
        }catch(SQLException sqle){
        System.out.println("initialize_jComboYear " + sqle);
        }
    }


    public void initialize_GradeCombos(){

    	// Both grade combos offer "-1", then "00" through "12". From starts at its first item,
    	// "-1", and To is set to "12", so by default the whole list is covered.
    	jComboGradeFrom.addItem("-1");
    	jComboGradeFrom.addItem("00");
    	jComboGradeFrom.addItem("01");
    	jComboGradeFrom.addItem("02");
    	jComboGradeFrom.addItem("03");
    	jComboGradeFrom.addItem("04");
    	jComboGradeFrom.addItem("05");
    	jComboGradeFrom.addItem("06");
    	jComboGradeFrom.addItem("07");
    	jComboGradeFrom.addItem("08");
    	jComboGradeFrom.addItem("09");
    	jComboGradeFrom.addItem("10");
    	jComboGradeFrom.addItem("11");
    	jComboGradeFrom.addItem("12");

    	jComboGradeTo.addItem("-1");
    	jComboGradeTo.addItem("00");
    	jComboGradeTo.addItem("01");
    	jComboGradeTo.addItem("02");
    	jComboGradeTo.addItem("03");
    	jComboGradeTo.addItem("04");
    	jComboGradeTo.addItem("05");
    	jComboGradeTo.addItem("06");
    	jComboGradeTo.addItem("07");
    	jComboGradeTo.addItem("08");
    	jComboGradeTo.addItem("09");
    	jComboGradeTo.addItem("10");
    	jComboGradeTo.addItem("11");
    	jComboGradeTo.addItem("12");
        jComboGradeTo.setSelectedItem("12");
    }

    /**
     * Refills both student combos with last names of students matching the district, school range,
     * year and leave setting currently chosen in the dialog, not the fields from the last OK. Each
     * of those four combos must have a selection, since toString is called on it. The query is
     * distinct on last, first and middle name, so a last name shared by several students appears
     * once per distinct full name. rs.first() only tests for an empty result before beforeFirst
     * rewinds the cursor.
     */
    public void initialize_stuSpan(){
		  jComboStuFrom.removeAllItems();
		  jComboStuTo.removeAllItems();
		  String student = "";
		  String sql = 
		  "select distinct stlname, stfname, stmidname from stu0001 where stdistrict =";
		       sql = sql + 
		       sqlLiteral(jComboDistrict.getSelectedItem().toString()) + " and stschool >=";
		       sql = sql + sqlLiteral(jComboSchoolFrom.getSelectedItem().toString()) + " and stschool <=";
		       sql = sql + sqlLiteral(jComboSchoolTo.getSelectedItem().toString()) + " and styear =";
		       sql = sql + sqlLiteral(jComboYear.getSelectedItem().toString());
		    
		    if(!chkLeave.isSelected()){
		       sql = sql + " and stldate is null";
		    }
		    sql = sql + " order by stlname, stfname, stmidname";
		    try{
		        
		       ResultSet rs = dlink.executeQuery(sql,false);
		    	if(rs.first()){
		    		rs.beforeFirst();
		    	    while(rs.next()){
		    		   student = String.valueOf(rs.getString("stlname")).trim();
				       if(!student.equals("null")){
				          jComboStuFrom.addItem(student);
				          jComboStuTo.addItem(student);
				       }
		    	     }
		    	    rs.close();
		    	}else{
		    	  rs.close();
		    	}
		    }catch(SQLException sqle){
		    	System.out.println("initialize_stuSpan " + sqle);
		    }
    }

  

	
	/**
	 * Quit disposes the setup dialog as well, since it is a separate window owned by this frame.
	 */
	void cmdQuit_actionPerformed(ActionEvent e) {
        setupBox.dispose();
        dispose();
    }

	/**
	 * Cancel only hides the dialog; the fields and the grid keep the values from the last OK.
	 */
	void cmdCancel_actionPerformed(ActionEvent e) {
        setupBox.hide();
    }

  /**
   * Reloads the student lists for the dialog's current choices each time the student box is
   * clicked.
   */
  void chkStudent_actionPerformed(ActionEvent e) {
      initialize_stuSpan();
  }

  /**
   * Choosing grade span empties the student combos, so StuFrom and StuTo read "null" on the next
   * OK.
   */
  void chkGrade_actionPerformed(ActionEvent e) {
  	  jComboStuFrom.removeAllItems();
	  jComboStuTo.removeAllItems();
  }

  /**
   * Copies every combo's selection, trimmed, into the filter fields; an empty combo gives null,
   * which String.valueOf turns into "null". The dialog is hidden before the query runs, and
   * create_tableVector then replaces the grid.
   */
  void cmdOK_actionPerformed(ActionEvent e) {
  	  
  	  this.District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
  	  this.SchoolFrom = String.valueOf(jComboSchoolFrom.getSelectedItem()).trim();
  	  this.SchoolTo = String.valueOf(jComboSchoolTo.getSelectedItem()).trim();
  	  this.Year = String.valueOf(jComboYear.getSelectedItem()).trim();
  	  this.GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
  	  this.GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
  	  this.StuFrom = String.valueOf(jComboStuFrom.getSelectedItem()).trim();
  	  this.StuTo = String.valueOf(jComboStuTo.getSelectedItem()).trim();
  	  this.HomeFrom = String.valueOf(jComboHmrmFrom.getSelectedItem()).trim();
  	  this.HomeTo = String.valueOf(jComboHmrmTo.getSelectedItem()).trim();
      setupBox.hide();
      create_tableVector();
  }

  /**
   * The file is written only when the user approves a selection; otherwise destinationFile is set
   * to "nothing" and no file is written.
   */
  void cmdCreateFile_actionPerformed(ActionEvent e) {
  	  
  	  JFileChooser chooser = new JFileChooser();
      int option = chooser.showSaveDialog( this );
      if ( option == JFileChooser.APPROVE_OPTION ) {
	        this.destinationFile = (  chooser.getSelectedFile() != null ? 
	        		     chooser.getSelectedFile().getPath() : "nothing" );
      }else{
      	  this.destinationFile = "nothing";
      }
  	System.out.println("destinationFile  " + this.destinationFile);
      if ( option == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null ) {
          write_to_file();
      }
  }

  /**
   * Writes one line per grid row. Cells are read through jTable1, whose model is the TableSorter,
   * so rows come in the sorter's order. A grid holding only the blank row produces one line of
   * empty fields.
   */
  public void write_to_file(){
        //Write selected data to a comma delimited file
        int rowCount = jTable1.getRowCount();
        String comma1 = ",";
        String id = "";
	    String fname = "";
	    String lname = "";
	    String midname = "";
	    String birthdate = "";
	    String gender = "";
	    String grade = "";
	    String ethnic = "";
	    String lep = "";            
	    String comma2 = ",";
	    String comma3 = ",";
	    String disability = "";
	    String title1 = "";
	    String lunch = "";
	    String iep = "";
        String comma5 = ",,,,"; 
     try{
       try{

          // FileWriter creates or truncates the file, so the createNewFile call after it finds the
          // file already present and changes nothing.
          FileWriter defaultFile = new FileWriter (this.destinationFile);
          File defaultOutPut = new File (this.destinationFile);
          defaultOutPut.createNewFile();
          PrintWriter pw = new PrintWriter(defaultFile);

          for(int r = 0; r < rowCount; r++){
            this.performBuffer = new StringBuffer();
	        // String.valueOf turns a null cell into "null", which is then blanked; all 13 columns
	        // get the same treatment.
	        id = String.valueOf(jTable1.getValueAt(r,0)).trim();
	      	if(id.equals("null")){
	           id = "";
	      	}
	        fname = String.valueOf(jTable1.getValueAt(r,1)).trim();
	        if(fname.equals("null")){
               fname = "";
	        }
	        lname =	String.valueOf(jTable1.getValueAt(r,2)).trim();
	        if(lname.equals("null")){
               lname = "";
	        }
	        midname = String.valueOf(jTable1.getValueAt(r,3)).trim();
	     	if(midname.equals("null")){
               midname = "";
        	}
    
	        birthdate = String.valueOf(jTable1.getValueAt(r,4)).trim();
	        if(birthdate.equals("null")){
	           birthdate = "";
	        }
            gender = String.valueOf(jTable1.getValueAt(r,5)).trim();
	        if(gender.equals("null")){
	           gender = "";
	        }

            grade = String.valueOf(jTable1.getValueAt(r,6)).trim();
	        if(grade.equals("null")){
	           grade = "";
	        }
            ethnic = String.valueOf(jTable1.getValueAt(r,7)).trim();
	        if(ethnic.equals("null")){
	           ethnic = "";
	        }
	        lep = String.valueOf(jTable1.getValueAt(r,8)).trim();
	        if(lep.equals("null")){
               lep = "";
	        }
	        
	        disability = String.valueOf(jTable1.getValueAt(r,9)).trim();
	        if(disability.equals("null")){
	           disability = "";
	        }
            
	        title1 = String.valueOf(jTable1.getValueAt(r,10)).trim();
	        if(title1.equals("null")){
	            title1 = "";
	        }
	        lunch = String.valueOf(jTable1.getValueAt(r,11)).trim();
		    if(lunch.equals("null")){
		        lunch = "";
		    }
	        iep = String.valueOf(jTable1.getValueAt(r,12)).trim();
		    if(iep.equals("null")){
		        iep = "";
		    }
            
	        // Each line has 23 comma-separated fields: an empty first field, then State ID through
	        // LEP in fields 2–10, and four empty fields 11–14. Disability, Title 1, Lunch and IEP
	        // follow in fields 15–18, and the trailing ",,,," adds five empty fields at the end.
	        this.performBuffer.append(comma1);
		    this.performBuffer.append(id + ",");
		    this.performBuffer.append(fname + ",");
		    this.performBuffer.append(lname + ",");
		    this.performBuffer.append(midname + ",");
		    this.performBuffer.append(birthdate + ",");
		    this.performBuffer.append(gender + ",");
		    this.performBuffer.append(grade + ",");
		    this.performBuffer.append(ethnic + ",");
		    this.performBuffer.append(lep + ",");
		    this.performBuffer.append(comma2);
		    this.performBuffer.append(comma3);
		    this.performBuffer.append(comma2);
		    this.performBuffer.append(comma3);
		    this.performBuffer.append(disability + ",");
		    this.performBuffer.append(title1 + ",");
		    this.performBuffer.append(lunch + ",");
		    this.performBuffer.append(iep + ",");
            this.performBuffer.append(comma5);
            pw.println(this.performBuffer);
    }//for row
    // Closing pw flushes the buffered lines to the file.
    pw.close();
   }catch(FileNotFoundException fnfe){
      // FileNotFoundException, such as for a path that cannot be opened for writing, is reported
      // here; other IO errors fall to the outer handler. Both handlers return before the
      // completion message is shown.
      System.err.println(fnfe);
      JOptionPane.showMessageDialog(this,"Unable to create file","Performance Scantron",
		                        JOptionPane.ERROR_MESSAGE);
      return;
   }

}catch(IOException ex){
 System.err.println(ex);
 JOptionPane.showMessageDialog(this,"Unable to create file","Performance Scantron",
		                        JOptionPane.ERROR_MESSAGE);
 return;
}
// This message appears only when no IOException was caught above.
JOptionPane.showMessageDialog(this,"File Creation Complete","Performance Scantron",
		                        JOptionPane.INFORMATION_MESSAGE);

}

  /**
   * Reopens the same dialog; its combo contents and selections remain as they were left.
   */
  void cmdSetup_actionPerformed(ActionEvent e) {
       setupBox.setVisible(true);
  }

   /**
    * Sends the current grid, its headers, the sponsor name, a title, the version and the filter
    * summary to stPerformanceFilePrint. The school name and summary come from the fields set by
    * the last OK, so before any OK they are built from null values.
    */
   void cmdPrint_actionPerformed(ActionEvent e) {
   	String schoolName = get_schoolName();
   	String program = get_version();
   	String setupOp = get_setupInfo();
    myPrintJob =  new stPerformanceFilePrint(jTable1,
    		                 headers,schoolName,"Performance Series for Scantron",
    		                 program,setupOp);
  }
}
