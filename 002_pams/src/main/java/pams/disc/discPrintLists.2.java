package pams.disc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.ui.UIButton;

public class discPrintLists extends JFrame implements Runnable,
		Printable, ActionListener {

	public Color panelbg = new Color(102, 153, 153);

	//Colors for Cell Designation//////////////
	private Color lightGreenColor = new Color(204, 255, 204);

	private Color yellowColor = new Color(250, 251, 206);

	private JCheckBox completeList = new JCheckBox("COMPLETE");

	private JCheckBox confPendList = new JCheckBox("CONFERENCE PENDING");

	private JCheckBox detRoomingList = new JCheckBox("DETENTION PENDING");

	private JCheckBox hearingList = new JCheckBox("HEARINGS PENDING");

	private JCheckBox actionPendList = new JCheckBox("ADMIN ACTION PENDING");

	private JDialog PrintSetup = new JDialog();

	private JDialog completeDialog = null;

	private JDialog confDialog = null;

	private JDialog detentionDialog = new JDialog();

	private JDialog hearingDialog = null;

	private JDialog adminDialog = null;

	private String[] Headers2 = { "----REFERRAL----",
			"----ADMINISTRATOR----", "---SIS---", "----EXPULSION----",
			"----CONFERENCE----", "--IN SCHOOL SUSPENSION--",
			"--OUT OF SCHOOL SUSP--", "-MISCELLANEOUS-",
			"--DETENTION--", "-STUDENT INFORMATION-" };

	private JTextField dateFromField = new JTextField();

	private JTextField dateToField = new JTextField();

	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);

	private Vector LeftTableV = null;

	private Vector headersL = new Vector(1, 1);

	private boolean firstFillBool = true;

	private boolean firstFillBool2 = true;

	private boolean firstFillBool3 = true;

	private boolean firstFillBool4 = true;

	private int CurrentPrint =1;

	/*Adjusts the section table's column widths
	  and assigns a renderer to each column*/
	public void setColumns2(JTable tempTable) {
		TableColumn column = null;

		int lastSize = Headers2.length;
		int vthin = 5;
		int uthin = 10;
		int thin = 25;
		int normal = 60;
		int wide = 120;
		int extraWide = 210;

		// The loop runs i from 1 to Headers2.length - 1 and styles column i - 1, so the last
		// header never gets a column width and the table must have at least nine columns or
		// getColumn throws.
		for (int i = 1; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i - 1);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			// The switch keys on i, not on the column index, so each width lands on the column
			// before the section its case label names; case 0 is never reached and case 10 only
			// after more headers are added.
			switch (i) {
			case 0: {
			}
			case 10: //REFERRAL SECTION
			{
				column.setPreferredWidth(thin + extraWide + wide + normal);
				column.setCellRenderer(renderer);
				break;
			}

			case 1: //ADMINISTRATOR
			{
				column.setPreferredWidth(thin + normal + uthin + thin + vthin
						+ thin + vthin + thin + vthin + thin + vthin + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 2: //SIS
			{
				column.setPreferredWidth(normal + uthin + extraWide + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 3: //EXPULSION
			{
				column.setPreferredWidth(thin + wide + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 4: //CONFERENCE
			{
				column.setPreferredWidth(extraWide + wide + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 5: //ISS
			{
				column.setPreferredWidth(normal + normal + uthin + uthin
						+ wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 6: //OSS
			{
				column.setPreferredWidth(thin + normal + thin + normal + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 7: //MISC
			{
				column.setPreferredWidth(thin + normal + thin + normal + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 8: //DETENTION
			{
				column.setPreferredWidth(wide + wide + normal);
				column.setCellRenderer(renderer);
				break;
			}

			case 9: //STUDENT
			{
				column.setPreferredWidth(extraWide + extraWide + extraWide);
				column.setCellRenderer(renderer);
				break;
			}
			}

			// Fixes the minimum at the column's current laid-out width, not the preferred width
			// set above; together with setResizable(false) the user cannot drag a column narrower
			// than it was first drawn.
			column.setMinWidth(column.getWidth());
			column.setResizable(false);
		}
	}

	public void setLeftColumns(JTable tempTable) {
		final int NAME_COL = 1;
		TableColumn column = null;

		tempTable.setRowHeight(17);
		final JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);

		int lastSize = headersL.size();
		int thin = 25;
		int wide = 135;

		// Only the first headersL.size() columns are styled, so the table's column count must be
		// at least that many or getColumn throws.
		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			// Every column shares one non-editable text field as its editor, so cells can be
			// selected but never changed in place.
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i) {
			case NAME_COL: {
				column.setPreferredWidth(wide);
				renderer.setToolTipText("Students Name");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			case 0: {
				column.setPreferredWidth(thin);
				renderer.setToolTipText("Student School");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			case 2: {
				column.setPreferredWidth(thin);
				renderer.setToolTipText("Students Grade");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			//Default
			default: {
				// Any column other than school, name and grade gets a preferred width of zero, so
				// it stays in the model but shows no visible width.
				column.setPreferredWidth(0);
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
			}
			}

		}
	}

	//Returns the last day of the given month
	public int GetLastDayOfMonth(int myMonth, int myYear) {
		// Starts at 28 so a month outside 1 to 12 still yields a usable day count.
		int returnlastDay = 28; //initial value

		switch (myMonth) {
		case 1:
			returnlastDay = 31;
			break;
		case 2:
			returnlastDay = 28;
			break;
		case 3:
			returnlastDay = 31;
			break;
		case 4:
			returnlastDay = 30;
			break;
		case 5:
			returnlastDay = 31;
			break;
		case 6:
			returnlastDay = 30;
			break;
		case 7:
			returnlastDay = 31;
			break;
		case 8:
			returnlastDay = 31;
			break;
		case 9:
			returnlastDay = 30;
			break;
		case 10:
			returnlastDay = 31;
			break;
		case 11:
			returnlastDay = 30;
			break;
		case 12:
			returnlastDay = 31;
			break;
		}

		//Test for valid leap year
		if ((myYear % 4 == 0) && myMonth == 2)
			returnlastDay = 29;

		return returnlastDay;
	}

	/**
	 * Builds and shows the non-modal print setup window; calling it again adds a second set of
	 * listeners and components to the same PrintSetup dialog.
	 */
	public void SetupDialog() {
		PrintSetup.setModal(true);

		//Setup layout
		PrintSetup.getContentPane().setLayout(new BorderLayout());

		PrintSetup.setTitle("REFERRAL HISTORY ANALYSIS " + Version());

		PrintCopies.currentTextField.setText("   01");
		PrintCopies.MinuteCount = 1;
		PrintCopies.HourCount = 0;
		PrintCopies.setPreferredSize(new Dimension(70, 24));

		new PAMSLabel("COPIES: ", "", false, false);

		//Date Labels
		PAMSLabel startDate = new PAMSLabel("DATE: From", "", false, false);

		PAMSLabel dateToL = new PAMSLabel("TO: ", "", false, false);

		dateFromField = new JTextField(getLastLDate());
		dateFromField.setBackground(yellowColor);
		dateFromField.setEditable(false);

		// Opening the date picker clears the first three fill flags, so the next OK rebuilds those
		// lists from the new range; firstFillBool4 is left as it is.
		dateFromField.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(dateFromField);
					firstFillBool = true;
					firstFillBool2 = true;
					firstFillBool3 = true;
				}
			});

		dateToField.setText(getLDate());
		dateToField.setBackground(yellowColor);
		dateToField.setEditable(false);

		dateToField.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(dateToField);
					firstFillBool = true;
					firstFillBool2 = true;
					firstFillBool3 = true;
				}
			});

		completeList.setBackground(panelbg);
		hearingList.setBackground(panelbg);
		confPendList.setBackground(panelbg);
		detRoomingList.setBackground(panelbg);
		actionPendList.setBackground(panelbg);

		completeList.setForeground(yellowColor);
		hearingList.setForeground(yellowColor);
		confPendList.setForeground(yellowColor);
		detRoomingList.setForeground(yellowColor);
		actionPendList.setForeground(yellowColor);

		/*Panels*/
		//North
		JPanel TopPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		TopPanel.setBackground(panelbg);

		TopPanel.add(startDate);
		TopPanel.add(dateFromField);

		TopPanel.add(dateToL);
		TopPanel.add(dateToField);

		//Center
		JPanel MidPanel = new JPanel(new GridLayout(3, 2));

		JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		aPanel.add(completeList);

		bPanel.add(hearingList);

		cPanel.add(confPendList);

		dPanel.add(detRoomingList);

		ePanel.add(actionPendList);

		//Group all check boxes into one button group
		ButtonGroup BlueGroup = new ButtonGroup();
		BlueGroup.add(completeList);
		BlueGroup.add(hearingList);
		BlueGroup.add(confPendList);
		BlueGroup.add(detRoomingList);
		BlueGroup.add(actionPendList);

		// Starting with COMPLETE selected means OK always has a list type to act on.
		completeList.setSelected(true);

		aPanel.setBackground(panelbg);
		bPanel.setBackground(panelbg);
		cPanel.setBackground(panelbg);
		dPanel.setBackground(panelbg);
		ePanel.setBackground(panelbg);
		fPanel.setBackground(panelbg);

		MidPanel.add(aPanel);
		MidPanel.add(bPanel);

		MidPanel.add(cPanel);
		MidPanel.add(dPanel);

		MidPanel.add(ePanel);
		MidPanel.add(fPanel);

		//South
		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);

		UIButton PrintButton = new UIButton("       PRINT       ",
				"Print List");
		PrintButton.setBackground(panelbg);

		UIButton DisplayButton = new UIButton("         OK        ",
				"Display List");
		DisplayButton.setBackground(panelbg);

		DisplayButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					//COMPLETE

					if (completeList.isSelected()) {
						if (hearingDialog != null) {
							hearingDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (confDialog != null) {
							confDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						// When the flag is clear the dialog is reused, so completeDialog must
						// already have been built by an earlier fill, or show() hits a null
						// reference.
						if(firstFillBool) {
							fillCompleteTable();
							
							if (LeftTableV == null || LeftTableV.size() < 1) {
								JOptionPane.showMessageDialog(discPrintLists.this,
										"THERE ARE CURRENTLY NO DISCIPLINARY RECORDS AVAILABLE BETWEEN THE DATES SELECTED",
										"WARNING", JOptionPane.WARNING_MESSAGE);

								// Returning here skips PrintSetup.dispose() below, so the setup
								// window stays open for another date range.
								return;
							} else {
								showCompleteList();
							}
						} else {
							completeDialog.show();
						}
					}

					//HEARING
					if (hearingList.isSelected()) {
						if (completeDialog != null) {
							completeDialog.dispose();
						}

						if (confDialog != null) {
							confDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						if(firstFillBool2) {
							fillHearingTable();
							
							// An empty result only shows the warning and falls through to dispose
							// the setup window, unlike the other lists, which return and keep it
							// open.
							if (LeftTableV != null && LeftTableV.size() >= 1) {
								showHearingList();
							} else {
								JOptionPane.showMessageDialog(discPrintLists.this,
										"THERE ARE CURRENTLY NO PENDING HEARING RECORDS BETWEEN THE SELECTED DATES",
										"WARNING", JOptionPane.WARNING_MESSAGE);
							}
						} else {
							hearingDialog.show();
						}
					}

					//CONFERENCE
					if (confPendList.isSelected()) {
						if (hearingDialog != null) {
							hearingDialog.dispose();
						}

						if (completeDialog != null) {
							completeDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						//Reload Table using checked date range
						if(firstFillBool3) {
						fillConferenceTable();

						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO PENDING CONFERENCE RECORDS BETWEEN THE SELECTED DATES",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							return;
						} else {
							showConferenceList();
						}
					} else {
						confDialog.show();
					}
				}
				//DETENTION

				if (detRoomingList.isSelected()) {
					if (hearingDialog != null) {
						hearingDialog.dispose();
					}

					if (completeDialog != null) {
						completeDialog.dispose();
					}

					if (confDialog != null) {
						confDialog.dispose();
					}

					if (adminDialog != null) {
						adminDialog.dispose();
					}
					
					if (firstFillBool4) {
						
						//Reload Table using checked date range
						fillDetentionTable();

						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO RECORDS UNDER THIS CATEGORY",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							return;
						} else {
							showDetList();
						}
					} else {
						detentionDialog.show();
					}
				}

				//ACTION PENDING
				if (actionPendList.isSelected()) {
					if (hearingDialog != null) {
						hearingDialog.dispose();
					}

					if (completeDialog != null) {
						completeDialog.dispose();
					}

					if (confDialog != null) {
						confDialog.dispose();
					}
					
					// This branch tests firstFillBool4, the detention flag, and reopens
					// detentionDialog when it is clear, so the admin list shares its reuse state
					// with detention.
					if (firstFillBool4) {
											
						//Reload Table using checked date range
						fillAdminTable();

						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO RECORDS UNDER THIS CATEGORY",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							return;
						} else {
							showAdminList();
						}
					} else {
						detentionDialog.show();
					}
					
				}
					PrintSetup.dispose();

				}
			});

		PrintButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					//COMPLETE
					if (completeList.isSelected()) {
						printCompleteList();

						CurrentPrint =1;
						while(CurrentPrint < 5) {
							FullPrintJob();
							CurrentPrint++;
						}
					}

				//HEARING
				if (hearingList.isSelected()) {
					printHearingList();
				}

				//CONFERENCE
				if (confPendList.isSelected()) {
					printPendingList();
				}

				//ADMIN ACTION PENDING
				if (actionPendList.isSelected()) {
					printAdminPendList();
				}

				//DETENTION
				if (detRoomingList.isSelected()) {
					printDetList();
				}
			}
			});

		UIButton PrintLegendB = new UIButton("     Print Legend    ",
				"Print Table Legend");
		PrintLegendB.setBackground(panelbg);
		PrintLegendB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					printLegend();
				}
			});

		ButtonPanel.add(DisplayButton);
		ButtonPanel.add(PrintButton);
		ButtonPanel.add(PrintLegendB);

		PrintSetup.getContentPane().setBackground(panelbg);

		/*formating*/
		PrintSetup.getContentPane().add(TopPanel, BorderLayout.NORTH);
		PrintSetup.getContentPane().add(MidPanel, BorderLayout.CENTER);
		PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);

		// The dialog was set modal at the start but is switched back here before show(), so show()
		// returns at once and the caller keeps running.
		PrintSetup.setModal(false);
		PrintSetup.setBounds(390, 360, 400, 179);

		PrintSetup.show();
	}

	/**
	 * Only a UIButton source starts a print; the page format is landscape, and nothing prints if
	 * the user cancels the print dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof UIButton) {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.LANDSCAPE);
			printJob.setPrintable(this, format);

			if (printJob.printDialog()) {
				// Print the job if the user didn't cancel printing
				try {
					printJob.print();
				} catch (Exception sqle) {
					sqle.printStackTrace();
				}
			}
		}
	}

	/**
	 * Turns off double buffering for the component's repaint manager
	 */
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

	
}
