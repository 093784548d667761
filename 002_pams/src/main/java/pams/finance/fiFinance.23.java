package pams.finance;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	boolean once = false;
	Vector bankHeadersV = new Vector(1,1);
	miscTableHide myTblModel;
	ResultSet tmpRS;
	DataLink dlink = null;
	TableModel model;
	String currentName;
	String dateOut;
	JPanel alpha = new JPanel();
	boolean first;

	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	String SchoolFrom;
	String glaccount = "";
	int colu;
	int row;
	int alter = 0;
	int colu2 = 5;
	
	void createBankReport(Vector tablesInfoV, boolean savD, String SENTDATE) {
		
		try {
			
			try {
				myTablePanel.remove(myTblScroll);
				myTablePanel.remove(alpha);
			} catch (Exception clearInfoEx) {
			} // try
			
			myTable.removeAll();
			
			myTablePanel.revalidate();
			myTablePanel.repaint();

			myTblModel = new miscTableHide(tablesInfoV, bankHeadersV);
			myTblModel.setCellEdit(true);
			
			myTable = new JTable(myTblModel);
			
			myTable.getTableHeader().setReorderingAllowed(false);			
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
		    currentName = getSite();
			setTitle("Funds Management System       Site: " + currentName
					+ "    Date: " + dateOut + "   Ver:" + Version());
			JLabel nameL = new JLabel("BANK RECONCILIATION", SwingConstants.LEADING);

				
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			nameL.setForeground(Color.red);

			myProgNamePanel.removeAll();

			myProgNamePanel.add(nameL);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			myTblScroll = new JScrollPane(myTable,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			myTable.setPreferredScrollableViewportSize(
					new Dimension( screenSize.width -40,
							screenSize.height -200));

			myTable.addKeyListener(this);
			setColumnSizes13(0);
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
           	if ( ALLOW_ROW_SELECTION ) { // true by default
           		
           		
           		model = myTable.getModel();
        		model.addTableModelListener(this);
               
        		ListSelectionModel rowSM = myTable.getSelectionModel();
               
        		rowSM.addListSelectionListener(new ListSelectionListener() {
						
						public void valueChanged(ListSelectionEvent e) {
							
							if (e.getValueIsAdjusting())
								return;
							ListSelectionModel lsm = (ListSelectionModel) e
									.getSource();
							if (lsm.isSelectionEmpty()) {
								System.out.println("No rows are selected.");
							} else {
													
								colu = myTable.getSelectedColumn();
								row = myTable.getSelectedRow();
								int j = alter;

								// header row: save the M marks and clear the unmarked rows
								if (row == 0 && colu < 9) {
									 String markM = "";
									 String markB = "";
									 String rec = "";
									 for(int i = 0; i < myTable.getRowCount(); i++) {
										 if(myTable.getValueAt(i,0).equals("M")) {
											 //get record number from table
											 rec = myTable.getValueAt(i,13).toString();
											 rec = (rec != null ? rec.trim() : "");
											 if(!rec.equals("")) {
												 if(markM.length() == 0)
													 markM = rec;
												 else
													 markM += "," + rec;
											 }
										 } else if(myTable.getValueAt(i,0).equals("")) {
											 //get record number from table
											 rec = myTable.getValueAt(i,13).toString();
											 rec = (rec != null ? rec.trim() : "");
											 if(!rec.equals("")) {
												 if(markB.length() == 0)
													 markB = rec;
												 else
													 markB += "," + rec;
											 }
										 }
									 }
									 try {
										 String Query = null;
										 if(!markM.equals("")) {
											 Query = "UPDATE gledger SET glclearflag = 'M' WHERE recnum IN (" + markM + ")";
											 System.out.println("markM (Query): " + Query);
											 dlink.executeUpdate(Query,false);
										 }
										 if(!markB.equals("")) {
											 Query = "UPDATE gledger SET glclearflag = '', glsentdate = null WHERE recnum IN (" + markB + ")";
											 System.out.println("markB (Query): " + Query);
											 dlink.executeUpdate(Query,false);
										 }
									 } catch (Exception markbe) {
										 System.out.println("Error updating UnMarked Checks: " + e);
									 }
									 try {
										viewPostings();
									 } catch (Exception ie) {
									 }									
								}
								if ((colu == 14) && (row != 0)) {//update gledger with date sent, 
									String recnum = myTable.getValueAt(j, 13).toString();
									String sent = myTable.getValueAt(j, 14).toString();
									String query = "Update gledger set glsentdate = '"
											+ sent
											+ "' where recnum = '" + recnum + "'";
									try {
										dlink.executeUpdate(query,false);
										System.out.println("queryS is: " + query);
									} catch (Exception rsEx) {
										System.out
												.println("Error 93: in 'getStusRS', rsEx is: "
														+ rsEx);
										System.out.println("queryS is: " + query);
									}
								}

								 else if ((colu == 0) && (row != 0)) {//toggle the M mark on a check
								 String marked = myTable.getValueAt(row, colu).toString();
								 String ckno = myTable.getValueAt(row, 2).toString();
									 ckno = ckno.trim();
								 String date = myTable.getValueAt(row, 3).toString();
									 date = date.trim();
									
								 if (marked.equals("M")) {//remove mark
								 myTable.setValueAt("", row, colu);
									 if (!ckno.equals("DEP") && !ckno.equals("ADJ") && !ckno.equals("TRA")) {
									 for (int i = 0; i < (myTable.getRowCount() - 3); i++) {
									 String searchcheck = myTable.getValueAt(i, 2).toString();
									 searchcheck = searchcheck.trim();

									 String searchpay = myTable.getValueAt(i, 3).toString();
									 searchpay = searchpay.trim();

										 if (searchcheck.equals(ckno) && searchpay.equals(date)) {
											 myTable.setValueAt("", i, 0);
										 }
									 }
									 }
									 else if (ckno.equals("DEP") && savD) {
									 for (int i = 0; i < (myTable.getRowCount() - 3); i++) {
									 String searchcheck = myTable.getValueAt(i, 2).toString();
									 searchcheck = searchcheck.trim();
									 String searchpay = myTable.getValueAt(i, 3).toString();
									 searchpay = searchpay.trim();
									 if (searchcheck.equals(ckno) && searchpay.equals(date)) {
									 myTable.setValueAt("", i, 0);
								 	}
								 }
								 }
									 myTable.repaint();
									 myTable.revalidate();
									 String cash = getCashOnHand();
									 for (int k = 1; k < (myTable.getRowCount() - 3); k++)
										 myTable.setValueAt("", k, 10);
									 myTable.setValueAt(cash, (myTable.getRowCount() - 3), 10);														 
								 }
								 else if (marked.equals("")) {//'M' mark check
									 myTable.setValueAt("M", row, colu);
								 //mark same check numbers also
									 if (!ckno.equals("DEP") && !ckno.equals("ADJ") && !ckno.equals("TRA")) {
									 for (int i = 0; i < (myTable.getRowCount() - 3); i++) {
								 	String searchcheck = myTable.getValueAt(i, 2).toString();
								 	searchcheck = searchcheck.trim();
								 	String searchpay = myTable.getValueAt(i, 3).toString();
								 	searchpay = searchpay.trim();
							 		if (searchcheck.equals(ckno) && searchpay.equals(date)) {
								 		myTable.setValueAt("M", i, 0);
									 	}
									 }
									 }
									 else if (ckno.equals("DEP") && savD) {
									 for (int i = 0; i < (myTable.getRowCount() - 3); i++) {
									 String searchcheck = myTable.getValueAt(i, 2).toString();
									 searchcheck = searchcheck.trim();
									 String searchpay = myTable.getValueAt(i, 3).toString();
									 searchpay = searchpay.trim();
								 	if (searchcheck.equals(ckno) && searchpay.equals(date)) {
										myTable.setValueAt("M", i, 0);
									 }
								 }
									 }
								 String cash = getCashOnHand();
									 for (int k = 1; k < (myTable.getRowCount() - 3); k++)
									 myTable.setValueAt("", k, 10);
								 myTable.setValueAt(cash, (myTable.getRowCount() - 3), 10);
								 }
								 }
								 else if ((colu == 10) && (row != 0)) {
									try {
										calculateCash(myTable.getValueAt(0, 10).toString());
									} catch (Exception io) {
										System.out.println("could not tally column" + io);
									}
								 }
								else if ((colu == 12) && (row != 0)) {	//done reconciling, cleared flag is now "Cleared"					
									String markC = "";
									String markB = "";
									String rec = "";
									String date = getLDate();
									for(int i = 0; i < myTable.getRowCount() - 3; i++) {
										if(myTable.getValueAt(i,0).equals("M")) {
											//get record number from table
											rec = myTable.getValueAt(i,13).toString();
											rec = (rec != null ? rec.trim() : "");
											if(!rec.equals("")) {
												if(markC.length() == 0)
													markC = rec;
												else
													markC += "," + rec;
											}
										} else if(myTable.getValueAt(i,0).equals("")) {
											//get record number from table
											rec = myTable.getValueAt(i,13).toString();
											rec = (rec != null ? rec.trim() : "");
											if(!rec.equals("")) {
												if(markB.length() == 0)
													markB = rec;
												else
													markB += "," + rec;
											}
										}
									}
									try {
										String Query = null;
										if(!markC.equals("")) {
											Query = "UPDATE gledger SET glclearflag = 'C', glsentdate = '" + SENTDATE + "', glstadate = '" + date + "'" + " WHERE recnum IN (" + markC + ")";
											System.out.println("markC (Query): " + Query);
											dlink.executeUpdate(Query,false);
										}
										if(!markB.equals("")) {
											Query = "UPDATE gledger SET glclearflag = '', glsentdate = null WHERE recnum IN (" + markB + ")";
											System.out.println("markB (Query): " + Query);
											dlink.executeUpdate(Query,false);
										}
									} catch (Exception markbe) {
										System.out.println("Error updating UnMarked Checks: " + e);
									}
									int leng = myTable.getRowCount() - 3;
									String ending = myTable.getValueAt(leng, 9).toString();
									ending = ending.trim();
									System.out.println(ending + "ending");
									NotCleared(ending);
									once = true;
								}
								else if ((colu == 2) && (row != 0)) {//view total for check number or receipt total if DEP
									String ckno = myTable.getValueAt(row, colu).toString();
									ckno = ckno.trim();
									String date = myTable.getValueAt(row, 3).toString();
									date = date.trim();
									String rcpt = myTable.getValueAt(row, 15).toString();
									rcpt = rcpt.trim();
									String query = "";						
									
									query = "select sum(glfundbal) from gledger where glckno = '" + ckno + "' "
									+ "and glpaydate = '" + date + "' and glschool='" + SchoolFrom + "' ";

									boolean found = false;
									try {
										tmpRS = dlink.executeQuery(query,false);
										if (tmpRS.first()) {
											found = true;
										}
									} catch (Exception ex) {
										System.out.println("Error at " + ex);
										ex.printStackTrace();
									}

									if (tmpRS == null || found == false) {
											JOptionPane
											.showMessageDialog(
													fiFinance.this,
													"Error occured in retreiving check number "
													+ ckno
													+ " value.",
													"Alter",
													JOptionPane.INFORMATION_MESSAGE);
																					
									}
									else {
										
										
										String sum = "";
										try {
											sum = getChop(tmpRS.getDouble("sum"));
										} catch (Exception ex) {
											System.out.println("Error at " + ex);
											ex.printStackTrace();
										}
										
										if(ckno.equals("DEP") && !rcpt.equals("")) {
											String item = "";
											//get receipt total
											query = "select sum(glfundbal) from gledger where glreceipt = '" + rcpt + "' "
											+ "and glpaydate = '" + date + "' and glschool='" + SchoolFrom + "' ";
											try {
												tmpRS = dlink.executeQuery(query,false);
											} catch (Exception ex) {
												System.out.println("Error at " + ex);
												ex.printStackTrace();
											}
											if(tmpRS != null) {
												try {
													tmpRS.next();
													item = getChop(tmpRS.getDouble("sum"));
												} catch (Exception ex) {
													System.out.println("Error at " + ex);
													ex.printStackTrace();
												}
											}
											
											
											JOptionPane
											.showMessageDialog(
													fiFinance.this,
													"The total for receipt number " + rcpt + " is $" + item + ".\n\nThe total for the day is $" + sum + ".",
													"Total",
													JOptionPane.INFORMATION_MESSAGE);
										} else {
											
											JOptionPane
											.showMessageDialog(
													fiFinance.this,
													"The total for check #" + ckno + " total is $"
													+ sum
													+ ".",
													"Total",
													JOptionPane.INFORMATION_MESSAGE);
										}
									}
								}
					
							try {
								
								myTable.setValueAt(myTable.getValueAt(row,colu), row, colu);
								alter = row;
								colu2 = colu;
								glaccount = myTable.getValueAt(row,4).toString();
								glaccount = glaccount.trim();

							} catch (Exception exi) {
							}

							myTable.repaint();
							myTable.revalidate();
					}
                   }//listener
               });

           }

			if (ALLOW_COLUMN_SELECTION) { // true by default
				ListSelectionModel colSM = myTable.getColumnModel()
				.getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
						
						public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.
							
							if (e.getValueIsAdjusting())
								return;
							ListSelectionModel lsm = (ListSelectionModel) e
									.getSource();
							if (lsm.isSelectionEmpty()) {
							} else {
								colu = myTable.getSelectedColumn();
								row = myTable.getSelectedRow();

								int j = alter;
								
								if ((colu == 14) && (row != 0)) {//update gledger with date sent, 
									String recnum = myTable.getValueAt(j, 13).toString();
									String sent = myTable.getValueAt(j, 14).toString();
									String query = "Update gledger set glsentdate = '"
											+ sent
											+ "' where recnum = '" + recnum + "'";
									try {
										dlink.executeUpdate(query,false);
										System.out.println("queryS is: " + query);
									} catch (Exception rsEx) {
										System.out.println("Error 93: in 'getStusRS', rsEx is: " + rsEx);
										System.out.println("queryS is: " + query);
									}
								} else if ((colu == 12) && (row != 0)) {
									String rec = "";
									String date = "";
									String Query = "";
									for(int i = 0; i < myTable.getRowCount() - 3; i++) {
										if(myTable.getValueAt(i,0).equals("M")) {
											//get record number from table
											rec = myTable.getValueAt(i,13).toString();
											date = getLDate();
											Query = "Update gledger set glclearflag = 'C' ";
											Query += ", glsentdate = '" + SENTDATE + "', glstadate = '" + date + "'" + " where";
											Query += " recnum = '" + rec + "'";
											try {
												dlink.executeUpdate(Query,false);
												System.out.println("queryS is: " + Query);
											} catch (Exception rsEx) {
												System.out.println("Error 93: in 'getStusRS', rsEx is: " + rsEx);
												System.out.println("queryS is: " + Query);
											}
										} else if(myTable.getValueAt(i,0).equals("")) {
											//get record number from table
											rec = myTable.getValueAt(i,13).toString();
											Query = "Update gledger set glclearflag = '', glsentdate = null ";
											Query += "where";
											Query += " recnum = '" + rec + "'";
											try {
												dlink.executeUpdate(Query,false);
												System.out.println("queryS is: " + Query);
											} catch (Exception rsEx) {
												System.out.println("Error 93: in 'getStusRS', rsEx is: " + rsEx);
												System.out.println("queryS is: " + Query);
											}
										}
									}
									int leng = myTable.getRowCount() - 3;
									String ending = myTable.getValueAt(leng, 9).toString();
									ending = ending.trim();
									System.out.println(ending + "ending2");
									if(once == false)
										NotCleared2(ending);
									else						
										once = false;
								}
								
								try {
									
									myTable.setValueAt(myTable.getValueAt(row,colu), row, colu);
									alter = row;
									colu2 = colu;
									glaccount = myTable.getValueAt(row,4).toString();
									glaccount = glaccount.trim();

								} catch (Exception exi) {
								}

							}
						}//listener
					});

			}			
			myTablePanel.add(myTblScroll);			
						
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
		} catch (Exception allEx) {
			 System.out.println("in 'createScreensTable45', exception allEx is: "	+ allEx);
		}
	}	
	
}
