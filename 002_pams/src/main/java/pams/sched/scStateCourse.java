/*
 * Shows state course records from the database in a table and reloads them from a CSV resource.
 * The constructor runs a database update step, then showStates queries the records, builds one
 * 18-cell row per record and passes them to showStateDialog, which builds a child dialog once and
 * swaps in a fresh table on each refresh. A single click on a row copies its values into public
 * fields, ticks the caller's check box and closes both dialogs. The update button starts a loader
 * thread, chosen by school state, that empties the table, inserts the file's lines as records and
 * refreshes the view.
 */
package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCoursestateDBaseLogic;
import PamsCoreLib.sched.scStateCourseProgRecords;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscGraphPrint;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * setModal(true) is applied to this dialog, while the table itself lives in selectDialog, a
 * non-modal child of it; closing the picker therefore disposes both.
 */
public class scStateCourse extends JDialog{

	/**
	 * Built from the master connection in the constructor; if that fails it stays null, and the
	 * later calls through it throw inside the try blocks that wrap them.
	 */
	scStateCourseProgRecords staterec = null;
	Passport passport = null;
	/**
	 * Passed to every query, delete and insert in this class, so all of them share the master
	 * connection.
	 */
	PCLDataLink dlink;

	//select course from this file to put into coursestate
	String laCoursefileS = "/text/CUR_COURSE_Table.csv";

	/**
	 * Created on the first call to showStateDialog and reused on every refresh; only its title and
	 * table change afterwards.
	 */
	public JDialog selectDialog = null;
	public UIButton cancelB  = new UIButton();
	JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel centerPanel = new JPanel(new GridLayout(1,1));
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	Container tempCon = null;
	JPanel mainP = new JPanel(new BorderLayout());
	pams.misc.scKeyboard kb;
	FileReader inFile;
	LineNumberReader inStream;
	private boolean cancelThread = false;

	/**
	 * A Thread can be started only once, so each loader's run() replaces its own field with a
	 * fresh instance when it ends, ready for the next click of the update button.
	 */
	private loadState LST = new loadState();
	private msloadState msLST = new msloadState();
	/**
	 * Set by the loaders to a new progress dialog; constructing it sets busy to true, and closing
	 * it sets busy to false.
	 */
	progress mypbar;
	int screenWidth, screenHeight;
	// Written on the event thread when the progress window closes and read by the loading thread.
	public volatile boolean busy = false;
	Container thisPane;

	private ResultSet CentralQuery = null;
	private ResultSet StudentQuery = null;
	private Master master = null;
	private String univLast = "", univFirst = "", univMiddle = "", myYearS = "";
	private GetInstructionalDay getInst1 = new GetInstructionalDay();

	/**
	 * Column names, built from the header string on the first SetTable call only; the same vector
	 * then serves every later table.
	 */
	private Vector headers = null;
	private defTableModel model = null;
	private TableSorter sorter = null;
	private JTable stateTable = null;
	private JScrollPane TableScroll = null;


	/**
	 * The caller's check box; it is ticked when a row is picked, which is how the caller learns
	 * that the public value fields were filled.
	 */
	private JCheckBox changeBox = null;

	// VOV2MDObjectArray is a utility object
	// that handles the workings of converting Vectors to and from
	// object arrays used in the models of JTables
	// also this object converts objects in the vector to string values
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	/**
	 * Used as the table's selection background and as the cell background of most columns.
	 */
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color lightGreenColor = new Color(204, 255, 204);
	private int lastRow = -1, lastCol = -1;
	private String lastTitle = "";
	/**
	 * When true showStates orders its query by cocorlocal, otherwise by cocode; the row layout is
	 * the same either way.
	 */
	private boolean OrderBy = false,doShow = true;

	/**
	 * These fields receive columns 3, 1, 4 and 17 of the clicked row, trimmed; a null cell makes
	 * toString throw, and the catch sets the field to an empty string.
	 */
	public String CourseValue = "";
	public String CodeValue = "";
	public String StateCourseValue = "";
	public String fiveptValueS = ""; // Y if down with five point scale
	/**
	 * Column 6 of the clicked row; the value REPE makes the click handler show the repeat-course
	 * help before the dialogs close.
	 */
	public String catValueS = "";
	private PAMSLabel thisValue = new PAMSLabel("",14,"",false,false,Color.red,Color.blue);

	/**
	 * Print widths in pixels, one per column, appended by setColumns; printTable divides each by 7
	 * to get the character width of that printed column.
	 */
	Vector widths = new Vector(1,1);

	//collects and holds all the ToolTips to print a key
	private Vector tipsV = new Vector(1,1);

	/**
	 * Members of the progress window built by showProgress; the two sliders feed their values into
	 * pBar when the mouse is released on them.
	 */
	private JWindow progressFrame;
	private uGabProgress pBar;
	private PAMSLabel messageLabel;
	private JSlider sl1, sl2;

	/**
	 * Collaborators are built before showStates because the query needs staterec and dlink; the
	 * order-by flag must be stored before that call too, since showStates reads it.
	 */
	public scStateCourse(Master m, boolean OrderByName, JCheckBox changerCB){
		super();

		pBar = new uGabProgress(3);
		messageLabel = new PAMSLabel("","State Course Data Is Currently Loading... Please Wait",true,false);
		sl1 = new JSlider();
		sl2 = new JSlider();

		this.master = m;
		dlink = new PCLDataLink(master.getConnection());
		passport = new Passport();

		try{
			staterec = new scStateCourseProgRecords(master.getConnection());
		}catch (Exception setstrec){
			setstrec.printStackTrace();
		}

		addWindowListener(new ScStateCourseWindowListener(this));

		setModal(true);

		// Runs the makeCalls step with the key updatecoursestatedbase before the first query; any
		// failure is only printed, and the dialog still loads whatever the query returns.
		try{
			scCoursestateDBaseLogic clogic = new scCoursestateDBaseLogic();
			try{
				HashMap tHMap = new HashMap();
				tHMap.put("updatecoursestatedbase","");
				clogic.makeCalls(tHMap,master.getConnection(),null);
				tHMap = null;	
			}catch (Exception upreso){
				upreso.printStackTrace();
			}
			clogic = null;
		}catch (Exception upstcrs){
			upstcrs.printStackTrace();
		}


		// use regular contentPane to avoid runtime weirdness in
		// either Glasspane or JRootPane objects
		thisPane = getContentPane();
		changeBox = changerCB;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		// Screen size is kept for the progress dialog, which positions itself relative to the
		// lower right of the screen.
		screenHeight = (int)Toolkit.getDefaultToolkit().
				getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().
				getScreenSize().getWidth()
				;


		OrderBy = OrderByName;
		showStates();

	} // END OF SCSTATECOURSE

	/**
	 * selectDialog is null until showStateDialog has run; its NullPointerException is caught
	 * separately so this dialog is still disposed.
	 */
	public void disposeDialogs(){
		try{
			selectDialog.dispose();
		}catch (NullPointerException npe){}
		try{
			this.dispose();
		}catch (NullPointerException npe){}
	}


	/**
	 * Reads every record from the query result into rows of 18 cells whose order matches the
	 * header string built below, then shows them; the column indexes used by the click handler and
	 * setColumns depend on that order.
	 */
	private void showStates(){

		try{
			String orderbyS = "";

			// cocorlocal is the abbreviated course column, cocode the course code column.
			if (OrderBy){
				orderbyS = "cocorlocal";
			}else{
				orderbyS = "cocode";
			}

			CentralQuery = staterec.showStates(orderbyS,dlink);

		}catch (Exception getstates){
			getstates.printStackTrace();
		}

		// A failed query leaves CentralQuery null; the NullPointerException from first() is
		// swallowed here, and the loop below checks for null again.
		try{
			try{
				CentralQuery.first();
			}catch (SQLException sqle){}
		}catch (NullPointerException npe){}

		Vector tableV = new Vector(1,1);
		Vector rowV = new Vector(1,1);
		String sidno = "", section = "", gp = "", lastsidno = "",
				lastgp = "", lastsection = "";


		// Any exception while reading a record ends the loop but keeps the rows already built, so
		// a partial table can still be shown.
		try{


			if (CentralQuery != null){
				if (CentralQuery.first()){

					do{
						rowV.addElement(staterec.getValue("coyear",CentralQuery));
						// Both branches add the same three columns in the same order, so the cell
						// positions do not depend on OrderBy.
						if (OrderBy){
							rowV.addElement(staterec.getValue("cocode",CentralQuery));
							rowV.addElement(staterec.getValue("coacadarea",CentralQuery));
							rowV.addElement(staterec.getValue("cocorlocal",CentralQuery));
						}else{
							rowV.addElement(staterec.getValue("cocode",CentralQuery));
							rowV.addElement(staterec.getValue("coacadarea",CentralQuery));
							rowV.addElement(staterec.getValue("cocorlocal",CentralQuery));
						}
						rowV.addElement(staterec.getValue("cocorstate",CentralQuery));
						rowV.addElement(staterec.getValue("comaxload",CentralQuery));
						rowV.addElement(staterec.getFormatBool(staterec.getValue("cocat",CentralQuery)));

						// The cover-course cell is Y only when the trimmed value is Y in either
						// case; null or any other value gives an empty cell.
						String cvrS = "";

						try{
							String cvrcS = staterec.getValue("cocvrcourse",CentralQuery);

							if (cvrcS == null){
								cvrcS = "";
							}
							cvrcS = cvrcS.trim();

							if (cvrcS.equalsIgnoreCase("Y")){
								cvrS = "Y";
							}
						}catch (Exception getcvr){
							getcvr.printStackTrace();
						}

						rowV.addElement(cvrS);
						rowV.addElement(staterec.getFormatBool(staterec.getValue("covoed",CentralQuery)));
						rowV.addElement(staterec.getFormatBool(staterec.getValue("cocoop",CentralQuery)));
						rowV.addElement(staterec.getFormatInt(staterec.getValue("coinstminpk3",CentralQuery)));
						rowV.addElement(staterec.getFormatInt(staterec.getValue("coinstmin46",CentralQuery)));
						rowV.addElement(staterec.getFormatInt(staterec.getValue("coinstmin78",CentralQuery)));
						rowV.addElement(staterec.getFormatBool(staterec.getValue("coexc68",CentralQuery)));
						rowV.addElement(staterec.getValue("cociparea",CentralQuery));
						rowV.addElement(staterec.getValue("coteacert",CentralQuery));
						rowV.addElement(staterec.getValue("codblcert",CentralQuery));

						//five point grading system
						String fiveptS = "";
						// A value of t or Y, in any case, shows as Y; every other value shows as
						// an empty cell.
						try{
							fiveptS  = staterec.getValue("cofivepoint",CentralQuery);

							if (fiveptS.equalsIgnoreCase("t") || fiveptS.equalsIgnoreCase("Y")){
								fiveptS = "Y";
							}else{
								fiveptS = "";
							}
						}catch (Exception e){ e.printStackTrace(); }
						rowV.addElement(fiveptS);

						// rowV is stored by reference, so a new vector must be started for the
						// next record instead of clearing this one.
						tableV.addElement(rowV);
						rowV = new Vector(1,1);

					}while (CentralQuery.next());

				}

			}
		}catch (NullPointerException npe){

		}catch (Exception exp){}


		// The 18 comma-separated names here must stay in the same order as the cells added per
		// row, because createTableHeaders splits this string on commas.
		String heads = passport.getString("scStateCourse_tblhead_YEAR")+","+
				passport.getString("scStateCourse_tblhead_CODE")+","+
				passport.getString("scStateCourse_tblhead_ACAD")+","+
				passport.getString("scStateCourse_tblhead_ABBREVIATED COURSE");
		heads += ","+
				passport.getString("scStateCourse_tblhead_STATE COURSE DESC")+","+
				passport.getString("scStateCourse_tblhead_LOAD")+","+
				passport.getString("scStateCourse_tblhead_CAT")+","+
				passport.getString("scStateCourse_tblhead_CVRCOURSE")+","+
				passport.getString("scStateCourse_tblhead_VOED")+","+
				passport.getString("scStateCourse_tblhead_COOP")+","+
				passport.getString("scStateCourse_tblhead_MIN PK-3")+","+
				passport.getString("scStateCourse_tblhead_MIN 4-6")+","+
				passport.getString("scStateCourse_tblhead_MIN 7-8")+","+
				passport.getString("scStateCourse_tblhead_GD6-8")+","+
				passport.getString("scStateCourse_tblhead_CIP AREA")+","+
				passport.getString("scStateCourse_tblhead_TEA")+","+
				passport.getString("scStateCourse_tblhead_DBL")+","+
				"FIVE PT";

		// An empty result still gets one blank row, because defTableModel.getColumnClass reads row
		// 0 of every column; SetTable sizes the grid by the header count, not by this row's
		// length.
		if (tableV.size() < 1){
			Vector cV = new Vector(1,1);
			for (int hI = 0;hI < heads.length();hI++){
				cV.addElement("");
			}
			tableV.addElement(cV);
			cV = null;
		}

		// The count in the title is the number of rows passed on, so the blank placeholder row
		// counts as 1.
		showStateDialog(passport.getString("scStateCourse_statecoursedatatitle")+"    "+
				passport.getString("scStateCourse_statecoursetitleCount")+" "+tableV.size()+"   scStateCourse  "+getVersion(),heads,tableV);


		}//END OF showStates

		/**
		 * The first call builds the child dialog, its panels and buttons and attaches the button
		 * listeners; later calls only retitle it and replace the table, so listeners are never
		 * added twice.
		 */
		private void showStateDialog(String thisTitle,String heads, Vector thisLists){

			lastTitle = thisTitle;

			if (selectDialog == null){
				selectDialog = new JDialog(this,false);
				tempCon = selectDialog.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());

				northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
				centerPanel = new JPanel(new GridLayout(1,1));
				southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

				centerPanel.setBackground(panelbg);
				southPanel.setBackground(panelbg);
				northPanel.setBackground(panelbg);

				JLabel blankLabelA = new JLabel("     ");
				blankLabelA.setBackground(panelbg);
				blankLabelA.setForeground(panelbg);

				JLabel blankLabel = new JLabel("                            ");
				blankLabel.setBackground(panelbg);
				blankLabel.setForeground(panelbg);

				JLabel blankLabel2 = new JLabel("     ");
				blankLabel2.setBackground(panelbg);
				blankLabel2.setForeground(panelbg);

				UIButton printB = new UIButton(passport.getString("scStateCourse_PRINT STATE DATA_button"),passport.getString("scStateCourse_PRINT STATE DATA_button_tip"));
				UIButton updateB = new UIButton(passport.getString("scStateCourse_UPDATE STATE DATA_button"),passport.getString("scStateCourse_UPDATE STATE DATA_button_tip"));
				cancelB = new UIButton(passport.getString("scStateCourse_CANCEL/CLOSE_button"),passport.getString("scStateCourse_CANCEL/CLOSE_button_tip"));

				printB.setBackground(panelbg);
				updateB.setBackground(panelbg);
				cancelB.setBackground(panelbg);

				southPanel.add(updateB);
				southPanel.add(blankLabel2);
				southPanel.add(printB);
				southPanel.add(blankLabelA);
				southPanel.add(cancelB);

				tempCon.add(mainP);
				mainP.add(northPanel,BorderLayout.NORTH);
				mainP.add(centerPanel,BorderLayout.CENTER);
				mainP.add(southPanel,BorderLayout.SOUTH);

				// The print header is the data title, version and today's date from getLDate,
				// ending in a newline before the column names are added.
				printB.addActionListener(new ActionListener(){
					@Override
                    public void actionPerformed(ActionEvent ae) {
						printTable(stateTable,
								passport.getString("scStateCourse_statecoursedatatitle")+
								"    "+getVersion()+"     "+getLDate()+"\n");

					}
				});

				// loadCourseStateTable runs its validation and test-course deletion here on the
				// event thread; only the file load runs on a separate thread.
				updateB.addActionListener(new ActionListener(){
					@Override
                    public void actionPerformed(ActionEvent ae){
						loadCourseStateTable();
					}
				});

			}//END IF

			selectDialog.setTitle(thisTitle);

			// The old scroll pane and table are removed before SetTable builds new ones; on the
			// first call both are null and the exceptions are ignored.
			try{
				centerPanel.remove(TableScroll);
			}catch (Exception scrollRmEx){}
			try{
				stateTable.removeAll();
			}catch (Exception remooldsttblrows){}

			try{
				centerPanel.revalidate();
				centerPanel.repaint();
			}catch (Exception refreshcentpan){
				System.out.println("in method 'showDialog' of scStateCourse, exception 'refreshcentpan' is:  "+
						refreshcentpan.toString());
				System.out.println("was just trying to refresh 'centerPanel'");
				refreshcentpan.printStackTrace();
			}

			// SetTable assigns a new TableScroll, so it must run before the scroll pane is added
			// back to the center panel.
			SetTable(thisLists,northPanel,heads);

			centerPanel.add(TableScroll);

			selectDialog.setBounds(5,100,790,390);
			selectDialog.setVisible(true);

		}

		/**
		 * Prints the table as fixed-width text, page by page, each cell cut to its column's
		 * character width and followed by a bar.
		 */
		private void printTable(JTable tempTable,String Header){

			// 0 is JOptionPane.YES_OPTION; a key failure is swallowed and the table prints anyway.
			int n = JOptionPane.showConfirmDialog(this,"Would You Like to Print a Key ?","KEY CONFIRMATION",JOptionPane.YES_NO_OPTION);

			if (n == 0){
				try{
					PrintKey();
				}catch (NullPointerException npe){
				}catch (Exception exc){}
			}

			boolean printSelected = false;

			// The table allows single selection only, so printing a selection covers one row.
			int rows[] = tempTable.getSelectedRows();

			if (rows.length > 0){
				printSelected = true;
			}

			String Message = "";
			String temp = "";
			int max = tempTable.getColumnCount();

			// Character width per column is the print width over 7; for example 42 gives 6
			// characters and 150 gives 21, and each column name is cut to that width.
			int[] width = new int[widths.size()];

			for (int a = 0;a < widths.size();a++){
				try{
					try{
						width[a] = (Integer.parseInt(widths.elementAt(a).toString())/7);
						try{ Header = Header+staterec.CutLineR(tempTable.getColumnName(a),width[a])+"|";}
						catch (Exception cutline){}
					}catch (NumberFormatException nfe){}
				}catch (ArrayIndexOutOfBoundsException aioobe){}
			}

			Header = Header+"\n";

			int rowcount = -1;
			int maxRow = tempTable.getRowCount();
			int last,set = 1;

			// With a selection, maxRow becomes the number of selected rows and rows[rowcount] maps
			// each printed line back to a table row.
			if (printSelected){
				last = maxRow = rows.length;
			}

			last = maxRow;
			rowcount = -1;
			int widthi = 5;

			// Pages hold at most 39 rows, each sent as its own print job; with 50 rows the first
			// job covers rows 0 to 38 and the second continues from row 39.
			if (maxRow > 39){
				last = 39;
			}

			do{
				for (int j = 0;j < last;j++){
					if (rowcount == maxRow){
						j = last;
					}
					rowcount++;
					// A cell left as a blank space covers null values and out-of-range rows; if k
					// has no width entry, widthi keeps the width of the previous column.
					for (int k = 0;k < max;k++){
						temp = " ";
						try{
							try{
								try{
									if (printSelected){
										temp = tempTable.getValueAt(rows[rowcount],k).toString().trim();
									}else{
										temp = tempTable.getValueAt(rowcount,k).toString().trim();
									}
								}catch (NullPointerException npe){}
							}catch (ArrayIndexOutOfBoundsException aioobee){}

							widthi = width[k];

							try{ Message = Message+staterec.CutLineR(temp,widthi)+"|";}
							catch (Exception cutline){}

						}catch (ArrayIndexOutOfBoundsException aioobe){
							try{ Message = Message+staterec.CutLineR(temp,widthi)+"|";}
							catch (Exception cutline){}
						}
					}
					Message = Message +"\n";
				}

				try{
					String layout = "l";

					if (Message.length() > 1){
						// A 7-point Courier font is used so that the cut and padded cells line up
						// in columns.
						miscGraphPrint miscGraph = new miscGraphPrint();
						miscGraph.lineSpacing = 11;
						miscGraph.leftMargin = miscGraph.leftMargin - 5;
						miscGraph.fontsize1 = 8;
						miscGraph.HeaderFont = new Font("Courier", Font.BOLD,7);
						miscGraph.BodyFont = new Font("Courier", Font.PLAIN,7);
						miscGraph.underlinewidth = miscGraph.underlinewidth + 15;
						miscGraph.Message = Message;
						miscGraph.Header = Header;
						miscGraph.layout = "l";
						miscGraph.underlineHeader = true;
						miscGraph.print();

						// Each page is followed by a half-second pause before the next one is
						// built.
						try{
							Thread.sleep(500);
						}catch (Exception exc) {}
					}
					Message = "";

				}
				catch (Exception se){
					String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
					System.out.println(message3);
				}

				// Printing stops once the row counter reaches the last row, so no empty page
				// follows the final one.
				if (rowcount + 1 >= maxRow){
					return;
				}
				set++;
			}while(rowcount < maxRow);

		}

		/**
		 * Prints one line per collected tooltip, in the column order setColumns added them, under
		 * its own header.
		 */
		private void PrintKey(){

			int tipSize = tipsV.size();
			String Message = "";

			for (int i=0;i<tipSize;i++){
				Message = Message+tipsV.elementAt(i).toString().trim()+"\n";
			}

			try{
				String layout = "l";

				if (Message.length() > 1){
					miscGraphPrint miscGraph = new miscGraphPrint();
					miscGraph.lineSpacing = 11;
					miscGraph.leftMargin = miscGraph.leftMargin - 5;
					miscGraph.fontsize1 = 8;
					miscGraph.Message = Message;
					miscGraph.Header = "KEY TO STATE COURSE DATA";
					miscGraph.layout = "l";
					miscGraph.underlineHeader = true;
					miscGraph.print();

					try{
						Thread.sleep(500);
					}catch (Exception exc) {}
				}
				Message = "";

			}
			catch (Exception se){
				String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
				System.out.println(message3);
			}
		}//END OF PrintKey

		/**
		 * Builds a new model, sorter, table and scroll pane from the row vectors each time it is
		 * called; the row-click listener set up here is what ends the dialog.
		 */
		void SetTable(Vector listVector,JPanel northPanel,String heads){

			int TableStartLeft = 10;
			int TableStartTop = 10;
			int TableWidth = 600;
			int TableHeight = 300;
			try{
				// TableScroll is null only on the first call, so the header vector is built once
				// and reused.
				if (TableScroll == null){
					createTableHeaders(heads);
				}
				// The object grid gets one row per row vector and one column per header.
				Object[][] obj = objArray.fixVector(listVector,listVector.size(),headers.size());
				model = new defTableModel(obj,headers);
				// The JTable reads through the sorter, so row indexes seen by the click handler
				// are positions in the sorted view.
				sorter = new TableSorter(model);
				stateTable = new JTable(sorter);
				stateTable.getTableHeader().setReorderingAllowed(false);
				// excel adapter for STR
				try{
					new ExcelAdapter(stateTable);
				}catch (Exception setexceladaptercrs){
					System.out.println("exception setexceladaptercrs is:  "+setexceladaptercrs.toString());
					new showDialog(this.getContentPane(),
							"Unable to attach the Excel Adapter to the\n"+
									"state table.\n\nERROR:\n\n"+
									setexceladaptercrs.toString(),true);
				}
				// end of excel adapter for STR
				sorter.addMouseListenerToHeaderInTable(stateTable);
				stateTable.setSelectionBackground(lightBlueColor);
				// Single selection is what lets the click handler and printTable work with one
				// row.
				stateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				TableScroll = new JScrollPane(stateTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
				stateTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
				stateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				stateTable.setFont(new Font("Times",Font.PLAIN,10));

				// A double press on the header scrolls back to row 0.
				stateTable.getTableHeader().addMouseListener(new MouseAdapter(){
					@Override
                    public void mousePressed(MouseEvent me){
						if (me.getClickCount() > 1){
							scrollRowToTop(stateTable,0);
						}
					}
				});

				stateTable.addMouseListener(new MouseAdapter(){
					@Override
                    public void mouseReleased(MouseEvent me){
						// Acting on the first release means a double click never reaches its
						// second click, since the dialogs are already disposed.
						if (me.getClickCount() < 2){
							int mark = stateTable.getSelectedRow();

							// Both branches read the same columns: 3 abbreviated course, 1 code
							// and 6 category.
							if (OrderBy){
								try{
									CourseValue = stateTable.getValueAt(mark,3).toString().trim();
								}catch (NullPointerException npe){CourseValue = "";}
								try{
									CodeValue = stateTable.getValueAt(mark,1).toString().trim();
								}catch (NullPointerException npe){CodeValue = "";}
								try{
									catValueS = stateTable.getValueAt(mark,6).toString();
									if (catValueS == null){ catValueS = ""; }
									catValueS = catValueS.trim();
								}catch (Exception readcatval){
									System.out.println("exception readcatval is:  "+readcatval);
								}

							}else{
								try{
									CourseValue = stateTable.getValueAt(mark,3).toString().trim();
								}catch (NullPointerException npe){CourseValue = "";}
								try{
									CodeValue = stateTable.getValueAt(mark,1).toString().trim();
								}catch (NullPointerException npe){CodeValue = "";}
								try{
									catValueS = stateTable.getValueAt(mark,6).toString();
									if (catValueS == null){ catValueS = ""; }
									catValueS = catValueS.trim();
								}catch (Exception readcatval2){
									System.out.println("exception readcatval2 is:  "+readcatval2);
								}

							}

							// REPE shows the repeat-course help text read through scUtility before
							// the dialogs close; a failure shows a short error dialog instead.
							if (catValueS.equals("REPE")){
								scUtility scu = new scUtility();
								try{
									String msg = scu.readFile("[helpscStateCourseRepe]");
									scu.showRedBox(this,msg,"State Course Repeat Courses  06/11/2004",275,200,true,true);
								}catch (Exception showseplaceredboxex){
									System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
									new showDialog(thisPane,
											"Unable to show the 'red box' help screen.",true);
								}
								try{ scu = null; }catch (Exception closescu){}
							}

							// Column 4 is the state course description and column 17 the
							// five-point flag.
							try{
								StateCourseValue = stateTable.getValueAt(mark,4).toString().trim();
							}catch (NullPointerException npe){StateCourseValue = "";}

							try{
								fiveptValueS = stateTable.getValueAt(mark,17).toString().trim();
							}catch (NullPointerException npe){fiveptValueS = "";}

							// Ticking the caller's box is the signal that the public value fields
							// now hold a choice.
							changeBox.setSelected(true);

							// Both dialogs are disposed so the picker closes after one choice.
							try{
								selectDialog.dispose();
							}catch (Exception closeseldial){}
							try{
								dispose();
							}catch(Exception clsoescstatecrs){}

						}  // END OF IF NOT MORE THAN 2 double clicks
					}//END OF mouseReleased
				});// END OF stateTable.addMouseListener

			}catch (ArrayIndexOutOfBoundsException aioobe){}

			// Column settings must be applied before the sort and scroll, and sorting by column 1
			// uses the course code column.
			setColumns(stateTable);
			sorter.sortByColumn(1);
			// Both scroll bars are reset to their minimum so the new table opens at its top-left
			// corner.
			try{
				TableScroll.getVerticalScrollBar().
						setValue(TableScroll.getVerticalScrollBar().getMinimum());
			}catch (Exception autoscrolltop){
				System.out.println("in method 'SetTable', of scStateCourse.java exception autoscrolltop is:  "+
						autoscrolltop.toString());
				autoscrolltop.printStackTrace();
			}
			try{
				TableScroll.getHorizontalScrollBar().
						setValue(TableScroll.getHorizontalScrollBar().getMinimum());
			}catch (Exception autoscrolltop){
				System.out.println("in method 'SetTable', of scStateCourse.java exception autoscrolltop is:  "+
						autoscrolltop.toString());
				autoscrolltop.printStackTrace();
			}

			// A new keyboard handler is made for each rebuilt table, bound to the north panel, the
			// new table and the new sorter.
			try{
				kb = null;
				kb = new pams.misc.scKeyboard(northPanel, stateTable, sorter, true, true, true, true);
				kb.clearBuffer();
			}catch (Exception resetoldkb1){
				System.out.println("exception resetoldkb1 is:  "+resetoldkb1.toString());
				System.out.println("was trying to removed old keyboard in scStateCourse.java");
			}


		}//END OF SetTable


		/**
		 * Sets row height, read-only editors, width, tooltip and background per column, and
		 * appends each column's print width and tooltip to widths and tipsV.
		 */
		public void setColumns(JTable tempTable){
			TableColumn column = null;
			tempTable.setRowHeight(17);
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable(false);
			tempTable.setCellSelectionEnabled(false);
			tempTable.setRowSelectionAllowed(true);

			int lastSize = tempTable.getColumnCount();
			DefaultTableCellRenderer renderer = null;

			//set all the widths of each column here
			int thin = 30;
			// These pixel widths set the on-screen column sizes; the print widths stored in widths
			// differ for some columns.
			int small = 43;
			int normal = 60;
			int wide = 65;
			int extrawide = 120;

			for (int i=0;i<lastSize;i++){
				column = tempTable.getColumnModel().getColumn(i);

				renderer = new DefaultTableCellRenderer();

				switch (i){

				case 0:{
					// Column 0 is shown 43 pixels wide but prints 29 pixels, that is 4 characters.
					widths.addElement((new Integer(small-14)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_year"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_year"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 1:{
					widths.addElement((new Integer(42)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_code"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_code"));
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 2:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_acad"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_acad"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 3:{
					widths.addElement((new Integer(extrawide + thin)));
					column.setPreferredWidth(extrawide+thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_abbrcourse"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_abbrcourse"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}

				case 4:{
					// The state description is shown 163 pixels wide but prints 170 pixels, that
					// is 24 characters.
					widths.addElement((new Integer(extrawide + small+7)));
					column.setPreferredWidth(extrawide+small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_statename"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_statename"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 5:{
					widths.addElement((new Integer(small-14)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_load"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_load"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 6:{
					widths.addElement((new Integer(small-14)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_cat"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_cat"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 7:{
					widths.addElement((new Integer(small)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_cvrcourse"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_cvrcourse"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 8:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_voed"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_voed"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 9:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_coop"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_coop"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 10:{
					widths.addElement((new Integer(small)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_minpk3"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_minpk3"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 11:{
					widths.addElement((new Integer(small)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_min46"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_min46"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 12:{
					widths.addElement((new Integer(small)));
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_min78"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_min78"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 13:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_gd68"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_gd68"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 14:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_cip"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_cip"));
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 15:{
					widths.addElement((new Integer(extrawide + wide)));
					column.setPreferredWidth(extrawide+wide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_tea"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_tea"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}
				case 16:{
					widths.addElement((new Integer(extrawide + wide)));
					column.setPreferredWidth(extrawide+wide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_dbl"));
					tipsV.addElement(passport.getString("scStateCourse_tbl_tip_dbl"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}

				//five point grading system
				case 17:{
					widths.addElement((new Integer(wide)));
					column.setPreferredWidth(wide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Uses the 5 point grading scale");
					tipsV.addElement("Uses the 5 point grading scale");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				}

				// Columns past 17 get no entry in tipsV, so key lines printed by PrintKey stay in
				// step with columns 0 to 17.
				default:{
					widths.addElement((new Integer(thin)));
					column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText(passport.getString("scStateCourse_tbl_tip_undecided"));
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
				}

				}//END OF SWITCH
			}
		}// END OF SETCOLUMNS

		/**
		 * Runs the file load away from the event thread, then hides the progress dialog, reports
		 * success and refreshes the table.
		 */
		public class loadState extends Thread{
			@Override
            public void run(){
				boolean success = loadCourseStateTable2();
				try{
					mypbar.setVisible(false);
					mypbar.dispose();
				}catch (Exception closeBarEx){}

				if (success){
					try{
						inStream.close();
						inFile.close();
					}catch (Exception exc){}

					JOptionPane.showMessageDialog(scStateCourse.this,
							"Courses Have Loaded From State File",
							"Courses Finished Loading Successfully",JOptionPane.INFORMATION_MESSAGE);

					// On success showStates() runs here and again just below, so the table is
					// rebuilt twice, each time on the event thread.
					try{ SwingUtilities.invokeAndWait(() -> showStates()); }catch (Exception e){}
				}

				// The table is refreshed even after a failure or cancel, since the load may
				// already have emptied or partly refilled it.
				try{ SwingUtilities.invokeAndWait(() -> showStates()); }catch (Exception e){}
				// A Thread can be started only once, so a fresh runner is stored for the next
				// update.
				LST = new loadState();

			}// END OF RUN
		}// END OF LOAD STATE

		/**
		 * Same sequence as loadState for the Mississippi file, except that the table is refreshed
		 * here only when the load succeeded.
		 */
		public class msloadState extends Thread{
			@Override
            public void run(){
				boolean success = msloadCourseStateTable2();

				try{
					mypbar.setVisible(false);
					mypbar.dispose();
				}catch (Exception closeBarEx){}

				if (success){
					try{
						inStream.close();
						inFile.close();
					}catch (Exception exc){}

					JOptionPane.showMessageDialog(scStateCourse.this,
							"Courses Have Loaded From MS State File",
							"Courses Finished Loading Successfully",JOptionPane.INFORMATION_MESSAGE);

					try{ SwingUtilities.invokeAndWait(() -> showStates()); }catch (Exception e){}
				}

				// Replaces the finished thread so that a later update can start again.
				msLST = new msloadState();

			}// END OF RUN
		}// END OF MS LOAD STATE

		/**
		 * Runs on the event thread: checks that the course state table and its record-number
		 * sequence exist, deletes the x99 test course, then starts the loader for the school's
		 * state.
		 */
		private void loadCourseStateTable(){

			//first we do some pre-testing to be sure that the
			//course state table "coursestate" exists and that
			//the record number generator "coursestate_recnum_seq" exists.
			DisplayMessage dm = new DisplayMessage("Validating the course state table, please wait...");
			dm.setVisible(true);
			// On failure nothing is deleted or inserted: the method reports and returns before any
			// change.
			try{
				staterec.testForCourseStateRec(dlink);
			}catch (Exception insEx){
				String errmsgS = insEx.getMessage();
				System.out.println("in 'loadCourseStateTable()', exception insEx is: "+insEx);
				String outmsgS = "Unknown error";
				// The message is chosen by searching the exception text for the missing-relation
				// phrases; anything else gives the generic message.
				if (errmsgS.indexOf("Relation 'coursestate' does not exist",0) > -1){
					outmsgS = "The course state table does not exist.\n"+
							"No courses were deleted or inserted.\n\n"+
							"Contact PAMS";
				}else if (errmsgS.indexOf("Relation 'coursestate_recnum_seq' does not exist",0) > -1){
					outmsgS = "The course state record number generator is missing.\n"+
							"No courses were deleted or inserted.\n\n"+
							"Contact PAMS";

				}else{
					outmsgS = "Unknown problem with the course state table.\n"+
							"No courses were deleted or inserted.\n\n"+
							"Contact PAMS";
				}
				new showDialog(this.getContentPane(),
						outmsgS,true);
				try{
					dm.setVisible(false);
					dm.dispose();
					dm = null;
				}catch (Exception closesdmex){}

				return;
			}
			try{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch (Exception closesdmex){}

			//now, test for and delete the x99 test course
			dm = new DisplayMessage("Deleting test course, school 'x99', please wait...");
			dm.setVisible(true);
			// A failed test-course deletion is only printed, and the load still goes ahead.
			try{
				staterec.deletex99(dlink);
			}catch (Exception delEx){
				delEx.printStackTrace();
				System.out.println("in 'loadCourseStateTable()', exception delEx is: "+delEx.toString());
			}
			try{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch (Exception closesdmex){}

			// The school state comes from SysFile; null becomes empty and is trimmed before
			// comparing.
			SysFile sysData = new SysFile(master);
			String currStateS = sysData.getSchoolState();
			if (currStateS == null){
				currStateS = "";
			}
			currStateS = currStateS.trim();

			if (currStateS.equals("") == false){
				// These four spellings cover every letter case of MS, which selects the
				// Mississippi loader; any other value, blank included, uses the general loader
				// below.
				if (currStateS.equals("MS") || currStateS.equals("Ms") ||
						currStateS.equals("mS") || currStateS.equals("ms")){

					try{
						msLST.start();
					}catch (Exception msexc){
						System.out.println("exception msexc is:  "+msexc);
						System.out.println("error occurred while updating Mississippi course state file");
					}

					return;
				}
			}

			// start() on a thread that is still running throws IllegalThreadStateException, which
			// is swallowed, so clicking update during a load does not start a second one.
			try{
				LST.start();
			}catch (Exception exc){}
		}

		/**
		 * Builds an undecorated window below the dialog with a message and a new uGabProgress;
		 * each call adds another pair of slider listeners.
		 */
		private void showProgress(){

			pBar = new uGabProgress(3);

			progressFrame = new JWindow(this);
			progressFrame.setBounds(5,465,790,50);
			Container pBarCon = progressFrame.getContentPane();
			pBarCon.setLayout(new BorderLayout());
			pBarCon.setBackground(panelbg);

			pBarCon.add(messageLabel,BorderLayout.NORTH);
			pBarCon.add(pBar, BorderLayout.CENTER);
			pBarCon.setVisible(true);

			sl1.addMouseListener(new MouseAdapter(){
				@Override
                public void mouseReleased(MouseEvent e){
					pBar.setOtherValue(sl1.getValue());
				}
			});
			sl2.addMouseListener(new MouseAdapter(){
				@Override
                public void mouseReleased(MouseEvent e){
					pBar.setValue(sl2.getValue());
				}
			});

			pBar.setOtherValue(100);
			pBar.setTypeColor(2);

			progressFrame.setVisible(true);

		}//END OF showprogress

		/**
		 * Runs on the loader thread and returns true only when at least one line was passed to
		 * InsertCourseState; every failure or cancel path returns false.
		 */
		public boolean loadCourseStateTable2(){

			//locate the state file;
			String FileName	= laCoursefileS;
			// Anything thrown outside the inner handlers, such as by the delete or the table
			// refresh, lands in the final catch, which clears busy, shows the error and returns
			// false.
			try{

				// These locals shadow the inStream field, so the reader opened here is closed by
				// this method itself.
				BufferedReader inStream = null;
				InputStream path = null;
				String text;

				try{
					ResourceManager rm = new ResourceManager();
					// The CSV is looked up as a resource relative to the ResourceManager class; a
					// missing resource gives a null stream and the reader setup fails into the
					// catch below.
					path = rm.getClass().getResourceAsStream(laCoursefileS);
					inStream = new BufferedReader(new InputStreamReader(path));
					rm = null;
					text = "";
				}catch (Exception bufreader){
					try{
						mypbar.setVisible(false);
						mypbar = null;
					}catch (Exception e){}

					bufreader.printStackTrace();
					new showDialog(this.getContentPane(),
							"Problem reading the records for file:\n\n"+FileName+"\n\n"+
									"ERROR:\n\n"+bufreader.toString(),true);
					return false;
				}


				try{
					// The first line is the header and is discarded; the second line is the first
					// record.
					text = inStream.readLine();
					text = inStream.readLine(); //all headers will be taken out of the record
				}catch (Exception readstatecrsfileerr1){
					try{
						mypbar.setVisible(false);
						mypbar = null;
					}catch (Exception e){}

					System.out.println("in 'loadCourseStateTable2' of scStateCourse.java, exception 'readstatecrsfileerr1' is:  "+
							readstatecrsfileerr1.toString());
					readstatecrsfileerr1.printStackTrace();
					new showDialog(this.getContentPane(),
							"Problem reading/testing for the LA course state file.\n\n"+
									"ERROR:\n\n"+readstatecrsfileerr1.toString(),true);
					busy = false;
					return false;
				}

				// No second line, or an empty one, means there is nothing to load, and the table
				// is left untouched.
				if (text == null){
					text = "";
				}

				if (text.equals("")){
					try{
						mypbar.setVisible(false);
						mypbar = null;
					} catch(Exception e) {}
					new showDialog(this.getContentPane(),
							"No information was found in the state course file named:\n\n" +
									FileName + ".\n",true);
					busy = false;
					return false;
				}

				// Constructing the progress dialog sets busy to true; its bar is hidden because
				// its maximum is 0, so only the label reports progress.
				mypbar = new progress(this, "State Course Update Progress", 0, "0");
				mypbar.label.setText("Clearing out file...");
				mypbar.bar.setVisible(false);
				mypbar.setVisible(true);
				mypbar.repaint();
				mypbar.toFront();

				// Closing the progress dialog clears busy, which the read loop checks before each
				// line.
				mypbar .addWindowListener(new WindowAdapter(){
					@Override
                    public void windowClosing(WindowEvent e){
						busy = false;
						try{
							mypbar.label.setText("Stopping The Update...");
							mypbar.setVisible(false);
							mypbar.dispose();

						}catch(Exception pbardisposeEx){
							System.out.println("inside of 'loadCourseStateTable2()', exception pbardisposeEx is:  "+pbardisposeEx.toString());
							System.out.println("unable to dispose of the progress bar");
						}
					}
				});

				//busy defaults to true
				if (busy == false){
					// busy can be false here only if the dialog was closed right after it opened;
					// the table has not been touched yet.
					try{
						mypbar.setVisible(false);
						mypbar = null;
						return false;
					}catch (Exception e){
						return false;
					}
				}

				//and, now, clear out coursestate table
				staterec.deleteAllFromCoursestate(dlink);
				SwingUtilities.invokeAndWait(() -> showStates()); // the table is rebuilt on the event thread

				String lasttext = "";
				mypbar.label.setText("Reading New File...");
				mypbar.setVisible(true);
				mypbar.repaint();
				mypbar.toFront();
				// Tracks whether any line reached InsertCourseState; without one the method
				// returns false.
				boolean crsloadedBool = false; //does a course file record exist?

				do {

					try{
						// Cancel is noticed at the start of each line, so the line in progress
						// always finishes its insert first.
						if (busy == false){
							try{
								mypbar.setVisible(false);
								mypbar = null;
								return false;
							}catch (Exception e){
								return false;
							}
						}

						// Apostrophes are removed entirely from the line; the Mississippi loader
						// replaces them with back quotes instead.
						if (text.indexOf("'",0) > -1){
							text = text.replaceAll("'","");
						}

						// Only consecutive duplicates are skipped, since lasttext holds just the
						// previous line.
						if (!text.equals(lasttext)){ //skip a line repeating the previous one
							InsertCourseState(text);

							crsloadedBool = true;
						}
					}catch (Exception procLAstateline){
						try{
							mypbar.setVisible(false);
							mypbar = null;
						}catch (Exception closemypbar){}
						busy = false;
						System.out.println("in 'loadCourseStateTable2()', exception procLAstateline is:  "+procLAstateline.toString());
						procLAstateline.printStackTrace();
						new showDialog(this.getContentPane(),
								"Problem found while creating the LA state course file:\n\n"+
										"ERROR:\n\n"+procLAstateline.toString(),true);
						return false;
					}

					// A read error leaves text empty and ends the loop, as does the null returned
					// at end of stream; a blank line in the file therefore also ends the load.
					try{
						lasttext = text;
						text = ""; //reset current line
						text = inStream.readLine();
					}catch (Exception readnextLAstatecrslineerr){}

					if (text == null){
						text = "";
					}
				} while (text.length() > 0);

				try{
					inStream.close();
				}catch (Exception e){
					e.printStackTrace();
				}
				try{
					path.close();
				}catch (Exception e){
					e.printStackTrace();
				}

				// When no line was loaded control falls through to the final return false.
				if (crsloadedBool){
					try{
						mypbar.setVisible(false);
						mypbar = null;
						return true;
					}catch (Exception e){
						return true;
					}
				}

			}catch (Exception proclastatefile){
				busy = false;
				try{
					mypbar.setVisible(false);
					mypbar = null;
				}catch (Exception closemypbar){}

				System.out.println("in method 'loadCourseStateTable2' of scStateCourse.java, exception 'proclastatefile' is:  "+
						proclastatefile.toString());
				proclastatefile.printStackTrace();
				new showDialog(this.getContentPane(),
						"Problem processing the state file:\n\n"+FileName+"\n\n"+
								"ERROR:\n\n"+proclastatefile.toString(),true);
			}

			try{
				mypbar.setVisible(false);
				mypbar = null;
			}catch (Exception e){}

			return false;

		}

		/**
		 * Splits one CSV line into fields by position, keeps fields 0 to 5, 9, 12, 16 and 22,
		 * normalises them and inserts one course state record.
		 */
		private void InsertCourseState(String temp){

			char quoteChar = '"';

			String InsertS = "";
			try{
				try{
					try{
						boolean hasEmbeddedCommasBool = false;
						// Quote handling below is attempted only when the line holds a double
						// quote somewhere.
						if (temp.indexOf(quoteChar) > -1){
							hasEmbeddedCommasBool = true;
						}

						try{

							// StringTokenizer skips empty fields, so each empty field gets a space
							// to keep positions; one pass turns ",,," into ", ,,", and the loop
							// repeats until it is ", , ,".
							if (temp.contains(",,"))
								do{
									temp = temp.replaceAll(",,",", ,");
								}while(temp.contains(",,"));
						}catch (Exception fixcommas){}



						StringTokenizer crslineTok = new StringTokenizer(temp,",");

						String iyearS = "",icocodeS = "",icocorstateS = "",
								icocorlocalS = "",
								icocatS = "",icoacadareaS = "",
								icomaxloadS = "",
								icoexc68S = "",cvrcourseS = "";

						String fiveptS = "false";
						// The count is taken once up front and tI counts logical fields; tokens
						// eaten by quote joining leave extra iterations whose nextToken throws and
						// is ignored by the per-field catch.
						int numtoksI = crslineTok.countTokens();

						// Each field is parsed in its own try, so a bad field only leaves that
						// value at its default.
						for (int tI = 0;tI < numtoksI;tI++){
							try{
								String valueS = crslineTok.nextToken();
								if (valueS == null){
									valueS = "";
								}
								valueS = valueS.trim();

								// A quoted field is rebuilt by joining following tokens with
								// commas until one holds a quote; for example the tokens "ART and
								// ADVANCED" become ART,ADVANCED, the inner space lost to trimming.
								if (hasEmbeddedCommasBool && valueS.indexOf(quoteChar) > -1){
									String newvalS = "";
									//first, start collecting the string
									//and deleting the starting quotes
									if (valueS.indexOf(quoteChar) == 0){
										newvalS = valueS.substring(1);
									}else{
										String fpS = valueS.substring(0,valueS.indexOf(quoteChar));
										String spS = valueS.substring(valueS.indexOf(quoteChar)+1,valueS.length());
										newvalS = fpS + spS;
										fpS = null;
										spS = null;
									}
									//now, add the next value in the line unless this
									//next value is the closing quotes string located in
									//another comma substring value!!!
									boolean quoteEndNotFoundBool = true;
									int lcntrI = 0;
									do{
										lcntrI++;
										String value2S = crslineTok.nextToken();
										if (value2S == null){
											value2S = "";
										}
										value2S = value2S.trim();

										//if the quotes chars closing character is present
										//in this next value, then get out of the do loop
										if (value2S.indexOf(quoteChar) > -1){
											quoteEndNotFoundBool = false;


											//now, remove the quote char from this string and end
											//string at this point: will be last value added
											if (value2S.indexOf(quoteChar) == 0){
												value2S = value2S.substring(1);
											}else{
												String fpS = value2S.substring(0,value2S.indexOf(quoteChar));
												String spS = value2S.substring(value2S.indexOf(quoteChar)+1,value2S.length());
												value2S = fpS + spS;
												fpS = null;
												spS = null;
											}
											//add last 2 pieces together and leave
											newvalS = newvalS + ","+value2S;
										}else{
											newvalS = newvalS + ","+value2S;
										}//END OF IF QUOTEVALUE IS FOUND

									}while (quoteEndNotFoundBool);

									//lastly, assign the joined value here to continue parsing
									valueS = newvalS;

									if (valueS == null){
										valueS = "";
									}
									valueS = valueS.trim();

								}//END OF QUOTES ARE FOUND


								String ovalS;

								// tI is the field position in the line; positions without a case
								// are read and ignored.
								switch (tI){

								case 0:{
 										try{
										valueS = staterec.truncvals(valueS,4);
									}catch (Exception trunc){}
									iyearS = valueS;
									break;
								}

								case 1:{
										try{
										valueS = staterec.truncvals(valueS,6);
									}catch (Exception trunc){}
									icocodeS = valueS;
									break;
								}
								case 2:{
									ovalS = valueS;
									try{
										valueS = staterec.truncvals(ovalS,60);
									}catch (Exception trunc){}
									icocorstateS = valueS;
									try{
										if (icocorstateS.equals("") == false){
											icocorstateS = icocorstateS.toUpperCase();
										}
									}catch (Exception makeupper){}
									break;
								}
								case 3:{
									ovalS = valueS;
									try{
										valueS = staterec.truncvals(ovalS,20);
									}catch (Exception trunc){}
									icocorlocalS = valueS;
									try{
										if (icocorlocalS.equals("") == false){
											icocorlocalS = icocorlocalS.toUpperCase();
										}
									}catch (Exception makeupper){}
									break;
								}
								case 4:{
										try{
										valueS = staterec.truncvals(valueS,4);
									}catch (Exception trunc){}
									icocatS = valueS;
									break;
								}
								case 5:{
										try{
										valueS = staterec.truncvals(valueS,1);
									}catch (Exception trunc){}
									icoacadareaS = valueS;
									break;
								}
								// A load of 0 becomes empty here and is set back to 0 after
								// parsing, so an empty field and 0 both store 0.
								case 9:{
									if (valueS.equals("0")){
										valueS = "";
									} 
									icomaxloadS = valueS;
									break;
								}

								// The cover-course flag is Y only for Y in either case, otherwise
								// empty.
								case 12:{
									if (valueS.equalsIgnoreCase("Y")){
										valueS = "Y";
									}else{
										valueS = "";
									}

										try{
										valueS = staterec.truncvals(valueS,1);
									}catch (Exception trunc){}
									cvrcourseS = valueS;
									break;
								}

								// Only the exact text 6-8 sets the grade 6 to 8 flag to Y.
								case 16:{
									if (valueS.equals("6-8")){
										valueS = "Y";
									}else{
										valueS = "";
									}

										try{
										valueS = staterec.truncvals(valueS,1);
									}catch (Exception trunc){}
									icoexc68S = valueS;
									break;
								}

								// Only an exact uppercase Y gives true; every other value, and a
								// line too short to reach this field, leaves false.
								case 22:{  // five point course flag
									if (valueS.equals("Y")){
										valueS = "true";
									}else{ 
										valueS = "false";
									} 
									fiveptS = valueS;
									break;
								}

								}

							}catch (Exception parseline){}
						}
						// The progress dialog must exist here: a null mypbar throws a
						// NullPointerException that skips this line's insert and is caught by the
						// outermost handler.
						mypbar.label.setText("Inserting state course:  "+icocorstateS);
						mypbar.repaint();
						mypbar.toFront();

						// Values are cut again to the column sizes; a code shorter than six
						// characters is zero-filled on the left, so 123 becomes 000123 and an
						// empty code becomes 000000.
						try{
							iyearS = truncstring(iyearS,4);
							icocodeS = truncstring(icocodeS,6);
							// zero fill code if it is shorter than six digits
							if (icocodeS.length() < 6){
								do{
									icocodeS = "0"+icocodeS;
								}while (icocodeS.length() < 6);
							}
							icoacadareaS = truncstring(icoacadareaS,1);
							icocorstateS = truncstring(icocorstateS,60);
							icocorlocalS = truncstring(icocorlocalS,20);
							icocatS = truncstring(icocatS,4);
							icoexc68S = truncstring(icoexc68S,1);
							cvrcourseS = truncstring(cvrcourseS,1);

						}catch (Exception truncvalues){
							truncvalues.printStackTrace();
							System.out.println("exception truncvalues is:  "+truncvalues.toString());
						}

						// A missing or empty load is stored as 0.
						if (icomaxloadS == null){
							icomaxloadS = "";
						}
						icomaxloadS = icomaxloadS.trim();


						if (icomaxloadS.equals("")){
							icomaxloadS = "0";
						}

						// Insert failures are only printed; the loader still counts the line as
						// loaded and moves on.
						try{
							scCoursestateDBaseLogic clogic = new scCoursestateDBaseLogic();
							clogic.insertCourseStateRecord(iyearS,icocodeS,icoacadareaS,icocorstateS,
									icocorlocalS,icomaxloadS,icocatS,icoexc68S,cvrcourseS,dlink,fiveptS);
							clogic = null;
						}catch (Exception insertcstate){
							insertcstate.printStackTrace();
						}

					}

					catch (ArrayIndexOutOfBoundsException aioobe){
						System.out.println("Array Error:: "+InsertS);
					}

				}

				catch (StringIndexOutOfBoundsException aioobe){
					System.out.println("String Error:: "+InsertS);
				}

			}

			catch (NullPointerException npe){
				System.out.println("Null Error:: "+InsertS);
			}
		}


		/**
		 * Same sequence as loadCourseStateTable2 for the Mississippi file: header line skipped,
		 * table emptied, one insert per distinct consecutive line, cancel via busy, true only when
		 * some line was loaded.
		 */
		public boolean msloadCourseStateTable2(){

			//locate the state file;
			String FileName	= "/text/Course_Codes.csv";

			try{
				BufferedReader inStream = null;
				String text;


				try{
					ResourceManager rm = new ResourceManager();
					inStream = new BufferedReader(new InputStreamReader(rm.getClass().getResourceAsStream(FileName)));
					rm = null;
					text = "";
				}catch (Exception bufreader){
					bufreader.printStackTrace();
					new showDialog(this.getContentPane(),
							"Problem reading the records for file:\n\n"+FileName+"\n\n"+
									"ERROR:\n\n"+bufreader.toString(),true);
					return false;
				}


				try{
					text = inStream.readLine();
					text = inStream.readLine();
				}catch (Exception readMSstatecrsfileerr1){
					try{
						mypbar.setVisible(false);
						mypbar = null;
					}catch (Exception closemypbar){}

					System.out.println("in 'msloadCourseStateTable2' of scStateCourse.java, exception 'readMSstatecrsfileerr1' is:  "+
							readMSstatecrsfileerr1.toString());
					readMSstatecrsfileerr1.printStackTrace();
					new showDialog(this.getContentPane(),
							"Problem reading/testing for the Mississippi course state file.\n\n"+
									"ERROR:\n\n"+readMSstatecrsfileerr1.toString(),true);
					busy = false;
					return false;
				}

				if (text == null){
					text = "";
				}

				if (text.equals("")){
					try{
						mypbar.setVisible(false);
						mypbar = null;
					}catch (Exception closemypbar){}
					new showDialog(this.getContentPane(),
							"No information was found in the Mississippi state course file named:\n\n"+FileName+".\n",true);
					busy = false;
					return false;
				}

				mypbar = new progress(this, "MS State Course Update Progress", 0, "0");
				mypbar.label.setText("Clearing out file...");
				mypbar.bar.setVisible(false);
				mypbar.setVisible(true);
				mypbar.repaint();
				mypbar.toFront();

				mypbar .addWindowListener(new WindowAdapter(){
					@Override
                    public void windowClosing(WindowEvent e){
						busy = false;
						try{
							mypbar.label.setText("Stopping The Update...");
							mypbar.setVisible(false);
							mypbar.dispose();

						}catch(Exception pbardisposeEx){
							pbardisposeEx.printStackTrace();
							System.out.println("inside of 'msloadCourseStateTable2()', exception pbardisposeEx is:  "+pbardisposeEx);
							System.out.println("unable to dispose of the progress bar");
						}
					}
				});

				//busy defaults to true
				if (busy == false){

					// Returns before the delete, so a cancel at this point leaves the old records
					// in place.
					return false;
				}

				//and, now, clear out coursestate table
				staterec.deleteAllFromCoursestate(dlink);
				SwingUtilities.invokeAndWait(() -> showStates()); // the table is rebuilt on the event thread

				mypbar.label.setText("Reading New MS File...");
				mypbar.setVisible(true);
				mypbar.repaint();
				mypbar.toFront();
				String lasttext = "";
				boolean crsloadedBool = false; //does a course file record exist?

				do {

					try{
						if (busy == false){
							return false;
						}

						// replace apostrophes with back quotes
						if (text.indexOf("'",0) > -1){
							// Each apostrophe is replaced by a back quote one at a time until none
							// are left, so O'NEIL becomes O`NEIL.
							do{
								String e1S = "",e2S = "";
								e1S = text.substring(0,text.indexOf("'",0));
								e2S = text.substring(text.indexOf("'",0)+1,text.length());
								text = e1S + "`"+e2S;
								e1S = null;
								e2S = null;
							}while (text.indexOf("'",0) > -1);
						}

						if (!text.equals(lasttext)){ //skip a line repeating the previous one
							// msInsertCourseState parses the line itself; exceptions it does not
							// catch end the load through the catch below.
							msInsertCourseState(text.substring(0,text.length()));

							crsloadedBool = true;
						}
					}catch (Exception procMSstateline){
						try{
							mypbar.setVisible(false);
							mypbar = null;
						}catch (Exception closemypbar){}
						busy = false;
						System.out.println("in 'msloadCourseStateTable2()', exception procMSstateline is:  "+procMSstateline.toString());
						procMSstateline.printStackTrace();
						new showDialog(this.getContentPane(),
								"Problem found while creating the MS state course file:\n\n"+
										"ERROR:\n\n"+procMSstateline.toString(),true);
						return false;
					}

					try{
						lasttext = text;
						text = ""; //reset current line
						text = inStream.readLine();
					}catch (Exception readnextMSstatecrslineerr){}

					if (text == null){
						text = "";
					}
				} while (text.length() > 0);

				// When no line was loaded control falls through to return false.
				if (crsloadedBool){
					return true;
				} 

			}catch (Exception msProcEx){
				busy = false;
				try{
					mypbar.setVisible(false);
					mypbar = null;
				}catch (Exception closemypbar){}

				System.out.println("in method 'msloadCourseStateTable2' of scStateCourse.java, exception 'msProcEx' is:  "+
						msProcEx.toString());
				msProcEx.printStackTrace();
				new showDialog(this.getContentPane(),
						"Problem processing the state file:\n\n"+FileName+"\n\n"+
								"ERROR:\n\n"+msProcEx.toString(),true);
			}

			return false;

		}


		/**
		 * Turns a code,description line into one record: the year comes from SysFile, the code is
		 * the text before the first comma, and the full and short course names come from the rest.
		 */
		private void msInsertCourseState(String temp){

			String InsertS = "";
			try{
				try{

					// A new SysFile is read for every line; a failure leaves the year blank and
					// the insert still happens.
					SysFile msysData = new SysFile(master);
					String codeS = "", courseS = "", shortCrsS = "";
					int commaLocI = 0, quoteLocI = 0;
					String yearS = "", firstS = "", secondS = "";

					//grab the current school year, if exists
					try{
						yearS = msysData.getSchoolYear();
					}catch (Exception getYearEx){
						System.out.println("in 'msInsertCourseState' exception getYearEx is:  "+getYearEx);
						System.out.println("unable to extract school year from sysfile, defaulting to blank");
					}
					msysData = null;

					if (yearS == null){
						yearS = "";
					}
					yearS = yearS.trim();

					//extract the code and course name or descrip

					codeS = "";

					courseS = "";

					try{
						// Only the first comma splits the line, so commas inside the description
						// stay in courseS; a line without a comma gives an empty code.
						commaLocI = temp.indexOf(",",0);
						if (commaLocI > -1){
							codeS = temp.substring(0,commaLocI);
							courseS = temp.substring(commaLocI+1,temp.length());
						}else{
							codeS = "";
							courseS = temp;
						}

						if (codeS == null){
							codeS = "";
						}
						codeS = codeS.trim();

						if (courseS == null){
							courseS = "";
						}
						courseS = courseS.trim();

						//remove all quotation marks from the course name
						boolean hadquotesBool = false;
						// Every double quote is removed, and the flag records that the description
						// was quoted.
						if (courseS.indexOf('"',0) > -1){
							hadquotesBool = true;
							do{
								quoteLocI = courseS.indexOf('"',0);
								firstS = ""; secondS = "";
								firstS = courseS.substring(0,quoteLocI);
								secondS = courseS.substring(quoteLocI+1,courseS.length());
								courseS = firstS+secondS;
							}while (courseS.indexOf('"',0) > -1);

						}

						if (courseS == null){
							courseS = "";
						}
						courseS = courseS.trim();

						// The description is first cut to 70 characters and later to 60 by
						// truncstring.
						if (courseS.length() > 70){
							try{
								courseS = courseS.substring(0,70);
							}catch (ArrayIndexOutOfBoundsException aioobe){
								System.out.println("in 'msInsertCourseState', exception aioobe is:  "+aioobe);
								System.out.println("unable to extract first 70 chars from course desc, etc");
							}
						}

						// The short name starts as the first 16 characters of the description.
						shortCrsS = courseS;

						if (shortCrsS.length() > 16){
							try{
								shortCrsS = shortCrsS.substring(0,16);
							}catch (ArrayIndexOutOfBoundsException aioobe2){
								System.out.println("in 'msInsertCourseState', exception aioobe2 is:  "+aioobe2);
								System.out.println("unable to extract first 16 chars from course desc for short course name");
							}
						}

						// For an unquoted description the short name stops at its first comma; for
						// example Algebra I, Part A gives Algebra I.
						if (hadquotesBool == false){
							if (shortCrsS.equals("") == false){
								if (shortCrsS.indexOf(",",0) > -1){
									try{
										int locI = shortCrsS.indexOf(',',0);
										shortCrsS = shortCrsS.substring(0, locI);
									}catch (Exception remoextcommas){
										System.out.println("in 'msInsertCourseState', exception remoextcommas is:  "+
												remoextcommas.toString());
									}
								}
							}
						}

						// Trailing commas left after trimming are removed one at a time.
						if (shortCrsS.equals("") == false){
							try{
								if (shortCrsS.trim().endsWith(",")){
									shortCrsS = shortCrsS.trim();
									do{
										shortCrsS = shortCrsS.substring(0,shortCrsS.length() -1);
									}while(shortCrsS.endsWith(","));
								}
							}catch (Exception stipendcommas){
								System.out.println("in 'msInsertCourseState', exception stipendcommas is:  "+
										stipendcommas.toString());
							}
						}

					}catch (Exception getFileValsEx){
						System.out.println("in 'msInsertCourseState', exception getFileValsEx is:  "+getFileValsEx);

					}

					mypbar.label.setText("Inserting MS state course:  "+courseS);
					mypbar.repaint();
					mypbar.toFront();

					try{

						// Final limits are 4, 6, 60 and 20 characters; unlike the general loader
						// the code is not zero-filled.
						yearS = truncstring(yearS,4);
						codeS = truncstring(codeS,6);
						courseS = truncstring(courseS,60);
						shortCrsS = truncstring(shortCrsS,20);

					}catch (Exception truncmsvalues){
						truncmsvalues.printStackTrace();
						System.out.println("exception truncvalues is:  "+truncmsvalues.toString());
					}


					// A failed insert is caught below and only printed, so the loader carries on
					// with the next line.
					scCoursestateDBaseLogic clogic = new scCoursestateDBaseLogic();
					clogic.insertCourseStateMS(yearS,codeS,courseS,shortCrsS,dlink);
					clogic = null;

				}catch (Exception insertEx){
					insertEx.printStackTrace();
					System.out.println("in 'msInsertCourseState', exception insertEx is:  "+insertEx);
					System.out.println("unable to insert course for record:  "+temp);
				}

			}catch (Exception insertAllEx){
				insertAllEx.printStackTrace();
				System.out.println("in 'msInsertCourseState', exception insertAllEx is:  "+insertAllEx);
				System.out.println("unable to insert new coursestate record for temp:  "+temp);
			}

		}//end of insert course state


		/**
		 * Returns the day count of a month numbered 1 to 12; any other month number gives 28.
		 */
		public int GetLastDayOfMonth(int myMonth,int myYear2001){
			int myYear = myYear2001;
			int returnlastDay = 28;

			switch (myMonth){

			case 1: {
				returnlastDay = 31;
				break;
			}
			case 2: {
				returnlastDay = 28;
				break;
			}
			case 3: {
				returnlastDay = 31;
				break;
			}
			case 4: {
				returnlastDay = 30;
				break;
			}
			case 5:{
				returnlastDay = 31;
				break;
			}
			case 6: {
				returnlastDay = 30;
				break;
			}
			case 7:{
				returnlastDay = 31;
				break;
			}
			case 8:{
				returnlastDay = 31;
				break;
			}
			case 9:{
				returnlastDay = 30;
				break;
			}
			case 10:{
				returnlastDay = 31;
				break;
			}
			case 11:{
				returnlastDay = 30;
				break;
			}
			case 12:{
				returnlastDay = 31;
				break;
			}
			}

			// Any year divisible by 4 counts as a leap year, so February of 2024 gives 29 and of
			// 2023 gives 28.
			if ((myYear % 4 == 0) && (myMonth == 2)){
				returnlastDay = 29;
			}

			return returnlastDay;

		}



		/**
		 * Splits the header string on commas into trimmed names; the number of names sets the
		 * table's column count.
		 */
		public void createTableHeaders(String HeadersArrayS){

			headers = new Vector(1,1);

			StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
			int len = str.countTokens();

			for (int ii=0;ii<len;ii++){
				String s = str.nextToken();
				if (MiscFunctions.isEmptyOrNull(s)) s ="";
				else s = s.trim();
				headers.addElement(s);
			}
		}//END OF createTableHeaders



		/**
		 * Table model over a fixed object grid and the header vector, both kept by reference.
		 */
		class defTableModel extends AbstractTableModel {

			public defTableModel(Object[][] obj,Vector head){
				data = obj;
				headers = head;
			}
			// Returns the number of rows
			public int getRowCount(){

				// A null grid gives 0 rows instead of an exception.
				int rowlength = 0;

				// protect against a missing data array
				try{
					rowlength = data.length ;
				}catch (NullPointerException npe){
					System.out.println("Ran into a null pointer exception in getRowCount()");
				}
				return rowlength;
			}
			// Return the number of columns
			public int getColumnCount(){
				return headers.size();
			}
			public Object getValueAt(int row,int col){

				return data[row][col];
			}
			// Returns the name of the column
			public String getColumnName(int col){
				String s = (String)headers.get(col);
				if (MiscFunctions.isEmptyOrNull(s)) s ="";
				return s;
			}

			// The class of the data displayed in this column
			public Class getColumnClass(int c){
				// Reads the class from row 0, so the grid needs at least one row and a non-null
				// value in each cell of it; showStates adds a blank row when the query is empty.
				return getValueAt(0,c).getClass();
			}
			// Which cells are editable?
			public boolean isCellEditable(int row,int col){
				// Cells stay read-only in the table view; setValueAt below can still change them
				// from code and fires a cell update.
				return false; //all cells in the table are noneditable
			}

			public void setValueAt(Object value,int row,int col){
				data[row][col] = value;
				fireTableCellUpdated(row,col);
			}

			// Query data for table
			private Object[][] data = null;
			// header for the jtable
			private Vector headers = null;
		} // END OF defTableModel class

		/**
		 * Scrolls first to a row 17 below the target, or the last row when fewer remain, and then
		 * to the target itself; with 40 rows and target 0 that is row 17, then row 0.
		 */
		private void scrollRowToTop(JTable finalAtTable,int row){
			//scroll to the top of the table
			int r = row;
			int maxRow = finalAtTable.getRowCount();

			if (row+17 > maxRow){
				r = maxRow - 1;
			}else{
				r = row + 17;
			}

			try{
				makeRowVisible(finalAtTable,r);
			}catch (Exception exc){
				System.out.println("Scroll Row To Top: make row visible 1");
			}
			try{
				makeRowVisible(finalAtTable,row);
			}catch (Exception exc){
				System.out.println("Scroll Row To Top: make row visible 2");
			}

		}

		/**
		 * Today's date as MM/dd/yyyy, used in the print header.
		 */
		private String getLDate() {
			String repdate = null;

			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			return currdate;
		}

		/**
		 * The cell rectangle uses the column from sorter.getSortColNum, so the view also scrolls
		 * horizontally toward that column.
		 */
		private void makeRowVisible(JTable table,int row) {

			int elementSort = sorter.getSortColNum();
			Rectangle cellRect = table.getCellRect(row,elementSort, true);
			if (cellRect != null) {
				table.scrollRectToVisible(cellRect);
			}
		}


		/**
		 * Trims a string, turns null into an empty string and cuts it to at most maxlenI
		 * characters; for example "  ABCDEFG " with 4 gives ABCD.
		 */
		String truncstring(String invalS, int maxlenI){

			String stringS = invalS;

			if (stringS == null){ stringS = ""; }
			stringS = stringS.trim();

			if (stringS.equals("") == false){
				try{
					if (stringS.length() > maxlenI){
						stringS = stringS.substring(0,maxlenI);
					}
				}catch (Exception trunstringerr){
					trunstringerr.printStackTrace();
					System.out.println("in method truncstrings, exception 'trunstringerr' is:  "+
							trunstringerr.toString());
				}
			}
			return stringS;
		}


		/**
		 * Appended to the dialog title and the print header.
		 */
		public String getVersion(){
			return("08.12.14.1 XKT");
		}


		// progress dialog reflecting what's going on
		class progress extends JDialog {
			/**
			 * The loaders write their phase and course messages into this label.
			 */
			public JProgressBar bar;
			public Label label;
			JDialog parentFr;

			/**
			 * Opens non-modal and visible at once and sets busy to true, which is what lets a
			 * loader run until this dialog is closed.
			 */
			public progress(JDialog parent, String head, int size, String begining) {
				super(parent, head, false);
				parentFr=parent;


				setBackground(Color.lightGray);
				GridBagLayout gb_lay = new GridBagLayout();
				GridBagConstraints gb_con = new GridBagConstraints();
				gb_con.weightx = 1.0;
				gb_con.weighty = 1.0;
				gb_con.gridx = 0;
				gb_con.fill = GridBagConstraints.HORIZONTAL;
				gb_con.anchor = GridBagConstraints.CENTER;

				this.getContentPane().setLayout(gb_lay);

				label = new Label(begining);
				label.setFont(new Font("Helvetica", Font.BOLD, 15));

				bar = new JProgressBar();
				bar.setMinimum(0);
				bar.setMaximum(size);
				bar.setValue(0);
				bar.setOrientation(JProgressBar.HORIZONTAL);

				gb_lay.setConstraints(label, gb_con);
				this.getContentPane().add(label);
				gb_con.gridy=1;
				gb_lay.setConstraints(bar, gb_con);
				this.getContentPane().add(bar);

				this.pack();
				// The dialog is placed 700 pixels left of the right edge and 400 above the bottom;
				// on a 1920 by 1080 screen that is x 1220, y 680, sized 500 by 75.
				this.setBounds(screenWidth - 700,screenHeight - 400,500,75);
				this.setVisible(true);

				busy = true;
			}
		}//END OF progress frame


		/**
		 * Drops the references held by this dialog and resets flags and counters to their starting
		 * values.
		 */
		void closeall(){
			try{
				staterec = null;
				passport = null;
				laCoursefileS = null;
				selectDialog = null;
				cancelB  = null;
				northPanel = null;
				centerPanel = null;
				southPanel = null;
				tempCon = null;
				mainP = null;
				kb = null;
				inFile = null;
				inStream = null;
				cancelThread = false;
				LST = null;
				msLST = null;
				mypbar = null;
				screenWidth = 0;
				screenHeight = 0;
				busy = false;
				thisPane = null;
				CentralQuery = null;
				StudentQuery = null;
				master = null;
				univLast = null;
				univFirst = null;
				univMiddle = null;
				myYearS = null;
				getInst1 = null;
				headers = null;
				model = null;
				sorter = null;
				stateTable = null;
				TableScroll = null;
				changeBox = null;
				objArray = null;
				lightBlueColor = null;
				panelbg = null;
				yellowColor = null;
				lightGreenColor = null;
				lastRow = -1;
				lastCol = -1;
				lastTitle = null;
				OrderBy = false;
				doShow = true;
				CourseValue = null;
				CodeValue = null;
				StateCourseValue = null;
				fiveptValueS = null;
				catValueS = null;
				thisValue = null;
			}catch (Exception closeall){
				closeall.printStackTrace();
			}
		}



}//END OF SCSTATECOURSE
