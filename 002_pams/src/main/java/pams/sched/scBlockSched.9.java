package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DisplayMessage;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;
import pams.resource.reTranscriptGrades;
import pams.stumaster.stTeacherAffidavit;
import pams.stumaster.stuPrintCGrades;

/**
 * Frame for block scheduling. Many current-selection values are static, so they are shared by
 * every open instance and survive after this frame closes.
 */
public class scBlockSched extends JFrame implements Runnable, Printable {
	private JDialog blockProgram;

	private PCLDataLink dlink;

	private String schoolYearS;

	private String schoolNumberS;

	private String schoolDistrictS;

	/**
	 * initloadB and initloadB2 are static and reassigned each time setButtonPanelVert2 runs, so
	 * they always refer to the most recently built panel.
	 */
	public static PAMSButton initloadB;

	public static PAMSButton showstusB;

	public static PAMSButton initloadB2;

	private showDialog myDialog;

	private static String EMPTY_STRING = "";

	private static String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";

	private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";

	private Master master;

	private JPanel buttonPanelV2;

	private Color yellowColor;

	JCheckBox alphaStuC;

	JCheckBox alphaGradeC;

	JCheckBox HRalphaC;

	JTable blocksHTbl;

	private JTable stuTable;

	private JTable autoTable2;

	String OrderS;

	private PAMSComboBox yearC;

	private PAMSComboBox districtC;

	private PAMSComboBox schoolC;

	public static String grade = EMPTY_STRING;

	public static String blname = EMPTY_STRING;

	public static String htea = EMPTY_STRING;

	public static String blno = EMPTY_STRING;

	public static String year = EMPTY_STRING;

	public static String school = EMPTY_STRING;

	public static String district = EMPTY_STRING;

	public static String load = EMPTY_STRING;

	public static String room = EMPTY_STRING;

	public static String blockdesc = EMPTY_STRING;

	public static String sidno = EMPTY_STRING;

	public static String name = EMPTY_STRING;

	public static String homeroom = EMPTY_STRING;

	public static String stugrade = EMPTY_STRING;

	public static String hteaid = EMPTY_STRING;

	private String chosenGrade;

	private String stublock;

	private scBlockArea scBlocks;

	/**
	 * Access level checked by the INIT button. Only the exact value "RW" allows the master
	 * schedule counts to be reset.
	 */
	public static String Permit = EMPTY_STRING;

	/**
	 * Builds the six-row vertical button column and wires all the handlers. initloadB2 and
	 * showstusB get listeners here but are not added to this panel.
	 */
	public void setButtonPanelVert2() {
		// used yellow

		int mark = 0;

		Color popupColor = yellowColor;

		buttonPanelV2 = new JPanel(new GridLayout(6, 1, 0, 2));

		buttonPanelV2.setBackground(popupColor);

		PAMSButton homeroomB = new PAMSButton("HMRM", "View Homeroom Teacher Lists");

		PAMSButton initB = new PAMSButton("INIT", "Reset Master Schedule Counts");

		PAMSButton greyB = new PAMSButton("RVW", "Review Programs on Popup Menu");

		PAMSButton curvsB = new PAMSButton("CURV", "Show Transcript Curves Grid");

		PAMSButton gradesB = new PAMSButton("GRADE", "Show Grades Grid");

		initloadB = new PAMSButton("INIT BLK", "Reset Block Schedule Counts");

		initloadB2 = new PAMSButton("INIT BLK", "Reset Block Schedule Counts");

		showstusB = new PAMSButton("Refreshes Student Listing", "");

		homeroomB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				new stTeacherAffidavit(master);

			}
		});

		showstusB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// The checkboxes are tested in this order and the first selected one wins. If none
				// is selected, OrderS keeps its previous value.
				if (alphaStuC.isSelected()) {

					OrderS = "ORDER BY stlname, stfname, stmidname";

				} else {
					if (alphaGradeC.isSelected()) {

						OrderS = "ORDER BY stlname, stfname, stgrade";

					} else {
						if (HRalphaC.isSelected()) {

							OrderS = "ORDER BY sthomeroom, stlname, stfname";

						}

					}
				}

				showMasterStudentsList();

			}
		});

		// Rereads block loads and copies them into the block table without resetting any counts
		// first. Compare initloadB, which recalculates the counts before reading them.
		initloadB2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				String sschS = "";
				DisplayMessage dm = new DisplayMessage("Refreshing counts, please wait...");

				try {
					sschS = schoolC.getSelectedItem().toString();

					// school number is the last three characters of the selection
					try {
						if (sschS.length() > 3) {

							sschS = sschS.substring(sschS.length() - 3, sschS.length());
						}

					} catch (Exception aioobe) {
					}

					if (sschS == null) {
						sschS = "";
					}
					sschS = sschS.trim();

				} catch (Exception getschnumblk) {
					System.out.println("exception getschnumblk in showMasterStudentsList is:  " + getschnumblk);
				}

				String sdistS = "";

				try {
					sdistS = districtC.getSelectedItem().toString();

					if (sdistS == null) {
						sdistS = "";
					}
					sdistS = sdistS.trim();

				} catch (Exception getdistnumblk) {
					System.out.println("exception getdistnumblk iis:  " + getdistnumblk);
				}

				String syearS = "";

				try {
					syearS = yearC.getSelectedItem().toString();

					if (syearS == null) {
						syearS = "";
					}
					syearS = syearS.trim();

				} catch (Exception getyearblk) {
					System.out.println("exception getyearblk iis:  " + getyearblk);
				}

				PreparedStatement newblkstuPS = null;

				ResultSet newcurrblkRS = null;

				try {
					// Only blocks with no blresec value, either null or empty, are read. Rows
					// whose block has one keep their old load on screen.
					String readblkstuS = "select distinct blno, blload, blschool from blocks where blyear=? and bldistrict = ? and blschool = ? "
							+ "and (blresec is null or blresec = '') ";

					newblkstuPS = dlink.prepareStatement(readblkstuS, false);
					newblkstuPS.setString(1, syearS);
					newblkstuPS.setString(2, sdistS);
					newblkstuPS.setString(3, sschS);

					System.out.println("query to get new blload for screen update is:  " + newblkstuPS.toString());

					newcurrblkRS = newblkstuPS.executeQuery();

				} catch (Exception readstufloat) {

					System.out.println("exception readstufloat is:  " + readstufloat);
					newcurrblkRS = null;

				}
				// loop through blocks and change txt fields where applicable
				try {
					for (int xI = 0; xI < blocksHTbl.getModel().getRowCount(); xI++) {

						String xblknoS = "";
						String xblkschS = "";
						String xblkdistS = "";

						xblknoS = blocksHTbl.getModel().getValueAt(xI, 1).toString();
						if (xblknoS == null) {
							xblknoS = "";
						}
						xblknoS = xblknoS.trim();

						xblkschS = blocksHTbl.getModel().getValueAt(xI, 5).toString();
						if (xblkschS == null) {
							xblkschS = "";
						}
						xblkschS = xblkschS.trim();

						xblkdistS = blocksHTbl.getModel().getValueAt(xI, 6).toString();
						if (xblkdistS == null) {
							xblkdistS = "";
						}
						xblkdistS = xblkdistS.trim();

						// inner loop through new counts
						if (newcurrblkRS != null && (newcurrblkRS.first())) {

							do {

								String tcurrnoS = "";
								String tloadS = "";
								int tloadI = 0;

								tcurrnoS = newcurrblkRS.getString("blno");
								if (tcurrnoS == null) {
									tcurrnoS = "";
								}
								tcurrnoS = tcurrnoS.trim();

								if (!tcurrnoS.equals("")) {
									if (xblknoS.equals(tcurrnoS)) {
										if (xblkdistS.equals(sdistS)) {
											if (xblkschS.equals(sschS)) {
												// set load on screen
												tloadI = newcurrblkRS.getInt("blload");
												String xcntS = "";
												xcntS = xcntS + tloadI;
												blocksHTbl.getModel().setValueAt(xcntS, xI, 2);

												blocksHTbl.revalidate();
												blocksHTbl.repaint();

											} // school matches

										} // dist matches

									} // block number matches
								} // new count is not blank

							} while (newcurrblkRS.next());// inner loop through new counts

						} // got new counts

					} // loop through jtable

				} catch (Exception newloadcnt) {
					System.out.println("exception newloadcnt is:  " + newloadcnt);
				}
				// The wait message is closed last, so it stays visible through both the read and
				// the table update. Any failure while closing it is ignored.
				try {

					dm.setVisible(false);
					dm.dispose();
					dm = null;
				} catch (Exception closedm) {
				}

			}
		});

		// Recalculates block counts for the selected year, district and school, then refreshes the
		// load column from the new values.
		initloadB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				DisplayMessage blkdm = new DisplayMessage("Refreshing block counts, please wait...");

				String sdistS = "";

				try {
					sdistS = districtC.getSelectedItem().toString();

					if (sdistS == null) {
						sdistS = "";
					}
					sdistS = sdistS.trim();

				} catch (Exception getdistnumblk) {
					System.out.println("exception getdistnumblk iis:  " + getdistnumblk);
				}

				String syearS = "";

				try {
					syearS = yearC.getSelectedItem().toString();

					if (syearS == null) {
						syearS = "";
					}
					syearS = syearS.trim();

				} catch (Exception getyearblk) {
					System.out.println("exception getyearblk iis:  " + getyearblk);
				}

				String sschS = "";
				try {
					sschS = schoolC.getSelectedItem().toString();

					if (!sschS.equals("")) {

						// school number is the last word of the selection
						if (sschS.contains(" ")) {

							PCLPamsTokenizer ptok = new PCLPamsTokenizer(sschS, " ");

							while (ptok.hasMoreTokens()) {
								sschS = ptok.nextToken();
							}
						}

						sschS = sschS.trim();
					}
				} catch (Exception getschnumblk) {
					System.out.println("exception getschnumblk in showMasterStudentsList is:  " + getschnumblk);
				}

				// The parsed school number is stored in the shared static field school. The
				// requery and the row matching below read it from there.
				school = sschS;
				if (school == null) {
					school = "";
				}
				school = school.trim();

				// reset the block counts
				scInitBlockCounts bscinit = new scInitBlockCounts(master, null, blockProgram, syearS, school, sdistS,
						"", dlink);
				bscinit.getThread().run();

				// get new counts for jtable

				PreparedStatement newblkstuPS = null;

				ResultSet newcurrblkRS = null; 

				try {
					String readblkstuS = "select distinct blno, blload from blocks where blyear=? and bldistrict = ? and blschool = ? "
							+ "and (blresec is null or blresec = '') ";
					newblkstuPS = dlink.prepareStatement(readblkstuS, false);
					newblkstuPS.setString(1, syearS);
					newblkstuPS.setString(2, sdistS);
					newblkstuPS.setString(3, school);
					System.out.println("XXXX - query to get new blload for screen update is:  " + newblkstuPS.toString());
					newcurrblkRS = newblkstuPS.executeQuery();

				} catch (Exception readstufloat) {

					System.out.println("exception readstufloat is:  " + readstufloat);
					newcurrblkRS = null;

				}

				// loop through blocks and change txt fields where applicable
				try {
					for (int xI = 0; xI < blocksHTbl.getModel().getRowCount(); xI++) {

						String xblknoS = "";
						String xblkschS = "";
						String xblkdistS = "";

						xblknoS = blocksHTbl.getModel().getValueAt(xI, 1).toString();
						if (xblknoS == null) {
							xblknoS = "";
						}
						xblknoS = xblknoS.trim();

						xblkschS = blocksHTbl.getModel().getValueAt(xI, 5).toString();
						if (xblkschS == null) {
							xblkschS = "";
						}
						xblkschS = xblkschS.trim();

						xblkdistS = blocksHTbl.getModel().getValueAt(xI, 6).toString();
						if (xblkdistS == null) {
							xblkdistS = "";
						}
						xblkdistS = xblkdistS.trim();

						// inner loop through new counts
						if (newcurrblkRS != null && (newcurrblkRS.first())) {

							do {

								String tcurrnoS = "";
								String tloadS = "";
								int tloadI = 0;

								tcurrnoS = newcurrblkRS.getString("blno");
								if (tcurrnoS == null) {
									tcurrnoS = "";
								}
								tcurrnoS = tcurrnoS.trim();

								if (!tcurrnoS.equals("")) {
									if (xblknoS.equals(tcurrnoS)) {
										if (xblkdistS.equals(sdistS)) {
											if (xblkschS.equals(school)) {
												// set load on screen
												tloadI = newcurrblkRS.getInt("blload");
												String xcntS = "";
												xcntS = xcntS + tloadI;
												blocksHTbl.getModel().setValueAt(xcntS, xI, 2);

												blocksHTbl.revalidate();
												blocksHTbl.repaint();

											} // school matches

										} // dist matches

									} // block number matches
								} // new count is not blank

							} while (newcurrblkRS.next());// inner loop through new counts

						} // got new counts

					} // loop through jtable

				} catch (Exception newloadcnt) {
					System.out.println("exception newloadcnt is:  " + newloadcnt);
				}
				try {

					blkdm.setVisible(false);
					blkdm.dispose();
					blkdm = null;
				} catch (Exception closedm) {
				}

			}
		});

		// Only a Permit of "RW" opens scInitCounts. Any other value, including empty, shows the
		// access-denied message.
		initB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				if (Permit.equals("RW")) {

					new scInitCounts(master, null, blockProgram, schoolYearS, schoolNumberS, schoolDistrictS);

				} else {
					JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
							JOptionPane.INFORMATION_MESSAGE);

				}
			}
		});

		gradesB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new stuPrintCGrades(master);
			}
		});

		curvsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				int spot;
				spot = stuTable.getSelectedRow();

				String SelectS = EMPTY_STRING;
				String Sidno = EMPTY_STRING;

				// With no student selected, the transcript view covers the whole chosen grade for
				// this year, school and district. With a student selected, it is limited to that
				// student's ID from column 4.
				if (spot < 0) {

					String Where = "WHERE stgrade = '" + chosenGrade + "' and styear = '" + schoolYearS
							+ "' and stschool = '" + schoolNumberS + "' and stsidno=trsidno and stdistrict = '"
							+ schoolDistrictS + "'";

					reTranscriptGrades transTableDial2 = new reTranscriptGrades(master, blockProgram, Where);
					transTableDial2.setVisible(true);
					transTableDial2.toFront();

				} else {

					Sidno = stuTable.getValueAt(spot, 4).toString().trim();

					reTranscriptGrades transTableDial2 = new reTranscriptGrades(master, blockProgram, Sidno);
					transTableDial2.setVisible(true);
					transTableDial2.toFront();

				}
			}
		});

		greyB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// With no valid selection, the popup falls back to the first row. If the table is
				// empty, the values stay empty, or an exception is swallowed, and the popup still
				// opens with whatever values are there.
				int row = stuTable.getSelectedRow();

				if (row < 0 || row >= stuTable.getRowCount()) {
					row = 0;
				}

				// These locals shadow the static sidno, name and grade fields, so this handler
				// never changes the shared selection.
				String sidno = EMPTY_STRING;
				String name = EMPTY_STRING;
				String grade = EMPTY_STRING;

				try {
					sidno = stuTable.getValueAt(row, 4).toString().trim();
					name = stuTable.getValueAt(row, 0).toString().trim();
					grade = stuTable.getValueAt(row, 2).toString().trim();

				} catch (java.lang.NullPointerException npe) {
				}

				try {
					new AtPopupGrayBox(name, sidno, grade, schoolYearS, false, false, master);
				} catch (Exception e) {

				}
			}
		});

		buttonPanelV2.add(homeroomB);
		buttonPanelV2.add(initB);
		buttonPanelV2.add(initloadB);
		buttonPanelV2.add(greyB);
		buttonPanelV2.add(curvsB);
		buttonPanelV2.add(gradesB);

	}

	/**
	 * Copies a student-table row into the shared fields. The layout is name 0, block 1, grade 2,
	 * homeroom 3, ID 4. A null cell leaves that field's previous value in place.
	 */
	private void getCurrentStuFields(int row) {
		if (row >= 0 && row <= stuTable.getRowCount()) {

			try {
				name = stuTable.getValueAt(row, 0).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stublock = stuTable.getValueAt(row, 1).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stugrade = stuTable.getValueAt(row, 2).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				homeroom = stuTable.getValueAt(row, 3).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				sidno = stuTable.getValueAt(row, 4).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

		}

		return;
	}

	/**
	 * The auto table uses a different column layout from the student table: name 0, ID 1, grade 2,
	 * homeroom 3. It has no block column, so stublock is left untouched.
	 */
	private void getCurrentStuAutoFields(int row) {
		if (row >= 0 && row <= autoTable2.getRowCount()) {

			try {
				name = autoTable2.getValueAt(row, 0).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				sidno = autoTable2.getValueAt(row, 1).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stugrade = autoTable2.getValueAt(row, 2).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				homeroom = autoTable2.getValueAt(row, 3).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

		}

		return;
	}

	/**
	 * Resets only the student-related statics. The block-related ones are cleared by
	 * clearCurrentFields.
	 */
	private void clearCurrentStuFields() {
		name = EMPTY_STRING;
		stublock = EMPTY_STRING;
		stugrade = EMPTY_STRING;
		homeroom = EMPTY_STRING;
		sidno = EMPTY_STRING;
	}

	/**
	 * Resets only the block-related statics. The student-related ones are cleared by
	 * clearCurrentStuFields.
	 */
	private void clearCurrentFields() {
		grade = EMPTY_STRING;
		blno = EMPTY_STRING;
		load = EMPTY_STRING;
		htea = EMPTY_STRING;
		hteaid = EMPTY_STRING;
		year = EMPTY_STRING;
		school = EMPTY_STRING;
		district = EMPTY_STRING;
		blname = EMPTY_STRING;
		room = EMPTY_STRING;
		blockdesc = EMPTY_STRING;

		return;
	}

	/**
	 * Copies a block-table row into the shared fields, reading from the model. The columns are
	 * grade 0, block 1, load 2, teacher 3, school 5, district 6, name 7, room 9, description 10,
	 * teacher ID 11. Column 4 is not read; year comes from schoolYearS instead. Each cell is
	 * guarded separately, so one failing cell does not stop the rest.
	 */
	private void getCurrentFields(int row) {
		if (row >= 0 && row <= blocksHTbl.getRowCount()) {

			try {
				try {
					grade = blocksHTbl.getModel().getValueAt(row, 0).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blno = blocksHTbl.getModel().getValueAt(row, 1).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					load = blocksHTbl.getModel().getValueAt(row, 2).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					htea = blocksHTbl.getModel().getValueAt(row, 3).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					year = schoolYearS;
				} catch (java.lang.Exception npe) {
				}
				try {
					school = blocksHTbl.getModel().getValueAt(row, 5).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					district = blocksHTbl.getModel().getValueAt(row, 6).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blname = blocksHTbl.getModel().getValueAt(row, 7).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					room = blocksHTbl.getModel().getValueAt(row, 9).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blockdesc = blocksHTbl.getModel().getValueAt(row, 10).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					hteaid = blocksHTbl.getModel().getValueAt(row, 11).toString();
				} catch (java.lang.Exception getteaid) {
				}

			} catch (java.lang.Exception aioobe) {
			}
		}

		return;
	}

	/**
	 * Finds the first table row whose trimmed block number equals myblockno and loads its fields,
	 * then returns. blno is overwritten with every row scanned, so after a miss it holds the last
	 * row's value.
	 */
	private void getCurrentFieldsForBlock(String myblockno) {

		try {
			// With an empty table the method returns silently, without the not-found dialog below.
			if (blocksHTbl.getRowCount() < 1) {
				return;
			}
			for (int nxtrowI = 0; nxtrowI < blocksHTbl.getRowCount(); nxtrowI++) {
				try {
					blno = blocksHTbl.getModel().getValueAt(nxtrowI, 1).toString();

				} catch (java.lang.Exception npe) {
				}

				if (blno == null) {
					blno = "";
				}
				blno = blno.trim();

				if (blno.equals(myblockno)) {

					// show this row's values

					try {
						grade = blocksHTbl.getModel().getValueAt(nxtrowI, 0).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						load = blocksHTbl.getModel().getValueAt(nxtrowI, 2).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						htea = blocksHTbl.getModel().getValueAt(nxtrowI, 3).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						year = schoolYearS;
					} catch (java.lang.Exception npe) {
					}
					try {
						school = blocksHTbl.getModel().getValueAt(nxtrowI, 5).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						district = blocksHTbl.getModel().getValueAt(nxtrowI, 6).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						blname = blocksHTbl.getModel().getValueAt(nxtrowI, 7).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						room = blocksHTbl.getModel().getValueAt(nxtrowI, 9).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						blockdesc = blocksHTbl.getModel().getValueAt(nxtrowI, 10).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						// The method returns as soon as the first match is loaded, even when the
						// teacher ID cell fails, so later rows with the same block number are
						// never read.
						hteaid = blocksHTbl.getModel().getValueAt(nxtrowI, 11).toString();
						return;
					} catch (java.lang.Exception getid) {
						return;
					}
				}
			}
		} catch (java.lang.Exception aioobe) {
		}

		// unable to find block in row number
		myDialog = new showDialog(scBlocks.getContentPane(), "Unable to find block you clicked on", true);

	}

}
