package pams.sched;

import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * Works on stuloopTable, whose column 0 holds each row's course and whose later columns hold
 * time-slot cells. Most cell tests go by a cell's first letter ("B", "A", "S", "O", "I") or by its
 * trimmed length.
 */
public class scAutoSched extends JFrame {
	private JTable stuloopTable = null;
	private int maxTry = 8;
	private String half = "";
	private int countCourses = 0;

	private int updateRow = 0;
	private int seqRow = 0;
	private boolean shiftedSeq = false;

	private String halfString = "";
	private String semString = "";
	private String pdString = "";
	String sidno = "";
	String course = "";

	/**
	 * uper stays -1 unless a block scan picked a replacement column. A value of -1 or more then
	 * overrides the computed parallel period.
	 */
	private int currentPark = -1;
	private int uper = -1;

	/**
	 * Marks sequenced and multi-semester courses with their parallel periods.
	 * 
	 * @param startCol
	 *            first column to analyze
	 * @param endCol
	 *            column after the last one to analyze
	 * @param countCourses
	 *            number of course rows to analyze
	 * @param countPeriods
	 *            not used
	 */
	private void copyFirst(int startCol, int endCol, int countCourses,
			int countPeriods) {
		int added = 8;
		int sem = 0;
		String SelectS = "";
		String checker = "";
		String value = "";
		String checkParallel = "";
		String hlf = "";

		// parseDesc overwrites the shared fields halfString, semString and pdString on every call.
		// Each read of those fields must come right after the parseDesc call it belongs to.
		for (int co = 0; co < countCourses; co++) {
			String course = stuloopTable.getValueAt(co, 0).toString().trim();
			String half = "";
			String half2 = "";
			halfString = "";
			// uper is reset for every course row, so a replacement column found for one row never
			// redirects the next one.
			uper = -1;
			updateRow = co;
			if (sidno.equals("0000483"))
				System.out.println("HALT");
			int pdCount = 0;
			boolean validDouble = true;
			boolean ended = false;
			boolean swapped = false; // set once a double period has been swapped
			for (int j = startCol; j < endCol; j++) {
				value = stuloopTable.getValueAt(co, j).toString().trim();
				boolean entry = false;
				if (value.length() > 1) {
					parseDesc(value);
					try {
						// If pdString is not numeric, pdCount keeps its value from the last cell
						// that parsed. The cell is still processed.
						pdCount = Integer.parseInt(pdString);
					} catch (NumberFormatException nfe) {
						System.out.println(value+" PD:"+pdString);
					}
					for (int z = j + 1; z < j + pdCount; z++) {
						value = stuloopTable.getValueAt(co, j).toString()
								.trim();
						if (value.startsWith("B") || value.startsWith("A")
								|| value.startsWith("S")) {
							entry = true;
						}
					}
					if (entry || value.startsWith("B") || value.startsWith("A")
							|| value.startsWith("S")) {
						if (halfString.length() > 0) {
							half = halfString;
						} else {
							halfString = "";
							half = "";
						}

						// Unlike pdString, a non-numeric semString is not caught here and ends the
						// whole pass.
						int semCount = Integer.parseInt(semString);
						if (halfString.length() > 0) {
							// if half run, divide # of periods by 2.
							semCount = semCount / 2;
							half = halfString;
						} else {
							halfString = "";
							half = "";
						}

						boolean didSeq = false;
						boolean seq = isSequence(co, j, course, semCount);
						if (seq) {
							boolean shiftDouble = false; // Is the current
															// course held over
															// 2 semesters?
							didSeq = true;
							if (semCount > 1)
								shiftDouble = true;
							/*
							 * SUBSEQUENT SEMESTERS
							 */
							if (!shiftedSeq) {
								int period = 0;
								// curt is the last slot the block covers. For example j=7 and
								// pdCount=3 give curt=9.
								int curt = j + pdCount - 1; // j is the current
															// time slot. pdCount
															// is the area length
								if (pdCount > 1) {
									// With j=7 and pdCount=3, j moves back to 5 and ended is set.
									// The block at 685 later adds the 2 slots back so the j loop
									// resumes where it was.
									if (curt > 8 || curt > 17) {
										ended = true;
										j = j + 1 - pdCount;
									}
								}
								// Column j and its parallel column are 9 apart: j=3 pairs with 12,
								// and j=12 pairs with 3. A period below 10 belongs to half "1",
								// and any other period to half "2".
								if (j < 10)
									period = j + 9;
								else
									period = j - 9;
								if (period < 10)
									hlf = "1";
								else
									hlf = "2";

								if (shiftDouble) {
									// double period
									checkParallel = stuloopTable.getValueAt(co,
											period).toString().trim();
									// The swap only happens when the parallel cell holds a full
									// entry (more than 5 characters). The course must also be
									// whole-year or in the same half as the parallel column.
									if (checkParallel.length() > 5
											&& (half.equals("") || half
													.equals(hlf))) {
										// The row is cleared before the new markers are written.
										// Clearing afterwards would erase them.
										clearRow(co, pdCount);
										if (half.equals(""))
											stuloopTable.setValueAt("S  u"
													+ value, co, j);
										stuloopTable.setValueAt("S  fa"
												+ checkParallel, co, period);

										String checkpar = "";
										for (int k = 1; k < pdCount; k++) {
											if (half.equals("")) {
												checkpar = stuloopTable
														.getValueAt(co, j + k)
														.toString().trim();
												if (checkpar.length() > 1)
													stuloopTable.setValueAt(
															"S  u" + checkpar,
															co, j + k);
											}
											checkpar = stuloopTable.getValueAt(
													co, period + k).toString()
													.trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fa"
														+ checkpar, co, period
														+ k);
										}
									}
								} else {
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									parseDesc(checkParallel);
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									half2 = halfString;
									// if the row at the non-seq period is
									// available, swap
									// check if current period is a half run; if
									// so check if non-seq course is also half
									// run
									if (checkParallel.length() > 5
											&& (half2.length() < 1 || half2
													.equals(hlf))) {
										clearRow(seqRow, pdCount);
										stuloopTable.setValueAt("S  fb"
												+ checkParallel, seqRow, period);
										for (int k = period; k < period
												+ pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow, k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fb"
														+ checkpar, seqRow, k);
										}
									}
								} // not double period

								// since the period may have been adjusted by
								// shiftDouble, check back
								if (shiftDouble) {
									// shift by 4 period slots within the same
									// half
									if (period < 5)
										period += 4;
									else if (period < 10)
										period -= 4;
									else if (period < 14)
										period += 4;
									else
										period -= 4;
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									if (checkParallel.length() < 5
											&& (half.equals("") || half
													.equals(hlf))) {
										/**
										 * If checkParallel is empty, take the
										 * first used container of this block
										 * that is not "OPEN".
										 */
										validDouble = false;
										String checkpar = "";
										int start = 0;
										int end = 0;
										// Blocks scanned are columns 1–4, 5–8, 10–13 and 15–18.
										// Columns 9 and 14 never fall inside a block range.
										if (period < 5) {
											start = 1;
											end = 5;
										} else if (period < 10) {
											start = 5;
											end = 9;
										} else if (period < 14) {
											start = 10;
											end = 14;
										} else {
											start = 15;
											end = 19;
										}
										for (int c3 = start; c3 < end; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												// Setting c3 to end stops the scan at the first used
												// cell that is not "O".
												c3 = end;
											}
										}
									}
									parseDesc(checkParallel);
									half2 = halfString;
									boolean clearedSeq = false;
									if (checkParallel.length() > 5
											&& (half2.length() < 1 || half2
													.equals(hlf))) {
										clearedSeq = true;
										clearRow(seqRow, pdCount);
										stuloopTable.setValueAt("S  fc"
												+ checkParallel, seqRow, period);
										for (int k = 1; k < pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow,
															period + k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fc"
														+ checkpar, seqRow,
														period + k);
										}
									}

									/** 2nd scheduled time Not single */
									if (period < 10)
										period += 9;
									else
										period -= 9; // get the parallel
														// period
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									if (checkParallel.length() > 5
											&& (half.equals("") || half
													.equals(hlf))) {
										// clearedSeq records that seqRow was already cleared
										// above, so this clear on co runs only when nothing was
										// cleared earlier.
										if (!clearedSeq) // already clear
											clearRow(co, pdCount);

										stuloopTable.setValueAt("S  fd"
												+ checkParallel, seqRow, period);
										for (int k = period + 1; k < period
												+ pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow, k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fd"
														+ checkpar, seqRow, k);
										}
									}
								} // end double period
							} else { // shiftedSeq
								int j2 = 0, period2 = 0;
								int period = 0;
								int curt = j + pdCount - 1; // j is the current
															// time slot. pdCount
															// is the length of
															// the course
								if (pdCount > 1) {
									if (curt > 8 || curt > 17) {
										ended = true;
										j = j + 1 - pdCount;
									}
								}
								// j2 and period2 are the 4-slot partners of j and period in the
								// same half. For example j=2 gives period=11, j2=6 and period2=15.
								if (j < 10) {
									period = j + 9;
									if (j < 5) {
										j2 = j + 4;
										period2 = period + 4;
									} else {
										j2 = j - 4;
										period2 = period - 4;
									}
								} else {
									period = j - 9;
									if (j < 14) {
										j2 = j + 4;
										period2 = period + 4;
									} else {
										j2 = j - 4;
										period2 = period - 4;
									}
								}
								if (period < 10)
									hlf = "1";
								else
									hlf = "2";

								String now = stuloopTable.getValueAt(co, j)
										.toString().trim();
								String now2 = stuloopTable.getValueAt(co,
										period).toString().trim();
								String now3 = stuloopTable
										.getValueAt(seqRow, j).toString()
										.trim();
								String now4 = stuloopTable.getValueAt(co, j2)
										.toString().trim();
								String now5 = stuloopTable.getValueAt(co,
										period2).toString().trim();
								String now6 = stuloopTable
										.getValueAt(seqRow, j2).toString()
										.trim();

								if ((now2.length() < 5 && (half.equals("") || half
										.equals(hlf)))
										|| (now5.length() < 5 && (half
												.equals("") || !half
												.equals(hlf)))) {
									/**
									 * If checkParallel lacks a free container,
									 * find the first used container of the
									 * half that is not "OPEN".
									 */
									validDouble = false;
									String checkpar = "";
									if (period < 10) {
										for (int c3 = 1; c3 < 9; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												c3 = 9;
											}
										}
									} else {
										for (int c3 = 10; c3 < 18; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												c3 = 18;
											}
										}
									}
									// The period pair is recomputed from j, because the scan above
									// may have moved period to a replacement column.
									if (j < 10) {
										period = j + 9;
										/*
										 * skip pattern for period/period
										 * offsets
										 */
										if (j < 5) {
											j2 = j + 4;
											period2 = period + 4;
										} else {
											j2 = j - 4;
											period2 = period - 4;

										}
									} else {
										period = j - 9;
										if (j < 14) {
											j2 = j + 4;
											period2 = period + 4;
										} else {
											j2 = j - 4;
											period2 = period - 4;
										}
									}

									// reset variables because they may have
									// changed
									now = stuloopTable.getValueAt(co, j)
											.toString().trim();
									now2 = stuloopTable.getValueAt(co, period)
											.toString().trim();
									now3 = stuloopTable.getValueAt(seqRow, j)
											.toString().trim();
									now4 = stuloopTable.getValueAt(co, j2)
											.toString().trim();
									now5 = stuloopTable.getValueAt(co, period2)
											.toString().trim();
									now6 = stuloopTable.getValueAt(seqRow, j2)
											.toString().trim();

								}

								boolean validShifter = true;
								if (validShifter) {

									if (j < 10)
										period = j + 9;
									else
										period = j - 9;
									// in case checkParallel was adjusted above
									if (uper > -1)
										period = uper;
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									String hlf2 = "";
									String half3 = "";
									if (j < 10)
										hlf2 = "1";
									else
										hlf2 = "2";
									if ((now4.length() < 5 && (half.equals("") || half3
											.equals(hlf2)))) {
										/**
										 * If now4 lacks a free container, find
										 * the first used container of this
										 * block that is not "OPEN".
										 */
										validDouble = false;
										String checkpar = "";
										int start = 0;
										int end = 0;
										// This uses the same block ranges as above, keyed on j2.
										if (j2 < 5) {
											start = 1;
											end = 5;
										} else if (j2 < 10) {
											start = 5;
											end = 9;
										} else if (j2 < 14) {
											start = 10;
											end = 14;
										} else {
											start = 15;
											end = 19;
										}
										for (int c3 = start; c3 < end; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												now4 = checkpar;
												j2 = c3;
												uper = c3;
												c3 = end;
												// When j2 moves, period2 follows it, and now5 is
												// reread from seqRow at the new parallel column.
												if (j2 < 10)
													period2 = j2 + 9;
												else
													period2 = j2 - 9;
												now5 = stuloopTable.getValueAt(
														seqRow, period2)
														.toString().trim();
											}
										}
									}

									if (shiftDouble) {
										parseDesc(now4);
										half3 = halfString;
										// put now4 back in j2
										swapped = true;
										// didCo prevents a second clearRow on co, which would wipe
										// the now4 entry just written at j2.
										boolean didCo = false;
										if (half3.length() < 1
												|| half3.equals(hlf2)) {
											didCo = true;
											clearRow(co, pdCount);
											stuloopTable.setValueAt("S~" + now4,
													co, j2);
										}
										parseDesc(now5);
										half3 = halfString;
										// put now5 in period2
										if (half3.length() < 1
												|| half3.equals(hlf)) {
											if (!didCo) // already clear
												clearRow(co, pdCount);
											stuloopTable.setValueAt("S~" + now5,
													co, period2);
										}
										if (now3.length() < 5
												&& (half.equals("") || half
														.equals(hlf))) {
											/**
											 * If now3 lacks a free container,
											 * find the first used container of
											 * this block that is not "OPEN".
											 */
											validDouble = false;
											String checkpar = "";
											int start = 0;
											int end = 0;
											if (j < 5) {
												start = 1;
												end = 5;
											} else if (j < 10) {
												start = 5;
												end = 9;
											} else if (j < 14) {
												start = 10;
												end = 14;
											} else {
												start = 15;
												end = 19;
											}
											for (int c3 = start; c3 < end; c3++) {
												checkpar = stuloopTable
														.getValueAt(seqRow, c3)
														.toString().trim();
												if (checkpar.length() > 1
														&& !checkpar.startsWith("O")) {
													now3 = checkpar;
													// j itself is moved here. From this point the outer
													// j loop continues from the replacement column.
													j = c3;
													uper = c3;
													c3 = end;
													if (j < 10)
														period = j + 9;
													else
														period = j - 9;
													now6 = stuloopTable
															.getValueAt(
																	seqRow,
																	period)
															.toString().trim();
												}
											}
										}
										parseDesc(now3);
										half3 = halfString;
										boolean hasCleared = false;
										if (half3.length() < 1
												|| half3.equals(hlf2)) {
											clearRow(seqRow, pdCount);
											hasCleared = true;
											stuloopTable.setValueAt("S~" + now3,
													seqRow, j);
										}
										parseDesc(now6);
										half3 = halfString;
										if (half3.length() < 1
												|| half3.equals(hlf)) {
											// hasCleared plays the same role as didCo, but for
											// seqRow.
											if (!hasCleared) // already clear
												clearRow(seqRow, pdCount);
											stuloopTable.setValueAt("S~" + now6,
													seqRow, period);
										}

									} else { // not double period
										// LAST SEMESTER -- PUT SEQ AND NON-SEQ
										// IN
										parseDesc(now2);
										half3 = halfString;
										// co is cleared first. now2 then goes to j if its half
										// differs from the parallel column's half, and otherwise
										// to the parallel column.
										clearRow(co, pdCount);
										if (half3.length() >= 1
												&& !half3.equals(hlf))
											stuloopTable.setValueAt("S~" + now2,
													co, j);
										else
											stuloopTable.setValueAt("S~" + now2,
													co, period);

										parseDesc(now2);
										half3 = halfString;
										clearRow(seqRow, pdCount);
										if (half3.length() >= 1
												&& !half3.equals(hlf2))
											stuloopTable.setValueAt("S~" + now3,
													seqRow, period);
										else
											stuloopTable.setValueAt("S~" + now3,
													seqRow, j);
									}
								} // end validShifter
							}

						} else {
							// A course that is not in a sequence but runs over several semesters
							// has its row cleared before the parallel marking below.
							if (semCount > 1) {
								clearRow(co, pdCount);
							}
						}
						// swapped skips this step for courses that the shiftedSeq branch has
						// already placed.
						if (semCount > 1 && !swapped) {
							int period = 0;
							int curt = j + pdCount - 1; // j is the current time
														// slot. pdCount is the
														// length of the course
							if (pdCount > 1) {
								if (curt > 8 || curt > 17) {
									ended = true;
									j = j + 1 - pdCount;
								}
							}
							if (j < 10)
								period = j + 9;
							else
								period = j - 9;
							if (uper > -1)
								period = uper;
							if (period < 10)
								hlf = "1";
							else
								hlf = "2";
							checkParallel = stuloopTable.getValueAt(co, period)
									.toString().trim();
							parseDesc(checkParallel);
							half = halfString;
							// If the parallel cell lies in the other half, only this course's own
							// slots are marked and the parallel cell is left alone.
							if (!half.equals("") && !half.equals(hlf)) {
								stuloopTable.setValueAt("S  fe" + value, co, j);
								// only the period pdCount will run the length
								// of the class
								for (int k = 1; k < pdCount; k++) {
									String checkpar = stuloopTable.getValueAt(
											co, j + k).toString().trim();
									if (checkpar.length() > 1)
										stuloopTable.setValueAt("S  fe"
												+ checkpar, co, j + k);
								}
							} else if (checkParallel.length() > 5) {
								if (half.equals(""))
									stuloopTable.setValueAt("S  fe" + value, co,
											j);
								stuloopTable.setValueAt("S  fe"
										+ checkParallel, co, period);
								for (int k = 1; k < pdCount; k++) {
									String checkpar = "";
									if (half.equals("")) {
										checkpar = stuloopTable.getValueAt(co,
												j + k).toString().trim();
										if (checkpar.length() > 1)
											stuloopTable.setValueAt("S  fe"
													+ checkpar, co, j + k);
									}
									checkpar = stuloopTable.getValueAt(co,
											period + k).toString().trim();
									if (checkpar.length() > 1)
										stuloopTable.setValueAt("S  fe"
												+ checkpar, co, period + k);
								}
								/**
								 * if periods extend beyond main, set j back to
								 * original value to resume tracking
								 */
								if (ended) {
									ended = false;
									j = j - 1 + pdCount;
								}
							}
						}

					} // end if entry
				} // end if length>1
			} // for j
		} // for co
	}

	/**
	 * Marks the course at activePeriod in row co together with its parallel
	 * period when it runs over more than one semester.
	 */
	private void copyBack(int co, int activePeriod) {
		int j = activePeriod;
		// The column that setC receives is always 1 to 18.
		setC(co, 1, 18, j);
		stuloopTable.getValueAt(co, 0).toString().trim();
		String value = stuloopTable.getValueAt(co, activePeriod).toString()
				.trim();
		parseDesc(value);
		String half = halfString;
		int pdCount = 0;
		String hlf = "";
		// Unlike copyFirst, this call also parses pdString without a catch. A non-numeric value
		// stops the method.
		int semCount = Integer.parseInt(semString);
		if (halfString.length() > 0) {
			semCount = semCount / 2;
			half = halfString;
		} else {
			halfString = "";
			half = "";
		}
		pdCount = Integer.parseInt(pdString);
		if (semCount > 1) {
			int period = 0;
			/** 2nd scheduled time Not single */
			if (j < 10)
				period = j + 9;
			else
				period = j - 9;
			if (period < 10)
				hlf = "1";
			else
				hlf = "2";
			String checkParallel = stuloopTable.getValueAt(co, period)
					.toString().trim();
			parseDesc(checkParallel);
			half = halfString;
			// "fh" marks only the course's own slots, because the parallel entry belongs to the
			// other half. "fg" marks both columns.
			if (!half.equals("") && !half.equals(hlf)) {
				stuloopTable.setValueAt("S  fh" + value, co, j);
				// The loop starts at k=0 and rewrites slot j with the same value that was written
				// just above.
				for (int k = 0; k < pdCount; k++)
					stuloopTable.setValueAt("S  fh" + value, co, j + k);
			} else if (checkParallel.length() > 5) {
				if (half.equals(""))
					stuloopTable.setValueAt("S  fg" + value, co, j);

				stuloopTable.setValueAt("S  fg" + checkParallel, co, period);
				for (int k = 0; k < pdCount; k++) {
					if (half.equals(""))
						stuloopTable.setValueAt("S  fg" + value, co, j + k);
					stuloopTable.setValueAt("S  fg" + checkParallel, co, period
							+ k);
				}
			}
		}
	}

	private Vector seqV = new Vector(1, 1);
	private Vector spotSeqV = new Vector(1, 1);
	private Vector skipRow = new Vector(1, 1);

	private void checkBlanks(int startCol, int endCol) { // Detect spotting in
															// columns then find
															// next open
															// in row
		int endRow = countCourses;
		int errorCount = 0;
		String check = "";
		boolean error = false;
		// Each pass makes one sweep over all rows. Passes repeat while error is set, up to maxTry
		// times.
		do {
			errorCount++;
			for (int r = 0; r < endRow; r++) {
				boolean hasSlot = false;
				boolean hasSpot = false;
				int lastCol = 0;
				int slotmark = -1;
				// The first "B" or "A" cell in a row becomes slotmark. A later one is marked "I
				// 9" at slotmark when column slotmark has more active rows than column c, and "I
				// 0" at c otherwise.
				for (int c = startCol; c < endCol; c++) {
					try {
						check = stuloopTable.getValueAt(r, c).toString()
								.trim();
						if (!check.startsWith("B") && !check.startsWith("A")) {
							// A cell of one character or less counts as empty. Cells starting with
							// "S" count as a slot, and any longer cell counts as data.
							if (check.length() > 1) { // can have data in
														// row w/o slots
								lastCol = c;
								if (check.startsWith("S")) {
									hasSlot = true;
								}
								hasSpot = true;
							}
						} else {
							hasSpot = true;
							if (hasSlot) {
								if (slotmark > -1
										&& countActive(slotmark, endRow) > countActive(
												c, endRow)) {
									stuloopTable.setValueAt("I  9" + check,
											r, slotmark);
								} else {
									stuloopTable.setValueAt("I  0" + check,
											r, c);
								}
							} else {
								// mark first open slot
								hasSlot = true;
								slotmark = c;
							}
						}
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					} catch (NullPointerException npe) {
					} catch (Exception exc) {
					}
				}
				// A row with data but no "S", "B" or "A" cell is handed to preSolve.
				if (hasSpot && !hasSlot) {
					// has data but no slots
					preSolve(r, startCol, endCol);
				}
			}
		} while (error && errorCount < maxTry);
	}
}
