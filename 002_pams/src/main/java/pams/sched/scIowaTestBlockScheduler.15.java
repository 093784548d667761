package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import PamsCoreLib.sched.scMastSchedUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;
import java.awt.Container;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JTable;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable {
    boolean mtschedokBool = false;
    int schblkndxI = -1;
    String AutoYear = "";
    String AutoSchool = "";
    String AutoDistrict = "";
    ResultSet mblocksRS1 = null;
    JTable stuTbl = null;
    JTable blocksTbl = null;
    PAMSLabel messageLabel = new PAMSLabel("");
    boolean stopautoschedBool = false;
    Vector afV = new Vector(1, 1);
    Vector amV = new Vector(1, 1);
    Vector bfV = new Vector(1, 1);
    Vector bmV = new Vector(1, 1);
    Vector hfV = new Vector(1, 1);
    Vector hmV = new Vector(1, 1);
    Vector nfV = new Vector(1, 1);
    Vector nmV = new Vector(1, 1);
    Vector wfV = new Vector(1, 1);
    Vector wmV = new Vector(1, 1);
    Vector ofV = new Vector(1, 1);
    Vector omV = new Vector(1, 1);
    JDialog schedStatsDial = null;
    JDialog schedStatsDial2 = null;
    Container parentPane = null;
    String yearS = "";
    Vector stuAlphaVector = new Vector(1, 1);

    private void scheduleStudentsByTestScore() {
        try {
            messageLabel.setText("SETTING UP STUDENTS TO SCHEDULE BY IOWA SCORES.");
            boolean removedallBool = clearSchedules(stuAlphaVector, messageLabel, false);
            if (!removedallBool) return;

            String SelectS = "SELECT * " +
            " FROM blocks " +
            "WHERE blyear='" + AutoYear + "' and blschool = '" +
            AutoSchool + "' and bldistrict = '" + AutoDistrict + "' " +
            "ORDER BY blcorgp, blcorpd";
            mblocksRS1 = null;
            schedulingQuery(SelectS);
            if (mblocksRS1 == null || mblocksRS1.first() == false) {
                new showDialog(parentPane, "No block records were found for district " + AutoDistrict + "\n" + "and school " + AutoSchool, true);
                return;
            }

            Vector blocknosV = new Vector(1, 1);
            HashMap blkinfoHM = new HashMap();
            Vector tV;
            try {
                tV = new Vector(1, 1);
                do {
                    String blknoS = mblocksRS1.getString("blno");
                    String sectionS = mblocksRS1.getString("blresec");
                    String hroomteaS = mblocksRS1.getString("blhrtea");
                    String hroomteaidS = mblocksRS1.getString("blchar0");
					if (blknoS == null) blknoS = "";
					blknoS = blknoS.trim();

                    if (!blknoS.equals("")) {
                        if (!blocknosV.contains(blknoS)) blocknosV.addElement(blknoS);
                        if (sectionS == null) sectionS = "";
                        sectionS = sectionS.trim();
						if (hroomteaS == null) hroomteaS = "";
						hroomteaS = hroomteaS.trim();
						if (hroomteaidS == null) hroomteaidS = "";
						hroomteaidS = hroomteaidS.trim();

                        tV = new Vector(1, 1);

						if (blkinfoHM.containsKey(blknoS)) {
							HashMap iHM = (HashMap)blkinfoHM.get(blknoS);
							tV = (Vector)iHM.get("sections");
							if (!hroomteaS.equals("")) iHM.put("hroomtea", hroomteaS);
							if (!hroomteaidS.equals("")) iHM.put("hroomteaid", hroomteaidS);
							if ((!tV.contains(sectionS)) && (sectionS.equals("")==false) && (sectionS.equals("0")==false)) tV.addElement(sectionS);
							iHM.put("sections", (Vector)tV.clone());
							blkinfoHM.put(blknoS, iHM);
							System.out.println("JUST UPDATED EXISTING BLOCK IN blkinfoHM:  blknoS:  " + blknoS + ", tV (sections) size:  " + tV.size() + ", hroomteaS:  " + hroomteaS + ", hroomteaidS:  " + hroomteaidS);
							tV = null;
						} else {
							HashMap iHM = new HashMap();
							iHM.put("hroomtea", hroomteaS);
							iHM.put("hroomteaid", hroomteaidS);
							if ((sectionS.equals("")==false) && (sectionS.equals("0")==false)) tV.addElement(sectionS);
							iHM.put("sections", (Vector)tV.clone());
							blkinfoHM.put(blknoS, iHM);
							tV = null;
						}
                    }
                } while (mblocksRS1.next());
            } catch (Exception pblks) {
                pblks.printStackTrace();
                new showDialog(parentPane, "Error storing the block information for processing.  ERROR:  " + pblks.toString(), true);
                return;
            }
            tV = null;
            mblocksRS1.first();

            scBlockSchedFastLoaderLogic blogic = new scBlockSchedFastLoaderLogic();
            PCLDataLink pcl = new PCLDataLink(PAMSFrame.getConnection());
            ResultSet resoRS = blogic.getresorecs(pcl, yearS, AutoDistrict, AutoSchool);
            if (resoRS == null || resoRS.first() == false) {
                new showDialog(parentPane, "No master schedule records were found for:  " + "Year:  " + AutoYear + "  District:  " + AutoDistrict + "  School:  " + AutoSchool + "  No students can be scheduled.", true);
                return;
            }

            // Map each master schedule section number to its record.
            HashMap resoHM = new HashMap();
			scMastSchedUtility smutil = null;
            String tsectionS = "";
    		try {
    			resoRS.beforeFirst();
    			smutil = new scMastSchedUtility();
                while (resoRS.next()) {
					tsectionS = resoRS.getString("resection");
                    if (tsectionS == null) tsectionS = "";
                    tsectionS = tsectionS.trim();
                    if (tsectionS.equals("")==false) {
                        try {
							HashMap oHM = new HashMap();
							oHM.put("resultSet", resoRS);
							oHM.put("coursesHM", null);
							PamsData tPD = smutil.loadSingleRecord(pcl, oHM);
                            resoHM.put(tsectionS, (scMastSchedRecord)tPD.get_ROWS().elementAt(0));
							tPD = null;
                        } catch (Exception e) {e.printStackTrace();}
                    }
                }
    		} catch (Exception bmap) {
    			bmap.printStackTrace();
				new showDialog(parentPane, "Error gathering the master schedule records.  ERROR:  " + bmap.toString(), true);
				return;
    		}
			smutil = null;
			System.out.println("**********************");
			System.out.println("resoHM size:  " + resoHM.size());

			// Blocks without any section found in the master schedule are dropped.
			Vector invalidblksV = new Vector(1, 1);
			try {
				String sblocknoS = "";
				String sectnoS = "";
                int sI = 0;
                Iterator bIT = blkinfoHM.keySet().iterator();
                while (bIT.hasNext()) {
					sblocknoS = bIT.next().toString();
					if (sblocknoS == null) sblocknoS = "";
					sblocknoS = sblocknoS.trim();
					HashMap iHM = (HashMap)blkinfoHM.get(sblocknoS);
					Vector sectionnosV = (Vector)iHM.get("sections");
					if (sectionnosV != null && sectionnosV.size() >= 1) {
						boolean hasValidSectBool = false;
						for (sI=0;sI<sectionnosV.size();sI++) {
							sectnoS = sectionnosV.elementAt(sI).toString();
							if (resoHM.containsKey(sectnoS)) {
								hasValidSectBool = true;
								break;
							}
						}
						if (!hasValidSectBool) {
							invalidblksV.addElement(sblocknoS);
						}
					} else {
						System.out.println("*** NO SECTIONS WERE FOUND FOR blno:  " + sblocknoS + " ::: REMOVING THIS BLOCK FROM THE SCHEDULING PROCESS");
						invalidblksV.addElement(sblocknoS);
					}
				}
			} catch (Exception schedstu) {
				schedstu.printStackTrace();
			}

			System.out.println("**********************");
			System.out.println("invalidblksV size:  " + invalidblksV.size());
			try {
				if (invalidblksV.size() > 0) {
					String rblknoS = "";
					for (int vI=0;vI<invalidblksV.size();vI++) {
						rblknoS = invalidblksV.elementAt(vI).toString();
						if (rblknoS == null) rblknoS = "";
						rblknoS = rblknoS.trim();
						blkinfoHM.remove(rblknoS);
						try {
							blocknosV.removeElementAt(blocknosV.indexOf(rblknoS));
						} catch (Exception rblkv) {
							rblkv.printStackTrace();
						}
					}
				}
			} catch (Exception rblk) {
				rblk.printStackTrace();
			}
			int numblocksI = blocknosV.size();
			System.out.println("**********************");
			System.out.println("blocknosV size NOW is:  " + numblocksI);

			if (numblocksI < 1) {
				new showDialog(parentPane, "No valid blocks were found to schedule.  Please verify\nall of your selected blocks have at least one valid\nsection number.", true);
				return;
			}

			// Keep only the blocks selected for scheduling.
			boolean contBool = false;
			String selS = "";
			String tblocknoS = "";
			int rI = 0;
			for (rI=0;rI<blocksTbl.getModel().getRowCount();rI++) {
				selS = blocksTbl.getModel().getValueAt(rI, 0).toString();
				if (selS == null) selS = "false";
				selS = selS.trim();
				tblocknoS = blocksTbl.getModel().getValueAt(rI, 1).toString();
				if (tblocknoS == null) tblocknoS = "";
				tblocknoS = tblocknoS.trim();

				if (selS.equals("true")) {
					if (blocknosV.contains(tblocknoS)) contBool = true;
				} else {
					try {
						if (blocknosV.contains(tblocknoS)) blocknosV.removeElementAt(blocknosV.indexOf(tblocknoS));
					} catch (Exception rblkv) {
						rblkv.printStackTrace();
					}
				}
			}

			numblocksI = blocknosV.size();

			if (contBool == false || numblocksI < 1) {
				new showDialog(parentPane, "None of the blocks you selected for scheduling contain a valid\nmaster schedule section.  Please verify all of your selected\nblocks have at least one valid section number and try again.", true);
				return;
			}

			String sidno = "";
			String blno = "";
			schblkndxI = -1;
			int sturowcntI = stuTbl.getModel().getRowCount();
			int colcntI = stuTbl.getModel().getColumnCount();
			Vector bassignhlb = new Vector(1, 1);
			int blkschavcntI = blocksTbl.getModel().getRowCount();
			String crangeS = "";
			int lowrangeI = 0;
			int highrangeI = 0;
			boolean wasScheduled = true;

			// Rows of the student table are score ranges, columns are ethnic/gender groups.
			for (int sturowI=0;sturowI<sturowcntI;sturowI++) {

				if (stopautoschedBool) {
			    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
			    	return;
				}

				crangeS = "";
				crangeS = stuTbl.getValueAt(sturowI, 0).toString();
				if (crangeS == null) crangeS = "";
				crangeS = crangeS.trim();

				if (!crangeS.equals("TOT")) {
					for (int stucolI=1;stucolI<colcntI;stucolI++) {

						if (stopautoschedBool) {
					    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
					    	return;
						}

						String micntS = "";

						micntS = stuTbl.getModel().getValueAt(sturowI, stucolI).toString();
						if (micntS == null) micntS = "";
						micntS = micntS.trim();

						int micntI = -1;
						try {
							micntI = Functions.atoi(micntS);
						} catch (Exception getcntI) {}

						if (micntI >= 1 && !micntS.equals("") && !micntS.equals("0")) {

							String headS = "";

							try {
								headS = stuTbl.getModel().getColumnName(stucolI);
								if (headS == null) headS = "";
								headS = headS.trim();
							} catch (Exception getstucolhead) {
								System.out.println("exception getstucolhead is:  " + getstucolhead);
							}

							if (!headS.equals("RANGE") && !headS.equals("TOT") && !headS.equals("")) {

				                lowrangeI = 0;
				                highrangeI = 0;

				                // A range label has the form "low-high".
				                if (!crangeS.equals("OTH")) {
				                	try {

				                		String lS = "";
				                		String hS = "";

					                    int hyphlocI = crangeS.indexOf("-", 0);
					                    if (hyphlocI > -1) {
					                        lS = crangeS.substring(0, hyphlocI);
					                        hS = crangeS.substring((hyphlocI + 1), crangeS.length());
					                    }

						                if (lS == null) lS = "";
						                lS = lS.trim();
						                if (hS == null) hS = "";
						                hS = hS.trim();

						                lowrangeI = Functions.atoi(lS);
						                highrangeI = Functions.atoi(hS);

				                	} catch (Exception rangeerr) {
				                		System.out.println("rangeerr is:  " + rangeerr);
				                	}
				                }

								Vector useV = new Vector(1, 1);
								String genderS = "F";
								if (headS.equals("AF")) useV = afV;
								else if (headS.equals("AM")) {useV = amV;genderS = "M";}
								else if (headS.equals("BF")) useV = bfV;
								else if (headS.equals("BM")) {useV = bmV;genderS = "M";}
								else if (headS.equals("HF")) useV = hfV;
								else if (headS.equals("HM")) {useV = hmV;genderS = "M";}
								else if (headS.equals("NF")) useV = nfV;
								else if (headS.equals("NM")) {useV = nmV;genderS = "M";}
								else if (headS.equals("WF")) useV = wfV;
								else if (headS.equals("WM")) {useV = wmV;genderS = "M";}
								else if (headS.equals("OF")) useV = ofV;
								else if (headS.equals("OM")) {useV = omV;genderS = "M";}

								if ((useV != null) && (useV.size() > 0)) {
									for (int nsI=0;nsI<useV.size();nsI++) {

										if (stopautoschedBool) {
									    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
									    	return;
										}

										String currssnS = "";
										String nameS = "";
										String tscoreS = "";

										try {
											Vector tV1 = new Vector(1, 1);
											tV1 = (Vector)useV.elementAt(nsI);
											currssnS = tV1.elementAt(0).toString();
											if (currssnS == null) currssnS = "";
											currssnS = currssnS.trim();
											tscoreS = tV1.elementAt(1).toString();
											if (tscoreS == null) tscoreS = "";
											tscoreS = tscoreS.trim();

							                int sscoreI = -999;
							                try {
							                    sscoreI = Functions.atoi(tscoreS);
							                } catch (Exception stuscoreerr) {
							                    System.out.println("exception stuscoreerr is:  " + stuscoreerr);
							                }

							                // "OTH" takes scores outside 0..100.
							                boolean scoreokBool = false;
							                if (crangeS.equals("OTH")) {
							                    if ((sscoreI < 0 || sscoreI > 100) && sscoreI != -999) scoreokBool = true;
							                } else {
							                    if (sscoreI >= lowrangeI && sscoreI <= highrangeI) {
							                        scoreokBool = true;
							                    }
							                }

											if ((currssnS.equals("") == false) && (scoreokBool)) {

												int indRR = -1;
												boolean notFoundBool = true;
												Vector tV2 = new Vector(1, 1);
												boolean usestuBool = false;
												String currsidnoS = "";
												do {
													indRR++;
													tV2 = new Vector(1, 1);
													tV2 = (Vector)stuAlphaVector.elementAt(indRR);
													String tstuidnoS = "";
													tstuidnoS = tV2.elementAt(4).toString();
													if (tstuidnoS == null) tstuidnoS = "";
													tstuidnoS = tstuidnoS.trim();
													if (currssnS.equals(tstuidnoS)) {
														notFoundBool = false;
														usestuBool = true;
														currsidnoS = tV2.elementAt(1).toString();
														if (currsidnoS == null) currsidnoS = "";
														currsidnoS = currsidnoS.trim();
														nameS = tV2.elementAt(0).toString();
														if (nameS == null) nameS = "";
														nameS = nameS.trim();
													}
												}
												while (indRR < stuAlphaVector.size() && notFoundBool);

												if (usestuBool) {

													int blkndxI = 0;
													boolean blknotfoundBool = true;
													boolean blktousenotfoundBool = true;
													boolean validblkBool = false;

													// Move on to the next selected block after a successful placement, wrapping around.
													if (wasScheduled) schblkndxI++;
													if (schblkndxI > blocksTbl.getModel().getRowCount() - 1) schblkndxI = 0;

													try {
														do {
															selS = blocksTbl.getModel().getValueAt(schblkndxI, 0).toString();
															if (selS == null) selS = "false";
															selS = selS.trim();

															tblocknoS = blocksTbl.getModel().getValueAt(schblkndxI, 1).toString();
															if (tblocknoS == null) tblocknoS = "";
															tblocknoS = tblocknoS.trim();

															if (blocknosV.contains(tblocknoS)==false) selS = "false";

															if (selS.equals("true")) {
																blknotfoundBool = false;
																blktousenotfoundBool = false;
																validblkBool = true;
															} else {
																schblkndxI++;
																if (schblkndxI > blocksTbl.getModel().getRowCount() - 1) schblkndxI = 0;
															}
														} while ((schblkndxI < blocksTbl.getModel().getRowCount()) && blknotfoundBool);
													} catch (Exception findselblk) {
														System.out.println("exception findselblk is:  " + findselblk);
														validblkBool = false;
													}

													if (validblkBool) {

														String schblocknoS = "";
														String mhroomteaS = "";
														String mhroomteaidS = "";

														schblocknoS = blocksTbl.getModel().getValueAt(schblkndxI, 1).toString();
														if (schblocknoS == null) schblocknoS = "";
														schblocknoS = schblocknoS.trim();

														mhroomteaS = blocksTbl.getModel().getValueAt(schblkndxI, 4).toString();
														if (mhroomteaS == null) mhroomteaS = "";
														mhroomteaS = mhroomteaS.trim();

														mhroomteaidS = blocksTbl.getModel().getValueAt(schblkndxI, 9).toString();
														if (mhroomteaidS == null) mhroomteaidS = "";
														mhroomteaidS = mhroomteaidS.trim();

														String lastS = "";
														String firstS = "";
														String midS = "";

														// Names are stored as "Last, First Middle".
														if (nameS != null && nameS.equals("")==false) {
															int indexComma = nameS.indexOf(',', 0);
															lastS = nameS.substring(0, indexComma);
															int indexSpace = nameS.indexOf(' ', indexComma+2);

															if ((nameS.length() > indexSpace + 1) && (indexSpace > -1)) {
																firstS = nameS.substring(indexComma+2, indexSpace).trim();
																try {
																midS = nameS.substring(indexSpace+1, nameS.length()).trim();
																} catch(ArrayIndexOutOfBoundsException aioobe) {midS = "";}
															} else {
																firstS = nameS.substring(indexComma+2, nameS.length()).trim();
															}
														}

														messageLabel.setText("Scheduling " + nameS + " for ethnic/gender:  " + headS + " for range:  " + crangeS);
														messageLabel.repaint();
														messageLabel.revalidate();

														int blkldI = 0;
														String blkldS = "";
														try {
															blkldS = blocksTbl.getModel().getValueAt(schblkndxI, 2).toString();
															if (blkldS == null) blkldS = "";
															blkldS = blkldS.trim();
															if (blkldS.equals("")) blkldS = "0";
															blkldI = Functions.atoi(blkldS);
														} catch (Exception loaderr) {
															System.out.println("exception loaderr in 'scheduleStudentsByTestScore()' is:  " + loaderr);
														}

														mtschedokBool = false;
														wasScheduled = doScheduleInBlock(schblocknoS, currsidnoS, firstS, lastS, midS, genderS, sturowI, blkldI, mhroomteaS, stucolI, mhroomteaidS, mblocksRS1);
													}
												}
											}
										} catch (Exception proccurstu) {
											System.out.println("exception proccurstu is:  " + proccurstu);
										}
									}
								}
							}
						}
					}
				}
			}

			messageLabel.setText("FINISHED SCHEDULING STUDENTS");

			try {
				scBlockSched.initloadB2.doClick();
			} catch (Exception refreshcnt) {
				System.out.println("exception refreshcnt is:  " + refreshcnt);
			}

			try {
				scBlockSched.showstusB.doClick();
			} catch (Exception refreshstus) {
				System.out.println("exception refreshstus is:  " + refreshstus);
			}

			try {
				schedStatsDial2.toFront();
			} catch (Exception fronterr) {
				System.out.println("exception fronterr is:  " + fronterr);
			}

			new showDialog(schedStatsDial2.getContentPane(), "Finished scheduling the students.", true);

        } catch (Exception testschedAll) {
        	testschedAll.printStackTrace();
            System.out.println("exception testschedAll is:  " + testschedAll);
            new showDialog(schedStatsDial.getContentPane(), "Problem while scheduling the students.\n\nERROR:\n\n" + testschedAll.getMessage(), true);
        }
    }

}
