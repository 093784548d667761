/*
 * Shows one employee's education history in a full-screen dialog and lets the user print it or
 * close it. The constructor stores the name and SSN, then jbInit builds the menu bar, runs
 * createEducationTable to query the database, and wraps the resulting table in a scroll pane. Each
 * row's specialization level, subject and degree type are turned from stored codes into display
 * text by matching them against lookup combo boxes filled by manualReader. The File menu's Print
 * and Exit items come back through actionPerformed, which either hands myTable to printTable or
 * disposes the dialog.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscPrintFreeReport;

/**
 * Acts as its own ActionListener for the menu items and its own MouseListener for the hover color
 * on the File menu.
 */
public class peEvalSumReportShowEducationDetails extends JDialog implements ActionListener, MouseListener{
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255, 255, 240);
	private Color FuncC = new Color(153, 145, 135);
	private Color GoldC = new Color(250, 251, 206);
	private Color LabelC = new Color(208, 225, 215);
	private Color RecordC  = new Color(221, 160, 173);
	private Color SectionC = new Color(133, 177, 152);
	
	private JMenu jMnuFile;
	private static final String fileMenuName = "FILE";
	
	private static final String fileMenuItemName1 = "1. Print";
	private static final String fileMenuItemName2 = "2. Exit";
	
	private JTable myTable;
	
	private String name;
	private String ssn = "";
	/**
	 * Static, so the latest dialog's measured screen size is shared by every instance.
	 */
	private static int screenHeight;
	private static int screenWidth;

	public peEvalSumReportShowEducationDetails(String name, String ssn){
		this.name = name;
		this.ssn = ssn;
		
		try{
			// Any exception from building the dialog is only printed, so a partly built dialog can
			// still be left behind.
			jbInit();
		} catch(Exception e){e.printStackTrace();}
		return;
	}
	private void jbInit() throws Exception{
		this.setTitle("Education History for " + name + "    Version:  " + getVersion());
		this.setBackground(LabelC);
		
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight(); 
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(); 
		// Fills the screen width and leaves 30 pixels of height free, for example 1024 by 738 on a
		// 1024 by 768 screen.
		this.setSize(screenWidth, screenHeight - 30);
		this.setJMenuBar(createMenuBar());
		
		// Must run before the ExcelAdapter and scroll pane lines, because it is what assigns
		// myTable; on a query error it still leaves a table made from any rows already read.
		createEducationTable();
		new ExcelAdapter(myTable);
		JScrollPane sp = new JScrollPane(myTable);
		sp.setBackground(LabelC);
		
		this.getContentPane().add(sp, BorderLayout.CENTER);
		this.setVisible(true);
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				dispose();
			}// end windowClosing() 
		}); // end windowAdapter
		return;
	}// end jbInit
	
	private JMenuBar createMenuBar(){
		JMenuBar menubar = new JMenuBar();
		menubar.setBackground(SectionC.darker());
		menubar.setForeground(Color.white);
		
		// The File menu is kept in a field so the mouse handlers can recognise it as an event
		// source.
		this.jMnuFile = createMenu(this.fileMenuName);
		
		this.jMnuFile.add(this.createMenuItem(this.fileMenuItemName1));
		this.jMnuFile.add(this.createMenuItem(this.fileMenuItemName2));
		
		menubar.add(this.jMnuFile);
		
		return menubar;
	}//end createMenuBar()
	
	private JMenu createMenu(String name, String tooltip){
		JMenu menu = new JMenu(name);
		menu.setToolTipText(tooltip);
		menu.setBackground(SectionC.darker());
		// The background set here must match the color mouseExited restores, or the menu would
		// change color after the first hover.
		menu.setForeground(GoldC);
		menu.setFont(new Font("Arial", Font.BOLD, 12));
		menu.addMouseListener(this);
		return menu;
	}//end createMenu() 
	
	private JMenu createMenu(String name){
		JMenu menu = new JMenu(name);
		menu.setBackground(SectionC.darker());
		menu.setForeground(GoldC);
		menu.setFont(new Font("Arial", Font.BOLD, 12));
		menu.addMouseListener(this);
		return menu;
	}//end createMenu()
	
	private JMenuItem createMenuItem(String name){
		JMenuItem menuItem = new JMenuItem(name);
		// The item's label doubles as its action command, which actionPerformed compares against
		// the same constants.
		menuItem.setActionCommand(name);
		menuItem.addActionListener(this);
		menuItem.addMouseListener(this);
		return menuItem;
	}//end createMenuItem() 
	
	public void mouseClicked(MouseEvent me){}
	public void mousePressed(MouseEvent me){}
	public void mouseReleased(MouseEvent me){}
	
	public void mouseEntered(MouseEvent me){
		// Hover highlight applies only to the File menu itself, not to its items, even though the
		// items also report mouse events here.
		if(me.getSource() == jMnuFile)
			this.jMnuFile.setBackground(RecordC);
		return;
	}//end mouseEntered()
	
	public void mouseExited(MouseEvent me){
		if(me.getSource() == jMnuFile)
			this.jMnuFile.setBackground(SectionC.darker());
		return;
	}//end mouseExited()
	
	public void actionPerformed(ActionEvent e){
		// Matching on the label text means renaming a menu constant keeps both sides in step
		// automatically.
		if(e.getActionCommand().equals(fileMenuItemName1)){
			System.out.println("Printing the Evaluation Summary Report Education Details, in actionPerformed() in peEvalSumReportShowEducationDetails!");
			printTable();
		} else if (e.getActionCommand().equals(fileMenuItemName2)){
			System.out.println("Exiting the Evaluation Summary Report Education Details, in actionPerformed() in peEvalSumReportShowEducationDetails!");
			dispose();
		}
		return;
	}// end actionPerformed() 	
	
//	 loads all information regarding the education details of the selected employee
	private void createEducationTable(){
		// Preferred pixel widths, one per header below, in the same column order.
		int width[] = {150, 80, 100, 100, 80, 50, 150, 200};
		manualReader loader = new manualReader();
				
		String headerS[] = {"School/University", "Major/Minor", "Subject", "Degree Type", "Degree Date", "GPA", "Distinction","Honor"};
		Vector dataV = new Vector(1, 1);
		Vector headerV = new Vector(1, 1);
				
		int j;
		for(j = 0; j < headerS.length; j++)
			headerV.addElement(headerS[j]);
		
		// These combo boxes are never shown; they only serve as lookup lists for getCodeItem, with
		// the popup widths set but unused in this dialog.
		Vector specLevelV = loader.getVector("per_specializationLevel");
		SteppedComboBox specLevelC = new SteppedComboBox(specLevelV);
		specLevelC.setPopupWidth(300);
		Vector subjectV = loader.getVector("per_postsecondarySubject");
		SteppedComboBox subjectC = new SteppedComboBox(subjectV);
		subjectC.setPopupWidth(400);
		Vector degreeTypeV = loader.getVector("per_degreeType");
		SteppedComboBox degreeC = new SteppedComboBox(degreeTypeV);
		degreeC.setPopupWidth(250);
		
		String SQL = "";
		// This year-specific statement is used only for its connection and its result set type and
		// concurrency.
		Statement coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());
		try{
			SQL ="select instname, speclevel, postsecsub, degreetype, degreeconfdate, gpa, degreedistinct, honor from personalinfo, peeducation where pessn = ? ";
			// Joins each education record to the person through personalinfo.recnum =
			// peeducation.ref, so only rows for the matching SSN come back, oldest conferral date
			// first.
			SQL = SQL + "and personalinfo.recnum = peeducation.ref order by degreeconfdate";
			// same connection and result set type as the year statement, with the ssn bound as a parameter
			PreparedStatement pStmt = coStmt.getConnection().prepareStatement(SQL, coStmt.getResultSetType(), coStmt.getResultSetConcurrency());
			pStmt.setString(1, ssn);
			ResultSet rs = pStmt.executeQuery();
			// Puts the cursor before the first row so the while loop begins with it.
			rs.beforeFirst();
			while(rs.next()){
				Vector rowV = new Vector(1, 1);
				rowV.addElement(getValue(rs, "instname"));
				// Coded columns are translated to the first lookup entry whose text starts with
				// the stored code; an empty or unmatched code shows as blank.
				rowV.addElement(getValue(rs, "speclevel", specLevelC));
				rowV.addElement(getValue(rs, "postsecsub", subjectC));
				rowV.addElement(getValue(rs, "degreetype", degreeC));
				rowV.addElement(getValue(rs, "degreeconfdate"));
				rowV.addElement(getValue(rs, "gpa"));
				rowV.addElement(getValue(rs, "degreeDistinct"));
				rowV.addElement(getValue(rs, "honor"));
				dataV.addElement(rowV);
			}//end while()
			
			// Built once after all rows are read, so the table holds a fixed snapshot of the
			// query.
			myTable = new JTable(dataV, headerV);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myTable.getTableHeader().setBackground(SectionC);
			myTable.getTableHeader().setForeground(Color.white);
			myTable.getTableHeader().setBorder(new BevelBorder(BevelBorder.RAISED));
			
			DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[headerS.length];			
			for(j = 0; j < headerS.length; j++){
				render[j] = new DefaultTableCellRenderer();
				// Cycles three background colors across columns: 0, 3 and 6 gold; 1, 4 and 7
				// white; 2 and 5 DataC.
				if(j % 3 == 0){
					render[j].setBackground(GoldC);
				}else if(j % 3 == 1){
					render[j].setBackground(Color.white);
				}else{ 
					render[j].setBackground(DataC);
				}
				// A non-editable text field as the editor lets cells be selected and copied
				// without letting the user change the shown data.
				JTextField record = new JTextField();
				record.setEditable(false);	
			    TableColumn column = myTable.getColumnModel().getColumn(j);
			    column.setPreferredWidth(width[j]);
				column.setCellEditor(new DefaultCellEditor(record));
				column.setCellRenderer(render[j]);
			}// end for()
		}catch(Exception ex){
			System.out.println("An error occurred while creating Education Table, in createEducationTable() in peEvalSumReportShowEducationDetails, SQL Query: " + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "An error occurred while creating Education Table, in createEducationTable() in peEvalSumReportShowEducationDetails: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			// Keeps myTable non-null with the rows read before the failure, so jbInit and
			// printTable can still use it.
			myTable = new JTable(dataV, headerV);
		}	
		return;
	}// end createEducationTable()
	
	// returns value from rs with regards to fieldname
	public String getValue(ResultSet rs, String fieldname){
		try{
			// A null or empty column gives "", and any other value is returned trimmed; the column
			// is read twice, once for the check and once for the result.
			if(MiscFunctions.isEmptyOrNull(rs.getString(fieldname)))
				return "";
			return rs.getString(fieldname).trim();
		}catch(Exception ex){
			// On error the problem is logged, a dialog is shown, and "" is returned so row
			// building continues.
			System.out.println("An error occurred while retrieving value for: '" + fieldname + "' in getValue(ResultSet, String) in peEvalSumReportShowEducationDetails!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "An error occurred while retrieving value for: '" + fieldname + "', in getValue(ResultSet, String) in peEvalSumReportShowEducationDetails: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		return "";
	}//end getValue(ResultSet, String)
	
	public String getValue(ResultSet rs, String fieldname, PAMSComboBox Box){
		// Reuses the two-argument getValue, so missing values and read errors both end up as "".
		if(MiscFunctions.isEmptyOrNull(getValue(rs, fieldname)))
			return "";	
		return getCodeItem(getValue(rs, fieldname).trim(), Box);
	}//end getValue(ResultSet, String, PAMSComboBox)
	
	public String getCodeItem(String s, PAMSComboBox Box){
		if(MiscFunctions.isEmptyOrNull(s))
			return "";
		int i;
		// Walks the items in order and selects each one in turn, so the box's selection is changed
		// as a side effect; for example a stored "3" returns the first item whose text begins with
		// "3".
		for(i = 0; i < Box.getItemCount(); i++){
			Box.setSelectedIndex(i);
			if(Box.getSelectedItem().toString().startsWith(s))
				return Box.getSelectedItem().toString();
		}// end for()
		return "";
	}// end getCodeItem(String, PAMSComboBox)
	
	
	public String getVersion(){
		// This fixed string appears both in the window title and in the printed report.
		return "08.03.2005 7:31 P.M.  AB     peEvalSumReportShowEducationDetails.java";
	}//end getVersion() 
	
	public void printTable(){
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// An empty table only produces an information message and nothing is printed.
		if(myTable.getRowCount() != 0){
			boolean row = true;
			int lastCount = myTable.getSelectedRowCount();
			int[] rowPrint = myTable.getSelectedRows();
			// When no rows are selected, lastCount is also 0, so an empty index array is passed
			// with row set to false; otherwise the selected rows are passed with row set to true.
			if(rowPrint.length == 0){
				for(int i = 0; i < lastCount; i++)
					rowPrint[i] = i;
				row = false;
			}// end if
			String title = "Evaluation Summary Report Employee Education Details";
			String left1 = name;
			String left2 , left3 , right1, right2, right3;
			left2 = left3 = "";
			right1 = right2 = right3 = "";
			
			String program = getVersion();
			// The employee name, version string and blank header strings are passed in the
			// positions miscPrintFreeReport expects.
			new miscPrintFreeReport(myTable, rowPrint, row, title, " ", left2, left3, program, left1, right1, right2, right3);
		}else{
			JOptionPane.showMessageDialog(null, "No Records were found to Print!", "No Records Found To Print!", JOptionPane.INFORMATION_MESSAGE);
		}//end if
		// The wait cursor is reset whether or not anything was printed.
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return;
	}// end printTable()
	
}// end peEvalSumReportShowEducationDetails
