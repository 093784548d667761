package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import pams.misc.Functions;

public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {

	JRadioButton allCoursesRB = new JRadioButton("All Courses", true);
	JRadioButton singleRB = new JRadioButton("Singletons", false);
	JRadioButton doubleRB = new JRadioButton("Doubletons", false);
	String teamAllConstS = "ALL MASTER SCHEDULE RECORDS";
	String teamlistS = "";
	Vector teamnamesV = null;
	Vector teamHeadersV = new Vector(1,1);
	scErrorScanTeamModel teamModel = null;
	JTable teamTable = null;
	JScrollPane teamScroll = null;
	JPanel teamPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel tableselPanel = new JPanel(new GridLayout(1,2));
	JTextField critValueT = new JTextField("      ");
	String mycriticalValS = "";
	Vector coreCatsV = null;
	scErrorScanTGrpModel cgModel = null;
	JTable coreCatTable = null;
	JScrollPane groupScroll = null;
	JPanel tgrpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JComboBox stugdFromCB = null;
	JComboBox stugdToCB = null;
	String userstugdFromS = "-1";
	String userstugdToS = "12";
	String userasofdateS = "";
	JCheckBox activeCB = new JCheckBox("Active Only", true);
	JTextField asofsetupT = new JTextField();

	private scSetupBox setupDlg;

	private String district;

	private String school;

	private String year;
	
	/**
	 * Builds the grade range, active date, critical level, course type and the team and transcript
	 * group tables inside the setup dialog. It then hooks the year, district and school boxes so
	 * the team table follows them. Any exception here is only printed, which can leave the dialog
	 * partly built.
	 */
	void addExtraSetupControls() {

		try {
			Color criticalBackGColor = setupDlg.center.getBackground();
			String currdate = "";

			// vector of grade levels
			Vector gradesV = new Vector(1,1);
			// "-1" sorts below "00" numerically and is the default lower bound, so the full range
			// -1 to 12 is the initial selection.
			gradesV.addElement("-1"); gradesV.addElement("00");
			gradesV.addElement("01"); gradesV.addElement("02"); gradesV.addElement("03");
			gradesV.addElement("04"); gradesV.addElement("05"); gradesV.addElement("06");
			gradesV.addElement("07"); gradesV.addElement("08"); gradesV.addElement("09");
			gradesV.addElement("10"); gradesV.addElement("11"); gradesV.addElement("12");

			// from student grade combobox
			stugdFromCB = new JComboBox(gradesV);

			// to student grade combobox
			stugdToCB = new JComboBox(gradesV);

			// set up grade range, default -1 to 12

			try {stugdFromCB.setSelectedItem(userstugdFromS);} catch (Exception setdefstgdf) {};
			try {stugdToCB.setSelectedItem(userstugdToS);} catch (Exception setdefstgdt) {};
			
			/* add listeners so that grade range makes sense, e.g. you do NOT start at grade 03
			   and then go down to grade 00  */
			stugdFromCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						String fgdS = stugdFromCB.getSelectedItem().toString();
						String tgdS = stugdToCB.getSelectedItem().toString();
						if (fgdS == null) {fgdS = "-1";}
						fgdS = fgdS.trim();
						if (tgdS == null) {tgdS = "12";}
						tgdS = tgdS.trim();
						int gdfI = Functions.atoi(fgdS);
						int gdtI = Functions.atoi(tgdS);
						// Both grade listeners swap the ends when from is above to, e.g. from 05
						// and to 02 become from 02 and to 05. The saved user values are only
						// updated on a swap, not on every change.
						if (gdfI > gdtI) {
							// Setting the combo selections here fires both listeners again, but
							// after the swap from is no longer above to, so the nested calls do
							// nothing.
							stugdFromCB.setSelectedItem(tgdS);
							stugdToCB.setSelectedItem(fgdS);
							userstugdFromS = tgdS;
							userstugdToS = fgdS;
						}
					} catch (Exception resetgds) {};
				}
			});

			stugdToCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						String fgdS = stugdFromCB.getSelectedItem().toString();
						String tgdS = stugdToCB.getSelectedItem().toString();
						if (fgdS == null) {fgdS = "-1";}
						fgdS = fgdS.trim();
						if (tgdS == null) {tgdS = "12";}
						tgdS = tgdS.trim();
						int gdfI = Functions.atoi(fgdS);
						int gdtI = Functions.atoi(tgdS);
						if (gdfI > gdtI) {
							stugdFromCB.setSelectedItem(tgdS);
							stugdToCB.setSelectedItem(fgdS);
							userstugdFromS = tgdS;
							userstugdToS = fgdS;
						}
					} catch (Exception resetgds) {};
				}
			});

			stugdFromCB.setToolTipText("select starting student grade level");
			stugdToCB.setToolTipText("select ending student grade level");

			stugdFromCB.setMaximumRowCount(15);
			stugdToCB.setMaximumRowCount(15);

			// starting grade and ending grade labels
			JLabel stugdFL = new JLabel("STU GD FROM");
			JLabel stugdTL = new JLabel("STU GD TO");

			// panel for grade specs
			JPanel stugdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			stugdPanel.setBackground(criticalBackGColor);

			stugdPanel.add(stugdFL); stugdPanel.add(stugdFromCB);
			stugdPanel.add(stugdTL); stugdPanel.add(stugdToCB);

			// panel for critical conflict specs
			JLabel critLabel = new JLabel("Critical Conflict Level");
			critLabel.setBackground(criticalBackGColor);
			JPanel criticalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			criticalPanel.setBackground(criticalBackGColor);
			criticalPanel.add(critLabel); 
			criticalPanel.add(critValueT); critValueT.setText(mycriticalValS);

			// add course processing type panel
			JPanel proctypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			proctypePanel.setBackground(criticalBackGColor);
			proctypePanel.add(allCoursesRB); proctypePanel.add(singleRB);
			proctypePanel.add(doubleRB);

			allCoursesRB.setBackground(criticalBackGColor);
			singleRB.setBackground(criticalBackGColor);
			doubleRB.setBackground(criticalBackGColor);
			allCoursesRB.setToolTipText("Select to process all courses");
			singleRB.setToolTipText("Select to process singletons-one offering of the course");
			doubleRB.setToolTipText("Select to process doubletons-two offerings of the course");

			// add listeners for course processing type radiobuttons
			allCoursesRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						// The three course-type buttons are not in a ButtonGroup, so exclusivity
						// is kept by hand here. Singletons and Doubletons only clear All Courses,
						// so both can be checked together.
						singleRB.setSelected(false); doubleRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			singleRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						allCoursesRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			doubleRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						allCoursesRB.setSelected(false);
					} catch (Exception unsel) {unsel.printStackTrace();}
				}
			});

			// panel for active checkbox and date specs
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			// The as-of date defaults to today in MM/dd/yyyy only when the user has not set one,
			// so a date chosen earlier survives rebuilding the controls.
			if (userasofdateS.equals("")) {userasofdateS = currdate;}
			// The checkbox and date field are replaced with new instances each time, so any
			// outside reference to the old ones stops following the dialog.
			activeCB = null; 
			activeCB = new JCheckBox("Active Only", true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			asofsetupT = null; asofsetupT = new JTextField(userasofdateS);
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(criticalBackGColor);
			JPanel asofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			asofPanel.setBackground(criticalBackGColor);
			asofPanel.add(activeCB);
			asofPanel.add(asofsetupT);

			asofsetupT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					Container dtpanel;
					dtpanel = setupDlg.getContentPane();
					showDate(asofsetupT, dtpanel);
				}
			});

			// now create tables for core course group/team selection
			Vector coreHeadersV = new Vector(1,1);
			coreHeadersV.addElement("SEL");
			coreHeadersV.addElement("TRANSCRIPT GROUP");

			// first, re-build groups table
			try {tgrpPanel.remove(groupScroll);} catch (Exception scrollRmEx) {};
			try {coreCatTable.removeAll();} catch (Exception removeoldcattblinfo) {};
			tgrpPanel.revalidate();
			tgrpPanel.repaint();

			// build the transcript group vector
			coreCatsV = buildtscriptvector();

			// build model for core categories table
			cgModel = new scErrorScanTGrpModel(coreCatsV, coreHeadersV);

			// table for core categories
			coreCatTable = new JTable(cgModel);
			coreCatTable.getTableHeader().setReorderingAllowed(false);
			coreCatTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = coreCatTable.getSelectedRow();
						coreCatTable.getSelectedColumn();
						String tmpS = "";
						if (selectedRowI > -1) {
							// The checkbox value is read back as text, so a Boolean shows as
							// "true" or "false". An empty value counts as unchecked and flips to
							// true on the click.
							tmpS = coreCatTable.getModel().getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							if (tmpS.equals("")) {tmpS = "false";}
							if (tmpS.trim().equals("false")) {
								coreCatTable.getModel().setValueAt(new Boolean(true), selectedRowI,0);
							} else {
								coreCatTable.getModel().setValueAt(new Boolean(false), selectedRowI,0);
							}
							// Clearing the selection lets a second click on the same row toggle it
							// again, since the handler reads the selected row on each press.
							coreCatTable.getSelectionModel().clearSelection();
						}
					} catch (Exception tgrptblactionerr) {
						System.out.println("in tscript group table action, exception 'tgrptblactionerr' is:  " +
															 tgrptblactionerr.toString());
					}
				}
			});
			coreCatTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			groupScroll = new JScrollPane(coreCatTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			// set column sizes
			TableColumn column = null;
			int headerWidth = 0;
	        int cellWidth = 0;
	        int numCols = coreCatTable.getModel().getColumnCount();
	        // With auto-resize off, the widths set below are kept as given, and the horizontal
	        // scroll bar appears when they exceed the view.
	        coreCatTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii=0; ii<numCols; ii++) {
				column = coreCatTable.getColumnModel().getColumn(ii);
                if(column != null) {
	                // first column
	                if(column.getModelIndex() == 0) {
				           // The checkbox column stays narrow, 30 wide and at most 75, while the
				           // name column gets the rest, with an upper limit of 640.
				           column.setMinWidth(00);
				           column.setMaxWidth(75);
				           column.setPreferredWidth(30);
	                       column.setWidth(30);
	        		}
	                // second column
		            else if(column.getModelIndex() == 1) {
				        column.setMinWidth(0);
				        column.setMaxWidth(640);
				        column.setPreferredWidth(180);
	                    column.setWidth(180);
			        }
                }
			}

			// place core group table etal in corresponding panels
			tgrpPanel.setBackground(criticalBackGColor);
			tgrpPanel.add(groupScroll);
			tgrpPanel.revalidate();
			tgrpPanel.repaint();

			// re-build team table
			try {if (teamPanel != null) {teamPanel.remove(teamScroll);}} catch (Exception scrollRmEx) {};
			try {if (teamScroll != null) {teamScroll.removeAll();}} catch (Exception removeoldcattblinfo) {};
			teamPanel.revalidate();
			teamPanel.repaint();
			
			// get necessary setup info
			try {
				// Year, district and school are read here before the team table is built, since
				// the team list depends on all three.
				year = setupDlg.yearComboBox.getSelectedItem().toString();
				if (year == null) {year = "";}
				year = year.trim();
			} catch (Exception getselyr) {System.out.println("in scErrorScan.java, exception getselyr is:  " + getselyr.toString());}
			try {
				district = setupDlg.districtComboBox.getSelectedItem().toString();
				if (district == null) {district = "";}
				district = district.trim();
				// Only the text before the first space is kept, e.g. "012 North District" becomes
				// "012", so the code alone is passed on to the team lookup.
				if (district.indexOf(" ",0) > -1) {
					district = district.substring(0, district.indexOf(" ",0));
				}
			} catch (Exception getseldist) {System.out.println("in scErrorScan.java, exception getseldist is:  " + getseldist.toString());}
			try {
				school = setupDlg.schoolComboBox.getSelectedItem().toString();
				if (school == null) {school = "";}
				school = school.trim();
				if (school.indexOf(" ",0) > -1) {
					school = school.substring(0, school.indexOf(" ",0));
				}
			} catch (Exception getselschnum) {System.out.println("in scErrorScan.java, exception getselyr is:  " + getselschnum.toString());}

			// build the team name vector for the selected year, district and school
			teamnamesV = buildteamvector(year, district, school);

			// build model for team table
			teamModel = new scErrorScanTeamModel(teamnamesV, teamHeadersV);
			// table for teams
			teamTable = new JTable(teamModel);
			teamTable.getTableHeader().setReorderingAllowed(false);
			teamTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = teamTable.getSelectedRow();
						teamTable.getSelectedColumn();
						String tmpS = "";
						if (selectedRowI > -1) {
							// The team list is rebuilt from scratch on every click from the
							// checkbox column, so it always mirrors the table and never
							// accumulates stale names.
							teamlistS = "";
							tmpS = teamTable.getModel().getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							if (tmpS.equals("")) {tmpS = "false";}
							if (tmpS.trim().equals("false")) {
								teamTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
								String tnameS = teamTable.getModel().getValueAt(selectedRowI, 1).toString();
								if (tnameS == null) {tnameS = "";}
								tnameS = tnameS.trim();
								for (int nI=0; nI<teamTable.getRowCount(); nI++) {
									String tS = teamTable.getModel().getValueAt(nI, 1).toString();
									if (tS == null) {tS = "";}
									tS = tS.trim();
									// Choosing the ALL row clears every other team, and choosing
									// any other team clears the ALL row, so the ALL row and named
									// teams are never selected together.
									if (tnameS.equals(teamAllConstS)) {
										if (tS.equals(teamAllConstS) == false) {
											teamTable.getModel().setValueAt(new Boolean(false), nI, 0);
										}
									} else {
										if (tS.equals(teamAllConstS) == true) {
											teamTable.getModel().setValueAt(new Boolean(false), nI, 0);
										}
									}
								}
							} else {
								teamTable.getModel().setValueAt(new Boolean(false), selectedRowI,0);
							}
							boolean recselectedBool = false;
							int allLocI = -1;
							for (int nI=0; nI<teamTable.getRowCount(); nI++) {
								String tnameS = teamTable.getModel().getValueAt(nI, 1).toString();
								if (tnameS == null) {tnameS = "";}
								tnameS = tnameS.trim();
								if (tnameS.equals(teamAllConstS)) {allLocI = nI;}
								tmpS = teamTable.getModel().getValueAt(nI,0).toString();
								if (tmpS == null) {tmpS = "";}
								tmpS = tmpS.trim();
								if (tmpS.equals("true")) {
									recselectedBool = true;
									if (tnameS.equals(teamAllConstS) == false) {
										// Names are collected as single-quoted, comma-separated
										// values, e.g. rows A and B checked give 'A','B'. The ALL
										// row is never added, so an empty list stands for all
										// records.
										if (teamlistS.equals("") == false) {
											teamlistS = teamlistS + ",'" + tnameS + "'";
										} else {
											teamlistS = "'" + tnameS + "'";
										}
									}
								}
							}
							// if no recs have been selected, set the ALL team to selected
							if ((recselectedBool == false) && (allLocI > -1)) {
								try {
									teamTable.getModel().setValueAt(new Boolean(true), allLocI,0);
									teamlistS = "";
								} catch (Exception selallteam) {System.out.println("in scErrorScan.java, exception 'selallteam' is:  " + selallteam.toString());}
							}
							teamTable.getSelectionModel().clearSelection();
						}
					} catch (Exception teamtblactionerr) {
						System.out.println("in team selection table action, exception 'teamtblactionerr' is:  " +
															 teamtblactionerr.toString());
					}
					System.out.println();
					System.out.println("teamlistS NOW IS:  " + teamlistS);
					System.out.println();
				}
			});
			teamTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			teamScroll = new JScrollPane(teamTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// set column sizes
			column = null;
			headerWidth = 0;
	        cellWidth = 0;
	        numCols = teamTable.getModel().getColumnCount();
	        teamTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii=0; ii<numCols; ii++) {
				column = teamTable.getColumnModel().getColumn(ii);
                if(column != null) {
	                // first column
	                if(column.getModelIndex() == 0) {
				           column.setMinWidth(00);
				           column.setMaxWidth(75);
				           column.setPreferredWidth(30);
	                       column.setWidth(30);
	        		}
	                // second column
		            else if(column.getModelIndex() == 1) {
				        column.setMinWidth(0);
				        column.setMaxWidth(640);
				        column.setPreferredWidth(250);
	                    column.setWidth(250);
			        }
                }
			}

			// place team table panel in correct panel
			teamPanel.setBackground(criticalBackGColor);
			teamPanel.add(teamScroll);
			teamPanel.revalidate();
			teamPanel.repaint();

			// The team and group panels share one row of two equal grid cells within a preferred
			// 580 by 175 area.
			tableselPanel.setPreferredSize(new Dimension(580,175));
			tableselPanel.add(teamPanel);
			tableselPanel.add(tgrpPanel);

			// add all panels to center panel
			setupDlg.getCenterPanel().add(stugdPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(asofPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(criticalPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(proctypePanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);
			setupDlg.getCenterPanel().add(tableselPanel, pams.misc.ParagraphLayout.NEW_PARAGRAPH);

			setupDlg.getCenterPanel().repaint();
			setupDlg.getCenterPanel().revalidate();

			Dimension dlgDim = setupDlg.getPreferredSize();
			int dlgwidthI = dlgDim.width;
			int dlgheightI = dlgDim.height;
			dlgDim = null;

			// Viewport sizes are set after the dialog's preferred size is read, so they do not
			// affect the width used for setSize.
			coreCatTable.setPreferredScrollableViewportSize(new Dimension(220,150));
			teamTable.setPreferredScrollableViewportSize(new Dimension(280,150));
			// Height is fixed at 530 while width follows the dialog's preferred width plus 15, so
			// adding more rows of controls above can push the tables below the visible area.
			setupDlg.setSize(dlgwidthI + 15, 530);
			setupDlg.setLocation(170, 25);

			// add year district and school combo box action listeners 
			setupDlg.yearComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						year = setupDlg.yearComboBox.getSelectedItem().toString();
						if (year == null) {year = "";}
						year = year.trim();
						updateteamtable(year, district, school);
					} catch (Exception setupyearboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupyearboxactionerr' is:  " + setupyearboxactionerr.toString());}
				}
			});
			setupDlg.districtComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						district = setupDlg.districtComboBox.getSelectedItem().toString();
						if (district == null) {district = "";}
						district = district.trim();
						if (district.indexOf(" ",0) > -1) {
							district = district.substring(0, district.indexOf(" ",0));
						}
						updateteamtable(year, district, school);
					} catch (Exception setupdistboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupdistboxactionerr' is:  " + setupdistboxactionerr.toString());}
				}
			});
			setupDlg.schoolComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						school = setupDlg.schoolComboBox.getSelectedItem().toString();
						if (school == null) {school = "";}
						school = school.trim();
						if (school.indexOf(" ",0) > -1) {
							school = school.substring(0, school.indexOf(" ",0));
						}
						updateteamtable(year, district, school);
					} catch (Exception setupschboxactionerr) {System.out.println("in method 'addExtraSetupControls', exception 'setupschboxactionerr' is:  " + setupschboxactionerr.toString());}
				}
			});
		} catch (Exception extrasetupcontrols) {System.out.println("in method 'addExtraSetupControls', exception 'extrasetupcontrols' is:  " + extrasetupcontrols.toString());}
	}
}
