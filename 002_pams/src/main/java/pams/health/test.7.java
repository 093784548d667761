package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;

/**
 * 
 * This application displays and allows editing of the health and immunization information for a student.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	private String LAST = "";
	private String FIRST = "";
	private String MIDDLE = "";
	private String SUFFIX = "";
	private String SSN = "";
	private String SCHOOL = "";

	private Connection mycoconn = null;
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	private ResultSet stuRs = null;
	int alterI = 0;
	int colu2I = 5;
	
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;	

	private JTable tTableI = null;
	JPanel Immune2Panel = new JPanel();
	JTextField SidnoField = new JTextField();
	
	
////////////////////////////////////////////////////////////////////////////
	
	 /**
	  * This method uses a listener to listen for an update, insert or delete request on the Immunizations table
	  * 
	  * @param masterTable The Immunizations table
	  */
	private void TableListenUpdateImmunizations(JTable masterTable) {
		try {

			tTableI = new JTable();
			tTableI = masterTable;
			tTableI.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tTableI.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			tTableI.setCellSelectionEnabled(true);
			if (ALLOW_ROW_SELECTION) { // true by default
			      ListSelectionModel rowSM = tTableI.getSelectionModel();
			      rowSM.addListSelectionListener(new ListSelectionListener() {

			        public void valueChanged(ListSelectionEvent e) {
			          // Ignore extra messages.
			          if (e.getValueIsAdjusting()) return;

			          ListSelectionModel lsm =
			            (ListSelectionModel)e.getSource();

			            if (lsm.isSelectionEmpty())
			            System.out.println("No rows are selected");
			           else
			           {
			          int selectedRow = lsm.getMinSelectionIndex();
			          System.out.println("Row " + selectedRow
			            + " is now selected");
			             /**********************************Action with selected what to do with this row*************/
					tTableI.setRowSelectionAllowed(true);
					int col = tTableI.getSelectedColumn();
					int row = tTableI.getSelectedRow();
					System.out.println("row, column = " + row + ", " + col);
						
					tTableI.setEditingRow(row);
						// values are read from the row last marked for editing
						int i = alterI;
						System.out.println("i = " + i);
						String vaccine = tTableI.getValueAt(i, 1).toString();
						vaccine = replaceAll(vaccine, "'", "`");
						
						String exempt = tTableI.getValueAt(i, 2).toString();
						
						String date1 = tTableI.getValueAt(i, 3).toString();
						if(!date1.equals("")) {
						Date sdate = new Date(checkDateStr2(date1));
						date1 = pgf.format(sdate).toString();
						}
						String date2 = tTableI.getValueAt(i, 4).toString();
						if(!date2.equals("")) {
							Date sdate = new Date(checkDateStr2(date2));
						date2 = pgf.format(sdate).toString();
						}
						String date3 = tTableI.getValueAt(i, 5).toString();
						if(!date3.equals("")) {
							Date sdate = new Date(checkDateStr2(date3));
						date3 = pgf.format(sdate).toString();
						}
						String date4 = tTableI.getValueAt(i, 6).toString();
						if(!date4.equals("")) {
							Date sdate = new Date(checkDateStr2(date4));
						date4 = pgf.format(sdate).toString();
						}
						String date5 = tTableI.getValueAt(i, 7).toString();
						if(!date5.equals("")) {
							Date sdate = new Date(checkDateStr2(date5));
						date5 = pgf.format(sdate).toString();
						}
						String date6 = tTableI.getValueAt(i, 8).toString();
						if(!date6.equals("")) {
							Date sdate = new Date(checkDateStr2(date6));
						date6 = pgf.format(sdate).toString();
						}
						String duedate = tTableI.getValueAt(i, 9).toString();
						if(!duedate.equals("")) {
							Date sdate = new Date(checkDateStr2(duedate));
						duedate = pgf.format(sdate).toString();
						}
						String complete = tTableI.getValueAt(i, 10).toString();
						
						String comments = tTableI.getValueAt(i, 11).toString();
						comments = replaceAll(comments, "'", "`");
												
						String recnumS = tTableI.getValueAt(i, 13).toString();
						
						System.out.println(date1);
						if(date1.equals(""))date1 = null;
						else date1 = "'" + date1 + "'";
						if(date2.equals(""))date2 = null;
						else date2 = "'" + date2 + "'";
						if(date3.equals(""))date3 = null;
						else date3 = "'" + date3 + "'";
						if(date4.equals(""))date4 = null;
						else date4 = "'" + date4 + "'";
						if(date5.equals(""))date5 = null;
						else date5 = "'" + date5 + "'";
						if(date6.equals(""))date6 = null;
						else date6 = "'" + date6 + "'";
						if(duedate.equals(""))duedate = null;
						else duedate = "'" + duedate + "'";
						
						if(exempt.equals("true")) exempt = "Y";
						else exempt = "N";
						if(complete.equals("true")) complete = "Y";
						else complete = "N";
						
						System.out.println("ROW, COL BEOFRE UPDATE1= " + row + ", " + col);
						if(row > 0){
						System.out.println(date1);
						if(col == 1) {
							String queryS = "UPDATE immunizations set imvaccinetype = '" + vaccine+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}

						else if(col == 2){
							String queryS = "UPDATE immunizations set imexempt = '" + exempt+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }	
						}
						else if(col == 3){
							String queryS = "UPDATE immunizations set imdate1 = " + date1 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date1 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }						
						}
						else if(col == 4){
							String queryS = "UPDATE immunizations set imdate2 = " + date2 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date2 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 5){
							String queryS = "UPDATE immunizations set imdate3 = " + date3 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date3 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 6){
							String queryS = "UPDATE immunizations set imdate4 = " + date4 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date4 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 7){
							String queryS = "UPDATE immunizations set imdate5 = " + date5 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date5 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 8){
							String queryS = "UPDATE immunizations set imdate6 = " + date6 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date6 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 9){
							String queryS = "UPDATE immunizations set imdatedue = " + duedate + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (duedate != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 10){
							String queryS = "UPDATE immunizations set imcomplete = '" + complete+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}
						else if(col == 11){
							String queryS = "UPDATE immunizations set imcomments = '" + comments+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}
						else if(col == 12){
							System.out.println("SAVE action here");
						}
						else if(col == 13){
							/***********************RECNUM COLUMN**********************/
							System.out.println("Do not update recnum");
						}
   
						}
						///////////////////////////////////////////////////////////////////
						//ADDING NEW RECORD
						if(row == 0) {
							if(col == 12) {
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								//Check if there is an entry in the Health table
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;
								try{
									if (mycoconn == null)getConnection();
									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
							          sidRs = checkStmt.executeQuery();
							          if(sidRs.first() != true) {
							        	  stuRs.getString("stlname").trim();
							        	  stuRs.getString("stfname").trim();
							        	  String districtS = stuRs.getString("stdistrict").trim();
							        	  String schoolS = stuRs.getString("stschool").trim();
							        	String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "; 
							        	 updateHealth = updateHealth + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '"+today+"')";
							        	
							        	  if (mycoconn == null)getConnection();							        
							        		  PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
							        		  healthStmt.setString(1, imsidno);
							        		  healthStmt.setString(2, imsidno);
							        		  healthStmt.setString(3, LAST);
							        		  healthStmt.setString(4, FIRST);
							        		  healthStmt.setString(5, MIDDLE);
							        		  healthStmt.setString(6, SUFFIX);
							        		  healthStmt.setString(7, schoolS);
							        		  healthStmt.setString(8, districtS);
							        		  healthStmt.setString(9, SSN);
							        		  healthStmt.executeUpdate();
							        	  System.out.println("insert health record");
							          }
								} catch(Exception a) { 
										a.printStackTrace();
										System.out.println("Error in TableListenUpdateImmunizations");
									}
		
								 
								String updateRecord = "INSERT INTO immunizations (imsidno, imfname, imlname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, "; 
								updateRecord = updateRecord + "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue, imcomplete, imcomments, imchangedate) VALUES(";
								updateRecord = updateRecord + "?, ?, ?, ?, ?, ?, ?, ?, ";
								updateRecord = updateRecord + "?, "+date1+", "+date2+", "+date3+", "+date4+", "+date5+", "+date6+", "+duedate+", ?, ?, '"+today+"')";
								
								try{
									if (mycoconn == null)getConnection();
								PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
								recordStmt.setString(1, imsidno);
								recordStmt.setString(2, FIRST);
								recordStmt.setString(3, LAST);
								recordStmt.setString(4, MIDDLE);
								recordStmt.setString(5, SUFFIX);
								recordStmt.setString(6, SSN);
								recordStmt.setString(7, SCHOOL);
								recordStmt.setString(8, vaccine);
								recordStmt.setString(9, exempt);
								recordStmt.setString(10, complete);
								recordStmt.setString(11, comments);
								recordStmt.executeUpdate();
								JOptionPane.showMessageDialog(test.this, "Immunization Record Saved.", "Immunization Saved", 
						       		     JOptionPane.INFORMATION_MESSAGE);
						      
						       		Immune2Panel.remove(0);
						      	    Immune2Panel.repaint();
						   		    ImmunizationsSetup();
								}catch(SQLException ex) {
									System.out.println("exception in saving new record");
								  JOptionPane.showMessageDialog(test.this, "Immunization Record was not saved. "+ex, "Alter", 
									     JOptionPane.INFORMATION_MESSAGE);
									  alterI = 0;}                				
					           						
								}
							}
						
						if(row == 0) {
							alterI = 0;
						}
						/*************************** DELETE ROW ***********************************************/

						else if (col == 0 && row != 0){
							int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this immunization record?", "Immunization Information",
			                        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);

							if (response == JOptionPane.YES_OPTION){
							  	col++;
							    String recnum = tTableI.getValueAt(row, 13).toString();
							    String deleteQuery = "DELETE FROM immunizations where recnum = "+ recnum;
							    try {
							    	if (mycoconn == null)getConnection();
							    	mycoconn.createStatement().executeUpdate(deleteQuery);
									JOptionPane.showMessageDialog(test.this, "Immunization Record Deleted.", "Immunization Delete", 
							       		     JOptionPane.INFORMATION_MESSAGE);
							      
							       		Immune2Panel.remove(0);
							      	    Immune2Panel.repaint();
							   		    ImmunizationsSetup();
								}catch(SQLException ex) {
										System.out.println("exception in saving new record");
									  JOptionPane.showMessageDialog(test.this, "Immunization Record not found. "+ex, "Alter", 
										     JOptionPane.INFORMATION_MESSAGE);
										  alterI = 0;}                			    
							}

						}

						else if(row >= 0 && col >= 0) {
							tTableI.setValueAt(tTableI.getValueAt(row, col), row, col);
							alterI = row;
							colu2I = col;
							System.out.println("alterI, colu2I = "+ alterI + ", "+colu2I);
						}
					    
					  }

			        }
			      });
			    }

			    if (ALLOW_COLUMN_SELECTION) { // true by default
			      if (ALLOW_ROW_SELECTION) {
			       // true by default
			      }
			      ListSelectionModel colSM =
			        tTableI.getColumnModel().getSelectionModel();

			      colSM.addListSelectionListener(new ListSelectionListener() {

			        public void valueChanged(ListSelectionEvent e) {

			          // Ignore extra messages.
			          if (e.getValueIsAdjusting()) return;

			          ListSelectionModel lsm =
			            (ListSelectionModel)e.getSource();

			          if (lsm.isSelectionEmpty()) {
			            System.out.println("No columns are selected.");
			          } else {
			            lsm.getMinSelectionIndex();
			            /**********************************Action with selected what to do with this column*************/
						int col = tTableI.getSelectedColumn();
						int row = tTableI.getSelectedRow();
						int i = alterI;
						System.out.println("row, col= " + row + ","+col);

								String vaccine = tTableI.getValueAt(i, 1).toString();
								vaccine = replaceAll(vaccine, "'", "`");
								String exempt = tTableI.getValueAt(i, 2).toString();
								String date1 = tTableI.getValueAt(i, 3).toString();
								if(!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();
								}
								String date2 = tTableI.getValueAt(i, 4).toString();
								if(!date2.equals("")) {
									Date sdate = new Date(checkDateStr2(date2));
								date2 = pgf.format(sdate).toString();
								}
								String date3 = tTableI.getValueAt(i, 5).toString();
								if(!date3.equals("")) {
									Date sdate = new Date(checkDateStr2(date3));
								date3 = pgf.format(sdate).toString();
								}
								String date4 = tTableI.getValueAt(i, 6).toString();
								if(!date4.equals("")) {
									Date sdate = new Date(checkDateStr2(date4));
								date4 = pgf.format(sdate).toString();
								}
								String date5 = tTableI.getValueAt(i, 7).toString();
								if(!date5.equals("")) {
									Date sdate = new Date(checkDateStr2(date5));
								date5 = pgf.format(sdate).toString();
								}
								String date6 = tTableI.getValueAt(i, 8).toString();
								if(!date6.equals("")) {
									Date sdate = new Date(checkDateStr2(date6));
								date6 = pgf.format(sdate).toString();
								}
								String duedate = tTableI.getValueAt(i, 9).toString();
								if(!duedate.equals("")) {
									Date sdate = new Date(checkDateStr2(duedate));
								duedate = pgf.format(sdate).toString();
								}
								String complete = tTableI.getValueAt(i, 10).toString();
								String comments = tTableI.getValueAt(i, 11).toString();
								comments = replaceAll(comments, "'", "`");
														
								String recnumS = tTableI.getValueAt(i, 13).toString();
								if(date1.equals(""))date1 = null;
								else date1 = "'" + date1 + "'";
								if(date2.equals(""))date2 = null;
								else date2 = "'" + date2 + "'";
								if(date3.equals(""))date3 = null;
								else date3 = "'" + date3 + "'";
								if(date4.equals(""))date4 = null;
								else date4 = "'" + date4 + "'";
								if(date5.equals(""))date5 = null;
								else date5 = "'" + date5 + "'";
								if(date6.equals(""))date6 = null;
								else date6 = "'" + date6 + "'";
								if(duedate.equals(""))duedate = null;
								else duedate = "'" + duedate + "'";
								
								if(exempt.equals("true")) exempt = "Y";
								else exempt = "N";
								if(complete.equals("true")) complete = "Y";
								else complete = "N";

								System.out.println("**************colu2I= "+colu2I);
								
								if(row > 0){
								if(colu2I == 1) {
									String queryS = "UPDATE immunizations set imvaccinetype = '" + vaccine+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}

								else if(colu2I == 2){
									String queryS = "UPDATE immunizations set imexempt = '" + exempt+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }		
								}
								else if(colu2I == 3){
									String queryS = "UPDATE immunizations set imdate1 = " + date1 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date1 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }							
								}
								else if(colu2I == 4){
									String queryS = "UPDATE immunizations set imdate2 = " + date2 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date2 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 5){
									String queryS = "UPDATE immunizations set imdate3 = " + date3 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date3 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 6){
									String queryS = "UPDATE immunizations set imdate4 = " + date4 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date4 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 7){
									String queryS = "UPDATE immunizations set imdate5 = " + date5 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date5 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 8){
									String queryS = "UPDATE immunizations set imdate6 = " + date6 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date6 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 9){
									String queryS = "UPDATE immunizations set imdatedue = " + duedate + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (duedate != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 10){
									String queryS = "UPDATE immunizations set imcomplete = '" + complete+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 11){
									String queryS = "UPDATE immunizations set imcomments = '" + comments+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 12){
									System.out.println("SAVE action here");
								}
								else if(colu2I == 13){
									/***********************RECNUM COLUMN**********************/
									System.out.println("Do not update recnum");
								}

								}
								
								///////////////////////////////////////////////////////////////////
								//ADDING NEW RECORD
								if(row == 0) {
									if(col == 12) {
										String imsidno = SidnoField.getText().toString();
										Date today = new Date();
										//Check if there is an entry in the Health table
										String healthCheck = "SELECT hesidno from health where hesidno = ?";
										ResultSet sidRs = null;
										try{
											if (mycoconn == null)getConnection();
											PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
											checkStmt.setString(1, imsidno);
									          sidRs = checkStmt.executeQuery();
									          if(sidRs.first() != true) {
									        	  String districtS = stuRs.getString("stdistrict").trim();
									        	  String schoolS = stuRs.getString("stschool").trim();
									        	String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "; 
									        	 updateHealth = updateHealth + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '"+today+"')";
									        	
									        	  if (mycoconn == null)getConnection();							        
									        		  PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
									        		  healthStmt.setString(1, imsidno);
									        		  healthStmt.setString(2, imsidno);
									        		  healthStmt.setString(3, LAST);
									        		  healthStmt.setString(4, FIRST);
									        		  healthStmt.setString(5, MIDDLE);
									        		  healthStmt.setString(6, SUFFIX);
									        		  healthStmt.setString(7, schoolS);
									        		  healthStmt.setString(8, districtS);
									        		  healthStmt.setString(9, SSN);
									        		  healthStmt.executeUpdate();
									        	  System.out.println("insert health record");
									          }
										} catch(Exception a) { 
												a.printStackTrace();
												System.out.println("Error in TableListenUpdateImmunizations");
											}
				
										 
										String updateRecord = "INSERT INTO immunizations (imsidno, imfname, imlname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, "; 
										updateRecord = updateRecord + "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue, imcomplete, imcomments, imchangedate) VALUES(";
										updateRecord = updateRecord + "?, ?, ?, ?, ?, ?, ?, ?, ";
										updateRecord = updateRecord + "?, "+date1+", "+date2+", "+date3+", "+date4+", "+date5+", "+date6+", "+duedate+", ?, ?, '"+today+"')";
										
										try{
											if (mycoconn == null)getConnection();
										PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
										recordStmt.setString(1, imsidno);
										recordStmt.setString(2, FIRST);
										recordStmt.setString(3, LAST);
										recordStmt.setString(4, MIDDLE);
										recordStmt.setString(5, SUFFIX);
										recordStmt.setString(6, SSN);
										recordStmt.setString(7, SCHOOL);
										recordStmt.setString(8, vaccine);
										recordStmt.setString(9, exempt);
										recordStmt.setString(10, complete);
										recordStmt.setString(11, comments);
										recordStmt.executeUpdate();
										JOptionPane.showMessageDialog(test.this, "Immunization Record Saved.", "Immunization Saved", 
								       		     JOptionPane.INFORMATION_MESSAGE);
								      
								       		Immune2Panel.remove(0);
								      	    Immune2Panel.repaint();
								   		    ImmunizationsSetup();
										}catch(SQLException es) {
											System.out.println("exception in saving new record");
										  JOptionPane.showMessageDialog(test.this, "Immunization Record was not saved. "+es, "Alter", 
											     JOptionPane.INFORMATION_MESSAGE);
											  alterI = 0;}                					
									}
								}
								
								if(row == 0) {
									alterI = 0;
								}
							/*************************** DELETE ROW ***********************************************/

							else if (col == 0 && row != 0){
									int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this immunization record?", "Immunization Information",
					                        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);

									if (response == JOptionPane.YES_OPTION){
									  	col++;
									    String recnum = tTableI.getValueAt(row, 13).toString();
									    String deleteQuery = "DELETE FROM immunizations where recnum = "+ recnum;
									    try {
									    	if (mycoconn == null)getConnection();
									    	mycoconn.createStatement().executeUpdate(deleteQuery);
											JOptionPane.showMessageDialog(test.this, "Immunization Record Deleted.", "Immunization Delete", 
									       		     JOptionPane.INFORMATION_MESSAGE);
									      
									       		Immune2Panel.remove(0);
									      	    Immune2Panel.repaint();
									   		    ImmunizationsSetup();
										}catch(SQLException ed) {
												System.out.println("exception in saving new record");
											  JOptionPane.showMessageDialog(test.this, "Immunization Record not found. "+ed, "Alter", 
												     JOptionPane.INFORMATION_MESSAGE);
												  alterI = 0;}                			    
									}

							}

							else if(row >= 0 && col >= 0) {
								tTableI.setValueAt(tTableI.getValueAt(row, col), row, col);
								alterI = row;
								colu2I = col;
							}
						}								
			            
			          }
			      });
			    }
		} catch (Exception allEx) {
			System.out
					.println("in 'TableListenUpdateImmunizations', exception allEx is: "
							+ allEx);
		}
	}

}
