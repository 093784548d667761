/*
 * Builds and prints a school bus listing from a student JTable that the caller passes in. The
 * constructor stores the table, the bus numbers and the totals, then opens a setup dialog whose
 * radio buttons choose a grouping mode, held in breaker. Pressing PRINT sorts the source table on
 * the chosen column. copyToPrint and copyTableToModel then copy the matching rows into printModel,
 * adding a totals row after each group, and the result goes to miscPrintJasperReport. A second
 * path draws printModel as fixed-width Courier text through drawShapes, for both on-screen
 * painting and the Printable callback, with startRow and PageCount choosing which 40-row block and
 * which totals appear.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscPrintStudentRoll;

/**
 * State is shared between the setup dialog and the printing methods: the PRINT button's listener
 * writes breaker, printModel and the page arrays, and drawShapes and the report read them
 * afterwards.
 */
public class stuPrintBusLogs extends JPanel implements Runnable, Printable, ActionListener

	{

	   static final Color    bg      = Color.white;
	   static final Color    fg      = Color.black;
	   static final Color    red     = Color.red;
	   static final Color    white   = Color.white;

	   static final BasicStroke thinStroke = new BasicStroke(0.5f);
	   static final BasicStroke stroke = new BasicStroke(1.0f);
	   static final BasicStroke wideStroke = new BasicStroke(1.5f);

	   /**
	    * A one-element dash array makes the stroke alternate ten units drawn and ten units
	    * skipped.
	    */
	   static final float dash1[] = {10.0f};
	   static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);


	   /**
	    * Component that main hands to miscPrintStudentRoll; because it is static, main sees
	    * whatever value was last assigned, or null if none was.
	    */
	   public static Component c;

	   private String schoolName="";
	   private String   AsOfDate="";
	   private String   schoolYear="";

	   /**
	    * Grouping mode chosen in the setup dialog: 0 for none, 10 morning bus, 11 morning stop, 12
	    * evening bus, 13 evening stop. SetupDialog resets it to 0, and copyToPrint,
	    * copyTableToModel and the report call all branch on it.
	    */
	   private int breaker=0;

	   private Master master=null;


	   /**
	    * Sixteen printed columns; copyTableToModel fills each row in this order, and getWidth and
	    * getColWidth give character and pixel widths by the same indexes.
	    */
	   private String [] HeadersArray = {"Sch","Student Name","Sid","GD","Physical Address", "City",  "Zip", "Home Ph", "Emer. Ph",  "Resides","Morn","M Stop","Even","E Stop","RN","HTea"};

	   /**
	    * Starts empty and receives the grouped rows plus one totals row per non-empty group.
	    */
	   private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
	   private JTable printTable = null;

	   /**
	    * Bus numbers from the caller; in bus modes each element becomes a group key through
	    * toString().trim(), and in the other modes contains() on it decides which rows count
	    * toward the totals.
	    */
	   private Vector busVector = null;


	   public stuPrintBusLogs (Master m,String schoolNameS,int mornTotal,int eveningTotal,int totalStudents,String AsOfDateS,String Year,JTable table, Vector busesV)
		  {

		  	busVector = busesV;
		  	master = m;

			mTotal = mornTotal;
			eTotal = eveningTotal;
			// Stored as one less than the count passed in.
			total = totalStudents -1;

			printTable = table;
		 	schoolName = schoolNameS;
		  	AsOfDate = AsOfDateS;
		  	schoolYear = Year;


		   try
		   	{
				// On failure, the message of each chained SQLException is printed and stmt stays
				// null, but the setup dialog still opens below.
				stmt=PAMSFrame.getConnection().createStatement();
			}
		   catch (SQLException e)
			{
				// Follows getNextException so that every linked database error is reported, not
				// just the first.
				for (SQLException ex = e;ex!=null;ex= ex.getNextException())
			   {
	               	String message = "SQL Exception: " + ex.getMessage();
	               	System.out.println (message);
	            }
	        }
		    // The constructor ends by showing the setup dialog, so creating the object is enough
		    // to start the print workflow.
		    SetupDialog();
		  }



	  /**
	   * Fills printModel from printTable according to breaker. In bus modes (10, 12) it makes one
	   * pass per element of busVector, producing one group each. In modes 0, 11 and 13 it makes a
	   * single pass with an empty key that copies every row. Any other breaker value adds nothing.
	   */
	  public void copyToPrint()
	  	{
	  		VectorSize = busVector.size();
	  		// Arrays are sized at five entries per bus; drawShapes reads morningArray and
	  		// eveningArray at the current page index once they exist.
	  		morningArray = new int [VectorSize*5];
	  		eveningArray = new int [VectorSize*5];
	  		TitleArray = new String [VectorSize*5];

	  		System.out.println("MorningArray size = " + VectorSize*3);
	  		String keyBus="";
	  		// Counters restart on every run; copyTableToModel adds one to PassCount per non-empty
	  		// group, plus one for each further block of 40 rows.
	  		removeCount=0;
	  		PassCount = 0;
	  	 	System.out.println(busVector);

				if(breaker == 10 || breaker == 12)
					{
						for (int l=0;l<VectorSize;l++)
							{
			  					keyBus= busVector.elementAt(l).toString().trim();
	 							copyTableToModel(keyBus,l);
							}
					}
				else if (breaker ==0 || breaker == 11 || breaker == 13)
					{
						// The index argument only feeds the debug line in copyTableToModel.
						copyTableToModel(keyBus,1);
					}
			}






		  /**
		   * Scans every row of printTable, compares source column 11 (morning bus) and column 13
		   * (evening bus) with keyBus, and appends the matching rows to printModel. If any row was
		   * added, a totals row for the group follows. keyBus is padded in place, so once it is
		   * lengthened it stays padded for the rest of this pass.
		   */
		  public void copyTableToModel(String keyBus, int index)
		  	{
		  		  	int rowcount =0;
		  		  	int localMorning=0;
		  		  	int localEvening=0;

		  		  	int lastRow = printTable.getRowCount();
		  		  	Object temp= "";
		  			Object temp2= "";
					   boolean pass=true;
					   for (int j=0;j<lastRow ;j++ )
					      {
					      	pass= true;



								// Column 11 holds the morning bus and column 13 the evening bus,
								// matching the sort column breaker+1 that the listener chooses for
								// modes 10 and 12.
								temp= printTable.getValueAt(j,11);
								temp2= printTable.getValueAt(j,13);

							   // Trimming lets cells stored with surrounding spaces compare equal
							   // to the trimmed key.
							   temp = temp.toString().trim();
							   temp2 = temp2.toString().trim();

					        	if (temp.toString().equals(null))
					        		{
					        			temp = "";
					        		}
					        	if (temp2.toString().equals(null))
							        {
							           temp2="";
					        	   }
					      	// pad the key bus number with leading zeros to the stored width
					      	if(keyBus.length() < temp.toString().length() && keyBus.length() != 0)
					      		{
					      			// For example, a key of 7 against a cell of 007 loops twice
					      			// and becomes 007; an empty key, as used by the all-rows
					      			// modes, is never padded.
					      			for(int sws=keyBus.length(); sws < temp.toString().length();sws++)
					      				{
					      					keyBus="0"+keyBus;
					      				}

					      		}

							  String compare ="";
							  String compare2 ="";
							   if (temp != null && temp2 != null)
								   {
				   	            	compare = temp.toString();
				   	            	compare2 = temp2.toString();

				   	            		// A row qualifies when either bus column equals the key,
				   	            		// or unconditionally in modes 0, 11 and 13; the mode
				   	            		// checks below decide whether it is actually added.
				   	            		if((compare.equalsIgnoreCase(keyBus)) ||	compare2.equalsIgnoreCase(keyBus) ||	breaker ==0 || breaker==11 || breaker == 13 )
												{

													// Print column i takes source column i for 0 to 3
													// and source column i+1 for 4 to 13. Source columns
													// 4 and 15 are skipped, print column 14 (RN) is left
													// blank, and column 15 takes source column 16.
													Object [] Row = {getSlot(printTable,j,0),
								 									  	 getSlot(printTable,j,1),
								 									  	 getSlot(printTable,j,2),
								 										 getSlot(printTable,j,3),
								 									  	 getSlot(printTable,j,5),
								 										 getSlot(printTable,j,6),
								 									  	 getSlot(printTable,j,7),
								 										 getSlot(printTable,j,8),
								 									  	 getSlot(printTable,j,9),
								 									  	 getSlot(printTable,j,10),
								 									  	 getSlot(printTable,j,11),
								 										 getSlot(printTable,j,12),
								 									  	 getSlot(printTable,j,13),
								 									  	 getSlot(printTable,j,14),
								 									  	 " ",
								 									  	 getSlot(printTable,j,16)
																	  };


													// In mode 10 only rows whose morning bus matches are
													// printed; a row that matched only on the evening
													// bus passes the test above but is not added here.
													if(breaker == 10 && compare.equalsIgnoreCase(keyBus))
														{
															printModel.addRow(Row);
															rowcount++;

														}
													if(breaker == 12 && compare2.equalsIgnoreCase(keyBus))
														{
															printModel.addRow(Row);
															rowcount++;

														}
													// In the all-rows modes every row is printed. A row
													// counts toward the morning or evening total only
													// when busVector contains an element equal to the
													// trimmed cell string.
													if(breaker == 0 || breaker ==11 || breaker == 13 )
														{
															printModel.addRow(Row);
															rowcount++;
														   if(busVector.contains(compare))
														   	{
																	localMorning++;
														   	}
														   if (busVector.contains(compare2))
														   	{
															  	 localEvening++;
														   	}
														}
													else
														{
														   // In modes 10 and 12 each column is counted
														   // separately, so a row whose morning and evening bus
														   // both equal the key adds to both totals.
														   if(compare.equalsIgnoreCase(keyBus))
														   	{
																	localMorning++;
														   	}
														   if (compare2.equalsIgnoreCase(keyBus))
														   	{
															  	 localEvening++;
														   	}

														}
												}
			  						}
			  					}

		  				// A totals row is added only for groups that produced rows, so buses with
		  				// no matching students leave nothing in printModel.
		  				if(rowcount > 0)
		  					{
		  						PassCount++;
		  						// mTotal becomes this group's morning count and eTotal the rest of
		  						// the group's rows; for example, 12 rows with 5 morning matches
		  						// give eTotal 7. After a multi-bus run, both hold the last
		  						// non-empty group's figures.
		  						mTotal = localMorning;
			  					eTotal = rowcount- mTotal;

			  					int newCount = 0;

			  					// Each further block of 40 rows adds one to PassCount; for 85 rows
			  					// the loop runs twice (85 to 45 to 5), so the group adds three in
			  					// all.
			  					while(rowcount >39)
			  						{
			  							newCount++;
			  							rowcount -=40;
			  							PassCount++;
			  						}

								int end = 39 - rowcount;
								String first ="";
								String second ="";
			  					// In mode 10 the key is shown under the Morn column, and in mode
			  					// 12 under Even. It becomes a blank when the last scanned row's
			  					// bus cell was empty, because temp and temp2 still hold that row's
			  					// values.
			  					if (breaker == 10)
								  	{
								  		first = keyBus;
			  							if(temp.toString().equals(""))
								  			{
								  				first=" ";
								  			}
			  						}
								else if(breaker == 12)
								  	{
								  		second = keyBus;
			  							if(temp2.toString().equals(""))
								  			{
											   second=" ";
								  			}
									 	}

								System.out.println("This is the summary line: first:*"+first+"*  second:*"+second+"*"+"  keyBus:*"+keyBus+"*  index: "+index);

			  					// summary row closing this bus group
			  					Object [] Row = {" ","Morning Total: " + localMorning,
			  								     	" "," ",
			  								     	"Evening Total: " + localEvening,
			  								     	" "," "," "," ",
			  												"Report Bus: "+keyBus.trim(),
															first,
			  												" ",
			  											    second,
			  												" "," "," ",};
			  					// The 16 entries line up with HeadersArray: the morning total sits
			  					// under Student Name, the evening total under Physical Address,
			  					// the report bus under Resides, and the key under Morn or Even.
			  					printModel.addRow(Row);
								end--;

								}

}








	   /**
	    * Static helper that hands printing of any component to miscPrintStudentRoll; it does not
	    * use this panel's state.
	    */
	   public static void printComponent(Component c)
		  {
		  	miscPrintStudentRoll pjt = new miscPrintStudentRoll(c);

		  	pjt.print();
		  }


	  /**
	   * Running on a thread opens another setup dialog, which resets breaker to 0.
	   */
	  public void run()
		  {
		  	SetupDialog();
		  }


	   /**
	    * Returns the cell's text trimmed. When the cell is null, the NullPointerException from
	    * toString is caught and the initial empty string is returned.
	    */
	   private String getSlot(JTable tempTable,int row, int col)
	   	{
	   		String slotValue="";

		   try
		   	{
	   	  		slotValue = tempTable.getValueAt(row,col).toString();
				if(slotValue.length()>=1)
					{
		        		slotValue=slotValue.trim();
					}
					else
						{
			   			slotValue="";
					 	}
				}

			catch (NullPointerException npe)
			{

			}

		 		return slotValue;
	  		}

	   /**
	    * Page format with a fixed size of 850 by 842 and the whole page imageable from the origin;
	    * print passes it to defaultPage as the template.
	    */
	   public class mypgFormat extends PageFormat
		  {

		   double x0 =0;
		   double y0 =0;

		   int A4Height =842;
		   int A4Width =850;

		   public double getHeight()
			  {
		        return A4Height;
		      }

		   public double getImageableHeight()
			  {
		        return A4Height;
		      }

		   public double getWidth()
			  {
		        return A4Width;
		      }

		   public double getImageableWidth()
			  {
		        return A4Width;
		      }

		   public double getImageableX()
			  {
		        return x0;
		      }

		   public double getImageableY()
			  {
		        return y0;
		      }
	}


	 /**
	  * Prints this panel in landscape on the job's default print service without showing a dialog.
	  * The Printable callback supplies one page drawn from startRow, and errors are printed rather
	  * than thrown.
	  */
	 public void print()
		{
	       PrinterJob printJob = PrinterJob.getPrinterJob();
	       PageFormat format = printJob.defaultPage(new mypgFormat());
	      	format.setOrientation(PageFormat.LANDSCAPE);
	       printJob.setPrintable(this,format);

	       try
		   	{
	          printJob.print();
		       }
	       catch (Exception ex)
			 {
	          ex.printStackTrace();
		    }
		}



	/**
	 * Builds and shows the non-modal setup dialog. All grouping work happens later, in the PRINT
	 * button's listener, which reads the radio buttons; until then breaker stays at 0.
	 */
	public void SetupDialog()
		{
			PrintSetup = new JDialog();
			breaker = 0;

	  		PrintSetup.getContentPane().setLayout(new BorderLayout());
	  		PrintSetup.setTitle("BUS LOG FORM SETUP");

	  		ButtonGroup group1 = new ButtonGroup();

	  		JPanel TopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	  		JPanel MidPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	  		TopPanel.setBackground(panelbg);

	  		PAMSLabel CopiesLabel = new PAMSLabel( "Print break on: ","Choose the column",true,false);
			int y=5;
		    TopPanel.add(CopiesLabel);

	  		JRadioButton morn = new JRadioButton("Morning Bus");
	  		JRadioButton even = new JRadioButton("Evening Bus");
	  		JRadioButton Mstop = new JRadioButton("Moring Stop");
	  		JRadioButton Estop = new JRadioButton("Evening Stop");
	  		JRadioButton key = new JRadioButton("Report Bus");
	  		JRadioButton none = new JRadioButton("None");
	  		MidPanel.add(morn); morn.setBackground(panelbg);
	  		MidPanel.add(even); even.setBackground(panelbg);
	  		key.setBackground(panelbg);
	  		MidPanel.add(Mstop); Mstop.setBackground(panelbg);
	  		MidPanel.add(Estop); Estop.setBackground(panelbg);
	  		MidPanel.add(none); none.setBackground(panelbg);
	  		MidPanel.setBackground(panelbg);
	  		group1.add(morn);
	  		group1.add(even);
	  		group1.add(Mstop);
	  		group1.add(Estop);
	  		group1.add(none);
	  		// None starts selected, so pressing PRINT without a choice leaves breaker at 0 and
	  		// copies all rows.
	  		none.setSelected(true);

	  		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	  		ButtonPanel.setBackground(panelbg);

	  		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,"Prints the report");
	  		ButtonPanel.add(PrintButton);

	  		PrintSetup.getContentPane().setBackground(panelbg);
	  		PrintSetup.getContentPane().add(TopPanel,BorderLayout.NORTH);
	  		PrintSetup.getContentPane().add(MidPanel,BorderLayout.CENTER);
	  		PrintSetup.getContentPane().add(ButtonPanel,BorderLayout.SOUTH);

	 		// Fixed position and size in screen pixels.
	 		PrintSetup.setBounds(450,350,550,120);
	  		PrintSetup.setVisible(true);


	  		// The order inside the listener matters: breaker must be set before sorting and
	  		// copying, copyToPrint needs the sorted printTable, and the report's JTable is built
	  		// from printModel only after copying.
	  		PrintButton.addActionListener(
	  		   new ActionListener()
		        {

		        public void actionPerformed(ActionEvent ae)
		        	{
		        	   // When None is selected, breaker keeps its value of 0 and name keeps
		        	   // "None".
		        	   String name = "None";

		        	   if(morn.isSelected())
		        	   	{
		        			breaker=10;
		        			name = "Morning Bus";
		        		}
		        		else if(even.isSelected())
		        			{
		        				breaker=12;
						   		name = "Evening Bus";
			        		}
			        		else if(Mstop.isSelected())
			        			{
									breaker=11;
									name = "Morning Stop";
			        			}
								else if(Estop.isSelected())
									{
	   								breaker=13;
	   								name = "Evening Stop";
									}
			        	   JTable table = null;
			        	   try
			        	   	{
				        	      TableModel mod = printTable.getModel();

				        	      TableSorter sor = new TableSorter(mod);

									// breaker picks the sort column, one past it in the source
									// table when grouping. With 0, the table is sorted on the
									// school column, and with 10 to 13 on the bus or stop column
									// being grouped.
									sor.sortByColumn(breaker == 0 ? 0 : breaker + 1);

									// The sorted view replaces printTable, so copyToPrint reads
									// rows in sorted order.
									printTable = new JTable(sor);

						        	   copyToPrint();
								   	// The dialog closes only after copying succeeds; if copying
								   	// throws, the catch prints the trace and the dialog stays
								   	// open.
								   	PrintSetup.dispose();

								 	TableSorter sort = new TableSorter(printModel);
									table = new JTable(sort);
							    }
							 catch(Exception e)
							 	{
							 		e.printStackTrace();
					 			}
							    // Widths are set by print-column index, matching HeadersArray; for
							    // example, Student Name gets 130 and the last column 180. Each
							    // width stays within the 10 to 300 bounds set first.
							    for(int i = 0; i < table.getColumnCount(); i++)
			   					{
			   						try
			   							{
					  						TableColumn tc = table.getColumnModel().getColumn(i);
					  						tc.setMinWidth(10);
					  						tc.setMaxWidth(300);
							                        if(i == 0)
							                                {
																tc.setPreferredWidth(25);
																tc.setWidth(25);
							                                }
							                        if(i == 1)
							                                {
							                                	tc.setPreferredWidth(130);
							                                	tc.setWidth(130);
							                                }
							                        if(i == 2)
							                                {
							                                	tc.setPreferredWidth(50);
							                                	tc.setWidth(50);
							                                }
							                        if(i == 3)
							                                {
							                                	tc.setPreferredWidth(20);
							                                	tc.setWidth(20);
							                                }
													if(i == 4)
														{
															tc.setPreferredWidth(150);
															tc.setWidth(150);
														}
							                        if(i == 5)
							                                {
							                                	tc.setPreferredWidth(80);
								                            	tc.setWidth(80);
							                                }
							                        if(i == 6 || i == 10 || i == 11 || i == 12 || i == 13)
							                                {
							                                	tc.setPreferredWidth(40);
							                                	tc.setWidth(40);
							                                }
							                        if(i == 7 || i == 8)
							                                {
							                                	tc.setPreferredWidth(60);
							                                	tc.setWidth(60);
							                                }
							                        if(i == 9)
							                                {
																tc.setPreferredWidth(150);
																tc.setWidth(150);
							                                }
							                        if (i == 14)
							                                {
							                                	tc.setPreferredWidth(50);
							                                	tc.setWidth(50);
							                                }
							                        if (i == 15)
							                                {
							                                	tc.setPreferredWidth(180);
							                                	tc.setWidth(180);
							                                }
			   							}
			   						catch(Exception setcolsize)
			   							{setcolsize.printStackTrace();}
	   						}


						   // Mode 0 sends the report without an ordering line; modes 10 to 13 add
						   // "Ordered on:" with the chosen name and pass breaker as an extra
						   // argument.
						   if(breaker < 1)
						  	{
						   		new miscPrintJasperReport(table,1,"BUS LISTING",schoolName.trim()," "," "," ","stBusLog"," "," "," "," ",7,7);
							}
		        	   else if(breaker == 12 || breaker == 10 || breaker == 11 || breaker == 13)
		        	        {
								new miscPrintJasperReport(table,1,"BUS LISTING",schoolName.trim(),"Ordered on: "+name," "," ","stBusLog"," "," "," "," ",7,7,breaker);
							}


		         	}
	  			}
	  	);
	}




	   /**
	    * Prints on any JButton event after showing the printer dialog, using portrait orientation
	    * and a default PageFormat; cancelling the dialog prints nothing.
	    */
	   public void actionPerformed(ActionEvent e)
	    {
	        if (e.getSource() instanceof JButton)
	       	{
	          PrinterJob printJob = PrinterJob.getPrinterJob();
	          PageFormat format = new PageFormat();

	          format.setOrientation(PageFormat.PORTRAIT);

	          printJob.setPrintable(this,format);

	          if (printJob.printDialog())
	          	{
		              try
		              	{
		                 printJob.print();
		               }
		              catch (Exception ex)
		               {
		                  ex.printStackTrace();
		               }
	           }
	     }

	}
	       /**
	        * Screen painting uses the same drawShapes output as printing, so the panel shows what
	        * a page will look like.
	        */
	       public void paintComponent(Graphics g)
		  {
		  	super.paintComponent(g);
		  	Graphics2D g2=(Graphics2D)g;
		  	drawShapes(g2);
		}


	       /**
	        * Draws one page of printModel as fixed-width text: a title line, a column header with
	        * an underline, up to 40 rows starting at startRow, the page's totals and the vertical
	        * separators. CutLineR pads or cuts each cell to getWidth characters in a monospaced
	        * font, which keeps the values aligned under the header string.
	        */
	       public void drawShapes(Graphics2D g2)
		  {

		  		String Space ="     ";
		  		String Report ="";

		  		g2.setPaint(Color.black);
		        g2.setStroke(thinStroke);
		        System.out.println("setting up print object");

				String Header = "";
				// PageCount counts from 1, so page is zero-based; for example, PageCount 3 reads
				// index 2, and a PageCount of 0 also reads index 0.
				int page = Math.max(PageCount,1)-1;
				 // Listings longer than 39 rows take the bus title from TitleArray, with a
				 // PageCount of 0 read as the first page.
				 if (printModel.getRowCount() > 39)
		  	   		{
			  		Header = CutLineC(schoolYear + "   " + schoolName+" BUS LISTING FOR BUS "+TitleArray[page],100)+"    "+getLDate();
					 }
					else
						{
							// Short listings centre the title in 85 characters; for example, a
							// 60-character title gets 13 spaces on each side (86 characters) and
							// is then cut back to 85.
							Header = CutLineC(schoolYear + "   " + schoolName+" BUS LISTING           ",85)+"                   "+getLDate();
					  	}


 				// Positions are in points from the page corner; added shifts everything 20 to the
 				// right.
 				int y = 90;

				int added = 20;

		  		g2.setFont(new Font("Times", Font.PLAIN, 12));
		  		g2.drawString(Header,added+20,y);

		  		y = y+16;
		  		g2.setFont(new Font("Courier New", Font.PLAIN, 8));

				int maxCol = printModel.getColumnCount();
				String Row = "SCH    STUDENTS NAME      SIDNO   GD     ADDRESS       CITY   ZIP    HOME PH   EMER PH    RESIDES WITH     MBUSNO BUSSTP EBUSNO BUSSTP HTEA";
				  				g2.drawString(Row,added+4,y);


		  		y = y + 2;
				// CopyChar returns count+1 copies, so this line has 140 underscores.
				Row = CopyChar("_",139);
	  				g2.drawString(Row,added+12,y);

	  			   y= y + 15;
	  			   Object Temp = null;



				  	int add = 40;

				  	// Fewer than 39 rows prints just those rows; otherwise 40 lines are drawn, and
				  	// lines past the end of the model come out blank through the bounds check
				  	// below.
				  	if(printModel.getRowCount() < 39)
				  		{
				  			add = printModel.getRowCount();
				  	 	}

				  	for (int k=startRow;k<startRow+add;k++)
		  			{
						Row = "";

				        	// The loop stops before the last model column, so 15 of the 16 columns
				        	// are drawn.
				        	for(int m=0;m<maxCol-1;m++)
				        		{
				        			try
				        				{
					        				if(k < printModel.getRowCount() && m < printModel.getColumnCount())
					        					{
						        						Temp = printModel.getValueAt(k,m);
							      				}
							      			 else
							      			 	{
							      		  			Temp = "";
					  					 		}
					  					}

				        				catch (NullPointerException npe)
				        					{
											Temp = " ";
										}
									if(Temp != null)
										{
											// Each cell takes getWidth(m) characters plus a space;
											// for example, column 1 uses 18+1 characters and then
											// a space, 20 in all.
											Row = Row+CutLineR(Temp.toString().trim(),getWidth(m))+" " ;
									  	}
									else
										{
									  		Row = Row+CutLineR(" ",getWidth(m))+" " ;
							  			}
							}

						g2.drawString(Row,added+4,y);

						y = y + 10;
					}

				// Totals are read at the page index only after copyToPrint has created the arrays;
				// before that, this step is skipped.
				if (morningArray != null)
					{
						g2.drawString("Morning Total: "+morningArray[page],added+530,y);
						g2.drawString("Evening Total: "+eveningArray[page],added+530,y+12);
					}

				 int change = 15;

				 // vertical separators between the columns
				 for(int m=0;m<maxCol-1;m++)
			   		{
					// Separators sit at cumulative getColWidth offsets from x = added+15; for
					// example, the first is at 20+15+9 = 44 and the second at 144. Each line runs
					// from y = 100 to just above the current y.
					change = change+getColWidth(m);
				   g2.drawLine(added + change,100,added + change,y-5);
					}
			}




		/**
		 * Character width of each printed column plus one; columns with no case, 15 and above, get
		 * 1.
		 */
		private int getWidth(int Column)
		   {
		   		int width =0;

				switch(Column)
	  				{
				  		case 0:	 width=3;
				  					 break;
				  		case 1:	 width=18;
							 break;
				  		case 2:	 width=7;
							 break;
				  		case 3:	 width=1;
							 break;
				  		case 4:	 width=15;
							 break;
				  		case 5:	 width=5;
							 break;
				  		case 6:	 width=5;
							 break;
				  		case 7:	 width=8;
							 break;
				  		case 8:	 width=8;
							 break;
				  		case 9:	 width=17;
							 break;
				  		case 10: width=5;
  							 break;
				  		case 12: width=5;
  							 break;
				  		case 11: width=5;
  							 break;
				  		case 13: width=5;
  							 break;
				  		case 14: width=10;
  							 break;
				  }

				 return width+1;
			}


		  /**
		   * Pixel width of each column for the separators; column 14 and above return 0, so their
		   * line lands on top of the previous one.
		   */
		  private int getColWidth(int Column)
		   {
				int width =0;

				switch(Column)
	  				{
				  		case 0:	 width=9;
				  					 break;
				  		case 1:	 width=100;
							 break;
				  		case 2:	 width=40;
							 break;
				  		case 3:	 width=14;
							 break;
				  		case 4:	 width=83;
							 break;
				  		case 5:	 width=32;
							 break;
				  		case 6:	 width=32;
							 break;
				  		case 7:	 width=50;
							 break;
				  		case 8:	 width=50;
							 break;
				  		case 9:	 width=90;
							 break;
				  		case 10: width=33;
  							 break;
				  		case 12: width=33;
  							 break;
				  		case 11: width=33;
  							 break;
				  		case 13: width=33;
  							 break;
				}

				 return width;

			}


	   /**
	    * Expects a month from 1 to 12; any other value keeps the default of 28. February becomes
	    * 29 in every year divisible by 4, century years included.
	    */
	   public int GetLastDayOfMonth(int myMonth, int myYear)
		   {
		       int returnlastDay = 28;

		      switch (myMonth)
			      {
                        case 1: //"January";
								 returnlastDay= 31;
                                 break;

			                case 2:  //"February";
			                         returnlastDay= 28;
			                         break;

			                case 3:  //"March";
			                         returnlastDay= 31;
			                         break;

			                case 4:  //"April";
			                         returnlastDay= 30;
			                         break;

			                case 5:  //"May";
			                         returnlastDay= 31;
			                         break;

			                case 6:  //"June";
			                         returnlastDay= 30;
			                         break;

			                case 7:  //"July";
			                         returnlastDay= 31;
			                         break;

			                case 8:  //"August";
			                         returnlastDay= 31;
			                         break;

			                case 9:  //"September";
			                         returnlastDay= 30;
			                         break;

			                case 10: //"October";
			             					returnlastDay= 31;
			                         break;

		                    case 11: //"November";
		                    				returnlastDay= 30;
		                		            break;

		                    case 12: //"December";
		                    				 returnlastDay= 31;
		           	                         break;

		             }

		            if ((myYear%4 == 0) &&(myMonth == 2))
		            	{
		                    returnlastDay = 29;
		            	}

		                return returnlastDay;
		        }


		    /**
		     * Printable callback: only page index 0 exists, so each print job produces one page
		     * drawn from the current startRow, and multi-page output depends on FullPrintJob
		     * calling print repeatedly.
		     */
		    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
		        {
		            if(pi >= 1)
		            	{
		                	return NO_SUCH_PAGE;
		                }

		            drawShapes((Graphics2D) g);

				    return PAGE_EXISTS;
			     }




		  // Disable double buffering
		  public static void disableDoubleBuffering(Component c) {
		    // The current RepaintManager is shared by the components it manages, so this turns
		    // double buffering off beyond c until enableDoubleBuffering turns it back on.
		    RepaintManager currentManager = RepaintManager.currentManager(c);
		    currentManager.setDoubleBufferingEnabled(false);
		  }

		  // Enable double buffering
		  public static void enableDoubleBuffering(Component c) {
		    RepaintManager currentManager = RepaintManager.currentManager(c);
		    currentManager.setDoubleBufferingEnabled(true);
		  }



		private Color lightBlueColor = new Color(204,255,255);
		/**
		 * Background for all the panels and radio buttons of the setup dialog.
		 */
		public Color panelbg = new Color(102,153,153);
		private Color yellowColor = new Color(250, 251, 206);
		/**
		 * FullPrintJob parses the text of its currentTextField as the number of copies.
		 */
		private TimeCounter PrintCopies = new TimeCounter(0,30,false);
		private int FirstDay=1;
		private Statement stmt = null;
		private ResultSet resEmpsubRS = null;
		private manualReader createCombo=new manualReader();
		/**
		 * Allocated in copyToPrint and indexed by page in drawShapes, along with eveningArray.
		 */
		private int [] morningArray ;
		private int [] eveningArray ;

		private datatabDB datatab = null;

		private boolean doubleSpace = false;


			private int maxSize=0;
			private int mTotal;
			private int eTotal;
			private int total;
			/**
			 * Page number counted from 1 and set by FullPrintJob; drawShapes subtracts one to get
			 * its index into the title and totals arrays.
			 */
			private int PageCount ;
			private int maxRow;

			private JDialog contactDialog = null;
			private JDialog PrintSetup=null;
			private JTextField dateT  = new JTextField();
     		private JTextField phoneT = new JTextField();

			private JCheckBox disYes = new JCheckBox("YES");
			private JCheckBox disNo = new JCheckBox("NO");
			private String [] TitleArray;
			/**
			 * First printModel row drawn by drawShapes; FullPrintJob advances it by 40 for each
			 * extra page.
			 */
			private int startRow = 0;
			private int VectorSize=0;
			private int removeCount = 0;
			private int PassCount = 0;

	   /**
	    * Standalone launcher that shows miscPrintStudentRoll's content pane for the static field c
	    * in a 580 by 500 frame; closing the window exits the JVM.
	    */
	   public static void main (String s[])
		  {
		 	WindowListener l = new WindowAdapter()
			  {
		        public void windowClosing(WindowEvent e) {System.exit(0);}
		        public void windowClosed (WindowEvent e) {System.exit(0);}
	      };

			JFrame f = new JFrame();
			f.addWindowListener(l);

			JPanel panel = new JPanel();
		  	f.getContentPane().add("South", panel);

			miscPrintStudentRoll pjt = new miscPrintStudentRoll(c);
			f.getContentPane().add("Center", pjt.getContentPane());

			f.setSize(580,500);
			f.show();
		}


	/**
	 * Returns a tooltip for a database field name with the name appended after a hyphen. The
	 * datatabDB is fetched from master's code reader on first use and cached in datatab, and
	 * lookup failures give fallback text instead of throwing.
	 */
	public String assignToolTip(String dbField)
	{
		String tip="";
		if (dbField==null)
		{
			return tip;
		}
		
		if (master.getCodeReader()==null)
		{
			tip="No tip available-"+dbField;
			return tip;
		}
		
		if (datatab==null)
		{
			try
			{
				datatab=master.getCodeReader().getDataTabDB();
			}
			catch(Exception e)
			{
				// Load errors go to Master's shared error list and are flushed at once; datatab
				// stays null, so the next call tries again.
				Master.addError("Course Editor assignToolTip:"+e);
				Master.SpitErrors();
				tip="No tip available-"+dbField;
				return tip;
			}
		}
		try
		{
			tip=datatab.getToolTip(dbField);
			if (tip!=null)
			{
				tip=tip+"-"+dbField;
			}
			else
			{
				tip="No tip available-"+dbField;
			}
		}
		catch(Exception exc)
		{
			tip="No tip currently available.";
		}
		return tip;
	}



	/**
	 * Returns the current date and time plus three seconds, as MM/dd/yyyy followed by a 12-hour
	 * hh:mm:ss with no AM/PM marker. The spaces in the time pattern leave two spaces between date
	 * and time and one at the end.
	 */
	private String getLDate()
		{
		    String repdate = null;
		    String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
		    SimpleDateFormat timeform = new SimpleDateFormat();

		   String dateformat = "MM/dd/yyyy";
		   String timeformat = " hh:mm:ss ";

		   String currtime = null;
		   String currdate = null;

		   GregorianCalendar realDate = new GregorianCalendar();


			realDate.add(Calendar.SECOND,3);

		   dateform.applyPattern(dateformat);
		   currdate = dateform.format(realDate.getTime());

		   timeform.applyPattern(timeformat);
		   currtime = timeform.format(realDate.getTime());


		   repdate = currdate + " " + currtime;
		   return repdate;
	}
	/**
	 * Steps back one day at a time until the calendar is on a Monday, so on a Monday it returns
	 * today; the time of day is kept.
	 */
	private Calendar getLastMonday ()
	{
		Calendar today =	new GregorianCalendar();

		 for( int day = today.get(Calendar.DAY_OF_WEEK); day != Calendar.MONDAY; day = today.get(Calendar.DAY_OF_WEEK) ){
		   today.add(Calendar.DAY_OF_MONTH, -1);
		 }

 		return today;

	}
	/**
	 * Normalises a typed date in place: six digits are read as MMddyy, and eight digits with no
	 * slash as MMddyyyy, and both get slashes inserted. The text then goes through GetADate,
	 * FormatDate and MiscFunctions.makeDate, and the result replaces the field's text; a null
	 * UsersInputDate is passed on as an empty string.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr=datetxt.getText();
		if (curDateStr.length()==6)
		{
			String month=curDateStr.substring(0,2);
			String day=curDateStr.substring(2,4);
			String year=curDateStr.substring(4,6);
			curDateStr=month+"/"+day+"/"+year;
		}
		else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
		{
			String month=curDateStr.substring(0,2);
			String day=curDateStr.substring(2,4);
			String year=curDateStr.substring(4,8);
			curDateStr=month+"/"+day+"/"+year;
		}
		if (curDateStr!=null)
		{
			curDateStr=curDateStr.trim();
		}
		SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
		SimpleDateFormat testform = new SimpleDateFormat ("yyyy-MM-dd");
		GetADate newDate=new GetADate(curDateStr);
		String newDateStr=newDate.UsersInputDate;
		if (newDateStr==null)
		{
			newDateStr="";
		}
		FormatDate fd=new FormatDate(newDateStr);
		String formDateStr=fd.returnFormattedDate;
		String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);
	}
	/**
	 * Prints the requested number of copies, calling print once per page. Each extra page adds one
	 * to PageCount and 40 to startRow before printing, so drawShapes picks the next block of rows
	 * and the matching totals. A non-numeric copies field makes parseInt throw
	 * NumberFormatException before anything prints.
	 */
	private void FullPrintJob()
	{
      int times=2;
      String tempCopies=PrintCopies.currentTextField.getText().trim();
      // times is the copy count plus one because the loop runs from 1 while p < times; for
      // example, "2" gives two passes.
      times=Integer.parseInt(tempCopies)+1;

	  int k=printModel.getRowCount();

      PageCount=1;

	  for(int p=1;p<times;p++)
	  	{

		  print();
          k=k-39;

          while(k>39)
               {
                  PageCount++;
                  startRow=startRow+40;
                  print();
                  k=k-39;
               }
		}
	}
	/**
	 * Returns valueS repeated countCopies+1 times; with 0, the input comes back unchanged.
	 */
	private String CopyChar(String valueS,int countCopies)
	{
		String oldValueS=valueS;
	 	for(int i=0;i<countCopies;i++)
	   	{
	      	valueS=valueS+oldValueS;
	   }
	   return valueS;
	}
	/**
	 * Trims, pads on the right to cut characters and truncates longer text, so the result is
	 * exactly cut characters long; for example, ("Smith",3) gives "Smi" and ("AB",5) gives "AB"
	 * followed by three spaces.
	 */
	private String CutLineR(String valueS,int cut)
	{
	 	valueS=valueS.trim();
	   int length=valueS.length();
		for(int i=0;i<cut-length;i++)
		{
			valueS=valueS+" ";
		}
		if(valueS.length()>cut)
		{
			valueS=valueS.substring(0,cut);
		}
	   return valueS;
	}
	/**
	 * Works like CutLineR but pads on the left, right-aligning short text; truncation still keeps
	 * the leading characters.
	 */
	private String CutLineL(String valueS,int cut)
	{
	 	valueS=valueS.trim();
	   int length=valueS.length();
		for(int i=0;i<cut-length;i++)
		{
			valueS=" "+valueS;
		}
		if(valueS.length()>cut)
		{
			valueS=valueS.substring(0,cut);
		}
	   return valueS;
	}
	/**
	 * Centres text by adding a space on both sides per step, with i advancing by 2, then cuts the
	 * result to cut characters; an odd gap leaves one extra trailing space, which the cut removes.
	 */
	private String CutLineC(String valueS,int cut)
	{
	 	valueS=valueS.trim();
	 int length=valueS.length();

		for(int i=0;i<cut-length;i++,i++)
		{
			valueS=" "+valueS+" ";
		}
	 if(valueS.length()>cut)
	 	{
	      valueS=valueS.substring(0,cut);
	   }
	   return valueS;
	}
}
