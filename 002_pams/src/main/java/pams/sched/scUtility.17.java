package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.ColorPrintUtil;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PrintUtil;

/**
 * <b>Title:</b> scUtility
 * <br><b>Description:</b> Contains utility methods that are used by a number of modules throughout the schedule codebase.
 */
public class scUtility {
	static DataLink dlstatic;

	public static Master master;
	static ResultSet rs;

  public static int numberPeriods;
  public static Font headFont2;
  public static Font headFont;
  public static Font bodyFont;
  
  static Statement mastStmt;

	/**
	 * Bubble sorts a Vector of Object[] rows on column col.
	 * Other list shapes are not sorted.
	 */
	public static Object sort(Object list, int col, boolean desc) {
		Vector returnVec = new Vector();
		Object[] returnArray = null;

		if (list instanceof Vector) {
			Vector tempListVec = (Vector) list;
			// The clone is never read. Rows are swapped in place in the caller's vector, which is
			// also the vector returned.
			Vector tempListVec2 = (Vector) tempListVec.clone();
			int rows;
			rows = tempListVec.size();

			// An empty Vector comes back as the same object, unsorted.
			if (rows < 1) {
				return list;
			}
			// The element type is judged from the first row only. Every row must be an Object[]
			// whose column col holds a Comparable of one mutually comparable type.
			if (tempListVec.elementAt(0) instanceof java.util.Vector) {

				return returnVec;
			} else if (tempListVec.elementAt(0) instanceof Object[]) {

				boolean flipped;
				Object[] maxCompareRow = null;
				Object[] row;
				Comparable compareVal1;
				Comparable compareVal2;

				// Each pass bubbles the largest row (or the smallest, when desc is set) to index
				// i. A pass with no swaps means the rows are already in order, so the method
				// returns early.
				for (int i = rows - 1; i >= 0; i--) {
					flipped = false;
					for (int j = 0; j < i; j++) {
						row = (Object[]) (Object[]) tempListVec.elementAt(j);
						Object[] row2 = (Object[]) (Object[]) tempListVec.elementAt(j + 1);

						compareVal2 = (Comparable) row2[col];
						compareVal1 = (Comparable) row[col];

						// A null in column col throws NullPointerException here.
						int c = compareVal1.compareTo(compareVal2);				
						if (desc) {
							if (c < 0) {
								tempListVec.setElementAt(row2, j);
								tempListVec.setElementAt(row, j + 1);
								flipped = true;
							}
						} else {
							if (c > 0) {
								tempListVec.setElementAt(row2, j);
								tempListVec.setElementAt(row, j + 1);
								flipped = true;
							}
						}
					}
					if (!flipped) {
						return tempListVec;
					}
				}
				return tempListVec;
			}
			return null;
		} else if (list instanceof Object[]) {
			// An Object[] argument always gives null. An empty array throws
			// ArrayIndexOutOfBoundsException on this first-element check.
			if (((Object[]) list)[0] instanceof java.util.Vector) {
				return returnArray;
			} else if (((Object[]) list)[0] instanceof Object[]) {				
				return returnArray;
			}			
			return null;
		}
		return null;
	}

	/**
	 * This consumes the enumeration. Every element must be a String, and the result is a new
	 * Vector sorted by String.compareTo.
	 */
	public static Vector sortEnumString(Enumeration e, boolean desc) {
		Vector tempListVec = new Vector();
		while (e.hasMoreElements()) {
			tempListVec.add(e.nextElement());
		}
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		String row;
		String row2;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (String) tempListVec.elementAt(j);
				row2 = (String) tempListVec.elementAt(j + 1);

				compareVal2 = row2;
				compareVal1 = row;

				int c = compareVal1.compareTo(compareVal2);

				if (desc) {
					if (c < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (c > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	} 
	
	public static Vector sortVectorOfVector_String(Vector v, int c, boolean desc) {
		// Only the outer vector is copied. The row Vectors are shared with v, and v keeps its
		// order.
		Vector tempListVec = new Vector(v);
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		Vector row;
		Vector row2;
		String s;
		String s2;
		int comp;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (Vector) tempListVec.elementAt(j);
				row2 = (Vector) tempListVec.elementAt(j + 1);
				// Values are compared by their toString() text, so "10" sorts before "9".
				s = row.elementAt(c).toString();
				s2 = row2.elementAt(c).toString();

				compareVal2 = s;
				compareVal1 = s2;

				comp = compareVal1.compareTo(compareVal2);				
				if (desc) {
					if (comp < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (comp > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	} 

	public static Vector sortVectorOfArray_String(Vector v, int c, boolean desc) {
		// The rows are shared String[] objects. Column c must be non-null in every row.
		Vector tempListVec = new Vector(v);
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		String[] row;
		String[] row2;
		String s;
		String s2;
		int comp;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (String[]) (String[]) tempListVec.elementAt(j);
				row2 = (String[]) (String[]) tempListVec.elementAt(j + 1);
				s = row[c].toString();
				s2 = row2[c].toString();

				compareVal2 = s;
				compareVal1 = s2;

				comp = compareVal1.compareTo(compareVal2);				
				if (desc) {
					if (comp < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (comp > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	} 
	
	public static boolean isConsolidated(String district) { 
		// This is a plain membership test on the entries stored under the [consolidated_districts]
		// key.
		Vector v = readFileVector("[consolidated_districts]");
		return v.contains(district);
	}
	
	/**
	 * Selection sort of String[] rows on the numeric value of column col.
	 * Empties v; the scan of each pass ends when elementAt runs past the end.
	 */
	public static Vector sortVector(Vector v, int col, boolean lowToHigh) {
		// Each row is a String[] whose column col must parse as an int. For example, values 5, 2,
		// 9 in lowToHigh order come out as 2, 5, 9. Ties keep their input order, because only a
		// strictly better value replaces the current pick.
		int size = v.size();
		int value = 0;
		int most, mostIndex;
		String[] rec;

		Vector temp = new Vector();
		if (lowToHigh) {
			// This starting value is overwritten inside the loop before any comparison is made.
			most = 9999;
		} else {
			most = -1;
		}

		while (size != 0) {
			size = v.size();
			mostIndex = 0;
			if (lowToHigh) {
				// The low-to-high pass picks the smallest value below 99999. If every value is
				// 99999 or more, mostIndex stays 0 and the first row is taken.
				most = 99999;
			} else {
				// The high-to-low pass picks values above -1. If every value is -1 or less, the
				// first remaining row is taken.
				most = -1;
			}
			if (size == 0) {
				return temp;
			}

			try {
				// The loop has no end condition. Vector.elementAt throws
				// ArrayIndexOutOfBoundsException once i reaches size(), and the catch block then
				// moves the chosen row.
				for (int i = 0;; i++) {
					rec = (String[]) (String[]) v.elementAt(i);
					value = parseInt(rec[col]);

					if (lowToHigh) {
						if (value < most) {
							most = value;
							mostIndex = i;
						}
					} else {
						if (value > most) {
							most = value;
							mostIndex = i;
						}
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				// Each pass moves exactly one row from v to temp. So v is empty when the method
				// returns, and the caller's vector is changed.
				temp.addElement(v.elementAt(mostIndex));
				v.remove(mostIndex);
			}
		}
		return temp;
	}

	/**
	 * Same as sortVector, for rows that are Vectors.
	 */
	public static Vector sortVectorOfVectors(Vector v, int col, boolean lowToHigh) {
		int size = v.size();
		int value = 0;
		int most, mostIndex;
		Vector rec;

		Vector temp = new Vector();
		if (lowToHigh) {
			most = 9999;
		} else {
			most = -1;
		}

		while (size != 0) {
			size = v.size();
			mostIndex = 0;
			if (lowToHigh) {
				most = 99999;
			} else {
				most = -1;
			}
			if (size == 0) {
				return temp;
			}
			
			try {
				for (int i = 0;; i++) {
					// Each row must be a Vector whose element at col prints as an int.
					rec = (Vector) v.elementAt(i);
					value = parseInt(rec.elementAt(col).toString());
					if (lowToHigh) {
						if (value < most) {
							most = value;
							mostIndex = i;
						}
					} else {
						if (value > most) {
							most = value;
							mostIndex = i;
						}
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				temp.addElement(v.elementAt(mostIndex));
				v.remove(mostIndex);
			}
		}
		return temp;
	}
	
	public static void fixFsname() {
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int count;
		try {		
			// A row in documents with this dodoc marks the one-time update as done. Once the
			// marker exists, the method returns before the wait dialog opens.
			String sql1 = "select * from documents where dodoc = 'fixfsname'";
			ResultSet rs = dlstatic.executeQuery(sql1, false);
			rs.last();
			count = rs.getRow();

			if (count != 0) {
				return;
			}
			
			System.out.println("first name maintenance");

			showWaitDialog(new JFrame(), "Peforming One-Time Maintenance");
			// The marker is inserted before the update runs. So a failed update is not retried on
			// the next call.
			String sql3 = "insert into documents (dodoc) values ('fixfsname')";
			update(sql3);

		} catch(SQLException e) {
			error("fixfsname():" + e);
		}				
		
		String sql2 = "update schedprd set scfsname = stu0001.stfname " +
			"where scdistrict = stu0001.stdistrict " +
			"and scschool = stu0001.stschool " +
			"and scyear = stu0001.styear " +
			"and scsidno = stu0001.stsidno " +
			"and scfloat9 = 15";

		update(sql2);
				
		hideWaitDialog();
	}
	
	public static void fixStaffNum() {
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int count;
		try {		
			// This uses the same one-time marker scheme as fixFsname, under its own dodoc value.
			String sql1 = "select * from documents where dodoc = 'fixstaff'";
			ResultSet rs = dlstatic.executeQuery(sql1, false);
			rs.last();
			count = rs.getRow();

			if (count != 0) {
				return;
			}
			
			System.out.println("staff number maintenance");

			showWaitDialog(new JFrame(), "Peforming One-Time Maintenance");
			String sql3 = "insert into documents (dodoc) values ('fixstaff')";
			update(sql3);

		} catch(SQLException e) {
			error("fixStaffNum():" + e);
		}				
		
		String sql2 = "update schedprd set scstaffnum = resource.restaffnum " +
			"where scdistrict = resource.redistrict " +
			"and scschool = resource.reschool " +
			"and scyear = resource.reyear " +
			"and sctea = resource.reteacher " +
			"and scsec = resource.resection " +
			"and scyear = '0304'";

		update(sql2);
				
		hideWaitDialog();
	}
	
	/**
	 * Returns the grades ("-1" for pre-k, "00".."09", "10".."12") flagged "Y" in the sponsor table.
	 */
	public static Vector getAvailableGrades(String district, String school, String year) {
		String sql = "select spgrpk, spgr0, spgr1, spgr2, spgr3 ,spgr4 , spgr5 , spgr6, "
				+ "spgr7 ,spgr8, spgr9, spgr10, spgr11, spgr12 "
				+ "from sponsor where spdistrict = '" + String.valueOf(district).replace("'", "''")
				+ "' and spschool = '" + String.valueOf(school).replace("'", "''") + "' "
				+ "and spyear = '" + String.valueOf(year).replace("'", "''") + "'";

		Vector vec = new Vector();
		String st;

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();

			String pre = "";
			while (rs.next()) {
				// The loop index i runs from -1 (pre-k) to 12. Column i + 2 maps it to result
				// columns 1 through 14, in the same order as the select list.
				for (int i = -1; i < 13; i++) {
					// Grades 0 through 9 get a leading zero, so 5 becomes "05". Pre-k stays "-1",
					// and 10 through 12 stay as they are.
					pre = ((i < 10) && (i != -1)) ? "0" : "";
					st = rs.getString(i + 2);
					// A null flag column throws NullPointerException here. Only the exact letter
					// Y, upper or lower case, counts.
					if (st.equalsIgnoreCase("Y")) {
						vec.addElement(pre + i);
					}
				}
			}
			rs.close();
		} catch (SQLException e) {
			error(e);
		}
		return vec;
	}

	public static void printSchedule(String district, String school,
			String year, String sidno) throws Exception {
		
		String[] info = scUtility.getStuInfo(district, school, year, sidno);
		// A blank middle name becomes one space so that charAt(0) cannot fail. The initial then
		// prints as " .".
		if (info[3].length() == 0) {
			info[3] = " ";
		}
		String name = info[1] + " " + info[2] + " " + info[3].charAt(0) + ".";		
		String schoolName = scUtility.getNameOfSchool(district, school, year);
		String sessionString = "SESSION: " + year;
		String grade = info[5];

		ColorPrintUtil p = new ColorPrintUtil(false, 1);
		
		Font nameFont = new Font("Ariel", Font.BOLD, 16);
		Font schoolFont = new Font("Ariel", Font.BOLD, 6);
		Font homeFont = new Font("Ariel", Font.BOLD, 10);

		p.headerCursor = 60;
		p.absoluteTop = 55;
		p.lMargin = 70;
		p.rMargin = 90;
		String homeroom = "HOMEROOM: " + info[29];
		String gradeString = "GRADE: " + info[5];
		String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new Date());

		p.drawHeaderString(name, nameFont, "CENTER");
		p.drawHeaderString(schoolName,  schoolFont, p.lMargin + 5, p.absoluteTop + 3);
		p.drawHeaderString(sessionString, schoolFont, p.PAGE_WIDTH - p.rMargin - 40, p.absoluteTop + 3);
		
		p.currentColor = Color.blue;
		p.drawHeaderString(gradeString, homeFont, "CENTER");
		p.drawHeaderString(homeroom, homeFont, p.lMargin + 5, p.absoluteTop + 22);		
		p.drawHeaderString(dateString,  homeFont, p.PAGE_WIDTH - p.rMargin - 74, p.absoluteTop + 22);

		p.drawHeaderBorder = true;
		
		//Grab the schedtypes
		String[] schedTypes = scUtility.createSchedTypes(district, school, year);
		// The grade string is used as an index into schedTypes, so it must parse to an index
		// inside the array that createSchedTypes returns.
		String schedType = schedTypes[parseInt(grade)];

		// Types "4" and "8" both give four periods per grading period. Any other type gives eight.
		int numberPeriods = schedType.equals("4") ? 4 : 8;
		if (schedType.equals("8")) {
			numberPeriods = 4;
		}
		// This loads the whole schedule once. Each getSemSched(sched, n) call below works on that
		// same vector for grading period n.
		Vector sched = getSemSched(district, school, year, sidno, false, true);
		getSemSched(sched, 1);
		getSemSched(sched, 2);
		getSemSched(sched, 3);
		getSemSched(sched, 4);
				
		// Types "4" and "8" print four grading-period tables. Every other type prints two semester
		// tables, and those draw from grading periods 1 and 2 only.
		if (schedType.equals("4") || schedType.equals("8")) { // four grading periods
			p.currentColor = Color.black;
			printOneSem(schedType, p, 1, sched, "FALL SEMESTER 1 SCHEDULES", district, school);							
			printOneSem(schedType, p, 2, sched, "FALL SEMESTER 2 SCHEDULES", district, school);			
			printOneSem(schedType, p, 3, sched, "SPRING SEMESTER 1 SCHEDULES", district, school);
			printOneSem(schedType, p, 4, sched, "SPRING SEMESTER 2 SCHEDULES", district, school);
		}
		else {										// normal style 								
			p.currentColor = Color.black;		
			printOneSem(schedType, p, 1, sched, "FALL SEMESTER SCHEDULES", district, school);			
			printOneSem(schedType, p, 2, sched, "SPRING SEMESTER SCHEDULES", district, school);
		}
		
		p.currentColor = Color.blue;
	  p.paintString("Schedule by Acme Scheduling - Software that Empowers Educators", schoolFont, p.lMargin, 600, "LEFT", 0);  
		p.print();
	}
	
	/**
	 * Prints the table of one grading period; periods without a course get an empty row.
	 */
	private static void printOneSem(String schedType, PrintUtil p, int gp, Vector gps, String semHead, String district, String school) {
    
		String[] tableHeads = {
				"PERIOD","ROOM","COURSE NAME","COURSE INSTRUCTOR","SECTION", "DOW"};
    
		int[] widths = {8,6,20,20,11,6};
    
		StringBuffer tabHead = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (i != 0) {
        tabHead.append(scUtility.truncate(" " + tableHeads[i], widths[i]) + "|");
      }
      else {
        tabHead.append(scUtility.truncate(tableHeads[i], widths[i]) + "|");
      }
    }    		

    Vector sem = getSemSched(gps, gp);

		StringBuffer row;
		int gpSize = sem.size();
		// This reads the static field, not the local count worked out in printSchedule, so the
		// static must be set before printing.
		int numberPeriods = scUtility.numberPeriods;
		// This district and school pair always prints eight periods, whatever
		// scUtility.numberPeriods holds.
		if (school.equalsIgnoreCase("007") && district.equalsIgnoreCase("021")) {
			numberPeriods = 8;
		}
		String period, room, cor, tea, dow, sec;
		String rec1[];
		p.paintString(semHead, scUtility.headFont2, "CENTER");
    p.paintString(tabHead.toString(), scUtility.headFont, "LEFT");
    int pd;
    boolean courseFound;
    
    // Four passes over the periods let up to four courses that share a period number print in
    // turn. Each match is removed from sem, so later passes see only the rows still left.
    for (int k = 0; k< 4; k++) {
      for (int i = 1; i <= numberPeriods; i++) {
        courseFound = false;
        for (int j=0; j < gpSize; j++) {
          rec1 = (String[])(String[]) sem.elementAt(j);
          period = rec1[0];
          room = rec1[1];
          cor = rec1[2];
          tea = rec1[3];
          dow = rec1[4];
          sec = rec1[5];          
          pd = parseInt(period);
          if (i == pd) {          	
            row = new StringBuffer();
            row.append(scUtility.truncate(" " + period, widths[0]) + "|");
            row.append(scUtility.truncate(" " + room, widths[1]) + "|");
            row.append(scUtility.truncate(" " + cor, widths[2]) + "|");
            row.append(scUtility.truncate(" " + tea, widths[3]) + "|");
            row.append(scUtility.truncate(" " + sec, widths[4]) + "|");
            row.append(scUtility.truncate(" " + dow, widths[5]) + "|");                 
            p.paintString(row.toString(), scUtility.bodyFont, "LEFT");
            // Removing row j and decrementing gpSize keeps the inner bound equal to sem.size().
            // The break then stops the scan before it reads past the shorter vector.
            sem.removeElementAt(j);
            gpSize--;
            courseFound = true;
            break;
            
          }
        }
        // Blank placeholder rows appear only on the first pass. Without this rule every empty
        // period would print up to four times.
        if (!courseFound && k == 0) {
          row = new StringBuffer();
          // The period label gets a literal "0" in front of it, so period 3 prints as " 03".
          // Period 10 or higher would print as " 010".
          row.append(scUtility.truncate(" 0" + i, widths[0]) + "|");
          row.append(scUtility.truncate("", widths[1]) + "|");
          row.append(scUtility.truncate("", widths[2]) + "|");
          row.append(scUtility.truncate("", widths[3]) + "|");
          row.append(scUtility.truncate("", widths[4]) + "|");
          row.append(scUtility.truncate("", widths[5]) + "|");    
          p.paintString(row.toString(), scUtility.bodyFont, "LEFT");
        }
      }
    }    
    p.paintString("", scUtility.bodyFont, "LEFT");
	}	
	  
	/**
	 * Shows a red yes/no box and returns "yes" or "no".
	 */
	public static String showYesNoRedBox(JDialog owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
		// The closeButton argument is not passed on. The box is always built with false.
		YesNoRedBox dlg = new YesNoRedBox(owner, msg, date, width, height, isModal, false);
		// With isModal true, show() blocks until a button hides the dialog, so yesNo holds the
		// answer on return. When the dialog is not modal, show() returns at once and the default
		// "no" is returned.
		dlg.show();
	
		return dlg.yesNo;
	}
	
	/**
	 * @see #showYesNoRedBox(JDialog, String, String, int, int, boolean, boolean)
	 */
	public static String showYesNoRedBox(JFrame owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
		YesNoRedBox dlg = new YesNoRedBox(owner, msg, date, width, height, isModal, false);
		dlg.show();
	
		return dlg.yesNo;
	}
	
	/**
	 * Red dialog with a message and YES / NO buttons; the answer is left in yesNo.
	 */
	static class YesNoRedBox extends JDialog {
		public YesNoRedBox(JDialog owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
	
			super(owner);
			setModal(isModal);
			setTitle("Important Information - " + date);
			setBackground(Color.red);
			setSize(width, height);
	
			JTextArea text = new JTextArea();
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			text.setBackground(Color.red);
			text.setEditable(false);
	
			text.setText(msg);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			JScrollPane scroll = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			
			c.add(scroll, "Center");
	
			JPanel temp = new JPanel(new FlowLayout());
			temp.setBorder(BorderFactory.createEmptyBorder());
			temp.setBackground(Color.red);
	
			JButton button1 = new JButton("YES");
			JButton button2 = new JButton("NO");
	
			button1.setBackground(Color.red);
			button2.setBackground(Color.red);
	
			temp.add(button1);
			temp.add(button2);
			
			// The dialog is centred on the point (400, 300), not on its owner.
			setLocation(400 - width / 2 , 300 - height / 2);
			
			button1.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					hide();
					dispose();
					// The answer is set after dispose(). A modal show() returns only once the
					// event handler finishes, so the caller still reads "yes".
					yesNo = "yes";
				}
			});
	
			button2.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					yesNo = "no";
					hide();
					dispose();
	
				}
			});		
			c.add(temp, "South");
		}
		
		public YesNoRedBox(JFrame owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
	
			super(owner);
			setModal(isModal);
			setTitle("Important Information - " + date);
			setBackground(Color.red);
			setSize(width, height);
	
			JTextArea text = new JTextArea();
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			text.setBackground(Color.red);
			text.setEditable(false);
	
			text.setText(msg);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			JScrollPane scroll = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			
			c.add(scroll, "Center");
	
			JPanel temp = new JPanel(new FlowLayout());
			temp.setBorder(BorderFactory.createEmptyBorder());
			temp.setBackground(Color.red);
	
			JButton button1 = new JButton("YES");
			JButton button2 = new JButton("NO");
	
			button1.setBackground(Color.red);
			button2.setBackground(Color.red);
	
			temp.add(button1);
			temp.add(button2);
			
			setLocation(400 - width / 2 , 300 - height / 2);
			
			button1.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					hide();
					dispose();
					yesNo = "yes";
				}
			});
	
			button2.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					yesNo = "no";
					hide();
					dispose();
	
				}
			});		
			c.add(temp, "South");
		}
		
		/**
		 * "no" is the answer if the window is closed without pressing a button.
		 */
		public String yesNo = "no";  				
			/**
			 * @see java.awt.Dialog#show()
			 */
			public void show() {
				super.show();
			}
	
	}

	
  public static void init(Master master) {
    // Only the first non-null Master is kept. Later calls do not replace it.
    if (scUtility.master == null) {
      scUtility.master = master;
    }    
    
  	try {
  		// The DataLink is rebuilt on every call, but mastStmt is created only once. It stays tied
  		// to the first DataLink that worked.
  		dlstatic = new DataLink(PAMSFrame.getConnection());
  	} catch (Exception insdl) {
  		insdl.printStackTrace();
  		System.out.println("exception insdl is:  " + insdl.toString());
  	}
  	
  	if (mastStmt == null) {
  		try {
				mastStmt = dlstatic.createStatement();
			} catch (SQLException e) {
				System.out.println(e);
			}	
  	}  	  	
  }
}
