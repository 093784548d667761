package pams.atnd;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.FileReader;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;

/**
 * Attendance helpers shared by the attendance screens and reports: today's date and time, the
 * school year a date falls in (the year turns in August), fixed-width text columns for printed
 * and e-mailed reports, Manual.txt look-ups and the empty report window the screens fill.
 */
public class atMisc {

	/** The table of the last empty report built by showEmptyReport/showEmptyReportFrame. */
	public static JTable dummyTable;

	/** The Manual.txt section getManualInBox lists. */
	private String section = "";

	public atMisc() {
	}

	public atMisc(String manualSection) {
		section = manualSection;
	}

	/** Today as MM/dd/yyyy. */
	public static String getDate() {
		return new SimpleDateFormat("MM/dd/yyyy").format(new Date());
	}

	/** The time now as HH:mm. */
	public static String getTime() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/** The time now as HH:mm:ss. */
	public static String getTimeAndSecond() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/** The school year starting in the year of curDate (MM/dd/yyyy): 06/15/2008 gives "0809". */
	public static String getCurrentYear(String curDate) {
		// substring(8) takes the last two year digits: 06/15/2008 gives "08", and 8 + 1 formats to
		// "09"; 1999 gives 99 + 1 = "100", wrapped to "00" for "9900".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		String yearVal = nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1);
		if (yearVal.equals("100")) {
			yearVal = "00";
		}
		return curDate.trim().substring(8) + yearVal;
	}

	/** The school year ending in the year of curDate (MM/dd/yyyy): 06/15/2008 gives "0708". */
	public static String getPreviousYear(String curDate) {
		// 2000 gives 0 - 1, formatted "-01", wrapped to "99" for "9900".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		String yearVal = nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1);
		if (yearVal.equals("-01")) {
			yearVal = "99";
		}
		return yearVal + curDate.trim().substring(8);
	}

	/** A date turned between the database's yyyy-MM-dd and MM/dd/yyyy, either way; anything else as it is. */
	public static String turnDateAround(String date) {
		// null reads as ""; 2008-06-15 and 06/15/2008 turn into each other, other text comes back
		// trimmed.
		String d = date == null ? "" : date.trim();
		if (d.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return d.substring(5, 7) + "/" + d.substring(8, 10) + "/" + d.substring(0, 4);
		}
		if (d.matches("\\d{2}/\\d{2}/\\d{4}")) {
			return d.substring(6, 10) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5);
		}
		return d;
	}

	/** The first day (08/01) of the school year today falls in; the year turns in August. */
	public static String getSchoolStartDate() {
		String today = getDate();
		int year = Integer.parseInt(today.substring(6));
		// Before August counts to the year before: on 03/10/2009 this gives 08/01/2008.
		if (Integer.parseInt(today.substring(0, 2)) < 8) {
			year = year - 1;
		}
		return "08/01/" + year;
	}

	/**
	 * The whole text of a letter body, the file commtxt/fileName.dat where the screens look for their
	 * letters (they take the name without its extension); "" if it can't be read.
	 */
	public static String getFileText(String fileName) {
		StringBuffer text = new StringBuffer();
		try {
			// Relative to the working directory; every line ends with "\n". A file that can't be
			// opened gives "", a read failing partway gives what came before it.
			BufferedReader br = new BufferedReader(new FileReader("commtxt/" + fileName + ".dat"));
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line).append("\n");
			}
			br.close();
		} catch (Exception e) {
			System.out.println("atMisc.getFileText: " + fileName + ": " + e);
		}
		return text.toString();
	}

	/** A combo box of the entries of the Manual.txt section named in the constructor. */
	public PAMSComboBox getManualInBox() {
		return new manualReader().getBox(section);
	}

	/** The description of code in the Manual.txt list; "" when the list has no such code. */
	public static String getExplanationFromManual(String list, Master master, String code) {
		TreeMap codes = master.getCodeReader().getCodes(list);
		// A list or code not found gives "", not an error.
		if (codes == null || !codes.containsKey(code)) {
			return "";
		}
		Object value = codes.get(code);
		// With several values per code the first is the description.
		if (value instanceof String[]) {
			String[] values = (String[]) value;
			return values.length > 0 ? values[0] : "";
		}
		return String.valueOf(value);
	}

	/** The help text of the Manual.txt list key, its lines joined. */
	public static String getToolTipFromManual(String key, Master master) {
		TreeMap codes = master.getCodeReader().getCodes(key);
		if (codes == null || codes.isEmpty()) {
			return "Tool Tip not available for " + key + ".";
		}
		Vector lines = MiscFunctions.codeReaderParser(codes);
		String text = "";
		for (int i = 0; i < lines.size(); i++) {
			// Joined with no separator, so each line must carry its own spacing.
			text += (String) lines.elementAt(i);
		}
		return text;
	}

	/** An empty report window (title, subtitle, date and a table of the given rows) as a dialog; its table is dummyTable. */
	public static JDialog showEmptyReport(String title, String subTitle, String date, Vector headers, Vector rows, String program) {
		JDialog dialog = new JDialog();
		dialog.setTitle(title + " - " + program);
		dialog.setContentPane(emptyReportPanel(title, subTitle, date, headers, rows));
		dialog.setSize(800, 500);
		// Sized but not shown; the caller shows it.
		return dialog;
	}

	/** The same empty report window as showEmptyReport, as a frame. */
	public static JFrame showEmptyReportFrame(String title, String subTitle, String date, Vector headers, Vector rows, String program) {
		JFrame frame = new JFrame(title + " - " + program);
		frame.setContentPane(emptyReportPanel(title, subTitle, date, headers, rows));
		frame.setSize(800, 500);
		return frame;
	}

	private static JPanel emptyReportPanel(String title, String subTitle, String date, Vector headers, Vector rows) {
		JPanel top = new JPanel(new GridLayout(3, 1));
		top.add(new JLabel(title, SwingConstants.CENTER));
		top.add(new JLabel(subTitle, SwingConstants.CENTER));
		top.add(new JLabel(date, SwingConstants.CENTER));
		// Replaced on every build, so dummyTable is always the latest report's table.
		dummyTable = new JTable(rows, headers);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(top, BorderLayout.NORTH);
		panel.add(new JScrollPane(dummyTable), BorderLayout.CENTER);
		return panel;
	}

	/** value cut to size characters, or filled on the right with pad up to size. */
	public static String appendValueString(String value, int size, String pad) {
		String s = value == null ? "" : value;
		// Pad is added until value is at least size long, then cut, so a pad of several characters
		// still gives exactly size; pad needs at least one character whenever value is shorter
		// than size.
		while (s.length() < size) {
			s = s + pad;
		}
		return s.substring(0, size);
	}

	/** s cut or filled with spaces on the right to width characters (a text column). */
	private static String left(String s, int width) {
		return appendValueString(s, width, " ");
	}

	/** s cut to width characters, or filled on the left with fill (a number column). */
	private static String right(String s, int width, String fill) {
		// Trimmed first, unlike left; a long value keeps its leftmost characters ("12345" at width
		// 4 gives "1234"), a short one is filled on the left ("42" with "0" at 4 gives "0042").
		String v = s == null ? "" : s.trim();
		if (v.length() > width) {
			return v.substring(0, width);
		}
		while (v.length() < width) {
			v = fill + v;
		}
		return v;
	}

	/** A column for a mailto: body: cut to width, spaces written as %20. */
	private static String email(String s, int width, boolean number) {
		String v = number ? right(s, width, " ") : left(s, width);
		// Spaces are replaced after padding so the padding survives in the mail body: "Ann" at 5
		// gives "Ann%20%20".
		return v.replace(" ", "%20");
	}

	/**
	 * Text columns: left-aligned, cut or filled with spaces to the width in the name.
	 */
	public static String trimStringToTwo(String s) { return left(s, 2); }
	public static String trimStringToFour(String s) { return left(s, 4); }
	public static String trimStringToNine(String s) { return left(s, 9); }
	public static String trimStringToTen(String s) { return left(s, 10); }
	public static String trimStringToThirteen(String s) { return left(s, 13); }
	public static String trimStringToFifteen(String s) { return left(s, 15); }
	public static String trimStringToTwenty(String s) { return left(s, 20); }
	public static String trimStringToTwentyFive(String s) { return left(s, 25); }
	public static String trimStringToThirty(String s) { return left(s, 30); }
	public static String trimStringToForty(String s) { return left(s, 40); }

	/**
	 * Number columns: right-aligned, filled with spaces.
	 */
	public static String trimStringToTwoForNumbers(String s) { return right(s, 2, " "); }
	public static String trimStringToThreeForNumbers(String s) { return right(s, 3, " "); }
	public static String trimStringToFourForNumbers(String s) { return right(s, 4, " "); }
	public static String trimStringToFiveForNumbers(String s) { return right(s, 5, " "); }
	public static String trimStringToSixForNumbers(String s) { return right(s, 6, " "); }
	public static String trimStringToSevenForNumbers(String s) { return right(s, 7, " "); }
	public static String trimStringToNineForNumbers(String s) { return right(s, 9, " "); }
	public static String trimStringToTenForNumbers(String s) { return right(s, 10, " "); }

	/**
	 * Zero-filled numbers: "7" at four gives "0007".
	 */
	public static String trimStringToFourForNumbersWithZeros(String s) { return right(s, 4, "0"); }
	public static String trimStringToSixForNumbersWithZeros(String s) { return right(s, 6, "0"); }
	public static String trimStringToEightForNumbersWithZeros(String s) { return right(s, 8, "0"); }

	/**
	 * Mail-body columns; the ForNumbers forms are right-aligned.
	 */
	public static String trimStringToTenForEmail(String s) { return email(s, 10, false); }
	public static String trimStringToTwentyForEmail(String s) { return email(s, 20, false); }
	public static String trimStringToTwentyFiveForEmail(String s) { return email(s, 25, false); }
	public static String trimStringToTwoForNumbersForEmail(String s) { return email(s, 2, true); }
	public static String trimStringToSevenForNumbersForEmail(String s) { return email(s, 7, true); }
}
