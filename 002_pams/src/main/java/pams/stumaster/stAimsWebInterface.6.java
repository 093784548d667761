package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.is504;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import pams.Master;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;

public class stAimsWebInterface extends JFrame implements Runnable
{
	/* The Following Declarations are For the Thread and Working With Database Fields -Start2- */
	java.lang.Thread myThread;
	String schoolYearS;
	String schoolDistrictS;
	String customeridS;
	javax.swing.JRadioButton activeCB;

	javax.swing.JRadioButton jspedinstalledRB;
	javax.swing.JRadioButton excludespedRB;
	javax.swing.JRadioButton spedonlyRB;

	javax.swing.JTextField asOfDateT;

	boolean spednotfoundBool;
	boolean excludespedBool;
	boolean spedonlyBool;
	boolean usesidnoBool;

	ResultSet stu0001RS;
	Vector jspedcodeselV;
	Vector spedcodeselV;
	Vector teasToProcV;
	Vector stuRptinfoV;

	/* Master class object -Start3- */
	Master master;
	/* Master class object -End3- */


	/* The Following Declarations are For the Thread and Working With Database Fields -End2- */
	/* The Following Declares Frames / Panels / Dialogs / Menu's and Menu Items and Everything that is shown to the screen -Start3- */
	Container thisPane;
	int screenWidth;
	int screenHeight;
	showDialog myDialog;
	JPanel mainPanel;
	javax.swing.JDialog processDialog;
	javax.swing.JPanel processPanel;
	javax.swing.JPanel processPanel2;
	javax.swing.JLabel processLabel;
	javax.swing.JProgressBar pbar;

	/* The Following Declares Frames / Panels / Dialogs / Menu's and Menu Items and Everything that is shown to the screen -End3- */

	private PCLDataLink dlink;

	public void run()
	{
		try
		{
			/* Initial Declares Used -Start2- */
			Vector stusV = new Vector(1, 1);
			isInCodeStore inLunch = null;
			isInCodeStore inSpec = null;
			/* Initial Declares Used -End2- */

			Date asofD = new Date(asOfDateT.getText());

			/* Load Selected As Of Date's Data For Lunch Codes and Special Education Codes -Start2- */
			inLunch = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "LUNCH", "");
			inSpec = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "SPEC", "");
			/* Load Selected As Of Date's Data For Lunch Codes and Special Education Codes -End2- */

			try
			{
				HashMap emailsHM = getPinfoEmail();
				// first() returning false means an empty result set. In that case the user gets a
				// message and an all-blank row is shown instead.
				if(stu0001RS != null && stu0001RS.first())
				{
					/* Initial Declares to be Used -Start2- */
					String lastschS = "";
					String uasofdateS = "";
					String schnameS = "";
					String distnameS = getdistname(schoolYearS, schoolDistrictS);
					if(distnameS == null)
					{
						distnameS = "";
					}
					distnameS = distnameS.trim();
					/* Initial Declares to be Used -End2- */

					if(activeCB.isSelected() && activeCB.isEnabled())
					{
						uasofdateS = asOfDateT.getText();
					}
					if(uasofdateS == null)
					{
						uasofdateS = "";
					}
					uasofdateS = uasofdateS.trim();
					// With no usable as-of date from the field, today's date in the default time
					// zone is used in MM/dd/yyyy form. This is the form df.parse below expects.
					if(uasofdateS.equals(""))
					{
						Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault()); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
						sdf.setTimeZone(java.util.TimeZone.getDefault());
						uasofdateS = sdf.format(cal.getTime());
						uasofdateS = uasofdateS.trim();
					}
					Date asofdateD = new Date();
					java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("MM/dd/yyyy");
					asofdateD = df.parse(uasofdateS);
					df = null;

					showProcessingMsg();
					pbar.setVisible(false);

					try
					{
					   processLabel.setText("Selecting special education information, please wait...");
					   processPanel2.repaint();
					   // Painting directly makes the label appear at once, because this code runs
					   // on the worker thread rather than the event thread.
					   processPanel.paint(processPanel.getGraphics());
					}
					catch(Exception upproginfoex1)
					{
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}

					/* Select Students Special Education Information to Use When Filtering Students -Start2- */
					miscIsJsped jsped = new miscIsJsped(asofdateD, pams.Master.getCOConnection());
					/* Select Students Special Education Information to Use When Filtering Students -End2- */
					/* Count the number of records in the result set -Start2- */
					int ttlrecsI = 0;
					// The total is found by moving to the last row, so stu0001RS must be
					// scrollable. The cursor is then moved back to the first row before the loop.
					// If this step fails, the count stays 0.
					try
					{
						if(stu0001RS != null && stu0001RS.last())
						{
							ttlrecsI = stu0001RS.getRow();
						}
					}
					catch(Exception getreccnt)
					{
						getreccnt.printStackTrace();
						System.out.println("exception getreccnt is:  " + getreccnt.toString());
					}
					stu0001RS.first();
					/* Count the number of records in the result set -End2- */

					try
					{
						processLabel.setText("Processing the student records, please wait...");
						processPanel2.repaint();
						processPanel.paint(processPanel.getGraphics());
					}
					catch(Exception upproginfoex2)
					{
						System.out.println("exception upproginfoex2 is:  " + upproginfoex2);
						System.out.println("was trying to update the progress bar");
					}
					pbar.setVisible(true);
					pbar.setMaximum(ttlrecsI);
					int reccntrI = 0;

					HashMap ethnicHM = new HashMap();
					try
					{
						manualReader mr = new manualReader();
						Vector tmpV = mr.getVector("ethnic2010");
						mr = null;
						if(tmpV == null)
						{
							tmpV = new Vector(1, 1);
						}
						for(int tI = 0; tI < tmpV.size(); tI++)
						{
							String lineS = tmpV.elementAt(tI).toString();
							if(lineS == null)
							{
								lineS = "";						
							}
							lineS = lineS.trim();
							if(!lineS.equals(""))
							{
								// Each list line is split at its first space into a code and a
								// description. Lines without a space are skipped.
								int spclocI = lineS.indexOf(" ", 0);
								if(spclocI > -1)
								{
									String codeS = lineS.substring(0, spclocI);
									String descS = lineS.substring(spclocI);
									codeS = codeS.trim();
									descS = descS.trim();
									ethnicHM.put(codeS, descS);
								}
							}
						}
						tmpV = null;
					}
					catch(Exception geteth)
					{
						geteth.printStackTrace();
					}

					is504 isStu504 = null;
					if(activeCB.isSelected() && activeCB.isEnabled())
					{
						String adateS = asOfDateT.getText();
						if(adateS == null)
						{
							adateS = "";
						}
						adateS = adateS.trim();
					}
					do
					{
						// stopselection sets myThread to null, for example when the progress
						// dialog is closed. This check then ends the loop before the next record.
						if(myThread == null)
						{
							// Returning here skips the table display and the stopselection call at
							// the end of run.
							return;
						}
						reccntrI++;
						try
						{
							processLabel.setText(" On record " + reccntrI + " of " + ttlrecsI);
							processPanel2.repaint();
							pbar.setValue(reccntrI);
							processPanel.paint(processPanel.getGraphics());
							pbar.setStringPainted(true);
						}
						catch(Exception upproginfoex)
						{
							System.out.println("exception upproginfoex is:  " + upproginfoex);
							System.out.println("was trying to update the progress bar");
						}

						/* Declarations to Use -Start3- */
						String stugdS = stu0001RS.getString("stgrade");
						String hroomS = stu0001RS.getString("sthomeroom");
						String languageS = stu0001RS.getString("stlanguagecode");
						String dobS = stu0001RS.getString("stbirthdate");
						String distS = stu0001RS.getString("stdistrict");
						String schS = stu0001RS.getString("stschool");
						String ssnS = stu0001RS.getString("stssn");
						String sidnoS = stu0001RS.getString("stsidno");
						String fnameS = stu0001RS.getString("stfname");
						String mnameS = stu0001RS.getString("stmidname");
						String lnameS = stu0001RS.getString("stlname");
						String gendS = stu0001RS.getString("stgender");
						String femailS = stu0001RS.getString("stfemail");
						String memailS = stu0001RS.getString("stmemail");
						String gemailS = stu0001RS.getString("stgemail");
						String ethnicityS = stu0001RS.getString("stethnic");
						String tlnameS = "";
						String tfnameS = "";
						String tmnameS = "";
						String stuemailS = "";
						String servicecodeS = "General Ed";
						String gifttalentedS = "No";
						String section504S = "No";
						String eslS = "No";
						/* Declarations to Use -End3- */
						
						/* Format the School Number Appropriately -Start3- */
						if(schS == null)
						{
							schS = "";
						}
						schS = schS.trim();
						// School and district numbers are left-padded with zeros to three digits,
						// for example "7" becomes "007". Empty values stay empty.
						if(!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while(schS.length() < 3);
						}
						/* Format the School Number Appropriately -End3- */

						/* Only Process Students of the Participating Teachers / Schools -Start3- */
						if(hroomS == null)
						{
							hroomS = "";
						}
						hroomS = hroomS.trim();
						// Only students whose homeroom plus zero-padded school number appears in
						// teasToProcV are processed, so the school must be padded before this
						// check. For example, homeroom "SMITH JOHN" at school "7" is looked up as
						// "SMITH JOHN007".
						if(teasToProcV.contains(hroomS + schS))
						{
							/* Format Grade Number if Less than 10 and Not in format 00-96 -Start4- */
							if(stugdS == null)
							{
								stugdS = "";
							}
							stugdS = stugdS.trim();
							// Single-digit grades get a leading zero, so "0" becomes "00" and then
							// matches the Kindergarten check.
							if(!stugdS.equals("") && stugdS.length() < 2)
							{
								stugdS = "0" + stugdS;
							}
							// Grade "-1" becomes a preschool label only for ages 3 to 5. Any other
							// age leaves "-1" as it is. Grade "00" becomes "Kindergarten".
							if(stugdS.equals("-1"))
							{
								String stuageS = getStudentAge(dobS);
								if(stuageS == null)
								{
								    stuageS = "";
								}
								stuageS = stuageS.trim();
								if(stuageS.equals("3"))
								{
									stugdS = "Preschool Age 3";
								}
								else if(stuageS.equals("4"))
								{
									stugdS = "Preschool Age 4";
								}
								else if(stuageS.equals("5"))
								{
									stugdS = "Preschool Age 5";
								}
							}
							else if(stugdS.equals("00"))
							{
								stugdS = "Kindergarten";
							}
							/* Format Grade Number if Less than 10 and Not in format 00-96 -End4- */

							if(distS == null)
							{
								distS = "";
							}
							distS = distS.trim();
							if(!distS.equals("") && distS.length() < 3)
							{
								do
								{
									distS = "0" + distS;
								} while(distS.length() < 3);
							}

							// The school name is looked up again only when the school changes from
							// the previous record. Rows grouped by school therefore cause one
							// lookup per school.
							if(!schS.equals(lastschS))
							{
								schnameS = getschname(schoolYearS, distS, schS);
							}
							if(schnameS == null)
							{
								schnameS = "";
							}
							schnameS = schnameS.trim();

							lastschS = schS;

							/* Get the Teacher's last name, first name, middle name from
							   the homeroomS string -Start3- */
							if(!hroomS.equals(""))
							{
								hroomS.replaceAll(",", "");
								hroomS = hroomS.toUpperCase();
								StringTokenizer hroomtok = new StringTokenizer(hroomS);
								int cI = 0;
								// Tokens are taken in the order last, first, middle name. Tokens
								// after the third are read but ignored. This loop runs only when
								// hroomS is non-empty, so at least one token exists.
								do
								{
									cI++;
									String valS = hroomtok.nextToken(" ");
									if(valS == null)
									{
										valS = "";
									}
									valS = valS.trim();
									if(cI == 1)
									{
										tlnameS = valS;
									}
									else if(cI == 2)
									{
										tfnameS = valS;
									}
									else if(cI == 3)
									{
										tmnameS = valS;
									}
								}
								while(hroomtok.hasMoreTokens());
							}
							/* Get the Teacher's last name, first name, middle name from
							   the homeroomS string -End3- */

							/* Do the various converting and formatting of data elements  -Start3- */
							if(sidnoS == null)
							{
								sidnoS = "";
							}
							sidnoS = sidnoS.trim();

							if(ssnS == null)
							{
								ssnS = "";
							}
							ssnS = ssnS.trim();

							if(fnameS == null)
							{
								fnameS = "";
							}
							fnameS = fnameS.trim();

							if(mnameS == null)
							{
								mnameS = "";
							}
							mnameS = mnameS.trim();


							if(lnameS == null)
							{
								lnameS = "";
							}
							lnameS = lnameS.trim();

							if(gendS == null)
							{
								gendS = "";
							}
							gendS = gendS.trim();
							if(gendS.equals(""))
							{
								gendS = "Unknown";
							}

							if(languageS == null)
							{
								languageS = "";
							}
							languageS = languageS.trim();

							if(dobS == null)
							{
								dobS = "";
							}
							dobS = dobS.trim();

							if(ethnicityS == null)
							{
								ethnicityS = "";
							}
							ethnicityS = ethnicityS.trim();
                            // Codes 0 to 5 are mapped directly. Any other code is looked up in the
                            // ethnic2010 list, and codes missing from that list become "Unknown".
                            if(ethnicityS.equals("0"))
							{
								ethnicityS = "White";
							}
							else if(ethnicityS.equals("1"))
							{
								ethnicityS = "African American";
							}
							else if(ethnicityS.equals("2"))
							{
								ethnicityS = "Hispanic";
							}
							else if(ethnicityS.equals("3"))
							{
								ethnicityS = "Asian";
							}
							else if(ethnicityS.equals("4"))
							{
								ethnicityS = "American Indian";
							}
							else if(ethnicityS.equals("5"))
							{
								ethnicityS = "Pacific Islander";
							}
							else // look up the code read from the ethnic2010 list
							{
								try
								{
									if(ethnicHM.containsKey(ethnicityS))
									{
										ethnicityS = ethnicHM.get(ethnicityS).toString();
										if(ethnicityS == null)
										{
											ethnicityS = "";
										}
										ethnicityS = ethnicityS.trim();
									}
									else
									{
										ethnicityS = "Unknown";
									}
								}
								catch(Exception geteth)
								{
									geteth.printStackTrace();
								}
							}

							// Lunch status is read from the codes in effect on the as-of date.
							// "LU1" maps to Free, "LU2" to Reduced, and anything else, including
							// no code, to None.
							String lunchS = inLunch.getCode(sidnoS);
							if(lunchS == null)
							{
								lunchS = "";
							}
							lunchS = lunchS.trim();
							if(lunchS.equals("LU1"))
							{
								lunchS = "Free";
							}
							else if(lunchS.equals("LU2"))
							{
								lunchS = "Reduced";
							}
							else
							{
								lunchS = "None";
							}

							String specS = inSpec.getCodes(sidnoS);

							if(femailS == null)
							{
								femailS = "";
							}
							femailS = femailS.trim();

							if(memailS == null)
							{
								memailS = "";
							}
							memailS = memailS.trim();

							if(gemailS == null)
							{
								gemailS = "";
							}
							gemailS = gemailS.trim();

							// The student e-mail is the first non-empty of the father, mother and
							// guardian e-mails, in that order.
							if(!femailS.equals(""))
							{
								stuemailS = femailS;
							}
							else if(!memailS.equals(""))
							{
								stuemailS = memailS;
							}
							else if(!gemailS.equals(""))
							{
								stuemailS = gemailS;
							}

							boolean isspededB = false;

							// The service code takes the first match in this order: special
							// education from jsped wins over a "P01" entry in the SPEC codes.
							// Otherwise it stays "General Ed".
							if(jsped.isSpedStudent(sidnoS))
							{
								servicecodeS = "Special Ed";
								isspededB = true;
							}
							else if(specS.contains("P01"))
							{
								servicecodeS = "Title I";
							}

							try
							{
								// A new is504 object is built for each student. If it throws, the
								// error is printed and section504S stays "No".
								isStu504 = new is504(asofdateD, dlink.getConnection(), sidnoS, schoolDistrictS);
								if(isStu504.is504(sidnoS))
								{
									section504S = "Yes";
								}
								isStu504 = null;
							}
							catch(Exception srec)
							{
								srec.printStackTrace();
							}

							if(jsped.isGiftedTalented(sidnoS))
							{
								gifttalentedS = "Yes";
							}

							// A language code that is non-empty and not "034" marks the student as
							// ESL.
							if(!languageS.equals("") && !languageS.equals("034"))
							{
								eslS = "Yes";
							}

							if(!eslS.equals("Yes"))
							{
								eslS = "No";
							}
							/* Do the various converting and formatting of data elements  -End3- */

							/* Determine If Should Omit The Student Based on Special Education
							   and Form Record if Not Omitted -Start3- */
							boolean oktoprocB = true;

							if(spedonlyRB.isSelected() || excludespedRB.isSelected())
							{
								String spedcdS = "";
								if(isspededB && jspedinstalledRB.isSelected() && !spednotfoundBool)
								{
									String spedcd2S = jsped.getSpedStudentExcept(sidnoS);
									if(spedcd2S == null)
									{
										spedcd2S = "";
									}
									spedcd2S = spedcd2S.trim();
									// Keeps the text from the first space onward, with the leading
									// space. For example, "A12 SLD" becomes " SLD". The later
									// substring match runs against this text.
									if(spedcd2S.indexOf(" ", 0) > -1) // keep only the text from the first space on
									{
										spedcd2S = spedcd2S.substring(spedcd2S.indexOf(" ", 0));
									}
									if(!spedcd2S.equals(""))
									{
										spedcdS = spedcd2S;
									}
								}

								// A student flagged as special education but with no usable code
								// from the step above is treated as not special education for
								// filtering.
								if(isspededB && spedcdS.equals(""))
								{
									isspededB = false;
								}

								// A special education student counts as matched only if the code
								// text contains one of the selected codes. The test is a substring
								// match, so a selected code that is part of a longer code also
								// matches.
								if(isspededB) // only count the student if the sped code matches one of the selected codes
								{
									isspededB = false;
									for(int i = 0; i < jspedcodeselV.size(); i++)
									{
										
										if(spedcdS.indexOf(jspedcodeselV.elementAt(i).toString()) > -1)
										{
											isspededB = true;
											break;
										}
									}
								}

								// A student not matched through the special education codes can
								// still be matched when the whole code string from inSpec equals
								// one of the selected codes exactly.
								if(!isspededB && spedcodeselV.contains(specS))
								{
									isspededB = true;
								}

								oktoprocB = true;

								// After matching, excludespedBool drops matched students and
								// spedonlyBool drops unmatched ones. When neither radio button is
								// selected, every student is kept.
								if(isspededB)
								{
									if(excludespedBool)
									{
										oktoprocB = false;
									}
								}
								else
								{
									if(spedonlyBool)
									{
										oktoprocB = false;
									}
								}
							}

							if(oktoprocB)
							{
								// The column order here must match stuRptinfoV and the table built
								// by createScreensTable. Adding or moving an element shifts every
								// column after it.
								Vector colsV = new Vector(1, 1);
								colsV.addElement(customeridS);
								colsV.addElement(distnameS);
								colsV.addElement(schnameS);
								colsV.addElement(tfnameS);
								colsV.addElement(tmnameS);
								colsV.addElement(tlnameS);
								colsV.addElement("");
								colsV.addElement("");
								String emailS = "";
								try
								{

									// Teacher e-mails are keyed by uppercase last name plus first
									// name with no separator, for example "SMITHJOHN".
									if(!emailsHM.isEmpty() && emailsHM.containsKey(tlnameS + tfnameS))
									{
										emailS = emailsHM.get(tlnameS + tfnameS).toString();
										if(emailS == null)
										{
											emailS = "";
										}
										emailS = emailS.trim();
									}
								}
								catch(Exception getmail)
								{
									getmail.printStackTrace();
								}
								colsV.addElement(emailS);
								colsV.addElement(fnameS);
								colsV.addElement(mnameS);
								colsV.addElement(lnameS);
								// Only one identifier column is written: sidnoS when usesidnoBool
								// is set, otherwise ssnS.
								if(usesidnoBool)
								{
									colsV.addElement(sidnoS);
								}
								else
								{
									colsV.addElement(ssnS);
								}
								colsV.addElement(stuemailS);
								colsV.addElement(stugdS);
								colsV.addElement("");
								colsV.addElement(gendS);
								colsV.addElement(dobS);
								colsV.addElement(lunchS);
								colsV.addElement(servicecodeS);
								colsV.addElement(ethnicityS);
								colsV.addElement("");
								colsV.addElement(eslS);
								colsV.addElement(section504S);
								colsV.addElement(gifttalentedS);
								colsV.addElement("");
								colsV.addElement("");
								colsV.addElement("");
								colsV.addElement("");

								/* Account for Any Additional Blank Columns Needed Due to
								   Additional Data Field Selections -Start4- */
								int colssizeI = colsV.size();
								// Pads the row with blanks up to the number of report columns in
								// stuRptinfoV. The limit is computed once from the fixed columns,
								// so a row already at or over that width gets no padding.
								for(int cI = 0; cI < stuRptinfoV.size() - colssizeI; cI++)
								{
									colsV.addElement("");
								}
								/* Account for Any Additional Blank Columns Needed Due to
								   Additional Data Field Selections -End4- */

								stusV.addElement(colsV);
								colsV = null;
							}
							/* Determine If Should Omit The Student Based on Special Education
							   and Form Record if Not Omitted -End3- */
						}
						/* Only Process Students of the Participating Teachers / Schools -End3- */
					}
					while(stu0001RS.next());

					isStu504 = null;
					jsped = null;
				}
				else
				{
					myDialog = new showDialog(thisPane, "No student information found to display on the screen.\n", true);
				}

				// The table always receives at least one row. When no student passed the filters,
				// the row is all blanks, one per report column.
				if(stusV == null || stusV.size() < 1)
				{
					Vector colsV = new Vector(1, 1);
					for(int nI = 0; nI < stuRptinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					stusV.addElement(colsV);
					colsV = null;
					myDialog = new showDialog(thisPane, "No student records generated to display.\n", true);
				}

				try
				{
					createScreensTable(stusV, stuRptinfoV);
				}
				catch(Exception disptblerr)
				{
					System.out.println("in method 'run()', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
					myDialog = new showDialog(thisPane, "Problem displaying the student information on the screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
				}

			}
			catch(Exception teststurserr)
			{
				System.out.println("in method 'run()', exception 'teststurserr' is:  " + teststurserr.toString());
				teststurserr.printStackTrace();
				myDialog = new showDialog(thisPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + teststurserr.toString(), true);
			}
		}
		catch(Exception displaystudentresultserr)
		{
			System.out.println("in method 'run()', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
			myDialog = new showDialog(thisPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + displaystudentresultserr.toString(), true);
		}
		// Runs after both success and failure so the progress dialog is closed and myThread is
		// cleared.
		stopselection();
	}

	/* Method stopselection() -Start1- */
	public void stopselection()
	{
		// Closes the progress widgets and clears myThread. A running loop in run stops at its next
		// record check.
		try
		{
			closeprogobjects();
			myThread = null;
		}
		catch(Exception threadStopEx)
		{
			 System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			 System.out.println("possible that the thread is still active");
		}
	}
	/* Method stopselection() -End1- */

	/* Method closeprogobjects() -Start1- */
	void closeprogobjects()
	{
		// Hides and releases each progress widget if present. It is safe to call repeatedly
		// because every field is checked for null first.
		try
		{
			if(processDialog != null)
			{
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			}
			if(processPanel != null)
			{
				processPanel.setVisible(false);
				processPanel = null;
			}
			if(processPanel2 != null)
			{
				processPanel2.setVisible(false);
				processPanel2 = null;
			}
			if(pbar != null)
			{
				pbar.setVisible(false);
				pbar = null;
			}
			if(processLabel != null)
			{
				processLabel.setVisible(false);
				processLabel = null;
			}
		}
		catch(Exception closeprog)
		{
			 System.out.println("exception closeprog is:  " + closeprog);
		}
	}
	/* Method closeprogobjects() -End1- */

	/* Method showProcessingMsg() -Start1- */
	void showProcessingMsg()
	{
		try
		{
			// Removes any previous progress dialog before building a new one.
			closeprogobjects();
			processDialog = new javax.swing.JDialog(this, "Computing results...please wait", false);
			processDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
					// Closing the progress dialog cancels processing.
					stopselection();
				}
			});
	
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new java.awt.BorderLayout());
			JPanel mainPanel = new JPanel(new java.awt.BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);

			processPanel = new javax.swing.JPanel(new GridLayout(2, 1));
			processPanel2 = new javax.swing.JPanel(new GridLayout(1, 4));

			pbar = new javax.swing.JProgressBar();

			pbar.setMinimum(0);
			// This maximum is temporary. run resets it to the record count.
			pbar.setMaximum(500);
			processLabel = new javax.swing.JLabel();
			processLabel.setHorizontalTextPosition(JLabel.CENTER);
			processLabel.setHorizontalAlignment(JLabel.CENTER);
			processPanel2.add(processLabel);
	
			processPanel.add(processPanel2);
			processPanel.add(pbar);

			mainPanel.add(processPanel, BorderLayout.CENTER);

			processDialog.setResizable(false);
			int wI = 400;
			int hI = 75;
			// Centers a 400 by 75 dialog on the stored screen size. For example, a 1920 by 1080
			// screen puts it at 760, 502.
			processDialog.setBounds(screenWidth / 2 - (wI / 2), screenHeight / 2 - (hI / 2), wI, hI);
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		}
		catch(Exception showprogress)
		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
		}
	}
	/* Method showProcessingMsg() -End1- */
}
