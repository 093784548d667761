package pams.sched;

import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.PAMSLabel;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame {
	private JTable stuloopTable=null;
	private boolean graphicTables=true;

	private boolean pauseThread=false;
	private JTextField titleRefL=new JTextField();
	private uGabProgress pBar;
	private autoScheduleThread ast = new autoScheduleThread();
	private int pass=0;
	private int maxLoop=1;
	private int semesterCount=2;
	private boolean stopFirst=false;
	private Vector overloadedSidno=new Vector(1,1);
	private Vector overloadedStu=new Vector(1,1);
	private Vector overloadedCourse=new Vector(1,1);
	private Vector mastOverSidno=new Vector(1,1);
	private Vector mastOverStu=new Vector(1,1);
	private Vector mastOverCourse=new Vector(1,1);
	private int finalreq=0;

	private int FoundSpot=-1;
	private JCheckBox CalendarCheck2=new JCheckBox();
	private int barValue=0;
	private int curStuReqCount=0;
	private int unfoundCount=0;

	private int stuCount=0;
	private int startNewStu=0;
	private int totalBar=0;

	private Vector fullV=new Vector(1,1);
	private Vector capV=new Vector(1,1);
	private Vector fewV=new Vector(1,1);
	private Vector emptyV=new Vector(1,1);

	private Vector clickStatus=new Vector(1,1);
	private Vector clickStatus2=new Vector(1,1);

	private Vector passStatusV=new Vector(1,1);
	private Vector allSpottedV=new Vector(1,1);
	private Vector allCoursedV=new Vector(1,1);
	private String dayString="";
	private Vector tempSems=new Vector(1,1);
	private Vector tempSects=new Vector(1,1);
	private Vector tempSize=new Vector(1,1);
	private String lastrecourse="";
	String name="";
	String sidno="";
	String grade="";
	String course="";
	String sems="";
	String pds="";
	String tg="";
	private int abandoncount=0;
	private int failedcount=0;
	private int singlecount=0;
	private Vector stuConfV=new Vector(1,1);
	private Vector gatheredConflictV=new Vector(1,1);

	private boolean didAbandon=false;
	private String CurrentYear="";
	private PAMSLabel messageL=new PAMSLabel("STARTING AUTO SCHEDULING PROCESS",
			"This label displays events during auto scheduling",true,false);
	private int outerCount=0;
	private Vector requestV=new Vector(1,1);
	private Vector IStatusV=new Vector(1,1);
	private boolean stopThread = false;

	/**
	 * The run order matters: requests and the MSV data are loaded before scheduling starts, and a
	 * fresh thread object is stored at the end so the scheduler can be started again, because a
	 * finished Thread cannot be restarted.
	 */
	private class autoScheduleThread extends Thread {
		public void run() {
			loadRequestV();
			loadMSVVector();
			startAutoSchedule();
			ast=new autoScheduleThread();
		}
	}
	private Vector allEnrolledStusV=new Vector(1,1);
	private Vector enrolledStusV=new Vector(1,1);
	private Vector schedSpotV=new Vector(1,1);
	private Vector schedCoursesV=new Vector(1,1);

	private int taskcount=0;

	// walks the requests student by student, mapping each course and checking the calendar;
	// restarts for further passes until maxLoop is reached
	private void doAutoSchedule() {
		boolean map=false;
		map=true;
		pass++;

		finalreq=0;
		if (stopThread) return;

		if (pass>1) {
			System.gc();
			gatheredConflictV=new Vector(1,1);
			titleRefL.setText(" PASS " + pass);
			// The pass counter is stepped back so that the saved results and the status row are
			// filed under the pass that just finished. It is stepped forward again before the
			// maxLoop check.
			pass--;
			savePassResults();
			passStatusV=new Vector(1,1);
			clickStatus=new Vector(1,1);
			stuConfV=new Vector(1,1);
			// The status row layout is pass number, a label, the single, abandon and failed
			// counts, the overloaded-student count, the sizes of the full, cap, empty and few
			// lists, and a time stamp. The three counters are cleared right after they are read,
			// so each row holds one pass only.
			Vector statusV=new Vector(1,1);
			statusV.addElement(new Integer(pass));
			statusV.addElement("CLICK TO SCHEDULE");
			statusV.addElement(new Integer(singlecount));
			singlecount=0;
			statusV.addElement(new Integer(abandoncount));
			abandoncount=0;
			statusV.addElement(new Integer(failedcount));
			failedcount=0;
			// getCourseStatus runs before the list sizes are read, so the full, cap, empty and few
			// counts describe this pass.
			getCourseStatus();
			statusV.addElement(new Integer(overloadedSidno.size()));
			statusV.addElement(new Integer(fullV.size()));
			statusV.addElement(new Integer(capV.size()));
			statusV.addElement(new Integer(emptyV.size()));
			statusV.addElement(new Integer(fewV.size()));
			statusV.addElement(getLTime());
			Vector tempStat=new Vector(1,1);
			tempStat.addElement(fullV);
			tempStat.addElement(capV);
			tempStat.addElement(emptyV);
			tempStat.addElement(fewV);
			clickStatus2.addElement(tempStat);

			IStatusV.add(statusV);
			showStatus(IStatusV);
			// Each per-pass vector is filed into its master list and then replaced with a new one,
			// not cleared. The master list keeps the old object, so clearing it in place would
			// also wipe the saved pass.
			mastOverSidno.addElement(overloadedSidno);
			mastOverStu.addElement(overloadedStu);
			mastOverCourse.addElement(overloadedCourse);
			overloadedSidno=new Vector(1,1);
			overloadedStu=new Vector(1,1);
			overloadedCourse=new Vector(1,1);
			allSpottedV.addElement(schedSpotV);
			schedSpotV=new Vector(1,1);
			allCoursedV.addElement(schedCoursesV);
			schedCoursesV=new Vector(1,1);
			allEnrolledStusV.addElement(enrolledStusV);
			enrolledStusV=new Vector(1,1);
			pass++;
			if (pass>maxLoop) {
				pauseThread=true;
				stopThread = true;
				return;
			}
		}
		// requestV is read as rows ordered by student. Column 0 is the name, 1 the grade, 2 the
		// sidno, 3 the course, 5 the semesters, 6 the periods, 7 the sequence, 12 tg and 13 half.
		Vector curReqV=(Vector)requestV.elementAt(stuCount);
		stuCount++;
		pBar.setValue(0);
		barValue=0;
		int stuSpot=0;
		sidno = curReqV.elementAt(2).toString().trim();
		lastsidno=sidno;
		String lastcourse="";
		lastname=curReqV.elementAt(0).toString().trim();
		lastgrade=curReqV.elementAt(1).toString().trim();
		do {
			if (pauseThread) {
				if (graphicTables) {
					callSouthDialog();
				}
				// This loop polls every 10 ms until pauseThread is cleared. Setting stopThread
				// makes it leave the whole pass instead of resuming.
				while (pauseThread) {
					if (stopThread) return;
					try {
						ast.sleep(10);
					} catch (Exception e) {}
				}
			}
			name = curReqV.elementAt(0).toString().trim();
			grade = curReqV.elementAt(1).toString().trim();

			curStuReqCount=0;
			unfoundCount=0;
			showVector=new Vector(1,1);
			// This consumes consecutive rows with the same sidno. A repeated course on adjacent
			// rows is mapped only once, through lastcourse.
			while (sidno.equals(lastsidno)) {
				course = curReqV.elementAt(3).toString().trim();
				if (!course.equals(lastcourse)) {
					lastcourse=course;
					sems = curReqV.elementAt(5).toString().trim();
					pds = curReqV.elementAt(6).toString().trim();
					seqS = curReqV.elementAt(7).toString().trim();
					tg=curReqV.elementAt(12).toString().trim();
					half=curReqV.elementAt(13).toString().trim();

					mapCourse();

					curStuReqCount++;
				}
				if (stuCount<totalBar) {
					curReqV=(Vector)requestV.elementAt(stuCount);
					stuCount++;
					finalreq+=curStuReqCount;
					sidno = curReqV.elementAt(2).toString().trim();
				} else {
					// When the end of the requests is reached inside a student's rows, the last
					// student is checked and a new pass starts by recursion. The recursion depth
					// grows with the number of passes, and outerCount ends it once it passes
					// maxLoop.
					outerCount++;
					if (outerCount>maxLoop) {
						pauseThread=true;
						stopThread = true;
						showStatus(IStatusV);
						return;
					}
					stuCount=0;
					try {
						messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Examining Student Pattern");
						CalendarCheck2.setSelected(true);
						firstloop=true;
						taskcount=0;
						checkCal2();
						lastrecourse="";
						try {
							ast.sleep(50);
						} catch (Exception e) {}
						didAbandon=false;
					} catch (NullPointerException e) {
					} catch (Exception e) {}
					lastcourse="";
					doAutoSchedule();
				}
			}
			lastcourse="";
			// sidno already holds the next student's id. It is swapped back to lastsidno while the
			// calendar check runs for the student just gathered, then restored.
			String tempID=sidno;
			sidno = lastsidno;
			startNewStu=stuCount ;
			stuSpot=stuCount;
			messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Examining Student Calendar");
			CalendarCheck2.setSelected(true);
			firstloop=true;
			taskcount=0;
			checkCal2();
			try {
				ast.sleep(50);
			} catch (Exception e) {}
			didAbandon=false;
		 sidno=tempID;
		 clearVectors();
		 lastsidno=sidno;
		 lastname=name;
		 lastgrade=grade;
		} while (stuCount<requestV.size());
		if (stopFirst) return;
		outerCount++;
		if (outerCount<=maxLoop) {
			stuCount=0;
			lastcourse="";
			doAutoSchedule();
			return;
		}
		pass++;
		pauseThread=true;
		stopThread = true;
		try {
			ast.stop();
		} catch (Exception e) {}
		showStatus(IStatusV);
	}
	private String seqS="";
	private String lastsidno="";
	private String lastname="";
	private String lastgrade="";
	private String half="";
	private Vector showVector=new Vector(1,1);
	private Vector stuRequestV=new Vector(1,1);

	// builds the display row of the current course: the course, then one cell per semester/period slot
	private void mapCourse() {
		boolean found=getResourceData2();
		if (!found) {
			return;
		}
		boolean halfBool=false;
		// halfBool is set when sems is "1", but it is not used later in this method.
		if (sems.equals("1")) {
			halfBool=true;
		}
		Vector rowVector=new Vector(1,1);
		rowVector.addElement(course);
		int periodsize=0;
		int tookspot=0;
		boolean multi=false;
		if (pds.length()>0) {
			if (!pds.equals("1")) {
				try {
					// A pds value that fails to parse leaves periodsize at 0, so the course is
					// treated as single-period.
					periodsize=Integer.parseInt(pds);
				} catch (NumberFormatException e) {
				} catch (Exception e) {}
				if (periodsize>1) {
					multi=true;
				}
			}
		}
		boolean mark=false;
		String sect="";
		String sameSect="";
		half=half.trim();
		// The loops cover 2 semesters of 8 periods. Each semester adds 8 cells plus one empty
		// separator, so a row holds the course plus 18 cells.
		for (int s=0;s<2;s++) {
			String sS=new Integer(s+1).toString().trim();
			for (int p=0;p<8;p++) {
				String pS=new Integer(p+1).toString().trim();
				// Slots are looked up as "semester:0period", for example "2:05", which means the
				// period is assumed to be a single digit.
				if (gathered(tempSems,sS + ":0" + pS)) {
					mark=true;
				}
				boolean activate=false;
				boolean didHalf=false;
				if (FoundSpot==0) activate=true;
				String marker="";
				if (mark) {
					String lastsect="";
					String size="";
					String max="";
					String cur="";
					// A size string is "max:cur:..." with at least two colons. For example,
					// "30:12:x" gives a max of 30 and a cur of 12. A non-numeric value throws
					// NumberFormatException here.
					do {
						sect=tempSects.elementAt(FoundSpot).toString().trim();
						size=tempSize.elementAt(FoundSpot).toString().trim();
						int indexColonG=size.indexOf(':',0);
						int indexColonH=size.indexOf(':',indexColonG+1);
						max=size.substring(0,indexColonG);
						cur=size.substring(indexColonG+1,indexColonH);
						Integer.parseInt(max);
						Integer.parseInt(cur);

						// A half value other than "1" or "2" fits any semester. Otherwise, with
						// fewer than 3 semesters the half must equal the semester number. Failing
						// that, periods 5 to 8 are counted as semesters 3 and 4, and half 1
						// accepts semesters 1 and 3 while half 2 accepts semesters 2 and 4.
						if (!half.equals("1")&&!half.equals("2")) didHalf=true;
						else if (semesterCount<3&&half.equals(sS)) {
							didHalf=true;
						} else {
							String sS2=sS;
							if (p>3) {
								int scheck=s+3;
								sS2=new Integer(scheck).toString().trim();
							}
							if (half.equals("1")&&(sS2.equals("1")||sS2.equals("3"))) didHalf=true;
							else if (half.equals("2")&&(sS2.equals("2")||sS2.equals("4"))) didHalf=true;
						}
						if (didHalf) {
							// When only one slot is offered, the cell is marked S, meaning single,
							// and the scan stops. Otherwise, sections found earlier in the same
							// slot are appended after a "*" separator.
							if (tempSems.size()<2) {
								mark=false;
								marker = "S:" + sect + ":" + size + ":" + sems + ":"
										 + pds + ":" + half;
							} else {
								if (marker.length()>1) marker="*" + marker;
								// Only the first section found, at FoundSpot 0, is marked active
								// (A). Later sections are marked inactive (I).
								if (activate) {
									sameSect=sect;
									tookspot++;
									marker="A:" + sect + ":" + size + ":" + sems + ":"
											 + pds + ":" + half + marker;
								} else {
									marker="I:" + sect + ":" + size + ":" + sems + ":"
											 + pds + ":" + half + marker;
								}
							}
						}
						if (mark&&!gathered(tempSems,sS + ":0" + pS,FoundSpot+1)) {
							mark=false;
						}
					} while (mark);
					if (gathered(tempSems,sS + ":0" + pS)) {
						rowVector.addElement(marker);
					} else if (!multi) {
						rowVector.addElement(marker);
					}
					// a multi-period course also fills the following periods
					if (multi) {
						// The loop advances p itself, so the next periodsize-1 periods get "<|"
						// continuation cells instead of being scanned. A large pds can push p past
						// 8, and the row then comes out longer than 18 cells.
						for (int z=1;z<periodsize;z++) {
							p++;
							rowVector.addElement("<|" + marker);
						}
					}
				} else {
					rowVector.addElement("");
				}
			}
			rowVector.addElement("");
		}
		showVector.addElement(rowVector);
	}

	// counts active (A, S or B) cells of a column and remembers them with their rows
	private int countActive(int col,int max) {
		int countActive=0;
		for (int i=0;i<max;i++) {
			String check=stuloopTable.getValueAt(i,col).toString().trim();
			if (check.length()>1&&(check.startsWith("A")||check.startsWith("S")||check.startsWith("B"))) {
				// Matches are appended to countActV and countAct2V without clearing them first, so
				// callers must reset the two lists between columns.
				countActV.addElement(check);
				countAct2V.addElement(new Integer(i));
				countActive++;
			}
		}
		return countActive;
	}

	private Vector countActV=new Vector(1,1);
	private Vector countAct2V=new Vector(1,1);

	// rows of a column whose cell starts with A or B
	private Vector countActiveSpot(int col,int max,boolean validOnly) {
		Vector countXV=new Vector(1,1);
		for (int i=0;i<max;i++) {
			String check=stuloopTable.getValueAt(i,col).toString().trim();
			if (check.length()>1&&(check.startsWith("A")||check.startsWith("B"))) {
				countXV.addElement(new Integer(i));
			}
		}
		return countXV;
	}

	// true if two of the counted active cells fall on the same day; conflicting rows go to conflictDayV
	private boolean sameDay() {
		boolean isSameDay=false;
		int conflictSize=countActV.size();
		Vector days=new Vector(1,1);
		Vector rowsV=new Vector(1,1);
		conflictDayV=new Vector(1,1);
		String check="";
		String rowS="";
		for (int d=0;d<conflictSize;d++) {
			conflictDayV.addElement(new Vector(1,1));
		}
		for (int i=0;i<conflictSize;i++) {
			check=countActV.elementAt(i).toString().trim();
			rowS=countAct2V.elementAt(i).toString().trim();
			parseDesc(check);
			// gathered sets FoundSpot to the index of the day seen earlier. The first row seen on
			// that day is added to its conflict list only once, ahead of every later row that
			// falls on the same day.
			if (gathered(days,dayString)) {
				isSameDay=true;
				Vector tempV=(Vector)conflictDayV.elementAt(FoundSpot);
				if (tempV.size()<1) {
					tempV.addElement(rowsV.elementAt(FoundSpot));
				}
				tempV.addElement(rowS);
				conflictDayV.setElementAt(tempV,FoundSpot);
			} else {
				days.addElement(dayString);
				rowsV.addElement(rowS);
			}
		}
		return isSameDay;
	}

	// number of filled cells of a row between startCol and endCol
	private int countOffers(int coRow,int startCol,int endCol) {
		int countPresence=0;
		for (int c=startCol;c<endCol;c++) {
			String check=stuloopTable.getValueAt(coRow,c).toString().trim();
			if (check.length()>1) {
				countPresence++;
			}
		}
		return countPresence;
	}

	private Vector conflictDayV=new Vector(1,1);
	private int countCourses=0;
	private int countColumns=0;
	private Vector PeriodV=new Vector(1,1);
	private boolean firstloop=false;
	private String lastcheckcal="";
	private String lastcheckcal2="";
	private String lastcheckcal3="";
}
