package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.showDialog;
import pams.resource.reMastEditor;

public class scSeatsAudit extends JFrame {

	// components and state
	JScrollPane teamSP;
	scSeatsAuditTeamSelModel teamSelSetupModel;
	JTable teamsSelTbl;
	JTable teamDispTbl;
	JPanel teamSelTblPanel;
	JScrollPane teamDispSP;
	Master master;
	String schoolYearS;
	String Course;
	String myId;
	String myName;
	String myGrade;
	String selteamnameS;
	String CourseGd;
	String selcommentsS;
	Container pane;
	Color panelbg;
	JTable requestTable;
	JTable stuTable;
	JComboBox distFromC;
	JDialog setupDial;

	void showSetupsTeamTable(JDialog setupD, Vector indataV, Vector inheadersV) {
		try {

			// Drop the previous scroll pane before building a new one so repeated calls don't
			// stack tables in the side panel; a failure here still clears the reference so a fresh
			// pane is created.
			try {
				if (this.teamSP != null) {
					this.teamSelTblPanel.remove(this.teamSP);
					this.teamSP = null;
				}
			} catch (Exception remp) {
				this.teamSP = null;
			}

			// removeAll clears anything else left in the panel, so the panel only ever holds the
			// scroll pane added below.
			try {
				this.teamSelTblPanel.removeAll();
				this.teamSelTblPanel.repaint();
			} catch (Exception e1) {
			}

			// Null or empty indataV is replaced by a single placeholder row; inheadersV must not
			// be null, since its size drives the row width and the column sizing below.
			if (indataV == null || indataV.size() < 1) {
				Vector colsV = new Vector(1, 1);
				indataV = new Vector(1, 1);
				// Placeholder row when there is no data: column 0 holds Boolean false and every
				// other column an empty string, one cell per header, so the model and JTable get a
				// 1 x N grid instead of an empty one.
				for (int hI = 0; hI < inheadersV.size(); hI++) {
					if (hI > 0) {
						colsV.addElement("");
					} else {
						colsV.addElement(new Boolean(false));
					}
				}
				indataV.addElement(colsV);
				colsV = null;
			}

			this.teamSelSetupModel = null;
			this.teamSelSetupModel = new scSeatsAuditTeamSelModel(indataV, inheadersV, indataV.size(),
					inheadersV.size());
			this.teamsSelTbl = null;
			this.teamsSelTbl = new JTable(this.teamSelSetupModel);
			this.teamsSelTbl.getTableHeader().setReorderingAllowed(false);
			this.teamSP = new JScrollPane(this.teamsSelTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.teamSelTblPanel.add(this.teamSP, null);
			this.teamSP.getViewport().add(this.teamsSelTbl, null);
			this.teamsSelTbl.setCellSelectionEnabled(false);
			this.teamsSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			this.teamsSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			this.teamSP.setBackground(this.panelbg);

			// size the table viewport to the width of the side panel.
			int teamDispTblWidthI = (int) this.teamSelTblPanel.getPreferredSize().getWidth();
			if (teamDispTblWidthI < 70) {
				teamDispTblWidthI = 70;
			}
			this.teamsSelTbl.setPreferredScrollableViewportSize(new Dimension(teamDispTblWidthI, 200));
			// ----------------------------------
			// size the columns of the team table
			for (int i = 0; i < inheadersV.size(); i++) {
				TableColumn column = teamsSelTbl.getColumnModel().getColumn(i);
				if (column != null) {
					if (i == 0) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(50);
						column.setWidth(50);
					} else if (i == 1) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(80);
						column.setWidth(80);
					}
				}
			}

			// Pressing a row flips its column 0 value. Only the text "false" turns it on; any
			// other value, including a placeholder empty string, is set to false.
			this.teamsSelTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selRowI = scSeatsAudit.this.teamsSelTbl.getSelectedRow();
						if (selRowI > -1) {
							// The value is compared as text, so the toggle works whether the cell
							// holds a Boolean or a String.
							String tmpS = scSeatsAudit.this.teamsSelTbl.getModel().getValueAt(selRowI, 0).toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							if (tmpS.trim().equals("false")) {
								scSeatsAudit.this.teamsSelTbl.getModel().setValueAt(new Boolean(true), selRowI, 0);
							} else {
								// toggle off
								scSeatsAudit.this.teamsSelTbl.getModel().setValueAt(new Boolean(false), selRowI, 0);
							}
						}
					} catch (Exception valChEx) {
						System.out.println("in 'mousePressed' for teamsSelTbl, Exception valChEx is:  "
								+ valChEx.toString());
						System.out.println("unable to toggle the team sel column");
						new showDialog(scSeatsAudit.this.setupDial.getContentPane(),
								"Problem toggling your team selection.\n\nERROR:\n\n" + valChEx.toString(), true);
					}
				}
			});
			this.teamSelTblPanel.repaint();
		} catch (Exception showteamtbl) {
			System.out.println("in method 'showSetupsTeamTable', exception showteamtbl is:  " + showteamtbl.toString());
			showteamtbl.printStackTrace();
			new showDialog(this.setupDial.getContentPane(),
					"Problem found while attempting to display\n" + "the teams selection table.\n\n" + "ERROR:\n\n"
							+ showteamtbl.toString(), true);
		}
	}

	void showTeamDisplayTable(Vector indataV, Vector inheadersV) {
		try {
			// Same placeholder rule as the selection table, but every cell is an empty string
			// because this table has no check column.
			if (indataV == null || indataV.size() < 1) {
				Vector colsV = new Vector(1, 1);
				indataV = new Vector(1, 1);
				for (int hI = 0; hI < inheadersV.size(); hI++) {
					colsV.addElement("");
				}
				indataV.addElement(colsV);
				colsV = null;
			}
			scSeatsAuditTeamDispModel teamDisplayModel = new scSeatsAuditTeamDispModel(indataV, inheadersV,
					indataV.size(), inheadersV.size());
			this.teamDispTbl = new JTable(teamDisplayModel);
			this.teamDispSP = new JScrollPane(this.teamDispTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.teamDispSP.setBackground(this.panelbg);
			this.teamDispSP.getViewport().add(this.teamDispTbl, null);
			this.teamDispSP.setVisible(true);
			this.teamDispTbl.setCellSelectionEnabled(false);
			this.teamDispTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			this.teamDispTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Only column 0 is sized (100 preferred, up to 500); this assumes at least one header,
			// otherwise getColumn throws and the error dialog is shown.
			TableColumn column = teamDispTbl.getColumnModel().getColumn(0);
			column.setMinWidth(0);
			column.setMaxWidth(500);
			column.setPreferredWidth(100);
			column.setWidth(100);

		} catch (Exception showteamdtbl) {
			System.out.println("in method 'showTeamDisplayTable', exception showteamtbl is:  "
					+ showteamdtbl.toString());
			showteamdtbl.printStackTrace();
			new showDialog(this.setupDial.getContentPane(),
					"Problem found while attempting to display\n" + "the teams selected table.\n\n" + "ERROR:\n\n"
							+ showteamdtbl.toString(), true);
		}
	}

	private void changeCursor1(JTable tempTable) {
		tempTable.addMouseMotionListener(new MouseMotionHandler());
	}

	/**
	 * Clicks on tempTable read the selection of requestTable, so this listener expects tempTable
	 * to be requestTable or to share its selection.
	 */
	private void memberTableListens(JTable tempTable) {
		tempTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				try {
					// Selection fields are cleared first so a click that returns early or fails
					// leaves no values from an earlier row.
					scSeatsAudit.this.Course = "";
					scSeatsAudit.this.CourseGd = "";
					scSeatsAudit.this.selteamnameS = "";
					scSeatsAudit.this.selcommentsS = "";

					int reqColI = scSeatsAudit.this.requestTable.getSelectedColumn();
					int reqRowI = scSeatsAudit.this.requestTable.getSelectedRow();

					String selschoolS = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 1).toString();
					if (selschoolS == null) {
						selschoolS = "";
					}
					selschoolS = selschoolS.trim();

					String cellvalS = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, reqColI)
							.toString();
					if (cellvalS == null) {
						cellvalS = "";
					}
					cellvalS = cellvalS.trim();
					// An empty cell is ignored except in column 6, which opens the editor for the
					// row even when blank.
					if (cellvalS.equals("") && reqColI != 6) {
						return;
					}

					scSeatsAudit.this.Course = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 2)
							.toString();
					if (scSeatsAudit.this.Course == null) {
						scSeatsAudit.this.Course = "";
					}
					scSeatsAudit.this.Course = scSeatsAudit.this.Course.trim();
					scSeatsAudit.this.CourseGd = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 4)
							.toString();
					if (scSeatsAudit.this.CourseGd == null) {
						scSeatsAudit.this.CourseGd = "";
					}
					scSeatsAudit.this.CourseGd = scSeatsAudit.this.CourseGd.trim();

					scSeatsAudit.this.selteamnameS = scSeatsAudit.this.requestTable.getModel()
							.getValueAt(reqRowI, 11).toString();
					if (scSeatsAudit.this.selteamnameS == null) {
						scSeatsAudit.this.selteamnameS = "";
					}
					scSeatsAudit.this.selteamnameS = scSeatsAudit.this.selteamnameS.trim();

					scSeatsAudit.this.selcommentsS = scSeatsAudit.this.requestTable.getModel()
							.getValueAt(reqRowI, 3).toString();
					if (scSeatsAudit.this.selcommentsS == null) {
						scSeatsAudit.this.selcommentsS = "";
					}
					scSeatsAudit.this.selcommentsS = scSeatsAudit.this.selcommentsS.trim();

					// Column 6 opens the master schedule editor for the row's district (col 0) and
					// school (col 1); column 8 opens the info screen with no grade; columns 12 to
					// 19 map in order to grades 05 through 12.
					switch (reqColI) {
						case 6:
							try {
								String tmpFromDistS = scSeatsAudit.this.requestTable.getModel()
										.getValueAt(reqRowI, 0).toString();
								if (tmpFromDistS == null) {
									tmpFromDistS = "";
								}
								tmpFromDistS = tmpFromDistS.trim();
								if (selschoolS == null) {
									selschoolS = "";
								}
								selschoolS = selschoolS.trim();

								// Course, CourseGd, selteamnameS and selcommentsS are read from
								// columns 2, 4, 11 and 3 before this switch, so a model with fewer
								// than 12 columns fails before any action and the outer catch
								// drops the click silently.
								new reMastEditor(scSeatsAudit.this.master, scSeatsAudit.this.schoolYearS,
										tmpFromDistS, selschoolS, true);
							} catch (Exception showmsched) {
								showmsched.printStackTrace();
								new showDialog(scSeatsAudit.this.pane,
										"Problem showing the master schedule editor.\n\n" + "ERROR:\n\n"
												+ showmsched.toString(), true);
							}
							break;
						case 8:
							scSeatsAudit.this.createInfoScreen("", selschoolS);
							break;
						case 12:
							// grade == 05
							scSeatsAudit.this.createInfoScreen("05", selschoolS);
							break;
						case 13:
							// Grade == 06
							scSeatsAudit.this.createInfoScreen("06", selschoolS);
							break;
						case 14:
							// grade == 07
							scSeatsAudit.this.createInfoScreen("07", selschoolS);
							break;
						case 15:
							// grade == 08
							scSeatsAudit.this.createInfoScreen("08", selschoolS);
							break;
						case 16:
							// grade == 09
							scSeatsAudit.this.createInfoScreen("09", selschoolS);
							break;
						case 17:
							// grade == 10
							scSeatsAudit.this.createInfoScreen("10", selschoolS);
							break;
						case 18:
							// grade == 11
							scSeatsAudit.this.createInfoScreen("11", selschoolS);
							break;
						case 19:
							// grade == 12
							scSeatsAudit.this.createInfoScreen("12", selschoolS);
							break;
						default:
							break;
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Row values are read from stuTable: school in col 2, name in col 3, id in col 4, grade in col
	 * 5; the district comes from the distFromC selection, which must not be empty.
	 */
	private void infoTableListens(JTable tempTable) {
		tempTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				int schoolRow = 0;
				int selCol = 0;
				scSeatsAudit.this.myId = "";
				scSeatsAudit.this.myName = "";
				scSeatsAudit.this.myGrade = "";
				// With no selected row, getSelectedRow gives -1 and getValueAt throws; there is no
				// catch here, so the exception leaves the handler.
				schoolRow = scSeatsAudit.this.stuTable.getSelectedRow();
				selCol = scSeatsAudit.this.stuTable.getSelectedColumn();
				String tschoolS = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 2).toString();
				String tdistS = scSeatsAudit.this.distFromC.getSelectedItem().toString();
				if (tschoolS == null) {
					tschoolS = "";
				}
				tschoolS = tschoolS.trim();
				if (tdistS == null) {
					tdistS = "";
				}
				tdistS = tdistS.trim();

				scSeatsAudit.this.myId = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 4).toString();
				if (scSeatsAudit.this.myId == null) {
					scSeatsAudit.this.myId = "";
				}
				scSeatsAudit.this.myId = scSeatsAudit.this.myId.trim();

				scSeatsAudit.this.myName = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 3).toString();
				if (scSeatsAudit.this.myName == null) {
					scSeatsAudit.this.myName = "";
				}
				scSeatsAudit.this.myName = scSeatsAudit.this.myName.trim();

				scSeatsAudit.this.myGrade = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 5).toString();

				if (scSeatsAudit.this.myGrade == null) {
					scSeatsAudit.this.myGrade = "";
				}
				scSeatsAudit.this.myGrade = scSeatsAudit.this.myGrade.trim();

				// Column 4 opens the student schedule and column 3 the attendance box; a row named
				// "TOTAL:" is a summary row and opens neither.
				if (selCol == 4) {
					// => schedule window
					if (scSeatsAudit.this.myName.equals("TOTAL:")) {
						return;
					}
					new scStuSchedule(scSeatsAudit.this.master, scSeatsAudit.this, scSeatsAudit.this.myId,
							scSeatsAudit.this.myName, scSeatsAudit.this.myGrade, scSeatsAudit.this.schoolYearS,
							tschoolS, tdistS, true);
				}
				if (selCol == 3) {
					// => attendance gray box
					if (scSeatsAudit.this.myName.equals("TOTAL:")) {
						return;
					}
					// Errors from the attendance box are only logged; the schedule window above
					// has no such handling.
					try {
						new AtPopupGrayBox(scSeatsAudit.this.myName, scSeatsAudit.this.myId,
								scSeatsAudit.this.myGrade,
								scSeatsAudit.this.schoolYearS, false, false, scSeatsAudit.this.master, tdistS, tschoolS);
					} catch (Exception e2) {
						e2.printStackTrace();
						System.out.println("Error showing the gray popup box:  " + e2.toString());
					}
				}
			}
		});
	}

}
