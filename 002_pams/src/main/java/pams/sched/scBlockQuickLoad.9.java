package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Date;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.CheckYourSchoolYear;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetSchoolName;
import pams.misc.PAMSCheckBox;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing setup window for the block quick loader. The static year, district, school and start-date
 * fields keep the last choices, so reopening the setup dialog starts from them.
 */
public class scBlockQuickLoad extends JFrame implements Runnable {

	private Date startdateSQL;
	private String origSchoolS;
	private String origDistrictS;
	private String schoolNameS; 
	private String userGradeS;
	private String userToGradeS;
	public static String schoolNumberS = "";
	public static String schoolDistrictS = "";
	public static String userYearS = "";
	public static String startdateS = "";
	private JComboBox yearC;
	private JComboBox schoolC;
	private JComboBox districtC;
	private JComboBox gradeC;
	private JComboBox gradeToC;
	private int screenWidth;
	private int screenHeight;
	JFrame thisFrame;
	Container thisPane;
	
	private String toplabelS;


	/**
	 * Builds and shows the modal setup dialog. setVisible(true) on a modal dialog blocks until OK,
	 * Cancel or the window close disposes it. Any failure while building lands in the outer catch
	 * and shows a message instead of the dialog.
	 */
	private void getSetup() {
		
		
		try {
			
			try {
				// A failed scUtility construction is only logged. scu then stays as it was, and
				// the later scu.closeAll() calls sit inside their own try blocks so a null scu
				// cannot break OK, Cancel or window close.
				scu = new scUtility();
			} catch (Exception initscu) {
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
			}
			
			reschedBool = false;

			topinfoL.setText(toplabelS);

			final JDialog setupDial = new JDialog(this, "Setup For Block Quick Loader", true);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);
			setupDial.setSize(new Dimension(455, 225));
			JLabel yearLabel = new JLabel("Year:");
			yearC = new JComboBox<Object>(getYears());
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100, 25));
			try {
				yearC.setSelectedItem(userYearS);
			} catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox<Object>(getDists());
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(true);
			districtC.setPreferredSize(new Dimension(100, 25));
			try {
				districtC.setSelectedItem(schoolDistrictS);
			} catch (Exception setdisterr) {
				System.out.println("exception setdisterr is:  " + setdisterr);
			}
			JLabel schoolLabel = new JLabel("School:");
			// The school list is filled after the district combo is built and preselected, so the
			// school choices follow the current district.
			schoolC = new JComboBox<Object>(getSponsorSchoolsByDist());
			schoolC.setToolTipText("Select school number to process");
			try {
				schoolC.setSelectedItem(schoolNumberS);
			} catch (Exception setscherr) {
				System.out.println("exception setscherr is:  " + setscherr);
			}
			schoolC.setEditable(true);

			schoolC.setPreferredSize(new Dimension(300, 25));
			// These flags start true, meaning an empty list. They drop to false only when the
			// combo has at least one item, so a combo with nothing to pick is never disabled
			// below.
			boolean scherrBool = true;
			boolean disterrBool = true;
			try {
				int schlistcntI = schoolC.getItemCount();
				if (schlistcntI > 0) {
					scherrBool = false;
				}
			} catch (Exception testforschs) {
				testforschs.printStackTrace();
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}
			try {
				int distlistcntI = districtC.getItemCount();
				if (distlistcntI > 0) {
					disterrBool = false;
				}
			} catch (Exception testfordists) {
				testfordists.printStackTrace();
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}

			districtC.setEnabled(true);
			// With hasKP set, the district choice is locked unless the original district is "900",
			// and only when the list actually has entries.
			if (hasKP && !origDistrictS.equals("900") && !disterrBool) {
				try {
					districtC.setEnabled(false);
				}

				catch (Exception ddist) {
					ddist.printStackTrace();
				}
			}// end of if hasKP...
			schoolC.setEnabled(true);
			// With hasKP set and an original school other than "700", both the school and the
			// district are locked, each one only if its list is non-empty.
			if (hasKP && !origSchoolS.equals("700")) {
				if (!scherrBool) {
					try {
						schoolC.setEnabled(false);
					} catch (Exception ssch) {
						ssch.printStackTrace();
					}
				}
				if (!disterrBool) {
					try {
						districtC.setEnabled(false);
					}

					catch (Exception ddist) {
						ddist.printStackTrace();
					}
				}

			}// end of if hasKP...
			// The same vector feeds both grade combos. "-1" sits below "00", so the default range
			// is "-1" through "12". Because the vector is shared, adding to one combo's model also
			// changes what the other shows.
			Vector gradesV = new Vector(1, 1);
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradeC = new JComboBox<Object>(gradesV);
			gradeC.setPreferredSize(new Dimension(50, 22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");
			try {
				// A blank remembered grade falls back to the lowest entry for the start grade and
				// to "12" for the end grade.
				if (!userGradeS.equals("")) {
					gradeC.setSelectedItem(userGradeS);
				} else {
					gradeC.setSelectedItem("-1");
				}
			} catch (Exception setgd) {
				System.out.println("exception setgd is:  " + setgd);
			}
			gradeToC = new JComboBox<Object>(gradesV);
			gradeToC.setPreferredSize(new Dimension(50, 22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");
			try {
				if (!userToGradeS.equals("")) {
					gradeToC.setSelectedItem(userToGradeS);
				} else {
					gradeToC.setSelectedItem("12");
				}
			} catch (Exception setgd) {
				System.out.println("exception setgd is:  " + setgd);
			}

			// Only this local reference is cleared. Both combo boxes still hold the vector as
			// their model.
			gradesV = null;

			yearC.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						userYearS = yearC.getSelectedItem().toString();

						// getSelectedItem() is dereferenced before this null check, so a null
						// selection throws and is logged by the catch rather than reaching this
						// line.
						if (userYearS == null)
							userYearS = "";
						userYearS = userYearS.trim();
						if (userYearS.equals("")) {
							new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
							return;
						} else {
							// Changing the year or district reloads the school list. The selection
							// is written to the static field right away, before OK is pressed.
							refreshschcombo();
						} // end of else, we DO have a value in 'userYearS'
					} catch (Exception getnewyrex) {
						getnewyrex.printStackTrace();
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					} // end of try/catch getnewyrex

				}
			});// end of yearC.addActionListener
			districtC.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						schoolDistrictS = districtC.getSelectedItem().toString();

						if (schoolDistrictS == null)
							schoolDistrictS = "";
						schoolDistrictS = schoolDistrictS.trim();
						if (schoolDistrictS.equals("")) {
							new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
							return;
						} else {
							refreshschcombo();

						} // end of else, we DO have a value in 'schoolDistrictS'
					} catch (Exception getnewdistex) {
						getnewdistex.printStackTrace();
						System.out.println("exception getnewdistex is:  " + getnewdistex);
					} // end of try/catch getnewdistex

				}
			});// end of districtC.addActionListener

			activeCB = new JCheckBox("Active", true);
			String activecbtipS = 
			"<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>"
					+ "active students.  The date in the<br>"
					+ "box to the right of this check box<br>"
					+ "will be used to determine the active<br>"
					+ "`as of date`.<br><br>"
					+ "Unselect this option to process<br>"
					+ "active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(panelbg);
			String currdate = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			// A remembered as-of date wins. Otherwise the date from checkcurrvsstartdate() is
			// used, and if that is blank, today's date in MM/dd/yyyy form.
			if (!userasofdateS.equals("")) {
				asofsetupT.setText(userasofdateS);
			} else {
				String newdateS = checkcurrvsstartdate();
				
				if (newdateS == null)
					newdateS = "";
				newdateS = newdateS.trim();
				if (newdateS.equals(""))
					asofsetupT.setText(currdate);
				else
					asofsetupT.setText(newdateS);
				userasofdateS = asofsetupT.getText();
				if (userasofdateS == null)
					userasofdateS = "";
				userasofdateS = userasofdateS.trim();
			}
			asofsetupT.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					showDate(asofsetupT, thisPane);
				}
			});// end of asofsetupT.addMouseListener

			JLabel startdateLabel = new JLabel("Sched Start Date:");
			startdateT = new JTextField();
			startdateT.setToolTipText("Click to change the default `schedule start date`");

			// The schedule start date follows the same order as the as-of date: remembered value,
			// then checkcurrvsstartdate(), then today.
			if (!startdateS.equals(""))
				startdateT.setText(startdateS);
			else {
				String newdateS = StringUtil.scrub(checkcurrvsstartdate());
				if (newdateS.equals(""))
					startdateT.setText(currdate);
				else
					startdateT.setText(newdateS);
				startdateS = StringUtil.scrub(startdateT.getText());
			}

			startdateT.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					showDate(startdateT, thisPane);
				}
			});// end of startdateT.addMouseListener

			showcommsCB.setSelected(showcommentsBool);
			showcommsCB.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					try {
						showcommentsBool = showcommsCB.isSelected();
					} catch (Exception commaction) {
						commaction.printStackTrace();
					}
				}
			});// end of showcommsCB.addActionListener
			manSchedCB.setSelected(setmanschedBool);
			manSchedCB.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					try {
						setmanschedBool = manSchedCB.isSelected();
					} catch (Exception manschedaction) {
						System.out.println("in method 'getSetup' of scBlockQuickLoad, exception manschedaction is:  "
								+ manschedaction.toString());
					}
				}
			});// end of manSchedCB.addActionListener

			JPanel panel1 = new JPanel(new BorderLayout());
			// Four rows of four cells each. The start-date row is padded with two empty labels so
			// its fields line up with the rows above.
			JPanel setuptop1P = new JPanel(new GridLayout(4, 1));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			setupPanel.add(panel1, BorderLayout.NORTH);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel1.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));

			JPanel yrdistP = new JPanel(new GridLayout(1, 4));
			JPanel schactiveP = new JPanel(new GridLayout(1, 4));
			JPanel gdP = new JPanel(new GridLayout(1, 4));
			JPanel startdateP = new JPanel(new GridLayout(1, 4));
			schactiveP.setBackground(panelbg);
			yrdistP.setBackground(panelbg);
			gdP.setBackground(panelbg);
			startdateP.setBackground(panelbg);
			setuptop1P.add(yrdistP);
			setuptop1P.add(schactiveP);
			setuptop1P.add(gdP);

			setuptop1P.add(startdateP);
			yrdistP.add(yearLabel);
			yrdistP.add(yearC);
			yrdistP.add(distLabel);
			yrdistP.add(districtC);
			schactiveP.add(schoolLabel);
			schactiveP.add(schoolC);
			schactiveP.add(activeCB);
			schactiveP.add(asofsetupT);
			gdP.add(gradeLabel);
			gdP.add(gradeC);
			gdP.add(gradeToLabel);
			gdP.add(gradeToC);
			startdateP.add(startdateLabel);
			startdateP.add(startdateT);
			startdateP.add(new JLabel(""));
			startdateP.add(new JLabel(""));

			JPanel manschedP = new JPanel(new BorderLayout());
			manschedP.setBackground(panelbg);
			manschedP.add(manSchedCB, BorderLayout.NORTH);
			manschedP.add(showcommsCB, BorderLayout.SOUTH);

			panel1.add(setuptop1P, BorderLayout.NORTH);
			panel1.add(manschedP, BorderLayout.SOUTH);
			final UIButton okButton = new UIButton("Ok", "Save settings and close");
			UIButton cancelButton = new UIButton("Cancel", "Cancel settings");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);

			    okButton.addActionListener(new ActionListener() {

				        public void actionPerformed(ActionEvent e) {

					        try {
						            try {
							                // Before reading the new settings, the worker thread
							                // reference is dropped and the program objects are
							                // closed. Only the reference is nulled here; nothing
							                // in this method stops the thread.
							                scu.closeAll();
						            } catch (Exception e1) {
						            }

						            if (myThread != null) {
							                myThread = null;
						            }// end of if myThread NOT null...
						            closeprogobjects();

						            // Combo text may carry a description after the number, as in
						            // "2004 something". Only the part before the first space is
						            // kept.
						            String tyrS = StringUtil.scrub(yearC.getSelectedItem().toString());
						            int spaceLocI = -1;
						            spaceLocI = tyrS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                tyrS = tyrS.substring(0, spaceLocI);
							                tyrS = tyrS.trim();
						            }// end of if spaceLoc > -1...
						            // If the year check rejects the year, the dialog stays open
						            // and no settings are saved.
						            CheckYourSchoolYear c = new CheckYourSchoolYear(setupDial, tyrS);
						            boolean response = c.performCheck();
						            if (response == false) {
							                return;
						            }
						            // userYearS changes only after the year check passes. The
						            // district, school and grades are read from the combos only
						            // after that point too.
						            userYearS = tyrS;

						            schoolDistrictS = StringUtil.scrub(districtC.getSelectedItem().toString());
						            spaceLocI = -1;
						            spaceLocI = schoolDistrictS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
							                schoolDistrictS = schoolDistrictS.trim();
						            }// end of if spaceLoc > -1...
						            schoolNumberS = StringUtil.scrub(schoolC.getSelectedItem().toString());
						            spaceLocI = -1;
						            spaceLocI = schoolNumberS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
							                schoolNumberS = schoolNumberS.trim();
						            }// end of if spaceLoc > -1...
						            userGradeS = StringUtil.scrub(gradeC.getSelectedItem().toString());
						            userToGradeS = StringUtil.scrub(gradeToC.getSelectedItem().toString());

					        } catch (Exception e2) {

						            e2.printStackTrace();
						            System.out.println("exception storeSetupEx is:  " + e2.toString());
					        }// end of try/catch storeSetupEx

					        if (userYearS == null)
						            userYearS = "";
					        userYearS = userYearS.trim();
					        if (schoolDistrictS == null)
						            schoolDistrictS = "";
					        schoolDistrictS = schoolDistrictS.trim();
					        if (schoolNumberS == null)
						            schoolNumberS = "";
					        schoolNumberS = schoolNumberS.trim();

					        // A blank value keeps the dialog open with a message, and nothing is
					        // loaded.
					        if (userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || userGradeS.equals("")
					                || userToGradeS.equals("")) {
						            new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
					        } else {

						            try {
							                // A reversed range is swapped, so "08" to "03" is
							                // stored as "03" to "08".
							                if (Functions.atoi(userToGradeS) < Functions.atoi(userGradeS)) {
								                    try {
									                        String tmpgdtS = userToGradeS;
									                        userToGradeS = userGradeS;
									                        userGradeS = tmpgdtS;
								                    } catch (Exception resetgdfromex) {
									                        System.out.println("in grade to combobox action, exception resetgdfromex is:  "
									                                + resetgdfromex);
								                    }
							                }// end of if grade from IS GREATER than grade TO...
						            }// end of try
						            catch (Exception checkgdtoex) {
							                System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						            }

						            try {
							                GetSchoolName gsn = new GetSchoolName(schoolNumberS, userYearS, schoolDistrictS);
							                schoolNameS = gsn.schoolName;
							                gsn = null;
							                if (schoolNameS == null)
								                    schoolNameS = "";
							                schoolNameS = schoolNameS.trim();
						            }// end of try
						            catch (Exception getschname) {
							                getschname.printStackTrace();
						            }
						            // GetSchoolName may throw before schoolNameS is set, so the
						            // name is trimmed again here so the title never shows "null".
						            if (schoolNameS == null)
							                schoolNameS = "";
						            schoolNameS = schoolNameS.trim();

						            setTitle("Block Schedule Fast Loader  Site: " + schoolNumberS + " " + schoolNameS + " (" + userYearS + ")  "
						                    + "scBlockQuickLoad" + "  " + getVersion());
						           
						            userasofdateS = asofsetupT.getText();
						            if (userasofdateS == null)
							                userasofdateS = "";
						            userasofdateS = userasofdateS.trim();

						            startdateS = startdateT.getText();
						            if (startdateS == null)
							                startdateS = "";
						            startdateS = startdateS.trim();

						            try {
							                scBlockSchedFastLoaderLogic slog = new scBlockSchedFastLoaderLogic();
							                // The start date is turned into its SQL form with the
							                // data link. If that fails, startdateSQL keeps
							                // whatever value it had before.
							                startdateSQL = slog.convertStartDate(startdateS, dlink);
							                slog = null;
						            }// end of try
						            catch (Exception e2) {
							                e2.printStackTrace();
						            }

						            topinfoL.setText(toplabelS + " FOR YEAR:  " + userYearS);
						            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
						            dm.setVisible(true);
						            try {

							                // Block numbers are fixed for the chosen year,
							                // district and school before the students and blocks
							                // are loaded.
							                new scFixBlockNumbers(master, userYearS, schoolDistrictS, schoolNumberS, "");
							               
						            }// end of try...
						            catch (Exception callfixblocknumerr) {
							                System.out.println("exception callfixblocknumerr is:  " + callfixblocknumerr.toString());
							                callfixblocknumerr.printStackTrace();
						            }// end of catch...
						            // The old result sets are dropped so the two loads below fill
						            // the tables fresh.
						            stusRS = null;
						            blocksRS = null;
						            try {
						         
									showStudentList(setupDial.getContentPane());
							   
							    // Each "please wait" message is hidden and disposed once its load
							    // finishes, before the next one is shown.
							    try {
								dm.setVisible(false);
								dm.dispose();
								dm = null;
							    } catch (Exception e1) {
							    }

							    dm = new DisplayMessage("Selecting block records, please wait...");
							    dm.setVisible(true);
							    
								showMasterBlockList(setupDial.getContentPane());
								
							    try {
								dm.setVisible(false);
								dm.dispose();
								dm = null;
							    } catch (Exception e1) {
							    }

							                // On the first successful setup only, the initial load
							                // button is clicked on the user's behalf. startupBool
							                // is cleared first, so later setups do not repeat it.
							                if (startupBool) {
								                    startupBool = false;
								                    initloadB.doClick();
							                }// end of if startupBool

						            }// end of try
						            catch (Exception getinfo) {
							         
							                System.out.println("exception getinfo is:  " + getinfo);
							                System.out.println("unable to populate the tables");
						            }// end of catch getinfo

						            // This point is reached even when loading the tables failed.
						            // In that case the dialog still closes and the failure is only
						            // printed.
						            setupDial.setVisible(false);
						            setupDial.dispose();
						            return;
							   
					        }// end of else, values are NOT blank...

				        }// end of okButton actionPerformed
			    });// end of okButton.addActionListener

			cancelButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						scu.closeAll();
					} catch (Exception e1) {
					}
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});// end of cancelButton.addActionListener
			setupDial.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent e) {
					try {
						scu.closeAll();
						setupDial.dispose();
					} catch (Exception e1) {
					}
				}
			});// end of setupDial.addWindowListener
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			// The dialog is placed at the right edge of the screen and 30 pixels up from the
			// bottom, but never closer than 2 pixels to the top or left edge.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2)
				xposI = 2;
			if (yposI < 2)
				yposI = 2;
			setupDial.setLocation(xposI, yposI);
			// ***** Start help box stuff ***************************************************
			try {
				String msg = scUtility.readFile("[helpscBlockQuickLoad]");
				scUtility.manualsetredBoxBool = true;
				// The help box takes 75% of the space left of the dialog. For example, a
				// 1280-pixel-wide screen gives (1280 - 455) * .75 = 618.75, which the string cut
				// at "." turns into 618. The box's x position is then 618 pixels left of the
				// dialog.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null)
					sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals(""))
					sizeS = "0";
				if (sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				int redwidthI = Integer.parseInt(sizeS);
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY();
				scUtility.showRedBox(setupDial, msg,  "Blocks Scheduler  02/26/2004", redwidthI, setupDial.getHeight(), false, true);
			}// end of try to show red box
			catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}// end of catch to show red box


			// ***** End help box stuff ******************************************************
			
			setupDial.setModal(true);
			setupDial.setVisible(true);
			
		} catch (Exception getSetupAllEx) { // end of try #1...
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(), "Unable to show the " + "setup dialog", true);
		} // end of catch #1...

	}// end of getSetup

	private ResultSet stusRS;
	private UIButton initloadB;
	private scUtility scu;
	private Color panelbg;
	private PAMSCheckBox manSchedCB;
	private PAMSCheckBox showcommsCB;
	private boolean setmanschedBool;
	private String userasofdateS;
	private boolean startupBool;
	private JCheckBox activeCB;
	private JTextField asofsetupT;
	private JTextField startdateT;
	private PCLDataLink dlink;
	private boolean reschedBool;
	private boolean showcommentsBool;
	private Thread myThread;
	public static boolean hasKP = false;
	
	private JLabel topinfoL;
	private JLabel gradeLabel;
	private JLabel gradeToLabel;
	private Master master;

	private ResultSet blocksRS;

}
