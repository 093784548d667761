package pams.finance;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.DataLink;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener,
                                                 TableModelListener,KeyListener, Printable
{
JViewport vpven;
       JPanel    myProgNamePanel   = new JPanel();
       JPanel  myTablePanel        = new JPanel();
       JScrollPane  myTblScroll    = new JScrollPane();
       JTable  myTable             = new JTable();

       boolean showSave = false;

       Vector  myTblHeadersV       = new Vector(1,1);  //  @jve:decl-index=0:
       DataLink dlink = null;  //  @jve:decl-index=0:

       TableModel model; 
       String currentName;
       String dateOut;
       String phon;
       String faxp;
       Master master;  //  @jve:decl-index=0:visual-constraint="113,575"
       
       fiTableSorter tableSorter;
       
public boolean editable = false;   

JPanel alpha = new JPanel();
boolean first;
boolean catchflag = false;




private boolean DEBUG = true;

private boolean ALLOW_COLUMN_SELECTION = true;
private boolean ALLOW_ROW_SELECTION = true;
Color panelbg = new Color(102,153,153);  //  @jve:decl-index=0:
boolean existFlag;

Object vendorNumber = "";
int point = 0;

String DistFROM = "00";
String scFROM = "";
Object number = "";
String zipS;
String zip4;
String ext;
String area;
String areaf;
double curBalI;
double creditI;
int colu;
int row;
int alter = 0;
int colu2 = 5;

void createEditableTable(Vector tablesInfoV){
   first = true;
    try
      {


       try{
         myTablePanel.remove(myTblScroll);
         myTablePanel.remove(alpha);       	       
       }catch(Exception scrollRmEx){  /* nothing to do here */ }
      alpha = new JPanel();
      alpha.setBackground(panelbg);
      alpha.setLayout(new GridLayout(2,15));
          makeKeys(alpha,4);
          myTable.removeAll();
                
          myTablePanel.revalidate();
          myTablePanel.repaint();

          VendorMasterTableModel TempTblModel = 
               new VendorMasterTableModel(tablesInfoV, myTblHeadersV, 
               tablesInfoV.size(), myTblHeadersV.size());
          TempTblModel.setCellEdit(true);

          tableSorter = new fiTableSorter(TempTblModel);
          myTable = new JTable(tableSorter){
        	  @Override
			public Class getColumnClass(int col) {
				if(getColumnName(col).equals("1099 Req.")){
					return new Boolean(false).getClass();
				}
				return super.getColumnClass(col);
			}
          };
          myTable.getTableHeader().setReorderingAllowed(false);
          myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
          myTable.setCellSelectionEnabled(true);
          tableSorter.addMouseListenerToHeaderInTable(myTable);
          currentName =   getSite();
          setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" 
                   + Version());

          JLabel nameL = new JLabel("Vendor Master List",JLabel.LEADING);
          myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          nameL.setForeground(Color.red);

          myProgNamePanel.removeAll();
          myProgNamePanel.add(nameL);

          Toolkit theToolkit = Toolkit.getDefaultToolkit();
          Dimension screenSize = theToolkit.getScreenSize();


          myTblScroll = new JScrollPane(myTable, 
                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height - 250));
          myTable.addKeyListener(this);
          final JViewport vpven =  (JViewport)(myTable.getParent());
          vpven.setViewPosition(new Point(0,point));
          setColumnSizes(0);




   myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   myTable.setEnabled(true);
   boolean canEdit = editable;
   if (canEdit){

       if (ALLOW_ROW_SELECTION){ // true by default
     model = myTable.getModel();
     model.addTableModelListener(this);
         ListSelectionModel rowSM = myTable.getSelectionModel();
         rowSM.addListSelectionListener(new ListSelectionListener() {
             public void valueChanged(ListSelectionEvent e) {

                 //Ignore extra messages.
                 if (e.getValueIsAdjusting()) return;

                 ListSelectionModel lsm =
                     (ListSelectionModel)e.getSource();

                 if (lsm.isSelectionEmpty()) {
                     System.out.println("No rows are selected.");
                 } else {

                	 boolean CanSave = true;

                	 StringBuffer Message = new StringBuffer();

                	 colu = myTable.getSelectedColumn();
                     row = myTable.getSelectedRow();
                     int i = alter;
                     String dist = (myTable.getValueAt(i,1)).toString();
                     if (dist.equals(""))
                    	   dist = master.getDistrict();

                     String site = (myTable.getValueAt(i,2)).toString();
                     if (site.equals(""))
                       site = master.getSchool();
                     String no = StringUtil.scrub((String)myTable.getValueAt(i,3));
                     no = no!=null?no.trim():"";
                     if ((colu == 20) && (row == 0) && (no.equals(""))){
                         no = getVendorNumber(dist, site);
                     }
                     String name = StringUtil.scrub((String)myTable.getValueAt(i,4));
                     if (name.length()>35){
						CanSave = false;
						Message.append("The Vendor Name cannot be longer than 35 characters.\n");
					}
                     String add = StringUtil.scrub((String)myTable.getValueAt(i,5));
                     if (add.length()>35){
						CanSave = false;
						Message.append("The Address 1 cannot be longer than 35 characters.\n");
					}
                     String add2 = StringUtil.scrub((String)myTable.getValueAt(i,6));
                     if (add2.length()>35){
 						CanSave = false;
 						Message.append("The Address 2 cannot be longer than 35 characters.\n");
 					}
                     String city = StringUtil.scrub((String)myTable.getValueAt(i,7));
                     if (city.length()>35){
						CanSave = false;
						Message.append("The City cannot be longer than 35 characters.\n");
					}

                     String state = StringUtil.scrub((String)myTable.getValueAt(i,8));
                     if (state.length()>2){
						CanSave = false;
						Message.append("The State cannot be longer than 2 characters.\n");
					}

                     String zip = StringUtil.scrub((String)myTable.getValueAt(i,9));
                     zip4 = "";
                     zipS = "";
                     if (!zip.equals("")){
						StringTokenizer str = new StringTokenizer(zip, "-");
						int len = str.countTokens();
						if (len == 2){
							zipS = StringUtil.scrub(str.nextToken());
							zip4 = StringUtil.scrub(str.nextToken());
						}else if (len == 1){
							zipS = StringUtil.scrub(str.nextToken());
							zip4 = "";
						}else{
							zipS = "";
							zip4 = "";
						}

						if(zipS.length()>5){
							CanSave = false;
							Message.append("The Zip Code cannot be longer than 5 characters without using the following format: #####-####\n");
						}
						if(zip4.length()>4){
							CanSave = false;
							Message.append("The Zip 4 Code cannot be longer than 4 characters.  Please use the zip code format: #####-####\n");
						}
                     }

                     area = ""; phon = ""; ext = "";
                     String phone = (myTable.getValueAt(i,10)).toString();
                     if (!phone.equals("")){
						StringTokenizer str = new StringTokenizer(phone, "-");
						int len = str.countTokens();
						if (len == 4){
							area = StringUtil.scrub(str.nextToken());
							phon = StringUtil.scrub(str.nextToken());
							phon += StringUtil.scrub(str.nextToken());
							ext = StringUtil.scrub(str.nextToken());
						}else if (len == 3){
							area = StringUtil.scrub(str.nextToken());
							phon = StringUtil.scrub(str.nextToken());
							phon += StringUtil.scrub(str.nextToken());
							ext = "";
						}else if (len == 2){
							area = "";
							phon = StringUtil.scrub(str.nextToken());
							phon += StringUtil.scrub(str.nextToken());
							ext = "";
						}else if (len == 1){
							area = "";
							phon = StringUtil.scrub(str.nextToken());
							ext = "";
						}else{
							area = "";
							phon = "";
							ext = "";
						}

						if(area.length()>3){
							CanSave = false;
							Message.append("The Area Code for the Phone Number cannot be longer than 3 characters.  Please use the phone number format: ###-###-####-#####\n");
						}
						if(ext.length()>5){
							CanSave = false;
							Message.append("The Extension for the Phone Number cannot be longer than 5 characters.  Please use the phone number format: ###-###-####-#####\n");
						}
						if(phon.length()>7){
							CanSave = false;
							Message.append("The Phone Number cannot be longer than 7 characters without using the following format: ###-###-####-#####\n");
						}
                     }

                     areaf = ""; faxp = "";
                     String fax = (myTable.getValueAt(i,11)).toString();
                     if (!fax.equals("")){
						StringTokenizer str = new StringTokenizer(fax, "-");
						int len = str.countTokens();
						if (len == 3){
							areaf = StringUtil.scrub(str.nextToken());
							faxp = StringUtil.scrub(str.nextToken());
							faxp += StringUtil.scrub(str.nextToken());
						}else if (len == 2){
							areaf = "";
							faxp = StringUtil.scrub(str.nextToken());
							faxp += StringUtil.scrub(str.nextToken());
						}else if (len == 1){
							areaf = "";
							faxp = StringUtil.scrub(str.nextToken());
						}else{
							areaf = "";
							faxp = "";
						}

						if(areaf.length()>3){
							CanSave = false;
							Message.append("The Area Code for the Fax Number cannot be longer than 3 characters.  Please use the fax number format: ###-###-####\n");
						}
						if(faxp.length()>7){
							CanSave = false;
							Message.append("The Area Code for the Fax Number cannot be longer than 7 characters without using the following format: ###-###-####\n");
						}
                    }
                     if (areaf == null)
                    	 areaf = "";
                     String sup = StringUtil.scrub((String)myTable.getValueAt(i,12));
                     if (sup.length()>15){
						CanSave = false;
						Message.append("The Supplier Number cannot be longer than 15 characters.\n");
					}
                     Object tmpObj = myTable.getValueAt(i, 13);
                     String fed1099 = "";
                     if(tmpObj==null){
                    	 fed1099 = "false";
                     }else if((Boolean)tmpObj){
                    	 fed1099 = "true";
                     }else{
                    	 fed1099 = "false";
                     }
                     Object term =  StringUtil.scrub((String)myTable.getValueAt(i,14));

                     String cred = StringUtil.scrub((String)myTable.getValueAt(i,15));
                     if (cred.equals(""))
                       creditI = 0;
                     else
                       creditI = Double.parseDouble(cred);

                     String cur = StringUtil.scrub((String)myTable.getValueAt(i,16));
                     if (cur.equals(""))
                      curBalI = 0;
                     else
                       curBalI = Double.parseDouble(cur);

                     Object clas = StringUtil.scrub((String)myTable.getValueAt(i,17));
                     Object misc = StringUtil.scrub((String)myTable.getValueAt(i,18));
                     Object misc2 = StringUtil.scrub((String)myTable.getValueAt(i,19));
                     vendorNumber = (vendorNumber != null)? vendorNumber.toString().trim():"";

                     String queryS = "";
                     if (( row != 0) && (no != "")){
 						if(!CanSave){
 							String temp = "Check vendor number " + no + " row.  Data in that row is not formatted right. \n" +
 									"Changes can not be saved until the following issues are corrected:\n";
 							if(Message.capacity()>0){
 								temp+=Message.toString();
 							}
 							temp+="If you have any problems or questions please contact Brightfield.";
 							JOptionPane.showMessageDialog( fiFinance.this,temp, "Alter",
 										JOptionPane.WARNING_MESSAGE);
 								return;
 						}
                        if (colu2 == 3)
                          queryS = "Update vendor set vevenno ='" + no + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";


                        else if (colu2 == 1)
                          queryS = "Update vendor set vedistrict = '" + dist + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 2)
                          queryS = "Update vendor set veschool = '" + site + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 4)
                          queryS = "Update vendor set vevendor = '" + name + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 5)
                          queryS = "Update vendor set veaddress1 = '" + add + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 6)
                          queryS = "Update vendor set veaddress2 = '" + add2 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 7)
                          queryS = "Update vendor set vecity = '" + city + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 8)
                          queryS = "Update vendor set vestate = '" + state + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 9)
                           queryS = "Update vendor set vezip = '" + zipS + "', vezip4 = '" + zip4 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 10)
                          queryS = "Update vendor set vephoneext ='" + ext + "', vephone='" + phon + "', veareacode ='" + area + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 11)
                          queryS = "Update vendor set vefaxphone = '" + faxp + "', vefaxareacode ='" + areaf + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 12)
                          queryS = "Update vendor set vesupplierno = '" + sup + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 13)
                            queryS = "Update vendor set vefed1099 = '" + fed1099 + "' where " +
                              "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                              site + "','700',' ',''" + ") OR veschool is null " +
                              " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 14)
                          queryS = "Update vendor set vetermcode = '" + term + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 16)
                          queryS = "Update vendor set vecurrbalance = '" + curBalI + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 15)
                          queryS = "Update vendor set vecreditlimit = '" + creditI + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 17)
                          queryS = "Update vendor set veclass = '" + clas + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 18)
                          queryS = "Update vendor set vemisc = '" + misc + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else
                          queryS = "Update vendor set vemisc2 = '" + misc2 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+
                            site + "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";

					   if (colu == 20){
 					   	   showSave = true;
 					   }

                       try{
                           dlink.executeUpdate(queryS, false);
                           System.out.println(queryS);
                           showSave = false;
                       }
                       catch (Exception rsEx) {
                    	   showSave = false;
                           System.out.println("Error 3: in 'getStusRS', rsEx is: " + rsEx);
                           System.out.println("queryS is: " + queryS);
                           JOptionPane.showMessageDialog( fiFinance.this,
                                "Check vendor number " + number + " row. \n Data in that row is not formatted right. \n Changes can not be saved.",
                                "Alter",
                                JOptionPane.WARNING_MESSAGE);
                       }

                     }else if ((row == 0) && (colu == 20)){
                        existFlag = Exist(no,site,dist);

                        if (existFlag){

                          catchflag = false;

                          JOptionPane.showMessageDialog( fiFinance.this,
                                         no + " already exists.  Please choose a different account number.",
                                           "Alter",
                                            JOptionPane.INFORMATION_MESSAGE);

                        }else{
                     		if(!CanSave){
     							String temp = "Check vendor " + name + " row.  Data in that row is not formatted right. \n" +
     									"Changes can not be saved until the following issues are corrected:\n";
     							if(Message.capacity()>0){
     								temp+=Message.toString();
     							}
     							temp+="If you have any problems or questions please contact Brightfield.";
     							JOptionPane.showMessageDialog( fiFinance.this,temp, "Alter",
     										JOptionPane.WARNING_MESSAGE);
     								return;
     						}
                          String upDateRecord = "INSERT into vendor (vevenno, vevendor,vedistrict," ;

                          upDateRecord = upDateRecord + "veaddress1, veaddress2, vecity, vestate, vezip, vezip4," ;

                          upDateRecord = upDateRecord + "veareacode, vephone, vephoneext, vefaxareacode, ";

                          upDateRecord = upDateRecord + "vefaxphone, vesupplierno, vetermcode, vecurrbalance," ;

                          upDateRecord = upDateRecord + "vecreditlimit, veclass, vemisc, vemisc2,veschool, vefed1099)"+
                          "VALUES('" + no + "','" + name + "','" + dist + "','" + add + "',";

                          upDateRecord = upDateRecord + "'" + add2 + "','" + city + "','" + state + "','" + zipS + "',";

                          upDateRecord = upDateRecord + "'" + zip4 + "','" + area + "','" + phon + "',";

                          upDateRecord = upDateRecord + "'" + ext + "','" + areaf + "','" + faxp + "',";

                          upDateRecord = upDateRecord + "'" + sup + "','" + term + "',";

                          upDateRecord = upDateRecord + "'" + curBalI + "','" + creditI + "','" + clas + "','" + misc + "',";

                          upDateRecord = upDateRecord + "'" + misc2 + "', '" + site + "','" + fed1099 + "')";

                          String newQuery = upDateRecord;
                          try{
                              dlink.executeUpdate(newQuery, false);

                          }
                          catch (SQLException rsEx) {
                              System.out.println("in 'actionPerform', rsEx is: " + rsEx);
                              System.out.println("queryS is: " + newQuery);
                              catchflag = false;
                              JOptionPane.showMessageDialog( fiFinance.this,
                                                name + " was not added.\n" + rsEx.getMessage() +
                                                  "\nPlease contact Brightfield if you need help.",
                                                "Alter",
                                                 JOptionPane.INFORMATION_MESSAGE);
                          	alter = 0;
                          	MasterList(true,1, false);
                          }
                        }
                          if (!catchflag)
                          {
                            MasterList(true,1, false);
                          }

                          queryS = "";

                           if ((row != 0) && (colu == 20)){
                             queryS = "Update vendor set vemisc2 = '" + misc2 + "', vemisc = '" + misc + "', " +
                               "veclass = '" + clas + "', vecreditlimit = '" + creditI + "', vecurrbalance = '" + curBalI + "', "+
                               "vetermcode = '" + term + "', vefed1099 = '" + fed1099 + "', vesupplierno = '" + sup + "', vefaxphone = '"+
                               faxp + "', "+
                               "vefaxareacode ='" + areaf + "', vephoneext ='" + ext + "', vephone='" + phon + "', "+
                               "veareacode ='" + area + "', vezip = '" + zipS + "', vezip4 = '" + zip4 + "', vestate = '" + state + "', "+
                               "vecity = '" + city + "', veaddress2 = '" + add2 + "', veaddress1 = '" + add + "', "+
                               "vevendor = '" + name + "' where vevenno = '" + no + "' AND veschool IN ( '" +
                               site + "','700',' ',''" + ") OR veschool is null  AND vedistrict = '" + dist + "' ";
						   }

                           try{
                               dlink.executeUpdate(queryS, false);
                               System.out.println(queryS);
                           }catch (Exception rsEx) {
                               System.out.println("Error 3: in 'getStusRS', rsEx is: " + rsEx);
                               System.out.println("queryS is: " + queryS);

                    		   JOptionPane.showMessageDialog( fiFinance.this, "Check vendor number " + number + " row. \n Data in that row is not formatted right. \n Changes can not be saved.",
                    		  "Alter", JOptionPane.WARNING_MESSAGE);

                           }
                   }

                   if (row == 0){
                     alter = 0;
                     first = false;
                   }else if ((colu==0) & (row != 0) ){
                     first = false;
                     int responce = JOptionPane.showConfirmDialog(null,"Do you really want to delete this record?" ,"Vendor Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                     if (responce == 0){
                       colu++;
                       Object number = myTable.getValueAt(row, 3);
                       Object dis = myTable.getValueAt(row, 1);
                       Object sit = myTable.getValueAt(row, 2);

                       queryS = "Delete from vendor where vevenno = '" + number + "' "+
                         "and vedistrict = '" + dis + "' and veschool IN ( '" +
                         sit + "','700',' ','')";

                       System.out.println(queryS);

                       String newQuery = queryS;

                       try{

                       dlink.executeUpdate(newQuery, false);

                       }catch (Exception rsEx) {
                           System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                           System.out.println("queryS is: " + newQuery);
                           catchflag = true;

                                   JOptionPane.showMessageDialog( fiFinance.this,
                                       number + " was not found.",
                                       "Alter",
                                       JOptionPane.INFORMATION_MESSAGE);
                       }

                       if (!catchflag){
                         editable = true;
                         alter = 0;
                         MasterList(editable,1, false);
                       }
                     }
                   }else{
                     try{
                       myTable.setValueAt(myTable.getValueAt(row, colu), row, colu);

                       alter = row;
                       colu2 = colu;
                       vendorNumber = myTable.getValueAt(row, 3);
                     }catch(Exception ex){

                     }
                   }
                 }
                 }
         });
       }

       if (ALLOW_COLUMN_SELECTION){ // true by default
        ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
             public void valueChanged(ListSelectionEvent e) {

                  //Ignore extra messages.
                  if (e.getValueIsAdjusting()) return;

                  ListSelectionModel lsm =
                      (ListSelectionModel)e.getSource();

                  if (lsm.isSelectionEmpty()) {
                      System.out.println("No columns are selected.");
                  } else {

                     boolean CanSave = true;
                     
                   	 StringBuffer Message = new StringBuffer();

            		 colu = myTable.getSelectedColumn();
                     row = myTable.getSelectedRow();
                     int i = alter;
                     String dist = (myTable.getValueAt(i,1)).toString();
                     if (dist.equals(""))
                       dist = DistFROM;

                     String site = (myTable.getValueAt(i,2)).toString();
                     if (site.equals(""))
                       site = scFROM;
                     String no = StringUtil.scrub((String)myTable.getValueAt(i,3));
                     no = no!=null?no.trim():"";

                     if ((colu == 20) && (row == 0) && (no.equals(""))){
                         no = getVendorNumber(dist, site);
                     }
                     String name = StringUtil.scrub((String)myTable.getValueAt(i,4));
                     if (name.length()>35){
 						CanSave = false;
 						Message.append("The Vendor Name cannot be longer than 35 characters.\n");
 					}
                     String add = StringUtil.scrub((String)myTable.getValueAt(i,5));
                     if (add.length()>35){
 						CanSave = false;
 						Message.append("The Address 1 cannot be longer than 35 characters.\n");
 					}
                     String add2 = StringUtil.scrub((String)myTable.getValueAt(i,6));
                     if (add2.length()>35){
  						CanSave = false;
  						Message.append("The Address 2 cannot be longer than 35 characters.\n");
  					}
                     String city = StringUtil.scrub((String)myTable.getValueAt(i,7));
                     if (city.length()>35){
 						CanSave = false;
 						Message.append("The City cannot be longer than 35 characters.\n");
 					}

                     String state = StringUtil.scrub((String)myTable.getValueAt(i,8));
                     if (state.length()>2){
 						CanSave = false;
 						Message.append("The State cannot be longer than 2 characters.\n");
 					}

                     String zip = StringUtil.scrub((String)myTable.getValueAt(i,9));
                     zip4 = "";
                     zipS = "";
                     if (!zip.equals("")){
 						StringTokenizer str = new StringTokenizer(zip, "-");
 						int len = str.countTokens();
 						if (len == 2){
 							zipS = StringUtil.scrub(str.nextToken());
 							zip4 = StringUtil.scrub(str.nextToken());
 						}else if (len == 1){
 							zipS = StringUtil.scrub(str.nextToken());
 							zip4 = "";
 						}else{
 							zipS = "";
 							zip4 = "";
 						}
						
 						if(zipS.length()>5){
 							CanSave = false;
 							Message.append("The Zip Code cannot be longer than 5 characters without using the following format: #####-####\n");
 						}
 						if(zip4.length()>4){
 							CanSave = false;
 							Message.append("The Zip 4 Code cannot be longer than 4 characters.  Please use the zip code format: #####-####\n");
 						}
                     }

                     area = ""; phon = ""; ext = "";
                     String phone = (myTable.getValueAt(i,10)).toString();
                     if (!phone.equals("")){
 						StringTokenizer str = new StringTokenizer(phone, "-");
 						int len = str.countTokens();
 						if (len == 4){
 							area = StringUtil.scrub(str.nextToken());
 							phon = StringUtil.scrub(str.nextToken());
 							phon += StringUtil.scrub(str.nextToken());
 							ext = StringUtil.scrub(str.nextToken());
 						}else if (len == 3){
 							area = StringUtil.scrub(str.nextToken());
 							phon = StringUtil.scrub(str.nextToken());
 							phon += StringUtil.scrub(str.nextToken());
 							ext = "";
 						}else if (len == 2){
 							area = "";
 							phon = StringUtil.scrub(str.nextToken());
 							phon += StringUtil.scrub(str.nextToken());
 							ext = "";
 						}else if (len == 1){
 							area = "";
 							phon = StringUtil.scrub(str.nextToken());
 							ext = "";
 						}else{
 							area = "";
 							phon = "";
 							ext = "";
 						}
						
 						if(area.length()>3){
 							CanSave = false;
 							Message.append("The Area Code for the Phone Number cannot be longer than 3 characters.  Please use the phone number format: ###-###-####-#####\n");
 						}
 						if(ext.length()>5){
 							CanSave = false;
 							Message.append("The Extension for the Phone Number cannot be longer than 5 characters.  Please use the phone number format: ###-###-####-#####\n");
 						}
 						if(phon.length()>7){
 							CanSave = false;
 							Message.append("The Phone Number cannot be longer than 7 characters without using the following format: ###-###-####-#####\n");
 						}
                     }

                     String fax = (myTable.getValueAt(i,11)).toString();
                     if (!fax.equals("")){
 						StringTokenizer str = new StringTokenizer(fax, "-");
 						int len = str.countTokens();
 						if (len == 3){
 							areaf = str.nextToken();
 							faxp = str.nextToken();
 							faxp += str.nextToken();
 						}else if (len == 2){
 							areaf = "";
 							faxp = str.nextToken();
 							faxp += str.nextToken();
 						}else if (len == 1){
 							areaf = "";
 							faxp = str.nextToken();
 						}else{
 							areaf = "";
 							faxp = "";
 						}

 						if(areaf.length()>3){
 							CanSave = false;
 							Message.append("The Area Code for the Fax Number cannot be longer than 3 characters.  Please use the fax number format: ###-###-####\n");
 						}
 						if(faxp.length()>7){
 							CanSave = false;
 							Message.append("The Area Code for the Fax Number cannot be longer than 7 characters without using the following format: ###-###-####\n");
 						}
                     }

                     String sup = StringUtil.scrub((String)myTable.getValueAt(i,12));
                     if (sup.length()>15){
						CanSave = false;
						Message.append("The Supplier Number cannot be longer than 15 characters.\n");
					}
                     Object tmpObj = myTable.getValueAt(i, 13);
                     String fed1099 = "";
                     if(tmpObj==null){
                    	 fed1099 = "false";
                     }else if((Boolean)tmpObj){
                    	 fed1099 = "true";
                     }else{
                    	 fed1099 = "false";
                     }
                     Object term =  StringUtil.scrub((String)myTable.getValueAt(i,14));
                     String cred = StringUtil.scrub((String)myTable.getValueAt(i,15));
                     if (cred.equals(""))
                       creditI = 0;
                     else
                       creditI = Double.parseDouble(cred);

                     String cur = StringUtil.scrub((String)myTable.getValueAt(i,16));
                     if (cur.equals(""))
                       curBalI = 0;
                     else
                       curBalI = Double.parseDouble(cur);

                     Object clas = StringUtil.scrub((String)myTable.getValueAt(i,17));
                     Object misc = StringUtil.scrub((String)myTable.getValueAt(i,18));
                     Object misc2 = StringUtil.scrub((String)myTable.getValueAt(i,19));
                     vendorNumber = (vendorNumber != null)? vendorNumber.toString().trim():"";

                     String queryS = "";
                     if (( row != 0) && (no != "")){
 						if(!CanSave){
 							String temp = "Check vendor number " + no + " row.  Data in that row is not formatted right. \n" +
 									"Changes can not be saved until the following issues are corrected:\n";
 							if(Message.capacity()>0){
 								temp+=Message.toString();
 							}
 							temp+="If you have any problems or questions please contact Brightfield.";
 							JOptionPane.showMessageDialog( fiFinance.this,temp, "Alter",
 										JOptionPane.WARNING_MESSAGE);
 								return;
 						}
                       if (colu2 == 3)
                          queryS = "Update vendor set vevenno ='" + no + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";


                        else if (colu2 == 1)
                          queryS = "Update vendor set vedistrict = '" + dist + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 2)
                          queryS = "Update vendor set veschool = '" + site + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 4)
                          queryS = "Update vendor set vevendor = '" + name + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 5)
                          queryS = "Update vendor set veaddress1 = '" + add + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 6)
                          queryS = "Update vendor set veaddress2 = '" + add2 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 7)
                          queryS = "Update vendor set vecity = '" + city + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 8)
                          queryS = "Update vendor set vestate = '" + state + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 9)
                           queryS = "Update vendor set vezip = '" + zipS + "', vezip4 = '" + zip4 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 10)
                          queryS = "Update vendor set vephoneext ='" + ext + "', vephone='" + phon + "', veareacode ='" + area + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 11)
                          queryS = "Update vendor set vefaxphone = '" + faxp + "', vefaxareacode ='" + areaf + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 12)
                          queryS = "Update vendor set vesupplierno = '" + sup + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 13)
                            queryS = "Update vendor set vefed1099 = '" + fed1099 + "' where " +
                              "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                              "','700',' ',''" + ") OR veschool is null " +
                              " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 14)
                          queryS = "Update vendor set vetermcode = '" + term + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 16)
                          queryS = "Update vendor set vecurrbalance = '" + curBalI + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 15)
                          queryS = "Update vendor set vecreditlimit = '" + creditI + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 17)
                          queryS = "Update vendor set veclass = '" + clas + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else if (colu2 == 18)
                          queryS = "Update vendor set vemisc = '" + misc + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                        else
                          queryS = "Update vendor set vemisc2 = '" + misc2 + "' where " +
                            "vevenno = '" + vendorNumber + "' AND veschool IN ('"+site+
                            "','700',' ',''" + ") OR veschool is null " +
                            " AND vedistrict = '" + dist + "' ";
                          
                    	   if (colu2 == 20){
 					   	   showSave = true;
 					   }

                       try{
                           System.out.println(queryS);
                           dlink.executeUpdate(queryS, false);
                           showSave = false;
                       }catch (Exception rsEx) {
                    		   showSave = false;
                               JOptionPane.showMessageDialog( fiFinance.this, "Check vendor number " + number + " row. \n Data in that row is not formatted right. \n Changes can not be saved.",
                              "Alter", JOptionPane.WARNING_MESSAGE);

                       }

                     }else if ((row == 0 && colu == 20)){

                       existFlag = Exist(no,site,dist);

                       if (existFlag){

                         catchflag = false;

                         JOptionPane.showMessageDialog( fiFinance.this,
                                        no + " already exists.  Please choose a different account number.",
                                          "Alter",
                                           JOptionPane.INFORMATION_MESSAGE);

                       }else{
                  		  if(!CanSave){
   							String temp = "Check vendor " + name + " row.  Data in that row is not formatted right. \n" +
   									"Changes can not be saved until the following issues are corrected:\n";
   							if(Message.capacity()>0){
   								temp+=Message.toString();
   							}
   							temp+="If you have any problems or questions please contact Brightfield.";
   							JOptionPane.showMessageDialog( fiFinance.this,temp, "Alter",
   										JOptionPane.WARNING_MESSAGE);
   								return;
   							}
                         String upDateRecord = "INSERT into vendor (vevenno, vevendor,vedistrict," ;

                         upDateRecord = upDateRecord + "veaddress1, veaddress2, vecity, vestate, vezip, vezip4," ;

                         upDateRecord = upDateRecord + "veareacode, vephone, vephoneext, vefaxareacode, ";

                         upDateRecord = upDateRecord + "vefaxphone, vesupplierno, vetermcode, vecurrbalance," ;

                         upDateRecord = upDateRecord + "vecreditlimit, veclass, vemisc, vemisc2,veschool, vefed1099)"+
                         "VALUES('" + no + "','" + name + "','" + dist + "','" + add + "',";

                         upDateRecord = upDateRecord + "'" + add2 + "','" + city + "','" + state + "','" + zipS + "',";

                         upDateRecord = upDateRecord + "'" + zip4 + "','" + area + "','" + phon + "',";

                         upDateRecord = upDateRecord + "'" + ext + "','" + areaf + "','" + faxp + "',";

                         upDateRecord = upDateRecord + "'" + sup + "','" + term + "',";

                         upDateRecord = upDateRecord + "'" + curBalI + "','" + creditI + "','" + clas + "','" + misc + "',";

                         upDateRecord = upDateRecord + "'" + misc2 + "', '" + site + "','" + fed1099 + "')";

                         String newQuery = upDateRecord;
                         try{
                             dlink.executeUpdate(newQuery, false);
                             	JOptionPane.showMessageDialog( fiFinance.this,  no + "   Record Saved", "Saved",
                                  JOptionPane.INFORMATION_MESSAGE);

                         }
                         catch (SQLException rsEx) {
                             System.out.println("in 'actionPerform', rsEx is: " + rsEx);
                             System.out.println("queryS is: " + newQuery);
                             rsEx.printStackTrace();
                             catchflag = false;
                             JOptionPane.showMessageDialog( fiFinance.this,
                                               name + " was not added.\n" + rsEx.getMessage() +
                                                 "\nPlease contact Brightfield if you need help.",
                                               "Alter",
                                                JOptionPane.INFORMATION_MESSAGE);
                         	alter = 0;
                         	MasterList(true,1, false);
                         }
                       }
                         if (!catchflag)
                         {
                           MasterList(true,1, false);
                         }

                         queryS = "";

                          if ((row != 0) && (colu == 20)){
                            queryS = "Update vendor set vemisc2 = '" + misc2 + "', vemisc = '" + misc + "', " +
                              "veclass = '" + clas + "', vecreditlimit = '" + creditI + "', vecurrbalance = '" + curBalI + "', "+
                              "vetermcode = '" + term + "', vefed1099 = '" + fed1099 + "', vesupplierno = '" + sup + "', vefaxphone = '"+
                              faxp + "', "+
                              "vefaxareacode ='" + areaf + "', vephoneext ='" + ext + "', vephone='" + phon + "', "+
                              "veareacode ='" + area + "', vezip = '" + zipS + "', vezip4 = '" + zip4 + "', vestate = '" + state + "', "+
                              "vecity = '" + city + "', veaddress2 = '" + add2 + "', veaddress1 = '" + add + "', "+
                              "vevendor = '" + name + "' where vevenno = '" + no + "' AND veschool IN ( '" +
                              site + "','700',' ',''" + ") OR veschool is null  AND vedistrict = '" + dist + "' ";
						   }

                          try{
                              dlink.executeUpdate(queryS, false);
                              System.out.println(queryS);
                          }catch (Exception rsEx) {
                              System.out.println("Error 3: in 'getStusRS', rsEx is: " + rsEx);
                              System.out.println("queryS is: " + queryS);

                    		   JOptionPane.showMessageDialog( fiFinance.this, "Check vendor number " + number + " row. \n Data in that row is not formatted right. \n Changes can not be saved.",
                    		  "Alter", JOptionPane.WARNING_MESSAGE);

                          }
                  }

                  if (row == 0){
                    alter = 0;
                    first = false;
                  }else if ((colu==0) & (row != 0) ){
                    first = false;
                    int responce = JOptionPane.showConfirmDialog(null,"Do you really want to delete this record?" ,"Vendor Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                    if (responce == 0){
                      colu++;
                      Object number = myTable.getValueAt(row, 3);
                      Object dis = myTable.getValueAt(row, 1);
                      Object sit = myTable.getValueAt(row, 2);

                      // the school condition is grouped so only this vendor number and district are deleted
                      queryS = "Delete from vendor where vevenno = '" + number + "' "+
                        "and vedistrict = '" + dis + "' and (veschool IN ( '" +
                        sit + "' ,'700',' ','')" + " OR veschool is null)";

                      System.out.println(queryS);

                      String newQuery = queryS;

                      try{

                      dlink.executeUpdate(newQuery, false);

                      }catch (Exception rsEx) {
                          System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                          System.out.println("queryS is: " + newQuery);
                          catchflag = true;

                                  JOptionPane.showMessageDialog( fiFinance.this,
                                      number + " was not found.",
                                      "Alter",
                                      JOptionPane.INFORMATION_MESSAGE);
                      }

                      if (!catchflag){
                        editable = true;
                        alter = 0;
                        MasterList(editable,1, false);
                      }
                    }
                  }else{
                    try{
                      myTable.setValueAt(myTable.getValueAt(row, colu), row, colu);

                      alter = row;
                      colu2 = colu;
                      vendorNumber = myTable.getValueAt(row, 3);
                    }catch(Exception ex){

                    }
                  }
                }
                }
        });
       }

   if(DEBUG){
	   myTable.addMouseListener(new MouseAdapter() {
		   @Override
		   public void mousePressed(MouseEvent e){
			   try{
				   int selectedRowI = myTable.getSelectedRow();
				   int colClickedI = myTable.getSelectedColumn();
				   if(selectedRowI>-1){
					   if(	getVendorTblColNumByHeadName("1099 Req.") == colClickedI){
						   Object tmpObj = myTable.getModel().getValueAt(selectedRowI, colClickedI);
						   String tmpS = "";
						   if(tmpObj!= null){
							   if((Boolean)tmpObj){
								   myTable.getModel().setValueAt(new Boolean(false), selectedRowI, colClickedI);
							   }else{
								   myTable.getModel().setValueAt(new Boolean(true), selectedRowI, colClickedI);
							   }
						   }else{
							   System.out.println("tmpObj was null when selected in myTable mouse listener");
							   myTable.getModel().setValueAt(new Boolean(true), selectedRowI, colClickedI);
						   }
							  
							myTable.revalidate();
							myTable.repaint();
						   
					   }
					   
				   }
			   }catch(Exception valChEx){
				   System.out.println("in 'mouseListener' for myTable, Exception valChEx is:  " + valChEx);
				   valChEx.printStackTrace();
			   }
		   }
	   });
   }

   }else{
         myTable.setEnabled(canEdit);
   }

   myTablePanel.add(alpha,BorderLayout.CENTER);
   myTablePanel.add(myTblScroll,BorderLayout.CENTER);

   myTablePanel.revalidate();
   myTablePanel.repaint();
      }
      catch (Exception allEx)
      {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
      }




}
}
