package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener, KeyListener, TableModelListener {

	private String district, school, year;

	private JTabbedPane tabbedPane;
	private TableSorter studentSorter;
	private JTable studentTable;
	private TableSorter resourceSorter;
	private JTable resourceTable;
	private scListModel teamModel;
	private TableSorter teamSorter;
	private JTable teamTable;
	private Vector teamUndoVector;

	DataLink dl;
	miscJPAMSUtils mutil;
	HashMap teamSelBoolHM;
	Map stuUndoMap;
	Map resoUndoMap;
	private boolean isInitializingTeamTable;
	private boolean doTeamTableChangedEvent;

	private synchronized void teamTable_mouseReleased(MouseEvent e) {
		int row = teamTable.getSelectedRow();
		int col = teamTable.getSelectedColumn();
		if (row < 0)
			return;
		String student_column = "";
		student_column = "TEAM";
		int tmpI = studentTable.getColumnModel().getColumnIndex(student_column);

		teamSorter.editing = true;
		resourceSorter.editing = true;
		studentSorter.editing = true;
		if (isInitializingTeamTable)
			return;
		if (col >= 0 && row >= 0) {
			String team = "";
			int countstu = 0;
			int countreso = 0;
			String cS = "";
			PreparedStatement sPS;
			ResultSet sRS;
			String cntS;
			try {
				team = teamTable.getModel().getValueAt(row, 1).toString();
			} catch (Exception e2) {
				// only comes from attempting to click on the top line of
				// table.
				System.out.println("Top line clicked.");
				System.out.println("exception e2 is:  " + e2.toString());
			}
			try {
				cS = "select count(recnum) as cnt from stu0001 where styear=? and stdistrict=? and stschool=? and stteam=? and (stldate is null or stldate > '"
						+ scUtility.getLDate() + "')";
				sPS = dl.prepareStatement(cS, false);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, team);
				sRS = sPS.executeQuery();
				cntS = "";
				if (sRS != null && sRS.first()) {
					cntS = sRS.getString("cnt");
				}
				sPS = null;
				sRS = null;
				if (cntS == null)
					cntS = "";
				cntS = cntS.trim();
				if (cntS.equals(""))
					cntS = "0";
				countstu = Integer.parseInt(cntS);
			} catch (Exception countstuteam) {
				System.out.println("in method 'teamTable_mouseReleased', exception countstuteam is:  "
						+ countstuteam.toString());
			}
			try {
				cS = "select count(recnum) as cnt from resource where reyear=? and redistrict=? and reschool=? and reteam=?";
				sPS = dl.prepareStatement(cS, false);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, team);
				sRS = sPS.executeQuery();
				cntS = "";
				if (sRS != null && sRS.first()) {
					cntS = sRS.getString("cnt");
				}
				sPS = null;
				sRS = null;
				if (cntS == null)
					cntS = "";
				cntS = cntS.trim();
				if (cntS.equals(""))
					cntS = "0";
				countreso = Integer.parseInt(cntS);
			} catch (Exception countresoteam) {
				System.out.println("in method 'teamTable_mouseReleased', exception countresoteam is:  "
						+ countresoteam.toString());
			}

			int n, m;
			if (col == 0) {
				if (row > 0) {
					// delete column
					doTeamTableChangedEvent = false;
					n = scUtility.confirm("Are you sure you wish to delete team: " + team + " ?");
					if (n == JOptionPane.YES_OPTION) {
						if (countstu > 0) {
							m = scUtility.confirm(
									"Student Error: There are (" + (countstu) + ") students in team: " + team
											+ ".\nDo you wish to remove them from this team?");
							if (m == JOptionPane.YES_OPTION) {
								int size = studentTable.getRowCount();
								DisplayMessage dm = new DisplayMessage("Clearing the students' team...");
								for (int i = 0; i < size; i++) {
									String studentTeam = studentTable
											.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
											.toString();
									String sidno = studentTable
											.getValueAt(i, studentTable.getColumnModel().getColumnIndex("SIDNO"))
											.toString();
									if (sidno == null)
										sidno = "";
									sidno = sidno.trim();
									if (studentTeam == null)
										studentTeam = "";
									// A TEAM cell holding "     X" (five spaces then X) marks a
									// row as selected. Before comparing it with the team being
									// deleted, the real team is put back from stuUndoMap, so
									// selected students of that team are cleared too.
									if (studentTeam.equals("     X")) {
										studentTable.setValueAt(stuUndoMap.get(sidno), i,
												studentTable.getColumnModel().getColumnIndex("TEAM"));
										studentTeam = studentTable
												.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
												.toString();
										if (studentTeam == null)
											studentTeam = "";
									}
									if (studentTeam.equals(team)) {
										updateStuTeam(sidno, "");
										studentTable.setValueAt("", i,
												studentTable.getColumnModel().getColumnIndex("TEAM"));
										try {
											if (stuUndoMap.containsKey(sidno))
												stuUndoMap.remove(sidno);
											stuUndoMap.put(sidno, "");
										} catch (Exception upstuundoHash) {
											System.out
													.println(
															"inside of teamTable_mouseReleased code, exception 'upstuundoHash' is:  "
																	+ upstuundoHash.toString());
										}
									}
								}
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception rmdm) {

								}
							}
						}
						if (countreso > 0) {
							m = scUtility.confirm("Resource Error: There are (" + (countreso) + ") SECTIONS in team: "
									+ team + ".\nDo you wish to remove them from this team?");
							if (m == JOptionPane.YES_OPTION) {
								int size = resourceTable.getRowCount();
								DisplayMessage dm = new DisplayMessage("Clearing the master schedule's team...");
								for (int i = 0; i < size; i++) {
									String resourceTeam = resourceTable
											.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
											.toString();
									String section = resourceTable
											.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("SECTION"))
											.toString();
									if (section == null)
										section = "";
									if (resourceTeam == null)
										resourceTeam = "";
									// A selected section shows "     X" instead of its team, so
									// the team is restored from resoUndoMap before the compare.
									// Without this, selected sections of the deleted team would
									// keep it.
									if (resourceTeam.equals("     X")) {
										resourceTable.setValueAt(resoUndoMap.get(section), i,
												resourceTable.getColumnModel().getColumnIndex("TEAM"));
										resourceTeam = resourceTable
												.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
												.toString();
										if (resourceTeam == null)
											resourceTeam = "";
									}
									if (resourceTeam.equals(team)) {
										updateResTeam(section, "");
										resourceTable.setValueAt("", i,
												resourceTable.getColumnModel().getColumnIndex("TEAM"));
										try {
											if (resoUndoMap.containsKey(section))
												resoUndoMap.remove(section);
											resoUndoMap.put(section, "");
										} catch (Exception upresoundoHash) {
											System.out
													.println(
															"inside of teamTable_mouseReleased code, exception 'upresoundoHash' is:  "
																	+ upresoundoHash.toString());
										}
									}
								}
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception rmdm) {

								}
							}
						}
						deleteTeam(team);
						initTeamTable(false, "", "false");
						initCounts();
					}
				}
				teamSorter.editing = false;
				resourceSorter.editing = false;
				studentSorter.editing = false;
				doTeamTableChangedEvent = true;
				return;
			}
			if (row > 0)
				team = teamTable.getModel().getValueAt(row, 1).toString();
			else
				team = "";
			if (tabbedPane.getSelectedIndex() == 0) {
				int size = studentTable.getRowCount();
				boolean clearTeamsBool = false;
				String sS = "";
				int selectedValue;
				if (row == 0) {
					// clear stuent teams
					try {
						for (int tI = 0; tI < size; tI++) {
							sS = studentTable.getValueAt(tI, studentTable.getColumnModel().getColumnIndex("TEAM"))
									.toString();
							if (sS.equals("     X")) {
								selectedValue = JOptionPane.showConfirmDialog(getContentPane(),
										"DO YOU WISH TO CLEAR THE SELECTED STUDENTS`\nTEAM ASSIGNMENTS ?",
										"Clear Student Team Prompt", JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.YES_OPTION)
									clearTeamsBool = true;
								break;
							}
						}
					} catch (Exception testselstus) {
						System.out.println("in method 'teamTable_mouseReleased', exception testselstus is:  "
								+ testselstus.toString());
						System.out.println("was trying to test for selected students");
					}
				}
				DisplayMessage dm = new DisplayMessage("Updating the student records...");
				for (int i = 0; i < size; i++) {
					String checkedValue = studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					String sidno = studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("SIDNO"))
							.toString();
					if (sidno == null)
						sidno = "";
					sidno = sidno.trim();
					// A row 0 click with no prompt shown leaves clearTeamsBool false, so nothing
					// changes. Only a YES to the clear prompt lets row 0 write an empty team into
					// the marked rows.
					if (checkedValue.equals("     X")
							&& (row > 0 || (row == 0 && clearTeamsBool == true))) {
						studentTable.setValueAt(team, i,
								studentTable.getColumnModel().getColumnIndex("TEAM"));
						updateStuTeam(sidno, team);
						try {
							if (stuUndoMap.containsKey(sidno))
								stuUndoMap.remove(sidno);
							stuUndoMap.put(sidno, team);
						} catch (Exception upstuundoHash) {
							System.out.println("inside of teamTable_mouseReleased code, exception 'upstuundoHash' is:  "
									+ upstuundoHash.toString());
						}
						// Only real team rows keep a count. Each student assigned adds one to
						// column 2, so assigning 3 marked students to a team showing 5 leaves it
						// at 8.
						if (row > 0) {
							int count = Integer
									.parseInt(teamTable.getModel().getValueAt(row, 2).toString());
							// The flag is cleared before writing the count so the table-changed
							// handler can skip this edit. It is set back to true at the end of the
							// method.
							doTeamTableChangedEvent = false;
							teamTable.getModel().setValueAt(String.valueOf(count + 1), row, 2);
						}
					}
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception rmdm) {

				}
				// All marked rows now hold a team, so the selection is cleared. With an empty
				// student table this is called with (0, -1).
				studentTable.removeRowSelectionInterval(0, size - 1);
			} else if (tabbedPane.getSelectedIndex() == 1) {
				int size = resourceTable.getRowCount();
				boolean clearTeamsBool = false;
				int selectedValue;
				String sS = "";
				if (row == 0) {
					// clear master schedule teams
					try {
						for (int tI = 0; tI < size; tI++) {
							sS = resourceTable.getValueAt(tI, resourceTable.getColumnModel().getColumnIndex("TEAM"))
									.toString();
							if (sS.equals("     X")) {
								selectedValue = JOptionPane.showConfirmDialog(getContentPane(),
										"DO YOU WISH TO CLEAR THE SELECTED MASTER SCHEDULES`\nTEAM ASSIGNMENTS ?",
										"Clear Master Schedule Team Prompt", JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.YES_OPTION)
									clearTeamsBool = true;
								break;
							}
						}
					} catch (Exception testselreso) {
						System.out.println("in method 'teamTable_mouseReleased', exception testselreso is:  "
								+ testselreso.toString());
						System.out.println("was trying to test for selected master schedule records");
					}
				}
				DisplayMessage dm = new DisplayMessage("Updating the master schedule records...");
				for (int i = 0; i < size; i++) {
					String checkedValue = resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					String section = resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("SECTION"))
							.toString();
					if (checkedValue.equals("     X")
							&& (row > 0 || (row == 0 && clearTeamsBool == true))) {
						resourceTable.setValueAt(team, i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
						updateResTeam(section, team);
						try {
							if (resoUndoMap.containsKey(section))
								resoUndoMap.remove(section);
							resoUndoMap.put(section, team);
						} catch (Exception upresoundoHash) {
							System.out.println("inside of teamTable_mouseReleased code, exception 'upresoundoHash' is:  "
									+ upresoundoHash.toString());
						}
						// Same as the student branch, but the section count sits in column 3 of
						// the team grid.
						if (row > 0) {
							int count = Integer
									.parseInt(teamTable.getModel().getValueAt(row, 3).toString());
							doTeamTableChangedEvent = false;
							teamTable.getModel().setValueAt(String.valueOf(count + 1), row, 3);
						}
					}
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception rmdm) {

				}
			}
			if (row == 0) {
				try {
					teamTable.editCellAt(0, 1);
				} catch (Exception seteditmode) {
					System.out.println("inside of teamTable_mouseReleased code, exception 'seteditmode' is:  "
							+ seteditmode.toString());
					System.out.println("was trying to auto set to edit mode in team name cell on row zero");
				}
			}
			teamSorter.editing = false;
			resourceSorter.editing = false;
			studentSorter.editing = false;
			studentTable.repaint();
			studentTable.revalidate();
			resourceTable.repaint();
			resourceTable.revalidate();
			doTeamTableChangedEvent = true;
			return;
		} else {
			teamSorter.editing = false;
			resourceSorter.editing = false;
			studentSorter.editing = false;
			return;
		}
	}

	private synchronized void resourceTable_mouseReleased(MouseEvent e) {
		int[] rows = resourceTable.getSelectedRows();
		int[] cols = resourceTable.getSelectedColumns();
		int rowCount = rows.length;
		int colCount = cols.length;

		resourceSorter.editing = true;
		doTeamTableChangedEvent = false;

		// The row is worked out from the click position and the fixed row height. With ctrl held,
		// only the row under the pointer is toggled, and the other selected rows are left alone.
		int row = e.getY() / resourceTable.getRowHeight();
		int count = 0;
		for (int i = 0; i < rowCount; i++) {
			String val = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM")).toString();
			String section = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("SECTION")).toString();
			// Clicking toggles a row. A marked row gets its team back from the undo map and that
			// team's count goes up. An unmarked row is marked "     X" and its team's count goes
			// down, never below 0.
			if (e.isControlDown() == false || rows[i] == row) {
				if (val.equalsIgnoreCase("     X")) {
					int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
					String tmpteamS = "";
					if (sectioncolI > -1) {
						String sectionS = resourceTable.getValueAt(rows[i], sectioncolI).toString();
						if (sectionS == null)
							sectionS = "";
						sectionS = sectionS.trim();
						// This needs an undo entry for every section that was ever marked. A
						// missing key makes get return null, and toString then throws.
						tmpteamS = resoUndoMap.get(sectionS).toString();
						if (tmpteamS == null)
							tmpteamS = "";
						tmpteamS = tmpteamS.trim();
						resourceTable.setValueAt(tmpteamS, rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"));
					}
					String restoreTeamS = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					if (restoreTeamS == null)
						restoreTeamS = "";
					restoreTeamS = restoreTeamS.trim();
					// The team loop starts at 1 to skip the new-team entry row. A restored empty
					// team matches no row, so no count changes.
					for (int j = 1; j < teamModel.getRowCount(); j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (team.equals(restoreTeamS)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 3).toString());
							if (count < 0)
								count = 0;
							count++;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 3);
						}
					}
				} else {
					int size = teamModel.getRowCount();
					for (int j = 1; j < size; j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (val.equals(team)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 3).toString());
							count = count <= 0 ? 0 : count - 1;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 3);
						}
					}
					resourceTable.setValueAt("     X", rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"));
				}
			}
		}
		resourceTable.repaint();
		resourceSorter.editing = false;
	}

	private synchronized void studentTable_mouseReleased(MouseEvent e) {
		int row = studentTable.getSelectedRow();
		if (row < 0)
			return;
		int[] rows = studentTable.getSelectedRows();
		int[] cols = studentTable.getSelectedColumns();
		// The flag is flipped here and flipped back at the end, so it ends as it was. While the
		// rows are being toggled, the count edits run with the opposite setting.
		doTeamTableChangedEvent = !doTeamTableChangedEvent;
		studentSorter.editing = true;
		int rowCount = rows.length;
		int colCount = cols.length;
		int count = 0;
		int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");

		for (int i = 0; i < rowCount; i++) {
			String val = studentTable.getValueAt(rows[i], teamCol).toString();
			String sidno = studentTable.getValueAt(rows[i], studentTable.getColumnModel().getColumnIndex("SIDNO"))
					.toString();
			if (e.isControlDown() == false || rows[i] == row) {
				if (val.equalsIgnoreCase("     X")) {
					int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
					if (sidnocolI > -1) {
						String sidnoS = studentTable.getValueAt(rows[i], sidnocolI).toString();
						if (sidnoS == null)
							sidnoS = "";
						sidnoS = sidnoS.trim();
						// The undo map holds each student's last saved team. A student never
						// assigned gives null here, and the toString below then fails.
						studentTable.setValueAt(stuUndoMap.get(sidnoS), rows[i], teamCol);
					}
					String restoreTeamS = studentTable.getValueAt(rows[i], teamCol).toString();
					if (restoreTeamS == null)
						restoreTeamS = "";
					restoreTeamS = restoreTeamS.trim();
					for (int j = 1; j < teamModel.getRowCount(); j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (team.equals(restoreTeamS)) {
							// Column 2 of the team grid holds the number of students. A negative
							// count is treated as 0 before it is increased.
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 2).toString());
							if (count < 0)
								count = 0;
							count++;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 2);
						}
					}
				} else {
					int size = teamModel.getRowCount();
					for (int j = 1; j < size; j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (val.equals(team)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 2).toString());
							// A student leaving its team lowers that team's count by one, floored
							// at 0. A student with no team matches no row.
							count = count <= 0 ? 0 : count - 1;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 2);
						}
					}
					studentTable.setValueAt("     X", rows[i], teamCol);

				}
			}
		}
		studentSorter.editing = false;
		doTeamTableChangedEvent = !doTeamTableChangedEvent;
	}

	private synchronized int insertTeam(String name, boolean showError) {
		if (name.trim().equalsIgnoreCase("")) {
			scUtility.error("No name was specified for team.");
			return 0;
		}
		int size = teamTable.getRowCount();
		boolean found = false;
		String search;
		// Row 0 is the entry line, so the duplicate check starts at 1. It compares trimmed names,
		// case-sensitively, with teamUndoVector, which is taken to line up row for row with the
		// team table.
		for (int i = 1; i < size; i++) {
			search = teamUndoVector.elementAt(i).toString();
			search = search == null ? "" : search.trim();
			if (name.trim().equals(search.trim())) {

				found = true;
				break;
			}
		}
		// A duplicate returns 0 in both cases. Only the dialog depends on showError.
		if (found && showError) {
			scUtility.error("Team: '" + name + "' already exists.");
			return 0;
		} else if (found)
			return 0;
		int n = 0;
		try {
			String sql = "insert into lists (lsdistrict, lsschool, lsname, lsrectype) values (?, ?, ?, ?)";
			PreparedStatement insertTeamPS = null;
			try {
				insertTeamPS = dl.prepareStatement(sql, false);
			} catch (SQLException e) {
				scUtility.error("scTeamUpdate.initStmts-" + e);
			}
			if (district == null)
				district = "";
			if (school == null)
				school = "";
			if (name == null)
				name = "";

			// The district, school and name are cut to the field widths used by the lists table:
			// 6, 6 and 10 characters. Names that differ only after the 10th character therefore
			// become the same row. The trimmed district and school are also written back to the
			// fields.
			district = mutil.trimData(district, 6);
			school = mutil.trimData(school, 6);
			name = mutil.trimData(name, 10);

			// If preparing the statement failed, insertTeamPS is still null here. The
			// NullPointerException is not a SQLException, so it is not caught here.
			insertTeamPS.setString(1, district);
			insertTeamPS.setString(2, school);
			insertTeamPS.setString(3, name);
			insertTeamPS.setString(4, "team");
			n = insertTeamPS.executeUpdate();
		} catch (SQLException e) {
			scUtility.error(e);
			n = 0;
		}
		// The team grid is rebuilt even when the insert failed, so it always matches the database.
		// The return value is the number of rows inserted: 0 means nothing was added.
		initTeamTable(false, "", "false");
		return n;
	}

	synchronized void deleteTeam(String name) {
		try {
			if (name == null)
				name = "";
			name = name.trim();
			// This removes only the list entry for the team. Students and sections still pointing
			// at the name are cleared, if the user agrees, before deleteTeam is called.
			String sql = "delete from lists where lsdistrict = ? and lsname = ?  and lsschool = ? and lsrectype = 'team' ";
			PreparedStatement deleteTeamPS = null;
			try {
				deleteTeamPS = dl.prepareStatement(sql, false);
			} catch (Exception e) {
				scUtility.error("scTeamUpdate.initStmts-" + e);
			}
			if (district == null)
				district = "";
			if (school == null)
				school = "";
			if (name == null)
				name = "";

			deleteTeamPS.setString(1, district);
			deleteTeamPS.setString(2, name);
			deleteTeamPS.setString(3, school);
			deleteTeamPS.executeUpdate();
			try {
				// This drops any selection state kept for the deleted team. The loop repeats until
				// the key is gone.
				if (teamSelBoolHM != null && teamSelBoolHM.containsKey(name)) {
					do {
						teamSelBoolHM.remove(name);
					} while (teamSelBoolHM.containsKey(name));
				}
			} catch (Exception removeteamselection) {
				System.out.println("in method deleteTeam, exception removeteamselection is:  "
						+ removeteamselection.toString());
			}
		} catch (SQLException e) {
			scUtility.error(e);
		}
		studentTable.repaint();
		resourceTable.repaint();
	}

	
}
