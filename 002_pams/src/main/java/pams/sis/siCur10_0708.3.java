package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sis.siCurUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class siCur10_0708 extends JFrame  implements Runnable,Observer, ActionListener, MouseListener {
	private boolean debug;

	PCLDataLink dl;
	JCheckBox useOrigResoCB;
	private String district;
	private String year;
	private String asOfDate;
	private setupDialog setupDLG;
	private String noStuCourseCodes;
	private siCurUtil _SCU;
	private PamsData _PROG_SITE_WARN;
	private class siListModel extends AbstractTableModel {
		/*
		 * Table model holding the course rows built from the result set
		 */
		private Vector headingVector = null;

		private Vector theTable = new Vector();

		private int numRows = 0;

		private int numCols = 0;

		public siListModel(ResultSet rs, boolean useSIS) {
			if (debug) System.out.println("In siListModel");
			HashMap sisclasses = new HashMap();

			try {
				int columnCount = 0;
				rs.last();
				if (debug) System.out.println("Processing : " + rs.getRow() + " rows");
				if (rs.first()) {
					ResultSetMetaData rsmd = rs.getMetaData();
					numCols = rsmd.getColumnCount();
					columnCount = numCols + 1;
					if (useSIS) {
						numCols -= 7;
					}
					else {
						numCols -= 3;
					}
					if (setupDLG.isTypeOneSelected()) {
						numCols ++;
						headingVector = new Vector(numCols, 1);
						headingVector.add("Select");
						headingVector.add("Setting");
						headingVector.add("SemSt");
						
					}
					else {
						headingVector = new Vector(numCols, 1);
						headingVector.add("Setting");
						headingVector.add("SemSt");
					}
					int start = 1;
					for (int i = start; i < numCols; i++) {
						if (  !rsmd.getColumnName(i).equals("regp1")
						   && !rsmd.getColumnName(i).equals("regp2")
						   && !rsmd.getColumnName(i).equals("regp3")
						   && !rsmd.getColumnName(i).equals("regp4")
						   && !rsmd.getColumnName(i).equals("reteamid1")
						   && !rsmd.getColumnName(i).equals("reteamid2")
						   && !rsmd.getColumnName(i).equals("reteamid3")
						   && !rsmd.getColumnName(i).equals("reteamid4")
						   && !rsmd.getColumnName(i).equals("reteamid5")
						   ) {
							headingVector.add(rsmd.getColumnName(i));
						}
					}
					headingVector.add("Team");
	
					rsmd = null;
					if (rs.last()) {
						numRows = rs.getRow();
						theTable = new Vector(numRows, 1);
	
					}
					else {
						theTable = new Vector(1, 1);
						numRows = 0;
					}
					System.gc();
					rs.beforeFirst();
					
					

			        boolean isTypeOne = setupDLG.isTypeOneSelected();

					if (debug) System.out.println("Starting course loop...");
					Vector programSites = getProgramSitesV();
					_PROG_SITE_WARN = new PamsData();
					_PROG_SITE_WARN.set_HEADER(getProgSiteHeader());
					while (rs.next()) {
						Vector theRows = new Vector(numCols, 1);
						if(isTypeOne)
							theRows.addElement(new Boolean(false));
						//Begin Site Code
						String aSite = StringUtil.scrub(rs.getString("Site Code"));
						String section = StringUtil.scrub(rs.getString("Class Code"));
						String location = StringUtil.scrub(rs.getString("location"));
						String realSchool = StringUtil.scrub(rs.getString("School"));
						String homeSite = StringUtil.scrub(rs.getString("District")) + StringUtil.scrub(rs.getString("School"));
						String checkSchool = StringUtil.scrub(rs.getString("revocschool"));
						if (aSite.equals("")) aSite = homeSite;
						if (debug)System.out.println("<SECTION> "+section+" "+aSite + " VocSchool: "+checkSchool);
						if (!realSchool.equals(checkSchool) && !rs.getBoolean("reisremote")) {
							//get original school details using year,section,district,revocschool/reschool
							try {
								String checkVoc = "Select revocschool from ";
								if(!useOrigResoCB.isSelected()) {
									checkVoc += " resourceoct ";
								}
								else {
									checkVoc += " resource ";
								}
								checkVoc +=	" where reyear='" + year + "' " +
													"and reschool='" + checkSchool + "' " +
													"and redistrict='" + district+"' " +
													"and resection ='" + section+"' ";
								if(debug)System.out.println("<checkVoc> "+checkVoc);
								ResultSet checkRS = dl.executeQuery(checkVoc);
								if (checkRS.first()) {
									String revocSch = StringUtil.scrub(checkRS.getString("revocschool"));
									if (!checkSchool.equals(revocSch)) {
										aSite = district + revocSch;
										if (debug) System.out.println("Updating aSite = " + aSite);
									}
								}
							}
							catch(Exception e) {
								e.printStackTrace();
							}
						}
						if (programSites.size() > 0 && programSites.contains(aSite)) {
							Vector rowV = new Vector();
							rowV.add(aSite);
							rowV.add(section);
							rowV.add(location);
							_PROG_SITE_WARN.addRow(rowV);
							continue;
						}
						
						try {
						    String there = (String)
				                             sisclasses.get((aSite +
				                                             StringUtil.scrub(rs.getString("Class Code")
				                             )));

						    if (!there.equals("null")) {
					          continue;
						    }
						}
						catch (Exception e) {
							// first time this site and section is seen
							sisclasses.put(aSite + StringUtil.scrub(rs.getString("Class Code")), "true");
						}

						String _magicKey = ((aSite.substring(0,3).equals(district))?aSite:homeSite) + StringUtil.scrub(rs.getString("Class Code"));
						String _semKey = _magicKey;
						String setting = _SCU.getMagic(_magicKey);
						_SCU.getSem(_semKey);
						if(StringUtil.scrub(setting).equals("")) {
							theRows.addElement("01");
							theRows.addElement("1");							
						} else {
							if(debug)System.out.println("<MAGIC> "+_magicKey);							
							theRows.addElement(_SCU.getMagic(_magicKey));
							theRows.addElement(_SCU.getSem(_semKey));							
						}

						String redistrictS = StringUtil.scrub(rs.getString("District"));
						String reschoolS = StringUtil.scrub(rs.getString("School"));
						String recoursenameS = StringUtil.scrub(rs.getString("Class Name"));
						String recoursegdS = StringUtil.scrub(rs.getString("Schedule Grade"));

						if (!recoursegdS.equals("") && recoursegdS.length() < 2) {
							recoursegdS = "0" + recoursegdS;
						}

						Vector cinfoV = getCourseInfoVec(recoursegdS, reschoolS, recoursenameS);
						if (cinfoV == null) {
							cinfoV = new Vector(1, 1);

						}

						String honorS = "";
						String statecodeS = "";
						String statenameS = "";
						String creditS = "";
						String semesS = "";
						String voedS = "";
						String crsgradeS = "";
						boolean crsfoundBool = true;

						if (cinfoV.size() > 0) {
							try {
								honorS = StringUtil.scrub(cinfoV.elementAt(0).toString());
								statecodeS = StringUtil.scrub(cinfoV.elementAt(1).toString());
								statenameS = StringUtil.scrub(cinfoV.elementAt(2).toString());
								creditS = StringUtil.scrub(cinfoV.elementAt(3).toString());
								semesS = StringUtil.scrub(cinfoV.elementAt(4).toString());
								voedS = StringUtil.scrub(cinfoV.elementAt(5).toString());
								crsgradeS = StringUtil.scrub(cinfoV.elementAt(6).toString());
							}
							catch (Exception getcinfo) {
								//If we get here not much can be done, should not
                                // happen

								getcinfo.printStackTrace();
								crsfoundBool = false;
							}
						}
						else {

							crsfoundBool = false;
						}

						if (!crsgradeS.equals("") && crsgradeS.length() < 2) {
							crsgradeS = "0" + crsgradeS;
						}

						if (semesS.equals("") && !creditS.equals("")) {
							try {
								float credF = Float.parseFloat(creditS);
								if (credF < 1) semesS = "1";
								else semesS = "2";
							}
							catch (Exception testcred) {

								testcred.printStackTrace();
							}
						}

						boolean addrecBool = true;

						try {
							String ld1S = rs.getString("regp1");
							String ld2S = rs.getString("regp2");
							String ld3S = rs.getString("regp3");
							String ld4S = rs.getString("regp4");
							if (ld1S == null) ld1S = "";
							ld1S = ld1S.trim();
							if (ld2S == null) ld2S = "";
							ld2S = ld2S.trim();
							if (ld3S == null) ld3S = "";
							ld3S = ld3S.trim();
							if (ld4S == null) ld4S = "";
							ld4S = ld4S.trim();
							if (ld1S.equals("")) {
								ld1S = "0";

							}
							if (ld2S.equals("")) {
								ld2S = "0";

							}
							if (ld3S.equals("")) {
								ld3S = "0";

							}
							if (ld4S.equals("")) {
								ld4S = "0";
							}

							int ttlldI = Integer.parseInt(ld1S) + Integer.parseInt(ld2S) + Integer.parseInt(ld3S) + Integer.parseInt(ld4S);
							if (debug) System.out.println("<Course Compare> [" + redistrictS + reschoolS + ":*" + aSite + "] " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS + " [" + ttlldI + "] : " + noStuCourseCodes);
							if (ttlldI < 1) {
								if (debug) System.out.println("<Checking> " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
								if (!noStuCourseCodes.contains("'" + statecodeS + "'")) {
									if (debug) System.out.println("<Not Load> " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
									try {
										String realschool = StringUtil.scrub(rs.getString("School"));
										String vocSchool = StringUtil.scrub(rs.getString("revocschool"));
										String realsection = StringUtil.scrub(rs.getString("Class Code"));
										if (!realschool.equals(vocSchool) && !rs.getBoolean("reisremote")) {
											String sqlVoc = " select count(1)::int4 from ";
											if(!useOrigResoCB.isSelected()) {
												sqlVoc += " resourceoct ";
											}
											else {
												sqlVoc += " resource ";
											}
											sqlVoc += " where reyear='" + year + "' " +
															"and reschool='" + vocSchool + "' " +
															"and revocschool = reschool " +
															"and redistrict='" + district+"' " +
															"and resection ='" + realsection+"'";
											if(debug)System.out.println(sqlVoc);
				
											ResultSet rsVoc = dl.executeQuery(sqlVoc);
											if (rsVoc.first()) {
												int count = rsVoc.getInt("count");
												if (count > 0) {
													aSite = district + vocSchool;
													if (debug) System.out.println("Updating aSite2 = " + aSite);
													addrecBool = true;
												}
												else {
													addrecBool = false;
												}
											}
										}
									}
									catch (Exception e) {

									}
									if (!addrecBool) {
										try {
											String schnumS = rs.getString("School");
											String sectS = rs.getString("Class Code");
											if (schnumS == null) schnumS = "";
											schnumS = schnumS.trim();
											if (sectS == null) sectS = "";
											sectS = sectS.trim();
											String sql = "select count(1) as cnt from schedulechange,stu0001 where " +
											    "scyear='" + year + "' " +
											    "and scdistrict='" + district + "' " +
											    "and scschool='" + schnumS + "' " +
											    " and scsec = '" + sectS + 
												"' and ((scchangestartdate <= '" +
											    asOfDate + "' or scchangestartdate is null) and" +
											    " (scchangedropdate > '" + asOfDate +
											    "' or scchangedropdate is null))" +
											    " and scyear=styear and scschool=stschool and scsidno=stsidno and stdistrict=scdistrict and " +
											    " ((stedate is null or stedate <= '" + asOfDate + "')and(stldate is null or stldate > '" + asOfDate + "'))";

											ResultSet tRS = dl.executeQuery(sql);
											if (tRS != null && tRS.first()) {
												String cntS = tRS.getString("cnt");
												if (cntS == null) cntS = "";
												cntS = cntS.trim();
												if (!cntS.equals("")) {
													try {
														if (Integer.parseInt(cntS) < 1) {
															addrecBool = false;
														}
													}
													catch (Exception convcnt) {

														convcnt.printStackTrace();
													}
												}
											}

											if (!addrecBool) {
												addrecBool = true;
												String sql2 = "select count(1) as cnt from schedprd,stu0001 where " +
												    "scyear='" + year + "' " +
												    "and scdistrict='" + district + "' " +
												    "and scschool='" + schnumS + "' " +
												    " and scsec = '" + sectS + 
													"' and ((scchangestartdate <= '" +
												    asOfDate + "' or scchangestartdate is null) and" +
												    " (scchangedropdate > '" + asOfDate +
												    "' or scchangedropdate is null))" +
												    " and scyear=styear and scschool=stschool and scsidno=stsidno and stdistrict=scdistrict and " +
												    " ((stedate is null or stedate <= '" + asOfDate + "')and(stldate is null or stldate > '" + asOfDate + "'))";

												if (debug) System.out.println("<Count Check> " + sql2);
												tRS = dl.executeQuery(sql2);
												if (tRS != null && tRS.first()) {
													String cntS = tRS.getString("cnt");
													if (cntS == null) cntS = "";
													cntS = cntS.trim();
													if (!cntS.equals("")) {
														try {
															if (Integer.parseInt(cntS) < 1) {
																if (debug) System.out.println("---NOT ADDING---");
																addrecBool = false;

															}
														}
														catch (Exception convcnt) {

															convcnt.printStackTrace();
														}
													}
												}
											}

											try {
												tRS.close();
												tRS = null;
											}
											catch (Exception e) {
												//not worried here
											}
											
											

										}
										catch (Exception tch) {

											tch.printStackTrace();
										}

									}
								}
								else {
									if (debug) System.out.println("No load course! - " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
									addrecBool = true;
								}
							}
						}
						catch (Exception getldcnts) {

							getldcnts.printStackTrace();
						}

						if (addrecBool) {
							if (statecodeS.equals("") && crsfoundBool) {
								if(debug)System.out.println("<!> statecode: "+statecodeS+" found: "+crsfoundBool);
							}
							else if (!statecodeS.equals("999999") && !statecodeS.equals("999998") || !crsfoundBool) {
								for (int i = 1; i < columnCount; i++) {
									if (   !rs.getMetaData().getColumnName(i).equals("regp1")
									    && !rs.getMetaData().getColumnName(i).equals("regp2")
									    && !rs.getMetaData().getColumnName(i).equals("regp3")
									    && !rs.getMetaData().getColumnName(i).equals("regp4")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid2")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid3")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid4")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid5")
									   ) {
										if (!rs.getMetaData().getColumnName(i).equals("Course Type")) {
											if (rs.getMetaData().getColumnName(i).equals("Course Code")) {
												theRows.addElement(statecodeS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Course Name")) {
												theRows.addElement(statenameS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Course Grade")) {
												theRows.addElement(crsgradeS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("cosemesters")) {
												theRows.addElement(semesS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Voc-Ed")) {
												theRows.addElement(voedS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("reteamid1")) {
												if (   !StringUtil.scrub(rs.getString("reteamid1")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid2")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid3")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid4")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid5")).equals("")) {
													theRows.addElement("Y");
												}
												else {
													theRows.addElement("N");
												}
											}
											else if (rs.getMetaData().getColumnName(i).equals("Site Code")) {
												theRows.addElement(aSite);
											}
											else {
												theRows.addElement(StringUtil.scrub(rs.getString(i)));
											}
											if (debug) System.out.println("<A> " + theRows);
										}
										else {
											if (year.equals("0708")) {
												String ctypeS = honorS;
												if (ctypeS == null) ctypeS = "";
												ctypeS = ctypeS.trim();
												if (!ctypeS.equals("")) {
													if (ctypeS.indexOf("D") > -1) {
														ctypeS = ctypeS.replaceAll("D", "");
													}
													theRows.addElement(ctypeS);
												}
												else {
													theRows.addElement("");
												}
											}
											else {
												theRows.addElement(honorS);
											}
										}
									}
								}

								if (debug) {

								}

								if (debug) System.out.println("<C> " + theRows);
								theTable.addElement(theRows);
							}
						}

						if (rs.getRow() % 1000 == 0) {
							System.gc();
						}
					}
					if (debug) System.out.println("Finished course loop...");
				}
				else {
					throw new Exception();
				}
			}
			catch (SQLException ex) {
				System.out.println("Error in making JTable: " + ex);
				ex.printStackTrace();
			}
			catch (Exception emptyResultSet) {
				JOptionPane.showMessageDialog(null, "<html>There were no records found matching the criteria entered.<br></html>", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			}
			try {
				if (rs != null) {
					try {
						rs.close();
					}
					catch (java.sql.SQLException e) {

					};
				}

				System.gc();
			}
			catch (Exception e) {
				//do nothing

			}
			fireTableChanged(null);
		}
	}

}
