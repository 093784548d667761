package pams.stumaster;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stGenericCounts extends JFrame
  {
    private DataLink dlink = null;
		private String Permit = "RW";  //start with Read/Write
		private String schoolYearS = "";   // for the current school year
		private int loading = 0;
		
    private JPanel jPanel1 = new JPanel();
    private JPanel jnrPanel1 = new JPanel();
		private ResultSet CentralQuery = null;
		private ResultSet CentralQuery2 = null;
		private ResultSet CentralQuery3 = null;
		private ResultSet CentralQuery4 = null;
		private Color yellowColor = new Color(250, 251, 206);
		private Color panelbg = new Color(102, 153, 153);
		private Color lightBlueColor = new Color(204, 255, 255); 
		private String HeadersArrayS = "Dist,Site,Code/Name,inf,PreS,K,1,2,3,4,5,6,7,8,9,10,11,12,Oth,35,MFP,PreK,ETot,NR,TOT";
		private Vector headers = new Vector(1, 1);
    private Vector rows = new Vector(1, 1);
		private Vector nrHeaders = new Vector(1, 1);
	    private defTableModel model;
		private nrTableModel nrModel;
	
	

	   private TableSorter sorter = null;
	   private TableSorter nrSorter = null;
	
	 	 private JTable memberTable = null;
		 private JTable nrTable = null;
     
    private String AsofS = getLDate();

		private String studentSchoolName = "";
		private String studentGrade = "";
		private String studentSchool = "";
		private String studentDistrict = "";
		private String studentCode = "";
	
    private JTextField asofT = new JTextField();
    private boolean justStarted = true;
		private boolean nrJustStarted = true;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();   // needed for fill values into table
		
	  private JScrollPane TableScroll = new JScrollPane();
		private JScrollPane nrTableScroll = new JScrollPane();
	  
 

		/**
		 * Attaches a fresh listener to the given table; it is called every time SetTable builds a
		 * new JTable, so each table instance gets exactly one.
		 */
		private void memberTableListens(JTable tempTable)
		  {
		    // opens the detail screen for the clicked grade column of the selected row
		    tempTable.addMouseListener
		      (new MouseAdapter()
		        {
		          public void mousePressed(MouseEvent me)
		            {
										// Reset on every click so the "Other Students" flag from
										// an earlier click cannot carry over into this one.
										loading = 0;
										int gradeCol = 0;
										int schoolRow = 0;

										// All selection fields are cleared first so that a click
										// on a column with no case (Dist, Site, Code/Name, MFP,
										// ETot) leaves nothing from the previous click behind.
										studentGrade = "";
										studentSchool = "";
										studentSchoolName = "";
										studentDistrict = "";
										studentCode = "";

										gradeCol = memberTable.getSelectedColumn();

										// The row is read from the view; with the sorter active it
										// may differ from the model row, but getSlotM is given the
										// same view row for all three cells.
										schoolRow = memberTable.getSelectedRow();
										studentSchool = getSlotM(memberTable,schoolRow,1);
										studentSchoolName = getSlotM(memberTable,schoolRow,2);

				  					studentDistrict = getSlotM(memberTable,schoolRow,0);
									
										// Each case below maps to a position in HeadersArrayS (0
										// Dist, 1 Site, 2 Code/Name, 3 inf ... 24 TOT), so
										// inserting or reordering a header shifts every case; the
										// selected column is a view index, so dragging columns
										// would also change which grade is chosen.
										switch(gradeCol)
											{
												case 3: //inf
													{
														studentGrade = "inf";
														// what if Other Students is selected
														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 4: //PreS
													{
														studentGrade = "-1";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 5:  //K
													{
														studentGrade = "00";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 6:  //1
													{
														studentGrade = "01";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 7:  // 2
													{
													 	studentGrade = "02";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();
													
														break;
													}
												case 8:  // 3
													{
														studentGrade = "03";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}									
												case 9:  // 4
													{
														studentGrade = "04";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 10:  // 5
													{
														studentGrade = "05";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 11:  // 6
													{
														studentGrade = "06";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 12:  // 7
													{
														studentGrade = "07";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 13:  // 8
													{
														studentGrade = "08";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 14:  // 9
													{
														studentGrade = "09";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 15:  // 10
													{
														studentGrade = "10";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 16:  // 11
													{
														studentGrade = "11";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 17:  //12
													{
														studentGrade = "12";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 18:  //OTH
													{
														studentGrade = "Other";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 19:  // 35
													{
														studentGrade = "35";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 21:  // PreK
													{
														studentGrade = "preK";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}


												// NR has no grade value; for the "Other Students"
												// row it is carried in studentCode as "NotReported"
												// instead, and for any other row the separate
												// not-reported screen is opened.
												case 23: //NR
													{

														//what if Other Students was selected
														if(studentSchoolName.trim().equals("Other Students"))
															{
																 studentCode = "NotReported";
																 loading = 3;
																 createInfoScreen();
															
															
															}
														else  // No  not other students
														 {	
															createNrScreen();
														 }

														break;
													}
		
												case 24: //TOT
													{
														studentGrade = "TOT";
														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												// Columns 0-2, 20 (MFP) and 22 (ETot) are
												// deliberately not clickable.
												default:
													{
														

													}
											}
									
									}
								}
							);
						}
				/**
				 * Reads a trimmed column from CentralQuery; returns "" when the column is SQL NULL
				 * (getString yields null, trim throws NPE) or when any SQLException occurs, so
				 * callers cannot tell blank from failure.
				 */
				private String getValue(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }
				/**
				 * Same contract as getValue, reading CentralQuery2.
				 */
				private String getValue2(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery2.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }
				/**
				 * Same contract as getValue, reading CentralQuery3.
				 */
				private String getValue3(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery3.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }
				/**
				 * Same contract as getValue, reading CentralQuery4.
				 */
				private String getValue4(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery4.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }

				private void buildLayout()
					{
							
						// profile data box info    
        		PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
					 	JTextField yearT = new JTextField();
						yearT.setBackground(panelbg);
						yearT.setFont(new Font("Times", Font.PLAIN, 12));
           	yearT.setForeground(yellowColor);
						yearT.setBorder(null);
						yearT.setEditable(false);  // not editable  
        
            PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
          	// The current text is carried over because asofT is replaced with a new field here;
          	// the other build method does the same, so whichever runs last owns the asofT
          	// reference.
          	String asOfS = asofT.getText().trim();
						asofT = new JTextField(asOfS);
						asofT.setEditable(false);
						asofT.setBackground(yellowColor);
						asofT.addMouseListener(
              new MouseAdapter()
                {
                  public void mousePressed(MouseEvent me)
                    {
                      JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                                                    "Alert", JOptionPane.INFORMATION_MESSAGE);
                     }
                  }); 

											
												yearLabel.setBounds(10, 10, 60, 19);
        								yearT.setBounds(70, 10, 100, 19);
    	
												AsOfDate.setBounds(250, 10, 70, 19);
    	  									asofT.setBounds(320, 10, 100, 19);
  											
												// Overwrites the carried-over text with AsofS, which
												// is set once from getLDate at construction.
												asofT.setText(AsofS);
												yearT.setText(schoolYearS);
											
									
											jPanel1.setBackground(panelbg);
											jPanel1.add( yearLabel ); 
											jPanel1.add( yearT ); 
											jPanel1.add( AsOfDate ); 
											jPanel1.add( asofT ); 
									}
					
				/**
				 * Mirror of buildLayout for the not-reported panel; it also replaces asofT, so the
				 * field on jPanel1 is no longer referenced once this runs.
				 */
				private void nrBuildLayout()
					{
							
						// profile data box info    
        		PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
					 	JTextField yearT = new JTextField();
						yearT.setBackground(panelbg);
						yearT.setFont(new Font("Times", Font.PLAIN, 12));
           	yearT.setForeground(yellowColor);
						yearT.setBorder(null);
						yearT.setEditable(false);  // not editable  
        
            PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
          	String asOfS = asofT.getText().trim();
						asofT = new JTextField(asOfS);
						asofT.setEditable(false);
						asofT.setBackground(yellowColor);
						asofT.addMouseListener(
              new MouseAdapter()
                {
                  public void mousePressed(MouseEvent me)
                    {
                      JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                                                    "Alert", JOptionPane.INFORMATION_MESSAGE);
                     }
                  }); 
										
											
												yearLabel.setBounds(10, 10, 60, 19);
        								yearT.setBounds(70, 10, 100, 19);
    	
												AsOfDate.setBounds(250, 10, 70, 19);
    	  									asofT.setBounds(320, 10, 100, 19);
							
  										
												asofT.setText(AsofS);
												yearT.setText(schoolYearS);
											
									
											jnrPanel1.setBackground(panelbg);
											jnrPanel1.add( yearLabel ); 
											jnrPanel1.add( yearT ); 
											jnrPanel1.add( AsOfDate ); 
											jnrPanel1.add( asofT ); 
											
									}
				/**
				 * Writes are sent only while Permit is "RW" (case-insensitive); any other value
				 * skips the update silently. Every chained SQLException is shown in its own
				 * dialog.
				 */
				private void Update(String UpdateS)
          {

  	     	 	  try
               		{
                  		if(Permit.equalsIgnoreCase("RW"))
     	        							dlink.executeUpdate(UpdateS, false);

 			      		}
      		   catch(SQLException e)
           		{
               		for(SQLException ex = e; ex != null; ex = ex.getNextException())
                  		 {
												showErrorDialog("SQL Exception Update", ex.getMessage());
                 		 }
    	     	  }
          }

				/**
				 * Appends one header per comma-separated token; calling it twice would double the
				 * headers, which is why SetTable calls it only on first use.
				 */
				public void createTableHeaders()
					{
						StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
						int len = str.countTokens();
						String s;


						for(int ii = 0; ii < len; ii++)
							{
								s = str.nextToken();
								if (MiscFunctions.isEmptyOrNull(s))
     					  	s = "";
          			else
            			s = s.trim();   

								headers.addElement(s);
							}
					}
				/**
				 * First call builds headers and a one-row placeholder table of blanks; later calls
				 * rebuild model, sorter and JTable from rows. Either way a new scroll pane is
				 * added to jPanel1 without removing the previous one.
				 */
				void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
					{
					
						if(justStarted)
							{
								justStarted = false;

 						  	createTableHeaders();
											
								int numCols = headers.size();
								
								
								// Add dummy line to start off with
								Vector dummyv = new Vector(1,1);
								int maxcols = numCols - 1;
		
								// The placeholder row needs one cell per header so fixVector can
								// fill a full rows x columns array.
								for (int ii = 0; ii < numCols; ii++)
									dummyv.addElement("");
								Vector temprows = new Vector(1,1);
								temprows.addElement(dummyv);
		
          			// for default table size
         			 	Object obj[][] = objArray.fixVector(temprows, temprows.size(), headers.size());
					 			model = new defTableModel(obj, headers);
                		
					
								// The sorter wraps the model; the header click listener for
								// sorting is only attached on later calls, not on the placeholder
								// table.
								sorter = new TableSorter(model);

								this.memberTable = new JTable(sorter);
														
								// Make it so you can Click Row
								memberTableListens(memberTable);
								
							}
						else
							{
            		Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
         	 		  model = new defTableModel(obj, headers);
          			sorter = new TableSorter(model);
          			this.memberTable = new JTable(sorter);  //reset the table
          			sorter.addMouseListenerToHeaderInTable(memberTable);  //add listener
          			memberTable.setSelectionBackground(lightBlueColor);
								// 0 is ListSelectionModel.SINGLE_SELECTION, so the click handlers
								// always see one row.
								memberTable.setSelectionMode(0); 
		
								memberTableListens(memberTable);
							}
	
            // set up scroll pane
				TableScroll = new JScrollPane(this.memberTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      			memberTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
					
							// sets/modifies distances between Column Headings
            memberTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
						memberTable.setFont(new Font("Times", Font.PLAIN, 10));
                setMemberColumns(memberTable);
		
          		// show top of table after DoubleClick
          		memberTable.getTableHeader().addMouseListener(new MouseAdapter()
             			{
                   public void mousePressed(MouseEvent me)
                    	  {
                         // Only a double click on the header jumps back to the top; single clicks
                         // are left to the sorter listener.
                         if (me.getClickCount() > 1)
                            { 
            	                TableScroll.getVerticalScrollBar().setValue(0);
	
														// set scroll bar to top
														scrollRowToTop(0);
												  }
                      }
                    }
								   ); // end of MouseAdapter
		
           		// Put it all together
        	  	jPanel1.add(TableScroll);
						 
			}

			/**
			 * Same two-phase build as SetTable for the not-reported table, using nrHeaders but the
			 * shared rows vector, so rows must already hold data shaped for nrHeaders when this
			 * runs.
			 */
			void nrSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
			{
								
						if(nrJustStarted)
							{
								nrJustStarted = false;
							
 							 createnrTableHeaders();
											
								int numCols = nrHeaders.size();
								
								// Add dummy line to start off with
								Vector dummyv = new Vector(1,1);
								int maxcols = numCols - 1;
		
								for (int ii = 0; ii < numCols; ii++)
									dummyv.addElement("");
								Vector temprows = new Vector(1,1);
								temprows.addElement(dummyv);
					
								// Default table size
								Object obj[][] = objArray.fixVector(temprows, temprows.size(), nrHeaders.size());
								nrModel = new nrTableModel(obj, nrHeaders);
										
								nrSorter = new TableSorter(nrModel);
								
								this.nrTable= new JTable(nrSorter);
														
								// Make it so you can Click Row
								nrTableListens(nrTable);
								
							}
						else
							{
            		// Column count comes from nrHeaders; rows shorter or longer than that are
            		// shaped by fixVector.
            		Object obj[][] = objArray.fixVector(rows, rows.size(), nrHeaders.size());
                nrModel = new nrTableModel(obj, nrHeaders);
                nrSorter = new TableSorter(nrModel);
            		this.nrTable = new JTable(nrSorter);  //reset the table
                nrSorter.addMouseListenerToHeaderInTable(nrTable);  //add listener
                nrTable.setSelectionBackground(lightBlueColor);
								nrTable.setSelectionMode(0);
		
								nrTableListens(this.nrTable);
							}
	
            // set up scroll pane
				nrTableScroll = new JScrollPane(this.nrTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            nrTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            nrTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

							// sets/modifies distances between Column Headings
            nrTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
						nrTable.setFont(new Font("Times", Font.PLAIN, 10));
	
            setnrColumns(nrTable);

                // show top of table after DoubleClick
          		nrTable.getTableHeader().addMouseListener(new MouseAdapter()
             			{
                   public void mousePressed(MouseEvent me)
                    	  {
                         if (me.getClickCount() > 1)
                            { 
            	                nrTableScroll.getVerticalScrollBar().setValue(0);
	
														scrollRowToTop(0);
                          }
                      }
                    }
				   ); // end of MouseAdapter
		
           	// Put it all together
        	  	jnrPanel1.add(nrTableScroll);
		}
}
