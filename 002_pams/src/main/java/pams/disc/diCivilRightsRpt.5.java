package pams.disc;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.miscCoConnection;
import pams.misc.miscSpedDet;

public class diCivilRightsRpt extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener   
{
	Connection JSPEDcon = null;

	JDialog processDialog;
	JLabel processLabel;
	JPanel processPanel;
	JPanel processPanel2;
	JProgressBar pbar = new JProgressBar();

	String orderC = "diadact1";

	String schoolYear = "0203";
	
	boolean actFlag = true;
	boolean bactFlag = false;
	boolean bsisFlag = false;
	boolean incFlag = true;

	boolean install = false;
	
	boolean nonFlag = false;
	
	boolean sisFlag = false;
	
	boolean spedFlag = false;

	boolean teaFlag = false;

	private DataLink dlink = null;
	
	/**
	* Counts the students of each school by sis code and adds an ALL SCHOOLS totals row.
	*/
	private Vector specialList(ResultSet stusRS, int len)
	{
		Vector returnV = new Vector(1,1);
		Vector colsV;
		String site = "";
		String prevDist = "";
		String dist = "";
		String sidno = "";
		String prevSidno = "";
		String prevSite = "";
		String prevSchool = "";
		String prevSIS = "";

		ResultSet tmpRS = null;

		String sis = "";

		String tee = "";



		try
		{ // need to test if the result set returns anything

			if(stusRS == null)
			{	
				return returnV;
			}
			try
			{
				// A forward-only or otherwise unusable result set throws here, and the method then
				// returns an empty vector rather than failing.
				stusRS.first();
			}
			catch(Exception convertFirstEx)
			{
		  		System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first())
			{
			// A separate connection is opened only in install mode. In that mode miscSpedDet
			// decides sped status instead of the stspec0 to stspec9 columns.
			if(spedFlag && install || nonFlag && install)
			{
				miscCoConnection miscCo = new miscCoConnection(schoolYear);
				JSPEDcon = miscCo.getConnection();
			}

			
			int i = 0;
		
			// Per-school counts, one column per sis code, with the last slot as the catch-all
			// column. The codes "01" to "37" index up to [36], so len must be at least 38 unless a
			// flag routes the higher codes to the last slot first.
			String [] anArray = new String[len];
			for (i=0;i<anArray.length;i++)
			{
				anArray[i] = "0";
			}
			// Running counts across all schools, kept as decimal strings like anArray. For
			// example, three rows with code "02" in two schools leave tArray[1] as "3".
			String [] tArray = new String[len];
			for (i=0;i<tArray.length;i++)
			{
				tArray[i] = "0";
			}

			String spec0;
			

			boolean spedF = false;
			boolean dontADD = false;
			String district = "";

			showProcessingMsg();

			// The result set must be scrollable, because last(), first() and previous() are all
			// used. The row count from last() sets the progress bar maximum before the cursor is
			// rewound.
			stusRS.last();
			int rows = stusRS.getRow();
			pbar.setMaximum(rows);
			int procCounter = 1;

			stusRS.first();
			int totalI = 0;
			int TOTALS = 0;
			
			do
			{
				colsV = new Vector(1,1);

				spedF = false;	
				dontADD = false;
				
				site = stusRS.getString("stschool");
				if(site == null || site == "")
				{
					site = "";
				}
				site = site.trim();

				sidno = stusRS.getString("disidno");
				if(sidno == null || sidno == "")
				{
					sidno = "";
				}
				sidno = sidno.trim();
				
				processLabel.setText(" Processing record " + procCounter + " of " + rows + " Sidno " + sidno);
				processPanel2.repaint();
				pbar.setValue(procCounter);
				// The panel is painted synchronously because this loop runs without yielding. A
				// repaint request alone would not show progress until the loop finished.
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				procCounter++;

				district = stusRS.getString("stdistrict");
				if(district == null || district == "")
				{
					district = "";
				}
				district = district.trim();

				if(spedFlag && install || nonFlag && install)
				{
					miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
					if(msd.sped)
					{
						spedF = true;
					}
				}
				else
				{
					// Outside install mode a student counts as sped if any of stspec0 through
					// stspec9 passes compareSpec. The columns are tried in order and checking
					// stops at the first match.
					if(spedFlag && ! install || nonFlag && ! install)
					{
						spec0 = stusRS.getString("stspec0");
						if(spec0 == null || spec0 == "")
						{
							spec0 = "";
						}
						spec0 = spec0.trim();
						if(compareSpec(spec0))
						{
							spedF = true;
						}
						else
						{
							spec0 = stusRS.getString("stspec1");
							if(spec0 == null || spec0 == "")
							{
								spec0 = "";
							}
							spec0 = spec0.trim();
							if(compareSpec(spec0))
							{
								spedF = true;
							}
							else
							{
								spec0 = stusRS.getString("stspec2");
								if(spec0 == null || spec0 == "")
								{
									spec0 = "";
								}
								spec0 = spec0.trim();
								if(compareSpec(spec0))
								{
									spedF = true;
								}
								else
								{
									spec0 = stusRS.getString("stspec3");
									if(spec0 == null || spec0 == "")
									{
										spec0 = "";
									}
									spec0 = spec0.trim();
									if(compareSpec(spec0))
									{
										spedF = true;
									}
									else
									{
										spec0 = stusRS.getString("stspec4");
										if(spec0 == null || spec0 == "")
										{
											spec0 = "";
										}
										spec0 = spec0.trim();
										if(compareSpec(spec0))
										{
											spedF = true;
										}
										else
										{
											spec0 = stusRS.getString("stspec5");
											if(spec0 == null || spec0 == "")
											{
												spec0 = "";
											}
											spec0 = spec0.trim();
											if(compareSpec(spec0))
											{
												spedF = true;
											}
											else
											{
												spec0 = stusRS.getString("stspec6");
												if(spec0 == null || spec0 == "")
												{
													spec0 = "";
												}
												spec0 = spec0.trim();
												if(compareSpec(spec0))
												{
													spedF = true;
												}
												else
												{
													spec0 = stusRS.getString("stspec7");
													if(spec0 == null || spec0 == "")
													{
														spec0 = "";
													}
													spec0 = spec0.trim();
													if(compareSpec(spec0))
													{
														spedF = true;
													}
													else
													{
														spec0 = stusRS.getString("stspec8");
														if(spec0 == null || spec0 == "")
														{
															spec0 = "";
														}
														spec0 = spec0.trim();
														if(compareSpec(spec0))
														{
															spedF = true;
														}
														else
														{
															spec0 = stusRS.getString("stspec9");
															if(spec0 == null || spec0 == "")
															{
																spec0 = "";
															}
															spec0 = spec0.trim();
															if(compareSpec(spec0))
															{
																spedF = true;
															}
														}
													} 
												}
											}
										}
									}
								}
							}
						}
					}
				}
				
			
				// nonFlag leaves out sped students and spedFlag keeps only sped students. When
				// neither flag is set, no row is left out here.
				if(nonFlag && spedF)
				{
					dontADD = true; // if spec ed move on
				}
				else
				if(spedFlag && ! spedF)
				{
					dontADD = true; // if not spec ed move on
				}

	
				sis = stusRS.getString(orderC);
				if(sis == null || sis == "")
				{
					sis = "";
				}
				sis = sis.trim();

				// When incFlag is false, a row is skipped if it repeats the previous row's sidno
				// and sis code. This only removes adjacent duplicates, so it relies on the result
				// set being ordered by sidno within each school.
				if((prevSidno.equals(sidno))  && prevSIS.equals(sis) && ! incFlag)
				{
					dontADD = true;
				}

				prevSidno = sidno;
				prevSIS = sis;
			
								
				if(! dontADD)
				{

					// count the record in the column of its sis code
					if(sis.equals("01"))
					{
							tArray[0] = String.valueOf(Integer.parseInt(tArray[0]) + 1);
							anArray[0] = String.valueOf(Integer.parseInt(anArray[0]) + 1);
					}
					else
					if(sis.equals("02"))
					{
							anArray[1] = String.valueOf(Integer.parseInt(anArray[1]) + 1);
							tArray[1] = String.valueOf(Integer.parseInt(tArray[1]) + 1);
					}
					else
					if(sis.equals("03"))
					{
							anArray[2] = String.valueOf(Integer.parseInt(anArray[2]) + 1);
							tArray[2] = String.valueOf(Integer.parseInt(tArray[2]) + 1);
					}
					else
					if(sis.equals("04"))
					{
							anArray[3] = String.valueOf(Integer.parseInt(anArray[3]) + 1);
							tArray[3] = String.valueOf(Integer.parseInt(tArray[3]) + 1);
					}
					else
					if(sis.equals("05"))
					{
							anArray[4] = String.valueOf(Integer.parseInt(anArray[4]) + 1);
							tArray[4] = String.valueOf(Integer.parseInt(tArray[4]) + 1);
					}
					else
					if(sis.equals("06"))
					{
							anArray[5] = String.valueOf(Integer.parseInt(anArray[5]) + 1);
							tArray[5] = String.valueOf(Integer.parseInt(tArray[5]) + 1);
					}
					else
					if(sis.equals("07"))
					{
							anArray[6] = String.valueOf(Integer.parseInt(anArray[6]) + 1);
							tArray[6] = String.valueOf(Integer.parseInt(tArray[6]) + 1);
					}
					else
					// with teaFlag set every remaining code is counted in the last column
					if(teaFlag)
					{
							// Every code not matched by an earlier branch falls into the last
							// column, so with teaFlag set codes from "08" upward are counted
							// there. Each lower flag checked further down (bsisFlag, bactFlag,
							// actFlag, sisFlag) cuts the run of separate columns off at a later
							// code in the same way.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("08"))
					{
							anArray[7] = String.valueOf(Integer.parseInt(anArray[7]) + 1);
							tArray[7] = String.valueOf(Integer.parseInt(tArray[7]) + 1);
					}
					else
					if(bsisFlag)
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("09"))
					{
							anArray[8] = String.valueOf(Integer.parseInt(anArray[8]) + 1);
							tArray[8] = String.valueOf(Integer.parseInt(tArray[8]) + 1);
					}
					else
					if(sis.equals("10"))
					{
							anArray[9] = String.valueOf(Integer.parseInt(anArray[9]) + 1);
							tArray[9] = String.valueOf(Integer.parseInt(tArray[9]) + 1);
					}
					else
					if(sis.equals("11"))
					{
							anArray[10] = String.valueOf(Integer.parseInt(anArray[10]) + 1);
							tArray[10] = String.valueOf(Integer.parseInt(tArray[10]) + 1);
					}	
					else
					if(sis.equals("12"))
					{
							anArray[11] = String.valueOf(Integer.parseInt(anArray[11]) + 1);
							tArray[11] = String.valueOf(Integer.parseInt(tArray[11]) + 1);
					}	
					else
					if(bactFlag)
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("13"))
					{
							anArray[12] = String.valueOf(Integer.parseInt(anArray[12]) + 1);
							tArray[12] = String.valueOf(Integer.parseInt(tArray[12]) + 1);
					}	
					else
					if(sis.equals("14"))
					{
							anArray[13] = String.valueOf(Integer.parseInt(anArray[13]) + 1);
							tArray[13] = String.valueOf(Integer.parseInt(tArray[13]) + 1);
					}	
					else
					if(sis.equals("15"))
					{
							anArray[14] = String.valueOf(Integer.parseInt(anArray[14]) + 1);
							tArray[14] = String.valueOf(Integer.parseInt(tArray[14]) + 1);
					}	
					else
					if(actFlag)
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("16"))
					{
							anArray[15] = String.valueOf(Integer.parseInt(anArray[15]) + 1);
							tArray[15] = String.valueOf(Integer.parseInt(tArray[15]) + 1);

					}	
					else
					if(sis.equals("17"))
					{
							anArray[16] = String.valueOf(Integer.parseInt(anArray[16]) + 1);
							tArray[16] = String.valueOf(Integer.parseInt(tArray[16]) + 1);
					}	
					else
					if(sis.equals("18"))
					{
							anArray[17] = String.valueOf(Integer.parseInt(anArray[17]) + 1);
							tArray[17] = String.valueOf(Integer.parseInt(tArray[17]) + 1);
						}	
					else
					if(sis.equals("19"))
					{
							anArray[18] = String.valueOf(Integer.parseInt(anArray[18]) + 1);
							tArray[18] = String.valueOf(Integer.parseInt(tArray[18]) + 1);

					}	
					else
					if(sis.equals("20"))
					{
							anArray[19] = String.valueOf(Integer.parseInt(anArray[19]) + 1);
							tArray[19] = String.valueOf(Integer.parseInt(tArray[19]) + 1);

					}	
					else
					if(sis.equals("21"))
					{
							anArray[20] = String.valueOf(Integer.parseInt(anArray[20]) + 1);
							tArray[20] = String.valueOf(Integer.parseInt(tArray[20]) + 1);
					}	
					else
					if(sisFlag)
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("22"))
					{
							anArray[21] = String.valueOf(Integer.parseInt(anArray[21]) + 1);
							tArray[21] = String.valueOf(Integer.parseInt(tArray[21]) + 1);
					}	
					else
					if(sis.equals("23"))
					{
							anArray[22] = String.valueOf(Integer.parseInt(anArray[22]) + 1);
							tArray[22] = String.valueOf(Integer.parseInt(tArray[22]) + 1);
					}	
					else
					if(sis.equals("24"))
					{
							anArray[23] = String.valueOf(Integer.parseInt(anArray[23]) + 1);
							tArray[23] = String.valueOf(Integer.parseInt(tArray[23]) + 1);
					}	
					else
					if(sis.equals("25"))
					{
							anArray[24] = String.valueOf(Integer.parseInt(anArray[24]) + 1);
							tArray[24] = String.valueOf(Integer.parseInt(tArray[24]) + 1);
					}	
					else
					if(sis.equals("26"))
					{
							anArray[25] = String.valueOf(Integer.parseInt(anArray[25]) + 1);
							tArray[25] = String.valueOf(Integer.parseInt(tArray[25]) + 1);

					}	
					else
					if(sis.equals("27"))
					{
							anArray[26] = String.valueOf(Integer.parseInt(anArray[26]) + 1);
							tArray[26] = String.valueOf(Integer.parseInt(tArray[26]) + 1);

					}	
					else
					if(sis.equals("28"))
					{
							anArray[27] = String.valueOf(Integer.parseInt(anArray[27]) + 1);
							tArray[27] = String.valueOf(Integer.parseInt(tArray[27]) + 1);
					}	
					else
					if(sis.equals("29"))
					{
							anArray[28] = String.valueOf(Integer.parseInt(anArray[28]) + 1);
							tArray[28] = String.valueOf(Integer.parseInt(tArray[28]) + 1);

					}	
					else
					if(sis.equals("30"))
					{
							anArray[29] = String.valueOf(Integer.parseInt(anArray[29]) + 1);
							tArray[29] = String.valueOf(Integer.parseInt(tArray[29]) + 1);

					}	
					else
					if(sis.equals("31"))
					{
							anArray[30] = String.valueOf(Integer.parseInt(anArray[30]) + 1);
							tArray[30] = String.valueOf(Integer.parseInt(tArray[30]) + 1);

					}	
					else
					if(sis.equals("32"))
					{
							anArray[31] = String.valueOf(Integer.parseInt(anArray[31]) + 1);
							tArray[31] = String.valueOf(Integer.parseInt(tArray[31]) + 1);

					}	
					else
					if(sis.equals("33"))
					{
							anArray[32] = String.valueOf(Integer.parseInt(anArray[32]) + 1);
							tArray[32] = String.valueOf(Integer.parseInt(tArray[32]) + 1);

					}	
					else
					if(sis.equals("34"))
					{
							anArray[33] = String.valueOf(Integer.parseInt(anArray[33]) + 1);
							tArray[33] = String.valueOf(Integer.parseInt(tArray[33]) + 1);

					}	
					else
					if(sis.equals("35"))
					{
							anArray[34] = String.valueOf(Integer.parseInt(anArray[34]) + 1);
							tArray[34] = String.valueOf(Integer.parseInt(tArray[34]) + 1);

					}	
					else
					if(sis.equals("36"))
					{
							anArray[35] = String.valueOf(Integer.parseInt(anArray[35]) + 1);
							tArray[35] = String.valueOf(Integer.parseInt(tArray[35]) + 1);

					}	
					else
					if(sis.equals("37"))
					{
							anArray[36] = String.valueOf(Integer.parseInt(anArray[36]) + 1);
							tArray[36] = String.valueOf(Integer.parseInt(tArray[36]) + 1);

					}	
					else
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);

					}
					TOTALS++;
					// look ahead at the next record's school and district
					try
					{
						// The cursor steps forward to read the next row's school and district,
						// then steps back so the do/while's own next() still visits that row. On
						// the last row next() moves past the end, getString throws, and the catch
						// leaves site and dist unchanged.
						stusRS.next();

						prevSite = site;
						prevDist = dist;

						site = stusRS.getString("stschool");
						if(site == null || site == "")
						{
							site = "";
						}
						site = site.trim();

						dist = stusRS.getString("stdistrict");
						if(dist == null || dist == "")
						{
							dist = "";
						}
						dist = dist.trim();

						stusRS.previous();
					}
					catch(Exception io)
					{
						System.out.println("Testing next");
					}
				}
				// The site change is only noticed when the look-ahead ran, which happens only for
				// counted rows. A group that ends on a skipped row is therefore not closed until a
				// later counted row looks ahead.
				if(! prevSite.equals(site))
				{
					tmpRS = null;		

					// schoolYear and prevSite are joined directly into the SQL text. If no sponsor
					// row is found, prevSchool keeps the previous school's name.
					tee = "select spname from sponsor where spyear = '" + schoolYear;
					tee = tee + "' and spschool = '" + prevSite + "'";
					
				
					try
					{
						tmpRS = dlink.executeQuery(tee, false);
					}
					catch(Exception io)
					{	
						System.out.println(tee);	
						System.out.println("Error at : " + io);
					}
					if(tmpRS.first())
					{
						prevSchool = tmpRS.getString("spname");
						if(prevSchool == null)
						{
							prevSchool = "0";
						}
						prevSchool = prevSchool.trim();
					}
					// A school row holds the district, then the site followed by the school name,
					// then one cell per count column.
					colsV = new Vector(1,1);
					colsV.addElement(prevDist);
					colsV.addElement(prevSite + " " + prevSchool);

					for(i=0;i<anArray.length;i++)
					{
						// A zero count is shown as a blank cell rather than "0".
						if(anArray[i].equals("0"))
						{
							colsV.addElement("");
						}
						else
						{
							colsV.addElement(anArray[i]);
						}
					}

					returnV.addElement(colsV);
					
					for (i=0;i<anArray.length;i++)
					{
						anArray[i] = "0";
					}
					// Totals for the finished school are folded into the grand total and anArray
					// is reset. tArray is never reset, so it keeps running sums across all schools
					// for the ALL SCHOOLS row.
					totalI = TOTALS +  totalI;
					TOTALS = 0;
				}
			}

			while(stusRS.next());

		processDialog.dispose();

		tmpRS = null;		

		// After the loop the last school's row is written. It uses the site taken from the final
		// look-ahead, while the displayed label comes from prevSite and prevDist.
		tee = "select spname from sponsor where spyear = '" + schoolYear;
		tee = tee + "' and spschool = '" + site + "'";
					
		
			try
			{
				tmpRS = dlink.executeQuery(tee, false);
			}
			catch(Exception io)
			{	
				System.out.println(tee);	
				System.out.println("Error at : " + io);
			}
			if(tmpRS.first())
			{
				prevSchool = tmpRS.getString("spname");
				if(prevSchool == null)
				{
					prevSchool = "0";
				}
				prevSchool = prevSchool.trim();
			}
			colsV = new Vector(1,1);
			colsV.addElement(prevDist);
			colsV.addElement(prevSite + " " + prevSchool);

			for(i=0;i<anArray.length;i++)
			{
				if(anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(anArray[i]);
				}
			}

		returnV.addElement(colsV);
		totalI = TOTALS +  totalI;
			TOTALS = 0;
		System.out.println("totalI " + totalI);

		// An all-blank spacer row separates the school rows from the totals row.
		colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("");
		for (i=0;i<anArray.length;i++)
		{
			colsV.addElement("");
		}
		returnV.addElement(colsV);

		colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("ALL SCHOOLS");
		for (i=0;i<tArray.length;i++)
		{
			if(tArray[i].equals("0"))
			{
				colsV.addElement("");
			}
			else
			{
				colsV.addElement(tArray[i]);
			}
		}
		// The ALL SCHOOLS row gets one extra cell past the code columns, the grand total of
		// counted rows. It is therefore one element longer than each school row.
		colsV.addElement(String.valueOf(totalI));
		returnV.addElement(colsV);


		return returnV;
		
		}
		else
		{


			return returnV;
		}
	
		}
		catch (Exception convertRSEx)
		{ 
	  		// Any failure part-way through returns only the rows built so far. The sidno of the
	  		// row being processed is logged.
	  		System.out.println("Error 39a: in 'specialList', exception convertRSEx is:  " + convertRSEx + " \n Stopped on Sidno = " + sidno);        
			return returnV;
     		}
	}	
}
