package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Swing report window whose setup dialog collects year, district, student grade range, as-of date,
 * semester and the three school-type grade ranges before the activity course selection starts.
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable {

	JComboBox yrCombo, distCombo;
	
	Vector restoreActivityCoursesV;
	
	boolean settingYrBool;
	
	scUtility scu;

	String schoolYearS, schoolDistrictS, stugdFromS, stugdToS, elemlowgdlvlS, elemhighgdlvlS, midlowgdlvlS,
		midhighgdlvlS, hslowgdlvlS, hshighgdlvlS, asofdateS, currSemeS;
		 
	/** colors used in this program.
	 */
	Color panelbg, ltBlueC;
	 
	Container thisPane;
	
	/** current width of screen.
	 */
	int screenWidth;
	
	/** current height of screen.
	 */
	int screenHeight;
	
	int[] tscriptTblWidths;
	
	Vector crsWidthsV;
	
	Vector tscriptHeadV;
	Vector crsHeadV;
		
	Vector seltscriptsV;

	/** shows the setup dialog.
	 */
	void getsetup() {
		try {
			try {
				scu = new scUtility();
			} catch (Exception initscu) {
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString());
			}
			
			// Any help box left open by an earlier screen is closed; a failure here is ignored, as
			// is a null scu when its creation failed above.
			try {
				scu.closeAll();
			} catch (Exception closeredbox) {
				;
			}
			
			getSetupValuesFromFile();
			
//			 default levels if blank
			if (elemlowgdlvlS==null) elemlowgdlvlS = "";
			if (elemlowgdlvlS.equals("")) elemlowgdlvlS = "00";

			if (elemhighgdlvlS==null) elemhighgdlvlS = "";
			if (elemhighgdlvlS.equals("")) elemhighgdlvlS = "05";
			
			if (midlowgdlvlS==null) midlowgdlvlS = "";
			if (midlowgdlvlS.equals("")) midlowgdlvlS = "06";

			if (midhighgdlvlS==null) midhighgdlvlS = "";
			if (midhighgdlvlS.equals("")) midhighgdlvlS = "08";
			
			if (hslowgdlvlS==null) hslowgdlvlS = "";
			if (hslowgdlvlS.equals("")) hslowgdlvlS = "09";
			
			if (hshighgdlvlS==null) hshighgdlvlS = "";
			if (hshighgdlvlS.equals("")) hshighgdlvlS = "12";

			final JDialog setupDial = new JDialog(this, "Class Size Characteristics   "+getVersion(), true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			setupDial.setSize(new Dimension( 280 , 500 ));
			setupDial.setLocation(290, 50);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new GridLayout(2, 1));
			JPanel stucritGdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritADatePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel semSelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel schtypecritPanel = new JPanel(new BorderLayout());
			JPanel elemtypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel midtypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel hstypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel criteriaPanel = new JPanel(new BorderLayout());
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			stucritGdPanel.setBackground(panelbg);
			stucritADatePanel.setBackground(panelbg);
			semSelPanel.setBackground(panelbg);
			schtypecritPanel.setBackground(panelbg);
			elemtypePanel.setBackground(panelbg);
			midtypePanel.setBackground(panelbg);
			hstypePanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new TitledBorder(null, "", 0, 0, new Font("Times", Font.BOLD, 12), Color.black));

			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", 0, 0, new Font("Times", Font.BOLD, 12), Color.black));
			
			semSelPanel.setBorder(new TitledBorder(null, "Reporting Semester", 0, 0, new Font("Times", Font.BOLD, 12), Color.black));

			schtypecritPanel.setBorder(new TitledBorder(null, "School Type Grade Ranges", 0, 0, new Font("Times", Font.BOLD, 12), Color.black));
			elemtypePanel.setBorder(new TitledBorder(null, "Elementary Grade Range:", 0, 0, new Font("Times", Font.BOLD, 12), ltBlueC));
			midtypePanel.setBorder(new TitledBorder(null, "Middle School Grade Range:", 0, 0, new Font("Times", Font.BOLD, 12), ltBlueC));
			hstypePanel.setBorder(new TitledBorder(null, "High School Grade Range:", 0, 0, new Font("Times", Font.BOLD, 12), ltBlueC));
			
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
//			 year, district
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			yrCombo = new JComboBox(getYears());
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension( 60 , 25 ));
			try {
				yrCombo.setSelectedItem(schoolYearS);
			} catch (Exception setyrcombo) {
				System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
			}
			JLabel distLabel = new JLabel("  Dist:");
			distLabel.setForeground(ltBlueC);
			distCombo = new JComboBox(getDists());
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(false);
			distCombo.setPreferredSize(new Dimension( 60 , 25 ));
			try {
				distCombo.setSelectedItem(schoolDistrictS);
			} catch (Exception setdistcombo) {
				System.out.println("exception setdistcombo is:  "+setdistcombo.toString());
			}
			// The same list backs all eight grade combos; "-1" and "99" extend the choices past 00
			// to 12 at both ends.
			Vector<String> gradesV = new Vector<String>(1, 1);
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
			gradesV.addElement("99");
			
				// Blank student grades default to 00 through 12; these fields are not null-checked
				// here, so getSetupValuesFromFile must leave them non-null.
				if (stugdFromS.equals("")) stugdFromS = "00";
				if (stugdToS.equals("")) stugdToS = "12";
				final JComboBox stugdFromCB = new JComboBox(gradesV);
				final JComboBox stugdToCB = new JComboBox(gradesV);
				// Showing every grade row at once avoids a scroll bar in the drop-down.
				stugdFromCB.setMaximumRowCount(gradesV.size());
				stugdToCB.setMaximumRowCount(gradesV.size());
				stugdFromCB.setPreferredSize(new Dimension( 50 , 22 ));
				stugdToCB.setPreferredSize(new Dimension( 50 , 22 ));
				stugdFromCB.setEditable(true);
				String gdtipS = "<html><body>STUDENT GD FROM:<br><br> Select starting student grade.<br>Please note that the state of<br>Louisiana does not want prek<br>students reported.<br></body></html>";
				stugdFromCB.setToolTipText(gdtipS);
				stugdToCB.setEditable(true);
				stugdToCB.setToolTipText("Select ending student grade");
				JLabel stugdfL = new JLabel(" Gd From:");
				stugdfL.setForeground(ltBlueC);
				JLabel stugdtL = new JLabel(" To:  ");
				stugdtL.setForeground(ltBlueC);
				try {
					if (!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
						else stugdFromCB.setSelectedIndex(0);
				} catch (Exception setgdfrom) {
					System.out.println("exception setgdfrom is:  "+setgdfrom.toString());
				}
				try {
					if (!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
					else stugdToCB.setSelectedIndex(0);
				} catch (Exception setgdto) {
					System.out.println("exception setgdto is:  "+setgdto.toString());
				}
				Vector<String> semesV = new Vector<String>(1, 1);
					semesV.addElement("1");
					semesV.addElement("2");
						semesV.addElement("3");
							semesV.addElement("4");
				final JComboBox semeCB = new JComboBox(semesV);
				// The combo keeps its own reference to the items, so clearing the local variable
				// does not empty the list.
				semesV = null;
				if (currSemeS==null) currSemeS = "";
				currSemeS = currSemeS.trim();
				// With no saved semester the dialog opens on semester 1.
				if (currSemeS.equals("")) {
					currSemeS = "1";
				}
				semeCB.setSelectedItem(currSemeS);

				if (asofdateS==null) asofdateS = "";
				asofdateS = asofdateS.trim();
				// With no saved as-of date, today's date in MM/dd/yyyy form is used.
				if (asofdateS.equals("")) {
					SimpleDateFormat dateform = new SimpleDateFormat();
					String dateformat = "MM/dd/yyyy";
					GregorianCalendar realDate = new GregorianCalendar();
					dateform.applyPattern(dateformat);
					String currdate = dateform.format(realDate.getTime());
					asofdateS = currdate;
				}
				if (asofdateS==null) asofdateS = "";
				asofdateS = asofdateS.trim();
				final JTextField asofsetupT = new JTextField(asofdateS);
				asofsetupT.setToolTipText("Click to select a different date.");
				asofsetupT.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						// A press anywhere in the date field opens the date picker instead of free
						// typing.
						showDate(asofsetupT, setupDial.getContentPane());
					}
				});

				final JComboBox elemgdFCB = new JComboBox(gradesV);
				final JComboBox elemgdTCB = new JComboBox(gradesV);
				final JComboBox midgdFCB = new JComboBox(gradesV);
				final JComboBox midgdTCB = new JComboBox(gradesV);
				final JComboBox hsgdFCB = new JComboBox(gradesV);
				final JComboBox hsgdTCB = new JComboBox(gradesV);
				// Cleared only after the last combo is built from it; the combos keep their own
				// references.
				gradesV = null;
				try {
					elemgdFCB.setSelectedItem(elemlowgdlvlS);
					elemgdTCB.setSelectedItem(elemhighgdlvlS);
					midgdFCB.setSelectedItem(midlowgdlvlS);
					midgdTCB.setSelectedItem(midhighgdlvlS);
					hsgdFCB.setSelectedItem(hslowgdlvlS);
					hsgdTCB.setSelectedItem(hshighgdlvlS);

				} catch (Exception setdefranges) {
					setdefranges.printStackTrace();
					System.out.println("exception setdefranges is:  "+setdefranges.toString());
				}
					JLabel elemgdL = new JLabel(" To: ");
					JLabel midgdL = new JLabel(" To: ");
					JLabel hsgdL = new JLabel(" To: ");
					elemgdL.setForeground(ltBlueC);
					midgdL.setForeground(ltBlueC);
					hsgdL.setForeground(ltBlueC);

					elemtypePanel.add(elemgdFCB);
					elemtypePanel.add(elemgdL);
					elemtypePanel.add(elemgdTCB);

					midtypePanel.add(midgdFCB);
					midtypePanel.add(midgdL);
					midtypePanel.add(midgdTCB);
					
					hstypePanel.add(hsgdFCB);
					hstypePanel.add(hsgdL);
					hstypePanel.add(hsgdTCB);

					schtypecritPanel.add(elemtypePanel, BorderLayout.NORTH);
					schtypecritPanel.add(midtypePanel, BorderLayout.CENTER);
					schtypecritPanel.add(hstypePanel, BorderLayout.SOUTH);
					
					setupPanel.setBackground(panelbg);
					setupPanel.add(setuptopPanel, BorderLayout.NORTH);
					
					setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
					setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
					setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
					setuptopPanel.add(criteriaPanel, BorderLayout.SOUTH);

					yrdistPanel.add(yearLabel);
					yrdistPanel.add(yrCombo);
					yrdistPanel.add(distLabel);
					yrdistPanel.add(distCombo);

					stucritGdPanel.add(stugdfL);
					stucritGdPanel.add(stugdFromCB);
					stucritGdPanel.add(stugdtL);
					stucritGdPanel.add(stugdToCB);
					JLabel activeLabel = new JLabel("As Of Date");
					activeLabel.setForeground(ltBlueC);
					stucritADatePanel.add(activeLabel);
					stucritADatePanel.add(asofsetupT);
					stucritPanel.add(stucritGdPanel);
					stucritPanel.add(stucritADatePanel);

					JLabel semLabel = new JLabel("Select Semester");
					semLabel.setForeground(ltBlueC);
					semSelPanel.add(semLabel);
					semSelPanel.add(semeCB);
					
					criteriaPanel.add(semSelPanel, BorderLayout.NORTH);
					criteriaPanel.add(schtypecritPanel, BorderLayout.CENTER);
					
					PAMSButton okButton = new PAMSButton("Activity Classes", "Save settings and continue to select 'activity' courses");
					PAMSButton quitButton = new PAMSButton("Quit", "Quits this program");
					okButton.setPreferredSize(new Dimension( 120 , 22 ));
					setupbotPanel.add(okButton);
					setupbotPanel.add(quitButton);
	
					yrCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								String tyrS = yrCombo.getSelectedItem().toString();
								if (tyrS==null) tyrS = "";
								tyrS = tyrS.trim();
								schoolYearS = tyrS;
								// settingYrBool is true only while the district list is rebuilt,
								// so the district listener ignores the selection events that
								// refreshdistcombos fires and keeps restoreActivityCoursesV.
								settingYrBool = true;
								refreshdistcombos();
								settingYrBool = false;
							} catch (Exception getnewyrex) {
								System.out.println("exception getnewyrex is:  "+getnewyrex);
							}
						}
					});

					distCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								// Returns early during a year change; only a user's own district
								// pick resets the restored activity courses.
								if (settingYrBool) return;
								String tdistS = distCombo.getSelectedItem().toString();
								if (tdistS==null) tdistS = "";
								tdistS = tdistS.trim();
								schoolDistrictS = tdistS;
								// A district change empties the restored activity course list,
								// because the saved course picks belong to the previous district.
								restoreActivityCoursesV = new Vector(1, 1);
							} catch (Exception getnewyrex) {
								System.out.println("exception getnewyrex is:  "+getnewyrex);
							}
						}
					});

					stugdFromCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								// testGdCombo is called before the values are read back, so the
								// strings hold whatever it leaves in the two combos.
								testGdCombo(stugdFromCB, stugdToCB);
								stugdFromS = stugdFromCB.getSelectedItem().toString();
								stugdToS = stugdToCB.getSelectedItem().toString();
								if (stugdFromS==null) stugdFromS = "";
								stugdFromS = stugdFromS.trim();
								if (stugdToS==null) stugdToS = "";
								stugdToS = stugdToS.trim();
							} catch (Exception gradeFactionerr) {
								System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
							}
						}
					});

					stugdToCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(stugdFromCB, stugdToCB);
								stugdFromS = stugdFromCB.getSelectedItem().toString();
								stugdToS = stugdToCB.getSelectedItem().toString();
								if (stugdFromS==null) stugdFromS = "";
								stugdFromS = stugdFromS.trim();
								if (stugdToS==null) stugdToS = "";
								stugdToS = stugdToS.trim();
							} catch (Exception gradeTactionerr) {
								System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
								gradeTactionerr.printStackTrace();
							}
						}
					});

					elemgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(elemgdFCB, elemgdTCB);
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
								if (elemlowgdlvlS==null) elemlowgdlvlS = "";
								elemlowgdlvlS = elemlowgdlvlS.trim();
								if (elemhighgdlvlS==null) elemhighgdlvlS = "";
								elemhighgdlvlS = elemhighgdlvlS.trim();
							} catch (Exception egradeFactionerr) {
								egradeFactionerr.printStackTrace();
								System.out.println("exception egradeFactionerr is:  "+egradeFactionerr.toString());
							}
						}
					});

					elemgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(elemgdFCB, elemgdTCB);
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
								if (elemlowgdlvlS==null) elemlowgdlvlS = "";
								elemlowgdlvlS = elemlowgdlvlS.trim();
								if (elemhighgdlvlS==null) elemhighgdlvlS = "";
								elemhighgdlvlS = elemhighgdlvlS.trim();
							} catch (Exception egradeTactionerr) {
								egradeTactionerr.printStackTrace();
								System.out.println("exception egradeTactionerr is:  "+egradeTactionerr.toString());
							}
						}
					});

					midgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(midgdFCB, midgdTCB);
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
								if (midlowgdlvlS==null) midlowgdlvlS = "";
								midlowgdlvlS = midlowgdlvlS.trim();
								if (midhighgdlvlS==null) midhighgdlvlS = "";
								midhighgdlvlS = midhighgdlvlS.trim();
							} catch (Exception mgradeFactionerr) {
								mgradeFactionerr.printStackTrace();
								System.out.println("exception mgradeFactionerr is:  "+mgradeFactionerr.toString());
							}
						}
					});

					midgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(midgdFCB, midgdTCB);
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
								if (midlowgdlvlS==null) midlowgdlvlS = "";
								midlowgdlvlS = midlowgdlvlS.trim();
								if (midhighgdlvlS==null) midhighgdlvlS = "";
								midhighgdlvlS = midhighgdlvlS.trim();
							} catch (Exception mgradeTactionerr) {
								mgradeTactionerr.printStackTrace();
								System.out.println("exception mgradeTactionerr is:  "+mgradeTactionerr.toString());
							}
						}
					});

					hsgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(hsgdFCB, hsgdTCB);
								hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
								hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
								if (hslowgdlvlS==null) hslowgdlvlS = "";
								hslowgdlvlS = hslowgdlvlS.trim();
								if (hshighgdlvlS==null) hshighgdlvlS = "";
								hshighgdlvlS = hshighgdlvlS.trim();
							} catch (Exception mgradeFactionerr) {
								mgradeFactionerr.printStackTrace();
								System.out.println("exception mgradeFactionerr is:  "+mgradeFactionerr.toString());
							}
						}
					});

					hsgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(hsgdFCB, hsgdTCB);
								hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
								hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
								if (hslowgdlvlS==null) hslowgdlvlS = "";
								hslowgdlvlS = hslowgdlvlS.trim();
								if (hshighgdlvlS==null) hshighgdlvlS = "";
								hshighgdlvlS = hshighgdlvlS.trim();
							} catch (Exception mgradeTactionerr) {
								mgradeTactionerr.printStackTrace();
								System.out.println("exception mgradeTactionerr is:  "+mgradeTactionerr.toString());
							}
						}
					});

					okButton.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								String tyrS = "";
								String tdistS = "";
								String gdfS = "";
								String gdtS = "";

								String asdateS = "";

								tyrS = yrCombo.getSelectedItem().toString();
								tdistS = distCombo.getSelectedItem().toString();
								
								gdfS = stugdFromCB.getSelectedItem().toString();
								gdtS = stugdToCB.getSelectedItem().toString();
								
								currSemeS = semeCB.getSelectedItem().toString();
								if (currSemeS==null) currSemeS = "";
								currSemeS = currSemeS.trim();
								asofdateS = asofsetupT.getText();
							
								if (asofdateS==null) asofdateS = "";
								asofdateS = asofdateS.trim();
								
								
								if (tyrS==null) tyrS = "";
								tyrS = tyrS.trim();

								if (tdistS==null) tdistS = "";
								tdistS = tdistS.trim();

								if (gdfS==null) gdfS = "";
								gdfS = gdfS.trim();

								if (gdtS==null) gdtS = "";
								gdtS = gdtS.trim();

								// asdateS is never filled from the form; the as-of check below
								// uses the field asofdateS, which holds the text from the date
								// box.
								if (asdateS==null) asdateS = "";
								asdateS = asdateS.trim();

								String errmsgS = "";
								if (tyrS.equals("")) errmsgS = errmsgS+"\n- Year not selected";
								if (tdistS.equals("")) errmsgS = errmsgS+"\n- District not selected";
								if (gdfS.equals("")) errmsgS = errmsgS+"\n- Grade from not selected";
								if (gdtS.equals("")) errmsgS = errmsgS+"\n- Grade to not selected";
								if (asofdateS.equals("")) errmsgS = errmsgS+"\n- As of date not selected";
								if (currSemeS.equals("")) errmsgS = errmsgS+"\n- Reporting semester not selected";
								
								try {
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
									hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
									hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
					
									if (elemlowgdlvlS==null) elemlowgdlvlS = "";
									elemlowgdlvlS = elemlowgdlvlS.trim();
									if (elemhighgdlvlS==null) elemhighgdlvlS = "";
			
									elemhighgdlvlS = elemhighgdlvlS.trim();

									if (midlowgdlvlS==null) midlowgdlvlS = "";
									midlowgdlvlS = midlowgdlvlS.trim();
									if (midhighgdlvlS==null) midhighgdlvlS = "";
			
									midhighgdlvlS = midhighgdlvlS.trim();

									if (hslowgdlvlS==null) hslowgdlvlS = "";
									hslowgdlvlS = hslowgdlvlS.trim();
									if (hshighgdlvlS==null) hshighgdlvlS = "";
			
									hshighgdlvlS = hshighgdlvlS.trim();
									// All six bounds must be non-blank before parsing; a single
									// blank one skips the order test and reports a missing level
									// instead.
									if (!elemlowgdlvlS.equals("")&&!elemhighgdlvlS.equals("")&&!midlowgdlvlS.equals("")&&!midhighgdlvlS.equals("")&&!hslowgdlvlS.equals("")&&!hshighgdlvlS.equals("")) {

										// Integer.parseInt throws on any non-numeric entry; the
										// catch below then shows its own dialog and returns, so
										// the dialog stays open and nothing is saved.
										int elI = Integer.parseInt(elemlowgdlvlS);
										int ehI = Integer.parseInt(elemhighgdlvlS);
										int mlI = Integer.parseInt(midlowgdlvlS);
										int mhI = Integer.parseInt(midhighgdlvlS);
										int hlI = Integer.parseInt(hslowgdlvlS);
										int hhI = Integer.parseInt(hshighgdlvlS);
										// ranges must be ascending and must not overlap
										if (elI<=ehI&&ehI<mlI&&mlI<=mhI&&mhI<hlI&&hlI<=hhI) ;
										else {
											errmsgS = errmsgS+"\n- Overlapping/Invalid school type grade levels.\n"+
											"   Please verify your school type grade ranges.";
										}
									} else {
										errmsgS = errmsgS+"\n- Missing school type grade level";
									}
								} catch (Exception testoverlaps) {
									testoverlaps.printStackTrace();
									System.out.println("exception testoverlaps is:  "+testoverlaps.toString());
									new showDialog(thisPane, "Problem testing for grade level overlaps.\n\nContact JPAMS.\n\nERROR:\n\n"+testoverlaps.toString(), true);
									return;
								}
								
								// All problems found above are shown together in one dialog and
								// the method returns, leaving the setup dialog open for
								// correction.
								if (!errmsgS.equals("")) {
									errmsgS = "INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n"+
									"Please select a value for all input\n\n";
									
									new showDialog(setupDial.getContentPane(), errmsgS, true);
									return;
								}

								String contmsgS = ("<html><body>Are you sure you want to continue?<br><br>Year:  <font color=red>"+tyrS+"</font>")+
								"<br>District:  "+tdistS+
								"<br>Student grade range:  "+gdfS+"  TO  "+gdtS+
								"<br>As Of Date:  "+asofdateS+
								"<br>Reporting semester:  "+currSemeS+
								"<br><br>Select 'YES' to continue 'NO' to change<br>"+
								"your setup options</body></html>";
								int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
								// Any answer other than YES, including closing the confirm box,
								// returns to the setup dialog without saving.
								if (n!=JOptionPane.YES_OPTION) return;
								
								try {
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}

								// The selected values are copied to the fields only after
								// validation and confirmation, so writeSetupToFile stores just a
								// confirmed setup.
								schoolYearS = tyrS;
								schoolDistrictS = tdistS;
								stugdFromS = gdfS;
								stugdToS = gdtS;

								writeSetupToFile();

								setupDial.setVisible(false);
								
								// Column widths and headers for the course table are given in the
								// same order: SEL, GRP, COURSE, GD.
								crsWidthsV = new Vector(1, 1);
								crsWidthsV.addElement("30");
								crsWidthsV.addElement("30");
								crsWidthsV.addElement("150");
								crsWidthsV.addElement("30");
								
								crsHeadV = new Vector(1, 1);
								crsHeadV.addElement("SEL");
								crsHeadV.addElement("GRP");
								crsHeadV.addElement("COURSE");
								crsHeadV.addElement("GD");

								Vector groupsV = new Vector(1, 1);
								manualReader mr = null;
								
								try {
									mr = new manualReader();
									groupsV = mr.getVector("groupcode");
									mr = null;
								} catch (Exception getmancds) {
									getmancds.printStackTrace();
									System.out.println("exception getmancds is:  "+getmancds.toString());
									new showDialog(thisPane, "Problem reading in the transcript groups.\n\nProgram will default in original codes.\n\nERROR:\n\n"+getmancds.toString(), true);
								}
								
								// When the manual reader fails or returns nothing, the nine
								// built-in groups are used so the selection table is never empty.
								if (groupsV==null||groupsV.size()<1) {
									if (groupsV==null) groupsV = new Vector(1, 1);
									groupsV.addElement("1 English");
									groupsV.addElement("2 Computer Education");
									groupsV.addElement("3 Math");
									groupsV.addElement("4 Social Studies");
									groupsV.addElement("5 Science");
									groupsV.addElement("6 Health & PE");
									groupsV.addElement("7 Foreign Languages");
									groupsV.addElement("8 Vocation Ed Electives");
									groupsV.addElement("9 Regular Ed Electives");
								}
								
								Vector sgrpV = new Vector(1, 1);
								
								for (int gI=0;gI<groupsV.size();gI++) {
									String grpS = groupsV.elementAt(gI).toString();
									if (grpS==null) grpS = "";
									grpS = grpS.trim();
									if (grpS.equals("")) continue;
									// Each group entry is expected as "<one character>
									// <description>", e.g. "3 Math" gives number "3" and
									// description "Math"; an entry shorter than two characters
									// makes substring(2) throw and aborts the whole continue
									// action.
									String numS = grpS.substring(0, 1);
									String descS = grpS.substring(2);
									if (numS==null) numS = "";
									numS = numS.trim();
									if (descS==null) descS = "";
									descS = descS.trim();

									if (numS.equals("")||descS.equals("")) continue;
									Vector gV = new Vector(1, 1);
									Boolean selB = null;
									boolean selBool = false;
									// A group row starts ticked only when its number string is
									// already in seltscriptsV, so seltscriptsV must be set before
									// this point or contains throws.
									if (seltscriptsV.contains(numS)) selBool = true;
									selB = new Boolean(selBool);
									gV.addElement(selB);
									gV.addElement(numS);
									gV.addElement(descS);

									sgrpV.addElement(gV);
									gV = null;
									selB = null;
								}
									// One extra row with an empty group number is always appended
									// after the real groups to cover courses that have no group.
									Vector gV = new Vector(1, 1);
									Boolean selB = null;
									boolean selBool = false;
									selB = new Boolean(selBool);
									gV.addElement(selB);
									gV.addElement("");
									gV.addElement("Group not assigned");
									sgrpV.addElement(gV);
									gV = null;
									selB = null;
								Vector coursesV = getCourses();
								// A null course list is replaced by an empty one so the table can
								// still be built.
								if (coursesV==null) {
									coursesV = new Vector(1, 1);
								}
								
								createTscriptSelTable(sgrpV, tscriptHeadV, tscriptTblWidths);
								createCourseSelTable(coursesV, crsHeadV, crsWidthsV);
							} catch (Exception validinputforok) {
								System.out.println("setup ok button action, exception validinputforok is:  "+validinputforok.toString());
								validinputforok.printStackTrace();
								new showDialog(thisPane, "Problem starting the process.\n\nERROR:\n\n"+validinputforok.toString(), true);
							}
						}
					});
					
					// Closing the window ends the whole report just like Quit: help box, other
					// windows, the dialog and this frame are all disposed.
					setupDial.addWindowListener(new WindowAdapter() {

						public void windowClosing(WindowEvent e) {
							try {
								try {
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}
								closeall();
								setupDial.setVisible(false);
								setupDial.dispose();
								
								setVisible(false);
								dispose();
							} catch (Exception closewin) {
								;
							}
						}
					});

					quitButton.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								try {
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}
								closeall();
								setupDial.setVisible(false);
								setupDial.dispose();
								
								setVisible(false);
								dispose();
							} catch (Exception cancelaction) {
								cancelaction.printStackTrace();
								System.out.println("exception cancelaction is:  "+cancelaction.toString());
							}
						}
					});
					
					// The dialog is moved to the lower-right corner of the screen, 30 pixels above
					// the bottom, but never closer than 2 pixels to the top or left edge; this
					// replaces the earlier setLocation.
					int xposI = screenWidth-setupDial.getWidth();
					int yposI = screenHeight-setupDial.getHeight()-30;
					if (xposI<2) xposI = 2;
					if (yposI<2) yposI = 2;
					
					setupDial.setLocation(xposI, yposI);
					try {
						String msg = scu.readFile("[helpscClassSizeCharacteristicsReport]");
						
						scu.manualsetredBoxBool = true;
							// The help box takes three quarters of the free width to the left of
							// the dialog, e.g. screen 1280 and dialog 280 give 750.
							double sizeDbl = (screenWidth-setupDial.getWidth())*.75;
							String sizeS = Double.toString(sizeDbl);
							if (sizeS==null) sizeS = "";
							sizeS = sizeS.trim();
							if (sizeS.equals("")) sizeS = "0";
							// The fraction is cut off the text form of the double to get a whole
							// pixel width, e.g. "750.0" becomes 750.
							if (sizeS.indexOf(".", 0)>-1) sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
							int redwidthI = Integer.parseInt(sizeS);
							// The help box sits directly left of the dialog, top edges aligned.
							scu.xposI = setupDial.getX()-redwidthI;
							scu.yposI = setupDial.getY(); 
	
							scu
								.showRedBox(setupDial, msg,
									"Class Size Characteristics  scClassSizeCharactersticsReport  01/02/2008",
									redwidthI, setupDial.getHeight(), false, true);
					} catch (Exception showsetupDial) {
						System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
						new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
					}
					// The dialog is modal, so setVisible blocks here until it is hidden by
					// continue, quit or close.
					setupDial.setModal(true);
					setupDial.setVisible(true);
		} catch (Exception showsetuperr) {
			showsetuperr.printStackTrace();
			System.out.println("in method 'getsetup()', exception showsetuperr is:  "+showsetuperr.toString());
			JOptionPane
			.showMessageDialog(
				this,
				"Problem displaying the setup screen.\n\n" + "ERROR:\n\n"
					+ showsetuperr.toString(),
				"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);

		}
	}
}
