package pams.finance;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

public class fiFinance extends JFrame
								  implements TableColumnModelListener,
											 ListSelectionListener,
											 MouseListener,
											 TableModelListener,
											 KeyListener,
											 Printable
{

  String cknoNO;
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();

  boolean showSave = false;
  boolean flag3;
  boolean flag4;
  boolean flag8;
  boolean flag9;
  Vector detailHeadersV = new Vector(1,1);
  Vector poHeadersV = new Vector(1,1);
  miscTableHide myTblModel;
  DataLink dlink = null;
  String currentName, dateOut;
  String paydate;
  String refno;
  fiTableSorter tableSorter;
  public boolean editable = false;
  JPanel alpha = new JPanel();
  boolean first;
  boolean catchflag = false;
  boolean fundFlag = false;
  boolean disposeflag;
  String glvendRefNo = "0";
  String glvendorNo = "0";
  String payDATE = getLDate();
  String nofundorg;
  String miscven;
  String miscadd;
  String misccity;
  String miscstate;
  String misczip;
  String scTO = "";
  int colu;
  int row;
  int alter = 0;
  int colu2 = 5;
  int row2 = 0;

  void createAmtDetail (Vector tablesInfoV, int type, String negation, String amount)
  {
	  flag3 = true;
	  flag4 = true;
	  flag8 = true;
	  flag9 = true;

	  try {
	  try{
		  myTablePanel.remove(myTblScroll);
		  myTablePanel.remove(alpha);
	  } catch (Exception e0){}
	  myTable.removeAll();
	  myTablePanel.revalidate();
	  myTablePanel.repaint();
	  if (type == 1)
	  myTblModel = new miscTableHide (tablesInfoV, detailHeadersV);
	  else
	  myTblModel = new miscTableHide (tablesInfoV, poHeadersV);
	  myTblModel.setCellEdit(true);
	  tableSorter = new fiTableSorter (myTblModel);
	  myTable = new JTable (tableSorter);
	  myTable.getTableHeader().setReorderingAllowed (false);
	  myTable.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION );
	  tableSorter.addMouseListenerToHeaderInTable (myTable);

	  currentName = getSite();

	  setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());

	  JLabel nameL = new JLabel("Amount Detail List", SwingConstants.LEADING);
	  myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	  nameL.setForeground(Color.red);
	  myProgNamePanel.removeAll();
	  myProgNamePanel.add(nameL);
	  myTblScroll = new JScrollPane (myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	  Dimension  screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	  myTable.addKeyListener(this);
	  if (type == 2){
	  	myTable.setPreferredScrollableViewportSize(
	  		new Dimension (screenSize.width-40, screenSize.height-200));
	  }
	  else
	  	myTable.setPreferredScrollableViewportSize(
	  		new Dimension (screenSize.width-40, screenSize.height-200));
	  if (type == 1 || type == 3){
	  setColumnSizes8(0);
	  }
	  else
	  	setColumnSizes9(0);

	  myTable.addMouseListener(
									new MouseAdapter()
									{
									  public void  mouseClicked (MouseEvent mev)
									  {
										colu = myTable.getSelectedColumn();
										row = myTable.getSelectedRow();
										myTable.setEditingColumn(colu);
										myTable.setEditingRow(row);
										// values of the previously edited row, used to build the update
										int i = alter;
										String query = "";
										String paydate = myTable.getValueAt(i, 1).toString();
										String vendor = myTable.getValueAt(i, 2).toString();
										String refno = myTable.getValueAt(i, 3).toString();
										String account = myTable.getValueAt(i, 4).toString();
										String acctName = myTable.getValueAt(i, 5).toString();
										String ckno = myTable.getValueAt(i, 6).toString();
										ckno = ckno.trim();
										String fundbal = myTable.getValueAt(i, 7).toString();
										Object recnum = myTable.getValueAt(i, 10);
										miscven = "";
										miscadd = "";
										misccity = "";
										miscstate = "";
										misczip = "";
										if (colu == 2) {
											if (flag8) {
											try {

												String ti = myTable.getValueAt(row, 2).toString();
												ti = ti.trim();
												Object recnum1 = myTable.getValueAt(row, 10);
												if (ti.equals("99999") && row != 0){
													miscDialog(3, recnum1);
													myTable.setValueAt("99999",row, 2);
												}
												else
													vendorDialog(3);
												myTable.repaint();
												myTable.revalidate();
												flag3 = false;
												disposeflag  = true;

											}catch (Exception eee){}
											}
											flag8 = true;
											flag9 = true;
										} else if (colu == 4){
											if (flag9) {
												try {
													nofundorg = (myTable.getValueAt(row, 4)).toString().trim();
													fundsDialog2(0, 3);
													flag4 = false;
												}catch (Exception eee){}
											}
											flag8 = true;
											flag9 = true;
									    }

										String query2 = "";
										if (colu2 == 1) {
										query2 = "Update gledger set glpaydate ='" + paydate + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
										} else if (colu2 == 2) {
										query2 = "Update gledger set glvenno ='" + vendor + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
										} else if (colu2 == 3){
										query2 = "Update gledger set glrefno ='" + refno + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
									    } else if (colu2 == 4){
										query2 = "Update gledger set glaccount ='" + account + "', glacctdesc = '";
										query2 = query2 + acctName + "' where   recnum ='" + recnum +"'";
										fundFlag = false;
									    } else if (colu2 == 5){
										query2 = "Update gledger set glacctdesc ='" + acctName + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
									    } else if (colu2 == 6){
										query2 = "Update gledger set glckno ='" + ckno + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
									    } else if (colu2 == 7){
										query2 = "Update gledger set glfundbal ='" + fundbal + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
									    } else {
										query2 = "Update gledger set glfundbal ='" + fundbal + "' where";
										query2 = query2 + "  recnum ='" + recnum +"'";
										fundFlag = false;
									    }

										if (colu == 9)
										{
											first = false;
											System.out.println("Show info!");
											
											SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
											NumberFormat nf = NumberFormat.getCurrencyInstance();
											
											
											String Vendor = myTable.getValueAt(i, 2).toString();
											String AcctNum = myTable.getValueAt(row, 4).toString();
											String AcctName = myTable.getValueAt(row, 5).toString();
											String CkNo = myTable.getValueAt(row, 6).toString();
											String Recnum = myTable.getValueAt(row, 10).toString();
											String Info = "";
											
											if ( Vendor.equals("") )
											{
												String _query = "SELECT vevendor, glpaydate, glpostdate, glcomm, glfundbal FROM gledger, vendor WHERE gledger.recnum = '" + Recnum + "' AND vevenno = glvenno";
												
												try
												{
													ResultSet TmpRS = dlink.executeQuery(_query, false);
													
													if ( TmpRS.first() )
													{
														String VendName = TmpRS.getString("vevendor");
														String PayDate = sdf.format(TmpRS.getDate("glpaydate"));
														String PostDate = sdf.format(TmpRS.getDate("glpostdate"));
														String Comments = TmpRS.getString("glcomm");
														String Amount = nf.format(TmpRS.getDouble("glfundbal"));
														
														Info = "Check Number:  " + CkNo + "\n" +
														"Vendor:  " + VendName + "\n" +
														"Comments:  " + Comments + "\n\n" +
														"Paid on:  " + PayDate + "\n" +
														"Posted on:  " + PostDate + "\n" +
														"Account:  " + AcctName + " (" + AcctNum + ")\n" +
														"Amount:  " + Amount + " ";
														
													}
												}
												catch (Exception tmprse)
												{
													tmprse.printStackTrace();
												}
											
											}
											else if ( Vendor.equals("99999") )
											{
												String _query = "SELECT glmiscvendname, glpaydate, glpostdate, glcomm, glfundbal FROM gledger WHERE recnum = '" + Recnum + "'";
												try
												{
													ResultSet TmpRS = dlink.executeQuery(_query, false);
													
													if ( TmpRS.first() )
													{
														String VendName = TmpRS.getString("glmiscvendname");
														String PayDate = sdf.format(TmpRS.getDate("glpaydate"));
														String PostDate = sdf.format(TmpRS.getDate("glpostdate"));
														String Comments = TmpRS.getString("glcomm");
														String Amount = nf.format(TmpRS.getDouble("glfundbal"));
														
														Info = "Check Number:  " + CkNo + "\n" +
														"Vendor:  " + VendName + "\n" +
														"Comments:  " + Comments + "\n\n" +
														"Paid on:  " + PayDate + "\n" +
														"Posted on:  " + PostDate + "\n" +
														"Account:  " + AcctName + " (" + AcctNum + ")\n" +
														"Amount:  " + Amount + " ";
														
													}
												}
												catch (Exception tmprse)
												{
													tmprse.printStackTrace();
												}
											
											
											
											}
											else
											{
												String _query = "SELECT glpaydate, glpostdate, glcomm, glfundbal FROM gledger WHERE recnum = '" + Recnum + "'";
												try
												{
													ResultSet TmpRS = dlink.executeQuery(_query, false);
													
													if ( TmpRS.first() )
													{	
														String PayDate = sdf.format(TmpRS.getDate("glpaydate"));
														String PostDate = sdf.format(TmpRS.getDate("glpostdate"));
														String Comments = TmpRS.getString("glcomm");
														String Amount = nf.format(TmpRS.getDouble("glfundbal"));
														
														Info = "Check Number:  " + CkNo + "\n" +
														"Comments:  " + Comments + "\n\n" +
														"Paid on:  " + PayDate + "\n" +
														"Posted on:  " + PostDate + "\n" +
														"Account:  " + AcctName + " (" + AcctNum + ")\n" +
														"Amount:  " + Amount + " ";
														
													}
												}
												catch (Exception tmprse)
												{
													tmprse.printStackTrace();
												}
											}
											
											if ( Info.equals("") )
											{
												Info = "No additional information found!";
											}
											
											JOptionPane.showMessageDialog(fiFinance.this, Info, "Transaction Information", JOptionPane.PLAIN_MESSAGE);
											
											
											
										}
										if (colu == 8){
											{
											{
												showSave = true;
												paydate = myTable.getValueAt(row, 1).toString();
												boolean change = CheckMonthForClosure(paydate);
												if (scTO.equals("9999")) {
													change = true;
												}
												try
												{	if (change){
													dlink.executeUpdate(query2,false);
													System.out.println("8athis is my query: " + query2 );
													if (showSave){
													JOptionPane.showMessageDialog(fiFinance.this,
																						   "Record Saved",
																						   "SAVED",
																						   JOptionPane.PLAIN_MESSAGE);}
													}
												else {
													JOptionPane.showMessageDialog(fiFinance.this,
																						   "Record Not Saved. \n You can not change a record in a closed out month.",
																						   "Error",
																						   JOptionPane.WARNING_MESSAGE);
												}
													showSave = false;

												}
												catch (SQLException rsEx)
												{
													System.out.println("Error86: in 'createPosting', rsEX is " + rsEx);
													System.out.println(query2);
													JOptionPane.showMessageDialog(fiFinance.this,
																						   "Check vendor number " + vendor + " row.\n Data in row not formatted correctly.  \nChanges are not saved.",
																						   "Alter",
																						   JOptionPane.WARNING_MESSAGE);
													showSave = false;
												}

											}
											}
										}if (colu == 0){
											first = false;
											paydate = myTable.getValueAt(row, 1).toString();
											boolean change = CheckMonthForClosure(paydate);
											if (scTO.equals("9999")) {
												change = true;
											}
											if (change){
												int responce = JOptionPane.showConfirmDialog (null, "Do you really want to delete this record?",
																							  "Posting Transaction Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
												if (responce == JOptionPane.YES_OPTION) {
													colu++;
													Object rec = myTable.getValueAt(row, 9);
													query = "Delete from gledger where recnum = '" + rec + "'";
													try
													{
														dlink.executeUpdate(query, false);
													}
													catch (Exception rsEx)
													{
														System.out.println("in Postings rsEx is: " + rsEx);
														System.out.println(query);
														catchflag = true;

														JOptionPane.showMessageDialog(fiFinance.this,
																								   "Record was not found.",
																								   "Alter",
																								   JOptionPane.INFORMATION_MESSAGE);
													}
												}
												if (!catchflag) {
													editable = true;
													alter = 0;
													AmtDetail(amount, negation, 3);
												}
											} else {
													JOptionPane.showMessageDialog(fiFinance.this,
																						   "Record Not Saved. \n You can not change a record in a closed out month.",
																						   "Error",
																						   JOptionPane.WARNING_MESSAGE);
											}
										}
										else {
										try{

											myTable.setValueAt(myTable.getValueAt(row, colu),row,colu);

											alter = row;
											colu2 = colu;
											row2 = row;
											glvendRefNo = myTable.getValueAt(row, 3).toString().trim();
											glvendorNo = myTable.getValueAt(row, 2).toString().trim();
											cknoNO = myTable.getValueAt(row, 5).toString().trim();
											payDATE = myTable.getValueAt(row, 1).toString();
										} catch (Exception ei){}
										}
										try{
										glvendRefNo = myTable.getValueAt(row, 3).toString().trim();
										glvendorNo = myTable.getValueAt(row, 2).toString().trim();
										cknoNO = myTable.getValueAt(row, 5).toString().trim();
										payDATE = myTable.getValueAt(row, 1).toString();} catch (Exception exo){}
										colu2 = colu;
										row2= row;

										myTable.repaint();
										myTable.revalidate();
									  }
									} );

	  myTablePanel.add(myTblScroll);
	  myTablePanel.revalidate();
	  myTablePanel.repaint();
	  } catch (Exception allEx) {
		  System.out.println("in 'createScreensTabl56e', exception allEx is: " + allEx);
	  }

	  }

}
