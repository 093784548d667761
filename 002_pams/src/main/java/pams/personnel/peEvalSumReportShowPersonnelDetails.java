/*
 * Shows a full-screen frame listing personnel details for a vector of record numbers, one row per
 * record found. The constructor calls jbInit, which builds the FILE menu, queries the personalinfo
 * table once per record number to fill a sortable, read-only table, and shows it in a scroll pane.
 * The frame listens to itself: actionPerformed handles Print and Exit, and the mouse methods
 * recolor the FILE menu on hover. Clicking a cell in column 1, 5 or 6 opens a detail or legend
 * window for that row. The myTable field is shared by the table builder, the click handler and
 * printTable.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscPrintFreeReport;

/**
 * Implements both listener interfaces itself, so one instance handles menu commands and the FILE
 * menu hover effect.
 */
public class peEvalSumReportShowPersonnelDetails extends JFrame implements ActionListener, MouseListener {
	// JPAMSTheme Declarations for the people who want to change the theme!
	private Color DataC = new Color(232,240,235);
	private Color DataFieldC = new Color(255, 255, 240);//Data Field Background
	private Color FuncC = new Color(153,145,135);
	private Color GoldC = new Color(250, 251, 206);
	private Color greenColor = new Color(102,153,153);//"#669999"
	private Color LabelC = new Color(208, 225, 215);
	private Color lightGreenColor = new Color(204,255,204);//"#ccffcc"
	private Color purple = new Color(149,181,234);	
	private Color RecordC = new Color(221, 160, 173);
	private Color SectionC = new Color(133,177,152);
	private Color WhiteC = Color.white;	
	
	// Declaration of the JMenu
	private JMenu jMnuFile;
			
	//Names to be displayed in the JMenuBar
	private static final String fileMenuName="FILE";
	//Names to be displayed for the JMenuItems (Sub Menu Bar)
	private static final String fileMenuItemName1="1. Print", fileMenuItemName2="2. Exit";
	
	// Table Variables Declarations
	private JScrollPane tbScroll = null;
	/**
	 * Assigned in createPersonnelDetailsTable: sorter-backed on success, or a plain table over the
	 * rows already read if an exception is thrown there.
	 */
	private JTable myTable = null;
	
	/**
	 * Static, so every instance shares these and each jbInit overwrites them with the current
	 * screen size.
	 */
	private static int screenHeight, screenWidth;		
			
	public peEvalSumReportShowPersonnelDetails(String title, Vector recV){
		// Exceptions from building the frame are only printed, so a failure can leave a partly
		// built window.
		try { //Form Frame
			jbInit(title, recV);									
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}	
	
	private void jbInit(String title, Vector recV) throws Exception{
		screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
		screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
		// Fills the screen width and leaves 30 pixels of the screen height unused.
		this.setSize(screenWidth, screenHeight-30);
		this.setTitle(title + "        Version:  " + getVersion());
		this.getContentPane().setBackground(SectionC);
		getContentPane ().setLayout(new BorderLayout(5,7));
		// The table must exist before ExcelAdapter and the scroll pane are given myTable, which is
		// why it is built here, ahead of them.
		setJMenuBar(createMenuBar());		
		
		// Call the Table Method to Create the Table
		createPersonnelDetailsTable(recV);
		
		// Adding the cut, copy, paste option in the table		
		new ExcelAdapter(myTable);
		
		tbScroll = new JScrollPane(myTable);
		tbScroll.setBackground(purple); //changing the background of the scroll bar
		getContentPane ().add(tbScroll, BorderLayout.CENTER);
		
		this.setVisible(true);
		
		// Form Frame - Window Listener
		this.addWindowListener(new WindowAdapter() {
			// Closing the window disposes only this frame; the rest of the program keeps running.
			public void windowClosing(WindowEvent e) {dispose();}});
	}
	
	//Function to create the menu bar
	private JMenuBar createMenuBar() {
		JMenuBar menubar = new JMenuBar();
		menubar.setBackground(SectionC.darker());
		menubar.setForeground(Color.white);
		
		jMnuFile = createMenu(fileMenuName);			
		jMnuFile.add(createMenuItem(fileMenuItemName1));
		jMnuFile.add(createMenuItem(fileMenuItemName2));
		menubar.add(jMnuFile);				   
						   
		return menubar;
	}
	
	//Function to create the menu for the menu bar (submenu)
	private JMenu createMenu(String name, String tooltip) {
		JMenu menu = new JMenu(name);
		menu.setToolTipText(tooltip);
		menu.setBackground(SectionC.darker());
		menu.setForeground(GoldC);
		menu.setFont(new Font("Arial",Font.BOLD,12));
		// Registering this frame lets mouseEntered and mouseExited swap the menu background.
		menu.addMouseListener(this);
		return menu;
	}
	
	private JMenu createMenu(String name) {
		JMenu menu = new JMenu(name);		
		menu.setBackground(SectionC.darker());
		menu.setForeground(GoldC);
		menu.setFont(new Font("Arial",Font.BOLD,12));
		menu.addMouseListener(this);
		return menu;
	}
	
	//Function to create the menu item
	private JMenuItem createMenuItem(String name){
		JMenuItem menuItem=new JMenuItem(name);
		
		// The action command is the label itself, so actionPerformed matches against the same
		// constants used for the text.
		menuItem.setActionCommand(name);
		menuItem.addActionListener(this);		
		// Items get the listener too, but mouseEntered and mouseExited only react when the source
		// is jMnuFile.
		menuItem.addMouseListener(this);
	
		return menuItem;
	}	
	
	// Mouse Listener Methods
	public void mouseClicked(MouseEvent me){} //unused mouse clicked event!
	public void mousePressed(MouseEvent me){} //unused mouse pressed event!
	public void mouseReleased(MouseEvent me){} //unused mouse release event!	

	public void mouseEntered(MouseEvent me){
		if (me.getSource()==jMnuFile)
			jMnuFile.setBackground(RecordC);				
	}
	
	/**
	 * Restores the same darker SectionC color createMenu sets, so the menu looks unchanged after
	 * the hover ends.
	 */
	public void mouseExited(MouseEvent me){
		if (me.getSource()==jMnuFile)
			jMnuFile.setBackground(SectionC.darker());		
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(fileMenuItemName1)){
			//Printing the table
			System.out.println("Printing the Evaluation Summary Report Personnel Details, in actionPerformed() in peEvalSumReportShowPersonnelDetails!");
			printTable();												
		}			
		else if (e.getActionCommand().equals(fileMenuItemName2)){
			System.out.println("Exiting the Evaluation Summary Report Personnel Details, in actionPerformed() in peEvalSumReportShowPersonnelDetails!");
			dispose();						
		}		
	}										

	private void createPersonnelDetailsTable(Vector recV) {						
		// Preferred widths in the same order as headerS; the column loop indexes widthS by header
		// position, so both arrays need nine entries.
		int[] widthS = {250, 175, 75, 75, 75, 125, 150, 50, 75};				
		// Only the connection of this statement is used, to prepare one parameterized query per
		// record.
		Statement coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());
		String SQL = "";
		String[] headerS = {"Name(Last Suffix, First Mid)", "Highest Education", "Cert Type", "Cert No", "Cert Suffix", "Cert Area", "Highly Qualified Area", "SID", "SSN"};
		Vector dataV = new Vector(1,1);
		Vector headerV = new Vector(1,1);
		for(int j=0;j<headerS.length;j++) headerV.addElement(headerS[j]);							
		try {
			String temp = "";
			int i;
			for(i=0;i<recV.size();i++){
				SQL = "select pelastName, pegenSuffix, pefirstName, pemiddleName, pehighestedu, pecerttype, pecertno, pecertsuffix, pecertarea, ";
				SQL = SQL + "pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, pehqarea5, pehqhow5, ";
				SQL = SQL + "pehqarea6, pehqhow6, pehqarea7, pehqhow7, pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, ";
				SQL = SQL + "pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, pehqarea14, pehqhow14, pesid, pessn ";
				SQL = SQL + "from personalinfo where recnum = ?";
				// A scrollable result set is needed because the row is read through rs.first().
				PreparedStatement ps = coStmt.getConnection().prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// The record number is bound as text through String.valueOf, whatever object type
				// recV holds.
				ps.setString(1, String.valueOf(recV.get(i)));
				ResultSet rs = ps.executeQuery();
				// Record numbers with no matching row are skipped, so the table can have fewer
				// rows than recV has entries.
				if(rs.first()){										
					Vector rowV = new Vector(1,1);
					// With last Smith, suffix Jr, first Ann, middle B the cell reads "Smith Jr,
					// Ann B"; with no suffix it reads "Smith, Ann B".
					if (!MiscFunctions.isEmptyOrNull(getValue(rs, "pegensuffix")))
						rowV.addElement(getValue(rs,"pelastname") + " " + getValue(rs,"pegensuffix") + ", " + getValue(rs, "pefirstname") + " " + getValue(rs, "pemiddlename"));
					else
						rowV.addElement(getValue(rs,"pelastname") + ", " + getValue(rs, "pefirstname") + " " + getValue(rs, "pemiddlename"));
					// The stored education code is replaced by its description from the
					// per_highestedu manual section.
					rowV.addElement(getCodeDescription(getValue(rs,"pehighestedu"), "per_highestedu"));
					rowV.addElement(getValue(rs,"pecerttype"));
					rowV.addElement(getValue(rs,"pecertno"));
					rowV.addElement(getValue(rs,"pecertsuffix"));
					rowV.addElement(getValue(rs,"pecertarea"));
					// The column 6 click handler parses this text, so its layout and that parser
					// depend on each other.
					rowV.addElement(pePersonnelFunctions.getHQAreasAndMethods(rs));
					rowV.addElement(getValue(rs,"pesid"));
					rowV.addElement(getValue(rs,"pessn"));
					dataV.addElement(rowV);					
				}
				rs.close();
				ps.close();
			}						
			DefaultTableModel dm = new DefaultTableModel(dataV, headerV);
			TableSorter sorter = new TableSorter(dm);					
			myTable = new JTable(sorter);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			JTableHeader header = myTable.getTableHeader();
			header.setBackground(SectionC);
			header.setForeground(WhiteC);			
			header.setFont(new Font("Arial",Font.BOLD,12));
			header.setBorder(new BevelBorder(BevelBorder.RAISED));
			TableColumn column = null;											
			DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[headerV.size()];
			for(i=0;i<headerV.size();i++) {
				render[i] = new DefaultTableCellRenderer();
				// Background colors repeat every three columns: 0, 3 and 6 get DataC, 1, 4 and 7
				// GoldC, and 2, 5 and 8 white.
				if (i%3==0) render[i].setBackground(DataC);
				else if (i%3==1) render[i].setBackground(GoldC);
				else if (i%3==2) render[i].setBackground(WhiteC);
				// A non-editable text field as each column's editor means a cell edit cannot
				// change the value.
				JTextField record = new JTextField();
				record.setEditable(false);
				column = myTable.getColumnModel().getColumn(i);
				column.setCellEditor(new DefaultCellEditor(record));
				column.setCellRenderer(render[i]);
				column.setPreferredWidth(widthS[i]);				
			}					
			sorter.addMouseListenerToHeaderInTable(myTable);
		}
		catch (Exception ex) {
			System.out.println("An error occurred while creating Table in createPersonnelDetailsTable() in peEvalSumReportShowPersonnelDetails, SQL Query: " + SQL + "");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,"An error occurred while creating Table in createPersonnelDetailsTable() in peEvalSumReportShowPersonnelDetails: " + ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
			// This plain table has no sorter, colors, widths or read-only editors, but keeps the
			// rows gathered before the failure.
			myTable = new JTable(dataV, headerV);
		}
		
		myTable.addMouseListener (new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				// Row and column come from the current selection; values are read through the
				// table, so they follow the sorted view.
				int row = myTable.getSelectedRow();
				int col = myTable.getSelectedColumn();
				String temp = "";
				if (col==1){ // Highest Education: show the education details							
					temp = myTable.getValueAt(row, col).toString();
					if (!MiscFunctions.isEmptyOrNull(temp)){
						String name = myTable.getValueAt(row, 0).toString().trim();
						// The name from column 0 and the SSN from column 8 identify the person for
						// the education window.
						String ssn = myTable.getValueAt(row, 8).toString().trim();				
						// The wait cursor covers the time the education window's constructor
						// takes.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new peEvalSumReportShowEducationDetails(name,ssn);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));						
					}
				}
				else if (col==5){ // Cert Area												
					temp = myTable.getValueAt(row, col).toString();
					if (!MiscFunctions.isEmptyOrNull(temp)){
						String name = myTable.getValueAt(row, 0).toString().trim();
						new peShowLegend("Certificate Area(s) for " + name, temp.trim(),"per_certArea");
					}
				}
				else if (col==6){ // Highly Qualified Area												
					temp = myTable.getValueAt(row, col).toString();
					if (!MiscFunctions.isEmptyOrNull(temp)){
						String hqareas = "";
						try{
							// Collect the first word after each "(" as the area code
							StringTokenizer st = new StringTokenizer(temp,")");
							while(st.hasMoreTokens()){
								String temp2 = st.nextToken().trim();
								int i = temp2.indexOf("(");
								temp2 = temp2.substring(i+1,temp2.indexOf(" ",i));											
								if (hqareas.equals("")) hqareas = temp2;
								else hqareas = hqareas + ", " + temp2;							
							}								
						}catch (Exception ex) {
							System.out.println("An error occurred while parsing HQ Areas, in mouseClicked() in createPersonnelDetailsTable() in peEvalSumReportShowPersonnelDetails!");
							ex.printStackTrace();
						}
						// The legend window opens only if at least one code was extracted.
						if (!hqareas.equals("")){
							String name = myTable.getValueAt(row, 0).toString().trim();
							new peShowLegend("Highly Qualified Area(s) for " + name, hqareas,"per_HQArea");									
						}
					}
				}
				
			}						
		});
	}

	/**
	 * Fixed text shown in the frame title and passed to the printed report.
	 */
	private String getVersion(){
		return "04.11.2006 2:35 P.M.  RS   peEvalSumReportShowPersonnelDetails.java";
	}

	/**
	 * Returns "" for an empty code; otherwise returns the text after the first space of the first
	 * manual entry whose trimmed text starts with the code, so code "BA" and entry "BA Bachelor"
	 * give "Bachelor". Matching is by prefix, so a shorter code can match a longer one, and an
	 * entry with no space is returned whole.
	 */
	private String getCodeDescription(String code, String manualSection){						
		if (code.equals(""))
			return "";
		manualReader loader = new manualReader();
		Vector v = loader.getVector(manualSection);
		String temp = "";
		for(int i=0;i<v.size();i++){
			temp = v.get(i).toString();
			temp = (temp==null) ? "" : temp.trim();

			if (temp.startsWith(code))
				return temp.substring(temp.indexOf(" ")+1);
		}
		return "";
	}
	
	/**
	 * Never returns null: a null or empty column, or a lookup error, gives "", which is what the
	 * callers' empty checks and string concatenation rely on; other values are trimmed.
	 */
	public String getValue(ResultSet rs, String fieldname){
		// An Adapter to get the necessary Result
		try{
			if(MiscFunctions.isEmptyOrNull(rs.getString(fieldname)))
				return "";
			else
				return rs.getString(fieldname).trim();
		}
		catch (Exception ex) {
			System.out.println("An error occurred while retrieving value for: '" + fieldname + "' in getValue(ResultSet, String) in peEvalSumReportShowPersonnelDetails!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,"An error occurred while retrieving value for: '" + fieldname + "'! Please make sure you have selected the correct district, in getValue(ResultSet, String) in peEvalSumReportShowPersonnelDetails: " + ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);			
			return "";
		}		
	}
	
	public void printTable(){
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// An empty table shows a message instead of building a report.
		if (myTable.getRowCount()!=0){
			boolean row;
			row = true;
			int lastCount = myTable.getSelectedRowCount();
			int[] rowPrint = myTable.getSelectedRows();			
			// With nothing selected the selected count is zero, so rowPrint stays empty and row
			// becomes false before the report call.
			if (rowPrint.length == 0){
				for (int i=0; i<lastCount; i++){
					rowPrint[i]=i;
				}
				row = false;
			}									
			String title = "Evaluation Summary Report Employee Details";
			String left1 = "";
			String left2 = "";		
			String left3 = "";
			String right1 = "";
			String right2 = "";
			String right3 = "";
			String program = getVersion();
			// All header strings are empty except the title, a single space and the version text.
			new miscPrintFreeReport(myTable, rowPrint, row, title, " ", left2, left3, program, left1, right1, right2, right3);			
		}
		else{
			JOptionPane.showMessageDialog(null,"No Records were found to Print!","No Records Found To Print!", JOptionPane.INFORMATION_MESSAGE);
		}
		// The cursor is reset once the report object's constructor returns.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}		
}
