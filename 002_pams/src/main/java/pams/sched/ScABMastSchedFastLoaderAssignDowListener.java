/*
 * Assigns a day-of-week code to the selected master schedule sections. On each click it checks
 * that the master table has a selected row with a RECNUM. It then reads the Monday to Saturday
 * flags of the first selected A/B row and joins the matching codes from a new scabscheduleRecord
 * into loader.dowS, a field shared with the loader. After validation and a YES confirmation it
 * starts a new updateabScheduleThread on the loader to do the update. Every failure in this
 * handler is printed or shown in a dialog, never thrown.
 */
package pams.sched;

import com.belbetec.PamsDataTypes.Types.scabscheduleRecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pams.misc.showDialog;

class ScABMastSchedFastLoaderAssignDowListener implements ActionListener {

		/**
		 * The loader owns both tables, the shared dowS field, the pane used for dialogs and the
		 * thread field that is set below.
		 */
		final scABMastSchedFastLoader loader;

		ScABMastSchedFastLoaderAssignDowListener(scABMastSchedFastLoader scabmastschedfastloader) {

					loader = scabmastschedfastloader;
		}

		/**
		 * This validates the selections, builds loader.dowS from the first selected A/B row,
		 * confirms with the user, and then starts the update thread.
		 */
		public void actionPerformed(ActionEvent e7) {
				// dowS is reset on every click, so a code built by an earlier click never carries
				// over.
				loader.dowS = "";
				// The two flags record whether each table passed its check, and selmsgS collects
				// the text of every failed check.
				boolean mschedokBool = false;
				boolean abselokBool = false;
				String selmsgS = "";
				try {
						// The SEL and RECNUM columns are looked up through
						// getMSchedTblColByHeadName on each row, not at fixed positions like the
						// A/B columns below.
						for (int nIend = 0; nIend < loader.mschedTbl.getRowCount(); nIend++) {
								// toString() on a null cell throws before the null check is
								// reached, and the outer catch only prints the error.
								String selS = loader.mschedTbl.getModel().getValueAt(nIend, loader.getMSchedTblColByHeadName("SEL")).toString();
								if (selS == null) selS = "";
              	selS = selS.trim();
              	// Only the text "true" counts as selected, which matches Boolean cells set by
              	// select-all.
              	if (selS.equals("true")) {
										// RECNUM is read only for selected rows. A blank RECNUM
										// does not stop the scan, so the next selected row is
										// checked.
										String recnumS = loader.mschedTbl.getModel().getValueAt(nIend, loader.getMSchedTblColByHeadName("RECNUM")).toString();
										if (recnumS == null) recnumS = "";
                		recnumS = recnumS.trim();
                		// The master check passes as soon as one selected row has a non-blank
                		// RECNUM; later rows are not inspected.
                		if (!recnumS.equals("")) {
                      	mschedokBool = true;
                    		break;
                		}
								}
						}

				// ab only supplies the per-day codes; none of its other data is read here.
				scabscheduleRecord ab = new scabscheduleRecord();
				String schnumnameS = "";
				String titleS = "";
				String dmonS = "";
				String dtueS = "";
				String dwedS = "";
				String dthuS = "";
				String dfriS = "";
				String dsatS = "";
				// Build the DOW code from the first selected A/B row
      	for(int nIend = 0; nIend < loader.abdowTbl.getRowCount(); nIend++) {
						// Columns 1 to 8 are fixed positions: number/name, title, then Monday
						// through Saturday. Reordering the model's columns breaks this.
						String selS = loader.abdowTbl.getModel().getValueAt(nIend, loader.getAbTblColNumByHeadName("SEL")).toString();
						if (selS == null) selS = "";
						selS = selS.trim();
						// Unlike the master scan, the A/B scan stops at the first selected row
						// whether or not its title or days are filled in.
						if (selS.equals("true")) {
								schnumnameS = loader.abdowTbl.getModel().getValueAt(nIend, 1).toString();
								titleS = loader.abdowTbl.getModel().getValueAt(nIend, 2).toString();

								dmonS = loader.abdowTbl.getModel().getValueAt(nIend, 3).toString();
								dtueS = loader.abdowTbl.getModel().getValueAt(nIend, 4).toString();
								dwedS = loader.abdowTbl.getModel().getValueAt(nIend, 5).toString();
								dthuS = loader.abdowTbl.getModel().getValueAt(nIend, 6).toString();
								dfriS = loader.abdowTbl.getModel().getValueAt(nIend, 7).toString();
								dsatS = loader.abdowTbl.getModel().getValueAt(nIend, 8).toString();

								if (schnumnameS == null) schnumnameS = "";
                schnumnameS = schnumnameS.trim();

								if (titleS == null) titleS = "";
                titleS = titleS.trim();

								if (dmonS == null) dmonS = "";
                dmonS = dmonS.trim();

								if (dtueS == null) dtueS = "";
                dtueS = dtueS.trim();

								if (dwedS == null) dwedS = "";
				        dwedS = dwedS.trim();

								if (dthuS == null) dthuS = "";
                dthuS = dthuS.trim();

								if (dfriS == null) dfriS = "";
                dfriS = dfriS.trim();

								if (dsatS == null) dsatS = "";
                dsatS = dsatS.trim();

								// Days are appended in Monday-to-Saturday order, one code per "Y"
								// day. For example, Mon=Y, Wed=Y, Fri=Y gives the Monday,
								// Wednesday and Friday codes joined with no separator.
								if (dmonS.equals("Y")) {
										// Monday is checked first and dowS is still empty at this
										// point, so its code is assigned directly instead of
										// appended.
										loader.dowS = ab.getMonCodeS();
								}
								if (dtueS.equals("Y")) {
												// Both branches give the same result: appending to
												// an empty dowS yields just the Tuesday code. The
												// days that follow use the same pattern.
												if (loader.dowS.equals("")) {
                            loader.dowS = ab.getTueCodeS();
                        }
												else {
														loader.dowS = (new StringBuilder()).append(loader.dowS).append(ab.getTueCodeS()).toString();
												}
								}

								if (dwedS.equals("Y")) {
                        if (loader.dowS.equals("")) {
                            loader.dowS = ab.getWedCodeS();
                        }

                        else {
														loader.dowS = (new StringBuilder()).append(loader.dowS).append(ab.getWedCodeS()).toString();
												}
								}

								if (dthuS.equals("Y")) {
												if (loader.dowS.equals("")) {
														loader.dowS = ab.getThuCodeS();
                        }

												else {
														loader.dowS = (new StringBuilder()).append(loader.dowS).append(ab.getThuCodeS()).toString();
												}
								}

								if (dfriS.equals("Y")) {
												if (loader.dowS.equals("")) {
                            loader.dowS = ab.getFriCodeS();
												}

              					else {
                            loader.dowS = (new StringBuilder()).append(loader.dowS).append(ab.getFriCodeS()).toString();
												}
								}

								if (dsatS.equals("Y")) {
                        if (loader.dowS.equals("")) {
                            loader.dowS = ab.getSatCodeS();
                        }

													else {
	                          // If only Saturday is marked Y, dowS is just the Saturday code. If
	                          // no day is marked, dowS stays empty.
	                          loader.dowS = (new StringBuilder()).append(loader.dowS).append(ab.getSatCodeS()).toString();
												}
								}
								// Only the first selected A/B row is used; any further selected
								// rows are ignored.
								abselokBool = true;
								break;
						}
				}
				// All validation messages are collected before anything is shown, so the user sees
				// every problem in a single dialog.
				if (!mschedokBool) {
                    // This assignment starts the message rather than appending to it, so this must
                    // stay the first check.
                    selmsgS = "\nYou must select at least one valid master schedule\nsection.\n";
          	}

					if (!abselokBool) {
						selmsgS = (new StringBuilder()).append(selmsgS).append("\nYou must select at least one valid A/B schedule:\n" +
																																																	 "\nSelect an A/B schedule from the table.\n\n").toString();
          }

				// titleS stays empty when no A/B row is selected, so that case also adds the title
				// message.
				if (titleS.equals("")) {
							selmsgS = (new StringBuilder()).append(selmsgS).append("\nYou must select a row that has a title.\n\n").toString();
				}

      	// The handler returns before the confirmation, so no thread starts while any check has
      	// failed.
      	if (!selmsgS.equals("")) {
							showDialog erroneusDia = new showDialog(loader.thisPane, selmsgS, true);
							return;
				}



				// The HTML shows the code that will be written in red. An empty dowS (no "Y" days)
				// still reaches this prompt.
				String contmsgS = (new StringBuilder()).append("<html><body>Are you sure you want to UPDATE the selected master schedules'<br>DOW value to  <font color=red>").append(loader.dowS).append("</font> ?<br>").append("<br><br>Select 'YES' to continue 'NO' to abort:<br>").append("</body></html>").toString();

				// The dialog is parented to the loader window and blocks until the user answers or
				// closes it.
				int n = JOptionPane.showConfirmDialog(
						loader,
						contmsgS,
						"Update Confirmation",
						JOptionPane.YES_NO_OPTION);

				// Any answer other than YES, including closing the dialog, aborts the update with
				// no changes.
				if (n != JOptionPane.YES_OPTION) {
					// loader.dowS keeps the built code after an abort until the next click resets
					// it.
					showDialog noDia = new showDialog(loader.thisPane, "No records were updated\n\n", true);
					return;
				}

				// A new thread object is created on every confirmed click; the update runs off the
				// event thread.
				loader.upabschedThread = loader.new updateabScheduleThread();
				try {
							// The field was just replaced with a new object, so start is never
							// called twice on the same thread object.
							loader.upabschedThread.start();
				}

				catch(Exception startthread) {
						// The failure is printed and shown to the user, and loader.upabschedThread
						// still refers to the thread that did not start.
						System.out.println((new StringBuilder()).append("in 'assignB action', exception startthread is:  ").append(startthread.toString()).toString());
            System.out.println("Problem starting the thread upabschedThread()");
						showDialog errDia = new showDialog(loader.thisPane, (new StringBuilder()).append("Problem starting the A/B master schedule update process.\n\n").append("ERROR:\n\n").append(startthread.toString()).toString(), true);
				}
				}
				catch(Exception testschederr) {
						// This catch covers the scans, the dialogs and the thread creation.
						// Failures that land here are only printed, with no message to the user.
						System.out.println((new StringBuilder()).append("exception testschederr is:  ").append(testschederr.toString()).toString());
				}
		}
	}
