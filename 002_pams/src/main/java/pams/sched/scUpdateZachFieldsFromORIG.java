/*
 * Batch run that, for every course marked NEW, finds an ORIG course with the same local name,
 * local number and cogdfrom value and copies eight fields from it onto the NEW row. main
 * constructs the class, and the constructor creates a Master, hides it and immediately runs
 * startupdate. startupdate walks the NEW rows with a progress counter, runs one prepared ORIG
 * query for each NEW row, and writes the first usable ORIG match into the NEW row by its recnum.
 * ORIG rows whose cocomm contains O are excluded by the query, so their values are never copied.
 */
package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pams.Master;

/**
 *	This is a one-shot class for copying fields from matching ORIG courses into NEW courses
 */

public class scUpdateZachFieldsFromORIG
{

	/**
	 * Never assigned, because the constructor keeps its Master in a local variable; the queries go
	 * through the static Master.getConnection() instead.
	 */
	Master master = null;
	/**
	 * No-arg constructor
	 */
	public scUpdateZachFieldsFromORIG()
	{
		Master master = new Master();
		master.setVisible(false);
		// The whole update runs inside construction.
		startupdate();
	}

	void startupdate()
	{
		try
		{
			ResultSet newRS = null;
			ResultSet oRS = null;
			try
			{
				// The result set must be scrollable, because first(), last() and getRow() are used
				// to get the progress total.
				String newS = "select * from courses where cochar1 = 'NEW' ";
				newRS = Master.getConnection().createStatement().executeQuery(newS);
			}
			catch (Exception readnew)
			{
				System.out.println("exception readnew is:  " + readnew.toString());
			}
			if (newRS != null)
			{
				if (newRS.first() == true)
				{
					int ttlI = 0;
					// Jumps to the last row to read the total, then returns to the first before
					// the loop; for example, 40 NEW rows print 1 out of 40 through 40 out of 40.
					newRS.last();
					ttlI = newRS.getRow();
					newRS.first();
					int cntrI = 0;
					do
					{
						cntrI++;
						
						System.out.println("WORKING ON NEW COURSE (" + cntrI + ") out of (" + ttlI + ")");
						
						// recnum identifies the NEW row to update, and the other three columns are
						// the match criteria.
						int nrecnumI = newRS.getInt("recnum");
						String recS = "";
						recS = recS + nrecnumI;
						if (recS == null)
						{
							recS = "";
						}
						recS = recS.trim();
						System.out.println("recS is:  " + recS);
						int ngdI = newRS.getInt("cogdfrom");
						String nnameS = newRS.getString("cocorlocal");
						String nlocnumS = newRS.getString("cocorlocalnum");
						if (nnameS == null)
						{
							nnameS = "";
						}
						nnameS = nnameS.trim();
						if (nlocnumS == null)
						{
							nlocnumS = "";
						}
						nlocnumS = nlocnumS.trim();
						
						oRS = null;
						PreparedStatement oPS = null;
						try
						{
							// Besides the three key columns, an ORIG row qualifies only when
							// cocomm is null, empty or lacks the letter O.
							String oS = "select * from courses where cochar1 = 'ORIG' and (cocomm not like '%O%' or cocomm = '' or cocomm is null) and cocorlocal = ? and cocorlocalnum = ? and cogdfrom = ? ";
							oPS = Master.getConnection().prepareStatement(oS);
							oPS.setString(1,nnameS);
							oPS.setString(2,nlocnumS);
							oPS.setInt(3,ngdI);
							System.out.println("test query is:  " + oPS.toString());
							oRS = oPS.executeQuery();
						}
						catch (Exception readorigerr)
						{
							System.out.println("exception readorigerr is:  " + readorigerr.toString());
						}
						try
						{
							if (oRS != null)
							{
								if (oRS.first() == true)
								{
									do
									{
										int orecnumI = oRS.getInt("recnum");
										String newrecnumS = "";
										newrecnumS = newrecnumS + orecnumI;
										if (newrecnumS == null)
										{
											newrecnumS = "";
										}
										newrecnumS = newrecnumS.trim();
										System.out.println("newrecnumS is:  " + newrecnumS);
										
										int ogdI = oRS.getInt("cogdfrom");
										String onameS = oRS.getString("cocorlocal");
										String olocnumS = oRS.getString("cocorlocalnum");
										if (onameS == null)
										{
											onameS = "";
										}
										onameS = onameS.trim();
										if (olocnumS == null)
										{
											olocnumS = "";
										}
										olocnumS = olocnumS.trim();
										// Rechecks the three keys against trimmed values; an ORIG
										// row that fails this check is passed over.
										if (onameS.equals(nnameS) == true && olocnumS.equals(nlocnumS) == true && ogdI == ngdI)
										{
											String honS = oRS.getString("cocomm");
											String credS = oRS.getString("cocredit");
											String semeS = oRS.getString("cosemesters");
											String clspdS = oRS.getString("coperiods");
											String stcodeS = oRS.getString("cocorcode");
											String stnameS = oRS.getString("cocorstate");
											String grpS = oRS.getString("cogroup");
											String vocpriS = oRS.getString("covocational");
											if (honS == null)
											{
												honS = "";
											}
											honS = honS.trim();
											if (credS == null)
											{
												credS = "";
											}
											credS = credS.trim();
											if (semeS == null)
											{
												semeS = "";
											}
											semeS = semeS.trim();
											if (clspdS == null)
											{
												clspdS = "";
											}
											clspdS = clspdS.trim();
											if (stcodeS == null)
											{
												stcodeS = "";
											}
											stcodeS = stcodeS.trim();
											if (stnameS == null)
											{
												stnameS = "";
											}
											stnameS = stnameS.trim();
											if (grpS == null)
											{
												grpS = "";
											}
											grpS = grpS.trim();
											if (vocpriS == null)
											{
												vocpriS = "";
											}
											vocpriS = vocpriS.trim();
											// Nulls become empty strings before copying, except
											// for the two numeric columns, where a blank is sent
											// as null.
											PreparedStatement uPS = null;
											try
											{
												String upS = "update courses set cocomm = ?, cocredit = ?, cosemesters = ?, coperiods = ?, cocorcode = ?, cocorstate = ?, cogroup = ?, covocational = ? where recnum = ?";
												uPS = Master.getConnection().prepareStatement(upS);
												uPS.setString(1,honS);
												uPS.setString(2,credS.equals("") ? null : credS); // numeric: a blank credit stays empty
												uPS.setString(3,semeS);
												uPS.setString(4,clspdS);
												uPS.setString(5,stcodeS);
												uPS.setString(6,stnameS);
												uPS.setString(7,grpS.equals("") ? null : grpS); // numeric: a blank group stays empty
												uPS.setString(8,vocpriS);
												// The target is the NEW row's recnum, not the ORIG
												// row being read.
												uPS.setInt(9,nrecnumI);
												System.out.println("up query is:  " + uPS.toString());
												uPS.executeUpdate();
												// Stops at the first successful update, so when
												// several ORIG rows match, only the first in result
												// order is copied; a failed update falls through to
												// the next candidate.
												break;
											}
											catch (Exception upnew)
											{
												System.out.println("exception upnew is:  " + upnew.toString());
											}
										}
									}
									while (oRS.next() == true);
								}
							}
						}
						catch (Exception getorig)
						{
							System.out.println("exception getorig is:  " + getorig.toString());
						}
						try
						{
							// Closed only after oRS is read: closing the statement closes its result set.
							oPS.close();
							oPS = null;
						}
						catch (Exception closeoPS)
						{
							//inaction
						}
					}
					while (newRS.next() == true);
				}
			}
			newRS = null;
			oRS = null;
		}
		catch (Exception startuperr)
		{
			System.out.println("exception startuperr is:  " + startuperr.toString());
		}
	}
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args)
	{
		// Entry point for the batch run; all the work happens in the constructor.
		new scUpdateZachFieldsFromORIG();
	}
}
