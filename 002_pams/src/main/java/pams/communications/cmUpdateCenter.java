/*
 * Builds a full-screen window that lists call-center messages from the messenger table for one
 * district, school and date. Depending on the constructor's type argument, the user either unmarks
 * sent messages, clearing their sent date and status so they go out again, or deletes them.
 * Construction settles permissions and preferences, then jbInit builds the frame, an empty table,
 * a non-modal instruction box, and finally the modal setup dialog (purge). That dialog fills its
 * district, school, application and arena choices from the sponsor and messenger tables, stores
 * the picks in shared fields, and on Ok calls getNameList, which queries, converts rows in
 * nameList and rebuilds the table. The select, unmark, delete and update buttons act on the check
 * column and the recnum column, then requery with the same stored filters.
 */
package pams.communications;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.MultiEditor;
import pams.grades.MultiRenderer;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The frame is its own key listener for every rebuilt table, and its own mouse listener for every
 * button. Of these listener methods, only keyPressed and keyReleased do anything.
 */
public class cmUpdateCenter extends JFrame implements TableColumnModelListener, TableModelListener,  MouseListener, KeyListener
{
    /**
     * Overwritten in the constructor with the delete or update title; the value is then used for
     * the security lookup, the window title and the header label.
     */
    private String PROGRAM = "Update Call Center";
    private final String VERSION = "03.04.09JM";
    private final String CATEGORY = "Telephony";
    /**
     * Passed to miscPreferences as the preference owner and appended to the window title.
     */
    private final String SOURCE = "cmUpdateCenter";
    /**
     * Shared across dialog openings. purge fills it with a leading blank entry, while the school
     * listener and showDate refill it from appVector after Mess(1) without that blank.
     */
    final Choice application = new Choice();
    /**
     * Created in jbInit. It runs the parameterless queries in getStus and every delete and unmark
     * statement.
     */
    private DataLink dLink;

    JPanel contentPane;
    Master master;
    Frame thisFrame;
    Container thisPane;
    /**
     * Filled once in jbInit with the eight headers. Its size sets the width of the blank table,
     * and its order fixes the indices used elsewhere: 0 is the check box, 6 the message, 7 the
     * recnum.
     */
    Vector myTblHeadersV = new Vector(1,1);
    /**
     * Holds arena and code joined into one string, for example "EV" and "12" become "EV12". Mess
     * rebuilds it and getNameList splits it back.
     */
    Vector appVector;
    Vector teachVector;
    private manualReader manualLoader = new manualReader(); // to get manual info
    int screenHeight, screenWidth;
    /**
     * Permit "NA" stops construction, and only "RW" lets unmark or delete run. Login keeps
     * "NOLOGIN" when the security lookup is skipped.
     */
    String schoolNumberS = "", schoolDistrictS = "", Permit = "", Login = "NOLOGIN", codeName, messageTitle;
    UIButton helpB, printB, setupB, quitB, termsB, updateB, deleteB, unmarkB, selectB, unselectB;

    JTextField code;
    Choice year;
    String scTO = "", DistTO = "", gradeTO, gradeFROM;

    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myTransPanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel myButtonPanel2 = new JPanel();
    JPanel codePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JScrollPane ttypeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
    JTable ttypeTable = new JTable();
    String schoolYear = "0304", messageT;

    /**
     * Last cell reported by the selection listeners. An empty selection leaves both unchanged.
     */
    int pColu = 0;
    int pRow = 0;

    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;

    TableSorter tableSorter;
    TableModel model;
    /**
     * Set by the YES/NO radio pairs in purge and reset to the NO state each time purge opens.
     * yesApp wins over yesMess when both are true, both in the query clauses and in the refresh
     * calls.
     */
    boolean yesApp, yesMess, noApp, noMess;
    /**
     * The last cell that was handled, so one click reported by both the row and column listeners
     * opens editMess only once. A repeat report of the same cell resets both to -1.
     */
    int pastRow = -1, pastColu = -1;

    boolean allFlag, maleFlag, femaleFlag;
    /**
     * District and site lists hold one-element Vectors, so each entry prints as "[value]" and
     * purge strips the brackets. msgVector holds plain strings.
     */
    Vector districtVectorV, siteVectorV, myDetHeadersV, msgVector;
    cmannounceTableModel  myTblModel;
    /**
     * scFROM starts at "700" and is replaced by the user's school, by saved preferences and by the
     * school choice. dateFROM holds MM/dd/yyyy text from getLDate or showDate.
     */
    String scFROM = "700", DistFROM = "", dateFROM, applicationName, messageName, dateFromS;
    JLabel processLabel;
    /**
     * Replaced by a new bar in every showProcessingMsg call; nameList updates whichever bar is
     * current.
     */
    JProgressBar pbar = new JProgressBar();
    /**
     * setupDial is the modal filter dialog built by purge, and setupDial2 the non-modal
     * instruction box. The Ok handler closes both.
     */
    JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2;
	JList discL;
	showDialog myDialog;
	JComboBox enthn, club, sport, sped, arena;
    JTextField codeField, dateFromC;
    JDialog setupDial1 = new JDialog();
    /**
     * True when master.pk is "Y". Combined with a school other than "700", it locks the district
     * and school choices to the user's own values.
     */
    private boolean hasKP = false;
    private boolean deleteFlag = false;
    String applicationS = "", messageS = "";
    /**
     * Report scope chosen in purge: 1 all dates, 2 unsent on the chosen date, 3 the chosen date
     * only.
     */
    int typeD = 1;
    miscPreferences Preference;

	//------------------------------------------------------------------------------
	//     CONSTRUCTOR
	//------------------------------------------------------------------------------
	public cmUpdateCenter(Master m, int type)
	{
	    // Type 1 selects delete mode; any other value gives unmark mode, and the rest of the class
	    // branches on deleteFlag.
	    thisFrame = this;
	    thisPane = getContentPane();
	    if(type == 1){
	        deleteFlag = true;
	        PROGRAM = "Delete Call Center";
	    }else{
	        deleteFlag = false;
	        PROGRAM = "Update Call Center";
	    }
		master = m;
		// With pk "Y", secadd supplies the permission, school, district and login. scFROM then
		// starts at the user's own school instead of "700".
		if (master.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
           	secadd thisAdd = new secadd(master, "Telephony", PROGRAM);
        	Permit = thisAdd.passType;
        	schoolNumberS = thisAdd.schoolNumberS;
	    	scFROM = schoolNumberS;
        	schoolDistrictS = thisAdd.schoolDistrictS;
        	Login = thisAdd.login;
           	// A denied user gets a small message window and the constructor returns before
           	// preferences and jbInit. The frame is therefore never laid out or shown.
           	if (Permit.equals("NA"))
        	 {
               JDialog messWindow = new JDialog();
               Container tempCon = messWindow.getContentPane();
               tempCon.setLayout(new GridLayout(1,1));
               tempCon.setBackground(PamsColor.DK_PANEL);
               PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
               tempCon.add(WarningMessage);
               messWindow.addWindowListener(new CmUpdateCenterMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
         }
        }
        else{
            // Without the lookup the user gets read-write access and the master's default district
            // and school. A failing getter is printed and leaves its value as "", and scFROM stays
            // "700" on this path.
            Permit = "RW";
            try{
                schoolDistrictS = master.getDistrict();
            }catch(Exception getdefdist){getdefdist.printStackTrace();}
            try{
                schoolNumberS = master.getSchool();
            }catch(Exception getdefsch){getdefsch.printStackTrace();}
        }
        // Preferences are keyed by district, school, login and SOURCE. checkTable runs before
        // jbInit so that purge can read saved values.
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, master.getConnection());
        Preference.checkTable();
		try
		{
    		// jbInit ends by opening the modal setup dialog, so the constructor does not return
    		// until that dialog is closed. Exceptions are only printed.
    		jbInit();
		}
		catch(Exception e) { e.printStackTrace(); }
	}  // end constructor

	//------------------------------------------------------------------------------
	//     GUI
	//------------------------------------------------------------------------------
	private void jbInit() throws Exception
	{
	    // Must exist before getSite, purge or getStus run, since they query through the master
	    // connection or this link.
	    dLink = new DataLink(master);
		// The frame covers the whole screen; setButtons also uses screenWidth for the button bar
		// width.
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth,screenHeight);
		getContentPane().setBackground(PamsColor.DK_PANEL);
		getContentPane().add(myProgNamePanel, "North");
		getContentPane().add(myTablePanel, "Center");
		getContentPane().add(myButtonPanel, "South");

		// Eight columns. setColumnSizes, the button handlers and the selection listeners all
		// address them by these indices.
		String[] headers = {"M","Sidno" ,"Student Name",  "Code", "Arena", "Sent Date", "Message", "Rec"};  // for table 1
		for(int i=0; i<headers.length; i++){ myTblHeadersV.addElement(headers[i]); }

		myButtonPanel2.setBackground(PamsColor.DK_PANEL);
		// Adds the top buttons to myButtonPanel and the row-action buttons to myButtonPanel2,
		// which createEditableTable re-adds below every new table.
		setButtons();
		myTablePanel.setBackground(PamsColor.DK_PANEL);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		JLabel nameL = new JLabel(PROGRAM, SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(PamsColor.YELLOW);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		String currentName, dateOut;
		dateOut = getLDate();
		// Resolves the sponsor name for the current scFROM for the title. It falls back to the
		// school number when no name is found.
		currentName = getSite();
		dateOut = getLDate();
		setTitle(PROGRAM + "              Site: "+currentName+"           Date: " + dateOut + "           Version:" + getVersion() + " " + SOURCE);
		myTablePanel.add(myTblScroll, BorderLayout.CENTER);
		myTablePanel.add(myButtonPanel2, BorderLayout.SOUTH);
        myTablePanel.setBackground(PamsColor.DK_PANEL);
		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown before the blank table and the dialogs, so the instruction box and
		// the modal setup dialog open over a visible owner.
		setVisible(true);
		// Argument 0 produces two empty rows of eight blank cells until the first query fills the
		// table.
		createBlankTable(0);
		// Both instruction methods end by calling purge(1), so the setup dialog always follows the
		// instruction box.
		if(deleteFlag) instruction2();
		else  instruction();
		// Closing the frame disposes it. showProcessingMsg later sets DO_NOTHING_ON_CLOSE, but
		// this listener still runs and disposes.
		addWindowListener(
		    new WindowAdapter()
            {
                public void windowClosing(WindowEvent e){ dispose(); }
            });
	}

	//------------------------------------------------------------------------------
	//     Create a table
	//------------------------------------------------------------------------------
	void createBlankTable(int i)
	{
 	    // Only i == 0 builds anything. For any other value both row Vectors stay empty and
 	    // createEditableTable is not called, so the current table is left as it is.
 	    try{
 	        Vector colsV = new Vector(1,1);
 	        Vector cols2V = new Vector(1,1);
 	        Vector blankTableV = new Vector(1,1);

		    colsV = new Vector(1,1);
		    if(i == 0){
    		    for(int y=0; y<myTblHeadersV.size(); y++){
            		colsV.addElement("");
            		cols2V.addElement("");
     		    }
	    	}
	    	// Each inner Vector is one table row; two rows are added so the empty table shows
	    	// cells rather than nothing.
	    	blankTableV.addElement(colsV);
	    	blankTableV.addElement(cols2V);
            Object[] attd = new Object[1];
            attd[0] = "0";
    	    if(i == 0)createEditableTable(blankTableV);
 	    }
 	    catch (Exception clearScnEx){ System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+ clearScnEx);  }
	}

	//------------------------------------------------------------------------------
	//     Create a table
	//------------------------------------------------------------------------------
	void createEditableTable(Vector tablesInfoV)
	{
		// Rebuilds the table from scratch on every call. The old scroll pane and button panel are
		// removed, a new model, sorter and table are made, listeners are reattached, and the
		// panels are added back.
		try
		{
			// Removal errors are ignored because on some calls the components may not be in the
			// panel.
			try{ myTablePanel.remove(myTblScroll); myTablePanel.remove(myButtonPanel2); }catch(Exception scrollRmEx){}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			// Rows come from tablesInfoV and columns from myTblHeadersV. TableSorter wraps the
			// model, so row indices used through myTable are view rows in the current sort order.
			myTblModel = new  cmannounceTableModel(tablesInfoV, myTblHeadersV);

			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter); //  SET YOUR TABLE'S MODEL TO tableSorter
			myTable.getTableHeader().setReorderingAllowed(true);

			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// Clicking a header re-sorts through the sorter. The button handlers read and write
			// rows via myTable, so they follow the sorted view.
			tableSorter.addMouseListenerToHeaderInTable(myTable); //makes table sortable
			TableColumnModel colM = myTable.getColumnModel();
			ListSelectionModel rowSM = myTable.getSelectionModel();
			// Sets renderers and widths for all eight columns. It must run before the M column
			// gets MultiRenderer below, or that renderer would be replaced by a plain one.
			setColumnSizes(0);

			// The check column gets its own renderer and editor. Select All and Unselect All store
			// Boolean values here, and the action buttons read them back as "true".
			myTable.getColumn("M").setCellRenderer(new MultiRenderer());
            myTable.getColumn("M").setCellEditor(new MultiEditor());
			String currentName = getSite();
			System.out.println(currentName);
			JLabel nameL = new JLabel(PROGRAM, SwingConstants.LEADING);
			String dateOut = getLDate();
			setTitle(PROGRAM + "              Site: "+currentName+"           Date: " + dateOut + "           Version:" + getVersion() + "  " + SOURCE);

			// Auto-resize is off so the preferred widths from setColumnSizes hold and the
			// horizontal scrollbar appears when needed.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			nameL.setForeground(Color.red);
			// The listener goes on the new table each rebuild, so each table instance gets it
			// once.
			myTable.addKeyListener(this);

			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(750, 350));
			// Replaces the single-interval mode set above; only one cell row can be selected.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			//Information for the "Row Selected" event
			if (ALLOW_ROW_SELECTION) //optional
			{
				// The model here is the sorter. This frame's tableChanged does nothing, so the
				// registration has no effect on the data.
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM2 = myTable.getSelectionModel();
				rowSM2.addListSelectionListener(new ListSelectionListener()
				{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					// Adjusting events are skipped before this point, so only the final selection
					// of a drag or click is handled.
					ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty())
					{
					System.out.println("No columns are selected.");
					int colu = pColu;
					int row = pRow;
					pColu = colu;
					pRow = row;
					} else
					{
					// The row index from the event is discarded and replaced by the table's
					// selected column and row, so the handler works on the focused cell.
					int colu = lsm.getMinSelectionIndex();
					colu = myTable.getSelectedColumn();
					int row = myTable.getSelectedRow();

					pColu = colu;
					pRow = row;
					// Example: the row listener reports (3,6), sets past to (3,6) and opens the
					// message. When the column listener then reports (3,6) too, past is reset to
					// -1 and nothing opens twice.
					if(row == pastRow && colu == pastColu)
					{
					    pastRow = -1;
					    pastColu = -1;
					}else
					{
					    pastRow = row;
					    pastColu = colu;
					    // Column 6 is the Message column. editMess shows a modal dialog, so this
					    // listener blocks until the dialog is closed.
					    if(colu == 6)
					    {
					        try{
					            String message = myTable.getValueAt(row,6).toString();
					            editMess(row, message);
					        }catch(Exception edk){ System.out.println("Can not display editMess " + edk); }
					    }
					}
					}
				}
				});
			}
			// Mirrors the row listener on the column selection model. Moving to another column in
			// the same row does not change the row selection, so only this listener reports it.
			if (ALLOW_COLUMN_SELECTION) // optional - true by default
			{
				if (ALLOW_ROW_SELECTION)
				{
				}
				TableColumnModel colM2 = myTable.getColumnModel();
				ListSelectionModel colSM = colM2.getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener()
				{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					// Unlike the row listener, an empty column selection leaves pColu and pRow
					// untouched; the locals are not written back.
					ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty())
					{
					System.out.println("No columns are selected.");
					int colu = pColu;
					int row = pRow;
					} else
					{
					int colu = lsm.getMinSelectionIndex();
					colu = myTable.getSelectedColumn();
					int row = myTable.getSelectedRow();
					pColu = colu;
					pRow = row;
					// Shares pastRow and pastColu with the row listener, which is what suppresses
					// the second dialog when both fire for one click.
					if(row == pastRow && colu == pastColu)
					{
					    pastRow = -1;
					    pastColu = -1;
					}else
					{
					    pastRow = row;
					    pastColu = colu;
					    if(colu == 6)
					    {
					        try{
					            String message = myTable.getValueAt(row,6).toString();
					            editMess(row, message);
					        }catch(Exception edk){ System.out.println("Can not display editMess " + edk); }
					    }
					}
					}
				}
				});
			}
			if (DEBUG){
				myTable.addMouseListener(new MouseAdapter()
				{
				public void mouseClicked(MouseEvent e){
				}
				});
			}
			// The new scroll pane and the same button panel go back into the table panel.
			// revalidate and repaint make the swap visible at once.
			myTablePanel.add(myTblScroll, BorderLayout.CENTER);
			myTablePanel.add(myButtonPanel2, BorderLayout.SOUTH);
			myTablePanel.revalidate();
			myTablePanel.repaint();


		}
		catch (Exception allEx)
		{	System.out.println("in 'createScreensTable354', exception allEx is: "+ allEx);  }
	}  // end createTable

//-------------------------------------------------------------------------------
//     setColumn Sizes
//-------------------------------------------------------------------------------
	public void setColumnSizes(int i)
	{
		// Applies a fixed colour, tooltip and width set to each of the eight columns. Any
		// exception, such as a table with fewer columns, is only printed.
		try
		{
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			// numCols comes from the model. The inner loop always addresses columns 0 to 7, so
			// each outer pass reapplies the same settings.
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);

			for (int ii = 0; ii < numCols; ii++)
			{
			    column = myTable.getColumnModel().getColumn(ii);
			    if(column == null)return;
			    DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[9];
			    // Colour by column index: gray check box, light blue for id and name, light green
			    // for code and arena, yellow for sent date and message, white for recnum.
			    Color color[] = {Color.lightGray, PamsColor.LT_BLUE, PamsColor.LT_BLUE,
			                     PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.YELLOW,
			                     PamsColor.YELLOW, PamsColor.WHITE};
			    String toolTip[] = {"", "Student Id Number", "Student Name",
			                        "Message Code", "Message Arena", "Sent Date", "Message", "Recnum"};
	   		    for(int x=0; x<8; x++){
		            render[x] = new DefaultTableCellRenderer();
		            render[x].setBackground(color[x]);
		            render[x].setToolTipText(toolTip[x]);
		        }

			    // Widths indexed like the headers. For example, the Message column 6 may shrink to
			    // 20, grow to 400, and starts at 370.
			    int minArray[] = {10,10,10,20,25,20,20,40};
			    int maxArray[] = {40,100,300,200,200,200,400,40};
			    int preArray[] = {30,80,200,40,40,80,370,40};

			    for(int j=0; j<8; j++){
			        column = myTable.getColumnModel().getColumn(j);
               column.setCellRenderer(render[j]);
			        column.setMinWidth(minArray[j]);
			        column.setMaxWidth(maxArray[j]);
               column.setPreferredWidth(preArray[j]);
                // setWidth is set along with the preferred width because auto-resize is off, so
                // the column opens at exactly the preferred size.
                column.setWidth(preArray[j]);
		        }
            }
		}
		catch (Exception e)
		{	 System.out.println("in setColumnSizes for myTable, Exception e is: " + e);  }
	}

//------------------------------------------------------------------------------
//     Setup dialog
//------------------------------------------------------------------------------
void purge(int type) throws IOException
{ try
  {
    // Every opening resets the date to today and both selection flags to the NO state, matching
    // the default radio buttons built below.
    dateFROM = getLDate();
    yesMess = false;
    yesApp = false;
    noMess = true;
    noApp = true;

      // The dialog is modal. Callers such as instruction and the Setup button block here until Ok
      // or Cancel closes it.
      if(deleteFlag)setupDial = new JDialog(this,"Deletion Box",true);
      else setupDial = new JDialog(this,"Unmark Box",true);
      setupDial.setBackground(PamsColor.DK_PANEL);
      JLabel bl = new JLabel("          ");
      Container tempCon = setupDial.getContentPane(); //make temporary container
      tempCon.setBackground(PamsColor.DK_PANEL);
      // Twelve grid rows, one for each panel added at the end of the method.
      tempCon.setLayout(new GridLayout(12,1));
      setupDial.setBackground(PamsColor.DK_PANEL);
      // District and Site fill districtVectorV and siteVectorV, which must be loaded before the
      // two choices are built from them.
      District();
      Site();
      String dateFrom = getLDate();
      JPanel panel = new JPanel();
      panel.setBackground(PamsColor.DK_PANEL);
      JPanel panel2 = new JPanel();
      panel2.setBackground(PamsColor.DK_PANEL);
      JPanel panel43 = new JPanel();
      panel43.setBackground(PamsColor.DK_PANEL);
      JPanel panel33 = new JPanel();
      panel33.setBackground(PamsColor.DK_PANEL);
      JPanel panel4 = new JPanel();
      panel4.setBackground(PamsColor.DK_PANEL);
      JPanel panel5 = new JPanel();
      panel5.setBackground(PamsColor.DK_PANEL);
      JPanel panel8 = new JPanel();
      panel8.setBackground(PamsColor.DK_PANEL);
      JPanel panel9 = new JPanel();
      panel9.setBackground(PamsColor.DK_PANEL);
      JPanel panel99 = new JPanel();
      panel99.setBackground(PamsColor.DK_PANEL);
      JPanel panel11 = new JPanel();
      panel11.setBackground(PamsColor.DK_PANEL);
      JLabel one = new JLabel(" THIS PROGRAM ALLOWS YOU TO UNMARK ");
      JLabel two2 = new JLabel(" SENT MESSAGES, SO THAT THEY CAN BE");
      JLabel three = new JLabel(" RESENT TO THE DELIVERY DEVICE. ");
      if(deleteFlag){
          one = new JLabel(" THIS PROGRAM ALLOWS YOU TO DELETE");
          two2= new JLabel(" MESSAGES SO THAT THEY ARE NOT ");
      }
      one.setForeground(PamsColor.YELLOW);
      panel.add(one);
      two2.setForeground(PamsColor.YELLOW);
      panel2.add(two2);
      three.setForeground(PamsColor.YELLOW);
      JPanel three3 = new JPanel();
      three3.setBackground(PamsColor.DK_PANEL);
      three3.add(three);
      Choice distFromC = new Choice();
      distFromC.setBackground(PamsColor.YELLOW);
      // Iterates indices 0 through size-1. For example, 3 districts give a bound of 2 and entries
      // 0, 1, 2. A single entry still uses index 0, and an empty list skips the loop.
      int lenght = 0;if(districtVectorV.size() == 1) lenght = 0; else lenght = districtVectorV.size()-1;
      for(int i=0; i<=lenght; i++)
      { String d = districtVectorV.elementAt(i).toString();
        // Each entry prints as "[value]". Splitting on "[" leaves "value]", and splitting that on
        // "]" leaves "value"; for example "[12]" becomes "12". With two tokens the first is kept
        // without removing "]".
        StringTokenizer distTok = new StringTokenizer(d, "[");
        int len = distTok.countTokens();
        if(len == 1 || len == 2)
         {  d = distTok.nextToken(); StringTokenizer distTok2 = new StringTokenizer(d, "]");
           if(len == 1) d = distTok2.nextToken();
         }
        distFromC.add(d);
      }
      final Choice scFromC = new Choice();
      scFromC.setBackground(PamsColor.YELLOW);
      // Same bracket stripping as districts, but only a single token is trimmed of "]"; other
      // shapes are added as they are.
      for(int j=0; j<siteVectorV.size(); j++)
      { String p = siteVectorV.elementAt(j).toString();
        StringTokenizer siteTok = new StringTokenizer(p, "[");
        int len = siteTok.countTokens();
        if(len == 1)
         { p = siteTok.nextToken(); StringTokenizer siteTok2 = new StringTokenizer(p, "]");
           if(len == 1) p = siteTok2.nextToken();
         }
        scFromC.add(p);
      }
      // Choosing another school reloads the application pairs for that school and refills the
      // shared application choice.
      scFromC.addItemListener(new ItemListener() {
 	       public void itemStateChanged(ItemEvent e) {
		      scFROM = e.getItem().toString();
		      Mess(1);
		      application.removeAll();
		      for(int i=0; i<appVector.size(); i++) application.add(appVector.elementAt(i).toString());
    	   } // end itemStateChanged
        }); //scFromC.addItemListener( new ItemListener() {
      // Both filters start from the first shown items so Mess and Mess2 below have values even if
      // the user changes nothing.
      scFROM = scFromC.getSelectedItem();
      distFromC.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
              DistFROM = e.getItem().toString();
    	    } // end itemStateChanged
        }); //distFromC.addItemListener( new ItemListener() {
      DistFROM = distFromC.getSelectedItem();
      JLabel dis = new JLabel("DISTRICT:     ");
      dis.setForeground(PamsColor.YELLOW);
      panel33.setLayout(new FlowLayout(FlowLayout.LEFT));
      dis.setPreferredSize(new Dimension(100,15));
              distFromC.setBounds(150, 10, 150, 15);
              panel33.add(dis);
              panel33.add(distFromC);
              panel33.add(new JLabel("         "));
       JLabel school = new JLabel("SCHOOL:     ");
      school.setForeground(PamsColor.YELLOW);
      panel43.setLayout(new FlowLayout(FlowLayout.LEFT));
      school.setPreferredSize(new Dimension(100,15));
              scFromC.setBounds(150, 10, 150, 15);
              panel43.add(school);
              panel43.add(scFromC);
              panel43.add(new JLabel("      "));

            // A user from the security lookup who is not at school "700" sees only their own
            // district and school.
            if(hasKP && !schoolNumberS.equals("700"))
            {
                distFromC.removeAll();
                scFromC.removeAll();
                distFromC.add(schoolDistrictS);
                distFromC.select(schoolDistrictS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
            }

      // Mess(1) loads arena and code pairs on or after dateFROM, and Mess2 loads arenas on exactly
      // dateFROM. Both use the district and school chosen just above.
      Mess(1);
      Mess2();
      // The shared choice is cleared because it keeps its items between openings; it is refilled
      // below with a leading blank.
      application.removeAll();

      JLabel  date = new JLabel("DATE:       ");
      date.setForeground(PamsColor.YELLOW);
      panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
      date.setPreferredSize(new Dimension(100,15));
      panel8.add(date);
      // Starts at today's date. Pressing the mouse on it runs showDate, which rewrites the field
      // and dateFROM and reloads the application list.
      dateFromC = new JTextField(dateFROM);
      dateFromC.setBackground(PamsColor.YELLOW);
            dateFromC.addMouseListener(new MouseAdapter() {
             public void mousePressed(MouseEvent e){
               showDate(dateFromC, 2);
            }});
            dateFromC.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e){
               System.out.println("FIRED ACTION PERFORMED");
           }});
      dateFromC.setPreferredSize(new Dimension(80,20));
      panel8.add(dateFromC);
      panel8.add(new JLabel("     "));
      // Selecting YES or NO sets yesApp and noApp together, so the two flags always hold opposite
      // values.
      final JRadioButton yes = new JRadioButton("YES  ");
      yes.setBackground(PamsColor.DK_PANEL);
      final JRadioButton no = new JRadioButton("NO  ", true);
      no.setBackground(PamsColor.DK_PANEL);
      ButtonGroup group5 = new ButtonGroup();
      group5.add(yes); group5.add(no);
        yes.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e){
            yesApp = true; noApp = false;
        }});
       no.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e){
            yesApp = false; noApp = true;
        }});
       JLabel appli = new JLabel("SELECT BY APPLICATION:  ");
       appli.setForeground(PamsColor.YELLOW);
       panel99.setLayout(new FlowLayout(FlowLayout.LEFT));
       appli.setPreferredSize(new Dimension(170,15));
       panel99.add(appli);
       yes.setPreferredSize(new Dimension(60,15));
       panel99.add(yes);
       no.setPreferredSize(new Dimension(60,15));
       panel99.add(no);
       panel99.add(new Label(" "));
        JLabel apName = new JLabel("APPLICATION:");
       application.setBackground(PamsColor.YELLOW);
       // The leading " " trims to "" in the Ok handler, which is how an untouched choice reaches
       // applicationS.
       application.add(" ");
       for(int i=0; i<appVector.size(); i++)
        {
          application.add(appVector.elementAt(i).toString());
        }
       application.addItemListener(new ItemListener() {
 	       public void itemStateChanged(ItemEvent e) {
		      applicationName = e.getItem().toString();
	       } // end itemStateChanged
       }); //application.addItemListener( new ItemListener() {
       apName.setForeground(PamsColor.YELLOW);
       panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
       apName.setPreferredSize(new Dimension(100,15));
               application.setBounds(150, 10, 170, 15);
               panel4.add(apName);
               panel4.add(application);

       final JRadioButton yes2 = new JRadioButton("YES  ");
       yes2.setBackground(PamsColor.DK_PANEL);
       final JRadioButton no2 = new JRadioButton("NO  ", true);
       no2.setBackground(PamsColor.DK_PANEL);
       ButtonGroup group7 = new ButtonGroup();
       group7.add(yes2); group7.add(no2);
         yes2.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e){
            yesMess = true; noMess = false;
        }});
       no2.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e){
            yesMess = false; noMess = true;
        }});
               JLabel messe = new JLabel("SELECT BY MESSAGE NAME:");
       messe.setForeground(PamsColor.YELLOW);
               panel11.setLayout(new FlowLayout(FlowLayout.LEFT));
       messe.setPreferredSize(new Dimension(170,15));
               panel11.add(messe);
               yes2.setPreferredSize(new Dimension(60,15));
               no2.setPreferredSize(new Dimension(60,15));
               panel11.add(yes2);
               panel11.add(no2);
               panel11.add(new JLabel("  "));
               JLabel msName = new JLabel("MESSAGE NAME:");
       // Filled from msgVector only when the dialog opens; changing the date or school later does
       // not refresh it.
       final Choice message = new Choice();
       message.setBackground(PamsColor.YELLOW);
       message.add(" ");
       for(int i=0; i<msgVector.size(); i++)
              {
                 message.add(msgVector.elementAt(i).toString());
              }
       message.addItemListener(new ItemListener() {
      	 public void itemStateChanged(ItemEvent e) {
      		 messageName = e.getItem().toString();
      	} // end itemStateChanged
              }); //message.addItemListener( new ItemListener() {
       msName.setForeground(PamsColor.YELLOW);
               panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
               msName.setPreferredSize(new Dimension(100,15));
               message.setBounds(150, 10, 150, 15);
               panel5.add(msName);
               panel5.add(message);

      JLabel  show = new JLabel("SHOW MESSAGES:");
      show.setForeground(PamsColor.YELLOW);
      show.setPreferredSize(new Dimension(110,15));
       final JRadioButton seeAll = new JRadioButton("ALL");
      seeAll.setForeground(PamsColor.YELLOW);
      seeAll.setBackground(PamsColor.DK_PANEL);
      seeAll.setPreferredSize(new Dimension(60,15));
      final JRadioButton seeun = new JRadioButton("UNSENT");
      seeun.setForeground(PamsColor.YELLOW);
      seeun.setBackground(PamsColor.DK_PANEL);
      seeun.setPreferredSize(new Dimension(75,15));
      // DATE ONLY is the default. The Ok handler turns the three buttons into typeD 3, 2 or 1.
      final JRadioButton seeday = new JRadioButton("DATE ONLY", true);
      seeday.setForeground(PamsColor.YELLOW);
      seeday.setBackground(PamsColor.DK_PANEL);
      seeday.setPreferredSize(new Dimension(90,15));
      ButtonGroup bg2 = new ButtonGroup();
      bg2.add(seeAll); bg2.add(seeun); bg2.add(seeday);

      JPanel k = new JPanel();
      k.setBackground(PamsColor.DK_PANEL);
      k.setLayout(new FlowLayout(FlowLayout.LEFT));
      k.add(show);
      k.add(seeday);
      k.add(seeun);
      k.add(seeAll);
        try{
            // Saved school and district preferences override the defaults chosen above. They are
            // only read here; the Ok handler saves the final picks.
            ResultSet rs = Preference.getAllPreference("cmUpdateCenter");

            while(rs.next()){
                String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
                if(keyCode.equals("scFrom"))scFROM = keyValue;
                else if(keyCode.equals("DistFrom"))DistFROM = keyValue;
            }
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }catch (Exception ie){
            System.out.println("preferences not found");
            ie.printStackTrace();
        }

        // The Ok handler rereads both choices, so the fields always end up matching what is shown
        // when Ok is pressed.
        scFromC.select(scFROM);
        distFromC.select(DistFROM);

      JPanel southPanel = new JPanel();
      southPanel.setBackground(PamsColor.DK_PANEL);
      UIButton okay = new UIButton ("Ok", PamsColor.LT_GREEN, PamsColor.PINK, "Click To Continue");
      UIButton cancel = new UIButton("Cancel", PamsColor.LT_GREEN, PamsColor.PINK, "Click To Cancel");

      // Copies every control into the shared filter fields, maps the radio buttons to typeD, saves
      // the preferences, and then runs the query. The query type is 1 for application, 2 for
      // message arena, and 0 when neither YES is set.
      okay.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e){
               dateFromS = dateFromC.getText();
               scFROM = scFromC.getSelectedItem().toString();
               DistFROM = distFromC.getSelectedItem().toString();
               dateFROM = dateFromC.getText();
               applicationS = application.getSelectedItem().trim();
               messageS = message.getSelectedItem().trim();
               if(seeAll.isSelected()){
                   typeD = 1;
               }else if(seeun.isSelected()){
                   typeD = 2;
               }else if(seeday.isSelected()){
                   typeD = 3;
               }
               // A failure to save preferences is printed and does not stop the query.
               try{
                   Preference.setPreference("scFrom", scFROM);
                   Preference.setPreference("distFrom", DistFROM);
               }catch(Exception ie){
                   System.out.println("problem saving preferences");
                   ie.printStackTrace();
               }

               if(yesApp){
                   getNameList(1);
               }else if(yesMess){
                   getNameList(2);
               }else{
                   getNameList(0);
               }
               setupDial.dispose();
               // Also closes the instruction box, which was left open beside this dialog.
               setupDial2.dispose();
      }});
              // Cancel closes only this dialog and keeps the current table and filters.
              cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
         }});
      southPanel.add(okay);
      southPanel.add(cancel);

      tempCon.add(panel);
      tempCon.add(panel2);
      tempCon.add(three3);
      tempCon.add(panel33);
      tempCon.add(panel43);
      tempCon.add(panel8);
      tempCon.add(k);
      tempCon.add(panel99);
      tempCon.add(panel4);
      tempCon.add(panel11);
      tempCon.add(panel5);
      tempCon.add(southPanel);
      tempCon.setBackground(PamsColor.DK_PANEL);
      setupDial.setBounds(320, 150, 365, 340);
      // Blocks here until the dialog closes, because it was created modal.
      setupDial.setVisible(true);
  }
    catch (Exception setupEx)
    {
        System.out.println("in 'puring', exception setupEx is:  "+ setupEx);
        System.out.println("Unable to show the setup dialog screen");
        setupEx.printStackTrace();
        // Any failure while building the dialog is reported in an error box over the frame.
        myDialog = new showDialog(getContentPane(), "Unable to show the Puring dialog. \n 23Error: "+setupEx, true);
    }
}

//------------------------------------------------------------------------------
//--- This get the name list of students sidno and names.           ---
//------------------------------------------------------------------------------
    void getNameList(int type)
    { String query;
       // Parameters are added in the same order as the placeholders appended to the query, and
       // that order must be kept.
       Vector params = new Vector(1,1);
       query = "Select distinct smname, smsidno, smcode, smarena, smmessage, recnum, smsentdate ";
       query = query + " from messenger where smdistrict=? and smschool =?";
       params.addElement(DistFROM);
       params.addElement(scFROM);
       // typeD 2 and 3 add an exact match on the received date; typeD 1 spans all dates.
       if(typeD > 1){
           query = query+" and smrecdate = ? ";
           params.addElement(dateFROM);
       }
       // Unmark mode lists only messages that have a sent date. Delete mode with typeD 2 lists
       // only unsent ones; typeD 1 and 3 list both.
       if(!deleteFlag){
            query = query+" and smsentdate is not null";
       }else{
            if(typeD == 2){
                query = query+" and smsentdate is null";
            }
       }
       // applicationS is arena and code joined, so the first two characters are the arena and the
       // rest the code. For example "EV12" gives "EV" and "12". It must hold at least two
       // characters.
       if(yesApp)
       {
           String area = applicationS.substring(0,2);
           String name = applicationS.substring(2);
           query = query + " and smarena = ? and smcode = ?";
           params.addElement(area);
           params.addElement(name);
       }else if(yesMess){
            query = query + " and smarena = ? ";
            params.addElement(messageS);
       }
        String[] paramArr = new String[params.size()];
        params.copyInto(paramArr);
        // getStus returns null when no rows match; nameList then yields an empty Vector and the
        // rebuilt table has no rows.
        ResultSet tmpRS = getStus(query, paramArr);
        Vector nameV = nameList(tmpRS);
        createEditableTable(nameV);
    }

/**
 * Looks up the sponsor name for scFROM. A failed query, no row or a blank name all fall back to
 * the school number, because a null result set throws into the catch.
 */
public String getSite(){
    ResultSet tmpRS = null;
    String query = "Select spname from sponsor where spschool = ?";
    try {
        tmpRS = runQuery(query, new String[]{scFROM});
    } catch(Exception io){ System.out.println(query); System.out.println("Error at : "+io);}
    String siteName = "";
    try {
        if( tmpRS.first()) {
            siteName = tmpRS.getString("spname");
            siteName = siteName.trim();
        }else siteName = scFROM;
    } catch(Exception ei){ System.out.println("site name"); siteName = scFROM;}
    if(siteName.equals("")) siteName = scFROM;
 return siteName;
}

/**
 * True only when coremessage has a row for the current school, district, arena and code. Any query
 * failure counts as false.
 */
public boolean checkExist(String area, String code){
    ResultSet tmpRS = null;
    boolean flag = false;
    String query = "Select cmarena, cmcode from coremessage where cmschool = ?";
    query = query + " and cmdistrict = ? and cmarena = ? and cmcode = ?";
    try {
        tmpRS = runQuery(query, new String[]{scFROM, DistFROM, area, code});
    } catch(Exception io){ System.out.println(query); System.out.println("Error at : "+io);}
    try {
        if( tmpRS.first()) flag =  true;
    } catch(Exception ei){ flag = false;}

 return flag;
}

/**
 * Loads distinct non-null districts from sponsor through the parameterless getStus path, which
 * returns null when nothing matches.
 */
public void District()
{ String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
  ResultSet tmpRS = getStus(queryS);
  districtVectorV = createDistrictList(tmpRS);
}

/**
 * Loads distinct non-null school numbers from sponsor the same way as District.
 */
public void Site()
{ String queryS = "select distinct spschool from sponsor where spschool is not null";
  ResultSet tmpRS = getStus(queryS);
  siteVectorV = createSiteList(tmpRS);
}

/**
 * Wraps each trimmed district in its own one-element Vector, which is why purge strips brackets
 * from each entry. Null input or a failing first() returns an empty list.
 */
Vector createDistrictList(ResultSet stusRS)
	{   Vector returnV = new Vector(1,1);
		try
		{
			if (stusRS == null) return returnV;

			try  {  stusRS.first();  }
			catch (Exception convertFirstEx)
			{  System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first())
			{
				do
				{
				    Vector colsV = new Vector(1,1);
					String dist = stusRS.getString("spdistrict");
					if (dist == null) {dist = "";} dist = dist.trim();

					colsV = new Vector(1,1);
                    colsV.addElement(dist);

					returnV.addElement(colsV);
				}  while (stusRS.next() );
			}
			else return returnV;
		}
		catch (Exception convertRSEx)
		 {  System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
		    return returnV;
		 }
		return returnV;
	}

//------------------------------------------------------------------------------
//     Message viewer
//------------------------------------------------------------------------------
	void editMess(int Mrow, String messageT) throws IOException
	{
	    // Shows the cell text in a modal, word-wrapped area. Nothing in this method copies edits
	    // back to the table or database, and Okay only closes the dialog.
	    try
		{
		    System.out.println(pastColu + " - " + pastRow);
    		setupDial1 = new JDialog(this,"Message",true);
    		setupDial1.setBackground(PamsColor.DK_PANEL);
    		JLabel bl = new JLabel("          ");
    		Container tempCon = setupDial1.getContentPane(); //make temporary container
    		tempCon.setBackground(PamsColor.DK_PANEL);
    		tempCon.setLayout(new BorderLayout());
    		setupDial1.setBackground(PamsColor.DK_PANEL);

    		// The area is 10 rows by 300 columns. The preferred size set below fixes the drawn
    		// width at 450, so lines wrap there.
    		final JTextArea mess = new JTextArea("", 10, 300);
           JPanel details = new JPanel(new BorderLayout());
           details.setBackground(PamsColor.DK_PANEL);
           JLabel name2 = new JLabel("Message: ");
           name2.setForeground(PamsColor.YELLOW);
           JScrollPane  myMessScroll = new JScrollPane(mess,
	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
	JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
           mess.setPreferredSize(new Dimension(450,300));
           mess.setWrapStyleWord(true);
           mess.setLineWrap(true);
           mess.addKeyListener(new KeyListener() {
			 public void keyTyped(KeyEvent e) {
				// Single and double quotes are swallowed before they reach the text, and a warning
				// is shown instead.
				if (e.getKeyChar() == '\'' || e.getKeyChar() == '"'){ // the quote character is not inserted; the text stays
					 e.consume();
		         	  JOptionPane.showMessageDialog(cmUpdateCenter.this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
				}
			 }
			 public void keyPressed(KeyEvent e) {
	       }
	       public void keyReleased(KeyEvent e) {
		    }
            }); /// mess.addListener
           mess.setText(messageT);
           details.add(myMessScroll, BorderLayout.CENTER);
           details.add(name2, BorderLayout.NORTH);

           UIButton okay = new UIButton("Okay", PamsColor.LT_GREEN, PamsColor.PINK, "");
            okay.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent me){
            setupDial1.dispose();
         }
	   });
	   JPanel southPanel = new JPanel();
     southPanel.setBackground(PamsColor.DK_PANEL);
     southPanel.add(okay);

      tempCon.add(details, BorderLayout.CENTER);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(PamsColor.DK_PANEL);
      setupDial1.setBounds(200, 190, 530, 330);
      setupDial1.setVisible(true);
		}
		catch (Exception setupEx)
        {  System.out.println("in 'VendorDialog', exception setupEx is:  "+ setupEx);
           System.out.println("Unable to show the setup dialog screen");
           myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: "+setupEx, true);
        }
	}

/**
 * Same conversion as createDistrictList, over the spschool column, producing one-element Vectors.
 */
Vector createSiteList(ResultSet stusRS)
	{   Vector returnV = new Vector(1,1);
		try
		{
			if (stusRS == null) return returnV;
			try  {  stusRS.first();  }
			catch (Exception convertFirstEx)
			{  System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first())
			{
				do
				{
				    Vector colsV = new Vector(1,1);
					String site = stusRS.getString("spschool");
					if (site == null) {site = "";} site = site.trim();

					colsV = new Vector(1,1);
                    colsV.addElement(site);

					returnV.addElement(colsV);
				}  while (stusRS.next() );
			}
			else return returnV;
		}
		catch (Exception convertRSEx)
		{	System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
		    return returnV;
		}
		return returnV;
	}
	


//------------------------------------------------------------------------------
//     Buttons
//------------------------------------------------------------------------------
	public void setButtons()
	{
		// Labels are padded with spaces to widen the buttons.
		setupB = new UIButton("            Setup            ", PamsColor.LT_GREEN, PamsColor.PINK, "Change setup options");
		quitB = new UIButton("            Quit            ", PamsColor.LT_GREEN, PamsColor.PINK, "Quit this program");
		helpB = new UIButton("            Help            ", PamsColor.LT_GREEN, PamsColor.PINK, "Get help for this program");
		termsB = new UIButton("            Terms            ", PamsColor.LT_GREEN, PamsColor.PINK, "Display terms of use");
		selectB = new UIButton("          SELECT ALL           ", PamsColor.LT_GREEN, PamsColor.PINK, "Select all names");
		unselectB = new UIButton("         UNSELECT ALL         ", PamsColor.LT_GREEN, PamsColor.PINK, "Unselect all names");
		unmarkB = new UIButton("          UNMARK              ", PamsColor.LT_GREEN, PamsColor.PINK, "Unmark checked off names");
		deleteB = new UIButton("           DELETE            ", PamsColor.LT_GREEN, PamsColor.PINK, "Delete checked off names");
		updateB = new UIButton("          UPDATE LIST            ", PamsColor.LT_GREEN, PamsColor.PINK, "Update list according to setup box options");


		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

        myButtonPanel2.add(selectB);
		myButtonPanel2.add(unselectB);
		// Only the mode's action button is shown, though both get listeners below.
		if(deleteFlag) myButtonPanel2.add(deleteB);
		else myButtonPanel2.add(unmarkB);

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
		     // Setup clears the table to blank rows, closes the instruction box if it exists, and
		     // reopens the modal filter dialog.
		     createBlankTable(0);
		     try{ setupDial2.dispose(); }catch(Exception io){}
	         try{
						setupDial2.dispose();
                        purge(1);
             }catch(Exception ioe){System.out.println("CreateBlankTable Error: "+ioe);}
	    } }); //setupB.addActionListener
		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
                   // Quit hides and disposes the frame.
                   thisFrame.setVisible(false);
                   thisFrame.dispose();
        }
		});
		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
	         try
             {
                    setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                 // The wait cursor covers only the creation of the help screen.
                 new  ApplicationHelpScreen("helpstGraduate");
                    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
             } catch(Exception helpEx) {
                    myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
                   System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
	         	    System.out.println("Unable to show the help program");   }
	    } });   //helpB.addActionListener
		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
		    try
		    { setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		      miscDoTerms termsWindow = new miscDoTerms();
		      setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		    }
		    catch (Exception termsEx)
		    { myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
		      System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
		      System.out.println("Unable to run program 'miscDoTerms'");
		    }
		} });
	    selectB.addMouseListener(this);
		selectB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
              // Marks every view row's check cell true. The action buttons then act on all listed
              // rows.
              int rowC = myTable.getRowCount();
              for(int i=0; i<rowC; i++)
              {
                  myTable.setValueAt(new Boolean(true), i, 0);
              }
		} });
		unselectB.addMouseListener(this);
		unselectB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
              int rowC = myTable.getRowCount();
              for(int i=0; i<rowC; i++)
              {
                  myTable.setValueAt(new Boolean(false), i, 0);
              }
		} });
		deleteB.addMouseListener(this);
		deleteB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
		      // Only a read-write profile may delete; any other permission shows an error and
		      // stops.
		      if(!Permit.equals("RW")){
    	          showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
                 return;
            }
              int rowC = myTable.getRowCount();
              for(int i=0; i<rowC; i++)
              {
                   // The check column prints as "true" when ticked, and column 7 holds the record
                   // number that identifies the row. Each row gets its own statement; a failure is
                   // printed and the loop continues.
                   String test = myTable.getValueAt(i,0).toString();
                   if(test.equals("true"))
                   {
                       String recnum = myTable.getValueAt(i,7).toString();
                       String query = "Delete from messenger where recnum = "+recnum;
                       try {
					      dLink.executeUpdate(query, false);
					   } catch(Exception io){ System.out.println("Error 23: update did not excute"); }
                   }
              }
              // Requeries with the stored filters, so deleted rows drop out and the new table has
              // every check cleared.
              if(yesApp){
                   getNameList(1);
               }else if(yesMess){
                   getNameList(2);
               }else{
                   getNameList(0);
               }
		} });
		unmarkB.addMouseListener(this);
		unmarkB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
		      // Only a read-write profile may unmark; any other permission shows an error and
		      // stops.
		      if(!Permit.equals("RW")){
    	          showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
                 return;
            }
              int rowC = myTable.getRowCount();
              for(int i=0; i<rowC; i++)
              {
                   String test = myTable.getValueAt(i,0).toString();
                   if(test.equals("true"))
                   {
                       String recnum = myTable.getValueAt(i,7).toString();
                       // Clearing sent date and status marks the message as not sent. The unmark
                       // list shows only sent messages, so these rows vanish after the refresh
                       // below.
                       String query = "Update messenger set smsentdate = null, smstatus = null where recnum = "+recnum;
                       try {
					      dLink.executeUpdate(query, false);
					   } catch(Exception io){ System.out.println("Error 23b: update did not excute \n"+io); }
                   }
              }
              if(yesApp){
                   getNameList(1);
               }else if(yesMess){
                   getNameList(2);
               }else{
                   getNameList(0);
               }
		} });
		updateB.addMouseListener(this);
		updateB.addActionListener(new ActionListener(){
		 public void actionPerformed(ActionEvent e){
               // Reruns the last query with the stored filters, without reopening the dialog.
               if(yesApp){
                   getNameList(1);
               }else if(yesMess){
                   getNameList(2);
               }else{
                   getNameList(0);
               }
		} });

		// set panel colors, look & size
		myButtonPanel.setBackground(PamsColor.YELLOW);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The top button bar spans the screen and is 50 pixels tall.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
	}

	 private void showErrorDialog(String title, String message){
        JOptionPane.showMessageDialog(this,
                                    message,
                                    title,
                                    JOptionPane.ERROR_MESSAGE);
    }

	//------------------------------------------------------------------------------
//--- Loads the message arenas for the selected district, school and date. ---
//------------------------------------------------------------------------------
public void Mess2()
{ String queryS = "select distinct smarena from messenger where smdistrict = ? and smschool = ? and smrecdate = ?";
  // Loads arenas received on exactly dateFROM for the current district and school; the parameters
  // follow the placeholder order.
  ResultSet tmpRS = getStus(queryS, new String[]{DistFROM, scFROM, dateFROM});
  msgVector = createMessageList(tmpRS);
}
	 /**
	  * Returns plain trimmed strings rather than wrapped Vectors, so purge can add them to the
	  * choice directly. Null input or no rows gives an empty list.
	  */
	 Vector createMessageList(ResultSet stusRS)
	{   Vector returnV = new Vector(1,1);
		try
		{
			if (stusRS == null) return returnV;

			try  {  stusRS.first();  }
			catch (Exception convertFirstEx)
			{  System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first())
			{
				do
				{
					String site = stusRS.getString("smarena");
					if (site == null) {site = "";} site = site.trim();
					returnV.addElement(site);
				}  while (stusRS.next() );
			}
			else return returnV;
		}
		catch (Exception convertRSEx)
		{	System.out.println("Error 65: in 'createMessage3List', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(), "No students found. \n Error :"+convertRSEx, true);
		    return returnV;
		}
		return returnV;
	}

/**
 * Turns each messenger row into an eight-cell table row and shows a progress dialog while it
 * works. Null input or no rows returns an empty Vector without any dialog.
 */
Vector nameList(ResultSet stusRS)
	{   Vector returnV = new Vector(1,1);
	    int procCounter;
		try
		{
			if (stusRS == null) return returnV;

			try  {  stusRS.first();  }
			catch (Exception convertFirstEx)
			{  System.out.println("Error 38: in 'nameList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first())
			{
			    showProcessingMsg();
				// Jumping to the last row gives the row count for the bar, which needs the
				// scrollable result sets that runQuery creates. For example, 25 rows give a
				// maximum of 25 and labels "1 of 25" to "25 of 25".
				stusRS.last();
                                                int rows = stusRS.getRow();
                                                pbar.setMaximum(rows);
                                            procCounter = 1;
				stusRS.first();
				do
				{
				                                    processLabel.setText(" Processing record " + procCounter + " of "
                                        + rows);
                                    processPanel2.repaint();
                                    pbar.setValue(procCounter);
                                    // The panel is painted directly because the loop runs without
                                    // returning to the event queue, so a queued repaint would not
                                    // show until the end.
                                    processPanel.paint(processPanel.getGraphics());
                                    pbar.setStringPainted(true);
                                    ++procCounter;
				    Vector colsV = new Vector(1,1);
                    String name = stusRS.getString("smname");
                    // Null values become empty strings before trim, so each cell always holds a
                    // String.
                    if (name == null||name==""){name = "";} name = name.trim();
					String sidno = stusRS.getString("smsidno");
					if (sidno == null||sidno==""){sidno = "";} sidno = sidno.trim();
					String code = stusRS.getString("smcode");
					if (code == null||code==""){code = "";} code = code.trim();
					String arena = stusRS.getString("smarena");
					if (arena == null||arena==""){arena = "";} arena = arena.trim();
		            String message = stusRS.getString("smmessage");
		            if (message == null||message==""){message = "";} message = message.trim();
		            String recnum = stusRS.getString("recnum");
		            if (recnum == null||recnum==""){recnum = "";} recnum = recnum.trim();
		            String date = stusRS.getString("smsentdate");
		            if (date == null||date==""){date = "";} date = date.trim();

                    colsV = new Vector(1,1);
                    // Cells follow the header order, not the SELECT order: unchecked box, sidno,
                    // name, code, arena, sent date, message, recnum.
                    colsV.addElement(new Boolean(false));
		            colsV.addElement(sidno);
		            colsV.addElement(name);
                    colsV.addElement(code);
                    colsV.addElement(arena);
                    colsV.addElement(date);
                    colsV.addElement(message);
                    colsV.addElement(recnum);
                    returnV.addElement(colsV);
				}  while (stusRS.next() );
				// The progress dialog is closed only after the last row.
				processDialog.dispose();
			}
			else return returnV;
		}
		catch (Exception convertRSEx)
		{	System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
		    return returnV;
		}
		return returnV;
	}
	
	/**
	 * Joins arena and code into one string per row and skips a value equal to the one just before
	 * it. For example, rows (EV,12), (EV,12 ) trim to "EV12" twice and give one entry. Only
	 * adjacent repeats are dropped.
	 */
	Vector createApplicationList(ResultSet stusRS)
	{   Vector returnV = new Vector(1,1);
		try
		{
			if (stusRS == null) return returnV;
			try  {  stusRS.first();  }
			catch (Exception convertFirstEx)
			{  System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			String k = "0";
			if (stusRS.first())
			{
				do
				{
					String site = stusRS.getString("smarena");
					if (site == null) {site = "";} site = site.trim();
					String site2 = stusRS.getString("smcode");
					if (site2 == null) {site2 = "";} site2 = site2.trim();
					if(!(site+ site2).equals(k)) returnV.addElement(site+ site2);
					k = site+ site2;
				}  while (stusRS.next() );
			}
			else return returnV;
		}
		catch (Exception convertRSEx)
		{	System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(), "No students found. \n Error :"+convertRSEx, true);
		    return returnV;
		}
		return returnV;
	}

/**
 * Splits codes into a two-character arena and the remaining code, then looks up the message text.
 * As a side effect it sets messageTitle to the description.
 */
public String getMessage2(String codes)
{ ResultSet tmpRS = null;
  String area = codes.substring(0,2);
  String num = codes.substring(2);
  System.out.println(area +"  jekf   "+ num);
  // District and school may match exactly or be null or empty. Sorting both descending puts a
  // specific district or school ahead of an empty one; where nulls fall depends on the database.
  String query = "Select cmmessage, cmdescription from coremessage where (cmdistrict = ? or ";
  query = query + " cmdistrict is null or cmdistrict = '') and (cmschool = ? or cmschool is";
  query = query + " null or cmschool = '') and cmarena = ? and cmcode = ? order by ";
  query = query + " cmdistrict DESC, cmschool DESC";
  try {
    tmpRS = runQuery(query, new String[]{DistFROM, scFROM, area, num});
    System.out.println(query);
 } catch(Exception io){ System.out.println(query); System.out.println("Error at : "+io);}
 String message = "";
 try {
        // No matching row gives a single space and an empty title. A failure gives an empty
        // message and leaves messageTitle as it was.
        if( tmpRS.first()) {
          message = tmpRS.getString("cmmessage");
          message = message.trim();
          messageTitle = tmpRS.getString("cmdescription");
          messageTitle = messageTitle.trim();
        }else{ message = " "; messageTitle = "";}
 } catch(Exception ei){ System.out.println("message not found"); message = "";}
 return message;
}
	
/**
 * Opens the non-modal unmark instruction box, then the modal setup dialog. Because the box is
 * non-modal, it stays beside the setup dialog until the Ok handler closes it.
 */
void instruction() throws IOException
{
	try
	{
	    setupDial2 = new JDialog(this,"FAQ Box",false);
    	setupDial2.setBackground(Color.red);
    	Container tempCon = setupDial2.getContentPane(); //make temporary container
    	tempCon.setBackground(Color.red);
    	setupDial2.setBackground(PamsColor.DK_PANEL);
        JPanel panel9 = new JPanel();
        panel9.setBackground(Color.red);
        // Thirteen grid rows for twelve labels, so the last cell stays empty.
        panel9.setLayout(new GridLayout(13,1));

        JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO UNMARK ");
        JLabel rules1 = new JLabel(" SENT CALLS TO BE RESENT TO THE  ");
        JLabel rules3 = new JLabel(" PHONE DELIVERY SYSTEM.    ");
        JLabel rules4 = new JLabel(" TO UNCLEAR THE MESSAGES, CLICK IN");
        JLabel rules5 = new JLabel(" THE FIRST COLUMN, A CHECK MARK ");
        JLabel rules6 = new JLabel(" WILL APPEAR.  WHEN YOU ARE DONE  ");
        JLabel rules7 = new JLabel(" SELECTING THE CALLS CLICK THE  ");
        JLabel rules8 = new JLabel(" UNMARK BUTTON ON THE RIGHT. ");
        JLabel rules9 = new JLabel(" THE CALLS WITH A CHECK WILL THEN ");
        JLabel rules10 = new JLabel(" BE READY TO BE SENT TO PHONE DELIVERY ");
        JLabel rules11 = new JLabel(" SYSTEM. ");
        JLabel rules12 = new JLabel(" ");

        rules.setForeground(PamsColor.YELLOW);
        rules1.setForeground(PamsColor.YELLOW);
        rules3.setForeground(PamsColor.YELLOW);
        rules4.setForeground(PamsColor.YELLOW);
        rules5.setForeground(PamsColor.YELLOW);
        rules6.setForeground(PamsColor.YELLOW);
        rules7.setForeground(PamsColor.YELLOW);
        rules8.setForeground(PamsColor.YELLOW);
        rules9.setForeground(PamsColor.YELLOW);
        rules10.setForeground(PamsColor.YELLOW);
        rules11.setForeground(PamsColor.YELLOW);
        rules12.setForeground(PamsColor.YELLOW);

        panel9.add(rules);
        panel9.add(rules1);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        panel9.add(rules6);
        panel9.add(rules7);
        panel9.add(rules8);
        panel9.add(rules9);
        panel9.add(rules10);
        panel9.add(rules11);
        panel9.add(rules12);

        tempCon.add(panel9, BorderLayout.CENTER);
        tempCon.setBackground(Color.red);
        setupDial2.setBounds(10, 150, 280, 320);
        setupDial2.setVisible(true);
        // Both instruction methods chain into purge. The constructor therefore blocks here until
        // the setup dialog closes.
        purge(1);
	 }
	catch (Exception setupEx)
   {  System.out.println("in 'instructionDialog', exception setupEx is:  "+ setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
      }
}
//------------------------------------------------------------------------------
//     Delete instructions
//------------------------------------------------------------------------------
	void instruction2() throws IOException
	{
	    // Same as instruction but with delete wording, used when the frame is in delete mode.
	    try
		{
		    setupDial2 = new JDialog(this,"FAQ Box",false);
    		setupDial2.setBackground(Color.red);
    		Container tempCon = setupDial2.getContentPane(); //make temporary container
    		tempCon.setBackground(Color.red);
    		setupDial2.setBackground(PamsColor.DK_PANEL);
           JPanel panel9 = new JPanel();
           panel9.setBackground(Color.red);
           panel9.setLayout(new GridLayout(13,1));

            JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO DELETE ");
           JLabel rules1 = new JLabel(" CALLS SO THAT THEY ARE NOT SENT  ");
           JLabel rules3 = new JLabel(" TO THE PHONE DELIVERY SYSTEM.  ");
           JLabel rules4 = new JLabel(" TO DELETE THE MESSAGES, CLICK IN");
           JLabel rules5 = new JLabel(" THE FIRST COLUMN, A CHECK MARK ");
           JLabel rules6 = new JLabel(" WILL APPEAR.  WHEN YOU ARE DONE  ");
           JLabel rules7 = new JLabel(" SELECTING THE CALLS CLICK THE  ");
           JLabel rules8 = new JLabel(" DELETE BUTTON ON THE BOTTOM. ");
           JLabel rules9 = new JLabel(" THE CALLS WITH A CHECK WILL THEN ");
           JLabel rules10 = new JLabel(" BE DELETED FROM THE TO BE SENT ");
           JLabel rules11 = new JLabel(" CALL CENTER. ");
           JLabel rules12 = new JLabel(" ");

          rules.setForeground(PamsColor.YELLOW);
             rules1.setForeground(PamsColor.YELLOW);
             rules3.setForeground(PamsColor.YELLOW);
             rules4.setForeground(PamsColor.YELLOW);
             rules5.setForeground(PamsColor.YELLOW);
             rules6.setForeground(PamsColor.YELLOW);
             rules7.setForeground(PamsColor.YELLOW);
             rules8.setForeground(PamsColor.YELLOW);
             rules9.setForeground(PamsColor.YELLOW);
             rules10.setForeground(PamsColor.YELLOW);
             rules11.setForeground(PamsColor.YELLOW);
             rules12.setForeground(PamsColor.YELLOW);

                  panel9.add(rules);
                  panel9.add(rules1);
                  panel9.add(rules3);
                  panel9.add(rules4);
                  panel9.add(rules5);
                  panel9.add(rules6);
                  panel9.add(rules7);
                  panel9.add(rules8);
                  panel9.add(rules9);
                  panel9.add(rules10);
                  panel9.add(rules11);
                  panel9.add(rules12);

          tempCon.add(panel9, BorderLayout.CENTER);
          tempCon.setBackground(Color.red);
          setupDial2.setBounds(10, 150, 280, 320);
          setupDial2.setVisible(true);
          purge(1);
		}
		catch (Exception setupEx)
        {  System.out.println("in 'instructionDialog', exception setupEx is:  "+ setupEx);
           System.out.println("Unable to show the setup dialog screen");
           myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
        }
	}
	
	/**
	 * Loads distinct arena and code pairs received on or after dateFROM into appVector. Type 2
	 * also limits rows to arena 'EV'; purge, the school listener and showDate all pass 1.
	 */
	public void Mess(int type)
{ String queryS = "select distinct smarena, smcode from messenger where smdistrict = ? and smschool = ? and smrecdate >= ? ";
  if(type == 2) queryS = queryS + " and smarena = 'EV' ";
  ResultSet tmpRS = getStus(queryS, new String[]{DistFROM, scFROM, dateFROM});
  appVector = createApplicationList(tmpRS);
}

/**
 * Normalises the field text, opens the date picker, and writes the result back as MM/dd/yyyy. It
 * then updates dateFROM and reloads the application list for the new date.
 */
public void showDate(JTextField datetxt, int ss)
{
    String curDateStr = datetxt.getText();
    // Six digits are read as MMddyy and rearranged to yy/MM/dd. Eight characters without a slash
    // are read as MMddyyyy and become yyyy/MM/dd.
    if(curDateStr.length() == 6){
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4,6);
      curDateStr = year+"/"+month+"/"+day;
    }
    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4,8);
      curDateStr = year+"/"+month+"/"+day;
    }
    String newDateStr = "";

    if(curDateStr != null) curDateStr = curDateStr.trim();
    GetADate newDate = new GetADate(curDateStr);
    newDateStr = newDate.UsersInputDate;
    if(newDateStr == null) newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    // The formatted value is expected in year/month/day order and is reassembled as
    // month/day/year. For example "yyyy/MM/dd" becomes "MM/dd/yyyy".
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month= datefix.nextToken();
    String day= datefix.nextToken();
    String dates = month+"/"+day+"/"+year;
    finDateStr = dates;
    boolean dateCheck = false;
    if(dateCheck){
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));
        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int dayWeek = today.get(today.DAY_OF_WEEK);
        datetxt.setText(finDateStr);
    }else{
          datetxt.setText(finDateStr);
    }
    // The new date drives the next Mess query. Only the application choice is refilled, without
    // the leading blank entry purge adds.
    dateFROM = finDateStr;
    Mess(1);
          application.removeAll();
       for(int i=0; i<appVector.size(); i++)
        {
          application.add(appVector.elementAt(i).toString());
        }
}

	/**
	 * Reads the key code but takes no action.
	 */
	public void keyTyped(KeyEvent e){
		int pressed = e.getKeyCode();
			 
	 }

		/**
		 * Enter is turned into Tab, and a quote key gives a warning and is turned into backspace.
		 * While view column 4 is being edited, only digit keys from the top row (VK_0 to VK_9) or
		 * the numeric pad (VK_NUMPAD0 to VK_NUMPAD9) and backspace pass.
		 */
		public void keyPressed(KeyEvent e) {
			System.out.println("BOMB "+e.getKeyCode() + " -o- "+myTable.getEditingColumn());
			if(e.getKeyCode() == e.VK_ENTER)e.setKeyCode(e.VK_TAB);
		         else if (e.getKeyCode() == e.VK_QUOTE){ // det quote character
		         	  JOptionPane.showMessageDialog(cmUpdateCenter.this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
					 e.consume();
					 e.setKeyCode(e.VK_BACK_SPACE);
				}
		         if(myTable.getEditingColumn()==4){
		         	// Codes 48 to 57 and 96 to 105 pass. For example, VK_A is 65, which is above
		         	// VK_9 and below VK_NUMPAD0, so it is rejected with a warning.
		         	if((e.getKeyCode() < e.VK_0 || e.getKeyCode() > e.VK_NUMPAD9 ||(e.getKeyCode() > e.VK_9 && e.getKeyCode() < e.VK_NUMPAD0))
		         	   && e.getKeyCode() != e.VK_BACK_SPACE){
		         	  JOptionPane.showMessageDialog(cmUpdateCenter.this, "The code must be a number", "Alter", JOptionPane.WARNING_MESSAGE);
					  e.consume();
					  e.setKeyCode(e.VK_BACK_SPACE);
					  }
		          }
	 }

	/**
	 * Repeats the keyPressed checks on release, testing the quote key before Enter.
	 */
	public void keyReleased(KeyEvent e){
		System.out.println("BOMB "+e.getKeyCode() + " -o- "+myTable.getEditingColumn());
				if (e.getKeyCode() == e.VK_QUOTE){ // and quote character
		            JOptionPane.showMessageDialog(cmUpdateCenter.this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
					e.consume();
					e.setKeyCode(e.VK_BACK_SPACE);
				}
		         else if(e.getKeyCode() == e.VK_ENTER)e.setKeyCode(e.VK_TAB);
		         if(myTable.getEditingColumn()==4){
		         	if((e.getKeyCode() < e.VK_0 || e.getKeyCode() > e.VK_NUMPAD9 ||(e.getKeyCode() > e.VK_9 && e.getKeyCode() < e.VK_NUMPAD0))
		         	   && e.getKeyCode() != e.VK_BACK_SPACE){
		         	  JOptionPane.showMessageDialog(this, "The code must be a number", "Alter", JOptionPane.WARNING_MESSAGE);
					  e.consume();
					  e.setKeyCode(e.VK_BACK_SPACE);
					  }
		         }
	 }

//------------------------------------------------------------------------------
//     Show processing message
//------------------------------------------------------------------------------
	private void showProcessingMsg()
	{
		// Non-modal so nameList keeps running while the dialog shows. The centred size and
		// location are then overridden by the fixed bounds set below.
		processDialog = new JDialog(this,"Records",false);
			Container tempCon = processDialog.getContentPane(); //make temporary container
	    	tempCon.setLayout(new BorderLayout());
	    	processDialog.setSize(300,100);
	    	Dimension frmSize = this.getSize();
	    	processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);
	    	JPanel mainPanel = new JPanel(new BorderLayout());
	    	tempCon.add(mainPanel, BorderLayout.CENTER);
	    	processPanel = new JPanel(new GridLayout(2,1));
	    	processPanel2 = new JPanel(new GridLayout(1,4));
	    	pbar = new JProgressBar();
	    	pbar.setMinimum(0);
	    	// The 500 maximum is a placeholder range; nameList replaces it with the real row
	    	// count.
	    	pbar.setMaximum(500);
	    	processLabel = new JLabel();
	    	processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	    	processLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    	processPanel2.add(processLabel);
	    	processPanel.add(processPanel2);
	    	processPanel.add(pbar);
	    	mainPanel.add(processPanel, BorderLayout.CENTER);
			processDialog.setResizable(false);
			processDialog.setBounds(200, 300, 400, 100);

			// The frame stops closing on its own while processing, but the window listener from
			// jbInit still disposes it when the user closes it.
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    	processDialog.setVisible(true);
	    	processDialog.setVisible(true);
	}

  	/**
  	 * Returns today's date as MM/dd/yyyy, the same form that showDate writes and the queries
  	 * compare against.
  	 */
  	private String getLDate() {
     	 String repdate = null;
     	 SimpleDateFormat dateform = new SimpleDateFormat();
     	 String dateformat="MM/dd/yyyy";
     	 String currdate=null;
     	 GregorianCalendar realDate = new GregorianCalendar();
     	 dateform.applyPattern(dateformat);
     	 currdate = dateform.format(realDate.getTime());
     	 return currdate;
  	}

  	private String getVersion(){ return VERSION; }


   //------------------------------------------------------------------------------
	//     Get students Result Set 
	//------------------------------------------------------------------------------
	ResultSet getStus(String query)
	{   return getStus(query, null); }

	/**
	 * Scroll-insensitive, read-only result sets let callers use first, last and getRow. Parameters
	 * bind as strings from index 1 in array order, and params must not be null.
	 */
	private ResultSet runQuery(String query, String[] params) throws SQLException
	{
		PreparedStatement ps = master.getConnection().prepareStatement(query,
			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
		return ps.executeQuery();
	}

	/**
	 * The one-argument getStus passes null params, which sends the query through dLink instead of
	 * a prepared statement. A result set is returned only when it has a row, positioned on that
	 * first row; otherwise null.
	 */
	private ResultSet getStus(String query, String[] params)
	{   ResultSet myRS = null;
		try
		{
			// Any query failure is printed and returns null, so callers treat failures and empty
			// results alike.
			String newQuery = query;

			//  EXECUTE QUERY
			try { myRS = (params == null) ? dLink.executeQuery(newQuery, false) : runQuery(newQuery, params); System.out.println("queryS is: "+newQuery);  }
			catch (Exception rsEx) { System.out.println("Error 9: in 'getStusRS', rsEx is: "+ rsEx); System.out.println("queryS is: "+newQuery);  return null; }

			// An error in first() shows a "no records" box over the setup dialog, which must
			// already exist at that point.
			try  {  if (myRS.first()) return myRS;  }
			catch (Exception processRSEx) {	System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+ processRSEx);
											String msg = "ERROR - No records were found for:\n\n";
											myDialog = new showDialog(setupDial.getContentPane(), msg, true);
											return null;
										  }
		}
		catch (Exception RSEx)
		{  System.out.println("in 'getStus', exception RSEx is:  "+ RSEx);
		   myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
		   return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}

		//------------------------------------------------------------------------------
	//     LOAD BOX BY GETTING DATA FROM DATABASE
	//------------------------------------------------------------------------------
	private JComboBox ComboLoader(String code)
	{
		// Takes the combo box from manualReader for the given code and makes sure it has exactly
		// one blank entry, placed first and selected.
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();

		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("",0);
		tempBox.setSelectedItem("");
		return tempBox;
	}
  //------------------------------------------------------------------------------
	//     EVENT CHECK
	//------------------------------------------------------------------------------
	public void columnSelectionChanged(ListSelectionEvent e){}
	/**
	 * These listener methods are empty; they exist only to satisfy the implemented interfaces.
	 */
	public void columnMoved(TableColumnModelEvent e){}
	public void columnRemoved(TableColumnModelEvent e){}
	public void columnMarginChanged(ChangeEvent e){}
	public void columnAdded(TableColumnModelEvent e){}
	public void tableChanged(TableModelEvent e){}
	public void mouseClicked(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	public void mousePressed(MouseEvent me){}
	public void mouseExited(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}

}
