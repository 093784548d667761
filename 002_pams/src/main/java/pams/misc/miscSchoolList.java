/*
 * Shows a modal school picker whose table is filled from a SetupValue school list for the given
 * year and district, optionally headed by an ALL row. When OK runs, the checked rows become a
 * vector of sites, a comma list and a quoted comma list. Each constructor stores its settings and
 * calls init, which builds the dialog and shows it. Because the dialog is modal, the constructor
 * returns only after okCMD hides it, so callers read getVector, getString or getFormatString after
 * construction. Clicking a row toggles its checkbox, and in single mode each click also runs
 * okCMD.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.grades.grTableSorter;
import pams.ui.UIButton;

public class miscSchoolList extends JDialog implements ActionListener, MouseListener{

    private Master _MASTER; // pointer to master	
    private String _YEAR; 	// year 
    private String _DISTRICT; // district

    private PCLDataLink _dlink; // connection
	private JTable mainTable=null; // table
	private Vector resultVector = new Vector(); // result formated in vecotr
	private String resultString = ""; // result formated as string
	private String formatString = ""; // quoted and separated result
    
    private int _WIDTH = 500, _HEIGHT = 500; // dialog dimensions
    /**
     * In single mode SELECT ALL is never added, and OK is added only when the table has no rows.
     */
    private boolean _SINGLE = false; // single selection true/false
    private boolean _ADDALL = false; // add "All" field
    private boolean _SETDEFCLOSE=true; // default close 
    /**
     * Switches the loader to getAllSchools and lets okCMD close the dialog even when nothing is
     * checked.
     */
    private boolean _SHOWALLSCHOOLS=false; // show all schools
    
    /* constructor - selection based on district only*/
   
    public miscSchoolList(Master m, JFrame parent, String year, String district, boolean singleMode){
		super(parent);
		this._MASTER=m;
    	this._YEAR=year; 	// year 
    	this._DISTRICT = district; // district
    	this._SINGLE=singleMode;
    	// Fields must be set before this call because init and createTable read them; init shows
    	// the modal dialog, so this call blocks until the dialog is hidden.
    	init();	 // start dialog
}

/* constructor - all Schools, mode */
public miscSchoolList(Master m, JFrame parent, String year, String district, boolean singleMode, boolean showAllSchools){
    super(parent); 
    this._MASTER=m;
    this._YEAR=year; 	// year 
    this._DISTRICT = district; // district
    this._SINGLE=singleMode;
    this._SHOWALLSCHOOLS=showAllSchools;
    // _SHOWALLSCHOOLS is set before init because createTable chooses its loader from it.
    init();	 // start dialog
}

/* Constructor with dialog parent*/ 
public miscSchoolList(Master m, JDialog parent, String year, String district, boolean singleMode){
		super(parent);
		this._MASTER=m;
    	this._YEAR=year; 	// year 
    	this._DISTRICT = district; // district
    	this._SINGLE=singleMode;
    	init();	 // start dialog
}

/* Constructor with box for ALL option*/ 
public miscSchoolList(Master m, JDialog parent,boolean addAll, String year, String district, boolean singleMode){
	super(parent);
	this._MASTER=m;
	this._YEAR=year; 	// year 
	this._DISTRICT = district; // district
	this._SINGLE=singleMode;
	this._ADDALL=addAll;
	// _ADDALL must be set before init so that createTable can add the ALL row.
	init();	 // start dialog
}


public miscSchoolList(Master m, JWindow parent, String year, String district, boolean singleMode){
    super(parent);
   this._MASTER=m;
    this._YEAR=year; 	// year 
    this._DISTRICT = district; // district
    this._SINGLE=singleMode;
    init();	 // start dialog
}


/* Constructor with optional default close operation*/
public miscSchoolList(Master m, JDialog parent, String year, String district, boolean singleMode, boolean setDefaultCloseOpBool){
	super(parent);
    this._MASTER=m;
	this._YEAR=year; 	// year 
	this._DISTRICT = district; // district
	this._SINGLE=singleMode;
	this._SETDEFCLOSE=setDefaultCloseOpBool;
    // _SETDEFCLOSE is read by init, so passing false keeps Swing's default close behaviour.
    init();	 // start dialog
}

/* initialize dialog */
private void init(){
	this.setTitle("School Selection");
	this.setPreferredSize(new Dimension(_WIDTH,_HEIGHT));
	this.setSize(new Dimension(_WIDTH,_HEIGHT));
	// With the default true, the window's close button does nothing, so okCMD is the only way out.
	if (_SETDEFCLOSE) {
	setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
}
	// Modality makes the setVisible(true) at the end of init block the caller until the dialog is
	// hidden.
	this.setModal(true);
    /* create connection*/
    _dlink = new PCLDataLink(Master.getConnection());
	
	JPanel mainPanel = new JPanel();  // main
	JPanel buttonPanel = new JPanel(); // buttons panel
	mainPanel.setLayout(new BorderLayout()); 
	mainPanel.setBackground(PamsColor.LT_PANEL);

	// The table must exist before the button checks below, which read its row count.
	mainTable = createTable(); // table
	JScrollPane scroll = new JScrollPane(mainTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
	buttonPanel.setBackground(PamsColor.LT_PANEL);
	UIButton Select = new UIButton("SELECT ALL","Select or Unselect all"); // select 
	Select.setActionCommand("SELECT");
	Select.addActionListener(this);
	Select.setBackground(PamsColor.LT_PANEL);
	
	UIButton ok = new UIButton("OK","Confirm selection of schools."); // ok
	ok.setActionCommand("OK");
	ok.addActionListener(this);
	ok.setBackground(PamsColor.LT_PANEL);
	 if(!_SINGLE){
	     buttonPanel.add(Select);
	 }
	 
	 // With rows present in single mode, a click selects a row and closes the dialog, so OK is
	 // offered only to leave an empty list.
	 if(!_SINGLE || mainTable.getRowCount() == 0){
		 buttonPanel.add(ok);
	 }
	 
	mainPanel.add(scroll,BorderLayout.CENTER);
	mainPanel.add(buttonPanel,BorderLayout.SOUTH);

	this.setContentPane(mainPanel);
 this.setVisible(true);
}
    
/* create selection table*/
    protected TableCellRenderer tableCellRenderer;
    private JTable createTable(){
    
    /* load list of schools */
    PamsData pd=null;

    // Both loaders return a PamsData that is read the same way below: the site is in cell 0 and
    // the name in cell 1.
    if(_SHOWALLSCHOOLS){
         pd = SetupValue.getAllSchools(_dlink, _MASTER.userSec, _YEAR, _DISTRICT, "ALL", true);
    }else{
        pd = SetupValue
				.getSchools(_dlink, _MASTER.userSec, _YEAR, _DISTRICT);
	}

    Vector header = new Vector();
    header.addElement("SEL");
    header.addElement("SITE");
    header.addElement("NAME");
    Vector v1 = new Vector();
    
    /* add all field */
    
    if(_ADDALL&_MASTER.userSec.getSchool().equals("700")){
    	 Vector all = new Vector();
    	 all.add(Boolean.FALSE);
    	 all.add("ALL");
    	 all.add("All Schools");
    	 v1.add(all);
    }
   
    // Each row is [Boolean.FALSE, site, name]; if getCell fails, that cell stays "" and the row is
    // still added.
    for (int i = 0; i < pd.get_ROWS().size(); i++) {
        Vector row = new Vector();
        row.add(Boolean.FALSE);
        String school="";
            
            try{
                school = pd.getCell(0, i);
            }catch(Exception e){
                e.printStackTrace();
            }
        String name="";
		 try{
		     name = pd.getCell(1, i);
		 }catch(Exception e){
		     e.printStackTrace();
		 }
           System.out.println("Processing: "+school+ " "+name);
            row.add(school);
            row.add(name);
        
        v1.add(row);
       
    }
    
    // Only column 0, the checkbox, accepts edits; the site and name columns are read only.
    JTable myTable = new JTable(v1, header) {
        // Subclass JTable so that we can implement our specific needs
        public boolean isCellEditable(int row, int col) {
            if (col < 1){
                return true; }
            else {
                return false; }
        }
    };

    grTableSorter sorter = new grTableSorter(myTable.getModel());
    // From here on, mainTable.getModel() returns the sorter rather than the vector-backed model,
    // and every later read and write goes through it.
    myTable.setModel(sorter);
    JTableHeader tableHeader = myTable.getTableHeader();
    sorter.setTableHeader(tableHeader);

    TableColumnModel tcm = myTable.getColumnModel();
    TableColumn tc = null;
   tableCellRenderer=sorter.getTableHeader().getDefaultRenderer();
   
    // Setup the table headers to use the Custom implementation of our
    // Header Renderer to display sort arrows based on the sorting
    // done on the column headers
    int count = tcm.getColumnCount();
    for (int i = 0; i < count; i++) {
        tc = tcm.getColumn(i);
        tc.setHeaderRenderer(tableCellRenderer);
    } 

    // Column 0 holds Boolean values, so it is drawn with the Boolean renderer as a checkbox,
    // whatever column class the model reports.
    myTable.getColumnModel().getColumn(0).setCellRenderer(myTable
            .getDefaultRenderer(Boolean.class));
    myTable.getColumnModel().getColumn(0).setWidth(40);
    myTable.getColumnModel().getColumn(0).setPreferredWidth(40);

    myTable.getColumnModel().getColumn(1).setWidth(40);
    myTable.getColumnModel().getColumn(1).setPreferredWidth(40);

    // Widths 40 + 40 + 405 add up to 485, which fits inside the 500-pixel dialog.
    myTable.getColumnModel().getColumn(2).setWidth(405);
    myTable.getColumnModel().getColumn(2).setPreferredWidth(405);

   
    // Clicks anywhere in the table go to mouseClicked, which toggles column 0 of the selected row.
    myTable.addMouseListener(this);


    return myTable;
}
    
   public void actionPerformed(ActionEvent e) {

		String cmd = e.getActionCommand();
		// The cast expects every action to come from a UIButton; both buttons registered in init
		// are UIButtons.
		UIButton button= (UIButton) e.getSource();

		if (cmd.equals("OK")) {
			okCMD();
		} else if (cmd.equals("SELECT")) {
			// The button's label holds the state: "UNSELECT ALL" means every row is checked, so
			// this branch clears them all and sets the label back.
			if(button.getText().trim().equals("UNSELECT ALL")){
				for(int a = 0; a < mainTable.getRowCount(); a++){
					mainTable.getModel().setValueAt(Boolean.FALSE, a, 0);
				}
				button.setText("SELECT ALL");
			}else{
				for(int a = 0; a < mainTable.getRowCount(); a++){
					mainTable.getModel().setValueAt(Boolean.TRUE, a, 0);
				}
				button.setText("UNSELECT ALL");
			}
		}
		
    }

    
	private void okCMD(){
		String temp = "";
		String check ="";
		int index=0;
		
		// All three results are rebuilt from scratch on every call, so repeated single-mode clicks
		// do not pile up.
		resultVector.removeAllElements();
		resultString="";
		formatString="";
		
				for (int f = 0; f < mainTable.getRowCount(); f++) {
			
			// A checked cell holds Boolean.TRUE, whose toString is "true".
			check = mainTable.getValueAt(f, 0).toString().trim();
			
				if(check.equals("true")|check.equals("TRUE")){
					
					temp=mainTable.getValueAt(f, 1).toString().trim();
					// Only the text before the first space is kept, e.g. "101 A" gives "101"; the
					// trim has already removed leading spaces, so index 0 cannot occur.
					index=temp.indexOf(" ");
					if(index>0){
						temp=temp.substring(0,index);
					}
					
				resultVector.add(temp);
				// Each site adds a trailing separator, e.g. sites 101 and 205 give "101, 205, "
				// and "'101', '205', ".
				resultString=resultString +temp +", ";
				formatString=formatString +"'"+temp+"', ";
				}
			}
	
    
		// Cutting the last two characters removes the final ", ", giving "101, 205"; with nothing
		// checked, both strings stay "".
		resultString=resultString.length()>2?resultString.substring(0, resultString.length()-2):"";
		formatString=formatString.length()>2?formatString.substring(0, formatString.length()-2):"";
    
		// Hides the dialog, which releases the modal caller, when the table is empty, when
		// all-schools mode is on, or when at least one row is checked; otherwise OK with nothing
		// checked leaves it open.
		if (!(mainTable.getRowCount() > 0 && !_SHOWALLSCHOOLS) || !resultString.isEmpty()) {
  	setVisible(false);
}
}
    
    public void mouseClicked(MouseEvent e) {
        int MRow = mainTable.getSelectedRow();
        String cha = "";
        // col is fixed at 0, so a click in any column toggles the checkbox of the selected row.
        int col = 0;
        
        if ((col < 1)) {
            try{
            cha = mainTable.getModel().getValueAt(MRow, col).toString().trim();
            if (cha.equalsIgnoreCase("true")) {
                mainTable.getModel().setValueAt(Boolean.FALSE, MRow,col);
            } else {
                mainTable.getModel().setValueAt(Boolean.TRUE, MRow,col);
            }
            }catch(Exception exception){
                // If reading or writing the cell throws, the exception is printed and the toggle
                // is skipped; single mode still runs okCMD below.
                exception.printStackTrace();
            }
        }
        // In single mode OK shows only for an empty table, so each click finishes the selection
        // at once.
        if(_SINGLE){
            okCMD();
        }
    }
    
    
    
    /**
     * These empty bodies satisfy MouseListener, since only clicks are handled.
     */
    public void mouseEntered(MouseEvent mouseEvent) {
    }

    public void mouseExited(MouseEvent mouseEvent) {
    }

    public void mousePressed(MouseEvent mouseEvent) {
    }

    public void mouseReleased(MouseEvent mouseEvent) {
    }

    
    /* get selected rows as vector*/
    public Vector getVector(){
    	// Holds the sites from the last okCMD; okCMD clears and refills this same instance, so a
    	// held reference follows later calls.
    	return resultVector;
    }
    
    /* get selected rows as string*/
    public String getString(){
    	// Sites joined by ", ", or "" if none were checked.
    	return resultString;
    }
    
    /* get selected rows as quoted and formated string*/
	public String getFormatString() {
		// Each site in single quotes joined by ", ", e.g. "'101', '205'".
		return formatString;
}
}
