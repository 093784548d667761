package pams.atnd;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;

/**
 * Builds a per-school tardy report and shows it in a dialog. State is kept in static fields, so
 * every instance shares the same counters, vectors, result set and statement.
 */
public class atTardy implements FocusListener {
	private Master master;
	private Color yellowColor = new Color(250,251,206);
	private static ResultSet rs;
	private static javax.swing.JDialog mainDialog;
	private static String userDistrict,userSchool;
	private static String userTardy,userTardy2,userTardy3,userTardy4,userTardy5,userTardy6,userTardyYear;
	private static String userDateStart = "";
	private static String userDateEnd = "";
	private static String userGradeStart = "";
	private static String userGradeEnd = "";
	private static String studentLName,studentFName,studentMidName,studentName,
	                         studentSID,studentGrade;
	private static AtPopupGrayBox apgb,apgb2;
	private static javax.swing.JTable reportTable;
	private HashMap atndPrefs = null;
	private static javax.swing.JDialog reportDialog,dumDial;
	private static java.awt.Cursor defCur = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
	private static java.awt.Cursor waitCur = new java.awt.Cursor(Cursor.WAIT_CURSOR);
	private static javax.swing.table.TableColumn columnA;
	private static int tempTardyCount;
	private static int userCount,userCount2,userCount3;
	private static int userCount4,userCount5,userCount6;
	private static int totalCount;
	private static java.util.Vector staticVec,staticVec2,staticVec3,staticVec4;
	private static java.util.Vector staticVec5,staticVec6,staticTotalVec;
	private static javax.swing.ProgressMonitor pm2;
	private static javax.swing.table.DefaultTableCellRenderer tcr;
	private static String address1,address2,city,state,zip,zip4,fullAddress;
	private static String edate,ecode,ldate,lcode,stemail,stfemail,stmemail,stgemail;
	private static String stuschool;
	private static JCheckBox cbSkip,cbIncUnex;
	private static int userTDYCount,userPTDCount,userYTDCount;
	private static Vector staticTDY,staticPTD,staticYTD;
	private static PreparedStatement ps;
	private DataLink dlink;
	/**
	 * Runs off the event thread. It walks each row of reportTable, counts tardies for every
	 * student in that row's school, writes the counts back into columns 2 to 11, and then opens
	 * the report dialog.
	 */
	class calculateTardies extends Thread {
		public void run() {
			// The query's attendance window comes from getQueryDate on the tardy year. The start
			// is taken with true and the end with false. Both the SQL filter and the year-to-date
			// lookups per student use these bounds.
			String startDateS = StringUtil
					.formatDate(getQueryDate(userTardyYear.trim(), true));
			String endDateS = StringUtil
					.formatDate(getQueryDate(userTardyYear.trim(), false));

			// The wait cursor is put back to defCur on every early return below. A new exit path
			// has to do the same, or the cursor stays busy.
			mainDialog.setCursor(waitCur);
			// The result vectors are recreated on each run, so the counts from an earlier run
			// never carry over. staticVec..staticVec6 hold the rows matched to threshold 1 to 6,
			// and staticTotalVec holds all of them.
			staticVec = new Vector(1,1);
			staticVec2 = new Vector(1,1);
			staticVec3 = new Vector(1,1);
			staticVec4 = new Vector(1,1);
			staticVec5 = new Vector(1,1);
			staticVec6 = new Vector(1,1);
			staticTotalVec = new Vector(1,1);
			staticTDY = new Vector(1,1);
			staticPTD = new Vector(1,1);
			staticYTD = new Vector(1,1);

			for(int i=0; i<reportTable.getRowCount();i++) {
				// Column 0 holds the school number. Column 12 holds the district, and that column
				// is set to width 0 further down so it stays hidden.
				String schoolNo = reportTable.getValueAt(i,0).toString().trim();
				String schoolDis = StringUtil.scrub(reportTable.getValueAt(i,12).toString());
				try {
					String sql = "SELECT DISTINCT stu0001.recnum, stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stu0001.stedate, stu0001.stecode, stu0001.stldate, stu0001.stlcode, stu0001.staddress1, stu0001.staddress2, stu0001.stcity, stu0001.ststate, stfemail, stmemail, stgemail, stu0001.stzip, stu0001.stzip4 FROM stu0001 WHERE ";
					// District "900" leaves out the district filter, so the query then matches the
					// school across all districts. The binding code further down has to skip the
					// same placeholder, or every later parameter moves by one.
					if(!schoolDis.equals("900")) {
						sql += "stdistrict = ? AND ";
					}

					sql += "stu0001.stschool = ? AND "+
						"stu0001.styear = ? AND "+
						"stu0001.stold != 'Y' AND "+
						"(stu0001.stldate > ? or stu0001.stldate is null) AND "+
						"to_number(stu0001.stgrade,'00') >= ? AND "+
						"(stu0001.stedate <= ? OR stu0001.stedate is null) "+
						"AND to_number(stu0001.stgrade,'00') <= ? AND "+
						"stsidno in (Select atsidno from attendance where "+
						"atdistrict = stdistrict and atschool = stschool and atsidno = stsidno and "+
						"attendance.atrecdate >= ? AND "+
						"attendance.atrecdate <= ?) "+
						"ORDER BY stu0001.stschool, stlname, stfname, stmidname";
					ps = dlink.prepareStatement(sql,false);
					// bind the values in the order of the placeholders above
					int param = 1;
					// This mirrors the conditional clause above. The binds must follow the
					// placeholder order exactly: district (optional), school, year, userDateEnd
					// twice (leave-date and entry-date checks), then grade start, grade end, and
					// the two attendance dates.
					if(!schoolDis.equals("900")) {
						ps.setString(param++, schoolDis);
					}
					ps.setString(param++, schoolNo.trim());
					ps.setString(param++, userTardyYear.trim());
					// The same end date is compared against both stldate and stedate. This keeps
					// students who were enrolled on that day and had not yet left.
					ps.setString(param++, userDateEnd.trim());
					ps.setString(param++, userGradeStart.trim());
					ps.setString(param++, userDateEnd.trim());
					ps.setString(param++, userGradeEnd.trim());
					ps.setString(param++, startDateS);
					ps.setString(param++, endDateS);
				} catch(SQLException sqlex) {
					// SQLExceptions can be chained. Each one in the chain is printed and shown in
					// its own dialog. Execution then carries on with whatever ps currently holds.
					while (sqlex != null) {
						String message3 = new String("SQL Exception: " + sqlex.getMessage());
						sqlex = sqlex.getNextException();
						System.out.println(message3);
						JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
				
				String stuQue = "";
				stuQue = "";
				try {
					System.out.println(ps);
					// The result set is moved with first() and last() here, so the statement has
					// to be prepared as scrollable. A forward-only result set would fail on these
					// calls.
					rs = ps.executeQuery();
					rs.first();
					if(rs == null) {
						JOptionPane.showMessageDialog(null,"Cannot access the student master!");
						mainDialog.setCursor(defCur);
						return;
					}
					// A school with no matching students has its count columns 2 to 11 cleared,
					// and the loop moves on to the next school.
					if(!rs.first()) {
						reportTable.setValueAt("",i,2);
						reportTable.setValueAt("",i,3);
						reportTable.setValueAt("",i,4);
						reportTable.setValueAt("",i,5);
						reportTable.setValueAt("",i,6);
						reportTable.setValueAt("",i,7);
						reportTable.setValueAt("",i,8);
						reportTable.setValueAt("",i,9);
						reportTable.setValueAt("",i,10);
						reportTable.setValueAt("",i,11);
						continue;
					} else {
						if(rs.first()) {
							// The counters are reset once per school. Each row of reportTable
							// therefore shows totals for its own school only.
							userCount=0;
							userCount2=0;
							userCount3=0;
							userCount4=0;
							userCount5=0;
							userCount6=0;
							userTDYCount=0;
							userPTDCount=0;
							userYTDCount=0;
							// To count the rows, the cursor jumps to the last row, reads its row
							// number, and goes back to the first row. The progress monitor's
							// maximum is howMany-1.
							rs.last();
							int howMany = rs.getRow();
							rs.first();

							pm2 = new javax.swing.ProgressMonitor(mainDialog,
								"Calculating Tardies",
								"0% complete",0,howMany-1);
							do {
								boolean tardyYTD = false;
								boolean tardyPTD = false;
								Vector instantVec = new Vector(1,1);
								Vector instantVec2 = new Vector(1,1);
								Vector instantVec3 = new Vector(1,1);
								Vector instantVec4 = new Vector(1,1);
								Vector instantVec5 = new Vector(1,1);
								Vector instantVec6 = new Vector(1,1);
								Vector instantTDY = new Vector(1,1);
								Vector instantPTD = new Vector(1,1);
								Vector instantYTD = new Vector(1,1);
								// tempTardyCount is reset for each student. It ends up as the
								// count used to match against the six thresholds.
								tempTardyCount = 0;
								int studentPTD = 0;
								int studentYTD = 0;
								int studentTDY = 0;

								studentLName = rs.getString("stlname");
								if(studentLName != null)
									studentLName = rs.getString("stlname").trim();
								else {
									studentLName = "";
								}
								studentFName = rs.getString("stfname");
								if(studentFName != null)
									studentFName = rs.getString("stfname").trim();
								else {
									studentFName = "";
								}
								studentMidName = rs.getString("stmidname");
								if(studentMidName != null)
									studentMidName = rs.getString("stmidname").trim();
								else {
									studentMidName = "";
								}
								studentName = studentLName + ", " + studentFName + " " + studentMidName;
								System.out.println(studentName);
								studentSID = rs.getString("stsidno");
								if(studentSID != null)
									studentSID = rs.getString("stsidno").trim();
								else {
									studentSID = "";
								}

								studentGrade = rs.getString("stgrade");
								if(studentGrade != null)
									studentGrade = rs.getString("stgrade").trim();
								else {
									studentGrade = "";
								}

								String studentHR = "";

								studentHR = rs.getString("sthomeroom");
								if(studentHR != null)
									studentHR = rs.getString("sthomeroom").trim();
								else {
									studentHR = "";
								}
								if(rs.getString("staddress1") != null && rs.getString("staddress1") != "") {
									address1 = "";
									address1 = rs.getString("staddress1").trim();
								} else {
									address1 = "";
								}
								if(rs.getString("staddress2") != null && rs.getString("staddress2") != "") {
									address2 = "";
									address2 = rs.getString("staddress2").trim();
								} else {
									address2 = "";
								}
								if(rs.getString("stcity") != null && rs.getString("stcity") != "") {
									city = "";
									city = rs.getString("stcity").trim();
								} else {
									city = "";
								}
								if(rs.getString("ststate") != null && rs.getString("ststate") != "") {
									state = "";
									state = rs.getString("ststate").trim();
								} else {
									state = "";
								}
								if(rs.getString("stzip") != null && rs.getString("stzip") != "") {
									zip = "";
									zip = rs.getString("stzip").trim();
								} else {
									zip = "";
								}
								if(rs.getString("stzip4") != null && rs.getString("stzip4") != "") {
									zip4 = "";
									zip4 = "-"+rs.getString("stzip4").trim();
								} else {
									zip4 = "";
								}
								// The address has three lines when address2 is not empty and two
								// lines otherwise. zip4 already carries its leading "-", so a zip
								// of 12345 and a zip4 of 6789 come out as "12345-6789".
								if(!address2.trim().equals("") && address2.trim() != null) {
									if(!address2.trim().equals("") || address2.trim() == null) {
										fullAddress = "";
										fullAddress = address1 + "\n" + address2 + "\n" +
											city + ", " + state + "  " + zip + "" + zip4;
									}
								} else {
									fullAddress = "";
									fullAddress = address1 + "\n" +
										city + ", " + state + "  " + zip + "" + zip4;
								}
								if(rs.getString("stedate") != null && rs.getString("stedate") != null) {
									edate = "";
									edate = rs.getString("stedate").trim();
								} else {
									edate = "";
								}
								if(rs.getString("stecode") != null && rs.getString("stecode") != null) {
									ecode = "";
									ecode = rs.getString("stecode").trim();
								} else {
									ecode = "";
								}
								if(rs.getString("stldate") != null && rs.getString("stldate") != null) {
									ldate = "";
									ldate = rs.getString("stldate").trim();
								} else {
									ldate = "";
								}
								if(rs.getString("stlcode") != null && rs.getString("stlcode") != null) {
									lcode = "";
									lcode = rs.getString("stlcode").trim();
								} else {
									lcode = "";
								}
								if(rs.getString("stfemail") != null && rs.getString("stfemail") != null) {
									stfemail = "";
									stfemail = rs.getString("stfemail").trim();
								} else {
									stfemail = "";
								}
								if(rs.getString("stmemail") != null && rs.getString("stmemail") != null) {
									stmemail = "";
									stmemail = rs.getString("stmemail").trim();
								} else {
									stmemail = "";
								}
								if(rs.getString("stgemail") != null && rs.getString("stgemail") != null) {
									stgemail = "";
									stgemail = rs.getString("stgemail").trim();
								} else {
									stgemail = "";
								}
								if(rs.getString("stschool") != null && rs.getString("stschool") != null) {
									stuschool = "";
									stuschool = rs.getString("stschool").trim();
								} else {
									stuschool = "";
								}
								if(stfemail.equals("") & stmemail.equals("") & stgemail.equals("")) {
									stemail = "";
								} else if(!stfemail.equals("") & stmemail.equals("") & stgemail.equals("")) {
									stemail = stfemail;
								} else if(stfemail.equals("") & !stmemail.equals("") & stgemail.equals("")) {
									stemail = stmemail;
								} else if(stfemail.equals("") & stmemail.equals("") & !stgemail.equals("")) {
									stemail = stgemail;
								} else if(!stfemail.equals("") & (!stmemail.equals("") & (!stgemail.equals("")))) {
									stemail = stfemail;
								}
								// Only the chain of defaults below decides the final value of
								// stemail. The first non-empty address is taken in the order
								// stgemail, stmemail, stfemail.
								stemail = "";
								stemail = (stemail.equals("")) ? stgemail : stemail;
								stemail = (stemail.equals("")) ? stmemail : stemail;
								stemail = (stemail.equals("")) ? stfemail : stemail;

								int tardiesForToday = 0;

								// The first lookup runs from the start of the year to userDateEnd.
								// Its rows feed the today check and tempTardyCount.
								String replaceBadDateVar = startDateS;
								HashMap param = new HashMap();
								param.put("boo", new Boolean(false));
								param.put("name", studentName);
								param.put("sidno", studentSID);
								param.put("grade", studentGrade);
								param.put("year", userTardyYear);
								param.put("dateFrom", replaceBadDateVar);
								param.put("dateTo", userDateEnd.trim());
								param.put("district", userDistrict);
								param.put("school", userSchool);
								param.put("atndPrefs", atndPrefs);
								AtPopupGrayBox apgb3 = new AtPopupGrayBox(master,param);

								boolean tardyToday = false;

								if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
									boolean use = false;
									for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
										String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
										String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
										String dateCheck = apgb3.atDetTable.getValueAt(j,0).toString().trim();
										// Each detail date is changed into the format of
										// userDateEnd with makeDate, so it can be compared as a
										// string with the chosen day.
										dateCheck = MiscFunctions.makeDate(dateCheck,"-",11,8,9);
										System.out.println("calculate tardies codeCheck = " + codeCheckO);
										if(dateCheck.equals(userDateEnd.trim())) {
											// The counting rule is the same in every loop. An
											// outgoing code starting with "14" counts, except that
											// with cbSkip set a code ending in "E" is left out. A
											// code starting with "19" (outgoing first, then
											// incoming) counts only when cbIncUnex is set and the
											// code ends in "U".
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tardiesForToday++;
														tardyToday = true;
													}
												} else {
													tardiesForToday++;
													tardyToday = true;
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tardiesForToday++;
														tardyToday = true;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tardiesForToday++;
														tardyToday = true;
													}
												}
											}
										}
									}
								}	
								
								// Both branches count the same codes over every row from the first
								// lookup. So tempTardyCount does not depend on tardyToday, and it
								// covers the whole span up to userDateEnd.
								if(tardyToday) {
									if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
										for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
											boolean use = false;
											String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tempTardyCount++;
													}
												} else {
													System.out.println("counting this tardy");
													tempTardyCount++;
													System.out.println("temp tardy count = " + tempTardyCount);
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tempTardyCount++;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tempTardyCount++;
													}
												}
											}
										}
									}
								}
								if(!tardyToday) {
									if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
										boolean use = false;
										for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
											String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
											System.out.println("calculate tardies not tardy today codeCheck = " + codeCheckO);
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tempTardyCount++;
													}
												} else {
													tempTardyCount++;
													System.out.println("counting  tempTardyCount= " + tempTardyCount);
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tempTardyCount++;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tempTardyCount++;
													}
												}
											}
										}
									}
								}

								// The second lookup widens the end date to the end of the year. It
								// supplies the YTD count and the count for the selected day.
								param.put("dateTo", endDateS);
								apgb = new AtPopupGrayBox(master,param);

								if(apgb.atDetTable != null) {
									if(apgb.atDetTable.getRowCount() >= 1) {
										for(int j=0; j < apgb.atDetTable.getRowCount(); j++) {
											boolean use = false;
											String codeCheckO = apgb.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb.atDetTable.getValueAt(j,4).toString().trim();

											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												} else {
													userYTDCount++;
													studentYTD++;
													tardyYTD = true;
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												}
											}
										}
									}

									if(apgb.atDetTable != null && apgb.atDetTable.getRowCount() >= 1) {
										for(int l=0; l < apgb.atDetTable.getRowCount(); l++) {
											boolean use = true;
											String codeCheck2O = apgb.atDetTable.getValueAt(l,2).toString().trim();
											String codeCheck2I = apgb.atDetTable.getValueAt(l,4).toString().trim();
											String dateCheck = apgb.atDetTable.getValueAt(l,0).toString().trim();
											dateCheck = MiscFunctions.makeDate(dateCheck,"-",11,8,9);
											if(dateCheck.equals(userDateEnd.trim())) {
												if(codeCheck2O.startsWith("14")) {
													if(cbSkip.isSelected()) {
														if(!codeCheck2O.endsWith("E")) {
															userTDYCount++;
															studentTDY++;
														}
													} else {
														userTDYCount++;
														studentTDY++;
													}
												} else if(codeCheck2O.startsWith("19")) {
													if(cbIncUnex.isSelected()) {
														if(codeCheck2O.endsWith("U")) {
															userTDYCount++;
															studentTDY++;
														}
													}
												} else if(codeCheck2I.startsWith("19")) {
													if(cbIncUnex.isSelected()) {
														if(codeCheck2I.endsWith("U")) {
															userTDYCount++;
															studentTDY++;
														}
													}
												}
											}
										}
									}	
									
									// The third lookup is narrowed to userDateStart..userDateEnd
									// and supplies the period-to-date count. The param map is
									// changed in place, so the order of these put calls matters.
									param.put("dateFrom", userDateStart);
									param.put("dateTo", userDateEnd.trim());
									apgb2 = new AtPopupGrayBox(master,param);

									if(apgb2.atDetTable != null && apgb2.atDetTable.getRowCount() >= 1) {
										for(int k=0; k < apgb2.atDetTable.getRowCount(); k++) {
											boolean use = false;
											String codeCheck2O = apgb2.atDetTable.getValueAt(k,2).toString().trim();
											String codeCheck2I = apgb2.atDetTable.getValueAt(k,4).toString().trim();
											String dateCheck = apgb2.atDetTable.getValueAt(k,0).toString().trim();
											try {
												// Detail dates arrive as yyyy-MM-dd, and the user's
												// dates as MM/dd/yyyy. Both ends of the range are
												// inclusive. For example, 2-01 through 2-28 includes
												// both 2-01 and 2-28.
												java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
												java.util.Date dateCk = sdf.parse(dateCheck);
												sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
												java.util.Date usd = sdf.parse(userDateStart);
												java.util.Date ued = sdf.parse(userDateEnd);
												// These are three separate ifs, not an else-if
												// chain. A row whose outgoing and incoming codes
												// both qualify is counted twice in PTD.
												if(codeCheck2O.startsWith("14")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbSkip.isSelected()) {
																if(!codeCheck2O.endsWith("E")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															} else {
																userPTDCount++;
																studentPTD++;
																tardyPTD = true;
															}
														}
													}
												}
												if(codeCheck2O.startsWith("19")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbIncUnex.isSelected()) {
																if(codeCheck2O.endsWith("U")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															}
														}
													}
												}
												if(codeCheck2I.startsWith("19")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbIncUnex.isSelected()) {
																if(codeCheck2I.endsWith("U")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															}
														}
													}
												}
											} catch (Exception e) {
												// If a date can't be parsed, only that detail row is
												// skipped. The PTD counts for the student still
												// include the other rows.
												System.out.println("Date parse error: "+e+" UserDateStart: "+userDateStart+" UserDateEnd: "+userDateEnd+"DateCheck: "+dateCheck);
											}
										}
									}
									System.out.println("userCount = " + userCount);

									int testInt = tempTardyCount - tardiesForToday;
									System.out.println("testInt = " + testInt);

									System.out.println("tempTardyCount = " + tempTardyCount);
									System.out.println("tardiesforToday = " + tardiesForToday);
									System.out.println("userTardy = " + userTardy);

									// The student goes into the first bucket whose threshold
									// equals tempTardyCount exactly. Counts above or below every
									// threshold land in no bucket. A threshold that is not numeric
									// throws NumberFormatException, which this catch does not
									// handle.
									if(tempTardyCount == (Integer.parseInt(userTardy))) {
										userCount++;
										instantVec.addElement(new Boolean(false));
										instantVec.addElement(studentName);
										instantVec.addElement(studentSID);
										instantVec.addElement(studentGrade);
										instantVec.addElement(studentHR);
										instantVec.addElement(edate);
										instantVec.addElement(ecode);
										instantVec.addElement(stemail);
										instantVec.addElement(String.valueOf(tempTardyCount));
										instantVec.addElement(String.valueOf(studentPTD));
										instantVec.addElement(fullAddress);
										instantVec.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy2))) {
										userCount2++;
										instantVec2.addElement(new Boolean(false));
										instantVec2.addElement(studentName);
										instantVec2.addElement(studentSID);
										instantVec2.addElement(studentGrade);
										instantVec2.addElement(studentHR);
										instantVec2.addElement(edate);
										instantVec2.addElement(ecode);
										instantVec2.addElement(stemail);
										instantVec2.addElement(String.valueOf(tempTardyCount));
										instantVec2.addElement(String.valueOf(studentPTD));
										instantVec2.addElement(fullAddress);
										instantVec2.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy3))) {
										userCount3++;
										instantVec3.addElement(new Boolean(false));
										instantVec3.addElement(studentName);
										instantVec3.addElement(studentSID);
										instantVec3.addElement(studentGrade);
										instantVec3.addElement(studentHR);
										instantVec3.addElement(edate);
										instantVec3.addElement(ecode);
										instantVec3.addElement(stemail);
										instantVec3.addElement(String.valueOf(tempTardyCount));
										instantVec3.addElement(String.valueOf(studentPTD));
										instantVec3.addElement(fullAddress);
										instantVec3.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy4))) {
										userCount4++;
										instantVec4.addElement(new Boolean(false));
										instantVec4.addElement(studentName);
										instantVec4.addElement(studentSID);
										instantVec4.addElement(studentGrade);
										instantVec4.addElement(studentHR);
										instantVec4.addElement(edate);
										instantVec4.addElement(ecode);
										instantVec4.addElement(stemail);
										instantVec4.addElement(String.valueOf(tempTardyCount));
										instantVec4.addElement(String.valueOf(studentPTD));
										instantVec4.addElement(fullAddress);
										instantVec4.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy5))) {
										userCount5++;
										instantVec5.addElement(new Boolean(false));
										instantVec5.addElement(studentName);
										instantVec5.addElement(studentSID);
										instantVec5.addElement(studentGrade);
										instantVec5.addElement(studentHR);
										instantVec5.addElement(edate);
										instantVec5.addElement(ecode);
										instantVec5.addElement(stemail);
										instantVec5.addElement(String.valueOf(tempTardyCount));
										instantVec5.addElement(String.valueOf(studentPTD));
										instantVec5.addElement(fullAddress);
										instantVec5.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy6))) {
										userCount6++;
										instantVec6.addElement(new Boolean(false));
										instantVec6.addElement(studentName);
										instantVec6.addElement(studentSID);
										instantVec6.addElement(studentGrade);
										instantVec6.addElement(studentHR);
										instantVec6.addElement(edate);
										instantVec6.addElement(ecode);
										instantVec6.addElement(stemail);
										instantVec6.addElement(String.valueOf(tempTardyCount));
										instantVec6.addElement(String.valueOf(studentPTD));
										instantVec6.addElement(fullAddress);
										instantVec6.addElement(stuschool);
									}

									System.out.println("tempTardyCount = " + tempTardyCount);
									// When the student was also tardy on the selected day, the
									// same twelve fields are added again to the same instant
									// vector, so that vector holds 24 elements.
									if((tempTardyCount == (Integer.parseInt(userTardy))) && (tardyToday == true)) {
										instantVec.addElement(new Boolean(false));
										instantVec.addElement(studentName);
										instantVec.addElement(studentSID);
										instantVec.addElement(studentGrade);
										instantVec.addElement(studentHR);
										instantVec.addElement(edate);
										instantVec.addElement(ecode);
										instantVec.addElement(stemail);
										instantVec.addElement(String.valueOf(tempTardyCount));
										instantVec.addElement(String.valueOf(studentPTD));
										instantVec.addElement(fullAddress);
										instantVec.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy2))) && (tardyToday == true)) {
										instantVec2.addElement(new Boolean(false));
										instantVec2.addElement(studentName);
										instantVec2.addElement(studentSID);
										instantVec2.addElement(studentGrade);
										instantVec2.addElement(studentHR);
										instantVec2.addElement(edate);
										instantVec2.addElement(ecode);
										instantVec2.addElement(stemail);
										instantVec2.addElement(String.valueOf(tempTardyCount));
										instantVec2.addElement(String.valueOf(studentPTD));
										instantVec2.addElement(fullAddress);
										instantVec2.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy3))) && (tardyToday == true)) {
										instantVec3.addElement(new Boolean(false));
										instantVec3.addElement(studentName);
										instantVec3.addElement(studentSID);
										instantVec3.addElement(studentGrade);
										instantVec3.addElement(studentHR);
										instantVec3.addElement(edate);
										instantVec3.addElement(ecode);
										instantVec3.addElement(stemail);
										instantVec3.addElement(String.valueOf(tempTardyCount));
										instantVec3.addElement(String.valueOf(studentPTD));
										instantVec3.addElement(fullAddress);
										instantVec3.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy4))) && (tardyToday == true)) {
										instantVec4.addElement(new Boolean(false));
										instantVec4.addElement(studentName);
										instantVec4.addElement(studentSID);
										instantVec4.addElement(studentGrade);
										instantVec4.addElement(studentHR);
										instantVec4.addElement(edate);
										instantVec4.addElement(ecode);
										instantVec4.addElement(stemail);
										instantVec4.addElement(String.valueOf(tempTardyCount));
										instantVec4.addElement(String.valueOf(studentPTD));
										instantVec4.addElement(fullAddress);
										instantVec4.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy5))) && (tardyToday == true)) {
										instantVec5.addElement(new Boolean(false));
										instantVec5.addElement(studentName);
										instantVec5.addElement(studentSID);
										instantVec5.addElement(studentGrade);
										instantVec5.addElement(studentHR);
										instantVec5.addElement(edate);
										instantVec5.addElement(ecode);
										instantVec5.addElement(stemail);
										instantVec5.addElement(String.valueOf(tempTardyCount));
										instantVec5.addElement(String.valueOf(studentPTD));
										instantVec5.addElement(fullAddress);
										instantVec5.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy6))) && (tardyToday == true)) {
										instantVec6.addElement(new Boolean(false));
										instantVec6.addElement(studentName);
										instantVec6.addElement(studentSID);
										instantVec6.addElement(studentGrade);
										instantVec6.addElement(studentHR);
										instantVec6.addElement(edate);
										instantVec6.addElement(ecode);
										instantVec6.addElement(stemail);
										instantVec6.addElement(String.valueOf(tempTardyCount));
										instantVec6.addElement(String.valueOf(studentPTD));
										instantVec6.addElement(fullAddress);
										instantVec6.addElement(stuschool);
									}
									// Each detail row has twelve fields: a Boolean selection flag
									// (false), name, SID, grade, homeroom, entry date and code,
									// email, a count, the PTD count, the address, and the school.
									// The PTD, TDY and YTD rows put studentYTD in the count slot,
									// while the threshold rows put tempTardyCount there.
									if(tardyPTD == true) {
										instantPTD.addElement(new Boolean(false));
										instantPTD.addElement(studentName);
										instantPTD.addElement(studentSID);
										instantPTD.addElement(studentGrade);
										instantPTD.addElement(studentHR);
										instantPTD.addElement(edate);
										instantPTD.addElement(ecode);
										instantPTD.addElement(stemail);
										instantPTD.addElement(String.valueOf(studentYTD));
										instantPTD.addElement(String.valueOf(studentPTD));
										instantPTD.addElement(fullAddress);
										instantPTD.addElement(stuschool);
										staticPTD.addElement(instantPTD);
										tardyPTD = false;
									}
									if(tardyToday == true) {
										instantTDY.addElement(new Boolean(false));
										instantTDY.addElement(studentName);
										instantTDY.addElement(studentSID);
										instantTDY.addElement(studentGrade);
										instantTDY.addElement(studentHR);
										instantTDY.addElement(edate);
										instantTDY.addElement(ecode);
										instantTDY.addElement(stemail);
										instantTDY.addElement(String.valueOf(studentYTD));
										instantTDY.addElement(String.valueOf(studentPTD));
										instantTDY.addElement(fullAddress);
										instantTDY.addElement(stuschool);
										staticTDY.addElement(instantTDY);
										tardyToday = false;
									}
									if(tardyYTD == true) {
										instantYTD.addElement(new Boolean(false));
										instantYTD.addElement(studentName);
										instantYTD.addElement(studentSID);
										instantYTD.addElement(studentGrade);
										instantYTD.addElement(studentHR);
										instantYTD.addElement(edate);
										instantYTD.addElement(ecode);
										instantYTD.addElement(stemail);
										instantYTD.addElement(String.valueOf(studentYTD));
										instantYTD.addElement(String.valueOf(studentPTD));
										instantYTD.addElement(fullAddress);
										instantYTD.addElement(stuschool);
										staticYTD.addElement(instantYTD);
										tardyYTD = false;
									}
									// Only buckets the student actually matched are added, to
									// their own list and to staticTotalVec.
									if(instantVec.size() != 0) {
										staticVec.addElement(instantVec);
										staticTotalVec.addElement(instantVec);
									}
									if(instantVec2.size() != 0) {
										staticVec2.addElement(instantVec2);
										staticTotalVec.addElement(instantVec2);
									}
									if(instantVec3.size() != 0) {
										staticVec3.addElement(instantVec3);
										staticTotalVec.addElement(instantVec3);
									}
									if(instantVec4.size() != 0) {
										staticVec4.addElement(instantVec4);
										staticTotalVec.addElement(instantVec4);
									}
									if(instantVec5.size() != 0) {
										staticVec5.addElement(instantVec5);
										staticTotalVec.addElement(instantVec5);
									}
									if(instantVec6.size() != 0) {
										staticVec6.addElement(instantVec6);
										staticTotalVec.addElement(instantVec6);
									}
								}
								// Progress is updated after each student. For example, at row 25
								// of 100 the note shows "25% complete". If the user cancels, the
								// run stops before any totals are written or the report opens.
								pm2.setProgress(rs.getRow());
								double percent = ((double)100*(double)rs.getRow()/(double)howMany);
								pm2.setNote("process is " + (int)percent + "% complete");
								if(pm2.isCanceled()) {
									mainDialog.setCursor(defCur);
									return;
								}
							} while(rs.next());

							// totalCount adds up the six threshold buckets. It does not include
							// the TDY, PTD or YTD counts.
							totalCount = userCount + userCount2 + userCount3 + 
							              userCount4 + userCount5 + userCount6;

							// Columns 2 to 4 get today, PTD and YTD. Columns 5 to 10 get the six
							// thresholds, and column 11 gets the total.
							reportTable.setValueAt(Integer.toString(userTDYCount),i,2);
							reportTable.setValueAt(Integer.toString(userPTDCount),i,3);
							reportTable.setValueAt(Integer.toString(userYTDCount),i,4);
							reportTable.setValueAt(Integer.toString(userCount),i,5);
							reportTable.setValueAt(Integer.toString(userCount2),i,6);
							reportTable.setValueAt(Integer.toString(userCount3),i,7);
							reportTable.setValueAt(Integer.toString(userCount4),i,8);
							reportTable.setValueAt(Integer.toString(userCount5),i,9);
							reportTable.setValueAt(Integer.toString(userCount6),i,10);
							reportTable.setValueAt(Integer.toString(totalCount),i,11);

						}
					}
					rs.close();
				}
				catch(SQLException sqlex) {
					while (sqlex != null) {
						String message3 = new String("SQL Exception: " + sqlex.getMessage());
						sqlex = sqlex.getNextException();
						mainDialog.setCursor(defCur);
						System.out.println(message3);
					}
				}
			}

			// Column formatting: 0 and 1 are yellow identifier columns, 2 to 11 are narrow
			// right-aligned counts, and 12 has width 0 to hide the district.
			for(int j=0; j < reportTable.getColumnCount(); j++) {
				columnA = reportTable.getColumnModel().getColumn(j);
				if(j == 0) {
					columnA.setMinWidth(40);
					columnA.setMaxWidth(40);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
					tcr.setBackground(yellowColor);
				}
				if(j == 1) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(200);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setBackground(yellowColor);
				}
				if(j == 2) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 3) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 4) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 5) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 6) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 7) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 8) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 9) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 10) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 11) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 12) {
					columnA.setMinWidth(0);
					columnA.setMaxWidth(0);
				}
			}

			// A new mouse listener is added on every run. Running the calculation again stacks one
			// more handler on the same table.
			reportTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					reportTable_mousePressed(me);
				}
			});
			// Open dialogs are disposed before the report dialog is built from the filled-in
			// table.
			if(mainDialog!=null) {
				mainDialog.dispose();
			}
			if(dumDial != null) {
				dumDial.dispose();
			}
			if(reportDialog!=null) {
				reportDialog.dispose();
			}

			makeReportDialog(reportTable);
		}
	}

}
