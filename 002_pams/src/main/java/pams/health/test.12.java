package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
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

public class test extends JFrame implements MouseListener,PopupMenuListener, ItemListener 
{
	private String LAST = "";
	private String FIRST = "";
	private String MIDDLE = "";
	private String SUFFIX = "";
	private String SSN = "";
	private String SCHOOL = "";
	
	private Connection mycoconn = null;
	/**
	 * This is the date format used for every date sent to the database.
	 */
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private ResultSet stuRs = null;

    /**
     * alterH is the table row last picked by a plain cell selection, and colu2H is its column.
     * They start at row 0 and column 5 before any selection.
     */
    int alterH = 0;
	int colu2H = 5;
  	private boolean ALLOW_COLUMN_SELECTION = true;
  	private boolean ALLOW_ROW_SELECTION = true;


	  // Wires the hearing table: edited cells are written back, row 0 column 12 saves a new
	  // hearing record, column 0 deletes the selected record.
	  private void TableListenUpdateHearing(JTable masterTable) 
	  {
		  // This try covers only the wiring of the listeners. Exceptions thrown later inside
		  // valueChanged, such as a null cell in getValueAt(...).toString(), are not caught here.
		  // Column layout: 0 delete, 1 grade, 2 screening date, 3 right, 4 left, 5 and 6 right and
		  // left impedance, 7 rf and 8 km flags, 9 and 10 follow-up dates, 11 comments, 12 save,
		  // 13 recnum.
		  try
		  {
			   tTableH = new JTable();
			   tTableH = masterTable;
			   tTableH.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			   // JTable.setSelectionMode sets both the row and the column selection models, so
			   // only one cell can be selected at a time and this replaces the interval mode set
			   // on the line above.
			   tTableH.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			   // With cell selection on, a click can change the row, the column or both, and each
			   // change reaches its own listener below.
			   tTableH.setCellSelectionEnabled(true); 
				if (ALLOW_ROW_SELECTION) 
				{ // true by default
					ListSelectionModel rowSM = tTableH.getSelectionModel();
					rowSM.addListSelectionListener(new ListSelectionListener() 
					{
						@Override
                        public void valueChanged(ListSelectionEvent e) 
					    {
							// Act only on the final event of a selection gesture, not on each
							// intermediate drag step.
							if (e.getValueIsAdjusting())
							   return;

							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (lsm.isSelectionEmpty()) 
						    	System.out.println("No rows are selected");
							else 
							{
								 int selectedRow = lsm.getMinSelectionIndex();
								 System.out.println("Row " + selectedRow + " is now selected");
								 tTableH.setRowSelectionAllowed(true); 
								 int col = tTableH.getSelectedColumn();
								 int row = tTableH.getSelectedRow();
								 tTableH.setEditingRow(row);
								 // Field values are read from row alterH, the row kept by the last
								 // plain cell selection, not from the row just selected. In this
								 // listener the column to write is col, the newly selected column,
								 // while the column-selection listener below uses colu2H, the
								 // previously selected column.
								 int i = alterH;
								 
						   		 System.out.println("row, col= " + row + ","  + col);
						   		 String grade = tTableH.getValueAt(i,1).toString();
						   		 String date1 = tTableH.getValueAt(i,2).toString();
						   		 if (!date1.equals(""))
						   		 {
						   		    // The date text goes through checkDateStr2 and is re-emitted
						   		    // in pgf's yyyy-MM-dd form, the form sent to the database. A
						   		    // blank cell skips this step and stays blank.
						   		    Date sdate = new java.util.Date(checkDateStr2(date1));
						   		    date1 = pgf.format(sdate).toString();
						   		 }
                                 String right = tTableH.getValueAt(i,3).toString();
						   		 String left = tTableH.getValueAt(i,4).toString();
						   		 String rS = tTableH.getValueAt(i,5).toString();
						   		 String lS = tTableH.getValueAt(i,6).toString();
						   		 String rf = tTableH.getValueAt(i,7).toString();
				   		         String km = tTableH.getValueAt(i,8).toString();
				   		         String fdate1 = tTableH.getValueAt(i,9).toString();
				   		         if (!fdate1.equals(""))
				   		         {
				   		            Date sdate = new java.util.Date(checkDateStr2(fdate1));
				   		            fdate1 = pgf.format(sdate).toString();
				   		         }
				   		         String fdate2 = tTableH.getValueAt(i,10).toString();
				   		         if (!fdate2.equals(""))
				   		    	 {
				   		    	   Date sdate = new java.util.Date(checkDateStr2(fdate2));
				   		    	   fdate2 = pgf.format(sdate).toString();
				   		    	 }
				   		         String comments = tTableH.getValueAt(i,11).toString();
				   		         // Comments pass through replaceAll with "'" and "`" before any
				   		         // write or insert.
				   		         comments = replaceAll(comments, "'", "`");
				   		         String recnumS = tTableH.getValueAt(i,13).toString();
						   		 // Columns 7 and 8 are stored as Y or N. Only the text "true" maps
						   		 // to Y; anything else, including blank, maps to N.
						   		 if (rf.equals("true"))
						   		 {
						   			 rf = "Y";
						   		 }
						   		 else
						   		 {
						   			 rf = "N";
						   		 }
						   		 if (km.equals("true"))
						   		 {
						   			 km = "Y";
						   		 }
						   		 else
						   		 {
						   			 km = "N";
						   		 }
						   		 
						   		 // Row 0 is the entry row for a new record and has no recnum in
						   		 // column 13, so edits there are never written as updates. It is
						   		 // saved only through the insert below.
						   		 if (row != 0)
						   		 {
						   		 if (col == 1)
						   		 {
								   try 
						   		   {
								    // Update failures for this and most other fields are silently
								    // ignored; only the screening date prints a stack trace.
								    updateHearingField("hrgrade", grade, recnumS);
								   }
						   		  catch (Exception exc)
						   		  {}
					       		}
					       	    else if (col == 2)
					       	    {
					       	      if (date1.equals(""))
					       	   	  {
					       	    	date1 = null;
					       	      }
								  try 
						   		  {
								    updateHearingField("hrscreendate", date1, recnumS);
								    if (date1 != null)
								    {
								      // The cell is redisplayed only when a date was actually
								      // stored; a cleared date is written as NULL and the cell is
								      // left as is.
								      displayFormattedDate(i, col, tTableH);
								     }
								   }
						   		  catch (Exception exc)
						   		  {exc.printStackTrace();}
					       	    }
					       	   else if (col == 3)
					       	   {
								 try 
						   		  {
								   updateHearingField("hrright", right, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
					       	   }
		   		               else if (col == 4)
		   		               {
								 try 
						   		  {
								   updateHearingField("hrleft", left, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
				     	       }		   
		   		               else if (col == 5)
		   		               {
								 try 
						   		  {
								   updateHearingField("hrimpedr", rS, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
				     	       }
		   		           else if (col == 6)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedl", lS, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }				   
		   		           else if (col == 7)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedrf", rf, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }
		   		           else if (col == 8)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedkm", km, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }
		   		           else if (col == 9)
		   		           {
 			                  if (fdate1.equals(""))
 			 		   		  {
 			 			    	fdate1 = null;
 			 		   		  }
		 					  try 
		 					  {
		 					    updateHearingField("hrfollowdate1", fdate1, recnumS);
		 				        if (fdate1 != null)
							    {
							      displayFormattedDate(i, col, tTableH);
							     }
						       }
		 					  catch (Exception exc)
		 					  {}
  				     	   }
		   		           else if (col == 10)
		   		           {
 			                  if (fdate2.equals(""))
 			 		   		  {
 			 			    	fdate2 = null;
 			 		   		  }
		 					  try 
		 					  {
		 					    updateHearingField("hrfollowdate2", fdate2, recnumS);
		 				        if (fdate2 != null)
							    {
							      displayFormattedDate(i, col, tTableH);
							     }
		 					  }
		 					  catch (Exception exc)
		 					  {}
  				     	   }
		   		           else if (col == 11)
		   		           {
						     try 
						   	 {
						     updateHearingField("hrcomments", comments, recnumS);
						      }
						   	   catch (Exception exc)
						   	   {}
				     	   }
		   				   else if (col == 12)
		   			       {
		   			 	     System.out.println("SAVE action here");
		   			   	   }
		   			   else if (col == 13)
		   			   {
		   			 	 System.out.println("Do not update recnum");
		   			   }
						   		 }

	
		   				   // Selecting the column 12 cell on row 0 saves the entry row as a new
		   				   // hearing record. The record is built from row alterH, not from row 0
		   				   // itself.
		   				   if (row == 0 && col == 12)
	   		       			{
					            String imsidno = SidnoField.getText().toString();
							    java.util.Date today = new java.util.Date();
	   		       			   
	   		       			   String healthCheck = "SELECT hesidno from health where hesidno = ?";
	   		    		   		ResultSet sidRs = null;;
	   		    		   		 
	   		    					try
	   		    					{
	   		    					  if (mycoconn == null)
	   		    					  {
	   		    					   getConnection();
	   		    					  }
    		  
										PreparedStatement healthStmt = mycoconn.prepareStatement(healthCheck);
										healthStmt.setString(1, imsidno);
										sidRs = healthStmt.executeQuery();
	   		    		   		   		

	     	    		   		   		// create the health record, with the student's school and district, if none exists yet
	     	                     		if (sidRs.first() == false)
	     		   		   		   		{
	     		   		   		 	  	  // stuRs must already be positioned on the student's row.
	     		   		   		 	  	  // Its district and school go into the health record,
	     		   		   		 	  	  // while the hearing record uses the SCHOOL field
	     		   		   		 	  	  // instead.
	     		   		   		 	  	  String districtS = stuRs.getString("stdistrict").trim();
	     		   		   		 	  	  String schoolS= stuRs.getString("stschool").trim();
	     			   		   		 	  // heoldsidno starts out equal to hesidno for a newly
	     			   		   		 	  // created health record.
	     			   		   		 	  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
												                     " VALUES(?, ?, ?, "+
    					                                                 "?, ?, ?, ?, ?, ?, ?)";
			 
    					                             if (mycoconn == null)
    			   			                         {
    			 	                                      getConnection();
    			   			                         }

    			   	                                 PreparedStatement healthInsert = mycoconn.prepareStatement(updateHealth);
    			   	                                 healthInsert.setString(1, imsidno);
    			   	                                 healthInsert.setString(2, imsidno);
    			   	                                 healthInsert.setString(3, LAST);
    			   	                                 healthInsert.setString(4, FIRST);
    			   	                                 healthInsert.setString(5, MIDDLE);
    			   	                                 healthInsert.setString(6, SUFFIX);
    			   	                                 healthInsert.setString(7, schoolS);
    			   	                                 healthInsert.setString(8, districtS);
    			   	                                 healthInsert.setString(9, SSN);
    			   	                                 // This is Date.toString() text, not the yyyy-MM-dd
    			   	                                 // form pgf produces, so hechangedate and
    			   	                                 // hrchangedate hold a different date format from the
    			   	                                 // screening and follow-up dates.
    			   	                                 healthInsert.setString(10, String.valueOf(today));
    			   	                                 healthInsert.executeUpdate();
   		    		   		   		   		       System.out.println("insert health record");

   	    		   		   		   		      }
	    		   		   		    	 }
	    		   		   		  catch (Exception healthEx)
	    		   		   		  {
	    		   		   			healthEx.printStackTrace();
	    		   		   			System.out.println("Error in TableListenUpdateVision");
	    		   		   		  }
	   		       			   
		   		               // Blank dates become null so setNullableString binds SQL NULL
		   		               // instead of an empty string.
		   		               if (date1.equals(""))
	 	                       {
	                        	 date1 = null;
	                           }
	                          if (fdate1.equals(""))
		   					  {
			                      fdate1 = null;
			   		   		  }
		   		       if (fdate2.equals(""))
		   					  {
			                      fdate2 = null;
			   		   		  }
			   		   		  
			   		          // The 19 placeholders follow the column list in order; adding a
			   		          // column means updating both the list and every bind index below.
			   		          String updateRecord = "INSERT INTO hearing (hrsidno, hrlname, hrfname,hrmidname, hrsuffix, hrssn, hrschool, hrgrade, "+
			   	                                   "hrscreendate, hrright, hrleft, hrimpedr, hrimpedl, hrimpedrf, hrimpedkm, hrfollowdate1, hrfollowdate2, hrcomments, hrchangedate) "+
								                   "VALUES(?, ?, ?, "+
			   	                                 "?, ?, ?, ?, ?, "+
			                                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			                                    
			         		 
 	                          try
			                  {	
		                        System.out.println(updateRecord);

			                    if (mycoconn == null)
				                { getConnection();
				                }

					            PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
					            recordStmt.setString(1, imsidno);
					            recordStmt.setString(2, LAST);
					            recordStmt.setString(3, FIRST);
					            recordStmt.setString(4, MIDDLE);
					            recordStmt.setString(5, SUFFIX);
					            recordStmt.setString(6, SSN);
					            recordStmt.setString(7, SCHOOL);
					            recordStmt.setString(8, grade);
					            setNullableString(recordStmt, 9, date1);
					            recordStmt.setString(10, right);
					            recordStmt.setString(11, left);
					            recordStmt.setString(12, rS);
					            recordStmt.setString(13, lS);
					            recordStmt.setString(14, rf);
					            recordStmt.setString(15, km);
					            setNullableString(recordStmt, 16, fdate1);
					            setNullableString(recordStmt, 17, fdate2);
					            recordStmt.setString(18, comments);
					            recordStmt.setString(19, String.valueOf(today));
					            recordStmt.executeUpdate();
					            
					            JOptionPane.showMessageDialog(test.this, "Hearing Record Saved.", "Hearing Saved", JOptionPane.INFORMATION_MESSAGE);
					            
					   		    // The panel's first child is removed and HearingSetup rebuilds the
					   		    // table, so the table held here may no longer be the one on
					   		    // screen.
					   		    Hearing2Panel.remove(0);
					   		    Hearing2Panel.repaint();
					   		    HearingSetup();
					   		    
					        	
					      }
				          catch (SQLException ex)
					      {
					       System.out.println("exception in saving new record");
					       JOptionPane.showMessageDialog(test.this, "Hearing Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
					       // A failed save resets the remembered row, so the next selection reads
					       // row 0 again.
					       alterH = 0;
					      }

   					   }
		   				   
		   				   // Any selection on the entry row resets the remembered row to 0.
		   				   if (row == 0)
							 {
				            	alterH = 0;
				             }	   

						   	  else if (col == 0 && row!= 0)
							   {
								  int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this hearing record?",
								      "Hearing Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
								    // Deletion happens only after a Yes. The recnum comes from the
								    // clicked row, not from alterH.
								    if(response == JOptionPane.YES_OPTION) {
							    	col++;
							    	String recnum = tTableH.getValueAt(row,13).toString();

							   		String deleteQuery = "DELETE FROM hearing where recnum = ?";
							   		      try
							     	      {	
							           		 if (mycoconn == null)
							                  { getConnection();
							                  }
							               	 
							                  PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
							                  // The trimmed recnum text is sent as NUMERIC, so the
							                  // driver has to convert it; text that is not numeric
							                  // raises the SQLException handled below.
							                  deleteStmt.setObject(1, recnum.trim(), Types.NUMERIC);
							                  deleteStmt.executeUpdate();
							     	          JOptionPane.showMessageDialog(test.this, "Hearing Record Deleted.", "Hearing Delete", JOptionPane.INFORMATION_MESSAGE);
							     	          Hearing2Panel.remove(0);
							     	          Hearing2Panel.repaint();
							     		      HearingSetup();
							   		      }
							   	          catch (SQLException ex)
							   		      {
							   	       	  System.out.println("exception in saving new record");
							   	           JOptionPane.showMessageDialog(test.this, "Hearing Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
							   	           alterH = 0;
							   		      }
								    }
							   }		   

						   	  else if (row >= 0 && col >= 0)
						   	  {
						    	// Writing back the cell's own value does not change its content;
						    	// it goes through the table model like any other edit.
						    	tTableH.setValueAt(tTableH.getValueAt(row,col),row,col);
						 
							 	// Remember this cell so the next selection change reads its row
							 	// (alterH) and, in the column listener, its column (colu2H). Row 0
							 	// and column 0 never reach this branch, so alterH only ever holds
							 	// a data row or the reset value 0.
							 	alterH = row;
							 	colu2H = col;
						   	  }
						   	}  	   
                        }
		 		  });	
		 		}
				if (ALLOW_COLUMN_SELECTION) {  // true by default
					if (ALLOW_ROW_SELECTION) {
					}

					// Column selection changes arrive through the column model's own selection
					// model, not the row model used above.
					ListSelectionModel colSM = tTableH.getColumnModel().getSelectionModel();
					colSM.addListSelectionListener(new ListSelectionListener() {
					  @Override
                      public void valueChanged(ListSelectionEvent e) {
					    if (e.getValueIsAdjusting()) {
					      return;
					    }

					    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
						      System.out.println("No columns are selected.");
					    } else {
					      lsm.getMinSelectionIndex();

					      int col = tTableH.getSelectedColumn();
					      int row = tTableH.getSelectedRow();
					      
						 // As in the row listener, values come from row alterH, but the field to
						 // write is chosen by colu2H, the column selected before this change, not
						 // by col.
						 int i = alterH;
						 System.out.println("row, col= " + row + ","  + col);
				   		 String grade = tTableH.getValueAt(i,1).toString();
				   		 String date1 = tTableH.getValueAt(i,2).toString();
				   		 if (!date1.equals(""))
				   		 {
				   		    Date sdate = new java.util.Date(checkDateStr2(date1));
				   		    date1 = pgf.format(sdate).toString();
				   		 }
				   		
                        String right = tTableH.getValueAt(i,3).toString();
				   		 String left = tTableH.getValueAt(i,4).toString();
				   		 String rS = tTableH.getValueAt(i,5).toString();
				   		 String lS = tTableH.getValueAt(i,6).toString();
				   		 String rf = tTableH.getValueAt(i,7).toString();
		   		         String km = tTableH.getValueAt(i,8).toString();
		   		         String fdate1 = tTableH.getValueAt(i,9).toString();
		   		         if (!fdate1.equals(""))
		   		         {
		   		         Date sdate = new java.util.Date(checkDateStr2(fdate1));
		   		         fdate1 = pgf.format(sdate).toString();
		   		         }
		   		         String fdate2 = tTableH.getValueAt(i,10).toString();
		   		         if (!fdate2.equals(""))
		   		    	 {
		   		    	Date sdate = new java.util.Date(checkDateStr2(fdate2));
		   		    	fdate2 = pgf.format(sdate).toString();
		   		    	 }
		   		         String comments = tTableH.getValueAt(i,11).toString();
		   		      comments = replaceAll(comments, "'", "`"); 
		   		         String recnumS = tTableH.getValueAt(i,13).toString();
				   		 if (rf.equals("true"))
				   		 {
				   			 rf = "Y";
				   		 }
				   		 else
				   		 {
				   			 rf = "N";
				   		 }
				   		 if (km.equals("true"))
				   		 {
				   			 km = "Y";
				   		 }
				   		 else
				   		 {
				   			 km = "N";
				   		 }
				   		 
				   		 if (row != 0)
				   		 {

				   		 if (colu2H == 1)
				   		 {
						       try 
				   		       {
						        updateHearingField("hrgrade", grade, recnumS);
						       }
				   		      catch (Exception exc)
				   		      {}
			       		}
			       	    else if (colu2H == 2)
			       	    {	      
			       	      if (date1.equals(""))
			       	   	  {
			       	    	date1 = null;
			       	      }
						  try 
				   		  {
						    updateHearingField("hrscreendate", date1, recnumS);
						    if (date1 != null)
						    {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
						   }
				   		  catch (Exception exc)
				   		  {exc.printStackTrace();}
			       	    }
			       	   else if (colu2H == 3)
			       	   {
						 try 
				   		  {
						   updateHearingField("hrright", right, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
			       	   }
   		               else if (colu2H == 4)
   		               {
						 try 
				   		  {
						   updateHearingField("hrleft", left, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
		     	       }		   
   		               else if (colu2H == 5)
   		               {
						 try 
				   		  {
						   updateHearingField("hrimpedr", rS, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
		     	       }	
   		           else if (colu2H == 6)
   		           {
  		             try 
  		              {
  		        	   updateHearingField("hrimpedl", lS, recnumS);
  		              }
  		            catch (Exception exc)
  		              {}
  		        	
  				   }				   
   		           else if (colu2H == 7)
   		           {
  		         try 
  		            {
  		        	 updateHearingField("hrimpedrf", rf, recnumS);
  		              }
  		            catch (Exception exc)
  		            {}
  		        	
  				   }
   		           else if (colu2H == 8)
   		           {
  		             try 
  		                {
  		        	     updateHearingField("hrimpedkm", km, recnumS);
  		                }
  		              catch (Exception exc)
  		                {}
  		        	
  				     }
		   		           else if (colu2H == 9)
		   		           {
			                  if (fdate1.equals(""))
			 		   		  {
			 			    	fdate1 = null;
			 		   		  }
					          try 
					          {
					         updateHearingField("hrfollowdate1", fdate1, recnumS);
				             if (fdate1 != null)
						     {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
					          }
					          catch (Exception exc)
					          {}
  				     	   }
		   		   else if (colu2H == 10)
		   		           {
			                  if (fdate2.equals(""))
			 		   		  {
			 			    	fdate2 = null;
			 		   		  }
					          try 
					          {
					         updateHearingField("hrfollowdate2", fdate2, recnumS);
				             if (fdate2 != null)
						     {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
					          }
					          catch (Exception exc)
					          {}
  				     	   }
		   		           else if (colu2H == 11)
		   		           {
						     try 
						      {
						     updateHearingField("hrcomments", comments, recnumS);
						      }
						      catch (Exception exc)
						      {}
				     	   }
		   			   else if (colu2H == 12)
		   			       {
		   			 	     System.out.println("SAVE action here");
		   			   	   }
		   			  else if (colu2H == 13)
		   			   {
		   			 	 System.out.println("Do not update recnum");
		   			   }
		   		 }

                      // Same save path as in the row listener; both listeners can fire for one
                      // click, one for the row change and one for the column change.
                      if (row == 0 && col == 12)
	   		       			{
				             String imsidno = SidnoField.getText().toString();
						     java.util.Date today = new java.util.Date();
	   		       			   
	   		       			   String healthCheck = "SELECT hesidno from health where hesidno = ?";
	   		    		   		ResultSet sidRs = null;;
	   		    		   		 
	   		    					try
	   		    					{
	   		    					  if (mycoconn == null)
	   		    					  {
	   		    					   getConnection();
	   		    					  }
  		  
										PreparedStatement healthStmt = mycoconn.prepareStatement(healthCheck);
										healthStmt.setString(1, imsidno);
										sidRs = healthStmt.executeQuery();
	   		    		   		   		

  	    		   		   		// create the health record, with the student's school and district, if none exists yet
  	                     		if (sidRs.first() == false)
  		   		   		   		{
  		   		   		 	  	  String districtS = stuRs.getString("stdistrict").trim();
  		   		   		 	  	  String schoolS= stuRs.getString("stschool").trim();
  			   		   		 	  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
												                     " VALUES(?, ?, ?, "+
  					                                                 "?, ?, ?, ?, ?, ?, ?)";
			 
  					                             if (mycoconn == null)
  			   			                         {
  			 	                                      getConnection();
  			   			                         }

  			   	                                 PreparedStatement healthInsert = mycoconn.prepareStatement(updateHealth);
  			   	                                 healthInsert.setString(1, imsidno);
  			   	                                 healthInsert.setString(2, imsidno);
  			   	                                 healthInsert.setString(3, LAST);
  			   	                                 healthInsert.setString(4, FIRST);
  			   	                                 healthInsert.setString(5, MIDDLE);
  			   	                                 healthInsert.setString(6, SUFFIX);
  			   	                                 healthInsert.setString(7, schoolS);
  			   	                                 healthInsert.setString(8, districtS);
  			   	                                 healthInsert.setString(9, SSN);
  			   	                                 healthInsert.setString(10, String.valueOf(today));
  			   	                                 healthInsert.executeUpdate();
   		    		   		   		   		       System.out.println("insert health record");

   	    		   		   		   		      }
	    		   		   		    	 }
	    		   		   		  catch (Exception healthEx)
	    		   		   		  {
	    		   		   			healthEx.printStackTrace();
	    		   		   			System.out.println("Error in TableListenUpdateVision");
	    		   		   		  }
	   		       			   
		   		               if (date1.equals(""))
	 	                       {
	                        	 date1 = null;
	                           }
	                          if (fdate1.equals(""))
		   					  {
			                      fdate1 = null;
			   		   		  }
		   		       if (fdate2.equals(""))
		   					  {
			                      fdate2 = null;
			   		   		  }
			   		   		  
			   		          String updateRecord = "INSERT INTO hearing (hrsidno, hrlname, hrfname,hrmidname, hrsuffix, hrssn, hrschool, hrgrade, "+
			   	                                   "hrscreendate, hrright, hrleft, hrimpedr, hrimpedl, hrimpedrf, hrimpedkm, hrfollowdate1, hrfollowdate2, hrcomments, hrchangedate) "+
								                   "VALUES(?, ?, ?, "+
			   	                                 "?, ?, ?, ?, ?, "+
			                                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			                                    
			         		 
 	                          try
			                  {	
		                        System.out.println(updateRecord);

			                    if (mycoconn == null)
				                { getConnection();
				                }

					            PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
					            recordStmt.setString(1, imsidno);
					            recordStmt.setString(2, LAST);
					            recordStmt.setString(3, FIRST);
					            recordStmt.setString(4, MIDDLE);
					            recordStmt.setString(5, SUFFIX);
					            recordStmt.setString(6, SSN);
					            recordStmt.setString(7, SCHOOL);
					            recordStmt.setString(8, grade);
					            setNullableString(recordStmt, 9, date1);
					            recordStmt.setString(10, right);
					            recordStmt.setString(11, left);
					            recordStmt.setString(12, rS);
					            recordStmt.setString(13, lS);
					            recordStmt.setString(14, rf);
					            recordStmt.setString(15, km);
					            setNullableString(recordStmt, 16, fdate1);
					            setNullableString(recordStmt, 17, fdate2);
					            recordStmt.setString(18, comments);
					            recordStmt.setString(19, String.valueOf(today));
					            recordStmt.executeUpdate();
					            
					            JOptionPane.showMessageDialog(test.this, "Hearing Record Saved.", "Hearing Saved", JOptionPane.INFORMATION_MESSAGE);
					            
					   		    Hearing2Panel.remove(0);
					   		    Hearing2Panel.repaint();
					   		    HearingSetup();
					   		    
					        	
					      }
				          catch (SQLException ex)
					      {
					       System.out.println("exception in saving new record");
					       JOptionPane.showMessageDialog(test.this, "Hearing Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
					       alterH = 0;
					      }

   					   }
		   				   
		   				   if (row == 0)
							 {
				            	alterH = 0;
				             }	   

						   	 else if (col == 0 && row!= 0)
							   {
								  int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this hearing record?",
								      "Hearing Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
								    if(response == JOptionPane.YES_OPTION) {
							    col++;
							    String recnum = tTableH.getValueAt(row,13).toString();

							   		String deleteQuery = "DELETE FROM hearing where recnum = ?";
							   		      try
							     	      {	
							           		 if (mycoconn == null)
							                  { getConnection();
							                  }
							               	 
							                  PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
							                  deleteStmt.setObject(1, recnum.trim(), Types.NUMERIC);
							                  deleteStmt.executeUpdate();
							     	          JOptionPane.showMessageDialog(test.this, "Hearing Record Deleted.", "Hearing Delete", JOptionPane.INFORMATION_MESSAGE);
							     	         Hearing2Panel.remove(0);
									   		 Hearing2Panel.repaint();
									   		 HearingSetup();
							   		      }
							   	          catch (SQLException ex)
							   		      {
							   	       	  System.out.println("exception in saving new record");
							   	           JOptionPane.showMessageDialog(test.this, "Hearing Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
							   	           alterH = 0;
							   		      }
								    }
							   }		   

						   	  else if (row >= 0 && col >= 0)
						   	  {
						    	tTableH.setValueAt(tTableH.getValueAt(row,col),row,col);
						 
							 	// Same bookkeeping as in the row listener: the next column change
							 	// writes back this row and column.
							 	alterH = row;
							 	colu2H = col;
						   	  }
					    }
					  }
					});

				}
		  }
		  catch (Exception allEx)
		  {
			  System.out.println("in 'TableListenUpdateHearing', exception allEx is: " + allEx);
		  }
	  }
	  

	  /**
	   * Writes one hearing column for the record with the given recnum, opening the connection
	   * first if none exists. A null value is stored as SQL NULL. The statement is closed even
	   * when the update fails.
	   */
	  private void updateHearingField(String column, String value, String recnum) throws SQLException
	  {
		  if (mycoconn == null)
		  {
			  getConnection();
		  }
		  // The column name is joined into the SQL text and cannot be bound as a parameter, so
		  // callers pass only the fixed hearing column names used above.
		  PreparedStatement ps = mycoconn.prepareStatement("UPDATE hearing set " + column + " = ? where recnum = ?");
		  try
		  {
			  setNullableString(ps, 1, value);
			  ps.setString(2, recnum);
			  ps.executeUpdate();
		  }
		  finally
		  {
			  ps.close();
		  }
	  }

	  /**
	   * Binds value at index, using VARCHAR NULL when value is null because setString is given no
	   * SQL type for a null.
	   */
	  private static void setNullableString(PreparedStatement ps, int index, String value) throws SQLException
	  {
		  if (value == null)
			  ps.setNull(index, Types.VARCHAR);
		  else
			  ps.setString(index, value);
	  }

	    JPanel Hearing2Panel = new JPanel();
	    JTextField SidnoField = new JTextField();
	    private JTable tTableH = null;

}
