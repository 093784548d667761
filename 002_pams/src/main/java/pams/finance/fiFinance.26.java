package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
	//screen panels - used a lot
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	
	int fileView=4;
	
	Vector receiptLookupV=new Vector();	//for deposit receipt lookup in 'case26'
	Vector depositHeadersV =new Vector(1,1); //place for holding deposit registry headers when user changes from showRegistry to showLookup		
	
	//for progress bar
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;		
	//for table - used a lot
	miscTableHide myTblModel;
	DataLink dlink=null;
	String currentName;
	String dateOut;
	String refno;
	fiTableSorter tableSorter;
	JPanel alpha = new JPanel();
	
	//for use with a message dialog
	showDialog myDialog;
	//for date
	String[] month={"01","02","03","04","05","06","07","08","09","10","11","12"};
	//for comboBox
	String DistFROM="00";
	String scTO="";
	String scFROM="";
	String DistrictTo;
	String DistrictFrom;
	String SchoolTo;
	String SchoolFrom;
	Object number="";
	String glaccount="";
	int colu,row;
	int alter=0;
	int colu2=5;


	private Vector createCloseList(String HOLDdate, String startDate, ResultSet stusRS) {		
		Vector returnV = new Vector (1,1);
		Vector colsV = new Vector (1,1);
		
		try {
			 if (stusRS!=null) {
				try {
					 stusRS.first();
				 } catch (Exception convertFirstEx) {
					 System.out.println("[ fiFinance.createCloseList.Exception ] "+convertFirstEx);
					 return returnV;
				 }

				double AccBegin=0.0;
				double AccTotal=0.0;
				double EndTotal=0.0;

				showProcessingMsg();
				
				stusRS.last();
				pbar.setMinimum(1);
				pbar.setMaximum(stusRS.getRow());
				stusRS.first();			
				do { 	 
					// UPDATE PROGRESS BAR
					processLabel.setText(" Processing record " + pbar.getValue()+" of "+pbar.getMaximum());
					processPanel2.repaint(); 
					pbar.setValue(pbar.getValue()+1);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);

					
					String Account = stusRS.getString("glaccount");
					
					Account = (Account!=null)?Account.trim():"";

					AccBegin=0.0;
					AccTotal=0.0;

					if (!(Account.equals(""))) {
						String Desc = getDesc(Account, scFROM, DistFROM);
						String query = "SELECT glentamt FROM gledger WHERE glpostdate >= '"+startDate+"' AND "
										+"glpostdate <= '"+HOLDdate+"' AND gldistrict >= '"+DistrictFrom+"' AND gldistrict <= '"+DistrictTo+"' "
										+"AND glschool >= '"+SchoolFrom+"' AND glschool <='"+SchoolTo+"' AND glaccount = '"+Account+"' "
										+"AND glttype = '01'";
						ResultSet tmp = dlink.executeQuery(query,false);
						try {
							if (tmp!=null) {
								if (tmp.first()) AccBegin = tmp.getDouble("glentamt");
							}
							double intus = stusRS.getDouble("sum");
							AccTotal = AccBegin+intus;
						} catch (Exception e) {}
						
						
						EndTotal+=AccTotal;
						
						colsV = new Vector (1,1);
						colsV.addElement((String) Account);
						colsV.addElement((String) Desc);
						colsV.addElement((String) getChop(AccTotal));
						colsV.addElement((String) "");
						returnV.addElement(colsV);
					}
				} while (stusRS.next());
				processDialog.dispose();
//			ADD GRAND TOTAL
				colsV = new Vector (1,1);
				colsV.addElement((String) "");
				colsV.addElement((String) "GRAND TOTAL");
				colsV.addElement((String) getChop(EndTotal));
				colsV.addElement((String) "");
				returnV.addElement(colsV);
			} 	
		return returnV;
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			myDialog = new showDialog(this.getContentPane(), "Error creating the Closeout List. \n Error: "+convertRSEx,true);
			return returnV;
		}

	} 
	



	Vector createDepositList(ResultSet stusRS, boolean showSummary) {	
		Vector returnV = new Vector (1,1);
		String prevmonth = "";
		String venno = "";
		Vector colsV = new Vector (1,1);
		try {
			 if (stusRS==null) 
				 return returnV;
			 try {
				 stusRS.first();
			 } catch (Exception convertFirstEx) {
				 System.out.println("Error 31: in 'createDepositList', exception convertFirstEx is:  "+convertFirstEx);
				 return returnV;
			 }
			 
			// BEGIN PARSE RESULT SET
			 if (stusRS.first()) {
				double total=0.0;	// TOTALS COLUMNS
				double subtotal=0.0;
				showProcessingMsg();						
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				// PROGRESS BAR
				int procCounter = 1;
				 
				 stusRS.first();
				 boolean first1 = true;
				 do  {	 
					String testmonth = "";
					//progress bar
					processLabel.setText(" Processing record " +procCounter + " of "+rows);
					processPanel2.repaint(); 
					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					
					 colsV      = new Vector(1, 1);	
					 String acc = stusRS.getString("glaccount");
					 acc        = (acc!=null)?acc.trim():""; 
					 String desc = getDesc(acc, scFROM, DistFROM);
					 String comm = stusRS.getString("glcomm");
					 comm       = (comm!=null)?comm.trim():"";
					 String ckno = stusRS.getString("glckno");
					 ckno       = (ckno!=null)?ckno.trim():"";
					 String vouch= stusRS.getString("glreceipt");
					 vouch      = (vouch!=null)?vouch.trim():"";
					 String po   = stusRS.getString("glponumber");
					 po         = (po!=null)?po.trim():"";
					 String cat  = stusRS.getString("glcat");
					 cat        = (cat!=null)?cat.trim():"";
					 refno      = stusRS.getString("glrefno");
					 refno      = (refno!=null)?refno.trim():"";
					 venno      = stusRS.getString("glvenno");
					 venno      = (venno!=null)?venno.trim():"";
					 String recNUM = stusRS.getString("recnum");
					 recNUM     = (recNUM!=null)?recNUM.trim():"";
					 String date = stusRS.getString("glpaydate");
					 if (date==null)
						 date = "";
					 else {	
						 if (showSummary) {
						  //format for sdf1	
						  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						  //specify month only
						  SimpleDateFormat month = new SimpleDateFormat("MM");
						  
						  try {
							  //parse date
							  Date testDate = sdf.parse(date);
							  testmonth = month.format(testDate);
						  }
						  catch (Exception e) {
							  e.printStackTrace();
						  }
					 }
				 }	 
					 // BALANCE STRING 
					 String fundbal = getChop(stusRS.getDouble("glfundbal"));	   	
					 
					 // month changed: add the previous month's subtotal row
					 if (!(prevmonth.equals(testmonth))) {
						 DecimalFormat df = new DecimalFormat("##########.##");
						 colsV = new Vector(1,1);
						 colsV.addElement(" ");
						 colsV.addElement(" ");
						 colsV.addElement(" ");	
						 colsV.addElement("Mth "+prevmonth+" subtotal");
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement(df.format(subtotal));
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement("");
						 colsV.addElement("");
						 
						 if (!(prevmonth.equals(""))) 
							 returnV.addElement(colsV);
						 subtotal = 0.0;
						 prevmonth = testmonth;
					 }
					 
					 // ADD ROW TO TABLE
					 colsV = new Vector(1, 1);
					 colsV.addElement(" ");	   
					 colsV.addElement(date);
					 colsV.addElement(venno);
					 colsV.addElement(comm);
					 colsV.addElement(ckno);
					 colsV.addElement(vouch);
					 total += Double.parseDouble(fundbal);
					 subtotal += Double.parseDouble(fundbal);
					 colsV.addElement(fundbal);
					 colsV.addElement(acc);
					 colsV.addElement(desc);
					 colsV.addElement(cat);
					 colsV.addElement(po);
					 colsV.addElement(refno);
					 colsV.addElement("");		   
					 colsV.addElement(recNUM);
					 returnV.addElement(colsV);
				 } while (stusRS.next());
				 
				 processDialog.dispose();
				 
				// subtotals
				 DecimalFormat df = new DecimalFormat("##########.##");
				 colsV = new Vector(1,1);
				 colsV.addElement(" ");
				 colsV.addElement(" ");
				 colsV.addElement(" ");	
				 colsV.addElement("Mth "+prevmonth+" subtotal");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement(df.format(subtotal));
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 
				 if (!(prevmonth.equals(""))) 
					 returnV.addElement(colsV);
				 subtotal = 0.0;

				 // convert totals to strings
				 colsV = new Vector(1, 1);
				 String totalS=getChop(total);	
				 colsV.addElement("");		 
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");		 
				 colsV.addElement("");
				 colsV.addElement("");				
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");	
				 colsV.addElement("");		 
				 returnV.addElement(colsV);

				 colsV = new Vector(1, 1);
				 colsV.addElement("");		 
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");		 
				 colsV.addElement("");
				 colsV.addElement("Total:");				
				 colsV.addElement(totalS);
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");
				 colsV.addElement("");	
				 colsV.addElement("");		 
				 returnV.addElement(colsV);
				 return returnV;
			 } 	
		 return returnV; 
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			System.out.println("Error 545: in 'createAccountList', exception convertRSEx is:  "+convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert account information. 9Error: "+convertRSEx,true);
			return returnV;
		}
	}  	
	
	
		

	void createDepositReport(Vector tablesInfoV) {
		try {
			//remove existing info	
			try {
				myTablePanel.remove(myTblScroll);
				myTablePanel.remove(alpha);
			} catch (Exception scrollRmEx) {}
			
			//load with new info
			receiptLookupV=tablesInfoV;

			//get new data
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			System.out.println("depositHeadersV.size = "+depositHeadersV.size());
      	
			depositTableModel myTblModel = new depositTableModel(tablesInfoV, depositHeadersV);
			myTblModel.setCellEdit(true);

			//for sorting feature	
			TableSorter tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);

    	  	//for decimal for columns that need them
			DefaultTableCellRenderer render = new DefaultTableCellRenderer();
			render.setHorizontalAlignment(SwingConstants.RIGHT);
			myTable.setDefaultRenderer(myTable.getColumnClass(6), render);
      	
			//turn off drag to rearrange columns
			myTable.getTableHeader().setReorderingAllowed(false);

			//allow single interval row selections 
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myTable);
		
      	//misc	
			currentName = getSite();
			setTitle("Funds Management System       Site: "+currentName+"    Date: "+dateOut+"   Ver:"+Version());
			
			//table lookup type
			JLabel lookupL = new JLabel("DEPOSIT RECEIPT LOOKUP",JLabel.LEADING);
			JLabel nameL = new JLabel("DEPOSIT REGISTER",JLabel.LEADING);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

			lookupL.setForeground(java.awt.Color.red);
		
			nameL.setForeground(java.awt.Color.red);  	  
			myProgNamePanel.removeAll();
		
			if (fileView==26) myProgNamePanel.add(lookupL);
			 else myProgNamePanel.add(nameL);
      	
			//SIZE THE SCREEN
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			myTblScroll = new JScrollPane(myTable,
					  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width-40, screenSize.height-200));

			//keypad
			myTable.addKeyListener(this);

			//column sizes
			setColumnSizes12(0);
		
			//For single cell selections
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			//for mouse selections of fields in a column; 
			myTable.addMouseListener(new MouseAdapter() {
				//get position of current cell;				
				public void mouseClicked(MouseEvent mev) {				
					colu = myTable.getSelectedColumn();
					row=myTable.getSelectedRow();
					myTable.setEditingColumn(colu);
					myTable.setEditingRow(row);
					int i=alter;
				
					String pay=myTable.getValueAt(row,1).toString();
					pay=pay.trim();
				
					myTable.getValueAt(row,3).toString().trim();
				
					String ref=myTable.getValueAt(row,11).toString();
					ref=ref.trim();
				
					String po=myTable.getValueAt(row,10).toString();
					po=po.trim();
				
					String account=myTable.getValueAt(i,7).toString();
					account=account.trim();
				
					String amount=myTable.getValueAt(i,6).toString();
					amount=amount.trim();
				
					String receipt=myTable.getValueAt(row,5).toString();
					receipt=receipt.trim();
				
					String pay2=myTable.getValueAt(i,1).toString();
					pay2=pay2.trim();
				
					String recnum=myTable.getValueAt(i,13).toString();
					recnum=recnum.trim();
  				
					String query = "UPDATE gledger SET glreceipt = '"+receipt+"' "
								 + "WHERE glpaydate = '"+pay2+"' AND glaccount = '"+account+"' "
								 + "AND glfundbal = '"+amount+"' AND recnum = '"+recnum+"' ";

					if (colu==12) {
						//make sure month is open
						try {
								pay2 = StringUtil.scrub((String)myTable.getValueAt(row,1));
							//correct date	            	
							if (pay2.contains(" ")) {
								pay2 = pay2.substring(0,pay2.indexOf(" "));
							}
												
							//format date for test	
							String payTest =Reformat("yyyy-MM-dd",pay2);
							boolean change = CheckMonthForClosure(payTest);
								
							if (scTO.equals("9999")) {
	 			 				change = true;
							}	
												
							if (change) {
								dlink.executeUpdate(query,false);
								System.out.println(query);	
								JOptionPane.showMessageDialog(fiFinance.this,"Record Saved.","Saved",JOptionPane.INFORMATION_MESSAGE);
							} else {
								JOptionPane.showMessageDialog(fiFinance.this,"Record Not Saved. \n You can not change a record in a closed out month.","Error",JOptionPane.WARNING_MESSAGE);
							}
				        } catch (Exception rsEx) {
				        	System.out.println("Error 4: in 'getStusRS', rsEx is: "+rsEx);
				        	System.out.println("queryS is: "+query);
				        	rsEx.printStackTrace();
						    JOptionPane.showMessageDialog(fiFinance.this,"Check vendor number "+number+" row. \n Data in that row is not formatted right. \n Changes can not be saved.","Alter",JOptionPane.WARNING_MESSAGE);
				        }
					}
				

					//stop edit and put in selected field	
					if (colu==0) {
						if (po.equals("")) {
							po="null";
						} else {
							po="'"+po+"'";
						}	
	            	  
					if (ref.equals("")) {
						ref="null";
					} else {
						ref="'"+ref+"'";
					}	 		
	            	  
					//reprint old query
					String query1 = "SELECT recnum, glpostdate, glpaydate, glcomm, glfundbal, "
							+ "glreceipt FROM gledger WHERE glpaydate = '"+pay+"' AND glrefno = "
							+ ref+" AND glreceipt = '"+receipt+"' ORDER BY recnum ";
				
					try {
						ResultSet temp = dlink.executeQuery(query1,false);
						System.out.print("print query = "+query1);
						ReprintReceipts(temp);
					} catch (Exception ex) {
						System.out.println("Error at "+ex);
					}	
													
				}  
					
					try {	
						//replace data that was put in the other cell
						myTable.setValueAt(myTable.getValueAt(row,colu),row,colu);
	            	  
						//set info for next iteration
						alter=row;
						colu2=colu;
						glaccount=myTable.getValueAt(row,4).toString();	
						glaccount=glaccount.trim();
		  			} catch (Exception exi){}					
				}
			});
	
			//add panels; 		
			myTablePanel.add(myTblScroll);

			//put everything back on screen
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
      } catch (Exception allEx) {
    	  System.out.println("in 'createScreensTablert', exception allEx is: "+allEx);	
    	  allEx.printStackTrace();
      }
    }



/**
 * This method creates a Vector account transaction detail list,
 * one row Vector per record in the result set.
 */
	Vector createDetailList(ResultSet stusRS, int typeD) {	
		//possible return
		Vector returnV = new Vector (1,1);
		Vector colsV=new Vector(1,1);
		try {
			 if (stusRS==null) 
				 return returnV;
			 try {
				 stusRS.first();
			 } catch (Exception convertFirstEx) {
				 System.out.println("Error 38: in 'createDetailList', exception convertFirstEx is:  "+convertFirstEx);
				 return returnV;
			 }

			 if (stusRS.first()) {
				String desc  =   "";
		
				if (typeD!=3) {		
					showProcessingMsg(); 
				}	
				
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
					 
				stusRS.first();
				do  {	 
					if (typeD!=3) {
					// UPDATE PROGRESS BAR
						processLabel.setText(" Processing record " +procCounter + " of "+rows);
						processPanel2.repaint(); 
						pbar.setValue(procCounter);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;
					}
					
				//BALANCE STRING   	
					colsV = new Vector(1,1);
					String bal = getChop(stusRS.getDouble("glfundbal"));
									 
					String ref = stusRS.getString("glrefno");
					ref = (ref!=null)?ref.trim():"";
				 
					String rec = stusRS.getString("recnum");
					rec = (rec!=null)?rec.trim():"";
				 
					String ckno = stusRS.getString("glckno");
					ckno = (ckno!=null)?ckno.trim():"";
				 
				//TRANSACTION TYPE ---------------IMPORTANT: CAN BE BLANK	 
					String type = stusRS.getString("glttype");
					type = (type!=null)?type.trim():"";
				 
					String account = stusRS.getString("glaccount");
					account = (account!=null)?account.trim():"";
					desc = getDesc(account,scFROM,DistFROM);
				
					String venno = stusRS.getString("glvenno");
					venno = (venno!=null)?venno.trim():"";		  				 
				 //DATE	
					String date = stusRS.getString("glpaydate");
					if (date==null) {
						date = "";
					} else {	   
					 
						StringTokenizer str = new StringTokenizer(date,"-");
						String y = str.nextToken(); // YYYY
							y = y.trim();
						String m = str.nextToken(); // MM
							m = m.trim();
						String d = str.nextToken(); // DD
							d = d.trim();
							StringTokenizer str2 = new StringTokenizer(d," ");
							d = str2.nextToken(); // DD again but w/o time
							d = d.trim();
					 
						date = m+"/"+d+"/"+y; 
					}
				 //add values to vector	
					colsV = new Vector(1,1);
					colsV.addElement((String)"");	 
					colsV.addElement((String) date);
					colsV.addElement((String) venno); 		
					colsV.addElement((String) ref);   

					colsV.addElement((String) account);	          	
					colsV.addElement((String) desc);	          
					colsV.addElement((String) ckno);
					colsV.addElement((String) bal); 
					colsV.addElement((String)  "");
					colsV.addElement((String)  "");
					colsV.addElement((String) rec);
					returnV.addElement(colsV);
				 } while (stusRS.next());
				 if (typeD!=3) {
					processDialog.dispose();
				 }
				 return returnV;
			 } 	
		 return returnV;
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'createDetailList', exception convertRSEx is:  "+convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert funds information. 3Error: "+convertRSEx,true);
			return returnV;
		}
	} 
}
