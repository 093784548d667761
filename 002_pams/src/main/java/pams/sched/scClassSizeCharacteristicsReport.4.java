package pams.sched;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class scClassSizeCharacteristicsReport extends JFrame implements Runnable {

	// used to hold selected courses
	Vector activityCoursesV;
	Vector restoreActivityCoursesV;
	Color panelbg; 
	JTable crsselTable;
	JTable tscriptselTable;
	JTable schselTable;
	Vector seltscriptsV;
	
	// make a table of available schools for sel screen
	// CREATESCREENSSCHSELTABLE - create the screens school selection table
	void createScreensSchSelTable(Vector tablesInfoV, JPanel inschselP, JScrollPane inselSchTblScroll) {
		try {
			// try to remove the school selection table and then re-add it
			// after a refresh
			try {
				// 1. remove the scroll pane
				inschselP.remove(inselSchTblScroll);
			} 
			catch (Exception scrollRmEx) {
			}
			
			// 2. remove table subcomponents
			schselTable.removeAll();
			
			// 3. revalidate and repaint
			inschselP.revalidate();
			inschselP.repaint();
			// this block removes the scroll pane and clears the sub components
			// from the table
			
			// start the code to display the table
			Vector selSchHeadersV = new Vector(1,1);
			 selSchHeadersV.addElement("Sel");
			 selSchHeadersV.addElement("Sch");
			 selSchHeadersV.addElement("Name");	
			// A null source is replaced by a local vector, so the caller's reference stays null.
			if (tablesInfoV == null) {
				tablesInfoV = new Vector(1,1);
			}
			// An empty source gets one blank, unticked row so the table still draws with its
			// headers; that row is handed to the model like any school row.
			if (tablesInfoV.size() < 1) {
				 Vector colsV = new Vector(1,1);
				 colsV.addElement(new Boolean(false));
				 colsV.addElement("");
				 colsV.addElement("");
				 tablesInfoV.addElement(colsV);	
				 colsV = null;
			}
			// The model is handed the row count once, so rows added to tablesInfoV later are not
			// shown until this method builds a new model.
			clsSizeCharSchSelTblModel schselModel = new clsSizeCharSchSelTblModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
			
			
			// schselTable is replaced here, so any reference to the old table held elsewhere no
			// longer sees the rows shown on screen.
			schselTable = new JTable(schselModel);
			schselTable.getTableHeader().setReorderingAllowed(false); // false prevents reordering
			schselTable.setCellSelectionEnabled(true);
			schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			schselTable.setAutoResizeMode(schselTable.AUTO_RESIZE_OFF);	 // allows horiz scrolling		
			// The new scroll pane is only bound to the parameter, so the caller's reference still
			// points at the old pane and a later call removes that old pane, not this one.
			inselSchTblScroll = new JScrollPane(schselTable,
							    20,30);   // vert, horiz
			inselSchTblScroll.setBackground(panelbg);		
			schselTable.setPreferredScrollableViewportSize(new Dimension(100, 175));
			schselTable.addMouseListener(new MouseAdapter()  {
				// The tick is toggled on press because the model reports every cell as not
				// editable, so the checkbox renderer never changes the value by itself.
				public void mousePressed(MouseEvent e)  {
					try {
						int selectedRowI = schselTable.getSelectedRow();	
						if (selectedRowI > -1) {
							String tmpS = schselTable.getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							// The test is on the text form, so any value other than "false" in
							// column 0 becomes false on click.
							if (tmpS.trim().equals("false")) {
								schselTable.setValueAt(new Boolean(true),selectedRowI,0);
							} 
							else {
								schselTable.setValueAt(new Boolean(false),selectedRowI,0);
							}
						}
					} catch (Exception valChEx) {
						valChEx.printStackTrace();
						System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
						System.out.println("unable to toggle the tea sel column");
				}}
			}); 
			
			// SET COL WIDTHS
			TableColumn column = schselTable.getColumnModel().getColumn(0);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(20);
			column.setWidth(20); 
		 		column = schselTable.getColumnModel().getColumn(1);
		 		renderer = new DefaultTableCellRenderer();
		    renderer.setToolTipText("school number from sponsor file");
		    column.setCellRenderer(renderer);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(30);
				column.setWidth(30); 
					column = schselTable.getColumnModel().getColumn(2);
					renderer = new DefaultTableCellRenderer();
					renderer.setToolTipText("school name from sponsor file");
			 column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(500);
						column.setPreferredWidth(200);
						column.setWidth(200); 
			
			try {
				inschselP.add(inselSchTblScroll);
			} catch (Exception addscrollRmEx) {
				addscrollRmEx.printStackTrace();
				System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx.toString());
			}
			inschselP.revalidate();
			inschselP.repaint();
			inschselP.setVisible(true);
			inselSchTblScroll.setVisible(true);
			inselSchTblScroll.setBackground(panelbg);				
			schselTable.setVisible(true);
		} catch (Exception showschseltbl) {
			showschseltbl.printStackTrace();
			System.out.println("in 'createScreensSchSelTable', exception showschseltbl is: "+ showschseltbl.toString());
			JOptionPane.showMessageDialog(null,"Unable to show the school selection table.\n\nERROR:\n\n" + showschseltbl.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE) ;		
		}
	} // end method createScreensSchSelTable
	
	// *********************************** 
	// table model for the school selection table
	// *********************************** 
	class clsSizeCharSchSelTblModel extends AbstractTableModel {
		public clsSizeCharSchSelTblModel(Vector dataSource,Vector headers, int numTableRows, int numTableCols) {
			// set up the model 
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col){
			return false;
		}
			
		public int getRowCount(){
			return numRowsI;
		}
		
		public int getColumnCount(){
				return numColsI;
		}
			
		public Object getValueAt(int row, int col){ 
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
			
		/**
		 * Column 0 always stores a Boolean: "true" gives true and anything else, including null,
		 * gives false; other columns store the trimmed text, with null stored as "".
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI)  {		
		try {
			Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {tmpS = "";}
				tmpS = tmpS.trim();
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
			Vector tmpV = new Vector(1,1);
			 // This row vector is changed in place, so the caller's tablesInfoV sees every tick.
			 tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj,myColI);
		 obj.setElementAt(tmpV,myRowI);
				try {
				 fireTableCellUpdated(myRowI, myColI);	
				} catch (Exception e) {
					System.out.println(e);	
					System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table") ;	
				}
		} catch (Exception setValueEx) {
					setValueEx.toString();
					System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "+setValueEx.toString());
		}// end first try-catch block
		} // end method setValueAt	
		
		/**
		 * Boolean for column 0 makes JTable draw it as a checkbox.
		 */
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if(col == 0) {
				returnClass = Boolean.class;							
			} 
			return returnClass;
		}
		
		public String getColumnName(int col){
			return h.elementAt(col).toString();
		} // end method getColumnName
			
		// **************** 
		// class instance variables
		// **************** 
		Vector obj = new Vector(1,1);	
		Vector h = new Vector(1,1);
		int numRowsI;
		int numColsI;
		
	}  // end class clsSizeCharSchSelTblModel
		
	// method to get selected t scripts for later processing
	// will get the sel col (col 0 position) and the grp (col 1 position)
	void getSelTGroups() {
		try  {
			// Both activity vectors are reset here, so this must run before verifyActiveCourses,
			// which appends to them and would throw on null.
			activityCoursesV = new Vector(1,1);
			restoreActivityCoursesV = new Vector(1,1);
			if (tscriptselTable.getModel().getRowCount() > 0) {
				// seltscriptsV is only replaced when the table has rows, so with an empty table it
				// keeps the previous selection.
				seltscriptsV = new Vector(1,1);
				for (int tI=0;tI<tscriptselTable.getModel().getRowCount();tI++) {						
					String selS = tscriptselTable.getModel().getValueAt(tI,0).toString();
					if (selS == null) {selS = "";}
					selS = selS.trim();
					if (selS.equals("true")) {
					 String grpS = tscriptselTable.getModel().getValueAt(tI,1).toString();
						if (grpS == null) {grpS = "";}
						grpS = grpS.trim();						
						if (!grpS.equals("")) {
		 			seltscriptsV.addElement(grpS);
  		   }
		  }
			}
			} 
		} catch (Exception gettgrps) {
			gettgrps.printStackTrace();
			System.out.println("in method 'getSelTGroups', exception gettgrps is:  " + gettgrps.toString());					
		}
	} // end method getSelTGroups 	
	
	/**
	 * Returns true when at least one course row is ticked; for each ticked row it appends
	 * course+grade, for example "ENG1" + "09" giving "ENG109", and group+course+grade to
	 * restoreActivityCoursesV.
	 */
	boolean verifyActiveCourses() {
		 boolean retactivityBool = false;	// default to false, so an 'activity' is assumed NOT found
		try {				
			// The loop takes the count from the view but reads values through the model.
			for (int cI=0;cI<crsselTable.getRowCount();cI++) {			
					String selS = crsselTable.getModel().getValueAt(cI,0).toString();
					if (selS == null) {selS = "";}
					selS = selS.trim();
					if (selS.equals("true")) {							 
							String gdS = crsselTable.getModel().getValueAt(cI,3).toString();
							String crsS = crsselTable.getModel().getValueAt(cI,2).toString();
							if (gdS == null) {gdS = "";}
							gdS = gdS.trim();
							if (crsS == null) {crsS = "";}
							crsS = crsS.trim();
							
							retactivityBool = true;		// set to true because we have an 'activity' 
					
							String acrsS = crsS + gdS;
							activityCoursesV.add(acrsS);

							String tgrpS = crsselTable.getModel().getValueAt(cI,1).toString();
							if (tgrpS == null) {tgrpS = "";}
							tgrpS = tgrpS.trim();
							restoreActivityCoursesV.addElement(tgrpS+acrsS);
					} 				
			}
		} catch (Exception testactivity) {
			testactivity.printStackTrace();
			System.out.println("exception testactivity is:  " + testactivity.toString());
			System.out.println("was testing to see if at least one 'activity course' was selected.");
		}
		// If an exception stops the loop after a ticked row was seen, true is still returned with
		// only part of the vectors filled.
		return retactivityBool;
	} // end method verifyActiveCourses 
	
}
