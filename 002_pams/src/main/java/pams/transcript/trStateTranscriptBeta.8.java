package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.miscSpedDet;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class trStateTranscriptBeta implements Printable
{
	private String lname = "";
	private String fname = "";
	private String midname = "";
	private String name = "Doe, John Richard";
	private String ssn = "405-35-3535";
	private String grade = "12";
	private String doePath = "";
	public boolean showRank = true;
	private String year9 = "1998";
	private Master master = null;
	private String district = "";
	private String school = "";
	private String year = "";
	private boolean allowPart = true;
	private boolean doReplace = true;
	private boolean errorSeen = false;
	private boolean hideZeroBoolean = false;
	boolean showCurrent = true;
	private String sidno = "";
	private String[] setupOptions = { "", "", "", "", "", "", "", "", "" };
	trTranscriptWorkstation t = null;
	private boolean continueDoe = true;
	private Vector sidList = new Vector();
	public static final Color yellowColor;
	public static final Color ltBlue;
	private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)",
			"If not selected, NO graduation dates will be sent at all.", true, defualtColor,
			lightGreen, Color.black);
	private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)",
			"Select this so that Course Master records are retrieved by individual school.", true, Color.red,
			lightGreen, Color.red);
	private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ",
			"If not selected, a course with no final recorded will not be printed/transmitted.", true,
			defualtColor, lightGreen, Color.black);
	private PAMSCheckBox partialCheckBox = new PAMSCheckBox("Partial (1)", "Creates a partial file.", true,
			defualtColor, lightGreen, Color.black);
	private PAMSCheckBox deleteCheckBox = new PAMSCheckBox("Delete/Replace File (3)",
			"Deletes current records and replaces with newly sent.", true, defualtColor,
			lightGreen, Color.black);
	private Vector errorHead = new Vector();
	private boolean includeCOAboolean = true;
	private boolean includeOP3boolean = true;
	private boolean includeRetainedboolean = true;
	private boolean schoolCourseboolean = false;
	private boolean includeSpedboolean = false;
	private boolean include100Spedboolean = false;
	private boolean tranLocalElec = false;
	private String schedType;
	public static int MAX_ERROR_COUNT;
	private int errorCount = 0;
	private StringBuffer errorSB = new StringBuffer();
	private miscSpedDet msd;
	private boolean is100Sped = false;
	private Hashtable errorDataHash = new Hashtable();
	private Vector errorData;

	class SetupDialog extends JFrame
	{
		protected JTextField gradText = new JTextField();
		protected PAMSCheckBox showCurrent = new PAMSCheckBox("Show/Transmit current year grades",
				"Shows current year grades on transcript", true, defualtColor,
				lightGreen, Color.black);
		protected PAMSCheckBox showRank = new PAMSCheckBox("Show rank", "Shows student rank on printed transcript.",
				true, defualtColor, lightGreen, Color.black);

		protected PAMSCheckBox chkPeParts = new PAMSCheckBox("Assign part number by course code for PE (group 6)",
				"Select to assign part numbers to PE courses by course code rather than by course name", true,
				defualtColor, lightGreen, Color.black);
		protected PAMSCheckBox chkAllGroups = new PAMSCheckBox("Assign part number by cor code only for all cor grps",
				"Select to assign part numbers to all courses by course code rather than by course name", true,
				defualtColor, lightGreen, Color.black);

		private void doDoe()
		{
			SimpleDateFormat temp = new SimpleDateFormat("MMddyy");
			SimpleDateFormat temp2 = new SimpleDateFormat("MMddyyyy");
			String dateStamp = temp.format(new Date());

			errorSB = new StringBuffer();
			errorCount = 0;
			int[] widths =
				{ 35, 150, 55, 195, 165 };

			Color[] colors =
				{ scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white, scUtility.yellowColor };
			String[] toolTips =
				{ "Error #", "Student Name", "Student ID Number",
						"Error Description", "Data in question" };

			try
			{
				Connection remoteCon = master.getCOConnection();

				msd = new miscSpedDet(remoteCon);
			}
			catch (Exception se)
			{
				se.printStackTrace();
			}

			if (!partialCheckBox.isSelected()
					&& !deleteCheckBox.isSelected())
			{
				info("Please choose an STS file type.");
				return;
			}
			String dpath = doePath;
			File file = scUtility.showFileSave(this, doePath + "/sts001.dat");

			if (file == null)
				return;

			errorDataHash.clear();
			scSetupFileReader s = new scSetupFileReader("trstatedoe.txt");
			s.addAttribute("doePath");
			StringTokenizer st = new StringTokenizer(file.getAbsolutePath(), "\\");
			int ct = st.countTokens();
			doePath = "";
			try {
				for (int i = 0; i < ct - 1; i++)
					doePath += st.nextToken();
			}
			catch (Exception e){
				doePath = "";
			}
			s.editAttribute("doePath", doePath);
			s.writeAttributes();

			saveSetup();

			Vector codes = new Vector();
			if (!includeCOAboolean)
				codes.addElement("COA");

			if (!includeOP3boolean)
				for (int i = 1; i <= 6; i++)
					codes.addElement("OL" + i);

			buildSIDList(codes, includeRetainedboolean);

			String REC_STRING = "Processing: ";
			String GD_STRING = "GD: ";
			JProgressBar pbar = new JProgressBar();
			JLabel text = new JLabel(REC_STRING);
			JLabel text2 = new JLabel(GD_STRING);
			JDialog dlg = new JDialog(this, "Writing Student Records -- Please Wait...");
			dlg.setLocation(250, 250);
			dlg.setSize(300, 100);
			dlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					continueDoe = false;
				}
			});

			Container c = dlg.getContentPane();
			c.setLayout(new BorderLayout());
			c.add(pbar, BorderLayout.CENTER);
			JPanel tempP = new JPanel(new FlowLayout());
			text.setPreferredSize(new Dimension(230, 15));
			text2.setPreferredSize(new Dimension(40, 15));
			tempP.add(text);
			tempP.add(text2);

			c.add(tempP, BorderLayout.SOUTH);
			dlg.show();

			int size = sidList.size();

			pbar.setMaximum(size);
			int index = 0;
			pbar.setStringPainted(true);
			StringBuffer output = new StringBuffer();
			output.append("STS010");
			output.append(scUtility.convertYear(year) - 1);
			output.append(district);
			if (partialCheckBox.isSelected())
				output.append("1");
			else if (deleteCheckBox.isSelected())
				output.append("3");
			output.append(scUtility.blank(186) + "\n");

			// Each pass handles one student; closing the progress dialog clears continueDoe, which
			// stops the loop before the next student, and whatever output has been built so far is
			// still written to the file.
			for (int i = 0; i < size && continueDoe; i++)
			{
				if (i % 20 == 0)
					System.gc();
				if(errorCount > MAX_ERROR_COUNT && !errorSeen)
				{
					scUtility.warning(this, "You have reached "+MAX_ERROR_COUNT+" errors.");
					errorSeen = true;
				}

				sidno = sidList.elementAt(i).toString();

				String[] stuInfo = scUtility.getStuInfo(district, school, year,
						sidno);

				name = stuInfo[1] + ", " + stuInfo[2] + " " + stuInfo[3];

				grade = stuInfo[5];
				String studentSchool = stuInfo[12];
				boolean sped100 = !includeSpedboolean & !include100Spedboolean;
				boolean sped = includeSpedboolean & !include100Spedboolean;
				boolean incNo = !includeSpedboolean & include100Spedboolean;
				// decides from the special education settings whether this student is transmitted
				boolean student = (sped100 ? (msd.hasSet ? !msd
						.isSpedStudent(sidno, district)
						&& !hasSpecCode(sidno, studentSchool,
								district, year) : !hasSpecCode(sidno, studentSchool, district, year))
						:
						(sped ? (msd.hasSet ? !(msd.isSpedStudent(
								sidno, district) & msd
								.is100SpedStudent())
								&& !(hasSpecCode(sidno, studentSchool,
										district, year) & is100Sped()) : !(hasSpecCode(sidno, studentSchool,
										district, year) & is100Sped()))
								: !(incNo) || (msd.hasSet ?

										!(msd.isSpedStudent(sidno, district)
												& !msd
												.is100SpedStudent())
												&& !(hasSpecCode(sidno, studentSchool,
														district, year) & !is100Sped()) :
															!(

																	hasSpecCode(sidno, studentSchool,
																			district, year) & !is100Sped()))));

				if (!student)
					continue;

				errorData = new Vector();

				if (!errorDataHash.containsKey(studentSchool))
					errorDataHash.put(studentSchool, errorData);
				else
					errorData = (Vector) (errorDataHash
							.get(studentSchool));

				// A student ID that also appears earlier in sidList is flagged once for each
				// earlier copy, but every copy is still written to the file.
				for (int j = 0; j < i; j++)
				{
					String sidnoTemp = sidList.elementAt(j).toString();
					if (sidnoTemp.equalsIgnoreCase(sidno))
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Duplicate Transcript Entry: ssn: ");
						row.addElement(ssn);
						errorData.addElement(row);
					}
				}

				// One workstation is built on the first transmitted student and reused after that,
				// so every per-student field below must be set again before completeRefresh.
				if (t == null)
					t = new trTranscriptWorkstation(master, district,
							studentSchool, year, setupOptions, true, allowPart,
							doReplace);

				t.noFinalDisplayZero = noFinalZero.isSelected();

				t.schoolCourse = schoolCourseboolean;
				t.school = studentSchool;
				t.showCurrent = showCurrent.isSelected();
				t.showRank = showRank.isSelected();
				t.sidno = sidno;
				t.completeRefresh(false);

				int size2 = t.orderedDisplayVector.size();
				// The STS020 student record is written only when the student has at least one
				// course row. The course loop below still runs over an empty vector, so a student
				// without courses produces no lines.
				if (size2 != 0)
				{
					output.append("STS020");
					output.append(scUtility.convertYear(year) - 1);
					output.append(district);
					if (stuInfo != null
							&& stuInfo[8].trim().length() == 0)
						output.append(scUtility.truncate(sidno, 9));
					else
						output.append(scUtility.truncate(stuInfo[8], 9));
					output.append(scUtility.truncate(sidno, 9));
					String scd = trStateTranscriptBeta.this.district + studentSchool;
					output.append(scd);

					lname = scUtility.truncate(stuInfo[1], 20);
					fname = scUtility.truncate(stuInfo[2], 15);
					midname = scUtility.truncate(stuInfo[3], 15);
					// The name check assumes truncate pads to the full width, so a blank name
					// shows up as a leading space. With an empty string, charAt(0) would throw.
					if (lname.charAt(0) == ' ')
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid student last name: ");
						row.addElement(lname);
						errorData.addElement(row);
					}
					if (fname.charAt(0) == ' ')
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid student first name: ");
						row.addElement(fname);
						errorData.addElement(row);
					}
					output.append(fname);
					output.append(midname);
					output.append(lname);
					output.append(scUtility.truncate(stuInfo[4], 3));
					String birthdate = stuInfo[9];
					// stuInfo[9] may be null; the empty string lets truncate pad the birth date
					// field to eight characters.
					birthdate = birthdate == null ? "" : birthdate;
					output
					.append(scUtility.truncate(birthdate,8));
					// ethnic code
					int iEth = scUtility.parseInt(stuInfo[6]);
					iEth = scUtility.convertJPAMSEthnicToState(iEth);

					output.append(iEth + "");

					output.append(stuInfo[7].trim());
					output.append(get_gradeLevel(district, school, year,
							sidno).trim());

					set9thYear();
					output.append(scUtility.truncate(year9, 4));

					int iGd = scUtility.parseInt(stuInfo[5]);
					String gradDate2 = gradText.getText();

					gradDate2 = (gradDate2 != null) ? gradDate2 : "";
					String gradDate = scUtility.getGradDate(district,
							studentSchool, year, sidno, gradDate2, iGd, false);
					gradDate = (gradDate != null) ? gradDate : "";

					//disable grad date here
					if (!omitGradDate2.isSelected())
						gradDate = "";

					output.append(scUtility
							.truncate(gradDate,8));
					output.append(find_vocationalCode(sidno,district,studentSchool,year));
					output.append(scUtility.blank(83) + "\n");
				}

				// Duplicate grades are resolved before the course rows are read; the second pass,
				// by course code only, runs only when the all-groups option is set. size2 is read
				// again afterwards because these passes may change the vector.
				find_duplicateGrades();
				if(chkAllGroups.isSelected())
					find_duplicateGrades2();
				size2 = t.orderedDisplayVector.size();
				for (int j = 0; j < size2; j++)
				{
					Vector row = new Vector();
					String mark = "";
					Object[] rec = (Object[]) t.orderedDisplayVector.elementAt(j);

					// With hideZeroBoolean, a course whose credits earned (rec[16]) is 0.0 is left
					// out entirely.
					if (hideZeroBoolean && rec[16].toString().equals("0.0"))
						continue;

					if (rec[6].toString().equals("true"))
						rec[4] = "";
					if (rec[10].toString().equals("true"))
						rec[8] = "";
					// A final grade is forced to F whenever credits pursued (rec[15]) differ from
					// credits earned (rec[16]), so partial credit counts as a failure.
					if (!(rec[12].equals(""))
							&& !rec[15].toString().equals(rec[16].toString()))
						rec[12] = "F";

					boolean has2Parts = partNumberRequired(sidno, rec[20].toString().trim(), showCurrent.isSelected());
					boolean peParts = false;

					float swsCup = scUtility.parseFloat(rec[15].toString());
					String swsFinal = String.valueOf(rec[12]).trim();
					if (swsFinal.equals("null"))
						swsFinal = "";

					// PE part numbers apply only to group 6 half-credit courses, and only when one
					// of the two part-number options is set.
					if (rec[1].toString().indexOf("6") > -1
							&& (chkPeParts.isSelected() || chkAllGroups.isSelected())
							&& swsCup == 0.5
							)
					{
						peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
					}

					// incomplete and flagged grades are sent as F
					if (rec[4].toString().equalsIgnoreCase("I"))
						rec[4] = "F";
					if (rec[8].toString().equalsIgnoreCase("I"))
						rec[8] = "F";
					if (rec[12].toString().equalsIgnoreCase("I"))
						rec[12] = "F";
					if (rec[4].toString().indexOf("#") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("#") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("#") > -1)
						rec[12] = "F";
					if (rec[4].toString().indexOf("*") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("*") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("*") > -1)
						rec[12] = "F";
					if (rec[4].toString().indexOf("@") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("@") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("@") > -1)
						rec[12] = "F";

					// When the state course code in rec[20] is not six characters long, it is
					// looked up from the local code. The next check reports it if it is still not
					// six characters.
					if (rec[20].toString().length() != 6)
						rec[20] = scUtility.getCocorcode(rec[2].toString(), studentSchool);

					if (rec[20].toString().trim().length() != 6)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid Course Code: ");
						row.addElement(rec[2].toString() + " ('"+rec[20].toString()+"')");

						errorData.addElement(row);
					}

					// no final grade, PE parts, failed or replaced courses: one record per semester
					if (rec[12].equals("")
							|| peParts
							|| (rec[12].toString().charAt(0) == 'F' && !rec[16].equals("0.0"))
							|| (rec[14].toString().equals("true") && !rec[16].equals("0.0")))
					{
						String rec1 = createTranRecord(rec, 1, has2Parts, errorData);
						String rec2 = createTranRecord(rec, 2, has2Parts, errorData);
						if (rec1 != null)
							output.append(rec1);
						if (rec2 != null)
							output.append(rec2);
						continue;
					}

					// Replaced courses (rec[14]) and the placeholder code 999999 are not
					// transmitted here. rec[14] must hold a Boolean, or this cast throws.
					if ((Boolean) rec[14]
							|| rec[20].toString().equals("999999"))
						continue;

					int[] length = scUtility.courseLength(district, school,
							year, rec[2].toString());

					output.append("STS030");
					output.append(scUtility.convertYear(year) - 1);
					output.append(district);
					if (stuInfo[8].trim().length() == 0)
						output.append(scUtility.truncate(sidno, 9));
					else
						output.append(scUtility.truncate(stuInfo[8], 9));

					// The two-digit year in rec[13] becomes a four-digit span of the previous and
					// the current year, wrapping at the century. For example, "05" gives "0405",
					// and "00" gives "9900".
					String twoYr = rec[13].toString();

					String forYrS = "";
					int tempI1 = scUtility.parseInt(twoYr);
					int tempI2 = tempI1 - 1;
					tempI2 = tempI2 == -1 ? (tempI2 = 99) : tempI2;
					String tempS1 = tempI1 < 10 ? "" + "0" + tempI1 : ""
							+ tempI1;
					String tempS2 = tempI2 < 10 ? "" + "0" + tempI2 : ""
							+ tempI2;
					forYrS = tempS2 + tempS1;

					output.append(scUtility.convertYear(forYrS) - 1);

					String stCode = rec[20].toString();

					output.append(scUtility.truncate(stCode, 6));

					String taken = "";
					float cup = scUtility.parseFloat(rec[15].toString());
					float cue = scUtility.parseFloat(rec[16].toString());

					// A course with zero credits pursued gets the final grade E. Further down this
					// sets the trailing flag to Y.
					if (cup == 0)
						rec[12] = "E";

					String semCode = "";

					// For schedule types 6 and 9, two-semester courses and PE courses check both
					// semester grades, and equal pursued and earned credits give Y1. Other
					// schedule types decide only by which semester grade is present. The
					// three-character term code starts with the part number 1 or 2, or with a
					// space when there are no parts.
					if (schedType.equals("6") || schedType.equals("9"))
					{
						t.readFromRawRecs(rec[25].toString());
						if (length[0] == 2 || rec[1].toString().indexOf("6") > -1)
						{
							if (rec[6].toString().equals("true"))
								rec[4] = "";
							if (rec[10].toString().equals("true"))
								rec[8] = "";
							if (!(rec[4].equals("")) && !(rec[8].equals(""))
									|| rec[15].toString().equals(
											rec[16].toString()))
							{
								output.append(" Y1");
								semCode = "Y1";
								mark = rec[12].toString();
							} else if (!(rec[4].equals(""))
									&& rec[8].equals(""))
							{
								if (peParts)
									output.append("1S1");
								else if(has2Parts)
									 output.append("1S1");
								else
									output.append(" S1");
								semCode = "S1";
								mark = rec[4].toString();
							} else if (rec[4].equals("")
									&& !rec[8].equals(""))
							{
								if (peParts)
									output.append("2S2");
								else if(has2Parts)
									 output.append("2S2");
								else
									output.append(" S2");
								semCode = "S2";
								mark = rec[8].toString();
							} else
							{
								output.append(" Y1");
								semCode = "Y1";
								mark = rec[12].toString();
							}
						} else
						{
							output.append(" Y1");
							semCode = "Y1";
							mark = rec[12].toString();
						}
					}

					else {

						String remark = rec[21].toString();
						boolean isSummer = (remark.indexOf("SUMMER") > 0);

						t.readFromRawRecs(rec[25].toString());

						if (!(rec[4].equals("")) && rec[8].equals(""))
						{
							if (peParts)
								output.append("1S1");
							else if(has2Parts)
								 output.append("1S1");
							else
								output.append(" S1");
							semCode = "S1";
							mark = rec[4].toString();
						} else if (rec[4].equals("") && !(rec[8].equals("")))
						{
							if(peParts)
								output.append("2S2");
							else if(has2Parts)
								 output.append("2S2");
							else
								output.append(" S2");
							semCode = "S2";
							mark = rec[8].toString();
						} else
						{
							output.append(" Y1");
							semCode = "Y1";
							mark = rec[12].toString();
						}
					}

					// Only the first letter of the final grade is validated. A grade outside A to
					// F and P is reported but still written.
					if (rec[12] != null && rec[12].toString().length() != 0)
						rec[12] = rec[12].toString().charAt(0) + "";
					if (rec[12].toString().equalsIgnoreCase("I"))
					{
						rec[12] = "F";
					}
					if (!rec[12].toString().equalsIgnoreCase("A")
							&& !rec[12].toString().equalsIgnoreCase("B")
							&& !rec[12].toString().equalsIgnoreCase("C")
							&& !rec[12].toString().equalsIgnoreCase("D")
							&& !rec[12].toString().equalsIgnoreCase("E")
							&& !rec[12].toString().equalsIgnoreCase("F")
							&& !rec[12].toString().equalsIgnoreCase("P")
							&& rec[12].toString().trim().length() != 0)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid grade: ");
						row.addElement(rec[2] + " (" + rec[12] + ")");

						errorData.addElement(row);
					}

					// Credit values of 0.25 are sent as they are; they are only flagged in the
					// error report.
					if (cup == 0.25)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Possible Incorrect Credits Pursued: ");
						row.addElement(rec[2] + " Cr. Pursed" + cup);

						errorData.addElement(row);
					}
					if (cue == 0.25)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Possible Incorrect Credits Earned: ");
						row.addElement(rec[2] + " Cr. Earned" + cue);

						errorData.addElement(row);
					}

					output.append(scUtility.truncate(mark, 1));
					// Multi-part and PE-part courses send credits earned in the credits pursued
					// field too.
					if(has2Parts || peParts)
						cup = cue;
					output.append(scUtility.truncate(
							removeDecimal(cup), 3));
					output.append(scUtility.truncate(
							removeDecimal(cue), 3));

					String[] meth = scUtility.getGPAMethod(district,
							school, year, grade);
					if (meth != null && length != null)
					{
						// Code 500 is sent only for an L GPA method with an H weighting in
						// rec[17]; every other case, including a failed lookup, sends 400.
						if (meth[0].equals("L") && rec[17].equals("H"))
							output.append("500");
						else
							output.append("400");
					} else
						output.append("400");

					output.append(scUtility.blank(1));

					if (!rec[12].equals("E") && cup != 0.0)
						output.append("N");
					else
						output.append("Y");

					// The record number for the site lookup falls back from rec[23] to rec[24] and
					// then to rec[25], taking the first that is not empty.
					String recnum = rec[23].toString();
					if (recnum.equals(""))
						recnum = rec[24].toString();
					if (recnum.equals(""))
						recnum = rec[25].toString();

					String[] siteInfo = scUtility.siteInfo(district,
							school, forYrS, recnum);

					String distTemp;
					String schoolTemp;
					// siteInfo[1] is expected to hold the three-character district followed by the
					// three-character school. A shorter value leaves both parts blank.
					try
					{
						distTemp = siteInfo[1].substring(0, 3);
						schoolTemp = siteInfo[1].substring(3, 6);
					}
					catch (StringIndexOutOfBoundsException soob)
					{
						schoolTemp = "";
						distTemp = "";
					}
					// For school 700, the site data is cleared, so every course is credited to the
					// home district and school.
					if (trStateTranscriptBeta.this.school.equals("700"))
					{
						siteInfo[0] = "";
						siteInfo[1] = "";
					}

					String sitecode = distTemp + schoolTemp;
					String scd = trStateTranscriptBeta.this.district + studentSchool;
					int slashIndex = rec[21].toString().indexOf("/");
					String schoolSiteName = "";
					if (slashIndex == -1)
						schoolSiteName = rec[21].toString();
					else
						schoolSiteName = rec[21].toString().substring(0, slashIndex);
					// A blank site code always takes this first branch, so the branch after it can
					// never run. Both of these layouts and the one for two filled values write the
					// home district and school; only a site code with no site name writes the
					// course's own site.
					if (siteInfo[1].trim().length() == 0)
					{
						output.append(district);
						output.append(scd);
						output.append(scUtility.blank(46));
					} else if (siteInfo[1].trim().length() == 0
							&& siteInfo[0].trim().length() != 0)
					{
						output.append("   ");
						output.append("      ");
						output.append(scUtility.truncate(schoolSiteName,
								46));
					} else if (siteInfo[1].trim().length() != 0
							&& siteInfo[0].trim().length() != 0)
					{
						output.append(district);
						output.append(scd);
						output.append(scUtility.blank(46));
					} else if (siteInfo[1].trim().length() != 0
							&& siteInfo[0].trim().length() == 0)
					{
						output.append(distTemp);
						output.append(sitecode);
						output.append(scUtility.blank(46));
					}

					boolean isElective = false;
					// Course titles are sent only for local electives: groups 8 or 9, courses
					// passing check_CourseElect, or SE course types. Every other course gets 60
					// blanks.
					if (tranLocalElec)
					{
						if (stCode.length() >= 2)
						{
							String swsGroup = stCode.substring(0, 2);

							String grp = rec[1].toString();

							if (grp.equalsIgnoreCase("8")
									|| grp.equalsIgnoreCase("9"))
								isElective = true;
							if (check_CourseElect(stCode))
								isElective = true;
							String swsSped = get_CourseTypeCode(rec[2]
							                                       .toString(), district, studentSchool);
							if (swsSped.equals("SE"))
								isElective = true;
						}

						if (isElective)
							output.append(scUtility.truncate(rec[2].toString(), 60));
						else
							output.append(scUtility.blank(60));
					}

					else
						output.append(scUtility.blank(60));

					output.append(award_qualityPts(district, school, year,
							mark, rec[17].toString().trim()));
					output.append(get_CourseTypeCode(rec[2]
					                                     .toString(), district, studentSchool));
					output.append(get_DistanceCorType(rec[2]
					                                      .toString(), district, studentSchool, year));
					output.append(scUtility.blank(31));

					output.append("\n");

				}

				pbar.setValue(i);
				text.setText(REC_STRING + scUtility.truncate(name, 25));
				text2.setText(GD_STRING + grade);
			}
			scUtility.writeFile(file, output.toString());

			dlg.dispose();
			scUtility.info("\""+file.getAbsolutePath()+"\" and Error Files Successfully Created.");

			String path = file.getParent();
			// This assumes a drive root such as "C:\" already ends in a separator and is three
			// characters long, so no slash is added there.
			if(path.length() != 3)
				path = path + "/";

			scUtility.multiTablePane(this, errorDataHash, errorHead, widths, colors, toolTips, 600, 400,
				"Unofficial STS Error Report", district, school, year, path+"sts0001.err.", 1, false, false);

			if(msd != null)
				msd.cleanUp();
		}
	}
}
