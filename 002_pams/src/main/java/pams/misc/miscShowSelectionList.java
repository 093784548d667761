/*
 * Shows a modal, resizable list of string rows with a leading checkbox column headed "SEL", and
 * reports which rows the user checked. Each constructor stores its arguments and then calls init.
 * init builds the table through createTable, prechecks rows through selectRows, adds the buttons
 * and shows the dialog. Because the dialog is modal, setVisible(true) blocks until okCMD hides it,
 * so the constructor returns only after a choice is made. Callers then read the checked
 * first-column values from getVector, getString or getFormatString.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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

/**
 * Listens both to its own buttons and to mouse clicks on the table; only mouseClicked and
 * actionPerformed do any work.
 */
public class miscShowSelectionList extends javax.swing.JDialog implements ActionListener, MouseListener
{
	//set class level variables 
	Master _MASTER;
	
	PCLDataLink _dlink;
	
	JTable mainTable = null;
	
	/** Vector that will hold results of the selections. */
	Vector resultVector = new Vector();
	
	/**
	 * Each element is one row, itself a Vector of cell values; every row must hold at least
	 * headersV.size() cells, since createTable reads indexes 0 to headersV.size()-1.
	 */
	Vector tablevaluesV = new Vector(1,1);
	/**
	 * Names the data columns shown after the SEL column; its size fixes how many cells are taken
	 * from each row.
	 */
	Vector headersV = new Vector(1,1);
	/**
	 * Parallel to headersV by index, each entry parsed as an int after trimming; widthsV gives the
	 * current width and prefwidthsV the preferred width.
	 */
	Vector widthsV = new Vector(1,1);
	Vector prefwidthsV = new Vector(1,1);
	/**
	 * Values to precheck, matched by selectRows against the trimmed text of the column named
	 * valueheaderS; kept so ORIGINAL SELECTIONS can restore them.
	 */
	Vector selectedV = new Vector(1,1);
	
	/**
	 * Filled by okCMD, e.g. rows "A" and "B" with separator "," give "A, B" here and "'A', 'B'" in
	 * formatString.
	 */
	String resultString = "";
	String formatString = "";
	String titleS = "";
	
	/**
	 * selectRows locates the checkbox column by comparing header text to this name.
	 */
	String selheadnameS = "SEL";
	String valueheaderS = "";
	
	/**
	 * Defaults kept when a constructor receives a width or height that is not above zero.
	 */
	int _WIDTH = 500;
	int _HEIGHT = 500;
	
	/**
	 * In single mode no buttons are shown and the first click on a row ends the dialog.
	 */
	boolean _SINGLE = false;
	
	/** Variable to set the table cell renderer. */
	protected TableCellRenderer tableCellRenderer;
	/** String that holds the separator which will be used between data rows. */
	String separatorS = ",";
	/** Creates a new selection list dialog owned by a frame. */
	public miscShowSelectionList(Master m, JFrame parent, boolean singleMode, Vector tablevaluesV, String titleS, Vector headersV, 
			Vector widthsV, Vector prefwidthsV, String separatorS, Vector selectedV, String valueheaderS, int widthI, int heightI){
		// The three constructors differ only in owner type; init must run last because it reads
		// every field and blocks while the dialog is open.
		super(parent);
		_MASTER = m;
		_SINGLE = singleMode;
		this.tablevaluesV = tablevaluesV;
		this.titleS = titleS;
		this.headersV = headersV;
		this.widthsV = widthsV;
		this.prefwidthsV = prefwidthsV;
		this.separatorS = separatorS;
		this.selectedV = selectedV;
		this.valueheaderS = valueheaderS;
		if(widthI > 0){
			_WIDTH = widthI;
		}
		if(heightI > 0){
			_HEIGHT = heightI;
		}
		init();
	}

	/** Creates a new selection list dialog owned by a dialog. */
	public miscShowSelectionList(Master m, JDialog parent, boolean singleMode, Vector tablevaluesV, String titleS, Vector headersV, 
			Vector widthsV, Vector prefwidthsV, String separatorS, Vector selectedV, String valueheaderS, int widthI, int heightI){
		super(parent);
		_MASTER = m;
		_SINGLE = singleMode;
		this.tablevaluesV = tablevaluesV;
		this.titleS = titleS;
		this.headersV = headersV;
		this.widthsV = widthsV;
		this.prefwidthsV = prefwidthsV;
		this.separatorS = separatorS;
		this.selectedV = selectedV;
		this.valueheaderS = valueheaderS;
		if(widthI > 0){
			_WIDTH = widthI;
		}
		if(heightI > 0){
			_HEIGHT = heightI;
		}
		init();
	}
	
	/** Creates a new selection list dialog owned by a window. */
	public miscShowSelectionList(Master m, JWindow parent, boolean singleMode, Vector tablevaluesV, String titleS, Vector headersV, 
			Vector widthsV, Vector prefwidthsV, String separatorS, Vector selectedV, String valueheaderS, int widthI, int heightI){
		super(parent);
		_MASTER = m;
		_SINGLE = singleMode;
		this.tablevaluesV = tablevaluesV;
		this.titleS = titleS;
		this.headersV = headersV;
		this.widthsV = widthsV;
		this.prefwidthsV = prefwidthsV;
		this.separatorS = separatorS;
		this.selectedV = selectedV;
		this.valueheaderS = valueheaderS;
		if(widthI > 0){
			_WIDTH = widthI;
		}
		if(heightI > 0){
			_HEIGHT = heightI;
		}
		init();
	}
	
	private void init(){
		//set frame properties
		setTitle(titleS);
		setPreferredSize(new Dimension(_WIDTH,_HEIGHT));
		setSize(new Dimension(_WIDTH,_HEIGHT));
		// Closing from the title bar does nothing, so the dialog ends only through okCMD, except for
		// an empty single-mode list, which has no row to click and can be closed.
		this.setDefaultCloseOperation((_SINGLE && tablevaluesV.size() < 1) ? javax.swing.JDialog.HIDE_ON_CLOSE : javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		// Must be modal before setVisible below, or the constructor would return before the user
		// has chosen.
		this.setModal(true);
		
		//set data connection
		_dlink = new PCLDataLink(Master.getConnection());
		
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(PamsColor.LT_PANEL);
		
		//get table created
		mainTable = createTable();
		
		//select the correct rows
		try{
			// A null list is replaced so the size checks here, in the button setup and in ORIGSEL
			// cannot throw.
			if(selectedV == null){
				selectedV = new Vector(1,1);
			}
			// Prechecking needs both values and a column name to match them against.
			if(selectedV.size() > 0 && !valueheaderS.equals("")){
				selectRows(selectedV, valueheaderS);
			}
		}catch(Exception selrows){
			selrows.printStackTrace();
		}

		JScrollPane scroll = new JScrollPane(mainTable,javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		buttonPanel.setBackground(PamsColor.LT_PANEL);

		UIButton Select = new UIButton("SELECT ALL", "Select all");
		Select.setActionCommand("SELECT");
		Select.addActionListener(this);
		Select.setBackground(PamsColor.LT_PANEL);
		
		UIButton unSelect = new UIButton("UNSELECT ALL", "Unselect all");
		unSelect.setActionCommand("UNSELECTALL");
		unSelect.addActionListener(this);
		unSelect.setBackground(PamsColor.LT_PANEL);
		
		UIButton origSelect = new UIButton("ORIGINAL SELECTIONS", "Original Selections");
		origSelect.setActionCommand("ORIGSEL");
		origSelect.addActionListener(this);
		origSelect.setBackground(PamsColor.LT_PANEL);
		
		UIButton ok = new UIButton("OK", "Confirm selection of schools.");
		ok.setActionCommand("OK");
		ok.addActionListener(this);
		ok.setBackground(PamsColor.LT_PANEL);
		
		JPanel buttonsP = new JPanel(new GridLayout(1,1));
		buttonsP.setBackground(PamsColor.LT_PANEL);
		
		// In single mode no button is added, so the south panel stays empty and a click is the
		// only way to finish.
		if( !_SINGLE){
			buttonPanel.add(Select);
		}
		
		if( !_SINGLE){
			buttonPanel.add(unSelect);
		}
		
		// ORIGINAL SELECTIONS is offered only when there is a precheck to restore.
		if(selectedV.size() > 0 && !valueheaderS.equals("") && !_SINGLE){
			buttonPanel.add(origSelect);
		}
		
		if( !_SINGLE){
			buttonPanel.add(ok);
		}
		buttonsP.add(buttonPanel);
		
		mainPanel.add(scroll,BorderLayout.CENTER);
		
		mainPanel.add(buttonsP, BorderLayout.SOUTH);
		
		//add main panel to content pane
		setContentPane(mainPanel);
		
		// Blocks here until okCMD calls setVisible(false).
		setVisible(true);
	}
	
	private JTable createTable(){
		Vector header = new Vector();
		String headS = "";
		header.addElement(selheadnameS);
		
		if(headersV == null){
			headersV = new Vector(1,1);
		}
		try{
			if(headersV.size() > 0){
				for(int hI = 0; hI < headersV.size(); hI++){
					headS = headersV.elementAt(hI).toString();
					
					if(headS == null){
						headS = "";
					}
					headS = headS.trim();
					header.addElement(headS);
				}
			}
		}catch(Exception getheaders){
			getheaders.printStackTrace();
		}
		
		Vector infoV = new Vector();
		// Each row becomes FALSE followed by one string per header, with null cells turned into
		// "".
		for(int i = 0; i < tablevaluesV.size(); i++){
			
			Vector tblinfoV = (Vector)tablevaluesV.elementAt(i);
			String valS = "";
			Vector row = new Vector();
			row.add( Boolean.FALSE );
			for(int cI = 0; cI < headersV.size(); cI++){
				valS = (tblinfoV.elementAt(cI) == null) ? null : tblinfoV.elementAt(cI).toString();
				if(valS == null){
					valS = "";
				}
				row.add(valS);
			}
			infoV.add((Vector)row.clone());
			row = null;
		}
		// Only column 0, the checkbox, can be edited in place; data columns are read-only.
		JTable Jt = new JTable(infoV, header){
			public boolean isCellEditable(int row, int col){
				if(col < 1){
					return true;
				}else{
					return false;
				}
			} 
		};
		
		// The table's model is replaced by the sorter, so every later getModel() call in this
		// class reaches the sorter, not the vector-backed model.
		grTableSorter sorter = new grTableSorter(Jt.getModel());
		Jt.setModel(sorter);
		JTableHeader tableHeader = Jt.getTableHeader();
		sorter.setTableHeader(tableHeader);
		
		TableColumnModel tcm = Jt.getColumnModel();
		TableColumn tc = null;
		
		// The sorter header's renderer is set on each column so all headers share it.
		tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		
		int count = tcm.getColumnCount();
		for (int i = 0; i < count; i++) {
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}
			
		
		Jt.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
	
		// Column 0 is drawn with the Boolean renderer so its values show as checkboxes rather than
		// text.
		Jt.getColumnModel().getColumn(0).setCellRenderer( Jt.getDefaultRenderer(Boolean.class) );
		Jt.getColumnModel().getColumn(0).setMinWidth(0);
		Jt.getColumnModel().getColumn(0).setMaxWidth(600);
		Jt.getColumnModel().getColumn(0).setWidth(35);
		Jt.getColumnModel().getColumn(0).setPreferredWidth(35);
		
		int cI = 0;
		try{
			// Data columns start at index 1 because index 0 is SEL; a missing or non-numeric width
			// ends the loop there, leaving later columns at their defaults.
			for( cI = 0; cI < headersV.size(); cI++ ){
				Jt.getColumnModel().getColumn(cI + 1).setWidth(Integer.parseInt(widthsV.elementAt(cI).toString().trim()));
				Jt.getColumnModel().getColumn(cI + 1).setPreferredWidth(Integer.parseInt(prefwidthsV.elementAt(cI).toString().trim()));
				Jt.getColumnModel().getColumn(cI + 1).setMinWidth(0);
				Jt.getColumnModel().getColumn(cI + 1).setMaxWidth(600);
			}
		}catch(Exception setwidth){
			setwidth.printStackTrace();
		}
		
		Jt.revalidate();
		
		// Clicks on the table reach mouseClicked, which toggles checkboxes and, in single mode,
		// finishes.
		Jt.addMouseListener(this);
		
		return Jt;
	}
	
	/** Method that defines the action listener for the class. */
	public void actionPerformed (ActionEvent e){
	    
	    //get the action command of the object that called it
	    final String cmd = e.getActionCommand();
	    final UIButton button = (UIButton)e.getSource();
	    
	    if(cmd.equals("OK")){
	    	okCMD();
	    }else if(cmd.equals("SELECT")){
	    	// Sets the flag through the model for every row, so no selection or click is needed.
	    	for(int a = 0; a < mainTable.getRowCount(); a++){
	    		mainTable.getModel().setValueAt(Boolean.TRUE, a, 0);
	    	}
	    }else if(cmd.equals("UNSELECTALL")){
	    	for(int a = 0; a < mainTable.getRowCount(); a++){
	    		mainTable.getModel().setValueAt(Boolean.FALSE, a, 0);
	    	}
	    }else if(cmd.equals("ORIGSEL")){
	    	try{
	    		selectRows(selectedV, valueheaderS);
	    	}catch( Exception srows ){
	    		srows.printStackTrace();
	    	}
	    }
	}
	
	private void okCMD(){
		String temp = "";
		String check = "";
    	// Results are rebuilt from scratch, so a repeated OK does not append to earlier results.
    	resultVector.removeAllElements();
    	resultString = "";
    	formatString = "";
    	for(int f = 0; f < mainTable.getRowCount(); f++){
    		// Boolean values turn into "true" through toString; column 0 is the checkbox column.
    		check = mainTable.getValueAt(f, 0).toString().trim();
    		if(check.equals("true") || check.equals("TRUE") ){
    			// The reported value is always column 1, the column of the first header.
    			temp = mainTable.getValueAt(f,1).toString().trim(); 
    			resultVector.add(temp);
    			// Each value is followed by the separator and a space, trimmed off below; e.g. "A"
    			// then "B" with "," builds "A, B, ".
    			resultString = resultString + temp + separatorS + " ";
    			formatString = formatString + "'" + temp + "'" + separatorS + " ";
    		}
    	}
    
   		if( !resultString.equals("")){
   			// Drops the last two characters, which for the default "," are the trailing comma and
   			// space.
   			resultString = resultString.substring(0,resultString.length() - 2);
   		}
   		
   		if( !formatString.equals("")){
   			formatString = formatString.substring(0,formatString.length() - 2);
   		}
    	
    	// Hiding the dialog lets the blocked setVisible call in init return.
    	this.setVisible(false);
	}
	
	public void mouseClicked(MouseEvent e){
		// The row comes from the table's current selection; with no row selected it is -1, and the
		// lookup below throws and is only printed.
		int MRow = mainTable.getSelectedRow();
		// Column is fixed at 0, so a click anywhere in a row toggles that row's checkbox.
		int col = 0;
		String cha = "";
		
		if(col < 1){
			try{
				cha = (mainTable.getModel().getValueAt(MRow, col)).toString().trim();
				// In single mode the click chooses the row: it is checked, even if it was
				// preselected, and every other row is unchecked, so it alone is the result.
				if(cha.equalsIgnoreCase("true") && !_SINGLE){
					mainTable.getModel().setValueAt(Boolean.FALSE, MRow, col);
				}else{
					// The loop runs only in single mode, where it clears every row before the
					// clicked one is checked.
					for(int a = 0; _SINGLE && a < mainTable.getRowCount(); a++){
						mainTable.getModel().setValueAt(Boolean.FALSE, a, col);
					}
					mainTable.getModel().setValueAt(Boolean.TRUE, MRow, col);
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}
		}
		
		// In single mode any click closes the dialog, with only the clicked row checked.
		if(_SINGLE){
			// Finishing here means the results hold only the clicked row.
			okCMD();
		}
	}
	public void mouseEntered(MouseEvent e){
		
	}
	
	public void mouseExited(MouseEvent e){
		
	}
	
	public void mousePressed(MouseEvent e){
		
	}
	
	public void mouseReleased(MouseEvent e){
		
	}
	
	/**
	 * Empty until okCMD has run.
	 */
	public Vector getVector(){
		return resultVector;
	}
	
	public String getString(){
		return resultString;
	}
    
    public String getFormatString(){
    	return formatString;
    }
    
    /**
     * Checks every row whose trimmed value in the column headed valueheaderS is in selvaluesV and
     * unchecks all others; it returns without change when the table is absent or empty, or when
     * either column is not found. The parameter hides the field of the same name.
     */
    public void selectRows(Vector selvaluesV, String valueheaderS)throws Exception{
    	//selvaluesV - vector with selected values
    	//valueheaderS - related heading name of valueS corresponding to table column
    	if(mainTable == null){
    		return;
    	}
    	
    	if(mainTable.getModel().getRowCount() < 1){
    		return;
    	}
    	
    	int selcolI = -1;
    	int valuecolI = -1;
    	// The scan stops as soon as both the SEL column and the value column are found.
    	for(int hI = 0; hI < mainTable.getModel().getColumnCount(); hI++){
    		String headS = mainTable.getModel().getColumnName(hI);
    		if(headS == null){
    			headS = "";
    		}
    		headS = headS.trim();
    		
    		if(headS.equals(selheadnameS)){
    			selcolI = hI;
    		}else if(headS.equals(valueheaderS)){
    			valuecolI = hI;
    		}
    		
    		if((selcolI > -1) && (valuecolI > -1)){
    			break;
    		}
    		
    	}
    	
    	//now loop through the rows to find if the values in the valuecolI column are selected or not
    	if((selcolI > -1) && (valuecolI > -1)){
    		
    		for(int rI = 0; rI < mainTable.getModel().getRowCount(); rI++){
    			String selvalueS = mainTable.getModel().getValueAt(rI, valuecolI).toString();
    			if(selvalueS == null){
    				selvalueS = "";
    			}
    			selvalueS = selvalueS.trim();
    			
    			// contains compares with equals, so selvaluesV must hold Strings; e.g. an Integer
    			// 12 does not match the cell text "12".
    			if(selvaluesV.contains(selvalueS)){
    				//if the value is in our selected values vector, set its value
    				mainTable.getModel().setValueAt(Boolean.TRUE, rI, selcolI);
    			}else{
    				mainTable.getModel().setValueAt(Boolean.FALSE, rI, selcolI);
    			}
    		}
    	}
    	
    }
}
