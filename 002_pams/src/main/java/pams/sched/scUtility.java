package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;

import resource.ResourceManager;

/**
 * Static utility holder for the scheduling screens. Almost every field is static, so all instances
 * and callers share one set of colors, fonts, tables, dialogs and prepared statements.
 */
public class scUtility
{
	/**
	 * Each new instance rewrites the shared static master from PAMSFrame.master, so the latest
	 * construction wins for every user of the class.
	 */
	public scUtility()
	{
		System.out.println("INSIDE OF scUtility VERSION 04.23.14.1");
		master = PAMSFrame.master;
	}

	/**
	 * Per-instance ResourceManager. Static members such as WaitDialog cannot reach it, which is
	 * why staticrm exists below.
	 */
	ResourceManager rm = new ResourceManager();

	/**
	 * Static copy used where no instance is available, for example to resolve the logo resource
	 * inside WaitDialog.
	 */
	static ResourceManager staticrm = new ResourceManager();

	static DataLink dlstatic;
	public static int xposI;
	public static int yposI;
	public static boolean manualsetredBoxBool;
	static String tablePaneHeading1S;
	static boolean showTextPane;
	static File file;
	static boolean drawGreenLines;
	/**
	 * Small "Please wait..." box with a fixed size of 200x100 at 300,225, not centered on its
	 * owner.
	 */
	static class WaitDialog extends Dialog
	{
		JLabel label = new JLabel("Please wait...");
		/**
		 * The path is resolved through staticrm's class, so the logo must sit at /images/clogo.gif
		 * on that class's classpath.
		 */
		Image img = Toolkit.getDefaultToolkit().createImage(staticrm.getClass().getResource("/images/clogo.gif"));
		/**
		 * The owner is cast to JFrame, so passing any other type throws ClassCastException. The
		 * dialog is non-modal, so the caller keeps running while it shows.
		 */
		public WaitDialog(Object owner)
		{
			super((JFrame)owner, "Message", false);
			setSize(200, 100);
			setLocation(300, 225);
			setLayout(new FlowLayout());
			add(label);
		}
		public void paint(Graphics g)
		{
			super.paint(g);
		}
        /**
         * The logo is drawn after the children so it sits on top of them, at 72,60 inside the
         * 200x100 box.
         */
        public void paintComponents(Graphics g)
        {
            super.paintComponents(g);
            g.drawImage(img, 72,60, this);
        }
    }
	

	public static final Color panelbg;
	public static final Color yellowColor;
	public static final Color brightpanelbg;
	public static final Color brightBlueColor;
	public static final Color lightpanelbg;
	public static final Color lightBlueColor;
	public static final Color finalColor;
	public static final Color purpleColor;

	public static final Color lightGreen;
	public static final Color lightGreen2;
	public static final Color lightGreen3;

	public static final Color ltBlue;
	public static final Color yellow;
	public static final Color ltGreen;
	public static final Color hiltBlue;
	public static final Color GREEN;
	public static final Color YELLOW;
	public static final Color LTGREEN;
	public static final Color PINK;
	public static final Color darkRedColor;

	public static final Color greenColor;

	public static final Color darkBlue;

	public static final Color mediumGreen;

	public static final Color boneColor;

	public static final Color panelbg_;
	public static final Color yellowColor_;
	public static final Color brightpanelbg_;
	public static final Color brightBlueColor_;
	public static final Color lightpanelbg_;
	public static final Color lightBlueColor_;
	public static final Color finalColor_;
	public static final Color purpleColor_;
	public static final Color lightGreen_;
	public static final Color lightGreen2_;
	public static final Color lightGreen3_;
	public static final Color ltBlue_;
	public static final Color yellow_;
	public static final Color ltGreen_;
	public static final Color hiltBlue_;
	public static final Color GREEN_;
	public static final Color YELLOW_;
	public static final Color LTGREEN_;
	public static final Color PINK_;
	public static final Color darkRedColor_;
	public static final Color greenColor_;
	public static final Color darkBlue_;
	public static final Color mediumGreen_;

    public static final Color stdLtGray;

	public static Font HeaderFont;
	public static Font BodyFont;
	public static Font BodyBold;
	public static Font labFont;

	public static JTable selectionTable;
	public static JTable studentListTable;
	public static Vector selectionVector;
	public static Vector studentListVector;
	public static TableSorter selectionSorter;
	public static TableSorter studentListSorter;

	public static final Cursor dCursor;
	public static final Cursor wCursor;
	public static final SimpleDateFormat sdf4;

	static Statement duplicateStmt;
	static Statement insertStmt;

	public static String HTML_PREFACE;
	public static String HTML_PREFACE2;
	public static String HTML_PREFACE3;

	public static BorderLayout BORDER_LAYOUT;
	public static FlowLayout FLOW_LAYOUT;

	/**
	 * TOKEN_DELIM1 and BLANK_STRING are a single space, while EMPTY_STRING has length zero. Do not
	 * swap them where a value is compared or split.
	 */
	public static final String TOKEN_DELIM1 = " ";
	public static final String BLANK_STRING = " ";
	public static final String EMPTY_STRING = "";
	public static final String RESECTION_STRING = "resection";
	public static final String RECNUM_STRING = "recnum";
	public static final String RESEMESTER_STRING = "resemester";
	public static final String RESEMESTER2_STRING = "resemester2";
	public static final String RESEMESTER3_STRING = "resemester3";
	public static final String RESEMESTER4_STRING = "resemester4";
	public static final String Y_STRING = "Y";
	public static final String R_STRING = "R";
	public static final String L_STRING = "L";
	public static final String N_STRING = "N";
	public static final String COUNT_STRING = "COUNT";
	public static final String REGP1_STRING = "regp1";
	public static final String REGP2_STRING = "regp2";
	public static final String REGP3_STRING = "regp3";
	public static final String REGP4_STRING = "regp4";
	public static final String REC_STRING = "Records Processed: ";
	public static final String GD_STRING = "GD:";
	public static final String SCCOR_STRING = "sccor";
	public static final String ONE_POINT_ZERO = "1.0";
	public static final String ONE_STRING = "1";
	public static final String TWO_STRING = "2";
	public static final String ZERO_STRING = "0";
	public static final String ZERO_POINT_TWO_FIVE = "0.25";
	public static final String ZERO_TWO_FIVE = "025";
	public static final String FOUR_ZERO_ZERO = "400";
	public static final String FIVE_ZERO_ZERO = "500";
	public static final String ZERO_ZERO_ZERO = "000";
	public static final String ONE_ZERO_ZERO = "100";
	public static final String ZERO_FIVE_ZERO = "050";
	public static final String ZERO_POINT_FIVE = "0.5";
	public static final String ZERO_POINT_ZERO_ZERO = "0.00";
	public static final String ZERO_POINT_ZERO = "0.0";
	public static final String FOUR_POINT_ZERO_ZERO = "4.00";
	public static final String FOUR_POINT_ZERO = "4.0";
	public static final String FIVE_POINT_ZERO_ZERO = "5.00";
	public static final String FIVE_POINT_ZERO = "5.0";
	public static final String SIX_STRING = "6";
	public static final String NINE_STRING = "9";
	public static final String A_STRING = "A";
	public static final String B_STRING = "B";
	public static final String C_STRING = "C";
	public static final String D_STRING = "D";
	public static final String F_STRING = "F";
	public static final String P_STRING = "P";
	public static final String E_STRING = "E";

	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH;

	public static final Color newYellow;
	public static final Color newVeryLtGreen;
	public static final Color newLtGreen;
	public static Color newGreen;
	public static final Color newDarkGreen;
	public static final Color newDarkGreen2;

	public static Border STATUS_BORDER;
	public static final Font SETUP_FONT;
	public static final Font BUTTON_FONT;
	public static Border BUTTON_BORDER;
	public static Border BUTTON_BORDER2;
	public static Border toolbarBorder;
	public static Border subToolbarBorder;

	/**
	 * Fields below hold shared print and query state. Concurrent use from several screens
	 * overwrites one another's values.
	 */
	private static Vector statements;
	private String studentSchool;
	private static boolean portrait;
	private static JTable printTable;
	private static String printHeading;
	private static String printDistrict;
	private static String printSchool;
	private static String printYear;
	private static String printMessage;
	private static String email;
	private static int[] printWidths;
	private static int[] printWidths2;

	public static final Boolean BOOLEAN_FALSE;
	public static final Boolean BOOLEAN_TRUE;
	public static final String TRUE_STRING = "true";

	public boolean keepInitializing = true;

	private static Hashtable districtHashtable;

	static final Font setupFont;
	public static final Font instructFont;

	public static Master master;

	static JDialog dlg;

	static JDialog redBoxDlg;

	static WaitDialog wtDlg;

	static JTextArea textA;

	static JFileChooser saveDialog;

	static JFileChooser openDialog;

	private static String school;

	private static String year;

	static PreparedStatement stuWithSchoolPS;

	static PreparedStatement stuWithoutSchoolPS;

	static PreparedStatement stuWithSchoolSsnPS;

	static PreparedStatement stuWithoutSchoolSsnPS;

	static PreparedStatement recnumStuWithSchoolPS;

	static PreparedStatement recnumStuWithoutSchoolPS;

	static PreparedStatement schedWithSchoolPS;

	static PreparedStatement schedWithoutSchoolPS;

	static PreparedStatement lookMastPSa;

	static PreparedStatement lookMastPSb;

	static PreparedStatement cosemestersPS;

	static PreparedStatement siteCodeWithSchoolPS, siteCodeWithOutSchoolPS;

	static PreparedStatement sponsorPS;

	static PreparedStatement getSchedWithSchoolPS;

	static PreparedStatement getSchedWithOutSchoolPS;

	static PreparedStatement getSidnoWithCorWithPS;

	static PreparedStatement getSidnoWithCorWithOutPS;

	static PreparedStatement getSectPSb;

	static PreparedStatement getSectPSa;

	static PreparedStatement getOneStuPSa;

	static PreparedStatement getOneStuPSb;

	static PreparedStatement getStateCode;

	static PreparedStatement getStateDescPS;

	static PreparedStatement getStuInSecPS;

	static PreparedStatement getGradingPeriodsPS, getCourseInfoPS, getCourseInfoPS_elem;

	static PreparedStatement schedWithSchoolGDPS;

	static PreparedStatement getSectPSaNONRemote;

	private static PreparedStatement schedPSa_;
	private static PreparedStatement schedPSb_;

	private static PreparedStatement countPSa_;
	private static PreparedStatement countPSb_;

	private static PreparedStatement mastPSa_;
	private static PreparedStatement mastPSb_;

	public static Statement exposedStmt;

	static ResultSet rs, rs2;

	public static boolean continueInit;

	public static CheckBoxRenderer checkBoxRenderer;

	public static TableCellEditor checkBoxEditor;

	public static Vector gradesToInit;

	static StringBuffer sb;

	public static int numberPeriods;

	static JTable[] printTables;

	static int printTabIndex;

	static JTabbedPane printTab;

	public static Vector genericVector;

	public static Font headFont2;

	public static Font headFont;

	public static Font bodyFont;

	static Statement mastStmt;

	static String oldLF;

	public static boolean isInInit;
	
	
	
	/**
	 * Renders a table cell as a centered check box. The unselected background is remembered
	 * separately, so selection highlighting does not stick.
	 */
	public static final class CheckBoxRenderer extends JCheckBox implements TableCellRenderer
	{

		private Color selColor = null;

		private Color unSelColor = null;

		/**
		 * Calling setBackground here also stores white as unSelColor through the override below,
		 * so unselected rows start white.
		 */
		public CheckBoxRenderer(Color selColor)
		{
			setBackground(Color.white);
			this.selColor = selColor;
		}

		/**
		 * With this constructor unSelColor stays null until setBackground is called. Until then an
		 * unselected cell keeps whatever background it last had.
		 */
		public CheckBoxRenderer()
		{
		}

		/**
		 * Every external background change is recorded as the unselected color. Code that shows
		 * selection must call super.setBackground so this value is not replaced by the selection
		 * color.
		 */
		public void setBackground(Color c)
		{
			super.setBackground(c);
			this.unSelColor = c;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{

			// The border is cleared on every call because one component instance is reused for all
			// cells.
			setBorder(null);
			// The selection color always comes from the table, so all selected rows match the
			// table's own highlight.
			Color selColor = table.getSelectionBackground();
			if (isSelected)
			{
				// super is used on purpose so the selection color does not become unSelColor.
				super.setBackground(selColor);
			} else
			{
				if (unSelColor != null)
				{
					setBackground(unSelColor);
				}
			}

			setHorizontalAlignment(SwingConstants.CENTER);
			// value could be Boolean or String
			if (value != null && !(value.toString().equalsIgnoreCase("false")))
			{
				setSelected(true);
			} else
			{
				setSelected(false);
			}

			return this;
		}
	}

}
