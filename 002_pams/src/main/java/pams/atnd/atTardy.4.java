package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JTable;
import pams.misc.TableSorter;

/**
 * Tardy report view. All of its state is static, so every instance shares one report table, one
 * set of detail row lists and one open student dialog.
 */
public class atTardy implements FocusListener
{		
	/**
	 * One shared helper supplies the report date and the school start date used in the headers
	 * below.
	 */
	private static atMisc am = new atMisc();

	//USER INPUT VARIABLES
	private static String userTardy;		    
	private static String userTardy2;			
	private static String userTardy3;
	private static String userTardy4;
	private static String userTardy5;
	private static String userTardy6;
	/**
	 * The date and grade bounds start as empty strings, so a header built before any input shows
	 * blanks rather than "null".
	 */
	private static String userDateStart = "";
	private static String userDateEnd = "";
	private static String userGradeStart = "";
	private static String userGradeEnd = "";

	//HEADER INFORMATION
	private static String topHeader;
	private static AtPopupGrayBox ap2;
		
	private static JTable reportTable;
	/**
	 * Each of these lists holds the detail rows behind one report column, from column 5
	 * (staticVec) to column 10 (staticVec6). staticTotalVec backs column 11, and staticTDY,
	 * staticPTD and staticYTD back columns 2, 3 and 4.
	 */
	private static Vector staticVec;
	private static Vector staticVec2;
	private static Vector staticVec3;
	private static Vector staticVec4;
	private static Vector staticVec5;
	private static Vector staticVec6;
	private static Vector staticTotalVec;
	private static JTable studentTable;
	private static JDialog studentDialog;
	/**
	 * This flag is set to true when a detail table is built and is never set back to false in this
	 * class.
	 */
	private static boolean makeButtons = false;

	private static Vector staticTDY;
	private static Vector staticPTD;
	private static Vector staticYTD;
			

	
	/**
	 * Opens a detail dialog for the summary cell that was clicked. Column 0 of the summary row is
	 * the key, and the clicked column picks which detail list is filtered.
	 */
	void reportTable_mousePressed(MouseEvent me)
	{
	    // Only one student dialog is kept open; the previous one is closed before another is
	    // built.
	    if(studentDialog != null) studentDialog.dispose();
		
		// Each column branch appends to topHeader, so it must be cleared first or headers from
		// earlier clicks would pile up.
		topHeader = "";
		StudentTableModel tableModel;
		// These 11 headers also fix the column count passed to StudentTableModel, so adding or
		// removing a header changes the width of the detail table.
		Vector theHeaders = new Vector(1, 1);
			theHeaders.addElement("PRINT");
			theHeaders.addElement("NAME");
			theHeaders.addElement("SID");
			theHeaders.addElement("GR");
			theHeaders.addElement("HR");
			theHeaders.addElement("EDATE");
			theHeaders.addElement("ECODE");
			theHeaders.addElement("EMAIL");
			theHeaders.addElement("YTD");
			theHeaders.addElement("PTD");
			theHeaders.addElement("ADDY");
   
        // Only single clicks are handled. The selected cell, not the mouse point, decides which
        // row and column are used.
        if(me.getClickCount() == 1)
        {
			int myCol = reportTable.getSelectedColumn();
			int myRow = reportTable.getSelectedRow();
			
			// Column 2 is TDY. Its header shows today's date both as the report date and as the
			// date.
			if(myCol == 2)
			{
			    // An empty cell or "0" means there are no detail rows, so no table is built. The
			    // header is still written in that case. The plain & evaluates both sides, so
			    // getValueAt runs twice.
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 2).toString().equals(""))&(!reportTable.getValueAt(myRow, 2).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printTDY = new Vector();						
                	Vector tempVecTDY = new Vector();
                	for(int i=0;i<staticTDY.size();i++)
                	{
                		tempVecTDY = (Vector)staticTDY.get(i);
                    	// Element 11 of each detail row must hold the same string as column 0 of
                    	// the summary row. The comparison is exact text equality, so "5" and "05"
                    	// do not match.
                    	if(tempVecTDY.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printTDY.addElement(tempVecTDY);
                	}
    			    // Row and column counts come from the filtered list and the header list. Each
    			    // detail row needs at least 12 elements, because element 11 is read above.
    			    tableModel = new StudentTableModel(printTDY, theHeaders, printTDY.size(), theHeaders.size());
                    // The sorter wraps the model, and the header listener lets a click on a column
                    // heading re-sort the student table.
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	// This flag is what decides below whether the dialog is shown.
                	makeButtons = true;
                }

				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     DATE: " + am.getDate() + 
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - TDY\n\n";				
			}							

			// Column 3 is PTD. Its header uses the range the user entered.
			if(myCol == 3)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 3).toString().equals(""))&(!reportTable.getValueAt(myRow, 3).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printPTD = new Vector();						
                	Vector tempVecPTD = new Vector();
                	for(int i=0;i<staticPTD.size();i++)
                	{
                		tempVecPTD = (Vector)staticPTD.get(i);
                    	if(tempVecPTD.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printPTD.addElement(tempVecPTD);
                	}
    			    tableModel = new StudentTableModel(printPTD, theHeaders, printPTD.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
                
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - PTD\n\n";				
			}			
			
			// Column 4 is YTD. Its header runs from the school start date to today.
			if(myCol == 4)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 4).toString().equals(""))&(!reportTable.getValueAt(myRow, 4).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printYTD = new Vector();						
                	Vector tempVecYTD = new Vector();
                	for(int i=0;i<staticYTD.size();i++)
                	{
                		tempVecYTD = (Vector)staticYTD.get(i);
                    	if(tempVecYTD.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printYTD.addElement(tempVecYTD);
                	}
    			    tableModel = new StudentTableModel(printYTD, theHeaders, printYTD.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
                
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + am.getSchoolStartDate() + " TO: " + am.getDate() + 
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - YTD\n\n";				
			}			

			// Columns 5 to 10 follow one pattern. Column n reads staticVec(n-4) and names
			// userTardy(n-4) in its header, so column 5 pairs with staticVec and userTardy.
			if(myCol == 5)
			{

			    boolean hasEntry = (!reportTable.getValueAt(myRow, 5).toString().equals(""))&(!reportTable.getValueAt(myRow, 5).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printVec = new Vector();						
                	Vector tempVec = new Vector();
                	for(int i=0;i<staticVec.size();i++)
                	{
                		tempVec = (Vector)staticVec.get(i);
                    	if(tempVec.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec.addElement(tempVec);
                	}
    			    tableModel = new StudentTableModel(printVec, theHeaders, printVec.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy + " TARDIES\n\n";				
			}			
			
			if(myCol == 6)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 6).toString().equals(""))&(!reportTable.getValueAt(myRow, 6).toString().equals("0"));

    			if(hasEntry)
				{
                	Vector printVec2 = new Vector();						
                	Vector tempVec2 = new Vector();
                	for(int i=0;i<staticVec2.size();i++)
                	{
                		tempVec2 = (Vector)staticVec2.get(i);
                    	if(tempVec2.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec2.addElement(tempVec2);
                	}
    			    tableModel = new StudentTableModel(printVec2, theHeaders, printVec2.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy2 + " TARDIES\n\n";				
			}			
									
			if(myCol == 7)
			{			
                boolean hasEntry = (!reportTable.getValueAt(myRow, 7).toString().equals(""))&(!reportTable.getValueAt(myRow, 7).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec3 = new Vector();						
                   	Vector tempVec3 = new Vector();
                	for(int i=0;i<staticVec3.size();i++)
                	{
                		tempVec3 = (Vector)staticVec3.get(i);
                    	if(tempVec3.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec3.addElement(tempVec3);
                	}
                	tableModel = new StudentTableModel(printVec3, theHeaders, printVec3.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy3 + " TARDIES\n\n";	
			}						

			if(myCol == 8)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 8).toString().equals(""))&(!reportTable.getValueAt(myRow, 8).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec4 = new Vector();						
                   	Vector tempVec4 = new Vector();
                	for(int i=0;i<staticVec4.size();i++)
                	{
                		tempVec4 = (Vector)staticVec4.get(i);
                    	if(tempVec4.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec4.addElement(tempVec4);
                	}
                	tableModel = new StudentTableModel(printVec4, theHeaders, printVec4.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy4 + " TARDIES\n\n";	
			}						
			
			if(myCol == 9)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 9).toString().equals(""))&(!reportTable.getValueAt(myRow, 9).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec5 = new Vector();						
                   	Vector tempVec5 = new Vector();
                	for(int i=0;i<staticVec5.size();i++)
                	{
                		tempVec5 = (Vector)staticVec5.get(i);
                    	if(tempVec5.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec5.addElement(tempVec5);
                	}
                	tableModel = new StudentTableModel(printVec5, theHeaders, printVec5.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy5 + " TARDIES\n\n";	
			}						

			if(myCol == 10)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 10).toString().equals(""))&(!reportTable.getValueAt(myRow, 10).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec6 = new Vector();						
                   	Vector tempVec6 = new Vector();
                	for(int i=0;i<staticVec6.size();i++)
                	{
                		tempVec6 = (Vector)staticVec6.get(i);
                    	if(tempVec6.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec6.addElement(tempVec6);
                	}
                	tableModel = new StudentTableModel(printVec6, theHeaders, printVec6.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy6 + " TARDIES\n\n";	
			}										

			// Column 11 is the total column. Its header carries no tardy count.
			if(myCol == 11)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 11).toString().equals(""))&(!reportTable.getValueAt(myRow, 11).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printTotalVec = new Vector();
                    Vector tempTotalVec = new Vector();
                	for(int i=0;i<staticTotalVec.size();i++)
                	{
                		tempTotalVec = (Vector)staticTotalVec.get(i);
                    	if(tempTotalVec.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printTotalVec.addElement(tempTotalVec);
                	}
                	tableModel = new StudentTableModel(printTotalVec, theHeaders, printTotalVec.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS\n\n";	
			}										
		}
					
		// getDialog must run before show, because it builds studentDialog around the studentTable
		// made above.
		if(makeButtons)
		{
		    getDialog();			
			studentDialog.show();			
		}	
	}

	/**
	 * Closing the student window also closes any detail dialog that ap2 opened from it.
	 * studentDialog is checked for null, but ap2 is read without a check.
	 */
	private void studentDialog_windowClosing(WindowEvent we)
	{
		if(studentDialog != null) studentDialog.dispose();
		if(ap2.atDetDialog != null) ap2.atDetDialog.dispose();
	}

	/**
	 * Closing the main window closes every window of this report.
	 */
	private void mainDialog_windowClosing(WindowEvent we)
	{
		closeAll();
	}

	private void closeStudent_actionPerformed(ActionEvent ae) 
	{
		if(studentDialog != null) studentDialog.dispose();			
	}										

	/**
	 * Any key typed on the close control closes the student dialog, the same as pressing it.
	 */
	private void closeStudent_keyTyped(KeyEvent ke) 
	{
		if(studentDialog != null) studentDialog.dispose();			
	}
}
