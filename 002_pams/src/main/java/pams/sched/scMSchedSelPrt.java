/*
 * Shows a master schedule source table as a picker of distinct teachers, then copies every source
 * row for the checked teachers into a result table that can be reordered, have columns hidden, and
 * be printed. The constructor stores the caller's table, column indexes and per-column tips and
 * widths, and createScreen builds the frame and a blank result table before showteaselTable opens
 * the modal picker. On OK, matching rows are copied, with values placed by header name, and passed
 * to createresourcetable, which wraps them in a hide model, a sorter and a new JTable. Column
 * layout is kept in shared fields: rebuildresoschedV holds header, tip, width and class per
 * column, myTblHeadersV and lastHeaderOrderV hold the current and previous header orders, and
 * hiddencolsV and columnsVisible hold which columns are hidden. A header drag runs
 * restructureresourcetable, then rebuildschedlistingtbl, then createresourcetable, which move
 * every row's values into the new order.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetSchoolName;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Swing frame that holds both the teacher picker dialog and the result table; the listeners share
 * all screen state through the fields below, so any method can rebuild a table that another
 * listener is still using.
 */
public class scMSchedSelPrt extends JFrame {

	//constructor	
	public scMSchedSelPrt(Master m) {
		
	}
	
  
  /**
   * Helper object that is recreated each time showteaselTable runs; its closeAll is called after
   * the OK handler and in the cancel handler.
   */
  scUtility scu = new scUtility();
  Master master;

  boolean debugBool = true;

  //	setup hide columns menus
  int numpermenuI = 10;
  /**
   * Count of "Hide Cols" submenus, recomputed by createMenus from the table's column count and
   * numpermenuI (ten columns per submenu).
   */
  int nummenusI = 1;
  //
  
  Vector teaselheadersV = new Vector(1,1);
  /**
   * Modal picker dialog, recreated on each showteaselTable call; closeall hides it and drops the
   * reference.
   */
  JDialog teaselDialog = new JDialog();
    /**
     * Picker table; createteaseltable replaces it with a new sorter-backed JTable, so listeners
     * must read this field rather than keep their own reference.
     */
    JTable resoselTbl = new JTable();
    JScrollPane resoselTblScroll = new JScrollPane();
    /**
     * Sorter between resoselTbl and the picker model; its public editing flag is switched by the
     * checkbox and header listeners in createteaseltable.
     */
    TableSorter resoseltblprtSorter;
    /**
     * Not added to any panel here; it is handed to the sorter's header listener, and while
     * selected it sets the sorter's editing flag to true.
     */
    JCheckBox mschedteaselprintCB = new JCheckBox();
    
  /**
   * Caller's header list; only its size is used, to make blank placeholder headers when the source
   * table has no columns.
   */
  Vector headV = new Vector(1,1);
  /**
   * Caller's tooltips, one per column in the source's original header order;
   * restructureresourcetable reads them by position in resoorigheadV.
   */
  Vector resotbltipsV = new Vector(1,1);
  /**
   * Caller's column widths as strings, in the same original order as the tips; they become element
   * 2 of each rebuildresoschedV entry.
   */
  Vector resotblwidthsV = new Vector(1,1);
  Vector prtwidthsV = new Vector(1,1);
  
  /**
   * One entry per current result column: a vector of header, tip, width string and String.class,
   * rebuilt by restructureresourcetable in the order of the headers it is given.
   */
  Vector rebuildresoschedV = new Vector(1,1);
  /**
   * Headers in the source's original order, fixed in createScreen; their positions index
   * resotbltipsV and resotblwidthsV.
   */
  Vector resoorigheadV = new Vector(1,1);

  //	variables for sorting the resource table
  scTableSorter mainresoTableSorter = null;
  //
  
  //variables for the resource table
  Vector myTblHeadersV = new Vector(1,1);
  /**
   * Scroll pane inside myTablePanel; createresourcetable removes it and adds a new one on every
   * rebuild.
   */
  JScrollPane myTblScroll = new JScrollPane();
    /**
     * Set by the header's mouseDragged listener and cleared on mouseReleased, so a plain header
     * click never triggers a rebuild.
     */
    boolean draggedBool = false;
    /**
     * View column under the pointer when a header drag starts; it is recorded only on the first
     * drag event.
     */
    int colstartdragndxI = -1;
    /**
     * View column under the pointer when the header drag ends.
     */
    int colenddragndxI = -1;
  /**
   * Hide model wrapping the result rows; it receives columnsVisible whenever a column is shown or
   * hidden.
   */
  miscTableHide mainresoHideModel = null;
    /**
     * One flag per header, in the current header order; a false flag hides that column. It is
     * reallocated and reordered when a drag moves columns.
     */
    boolean[] columnsVisible; 
    /**
     * Menu bar holding the hide-column submenus; it is replaced in mainButtonPanel on every table
     * rebuild.
     */
    JMenuBar hideB = null;
    /**
     * Header order from before the most recent column move; rebuildschedlistingtbl uses it to find
     * where each value sits in the old row vectors.
     */
    Vector lastHeaderOrderV = new Vector(1,1);
    /**
     * Names of the hidden columns; names stay valid across reorders, while positions in
     * columnsVisible do not, so this list is what carries hiding over to a rebuilt table.
     */
    Vector hiddencolsV = new Vector(1,1);
  //
  
  miscButton selteasB = new miscButton("SEL TEAS", "Show teacher selection screen");
  miscButton printB = new miscButton("PRINT", "Print the selected teachers");
  miscButton helpB = new miscButton("HELP", "Get help for this program");
  miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT", "Quit this program");
  
  /**
   * When selected, printReports uses the report call with an extra final argument, described by
   * its tooltip as a page per teacher.
   */
  JRadioButton pagebreakRB = new JRadioButton("BREAK ON TEA", false);
  
  /**
   * Caller's source table; this class only reads it, by model row and column index.
   */
  JTable inresoTbl = new JTable();
  /**
   * Result table; createresourcetable replaces it with a new JTable over a new sorter and hide
   * model each time.
   */
  JTable myresoTbl = new JTable();
    /**
     * Model behind the picker; its rows come from the distinct teachers found in inresoTbl.
     */
    mschedselprintTeaSelTblModel mschedselprintteaSelM;
  
  String toplabelS = "PRINT SELECTED MASTER SCHEDULE TEACHERS";
  /**
   * Its text is extended in createScreen with the year, district and school.
   */
  JLabel topinfoL = new JLabel(toplabelS);
  
	//variables from the calling program, Master
	  String schoolNumberS = "";
	  /**
	   * Trimmed and null-checked in the constructor so labels and titles never show null.
	   */
	  String schoolDistrictS = "";
	  String schoolYearS = "";
	  String schoolNameS = "";
	//
  
  //	variables for field indexes in the source table
		int teanamecolI = -1;
		/**
		 * Model column indexes in inresoTbl, supplied by the caller; the OK handler uses the name,
		 * district and school indexes to match source rows to checked teachers.
		 */
		int teaidcolI = -1;
		int teadistcolI = -1;
		int teaschcolI = -1;
  //
  
  //variables for colors
  Color panelbg = new Color(102,153,153);
  /**
   * Background colour of the bottom button area.
   */
  Color yellowColor = new Color(250,251,206);
  /**
   * Background colour of the result table panel.
   */
  Color greenColor = new Color(204,255,204);
  /**
   * Selection background colour of the result table.
   */
  Color ltBlue = new Color(204,255,255);
  //
  
	//screen variables
	  int screenWidth = 0;
	  /**
	   * Filled in createScreen and used to size the frame and to place the picker dialog and its
	   * help box.
	   */
	  int screenHeight = 0;  
	//
  
    JPanel selmidPanel = new JPanel(new GridLayout(1,1));
  JPanel mainPanel = new JPanel();
    JPanel maintopPanel = new JPanel();
      JPanel topLabelPanel = new JPanel();
    JPanel mainbotPanel = new JPanel();
      JPanel mainButtonPanel = new JPanel();
    /**
     * A 1x1 GridLayout, so the result scroll pane fills the centre of the frame.
     */
    JPanel myTablePanel = new JPanel(new GridLayout(1,1));
  /**
   * Lets the anonymous listeners refer to the frame, where this means the listener.
   */
  JFrame thisFrame;
  Container thisPane;
  /**
   * Holds the most recent message dialog; it is only assigned, so each new message replaces the
   * reference.
   */
  showDialog myDialog;
  
  
//	pass in the year, district, school, the source table, its teacher column indexes,
//	and the vectors of table headers, tips, column widths and print widths

  public scMSchedSelPrt(	Master m, 
  													String inyrS, 
  													String indistS, 
  													String inschS, 
  													JTable inTable, 
  													int inteanamecolI, 
  													int inteaidcolI, 
  													int inteadistcolI, 
  													int inteaschcolI,  
		  												Vector inheadV,
		  												Vector inresotbltipsV,
		  												Vector inresotblwidthsV,
		  												Vector inprtwidthsV) {
  	  	  	
  	// Stores the caller's objects by reference; the vectors and table are shared with the caller,
  	// not copied.
  	this.master = m;
  	this.thisFrame = this;
  	this.thisPane = this.getContentPane();
  	
  	this.schoolYearS = inyrS;
  	this.schoolDistrictS = indistS;
  	this.schoolNumberS = inschS;
  	this.inresoTbl = inTable;
  	
  	this.teanamecolI = inteanamecolI;
  	this.teaidcolI = inteaidcolI;
  	this.teadistcolI = inteadistcolI;
  	this.teaschcolI = inteaschcolI;
  	
		this.headV = inheadV;
  	this.resotbltipsV = inresotbltipsV;
  	this.resotblwidthsV = inresotblwidthsV;  	
  	this.prtwidthsV = inprtwidthsV;
  	
		// Null becomes empty, then values are trimmed, so later string concatenation and
		// comparisons see clean text.
		if (schoolYearS == null) {schoolYearS = "";};	
		schoolYearS = schoolYearS.trim();
		if (schoolDistrictS == null) {schoolDistrictS = "";};	
		schoolDistrictS = schoolDistrictS.trim();
		if (schoolNumberS == null) {schoolNumberS = "";};	
		schoolNumberS = schoolNumberS.trim();
		
  	
  	// The order matters: createScreen builds the frame, rebuildresoschedV and a blank result table
  	// before showteaselTable opens the picker, whose setVisible(true) blocks because the dialog is
  	// modal.
  	createScreen();
  	showteaselTable();
  	
  }
  
  /**
   * Builds the main frame, derives the result table headers from the source table, wires the five
   * buttons, and shows the frame at nearly full screen size.
   */
  void createScreen() {
  	
  	try {
  		
  		//set the school number to only the number since the incoming field may have the school name in it
				int spaceLocI = -1;
				// Keeps only the text before the first space; for example, "12 NORTH HIGH" becomes
				// "12". A value with no space is left unchanged.
				spaceLocI = schoolNumberS.indexOf(" ",0);
				if (spaceLocI > -1) {
					schoolNumberS = schoolNumberS.substring(0,spaceLocI);
				}  		
				
  		//initialize the table being used to list resources for the school selected
  			myTblHeadersV = new Vector(1,1);
	  		// Placeholder headers, one blank per caller header, or a single blank if none are
	  		// given; they are kept only when the source table has no columns.
	  		if (headV != null && headV.size() > 0) {
	  			for (int hI=0; hI<headV.size(); hI++) {
	  				myTblHeadersV.addElement("");
	  			}
	  		} else {
	  			myTblHeadersV.addElement("");
	  		}
			//
			
				if (inresoTbl != null && inresoTbl.getModel().getColumnCount() > 0) {
	  			// Headers are read through the JTable rather than its model, so they follow the
	  			// source table's current on-screen column order, trimmed, with null turned into
	  			// empty.
	  			try {
	  				myTblHeadersV = null;
	  				myTblHeadersV = new Vector(1,1);
	  				for (int nhI=0;nhI<inresoTbl.getModel().getColumnCount();nhI++) {
	  					String hS = inresoTbl.getColumnName(nhI);
							if (hS == null) {hS = "";};
							hS = hS.trim();
	  					myTblHeadersV.addElement(hS);
	  				}
	  			} catch (Exception buildresotblfromin) {
	  				System.out.println("exception buildresotblfromin is:  " + buildresotblfromin.toString());
	  			}
	  		}
	  		
  		//		keep the original header order
  				resoorigheadV = new Vector(1,1);
  				lastHeaderOrderV = new Vector(1,1);
  				// Both the original and the last header order start as the same copy; the
  				// restructureresourcetable call that follows passes false, so it only fills
  				// rebuildresoschedV and builds no table.
  				for (int nhI=0; nhI<myTblHeadersV.size(); nhI++) {
  					String hS = myTblHeadersV.elementAt(nhI).toString();
						if (hS == null) {hS = "";};
						hS = hS.trim();
  					resoorigheadV.addElement(hS);
  					lastHeaderOrderV.addElement(hS);
  				}
  		//
//  		setup variables for menus to hide columns of the table
  				columnsVisible = new boolean[myTblHeadersV.size()];
//  		
  				
  				rebuildresoschedV = new Vector(1,1);
  				//fix the vectors to the ones stored in the table
						restructureresourcetable(myTblHeadersV, null, false, this.getContentPane());
				
  		
			
			mainPanel.setLayout(new BorderLayout());
  
				//	put label on the top of the screen to say what this screen does
					topLabelPanel = new JPanel();
					// The top label sits on its own panel with the main background colour.
					topLabelPanel.setBackground(panelbg);
					maintopPanel.add(topLabelPanel,null);
					// Example label: the base text followed by " for YEAR:  2024  DIST:  3  SCH:
					// 12".
					topinfoL.setText(toplabelS +
									  " for YEAR:  " + schoolYearS + "  DIST:  " + schoolDistrictS + "  SCH:  " + schoolNumberS);
					topinfoL.setForeground(Color.black);
					
					topLabelPanel.add(topinfoL);
				//


  		//put the button at the bottom of the screen
				pagebreakRB.setToolTipText("Select to print each teacher's schedule on a separate page");
				// The radio button sits in the button row, so its background matches that row's
				// panel.
				pagebreakRB.setBackground(panelbg);
				mainButtonPanel.add(selteasB, null);
				mainButtonPanel.add(printB, null);
				mainButtonPanel.add(helpB, null);
				mainButtonPanel.add(termsB, null);
				
				mainButtonPanel.add(quitB, null);
				mainButtonPanel.add(pagebreakRB, null);
  		//
  		

		//put the resource table in the middle of the screen		
			myTblScroll = new JScrollPane();
			// The first scroll pane shows the still-empty myresoTbl; the blank table built after
			// the frame is shown replaces both.
			myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myresoTbl,null);
			// The button panel is coloured here, after the scroll pane is attached, because the
			// panels above were created without colours.
			mainButtonPanel.setBackground(panelbg);
	//
			
			mainbotPanel.add(mainButtonPanel,null);
	
			// layout the screen
		  mainPanel.add(maintopPanel,BorderLayout.NORTH);
			mainPanel.add(myTablePanel,BorderLayout.CENTER);
			mainPanel.add(mainbotPanel,BorderLayout.SOUTH);
		  //
				
		  //set colors
		  mainPanel.setBackground(panelbg);
			maintopPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
			mainbotPanel.setBackground(yellowColor);
//		  colors
			
			//set borders
		  maintopPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mainbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
//			borders
			
		  getContentPane().add(mainPanel);
			// The content pane uses the same colour as mainPanel, so any gaps around it do not
			// show the default grey.
			this.getContentPane().setBackground(panelbg);
				
			//get the size of the screen and fill it, leaving a little room at the bottom
				screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				// Size is taken from the default toolkit's full screen size; the frame is then set
				// 30 pixels shorter, leaving room at the bottom.
				screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    
    	// Example: a 1920x1080 screen gives a frame of 1920x1050.
    	this.setSize(screenWidth, screenHeight - 30);
	//

			this.setVisible(true);
      // The title comes before the blank table is built; building after setVisible lets
      // setmainscreenteawidthheight read a real height from myTablePanel instead of the 452-pixel
      // floor it uses for a panel that is not yet laid out.
      this.setTitle("PRINT SELECTED MASTER SCHEDULE TEACHERS   Site:  " + schoolNumberS + " " + schoolNameS + "  scMSchedSelPrt.java    " + getVersion());
      
      //create a table to display the teachers info
      	createblankresourcetable(this.getContentPane());
      //
      
      
      //      add the action listeners for the visible program buttons      
	      selteasB.addActionListener(
		      new java.awt.event.ActionListener() {
		        // SEL TEAS reopens the picker, which rebuilds its teacher list from inresoTbl; it
		        // does not use the rows in the current result table.
		        public void actionPerformed(ActionEvent e) {
		          showteaselTable();
		        }
		      }
	      );
	      
	      printB.addActionListener(
		      new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          // Prints whatever the result table currently holds, including its column order
		          // and hidden columns.
		          printReports();
		        }
		      }
	      );
	      
	      helpB.addActionListener(
		      new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          // A wait cursor is shown while the help screen is constructed, and the default
		          // cursor is restored afterwards.
		          try {
		            setCursor(new Cursor((Cursor.WAIT_CURSOR)));
		            new ApplicationHelpScreen("helpscMSchedSelPrt");
		            setCursor(new Cursor((Cursor.DEFAULT_CURSOR)));
		          } catch (Exception helpEx) {
		            // Help failures are reported in a message dialog on this frame and logged to
		            // the console.
		            myDialog = new showDialog(thisPane, "Unable to process the help system", true);
		            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
		            System.out.println("Unable to show the help program");
		          }
		        }
		      }
	      );

	      termsB.addActionListener(
		      new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          // Same wait-cursor pattern as HELP, around construction of the terms screen.
		          try {
		            setCursor(new Cursor((Cursor.WAIT_CURSOR)));
		            new miscDoTerms();
		            setCursor(new Cursor((Cursor.DEFAULT_CURSOR)));
		          } catch (Exception termsEx) {
		            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
		            System.out.println("Unable to run program 'miscDoTerms'");
		            myDialog = new showDialog(thisPane, "Unable to process the terms", true);
		          }
		        }
		      }
	      );

	      quitB.addActionListener(
		      new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		        	// closeall runs first, so the picker dialog is hidden and every field
		        	// reference is dropped before the frame is disposed.
		        	closeall();
		        	thisFrame.setVisible(false);
		        	thisFrame.dispose();
		        	thisFrame = null;
		        	setVisible(false);
		        	dispose();
		        }
		      }
	      );	      
      //
      
    } catch (Exception createteaselscrn) {
    	// Any failure while building the screen is logged and shown in a message box on this
    	// frame.
    	System.out.println("in method 'createScreen', of scMSchedSelPrt.java, exception createteaselscrn is:  " + createteaselscrn.toString());
    	JOptionPane.showMessageDialog(
  	    this, 
  	    "Problem showing the teacher selection screen for printing." + "\n\n" + "ERROR:" + "\n\n" + createteaselscrn.toString(),  
  	    "UNABLE TO SHOW PRINTING SELECTION SCREEN", 
  	    JOptionPane.INFORMATION_MESSAGE);
    }
    
  }
  
  /**
   * Builds and shows the modal picker: a label, the teacher table from createteaseltable, four
   * buttons, and a help box placed to its left.
   */
  void showteaselTable() {
  	//display the list of teaching individuals with which you can select which ones you want to print
  	  	
  	try {

  		try {
      	// A fresh helper is made on each call; if construction fails, the previous instance stays
      	// in scu.
      	scu = new scUtility();
      } catch (Exception initscu) {
      	System.out.println("in initDialog of showSetupBox, exception 'initscu' is:  " + initscu.toString());
      }

			teaselDialog = null;
  		// A new modal dialog owned by this frame is made on every call, and the old one is only
  		// dereferenced.
  		teaselDialog  = new JDialog(this, "Master Schedule Teacher Selection Print Setup", true);
  		// Starting size and position; both are changed further down, once the screen size is
  		// known.
  		teaselDialog.setSize(new Dimension(380,525));    	
  		teaselDialog.setLocation(220,20);
  		teaselDialog.setBackground(this.panelbg);
  		teaselDialog.getContentPane().setBackground(this.panelbg);
  		
  		
			//create the screen
			JPanel selmainPanel = new JPanel(new BorderLayout());
			// Top area of the picker, holding the red information label.
			JPanel seltopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
				
			JPanel selbotPanel =  new JPanel(new FlowLayout(FlowLayout.CENTER));
				JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			
			selmainPanel.setBackground(this.panelbg);
			seltopPanel.setBackground(this.panelbg);
			// selmidPanel is a shared field, so each new dialog takes the same panel; adding it to
			// a new parent detaches it from the previous dialog.
			selmidPanel.setBackground(this.panelbg);
			selbotPanel.setBackground(this.panelbg);
				selbuttonPanel.setBackground(this.panelbg);
								
			// The dialog content is one BorderLayout panel with top, middle and bottom areas.
			teaselDialog.getContentPane().add(selmainPanel);
			
			selmainPanel.add(seltopPanel,BorderLayout.NORTH);
			selmainPanel.add(selmidPanel,BorderLayout.CENTER);
			selmainPanel.add(selbotPanel,BorderLayout.SOUTH);
			
				selbotPanel.add(selbuttonPanel);
//			create the screen


			//set the top label
				String selinfoS = "Select teachers to print for Year:  " + schoolYearS + "  Dist:  " + schoolDistrictS + "  Sch:  " + schoolNumberS;
				// Red label naming the year, district and school the selection applies to.
				JLabel selinfoL = new JLabel(selinfoS);
				selinfoL.setForeground(Color.red);
				seltopPanel.add(selinfoL);
			//	

			//	add the table of data in the middle (generated in a different method)
				try {
					// Removes the scroll pane left from an earlier call; a failure here is
					// ignored.
					selmidPanel.remove(resoselTblScroll);
				} catch (Exception scrollRmEx) {};
				
				// Placeholder scroll pane; createteaseltable removes it again and adds its own
				// scroll pane around a new table.
				resoselTblScroll = new JScrollPane();
				selmidPanel.add(resoselTblScroll, null);
				resoselTblScroll.getViewport().add(resoselTbl,null);
				
				//	create the selection table
					createteaseltable();
					
			//
			//	add the table for selecting the teachers to be printed

			
		//	add the buttons to make the actions for the table selection work
		  miscButton selallB = new miscButton("SEL ALL", "Click to select all teachers");
		  // These four buttons are local, so each picker dialog gets its own set and listeners.
		  miscButton unselallB = new miscButton("UNSEL", "Click to de-select all teachers");
		  miscButton selokB = new miscButton("OK", "Click to display the records");
		  miscButton selcancelB = new miscButton("CANCEL", "Click to close this program");
		  selbuttonPanel.add(selallB);
		  selbuttonPanel.add(unselallB);
		  selbuttonPanel.add(selokB);
		  selbuttonPanel.add(selcancelB);
		//
		
		//	add the action listeners to the various buttons used to process the screen
			selokB.addActionListener(new java.awt.event.ActionListener() {
			  // OK: for each checked picker row, copies every matching source row into a new row
			  // vector, places each value by header name, and builds the result table from those
			  // rows.
			  public void actionPerformed(ActionEvent ae) {

		  			try {
				  			
				  			// One vector per copied source row, with cells laid out in newheadV
				  			// order.
				  			Vector newdataV = new Vector(1,1);
				  			
				  			//	convert the HEADERS from the table to a simple vector
				  				Vector newheadV = new Vector(1,1);
				  				// newheadV is the current result column order, taken from element
				  				// 0 of each rebuildresoschedV entry.
				  				for (int xI=0; xI<rebuildresoschedV.size(); xI++) {
				  					Vector xV = new Vector(1,1);
				  					xV = (Vector)rebuildresoschedV.elementAt(xI);
				  					String thS = xV.elementAt(0).toString();
										if (thS == null) {thS = "";};
										thS = thS.trim();
				  					newheadV.addElement(thS);
				  				}
				  			//	convert the HEADERS from the table to a simple vector							  					
				  			
				  			if (resoselTbl.getModel().getRowCount() > 0) {	
		  						// Every picker row is checked through the sorter model; the sort
		  						// order does not matter because each checked row is handled
		  						// independently.
		  						for (int mrowI=0; mrowI<resoselTbl.getModel().getRowCount(); mrowI++) {
		  							// The SEL cell holds a Boolean, so a checked row reads as
		  							// "true".
		  							String selS = resoselTbl.getModel().getValueAt(mrowI, getTeaSelTblColNumByHeadName("SEL")).toString();
										if (selS == null) {selS = "";};
										selS = selS.trim();
										
										if (selS.equals("true")) {
				  							// Teacher name, district and school of the checked
				  							// row, trimmed, are the keys used to find source rows.
				  							String selteanameS = resoselTbl.getModel().getValueAt(mrowI, getTeaSelTblColNumByHeadName("TEACHER")).toString();
												if (selteanameS == null) {selteanameS = "";};
												selteanameS = selteanameS.trim();

												String selteadistS = resoselTbl.getModel().getValueAt(mrowI, getTeaSelTblColNumByHeadName("DIST")).toString();
												if (selteadistS == null) {selteadistS = "";};
												selteadistS = selteadistS.trim();

												String selteaschnumS = resoselTbl.getModel().getValueAt(mrowI, getTeaSelTblColNumByHeadName("SCH")).toString();
												if (selteaschnumS == null) {selteaschnumS = "";};
												selteaschnumS = selteaschnumS.trim();

								  			// Every source row is scanned for each checked
								  			// teacher, so the work grows with source rows times
								  			// checked teachers.
								  			int numorigrowsI = inresoTbl.getModel().getRowCount();
				  							//	locate the teacher in the original rows
				  								for (int ntI=0; ntI<numorigrowsI; ntI++) {
				  									// Rows match on name, district and school only; ID
				  									// is not compared, so picker entries that differ
				  									// only by ID select the same source rows.
				  									String inteanameS = inresoTbl.getModel().getValueAt(ntI, teanamecolI).toString();
														if (inteanameS == null) {inteanameS = "";};
														inteanameS = inteanameS.trim();

														String indistS = inresoTbl.getModel().getValueAt(ntI, teadistcolI).toString();
														if (indistS == null) {indistS = "";};
														indistS = indistS.trim();

														String inschnumS = inresoTbl.getModel().getValueAt(ntI, teaschcolI).toString();
														if (inschnumS == null) {inschnumS = "";};
														inschnumS = inschnumS.trim();
														
														//	copy the matching rows to the new table
														if (inteanameS.equals(selteanameS) && indistS.equals(selteadistS) && inschnumS.equals(selteaschnumS)) {
															//	setup a vector to accept the source values
														  	Vector colsV = new Vector();
				  												// Pre-fills the row with blanks so that setElementAt
				  												// can place values at any position.
				  												for (int mcolI=0; mcolI<inresoTbl.getModel().getColumnCount(); mcolI++) {
		  														colsV.addElement("");
				  												}
		  													// Walks the source columns by model index, reading
		  													// each header from the source model.
		  													for (int ncI=0; ncI<inresoTbl.getModel().getColumnCount(); ncI++) {
				  													String nheadS = inresoTbl.getModel().getColumnName(ncI);
				  													
																	if (nheadS == null) {nheadS = "";};
																	nheadS = nheadS.trim();

																	//	locate the column by its header name
				  													int colnumI = -1;
				  													// A cell whose value cannot be converted to text
				  													// stays an empty string.
				  													String outvalS = "";
				  													// Passing false makes the lookup use the newheadV
				  													// vector, not the table, so a value's position is
				  													// its header's index in the current result order.
				  													colnumI = gettblColNumByHeaderName(false, nheadS, myresoTbl, newheadV);
				  													
				  													// The raw source object is read by model row and
				  													// column index.
				  													Object inobj = inresoTbl.getModel().getValueAt(ntI, ncI);

				  													try {
						  													outvalS = inobj.toString();
					  												} catch (Exception convintoobj){													
					  													System.out.println("col: (" + ncI + ") ==> exception " + "convintoobj is:  " + convintoobj.toString());
					  												}
					  														  												
	  																if (outvalS == null) {outvalS = "";};
																	outvalS = outvalS.trim();
	  												          												
	  																//	show the section and remove flags as Y or blank
  																	if (nheadS.equals("S1") || nheadS.equals("S2") || nheadS.equals("S3") || nheadS.equals("S4") || nheadS.equals("REM")) {
																		// Flag columns S1 to S4 and REM become "Y" when the
																		// source value prints as "true" and blank otherwise;
																		// for example, a Boolean false in S3 becomes "".
																		if (outvalS.equals("true")) {
																			outvalS = "Y";
																		} else {
																			outvalS = "";
																		}
																	}
							  								//	store the value in its column
				  													colsV.setElementAt(outvalS, colnumI);
				  												} //for each column of the row
			  													//	add these values to the list
		  														newdataV.addElement(colsV);
			  										  		// The row vector now belongs to newdataV; the local
			  										  		// reference is dropped.
			  										  		colsV = null;
														} //matching row from original list														
				  								} //row in original table
			  							//	locate the teacher in the original rows

															  							  						  					  					  			
											} //if the teacher is selected
		  							} // for mrowI
				  			} //if selections in the selection table

				  			// The picker closes only when at least one row was copied; otherwise a
				  			// message appears and the picker stays open for another choice.
				  			if (newdataV != null && newdataV.size() > 0) {
				  				teaselDialog.setVisible(false);
				  				teaselDialog.dispose();
				  				teaselDialog = null;
						  		// Builds the result table from the copied rows, using
						  		// myTblHeadersV as its headers.
						  		createresourcetable(newdataV, thisPane, myTblHeadersV);
				  			} else {
				  				// The message is shown over the picker, which is still visible.
				  				new showDialog(teaselDialog.getContentPane(), "No teacher records were selected/found to display.", true);  				
				  			}
				  			
		  					
		  			} catch (Exception selectokerr) {
		  				System.out.println("exception selectokerr is:  " + selectokerr.toString());
		  				new showDialog(teaselDialog.getContentPane(), "Problem displaying the selected teachers." + "\n\n" +
		  						"ERROR:" +"\n\n" + selectokerr.toString(), true);
		  			}

		  			try {
		  				// The helper's closeAll runs after OK in every outcome, including when
		  				// nothing was found and the picker stays open.
		  				scu.closeAll();
		  			} catch (Exception closeredbox) {};

				  } //actionPerformed
			}); //ActionListener
		//	action listeners		
			
    	
  		//	select all on the table
  			selallB.addActionListener(
				  new java.awt.event.ActionListener() {
				    // Sets SEL (column 0) to true on every picker row through the table's model,
				    // then repaints.
				    public void actionPerformed(ActionEvent ae) {
				    	try {
				    		if (resoselTbl.getModel().getRowCount() > 0) {	
		  						for (int mrowI=0; mrowI<resoselTbl.getModel().getRowCount(); mrowI++) {
		  							resoselTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
		  						}
		  						resoselTbl.repaint();
		  						resoselTbl.revalidate();
				    		}
				    	} catch (Exception selallerr) {
				    		System.out.println("exception selallerr is:  " + selallerr);
				    		new showDialog(teaselDialog.getContentPane(), "Problem selecting all teachers." + "\n\n" +
				    				"ERROR:" + "\n\n" + selallerr.toString(), true);
				    	}
				    }
				  }
			  );
  		//
  			
   		//	unselect all on the table
  			unselallB.addActionListener(
				  new java.awt.event.ActionListener() {
				    // Clears SEL on every picker row through the table's model, then repaints.
				    public void actionPerformed(ActionEvent ae) {
				    	try {
				    		if (resoselTbl.getModel().getRowCount() > 0) {	
		  						for (int mrowI=0; mrowI<resoselTbl.getModel().getRowCount(); mrowI++) {
		  							resoselTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
		  						}
		  						resoselTbl.repaint();
		  						resoselTbl.revalidate();
				    		}
				    	} catch (Exception unselallerr) {
				    		System.out.println("exception unselallerr is:  " + unselallerr);
				    		new showDialog(teaselDialog.getContentPane(), "Problem unselecting all teachers." + "\n\n" +
				    				"ERROR:" + "\n\n" + unselallerr.toString(), true);
				    	}
				    }
				  }
			  );
  		//
		
  		/* action listener for the cancel button */
			  selcancelB.addActionListener(
				  new java.awt.event.ActionListener() {
				    // Cancel closes the helper box and then tears down the whole frame exactly as
				    // QUIT does, not just the picker.
				    public void actionPerformed(ActionEvent ae) {
				    	try {
				    		try {
				    			scu.closeAll();
				    		} catch (Exception closeredbox) {};
				    		
				    		closeall();
				    		thisFrame.setVisible(false);
				    		thisFrame.dispose();
				    		thisFrame = null;
				    		setVisible(false);
				    		dispose();
				    	} catch (Exception cancelprog) {
				    		System.out.println("in 'selcancelB' action, exception selcancelB is:  " + cancelprog.toString());
					    	new showDialog(teaselDialog.getContentPane(), "Problem cancelling the program." + "\n\n" +
											"ERROR:" + "\n\n" + cancelprog.toString(), true);
				    	}
				    }
				  }
			  );
  		//
			  
			  
			  //move the window as far right/down as possible without making it off screen
			  teaselDialog.setModal(true);
			  // Moves the dialog to the bottom-right corner: on a 1920x1080 screen with a 380x525
			  // dialog, x = 1920 - 380 = 1540 and y = 1080 - 525 - 30 = 525. Both values are kept
			  // at 2 or more. The setVisible(true) call at the end blocks until the modal dialog
			  // closes.
			  int xposI = screenWidth - teaselDialog.getWidth();
			  int yposI = screenHeight - teaselDialog.getHeight() - 30;
			  if (xposI < 2) {xposI = 2;};
			  if (yposI < 2) {yposI = 2;};
			  teaselDialog.setLocation(xposI, yposI);
			  //move the window           
			  
			  
			  
			  //  show the full help box if there's anything to show
			  try {
			    // The help box fills the width to the left of the dialog: with the example above,
			    // redwidthI = 1920 - 380 = 1540 and its x = 1540 - 1540 = 0. The static position
			    // fields are set before showRedBox is called, which reads them.
			    String msg = scUtility.readFile("[helpscMSchedSelPrt]");
			    scUtility.manualsetredBoxBool = true;
			    int redwidthI = screenWidth - teaselDialog.getWidth();
			    scUtility.xposI = teaselDialog.getX() - redwidthI;
			    scUtility.yposI = teaselDialog.getY();
			    scUtility.showRedBox(teaselDialog, msg, "Master Schedule Selection Printing  08/23/2005", redwidthI, teaselDialog.getHeight(), false, true);
			  } catch (Exception showseplaceredboxex) {
			   System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
			   new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
			  }
			  // show the full help box
			  
			  teaselDialog.setVisible(true);
  			
  	} catch (Exception showteaselerr) {
  		// Any failure while building the picker is logged and reported on this frame.
  		System.out.println("in method 'showteaselTable', exception showteaselerr is:  " + showteaselerr.toString());
    	myDialog = new showDialog(thisPane, "Problem displaying the teacher selection screen." + "\n\n" + 
    																	"ERROR:" + "\n\n" + showteaselerr.toString(), true);
  	}

  } //	void showteaselTable() {
  
//  create a table to display the teachers info
  void createteaseltable() {
  	// Builds the picker model: one checked row per distinct teacher, keyed by name, ID, district
  	// and school, wrapped in a sorter and a new JTable with click-to-toggle selection.
  	try {
  		try {
  			// Clears the scroll pane added by showteaselTable before the real one is built.
  			selmidPanel.remove(resoselTblScroll);
			} catch (Exception scrollRmEx) {};
			  			
    		// Column 0 must be SEL, because the picker model treats column 0 as the Boolean
    		// column.
    		teaselheadersV = new Vector(1,1);
    			teaselheadersV.addElement("SEL");
    			teaselheadersV.addElement("TEACHER");
    			teaselheadersV.addElement("ID");
    			teaselheadersV.addElement("DIST");
    			teaselheadersV.addElement("SCH");
    			
    		// Rows for the picker model; each is a vector matching teaselheadersV.
    		Vector tablesInfoV = new Vector(1,1);
    			Vector colsV = new Vector(1,1);

				//	build the table from the vectors
					try {
						
		    		//	get teacherfield location in the source table
							int teacolI = -1;
							// The source columns are located by header text STAFF, ID/DEL, DIS and
							// SCH, not by the caller's index fields; for a duplicated header, the
							// last one found wins.
							int idcolI = -1;
							int distcolI = -1;
							int schcolI = -1;
							if (inresoTbl != null && inresoTbl.getModel().getColumnCount() > 0) {
				  			try {
				  				for (int nhI=0;nhI<inresoTbl.getModel().getColumnCount();nhI++) {
				  					// Header names are read through the JTable, so they follow its
				  					// on-screen order.
				  					String hS = inresoTbl.getColumnName(nhI);
										if (hS == null) {hS = "";};
										hS = hS.trim();
										if (hS.equals("STAFF")) {teacolI = nhI;};
										if (hS.equals("ID/DEL")) {idcolI = nhI;};
										if (hS.equals("DIS")) {distcolI = nhI;};
										if (hS.equals("SCH")) {schcolI = nhI;};
				  				}
				  			} catch (Exception buildresotblfromin) {
				  				System.out.println("exception buildresotblfromin is:  " + buildresotblfromin.toString());
				  			}
				  		}
				  		
							//	test for missing field locations
							if (teacolI < 0 || idcolI < 0 || distcolI < 0 || schcolI < 0) {
		  					// If any of the four headers is missing, a message is shown and no
		  					// teacher rows are built; the blank-row step below still gives the
		  					// table one row.
		  					showDialog sd = new showDialog(this.getContentPane(), "Problem generating the setup.  Required table information" + "\n" +
		  							"is missing.", true);
		  					sd = null;
								} else {
									//	append the table rows/columns to tablesInfoV
										tablesInfoV = null;
										// existV holds one concatenated key per source row already
										// seen, so each teacher appears only once.
										tablesInfoV = new Vector(1,1);
										Vector existV = new Vector(1,1);
										//	build the fields for the table
				  					for (int rI=0; rI<inresoTbl.getModel().getRowCount(); rI++) {
				  						//	add row info to the vector, but only if it's not already there
				  							String teaS = inresoTbl.getModel().getValueAt(rI, teacolI).toString();
				  							// All four values are read with toString, so a null
				  							// cell would end the build and be reported by the
				  							// catch below.
				  							String idS = inresoTbl.getModel().getValueAt(rI, idcolI).toString();
				  							String distS = inresoTbl.getModel().getValueAt(rI, distcolI).toString();
				  							String schS = inresoTbl.getModel().getValueAt(rI, schcolI).toString();
				  							
													if (teaS == null) {teaS = "";};
													teaS = teaS.trim();
													
													if (idS == null) {idS = "";};
													idS = idS.trim();
													
													if (distS == null) {distS = "";};
													distS = distS.trim();
													
													if (schS == null) {schS = "";};
													schS = schS.trim();
					  							
					  							// Three source rows for the same teacher give one
					  							// picker row; new rows start checked (SEL true).
					  							if (!existV.contains(teaS + idS + distS + schS)) {
					  								colsV = new Vector(1,1);
					  									colsV.addElement(new Boolean(true));  //column for SEL
					  									colsV.addElement(teaS);
					  									colsV.addElement(idS);
					  									colsV.addElement(distS);
					  									colsV.addElement(schS);
					  									
					  								tablesInfoV.addElement(colsV);
					  								colsV = null;
					  							}
					  							
					  							// The key is added on every row, even when it is
					  							// already present; extra copies only lengthen the
					  							// list that contains searches.
					  							existV.addElement(teaS + idS + distS + schS);
				  					}
				  					existV = null;
								}
				  							
							//	make sure the table has at least one (blank) row
							if (tablesInfoV == null) {tablesInfoV = new Vector(1,1);};
							// With no rows, one unchecked row of blanks is added so the model is
							// not empty; colsV still holds its first empty vector here, because no
							// loop pass replaced it.
							if (tablesInfoV.size() < 1) {
								for (int nhI=0; nhI<teaselheadersV.size(); nhI++) {
									if (nhI > 0) {
										colsV.addElement("");
									} else {
										colsV.addElement(new Boolean(false));
									}
								}
								tablesInfoV.addElement(colsV);
								colsV = null;
							}
				  		
					} catch (Exception buildteaselvector) {
						System.out.println("in 'createteaseltable', exception buildteaselvector is: " + buildteaselvector.toString());
						new showDialog(this.getContentPane(), "Unable to show the master schedule selection table." + "\n\n" +
								"ERROR:" + "\n\n" + buildteaselvector.toString(), true);
					}
			  	// Drops the local row reference once the rows are built or the build has failed.
			  	colsV = null;	
						
        //	generate the teacher selection table
					resoselTbl.removeAll();
	  			// Refreshes the panel after the old table's children are removed.
	  			selmidPanel.revalidate();
	    		selmidPanel.repaint();
  			
    		// Row and column counts are fixed when the model is created, so it never grows after
    		// this.
    		mschedselprintteaSelM = new mschedselprintTeaSelTblModel(tablesInfoV, teaselheadersV, tablesInfoV.size(), teaselheadersV.size());
    		resoseltblprtSorter = new TableSorter(mschedselprintteaSelM);
        // A new JTable is made on each call, so earlier listeners stay on the old table object.
        resoselTbl = new JTable(resoseltblprtSorter);
    		
        //  when the checkbox is selected, mark the sorter as 'editing'
        mschedteaselprintCB.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
            // Only sets editing to true; a press on the header (below) sets it back to false.
            if (mschedteaselprintCB.isSelected()) {
              resoseltblprtSorter.editing = true;
            }
          }
        });
        //
        
        //attach the sorter to the table headers
        resoseltblprtSorter.addMouseListenerToHeaderInTable(resoselTbl, mschedteaselprintCB);
          //
	    	resoselTbl.getTableHeader().setReorderingAllowed(false);
	    	// Cell selection is off; clicks are handled by the mouse listener below, which toggles
	    	// SEL.
	    	resoselTbl.setCellSelectionEnabled(false); 
	    	
    		// Only one row can be selected at a time; the mouse listener clears it right after
    		// toggling.
    		resoselTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				resoselTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    		// The scroll pane is created around the new table and sized to 490x375, as is the
    		// table's viewport.
    		resoselTblScroll = new JScrollPane(resoselTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);	
    			resoselTblScroll.setPreferredSize(new Dimension(490,375));
					resoselTbl.setPreferredScrollableViewportSize(new Dimension(490,375));
						
    			//	set the headers in the table
	    		JTableHeader aHeader = resoselTbl.getTableHeader();
					// Columns cannot be dragged, so model indexes and view positions stay the same
					// in the picker.
					aHeader.setReorderingAllowed(false);
					aHeader.addMouseListener(new MouseAdapter() {
				    public void mousePressed(MouseEvent me) {
				      // Pressing a header to sort clears the sorter's editing flag.
				      resoseltblprtSorter.editing = false;
				    }
				  }); //JTableHeader aHeader.addMouseListener
    			//	set the headers
  			
	    	// attach the mouse listener to the table to toggle the SEL column of the clicked row
	    		
	    		resoselTbl.addMouseListener(new MouseAdapter() {
						// Toggles SEL on the clicked row: a value that prints "false" becomes
						// true, and anything else becomes false. The row index from the table is
						// passed to the table's model, which is the sorter.
						public void mousePressed(MouseEvent e) {
							try {
								int selectedRowI = resoselTbl.getSelectedRow();
								int colClickedI = resoselTbl.getSelectedColumn();
								if (selectedRowI > -1 && colClickedI > -1) {
									Object tmpObj = null;
									tmpObj = resoselTbl.getModel().getValueAt(selectedRowI, 0);
									String tmpS = "";
									if (tmpObj != null) {
										tmpS = tmpObj.toString();
										if (tmpS.trim().equals("false")) {
											resoselTbl.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
										} else {
											resoselTbl.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
										}
									} else {
										System.out.println("tmpObj was null when selected in resoselTbl mouse listener");
									}
									// Clears the selection so the row does not stay highlighted
									// and the next click is read fresh.
									resoselTbl.getSelectionModel().clearSelection();
								}      						
							} catch (Exception valChEx) {
								System.out.println("in 'mouseListener' for resoselTbl, exception valChEx is:  " + valChEx);
							}
						} //mousePressed
					}); //MouseAdapter
			//
  		  			
  		//	set the table column sizes
	    	setTeaTblColumnSizesTips();
  		//
	    	
	    	selmidPanel.add(resoselTblScroll);
	    	
	  		// The panel is refreshed after the new scroll pane is added.
	  		selmidPanel.revalidate();
	  		selmidPanel.repaint();
	  		
    } catch (Exception allEx) {
    	System.out.println("in 'createteaseltable', exception allEx is: " + allEx);
    	new showDialog(this.getContentPane(), "Unable to show the master schedule table.", true);
    }
  }
//  create a table to display the teachers info
  
  
//  for column sizes of the teacher selection table
	void setTeaTblColumnSizesTips() {

		// Sets the picker's column widths (SEL 30, TEACHER 170, ID 70, DIST 40, SCH 40, a total of
		// 350 within the 380-wide dialog) and a tooltip renderer on each named data column.
		try {

			TableColumn column = null;
			Component comp = null;
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			int headerWidth = 0;
			int cellWidth = 0;
			// The count comes from the sorter model; each column is then matched by its model
			// index to a header lookup.
			int numCols = resoselTbl.getModel().getColumnCount();

			//size the columns to fit the table
			resoselTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = resoselTbl.getColumnModel().getColumn(ii);
				// A new renderer per column, so each column keeps its own tooltip.
				renderer = new DefaultTableCellRenderer();
				if (column != null) {
					// SEL gets only a width; it keeps the default renderer, which draws the
					// Boolean column as a checkbox.
					if (column.getModelIndex() == this.getTeaSelTblColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);

					} else if (column.getModelIndex() == this.getTeaSelTblColNumByHeadName("TEACHER")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(170);
						column.setWidth(170);
						renderer.setToolTipText("Teacher name from master schedule - reteacher");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == this.getTeaSelTblColNumByHeadName("ID")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(70);
						column.setWidth(70);
						renderer.setToolTipText("Teacher id from master schedule - restaffnum");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == this.getTeaSelTblColNumByHeadName("DIST")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("District teacher is assigned to - redistrict");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == this.getTeaSelTblColNumByHeadName("SCH")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("School teacher is assigned to - reschool");
						column.setCellRenderer(renderer);
					} else {
						// Any column not named above gets 30 pixels.
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
				}
			}

		} catch (Exception e) {
			// A failure leaves the columns at their default sizes.
			System.out.println("In 'setstutblColumnSizes' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
		}

	}
  //  for column sizes of the teacher selection table
	
  //column finder
  int getTeaSelTblColNumByHeadName(String headerS) {
    // Returns the model index of the picker column with this exact, trimmed, case-sensitive
    // header; for example, "DIST" gives 3. Null or empty names return -1 without searching.
    try {

      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();

      //    					ensure the headers exist
      if (!headerS.equals("")) {
        try {

          // With no columns the lookup falls through to the final -1.
          if (resoselTbl.getModel().getColumnCount() > 0) {

            //find the column with this header
            int nextCol = 0;
            String nextHeaderS = "";
            // The first matching header wins.
            for (nextCol = 0; nextCol < resoselTbl.getModel().getColumnCount(); nextCol++) {
              nextHeaderS = resoselTbl.getModel().getColumnName(nextCol);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();

              if (nextHeaderS.equals(headerS)) {
                return nextCol;
              }
            }
            //find the column with this header

            //if column not found, then return -1
            System.out.println("No matching column was found in method 'getTeaSelTblColNumByHeadName' of 'scMSchedSelPrt', returning -1:");
            //
            return -1;
            //if column not found, then return -1
          }

        } catch (Exception ee1) {
          // Any failure while reading the model is logged and returns -1.
          System.out.println("Unable to process the HeaderTable in method 'getTeaSelTblColNumByHeadName' of 'scMSchedSelPrt', returning -1:" + "\n" + " exception is: " + "\n" + ee1);
          return -1;
        }

      }
      // ensure the headers exist

    } catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getTeaSelTblColNumByHeadName' of 'scMSchedSelPrt', returning -1:" + "\n" + " exception is: " + "\n" + ee);
      return -1;
    }

    //		if the method is to get this far, the name wasn't found, return a minus one
    return -1;
    //		if the method is to get this far, the name wasn't found, return a minus one

  }
  //column finder
	
	
  class mschedselprintTeaSelTblModel extends AbstractTableModel {

    /**
     * Keeps the row and header vectors by reference; setValueAt changes the row vectors in place.
     */
    public mschedselprintTeaSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    /**
     * No cell can be edited directly; SEL changes only through setValueAt calls from the button
     * and mouse listeners.
     */
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    
    /**
     * Returns the count given at construction, not the current size of the row vector.
     */
    public int getRowCount() { 
    	return numRowsI; 
    }
    public int getColumnCount() { 
    	return numColsI; 
    }
    
    /**
     * Each row is a Vector, read by column position.
     */
    public Object getValueAt(int row, int col) {
	    return ((Vector) obj.elementAt(row)).elementAt(col);
    }
    
    /*
    * Store the value, using a Boolean for the SEL column and a trimmed String otherwise
    */
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      // Column 0 stores a Boolean: any value other than the text "true" becomes false, so null, ""
      // and "TRUE" all uncheck the row. Other columns store a trimmed String.
      try {

        Object tmpObj = null;
        tmpObj = tblObj;
        String tmpS = "";
        if (tmpObj != null) {
          tmpS = tmpObj.toString();
        } else {
          tmpS = "";
        }
        if (tmpS == null) { tmpS = ""; };
        tmpS = tmpS.trim();

        //if it's the sel field, then use true/false
        if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}

          if (tmpS.equals("false")) {
            tmpObj = new Boolean(false);
          } else {
            tmpObj = new Boolean(true);
          }
        } else {
          tmpObj = tmpS;
        }
        //if it's the sel field, then use true/false

        Vector tmpV = new Vector(1, 1);
        // The row vector is changed in place; setting it back at the same index leaves the list
        // unchanged.
        tmpV = (Vector) obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj, myColI);
        obj.setElementAt(tmpV, myRowI);
        try {
          // Notifies listeners so the table redraws that one cell.
          fireTableCellUpdated(myRowI, myColI);

        } catch (Exception e) {
          System.out.println(e);
          System.out.println("TEA SEL TABLE:  Exception in 'setValueAt' of 'scMSchedSelPrt'. Unable to change table");
        }
      } catch (Exception setValueEx) {
        System.out.println("TEA SEL TABLE:  Exception in 'setValueAt' of 'scMSchedSelPrt'. Unable to change table, exception setValueEx is:  " + setValueEx.toString());
      }

    }

    /**
     * Boolean.class for column 0 makes JTable draw and render a checkbox; every other column is
     * text.
     */
    public Class getColumnClass(int col) {
      Class returnClass = String.class;

      if (col == 0) {
        returnClass = Boolean.class;
      }

      return returnClass;
    }

    public String getColumnName(int col) {
      // The cast requires the header vector to hold Strings.
      String s = (String) h.get(col);
      if (s == null) {
        s = "";
      }
      s = s.trim();

      return s;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's vectors and counts
     * replace these values.
     */
    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;

  } //	class mschedselprintTeaSelTblModel extends AbstractTableModel {

//ORDERED RESOURCE TABLE OPERATIONS
//create a table to display the teachers info
void createblankresourcetable(Container inpane) {
	// Builds a result table with one row of blanks, one cell per source model column, under the
	// current myTblHeadersV headers.
	try {
    Vector colsV = new Vector(1,1);                       
   		for (int ncI=0; ncI<inresoTbl.getModel().getColumnCount(); ncI++) {
   			colsV.addElement("");
   		}
   		
   		Vector blankTableV = new Vector(1,1);
   			blankTableV.addElement(colsV);
   			colsV = null;
   			
   		// The blank row matches myTblHeadersV when those headers were read from the source table,
   		// since both counts come from its model.
   		createresourcetable(blankTableV, inpane, myTblHeadersV);		
	} catch (Exception clearScnEx) {
		System.out.println("in 'createblankresourcetable', Exception clearScnEx is:  " + clearScnEx);
	}
}

  /**
   * Replaces the result table with a new one over listVector: a hide model, a sorter and a JTable,
   * plus an Excel adapter, a fresh hide menu, drag-to-reorder header listeners, column widths, and
   * a viewport sized to the visible columns.
   */
  void createresourcetable(Vector listVector, Container inpane, Vector inheadersV) {

      try {
    
        try {
        	// Removes the previous scroll pane; a failure, such as the pane not being in the
        	// panel, is ignored.
        	myTablePanel.remove(myTblScroll);
        } catch (Exception scrollRmschedtblEx) {};
        
        try {
        	if (this.myresoTbl != null) {
        		// Clears the old table's child components before it is dropped.
        		this.myresoTbl.removeAll();
        	}
        } catch (Exception removeschedtblall) {};
        
        myTablePanel.revalidate();
    		myTablePanel.repaint();
    			
        // listVector rows are expected in the same order as inheadersV; the hide model is given
        // columnsVisible right after, during menu creation.
        mainresoHideModel = new miscTableHide(listVector, inheadersV);
        mainresoTableSorter = new scTableSorter(mainresoHideModel);

        this.myresoTbl = new JTable(mainresoTableSorter);
        // The sorter gets the header of the new table; the hide menu is rebuilt next because its
        // checkboxes belong to this table.
        mainresoTableSorter.setTableHeader(myresoTbl.getTableHeader());

        //set the menu used to hide columns
        resethidefunctions(inheadersV);

        try {
          // A new adapter is attached to each new table; a failure is reported but the table is
          // still built.
          new ExcelAdapter(myresoTbl);
        } catch (Exception setexceladapter) {
          System.out.println("exception setexceladapter is:  " + setexceladapter);
          myDialog = new showDialog(inpane, "Unable to attach the Excel Adapter to the" + "\n" +
        		  														"master schedule table." + "\n\n" +
                                      "ERROR:" + "\n\n" + setexceladapter.toString(), true);
        }

        this.myresoTbl.setSelectionBackground(ltBlue);
       
        //size the table and its scroll pane
          myTblScroll.setPreferredSize(new Dimension(600, 315));
          // Font, size and resize mode are set before widths are applied, and auto-resize is off
          // so the stored widths are kept.
          this.myresoTbl.setPreferredScrollableViewportSize(new Dimension(600, 315));
          this.myresoTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          this.myresoTbl.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
        //display the table in small font

        // add the table header listener - rebuild the table when a column is dragged to a new position
        JTableHeader aHeader = this.myresoTbl.getTableHeader();
          // On mouse release after a header drag, rebuilds the table in the new column order,
          // working out where each hidden column belongs.
          aHeader.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
              try {
                // Only releases that follow a drag act; the flag is cleared first, so the next
                // click starts fresh.
                if (draggedBool == true) {
                  draggedBool = false;
                  
                  Point curpoint = me.getPoint();
                  
                  // The drop column is read from the release point in view coordinates.
                  colenddragndxI = myresoTbl.getTableHeader().columnAtPoint(curpoint);
						      
                  // Both indexes must be valid and within the sorter's column count; otherwise the
                  // drag is ignored.
                  if (colenddragndxI > -1 && colstartdragndxI > -1) {
                    
                    if (colenddragndxI < mainresoTableSorter.getColumnCount() && colstartdragndxI < mainresoTableSorter.getColumnCount()) {
                      
                      try {
                						
                        // Dropping a column back on its own place does nothing.
                        if (colenddragndxI != colstartdragndxI) {
                					try {
	                					// Hidden names are rebuilt from columnsVisible and
	                					// myTblHeadersV, which still hold the order from before
	                					// the move.
	                					hiddencolsV = new Vector(1,1);
				                		for (int cI=0; cI<columnsVisible.length; cI++) {
		                					boolean cvBool = columnsVisible[cI];
		                					if (cvBool == false) {
		                						String thS = myTblHeadersV.elementAt(cI).toString();
													    						if (thS == null) {thS = "";};
													    						thS = thS.trim();
		                						hiddencolsV.addElement(thS);
		                					}
	                					}
                					} catch (Exception buildhidcolsvector) {
                						System.out.println("exception buildhidcolsvector is:  " + buildhidcolsvector.toString());
                						buildhidcolsvector.printStackTrace();
                					}
                					
                          try {
											      // theadV gets the headers of the columns the table
											      // now shows, read in their new on-screen order after
											      // Swing's own drag reorder.
											      TableColumnModel colModel = myresoTbl.getColumnModel();
											      Vector theadV = new Vector(1,1);
											      for (int i = 0; i < myresoTbl.getModel().getColumnCount(); i++) {
											        TableColumn column = colModel.getColumn(i);
											        String headerS = (String)column.getHeaderValue();
															if (headerS == null) {headerS = "";};
															headerS = headerS.trim();
											        theadV.addElement(headerS);
											      }
											      
											      // Hidden headers are put back into theadV near their
											      // old positions, shifted to account for the column
											      // that moved.
											      if (hiddencolsV != null && hiddencolsV.size() > 0) {
											      	try {
											      		for (int xI=0; xI<hiddencolsV.size(); xI++) {
                									String hiddenheadS = hiddencolsV.elementAt(xI).toString();
								      						if (hiddenheadS == null) {hiddenheadS = "";};
														    		hiddenheadS = hiddenheadS.trim();
                									
                									// lastndxI is the hidden header's position in the
                									// order before this move.
                									int lastndxI = lastHeaderOrderV.indexOf(hiddenheadS);
											      	
											      		//	shift the hidden column's position to account for the moved column
											      		int addtondxI = 0;
											      			// Examples: a hidden header at old position 2 and a
											      			// column dragged from 3 to 1 gives addtondxI 1, so
											      			// it is inserted at index 3; a drag from 0 to 4
											      			// gives -1 and index 1; any other case gives 0.
											      			if (colstartdragndxI > lastndxI && colenddragndxI < lastndxI) {
											      				addtondxI = 1;
											      			} else	if (colstartdragndxI == lastndxI && colenddragndxI < lastndxI) {
											      				addtondxI = 1;
											      			} else if (colstartdragndxI > lastndxI && colenddragndxI == lastndxI) {
											      				addtondxI = 1;
											      				
											      			} else if (colstartdragndxI < lastndxI && colenddragndxI > lastndxI) {
											      				addtondxI = -1;
											      			} else if (colstartdragndxI < lastndxI && colenddragndxI == lastndxI) {
											      				addtondxI = -1;
											      			}
				
											      			if (theadV != null && theadV.size() > 0) {
											      				int newndxI = lastndxI + addtondxI;
                									
                											// Out-of-range positions are clamped: below 0 the
                											// header goes first, and at or past the end it is
                											// appended.
                											if (newndxI < 0) {
	                											theadV.insertElementAt(hiddenheadS, 0);
                											} else if (newndxI >= theadV.size()) {
                												theadV.addElement(hiddenheadS);
                											} else {
		                										theadV.insertElementAt(hiddenheadS, newndxI);
                											}
                									}
                									
											      		}
											      		
											      		try {
											      			columnsVisible = null;
										      				// columnsVisible is reallocated in the new theadV
										      				// order, with false for every name in hiddencolsV.
										      				columnsVisible = new boolean[theadV.size()];
										      				
                									//assume all are to be displayed
				                					for (int nthI=0; nthI<theadV.size(); nthI++) {
					                					String myhS = theadV.elementAt(nthI).toString();
												    					if (myhS == null) {myhS = "";};
												    					myhS = myhS.trim();
												    					
					                					boolean colvisBool = true;
					                					if (hiddencolsV.contains(myhS)) {
					                						colvisBool = false;
					                					}
					                					columnsVisible[nthI] = colvisBool;
					                				}
				                					//	assume all are to be displayed
                                              
													   	  			} catch (Exception fixcolsvismoveorder) {
	                									System.out.println("exception fixcolsvismoveorder is:  " + fixcolsvismoveorder.toString());
	                									fixcolsvismoveorder.printStackTrace();
	                								}
                						} catch (Exception rebuildhiddencolsformenu) {
																System.out.println("in method 'resethidefunctions', exception rebuildhiddencolsformenu is:  " + rebuildhiddencolsformenu.toString());
																rebuildhiddencolsformenu.printStackTrace();
															}				
											      }
	
	                      //preserve the last header order
		                			lastHeaderOrderV = new Vector(1,1);
		                			// lastHeaderOrderV takes the pre-move order still held in
		                			// myTblHeadersV, so rebuildschedlistingtbl can find each value
		                			// in the old row vectors. Nulls and headers reading "null" are
		                			// dropped.
		                			for (int xI=0; xI<myTblHeadersV.size(); xI++) {
		                				String hS = myTblHeadersV.elementAt(xI).toString();
						                	if (hS == null) {hS = "null";};
						                	hS = hS.trim();
						                	
		                				if (!hS.equals("null")) {
		                					lastHeaderOrderV.addElement(hS);
		                				}
		                			}
		                			//preserve the last header order
	                			
  											      myTblHeadersV = new Vector(1,1);
  											      // myTblHeadersV now takes the new order, including
  											      // the hidden headers that were reinserted.
  											      for (int xI=0; xI<theadV.size(); xI++) {
  											      	String hS = theadV.elementAt(xI).toString();
								                	if (hS == null) {hS = "null";};
								                	hS = hS.trim();
								                	
  											      	if (!hS.equals("null")) {
  											      		myTblHeadersV.addElement(hS);
  											      	}
  											      }
	                	    			
  											      theadV = null;
  											      // listVector is the row data this table was built
  											      // from, still in the old column order; the call
  											      // rebuilds the rows and then the table.
  											      restructureresourcetable(myTblHeadersV, listVector, true, inpane);
  											    } catch (Exception callstchanged) {
													    // A failure while rebuilding for the new order is
													    // logged and the table is left as it is.
													    System.out.println("***** EXCEPTION 'callstchanged' is:  " + callstchanged.toString());
													    callstchanged.printStackTrace();
													  }
                      } //if columns not the same
                      } catch (Exception movecolerr) {
                        // A failure while handling the moved column is logged and the table is
                        // left as it is.
                        System.out.println("exception movecolerr is:  " + movecolerr.toString());
                        movecolerr.printStackTrace();
                      }

                    } // if the end of the column was where it should be
                  } //if column drag from and to are both in range
                }
              } catch (Exception stuschedtblmouserelerr) {
                // Any other failure in the release handler is only logged.
                System.out.println("in 'scMSchedSelPrt.java', exception stuschedtblmouserelerr is:  " + stuschedtblmouserelerr.toString());
                stuschedtblmouserelerr.printStackTrace();
              }
            } //public void mouseReleased(MouseEvent me)
          } //MouseAdapter()
        ); //aHeader.addMouseListener(new MouseAdapter()

        aHeader.addMouseMotionListener(new MouseMotionAdapter() {
          // Records the start column only on the first drag event; the flag then stays set until
          // mouse release.
          public void mouseDragged(MouseEvent me) {
            try {
              if (draggedBool == false) {
                
                Point curpoint = me.getPoint();
                
                colstartdragndxI = myresoTbl.getTableHeader().columnAtPoint(curpoint);
                
              }
              draggedBool = true;
            } catch (Exception stschedtblmousedragerr) {
              // Drag failures are only logged.
              System.out.println("in 'scMSchedSelPrt.java', exception stschedtblmousedragerr is:  " + stschedtblmousedragerr.toString());
              stschedtblmousedragerr.printStackTrace();
            }
          } //public void mouseDragged(MouseEvent me)

        } //  MouseMotionAdapter()
        ); //aHeader.addMouseMotionListener(new MouseMotionAdapter()
        // add the table header listener

        setresoDispTblCols(inheadersV);
        
        // Both scroll bars are always shown, which keeps the viewport size steady when columns are
        // hidden.
        myTblScroll = new JScrollPane(this.myresoTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

    		//fix the table size
    		setmainscreenteawidthheight(inheadersV);
    		//fix the table size
    		
    		myTablePanel.add(myTblScroll);

    		// The panel is refreshed once the new scroll pane is in place.
    		myTablePanel.revalidate();
    		myTablePanel.repaint();
        
        // Repaints the whole frame after the new table replaces the old one.
        repaint();
        
      } catch (Exception createscreenteatableerr) {
      // Build failures are logged and reported on the given container.
      System.out.println("in method 'createresourcetable', exception createscreenteatableerr is:  " + createscreenteatableerr.toString());
      createscreenteatableerr.printStackTrace();
      myDialog = new showDialog(inpane, "Problem creating the teacher table." + "\n\n" +
                                     "ERROR:" + "\n\n" + createscreenteatableerr.toString(), true);
      }
      
    } // void createresourcetable(Vector listVector, Container inpane, Vector inheadersV) {
    /**
     * Sets the result table's viewport to the sum of the visible column widths, limited to the
     * screen width, and to the panel height minus 50.
     */
    void setmainscreenteawidthheight(Vector inheadersV) {
    	try {
    		
		    // set the table preferredScrollableViewportSize
					int ttlWI = 0;
					// Each header is looked up in rebuildresoschedV, and its width counts only if
					// columnsVisible at the same position is true.
					if (inheadersV != null && inheadersV.size() > 0) {
						try {
		    			for (int wI=0; wI<inheadersV.size(); wI++) {
		    				
		    					// find the width of the column with this header
				    				String myheaderS = inheadersV.elementAt(wI).toString();
							    			// Null becomes "null" and is then skipped, as is any
							    			// header whose text is "null".
							    			if (myheaderS == null) {myheaderS = "null";};
							    			myheaderS = myheaderS.trim();
				    				
					    			if (!myheaderS.equals("null")) {
						    			for (int rbI=0; rbI<rebuildresoschedV.size(); rbI++) {
						    				Vector pV = (Vector)rebuildresoschedV.elementAt(rbI);
						    				String rbheaderS = pV.elementAt(0).toString();
									    			if (rbheaderS == null) {rbheaderS = "null";};
									    			rbheaderS = rbheaderS.trim();
									    			if (rbheaderS.equals(myheaderS)) {
									    				// Element 2 of the entry is the width string; blank
									    				// or null widths count as 0.
									    				String wS = pV.elementAt(2).toString();
									    					if (wS == null) {wS = "0";};
									    					wS = wS.trim();
									    					if (wS.equals("")) {wS = "0";};
									    					int cwI = Functions.atoi(wS);
									    					
									    				try {
				    						    		if (columnsVisible[wI] == true) {
								    								ttlWI += cwI;
								    							}
				    							    } catch (Exception testcolshidscrollsize) {
	                			  					System.out.println("exception testcolshidscrollsize is:  " + testcolshidscrollsize.toString());
	                			  					testcolshidscrollsize.printStackTrace();
	                				  			}
									    					
									    				// The first entry with the header wins.
									    				break;					    			
									    			}	
						    			} //looking for the width in the rebuildresoschedV
				    				} // if header not == "null"
		    			} // for looping table columns
	    			} catch (Exception compttltblwidth) {
			  				System.out.println("in method 'setmainscreenteawidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
			  				compttltblwidth.printStackTrace();
			  			}
					} //if ! Vector is null or size < 1
						
						// find the sum of all the column widths
					int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	    		int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
				    	// Width rules: a total of 0 becomes 595, anything below 100 becomes 100,
				    	// and a total at or above the screen width becomes screen width minus 20.
				    	// For example, a total of 1200 on a 1024-wide screen gives 1004.
				    	if (ttlWI < 1) {ttlWI =  595;};
				    	if (ttlWI < 100) {ttlWI =  100;};
				    	
				    	if (ttlWI >= tscreenWidthI) {ttlWI =  tscreenWidthI - 20;};
				    	if (ttlWI < 100) {ttlWI =  100;};
				    	// find the sum of all the column widths
				    	
				    // find the table height
				    	int ttlHI =  452;
				    	try {
				    		// The panel's height is 0 before layout, which the floor below turns
				    		// into 452.
				    		ttlHI = myTablePanel.getHeight();
				    	} catch (Exception compttltblheight) {
			  				System.out.println("in method 'setmainscreenteawidthheight', exception compttltblheight is:  " + compttltblheight.toString());
			  				compttltblheight.printStackTrace();
				    	}
				    	
				    	// Height rules: raise to 452, subtract 50, cap at screen height minus 100,
				    	// and keep at least 402. For example, a panel height of 800 gives 750, and
				    	// 0 gives 402.
				    	if (ttlHI <  452) {ttlHI =  452;};
				    	ttlHI -=  50;
				    	if (ttlHI >= tscreenHeightI) {ttlHI =  tscreenHeightI - 100;};
				    	if (ttlHI < 402) {ttlHI =  402;};
				    // find the table height

				    myresoTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
		    		// The panel is refreshed so the new viewport size takes effect.
		    		myTablePanel.revalidate();
		    		myTablePanel.repaint();
		    // set the table preferredScrollableViewportSize
			  	
			} catch (Exception setstutesttblwidthheight) {
				System.out.println("in method 'setmainscreenteawidthheight', exception setstutesttblwidthheight is:  " + setstutesttblwidthheight.toString());
				setstutesttblwidthheight.printStackTrace();
				
				try {
			    // set the table preferredScrollableViewportSize
			    	myresoTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
			    	myTablePanel.revalidate();
			  		myTablePanel.repaint();
			    // set the table preferredScrollableViewportSize
		  	} catch (Exception testtblexcseterr) {
		  				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
		  				testtblexcseterr.printStackTrace();
		  			}
			}
		}
  
  /**
   * Swaps the hide-column menu bar in the button row for one built for the current table and
   * headers.
   */
  void resethidefunctions(Vector inheadersV) {
	  
	  try {
	  	  		//  set the show hidden columns menu option        
	  					try {
			  			  // Removes the previous menu bar; any failure is ignored.
			  			  mainButtonPanel.remove(hideB);
					  } catch (Exception removeoldbutton) {
					  };
		  			  hideB = null;
			  			// The new menu reads hiddencolsV, so columns hidden before a rebuild stay
			  			// hidden.
			  			hideB = createMenus(myresoTbl, inheadersV);
					  try {
				  		// The button row is redrawn after the new menu bar is added.
				  		mainButtonPanel.add(hideB, null);
						  mainButtonPanel.repaint();
						  mainButtonPanel.revalidate();
					  } catch (Exception addhidebutton) {};
	  	  		//  set the show hidden columns menu option		  					  			
	  			} catch (Exception resethidefunctionserr) {
	  				System.out.println("in method 'resethidefunctions' of 'scMSchedSelPrt, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
	  				resethidefunctionserr.printStackTrace();
			}
	}
  
//  Menu methods     
  	JMenuBar createMenus(JTable myTable, Vector inheadersV) {
	    // Builds a "HIDE COLS" menu whose submenus each hold up to numpermenuI column checkboxes,
	    // named by their first and last header.
	    JMenuBar menuBar = new JMenuBar();
		  	menuBar.setBackground(new Color(139, 229, 184));
			  // Reset here, then recomputed from the column count below.
			  nummenusI = 1;
		  	
	      try {  	
					// Fixed at 80x26, so the menu bar fits in the button row.
					menuBar.setPreferredSize(new Dimension(80, 26));
					
					menuBar.setBorder(BorderFactory.createEtchedBorder());
					menuBar.setToolTipText("Click to show menu to hide/unhide columns in the table above");
					
					// The top-level menu; each submenu is added to it after a separator.
					JMenu columnsMenu = new JMenu("HIDE COLS"); // Create a menu
  					columnsMenu.setToolTipText("Click to hide selected columns in the table");
  	        menuBar.add(columnsMenu);
	  	  		columnsMenu.setBackground(new Color(139, 229, 184));
	  	  		
	  	  		//    		create the main menu dropdown list
  				    		int numcolsI = myresoTbl.getModel().getColumnCount();
			    			
		      		//determine how many menus need to be created
		      		if (numpermenuI < 1) {numpermenuI = 10;};
		      		
  	  				// Example: 23 columns give 23 / 10 = 2 plus one for the remainder of 3, so 3
  	  				// submenus; 20 give 2; 0 columns give 0, which is then raised to 1.
  	  				nummenusI = numcolsI / numpermenuI;
								String numS = "";
		      		numS += nummenusI;
	
		  			  int modI = numcolsI % numpermenuI;
		  			  if (modI > 0) {
		  			  	nummenusI++;
		  			  }
		  			  
		  			if (nummenusI < 1) {nummenusI = 1;};
		      		
		      		// Counts columns across all submenus; it moves forward by numpermenuI per
		      		// submenu.
		      		int ttlcolcntrI = 0;
		      		JMenu submenus = new JMenu();
		      		for (int xI=0; xI<nummenusI; xI++) {
		      			submenus = new JMenu();
		      			// Submenus start only while columns remain.
		      			if (ttlcolcntrI < numcolsI) {
    			  			String shS = "";
  				  			String ehS = "";
		      				try {
				      			// The first header of this submenu's range.
				      			shS = inheadersV.get(ttlcolcntrI).toString();
				      		} catch (Exception getstartheadercolerr) {
				      			System.out.println("in method 'createMenus', exception getstartheadercolerr is:  " + getstartheadercolerr.toString());
				      		}
				      		try {
    				      	// The end header is the tenth in the range, or the last header for the
    				      	// final submenu; with 23 columns the labels cover 0-9, 10-19 and
    				      	// 20-22.
    				      	if (xI < (nummenusI - 1)) {
    				      		ehS = inheadersV.get(ttlcolcntrI+(numpermenuI-1)).toString();
    				      	} else {
    				      		ehS = inheadersV.get(inheadersV.size()-1).toString();
    				      	}
				      		} catch (Exception getendheadercolerr) {
				      			System.out.println("in method 'createMenus', exception getendheadercolerr is:  " + getendheadercolerr.toString());
				      		}

				      			if (shS == null) {shS = "";};
		      					shS = shS.trim();
			      				if (ehS == null) {ehS = "";};
			      				ehS = ehS.trim();
			      				
			      			// Header text is trimmed for the label; if a lookup failed, that end
			      			// of the label is blank.
			      			submenus = new JMenu("Hide Cols " + shS + " to " + ehS);
    				  		submenus.setBackground(new Color(139, 229, 184));  				  				
    				  		
	    					columnsMenu.addSeparator();
	    				    columnsMenu.add(submenus);
      				  		// The counter also advances past the last column, which only ends the
      				  		// loop.
      				  		for (int i=0; i < numpermenuI; i++) {
			      				if (ttlcolcntrI < numcolsI) {
			      					String thS = inheadersV.get(ttlcolcntrI).toString();
						      			if (thS == null) {thS = "";};
						      			thS = thS.trim();
		        				  		// Each checkbox carries its header text and its position
		        				  		// in inheadersV.
		        				  		submenus.add(createCheckboxMenuItem(inheadersV.get(ttlcolcntrI).toString(), ttlcolcntrI, myTable, inheadersV));
			      				} //ttlcolcntrI < numcolsI
			      				ttlcolcntrI++;
			      			} // for i < numpermenuI
		      			} //if ttlcolcntrI
		      		} //for xI < nummenusI
	  	  		//    		create the main menu dropdown list
		      		
	      } catch (Exception createmenuserr) {
	      		System.out.println("in method 'createMenus' of 'scMSchedSelPrt, exception createmenuserr is:  " + createmenuserr.toString());
	      		createmenuserr.printStackTrace();
      	}  	
  		return menuBar;
  	}


  	/**
  	 * Builds one show/hide checkbox for a column, sets it from hiddencolsV, writes its flag into
  	 * columnsVisible, and attaches a listener that updates the hiding and the table.
  	 */
  	JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, Vector inheadersV) {
  		JCheckBox checkboxMenuItem = null;
      try {  		
  			checkboxMenuItem = new JCheckBox(name);
  			  checkboxMenuItem.setFont(new java.awt.Font("Times", Font.PLAIN, 10)); 
		  		checkboxMenuItem.setToolTipText("Click to hide/unhide column '" + name + "'");
		  		// STAFF cannot be hidden: its checkbox is disabled, so it stays checked.
		  		if (name.equals("STAFF")) {
		  			checkboxMenuItem.setEnabled(false);
		  			checkboxMenuItem.setToolTipText("You are NOT allowed to hide column '" + name + "'");
		  		}
			  		
  				boolean isHiddenBool = false;
  				try {
	  				// Hidden state is looked up by name, so it survives reorders and rebuilds.
	  				if (hiddencolsV != null && hiddencolsV.contains(name)) {
	  					isHiddenBool = true;
	  				}
  				} catch (Exception testcolsviserr) {
    				System.out.println("in method 'createCheckboxMenuItem', exception testcolsviserr is:  " + testcolsviserr.toString());
    				testcolsviserr.printStackTrace();
    			}
			  			
		  		checkboxMenuItem.setSelected(true);
	  			// The flag is written at this column's position in inheadersV.
	  			columnsVisible[col] = true;
  
		  		if (isHiddenBool) {
				  		checkboxMenuItem.setSelected(false);
			  			columnsVisible[col] = false;
		  		}
			  			
	        // Sends the flags to the hide model and refreshes the table structure; this runs once
	        // per checkbox while the menu is built.
	        mainresoHideModel.updateColumnsVisible(columnsVisible);
	        ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
	        
		      // Button ChangeListeners also fire on rollover and press, so the handler reads
		      // isSelected every time and only adds or removes names that are not already in the
		      // needed state.
		      checkboxMenuItem.addChangeListener(new ChangeListener() {
		        public void stateChanged(ChangeEvent e) {
		        	try {
		            JCheckBox check = (JCheckBox)e.getSource();
		            String event = check.getText();
  						if (event == null) {event = "";};
  						event = event.trim();
		            // The column is found by the checkbox's text in inheadersV, not by the col
		            // argument, so duplicate header names resolve to the first match.
		            int c = inheadersV.indexOf(event);
			          //only when the header is found
			          if (c > -1) {
				            //got the column number, so set the checkbox
						          columnsVisible[c] = check.isSelected();
						          //got the column number, so set the checkbox
			            
				            //	keep track of the hidden columns
					  				try {
				      				String colhS = check.getText();
										    if (colhS == null) {colhS = "";};
										    colhS = colhS.trim();
			      				  	// Unchecking adds the name to hiddencolsV once, and checking
			      				  	// removes it; empty names are ignored.
			      				  	if (check.isSelected() == false) {
			            	  		if (colhS.equals("") == false && hiddencolsV.contains(colhS) == false) {
		      				  				hiddencolsV.addElement(colhS);
		      				  			}
				            		} else {
			      				  		if (colhS.equals("") == false && hiddencolsV.contains(colhS) == true) {
		      				  				hiddencolsV.removeElement(colhS);
		      				  			}
		      				  		}
				        		} catch (Exception addtohiddenv) {
				        			System.out.println("in checkboxMenuItem action, exception addtohiddenv is:  " + addtohiddenv.toString());
				        		}
				            //	keep track of the hidden columns
			            
						          //then refresh the corresponding table column
						            mainresoHideModel.updateColumnsVisible(columnsVisible);
						            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
	        					
						            // Widths and tooltips are reapplied and the viewport is
						            // resized, because the visible column set has changed.
						            setresoDispTblCols(inheadersV);
	        					
		        					setmainscreenteawidthheight(inheadersV);
	      					
			          } // if find headers

	      		} catch (Exception sethidemenuchecks) {
	          		// A failure in the change handler is logged and the checkbox keeps its new
	          		// state.
	          		System.out.println("in method 'createCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + sethidemenuchecks.getMessage());
	          		sethidemenuchecks.printStackTrace();
		      	}
		      			
		        }
		      }
	      );
		  			  			
  		} catch (Exception createmenuitemerr) {
      	System.out.println("in method 'createCheckboxMenuItem' of 'scMSchedSelPrt, exception createmenuitemerr is:  " + createmenuitemerr.toString());
      	createmenuitemerr.printStackTrace();
  	}
  		
  		return checkboxMenuItem;
  	} //JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, Vector inheadersV) {
//  Menu methods     

//	Table column width methods
 	void setresoDispTblCols(Vector inheadersV) {
 		// Sets each shown result column's width and tooltip renderer from rebuildresoschedV,
 		// matching by header name, and skips hidden headers.
 		try {
 			// Rows are 17 pixels high, and only whole rows can be selected.
 			myresoTbl.setRowHeight(17);	
 			myresoTbl.setCellSelectionEnabled(false);
			myresoTbl.setRowSelectionAllowed(true);
 			
	 		TableColumn column = null;
	 		
	 		// Hidden headers found so far; a shown header's column index is i minus this count.
	 		// For example, with A B C D and B hidden, A goes to 0, C to 1 and D to 2.
	 		int numInvisCols = 0;
	 			for (int i = 0; i < inheadersV.size(); i++) {
	 				try {
		 				String theadS = inheadersV.elementAt(i).toString();
		 				if (theadS == null) {theadS = "";};
		 				theadS = theadS.trim();
		 				
		 				boolean hiddenBool = false;
		 				// A header is hidden when its trimmed name is in hiddencolsV.
		 				if (hiddencolsV != null && hiddencolsV.size() > 0 && hiddencolsV.contains(theadS)) {
		 					hiddenBool = true;
		 				}
		 				
	            if (hiddenBool == false) {
		 			
				//			locate column width and tooltip by header, rather than by screen position
									int ndxI = -1;
				 					//locate the w and h based on source location theadS
								  		for (int nrI=0; nrI<rebuildresoschedV.size(); nrI++) {
								  			Vector rV = new Vector(1,1);
								  			rV = (Vector)rebuildresoschedV.elementAt(nrI);
								  			String thS = rV.elementAt(0).toString();
													if (thS == null) {thS = "";};
													thS = thS.trim();
													if (thS.equals(theadS)) {
														ndxI = nrI;
														break;
													}
								  		}		
					  		//locate the w and h based on source location theadS
						  		
  		  					int pwI = 25;
  		  					int maxwI = 300;
  		  					int minwI = 0; 
	
  		  					String tipS = "";
							    	String colsizeS = "";
							    	try {
							    		if (ndxI > -1) {
						    				Vector pV = new Vector(1,1);
						    				pV = (Vector)rebuildresoschedV.elementAt(ndxI);
						    				tipS = pV.elementAt(1).toString();		//get the tip
						    				colsizeS = pV.elementAt(2).toString();		//get the size
												
				    							// Null or blank widths count as 0.
				    							if (colsizeS == null) {colsizeS = "0";};
 													colsizeS = colsizeS.trim();
													if (colsizeS.equals("")) {
														colsizeS = "0";
													}
     											
							    				try {	
	    												pwI = Functions.atoi(colsizeS);
							    				} catch (Exception convsizetoint) {
	                			  					System.out.println("Ran into an exception in method 'setresoDispTblCols', exception convsizetoint is:  " + convsizetoint.toString());
	                			  					convsizetoint.printStackTrace();
	                			  					// A width that cannot be converted falls back to 20.
	                			  					pwI = 20;
	                				  			}

							    				pV = null;
							    		}
							    	} catch (Exception getcoltipsizeerr) {
				    					System.out.println("Ran into an exception in method 'setresoDispTblCols', exception getcoltipsizeerr is:  " + getcoltipsizeerr.toString());
				    					getcoltipsizeerr.printStackTrace();
				    					pwI = 20;
								    }
							    	
							    	if (tipS == null) {tipS = "";};
							    	tipS = tipS.trim();//get the tip
			
								//sets the width of the actual table columns
		  						column = myresoTbl.getColumnModel().getColumn(i-numInvisCols);
					    			try {
											column.setMaxWidth(maxwI);
											column.setMinWidth(minwI);
											column.setPreferredWidth(pwI);
											column.setWidth(pwI);
										} catch (Exception setcolwerr) {
		            			  	System.out.println("Ran into an exception in method 'setresoDispTblCols', exception setcolwerr is:  " + setcolwerr.toString());
			                  	setcolwerr.printStackTrace();
									}
									
			//	setup the tooltip for that column
								DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			            // Each shown column gets its own renderer carrying the tooltip from its
			            // entry.
			            renderer = new DefaultTableCellRenderer();
			            try {
			            	renderer.setToolTipText(tipS);				//set from table setup table
			            } catch (Exception setschedtbltiperr) {
			            	System.out.println("Ran into an exception in method 'setresoDispTblCols', exception setschedtbltiperr is:  " + setschedtbltiperr.toString());
			            	setschedtbltiperr.printStackTrace();
		            	}
	      				// The renderer with the tooltip is set on the column; this step is skipped
	      				// for hidden headers.
	      				column.setCellRenderer(renderer);
				            
			            } else {
			            	numInvisCols++;
			            }
	        				
	          	} catch (Exception loopschedtblcolserr) {
		          	// A failure on one header is logged and the loop goes on to the next.
		          	System.out.println("in method 'setresoDispTblCols' of scMSchedSelPrt.java, exception loopschedtblcolserr is:  " + loopschedtblcolserr.toString());
		          	loopschedtblcolserr.printStackTrace();
		          }
	        			
	          } //for (int i = 0; i < inheadersV.size(); i++) {	
			
	          // Tells the model its data changed so the table redraws with the new widths.
	          try {
          		((AbstractTableModel) myresoTbl.getModel()).fireTableDataChanged();
				  } catch (Exception updatestuschedmodelerr) {
				  	System.out.println("in method 'setresoDispTblCols', exception 'updatestuschedmodelerr' is:  " + updatestuschedmodelerr.toString());
				  	updatestuschedmodelerr.printStackTrace();
			  	}
        			
	 	} catch (Exception npe) {
	      System.out.println("in method 'setresoDispTblCols' of scMSchedSelPrt.java, exception npe is:  " + npe.toString());
	      npe.printStackTrace();
	    }
	  } //void setresoDispTblCols(Vector inheadersV) {
//  for column sizes
	
	
//	ORDERED RESOURCE TABLE OPERATIONS
//		read all this data into a rebuild arrayList to control column order, and size, and show/hide menu, and rebuild
 	void restructureresourcetable(Vector intblheadersV, Vector inrowsV, boolean rebuildschedtblBool, Container inpane) {
 	  	// Rebuilds rebuildresoschedV for the given header order; when rebuildschedtblBool is true,
 	  	// it also reorders inrowsV and rebuilds the table, or falls back to a blank table.
 	  	try {
 	  		
 	  	//	is intblheadersV empty?
				if (intblheadersV == null || intblheadersV.size() < 1) {
					// With no headers there is nothing to describe; when rebuilding, a blank table
					// is shown.
					if (rebuildschedtblBool == true) {
						rebuildschedlistingtbl(null, inpane, myTblHeadersV);
					}
					return;
				}
			//	is intblheadersV empty?
				
 	  		rebuildresoschedV = new Vector(1,1);
						
	    		// Blank headers are skipped, as are headers not found in resoorigheadV, so
	    		// rebuildresoschedV can be shorter than the header list.
	    		for (int nxthI=0; nxthI<intblheadersV.size(); nxthI++) {
	    			String newheadS = intblheadersV.elementAt(nxthI).toString();
	    				if (newheadS == null) {newheadS = "";};
	    				newheadS = newheadS.trim();
	    				
	    			if (newheadS.equals("") == false) { 
	    				//recover any info about this header
	    					int nxtcolI = -1;
			    			try {
			    				// The position in the original order indexes the caller's vectors;
			    				// for example, a header at original position 5 takes tip 5 and
			    				// width 5.
			    				nxtcolI = resoorigheadV.indexOf(newheadS);
			    			} catch (Exception findoldheader) {
	              		System.out.println("in method 'restructureresourcetable', exception 'findoldheader' is:  " + findoldheader.toString());
	              		findoldheader.printStackTrace();
		    				}
			    			
			    			if (nxtcolI > -1) {
				    				//pull out the width, tip and class
					    			String tipS = resotbltipsV.elementAt(nxtcolI).toString();
					    			String widthS = resotblwidthsV.elementAt(nxtcolI).toString();
					    			// Every column is described as String.class.
					    			Class typeclass = String.class;
			    				
					    			Vector tV = new Vector(1,1);
					    				tV.addElement(newheadS);
					    				tV.addElement(tipS);
					    				tV.addElement(widthS);
					    				tV.addElement(typeclass);
	    								rebuildresoschedV.addElement(tV);
	    								tV = null;
			    			}				    			
	    			}
	    		}
	
	    		// Rows are only reordered when there are rows; the method returns so that the
	    		// blank table at the end is not built as well.
	    		if (rebuildschedtblBool == true && inrowsV != null && inrowsV.size() > 0) {
	    			rebuildschedlistingtbl(inrowsV, inpane, intblheadersV);
	    			return;
	    		}
	
				} catch (Exception rebuildstuschedvectorerr) {
					System.out.println("exception rebuildstuschedvectorerr is:  " + rebuildstuschedvectorerr.toString());
					rebuildstuschedvectorerr.printStackTrace();
	
					// A failure shows an error box with no owner window and then falls through to
					// the blank table.
					String message= "Problem rebuilding the student testing table parameters!" + "\n\n" + "ERROR:" +  "\n\n" + rebuildstuschedvectorerr.getMessage() + "\n";  
					JOptionPane.showMessageDialog(null,  message, "CRITICAL ERROR", JOptionPane.ERROR_MESSAGE);				    			
				}
	
				//	no rows were rebuilt, so show a blank table
				if (rebuildschedtblBool == true) {
					// Reached when rebuilding with no rows or after an error; shows a one-row
					// blank table.
					rebuildschedlistingtbl(null, inpane, myTblHeadersV);
				}
 	}	
//		read all this data into a rebuild array to control column order, and size, and show/hide menu, and rebuild

 	void rebuildschedlistingtbl(Vector oldrowsV, Container inpane, Vector inheadersV) {
		// Reorders each row from lastHeaderOrderV into inheadersV order and builds the table; with
		// no rows, or after an error, it shows a blank table instead.
		try {
			// Without rows there is nothing to reorder, so control goes straight to the blank
			// table.
			if (oldrowsV != null && oldrowsV.size() > 0) {				
				Vector newV = new Vector(1,1);
				Vector tempV = new Vector(1,1);
				
				boolean addheadBool = true;
	  			// Each old row gives one new row, holding one value per header in inheadersV.
	  			for (int nvI=0; nvI<oldrowsV.size(); nvI++) {
	  				
	  				Vector torowsV = (Vector)oldrowsV.elementAt(nvI);
		  				tempV = new Vector(1,1);
		  			// Example: old order A B C and new order C A B turn row [1, 2, 3] into [3, 1,
		  			// 2].
		  			for (int colndxI=0; colndxI<inheadersV.size(); colndxI++) {

		  				String headerS = "";
		  					headerS = inheadersV.elementAt(colndxI).toString();
		  					if (headerS == null) {headerS = "";};
		  					headerS = headerS.trim();
		  					
		  				int oldndxI = -1;
		  					if (lastHeaderOrderV != null && lastHeaderOrderV.size() > 0) {
		  						// The value's old position is the header's index in the pre-move
		  						// order.
		  						oldndxI = lastHeaderOrderV.indexOf(headerS);
		  					}
		  					
			  				String valS = "";
				  				try {
				  					// A header missing from the old order gives index -1; the
				  					// lookup then throws, the error is logged, and the cell stays
				  					// blank.
				  					valS = torowsV.elementAt(oldndxI).toString();
				  				} catch (Exception getoldtblvalue) {
				  					System.out.println("in method 'rebuildschedlistingtbl', exception getoldtblvalue is:  " + getoldtblvalue.toString());
				  					getoldtblvalue.printStackTrace();
				  				}
				  				
				  				if (valS == null) {valS = "";};
							  																																																					
				  					//	show the section and remove flags as Y or blank
							  											if (headerS.equals("S1") || headerS.equals("S2") || headerS.equals("S3") || headerS.equals("S4") || headerS.equals("REM")) {
																				// Flag columns keep "Y" for a value of "true" or "Y"
																				// and are blank otherwise, so already-converted rows
																				// keep their marks.
																				if (valS.equals("true") || valS.equals("Y")) {
																					valS = "Y";
																				} else {
																					valS = "";
																				}
																			}
				  							
				  		//	store the value in its new column position
				  				tempV.addElement(valS);
				  				
		  			} //for each header
		  				// The reordered row is added to the new row list.
		  				newV.addElement(tempV);
		  				tempV = null;

	    			addheadBool = false;
	  			} //for each row in oldrowsV
				
				  //update table
				    if (newV != null && newV.size() > 0) {
	    				// Builds the table from the reordered rows and returns, skipping the
	    				// blank-table fallback.
	    				createresourcetable(newV, inpane, inheadersV);
			    		return;
			    	}
			  //update table
			} //if oldrowv isn't null
			
		} catch (Exception rebuildschtbl) {
			System.out.println("in method 'rebuildschedlistingtbl', exception rebuildschtbl is:  " + rebuildschtbl.toString());
			rebuildschtbl.printStackTrace();
			
			// A rebuild error shows a box with no owner window and then falls through to the blank
			// table.
			String message= "Problem rebuilding the student testing table!" +  "\n\n" + "ERROR:" +  "\n\n" + rebuildschtbl.getMessage() + "\n";  
			JOptionPane.showMessageDialog(null,  message, "TABLE REBUILD ERROR", JOptionPane.ERROR_MESSAGE);				    			
		}
		
		// Reached only when no rows were given, none were built, or an error occurred.
		createblankresourcetable(inpane);
 	}
 	
	/*************************************************************************************************
	 * Method: gettblColNumByHeaderName <BR>
	 * <BR>
	 * Overview: Returns the position of the column with the given header, taken either from the <BR>
	 * table's column model or from the supplied header vector; -1 if it isn't found.<BR>
	 ***************************************************************************************************/
	 	  int gettblColNumByHeaderName (boolean usetblmodelBool,String headerS, JTable inTable, Vector origheadV) {
  	    		// Null becomes empty and the name is trimmed; an empty name skips every lookup and
  	    		// returns -1.
  	    		try {
  						if (headerS == null) {headerS = "";};
  						headerS = headerS.trim();
  				
  	    			//	ensure the headers exist
  	    				if (headerS.equals("") == false) {
		    					try {
			    					
				    				// With the flag true, the table's column model is asked for
				    				// the index.
				    				if (usetblmodelBool == true) {
				    					if (inTable.getModel().getColumnCount() > 0) {
				    				
		  	    						//	find the column in the table's column model
		  	    						int nextColI = -1;
				    								try {
				    									// TableColumnModel.getColumnIndex throws when no
				    									// column has this identifier; the catch leaves the
				    									// index at -1.
				    									nextColI = inTable.getTableHeader().getColumnModel().getColumnIndex(headerS);
				    								} catch (Exception getnextcol2) {
					                  		System.out.println("in method 'gettblColNumByHeaderName', exception 'getnextcol2' is:  " + getnextcol2.toString());
					                  		getnextcol2.printStackTrace();
										    }
			                								
								    			if (nextColI > -1) {
								    				// The index returned is a position in the column
								    				// model.
								    				return nextColI;
								    			}
									    			
					  	    					//	if column not found, then return -1
  													System.out.println("No matching column was found in method 'gettblColNumByHeaderName' of 'scMSchedSelPrt', returning -1:");
				    					}
			    							//	ensure columns exist
		    									return -1;
				    				} // if usetbmodelBool == true
				    				
				    				
				    				// With the flag false, the result is the first equal entry in
				    				// origheadV; for example, "S2" in [STAFF, S1, S2] gives 2.
				    				if (origheadV != null && origheadV.size() > 0) {
		  	    						//	find the column in the supplied headers
		  	    						int nextColI = -1;
				    								try {
				    									nextColI = origheadV.indexOf(headerS);
				    								} catch (Exception getnextcol) {
					                  		System.out.println("in method 'gettblColNumByHeaderName', exception 'getnextcol' is:  " + getnextcol.toString());
					                  		getnextcol.printStackTrace();
										    }
			                								
								    			if (nextColI > -1) {
								    				return nextColI;
								    			}
									    			
					  	    					//	if column not found, then return -1
  													System.out.println("No matching column was found in method 'gettblColNumByHeaderName' of 'scMSchedSelPrt', returning -1:");
		  	    									//	
		    										return -1;
		    									//	if column not found, then return -1
		    								} // if origheadV != null && origheadV.size() > 0
		    							} catch (Exception ee1) {
		    								// Any failure in either lookup is logged and returns
		    								// -1.
		    								System.out.println("Unable to process the HeaderTable in method 'gettblColNumByHeaderName' of 'scMSchedSelPrt', returning -1:" + "\n" + " exception is: " + "\n" + ee1);
		    								ee1.printStackTrace();
		    								return -1;
		    							}
  	    				} // if string arg is empty, return -1
	    	 		// ensure the headers exist
	    
  	    		} catch (Exception getcolheaderval) {
  	    			System.out.println("Unable to get the column number in method 'gettblColNumByHeaderName' of 'scMSchedSelPrt', returning -1:" + "\n\n" + "EXCEPTION getcolheaderval is:  " + getcolheaderval.toString());
  	    			getcolheaderval.printStackTrace();
  	    			return -1;
  	    	  	    }
  
    		 // Reached when the name is empty, or when the flag is false and the vector is null or
    		 // empty.
    		 return -1;  	  
	 	}

//	get the column number based on the column name	


	void printReports() {
		
  	// A "please wait" message is shown and then hidden on each exit path.
  	DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
  	
  	try {
			//	TEST SOME OF THE OPTIONS
					if (myresoTbl == null || myresoTbl.getModel().getRowCount() < 1) {
						// An empty or missing result table hides the message, reports that there
						// is nothing to print, and returns early.
						try {
							dm.setVisible(false);
							dm = null;
						} catch (Exception closedm) {};
	
						myDialog = new showDialog(thisPane, "No schedules were found to print", true);	 
						return;
					}
				
					// Header texts for the report; those left empty print nothing in their slots.
					String headerS = "PRINT SELECTED MASTER SCHEDULE TEACHERS";
					String subheaderS = "YEAR  " + schoolYearS;
					String left1S = "";
					// Example: "Dist:  3  Sch:  12".
					String left2S = "Dist:  " + schoolDistrictS + "  Sch:  " + schoolNumberS;
					String left3S = "";
					String right1S = "";
					// The report's right header carries the program name and the same fixed text
					// returned by getVersion.
					String right2S = "scMSchedSelPrt  " + getVersion();
					String footleft1S = "";
					String footleft2S = "";
					String footright1S = "";
					
					//	get the school name
						String schNameS = "";
						try {
					    // If the school name lookup fails, the name stays blank and printing goes
					    // on.
					    GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
					    schNameS = gsn.schoolName;
					    gsn = null;
				    } catch (Exception readschname) {
							System.out.println("in print action, exception readschname is:  " + readschname.toString());
				    }			    
				    
				    if (schNameS == null) {schNameS = "";};
				    schNameS = schNameS.trim();
				  //
				    
					left1S = schNameS;

				    // The two calls differ only in the extra trailing 0, passed when BREAK ON TEA
				    // is selected; both print myresoTbl as it currently appears.
				    if (pagebreakRB.isSelected()) {
				    	new miscPrintJasperReport(myresoTbl,
				    			1, 
				    			headerS, subheaderS, 
				    			left1S, left2S, left3S, 
				    			right1S, right2S, 
				    			footleft1S, footleft2S, footright1S, 
				    			8, 8,0);
				    	
				    } else {
				    	new miscPrintJasperReport(myresoTbl,
				    			1, 
				    			headerS, subheaderS, 
				    			left1S, left2S, left3S, 
				    			right1S, right2S, 
				    			footleft1S, footleft2S, footright1S, 
				    			8, 8);
				    }
				    
	    	} catch (Exception printactionerr) {
					try {
						// A print failure hides the message and reports the error on this frame.
						dm.setVisible(false);
						dm = null;
					} catch (Exception closedm) {};
				    
	  			System.out.println("in method 'printReports()', exception printactionerr is:  " + printactionerr.toString());
	  			printactionerr.printStackTrace();
	  			myDialog = new showDialog(this.getContentPane(), "Problem printing the results." + "\n\n" +
	  														  "ERROR:" + "\n\n" + printactionerr.toString(), true);
	    	}
    		
  	try {
			// The final hide runs after a successful print; after the error path, dm is already
			// null and the resulting exception is swallowed.
			dm.setVisible(false);
			dm = null;
		} catch (Exception closedm) {};

	}

	/**
	 * Hides the picker and sets every screen and data field to null; it is only called just before
	 * the frame is disposed.
	 */
	void closeall() {
	try {
		// The picker is hidden, not disposed, and the reference is dropped.
		if (teaselDialog != null) {
			teaselDialog.setVisible(false);
			teaselDialog = null;
		}
	} catch (Exception closeteaseldial) {};
		
  	// The fields are cleared so nothing here keeps the Master, tables or panels reachable after
  	// the frame closes.
  	master = null;
	  	teaselheadersV = null;
	  
	    resoselTbl = null;
	    resoselTblScroll = null;
	    resoseltblprtSorter = null;
	    mschedteaselprintCB = null;
	    
		headV = null;
	  	resotbltipsV = null;
		  resotblwidthsV = null;
		  prtwidthsV = null;
		  
		  rebuildresoschedV = null;
		  resoorigheadV = null;
	  	mainresoTableSorter = null;
		  myTblHeadersV = null;
		  myTblScroll = null;
	  	mainresoHideModel = null;
	  	hideB = null;
	  	  lastHeaderOrderV = null;
	  	  hiddencolsV = null;
	
	  selteasB = null;
	  printB = null;
	  helpB = null;
	  termsB = null;
	  quitB = null;
	  
	  	// Only this frame's reference to the caller's source table is dropped; the table itself is
	  	// not changed.
	  	inresoTbl = null;
	  	pagebreakRB = null;
	  	  myresoTbl = null;
	  mschedselprintteaSelM = null;
	    

	    toplabelS = null;
	  topinfoL = null;

	  schoolNumberS = null;
	  schoolDistrictS = null;
	  schoolYearS = null;
	  schoolNameS = null;										

	  panelbg = null;
	  yellowColor = null;
	  greenColor = null;
	  ltBlue = null;

	  selmidPanel = null;
	  mainPanel = null;
	    maintopPanel = null;
	      topLabelPanel = null;
	    mainbotPanel = null;
	      mainButtonPanel = null;
	    myTablePanel = null;
	  thisPane = null;
	  myDialog = null;
	}


	/**
	 * Returns a fixed text used in the window title and in the report's right header.
	 */
	String getVersion() {
		return "v01.15.10.1 MLM";
	}

}
