package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scLoadStuSchedules extends JFrame
                                implements Runnable, Printable {

	private JPanel topP, botP;
	private JRadioButton showcommentsRB;
	private JTable resoTbl;
	private JTable stuselTbl;
	private TableSorter resoSorter;
	private Vector resoheadersV;
	private JCheckBox checkChangeReso;
	private showDialog myDialog;
	private Container thisPane;
private JPanel resomastermainP;
private JPanel resomastP;
private JPanel resomastbuttonP;
private Color panelbg;

	private JScrollPane resoscroll;
	
	
	/**
	 * Rebuilds the master schedule table from tablesInfoV, one inner Vector per row laid out under
	 * resoheadersV. The old scroll pane is removed first so the panel never holds two copies. Any
	 * failure is logged and shown in a dialog, never thrown.
	 */
	private void createResoTable(Vector tablesInfoV) {
		try {
			
			if (resoscroll != null) {
				try {
					resomastP.remove(resoscroll);
				} catch (Exception scrollRmEx) {
					System.out.println("in 'createResoTable', exception scrollRmEx is:  "+scrollRmEx);
				}
			}
			
			resoTbl.removeAll();
			
			resomastP.revalidate();
			resomastP.repaint();

			DefaultTableModel rdm = new DefaultTableModel(tablesInfoV, resoheadersV);
			
			resoSorter = new TableSorter(rdm);
			resoTbl = new JTable(resoSorter);
			
			// A new listener is added on every rebuild, and earlier ones stay attached to the same
			// checkbox. Each one sets editing on the current resoSorter when the box is ticked.
			checkChangeReso.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkChangeReso.isSelected()) {
						resoSorter.editing=true;
					} 		
				}
			});
			resoSorter.addMouseListenerToHeaderInTable(resoTbl, checkChangeReso);
			
			JTableHeader aHeader = resoTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			// A press on the header clears editing so a header click sorts rather than edits. A
			// press in the body sets it back to true.
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					resoSorter.editing=false;
				}
			});
			resoTbl.getTableHeader().setReorderingAllowed(false);
			resoTbl.setCellSelectionEnabled(true);
			resoTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			resoTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			resoscroll = new JScrollPane(resoTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
								  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			
			resoscroll.setBackground(panelbg);
		
			int tscreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		
			// Viewport width is the outer panel's preferred width less 50 pixels. Height is the
			// screen height less the three other panels and 150 more pixels. On a 1080 pixel
			// screen with panels of 40, 60 and 30, that gives 1080-25-40-60-30-125 = 800.
			resoTbl.setPreferredScrollableViewportSize(new Dimension(((int)resomastermainP.getPreferredSize().getWidth()-50),
																	  tscreenHeight-25
																	 -(int)topP.getPreferredSize().getHeight()
																	 -(int)botP.getPreferredSize().getHeight()
																	 -(int)resomastbuttonP.getPreferredSize().getHeight()
																	 -125));
			

			// A click in the body toggles the S mark of the clicked row. Marking copies every row
			// of the same section into the selected table. Unmarking rebuilds the selected table
			// without that section in the chosen semester.
			resoTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					
					try {
						
						resoSorter.editing=true;
						
						int selectedRowI = resoTbl.getSelectedRow();
						int colClickedI = resoTbl.getSelectedColumn();
						// No row is selected, for example after a click below the last row, so
						// nothing is changed.
						if (selectedRowI<=-1) {
							return;
						}
						try {
							resoTbl.setRowSelectionInterval(selectedRowI,selectedRowI);
						} catch (Exception selrowEx) {}					
						
						
						if (colClickedI<=-1) {
							return;
						}
						
						try {
							String myselS="";
							String myteanameS="";		
							String mycourseS="";
							String mysectionS="";
							String mys1S="";
							String mys2S="";
							String mys3S="";
							String mys4S="";
							String mycommentsS="";
							
							// Values are read from the model with the view row index. After a
							// header sort these can point at different rows unless getColNumber
							// and TableSorter map them. toString() on a null cell throws before
							// the null test is reached, and the outer catch handles it.
							myselS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV))).toString();
							if (myselS==null) { myselS=""; }
							myselS=myselS.trim();

							myteanameS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Teacher",resoTbl,resoheadersV))).toString();
							if (myteanameS==null) { myteanameS=""; }
							myteanameS=myteanameS.trim();

							mycourseS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Course",resoTbl,resoheadersV))).toString();
							if (mycourseS==null) { mycourseS=""; }
							mycourseS=mycourseS.trim();

							mycommentsS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Comments",resoTbl,resoheadersV))).toString();
							if (mycommentsS==null) { mycommentsS=""; }
							mycommentsS=mycommentsS.trim();

							mysectionS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Section",resoTbl,resoheadersV))).toString();
							if (mysectionS==null) { mysectionS=""; }
							mysectionS=mysectionS.trim();
							
// get the allowed semesters
							mys1S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"1",resoTbl,resoheadersV))).toString();
							if (mys1S==null) { mys1S=""; }
							mys1S=mys1S.trim();
							
							mys2S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"2",resoTbl,resoheadersV))).toString();
							if (mys2S==null) { mys2S=""; }
							mys2S=mys2S.trim();
							
							mys3S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"3",resoTbl,resoheadersV))).toString();
							if (mys3S==null) { mys3S=""; }
							mys3S=mys3S.trim();
							
							mys4S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"4",resoTbl,resoheadersV))).toString();
							if (mys4S==null) { mys4S=""; }
							mys4S=mys4S.trim();
							
// get the correct semester for this new course
							String usesemeS="X";
							// The first semester column holding "Y" wins, so a section open in
							// semesters 1 and 3 uses semester 1. If none holds "Y", usesemeS stays
							// "X" and no row of the selected table will match it on removal.
							if (mys1S.equals("Y")) { usesemeS="1"; }
							else if (mys2S.equals("Y")) { usesemeS="2"; }
							else if (mys3S.equals("Y")) { usesemeS="3"; }
							else if (mys4S.equals("Y")) { usesemeS="4"; }
							
							// Any S value other than "X", including an empty cell, counts as
							// unselected, so this click marks the row.
							if (!myselS.equals("X")) {
// mark the section as selected
								resoTbl.getModel().setValueAt("X",selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV));
								resoTbl.repaint();
								resoTbl.revalidate();
								updateselectedtable(-1, selectedRowI);
// mark all other rows of the same section
								for (int mynxtI=0; mynxtI < resoTbl.getRowCount(); mynxtI++) {
									if (mynxtI!=selectedRowI) {
										String tmpsectS = (resoTbl.getModel().getValueAt(mynxtI,getColNumber(true,"Section",resoTbl,resoheadersV))).toString();
										if (tmpsectS==null) { tmpsectS=""; }
										tmpsectS=tmpsectS.trim();
										if (mysectionS.equals(tmpsectS)) {
// mark the row
											resoTbl.getModel().setValueAt("X",mynxtI,getColNumber(true,"S",resoTbl,resoheadersV));
											resoTbl.repaint();
											resoTbl.revalidate();
// update the selected table with the row
											updateselectedtable(-1, mynxtI);
											
										}											
									}								
								}								
								
								
								return;
							} else {
		
								resoTbl.getModel().setValueAt("",selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV));	
								resoTbl.repaint();
								resoTbl.revalidate();
// delete the section from the selected table

// remove the class from the student selected table
								Vector tmpV = new Vector(1,1);
// add everything but the section that this teacher inactivated
								for (int nxtI=0; nxtI < stuselTbl.getRowCount(); nxtI++) {
									// Columns 7 and 9 are fixed positions in the student selected
									// table for section and semester. They must match how
									// createStuSelTable lays out its columns.
									String tmpsectS = (stuselTbl.getModel().getValueAt(nxtI,7)).toString();
									if (tmpsectS==null) { tmpsectS=""; }
									tmpsectS=tmpsectS.trim();
									String tmpsemesterS = (stuselTbl.getModel().getValueAt(nxtI,9)).toString();
									if (tmpsemesterS==null) { tmpsemesterS=""; }
									tmpsemesterS=tmpsemesterS.trim();
									// Only rows whose section and semester both match are left
									// out. The same section in another semester is kept.
									if ((tmpsectS.equals(mysectionS)) &&
										(usesemeS.equals(tmpsemesterS))) {
										
									} else {
										Vector colsV = new Vector(stuselTbl.getColumnCount(),1);
										for (int nxtheadI=0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
											String tmpvalS = (stuselTbl.getModel().getValueAt(nxtI,nxtheadI)).toString();
											if (tmpvalS==null) { tmpvalS=""; }
											colsV.addElement(tmpvalS);
										}
										tmpV.addElement(colsV);
									}								
								}									
								try {
									// An empty result uses the blank table builder rather than a
									// table built with no rows.
									if (tmpV.size()>0) {
										createStuSelTable(tmpV);
									} else {
										createblankstuseltable();
									}
								} catch (Exception recreatedelstuselex3) {
									System.out.println("exception recreatedelstuselex3 is:  "+recreatedelstuselex3);													
									myDialog = new showDialog(thisPane,"Problem found while removing your\nselected section.", true);
								}										

								return;
							}
							
						} catch (Exception showmastschedEx) {
							System.out.println("in action for master schedule table");
							System.out.println("exception showmastschedEx is:  "+showmastschedEx);
						}
						return;
					} catch (Exception resomasterclickex) {
					System.out.println("in 'mouse action' for resoTbl, Exception resomasterclickex is:  "+resomasterclickex);	
					myDialog = new showDialog(thisPane,"Problem found while processing your cell click\n\nContact your district coordinator", true);
					}
				}
			});

			setResoColumnInfo(resoTbl);


			try {
				resomastP.add(resoscroll);
			} catch (Exception addscrollRmEx) {
				System.out.println("in 'createStuMastTable', exception addscrollRmEx is:  "+addscrollRmEx);
			}
			
			resomastP.revalidate();
			resomastP.repaint();


			resomastP.setVisible(true);
			resoscroll.setVisible(true);
			resoTbl.setVisible(true);
		} catch (Exception allEx) {
			System.out.println("in 'createResoTable', exception allEx is: "+allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the master schedule table", true);
		}
	}
	

	/**
	 * Sets width, tooltip and renderer for each master schedule column by position. The switch
	 * assumes this column order: S, teacher, course, comments, section, grade, period, room, four
	 * load counts, then four semester-allowed flags. Columns 5 and 6 keep the default width of 18.
	 */
	public void setResoColumnInfo(JTable myJTable) {
    try {
      TableColumn column = null;
      // Columns are counted from resoheadersV, so the table must have at least that many columns.
      // Otherwise getColumn throws, the exception is logged, and the columns not yet reached keep
      // their defaults.
      for (int i = 0; i < resoheadersV.size(); i++) {
        column = myJTable.getColumnModel().getColumn(i);
        // Each column gets its own renderer so its tooltip and background stay separate.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // Minimum width 0 lets the comments column be hidden entirely.
        column.setMinWidth(0);
        column.setMaxWidth(300);
        column.setPreferredWidth(18);
        column.setWidth(18);

        switch (i) {
          case 0: renderer.setToolTipText("Selected Master Schedule section - marked with an 'X'");
                  renderer.setBackground(Color.cyan);
                  column.setCellRenderer(renderer);
                  column.setPreferredWidth(15);
				  column.setWidth(15);
          		  break;
          case 1: renderer.setToolTipText("Master schedule teacher's name - click to schedule this section");
          		  column.setCellRenderer(renderer);
          		  column.setPreferredWidth(90);
				  column.setWidth(90);
                  break;
          case 2: renderer.setToolTipText("Master schedule course name - click to schedule this section");
          		  column.setCellRenderer(renderer);
          		  column.setPreferredWidth(100);
				  column.setWidth(100);
                  break;
          case 3: renderer.setToolTipText("Master schedule comments - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  // The comments column is shown at 100 pixels only when the radio button is
                  // selected. Otherwise its width is 0 and the column stays in the model but
                  // cannot be seen.
                  if (showcommentsRB.isSelected()) {
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                  } else {
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                  }
                  break;
          case 4: renderer.setToolTipText("Master schedule section number - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(50);
				  column.setWidth(50);
                  break;
          case 5: renderer.setToolTipText("Master schedule grade - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  break;
          case 6: renderer.setToolTipText("Master schedule class period - click to schedule this section");
                  column.setCellRenderer(renderer);
				  break;
          case 7: renderer.setToolTipText("Master schedule room - click to schedule this section");
                  column.setCellRenderer(renderer);
				  column.setPreferredWidth(40);
				  column.setWidth(40);
				  break;
          case 8: renderer.setToolTipText("Master schedule load count for semester 1 - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(18);
				  column.setWidth(18);
                  break;
          case 9: renderer.setToolTipText("Master schedule load count for semester 2 - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(18);
				  column.setWidth(18);
				  break;
          case 10: renderer.setToolTipText("Master schedule load count for semester 3 - click to schedule this section");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(18);
				   column.setWidth(18);
				   break;
          case 11: renderer.setToolTipText("Master schedule load count for semester 4 - click to schedule this section");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(18);
				   column.setWidth(18);
				   break;
          case 12: renderer.setToolTipText("Semester 1 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 13: renderer.setToolTipText("Semester 2 allowed");
                   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 14: renderer.setToolTipText("Semester 3 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 15: renderer.setToolTipText("Semester 4 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
        }
      }				
    }
    catch(Exception setsummarycolsex) { System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  "+setsummarycolsex); }
  }	

}
