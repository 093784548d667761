package pams.misc;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class miscStuSchedule extends javax.swing.JFrame implements java.awt.event.FocusListener, javax.swing.event.ListSelectionListener {

	public static String mainName = "";
	public static String mainGrade = "";
	public static String mainSID = "";
	public static String CurrentYear = "";
	public static int schedrowCnt;
	public static int lastPeriod = -1;
	public static int schedMaxCol = 4;
	private JComboBox yearFieldC = new JComboBox();
	public static ResultSet CentralQuery;
	public static ResultSet CentralQuery2;

	private JTable schedTable1;
	private JTable schedTable2;
	private JTable schedTable3;
	private JTable schedTable4;

	private schedTableModel schedModel1;
	private schedTableModel schedModel2;
	private schedTableModel schedModel3;
	private schedTableModel schedModel4;

	private Vector schedColHeadersV;
	private Vector schedRowDataV;
	private JScrollPane TableScroll1;
	private JScrollPane TableScroll2;
	private JScrollPane TableScroll3;
	private JScrollPane TableScroll4;

	public static boolean FirstAction = false;
	public static boolean skipLCodes = true;
	public static boolean showingNext = false;

	private javax.swing.JPanel TablePanel = new javax.swing.JPanel(new java.awt.GridLayout(2, 2));
	private String preLastSID = "";
	private int FinalRepeatCount = 0;
	private int repeatCount1 = 0;
	private int repeatCount2 = 0;
	private int repeatCount3 = 0;
	private int repeatCount4 = 0;

	private boolean PreviousAction = false;
	private boolean LastAction = false;
	public static boolean SecondAction = false;
	private String univLast = "";
	private String univFirst = "";
	private String univMiddle = "";

	private Vector orgVector1 = new Vector(1, 1);
	private Vector orgVector2 = new Vector(1, 1);
	private Vector orgVector3 = new Vector(1, 1);
	private Vector orgVector4 = new Vector(1, 1);

	private javax.swing.JDialog scheduleDial = new javax.swing.JDialog(this);

	private String trueFirst = "";
	private String trueMid = "";
	private String trueLast = "";

	public void showingNext()

	{
		for (int TableCount = 1; TableCount < 5; TableCount++) {
			schedColHeadersV = new Vector(1, 1);
			schedColHeadersV.addElement("CP");
			schedColHeadersV.addElement("RM");
			schedColHeadersV.addElement("SEM" + TableCount);
			schedColHeadersV.addElement("TEACH");
			schedColHeadersV.addElement("LOD");
			schedColHeadersV.addElement("SEC");
			schedColHeadersV.addElement("DOW");

			schedMaxCol = schedColHeadersV.size();

			getSched(TableCount);

			switch (TableCount) {
			case 1:
				repeatCount1 = FinalRepeatCount;

				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable1 = new JTable(currentModel);
					schedTable1.setValueAt("01", 0, 0);
					schedTable1.setValueAt("02", 1, 0);
					schedTable1.setValueAt("03", 2, 0);
					schedTable1.setValueAt("04", 3, 0);
					schedTable1.setValueAt("05", 4, 0);
					schedTable1.setValueAt("06", 5, 0);
					schedTable1.setValueAt("07", 6, 0);
					schedTable1.setValueAt("08", 7, 0);
					orgSaves(1);
				} else {
					schedModel1 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable1 = new JTable(schedModel1);
					orgVector1 = copyOriginalT(schedTable1);
				}
				setTable(schedTable1);
				break;
			case 2:
				repeatCount2 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable2 = new JTable(currentModel);
					schedTable2.setValueAt("01", 0, 0);
					schedTable2.setValueAt("02", 1, 0);
					schedTable2.setValueAt("03", 2, 0);
					schedTable2.setValueAt("04", 3, 0);
					schedTable2.setValueAt("05", 4, 0);
					schedTable2.setValueAt("06", 5, 0);
					schedTable2.setValueAt("07", 6, 0);
					schedTable2.setValueAt("08", 7, 0);
					orgSaves(2);
				} else {
					schedModel2 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable2 = new JTable(schedModel2);
					orgVector2 = copyOriginalT(schedTable2);
				}
				setTable(schedTable2);
				break;
			case 3:
				repeatCount3 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable3 = new JTable(currentModel);
					schedTable3.setValueAt("01", 0, 0);
					schedTable3.setValueAt("02", 1, 0);
					schedTable3.setValueAt("03", 2, 0);
					schedTable3.setValueAt("04", 3, 0);
					schedTable3.setValueAt("05", 4, 0);
					schedTable3.setValueAt("06", 5, 0);
					schedTable3.setValueAt("07", 6, 0);
					schedTable3.setValueAt("08", 7, 0);
					orgSaves(3);
				} else {
					schedModel3 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable3 = new JTable(schedModel3);
					orgVector3 = copyOriginalT(schedTable3);
				}
				setTable(schedTable3);
				break;
			case 4:
				repeatCount4 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable4 = new JTable(currentModel);
					schedTable4.setValueAt("01", 0, 0);
					schedTable4.setValueAt("02", 1, 0);
					schedTable4.setValueAt("03", 2, 0);
					schedTable4.setValueAt("04", 3, 0);
					schedTable4.setValueAt("05", 4, 0);
					schedTable4.setValueAt("06", 5, 0);
					schedTable4.setValueAt("07", 6, 0);
					schedTable4.setValueAt("08", 7, 0);
					orgSaves(4);
				} else {
					schedModel4 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable4 = new JTable(schedModel4);
					orgVector4 = copyOriginalT(schedTable4);
				}

				setTable(schedTable4);
				break;
			}

			lastPeriod = -1;
		} // end of for loop
		TableScroll1 = new JScrollPane(schedTable1, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable1));

		TableScroll2 = new JScrollPane(schedTable2, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable2));

		TableScroll3 = new JScrollPane(schedTable3, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable3));

		TableScroll4 = new JScrollPane(schedTable4, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		TablePanel.add(new JScrollPane(schedTable4));

		TableScroll1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable1.repaint();
			}
		});
		TableScroll2.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable2.repaint();
			}
		});
		TableScroll3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable3.repaint();
			}
		});
		TableScroll4.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable4.repaint();
			}
		});

		TablePanel.repaint();
	}

	private boolean thisAction = false;

	public void NextButtonAction() {
		int tempGrade = 0;
		String mainLast = "";
		String Name = "";
		String SelectS = "";
		String SID = "";
		String First = "";
		String Last = "";
		String GradeS = "";
		String GradeToS = "";

		if (!FirstAction && !LastAction) {
			try {
				try {
					tempGrade = Integer.parseInt(mainGrade.trim()) - 1;
					GradeS = new Integer(tempGrade).toString();

					if (tempGrade < 10 && tempGrade > -1) {
						GradeS = "0" + GradeS;
					}
				} catch (NumberFormatException nfe) {
				}
			} catch (NullPointerException npe) {
			}

			try {
				try {
					tempGrade = Integer.parseInt(mainGrade.trim()) + 1;
					GradeToS = new Integer(tempGrade).toString();

					if (tempGrade < 10 && tempGrade > -1) {
						GradeToS = "0" + GradeToS;
					}
				} catch (NumberFormatException nfe) {
				}
			} catch (NullPointerException npe) {
			}
		}

		if (SecondAction) {
			SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "' and stgrade = '" + mainGrade + "'";

			if (skipLCodes) {
				SelectS = SelectS + " and stlcode IS NULL";
			}

			SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";

			Query2(SelectS);
			mainSID = "";

			try {
				CentralQuery2.first();
			} catch (SQLException sqle) {
			}
		} else if (!FirstAction && !LastAction) {
			if (PreviousAction) {
				SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "'";

				if (skipLCodes) {
					SelectS = SelectS + " and stlcode IS NULL";
				}
				SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
				Query2(SelectS);

				try {
					//Last Record
					CentralQuery2.last();

					String sidno = CentralQuery2.getString("stsidno").trim();
					mainSID = mainSID.trim();

					while (!mainSID.equals(sidno)) {
						if (!CentralQuery2.previous()) {
							System.out.println("No PRevious Records");
							LastAction = true;
							NextButtonAction();
							LastAction = false;

							return;
						} else {
							sidno = CentralQuery2.getString("stsidno").trim();
						}
					} //end of while

					//The record before the current sid record

					if (!CentralQuery2.previous()) {
						LastAction = true;
						NextButtonAction();
						LastAction = false;
						System.out.println("No Previous Records");

						return;
					}
				} catch (SQLException sqle) {
				}
			} else //Must be next in sequence!
			{
				String sidno;
				boolean Found2;

				SelectS = "SELECT stsidno FROM stu0001  WHERE styear = '" + CurrentYear + "'";

				if (skipLCodes) {
					SelectS = SelectS + " and stlcode IS NULL";
				}

				SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
				Query2(SelectS);

				boolean Found = false;
				Found2 = false;

				try {
					CentralQuery2.last();

					int Row = CentralQuery2.getRow();

					if (Row < 1) {
						JOptionPane.showMessageDialog(scheduleDial, "No Records Available...  Try Changing The Year.", "Lack of Data Error", javax.swing.JOptionPane.INFORMATION_MESSAGE);

						return;
					} else {
						CentralQuery2.first();
					}
				} catch (SQLException sqle) {
				}

				try {
					sidno = CentralQuery2.getString("stsidno").trim();
					mainSID = mainSID.trim();

					while (!mainSID.equals(sidno)) {
						if (!CentralQuery2.next()) {
							FirstAction = true;
							NextButtonAction();
							FirstAction = false;
						}
						sidno = CentralQuery2.getString("stsidno").trim();
					} //end of while

					try {
						if (!thisAction && !CentralQuery2.next()) {
							FirstAction = true;
							NextButtonAction();
							FirstAction = false;
						}
					} catch (NullPointerException npe) {
					}
				} catch (SQLException sqle) {
				}
			}
		} else //first or last
		{
			SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "'";

			if (skipLCodes) {
				SelectS = SelectS + " and stlcode IS NULL";
			}

			SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
			Query2(SelectS);

			if (FirstAction) {
				try {
					CentralQuery2.first();
				} catch (SQLException sqle) {
				}
			} else //last action
			{
				try {
					CentralQuery2.last();
				} catch (SQLException sqle) {
				}
			}
		}

		String Grade = "";
		int count = 0;
		boolean LeavePast = false;
		String LeaveCode = null;
		String titleName = "";

		try {
			while (true) {
				try {
					try {
						SID = CentralQuery2.getString("stsidno");

						if (SID == null) {
							SID = mainSID;
						} else {
							if (mainSID.equals(SID.trim())) {
								return;
							}
						}
					} catch (SQLException sqle) {
					}

					mainSID = SID;
				} catch (NullPointerException npe) {
					return;
				}

				if (preLastSID.equals(SID)) {
					if (PreviousAction) {
						try {
							if (!CentralQuery2.previous()) {
								SID = "";
							}
						} catch (SQLException sqle) {
						}
					} else {
						try {
							if (!CentralQuery2.next()) {
								SID = "";
							}
						} catch (SQLException sqle) {
						}
					}
				}

				if (!preLastSID.equals(SID)) {
					preLastSID = mainSID;
					mainSID = SID.trim();
					mainName = Name.trim();
					LeavePast = false;

					SelectS = "SELECT stlname, stmidname, stfname, stgrade, stlcode FROM stu0001 WHERE stsidno = '" + mainSID + "' and styear = '" + CurrentYear + "'";
					Query(SelectS);

					try {
						CentralQuery.first();
					} catch (SQLException sqle) {
						LeavePast = false;
					}

					// A student is shown unless on leave while leave codes are skipped
					try {
						try {
							LeaveCode = CentralQuery.getString("stlcode");

							if (LeaveCode == null) {
								LeavePast = true;
							} else if (!skipLCodes) {
								LeavePast = true;
							}
						} catch (SQLException sqle) {
							LeavePast = false;
						}
					} catch (NullPointerException npe) {
						LeavePast = false;
					}

					try {
						try {
							Grade = CentralQuery.getString("stgrade");

							if (Grade != null) {
								mainGrade = Grade;
							}
						} catch (SQLException sqle) {
						}
					} catch (NullPointerException npe) {
					}

					if (LeavePast) {
						try {
							Last = CentralQuery.getString("stlname");
							trueLast = Last;
						} catch (SQLException sqle) {
						}

						if (Name != null) {
							if (Last.length() > 0) {
								univLast = Last;
							}

							try {
								First = CentralQuery.getString("stfname");
								trueFirst = First;
							} catch (SQLException sqle) {
							}

							if (First != null) {
								univFirst = First;
								Name = Last.trim() + " " + First.trim();
							} else {
								Name = Last;
							}

							titleName = Last.trim() + ", " + First.trim();
							First = null;

							try {
								First = CentralQuery.getString("stmidname");
								trueMid = First;
							} catch (SQLException sqle) {
							}

							if (First != null) {
								univMiddle = First;
								Name = Name + " " + First.trim();
							}
						} else {
							Name = mainName;
						}

						mainName = Name;
					}

					if (LeavePast) {
						LeaveCode = " LV:" + LeaveCode;
						scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + LeaveCode + " v" + getVersion());

						break;
					}
				}
			}
		} catch (Exception exc) {
		}

		showCurrentStudent();
	}

	private void showCurrentStudent() {
		try {
			CurrentYear = yearFieldC.getSelectedItem().toString().trim();
		} catch (NullPointerException npe) {
		}

		getNEXTSched(schedTable1, 1);
		repeatCount1 = FinalRepeatCount;
		getNEXTSched(schedTable2, 2);
		repeatCount2 = FinalRepeatCount;
		getNEXTSched(schedTable3, 3);
		repeatCount3 = FinalRepeatCount;
		getNEXTSched(schedTable4, 4);
		repeatCount4 = FinalRepeatCount;

		orgSaves(1);
		orgSaves(2);
		orgSaves(3);
		orgSaves(4);
		showUnscheduledItems(mainSID);
	}
}
