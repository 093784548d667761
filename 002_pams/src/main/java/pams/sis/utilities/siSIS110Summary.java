/*
 * A Swing window reads a fixed-width district student file and shows which active students have
 * classes and where. Setup picks the file and an as-of date, then gather() starts a worker thread
 * through run(), and readFile() fills the shared ssn_to_site map, the Overview → Site → Section →
 * Student hierarchy and the non-active list. Back on the event thread, readFile() builds a tree
 * from that hierarchy, and tree selection in valueChanged() rebuilds the right-hand table. While a
 * job runs, a Swing Timer polls isRunning() and scrolls a progress message, then restores the
 * buttons.
 */
package pams.sis.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDateTextField;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;

/**
 * Serves as its own listener for button hover, menu and button commands and tree selection, and as
 * the Runnable that the worker thread runs.
 */
public class siSIS110Summary  extends JFrame
	implements MouseListener, ActionListener, TreeSelectionListener, Runnable {

	
	/**
	 * With the "Y" flag on master.pk, permissions come from secadd; an "NA" pass type shows only a
	 * denial dialog and skips building the window. Otherwise the window is built, centred and
	 * shown, and then the setup dialog opens.
	 */
	public siSIS110Summary(Master m) {
		super();
		master = m;
		boolean hasKP = false;
		String Permit = "RW";
        String schoolNumber = "";
        String districtNumber = "";
		if (master.pk.equalsIgnoreCase("Y")) {
			System.out.println("Security Mode Activated");
			hasKP = true;
            secadd thisAdd = new secadd(master,"SIS", "SIS DOE");
            Permit = thisAdd.passType;
            schoolNumber = thisAdd.schoolNumberS;
            districtNumber = thisAdd.schoolDistrictS;
        // Returning here leaves the frame empty and unshown. Closing the denial dialog calls
        // closeProgram(), which disposes of that unshown frame.
        if (Permit.equals("NA") ) {
            
            JDialog messWindow = new JDialog();
            messWindow.setTitle( "PERMISSIONS BLOCK" );
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(new Color(102,153,153));
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
            WarningMessage.setForeground(new Color(250,251,206));
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent we)  {
                    closeProgram();
                 } 
            }
            );
            messWindow.setBounds(150,250,500,50);
            messWindow.show();  
            return;
        }
			
		}
        else
        {
            Permit = "RW";
        }

		// Components must exist before sizing and centring, because getSize() after setSize gives
		// the 750x560 used to centre the window on the screen.
		initComponents();
		this.setSize(750, 560);
		doLayout();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension e = getSize();
		setLocation((d.width - e.width) / 2, (d.height - e.height) / 2);
		setVisible(true);

		// Setup is modal and calls setVisible(true) in its own constructor, so this line blocks
		// until the dialog is hidden, and the setup field stays null until then.
		setup = new Setup(this);

	}

	// end of constructor
	private void initComponents() {
		// Builds the heading strip, the tree and table split pane, the button row and the menu
		// bar. Every menu item and button routes its action command through actionPerformed().
		this.setTitle(getVersion());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("sis.gif"));
		browse_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		browse_pnl.setBackground(newGreen);
		browse_pnl.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

		heading_lbl.setFont(new Font("sans-serif", Font.BOLD, 14));
		heading_lbl.setForeground(yellowColor);
		browse_pnl.add(heading_lbl);


		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			} 
		});
		
		JPanel table_pnl = new JPanel();
		table_pnl.setLayout(new BoxLayout(table_pnl, BoxLayout.X_AXIS));
		table_pnl.setBackground(newGreen);

		getContentPane().add(browse_pnl, BorderLayout.NORTH);

		// The starting table has the student columns and one empty row, so headers show before any
		// file is read.
		DefaultTableModel model = new DefaultTableModel( student_headings, 1 );

		sorter = new TableSorter( model );
		dataTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(dataTable);
		dataTable.getTableHeader().setBackground(darkBlue);

		new ExcelAdapter(dataTable);

		scrollPane = new JScrollPane(dataTable); 
		scrollPane.getViewport().setBackground(newGreen); 
		// setMainModel() must run after the JTable exists, because it sets widths and renderers on
		// the table's own column model.
		setMainModel( dataTable, model );
		table_pnl.add(scrollPane);
		table_pnl.add(Box.createHorizontalGlue());

		// Fills west_pnl with a placeholder tree; readFile() later replaces it with the real
		// hierarchy.
		setDefaultTree();

		button_pnl = new JPanel();
		button_pnl.setBackground(newGreen);
		setButtonPanel();

		// The tree panel sits on the left and the table panel on the right. one-touch arrows let
		// the user collapse either side.
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			  west_pnl, table_pnl); 
		splitPane.setBackground(newGreen);
		splitPane.setBorder(BorderFactory.createEmptyBorder(5, 15, 8, 15));
		splitPane.setOneTouchExpandable(true);

		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(button_pnl, BorderLayout.SOUTH);

		// Set up the menu bar.
		JMenuBar menuBar = new JMenuBar(); 
		menuBar.setBackground(newGreen);
		menuBar.setBorder(BorderFactory.createEtchedBorder(greenColor, newGreen));

		JMenu menuActions = new JMenu("Actions");
		menuActions.setForeground(yellowColor);
		menuActions.setBackground(newGreen);

		
		JMenu menuHelp = new JMenu("Help");
		menuHelp.setForeground(yellowColor);
		menuHelp.setBackground(newGreen);
		
		JMenuItem menu_showHelp = new JMenuItem("Help");
		menu_showHelp.setBackground(yellowColor);
		// These command strings must match the branches in actionPerformed(); a mismatched string
		// makes the item do nothing.
		menu_showHelp.setActionCommand("help");
		menu_showHelp.addActionListener(this);
		menuHelp.add(menu_showHelp);

		JMenuItem menu_showSetup = new JMenuItem("Show Setup Dialog");
		menu_showSetup.setBackground(yellowColor);
		menu_showSetup.setActionCommand("show");
		menu_showSetup.addActionListener(this);

		JMenuItem menu_activeNoClasses = new JMenuItem("List Active Students without classes");
		menu_activeNoClasses.setBackground(yellowColor);
		menu_activeNoClasses.setActionCommand("list");
		menu_activeNoClasses.addActionListener(this);

		JMenuItem menu_nonactiveWithClasses = new JMenuItem("List non-Active Students with classes");
		menu_nonactiveWithClasses.setBackground(yellowColor);
		menu_nonactiveWithClasses.setActionCommand("over");
		menu_nonactiveWithClasses.addActionListener(this);
		
		JMenuItem menu_quit = new JMenuItem("Quit");
		menu_quit.setBackground(yellowColor);
		menu_quit.setActionCommand("quit");
		menu_quit.addActionListener(this);

		menuActions.add(menu_activeNoClasses);
		menuActions.add(menu_nonactiveWithClasses);
		menuActions.add(menu_showSetup);
		menuActions.add(menu_quit);

		menuBar.add(menuActions);
		menuBar.add(menuHelp);
		setJMenuBar(menuBar);
	} // end of initComponents()

	private void showHelpText() {
		// Puts the help page in place of the table in the shared scroll pane. The next table
		// rebuild puts a table back with setViewportView.
		JEditorPane editorPane = createEditorPane();
		scrollPane.setViewportView(editorPane);		
	}

	private JEditorPane createEditorPane() {
		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);		
		// Loaded as a classpath resource. When it is missing or unreadable, the pane stays empty
		// and only a stderr message reports it.
		URL helpURL = siSIS110Summary.class.getResource("/pams/txt/help110.htm");
		if (helpURL != null) {
			try {
				editorPane.setPage(helpURL);
			} catch (IOException e) {
				System.err.println("Attempted to read a bad URL: " + helpURL);
			}
		} else {
			System.err.println("Couldn't find file: pams/txt/help110.htm");
		}
		return editorPane;
	}

	private void setDefaultTree() {
		// The placeholder root holds a single child category and no Student, Section or Site
		// objects, so selecting it changes nothing in valueChanged().
		DefaultMutableTreeNode top = new DefaultMutableTreeNode( "Class Rosters" );
		createNodes(top);
		new_class_tree = new JTree(top);
		new_class_tree.getSelectionModel().setSelectionMode( 
			TreeSelectionModel.SINGLE_TREE_SELECTION ); 
		new_class_tree.addTreeSelectionListener(this);
		JScrollPane west_scroll = new JScrollPane(new_class_tree);
		west_pnl.add(west_scroll);
	}

	private void exitForm(WindowEvent evt) {
		// Closing the window goes through the Quit button's action, so both paths end in
		// closeProgram().
		quit_btn.doClick();
	}

	private void closeProgram() {
		setVisible(false);
		dispose();
	} 

	protected void browse() {
		// FileDialog blocks until the user picks or cancels. A cancel leaves fileName_from
		// unchanged, so Setup's Browse then puts the previous path back in the field.
		FileDialog fileDialog = new FileDialog( this, "Open...", FileDialog.LOAD );
		fileDialog.show();
		if (fileDialog.getFile() == null) {
			return;
		}
		fileName_from = fileDialog.getDirectory()+fileDialog.getFile();
	}


	/**
	 * Hover colouring for any button that registered this listener: light green on enter, back to
	 * darkBlue on exit.
	 */
	public void mouseEntered(MouseEvent evt) {
		if (evt.getComponent() instanceof JButton) {
			JButton tmp = (JButton)evt.getComponent();
			tmp.setBackground(lightGreenColor);
		}
	}
  
	public void mouseExited(MouseEvent evt) {
		if (evt.getComponent() instanceof JButton) {
			JButton tmp = (JButton)evt.getComponent();
			tmp.setBackground(darkBlue);
		}
	}

	public void mouseReleased(MouseEvent evt) {
	}

	public void mousePressed(MouseEvent evt) {
	}

	public void mouseClicked(MouseEvent e) {
	}


	/**
	 * Rebuilds the table for the selected tree node. Each branch makes a new model, TableSorter
	 * and JTable, reattaches the header-sort and ExcelAdapter hooks, sets widths and swaps the
	 * table into the scroll pane. Any other node, such as a root or the placeholder category,
	 * leaves the view unchanged.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)
			new_class_tree.getLastSelectedPathComponent();
 		if (node == null) {
			return;
		}
		Object nodeInfo = node.getUserObject();
		// Student nodes are always leaves, because readFile() adds nothing under them.
		if (node.isLeaf() && (nodeInfo instanceof Student)) {
			Student stu = (Student)nodeInfo;
			printHeader = "Class summary for: "
				+ stu.getFirstName() + " " + stu.getLastName();
			heading_lbl.setText(printHeader);
			// getClasses() matches on this full "sidno: last, first" string, so the lookup finds
			// every section holding a student with exactly the same text.
			String id = stu.toString();
			Vector data = getClasses(id);
			DefaultTableModel model = new DefaultTableModel( data, class_headings );
			sorter = new TableSorter( model );
			dataTable = new JTable(sorter);
			dataTable.getTableHeader().setBackground(darkBlue);
			new ExcelAdapter(dataTable);
			sorter.addMouseListenerToHeaderInTable(dataTable);
			setMainModel( dataTable, model );
			scrollPane.setViewportView(dataTable);
		} else if (nodeInfo instanceof Section) {
			// The Section branch does not need isLeaf, because the node's user object alone
			// decides the case.
			DefaultTableModel model = new DefaultTableModel( ((Section) nodeInfo).getDataVector(), student_headings );
			sorter = new TableSorter( model );
			dataTable = new JTable(sorter);
			dataTable.getTableHeader().setBackground(darkBlue);
			new ExcelAdapter(dataTable);
			sorter.addMouseListenerToHeaderInTable(dataTable);
			setMainModel( dataTable, model );
			scrollPane.setViewportView(dataTable);
			// The count is read from the new table. 1 gives "1 Student" and 3 gives "3 Students".
			int count = dataTable.getRowCount();
			printHeader = String.valueOf(count) + (count > 1 ? " Students" : " Student") + " attending section "
				+ ((Section)nodeInfo).getSection() + " at site " + ((Section)nodeInfo).getOfferedSite();
			heading_lbl.setText(printHeader);
		} else if (nodeInfo instanceof Site) {
			// Site.size() is the number of Section objects under that site, and each one becomes
			// one row in the section table.
			printHeader = ((Site)nodeInfo).size() + " sections offered at site "
				+ ((Site)nodeInfo).getSite();
			heading_lbl.setText(printHeader);
			DefaultTableModel model = new DefaultTableModel( ((Site) nodeInfo).getDataVector(), section_headings );
			sorter = new TableSorter( model );
			dataTable = new JTable(sorter);
			dataTable.getTableHeader().setBackground(darkBlue);
			new ExcelAdapter(dataTable);
			sorter.addMouseListenerToHeaderInTable(dataTable);
			setMainModel( dataTable, model );
			scrollPane.setViewportView(dataTable);
		}
	} // end of valueChanged(e)


	/**
	 * Adds the single placeholder category under the given root.
	 */
	private void createNodes(DefaultMutableTreeNode top) {
		DefaultMutableTreeNode category = new DefaultMutableTreeNode( "SIS 110 Classes" ); 
		top.add(category);
	} 
  
  
	// Listen to all the buttons
	public void actionPerformed(ActionEvent e) {
		// Commands arrive from menu items, from buttons and from Setup calling gather() directly.
		// "list", "over" and gather share one pattern: swap the buttons for a progress bar, set
		// scroller and action, create a Timer, then call start().
		String command = e.getActionCommand();
		if (command.equals("quit")) {
			closeProgram();
		} else if (command.equals("show")) {
			setup.setVisible(true);
		} else if (command.equals("help")) {
			showHelpText();
		} else if (command.equals("over")) {
			// A new progress bar each time gives the new Timer a fresh bar to write to.
			progressBar = null;
			progressBar = new JProgressBar();
			progressBar.setBackground(yellowColor);
			progressBar.setPreferredSize( new Dimension(200, 25) );
			progressBar.setStringPainted(true);
			// The current size is kept as the preferred size so the south panel does not shrink
			// when its five buttons are replaced by one bar.
			Dimension d = button_pnl.getSize();
			button_pnl.removeAll();
			button_pnl.invalidate();
			button_pnl.add(progressBar);
			button_pnl.setPreferredSize(d);
			// Scroller and increment are fields because the Timer listener reads and changes them
			// on each tick.
			scroller = "..............Gathering non-active Students who shouldn't have classes..............";
			increment = 0; 
			action = "over";
			//create a new timer instance for each action you perform.
			atimer = new Timer( ONE_SECOND, 
								new ActionListener() {
									// Each tick shows a 15-character window of scroller starting
									// at increment. For a 20-character text, increment steps 0..5,
									// and after showing the window at 5 it becomes 6, which is
									// greater than 20-15, so it returns to 0.
									public void actionPerformed( ActionEvent evt ) {
										progressBar.setString(
											scroller.substring(increment, increment+15));
										increment++;
										if (increment > (scroller.length() - 15) ) {
											increment = 0;
										}
										// The worker is finished when its thread is no longer
										// alive. The tick then beeps, stops this Timer, clears
										// thread so start() can make a new one, and restores the
										// buttons.
										if (! isRunning()) {
											Toolkit.getDefaultToolkit().beep();
											((Timer) evt.getSource()).stop();
											run = false;
											thread = null;
											setButtonPanel();
										}
									}
								} );
			button_pnl.revalidate();
			button_pnl.repaint();
			// action is set above before start(), because run() branches on it.
			start();
			atimer.start();
		} else if (command.equals("print")) {
			// Only one print job at a time: a new one starts only when no earlier print thread
			// exists or it has finished.
			if ((printThread == null) || (! printThread.isAlive())) { 
				setCursor( wCURSOR );

				// The column names and cell values are copied out of the current table first, so
				// the print thread gets its own DefaultTableModel built from those copies.
				Vector headings = new Vector( dataTable.getModel().getColumnCount());
				for (int i = 0; i < dataTable.getModel().getColumnCount(); i++) {
					headings.add(dataTable.getModel().getColumnName(i));
				}

				Vector theData = new Vector(dataTable.getModel().getRowCount());
				Vector tmp = null;
				for (int i = 0; i < dataTable.getModel().getRowCount(); i++) {
					tmp = new Vector(dataTable.getModel().getColumnCount());
					for (int j = 0; j < dataTable.getModel().getColumnCount(); j++) {
						// Null cells become "" and all others are trimmed strings, so the printed
						// model holds only Strings.
						tmp.add( (dataTable.getModel().getValueAt(i, j) == null) ? "" : (dataTable.getModel().getValueAt(i, j)).toString().trim() );
					}
					theData.add((Vector) tmp.clone());
				}

				// The print header, the session and district from the file header, the as-of date,
				// the row total and the sorter's current sort column go to the printer, and the
				// job runs on its own thread.
				printThread = new Thread( new miscPrintFromTable(new DefaultTableModel(theData, headings), 
								asOfDate, session, "District: " + theDistrict, printHeader,
								"Total Records: " + dataTable.getModel().getRowCount(), "",
									sorter.getSortColNum(), "PORTRAIT"
																 ));
				printThread.start();

				setCursor( dCURSOR );
			}
		} else if (command.equals("gather")) {
			gather();
		} else if (command.equals("list")) {
			// Same progress-bar and Timer pattern as "over", with action "list". run() then builds
			// the active-without-classes table.
			progressBar = null;
			progressBar = new JProgressBar();
			progressBar.setBackground(yellowColor);
			progressBar.setPreferredSize( new Dimension(200, 25) );
			progressBar.setStringPainted(true);
			Dimension d = button_pnl.getSize();
			button_pnl.removeAll();
			button_pnl.invalidate();
			button_pnl.add(progressBar);
			button_pnl.setPreferredSize(d);
			scroller = "..............Gathering Active Students without Classes..............";
			increment = 0; 
			action = "list";
			//create a new timer instance for each action you perform.
			atimer = new Timer( ONE_SECOND, 
								new ActionListener() {
									public void actionPerformed( ActionEvent evt ) {
										progressBar.setString(
											scroller.substring(increment, increment+15));
										increment++;
										if (increment > (scroller.length() - 15) ) {
											increment = 0;
										}
										if (! isRunning()) {
											Toolkit.getDefaultToolkit().beep();
											((Timer) evt.getSource()).stop();
											run = false;
											thread = null;
											setButtonPanel();
										}
									}
								} );
			button_pnl.revalidate();
			button_pnl.repaint();
			start();
			atimer.start();
		} else if (command.equals("browse")) {
			browse();
		} 
	}

	/**
	 * Reads the file and rebuilds the tree. Unlike the list actions, the tick that sees the thread
	 * end also resets the table, clearing any earlier view.
	 */
	private void gather() {
		progressBar = null;
		progressBar = new JProgressBar();
		progressBar.setBackground(yellowColor);
		progressBar.setPreferredSize( new Dimension(200, 25) );
		progressBar.setStringPainted(true);
		Dimension d = button_pnl.getSize();
		button_pnl.removeAll();
		button_pnl.invalidate();
		button_pnl.add(progressBar);
		button_pnl.setPreferredSize(d);
		scroller = "..............Gathering 110 data...Please wait..............";
		increment = 0; 
		action = "gather";
		//create a new timer instance for each action you perform.
		atimer = new Timer( ONE_SECOND, 
							new ActionListener() {
								public void actionPerformed( ActionEvent evt ) {
									progressBar.setString(
										scroller.substring(increment, increment+15));
									increment++;
									if (increment > (scroller.length() - 15) ) {
										increment = 0;
									}
									if (! isRunning()) {
										Toolkit.getDefaultToolkit().beep();
										((Timer) evt.getSource()).stop();
										run = false;
										thread = null;
										setButtonPanel();
										// setTable() runs after setButtonPanel() on the event
										// thread, because Timer listeners are called there.
										setTable();
									}
								}
							} );
		button_pnl.revalidate();
		button_pnl.repaint();
		start();
		atimer.start();
	}

	/**
	 * Restores the empty starting table and heading and clears printHeader, so a later print has
	 * no stale title.
	 */
	private void setTable() {
		printHeader = "";
		heading_lbl.setText("110 Class Record Summary"); 
		DefaultTableModel model = new DefaultTableModel( student_headings, 1 );
		sorter = new TableSorter( model );
		dataTable = new JTable(sorter);
		dataTable.getTableHeader().setBackground(darkBlue);
		new ExcelAdapter(dataTable);
		sorter.addMouseListenerToHeaderInTable(dataTable);
		setMainModel( dataTable, model );
		scrollPane.setViewportView(dataTable);
	}

	/**
	 * Creates a worker only when thread is null. Thread is cleared by the Timer tick after the
	 * previous worker ends, so a start before that tick does nothing.
	 */
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Runs the action named by the action field off the event thread; the table, tree and labels
	 * it shows are built on the event thread. That field must be set before start() is called.
	 */
	public void run() {
		// The run flag and the wait cursor cover the whole action. The Timer does not read run and
		// relies on thread.isAlive().
		run = true;
		setCursor( wCURSOR );

		// Only file reading happens off the event thread. The list actions touch Swing components
		// only, so they are run on the event thread, and this worker waits for them.
		if (action.equals("gather")) {
			readFile();
		} else if (action.equals("list")) {
			onEventThread(new Runnable() {
				public void run() {
					listActiveWithoutClasses();
				}
			});
		} else if (action.equals("over")) {
			onEventThread(new Runnable() {
				public void run() {
					listNonActiveWithClasses();
				}
			});
		}

		setCursor( dCURSOR );
		run = false;
	}

	/**
	 * False before any start and after the Timer has cleared thread. Otherwise it reports whether
	 * the worker thread is still alive.
	 */
	public boolean isRunning() {
		if (thread == null) {
			return false;
		}
		return thread.isAlive();
	}

	/**
	 * Only clears the flag. Nothing in run() checks it, so the work in progress continues.
	 */
	public void stop() {
		run = false;
	}

	/**
	 * invokeAndWait blocks the worker until r has run on the event thread. Interruption or an
	 * exception inside r is printed and not rethrown, so the worker goes on.
	 */
	private void onEventThread(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			System.out.println("Display update failed: " + e);
		}
	}


//-----------------------------end of all actions---------------------------------

	private void listNonActiveWithClasses() {
		// Shows the rows collected in readFile()'s second pass. Before any gather, the list is
		// empty and the table has no rows.
		DefaultTableModel model = new DefaultTableModel( studentsWhoShouldNotHaveClasses, nonActive_headings );
		sorter = new TableSorter( model );
		dataTable = new JTable(sorter);
		dataTable.getTableHeader().setBackground(darkBlue);
		new ExcelAdapter(dataTable);
		sorter.addMouseListenerToHeaderInTable(dataTable);
		setMainModel( dataTable, model );
		scrollPane.setViewportView(dataTable);
		printHeader = "List of " + String.valueOf(dataTable.getRowCount()) + " non-Active Students with Classes";
		heading_lbl.setText(printHeader);
	}

	private void listActiveWithoutClasses() { 
		// The rows are built from ssn_to_site in HashMap order, so they are unsorted until the
		// user clicks a header.
		Vector data = getStudentsWithoutClasses(); // gets active students without classes
		DefaultTableModel model = new DefaultTableModel( data, student_headings );
		sorter = new TableSorter( model );
		dataTable = new JTable(sorter);
		dataTable.getTableHeader().setBackground(darkBlue);
		new ExcelAdapter(dataTable);
		sorter.addMouseListenerToHeaderInTable(dataTable);
		setMainModel( dataTable, model );
		scrollPane.setViewportView(dataTable);
		printHeader = "List of " + String.valueOf(dataTable.getRowCount()) + " Active Students without Classes";
		heading_lbl.setText(printHeader);
	}

	/**
	 * Rebuilds all five buttons from scratch, because the progress actions removed them.
	 * Recreating them also reassigns the button fields, such as quit_btn, which exitForm() clicks.
	 */
	private void setButtonPanel() {
		button_pnl.removeAll();
		button_pnl.invalidate();

		need_class_btn = new JButton("Need Classes");
		need_class_btn.setFocusPainted(false);
		need_class_btn.setToolTipText("List of active students who do not have classes.");
		need_class_btn.setActionCommand("list");
		need_class_btn.setBackground(darkBlue);
		need_class_btn.addMouseListener(this);
 		need_class_btn.addActionListener(this);
		need_class_btn.setPreferredSize( new Dimension( 115, 25 ) );
		button_pnl.add(need_class_btn);

		no_classes_btn = new JButton("No Classes");
		no_classes_btn.setFocusPainted(false);
		no_classes_btn.setToolTipText("List of non-active students who should not have classes but do.");
		no_classes_btn.setActionCommand("over");
		no_classes_btn.setBackground(darkBlue);
		no_classes_btn.addMouseListener(this);
 		no_classes_btn.addActionListener(this);
		no_classes_btn.setPreferredSize( new Dimension( 115, 25 ) );
		button_pnl.add(no_classes_btn);

		setup_btn = new JButton("Show Setup");
		setup_btn.setActionCommand("show");
		setup_btn.setBackground(darkBlue);
		setup_btn.addMouseListener(this);
 		setup_btn.addActionListener(this);
		setup_btn.setPreferredSize( new Dimension( 115, 25 ) );
		button_pnl.add(setup_btn);

		print_btn = new JButton("Print");
		print_btn.setActionCommand("print");
		print_btn.setBackground(darkBlue);
		print_btn.addMouseListener(this);
 		print_btn.addActionListener(this);
		print_btn.setPreferredSize( new Dimension( 115, 25 ) );
		button_pnl.add(print_btn);

		quit_btn = new JButton("Quit");
		quit_btn.setActionCommand("quit");
		quit_btn.setBackground(darkBlue);
		quit_btn.addMouseListener(this);
 		quit_btn.addActionListener(this);
		quit_btn.setPreferredSize( new Dimension( 115, 25 ) );
		button_pnl.add(quit_btn);

		button_pnl.setBorder(BorderFactory.createEmptyBorder(10,15,15,15));
		button_pnl.revalidate();
		button_pnl.repaint();
	}

	//------ Read the file: first pass collects active students, second pass their classes
    private void readFile() {

        // Two passes over the same file. The first collects active students and their sites, and
        // the second attaches class records to them, so every student is known before any class
        // lookup. Both collections are reset first so a repeat gather starts clean.
        view = new Overview("110 Summary");
        ssn_to_site.clear();
		studentsWhoShouldNotHaveClasses.clear();
		TreeSet foundErrors = new TreeSet();

		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader(fileName_from);
			br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine()) != null) {
				if (line.trim().equals(""))
				continue;
				// Columns 7-9 of each line identify the record kind. The "005" line supplies the
				// district (columns 3-6) and the session.
				if ((line.substring(7, 10).equals("005"))) {
					theDistrict = line.substring(3, 7);
					// Session is built as columns 11-14, a slash, then columns 15-18.
					session = line.substring(11, 15) + "/" + line.substring(15, 19);
					if ((asOfDate == null) || (asOfDate.trim().equals(""))) {
						// Only when the user gave no usable as-of date: it defaults to "10/01/"
						// plus the year in columns 11-14. It is then kept for later lines and for
						// the next gather.
						asOfDate = "10/01/" + line.substring(11, 15);
					}
					if ((asOfDate_noSlashes == null) || (asOfDate_noSlashes.trim().equals(""))) {
						// Removes both slashes, so "MM/DD/YYYY" becomes "MMDDYYYY", which matches
						// df and the file's date columns used by checkActive().
						asOfDate_noSlashes = asOfDate.substring(0, asOfDate.indexOf("/")) + asOfDate.substring(asOfDate.indexOf("/") + 1, asOfDate.lastIndexOf("/"))
								+ asOfDate.substring(asOfDate.lastIndexOf("/") + 1, asOfDate.length());
					}
					continue;
				} 
				if (line.substring(7, 10).equals("040")) {
					// A student is active when the as-of date is on or after the entry date
					// (columns 131-138) and before the exit date (columns 184-191). Only active
					// students are kept.
					if (checkActive(line)) {
						// add the student's current site if it isn't already there
						if (! view.containsSite(line.substring(128, 131))) {
							view.add(new Site(line.substring(128, 131)));							
						}
						// Keyed by the ID in columns 10-18. When one ID has several active
						// records, only the first is kept, with its site, names, grade and dates.
						if (! ssn_to_site.containsKey( line.substring(10, 19) ) ) {
							ssn_to_site.put(
								line.substring(10, 19), 
								new Student(line.substring(10, 19), line.substring(45, 65).trim(), line.substring(68, 83).trim(), line.substring(128, 131), line.substring(141, 143),
									processDate(line.substring(131, 139)), processDate(line.substring(184, 192))));
						}	   
					}
				}
			}
		} catch (IOException ex) {
			System.out.println("FileReader failed" + ex);
		} finally {
			try {
				fr.close();
				br.close();
			} catch (Exception et) {
			}
		}

		if (debug) {
			System.out.println("Second pass");
		}

		// The second pass skips header lines and looks only at class ("110") records.
		fr = null;
		br = null;
		try {
			fr = new FileReader(fileName_from);
			br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine()) != null) {
				if (line.trim().equals(""))
				continue;
				if ((line.substring(7, 10).equals("005"))) {
				continue;
				} 
				if (line.substring(7, 10).equals("110")) {
					try {
						// For an ID missing from ssn_to_site the cast yields null and getSite()
						// throws, so the catch below handles every class record whose student was
						// not found active.
						String theSite = ((Student) ssn_to_site.get(line.substring(10, 19))).getSite();
						if (theSite != null) {
							// Sections are grouped under the student's own site. Columns 131-150
							// (trimmed) name the section, and columns 125-130 are stored as the
							// section's offered site.
							if (!view.getSite(theSite).containsSection(line.substring(131, 151).trim())) {
								view.getSite(theSite).add(new Section(line.substring(131, 151).trim(), line.substring(125, 131)));
							}
							((view.getSite(theSite)).getSection(line.substring(131, 151).trim())).add(((Student) ssn_to_site.get(line.substring(10, 19))));
						}
					} catch (Exception e) {
						// classes for a student who was not found active
				   		if (debug) 
							System.out.println("Error in reading second pass: " + e + ": " + line.trim());
						
				   		// foundErrors holds each ID already reported, so a student with several
				   		// class records appears once in the non-active list, with ID, names and
				   		// the site from the first such record.
				   		if (! foundErrors.contains(line.substring(10, 19))) {
							foundErrors.add(line.substring(10,19));
					   		studentsWhoShouldNotHaveClasses.add( new Vector( new ArrayList( Arrays.asList( new String[] { line.substring(10, 19), 
						   			line.substring(45, 65).trim(), line.substring(68, 83).trim(), line.substring(125, 131) } ))));
						}

					}
				}
			}
		} catch (IOException ex) {
			System.out.println("FileReader failed");
		} finally {
			try {
				fr.close();
				br.close();
			} catch (Exception et) {
			}
		}

		// The tree is built on the event thread because it replaces Swing components. The worker
		// waits for it before saving setup data.
		onEventThread(new Runnable() {
			public void run() {
		west_pnl.removeAll();
		west_pnl.invalidate();

		if ((view != null) && (view.size() > 0)) {
			DefaultMutableTreeNode top = new DefaultMutableTreeNode("District " + theDistrict);
			// Sorting is in place: sites by site code, sections by their toString text, students
			// by "sidno: last, first", so the tree and later tables share that order.
			Collections.sort(view);
			for (int i = 0;i < view.size();i++) { 
				Site site = (Site) view.get(i);
				DefaultMutableTreeNode site_node = new DefaultMutableTreeNode(site);
				top.add(site_node);
				Vector tmp1 = site.getSections();
				Collections.sort(tmp1);
				for (int k = 0;k < tmp1.size();k++) {
					Section section = (Section) tmp1.get(k);
					DefaultMutableTreeNode section_node = new DefaultMutableTreeNode(section);
					site_node.add(section_node);

					if (debug) {
						System.out.print("Site: " + site.getSite() + ", Section: " + section.getSection() + ", Students: ");
					}

					Vector tmp2 = section.getStudents();
					Collections.sort(tmp2);
					for (int m = 0;m < tmp2.size();m++) {
						Student student = (Student) tmp2.get(m);
						DefaultMutableTreeNode student_node = new DefaultMutableTreeNode(student);
						section_node.add(student_node);

						if (debug) {
							System.out.print(student.getSidno() + ", " + student.getLastName() + " : ");
						}
					} // end of for m
					if (debug) {
						System.out.println();
					}
				} // end of for k
			} // end of for i


			new_class_tree = new JTree(top);
			new_class_tree.addTreeSelectionListener(siSIS110Summary.this);
			JScrollPane pane = new JScrollPane(new_class_tree);
			west_pnl.add(pane);
			west_pnl.revalidate();
		} else {
			// When no active student was found, the placeholder tree and the empty table return
			// instead of a tree with only a district node.
			setDefaultTree();
			west_pnl.revalidate();
			setTable();
		}
			}
		});

		// Saves "path>FILE^date>DATE^", which Setup.init() splits on "^" and ">" to refill its
		// fields the next time.
		setup_obj.saveSetUpData(SET_UP_PATH, "path>" + fileName_from + "^date>" + asOfDate + "^");

	}




	//***************************
	//***************************
	private class Student implements Comparable {
		/**
		 * One active student from a "040" record. Every getter turns null into "", so tables and
		 * toString never show "null".
		 */
		private String sidno;
		private String lastName;
		private String firstName;
		private String site;
		private String grade;
		private String entryDate;
		private String exitDate;

		public Student(String sidno, String lastName, String firstName, String site, String grade, String entryDate, String exitDate) {
			this.sidno = sidno;
			this.lastName = lastName;
			this.firstName = firstName;
			this.site = site;
			this.grade = grade;
			this.entryDate = entryDate;
			this.exitDate = exitDate;
		}

		public String getEntryDate() {
			return ((entryDate == null) ? "" : entryDate);
		}

		public String getExitDate() {
			return ((exitDate == null) ? "" : exitDate);
		}

		public String getSidno() {
			return ((sidno == null) ? "" : sidno);
		}

		public String getLastName() {
			return ((lastName == null) ? "" : lastName);
		}

		public String getFirstName() {
			return ((firstName == null) ? "" : firstName);
		}

		/**
		 * Returns a one-row table whose columns follow student_headings, so
		 * Section.getDataVector() can concatenate students with addAll.
		 */
		public Vector getDataVector() { 
			Vector vector = new Vector( 1 );
			vector.add( new Vector( new ArrayList( Arrays.asList( new String[] { this.getSidno(), this.getLastName (), this.getFirstName(), this.getGrade(), this.getSite(), getEntryDate(), getExitDate() } ))));
			
			return vector;
		}

		public String getSite() {
			return ((site == null) ? "" : site);
		}

		public String getGrade() {
			return ((grade == null) ? "" : grade);
		}

		/**
		 * Used as the tree label, the sort key and the lookup key in getClasses(). The result is
		 * "sidno: last, first".
		 */
		public String toString() {
			return getSidno() + ": " + getLastName() + ", " + getFirstName();
		}

		/**
		 * @see java.lang.Comparable#compareTo(T)
		 */
		public int compareTo(Object anotherStudent) throws ClassCastException {
			if (!(anotherStudent instanceof Student))
			throw new ClassCastException("A Student object expected.");
			// Sorting by toString orders students by ID first, because the ID leads the string.
			return this.toString().compareTo(((Student) anotherStudent).toString());
		}
	} // end of Student.


	//***************************
	//***************************
	private class Section extends Vector implements Comparable {
		/**
		 * A Section is itself the Vector of its Student objects, and its size is the enrolment
		 * count.
		 */
		private String section;
		private String offeredSite;

		public Section(String section, String offeredSite) {
			this.section = section;
			this.offeredSite = offeredSite;
		}

		public String getSection() {
			return ((section == null) ? "" : section);
		}

		public String getOfferedSite() {
			return ((offeredSite == null) ? "" : offeredSite);
		}

		public Vector getStudents() {
			return this;	  
		}

		public Student getStudent(String theStudent) {
			return (Student) this.get(this.indexOf(theStudent));	  
		}

		public String toString() {
			// The tree label is "offeredSite~section (count)", for example "S1~X (3)". The count
			// comes from size().
			return getOfferedSite() + "~" + getSection() + " (" + size() + ")";
		}

		public Vector getDataVector() { 
			Vector vector = new Vector( this.size() );

			Vector students = this.getStudents();
			// Sorts this section's own student list in place, which also reorders the tree's
			// source Vector.
			Collections.sort(students);
			for (int k = 0; k < students.size(); k++) {
				vector.addAll( ((Student) students.get( k )).getDataVector());

			} // end of for k
			
			return vector;
		}


		/**
		 * @see java.lang.Comparable#compareTo(T)
		 */
		public int compareTo(Object anotherSection) throws ClassCastException {
			if (!(anotherSection instanceof Section))
			throw new ClassCastException("A Section object expected.");
			// Comparing toString text sorts by offered site, then section name, then the count's
			// text.
			return this.toString().compareTo(((Section) anotherSection).toString());
		}
	} // end of Section.

	//***************************
	//***************************
	private class Site extends Vector implements Comparable {
		/**
		 * A Site is itself the Vector of its Section objects. Sections are added in readFile()'s
		 * second pass, so a site with active students but no classes stays empty.
		 */
		private String site;

		public Site(String site) {
			this.site = site;
		}

		public String getSite() {
			return ((site == null) ? "" : site);
		}

		public Vector getSections() {
			return this;	  
		}

		public Vector getDataVector() { 
			Vector vector = new Vector( this.size() );
			Vector sections = this.getSections();
			Collections.sort(sections);
			for (int k = 0; k < sections.size(); k++) {
				// One row per section: name, offered site and the count padded to three digits, so
				// counts sort as text in the expected order.
				vector.add( new Vector( new ArrayList( Arrays.asList( new String[] { ((Section) sections.get(k)).getSection(), ((Section) sections.get(k)).getOfferedSite(), pad(((Section) sections.get(k)).size()) } ))));
			}
			
			return vector;
		}

		/**
		 * Linear search by exact section name. Returns null when no section matches; readFile()
		 * calls containsSection first.
		 */
		public Section getSection(String theSection) {
			Section answer = null;
			for (int k = 0; k < this.size(); k++) {
				if (( (Section) get( k ) ).getSection().equals( theSection )) {
					answer = (Section) get( k );
					break;
				}
			}

			return answer;
		}

		public boolean containsSection(String theSection) {
			boolean answer = false;
			for (int k = 0; k < this.size(); k++) {
				if (( (Section) get( k ) ).getSection().equals( theSection )) {
					answer = true;
					break;
				}
			}

			return answer;
		}

		public String toString() {
			return "Site: " + getSite();
		}

		/**
		 * @see java.lang.Comparable#compareTo(T)
		 */
		public int compareTo(Object anotherSite) throws ClassCastException {
			if (!(anotherSite instanceof Site))
			throw new ClassCastException("A Site object expected.");
			return this.getSite().compareTo(((Site) anotherSite).getSite());
		}
	} // end of Site.

	//***************************
	//***************************
	private class Overview extends Vector implements Comparable {
		/**
		 * The top-level Vector of Site objects for one file. readFile() fills it, and every report
		 * method walks it.
		 */
		private String overview;	

		public Overview(String site) {
			this.overview = site;
		}

		public String getName() {
			return ((overview == null) ? "" : overview);
		}

		public Vector getSites() {
			return this;	  
		}

		/**
		 * Linear search by exact site code. Returns null when absent, and readFile() relies on the
		 * resulting exception for students not found active.
		 */
		public Site getSite(String theSite) {
			Site answer = null;
			for (int k = 0; k < this.size(); k++) {
				if (( (Site) this.get( k ) ).getSite().equals( theSite)) {
					answer = (Site) get( k );
					break;
				}
			}

			return answer;
		}

		public boolean containsSite(String theSite) {
			boolean answer = false;
			for (int k = 0; k < this.size(); k++) {
				if (( (Site) this.get( k ) ).getSite().equals( theSite )) {
					answer = true;
					break;
				}
			}

			return answer;
		}

		public String toString() {
			return getName();
		}

		/**
		 * @see java.lang.Comparable#compareTo(T)
		 */
		public int compareTo(Object anotherOverview) throws ClassCastException {
			if (!(anotherOverview instanceof Overview))
			throw new ClassCastException("An Overview object expected.");
			return this.getName().compareTo(((Overview) anotherOverview).getName());
		}
	} // end of Overview.	


//----------------------- Helper methods -----------------------------------------   

	private String getVersion() {
		// Inserts spaces right after titleInsert until the title is 120 characters long, which
		// pushes the program name to the right. A title already 120 or longer is left unchanged.
		int len = titleInsert.length();
		StringBuffer sb = new StringBuffer( titleInsert + "siSIS110Summary 12.30.04abc" );
		while (sb.length() < 120) {
			sb.insert( len, " " );
		}
		return sb.toString();
	}

	/**
	 * "MMDDYYYY" becomes "MM/DD/YYYY". Blank, null or shorter-than-8 input gives "", and
	 * characters after the eighth are dropped.
	 */
	private String processDate(String aDate) {
		String answer = "";
		if ((aDate != null) && (! aDate.trim().equals(""))) {
			try {
				answer = aDate.substring( 0, 2 ) + "/" + aDate.substring( 2, 4 ) + "/" + aDate.substring( 4, 8 );
			} catch (Exception e) {
				answer = "";
			}
		}
		return answer;
	}

	/**
	 * Left-pads with zeros to three digits: 7 → "007", 42 → "042", and 1234 stays "1234".
	 */
	private String pad(int number) {
		String answer = String.valueOf(number);
		while (answer.length() < 3) {
			answer = "0" + answer;
		} 

		return answer;
	}


   /**
    * Any failure, such as a line too short for columns 131-191, counts as not active, so a short
    * line is dropped instead of stopping the read.
    */
   private boolean checkActive( String data ) {
	  activeAnswer = false;
	  try { 
		  activeAnswer = falls_within_dates( asOfDate_noSlashes, data.substring( 131, 139 ), data.substring( 184, 192 ));
	  } catch (Exception e) {
		  activeAnswer = false;
	  }
	  return activeAnswer;
   }

   private boolean falls_within_dates(
	  String date,
	  String begin,
	  String end) {
	  // Entry date inclusive, exit date exclusive: a student whose exit date equals the as-of date
	  // is not active.
	  return (( dateCompare( date, begin ) > -1 ) && ( dateCompare( date, end ) < 0 ));
   }

   private int dateCompare(
	  String date1,
	  String date2) {
	  // Blank as-of date gives 0, so the exit test fails and no one is active. A blank entry date
	  // gives -1 and fails the entry test. A blank exit date gives -1, so it passes as having no
	  // exit.
	  if ( date1.trim().equals( "" ) ) return 0;
	  if ( date2.trim().equals( "" ) ) return -1;
	  Date one = new Date();
	  Date two = new Date();
	  try {
		 // Both strings must match df's "MMddyyyy" form. On a parse failure an error dialog
		 // appears, and the comparison goes on with whatever one and two hold at that point.
		 one = df.parse(date1);
		 two = df.parse(date2);
	  }
	  catch (ParseException pe) {
		 System.out.println( "date1: " + date1 + ", date2: " + date2);
		 JOptionPane.showMessageDialog(
			null,
			"Failed to Parse date in dateCompare() method.\n" + pe,
			"Date Parse Error",
			JOptionPane.ERROR_MESSAGE);
	  }
	  if ( debug ) {
		 if (one.after(two)) System.out.println( "date1: " + date1 + ", date2: " + date2 + ", 1 after 2" );
		 else if (one.before(two)) System.out.println( "date1: " + date1 + ", date2: " + date2 + ", 1 before 2" );
		 else System.out.println( "date1: " + date1 + ", date2: " + date2 + ", equal" );
	  } 
	  // Returns 1, -1 or 0 as date1 is after, before or equal to date2. falls_within_dates only
	  // tests those signs.
	  if (one.after(two)) return 1;
	  else if (one.before(two)) return -1;
	  return 0;
   }



	/**
	 * Turns off auto-resize so each column keeps its set width and the scroll pane scrolls
	 * sideways. Every column gets its own MultiRenderer.
	 */
	private void setMainModel(JTable aTable, DefaultTableModel m) {
		aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		aTable.setRowSelectionAllowed(true);
		int[] prefArray = null;
		// The width set is picked by column count: 7 for student rows, 3 for sections and 6 for
		// class rows. The 4-column non-active table uses the first four widths of the last set.
		if ( aTable.getColumnCount() == 7 ) {
			int[] tempArray = { 90, 150, 150, 70, 70, 90, 90, 70, 70 };
			prefArray = tempArray;
		 } else if (aTable.getColumnCount() == 3) {
			int[] tempArray = { 130, 130, 130 };
			prefArray = tempArray;
		} else if (aTable.getColumnCount() == 6) {
			int[] tempArray = { 300, 130, 70, 70, 90, 90 };
			prefArray = tempArray;
		} else {
			int[] tempArray = { 90, 150, 150, 90, 70, 70, 70 };
			prefArray = tempArray;
		}
		// The loop runs over the model's column count, which must not exceed the chosen width
		// array.
		int colmns = m.getColumnCount();
		
		for (int i = 0; i < colmns; i++) {
			TableColumn column = aTable.getColumnModel().getColumn(i);
			MultiRenderer renderer = new MultiRenderer();
			column.setCellRenderer(renderer);
			column.setPreferredWidth(prefArray[i]);
		}
	} 


	// Renders cells with alternating column background colors
	private class MultiRenderer extends DefaultTableCellRenderer {
		private JCheckBox checkBox = new JCheckBox();
		@SuppressWarnings("unchecked")
		private JComboBox box = new JComboBox();
		
		public MultiRenderer() {
			super();
			}
		public Component getTableCellRendererComponent(
				JTable table, 
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row, 
				int column) {
			// Even columns are yellow and odd ones light green, whatever the row. Null values are
			// shown as "".
			if (column % 2 == 0) {
				setBackground(yellowColor);
			} else {
				setBackground(lightGreenColor);
			}
			
			String str = (value == null) ? "" : value.toString();
	
			return super.getTableCellRendererComponent(
				table, 
				str, 
				isSelected, 
				hasFocus,
				row, 
				column);
		}
	}

	
	/**
	 * Collects the ID of every student placed in any section. A TreeSet removes repeats when one
	 * student is in several sections.
	 */
	private TreeSet getStudentsWithClasses() {
		TreeSet answer_tree = new TreeSet();

		Vector sites_vtr = view.getSites();
		for (int k = 0; k < sites_vtr.size(); k++) {
			Site site = (Site) sites_vtr.get(k);
			Vector section_vtr = site.getSections();
			for (int m = 0; m < section_vtr.size(); m++) {
				Section section = (Section) section_vtr.get(m);
				Vector student_vtr = section.getStudents();
				for (int n = 0; n < student_vtr.size(); n++) {
					Student student = (Student) student_vtr.get(n);
					answer_tree.add(student.getSidno());
				} // end of for n
			}	// end of for m
		} // end of for k

		if ( debug ) {
			 // use specialized iterator for TreeSet
			Iterator it = answer_tree.iterator();
			while (it.hasNext()) 
				System.out.println(it.next().toString() + " : ");
			System.out.println("End of students with classes.");
		}

		return answer_tree;
	}

	private Vector getStudentsWithoutClasses() {

		// Active students are the ssn_to_site entries. Those whose ID is not in any section form
		// the result, one row per student in student_headings order.
		TreeSet studentsWithClasses_tree = getStudentsWithClasses();

		Vector answer_vtr = new Vector(10, 1);
			Iterator it = ssn_to_site.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next().toString(); // corresponds with sidno
				if (!studentsWithClasses_tree.contains(key)) {
					Student student = (Student) ssn_to_site.get(key);

					Vector tmp = new Vector( 6 );
					tmp.add( student.getSidno() );
					tmp.add( student.getLastName() );
					tmp.add( student.getFirstName() );
					tmp.add( student.getGrade() );
					tmp.add( student.getSite());
					tmp.add(student.getEntryDate());
					tmp.add(student.getExitDate());
					answer_vtr.add( tmp );

				} 
			} // end of while

		return answer_vtr;
	}

	/**
	 * One row per section containing a student whose toString equals studentID. The matching is
	 * done by text and not by object.
	 */
	private Vector getClasses(String studentID) {
		Vector answer_vtr = new Vector(10, 1);
		Vector sites_vtr = view.getSites();
		for (int k = 0; k < sites_vtr.size(); k++) {
			Site site = (Site) sites_vtr.get(k);
			Vector section_vtr = site.getSections();
			
			for (int m = 0; m < section_vtr.size(); m++) {
				Section section = (Section) section_vtr.get(m);
				Vector student_vtr = section.getStudents();
				
				for (int n = 0; n < student_vtr.size(); n++) {
					Student student = (Student) student_vtr.get(n);
					if (student.toString().equals(studentID)) {
						Vector tmp = new Vector( 6 );
						tmp.add( student.toString());
						tmp.add( section.getSection() );
						tmp.add( section.getOfferedSite() );
						tmp.add( student.getGrade() );
						tmp.add(student.getEntryDate());
						tmp.add(student.getExitDate()); 
						answer_vtr.add( tmp );
					} 
				} // end of for n
			}	// end of for m
		} // end of for k

		return answer_vtr;
	}

	//*************************************
	//*************************************
	//--- Setup dialog for choosing the file and the as-of date ---------------------
	private class Setup extends JDialog
		implements ActionListener, MouseListener {
		/**
		 * buttons[0..2] follow button_names, and their action commands equal the labels until OK
		 * relabels Quit as Return.
		 */
		private JButton ok_btn = new JButton("OK");
		private Object theOwner;
		private String[] button_names = {"Browse", "OK", "Quit"};
		private JButton[] buttons = new JButton[button_names.length];
		private Dimension dim = new Dimension(85, 25);
		private JTextField pathField;
		private miscDateTextField dateField;

		/**
		 * Built non-modal and then made modal before being shown, so the setVisible call blocks
		 * the caller until the dialog is hidden.
		 */
		public Setup(JFrame owner) {
			super(owner, "110 Summary Setup", false);
			theOwner = owner;
			init();
			pack();
			setResizable(false);
			setLocationRelativeTo(owner);
			setModal(true);
			setVisible(true);
		}

		private void init() {

			JPanel main_pnl = new JPanel();
			main_pnl.setLayout( new BoxLayout( main_pnl, BoxLayout.Y_AXIS ));
			main_pnl.setBorder(BorderFactory.createEmptyBorder(15,10,5,10));
			main_pnl.setBackground(greenColor);
		
			JPanel path_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 8));
			path_pnl.setBackground(greenColor);
			
			//------------ get set up info -------------------
			StringTokenizer tk = new StringTokenizer(setup_obj.getSetUpData(), "^");
			String token = "";
			String path_setup = "";
			String date_setup = "";
			// Saved data holds tokens such as "path>X" and "date>Y" separated by "^". The value
			// after the first ">" fills the matching field, and other tokens are ignored.
			while (tk.hasMoreTokens()) {
				token = tk.nextToken();
				if (token.startsWith("path")) {
					path_setup = token.substring(token.indexOf(">") + 1, token.length());
				} 
				else if (token.startsWith("date")) {
					date_setup = token.substring(token.indexOf(">") + 1, token.length());
				} 
			}
		
			dateField = new miscDateTextField(date_setup);
			dateField.setPreferredSize(dim);
			pathField = new JTextField(path_setup);
			pathField.setPreferredSize(new Dimension(300, 25));
			path_pnl.add(pathField);

			JPanel asOf_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 1));
			asOf_pnl.setBackground(greenColor);
			asOf_pnl.add(dateField);

			JLabel lbl = new JLabel("Class as-of Date");
			asOf_pnl.add(lbl);
		
			JPanel button2_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 15));
			button2_pnl.setBackground(greenColor);

			for (int i = 0; i < buttons.length; i++) { 
				buttons[i] = new JButton(button_names[i]);
				buttons[i].setBackground(darkBlue);
				buttons[i].setFocusPainted( false );
				buttons[i].setPreferredSize(dim);
				buttons[i].addActionListener(this);
				buttons[i].addMouseListener(this);
				buttons[i].setActionCommand(button_names[i]);

				// Browse sits beside the path field, and OK and Quit go in the lower row.
				if (i == 0) {
					path_pnl.add(buttons[i]); // put browse on same line as path
				} else {
					button2_pnl.add(buttons[i]);
				}
			}

			main_pnl.add(path_pnl);
			main_pnl.add(asOf_pnl);
			main_pnl.add(button2_pnl);
			setContentPane(main_pnl);

		}

		/**
		 * Quit disposes of the dialog and the main window. After the first successful OK, that
		 * button becomes Return and only hides the dialog. Browse copies the chosen file into the
		 * path field.
		 */
		public void actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			if (command.equals("Quit")) {
				setVisible(false);
				dispose();
 				((siSIS110Summary) theOwner).closeProgram();
			} else if (command.equals("Return")) {
				setVisible(false);
			} else if (command.equals("Browse")) {
				((siSIS110Summary) theOwner).browse();
				pathField.setText(fileName_from); 
			} else 	if (command.equals("OK")) {
				setVisible(false);	

				// A typed, browsed or restored path in the field is used whenever it is not blank.
				if (! pathField.getText().trim().equals("")) {
					fileName_from = pathField.getText().trim(); // in case set up was read
				}

				if ((fileName_from != null) && (! fileName_from.trim().equals(""))) {

					// The as-of date is read only when a file path is known. An as-of date without
					// two slashes throws in the parse below, and both forms are set to "", so
					// readFile() uses the default date from the file header.
					asOfDate = dateField.getText();
					// An as-of date without two slashes throws here and both forms are cleared to
					// "", so the default date from the file header is used for the active check.
					try {
						asOfDate_noSlashes = asOfDate.substring(0, asOfDate.indexOf("/")) + asOfDate.substring(asOfDate.indexOf("/") + 1, asOfDate.lastIndexOf("/"))
							+ asOfDate.substring(asOfDate.lastIndexOf("/") + 1, asOfDate.length());
					} catch (Exception ex) {
						asOfDate = "";
						asOfDate_noSlashes = "";
					}

					// After this the third button no longer quits, so reopening Setup from the
					// menu cannot close the program by accident.
					buttons[2].setText("Return");
					buttons[2].setActionCommand("Return");
					((siSIS110Summary) theOwner).gather();
				} else {
					// With no path, a message dialog explains what is needed and Setup is shown
					// again.
					new MyDialog((JFrame) theOwner, "Please choose file to open...", "You must browse to the SIS file you wish to open before proceeding.", true);
					setVisible(true);
				}

			} 
		}

		public void mouseClicked(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent evt) {
			if (evt.getComponent() instanceof JButton) {
				JButton tmp = (JButton)evt.getComponent();
				tmp.setBackground(lightGreenColor);
			}
		}

		public void mouseExited(MouseEvent evt) {
			if (evt.getComponent() instanceof JButton) {
				JButton tmp = (JButton)evt.getComponent();
				tmp.setBackground(darkBlue);
			}
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}
	} // end of Setup
	
	
	private boolean debug = false;
	// definition of class fields and global instances
	private Master master = null;
	private	Overview view = null;
	/**
	 * Maps a student ID from columns 10-18 to its Student object. It holds only students found
	 * active, and both list actions and the second pass depend on it.
	 */
	private HashMap ssn_to_site = new HashMap(3000, .7f);
	private JPanel west_pnl = new JPanel(new GridLayout(1,1));
	private JButton browse_btn;
	private JButton need_class_btn;
	private JPanel browse_pnl;
	private JPanel button_pnl;
	private JTree new_class_tree;
	private JTable dataTable;
	private JButton setup_btn;
	private JButton quit_btn;
	private JButton print_btn;
	private JButton no_classes_btn;
	private JScrollPane scrollPane;
	private TableSorter sorter = null;

	private String printHeader = "";
	private String fileName_from = "";
	private String theDistrict = "";
	private String session = "";
	private String asOfDate = "";
	/**
	 * The as-of date without slashes, in df's "MMddyyyy" form, as read by checkActive(). It must
	 * be kept in step with asOfDate.
	 */
	private String asOfDate_noSlashes = "";
	private final String SET_UP_PATH = "jpams/siSIS110Summary.txt";
	/**
	 * Reads and writes the file at SET_UP_PATH. readFile() saves to it and Setup.init() reads from
	 * it.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
   private String thePath = "";
	
	private String titleInsert = "Learnware...Software that Empowers Educators. ";
	private JLabel heading_lbl = new JLabel("110 Class Record Summary", JLabel.CENTER);

	private Vector student_headings = new Vector( new ArrayList( Arrays.asList( new String[] { "Sidno", "Last Name", "First Name", "Grade", "Site", "Entry Date", "Exit Date" } )));		
	private Vector section_headings = new Vector( new ArrayList( Arrays.asList( new String[] { "Section", "Sponsoring Site", "Students Enrolled" } )));		
	private Vector class_headings = new Vector( new ArrayList( Arrays.asList( new String[] { "Student", "Section", "Site", "Grade", "Entry Date", "Exit Date" } )));		
	private Vector nonActive_headings = new Vector( new ArrayList( Arrays.asList( new String[] { "Sidno", "Last Name", "First Name", "Site" } )));		

	/**
	 * Parses both the as-of date and the file's eight-digit date columns.
	 */
	private SimpleDateFormat df = new SimpleDateFormat( "MMddyyyy" );
	
	private Cursor dCURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
	private Cursor wCURSOR = new Cursor( Cursor.WAIT_CURSOR );

	/**
	 * The worker thread. It is set in start() and cleared by the Timer tick once the thread has
	 * ended.
	 */
	private Thread thread = null;
	private boolean run = false;
	// Action instance variables
	private String scroller;
	/**
	 * Start index of the 15-character window of scroller shown on the progress bar.
	 */
	private int increment = 0;
	private JProgressBar progressBar;
	private Timer atimer;
	/**
	 * Timer delay in milliseconds, so the message advances one character every 100 ms.
	 */
	private static final int ONE_SECOND = 100;
	private String action = "";

	private Thread printThread = null;
	private boolean activeAnswer = false;

	private Setup setup = null;

	/**
	 * Rows of ID, last name, first name and site for class records whose student was not found
	 * active. readFile() clears it at the start of each gather.
	 */
	private Vector studentsWhoShouldNotHaveClasses = new Vector(500, 100);
		 
    private Color darkRedColor = new Color(204,0,51);
    private Color greenColor = new Color(215,227,227); //Light Green
    private Color newGreen = new Color(112,160,160);
    private Color darkgreenColor = new Color(78,118,118);
    private Color yellowColor = new Color(250,251,206);
    private Color lightGreenColor = new Color(204,255,204);
    private Color darkBlue = new Color(149,181,234);
    private Color mediumGreen = new Color(108,255,146);
    private Color peach = new Color(172,200,200);



	
}
