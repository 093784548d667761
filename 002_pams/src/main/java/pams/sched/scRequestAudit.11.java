package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestAudit extends JFrame implements Runnable {

    /**
     * These are written by the setup dialog's option radio buttons and also seed those buttons, so
     * the choice carries over to the next time the dialog is built.
     */
    public boolean inclopt3Bool;
    public boolean opt3onlyBool;
    Color panelbg;
    Color yellowColor;
    TableSorter myTableSort;
    UIButton quitB;
    String origSchS;
    String origDistS;
    boolean hasKP;
    int screenWidth;
    int screenHeight;
    String schoolNumberS;

    /**
     * Setup dialog for the request audit. initDialog builds it, fills it from the settings file
     * and shows it modally. Callers read okClickedBool and myCoreGroupsV after it closes.
     */
    class setupDialog extends JDialog {
        // *******************Setup screen ************************

        PAMSLabel yearL =
            new PAMSLabel(" Year:", "Year to process", true, false);
        PAMSLabel distL =
            new PAMSLabel("  District:", "District to process", true, false);
        PAMSLabel schoolL =
            new PAMSLabel(" School:", "School to process", true, false);

        PAMSLabel gPeriodL =
            new PAMSLabel("  No.  Semesters:",
                          "Number of semesters your school has", true, false);
        PAMSLabel gdFromL =
            new PAMSLabel(" Stu Gd From:", "Starting student grade range", true,
                          false);
        PAMSLabel gdToL =
            new PAMSLabel("  Stu Gd To:", "Ending student grade range", true,
                          false);
        PAMSLabel numClassPdsL =
            new PAMSLabel(" No. Class Pds:",
                          "Number of class periods your school has", true,
                          false);
        PAMSLabel spedL =
            new PAMSLabel("  SPED:", "Select to skip special education students",
                          true, false);

        JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
        JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");

        JRadioButton inclopt3RB = new JRadioButton("Include Opt 3 Stus", inclopt3Bool);
        JRadioButton opt3onlyRB = new JRadioButton("Include Opt 3 Stus Only", opt3onlyBool);

        // JComboBoxes
        PAMSComboBox yearCB = new PAMSComboBox();
        PAMSComboBox distCB = new PAMSComboBox(getDists());
        PAMSComboBox schoolCB = new PAMSComboBox();
        PAMSComboBox gPeriodCB = new PAMSComboBox();

        PAMSComboBox gdFromCB = new PAMSComboBox();
        PAMSComboBox gdToCB = new PAMSComboBox();
        PAMSComboBox numClassPdsCB = new PAMSComboBox();

        JRadioButton skipSpedRB = new JRadioButton("Skip SPED Stus");

        JTable coreCatTable;
        UIButton okB = new UIButton("Ok");
        UIButton quitB = new UIButton("Quit");
        JLabel spacer1L = new JLabel(" ");
        JLabel spacer2L = new JLabel(" ");
        /**
         * Five rows of four cells give 20 slots. initDialog adds exactly 20 components in
         * label/control pairs, so adding or removing one shifts every later control into the wrong
         * cell.
         */
        JPanel panel1 = new JPanel(new GridLayout(5, 4));
        JPanel setupMidPanel = new JPanel(new BorderLayout());
        JPanel optPanel = new JPanel(new GridLayout(1,2));
        JPanel panel2 = new JPanel(new GridLayout(1, 1));
        JPanel panel3 = new JPanel(new GridLayout(1, 4));

        JPanel outPanel1 = new JPanel(new GridLayout(1, 1));
        JPanel outPanel2 = new JPanel(new GridLayout(1, 1));
        JPanel outPanel3 = new JPanel(new GridLayout(1, 1));

        String mDistS = "";
        String mSchoolS = "";
        String mYearS = "";
        showDialog mDialog;
        coreGroupsModel cgModel;
        TableSorter myTableSort;
        JScrollPane scrollPane;
        // If OK selected from the setup screen, this becomes true.
        // If the user selects quit or presses the 'x' on the 
        // upper right corner of setup screen, this remains false.
        public Vector myCoreGroupsV = new Vector(1, 1);
        public boolean okClickedBool = false;
        boolean toScreenB = true;
        int screenWidth = 0;
        int screenHeight = 0;
        scUtility scu = null;

        void initDialog(Container mypane, String mpermitS) {
            // A failure here is only logged; setup continues with scu left null.
            try {
                scu = new scUtility();
            } catch (Exception initscu) {
                System.out.println("in initDialog of setupDialog, exception \'initscu\' is:  " +
                                   initscu.toString());
            }
            try {
                manualReader mread = new manualReader();
                Vector crsgradesV = new Vector(1, 1);
                try {
                    // If reading fails, crsgradesV keeps whatever it held and the setup continues
                    // with it.
                    crsgradesV = mread.getVector("coursegrades");
                    // strip empty values from list
                    if (crsgradesV != null && crsgradesV.size() > 0) {
                        for (int tI = 0; tI < crsgradesV.size(); tI++) {
                            String cgdS =
                                crsgradesV.elementAt(tI).toString();
                            if (cgdS == null) {
                                cgdS = "";
                            }
                            cgdS = cgdS.trim();
                            if (cgdS.equals("")) {
                                crsgradesV.removeElementAt(tI);
                                // recheck the element that moved into this slot
                                tI--;
                            }
                        }
                    }

                } catch (Exception getcrsgrades) {
                    System.out.println("exception getcrsgrades is:  " +
                                       getcrsgrades.toString());
                }


                // Both grade boxes are built from the same filtered list and replace the
                // field-initialized boxes. This must happen before they are added to panel1, or
                // the empty boxes would be shown.
                gdFromCB = new PAMSComboBox(crsgradesV);
                gdToCB = new PAMSComboBox(crsgradesV);
                Vector clspdsV = buildClassPeriods();
                numClassPdsCB = new PAMSComboBox(clspdsV);
                // Reads the last run's values into mYearS, mDistS and mSchoolS. It must run before
                // the year, district and school boxes are filled and selected below.
                clspdsV = null;
                // fill settings from last run
                getSetupValuesFromFile();

                toScreenB = true;
                Color panelbg = new Color(102, 153, 153);
                Color yellowColor = new Color(250, 251, 206);

                String coursetipS = "<html><body>Use Crs Sch No.:<br><br>" +
                                    " Select to limit courses by school number.<br>" +
                                    "All course lookup processes will use<br>" +
                                    "this option.</body></html>";

                // set up radio buttons
                printerRadioScrnB.setBackground(panelbg);
                printerRadioScrnB.setForeground(yellowColor);
                printerRadioScrnB.setSelected(true);
                printerRadioScrnB.setBorder(new BevelBorder(BevelBorder.RAISED));
                printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
                printerRadioScrnB.setToolTipText("select to print to screen");
                printerRadioScrnB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        RadioScrnB_actionPerformed(e);
                    }
                });
                printerRadioPrinterB.setBackground(panelbg);
                printerRadioPrinterB.setForeground(yellowColor);
                printerRadioPrinterB.setSelected(false);
                printerRadioPrinterB.setBorder(new BevelBorder(BevelBorder.RAISED));
                printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
                printerRadioPrinterB.setToolTipText("select to print to printer");
                printerRadioPrinterB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        RadioPrinterB_actionPerformed(e);
                    }
                });

                // set up panels
                panel1.setBackground(panelbg);
                panel2.setBackground(panelbg);
                optPanel.setBackground(panelbg);
                panel3.setBackground(panelbg);

                outPanel1.setBackground(panelbg);
                outPanel2.setBackground(panelbg);
                outPanel3.setBackground(panelbg);

                panel1.add(yearL);
                // Replaces the field-initialized year box. Listeners and settings must be attached
                // to this new instance, which is why they follow.
                yearCB = getYears();
                yearCB.setToolTipText("Select a year for the audit");
                yearCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                yearCB.setEditable(true);
                try {
                    yearCB.setSelectedItem(mYearS);
                } catch (Exception setyr) {
                    setyr.printStackTrace();
                }
                distCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                distCB.setToolTipText("Select your district");
                distCB.setEditable(true);
                try {
                    distCB.setSelectedItem(mDistS);
                } catch (Exception setyr) {
                    setyr.printStackTrace();
                }

                // Built with the saved school, but the selection is then set to origSchS.
                schoolCB = new PAMSComboBox(getSchools(mSchoolS));
                schoolCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                schoolCB.setToolTipText("Select school to audit");
                schoolCB.setEditable(true);
                try {
                    schoolCB.setSelectedItem(origSchS);
                } catch (Exception setsch) {
                    setsch.printStackTrace();
                }

                yearCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            String tyrS =
                                yearCB.getSelectedItem().toString();
                            if (tyrS == null) {
                                tyrS = "";
                            }
                            tyrS = tyrS.trim();
                            String tdistS =
                                distCB.getSelectedItem().toString();
                            if (tdistS == null) {
                                tdistS = "";
                            }
                            tdistS = tdistS.trim();
                            String tschnumS =
                                schoolCB.getSelectedItem().toString();
                            if (tschnumS == null) {
                                tschnumS = "";
                            }
                            tschnumS = tschnumS.trim();
                            // The school to reselect falls back in order: the current selection,
                            // then schoolNumberS, then origSchS.
                            String defschS = tschnumS;
                            if (defschS == null) {
                                defschS = "";
                            }
                            defschS = defschS.trim();
                            if (defschS.equals("")) {
                                defschS = schoolNumberS;
                            }
                            if (defschS.equals("")) {
                                defschS = origSchS;
                            }
                            // Changing year or district rebuilds the school list for that pair
                            // while trying to keep the chosen school.
                            refreshschcombo(tyrS, tdistS, defschS);
                        } catch (Exception getdists) {
                            getdists.printStackTrace();
                        }
                    }
                });

                panel1.add(yearCB);

                panel1.add(distL);
                distCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            String tyrS =
                                yearCB.getSelectedItem().toString();
                            if (tyrS == null) {
                                tyrS = "";
                            }
                            tyrS = tyrS.trim();
                            String tmpdistS =
                                distCB.getSelectedItem().toString();
                            if (tmpdistS == null) {
                                tmpdistS = "";
                            }
                            tmpdistS = tmpdistS.trim();
                            String tschnumS =
                                schoolCB.getSelectedItem().toString();
                            if (tschnumS == null) {
                                tschnumS = "";
                            }
                            tschnumS = tschnumS.trim();
                            String defschS = tschnumS;
                            if (defschS == null) {
                                defschS = "";
                            }
                            defschS = defschS.trim();
                            if (defschS.equals("")) {
                                defschS = schoolNumberS;
                            }
                            if (defschS.equals("")) {
                                defschS = origSchS;
                            }
                            refreshschcombo(tyrS, tmpdistS, defschS);
                        } catch (Exception getdists) {
                            getdists.printStackTrace();
                        }
                    }
                });
                // A saved district is applied only when one was read from the file; otherwise the
                // default selection stays.
                if (!mDistS.equals("")) {
                    setComboValueFromFile(distCB, mDistS);
                }

                panel1.add(distCB);


                panel1.add(schoolL);

                //	if has KP, disable dist & school fields
                if (hasKP && !origSchS.equals("700")) {
                    try {
                        distCB.setEnabled(false);
                        String selschS = "";
                        try {
                            selschS = schoolCB.getSelectedItem().toString();
                        } catch (Exception getselsch) {
                        }
                        if (selschS == null) {
                            selschS = "";
                        }
                        selschS = selschS.trim();
                        int schnumI = 0;
                        try {
                            schnumI = Integer.parseInt(selschS);
                        } catch (Exception getsch) {
                        }
                        if (!selschS.equals("") && schnumI > 0 &&
                            !selschS.equals("000")) {
                            schoolCB.setEnabled(false);
                        }
                    } catch (Exception disableboxes) {
                        System.out.println("exception disableboxes is:  " +
                                           disableboxes.toString());
                    }
                }

                // if has KP and the district isn't 900, lock the district box
                if (hasKP && !origDistS.equals("900")) {
                    try {
                        distCB.setEnabled(false);
                    } catch (Exception ddist) {
                        ddist.printStackTrace();
                    }
                }

                panel1.add(schoolCB);

                panel1.add(gPeriodL);
                // Only 2 or 4 semesters are offered.
                Vector gpsV = new Vector(1, 1);
                gpsV.addElement("2");
                gpsV.addElement("4");
                gPeriodCB = new PAMSComboBox(gpsV);
                gPeriodCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gPeriodCB.setToolTipText("Select number of semesters in your school year");

                gPeriodCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setNonBlank(gPeriodCB);
                    }
                });
                panel1.add(gPeriodCB);

                panel1.add(numClassPdsL);
                numClassPdsCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                numClassPdsCB.setToolTipText("Select number of class periods per day");
                numClassPdsCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setNonBlank(numClassPdsCB);
                    }
                });

                panel1.add(numClassPdsCB);
                skipSpedRB.setBackground(panelbg);
                skipSpedRB.setForeground(yellowColor);
                skipSpedRB.setToolTipText("Check to SKIP Sped students, uncheck to process them");
                panel1.add(spedL);
                panel1.add(skipSpedRB);

                panel1.add(gdFromL);
                // Shows up to 15 grades without scrolling.
                gdFromCB.setMaximumRowCount(15);
                gdFromCB.setEditable(true);
                gdFromCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gdFromCB.setToolTipText("Select starting grade to audit");
                gdFromCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        verifyGrades(gdFromCB);
                    }
                });
                panel1.add(gdFromCB);


                panel1.add(gdToL);
                gdToCB.setMaximumRowCount(15);
                gdToCB.setEditable(true);
                gdToCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gdToCB.setToolTipText("Select ending grade to audit");
                gdToCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        verifyGrades(gdToCB);
                    }
                });
				panel1.add(gdToCB);
				
				inclopt3RB.addActionListener(new ActionListener( ) {
				                public void actionPerformed(ActionEvent ae) {
                                    try {
									// "Only" implies "include", so clearing include also clears
									// only. Checking only does not check include.
									if (!inclopt3RB.isSelected()) {
									  opt3onlyRB.setSelected(false);
									}
				                    inclopt3Bool = inclopt3RB.isSelected();
				                    opt3onlyBool = opt3onlyRB.isSelected();
									} catch (Exception optsel) {
									   optsel.printStackTrace();
									}
				                }
				            });	

				opt3onlyRB.addActionListener(new ActionListener( ) {
				                public void actionPerformed(ActionEvent ae) {
                                    try {
				                    inclopt3Bool = inclopt3RB.isSelected();
				                    opt3onlyBool = opt3onlyRB.isSelected();
									} catch (Exception optsel) {
									   optsel.printStackTrace();
									}
				                }
				            });	

				// setSelected does not fire the action listeners, so restoring the saved state
				// here does not rewrite inclopt3Bool or opt3onlyBool.
				inclopt3RB.setSelected(inclopt3Bool);

				opt3onlyRB.setSelected(opt3onlyBool);

				inclopt3RB.setBackground(panelbg);
				opt3onlyRB.setBackground(panelbg);

				inclopt3RB.setToolTipText("Include option 3 students");
				opt3onlyRB.setToolTipText("Include ONLY option 3 students");

				optPanel.add(inclopt3RB);
				optPanel.add(opt3onlyRB);

				panel1.add(new JLabel(" "));

                panel1.add(printerRadioScrnB);
                panel1.add(new JLabel(" "));
                panel1.add(printerRadioPrinterB);
				skipSpedRB.setBorder(new BevelBorder(BevelBorder.RAISED));

                Vector coreHeadersV = new Vector(1, 1);
                coreHeadersV.addElement("Select");
                coreHeadersV.addElement("Course Name (Transcript Group)");
                Vector coreCatsV = getCategories();
                // One table row per category; the row and column counts come from the same Vectors
                // passed as data.
                cgModel = new coreGroupsModel(coreCatsV, coreHeadersV, coreCatsV.size(), coreHeadersV.size());

                myTableSort = new TableSorter(cgModel);
                coreCatTable = new JTable(myTableSort);
                myTableSort.addMouseListenerToHeaderInTable(coreCatTable);


                try {
                    ExcelAdapter myEA = new ExcelAdapter(coreCatTable);
                } catch (Exception setexceladapter) {
                    setexceladapter.printStackTrace();
                }

                coreCatTable.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent e) {
                        try {
                            int selectedRowI =
                                coreCatTable.getSelectedRow();
                            int colClickedI =
                                coreCatTable.getSelectedColumn();
							// Only a click in the Select column toggles. A null or blank value
							// counts as "Yes", so the first click on such a row sets it to "No".
							if (selectedRowI > -1 && colClickedI == 0) {
                                String seleValueS =
                                    (String)coreCatTable.getValueAt(selectedRowI,
                                                                                  0);
                                if (seleValueS == null) {
                                    seleValueS = "Yes";
                                }
								seleValueS = seleValueS.trim();
                                if (seleValueS.equals("")) {
 seleValueS = "Yes";
                                }
								String coreDesc =
                                    (String)coreCatTable.getValueAt(selectedRowI,
                                                                                  1);
								if (coreDesc == null) {
 coreDesc = "";
                                }
								coreDesc = coreDesc.trim();
								// toggle the selection
								if (seleValueS.equals("Yes")) {
                                    seleValueS = "No";
                                } else {
                                    seleValueS = "Yes";
                                }

                                // The model receives a two-element Vector of the new selection and
                                // the description, not a plain string.
                                Vector newV = new Vector(1, 1);
                                newV.addElement(seleValueS);
                                newV.addElement(coreDesc);
								coreCatTable.getModel().setValueAt(newV,
                                                                                 selectedRowI,
                                                                                 colClickedI);
								coreCatTable.revalidate();
								coreCatTable.repaint();
                            }
                        } catch (Exception setYrsAction) {
                            System.out.println("in " + "myYrsList" +
                                               " mousePressed: Exception setYrsAction is:  " +
                                               setYrsAction);
                            System.out.println("in " + "myYrsList" +
                                               " mousePressed: unable to select selected year, defaulting to student year selected");
                        }
                    }
                });
				coreCatTable.getColumnModel();
				coreCatTable.getSelectionModel();

				// turn off auto-resize for horizontal scrolling
				coreCatTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                scrollPane = new JScrollPane(coreCatTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				coreCatTable.setBorder(new BevelBorder(BevelBorder.RAISED));
				setColumnSizes();

                setupMidPanel.add(optPanel,BorderLayout.NORTH);
                setupMidPanel.add(panel2, BorderLayout.CENTER);

                panel2.add(scrollPane);
                okB.setToolTipText("Click to start the audit");
                okB.setBackground(panelbg);
                panel3.add(spacer1L);
                panel3.add(okB);
                okB.setBorder(new BevelBorder(BevelBorder.RAISED));
				
				okB.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e) {
                        try {
                            // Failure to close helper windows is ignored so the dialog still
                            // closes.
                            scUtility.closeAll();
                        } catch (Exception closeredbox) {
                        }
                        // save settings used into file
                        writeSetupToFile();
						myCoreGroupsV = getCoreGroupsFromTable();
					    okClickedBool = true;
                        setVisible(false);
                        dispose();
				    }
				});

				                // Closing with the window control saves the settings like OK does,
				                // but okClickedBool stays false, so no audit runs.
				                this.addWindowListener(new WindowAdapter() {
				                    public void windowClosing(WindowEvent e) {
                                        try {
                                            scUtility.closeAll();
                                        } catch (Exception closeredbox) {
                                        }
				                        // save settings used into file
				                        writeSetupToFile();
                                        setVisible(false);
                                        dispose();
				                    }
				                });
				quitB.setToolTipText("Click to exit the setup without running an audit");
				quitB.setBackground(panelbg);
				panel3.add(quitB);
				panel3.add(spacer2L);
				quitB.setBorder(new BevelBorder(BevelBorder.RAISED));

				// Quit closes without saving, so the settings file keeps the values from the last
				// OK or window close.
				quitB.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e) {
                        try {
                            scUtility.closeAll();
                        } catch (Exception closeredbox) {
                        }
                        setVisible(false);
                        dispose();
				    }
				});

                outPanel1.add(panel1);

                outPanel2.add(setupMidPanel);

                outPanel3.add(panel3);
                outPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
                outPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
                outPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
                getContentPane().add(outPanel1, BorderLayout.NORTH);
                getContentPane().add(outPanel2, BorderLayout.CENTER);
                getContentPane().add(outPanel3, BorderLayout.SOUTH);
                // Applied after all controls exist so saved options can be set on them.
                setSetupOptionsFromFile();
                setSize(480, 440);

                // Places the dialog at the bottom-right of the screen, 30 px above the bottom
                // edge. For a 1024x768 screen and the 480x440 size, x = 544 and y = 298. Either
                // value is clamped to 2 so the dialog never starts off-screen.
                int xposI = screenWidth - getWidth();
                int yposI = screenHeight - getHeight() - 30;
                if (xposI < 2) {
                    xposI = 2;
                }
                if (yposI < 2) {
                    yposI = 2;
                }
                setLocation(xposI, yposI);


                try {
                    String heldbox = scUtility.readFile("[helpscRequestAudit]");
                    scUtility.manualsetredBoxBool = true;
                    // The red help box takes the width left of the dialog and is positioned to end
                    // where the dialog begins, so the two sit side by side at the same height.
                    int redwidthI = screenWidth - getWidth();
                    scUtility.xposI = getX() - redwidthI;
                    scUtility.yposI = getY();
                    scUtility.showRedBox(this,
                                              heldbox,
                                              "Student Request Audit  01/29/2009",
                                              redwidthI , getHeight(), false,
                                              true);
                } catch (Exception showseplaceredboxex) {
                    System.out.println("exception showseplaceredboxex is:  " +
                                       showseplaceredboxex.toString());
                    new showDialog(getContentPane(), "Unable to show the 'red box' help screen.",
                                                  true);
                }

                // Modal must be set before setVisible. The call then blocks until OK, Quit or the
                // window close disposes the dialog, so the caller sees the final okClickedBool.
                setModal(true);
                setVisible(true);
            } catch (Exception initEx) {
                // put up dialog box indicating action
                mDialog =
new showDialog(getContentPane(), "Unable to initialize the setup screen",
                                               true);
                System.out.println("Exception initEx is: " + initEx);
                System.out.println("Unable to process and display the setup screen");
            }
        }

    }
}
