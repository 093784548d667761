package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Helpers of the difreq frame that count school days in a month, normalise and
 * display a date entered in a text field, build a progress dialog, and open a
 * dialog listing discipline action codes.
 */
public class difreq extends JFrame {

	private JComboBox year;

	// Date values
	private String dateFROM;
	private String dateTO;
	private String schoolDistrictS;
	private String schoolNumberS;
	private String schoolYear;

	// Program variables
	private boolean busFlag;

	/* Colors */
	private Color panelbg;
	private Color yellowColor;


	/* Miscellaneous panels and dialogs */
	private JDialog processDialog;
	private JDialog setupDial1;
	private JLabel processLabel;
	private JList discL;
	private JPanel processPanel;
	private JPanel processPanel2;

	private JProgressBar pbar;

	/* Objects */
	private showDialog myDialog;

	private manualReader manualLoader;

	private int MonthSchoolDays(String Year, String MonthName) {
		int SchoolDays = 0;
		String Month = "01";
		String Day = "01";
		if (MonthName.equalsIgnoreCase("January"))
			Month = "01";
		else if (MonthName.equalsIgnoreCase("February"))
			Month = "02";
		else if (MonthName.equalsIgnoreCase("March"))
			Month = "03";
		else if (MonthName.equalsIgnoreCase("April"))
			Month = "04";
		else if (MonthName.equalsIgnoreCase("May"))
			Month = "05";
		else if (MonthName.equalsIgnoreCase("June"))
			Month = "06";
		else if (MonthName.equalsIgnoreCase("July"))
			Month = "07";
		else if (MonthName.equalsIgnoreCase("August"))
			Month = "08";
		else if (MonthName.equalsIgnoreCase("September"))
			Month = "09";
		else if (MonthName.equalsIgnoreCase("October"))
			Month = "10";
		else if (MonthName.equalsIgnoreCase("November"))
			Month = "11";
		else if (MonthName.equalsIgnoreCase("December"))
			Month = "12";

		Calendar cal = Calendar.getInstance();
		// The string is in month/day/year order for the deprecated Date(String) parser; an
		// unrecognised month name leaves Month at "01", so January is counted.
		cal.setTime(new Date(Month + "/" + Day + "/" + Year));
		int MaxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= MaxDays; i++) {
			// Two integer digits pad single-digit days, so day 5 becomes "05" and the string
			// matches the Month/Day/Year form used above.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumIntegerDigits(2);
			nf.setMaximumIntegerDigits(2);


			Date tdate = new Date(Month + "/" + nf.format(i) + "/" + Year);

			GetInstructionalDay gid = new GetInstructionalDay();
			// Each day's check trims the school number, district and year, so none of the three
			// may be null.
			int check = gid.checkDay(tdate, schoolNumberS.trim(),
							schoolDistrictS.trim(), schoolYear.trim());
			// Only a check result of 0 counts as a school day; any other value is skipped.
			if (check == 0) {
				SchoolDays++;
			}
		} // for all days in the month

		return SchoolDays;
	}


	private void showDate(JTextField datetxt, int ss)
	{
		String curDateStr = datetxt.getText();

		// Six digits are read as MMDDYY, so "031524" becomes "24/03/15" with the two-digit year
		// first.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "/" + month + "/" + day;
		}

		// Eight digits are read as MMDDYYYY, so "03152024" becomes "2024/03/15"; any other length
		// reaches GetADate unchanged.
		if (curDateStr.length() == 8) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "/" + month + "/" + day;
		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);



		String newDateStr = newDate.UsersInputDate;
		// A null UsersInputDate becomes an empty string, which fails to parse and is written back
		// to the field as is.
		newDateStr = newDateStr != null ? newDateStr.trim() : "";

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date tmpDate = sdf.parse(newDateStr);
			// The pattern is switched on the same formatter after parsing, so a date read as
			// yyyy-MM-dd is shown as MM/dd/yyyy, e.g. "2024-03-15" becomes "03/15/2024".
			sdf.applyPattern("MM/dd/yyyy");
			newDateStr = sdf.format(tmpDate);
		} catch (Exception e) {
			// On a parse failure the stack trace is printed and the unconverted text is still
			// written back and stored.
			e.printStackTrace();
		}

		datetxt.setText(newDateStr);
		// ss selects the target field: 1 stores into dateTO, 2 into dateFROM, any other value
		// stores nothing.
		if (ss == 1)
		{
			dateTO = newDateStr;
		}
		else if (ss == 2)
		{
			dateFROM = newDateStr;
		}
	}

	private void showProcessingMsg() {
		/* Shows a records progress dialog */
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		processDialog.setLocation((frmSize.width - 300) / 2,
						(frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		// These bounds replace the centred size and location set above, so the dialog always opens
		// at 200,300 with size 400x100.
		processDialog.setBounds(200, 300, 400, 100);
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
	}

	private void skipCodes() throws IOException {
		// Gives the list of the action codes
		try {
			setupDial1 = new JDialog(this, "Action Taken", false);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			JPanel codePanel2 = new JPanel();
			codePanel2.setBackground(panelbg);
			Vector discV = manualLoader.getVector(busFlag ? "bus_admin_actions" : "admin_actions");
			// Index 0 is overwritten so the first entry selects every action; the vector needs at
			// least 17 entries or setElementAt/removeElementAt throw.
			discV.setElementAt("00 ALL ACTIONS", 0);
			discV.setElementAt("15a Out of School Expulsion", 15);
			// After entry 15 is renamed, the old entry 16 is dropped and its two replacements are
			// appended at the end of the list.
			discV.removeElementAt(16);
			discV.addElement("15b In School Expulsion");
			discV.addElement("16 Alternate Placement");
			discL = new JList(discV);
			discL.setBackground(yellowColor);
			discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// The "ALL ACTIONS" entry starts selected, and multiple interval selection lets
			// further codes be added to it.
			discL.setSelectedIndex(0);
			codePanel2.add(discL);
			tempCon.add(codePanel2, BorderLayout.CENTER);
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 120, 220, 380);
			setupDial1.setVisible(true);
		} catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  "
							+ setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),
							"Unable to show the special code screen. \n 23Error: "
											+ setupEx, true);
		}
	}

}
