package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * Builds and shows the class size detail report. Each input Vector holds rows for one size band,
 * split by non-aide and aide sections; element 0 of each row is the school number. The fields used
 * here must be filled before printDetailReport runs.
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable {

	ResourceManager rm;
	DataLink dl;
	Vector schoolsToProcV;
	String schoolYearS, schoolDistrictS, stugdFromS, stugdToS, elemlowgdlvlS, elemhighgdlvlS, midlowgdlvlS, midhighgdlvlS, hslowgdlvlS, hshighgdlvlS, asofdateS, currSemeS;
	Container thisPane;

	/**
	 * Merges the eight band lists into one table with a row per school, appends a Total row, and
	 * fills the Jasper template from it. The band lists and schoolsToProcV are consumed: entries
	 * are removed as they are placed.
	 */
	void printDetailReport(Vector n120V, Vector n2126V, Vector n2733V, Vector n34plusV,
				Vector a120V, Vector a2126V, Vector a2733V, Vector a34plusV) {
		try {
			String distnameS = schoolDistrictS;
			try {
				// If no sponsor row is found, or the query fails, the report header falls back to
				// the district code in schoolDistrictS.
				String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
				PreparedStatement dPS = dl.prepareStatement(dselS, false);
				dPS.setString(1, schoolYearS);
				dPS.setString(2, schoolDistrictS);
				ResultSet dRS = dPS.executeQuery();
				if (dRS != null) {
					if (dRS.first()) {
						distnameS = dRS.getString("spname");
					}
				}
				dRS = null;
			} catch (Exception getdistname) {
				getdistname.printStackTrace();
				System.out.println("exception getdistname is:  " + getdistname.toString());
			}
			// This guards against a null spname so that trim() below cannot fail.
			if (distnameS == null)
				distnameS = "";
			distnameS = distnameS.trim();
			java.util.HashMap hm = new java.util.HashMap();
			// The template receives a live connection in addition to the table data, so it can run
			// its own queries.
			hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
			hm.put("YEAR", schoolYearS);
			hm.put("ASOFDATE", asofdateS);
			hm.put("DISTRICTNAME", distnameS);
			hm.put("STUGDFROM", stugdFromS);
			hm.put("STUGDTO", stugdToS);
			// USECRSNO is fixed at "No" for this report, whatever the course settings elsewhere.
			hm.put("USECRSNO", "No");
			hm.put("SEMESTER", currSemeS);
			hm.put("ELEMGDFROM", elemlowgdlvlS);
			hm.put("ELEMGDTO", elemhighgdlvlS);
			hm.put("MIDDLEGDFROM", midlowgdlvlS);
			hm.put("MIDDLEGDTO", midhighgdlvlS);
			hm.put("HSCHOOLGDFROM", hslowgdlvlS);
			hm.put("HSCHOOLGDTO", hshighgdlvlS);
			Vector tblHeadersV = new Vector(1, 1);
			tblHeadersV.addElement("SCHOOLNUM");
			tblHeadersV.addElement("1TO20SECT");
			tblHeadersV.addElement("1TO20NUM");
			tblHeadersV.addElement("21TO26SECT");
			tblHeadersV.addElement("21TO26NUM");
			tblHeadersV.addElement("27TO33SECT");
			tblHeadersV.addElement("27TO33NUM");
			tblHeadersV.addElement("34PLUSSECT");
			tblHeadersV.addElement("34PLUSNUM");
			tblHeadersV.addElement("a1TO20SECT");
			tblHeadersV.addElement("a1TO20NUM");
			tblHeadersV.addElement("a21TO26SECT");
			tblHeadersV.addElement("a21TO26NUM");
			tblHeadersV.addElement("a27TO33SECT");
			tblHeadersV.addElement("a27TO33NUM");
			tblHeadersV.addElement("a34PLUSSECT");
			tblHeadersV.addElement("a34PLUSNUM");

			// data structure:
			// (0) = school #
			// (1) = sect 1-20
			// (2) = num 1-20
			// (3) = sect 21-26
			// (4) = num 21-26
			// (5) = sect 27-33
			// (6) = num 27-33
			// (7) = sect 34 plus
			// (8) = num 34 plus
			// (9) = aide sect 1-20
			// (10) = aide num 1-20
			// (11) = aide sect 21-26
			// (12) = aide num 21-26
			// (13) = aide sect 27-33
			// (14) = aide num 27-33
			// (15) = aide sect 34 plus
			// (16) = aide num 34 plus

			if (n120V == null)
				n120V = new Vector(1, 1);
			if (n2126V == null)
				n2126V = new Vector(1, 1);
			if (n2733V == null)
				n2733V = new Vector(1, 1);
			if (n34plusV == null)
				n34plusV = new Vector(1, 1);
			if (a120V == null)
				a120V = new Vector(1, 1);
			if (a2126V == null)
				a2126V = new Vector(1, 1);
			if (a2733V == null)
				a2733V = new Vector(1, 1);
			if (a34plusV == null)
				a34plusV = new Vector(1, 1);

			// This copies the reference, not the list. The removals further down shrink
			// schoolsToProcV itself, so a second call sees the school list already partly or fully
			// used up.
			Vector procdSchoolsV = schoolsToProcV;
			boolean hasElemsBool = false;

			Vector tblDataV = new Vector(1, 1);

			// The merge runs only if some band has rows. It then reads the first school at once,
			// so schoolsToProcV must hold at least one school whenever any band list is non-empty.
			if (n120V.size() > 0 || n2126V.size() > 0 || n2733V.size() > 0 || n34plusV.size() > 0 || a120V.size() > 0 || a2126V.size() > 0 || a2733V.size() > 0
						|| a34plusV.size() > 0) {
				String procschoolS = procdSchoolsV.elementAt(0).toString();
				if (procschoolS == null)
					procschoolS = "";
				procschoolS = procschoolS.trim();

				// Each pass looks only at the head row of every band. A head row is used only when
				// its school equals procschoolS. The band lists are therefore expected to be
				// sorted in the same school order as schoolsToProcV. The loop ends on the first
				// pass in which every band list is already empty.
				do {
					boolean addrowBool = false;
					// This stays false when no band head belongs to the current school. That is
					// the signal to advance to the next school.
					boolean hasprocschoolBool = false;
					// This is reset on every pass, so the loop stops only after a pass that finds
					// all eight lists empty.
					hasElemsBool = false;
					Vector colsV = new Vector(1, 1);
					// Pre-fills all 17 cells with blanks so every row lines up with tblHeadersV.
					// The totals loop reads indexes 1 to 16 and relies on this.
					for (int cI = 0; cI < tblHeadersV.size(); cI++) {
						colsV.addElement("");
					}

					String schS = "";

					/**************** NON - AIDE COLUMNS ****************/
					/**************** 1 - 20 ****************/
					if (n120V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n120V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							// A result above -1 means an existing row can take this band's pair of
							// cells, so no new row is needed. Otherwise the count goes into colsV,
							// the row being built on this pass.
							int availSlotI = testAvailSlot(tblDataV, schS, 1); // start tests at col #1
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n120V, tblDataV, 1, 2, availSlotI);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n120V, 1, 2, schS);
								addrowBool = true;
							}
							// Here the head is removed after either branch. That is the same
							// effect as the other bands, which remove it inside each branch.
							n120V.removeElementAt(0);
						}
					}
					/**************** 21 - 26 ****************/
					if (n2126V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n2126V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							// The column pairs are fixed by the layout above: band n uses section
							// column 2n-1 and count column 2n. Changing a pair here without
							// changing the headers shifts the report fields.
							int availSlotI = testAvailSlot(tblDataV, schS, 3); // start tests at col #3
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n2126V, tblDataV, 3, 4, availSlotI);
								n2126V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n2126V, 3, 4, schS);
								n2126V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 27 - 33 ****************/
					if (n2733V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n2733V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 5); // start tests at col #5
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n2733V, tblDataV, 5, 6, availSlotI);
								n2733V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n2733V, 5, 6, schS);
								n2733V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 34 PLUS ****************/
					if (n34plusV.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n34plusV.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 7); // start tests at col #7
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n34plusV, tblDataV, 7, 8, availSlotI);
								n34plusV.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n34plusV, 7, 8, schS);
								n34plusV.removeElementAt(0);
								addrowBool = true;
							}
						}
					}

					/**************** AIDE COLUMNS ****************/
					/**************** 1 - 20 ****************/
					if (a120V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a120V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 9); // start tests at col #9
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a120V, tblDataV, 9, 10, availSlotI);
								a120V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a120V, 9, 10, schS);
								a120V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 21 - 26 ****************/
					if (a2126V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a2126V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 11); // start tests at col #11
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a2126V, tblDataV, 11, 12, availSlotI);
								a2126V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a2126V, 11, 12, schS);
								a2126V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 27 - 33 ****************/
					if (a2733V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a2733V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 13); // start tests at col #13
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a2733V, tblDataV, 13, 14, availSlotI);
								a2733V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a2733V, 13, 14, schS);
								a2733V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 34 PLUS ****************/
					if (a34plusV.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a34plusV.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 15); // start tests at col #15
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a34plusV, tblDataV, 15, 16, availSlotI);
								a34plusV.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a34plusV, 15, 16, schS);
								a34plusV.removeElementAt(0);
								addrowBool = true;
							}
						}
					}

					// add the columns of data to rows
					if (colsV != null) {
						// colsV is added only when some band matched on this pass. This avoids
						// adding an all-blank row. It can still add a row whose cells are blank
						// when every match went into an earlier row's free slot.
						if (addrowBool) {
							tblDataV.addElement(colsV);
						}
					}
					colsV = null;
					// go to next school being reported
					if (!hasprocschoolBool) {
						try {
							if (procdSchoolsV != null) {
								if (procdSchoolsV.size() > 0) {
									procdSchoolsV.removeElementAt(0);
									// After the last school is removed, elementAt(0) throws. The
									// exception is caught below and procschoolS keeps its previous
									// value.
									procschoolS = procdSchoolsV.elementAt(0).toString();
									if (procschoolS == null)
										procschoolS = "";
									procschoolS = procschoolS.trim();
								} else {
									procschoolS = "";
								}
							} else {
								procschoolS = "";
							}
						} catch (Exception nxtsch) {
							nxtsch.printStackTrace();
						}
					}
				} while (hasElemsBool);
			}

			// ADD TOTALS
			// 1 - 20
			int ttlsect120I = 0;
			int ttl120I = 0;
			// 21 - 26
			int ttlsect2126I = 0;
			int ttl2126I = 0;
			// 27 - 33
			int ttlsect2733I = 0;
			int ttl2733I = 0;
			// 34 plus
			int ttlsect34plusI = 0;
			int ttl34plusI = 0;
			// 1 - 20 AIDE
			int ttlsecta120I = 0;
			int ttla120I = 0;
			// 21 - 26 AIDE
			int ttlsecta2126I = 0;
			int ttla2126I = 0;
			// 27 - 33 AIDE
			int ttlsecta2733I = 0;
			int ttla2733I = 0;
			// 34 plus AIDE
			int ttlsecta34plusI = 0;
			int ttla34plusI = 0;

			try {
				// Every data row is summed. The Total row is not in tblDataV yet, so it is not
				// counted in itself.
				for (int cntI = 0; cntI < tblDataV.size(); cntI++) {
					Vector rowV = (Vector) tblDataV.elementAt(cntI);

					String tsect120S = rowV.elementAt(1).toString();
					String t120S = rowV.elementAt(2).toString();
					String tsect2126S = rowV.elementAt(3).toString();
					String t2126S = rowV.elementAt(4).toString();
					String tsect2733S = rowV.elementAt(5).toString();
					String t2733S = rowV.elementAt(6).toString();
					String tsect34plusS = rowV.elementAt(7).toString();
					String t34plusS = rowV.elementAt(8).toString();

					String tsecta120S = rowV.elementAt(9).toString();
					String ta120S = rowV.elementAt(10).toString();
					String tsecta2126S = rowV.elementAt(11).toString();
					String ta2126S = rowV.elementAt(12).toString();
					String tsecta2733S = rowV.elementAt(13).toString();
					String ta2733S = rowV.elementAt(14).toString();
					String tsecta34plusS = rowV.elementAt(15).toString();
					String ta34plusS = rowV.elementAt(16).toString();

					// 1 - 20
					if (tsect120S == null)
						tsect120S = "";
					tsect120S = tsect120S.trim();
					// Section totals count rows with a non-blank section cell, not the sum of that
					// cell. For example, cells "A", "", "B" give 2.
					if (!tsect120S.equals(""))
						ttlsect120I += 1;
					if (t120S == null)
						t120S = "";
					t120S = t120S.trim();
					// Blank count cells count as zero. For example, "22", "", "25" give 47. A
					// non-numeric cell throws; the catch below then leaves every total at whatever
					// it had reached.
					if (t120S.equals(""))
						t120S = "0";
					ttl120I += Integer.parseInt(t120S);
					// 21 - 26
					if (tsect2126S == null)
						tsect2126S = "";
					tsect2126S = tsect2126S.trim();
					if (!tsect2126S.equals(""))
						ttlsect2126I += 1;
					if (t2126S == null)
						t2126S = "";
					t2126S = t2126S.trim();
					if (t2126S.equals(""))
						t2126S = "0";
					ttl2126I += Integer.parseInt(t2126S);
					// 27 - 33
					if (tsect2733S == null)
						tsect2733S = "";
					tsect2733S = tsect2733S.trim();
					if (!tsect2733S.equals(""))
						ttlsect2733I += 1;
					if (t2733S == null)
						t2733S = "";
					t2733S = t2733S.trim();
					if (t2733S.equals(""))
						t2733S = "0";
					ttl2733I += Integer.parseInt(t2733S);
					// 34 plus
					if (tsect34plusS == null)
						tsect34plusS = "";
					tsect34plusS = tsect34plusS.trim();
					if (!tsect34plusS.equals(""))
						ttlsect34plusI += 1;
					if (t34plusS == null)
						t34plusS = "";
					t34plusS = t34plusS.trim();
					if (t34plusS.equals(""))
						t34plusS = "0";
					ttl34plusI += Integer.parseInt(t34plusS);
					// 1 - 20 AIDE
					if (tsecta120S == null)
						tsecta120S = "";
					tsecta120S = tsecta120S.trim();
					if (!tsecta120S.equals(""))
						ttlsecta120I += 1;
					if (ta120S == null)
						ta120S = "";
					ta120S = ta120S.trim();
					if (ta120S.equals(""))
						ta120S = "0";
					ttla120I += Integer.parseInt(ta120S);
					// 21 - 26 AIDE
					if (tsecta2126S == null)
						tsecta2126S = "";
					tsecta2126S = tsecta2126S.trim();
					if (!tsecta2126S.equals(""))
						ttlsecta2126I += 1;
					if (ta2126S == null)
						ta2126S = "";
					ta2126S = ta2126S.trim();
					if (ta2126S.equals(""))
						ta2126S = "0";
					ttla2126I += Integer.parseInt(ta2126S);
					// 27 - 33 AIDE
					if (tsecta2733S == null)
						tsecta2733S = "";
					tsecta2733S = tsecta2733S.trim();
					if (!tsecta2733S.equals(""))
						ttlsecta2733I += 1;
					if (ta2733S == null)
						ta2733S = "";
					ta2733S = ta2733S.trim();
					if (ta2733S.equals(""))
						ta2733S = "0";
					ttla2733I += Integer.parseInt(ta2733S);
					// 34 plus AIDE
					if (tsecta34plusS == null)
						tsecta34plusS = "";
					tsecta34plusS = tsecta34plusS.trim();
					if (!tsecta34plusS.equals(""))
						ttlsecta34plusI += 1;
					if (ta34plusS == null)
						ta34plusS = "";
					ta34plusS = ta34plusS.trim();
					if (ta34plusS.equals(""))
						ta34plusS = "0";
					ttla34plusI += Integer.parseInt(ta34plusS);
				}
			} catch (Exception calcsubttl) {
				calcsubttl.printStackTrace();
				System.out.println("exception calcsubttl is:  " + calcsubttl.toString());
			}
			String ttlsect120S = String.valueOf(ttlsect120I);
			String ttl120S = String.valueOf(ttl120I);
			String ttlsect2126S = String.valueOf(ttlsect2126I);
			String ttl2126S = String.valueOf(ttl2126I);
			String ttlsect2733S = String.valueOf(ttlsect2733I);
			String ttl2733S = String.valueOf(ttl2733I);
			String ttlsect34plusS = String.valueOf(ttlsect34plusI);
			String ttl34plusS = String.valueOf(ttl34plusI);
			String ttlsecta120S = String.valueOf(ttlsecta120I);
			String ttla120S = String.valueOf(ttla120I);
			String ttlsecta2126S = String.valueOf(ttlsecta2126I);
			String ttla2126S = String.valueOf(ttla2126I);
			String ttlsecta2733S = String.valueOf(ttlsecta2733I);
			String ttla2733S = String.valueOf(ttla2733I);
			String ttlsecta34plusS = String.valueOf(ttlsecta34plusI);
			String ttla34plusS = String.valueOf(ttla34plusI);
			if (ttlsect120S == null)
				ttlsect120S = "";
			ttlsect120S = ttlsect120S.trim();
			// Zero totals are shown as blank, to match the blank cells in the detail rows.
			if (ttlsect120S.equals("0"))
				ttlsect120S = "";
			if (ttl120S == null)
				ttl120S = "";
			ttl120S = ttl120S.trim();
			if (ttl120S.equals("0"))
				ttl120S = "";
			if (ttlsect2126S == null)
				ttlsect2126S = "";
			ttlsect2126S = ttlsect2126S.trim();
			if (ttlsect2126S.equals("0"))
				ttlsect2126S = "";
			if (ttl2126S == null)
				ttl2126S = "";
			ttl2126S = ttl2126S.trim();
			if (ttl2126S.equals("0"))
				ttl2126S = "";
			if (ttlsect2733S == null)
				ttlsect2733S = "";
			ttlsect2733S = ttlsect2733S.trim();
			if (ttlsect2733S.equals("0"))
				ttlsect2733S = "";
			if (ttl2733S == null)
				ttl2733S = "";
			ttl2733S = ttl2733S.trim();
			if (ttl2733S.equals("0"))
				ttl2733S = "";
			if (ttlsect34plusS == null)
				ttlsect34plusS = "";
			ttlsect34plusS = ttlsect34plusS.trim();
			if (ttlsect34plusS.equals("0"))
				ttlsect34plusS = "";
			if (ttl34plusS == null)
				ttl34plusS = "";
			ttl34plusS = ttl34plusS.trim();
			if (ttl34plusS.equals("0"))
				ttl34plusS = "";
			if (ttlsecta120S == null)
				ttlsecta120S = "";
			ttlsecta120S = ttlsecta120S.trim();
			if (ttlsecta120S.equals("0"))
				ttlsecta120S = "";
			if (ttla120S == null)
				ttla120S = "";
			ttla120S = ttla120S.trim();
			if (ttla120S.equals("0"))
				ttla120S = "";
			if (ttlsecta2126S == null)
				ttlsecta2126S = "";
			ttlsecta2126S = ttlsecta2126S.trim();
			if (ttlsecta2126S.equals("0"))
				ttlsecta2126S = "";
			if (ttla2126S == null)
				ttla2126S = "";
			ttla2126S = ttla2126S.trim();
			if (ttla2126S.equals("0"))
				ttla2126S = "";
			if (ttlsecta2733S == null)
				ttlsecta2733S = "";
			ttlsecta2733S = ttlsecta2733S.trim();
			if (ttlsecta2733S.equals("0"))
				ttlsecta2733S = "";
			if (ttla2733S == null)
				ttla2733S = "";
			ttla2733S = ttla2733S.trim();
			if (ttla2733S.equals("0"))
				ttla2733S = "";
			if (ttlsecta34plusS == null)
				ttlsecta34plusS = "";
			ttlsecta34plusS = ttlsecta34plusS.trim();
			if (ttlsecta34plusS.equals("0"))
				ttlsecta34plusS = "";
			if (ttla34plusS == null)
				ttla34plusS = "";
			ttla34plusS = ttla34plusS.trim();
			if (ttla34plusS.equals("0"))
				ttla34plusS = "";

			// add to table
			Vector tcolsV = new Vector(1, 1);
			// The label goes in the SCHOOLNUM column. The cells follow the same 17-column order as
			// tblHeadersV.
			tcolsV.addElement("Total");
			tcolsV.addElement(ttlsect120S);
			tcolsV.addElement(ttl120S);
			tcolsV.addElement(ttlsect2126S);
			tcolsV.addElement(ttl2126S);
			tcolsV.addElement(ttlsect2733S);
			tcolsV.addElement(ttl2733S);
			tcolsV.addElement(ttlsect34plusS);
			tcolsV.addElement(ttl34plusS);
			tcolsV.addElement(ttlsecta120S);
			tcolsV.addElement(ttla120S);
			tcolsV.addElement(ttlsecta2126S);
			tcolsV.addElement(ttla2126S);
			tcolsV.addElement(ttlsecta2733S);
			tcolsV.addElement(ttla2733S);
			tcolsV.addElement(ttlsecta34plusS);
			tcolsV.addElement(ttla34plusS);
			tblDataV.addElement(tcolsV);
			tcolsV = null;

			try {
				JTable prtTable = new JTable();
				try {
					if (tblDataV == null)
						tblDataV = new Vector(1, 1);
					// JRTableModelDataSource needs at least a row shape matching the headers. A
					// single blank row keeps the fill from failing on empty data.
					if (tblDataV.size() < 1) {
						Vector cV = new Vector(1, 1);
						for (int hI = 0; hI < tblHeadersV.size(); hI++) {
							cV.addElement("");
						}
						tblDataV.addElement(cV);
					}
					// The header strings become the table's column names. JRTableModelDataSource
					// maps fields by these names, so they must match the field names in the
					// .jasper template exactly.
					prtTable = new JTable(tblDataV, tblHeadersV);
				} catch (Exception buildprttbldata) {
					buildprttbldata.printStackTrace();
					System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
				}
				// The template is loaded from the classpath next to ResourceManager. A missing
				// resource fails here and is reported through the dialog below.
				net.sf.jasperreports.engine.JasperPrint print = net.sf.jasperreports.engine.JasperFillManager.fillReport(rm.getClass().getResourceAsStream(
							"/jasper/classSizeCharacteristicsDetailReport.jasper"), hm, new net.sf.jasperreports.engine.data.JRTableModelDataSource(prtTable.getModel()));
				net.sf.jasperreports.view.JasperViewer.viewReport(print, false);
			} catch (net.sf.jasperreports.engine.JRException jrex) {
				jrex.printStackTrace();
				System.out.println("in print action exception jrex is:  " + jrex.toString());
				new showDialog(thisPane, "Problem printing the detail report.\n\nERROR:\n\n" + jrex.toString(), true);
			} catch (Exception jasperprinterr) {
				jasperprinterr.printStackTrace();
				System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
				new showDialog(thisPane, "Problem printing the detail report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
			}
		} catch (Exception printrpt) {
			printrpt.printStackTrace();
			System.out.println("in method 'printDetailReport', exception printrpt is:  " + printrpt.toString());
			javax.swing.JOptionPane.showMessageDialog(thisPane,
						"Problem printing the detail report.\n\nERROR:\n\n" + printrpt.toString(),
						"PROGRAM ERROR", javax.swing.JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
