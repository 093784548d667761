package pams.sched;
import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.miscStudList;

public class scBlockArea extends JFrame {

	private String htea;
	String Course;
	private boolean showcommsBool;
	private boolean resetblknoBool;
	private boolean hasHeaderRecordBool;

	private String PrintingString1;
	private String PrintingString2;
	private String PrintingString3;
	private String PrintingString4;
	private String origblocknoS;

	private boolean ThirdChoice;
	private boolean FourthChoice;

	private Master master;

	scTeaGrid resourceDialog;

	private miscStudList studList;

	private Color lightpanelbg;

	private JTable schedTable1;
	private JTable schedTable2;
	private JTable schedTable3;
	private JTable schedTable4;

	private ResultSet rs;
	private ResultSet CentralQuery;
	private ResultSet CentralQuery2;

	private boolean justDeleted;

	private String oblockGrade;
	private String blname;
	private String blockGrade;

	private String HRTea;

	private String Order;

	private String oldSection;
	private int spot;
	private int row;

	private int schedrowCnt;

	private JCheckBox yesCopyGP1GP2CB;

	private JCheckBox yesShowOnlyGradeCB;

	private JCheckBox yesShowAnyGPCB;

	private JCheckBox yesSchoolCB;

	String UniversalBlockNo;
	String UniversalSchool;
	String UniversalDistrict;
	String UniversalYear;

	JDialog blockDeDial;

	boolean FirstAct;

	boolean copyGP1GP2;
	boolean onlyGradeMast;
	boolean anyGPMast;
	boolean showingNext;
	boolean yesSchoolCBBool;

	JCheckBox ChangeResourceCB;

	private JDialog parent;

	// builds a fixed-width text of the chosen table's rows into its PrintingString,
	// stopping at the first row without data
	private void printSaves(int SquashInt) {

		Object temp = null;
		String finalInput;
		int length;

		String LoadOne = "";
		String LoadTwo = "";
		String LoadThree = "";
		String LoadFour = "";

		int MaxSpace = 25;

		int printRepeatCount = 0;
		boolean hasData = false;

		int SavingRow;
		int SavingCol;
		int space;

		switch (SquashInt) {
		case 1: {
			try {
				schedrowCnt = schedTable1.getRowCount();
				PrintingString1 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString1 = PrintingString1 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable1.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal1) {
								System.out.println("exception truncfinal1 is:  " + truncfinal1.toString());
							}

							PrintingString1 = PrintingString1 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched1) {
				System.out.println("in method 'printSaves', exception buildsched1 is:  " + buildsched1.toString());
			}
			break;
		}

		case 2: {
			try {
				schedrowCnt = schedTable2.getRowCount();
				PrintingString2 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString2 = PrintingString2 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable2.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal2) {
								System.out.println("exception truncfinal2 is:  " + truncfinal2.toString());
							}

							PrintingString2 = PrintingString2 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched2) {
				System.out.println("in method 'printSaves', exception buildsched2 is:  " + buildsched2.toString());
			}
			break;
		}

		case 3: {
			ThirdChoice = false;

			try {
				schedrowCnt = schedTable3.getRowCount();
				PrintingString3 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString3 = PrintingString3 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable3.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal3) {
								System.out.println("exception truncfinal3 is:  " + truncfinal3.toString());
							}

							PrintingString3 = PrintingString3 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched3) {
				System.out.println("in method 'printSaves', exception buildsched3 is:  " + buildsched3.toString());
			}
			break;
		}

		case 4: {
			FourthChoice = false;

			try {
				schedrowCnt = schedTable4.getRowCount();
				PrintingString4 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString4 = PrintingString4 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable4.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal4) {
								System.out.println("exception truncfinal4 is:  " + truncfinal4.toString());
							}

							PrintingString4 = PrintingString4 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched4) {
				System.out.println("in method 'printSaves', exception buildsched4 is:  " + buildsched4.toString());
			}
			break;
		}
		}

	}

	private void setTable(final JTable schedTable) {

		schedTable.setFont(new Font("Times", Font.PLAIN, 9));
		schedTable.setRowHeight(11);
		schedTable.setCellSelectionEnabled(false);
		schedTable.setRowSelectionAllowed(false);
		schedTable.setColumnSelectionAllowed(false);
		schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn columnB = null;

		for (int k = 0; k <= 6; ++k) {

			columnB = schedTable.getColumnModel().getColumn(k);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (k) {
			case 0:
				columnB.setPreferredWidth(20);
				break;
			case 1:
				columnB.setPreferredWidth(25);
				break;
			case 2:
				columnB.setPreferredWidth(90);
				break;
			case 3:
				columnB.setPreferredWidth(50);
				break;
			case 4:
				columnB.setPreferredWidth(25);
				break;
			case 5:
				columnB.setPreferredWidth(45);
				break;
			case 6:
				columnB.setPreferredWidth(40);
				break;
			}

			renderer.setBackground(lightpanelbg);
			columnB.setCellRenderer(renderer);
		}

		try {
			schedTable.repaint();
			schedTable.revalidate();
			schedTable.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void TableOneAction(int selrowI, int selcolI) {
		TableAction(schedTable1, 1, selrowI, selcolI);
	}

	private void TableTwoAction(int selrowI, int selcolI) {
		TableAction(schedTable2, 2, selrowI, selcolI);
	}

	private void TableThreeAction(int selrowI, int selcolI) {
		TableAction(schedTable3, 3, selrowI, selcolI);
	}

	private void TableFourAction(int selrowI, int selcolI) {
		TableAction(schedTable4, 4, selrowI, selcolI);
	}

	private void TableAction(JTable schedTable, int Table, int selrowI, int selcolI) {

		spot = selcolI;

		if (spot != 5) {
			justDeleted = false;
		}

		row = selrowI;

		if (row >= 0 && spot >= 0) {

			Object Course;
			Object oldSect;
			String msgS;

			if (spot == 5) {
				Course = schedTable.getValueAt(row, 2);
				oldSect = schedTable.getValueAt(row, 5);

				resetblknoBool = false;

				msgS = "Are You Sure You Wish To Delete This Record ?" + "\n" + "\n" + Course.toString() + "  "
						+ oldSect.toString();

				if (isLastScheduledSection() && (origblocknoS.equals("")
						|| (!origblocknoS.equals("") && hasHeaderRecordBool == false))) {
					msgS += "\n\nYou are about to delete the last section for this"
							+ "\nblock.  If you delete these sections, and EXIT this"
							+ "\nmaintenance program, you will need to re-enter"
							+ "\nthe block which may result in the assignment of"
							+ "\na DIFFERENT BLOCK NUMBER which would require"
							+ "\nscheduling the students to the new block number."
							+ "\n\nAre you sure you wish to continue with the deletion?";

					resetblknoBool = true;
				}

				int n = JOptionPane.showConfirmDialog(this, msgS, "Record Deletion", JOptionPane.OK_CANCEL_OPTION);

				if (n == JOptionPane.OK_OPTION) {

					n = -2;

					String ExecuteS = "DELETE FROM blocks WHERE blyear='" + UniversalYear + "' "
							+ "and blresec = '" + oldSect.toString() + "' and blno = " + UniversalBlockNo
							+ " and blcorgp = '" + Table + "' " + "and bldistrict='" + UniversalDistrict + "' "
							+ "and blschool='" + UniversalSchool + "' ";

					int delI = Execute(ExecuteS);

					if (resetblknoBool && delI > 0) {
						if (HRTea.length() > 0) {
							blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + "  " + UniversalYear
									+ "  scBlockAreaQuickLoad " + getVersion());
						} else {
							blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade
									+ "  BLK:  " + UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
						}
					}

					showingNext(false);
				}

			} else if (spot > 3) {

				String titleCourse = "";
				String titleCount = "";

				String oldSection = "";
				Course = schedTable.getValueAt(row, 2);
				oldSect = schedTable.getValueAt(row, 5);

				if (oldSect != null) {
					oldSection = oldSect.toString().trim();
				} else {
					oldSection = "";
				}

				if (Course != null) {
					if (Course.toString().trim().length() > 10) {
						titleCourse = Course.toString().trim().substring(0, 10);
					} else {
						titleCourse = Course.toString().trim();
					}

				} else {
					titleCourse = "";
				}

				titleCourse = titleCourse.toLowerCase();
				titleCourse = titleCourse.substring(0, titleCourse.length() - 2);

				String Title = titleCourse + " SEC: " + oldSection;

				if (studList != null) {
					try {
						studList.fillStuds(oldSection, Title);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Order = "";

				Object oldSectObj = schedTable.getValueAt(row, spot);

				if (oldSectObj != null) {
					oldSection = oldSectObj.toString().trim();
				}

				int newrow = row + 1;

				// empty cell: sort by period and use the row number as the section
				if (oldSection.equals("")) {
					spot = 0;
					oldSection = "0" + newrow;
				}

				switch (spot) {
				case 0:
					// period
					Order = "ORDER BY reperiod, recourse";
					sortcol = 1;
					break;
				case 1:
					// room
					Order = "ORDER BY reroom, reperiod";
					sortcol = 2;
					break;
				case 2:
					// course
					Order = "ORDER BY recourse, reperiod";
					sortcol = 3;
					break;
				case 3:
					// teacher
					Order = "ORDER BY reteacher, reperiod";
					sortcol = 4;
					break;
				default:
					Order = "ORDER BY recourse, reperiod";
					break;
				}

				if (resourceDialog != null) {
					try {
						resourceDialog.disposeDialogs();
						resourceDialog.dispose();
						resourceDialog = null;
					} catch (Exception closeresodiaex3) {
						System.out.println("in scBlockArea.java, exception closeresodiaex3 is:  " + closeresodiaex3);
					}
				}

				resourceDialog = new scTeaGrid(parent, master, ChangeResourceCB, "Don't Load Table", UniversalDistrict,
						UniversalSchool, UniversalYear, showcommsBool);

				onlyGradeMast = yesShowOnlyGradeCB.isSelected();
				anyGPMast = yesShowAnyGPCB.isSelected();
				copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
				yesSchoolCBBool = yesSchoolCB.isSelected();

				if (FirstAct) {
					FirstAct = false;

					resourceDialog.MasterTable(oldSection, Order, Table, sortcol, oblockGrade, yesSchoolCBBool,
							onlyGradeMast, anyGPMast, UniversalSchool, UniversalYear);

					resourceDialog.scrollToRow(oldSection, sortcol);

					resourceDialog.setVisible(true);

					justRan = true;

					return;
				}

				if (justRan == false) {
					resourceDialog.MasterTable(oldSection, Order, Table, sortcol, oblockGrade, yesSchoolCBBool,
							onlyGradeMast, anyGPMast, UniversalSchool, UniversalYear);

					resourceDialog.scrollToRow(oldSection, sortcol);

					resourceDialog.setVisible(true);

					return;
				}

				schedTable.getSelectionModel().clearSelection();

				return;
			}
		}
	}

	public static int sortcol = 2;
	private boolean justRan;
	private boolean alreadyChecked;
	private boolean didnewrooms;

	Vector teacherV;

	private boolean half;

	private String getValue(String field) {
		String value = "";

		try {
			value = rs.getString(field).trim();
			if (value == null || value.equals("null")) {
				return "";
			}
			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}

	private String getCentralValue(String field) {
		String value = "";

		try {
			value = CentralQuery.getString(field).trim();

			if (value == null || value.equals("null")) {
				return "";
			}

			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}

	private String getCentralValue2(String field) {
		String value = "";

		try {
			value = CentralQuery2.getString(field).trim();

			if (value == null || value.equals("null")) {
				return "";
			}

			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}
}
