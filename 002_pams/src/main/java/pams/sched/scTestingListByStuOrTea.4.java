package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class scTestingListByStuOrTea extends JFrame implements Runnable {

	Vector lastHeaderOrderV;
	Vector hiddencolsV;
	JScrollPane myTblScroll;
	miscTableHide model;
	boolean[] columnsVisible;
	TableSorter schedTableSorter;
	ComboMenuBar hideB;
	JTable stutestingTable;
	Vector rebuildstuschedV;
	Vector myTblHeadersV;
	boolean draggedBool;
	int colstartdragndxI;
	int colenddragndxI;
	Color ltBlue;
	showDialog myDialog;
	JPanel myTablePanel;
	JPanel mainButtonPanel;

	
	// -------------- create the schedule table
	void createschedTable(Vector listVector, boolean setsortdefaultBool, 
			Container inpane, Vector inheadersV)
	{
		try
		{
			// try to remove the scroll panel for the table,
			// to add a new one
			try
			{
				// The old scroll pane is removed before a new one is added, so rebuilding never
				// stacks two tables in the panel; the exception is ignored on the first build,
				// when there is nothing to remove.
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmschedtblEx)
			{
			}
			
			// try to remove all pieces of the schedule table
			// before creating a new one
			try
			{
				if(stutestingTable != null)
				{
					stutestingTable.removeAll();
				}
			}
			catch(Exception removeschedtblall)
			{
			}
			
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// build the schedule table
			
			model = new miscTableHide(listVector, inheadersV);
			schedTableSorter = new TableSorter(model);
			
			stutestingTable = new JTable(schedTableSorter);
			// The sorter's header listener is attached before the drag listeners, so sorting
			// clicks and drag tracking both run on the same header.
			schedTableSorter.addMouseListenerToHeaderInTable(stutestingTable);
			
			// reset the show/hide menu functions
			resethidefunctions(inheadersV);
			
			// -------------- add the excel adapter
			try
			{
				new ExcelAdapter(stutestingTable);
			}
			catch(Exception setexceladapter)
			{
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				myDialog = new showDialog(inpane, "Unable to attach the Excel Adapter to the\nmaster schedule table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
			}	
			
			stutestingTable.setSelectionBackground(ltBlue);
			// Auto-resize is off so each column keeps its set width, and the horizontal scrollbar
			// is used when the total is too wide.
			stutestingTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
			//  set the font
			stutestingTable.setFont(new Font("Times", Font.PLAIN, 10));
			
			
			// ----------------- add the mouse listener to the header
			final JTableHeader aHeader = stutestingTable.getTableHeader();
			
			aHeader.addMouseListener(new MouseAdapter()
			{
				// used for the drag of the column header
				public void mouseReleased(MouseEvent me)
				{
					try
					{
						int cI;
						int newndxI;
						String headerS;
						String thS;
						TableColumnModel colModel;
						Vector theadV;
						
						// Only a release that follows a drag counts as a reorder; clearing the
						// flag first means a later plain click cannot reuse stale indices.
						if(draggedBool)
						{
							draggedBool = false;
							
							Point curpoint = me.getPoint();
							colenddragndxI = stutestingTable.getTableHeader().columnAtPoint(curpoint);
														
							// Both drag ends must fall on a real column; columnAtPoint gives -1
							// when the release is past the last header.
							if(colenddragndxI > -1 && colstartdragndxI > -1 && colenddragndxI < schedTableSorter.getColumnCount() && colstartdragndxI < schedTableSorter.getColumnCount())
							{
								try
								{
									if(colenddragndxI != colstartdragndxI)
									{
										try
										{
											// build the vector of hidden columns
											hiddencolsV = new Vector(1,1);
											
											// Hidden column names come from myTblHeadersV, read in
											// the same positions as columnsVisible, so both must
											// be kept the same length.
											for(cI = 0; cI<columnsVisible.length; cI++)
											{
												boolean cvBool = columnsVisible[cI];
												
												if(cvBool == false)
												{
													thS = myTblHeadersV.elementAt(cI).toString();
													
													if(thS == null)
													{
														thS = "";
													}

													thS = thS.trim();
													
													hiddencolsV.addElement(thS);
												}
											}
										}
										catch(Exception buildhidcolsvector)
										{
											System.out.println("exception buildhidcolsvector is:  " + buildhidcolsvector.toString());
											buildhidcolsvector.printStackTrace();
										}
										
										
										try
										{
											// update the headers to reflect the change
											
											colModel = stutestingTable.getColumnModel();
											// Only the columns still in the column model are read
											// here, in their on-screen order after the drag;
											// hidden columns are added back below.
											theadV = new Vector(1,1);
											for ( int i = 0; i < stutestingTable.getModel().getColumnCount(); i++ )
											{
												TableColumn column = colModel.getColumn(i);
												headerS = (String)column.getHeaderValue();								
												
												if(headerS == null)
												{
													headerS = "";
												}
												headerS = headerS.trim();
												
												theadV.addElement(headerS);
											}
											
											if(hiddencolsV != null && hiddencolsV.size() > 0)
											{
												try
												{
													for(int xI = 0; xI < hiddencolsV.size(); xI++)
													{
														String hiddenheadS = hiddencolsV.elementAt(xI).toString();
														
														if(hiddenheadS == null)
														{
															hiddenheadS = "";
														}
														
														hiddenheadS = hiddenheadS.trim();
														
														// The hidden header is looked up in the order saved
														// before this drag; if it is absent, indexOf gives
														// -1, and with no shift the header is inserted at
														// the front.
														int lastndxI = lastHeaderOrderV.indexOf(hiddenheadS);
														
														int addtondxI = 0;
														
														// A hidden column keeps its slot relative to the
														// visible ones: if the dragged column crossed from
														// after its old index to at or before it, the hidden
														// column shifts right by one; worked numbers:
														// lastndxI 2, drag from 4 to 1 gives newndxI 3.
														if((colstartdragndxI > lastndxI && colenddragndxI < lastndxI)
																|| (colstartdragndxI == lastndxI && colenddragndxI < lastndxI)
																|| (colstartdragndxI > lastndxI && colenddragndxI == lastndxI))
														{
															addtondxI = 1;
														}
														else
														{
															// Mirror case: a drag from before the hidden
															// column's old index to at or after it shifts the
															// hidden column left by one, so lastndxI 3 with a
															// drag from 1 to 5 gives newndxI 2.
															if((colstartdragndxI < lastndxI && colenddragndxI > lastndxI)
																	|| (colstartdragndxI < lastndxI && colenddragndxI == lastndxI))
															{
																addtondxI = -1;
															}
														}
														
														if(theadV != null && theadV.size() > 0)
														{
															newndxI = (lastndxI + addtondxI);
															
															// Out-of-range positions are clamped: below zero
															// goes first, past the end is appended, so insertion
															// never throws for index bounds.
															if(newndxI < 0)
															{
																theadV.insertElementAt(hiddenheadS, 0);
															}
															else
															{
																if(newndxI >= theadV.size())
																{
																	theadV.addElement(hiddenheadS);
																}
																else
																{
																	theadV.insertElementAt(hiddenheadS, newndxI);
																}
															}
														}
													}
													
													// redefine the columnsVisible
													// array for the new header order
													try
													{
														// columnsVisible must match the rebuilt header
														// order, because later width sums and the hide menu
														// index it by column position, not by name.
														columnsVisible = null;
														columnsVisible = new boolean[theadV.size()];
														for(int nthI = 0; nthI < theadV.size(); nthI++)
														{
															String myhS = theadV.elementAt(nthI).toString();
															
															if(myhS == null)
															{
																myhS = "";
															}
															
															myhS = myhS.trim();

															boolean colvisBool = true;
															
															// Visibility is matched by trimmed header text, so
															// two columns with the same header share one hidden
															// or shown state.
															if(hiddencolsV.contains(myhS))
															{
																colvisBool = false;
															}
															
															columnsVisible[nthI] = colvisBool;
														}
													}
													catch(Exception fixcolsvismoveorder)
													{
														System.out.println("exception fixcolsvismoveorder is:  " + fixcolsvismoveorder.toString());
														fixcolsvismoveorder.printStackTrace();
													}
												}
												catch(Exception rebuildhiddencolsformenu)
												{
													System.out.println("in method 'resethidefunctions', exception rebuildhiddencolsformenu is:  " + rebuildhiddencolsformenu.toString());
													rebuildhiddencolsformenu.printStackTrace();
												}
											}
											
											
											// The header order from before this drag is saved as
											// the reference for the next drag, and only after that
											// is myTblHeadersV replaced with the new order.
											lastHeaderOrderV = new Vector(1,1);
											for(int xI = 0; xI < myTblHeadersV.size(); xI++)
											{
												String hS = myTblHeadersV.elementAt(xI).toString();
												if(hS == null)
												{
													hS = "null";
												}
												hS = hS.trim();
												
												if(!hS.equals("null"))
												{
													lastHeaderOrderV.addElement(hS);
												}
											}
											
											myTblHeadersV = new Vector(1,1);
											for(int xI = 0; xI < theadV.size(); xI++)
											{
												String hS = theadV.elementAt(xI).toString();
												if(hS == null)
												{
													hS = "null";
												}
												hS = hS.trim();
												
												if(!hS.equals("null"))
												{
													myTblHeadersV.addElement(hS);
												}
											}
											theadV = null;
											
											// The table is rebuilt from the new header order
											// instead of keeping Swing's own column move, so the
											// hidden columns are placed again as well.
											restructureschedtable(myTblHeadersV, listVector, true, inpane);
										}
										catch(Exception callstchanged)
										{
											System.out.println("***** EXCEPTION 'callstchanged' is:  " + callstchanged.toString());
											callstchanged.printStackTrace();
										}
									}
								}
								catch(Exception movecolerr)
								{
									System.out.println("exception movecolerr is:  " + movecolerr.toString());
									movecolerr.printStackTrace();
								}
							}
						}
					}
					catch(Exception stuschedtblmouserelerr)
					{
						System.out.println("in 'scTestingListByStuOrTea.java', exception stuschedtblmouserelerr is:  " + stuschedtblmouserelerr.toString());
						stuschedtblmouserelerr.printStackTrace();
					}
				}
			});
			
			
			
			// find out if it was a header drag and/or
			// if it was a header drag, set the
			// variable to true so we know what to
			// do in the regular mouseReleased()
			// from above
			
			aHeader.addMouseMotionListener(new MouseMotionAdapter()
			{
				public void mouseDragged(MouseEvent me)
				{
					try
					{
						// The start column is caught only on the first drag event of a gesture;
						// later events just keep the flag set.
						if(draggedBool == false)
						{
							Point curpoint = me.getPoint();
							colstartdragndxI = stutestingTable.getTableHeader().columnAtPoint(curpoint);
						}
						
						// set the boolean variable
						draggedBool = true;
					}
					catch(Exception stschedtblmousedragerr)
					{
						System.out.println("in 'scTestingListByStuOrTea.java', exception stschedtblmousedragerr is:  " + stschedtblmousedragerr.toString());
						stschedtblmousedragerr.printStackTrace();
					}
				}
			});
				
			// -------------- set up the table columns
			
			setschedTableColumns(inheadersV);
			
			// -------------- create the scroll pane
			myTblScroll = new JScrollPane(stutestingTable,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			
			// --------------- set the table width and height
			setstuschedtablewidthheight(inheadersV);
			
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			this.repaint();
			
			//--------- set the focus to the table
			stutestingTable.requestFocus();
		}
		catch(Exception createstuschedtbl)
		{
			System.out.println("in method 'createschedTable', exception createstuschedtbl is:  " + createstuschedtbl.toString());
			createstuschedtbl.printStackTrace();
			
			myDialog = new showDialog(inpane, "Problem creating the student test listing table.\n\nERROR:\n\n" + createstuschedtbl.toString(), true);
		}
	}
	
	
	// ------------ set the table width and height
	void setstuschedtablewidthheight(Vector inheadersV)
	{
		try
		{
			int ttlWI = 0;
			
			if(inheadersV != null && inheadersV.size() > 0)
			{
				try
				{
					for(int wI = 0; wI < inheadersV.size(); wI++)
					{
						String myheaderS = inheadersV.elementAt(wI).toString();
						
						if(myheaderS == null)
						{
							myheaderS = "null";
						}
						myheaderS = myheaderS.trim();
						
						if(!myheaderS.equals("null"))
						{
							// Each header's width is the third field of its matching
							// rebuildstuschedV entry, and the first match ends the search; a
							// header with no match adds nothing.
							for(int rbI = 0; rbI < rebuildstuschedV.size(); rbI++)
							{
								Vector pV = (Vector)rebuildstuschedV.elementAt(rbI);
								
								String rbheaderS = pV.elementAt(0).toString();
								
								if(rbheaderS == null)
								{
									rbheaderS = "null";
								}
								rbheaderS = rbheaderS.trim();
								
								if(rbheaderS.equals(myheaderS))
								{
									String wS = pV.elementAt(2).toString();
									
									if(wS == null)
									{
										wS = "0";
									}
									wS = wS.trim();
									
									if(wS.equals(""))
									{
										wS = "0";
									}
									
									int cwI = Functions.atoi(wS);
									
									try
									{
										// Widths are summed only for visible columns, indexed by
										// the header's position; an out-of-range index is logged
										// and that column is skipped.
										if(columnsVisible[wI])
										{
											ttlWI += cwI;
										}
									}
									catch(Exception testcolshidscrollsize)
									{
										System.out.println("exception testcolshidscrollsize is:  " + testcolshidscrollsize.toString());
										testcolshidscrollsize.printStackTrace();
									}
									
									break;
								}
							}
						}
					}
				}
				catch(Exception compttltblwidth)
				{
					System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
					compttltblwidth.printStackTrace();
				}
			}
			
			// test to see if the ttlWI is larger
			// than the user's screen
			int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			// An empty width sum falls back to 595 pixels; the result is then kept between 100 and
			// 20 pixels less than the screen width.
			if(ttlWI < 1)
			{
				ttlWI = 595;
			}
			
			if(ttlWI < 100)
			{
				ttlWI = 100;
			}
			
			if(ttlWI >= tscreenWidthI)
			{
				ttlWI = tscreenWidthI - 20;
			}
			
			if(ttlWI < 100)
			{
				ttlWI = 100;
			}
			
			// The height starts from the panel height, at least 452, less 50, kept under the
			// screen height, and never below 402; for example a 600 pixel panel gives 550.
			int ttlHI = 452;
			try
			{
				ttlHI = myTablePanel.getHeight();
			}
			catch(Exception compttltblheight)
			{
				System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
				compttltblheight.printStackTrace();
			}
			
			if(ttlHI < 452)
			{
				ttlHI = 452;
			}
			
			ttlHI = ttlHI - 50;
			
			if(ttlHI >= tscreenHeightI)
			{
				ttlHI = tscreenHeightI - 100;
			}
			
			if(ttlHI < 402)
			{
				ttlHI = 402;
			}
			
			stutestingTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
			
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch(Exception setstutesttblwidthheight)
		{
			System.out.println("in method 'setstuschedtablewidthheight', exception setstutesttblwidthheight is:  " + setstutesttblwidthheight.toString());
			setstutesttblwidthheight.printStackTrace();
			
			try
			{
				// If sizing fails, a fixed 515 by 402 viewport is used so the table still shows.
				stutestingTable.setPreferredScrollableViewportSize(new Dimension(515, 402));
				myTablePanel.revalidate();
				myTablePanel.repaint();
			}
			catch(Exception testtblexcseterr)
			{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}
		}
	}
	
	
	// -------------- reset the hide column functions
	void resethidefunctions(Vector inheadersV)
	{
		try
		{
			try
			{
				// The old hide button is removed before a new one is made, so the button panel
				// keeps only one menu for the current headers.
				mainButtonPanel.remove(hideB);
				hideB = null;
			}
			catch(Exception removeoldbutton)
			{
			}
			
			JMenu columnsMenu = createMenus(stutestingTable, inheadersV);
			hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
			hideB.setPreferredSize(new Dimension(70, 26));
			hideB.setBorder(BorderFactory.createEtchedBorder());
			hideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
			
			try
			{
				mainButtonPanel.add(hideB, null);
				mainButtonPanel.repaint();
				mainButtonPanel.revalidate();
			}
			catch(Exception addhidebutton)
			{
			}
		}
		catch(Exception resethidefunctionserr)
		{
			System.out.println("in method 'resethidefunctions' of 'scTestingListByStuOrTea, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
			resethidefunctionserr.printStackTrace();
		}
	}
	
	
	// -------------- method used to create a menu
	//				of the columns for hiding/unhiding
	//				the various columns from view
	JMenu createMenus(JTable myTable, Vector inheadersV)
	{
		JMenu columnsMenu = null;
		try
		{
			// create the menu to hold the column menu items
			columnsMenu = new JMenu("Hide Cols");
			// The first entry repeats the menu title, so the column checkboxes start at the second
			// menu position.
			columnsMenu.add("Hide Cols");
			
			// step through the column headers and build a menu checkbox
			// item for it

			for (int i = 0; i < inheadersV.size(); i++) 
			{
				// Each checkbox receives its header's position i, which ties it to that column's
				// place in inheadersV.
				columnsMenu.add(createCheckboxMenuItem(
						inheadersV.get(i).toString(),
						i, myTable, columnsMenu, inheadersV));
			}
		}
		catch(Exception createmenuserr)
		{
			System.out.println("in method 'createMenus' of 'scTestingListByStuOrTea, exception createmenuserr is:  " + createmenuserr.toString());
			createmenuserr.printStackTrace();
		}
		
		return columnsMenu;
	}
}
