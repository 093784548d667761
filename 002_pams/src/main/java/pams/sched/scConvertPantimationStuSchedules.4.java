package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Window that owns the background recount of per-section load counts in the resource table, one
 * school at a time, from the schedprd and stu0001 tables.
 */
public class scConvertPantimationStuSchedules extends javax.swing.JFrame {

/**
 * Worker thread for the recount. It ends by clearing pconvresoupThr and setting stoploadupThread,
 * so the same flag serves both as the user's stop request and as the "not running" marker.
 */
private class pconvertreschedThread extends Thread {
   	public void run() {
   		String umsgS = "";
   		boolean errorBool = false; 
   		
   		try {
   			// A null school list means there is nothing to do, so the flags are reset without the
   			// progress window ever being shown.
   			if (schoolschgV == null) {
   				//no list of schools to update, so end things...
		   		pconvresoupThr = null;
		   		stoploadupThread = true;
		   		return;
   			}
		   	showresoUpProgress();
		   	
		   	// Collects the school code of each school that finished without error, for the summary
		   	// dialog. An empty string is added for a school with no counted sections, and the
		   	// summary skips blank entries.
		   	Vector schoolsDoneV = new Vector(1,1); 
		   	String schdoneS = "";
		   	for(int nschI=0; nschI < schoolschgV.size(); nschI++) {
				// Reset for each school so that one failed school does not keep later schools out
				// of the completed list.
				errorBool = false;

				// The stop flag is checked before each school, before each section and before each
				// grading period, so a stop takes effect within one count query.
				if (stoploadupThread) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }
		   			pconvresoupThr = null;
					String schsdoneS = "";
					if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
						for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
							String sdS = schoolsDoneV.elementAt(sdI).toString();
							if (sdS == null) sdS = "";
							sdS = sdS.trim();
							if (!sdS.equals("")) {
								if (!schsdoneS.equals("")) {
									schsdoneS = schsdoneS + ", " + sdS;
								} else {
									schsdoneS = schsdoneS + sdS;
								}
							}
						}
					}
					// Same stop message as the two checks inside the section loop. Change all
					// three together.
					String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
					if (!schsdoneS.equals("")) {
						emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
					} else {
						emsgS = emsgS + "\n\nNo schools were completed.";
					}
		   			new showDialog(getContentPane(),emsgS,true);
		   			return;
				}
				
		   		String cschS = schoolschgV.elementAt(nschI).toString();
		   		if (cschS == null) cschS = "";
		   		cschS = cschS.trim();
		
		   		// The whole bar is reset for each school. The bar only shows progress through the
		   		// current school's sections.
		   		pBar.setOtherValue(1000);
		   		pBar.setValue(0);
		   		progressFrame.setTitle("Initializing load counts for school:  " 
		   				+ cschS);

			   	try {
					ResultSet rRS = null;
					PreparedStatement rPS = null;
				
					try {
						String rS = "select distinct resection from resource where " +
						 		"reyear = ? and redistrict = ? and reschool = ? ";

						// The section list is left open after its statement is closed below, and
						// rRS.first() and rRS.last() are used later. This depends on the driver
						// returning a scrollable result set that stays usable after close.
						rPS = Master.getConnection().prepareStatement(rS);
						rPS.setString(1,curryrS);
						rPS.setString(2,districtS);
						rPS.setString(3,cschS);
						rRS = rPS.executeQuery();
				   	} catch(Exception seresoerr) {
						try {
							pBar.setValue(100);
							progressFrame.dispose();
						} catch(Exception closeresoprogframe) { }					    			

						pconvresoupThr = null;

				   		stoploadupThread = true;
					    	
				   		try {
				   			// rPS can still be null here if getConnection or prepareStatement
				   			// threw. The catch around close absorbs that.
				   			rPS.close();
				   			rPS = null;
				   		} catch(Exception closerPS) { }
					    	
						System.out.println("exception seresoerr is:  " + seresoerr.toString());
						System.out.println("was trying to select master schedule records");
						System.out.println("for year:  " + curryrS + ", district:  "
							+ districtS + ", school:  " + cschS);
						new showDialog(getContentPane(),"Problem found while "
								+ "selecting the master schedule records for:" +
						   		 "\n\nYear:  " + curryrS + "\n"
						  		+ "District:  " + districtS + "\n"
						  		+ "School:  " + cschS + "\n\nERROR:\n\n"
						  		+ seresoerr.toString() + "\n\n"
								+ "You should re-initialize the load counts in\n"
								+ "the master schedule editor program for this\n"
								+ "school.  Click the button labeled 'INIT' in\n"
								+ "the editor to update the counts.",true);
						return;
					}

		   			try {
		   				rPS.close();
		   				rPS = null;
		   			} catch(Exception closerPS) { }

				try {
					// A school with no sections falls through without setting schdoneS. The school
					// is then recorded under the previous school's code, or as blank if it is the
					// first.
					if ((null != rRS) && rRS.first()) {
						int ttlcountI = 0;
						int lastspotI = 0;
						int currrecI = 0;
						try {
							// The row count comes from the last row's number, for the progress
							// percentage. If this fails, ttlcountI stays 0 and the division below
							// throws, which is caught on every row, so the bar just does not move.
							rRS.last();
							ttlcountI = rRS.getRow();
							rRS.first();
						} catch(Exception getttlresorec) {
							System.out.println("exception getttlresorec is:  " + getttlresorec.toString());
						}
						
						do {
							currrecI++;

							try {
								// Example: for the 3rd of 12 sections, 3*100/12 = 25. The product
								// is done first so the integer division does not floor to 0.
								int barlocI = (currrecI * 100) / ttlcountI;
								pBar.setValue(barlocI);
								//repaint only when the bar moves, so the graphics
								//don't slow down everything...
								if (barlocI > lastspotI) pBar.paint(pBar.getGraphics());
								lastspotI = barlocI;
							} catch(Exception upresoloadpbar) {
								System.out.println("exception upresoloadpbar is:  " + upresoloadpbar.toString());
							}
						   	
					   		//first check to see if the user is done...
					   		if ( (stoploadupThread) ) {
								try {
									pBar.setValue(100);
									progressFrame.dispose();
								} catch(Exception closeresoprogframe) { }					    			
					   			
					   			pconvresoupThr = null;

								String schsdoneS = "";
								if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
									for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
										String sdS = schoolsDoneV.elementAt(sdI).toString();
										if (sdS == null) sdS = "";
										sdS = sdS.trim();
										if (!sdS.equals("")) {
											if (!schsdoneS.equals("")) {
												schsdoneS = schsdoneS + ", " + sdS;
											} else {
												schsdoneS = schsdoneS + sdS;
											}
										}
									}
								}
								String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
								if (!schsdoneS.equals("")) {
									emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
								} else {
									emsgS = emsgS + "\n\nNo schools were completed.";
								}
					   			new showDialog(getContentPane(),emsgS,true);
					   			return;
					   		}
					   		

							String csectS = rRS.getString("resection");
							if (csectS == null) csectS = "";
							csectS = csectS.trim();

							// A section with a blank code is skipped, and no resource row is
							// updated for it.
							if (!csectS.equals("")) {
								//check for each grading period...
								for(int semeI = 1; semeI < 5; semeI++) {
							   		//first check to see if the user is done...
							   		if ( (stoploadupThread) ) {
										try {
											pBar.setValue(100);
											progressFrame.dispose();
										} catch(Exception closeresoprogframe) { }					    			
							   			
							   			pconvresoupThr = null;
		
										String schsdoneS = "";
										if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
											for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
												String sdS = schoolsDoneV.elementAt(sdI).toString();
												if (sdS == null) sdS = "";
												sdS = sdS.trim();
												if (!sdS.equals("")) {
													if (!schsdoneS.equals("")) {
														schsdoneS = schsdoneS + ", " + sdS;
													} else {
														schsdoneS = schsdoneS + sdS;
													}
												}
											}
										}
										String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
										if (!schsdoneS.equals("")) {
											emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
										} else {
											emsgS = emsgS + "\n\nNo schools were completed.";
										}
							   			new showDialog(getContentPane(),emsgS,true);
							   			return;
							   		}
									PreparedStatement schedPS = null;
									ResultSet schedRS = null;
									try {
										String semeS = "";
										semeS = semeS + semeI;
										
										// Counts the section's scheduled students, restricted to
										// students of this year, district and school who have no
										// leave date or, when currDateS is set, a leave date after
										// it. The date is compared as a string.
										String loadS = "select count(scsidno) as cnt from schedprd where scyear=? and " +
												"scdistrict=? and scschool=? and scsec=? and scgrdprd=? " +
												"and scsidno in (select distinct stsidno from stu0001 where styear=? and " +
												"stdistrict=? and stschool=? and (stldate is null ";
										// The ninth parameter exists only when currDateS is set.
										// The placeholders and the setString calls must stay
										// paired under the same condition.
										if (!currDateS.equals("")) {
											loadS = loadS + " or stldate > ? ";
										}
										loadS = loadS + "))";
										
										schedPS = Master.getConnection().prepareStatement(loadS);
										schedPS.setString(1,curryrS);
										schedPS.setString(2,districtS);
										schedPS.setString(3,cschS);
										schedPS.setString(4,csectS);
										schedPS.setString(5,semeS);
										schedPS.setString(6,curryrS);
										schedPS.setString(7,districtS);
										schedPS.setString(8,cschS);
										if (!currDateS.equals("")) {
											schedPS.setString(9,currDateS);
										}
										
										System.out.println("*** --> a query to count sched recs:  " + schedPS.toString());
										
										schedRS = schedPS.executeQuery();

										if ((null != schedRS) && schedRS.first()) {
											String cntS = schedRS.getString("cnt");
											if (cntS == null) cntS = "";
											cntS = cntS.trim();
											if (!cntS.equals("")) {
												// -10 is a sentinel. If the count can't be parsed,
												// the update is skipped and errorBool keeps the
												// school out of the completed list.
												int newcntI = -10;
												try {
													newcntI = Functions.atoi(cntS);
												} catch (Exception convcnt) {
													System.out.println("in method 'updateloadcounts', exception convcnt is:  " 
															+ convcnt.toString());
													System.out.println("was converting found count to an int");
													errorBool = true;
												}
												
												if (newcntI > -1) {
													PreparedStatement upresoPS = null;
													// The column name is put directly into the SQL
													// because a column can't be bound as a parameter.
													// semeS is always "1" to "4" here.
													String fieldS = "regp" + semeS;
													try {
														String upS = "update resource set " + fieldS + "=? " +
																"where reyear = ? and redistrict = ? and " +
																"reschool = ? and resection = ?" ;
														upresoPS = Master.getConnection().prepareStatement(upS);
														upresoPS.setInt(1,newcntI);
														upresoPS.setString(2,curryrS);
														upresoPS.setString(3,districtS);
														upresoPS.setString(4,cschS);
														upresoPS.setString(5,csectS);
														System.out.println("in method 'updateloadcounts', sql to update is:  "
																+ upresoPS.toString());
														upresoPS.executeUpdate();
														
														// Marks the school as touched once any single period
														// update succeeds. It is the value recorded in
														// schoolsDoneV.
														schdoneS = cschS;
													} catch(Exception changeresocnterr) {
														try {
															pBar.setValue(100);
															progressFrame.dispose();
														} catch(Exception closeresoprogframe) { }					    			
									
												   		// A failed update ends the whole run, not just this
												   		// school. Setting the flag makes any later check
												   		// stop as well.
												   		stoploadupThread = true;
							
													   	pconvresoupThr = null;
					
													   	try {
													   		// If prepareStatement threw, upresoPS is still null
													   		// and this close throws. The catch around it absorbs
													   		// that.
													   		upresoPS.close();
													   		upresoPS = null;
													   	} catch(Exception closeupresoPS) { }
				
													   	try {
													   		schedRS.close();
													   		schedRS = null;
													   	} catch(Exception closeschedRS) { }

													   	try {
													   		schedPS.close();
													   		schedPS = null;
													   	} catch(Exception closeschedPS) { }
													   	
														System.out.println("in method 'updateloadcounts', exception changeresocnterr is:  " 
																+ changeresocnterr.toString());
														System.out.println("was trying to change load count for a section");
														new showDialog(getContentPane(),"Problem found while "
																+ "processing the master schedule records for:" +
														   		 "\n\nYear:  " + curryrS + "\n"
														  		+ "District:  " + districtS + "\n"
														  		+ "School:  " + cschS + "\n\nERROR:\n\n"
														  		+ changeresocnterr.toString() + "\n\n"
																+ "You should re-initialize the load counts in\n"
																+ "the master schedule editor program for this\n"
																+ "school.  Click the button labeled 'INIT' in\n"
																+ "the editor to update the counts.",true);
														return;
													}
													
													try {
														upresoPS.close();
														upresoPS = null;
													} catch(Exception closeupresoPS) { }
				
												}
											}
										}
									} catch(Exception perfldupdate) {
														try {
															pBar.setValue(100);
															progressFrame.dispose();
														} catch(Exception closeresoprogframe) { }					    			

									
												   		stoploadupThread = true;

													   	pconvresoupThr = null;
					
													   	try {
													   		// schedRS or schedPS may still be null depending on
													   		// where the failure happened. Each close has its own
													   		// catch so the remaining cleanup still runs.
													   		schedRS.close();
													   		schedRS = null;
													   	} catch(Exception closeschedRS) { }

													   	try {
													   		schedPS.close();
													   		schedPS = null;
													   	} catch(Exception closeschedPS) { }
													   	
														System.out.println("exception perfldupdate is:  " + perfldupdate.toString());
														System.out.println("was trying to zero out counts for all sections");
														System.out.println("for year:  " + curryrS + ", district:  "
																+ districtS + ", school:  " + cschS);
														new showDialog(getContentPane(),"Problem found while "
																+ "processing the master schedule records for:" +
														   		 "\n\nYear:  " + curryrS + "\n"
														  		+ "District:  " + districtS + "\n"
														  		+ "School:  " + cschS + "\n\nERROR:\n\n"
														  		+ perfldupdate.toString() + "\n\n"
																+ "You should re-initialize the load counts in\n"
																+ "the master schedule editor program for this\n"
																+ "school.  Click the button labeled 'INIT' in\n"
																+ "the editor to update the counts.",true);
														return;
									}

									try {
										schedRS.close();
										schedRS = null;
									} catch(Exception closeschedRS) { }

									try {
										schedPS.close();
										schedPS = null;
									} catch(Exception closeschedPS) { }
								
								}
							}
						} while (rRS.next());
					}
				} catch(Exception upschcnt) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }					    			

			   		stoploadupThread = true;

				   	pconvresoupThr = null;
				    	
					System.out.println("exception upschcnt is:  " + upschcnt.toString());
					System.out.println("was trying to set the counts for all sections");
					System.out.println("for year:  " + curryrS + ", district:  "
						+ districtS + ", school:  " + cschS);
					new showDialog(getContentPane(),"Problem found while "
							+ "updating the master schedule records for:" +
					   		 "\n\nYear:  " + curryrS + "\n"
					  		+ "District:  " + districtS + "\n"
					  		+ "School:  " + cschS + "\n\nERROR:\n\n"
					  		+ upschcnt.toString() + "\n\n"
							+ "You should re-initialize the load counts in\n"
							+ "the master schedule editor program for this\n"
							+ "school.  Click the button labeled 'INIT' in\n"
							+ "the editor to update the counts.",true);
					return;
				    	
				 }
	
				 try {
				 	// Closed only after every section of the school has been processed. The early
				 	// returns above leave rRS unclosed.
				 	rRS.close();
				 	rRS = null;
				 } catch(Exception closerRS) { }

			   	} catch(Exception cntasch) {
			   		System.out.println("exception cntasch is:  " + cntasch.toString());
					new showDialog(getContentPane(),"Problem found while "
						+ "updating the load counts.\n\nERROR:\n\n"
						+ cntasch.toString() + "\n\n"
						+ "You can re-initialize the load counts in\n"
						+ "the master schedule editor program.  Click\n"
						+ "the button labeled 'INIT' in the editor to\n"
						+ "update the counts.",true);
					errorBool = true;
				}

					//if no errors, add this school to the school(s) updated...
					if (!errorBool) schoolsDoneV.addElement(schdoneS);
			}

		   	// Set before the dialog so the run counts as finished while the modal dialog is still
		   	// open.
		   	stoploadupThread = true;

			try {
				pBar.setValue(100);
				progressFrame.dispose();
			} catch(Exception closeresoprogframe) { }

			String schsdoneS = "";
			if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
				for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
					String sdS = schoolsDoneV.elementAt(sdI).toString();
					if (sdS == null) sdS = "";
					sdS = sdS.trim();
					if (!sdS.equals("")) {
						if (!schsdoneS.equals("")) {
							schsdoneS = schsdoneS + ", " + sdS;
						} else {
							schsdoneS = schsdoneS + sdS;
						}
					}
				}
			}
			// The text already ends in two line breaks, and the school list adds two more.
			String emsgS = "The master schedule load count update is\ncomplete.\n\n";
			if (!schsdoneS.equals("")) {
				emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
			} else {
				emsgS = emsgS + "\n\nNo schools were completed.";
			}

    			new showDialog(getContentPane(),emsgS,true);

		} catch(Exception updateloadcountsallerr) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }					    			
			System.out.println("in method 'updateloadcounts', exception updateloadcountsallerr is:  " + updateloadcountsallerr.toString());
			new showDialog(getContentPane(),"Problem updating the load counts."
				+ "\n\nERROR:\n\n"
				+ updateloadcountsallerr.toString() + "\n\n"
				+ "You can re-initialize the load counts in\n"
				+ "the master schedule editor program.  Click\n"
				+ "the button labeled 'INIT' in the editor to\n"
				+ "update the counts.",true);
		}
		
    	// Runs on every path that reaches the end, including after the outer catch, so a new run
    	// can be started.
    	stoploadupThread = true;
   	pconvresoupThr = null;
   	}
}

	Vector schoolschgV = new Vector(1,1);
	/**
	 * The worker thread is created once with the window. The run clears this field, and a Thread
	 * cannot be started twice, so a later run needs a new instance.
	 */
	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	/**
	 * The thread reads this flag without synchronization. It is not volatile, so a stop set from
	 * another thread is not guaranteed to be seen.
	 */
	boolean stoploadupThread = false;
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	/**
	 * An empty value leaves out the leave-date comparison, so only students with no leave date are
	 * counted.
	 */
	String currDateS = "";
	String districtS = "";
	String curryrS = "";

	Master master;

}
