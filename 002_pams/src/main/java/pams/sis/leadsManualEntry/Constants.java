package pams.sis.leadsManualEntry;

import java.awt.Color;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import pams.sched.scUtility;

/**
 * The layouts of the LEADS transmission files the manual entry edits, by table column: columns
 * 0 to 2 are the window's own (include, row number, error code), the file's fields follow, and
 * the last column holds the record number. A file width of 0 marks a column that is not in the
 * file; a CUR10 record is 100 characters, a PEP210 record 160 and a SIS110 record 500 (each
 * line ends in CR LF). The DEFAULT_ arrays serve a file of another known type: one column a line.
 */
public class Constants {

	public static final ImageIcon OPEN_ICON = icon("/toolbarButtonGraphics/general/Open24.gif");
	public static final ImageIcon HELP_ICON = icon("/toolbarButtonGraphics/general/Help24.gif");
	public static final ImageIcon NEXT_ICON = icon("/toolbarButtonGraphics/navigation/Forward16.gif");
	public static final ImageIcon PREV_ICON = icon("/toolbarButtonGraphics/navigation/Back16.gif");
	public static final ImageIcon WARN_ICON = icon("/images/warn16a.gif");

	private static final Color RED = new Color(255, 220, 220);

	/**
	 * For each layout, the head vector and its widths, colours and renderer arrays are parallel
	 * and must all have the same length.
	 */
	public static final Vector curHeadVector_ = new Vector(Arrays.asList(new String[] {"Include?*", "#*", "Err Cd*",
		"Sys Ind", "Rec Typ", "Bg Ses Yr", "Spnsr Cd", "Site Cd", "Cls Cd", "Crse Cd", "Cls Bgn Date", "Cls End Date",
		"Ttl Cls Tm Cnt", "Sped Plcmnt Stng Cd", "Crse Typ Cd", "Dst Lrn", "Filler", "Recnum*"}));
	/**
	 * The nonzero widths add up to the record length. For example, CUR10 gives
	 * 3+2+4+3+6+20+6+8+8+6+2+2+2+28 = 100.
	 */
	public static final int[] curFileWidths = {0, 0, 0, 3, 2, 4, 3, 6, 20, 6, 8, 8, 6, 2, 2, 2, 28, 0};
	public static final int[] curWidths = {55, 50, 60, 50, 50, 62, 67, 60, 100, 60, 85, 85, 85, 125, 81, 71, 70, 77};
	/**
	 * The written columns are exactly the columns with a nonzero file width, in file order, so the
	 * window's columns and the record number are never written.
	 */
	public static final int[] CUR_COLUMNS_TO_WRITE = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

	public static final Vector pepHeadVector_ = new Vector(Arrays.asList(new String[] {"Include?*", "#*", "Err Cd*",
		"Sys Ind", "Trnsctn Cd", "Bg Ses Yr", "Spnsr Cd", "Site Cd", "Ssn", "Emp Beg Date", "Obj Cd", "Func Cd",
		"Cls Cd", "12hr Flg", "Filler", "Recnum*"}));
	/**
	 * The nonzero widths add up to 160.
	 */
	public static final int[] pepFileWidths = {0, 0, 0, 3, 3, 4, 3, 6, 9, 8, 3, 4, 20, 1, 96, 0};
	public static final int[] pepWidths = {55, 50, 60, 50, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80};
	public static final int[] PEP_COLUMNS_TO_WRITE = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

	public static final Vector sisHeadVector_ = new Vector(Arrays.asList(new String[] {"Include?*", "#*", "Err Cd*",
		"Sys Ind", "Spnsr Cd", "Filler-1", "Trnsctn Cd", "Local ID#", "Filler-8", "State ID#", "Filler-9", "Last Name",
		"Suffix", "First Name", "Middle Name", "Birth Date", "Sx Cd", "Eth Cd", "Filler-6", "Sch Ses.", "Filler-3",
		"Site Cd", "Class Code", "Filler-349", "Recnum*"}));
	/**
	 * The nonzero widths add up to 500, the filler of 349 included.
	 */
	public static final int[] sisFileWidths = {0, 0, 0, 3, 3, 1, 3, 9, 8, 9, 9, 20, 3, 15, 15, 8, 1, 1, 6, 8, 3, 6,
		20, 349, 0};
	public static final int[] sisWidths = {55, 50, 60, 50, 50, 50, 50, 80, 80, 80, 86, 120, 50, 90, 100, 70, 50, 50,
		60, 70, 80, 90, 120, 50, 50};
	public static final int[] SIS_COLUMNS_TO_WRITE = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
		20, 21, 22, 23};

	public static final Color[] curColors = colors(curHeadVector_.size(), new int[] {4, 8, 13});
	public static final Color[] pepColors = colors(pepHeadVector_.size(), new int[0]);
	public static final Color[] sisColors = colors(sisHeadVector_.size(), new int[0]);

	/** Right-aligned numbers and codes, left-aligned text, as the columns hold. */
	public static final TableCellRenderer[] curRends = renderers(curHeadVector_.size(), new int[] {3, 14, 15, 16});
	public static final TableCellRenderer[] pepRends = renderers(pepHeadVector_.size(), new int[] {2, 3, 14});
	public static final TableCellRenderer[] sisRends = renderers(sisHeadVector_.size(), new int[] {2, 3, 4, 10, 11,
		12, 13, 14, 23});

	public static final String[] DEFAULT_COLUMN_NAMES = {"Include?*", "#*", "Err Cd*", "Record", "Recnum*"};
	/** The file widths of the default layout (the record, up to the widest transmission line). */
	public static final int[] DEFAULT_WIDTHS = {0, 0, 0, 500, 0};
	/** The display widths of the default layout. */
	public static final int[] DEFAULT_FILE_WIDTHS = {55, 50, 60, 700, 50};
	public static final Color[] DEFAULT_COLOR_ARRAY = colors(DEFAULT_COLUMN_NAMES.length, new int[0]);
	public static final String[] DEFAULT_TIPS = {"Include", "Row", "Error code", "Record", "Record number"};
	public static final TableCellRenderer[] DEFAULT_RENDERERS = renderers(DEFAULT_COLUMN_NAMES.length, new int[] {3});

	private static ImageIcon icon(String path) {
		java.net.URL url = Constants.class.getResource(path);
		// A missing resource gives an empty icon instead of failing the class's static
		// initialisation.
		return url == null ? new ImageIcon() : new ImageIcon(url);
	}

	/** Column 0 light green, column 2 (error codes) red, the yellow ones given, the rest white. */
	private static Color[] colors(int n, int[] yellow) {
		// Every yellow index must be below n. Yellow is applied last, so it overrides the green of
		// column 0 and the red of column 2.
		Color[] c = new Color[n];
		for (int i = 0; i < n; i++) {
			c[i] = i == 0 ? scUtility.newLtGreen : i == 2 ? RED : Color.white;
		}
		for (int i = 0; i < yellow.length; i++) {
			c[yellow[i]] = scUtility.newYellow;
		}
		return c;
	}

	/** Column 0 centred; the columns given left-aligned; the others right-aligned. */
	private static TableCellRenderer[] renderers(int n, int[] left) {
		// Every left index must be below n. Left alignment is applied last, so it overrides the
		// centring of column 0.
		TableCellRenderer[] r = new TableCellRenderer[n];
		for (int i = 0; i < n; i++) {
			r[i] = new JustRend(i == 0 ? SwingConstants.CENTER : SwingConstants.RIGHT);
		}
		for (int i = 0; i < left.length; i++) {
			r[left[i]] = new JustRend(SwingConstants.LEFT);
		}
		return r;
	}
}
