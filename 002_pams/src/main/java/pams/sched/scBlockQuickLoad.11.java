package pams.sched;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.showDialog;

public class scBlockQuickLoad extends javax.swing.JFrame implements Runnable {
//The table and its table model all wrapped within the scrollpane
private blkquickloadreschedTblModel mblkreschedquickloadM; //The table model that stores and synchs the grid data
private JScrollPane reschedSP; //The table's scrollpane
private JTable reschedTbl; //The table, added to the scrollpane
private JPanel remidP;

private singlecourseThread singleT; //The worker thread

private progress mypBar; //The progress bar shown to the user

private pams.misc.TableSorter fastblkreschedtableSorter;
private JCheckBox checkReschedBlockChangeTo;

//Column header titles for the resched table
private Vector myreschedtableheadersV;

	private void showreschedtable(Vector tablesInfoV,Container inpane) {
	/**Method for populating the block header table 
	*/
		try {
			try {
				// The first call has no scrollpane to remove yet, so any failure here is ignored
				// and the rebuild goes ahead.
				remidP.remove(reschedSP); //Remove the table if already viewing one
			}catch(Exception e1) {}
			// The old table is cleared here, but a new JTable is created below. Fields that refer
			// to the old table must be reassigned before the listeners are added.
			reschedTbl.removeAll();
			remidP.revalidate(); remidP.repaint();
			//Each time this method is invoked, the table vectors are joined to a new
			//instance of our tablemodel
			//Calls the 'blkquickloadreschedTblModel' constructor and passes as arguments, 
			//a vector of the queried table rows; a vector of the table header titles; 
			//a value for the number of rows in the table; and a value for the number of 
			//columns in the table
			mblkreschedquickloadM = new blkquickloadreschedTblModel(
			tablesInfoV,myreschedtableheadersV,tablesInfoV.size(),myreschedtableheadersV.size());
			
			//This object is used for columns sorting in JTable
			fastblkreschedtableSorter = new pams.misc.TableSorter(mblkreschedquickloadM);
			//Once the scrollpane is created with our table, which is constructed with the tablemodel,
			//we will then lockdown the settings for how this table grid is rendered
			reschedTbl = new JTable(fastblkreschedtableSorter);
			
			//Turns on sorter editing when the block change check box is selected
			checkReschedBlockChangeTo.addChangeListener(new ChangeListener() {public void stateChanged(ChangeEvent e) {
				// The checkbox only turns sorter editing on. Editing is turned off again only by a
				// press on the table header, not by unchecking the box.
				if(checkReschedBlockChangeTo.isSelected()) {
					fastblkreschedtableSorter.editing = true;}
				}
			});		
			//Install a mouse listener for the TableHeader
			fastblkreschedtableSorter.addMouseListenerToHeaderInTable(reschedTbl,checkReschedBlockChangeTo);
			
			//Do not allow users to change table column order
			reschedTbl.getTableHeader().setReorderingAllowed(false);
			
			//Allow only one cell to be selected at a time
			reschedTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			//Allows for cells, but not rows to be highlight
			reschedTbl.setCellSelectionEnabled(true);
			//Disables auto resizing - JTable columns hold their initial size / width
			reschedTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			//Now put the table into the scrollpane
			reschedSP = new JScrollPane(reschedTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The 690 by 375 size sets the visible area only. With auto resize off, wider columns
			// scroll horizontally.
			reschedTbl.setPreferredScrollableViewportSize(new Dimension(690,375));			
			
			//Modifies the header
			//the horizontal column headers -- MouseEvent catches user when clicks on column header
			JTableHeader aHeader = reschedTbl.getTableHeader();	
			aHeader.setReorderingAllowed(false);

			// Any press on the header, including a sort click, ends editing mode in the sorter.
			aHeader.addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent me) {
				//If user clicks the header, turn off sorter editing
				fastblkreschedtableSorter.editing = false;
			}});

			//This mouseListener is really about check boxes and user choices
			reschedTbl.addMouseListener(new MouseAdapter() { public void mousePressed(MouseEvent e) { 
				try {
					int selectedRowI = reschedTbl.getSelectedRow(); //Returns -1 for no choice
					int colClickedI = reschedTbl.getSelectedColumn(); //Returns -1 for no choice
					// Each press reads the cell the JTable has already selected, which is why the
					// selection is cleared afterwards. Clicking the "LD" column opens the roster,
					// and clicking any other column toggles the row's check cell.
					if((selectedRowI > -1) && (colClickedI != gettablecolnumbyheadname("LD",reschedTbl))) {
					//No selection is -1, so must be zero or more
						//The check that must fill the cell is in the 0 cell
						Object tmpObj = null;
						// The row index comes from the view but is passed straight to the sorter
						// model. Both therefore use the same row order, and the check value is
						// always held in column 0.
						tmpObj = reschedTbl.getModel().getValueAt(selectedRowI,0);
						String tmpS = "";
						if(tmpObj != null) { tmpS = (String)tmpObj.toString(); 
							//Toggles the check mark
							if(tmpS.trim().equals("false")) { 
								//Set the cell to true
								reschedTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0); }
							else { //Set the cell to false
								reschedTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0); } 
						}else System.out.println("tmpObj was null when selected in reschedTbl mouse listener");

						// Clearing the selection lets a second press on the same cell toggle it
						// again. A row that is still selected would otherwise keep the old
						// selection.
						reschedTbl.getSelectionModel().clearSelection();
                    } else if((selectedRowI > -1) && (colClickedI == gettablecolnumbyheadname("LD",reschedTbl))) {
						try {
							//Show the block roster
							String selblknoS = reschedTbl.getModel().getValueAt(selectedRowI,
                            gettablecolnumbyheadname("BLK",reschedTbl)).toString();
							// toString() never returns null here. A null cell value would instead
							// throw before this point and be caught below, where the roster error
							// dialog is shown.
							if(selblknoS == null) { selblknoS = ""; } selblknoS = selblknoS.trim();
							String utdistS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",reschedTbl)).toString();
							if(utdistS == null) { utdistS = ""; } utdistS = utdistS.trim();
							String utschS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",reschedTbl)).toString();
							if(utschS == null) { utschS = ""; } utschS = utschS.trim();
							//District and school information is passed along from the selected row
							if(selblknoS.equals("")||utdistS.equals("")||utschS.equals("")) {
								new showDialog(inpane,
								"Unable to show student roster.\n" +
								"\nInvalid block found."+
								"\n\nCheck for a valid blocknumber, district and school.\n",true);;
							}else {
								// Homeroom, block name and room number are only used in the roster
								// heading, so an empty value is passed on as it is.
								String uthteaS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",reschedTbl)).toString();
								if(uthteaS == null) { uthteaS = ""; } uthteaS = uthteaS.trim();
								String utblknameS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",reschedTbl)).toString();
								if(utblknameS == null) { utblknameS = ""; } utblknameS = utblknameS.trim();
								String utblkhrroomnumS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",reschedTbl)).toString();
								if(utblkhrroomnumS == null) { utblkhrroomnumS = ""; } utblkhrroomnumS = utblkhrroomnumS.trim();
								
								//Passes along identifiers for building roster heading with 
								//district and school, and teacher and room name info
								showblkroster(selblknoS,inpane,utdistS,utschS,uthteaS,utblknameS,utblkhrroomnumS);
							}
						}catch(Exception showblkrostall){
							System.out.println("exception showblkrostall is:  "+showblkrostall);
							new showDialog(inpane,"Unable to show student roster.",true);
						}
					}
				}catch(Exception valChEx) { System.out.println("in 'mouseListener' for reschedTbl, exception valChEx is:  "+valChEx.toString()); }
				}
			}); 
			
			// This runs after the table is built, so the sizes and tooltips apply to the new
			// instance.
			setreschedColumnSizes(); //Method for defining row height and column width
			setreschedColumnTips();	//Method for defining column tooltips

			//Adds the scrollpane containing our table, finally!
			remidP.add(reschedSP);

			//Allow this change to take place
			remidP.revalidate(); remidP.repaint();
		}catch(Exception allEx) {
			// If anything fails while rebuilding, the error is logged and a dialog is shown. The
			// panel may then be left without a table.
			System.out.println("in 'showreschedtable', exception allEx is: "+allEx);
			new showDialog(inpane,"Unable to show the block header selection table.",true);
		}
	}//End of method 'showreschedtable'
	
	//Method for threads
	public void stopsingle() {
    //Close the progress objects and release the worker thread
		try { 
			// The progress objects are closed first, then the bar is hidden and disposed. A failed
			// dispose is logged and does not stop the thread reference from being released.
			closeprogobjects(); 
			//Hide and dispose of the progress bar if it exists
			if(mypBar != null) { 
				try { mypBar.setVisible(false); mypBar.dispose(); }
				catch(Exception mypBardisposeEx) { 
					System.out.println("inside of 'stopsingle()', exception mypBardisposeEx is:  "+
					mypBardisposeEx); 
					System.out.println("unable to dispose of the progress bar");
				}
			}
			// This only drops the reference. The worker is not interrupted, so it may still be
			// running, which the message below warns about.
			if(singleT != null) { singleT = null; }
		} catch(Exception threadStopEx) {
			System.out.println("in 'stopsingle()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

}
