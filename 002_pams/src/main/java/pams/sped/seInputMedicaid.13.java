package pams.sped;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;

public class seInputMedicaid extends JFrame implements MouseListener,PopupMenuListener
 {

	private DataLink dLink = null;
	private String changeSSN = "";
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	private String DISTRICT = "";
	private String SIDNO = "";
	private String BILLNO = "";
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION    = true;
	private int alter = 0;
	private int tempcol = 0;
	private int temprow = 0;
	private JTable tTable;
	private JPanel ServiceTablePanel = new JPanel();
	private JPanel ServiceTableAllPanel = new JPanel();
	private JPanel ViewAllTablePanel = new JPanel();
	
	private void TableListenUpdate (JTable getAnotherTable) {

		tTable = new JTable();
		tTable = getAnotherTable;
		
		tTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (ALLOW_ROW_SELECTION) { // true by default
            ListSelectionModel rowSM = tTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow
                            + " is now selected");
                        tTable.setRowSelectionAllowed(true);
                		int col = tTable.getSelectedColumn();
                        int row = tTable.getSelectedRow();
                        tTable.setEditingRow(row);
      					String recnumS = "";
      					String claimID = "";
      					String ssnBefore = "";
      					int i = alter;
             			System.out.println("row, col= "+row+","+col);
             			if (row !=-1) {
            				/// check which column was selected to update changes to 
            				/// specific table and column in table.
            				Object rec = tTable.getValueAt(row,25);
           					recnumS = rec.toString();
         					rec = tTable.getValueAt(row,7);
         					claimID = rec.toString();
         					rec = tTable.getValueAt(row,2);
         					ssnBefore = rec.toString();
             				}
           				else if (col == 1) {
           					Object temp = tTable.getValueAt(row,col);
           					String idcodeS = temp.toString();
           					String idcodeQ = "mcprovrefidcode = '"+idcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+idcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           				else if (col == 2) {
          					Object tempS = tTable.getValueAt(row,col);
           					String ssnS = tempS.toString();
           					String ssnQ = "mcprovssn = '"+ssnS+"'";
              				String UpdateS="";
      						try {
      							System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
      							changeSSN = ssnBefore;
      				 	          	
          						if (changeSSN.equals(ssnS) == false) {
              						/// generate a new claim number
              						System.out.println("put some code in here to generate a new claim number");
        							String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '"+DISTRICT+"'";
                					System.out.println(claimQuery);
        							if (dLink == null) {
        								getConnection();
        								}
        							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
        							claimRs.beforeFirst();
        							int claimNum = 100;
        							while (claimRs.next()) {
        	        						claimNum = claimRs.getInt(1)+1;
        	        						if (claimNum == 0) {
        	        							claimNum = 100;
        	        							}
        									}
       							System.out.println("claimNum = "+claimNum);
        						claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '"+SIDNO+"' AND mcprovssn = '"+ssnS+"' "+
   							        "AND mcservbillno = '"+BILLNO+"' AND mcservtransactcode = '1' "+
   								    "AND (mcservsent is null or mcservsent = '') AND mcclaimsubid != '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        						System.out.println(claimQuery);
        						if (dLink == null) {
        							getConnection();
        							}
        						claimRs = dLink.executeQuery(claimQuery,true);
        						int specClaimNum = claimNum;
        						if (claimRs.first()) {
        							claimRs.beforeFirst();
            						while (claimRs.next()) {
            								specClaimNum = claimRs.getInt(1);
            								if (specClaimNum == 0) {
            	        						specClaimNum = claimNum;
            	        						}
            								}
       								}
       							System.out.println("specClaimNum = "+specClaimNum);
   								String claimS = ""+specClaimNum;
			   					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimsubid = '"+claimS+"', "+
   		  		  				"mcservchangedate = '"+today+"' WHERE recnum = '"+recnumS+"'";;
               					Update(UpdateS);
   							  	/// the previous moves the original row to the new claim number
               					/// the next task is to calc the sums for original claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							System.out.println(claimQuery);
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
  
     							System.out.println("amount = "+amount);
       				 				
       							String amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
						   			  	/// update original row
       		  					UpdateS="UPDATE medicaidservice set "+ssnQ+" WHERE recnum = '"+recnumS+"'";
       		  					Update(UpdateS);
 								/// the next task is to calc the sums for the new claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimS+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							quan = 0;
      							amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
     							System.out.println("amount = "+amount);
       				 				
       							amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
                                }
	             				}
        	        	  	catch (SQLException se) {
    							String message = "SQL Error: "+se;
    							JOptionPane.showMessageDialog(null, message, "Error",0);
                    			}
                    		catch (Exception ex) {
    							String message = "Error: "+ex;
    							JOptionPane.showMessageDialog(null, message, "Error",0);
                    			}
                    		}
            			else if (col == 3) {
           					Object temp = tTable.getValueAt(row,col);
           					String lnameS = temp.toString();
           					String lnameQ = "mcprovlname = '"+lnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+lnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 4) {
           					Object temp = tTable.getValueAt(row,col);
           					String fnameS = temp.toString();
           					String fnameQ = "mcprovfname = '"+fnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+fnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 6) {
           					Object temp = tTable.getValueAt(row,col);
           					String mnameS = temp.toString();
           					String mnameQ = "mcprovmidname = '"+mnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+mnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 6) {
           					Object temp = tTable.getValueAt(row,col);
           					String suffixS = temp.toString();
           					String suffixQ = "mcprovsuffix = '"+suffixS+"'";
              				String UpdateS="UPDATE medicaidservice set "+suffixQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         	   			else if (col == 7) {
         	   				/// the claim id column is not updated here
         	   				}
            			else if (col == 8) {
          					String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        					try {
         						if (dLink == null) {
     								getConnection();
     								}
       						ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       						claimRs.beforeFirst();
      						double quan = 0;
      						double amount = 0;
       						while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						claimRs.close();
       						System.out.println("amount = "+amount);
               				String amountS = ""+amount;
     
               				Date today = new Date();
               				String UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
   		  					Update(UpdateS);
        							}
        					catch (Exception exc) {
        						}
           					}
            			else if (col == 9) {
          					Object temp = tTable.getValueAt(row,col);
           					String facilityS = temp.toString();
           					String facilityQ = "mcclaimfacility = '"+facilityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+facilityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 10) {
          					Object temp = tTable.getValueAt(row,col);
           					String signS = temp.toString();
           					String signQ = "mcclaimprovsign = '"+signS+"'";
              				String UpdateS="UPDATE medicaidservice set "+signQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 11) {
         					Object temp = tTable.getValueAt(row,col);
           					String benefitsS = temp.toString();
           					String benefitsQ = "mcclaimbenefits = '"+benefitsS+"'";
              				String UpdateS="UPDATE medicaidservice set "+benefitsQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
             			else if (col == 12) {
            				Object temp = tTable.getValueAt(row,col);
           					String releaseS = temp.toString();
           					String releaseQ = "mcclaimrelease = '"+releaseS+"'";
              				String UpdateS="UPDATE medicaidservice set "+releaseQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (col == 13) {
            				Object temp = tTable.getValueAt(row,col);
        					String programS = temp.toString();
           					String programQ = "mcclaimprogram = '"+programS+"'";
              				String UpdateS="UPDATE medicaidservice set "+programQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 14) {
                     			Object temp = tTable.getValueAt(row,col);
           					String delayS = temp.toString();
           					String delayQ = "mcclaimdelay = '"+delayS+"'";
              				String UpdateS="UPDATE medicaidservice set "+delayQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (col == 15) {
         						Object temp = tTable.getValueAt(row,col);
           					String authorS = temp.toString();
           					String authorQ = "mcclaimservauthor = '"+authorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+authorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (col == 16) {
               				Object temp = tTable.getValueAt(row,col);
           					String priorS = temp.toString();
           					String priorQ = "mcclaimpriorauthor = '"+priorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+priorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 17) {
             				Object temp = tTable.getValueAt(row,col);
           					String hcodeS = temp.toString();
           					String hcodeQ = "mcclaimhealthcarecode = '"+hcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+hcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}	
          			else if (col == 18) {
             				Object temp = tTable.getValueAt(row,col);
             				String serviceS = temp.toString();
              				String serviceQ = "";
              				if (!(serviceS.equals(""))) {
      							Date sdate = new Date (serviceS);
      							serviceS = pgf.format(sdate).toString();
      							}
             				if (serviceS.equals("")) {
                 				serviceQ = " mcservdate = null ";
                 				}
             				else {
                 				serviceQ = " mcservdate = '"+serviceS+"' ";
                 				}
              				String UpdateS="UPDATE medicaidservice set "+serviceQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
            					System.out.println(exc);
              					}
           					}
           	  		   	else if (col == 19) {
             				Object temp = tTable.getValueAt(row,col);
           					String prodQualS = temp.toString();
           					String prodQualQ = "mcservprodqual = '"+prodQualS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodQualQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
                      else if (col == 20) {
                			Object temp = tTable.getValueAt(row,col);
           					String prodidS = temp.toString();
           					String prodidQ = "mcservprodid = '"+prodidS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodidQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         	   			else if (col == 21) {
      							Object tempA = tTable.getValueAt(row,col);
      							String amountS = tempA.toString();
      							int checkI = amountS.indexOf("$");
      							if (checkI > 0) {
      								amountS = amountS.substring(checkI+1);
      								}
         	   				String amountQ = "mcservamount = '"+amountS+"'";
              				String UpdateS="UPDATE medicaidservice set "+amountQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+"' mcservdistrict = '"+DISTRICT+"'";
                				if (dLink == null) {
             						getConnection();
             						}
      							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
       							while (claimRs.next()) {
        								String temp = claimRs.getString(1);
        								temp = temp.substring(1);
        								double tempAmt = Double.parseDouble(temp);
       	        						temp = claimRs.getString(2);
    									quan = Double.parseDouble(temp);
										amount = amount + tempAmt;
										}
      							claimRs.close();
       							System.out.println("amount = "+amount);
               					amountS = ""+amount;
     
               					Date today = new Date();
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  					Update(UpdateS);
               					}
       						catch (Exception exc) {
       							}
           					}
        			else if (col == 22) {
            				Object temp = tTable.getValueAt(row,col);
           					String unitS = temp.toString();
           					String unitQ = "mcservunit = '"+unitS+"'";
              				String UpdateS="UPDATE medicaidservice set "+unitQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          			else if (col == 23) {
            				Object tempQ = tTable.getValueAt(row,col);
           					String quantityS = tempQ.toString();
           					String quantityQ = "mcservquantity = '"+quantityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+quantityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
          							"' and mcservdistrict = '"+DISTRICT+"'";
                				if (dLink == null) {
     								getConnection();
     								}
      							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
       							while (claimRs.next()) {
        								String temp = claimRs.getString(1);
        								temp = temp.substring(1);
        								double tempAmt = Double.parseDouble(temp);
       	        						temp = claimRs.getString(2);
    									quan = Double.parseDouble(temp);
										amount = amount + tempAmt;
										}
      							claimRs.close();
       							System.out.println("amount = "+amount);
               					String amountS = ""+amount;
     
               					Date today = new Date();
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
           			  		  	Update(UpdateS);
              					}
              				catch (Exception exc) {
       							}
           					}		
          			else if (col == 24) {
       							int servcount = ServiceTablePanel.getComponentCount();
       	            			if (servcount > 0) {
       								ServiceTablePanel.remove(0);
       								ServiceTablePanel.repaint();
       								}
       							int serv2count = ServiceTableAllPanel.getComponentCount();
       	            			if (serv2count > 0) {
       								ServiceTableAllPanel.remove(0);
       								ServiceTableAllPanel.repaint();
       								}
       							int serv3count = ViewAllTablePanel.getComponentCount();
       							System.out.println("table update serv3count = "+serv3count);
       	            			if (serv3count > 0) {
       								ViewAllTablePanel.remove(0);
       								ViewAllTablePanel.repaint();
       								}
     					    	ServiceTableSetup();
          	            		ServiceTableAllSetup();
         	            		ViewAllTableSetup();
           	            		}
       					else {
            	    	  			}
             		tempcol = col;
            		temprow = row;
             				} 
            		}
        		});
            } 
            else {
            	tTable.setRowSelectionAllowed(false);
            	}
        if (ALLOW_COLUMN_SELECTION) { // true by default
            if (ALLOW_ROW_SELECTION) {
                //We allow both row and column selection, which
                //implies that we *really* want to allow individual
                //cell selection.
            	tTable.setCellSelectionEnabled(true);
            	}
        	tTable.setColumnSelectionAllowed(true);
            ListSelectionModel colSM =
                tTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol
                            + " is now selected.");
                        
                        	//update code goes here
                        tTable.setRowSelectionAllowed(true);
                		int col = tTable.getSelectedColumn();
                        int row = tTable.getSelectedRow();
                        tTable.setEditingRow(row);
     					String recnumS = "";
      					String claimID = "";
      					String ssnBefore = "";
             			System.out.println("row, col= "+row+","+col);
             			System.out.println("temprow, tempcol= "+temprow+","+tempcol);
             			if (temprow != -1) {
            				/// check which column was selected to update changes to 
            				/// specific table and column in table.
            				Object rec = tTable.getValueAt(temprow,25);
           					recnumS = rec.toString();
         					rec = tTable.getValueAt(temprow,7);
         					claimID = rec.toString();
         					rec = tTable.getValueAt(row,2);
         					ssnBefore = rec.toString();
             				}
             			if (col == 0) {
      			     		boolean checkgrades = false;
     	     				System.out.println("row = "+row+"    temp row = "+temprow);
     	     				String sidMore = tTable.getValueAt(row,1).toString();
      						if (sidMore.equals("") == false) {
      							sidMore = sidMore.trim();
      							}
      						/// Question-message
      						int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?"
           							, "Student Medicaid Service Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
      						if (response == 0) {
      							try {
      								String UpdateS = "DELETE from medicaidservice WHERE recnum = '"+recnumS+"'";
         							Update(UpdateS);
      							/// the next task is to calc the sums for original claim
 								String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
 									"' and mcservdistrict = '"+DISTRICT+"'";
    							if (dLink == null) {
    								getConnection();
    								}
    							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
    							claimRs.beforeFirst();
    							double quan = 0;
    							double amount = 0;
    							while (claimRs.next()) {
    								String temp = claimRs.getString(1);
    								temp = temp.substring(1);
    								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
      						
    							claimRs.close();
    							System.out.println("amount = "+amount);
      				 				
      							String amountS = ""+amount;
      							 				
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
   		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
   		  							"' and mcservdistrict = '"+DISTRICT+"'";
     		  					Update(UpdateS);
      							}
      						catch (Exception exc) {
      							String exceptionMessage = "Exception deleting record.";
      							System.out.println(exceptionMessage);
      							}
      						
      						}
    		                int servcount = ServiceTablePanel.getComponentCount();
    		    			if (servcount > 0) {
    		    				ServiceTablePanel.remove(0);
    		    				ServiceTablePanel.repaint();
    		    				}
   					
    		    			int serv2count = ServiceTableAllPanel.getComponentCount();
    		    			if (serv2count > 0) {
    		    				ServiceTableAllPanel.remove(0);
    		    				ServiceTableAllPanel.repaint();
    		    				}
    		    			int serv3count = ViewAllTablePanel.getComponentCount();
    		    			System.out.println("table update serv3count = "+serv3count);
    		    			if (serv3count > 0) {
    		    				ViewAllTablePanel.remove(0);
    		    				ViewAllTablePanel.repaint();
    		    				}
    					   	ServiceTableSetup();
    				    	ServiceTableAllSetup();
    				    	ViewAllTableSetup();
    		    			}
            			else if (tempcol == 1) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String idcodeS = temp.toString();
           					String idcodeQ = "mcprovrefidcode = '"+idcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+idcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
          					}
        	   			else if (tempcol == 2) {
        					Object tempS = tTable.getValueAt(temprow,tempcol);
         					String ssnS = tempS.toString();
         					String ssnQ = "mcprovssn = '"+ssnS+"'";
              				String UpdateS="";
      						try {
      							System.out.println("check for different ssn: "+changeSSN+", "+ssnS);
      							if (changeSSN.equals(ssnS) == false) {
              						/// generate a new claim number
              						System.out.println("put some code in here to generate a new claim number");
        							String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '"+DISTRICT+"'";
                					System.out.println(claimQuery);
        							if (dLink == null) {
        								getConnection();
        								}
        							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
        							claimRs.beforeFirst();
        							int claimNum = 100;
        							while (claimRs.next()) {
        	        						claimNum = claimRs.getInt(1)+1;
        	        						if (claimNum == 0) {
        	        							claimNum = 100;
        	        							}
        									}
       							System.out.println("claimNum = "+claimNum);
        						claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '"+SIDNO+"' AND mcprovssn = '"+ssnS+"' "+
        							"AND mcservbillno = '"+BILLNO+"' AND mcservtransactcode = '1' "+
 		  					        "AND (mcservsent is null or mcservsent = '') AND mcclaimsubid != '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
        						System.out.println(claimQuery);
        						if (dLink == null) {
        							getConnection();
        							}
        						claimRs = dLink.executeQuery(claimQuery,true);
        						int specClaimNum = claimNum;
        						if (claimRs.first()) {
        							claimRs.beforeFirst();
            						while (claimRs.next()) {
            								specClaimNum = claimRs.getInt(1);
            								if (specClaimNum == 0) {
            	        						specClaimNum = claimNum;
            	        						}
            								}
       								}
       							System.out.println("specClaimNum = "+specClaimNum);
   								String claimS = ""+specClaimNum;
			   					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimsubid = '"+claimS+"', "+
   		  				   		"mcservchangedate = '"+today+"' WHERE recnum = '"+recnumS+"'";;
               					Update(UpdateS);
   							  	/// the previous moves the original row to the new claim number
               					/// the next task is to calc the sums for original claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
   							      "' and mcservdistrict = '"+DISTRICT+"'";
     							System.out.println(claimQuery);
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							double quan = 0;
      							double amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
  
     							System.out.println("amount = "+amount);
       				 				
       							String amountS = ""+amount;
     
          						UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		                            "mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+
      							        "' and mcservdistrict = '"+DISTRICT+"'";
       		  					Update(UpdateS);
						   			  	/// update original row
       		  					UpdateS="UPDATE medicaidservice set "+ssnQ+" WHERE recnum = '"+recnumS+"'";
       		  					Update(UpdateS);
 								/// the next task is to calc the sums for the new claim
     							claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimS+
     								"' and mcservdistrict = '"+DISTRICT+"'";
     							if (dLink == null) {
     								getConnection();
     								}
     							claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
      							quan = 0;
      							amount = 0;
     							while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						
     							claimRs.close();
     							System.out.println("amount = "+amount);
       				 				
       							amountS = ""+amount;
     
               					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimS+
    		  							"' and mcservdistrict = '"+DISTRICT+"'";
   			  				
       		  					Update(UpdateS);
                                }
      							changeSSN = ssnBefore;
	             				}
        	        	  	catch (SQLException se) {
        						String message = "SQL Error: "+se;
        						JOptionPane.showMessageDialog(null, message, "Error",0);
                    			}
                    		catch (Exception ex) {
        						String message = "Error: "+ex;
        						JOptionPane.showMessageDialog(null, message, "Error",0);
                    			}
                    		}
            			else if (tempcol == 3) {
        					Object temp = tTable.getValueAt(temprow,tempcol);
           					String lnameS = temp.toString();
           					String lnameQ = "mcprovlname = '"+lnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+lnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        			else if (tempcol == 4) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String fnameS = temp.toString();
           					String fnameQ = "mcprovfname = '"+fnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+fnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
         					else if (tempcol == 5) {
         						Object temp = tTable.getValueAt(temprow,tempcol);
           					String mnameS = temp.toString();
           					String mnameQ = "mcprovmidname = '"+mnameS+"'";
              				String UpdateS="UPDATE medicaidservice set "+mnameQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 6) {
         						Object temp = tTable.getValueAt(temprow,tempcol);
           					String suffixS = temp.toString();
           					String suffixQ = "mcprovsuffix = '"+suffixS+"'";
              				String UpdateS="UPDATE medicaidservice set "+suffixQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           				else if (tempcol == 7) {
           					/// the claim id column is not updated here
           					}
         				else if (tempcol == 8) {
           					String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
      							"' and mcservdistrict = '"+DISTRICT+"'";
        					try {
         						if (dLink == null) {
     								getConnection();
     								}
       						ResultSet claimRs = dLink.executeQuery(claimQuery,true);
       						claimRs.beforeFirst();
      						double quan = 0;
      						double amount = 0;
       						while (claimRs.next()) {
        							String temp = claimRs.getString(1);
        							temp = temp.substring(1);
        							double tempAmt = Double.parseDouble(temp);
       	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
									amount = amount + tempAmt;
									}
       						claimRs.close();
       						System.out.println("amount = "+amount);
               				String amountS = ""+amount;
     
               				Date today = new Date();
               				String UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
    		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
   		  					Update(UpdateS);
        							}
        					catch (Exception exc) {
        						}
           					}
            			else if (tempcol == 9) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String facilityS = temp.toString();
           					String facilityQ = "mcclaimfacility = '"+facilityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+facilityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            			else if (tempcol == 10) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String signS = temp.toString();
           					String signQ = "mcclaimprovsign = '"+signS+"'";
              				String UpdateS="UPDATE medicaidservice set "+signQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           			else if (tempcol == 11) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String benefitsS = temp.toString();
           					String benefitsQ = "mcclaimbenefits = '"+benefitsS+"'";
              				String UpdateS="UPDATE medicaidservice set "+benefitsQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
              			else if (tempcol == 12) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String releaseS = temp.toString();
           					String releaseQ = "mcclaimrelease = '"+releaseS+"'";
              				String UpdateS="UPDATE medicaidservice set "+releaseQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
            					else if (tempcol == 13) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
        					String programS = temp.toString();
           					String programQ = "mcclaimprogram = '"+programS+"'";
              				String UpdateS="UPDATE medicaidservice set "+programQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
           					else if (tempcol == 14) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String delayS = temp.toString();
           					String delayQ = "mcclaimdelay = '"+delayS+"'";
              				String UpdateS="UPDATE medicaidservice set "+delayQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 15) {
         					Object temp = tTable.getValueAt(temprow,tempcol);
           					String authorS = temp.toString();
           					String authorQ = "mcclaimservauthor = '"+authorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+authorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 16) {
               				Object temp = tTable.getValueAt(temprow,tempcol);
           					String priorS = temp.toString();
           					String priorQ = "mcclaimpriorauthor = '"+priorS+"'";
              				String UpdateS="UPDATE medicaidservice set "+priorQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 17) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String hcodeS = temp.toString();
           					String hcodeQ = "mcclaimhealthcarecode = '"+hcodeS+"'";
              				String UpdateS="UPDATE medicaidservice set "+hcodeQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}	
           			else if (tempcol == 18) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
             				String serviceS = temp.toString();
              				String serviceQ = "";
              				if (!(serviceS.equals(""))) {
     							Date sdate = new Date (serviceS);
     							serviceS = pgf.format(sdate).toString();
     							}
             				if (serviceS.equals("")) {
                 				serviceQ = " mcservdate = null ";
                 				}
             				else {
                 				serviceQ = " mcservdate = '"+serviceS+"' ";
                 				}
              				String UpdateS="UPDATE medicaidservice set "+serviceQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					System.out.println(exc);
              					}
           					}
           				else if (tempcol == 19) {
             				Object temp = tTable.getValueAt(temprow,tempcol);
           					String prodQualS = temp.toString();
           					String prodQualQ = "mcservprodqual = '"+prodQualS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodQualQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
              			else if (tempcol == 20) {
                			Object temp = tTable.getValueAt(temprow,tempcol);
           					String prodidS = temp.toString();
           					String prodidQ = "mcservprodid = '"+prodidS+"'";
              				String UpdateS="UPDATE medicaidservice set "+prodidQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
        					else if (tempcol == 21) {
         						Object tempA = tTable.getValueAt(temprow,tempcol);
         						String amountS = tempA.toString();
         						int checkI = amountS.indexOf("$");
         						if (checkI > 0) {
         							amountS = amountS.substring(checkI+1);
         							}
         					String amountQ = "mcservamount = '"+amountS+"'";
              				String UpdateS="UPDATE medicaidservice set "+amountQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
         						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
         							"' and mcservdistrict = '"+DISTRICT+"'";
               				if (dLink == null) {
    								getConnection();
    								}
     							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
     							double quan = 0;
     							double amount = 0;
     							while (claimRs.next()) {
     								String temp = claimRs.getString(1);
     								temp = temp.substring(1);
     								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
     							claimRs.close();
    							System.out.println("amount = "+amount);
              					amountS = ""+amount;
    
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
  		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  				Update(UpdateS);
             					}
      						catch (Exception exc) {
      							}
          					}
        					else if (tempcol == 22) {
        						Object temp = tTable.getValueAt(temprow,tempcol);
           					String unitS = temp.toString();
           					String unitQ = "mcservunit = '"+unitS+"'";
              				String UpdateS="UPDATE medicaidservice set "+unitQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					}
              				catch (Exception exc) {
              					}
           					}
          					else if (tempcol == 23) {
        						Object tempQ = tTable.getValueAt(temprow,tempcol);
           					String quantityS = tempQ.toString();
           					String quantityQ = "mcservquantity = '"+quantityS+"'";
              				String UpdateS="UPDATE medicaidservice set "+quantityQ+" WHERE recnum = '"+recnumS+"'";
              				try {
              					Update(UpdateS);
              					
          						String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice WHERE mcclaimsubid = '"+claimID+
          							"' and mcservdistrict = '"+DISTRICT+"'";
               				if (dLink == null) {
    								getConnection();
    								}
     							ResultSet claimRs = dLink.executeQuery(claimQuery,true);
     							claimRs.beforeFirst();
     							double quan = 0;
     							double amount = 0;
     							while (claimRs.next()) {
     								String temp = claimRs.getString(1);
     								temp = temp.substring(1);
     								double tempAmt = Double.parseDouble(temp);
      	        					temp = claimRs.getString(2);
    								quan = Double.parseDouble(temp);
    								amount = amount + tempAmt;
    								}
     							claimRs.close();
    							System.out.println("amount = "+amount);
              					String amountS = ""+amount;
    
              					Date today = new Date();
              					UpdateS="UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
  		  							"mcservchangedate = '"+today+"' WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+DISTRICT+"'";
	        	  				Update(UpdateS);
	        	  				}
      						catch (Exception exc) {
      							}
          					}		
          					else if (tempcol == 24) {
       							/// remove previous panels
       							int servcount = ServiceTablePanel.getComponentCount();
       	            			if (servcount > 0) {
       								ServiceTablePanel.remove(0);
       								ServiceTablePanel.repaint();
       								}
       							int serv2count = ServiceTableAllPanel.getComponentCount();
       	            			if (serv2count > 0) {
       								ServiceTableAllPanel.remove(0);
       								ServiceTableAllPanel.repaint();
       								}
       							int serv3count = ViewAllTablePanel.getComponentCount();
       							System.out.println("table update serv3count = "+serv3count);
       	            			if (serv3count > 0) {
       								ViewAllTablePanel.remove(0);
       								ViewAllTablePanel.repaint();
       								}
     					    	ServiceTableSetup();
          	            		ServiceTableAllSetup();
         	            		ViewAllTableSetup();
           	            		}
       					else {
            	    	  			}
             		tempcol = col;
            		temprow = row;
             				} 
            		}
        		});
            }
        } 
}
