/*
 * Distributes one year of bell schedule rows from the database the frame opens on to each selected
 * school site's own PostgreSQL database, and opens a separate utility that copies bell rows
 * between schools. On Continue, a TableInfo caches one INSERT statement per source row and a map
 * of school number to name and site. The program then opens a modal myProgressBar, whose LongTask
 * runs transToSchool for each site on a background thread. Each site gets its bell table created
 * or aligned, its rows for the district and year deleted, and the cached statements replayed in
 * one transaction. The shared fields success, failedSchools and progressCounter carry results and
 * progress from the worker back to the dialog's timer.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * The frame is its own listener. The action commands "quit", "continue" and "copy" are routed
 * through actionPerformed, and mouse enter and exit recolor whichever button raised the event.
 */
public class scBellDistribution extends JFrame implements ActionListener, MouseListener{
    /**
     * Link to the database the frame was opened on. Sponsor lists, the source bell rows and the
     * no-argument createBell() all run through this field.
     */
    PCLDataLink dlink = null;
    /**
     * Built on the first Continue and rebuilt only when the chosen year differs from its
     * getYear(). Repeated runs for one year therefore reuse its cached statements and site map.
     */
    private TableInfo bellInfo;
    private Vector years, schools;
    /**
     * Holds one complete INSERT statement per source bell row, appended by
     * TableInfo.makeTableClass and replayed unchanged at every site. It must be cleared before a
     * new TableInfo is built, because makeTableClass only appends to it.
     */
    private Vector bell_vtr = new Vector( 25 );
    private Master master;
    private ResultSet genRs = null;
    boolean debug = false;
    private myProgressBar progressBar;
    /**
     * Holds the names of sites whose connection failed, each followed by "^". The progress dialog
     * splits on that character, so "A^B^" lists A and B.
     */
    private String failedSchools = "";
    private Color panelbg = new Color(102,153,153), gold = new Color(250,251,206),
		  greenColor = new Color(215,227,227), darkBlue = new Color(149,181,234),
	      mediumGreen = new Color(108, 255, 146);
    private JButton copyButton = new JButton("Copy Utility");
    private JButton continueBTN = new JButton("Continue");
	private JButton quitBTN = new JButton("Quit");
    /**
     * Shared by all sites of one run: reset to true on Continue and set false by any failure. Once
     * it is false, transToSchool skips distributeTable for every later site and rolls that site
     * back as well. The final message is chosen from its value.
     */
    private boolean success = true;
    /**
     * Prevents a second Continue while a run is active. Only the progress dialog's timer clears
     * it, after the task reports done.
     */
    private boolean isRunning = false;
    private JComboBox schoolB, yearB;
    /**
     * Incremented by the worker thread once per inserted statement and copied into
     * LongTask.current by ActualTask's polling loop. It is volatile so that loop sees the worker's
     * writes.
     */
    private volatile int progressCounter = 0;
    /**
     * Points at the site currently being loaded. transToSchool replaces it for each site before
     * distributeTable reads it.
     */
    private PCLDataLink siteLink = null;
    /**
     * Status text shown under the progress bar. The worker thread rewrites it as each site
     * connects and each row uploads.
     */
    private JLabel  lbl = new JLabel("");
    private JCheckBox bellK = new JCheckBox();
    /**
     * This group and the program name are passed to secadd to look up the user's access to this
     * screen.
     */
    private static final String PROGRAM_GROUP = "Maintenance";
    private static final String PROGRAM_NAME = "Bell Schedule Distribution";
    private String Permit = "";
    private secadd thisAdd;
    /**
     * These values scope the site lists. District and school come from Master or, when permission
     * checks apply, from secadd; they are made non-null and trimmed before any query uses them.
     */
    String origDistrictS = "", origSchoolS = "", schoolYearS = "";
    /**
     * True when master.pk is "Y". Site and district lists are then limited to origDistrictS, and
     * also to origSchoolS unless that is "700".
     */
    boolean hasKP = false;

    /**
     * Builds the frame on Master's static connection without the permission check. hasKP stays
     * false and the original district and school stay empty.
     */
    public scBellDistribution() {
		dlink = new PCLDataLink(Master.getConnection());
		jbInit();
    }

    /**
     * Opens the frame standalone through the no-argument constructor.
     */
    public static void main( String[] args ) {
    	new scBellDistribution();
    }

	
	public scBellDistribution(Master m){
		super();
		master = m;
		origSchoolS = master.getSchool();
		origDistrictS = master.getDistrict();
		schoolYearS = master.getSysYear();
		// The year from getCurrYear replaces Master's system year when the lookup succeeds. If it
		// throws, Master's value is kept.
		try{
			getCurrYear cy = new getCurrYear(master.getConnection());
			schoolYearS = cy.getDate();
			cy = null;
		}catch(Exception gyr){
			gyr.printStackTrace();
		}
		if(schoolYearS==null) schoolYearS = "";
		schoolYearS = schoolYearS.trim();
		
		// With pk "Y", the district and school come from secadd. Any access other than "RW" shows
		// a warning dialog and returns before dlink is set or jbInit runs, so the main frame is
		// never built.
		if(master.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			secadd thisAdd = new secadd( master, PROGRAM_GROUP, PROGRAM_NAME);
			Permit = thisAdd.passType;
			origSchoolS = thisAdd.schoolNumberS;
			origDistrictS = thisAdd.schoolDistrictS;
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new ScBellDistributionMessWindowListener(this));
				
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}else{
			// Without permission checks, the user gets full read-write access.
			Permit = "RW";
		}
		
		if(origDistrictS==null) origDistrictS = "";
		origDistrictS = origDistrictS.trim();
		if(origSchoolS==null) origSchoolS = "";
		origSchoolS = origSchoolS.trim();
		// The connection is wrapped only after the permission check has passed.
		dlink = new PCLDataLink(master.getConnection());
		jbInit();
    }
    
    /**
     * Builds and shows the main frame: the title, a school combo and a year combo, three buttons
     * wired to actionPerformed and the hover handlers, and a window-close handler that routes
     * through closeProgram.
     */
    private void jbInit() {
		setTitle(getVersion());
		
		// Must run first, because both combo boxes are built from the years and schools vectors it
		// fills.
		getSetUpInfo();
		yearB = new JComboBox(years);
		yearB.setEditable(false);
		yearB.setBackground(gold);
		schoolB = new JComboBox(schools);
        schoolB.setEditable(false);
        schoolB.setBackground(gold);
        
        JPanel mainP = new JPanel(new BorderLayout());
        mainP.setBackground(panelbg); mainP.setForeground(gold);
        mainP.setBorder(BorderFactory.createEmptyBorder(15,20,20,10));
        JPanel topP = new JPanel(new FlowLayout());
        topP.setBackground(panelbg); topP.setForeground(gold);
        JPanel bottomP = new JPanel(new FlowLayout(FlowLayout.CENTER,35,20));
        bottomP.setBackground(panelbg); bottomP.setForeground(gold);
        JPanel centerP = new JPanel(new GridLayout(6,1));
        centerP.setBackground(panelbg); centerP.setForeground(gold);
        JPanel cbxPNL = new JPanel(new FlowLayout());
        cbxPNL.setBackground(panelbg); cbxPNL.setForeground(gold);
        JPanel bellcbxPNL = new JPanel(new FlowLayout());
        bellcbxPNL.setBackground(panelbg); bellcbxPNL.setForeground(gold);
        JPanel yearcbxPNL = new JPanel(new FlowLayout());
        yearcbxPNL.setBackground(panelbg); yearcbxPNL.setForeground(gold);
        
        bellK.setBackground(panelbg);
        
        JLabel progL = new JLabel("Bell Schedule Distribution Program", JLabel.CENTER);
        progL.setForeground(gold);
        progL.setFont(new Font("Arial",Font.BOLD,15));
        topP.add(progL);
        
        JLabel distLBL = new JLabel("Select destination School(s): ");
        distLBL.setForeground(gold);
        distLBL.setFont(new Font("arial",Font.BOLD,12));
        cbxPNL.add(distLBL);
        cbxPNL.add(schoolB);
        centerP.add(cbxPNL);
        
        JLabel yearLBL = new JLabel("Select Year: ");
        yearLBL.setForeground(gold);
        yearLBL.setFont(new Font("arial",Font.BOLD,12));
        yearcbxPNL.add(yearLBL);
        yearcbxPNL.add(yearB);
        centerP.add(yearcbxPNL);
        
        Dimension d = new Dimension(95, 30);
		quitBTN.setBackground(darkBlue);
		quitBTN.setFocusPainted(false);
		quitBTN.setPreferredSize(d);
		quitBTN.setActionCommand("quit");
		quitBTN.addActionListener(this);
		quitBTN.addMouseListener(this);
        
		continueBTN.setBackground(darkBlue);
		continueBTN.setFocusPainted(false);
		continueBTN.setPreferredSize(d);
		continueBTN.setActionCommand("continue");
		continueBTN.addActionListener(this);
		continueBTN.addMouseListener(this);
		
		copyButton.setBackground(darkBlue);
		copyButton.setFocusPainted(false);
		Dimension d1 = new Dimension(120, 30);
		copyButton.setPreferredSize(d1);
		copyButton.setActionCommand("copy");
		copyButton.addActionListener(this);
		copyButton.addMouseListener(this);
		
		bottomP.add(copyButton);
		bottomP.add(continueBTN);
		bottomP.add(quitBTN);
		
       mainP.add(topP, BorderLayout.NORTH);
       mainP.add(centerP, BorderLayout.CENTER);
       mainP.add(bottomP, BorderLayout.SOUTH);
       getContentPane().add(mainP);
       // Closing the window from its frame control runs the same cleanup as Quit.
       addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {
				closeProgram();
		    }
		});
		setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
		pack();
		setResizable(false);
		// The packed size is clamped to the screen before centering, so the corner never lands at
		// negative coordinates. For example, a 400-wide frame on a 1024-wide screen is placed at x
		// = 312.
		Dimension screenSize =
		Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > screenSize.height) {
		    frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
		    frameSize.width = screenSize.width;
		}
		setLocation((screenSize.width - frameSize.width) / 2,
		    (screenSize.height - frameSize.height) / 2);
		setVisible(true);
    }

    /**
     * Hover feedback: entering a button paints it mediumGreen and leaving it restores darkBlue.
     */
    public void mouseEntered( MouseEvent e )
    {
        if(e.getComponent() instanceof JButton)
            ((JButton)e.getComponent()).setBackground(mediumGreen);
    }
    public void mouseExited( MouseEvent e )
    {
        if(e.getComponent() instanceof JButton)
            ((JButton)e.getComponent()).setBackground(darkBlue);
    }
    public void mouseReleased(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseClicked(MouseEvent e){}

    /**
     * Dispatches on the action command strings that jbInit assigns to the three buttons.
     */
    public void actionPerformed( ActionEvent e ) {
		String command = e.getActionCommand();
		if( command.equals("quit") )
			closeProgram();
		else if( command.equals("continue") )
			continueAction();
		else if(command.equals("copy"))
			copyAction();
    }

	/**
	 * The Copier builds its own window later on the event thread. It works through scUtility, not
	 * through dlink, bellInfo or bell_vtr.
	 */
	private void copyAction(){
		new Copier(master).show();		
	}
	
	private void continueAction(){
		boolean go = false;
		if( !isRunning ) {
			isRunning = true;
			success = true;
			failedSchools = "";
			// TableInfo reads the source bell rows for the selected year. When the year changes,
			// bell_vtr is cleared first because makeTableClass appends to it.
			if( bellInfo == null ) {
		    	bellInfo = new TableInfo("bell", yearB.getSelectedItem().toString().trim());
			}else if(!bellInfo.getYear().equals(yearB.getSelectedItem().toString().trim())){
				bell_vtr.clear();
				bellInfo = new TableInfo("bell", yearB.getSelectedItem().toString().trim());
			}
			go = true;
			if(go){
				// transferData returns only after the modal progress dialog closes. isRunning is
				// cleared by that dialog's timer, not here.
				transferData();
			}else{
				displayMessage("Nothing to do!\nNo tables were selected to distribute.");
				isRunning = false;
			}
	    }
	    else {
	    	displayMessage("Distribution Process is already running.");
   	    }
	}
	
    /**
     * Called from the event thread and, during a run, from the worker thread inside transToSchool
     * and distributeTable.
     */
    public void displayError( String error ) {
		JOptionPane.showMessageDialog( this, error, "Error", JOptionPane.ERROR_MESSAGE );
    }

    public void displayMessage( String message ) {
		JOptionPane.showMessageDialog( this, message, "Information", JOptionPane.INFORMATION_MESSAGE );
    }

    /**
     * Cleans up before hiding the frame: it closes genRs if one is open, disposes any progress
     * dialog, and drops the cached statements and TableInfo. An SQLException while closing only
     * shows a warning.
     */
    public void closeProgram() {
    	if(debug) System.out.println("Closing");
		try {
			if( genRs != null )
	    		genRs.close();
			if( progressBar != null )
				progressBar.dispose();
			bell_vtr.clear();
			bellInfo = null;
		}
		catch ( SQLException ex ) {
	    	displayError( "Warning\nProgram was unable to cleanly close Resultsets." );
		}
		setVisible(false);
		super.dispose();		
		dispose();
    }

    private void getSetUpInfo(){
    	years = new Vector();
    	schools = new Vector();
    	ResultSet tmpRs = null;
    	Vector tmp = new Vector();
    	try {
//    		string to get the years
    		String sqlS ="select distinct on (year) spyear, case when to_number(substr( spyear,1,2 ), '99' )>80 then '19' || substr( spyear,1,2 ) else '20' || substr( spyear,1,2 ) end as year from sponsor " +
    				"where  btrim(spyear) != '' and spyear is not null " +
    				"order by year DESC";
    		// The query groups on a four-digit year built from the first two characters of spyear,
    		// newest first. Values over 80 become 1900s and others 2000s, so "98" gives 1998 and
    		// "04" gives 2004. The combo lists the raw spyear of one row per computed year.
    		tmpRs = dlink.executeQuery(sqlS);
    		while (tmpRs.next()) {
				years.add(tmpRs.getString("spyear"));
			}
//    		string to get the schools/site installs
    		sqlS = "select distinct spyear, btrim(spdistrict) || '~' || btrim(spschool) as school, btrim(spname) as name from sponsor " +
    				"where spyear is not null and spschool is not null and spname is not null and spschool not like '700%' and sppamsisite is not null and btrim(sppamsisite) != '' ";
    		// With hasKP, the list is limited to the user's district. Any school other than "700"
    		// limits it to that one school. Numbers starting with 700 and rows without a site
    		// value are always excluded.
    		if(hasKP) sqlS += "and spdistrict='" + origDistrictS +"' ";
    		if(!origSchoolS.equals("700")) sqlS += " and spschool='" + origSchoolS + "' ";
    		sqlS += "order by spyear desc";
    		tmpRs = dlink.executeQuery(sqlS);
    		// Rows come newest year first and repeat for each year, so tmp keeps only the first
    		// occurrence of each "district~school" key. That gives the most recent name. Entries
    		// read "district~school name".
    		while (tmpRs.next()) {
				if(!tmp.contains(tmpRs.getString("school"))){
					tmp.add(tmpRs.getString("school"));
					schools.add(tmpRs.getString("school") + " " + tmpRs.getString("name"));
				}
			}
    		// The all-sites entry is offered only when hasKP is false or the school is "700".
    		// transferData recognises it by its "DISTRIBUTE" prefix.
    		if(!hasKP || origSchoolS.equals("700")) schools.add(0, "DISTRIBUTE TO ALL SITES");
			tmpRs.close();
    	}catch(SQLException ex){
    		JOptionPane.showMessageDialog(this,"Unable to load years and schools setup data."+"\n"+ex,"ERROR", JOptionPane.ERROR_MESSAGE);
    	}
    }
    
	/**
	 * Holds a snapshot of one source year: the column name-to-type map, the INSERT statements
	 * appended to bell_vtr, and the school-number map of names and sites. Everything is loaded in
	 * the constructor.
	 */
	private class TableInfo{
		/**
		 * metaHMP maps each non-recnum source column to its SQL type. infoHMP maps a school number
		 * to "name^site" and stays null when the year is empty.
		 */
		private HashMap metaHMP = new HashMap(), infoHMP;
		private String theTableName = "", theYear = "" ;
		public TableInfo(String tableName, String year){
			if(year!=null) theYear = year;
			if(tableName!=null) theTableName = tableName;
			makeTableClass();			
		}

		private void makeTableClass(){
			ResultSet rs = null;
			String yearName = "", schoolName = "", districtName = "";
			yearName = "beyear"; schoolName = "beschool"; districtName = "bedistrict";	
			StringBuffer insertB = new StringBuffer(""), valuesB = new StringBuffer("");
			insertB.append("INSERT INTO BELL ( ");
			valuesB.append(" VALUES ( ");
			int d = 0, i=0;
			try{
				if(debug) System.out.println("theTableName:" + theTableName + ", yearName:" + yearName + ", theYear:" +theYear);
				// Only rows of the chosen year with a non-blank district are read. These rows fix
				// both the column metadata and the set of statements.
				rs = dlink.executeQuery("select * from " + theTableName + " where " + yearName + " = '" + theYear + "' " +
							            "and "+ districtName + " is not null and btrim(" + districtName + ") != '' ");
				// d is one past the last column index, because JDBC columns count from 1. Every
				// loop therefore runs i from 1 to d-1.
				d = rs.getMetaData().getColumnCount() + 1;
		    	String type = "";
				for( i = 1; i < d; i++ ) {
		   			// Columns whose names start with "recnum" are left out of both the type map
		   			// and the inserts, which leaves recnum to the target table's default.
		   			if(!rs.getMetaData().getColumnName(i).startsWith("recnum")){
						type = rs.getMetaData().getColumnTypeName(i);
						// PostgreSQL reports blank-padded char as bpchar, so it is rewritten as
						// char(n) from the display size. This gives a type that ALTER TABLE ADD
						// COLUMN accepts on the target; other type names are kept as reported.
						if( type.equals( "bpchar" ) )
	      					type = "char(" + Integer.toString( rs.getMetaData().getColumnDisplaySize(i) ) + ")";
						metaHMP.put(rs.getMetaData().getColumnName(i), type);
		   			}
		    	}
			}catch(SQLException ex){
				JOptionPane.showMessageDialog(null,"Unable to build " + theTableName + " MetaData."+"\n"+ex,"ERROR", JOptionPane.ERROR_MESSAGE);
			}
			
			String str="";
			try {
				rs.beforeFirst();
		    	if(debug) System.out.println( "districtName: "+districtName+", schoolName: "+schoolName);
		    	while( rs.next() ) {
				    String name = "";
					try {
						name = rs.getString(schoolName).trim();
					}
					catch ( Exception e ) { name = ""; }
					String site = rs.getString( districtName ).trim() + "~" + name;
				    // These deletes trim each buffer back to its fixed prefix before the next row
				    // is written. "INSERT INTO BELL ( " has its "(" at 17, so 17+2 = 19 keeps
				    // exactly those 19 characters. " VALUES ( " has its "(" at 8, so 8+2 = 10
				    // keeps all of its prefix.
				    insertB.delete( insertB.toString().indexOf("(") + 2, insertB.length() );
				    valuesB.delete( valuesB.toString().indexOf("(") + 2, valuesB.length() );
				    
				    for( i = 1; i < d; i++ ) {
			   			if(!rs.getMetaData().getColumnName(i).startsWith("recnum")){
			   				// Every kept column before index d-1 ends with ", ", and the column at
			   				// d-1 closes both lists with " )". Nulls are written as the bare word
			   				// null; other values are trimmed and single-quoted. A two-column row
			   				// gives INSERT INTO BELL ( bedistrict, beschool ) VALUES ( 'x', null
			   				// ).
			   				if(i < d - 1){
		    			    	if(rs.getString(i)==null) str = "null, ";
		    			    	else str = "'" + rs.getString(i).trim() + "', ";
		    			    	
		    			    	insertB.append( rs.getMetaData().getColumnName(i) + ", ");
		    			    	valuesB.append( str );
			   				} else{
		    			    	if(rs.getString(i)==null) str = "null )";
		    			    	else str = "'" + rs.getString(i).trim() + "' )";
		    			    	
			      				insertB.append( rs.getMetaData().getColumnName(i) + " )");
			      				valuesB.append( str );
			   				}
			   			}
				    }
				    
				    // The finished statement goes into the shared bell_vtr, which every target
				    // site replays.
				    bell_vtr.add( insertB.toString() + valuesB.toString() );
				}
				if(debug){
					for( int k = 0; k < bell_vtr.size(); k++ ) {
						System.out.println( bell_vtr.get(k).toString() );
					}
				}
			}catch( SQLException ex ) {
				displayError( "Unable to create insert string from Central Office.\n" + ex );
			}	    	
			
			// The site map is built only for a non-blank year; with an empty year infoHMP stays
			// null.
			if(!theYear.equals("")){
				infoHMP = new HashMap(d-1, (float) .7);
				String bellSQL = "select btrim(spname) as spname, btrim(spschool) as spnumber, btrim(sppamsisite) as sppamsisite from sponsor where spyear = '" +
				theYear + "' and spname is not null and btrim(spname) != '' and spschool is not null and btrim(spschool) != '' and sppamsisite is not null and btrim(sppamsisite) != '' ";
				try {
					rs = dlink.executeQuery(bellSQL);
					while (rs.next()) {
						// Blank values are filtered again after btrim, and the school number is
						// cut at its first space, so "12 A" is stored under "12". Keys are school
						// numbers alone, so two districts sharing a number keep only the last row
						// read.
						if(!rs.getString("spnumber").equals("") && !rs.getString("spname").equals("") && !rs.getString("sppamsisite").equals("")) {
							str = rs.getString("spnumber");
							if(str.indexOf(" ")>-1) str = str.substring(0, str.indexOf(" "));
							infoHMP.put(str, rs.getString("spname") + "^" + rs.getString("sppamsisite") );
						}
					}
				} catch (SQLException e) {
					JOptionPane.showMessageDialog(null,"Unable to build sponsor name, number and IP hashMap."+"\n"+e,"ERROR", JOptionPane.ERROR_MESSAGE);
				}
			}
			
			try {
				rs.close();
			} catch (SQLException e) {
			}
		}
	    
		/**
		 * Counts one unit per cached statement per school, matching the single progressCounter
		 * step distributeTable makes for each non-blank statement. For example, 3 schools and 40
		 * statements give 120.
		 */
		public int getTaskSize(Vector theSchools) {
	    	int size = 0;
	    	Iterator it = theSchools.iterator();
	    	
	    	while(it.hasNext()){
	    		it.next().toString();
	    		size += bell_vtr.size();
	    	}
			return size;
		}
			
		public HashMap getMetaData(){ return metaHMP; }
		public String getYear(){ return theYear; }
		/**
		 * Returns the school numbers in HashMap iteration order, not sorted.
		 */
		public String[] getSchools(){
			String[] tmp = new String[infoHMP.size()];
			int i = 0;
			Iterator it = infoHMP.keySet().iterator();
			while(it.hasNext()){
				tmp[i++] = it.next().toString();
			}
			return tmp;
		}
		
		/**
		 * Returns the text after "^" in the stored "name^site", so "North^host1" gives "host1". An
		 * unknown school gives "", which transToSchool treats as a site with no address.
		 */
		public String getSchool_IP(String aSchool){
			String str = "";
			if(infoHMP.containsKey(aSchool)){
				str = infoHMP.get(aSchool).toString();
				str = str.substring(str.indexOf("^")+1, str.length());
			}
			return str;
		}
		
		/**
		 * Returns the text before "^" in the stored value; an unknown school gives "".
		 */
		public String getSchoolName(String aSchool){
			String str = "";
			if(infoHMP.containsKey(aSchool)){
				str = infoHMP.get(aSchool).toString();
				str = str.substring(0, str.indexOf("^"));
				if(debug) System.out.println("aSchool:"+aSchool+": str:"+str+":");
			}
			return str;
		}
	}
	
	/**
	 * Turns the combo choice into a list of "district~school" keys and opens the progress dialog
	 * that distributes to them. Nothing runs when the list is empty.
	 */
	public void transferData(){
		String school = schoolB.getSelectedItem().toString().trim();
		Vector schools = new Vector();
		
		// Combo items read "district~school name", so cutting at the first space leaves the key;
		// "01~12 North" becomes "01~12".
		if(school.indexOf(" ")>-1) school = school.substring(0, school.indexOf(" "));
		
		if(school.startsWith("DISTRIBUTE")){
			String tmpSchool = "";
			for (int i=0; i<schoolB.getItemCount(); i++){
				tmpSchool = schoolB.getItemAt(i).toString().trim();
				if(tmpSchool.indexOf(" ")>-1) tmpSchool = tmpSchool.substring(0, tmpSchool.indexOf(" "));
				if(debug){
					if(tmpSchool.indexOf("~")>0) System.out.println("school:"+tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length())+", IP:"+bellInfo.getSchool_IP(tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length())));
					else System.out.println("school:"+tmpSchool+", IP:"+bellInfo.getSchool_IP("700"));
				}
				// The all-sites entry and keys starting with "700" are skipped. So is any site
				// whose recorded site value equals school "700"'s value. Lookups use only the part
				// after "~".
				if(tmpSchool.startsWith("DISTRIBUTE") || tmpSchool.startsWith("700")) continue;
				if(!bellInfo.getSchool_IP(tmpSchool.substring(tmpSchool.indexOf("~")+1, tmpSchool.length())).equals(bellInfo.getSchool_IP("700")))
					schools.add(tmpSchool);	
			}
		} else schools.add(school);
		if(debug){
			for(java.util.Iterator it = schools.iterator();it.hasNext();)
				System.out.println("iterator schools:"+it.next()+":");
		}
		
		// The dialog is modal, so this call returns only after the run ends and the dialog
		// disposes itself.
		if(schools.size()>0) progressBar = new myProgressBar(schools);
	}
	
	/**
	 * Loads one site inside a single transaction on its own connection. Every failure sets success
	 * false, and any connection opened here is closed before the method returns.
	 */
	private void transToSchool(String aSchool){
		String aSite = aSchool;
		Connection connection = null;		
		String schoolName = bellInfo.getSchoolName(aSite.substring(aSite.indexOf("~")+1,aSite.length()));
		lbl.setText("Establishing a connection to school " + schoolName + "...");
		if(debug)System.out.println("In transToSchool-school:"+aSite+", schoolName:"+schoolName+":");
		String ipaddr = bellInfo.getSchool_IP(aSite.substring(aSite.indexOf("~")+1, aSite.length()));
		// A site sharing school "700"'s site value is skipped with a message, without changing
		// success.
		if(ipaddr.equals(bellInfo.getSchool_IP("700"))){
			displayMessage("Sorry, cannot upload data to a site having the same IP as the Central Office!\nSkipping site " + schoolName + " and continuing UpLoad Process.");
			return;
		}
		if(debug) System.out.println("school: "+aSite.substring(aSite.indexOf("~")+1, aSite.length()) + ", ipaddress:" + ipaddr);
		if(!ipaddr.equals("")) {
			try {
				// createBell runs while autocommit is still on, so a newly created bell table and
				// sequence are committed on their own, outside the load transaction.
				connection = Master.connect("jdbc:postgresql://"+ipaddr+"/pams");
				createBell(connection);
	    		connection.setAutoCommit( false );
	    		siteLink = new PCLDataLink(connection);
			}
			catch( SQLException exc1 ) {
				exc1.printStackTrace();
				displayError( "Error: " + exc1 );
				// Only connection failures add the school to failedSchools. Later failures set
				// success false but leave the list unchanged.
				failedSchools+=schoolName + "^";					
				try {
					if( connection != null )
						connection.close();
			    }
			    catch( SQLException x ) {
					x.printStackTrace();
					success = false;
					return;
			    }
				success = false;
				return;
			}
			lbl.setText("Connection to " + schoolName + " established...continuing upload.");
			try{
				// The begin goes through siteLink so that distributeTable's work falls inside it.
				// If it fails, the connection is closed and this site ends.
				siteLink.execute("begin");
			}catch(SQLException e){
				displayError("ERROR...\nCould not begin transaction.\nCannot process distribution.\n" + e);
				try {
					if( connection != null )
						connection.close();
			    }
			    catch( SQLException ex ) {
					ex.printStackTrace();
					success = false;
					return;
			    }
				success = false;
				return;	
			}
			// Because success is shared across the run, a failure at an earlier site makes this
			// site skip distributeTable and take the rollback branch.
			if(success) success = success && distributeTable(aSite, "bell");
			if(!success) {
				String errorMessage = "Warning...distribution failed.\nPlease note all other error messages.";
				try {
		    		// The rollback also undoes the delete and any ALTER TABLE changes, since DDL
		    		// is transactional in PostgreSQL.
		    		connection.rollback();
				}
				catch( SQLException x ) {
					errorMessage += "\nProgram was unable to rollback transaction.";
					System.err.println("Rollback error: " + x);
				}
				finally{ displayError(errorMessage); }
			}
			else {
		    	try {
		    		// A failed commit is followed by a rollback attempt and marks the run as
		    		// failed.
		    		connection.commit();
		    	}
		    	catch( SQLException ex ) {
		    		displayError( "Could not commit the transaction" );
		    		if(debug) ex.printStackTrace();
		    		try {
		    			connection.rollback();
		    		}
		    		catch( SQLException x ) {
		    			displayError( "Warning...\nCould not commit or rollback transaction.\n" + x );
		    		}
		    		success = false;
		    	}
			}
			// Autocommit is restored before the connection is closed.
			try {
				if( connection != null )
		    		connection.setAutoCommit( true );
				if( connection != null )
					connection.close();
			}
			catch( SQLException ex ){
				displayError( "Notice: Program was unable to cleanly close Database Connections." );					
			}
		}else {
			// An empty site value means the school had no entry in infoHMP or a blank sppamsisite.
			displayError("ERROR\n\nThere was no IP address for " + schoolName + " in bell Table.");
			success = false;
		}
	}
	
	/**
	 * Runs on siteLink through the local dlink, which hides the field. It repairs the recnum
	 * sequence, deletes the year's rows for the district, aligns columns with the source types,
	 * then replays every cached statement. It returns false at the first delete, metadata-loop or
	 * insert failure.
	 */
	private boolean distributeTable(String site, String table){
		String theSite = site;
		String tableName = table;
		PCLDataLink dlink = siteLink; // target work runs on the school's connection
		// The no-argument createBell works on the field dlink, the source link, because the local
		// variable does not reach into that method. The target's bell table was already checked in
		// transToSchool.
		createBell();
		// site has the form "district~school" and both halves are trimmed, so "01~12" gives
		// district "01" and school "12".
		String schoolNumber = site.substring(site.indexOf("~")+1, site.length()).trim();
		String districtNumber = site.substring(0, site.indexOf("~")).trim();
		String nameOfSchool = bellInfo.getSchoolName(schoolNumber);
		String name="", type="", tmpStr = "";
		HashMap hmp = new HashMap();
		HashMap to_hmp = new HashMap();
		ResultSet destination = null;
		int  i = 0, d = 0, internalRecordCounter=0;
		lbl.setText("Beginning upload of " + tableName + " data to " + nameOfSchool+".");
		String yearName="", schoolName="", districtName="";
		
		yearName = "beyear"; schoolName = "beschool"; districtName = "bedistrict";
		int maxRecnum = 0, last_value = 0;
		ResultSet setup = null;
		try{
			// If the sequence lags behind the largest recnum, it is first set to that maximum and
			// every row is renumbered above it. It is then reset to its minimum and the rows are
			// renumbered again. With min_value 1, setval marks 1 as used, so two rows end as 2 and
			// 3.
			setup = dlink.executeQuery("select max(recnum) as max from "+tableName);
			if(setup.next()){
				maxRecnum = setup.getInt("max");
			}
			setup = dlink.executeQuery("select last_value from "+tableName+"_recnum_seq");
			if(setup.next()){
				last_value = setup.getInt("last_value");
			}
			if( last_value < maxRecnum ){
				dlink.execute("select setval( '"+tableName+"_recnum_seq', (select max(recnum) from "+tableName+" ))");
				dlink.execute("update "+tableName+" set recnum = nextval('"+tableName+"_recnum_seq')");
				dlink.execute("select setval('"+tableName+"_recnum_seq', ( select min_value from "+tableName+"_recnum_seq ) )");
				dlink.execute("update "+tableName+" set recnum = nextval('"+tableName+"_recnum_seq')");
			}
			setup.close(); 
		} catch(SQLException ex){
			// A failure in the repair is only printed, and the load goes on.
			System.out.println("Failed correcting recnum/last_value for "+tableName+" table.\n"+ex);
    		if(setup!=null) try{setup.close();}catch(SQLException e){}
		}		
		
		try{
			// Before the inserts, this removes the year's rows for every district whose value
			// starts with districtNumber (a LIKE prefix match), so a rerun replaces rows instead
			// of duplicating them. The school column does not limit the delete.
			dlink.executeUpdate("delete from "+tableName+" where " +
					districtName+" like '"+districtNumber+"%' and " +
					yearName+" = '"+bellInfo.getYear()+"'");
		}catch(SQLException b){
			System.out.println("Error deleting records from target's "+tableName+" table.\n"+b);
			return false;
		}
		
		try{
			// One row is enough to read the target's columns. If this fails, d stays 0, the next
			// loop reads nothing, and every source column is then treated as missing.
			destination = dlink.executeQuery("select * from "+tableName+" limit 1");
			d = destination.getMetaData().getColumnCount() + 1;
		}catch(SQLException f){
			System.out.println("Error getting metadata column count.\n"+f);
    		if(destination!=null) try{destination.close();}catch(SQLException e){}
		}
		
    	to_hmp.clear();

    	i = 1;
		try{
			while( i < d ) {
				type = destination.getMetaData().getColumnTypeName(i);
				if( type.equals( "bpchar" ) )
			  		type = "char(" + Integer.toString( destination.getMetaData().getColumnDisplaySize(i) ) + ")";
				to_hmp.put(destination.getMetaData().getColumnName(i), type);
				i++;
	    	}
			if(destination!=null) try{destination.close();}catch(SQLException e){}
		}catch(Exception c){
			System.out.println("Error building to_hmp.\n"+c);
			if(destination!=null) try{destination.close();}catch(SQLException e){}
			return false;
		}
				
		// Works on a clone of the source type map so bellInfo's map is untouched. A column absent
		// on the target is added with the source type. A column whose type differs is renamed to
		// name_invalid and re-added empty: source char(6) against target char(4) turns beschool
		// into beschool_invalid and adds a new beschool char(6). Alter errors are printed, and the
		// load goes on.
		hmp.clear();
		hmp = (HashMap)bellInfo.getMetaData().clone();
		Iterator it = hmp.keySet().iterator();
		while(it.hasNext()){
			name = it.next().toString();
			type = hmp.get(name).toString();
			if(debug) System.out.println("in while, name:"+name+": type:"+type+":");
			if(name!=null && type!=null){
				if(!to_hmp.containsKey(name)){
					try{
						dlink.execute("alter table "+tableName+" add column "+name+" "+type);
					}catch(SQLException g){
						System.out.println("Error altering "+tableName+" table by adding column "+name+", type "+type+".\n"+g);
					}
				} else {
					if(!type.equals(to_hmp.get(name).toString())){
						to_hmp.put(name, type);
						try{
							dlink.execute("alter table "+tableName+" rename column "+name+" to "+name+"_invalid");
							dlink.execute("alter table "+tableName+" add column "+name+" "+type);
						}catch(SQLException e){
							System.out.println("Error altering table "+tableName+" to rename column "+name+" to "+name+"_invalid");
						}
					}
				}
			}
		}
		
    	Vector insertVector = null;
   		// A copy of bell_vtr is replayed, so clearing it afterwards leaves the shared cache intact
   		// for the next site.
   		insertVector = (Vector)bell_vtr.clone();
	    
   		String eachRow = "";
	    it = insertVector.iterator();
	    // With no cached statements, the site counts as failed.
	    if(!it.hasNext()) return false;
	    if(debug){
	    	while( it.hasNext() ) {
			    System.out.println( "it:" + it.next().toString() + ":" );
	    	}
	    	it = insertVector.iterator();
	    }
	    internalRecordCounter=0;
	    while( it.hasNext() ) {
	    	try{
	    		eachRow = (String)it.next();
	    	}catch(Exception e){
	    		System.out.println("Error in eachRow: J"+eachRow);
	    		continue;
	    	}
	    	// Blank entries are skipped without a progress step.
	    	if(eachRow==null || eachRow.trim().equals("")) continue;
		    if(debug) System.out.println("eachRow:"+eachRow);
	    	lbl.setText("Uploading " + tableName + " record " + internalRecordCounter++ + " to " + nameOfSchool + ".");
	    	// One step per statement, matching the units getTaskSize counted.
	    	progressCounter++;
		    try {
	    		// The first failed insert aborts this site with a dialog. The caller then rolls
	    		// back everything done since begin.
	    		dlink.executeUpdate(eachRow);
		    } catch (SQLException sq){
		    	JOptionPane.showMessageDialog( this, "Distribution of " + tableName + " data was aborted.\n"+sq, "SQL ERROR", JOptionPane.ERROR_MESSAGE );
		    	System.out.println("Insertion error:"+eachRow);
		    	return false;
		    }
	    }
	    insertVector.clear();
	    lbl.setText("Completed upload of " + tableName + " data to school " + nameOfSchool + ".");
		return true;
	}

	/**
	 * Builds the frame title by inserting spaces at index 7 until the text reaches 75 characters.
	 * A longer version text therefore gets fewer spaces.
	 */
	private String getVersion() {
		StringBuffer sb = new StringBuffer("BelbeTec  scBellDistribution v09.01.04 AC");
		while(sb.length() < 75) {
			sb.insert(7, " "); // pad after "BelbeTec "
		}
		return sb.toString();
	}

    /**
     * Modal dialog that drives one run. Its constructor starts the LongTask and a one-second Swing
     * timer, then blocks in setVisible until the timer sees the task done, disposes the dialog and
     * reports the outcome.
     */
    private class myProgressBar extends JDialog {
		public static final int ONE_SECOND = 1000;
		private JProgressBar progressBar; // the progress bar to use
		private Timer timer; // fires every second to update the progress bar
		private LongTask setupTask;
		private int workLength = 0;
		private Vector schoolVTR;
		
		public myProgressBar(Vector schoolList) {
		    super.setTitle("BelbeTec Distribution Progress");
		    // Works on its own copy of the school list.
		    schoolVTR = (Vector)schoolList.clone();
		    setupTask = new LongTask(schoolVTR);
		    lbl.setFont(new Font("Dialog",Font.BOLD,12));
		    // The dialog cannot be closed from its frame control while the run is in progress.
		    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		    setSize(450, 85);
		    // The bar's maximum is the total statement count across all schools.
		    progressBar = new JProgressBar(0, setupTask.getLengthOfTask());
		    progressBar.setValue(0);
		    progressBar.setStringPainted(true);
		    Container contentPane = getContentPane();
		    contentPane.setBackground(greenColor);
		    contentPane.setLayout(new GridLayout(2,1));
		    JPanel jp = new JPanel( new FlowLayout());
		    JPanel jp2 = new JPanel( new FlowLayout());
		    jp2.setBackground(greenColor);
		    jp2.add(lbl);
		    jp.setBackground(greenColor);
		    jp.add(progressBar);
		    contentPane.add(jp );
		    contentPane.add(jp2);
		    // The timer fires on the event thread. A modal dialog keeps dispatching events while
		    // setVisible blocks, so the timer keeps ticking during the run, and the final messages
		    // and the isRunning reset happen on that thread.
		    timer = new Timer(ONE_SECOND, new ActionListener() {
		    	public void actionPerformed(ActionEvent evt) { 
		    		progressBar.setValue(setupTask .getCurrent());
		    		if (setupTask.done()) {
		    			Toolkit.getDefaultToolkit().beep();
		    			timer.stop();
		    			dispose();
		    			// The success message is shown whenever success stayed true. Otherwise the
		    			// failed site names are listed from failedSchools, which can be empty when
		    			// failures came from inserts or commits rather than connections.
		    			if(success) displayMessage("<html><b>SUCCESS</b><br>Distribution process has completed successfully.<br>You might have received messages indicating individual upload failures.</html>");
		    			else{
		    				StringTokenizer tk = new StringTokenizer(failedSchools, "^");
		    				String insert = "";
		    				while(tk.hasMoreTokens()){
		    					insert += "<center>"+tk.nextToken()+"</center>";
		    				}
		    				displayMessage("<html><b>UPLOAD FAILURE(S)</b><br>Although the Distribution process has completed, one or more uploads have failed.<br>Verify the IP(s) for:" + insert + "in the bell records and try again.</html>");
		    			}
		    			isRunning = false;
		    		}
		    	}
		    });
		    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		    Dimension frameSize = getSize();
		    if (frameSize.height > screenSize.height) {
		    	frameSize.height = screenSize.height;
		    }
		    if (frameSize.width > screenSize.width) {
		    	frameSize.width = screenSize.width;
		    }
		    setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		    contentPane.doLayout();
		    // The task and timer must start before setVisible, because the modal call does not
		    // return until the dialog is disposed.
		    setupTask.go(); // start the long task
		    timer.start(); // start the timer
		    setModal(true);
		    setVisible( true);
		    toFront();
		}
    }
    
    private class LongTask { // tracks progress of the distribution to the selected schools
		private int lengthOfTask = 0;
		private volatile int current = 0;
		private String statMessage = "";
		private Vector theSchools;
		
		/**
		 * The task length is schools times cached statements, as counted by TableInfo.getTaskSize.
		 */
		LongTask(Vector schools) {
			theSchools = (Vector)schools.clone();
		    	int taskLength = 0;
	    		taskLength += bellInfo.getTaskSize(theSchools);
	    	lengthOfTask = taskLength;
		}
		
		/**
		 * Both counters are zeroed first, so the timer starts from 0 for this run.
		 */
		void go() { // starts the distribution in the background
		    current = 0;
		    progressCounter = 0;
		    final SwingWorker worker = new SwingWorker() {
		    	public Object construct() {
		    		return new ActualTask();
		    	}
		    };
		    worker.start();
		}
		
		int getLengthOfTask() { return lengthOfTask ; }
		void setLengthOfTask( int len ){ lengthOfTask = len ; }
		int getCurrent() { return current ; }
		void setCurrent( int newCurrent ){ current = newCurrent ; }
		String getMessage() { return statMessage ; }
		void setMessage( String msg ){ statMessage = msg ; }
		void stop() { current = lengthOfTask ; }
		/**
		 * Done once current reaches the task length. ActualTask forces that value when its thread
		 * ends.
		 */
		boolean done() { return current >= lengthOfTask ; }
		
	    /**
	     * Processes the schools one after another on a single thread. Each transToSchool sees the
	     * success value left by the previous school.
	     */
	    public class workThread implements Runnable{
	    	public void run(){
	    		if(debug) System.out.println("In thread");
			    java.util.Iterator it = theSchools.iterator();
			    while(it.hasNext()){//do until all schools in vector have been processed
			    	transToSchool(it.next().toString());
			    }
	    	}
	    }
	
		/**
		 * The constructor blocks until the work thread ends, polling every 500 ms.
		 */
		private class ActualTask {// runs the work thread and updates progress until it finishes
		    ActualTask() {
		    	Thread qt = new Thread(new workThread());
		    	qt.start();
		    	
		    	while(qt.isAlive()){
		    		try{
		    			Thread.sleep(500);//check every half second to see if the thread is still alive
		    			// current is copied from progressCounter, so the bar can lag the worker by
		    			// up to half a second plus one timer tick.
		    			current = progressCounter;
		    		} catch(InterruptedException e){
		    			System.out.println("Error in Query Thread: "+e);
		    		}
		    	}
			    // Forcing current to lengthOfTask after the thread ends makes done() true even
			    // when sites were skipped or failed and fewer rows were counted.
			    current = lengthOfTask;
			}
		}
    }

	/**
	 * Wraps the connection in a PCLDataLink; any exception is printed rather than passed to
	 * transToSchool.
	 */
	private void createBell( Connection con ){
		try {
			createBell(new PCLDataLink(con));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks the bell table on the field dlink, the source link.
	 */
	private void createBell(){
		createBell(dlink);
	}

	/**
	 * A failing probe select is taken to mean the bell table is missing. Only then is the table
	 * and sequence script run, and its failure is reported through scUtility.out.
	 */
	private void createBell( PCLDataLink link ){
		boolean tableExists = true;
		
		try{
			String sql0 = "select * from bell limit 1";
			ResultSet rs = link.executeQuery( sql0 );
			rs.close();
		} catch(SQLException e){
			System.out.println("Creating bell table...");
			tableExists = false;
		}
		if( tableExists ) return;
			
		String sql = 
			" create table bell( " +
			"recnum integer DEFAULT nextval('bell_recnum_seq'::text) NOT NULL, "+
			"bedatefrom date, "+
			"bedatethru date, "+
			"beincludemon boolean, "+
			"beincludetue boolean, "+
			"beincludewed boolean, "+
			"beincludethu boolean, "+
			"beincludefri boolean, "+
			"beincludesat boolean, "+
			"bestarttime time, "+
			"beendtime time, "+
			"belunchminutes int, "+
			"beperiods int, "+
			"bepd1start time, "+
			"bepd1end time, "+
			"bepd2start time, "+
			"bepd2end time, "+
			"bepd3start time, "+
			"bepd3end time, "+
			"bepd4start time, "+
			"bepd4end time, "+
			"bepd5start time, "+
			"bepd5end time, "+
			"bepd6start time, "+
			"bepd6end time, "+
			"bepd7start time, "+
			"bepd7end time, "+
			"bepd8start time, "+
			"bepd8end time, "+
			"bedistrict char(6), "+
			"beschool char(6), "+
			"beyear char(4), "+
			"begdfrom char(2), "+
			"begdthru char(2) );" +
			"create sequence bell_recnum_seq start 1";

		try {
			link.executeUpdate( sql );
		} catch (SQLException e) {
	   		scUtility.out( e.toString() + ": " + sql );
		}
	}

	
    /**
      * Bell Schedule Copy Utility:
      * copies bell schedule records from one school to others.
      */

	class Copier extends JFrame implements ActionListener
	{
		private JTabbedPane tabPane;
		private JPanel copyPanel, distroPanel;
		
		private Master master;
		private Container con = getContentPane();
		/**
		 * widths, colors, tips and both renderer arrays are per column: column 0 is the selection
		 * cell and column 1 the school text. scUtility.applyFormat applies them to both tables.
		 */
		private int[] widths = {20, 100};
		private String[] tips = {"Selection", "School"};
		private Color[] colors = {scUtility.yellowColor, Color.white};
		/**
		 * The source table draws its selection column as radio buttons and the destination table
		 * as check boxes. The model itself does not limit how many source rows are checked.
		 */
		TableCellRenderer[] copySourceRends = {new scUtility.RadioButtonRenderer(), new DefaultTableCellRenderer()},
			copyDestinationRends = {new scUtility.CheckBoxRenderer(), new DefaultTableCellRenderer()};
		private static final int HEIGHT = 380, WIDTH = 500;
		private JCheckBox selAllCopyDestinationCheckBox = new JCheckBox("Select all?");
		private static final String VERSION  = "v11.20.03.1 AC",
            TITLE = "Bell Schedule Copy Utility",
            FILE = "scBellDistribution.java",
            GROUP = "Schedule";
		private JPanel copyCenterPanel = new JPanel( new BorderLayout() );
		private JComboBox districtComboBox, yearComboBox;
		private JLabel districtLabel = new JLabel( scUtility.HTML_PREFACE3 + "District:" ),
					   yearLabel = new JLabel( scUtility.HTML_PREFACE3 + "Year:" );
		private String year, district;
		private JPanel buttonPanel;
		private JButton closeButton, copyButton;
		private JPanel statusPanel, statusSide1, statusSide2;
		private JLabel statusLabel;
		private JProgressBar pbar;
		private static final String msg = 
		" <b> INSTRUCTIONS</b>: Select a <i>source</i> school from the left, <i>destination</i> school(s) on the right and press <b>copy</b>.  " +
		"This step only affects the local database.";
		private JLabel copyLabel = new JLabel( scUtility.HTML_PREFACE + msg );
		private JTable copySourceTable;
		private TableSorter copySourceSorter;
		private JTable copyDestinationTable;
		private TableSorter copyDestinationSorter;
	
		/**
		 * init is queued on the event thread and ends by showing the built window.
		 */
		public Copier( Master m )
		{
			super();
			master = m;
	//		build the UI on the event thread
			SwingUtilities.invokeLater( new Runnable()
			{
				public void run() { init(); }
			});
		} 
		public void dispose() { super.dispose(); }
		private void init()
		{
			scUtility.initUI();
			pbar = new JProgressBar();
			statusLabel = new JLabel();
			tabPane = new JTabbedPane();
			copyPanel = new JPanel( new BorderLayout() );
			distroPanel = new JPanel( new BorderLayout() );
			statusSide2 = new JPanel( new FlowLayout ( FlowLayout.LEFT, 1, 1 ) );
			statusSide1 = new JPanel( new FlowLayout ( FlowLayout.LEFT, 1, 1 ) );
			statusPanel = new JPanel( new FlowLayout ( FlowLayout.LEFT, 1, 1 ) );
			closeButton = new JButton( "Close" );
			copyButton = new JButton( "Copy" );
			buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 5, 5 ) );
	//		setup
			setSize( WIDTH, HEIGHT );
			setLocation( 150, 110 );
			con.setLayout( new BorderLayout() );
			setTitle( TITLE + "  " + VERSION );
	//		tabbed pane stuff
			JPanel temp = new JPanel( new CentreLayout() );
			temp.add( tabPane );
			con.add( temp, BorderLayout.NORTH );
			tabPane.setPreferredSize( new Dimension( 480, 265 ) );
			temp.setPreferredSize( new Dimension( 500, 280  ) );
			tabPane.add( copyPanel, "Copy" );
			copyCenterPanel.setPreferredSize( new Dimension( 480, 230  ) );
			copyCenterPanel.setBackground( scUtility.newLtGreen );
			copyPanel.add( copyLabel, BorderLayout.NORTH );
			copyPanel.add( copyCenterPanel, BorderLayout.CENTER );
	//		combo box
			String year = (new GetCurrYear()).getDate();
			Vector v = scUtility.getAllDistrictNumbers( year );
			if( v == null ) {
				v = new Vector(1, 1);
			}
			//district
			Vector tV = new Vector(1,1);
			for(int i = 0; i < v.size(); i++) {
				String distS = v.elementAt(i).toString();
				if(distS==null) distS = "";
				distS = distS.trim();
				// With hasKP, only the user's own district is offered.
				if(!hasKP || distS.equals(origDistrictS))
					tV.addElement(distS);
				
			}
			districtComboBox = new JComboBox(tV);
			v = scUtility.getYears();
			yearComboBox = new JComboBox( v );
			yearComboBox.setSelectedItem( year );
			yearComboBox.addActionListener( this );
			
			try{
				// Both combo listeners are added only after the preselection, so setting the
				// initial items does not fire the rebuild handlers.
				districtComboBox.setSelectedItem(origDistrictS);
			}catch(Exception seld){
				seld.printStackTrace();
			}
			districtComboBox.addActionListener( this );
	//			school
			Vector head = new Vector();
			head.add("Sel");
			head.add("School");
			// The first school list is read for origDistrictS, the district just preselected.
			Vector schools = scUtility.getAllSchools(origDistrictS, year);
			if( schools == null ) {//if schools is null create new empty vector of size 1
				schools = new Vector(1, 1);
			}
			//schools
			Vector schV = new Vector(1,1); 
			try{
				for(int i=0; i < schools.size(); i++) {
					String schoolS = schools.elementAt(i).toString();
					if(schoolS==null) schoolS = "";
					schoolS = schoolS.trim();
					String schnoS = schoolS;
					if(schoolS.indexOf(" ", 0)>-1){
						schnoS = schoolS.substring(0, schoolS.indexOf(" ", 0));
						schnoS = schnoS.trim();
					}
					// With hasKP, a school whose number (text before the first space) differs from
					// origSchoolS is left out, unless origSchoolS is "700".
					if(!hasKP || origSchoolS.equals("700") || schnoS.equals(origSchoolS)){
						schV.addElement(schoolS);
					} 
				}
			}catch(Exception gsch){
				gsch.printStackTrace();
			}
			schools = (Vector) schV.clone();
			
			
			int size = schools.size();
			// Both tables start from the same school list, every row unchecked. They get separate
			// models so their check states stay independent.
			Vector data = new Vector();
			for( int i = 0; i < size; i++ ) {
				Vector row = new Vector();
				row.add(Boolean.FALSE);
				row.add(schools.get(i));
				data.add(row);
			}
			TableModel mod = new TempMod( data, head );
			copySourceSorter = new TableSorter( mod );
			copySourceTable = new JTable( copySourceSorter );
			copySourceTable.getTableHeader().setBackground( scUtility.newLtGreen );
			JScrollPane pane = new JScrollPane( copySourceTable );
			scUtility.applyFormat( widths, colors, tips, copySourceTable, copySourceRends );
			copySourceTable.setRowSelectionAllowed( false );
			JLabel tempL = new JLabel( scUtility.HTML_PREFACE3 + "Source" );
			tempL.setHorizontalAlignment( JLabel.CENTER );
			JPanel tempP1 = new JPanel ( new BorderLayout() );
			tempP1.add( tempL, BorderLayout.NORTH );
			tempP1.add( pane, BorderLayout.CENTER );
			pane.setPreferredSize( new Dimension( 166, 350 ) );
			JLabel l = new JLabel();
			l.setPreferredSize( new Dimension( 10, 20 ) );
			tempP1.add( l, BorderLayout.SOUTH );
			copyCenterPanel.add( tempP1, BorderLayout.WEST );
	//			destination
			size = schools.size();
			data = new Vector();
			for( int i = 0; i < size; i++ ) {
				Vector row = new Vector();
				row.add(Boolean.FALSE);
				row.add(schools.get(i));
				data.add(row);
			}
			mod = new TempMod( data, head );
			copyDestinationSorter = new TableSorter( mod );
			copyDestinationTable = new JTable( copyDestinationSorter );
			pane = new JScrollPane( copyDestinationTable );
			scUtility.applyFormat( widths, colors, tips, copyDestinationTable, copyDestinationRends );
			copyDestinationTable.setRowSelectionAllowed( false );
			copyDestinationTable.getTableHeader().setBackground( scUtility.newLtGreen );
			tempL = new JLabel( scUtility.HTML_PREFACE3 + "Destination" );
			tempL.setHorizontalAlignment( JLabel.CENTER );
			tempP1 = new JPanel ( new BorderLayout() );
			tempP1.add( tempL, BorderLayout.NORTH );
			tempP1.add( pane, BorderLayout.CENTER );
			tempP1.add(selAllCopyDestinationCheckBox, BorderLayout.SOUTH);
			copyCenterPanel.add( tempP1, BorderLayout.EAST );
			pane.setPreferredSize( new Dimension( 166, 350 ) );
			
			selAllCopyDestinationCheckBox.setPreferredSize( new Dimension( 166, 20 ) );
			selAllCopyDestinationCheckBox.setOpaque( false );
			selAllCopyDestinationCheckBox.setFont( scUtility.BUTTON_FONT );
			// The select-all box writes the same Boolean into column 0 of every destination row.
			selAllCopyDestinationCheckBox.addActionListener( this );
			
				//		center stuff
			tempP1 = new JPanel( new ParagraphLayout() );
			tempP1.add( new JLabel(""), ParagraphLayout.NEW_PARAGRAPH );
			tempP1.add( districtLabel, ParagraphLayout.NEW_PARAGRAPH );
			tempP1.add( districtComboBox );
			
			tempP1.add( yearLabel, ParagraphLayout.NEW_PARAGRAPH );
			tempP1.add( yearComboBox );
			
	//		copyButton
			tempP1.add( new JLabel(""), ParagraphLayout.NEW_PARAGRAPH );
			tempP1.add( copyButton, ParagraphLayout.NEW_LINE );
			
			copyCenterPanel.add( tempP1, BorderLayout.CENTER );
			tempP1.setPreferredSize( new Dimension( 125, 330 ) );
			yearComboBox.setPreferredSize( new Dimension( 62, 20 ) );
			districtComboBox.setPreferredSize( new Dimension( 62, 20 ) );
			copyButton.setPreferredSize( new Dimension( 62, 40 ) );
			copyButton.setToolTipText( "Click to copy bell schedule records.");
			copyButton.addActionListener( this );
			
			buttonPanel.add( closeButton );
			buttonPanel.setPreferredSize( new Dimension( WIDTH, 45 ) );
			closeButton.addActionListener( this );
			con.add( buttonPanel, BorderLayout.CENTER );
			statusPanel.setBackground( scUtility.newLtGreen );
			statusPanel.setPreferredSize( new Dimension( WIDTH, 25 ) );
			statusSide1.setPreferredSize( new Dimension( 395, 25 ) );
			statusSide2.setPreferredSize( new Dimension( 95, 25 ) );
			statusSide1.setOpaque( false );
			statusSide2.setOpaque( false );
			statusSide1.setBorder( scUtility.STATUS_BORDER );
			statusSide2.setBorder( scUtility.STATUS_BORDER );
			statusPanel.add( statusSide1 );
			statusPanel.add( statusSide2 );
			con.add( statusPanel, BorderLayout.SOUTH );
			scUtility.resetUI();
			show();
		}	
		/**
		 * Dispatches by the component that raised the event.
		 */
		public void actionPerformed( ActionEvent e )
		{
			Object o = e.getSource();
			if( o == closeButton ) dispose();
			else if( o == copyButton )
			{
				copyButton_actionPerformed( e );
			}
			else if( o == districtComboBox ) districtComboBox_actionPerformed( e );
			else if( o == yearComboBox )
			{
				System.out.println("Year combo");
				yearCombo_actionPerformed( e );
			}
			else if( o == selAllCopyDestinationCheckBox )
			{
				// For example, checking the box with 5 destination rows sets rows 0 to 4 to TRUE;
				// clearing it sets them to FALSE.
				boolean b = selAllCopyDestinationCheckBox.isSelected();
				int size = copyDestinationTable.getRowCount();
				Boolean bVal = ((b)?Boolean.TRUE:Boolean.FALSE);
				for( int i = 0; i < size; i++ )
				{
					copyDestinationTable.setValueAt( bVal, i, 0 );
				}
			}
		}
		/**
		 * Copies bell rows from the first checked source row to each checked destination through
		 * scUtility.copyFromSchoolToSchool, using the table "bell" and the column prefix "be".
		 * Only the first space-delimited token of each school text is passed. If no source is
		 * checked, "" is passed as the source.
		 */
		private void copyButton_actionPerformed(ActionEvent e)
		{
			System.err.println("Copy Button Clicked");
			setCursor(Cursor.WAIT_CURSOR);
			int size = copySourceTable.getRowCount();
			String schoolSrc = "",schoolDst = "";
			for( int i = 0; i < size; i++ )
			{
				Boolean b = (Boolean)copySourceTable.getValueAt( i, 0 );
				if( b.booleanValue() )
				{
					try{
						schoolSrc = (copySourceTable.getValueAt( i, 1)).toString().trim();
					}catch(NullPointerException e1){
						schoolSrc = "";
					}
					schoolSrc = scUtility.getToken( schoolSrc, " ", 0 );
					break;
				}
			}
			size = copyDestinationTable.getRowCount();
			for( int i = 0; i < size; i++ )
			{
				Boolean b = (Boolean)copyDestinationTable.getValueAt( i, 0 );
				if( b.booleanValue() )
				{
					try{
						schoolDst = (copyDestinationTable.getValueAt( i, 1)).toString().trim();
					}catch(NullPointerException e2){
						schoolDst = "";
					}
					schoolDst = scUtility.getToken( schoolDst, " ", 0 );
					scUtility.copyFromSchoolToSchool( master, "bell", "be", schoolSrc, schoolDst );
				}
			}
			setCursor(Cursor.DEFAULT_CURSOR);
			String str = "Process complete.";
			scUtility.info( this, str );
	
		}
		/**
		 * A year change rebuilds the district list for that year, then replaces both table models
		 * with fresh unchecked rows. The previous check states are discarded.
		 */
		private void yearCombo_actionPerformed( ActionEvent e )
		{
			year = yearComboBox.getSelectedItem().toString();
			Vector v = scUtility.getAllDistrictNumbers( year );
			if( v == null )
			{
				v = new Vector( 1, 1 );
			}
			//districts
			Vector tV = new Vector(1,1);
			for(int i = 0; i < v.size(); i++) {
				String distS = v.elementAt(i).toString();
				if(distS==null) distS = "";
				distS = distS.trim();
				if(!hasKP || distS.equals(origDistrictS))
					tV.addElement(distS);
				
			}
			DefaultComboBoxModel comboModel = new DefaultComboBoxModel(tV);
			districtComboBox.setModel( comboModel );
			try{
				district = (districtComboBox.getSelectedItem()).toString();
			}catch(NullPointerException e1){
				district = "";
			}
			if(district==null) district = "";
			district = district.trim();
			// An empty district selection falls back to origDistrictS.
			if(district.equals("")) district = origDistrictS;
			//school
			Vector head = new Vector();
			head.add("Sel");
			head.add("School");
			Vector schools = scUtility.getAllSchools(district, year);
			if( schools == null ) {//if schools is null create new empty vector of size 1
				schools = new Vector(1, 1);
			}
			//schools
			Vector schV = new Vector(1,1); 
			try{
				for(int i=0; i < schools.size(); i++) {
					String schoolS = schools.elementAt(i).toString();
					if(schoolS==null) schoolS = "";
					schoolS = schoolS.trim();
					String schnoS = schoolS;
					if(schoolS.indexOf(" ", 0)>-1){
						schnoS = schoolS.substring(0, schoolS.indexOf(" ", 0));
						schnoS = schnoS.trim();
					}
					if(!hasKP || origSchoolS.equals("700") || schnoS.equals(origSchoolS)){
						schV.addElement(schoolS);
					} 
				}
			}catch(Exception gsch){
				gsch.printStackTrace();
			}
			schools = (Vector) schV.clone();
	
			int size = schools.size();
			Vector data = new Vector();
			Vector data2 = new Vector();
			for( int i = 0; i < size; i++ )
			{
				Vector row = new Vector();
				Vector row2 = new Vector();
				row.add(Boolean.FALSE);
				row.add(schools.get(i));
				data.add(row);
				row2.add(Boolean.FALSE);
				row2.add(schools.get(i));
				data2.add(row2);
			}
			TableModel mod1 = new TempMod( data, head );
			TableModel mod2 = new TempMod( data2, head );
			
			copySourceTable.setModel( mod1 );
			copyDestinationTable.setModel( mod2 );
			scUtility.applyFormat( widths, colors, tips, copySourceTable, copySourceRends );
			scUtility.applyFormat( widths, colors, tips, copyDestinationTable, copyDestinationRends );
		}
		/**
		 * A district change rebuilds both tables for that district and the selected year, the same
		 * way the year handler does.
		 */
		void districtComboBox_actionPerformed( ActionEvent e )
		{
			System.out.println("in districtCombo_actionPerformed");
			String tyearS = "";
			try{
				tyearS = yearComboBox.getSelectedItem().toString();
			}catch(Exception gyr){
				gyr.printStackTrace();
			}
			if(tyearS==null) tyearS="";
			tyearS = tyearS.trim();
			try{
				district = (districtComboBox.getSelectedItem()).toString();
			}catch(NullPointerException e1){
				district = "";
			}
			if(district==null) district = "";
			district = district.trim();
			Vector head = new Vector();
			head.add("Sel");
			head.add("School");
			Vector schools = scUtility.getAllSchools(district, tyearS);
			if( schools == null ) {//if schools is null create new empty vector of size 1
				schools = new Vector(1, 1);
			}
			//schools
			Vector schV = new Vector(1,1); 
			try{
				for(int i=0; i < schools.size(); i++) {
					String schoolS = schools.elementAt(i).toString();
					if(schoolS==null) schoolS = "";
					schoolS = schoolS.trim();
					String schnoS = schoolS;
					if(schoolS.indexOf(" ", 0)>-1){
						schnoS = schoolS.substring(0, schoolS.indexOf(" ", 0));
						schnoS = schnoS.trim();
					}
					if(!hasKP || origSchoolS.equals("700") || schnoS.equals(origSchoolS)){
						schV.addElement(schoolS);
					} 
				}
			}catch(Exception gsch){
				gsch.printStackTrace();
			}
			schools = (Vector) schV.clone();
	
			int size = schools.size();
			Vector data = new Vector();
			Vector data2 = new Vector();
			for( int i = 0; i < size; i++ )
			{
				Vector row = new Vector();
				Vector row2 = new Vector();
				row.add(Boolean.FALSE);
				row.add(schools.get(i));
				data.add(row);
				row2.add(Boolean.FALSE);
				row2.add(schools.get(i));
				data2.add(row2);
			}
			TableModel mod1 = new TempMod( data, head );
			TableModel mod2 = new TempMod( data2, head );
			
			copySourceTable.setModel( mod1 );
			copyDestinationTable.setModel( mod2 );
			scUtility.applyFormat( widths, colors, tips, copySourceTable, copySourceRends );
			scUtility.applyFormat( widths, colors, tips, copyDestinationTable, copyDestinationRends );
		}
		public void windowOpened(WindowEvent e) { Object o = e.getSource(); }
		public void windowClosing(WindowEvent e)
		{
			Object o = e.getSource();
			((Window)o).dispose();
		}
		public void windowClosed(WindowEvent e)
		{
			Object o = e.getSource();
			scUtility.resetUI();
		}
		public void windowIconified(WindowEvent e)
		{
			Object o = e.getSource();
		}
		public void windowDeiconified(WindowEvent e)
		{
			Object o = e.getSource();
		}
		public void windowActivated(WindowEvent e)
		{
		}
		public void windowDeactivated(WindowEvent e)
		{
			Object o = e.getSource();
		}
		/**
		 * Only column 0, the selection cell, is editable, so the school text cannot be changed in
		 * either table.
		 */
		class TempMod extends DefaultTableModel
		{
			TempMod( Vector b, Vector h )
			{ super( b, h ); }
			public boolean isCellEditable(int row, int col)
			{
				return ( col == 0 );
			}
		}
	}
}
