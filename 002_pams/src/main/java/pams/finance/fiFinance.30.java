package pams.finance;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

public class fiFinance extends JFrame  implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable
{
    String cknoNO;
    // main panels
    JPanel myProgNamePanel =  new JPanel();
    JPanel myTablePanel    =  new JPanel();

    // table and scroller
    JScrollPane myTblScroll   = new JScrollPane();
    JTable myTable         = new JTable();

    boolean showSave=false;
    String postdate = getLDate();
    String accountNos;
    String accountDesc;
    boolean flag1;
    boolean flag2;
    boolean flag3;
    boolean flag4;
    boolean flag5;
    boolean flag6;
    boolean flag7;
    boolean flag8;
    boolean flag9;
    boolean flag0;
    String fundInfo[] = new String[40];
    String dateFROM;

    //Info for the Table
    boolean increase = true;
    Vector tpTblHeadersV  = new Vector(1,1);
    boolean dupReceiptFlag;
    boolean receiptFlag=true;

    String maxRec;
    String maxRec2;
    // table row data
    miscTableHide myTblModel;

    // connectivity data
    DataLink dlink = null;
    String currentName;
    String dateOut;
    String reqNum ="";
    String poNum ="0";
    String voucherNum ="0";

    Master master;


    // sorts the table rows
    fiTableSorter tableSorter;

    public boolean editable = false;
    JPanel alpha = new JPanel();
    String receiptNum ="";
    String[] description = new String[10];
    boolean first ;
    boolean catchflag = false;
    boolean postFlag;
    boolean fundFlag=false;
    String glvendRefNo = "0";
    String glvendorNo = "0";
    String payDATE =getLDate();
    String DistrictNo;
    String SchoolNo;
    String nofundorg;
    String miscven;
    String miscadd;
    String misccity;
    String miscstate;
    String misczip;
    String scTO ="";
    int colu;
    int row;
    int alter = 0;
    int colu2 = 5;
    int row2 = 0;


    /* *********************************************************
     * **********************************************************
     *  METHOD:  createEditablePosting(Vector Table)
     */
    void createEditablePosting(Vector tablesInfoV)
    {
	DistrictNo=DistrictNo!=null ? DistrictNo.trim():"";
	SchoolNo=SchoolNo!=null ? SchoolNo.trim(): "";
        if (DistrictNo.equals("") || DistrictNo.equals("null") || DistrictNo.equals("nul"))
        {
           DistrictNo=master.getDistrict();
        }
        if (SchoolNo.equals("") || SchoolNo.equals("null") || SchoolNo.equals("nul"))
        {
           SchoolNo=master.getSchool();
        }
	try
	{
	    flag0 = true;
	    flag9 = true;
	    flag8 = true;
	    flag7 = true;
	    flag6 = true;
	    flag5 = true;
	    flag4 = true;
	    flag3 = true;
	    flag2 = true;
	    flag1 = true;
	    first = true;

            try
            {
                myTablePanel.remove(myTblScroll);
                myTablePanel.remove(alpha);
            }
            catch (Exception scrollRmEx){}


            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // get model and create the table and add keyboard functionality to table
            myTblModel = new miscTableHide(tablesInfoV, tpTblHeadersV);
            myTblModel.setCellEdit(true);
            tableSorter = new fiTableSorter(myTblModel);
            // add model
            myTable = new JTable(tableSorter);
            // set single interval selection mode
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            currentName = getSite();
            // top display bar
            setTitle("Funds Management System       Site: "+currentName+"    Date: "+dateOut+"   Ver:"+fiFinance.Version());

            JLabel nameL = new JLabel("Transaction Posting Master", SwingConstants.LEADING);
            nameL.setForeground(Color.red);
            // add to panel
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);

	    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            myTblScroll = new JScrollPane(myTable,
					  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // set table dimensions
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    myTable.addKeyListener(this);
            myTable.setPreferredScrollableViewportSize(new Dimension (screenSize.width-40,screenSize.height-200));
            setColumnSizes4(0);
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    //takes care of the colum selection
                    if (e.getValueIsAdjusting()) {return;}
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (!lsm.isSelectionEmpty())
		      {
			colu = myTable.getSelectedColumn();
			row = myTable.getSelectedRow();
			myTable.setEditingColumn(colu);
			myTable.setEditingRow(row);

			// get current row and type
			int i = alter;
			if(row == 0)
			    {
				postFlag = true;
			    }
			else
			    {
				postFlag = false;
			    }
			String type = myTable.getValueAt(i,2).toString();
			String mon = myTable.getValueAt(i,3).toString();
			String vendNo = myTable.getValueAt(i,4).toString().trim();
			if(!vendNo.equals(""))
			    {
				StringTokenizer str = new StringTokenizer(vendNo, ",");
				vendNo = str.nextToken();
				if(str.hasMoreTokens())
				    {
					vendNo = str.nextToken();
					if(str.hasMoreTokens())
					    {
						vendNo = str.nextToken();
					    }
				    }
			    }
			String vendRefNo = myTable.getValueAt(i,5).toString().trim();
			if(vendRefNo.equals(""))
			    {
				vendRefNo = preRecord(dateOut);
			    }
			String ckno = myTable.getValueAt(i,6).toString().trim();
			String post = myTable.getValueAt(i,7).toString();
			if(post.equals(""))
			    {
				post = getLDate().toString();
			    }
			// normalize the paydate to m-d-y, accepting "/" or "-" separators
			try
			    {
				StringTokenizer str1 = new StringTokenizer(post, "/");
				String m = str1.nextToken();
				m = m.trim();
				String d = str1.nextToken();
				d = d.trim();
				String y = str1.nextToken();
				y = y.trim();
				post = m+"-"+d+"-"+y;
				if(mon.equals(""))
				    {
					mon=m;
				    }
			    }
			catch(Exception ecd)
			    {
				StringTokenizer str1 = new StringTokenizer(post, "-");
				String m = str1.nextToken();
				m = m.trim();
				String d = str1.nextToken();
				d = d.trim();
				String y = str1.nextToken();
				y = y.trim();
				post = m+"-"+d+"-"+y;
				if(mon.equals(""))
				    {
					mon=m;
				    }
			    }
			String fundbal = myTable.getValueAt(i,9).toString().trim();
			if(fundbal.equals("") || fundbal == null)
			    {
				fundbal = "0";
			    }
			double fundbald = Double.parseDouble(fundbal);
			Object cat = myTable.getValueAt(i,10);
			Object div = myTable.getValueAt(i,11);
			String po = myTable.getValueAt(i,12).toString();
			if(po.equals(""))
			    {
				po = "null";
			    }else{po = "'"+po+"'";}
			String comm = myTable.getValueAt(i,14).toString();
			Object recnum = myTable.getValueAt(i,16);



			// key column
			if(colu == 1)
			    {
				if(flag1)
				    {
					try
					    {
						keyDialog(1);
						flag6 = false;
					    }
					catch(IOException ioe)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
			    }
			// get and add transaction type
			else if(colu == 2)
			    {
				if(flag2)
				    {
					try
					    {
						transDialog(1);
						flag7 = false;
					    }
					catch(Exception exi)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
				miscven = "";
				miscadd = "";
				misccity = "";
				miscstate = "";
				misczip = "";
			    }
			// get and add a vendor
			else if(colu == 4)
			    {
				if(flag3)
				    {
					try
					    {
						String ti = myTable.getValueAt(row,2).toString();
						Object recnum2 = myTable.getValueAt(row,16);
						if((ti.equals("51") && row ==0) || (ti.equals("12") && row ==0)
						   || (ti.equals("13") && row ==0) || (ti.equals("34") && row ==0) ||
						   (ti.equals("22") && row ==0) || (ti.equals("23") && row ==0))
						    {
							miscDialog(1,recnum2);
							myTable.setValueAt("99999",row, 4);
							myTable.repaint();
							myTable.revalidate();
						    }
						else if((ti.equals("51") && row ==0) || (ti.equals("12") && row !=0)
							|| (ti.equals("13") && row ==0) || (ti.equals("34") && row != 0) ||
							(ti.equals("22") && row != 0) || (ti.equals("23") && row !=0))
						    {
							miscDialog(3,recnum2);
							myTable.setValueAt("99999",row, 4);
							myTable.repaint();
							myTable.revalidate();
						    }
						else
						    {
							vendorDialog(1);
						    }
						flag8 = false;
					    }
					catch(Exception eio)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
			    }
			// add the rpv
			else if(colu == 13)
			    {
				if(flag5)
				    {
					try
					    {
						flag0 = false;
						rpvDialog(1);
					    }
					catch(Exception exs)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
			    }
			// fund column on the entry row
			else if(colu == 8 && row == 0)
			    {
				if(flag4)
				    {
					try
					    {
						String trans = myTable.getValueAt(0, 2).toString();
						fundsDialog(1,trans);
						flag9 = false;
					    }
					catch(Exception ex)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
			    }
			// fund column on an existing row
			else if(colu == 8 && row != 0)
			    {
				if(flag4)
				    {
					try
					    {
						nofundorg = myTable.getValueAt(row,8).toString().trim();
						fundsDialog2(0,1);
						flag9 = false;
					    }
					catch(Exception ex)
					    {
					    }
				    }
				flag1 = flag2 = flag3 = flag4 = flag5 = true;
			    }
			//when row != 0 if a change in a field is made
			if(row !=0)
			    {
				if(vendNo != "")
				    {
					String query2;
					if(colu2 ==1 && fundFlag&& !(postdate.equals("")))
					    {
						query2 = "Update gledger set gldistrict = '"+DistrictNo+"',";
						query2 = query2 +" glschool ='"+SchoolNo+"', glpostdate ='"+postdate;
						query2 = query2 +"' where  recnum ='" + recnum +"'";
						fundFlag = false;
						postdate = "";
					    }
					//transaction type
					else if(colu2 == 2)
					    {
						query2 = "UPDATE gledger SET glttype ='"+type+"' ";
						if(type.equals("99"))
						    {
							query2 = query2 +", glfundbal='0.00', glrefno = 'VOIDED CHECK' ";
						    }
						query2 = query2 +"WHERE recnum ='"+ recnum +"'";
						fundFlag = false;
					    }
					//month
					else if(colu2 == 3)
					    {
						query2 = "Update gledger set glmonth ='"+ mon +"' where";
						query2 = query2 +"  recnum ='" + recnum +"'";
						fundFlag =false;
					    }
					//vendor no
					else if(colu2 == 4)
					    {
						vendNo = myTable.getValueAt(row,4).toString().trim();
						query2 = "Update gledger set glvenno ='"+vendNo+"' where";
						query2 = query2 +"  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					//Vendor ref num
					else if(colu2 == 5)
					    {
						query2 = "Update gledger set glrefno ='"+ vendRefNo +"' ";
						if(vendRefNo.trim().equals("VOID") || vendRefNo.trim().equals("void"))
						    {
							query2 = query2+", glfundbal = '0.00' ";
							myTable.setValueAt("0.00",row2, 9);
							myTable.repaint();
							myTable.revalidate();
						    }
						query2 = query2 + " where  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					// Upate paydate
					else if(colu2 ==7)
					    {
						query2 = "Update gledger set glpaydate ='"+ post +"' where";
						query2 = query2 +"  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					//Update check num
					else if(colu2 == 6)
					    {
						query2 = "Update gledger set glckno ='"+ ckno +"' where";
						query2 = query2 +"  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					//Update category
					else if(colu2 == 10)
					    {
						query2 = "Update gledger set glcat ='"+ cat +"' where";
						query2 = query2 +" recnum ='" + recnum +"'";
						fundFlag =false;
					    }
					// P.O. number
					else if(colu2 == 12)
					    {
						query2 = "Update gledger set  glponumber = "+ po +"";
						query2 = query2 +" where  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					// txtboxes
					else if(colu2 == 13 && fundFlag)
					    {
						query2 = "Update gledger set  glreq ='"+reqNum+"', glponumber ='"+poNum+"', glvoucher ='";
						query2 = query2 + voucherNum +"' where  recnum ='" + recnum +"'";
						fundFlag =false;
					    }
					//change fundno
					else if(colu2 == 8)
					    {
						query2 = "Update gledger set glfundno ='"+ accountNos+"', glaccount ='"+accountNos+"' ";
						query2 = query2 + ", glacctdesc = '"+accountDesc+"' where recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					//change funb amt
					else if(colu2 == 9)
					    {
						nofundorg = myTable.getValueAt(row,8).toString().trim();
						query2 = "Update gledger set glfundbal ='" + fundbald + "' ";
						query2 = query2 + "where  recnum ='" +  recnum +"'";
						fundFlag = false;
					    }
					//Update Comments
					else if(colu2 == 14)
					    {
						query2 = "Update gledger set glcomm ='"+ CheckData(comm) + "' ";
						query2 = query2 + "where  recnum ='" + recnum +"'";
						fundFlag = false;
					    }
					//change div
					else
					    {
						query2 = "Update gledger set gldiv ='"+ div +"' where";
						query2 = query2 +"  recnum ='" + recnum +"'";
						fundFlag =false;
					    }
					if(colu ==15)
					    {
						showSave = true;
					    }
                                try
                                {
	                                post = myTable.getValueAt(row,7).toString();
		                        boolean change = CheckMonthForClosure(post);
                                        if (scTO.equals("9999"))
                                        {
                                            change=true;
                                        }
		                        if(change==true)
					{
					    dlink.executeUpdate(query2, false);
					    System.out.println("9this is my query: "+query2);
					    if(showSave)
					    {
						JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "SAVED", JOptionPane.PLAIN_MESSAGE);
					    }
					} else
					{
					    JOptionPane.showMessageDialog(fiFinance.this, "Record Not Saved. \n You can not change a record in a closed out month.", "Error", JOptionPane.WARNING_MESSAGE);
					}
                                        showSave = false;
                               }catch(SQLException rsEx)
                                    {
                                        System.out.println("Error88: in 'createPosting', rsEX is "+ rsEx);
                                        System.out.println(query2);
					showSave = false;
                                        JOptionPane.showMessageDialog(fiFinance.this,"Check vendor number "+ vendNo +" row.\n Data in row not formatted correctly.  \nChanges are not saved.", "Alter",JOptionPane.WARNING_MESSAGE);
                                        rsEx.printStackTrace();
                                   }
				    }
                             }
			//saving into DB
			if(row ==0 && colu==15)
			    {
				double ReceiptValue = 0.00;
				boolean firstTime = true;
				boolean change = CheckMonthForClosure(post);
                                if (scTO.equals("9999"))
                                {
                                    change=true;
                                }
                                if(change==true)
				{
				    int res=9;
				    int days  = days(post);
                                    int responce=1;
				    System.out.println("DAYS"+ days);
				    if(days>30)
                                        {
					    Object[] options={"SAVE RECORD", "CANCEL"};
					    responce= JOptionPane.showOptionDialog(fiFinance.this,"WARNING!  You have choosen a PAYDATE of '"+post+"' for this transaction which is OVER 30 days ago.  \n Are you sure you want to save this record? ", "Warning", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
				    } else responce = JOptionPane.YES_OPTION;
				    if(responce ==JOptionPane.YES_OPTION)
				    {
					if(res == 9)
					{
					    int p = 0;
					    int k = 0;

					    if(!fundInfo[p].equals(""))
						{

						    for(int c = 0; c < 10; c++)
							{
							    String trial = fundInfo[p];

							    if ((!trial.equals("") && (trial != "")) && (trial != "null"))
								{
								    if((trial != "0"))
									{
									    if(fundInfo[p+2].equals(""))
										{
										    fundInfo[p+2] = preRecord(dateOut);
										}
									    String dateSTART = dateFROM;
									    try
										{
										    StringTokenizer str = new StringTokenizer(dateFROM, "/");
										    String mon2 = str.nextToken();
										    String date = str.nextToken();
										    String year = str.nextToken();
										    dateFROM = year+"-"+mon2+"-"+date;
										}
									    catch(Exception io){}

									    try
										{
										    StringTokenizer str = new StringTokenizer(dateFROM, "-");
										    String year = str.nextToken();
										    String mon2 = str.nextToken();
										    int monI = Integer.parseInt(mon2);
										    int yearI = Integer.parseInt(year);
										    if(monI < 7)
											{
											    yearI = yearI-1;
											}
										    dateSTART = String.valueOf(yearI)+"-07-01";

										}
									    catch(Exception io){}

									    description[k] = getDesc(fundInfo[p], SchoolNo, DistrictNo);

									    if(type.equals("50") || type.equals("51"))
										{
										    ckno = "TRA";
										}

									    String query3 = "Insert into gledger(gldistrict, glschool, glttype";
									    query3 = query3 +", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
									    query3 = query3 +", gldiv, glreq, glponumber, glvoucher, glpostdate, ";
									    query3 = query3 +" glfundbal, glfundno, glaccount, glacctdesc, glcomm";

									    if(type.equals("12") || type.equals("13") || type.equals("34") || type.equals("22") || type.equals("23") || type.equals("51"))
										{
										    query3 = query3 +", glmiscvendname, glmiscvendstr, glmiscvendcity";
										    query3 = query3 +", glmiscvendst, glmiscvendzip, glclearflag";
										    vendNo = "99999";
										}
									    if(type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32"))
										{
										    query3 = query3 +", glreceipt ";
										}
									    if((type.equals("30") || type.equals("31") || type.equals("32")) && vendNo.equals(""))
										{
										    vendNo = "0";
										}
									    query3 = query3+") values ('"+DistrictNo+"',";
									    query3 = query3+"'"+SchoolNo+"',";
									    query3 = query3+"'"+type+"',";
									    query3 = query3+"'"+mon+"',";
									    if(vendNo.equals(""))
										{
										    query3 = query3+"null,";
										}
									    else
										{
										    query3 = query3+"'"+vendNo+"',";
										}
									    query3 = query3+"'"+vendRefNo+"',";
									    query3 = query3+" '"+ckno+"', '"+post+"', '"+fundInfo[p+3]+"', '"+div+"',";
									    query3 = query3+" '"+reqNum+"', "+po+", '"+voucherNum+"', '"+postdate+"'";
									    query3 = query3+", '"+fundInfo[p+1]+"', '"+fundInfo[p]+"',";
									    query3 = query3+" '"+fundInfo[p]+"', '"+description[k]+"', '"+CheckData(fundInfo[p+2])+"'";

									    if(type.equals("12") || type.equals("13") || type.equals("34") || type.equals("22") || type.equals("23") || type.equals("51"))
										{
										    query3 = query3+", '"+CheckData(miscven)+"', '"+miscadd+"', '"+misccity;
										    query3 = query3+"', '"+miscstate+"', '"+misczip+"', ''";
										}

									    if(type.equals("30") || type.equals("34") || type.equals("31") || type.equals("32"))
										{
										    query3 = query3+", '"+receiptNum+"' ";
										}
									    query3 = query3+")";

									    ReceiptValue = ReceiptValue+Double.parseDouble(fundInfo[p+1]);

									    if(vendNo.equals(""))
										{myTable.setValueAt("0", row, 4);}
									    else{
										myTable.setValueAt(vendNo, row, 4);
									    }
									    myTable.setValueAt(vendRefNo, row, 5);
									    String querMX= "select max(recnum) from gledger";
									    String querMX2= "select max(recnum) from gledger";
									    ResultSet one9 = null;
									    ResultSet two9 = null;
									    try
										{
										    one9 = dlink.executeQuery(querMX, false);
										    dlink.executeUpdate(query3, false);
										    two9 = dlink.executeQuery(querMX2, false);

										    System.out.println("creating the funds"+query3);
										    increase = true;

										    myTable.repaint();
										    myTable.invalidate();
										    JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "Saved", JOptionPane.INFORMATION_MESSAGE);
										}
									    catch(Exception rsEX)
										{
										    rsEX.printStackTrace();
										    System.out.println("in createPostings67, rsEX is: "+ rsEX);
										    System.out.println("query is: "+query3);
										    catchflag = false;
										    JOptionPane.showMessageDialog(fiFinance.this,"Error 10: Funds were not format correctly.\n Posting will not be added.\n "+rsEX, "Alter",JOptionPane.INFORMATION_MESSAGE);
										    alter = 0;
										    increase = false;
										    PostTrans(true, 1, false);
										}
									    try
										{
										    if(one9.first() && firstTime)
											{
											    maxRec =one9.getString("max");
											    maxRec.trim();
											    firstTime = false;
											}
										    if(two9.first())
											{
											    maxRec2 = two9.getString("max");
											    maxRec2.trim();
											}
										}
									    catch(Exception er){System.out.println("recnum not gain"+er);}
									}
								}
							    p = p+4;
							    k++;
							}



						    if(type.equals("30") || type.equals("31") || type.equals("32") || type.equals("34"))
							{
							    if(receiptFlag)
								{
								    Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);
								    if(dupReceiptFlag)
									{
									    Receipt(post, vendNo, ckno, fundInfo[2], maxRec2, maxRec, ReceiptValue, receiptNum);

									}
								}
							    if(increase)
								{
								    try{
									int test = Integer.parseInt(receiptNum);
								    }catch(NumberFormatException nfe){receiptNum = "0";}
								    int len = Integer.parseInt(receiptNum);
								    len = len +1;
								    receiptNum = String.valueOf(len);
								}

							    try
								{
								    DataOutputStream out = new DataOutputStream(new FileOutputStream("ReceiptFM.doc"));
								    out.writeBytes(receiptNum);
								    out.close();
								}catch(Exception ie){System.out.println("File did not save");}
							}
						    else if(type.equals("50"))
							{
							    responce = JOptionPane.showConfirmDialog(fiFinance.this,"Do you want to print a transfer request?", "Transfer Request Slip", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
							    if(responce == JOptionPane.YES_OPTION)
								{
								    Transfer(maxRec2);
								}
							}
						}
					    else
						{
						    String query4 = "Insert into gledger(gldistrict, glschool, glttype";
						    query4 = query4 +", glmonth, glvenno, glrefno, glckno, glpaydate, glcat";
						    query4 = query4 +", gldiv, glreq, glponumber, glvoucher, glpostdate,";
						    query4 = query4 +" glfundbal, glfundno, glcomm)";
						    query4 = query4+"values('"+DistrictNo+"',";
						    query4 = query4+"'"+SchoolNo+"',";
						    query4 = query4+"'"+type+"',";
						    query4 = query4+"'"+mon+"',";
						    if((type.equals("30") || type.equals("31") || type.equals("32")) && vendNo.equals(""))
							{
							    vendNo = "0";
							}
						    if(vendNo.equals("")){
							query4 = query4+"null,";
						    }else
							{
							    query4 = query4+"'"+vendNo+"',";
							}
						    query4 = query4+"'"+vendRefNo+"','";
						    query4 = query4+ckno+"','"+post+"','"+cat+"','"+div+"','";
						    query4 = query4+reqNum+"','"+po+"','"+voucherNum+"','"+postdate;
						    query4 = query4+"','0','0', '"+CheckData(comm)+"')";
						    try
							{
							    dlink.executeUpdate(query4, false);
							    System.out.println("creating the funds"+query4);
							    JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "Saved", JOptionPane.INFORMATION_MESSAGE);
							}
						    catch(Exception rsEX)
							{
							    System.out.println("in createPostings98, rsEX is: "+ rsEX);
							    System.out.println("query is: "+query4);
							    catchflag = false;
							    JOptionPane.showMessageDialog(fiFinance.this,"Error 20: Funds were not format correctly.\n Posting will not be added.\n "+rsEX, "Alter",JOptionPane.INFORMATION_MESSAGE);
							    alter = 0;
							    PostTrans(true, 1, false);
							}
						}
					    for(int r = 0; r<40; r++)
						{
						    fundInfo[r] ="";
						}
					    for(int r = 0; r<10; r++)
						{
						    description[r] ="";
						}
					}
					if(postFlag)
					    {
						Vector tmpVect = new Vector(1, 1);
						for(int x = 0; x < (myTable.getColumnCount()-1) ; x++ )
						    {
							tmpVect.add(myTable.getValueAt(0, x).toString());
						    }
						tmpVect.add(maxRec2);
						tablesInfoV.insertElementAt(tmpVect,1);
						createEditablePosting(tablesInfoV);
					    }
					else
					    {
						PostTrans(true, 1, false);
					    }
				    }
				}
				else{JOptionPane.showMessageDialog(fiFinance.this, "Record Not Saved. \n You can not change a record in a closed out month.", "Error", JOptionPane.WARNING_MESSAGE);}
			    }
			if(row == 0)
			    {
				alter = 0;
				first = false;
			    }
			else if(colu == 0 && row !=0)
			    {
				first = false;
				post = myTable.getValueAt(row,7).toString();
				boolean change = CheckMonthForClosure(post);
                                if (scTO.equals("9999"))
                                {
                                    change=true;
                                }
				if(change ==true){
				    Object[] options = { "Yes, Delete Single Record", "Yes, Delete Whole Entry","Cancel" };
				    int responce = JOptionPane.showOptionDialog(null, "Do you really want to delete this record?", "Posting Transaction Information",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
				    if(responce == 0)
					{
					    colu++;
					    Object rec = myTable.getValueAt(row, 16);
					    String query = "DELETE FROM gledger WHERE recnum = '"+ rec +"' ";
					    try
						{
						    dlink.executeUpdate(query, false);
						}
					    catch(Exception rsEx)
						{
						    rsEx.printStackTrace();
						    catchflag = true;
						    JOptionPane.showMessageDialog(fiFinance.this,"Record was not found.", "Alter",JOptionPane.INFORMATION_MESSAGE);
						}
					}
				    // deletes the entire transaction except an 00 or 01 if in it
				    else if(responce == 1)
					{
					    colu++;
					    String TType = myTable.getValueAt(row,2).toString().trim();
					    String ven = myTable.getValueAt(row,4).toString().trim();
					    String venrf = myTable.getValueAt(row,5).toString().trim();
					    String pay = myTable.getValueAt(row,7).toString().trim();;
					    String cknoN = myTable.getValueAt(row, 6).toString().trim();
					    String query = "DELETE FROM gledger WHERE glvenno = '"+ ven+"' "+ "AND glrefno= '"+ venrf +"' AND glpaydate = '"+ pay +"' "+"AND glttype NOT IN ('00', '01') AND glckno ='"+cknoN+"' AND glttype = '"+ TType +"' ";
					    try
						{
						    dlink.executeUpdate(query, false);

						}
					    catch(Exception rsEx)
						{
						    rsEx.printStackTrace();
						    catchflag = true;
						    JOptionPane.showMessageDialog(fiFinance.this,"Record was not found.", "Alter",JOptionPane.INFORMATION_MESSAGE);
						}
					}
				    if(!catchflag)
					{
					    editable = true;
					    alter = row;
					    PostTrans(editable, 1, false);
					}
				}
				else{JOptionPane.showMessageDialog(fiFinance.this,"Record was not deleted. \n You can not change a record in a closed out month.", "Error", JOptionPane.WARNING_MESSAGE);
				    editable = true;
				    alter = row;
				    PostTrans(editable, 1, false);}
			    }
			else{
			    try
				{
				    myTable.setValueAt(myTable.getValueAt(row, colu), row, colu);
				    glvendRefNo = myTable.getValueAt(row,5).toString().trim();
				    glvendorNo = myTable.getValueAt(row,4).toString().trim();
				    cknoNO = myTable.getValueAt(row, 6).toString().trim();
				    payDATE = myTable.getValueAt(row, 7).toString();
				    alter = row;
				    colu2 = colu;
				    row2 = row;
				    vendRefNo = null;
				    vendNo =  null;
				    myTable.repaint();
				    myTable.revalidate();
				}catch(Exception ex){}
			}
			try
			    {
				glvendRefNo = myTable.getValueAt(row,5).toString().trim();
				glvendorNo = myTable.getValueAt(row,4).toString().trim();
				payDATE = myTable.getValueAt(row, 7).toString();
				cknoNO = myTable.getValueAt(row, 6).toString();
			    }catch(Exception exo){}
			colu2 = colu;
			row2 = row;
		      }
		      }
                  });
                  myTablePanel.add(myTblScroll);
                  myTablePanel.revalidate();
                  myTablePanel.repaint();
	}//end of createEditablePosting
	catch(Exception allEx)
	    {
		System.out.println("in 'createScreensTable356', exception allEx is: "+ allEx);
	    }
    }
}
