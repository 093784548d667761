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

public class diCivilRightsRpt  extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
	
Connection JSPEDcon = null;
JDialog processDialog;
JLabel processLabel;
JPanel processPanel;
JPanel processPanel2;
JProgressBar pbar = new JProgressBar();

String orderC = "diadact1";
String orderC2 = "diadact2";
String orderC3 = "diadact3";
String orderC4 = "diadact4";
String schoolYear = "0203";
private DataLink dlink = null;
boolean actFlag = true;
boolean bactFlag = false;
boolean bsisFlag = false;
boolean incFlag = true;
boolean install = false;
boolean nonFlag = false;
boolean sisFlag = false;
boolean spedFlag = false;
boolean teaFlag = false;


///////////////////////////////////////////////////

private Vector specialList2(ResultSet stusRS, int len)
{
	// Builds per-school "P" (primary code) and "A" (all codes) count rows,
	// followed by two blank rows and the "ALL SCHOOLS" totals.
	// len is the length of the arrays that will be built.
	
	String sidno = "";
	String spec0 = "";
	String site = "";
	String prevSite = "";
	String prevSchool = "";
	String prevDist = "";
	String dist = "";
	String prevSIS = "";
	String prevSidno = "";
	Vector returnV = new Vector(1, 1);
	Vector colsV = null;
		
	 // Any exception below, including a failed query or a bad index, is only printed. The caller
	 // then gets whatever rows were already added.
	 try
	  {
		  if (stusRS == null) 
		  {
			return returnV;
		  }
		  
		// Cue to first record
		   try
		   {
			  // A cursor that cannot move to first is reported and yields no rows rather than
			  // propagating the error.
			  stusRS.first();
		   }
		   catch (Exception convertFirstEx)
		   {
			  System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
			return returnV;
		   }
		  
		// Check to see if RecordSet retrieved had any records 
		  if (stusRS.first() == false)
		  {
			return returnV;
		  }

		  // spedF is true when the current record counts as sped. It is recomputed for every
		  // record and only consulted when spedFlag or nonFlag is set.
		  boolean spedF = false;
		// The separate connection is only opened when the sped test has to go through miscSpedDet.
		// With install false, the stspec columns of stusRS are used instead and no extra
		// connection is needed.
		if ((spedFlag == true && install == true) || (nonFlag == true && install == true))
		{
		 miscCoConnection miscCo = new miscCoConnection(schoolYear);
		 JSPEDcon = miscCo.getConnection();
		}
		
		// Per-school counts of the primary code. Index 0 to 36 hold codes "01" to "37", and the
		// last index collects the codes that fall through. For "37" to keep its own cell apart
		// from the catch-all, len must be at least 38. With len below 37, code "37" indexes past
		// the end and the exception ends the build. Counts are kept as decimal strings and bumped
		// with parseInt and valueOf.
		String[] anArray = new String[len];
		for (int i = 0; i < anArray.length; i++)
		{
			anArray[i] = "0";
		}
		
		// totals of the primary code over all schools
		String[] tArray = new String[len];
		for (int i = 0; i < tArray.length; i++)
		{
			tArray[i] = "0";
		}
		// Per-school counts of all four codes, indexed the same way as anArray.
		String[] anArrayX = new String[len];
		for (int i = 0; i < anArrayX.length; i++)
		{
			anArrayX[i] = "0";
		}
		// totals of all codes over all schools
		String[] tArrayX = new String[len];
		for (int i = 0; i < tArrayX.length; i++)
		{
			tArrayX[i] = "0";
		}
		
		// used to determine unique counting per sidno
		//   initialize to F
		String[] fArray = new String[len];
		for (int i = 0; i < fArray.length; i++)
		{
		  fArray[i] = "F";
		}

		
		// mark record for addition or not
		boolean dontADD = false;
			
		// The total row count is found by jumping to last, then the cursor is put back on first
		// before the loop starts.
		showProcessingMsg();
		stusRS.last();
		int rows = stusRS.getRow();
		pbar.setMaximum(rows);
		  int procCounter = 1;
		  stusRS.first();
		  
		// TOTALS and TOTALSX count records of the current school, for "P" and "A" respectively.
		// totalI and totalIX collect them over all schools and end up as the extra last cell of
		// the two totals rows.
		int totalI = 0;
		int TOTALS = 0;
		
		int totalIX = 0;
		int TOTALSX = 0;
		
		boolean insertFlag = false;
		
		// One pass per record. The loop exits through the break at the bottom when next() reports
		// no more rows.
		do // start do while loop on results
		{
			colsV = new Vector(1, 1);
			
			spedF = false;
			dontADD = false;
			
			site = stusRS.getString("stschool");
			// Null becomes empty so that trim and equals below never see null.
			if (site == null || site == "") 
			{
				site = "";
			}
			
			site = site.trim();
			
			
			sidno = stusRS.getString("disidno");
			if (sidno == null || sidno == "")
			{
				sidno = "";
			}
			sidno = sidno.trim();
			
			processLabel.setText(" Processing record " + procCounter + " of " + rows + " Sidno " + sidno);   
        	processPanel2.repaint();
			
			pbar.setValue(procCounter);
			
			// Painting the panel directly makes the progress show while this loop still holds the
			// current thread. A repaint alone would only be queued.
			processPanel.paint(processPanel.getGraphics());
			
			pbar.setStringPainted(true);
			
			procCounter++;
			
			String district = stusRS.getString("stdistrict");
			if (district == null || district == "") 
			{
				district = "";
			}
			
			district = district.trim();
			
			// Installed: miscSpedDet decides whether the student is sped, using the extra
			// connection opened above.
			if ((spedFlag == true && install == true) || (nonFlag == true && install == true))
			{
				miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
				if (msd.sped == true)  
				{
					spedF = true;
				}
			}
			
			// not installed: check the student's special codes stspec0 to stspec9
			else if ((spedFlag == true && install == false) || (nonFlag == true && install == false))
			{
				// The special codes are tried in order stspec0 to stspec9. The first one accepted
				// by compareSpec marks the record as sped and stops the search. Empty codes are
				// passed to compareSpec as "".
				spec0 = stusRS.getString("stspec0");
				if (spec0 == null || spec0 == "") 
				{
					spec0 = "";
				}
				
				spec0 = spec0.trim();
				if (compareSpec(spec0)) 
				{
						spedF = true;
				}
				
				else
				{
				  	spec0 = stusRS.getString("stspec1");
					if (spec0 == null || spec0 == "") 
					{
						spec0 = "";
					}
				
					spec0 = spec0.trim();
					if (compareSpec(spec0)) 
					{
						spedF = true;
					}
				
					else
					{
				  		spec0 = stusRS.getString("stspec2");
						if (spec0 == null || spec0 == "") 
						{
							spec0 = "";
						}
				
						spec0 = spec0.trim();
						if (compareSpec(spec0)) 
						{
							spedF = true;
						}
				
						else
						{
				 			spec0 = stusRS.getString("stspec3");
							if (spec0 == null || spec0 == "") 
							{
								spec0 = "";
							}
				
							spec0 = spec0.trim();
							if (compareSpec(spec0)) 
							{
								spedF = true;
							}
				
							else
							{
				  				spec0 = stusRS.getString("stspec4");
								if (spec0 == null || spec0 == "") 
								{
									spec0 = "";
								}
				
								spec0 = spec0.trim();
								if (compareSpec(spec0)) 
								{
									spedF = true;
								}
				
								else
								{
				  					spec0 = stusRS.getString("stspec5");
									if (spec0 == null || spec0 == "") 
									{
										spec0 = "";
									}
				
									spec0 = spec0.trim();
									if (compareSpec(spec0)) 
									{
										spedF = true;
									}
				
									else
									{
				  						spec0 = stusRS.getString("stspec6");
										if (spec0 == null || spec0 == "") 
										{
											spec0 = "";
										}
				
										spec0 = spec0.trim();
										if (compareSpec(spec0)) 
										{
											spedF = true;
										}
				
										else
										{
				  						    spec0 = stusRS.getString("stspec7");
											if (spec0 == null || spec0 == "") 
											{
												spec0 = "";
											}
				
											spec0 = spec0.trim();
											if (compareSpec(spec0)) 
											{
												spedF = true;
											}
				
											else
											{
				  								spec0 = stusRS.getString("stspec8");
												if (spec0 == null || spec0 == "") 
												{
													spec0 = "";
												}
				
												spec0 = spec0.trim();
												if (compareSpec(spec0)) 
												{
													spedF = true;
												}
				
												else
												{
				  									spec0 = stusRS.getString("stspec9");
													if (spec0 == null || spec0 == "") 
													{
														spec0 = "";
													}
				
													spec0 = spec0.trim();
													if (compareSpec(spec0)) 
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

			// non-sped only skips sped records, sped only skips non-sped records
			if (nonFlag == true && spedF == true) 
			{
				dontADD = true;
			}
			else if (spedFlag == true && spedF == false)
			{
				dontADD = true;
			}

			 
			String sis = stusRS.getString(orderC);

			if (sis == null || sis == "") 
			{
				sis = "";
			}
			sis = sis.trim();
			
			// reset fArray when the sidno switches
			if (!prevSidno.equals(sidno))
			{
				for (int i = 0; i < fArray.length; i++)
				{
					fArray[i] = "F";
				}
			}
			
			prevSidno = sidno;
			prevSIS = sis;
			
			if (dontADD == false)
			{
				 String sis2 = stusRS.getString(orderC2);
				 if (sis2 == null || sis2 == "") 
				 {
					sis2 = "";
				 }
				 sis2 = sis2.trim();
				 String sis3 = stusRS.getString(orderC3);
				 if (sis3 == null || sis3 == "") 
				 {
					sis3 = "";
				 } 
				 sis3 = sis3.trim();
				 String sis4 = stusRS.getString(orderC4);
				 if (sis4 == null || sis4 == "") 
				 {
					sis4 = "";
				 }
				 sis4 = sis4.trim();
				 
				 // insertFlag is cleared once per record and not between the four codes. With
				 // incFlag false, a later code adds to TOTALSX whenever any earlier code on this
				 // record was counted. This holds even if the later code itself was a repeat.
				 insertFlag = false;
				 // The primary code bumps all four arrays, the school and overall "P" counts and
				 // the "A" counts, in the same column. A record with no primary code adds nothing
				 // here and is not added to TOTALS.
				 if (!sis.equals(""))
				 {
					if (sis.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArray[0] = String.valueOf(Integer.parseInt(tArray[0]) + 1);
							anArray[0] = String.valueOf(Integer.parseInt(anArray[0]) + 1);
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArray[1] = String.valueOf(Integer.parseInt(anArray[1]) + 1);
							tArray[1] = String.valueOf(Integer.parseInt(tArray[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArray[2] = String.valueOf(Integer.parseInt(anArray[2]) + 1);
							tArray[2] = String.valueOf(Integer.parseInt(tArray[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArray[3] = String.valueOf(Integer.parseInt(anArray[3]) + 1);
							tArray[3] = String.valueOf(Integer.parseInt(tArray[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArray[4] = String.valueOf(Integer.parseInt(anArray[4]) + 1);
							tArray[4] = String.valueOf(Integer.parseInt(tArray[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArray[5] = String.valueOf(Integer.parseInt(anArray[5]) + 1);
							tArray[5] = String.valueOf(Integer.parseInt(tArray[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArray[6] = String.valueOf(Integer.parseInt(anArray[6]) + 1);
							tArray[6] = String.valueOf(Integer.parseInt(tArray[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					else if (teaFlag == true)
					{
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							// remaining codes are counted in the last element
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							// In the "A" arrays the last column is blanked instead of counted, so
							// the "A" rows show an empty cell there.
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArray[7] = String.valueOf(Integer.parseInt(anArray[7]) + 1);
							tArray[7] = String.valueOf(Integer.parseInt(tArray[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (bsisFlag == true)
					{
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArray[8] = String.valueOf(Integer.parseInt(anArray[8]) + 1);
							tArray[8] = String.valueOf(Integer.parseInt(tArray[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArray[9] = String.valueOf(Integer.parseInt(anArray[9]) + 1);
							tArray[9] = String.valueOf(Integer.parseInt(tArray[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArray[10] = String.valueOf(Integer.parseInt(anArray[10]) + 1);
							tArray[10] = String.valueOf(Integer.parseInt(tArray[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArray[11] = String.valueOf(Integer.parseInt(anArray[11]) + 1);
							tArray[11] = String.valueOf(Integer.parseInt(tArray[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (bactFlag == true)
					{
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArray[12] = String.valueOf(Integer.parseInt(anArray[12]) + 1);
							tArray[12] = String.valueOf(Integer.parseInt(tArray[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArray[13] = String.valueOf(Integer.parseInt(anArray[13]) + 1);
							tArray[13] = String.valueOf(Integer.parseInt(tArray[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArray[14] = String.valueOf(Integer.parseInt(anArray[14]) + 1);
							tArray[14] = String.valueOf(Integer.parseInt(tArray[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (actFlag == true)
					{
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArray[15] = String.valueOf(Integer.parseInt(anArray[15]) + 1);
							tArray[15] = String.valueOf(Integer.parseInt(tArray[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArray[16] = String.valueOf(Integer.parseInt(anArray[16]) + 1);
							tArray[16] = String.valueOf(Integer.parseInt(tArray[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArray[17] = String.valueOf(Integer.parseInt(anArray[17]) + 1);
							tArray[17] = String.valueOf(Integer.parseInt(tArray[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArray[18] = String.valueOf(Integer.parseInt(anArray[18]) + 1);
							tArray[18] = String.valueOf(Integer.parseInt(tArray[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArray[19] = String.valueOf(Integer.parseInt(anArray[19]) + 1);
							tArray[19] = String.valueOf(Integer.parseInt(tArray[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArray[20] = String.valueOf(Integer.parseInt(anArray[20]) + 1);
							tArray[20] = String.valueOf(Integer.parseInt(tArray[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sisFlag == true)
					{
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArray[21] = String.valueOf(Integer.parseInt(anArray[21]) + 1);
							tArray[21] = String.valueOf(Integer.parseInt(tArray[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArray[22] = String.valueOf(Integer.parseInt(anArray[22]) + 1);
							tArray[22] = String.valueOf(Integer.parseInt(tArray[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArray[23] = String.valueOf(Integer.parseInt(anArray[23]) + 1);
							tArray[23] = String.valueOf(Integer.parseInt(tArray[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArray[24] = String.valueOf(Integer.parseInt(anArray[24]) + 1);
							tArray[24] = String.valueOf(Integer.parseInt(tArray[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArray[25] = String.valueOf(Integer.parseInt(anArray[25]) + 1);
							tArray[25] = String.valueOf(Integer.parseInt(tArray[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArray[26] = String.valueOf(Integer.parseInt(anArray[26]) + 1);
							tArray[26] = String.valueOf(Integer.parseInt(tArray[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArray[27] = String.valueOf(Integer.parseInt(anArray[27]) + 1);
							tArray[27] = String.valueOf(Integer.parseInt(tArray[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArray[28] = String.valueOf(Integer.parseInt(anArray[28]) + 1);
							tArray[28] = String.valueOf(Integer.parseInt(tArray[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArray[29] = String.valueOf(Integer.parseInt(anArray[29]) + 1);
							tArray[29] = String.valueOf(Integer.parseInt(tArray[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArray[30] = String.valueOf(Integer.parseInt(anArray[30]) + 1);
							tArray[30] = String.valueOf(Integer.parseInt(tArray[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArray[31] = String.valueOf(Integer.parseInt(anArray[31]) + 1);
							tArray[31] = String.valueOf(Integer.parseInt(tArray[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArray[32] = String.valueOf(Integer.parseInt(anArray[32]) + 1);
							tArray[32] = String.valueOf(Integer.parseInt(tArray[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArray[33] = String.valueOf(Integer.parseInt(anArray[33]) + 1);
							tArray[33] = String.valueOf(Integer.parseInt(tArray[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArray[34] = String.valueOf(Integer.parseInt(anArray[34]) + 1);
							tArray[34] = String.valueOf(Integer.parseInt(tArray[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArray[35] = String.valueOf(Integer.parseInt(anArray[35]) + 1);
							tArray[35] = String.valueOf(Integer.parseInt(tArray[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArray[36] = String.valueOf(Integer.parseInt(anArray[36]) + 1);
							tArray[36] = String.valueOf(Integer.parseInt(tArray[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					// any other code is counted in the last element
					else
					{
						if (incFlag == true || (incFlag == false && fArray[fArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
					}
					// TOTALS and TOTALSX count records, not codes. With incFlag false, a record
					// whose code was already counted for this student adds nothing.
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALS++;
						TOTALSX++;
					}
							
				} //end if comparing sis codes
				
				///////////////////////////////////////////////////
				// now do same process for the 2nd code, counted in the "A" arrays only
				if (!sis2.equals("") && !sis2.equals(sis))
				{
					if (sis2.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis2.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis2 codes
	
			
				///////////////////////////////////////////////////
				// now do same process for the 3rd code
				if (!sis3.equals("") && !sis3.equals(sis) && !sis3.equals(sis2))
				{
				   if (sis3.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis3.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis3 codes
	
				// now do same process for the 4th code
				if (!sis4.equals("") && !sis4.equals(sis) && !sis4.equals(sis2) && !sis4.equals(sis3))
				{
				   if (sis4.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis4.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis4 codes
	
				
				// look ahead at the next record's school and district
				 try
				  {
					 stusRS.next();
					 // prevSite and prevDist must be saved before site and dist are overwritten by
					 // the look-ahead. They name the school whose rows are about to be written.
					 prevSite = site;
					 prevDist = dist;
					 
					 site = stusRS.getString("stschool");
					 if (site == null || site == "") 
					 {
						site = "";
					 }
					 site = site.trim();
					 dist = stusRS.getString("stdistrict");
					 if (dist == null || dist == "") 
					 {
						dist = "";
					 }
					 dist = dist.trim();
					 
					 stusRS.previous();
				  }
				  catch (Exception io)
				  {
					 System.out.println("Testing next");
				  }
					  	
			} // end bigger if here
			
			// school switches: write the rows of the previous school
			if (!prevSite.equals(site))
			{
				ResultSet tmpRS = null;
				// Quotes in the year and school id are doubled so that they stay inside the SQL
				// string literals.
				String tee = "select spname from sponsor where spyear = '" + schoolYear.replace("'", "''");
				tee = tee + "' and spschool = '" + prevSite.replace("'", "''") + "'";
				try
				{
			   		tmpRS = dlink.executeQuery(tee, false);
				}
				catch (Exception io)
				{
					System.out.println(tee);
			   		System.out.println("Error at : " + io);
				}
				 
				// When the sponsor query returns no row, prevSchool keeps the name of the
				// previously written school. A null name is shown as "0".
				if (tmpRS.first())
				{
					 prevSchool = tmpRS.getString("spname");
		        	 if (prevSchool == null) prevSchool = "0";
		        	 prevSchool = prevSchool.trim();
				}	
	
				colsV = new Vector(1,1);
				
				
				// Column layout of a school row: district, row kind, school id plus name, then one
				// cell per element of anArray.
				colsV.addElement(prevDist);
				colsV.addElement("P");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArray.length; i++)
				{
					// Only "0" is blanked. A catch-all column holding "" is also written as an
					// empty cell.
					if (anArray[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArray[i]);
					}
				}
				
				returnV.addElement(colsV);
				// reset for next...
				for (int i = 0; i < anArray.length; i++)
				{
					anArray[i] = "0";
				}
				
				totalI = TOTALS + totalI;
				TOTALS = 0;
				
				colsV = new Vector(1,1);
				
				
				colsV.addElement(prevDist);
				colsV.addElement("A");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArrayX.length; i++)
				{
					if (anArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArrayX[i]);
					}
				}
				
				returnV.addElement(colsV);
				// reset for next...
				for (int i = 0; i < anArrayX.length; i++)
				{
					anArrayX[i] = "0";
				}
				totalIX = TOTALSX + totalIX;
				TOTALSX = 0;
			}
		  	// The look-ahead left the cursor on the current record, so this next() is what moves
		  	// the loop forward.
		  	if (!stusRS.next()) {
				break;
			}

		  }
		  while (true);
		  
		  // The progress dialog is closed before the final rows are built, since no more records
		  // are read.
		  processDialog.dispose();

		  // standard ending: must show last school here
		    ResultSet tmpRS = null;
			String tee = "select spname from sponsor where spyear = '" + schoolYear.replace("'", "''");
			tee = tee + "' and spschool = '" + site.replace("'", "''") + "'";
			try
			{
			   tmpRS = dlink.executeQuery(tee, false);
			}
			catch (Exception io)
			{
				System.out.println(tee);
			   System.out.println("Error at : " + io);
			}
				 
			if (tmpRS.first())
			{
				 prevSchool = tmpRS.getString("spname");
		         if (prevSchool == null) prevSchool = "0";
		         prevSchool = prevSchool.trim();
			}	
			
				colsV = new Vector(1,1);
				
				colsV.addElement(prevDist);
				colsV.addElement("P");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArray.length; i++)
				{
					if (anArray[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArray[i]);
					}
				}
				
				returnV.addElement(colsV);
				
				totalI = TOTALS + totalI;
				TOTALS = 0;
				System.out.println("totalI " + totalI);

				colsV = new Vector(1,1);
				
				colsV.addElement(prevDist);
				colsV.addElement("A");
				colsV.addElement(prevSite + " " + prevSchool );
				// RECORD accumulations for report
				for (int i = 0; i < anArrayX.length; i++)
				{
					if (anArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArrayX[i]);
					}
				}
				
				returnV.addElement(colsV);
				totalIX = TOTALSX + totalIX;
				TOTALSX = 0;
				System.out.println("totalIX " + totalIX);

			// blank row
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			
			for (int i = 0; i < anArray.length; i++)
			{
				if (anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement("");
				}
			}
				
			colsV.addElement("");
			returnV.addElement(colsV);
			
	
			// second blank row
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			
			for (int i = 0; i < anArray.length; i++)
			{
				if (anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement("");
				}
			}
				
			colsV.addElement("");
			
			returnV.addElement(colsV);
			
			// The "ALL SCHOOLS" "P" row holds the per-column primary code totals over all schools.
			// Its final cell is the number of counted records. For example, two schools with 4 and
			// 6 counted records give a final cell of 10.
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("P");
			colsV.addElement("ALL SCHOOLS");
			// RECORD accumulations for report
			for (int i = 0; i < tArray.length; i++)
			{
				if (tArray[i].equals("0")) //do not print zeros but result is STILL "0"
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(tArray[i]);
				}
			}
			
			colsV.addElement(String.valueOf(totalI));
			returnV.addElement(colsV);
			
			
			// The "ALL SCHOOLS" "A" row holds the per-column totals of all codes. Its final cell
			// is the record total built from TOTALSX.
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("A");
			colsV.addElement("ALL SCHOOLS");
			// RECORD accumulations for report
			for (int i = 0; i < tArrayX.length; i++)
			{
				if (tArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(tArrayX[i]);
				}
			}
			
			colsV.addElement(String.valueOf(totalIX));
			returnV.addElement(colsV);
		}
		catch (Exception convertRSEx)
		{
			// Both the sidno of the record being processed and the error are printed. The rows
			// built so far are still returned below.
			System.out.println("Error 39b: in 'specialList', exception convertRSEx is:  " + convertRSEx + " \n Stopped on sidno " + sidno);
		}
	  
	 return returnV;	
}

}
