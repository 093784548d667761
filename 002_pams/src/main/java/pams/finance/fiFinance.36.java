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
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Frame holding one report table; createNonClearReport rebuilds it, and the createPaidList methods
 * turn result sets into row vectors of eight cells.
 */
public class fiFinance extends JFrame implements TableColumnModelListener, 
                              ListSelectionListener, MouseListener,
									TableModelListener, KeyListener, Printable
{
	JPanel myProgNamePanel = new JPanel();
	JPanel myDetailPanel = new JPanel();

	JScrollPane myDetailScroll = new JScrollPane();

	JTable myDetail = new JTable();

	JLabel processLabel;
	JProgressBar pbar = new JProgressBar(); 
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;

	miscTableHide myDetailModel;
  ResultSet tmpRS;
	DataLink dlink=null;
	TableModel model; 

	String currentName, dateOut;

	fiTableSorter tableSorter;

	String[] description = new String[10];
	boolean first;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	
	String accountNumber = "";
	showDialog myDialog;
	/**
	 * createPaidList passes scFROM and DistFROM to getDesc where createPaidList2 passes each row's
	 * school and district.
	 */
	String DistFROM = "00";
	String scFROM = "";
	
	/**
	 * colu and row are set by both selection listeners and are indices in myDetail's view, whose
	 * model is tableSorter, not myDetailModel.
	 */
	int colu;
	int row;
	int count;

  /**
   * Replaces the panel's table with a sortable, editable seven-column table over tablesInfoV. Any
   * exception is only printed, and the panel may then be left without a table.
   */
  void createNonClearReport(Vector tablesInfoV)
  {
    try
      {
		 
        // Removing the old scroll pane first keeps repeated calls from stacking tables in the
        // panel.
        try{myDetailPanel.remove(myDetailScroll);}catch(Exception scrollRmEx){} 
				myDetail.removeAll();
				myDetailPanel.revalidate();
				myDetailPanel.repaint();
				
				Vector title = new Vector(1,1);
				
				String[] bank = {"Check No.", "PayDate", "Vendor Name", 
					                     "Deposits", "Payment", "Adjustments", 
															 "Withdraw"};
				
				for(int i =0; i< bank.length; i++)
				   title.addElement(bank[i]);
				myDetailModel = new miscTableHide(tablesInfoV, title);
				myDetailModel.setCellEdit(true);
				// The JTable is built on the sorter rather than the raw model, so header clicks
				// reorder rows without touching tablesInfoV.
				tableSorter = new fiTableSorter(myDetailModel);
				myDetail = new JTable(tableSorter);
				myDetail.getTableHeader().setReorderingAllowed(true); 
				myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				tableSorter.addMouseListenerToHeaderInTable(myDetail);

				currentName = getSite(); 
				setTitle("Funds Management System       Site: "+currentName+"    Date: "+dateOut+"   Ver:"+this.Version());
				JLabel nameL = new JLabel("Monthly Bank Reconciliation Journal", JLabel.LEADING);
				(Toolkit.getDefaultToolkit()).getScreenSize();
         myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

				nameL.setForeground(Color.red);
				
				myProgNamePanel.removeAll();
				myProgNamePanel.add(nameL);	
				myDetailScroll = new JScrollPane(myDetail,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED ,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
				myDetail.setPreferredScrollableViewportSize(new Dimension(640 ,400));
				myDetail.addKeyListener(this);


			setColumnSizes16(0);
				 

				// This replaces the SINGLE_INTERVAL_SELECTION set above, so only one row can be
				// selected.
				myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 



				if(ALLOW_ROW_SELECTION) { // true by default
					model = myDetail.getModel();
					model.addTableModelListener(this);
					ListSelectionModel rowSM = myDetail.getSelectionModel();
					rowSM.addListSelectionListener(new ListSelectionListener() {
									 public void valueChanged(ListSelectionEvent e) {										 //Ignore extra messages.
									 // Adjusting events are skipped so colu and row are written
									 // once per finished selection.
									 if (e.getValueIsAdjusting()) return;
									 ListSelectionModel lsm = (ListSelectionModel)e.getSource();
									 if (lsm.isSelectionEmpty()) {
									 	System.out.println("No rows are selected.");
										}else {
										    
								colu = myDetail.getSelectedColumn();
								row = myDetail.getSelectedRow();
                                                              }
									 }
				    });
				}

				
				if(ALLOW_COLUMN_SELECTION) {
					if(ALLOW_ROW_SELECTION) {}
					ListSelectionModel colSM =
					myDetail.getColumnModel().getSelectionModel();
					colSM.addListSelectionListener(new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							//Ignore extra messages.
							    if (e.getValueIsAdjusting()) return;
				    ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
					  if (lsm.isSelectionEmpty()) {
					  System.out.println("No columns are selected.");
					   }else{
						 colu = myDetail.getSelectedColumn();
						 row = myDetail.getSelectedRow();
					 }
				}
			});
				}


				if(DEBUG) {
					myDetail.addMouseListener(new MouseAdapter() {
						public void mouseClicked(MouseEvent e) {
						}
					});
				}
					// The scroll pane is added only after setup succeeds; an earlier exception
					// skips this.
					myDetailPanel.add(myDetailScroll);
				  myDetailPanel.revalidate();
					myDetailPanel.repaint();
      }
    catch(Exception allEx)
      { System.out.println("in 'createScreensTable344', exception allEx is: "+allEx); }
  }



  /**
   * Builds rows of eight cells: vendor no., account, description, date, ref, check no., PO,
   * amount. The list starts with a blank row and ends with a blank row and a GRAND TOTAL row. A
   * null or empty result set, or one that cannot move to first(), gives an empty list. A failure
   * mid-loop shows a dialog and returns the rows built so far.
   */
  Vector createPaidList(ResultSet stusRS)
    {
			Vector returnV = new Vector(1,1);
      try
			{
         if(stusRS == null)
				 {
            return returnV;
         }
				 try
        {
          // first() and last() need a scrollable result set; on a forward-only one this throws,
          // and the list comes back empty.
          stusRS.first();
				  
         }
				 catch(Exception convertFirstEx) {
					 System.out.println("Error 3u: in 'createPaidList', exception convertFirstEx is:  "+convertFirstEx);
					 return returnV;
         }
         if(stusRS.first())
				 {
          
					Vector trialV = new Vector(1,1);
          Vector colsV = new Vector(1,1);
					Vector sumV = new Vector(1,1);

					trialV = new Vector(1,1);
					// The same trialV is added again after the loop as the blank spacer row.
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					returnV.addElement(trialV);
					// This local shadows the field. It starts at "00000" so the first record
					// normally opens a new account group.
					String accountNumber = "00000";
					double monthlyTotal = 0;
					double beginningBalance = 0;
					double endTotal = 0;
					double mraTotal = 0;
					double meaTotal = 0;
					double meeTotal = 0;
					double mrrTotal = 0;
					double mra = 0;
					double mea = 0;
					double mrr = 0;
					double mee = 0;
					boolean first = true;
					String description = "";
					String monthlyTotalS = "";

        showProcessingMsg();
				// The row count comes from last() and getRow(), then first() rewinds before the
				// loop.
				stusRS.last();
				int rows = stusRS.getRow();
					pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
        do
        {
          processLabel.setText(" Processing record "+procCounter+" of "+rows);
          processPanel2.repaint(); 
					pbar.setValue(procCounter);
					// paint is called directly because repaint only queues an update, and this
					// loop holds the thread until it ends.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					String ttype = stusRS.getString("glttype");
					ttype = (ttype != null)?ttype.trim():"";
					
					String account = stusRS.getString("glaccount");
          account = (account != null)?account.trim():"";
					
					String venNum = stusRS.getString("glvenno");
					venNum = (venNum != null)?venNum.trim():"";
					String desc = getDesc(account,scFROM, DistFROM);
					
					String ref = stusRS.getString("glrefno");
					ref = (ref != null)?ref.trim():"";
					String ckno = stusRS.getString("glckno");
					ckno = (ckno != null)?ckno.trim():"";
					String po = stusRS.getString("glponumber");
					po = (po != null)?po.trim():"";
					String date = stusRS.getString("glpaydate");
					// glpaydate is read as "YYYY-MM-DD hh:mm:ss" and rebuilt as "MM-DD-YYYY". A
					// value with fewer than three '-' parts throws and ends the whole list.
					if(date == null)
					{
						date = "";
					}
					else
					{
						// 1st parse
						StringTokenizer str = new StringTokenizer(date,"-");
						String y = str.nextToken();
						y = y.trim();
						String m = str.nextToken();
						m = m.trim();
						//2nd parse
						String d = str.nextToken();
						d = d.trim();
						StringTokenizer str2 = new StringTokenizer(d," ");
						d = str2.nextToken();
						d = d.trim();
						//rebuild date
						date = m+"-"+d+"-"+y;
					}
					String fundbal = stusRS.getString("glfundbal");
					fundbal = (fundbal != null)?fundbal.trim():"";
					String fundbalS = "";
					System.out.println(fundbal);
					if(!fundbal.equals(""))
					{
						try
						{
							
							// The amount is right-aligned by adding two spaces per missing integer
							// digit below eight, and its decimals are padded to two places. For
							// example, "12.5" gets twelve leading spaces and becomes "12.50", and
							// "7" becomes "7.00".
							StringTokenizer st = new StringTokenizer(fundbal, ".");
							int len = st.countTokens();
							String k = st.nextToken();
							int hund = k.length();
							// Positive amounts of types 10–13, 20, 22, 50 and 51 are shown with a
							// leading '-'. fundbal itself keeps its sign for the totals.
							if((ttype.equals("11")||ttype.equals("12")||ttype.equals("13")||ttype.equals("10")||ttype.equals("20")||ttype.equals("22")||(ttype.equals("50")||ttype.equals("51")))&&(Double.parseDouble(fundbal)>0))
							{
								fundbalS = "-"+fundbal;
							}
							else
							{
								fundbalS = fundbal;
							}
							for(int i = hund; i < 8; i++)
							{
							 fundbal = "  "+fundbal;
							 fundbalS = "  "+fundbalS;
							}
							if(len==2)
							{
							 String p = st.nextToken();
							 int zeros = p.length();
							 for(int n = zeros; n < 2; n++)
							 {
								fundbal = fundbal+"0";
								fundbalS = fundbalS+"0";
							 }
							}
							else 
							{
							 fundbal = fundbal+".00";
							 fundbalS = fundbalS+".00";
							}

						}
						catch(Exception eir)
						{
							System.out.println("Fund Balance did not convert");
						}
					}
					
					// On each change of account, the previous group's monthly total is added into
					// endTotal. The first group has nothing before it to add.
					if(!account.equals(accountNumber))
					{
						if(first)
						{
							
						}
						else
						{
							endTotal = endTotal+Double.parseDouble(monthlyTotalS);
						}
							monthlyTotal = 0.0;
							accountNumber = account;
							description = desc;	
							mee = 0.0;
							mra = 0.0;
							mrr = 0.0;
							mea = 0.0;
							first = false;
					}
		
         colsV = new Vector(1,1);
				 colsV.addElement(venNum);
				 colsV.addElement(account);
				 colsV.addElement(desc);
				 colsV.addElement(date);
				 colsV.addElement(ref);
				 colsV.addElement(ckno);
				 colsV.addElement(po);
				 System.out.println("7141 ttype: "+ttype);
				 // && binds tighter than ||, so the sign test applies only to 50 and 51; types 21,
				 // 40 and 23 always land here. A 50 or 51 amount of exactly zero matches no branch
				 // and gets an empty amount cell. Example: in one account, type 21 of 100.00 and
				 // type 10 of 40.00 give a monthly total of 60.00.
				 if(ttype.equals("21")||ttype.equals("40")||ttype.equals("23")||(ttype.equals("50")||ttype.equals("51"))&&(Double.parseDouble(fundbal)>0))
				 {
					 colsV.addElement(fundbalS);
					 // An empty glfundbal reaching any amount branch throws NumberFormatException
					 // here, and the outer catch ends the list.
					 monthlyTotal = monthlyTotal+Double.parseDouble(fundbal); 
					 String bab = getChop(beginningBalance);
					 beginningBalance = Double.parseDouble(bab);
					 beginningBalance = beginningBalance + Double.parseDouble(fundbal);
					 mra+=Double.parseDouble(fundbal);
				 }
				 else if(ttype.equals("30")||ttype.equals("31")||ttype.equals("32")||ttype.equals("34"))
				 {
					 colsV.addElement(fundbalS);
					 monthlyTotal = monthlyTotal+Double.parseDouble(fundbal); 
					 String brb = getChop(beginningBalance);
					 beginningBalance = Double.parseDouble(brb);
					 beginningBalance = beginningBalance + Double.parseDouble(fundbal);
					 mrr+=Double.parseDouble(fundbal);
				 }
				 else if(ttype.equals("20")||ttype.equals("22")||(ttype.equals("50")||ttype.equals("51"))&&(Double.parseDouble(fundbal)<0))
				 {
					 colsV.addElement(fundbalS);
					 monthlyTotal = monthlyTotal-Double.parseDouble(fundbal);
					 beginningBalance = beginningBalance - Double.parseDouble(fundbal);
					 mea+=Double.parseDouble(fundbal);
				 }
				 else if(ttype.equals("10")||ttype.equals("11")||ttype.equals("12")||ttype.equals("13")||ttype.equals("99"))
				 {
					 colsV.addElement(fundbalS);
					 monthlyTotal = monthlyTotal-Double.parseDouble(fundbal);
					 beginningBalance = beginningBalance - Double.parseDouble(fundbal);
					 mee+=Double.parseDouble(fundbal);
				 }
				 else
				 {
					 colsV.addElement("");
				 }
				 // monthlyTotalS holds the current group's total so the next account break, or the
				 // step after the loop, can add it into endTotal.
				 monthlyTotalS = getChop(monthlyTotal);
				 returnV.addElement(colsV);
         }
         while(stusRS.next());
				processDialog.dispose(); 
					 mraTotal += mra;
					 mrrTotal += mrr;
					 meaTotal += mea;
					 meeTotal += mee;
					 // The last group has no following account break, so its total is added here.
					 endTotal = endTotal+Double.parseDouble(monthlyTotalS);
					
						String endFund = getChop(endTotal);
						returnV.addElement(trialV);
						sumV = new Vector(1,1);
						sumV.addElement("");
						sumV.addElement("GRAND TOTAL");
						sumV.addElement("");
						sumV.addElement("");
						sumV.addElement("");
						sumV.addElement("");
						sumV.addElement("");
						// The grand total sits in the eighth cell, the amount column.
						sumV.addElement(endFund);
				 returnV.addElement(sumV);
				
         }
				 else
				 {
           return returnV;
         }
     }
    catch(Exception convertRSEx)
     {
      System.out.println("Error 74: in 'createPAIDList', exception convertRSEx is:  "+convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert the PAID/UNPAID Report. \n Error: "+convertRSEx, true);
     }
	  return returnV;
	 }
  

 /**
  * Builds rows of eight cells: check no., amount, account, date, vendor, PO, ref, description.
  * Rows from stusRS come first, then rows from temp, followed by a blank row and a Grand Total
  * row. Both result sets must be scrollable and carry a "sum" column.
  */
 Vector createPaidList2(ResultSet stusRS, ResultSet temp)
    {
			Vector returnV = new Vector(1,1);
			double grand = 0.00;
      try
			{
         // Work goes on if either set is non-null. A null stusRS throws here and falls through to
         // temp.first(); the stusRS loop is then skipped by its own catch.
         if(stusRS != null || temp != null)
				 {
            try
        {
          stusRS.first();
				  
         }
				 catch(Exception convertFirstEx) 
				 {
					 try
				{
					temp.first();
				}
				catch(Exception coverFirstExd)
				{ 
				 System.out.println("Error 98: in 'createCheckList', exception convertFirstEx is:  "+convertFirstEx);
				 return returnV;
				}
				 }
			
				int total = 0;
				String holdingvenno = "";
				String rec = "";
				String count = "0";
				String schnum = "";
				String disnum = "";
			try
			{	  
        if(stusRS.first())
        {
					showProcessingMsg();
				  stusRS.last();
				  int rows = stusRS.getRow();
					pbar.setMaximum(rows);
				  int procCounter = 1;
				  stusRS.first();
          do
          {
						processLabel.setText(" Processing record "+procCounter+" of "+rows);
					  processPanel2.repaint(); 
						pbar.setValue(procCounter);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;
            Vector colsV = new Vector(1,1);
						String acc = stusRS.getString("glaccount");
						  acc = (acc != null)?acc.trim():""; 
						
            String ckno = stusRS.getString("glckno");
						ckno = (ckno != null)?ckno.trim():"";
						String po = stusRS.getString("glponumber");
						po = (po != null)?po.trim():"";
						schnum = stusRS.getString("glschool");
						schnum = (schnum != null)?schnum.trim():"";
						disnum = stusRS.getString("gldistrict");
						disnum = (disnum != null)?disnum.trim():"";
						String venNum = stusRS.getString("glvenno");
						venNum = (venNum != null)?venNum.trim():"";
					 if(!venNum.equals(""))
					 {
							// quotes are doubled so the values stay inside their SQL literals
							String query = "Select vevendor from vendor where vevenno ='"+venNum.replace("'", "''")+"' AND (veschool IN ( '"+schnum.replace("'", "''")+"' ,'700', ' ','') OR veschool is null )AND vedistrict = '"+disnum.replace("'", "''")+"' ";
							try
							{
							  tmpRS = dlink.executeQuery(query, false);
							}
							catch(Exception io)
							{
							System.out.println(query);
							System.out.println("Error at : "+io);
							}
							if(tmpRS.first())
							{
								rec = tmpRS.getString("vevendor");
								rec.trim();
							}
							else
							{
								rec = "NO VENDOR RECORD.";
							}
						}
						String desc = getDesc(acc,schnum, disnum);
						String ref = stusRS.getString("glrefno");
						ref = (ref != null)?ref.trim():"";
						String date = stusRS.getString("glpaydate");
						if(date == null)
						{
							date = "";
						}
						else
						{
							// 1st parse
							StringTokenizer str = new StringTokenizer(date,"-");
							String y = str.nextToken();
							y = y.trim();
							String m = str.nextToken();
							m = m.trim();
							//2nd parse
							String d = str.nextToken();
							d = d.trim();
							StringTokenizer str2 = new StringTokenizer(d," ");
							d = str2.nextToken();
							d = d.trim();
							//rebuild date
							date = m+"-"+d+"-"+y;
						}
          	// The amount comes from a column named "sum", so the query must use that name.
          	String fundbal = stusRS.getString("sum");
						fundbal = (fundbal != null)?fundbal.trim():"";
						if(!fundbal.equals(""))
						{
							try
							{
								
								StringTokenizer st = new StringTokenizer(fundbal, ".");
								int lenght = st.countTokens();
								String k = st.nextToken();
								int hund = k.length();
								for(int i = hund; i < 8; i++)
								{
									fundbal = "  "+fundbal;
								}
								if(lenght==2)
								{
								 String p = st.nextToken();
								 int zeros = p.length();
								 for(int n = zeros; n < 2; n++)
								 {
									fundbal = fundbal+"0";
								 }
								}
								else 
								{
							 		fundbal = fundbal+".00";
								}
							}
							catch(Exception eir)
							{
								System.out.println("Fund Balance did not convert");
							}
					  }
					 // The padded amount still parses because Double.parseDouble ignores leading
					 // and trailing whitespace. An empty "sum" throws here and ends this loop, but
					 // the total rows are still added.
					 grand = grand + Double.parseDouble(fundbal);
            colsV = new Vector(1,1);
           if(holdingvenno.equals(desc))
						{
						 total = total+Integer.parseInt(count);
					
						}
						else
						{
						 if(holdingvenno.equals(""))
						 {
							holdingvenno = desc;
							total = Integer.parseInt(count);
						 }
						 else
						 {
							 total = 0;
							 holdingvenno = desc;
						 }
						}
						colsV.addElement(ckno);        
						colsV.addElement(fundbal);
						colsV.addElement(acc);
						colsV.addElement(date);
						colsV.addElement(rec);
						colsV.addElement(po);
						colsV.addElement(ref);
						colsV.addElement(desc);
            returnV.addElement(colsV);
          }
          while(stusRS.next());
					processDialog.dispose();
        }
			}  catch(Exception ept){System.out.println("NO 10 or 11"); }
			  // Reset before the second result set so grouping starts fresh.
			  total = 0;
				holdingvenno = "";
				try
       {
          if(temp.first())
          {
            do
            {
              Vector colsV = new Vector(1,1);
					    String acc = temp.getString("glaccount");
						  acc = (acc != null)?acc.trim():""; 
						
              String ckno = temp.getString("glckno");
						  ckno = (ckno != null)?ckno.trim():"";
						
						  String po = temp.getString("glponumber");
						  po = (po != null)?po.trim():"";
						 
						  // Rows from temp take the vendor name from glmiscvendname instead of the
						  // vendor table lookup.
						  rec = temp.getString("glmiscvendname");
						  rec = (rec != null)?rec.trim():"";
						  String ref = temp.getString("glrefno");
						  ref = (ref != null)?ref.trim():"";
						  // schnum and disnum here still hold the last stusRS row's values, or ""
						  // if stusRS gave no rows.
						  String desc = getDesc(acc, schnum, disnum);
              String date = temp.getString("glpaydate");
						  if(date == null)
						  {
						  	date = "";
						  }
						  else
						  {
							// 1st parse
							  StringTokenizer str = new StringTokenizer(date,"-");
							  String y = str.nextToken();
							  y = y.trim();
							  String m = str.nextToken();
							  m = m.trim();
							  //2nd parse
							  String d = str.nextToken();
							  d = d.trim();
							  StringTokenizer str2 = new StringTokenizer(d," ");
							  d = str2.nextToken();
							  d = d.trim();
							//rebuild date
							  date = m+"-"+d+"-"+y;
						  }
          	  String fundbal = temp.getString("sum");
						  fundbal = (fundbal != null)?fundbal.trim():"";
						
						  if(!fundbal.equals(""))
						  {
							  try
							  {
								
								StringTokenizer st = new StringTokenizer(fundbal, ".");
								int lenght = st.countTokens();
								String k = st.nextToken();
								int hund = k.length();
								for(int i = hund; i < 8; i++)
								{
									fundbal = "  "+fundbal;
								}
								if(lenght==2)
								{
								 String p = st.nextToken();
								 int zeros = p.length();
								 for(int n = zeros; n < 2; n++)
								 {
									fundbal = fundbal+"0";
								 }
								}
								else 
								{
							 		fundbal = fundbal+".00";
								}
							}
							catch(Exception eir)
							{
								System.out.println("Fund Balance did not convert");
							}
					  }
					 grand = grand + Double.parseDouble(fundbal);
            colsV = new Vector(1,1);
           if(holdingvenno.equals(desc))
						{
						 total = total+Integer.parseInt(count);
					
						}
						else
						{
						 if(holdingvenno.equals(""))
						 {
							holdingvenno = desc;
							total = Integer.parseInt(count);
						 }
						 else
						 {
							 total = 0;
							 holdingvenno = desc;
						 }
						}
						colsV.addElement(ckno);        
						colsV.addElement(fundbal);
						colsV.addElement(acc);
						colsV.addElement(date);
						colsV.addElement(rec);
						colsV.addElement(po);
						colsV.addElement(ref);
						colsV.addElement(desc);
            returnV.addElement(colsV);
              
            }
            while(temp.next());
        
          }
       }  catch(Exception ept){System.out.println("NO 12"); }
      }
 			// These two rows are added even when both result sets are null or empty.
 			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			returnV.addElement(colsV);
			colsV = new Vector(1,1);
			colsV.addElement("Grand Total");
			colsV.addElement(getChop(grand));
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			returnV.addElement(colsV);
					 
    		}
        
    
    catch(Exception convertRSEx)
     {
      System.out.println("Error 455: in 'createPaidList2', exception convertRSEx is:  "+convertRSEx);
      
     }
    return returnV;
   }
}
