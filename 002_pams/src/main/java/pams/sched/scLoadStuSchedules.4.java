package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scLoadStuSchedules extends JFrame implements Runnable, Printable {
	
	private PCLDataLink dlink;

	private javax.swing.JDialog setupDialog;

	private JPanel topP, botP;
	
	private String schoolDistrictS, schoolNumberS;

	private String userYrS, userDistrictS, userSchoolS; //these are the selections for school year, district, and school

	private PAMSComboBox distCombo;

	private PAMSComboBox schoolCombo;
	
	private JTable stumastTbl, stuselTbl;
	
	private TableSorter stumastSorter;
	
	private Vector stumastheadersV, resoheadersV, stuselheadersV;
	
	private JCheckBox checkChangeStumast;
	
	private showDialog myDialog;
	
	private Master master;
	
	private Container thisPane;
	
	private JPanel studentmastermainP, stumastP, stumastbuttonP;

	private Color panelbg;
	
	private JScrollPane stumastscroll;
	/**
	 * refills the district combo box and selects the current district
	 */
	private void refreshdistcombos () {
		try {
			Vector distsV = getDists();

			if (distsV == null) {
				distsV = new Vector(1,1);
			}

			// distCombo is null-checked only for clearing; the add loop below still calls it, and
			// a null combo ends in the outer catch.
			if (distCombo != null) {
				try {
					distCombo.removeAllItems();
				}catch (Exception clearoldboxlist){
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}

			for (int tI = 0; tI < distsV.size(); tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) { distnoS = "";}
				distnoS = distnoS.trim();
				distCombo.addItem(distnoS);
			}//end for tI

			try {
				// A district the user chose earlier takes precedence over the school's own
				// district; an empty choice falls back to schoolDistrictS. A null userDistrictS
				// throws here and is only logged.
				if (!userDistrictS.equals("")) {
					distCombo.setSelectedItem(userDistrictS);
				}else {
					distCombo.setSelectedItem(schoolDistrictS);
				}
			}catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
			}

			distCombo.repaint();
		}catch (Exception refredstbox){
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
		}
	}//end of method   refreshdistcombos
	/**
	 * refills the school combo box and selects the current school
	 */
	private void refreshschcombos () {
		try {
			//start of the actual method processing
			Vector tschsV = new Vector(1,1);
			////get a vector of the school numbers
			
				tschsV = getSchools(setupDialog);

				if (tschsV == null) {
					tschsV = new Vector(1,1);
				}
				
				/////////////////////////////////
				//try adding a blank entry
				/////////////////////////////////
				if (tschsV.size() < 1) {
					tschsV.addElement("");
				}

				try {
					schoolCombo.removeAllItems();
				}catch (Exception clearoldboxlist){
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}

				for (int tI = 0; tI < tschsV.size(); tI++) {
					String schnoS = tschsV.elementAt(tI).toString();
					if (schnoS == null) { schnoS = "";}
					schnoS = schnoS.trim();
					schoolCombo.addItem(schnoS);
				}//end for tI

				try {
					// Same precedence as the district combo: the user's chosen school first, else
					// schoolNumberS.
					if (!userSchoolS.equals("")) {
						schoolCombo.setSelectedItem(userSchoolS);
					}else {
						schoolCombo.setSelectedItem(schoolNumberS);
					}
				}catch (Exception seldefnew) {
					System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
				}

				schoolCombo.repaint();
		}catch (Exception refreschbox){
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}//end of method   refreshschcombos
	/**
	  * gets the school name from sponsor
	  */
	private String getSchName(String inschoolS){
		String queryS;
		ResultSet resSponsorRdbRS = null;
		PreparedStatement ps = null;
		String nextSchNameS;
		//start of the actual method processing
		try {
            
			// The argument is normalised but the query binds userSchoolS, not inschoolS, so the
			// name always comes from the current user selection.
			if (inschoolS == null) { inschoolS = ""; }
			inschoolS = inschoolS.trim();
			queryS = "select spname from sponsor ";
			queryS += "where spyear = ? ";
			queryS += "and spdistrict = ? ";
			queryS += "and spschool = ? ";
			queryS += "order by spdistrict, spname";

			try {
                System.out.println("query to get school name  "+queryS);
				ps = dlink.prepareStatement(queryS,false);
				ps.setString(1, userYrS);
				ps.setString(2, userDistrictS);
				ps.setString(3, userSchoolS);
				
                resSponsorRdbRS = ps.executeQuery();

			}catch (Exception selectrecs) {
				myDialog = new showDialog(getContentPane(), "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("selectrecs is: " + selectrecs + " - in 'getSchName()'");
				System.out.println("queryS is: " + queryS);
				// Every failure path returns "" so callers always receive a non-null string.
				return "";
			}

			try {

				if (resSponsorRdbRS == null) {
					return "";
				}

				// first() needs a scrollable result set; only the first matching row's name is
				// used, with null mapped to "".
				if (resSponsorRdbRS.first() ) {
					//try getting the school name
					nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS == null) {nextSchNameS = "";}
					nextSchNameS = nextSchNameS.trim();
					return nextSchNameS;
				}else{
					return "";
				}
			}catch (Exception processRSEx){
				myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				return "";
			}

		}catch (Exception e) {
			myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
			return "";
		}

	}//end of method   getSchName
	
	/**
	 * builds a blank table with one empty row
	 */
	public void createblankstumasttable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			// A single row of empty strings, one per header, gives the table its columns while
			// showing no data; the same pattern is used in the two methods below.
			for (int y = 0; y < stumastheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createStuMastTable(blankTableV);
		}catch (Exception blankstumastex) {
			System.out.println("exception blankstumastex is:  " + blankstumastex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank student master table", true);
		}
	}//end of method 'createblankstumasttable()'
	/** 
	 * builds a blank table with one empty row
	 */
	public void createblankresotable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y = 0; y < resoheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createResoTable(blankTableV);
		}catch (Exception blankresoex) {
			System.out.println("exception blankresoex is:  " + blankresoex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank master schedule table", true);
		}
	}//end of method 'createblankresotable()'
	/** 
	 * builds a blank table with one empty row
	 */
	public void createblankstuseltable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y = 0; y < stuselheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createStuSelTable(blankTableV);
		}catch (Exception blankstuselex) {
			System.out.println("exception blankstuselex is:  " + blankstuselex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank student selection table", true);
		}
	}//end of method 'createblankstuseltable()'
	/**
	 * this will create the student table in the panel - detailed info
	 * @param tablesInfoV
	 */
	private void createStuMastTable(Vector tablesInfoV) {	
		JTableHeader aHeader;
		////////////////////////////////////////
		try {
			DefaultTableModel studm;
		//create table with info from query
			if (stumastscroll != null) {
				try {					
					stumastP.remove(stumastscroll);
				}catch (Exception scrollRmEx) {
					System.out.println("in 'createStuMastTable', exception scrollRmEx is:  " + scrollRmEx);
				}
			}
			// The old scroll pane is removed before the new table is built so repeated calls do
			// not stack several tables inside stumastP.
			stumastTbl.removeAll();
			stumastP.revalidate();
			stumastP.repaint();
			
			studm = new DefaultTableModel(tablesInfoV,stumastheadersV);
			

			stumastSorter = new TableSorter(studm);
			stumastTbl = new JTable(stumastSorter);

			///////////////////////////////////////////////////////////////////////////////
		    // selected checkbox

		    checkChangeStumast.addChangeListener(new ChangeListener() {
		      public void stateChanged(ChangeEvent e) {
		    	  if (checkChangeStumast.isSelected()) {
		    		  stumastSorter.editing = true;
		    	  }
		      }
		    });
		    
		    //add listener to turn sorting off
			aHeader = stumastTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					stumastSorter.editing = false;
				}
			});

			stumastTbl.getTableHeader().setReorderingAllowed(false);
			stumastTbl.setCellSelectionEnabled(true);
			stumastTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			stumastSorter.addMouseListenerToHeaderInTable(stumastTbl, checkChangeStumast);

			stumastTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			stumastscroll = new JScrollPane(stumastTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stumastscroll.setBackground(panelbg);
			
			////////////////////
			//size the table's viewport to fit the screen below the other panels
			int tscreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			// Viewport height is the screen height minus 25, the heights of the top, bottom and
			// button panels, and 125 more; e.g. 1024 - 25 - 100 - 60 - 40 - 125 = 674 pixels.
			// Width is the main panel width less 30.
			stumastTbl.setPreferredScrollableViewportSize(new Dimension((int) studentmastermainP.getPreferredSize().getWidth()-30
					, tscreenHeight-25 - (int) topP.getPreferredSize().getHeight() - (int) botP.getPreferredSize().getHeight() -  (int) stumastbuttonP.getPreferredSize().getHeight() - 125));
			///////////////////////////

			///////////////////////////////////////
			// add listener to table to get select and deselect event on cells
			stumastTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					int selectedRowI;
					int colClickedI;
					String myselS = "";
					String mystunameS = "";
					String mysidnoS = "";
					String mystugradeS = "";

					try {
						// Setting the sorter's editing flag on any cell press; a header press
						// clears it again, so the flag tracks whether the last click was in the
						// body or the header.
						stumastSorter.editing = true;

						selectedRowI = stumastTbl.getSelectedRow();
						colClickedI = stumastTbl.getSelectedColumn();

						if (selectedRowI > -1) {
							try {
								stumastTbl.setRowSelectionInterval(selectedRowI,selectedRowI);
							}catch (Exception selrowEx) {
							}
						}else {
							return;
						}

						/////////////////////////////////////////////////////////////////////
						if (colClickedI > -1) {
							try {
								//get the student name, select status, sidno, and grade
								myselS = stumastTbl.getModel().getValueAt(selectedRowI, 0).toString();
								if (myselS == null) { myselS = "";}
								myselS = myselS.trim();
								
								mystunameS = stumastTbl.getModel().getValueAt(selectedRowI, 1).toString();
								if (mystunameS == null) { mystunameS = "";}
								mystunameS = mystunameS.trim();
								
								mysidnoS = stumastTbl.getModel().getValueAt(selectedRowI, 2).toString();
								if (mysidnoS == null) { mysidnoS = "";}
								mysidnoS = mysidnoS.trim();
								
								mystugradeS = stumastTbl.getModel().getValueAt(selectedRowI, 3).toString();
								if (mystugradeS == null) { mystugradeS = "";}
								mystugradeS = mystugradeS.trim();
								

								// Clicking the name column (1) only opens the gray box and
								// returns, so it never toggles the "X" selection mark in column 0.
								if (colClickedI == 1) {
									try {
										//show gray box 

										setCursor(new Cursor(Cursor.WAIT_CURSOR));
		                        		new AtPopupGrayBox(mystunameS, mysidnoS, mystugradeS, userYrS, false, true, master, userDistrictS, userSchoolS);
		                        		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

									}catch (Exception e2){
										System.out.println("in 'showGrayPop', Exception e2 is:  " + e2);
		                        		myDialog = new showDialog(thisPane,"Unable to show the pop up box for other program access",true);
									}
									return;
								}//end of if colClickedI == 1


								// Column 0 acts as a toggle: any value other than "X" (including
								// blank) marks the row, and an "X" unmarks it and removes the
								// student from the selected table.
								if (!myselS.equals("X")) {
									//mark as selected
									stumastTbl.getModel().setValueAt("X",selectedRowI,0);
									stumastTbl.repaint();  //make sure the table repaints
									stumastTbl.revalidate();
									//show the selcted table
									updateselectedtable(selectedRowI, -1); //no row was deleted

								} else {
									//unmark as selected
									stumastTbl.getModel().setValueAt("",selectedRowI,0);
									stumastTbl.repaint();
									stumastTbl.revalidate();

									Vector tmpV = new Vector(1,1);
									String tmpsidnoS = "";
									String tmpvalS = "";
									/////
									//1.  if empty table then clear table, otherwise recreate from tmpV (selected contents - minus the deleted row)
									for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
											//check sidno to see if same - if not then copy to tmpV										
											tmpsidnoS = stuselTbl.getModel().getValueAt(nxtI, 1).toString(); //get id number
											if (tmpsidnoS == null) { tmpsidnoS = "";}
											tmpsidnoS = tmpsidnoS.trim();
											
											if (!tmpsidnoS.equals(mysidnoS)) { //if selected id no compares not equal
												Vector colsV = new Vector(stuselTbl.getColumnCount(),1);	
												for (int nxtheadI = 0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
													tmpvalS = stuselTbl.getModel().getValueAt(nxtI, nxtheadI).toString();
													if (tmpvalS == null) {tmpvalS = "";}													
													colsV.addElement(tmpvalS);
												}//end for nxtheadI
												tmpV.addElement(colsV);
												
											}//end of if not meets condition to remove from selected 			
									}//end of for nxtI
									
									//recreate selected table with the deletion applied like if they pressed update selection
									try {
										// An empty result falls back to the blank table so the
										// selected view always keeps one empty row and its headers
										// rather than having no rows.
										if (tmpV.size() > 0) {
											createStuSelTable(tmpV);
										}else {
											createblankstuseltable();
										}
									}catch (Exception recreatedelstuselex) {
										System.out.println("exception recreatedelstuselex2 is:  " + recreatedelstuselex);
		                        		myDialog = new showDialog(thisPane,"Problem found while removing your\nselected student from scheduled table.",true);
									}
									return;
								}//end of else to unmark student
								
							}catch (Exception showStusEx) {								
								System.out.println("in action for student master selection table");
								System.out.println("exception showStusEx is:  " + showStusEx);
							}
						}//end of if column clickedi is found, got to this point

					}catch (Exception stumasterselex){
						System.out.println("in 'mouse action' for stumastTbl, Exception stumasterselex is:  " + stumasterselex);
						
                		myDialog = new showDialog(thisPane,"Problem found while processing your cell click\n\nContact your district coordinator",true);
					}
				}
			});
			
			// Column widths and renderers are applied after the model is set, since the column
			// model only has columns once the table holds the sorter.
			setStuMastColumnInfo(stumastTbl);   
		
			try {
				stumastP.add(stumastscroll);
			}catch (Exception addscrollRmEx) {
				System.out.println("in 'createStuMastTable', exception addscrollRmEx is:  " + addscrollRmEx);
			}
			
			stumastP.revalidate();
			stumastP.repaint();
			
			stumastP.setVisible(true);
			stumastscroll.setVisible(true);
			stumastTbl.setVisible(true);
		}catch (Exception allEx){
			System.out.println("in 'createStuMastTable', exception allEx is: " + allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the student 'master' table",true);
		}
	}//end of method 'createStuMastTable'
	/**
	 * this is to set the column information (i.e. width, tooltip, etc.)
	 * @param myJTable
	 */
	public void setStuMastColumnInfo(JTable myJTable) {
		try {
			TableColumn column = null;
			
			// This loop assumes the table has at least as many columns as stumastheadersV;
			// getColumn throws otherwise and the outer catch skips the remaining columns.
			for (int i = 0; i < stumastheadersV.size(); i++) {
				column = myJTable.getColumnModel().getColumn(i);			
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				
				// Every column starts at 20 wide with a 300 maximum; the switch below narrows or
				// widens particular columns, and columns 3 to 5 keep the 20 default.
				column.setMinWidth(0); //set the minimum width
				column.setMaxWidth(300); //set the maximum width
				column.setPreferredWidth(20); //set the preferred starting width
				column.setWidth(20); //set the starting width

					switch (i) {
					case 0:
						renderer.setToolTipText("Shows selected students - marked with an 'X'");
						renderer.setBackground(Color.cyan);
						column.setCellRenderer(renderer);
						column.setPreferredWidth(15);
						column.setWidth(15);
						break;
					case 1:
						renderer.setToolTipText("Student Name - click to show the 'gray box'");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(125);
						column.setWidth(125);
						break;
					case 2:
						renderer.setToolTipText("Student's sidno - click to select student");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(60);
						column.setWidth(60);
						break;
					case 3:
						renderer.setToolTipText("Student's grade - click to select student");
						column.setCellRenderer(renderer);						
						break;
					case 4:
						renderer.setToolTipText("Student's ethnic code - click to select student");
						column.setCellRenderer(renderer);
						
						break;
					case 5:
						renderer.setToolTipText("Student's gender code - click to select student");
						column.setCellRenderer(renderer);
						
						break;
					case 6:
						renderer.setToolTipText("Student's leave date - click to select student");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(50);
						column.setWidth(50);
						break;
					default:
						break;
				}
			}//end for loop
			
		}catch (Exception setsummarycolsex){
			System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  " + setsummarycolsex);
		}
	}//end of method setStuMastColumnInfo
	
}//end scLoadStuSchedules class
