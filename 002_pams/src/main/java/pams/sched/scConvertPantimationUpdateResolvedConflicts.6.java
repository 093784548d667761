package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scConvertPantimationUpdateResolvedConflicts extends JFrame
{
	/**
	 * The worker is kept in this field and set back to null whenever it ends, so a null value
	 * means no update is running.
	 */
	pconvertreschedThread pconvresoupThr = this.new pconvertreschedThread();
	Vector schoolschgV = new Vector(1,1);
	boolean stoploadupThread = false;
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	String currDateS = "";
	String districtS = "";
	String curryrS = "";
	Master master;

	/*
	 * Background worker that recounts scheduled students per section and writes
	 * the load counts back to the resource table, school by school, while
	 * updating a progress bar and reporting errors.
	 */
	private class pconvertreschedThread extends Thread
	{
		public void run()
		{
			String umsgS = "";
			boolean errorBool = false;

			try
			{
				// With no list of schools there is nothing to do; the flag is still set so callers
				// see the thread as finished.
				if (schoolschgV == null)
				{
					pconvresoupThr = null;
					stoploadupThread = true;
					return;
				}

				showresoUpProgress();
				Vector schoolsDoneV = new Vector(1,1);
				String schdoneS = "";

				for (int nschI=0; nschI<schoolschgV.size(); nschI++)
				{
					// Cleared for each school so that one school's failure does not keep later
					// schools out of the completed list.
					errorBool = false;

					// stoploadupThread is checked here, before each section and before each
					// period, so a user stop takes effect within one query. Schools listed as done
					// are fully updated; the rest need INIT.
					if (stoploadupThread)
					{
						try {
							pBar.setValue(100);
							progressFrame.dispose();
						}
						catch (Exception closeresoprogframe) { }

						pconvresoupThr = null;
						String schsdoneS = "";
						if ((schoolsDoneV != null)&&
							(schoolsDoneV.size() > 0))
						{
							for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
							{
								String sdS = schoolsDoneV.elementAt(sdI).toString();
								if (sdS == null) sdS = "";
								sdS = sdS.trim();
								if (!sdS.equals(""))
								{
									if (!schsdoneS.equals(""))
										schsdoneS += ", " + sdS;
									else schsdoneS += sdS;
								}
							}
						}

						String emsgS = "The master schedule load count update was\n" +
							"prematurely stopped by the user.\n\n" +
							"You should re-initialize the load counts in\n" +
							"the master schedule editor program for schools\n" +
							"not completed (see below).  Click the button\n" +
							"labeled 'INIT' in the editor to update the counts.";

						if (!schsdoneS.equals(""))
							emsgS += "\n\nSchools completed were:  " + schsdoneS;
						else emsgS += "\n\nNo schools were completed.";

						new showDialog(getContentPane(), emsgS, true);
						return;
					}

					String cschS = schoolschgV.elementAt(nschI).toString();
					if (cschS == null) cschS = "";
					cschS = cschS.trim();

					pBar.setOtherValue(1000);
					pBar.setValue(0);
					progressFrame.setTitle("Initializing load counts for school:  " + cschS);

					try {
						ResultSet rRS = null;
						PreparedStatement rPS = null;

						try {
							String rS = "select distinct resection from resource where reyear = ? and " +
								"redistrict = ? and reschool = ? ";
							rPS = Master.getConnection().prepareStatement(rS);
							rPS.setString(1, curryrS);
							rPS.setString(2, districtS);
							rPS.setString(3, cschS);
							rRS = rPS.executeQuery();
						}
						catch (Exception seresoerr)
						{
							try {
								pBar.setValue(100);
								progressFrame.dispose();
							}
							catch (Exception closeresoprogframe) { }

							pconvresoupThr = null;
							stoploadupThread = true;

							try {
								rPS.close();
								rPS = null;
							}
							catch (Exception closerPS) { }

							System.out.println("exception seresoerr is:  " + seresoerr.toString());
							System.out.println("was trying to select master schedule records");
							System.out.println("for year:  " + curryrS + ", district:  " + districtS +
								", school:  " + cschS);
							new showDialog(getContentPane(), "Problem found while selecting the master schedule records " +
								"for:\n\nYear:  " + curryrS + "\nDistrict:  " + districtS + "\nSchool:  " + cschS +
								"\n\nERROR:\n\n" + seresoerr.toString() + "\n\nYou should re-initialize the load " +
								"counts in\nthe master schedule editor program for this\nschool.  Click the button " +
								"labeled 'INIT' in\nthe editor to update the counts.", true);
							return;
						}

						// The statement is closed before its result set is read. Later calls to
						// first(), last() and next() depend on the driver still allowing that.
						try {
							rPS.close();
							rPS = null;
						}
						catch (Exception closerPS) { }

						try {
							if ((rRS != null)&&
								(rRS.first()))
							{
								int ttlcountI = 0;
								int lastspotI = 0;
								int currrecI = 0;

								// The row total drives the percentage on the bar. If moving to the
								// last row fails, ttlcountI stays 0 and the division below throws,
								// which is caught and only logged, so the loop still runs.
								try {
									rRS.last();
									ttlcountI = rRS.getRow();
									rRS.first();
								}
								catch (Exception getttlresorec)
								{
									System.out.println("exception getttlresorec is:  " + getttlresorec.toString());
								}

								do
								{
									currrecI += 1;

									try {
										// Example: on row 3 of 12 sections the bar shows 25;
										// integer division keeps it in 0 to 100.
										int barlocI = ((currrecI * 100)/ttlcountI);
										pBar.setValue(barlocI);

										// Repaints only when the percentage rises, so a large
										// school does not force a repaint for every section.
										if (barlocI > lastspotI)
										{
											pBar.paint(pBar.getGraphics());
										}
										lastspotI = barlocI;
									}
									catch (Exception upresoloadpbar)
									{
										System.out.println("exception upresoloadpbar is:  " + upresoloadpbar.toString());
									}

									if (stoploadupThread)
									{
										try {
											pBar.setValue(100);
											progressFrame.dispose();
										}
										catch (Exception closeresoprogframe) { }

										pconvresoupThr = null;
										String schsdoneS = "";
										if ((schoolsDoneV != null)&&
											(schoolsDoneV.size() > 0))
										{
											for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
											{
												String sdS = schoolsDoneV.elementAt(sdI).toString();
												if (sdS == null) sdS = "";
												sdS = sdS.trim();
												if (!sdS.equals(""))
												{
													if (!schsdoneS.equals(""))
														schsdoneS += ", " + sdS;
													else schsdoneS += sdS;
												}
											}
										}

										String emsgS = "The master schedule load count update was\n" +
											"prematurely stopped by the user.\n\n" +
											"You should re-initialize the load counts in\n" +
											"the master schedule editor program for schools\n" +
											"not completed (see below).  Click the button\n" +
											"labeled 'INIT' in the editor to update the counts.";

										if (!schsdoneS.equals(""))
											emsgS += "\n\nSchools completed were:  " + schsdoneS;
										else emsgS += "\n\nNo schools were completed.";

										new showDialog(getContentPane(), emsgS, true);
										return;
									}

									String csectS = rRS.getString("resection");
									if (csectS == null) csectS = "";
									csectS = csectS.trim();

									if (!csectS.equals(""))
									{
										// Periods 1 to 4 are counted separately; each is matched
										// on scgrdprd and written to its own column.
										for (int semeI=1; semeI<5; semeI++)
										{
											if (stoploadupThread)
											{
												try {
													pBar.setValue(100);
													progressFrame.dispose();
												}
												catch (Exception closeresoprogframe) { }

												pconvresoupThr = null;
												String schsdoneS = "";
												if ((schoolsDoneV != null)&&
													(schoolsDoneV.size() > 0))
												{
													for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
													{
														String sdS = schoolsDoneV.elementAt(sdI).toString();
														if (sdS == null) sdS = "";
														sdS = sdS.trim();
														if (!sdS.equals(""))
														{
															if (!schsdoneS.equals(""))
																schsdoneS += ", " + sdS;
															else schsdoneS += sdS;
														}
													}
												}

												String emsgS = "The master schedule load count update was\n" +
													"prematurely stopped by the user.\n\n" +
													"You should re-initialize the load counts in\n" +
													"the master schedule editor program for schools\n" +
													"not completed (see below).  Click the button\n" +
													"labeled 'INIT' in the editor to update the counts.";

												if (!schsdoneS.equals(""))
													emsgS += "\n\nSchools completed were:  " + schsdoneS;
												else emsgS += "\n\nNo schools were completed.";

												new showDialog(getContentPane(), emsgS, true);
												return;
											}

											java.sql.ResultSet schedRS = null;
											java.sql.PreparedStatement schedPS = null;
											try {
												String semeS = "";
												semeS += semeI;

												// Counts only students still enrolled: those with no
												// leave date, or, when currDateS is set, a leave
												// date after it. With currDateS empty the extra
												// clause and its ninth parameter are both left out,
												// so the placeholder count stays at eight.
												String loadS = "select count(scsidno) as cnt from schedprd where " +
													"scyear=? and scdistrict=? and " +
													"scschool=? and scsec=? and scgrdprd=? and " +
													"scsidno in (select distinct stsidno from stu0001 where styear=? and " +
													"stdistrict=? and stschool=? and (stldate is null ";

												if (!currDateS.equals(""))
													loadS += " or stldate > ? ";

												loadS += "))";

												schedPS = Master.getConnection().prepareStatement(loadS);
												schedPS.setString(1, curryrS);
												schedPS.setString(2, districtS);
												schedPS.setString(3, cschS);
												schedPS.setString(4, csectS);
												schedPS.setString(5, semeS);
												schedPS.setString(6, curryrS);
												schedPS.setString(7, districtS);
												schedPS.setString(8, cschS);
												// Must mirror the condition that added the
												// placeholder above; binding a ninth value without
												// it, or omitting it with it, makes the statement
												// fail.
												if (!currDateS.equals(""))
													schedPS.setString(9, currDateS);

												System.out.println("*** --> a query to count sched recs:  " + schedPS.toString());
												schedRS = schedPS.executeQuery();
												if ((schedRS != null)&&
													(schedRS.first()))
												{
													String cntS = schedRS.getString("cnt");
													if (cntS == null) cntS = "";
													cntS = cntS.trim();

													if (!cntS.equals(""))
													{
														// Starts below zero so that a failed conversion
														// leaves the count negative and the update below is
														// skipped for this period.
														int newcntI = -10;
														try {
															newcntI = Functions.atoi(cntS);
														}
														catch (Exception convcnt)
														{
															System.out.println("in method 'updateloadcounts', exception " +
																"convcnt is:  " + convcnt.toString());
															System.out.println("was converting found count to an int");
															errorBool = true;
														}

														// A zero count is still written, so sections with no
														// enrolled students are reset rather than left with
														// an old value.
														if (newcntI > -1)
														{
															java.sql.PreparedStatement upresoPS = null;
															// The column name is built from the period number,
															// so the update touches regp1 through regp4 only;
															// the value comes from the loop counter, never from
															// input.
															String fieldS = "regp" + semeS;
															try {
																String upS = "update resource set " + fieldS + "=? where reyear = ? and " +
																	"redistrict = ? and reschool = ? and resection = ?";
																upresoPS = Master.getConnection().prepareStatement(upS);
																upresoPS.setInt(1, newcntI);
																upresoPS.setString(2, curryrS);
																upresoPS.setString(3, districtS);
																upresoPS.setString(4, cschS);
																upresoPS.setString(5, csectS);
																System.out.println("in method 'updateloadcounts', sql to update is:  " +
																	upresoPS.toString());
																upresoPS.executeUpdate();

																// Set only after a successful update, so a school
																// with no sections, or no counts written, records
																// its name from an earlier school or an empty
																// string, and empty names are dropped from the
																// completed list.
																schdoneS = cschS;
															}
															catch (Exception changeresocnterr)
															{
																try {
																	pBar.setValue(100);
																	progressFrame.dispose();
																}
																catch (Exception closeresoprogframe) { }

																stoploadupThread = true;
																pconvresoupThr = null;

																try {
																	upresoPS.close();
																	upresoPS = null;
																}
																catch (Exception closeupresoPS) { }

																try {
																	schedRS.close();
																	schedRS = null;
																}
																catch (Exception closeschedRS) { }

																try {
																	schedPS.close();
																	schedPS = null;
																}
																catch (Exception closeschedPS) { }

																System.out.println("in method 'updateloadcounts', exception " +
																	"changeresocnterr is:  " + changeresocnterr.toString());
																System.out.println("was trying to change load count for a section");
																new showDialog(getContentPane(), "Problem found while processing " +
																	"the master schedule records for:\n\nYear:  " + curryrS + "\n" +
																	"District:  " + districtS + "\n" +
																	"School:  " + cschS + "\n\nERROR:\n\n" +
																	changeresocnterr.toString() + "\n\n" +
																	"You should re-initialize the load counts in\n" +
																	"the master schedule editor program for this\n" +
																	"school.  Click the button labeled 'INIT' in\n" +
																	"the editor to update the counts.", true);
																return;
															}

															try {
																upresoPS.close();
																upresoPS = null;
															}
															catch (Exception closeupresoPS) { }
														}
													}
												}
											}
											catch (Exception perfldupdate)
											{
												try {
													pBar.setValue(100);
													progressFrame.dispose();
												}
												catch (Exception closeresoprogframe) { }

												stoploadupThread = true;
												pconvresoupThr = null;

												try {
													schedRS.close();
													schedRS = null;
												}
												catch (Exception closeschedRS) { }

												try {
													schedPS.close();
													schedPS = null;
												}
												catch (Exception closeschedPS) { }

												System.out.println("exception perfldupdate is:  " + perfldupdate.toString());
												System.out.println("was trying to zero out counts for all sections");
												System.out.println("for year:  " + curryrS + ", district:  " + districtS +
													", school:  " + cschS);
												new showDialog(getContentPane(), "Problem found while processing the " +
													"master schedule records for:\n\nYear:  " + curryrS + "\n" +
													"District:  " + districtS + "\nSchool:  " + cschS +
													"\n\nERROR:\n\n" + perfldupdate.toString() + "\n\nYou should " +
													"re-initialize the load counts in\nthe master schedule editor " +
													"program for this\nschool.  Click the button labeled 'INIT' in\n" +
													"the editor to update the counts.", true);
												return;
											}

											try {
												schedRS.close();
												schedRS = null;
											}
											catch (Exception closeschedRS) { }

											try {
												schedPS.close();
												schedPS = null;
											}
											catch (Exception closeschedPS) { }

										}
									}
								} while (rRS.next());
							}
						}
						catch (Exception upschcnt)
						{
							try {
								pBar.setValue(100);
								progressFrame.dispose();
							}
							catch (Exception closeresoprogframe) { }

							stoploadupThread = true;
							pconvresoupThr = null;
							System.out.println("exception upschcnt is:  " + upschcnt.toString());
							System.out.println("was trying to set the counts for all sections");
							System.out.println("for year:  " + curryrS + ", district:  " + districtS +
								", school:  " + cschS);
							new showDialog(getContentPane(), "Problem found while updating the master schedule " +
								"records for:\n\nYear:  " + curryrS + "\nDistrict:  " + districtS + "\nSchool:  " + cschS +
								"\n\nERROR:\n\n" + upschcnt.toString() + "\n\nYou should re-initialize the load " +
								"counts in\nthe master schedule editor program for this\nschool.  Click the button " +
								"labeled 'INIT' in\nthe editor to update the counts.", true);
							return;
						}

						try {
							rRS.close();
							rRS = null;
						}
						catch (Exception closerRS) { }
					}
					catch (Exception cntasch)
					{
						System.out.println("exception cntasch is:  " + cntasch.toString());
						new showDialog(getContentPane(), "Problem found while updating the load counts.\n\n" +
							"ERROR:\n\n" + cntasch.toString() + "\n\nYou can re-initialize the load counts in\n" +
							"the master schedule editor program.  Click\nthe button labeled 'INIT' in the editor to\n" +
							"update the counts.", true);
						errorBool = true;
					}

					// Only schools finished without a conversion or outer error are reported as
					// completed.
					if (!errorBool)
						schoolsDoneV.addElement(schdoneS);
				}

				// Setting the flag before closing the bar marks the run as over even if disposing
				// the frame throws.
				stoploadupThread = true;
				try {
					pBar.setValue(100);
					progressFrame.dispose();
				}
				catch (Exception closeresoprogframe) { }

				String schsdoneS = "";
				if ((schoolsDoneV != null)&&
					(schoolsDoneV.size() > 0))
				{
					for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
					{
						String sdS = schoolsDoneV.elementAt(sdI).toString();
						if (sdS == null) sdS = "";
						sdS = sdS.trim();
						if (!sdS.equals(""))
						{
							if (!schsdoneS.equals(""))
								schsdoneS += ", " + sdS;
							else schsdoneS += sdS;
						}
					}
				}

				String emsgS = "The master schedule load count update is\n" +
					"complete.\n\n";

				if (!schsdoneS.equals(""))
					emsgS += "\n\nSchools completed were:  " + schsdoneS;
				else emsgS += "\n\nNo schools were completed.";

				new showDialog(getContentPane(), emsgS, true);
			}
			catch (Exception updateloadcountsallerr)
			{
				try {
					pBar.setValue(100);
					progressFrame.dispose();
				}
				catch (Exception closeresoprogframe) { }

				System.out.println("in method 'updateloadcounts', exception updateloadcountsallerr is:  " +
					updateloadcountsallerr.toString());
				new showDialog(getContentPane(), "Problem updating the load counts.\n\nERROR:\n\n" +
					updateloadcountsallerr.toString() + "\n\nYou can re-initialize the load counts in\n" +
					"the master schedule editor program.  Click\nthe button labeled 'INIT' in the editor to\n" +
					"update the counts.", true);
			}

			// Reached after the normal or the failure path, but not after the early returns, which
			// clear these fields themselves.
			stoploadupThread = true;
			pconvresoupThr = null;
		}
	}

}
