package pams.sis;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable {

	private boolean debug = false;
	private ResultSet rs040 = null;
	/**
	 * This value goes into the prdistrict filter of the program query, so it must hold the real
	 * district before getStuProg runs.
	 */
	private String district = "Setup";
	private StringBuffer blanks;
	/**
	 * Start positions of fields in the blanks record, in ascending order. Index 22 is 209 and
	 * index 15 is 160. Changing a value moves every write that uses that index.
	 */
	private int[] offset040 = { 10,27,45,65,68,83,98,106,107,128,131,139,141,143,154,160,184,192,199,202,204,208,209,210 };
	private DataLink dlink = null;
	/**
	 * Accumulates one string per program that qualifies. inProgV checks it before each add, so it
	 * must be non-null when getStuProg runs.
	 */
	private Vector stu050Vec = null;

	/**
	 * Reads the student's latest program row and applies it to the record being built in blanks
	 * and to stu050Vec. Returns true when the student counts as migrant. The result can only be
	 * switched to true, never back to false. Callers must have rs040 on the current student row,
	 * and dlink, blanks and stu050Vec set up, before calling. edate and ldate bound the enrollment
	 * period; every program date is compared against them with dateCompare.
	 */
	private boolean getStuProg(String sidno, String school, String edate, String calCode, String ldate) {
		boolean _migrant = false;
		try {
			ResultSet rs = null;
			String code = "";
			String startDate = "";
			String endDate = "";
			// The migrant flag can already be set here from the student row, with no program row
			// at all. The checks below only ever add to it.
			if (rs040.getString("stsidno").trim().equals(sidno) && rs040.getString("stlepsource").trim().equals("03")) {
				_migrant = true;
			}
			// quotes are doubled so the values cannot end the SQL string literals
			 String query = " select *,pryear::int4 as theyear from programs where prsidno = '" + String.valueOf(sidno).replace("'", "''") + "' and prdistrict = '" + String.valueOf(district).replace("'", "''") + "' order by theyear asc" ;
			rs = dlink.executeQuery(query, false);
			
			// Only the last row is used. The query casts pryear to int4, so years sort as numbers
			// ("9" before "10") and the last row is the latest year. With no rows the whole block
			// is skipped, and only the flag from rs040 is returned. rs.last() needs a scrollable
			// result set from dlink.
			if (rs.last()) {
				// These calendar dates stand in for any program begin or end date that is NULL in
				// the row.
				String progStart = getStartDate(calCode);
				String progEnd = getEndDate(calCode);
				String progSchool = StringUtil.scrub(rs.getString("prschool"));
				String program0 = getValues(rs, "prprograms0");
				String programbeg0 = String.valueOf(rs.getString("prprogrambegdate0")).trim();
				// String.valueOf turns a SQL NULL into the text "null", which is how a missing
				// date is detected. The fallback runs before formatDate, so defaulted and stored
				// dates end up in the same format.
				if(programbeg0.equals("null")) { programbeg0 = progStart; }
				programbeg0 = formatDate(programbeg0,false);
				String programend0 = String.valueOf(rs.getString("prprogramenddate0")).trim();
				if(programend0.equals("null")) { programend0 = progEnd; }
				programend0 = formatDate(programend0,false);
				String progbeginT0 = StringUtil.scrub(rs.getString("prprogrambegtype0"));
				String progendT0 = StringUtil.scrub(rs.getString("prprogramendtype0"));
				// getBoolean reads SQL NULL as false, so a missing services flag counts as no
				// services.
				boolean progServices0 = rs.getBoolean("prservices0");
				String program1 = getValues(rs, "prprograms1");
				String programbeg1 = String.valueOf(rs.getString("prprogrambegdate1")).trim();
				if(programbeg1.equals("null")) { programbeg1 = progStart; }
				programbeg1 = formatDate(programbeg1,false);
				String programend1 = String.valueOf(rs.getString("prprogramenddate1")).trim();
				if(programend1.equals("null")) { programend1 = progEnd; }
				programend1 = formatDate(programend1,false);
				String progbeginT1 = StringUtil.scrub(rs.getString("prprogrambegtype1"));
				String progendT1 = StringUtil.scrub(rs.getString("prprogramendtype1"));
				boolean progServices1 = rs.getBoolean("prservices1");
				String program2 = getValues(rs, "prprograms2");
				String programbeg2 = String.valueOf(rs.getString("prprogrambegdate2")).trim();
				if(programbeg2.equals("null")) { programbeg2 = progStart; }
				programbeg2 = formatDate(programbeg2,false);
				String programend2 = String.valueOf(rs.getString("prprogramenddate2")).trim();
				if(programend2.equals("null")) { programend2 = progEnd; }
				programend2 = formatDate(programend2,false);
				String progbeginT2 = StringUtil.scrub(rs.getString("prprogrambegtype2"));
				String progendT2 = StringUtil.scrub(rs.getString("prprogramendtype2"));
				boolean progServices2 = rs.getBoolean("prservices2");
				String program3 = getValues(rs, "prprograms3");
				String programbeg3 = String.valueOf(rs.getString("prprogrambegdate3")).trim();
				if(programbeg3.equals("null")) { programbeg3 = progStart; }
				programbeg3 = formatDate(programbeg3,false);
				String programend3 = String.valueOf(rs.getString("prprogramenddate3")).trim();
				if(programend3.equals("null")) { programend3 = progEnd; }
				programend3 = formatDate(programend3,false);
				String progbeginT3 = StringUtil.scrub(rs.getString("prprogrambegtype3"));
				String progendT3 = StringUtil.scrub(rs.getString("prprogramendtype3"));
				boolean progServices3 = rs.getBoolean("prservices3");
				String program4 = getValues(rs, "prprograms4");
				String programbeg4 = String.valueOf(rs.getString("prprogrambegdate4")).trim();
				if(programbeg4.equals("null")) { programbeg4 = progStart; }
				programbeg4 = formatDate(programbeg4,false);
				String programend4 = String.valueOf(rs.getString("prprogramenddate4")).trim();
				if(programend4.equals("null")) { programend4 = progEnd; }
				programend4 = formatDate(programend4,false);
				String progbeginT4 = StringUtil.scrub(rs.getString("prprogrambegtype4"));
				String progendT4 = StringUtil.scrub(rs.getString("prprogramendtype4"));
				boolean progServices4 = rs.getBoolean("prservices4");
				String program5 = getValues(rs, "prprograms5");
				String programbeg5 = String.valueOf(rs.getString("prprogrambegdate5")).trim();
				if(programbeg5.equals("null")) { programbeg5 = progStart; }
				programbeg5 = formatDate(programbeg5,false);
				String programend5 = String.valueOf(rs.getString("prprogramenddate5")).trim();
				if(programend5.equals("null")) { programend5 = progEnd; }
				programend5 = formatDate(programend5,false);
				String progbeginT5 = StringUtil.scrub(rs.getString("prprogrambegtype5"));
				String progendT5 = StringUtil.scrub(rs.getString("prprogramendtype5"));
				boolean progServices5 = rs.getBoolean("prservices5");
				String program6 = getValues(rs, "prprograms6");
				String programbeg6 = String.valueOf(rs.getString("prprogrambegdate6")).trim();
				if(programbeg6.equals("null")) { programbeg6 = progStart; }
				programbeg6 = formatDate(programbeg6,false);
				String programend6 = String.valueOf(rs.getString("prprogramenddate6")).trim();
				if(programend6.equals("null")) { programend6 = progEnd; }
				programend6 = formatDate(programend6,false);
				String progbeginT6 = StringUtil.scrub(rs.getString("prprogrambegtype6"));
				String progendT6 = StringUtil.scrub(rs.getString("prprogramendtype6"));
				boolean progServices6 = rs.getBoolean("prservices6");
				String program7 = getValues(rs, "prprograms7");
				String programbeg7 = String.valueOf(rs.getString("prprogrambegdate7")).trim();
				if(programbeg7.equals("null")) { programbeg7 = progStart; }
				programbeg7 = formatDate(programbeg7,false);
				String programend7 = String.valueOf(rs.getString("prprogramenddate7")).trim();
				if(programend7.equals("null")) { programend7 = progEnd; }
				programend7 = formatDate(programend7,false);
				String progbeginT7 = StringUtil.scrub(rs.getString("prprogrambegtype7"));
				String progendT7 = StringUtil.scrub(rs.getString("prprogramendtype7"));
				boolean progServices7 = rs.getBoolean("prservices7");
				String program8 = getValues(rs, "prprograms8");
				String programbeg8 = String.valueOf(rs.getString("prprogrambegdate8")).trim();
				if(programbeg8.equals("null")) { programbeg8 = progStart; }
				programbeg8 = formatDate(programbeg8,false);
				String programend8 = String.valueOf(rs.getString("prprogramenddate8")).trim();
				if(programend8.equals("null")) { programend8 = progEnd; }
				programend8 = formatDate(programend8,false);
				String progbeginT8 = StringUtil.scrub(rs.getString("prprogrambegtype8"));
				String progendT8 = StringUtil.scrub(rs.getString("prprogramendtype8"));
				boolean progServices8 = rs.getBoolean("prservices8");
				String program9 = getValues(rs, "prprograms9");
				String programbeg9 = String.valueOf(rs.getString("prprogrambegdate9")).trim();
				if(programbeg9.equals("null")) { programbeg9 = progStart; }
				programbeg9 = formatDate(programbeg9,false);
				String programend9 = String.valueOf(rs.getString("prprogramenddate9")).trim();
				if(programend9.equals("null")) { programend9 = progEnd; }
				programend9 = formatDate(programend9,false);
				String progbeginT9 = StringUtil.scrub(rs.getString("prprogrambegtype9"));
				String progendT9 = StringUtil.scrub(rs.getString("prprogramendtype9"));
				boolean progServices9 = rs.getBoolean("prservices9");
				String program10 = getValues(rs, "prprograms10");
				String programbeg10 = String.valueOf(rs.getString("prprogrambegdate10")).trim();
				if(programbeg10.equals("null")) { programbeg10 = progStart; }
				programbeg10 = formatDate(programbeg10,false);
				String programend10 = String.valueOf(rs.getString("prprogramenddate10")).trim();
				if(programend10.equals("null")) { programend10 = progEnd; }
				programend10 = formatDate(programend10,false);
				String progbeginT10 = StringUtil.scrub(rs.getString("prprogrambegtype10"));
				String progendT10 = StringUtil.scrub(rs.getString("prprogramendtype10"));
				boolean progServices10 = rs.getBoolean("prservices10");
				String program11 = getValues(rs, "prprograms11");
				String programbeg11 = String.valueOf(rs.getString("prprogrambegdate11")).trim();
				if(programbeg11.equals("null")) { programbeg11 = progStart; }
				programbeg11 = formatDate(programbeg11,false);
				String programend11 = String.valueOf(rs.getString("prprogramenddate11")).trim();
				if(programend11.equals("null")) { programend11 = progEnd; }
				programend11 = formatDate(programend11,false);
				String progbeginT11 = StringUtil.scrub(rs.getString("prprogrambegtype11"));
				String progendT11 = StringUtil.scrub(rs.getString("prprogramendtype11"));
				boolean progServices11 = rs.getBoolean("prservices11");
				String program12 = getValues(rs, "prprograms12");
				String programbeg12 = String.valueOf(rs.getString("prprogrambegdate12")).trim();
				if(programbeg12.equals("null")) { programbeg12 = progStart; }
				programbeg12 = formatDate(programbeg12,false);
				String programend12 = String.valueOf(rs.getString("prprogramenddate12")).trim();
				if(programend12.equals("null")) { programend12 = progEnd; }
				programend12 = formatDate(programend12,false);
				String progbeginT12 = StringUtil.scrub(rs.getString("prprogrambegtype12"));
				String progendT12 = StringUtil.scrub(rs.getString("prprogramendtype12"));
				boolean progServices12 = rs.getBoolean("prservices12");
				String program13 = getValues(rs, "prprograms13");
				String programbeg13 = String.valueOf(rs.getString("prprogrambegdate13")).trim();
				if(programbeg13.equals("null")) { programbeg13 = progStart; }
				programbeg13 = formatDate(programbeg13,false);
				String programend13 = String.valueOf(rs.getString("prprogramenddate13")).trim();
				if(programend13.equals("null")) { programend13 = progEnd; }
				programend13 = formatDate(programend13,false);
				String progbeginT13 = StringUtil.scrub(rs.getString("prprogrambegtype13"));
				String progendT13 = StringUtil.scrub(rs.getString("prprogramendtype13"));
				boolean progServices13 = rs.getBoolean("prservices13");
				// homeless program codes active in the enrollment period
				if ((program0.equals("48") || program0.equals("49") || program0.equals("50") || program0.equals("51") || program0.equals("52")) && ((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0))) {
					program0 = homelessCode(program0);
					// The replaced span is as long as the converted code, starting at 209. A
					// one-character code covers only position 209. The next field in offset040
					// starts at 210.
					blanks.replace(offset040[22], offset040[22]+program0.length(), program0);
					writeUnacc(progbeginT0);
					writeReason(progendT0);
					writeServices(progServices0);
					// program0 has already been replaced by homelessCode's result, so this
					// compares the converted value, not the stored one.
					if (!program0.equals("52")) {
						writeFosterCare(progbeginT0);
					}
				}
				// Same steps as slot 0, for slot 1.
				if ((program1.equals("48") || program1.equals("49") || program1.equals("50") || program1.equals("51") || program1.equals("52")) && ((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0))) {
					program1 = homelessCode(program1);
					blanks.replace(offset040[22], offset040[22]+program1.length(), program1);
					writeUnacc(progbeginT1);
					writeReason(progendT1);
					writeServices(progServices1);
					if (!program1.equals("52")) {
						writeFosterCare(progbeginT1);
					}
				}
				if ((program2.equals("48") || program2.equals("49") || program2.equals("50") || program2.equals("51") || program2.equals("52")) && ((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0))) {
					program2 = homelessCode(program2);
					blanks.replace(offset040[22], offset040[22]+program2.length(), program2);
					writeUnacc(progbeginT2);
					writeReason(progendT2);
					writeServices(progServices2);
					if (!program2.equals("52")) {
						writeFosterCare(progbeginT2);
					}
				}
				if ((program3.equals("48") || program3.equals("49") || program3.equals("50") || program3.equals("51") || program3.equals("52")) && ((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0))) {
					program3 = homelessCode(program3);
					blanks.replace(offset040[22], offset040[22]+program3.length(), program3);
					writeUnacc(progbeginT3);
					writeReason(progendT3);
					writeServices(progServices3);
					if (!program3.equals("52")) {
						writeFosterCare(progbeginT3);
					}
				}
				if ((program4.equals("48") || program4.equals("49") || program4.equals("50") || program4.equals("51") || program4.equals("52")) && ((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0))) {
					program4 = homelessCode(program4);
					blanks.replace(offset040[22], offset040[22]+program4.length(), program4);
					writeUnacc(progbeginT4);
					writeReason(progendT4);
					writeServices(progServices4);
					if (!program4.equals("52")) {
						writeFosterCare(progbeginT4);
					}
				}
				if ((program5.equals("48") || program5.equals("49") || program5.equals("50") || program5.equals("51") || program5.equals("52")) && ((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0))) {
					program5 = homelessCode(program5);
					blanks.replace(offset040[22], offset040[22]+program5.length(), program5);
					writeUnacc(progbeginT5);
					writeReason(progendT5);
					writeServices(progServices5);
					if (!program5.equals("52")) {
						writeFosterCare(progbeginT5);
					}
				}
				if ((program6.equals("48") || program6.equals("49") || program6.equals("50") || program6.equals("51") || program6.equals("52")) && ((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0))) {
					program6 = homelessCode(program6);
					blanks.replace(offset040[22], offset040[22]+program6.length(), program6);
					writeUnacc(progbeginT6);
					writeReason(progendT6);
					writeServices(progServices6);
					if (!program6.equals("52")) {
						writeFosterCare(progbeginT6);
					}
				}
				if ((program7.equals("48") || program7.equals("49") || program7.equals("50") || program7.equals("51") || program7.equals("52")) && ((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0))) {
					program7 = homelessCode(program7);
					blanks.replace(offset040[22], offset040[22]+program7.length(), program7);
					writeUnacc(progbeginT7);
					writeReason(progendT7);
					writeServices(progServices7);
					if (!program7.equals("52")) {
						writeFosterCare(progbeginT7);
					}
				}
				if ((program8.equals("48") || program8.equals("49") || program8.equals("50") || program8.equals("51") || program8.equals("52")) && ((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0))) {
					program8 = homelessCode(program8);
					blanks.replace(offset040[22], offset040[22]+program8.length(), program8);
					writeUnacc(progbeginT8);
					writeReason(progendT8);
					writeServices(progServices8);
					if (!program8.equals("52")) {
						writeFosterCare(progbeginT8);
					}
				}
				if ((program9.equals("48") || program9.equals("49") || program9.equals("50") || program9.equals("51") || program9.equals("52")) && ((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0))) {
					program9 = homelessCode(program9);
					blanks.replace(offset040[22], offset040[22]+program9.length(), program9);
					writeUnacc(progbeginT9);
					writeReason(progendT9);
					writeServices(progServices9);
					if (!program9.equals("52")) {
						writeFosterCare(progbeginT9);
					}
				}
				if ((program10.equals("48") || program10.equals("49") || program10.equals("50") || program10.equals("51") || program10.equals("52")) && ((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0))) {
					program10 = homelessCode(program10);
					blanks.replace(offset040[22], offset040[22]+program10.length(), program10);
					writeUnacc(progbeginT10);
					writeReason(progendT10);
					writeServices(progServices10);
					if (!program10.equals("52")) {
						writeFosterCare(progbeginT10);
					}
				}
				if ((program11.equals("48") || program11.equals("49") || program11.equals("50") || program11.equals("51") || program11.equals("52")) && ((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0))) {
					program11 = homelessCode(program11);
					blanks.replace(offset040[22], offset040[22]+program11.length(), program11);
					writeUnacc(progbeginT11);
					writeReason(progendT11);
					writeServices(progServices11);
					if (!program11.equals("52")) {
						writeFosterCare(progbeginT11);
					}
				}
				if ((program12.equals("48") || program12.equals("49") || program12.equals("50") || program12.equals("51") || program12.equals("52")) && ((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0))) {
					program12 = homelessCode(program12);
					blanks.replace(offset040[22], offset040[22]+program12.length(), program12);
					writeUnacc(progbeginT12);
					writeReason(progendT12);
					writeServices(progServices12);
					if (!program12.equals("52")) {
						writeFosterCare(progbeginT12);
					}
				}
				if ((program13.equals("48") || program13.equals("49") || program13.equals("50") || program13.equals("51") || program13.equals("52")) && ((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0))) {
					program13 = homelessCode(program13);
					blanks.replace(offset040[22], offset040[22]+program13.length(), program13);
					writeUnacc(progbeginT13);
					writeReason(progendT13);
					writeServices(progServices13);
					if (!program13.equals("52")) {
						writeFosterCare(progbeginT13);
					}
				}
				// the first program slot holding code 26 or 21 decides the migrant flag
				if (!program0.equals("26") && !program0.equals("21")) {
					if (!program1.equals("26") && !program1.equals("21")) {
						if (!program2.equals("26") && !program2.equals("21")) {
							if (!program3.equals("26") && !program3.equals("21")) {
								if (!program4.equals("26") && !program4.equals("21")) {
									if (!program5.equals("26") && !program5.equals("21")) {
										if (!program6.equals("26") && !program6.equals("21")) {
											if (!program7.equals("26") && !program7.equals("21")) {
												if (!program8.equals("26") && !program8.equals("21")) {
													if (!program9.equals("26") && !program9.equals("21")) {
														if (!program10.equals("26") && !program10.equals("21")) {
															if (!program11.equals("26") && !program11.equals("21")) {
																if (!program12.equals("26") && !program12.equals("21")) {
																	// This is the last slot. It sets the flag only if it
																	// holds 26 or 21 and overlaps the enrollment period.
																	if ((program13.equals("26") || program13.equals("21")) && ((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0))) {
																		_migrant = true;
																	}
																} else {
																	if ((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0)) {
																		_migrant = true;
																	}
																}
															} else {
																if ((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0)) {
																	_migrant = true;
																}
															}
														} else {
															if ((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0)) {
																_migrant = true;
															}
														}
													} else {
														if ((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0)) {
															_migrant = true;
														}
													}
												} else {
													if ((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0)) {
														_migrant = true;
													}
												}
											} else {
												if ((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0)) {
													_migrant = true;
												}
											}
										} else {
											if ((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0)) {
												_migrant = true;
											}
										}
									} else {
										if ((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0)) {
											_migrant = true;
										}
									}
								} else {
									if ((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0)) {
										_migrant = true;
									}
								}
							} else {
								if ((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0)) {
									_migrant = true;
								}
							}
						} else {
							if ((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0)) {
								// Only this branch, for slot 2, also puts "1" at position 160, the
								// start of the field at offset040[15]. The other slots only set
								// the flag.
								blanks.replace(160, 161, "1");
								_migrant = true;
							}
						}
					} else {
						if ((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0)) {
							_migrant = true;
						}
					}
				} else {
					if ((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0)) {
						_migrant = true;
					}
				}
				// Codes starting with "P", except "PRO" itself, are converted to a state code and
				// added to stu050Vec at most once each. inProgV checks the state code, so two
				// slots that map to the same code add only one entry.
				if (program0.startsWith("P") && !program0.equals("PRO")) {
					String myProg = getStateProgramCode(program0);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							// Debug output only, comparing the program's school with the student's
							// school. Nothing is written when debug is false.
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						// Besides the overlap test, an enrollment that starts and ends on the same
						// date never adds a program entry.
						if((dateCompare(edate,programend0) <= 0) && (dateCompare(ldate,programbeg0) >= 0) && !edate.equals(ldate)) {
							// Each entry joins the district, school, state code and begin date
							// with no separator, so every part has to keep a fixed width for the
							// entry to be split later. The raw column date goes to formatProgDate,
							// with progStart passed for the case where it is NULL.
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg + this.formatProgDate(rs.getDate("prprogrambegdate0"),progStart));
						}
					}
				}
				// Slots 1 to 13 repeat the slot 0 steps. Earlier slots add first, so when two
				// slots map to the same state code the lower slot's begin date is the one kept.
				if (program1.startsWith("P") && !program1.equals("PRO")) {
					String myProg = getStateProgramCode(program1);
					if(!inProgV(stu050Vec,myProg)){
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend1) <= 0) && (dateCompare(ldate,programbeg1) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate1"),progStart));
						}
					}
				}
				if (program2.startsWith("P") && !program2.equals("PRO")) {
					String myProg = getStateProgramCode(program2);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend2) <= 0) && (dateCompare(ldate,programbeg2) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate2"),progStart));
						}
					}
				}
				if (program3.startsWith("P") && !program3.equals("PRO")) {
					String myProg = getStateProgramCode(program3);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend3) <= 0) && (dateCompare(ldate,programbeg3) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate3"),progStart));
						}
					}
				}
				if (program4.startsWith("P") && !program4.equals("PRO")) {
					String myProg = getStateProgramCode(program4);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend4) <= 0) && (dateCompare(ldate,programbeg4) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate4"),progStart));
						}
					}
				}
				if (program5.startsWith("P") && !program5.equals("PRO")) {
					String myProg = getStateProgramCode(program5);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend5) <= 0) && (dateCompare(ldate,programbeg5) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate5"),progStart));
						}
					}
				}
				if (program6.startsWith("P") && !program6.equals("PRO")) {
					String myProg = getStateProgramCode(program6);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend6) <= 0) && (dateCompare(ldate,programbeg6) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate6"),progStart));
						}
					}
				}
				if (program7.startsWith("P") && !program7.equals("PRO")) {
					String myProg = getStateProgramCode(program7);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend7) <= 0) && (dateCompare(ldate,programbeg7) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate7"),progStart));
						}
					}
				}
				if (program8.startsWith("P") && !program8.equals("PRO")) {
					String myProg = getStateProgramCode(program8);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend8) <= 0) && (dateCompare(ldate,programbeg8) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate8"),progStart));
						}
					}
				}
				if (program9.startsWith("P") && !program9.equals("PRO")) {
					String myProg = getStateProgramCode(program9);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend9) <= 0) && (dateCompare(ldate,programbeg9) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate9"),progStart));
						}
					}
				}
				if (program10.startsWith("P") && !program10.equals("PRO")) {
					String myProg = getStateProgramCode(program10);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend10) <= 0) && (dateCompare(ldate,programbeg10) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate10"),progStart));
						}
					}
				}
				if (program11.startsWith("P") && !program11.equals("PRO")) {
					String myProg = getStateProgramCode(program11);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend11) <= 0) && (dateCompare(ldate,programbeg11) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate11"),progStart));
						}
					}
				}
				if (program12.startsWith("P") && !program12.equals("PRO")) {
					String myProg = getStateProgramCode(program12);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend12) <= 0) && (dateCompare(ldate,programbeg12) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate12"),progStart));
						}
					}
				}
				if (program13.startsWith("P") && !program13.equals("PRO")) {
					String myProg = getStateProgramCode(program13);
					if(!inProgV(stu050Vec,myProg)) {
						if (debug) {
							System.out.println("<progschool> " + progSchool + ":" + StringUtil.scrub(rs040.getString("stschool")) + ":" + myProg);
						}
						if((dateCompare(edate,programend13) <= 0) && (dateCompare(ldate,programbeg13) >= 0) && !edate.equals(ldate)) {
							stu050Vec.add(StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool")) + myProg +  this.formatProgDate(rs.getDate("prprogrambegdate13"),progStart));
						}
					}
				}
			}	
			// Only reached when no exception occurs. On an exception the result set is left open.
			rs.close();
			rs = null;
		} catch (Exception ex) {
			// Any failure, including a missing column or a null rs040, is printed, and the flag as
			// set so far is returned. Writes already made to blanks and stu050Vec remain.
			ex.printStackTrace();
		}
		return _migrant;
	}
 
}
