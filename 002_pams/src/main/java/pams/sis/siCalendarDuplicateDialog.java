/*
 * Copies selected events from one displayed calendar set into the calendar sets of other schools
 * for one year and district. When the dialog opens, it copies the matching calendar rows into a
 * temporary table, calendar_tmp, lists them as editable, checkable event rows, and shows a table
 * of schools with their calendar codes. When Copy passes the form checks, a background thread
 * walks the chosen schools. For each school it stores the school and code in shared fields,
 * rewrites or deletes the temporary rows according to their checkboxes, and then, in one
 * transaction, renumbers recnum and inserts the temporary rows into calendar. A Swing timer polls
 * that thread to animate a progress bar and reports the shared successfulCopy result.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscCDate;
import pams.misc.miscDateTextField;
import javax.swing.ListSelectionModel;

/**
 * Builds its whole interface in the constructor and makes itself visible as the constructor's last
 * step, so callers get back a dialog that is already on screen. The dialog also registers itself
 * as an ActionListener on its four buttons, but each button's behavior comes from the anonymous
 * listeners added in the constructor.
 */
class siCalendarDuplicateDialog extends JDialog implements ActionListener {
	private static final String title = "Duplicating Displayed Calendar...";

	private PAMSComboBox calType_cbx;

	private GridBagLayout theBag = new GridBagLayout();
	private GridBagConstraints GBC = new GridBagConstraints();

	private JPanel top_pnl = new JPanel(theBag);
	private JPanel center_pnl = new JPanel(new BorderLayout());
	private JPanel center_pnl_top = new JPanel();
	private JPanel center_pnl_bottom = new JPanel(new BorderLayout());
	private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,
			25, 10));

	private JLabel semesters_lbl = new JLabel("Semesters", SwingConstants.RIGHT);
	private JLabel periods_lbl = new JLabel("Periods", SwingConstants.RIGHT);

	private JLabel start_time_lbl = new JLabel("Start Time",
			SwingConstants.RIGHT);
	private JLabel end_time_lbl = new JLabel("End Time", SwingConstants.RIGHT);
	private JLabel start_lbl = new JLabel("Start Date", SwingConstants.RIGHT);
	private JLabel end_lbl = new JLabel("End Date", SwingConstants.RIGHT);
	private JLabel minutes_lbl = new JLabel("Minutes", SwingConstants.RIGHT);
	private JLabel descr_lbl = new JLabel("Description", SwingConstants.RIGHT);
	private JLabel grad_date_lbl = new JLabel("Grad Date", SwingConstants.RIGHT);

	private JTextField semesters_txt = new JTextField();
	private JTextField periods_txt = new JTextField();
	private JTextField start_time_txt = new JTextField();
	private JTextField end_time_txt = new JTextField();
	private JTextField start_txt = new JTextField();
	private JTextField end_txt = new JTextField();
	private JTextField minutes_txt = new JTextField();
	private JTextField desc_txt = new JTextField();
	private JTextField grad_date_txt = new JTextField();

	private JButton add_btn = new JButton("Copy");
	private JButton select_evt_btn = new JButton("Select All Events");
	private JButton unselect_evt_btn = new JButton("Unselect All Events");
	private JButton cancel_btn = new JButton("Cancel");

	private Vector jCheckBox_vtr = new Vector();
	/**
	 * Filled by createSchoolNames_hmp with school number as key and display name as value; keys
	 * accumulate across calls because the map is never recreated.
	 */
	private HashMap school_hmp = new HashMap();

	/**
	 * Rebuilt on every createSchoolNames_hmp call as a list of "school ~ name" strings, in the
	 * sponsor query's district and school order.
	 */
	private Vector calCodes_vtr = new Vector();

	private PAMSComboBox[] comboBox = new PAMSComboBox[2];

	private boolean debug = false;
	private String year = "";
	private String district = "";
	private Color yellowColor;
	/**
	 * Code of the displayed calendar; buildEventPanel copies only rows with this clcode into
	 * calendar_tmp and lists only those rows.
	 */
	private String calCode = "";

	private Timer atimer;
	/**
	 * Used as the Timer delay in milliseconds, so the progress text moves one character every 100
	 * ms.
	 */
	private static final int ONE_SECOND = 100;
	private JProgressBar progressBar;
	/**
	 * Start offset of the sliding 15-character window shown in the progress bar; it cycles from 0
	 * to 50 and then wraps back to 0.
	 */
	private int increment = 0;
	/**
	 * Written by buildCopy on the worker thread and read on the event thread by the timer once the
	 * worker has ended. Each school's buildCopy overwrites it, so the final message reflects the
	 * last school processed unless a later exception sets it to false.
	 */
	private boolean successfulCopy = false;
	private ResultSet rs;

	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	private Vector rows = new Vector(1, 1);
	private Vector headers = new Vector(1, 1);
	private PAMSComboBox calTypeCBox = new PAMSComboBox();
	private SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private JTable table;
	private JButton instructions_btn = new JButton(
			"Click here for instructions on following events.");

	/**
	 * One EventRows panel per listed event, in the order shown. buildCopy reads element 0 to
	 * decide between replacing and appending, and selectedEvents is built in this same order.
	 */
	private Vector eventRows_vtr = new Vector();
	private Master master = null;
	/**
	 * theSchool, theSchoolLike and theCalCode are set by InsertEvents for the school being
	 * processed and read by buildCopy and EventRows. Before the worker runs, theSchool is still
	 * "", and EventRows' constructor reads it in that state.
	 */
	private String theSchool = "";
	private String theSchoolLike = "";
	private String theCalCode = "";
	private PreparedStatement sponsorGrdPS, existingCalCodePS;
	private ResultSet sponsorGradeRS;
	/**
	 * 25 grade flags, filled for each school in the grade query's column order, spgrpk first and
	 * spgr20 last. Every entry is reset to "N" when the school has no sponsor row or the read
	 * fails.
	 */
	private String sponsorGrades[] = { "N", "N", "N", "N", "N", "N", "N", "N",
			"N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N",
			"N", "N", "N", "N" };
	/**
	 * Set by buildCopy and by the Replace, Append and Skip buttons of InsertEvents.replaceAddSkip.
	 * After buildCopy sets them, replaceCalSet and addToExistingCalSet always hold opposite
	 * values.
	 */
	private boolean replaceCalSet = false, addToExistingCalSet = false,
			skipCopyToSchool = false;
	private Color lightRed = new Color(255, 185, 185);
	private Color lightGreen = new Color(185, 255, 220);
	private Dimension buttonDim = new Dimension(145, 25);

	/**
	 * Builds the school selection table; its getSelectedSchools result decides which schools, and
	 * which calendar code for each, the copy thread processes.
	 */
	private schoolPanel SchoolPanel = new schoolPanel();
	private DataLink dlink = null;

	/**
	 * The selected* arguments prefill the form with the displayed calendar's values, and listTable
	 * is only stored. buildEventPanel is called here, so calendar_tmp is created and filled as
	 * soon as the dialog opens, before the user chooses anything.
	 */
	public siCalendarDuplicateDialog(Master m, String year, String district,
			JTable listTable, Color yellowColor, boolean debug,
			String calcode, String selectedSem, String selectedPer,
			String selectedStTime, String selectedEndTime,
			String selectedStDate, String selectedEndDate,
			String selectedMins, String selectedDesc,
			String selectedGradDate) {
		master = m;
		// Every SQL statement in this dialog and its inner classes goes through this one DataLink,
		// including the transaction commands issued from the worker thread.
		dlink = new DataLink(master);
		this.year = year;
		this.district = district;
		this.table = listTable;
		this.yellowColor = yellowColor;
		this.debug = debug;
		this.calCode = calcode;

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(lightGreen);

		top_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
		top_pnl.setBackground(yellowColor);

		// One constraints object is shared by every addComponent call; that method overwrites only
		// the grid position and size, so these insets and this anchor apply to every component in
		// top_pnl.
		GBC.insets = new Insets(1, 5, 15, 5);
		GBC.anchor = GridBagConstraints.CENTER;

		// The semester and period combos are local and start with a blank entry so that an empty
		// selection can be shown.
		PAMSComboBox semestersCBX = new PAMSComboBox(new Object[] { "", "1",
				"2", "4" });
		semestersCBX.setPreferredSize(new Dimension(40, 20));
		semestersCBX.setBackground(Color.white);
		semestersCBX.setBackground(Color.white);
		semestersCBX.setSelectedItem(selectedSem);

		PAMSComboBox periodsCBX = new PAMSComboBox(new Object[] { "", "1",
				"2", "3", "4", "5", "6", "7", "8", "9" });
		periodsCBX.setPreferredSize(new Dimension(40, 20));
		periodsCBX.setBackground(Color.white);
		periodsCBX.setSelectedItem(selectedPer);

		// The two time fields are replaced here, so their field initializers are discarded. The
		// "HH:MM" text is overwritten by the caller's value at once, but the Copy handler still
		// treats the literal text HH:MM as a time that was not entered.
		start_time_txt = new JTextField("HH:MM");
		start_time_txt.setHorizontalAlignment(SwingConstants.CENTER);
		start_time_txt.setPreferredSize(new Dimension(60, 20));
		start_time_txt.setInputVerifier(new TimeVerifier());
		start_time_txt.setBackground(Color.white);
		start_time_txt.setText(selectedStTime);

		end_time_txt = new JTextField("HH:MM");
		end_time_txt.setHorizontalAlignment(SwingConstants.CENTER);
		end_time_txt.setPreferredSize(new Dimension(60, 20));
		end_time_txt.setInputVerifier(new TimeVerifier());
		end_time_txt.setBackground(Color.white);
		end_time_txt.setText(selectedEndTime);

		// Row 0 of the top grid holds label and control pairs in columns 0 through 7; row 1 below
		// uses columns 0 through 9.
		addComponent(0, 0, 1, 1, semesters_lbl);
		addComponent(0, 1, 1, 1, semestersCBX);

		addComponent(0, 2, 1, 1, periods_lbl);
		addComponent(0, 3, 1, 1, periodsCBX);

		addComponent(0, 4, 1, 1, start_time_lbl);
		addComponent(0, 5, 1, 1, start_time_txt);

		addComponent(0, 6, 1, 1, end_time_lbl);
		addComponent(0, 7, 1, 1, end_time_txt);

		start_txt.setPreferredSize(new Dimension(100, 25));
		start_txt.setInputVerifier(new DateVerifier());
		start_txt.setHorizontalAlignment(SwingConstants.CENTER);
		start_txt.setText(selectedStDate);
		// Clicking the start date opens the date picker through showDate, which writes the chosen
		// and formatted date back into this field.
		start_txt.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				showDate(start_txt);
			}
		});

		end_txt.setPreferredSize(new Dimension(100, 25));
		end_txt.setInputVerifier(new DateVerifier());
		end_txt.setHorizontalAlignment(SwingConstants.CENTER);
		end_txt.setText(selectedEndDate);
		// If the end date is blank, it is first filled with the start date so the picker, which is
		// seeded from the field's text, opens on the start date.
		end_txt.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				String startString = start_txt.getText().trim();
				String endString = end_txt.getText().trim();
				if ((!startString.equals(null))
						&& (!startString.equals(null))
						&& ((endString.equals(null)) || (endString.trim()
								.equals("")))) {
					end_txt.setText(startString);
				}
				showDate(end_txt);
			}
		});

		minutes_txt.setPreferredSize(new Dimension(60, 25));
		minutes_txt.setHorizontalAlignment(SwingConstants.CENTER);
		minutes_txt.setText(selectedMins);
		// Checked on every key release. Text that is not an integer is rejected with a message and
		// the field is cleared; valid text is normalized to three digits.
		minutes_txt.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				String text = minutes_txt.getText().trim();
				if (!text.equals("")) {
					try {
						int min_num = Integer.parseInt(text);
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(siCalendarDuplicateDialog.this,
								"The minutes data must be an integer.\n" + ex,
								"Data Entry Error", JOptionPane.ERROR_MESSAGE);
						minutes_txt.setText("");
						return;
					}
					// Left-pads with zeros and keeps the last three characters. "5" becomes "0005"
					// and then "005"; "1234" becomes "0001234" and then "234"; an entry of 0 gives
					// "000", which is not above zero, so the field is cleared.
					text = "000" + text;
					text = text.substring(text.length() - 3, text.length());
					if (Integer.parseInt(text) > 0) {
						minutes_txt.setText(text);
					} else {
						minutes_txt.setText("");
					}
				}
			}
		});

		desc_txt.setPreferredSize(new Dimension(200, 25));
		desc_txt.setHorizontalAlignment(SwingConstants.CENTER);
		desc_txt.setText(selectedDesc);

		grad_date_txt.setPreferredSize(new Dimension(100, 25));
		grad_date_txt.setHorizontalAlignment(SwingConstants.CENTER);
		grad_date_txt.setText(selectedGradDate);
		// Like the end date, a blank graduation date is first filled with the end date so the
		// picker opens there.
		grad_date_txt.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				String endString = end_txt.getText().trim();
				String gradString = grad_date_txt.getText().trim();
				if ((endString != null)
						&& ((gradString == null) || (gradString.trim()
								.equals(""))))
					grad_date_txt.setText(endString);
				showDate(grad_date_txt);
			}
		});

		addComponent(1, 0, 1, 1, start_lbl);
		addComponent(1, 1, 1, 1, start_txt);

		addComponent(1, 2, 1, 1, end_lbl);
		addComponent(1, 3, 1, 1, end_txt);

		addComponent(1, 4, 1, 1, minutes_lbl);
		addComponent(1, 5, 1, 1, minutes_txt);

		addComponent(1, 6, 1, 1, descr_lbl);
		addComponent(1, 7, 1, 1, desc_txt);

		addComponent(1, 8, 1, 1, grad_date_lbl);
		addComponent(1, 9, 1, 1, grad_date_txt);

		getContentPane().add(top_pnl, BorderLayout.NORTH);

		JPanel school_pnl = new JPanel(new BorderLayout());

		// schoolPanel for choosing to which schools to add selected data
		school_pnl = SchoolPanel.schoolPanel(district, year, lightGreen,
				lightRed, lightGreen, buttonDim);
		// The placeholder panel created above is discarded; the panel returned by
		// SchoolPanel.schoolPanel, which already holds the filled school table, is the one laid
		// out.
		school_pnl.setBackground(lightGreen);
		center_pnl_top.setBackground(lightGreen);
		center_pnl_top.add(school_pnl);
		center_pnl_top
				.setBorder(BorderFactory.createLoweredBevelBorder());

		// This local panel shadows the field of the same name and is the one actually added.
		// Building it also creates and fills calendar_tmp.
		JPanel center_pnl_bottom = buildEventPanel();
		center_pnl_bottom.setBackground(yellowColor);
		center_pnl_bottom.setBorder(BorderFactory.createLoweredBevelBorder());

		center_pnl.add(center_pnl_top, BorderLayout.NORTH);
		center_pnl.add(center_pnl_bottom, BorderLayout.SOUTH);

		getContentPane().add(center_pnl, BorderLayout.CENTER);

		button_pnl.setBackground(yellowColor);
		button_pnl.setBorder(BorderFactory.createLoweredBevelBorder());

		add_btn.addActionListener(this);
		add_btn.setFocusPainted(false);
		add_btn.setBackground(lightRed);
		add_btn.setPreferredSize(buttonDim);

		select_evt_btn.addActionListener(this);
		select_evt_btn.setFocusPainted(false);
		select_evt_btn.setBackground(lightRed);
		select_evt_btn.setPreferredSize(buttonDim);

		unselect_evt_btn.addActionListener(this);
		unselect_evt_btn.setFocusPainted(false);
		unselect_evt_btn.setBackground(lightRed);
		unselect_evt_btn.setPreferredSize(buttonDim);

		cancel_btn.addActionListener(this);
		cancel_btn.setFocusPainted(false);
		cancel_btn.setBackground(lightRed);
		cancel_btn.setPreferredSize(buttonDim);

		// Every button in this dialog uses the same hover scheme: green while the pointer is over
		// it and red once the pointer leaves.
		add_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				add_btn.setBackground(lightGreen);
			}

			public void mouseExited(MouseEvent e) {
				add_btn.setBackground(lightRed);
			}
		});

		select_evt_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				select_evt_btn.setBackground(lightGreen);
			}

			public void mouseExited(MouseEvent e) {
				select_evt_btn.setBackground(lightRed);
			}
		});

		unselect_evt_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				unselect_evt_btn.setBackground(lightGreen);
			}

			public void mouseExited(MouseEvent e) {
				unselect_evt_btn.setBackground(lightRed);
			}
		});

		cancel_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				cancel_btn.setBackground(lightGreen);
			}

			public void mouseExited(MouseEvent e) {
				cancel_btn.setBackground(lightRed);
			}
		});

		// Checks run in a fixed order, and each failure shows a message and returns, leaving the
		// dialog open with its input intact. Only when every check passes does the copy start and
		// the dialog close.
		add_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean noErrors = true;
				String startTime = start_time_txt.getText().trim();
				String endTime = end_time_txt.getText().trim();
				String insMinutes = minutes_txt.getText().trim();
				// The literal placeholder text counts as a missing time, as does blank text.
				if ((startTime == null) || (startTime.equals("HH:MM"))
						|| (startTime.trim().equals(""))) {
					showErrorDialog("Invalid start time!",
							"Start time must be entered.");
					noErrors = false;
					return;
				} else if ((endTime == null) || (endTime.equals("HH:MM"))
						|| (endTime.trim().equals(""))) {
					showErrorDialog("Invalid end time!",
							"End time must be entered.");
					noErrors = false;
					return;
				} else if (startTime.compareTo(endTime) > 0) {
					showErrorDialog(
							"Invalid time range!",
							"Start and end times should be entered in 24-hour format (e.g., 1:00 pm is 13:00).\nStart and end times indicate that the class is scheduled to cross midnight.");
					noErrors = false;
					return;
				} else if (!verifyMinutes(startTime, endTime, insMinutes)) {
					showErrorDialog(
							"Invalid time range or minutes!",
							"Span between start and end times does not allow for the number of minutes to elapse.");
					noErrors = false;
					return;
				} else if (start_txt.getText().trim().equals("")) {
					showErrorDialog("Start Date Exception",
							"You must have a start date.");
					noErrors = false;
					return;
				} else if (end_txt.getText().trim().equals("")) {
					showErrorDialog("End Date Exception",
							"You must have an end date.");
					noErrors = false;
					return;
				} else if (dateCompare(start_txt.getText().trim(), end_txt
						.getText().trim())) {
					showErrorDialog("Date Order Exception",
							"The End Date is before the Start Date.");
					noErrors = false;
					return;
				} else if (desc_txt.getText().trim().equals("")) {
					showErrorDialog("Description Exception",
							"You must have an event description.");
					noErrors = false;
					return;
				}

				// Each element is a two-item Vector holding the school number and the calendar
				// code for that school. Only checked rows with a non-blank code are included, so
				// an empty result means nothing usable was chosen.
				Vector theSelectedSchools_vtr = SchoolPanel
						.getSelectedSchools();
				if (theSelectedSchools_vtr.size() < 1) {
					showErrorDialog("Selection Error",
							"You did not select any schools into which to copy the calendar set.");
					noErrors = false;
					return;
				}

				// Every failure path above has already returned, so this block always runs here.
				// The buttons are swapped for a progress bar, so no second copy can be started
				// from this dialog.
				if (noErrors) {
					button_pnl.removeAll();
					button_pnl.invalidate();
					progressBar = new JProgressBar();
					progressBar.setPreferredSize(new Dimension(200, 25));
					progressBar.setStringPainted(true);
					progressBar.setBackground(new Color(184, 255, 197));
					button_pnl.add(progressBar);
					button_pnl.validate();
					button_pnl.repaint();
					// InsertEvents copies the school list. Its start method launches the thread
					// only when that list is non-empty, which the size check above guarantees.
					InsertEvents event = new InsertEvents(
							theSelectedSchools_vtr);
					// Runs on the event thread. Each tick shows characters increment through
					// increment+14 of siCalendar.scroll3, so that string must hold at least 65
					// characters because the offset reaches 50. Once the worker thread is no
					// longer alive, the timer stops itself and reports the outcome read from
					// successfulCopy.
					atimer = new Timer(ONE_SECOND, new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							progressBar.setString(siCalendar.scroll3.substring(
									increment, increment + 15));
							increment++;
							if (increment > 50) {
								increment = 0;
							}
							if (!event.isRunning()) {
								atimer.stop();
								if (successfulCopy)
									showErrorDialog(
											"New Calendar Set Added",
											"The new Calendar Set has been added to the selected schools.");
								else
									showErrorDialog(
											"Calendar Set Error",
											"The new Calendar Set was NOT added to selected schools.");
							}
						}
					});
					// The copy runs on its own thread, so the event thread stays free to repaint
					// the progress bar and run the timer.
					event.start();
					atimer.start();
				}
				// The dialog is hidden and disposed right after the worker and timer start. Both
				// keep running, and the final message box uses this disposed dialog as its parent.
				setVisible(false);
				dispose();
				return;
			}
		});

		// setSelected does not fire the checkbox's action event, so the green colors that the
		// row's own listener would apply are set explicitly here.
		select_evt_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < eventRows_vtr.size(); i++) {
					((EventRows) eventRows_vtr.get(i)).checkBox
							.setSelected(true);
					((EventRows) eventRows_vtr.get(i)).checkBox
							.setBackground(lightGreen);
					((EventRows) eventRows_vtr.get(i))
							.setBackground(lightGreen);
				}
			}
		});

		// Mirror of Select All: it clears every event checkbox and repaints each row red directly,
		// for the same reason.
		unselect_evt_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < eventRows_vtr.size(); i++) {
					((EventRows) eventRows_vtr.get(i)).checkBox
							.setSelected(false);
					((EventRows) eventRows_vtr.get(i)).checkBox
							.setBackground(lightRed);
					((EventRows) eventRows_vtr.get(i))
							.setBackground(lightRed);
				}
			}
		});

		// Closes without copying. calendar_tmp is left as buildEventPanel built it, and the next
		// dialog drops it first.
		cancel_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
				dispose();
			}
		});

		button_pnl.add(select_evt_btn);
		button_pnl.add(unselect_evt_btn);
		button_pnl.add(add_btn);
		button_pnl.add(cancel_btn);

		getContentPane().add(button_pnl, BorderLayout.SOUTH);

		// Packs to preferred size and centers on screen. For example, a 1920x1080 screen and an
		// 800x600 dialog give a location of (560, 240).
		doLayout();
		pack();

		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension f = getSize();
		setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
		setVisible(true);
	}

	/**
	 * Builds the event list in three steps. It recreates calendar_tmp from calendar, reads it back
	 * in display form, and turns each row into an EventRows panel inside a scroll pane with an
	 * instructions button above it. SQL failures are printed and produce an empty or partial list
	 * rather than an exception.
	 */
	private JPanel buildEventPanel() {
		// "select ... into temporary" fails when the table already exists in the session, so any
		// earlier calendar_tmp is dropped first. The error raised when no such table exists is
		// ignored.
		try {
			dlink.execute("drop table calendar_tmp", false);
		} catch (SQLException sql) {
		}
		// With DISTINCT ON, the temporary table keeps one row per type, code, start, end and
		// description. It holds types 10 through 60 for this year and code, districts starting
		// with the district value, and rows with both dates set.
		try {
			// Create the calendar_tmp table for copying all/some of the
			// existing calendar to other school calendars
			dlink.execute("select distinct on "
					+ "( cltype, clcode, clstart, clend, cldescr ) "
					+ "* into temporary calendar_tmp "
					+ "from calendar where clyear = '" + year + "' "
					+ "and cltype in ( '10','20','30','40','50','60' ) "
					+ "  and clcode = '" + calCode + "' "
					+ "  and cldistrict like '" + district
					+ "%' and clstart is not null "
					+ "  and clend is not null", false);
		} catch (SQLException ex) {
			System.out.println("SQL Error in buildEventPanel(), part 1:\n" + ex);
		}

		Vector data_vtr = new Vector();
		ResultSet getCal_rs = null;
		try {
			// Reads calendar_tmp back with trimmed fields. District and school are cut at their
			// first space, dates are formatted MM/dd/yyyy to match the form fields, and a blank
			// school or one starting with 700 is reported as DEFAULT. Rows are ordered so that
			// identical keys arrive together.
			getCal_rs = dlink.executeQuery(
					"select distinct on "
							+ "( cldistrict, cltype, clcode, clstart, clend, cldescr ) "
							+ "case when position( ' ' in btrim(cldistrict) ) > 0 "
							+ "  then substr( btrim(cldistrict),1,position(' ' in btrim(cldistrict)) ) "
							+ "  else btrim(cldistrict) end as cldistrict, "
							+ "btrim(cltype) as cltype, "
							+ "to_char(clstart,'MM/dd/yyyy') as clstart, "
							+ "to_char(clend,'MM/dd/yyyy') as clend, "
							+ "btrim(cldescr) as cldescr, "
							+ "clcode, "
							+ "case when clschool is null or btrim(clschool) = '' or "
							+ "          clschool like '700%'"
							+ "        then 'DEFAULT' "
							+ "when position( ' ' in btrim(clschool) ) > 0 "
							+ "  then substr( btrim(clschool),0,position(' ' in btrim(clschool)) ) "
							+ "  else btrim(clschool) end as clschool "
							+ "from calendar_tmp where clcode = '"
							+ calCode + "' "
							+ "and cldistrict is not null and btrim(cldistrict) != '' "
							+ "and cldescr is not null and btrim(cldescr) != '' "
							+ "order by cldistrict, cltype, clcode, clstart, clend, cldescr ",
					false);
		} catch (SQLException ex) {
			System.out.println("SQL Error in buildEventPanel(), part 2:\n" + ex);
		}
		// Create a Vector of rows of caret-delimited Strings to display the
		// event data.
		try {
			// Holds the concatenated key of every non-type-10 event already listed. The parts are
			// joined with no separator, so two events count as duplicates when their district,
			// type, dates and description form the same combined string.
			Vector alreadyHave_vtr = new Vector();
			// Rewinds to before the first row so the loop below reads every row from the start.
			getCal_rs.beforeFirst();
			while (getCal_rs.next()) {
				// Type 10 rows are always listed; other types only once per
				// district, type, dates and description.
				if (getCal_rs.getString("cltype").equals("10")) {
					// Each listed event becomes one caret-joined string of seven fields in
					// constructor order: district, type, start, end, description, code and school.
					data_vtr.add(getCal_rs.getString("cldistrict")
							+ "^"
							+ getCal_rs.getString("cltype")
							+ "^"
							+ getCal_rs.getString("clstart")
							+ "^"
							+ getCal_rs.getString("clend")
							+ "^"
							+ getCal_rs.getString("cldescr")
							+ "^"
							+ getCal_rs.getString("clcode")
							+ "^"
							+ getCal_rs.getString("clschool"));
				} else {
					if (!alreadyHave_vtr.contains(getCal_rs
							.getString("cldistrict")
							+ getCal_rs.getString("cltype")
							+ getCal_rs.getString("clstart")
							+ getCal_rs.getString("clend")
							+ getCal_rs.getString("cldescr"))) {
						alreadyHave_vtr.add(getCal_rs.getString("cldistrict")
								+ getCal_rs.getString("cltype")
								+ getCal_rs.getString("clstart")
								+ getCal_rs.getString("clend")
								+ getCal_rs.getString("cldescr"));
						data_vtr.add(getCal_rs.getString("cldistrict")
								+ "^"
								+ getCal_rs.getString("cltype")
								+ "^"
								+ getCal_rs.getString("clstart")
								+ "^"
								+ getCal_rs.getString("clend")
								+ "^"
								+ getCal_rs.getString("cldescr")
								+ "^"
								+ getCal_rs.getString("clcode")
								+ "^"
								+ getCal_rs.getString("clschool"));
					}
				}
			}
			getCal_rs.close();
			if (debug) {
				for (int i = 0; i < data_vtr.size(); i++) {
					System.out.println(data_vtr.get(i).toString().trim());
				}
			}
		} catch (SQLException ex) {
			System.out.println("Error creating data Vector.\n" + ex);
		}

		// One grid row per event. An empty list still gets one row, because GridLayout rejects
		// zero rows combined with zero columns.
		JPanel event_pnl = new JPanel();
		if (data_vtr.size() > 0)
			event_pnl.setLayout(new GridLayout(data_vtr.size(), 0, 10, 1));
		else
			event_pnl.setLayout(new GridLayout(1, 0, 10, 1));

		// Cleared so that index j in eventRows_vtr matches index j in data_vtr for the panels
		// added below.
		eventRows_vtr.removeAllElements(); // 'clear' the event rows from the
		// list
		// Now add an EventRows component for each event to the event panel
		for (int j = 0; j < data_vtr.size(); j++) {
			// StringTokenizer skips empty fields, so every row must yield all seven fields. The
			// query's non-blank filters and its DEFAULT substitution keep district, description
			// and school filled.
			StringTokenizer tk = new StringTokenizer(data_vtr.get(j).toString()
					.trim(), "^");
			eventRows_vtr.add(new EventRows(tk.nextToken(), tk.nextToken(), tk
					.nextToken(), tk.nextToken(), tk.nextToken(), tk
					.nextToken(), tk.nextToken()));
			event_pnl.add((EventRows) eventRows_vtr.get(j));
		}
		JScrollPane scroll = new JScrollPane();
		scroll.getViewport().add(event_pnl);
		// Fixes the visible list at 600x300; a longer list scrolls.
		scroll.getViewport().setPreferredSize(new Dimension(600, 300));

		instructions_btn.setFocusPainted(false);
		instructions_btn.setBackground(lightRed);
		instructions_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				instructions_btn.setBackground(lightGreen);
			}

			public void mouseExited(MouseEvent e) {
				instructions_btn.setBackground(lightRed);
			}
		});

		// Each click opens a new instructions frame with this dialog's year.
		instructions_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String[] years = { year, "" };
				EventInstructions tmp = new EventInstructions(years);
			}
		});

		JPanel center_pnl_bottom = new JPanel(new BorderLayout());

		center_pnl_bottom.add(instructions_btn, BorderLayout.NORTH);
		center_pnl_bottom.add(scroll, BorderLayout.CENTER);

		return center_pnl_bottom;
	}

	/**
	 * Runs on the worker thread once per selected school, with theSchool and theCalCode already
	 * set. It first applies each event row's edit or deletion to calendar_tmp. Then, inside one
	 * transaction, it optionally deletes the school's existing set, renumbers recnum, inserts the
	 * temporary rows, and commits. successfulCopy is set to true only after a successful commit;
	 * every failure path sets it to false and returns.
	 */
	private void buildCopy() {
		// One entry per event row, in row order: theCalCode when the row is checked and ""
		// otherwise.
		Vector selectedEvents = new Vector();
		for (int j = 0; j < eventRows_vtr.size(); j++)
			selectedEvents.add(((EventRows) eventRows_vtr.get(j))
					.getRowSelected());

		// Applies rows in order and stops at the first failure, leaving the remaining rows
		// untouched in calendar_tmp.
		int i = 0;
		boolean worked = true;
		while ((i < eventRows_vtr.size()) && (worked == true)) {
			worked = ((EventRows) eventRows_vtr.get(i))
					.copyEventRows(selectedEvents);
			i++;
		}
		if (worked != true) {
			// error occurred during copy/edit
			System.out.println("Copy to calendar_tmp failed.");
			successfulCopy = false;
			showErrorDialog("Copy Failed",
					"Copy to temporary Calendar table failed.");
			return;
		}

		// Opens the transaction that the following delete, renumber and insert statements run in;
		// each of their failure paths issues a rollback.
		try {
			// Begin the transaction for copying the calendar
			dlink.execute("Begin", false);
		} catch (SQLException er) {
			showErrorDialog("SQL Failure", "Unable to begin copy.\n" + er);
			System.out.println("Unable to begin copy.\n" + er);
			successfulCopy = false;
			try {
				dlink.execute("Rollback", false);
			} catch (SQLException exp) {
				System.out.println("Error rolling back.\n" + exp);
			}
			return;
		}
		/**
		 * If the first event row is not selected, the copied events are
		 * appended to the existing calendar set; otherwise the existing
		 * calendar set for the school and calendar code is replaced.
		 */
		if (selectedEvents.elementAt(0).toString().equals("")) {
			// An unchecked first row selects append mode; a checked first row selects replace
			// mode.
			replaceCalSet = false;
			addToExistingCalSet = true;
		} else {
			replaceCalSet = true;
			addToExistingCalSet = false;
		}
		// In replace mode, the school's existing rows for this year, district prefix, school and
		// code are removed first, so the copied set takes their place when the insert runs.
		if (replaceCalSet) {
			try {
				PreparedStatement deletePS = dlink.prepareStatement(
						"delete from calendar WHERE clyear = ? "
								+ "and cldistrict like ? "
								+ "and clschool = ? "
								+ "and clcode = ? ", false);
				deletePS.setString(1, year);
				deletePS.setString(2, district + "%");
				deletePS.setString(3, theSchool);
				deletePS.setString(4, theCalCode);
				deletePS.execute();
				deletePS.close();
			} catch (SQLException er) {
				showErrorDialog("Delete Failure",
						"Delete of existing calendar set failed.\n" + er);
				System.out.println("Error deleting old year records.\n"
						+ er);
				successfulCopy = false;
				try {
					dlink.execute("Rollback", false);
				} catch (SQLException exp) {
					System.out.println("Error rolling back.\n" + exp);
				}
				return;
			}
		}
		try {
			// Renumber the calendar records from the recnum sequence, then
			// give the calendar_tmp records the following recnums.
			dlink
					.execute(
							"select setval('calendar_recnum_seq', "
									+ "(select max(recnum) from calendar) )",
							false);
			// For example, if calendar holds three rows whose highest recnum is 40, the sequence
			// is set to 40 and those rows become 41, 42 and 43.
			dlink
					.executeUpdate(
							"update calendar set recnum = nextval('calendar_recnum_seq')",
							false);

			// The two-argument setval marks the value as already used, so the next nextval returns
			// min_value plus one. With min_value 1, the three rows become 2, 3 and 4, and
			// calendar_tmp rows then take 5, 6 and onward, following the calendar rows.
			dlink
					.execute(
							"select setval('calendar_recnum_seq', "
									+ "( select min_value from calendar_recnum_seq ) )",
							false);
			// Now assign each record its unique recnum from the sequence
			dlink
					.executeUpdate(
							"update calendar set recnum = nextval('calendar_recnum_seq')",
							false);
			// Clearing recnum first means every temporary row gets a fresh number from the
			// sequence in the next statement.
			dlink.executeUpdate("update calendar_tmp set recnum = null",
					false);
			dlink
					.executeUpdate(
							"update calendar_tmp set recnum = nextval('calendar_recnum_seq')",
							false);
		} catch (SQLException er) {
			showErrorDialog("Sequence Failure",
					"Update of sequence values failed.\n" + er);
			System.out.println("Error deleting old year records.\n" + er);
			successfulCopy = false;
			try {
				dlink.execute("Rollback", false);
			} catch (SQLException exp) {
				System.out.println("Error rolling back.\n" + exp);
			}
			return;
		}

		// Now insert the copy of the selected calendar rows into the
		// calendar table. When replacing, the existing calendar set for this
		// school has already been deleted.
		if (!addToExistingCalSet) {

			// This is the normal case where the database insert is executed
			try {
				// Replace mode inserts every remaining calendar_tmp row; the column lists of the
				// two tables must line up because select * is used.
				dlink.executeUpdate("insert into calendar select * from "
						+ "calendar_tmp ", false);
			} catch (Exception ex) {
				showErrorDialog("Insertion Failed",
						"Insertion of rollover data into Calendar failed.");
				System.out.println("Error inserting data into Calendar table.\n" + ex);
				successfulCopy = false;
				try {
					dlink.execute("Rollback", false);
				} catch (SQLException exp) {
					System.out.println("Error rolling back.\n" + exp);
				}
				return;
			}
		}
		// END ============== NORMAL CASE ================ //

		if (addToExistingCalSet == true) {
			// This is the special case of appending to an existing
			// calendar. Ignore any duplicate rows because these can occur
			// between the calendar_tmp table and the existing calendar
			// being appended.
			try {
				// Inserts only those temporary rows with no calendar row matching on year,
				// district, school, code, start and end. Description is not part of that match, so
				// an event with the same dates but different text is not added.
				dlink
						.executeUpdate(
								"insert into calendar select * from calendar_tmp where "
										+ "not exists( select clyear, cldistrict, clschool, clcode, clstart, clend from calendar where "
										+ "clyear = calendar_tmp.clyear "
										+ "  and cldistrict = calendar_tmp.cldistrict "
										+ "  and clschool = calendar_tmp.clschool "
										+ "  and clcode = calendar_tmp.clcode "
										+ "  and clstart = calendar_tmp.clstart "
										+ "  and clend = calendar_tmp.clend )",
								false);
			} catch (SQLException addToExistingCalExc) {
				System.out
						.println("Error encountered while adding to the existing calendar: "
								+ addToExistingCalExc);
				successfulCopy = false;
				try {
					dlink.execute("Rollback", false);
				} catch (SQLException exp) {
					System.out.println("Error rolling back.\n" + exp);
				}
				return;
			}
			// END ============== SPECIAL CASE ============= //
		}
		// successfulCopy becomes true only after the commit succeeds.
		try {
			dlink.execute("Commit", false);
		} catch (SQLException exp) {
			System.out.println("Error committing transaction.\n" + exp);
			successfulCopy = false;
			return;
		}
		successfulCopy = true;
	}

	/**
	 * Every message in this dialog goes through here, including the success notice, and all of
	 * them are shown as error-type boxes with this dialog as parent.
	 */
	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title,
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Parses MM/dd/yyyy text into a SQL date. A parse failure is rethrown as SQLException, so the
	 * SQLException handlers in copyEventRows treat a bad date like a failed statement and report
	 * the row as failed.
	 */
	private java.sql.Date toSqlDate(String dateText) throws SQLException {
		try {
			return new java.sql.Date(new SimpleDateFormat("MM/dd/yyyy")
					.parse(dateText.trim()).getTime());
		} catch (ParseException pe) {
			throw new SQLException("Invalid date: " + dateText);
		}
	}

	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();

	}

	/**
	 * Reads distinct district and school pairs with non-blank names from sponsor. School 700 is
	 * always labeled Default Calendar and every other school gets its sponsor name. Returns true
	 * on success; on an SQL error it prints the error, closes the result set if it can, and
	 * returns false.
	 */
	private boolean createSchoolNames_hmp() {
		ResultSet sponsor_stmt = null;
		calCodes_vtr = new Vector();

		Vector colsV = new Vector();

		try {
			sponsor_stmt = dlink
					.executeQuery(
							"select distinct on (spdistrict,spschool) btrim(spdistrict) as district, "
									+ "btrim(spschool) as school, "
									+ "btrim(spname) as name "
									+ "from sponsor where "
									+ "(spdistrict is not null and btrim(spdistrict) not like '') and "
									+ "(spschool is not null and btrim(spschool) not like '') and "
									+ "( spname is not null and btrim(spname) not like '') "
									+ "order by spdistrict,spschool", false);
			sponsor_stmt.beforeFirst();
			while (sponsor_stmt.next()) {
				colsV = new Vector();
				if (sponsor_stmt.getString("school").trim().equals("700")) {
					school_hmp.put("700", "Default Calendar");
					calCodes_vtr.add("700 ~ Default Calendar");
				} else {
					school_hmp.put(sponsor_stmt.getString("school"),
							sponsor_stmt.getString("name"));
					calCodes_vtr.add(sponsor_stmt.getString("school") + " ~ "
							+ sponsor_stmt.getString("name"));
				}
			}
			if ((sponsor_stmt != null))
				sponsor_stmt.close();
			if (debug) {
				Iterator it = school_hmp.keySet().iterator();
				while (it.hasNext()) {
					String tmp = it.next().toString();
					System.out
							.print(tmp + " ~ " + school_hmp.get(tmp).toString());
					System.out.println();
				}
			}
			return true;
		} catch (SQLException ex) {
			System.out
					.println("There was a SQL error making school names hashmap.\n"
							+ ex);
			try {
				if ((sponsor_stmt != null))
					sponsor_stmt.close();
			} catch (SQLException e) {
				System.out.println("Unable to close sponsor_stmt.\n" + e);
			}
		}
		// Tell the calling method that an error occurred.
		return false;
	}

	/**
	 * Opens the GetADate picker seeded with the field's current text, formats the chosen value
	 * through FormatDate and MiscFunctions.makeDate, and writes the result back into the field. An
	 * exception from either helper is reported as a missing class and leaves that step's text
	 * empty.
	 */
	public void showDate(JTextField datetxt) {

		if (debug)
			System.out.println("showDate datetxt " + datetxt);
		String curDateStr = datetxt.getText();
		if (curDateStr != null)
			curDateStr = curDateStr.trim();
		String newDateStr = "";

		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
			String msg = "Could not find class GetADate";
			showErrorDialog("Class Not Found Error", msg);
		}

		if (newDateStr == null)
			newDateStr = "";

		String formDateStr = "";

		try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
			String msg = "Could not find class FormatDate";
			showErrorDialog("Class Not Found Error", msg);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

		datetxt.setText(finDateStr);
	}

	/**
	 * The result is inverted: true means the range is not valid. It is false when the begin date
	 * is before or equal to the end date, so a one-day event passes. It stays true when either
	 * date fails to parse, after the parse message is shown.
	 */
	public boolean dateCompare(String beginDate, String endDate) {
		boolean notValid = true;

		try {
			miscCDate aDate = new miscCDate(beginDate);
			miscCDate bDate = new miscCDate(endDate);

			if (debug)
				System.out.println(aDate + "  " + bDate);

			if (aDate.before(bDate) || aDate.equals(bDate))
				notValid = false;

		} catch (ParseException pe) {
			showErrorDialog("Parse Exception", pe.getMessage());
		}

		return (notValid);
	}

	/**
	 * Converts each H:MM or HH:MM time to minutes past midnight and checks that the span between
	 * them covers the entered minutes. Both times must contain ':' with integers on both sides.
	 * Blank minutes count as 0, so any non-negative span passes.
	 */
	public boolean verifyMinutes(String startTime, String endTime,
			String instructionalMinutes) {
		// Check for valid time range calculation.
		int hours = 0, minutes = 0, totalStartMinutes = 0, totalEndMinutes = 0, totalPossibleCalendarMinutes = 0;
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");

		hours = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
		minutes = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.length()));
		totalStartMinutes = (hours * 60) + minutes;

		hours = Integer.parseInt(endTime.substring(0, endTime.indexOf(":")));
		minutes = Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1, endTime.length()));
		totalEndMinutes = (hours * 60) + minutes;

		// minutes available between the start and end times
		totalPossibleCalendarMinutes = totalEndMinutes - totalStartMinutes;

		// For example, 08:00 to 09:30 gives 480 and 570 minutes, a span of 90; a minutes value of
		// "045" passes, while "120" fails.
		if (totalPossibleCalendarMinutes >= (instructionalMinutes.trim().equals("") ? 0 : Integer.parseInt(instructionalMinutes.trim())))
			return true;
		else {
			return false;
		}
	}

	/**
	 * The arguments run row, column, height, width, while GridBagConstraints is filled as column
	 * first; gridwidth comes from wide and gridheight from high.
	 */
	private void addComponent(int row, int col, int high, int wide,
			Component theComponent) {
		GBC.gridx = col;
		GBC.gridy = row;
		GBC.gridwidth = wide;
		GBC.gridheight = high;
		theBag.setConstraints(theComponent, GBC);
		top_pnl.add(theComponent);
	}

	/**
	 * Worker that runs the copy for every selected school on its own thread. It extends JDialog so
	 * that replaceAddSkip can use the worker itself as its prompt window; the cursor changes in
	 * run apply to this worker's window, not to the Copy dialog.
	 */
	private class InsertEvents extends JDialog implements Runnable {
		private Thread theThread = null;
		private Vector insertInto_vtr = null;

		/**
		 * Vector.clone makes a shallow copy, so adding or removing entries in the caller's list
		 * afterward does not change this loop. An empty input leaves insertInto_vtr null, and
		 * start then does nothing.
		 */
		public InsertEvents(Vector insert) {
			if (insert.size() > 0) {
				insertInto_vtr = (Vector) insert.clone();
			}
		}

		/**
		 * Starts the thread at most once; theThread stays set afterward, so a second call has no
		 * effect.
		 */
		public void start() {
			if (theThread == null) {
				if (insertInto_vtr != null) {
					theThread = new Thread(this);
					theThread.start();
				}
			}
		}

		/**
		 * Requires start to have created the thread; the progress timer calls this on each tick.
		 */
		public boolean isRunning() {
			return (theThread.isAlive());
		}

		public void run() {
			setCursor(wCURSOR);
			insertEdit();
			setCursor(dCURSOR);
		}

		/**
		 * Prepares the grade query once, then for each selected school sets the shared school and
		 * code fields, loads its grade flags, looks up its existing rows, and runs buildCopy. An
		 * SQL failure outside the per-school grade read ends the loop, marks the copy
		 * unsuccessful, and shows a message.
		 */
		private void insertEdit() {
			try {
				// Year and district are written into the query text, while the school is a
				// parameter, so one prepared statement serves every school in the loop.
				String gradeQuery = "select spgrpk, "
						+ "spgrpkse, spgrpkinf, spgrse, "
						+ "spgr0, spgr1,spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, "
						+ "spgr8, spgr9, spgr10, spgr11, spgr12, spgr13, spgr14, "
						+ "spgr15, spgr16, spgr17, spgr18, spgr19, spgr20 "
						+ "from sponsor where spyear = '"
						+ year
						+ "' "
						+ "and spdistrict = '"
						+ district
						+ "' "
						+ "  and spschool = ?";
				sponsorGrdPS = dlink.prepareStatement(gradeQuery, false);
			} catch (SQLException ex) {
				showErrorDialog("ERROR",
						"Error reading grade information from sponsor.");
			}

			try {

				ResultSet test_rs = null;
				for (int i = 0; i < insertInto_vtr.size(); i++) {
					try {
						theSchool = ((Vector) insertInto_vtr.get(i)).get(0)
								.toString();
						theSchoolLike = "like '" + theSchool + "%'";
						theCalCode = ((Vector) insertInto_vtr.get(i)).get(1)
								.toString();
					} catch (Exception e) {
						theSchoolLike = "is null";
						theSchool = "null";
					}
					if (!theSchool.equals("null")) {
						try {
							sponsorGrdPS.setString(1, theSchool);
							ResultSet sponsorGradeRS = sponsorGrdPS.executeQuery();
							// Only the first sponsor row for the school is used.
							if (sponsorGradeRS.next()) {
								sponsorGrades[0] = sponsorGradeRS
										.getString("spgrpk");
								sponsorGrades[1] = sponsorGradeRS
										.getString("spgrpkse");
								sponsorGrades[2] = sponsorGradeRS
										.getString("spgrpkinf");
								sponsorGrades[3] = sponsorGradeRS
										.getString("spgrse");
								sponsorGrades[4] = sponsorGradeRS
										.getString("spgr0");
								sponsorGrades[5] = sponsorGradeRS
										.getString("spgr1");
								sponsorGrades[6] = sponsorGradeRS
										.getString("spgr2");
								sponsorGrades[7] = sponsorGradeRS
										.getString("spgr3");
								sponsorGrades[8] = sponsorGradeRS
										.getString("spgr4");
								sponsorGrades[9] = sponsorGradeRS
										.getString("spgr5");
								sponsorGrades[10] = sponsorGradeRS
										.getString("spgr6");
								sponsorGrades[11] = sponsorGradeRS
										.getString("spgr7");
								sponsorGrades[12] = sponsorGradeRS
										.getString("spgr8");
								sponsorGrades[13] = sponsorGradeRS
										.getString("spgr9");
								sponsorGrades[14] = sponsorGradeRS
										.getString("spgr10");
								sponsorGrades[15] = sponsorGradeRS
										.getString("spgr11");
								sponsorGrades[16] = sponsorGradeRS
										.getString("spgr12");
								sponsorGrades[17] = sponsorGradeRS
										.getString("spgr13");
								sponsorGrades[18] = sponsorGradeRS
										.getString("spgr14");
								sponsorGrades[19] = sponsorGradeRS
										.getString("spgr15");
								sponsorGrades[20] = sponsorGradeRS
										.getString("spgr16");
								sponsorGrades[21] = sponsorGradeRS
										.getString("spgr17");
								sponsorGrades[22] = sponsorGradeRS
										.getString("spgr18");
								sponsorGrades[23] = sponsorGradeRS
										.getString("spgr19");
								sponsorGrades[24] = sponsorGradeRS
										.getString("spgr20");
							} else {
								// A school with no sponsor row resets every flag to "N", so the
								// previous school's grades do not carry over.
								for (int j = 0; j < sponsorGrades.length; j++)
									sponsorGrades[j] = "N";
							}
						} catch (SQLException sponsorGradeExc) {
							for (int j = 0; j < 25; j++)
								sponsorGrades[j] = "N";
						}

						// Matches the district exactly, unlike the district prefix match used by
						// buildCopy's delete.
						PreparedStatement testPS = dlink
								.prepareStatement(
										"select recnum "
												+ "from calendar where "
												+ "clyear = ? "
												+ "  and cldistrict = ? "
												+ "  and clschool = ? "
												+ "  and clcode = ? ", false);
						testPS.setString(1, year);
						testPS.setString(2, district);
						testPS.setString(3, theSchool);
						testPS.setString(4, theCalCode);
						test_rs = testPS.executeQuery();
						if (test_rs.next()) {
						}
						// Every school runs against the same calendar_tmp, so edits and deletions
						// made for an earlier school are still present when later schools are
						// processed.
						buildCopy();
					}
				}
				if (test_rs != null)
					test_rs.close();
			} catch (SQLException ex) {
				System.out.println("Error inserting new Event.\n" + ex);
				successfulCopy = false;
				showErrorDialog("ERROR", "Error inserting new Event.");
			}
		}

		/**
		 * Builds a modal prompt on this worker's own window. Each button sets the three shared
		 * flags so that exactly one is true, then closes the prompt. Window closing is disabled,
		 * so the prompt can only be dismissed through a button.
		 */
		private void replaceAddSkip(String calCode, String school) {
			/**
			 * Shows a modal dialog telling the user that the school already
			 * has a calendar set with the given calendar code, and lets the
			 * user choose to replace that calendar set, append the events to
			 * it, or skip this school.
			 **/

			JButton replaceBTN = new JButton("Replace"), appendBTN = new JButton(
					"Append"), skipBTN = new JButton("Skip");
			setTitle("Calendar code " + calCode + " already exists for school "
					+ school + ".");
			JTextArea instructionText = new JTextArea();
			instructionText
					.setText("You can replace the existing calendar set with this one, append\n"
							+ "these events to the existing calendar set, or skip this school.");
			instructionText.setFont(new Font("Lucidia Sans", Font.PLAIN, 12));
			instructionText.setLayout(new FlowLayout(FlowLayout.CENTER));
			instructionText.setBorder(new BevelBorder(BevelBorder.LOWERED));
			instructionText.setLineWrap(false);
			instructionText.setWrapStyleWord(false);
			instructionText.setEditable(false);
			instructionText.setBackground(yellowColor);
			instructionText.setForeground(Color.black);
			// Placing the caret at index 1 needs the text to have at least one character, which
			// the setText call above provides.
			instructionText.setCaretPosition(1);

			getContentPane().setLayout(new BorderLayout());
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

			JPanel centerPNL = new JPanel(new FlowLayout(FlowLayout.CENTER));
			centerPNL.setBorder(BorderFactory.createEmptyBorder());
			centerPNL.setBackground(lightGreen);

			JPanel buttonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 40,
					1));
			buttonPNL.setBorder(BorderFactory.createEmptyBorder(1, 5, 20, 5));
			buttonPNL.setBackground(lightGreen);

			replaceBTN.setFocusPainted(false);
			replaceBTN.setBackground(lightRed);
			replaceBTN.setPreferredSize(buttonDim);
			replaceBTN.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					replaceBTN.setBackground(lightGreen);
				}

				public void mouseExited(MouseEvent e) {
					replaceBTN.setBackground(lightRed);
				}
			});
			replaceBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					replaceCalSet = true;
					addToExistingCalSet = false;
					skipCopyToSchool = false;
					setVisible(false);
					dispose();
				}
			});

			appendBTN.setFocusPainted(false);
			appendBTN.setBackground(lightRed);
			appendBTN.setPreferredSize(buttonDim);
			appendBTN.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					appendBTN.setBackground(lightGreen);
				}

				public void mouseExited(MouseEvent e) {
					appendBTN.setBackground(lightRed);
				}
			});
			appendBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					replaceCalSet = false;
					addToExistingCalSet = true;
					skipCopyToSchool = false;
					setVisible(false);
					dispose();
				}
			});

			skipBTN.setFocusPainted(false);
			skipBTN.setBackground(lightRed);
			skipBTN.setPreferredSize(buttonDim);
			skipBTN.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					skipBTN.setBackground(lightGreen);
				}

				public void mouseExited(MouseEvent e) {
					skipBTN.setBackground(lightRed);
				}
			});
			skipBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					replaceCalSet = false;
					addToExistingCalSet = false;
					skipCopyToSchool = true;
					setVisible(false);
					dispose();
				}
			});

			buttonPNL.add(replaceBTN);
			buttonPNL.add(appendBTN);
			buttonPNL.add(skipBTN);

			centerPNL.add(instructionText);

			getContentPane().add(centerPNL, BorderLayout.NORTH);
			getContentPane().add(buttonPNL, BorderLayout.SOUTH);

			setSize(700, 400);
			doLayout();
			pack();

			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
			validate();
			// Modal is set before setVisible so that setVisible blocks the calling thread until a
			// button disposes the prompt and the flags are set.
			setModal(true);
			setVisible(true);
		}

	}

	/**
	 * One editable row per calendar_tmp event. The constructor's start, end, description, type and
	 * district values are kept as the key that copyEventRows uses to find this row in
	 * calendar_tmp, while the text fields hold the user's edits.
	 */
	private class EventRows extends JPanel {
		private String theDistrict = "";
		private String theCalType = "";
		private String theStart = "";
		private String theEnd = "";
		private String theDescription = "";
		private JLabel type_lbl = new JLabel();
		private JTextField start_txt = new miscDateTextField(10);
		private JTextField end_txt = new miscDateTextField(10);
		private JTextField desc_txt = new JTextField();
		private JCheckBox checkBox = new JCheckBox();
		private boolean hasADefault = false;
		private ResultSet forCopy = null;

		/**
		 * Null arguments leave the matching field as "". The type decides the label text, and the
		 * starting checkbox state is unchecked.
		 */
		public EventRows(String district, String calType, String start,
				String end, String description, String calCode, String school) {
			if (district != null)
				theDistrict = district;
			if (calType != null)
				theCalType = calType;
			if (start != null)
				theStart = start;
			if (end != null)
				theEnd = end;
			if (description != null)
				theDescription = description;

			setLayout(new FlowLayout());
			setBorder(BorderFactory.createLoweredBevelBorder());

			type_lbl.setPreferredSize(new Dimension(180, 25));
			// theSchool is read when the row is built. Rows are built while the dialog opens, when
			// theSchool is still "", so every type 10 row gets the header label.
			if (((theSchool.equalsIgnoreCase("default") || ((theSchool.trim())
					.equals(""))))
					&& (theCalType.equals("10")))
				type_lbl.setText("(HEADER) Calendar Type: 10");
			else
				type_lbl.setText("Calendar Type: " + theCalType);

			start_txt.setPreferredSize(new Dimension(100, 25));
			start_txt.setInputVerifier(new DateVerifier());
			start_txt.setHorizontalAlignment(SwingConstants.CENTER);

			end_txt.setPreferredSize(new Dimension(100, 25));
			end_txt.setHorizontalAlignment(SwingConstants.CENTER);
			end_txt.setInputVerifier(new DateVerifier());

			desc_txt.setPreferredSize(new Dimension(200, 25));
			desc_txt.setHorizontalAlignment(SwingConstants.CENTER);

			start_txt.setText(theStart);
			end_txt.setText(theEnd);
			desc_txt.setText(theDescription);

			// Both branches leave the row red and unchecked; the type 10 branch also clears the
			// checkbox explicitly.
			if (theCalType.equals("10")) {
				checkBox.setSelected(false);
				checkBox.setBackground(lightRed);
				setBackground(lightRed);
			} else {
				checkBox.setBackground(lightRed);
				setBackground(lightRed);
			}

			// Keeps the row and checkbox background in step with the check state: green when
			// checked, red otherwise.
			checkBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (checkBox.isSelected()) {
						setBackground(lightGreen);
						checkBox.setBackground(lightGreen);
					} else {
						setBackground(lightRed);
						checkBox.setBackground(lightRed);
					}
				}
			});

			add(type_lbl);
			add(start_txt);
			add(end_txt);
			add(desc_txt);
			add(checkBox);
			validate();
		}

		/**
		 * Returns the shared theCalCode, the code of the school currently being copied, when the
		 * row is checked, and "" otherwise. buildCopy tests these values only against "".
		 */
		public String getRowSelected() {
			if (checkBox.isSelected()) {
				return theCalCode;
			} else {
				return "";
			}
		}

		/**
		 * Applies this row to calendar_tmp for the current school. A checked row has its matching
		 * temporary row rewritten with the edited values. An unchecked row has its matching
		 * temporary rows deleted, and an unchecked type 10 row can remove the whole set for the
		 * code. Returns false on any SQL or date-parse failure and true otherwise.
		 */
		public boolean copyEventRows(Vector selectedRows) {
			StringBuffer tmp_buffer = new StringBuffer();
			for (int k = 0; k < selectedRows.size(); k++) {
				if (!selectedRows.get(k).toString().trim().equals("")) {
					tmp_buffer.append("'" + selectedRows.get(k).toString().trim() + "',");
				}
			}
			int lastComma = tmp_buffer.toString().trim().lastIndexOf(",");
			if (lastComma >= 0) {
				tmp_buffer.delete(lastComma, lastComma + 1);
			}
			// If this event is selected for copying, alter it.
			if (checkBox.isSelected()) {
				try {
					// Matches on the original type and dates, plus prefix matches on trimmed
					// district and description, then stamps the current school and calendar code.
					// The graduation date is always set to the new end date.
					String update ="update calendar_tmp set clstart = ?, " 
							+ "clend = ?, " 
							+ "clgraduation = ?, " 
							+ "cldescr = ?, " 
							+ "clcode = ?, " 
							+ "clschool = ? " 
							+ "where cltype = ? " 
							+ "  and clstart = ? " 
							+ "  and clend = ? " 
							+ "  and btrim(cldistrict) like ? " 
							+ "  and btrim(cldescr) like ? ";
					String newStart = start_txt.getText().trim();
					String newEnd = end_txt.getText().trim();
					// Apostrophes in the description become backticks before storing.
					String newDescr = desc_txt.getText().trim().replace('\'', '`');
					PreparedStatement updatePS = dlink.prepareStatement(update, false);
					updatePS.setDate(1, toSqlDate(newStart));
					updatePS.setDate(2, toSqlDate(newEnd));
					updatePS.setDate(3, toSqlDate(newEnd));
					updatePS.setString(4, newDescr);
					updatePS.setString(5, theCalCode);
					updatePS.setString(6, theSchool);
					updatePS.setString(7, theCalType);
					updatePS.setDate(8, toSqlDate(theStart));
					updatePS.setDate(9, toSqlDate(theEnd));
					updatePS.setString(10, theDistrict + "%");
					updatePS.setString(11, theDescription + "%");
					updatePS.executeUpdate();
					updatePS.close();
					// calendar_tmp now holds the edited values, so they become this row's key.
					// Without this, the next school's buildCopy would look for the old dates and
					// description and match nothing.
					theStart = newStart;
					theEnd = newEnd;
					theDescription = newDescr;
				} catch (SQLException ex) {
					System.out.println("Error updating calendar_tmp.\n" + ex);
					return false;
				}
			} else {
				// If the unselected row is a Type 10, delete it, and if no
				// Type 10 row is left for the calendar code, delete the
				// whole calendar set from calendar_tmp.
				if (theCalType.startsWith("10")) {
					try {
						//delete the unselected record
						String delete = "delete from calendar_tmp "
								+ "where cltype = ? " 
								+ "  and clstart = ? " 
								+ "  and clend = ? " 
								+ "  and btrim(cldescr) like ? " + "  and btrim(cldistrict) like ? ";
						// Deletes the type 10 row that matches this row's dates, description
						// prefix and district prefix, without regard to its code.
						PreparedStatement deletePS = dlink.prepareStatement(delete, false);
						deletePS.setString(1, theCalType);
						deletePS.setDate(2, toSqlDate(theStart));
						deletePS.setDate(3, toSqlDate(theEnd));
						deletePS.setString(4, theDescription + "%");
						deletePS.setString(5, theDistrict + "%");
						deletePS.execute();
						deletePS.close();

						// Looks for any type 10 row still carrying theCalCode. If none remains,
						// every temporary row with that code and district prefix is deleted.
						PreparedStatement forCopyPS = dlink.prepareStatement("select recnum from calendar_tmp where cltype = '10' and clcode = ? ", false);
						forCopyPS.setString(1, theCalCode);
						forCopy = forCopyPS.executeQuery();
						if (!forCopy.next()) {
						    delete = "delete from calendar_tmp where clcode = ? "
											+ "  and cldistrict like ? ";
							PreparedStatement deleteSetPS = dlink.prepareStatement(delete, false);
							deleteSetPS.setString(1, theCalCode);
							deleteSetPS.setString(2, theDistrict + "%");
							deleteSetPS.execute();
							deleteSetPS.close();
						}
						forCopy.close();
						forCopyPS.close();
					} catch (SQLException ex) {
						System.out.println("Error deleting calendar code: " + theCalCode + ".\n" + ex);
						return false;
					}
				} else {
					try {
						// Unlike the type 10 case, this delete also requires the row's code to
						// equal theCalCode.
						String delete = "delete from calendar_tmp "
								+ "where cltype = ? " 
								+ "  and clcode = ? " 
								+ "  and clstart = ? " 
								+ "  and clend = ? " 
								+ "  and btrim(cldescr) like ? " 
								+ "  and btrim(cldistrict) like ? ";
						PreparedStatement deletePS = dlink.prepareStatement(delete, false);
						deletePS.setString(1, theCalType);
						deletePS.setString(2, theCalCode);
						deletePS.setDate(3, toSqlDate(theStart));
						deletePS.setDate(4, toSqlDate(theEnd));
						deletePS.setString(5, theDescription + "%");
						deletePS.setString(6, theDistrict + "%");
						deletePS.execute();
						deletePS.close();
					} catch (SQLException x) {
						System.out.println("Error deleting calendar code: " + theCalCode + ".\n" + x);
						return false;
					}
				}
			}
			return true;
		}

		/**
		 * Returns true when any of the three values differs from the row's remembered start, end
		 * or description; the comparison is exact, including case and spaces.
		 */
		private boolean valuesAreDifferent(String startDate, String endDate,
				String descr) {
			if (startDate.equals(theStart) && endDate.equals(theEnd)
					&& descr.equals(theDescription))
				return false;
			else
				return true;
		}

	}

	/**
	 * Separate frame showing fixed instructions, with the year taken from the first array element
	 * when it is not null.
	 */
	private class EventInstructions extends JFrame {
		private JButton close_btn = new JButton("Close");
		private JScrollPane jsp;
		private JTextArea text_area = new JTextArea();

		public EventInstructions(String[] yearString) {
			super("Instructions for Calendar Copy/Set Creation");
			setBackground(yellowColor);
			String year = "";
			if (yearString[0] != null)
				year = yearString[0];
			String insert = "";

			String message = "\t\tCOPY/CREATE SET INSTRUCTIONS\n\n"
					+ "The Event portion of the data screen displays all existing Type "
					+ "10 records found in session" + year + ".\n\n"
					+ "Each Type 20 and 30 entry represents a unique calendar event and will "
					+ "possibly be used many times in your total district's calendars.\n\n"
					+ "Selecting the checkbox to the right of each entry row will copy that entry into "
					+ "each new calendar set.\n\n"
					+ "All unselected entries will be omitted from the copy.\n\n"
					+ "At least one DEFAULT calendar type 10 must be selected.\n\n"
					+ "Any number of calendar types 20 and 30 may be seleced (none to all).\n\n"
					+ "Only calendars that previously had the selected calendar type 20 or 30 will "
					+ "receive the selected event(s).\n\n"
					+ "Carefully review/edit each entry to assure accuracy of dates and event descriptions.\n\n"
					+ "Use ctrl-c to copy and ctrl-v to paste dates and/or descriptions into multiple cells.";
			close_btn.setFocusPainted(false);
			close_btn.setBackground(lightRed);
			close_btn.setPreferredSize(buttonDim);
			text_area.setBackground(yellowColor);
			text_area.setBorder(new EmptyBorder(15, 25, 15, 25));
			text_area.setFont(new Font("Lucidia Sans", Font.PLAIN, 15));
			text_area.setLineWrap(true);
			text_area.setWrapStyleWord(true);
			text_area.setEditable(false);
			text_area.setText(message);
			jsp = new JScrollPane(text_area);

			close_btn.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					close_btn.setBackground(lightGreen);
				}

				public void mouseExited(MouseEvent e) {
					close_btn.setBackground(lightRed);
				}
			});
			close_btn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			});

			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					dispose();
				}
			});
			getContentPane().add(jsp, BorderLayout.CENTER);
			getContentPane().add(close_btn, BorderLayout.SOUTH);
			setSize(700, 495);
			doLayout();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = getSize();
			// Clamping the size to the screen keeps the centered location from going negative when
			// the frame is larger than the screen.
			if (frameSize.height > screenSize.height) {
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) {
				frameSize.width = screenSize.width;
			}
			setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
			setVisible(true);
		}
	}

	/**
	 * Builds the table of schools and their calendar codes used to pick copy targets. Its own
	 * district, year, debug and master fields shadow the dialog's fields of the same names, so
	 * only the values passed to schoolPanel are used inside it.
	 */
	public class schoolPanel {
		private boolean debug = false;
		private Master master = null;

		private JPanel rightPanel = new JPanel(new BorderLayout());
		private JPanel rightPanelSch = new JPanel(new FlowLayout());
		private String[] rightbuttons = { "Select All", "Unselect All" };
		private JButton[] rightbutton_array = new JButton[rightbuttons.length];
		private JPanel rightButtonPanel = new JPanel();
		private JScrollPane rightPanelSP = new JScrollPane();
		private JTable schTable = new JTable();
		private JCheckBox checkHeaderChange = new JCheckBox();
		private TableSorter rightPanelTableSorter = new TableSorter();
		private schselModel schModel;
		private Vector schoolsV = new Vector(1, 1);

		private Color panelBackground;
		private Color buttonBackgroundSel;
		private Color buttonBackgroundUnsel;
		private String district = "";
		private String year = "";
		private Vector tmptableV = new Vector(1, 1);
		private JLabel heading_lbl = new JLabel(
				"<html>The above calendar information will be <u>copied</u> to the school(s) selected below if <u>Type 10(header record)</u> selected below.</html",
				SwingConstants.CENTER);
		private Vector existingCalCodes = new Vector();

		/**
		 * Stores the district, year and colors, rebuilds the heading and the Select All and
		 * Unselect All buttons, then loads the table through createSchseltable. Removing the
		 * panels' old contents first lets a second call rebuild cleanly.
		 */
		public JPanel schoolPanel(String district_, String year_,
				Color panelBackground_, Color buttonBackgroundUnsel_,
				Color buttonBackgroundSel_, Dimension buttonDim) {
			district = district_;
			year = year_;
			panelBackground = panelBackground_;
			buttonBackgroundUnsel = buttonBackgroundUnsel_;
			buttonBackgroundSel = buttonBackgroundSel_;
			rightPanel.removeAll();
			rightPanel.setLayout(new BorderLayout());
			rightPanel.setBackground(panelBackground);
			rightPanelSch.setBackground(panelBackground);
			heading_lbl.setFont(new Font("Lucidia Sans", Font.BOLD, 12));
			heading_lbl.setForeground(Color.blue);
			rightPanel.add(heading_lbl, BorderLayout.NORTH);

			rightButtonPanel.removeAll();
			rightButtonPanel.setLayout(new FlowLayout());
			rightButtonPanel.setBackground(panelBackground);

			// The two buttons are built from rightbuttons, so index 0 is Select All and index 1 is
			// Unselect All; the listeners below rely on that order.
			for (int i = 0; i < rightbutton_array.length; i++) {
				rightbutton_array[i] = new JButton(rightbuttons[i]);
				rightbutton_array[i].setBackground(buttonBackgroundUnsel);
				rightbutton_array[i].setActionCommand(rightbuttons[i]
						+ " Schools");
				rightbutton_array[i].setName(rightbuttons[i]);
				rightbutton_array[i].setFocusPainted(false);
				rightbutton_array[i].setPreferredSize(buttonDim);
				rightButtonPanel.add(rightbutton_array[i]);
			}

			rightbutton_array[0].addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					rightbutton_array[0].setBackground(buttonBackgroundSel);
				}

				public void mouseExited(MouseEvent e) {
					rightbutton_array[0].setBackground(buttonBackgroundUnsel);
				}
			});

			rightbutton_array[1].addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					rightbutton_array[1].setBackground(buttonBackgroundSel);
				}

				public void mouseExited(MouseEvent e) {
					rightbutton_array[1].setBackground(buttonBackgroundUnsel);
				}
			});

			// Changes only rows currently false to true, using setValueAt, and repaints because
			// the model fires no change event.
			rightbutton_array[0].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Object tmpObj = null;
					for (int i = 0; i < schTable.getRowCount(); i++) {
						tmpObj = schTable.getValueAt(i, 0);
						String tmpS = "";
						if (tmpObj != null) {
							tmpS = tmpObj.toString();
						}
						if (tmpS.trim().equals("false")) {
							schTable.setValueAt(new Boolean(true), i, 0);
						}
					}
					schTable.repaint();
					schTable.revalidate();
				}
			});

			rightbutton_array[1].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Object tmpObj = null;
					for (int i = 0; i < schTable.getRowCount(); i++) {
						tmpObj = schTable.getValueAt(i, 0);
						String tmpS = "";
						if (tmpObj != null) {
							tmpS = tmpObj.toString();
						}
						if (tmpS.trim().equals("true")) {
							schTable.setValueAt(new Boolean(false), i, 0);
						}
					}
					schTable.repaint();
					schTable.revalidate();
				}
			});

			rightPanel.add(rightPanelSch, BorderLayout.CENTER);
			rightPanel.add(rightButtonPanel, BorderLayout.SOUTH);

			createSchseltable();

			return rightPanel;
		}

		/**
		 * Turns every "number name" line from getSchools into table rows. The number is
		 * left-padded with zeros to three digits, so "7 Some Name" gives school "007". It then
		 * adds one unchecked row per existing calendar code for that school, and finally rebuilds
		 * the visible table from tmptableV.
		 */
		void createSchseltable() {
			try {
				tmptableV = new Vector(1, 1);
				try {
					rightPanelSch.remove(rightPanelSP);
				} catch (Exception remteapanel) {
				}
				Vector inscolsV = new Vector(1, 1);
				getSchools();

				for (int y = 0; y < schoolsV.size(); y++) {
					String tmpschS = "", tmpnameS = "", tmpnewCalCodeS = "";
					String lineS = schoolsV.elementAt(y).toString();
					if (lineS == null) {
						lineS = "";
					}
					lineS = lineS.trim();
					// Splits at the first space, so a school name may contain spaces; a line with
					// no space gives a blank school, which adds no rows.
					int spclocI = lineS.indexOf(" ", 0);
					if (spclocI > -1) {
						try {
							tmpschS = lineS.substring(0, spclocI);
							tmpnameS = lineS.substring(spclocI + 1, lineS
									.length());
						} catch (Exception getschnumname) {
							System.out
									.println("in method 'createSchseltable', exception getschnumname is:  "
											+ getschnumname);
						}
						if (tmpschS == null) {
							tmpschS = "";
						}
						tmpschS = tmpschS.trim();
						// Prepends zeros until the number is three characters long, so "7" becomes
						// "007" and "42" becomes "042"; longer numbers are left unchanged.
						if (tmpschS.length() < 3) {
							do {
								tmpschS = "0" + tmpschS;
							} while (tmpschS.length() < 3);
						}
						if (tmpnameS == null) {
							tmpnameS = "";
						}
						tmpnameS = tmpnameS.trim();
					}
					if (!tmpschS.equals(""))
						getCalCode(tmpschS);

					if (!existingCalCodes.isEmpty()) {
						for (int g = 0; g < existingCalCodes.size(); g++) {
							if (!tmpschS.equals("")) {
								inscolsV = new Vector(1, 1);
								inscolsV.addElement(new Boolean(false));
								inscolsV.addElement(tmpschS);
								inscolsV.addElement(tmpnameS);
								inscolsV.addElement(existingCalCodes
										.elementAt(g).toString());
								tmptableV.addElement(inscolsV);
							}
						}
					}
				}
				createScreensSchSelTable(tmptableV);
			} catch (Exception clearScnEx) {
				System.out
						.println("in 'createSchseltable()', Exception clearScnEx is:  "
								+ clearScnEx);
				clearScnEx.printStackTrace();
			}
		}

		/**
		 * Fills existingCalCodes with the distinct non-blank codes of type 10 rows for this year,
		 * exact district and school. When the school has no such rows, the school number itself
		 * becomes its only starting code.
		 */
		void getCalCode(String school) {
			try {
				ResultSet rsCalCode = null;
				existingCalCodes = new Vector();

				String sql = "select distinct clcode from calendar where clyear = '"
						+ year
						+ "' and "
						+ " cldistrict = '"
						+ district
						+ "' and clschool = '"
						+ school
						+ "' and cltype = '10' ";
				rsCalCode = dlink.executeQuery(sql, false);
				// first() only tests whether any row exists, and beforeFirst then rewinds so the
				// loop reads from the first row. Both calls need a scrollable result set.
				if (rsCalCode.first()) {
					rsCalCode.beforeFirst();
					while (rsCalCode.next()) {
						String calcode = rsCalCode.getString("clcode");
						calcode = (calcode != null) ? calcode.trim() : "";
						if (!calcode.equals(""))
							existingCalCodes.add(calcode);
					}
				} else { // use school as starting cal code
					existingCalCodes.add(school);
				}
			} catch (SQLException ec) {
				ec.printStackTrace();
				JOptionPane.showMessageDialog(null,
						"Failed to Create calendar code result set!\n" + ec,
						"SQL ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}

		/**
		 * Wraps the row data in a new model and TableSorter, builds a new JTable in a new scroll
		 * pane, and swaps that pane into rightPanelSch. The schTable field is replaced here, so
		 * the buttons and getSelectedSchools always act on the newest table.
		 */
		void createScreensSchSelTable(Vector tablesInfoV) {
			try {
				try {
					rightPanelSch.remove(rightPanelSP);
				} catch (Exception scrollRmEx) {
				}
				schTable.removeAll();
				Vector selSchHeadersV = new Vector(1, 1);
				selSchHeadersV.addElement("Sel");
				selSchHeadersV.addElement("School");
				selSchHeadersV.addElement("Name");
				selSchHeadersV.addElement("CalCode");

				schModel = new schselModel(tablesInfoV, selSchHeadersV,
						tablesInfoV.size(), selSchHeadersV.size());
				rightPanelTableSorter = new TableSorter(schModel);

				schTable = new JTable(rightPanelTableSorter);
				rightPanelTableSorter.addMouseListenerToHeaderInTable(schTable);
				schTable.getTableHeader().setReorderingAllowed(false);
				schTable.setCellSelectionEnabled(true);
				schTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				schTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				rightPanelSP = new JScrollPane(schTable);
				rightPanelSP.setBackground(panelBackground);

				schTable.setPreferredScrollableViewportSize(new Dimension(408,
						125));
				// The model does not let the checkbox column be edited, so this press handler is
				// how a mouse click toggles a row's checkbox. It uses the selected row; when no
				// row is selected, the lookup throws and the error is only printed.
				schTable.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						// to check or uncheck in first column
						String tmpS = "";
						String tmpSch = "";
						Object tmpObj = null;
						boolean allSchoolsSelected = true;
						int selectedRowCount = 0;
						try {
							schTable.getRowCount();
							int selectedRowI = schTable.getSelectedRow();
							int selectedColI = schTable.getSelectedColumn();
							// to check or uncheck in first column
							tmpObj = null;
							tmpObj = schTable.getValueAt(selectedRowI, 0);
							tmpS = tmpObj.toString();
							if (tmpS.trim().equals("false")) {
								schTable.setValueAt(new Boolean(true),
										selectedRowI, 0);
							} else {
								schTable.setValueAt(new Boolean(false),
										selectedRowI, 0);
							}
							schTable.repaint();
							schTable.revalidate();
						} catch (Exception valChEx) {
							System.out
									.println("in 'valueChanged' for schselTable, Exception valChEx is:  "
											+ valChEx);
							System.out
									.println("unable to toggle the teacher select column");
						}

					}
				});

				// Column 0 shows checkboxes through MultiRenderer and is kept narrow; the school,
				// name and code columns get fixed widths of 60, 268 and 60.
				TableColumn column = schTable.getColumnModel().getColumn(0);
				MultiRenderer checkRenderer = new MultiRenderer();
				column.setCellRenderer(checkRenderer);

				column.setResizable(false);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(20);
				column.setWidth(20);

				column = schTable.getColumnModel().getColumn(1);
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setToolTipText("school number from sponsor file");
				renderer.setBackground(lightGreen);
				column.setCellRenderer(renderer);
				column.setResizable(false);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(60);
				column.setWidth(60);

				column = schTable.getColumnModel().getColumn(2);
				renderer.setToolTipText("school name from sponsor file");
				renderer.setBackground(lightGreen);
				column.setCellRenderer(renderer);
				column.setResizable(false);
				column.setMinWidth(0);
				column.setMaxWidth(500);
				column.setPreferredWidth(268);
				column.setWidth(268);

				column = schTable.getColumnModel().getColumn(3);
				renderer.setToolTipText("new school calendar code");
				renderer.setBackground(lightGreen);
				column.setCellRenderer(renderer);
				column.setResizable(false);
				column.setMinWidth(0);
				column.setMaxWidth(500);
				column.setPreferredWidth(60);
				column.setWidth(60);

				rightPanelSch.add(rightPanelSP, BorderLayout.CENTER);
				rightPanelSch.validate();
				rightPanelSch.repaint();
			} catch (Exception allEx) {
				System.out
						.println("in 'createScreensSchSelTable', exception allEx is: "
								+ allEx);
				JOptionPane.showMessageDialog(null,
						"Unable to show the 'TO' table", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				allEx.printStackTrace();
			}
		}

		/**
		 * A single checkbox is reused for every Boolean cell and reconfigured on each call; any
		 * other value is rendered as text, with null shown as "".
		 */
		private class MultiRenderer extends DefaultTableCellRenderer {
			JCheckBox checkBox = new JCheckBox();

			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				if (value instanceof Boolean) {
					checkBox.setSelected(((Boolean) value).booleanValue());
					checkBox.setBackground(lightGreen);
					checkBox.setHorizontalAlignment(SwingConstants.CENTER);
					return checkBox;
				}
				String str = (value == null) ? "" : value.toString();
				return super.getTableCellRendererComponent(table, str,
						isSelected, hasFocus, row, column);
			}
		}

		/**
		 * Builds the sponsor query with optional filters. With both district and year set, it
		 * reads "... where spdistrict = '<district>' and spyear = '<year>' order by spschool";
		 * with only the year set, the where clause starts at spyear. An empty result leaves a
		 * single "" entry, so callers always receive at least one element.
		 */
		void getSchools() {
			schoolsV = new Vector(1, 1);
			try {
				String queryS = "select distinct spschool, spname from sponsor ";

				if (!district.equals("")) {
					queryS += "where spdistrict = '" + district + "' ";
				}

				if (!year.equals("")) {
					if (queryS.indexOf("where", 0) > -1) {
						queryS += " and spyear = '" + year + "' ";
					} else {
						queryS += " where spyear = '" + year + "' ";
					}
				}
				queryS += " order by spschool";
				ResultSet resSponsorRdbRS = null;
				try {
					System.out
							.println("query to get schools for schoolcombo is:  "
									+ queryS);
					resSponsorRdbRS = dlink.executeQuery(queryS, false);
				} catch (Exception rsEx) {
					JOptionPane
							.showMessageDialog(
									null,
									"Unable to get schools from sponsor file.\n"
											+ "Contact your system administrator !!!",
									"ERROR", JOptionPane.ERROR_MESSAGE);
					System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
					System.out.println("queryS is: " + queryS);
				}
				String nextSchNumS = "";
				String nextSchNameS = "";
				try {
					resSponsorRdbRS.first();
					if (resSponsorRdbRS.first()) {
						// The do/while starts from the row that first() positioned, so the first
						// row is included before next() advances.
						do {
							nextSchNumS = resSponsorRdbRS.getString("spschool");
							if (nextSchNumS == null) {
								nextSchNumS = "";
							}
							nextSchNumS = nextSchNumS.trim();
							nextSchNameS = resSponsorRdbRS
									.getString("spname");
							if (nextSchNameS == null) {
								nextSchNameS = "";
							}
							nextSchNameS = nextSchNameS.trim();
							if (!nextSchNumS.equals("")) {
								schoolsV.addElement(nextSchNumS + " "
										+ nextSchNameS);
							}
						} while (resSponsorRdbRS.next());
					}
				} catch (Exception processRSEx) {
					JOptionPane
							.showMessageDialog(
									null,
									"SQL ERROR",
									"Unable to get schools for selection.\n"
											+ "Contact your system administrator !!!",
									JOptionPane.ERROR_MESSAGE);
					System.out
							.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				}
			} catch (Exception e) {
				JOptionPane
						.showMessageDialog(null, "SQL ERROR",
								"Unable to get school numbers.\n"
										+ "Contact your system administrator !!!",
								JOptionPane.ERROR_MESSAGE);
				System.out.println("Exception e is: " + e + " in - getSchools");
			}
			if ((schoolsV == null) || (schoolsV.size() < 1)) {
				schoolsV = new Vector(1, 1);
				schoolsV.addElement("");
			}
		}

		/*
		 * ************************************************************************************************
		 * *** some default Table Model methods
		 * ***********************************
		 * *************************************************************
		 * ************************
		 */
		class schselModel extends AbstractTableModel {
			/**
			 * Row and column counts are fixed when the model is built and are not recomputed from
			 * the data.
			 */
			public schselModel(Vector dataSource, Vector headers, int numTableRows,
					int numTableCols) {
				obj = dataSource;
				h = headers;
				numRowsI = numTableRows;
				numColsI = numTableCols;

			}

			/**
			 * Only the CalCode column is editable, so the user can type a different target code
			 * for each school; the checkbox column changes only through the buttons and the mouse
			 * handler.
			 */
			public boolean isCellEditable(int row, int col) {
				if (col == 3) {
					return true;
				} else {
					return false;
				}
			}

			public int getRowCount() {
				return numRowsI;
			}

			public int getColumnCount() {
				return numColsI;
			}

			public Object getValueAt(int row, int col) {
				return ((Vector) obj.elementAt(row)).elementAt(col);
			}

			/**
			 * Writes into tmptableV, which is the same Vector that createSchseltable passes in as
			 * the data source, so changes show up in getValueAt. No change event is fired, which
			 * is why callers repaint the table themselves.
			 */
			public void setValueAt(Object tblObj, int myRowI, int myColI) {
				Vector tmp = (Vector) tmptableV.get(myRowI);
				tmp.set(myColI, tblObj);
			}

			public Class getColumnClass(int col) {
				Class returnClass = String.class;
				if (col == 0) {
					returnClass = Boolean.class;
				}
				return returnClass;
			}

			public String getColumnName(int col) {
				return h.elementAt(col).toString();
			}

			Vector obj = new Vector(1, 1);
			Vector h = new Vector(1, 1);
			int numRowsI;
			int numColsI;

		} // end of schselModel
		
		/**
		 * Collects [school, code] pairs from rows whose checkbox column reads "true" and whose
		 * code is not blank, in the table's current row order. Any exception is printed, and the
		 * pairs gathered so far are returned.
		 */
		public Vector getSelectedSchools() {
			Vector schoolV = new Vector(); 
			Vector colsV = new Vector();
			String tselS = "";
			String tschS = "";
			String newCalCodeS = "";
			try {
				for (int nxtI = 0; nxtI < schTable.getRowCount(); nxtI++) {
					tselS = (schTable.getValueAt(nxtI, 0)).toString().trim();
					if (tselS == null) {
						tselS = "";
					}
					newCalCodeS = (schTable.getValueAt(nxtI, 3)).toString().trim();
					if (newCalCodeS == null) {
						newCalCodeS = "";
					}
					if (tselS.equals("true") && !newCalCodeS.equals("")) {
						tschS = (schTable.getValueAt(nxtI, 1)).toString().trim();
						if (tschS == null) {
							tschS = "";
						}
						colsV = new Vector();
						colsV.add(tschS);
						colsV.add(newCalCodeS);
					  schoolV.add(colsV);
					}
				}
			} catch (Exception validschsel) {
				System.out.println("Exception validschsel is:  "+ validschsel);
			}
			return schoolV;
		}

		/**
		 * Wraps an icon so that iconHeaderRenderer can tell an icon header value apart from
		 * ordinary text.
		 */
		class IconOnly {
			Icon icon;

			IconOnly(Icon icon) {
				this.icon = icon;
			}
		}

		/**
		 * Header renderer that copies the header's colors and font, shows the icon only for
		 * IconOnly values, clears it otherwise, and centers the cell with the look and feel's
		 * header border.
		 */
		TableCellRenderer iconHeaderRenderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {

				// Inherit the colors and font from the header component if
				// there
				// is one.
				if (table != null) {
					JTableHeader header = table.getTableHeader();

					if (header != null) {
						setForeground(header.getForeground());
						setBackground(header.getBackground());
						setFont(header.getFont());
					}
				}
				if (value instanceof IconOnly) {
					setIcon(((IconOnly) value).icon);
				} else {
					setIcon(null);
				}

				setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				setHorizontalAlignment(SwingConstants.CENTER);
				return this;
			}
		};

	}

}
