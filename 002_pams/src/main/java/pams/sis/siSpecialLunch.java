/*
 * Loads a fixed-width lunch file, matches its student IDs against student master rows for one
 * year, district and school, and writes the LU1 or LU2 lunch code to each matching row. When the
 * window opens, a modal setup dialog collects the year, district, school and file path, pre-filled
 * from a saved setup file. Begin starts a worker thread that calls readLunchFile and then
 * performUpdate; these share lunchFile_hmp and the row vectors, and the run flag lets Stop or
 * closing the window end the work early. When a run finishes, the worker pushes the vectors into
 * the five table models. The main frame then switches between an "updated" card and an "errors"
 * card, and sends chosen reports to print threads.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;

//-------------------------------
public class siSpecialLunch extends JFrame implements ActionListener, MouseListener {
//-------------------------------
// Loads free/reduced lunch codes from a lunch file into the student master records.


private Master master = null;


/**
 * Holds two cards, "updated" and "errors"; actionPerformed switches between them with the same
 * toggling button.
 */
private CardLayout theLayout = new CardLayout();
private JPanel final_jp = new JPanel(theLayout);

/**
 * Key is the trimmed ID from columns 0-8 of a lunch line (or "tmp: n" for a blank ID), value is
 * {MM/dd/yyyy date, raw one-character status}. readLunchFile fills it, performUpdate removes each
 * ID once its student rows are handled, and the keys left over become the no-match list.
 */
private HashMap lunchFile_hmp = new HashMap( 2500, .7f );

/**
 * Each table gets a name with setName, and setTable chooses column widths by that name, so the
 * name must be set before setTable is called.
 */
private JTable LU1_tbl, LU2_tbl, other_tbl, noMatch_tbl, dups_tbl;

/**
 * The one Statement created in the constructor; its connection also builds every PreparedStatement
 * and carries the update transaction. closeAction closes it. If creation fails it stays null.
 */
private Statement stmt = null;
private boolean debug = false;
private String SET_UP_PATH = "jpams/siSpecialLunchSetup.txt";
/**
 * The saved setup text is read back in setupDialog.setData and written on Begin as "key~value"
 * pairs joined by "^".
 */
private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
/**
 * Filled from the saved setup and then from the combo boxes on Begin. theDistrict and theSchool
 * are used as LIKE prefixes with "%" appended, and a school starting with "All" drops the school
 * filter.
 */
private String theDistrict = "", theSchool = "", theYear = "", thePath = "";

private Color panelColor = new Color(102,153,153);
private Color yellowColor = new Color(250,251,206);
private Color mediumGreen = new Color(108,255,146);
private Color darkBlue = new Color (149,181,234);
private Color lightGreenColor = new Color(204,255,204);

/**
 * The heading counts (lunch 8, other 9, duplicates 6, no-match 4) must match the width arrays in
 * setTable, which index columns up to those counts.
 */
private Vector 
		otherHeadings = new Vector( new ArrayList(Arrays.asList(new String[] {
								"Student ID","Sidno","Last Name","First Name","School","Grade",
								"Lunch Date","Their Lunch Code","Message" })) ),
		lunchHeadings = new Vector( new ArrayList(Arrays.asList(new String[] {
								"Student ID","Sidno","Last Name","First Name","School","Grade",
								"Lunch Date","Lunch Code" })) ),
		duplicatesHeadings = new Vector( new ArrayList(Arrays.asList(new String[] {
								"Student ID","Lunch Date","Lunch Status","First Lunch Date",
								"First Lunch Status","Message" })) ),
		noMatchHeadings = new Vector( new ArrayList(Arrays.asList(new String[] {
								"Student ID","Lunch Date","Lunch Status","Message" })) );

/**
 * performUpdate and readLunchFile replace these with new Vector objects rather than clearing them,
 * so the table models keep showing the old rows until setupDialog.run calls setDataVector with the
 * new ones.
 */
private Vector LU1_data = new Vector(500,100),
		LU2_data = new Vector(500,100),
		other_data = new Vector(500,100),
		noMatch_data = new Vector(500,100),
		dups_data = new Vector(500,100);

/**
 * Each sorter is built over its model; the header listener is installed through it, and its
 * getSortColNum value is passed to the print job.
 */
private TableSorter LU1_sorter, 
		LU2_sorter, 
		other_sorter, 
		noMatch_sorter,
		dups_sorter;


/**
 * setupDialog.run replaces these texts with row counts after a successful run; dups_lbl stays
 * empty until then.
 */
private JLabel LU1_lbl = new JLabel("Student Master Records Updated with LU1", JLabel.CENTER),
		LU2_lbl = new JLabel("Student Master Records Updated with LU2", JLabel.CENTER),
		other_lbl = new JLabel("Matched Student Master Records Not Updated", JLabel.CENTER),
		noMatch_lbl = new JLabel("Lunch Records without Student Master Match", JLabel.CENTER),
		dups_lbl = new JLabel("", JLabel.CENTER),
		status_lbl = new JLabel("Free (LU1): ~~  Reduced (LU2): ~~ Other (Paid): ~~ Matched ID Only: ~~. TOTAL: Updated ~~ Unique Student ID's.", 
		JLabel.CENTER);

/**
 * Each button's text doubles as its action command, which actionPerformed compares against. The
 * "View Errors" button swaps its own text and command each time it is pressed.
 */
private String[] names = { "View Errors","Print","Setup","Quit" };
private JButton[] buttons_array = new JButton[names.length];

private Dimension dim = new Dimension(135,25);

private setupDialog two = null;
private Font font = new Font("arial",Font.BOLD,16);


private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer(),
		renderYellowLite = new DefaultTableCellRenderer();

private DefaultTableModel 
		LU1_model,
		LU2_model,
		other_model,
		noMatch_model,
		dups_model;

/**
 * The timer shows a 15-character window of this text that slides by one character per tick.
 * Offsets run 0 to 47, so every text assigned here needs at least 62 characters; this initial one
 * is exactly 62, and offset 47 reads characters 47 to 61.
 */
private static String scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
/**
 * Shared between the event thread and the worker. Begin sets it; Stop, closeAction, a file read
 * failure and the finishing timer clear it. readLunchFile, performUpdate and run check it between
 * steps.
 */
private boolean run = false;
/**
 * Created on the first Print press and only re-shown afterwards, so checkbox choices persist
 * between prints.
 */
private PrintPopUp printPop = null;
/**
 * A report's print thread is started again only when the previous one is null or has finished, so
 * repeated presses don't queue a second job for the same report.
 */
private Thread LU1_thread = null,
		LU2_thread = null,
		summary_thread = null,
		other_thread = null,
		partial_thread = null,
		onlySocials_thread = null,
		noMatch_thread = null,
		dups_thread = null;
/**
 * readRows counts lines that were not skipped by the "Y" flag; dupSSN counts lines whose ID was
 * already in the map. Both are reset at the start of each file read.
 */
private int readRows = 0, dupSSN = 0;

/**
 * Distinct IDs per category. Their sizes give the unique-student counts in the status bar and
 * print footers, while the *_data vectors count rows; one ID with three student rows adds three
 * rows but only one entry here.
 */
private Vector LU1_vtr = new Vector(500,250), LU2_vtr = new Vector(500,250),
		other_vtr = new Vector(500,250);

//---------------------------
public siSpecialLunch(Master m) {
//---------------------------

		setTitle(getVersion());
		
		// Without a connection the statement stays null; the setup dialog's queries depend on it.
		try {stmt = PAMSFrame.getConnection().createStatement();}
		catch (SQLException e) { System.out.println("Error creating statement.\n" + e); }

		// The setup dialog is built only after the frame is first shown, so it can be centred over
		// it. windowClosed fires after dispose, for example from Quit, and releases the statement
		// and dialog.
		addWindowListener( new WindowAdapter() {
				public void windowOpened(WindowEvent we){
						two = new setupDialog(siSpecialLunch.this);
				}	
				public void windowClosed(WindowEvent we) {					
						closeAction();	
				}
		});
		
		// Components must exist before pack measures the preferred size.
		init();
		pack();
		// Caps the packed size at 95% of screen width and 90% of height, then centres it. For
		// example, a 1280x800 screen and a packed size of 1400x900 give 1216x720 at x=32, y=40.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension e = getSize();
		if (e.width > d.width*.95) e.width = (int) (d.width*.95);
		if (e.height > d.height*.90) e.height = (int) (d.height*.90);

		setBounds( (d.width-e.width)/2, (d.height-e.height)/2, e.width, e.height);
		setVisible(true);
	
} //---------------------------------------------------------
/**
 * Runs after the frame is disposed. Clearing run makes a worker still in readLunchFile or
 * performUpdate stop at its next check, and performUpdate then rolls back.
 */
private void closeAction() {
//---------------------------------------------------------
		try {	
        	// Close errors are ignored because the window is going away anyway.
        	if (stmt != null) stmt.close();
		} catch (Exception e) { }
		if (two != null) {
				two.setVisible(false);
				two.dispose();			
		}		
		run = false;
} //---------------------------------------------------------
/**
 * Builds the two cards: a tab pane with the LU1, LU2 and Other update tables, and a tab pane with
 * the no-match and duplicate tables, plus the shared button row and status bar.
 */
private void init() {
//----------------------------------------------------------
		
		renderYellowColor.setBackground(yellowColor);
		renderYellowLite.setBackground(lightGreenColor);
		
		final_jp.setBackground(panelColor);
		final_jp.setBorder(BorderFactory.createEmptyBorder(5,20,5,20));

		getContentPane().setBackground(panelColor);
		getContentPane().setLayout(new BorderLayout() );
		
		JPanel south_pnl = new JPanel(new BorderLayout() );
		south_pnl.setBackground(panelColor);		
		
		JPanel status_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,15,5) );
		status_pnl.setBackground(yellowColor);
		status_pnl.setBorder(BorderFactory.createLoweredBevelBorder() );
		status_pnl.add(status_lbl);
		
		JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,35,15) );
		button_pnl.setBackground(panelColor);

		for (int i=0; i < buttons_array.length; i++) {
				buttons_array[i] = new JButton(names[i]);
				buttons_array[i].setBackground(mediumGreen);
				buttons_array[i].setFocusPainted(false);
				buttons_array[i].setPreferredSize(dim);
				buttons_array[i].addActionListener(this);
				buttons_array[i].addMouseListener(this);
				button_pnl.add(buttons_array[i] );	
		}
		
		south_pnl.add(button_pnl,BorderLayout.CENTER);		
		south_pnl.add(status_pnl,BorderLayout.SOUTH);
	
		JTabbedPane updated_tab = new JTabbedPane();
		updated_tab.setBackground(panelColor);
		
		// ---------- LU1 Updated Users --------------------		
		JPanel LU1_pnl = new JPanel(new BorderLayout() );
		LU1_pnl.setBackground(panelColor);
		

		// One blank placeholder row, with eight cells to match lunchHeadings, so the LU1 table is
		// not empty before the first run; the other tables start with no rows.
		LU1_data.add( new Vector (
						new ArrayList(Arrays.asList(new String[] {
						" ", " ", " ", " ", " ", " ", " ", " " }))));
		LU1_model = new DefaultTableModel(LU1_data,lunchHeadings);		
		LU1_sorter = new TableSorter(LU1_model);
		LU1_tbl = new JTable( LU1_model);
		// setTable picks widths from this name, so it has to be set before setTable is called.
		LU1_tbl.setName("LU1");
		LU1_tbl.getTableHeader().setBackground(yellowColor);
		JScrollPane LU1_sp = new JScrollPane(LU1_tbl);
		LU1_sp.setBackground(panelColor);
		LU1_sp.getViewport().setBackground(panelColor);
		LU1_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
		LU1_pnl.add(LU1_sp,BorderLayout.CENTER);
		LU1_sorter.addMouseListenerToHeaderInTable(LU1_tbl);
		LU1_lbl.setFont(font);
		LU1_lbl.setForeground(yellowColor);
		LU1_pnl.add(LU1_lbl,BorderLayout.NORTH);
		setTable(LU1_tbl);		
		
		updated_tab.add("LU1",LU1_pnl);
		updated_tab.setBackgroundAt(0,yellowColor);
					
		// ---------- LU2 Updated Users --------------------
		JPanel LU2_pnl = new JPanel(new BorderLayout() );
		LU2_pnl.setBackground(panelColor);
		
		LU2_model = new DefaultTableModel(LU2_data,lunchHeadings);		
		LU2_sorter = new TableSorter(LU2_model);
		LU2_tbl = new JTable( LU2_sorter );
		LU2_tbl.setName("LU2");
		LU2_tbl.getTableHeader().setBackground(yellowColor);
		JScrollPane LU2_sp = new JScrollPane(LU2_tbl);
		LU2_sorter.addMouseListenerToHeaderInTable(LU2_tbl);
		setTable(LU2_tbl);

		LU2_sp.setBackground(panelColor);
		LU2_sp.getViewport().setBackground(panelColor);
		LU2_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
		LU2_lbl.setFont(font);
		LU2_lbl.setForeground(yellowColor);
		LU2_pnl.add(LU2_sp,BorderLayout.CENTER);
		LU2_pnl.add(LU2_lbl,BorderLayout.NORTH);
				
		updated_tab.addTab("LU2", LU2_pnl);
		updated_tab.setBackgroundAt(1,yellowColor);	

		// ---------- Other Updated Users --------------------
		JPanel other_pnl = new JPanel(new BorderLayout() );
		other_pnl.setBackground(panelColor);		
		
		other_model = new DefaultTableModel(other_data,otherHeadings);		
		other_sorter = new TableSorter(other_model);
		other_tbl = new JTable( other_sorter);
		other_tbl.setName("other");
		other_tbl.getTableHeader().setBackground(yellowColor);
		JScrollPane other_sp = new JScrollPane( other_tbl );
		setTable(other_tbl);
		
		other_sp.setBackground(panelColor);
		other_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
		other_sp.getViewport().setBackground(panelColor);

		other_sorter.addMouseListenerToHeaderInTable(other_tbl);
			
		other_lbl.setFont(font);
		other_lbl.setForeground(yellowColor);

		other_pnl.add(other_sp,BorderLayout.CENTER);
		other_pnl.add(other_lbl,BorderLayout.NORTH);

		updated_tab.addTab("Other",other_pnl);
		updated_tab.setBackgroundAt(2,yellowColor);		
		
		// "updated" is the card name that actionPerformed shows for View Updates; it is the first
		// card added, so it is visible first.
		final_jp.add("updated",updated_tab);

		JTabbedPane missed_tab = new JTabbedPane();
		missed_tab.setBackground(panelColor);

		// ---------- Lunch Records without Student Master Matches -------
		JPanel noMatch_pnl = new JPanel(new BorderLayout() );
		noMatch_pnl.setBackground(panelColor);
		
		noMatch_model = new DefaultTableModel(noMatch_data, noMatchHeadings);
		noMatch_sorter = new TableSorter(noMatch_model);
		noMatch_tbl = new JTable(noMatch_sorter);
		noMatch_tbl.setName("noMatch");
		noMatch_tbl.getTableHeader().setBackground( yellowColor);
		
		JScrollPane noMatch_sp = new JScrollPane(noMatch_tbl);

		noMatch_sorter.addMouseListenerToHeaderInTable( noMatch_tbl);
		setTable( noMatch_tbl);
		noMatch_sp.setBackground( panelColor);
		noMatch_sp.setBorder(BorderFactory.createEmptyBorder(10,125,10,125) );
		noMatch_sp.getViewport().setBackground(panelColor);
		
		noMatch_lbl.setFont(font);
		noMatch_lbl.setForeground(yellowColor);

		noMatch_pnl.add(noMatch_lbl,BorderLayout.NORTH);
		noMatch_pnl.add(noMatch_sp,BorderLayout.CENTER);

		missed_tab.addTab("No Student Master Matches",noMatch_pnl);
		missed_tab.setBackgroundAt(0,yellowColor);		
		
		// ---------- Lunch Duplicates ------------------
		JPanel dups_pnl = new JPanel(new BorderLayout() );
		dups_pnl.setBackground(panelColor);		

		dups_model = new DefaultTableModel(dups_data,duplicatesHeadings);		
		dups_sorter = new TableSorter(dups_model);
		dups_tbl = new JTable(dups_sorter);
		dups_tbl.setName("dups");
		dups_tbl.getTableHeader().setBackground(yellowColor);
		
		JScrollPane dups_sp = new JScrollPane(dups_tbl);
		dups_sp.setBackground(panelColor);
		dups_sp.setBorder(BorderFactory.createEmptyBorder(10,85,10,85) );
		dups_sp.getViewport().setBackground(panelColor);
		
		dups_sorter.addMouseListenerToHeaderInTable(dups_tbl);
		
		dups_lbl.setFont(font);
		dups_lbl.setForeground(yellowColor);

		setTable(dups_tbl);
		
		dups_pnl.add(dups_lbl,BorderLayout.NORTH);
		dups_pnl.add(dups_sp,BorderLayout.CENTER);
		
		missed_tab.addTab("ID's Duplicated in Lunch File", dups_pnl);
		missed_tab.setBackgroundAt(1,yellowColor);
		

		// Card name used when View Errors is pressed.
		final_jp.add("errors",missed_tab);
		
		getContentPane().add(final_jp,BorderLayout.CENTER);
		getContentPane().add(south_pnl,BorderLayout.SOUTH);		
				

} //---------------------------------------------------------
/**
 * The cast holds because this listener is registered only on the four main buttons. Hover colours
 * the button dark blue and mouseExited restores green.
 */
public void mouseEntered(MouseEvent e) { 
//--------------------------------------------------------	
		JButton tmp = (JButton) e.getComponent();
		tmp.setBackground(darkBlue);
	
} //--------------------------------------------------------
public void mouseExited(MouseEvent e) {
//--------------------------------------------------------
		JButton tmp = (JButton) e.getComponent();
		tmp.setBackground(mediumGreen);

} //--------------------------------------------------------
/**
 * Empty bodies required by MouseListener; only hover matters here.
 */
public void mouseReleased(MouseEvent e) { }
public void mousePressed(MouseEvent e) { }
public void mouseClicked(MouseEvent e) { }
//--------------------------------------------------------
public void actionPerformed(ActionEvent e) {
//--------------------------------------------------------		
		String command = e.getActionCommand();

		// The toggle button rewrites its own command and label, so the next press takes the
		// opposite branch.
		if ( command.equals("View Errors") ) {
				((JButton)e.getSource()).setActionCommand("View Updates");
				((JButton)e.getSource()).setText("View Updates");
				theLayout.show(final_jp,"errors");
		} else if ( command.equals("View Updates") ) {
				((JButton)e.getSource()).setActionCommand("View Errors");
				((JButton)e.getSource()).setText("View Errors");
				theLayout.show(final_jp,"updated");
		} else if ( command.startsWith("Print") ) {
				if ( printPop == null ) 
						printPop = new PrintPopUp(siSpecialLunch.this);
				else
						printPop.setVisible(true);
		} else if ( command.equals("Quit") ) {
				// dispose leads to windowClosed, which runs closeAction.
				setVisible(false);
				dispose();
		} else if ( command.equals("Setup") ) {
				// two is assigned only after the modal setup dialog returns from its constructor,
				// so this branch relies on the setup dialog having been shown and closed once.
				two.setVisible(true);
		}

} //---------------------------------------------------------
/**
 * Fixed column layout for each named table. It is reapplied after every setDataVector, because
 * replacing the data and headings makes JTable rebuild its columns and drop earlier widths and
 * renderers.
 */
private void setTable(JTable atable) {              
//----------------------------------------------------------
		atable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		atable.setCellSelectionEnabled(false);
		atable.setRowSelectionAllowed(true);
        atable.setFont(new Font("arial", Font.PLAIN,10));
		atable.getFontMetrics(atable.getFont() );

		TableColumn tc = null;
		int[] columns = null;
  		// The width array length must equal the table's column count: eight for LU1/LU2, nine for
  		// other, four for noMatch, six for dups. A table with any other name leaves columns null.
  		if ( atable.getName().equals("LU1") || atable.getName().equals("LU2")) 
  			columns = new int[] {75,75,90,90,85,85,85,85};
		else if ( atable.getName().equals("other") )
				columns = new int[] {75,75,90,90,85,85,85,115,115};
		else if ( atable.getName().equals("noMatch") )
				columns = new int[] {100,100,100,150};
		else if ( atable.getName().equals("dups") )
				columns = new int[] {100,100,100,115,115,130};

		for (int i=0; i < columns.length; i++) {
				tc = atable.getColumnModel().getColumn(i);
				tc.setPreferredWidth(columns[i] );
				// Columns alternate renderers by index: 0, 2, 4 … yellow, and 1, 3, 5 … light
				// green.
				if (i % 2 == 0) 
						tc.setCellRenderer(renderYellowColor);
				else 
						tc.setCellRenderer(renderYellowLite);
		}
        
		
} //---------------------------------------------------------
/**
 * Non-modal dialog with one checkbox per report. Print Selected Reports starts a print thread for
 * each checked report and hides the dialog if any was started.
 */
private class PrintPopUp extends JDialog implements ActionListener, MouseListener {
//---------------------------------------------------------
// ---------- create pop up for print selections -------------

		private String[] names_array = { "Free and Reduced Student List",
				"Lunch File Matches set as Paid", "Lunch File ID's without Student Master Match",
				"ID's Duplicated in Lunch File" };
		private JCheckBox[] checkBox_array = new JCheckBox[names_array.length ];
		private String[] buttonNames = { "Print Selected Reports", "Return" };	
		private JButton[] button_array = new JButton[buttonNames.length ];
		private Dimension dim = new Dimension(165, 25 );
		private Color lightGreenColor = new Color(204,255,204);
		private Color greenColor = new Color(215,227,227);
		private Color darkBlue = new Color(149,181,234);
	
//----------------------------------------------------------
public PrintPopUp(Component owner) {
//----------------------------------------------------------
	
			super((JFrame)owner, "Select Print Jobs",false);
			// The window close box does nothing; only Return hides the dialog.
			setDefaultCloseOperation ( DO_NOTHING_ON_CLOSE );
			init();
			init();
			pack();
			setResizable(false);
			// Appears centred on the main frame as soon as it is built, so the first Print press
			// shows it without a separate setVisible.
			setLocationRelativeTo((JFrame)owner);
			setVisible(true);
					
 } //---------------------------------------------------------
 private void init() {
 //---------------------------------------------------------
 
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(greenColor);
		
		JPanel checkBox_pnl = new JPanel();
		checkBox_pnl.setBackground(greenColor);
		checkBox_pnl.setBorder(new EmptyBorder(15,55,5,15) );
		checkBox_pnl.setLayout(new BoxLayout(checkBox_pnl,BoxLayout.Y_AXIS));
		
		for (int i =0; i < checkBox_array.length; i++) {
				checkBox_array[i] = new JCheckBox(names_array[i] );
				checkBox_array[i].setBackground(greenColor);
				checkBox_array[i].setFocusPainted(false);
				checkBox_array[i].setActionCommand(names_array[i] );
				checkBox_array[i].addActionListener(this);
				checkBox_array[i].setAlignmentX(Component.LEFT_ALIGNMENT);
				
				checkBox_pnl.add(checkBox_array[i]);
		}
		getContentPane().add(checkBox_pnl,BorderLayout.CENTER);

		JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15) );
		button_pnl.setBackground(greenColor);
		
		for (int i=0; i < buttonNames.length; i++ ) {
				button_array[i] = new JButton(buttonNames[i] );
				button_array[i].setActionCommand( buttonNames[i] );
				button_array[i].setFocusPainted(false);
				button_array[i].setBackground(lightGreenColor);
				button_array[i].setPreferredSize(dim);
				button_array[i].addActionListener(this);
				button_array[i].addMouseListener(this);
				button_pnl.add(button_array[i]);
		}

		getContentPane().add(button_pnl,BorderLayout.SOUTH);
		
				
  } //---------------------------------------------------------
  /**
   * Checkbox clicks also come here, but only the two button commands are acted on.
   */
  public void actionPerformed(ActionEvent e) {
  //---------------------------------------------------------
  
  		String command = e.getActionCommand();
  		
  		if (command.equals("Return") ) {
				setVisible(false);
  		} else if (command.equals("Print Selected Reports") ) {
  				// Stays false when no box is checked, so the dialog stays open for a choice.
  				boolean print = false;
				SimpleDateFormat displayf = new SimpleDateFormat ("MM/dd/yyyy");
				
				// Each checked box is tested against every report name; boxes can be combined, and
				// each starts its own thread.
				for (int i = 0; i < checkBox_array.length; i++) {
  						if (checkBox_array[i].isSelected()) {
  						
   								// One checkbox prints two reports, the LU1 list and the LU2 list,
   								// each in its own thread.
   								if (checkBox_array[i].getActionCommand().equals("Free and Reduced Student List")) {
										print = true;
										
										// The footer pairs row count with unique ID count, for
										// example "12 Records, 10 Unique Socials Updated." when
										// two students share IDs with other rows.
										if (LU1_thread == null || !LU1_thread.isAlive() ) {
										LU1_thread = new Thread( new
												miscPrintFromTable(  LU1_model,
												displayf.format(new Date() ),
												theYear,
												"District: " + theDistrict,
												"Free Lunch (LU1) Student List",
												"School(s): " + theSchool,
												LU1_data.size() + " Records, " + LU1_vtr.size() + " Unique Socials Updated.",
												LU1_sorter.getSortColNum(),
												"LANDSCAPE" ) );
										LU1_thread.start();
										}
										
										if (LU2_thread == null || !LU2_thread.isAlive() ) {
										LU2_thread = new Thread( new
												miscPrintFromTable(  LU2_model,
												displayf.format( new Date() ),
												theYear,
												"District: " + theDistrict,
												"Reduced Lunch (LU2) Student List",
												"School(s): " + theSchool,
												LU2_data.size() + " Records, " + LU2_vtr.size() + " Unique Socials Updated.",
												LU2_sorter.getSortColNum(),
												"LANDSCAPE" ) );
										LU2_thread.start();
										}
   								}
								// Prints rows whose lunch file status mapped to paid; these
								// student rows were not given a code.
								if (checkBox_array[i].getActionCommand().equals("Lunch File Matches set as Paid") ) {
										print = true;
										
										if (other_thread == null || !other_thread.isAlive() ) {
										other_thread = new Thread( new
												miscPrintFromTable(  other_model,
												displayf.format( new Date() ),
												theYear,
												"District: " + theDistrict,
												"Other (Paid) Student List from Lunch File",
												"School(s): " + theSchool,
												other_data.size() + " Records, " + other_vtr.size() + " Unique Socials set as Paid.",
												other_sorter.getSortColNum(),
												"LANDSCAPE" ) );
										other_thread.start();
										}
								}
								// The footer uses dups_data.size(), which equals the number of
								// duplicate lines read, the same as dupSSN.
								if (checkBox_array[i].getActionCommand().equals("ID's Duplicated in Lunch File") ) {
										print = true;
									
										if (dups_thread == null || !dups_thread.isAlive() ) {
										dups_thread = new Thread( new
												miscPrintFromTable(  dups_model,
												displayf.format( new Date() ),
												theYear,
												"District: " + theDistrict,
												"Socials Duplicated within Lunch File.",
												"School(s): " + theSchool,
												dups_data.size() + " duplicated Socials in Lunch File.",
												dups_sorter.getSortColNum(),
												"LANDSCAPE" ) );
										dups_thread.start();
										}
								}
								// Lists lunch file IDs, including "tmp: n" keys for blank IDs,
								// that no student row consumed.
								if (checkBox_array[i].getActionCommand().equals("Lunch File ID's without Student Master Match") ) {
										print = true;
								
										if (noMatch_thread == null || !noMatch_thread.isAlive() ) {
										noMatch_thread = new Thread( new
												miscPrintFromTable(  noMatch_model,
												displayf.format( new Date() ),
												theYear,
												"District: " + theDistrict,
												"UnMatched Socials from the Lunch File.",
												"School(s): " + theSchool,
												noMatch_data.size() + " unmatched Lunch File Records.",
												noMatch_sorter.getSortColNum(),
												"LANDSCAPE" ) );
										noMatch_thread.start();
										}
								}
								
								if (checkBox_array[i].getActionCommand().equals("Summary Page") ) {
										System.out.println("Summary");
										print = false;
								}
								
						}
				}
				// Hides the dialog only when at least one job was started; the checkboxes keep
				// their state for next time.
				if (print) 
						setVisible(false);


				
  		}
  } //---------------------------------------------------------
  public void mouseClicked(MouseEvent e) { }
  public void mousePressed(MouseEvent e) { }
  public void mouseReleased(MouseEvent e) { }
//---------------------------------------------------------
  public void mouseEntered(MouseEvent e) {
//---------------------------------------------------------
		
		if (e.getComponent() instanceof JButton) {
				JButton btn = (JButton)e.getComponent();
				btn.setBackground( darkBlue);
		}

  } //---------------------------------------------------------
  /**
   * Restores the dialog's own light green, which differs from the main frame's button green.
   */
  public void mouseExited(MouseEvent e) {
  //--------------------------------------------------------- 
		
		if (e.getComponent() instanceof JButton) {
				JButton btn = (JButton)e.getComponent();
				btn.setBackground( lightGreenColor);
		}
  		
  } //---------------------------------------------------------
} // END PrintPopUp CLASS				
//---------------------------------------------------------
private File getPath() {
//---------------------------------------------------------

		File tmp = null;
		
		// Only plain files can be chosen.
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY );
		
		// A cancelled or closed chooser leaves tmp null, and the method returns null; the Browse
		// handler then keeps the path field as it is.
		int ret = jfc.showOpenDialog(this);
		if ( ret == JFileChooser.APPROVE_OPTION ) 
				tmp = jfc.getSelectedFile();
		if ( tmp == null ) return null;
		// These checks only print to standard output; the chosen file is returned either way, and
		// readLunchFile reports an open failure on its own.
		if ( !tmp.exists() ) System.out.println("File doesn't exist.");
		if ( !tmp.canRead() )
				System.out.println("File is read protected.");
		else
				System.out.println("File is there.");

		return tmp;
		
} //---------------------------------------------------------
private boolean checkForLunchIDcolumn() {
//---------------------------------------------------------

		ResultSet check = null;		

		try {
			// A one-row probe query; it throws SQLException when the stlunchid column is absent,
			// which leads into the catch branch.
			check = stmt.executeQuery("select stlunchid from stu0001 limit 1");
			if ( check.next() )
				return true;
			else {
				check.close();
				return true;
			}

		} catch (SQLException e) {
			// The modal dialog blocks until OK is pressed, so the column is added only after the
			// user has seen the message.
			new MyDialog(this,"No Student Lunch Code Column","There was no Student Lunch Code Column.\nProgram will add this column to Student Master Records.",true);			
			
			try {		
				stmt.execute("alter table stu0001 add column stlunchid char(12)");
				if ( check != null) check.close();				
			} catch (SQLException ex) {
				System.err.println("Error checking for stlunchid column: " + e);	
			}
			return false;
		}
	
} //---------------------------------------------------------
/**
 * Builds lunchFile_hmp from the file at thePath, keeping the first record per ID and listing later
 * ones as duplicates in dups_data.
 */
private void readLunchFile() {
//---------------------------------------------------------

		try {
			// An IOException here or while reading clears run, so setupDialog.run skips
			// performUpdate and leaves the tables as they were.
			FileReader fr = new FileReader(thePath);
			BufferedReader br = new BufferedReader(fr);
		
			String line = "";
			// Counters, map and duplicate list are reset so a second Begin does not mix in the
			// previous file.
			int rows = 0; readRows = 0; dupSSN = 0;
			lunchFile_hmp.clear();
			dups_data = new Vector(500,100);

			// One buffer is reused for every line's key; it is emptied before each use.
			StringBuffer key1 = new StringBuffer(12);

			// Checking run on each line lets Stop end the read partway through.
			while ((line = br.readLine() ) != null && run) {
				rows++;
				// Fixed-width layout: columns 0-8 hold the student ID, column 9 the lunch status,
				// column 10 a skip flag, and columns 11-18 a yyyyMMdd date. A line needs at least
				// 11 characters to reach the flag; a shorter date is padded with blanks.
				if (!line.trim().equals("") && line.length() >= 11) {
					while (line.length() < 19) line = line + " ";
					// A "Y" or "y" in column 10 skips the line entirely; it is not counted in
					// readRows and not checked for duplicates.
					if ( !line.substring(10,11).equalsIgnoreCase("Y") ) {
						readRows++;
						key1.delete(0,key1.toString().length()+1);
						if ( line.substring(0,9).trim().equals("") ) 
								key1.append("tmp: " + Integer.toString(readRows) );
						else 
								key1.append(line.substring(0,9).trim() );

						// The first record for an ID wins. A later one is listed with its own date
						// and trimmed, upper-cased status, next to the first record's date and raw
						// status taken from the map.
						if ( lunchFile_hmp.containsKey( key1.toString().trim() ) ) { 
								dupSSN++;

								// The date field ABCDEFGH in columns 11-18 is shown as EF/GH/ABCD;
								// a short line padded with blanks gives "  /  /    ".
								dups_data.add( new Vector(
										new ArrayList(Arrays.asList(new String[] {
										key1.toString().trim(), // student ID
										line.substring(11,19).substring(4,6) + "/" + line.substring(11,19).substring(6,8) + "/" +
											line.substring(11,19).substring(0,4),
										line.substring(9,10).trim().toUpperCase(),
										((String[]) lunchFile_hmp.get( key1.toString().trim() ))[0],
										((String[]) lunchFile_hmp.get( key1.toString().trim() ))[1],
										"Duplicate Social Lunch Record"	
										} ))) );
						} else 
								lunchFile_hmp.put( key1.toString().trim(), new String[] 
										{ 
											line.substring(11,19).substring(4,6) + "/" + line.substring(11,19).substring(6,8) + "/" +
											line.substring(11,19).substring(0,4),
											line.substring(9,10)
										});
					}
						
				}
			}
			
			// Closing the BufferedReader also closes the wrapped FileReader.
			br.close();
			fr.close();
			System.out.println("total lines read from file: " + rows + ", readRows: " + readRows +
					", dups: " + dupSSN);
			
		} catch (IOException ex) {
				System.out.println("FileReader failed: " + ex);
				run = false;
				
		}	
				
} //---------------------------------------------------------
/**
 * Matches student rows to the lunch map inside one transaction. It clears existing LU1/LU2 codes,
 * sets LU1 or LU2 on matching rows, records paid matches without updating them, and turns the IDs
 * left in the map into no-match rows.
 */
private void performUpdate() {
//---------------------------------------------------------

		scroll = "- - - - - - - - - - Reading Student Master - - - - - - - - - -";
		ResultSet rs = null;
		PreparedStatement select_pstmt = null;
		PreparedStatement pstmt = null;
		String schoolPart = "";
		
		// Fresh vectors, not cleared ones, so the models keep their old rows visible until
		// setupDialog.run swaps them in.
		LU1_data = new Vector(500,100);
		LU2_data = new Vector(500,100);
		other_data = new Vector(500,100);
		noMatch_data = new Vector(500,100);
		LU1_vtr.clear(); LU2_vtr.clear(); other_vtr.clear();
		
		StringBuffer lastSSN = new StringBuffer(9);

		// Any school choice beginning with "All", such as the "All Schools" entry, leaves the
		// school filter out of both the select and the clear.
		if ( !theSchool.startsWith("All")) 
				schoolPart = "and stschool like ? ";

		// A Stop during the file read ends here, before any database work.
		if ( !run ) return;
		
		try {
			// Selects only rows with a non-blank ID, last name, grade and school. Ordering by the
			// trimmed ID puts all rows of one ID next to each other, which the change detection in
			// the loop below depends on. The lname column keeps text up to the first inner space
			// of the last name, while the tables show lname_all.
			select_pstmt = stmt.getConnection().prepareStatement(	
				"select case when position( ' ' IN btrim(stlname) ) > 1 then " +
				"btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) " +
				"else btrim(stlname) end as lname, " +
				"btrim(stfname) as fname, btrim(stdistrict) as district, " +
				"btrim(stschool) as school, btrim(stgrade) as grade, " +
				"btrim(stlname) as lname_all, btrim(stssn) as ssn, btrim(stsidno) as sidno, " +
				"recnum, btrim(stschool) || btrim(stgrade) as full " +
				"from stu0001 where styear = ? " +
				"and stssn is not null and btrim(stssn) != '' " +
				"and btrim(stlname) != '' and stgrade is not null and btrim(stgrade) != '' " +
				"and stschool is not null and btrim(stschool) != '' " +
				"and stdistrict like ? " + schoolPart +
				" order by ssn ",
				stmt.getResultSetType(), stmt.getResultSetConcurrency() );
			// Parameter order follows the SQL: year first, then the district prefix, then the
			// optional school prefix.
			select_pstmt.setString(1, theYear);
			select_pstmt.setString(2, theDistrict + "%");
			if ( !theSchool.startsWith("All"))
					select_pstmt.setString(3, theSchool + "%");
			rs = select_pstmt.executeQuery();

		} catch (SQLException e) {
			System.err.println("SQL Error: " + e);	
		}
		
		if ( !run ) {
			try { if ( select_pstmt != null ) select_pstmt.close(); } catch (SQLException e) { }
			return;
		}
		scroll = "- - - - - - - - - - -Removing Lunch Codes- - - - - - - - - - -";
		
		try {

				boolean allOK = true;			
				pstmt = stmt.getConnection().prepareStatement(
						"update stu0001 set stlunch = ? where recnum = ? " );
				// From here the clear and every per-row update form one transaction, which is
				// committed or rolled back as a whole below.
				stmt.getConnection().setAutoCommit(false);
				
				if (run) {
					// remove any current lunch codes
					PreparedStatement clear_pstmt = stmt.getConnection().prepareStatement(
							"update stu0001 set stlunch = '' where styear = ? " +
							schoolPart +
							" and stdistrict like ? and stlunch in ( 'LU1','LU2' ) ");
					// In this statement the school clause comes before the district clause, so the
					// counter adapts: with "All Schools" the year is 1 and the district 2; with
					// one school the year is 1, the school 2 and the district 3.
					int param = 1;
					clear_pstmt.setString(param++, theYear);
					if ( !theSchool.startsWith("All"))
							clear_pstmt.setString(param++, theSchool + "%");
					clear_pstmt.setString(param, theDistrict + "%");
					clear_pstmt.executeUpdate();
					clear_pstmt.close();
				}
				
				scroll = "- - - - - - - - - - Updating Student Master - - - - - - - - - -";
				
				// Primes lastSSN with the first row's ID, then rewinds so the loop processes that
				// first row too. With no rows, lastSSN stays empty.
				if ( rs.next() && run )
						lastSSN.append( rs.getString("ssn") );	
				rs.beforeFirst();

				while ( rs.next() && run ) {
					// When the ID changes, the previous ID's map entry is removed only after all
					// of its rows are handled. For rows with IDs A, A, B, both A rows match and A
					// is dropped when the first B row is reached.
					if ( !rs.getString("ssn").equals( lastSSN.toString() ) ) {
						if ( lunchFile_hmp.containsKey( lastSSN.toString() ) ) 
								lunchFile_hmp.remove( lastSSN.toString() );
						
						lastSSN.delete(0,lastSSN.toString().length()+1);
						lastSSN.append( rs.getString("ssn") );									
					}

					// Every student row sharing a matched ID gets its own update and its own table
					// row, while the *_vtr lists record the ID once.
					if ( lunchFile_hmp.containsKey( lastSSN.toString() ) ) {
				
						switch ( getLunchType( lastSSN.toString().trim() )  ) {
								// LU1 and LU2 only set the statement parameters here; the update
								// itself runs after the switch.
								case 1://type 1 / LU1 lunch
										pstmt.setString(1,"LU1");
										pstmt.setString(2,rs.getString("recnum") );
										
										if ( !LU1_vtr.contains( lastSSN.toString().trim() ) )
												LU1_vtr.add( lastSSN.toString().trim() );
																												
										// Backquotes in names are shown as apostrophes. The date
										// column comes from the lunch file record, not the student
										// row.
										LU1_data.add( new Vector(
												new ArrayList(Arrays.asList(new String[] {
													lastSSN.toString().trim(), 
													rs.getString("sidno"),  
													rs.getString("lname_all").replace('`','\'' ),
													rs.getString("fname").replace('`','\'' ), 
													rs.getString("school"), 
													rs.getString("grade"), 
													((String[]) lunchFile_hmp.get( lastSSN.toString().trim() ))[0],											
													"LU1" })))
										);
										break;
								case 2://type 2 / LU2 lunch
										pstmt.setString(1,"LU2");
										pstmt.setString(2,rs.getString("recnum") );

										if ( !LU2_vtr.contains( lastSSN.toString().trim()))
												LU2_vtr.add( lastSSN.toString().trim() );

										LU2_data.add( new Vector(
												new ArrayList(Arrays.asList(new String[] {
													lastSSN.toString().trim(), 
													rs.getString("sidno"),  
													rs.getString("lname_all").replace('`','\'' ),
													rs.getString("fname").replace('`','\'' ), 
													rs.getString("school"), 
													rs.getString("grade"), 
													((String[]) lunchFile_hmp.get( lastSSN.toString().trim() ))[0],											
													"LU2" })))												 
										);
										break;
								// Shows the file's raw status beside the date, so a maintainer can
								// see which code was read as paid.
								case 3://type 3 /other
										if ( !other_vtr.contains( lastSSN.toString().trim() ) )
												other_vtr.add( lastSSN.toString().trim() ); 

										other_data.add( new Vector(
												new ArrayList(Arrays.asList(new String[] {
													lastSSN.toString().trim(), 
													rs.getString("sidno"),  
													rs.getString("lname_all").replace('`','\'' ),
													rs.getString("fname").replace('`','\'' ), 
													rs.getString("school"), 
													rs.getString("grade"),
													((String[]) lunchFile_hmp.get( lastSSN.toString().trim() ))[0],
													((String[]) lunchFile_hmp.get( lastSSN.toString().trim() ))[1],
													"Paid" })))												 
										);
										// paid students keep the cleared lunch code, no update
										continue;
								default: 	
										System.out.println("Error determining lunch code." );
						}
						
						// One failed row marks the whole run as failed but lets the loop continue,
						// so every error is printed before the rollback decision.
						try {
								pstmt.executeUpdate();											
						} catch (SQLException e) {
								System.err.println("SQL Update Error: " + e);
								allOK = false;
						}					
							
					}
				} 

				// Commits only if every update worked and the run was not stopped. Otherwise every
				// change since auto-commit was turned off, including the clear, is undone.
				if (allOK && run) { 
						stmt.getConnection().commit();

				} else { // rollback to before completion
						stmt.getConnection().rollback();
						System.out.println("rolling back changes");

				}			
				
		} catch (SQLException e) {
			System.err.println("SQL Error: " + e);
		}
		

		// turns auto-commit back on and closes the statements, also after an error above
		try {
			// Turns auto-commit back on for other users of the shared connection. The rollback
			// discards nothing after a commit or rollback above, but it undoes partial work when
			// an SQLException left the transaction open.
			if ( !stmt.getConnection().getAutoCommit() ) {
				stmt.getConnection().rollback();
				stmt.getConnection().setAutoCommit(true);
			}
		} catch (SQLException e) { }
		// Each close has its own try, so one failure does not stop the others.
		try { if ( rs != null ) rs.close(); } catch (SQLException e) { }
		try { if ( select_pstmt != null ) select_pstmt.close(); } catch (SQLException e) { }
		try { if ( pstmt != null ) pstmt.close(); } catch (SQLException e) { }

		// the last SSN read is not removed inside the loop
		if ( lunchFile_hmp.containsKey( lastSSN.toString() ))
				lunchFile_hmp.remove( lastSSN.toString() );

		// Every ID still in the map had no student row in the selected year, district and school,
		// or was a "tmp: n" key. Each becomes a no-match row with its date and raw status.
		Iterator it = lunchFile_hmp.keySet().iterator();
		while ( it.hasNext() ) {
				String key = it.next().toString().trim();
				noMatch_data.add(	new Vector (
					new ArrayList(Arrays.asList(new String[] {
						key,
						((String[]) lunchFile_hmp.get(key))[0],
						((String[]) lunchFile_hmp.get(key))[1],
						"No Match to Student Master"
					}))));
		}
		

		
} //---------------------------------------------------------
/**
 * Maps a file status to a category: "1", "3" or "4" give 1 (LU1), "2" gives 2 (LU2), and anything
 * else, including a blank, gives 3 (paid). The ID must be in lunchFile_hmp; performUpdate checks
 * containsKey first.
 */
private int getLunchType( String SSN ) {
//---------------------------------------------------------

		if ( ((String[]) lunchFile_hmp.get( SSN ))[1].equalsIgnoreCase("1") ||
				((String[]) lunchFile_hmp.get( SSN ))[1].equalsIgnoreCase("3") ||
				((String[]) lunchFile_hmp.get( SSN ))[1].equalsIgnoreCase("4") )
			return 1;
		else if (((String[]) lunchFile_hmp.get( SSN ))[1].equalsIgnoreCase("2") )
				return 2;
		else
			return 3;
			
} //---------------------------------------------------------
/**
 * A message dialog sized to its text, with one OK button; the constructor shows it immediately,
 * and a modal one blocks the caller until OK.
 */
private class MyDialog extends JDialog { 
//----------------------------------------------------------
	private JButton ok_btn = new JButton("OK");
	private Object theOwner;
//---------------------------------------------------
public MyDialog(JDialog owner,String title, String message, boolean modal) {
//---------------------------------------------------
		super(owner,title,modal);
		// Kept so the dialog can be centred on whichever kind of owner it was given.
		theOwner = owner;
		init(message);
	
}//---------------------------------------------------
public MyDialog(JFrame owner,String title, String message,boolean modal) {
//---------------------------------------------------
		super(owner,title,modal);
		theOwner = owner;
		init(message);
}	
//-------------------------------------------------
private void init(String theMessage) {
//-------------------------------------------------
	
		setDefaultCloseOperation ( DO_NOTHING_ON_CLOSE ); 	

		String message_str = "";
		// A null message is shown as an empty dialog instead of failing in the tokenizer.
		if ( theMessage != null) 
			message_str = theMessage;
			
		getContentPane().setLayout(new BorderLayout() );	
		getContentPane().setBackground( panelColor );	
		
		// The height is 22 plus 22 per non-empty line, and the width is the widest line in the
		// display font plus 50. A two-line message gives a height of 66.
		StringTokenizer tk = new StringTokenizer(message_str,"\n");
		FontMetrics fontMetrics = getFontMetrics(new Font("Dialog",Font.BOLD,15));
		
		int rows = 22, columns = 0;
		while (tk.hasMoreTokens()) {
			rows += 22;	
			String line = tk.nextToken().toString().trim();

			if (columns < fontMetrics.stringWidth(line))
					columns = fontMetrics.stringWidth(line);
		}	
		
		JTextArea message_txt = new JTextArea(message_str);
		message_txt.setPreferredSize( new Dimension( columns + 50, rows) );
		message_txt.setBackground( panelColor );
		message_txt.setForeground( yellowColor );
		message_txt.setBorder(new EmptyBorder(15,15,5,15));
		message_txt.setFont( new Font("Dialog",Font.BOLD,15) );
		message_txt.setLineWrap( true );
		message_txt.setWrapStyleWord( true );
		message_txt.setEditable(false);

		JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER) );		
		button_pnl.setBackground(panelColor);
		
		ok_btn.setBackground( yellowColor );
		ok_btn.setFocusPainted( false );
		ok_btn.setPreferredSize( new Dimension(90,25) );
		// OK is the only way to close, since the close box is set to do nothing.
		ok_btn.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();
				}
		});
		ok_btn.addMouseListener( new MouseAdapter() { 
				public void mouseEntered(MouseEvent e) {
							ok_btn.setBackground(mediumGreen);
				}
				public void mouseExited(MouseEvent e) {
						ok_btn.setBackground(yellowColor);
				}
		});
		button_pnl.add(ok_btn);

		getContentPane().add(message_txt, BorderLayout.CENTER);
		getContentPane().add(button_pnl,BorderLayout.SOUTH);
		// pack runs before centring so the final size is known.
		pack();
	
		if ( theOwner instanceof JFrame )
				setLocationRelativeTo( (JFrame)theOwner);
		else 
				setLocationRelativeTo( (JDialog)theOwner);
		
		setVisible(true);

} //---------------------------------------------------
} // END MyDialog CLASS
//---------------------------------------------------
private class setupDialog extends JDialog implements ActionListener, MouseListener, Runnable {
//---------------------------------------------------		
		
		private JFrame owner;
		private JButton begin_btn = new JButton("Begin");
		private JPanel south_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,50,10));
		private JButton quit_btn = new JButton("Quit"), browse_btn = new JButton("Browse");
		private JComboBox district_cbx, school_cbx,	year_cbx;
		private JLabel district_lbl = new JLabel("District"),
				school_lbl = new JLabel("School"), year_lbl = new JLabel("Year");
		private JTextField path_txt = new JTextField();
		private Dimension dim = new Dimension(100,25);
		private File theFile;
		private JProgressBar progressBar;
		private Thread theThread;
		private Timer atimer;
		/**
		 * The timer delay in milliseconds, so the text steps ten times a second.
		 */
		private static final int ONE_SECOND = 100;
		/**
		 * Start offset of the visible window in scroll, cycling 0 to 47.
		 */
		private int increment = 0;

		public setupDialog(JFrame frame) {
//---------------------------------------------------
	
				super(frame,"Load Lunch Codes Setup",false);
				getContentPane().setLayout( new BorderLayout() );
				owner = frame;
				
				// setData must come first, because init places the combo boxes that setData
				// creates.
				setData();
				init();
				pack();
				setLocationRelativeTo(owner);			
				// Being modal, setVisible blocks here until the dialog is hidden, so the frame's
				// two field is assigned only after that.
				setModal(true);
				setVisible(true);
	
	} //---------------------------------------------------
	private void init() {
	//---------------------------------------------------
	
			begin_btn.setActionCommand("begin");
			begin_btn.setFocusPainted(false);
			begin_btn.setBackground( mediumGreen);
			begin_btn.setPreferredSize(dim);
			begin_btn.addActionListener(this);
			begin_btn.addMouseListener(this);

			quit_btn.setActionCommand("quit");
			quit_btn.setFocusPainted(false);
			quit_btn.setBackground( mediumGreen);
			quit_btn.setPreferredSize(dim);
			quit_btn.addActionListener(this);
			quit_btn.addMouseListener(this);								
			
			browse_btn.setActionCommand("browse");
			browse_btn.setFocusPainted(false);
			browse_btn.setBackground( mediumGreen);
			browse_btn.setPreferredSize(dim);
			browse_btn.addActionListener(this);
			browse_btn.addMouseListener(this);
			
			path_txt.setPreferredSize(new Dimension(300,25) );
			path_txt.setHorizontalAlignment( JTextField.CENTER );
		
			// center
			//----------------------------------------------			
			JPanel center_pnl = new JPanel(new GridLayout(2,1) );
			center_pnl.setBackground( yellowColor);
			
			JPanel one_pnl = new JPanel();
			one_pnl.setBackground(yellowColor);
			one_pnl.setLayout( new BoxLayout(one_pnl,BoxLayout.X_AXIS) );
			one_pnl.setBorder(BorderFactory.createEmptyBorder(10,10,10,10) );

			JPanel two_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15) );
			two_pnl.setBackground( yellowColor);
			
			year_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT);
			year_cbx.setAlignmentX( Component.LEFT_ALIGNMENT);
			year_cbx.setBackground( Color.white);
			one_pnl.add(year_lbl);
			one_pnl.add(year_cbx);
			one_pnl.add( Box.createRigidArea(new Dimension(20,0) ) );
			
			district_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT);
			district_cbx.setAlignmentX( Component.LEFT_ALIGNMENT);
			district_cbx.setBackground( Color.white);
			one_pnl.add(district_lbl);
			one_pnl.add(district_cbx);
			one_pnl.add( Box.createRigidArea(new Dimension(20,0) ) );			

			school_lbl.setAlignmentX( Component.RIGHT_ALIGNMENT);
			school_cbx.setAlignmentX( Component.LEFT_ALIGNMENT);
			school_cbx.setBackground( Color.white);
			one_pnl.add(school_lbl);
			one_pnl.add(school_cbx);
			
			center_pnl.add(one_pnl);

			two_pnl.add(path_txt);
			two_pnl.add(browse_btn);
	
			center_pnl.add(two_pnl);
			getContentPane().add(center_pnl,BorderLayout.CENTER);
			
			south_pnl.setBackground( yellowColor);
			south_pnl.add(begin_btn);
			south_pnl.add(quit_btn);
			
			getContentPane().add(south_pnl,BorderLayout.SOUTH);
		
	} //---------------------------------------------------
	/**
	 * Only one worker at a time; the timer resets theThread to null when the worker ends, so the
	 * next Begin can start another.
	 */
	public void start() {
	//---------------------------------------------------
	
			if (theThread == null) {
				theThread = new Thread(this);
				theThread.start();
			}
				
	} //---------------------------------------------------
	/**
	 * Runs on the worker thread. A run stopped at any point returns before the tables are touched,
	 * so the previous results stay on screen.
	 */
	public void run() {
	//---------------------------------------------------
	
			if (run)
					readLunchFile();
			if (run)
					performUpdate();

			if (!run) return;

			// Points each model at the vectors rebuilt by readLunchFile and performUpdate.
			LU1_model.setDataVector(LU1_data,lunchHeadings);
			LU2_model.setDataVector(LU2_data,lunchHeadings);
			other_model.setDataVector(other_data,otherHeadings);
			noMatch_model.setDataVector(noMatch_data,noMatchHeadings);
			dups_model.setDataVector(dups_data,duplicatesHeadings);
		
			
			LU1_lbl.setText(LU1_data.size() + " Student Master Records Updated with LU1");
			LU2_lbl.setText(LU2_data.size() + " Student Master Records Updated with LU2");
			other_lbl.setText(other_data.size() + " Matched Student Master Records Without Lunch Codes");
			noMatch_lbl.setText(noMatch_data.size() + " Lunch file ID's without Student Master Matches.");
			dups_lbl.setText(dups_data.size() + " ID's duplicated within the Lunch file");

			// setDataVector rebuilt the columns, so widths and renderers are applied again.
			setTable(LU1_tbl);
			setTable(LU2_tbl);
			setTable(other_tbl);
			setTable(noMatch_tbl);
			setTable(dups_tbl);
			
			// Unique ID counts per category; the total is the sum of the three lists.
			status_lbl.setText("Free(LU1): " + LU1_vtr.size() + "  Reduced(LU2): " + 
					LU2_vtr.size() + " " +
					"Other(Paid): " + other_vtr.size() + " Matched ID Only: " +
					".  TOTAL: Updated " + (LU1_vtr.size() + LU2_vtr.size() + other_vtr.size() ) +
					" Unique Student ID's.");
			
		
	} //---------------------------------------------------
	public boolean isRunning() {
	//---------------------------------------------------
	
			if (theThread == null)
					return false;
			return theThread.isAlive();

	} //---------------------------------------------------
	/**
	 * Only clears the flag; the worker finishes its current step and then exits, and performUpdate
	 * rolls back any open changes.
	 */
	public void stop() {
	//---------------------------------------------------
	
			run = false;		
	
	} //---------------------------------------------------
	public void actionPerformed(ActionEvent e) {
	//---------------------------------------------------
	
			String command = e.getActionCommand();
			
			if ( command.equals("begin") ) {
					// After Begin, the Quit button becomes Return, which only hides the dialog
					// instead of closing the program.
					begin_btn.setBackground( mediumGreen);
					quit_btn.setText("Return");
					quit_btn.setActionCommand("return");
					theYear = year_cbx.getSelectedItem().toString().trim();
					theDistrict = district_cbx.getSelectedItem().toString().trim();
					theSchool = school_cbx.getSelectedItem().toString().trim();
					thePath = path_txt.getText().trim();
					
					// The settings are saved before the path check, so even a run refused for an
					// empty path keeps the chosen year, district and school.
					setup_obj.saveSetUpData( SET_UP_PATH, 
						"year~" + theYear + "^district~" + theDistrict +
						"^school~" + theSchool + "^path~" + thePath );
						
					if (thePath.equals("") || thePath == null) {
							return;
					}
					
					progressBar = new JProgressBar();
					progressBar.setStringPainted(true);
					progressBar.setBackground( new Color(184,223,210) );

					increment = 0;
					scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
					// The Begin and Quit buttons are replaced by the progress bar and a Stop
					// button while the worker runs.
					south_pnl.removeAll();
					south_pnl.invalidate();
					south_pnl.add(progressBar);

					JButton stop_btn = new JButton("Stop");
					stop_btn.setActionCommand("stop");
					stop_btn.setFocusPainted(false);
					stop_btn.setBackground( mediumGreen);
					stop_btn.setPreferredSize(dim);
					stop_btn.addActionListener(this);
					stop_btn.addMouseListener(this);
					south_pnl.add(stop_btn);
					
					south_pnl.revalidate();
					south_pnl.repaint();

					// On each tick, shows the next 15 characters of scroll. Once the worker is no
					// longer alive, it beeps, stops and puts Begin and Return back. The dialog is
					// hidden only if run is still true, meaning the run was not stopped and the
					// file read did not fail.
					atimer = new Timer( ONE_SECOND, new ActionListener() {
								public void actionPerformed( ActionEvent evt ) {
									progressBar.setString(scroll.substring(increment, increment + 15));
									if (++increment > 47) increment = 0;
									
									if ( !isRunning() ) {
											Toolkit.getDefaultToolkit().beep();
											atimer.stop();
											if ( run ) 
												setVisible(false);
											run = false;
											theThread = null;
											south_pnl.removeAll();
											south_pnl.invalidate();
											south_pnl.add(begin_btn);
											south_pnl.add(quit_btn);
											south_pnl.revalidate();
									}
							}
					});	

					// run must be true before the thread starts, or run() would skip both steps.
					run = true;					
					start();
					atimer.start();	

			} else if ( command.equals("quit") ) {
					setVisible(false);
					owner.setVisible(false);
					owner.dispose();
					dispose();
			} else if ( command.equals("browse") ) {
					// A cancelled chooser returns null and leaves the path field unchanged.
					theFile = getPath();
					if ( theFile != null )
							path_txt.setText(theFile.getAbsolutePath() );
			} else if ( command.equals("stop") ) {
					// The buttons are restored at once; the timer keeps ticking until the worker
					// actually ends and then restores them again.
					stop();
					south_pnl.removeAll();
					south_pnl.invalidate();
					south_pnl.add(begin_btn);
					south_pnl.add(quit_btn);
					south_pnl.revalidate();
					south_pnl.repaint();			
			} else if ( command.equals("return") ) {
					setVisible(false);
			}
	
	} //--------------------------------------------------	
	public void mouseEntered(MouseEvent e) { 
	//--------------------------------------------------------	
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(darkBlue);
		
	} //--------------------------------------------------------
	public void mouseExited(MouseEvent e) {
	//--------------------------------------------------------
			JButton tmp = (JButton) e.getComponent();
			tmp.setBackground(mediumGreen);
	
	} //--------------------------------------------------------
	public void mouseReleased(MouseEvent e) { }
	public void mousePressed(MouseEvent e) { }
	public void mouseClicked(MouseEvent e) { }
	//---------------------------------------------
	private void setData() {
	//---------------------------------------------
		
			ResultSet rsData = null;
			
			// Fills the three combo boxes from the student table and then applies the saved setup.
			// Each query uses last() and getRow() to size the vector, then rewinds.
			try {
					rsData =  stmt.executeQuery("select distinct btrim(styear) as year from stu0001 " +
							"where btrim(styear) != '' and styear is not null order by year");
					rsData.last();
					
					Vector v1 = new Vector(rsData.getRow(),1);
					rsData.beforeFirst();
					while ( rsData.next() )
							v1.add( rsData.getString("year") );
					if ( v1.size() < 1) System.out.println("Error getting setup Years");

							year_cbx = new JComboBox( v1 );
					
					// Districts are ordered by row count, largest first, so the district with the
					// most student rows is the default when nothing was saved.
					rsData = stmt.executeQuery("select count(stdistrict), btrim(stdistrict) as district from " +
							"stu0001 group by stdistrict order by count desc ");
					rsData.last();
					
					Vector v2 = new Vector(rsData.getRow(),1);
					rsData.beforeFirst();
					while ( rsData.next() )
							v2.add( rsData.getString("district") );
					if ( v2.size() < 1) System.out.println("Error getting setup District");

					district_cbx = new JComboBox( v2 );

					rsData = stmt.executeQuery("select distinct btrim(stschool) as school from stu0001 " +
							"where btrim(stschool) != '' and stschool is not null order by school ");
					rsData.last();
					
					Vector v3 = new Vector(rsData.getRow(),1);
					// "All Schools" is listed first; its "All" prefix is what makes performUpdate
					// skip the school filter.
					v3.add("All Schools");					
					rsData.beforeFirst();
					while ( rsData.next() )
							v3.add( rsData.getString("school") );
					if ( v3.size() < 1) System.out.println("Error getting setup Schools");

					school_cbx = new JComboBox( v3 );

					rsData.close();
				
			} catch (SQLException ex) {
				// Non-modal, so setup continues and the saved values are still read.
				new MyDialog(siSpecialLunch.this,"SQL ERROR","There was a SQL Error in Setup Method.\n" + ex,false);
			}

			String setup = siSpecialLunch.this.setup_obj.getSetUpData();
			
			// The saved text is split on "^", and each value is everything after the first "~".
			// For example, "school~All Schools" sets theSchool to "All Schools".
			StringTokenizer tk1 = new StringTokenizer( setup, "^" );
			while (tk1.hasMoreTokens() ) {
				String token = tk1.nextToken().trim();
				
				if ( token.startsWith("year") )
						theYear = token.substring(token.indexOf("~")+1,token.length() );
				else if ( token.startsWith("district") ) 
						theDistrict = token.substring(token.indexOf("~")+1,token.length() );
				else if ( token.startsWith("school") )
						theSchool = token.substring(token.indexOf("~")+1, token.length() );
				else if ( token.startsWith("path") ) 
						thePath = token.substring(token.indexOf("~")+1, token.length() );
							
			}
System.out.println("district: " + theDistrict + ", school: " + theSchool + ", year: " + theYear + ", path: " + thePath);
			// A saved value is selected only if it is still in the list; otherwise the first entry
			// stays selected.
			if ( theYear != null && !theYear.equals("") 
					&& containsItem( year_cbx, theYear) )
						year_cbx.setSelectedItem( theYear);
			if ( theDistrict != null && !theDistrict.equals("") 
					&& containsItem( district_cbx, theDistrict) )
						district_cbx.setSelectedItem( theDistrict);
			if (theSchool != null && !theSchool.equals("") 
					&& containsItem( school_cbx, theSchool) )
						school_cbx.setSelectedItem( theSchool);

			if (thePath != null) 
					path_txt.setText(thePath);

	} //---------------------------------------------
	/**
	 * Compares trimmed display strings, the same form the setup file stores.
	 */
	private boolean containsItem(JComboBox jb, String item) {
	//---------------------------------------------
		
			for (int i =0; i < jb.getItemCount(); i++) {
					if (jb.getItemAt(i).toString().trim().equals(item))
							return true;
			}
			return false;
	
	} //---------------------------------------------
} // END setupDialog CLASS
//---------------------------------------------
private String getVersion() {
//---------------------------------------------

		StringBuffer sb = new StringBuffer ("EduKit...Software that Empowers Educators. siSpecialLunch 10.24.03xyz");
		while ( sb.length() < 115 ) sb.insert(42," ");
		
		// The loop above pads the title to 115 characters by inserting spaces at index 42, which
		// pushes the rest of the text to the right; a string of 115 or more characters is left
		// unchanged.
		return sb.toString();
		
} //---------------------------------------------
} // END siSpecialLunch CLASS
//---------------------------------------------
