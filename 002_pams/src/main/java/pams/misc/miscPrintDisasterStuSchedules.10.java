package pams.misc;
import java.awt.Color;
import java.awt.Font;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class miscPrintDisasterStuSchedules extends JDialog 
{
	String teamS = "";
	private TimeCounter printCopyCount = new TimeCounter(0,60,false);
	public Color lightGreenColor = new Color(204,255,204);
	
	
	
	private ResultSet studentQuery = null,
									myRSLoad = null,
									rs = null;
	private boolean CancelledBool = false;
	
	private boolean useBlankGdBool = false;
	
	
	
	//Student record preset booleans:
	private boolean stuRecBlank1Bool = false,
									stuRecBlank2Bool = false,
									stuRecBlank3Bool = false,
									stuRecBlank4Bool = false,
									prtCourseBool = false;
	
		
	private JComboBox	stuFromBoxC = new JComboBox(),
										stuToBoxC = new JComboBox(),
										SidnosC = new JComboBox();	
	
	public static JTable schedTable1,		
															schedTable2,		
															schedTable3,	
															schedTable4;
															
															
	private Vector schedRowDataV;
	
	public String	 mainName = "";
	private String mainHRoomTea="",
									advisor = "",
									counselor = "";
									
	public static String mainSID = "",
											mainGrade = "",
											currentTitle = "",
											mainSTATEID = "";
									
	private String SectionNumber = "";
	private int schedrowCnt;
	private String printGrade = "";
	
	
	
	private Vector extraRowsV = new Vector(1,1),
									unschV = new Vector(1,1);
	
	private int rotatingRow = 0,
									repeatCount = 0,
									FinalRepeatCount = 0,
									ComparedSpot = 0,
									smallHeight = 0;
																					
	private boolean InsertingRotation = false;
	
	//Loads the schedule rows of term TCount (1 to 4) for the current student into schedRowDataV
	public void getSched(int TCount, String yearS, String distS ,String schnumS)
	 {
		try
		{
			if(yearS == null)
				yearS = "";
			yearS = yearS.trim();
			if(distS == null)
				distS = "";
			distS = distS.trim();
			if(schnumS == null)
				schnumS = "";
			schnumS = schnumS.trim();
			
			extraRowsV = new Vector(1,1);
			rotatingRow = 7;
			repeatCount = 0;
			FinalRepeatCount = 8;
			InsertingRotation = false;
			String Group = "",
										SectionNumber="",
										lastSectionNumber="";
			//Set Group based on TCount passed in
			switch(TCount)
			{
				case 1:
				Group = "regp1";
				stuRecBlank1Bool = false;
				break;                                                                             
				case 2:                                                                                        
				Group = "regp2";
				stuRecBlank2Bool = false;
				break;                                                                                         
				case 3:                                                                                        
				Group = "regp3";
				stuRecBlank3Bool = false;
				break;                                                                                         
				case 4:                                                                                        
				Group = "regp4";
				stuRecBlank4Bool = false;
				break;                                      
				default:
				Group = "regp1";
				break;
			}//end switch
			unschV = new Vector(1,1);
			
			// A grade longer than two characters is cut to its first two, so "09A" becomes "09".
			// "ALL" is kept whole because it turns the grade filter off.
			if(printGrade.length() > 2 && !printGrade.equals("ALL"))
			{
				try
				{
					printGrade = printGrade.substring(0,2);
				}
				catch(Exception trunprtgd)
				{
					printGrade = "ALL";
				}
			}
			
			// Placeholders 1-9 bind year, district and school twice, once for schedprd and once
			// for stu0001, with the student id as 5 and 9. A tenth placeholder for stgrade exists
			// only when the grade filter below is on.
			String schedQuery = "SELECT sthomeroom,stcounselor,stadvisor,stschool,stdistrict,scsec,scgrade,scclsrm,scdow,sccor,sctea,scclsprd,scdistrict,scschool,stlockernum,stlockercombo,stlname,stfname,stmidname,stteam FROM schedprd, stu0001 WHERE "+
																											"scyear=? and " + //1
																											"scdistrict=? and " + //2
																											"scschool=? and " + //3
																											"scgrdprd=? and " + //4
																											"scsidno=? and " + //5
																											"styear=? and " + //6
																											"stdistrict=? and " + //7
																											"stschool=? and " + //8
																											"stsidno=? "; //9
			if(!useBlankGdBool && !printGrade.equals("ALL") && !printGrade.equals(""))
				schedQuery += "AND stgrade=? ";
			schedQuery += " ORDER BY scclsprd, recnum ";
				
			String univSchool = schnumS;
			PreparedStatement mPS = null;
			try
			{
				ComparedSpot = 0;
				schedrowCnt = 0;
				int schedmyCol = 0,
										schedmyRow = 0;
				// The term number becomes scgrdprd, so term 3 is matched as the string "3".
				String semS = new Integer(TCount).toString();
				if(semS == null)
					semS = "";
				semS = semS.trim();	
				try
				{
					mPS = PAMSFrame.getConnection().prepareStatement(schedQuery);
					mPS.setString(1,yearS);                                                
					mPS.setString(2,distS);     
					mPS.setString(3,schnumS);  
					mPS.setString(4,semS);
					mPS.setString(5,mainSID); 
					mPS.setString(6,yearS); 
					mPS.setString(7,distS);     
					mPS.setString(8,schnumS);        
					mPS.setString(9,mainSID);  
					
					// This must repeat the exact test that appended "AND stgrade=?" to the query,
					// or parameter 10 will be bound with no placeholder, or left unbound.
					if(!useBlankGdBool && !printGrade.equals("ALL") && !printGrade.equals(""))
					{
						mPS.setString(10,printGrade);
					}
					
					System.out.println("in miscPrintDisasterStuSchedules.java, getSched "+
																					"(new constructor, query to fetch scheds/stu info is:\n\n"+mPS.toString());
					rs = mPS.executeQuery();
				}
				catch(Exception readschedstuinfoerr)
				{
					System.out.println("in miscPrintDisasterStuSchedules.java, getSched "+
																					"(new constructor, exception readschedstuinfoerr is:\n\n"+
																					readschedstuinfoerr.toString());
				}
				
				// rs is only null here when preparing or running the query threw. The term is then
				// marked blank and the rows stay as they were before this call.
				if(rs == null)
				{
					String message1 = "Please check the \"Student Master\" and \"schedprd\"" +
										" tables.";
					JOptionPane.showMessageDialog(null,message1,
																				"Error",JOptionPane.ERROR_MESSAGE);
					if(TCount == 1)
						stuRecBlank1Bool = true;
					else if(TCount == 2)
						stuRecBlank2Bool = true;
					else if(TCount == 3)
						stuRecBlank3Bool = true;
					else if(TCount == 4)
						stuRecBlank4Bool = true;
					return;
				}
				
				// No schedule rows for this term marks it blank and returns without padding. For
				// terms 3 and 4, smallHeight is also set to 50.
				if(!rs.first())
				{
					if(TCount == 1)
						stuRecBlank1Bool = true;
					else if(TCount == 2)
						stuRecBlank2Bool = true;
					else if(TCount == 3)
						stuRecBlank3Bool = true;
					else if(TCount == 4)
						stuRecBlank4Bool = true;
					// Only terms 3 and 4 set smallHeight.
					if(TCount > 2)
						smallHeight = 50;
					return;
				}
				else
				{
					if(TCount == 1)
						stuRecBlank1Bool = false;
					else if(TCount == 2)
						stuRecBlank2Bool = false;
					else if(TCount == 3)
						stuRecBlank3Bool = false;
					else if(TCount == 4)
						stuRecBlank4Bool = false;
				}
				try
				{
					univSchool = getValue("stschool");
				}
				catch(NullPointerException npe)
				{
				}
			} //end try
			catch (SQLException sqle)
			{
				System.out.println("Exception sqle in getSched() is:  "+sqle);
			}
			String lnameS = "",
			fnameS = "",
			midnameS = "";
		
			try
			{
				advisor = rs.getString("stadvisor");
				counselor = rs.getString("stcounselor");
				teamS = rs.getString("stteam");
				mainHRoomTea = rs.getString("sthomeroom");
				// This reads ststateid from myRSLoad, not rs. If it throws, the three name reads
				// after it are skipped and the name stays blank.
				mainSTATEID = myRSLoad.getString("ststateid");
				lnameS = rs.getString("stlname");
				fnameS = rs.getString("stfname");
				midnameS = rs.getString("stmidname");
			}//end try
			catch(Exception fetchinfoforheader)
			{
				System.out.println("in miscPrintDisasterStuSchedules.java, exception 'fetchinfoforheader' is:  "+fetchinfoforheader.toString());
			}
			
			if(mainName == null)
				mainName = "";
			mainName = mainName.trim();
			
			if(lnameS == null)
				lnameS = "";
			lnameS = lnameS.trim();
			if(fnameS == null)
				fnameS = "";
			fnameS = fnameS.trim();
			if(midnameS == null)
				midnameS = "";
			midnameS = midnameS.trim();
			mainName = lnameS+" "+fnameS+" "+midnameS;
			mainName = mainName.trim();
					
			schedrowCnt = 0;
			// This local vector hides the field of the same name. Extra rows collected below never
			// reach the field that was reset at the top.
			Vector extraRowsV = new Vector(1,1);

			// Rows arrive ordered by period, then recnum. A section that matches the previous
			// row's section is skipped, so each section makes one row.
			String lastSection = "---";
			int periodi = 0,lastPeriodi = 0,
				southExtras = 8;
			
			try
			{
				schedRowDataV = new Vector(1,1);
				Vector tempV = new Vector(1,1);
				do
				{
					boolean unsCheck = false;
					SectionNumber = getValue("scsec");

					if(!SectionNumber.equals(lastSection))
					{
						lastSection = SectionNumber;
						tempV = new Vector(1,1);
						boolean pass = true;
						String period = getValue("scclsprd");
						try
						{
							// If the period is not numeric, periodi keeps the previous row's
							// value. The row is then treated as a repeat of that period.
							periodi = Integer.parseInt(period);
						}
						catch(NumberFormatException nfe)
						{
						}
						//fill in empty ones for pads.
						while(lastPeriodi+1 < periodi)
						{
							lastPeriodi++;
							tempV.addElement("0"+lastPeriodi);
							tempV.addElement(""); //room
							tempV.addElement(""); //course
							tempV.addElement(""); //teacher
							tempV.addElement(""); //LOD
							tempV.addElement(""); //section
							tempV.addElement(""); //dow
							tempV.addElement(""); //statecode
							tempV.addElement("");
							schedRowDataV.addElement(tempV);
							schedrowCnt++;
							tempV = new Vector(1,1);
						}

						//Put in data normally:
						//Row
						tempV.addElement("0"+periodi);
						//Room
						tempV.addElement(getValue("scclsrm"));
						//Course
						if(!prtCourseBool)
							tempV.addElement("");
						else
							tempV.addElement(getValue("sccor"));
						//Teacher
						tempV.addElement(getValue("sctea"));
						//LOD
					
						String cdistS = getValue("scdistrict");
						if(cdistS == null)
							cdistS = "";
						cdistS = cdistS.trim();
						String cschS = getValue("scschool");
						if(cschS == null)
							cschS = "";
						cschS = cschS.trim();
						String LODS = "";
						// Group is the column name for this term, regp1 to regp4. It is built into
						// the SQL text because a column name cannot be bound as a parameter.
						String QueryS = "SELECT "+Group+								
										" FROM resource WHERE "+ 
										"reyear=? and " +					//1
										"redistrict=? and "	+		//2						                                          
										"reschool=? and "+		   //3
										"resection=?";             //4
						PreparedStatement tPS = null;
						studentQuery = null;
						try
						{
							tPS = PAMSFrame.getConnection().prepareStatement(QueryS);
							tPS.setString(1,yearS);                                              
							tPS.setString(2,cdistS);
							tPS.setString(3,cschS);
							tPS.setString(4,SectionNumber);
							studentQuery = tPS.executeQuery();
						}
						catch(Exception readsectload)
						{
							System.out.println("in miscPrintDisasterStuSchedules.java, method 'getSched', exception 'readsectload' is:  "+readsectload.toString());	
						}
						
						try
						{
							if(studentQuery != null)
							{
								if(studentQuery.first())
								{
									LODS = studentQuery.getString(Group);
									if(LODS == null)
										LODS = "";
									LODS = LODS.trim();
								}
							}
						}
						catch(SQLException sqle)
						{
							LODS = "";
						}
						catch(NullPointerException npe)
						{;}
						
						//close the statement only after its result has been read
						try
						{
							// This close is in its own try, so a null tPS after a failed prepare
							// is ignored.
							tPS.close();
							tPS = null;
						}
						catch(Exception closetPS)
						{;}
										 
						tempV.addElement(LODS);
						//Section
						tempV.addElement(SectionNumber);
						//Days of Week
						tempV.addElement(getValue("scdow"));
						String mycrsS = "",
												mygdS = "",
												stcodeS = "";
						try
						{
							mycrsS = getValue("sccor");
							if(mycrsS == null)
								mycrsS = "";
							mycrsS = mycrsS.trim();
							mygdS = getValue("scgrade");
							if(mygdS == null)
								mygdS = "";
							mygdS = mygdS.trim();
									
							// The state code is looked up only when both the course and the grade
							// are present.
							if(!mycrsS.equals("") && !mygdS.equals(""))
								stcodeS = getstatecode(mycrsS,mygdS);
							else
								System.out.println("can't get state code, course name is blank");
							if(stcodeS == null)
								stcodeS = "";
							stcodeS = stcodeS.trim();
						} //end try to get course code
						catch(Exception getstcodeex)
						{
							System.out.println("exception getstcodeex is:  "+getstcodeex);
						}
						if(stcodeS == null)
							stcodeS = "";
						stcodeS = stcodeS.trim();
						tempV.addElement(stcodeS);
						// A second section in the same period goes to extraRowsV and is printed
						// after period 8, not in period order.
						if(lastPeriodi == periodi)
						{
							FinalRepeatCount++;
							extraRowsV.addElement(tempV);
						} 
						else
						{
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}
						schedrowCnt++;
					}//end if not same section
				}while(rs.next());
			}//end try
			catch(SQLException ex)
			{
			}
			
			catch(NullPointerException npe)
			{
				System.out.println("Received null pointer exception at 1763 end of getSched");
			}
			//Pad table with extra empty rows until 8.
			Vector emptyVP = new Vector(1,1);
			
			// Rows are padded through period 8, each 8 cells wide with the period label in cell 0.
			// After period 6, rows "07" and "08" are added.
			lastPeriodi++;
			while(lastPeriodi < 9)
			{
				emptyVP = new Vector(1,1);
				for(int i = 0; i < 8; i++)
				{
					if(i != 0)
						emptyVP.addElement("");
					else
						emptyVP.addElement("0"+lastPeriodi);
				}
				lastPeriodi++;
	
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;  
			}       
			//Put extra rows in end
			for(int i = 0; i < extraRowsV.size(); i++)
			{
				schedRowDataV.addElement((Vector)(extraRowsV.elementAt(i)));
				schedrowCnt++; 
			}

			Vector emptyV = new Vector(1,1);
			for(int i = 0; i < 8; i++)
			{
				emptyV.addElement("");
			}
			// A schedule with rows is padded to 25. Every padding row shares the same emptyV
			// instance, so editing one cell changes them all.
			if(schedrowCnt > 0)
			{
				while(schedrowCnt < 25)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}
		}//end try
		
		catch(Exception getschederr) 
		{
			System.out.println("in method 'getSched()' of miscPrintDisasterStuSchedules, exception 'getschederr' is:  "+getschederr.toString());	
		}

	}//end getSched
	
	
		private String PrintingString1 = "",
	 PrintingString2 = "",
	 PrintingString3 = "",
	 PrintingString4 = "";
			
	/**
	 * Renders schedule table 1-4 as fixed-width text into PrintingString1-4. Any other value
	 * leaves scheduleTable null, and getRowCount then throws.
	 */
	private void orgSaves(int Table)
	 { 
		 Object temp = null;
		 	
				String LoadOne = "",
							LoadTwo = "",
							LoadThree = "",
							LoadFour = "";
				int MaxSpace = 25;
				int printRepeatCount = 0;
				boolean hasData = false;
				JTable scheduleTable = null;
				String PrintingString = "";
				 
				 switch(Table)
 {
				 case 1:
				 scheduleTable = schedTable1;
				 break;
				 case 2:
				 scheduleTable = schedTable2;
				 break;
				 case 3:
				 scheduleTable = schedTable3;
				 break;
				 case 4:
				 scheduleTable = schedTable4;
				 break;
				 default:
					 break;
			 }

				schedrowCnt = scheduleTable.getRowCount();

				
				PrintingString = "";
				
				for(int SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
				{
					try
					{
					hasData = false;
					PrintingString += "\n";
					// Column 4 (LOD) is skipped. The remaining seven cells are joined with "|",
					// and no bar follows column 7.
					for(int SavingCol = 0; SavingCol < 8; SavingCol++)
					{
						if(SavingCol != 4)//column 4 is not printed
						{
							String input = scheduleTable.getValueAt(SavingRow,SavingCol).toString();
							if(input == null)
								input = "";
							input = input.trim();
							switch(SavingCol)
							{
									case 0:
										MaxSpace = 3;
									break;
									case 1: //room
										MaxSpace = 6;
									break;
									case 2://course
										MaxSpace = 18;
									break;
									case 3://Teacher
										MaxSpace = 20;
									break;
									case 5:
										MaxSpace = 12;
									break;
									case 6:
										MaxSpace = 6;
									break;
									case 7:
										MaxSpace = 12;
									break;
									default:
									break;
							}
							if(!input.equals(""))
								hasData = true;
							
							// Each cell is padded or cut to its width, counting the leading space.
							// The widths are 3,6,18,20,12,6,12. Example: room "B12" with width 6
							// becomes " B12  ".
							String finalInput = " " + input; //leading space before each cell
							
							finalInput.length();
							
							if(finalInput.length() < MaxSpace)
							{
								do
								{
									finalInput += " ";
								}while(finalInput.length() < MaxSpace);
							}
							
							if(finalInput.length() > MaxSpace)
								finalInput = finalInput.substring(0,MaxSpace);
							
							PrintingString += finalInput;
							
							if(SavingCol<7)
								PrintingString += "|";
			 }//end if not column 4
			}//end for: column by column
			
			// The first row with every printed cell blank ends the text, so later rows, including
			// extra rows after blank padding, are not printed.
			if(!hasData)
				break;
	  }
	catch(Exception buildprintingstring)
	{
		System.out.println("in miscPrintDisasterStuSchedules.java, method 'orgSaves', "+
											"exception 'buildprintingstring' is:  "+buildprintingstring.toString());
	}
 }//end for: row by row
 scheduleTable = null;
 
 switch(Table)
 {
	 case 1:
	 PrintingString1 = PrintingString;
	 break;
	 case 2:
	 PrintingString2 = PrintingString;
	 break;
	 case 3:
	 PrintingString3 = PrintingString;
	 break;
	 case 4:
	 PrintingString4 = PrintingString;
	 break;
	 default:
		 break;
 }
 
 PrintingString = null;
	} //end orgSaves(int Table)
	
	
	
	
	/**
	 * Only columns 0-4 get widths and the light green renderer. The table is expected to have at
	 * least five columns.
	 */
	private void setTable(JTable schedTable) //gets called to decorate and configure the schedule table(s)
	{
		schedTable.setFont(new Font("Times",Font.PLAIN,9));
		schedTable.setRowHeight(11);
		schedTable.setCellSelectionEnabled(false);
		schedTable.setRowSelectionAllowed(false);
		schedTable.setColumnSelectionAllowed(false);
		schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		TableColumn columnB = null;
		
		for(int k = 0; k < 5 ; k++) //only the first 5 columns are configured
		{
			columnB = schedTable.getColumnModel().getColumn(k);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			
			switch(k)							
			{
				case 0:
					columnB.setPreferredWidth(20);//periods
				break;
				case 1:
					columnB.setPreferredWidth(25);//room
				break;
				case 2:
					columnB.setPreferredWidth(90);//course
				break;
				case 3:
					columnB.setPreferredWidth(50);//teacher
				break;
				case 4:
					columnB.setPreferredWidth(25);
				break;
				default:
				break;
			}			
			renderer.setBackground(lightGreenColor);
			columnB.setCellRenderer(renderer);
		}
	
		schedTable.setVisible(true);//set the table to be visible...
	}	
	

	
	public class schedTableModel extends AbstractTableModel
	{
			int rowCount;
			int colCount;
			Vector dataEntries;
			Vector columnTitles;
			
			/**
			 * The row count is fixed when the model is built and is not read from the vector. It
			 * must not be larger than the row vector's size.
			 */
			public schedTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)//constructor
			{
				dataEntries = rowData1;
				columnTitles = colHeaders1;
				colCount = numTableCols1;
				rowCount = numRows1;
			}
			
			public String getColumnName(int column)
			{
				return columnTitles.elementAt(column).toString();
			}
			
			public int getColumnCount()
			{
				return colCount;
			}
			
			public int getRowCount()
			{
				return rowCount;
			} 
			
			public Object getValueAt(int row, int col)
			{
				return ((Vector)dataEntries.elementAt(row)).elementAt(col);
			}
			
			public void setValueAt(Object value, int row, int col)
			{
				((Vector)dataEntries.elementAt(row)).setElementAt(value, col);
				fireTableCellUpdated(row, col);
			}
			
			public boolean isCellEditable(int row, int col)
			{
				// Every cell is read-only, so setValueAt is reached only through direct calls.
				return false;
			}
	}//end schedTableModel class
	
	
	
	//Thread that builds the headers for the selected range of students, once per copy
	private class multipleThread extends Thread
	{ 
		public void run()
		{
			// The copy count is HourCount*10 + MinuteCount. For example, 1 and 2 give 12 copies.
			int count,CopyCount = (printCopyCount.HourCount * 10) + printCopyCount.MinuteCount,
						endCount;
			String currentSidno;
			
			int linePosI = -1;
			for(int p = 0;p<CopyCount;p++)
			{
				count = stuFromBoxC.getSelectedIndex();
				endCount = stuToBoxC.getSelectedIndex();
				// SidnosC is offset by one from stuFromBoxC. Index 0 of the name box has no id
				// entry, so name index n pairs with id index n-1.
				currentSidno = SidnosC.getItemAt(count-1).toString().trim();
				// The loop runs from the "from" index up to, but not including, the "to" index.
				// Equal indexes still process one student, and an earlier "to" never matches, so
				// the loop only stops at the end of the box.
				do{
					mainName = stuFromBoxC.getItemAt(count).toString().trim();
					
				
						linePosI = -1;
				try
						{
							// A name entry may carry extra text after "|". Only the part before it
							// is used.
							linePosI = mainName.indexOf("|",0);
							if(linePosI > -1)
				mainName = mainName.substring(0,linePosI);
						}
						catch(Exception getmainNameEx)
						{
							;
						}
						
						if(mainName == null)
							mainName = "";
						mainName = mainName.trim();
					
					LoadStudentData(currentSidno);			
					mainSID = currentSidno;					
						
					//build header strings
					int len = mainName.length();
					// Names shorter than 49 characters are padded to 49 so the ID and grade line
					// up in the title. Longer names are left uncut.
					for(int z1 = 0; z1 < 49-len; z1++) //pad the name to 49 characters
						mainName += " ";
				
					currentTitle = mainName+"         ID:" + mainSID + "  GD:" + mainGrade;
					
					BuildHeader();

					count++;
				// The next id is read before the end test, so the last pass reads the id at
				// endCount-1, one past the last student handled.
				currentSidno = SidnosC.getItemAt(count-1).toString().trim();
				}while(count != endCount && !CancelledBool);
		}
	}
}
	
	public String getVersion()
	{
		return "v09.26.06.1 XYZ";
	}
	
	
	
	
	
	class Document implements Printable
	{
		int thisPage = -1,
		lastPage = -1;
		String tmpPrint1 = "",
							tmpPrint2 = "",
							tmpPrint3 = "",
							tmpPrint4 = "";
		Statement stmt;
		String message;
				
	}
	
}//end of class miscPrintDisasterStuSchedules
