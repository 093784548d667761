/*
 * Renumbers one student's discipline records for a district and date range. It reads the matching
 * rows ordered by diondate and recnum, rebuilds each row's four action slots, and replaces their
 * descriptions with text looked up from manual lists. Each row is then written back with a
 * reference number that starts at 1. Rows that have no event ID and whose dirdate passes after2011
 * also get a new event ID. Both constructors do all of this at once and leave the result in
 * countS.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;

public class diRenumberRefs {

	private DataLink dlink = null;
	/**
	 * Ends as one more than the number of rows updated, because count is incremented after each
	 * write: three rows leave 4 here. It stays 0 when the dates are rejected or no row matches.
	 */
	public int countS = 0;
	private ResultSet tmpRS = null;
	private Master master = null;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");

	public diRenumberRefs(String DateFrom, String DateTo, String District,
			String School, String Sidno) {
		dlink = new DataLink(PAMSFrame.getConnection());
		// School is not passed on. Without a Master, processRefs builds a new secAdd for event
		// numbering.
		countS = processRefs(Sidno, DateFrom, DateTo, District);
	}

	public diRenumberRefs(Master m, String DateFrom, String DateTo,
			String District, String School, String Sidno) {
		dlink = new DataLink(PAMSFrame.getConnection());
		master = m;
		countS = processRefs(Sidno, DateFrom, DateTo, District);
	}

	@SuppressWarnings("unchecked")
	private int processRefs(String sidno, String startD, String endD,
			String dist) {
		// Dates shorter than 10 characters are rejected, so full yyyy-MM-dd or MM/dd/yyyy strings
		// are required. The method then returns countS unchanged.
		if (startD == null || endD == null || startD.length() < 10
				|| endD.length() < 10) {
			System.out.println("BAD DATA... startD: " + startD + " endD: "
					+ endD);
		} else {
			try {
				Vector<String> updatedEventIDs = new Vector<String>();
				PCLDataLink dLink = new PCLDataLink(dlink.getCon());
				secAdd sa = (master == null) ? new secAdd() : master.getSA();

				String orderSql = "SELECT * FROM discipline " + "WHERE disidno = ? "
						+ "AND dirdate >= ? "
						+ "AND dirdate <= ? "
						+ "and didistrict = ? "
						+ "ORDER BY diondate,recnum";

				// The result set is scrollable so that first() can detect an empty result and
				// position the cursor before the do/while walks on with next().
				PreparedStatement orderPs = PAMSFrame.getConnection().prepareStatement(
						orderSql, ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				orderPs.setString(1, sidno);
				orderPs.setString(2, startD);
				orderPs.setString(3, endD);
				orderPs.setString(4, dist);
				tmpRS = orderPs.executeQuery();
				if (tmpRS == null || !tmpRS.first()) {
					orderPs.close();
					return countS;
				}
				// The new reference number, written to direfno, follows the query order: the first
				// row gets 1, the next 2, and so on.
				int count = 1;
				do {
					Vector ActionV = new Vector(1, 1);
					Vector DescV = new Vector(1, 1);
					Vector DateV = new Vector(1, 1);
					boolean Changed = false;
					boolean useDiscCenter = false;
					boolean HearingResults = false;
					String recnum = noNull(tmpRS.getString("recnum"));
					String bus = noNull(tmpRS.getString("dibus"));
					String dirdate = noNull(tmpRS.getString("dirdate"));
					String eventID = noNull(tmpRS.getString("dieventid"));
					String issoss = noNull(tmpRS.getString("diissoss"));
					String recexp = noNull(tmpRS.getString("disisaction"));
					String expdate = noNull(tmpRS.getString("diexphdate"));
					// Hearing results need both disisaction and diexphdate. They cause "15" to be
					// prepended below and keep disisaction instead of clearing it.
					if (!isBlank(recexp) && !isBlank(expdate))
						HearingResults = true;

					// Scans diadact1 to diadact4. A code that does not parse as an integer becomes
					// 0, falls to the default branch and is kept.
					for (int i = 1; i < 5; i++) {
						String Action = noNull(tmpRS.getString("diadact" + i));
						if (!isBlank(Action)) {
							int iAction = 0;
							try {
								iAction = Integer.parseInt(Action);
							} catch (NumberFormatException nfe) {
							}
							// The dropped codes are the ones re-inserted at the front below from
							// issoss and HearingResults. The disc-center code (10 for bus, 11
							// otherwise) only sets useDiscCenter.
							if (bus.equals("Y")) {
								switch (iAction) {
								case 8:
								case 9:
								case 15:
									break;
								case 10:
									useDiscCenter = true;
									break;
								default:
									String Desc = noNull(tmpRS.getString("diaddesc"
											+ i));
									String ADate = noNull(tmpRS.getString("diact"
											+ i + "date"));
									if (isBlank(ADate))
										ADate = dirdate;

									ActionV.add(Action);
									DescV.add(Desc);
									DateV.add(ADate);
									break;
								} // switch
							} else {
								switch (iAction) {
								case 9:
								case 10:
								case 15:
									break;
								case 11:
									useDiscCenter = true;
									break;
								default:
									String ADate = noNull(tmpRS.getString("diact"
											+ i + "date"));
									if (isBlank(ADate))
										ADate = dirdate;

									ActionV.add(Action);
									DateV.add(ADate);
									break;
								} // switch
							}
						} // if isBlank
					} // for i...

					// Insertion order matters: 15 goes to index 0 first, then the issoss code is
					// inserted ahead of it. Example: issoss "I", bus "N", no disc center, hearing
					// results and one action "03" gives ["10","15","03"], with dates in matching
					// positions.
					if (HearingResults) {
						ActionV.insertElementAt("15", 0);
						String TempDate = noNull(tmpRS.getString("diexphdate"));
						if (isBlank(TempDate))
							TempDate = dirdate;
						DateV.insertElementAt(TempDate, 0);
					}

					if (issoss.equalsIgnoreCase("I")) {
						if (bus.equals("Y")) {
							if (useDiscCenter) {
								ActionV.insertElementAt("10", 0);
							} else {
								ActionV.insertElementAt("09", 0);
							}
						} else {
							if (useDiscCenter) {
								ActionV.insertElementAt("11", 0);
							} else {
								ActionV.insertElementAt("10", 0);
							}
						}
						String TempDate = noNull(tmpRS.getString("difromdate"));
						if (isBlank(TempDate))
							TempDate = dirdate;
						DateV.insertElementAt(TempDate, 0);
					} else if (issoss.equalsIgnoreCase("O")) {
						if (bus.equals("Y")) {
							ActionV.insertElementAt("08", 0);
						} else {
							ActionV.insertElementAt("09", 0);
						}
						String TempDate = noNull(tmpRS.getString("diofromdate"));
						if (isBlank(TempDate))
							TempDate = dirdate;
						DateV.insertElementAt(TempDate, 0);
					}

					// Descriptions are rebuilt from the manual for every slot, so the stored
					// diaddesc values and the DescV gathered above are replaced.
					DescV = FixArray(ActionV, DateV, bus.equals("Y"));

					// Pads each list to four entries. Only indexes 0 to 3 are bound below, so any
					// entries beyond four are not written.
					while (ActionV.size() < 4)
						ActionV.add("");
					while (DescV.size() < 4)
						DescV.add("");
					while (DateV.size() < 4)
						DateV.add(null);

					String updateSql = "UPDATE discipline SET "
							+ "diadact1 = ?, diaddesc1 = ?, diact1date = ?, "
							+ "diadact2 = ?, diaddesc2 = ?, diact2date = ?, "
							+ "diadact3 = ?, diaddesc3 = ?, diact3date = ?, "
							+ "diadact4 = ?, diaddesc4 = ?, diact4date = ?, "
							+ "direfno = ? ";

					if (!HearingResults)
						updateSql += ", disisaction = null ";
					String nextEvent = null;
					// An unparseable dirdate yields null, which after2011 treats as after the
					// cutoff, so such a row still gets an event ID.
					if (eventID.isEmpty() && after2011(getDate(dirdate))) {
						nextEvent = String.valueOf(PamsCoreLib.discipline.discUtil.getNextEvent(dLink, dist, sa));
						updateSql += ", dieventid = ? ";
						updatedEventIDs.add(recnum);
					}
					updateSql += "WHERE recnum = ? ";

					PreparedStatement updatePs = PAMSFrame.getConnection().prepareStatement(updateSql);
					// Binding order must match the SQL text: twelve slot values, then direfno,
					// then the optional dieventid, then recnum.
					int idx = 1;
					for (int j = 0; j < 4; j++) {
						updatePs.setString(idx++, ActionV.elementAt(j).toString());
						updatePs.setString(idx++, DescV.elementAt(j).toString());
						Object actDate = DateV.elementAt(j);
						// Empty slots are stored as SQL NULL dates rather than empty strings.
						if (actDate == null) {
							updatePs.setNull(idx++, Types.DATE);
						} else {
							updatePs.setString(idx++, actDate.toString());
						}
					}
					updatePs.setString(idx++, String.valueOf(count));
					if (nextEvent != null)
						updatePs.setString(idx++, nextEvent);
					updatePs.setString(idx, recnum);
					updatePs.executeUpdate();
					updatePs.close();
					System.out.println("SIDNO: " + sidno + " REF#: " + count);
					count++;
					countS = count;
				} while (tmpRS.next());
				orderPs.close();

				if (!updatedEventIDs.isEmpty()) {
					System.out.println("Updated " + updatedEventIDs.size()
							+ " Event ID(s) for Recnums: "
							+ updatedEventIDs.toString());
				}
				updatedEventIDs = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return countS;
	}

	/**
	 * Returns a list parallel to Current: for each action code, the text after the first space of
	 * the first manual line that starts with the code, or "" when none does. The bus flag and the
	 * action's date choose which manual list is read.
	 */
	private Vector FixArray(Vector Current, Vector dateV, boolean isBus) {
		Vector RetV = new Vector(1, 1);
		int rows, i, y;
		rows = 0;
		String index = "", ManualLine, Action;
		Vector Manual;
		boolean codeMatch;
		Date tmpDate = null;
		manualReader mR = new manualReader();
		String dirdate = "";

		try {
			rows = Current.size();
			for (i = 0; i < rows; i++) {

				if (isBus) {
					index = "bus_admin_actions";
				} else {
					index = "admin_actions";
				}
				
				tmpDate = null;
				// With no date at this position, tmpDate stays null and after2011 returns true, so
				// the 2011 list is used.
				if (dateV.size() > i) {
					dirdate = StringUtil.scrub((String)dateV.get(i));
					dirdate = dirdate.replaceAll("`", "");
					tmpDate = getDate(dirdate);
				}
				if (after2011(tmpDate)) {
					index += "2011"; // Use manual actions for 2011 and after
				}
				Manual = mR.getVector(index);
				codeMatch = false;
				Action = Current.elementAt(i).toString();
				for (y = 0; y < Manual.size(); y++) {
					ManualLine = Manual.get(y).toString();
					if (ManualLine.startsWith(Action)) { // If the code is good
						codeMatch = true;
						RetV.add(ManualLine.substring(ManualLine.indexOf(" ") + 1));
						break;
					}
				}
				if (codeMatch == false) {
					RetV.add("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RetV;
	}

	/**
	 * Tries yyyy-MM-dd, then MM/dd/yyyy, and returns null if both fail.
	 */
	private Date getDate(String date) {
		Date tmpDate = null;
		try {
			tmpDate = sdf.parse(date);
		} catch (Exception e) {
			try {
				tmpDate = sdf2.parse(date);
			} catch (Exception ex) {
				System.err.println("Could not parse date '" + date + "'");
			}
		}
		return tmpDate;
	}

	/**
	 * Trims the value and turns null or a literal "NULL" in any case into "". A null input first
	 * becomes the string "null", which the NULL check then clears.
	 */
	String noNull(String sSuspect) {
		String sReturn = ((sSuspect != null ? sSuspect.trim() : sSuspect + ""));
		if (sReturn == null) { // just in case!
			sReturn = "";
		} else {
			if (sReturn.equalsIgnoreCase("NULL")) { // a little extra for the
													// NULLs!
				sReturn = "";
			}
		}
		return sReturn;
	}

	/**
	 * Clamps the indexes to be non-negative with begin at most end, and returns the whole string
	 * when it is shorter than nEnd. Example: ("abc", 1, 5) gives "abc".
	 */
	String getSubstring(String sSuspect, int nBegin, int nEnd) {
		String sReturn = "";
		try {
			if (nEnd < 0)
				nEnd = 0;
			if (nBegin < 0)
				nBegin = 0;
			if (nBegin > nEnd)
				nBegin = nEnd;
			if (sSuspect == null)
				sSuspect = "";
			if (sSuspect.length() >= nEnd) {
				sReturn = sSuspect.substring(nBegin, nEnd);
			} else {
				sReturn = sSuspect;
			}

			if (sReturn == null)
				sReturn = "";
		} catch (StringIndexOutOfBoundsException sioobe) {
			System.out.println("String index out of Bounds: " + sioobe);
			sReturn = "";
		}
		return sReturn;
	}

	/**
	 * Returns null after logging when the query throws SQLException.
	 */
	ResultSet doQuery(String sQuery) {
		ResultSet rsReturn = null;
		try {
			rsReturn = dlink.executeQuery(sQuery, true);
		} catch (SQLException sqle) {
			System.out.println("SQLException in doQuery: " + sqle);
			sqle.printStackTrace();
		}
		return rsReturn;
	}

	/**
	 * True for null, whitespace-only strings and "NULL", since noNull normalizes these first.
	 */
	boolean isBlank(String sItem) {
		boolean bReturn = false; // be optimistic! Assume it's okay
		String sTemp = ((noNull(sItem).trim()) + "");
		if (sTemp.equals("")) {
			bReturn = true; // a Blank was found!
		}
		return bReturn;
	}

	/**
	 * A null date counts as after the cutoff. The deprecated Date constructor takes the year minus
	 * 1900 and a zero-based month.
	 */
	private boolean after2011(Date dirdate) {
		try {
			Date compareDate = new Date(111, 5, 30);
			return (dirdate == null) ? true : (dirdate.after(compareDate));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
