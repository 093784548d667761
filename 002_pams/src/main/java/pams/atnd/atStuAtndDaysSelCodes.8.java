package pams.atnd;
import java.text.NumberFormat;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * Frame holding the school-day preferences and the per-row attendance detail table. The counters
 * and totals are static, so every instance shares them and each run of calculateWithCodes resets
 * them first.
 */
public class atStuAtndDaysSelCodes extends JFrame {

	// variables from preferences
	String userSchoolStartHour;
	String userSchoolEndHour;
	String userSchoolStartMin;
	String userSchoolEndMin;
	String userLunchMin;
	String userNonInstructionMins;
	String fullPercentString;
	String halfPercentString;

	static String tempCheckVar10="";
	static String tempCheckVar11="";
	static String tempCheckVar12="";
	static String tempCheckVar13="";
	static String tempCheckVar14="";

	static boolean debugBool = true;

	JTable atDetTable;

	static int fCount = 0;
	static int hCount = 0;
	static int oCount = 0;
	static int uCount = 0;
	static int sCount = 0;
	static int eCount = 0;
	static int nCount = 0;
	static int dCount = 0;
	static int o2Count = 0;
	static int pCount = 0;

	static int uHalfCount = 0;
	static int uOtherCount = 0;
	static int sHalfCount = 0;
	static int sOtherCount = 0;
	static int eHalfCount = 0;
	static int eOtherCount = 0;
	static int nOtherCount = 0;
	static int nHalfCount = 0;
	static int pHalfCount = 0;
	static int pOtherCount = 0;

	static int totalRows = 0;
	static int rowsProcessed = 0;

	static float totalAbsence = 0;
	static float totalTotalAbsence = 0;
	static float totalTotalPresence = 0;
	static float totalPresence = 0;

	float ciHr2;
	float ciMin2;
	float coHr2;
	float coMin2;
	float coTime2;
	float ciTime2;
	float presenceMinutes2;
	float absenceMinutes2;
	float comparePercent3;
	float comparePercent4;
	float halfPercent2;
	float fullPercent2;
	float halfPercent;
	float fullPercent;
	float floatUserSchoolEndHour;
	float floatUserSchoolStartHour;
	float floatUserSchoolEndMin;
	float floatUserSchoolStartMin;
	float floatUserLunchMin;
	float floatUserInstructionMin;
	float floatTotalInstructionTime;
	float compareTotalPresenceMinutes;
	float compareTotalAbsenceMinutes;
	float comparePercent;
	float comparePercent2;
	float coHr;
	float coMin;
	float coTime;
	float ciHr;
	float ciMin;
	float ciTime;
	float presenceMinutes;
	float absenceMinutes;

	class atStuAtndDaysAtndDetail extends JDialog {

		/**
		 * Walks the detail rows, which are grouped by the date in column 0. For each date it turns
		 * the check-out and check-in times into minutes present out of the instruction day. On the
		 * last row of each date it sets exactly one of columns 7, 8 and 9 to " *" by comparing
		 * that ratio with the full and half thresholds. It then clears those marks on rows whose
		 * code starts with a prefix in skipVec, writes F, H or O into columns 10 to 14 by the last
		 * letter of the row's code, and finally tallies the marks into the static counters.
		 */
		private void calculateWithCodes(Vector skipVec) {

			// The counters are static and shared, so they are zeroed on every call; otherwise a
			// second run would add to the first run's tallies.
			fCount = 0;
			hCount = 0;
			oCount = 0;
			uCount = 0;
			sCount = 0;
			eCount = 0;
			nCount = 0;
			dCount = 0;
			o2Count = 0;
			pCount = 0;

			uHalfCount = 0;
			uOtherCount = 0;
			sHalfCount = 0;
			sOtherCount = 0;
			eHalfCount = 0;
			eOtherCount = 0;
			nOtherCount = 0;
			nHalfCount = 0;
			pHalfCount = 0;
			pOtherCount = 0;

			String dateVariable = "";
			// With a null or empty table nothing is computed, the counters stay at zero and only
			// the debug print below runs.
			if(atDetTable != null) {
				if(atDetTable.getRowCount() > 0) {
					totalRows = atDetTable.getRowCount();
					// Seeding with row 0's date makes the first row take the same-date branch
					// instead of closing a date that has no rows.
					dateVariable = atDetTable.getModel().getValueAt(0,0).toString().trim();
					rowsProcessed = 0;
					absenceMinutes = 0;
					presenceMinutes = 0;
					totalAbsence = 0;
					totalTotalAbsence = 0;
					totalTotalPresence = 0;
					totalPresence = 0;

					// Empty preferences count as zero. A non-numeric value still reaches
					// Float.parseFloat below and throws NumberFormatException, which this method
					// does not catch.
					if(userSchoolEndHour.equals("")) {
						userSchoolEndHour = "0";
					}
					if(userSchoolStartHour.equals("")) {
						userSchoolStartHour = "0";
					}
					if(userSchoolEndMin.equals("")) {
						userSchoolEndMin = "0";
					}
					if(userSchoolStartMin.equals("")) {
						userSchoolStartMin = "0";
					}
					if(userLunchMin.equals("")) {
						userLunchMin = "0";
					}
					if(userNonInstructionMins.equals("")) {
						userNonInstructionMins = "0";
					}

					floatUserSchoolEndHour = Float.parseFloat(userSchoolEndHour);
					floatUserSchoolStartHour = Float.parseFloat(userSchoolStartHour);
					floatUserSchoolEndMin = Float.parseFloat(userSchoolEndMin);
					floatUserSchoolStartMin = Float.parseFloat(userSchoolStartMin);
					floatUserLunchMin = Float.parseFloat(userLunchMin);
					floatUserInstructionMin = Float.parseFloat(userNonInstructionMins);

					int incrementingInt = 0;
					boolean skipped = false;

					int samedatecount = 0;

					// minutes of instruction in a school day
					floatTotalInstructionTime = (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) - (floatUserLunchMin + floatUserInstructionMin);

					for(int w=0; w < totalRows; w++) {

						if(!atDetTable.getModel().getValueAt(w, 0).toString().trim().equals(dateVariable)) {
							// a new date starts: close the totals of the previous date
							samedatecount = 0;
							dateVariable = atDetTable.getModel().getValueAt(w, 0).toString().trim();

							// Presence for the closed date is the instruction time minus the
							// absence gathered over its rows, and absence is the instruction time
							// minus the presence. Both are added to the running grand totals.
							compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
							compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
							totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
							totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
							comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;

							totalAbsence = 0;
							totalPresence = 0;

							// Round the number to 2 decimal places
							double dblval = comparePercent + .005;
							// Format the number
							NumberFormat nf = NumberFormat.getInstance();
							nf.setMaximumFractionDigits(2);
							String st = nf.format(dblval);
							comparePercent2 = Float.parseFloat(st);

							// The thresholds are re-read on every date close, and empty threshold
							// strings count as zero. With a zero full threshold every ratio of 0
							// or more counts as full.
							if(fullPercentString.equals("")) {
								fullPercentString = "0";
							}
							if(halfPercentString.equals("")) {
								halfPercentString = "0";
							}
							halfPercent = Float.parseFloat(halfPercentString);
							fullPercent = Float.parseFloat(fullPercentString);

							// When a new date begins on the final row, this branch closes the
							// previous date on row w-1 and also closes the one-row date on row w,
							// then leaves the loop.
							if(w == totalRows - 1) {
								if(comparePercent2 >= fullPercent) {
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt(" *", w-1, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt(" *", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								} else if(comparePercent2 < halfPercent) {
									atDetTable.getModel().setValueAt(" *", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								}
								absenceMinutes = 0;
								presenceMinutes = 0;
								totalAbsence = 0;
								totalPresence = 0;

								// Times are expected as exactly five characters, "HH:MM". Hours
								// come from characters 0-1 and minutes from character 3 on. Any
								// other length counts as 00:00, which the clamp below raises to
								// the school start.
								if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
									coHr = Float.parseFloat("00");
									coMin = Float.parseFloat("00");
									coTime = coHr * 60 + coMin;
								} else {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
									coTime = coHr * 60 + coMin;
								}
								// A check-out before the school start counts as the start itself,
								// so presence before school never goes negative from an early
								// time.
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
									if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
										ciHr = Float.parseFloat("00");
										ciMin = Float.parseFloat("00");
										ciTime = ciHr * 60 + ciMin;
									} else {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
										ciTime = ciHr * 60 + ciMin;
									}
									// A check-in after the school end counts as the end, so the
									// tail segment is never negative.
									if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
										ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
									}
									// Presence is the time from school start to check-out plus the
									// time from check-in to school end. Example: start 480,
									// check-out 600, check-in 840, end 900 gives 120 + 60 = 180
									// minutes present, and 375 - 180 = 195 absent.
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									presenceMinutes = 0;
									absenceMinutes = 0;
								} else {
									// With no check-in, only the time from the start up to
									// check-out counts as presence.
									if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
										coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									presenceMinutes = 0;
									absenceMinutes = 0;
								}
								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;

								totalAbsence = 0;
								totalPresence = 0;

								nf.setMaximumFractionDigits(2);
								st = nf.format(comparePercent + .005);
								comparePercent2 = Float.parseFloat(st);

								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);

								// The threshold tests run from high to low, so exactly one of
								// columns 7, 8 and 9 gets " *" and the other two are blanked.
								// Column 9 means the ratio reached the full threshold, column 8
								// means it is between the half and full thresholds, and column 7
								// means it is below half.
								if(comparePercent2 >= fullPercent) {
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt(" *", w, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt(" *", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								} else if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("2marking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								}
								absenceMinutes = 0;
								presenceMinutes = 0;
								totalAbsence = 0;
								totalPresence = 0;
								break;
							}

							// mark the last row of the previous date
							if(comparePercent2 >= fullPercent) {
								if(debugBool) {System.out.println("3subtracting2 other marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt("", w-1, 7);
								atDetTable.getModel().setValueAt("", w-1, 8);
								atDetTable.getModel().setValueAt(" *", w-1, 9);
							} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
								if(debugBool) {System.out.println("3subtracting2 half marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt("", w-1, 7);
								atDetTable.getModel().setValueAt(" *", w-1, 8);
								atDetTable.getModel().setValueAt("", w-1, 9);
							} else if(comparePercent2 < halfPercent) {
								if(debugBool) {System.out.println("3subtracting2 full marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt(" *", w-1, 7);
								atDetTable.getModel().setValueAt("", w-1, 8);
								atDetTable.getModel().setValueAt("", w-1, 9);
							}

							// Row w is the first row of the new date. Its minutes start the fresh
							// totals that were zeroed above. The same parse, clamp and presence
							// steps are repeated for it here.
							if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
								try {
									coHr = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								try {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
									try {
										ciHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
									try {
										ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence3a = " + absenceMinutes);
									System.out.println("Presence 3a = " + presenceMinutes);
									System.out.println("totalAbsence3a = " + totalAbsence);
									System.out.println("totalPresence3a = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							} else {
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence3b = " + absenceMinutes);
									System.out.println("Presence 3b= " + presenceMinutes);
									System.out.println("totalAbsence3b = " + totalAbsence);
									System.out.println("totalPresence3b = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							}
						} else if(atDetTable.getModel().getValueAt(w, 0).toString().trim().equals(dateVariable)) {

							// samedatecount was reset to zero when the date changed, so it counts
							// how many rows of the current date have passed through this branch.
							samedatecount++;
							if(debugBool) {System.out.println("date = " + dateVariable);}

							// From the second row of this branch onward, the totals gathered so
							// far are closed into the grand totals and the previous row w-1 is
							// marked from them, then the totals are zeroed for the next row.
							if(samedatecount > 1) {

								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;
								if(debugBool) {
									System.out.println("comparetotalPresenceMinutes2a = " + compareTotalPresenceMinutes);
									System.out.println("comparetotalAbsenceMinutes2a = " + compareTotalAbsenceMinutes);
									System.out.println("comparepercent2a = " + comparePercent);
								}

								totalAbsence = 0;
								totalPresence = 0;

								// Round the number to 2 decimal places
								double dblval = comparePercent + .005;
								// Format the number
								NumberFormat nf = NumberFormat.getInstance();
								nf.setMaximumFractionDigits(2);
								String st = nf.format(dblval);
								comparePercent2 = Float.parseFloat(st);

								if(debugBool) {System.out.println("comparepercent2a = " + comparePercent);}
								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);
								if(comparePercent2 >= fullPercent) {
									if(debugBool) {System.out.println("2amarking other" + " at " + w);}
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt(" *", w-1, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									if(debugBool) {System.out.println("2amarking half" + " at " + w);}
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt(" *", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								} else if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("2amarking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								}
							}
							// On the final row, its own minutes are added, the date is closed and
							// row w is marked, then the loop ends. break is the only exit from
							// this block, so the per-row code after it never runs for the final
							// row.
							if(w == totalRows - 1) {

								if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
									try {
										coHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coTime = coHr * 60 + coMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coTime = coHr * 60 + coMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}

								if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
									if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
										try {
											ciHr = Float.parseFloat("00");
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciMin = Float.parseFloat("00");
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciTime = ciHr * 60 + ciMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									} else {
										try {
											ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciTime = ciHr * 60 + ciMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
										try {
											ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									if(debugBool) {
										System.out.println("Absence4a = " + absenceMinutes);
										System.out.println("Presence 4a= " + presenceMinutes);
										System.out.println("totalAbsence4a = " + totalAbsence);
										System.out.println("totalPresence4a = " + totalPresence);
									}
									presenceMinutes = 0;
									absenceMinutes = 0;
								} else {
									if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
										try {
											coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									if(debugBool) {
										System.out.println("Absence4b = " + absenceMinutes);
										System.out.println("Presence 4b= " + presenceMinutes);
										System.out.println("totalAbsence4b = " + totalAbsence);
										System.out.println("totalPresence4b = " + totalPresence);
									}
									presenceMinutes = 0;
									absenceMinutes = 0;
								}

								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;
								if(debugBool) {
									System.out.println("comparetotalPresenceMinutes2b = " + compareTotalPresenceMinutes);
									System.out.println("comparetotalAbsenceMinutes2b = " + compareTotalAbsenceMinutes);
									System.out.println("comparepercent2b = " + comparePercent);
								}

								totalAbsence = 0;
								totalPresence = 0;

								// Round the number to 2 decimal places
								double dblval = comparePercent + .005;

								// Format the number
								NumberFormat nf = NumberFormat.getInstance();
								nf.setMaximumFractionDigits(2);
								String st = nf.format(dblval);
								comparePercent2 = Float.parseFloat(st);
								if(debugBool) {System.out.println("comparepercent22b = " + comparePercent);}

								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);

								// The checks here are separate if statements rather than a chain,
								// so each marking breaks out of the loop on its own to keep a
								// later test from overwriting it.
								if(comparePercent2 >= fullPercent) {
									if(debugBool) {System.out.println("4marking other" + " at " + w);}
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt(" *", w, 9);
									break;
								}
								if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									if(debugBool) {System.out.println("4marking half" + " at " + w);}
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt(" *", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
									break;
								}
								if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("4marking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								}
								break;
							}

							// For a non-final row of the current date, its minutes are only
							// accumulated. Marking waits until the date closes or the next row of
							// the same date arrives.
							if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
								try {
									coHr = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
							}
							if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
									try {
										ciHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
									ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence4c = " + absenceMinutes);
									System.out.println("Presence 4c = " + presenceMinutes);
									System.out.println("totalAbsence4c = " + totalAbsence);
									System.out.println("totalPresence4c = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							} else {
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									try {
										coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence4d = " + absenceMinutes);
									System.out.println("Presence 4d = " + presenceMinutes);
									System.out.println("totalAbsence4d = " + totalAbsence);
									System.out.println("totalPresence4d = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							}
						}
						// The ratios are cleared after each row, so a row that closes nothing sees
						// zero here. A zero ratio is below any positive half threshold.
						comparePercent = 0;
						comparePercent2 = 0;
					}

					// Go thru and see if skipped codes exist
					for(int w=0; w < atDetTable.getRowCount(); w++) {
						// A null or empty skipVec leaves every marking as computed.
						if(skipVec != null) {
							if(skipVec.size() > 0) {
								String test = "";
								String test2 = "";
								String test3 = "";
								test = atDetTable.getModel().getValueAt(w,2).toString();
								test2 = atDetTable.getModel().getValueAt(w,4).toString();
								test3 = atDetTable.getModel().getValueAt(w,5).toString();

								for(int q=0; q < skipVec.size(); q++) {
									if(debugBool) {
										System.out.println("Row: " + w + " CO: " + test + " CI: " + test2 + " DR: " + test3);
										System.out.println("skipVec is " + skipVec);
									}

									if(!test3.equals("")) {
										if(debugBool) {System.out.println("using Dr");}
										if(test3.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("dr starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test3 + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with DR");}
									} else if(test3.equals("") && !test2.equals("")) {
										if(debugBool) {System.out.println("using ci");}
										if(test2.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("ci starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test2 + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with CI");}
									} else if(test3.equals("") && test2.equals("")) {
										if(debugBool) {System.out.println("using co 1");}
										if(test.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("co starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with CO,CI or DR");}
									} else if(debugBool) {
										System.out.println("not ending right2");
									}
								}
							}
						} // end of if vector exists
					} //end of for w

					// set the code columns (10 to 14) from the full/half/other markings
					for(int x=0; x < atDetTable.getRowCount(); x++) {
						// These per-row minutes use the same five-character "HH:MM" rule and the
						// same clamps as the loop above.
						if(atDetTable.getModel().getValueAt(x, 1).toString().trim().length() != 5) {
							try {
								coHr2 = Float.parseFloat("00");
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coMin2 = Float.parseFloat("00");
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coTime2 = coHr2 * 60 + coMin2;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						} else {
							try {
								coHr2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 1).toString().trim().substring(0, 2));
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coMin2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 1).toString().trim().substring(3));
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coTime2 = coHr2 * 60 + coMin2;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						}
						if(coTime2 < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
							try {
								coTime2 = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						}

						if(atDetTable.getModel().getValueAt(x, 3).toString().trim() != "") {
							if(atDetTable.getModel().getValueAt(x, 3).toString().trim().length() != 5) {
								try {
									ciHr2 = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciMin2 = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciTime2 = ciHr2 * 60 + ciMin2;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									ciHr2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 3).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciMin2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 3).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciTime2 = ciHr2 * 60 + ciMin2;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(ciTime2 > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
								try {
									ciTime2 = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							presenceMinutes2 = (coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime2);
							absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;

						} else if(atDetTable.getModel().getValueAt(x, 3).toString().trim().equals("")) {
							if(coTime2 < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								try {
									coTime2 = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							presenceMinutes2 = (coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
							absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;
						}

						comparePercent3 = presenceMinutes2 / floatTotalInstructionTime;
						double dblval = comparePercent3 + .005;
						NumberFormat nf = NumberFormat.getInstance();
						nf.setMaximumFractionDigits(2);
						String st2 = nf.format(dblval);
						comparePercent4 = Float.parseFloat(st2);
						halfPercent2 = Float.parseFloat(halfPercentString);
						fullPercent2 = Float.parseFloat(fullPercentString);

						// Dr and ci are both empty: use the co code
						if((atDetTable.getModel().getValueAt(x, 5).toString().trim().equals(""))
							& (atDetTable.getModel().getValueAt(x, 4).toString().trim().equals(""))) {
							if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						// Dr is empty and ci is not: use the ci code
						} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().equals(""))
							& (!atDetTable.getModel().getValueAt(x, 4).toString().trim().equals(""))) {
							if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						} else if(!atDetTable.getModel().getValueAt(x, 5).toString().trim().equals("")) { //Dr is not null
							if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						}
					}

					// With skip codes present, checkCodesFor does the tallying over the table.
					// Half days are then added to the whole-day counts by integer division, so 3
					// halves add 1.
					if((skipVec != null) && (skipVec.size() > 0)) {
						checkCodesFor(atDetTable, skipVec);

						nCount = nCount + nHalfCount/2;
						eCount = eCount + eHalfCount/2;
						sCount = sCount + sHalfCount/2;
						uCount = uCount + uHalfCount/2;
						pCount = pCount + pHalfCount/2;
					} else {

						// Without skip codes the tally is done here. The mark is matched after
						// trimming, so " *" counts. Column 20 gets the row's weight: "1" for full,
						// ".5" for half and "O" for other.
						for(int x=0; x < atDetTable.getRowCount(); x++) {

							if(atDetTable.getModel().getValueAt(x, 7).toString().trim().equals("*")) {
								fCount++;
								atDetTable.getModel().setValueAt("1", x, 20);
							}
							if(atDetTable.getModel().getValueAt(x, 8).toString().trim().equals("*")) {
								hCount++;
								atDetTable.getModel().setValueAt(".5", x, 20);
							}
							if(atDetTable.getModel().getValueAt(x, 9).toString().trim().equals("*")) {
								oCount++;
								atDetTable.getModel().setValueAt("O", x, 20);
							}

							// Each code column counts F as a whole, H as a half and O as other for
							// its own group of counters.
							tempCheckVar10 = (atDetTable.getModel().getValueAt(x, 10)).toString().trim();
							tempCheckVar11 = (atDetTable.getModel().getValueAt(x, 11)).toString().trim();
							tempCheckVar12 = (atDetTable.getModel().getValueAt(x, 12)).toString().trim();
							tempCheckVar13 = (atDetTable.getModel().getValueAt(x, 13)).toString().trim();
							tempCheckVar14 = (atDetTable.getModel().getValueAt(x, 14)).toString().trim();

							if(tempCheckVar10.equals("F")) {
								uCount++;
							}
							if(tempCheckVar10.equals("H")) {
								uHalfCount++;
							}
							if(tempCheckVar10.equals("O")) {
								uOtherCount++;
							}
							if(tempCheckVar11.equals("F")) {
								sCount++;
							}
							if(tempCheckVar11.equals("H")) {
								sHalfCount++;
							}
							if(tempCheckVar11.equals("O")) {
								sOtherCount++;
							}
							if(tempCheckVar12.equals("F")) {
								eCount++;
							}
							if(tempCheckVar12.equals("H")) {
								eHalfCount++;
							}
							if(tempCheckVar12.equals("O")) {
								eOtherCount++;
							}
							if(tempCheckVar13.equals("F")) {
								nCount++;
							}
							if(tempCheckVar13.equals("H")) {
								nHalfCount++;
							}
							if(tempCheckVar13.equals("O")) {
								nOtherCount++;
							}
							if(tempCheckVar14.equals("F")) {
								pCount++;
							}
							if(tempCheckVar14.equals("H")) {
								pHalfCount++;
							}
							if(tempCheckVar14.equals("O")) {
								pOtherCount++;
							}
						}
					}

					// Half counts are folded into the whole counts by integer division. Example: 5
					// halves add 2, and the odd half is dropped.
					nCount = nCount + (nHalfCount/2);
					eCount = eCount + (eHalfCount/2);
					sCount = sCount + (sHalfCount/2);
					uCount = uCount + (uHalfCount/2);
					pCount = pCount + (pHalfCount/2);
				}
			}
			if(debugBool) {
				System.out.println("fCount in Calculate with codes is " + fCount);
				System.out.println("hCount in Calculate with codes is " + hCount);
				System.out.println("oCount in Calculate with codes is " + oCount);
			}
		}
	}
}
