package pams.sblc;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.grades.grGpaUtility;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.grades.grGradeAssistant;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener { 
	private PCLDataLink dlink;
	private boolean DEBUG;

	JPanel processPanel2;
	JLabel processLabel;
	JProgressBar pbar;
	JPanel processPanel;

	showDialog myDialog;

	String schoolYear;

	String stuThres;
	String scFROM;
	String DistFROM;
	String atndFlag;
	String discFlag;
	String FINISHED;
	String minPoints;
	String grMarkingPeriod;
	boolean stuInc,  minB, stuB, disB, atdB, gdB, cnB, coun;
	
	Vector mainVector;
	
	int stuage;
	int markingPeriod;
	private String[] gradeDisplay;
	private String[] gpaArray;
	private grGradeAssistant gradeAssistant;
	String curGpa;
	String prevGpa;
	isInCodeStore inSpec;
	isInCodeStore inLunch;
	
	public Object processData(ResultSet stusRS, int procCounter, int rows) {
		mainVector = null;
		mainVector = new Vector(1,1);
		boolean atRisk = false;
		int counts = 0;
		String last = "first";
		String first = "first";
		String sidno = "000000";
		try {
			// A do/while is used because the caller hands over a result set already positioned on
			// its first row; that row is processed before next() is called.
			do {
				// The per-student flags are fields, so they must be reset on each pass or one
				// student's markers would carry over to the next.
				atRisk = false;
				gdB = false;
				cnB = false;
				stuB = false;
				disB = false;
				atdB = false;

				// Progress widgets are updated on every row and painted immediately, so the bar
				// advances while this loop runs on the calling thread.
				processLabel.setText(" Processing student " + procCounter + " of " + rows);
				processPanel2.repaint();

				pbar.setValue(procCounter);
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);

				procCounter++;
				
				Vector colsV = new Vector(1,1);

				last = stusRS.getString("stlname");
				last = last != null ? last.trim() : "";

				first = stusRS.getString("stfname");
				first = first != null ? first.trim() : "";

				String mid = stusRS.getString("stmidname");
				mid = mid != null ? mid.trim() : "";
				// A middle name is cut to its initial, e.g. "Anne" becomes "A."; a one-character
				// value is kept unchanged.
				if (mid.length() > 1) {
					mid = mid.substring(0,1) + ".";
				}

				String grade = stusRS.getString("stgrade");
				grade = grade != null ? grade.trim() : "";

				String gender = stusRS.getString("stgender");
				gender = gender != null ? gender.trim() : "";

				sidno = stusRS.getString("stsidno");
				sidno = sidno != null ? sidno.trim() : "";

				String ethnic = stusRS.getString("stethnic");
				ethnic = ethnic != null ? ethnic.trim() : "";

				String lunch = inLunch.getCode(sidno);

				String breakfast = stusRS.getString("stbreakfast");
				breakfast = breakfast != null ? breakfast.trim() : "";

				String english = stusRS.getString("stenglishprof");
				english = english != null ? english.trim() : "";

				String migrate = stusRS.getString("stmigstatus");
				migrate = migrate != null ? migrate.trim() : "";

				String spec = inSpec.getCodes(sidno);

				String birth = stusRS.getString("bDate");
				birth = birth != null ? birth.trim() : "";

				String school = StringUtil.scrub(stusRS.getString("stschool"));
				String district = StringUtil.scrub(stusRS.getString("stdistrict"));

				// Cleared before the attendance and discipline calls, which fill these fields for
				// the current student.
				discFlag = ""; 
				atndFlag = "";

				int stuPoints = stuPoints(spec,lunch,breakfast,ethnic,gender,english,migrate);
				System.out.println("stuPoints: " + stuPoints + "/" + stuThres);
				if (stuInc) {
					// The threshold is strict: with stuThres "3", a student needs 4 or more points
					// to be flagged here.
					if (stuPoints > Integer.parseInt(stuThres)) {
						atRisk = true;
						stuB = true;
					}
				}
				
				boolean age = getAge(birth,grade);
				System.out.println("stuInc = " + stuInc);
				if (stuInc) {
					if (age) {
						atRisk = true;
						stuB = true;
					}
				}

				atndDiscPer(sidno);
				atndDiscAll(sidno);

				// counsel() sets this field as a side effect, so it is cleared first.
				coun = false;
				String counP = counsel(sidno);
				if (coun) {
					atRisk = true;
					cnB = true;
				}
				
				GradeManager gm = new GradeManager(dlink.getConnection(),district,school,schoolYear,null,null,null);
				gm.getScheduleType(grade);
				String fromD = "";
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				// A chosen marking period is looked up by its first two characters, and its thru
				// date comes back as MM-dd-yyyy, which is rewritten to MM/dd/yyyy, e.g.
				// "06-14-2024" becomes "06/14/2024". "Current" or an empty choice uses today.
				if (!grMarkingPeriod.equals("Current")) {
					if (!grMarkingPeriod.equals("")) {
						fromD = gm.getMarkingPeriodThruDate(grMarkingPeriod.substring(0, 2));
						
						SimpleDateFormat df2 = new SimpleDateFormat("MM-dd-yyyy");
						Date d = df2.parse(fromD);
						fromD = sdf.format(d);
					} else {
						fromD = sdf.format(new Date());
					}
				} else {
					fromD = sdf.format(new Date());
				}
				
				System.out.println("FROM DATE: " + fromD);
				
				grGpaUtility gpaU = new grGpaUtility();
				gpaU.setStudent(dlink,district,school,schoolYear,sidno,fromD);
				gpaU.setAsOfDate(fromD);
				// If either lookup throws, curGpa and prevGpa keep whatever they held from the
				// previous student, and the row still shows them.
				try {
					curGpa = gpaU.getMarkingPeriodGpa();
					prevGpa = gpaU.getPreviousMarkingPeriodGpa();
				} catch (Exception e) {
					System.out.println("ERROR GETTING GPAs: " + e.toString());
					e.printStackTrace();
				}
				
				String gpa = curGpa + "/" + prevGpa;
				
				int stats = stats(stuPoints,age,coun);
				if (stats > 0) {
					atRisk = true;
				}
				// This check runs after every other test, so with minB set it overrides all flags:
				// a total of points at or below minPoints leaves the student off the list.
				if (minB && stats <= Integer.parseInt(minPoints)) {
					atRisk = false;
				}

				// Each row has ten columns in this order: name, id, grade, age, student points,
				// discipline, attendance, GPA, counseling, total. A trailing "*" marks the measure
				// that flagged the student, and "0/0" or zero is shown as blank.
				if (atRisk) {
					counts++;
					colsV = new Vector(1,1);
					colsV.addElement(last + " " + first + " " + mid);
					colsV.addElement(sidno);
					colsV.addElement(grade);
					colsV.addElement(Integer.toString(stuage));
					if (stuPoints == 0) {
						colsV.addElement("");
					} else if (stuB) {
						colsV.addElement(String.valueOf(stuPoints) + "*");
					} else {
						colsV.addElement(String.valueOf(stuPoints));
					}
					if (discFlag.equals("0/0")) {
						colsV.addElement("");
					} else if (disB) {
						colsV.addElement(discFlag + "*");
					} else {
						colsV.addElement(discFlag);
					}
					if (atndFlag.equals("0/0")) {
						colsV.addElement("");
					} else if (atdB) {
						colsV.addElement(atndFlag + "*");
					} else {
						colsV.addElement(atndFlag);
					}
					if (gdB) {
						colsV.addElement(gpa + "*");
					} else {
						colsV.addElement(gpa);
					}
					if (cnB) {
						colsV.addElement(counP + "*");
					} else {
						colsV.addElement(counP);
					}
					if (stats == 0) {
						colsV.addElement("");
					} else {
						colsV.addElement(String.valueOf(stats));
					}
					
					mainVector.addElement(colsV);
					
				}
			} while (stusRS.next());

			// A blank separator row and a Total row follow the students; both must also hold ten
			// cells to match the table columns.
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			mainVector.addElement(colsV);
			
			colsV = new Vector(1,1);
			colsV.addElement("Total");
			colsV.addElement("");
			// The count of flagged students goes in the third column, under the grade heading.
			colsV.addElement(String.valueOf(counts));
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			mainVector.addElement(colsV);
			
		} catch (NullPointerException npe) {
			System.out.println("Processed Stopped");
			FINISHED = "NO";
			return "NO";
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			if (DEBUG) System.out.println("Error : 'processData()'");
			if (DEBUG) System.out.println(sidno + ":" + last + "," + first);
			if (DEBUG) System.out.println(convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert student information (" + sidno + ":" + last + "," + first + ")\n" + convertRSEx,true);
		}

		FINISHED = "YES";
		return "YES";	
	}

	public String getGPAData(String sidno, String grade) {
		try {
			// Schedule type "9" moves any period after the first up by one.
			markingPeriod = this.getDefaultMarkingPeriod(gradeAssistant.getMPThruDates(grade));
			markingPeriod = gradeAssistant.getScheduleType(grade).equals("9") && markingPeriod > 1 ? markingPeriod+1 : markingPeriod;					
		} catch (Exception mp) {
			System.out.println("MARKING PERIOD MISSING");
		}

		if (DEBUG) System.out.println("MARKING PERIOD " + markingPeriod);

		// quotes doubled so the values cannot break out of the SQL literals
		String gpaSQL = "SELECT * " +  
		"FROM stugpa " +   
		"WHERE gpyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +   
		"AND gpdistrict = '" + String.valueOf(DistFROM).replace("'", "''") + "' " +  
		"AND gpschool = '" + String.valueOf(scFROM).replace("'", "''") + "' " +  
		"AND gpsidno = '" + String.valueOf(sidno).replace("'", "''") + "'";    

		// gpaArray is a shared field, so all fourteen slots are reset to "0" before each student.
		for(int i =0;i<14;i++){
			gpaArray[i] = "0";
		}

		try {
			ResultSet gpaRS = getStus(gpaSQL);
			// No result set means no GPA record, and "0" is returned without the current/previous
			// pair.
			if (gpaRS == null) {
				return "0";
			}
			gpaRS.last();

			// Only the last row returned for the student is read.
			if (gpaRS.last()) {

				// gradeDisplay[4] picks the column family (AB, NB, AL, NL); any other value leaves
				// every slot at "0". gradeDisplay[5] equal to "D" picks the "d" semester columns,
				// and gradeDisplay[6] picks the D, S or remaining final/cumulative set.
				if (gradeDisplay[4].equals("AB")) {
					gpaArray[0] = gpaRS.getString("gpgpaalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaalpp6");
					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaalps1d");
						gpaArray[7] = gpaRS.getString("gpgpaalps2d");
						gpaArray[8] = gpaRS.getString("gpgpaalps3d");
						gpaArray[9] = gpaRS.getString("gpgpaalps4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaalps1");
						gpaArray[7] = gpaRS.getString("gpgpaalps2");
						gpaArray[8] = gpaRS.getString("gpgpaalps3");
						gpaArray[9] = gpaRS.getString("gpgpaalps4");
					}
					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
						gpaArray[12] = gpaRS.getString("gpgpaalpcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
						gpaArray[12] = gpaRS.getString("gpgpaalpcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
						gpaArray[12] = gpaRS.getString("gpgpaalpcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaalpcd");

				} else if (gradeDisplay[4].equals("NB")) {
					gpaArray[0] = gpaRS.getString("gpgpanump1");
					gpaArray[1] = gpaRS.getString("gpgpanump2");
					gpaArray[2] = gpaRS.getString("gpgpanump3");
					gpaArray[3] = gpaRS.getString("gpgpanump4");
					gpaArray[4] = gpaRS.getString("gpgpanump5");
					gpaArray[5] = gpaRS.getString("gpgpanump6");

					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpanums1d");
						gpaArray[7] = gpaRS.getString("gpgpanums2d");
						gpaArray[8] = gpaRS.getString("gpgpanums3d");
						gpaArray[9] = gpaRS.getString("gpgpanums4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpanums1");
						gpaArray[7] = gpaRS.getString("gpgpanums2");
						gpaArray[8] = gpaRS.getString("gpgpanums3");
						gpaArray[9] = gpaRS.getString("gpgpanums4");
					}


					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpanumf1d");
						gpaArray[11] = gpaRS.getString("gpgpanumf2d");
						gpaArray[12] = gpaRS.getString("gpgpanumcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpanumf1s");
						gpaArray[11] = gpaRS.getString("gpgpanumf2s");
						gpaArray[12] = gpaRS.getString("gpgpanumcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpanumf1f");
						gpaArray[11] = gpaRS.getString("gpgpanumf2f");
						gpaArray[12] = gpaRS.getString("gpgpanumcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpanumcd");

				} else if (gradeDisplay[4].equals("AL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");

					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
						gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
						gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
						gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
						gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
						gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
						gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
					}

					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");

				} else if (gradeDisplay[4].equals("NL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
					gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
					gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
					gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
					gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
					gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
						gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
						gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
						gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
						gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
						gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
						gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
					}
					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
				}
			}
			gpaRS.close();
			gpaRS = null;
		}catch (SQLException gpaException) {
			if (DEBUG) System.out.println("No gpa");
			if (DEBUG) gpaException.printStackTrace();
		}

		int useperiod = 0;
		// getString returns null for SQL NULL, so those slots become "0" to keep the comparisons
		// and substring calls below safe.
		for (int i=0; i<14; i++) {
			if (gpaArray[i] == null)
				gpaArray[i] = "0";
		}
		// The period used is the last of the six period slots whose value is not "0"; slot 0 is
		// used when all are "0". With p1 "3.2", p2 "3.5" and the rest "0", slot 1 is chosen.
		for (int a=0; a<6; a++) {
			if (DEBUG) System.out.println("gpaArray[" + a + "] = '" + gpaArray[a] + "'");
			if (!gpaArray[a].equals("0"))
				useperiod = a;
		}

		// This replaces the value computed from the marking period dates above.
		markingPeriod = useperiod;

		String gpaS1 = gpaArray[markingPeriod];

		//truncate gpa
		if (gpaS1.length() > 6) {
			gpaS1 = gpaS1.substring(0,6);
		}
		// The result becomes "current/previous", e.g. "3.5/3.2". If the previous slot is "0" and
		// the period index is above 2, the slot two back is used instead.
		if (markingPeriod > 0) {
			String gpa2S = gpaArray[markingPeriod - 1];
			if (gpa2S.equals("0") && markingPeriod > 2) {
				gpa2S = gpaArray[markingPeriod - 2];
			}
			if (gpa2S.length() > 6) {
				gpa2S = gpa2S.substring(0,6);
			}
			gpaS1 = gpaS1 + "/" + gpa2S;
		}
		
		return gpaS1;
	}
}
