package pams.sched;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;

public class scAutoSched extends JFrame {
	private JTable stuloopTable = null;
	private int maxTry = 8;
	private int semesterCount = 2;
	private int FoundSpot = -1;
	private JCheckBox CalendarCheck = new JCheckBox();
	private int countCourses = 0;
	private int countColumns = 0;
	private Vector PeriodV = new Vector(1, 1);
	private String lastcheckcal = "";
	private Vector seqV = new Vector(1, 1);
	private Vector spotSeqV = new Vector(1, 1);
	private Vector skipRow = new Vector(1, 1);
	private String dayString = "";
	private String maxLoadString = "";
	private String curLoadString = "";
	private String semString = "";
	private String pdString = "";
	String sidno = "";
	String course = "";
	private String CurrentYear = "";
	private ResultSet CentralQuery3 = null;
	private ResultSet CentralQuery4 = null;
	private boolean switchHalves = false;
	private int taskcount = 0;

	private void checkCal2() {
		if (!sidno.equals(lastcheckcal)) {
			lastcheckcal = sidno;
			countCourses = stuloopTable.getRowCount();
			countColumns = stuloopTable.getColumnCount();
			Vector tryV = new Vector(1, 1);
			int gp = 0;
			int cp = 0;
			for (int j = 1; j < countColumns; j++) {
				boolean activeColumn = false;
				boolean avoverloaded = false;
				gp = 1;
				cp = 7;
				if (j < 10)
					cp = j;
				else {
					gp = 2;
					cp = j - 9;
				}
				for (int i = 0; i < countCourses; i++) {
					boolean overloaded = false;
					String value = stuloopTable.getValueAt(i, j).toString()
							.trim();
					while (i < (countCourses - 1) && value.length() < 1) {
						i++;
						value = stuloopTable.getValueAt(i, j).toString().trim();
					}
					if (value.length() > 1) {
						parseDesc(value);
						int cur = 0;
						int max = 0;
						try {
							cur = Integer.parseInt(curLoadString);
						} catch (NumberFormatException nfe) {
						}
						try {
							max = Integer.parseInt(maxLoadString);
						} catch (NumberFormatException nfe) {
						}
						String course = stuloopTable.getValueAt(i, 0)
								.toString().trim();
						if (cur > max)
							overloaded = true;
						PeriodV.addElement(value);
						boolean didOverload = overloaded;
						boolean didExchange = false;
						String tempValues[] = new String[8];
						boolean setInact = false;
						if (overloaded) {
							// walk through the '*'-separated alternatives until one is not overloaded
							while (overloaded) {
								int indexStar = value.indexOf('*', 0);
								int startCount = 0;
								overloaded = false;
								if (indexStar > 0) {
									didExchange = true;
									tempValues[startCount] = "*O  v"
											+ value.substring(0, indexStar);
									value = value.substring(indexStar + 1,
											value.length());
									parseDesc(value);
									startCount++;
									int cur2 = 0;
									int max2 = 0;
									try {
										cur2 = Integer.parseInt(curLoadString);
									} catch (NumberFormatException nfe) {
									}
									try {
										max2 = Integer.parseInt(maxLoadString);
									} catch (NumberFormatException nfe) {
									}
									if (cur2 > max2) {
										didOverload = false;
										overloaded = true;
									} else {
										setInact = true;
									}
								}
							}
							for (int v = 0; v < 8; v++) {
								try {
									if (tempValues[v].length() > 0)
										value += tempValues[v];
								} catch (NullPointerException npe) {
								} catch (Exception exc) {
								}
							}
							int pd2 = 0;
							if (j < 10)
								pd2 = j + 9;
							else
								pd2 = j - 9;
							if (setInact) {
								stuloopTable.setValueAt("I  i" + value, i, j);
								stuloopTable.setValueAt("I  i" + value, i, pd2);

							} else {
								stuloopTable.setValueAt("O  i" + value, i, j);
								stuloopTable.setValueAt("O  i" + value, i, pd2);
								setInact = true;
							}
						}
						if (didOverload && !didExchange)
							overloaded = true;
						if (!activeColumn && value.startsWith("A") && !overloaded)
							activeColumn = true;
						else if (value.startsWith("A") && !overloaded
								&& countActive(j, countCourses) > 1) {
							if (sameDay()) {
								stuloopTable.setValueAt("I  d" + value, i, j);
								if (emptyColumn(value, j, false) && !switchHalves)
									stuloopTable.setValueAt("A  d" + value, i, j);
							}
						}
						int start = 1;
						int end = 10;
						if (j > 9) {
							start = 10;
							end = 18;
						}
						if (countOffers(i, start, end) == 1) {
							activeColumn = true;
							parseDesc(value);
							if (dayString.equals("MTWRF"))
								dayString = "$";
							stuloopTable.setValueAt("S6" + dayString + value, i, j);
							String newDay = dayString;
							for (int x = (i - 1); x > -1; x--) {
								String value2 = stuloopTable.getValueAt(x, j)
										.toString().trim();
								parseDesc(value2);
								if (value2.length() > 1) {
									if (!newDay.equals(dayString)) {
										if (dayString.equals("MTWRF"))
											dayString = "$";
										stuloopTable.setValueAt(value2 + dayString
												+ value2, x, j);
									} else {
										if (value2.startsWith("S")) {
											String cor = stuloopTable.getValueAt(x,
													0).toString().trim();
											doAbandon2(course, cor, value2, "AB.S",
													"Singleton Abandonment");
										} else if (value2.startsWith("A")
												|| value2.startsWith("B")
												|| value2.startsWith(":"))
											stuloopTable.setValueAt("I8" + value2,
													x, j);
									}
								}
							}
						}
					}
				}
			}

			Vector ActiveV = new Vector(1, 1);
			boolean error = false;
			boolean incomplete = true;
			int loopcount = 0;
			skipRow = new Vector(1, 1);
			int startCol = 1;
			int endCol = 10;

			int totalcount = 0;
			int loadedcount = 0;
			String check = "";
			for (int c = 1; c < 10; c++) {
				loadedcount = 0;
				totalcount = 0;
				int lastload = -1;
				for (int i = 0; i < countCourses; i++) {
					check = stuloopTable.getValueAt(i, c).toString().trim();
					if (check.length() > 1) {
						totalcount++;
						if (check.startsWith("B") || check.startsWith("A")
								|| check.startsWith("S")) {
							if (loadedcount > 0) {
								if (check.startsWith("S") && lastload > -1)
									stuloopTable.setValueAt("I  j" + check,
											lastload, c);
								else if (!check.startsWith("S")) {
									stuloopTable.setValueAt("I  c" + check, i,
											c);
								}
							}

							loadedcount++;
							if (!check.startsWith("S"))
								lastload = i;
						}
					}
				}
			}

			do {
				loopcount++;
				if (startCol == 10)
					incomplete = false;
				for (int i = 0; i < countCourses; i++) {
					boolean completedSems = false;
					boolean completedPeriods = false;
					totalcount = 0;
					loadedcount = 0;
					int activecount = 0;
					int inactcount = 0;
					int inactspot = 0;
					int j = 0;
					int semCount = 2;
					int pdCount = 1;
					String value = "";
					String value2 = "";
					String desiredCourse = stuloopTable.getValueAt(i, 0)
							.toString().trim();
					if (startCol < 1)
						startCol = 1;
					for (j = startCol; j < endCol; j++) {
						value = stuloopTable.getValueAt(i, j).toString().trim();
						while (j < 9 && value.length() < 1) {
							j++;
							value = stuloopTable.getValueAt(i, j).toString()
									.trim();
						}
						if (value.length() > 2) {
							totalcount++;
							parseDesc(value);
							try {
								semCount = Integer.parseInt(semString);
								pdCount = Integer.parseInt(pdString);
							} catch (NumberFormatException nfe) {
							}
						}
						if (value.startsWith("O"))
							loadedcount++;
						if (value.startsWith("I")) {
							inactcount++;
							inactspot = j;
						}
						if (value.startsWith("<")) {
							String multi = "";
							for (int h = 1; h < j; h++) {
								multi = stuloopTable.getValueAt(i, h).toString()
										.trim();
								if (multi.length() > 0
										&& !multi.startsWith("<")) {
									String start = multi;
									if (multi.length() > 1)
										start = multi.substring(0, 1);
									if (value.startsWith("O"))
										loadedcount++;
									else if (value.startsWith("I"))
										inactcount++;
									else {
										start = "S";
										activecount++;
									}
									if (multi.startsWith(start)) {
										for (int z = h; z <= j; z++)
											stuloopTable.setValueAt(start
													+ "  h" + multi, i, h);
									}
								}
							}
						}
						if (value.startsWith("B") || value.startsWith("A")
								|| value.startsWith("S")) {
							activecount++;
							if (activecount == pdCount)
								completedPeriods = true;
							if (semCount == 1)
								completedSems = true;
							ActiveV.addElement(value);
						}
					}
					if (loadedcount > 0 && totalcount == (loadedcount + inactcount)
							&& semCount > 1)
						setB(i, startCol, endCol, inactspot);
					boolean activated = false;
					if (completedPeriods)
						activated = true;
					if (totalcount > 0 && semCount > 1 && !activated) {
						if (inactcount == 1) {
							value = stuloopTable.getValueAt(i, inactspot)
									.toString().trim();
							if (countActive(inactspot, countCourses) == 0)
								stuloopTable.setValueAt("S  w" + value, i,
										inactspot);
						} else {
							error = true;
							activated = preSolve(i, startCol, endCol);
							if (!activated)
								activated = studentLoop(i, startCol, endCol);
						}
					}
				}
				if (loopcount < maxTry) {
					taskcount = 0;
					skipRow = new Vector(1, 1);
					checkBlanks(startCol, endCol);
				}
				if (semesterCount > 1 && startCol == 1) {
					copyFirst(1, 9, countCourses, stuloopTable.getColumnCount()
							- 1);
					checkDouble();
					checkDouble();
				}
				startCol = 10;
				endCol = stuloopTable.getColumnCount() - 1;
			} while (incomplete && loopcount < maxTry);

			checkAbandonment();
			updateResourceMap();
			CalendarCheck.setSelected(true);

		}
	}

	private void setB(int troubledRow, int startCol, int endCol, int inacted) {
		String value = "";
		int lastspot = 0;
		for (int c = startCol; c < endCol; c++) {
			value = stuloopTable.getValueAt(troubledRow, c).toString().trim();
			if (value.length() > 3 && !value.startsWith("O")) {
				lastspot = c;
				stuloopTable.setValueAt("I  1." + value, troubledRow, c);
			}
		}
		if (lastspot > 0) {
			value = stuloopTable.getValueAt(troubledRow, lastspot).toString()
					.trim();
			stuloopTable.setValueAt("A  1." + value, troubledRow, lastspot);
		}
	}

	private void setC(int troubledRow, int startCol, int endCol, int curCol) {
		String value = "";
		int lastspot = 0;
		if (troubledRow >= stuloopTable.getRowCount())
			return;
		for (int c = startCol; c < endCol; c++) {
			value = stuloopTable.getValueAt(troubledRow, c).toString().trim();
			if (value.length() > 3 && !value.startsWith("O")) {
				lastspot = c;
				if (c == curCol)
					stuloopTable.setValueAt("A  7." + value, troubledRow, c);
				else
					stuloopTable.setValueAt("I  7." + value, troubledRow, c);
			}
		}
	}

	private int updateRow = 0;
	private int seqRow = 0;
	private Vector stateSeqV = new Vector(1, 1);

	private String truth = "";
	private String seqCourse = "";
	private boolean shiftedSeq = false;

	private boolean isSequence(int row, int col, String course, int sems) {
		boolean isSequence = false;
		boolean original = true;
		String SelectS = "SELECT coprereq2 FROM courses  WHERE (cocomm IS NULL OR (cocomm != 'O' and cocomm NOT LIKE '%O%')) and cocorlocal = '"
				+ course + "'";
		Query3B(SelectS);
		boolean didLock = false;
		seqCourse = "";
		String checkSeq = "";
		String firstSeq = "";
		try {
			CentralQuery3.last();
			if (CentralQuery3.getRow() < 1) {
				SelectS = "SELECT relocks FROM resource WHERE reyear = '"
						+ CurrentYear + "' and recourse = '" + course + "'";
				Query3B(SelectS);
				CentralQuery3.last();
				if (CentralQuery3.getRow() < 1)
					return false;
				else
					didLock = true;
			}
			CentralQuery3.first();
			do {
				if (!didLock)
					checkSeq = getValueC("coprereq2");
				else
					checkSeq = getValueC("relocks");
				if (!didLock && checkSeq.length() < 2) {
					while (checkSeq.length() < 2 && CentralQuery3.next()) {
						if (!didLock)
							checkSeq = getValueC("coprereq2");
						else
							checkSeq = getValueC("relocks");
					}
					if (!didLock && checkSeq.length() < 2) {
						SelectS = "SELECT relocks FROM resource WHERE reyear = '"
								+ CurrentYear
								+ "' and recourse = '"
								+ course
								+ "'";
						Query3B(SelectS);
						CentralQuery3.last();
						if (CentralQuery3.getRow() < 1)
							return false;
						else {
							didLock = true;
							checkSeq = getValueC("relocks");
							while (checkSeq.length() < 2 && CentralQuery3.next())
								checkSeq = getValueC("relocks");
						}
					}
					if (checkSeq.length() < 2)
						return false;
				} else {
					while (checkSeq.length() < 2 && CentralQuery3.next()) {
						checkSeq = getValueC("relocks");
					}
					if (checkSeq.length() < 2)
						return false;
				}
				firstSeq = checkSeq;
				truth = "T";
				shiftedSeq = false;
				if (!didLock) {
					checkSeq = checkSeq.substring(0,
							(checkSeq.length() - 1));
					SelectS = "SELECT cocorlocal FROM courses WHERE cocorlocal != '"
							+ course
							+ "' and (cocomm != 'O' and cocomm NOT LIKE '%O%') and "
							+ " (coprereq2 LIKE '"
							+ checkSeq
							+ "%' and coprereq2 > '"
							+ firstSeq
							+ "')"
							+ " ORDER BY coprereq2";
					Query4B(SelectS);
					CentralQuery4.last();
					if (CentralQuery4.getRow() >= 1) {
						CentralQuery4.first();
						do {
							seqCourse = getValueD("cocorlocal");
						} while (CentralQuery4.next() && seqCourse.length() < 1);
						if (semesterCount > 2 && sems > 1) {
							if (col < 5)
								shiftedSeq = false;
							else if (col < 10)
								shiftedSeq = true;
							else if (col < 14)
								shiftedSeq = false;
							else
								shiftedSeq = true;
						} else {
							if (col < 10)
								shiftedSeq = false;
							else
								shiftedSeq = true;
						}
					} else {
						SelectS = "SELECT cocorlocal FROM courses WHERE (cocomm != 'O' and cocomm NOT LIKE '%O%') and (coprereq2 LIKE '"
								+ checkSeq
								+ "%' and coprereq2 < '"
								+ firstSeq
								+ "')" + " ORDER BY coprereq2";
						Query4B(SelectS);
						try {
							CentralQuery4.last();
							do {
								seqCourse = getValueD("cocorlocal");
							} while (CentralQuery4.previous()
									&& seqCourse.length() < 1);
							original = false;
						} catch (SQLException sqle) {
						} catch (Exception exc) {
						}
						if (seqCourse.length() < 1)
							return false;
						else {
							if (semesterCount > 2 && sems > 1) {
								if (col < 5)
									shiftedSeq = true;
								else if (col < 10)
									shiftedSeq = false;
								else if (col < 14)
									shiftedSeq = true;
								else
									shiftedSeq = false;
							} else {
								if (col < 10)
									shiftedSeq = true;
								else
									shiftedSeq = false;
							}
						}
					}
				} else {
					if (didLock && checkSeq.length() > 1) {
						SelectS = "SELECT recourse FROM resource WHERE reyear = '"
								+ CurrentYear
								+ "' and relocks = '"
								+ checkSeq + "'";
						Query4B(SelectS);
						CentralQuery4.first();
						do {
							seqCourse = getValueD("resource");
						} while (CentralQuery4.next() && seqCourse.length() < 1);
					}
				}
				if (seqCourse.length() > 1) {
					boolean end = false;

					do {
						if (!didLock)
							seqCourse = getValueD("cocorlocal");
						else
							seqCourse = getValueD("recourse");
						String temp = "";
						seqRow = -1;
						for (int i = 0; i < stuloopTable.getRowCount(); i++) {
							temp = stuloopTable.getValueAt(i, 0).toString()
									.trim();
							if (temp.equals(seqCourse)) {
								seqRow = i;
								i = stuloopTable.getRowCount();
							}
						}
						if (seqRow < 0 && original) {
							if (!CentralQuery4.previous())
								end = true;
						} else if (seqRow < 0) {
							if (!CentralQuery4.next())
								end = true;
						} else
							end = true;
					} while (!end);
				}
			} while (CentralQuery3.next() && seqRow < 0);
		} catch (SQLException sqle) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		if (seqRow < 0)
			return false;
		else if (!didLock)
			return true;
		else {
			int second = 0;
			int first = 0;
			for (int i = 1; i < stuloopTable.getColumnCount(); i++) {
				String inactor = stuloopTable.getValueAt(row, i).toString()
						.trim();
				if (inactor.length() > 1) {
					if (i < 9)
						first++;
					else
						second++;
				}
			}
			if (second > 0) {
				if (gathered(seqV, checkSeq)) {
					String state = "";
					String atCount = "";
					String toCount = "";
					toCount = spotSeqV.elementAt(FoundSpot).toString().trim();
					state = stateSeqV.elementAt(FoundSpot).toString().trim();
					if (state.equals("T")) {
						toCount = new Integer(first).toString().trim();
						if (atCount.equals(toCount)) {
							stateSeqV.setElementAt("F", FoundSpot);
							spotSeqV.setElementAt("0", FoundSpot);
							shiftedSeq = true;
						} else {
							int atC = Integer.parseInt(atCount) + 1;
							spotSeqV.setElementAt(new Integer(atC), FoundSpot);
						}
					} else if (state.equals("F")) {
						toCount = new Integer(second).toString().trim();
						if (atCount.equals(toCount)) {
							stateSeqV.setElementAt("T", FoundSpot);
							spotSeqV.setElementAt("0", FoundSpot);
						} else {
							int atC = Integer.parseInt(atCount) + 1;
							spotSeqV.setElementAt(new Integer(atC), FoundSpot);
							shiftedSeq = true;
						}
					}
				} else {
					seqV.addElement(checkSeq);
					spotSeqV.addElement("T");
					stateSeqV.addElement("0");
				}
			}
		}
		return isSequence;
	}

	private void checkAbandonment() {
		if (semesterCount < 3) {
			checkAbandonment2(1, 9, "Fall Semester");
			checkAbandonment2(11, 18, "Spring Semester");
		} else {
			checkAbandonment2(1, 4, "First Quarter");
			checkAbandonment2(11, 14, "Second Quarter");
			checkAbandonment2(5, 8, "Third Quarter");
			checkAbandonment2(15, 18, "Fourth Quarter");
		}
	}

	private void checkAbandonment2(int start, int end, String SemestS) {
		int active = 0;
		int inactive = 0;
		String ck = "";
		String activeCourse = "";
		String troubleCourse = "";
		int cur = 0;
		int max = 0;
		for (int c = start; c < end; c++) {
			active = 0;
			inactive = 0;
			activeCourse = "";
			troubleCourse = "";
			for (int r = 0; r < countCourses; r++) {
				ck = stuloopTable.getValueAt(r, c).toString().trim();
				if (ck.length() > 3
						&& (ck.startsWith("B") || ck.startsWith("A") || ck
								.startsWith("S"))) {
					parseDesc(ck);
					cur = 0;
					max = 0;
					try {
						cur = Integer.parseInt(curLoadString);
					} catch (NumberFormatException nfe) {
					}
					try {
						max = Integer.parseInt(maxLoadString);
					} catch (NumberFormatException nfe) {
					}
					if (cur > max)
						doAbandon(stuloopTable.getValueAt(r, 0).toString()
								.trim(), "N/A", "PD:" + c, "2+", SemestS
								+ ": Current:" + cur + " MAX:" + max
								+ "; Placed Student In Overloaded Course");

					if (active == 0) {
						active++;
						activeCourse = stuloopTable.getValueAt(r, 0).toString()
								.trim();
					} else {
						troubleCourse = stuloopTable.getValueAt(r, 0)
								.toString().trim();
						doAbandon(troubleCourse, activeCourse, "PD:" + c, "2+",
								SemestS
										+ ": Two or More Courses Are Active During The Same Period");
					}
				}
			}
		}
	}

	private void clearRow(int seqRow, int pdCount) {
		int max = stuloopTable.getColumnCount();
		String checker = "";

		for (int c = 1; c < max; c++) {
			try {
				checker = stuloopTable.getValueAt(seqRow, c).toString().trim();
				if (checker.length() > 3 && !checker.startsWith("O")
						&& !checker.startsWith("S  f")) {
					stuloopTable.setValueAt("L  g." + checker, seqRow, c);
					for (int k = 1; k < pdCount; k++) {
						checker = stuloopTable.getValueAt(seqRow, (c + k))
								.toString().trim();
						if (checker.length() > 1)
							stuloopTable.setValueAt("L  g" + checker, seqRow,
									(c + k));
					}
				}
			} catch (ArrayIndexOutOfBoundsException aioobe) {
			} catch (Exception exc) {
			}
		}
	}

}
