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
import java.awt.Dimension;
import javax.swing.DefaultCellEditor;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import PamsCoreLib.misc.getCurrYear;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.SQLException;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.StringTokenizer;
import javax.swing.JProgressBar;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import javax.swing.JComboBox;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import java.util.GregorianCalendar;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import javax.swing.JRadioButton;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscJTablePrint;
import pams.misc.stButton;
import javax.swing.BorderFactory;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import pams.misc.PamsColors;
import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import pams.misc.PamsCellEditor;
import javax.swing.ListSelectionModel;
import pams.atnd.AtPopupGrayBox;
import pams.misc.ModelPrinter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Locale;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.DisplayMessage;
import pams.misc.miscPrintJasperReport;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.misc.AboutDialogBox;
import pams.misc.ColorPrintUtil;
import pams.misc.PrintUtil;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import pams.misc.CentreLayout;
import PamsCoreLib.misc.PCLDataLink;
import java.sql.ResultSetMetaData;
import java.util.Properties;
import pams.misc.printing.PrintModule;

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

	static DataLink dlstatic = null;
	public static int xposI = 0;
	public static int yposI = 0;
	public static boolean manualsetredBoxBool = false;
	static String tablePaneHeading1S = "Student Listing";
	static boolean showTextPane = true;
	static File file;
	static boolean drawGreenLines = false;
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
	

	public static final Color panelbg = new Color(102,153,153);
	public static final Color yellowColor = new Color( 250, 251, 206 );
	public static final Color brightpanelbg = new Color(0,138,138);
	public static final Color brightBlueColor = new Color(104,255,255);
	public static final Color lightpanelbg = new Color(204, 255, 204);
	public static final Color lightBlueColor = new Color(204,255,255);
	public static final Color finalColor = new Color(195, 180, 150);
	public static final Color purpleColor = new Color( 254, 82, 212 );

	public static final Color lightGreen = new Color(139,229,184);
	public static final Color lightGreen2 = new Color(230, 255, 232);
	public static final Color lightGreen3 = new Color(169,255,214);

	public static final Color ltBlue = new Color(204, 255, 255);
	public static final Color yellow = new Color( 250, 251, 206 );
	public static final Color ltGreen = new Color(154, 255, 204);
	public static final Color hiltBlue = new Color(0, 155, 255);
	public static final Color GREEN = new Color(102,153,153);
	public static final Color YELLOW = new Color( 250, 251, 206 );
	public static final Color LTGREEN = new Color(139,229,184);
	public static final Color PINK = new Color( 254, 82, 212 );
	public static final Color darkRedColor = new Color(204, 0, 51);

	public static final Color greenColor = new Color(215,227,227);

	public static final Color darkBlue = new Color(149, 181, 234);

	public static final Color mediumGreen = new Color(108, 255, 146);

	public static final Color boneColor = new Color(255, 255, 235);

	public static final Color panelbg_ = new Color(132,183,183);
	public static final Color yellowColor_ = new Color( 255, 255, 240 );
	public static final Color brightpanelbg_ = new Color(30,168,168);
	public static final Color brightBlueColor_ = new Color(124,255,255);
	public static final Color lightpanelbg_ = new Color(224,255,224);
	public static final Color lightBlueColor_ = new Color(224,255,255);
	public static final Color finalColor_ = new Color(215,200,170);
	public static final Color purpleColor_ = new Color( 254, 112, 232 );
	public static final Color lightGreen_ = new Color(189,255,230);
	public static final Color lightGreen2_ = new Color(250, 255, 252);
	public static final Color lightGreen3_ = new Color(219,255,244);
	public static final Color ltBlue_ = new Color(224, 255, 255);
	public static final Color yellow_ = new Color( 250, 251, 226 );
	public static final Color ltGreen_ = new Color(194, 255, 234);
	public static final Color hiltBlue_ = new Color(50, 195, 255);
	public static final Color GREEN_ = new Color(122,173,173);
	public static final Color YELLOW_ = new Color( 220, 251, 226 );
	public static final Color LTGREEN_ = new Color(159,255,204);
	public static final Color PINK_ = new Color( 254, 212, 232 );
	public static final Color darkRedColor_ = new Color(224, 20, 71);
	public static final Color greenColor_ = new Color(215,227,227);
	public static final Color darkBlue_ = new Color(149, 181, 234);
	public static final Color mediumGreen_ = new Color(108, 255, 146);

    public static final Color stdLtGray = new Color(205,200,193);

	public static Font HeaderFont = new Font("Courier", Font.BOLD, 10);
	public static Font BodyFont = new Font("Courier", Font.PLAIN, 7);
	public static Font BodyBold = new Font("Courier", Font.BOLD, 7);
	public static Font labFont = new Font("Dialog", Font.PLAIN, 11);

	public static JTable selectionTable;
	public static JTable studentListTable;
	public static Vector selectionVector;
	public static Vector studentListVector;
	public static TableSorter selectionSorter;
	public static TableSorter studentListSorter;

	public static final Cursor dCursor = new Cursor( Cursor.DEFAULT_CURSOR );
	public static final Cursor wCursor = new Cursor( Cursor.WAIT_CURSOR );
	public static final SimpleDateFormat sdf4 = new SimpleDateFormat( "yyyyMMdd" );

	static Statement duplicateStmt = null;
	static Statement insertStmt = null;

	public static String HTML_PREFACE = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";
	public static String HTML_PREFACE2 = "<HTML><FONT COLOR = \"#89B23E\" FACE = \"Ariel\" SIZE = -1>";
	public static String HTML_PREFACE3 = "<HTML><FONT COLOR = \"#000000\" FACE = \"Ariel\" SIZE = -1>";

	public static BorderLayout BORDER_LAYOUT = new BorderLayout();
	public static FlowLayout FLOW_LAYOUT = new FlowLayout();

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

	public static int SCREEN_HEIGHT = 600;
	public static int SCREEN_WIDTH = 800;

	public static final Color newYellow = new Color(253, 253, 240);
	public static final Color newVeryLtGreen = new Color(229, 255, 232);
	public static final Color newLtGreen = new Color(219, 240, 222);
	public static Color newGreen = new Color( 137, 178, 62 );
	public static final Color newDarkGreen = new Color( 17, 48, 6 );
	public static final Color newDarkGreen2 = new Color( 37, 78, 26 );

	public static Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 2, Color.white),
                                                          new MatteBorder(1, 1, 0, 0, newGreen)
                                                          );
	public static final Font SETUP_FONT = new Font("Ariel", Font.PLAIN, 11);
	public static final Font BUTTON_FONT = new Font("Ariel", Font.PLAIN, 11);
	public static Border BUTTON_BORDER = new CompoundBorder(new MatteBorder(1, 1, 0, 0, Color.white),
                                                          new MatteBorder(0, 0, 1, 1, newGreen)
                                                          );
	public static Border BUTTON_BORDER2 = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
                                                          new MatteBorder(1, 1, 0, 0, newGreen)
                                                          );
	public static Border toolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 1, 0, newVeryLtGreen),
      new MatteBorder(0, 0, 1, 0, Color.black));
	public static Border subToolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 0, 2, newVeryLtGreen),
      new MatteBorder(0, 0, 0, 1, newGreen));

	/**
	 * Fields below hold shared print and query state. Concurrent use from several screens
	 * overwrites one another's values.
	 */
	private static Vector statements = new Vector();
	private String studentSchool;
	private static boolean portrait;
	private static JTable printTable;
	private static String printHeading;
	private static String printDistrict;
	private static String printSchool;
	private static String printYear;
	private static String printMessage = "";
	private static String email = "";
	private static int[] printWidths;
	private static int[] printWidths2;

	public static final Boolean BOOLEAN_FALSE = new Boolean( false );
	public static final Boolean BOOLEAN_TRUE = new Boolean( true );
	public static final String TRUE_STRING = "true";

	public boolean keepInitializing = true;

	private static Hashtable districtHashtable = new Hashtable(50);

	static final Font setupFont = new Font("Courier", Font.PLAIN, 10);
	public static final Font instructFont = new Font("Times New Roman", Font.BOLD, 14);

	public static Master master;

	static JDialog dlg;

	static JDialog redBoxDlg;

	static WaitDialog wtDlg;

	static JTextArea textA;

	static JFileChooser saveDialog;

	static JFileChooser openDialog;

	private static String school;

	private static String year;

	static PreparedStatement stuWithSchoolPS = null;

	static PreparedStatement stuWithoutSchoolPS = null;

	static PreparedStatement stuWithSchoolSsnPS = null;

	static PreparedStatement stuWithoutSchoolSsnPS = null;

	static PreparedStatement recnumStuWithSchoolPS = null;

	static PreparedStatement recnumStuWithoutSchoolPS = null;

	static PreparedStatement schedWithSchoolPS = null;

	static PreparedStatement schedWithoutSchoolPS = null;

	static PreparedStatement lookMastPSa = null;

	static PreparedStatement lookMastPSb = null;

	static PreparedStatement cosemestersPS = null;

	static PreparedStatement siteCodeWithSchoolPS, siteCodeWithOutSchoolPS;

	static PreparedStatement sponsorPS = null;

	static PreparedStatement getSchedWithSchoolPS = null;

	static PreparedStatement getSchedWithOutSchoolPS = null;

	static PreparedStatement getSidnoWithCorWithPS = null;

	static PreparedStatement getSidnoWithCorWithOutPS = null;

	static PreparedStatement getSectPSb = null;

	static PreparedStatement getSectPSa = null;

	static PreparedStatement getOneStuPSa;

	static PreparedStatement getOneStuPSb;

	static PreparedStatement getStateCode = null;

	static PreparedStatement getStateDescPS = null;

	static PreparedStatement getStuInSecPS = null;

	static PreparedStatement getGradingPeriodsPS, getCourseInfoPS, getCourseInfoPS_elem;

	static PreparedStatement schedWithSchoolGDPS = null;

	static PreparedStatement getSectPSaNONRemote = null;

	private static PreparedStatement schedPSa_ = null;
	private static PreparedStatement schedPSb_ = null;

	private static PreparedStatement countPSa_ = null;
	private static PreparedStatement countPSb_ = null;

	private static PreparedStatement mastPSa_;
	private static PreparedStatement mastPSb_;

	public static Statement exposedStmt;

	static ResultSet rs, rs2;

	public static boolean continueInit = true;

	public static CheckBoxRenderer checkBoxRenderer;

	public static TableCellEditor checkBoxEditor;

	public static Vector gradesToInit;

	static StringBuffer sb = null;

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

  /**
   * This block runs before the static block below because static initializers run in source order.
   * SCREEN_WIDTH and SCREEN_HEIGHT keep their 800x600 defaults only until this point.
   */
  static
  {
    // Toolkit.getDefaultToolkit() throws HeadlessException when no display is present. That would
    // fail class initialization, so every later use of scUtility would also fail.
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension dimension = toolkit.getScreenSize();
    SCREEN_WIDTH = dimension.width;
    SCREEN_HEIGHT = dimension.height;
  }

  static {

    // All prepared statements below depend on dlstatic. If building the DataLink fails, dlstatic
    // stays null. Each prepareStatement call then throws, is caught and reported through error(),
    // and its statement field is left null.
    String sql, countSql, gd40selS;

    // grade codes from -1 through 12, padded with a leading zero below 10
    scUtility.gradesToInit = new Vector();
    // This builds fourteen codes from -1 through 12. Only non-negative values below 10 get a true
    // leading zero: 5 becomes "05" and 11 stays "11". -1 is also below 10, so it becomes "0-1".
    for ( int i=-1;i<=12;i++ ) {
      String sGrade = i<10?"0"+i:""+i;
      gradesToInit.addElement( sGrade );
    }
    // The renderer and editor are created here so every table in the scheduling screens shares one
    // check box cell look and behavior.
    scUtility.checkBoxRenderer = new CheckBoxRenderer( scUtility.ltBlue );
    JCheckBox jc = new JCheckBox();
    jc.setHorizontalAlignment( JCheckBox.CENTER );
    scUtility.checkBoxEditor = new DefaultCellEditor( jc );
    // continueInit is already true from its declaration. This reset makes sure the static block
    // always leaves it true, whatever happened before.
    scUtility.continueInit = true;


    // This query joins to stu0001 without listing it in the from clause. The text is prepared as
    // written, so it is only valid if the database accepts that reference. "stldate is null" keeps
    // only students with no leave date, so withdrawn students are not counted in the section.
    sql = "select distinct scsidno from schedprd where scdistrict = ? "
        + " and scschool = ? and scyear = ? and scsec = ?"
        + " and scsidno = stu0001.stsidno "
        + " and scyear = stu0001.styear" + " and scschool = stu0001.stschool"
        + " and stu0001.stldate is null"
        ;

    // Each statement is prepared in its own try block. One bad query then disables only that one
    // field instead of stopping the rest of class loading.
    try
    {
      // The DataLink wraps the connection PAMSFrame already holds. The prepared statements must be
      // created after this point, because each one is prepared through dlstatic.
      scUtility.dlstatic = new DataLink(PAMSFrame.getConnection());
    } catch (Exception insdl) {
      insdl.printStackTrace();
      System.out.println("exception insdl is:  " + insdl.toString());
    }

    try
    {
      scUtility.getStuInSecPS = (scUtility.dlstatic.prepareStatement(
      sql, false));
    } catch (Exception esi) {
      error("scUtility.static-" + esi);
    }

    // This query returns eight from/thru date pairs. Callers read them by column position, so
    // adding or removing a column shifts every pair. The same value is bound to both grade
    // parameters: a row matches when that grade lies within the row's swgpgdfrom..swgpgdthru
    // range, for example 09 within 09..12.
    sql = "select swgp1fromdate , swgp1thrudate, swgp2fromdate, swgp2thrudate, "
        + "swgp3fromdate, swgp3thrudate, swgp4fromdate, swgp4thrudate, "
        + "swgp5fromdate, swgp5thrudate, swgp6fromdate, swgp6thrudate, "
        + "swgp7fromdate, swgp7thrudate, "
        + "swgp8fromdate, swgp8thrudate "
        + " from switches "
        + "where  swdistrict = ? and  swschool = ? and  swyear = ? and  "
        + "to_number(swgpgdfrom, '00') <= ? and  to_number(swgpgdthru, '00') >= ?"
        + " and  swrectype = '03' "
        ;
    try
    {
      scUtility.getGradingPeriodsPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    // The select list names scdow twice. Callers that read by index depend on both positions, so
    // removing the duplicate would shift sccorcode down by one.
    sql = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
      "scdow, sccorcode from schedprd where scdistrict = ? and scyear = ?" ;

    // Rows are ordered by class period, then recnum, so the schedule is returned in period order
    // with a stable tie-break.
    sql += " and scschool = ? and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    String sql4 = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
        "scdow, sccorcode from schedprd where scdistrict = ? and scyear = ?" ;
    sql4 += " and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithoutSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql4, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // Unlike the two statements above, the year is the first parameter here and district the
    // second. Callers must bind in that order. This variant also returns scgrade as a twelfth
    // column.
    gd40selS = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
        "scdow, sccorcode, scgrade from schedprd where scyear=? and scdistrict = ? and scschool = ? and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithSchoolGDPS = (scUtility.dlstatic.
          prepareStatement(gd40selS, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }


    // The "WithSchool" and "WithoutSchool" statement pairs differ only in the stschool filter. The
    // second one matches a student ID across every school in the district for that year.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, "
          + "stcounselor, stmidname, stgrade, stedate, stethnic, "
          + "stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom, "
          + "stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and stsidno = ? ";
    // A null stold must be handled explicitly. In SQL, "stold <> 'Y'" is unknown for null, so
    // without the "is null" check students with no stold value would drop out.
    sql += " and ( stold <> 'Y' or stold is null )";

    try
    {
      scUtility.stuWithSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, "
          + "stcounselor, stmidname, stgrade, stedate, stethnic, "
          + "stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom,"
          + "stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ? ";

    sql += "and stsidno = ?";

    try
    {
      scUtility.stuWithoutSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // The lookup by ssn adds stsidno to the select list, so its column positions differ from the
    // lookup by sidno above. Callers cannot share one index mapping between the two.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stsidno,"
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, sthomeroom, stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and stssn = ? ";
    // The last two parameters are yyyyMMdd strings, the same pattern as sdf4. A student matches if
    // they have not left by that date and had enrolled by it. A null date counts as no limit.
    sql += " and ( stldate > to_date( ?, 'yyyyMMdd' ) or stldate is null )";
    sql += " and ( stedate <= to_date( ?, 'yyyyMMdd' ) or stedate is null )";

    try
    {
      scUtility.stuWithSchoolSsnPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stsidno, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, sthomeroom, stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ? ";

    sql += "and stssn = ?";
    sql += " and ( stldate > to_date( ?, 'yyyyMMdd' ) or stldate is null )";
    // Unlike the school version, stedate has no "is null" fallback here. Students without an entry
    // date never match this statement.
    sql += " and stedate <= to_date( ?, 'yyyyMMdd' )";

    try
    {
      scUtility.stuWithoutSchoolSsnPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // In this recnum lookup stteam appears both second and last, and stsidno sits near the end.
    // Its column positions match neither the sidno lookup nor the ssn lookup.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, "
          + "stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, stsidno, stecode, stteam FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and recnum = ? ";

    try
    {
      scUtility.recnumStuWithSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, "
        + "stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "
        + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
        + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
        + "stbirthdate, stschool, stsidno,stecode, stteam FROM stu0001 "
        + " WHERE stdistrict = ? and styear = ? ";

    sql += "and recnum = ?";
    try
    {
      scUtility.recnumStuWithoutSchoolPS = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      // "not cocomm = 'O'" is unknown when cocomm is null, so courses with a null cocomm are
      // excluded as well as those marked 'O'.
      sql = "SELECT cosemesters, cocomm FROM courses "
        + " WHERE codistrict = ? and cocorlocal = ? and not cocomm = 'O'";

      cosemestersPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      sql = "SELECT cocorstate FROM coursestate "
          + "  where cocode = ? ";
      getStateDescPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select distinct reyear, regrade from resource where redistrict = ? ";
    sql += " and reschool = ? ";
    sql += " and recourse = ?";

    try
    {
      lookMastPSa = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select distinct reyear, regrade from resource where redistrict = ? ";
    sql += " and recourse = ?";

    try
    {
      lookMastPSb = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, remax, resemester4, regrade, regp1, regp2, regp3, regp4, "
        + "reteacher, reroom, recnum, restaffnum, reteam "
        + " from resource where redistrict = ? ";
    sql += " and reschool = ? and reyear = ?";
    sql += " and recourse = ?";

    try
    {
      getSectPSa = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, remax, resemester4, regrade, regp1, regp2, regp3, regp4, "
        + "reteacher, reroom, recnum, restaffnum, reteam "
        + " from resource where "
        + " reyear=? and redistrict=? and reschool=? ";
    // The self-comparison of revocschool and revocdistrict keeps only sections whose vocational
    // school and district are the section's own. As the name says, this excludes remote sections.
    // Parameter order here is year, district, school, course.
    sql += " and recourse = ? and revocschool=reschool "
        + " and revocdistrict=redistrict";

    try
    {
      getSectPSaNONRemote = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // remax is moved to the first column in this variant. Code reading getSectPSb by index must
    // not reuse the getSectPSa mapping.
    sql = "select remax, recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, resemester4, regrade,  regp1, regp2, regp3, regp4, "
        + "recnum, restaffnum, reteam, reroom, reteacher "
        + " from resource where redistrict = ? ";
    sql += " and reyear = ? and recourse = ?";

    try
    {
      getSectPSb = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      sql = "SELECT trsitecode, trstate, trstate2letter from transcpt "
          + "where trdistrict = ?";

      sql += " and trschool = ? ";

      sql += " and trschyear = ? and recnum = ?"
          ;

      siteCodeWithSchoolPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT trsitecode, trstate, trstate2letter from transcpt "
          + "where trdistrict = ?";

      sql += " and trschyear = ? and recnum = ?"
          ;

      siteCodeWithOutSchoolPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT clgraduation from calendar "
          + "where cldistrict = ? and clschool = ? and "
          + "clyear = ? and cltype = '10' and clgr12 = 'Y'"
          ;

      sponsorPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      // "scsec = ''" only matters on databases that keep empty strings distinct from null. Either
      // way, the statement finds schedule rows for the course that have not yet been placed in a
      // section.
      sql = "SELECT recnum from schedprd "
          + "where scdistrict = ? and scschool = ? and scyear = "
          + "? and scsidno = ? and sccor = ? and (scsec is null or scsec = '')"
          ;

      getSchedWithSchoolPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT recnum from schedprd "
          + "where scdistrict = ? and scyear = "
          + "? and scsidno = ? and sccor = ? and (scsec is null or scsec = '')"
          ;

      getSchedWithOutSchoolPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT distinct scsidno from schedprd "
          + "where scdistrict = ? and scyear = "
          + "? and sccor = ?"
          ;

      getSidnoWithCorWithOutPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT distinct scsidno from schedprd "
          + "where scdistrict = ? and scschool = ? "
          + "and scyear = ? and sccor = ?"
          ;

      getSidnoWithCorWithPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      // cogdfrom > 8 limits this to courses starting above grade 8. getCourseInfoPS_elem instead
      // binds the exact starting grade.
      sql = "select cocorcode from courses where coschool = ? and "
          + "cocorlocal = ? and cogdfrom > 8"
          ;

      getStateCode = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "select cocorcode, coperiods, cosemesters, cocredit from courses where "
          + "cocorlocal = ? and cogdfrom > 8"
          ;

      getCourseInfoPS = scUtility.dlstatic.prepareStatement(sql, false);
    } catch (Exception e) {
      error(e.toString());
    }
    try
    {
      sql = "select cocorcode, coperiods, cosemesters, cocredit from courses where "
        + "cocorlocal = ? and cogdfrom = ?"
        ;

      getCourseInfoPS_elem = (scUtility.dlstatic.prepareStatement(sql,
          false));
    } catch (Exception e) {
      error(e.toString());
    }

    // getLDate() is run once, during class loading, and its value is written into the SQL text.
    // The cutoff date therefore stays fixed for the life of the class and is not a bind parameter.
    sql = "SELECT count(*) from schedprd, stu0001 "
        + "where scdistrict = ? and "
        ;

    sql += " scschool = ? and ";

    // This count takes schedule rows for one section and grading period, joins them to the student
    // record for the same year, and drops students who left on or before the cutoff.
    sql += " scyear= ? and scsec = ?  and scyear = styear and  scgrdprd = ?" +
        " and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') ";

    try
    {
      scUtility.schedPSa_ = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }


    sql = "SELECT count(*) from schedprd, stu0001 "
        + "where scdistrict = ? and "
        ;


    sql += " scyear= ? and scsec = ?  and scyear = styear and  scgrdprd = ?" +
        " and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') ";

    try
    {
      scUtility.schedPSb_ = (scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }


    // These updates write the four per-grading-period counts back to one resource row. Parameters
    // are bound in this order: four counts, recnum, district, then school in the "a" version only,
    // then year.
    countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? "
        + "where recnum = ? and redistrict = ? and ";

    countSql += " reschool = ? and ";

    countSql += " reyear= ? ";


    try
    {
      scUtility.countPSa_ = (scUtility.dlstatic.
          prepareStatement(countSql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? "
        + "where recnum = ? and redistrict = ? and ";


    countSql += " reyear= ? ";


    try
    {
      scUtility.countPSb_ = (scUtility.dlstatic.
          prepareStatement(countSql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    // setDistHashtable() runs after the statements are prepared, so it can use them through
    // dlstatic.
    setDistHashtable();

    sb = new StringBuffer();

    // This fixes eight class periods, matching the eight grading period date pairs read from
    // switches.
    numberPeriods = 8;
    printTabIndex = 0;

    headFont2 = new Font( "Ariel", Font.ITALIC, 10 );

    headFont = new Font( "Courier", Font.BOLD, 10 );

    bodyFont = new Font( "Courier", Font.PLAIN, 10 );


    oldLF = null;

    // isInInit is cleared last. It becomes false only once the whole static block has run without
    // an uncaught exception.
    scUtility.isInInit = false;

  }

	/**
	 * Turns the text panes back on after the user has switched them off through "Show?".
	 */
	public static void reset()
	{
		showTextPane = true;
	}

	public static void showWaitDialog(Object owner)
	{
		wtDlg = new WaitDialog(owner);
		wtDlg.label.setText("Please Wait...");
		wtDlg.show();
	}

	public static void showWaitDialog(Object owner, String msg)
	{
		wtDlg = new WaitDialog(owner);
		wtDlg.label.setText(msg);
		wtDlg.show();
	}

	public static void hideWaitDialog()
	{
		if(wtDlg != null)
			wtDlg.hide();
	}

/**
* This will display text in a pane
*/	
	public static void textPane(Object owner, String text)
	{
		textPane(owner, text, 500);
	}

	/**
	 * Does nothing once the user has cleared "Show?" in any of these dialogs, because the flag is
	 * shared until reset() sets it back.
	 */
	public static void textPane(Object owner, String text, int width)
	{
		if(showTextPane == false)
			return;
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame)owner, "Information", true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog)owner, "Information", true);
		else
			dlg = new JDialog(new JFrame(), "Information", true);

		final JTextArea textA = new JTextArea(text);
		final JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		final JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(okB);
		dlg.setSize(width, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		// Centers the dialog horizontally on an 800-pixel-wide screen, so a 500-wide dialog is
		// placed at x=150.
		dlg.setLocation((800 - width) / 2, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		textA.setText(text);
		dlg.show();
	}

	public static void textPane(Object owner, String text, int width, String title)
	{
		textPane(owner, text, width, title, false);
	}

	public static void textPane(Object owner, String text, int width, String title, boolean showComm)
	{
		textPane(owner, text, width, title, false, true, true);
	}

	/**
	 * Opens a modal text dialog and records the shown text and title in static fields, which the
	 * email handler reads when its button is released. With showComm set, the given text is
	 * replaced by a comment prompt.
	 */
	public static void textPane(Object owner, String text, int width, String title, boolean showComm, boolean email, boolean editable)
	{
		if(showTextPane == false)
			return;
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame)owner, title, true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog)owner, title, true);
		else
			dlg = new JDialog(new JFrame(), title, true);

		if(showComm)
		text = "<Insert additional comments, for e-mail, at the top.>\n\n";
		final JTextArea textA = new JTextArea(text);
		if(editable == false)
		{
			textA.setEditable(false);
		}
		final JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JButton emailB = new JButton("EMAIL JPAMS");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		final JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(okB);
		printMessage = textA.getText();
		printHeading = title;
		dlg.setSize(width, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation((800 - width) / 2, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		
		emailB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				String sub = printHeading + ": " + input("Please enter who you are, where you are from,\nor leave blank.");
					Vector data = new Vector();
					Vector head = new Vector();
					head.addElement("SEL");
					head.addElement("E-Mail");

					DefaultTableModel model = new DefaultTableModel(data, head);
				try
				{
					FileReader fr = new FileReader("txt/email.txt");
					BufferedReader br = new BufferedReader(fr);
					String line = "";
					Vector row = new Vector();
					// A blank first row is put before the saved addresses so that a new address
					// can be typed in.
					row.addElement(scUtility.BOOLEAN_FALSE);
					row.addElement("");
					data.addElement(row);

					// readLine returning null ends the loop here: line.equals(null) is never true,
					// so the exit comes from the exception thrown on the next pass.
					while(line.equals(null) == false)
					{
						line = br.readLine();
						if(line == null || line.length() == 0)
							continue;

						row = new Vector();
						row.addElement(scUtility.BOOLEAN_FALSE);
						row.addElement(line);
						data.addElement(row);
					}
				}
				catch(Exception e1)
				{
					out(e1);
				}

				scUtility.GenericSelectionDialog g = new scUtility.GenericSelectionDialog();
				genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");

				try
				{
					// Every model row, the blank one included, is written back to the file, so
					// addresses added in the selection dialog are kept for next time.
					FileWriter fw = new FileWriter("txt/email.txt");
					BufferedWriter bw = new BufferedWriter(fw);

					int size = model.getRowCount();
					for(int i=0; i<size; i++)
					{
						String em = model.getValueAt(i, 1).toString();
						bw.write(em);
						bw.newLine();
					}

					bw.flush();
					bw.close();
					fw.close();
				}
				catch(Exception e2)
				{
					out(e2);
				}

				int size = genericVector.size();
				if(size == 0)
					return;

				// The selected addresses are joined as "<a>, <b>".
				StringBuffer sb = new StringBuffer();
				for(int h=0; h<size; h++)
				{
					String email = (genericVector.elementAt(h)).toString();
					sb.append('<');
					sb.append(email);
					if(h == size - 1)
						sb.append(">");
					else
						sb.append(">, ");
				}
				sendEmail(printMessage, sub, sb.toString());
			}
		});
		
		textA.setText(text);
		dlg.show();
	}

	public static void createTextPane(Frame owner, String text)
	{
		JDialog dlg = new JDialog(owner, "Information", true);
		textA = new JTextArea(text);
		JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(show);
		temp.add(okB);
		dlg.setSize(300, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation(250, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		textA.setText(text);
		dlg.show();
	}

	public static String getCurrYear()
	{
		Master master = scUtility.master;
		getCurrYear gcy = new getCurrYear(Master.getConnection());
		String yrS = gcy.getDate();
		if(yrS == null)
			yrS = "";
		yrS = yrS.trim();
		return yrS;
	}

	/**
	 * Returns the code of the latest school year found in sponsor. A row that cannot be converted
	 * counts as 1000, and the floor is also 1000, so such rows never win.
	 */
	public static synchronized String getCurrYear2()
	{
		String schoolYear = "";
		// With no rows, or on a query error, latestYear stays 1000, and convertYear2(1000) does
		// not give a valid school-year code.
		int latestYear = 1000;
		int currentYear = 0;
		String schyearQuery = "SELECT spyear FROM sponsor order by recnum";

		try
		{
			master = PAMSFrame.master;
			ResultSet yearrs = dlstatic.executeQuery(schyearQuery, false); 
			yearrs.beforeFirst(); // position before the first record
	
			while (yearrs.next())
			{
				try 
				{
					schoolYear = yearrs.getString("spyear");
					currentYear = convertYear( schoolYear );
				}
				catch( Exception e )
				{
					currentYear = 1000;
				}
				// An empty spyear converts to 3000 and so outranks every real year.
				if( currentYear > latestYear ) 
					latestYear = currentYear;
			}
			yearrs.close();
		}
		catch (SQLException e)
		{
			String message = "Error: " + e.getMessage()+ "while finding the current year";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return convertYear2(latestYear);
	}

	/**
	 * Maps a two-digit-prefixed year string to the calendar year it ends in: "0405" gives 2005,
	 * "9900" gives 2000, "9798" gives 1998. Empty or shorter-than-two-character input returns
	 * 3000; a non-numeric prefix counts as 0, giving 2000.
	 */
	public static synchronized int convertYear(String year )
	{
		int ifirstHalf = 0;
		if( year.equals("") ) 
			return 3000;

		int ival;
		String firstHalf="";

		try {
			firstHalf = year.substring( 0, 2);
		}
		catch (StringIndexOutOfBoundsException e)
		{
			return 3000;
		}

		try {
			// The +1 makes the result the ending year, so "04" becomes 5 and then 2005; a prefix
			// of 49 or more crosses the cutoff and lands in the 1900s.
			ifirstHalf = Integer.parseInt( firstHalf ) + 1; 
		}
		catch( NumberFormatException e)
		{
			ifirstHalf = 0;
		}

		// Values below 50 go to the 2000s and values from 50 up go to the 1900s, so "48.." gives
		// 2049 and "49.." gives 1950.
		if( ifirstHalf < 50 ) 
			ival = 2000 + ifirstHalf;
		else  ival = 1900 + ifirstHalf;
		return ival;

	}

	/**
	 * Returns a new model holding only the rows whose trimmed value in the given column equals
	 * value, with every cell turned into a String. A null cell compares as "".
	 */
	public static TableModel getTableModelWithValue(TableModel mod, int column, Object value)
	{
		int size = mod.getRowCount();
		Vector head = new Vector();
		Vector data = new Vector();
		int numCols = mod.getColumnCount();
		boolean done = false;
		
		for(int i=0; i<size; i++)
		{
			String temp;
			try
			{
				temp = mod.getValueAt(i, column).toString().trim();
			}
			catch(NullPointerException e)
			{
				temp = "";
			}
			
			// A String never equals an object of another type, so a non-String value matches
			// nothing.
			if(temp.equals(value))
			{
				Vector row = new Vector();

				for(int j=0; j<numCols; j++)
				{
					// Column names are collected from the first matching row only. With no match,
					// both the header and the data come back empty.
					if(done == false)
						head.addElement(mod.getColumnName(j));
					temp = mod.getValueAt(i, j).toString();
					row.addElement(temp);
				}
				done = true;
				data.addElement(row);
			}
		}
		return new DefaultTableModel(data, head);
	}

	/**
	 * Builds the four-character school-year code back from an ending year, the reverse of
	 * convertYear: 2005 gives "0405" and 1998 gives "9798".
	 */
	public static String convertYear2(int year)
	{
		String s1, s2;
		int firstHalf;

		if( year >= 1900 && year < 2000) 
			year -= 1900;
		else if( year == 2000 ) 
			return "9900";
		else year -= 2000;

		// The first half is the starting year, one less than the ending year, so 2010 gives
		// "0910".
		firstHalf = year -1;
				

		if( firstHalf < 10 ) 
			s1 = "0" + firstHalf;
		else  
			s1 = "" + firstHalf;
		
		if( year < 10 ) 
			s2 = "0" + year;
		else
			s2 = "" + year;
		
		return s1 + s2;
	}

	/**
	 * Returns 0 for unparsable input, so it cannot be told apart from a real "0".
	 */
	public static int parseInt(String sint)
	{
		int i = 0;
		try
		{
			i = Integer.parseInt(sint);
		}
		catch(NumberFormatException e)
		{
			i = 0;
		}
		return i;
	}

	public static float parseFloat(String sint)
	{
		float f = 0f;
		try
		{
			f = Float.parseFloat(sint);
		}
		catch(NumberFormatException e)
		{
			f = 0f;
		}
		return f;
	}

	public static void error(String msg)
	{
		boolean b = isInInit;
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void error(JFrame owner, String msg)
	{

	boolean b = isInInit;
			JOptionPane.showMessageDialog(owner, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void error(JDialog owner, String msg)
	{
			JOptionPane.showMessageDialog(owner, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void error(Exception e)
	{
		JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void warning(String msg)
	{
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	public static void warning(JFrame owner, String msg)
	{
		JOptionPane.showMessageDialog(owner, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	public static int warningConfirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		return a;
	}

	public static int warningConfirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		return a;
	}

	public static void notYet()
	{
		info("This feature is not yet available.");
	}

	public static int errorConfirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		return a;
	}

	public static int errorConfirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		return a;
	}

	public static int confirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	public static int confirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	public static int confirmYN(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	public static int confirmYN(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	public static void info(JFrame owner, String msg)
	{
	boolean b = isInInit;
			JOptionPane.showMessageDialog(owner, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void info(Window owner, String msg)
	{
		JOptionPane.showMessageDialog(owner, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void info(String msg)
	{
		info(null, msg);
	}

	public static String input(String msg)
	{
		return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
	}

	public static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch(InterruptedException e)
		{
			scUtility.out(e);
		}
	}

	public static Vector copyVector(Vector v1)
	{
		Vector temp = new Vector();
		int size = v1.size();
		for(int i=0; i<size; i++)
		{
			Object o = v1.elementAt(i);
			temp.addElement(o);
		}
		return temp;
	}

	/**
	 * Returns "" for an unknown district number or while the table is unset, through the caught
	 * NullPointerException.
	 */
	public static String getDistrictName(String districtNumber)
	{
		String name = "";
		try
		{
			name = (districtHashtable.get(districtNumber)).toString();
			if(name == null) name = "";
			name = name.trim();
		}
		catch(NullPointerException e)
		{
			name = "";
		}
		return name;
	}

	/**
	 * Fills the district table from the text read under that key, one "number name words" entry
	 * per line. Each name keeps a trailing space, which getDistrictName trims off.
	 */
	public static void setDistHashtable()
	{
		String text = readFile("[districts_and_number]");
		String line = " ";
		
		int i = 0;
		// The loop stops after the first empty token has been processed, so an entry with the key
		// "" is also stored.
		while(line.equals("") == false)
		{
			line = getToken(text, "\n", i);
			i++;
			String number = getToken(line, " ", 0);
			int count = countTokens(line, " ");
			String name = "";
			for(int j=1; j<count; j++)
				name += getToken(line, " ", j) + " ";
			districtHashtable.put(number, name);
		}
	}

	/**
	 * Each result row adds eight {from, thru} pairs, one per grading period, so the vector size is
	 * always a multiple of 8. The grade is bound twice because the prepared statement has two
	 * grade placeholders.
	 */
	public static Vector getGradingPeriods(Master master, String district, String school, String year, String grade)
	{
		Vector v = new Vector();
		try
		{
			getGradingPeriodsPS.setString(1, district);
			getGradingPeriodsPS.setString(2, school);
			getGradingPeriodsPS.setString(3, year);
			getGradingPeriodsPS.setString(4, grade);
			getGradingPeriodsPS.setString(5, grade);
			ResultSet rs = getGradingPeriodsPS.executeQuery();

			rs.beforeFirst();
			while(rs.next())
			{
				String[] dates = new String[2];
				dates[0] = rs.getString("swgp1fromdate");
				dates[1] = rs.getString("swgp1thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp2fromdate");
				dates[1] = rs.getString("swgp2thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp3fromdate");
				dates[1] = rs.getString("swgp3thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp4fromdate");
				dates[1] = rs.getString("swgp4thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp5fromdate");
				dates[1] = rs.getString("swgp5thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp6fromdate");
				dates[1] = rs.getString("swgp6thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp7fromdate");
				dates[1] = rs.getString("swgp7thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp8fromdate");
				dates[1] = rs.getString("swgp8thrudate");
				v.add(dates);
			}
		}
		catch(SQLException e)
		{
			error(e);
		}
		finally
		{
			// Returning from finally means v is returned even if an unchecked exception was
			// thrown, and that exception is discarded.
			return v;
		}
	}

	// Returns the number of periods recorded in the calendar table.
  public static int getNumPeriodsfromCalendar( Master master, String district, String school, String year)
	{
		String sql;
		int val=0;
		try
		{
  		sql = "select clperiods from calendar where cldistrict = ? and clschool = ? and clyear = ? " + " and cltype = '10'";
			PreparedStatement ps = dlstatic.prepareStatement( sql, false);
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) 
			{
				try 
				{
					val = rs.getInt("clperiods");
				} catch( Exception e)
				{ System.err.println( e.toString());
				}
			}
		} catch(SQLException e)
		{ System.err.println( e.toString());
		}
		finally
		{
  		// The last row read wins when there are several. Zero is returned when there are none or
  		// on an error.
  		return val;
		}
	}

	// Looks up the number of semesters and periods for a grade and year in the calendar table.
  public static Vector getNumSemePeriodsfromCalendarByGrade( Master master, String district, String school, String year, String gradeS)
	{
		// Returns [clsemesters,clperiods], or an empty vector when nothing is found.
		Vector rV = new Vector(1,1);
		try
		{
			String semS;
			String pdS;
			PreparedStatement mPS;
			ResultSet mRS;
			// Error check for parsing
			if(gradeS == null) gradeS = "";
			gradeS = gradeS.trim();
			if(!(gradeS.equals("")))
			{
				String selS = "select clsemesters,clperiods from calendar "+
											"where clyear=? and cldistrict=? and "+
											"(clschool=? or clschool='700') and "+
											"cltype='10' and ";
				// A non-numeric grade throws here; the outer catch then returns an empty vector.
				int gdI = Integer.parseInt(gradeS);
				// Grade -1 matches any of the pre-kindergarten-type flags. Any other number is
				// built into a column name of the form clgr<n>.
				if(gdI == -1) selS += "(clgrpk='Y' or clgrpkse='Y' or clgrpkinf='Y' or clgrse='Y')";
				else selS += "clgr"+String.valueOf(gdI)+"='Y' ";
				selS += "order by clschool";
			
				// Executing query
	  		mPS = dlstatic.prepareStatement( selS, false);
				mPS.setString(1,year);
				mPS.setString(2,district);
				mPS.setString(3,school);
				mRS = mPS.executeQuery();
				// Processing Results
				if(mRS != null && mRS.first())
				{
					// Retrieves values
					semS = mRS.getString("clsemesters");
		  		pdS = mRS.getString("clperiods");
					// Processing their values
					if(semS == null) semS = "";
					semS = semS.trim();
					if(pdS == null) pdS = "";
					pdS = pdS.trim();
					// Empty values default to 2 semesters and 8 periods, so when a row is found
					// the vector always has exactly two elements.
					if(semS.equals(""))	semS = "2";
					if(pdS.equals("")) pdS = "8";
					rV.addElement(semS);
					rV.addElement(pdS);
				}
			}
		} catch(Exception e)
		{ System.err.println( e.toString()); }
		if(rV == null) rV = new Vector(1,1);

    return rV;

	}

	public static void out(String msg)
	{
			System.out.println(msg);
	}

	public static void out(Exception e)
	{
			System.out.println(e.toString());
	}

    public static String readFile(String section) {
            BufferedReader br = null;
            StringBuffer accum = new StringBuffer();
            ResourceManager rm = new ResourceManager();

            try {
                   InputStream path = rm.getClass().getResourceAsStream("/text/Manual.txt");

                   br = new BufferedReader( new InputStreamReader( path ) );

            } catch (Exception e) {
                    System.out.println("Cannot open file");
            }

            try
            {
                    String line = "";
                    while ((line = br.readLine()) != null) { // looking for the specified title
                            try
                            {
                                    if (line.charAt(0) == '[')
                                    {
                                         // trim off comment, if any
                                         int closelocI = line.indexOf("]",0);
                                         if (closelocI > -1) {
                                            line = line.substring(0, closelocI+1);
                                         }

                                         if (line.equals(section)) break;
                                    }
                            }

                            catch (Exception e)
                            {
                                    continue;
                            }
                    }

                    // now reading file till next section
                    Vector temp = null;
                    try {
                       while ((line = br.readLine()) != null) {
                            if (line.length() > 0) {
                                  if (line.charAt(0) == '[') break;
                                  // otherwise, accumulate lines
                                     accum.append(line);
                                     accum.append( '\n');
                            }
                            else {
                                   accum.append('\n');
                            }
                       }
                   }
                   catch (EOFException e) {
                      // file done
                   }
                   br.close();
           } catch (IOException e){
                   System.out.println("Cannot read file ."+e);
           }

           return accum.toString();
     }

     public static Vector readFileVector(String section) {
            BufferedReader br = null;
            Vector v = new Vector();
            ResourceManager rm = new ResourceManager();

            try {
                   InputStream path = rm.getClass().getResourceAsStream("/text/Manual.txt");

                   br = new BufferedReader( new InputStreamReader( path ) );

            } catch (Exception e) {
                    System.out.println("Cannot open file");
            }

            try
            {
                    String line = "";
                    while ((line = br.readLine()) != null) { // looking for the specified title
                            try
                            {
                                    if (line.length() > 0)
                                    {
                                          if (line.charAt(0) == '[' && line.equals(section)) break;
                                    }
                            }

                            catch (Exception e)
                            {
                                    continue;
                            }
                    }

                    // now reading file till next section
                    Vector temp = null;
                    try {
                       while ((line = br.readLine()) != null) {
                            if (line.length() > 0) {
                                  if (line.charAt(0) == '[') break;
                                  // otherwise, accumulate lines
                                  v.addElement(line);
                            }
                            else {
                               v.addElement("");
                            }
                       }
                    }
                    catch (EOFException e) {
                       // file done
                    }
                    br.close();
                    return v;
           } catch (IOException e){
                   System.out.println("Cannot read file ."+e);
           }

      return v;
    }

    public void setMaster(Master m) { 
      master = m; 
    }

    // run initial count session
    public static synchronized void initCounts(JFrame owner, String district, String school, String year, Vector grades) {
        // based on district and school and grades
        String schedSql = "SELECT distinct scsidno from schedprd, stu0001 where scdistrict = ? and ";
        // School "700" widens every query below to the whole district: the school predicate and
        // its bind parameter are left out, so bind indexes shift down by one.
        if (!school.equals("700")) {
          schedSql += " scschool = ? and ";
        }
        schedSql += " scyear=?" +
                            " and scsec = ?  and scyear = styear and " +
                            " scgrdprd = ? and stsidno = scsidno and (stldate is null or stldate > '" + scUtility.getLDate() + "') and" +
                            " stgrade in (";
        // One "?" placeholder per grade; an empty grades vector leaves "stgrade in ()", so callers
        // must pass at least one grade.
        int size = grades.size();
        for (int i=0; i<size; i++) {
          schedSql += "?";
          if (i!=size-1) schedSql += ", ";
        }
        schedSql += ')';
        ResultSet schedRS = null;

        // One row per section in the resource table; its four regp columns receive the
        // per-grading-period counts computed below.
        String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
        if (!school.equals("700")) {
          mastSql += " reschool = ? and ";
        }
        mastSql += " reyear=? ";

        // Parameters 1 to 4 are the period counts and 5 is recnum, so district binding starts at
        // index 6 (countIdx).
        String countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ? and ";
        if (!school.equals("700")) {
          countSql += " reschool = ? and ";
        }
        countSql += " reyear=? ";

        // progress bar
        JProgressBar pbar = new JProgressBar();
        pbar.setStringPainted(true);
        JLabel text = new JLabel("Records Processed: ");
        JDialog dlg = new JDialog(owner, "Initializing counts...");
        dlg.setSize(300, 100);
        dlg.setLocation(250, 250);
        Container c = dlg.getContentPane();
        c.setLayout(new BorderLayout());
        c.add(pbar, BorderLayout.CENTER);
        c.add(text, BorderLayout.SOUTH);
        dlg.show();
        // Closing the dialog clears continueInit, which stops the main loop after the current
        // record; rows not yet reached keep their old counts.
        dlg.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
               continueInit = false;
            }
        });

        // resultSet
        ResultSet mastRS;
        // connection

        try {
            // Every call replaces the shared static DataLink, so callers on other threads depend
            // on these methods being synchronized.
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

        try {
            PreparedStatement mastPS = scUtility.dlstatic.prepareStatement(mastSql, false);
            int mastIdx = 1;
            mastPS.setString(mastIdx++, district);
            if (!school.equals("700")) mastPS.setString(mastIdx++, school);
            mastPS.setString(mastIdx, year);
            mastRS = mastPS.executeQuery();
            // The row count comes from moving to the last row and back, which needs a scrollable
            // result set.
            mastRS.last();
            int count = mastRS.getRow();
            pbar.setMaximum(count);
            mastRS.first();

            // Set only after the master query succeeds, so a stopAll() call made before this point
            // does not prevent the run.
            continueInit = true;

            PreparedStatement schedPS = scUtility.dlstatic.prepareStatement(schedSql, false);
            int schedIdx = 1;
            schedPS.setString(schedIdx++, district);
            if (!school.equals("700")) schedPS.setString(schedIdx++, school);
            schedPS.setString(schedIdx++, year);
            // Section and period are bound separately for each resource row, so their slots are
            // reserved here and the grade values follow them.
            int secIdx = schedIdx++;
            int prdIdx = schedIdx++;
            for (int g=0; g<size; g++) {
              schedPS.setString(schedIdx++, (String)grades.elementAt(g));
            }
            String section = "", recnum = "";
            String[] resemester = new String[4];
            PreparedStatement countPS = scUtility.dlstatic.prepareStatement(countSql, false);
            int countIdx = 6;
            countPS.setString(countIdx++, district);
            if (!school.equals("700")) countPS.setString(countIdx++, school);
            countPS.setString(countIdx, year);
            int[] temp = new int[4];
            // mastRS.next() sits at the end of the body because the cursor was already placed on
            // the first row above.
            for (int i=0; i<count && continueInit; i++) {
                pbar.setValue(i);
                text.setText("Records Processed: "+i);
                try {
                   // Forces a repaint because this loop runs on the calling thread and the bar
                   // would otherwise not refresh until the run ends.
                   pbar.update(pbar.getGraphics());
                } catch (Exception uppbar) {
                   // skip
                }

                // A null column makes trim() throw NullPointerException, which each of these
                // blocks turns into an empty string.
                try {
                    section = mastRS.getString("resection").trim();
                } catch (NullPointerException e) { section = ""; }
                try {
                    recnum = mastRS.getString("recnum").trim();
                } catch (NullPointerException e) { recnum = ""; }
                try {
                    resemester[0] = mastRS.getString("resemester").trim();
                } catch (NullPointerException e) { resemester[0] = ""; }
                try {
                    resemester[1] = mastRS.getString("resemester2").trim();
                } catch (NullPointerException e) { resemester[1] = ""; }
                try {
                    resemester[2] = mastRS.getString("resemester3").trim();
                } catch (NullPointerException e) { resemester[2] = ""; }
                try {
                    resemester[3] = mastRS.getString("resemester4").trim();
                } catch (NullPointerException e) { resemester[3] = ""; }

                // reset
                temp[0] = 0;
                temp[1] = 0;
                temp[2] = 0;
                temp[3] = 0;

                // Only periods flagged "Y" in the matching resemester column are counted; any
                // other period is written as 0.
                for (int j=0; j<4; j++) { // grading period
                    if (resemester[j].equals("Y")) {
                        schedPS.setString(secIdx, section);
                        schedPS.setString(prdIdx, ""+(j+1));
                        schedRS = schedPS.executeQuery();
                        // Distinct students scheduled in this section for period j+1, counted by
                        // the last-row position.
                        schedRS.last();
                        temp[j] = schedRS.getRow();
                        schedRS.first();

                        countPS.setInt(j+1, temp[j]);
                    }
                    else {
                        countPS.setInt(j+1, 0);
                    }
                }
                // recnum is never null at this point; an empty recnum makes parseInt throw
                // NumberFormatException, which the SQLException handler does not catch.
                if (recnum!=null) {
                    countPS.setInt(5, Integer.parseInt(recnum));
                    countPS.executeUpdate();
                }

                mastRS.next();
            }
            if (schedRS!=null) schedRS.close();
             mastRS.close();
             schedPS.close();
             dlg.setVisible(false);
        }
        catch (SQLException e) {
            // The message carries all three SQL texts so a failing statement can be matched to its
            // query.
            error("1scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" + schedSql + "\n" + mastSql);
        }
    }

    /**
     * Returns an element once for each equal pair, so duplicates in either vector are multiplied
     * (2 copies in v1 × 3 in v2 give 6).
     */
    private Vector intersect(Vector v1, Vector v2) {
      Vector tempVector = new Vector();
      int size = v1.size();
      int size2 = v2.size();

      for (int i=0; i<size; i++) {
        Object s1 = v1.elementAt(i);
        for (int j=0; j<size2; j++) {
          Object s2 = v2.elementAt(j);
          if (s1.equals(s2)) {
            tempVector.addElement(s1);
          }
        }
      }
      return tempVector;
    }

    /**
     * Adds text only if no element's toString() already equals it, giving set-like behaviour in
     * O(n).
     */
    public static void addStringToVector (String text, Vector vec) {
      int size = vec.size();
      boolean isInside = false;
      for (int i=0; i<size; i++) {
        String temp = vec.elementAt(i).toString();
        if (temp.equals(text)) {
          isInside = true;
        }
      }
      if (!isInside) {
        vec.addElement(text);
      }
    }

    public static void stopAll() {
      continueInit = false;
    }

    /**
     * Fills info with district, school, year, secadd, permission and a key flag, so the array
     * needs at least 6 slots. A denied check still fills slots 3 to 5 before returning false.
     */
    public static synchronized boolean checkSecurity(Master master, String group, String program, boolean readOnlyAllowed,
                                                    Object[] info) {
      secadd thisAdd = new secadd(master, group, program);  // security information

      boolean hasKP = false;

      // get school and distinct
      getSchool gs = new getSchool();

      // If the configuration lookup throws, the error is reported and the security check still
      // goes on.
      try {
        info[0] = gs.getDistNum();
        info[1] = gs.getSchoolNum();
        info[2] = getCurrYear();
      } catch (NullPointerException e) {
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
      }

      // check for read only
      // see if key permitted
      String Permit;
              // When pk is "Y", permission comes from the security record, and its district and
              // school replace the configured ones.
              if (master.pk.equalsIgnoreCase("Y")) {
                // get security info
                thisAdd = new secadd(master, group, program);
                Permit = thisAdd.passType;

                // get school and district
                info[0] = thisAdd.schoolDistrictS;
                info[1] = thisAdd.schoolNumberS;

                hasKP = true;

                boolean allow;
                // RO passes only when read-only access is acceptable; any other passType is
                // denied.
                if (readOnlyAllowed) allow = (Permit.equalsIgnoreCase("RW") || Permit.equalsIgnoreCase("RO"));
                else allow = Permit.equalsIgnoreCase("RW");


                if (!allow) {
                     JDialog messWindow = new JDialog();
                     Container tempCon = messWindow.getContentPane();
                     tempCon.setLayout(new GridLayout(1, 1));
                     tempCon.setBackground(Color.lightGray);

                     PAMSLabel WarningMessage =
                        new PAMSLabel("Permission Denied." +
                                 " If You Feel This Is Incorrect, Please Contact Administrator.", " ", true, false);
                     tempCon.add(WarningMessage);
                     messWindow.setBounds(150,250,500,50);
                     messWindow.show();

                    info[3] = thisAdd;
                    info[4] = Permit;
                    info[5] = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
                    return false;
                }
              }
              else Permit = "RW";

              info[3] = thisAdd;
              info[4] = Permit;
              info[5] = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
              return true;
    }

    /**
     * Typed holder for the same six values that the Object[] form of checkSecurity returns.
     */
    public static class SecObject {
      public String district;
      public String school;
      public String year;
      public String Permit;
      public secadd thisAdd;
      public Boolean hasKP;
    }

    /**
     * Same logic as the Object[] overload, writing into secObject instead. Changes should be made
     * to both.
     */
    public static synchronized boolean checkSecurity(Master master, String group, String program, boolean readOnlyAllowed,
                                                    SecObject secObject) {
      secadd thisAdd = new secadd(master, group, program);  // security information

      boolean hasKP = false;

      // get school and distinct
      getSchool gs = new getSchool();

      try {
        secObject.district = gs.getDistNum();
        secObject.school = gs.getSchoolNum();
        secObject.year = getCurrYear();
      } catch (NullPointerException e) {
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
      }

      // check for read only
      // see if key permitted
      String Permit;
              if (master.pk.equalsIgnoreCase("Y")) {
                // get security info
                thisAdd = new secadd(master, group, program);
                Permit = thisAdd.passType;

                // get school and district
                secObject.district = thisAdd.schoolDistrictS;
                secObject.school = thisAdd.schoolNumberS;

                hasKP = true;

                boolean allow;
                if (readOnlyAllowed) allow = (Permit.equalsIgnoreCase("RW") || Permit.equalsIgnoreCase("RO"));
                else allow = Permit.equalsIgnoreCase("RW");


                if (!allow) {
                     JDialog messWindow = new JDialog();
                     Container tempCon = messWindow.getContentPane();
                     tempCon.setLayout(new GridLayout(1, 1));
                     tempCon.setBackground(Color.lightGray);

                     PAMSLabel WarningMessage =
                        new PAMSLabel("Permission Denied." +
                                 " If You Feel This Is Incorrect, Please Contact Administrator.", " ", true, false);
                     tempCon.add(WarningMessage);
                     messWindow.setBounds(150,250,500,50);
                     messWindow.show();

                    secObject.thisAdd = thisAdd;
                    secObject.Permit = Permit;
                    secObject.hasKP = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
                    return false;
                }
              }
              else Permit = "RW";

              secObject.thisAdd = thisAdd;
              secObject.Permit = Permit;
              secObject.hasKP = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
              return true;
    }

    /**
     * Districts for the current year.
     */
    public static Vector getAllDistricts() {
       return getAllDistricts(getCurrYear());
    }

   /**
    * Each entry is the district number, followed by a space and its name when a name exists. Null
    * district rows are skipped.
    */
   public static synchronized Vector getAllDistricts(String year) {
      Vector districtVec = new Vector();

      String qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
        try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, year);
         ResultSet rs = ps.executeQuery();
         // set to beginning and loop;
         rs.beforeFirst();
         String dist = " ";
         String name = " ";
         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               dist = rs.getString("spdistrict").trim();
               // getDistrictName is called once per row.
               name = getDistrictName(dist);
            } catch (NullPointerException e) {skip = true;}

            if (!skip) {
               String dstnameS = dist;
               if (!name.equals("")) dstnameS += " " + name;
               districtVec.addElement(dstnameS);
            }
         }
         rs.close();

        } catch (SQLException sqle) {
           System.out.println(sqle.getMessage());
        }

        return districtVec;
   }

   /**
    * Same query as getAllDistricts, but it returns only the trimmed district numbers.
    */
   public static synchronized Vector getAllDistrictNumbers(String year) {
      Vector districtVec = new Vector();

      String qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
        try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, year);
         ResultSet rs = ps.executeQuery();
         // set to beginning and loop;
         rs.beforeFirst();
         String dist = " ";
         String name = " ";
         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               dist = rs.getString("spdistrict").trim();
            } catch (NullPointerException e) {skip = true;}

            if (!skip) {
               districtVec.addElement(dist);
            }
         }
         rs.close();

        } catch (SQLException sqle) {
           System.out.println(sqle.getMessage());
        }

        return districtVec;
   }

   // grad date
   public static String getGradDate(String district, String school, String year, String sidno,
                                    String given, int iGd, boolean omitGrad) {
      SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
      boolean hasGraduated = false;
      try {
            Date rec = null;
            Date givenDate = new Date(given);

            try {
                // sponsorPS is a shared static statement that must already be prepared with three
                // parameters before this method is called.
                sponsorPS.setString(1, district);
                sponsorPS.setString(2, school);
                sponsorPS.setString(3, year);

                // get grad date
                String[] info = getStuInfo(district, school, year, sidno);
                StringTokenizer st = new StringTokenizer("");
                try { // client
                  // Field 11 is tried first, then field 28. Both are expected in year-month-day
                  // form separated by "-".
                  st = new StringTokenizer(info[11], "-");
                } catch (NullPointerException e) {

                   try { // historical database
                     st = new StringTokenizer(info[28], "-");
                   } catch (NullPointerException e1) { }
                }
                // An empty field 11 also falls back to field 28.
                if (st.countTokens()==0) {
                   try { // historical database
                     st = new StringTokenizer(info[28], "-");
                   } catch (NullPointerException e1) { }
                }

                  int iYear = 0;
                  int iMonth = 0;
                  int iDay = 0;

                  // A missing or bad token leaves the later parts at 0. The estimate below runs
                  // only when the year stays 0.
                  try { // gradyear...
                     String temp = st.nextToken();
                     iYear = parseInt(temp);
                     temp = st.nextToken();
                     iMonth = parseInt(temp);
                     temp = st.nextToken();
                     iDay = parseInt(temp);
                  }
                  catch (Exception e) {

                  }

                  String sYear = "" + iYear;
                  // Zero-pads month and day, for example 2025-6-3 becomes "06032025".
                  String sMonth = (iMonth>=10)? ""+iMonth : "0" + iMonth;
                  String sDay = (iDay>=10)? ""+iDay : "0" + iDay;
                  if (iYear!=0) {
                      return sMonth + sDay + sYear;
                  }
                  else if (omitGrad) {
                     return "";
                  }
                  else {
                    Date tempDate1 = givenDate; // startDateS
                    s.format(tempDate1);

                    Date tempDate2 = new Date();
                    // Adds the years left until grade 12: a given date in 2020 with iGd 9 gives
                    // 2023, on the same month and day.
                    tempDate2.setYear(tempDate1.getYear() + (12 - iGd));
                    tempDate2.setMonth(tempDate1.getMonth());
                    tempDate2.setDate(tempDate1.getDate());
                    ResultSet rs = sponsorPS.executeQuery();
                    // Only the last sponsor row is read, for its clgraduation date.
                    rs.last();
                    rs.getMetaData().getColumnCount();
                    try { // HACK startdate
                      rec = rs.getDate("clgraduation");
                      if (rec==null) return s.format(tempDate2);
                    }
                    catch (NullPointerException e) {
                      // never got graduated...
                      return s.format(tempDate2);
                    }
                    rs.close();
                  }

            } catch (SQLException e) {
               error("scUtility.getGradDate(): "+e.toString());
            }
            System.out.println("grad Date >" + rec + "<");
            // Reached after the clgraduation read or a caught SQLException. rec can still be null
            // here.
            return s.format(rec);

      } catch (IllegalArgumentException e) { // catches date format exception
         out("Invalid date, please ensure that any dates on the setup are"+
               " of valid syntax.");
      }
      return s.format(new Date());
   }

   /**
    * If several sponsor rows match, the last name wins. No match gives "".
    */
   public static String getNameOfSchool(String district, String number, String year) {
        String s = "";
        try {
           scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
           insdl.printStackTrace();
           System.out.println("exception insdl is:  " + insdl.toString());
        }
            try {
                  String sql = "select spname from sponsor" +
                               " where spyear = ? " +
                               " and spdistrict = ?" +
                               " and spschool = ? ";
                  PreparedStatement ps = scUtility.dlstatic.prepareStatement(sql, false);
                  ps.setString(1, year);
                  ps.setString(2, district);
                  ps.setString(3, number);
                  ResultSet rs = ps.executeQuery();
                  rs.beforeFirst();
                  // Null names become "" instead of failing.
                  while (rs.next()) {
                    s = rs.getString("spname");
                    s = (s==null)? "" : s.trim();
                  }
                  rs.close();
                  rs = null;
              }
            catch (SQLException e) {
                System.out.println(e);
            }
      return s;
   }

   /**
    * All schools in every district for the current year, filtered by key permission.
    */
   public static Vector getAllSchools(boolean hasKP) {
     return getAllSchools(hasKP, "", getCurrYear());
   }

   public static Vector getAllSchools(String district, String year) {
    Vector vec = new Vector();

      // DISTINCT ON keeps one row per school number, ordered by spschool.
      String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = ? and " +
                        " spyear = ? ORDER BY spschool;";
      try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
      } catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
      }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, district);
         ps.setString(2, year);
         ResultSet rs = ps.executeQuery();
         String school = " ";
         String name = " ";
         // set to beginning and loop;
         rs.beforeFirst();

         // get current school
         getSchool gs = new getSchool();
         // The result of this call is not used.
         gs.getSchoolNum();

         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               school = rs.getString("spschool").trim();
            } catch (NullPointerException e) {skip = true;}

            try { // exception skip >
               name = rs.getString("spname").trim();
            } catch (NullPointerException e) {skip = true;}

           // A row with a null school or name is skipped entirely.
           if (!skip) {
              vec.addElement(school + " " + name);
           }
         }
         rs.close();

      } catch (SQLException sqle) {
        System.out.println(sqle.getMessage());
        }
      return vec;
   }

   /**
    * An empty district means no district filter, so there is one fewer bind parameter.
    */
   public static Vector getAllSchools(boolean hasKP, String district, String year) {
     Vector vec = new Vector();
     String qry = "";

     if (district.equals("")) {
      qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where" +
                        " spyear = ? ORDER BY spschool;";
     }
     else {
      qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = ? and " +
                        " spyear = ? ORDER BY spschool;";
     }
            try {
               scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
           } catch (Exception insdl) {
               insdl.printStackTrace();
               System.out.println("exception insdl is:  " + insdl.toString());
           }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         if (district.equals("")) {
            ps.setString(1, year);
         }
         else {
            ps.setString(1, district);
            ps.setString(2, year);
         }
         ResultSet rs = ps.executeQuery();
         String school = " ";
         String name = " ";
         // set to beginning and loop;
         rs.beforeFirst();
         // get current school
         getSchool gs = new getSchool();

         String tempSchool = "";
         tempSchool = gs.getSchoolNum();

         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               school = rs.getString("spschool").trim();
            } catch (NullPointerException e) {skip = true;}

            try { // exception skip >
               name = rs.getString("spname").trim();
            } catch (NullPointerException e) {skip = true;}


           // Keyed users not at school "700" see only their own school. Everyone else sees every
           // school.
           if (!tempSchool.equalsIgnoreCase("700") && !tempSchool.equalsIgnoreCase(school))
           {
              if (hasKP) {
               // keyed users outside the central office see only their own school
                  skip = true;
               }
           }


           if (!skip) {
              vec.addElement(school + " " + name);
           }
         }
         rs.close();

      } catch (SQLException sqle) {
        System.out.println(sqle.getMessage());
        }
      return vec;
   }

	/**
	 * quotes a value as an SQL string literal
	 */
	private static String sqlString(String value) {
		String text = String.valueOf(value);
		StringBuffer buf = new StringBuffer("E'");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'' || c == '\\') buf.append(c);
			buf.append(c);
		}
		return buf.append('\'').toString();
	}

	/**
	 * first day of school for the given year and school
	 */
	public static java.util.Date getFirstDayOfSchool(Master master, String district, String school, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clstart from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clschool = "
		+ sqlString(school)
	    	+ " and clyear = "
		+ sqlString(year)
		+ " and cltype='10'";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clstart"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * first day of school for the given year - picks min for district
	 */
	public static java.util.Date getFirstDayOfSchool(Master master, String district, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clstart from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10' "
		+ "order by clstart";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clstart"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * last day of school for the given year and school
	 */
	public static java.util.Date getLastDayOfSchool(Master master, String district, String school, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clend from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clschool = "
		+ sqlString(school)
	    	+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10'";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clend"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * last day of school for the given year - picks max for district
	 */
	public static java.util.Date getLastDayOfSchool(Master master, String district, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clend from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10' "
		+ "order by clend desc";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clend"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * Returns a vector of all available schools
	 * @param school  700 lists every school; otherwise, with hasKP, only this school is listed
	 */
	public static synchronized Vector getAllSchools(boolean hasKP, String school){
		Vector vec = new Vector();
		if(year == null) year = getCurrYear();
		String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = " + sqlString(year) +"  ORDER BY spschool;";
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try { 
			ResultSet rs = dlstatic.executeQuery(qry, false);
			rs.beforeFirst();
			String tempSchool = "";
			String name = "";
			while(rs.next()){
				boolean skip = false;
				try {
					tempSchool = rs.getString("spschool").trim();
				}
				catch(NullPointerException e){skip = true;}
				try {name = rs.getString("spname").trim();}
				catch(NullPointerException e){skip = true;}
				if(!school.equalsIgnoreCase("700") && !school.equalsIgnoreCase(tempSchool) && hasKP){
					skip = true;
				}
				if(!skip)vec.addElement(tempSchool + " " + name);
			}
			rs.close();
		}
		catch (SQLException sqle){
			System.out.println(sqle.getMessage()); 
		}
		return vec;
	}

    /**
	 * Returns a vector of all available schools in the district
	 * @param school  700 lists every school; otherwise, with hasKP, only this school is listed
	 */
	public static synchronized Vector getAllSchools(boolean hasKP, String district, String school, String year){
		Vector vec = new Vector();
		if(year == null) year = getCurrYear();
		String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = " + sqlString(district) + " and spyear = " + sqlString(year) +"  ORDER BY spschool;";
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try { 
			System.out.println("getAllSchools(): " + qry );
			ResultSet rs = dlstatic.executeQuery(qry, false);
			rs.beforeFirst();
			String tempSchool = "";
			String name = "";
			while(rs.next()){
				boolean skip = false;
				try {
					tempSchool = rs.getString("spschool").trim();
				}
				catch(NullPointerException e){skip = true;}
				try {name = rs.getString("spname").trim();}
				catch(NullPointerException e){skip = true;}
				if(!school.equalsIgnoreCase("700") && !school.equalsIgnoreCase(tempSchool) && hasKP){
					skip = true;
				}
				if(!skip)vec.addElement(tempSchool + " " + name);
			}
			rs.close();
		}
		catch (SQLException sqle){
			System.out.println(sqle.getMessage()); 
		}
		return vec;
	}

	public static synchronized String getStateDesc(String code, JFrame owner) {
		String corstate = "";
		try {
			getStateDescPS.setString(1 , code);
			ResultSet r = getStateDescPS.executeQuery();
			r.first();
			corstate = r.getString("cocorstate");
			corstate = (corstate != null) ? corstate.trim() : "";
		}
		catch (SQLException e) {
			error(owner, "getStateDesc(): " + e.getMessage());
		}
		catch (NullPointerException e) {
			error(owner, "getStateDesc(): " + e.getMessage());
		}
		return corstate;
	}

	public static class ProgressDialog extends JDialog {
		JProgressBar pbar = new JProgressBar();
		JLabel text = new JLabel("Records Processed: ");
		int max = 100;
		
		public ProgressDialog(JFrame owner, int max, String msg) {
			super(owner, msg, false);
			this.max = max;
			init();
		}
		
		public ProgressDialog(JDialog owner, int max, String msg) {
			super(owner, msg, false);
			this.max = max;
			init();
		}
		
		public void init() { 
			setLocation(250, 240);
			setSize(300, 80);
			pbar.setStringPainted(true);
			pbar.setMaximum(max);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			c.add(pbar, "Center");
			c.add(text, "South");
		}
		
		public void setValue(int value) {
			pbar.setValue(value);
			repaint();
		}
		
		public void setText(String text) {
			this.text.setText(text);
			repaint();
		}
		
		public void setMaximum(int max){
			pbar.setMaximum(max);
			repaint();
		}

	}

	public static Vector getTeams() {
	    Vector teams = new Vector();
	    String sql = "select distinct lsname from lists where lsrectype='team' order by lsname asc";
	    
	    try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}	    
	    try {
	    	ResultSet rs = dlstatic.executeQuery(sql, false);
	    	rs.beforeFirst();
	    	while(rs.next()){
	    		String lsname = rs.getString("lsname").trim();
	    		teams.addElement(lsname);
	    	}
	    	rs.close();
	    }
	    catch(SQLException e) {
	    	error("scUtility.getTeams-" + e.toString());
	    	out(e.toString());
	    }
	    return (teams);
	}

	public static Vector getYears(){
		Vector vec = new Vector();
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		String currentYear = getCurrYear.getDate();
		int lastyr = 0;
		lastyr = Integer.parseInt(currentYear.substring(0,2));
		
		if (lastyr < 12){
			lastyr = lastyr + 100;
		}
		lastyr = (lastyr - 12);
		
		for(int i=0;i<15;i++){
			if(lastyr >= 100) lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
	    	for(int j = yearLen;j<2;j++){
	    		stuyear = "0" + stuyear;
	    	}
	    	int nextyr = lastyr + 1;
	    	if(nextyr >= 100) nextyr -= 100;
	    	String stunyear = Integer.toString(nextyr);
	    	yearLen = stunyear.length();
	    	for(int j = yearLen;j<2;j++){
	    		stunyear = "0" + stunyear;
	    	}
			stuyear = stuyear + stunyear; 
			tempBox.addItem(stuyear);
			lastyr = lastyr + 1;
		}
		new PAMSComboBox();
		int num = tempBox.getItemCount();
	    num = num - 1;
		// Loop through backwards for descending order
		for(int i=num;i>0;i--){
			tempBox.setSelectedIndex(i);
			vec.addElement(tempBox.getSelectedItem());
		}
		return vec; 
	}

/*
* returns grade numbers -1 to 12 formatted for display
*/
 public static Vector getGrades(boolean reverseOrder){
	Vector vec = new Vector();
	if(reverseOrder){
		for(int i=-1;i<=12;i++){
			String sGd = (i<10 && i != -1)?"0"+i:""+i;
			vec.addElement(sGd);
		}
	}
	else{
		for(int i=-1;i<=12;i++){
			String sGd = (i<10 && i != -1)?"0"+i:""+i;
			vec.addElement(sGd);
		}
	}
	return vec;
}

/**
	 * Returns a vector of uniq last names. meant for building indexes - not vector [i][j]
	 */
	public static synchronized Vector getLnameVector(String district, String school, String year, String gdFrom, String gdTo, boolean includeLeaveCodes){
		Vector vec = new Vector();
		String sql = "SELECT distinct stlname FROM stu0001 where stdistrict=" + sqlString(district) + " " ;
		if(!school.equals("700")) sql = sql + " and stschool=" + sqlString(school) + " ";
		 sql = sql + " and styear=" + sqlString(year) + " and to_number(stgrade,'00') >=" + sqlString(gdFrom) +" and to_number(stgrade,'00') <=" + sqlString(gdTo) +" " + " order by stlname";
		 
		try { 
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while(rs.next()){
				String lname = rs.getString("stlname").trim();				
				vec.addElement(lname);
			}
			rs.close();
		}
		catch(SQLException e) {
	    	error("scUtility.getLnameVector-" + e.toString());
			out(e.toString());
    	}
	    return vec;

	}

	public static synchronized Vector getStudentVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order){
		return getStudentVector(district, school, year, gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order, false);
	}

	public static synchronized Vector getStudentVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, boolean includePrograms){
		WaitDialog  w = new WaitDialog(new JFrame());
		w.show();
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;		
		nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
		nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;

		String sql = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom,  stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9,  stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7,  stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,stteam,";
		if(includePrograms){
			sql = sql + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, "; 
		}
		sql = sql + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
		if(includePrograms){
			sql =  sql+ " ,programs ";
		}
		sql = sql + "where stdistrict=" + sqlString(district) + " " ;
		if(!school.equals("700")) sql = sql + " and stschool=" + sqlString(school) + " ";
		
		
		 sql = sql + " and styear=" + sqlString(year) + " and to_number(stgrade,'00') >=" + sqlString(gdFrom) +" and to_number(stgrade,'00') <=" + sqlString(gdTo) +" ";
		 sql = sql + " and stlname >=" + sqlString(nmFrom) + " and stlname <=" + sqlString(nmTo) + " " ;
		
		// only students without a leave date
		if(!includeLeaveCodes) sql = sql + " and ( stldate is null ) ";
		
		if(includePrograms){
			sql = sql + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
		}
		
		
		if(order.equalsIgnoreCase("by last name"))
			sql = sql + " order by stlname, stfname, stgrade";
		else if(order.equalsIgnoreCase("by homeroom"))
			sql = sql + " order by sthomeroom, stgrade, stlname, stfname";
		else if (order.equalsIgnoreCase("sched")) {
			sql = sql + " order by stgrade desc, stsidno, stlname, stfname";
		}
		else
			sql = sql + "  order by stgrade, stlname, stfname";
		
		System.out.println("Select student query: "+sql);
		 
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}		 
		try { 
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			
			while(rs.next()){
				String sidno = rs.getString("stsidno");
				String lname = rs.getString("stlname");				
				String fname = rs.getString("stfname");
				String midname = rs.getString("stmidname");
				String grade = rs.getString("stgrade");
				String homeroom = rs.getString("sthomeroom");
				String team = rs.getString("stteam");
				String school2 = rs.getString("stschool");
				String sthomeroom = rs.getString("sthomeroom");
				String recnum = rs.getString("recnum");
				String ssn = rs.getString("stssn");
				String suffix = rs.getString("stsuffix");
				String gender = rs.getString("stgender");
				String ethnic = rs.getString("stethnic");
				String bday = rs.getString("stbirthdate");
				String stuSchool = rs.getString("stschool");
				String ldate = rs.getString("stldate");
				String edate = rs.getString("stedate");
				String sthomeroomsid = rs.getString("sthomeroomsid");
				String stadvisor = rs.getString("stadvisor");
				String stteam = rs.getString("stteam");
				String[] stspec = new String[10];
			    for(int k=0;k<10;k++){
					stspec[k] = rs.getString("stspec"+k);
					stspec[k] = (stspec[k] != null) ? stspec[k].trim() : "";
			    }
			    
			    String[] stclub = new String[10];
			    for(int k=0;k<10;k++){
					stclub[k] = rs.getString("stclubs"+k);
					stclub[k] = (stclub[k] != null) ? stclub[k].trim() : "";
			    }
			    
			    String[] stsport = new String[8];
			    for(int k=0;k<8;k++){
					stsport[k] = rs.getString("stsport"+k);
					stsport[k] = (stsport[k] != null) ? stsport[k].trim() : "";
			    }
			    
				String[] prprograms = new String[14];
				if(includePrograms){
					for(int k=0;k<14;k++){
						prprograms[k] = rs.getString("prprograms"+k);
						prprograms[k] = (prprograms[k] != null) ? prprograms[k].trim() : "";
					}
				}    
			    
				sidno = (sidno != null) ? sidno.trim() : "";
				lname = (lname != null) ? lname.trim() : "";
				fname = (fname != null) ? fname.trim() : "";
				midname = (midname != null) ? midname.trim() : "";
				grade = (grade != null) ? grade.trim() : "";
				homeroom = (homeroom != null) ? homeroom.trim() : "";
				team = (team != null) ? team.trim() : "";
				ldate = (ldate != null) ? ldate.trim() : "";
				edate = (edate != null) ? edate.trim() : "";
				school2 = (school2 != null) ? school2.trim() : "";
				sthomeroom = (sthomeroom != null) ? sthomeroom.trim() : "";
				recnum = (recnum != null) ? recnum.trim() : "";
				ssn = (ssn != null) ? ssn.trim() : "";
				suffix = (suffix != null) ? suffix.trim() : "";
				ethnic = (ethnic != null) ? ethnic.trim() : "";
				gender = (gender != null) ? gender.trim() : "";
				bday = (bday != null) ? bday.trim() : "";
				stuSchool = (stuSchool != null) ? stuSchool.trim() : "";
		        sthomeroomsid = (sthomeroomsid != null) ? sthomeroomsid.trim() : "";
		        stadvisor = (stadvisor != null) ? stadvisor.trim() : "";
				stteam = (stteam != null) ? stteam.trim() : "";
				
				
				   					                  
				String[] row = { sidno, lname, fname, midname, 
				grade, homeroom, team, ldate, school2, sthomeroom, 
				recnum, ssn, suffix, ethnic, gender, 
				bday, stuSchool, district, year, sthomeroomsid, 
				edate, stadvisor,
				stspec[0], stspec[1], stspec[2], stspec[3], stspec[4], 
				stspec[5], stspec[6], stspec[7], stspec[8], stspec[9],
				stclub[0], stclub[1], stclub[2], stclub[3], stclub[4], 
				stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
				stsport[0], stsport[1], stsport[2], stsport[3], stsport[4],
				stsport[5], stsport[6], stsport[7],
				prprograms[0], prprograms[1], prprograms[2], prprograms[3], prprograms[4],
				prprograms[5], prprograms[6], prprograms[7], prprograms[8], prprograms[9], 
				prprograms[10], prprograms[11], prprograms[12], prprograms[13], stteam};
				 
				 vec.addElement(row);
			 }
			 rs.close();

		}
		catch(SQLException e) {
	    	error("scUtility.getStudentVector-" + e.toString());
			out(e.toString());
    	}
    	
		w.hide();
		return vec;
	}

    /**
     * Same query as the overload below, with an extra exact match on stteam and no wait dialog.
     * Blank grade and name bounds fall back to wide defaults, but order must not be null because
     * equalsIgnoreCase is called on it.
     */
    public static synchronized Vector getStudentVector(String distno, String schno, String yearin, String gradefrom, String gradeto, String nameFrom, String nameTo, boolean includeLeave, String order, boolean getPrograms,String team, boolean devdebug){

        if (devdebug) System.out.println("Using teams to get student info : " + team);
        Vector vec = new Vector();
        // A blank lower grade becomes -1, so grades from 00 upward pass. A blank upper grade
        // becomes 12.
        gradefrom = gradefrom.trim().length() == 0 ? "-1" : gradefrom;
        gradeto = gradeto.trim().length() == 0 ? "12" : gradeto;
        // Blank name bounds become "aa" and "ZZ". These bounds only apply when the user left the
        // field empty; a typed value is used as given.
        nameFrom = nameFrom.trim().length() == 0 ? "aa" : nameFrom;
        nameTo = nameTo.trim().length() == 0 ? "ZZ" : nameTo;
        // The list ends with a comma because either the program columns or the fixed tail always
        // follows it.
        String query = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, " +
                " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
                " stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " +
                " stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";

        if (getPrograms){
            // The trailing comma is needed for the same reason: the fixed column list is appended
            // right after.
            query= query + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
        }
        query= query + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
        if (getPrograms){
            // This adds programs to the FROM list. Without the join conditions added further down,
            // it would pair every student with every program row.
            query = query + " ,programs ";
        }

        query=query + "where stdistrict='" + sqlLiteral(distno) + "' ";
        query=query + " and stschool='" + sqlLiteral(schno) + "' ";
        // to_number with the '00' format compares grades as numbers rather than text. The bounds
        // go through sqlNumber, so "9" is compared as 9, while "9a" is quoted and left for the
        // database to convert.
        query = query + " and styear='" + sqlLiteral(yearin) +"' and to_number(stgrade,'00') >=" + sqlNumber(gradefrom)
                + " and to_number(stgrade,'00') <=" + sqlNumber(gradeto) + " " ;
        query = query + " and stlname >='" + sqlLiteral(nameFrom) + "' and stlname <='" + sqlLiteral(nameTo) + "' ";
        // A null team is turned into the text null by string concatenation, so the filter then
        // looks for the literal value 'null'.
        query = query +  " and stteam='" + sqlLiteral(team) + "' ";


        if (!includeLeave){
            // Students with any leave date are excluded unless includeLeave is set.
            query= query + " and ( stldate is null ) ";
        }
        if (getPrograms){
            // This joins programs to the student by district, year and id. Students whose first
            // program slot is null are dropped, so getPrograms also narrows the result.
            query= query + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
        }

        // The order names match without regard to case. Any other value, including an empty
        // string, falls through to ordering by grade then name.
        if (order.equalsIgnoreCase("by last name")){
            query = query + " order by stlname, stfname, stgrade";
        }
        else if  (order.equalsIgnoreCase("by homeroom")){
            query = query + " order by sthomeroom, stgrade, stlname, stfname";
        }
        else if  (order.equalsIgnoreCase("sched")){
            query = query + " order by stgrade desc, stsidno, stlname, stfname";
        }
        else{
            query = query + "  order by stgrade, stlname, stfname";
        }
        System.out.println("Select student query: " + query);
        //no more user entered clauses so ready to query
        try{
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch(Exception insdl){
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }
        try{
            // This local rs hides the static field of the same name, so the static field is never
            // set here.
            ResultSet rs = dlstatic.executeQuery(query,false);
            rs.beforeFirst();
            while (rs.next()){
                String idno=rs.getString("stsidno");
                String lname=rs.getString("stlname");
                String fname=rs.getString("stfname");
                String middle=rs.getString("stmidname");
                String grade=rs.getString("stgrade");
                String homeroom=rs.getString("sthomeroom");
                String team2=rs.getString("stteam");
                String school=rs.getString("stschool");
                String homeroomno=rs.getString("sthomeroom");
                String recnum=rs.getString("recnum");
                String ssn=rs.getString("stssn");
                String suffix=rs.getString("stsuffix");
                String gender=rs.getString("stgender");
                String ethnic=rs.getString("stethnic");
                String bday=rs.getString("stbirthdate");
                String stuschool=rs.getString("stschool");
                String ldate=rs.getString("stldate");
                String stedate=rs.getString("stedate");
                String hr2=rs.getString("sthomeroomsid");
                String stadvisor=rs.getString("stadvisor");

                String[] stspecialty = new String[10];
                for (int q = 0; q < 10; q++) {
                    stspecialty[q] = rs.getString("stspec" + q);
                    // Every text value is trimmed and nulls become "". Callers can therefore
                    // compare fields without null checks, except for the program slots noted
                    // below.
                    stspecialty[q] = (stspecialty[q] != null ? stspecialty[q].trim() : "");
                }
                String[] stclubs = new String[10];
                for (int q = 0; q < 10; q++) {
                    stclubs[q] = rs.getString("stclubs" + q);
                    stclubs[q] = (stclubs[q] != null ? stclubs[q].trim() : "");
                }
                String[] stsport = new String[8];
                for (int q = 0; q < 8; q++) {
                    stsport[q] = rs.getString("stsport" + q);
                    stsport[q] = (stsport[q] != null ? stsport[q].trim() : "");
                }
                // When getPrograms is false these 14 slots stay null rather than "".
                String[] stprograms = new String[14];
                if (getPrograms){
                    for (int q = 0; q < 14; q++) {
                        stprograms[q] = rs.getString("prprograms" + q);
                        stprograms[q] = (stprograms[q] != null ? stprograms[q].trim() : "");
                    }
                }
                idno = (idno != null ? idno.trim() : "");
                lname = (lname != null ? lname.trim() : "");
                fname = (fname != null ? fname.trim() : "");
                middle = (middle != null ? middle.trim() : "");
                grade = (grade != null ? grade.trim() : "");
                homeroom = (homeroom != null ? homeroom.trim() : "");
                team2 = (team2 != null ? team2.trim() : "");
                ldate = (ldate != null ? ldate.trim() : "");
                stedate = (stedate != null ? stedate.trim() : "");
                school = (school != null ? school.trim() : "");
                homeroomno = (homeroomno != null ? homeroomno.trim() : "");
                recnum = (recnum != null ? recnum.trim() : "");
                ssn = (ssn != null ? ssn.trim() : "");
                suffix = (suffix != null ? suffix.trim() : "");
                ethnic = (ethnic != null ? ethnic.trim() : "");
                gender = (gender != null ? gender.trim() : "");
                bday = (bday != null ? bday.trim() : "");
                stuschool = (stuschool != null ? stuschool.trim() : "");
                hr2 = (hr2 != null ? hr2.trim() : "");
                stadvisor = (stadvisor != null ? stadvisor.trim() : "");

                // The row has 64 entries. Index 0 is the id and 1 to 3 are last, first and middle
                // name. Index 4 is grade, 5 homeroom, 6 team and 7 leave date. Indexes 8 to 16 are
                // school, homeroomno, recnum, ssn, suffix, ethnic, gender, birthdate and
                // stuschool. Indexes 17 and 18 echo the distno and yearin arguments, and 19 to 21
                // are homeroom sid, entry date and advisor. Specialties fill 22 to 31, clubs 32 to
                // 41, sports 42 to 49 and programs 50 to 63. Callers read fields by these
                // positions, so any reordering must be matched in every caller. Indexes 5 and 9
                // both come from sthomeroom, and indexes 8 and 16 both come from stschool.
                String[] row = {idno, lname, fname, middle, grade, homeroom, team2, ldate,
                                school, homeroomno, recnum, ssn, suffix, ethnic, gender, bday, stuschool, distno, yearin, hr2, stedate, stadvisor,
                    stspecialty[0], stspecialty[1],stspecialty[2],stspecialty[3],stspecialty[4],stspecialty[5],stspecialty[6],stspecialty[7],stspecialty[8],stspecialty[9],
                    stclubs[0], stclubs[1],stclubs[2],stclubs[3],stclubs[4],stclubs[5],stclubs[6],stclubs[7],stclubs[8],stclubs[9],
                    stsport[0], stsport[1],stsport[2],stsport[3],stsport[4],stsport[5],stsport[6],stsport[7],
                    stprograms[0], stprograms[1],stprograms[2],stprograms[3],stprograms[4],stprograms[5],stprograms[6],stprograms[7],stprograms[8],stprograms[9],stprograms[10],stprograms[11],stprograms[12],stprograms[13]
                                };
                vec.addElement(row);

            }
            rs.close();
        }
        catch (SQLException e) {
            // A SQLException is only logged. The rows read before the failure are still returned,
            // so an empty vector can mean either no match or an error.
            error("scUtility.getStudentVector-" + e.toString());
            out(e.toString());
        }
        return vec;
    }

    /**
     * Same query as the team overload but with no team filter. It shows a wait dialog for the
     * duration of the query and hides it before returning.
     */
    public static synchronized Vector getStudentVector(String distno, String schno, String yearin, String gradefrom, String gradeto, String nameFrom, String nameTo, boolean includeLeave, String order, boolean getPrograms,boolean devdebug){
        // The dialog is non-modal, so show() returns at once and the query runs while it is
        // visible.
        WaitDialog w = new WaitDialog(new JFrame());
        w.show();

        Vector vec = new Vector();

        gradefrom = gradefrom.trim().length() == 0 ? "-1" : gradefrom;
        gradeto = gradeto.trim().length() == 0 ? "12" : gradeto;
        nameFrom = nameFrom.trim().length() == 0 ? "aa" : nameFrom;
        nameTo = nameTo.trim().length() == 0 ? "ZZ" : nameTo;

        String query = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, " +
                " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
                " stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " +
                " stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";

        if (getPrograms){
            query= query + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
        }
        query= query + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
        if (getPrograms){
            query = query + " ,programs ";
        }

        query=query + "where stdistrict='" + sqlLiteral(distno) + "' ";
        query=query + " and stschool='" + sqlLiteral(schno) + "' ";
        query = query + " and styear='" + sqlLiteral(yearin) +"' and to_number(stgrade,'00') >=" + sqlNumber(gradefrom)
                + " and to_number(stgrade,'00') <=" + sqlNumber(gradeto) + " " ;
        query = query + " and stlname >='" + sqlLiteral(nameFrom) + "' and stlname <='" + sqlLiteral(nameTo) + "' ";

        if (!includeLeave){
            query= query + " and ( stldate is null ) ";
        }
        if (getPrograms){
            query= query + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
        }

        if (order.equalsIgnoreCase("by last name")){
            query = query + " order by stlname, stfname, stgrade";
        }
        else if  (order.equalsIgnoreCase("by homeroom")){
            query = query + " order by sthomeroom, stgrade, stlname, stfname";
        }
        else if  (order.equalsIgnoreCase("sched")){
            query = query + " order by stgrade desc, stsidno, stlname, stfname";
        }
        else{
            query = query + "  order by stgrade, stlname, stfname";
        }
        System.out.println("Select student query: " + query);
        //no more user entered clauses so ready to query
        try{
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch(Exception insdl){
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());

        }

        try{
            ResultSet rs = dlstatic.executeQuery(query,false);
            rs.beforeFirst();
            while (rs.next()){
                String idno=rs.getString("stsidno");
                String lname=rs.getString("stlname");
                String fname=rs.getString("stfname");
                String middle=rs.getString("stmidname");
                String grade=rs.getString("stgrade");
                String homeroom=rs.getString("sthomeroom");
                String team2=rs.getString("stteam");
                String school=rs.getString("stschool");
                String homeroomno=rs.getString("sthomeroom");
                String recnum=rs.getString("recnum");
                String ssn=rs.getString("stssn");
                String suffix=rs.getString("stsuffix");
                String gender=rs.getString("stgender");
                String ethnic=rs.getString("stethnic");
                String bday=rs.getString("stbirthdate");
                String stuschool=rs.getString("stschool");
                String ldate=rs.getString("stldate");
                String stedate=rs.getString("stedate");
                String hr2=rs.getString("sthomeroomsid");
                String stadvisor=rs.getString("stadvisor");

                String[] stspecialty = new String[10];
                for (int q = 0; q < 10; q++) {
                    stspecialty[q] = rs.getString("stspec" + q);
                    stspecialty[q] = (stspecialty[q] != null ? stspecialty[q].trim() : "");
                }
                String[] stclubs = new String[10];
                for (int q = 0; q < 10; q++) {
                    stclubs[q] = rs.getString("stclubs" + q);
                    stclubs[q] = (stclubs[q] != null ? stclubs[q].trim() : "");
                }
                String[] stsport = new String[8];
                for (int q = 0; q < 8; q++) {
                    stsport[q] = rs.getString("stsport" + q);
                    stsport[q] = (stsport[q] != null ? stsport[q].trim() : "");
                }
                String[] stprograms = new String[14];
                if (getPrograms){
                    for (int q = 0; q < 14; q++) {
                        stprograms[q] = rs.getString("prprograms" + q);
                        stprograms[q] = (stprograms[q] != null ? stprograms[q].trim() : "");
                    }
                }
                idno = (idno != null ? idno.trim() : "");
                lname = (lname != null ? lname.trim() : "");
                fname = (fname != null ? fname.trim() : "");
                middle = (middle != null ? middle.trim() : "");
                grade = (grade != null ? grade.trim() : "");
                homeroom = (homeroom != null ? homeroom.trim() : "");
                team2 = (team2 != null ? team2.trim() : "");
                ldate = (ldate != null ? ldate.trim() : "");
                stedate = (stedate != null ? stedate.trim() : "");
                school = (school != null ? school.trim() : "");
                homeroomno = (homeroomno != null ? homeroomno.trim() : "");
                recnum = (recnum != null ? recnum.trim() : "");
                ssn = (ssn != null ? ssn.trim() : "");
                suffix = (suffix != null ? suffix.trim() : "");
                ethnic = (ethnic != null ? ethnic.trim() : "");
                gender = (gender != null ? gender.trim() : "");
                bday = (bday != null ? bday.trim() : "");
                stuschool = (stuschool != null ? stuschool.trim() : "");
                hr2 = (hr2 != null ? hr2.trim() : "");
                stadvisor = (stadvisor != null ? stadvisor.trim() : "");

                String[] row = {idno, lname, fname, middle, grade, homeroom, team2, ldate,
                                school, homeroomno, recnum, ssn, suffix, ethnic, gender, bday, stuschool, distno, yearin, hr2, stedate, stadvisor,
                    stspecialty[0], stspecialty[1],stspecialty[2],stspecialty[3],stspecialty[4],stspecialty[5],stspecialty[6],stspecialty[7],stspecialty[8],stspecialty[9],
                    stclubs[0], stclubs[1],stclubs[2],stclubs[3],stclubs[4],stclubs[5],stclubs[6],stclubs[7],stclubs[8],stclubs[9],
                    stsport[0], stsport[1],stsport[2],stsport[3],stsport[4],stsport[5],stsport[6],stsport[7],
                    stprograms[0], stprograms[1],stprograms[2],stprograms[3],stprograms[4],stprograms[5],stprograms[6],stprograms[7],stprograms[8],stprograms[9],stprograms[10],stprograms[11],stprograms[12],stprograms[13]
                                };
                vec.addElement(row);

            }
            rs.close();
        }
        catch (SQLException e) {
            error("scUtility.getStudentVector-" + e.toString());
            out(e.toString());
        }
        // This hides the dialog only after the loop; it is reached when the query succeeds or a
        // SQLException is caught.
        w.setVisible(false);
        return vec;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String sqlLiteral(String value) {
        // A null is passed through unchanged. Example: O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    // plain numbers go in as they are; anything else becomes a quoted literal
    private static String sqlNumber(String value) {
        // The regex needs at least one digit after an optional sign and an optional dot. "12",
        // "-1" and ".5" pass; "5." and "" do not and get quoted. The matched value is returned
        // untrimmed, so surrounding spaces reach the SQL text.
        if (value != null && value.trim().matches("[-+]?\\d*\\.?\\d+")) {
            return value;
        }
        // A non-numeric value is escaped and quoted, so it can only act as a string literal.
        return "'" + sqlLiteral(value) + "'";
    }

	public static synchronized Vector getStudentVector(String district,String schfrom,String schto,String year,   
		String gdFrom, String gdTo, String nmFrom, String nmTo, 
		boolean includeLeaveCodes, String order, boolean includePrograms) {
		WaitDialog w = new WaitDialog(new JFrame());
		w.setVisible(true);
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
		nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
		nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

	        String sql = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, "+ 
			" stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " + 
			" stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " + 
			" stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";
		if (includePrograms) 
			sql +=	" prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, "  + 
				"prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, "  + 
				"prprograms10, prprograms11, prprograms12, prprograms13, ";
			sql +=  " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, " + 
			"stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";

		if (includePrograms)
			sql +=			" ,programs ";
		
		if (!district.equals("ALL"))
		 	sql +=	"where stdistrict='" + district + "' ";
		else 
			sql +=	"where stdistrict is not null ";
			
		if (!(schfrom.equals("700") )&&( !schto.equals("700"))){
		sql += " and stschool >= '" + schfrom + "' and stschool <= '" + schto + "' " ;
		}

		sql += " and styear='" + year +
		 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
		 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";
		if (!includeLeaveCodes) {
			sql += " and ( stldate is null ) " ;
		}

		if (includePrograms)
			sql += 	" and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null" ;
		if (order.equalsIgnoreCase("by last name")) {
			sql += " order by stlname, stfname, stgrade" ;
			}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += " order by sthomeroom, stgrade, stlname, stfname";
			}
		else if (order.equalsIgnoreCase("sched")) {
			sql += " order by stgrade desc, stsidno, stlname, stfname";
			}
		else 
			sql += "  order by stgrade, stlname, stfname";  // order by grade and no others

		System.out.println("Select student query: " + sql);
		
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String sidno = rs.getString("stsidno");
				 String lname = rs.getString("stlname");
				 String fname = rs.getString("stfname");
				 String midname = rs.getString("stmidname");
				 String grade = rs.getString("stgrade");
				 String homeroom = rs.getString("sthomeroom");
				 String team = rs.getString("stteam");
				 String school2 = rs.getString("stschool");
				 String sthomeroom = rs.getString("sthomeroom");
				 String recnum = rs.getString("recnum");
				 String ssn = rs.getString("stssn");
				 String suffix = rs.getString("stsuffix");
				 String gender = rs.getString("stgender");
				 String ethnic = rs.getString("stethnic");
				 String bday = rs.getString("stbirthdate");
				 String stuSchool = rs.getString("stschool");
				 String ldate = rs.getString("stldate");
				 String edate = rs.getString("stedate");
				 String sthomeroomsid = rs.getString("sthomeroomsid");	
				 String stadvisor = rs.getString("stadvisor");
				 
				 String stspec[]	= new String[10];
				 for (int k=0; k<10; k++) {
				    stspec[k] = rs.getString("stspec"+k);
					stspec[k] = (stspec[k] != null) ? stspec[k].trim(): "";
				 }
				 
				 String stclub[]	= new String[10];
				 for (int k=0; k<10; k++) {
				    stclub[k] = rs.getString("stclubs"+k);
					stclub[k] = (stclub[k] != null) ? stclub[k].trim(): "";
				 }

				 String stsport[]	= new String[8];  
				 for (int k=0; k<8; k++) {
				    stsport[k] = rs.getString("stsport"+k);
					stsport[k] = (stsport[k] != null) ? stsport[k].trim(): "";
				 }

				 String prprograms[] = new String[14];
				 if (includePrograms) { 
				    for (int k=0; k<14; k++) {
				        prprograms[k] = rs.getString("prprograms"+k);
				      	prprograms[k] = (prprograms[k] != null) ? prprograms[k].trim(): "";
				    }
				 }
				 sidno = (sidno != null) ? sidno.trim() : "";
				 lname = (lname != null) ? lname.trim() : "";
				 fname = (fname != null) ? fname.trim() : "";
				 midname = (midname != null) ? midname.trim() : "";
				 grade = (grade != null) ? grade.trim() : "";
				 homeroom = (homeroom != null) ? homeroom.trim() : "";
				 team = (team != null) ? team.trim() : "";
				 ldate = (ldate != null) ? ldate.trim() : "";
				 edate = (edate != null) ? edate.trim() : "";
				 school2 = (school2 != null) ? school2.trim() : "";
				 sthomeroom = (sthomeroom != null) ? sthomeroom.trim() : "";
				 recnum  = (recnum != null) ? recnum.trim(): "";
				 ssn = (ssn != null) ? ssn.trim(): "";
				 suffix = (suffix != null) ? suffix.trim(): "";
				 ethnic = (ethnic != null) ? ethnic.trim(): "";
				 gender  = (gender!= null) ? gender.trim(): "";
				 bday = (bday != null) ? bday.trim(): "";
				 stuSchool = (stuSchool != null) ? stuSchool.trim(): "";
				 sthomeroomsid = (sthomeroomsid != null) ? sthomeroomsid.trim(): "";
				 stadvisor = (stadvisor != null) ? stadvisor.trim(): "";

			String[] row = {sidno, lname, fname, midname, grade, homeroom, team, ldate, school2, 
			sthomeroom, recnum, ssn, suffix, ethnic, gender, bday, stuSchool, district, year, sthomeroomsid,  
			edate, stadvisor,
			stspec[0], stspec[1], stspec[2], stspec[3], stspec[4], 
			stspec[5], stspec[6], stspec[7], stspec[8], stspec[9], 
			stclub[0], stclub[1], stclub[2], stclub[3], stclub[4], 
			stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
			stsport[0], stsport[1], stsport[2], stsport[3], stsport[4], 
			stsport[5], stsport[6], stsport[7],
			prprograms[0], prprograms[1], prprograms[2], prprograms[3], prprograms[4], 
			prprograms[5], prprograms[6], prprograms[7], prprograms[8], prprograms[9], 
			prprograms[10], prprograms[11], prprograms[12], prprograms[13]
				};
			vec.addElement(row);
		  	
		    
        		}
			
		rs.close();
		} catch(SQLException e){error("scUtility.getStudentVector-"+e.toString());
                                   out(e.toString());}
	w.hide();
	return vec;
	}

	public static synchronized Vector getResourceVector(String district, String school, String year, String gdFrom, String gdTo, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;

	        String sql = "SELECT reroom, regrade, resection, recourse, reperiod, reteam, resemester,"+
				"resemester2, resemester3, resemester4, reteacher FROM resource where redistrict='" + district + "' "; 
		if (!school.equals("700")) { 
			sql += " and reschool='" + school + "' ";
			}
		sql += " and reyear='" + year +
		 "' and to_number(regrade,'00') >=" + gdFrom + " and to_number(regrade,'00') <=" + gdTo + " "; 
		sql += " order by " + order;
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String section = rs.getString("resection");
				 String recourse = rs.getString("recourse");
				 String reperiod = rs.getString("reperiod");
				 String reteam = rs.getString("reteam");
				 String resemester = rs.getString("resemester");
				 String resemester2 = rs.getString("resemester2");
				 String resemester3 = rs.getString("resemester3");
				 String resemester4 = rs.getString("resemester4");
				 String reteacher = rs.getString("reteacher");
				 String regrade = rs.getString("regrade");
				 String reroom = rs.getString("reroom");
	
				 section = (section != null) ? section.trim() : "";
				 recourse = (recourse != null) ? recourse.trim() : "";
				 reperiod = (reperiod != null) ? reperiod.trim() : "";
				 reteam = (reteam != null) ? reteam.trim() : "";
				 resemester = (resemester != null) ? resemester.trim() : "";
				 resemester2 = (resemester2 != null) ? resemester2.trim() : "";
				 resemester3 = (resemester3 != null) ? resemester3.trim() : "";
				 resemester4 = (resemester4 != null) ? resemester4.trim() : "";
				 reteacher= (reteacher != null) ? reteacher.trim() : "";
				 regrade= (regrade != null) ? regrade.trim() : "";
				 reroom= (reroom != null) ? reroom.trim() : "";

				StringBuffer sb = new StringBuffer();	
				if (resemester.equals("Y")) { sb.append(" 1");}
				if (resemester2.equals("Y")) { sb.append(" 2");}
				if (resemester3.equals("Y")) { sb.append(" 3");}
				if (resemester4.equals("Y")) { sb.append(" 4");}
			String[] row = {regrade, recourse, reteacher, reroom, reperiod, sb.toString(), 
				section, reteam, resemester, resemester2, resemester3, resemester4
				};
			vec.addElement(row);
			}
		rs.close();
		} catch(SQLException e){error("scUtility.getResourceVector-"+e.toString());
                                   out(e.toString());}
	return vec;
	}

	public static synchronized Vector getResourceVectorUsesSCHOOL(String district, String school, String year, String gdFrom, String gdTo, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;

	        String sql = "SELECT reroom, regrade, resection, recourse, reperiod, reteam, resemester,"+
				"resemester2, resemester3, resemester4, reteacher FROM resource where redistrict='" + district + "' "; 
		sql += " and reschool='" + school + "' ";
		sql += " and reyear='" + year +
		 "' and to_number(regrade,'00') >=" + gdFrom + " and to_number(regrade,'00') <=" + gdTo + " "; 
		sql += " order by " + order;
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String section = rs.getString("resection");
				 String recourse = rs.getString("recourse");
				 String reperiod = rs.getString("reperiod");
				 String reteam = rs.getString("reteam");
				 String resemester = rs.getString("resemester");
				 String resemester2 = rs.getString("resemester2");
				 String resemester3 = rs.getString("resemester3");
				 String resemester4 = rs.getString("resemester4");
				 String reteacher = rs.getString("reteacher");
				 String regrade = rs.getString("regrade");
				 String reroom = rs.getString("reroom");
	
				 section = (section != null) ? section.trim() : "";
				 recourse = (recourse != null) ? recourse.trim() : "";
				 reperiod = (reperiod != null) ? reperiod.trim() : "";
				 reteam = (reteam != null) ? reteam.trim() : "";
				 resemester = (resemester != null) ? resemester.trim() : "";
				 resemester2 = (resemester2 != null) ? resemester2.trim() : "";
				 resemester3 = (resemester3 != null) ? resemester3.trim() : "";
				 resemester4 = (resemester4 != null) ? resemester4.trim() : "";
				 reteacher= (reteacher != null) ? reteacher.trim() : "";
				 regrade= (regrade != null) ? regrade.trim() : "";
				 reroom= (reroom != null) ? reroom.trim() : "";

				StringBuffer sb = new StringBuffer();	
				if (resemester.equals("Y")) { sb.append(" 1");}
				if (resemester2.equals("Y")) { sb.append(" 2");}
				if (resemester3.equals("Y")) { sb.append(" 3");}
				if (resemester4.equals("Y")) { sb.append(" 4");}
			String[] row = {regrade, recourse, reteacher, reroom, reperiod, sb.toString(), 
				section, reteam, resemester, resemester2, resemester3, resemester4
				};
			vec.addElement(row);
			}
		rs.close();
		} catch(SQLException e){error("scUtility.getResourceVectorUsesSCHOOL-"+e.toString());
                                   out(e.toString());}
	return vec;
	}

	// returns a vector with each element containing a new string representing the sidno that matched the searchs criteria.
	public static synchronized Vector getSidnoVector(String district,String school,String year,   
		String gdFrom, String gdTo, String nmFrom, String nmTo, 
		boolean includeLeaveCodes, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
		nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
		nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

	        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' "; 
		if (!school.equals("700")) { 
		 	sql += " and stschool='" + school + "' ";
		}
		
		sql += " and styear='" + year +
		 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
		 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";	
		if (!includeLeaveCodes) {sql += " and (stlcode is null or stlcode = '') ";}

		if (order.equalsIgnoreCase("by last name")) {
			sql += "  order by stlname, stfname, stgrade" ;
			}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += "  order by sthomeroom, stgrade, stlname, stfname";
			}
		else if (order.equalsIgnoreCase("by grade")) {
			sql += "  order by stgrade, stlname, stfname";
			}
		else {
			sql += "  " + order ;
		}
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String sidno = rs.getString("stsidno").trim();
				 vec.addElement(sidno);
			}
			rs.close();
		} catch(SQLException e){error("scUtility.getSidnoVector-"+e.toString());
                                   out(e.toString());}
	return vec;
	}

	// returns a vector with each element containing a new string representing the sidno that matched the searchs criteria.
		// school match
		public static synchronized Vector getSidnoVectorSchMatch(String district,String school,String year,   
			String gdFrom, String gdTo, String nmFrom, String nmTo, 
			boolean includeLeaveCodes, String order) {
			Vector vec = new Vector();
			gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
			gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
			nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
			nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

		        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' "; 
			sql += " and stschool='" + school + "' ";
			
			sql += " and styear='" + year +
			 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
			 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";	
			if (!includeLeaveCodes) {sql += " and (stlcode is null or stlcode = '') ";}

			if (order.equalsIgnoreCase("by last name")) {
				sql += "  order by stlname, stfname, stgrade" ;
				}
			else if (order.equalsIgnoreCase("by homeroom")) {
				sql += "  order by sthomeroom, stgrade, stlname, stfname";
				}
			else if (order.equalsIgnoreCase("by grade")) {
				sql += "  order by stgrade, stlname, stfname";
				}
			else {
				sql += "  " + order ;
			}
			
	 		try {
					dlstatic = new DataLink(PAMSFrame.getConnection());			
				}
			catch (Exception insdl){
				insdl.printStackTrace();
				System.out.println("exception insdl is:  " + insdl.toString());
			}
			
			try {
				ResultSet rs = dlstatic.executeQuery(sql,false);
				rs.beforeFirst();
				while (rs.next()) {
					 String sidno = rs.getString("stsidno").trim();
					 vec.addElement(sidno);
				}
				rs.close();
			} catch(SQLException e){error("scUtility.getSidnoVector-"+e.toString());
                                           out(e.toString());}
		return vec;
		}

	public static synchronized Vector getSidnoVectorByTeam(String district, 
															String school,
															String year,
															String gdFrom,
															String gdTo,
															String nmFrom,
															String nmTo,
															boolean includeLeaveCodes,
															String order,
															Vector teamsV){
		
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		
		String currdate = "";
		
		//get current date
		try{
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();	
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
		}catch(Exception getdate){
			System.out.println("in method 'getSidnoVectorByTeam' of scUtility, exception getdate is:  "+
							   getdate.toString());
		}//end catch (Exception getdate)
									
		String sql= "SELECT stsidno FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		sql += " and stschool='" + school +"' "; 
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		//if we are not to include leave codes,
		//add this onto the query
		if (!includeLeaveCodes
			&& !currdate.equals("")){
			sql += " and (stldate is null or stldate > '"+currdate+"') ";
		}//end if (!includeLeaveCodes)

		
		//now restrict the query to students who are supposed to be on 
		//one of the given teams
		if (teamsV != null
			&& teamsV.size() >0){
			String teamInListS = "";
			try{
				//boolean to indicate if we are to include students who are not assigned a team
				boolean includeNoTeamBool = false;
				for (int tI = 0; tI <teamsV.size();tI++){
					String teamS = teamsV.elementAt(tI).toString();
					teamS = (teamS==null)? "":teamS;
					teamS = teamS.trim();
					if (!teamS.equals("")){
						//check if we are to include those with no teams
						if (!teamS.equals("STUDENTS WITH NO TEAM")){
							if (!teamInListS.equals("")){
								teamInListS += ",'"+teamS+"'";
							}
							else{
								teamInListS = "'"+teamS+"'";
							}						
						}
						else{
							includeNoTeamBool = true;
						}
							
					}//end if (!teamS.equals(""))				
				}//end for (int tI = 0; tI <teamsV.size();tI++)
				
				//if we are to include students with no teams
				if (includeNoTeamBool){
					if (!teamInListS.equals("")){
						sql += " and ((stteam is null or stteam='') or stteam in ("+teamInListS+")) ";
					}
					else{
						sql += " and (stteam is null or stteam='') ";
					}		
				}
				else{
					if (!teamInListS.equals("")){
						sql += " and stteam in ("+teamInListS+") ";
					}
				}
									
			}catch (Exception buildteamlist){
				System.out.print("in method 'getSidnoVectorByTeam' of scUtility, "+
								  "exception buildteamlist is:  "+
								 	buildteamlist.toString());
				buildteamlist.printStackTrace();
					
			}//end catch (Exception buildteamlist)
		}//end if (teamsV != null)
										
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
	
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by stgrade, stlname, stfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
					
		//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch	
		
		try {
			System.out.println( "query to read student for teams ('sql') in scUtility is:  "+
								sql);
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){
				String sidno = rs.getString("stsidno").trim();
				vec.addElement(sidno);
			}//end while loop
			
			rs.close();

			
		} catch (SQLException e) {
			error("scUtility.getSidnoVector-"+e.toString());
			out(e.toString());			
		}//end catch		
		
		return vec;
		
	}//end getSidnoVectorByTeam method

	public static synchronized Vector getStuInfoVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec=new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
									
		String sql= "SELECT stsidno, stssn, stlname, stfname, stmidname, stgrade, stschool " +
					" FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and stschool='" + school +"' "; 
		}
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by stgrade, stlname, stfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
		
		System.out.println( "---" + sql );
		
		//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String sidno = rs.getString("stsidno");
				String ssn = rs.getString("stssn");				
				String lname = rs.getString("stlname");
				String fname = rs.getString("stfname");		
				String midname = rs.getString("stmidname");
				String grade = rs.getString("stgrade");
				String stschool = rs.getString("stschool"); 	
 
				sidno= (sidno==null)? "":sidno.trim();
				ssn= (ssn==null)? "":ssn.trim();				
				lname = (lname==null)? "":lname.trim();
				fname = (fname==null)? "":fname.trim();	
				midname = (midname==null)? "":midname.trim();				
				String[] temp = {sidno,ssn, lname,fname, midname, grade, stschool};
			
				vec.addElement(temp);
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getSidnoVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}

	public static synchronized Vector getStuAtndVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec=new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
				
		String sql= "SELECT distinct on ( atsidno ),  atsidno, atssn, atlname, atfname, atmidname " +
					" FROM attendance where " +
					"atdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and atschool='" + school +"' ";
		}
					
		sql+= "' and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and atlname >='"+nmFrom+"' and atlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by atlname, atfname, atgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by athomeroom, atgrade, atlname, atfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by atgrade, atlname, atfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String sidno = rs.getString("atsidno");
				String ssn = rs.getString("atssn");				
				String lname = rs.getString("atlname");
				String fname = rs.getString("atfname");		
				String midname = rs.getString("atmidname");
				
				sidno= (sidno==null)? "":sidno.trim();
				ssn= (ssn==null)? "":ssn.trim();				
				lname = (lname==null)? "":lname.trim();
				fname = (fname==null)? "":fname.trim();	
				midname = (midname==null)? "":midname.trim();				
				String[] temp = {sidno,ssn, lname,fname, midname};
			
				vec.addElement(temp);
			}
			
			rs.close();
			
		} catch (SQLException e) {
			String msg = "scUtility.getAtndSidnoVector-"+e.toString()+
						  "\n"+sql;
			textPane(null,msg,500,"Error");						   
			out(e.toString());
		}
		
		return vec;

	}

	public static synchronized Vector getLnameVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		String sql= "SELECT stlname, stgrade FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and stschool='" + school +"' ";
		}
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		else {
			sql +=  "  order by stgrade, stlname, stfname";	 		
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String lname = rs.getString("stlname").trim();		
				String grade = rs.getString("stgrade").trim();
				vec.addElement(new String[]{lname, grade});
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getLnameVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}

		public static synchronized Vector getLnameVectorSchMatch(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		String sql= "SELECT stlname, stgrade FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
		
		sql += " and stschool='" + school +"' ";
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		else {
			sql +=  "  order by stgrade, stlname, stfname";	 		
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String lname = rs.getString("stlname").trim();		
				String grade = rs.getString("stgrade").trim();
				vec.addElement(new String[]{lname, grade});
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getLnameVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}

	public static int countTokens(String text, String delim){
		StringTokenizer st= new StringTokenizer(text, delim);
		return st.countTokens();
	}

	public static String getToken(String text, String delim, int index){
		StringTokenizer st= new StringTokenizer(text, delim);
		String value= "";
		int count= st.countTokens();
		for(int i=0; st.hasMoreTokens()&& i<= index; i++){
			value= st.nextToken();
		}	
		if(index> count){value="";}
		return value;
	}

	public static Vector getSemSched(Vector vec, int gp){ return getSemSched(vec, gp, -1); }

	public static Vector getSemSched(Vector vec, int gp, int pd){
		Vector temp= new Vector();
		String[] rec;
		int size= vec.size();
		for(int i= 0; i< size; i++){
			rec= (String[])vec.elementAt(i);
			if(rec[6].trim().equals(""+gp) && ((pd>= 1 && pd<=8 && rec[0].trim().equals("0"+pd)) || pd==-1))
				temp.addElement(rec);
		}
		return temp;
	}

	public static synchronized Vector getSemSched(String district, String school, String year, String sidno){
		Vector temp;
		String[] rec;
			final int NUM_RECS=9;
		if(!school.equals("700")){
			temp= new Vector();
			try{
				schedWithSchoolPS.setString(1, district);
				schedWithSchoolPS.setString(2, year);
				schedWithSchoolPS.setString(3, school);
				schedWithSchoolPS.setString(4, sidno);
			
				rs2= schedWithSchoolPS.executeQuery();
				rs2.beforeFirst();

				while(rs2.next()){
					rec= new String[NUM_RECS];
						
					rec[0]= rs2.getString("scclsprd");
					rec[1]= rs2.getString("scclsrm");
					rec[2]= rs2.getString("sccor");
					rec[3]= rs2.getString("sctea");
					rec[4]= rs2.getString("scdow");
					rec[5]= rs2.getString("scsec");
					rec[6]= rs2.getString("scgrdprd");
					rec[7]= rs2.getString("schalfyear");
					rec[8]= rs2.getString("sccorcode");

					for(int i=0;i<NUM_RECS;i++){
						rec[i]= (rec[i]!=null)? rec[i].trim():"";
					}
					if(rec[5]==null || rec[5].equals(""))continue;//skip un-scheduled classes sec.
					temp.addElement(rec);
				}

				rs2.close();
			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
		}else{
			temp= new Vector();
			try{
				schedWithoutSchoolPS.setString(1, district);
				schedWithoutSchoolPS.setString(2, year);
				schedWithoutSchoolPS.setString(3, sidno);
			
				rs2= schedWithoutSchoolPS.executeQuery();
				rs2.beforeFirst();

				while(rs2.next()){
					rec= new String[NUM_RECS];
						
					rec[0]= rs2.getString("scclsprd");
					rec[1]= rs2.getString("scclsrm");
					rec[2]= rs2.getString("sccor");
					rec[3]= rs2.getString("sctea");
					rec[4]= rs2.getString("scdow");
					rec[5]= rs2.getString("scsec");
					rec[6]= rs2.getString("scgrdprd");
					rec[7]= rs2.getString("schalfyear");
					rec[8]= rs2.getString("sccorcode");

					for(int i=0;i<NUM_RECS;i++){
						rec[i]= (rec[i]!=null)? rec[i].trim():"";
					}
						
					if(rec[5].equals(""))continue; 
					temp.addElement(rec);
				}

				rs2.close();
			}catch(SQLException e){error("scUtility.getSemSched-"+e);}			
					
		}
		return temp;
	}

	static Vector reduceDup(Vector vec){
		int size= vec.size(), counter, size2;
		String name, name2;
		Vector tempV= new Vector();

		for(int i=0; i<size; i++){
			name= ((String[])vec.elementAt(i))[2].trim();
			counter= 0;
			for(int j= i+1; j< size; j++){
				name2= ((String[])vec.elementAt(j))[2].trim();
				if(name2.equalsIgnoreCase(name)){
					counter++;
					if(counter%2==0)continue;
					else tempV.addElement(vec.elementAt(j));
				}
			}
		}

		size2= tempV.size();
		for(int i=0; i<size2; i++){
			vec.removeElement(tempV.elementAt(i));
		}
		return vec;
	}

 	public static synchronized Vector getSemSched(String district, String school, String year, String sidno,
 							boolean includeUnsched, boolean includeDups){
 		Vector temp;
 		String[] rec;
 		
 		if(!school.equals("700")){
 			temp= new Vector();
 			try{
 				schedWithSchoolPS.setString(1, district);
 				schedWithSchoolPS.setString(2, year);
 				schedWithSchoolPS.setString(3, school);
 				schedWithSchoolPS.setString(4, sidno);
 			
 				rs2= schedWithSchoolPS.executeQuery();
 				rs2.beforeFirst();

 				while(rs2.next()){
 					rec= new String[11];
 						
 					rec[0]= rs2.getString("scclsprd");
 					rec[1]= rs2.getString("scclsrm");
 					rec[2]= rs2.getString("sccor");
 					rec[3]= rs2.getString("sctea");
 					rec[4]= rs2.getString("scdow");
 					rec[5]= rs2.getString("scsec");
 					rec[6]= rs2.getString("scgrdprd");
 					rec[7]= rs2.getString("scstaffnum");
 					rec[8]= rs2.getString("scdow");
 					rec[9]= rs2.getString("schalfyear");
 					rec[10]= rs2.getString("sccorcode");

 					for(int i=0;i<11;i++){
 						rec[i]= (rec[i]!=null)? rec[i].trim():"";
 					}
 					if(!includeUnsched){
 						if(rec[5]==null || rec[5].equals("")  
 							  )continue;//skip un-scheduled classes sec.
 						temp.addElement(rec);
 					}else temp.addElement(rec);
 				}

 				rs2.close();
 			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
 			if(includeDups)return temp;
 			return reduceDup(temp);
 	
 		}else{
 			temp= new Vector();
 			try{
 				schedWithoutSchoolPS.setString(1, district);
 				schedWithoutSchoolPS.setString(2, year);
 				schedWithoutSchoolPS.setString(3, sidno);
 			
 				rs2= schedWithoutSchoolPS.executeQuery();
 				rs2.beforeFirst();

 				while(rs2.next()){
 					rec= new String[11];
 						
 					rec[0]= rs2.getString("scclsprd");
 					rec[1]= rs2.getString("scclsrm");
 					rec[2]= rs2.getString("sccor");
 					rec[3]= rs2.getString("sctea");
 					rec[4]= rs2.getString("scdow");
 					rec[5]= rs2.getString("scsec");
 					rec[6]= rs2.getString("scgrdprd");
 					rec[7]= rs2.getString("scstaffnum");
 					rec[8]= rs2.getString("scdow");
 					rec[9]= rs2.getString("schalfyear");
 					rec[10]= rs2.getString("sccorcode");

 					for(int i=0;i<11;i++){
 						rec[i]= (rec[i]!=null)? rec[i].trim():"";
 					}
 						
 					if(rec[5].equals(""))continue; //skip un-scheduled classes sec.
 					temp.addElement(rec);
 				}

 				rs2.close();
 			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
 			if(includeDups)return temp;
 			return reduceDup(temp);
 		}
 	}

  /**
   * Return the semester schedule of a student based on school, district, and
   * year.
   * <p>
   * 
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @param includeUnsched boolean
   * @param includeDups boolean
   * @return Vector
   */
  public synchronized static Vector getSemSchedWithSCGRADE(String district, String school,
                                                           String year, String sidno, boolean includeUnsched, boolean includeDups)
  {
    Vector temp = new Vector();
    // Twelve fields per record; scdow is read into both slot 4 and slot 8, so callers may index
    // either.
    int numElementsI = 12;

    try
    {
      schedWithSchoolGDPS.setString(1, year);
      schedWithSchoolGDPS.setString(2, district);
      schedWithSchoolGDPS.setString(3, school);
      schedWithSchoolGDPS.setString(4, sidno);

      // rs2 is a static field shared across calls; this method is synchronized, but the other
      // methods here that use the static rs are not.
      rs2 = schedWithSchoolGDPS.executeQuery();
      if (rs2 != null)
      {
        rs2.beforeFirst();
        while (rs2.next())
        {
          String[] rec = new String[numElementsI];
          rec[0] = rs2.getString("scclsprd");
          rec[1] = rs2.getString("scclsrm");
          rec[2] = rs2.getString("sccor");
          rec[3] = rs2.getString("sctea");
          rec[4] = rs2.getString("scdow");
          rec[5] = rs2.getString("scsec");
          rec[6] = rs2.getString("scgrdprd");
          rec[7] = rs2.getString("scstaffnum");
          rec[8] = rs2.getString("scdow");
          rec[9] = rs2.getString("schalfyear");
          rec[10] = rs2.getString("sccorcode");
          rec[11] = rs2.getString("scgrade");

          // Trimming and null-to-"" conversion happen before the section test and before
          // reduceDup, so both see trimmed values.
          for (int i = 0; i < numElementsI; i++)
          {
            rec[i] = rec[i] != null ? (rec[i].trim()) : ("");
          }

          if (!includeUnsched)
          {
            // Only rows with a non-blank section (scsec) count as scheduled; after the trim loop
            // rec[5] is never null, so the null test never fires.
            if ( (rec[5] != null) && (!rec[5].equals("")))
            {
              temp.addElement(rec);
            }
          }
          else
          {
            temp.addElement(rec);
          }
        }
      }
      // If executeQuery returned null this call would throw a NullPointerException, which the
      // SQLException handler does not catch.
      rs2.close();
    }
    catch (SQLException e)
    {
      error("scUtility.getSemSchedWithSCGRADE-" + e);
    }

    // Duplicates are dropped by reduceDup only after the whole result set is read and filtered.
    if (includeDups)
    {
      return temp;
    }
    else
    {
      return reduceDup(temp);
    }

  }

/**
 * Grab the student information for a particular student at the given school.
 * @param district String
 * @param school String
 * @param year String
 * @param sidno String
 * @return String[]
 */
public static String[] getStuInfoBySchool(String district, String school,
                                        String year, String sidno)
{
  int NUM_ELEMENTS = 50;
  String[] temp = new String[NUM_ELEMENTS];

  // "NA" in slot 0 stays only when no row matches; a match overwrites it with sidno. When several
  // rows match, the last one wins.
  temp[0] = "NA";
  if (school == null)
  {
    school = "000";
  }

  try
  {

      stuWithSchoolPS.setString(1, district);
      // The parameter indexes follow the placeholder order of the statement, not the order of
      // these calls: district is 1, year 2, school 3, sidno 4, as getStuInfo sets them.
      stuWithSchoolPS.setString(3, school);
      stuWithSchoolPS.setString(2, year);
      stuWithSchoolPS.setString(4, sidno);
      rs = stuWithSchoolPS.executeQuery();

      rs.beforeFirst();
      while (rs.next())
      {
        temp[0] = sidno;
        temp[1] = rs.getString("stlname");
        temp[2] = rs.getString("stfname");
        temp[3] = rs.getString("stmidname");
        temp[4] = rs.getString("stsuffix");
        temp[5] = rs.getString("stgrade");
        temp[6] = rs.getString("stethnic");
        temp[7] = rs.getString("stgender");
        temp[8] = rs.getString("stssn");
        java.sql.Date tempD = rs.getDate("stbirthdate");
        // Birth dates come back as eight digits with no separators, e.g. 03142009 for March 14,
        // 2009; a null date becomes "".
        java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

        if (tempD != null)
        {
          temp[9] = s.format(tempD);
        }
        else
        {
          temp[9] = "";
        }

        temp[10] = rs.getString("stteam");
        temp[11] = rs.getString("stgraduationdate");
        temp[12] = rs.getString("stschool");
        temp[13] = rs.getString("stspec0");
        temp[14] = rs.getString("stspec1");
        temp[15] = rs.getString("stspec2");
        temp[16] = rs.getString("stspec3");
        temp[17] = rs.getString("stspec4");
        temp[18] = rs.getString("stspec5");
        temp[19] = rs.getString("stspec6");
        temp[20] = rs.getString("stspec7");
        temp[21] = rs.getString("stspec8");
        temp[22] = rs.getString("stspec9");
        temp[23] = rs.getString("staddress1");
        temp[24] = rs.getString("stcity");
        temp[25] = rs.getString("ststate");
        temp[26] = rs.getString("stzip");
        temp[27] = rs.getString("stlcode");
        temp[28] = rs.getString("stldate");
        temp[29] = rs.getString("sthomeroom");
        temp[30] = rs.getString("stecode");
        temp[31] = rs.getString("stedate");
        temp[32] = rs.getString("stteam");
        temp[33] = rs.getString("stadvisor");
        temp[34] = rs.getString("stcounselor");

      }
      rs.close();
      rs = null;
  }
  catch (SQLException e)
  {
    error("scUtility.getStuInfo-" + e);
  }

  // Slots 35 to 49 are never filled and end up "", so the array always has 50 non-null entries.
  for (int i = 0; i < NUM_ELEMENTS; i++)
  {
    temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
  }

  // a stored placeholder stands for an empty middle name
  if (temp[3].equalsIgnoreCase("EMPTY_STRING"))
  {
    temp[3] = " ";
  }

  return temp;
}

  /**
   * Grab the student information for a particular student. <p>
   *
   *
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @return String[]
   */
  public static String[] getStuInfo(String district, String school,
                                          String year, String sidno)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];

    temp[0] = "NA";
    if (school == null)
    {
      school = "000";
    }

    try
    {

      // School "700" selects the query without a school filter and binds only district, year and
      // sidno.
      if (!school.equals("700"))
      {
        stuWithSchoolPS.setString(1, district);
        stuWithSchoolPS.setString(2, year);
        stuWithSchoolPS.setString(3, school);
        stuWithSchoolPS.setString(4, sidno);
        rs = stuWithSchoolPS.executeQuery();

        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          temp[29] = rs.getString("sthomeroom");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
        // This branch returns early without closing rs and skips the "EMPTY_STRING" middle-name
        // replacement done at the end.
        return temp;
      }
      else // no school
      {
        stuWithoutSchoolPS.setString(1, district);
        stuWithoutSchoolPS.setString(2, year);
        stuWithoutSchoolPS.setString(3, sidno);
        rs = stuWithoutSchoolPS.executeQuery();

        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          // In this branch slot 29 is never set, so the homeroom comes back as "" while slot 28 is
          // read twice.
          temp[28] = rs.getString("stldate");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
        rs.close();
        rs = null;
      }
    }
    catch (SQLException e)
    {
      error("scUtility.getStuInfo-" + e);
    }

    for (int i = 0; i < NUM_ELEMENTS; i++)
    {
      temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
    }

    // a stored placeholder stands for an empty middle name
    if (temp[3].equalsIgnoreCase("EMPTY_STRING"))
    {
      temp[3] = " ";
    }

    return temp;
  }

  /**
   * Grab the student information for a particular student, skipping records
   * whose leave date is on or before the given date.
   *
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @param currdateS String
   * @return String[]
   */
  public static String[] getStuInfoActiveOnly(String district, String school,
                                              String year, String sidno, String currdateS)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];

    temp[0] = "NA";
    if (school == null)
    {
      school = "000";
    }

    try
    {
      if (currdateS == null)
      {
        currdateS = "";
      }
      currdateS = currdateS.trim();

      String sql1 = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, stcounselor, stmidname, stgrade, stedate, stethnic, stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom, stecode FROM stu0001 WHERE stdistrict = ? and styear = ? and stschool = ? and stsidno = ? ";
      // The leave-date filter is added only for a non-blank date, and then a fifth parameter must
      // be bound to match; stldate is compared as a string.
      if (!currdateS.equals(""))
      {
        sql1 = sql1 + " and (stldate is null or stldate > ?) ";
      }

      try {
            // A new DataLink is built on each call and kept in the static dlstatic, so concurrent
            // calls share whichever link was set last.
            dlstatic = new DataLink(PAMSFrame.getConnection());
      } catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
      }

      ResultSet rs = null;
      try
      {
        PreparedStatement mPS = dlstatic.prepareStatement(sql1, false);
        mPS.setString(1, district);
        mPS.setString(3, school);
        mPS.setString(2, year);
        mPS.setString(4, sidno);
        if (!currdateS.equals(""))
        {
          mPS.setString(5, currdateS);
        }
        rs = mPS.executeQuery();
      }
      catch (SQLException sqle)
      {
        System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception sqle is:  " +
                           sqle.toString());
        sqle.printStackTrace();
      }
      catch (Exception fetchstuerr)
      {
        System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception fetchstuerr is:  " +
                           fetchstuerr.toString());
        fetchstuerr.printStackTrace();
      }

      // rs is null when preparing or executing failed; temp then comes back with "NA" in slot 0
      // and every other slot null, since the trim loop never ran.
      if (rs != null)
      {
        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          temp[29] = rs.getString("sthomeroom");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
      }
    }
    catch (Exception getactivestuerr)
    {
      System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception getactivestuerr is:  " +
                         getactivestuerr.toString());
      getactivestuerr.printStackTrace();
    }

    // Unlike getStuInfo, no "EMPTY_STRING" replacement is done, and nulls are trimmed only when at
    // least one row was read.
    return temp;
  }

    public synchronized static String[] createSchedTypes(String district, String school, String year)  {
        String [] ary;
        // Every slot starts as "9" so a grade whose query throws still has a value.
        String dm = "9";
        String sql=" ";
        ary = new String[]{dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm};
        // Grades run from -1 to 12, fourteen passes that fill all fourteen slots of ary; a slot
        // stays "9" only when its pass throws before the assignment below.
        for (int gd = -1; gd < 13; gd++){
            sql = "SELECT swgpschedtype FROM SWITCHES WHERE " +
                        "swyear=? and " +
                        "swdistrict = ? " +
                        "AND to_number(swgpgdfrom,'00') " + "<='" + gd + "' " +
                        "AND to_number(swgpgdthru,'00') " + ">='" + gd + "'";
            // School "700" means no school filter, so the statement has only two placeholders and
            // the third setString must be skipped to match.
            if (!school.equalsIgnoreCase("700")){
                      sql += " and swschool=?";
            }
            sql += " and swrectype='03' order by recnum";

            try {
                  dlstatic = new DataLink(PAMSFrame.getConnection());
            } catch (Exception insdl) {
                    insdl.printStackTrace();
                    System.out.println("exception insdl is:  " + insdl.toString());
            }

              try {
                    String schedType = " ";
                    PreparedStatement ps = dlstatic.prepareStatement(sql, false);
                    ps.setString(1, year);
                    ps.setString(2, district);
                    if (!school.equalsIgnoreCase("700")){
                        ps.setString(3, school);
                    }
                    ResultSet rs = ps.executeQuery();
                    // Several SWITCHES rows can cover one grade; with "order by recnum", last()
                    // takes the highest recnum. No row, or a null type value, yields "6".
                    if (rs != null && rs.last()){
                        try {
                            schedType = rs.getString("swgpschedtype");
                            schedType = schedType.trim();
                        } catch(NullPointerException e) {
                             schedType = "6";
                        }
                    } else {
                         schedType = "6";
                    }
                    // grade -1 is kept in the last slot
                    int index = (gd != -1) ? gd : 13;
                    ary[index] = schedType;
                      try {
                        rs.close();
                      } catch (Exception closers) {
                       //not interested
                      }
                } catch (java.sql.SQLException e){
                    System.out.println(e);
                }  catch (java.lang.NullPointerException e){

                }
        }//for
    return ary;
    }

synchronized public static String createSchedTypesByGrade(String year, String district, String school, String ingdS)
{
  String dm = "9";
  String schedType = "";

  // Null inputs become "" and all are trimmed before binding, so the query never receives a null
  // parameter.
  if(district ==  null)
  {
  district = "";
  }
  district = district.trim();

  if(school ==  null)
  {
  school = "";
  }
  school = school.trim();

  if(year ==  null)
  {
  year = "";
  }
  year = year.trim();

  if(ingdS == null)
  {
    ingdS = "";
  }
  ingdS = ingdS.trim();

try {
      dlstatic = new DataLink(PAMSFrame.getConnection());
} catch (Exception insdl) {
      insdl.printStackTrace();
      System.out.println("exception insdl is:  " + insdl.toString());
}

try
{
    String sql = "SELECT swgpschedtype FROM SWITCHES WHERE " +
          "swyear=? and " +
          "swdistrict = ? and " +
          "swschool = ? and " +
          "swrectype='03' and " +
          "(to_number(swgpgdfrom,'00') <=? and " +
          "to_number(swgpgdthru,'00') >=?) ";

    PreparedStatement ps = dlstatic.prepareStatement(sql, false);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    // The same grade is bound to both bounds: the row must satisfy from <= grade <= thru, and
    // to_number turns each stored bound into a number for the comparison.
    ps.setString(4, ingdS);
    ps.setString(5, ingdS);
    ResultSet rs = ps.executeQuery();

    // first() takes the lowest-ordered row the database returns; no ORDER BY is given, unlike
    // createSchedTypes.
    if (rs != null && rs.first())
    {
      try
      {
        schedType = rs.getString("swgpschedtype");
      }
      catch (NullPointerException e)
      {
        schedType = "6";
      }
    }
    rs = null;
}
catch (java.sql.SQLException e)
{
  System.out.println(e);
}
catch (java.lang.NullPointerException e)
{

}

  // An empty result, a failed query, or a null column all end as "", which is logged and returned;
  // "6" is returned only if getString throws a NullPointerException.
  if(schedType ==  null)
  {
    schedType = "";
  }
  schedType = schedType.trim();
  if(schedType.equals(""))
  {
    System.out.println("in method 'createSchedTypesByGrade' of " +
                       "scUtility, NO SCHEDTYPE WAS FOUND for " +
                       "year:  " + year +
                       " district:  " + district +
                       "school:  " + school + " and grade:  " + ingdS);
  }
  return schedType;
}

  /**
   * Return the entry date, leave date and grade of every stu0001 record of a
   * student, three values per record.
   *
   * @param district String
   * @param year String
   * @param sidno String
   * @return String[]
   */
  public static String[] getMultiStuInfo(String district, String year, String sidno)
  {
    Object[] temp = null;
    String[] students = null;
    String sql = "select * from stu0001 where stdistrict = ? and styear = ? and stsidno = ?";

    try {
          dlstatic = new DataLink(PAMSFrame.getConnection());
    } catch (Exception insdl) {
          insdl.printStackTrace();
          System.out.println("exception insdl is:  " + insdl.toString());
    }

    try
    {
      PreparedStatement pstmt = dlstatic.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, year);
      pstmt.setString(3, sidno);
      ResultSet rs = pstmt.executeQuery();

      // Each stu0001 row adds three entries in a fixed order, so record n sits at 3n (entry date),
      // 3n+1 (leave date) and 3n+2 (grade).
      Vector ar = new Vector(1);
      while (rs.next())
      {
        ar.addElement(rs.getString("stedate"));
        ar.addElement(rs.getString("stldate"));
        ar.addElement(rs.getString("stgrade"));
      }

      // Example: two matching rows give a six-element array. On any exception the method returns
      // null, not an empty array.
      students = new String[ar.size()];
      for (int a = 0; a < ar.size(); a++)
      {
        String student = (String) ar.elementAt(a);
        student = student != null ? (student.trim()) : ("");
        students[a] = student;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return students;
  }

    public static String[] getStuInfoSsn(String district, String school, String year, String ssn) {
        java.util.Date dt = new java.util.Date();
        // The current date and time is passed as the reference date to the five-argument overload.
        return getStuInfoSsn(district, school, year, ssn, dt);
    }

    /**
     * Returns 31 trimmed fields for the student with this ssn. If no row matches, slot 0 stays
     * "NA" and every other slot is "", so callers can test slot 0 to see whether a student was
     * found.
     */
    public static String[] getStuInfoSsn(String district, String school,
                                         String year, String ssn, Date asOf) {
        String asOfStr=sdf4.format(asOf);
        int NUM_ELEMENTS = 31;
        String[] temp = new String[NUM_ELEMENTS];
        temp[0] = "NA";
        // A null school is treated as "000", so it takes the per-school branch and not the "700"
        // branch.
        if(school==null){
            school="000";
        }

        try {
            // School "700" drops the school filter. The two statements take their parameters in a
            // different order, so the indices differ between the branches.
            if (!school.equals("700")) {
                // Slot 2 is the year and slot 3 is the school, matching the placeholder order in
                // the prepared statement, not the order of these calls.
                stuWithSchoolSsnPS.setString(1, district);
                stuWithSchoolSsnPS.setString(3, school);
                stuWithSchoolSsnPS.setString(2, year);
                stuWithSchoolSsnPS.setString(4, ssn);
                // The as-of date fills two placeholders, in the "MM/dd/yyyy"-style form given by
                // sdf4.
                stuWithSchoolSsnPS.setString(5, asOfStr);
                stuWithSchoolSsnPS.setString(6, asOfStr);

                rs = stuWithSchoolSsnPS.executeQuery();
                rs.beforeFirst();
                // If several rows match, each overwrites the array, so the last row wins.
                while (rs.next()) {
                    temp[0] = ssn;
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stsidno");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    // The birth date is stored as eight digits, for example 03142009.
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[29] = rs.getString("sthomeroom");
                    temp[30] = rs.getString("stecode");
                    // Inside the loop, nulls become "" and padding is trimmed, so every slot read
                    // from a row is non-null.
                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                return temp;
            } else {
                stuWithoutSchoolSsnPS.setString(1, district);
                stuWithoutSchoolSsnPS.setString(2, year);
                stuWithoutSchoolSsnPS.setString(3, ssn);
                stuWithoutSchoolSsnPS.setString(4, asOfStr);
                stuWithoutSchoolSsnPS.setString(5, asOfStr);
                rs = stuWithoutSchoolSsnPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = ssn;
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stsidno");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[29] = rs.getString("sthomeroom");
                    temp[30] = rs.getString("stecode");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                rs.close();
                rs = null;
            }
        } catch (SQLException e) {
            error("scUtility.getStuInfoSssn-" + e);
            e.printStackTrace();
        }
        // This pass covers the no-row and exception paths, so the caller never gets a null slot
        // and slot 0 keeps "NA".
        for (int i = 0; i < NUM_ELEMENTS; i++) {
            temp[i] = (temp[i] != null ? temp[i].trim() : "");
        }
        // A middle name stored as the text "EMPTY_STRING" comes back as a single space.
        if (temp[3].equalsIgnoreCase("EMPTY_STRING")) {
            temp[3] = " ";
        }
        return temp;
    }

     /**
      * Returns 40 slots for the student with this record number. Slot 0 is the sidno and slot 8 is
      * the ssn, the reverse of getStuInfoSsn. Slot 32 repeats the team from slot 10, and slots
      * that no row fills are "". If no row matches, every slot stays null. A non-numeric recnum
      * throws NumberFormatException, which is not caught here.
      */
     public static String[] getStuInfoByRecnum(String district, String school, String year, String recnum) {
        int NUM_ELEMENTS = 40;
        String[] temp = new String[NUM_ELEMENTS];

        try {
            if (!school.equals("700")) {
                recnumStuWithSchoolPS.setString(1, district);
                recnumStuWithSchoolPS.setString(3, school);
                recnumStuWithSchoolPS.setString(2, year);
                // The record number is bound as an int, so leading zeros and spaces are not
                // allowed.
                recnumStuWithSchoolPS.setInt(4, Integer.parseInt(recnum));

                rs = recnumStuWithSchoolPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = rs.getString("stsidno");
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stssn");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[32] = rs.getString("stteam");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                return temp;
            } else {
                recnumStuWithoutSchoolPS.setString(1, district);
                recnumStuWithoutSchoolPS.setString(2, year);
                recnumStuWithoutSchoolPS.setInt(3, Integer.parseInt(recnum));
                rs = recnumStuWithoutSchoolPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = rs.getString("stsidno");
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stssn");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[32] = rs.getString("stteam");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                rs.close();
                rs = null;
            }
        } catch (SQLException e) {
            error("scUtility.getStuInfo-" + e.getMessage());
        }
        return temp;

    }

    /**
     * Returns the sponsor name for this school and year, centred in an 80-column line. If the
     * lookup fails, the result is 40 spaces.
     */
    public static String createHeader(String school, String year) {
        String schName = "";
        String sql = "select spname from sponsor where spschool='" + sqlEscape(school) + "' " +
               " and spyear='" + sqlEscape(year) + "'";

        try {
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

        try {
            // If there is no sponsor row, first() leaves no current row and getString throws,
            // which is reported through error().
            ResultSet throwAwayRS = dlstatic.executeQuery(sql, false);
            throwAwayRS.first();
            schName = throwAwayRS.getString(1);
            throwAwayRS.close();
        }
        catch (SQLException e) {
            error("scUtility.createHeader-" + e);
        }
        catch (NullPointerException e) {
            error("Could not read information from sponsor.");
        }
        int WIDTH = 80;
        schName = schName != null ? schName.trim() : "";
        int length = schName.length();
        // Padding is half the width minus half the name length. For example, a 20-character name
        // gets 40 - 10 = 30 leading spaces. A name longer than 80 characters makes the result
        // negative, so it gets no padding.
        int spc = (WIDTH / 2) - (length / 2);
        String sSpc = "";
        for (int i = 0; i < spc; i++) {
            sSpc += " ";
        }

        String Header = sSpc + schName;
        return Header;
    }

    /**
     * Returns countCopies + 1 copies of valueS, because the original counts as one. For example,
     * ("ab", 2) gives "ababab", and a count of 0 or less returns valueS unchanged.
     */
    public static String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for(int i = 0; i < countCopies; i++) {
            valueS += oldValueS;
    }
        return valueS;
    }

    public static String truncate(String s, int width) {
        return truncate(s, width, ' ');
    }

    /**
     * Pads with c or cuts so the result is exactly width characters long. For example, ("abc", 5,
     * '.') gives "abc..", and ("abcdef", 3, '.') gives "abc". A null s becomes width copies of c.
     */
    public static String truncate(String s, int width, char c) {
        if (width <= 0)
            return "";

        if (s == null)
            s = "";
        while (s.length() < width)
            s += c;
        if (s.length() > width)
            s = s.substring(0,width);
        return s;
    }

    public static synchronized JTable getSelectionTable(String district,
                                                              String school,
                                                              String year, String gdFrom, String gdTo, String nmFrom, String nmTo,
                                                              boolean includeLeaveCodes, String order) {
        TableSorter sort = getSelectionSorter(district,school,year,gdFrom,gdTo,nmFrom,nmTo,includeLeaveCodes,order);
        JTable table = new JTable(sort);
        return table;
    }

    /**
     * Builds the student selection list. Column 0 is an unticked Boolean for the checkbox, column
     * 1 is "Yes" or "No" for the CON code, and the remaining columns follow headings.
     */
    public static synchronized TableSorter getSelectionSorter(String district,
                                                              String school,
                                                              String year,
                                                              String gdFrom,
                                                              String gdTo,
                                                              String nmFrom,
                                                              String nmTo,
                                                              boolean
                                                              includeLeaveCodes,
                                                              String order) {
        Vector vec = new Vector();
        Vector head = new Vector();
        // A blank lower grade becomes "-1", which also admits students whose stored grade is '-1'.
        // A blank upper grade means grade 12.
        gdFrom = gdFrom.trim().length()==0 ? "-1" : gdFrom;
        gdTo = gdTo.trim().length() == 0 ? "12" : gdTo;
        // The name range is a plain string comparison in SQL, so these defaults bound the whole
        // alphabet only within the database collation.
        nmFrom = nmFrom.trim().length() == 0 ? "aa" : nmFrom;
        nmTo = nmTo.trim().length() == 0 ? "ZZ" : nmTo;

        String[] headings = {"Selected", "CONSENT", "LAST NAME", "FIRST NAME",
                            "MIDDLE NAME", "GRADE", "SIDNO"};
        for (int i = 0; i < headings.length; i++) {
            head.addElement(headings[i]);
        }

        String gdFromNum, gdToNum;
        try {
            // Grades are parsed to whole numbers before they go into SQL, so "05" becomes 5.
            // Non-numeric input returns an empty table with headings.
            gdFromNum = gradeNumber(gdFrom);
            gdToNum = gradeNumber(gdTo);
        } catch (NumberFormatException e) {
            error("scUtility.getSelectionModel-" + e.toString());
            out(e.toString());
            return new TableSorter(new DefaultTableModel(vec, head));
        }

        String sql = "SELECT distinct stteam, stlname, stfname, stmidname, "+
                "stgrade, stsidno FROM stu0001 where stdistrict='"+ sqlEscape(district) +"' ";

        //restrict to one school unless the school is "700"
        if (!school.equals("700")) {
            sql+=" and stschool='"+sqlEscape(school)+"' ";
        }

        //add the grade clause
        if(!gdFrom.equals("-1")){
            // The year filter is added on both branches. Only the handling of grade '-1' differs.
            sql+=" and styear='"+sqlEscape(year)+"' and to_number(stgrade,'00') >="+gdFromNum;
        }
        else{
            sql +=" and styear='" + sqlEscape(year) + "' and (to_number(stgrade,'00') >= " +
                    gdFromNum + " or stgrade = '-1') ";
        }

        if (!gdTo.equals("-1")) {
            sql += " and to_number(stgrade,'00') <=" + gdToNum + " ";
        }
        else{
            // An upper grade of "-1" means any grade up to 99, plus grade '-1'.
            sql+=" and (to_number(stgrade,'00') <= 99 or stgrade = '-1') ";
        }

        sql += " and stlname >='" + sqlEscape(nmFrom) + "' and stlname <='" + sqlEscape(nmTo) + "' ";
        //add the LC clause
        if (!includeLeaveCodes) {
            // Without leave codes, only students with a null or empty stlcode are listed.
            sql += " and (stlcode is null or stlcode = '') ";
        }
        sql += " and ( stold <>'Y' or stold is null )";

        //add the order by clause
        if (order.equalsIgnoreCase("by last name")) {
            sql += "  order by stlname, stfname, stgrade";
        }
        else{
            sql+="  order by stgrade, stlname, stfname";
        }
        try {
            dlstatic = new DataLink(PAMSFrame.getConnection());
       }
       catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
       }
       try{
            ResultSet rs = dlstatic.executeQuery(sql, false);
            rs.beforeFirst();
            String midname, sidno, lname, fname, grade;
            StringBuffer sidnoList=new StringBuffer();
            // The first pass only collects the sidnos as a comma list, so the CON codes can be
            // fetched in one lookup. Because of this, the result set must be scrollable for the
            // beforeFirst() rewind.
            while (rs.next()) {
                    sidnoList.append(
                            sidnoList.length() > 0 ? "," + rs.getString("stsidno") :
                            rs.getString("stsidno"));
               }
            // CON codes are checked as of the school end date for the upper grade.
            SchoolCalendar cal=new SchoolCalendar(Master.getConnection(),district,school,year,gdTo);
            java.util.Date schoolEndDate = cal.getSchoolEndDate();
            isInCodeStore inSpec=new isInCodeStore(schoolEndDate,null,Master.getConnection(),district,
                    "SPEC",sidnoList.toString(), "'CON'");
            rs.beforeFirst();
            while (rs.next()) {
                midname = rs.getString("stmidname");
                sidno = rs.getString("stsidno");
                lname = rs.getString("stlname");
                fname = rs.getString("stfname");
                grade = rs.getString("stgrade");

                midname = gs(midname);
                sidno = gs(sidno);
                lname = gs(lname);
                fname = gs(fname);
                grade = gs(grade);

                Vector row = new Vector();

                // Each row must keep the same column order as headings.
                row.addElement(BOOLEAN_FALSE);
                if(inSpec.isInCodeStore(sidno)){
                    row.addElement("Yes");
                }
                else{
                    row.addElement("No");
                }

                row.addElement(lname);
                row.addElement(fname);
                row.addElement(midname);
                row.addElement(grade);
                row.addElement(sidno);
                vec.addElement(row);
            }
            rs.close();
        } catch (SQLException e) {
            error("scUtility.getSelectionModel-" + e.toString());
            out(e.toString());
        }
        TableModel model = new DefaultTableModel(vec, head);
        TableSorter sorter = new TableSorter(model);
        return sorter;
    }

  /**
   * Replaces only the first occurrence of from. For example, ("1-2-3", '-', '/') gives "1/2-3".
   */
  public static String convertDash(String corlocal, char from, char to) {
      StringBuffer temp = new StringBuffer(corlocal);
      int size = corlocal.length();
      char c;
      for (int i = 0; i < size; i++) {
          c = corlocal.charAt(i);
          if (c == from) {
              temp.setCharAt(i, to);
              break;
          }
      }
      return temp.toString();
  }

  public static boolean contains(int[] ary, int n) {
      for (int i = 0; i < ary.length; i++)
          if (ary[i] == n)
              return true;
      return false;
  }

  /**
   * Builds rows x columns cells, each "", as nested Vectors for DefaultTableModel.
   */
  public static Vector createTableVector(int columns, int rows) {
      Vector temp = new Vector();
      Vector row = null;
      for (int j = 0; j < rows; j++) {
          row = new Vector();
          for (int i = 0; i < columns; i++) {
              row.addElement("");
          }
          temp.addElement(row);
      }
      return temp;
  }

  public static String gs(String text) {
         String temp = text != null ? text.trim() : "";
         return temp;
  }

  /** Doubles single quotes for use inside an SQL string literal; null stays null. */
  private static String sqlEscape(String text) {
         return text != null ? text.replace("'", "''") : null;
  }

  /** Reads a grade as a whole number for use in a numeric SQL comparison. */
  private static String gradeNumber(String text) {
         // Throws NumberFormatException for blank or non-numeric text.
         return String.valueOf(Integer.parseInt(text.trim()));
  }

    public static final class RadioButtonRenderer
	       extends JRadioButton
	       implements TableCellRenderer {
    private Color selColor = null;
    private Color unSelColor = null;

        public RadioButtonRenderer(Color selColor){
            this.selColor = selColor;
        }

        public RadioButtonRenderer(){

        }

       public void setBackground(Color c) {
	   super.setBackground(c);
	   this.unSelColor = c;
       }

       /**
        * The value must be a non-null Boolean. Anything else throws when it is cast or unboxed.
        */
       public Component getTableCellRendererComponent(JTable table,
						      Object value,
						      boolean isSelected,
						      boolean hasFocus,
						      int row,
						      int column) {

      	setBorder(null);

        Color selColor = table.getSelectionBackground();
	    //add a mouse release listener
	    this.addMouseListener(new MouseAdapter(){
		public void mouseReleased(MouseEvent e)
                {
		    System.out.println("MOUSERELEASED RADIOBUTTON!");
             	 }
      	    });

	    int size = table.getRowCount();
	    for(int i = 0; i < size; i++)
	    {
	    }
       if (isSelected) {
          // The selected colour goes through super so that unSelColor keeps the normal background.
          super.setBackground(selColor);
	    }
	    else if (unSelColor != null) {
		    this.setBackground(unSelColor);
   	   }
	   setHorizontalAlignment(SwingConstants.CENTER);

	    Boolean temp = (Boolean)value;
		if(temp.booleanValue())
			{setSelected(true);}
	    else
	    	{setSelected(false);}



	  return this;
       }
    }

    /**This method clears the model of the data contained within.*/

    public static void clearModel(TableModel mod, int rows, int cols){
        for(int i=0;i<rows;i++){
            for(int j=0;j<cols;j++){

                mod.setValueAt("",i,j);
            }
        }
    }

    /**
     * Returns an array of size "" strings, with no nulls.
     */
    public static String[] blankStringArray(int size){
        String[] temp = new String[size];
        for (int i = 0; i < size; i++) {
            temp[i] = "";
        }
        return temp;

    }

    /**
     * Returns the resource years that match the course. For school "700", this is only the first
     * row's year, with no grade check. If there are no rows, the SQLException is reported and the
     * vector is empty.
     */
    public static Vector isInResource(String district,String school,
                              String course, String grade) {

        Vector vec = new Vector();
        ResultSet rs;
        int count = 0;

        try {
            if (school.equals("700")) {
                lookMastPSb.setString(1, district);
                lookMastPSb.setString(2, course);
                rs = lookMastPSb.executeQuery();
                rs.first();
                String year = rs.getString("reyear");
                vec.addElement(year);

            }
            else {
                lookMastPSa.setString(1, district);
                lookMastPSa.setString(2, school);
                lookMastPSa.setString(3, course);
                rs = lookMastPSa.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    //set the variables up
                    String year;
                    String gd;
                    try {
                        year = rs.getString("reyear");
                        gd = rs.getString("regrade");
                    } catch (NullPointerException e) {
                        year = "";
                        gd = "";
                    }
                    // Both grades are converted before the comparison, so rows are matched by
                    // number, not by text.
                    int iGd = parseInt(gd);
                    int iGrade = parseInt(grade);
                    // Rows with an empty year are skipped.
                    if (!year.equals("")) {
                        //below grade 10 the resource grade must match
                        if (iGrade < 10) {
                            if (iGd == iGrade) {
                                vec.addElement(year);
                            }
                        }
                        //grade 10 and up matches any resource grade
                        else {
                            vec.addElement(year);

                        }
                    }
                }
            }
            rs.close();
            rs = null;

        }
        catch (SQLException e) {
          error("scUtility.isInResource(): " + e.toString());
        }
        return vec;
    }

	private static void loadSiteCodeHashtable() {
		String text = readFile(
			"[sitecodes]"
		);
		String line = " ";
		// The loop stops at the first empty token, so a blank line in the file ends the read even
		// if more site codes follow.
		for (int i=0;!line.equals("");i++) {
			line = getToken(text,"\n",i);
			String number   = getToken(line," ",0);
			// Only six-character numbers are used: the first three characters are the district and
			// the last three the school, e.g. "123456" gives district "123" and school "456".
			if (number.length()!=6) continue;
			String district = number.substring(0,3);
			String school   = number.substring(3,6);
			String schoolName = getToken(line," ",1);
			String districtName = scUtility.getDistrictName(district);
			Vector tempV = new Vector();
			Hashtable tempH = new Hashtable(20);
			// contains() on a Hashtable tests values, not keys, so this check is always true for a
			// String district and put() replaces the entry on every line; the Vector of the last
			// line read for a district is the one kept.
			if (!districtHashtable.contains(district))
				districtHashtable.put(district, tempV);
			tempH.put(school, schoolName);
			tempV.addElement(districtName);
			tempV.addElement(tempH);
		}
	}

	public static JComboBox getDistrictsFromManual() {
		JComboBox combo = new JComboBox();
		int size = districtHashtable.size();
		Enumeration e1 = districtHashtable.keys();
		Enumeration e2 = districtHashtable.elements();
		Vector l = new Vector();
		while (e1.hasMoreElements())
			{
				// The truncated value is discarded; only the key, with a leading space, goes into
				// the combo entry.
				truncate(e2.nextElement().toString(),15);
				StringBuffer entry = new StringBuffer();
				entry.append(' ');
				entry.append(e1.nextElement());
				l.addElement(entry.toString());
			}
		// Sorting the text entries orders the districts by code, since every entry has the same
		// leading space.
		Collections.sort(l);
		size = l.size();
		for (int i=0;i<size;i++)
			{
				String s = l.elementAt(i).toString();
				combo.addItem(s);
			}
		return combo;
	}

	public static JComboBox getSitesCombo(String district) {
		return null;
	}

	public static class ButtonRenderer extends stButton implements TableCellRenderer
	{
		public ButtonRenderer()
		{
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		/**
		 * A null cell value makes toString() throw, so the button shows "*" in that case.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
		{
			try
			{
				setText(value.toString());
			}catch(Exception e)
			{
				setText("*");
			}
			return this;
		}
	}

	/**
	 * Failure to open or write is reported through error() and not thrown, so callers cannot tell
	 * whether the file was written.
	 */
	public static void writeFile( String fileName, String text, boolean append ) {
		try {
			FileWriter fw = new FileWriter( fileName, append );
			BufferedWriter bw = new BufferedWriter( fw );
			// The text goes straight to the FileWriter, so the BufferedWriter holds nothing; the
			// file is closed before the buffer, which is still flushed empty.
			fw.write( text );
			fw.flush();
			bw.flush();
			fw.close();
			bw.close();
		}
		catch ( IOException e ) {
			error( "scUtility.writeFile(): Could not write '"+fileName+"'" );
		}
	}

	public static void writeFile( File file, String text ) {
		try {
			FileWriter fw = new FileWriter( file );
			BufferedWriter bw = new BufferedWriter( fw );
			fw.write( text );
			fw.flush();
			bw.flush();
			fw.close();
			bw.close();
		}
		catch ( IOException e ) {
			error( "scUtility.writeFile(): Could not write '"+file.getName()+"'" );
		}
	}

	public static String blank(int spaces) {
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<spaces;i++)
			sb.append(" ");
		return sb.toString();
	}

	public static String repeatChar( char letter, int number ) {
		StringBuffer sb = new StringBuffer();
		for ( int i=0; i<number; i++ )
			sb.append( letter );
		return sb.toString();
	}

	/**
	 * Returns {semesters, honors flag}; defaults {1, 0} hold when no row matches or the query
	 * fails. With several rows, the last row's semesters wins, while any row with cocomm "H" sets
	 * the flag to 1.
	 */
	public static int[] courseLength(String district, String school, String year, String corlocal) {
		int temp = 1;
		int temp2 = 0;
		String temps = "";
		try {
			cosemestersPS.setString(1, district);
			cosemestersPS.setString(2, corlocal);
			ResultSet rs = cosemestersPS.executeQuery();
			// beforeFirst() needs a scrollable result set; on a forward-only one it throws and the
			// defaults are returned.
			rs.beforeFirst();
			while (rs.next()) {
				temp = rs.getInt("cosemesters");

				temps = rs.getString("cocomm");
				if (temps!=null && temps.trim().equals("H"))
					temp2 = 1;
			}
			rs.close();
			rs=null;
		} catch (SQLException e) {
			return new int[]{temp,temp2};
		}
		return new int[]{temp,temp2};
	}

	public static String[] siteInfo(String district, String school, String year, String recnum) {
		String temp = "";
		String temp2 = "";
		// School "700" means no single school: the query is filtered by district and year only,
		// and the same rule appears in the other lookups below.
		if (!school.equals("700")) {
			try {
				siteCodeWithSchoolPS.setString(1, district);
				siteCodeWithSchoolPS.setString(2, school);
				siteCodeWithSchoolPS.setString(3, year);
				// recnum must be numeric; a non-numeric value throws NumberFormatException, which
				// is not caught here.
				siteCodeWithSchoolPS.setInt(4, Integer.parseInt(recnum));
				ResultSet rs = siteCodeWithSchoolPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					temp = rs.getString("trstate2letter");
					temp2 = rs.getString("trsitecode");
				}
				rs.close();
				rs=null;
			} catch (SQLException e) {
				System.out.println("site info error.");
			}
		}
		else {
			try {
				siteCodeWithOutSchoolPS.setString(1, district);
				siteCodeWithOutSchoolPS.setString(2, year);
				siteCodeWithOutSchoolPS.setInt(3, Integer.parseInt(recnum));
				ResultSet rs = siteCodeWithOutSchoolPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					temp = rs.getString("trstate2letter");
					temp2 = rs.getString("trsitecode");
				}
				rs.close();
				rs=null;
			} catch (SQLException e) {
				System.out.println("site info error.");
			}
		}
		// Null columns become empty strings so callers always get two non-null values.
		temp  = (temp  ==null? "": temp );
		temp2 = (temp2 ==null? "": temp2);
		return new String[]{temp,temp2};
	}

	// get the grading scale used for the grade submitted.
	public static String[] getGPAMethod(String district, String school, String year,
										String grade
		) {
		String[] temp = null;
		ResultSet rs  = null;

		String sql = 	"select swtrgdfrom, swtrgdthru, swtralphonor, swtrnumhonor from switches where  swdistrict=?";
		if (!school.equals("700")) {
			sql += " and swschool=?";
		}
		// Record type '13' rows hold grade ranges with their honor scales; the grade is matched
		// against each range.
		sql += " and swyear=? and swrectype='13'";
		int i=0;
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		try {
			PreparedStatement ps = dlstatic.prepareStatement(sql,false);
			int p = 1;
			ps.setString(p++, district);
			if (!school.equals("700")) {
				ps.setString(p++, school);
			}
			ps.setString(p++, year);
			rs = ps.executeQuery();
			// first() is called without checking its result, so with no rows the getString calls
			// throw, and the outer NullPointerException catch returns null.
			rs.first();
			do {
				String swtrgdfrom = "";
				String swtrgdthru = "";
				String swtralphonor = "";
				String swtrnumhonor = "";
				try {
					swtrgdfrom = rs.getString("swtrgdfrom").trim();
				} catch (NullPointerException e) {swtrgdfrom="";}
				try {
					swtrgdthru = rs.getString("swtrgdthru").trim();
				} catch (NullPointerException e) {swtrgdthru="";}
				try {
					swtralphonor = rs.getString("swtralphonor").trim();
				} catch (NullPointerException e) {swtralphonor="";}
				try {
					swtrnumhonor = rs.getString("swtrnumhonor").trim();
				} catch (NullPointerException e) {swtrnumhonor="";}

				if (!swtrgdfrom.equals("") && !swtrgdthru.equals("")) {
					i++;
					int j = parseInt(grade);
					// When ranges overlap, the last matching row wins; null is returned when no
					// range contains the grade.
					if (j >= parseInt(swtrgdfrom) && j<= parseInt(swtrgdthru)) {
						temp = new String[]{swtralphonor, swtrnumhonor};
					}
				}
			} while (rs.next());

			rs.close();

		} catch(SQLException e) {
			error(e);
		} catch (NullPointerException e) {}

		return temp;
	}

	// get the grading scale used for the grade submitted. END

	public static int convertJPAMSEthnicToState(int JPAMScode) {
		switch (JPAMScode) {
			case 0: return 5;
			case 1: return 3;
			case 2: return 4;
			case 3: return 2;
			case 4: return 1;
			case 5: return 2;
			default: return 9;
		}
	}

	public static void showDate(Object owner, JTextField datetxt, String format) {
		JFrame frm = new JFrame();
		JDialog dlg = new JDialog();
		if (owner instanceof javax.swing.JFrame)
		frm = (JFrame) owner;
		else
		dlg = (JDialog) owner;

		//first, see if there's a valid date inserted already:
		String curDateStr = datetxt.getText();

		// A six-digit entry such as "010224" becomes "01/02/24", and an eight-digit one such as
		// "01022024" becomes "01/02/2024", before being passed to the date picker.
		if (curDateStr.length()==6) {
		String mnth = curDateStr.substring(0,2);
		String dy = curDateStr.substring(2,4);
		String yr = curDateStr.substring(4,6);
		curDateStr = ""+mnth+"/"+dy+"/"+yr;
		}

		else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
		String mnth = curDateStr.substring(0,2);
		String dy = curDateStr.substring(2,4);
		String yr = curDateStr.substring(4,8);
		curDateStr = ""+mnth+"/"+dy+"/"+yr;
		}

		if (curDateStr!=null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;

		if (newDateStr==null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,9);

		//Take the finDateStr and reformat for format
		String realFinalDate = "";

		SimpleDateFormat sdf2 = new SimpleDateFormat(format);
		// The deprecated Date(String) constructor parses the MM/DD/YYYY text built above; an
		// unparsable value throws IllegalArgumentException.
		realFinalDate = sdf2.format(new Date(finDateStr));

		//The following is code that will check for weekend dates in the final processed date
		boolean dateCheck = false;
		// dateCheck is always false here, so the weekend test never runs and the date is always
		// written to the field.
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			int day = today.get(Calendar.DAY_OF_WEEK);

			if (day == 7 || day ==1) {
				if (owner instanceof javax.swing.JFrame)
				JOptionPane.showMessageDialog(frm,
					"The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY",
					JOptionPane.INFORMATION_MESSAGE);
				else
				JOptionPane.showMessageDialog(dlg,
					"The CHOSEN DAY FALLS A WEEKEND.", "CHECKING CALENDAR DAY",
					JOptionPane.INFORMATION_MESSAGE);

				return;
			}
			else {
				datetxt.setText(realFinalDate);
			}
		}
		else {
		// just take the date processed and put it into the textfield

			datetxt.setText(realFinalDate);

		}
	}

	public static Vector getCurrentAndFutureYears(int futureYears) {
		Vector vec = new Vector();
		JComboBox tempBox = new JComboBox();

		GetCurrYear getCurrYear = new GetCurrYear();
        String currentYear = getCurrYear.getDate();
		int lastyr = Integer.parseInt(currentYear.substring(0,2));

		// Two-digit years below 12 are treated as 2100-series values so that stepping back one
		// year wraps correctly, e.g. 00 becomes 100 then 99.
		if ( lastyr < 12 ) lastyr += 100;
		--lastyr;

		// Each item pairs two years, e.g. a current year of 24 gives "2324", "2425", and so on,
		// futureYears + 1 items in all.
		for (int a=0;a<futureYears+1;a++) {
			if ( lastyr >= 100 ) lastyr -= 100;

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			for (int b=yearLen;b<2;b++)
				stuyear = "0"+stuyear;
			int nextyr = lastyr + 1;
			if ( nextyr >= 100 ) nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int b=yearLen;b<2;b++)
				stunyear = "0"+stunyear;

			stuyear += stunyear;
			tempBox.addItem(stuyear);
			++lastyr;
		}

		new PAMSComboBox();
		//loop through the tempBox and store its items in the vector

		int num = 0;
		num = tempBox.getItemCount()-1;
		// The loop stops before index 0, so the first pair (last year to this year) is left out
		// and the rest are returned newest first.
		for (int a=num;a>0;--a) {
			tempBox.setSelectedIndex(a);
			vec.addElement( tempBox.getSelectedItem() );
		}

		return vec;
	}

	public static void deleteFromSched(String district, String school,
									   String year, String course)
	throws SQLException
	{
		// The course is deleted from schedprd for every student in the district, year and, unless
		// the school is "700", that school.
		String sql = "delete from schedprd "+
			"where scdistrict = ? and ";
		if (!school.equals("700")) {
			sql +=" scschool = ? and ";
		}
		sql += " scyear = ? and sccor = ? ";

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		PreparedStatement ps = dlstatic.prepareStatement( sql,false );
		int p = 1;
		ps.setString(p++, district);
		if (!school.equals("700")) {
			ps.setString(p++, school);
		}
		ps.setString(p++, year);
		ps.setString(p++, course);
		int n = ps.executeUpdate();
		out("("+n+") records deleted of name :"+course);
	}

	public static Vector readFileLines(String filename) {
		Vector vec = new Vector();
		try {
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine())!=null) {
				vec.addElement(line);
			}
			br.close();
		} catch (Exception e) {
			out(e);
		}

		return vec;
	}

	/**
	 * Returns the recnum of the first matching schedule row as a trimmed string, or "-1" when no
	 * row or an SQL error.
	 */
	public static String getEmptySched(String district, String school, String year,
									   String sidno, String corlocal)
	{
		PreparedStatement ref = null;
		String recnum = "-1";

		try {
			if (school.equalsIgnoreCase("700")) {
				getSchedWithOutSchoolPS.setString(1, district);
				getSchedWithOutSchoolPS.setString(2, year);
				getSchedWithOutSchoolPS.setString(3, sidno);
				getSchedWithOutSchoolPS.setString(4, corlocal);
				ref = getSchedWithOutSchoolPS;
			}
			else {
				getSchedWithSchoolPS.setString(1, district);
				getSchedWithSchoolPS.setString(2, school);
				getSchedWithSchoolPS.setString(3, year);
				getSchedWithSchoolPS.setString(4, sidno);
				getSchedWithSchoolPS.setString(5, corlocal);
				ref = getSchedWithSchoolPS;
			}
			ResultSet rs = ref.executeQuery();
			// With no rows first() returns false and getString throws SQLException, which error()
			// reports, leaving recnum at "-1".
			rs.first();
			try {
				recnum = rs.getString("recnum").trim();
			} catch (NullPointerException e) {
				recnum = "-1";
			}
			rs.close();
			rs=null;
		} catch (SQLException e) {
			error(e);
		}

		return recnum;
	}

	public static void updateCourseCodes() {
		final String sql = "update courses "+
			"set cocorcode = ? where cocorlocal = ?";
		// Each line is read as "code,course"; the code is written to every course whose cocorlocal
		// equals the second field.
		Vector vec = readFileLines("commtxt/Course_Codes.csv");

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int size = vec.size();
		PreparedStatement ps = null;
		try {
			ps = dlstatic.prepareStatement(sql,false);
		} catch (SQLException e) {
			error(e);
		}

		for (int i=0;i<size;i++) {
			String line = vec.elementAt(i).toString();
			String code = getToken(line,",",0);
			String course = getToken(line,",",1);

			try {
				// A new statement is prepared for each line, so the one prepared before the loop
				// is only used to report a prepare failure early.
				ps = dlstatic.prepareStatement(sql,false);
				ps.setString(1, code);
				ps.setString(2, course);
				ps.executeUpdate();
			} catch (SQLException e) {
				error(e);
			}
		}
	}

	public static final class StudentListDialog{
		String district ="";
		String school ="";
		String year ="";
		String gdFrom ="";
		String gdTo ="";
		boolean includeLeaveCodes = false;
		String order ="";


		JDialog dlg;
		public int show (Object owner, String district,
						 String school,
						 String year,
						 String gdFrom, String gdTo, boolean includeLeaveCodes,
						 String order)
		{
			// This dialog is created once, then replaced with a fresh one whenever the filter
			// changes below; when nothing changed, the earlier dialog (with its buttons and table)
			// is shown again.
			if (dlg == null) {
				if(owner instanceof JFrame) {
					dlg = new JDialog( (JFrame) owner, "Students.", true);
				} else {
					dlg = new JDialog( (JDialog) owner, "Students.", true);
				}

			}

			// Grade bounds are compared with != on the String references, not equals(), so passing
			// equal text from a different String object still counts as a change and rebuilds the
			// table; the order argument is not compared at all, so changing only the order reuses
			// the old table.
			if (!district.equalsIgnoreCase(this.district) ||
				!school.equalsIgnoreCase(this.school) ||
				!year.equalsIgnoreCase(this.year) ||
				gdFrom != this.gdFrom ||
				gdTo != this.gdTo ||
				includeLeaveCodes != this.includeLeaveCodes) {
				scUtility.studentListSorter = scUtility.getSelectionSorter(district, school, year, gdFrom, gdTo,
											 "A", "ZZ", includeLeaveCodes, order);

				scUtility.studentListTable = new JTable(scUtility.studentListSorter);
				scUtility.studentListSorter.addMouseListenerToHeaderInTable(scUtility.studentListTable);
				scUtility.studentListVector = new Vector();
				scUtility.studentListSorter.setSortColNum(1);
				if(owner instanceof JFrame) {
					dlg = new JDialog( (JFrame) owner, "Students.", true);
				} else {
					dlg = new JDialog( (JDialog) owner, "Students.", true);
				}

				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout() );

				int[] widths = {55,55,55,55,55};
				Color[] color = { Color.white,
					Color.white,
					Color.white, scUtility.yellow,scUtility.ltGreen};
				String[] toolTips = {"Last name.", "First name.",
					"Middle name.","Student Grade",
					"Student ID number"
				};


				scUtility.applyFormat(widths, color, toolTips, scUtility.studentListTable);

				// for both checkbox and editor
				TableColumnModel tcm = scUtility.studentListTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);
				tc.setCellRenderer(scUtility.checkBoxRenderer);
				tc.setCellEditor(scUtility.checkBoxEditor);



				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton printB = new JButton("Print List");

				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB.setToolTipText("Press to close and not use selected students solely.");
				printB.setToolTipText("Press to print out the list of students.");

				JPanel temp = new JPanel(new GridLayout(1, 3));
				temp.add(printB);
				temp.add(okB);
				temp.add(cancelB);

				JScrollPane scroll = new JScrollPane(scUtility.studentListTable);

				JPanel tempPanel = new JPanel(new GridLayout(1, 26) );
				new pams.misc.scKeyboard(tempPanel,
												   scUtility.studentListTable,
												   scUtility.studentListSorter,
												   false,
												   true);
				int width = 488;
				tempPanel.setPreferredSize(new Dimension(width,20));



				JPanel tempPanel2 = new JPanel(new FlowLayout() );
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);

				c.add(tempPanel2, BorderLayout.CENTER);
				c.add(temp, BorderLayout.SOUTH);

				dlg.setSize(500, 500);
				dlg.setLocation(250, 50);

				// page title and subtitle
				scUtility.school = school;
				scUtility.year   = year;

				printB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						int[] widths = {100,100,100,100,100};
						miscJTablePrint m = new miscJTablePrint(
							scUtility.studentListTable,
							"Student Listing",
							scUtility.school,
							scUtility.year,
							widths, 2000);
						m.drawBorder = false;
						m.drawGreen = false;
						m.print();
					}
				});

				okB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// The sort on column 4 runs after the sort on column 1, so rows end up
						// ordered by column 4 descending, as the second argument is false.
						scUtility.studentListTable.getRowCount();
						scUtility.studentListSorter.sortByColumn(1);
						scUtility.studentListSorter.sortByColumn(4, false);

						dlg.dispose();
					}
				});


				cancelB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						dlg.dispose();
					}
				});
			}
			// The filter is stored only after the rebuild check, so the next call compares against
			// the values used for the table that is currently shown.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;

			dlg.show();

			// Returns the row count of the shared static table, which holds every student matching
			// the filter, not only the ones ticked in the checkbox column.
			return scUtility.studentListTable.getRowCount();
		}
	}

	/**
	 * Modal student picker. It keeps the last criteria so that reopening with the same criteria
	 * shows the same table, with the earlier check marks still set.
	 */
	public static final class SelectionDialog {
		String district="";
		String school="";
		String year="";
		String gdFrom="";
		String gdTo="";
		boolean includeLeaveCodes=false;
		String order="";
	    JDialog dlg;

		/**
		 * Blocks until the dialog closes, then returns the shared selection vector. It holds the
		 * student IDs from column 6 after OK, and is empty after Cancel.
		 */
		public Vector showSelectionDialog(Object owner, String district, String school, String year,String gdFrom,String gdTo,boolean includeLeaveCodes,String order) {
			if (dlg==null) {
				if (owner instanceof JFrame) {
			    	dlg = new JDialog((JFrame) owner, "Select students.", true);
				}
				else {
			    	dlg = new JDialog((JDialog) owner, "Select students.", true);
				}
			}
			// rebuild the table only when the selection criteria changed
			if (!district.equalsIgnoreCase(this.district)||!school.equalsIgnoreCase(this.school)||!year.equalsIgnoreCase(this.year)||gdFrom!=this.gdFrom
				||gdTo!=this.gdTo||includeLeaveCodes!=this.includeLeaveCodes) {
				// "A" and "ZZ" are passed as the name range, and this dialog never changes them.
				selectionSorter = scUtility.getSelectionSorter(district,school,year,gdFrom,gdTo,"A","ZZ",includeLeaveCodes,order);
				selectionTable = new JTable(selectionSorter);
				selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
				selectionVector = new Vector();
				if (owner instanceof JFrame) {
			    	dlg = new JDialog((JFrame) owner, "Student Selection", true);
				}
				else {
			    	dlg = new JDialog((JDialog) owner, "Student Selection", true);
				}
				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout());
				// Seven widths, colors and tooltips, one for each column in the order the sorter
				// builds them. The button and row handlers below read column 0 as the check box
				// and column 6 as the ID.
				int[] widths = {55,55,75,75,75,55,75};
			    Color[] color = {ltBlue,yellow,Color.white,Color.white,Color.white,yellow,ltGreen};
			    String[] toolTips = {"Click to select the student on the row.","Consent","Last name.","First name.","Middle name.","Student Grade","Student ID number"}; 
				applyFormat(widths,color,toolTips,selectionTable);
				TableColumnModel tcm = selectionTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);
				tc.setCellRenderer(checkBoxRenderer);  
				tc.setCellEditor(checkBoxEditor);
				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton clearAll = new JButton("Un-check All");
				JButton checkAll = new JButton("Check All");
				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB.setToolTipText("Press to close and not use selected students solely.");
				clearAll.setToolTipText("Press to un-check every checked item");
				checkAll.setToolTipText("Press to check all students");
				JPanel temp = new JPanel(new GridLayout(1,4));
				temp.add(checkAll);
				temp.add(clearAll);	
				temp.add(okB);
				temp.add(cancelB);
				selectionTable.setPreferredScrollableViewportSize(new Dimension(500, 400));					
				JScrollPane scroll = new JScrollPane(selectionTable);	
				JPanel tempPanel = new JPanel(new GridLayout(1,26));
				// The key strip is built on the same table and sorter, so it works on the table
				// shown in this dialog.
				new pams.misc.scKeyboard(tempPanel,selectionTable,selectionSorter,false,true);
				// 543 is 12 less than the dialog width of 555, so the key strip fits inside the
				// dialog.
				int width = 543;
				tempPanel.setPreferredSize(new Dimension(width,20));
				JPanel tempPanel2 = new JPanel(new FlowLayout());
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);
				c.add(tempPanel2,"Center");
				c.add(temp,"South");	
				dlg.setSize(555,500);
				dlg.setLocation(250,50);
				clearAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i=0;i<size;i++) {
							selectionTable.setValueAt(new Boolean(false),i, 0);
						}
				    	selectionTable.repaint();      		   																						
					}
				});	
			
				checkAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i=0;i<size;i++) {
							selectionTable.setValueAt(new Boolean(true),i, 0);
						}
				    	selectionTable.repaint();      		   																						
					}
				});	
			
				selectionSorter.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
			        public void tableChanged(TableModelEvent e) {     
			        	// Any model change marks the sorter as editing. A mouse release on the
			        	// table clears the flag again.
			        	selectionSorter.editing = true;
			        }			
				});
				selectionTable.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int row = selectionTable.getSelectedRow();
						int col = selectionTable.getSelectedColumn();
						selectionSorter.editing = false;
						// Clicks in column 0 are left to the check box editor. Clicks in any other
						// column toggle the row's box here, so the whole row works as a toggle
						// without toggling twice.
						if (col==0) {
							return;
						}
						boolean b = ((Boolean) selectionTable.getValueAt(row, 0)).booleanValue();
						Boolean b1 = new Boolean(!b);
						selectionTable.setValueAt(b1,row, 0);
					}
				});	
				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int size = selectionTable.getRowCount();
						selectionVector.clear();
						// The table is re-sorted before it is read. The returned IDs follow the
						// order after these two sorts, not the order the user last saw on screen.
						selectionSorter.sortByColumn(2);
						selectionSorter.sortByColumn(5,false);
						for (int i=0;i<size;i++) {
							String isSelected = selectionTable.getValueAt(i, 0).toString();
							// The check box value is compared as text, so only Boolean true in
							// column 0 counts as checked.
							if (isSelected.equals("true")) {
								String sidno = selectionTable.getValueAt(i, 6).toString();
								selectionVector.addElement(sidno);
							}
						}
						dlg.dispose();
					}
				});
				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						selectionVector.clear();
						dlg.dispose();
					}
				});
			}
			// The criteria are saved after any rebuild, so the next call compares against this
			// call's values.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;
			dlg.show();
			return selectionVector;        
		}
	}

	/**
	 * Picker for any table model. It rebuilds the table on every call and returns the column 1
	 * values of the checked rows.
	 */
	public static final class GenericSelectionDialog {
	
		JDialog dlg;
		
		Vector showSelectionDialog(Object owner,TableModel model,String title) {
			selectionSorter = new TableSorter(model);
			selectionTable = new JTable(selectionSorter);
			selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
			selectionVector = new Vector();
			if (owner instanceof JFrame) {
		    	dlg = new JDialog((JFrame) owner, title, true);
			}
			else {
		    	dlg = new JDialog((JDialog) owner, title, true);
			}
			Container c = dlg.getContentPane();
			c.setLayout(new BorderLayout());
			// Every column gets a width of 60, whatever the model holds.
			int size = model.getColumnCount();
			int[] widths = new int[size];
			for (int l=0;l<size;l++) {
				widths[l] = 60;
			}
		    // The color pattern repeats every six columns and covers 30 columns. The tooltip array
		    // below has the same length, with no tooltips.
		    Color[] color = {ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen};
		    String[] toolTips = {null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null}; 
			applyFormat(widths,color,toolTips,selectionTable);
			TableColumnModel tcm = selectionTable.getColumnModel();
			TableColumn tc = tcm.getColumn(0);
			tc.setCellRenderer(checkBoxRenderer);  
			tc.setCellEditor(checkBoxEditor);
			JButton okB = new JButton("OK");
			JButton cancelB = new JButton("Cancel");
			JButton clearAll = new JButton("Un-check All");
			JButton checkAll = new JButton("Check All");
			okB.setToolTipText("Press to use the selected item.");
			cancelB.setToolTipText("Press to close and not use selected item solely.");
			clearAll.setToolTipText("Press to un-check every checked item");
			checkAll.setToolTipText("Press to check all item");
			JPanel temp = new JPanel(new GridLayout(1,4));
			temp.add(checkAll);
			temp.add(clearAll);	
			temp.add(okB);
			temp.add(cancelB);
			JScrollPane scroll = new JScrollPane(selectionTable);	
			JPanel tempPanel = new JPanel(new GridLayout(1,26));
			new pams.misc.scKeyboard(tempPanel,selectionTable,selectionSorter,false,true);
			// 488 is 12 less than the dialog width of 500, the same margin as in the student
			// dialog.
			int width = 488;
			tempPanel.setPreferredSize(new Dimension(width,20));
			JPanel tempPanel2 = new JPanel(new FlowLayout());
			tempPanel2.add(tempPanel);
			tempPanel2.add(scroll);
			c.add(tempPanel2,"Center");
			c.add(temp,"South");	
			dlg.setSize(500,500);
			dlg.setLocation(250,50);
			clearAll.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int size = selectionTable.getRowCount();
					for (int i=0;i<size;i++) {
						selectionTable.setValueAt(new Boolean(false),i, 0);
					}
			    	selectionTable.repaint();      		   																						
				}
			});	
		
			checkAll.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int size = selectionTable.getRowCount();
					for (int i=0;i<size;i++) {
						selectionTable.setValueAt(new Boolean(true),i, 0);
					}
			    	selectionTable.repaint();      		   																						
				}
			});	
		
			selectionSorter.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
		        public void tableChanged(TableModelEvent e) {     
		        	selectionSorter.editing = true;
		        }			
			});
			selectionTable.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row = selectionTable.getSelectedRow();
					int col = selectionTable.getSelectedColumn();
					selectionSorter.editing = false;
					if (col==0) {
						return;
					}
					boolean b = ((Boolean) selectionTable.getValueAt(row, 0)).booleanValue();
					Boolean b1 = new Boolean(!b);
					selectionTable.setValueAt(b1,row, 0);
				}
			});	
			okB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int size = selectionTable.getRowCount();
					selectionVector.clear();
					// The table is sorted on column 1 before it is read, so the values come back
					// in column 1 order.
					selectionSorter.sortByColumn(1);
					for (int i=0;i<size;i++) {
						String isSelected = selectionTable.getValueAt(i, 0).toString();
						if (isSelected.equals("true")) {
							String email = selectionTable.getValueAt(i, 1).toString();
							selectionVector.addElement(email);
						}
					}
					dlg.dispose();
				}
			});
			cancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectionVector.clear();
					dlg.dispose();
				}
			});
			dlg.show();
			return selectionVector;         	
		}  	
	}

	/**
	 * Uses the default marker file for the once-only notice.
	 */
	public static JDialog showRedBoxOnce(Object owner, String msg, String date, boolean isModal) {
		return showRedBoxOnce(owner, msg, date, isModal, "txt/tr_work_print_red.dat");
	}

	/**
	 * Shows the notice at most once for each marker file. The "seen" flag is written before the
	 * box opens, so the notice is counted as seen even if the box is never closed. Returns null
	 * when it was already seen.
	 */
	public static JDialog showRedBoxOnce(Object owner, String msg, String date, boolean isModal, String file) {
		scSetupFileReader s = new scSetupFileReader(file);

		// Adds the attribute so that reading it on a new file yields a value that is not "Y".
		s.addAttribute("seen");
		String seen = s.getAttributeValue("seen");
		if (seen.equalsIgnoreCase("Y")) {
			return null; //already closed before
		}
		else {
			s.editAttribute("seen", "Y");
			s.writeAttributes();
			return showRedBox(owner,msg,date, 300, 300, isModal);	    	 	   																			
		}
	}

	public static JDialog showRedBox(Object owner,String msg, String date) {
		return showRedBox(owner,msg,date,300,300);
	}

	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height) {
		return showRedBox(owner,msg,date,width,height,false);		
	}

	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal) {
		return showRedBox(owner,msg,date,width,height,isModal,true);		
	}

	/**
	 * Stores the position and the manual flag in static fields. They stay in effect for every
	 * later red box until another call to this overload changes them.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton, boolean inmanualsetredBoxBool, int inxposI, int inyposI) {
		xposI = inxposI;
		yposI = inyposI;
		manualsetredBoxBool = inmanualsetredBoxBool;
		
		return showRedBox(owner,msg,date,width,height,isModal,closeButton);
		
	}

	/**
	 * Builds a red notice with the owner when it is a frame or dialog, and with no owner
	 * otherwise. The dialog is kept in redBoxDlg, so the close action acts on the most recently
	 * opened box.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton) {
		if (owner instanceof JFrame) {
			redBoxDlg = new JDialog((JFrame) owner);
	    }
	    else if (owner instanceof JDialog) {
	    	redBoxDlg = new JDialog((JDialog) owner);
	    }
	    else {
	    	redBoxDlg = new JDialog();
	    }
		redBoxDlg.setModal(isModal);
		redBoxDlg.setTitle("Important Information - "+date);
		redBoxDlg.setBackground(PamsColors.red);
		redBoxDlg.setForeground(Color.white);
		redBoxDlg.setSize(width,height);
		JTextArea text = new JTextArea();
		// A font style of 1 is bold.
		text.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
		text.setBackground(PamsColors.red);
		text.setForeground(Color.white);
		text.setEditable(false);
		text.setText(msg);
		// Moves the caret to the start so the view opens at the top of long messages.
		text.setCaretPosition(0);
		Container c = redBoxDlg.getContentPane();
		c.setLayout(new BorderLayout());
		// With no horizontal scrollbar the text needs wrapping to show long lines in full. The
		// other overload allows horizontal scrolling.
		JScrollPane scroll = new JScrollPane(text,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		text.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		c.add(scroll,"Center");
		JPanel temp = new JPanel(new FlowLayout());
		temp.setBorder(BorderFactory.createEmptyBorder());
		temp.setBackground(PamsColors.red);
		temp.setForeground(Color.white);
		JButton button = new JButton("CLOSE");
		button.setBackground(PamsColors.red);
		button.setForeground(Color.white);
		temp.add(button);
		if (!manualsetredBoxBool) {
			// Centers the box on the point (400, 300). For example, a 300x300 box is placed at
			// (250, 150).
			redBoxDlg.setLocation(400-width/2,300-height/2);
		}
		else {
			redBoxDlg.setLocation(xposI,yposI);			
		}

			// The listener is attached even when the button panel is not added. Without
			// closeButton, the box can only be closed through the window itself.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					redBoxDlg.hide();
					redBoxDlg.dispose();
				}
			});	
		if (closeButton) {
			c.add(temp,"South");
		}
		// For a modal box, show blocks here until the box closes.
		redBoxDlg.show();	
		return redBoxDlg;
	}

	/**
	 * Same as the overload above, except that a horizontal scrollbar appears when it is needed.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton,boolean showHorizScrollbarsB) {
		if (owner instanceof JFrame) {
			redBoxDlg = new JDialog((JFrame) owner);
	    }
	    else if (owner instanceof JDialog) {
	    	redBoxDlg = new JDialog((JDialog) owner);
	    }
	    else {
	    	redBoxDlg = new JDialog();
	    }
		redBoxDlg.setModal(isModal);
		redBoxDlg.setTitle("Important Information - "+date);
		redBoxDlg.setBackground(PamsColors.red);
		redBoxDlg.setForeground(Color.white);
		redBoxDlg.setSize(width,height);
		JTextArea text = new JTextArea();
		text.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
		text.setBackground(PamsColors.red);
		text.setForeground(Color.white);
		text.setEditable(false);
		text.setText(msg);
		text.setCaretPosition(0);
		Container c = redBoxDlg.getContentPane();
		c.setLayout(new BorderLayout());
		JScrollPane scroll = new JScrollPane(text,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		text.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		c.add(scroll,"Center");
		JPanel temp = new JPanel(new FlowLayout());
		temp.setBorder(BorderFactory.createEmptyBorder());
		temp.setBackground(PamsColors.red);
		temp.setForeground(Color.white);
		JButton button = new JButton("CLOSE");
		button.setBackground(PamsColors.red);
		button.setForeground(Color.white);
		temp.add(button);
		if (!manualsetredBoxBool) {
			redBoxDlg.setLocation(400-width/2,300-height/2);
		}
		else {
			redBoxDlg.setLocation(xposI,yposI);			
		}

			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					redBoxDlg.hide();
					redBoxDlg.dispose();
				}
			});	
		if (closeButton) {
			c.add(temp,"South");
		}
		redBoxDlg.show();	
		return redBoxDlg;
	}

	public static void maximize(JFrame jFrame) {
		// Leaves 30 pixels at the bottom of the screen. SCREEN_WIDTH and SCREEN_HEIGHT must be set
		// before this is called.
		jFrame.setSize(SCREEN_WIDTH,SCREEN_HEIGHT-30);
	}

	/**
	 * Runs a statement that does not return rows and gives back the affected row count. It returns
	 * 0 when a SQLException occurs. Each call wraps the current connection in a new DataLink.
	 */
	public static int update(String sql) {
		//for non-selects only
		int n = 0;
		
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		try {
			n = dlstatic.executeUpdate(sql,false);
		}
		catch (SQLException e) {
			out(e);
			n = 0;
		}
		return n;
		
	}

	/**
	 * Synchronized because every call replaces the shared dlstatic and exposedStmt. Returns one
	 * Object[] per row, and on a SQLException returns the rows gathered so far.
	 */
	public static synchronized Vector query(String sql, boolean includeBlankRow) {
		
		Vector vec = new Vector();
		
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			Statement stmt = dlstatic.createStatement();
			// The statement is published so that other code can reach the running query.
			exposedStmt = stmt;
			ResultSet rs = stmt.executeQuery(sql);
		
			int width = rs.getMetaData().getColumnCount();
			
			// The optional leading row has one empty string per column, for lists that need a
			// blank first choice.
			if (includeBlankRow) {
				Object[] row = new Object[width];
				for (int i=0;i<width;i++) {
					row[i] = "";
				}
				vec.addElement(row);
			}
			// Repositioning needs a result set that supports it.
			rs.beforeFirst();
			while (rs.next()) {
				Object[] row = new Object[width];
				for (int i=0;i<width;i++) {
					row[i] = rs.getObject(i+1);
					// Only String values are trimmed. Other types and nulls are stored as they
					// come.
					if (row[i] instanceof String) {
						if (row[i]!=null) {
							row[i] = row[i].toString().trim();
						}
						
					}
				}
				vec.addElement(row);
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e) {
			error(e);
			out(e);
		}
		
		return vec;
		
	}

	/**
	 * Builds rows filled with empty strings, one per header entry. When rows is 0 the model holds
	 * only the header.
	 */
	public static scTableModel getBlankscTableModel(int rows, Vector head) {
		Vector data = new Vector();
		int columns = head.size();
		for (int i=0;i<rows;i++) {
			Vector row = new Vector();
			for (int j=0;j<columns;j++) {
				row.addElement("");
			}
			data.addElement(row);
		}
		return new scTableModel(data,head,"RW");
	}

	/**
	 * The same as above, built as a DefaultTableModel.
	 */
	public static DefaultTableModel getBlankDefaultTableModel(int rows, Vector head) {

		Vector data = new Vector();
		int columns = head.size();
		for (int i=0;i<rows;i++) {
			Vector row = new Vector();
			for (int j=0;j<columns;j++) {
				row.addElement("");
			}
			data.addElement(row);
		}
		return new DefaultTableModel(data,head);
	}

	static class Rend extends VerticalTextField implements TableCellRenderer
	{
		public Rend()
		{
			super( null , 10 ) ;
		}

		public Rend( int rows )
		{
			super( null , rows ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected , final boolean hasFocus ,
				final int row , final int column )
		{
			setText( value.toString() ) ;
			return this ;
		}
	}

	static class Rend1 extends JTextArea implements TableCellRenderer
	{
		public Rend1()
		{
			super( 6 , 10 ) ;
			setPreferredSize( new Dimension( 200 , 105 ) ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected , final boolean hasFocus , final int row ,
				final int column )
		{
			setBackground( Color.lightGray ) ;
			setBorder( BorderFactory.createEtchedBorder() ) ;
			setText( value.toString() ) ;
			return this ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final TableCellRenderer[] rends )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			// Editors are chosen by the renderer's type: check boxes and radio buttons get a
			// matching centred editor, and label renderers get a text field editor. Other
			// renderers keep the table's default editor. rends must hold at least one entry per
			// column, because it is indexed before its null check further down.
			if ( rends[j] instanceof JCheckBox )
			{
				JCheckBox cb = new JCheckBox() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new DefaultCellEditor( cb ) ) ;
				cb.setContentAreaFilled( false ) ;
			} else if ( rends[j] != null // by name: nearly every screen uses scUtility, the sis screen must not be a dependency
					&& rends[j].getClass().getName().equals( "pams.sis.siSpedLeadsInternalFrame$CheckBoxRenderer" ) )
			{
				JCheckBox cb = new JCheckBox() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new DefaultCellEditor( cb ) ) ;
			} else if ( rends[j] instanceof JRadioButton )
			{
				JRadioButton cb = new JRadioButton() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new PamsCellEditor( cb, table, j, Color.white ) ) ;
			} else if ( rends[j] instanceof JLabel )
			{
				JTextField t = new JTextField() ;
				t.setSelectionColor( scUtility.newLtGreen ) ;
				t.setSelectedTextColor( Color.black ) ;
				tc.setCellEditor( new DefaultCellEditor( t ) ) ;
			}
			if ( colors != null && colors[j] != null && rends[j] instanceof JComponent )
			{
				( ( JComponent ) rends[j] ).setBackground( colors[j] ) ;
			}
			// Each non-null array must have at least getColumnCount() entries, or the loop throws
			// ArrayIndexOutOfBoundsException.
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( toolTips != null && toolTips[j] != null && rends[j] instanceof JComponent )
			{
				( ( JComponent ) rends[j] ).setToolTipText( toolTips[j] ) ;
			}

			if ( rends != null && rends[j] != null )
			{
				tc.setCellRenderer( rends[j] ) ;
			}

		}
	}

	public static void applyFormatAllWidths( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final int[] minwidths , final int[] maxwidths , final int[] defwidths )
	{
		DefaultTableCellRenderer tcr = null ;
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			tcr = new DefaultTableCellRenderer() ;
			if ( colors != null )
			{
				tcr.setBackground( colors[j] ) ;
			}
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( minwidths != null )
			{
				tc.setMinWidth( minwidths[j] ) ;
			}
			if ( maxwidths != null )
			{
				tc.setMaxWidth( maxwidths[j] ) ;
			}
			if ( defwidths != null )
			{
				tc.setWidth( defwidths[j] ) ;
			}
			if ( toolTips != null )
			{
				tcr.setToolTipText( toolTips[j] ) ;
			}

			tc.setCellRenderer( tcr ) ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table )
	{
		DefaultTableCellRenderer tcr = null ;
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			tcr = new DefaultTableCellRenderer() ;

			if ( colors != null )
			{
				tcr.setBackground( colors[j] ) ;
			}
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( toolTips != null )
			{
				tcr.setToolTipText( toolTips[j] ) ;
			}

			tc.setCellRenderer( tcr ) ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final DefaultTableCellRenderer tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// One renderer is shared by every column, so the colour and tooltip from the last
			// column end up on all of them. A failure in one column is logged and the loop moves
			// on to the next.
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final PatRenderer tcr1 , final Color[][] patColors )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// A new renderer for each column, so each keeps its own background and tooltip; tcr1
			// is never used. patColors is shared by all of them and indexed by [row][column].
			PatRenderer tcr = new PatRenderer( patColors ) ;
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;

				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final CourseRenderer tcr1 )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// A new renderer for each column so column colours and tooltips do not overwrite each
			// other; tcr1 is never used.
			CourseRenderer tcr = new CourseRenderer() ;
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	static class CourseRenderer extends DefaultTableCellRenderer
	{
		public CourseRenderer()
		{
			setFont( new Font( "Ariel" , Font.PLAIN, 12 ) ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected ,
				final boolean hasFocus , final int row , final int column )
		{
			setText( value.toString() ) ;

			if ( column != 1 )
			{
				super.setHorizontalAlignment( SwingConstants.CENTER ) ;
			}

			return this ;
		}
	}

	public static class PatRenderer extends DefaultTableCellRenderer
	{
		private Border border = getBorder() ;

		private Border greenBorder = BorderFactory.createLineBorder( scUtility.panelbg ) ;

		private Border redBorder = BorderFactory.createLineBorder( new Color( 255 , 115 , 145 ) ) ;

		private Border redLineBorder = BorderFactory.createMatteBorder( 0 , 0 , 0 , 1 , new Color( 255 , 145 , 175 ) ) ;

		private Border redLineBorder2 = BorderFactory.createMatteBorder( 0 , 1 , 0 , 0 , new Color( 255 , 145 , 175 ) ) ;

		private Border redComp = BorderFactory.createCompoundBorder( redLineBorder , redBorder ) ;

		private Border redComp2 = BorderFactory.createCompoundBorder( redLineBorder2 , redBorder ) ;

		private Border empComp = BorderFactory.createCompoundBorder( redLineBorder , BorderFactory
				.createEmptyBorder() ) ;

		private Border empComp2 = BorderFactory.createCompoundBorder( redLineBorder2 , BorderFactory
				.createEmptyBorder() ) ;

		private Border greenComp = BorderFactory.createCompoundBorder( redLineBorder , greenBorder ) ;

		private Color[][] colors ;

		private Color origColor ;

		// values to check for
		private static final String S_STRING = "S" ;

		private static final String F_STRING = "F" ;

		public PatRenderer( final Color[][] colors )
		{
			this.colors = colors ;
		}

		/**
		 * Remembers the column colour so that cells without a per-cell colour can go back to it
		 * after another cell has overridden the background.
		 */
		public void setBackground( final Color c )
		{
			super.setBackground( c ) ;
			origColor = c ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected ,
				final boolean hasFocus , final int row , final int column )
		{
			setText( value.toString() ) ;
			if ( column > 0 )
			{
				super.setHorizontalAlignment( SwingConstants.CENTER ) ;
			}
			Color temp ;

			// "S" cells get a red outline, the panel background and yellow text; "F" cells are
			// greyed; "A" and every other value draw in black on the column's colour.
			if ( value.equals( S_STRING ) )
			{
				setBorder( redBorder ) ;
				temp = scUtility.panelbg ;
				super.setForeground( yellowColor ) ;
			} else if ( value.equals( "A" ) )
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.black ) ;
			} else if ( value.equals( F_STRING ) )
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.lightGray ) ;
			} else
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.black ) ;
			}

			// Identity comparison, not equals(): only the exact Color.white constant means "no
			// per-cell colour"; any other white Color object is used as the cell background.
			// colors must have an entry for every row and column shown, or rendering throws.
			if ( colors[row][column] != Color.white )
			{
				super.setBackground( colors[row][column] ) ;
			} else
			{
				super.setBackground( temp ) ;
			}

			// draw separator lines on the sides of the columns that bound each group of periods
			if ( numberPeriods == 4 )
			{
				// With four periods, columns 6, 10 and 14 get a separator on their right edge and
				// columns 7, 11 and 15 on their left, so each boundary shows a line drawn from
				// both sides.
				if ( ( column == 6 ) || ( column == 10 ) || ( column == 14 ) )
				{
					Border b = getBorder() ;

					// Identity check on the border set just above: only an "S" cell keeps its red
					// outline inside the compound border; other cells get the separator alone.
					if ( b == redBorder )
					{
						setBorder( redComp ) ;
					} else
					{
						setBorder( empComp ) ;
					}
				} else if ( ( column == 7 ) || ( column == 11 ) || ( column == 15 ) )
				{
					Border b = getBorder() ;
					if ( b == redBorder )
					{
						setBorder( redComp2 ) ;
					} else
					{
						setBorder( empComp2 ) ;
					}
				}
			} else if ( numberPeriods == 8 )
			{
				// With eight periods there is a single boundary, between columns 10 and 11.
				if ( column == 10 )
				{
					Border b = getBorder() ;

					if ( b == redBorder )
					{
						setBorder( redComp ) ;
					} else
					{
						setBorder( empComp ) ;
					}
				} else if ( column == 11 )
				{
					Border b = getBorder() ;
					if ( b == redBorder )
					{
						setBorder( redComp2 ) ;
					} else
					{
						setBorder( empComp2 ) ;
					}
				}
			}

			return this ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final Rend tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;
		for ( int j = 0 ; j < size ; j++ )
		{
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final Rend1 tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;
		for ( int j = 0 ; j < size ; j++ )
		{
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	/**
	 * A table model over a Vector of row Vectors. rowCount is cached and can be set apart from
	 * data.size(), so getRowCount may report fewer or more rows than data holds.
	 */
	static class scTableModel extends AbstractTableModel
	{
		private boolean editable = false ;

		private int rowCount ;

		private String Permit ;

		public scTableModel( final Vector obj , final Vector head , final String Permit )
		{
			data = obj ;
			headers = head ;
			this.Permit = Permit ;
			rowCount = data.size() ;
		}

		public int getRowCount()
		{
			return rowCount ;
		}

		public void setRowCount( final int n )
		{
			rowCount = n ;
		}

		public int getColumnCount()
		{
			return headers.size() ;
		}

		public void setEditable( final boolean editable )
		{
			this.editable = editable ;
		}

		public Object getValueAt( final int row , final int col )
		{
			return ( ( Vector ) data.elementAt( row ) ).elementAt( col ) ;
		}

		public String getColumnName( final int col )
		{
			return headers.elementAt( col ).toString() ;
		}

		/**
		 * Uses row 0 to decide the column class, so an empty data Vector or a null in row 0
		 * throws.
		 */
		public Class getColumnClass( final int c )
		{
			return getValueAt( 0 , c ).getClass() ;
		}

		public boolean isCellEditable( final int row , final int col )
		{
			return editable ;
		}

		public void setValueAt( final Object value , final int row , final int col )
		{
			// Edits are refused unless the permission string is exactly "RW"; a null Permit throws
			// here.
			if ( ! Permit.equals( "RW" ) )
			{
				error( "You do not have permission to edit this information." ) ;
				return ;
			} ;
			( ( Vector ) data.elementAt( row ) ).setElementAt( value , col ) ;
			fireTableCellUpdated( row , col ) ;
			// After any accepted edit, rowCount is reset to data.size(), which undoes an earlier
			// setRowCount.
			rowCount = data.size() ;
		}

		public Vector data = null ;

		public Vector headers = null ;

	}

	/**
	 * Same data layout as scTableModel, but the table can never edit it: isCellEditable is always
	 * false and setEditable does nothing. setValueAt still writes when called directly from code.
	 */
	static class ReadOnlyModel extends AbstractTableModel
	{
		private boolean editable = false ;

		private int rowCount ;

		private String Permit ;

		public ReadOnlyModel( final Vector obj , final Vector head )
		{
			data = obj ;
			headers = head ;
			rowCount = data.size() ;
		}

		public int getRowCount()
		{
			return rowCount ;
		}

		public void setRowCount( final int n )
		{
			rowCount = n ;
		}

		public int getColumnCount()
		{
			return headers.size() ;
		}

		public void setEditable( final boolean editable )
		{
		}

		public Object getValueAt( final int row , final int col )
		{
			return ( ( Vector ) data.elementAt( row ) ).elementAt( col ) ;
		}

		public String getColumnName( final int col )
		{
			return headers.elementAt( col ).toString() ;
		}

		public Class getColumnClass( final int c )
		{
			return getValueAt( 0 , c ).getClass() ;
		}

		public boolean isCellEditable( final int row , final int col )
		{
			return false ;
		}

		public void setValueAt( final Object value , final int row , final int col )
		{
			( ( Vector ) data.elementAt( row ) ).setElementAt( value , col ) ;
			fireTableCellUpdated( row , col ) ;
			rowCount = data.size() ;
		}

		public Vector data = null ;

		public Vector headers = null ;

	}

	/**
	 * Each statement goes through update() one at a time, in order, so the lists table is created
	 * after the two column additions.
	 */
	public static void alterDatabase()
	{
		String[] sql = { "alter  table stu0001  add column stteam char(10);" ,
				"alter  table resource add column reteam char(10);" ,
				"create table lists ( lsdistrict char(3), lsschool char(3),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );" } ;
		Statement st = null ;
		for ( int i = 0 ; i < sql.length ; i++ )
		{
			update( sql[i] ) ;
		}
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , 0 , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , sortColumn , showGreyBox , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final boolean showGreyBox )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , 0 , showGreyBox ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , sortColumn , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox , final boolean landscape )
	{
		// Fills in a height of 200 and no green lines.
		tablePane( owner , data , head , widths , colors , toolTips , width , 200 , title , district , school ,
				year , filename , sortColumn , showGreyBox , landscape , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final int height ,
			final String title , final String district , final String school , final String year ,
			final String filename , final int sortColumn , final boolean showGreyBox , final boolean landscape , final boolean drawGreenLines )
	{
		// Every Vector-based tablePane overload ends here and wraps the data in a read-only model.
		TableModel model = new ReadOnlyModel( data , head ) ;
		tablePane( owner , model , widths , colors , toolTips , width , height , title , district , school , year ,
				filename , sortColumn , showGreyBox , landscape , drawGreenLines ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox , final boolean landscape , final String inMainHeaderS )
	{
		// The heading is stored in a static field shared by all panes, so it stays in effect for
		// later calls until it is set again. null is stored as an empty string, and the value is
		// trimmed.
		tablePaneHeading1S = inMainHeaderS ;
		if ( tablePaneHeading1S == null )
		{
			tablePaneHeading1S = "" ;
		}
		tablePaneHeading1S = tablePaneHeading1S.trim() ;

		tablePane( owner , data , head , widths , colors , toolTips , width , 200 , title , district , school ,
				year , filename , sortColumn , showGreyBox , landscape , false ) ;

	}

	/**
	 * Shows the model in a modal dialog sorted on sortColumn. This call blocks until the dialog is
	 * closed. The listeners read the static print fields, not the arguments.
	 */
	public static void tablePane(
		Object owner,
		TableModel model,
		int widths[],
		Color colors[],
		String toolTips[],
		int width,
		int height,
		String title,
		String district,
		String school,
		String year,
		String filename,
		int sortColumn,
		boolean showGreyBox,
        boolean landscape,
		boolean drawGreenLines) {

		// A JFrame or JDialog owner becomes the parent. Any other owner, null included, gets a new
		// hidden JFrame as parent, so the modal dialog still has an owner.
		JDialog dlg;
        if (owner instanceof JFrame) {
            dlg = new JDialog((JFrame)owner, title, true);
        } else if (owner instanceof JDialog) {
            dlg = new JDialog((JDialog)owner, title, true);
        } else {
            dlg = new JDialog(new JFrame(), title, true);
        }
        TableSorter sorter=new TableSorter(model);
		JTable table=new JTable(sorter);
		applyFormat(widths, colors, toolTips, table);
		JScrollPane scroll=new JScrollPane(table,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter.addMouseListenerToHeaderInTable(table);
		// A failed sort is only logged, so the table still opens unsorted.
		try {
			sorter.setSortColNum(sortColumn);
			sorter.sortByColumn(sortColumn);
		} catch (NullPointerException e) {
			out(e);
		}
		// Each print width is the screen width divided by 5 with integer division. For example,
		// 100 becomes 20 and 4 becomes 0.
		printWidths=new int[widths.length];
		printTable=table;
		printHeading=title;
		int size=printWidths.length;
		printWidths2=new int[size];
		printYear=year;
		portrait=portrait;
		for (int i=0; i < widths.length; i++) {
			printWidths[i]=widths[i] / 5;
		}
        // Columns 0, 1, 2, 3 and 5 are read here. The model must have at least six columns with
        // non-null values, or toString throws. The row comes from the table, which goes through
        // the sorter, so it follows the order shown on screen.
        if(showGreyBox) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row=scUtility
							.printTable
							.getSelectedRow();
					String sidno=scUtility
							.printTable
							.getValueAt(row, 0)
							.toString();
					// The name is column 2, then column 3, then column 1, each followed by a
					// space.
					String name =
						scUtility.printTable.getValueAt(row, 2).toString()
						+ " " + scUtility
										.printTable
										.getValueAt(row, 3)
										.toString() + " " + scUtility
										.printTable
										.getValueAt(row, 1)
										.toString()
									+ " ";
					String grade =
						scUtility.printTable.getValueAt(row,5).toString();
					new AtPopupGrayBox(name,
							sidno,
							grade,
							scUtility.printYear, false, false,
							scUtility.master,
							scUtility.printDistrict,
							scUtility.printSchool);
				}
			});
		}
		// OK DIALOG BEGIN///////////////////////////////////////////////////////////////
		JButton okB= new JButton("OK");
		JButton printB= new JButton("PRINT");
		JButton emailB= new JButton("EMAIL JPAMS");
		JCheckBox show=new JCheckBox("Show?", showTextPane);
		JPanel temp =new JPanel(new FlowLayout());
		temp.add(okB);
		temp.add(printB);
		dlg.setSize(width, height);
		Container c=dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		// The dialog is centred on a fixed 800-wide area at height 300, not on the owner. Width
		// 600 and height 400 give (100, 100). Widths above 800 give a negative x.
		dlg.setLocation(
			((800 - width) / 2),
			(300 - height / 2));
		// The e-mail widths are the print widths divided by 4 again. A screen width of 100 becomes
		// 20 for print and 5 for e-mail.
		for (int i=0; i < size; i++) {
			printWidths2[i]=printWidths[i] / 4;
		}
		printDistrict=district;
		printSchool=school;
		printYear=year;
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showTextPane=show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				dlg.hide();
				dlg.dispose();
			}
		});
		emailB.addMouseListener(new MouseAdapter() {
		  public void mouseReleased(MouseEvent e) {
        	// The subject is the pane title, then ": ", then whatever the user types, which may be
        	// empty.
        	String sub = scUtility.printHeading + ": " +
            	scUtility.input("Please enter who you are, "+
                " where you are from,\nor leave blank.");
			// The message is built from the table at click time, so it uses the current sort
			// order.
			scUtility.printMessage=scUtility
				.convertTableToHTML(scUtility.printTable, scUtility.printWidths2);
          Vector data = new Vector();
          Vector head = new Vector();
          head.addElement("SEL");
          head.addElement("E-Mail");
          DefaultTableModel model = new DefaultTableModel(data, head);

          try {
            FileReader fr = new FileReader("txt/email.txt");
            BufferedReader br = new BufferedReader(fr);
            // A blank first row always leads the list, so a new address can be typed into it.
            // Empty lines in the file are skipped, so writing that blank row back does not add up
            // over time. If the file cannot be opened, the constructor throws before the
            // placeholder row is added, and the list stays empty.
            String line="";
            Vector row = new Vector();
            row.addElement(BOOLEAN_FALSE);
            row.addElement("");
            data.addElement(row);
            while (line != null) {
              line=br.readLine();
              if ((line != null) && (line.length() != 0)) {
                row = new Vector();
                row.addElement(BOOLEAN_FALSE);
                row.addElement(line);
                data.addElement(row);
              }

            }
          }catch (Exception e1) {
            out(e1);
          }

          GenericSelectionDialog g = new GenericSelectionDialog();
          scUtility.genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
          int size = scUtility.genericVector.size();

          // need to write back any new ones to the file here.
          try {
            // The file is rewritten from every row of the model, selected or not. This keeps
            // addresses typed into the dialog for the next time.
            FileWriter fw = new FileWriter("txt/email.txt");
            BufferedWriter bw = new BufferedWriter(fw);
            int size1 = model.getRowCount();
            for (int i = 0; i < (size1); i++) {
              String em = model.getValueAt(i,1).toString();
              bw.write(em);
              bw.newLine();
            }
            bw.flush();
            bw.close();
            fw.close();
        	}
        	catch (Exception e2) {
        	  out(e2);
        	}


          // and now we should have a vector of e-mailadresses, so:
          size = genericVector.size();
          // Nothing is sent when no address was chosen.
          if (size == 0) return;

          // Recipients are joined as "<a>, <b>" with no separator after the last one.
          StringBuffer sb = new StringBuffer();
          for (int h = 0; h < size;h++) {
            String email = scUtility.genericVector.elementAt(h).toString();
            sb.append('<');
            sb.append(email);
            if (h == (size - 1)) sb.append(">");
            else sb.append(">, ");

          }

          if (size != 0) scUtility.sendEmail(scUtility.printMessage, sub,
                 sb.toString());

        }
	  });
		//// OK DIALOG END
		scUtility.drawGreenLines=drawGreenLines;
		// INITIATE PRINT ACTION BEGIN ///////////
		printB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				TableModel mod=scUtility.printTable.getModel();
					String h3="DST:"+scUtility.printDistrict
							+"  SCH:"+scUtility.printSchool;
					// Orientation flag for ModelPrinter: 1 for portrait, 0 for landscape.
					int t=(scUtility.portrait?1:0);
				ModelPrinter mp =
					new ModelPrinter(mod,
						scUtility.printWidths,
						scUtility.tablePaneHeading1S,
						scUtility.printHeading,
						h3,
						t);
				mp.print();
			}
		});
		// INITIATE PRINT ACTION END /////////////
		dlg.show();
	}

	/**
	 * Same dialog as tablePane. When filename is given, it also saves the table as HTML before the
	 * dialog opens. Its print action uses the arguments captured here rather than the static print
	 * fields.
	 */
	public static void tablePane2(
		Object owner,
		TableModel model,
		int widths[],
		Color colors[],
		String toolTips[],
		int width,
		int height,
		String title,
		String district,
		String school,
		String year,
		String filename,
		int sortColumn,
		boolean showGreyBox,
		boolean landscape,
		String group,
		String printMsg,
		String factors,
		String version,
            int orientation) {

		JDialog dlg;
        if (owner instanceof JFrame) {
            dlg = new JDialog((JFrame)owner, title, true);
        } else if (owner instanceof JDialog) {
            dlg = new JDialog((JDialog)owner, title, true);
        } else {
            dlg = new JDialog(new JFrame(), title, true);
        }
        TableSorter sorter=new TableSorter(model);
		JTable table=new JTable(sorter);
		applyFormat(widths, colors, toolTips, table);
		JScrollPane scroll=new JScrollPane(table,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter.addMouseListenerToHeaderInTable(table);
		try {
			sorter.setSortColNum(sortColumn);
			sorter.sortByColumn(sortColumn);
		} catch (NullPointerException e) {
			out(e);
		}
		printWidths=new int[widths.length];
		printTable=table;
		printHeading=title;
		int size=printWidths.length;
		printWidths2=new int[size];
		printYear=year;
		portrait=portrait;
		for (int i=0; i < widths.length; i++) {
			printWidths[i]=widths[i] / 5;
		}
        if(showGreyBox) {
			table.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row=scUtility
							.printTable
							.getSelectedRow();
					String sidno=scUtility
							.printTable
							.getValueAt(row, 0)
							.toString();
					String name =
						scUtility.printTable.getValueAt(row, 2).toString()
						+ " " + scUtility
										.printTable
										.getValueAt(row, 3)
										.toString() + " " + scUtility
										.printTable
										.getValueAt(row, 1)
										.toString()
									+ " ";
					String grade =
						scUtility.printTable.getValueAt(row,5).toString();
					new AtPopupGrayBox(name,
							sidno,
							grade,
							scUtility.printYear, false, false,
							scUtility.master,
							scUtility.printDistrict,
							scUtility.printSchool);
				}
			});
		}
		// The file is written with the /5 print widths, before any user sort, so it uses the
		// initial sort order. A confirmation is shown before the dialog appears.
		if (filename != null) {
			String text=convertTableToHTML(printTable, printWidths);
			writeFile(filename, text, false);
			info(filename + " has been saved.");
		}
		// OK DIALOG BEGIN///////////////////////////////////////////////////////////////
		JButton okB= new JButton("OK");
		JButton printB= new JButton("PRINT");
		JButton emailB= new JButton("EMAIL JPAMS");
		JCheckBox show=new JCheckBox("Show?", showTextPane);
		JPanel temp =new JPanel(new FlowLayout());
		temp.add(okB);
		temp.add(printB);
		dlg.setSize(width, height);
		Container c=dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation(
			((800 - width) / 2),
			(300 - height / 2));
		for (int i=0; i < size; i++) {
			printWidths2[i]=printWidths[i] / 4;
		}
		printDistrict=district;
		printSchool=school;
		printYear=year;
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showTextPane=show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				dlg.hide();
				dlg.dispose();
			}
		});
		emailB.addMouseListener(new MouseAdapter() {
		  public void mouseReleased(MouseEvent e) {
        	String sub = scUtility.printHeading + ": " +
            	scUtility.input("Please enter who you are, "+
                " where you are from,\nor leave blank.");
			scUtility.printMessage=scUtility
				.convertTableToHTML(scUtility.printTable, scUtility.printWidths2);
          Vector data = new Vector();
          Vector head = new Vector();
          head.addElement("SEL");
          head.addElement("E-Mail");
          DefaultTableModel model = new DefaultTableModel(data, head);

          try {
            FileReader fr = new FileReader("txt/email.txt");
            BufferedReader br = new BufferedReader(fr);
            String line="";
            Vector row = new Vector();
            row.addElement(BOOLEAN_FALSE);
            row.addElement("");
            data.addElement(row);
            while (line != null) {
              line=br.readLine();
              if ((line != null) && (line.length() != 0)) {
                row = new Vector();
                row.addElement(BOOLEAN_FALSE);
                row.addElement(line);
                data.addElement(row);
              }

            }
          }catch (Exception e1) {
            out(e1);
          }

          GenericSelectionDialog g = new GenericSelectionDialog();
          scUtility.genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
          int size = scUtility.genericVector.size();

          // need to write back any new ones to the file here.
          try {
            FileWriter fw = new FileWriter("txt/email.txt");
            BufferedWriter bw = new BufferedWriter(fw);
            int size1 = model.getRowCount();
            for (int i = 0; i < (size1); i++) {
              String em = model.getValueAt(i,1).toString();
              bw.write(em);
              bw.newLine();
            }
            bw.flush();
            bw.close();
            fw.close();
        	}
        	catch (Exception e2) {
        	  out(e2);
        	}


          // and now we should have a vector of e-mailadresses, so:
          size = genericVector.size();
          if (size == 0) return;

          StringBuffer sb = new StringBuffer();
          for (int h = 0; h < size;h++) {
            String email = scUtility.genericVector.elementAt(h).toString();
            sb.append('<');
            sb.append(email);
            if (h == (size - 1)) sb.append(">");
            else sb.append(">, ");

          }

          if (size != 0) scUtility.sendEmail(scUtility.printMessage, sub,
                 sb.toString());

        }
	  });
		//// OK DIALOG END
		scUtility.drawGreenLines=drawGreenLines;
		// INITIATE PRINT ACTION BEGIN ///////////
		printB.addMouseListener(new MouseAdapter() {
			// The unscaled screen widths go to print, together with the group, message, factors,
			// version and orientation given to this call.
			public void mouseReleased(MouseEvent e) {
				TableModel mod=scUtility.printTable.getModel();
				scUtility.print(
						scUtility.getNameOfSchool(district,school,year),
						district,
						school,
						group,
						title,
						version,
						mod,
						widths,
						printMsg,
						factors,
            orientation);
			}
		});
		// INITIATE PRINT ACTION END /////////////
		dlg.show();
	}

	/**
	*	Display table in popup frame.
	*/
	public static void multiTablePane(Object owner, Hashtable hashData, Vector head, int[] validWidths, Color[] colors,
	String[] validToolTips, int width, int height, String title, String district, String school, String year, String filename, int sortColumn,
		boolean showGreyBox, boolean landscape)
	{
		// In case the enclosing component is null, provide default.
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame) owner, title, true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog) owner, title, true);
		else
			dlg = new JDialog(new JFrame(), title, true);
		Vector schools = new Vector(hashData.values());
		Enumeration temp0 = hashData.keys();
		// Tab order follows the sorted key list from sortEnumString, not the hashtable's own
		// order, and each tab's rows are fetched by key, so the unsorted values vector built above
		// only supplies the count.
		Vector schoolNums = sortEnumString(temp0, false);
		int size = schools.size();

		TableModel[] model = new TableModel[size];
		TableSorter[] sorter = new TableSorter[size];
		JTable[] table = new JTable[size];
		JScrollPane[] scroll = new JScrollPane[size];
		JTabbedPane tab = new JTabbedPane();

		printTables = table;
		printTab = tab;
		printDistrict = district;
		printSchool = school;
		printYear = year;

		// An empty hashtable reports "No errors found." and returns before any table, listener or
		// file is made; the static print fields set just above still point at the empty arrays.
		if(size == 0)
		{
			info("No errors found.");
			return;
		}

		for(int i=0;i<size;i++)
		{
			String schoolNum = (String) schoolNums.elementAt(i);
			Vector data = (Vector) hashData.get(schoolNum);

			// printTabIndex ends at the last tab index after this loop and nothing shown changes
			// it on tab switches, so the grey-box listener reads cells from the last school's
			// table.
			printTabIndex = i;
			model[i] = new ReadOnlyModel(data, head);
			sorter[i] = new TableSorter(model[i]);

			table[i] 	= new JTable(sorter[i]);
			applyFormat(validWidths, colors, validToolTips, table[i]);
			scroll[i] 		= new JScrollPane(table[i], JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 		// Show scrollbars as needed.
			tab.add(schoolNum, scroll[i]);

			// Set mode for table.
			table[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table[i].setColumnSelectionAllowed(false);
			table[i].setRowSelectionAllowed(false);
			table[i].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	// Turn off auto-resizing
																// so horizontal
																// scrollbars are add if
																// table is wider than
																// viewport.

			if(showGreyBox)
			{
				table[i].addMouseListener(new MouseAdapter()
				{
					public void mouseReleased(MouseEvent e)
					{
						// The row comes from printTable, which the change listener keeps on the
						// selected tab, while the cells come from printTables[printTabIndex]; both
						// point at the same table only when the last tab is showing.
						int row = printTable.getSelectedRow();
						String sidno = printTables[printTabIndex].getValueAt(row,0).toString();
						// The name is joined from columns 2, 3 and 1 in that order, with a
						// trailing space; column 0 is the sidno and column 5 the grade.
						String name = printTables[printTabIndex].getValueAt(row,2).toString() + " "
							+ printTables[printTabIndex].getValueAt(row, 3).toString() + " " +
							printTables[printTabIndex].getValueAt(row,1).toString() + " ";
						String grade = printTables[printTabIndex].getValueAt(row,5).toString();
						new AtPopupGrayBox(name, sidno, grade, printYear, false, false, master, printDistrict, printSchool);
					}
				});
			}
			sorter[i].addMouseListenerToHeaderInTable(table[i]);
			// A NullPointerException from the sorter is only logged, so that tab stays unsorted
			// but the dialog still opens.
			try
			{
				sorter[i].setSortColNum(sortColumn);
				sorter[i].sortByColumn(sortColumn);
			}
			catch(NullPointerException e)
			{
				out(e);
			}
		}

		// Widths are cut to a fifth for text output; for example a 200 pixel column becomes 40
		// characters and, below, 10 for the HTML copy.
		printWidths = new int[validWidths.length];
		printTable = table[0];
		printHeading = title;
		// From here size holds the column count, not the school count; the width loop further down
		// relies on that.
		size = printWidths.length;
		printWidths2 = new int[size];
		printYear = year;
		portrait = portrait;

		for(int i=0;i<validWidths.length;i++)
			printWidths[i] = validWidths[i]/5; //make widths smaller.

		// Switching tabs retargets printing and e-mail to the selected table and takes the school
		// code from the tab title.
		tab.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				// Retrieve current selected table and update school accordingly.
				int pg = printTab.getSelectedIndex();

				printTable = printTables[pg];

				printSchool = printTab.getTitleAt(pg);
			}
		});
		// One text file per school is written, named filename + school code + ".dat", before the
		// dialog is shown.
		if(filename != null)
		{
			for(int i=0;i<printTables.length;i++)
			{
				String text = convertTableToString(printTables[i], printWidths);
				writeFile(filename + printTab.getTitleAt(i) + ".dat", text, false);
			}
		}

		// Dialog buttons.
		JButton okB		= new JButton("OK");
		JButton printB	= new JButton("PRINT");
		JButton emailB  = new JButton("EMAIL JPAMS");
		JCheckBox show 	= new JCheckBox("Show?", showTextPane);
		JPanel temp 	= new JPanel(new FlowLayout());

		temp.add(okB);
		temp.add(printB);

		// Size, layout, and add buttons and coursePane.
		dlg.setSize(width, height);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(tab, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
			// Locate near center.
		dlg.setLocation((800 - width) / 2, (600 - height) / 2);

		for(int i=0;i<size;i++)
			printWidths2[i] = printWidths[i]/4;

		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});

		// Add mouse listeners to the buttons.
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		emailB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				// The subject is the dialog heading followed by whatever the user typed, which may
				// be blank.
				String sub 			= printHeading + ": " + input("Please enter who you are,  where you are from,\nor leave blank.");
				printMessage 		= convertTableToHTML(printTable, printWidths2);
				Vector data = new Vector();
				Vector head = new Vector();
				head.addElement("SEL");
				head.addElement("E-Mail");
				DefaultTableModel model = new DefaultTableModel(data, head);
				Vector row;
				try
				{
					// The selection list always begins with one blank address row, then one row
					// per non-empty line of txt/email.txt; a missing file leaves just the blank
					// row.
					FileReader fr = new FileReader("txt/email.txt");
					BufferedReader br = new BufferedReader(fr);
					String line = "";
					row = new Vector();
					row.addElement(BOOLEAN_FALSE);
					row.addElement("");
					data.addElement(row);
					// line is never null at this test, so the loop ends only when readLine throws
					// at end of stream and the catch below takes over.
					while (!line.equals(null))
					{
						line = br.readLine();
						if (line == null || line.length() == 0) continue;
						row = new Vector();
						row.addElement(BOOLEAN_FALSE);
						row.addElement(line);
						data.addElement(row);
					}
				}
				catch (Exception ex)
				{
					out (ex);
				}
				final GenericSelectionDialog g = new GenericSelectionDialog();
				genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
				genericVector.size();
				try
				{
					// The address file is rewritten from every row of the model, including the
					// leading blank row, so each save adds one more empty line; blank lines are
					// skipped on the next read.
					FileWriter fw = new FileWriter("txt/email.txt");
					BufferedWriter bw = new BufferedWriter(fw);
					int size = model.getRowCount();
					for (int i = 0; i < size; i++)
					{
						String em = model.getValueAt(i, 1).toString();
						bw.write(em);
						bw.newLine();
					}
					bw.flush();
					bw.close();
					fw.close();
				}
				catch (Exception ex)
				{
					out (ex);
				}
				int size = genericVector.size();
				// Nothing is sent when no address was picked.
				if (size == 0) return;
				StringBuffer sb = new StringBuffer();
				for (int h=0; h<size; h++)
				{
					String email = genericVector.elementAt(h).toString();
					// Picked addresses are wrapped in angle brackets and joined with ", ", e.g.
					// "<a>, <b>".
					sb.append('<');
					sb.append(email);
					if (h == size - 1)
						sb.append(">");
					else
						sb.append(">, ");
				}
				if (size != 0)
					sendEmail(printMessage, sub, sb.toString());
			}
		});
		printB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				int[] rowPrint = printTable.getSelectedRows();
				boolean row = true;
				int lastCount = printTable.getSelectedRowCount();
				// With no rows selected the returned array has length zero and so does lastCount,
				// so this loop does nothing and an empty row list is passed on.
				if (rowPrint.length == 0)
				{
					for (int i=0; i<lastCount; i++)
						rowPrint[i] = i;
					row = false;
				}

				// The report gathers every school's table, not only the selected tab.
				JTable jasperTable = create_jasper_data(schoolNums, printTables);
				String title = "JPAMS STS ERROR REPORT";
				String subheader = "";
				String schoolName = "";
				String left1 = "Dist: " + printDistrict + "  School: " + printSchool;
				String left2 = "";
				String left3 = "";
				String right1 = "";
				String right2 = "";
				String right3 = "";
				String program = "";
				dlg.setVisible(false);
				DisplayMessage swsMessage = 
					new DisplayMessage("JASPER", "Generating print job.  Please wait...");
				swsMessage.setVisible(true);
				new miscPrintJasperReport(jasperTable, 2, title, subheader, left1, left2, left3, right1, right2, right3, program, "", 
					7, 7, 0, rowPrint);
				dlg.dispose();
				swsMessage.dispose();
			}
		});

		dlg.show();
	}

	private static JTable create_jasper_data(Vector schools, JTable[] myTable)
	{
		//schools = vector that holds the schools
		JTable jasperTable = new JTable();
		Vector jasperVector = new Vector();
		Vector jasperHeaders = new Vector();

		// A 7-column first table gets seven headers, any other count six; every data row is built
		// with six values either way.
		if (myTable[0].getColumnCount() == 7)
		{
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Grad Date");
			jasperHeaders.addElement("AE");
			jasperHeaders.addElement("CE");
		}
		else
		{
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Error");
			jasperHeaders.addElement("Data");
		}

		for (int i=0; i<schools.size(); i++)
		{
			// Table i is matched to schools element i, so both must be in the same order as the
			// tabs.
			for (int j=0; j < myTable[i].getRowCount(); j++)
			{
				String school = schools.elementAt(i).toString();
				String number = myTable[i].getValueAt(j, 0).toString();
				String name = myTable[i].getValueAt(j, 1).toString();
				String sidno = myTable[i].getValueAt(j, 2).toString();
				String error = myTable[i].getValueAt(j, 3).toString();
				String data = myTable[i].getValueAt(j, 4).toString();
				Vector row = new Vector();
				row.addElement(school);
				row.addElement(number);
				row.addElement(name);
				row.addElement(sidno);
				row.addElement(error);
				row.addElement(data);
				jasperVector.addElement(row);
			}
		}
		jasperTable = new JTable(jasperVector, jasperHeaders);

		// Set width of table.
		int[] myWidths	= {0,0,0,0,0,0,0};

		if (myTable[0].getColumnCount() == 7)
		{
			myWidths[0]	= 30;
			myWidths[1]	= 30;
			myWidths[2]	= 200;
			myWidths[3]	= 60;
			myWidths[4]	= 80;
			myWidths[5]	= 30;
			myWidths[6]	= 30;
		}
		else
		{
			myWidths[0]	= 30;
			myWidths[1]	= 30;
			myWidths[2]	= 200;
			myWidths[3]	= 60;
			myWidths[4]	= 220;
			myWidths[5]  = 220;
		}

		TableColumn column	= null;

		// Min, max and preferred width are all set to pin each column at a fixed size in the
		// report.
		for(int j=0;j<jasperHeaders.size();j++)
		{
			column		= jasperTable.getColumnModel().getColumn(j);

			column.setMinWidth(myWidths[j]);
			column.setMaxWidth(myWidths[j]);
			column.setPreferredWidth(myWidths[j]);
		}

		return jasperTable;
	}

	/**
	*	Return list of sidnos with course currently/scheduled.
	*/
	public static Vector getSidnoWithCourse(String district, String school, String year, String corlocal)
	{
		Vector vec = new Vector();
		String sidno;

		try {
			ResultSet rs;
			// Formulate query to retrieve sidno for this course.

			if(school.equals("700"))
			{
				getSidnoWithCorWithOutPS.setString(1, district);
				getSidnoWithCorWithOutPS.setString(2, year);
				getSidnoWithCorWithOutPS.setString(3, corlocal);

				rs = getSidnoWithCorWithOutPS.executeQuery();
			}
			else
			{
				getSidnoWithCorWithPS.setString(1, district);
				getSidnoWithCorWithPS.setString(2, school);
				getSidnoWithCorWithPS.setString(3, year);
				getSidnoWithCorWithPS.setString(4, corlocal);

				rs = getSidnoWithCorWithPS.executeQuery();
			}
			// Jumping to the last row to count and then back needs a scrollable result set.
			rs.last();
			out(rs.getRow() + " students have requested this course ");
			rs.beforeFirst();
			while(rs.next())
			{
				sidno		= rs.getString("scsidno");
				// Null and blank sidnos are dropped, so the vector can be shorter than the logged
				// count.
				sidno		= sidno == null ? "" : sidno.trim();
				if(!sidno.equals(""))
					vec.addElement(sidno);
			}

			rs.close();
			rs = null;
		}
		catch (java.sql.SQLException e)
		{
			error("scUtility.getSidnoWithCourse(): " + e);
		}

		return vec;
	}

	public static void sendEmail(String msg, String subject, String returnEmail)
	{
		String m_sHostName	= "203.0.113.10";
		int m_iPort			= 25;
		String responseline;
		Socket smtpSocket = null;
		DataOutputStream os = null;
		DataInputStream is = null;
		Date dDate = new Date();
	    DateFormat dFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);


		try {
			smtpSocket = new Socket(m_sHostName, m_iPort);
			os = new DataOutputStream(smtpSocket.getOutputStream());
			is = new DataInputStream(smtpSocket.getInputStream());
		}
		catch (Exception e) {
			System.out.println ("Host " + m_sHostName + "unknown");
		}

		try {
			// All commands are written before any reply is read; the reply loop stops at the first
			// line holding "Ok" or at end of stream, and "E-mail has been sent." shows either way.
			os.writeBytes("HELO\r\n");
			os.writeBytes("MAIL From: " + returnEmail + "\r\n");
			// error check stuff remaining
			os.writeBytes("RCPT To: <reports@mail.example>\r\n");
			// error check stuff remaining
			os.writeBytes("DATA\r\n");
			os.writeBytes("X-Mailer: Via Java\r\n");
	        os.writeBytes("DATE: " + dFormat.format(dDate) + "\r\n");
	        os.writeBytes("From: " + returnEmail + "\r\n");
	        os.writeBytes("To:  <reports@mail.example>\r\n");
	        os.writeBytes("MIME-Version: 1.0;\r\n");
	        os.writeBytes("Content-Type: text/html; charset=us-ascii;\r\n");
	        os.writeBytes("Content-Transfer-Encoding: 7bit;\r\n");
	        // The blank line after Subject ends the headers; the body is the HTML text, and a line
	        // "\r\n.\r\n" ends the DATA section.
	        os.writeBytes("Subject: " + subject + "\r\n\r\n");
	        os.writeBytes(msg + "\r\n");

			// error check stuff remaining
			os.writeBytes("\r\n.\r\n");
			// error check stuff remaining
			os.writeBytes("QUIT\r\n");
			boolean isError = true;

			while ((responseline = is.readLine()) != null)
			{
				if (responseline.indexOf("Ok") != -1)
				{
					break;
				}
			}
			info("E-mail has been sent.");
		}
		catch (Exception e) {
			System.out.println("Cannot send email as an error occurred.");
		}

	}

	/**
	*	Convert jTable into HTML format.
	*/
	public static String convertTableToHTML(JTable tab, int[] widths)
	{
		int rows = tab.getRowCount();
		int cols = tab.getColumnCount();
		StringBuffer sb = new StringBuffer();

		sb.append("<HTML>\n");
		// Only the first four column names become headers, while each row writes every column, so
		// wider tables have more cells than header cells.
		sb.append("<TABLE BORDER=\"1\" WIDTH=\"80%\" ALIGN=\"CENTER\" BORDERCOLOR=\"#FF0700\" CELLSPACING=\"3\" CELLPADDING=\"3\">");
		sb.append("<TR>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(0).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(1).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(2).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(3).getIdentifier().toString() + " </TH>\n");
		sb.append("</TR>\n");
		sb.append("<TR>\n");

		// Loop through each row in table. Truncate data.
		for(int i=0; i<rows; i++)
		{
			sb.append("<TR>");
			for(int j=0; j<cols; j++)
			{
				int width = widths[j];
				// Each cell is truncated to one less than its width, padded with spaces, and
				// widths needs an entry for every column.
				String temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				sb.append("<TD> " + temp + "</TD>\n");
			}
			sb.append(" </TR>\n");
		}
		sb.append("<TABLE>\n");
		sb.append("</HTML>");
		return sb.toString();
	}

	/**
	*	Return state code for cocorcode.
	*/
	public static String getCocorcode(String cocorlocal, String school)
	{
		ResultSet r;
		String code = "";
		try
		{
			getStateCode.setString(1, school);
			getStateCode.setString(2, cocorlocal);
			r = getStateCode.executeQuery();

			// first() on an empty result makes getString throw SQLException, which the outer catch
			// takes, and "" is returned.
			r.first();
			try
			{
				// A null code value throws on trim and is turned into "".
				code = r.getString("cocorcode").trim();
			}
			catch(NullPointerException e)
			{
				code = "";
			}

			r.close();
			r = null;
		}
		catch(SQLException sqle) {}

		return code;
	}

	/**
	 * skschool is not used; the lookup is by course code only. On SQLException the array keeps
	 * nulls instead of "".
	 */
	public static String[] getCoinfo(String cocorlocal, String skschool)
	{
		final int NUM_FIELDS = 4;
		String[] coinfo = new String[NUM_FIELDS];
		ResultSet r;

		try {
			getCourseInfoPS.setString(1, cocorlocal);
			r = getCourseInfoPS.executeQuery();
			r.beforeFirst();
			if(r.next()) {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = r.getString(i+1);
					coinfo[i] = coinfo[i] == null ? "" : coinfo[i].trim();
				}
			}
			else {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = "";
				}
			}

			r.close();
			r = null;
		}
		catch (SQLException e) {
			System.out.println(e.toString());
		}

		return coinfo;
	}

	public static String[] getCoinfoElem(String cocorlocal, String skschool, String grade)
	{
		final int NUM_FIELDS = 4;
		String[] coinfo = new String[NUM_FIELDS];
		ResultSet r;

		try {
			getCourseInfoPS_elem.setString(1, cocorlocal);
			// A grade that is not a number throws NumberFormatException, which is not caught here.
			getCourseInfoPS_elem.setInt(2, Integer.parseInt(grade));
			r = getCourseInfoPS_elem.executeQuery();
			r.beforeFirst();
			if(r.next()) {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = r.getString(i+1);
					coinfo[i] = coinfo[i] == null ? "" : coinfo[i].trim();
				}
			}
			else {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = "";
				}
			}

			r.close();
			r = null;
		}
		catch (SQLException e) {}

		return coinfo;
	}

	/**
	*	Convert jTable into formatted column text.
	*/
	public static String convertTableToString(JTable tab, int[] widths)
	{
		int rows = tab.getRowCount();
		int cols = tab.getColumnCount();
		StringBuffer sb = new StringBuffer();
		// Only the first four column names go in the header line, each cut to its full width,
		// while data cells use width minus one plus a space.
		sb.append(truncate(tab.getColumnModel().getColumn(0).getIdentifier().toString(), widths[0]));
		sb.append(truncate(tab.getColumnModel().getColumn(1).getIdentifier().toString(), widths[1]));
		sb.append(truncate(tab.getColumnModel().getColumn(2).getIdentifier().toString(), widths[2]));
		sb.append(truncate(tab.getColumnModel().getColumn(3).getIdentifier().toString(), widths[3]));
		sb.append('\n');
		// Loop through each row in table. Truncate data.
		for(int i=0; i<rows; i++)
		{
			for(int j=0; j<cols; j++)
			{
				int width = widths[j];
				String temp;
				if(j == cols-1)
					temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				else
					temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				sb.append(temp);
				sb.append(' ');
			}
			sb.append('\n');
		}
		return sb.toString();
	}

    static final class Renderer1 extends DefaultTableCellRenderer
    {
        int val = 10;

        JTable verCourseTable;

        public Renderer1( final JTable verCourseTable, int val )
        {
            this.val = val;
            this.verCourseTable = verCourseTable;
            setHorizontalAlignment( SwingConstants.CENTER );

            addPropertyChangeListener( "text", new PropertyChangeListener()
            {
                public void propertyChange( PropertyChangeEvent e )
                {
                    String txt = e.getNewValue().toString();
                    int givenVal = scUtility.parseInt( txt );

                    if( givenVal >= Renderer1.this.val )
                        setBorder( BorderFactory.createLineBorder( Color.red ) );
                    else
                        setBorder( null );
                }
            } );
        }

        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column )
        {
            Border redBorder = BorderFactory.createLineBorder( Color.red );
            Border blueBorder = BorderFactory.createLineBorder( Color.blue );

            super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

            if( value == null )
                return this;

            int givenVal = scUtility.parseInt( value.toString() );

            setText( value.toString() );

            if( row == column )
                setBorder( blueBorder );
            else if( givenVal >= val && value.toString().length() != 0 )
                setBorder( redBorder );
            else
                setBorder( null );

            String cor1 = null;
            String cor2 = null;

            try
            {
                cor1 = verCourseTable.getValueAt( row, 0 ).toString();
                cor2 = verCourseTable.getValueAt( column, 0 ).toString();
            }
            catch( Exception e )
            {
                scUtility.out( "scUtility.Renderer1: " + e.toString() );
            }

            StringBuffer sb = new StringBuffer();

            sb.append( '"' );
            sb.append( cor1 );
            sb.append( "\" / \"" );
            sb.append( cor2 );
            sb.append( "\" (" );
            sb.append( givenVal );
            sb.append( ')' );

            setToolTipText( sb.toString() );

            return this;
        }
    }

    /*******************************
     *
     *  STATIC METHODS
     * ***********/

    public static File showFileSave( Object owner, String filename )
    {
        int n = 0;
        file = new File( filename );
        System.out.println( "Writing file..." );
        saveDialog = new JFileChooser();
        saveDialog.setSelectedFile( file );
        saveDialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
        if( owner instanceof JFrame )
            n = saveDialog.showSaveDialog( ( JFrame ) owner );
        else
            n = saveDialog.showSaveDialog( ( JDialog ) owner );

        if( n != JFileChooser.CANCEL_OPTION && n != -1 )
        {
            file = saveDialog.getSelectedFile();
            return file;
        }

        return null;
    }

    public static File showFileOpen( Object owner, String filename )
    {
        int n = 0;
        File file = new File( filename );
        System.out.println( "Opening file..." );
        JFileChooser saveDialog = new JFileChooser();
        saveDialog.setSelectedFile( file );
        if( owner instanceof JFrame )
            n = saveDialog.showOpenDialog( ( JFrame ) owner );
        else
            n = saveDialog.showOpenDialog( ( JDialog ) owner );
        if( n != JFileChooser.CANCEL_OPTION && n != -1 )
        {
            file = saveDialog.getSelectedFile();
            return file;
        }
        return null;
    }

    static public void exceptionTrace( Exception e )
    {
        exceptionTrace( null, e );
    }

    static public void exceptionTrace( final Window owner, Exception e )
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );

        e.printStackTrace( pw );

        textPane( owner, sw.getBuffer().toString(), 600, "Error", true );
    }

    public static String formatDate1( String text )
    {
        StringTokenizer st = new StringTokenizer( text, "-" );
        int iYear = 0, iMonth = 0, iDay = 0;
        try
        {
            String temp = st.nextToken();
            iYear = scUtility.parseInt( temp );
            temp = st.nextToken();
            iMonth = scUtility.parseInt( temp );
            temp = st.nextToken();
            iDay = scUtility.parseInt( temp );
        }
        catch( Exception e )
        {}
        String sYear = "" + iYear, sMonth = ( iMonth >= 10 ) ? ( "" + iMonth )
                : ( "0" + iMonth ), sDay = ( iDay >= 10 ) ? ( "" + iDay )
                : ( "0" + iDay );
        if( iYear != 0 )
            return sMonth + sDay + sYear;
        else
            return null;
    }

    public static Vector getAllSectionsNONRemote( String district,
            String school, String year, String recourse )
    {
        Vector vec = new Vector();
        try
        {
            getSectPSaNONRemote.setString( 1, year );
            getSectPSaNONRemote.setString( 2, district );
            getSectPSaNONRemote.setString( 3, school );
            getSectPSaNONRemote.setString( 4, recourse );
            ResultSet rs = getSectPSaNONRemote.executeQuery();
            for( rs.beforeFirst(); rs.next(); )
            {
                Vector row = new Vector();
                String section = rs.getString( "resection" );
                String period = rs.getString( "reperiod" );
                String resem = rs.getString( "resemester" );
                String resem2 = rs.getString( "resemester2" );
                String resem3 = rs.getString( "resemester3" );
                String resem4 = rs.getString( "resemester4" );
                String regp1 = rs.getString( "regp1" );
                String regp2 = rs.getString( "regp2" );
                String regp3 = rs.getString( "regp3" );
                String regp4 = rs.getString( "regp4" );
                String reroom = rs.getString( "reroom" );
                String reteacher = rs.getString( "reteacher" );
                String recnum = rs.getString( "recnum" );
                String remax = rs.getString( "remax" );
                String restaffnum = rs.getString( "restaffnum" );
                String regrade = rs.getString( "regrade" );
                String reteam = rs.getString( "reteam" );
                section = ( section != null ) ? section.trim() : "";
                period = ( period != null ) ? period.trim() : "";
                resem = ( resem != null ) ? resem.trim() : "N";
                resem2 = ( resem2 != null ) ? resem2.trim() : "N";
                resem3 = ( resem3 != null ) ? resem3.trim() : "N";
                resem4 = ( resem4 != null ) ? resem4.trim() : "N";
                regp1 = ( regp1 != null ) ? regp1.trim() : "";
                regp2 = ( regp2 != null ) ? regp2.trim() : "";
                regp3 = ( regp3 != null ) ? regp3.trim() : "";
                regp4 = ( regp4 != null ) ? regp4.trim() : "";
                remax = ( remax != null ) ? remax.trim() : "";
                resem = ( resem.length() != 0 ) ? resem : "N";
                resem2 = ( resem2.length() != 0 ) ? resem2 : "N";
                resem3 = ( resem3.length() != 0 ) ? resem3 : "N";
                resem4 = ( resem4.length() != 0 ) ? resem4 : "N";
                recnum = ( recnum != null ) ? recnum.trim() : "";
                restaffnum = ( restaffnum != null ) ? restaffnum : "";
                regrade = ( regrade != null ) ? regrade.trim() : "";
                reteam = ( reteam != null ) ? reteam.trim() : "";
                row.addElement( recourse );
                row.addElement( section );
                row.addElement( period );
                row.addElement( resem );
                row.addElement( resem2 );
                row.addElement( resem3 );
                row.addElement( resem4 );
                row.addElement( regp1 );
                row.addElement( regp2 );
                row.addElement( regp3 );
                row.addElement( regp4 );
                row.addElement( reteacher );
                row.addElement( reroom );
                row.addElement( recnum );
                row.addElement( remax );
                row.addElement( restaffnum );
                row.addElement( regrade );
                row.addElement( reteam );
                vec.addElement( row );
            }
        }
        catch( SQLException e )
        {
            scUtility.error( e );
        }
        return vec;
    }

    public static Vector getAllSections( String district, String school,
            String year, String recourse )
    {
        Vector vec = new Vector();
        try
        {
            getSectPSa.setString( 1, district );
            getSectPSa.setString( 2, school );
            getSectPSa.setString( 3, year );
            getSectPSa.setString( 4, recourse );
            ResultSet rs = getSectPSa.executeQuery();
            for( rs.beforeFirst(); rs.next(); )
            {
                Vector row = new Vector();
                String section = rs.getString( "resection" );
                String period = rs.getString( "reperiod" );
                String resem = rs.getString( "resemester" );
                String resem2 = rs.getString( "resemester2" );
                String resem3 = rs.getString( "resemester3" );
                String resem4 = rs.getString( "resemester4" );
                String regp1 = rs.getString( "regp1" );
                String regp2 = rs.getString( "regp2" );
                String regp3 = rs.getString( "regp3" );
                String regp4 = rs.getString( "regp4" );
                String reroom = rs.getString( "reroom" );
                String reteacher = rs.getString( "reteacher" );
                String recnum = rs.getString( "recnum" );
                String remax = rs.getString( "remax" );
                String restaffnum = rs.getString( "restaffnum" );
                String regrade = rs.getString( "regrade" );
                String reteam = rs.getString( "reteam" );
                section = ( section != null ) ? section.trim() : "";
                period = ( period != null ) ? period.trim() : "";
                resem = ( resem != null ) ? resem.trim() : "N";
                resem2 = ( resem2 != null ) ? resem2.trim() : "N";
                resem3 = ( resem3 != null ) ? resem3.trim() : "N";
                resem4 = ( resem4 != null ) ? resem4.trim() : "N";
                regp1 = ( regp1 != null ) ? regp1.trim() : "";
                regp2 = ( regp2 != null ) ? regp2.trim() : "";
                regp3 = ( regp3 != null ) ? regp3.trim() : "";
                regp4 = ( regp4 != null ) ? regp4.trim() : "";
                remax = ( remax != null ) ? remax.trim() : "";
                resem = ( resem.length() != 0 ) ? resem : "N";
                resem2 = ( resem2.length() != 0 ) ? resem2 : "N";
                resem3 = ( resem3.length() != 0 ) ? resem3 : "N";
                resem4 = ( resem4.length() != 0 ) ? resem4 : "N";
                recnum = ( recnum != null ) ? recnum.trim() : "";
                restaffnum = ( restaffnum != null ) ? restaffnum : "";
                regrade = ( regrade != null ) ? regrade.trim() : "";
                reteam = ( reteam != null ) ? reteam.trim() : "";
                row.addElement( recourse );
                row.addElement( section );
                row.addElement( period );
                row.addElement( resem );
                row.addElement( resem2 );
                row.addElement( resem3 );
                row.addElement( resem4 );
                row.addElement( regp1 );
                row.addElement( regp2 );
                row.addElement( regp3 );
                row.addElement( regp4 );
                row.addElement( reteacher );
                row.addElement( reroom );
                row.addElement( recnum );
                row.addElement( remax );
                row.addElement( restaffnum );
                row.addElement( regrade );
                row.addElement( reteam );
                vec.addElement( row );
            }
        }
        catch( SQLException e )
        {
            scUtility.error( e );
        }
        return vec;
    }

    public static JDialog doTerms()
    {
        final JButton butt1 = new JButton( "OK" );
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        final JDialog jd = new JDialog( new JDialog(), "Terms of Use", false );
        Container jp = jd.getContentPane();
        jp.setLayout( new BorderLayout( 5, 5 ) );
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        JPanel bp;
        jp.add( jtp );
        jtp.setEditable( false );
        jtp.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
        try
        {
            fr = new FileReader( "terms" );
        }
        catch( FileNotFoundException e )
        {
            JOptionPane.showMessageDialog( null, "Terms of Use File NOT Found!",
                    "Error", JOptionPane.ERROR_MESSAGE );
            return null;
        }
        br = new BufferedReader( fr );
        StyleConstants.setFontSize( style, 12 );
        StyleConstants.setForeground( style, Color.black );
        String line;
        try
        {
            while( ( line = br.readLine() ) != null )
            {
                doc.insertString( doc.getLength(), line + "\n", style );
            }
        }
        catch( BadLocationException be )
        {}
        catch( IOException e )
        {
            JOptionPane.showMessageDialog( null,
                    "Error while reading Terms of Use File!", "Error",
                    JOptionPane.ERROR_MESSAGE );
            return null;
        }
        JScrollPane jsp = new JScrollPane( jtp,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        jp.add( jsp, BorderLayout.CENTER );
        bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
        bp.add( butt1 );
        butt1.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jd.dispose();
            }
        } );
        jp.add( bp, BorderLayout.SOUTH );
        jd.setLocation( 70, 70 );
        jd.setSize( 640, 480 );
        return jd;
    }

    public static void showAboutDialog( String program, String version,
            String cls )
    {
        AboutDialogBox adb = new AboutDialogBox( new JFrame(), program, cls,
                version );
        Dimension adbSize = adb.getPreferredSize();
        Dimension frmSize = new Dimension( 800, 600 );
        adb.setLocation( ( frmSize.width - adbSize.width ) / 2,
                ( frmSize.height - adbSize.height ) / 2 );
        adb.setModal( true );
        adb.show();
        adb = null;
    }

    public static void closeAll()
    {
        if( redBoxDlg != null )
            redBoxDlg.dispose();
    }

    // *******************************************************
    //   Static Inner Class             *
    // *******************************************************

    static public class scButton extends JButton
    {
        String className;

        Class pFrame;

        Object pf;

        public scButton( String text, String toolTip, Color color )
        {
            super( text );

            setToolTipText( toolTip );

            setBackground( color );
        }

        public scButton( String text, String toolTip )
        {
            super( text );

            setToolTipText( toolTip );

            setBackground( scUtility.darkBlue );

            addMouseListener( new MouseAdapter()
            {
                public void mouseEntered( MouseEvent e )
                {
                    if( isEnabled() )
                        setBackground( scUtility.mediumGreen );
                }

                public void mouseExited( MouseEvent e )
                {
                    setBackground( scUtility.darkBlue );
                }
            } );
        }

        public scButton( String text, String toolTip, Font f )
        {
            this( text, toolTip );

            setFont( f );

            addMouseListener( new MouseAdapter()
            {
                public void mouseEntered( MouseEvent e )
                {
                    setBackground( scUtility.mediumGreen );
                }

                public void mouseExited( MouseEvent e )
                {
                    setBackground( scUtility.darkBlue );
                }
            } );
        }

        public scButton( String text, String toolTip, String className )
        {
            this( text, toolTip );

            this.className = className;

            addActionListener( new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    String cls = scButton.this.className;

                    try
                    {
                        pFrame = Class.forName( cls );
                    }
                    catch( ClassNotFoundException nf )
                    {
                        pFrame = null;
                    }

                    if( pFrame == null )
                    {
                        scUtility.error( "Program not found." );
                        return;
                    }

                    Constructor[] cons = pFrame.getConstructors();

                    Constructor build = null;

                    for( int i = 0; i < cons.length; ++i )
                    {
                        Class[] classes = cons[ i ].getParameterTypes();
                        if( classes.length == 1 )
                        {
                            if( classes[ 0 ].toString().equals(
                                    "class pams.Master" ) )
                            {
                                build = cons[ i ];
                                break;
                            }
                        }
                    }

                    try
                    {
                        if( build != null )
                            pf = build.newInstance( scUtility.master );
                        else
                            pf = pFrame.newInstance();
                    }
                    catch( InvocationTargetException ite )
                    {
                        scUtility.error( "Invocation Error" );
                        ite.printStackTrace();
                        return;
                    }
                    catch( IllegalAccessException iae )
                    {
                        scUtility.error( "Access Denied." );
                        iae.printStackTrace();
                        return;
                    }
                    catch( InstantiationException ise )
                    {
                        scUtility.error( "Invocation Error" );
                        ise.printStackTrace();
                        return;
                    }
                    catch( NullPointerException ee )
                    {
                        scUtility.error( ee );
                        ee.printStackTrace();
                        return;
                    }
                    if( !( pf instanceof PAMSFrame ) )
                    {
                        if( pf instanceof Frame )
                            ( ( Frame ) pf ).show();
                    }
                }
            } );
        }
    }

    public static Vector isStudentSpecial( String district, String school,
            String year, String sidno, Vector codes )
    {
        final int NUM_SPECIAL_CODES = 10;
        String[] stuInfo = getStuInfo( district, school, year, sidno );
        Vector satisfyCode = null;

        if( stuInfo == null )
        {
            return null;
        }

        int size = codes.size();

        for( int i = 0; i < size; ++i )
        {
            String srchCode = codes.elementAt( i ).toString();

            for( int j = 13; j < 13 + NUM_SPECIAL_CODES; ++j )
            {
                String stuCode = stuInfo[ j ];
                if( stuCode.equalsIgnoreCase( srchCode ) )
                {
                    if( satisfyCode == null )
                        satisfyCode = new Vector();
                    satisfyCode.addElement( stuCode );
                }
            }
        }

        return satisfyCode;
    }

    public static String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform;
        String dateformat;
        String currdate;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform = new SimpleDateFormat();
        dateformat = "MM/dd/yyyy";
        currdate = null;
        dateform.applyPattern( dateformat );
        currdate = dateform.format( realDate.getTime() );
        return currdate;
    }

    //****************************
    //                           *
    // static Inner Class        *
    //                           *
    //****************************

    public static class VerticalTextField extends JPanel
    {
        private String text;

        private GridLayout layout;

        private JTextField[] textFields;

        private int MAX_ROW = 10;

        public VerticalTextField( String text, int rows )
        {

            MAX_ROW = rows;

            this.text = text;

            if( this.text == null )
                this.text = null;

            setText( text );
        }

        public void setText( String text )
        {
            removeAll();

            this.text = text;

            if( text == null )
                this.text = "";

            int length = this.text.length();

            textFields = new JTextField[ MAX_ROW ];

            layout = new GridLayout( MAX_ROW, 1 );

            setLayout( layout );

            setBorder( new EtchedBorder( EtchedBorder.LOWERED ) );

            for( int i = 0; i < MAX_ROW; ++i )
            {
                if( i < length )
                {
                    textFields[ i ] = new JTextField( this.text.charAt( i ) + "" );
                    textFields[ i ].setEditable( false );
                    textFields[ i ].setBorder( null );
                    add( textFields[ i ] );
                }
            }
        }

        public String getText()
        {
            return text;
        }
    }

    public static Vector loadStateCourses()
    {
        final Vector v = new Vector();
        Vector row = new Vector();

        String sql;
        ResultSet rs;

        try
        {
            dlstatic = new DataLink( PAMSFrame.getConnection() );
        }
        catch( Exception insdl )
        {
            insdl.printStackTrace();
            System.out.println( "exception insdl is:  " + insdl.toString() );
        }

        try
        {
            sql = "select cocorstate, cocode,cocat from coursestate order by cocorlocal";
            rs = dlstatic.executeQuery( sql, false );
            rs.beforeFirst();
            String corlocal, cocode, cat;
            while( rs.next() )
            {
                corlocal = rs.getString( "cocorstate" );
                cocode = rs.getString( "cocode" );
                row = new Vector();
                corlocal = ( corlocal == null ) ? "" : corlocal.trim();
                cocode = ( cocode == null ) ? "" : cocode.trim();

                cat = String.valueOf( rs.getString( "cocat" ) ).trim();
                cat = ( cat.equals( "null" ) ) ? "" : cat;
                row.addElement( corlocal );
                row.addElement( cocode );
                row.addElement( cat );
                v.addElement( row );
            }
            rs.close();
            rs = null;
        }
        catch( SQLException e )

        {
            out( e );
        }

        return v;
    }

    public static Vector fixArray( Object[][] array, int rowSize, int colSize )
    {
        Vector vec = new Vector();
        for( int ii = 0; ii < rowSize; ++ii )
        {
            Vector row = new Vector();
            for( int jj = 0; jj < colSize; ++jj )
            {
                row.addElement( array[ ii ][ jj ] );
            }
            vec.addElement( row );
        }
        return vec;
    }

    public static Vector sortStringVector( Vector v, int col1, boolean asc1,
            int col2, boolean asc2, int col3, boolean asc3 )
    {
        final Vector temp = new Vector();
        return temp;
    }

	/**
	 * Bubble sorts a Vector of Object[] rows on column col.
	 * Other list shapes are not sorted.
	 */
	public static Object sort(Object list, int col, boolean desc) {
		Vector returnVec = new Vector();
		Object[] returnArray = null;

		if (list instanceof Vector) {
			Vector tempListVec = (Vector) list;
			// The clone is never read. Rows are swapped in place in the caller's vector, which is
			// also the vector returned.
			Vector tempListVec2 = (Vector) tempListVec.clone();
			int rows;
			rows = tempListVec.size();

			// An empty Vector comes back as the same object, unsorted.
			if (rows < 1) {
				return list;
			}
			// The element type is judged from the first row only. Every row must be an Object[]
			// whose column col holds a Comparable of one mutually comparable type.
			if (tempListVec.elementAt(0) instanceof java.util.Vector) {

				return returnVec;
			} else if (tempListVec.elementAt(0) instanceof Object[]) {

				boolean flipped;
				Object[] maxCompareRow = null;
				Object[] row;
				Comparable compareVal1;
				Comparable compareVal2;

				// Each pass bubbles the largest row (or the smallest, when desc is set) to index
				// i. A pass with no swaps means the rows are already in order, so the method
				// returns early.
				for (int i = rows - 1; i >= 0; i--) {
					flipped = false;
					for (int j = 0; j < i; j++) {
						row = (Object[]) tempListVec.elementAt(j);
						Object[] row2 = (Object[]) tempListVec.elementAt(j + 1);

						compareVal2 = (Comparable) row2[col];
						compareVal1 = (Comparable) row[col];

						// A null in column col throws NullPointerException here.
						int c = compareVal1.compareTo(compareVal2);				
						if (desc) {
							if (c < 0) {
								tempListVec.setElementAt(row2, j);
								tempListVec.setElementAt(row, j + 1);
								flipped = true;
							}
						} else {
							if (c > 0) {
								tempListVec.setElementAt(row2, j);
								tempListVec.setElementAt(row, j + 1);
								flipped = true;
							}
						}
					}
					if (!flipped) {
						return tempListVec;
					}
				}
				return tempListVec;
			}
			return null;
		} else if (list instanceof Object[]) {
			// An Object[] argument always gives null. An empty array throws
			// ArrayIndexOutOfBoundsException on this first-element check.
			if (((Object[]) list)[0] instanceof java.util.Vector) {
				return returnArray;
			} else if (((Object[]) list)[0] instanceof Object[]) {				
				return returnArray;
			}			
			return null;
		}
		return null;
	}

	/**
	 * This consumes the enumeration. Every element must be a String, and the result is a new
	 * Vector sorted by String.compareTo.
	 */
	public static Vector sortEnumString(Enumeration e, boolean desc) {
		Vector tempListVec = new Vector();
		while (e.hasMoreElements()) {
			tempListVec.add(e.nextElement());
		}
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		String row;
		String row2;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (String) tempListVec.elementAt(j);
				row2 = (String) tempListVec.elementAt(j + 1);

				compareVal2 = row2;
				compareVal1 = row;

				int c = compareVal1.compareTo(compareVal2);

				if (desc) {
					if (c < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (c > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	}

	public static Vector sortVectorOfVector_String(Vector v, int c, boolean desc) {
		// Only the outer vector is copied. The row Vectors are shared with v, and v keeps its
		// order.
		Vector tempListVec = new Vector(v);
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		Vector row;
		Vector row2;
		String s;
		String s2;
		int comp;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (Vector) tempListVec.elementAt(j);
				row2 = (Vector) tempListVec.elementAt(j + 1);
				// Values are compared by their toString() text, so "10" sorts before "9".
				s = row.elementAt(c).toString();
				s2 = row2.elementAt(c).toString();

				compareVal2 = s;
				compareVal1 = s2;

				comp = compareVal1.compareTo(compareVal2);				
				if (desc) {
					if (comp < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (comp > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	}

	public static Vector sortVectorOfArray_String(Vector v, int c, boolean desc) {
		// The rows are shared String[] objects. Column c must be non-null in every row.
		Vector tempListVec = new Vector(v);
		int rows;
		rows = tempListVec.size();
		boolean flipped;
		String[] row;
		String[] row2;
		String s;
		String s2;
		int comp;
		Comparable compareVal1;
		Comparable compareVal2;
		for (int i = rows - 1; i >= 0; i--) {
			flipped = false;
			for (int j = 0; j < i; j++) {
				row = (String[]) tempListVec.elementAt(j);
				row2 = (String[]) tempListVec.elementAt(j + 1);
				s = row[c].toString();
				s2 = row2[c].toString();

				compareVal2 = s;
				compareVal1 = s2;

				comp = compareVal1.compareTo(compareVal2);				
				if (desc) {
					if (comp < 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				} else {
					if (comp > 0) {
						tempListVec.setElementAt(row2, j);
						tempListVec.setElementAt(row, j + 1);
						flipped = true;
					}
				}
			}
			if (!flipped) {
				return tempListVec;
			}
		}
		return tempListVec;
	}

	public static boolean isConsolidated(String district) { 
		// This is a plain membership test on the entries stored under the [consolidated_districts]
		// key.
		Vector v = readFileVector("[consolidated_districts]");
		return v.contains(district);
	}

	/**
	 * Selection sort of String[] rows on the numeric value of column col.
	 * Empties v; the scan of each pass ends when elementAt runs past the end.
	 */
	public static Vector sortVector(Vector v, int col, boolean lowToHigh) {
		// Each row is a String[] whose column col must parse as an int. For example, values 5, 2,
		// 9 in lowToHigh order come out as 2, 5, 9. Ties keep their input order, because only a
		// strictly better value replaces the current pick.
		int size = v.size();
		int value = 0;
		int most, mostIndex;
		String[] rec;

		Vector temp = new Vector();
		if (lowToHigh) {
			// This starting value is overwritten inside the loop before any comparison is made.
			most = 9999;
		} else {
			most = -1;
		}

		while (size != 0) {
			size = v.size();
			mostIndex = 0;
			if (lowToHigh) {
				// The low-to-high pass picks the smallest value below 99999. If every value is
				// 99999 or more, mostIndex stays 0 and the first row is taken.
				most = 99999;
			} else {
				// The high-to-low pass picks values above -1. If every value is -1 or less, the
				// first remaining row is taken.
				most = -1;
			}
			if (size == 0) {
				return temp;
			}

			try {
				// The loop has no end condition. Vector.elementAt throws
				// ArrayIndexOutOfBoundsException once i reaches size(), and the catch block then
				// moves the chosen row.
				for (int i = 0;; i++) {
					rec = (String[]) v.elementAt(i);
					value = parseInt(rec[col]);

					if (lowToHigh) {
						if (value < most) {
							most = value;
							mostIndex = i;
						}
					} else {
						if (value > most) {
							most = value;
							mostIndex = i;
						}
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				// Each pass moves exactly one row from v to temp. So v is empty when the method
				// returns, and the caller's vector is changed.
				temp.addElement(v.elementAt(mostIndex));
				v.remove(mostIndex);
			}
		}
		return temp;
	}

	/**
	 * Same as sortVector, for rows that are Vectors.
	 */
	public static Vector sortVectorOfVectors(Vector v, int col, boolean lowToHigh) {
		int size = v.size();
		int value = 0;
		int most, mostIndex;
		Vector rec;

		Vector temp = new Vector();
		if (lowToHigh) {
			most = 9999;
		} else {
			most = -1;
		}

		while (size != 0) {
			size = v.size();
			mostIndex = 0;
			if (lowToHigh) {
				most = 99999;
			} else {
				most = -1;
			}
			if (size == 0) {
				return temp;
			}
			
			try {
				for (int i = 0;; i++) {
					// Each row must be a Vector whose element at col prints as an int.
					rec = (Vector) v.elementAt(i);
					value = parseInt(rec.elementAt(col).toString());
					if (lowToHigh) {
						if (value < most) {
							most = value;
							mostIndex = i;
						}
					} else {
						if (value > most) {
							most = value;
							mostIndex = i;
						}
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				temp.addElement(v.elementAt(mostIndex));
				v.remove(mostIndex);
			}
		}
		return temp;
	}

	public static void fixFsname() {
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int count;
		try {		
			// A row in documents with this dodoc marks the one-time update as done. Once the
			// marker exists, the method returns before the wait dialog opens.
			String sql1 = "select * from documents where dodoc = 'fixfsname'";
			ResultSet rs = dlstatic.executeQuery(sql1, false);
			rs.last();
			count = rs.getRow();

			if (count != 0) {
				return;
			}
			
			System.out.println("first name maintenance");

			showWaitDialog(new JFrame(), "Peforming One-Time Maintenance");
			// The marker is inserted before the update runs. So a failed update is not retried on
			// the next call.
			String sql3 = "insert into documents (dodoc) values ('fixfsname')";
			update(sql3);

		} catch(SQLException e) {
			error("fixfsname():" + e);
		}				
		
		String sql2 = "update schedprd set scfsname = stu0001.stfname " +
			"where scdistrict = stu0001.stdistrict " +
			"and scschool = stu0001.stschool " +
			"and scyear = stu0001.styear " +
			"and scsidno = stu0001.stsidno " +
			"and scfloat9 = 15";

		update(sql2);
				
		hideWaitDialog();
	}

	public static void fixStaffNum() {
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int count;
		try {		
			// This uses the same one-time marker scheme as fixFsname, under its own dodoc value.
			String sql1 = "select * from documents where dodoc = 'fixstaff'";
			ResultSet rs = dlstatic.executeQuery(sql1, false);
			rs.last();
			count = rs.getRow();

			if (count != 0) {
				return;
			}
			
			System.out.println("staff number maintenance");

			showWaitDialog(new JFrame(), "Peforming One-Time Maintenance");
			String sql3 = "insert into documents (dodoc) values ('fixstaff')";
			update(sql3);

		} catch(SQLException e) {
			error("fixStaffNum():" + e);
		}				
		
		String sql2 = "update schedprd set scstaffnum = resource.restaffnum " +
			"where scdistrict = resource.redistrict " +
			"and scschool = resource.reschool " +
			"and scyear = resource.reyear " +
			"and sctea = resource.reteacher " +
			"and scsec = resource.resection " +
			"and scyear = '0304'";

		update(sql2);
				
		hideWaitDialog();
	}

	/**
	 * Returns the grades ("-1" for pre-k, "00".."09", "10".."12") flagged "Y" in the sponsor table.
	 */
	public static Vector getAvailableGrades(String district, String school, String year) {
		String sql = "select spgrpk, spgr0, spgr1, spgr2, spgr3 ,spgr4 , spgr5 , spgr6, "
				+ "spgr7 ,spgr8, spgr9, spgr10, spgr11, spgr12 "
				+ "from sponsor where spdistrict = '" + String.valueOf(district).replace("'", "''")
				+ "' and spschool = '" + String.valueOf(school).replace("'", "''") + "' "
				+ "and spyear = '" + String.valueOf(year).replace("'", "''") + "'";

		Vector vec = new Vector();
		String st;

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();

			String pre = "";
			while (rs.next()) {
				// The loop index i runs from -1 (pre-k) to 12. Column i + 2 maps it to result
				// columns 1 through 14, in the same order as the select list.
				for (int i = -1; i < 13; i++) {
					// Grades 0 through 9 get a leading zero, so 5 becomes "05". Pre-k stays "-1",
					// and 10 through 12 stay as they are.
					pre = ((i < 10) && (i != -1)) ? "0" : "";
					st = rs.getString(i + 2);
					// A null flag column throws NullPointerException here. Only the exact letter
					// Y, upper or lower case, counts.
					if (st.equalsIgnoreCase("Y")) {
						vec.addElement(pre + i);
					}
				}
			}
			rs.close();
		} catch (SQLException e) {
			error(e);
		}
		return vec;
	}

	public static void printSchedule(String district, String school,
			String year, String sidno) throws Exception {
		
		String[] info = scUtility.getStuInfo(district, school, year, sidno);
		// A blank middle name becomes one space so that charAt(0) cannot fail. The initial then
		// prints as " .".
		if (info[3].length() == 0) {
			info[3] = " ";
		}
		String name = info[1] + " " + info[2] + " " + info[3].charAt(0) + ".";		
		String schoolName = scUtility.getNameOfSchool(district, school, year);
		String sessionString = "SESSION: " + year;
		String grade = info[5];

		ColorPrintUtil p = new ColorPrintUtil(false, 1);
		
		Font nameFont = new Font("Ariel", Font.BOLD, 16);
		Font schoolFont = new Font("Ariel", Font.BOLD, 6);
		Font homeFont = new Font("Ariel", Font.BOLD, 10);

		p.headerCursor = 60;
		p.absoluteTop = 55;
		p.lMargin = 70;
		p.rMargin = 90;
		String homeroom = "HOMEROOM: " + info[29];
		String gradeString = "GRADE: " + info[5];
		String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new Date());

		p.drawHeaderString(name, nameFont, "CENTER");
		p.drawHeaderString(schoolName,  schoolFont, p.lMargin + 5, p.absoluteTop + 3);
		p.drawHeaderString(sessionString, schoolFont, p.PAGE_WIDTH - p.rMargin - 40, p.absoluteTop + 3);
		
		p.currentColor = Color.blue;
		p.drawHeaderString(gradeString, homeFont, "CENTER");
		p.drawHeaderString(homeroom, homeFont, p.lMargin + 5, p.absoluteTop + 22);		
		p.drawHeaderString(dateString,  homeFont, p.PAGE_WIDTH - p.rMargin - 74, p.absoluteTop + 22);

		p.drawHeaderBorder = true;
		
		//Grab the schedtypes
		String[] schedTypes = scUtility.createSchedTypes(district, school, year);
		// The grade string is used as an index into schedTypes, so it must parse to an index
		// inside the array that createSchedTypes returns.
		String schedType = schedTypes[parseInt(grade)];

		// Types "4" and "8" both give four periods per grading period. Any other type gives eight.
		int numberPeriods = schedType.equals("4") ? 4 : 8;
		if (schedType.equals("8")) {
			numberPeriods = 4;
		}
		// This loads the whole schedule once. Each getSemSched(sched, n) call below works on that
		// same vector for grading period n.
		Vector sched = getSemSched(district, school, year, sidno, false, true);
		getSemSched(sched, 1);
		getSemSched(sched, 2);
		getSemSched(sched, 3);
		getSemSched(sched, 4);
				
		// Types "4" and "8" print four grading-period tables. Every other type prints two semester
		// tables, and those draw from grading periods 1 and 2 only.
		if (schedType.equals("4") || schedType.equals("8")) { // four grading periods
			p.currentColor = Color.black;
			printOneSem(schedType, p, 1, sched, "FALL SEMESTER 1 SCHEDULES", district, school);							
			printOneSem(schedType, p, 2, sched, "FALL SEMESTER 2 SCHEDULES", district, school);			
			printOneSem(schedType, p, 3, sched, "SPRING SEMESTER 1 SCHEDULES", district, school);
			printOneSem(schedType, p, 4, sched, "SPRING SEMESTER 2 SCHEDULES", district, school);
		}
		else {										// normal style 								
			p.currentColor = Color.black;		
			printOneSem(schedType, p, 1, sched, "FALL SEMESTER SCHEDULES", district, school);			
			printOneSem(schedType, p, 2, sched, "SPRING SEMESTER SCHEDULES", district, school);
		}
		
		p.currentColor = Color.blue;
	  p.paintString("Schedule by Acme Scheduling - Software that Empowers Educators", schoolFont, p.lMargin, 600, "LEFT", 0);  
		p.print();
	}

	/**
	 * Prints the table of one grading period; periods without a course get an empty row.
	 */
	private static void printOneSem(String schedType, PrintUtil p, int gp, Vector gps, String semHead, String district, String school) {
    
		String[] tableHeads = {
				"PERIOD","ROOM","COURSE NAME","COURSE INSTRUCTOR","SECTION", "DOW"};
    
		int[] widths = {8,6,20,20,11,6};
    
		StringBuffer tabHead = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (i != 0) {
        tabHead.append(scUtility.truncate(" " + tableHeads[i], widths[i]) + "|");
      }
      else {
        tabHead.append(scUtility.truncate(tableHeads[i], widths[i]) + "|");
      }
    }    		

    Vector sem = getSemSched(gps, gp);

		StringBuffer row;
		int gpSize = sem.size();
		// This reads the static field, not the local count worked out in printSchedule, so the
		// static must be set before printing.
		int numberPeriods = scUtility.numberPeriods;
		// This district and school pair always prints eight periods, whatever
		// scUtility.numberPeriods holds.
		if (school.equalsIgnoreCase("007") && district.equalsIgnoreCase("021")) {
			numberPeriods = 8;
		}
		String period, room, cor, tea, dow, sec;
		String rec1[];
		p.paintString(semHead, scUtility.headFont2, "CENTER");
    p.paintString(tabHead.toString(), scUtility.headFont, "LEFT");
    int pd;
    boolean courseFound;
    
    // Four passes over the periods let up to four courses that share a period number print in
    // turn. Each match is removed from sem, so later passes see only the rows still left.
    for (int k = 0; k< 4; k++) {
      for (int i = 1; i <= numberPeriods; i++) {
        courseFound = false;
        for (int j=0; j < gpSize; j++) {
          rec1 = (String[]) sem.elementAt(j);
          period = rec1[0];
          room = rec1[1];
          cor = rec1[2];
          tea = rec1[3];
          dow = rec1[4];
          sec = rec1[5];          
          pd = parseInt(period);
          if (i == pd) {          	
            row = new StringBuffer();
            row.append(scUtility.truncate(" " + period, widths[0]) + "|");
            row.append(scUtility.truncate(" " + room, widths[1]) + "|");
            row.append(scUtility.truncate(" " + cor, widths[2]) + "|");
            row.append(scUtility.truncate(" " + tea, widths[3]) + "|");
            row.append(scUtility.truncate(" " + sec, widths[4]) + "|");
            row.append(scUtility.truncate(" " + dow, widths[5]) + "|");                 
            p.paintString(row.toString(), scUtility.bodyFont, "LEFT");
            // Removing row j and decrementing gpSize keeps the inner bound equal to sem.size().
            // The break then stops the scan before it reads past the shorter vector.
            sem.removeElementAt(j);
            gpSize--;
            courseFound = true;
            break;
            
          }
        }
        // Blank placeholder rows appear only on the first pass. Without this rule every empty
        // period would print up to four times.
        if (!courseFound && k == 0) {
          row = new StringBuffer();
          // The period label gets a literal "0" in front of it, so period 3 prints as " 03".
          // Period 10 or higher would print as " 010".
          row.append(scUtility.truncate(" 0" + i, widths[0]) + "|");
          row.append(scUtility.truncate("", widths[1]) + "|");
          row.append(scUtility.truncate("", widths[2]) + "|");
          row.append(scUtility.truncate("", widths[3]) + "|");
          row.append(scUtility.truncate("", widths[4]) + "|");
          row.append(scUtility.truncate("", widths[5]) + "|");    
          p.paintString(row.toString(), scUtility.bodyFont, "LEFT");
        }
      }
    }    
    p.paintString("", scUtility.bodyFont, "LEFT");
	}

	/**
	 * Shows a red yes/no box and returns "yes" or "no".
	 */
	public static String showYesNoRedBox(JDialog owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
		// The closeButton argument is not passed on. The box is always built with false.
		YesNoRedBox dlg = new YesNoRedBox(owner, msg, date, width, height, isModal, false);
		// With isModal true, show() blocks until a button hides the dialog, so yesNo holds the
		// answer on return. When the dialog is not modal, show() returns at once and the default
		// "no" is returned.
		dlg.show();
	
		return dlg.yesNo;
	}

	/**
	 * @see #showYesNoRedBox(JDialog, String, String, int, int, boolean, boolean)
	 */
	public static String showYesNoRedBox(JFrame owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
		YesNoRedBox dlg = new YesNoRedBox(owner, msg, date, width, height, isModal, false);
		dlg.show();
	
		return dlg.yesNo;
	}

	/**
	 * Red dialog with a message and YES / NO buttons; the answer is left in yesNo.
	 */
	static class YesNoRedBox extends JDialog {
		public YesNoRedBox(JDialog owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
	
			super(owner);
			setModal(isModal);
			setTitle("Important Information - " + date);
			setBackground(Color.red);
			setSize(width, height);
	
			JTextArea text = new JTextArea();
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			text.setBackground(Color.red);
			text.setEditable(false);
	
			text.setText(msg);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			JScrollPane scroll = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			
			c.add(scroll, "Center");
	
			JPanel temp = new JPanel(new FlowLayout());
			temp.setBorder(BorderFactory.createEmptyBorder());
			temp.setBackground(Color.red);
	
			JButton button1 = new JButton("YES");
			JButton button2 = new JButton("NO");
	
			button1.setBackground(Color.red);
			button2.setBackground(Color.red);
	
			temp.add(button1);
			temp.add(button2);
			
			// The dialog is centred on the point (400, 300), not on its owner.
			setLocation(400 - width / 2 , 300 - height / 2);
			
			button1.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					hide();
					dispose();
					// The answer is set after dispose(). A modal show() returns only once the
					// event handler finishes, so the caller still reads "yes".
					yesNo = "yes";
				}
			});
	
			button2.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					yesNo = "no";
					hide();
					dispose();
	
				}
			});		
			c.add(temp, "South");
		}
		
		public YesNoRedBox(JFrame owner, String msg, String date, int width, int height, boolean isModal, boolean closeButton) {
	
			super(owner);
			setModal(isModal);
			setTitle("Important Information - " + date);
			setBackground(Color.red);
			setSize(width, height);
	
			JTextArea text = new JTextArea();
			text.setFont(new Font("Dialog", Font.BOLD, 12));
			text.setBackground(Color.red);
			text.setEditable(false);
	
			text.setText(msg);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			JScrollPane scroll = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			
			c.add(scroll, "Center");
	
			JPanel temp = new JPanel(new FlowLayout());
			temp.setBorder(BorderFactory.createEmptyBorder());
			temp.setBackground(Color.red);
	
			JButton button1 = new JButton("YES");
			JButton button2 = new JButton("NO");
	
			button1.setBackground(Color.red);
			button2.setBackground(Color.red);
	
			temp.add(button1);
			temp.add(button2);
			
			setLocation(400 - width / 2 , 300 - height / 2);
			
			button1.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					hide();
					dispose();
					yesNo = "yes";
				}
			});
	
			button2.addActionListener(new ActionListener() {
	
				/**
				 * @see ActionListener#actionPerformed(ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					yesNo = "no";
					hide();
					dispose();
	
				}
			});		
			c.add(temp, "South");
		}
		
		/**
		 * "no" is the answer if the window is closed without pressing a button.
		 */
		public String yesNo = "no";  				
			/**
			 * @see java.awt.Dialog#show()
			 */
			public void show() {
				super.show();
			}
	
	}

  public static void init(Master master) {
    // Only the first non-null Master is kept. Later calls do not replace it.
    if (scUtility.master == null) {
      scUtility.master = master;
    }    
    
  	try {
  		// The DataLink is rebuilt on every call, but mastStmt is created only once. It stays tied
  		// to the first DataLink that worked.
  		dlstatic = new DataLink(PAMSFrame.getConnection());
  	} catch (Exception insdl) {
  		insdl.printStackTrace();
  		System.out.println("exception insdl is:  " + insdl.toString());
  	}
  	
  	if (mastStmt == null) {
  		try {
				mastStmt = dlstatic.createStatement();
			} catch (SQLException e) {
				System.out.println(e);
			}	
  	}  	  	
  }

	/**
	 * A panel that paints the image resource at the given path, scaled to the width and height
	 * passed in, and sizes itself to match.
	 */
	public static class Picture extends JPanel {
		String file;
		Image img;
		int width;
		int height;
		public Picture(String file,int width,int height) {
			this.file = file;
			img = Toolkit.getDefaultToolkit().createImage(
					staticrm.getClass().getResource(file));

			setSize(width,height);
			setPreferredSize(new Dimension(width,height));
			this.width = width;
			this.height = height;
		}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			g.drawImage(img, 0, 0, this.width,this.height, this);
		}
	}

	/**
	 * A non-modal message dialog showing read-only text at a fixed size and position.
	 */
	public static class SimpleDialog extends JDialog {

		JTextArea textArea = new JTextArea();
		
		public SimpleDialog(JFrame owner,String msg) {
			super(owner,"Message",false);
			Container c = getContentPane();
			c.setLayout(new CentreLayout());
			c.add(textArea);
			textArea.setText(msg);
			textArea.setBackground(stdLtGray);
			setBackground(stdLtGray);
			textArea.setEditable(false);
			Font f = new Font("Ariel",Font.BOLD,16);
			textArea.setFont(f);
			setSize(300,100);
			setLocation(250,250);
		}
	}

	public static void outputUIDatabase() {
		Hashtable hash = UIManager.getDefaults();
		Enumeration xenum = hash.keys();
		while (xenum.hasMoreElements()) {
			Object key = xenum.nextElement();
			try {
				// A null value makes toString throw, and the handler prints NULL for that key
				// instead.
				System.out.println(truncate("key: '" + key,60) + "'  value: '" + truncate(hash.get(key).toString(),40) + "'");
			}
			catch (NullPointerException e) {
				System.out.println(truncate("key: '" + key,60) + "'  value: '" + truncate("NULL".toString(),40) + "'");
			}
		}
	}

	public static void initUI2() {
		try {
			Object internalFrameIconArgs[] = new Object[1];
			internalFrameIconArgs[0] = new Integer(16);

			UIManager.getDefaults();

			new ImageIcon(staticrm.getClass().getResource("/images/min.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/max.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/close.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/iconify.gif"));
			
		}
		catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

	/**
	 * Puts null for the keys initUI sets, falling back to the look and feel defaults; it also
	 * clears isInInit.
	 */
	public static void resetUI() {
		isInInit = false;
		UIManager.getDefaults();
		UIManager.put("ScrollBar.thumbLightShadow",null);
		UIManager.put("ScrollBar.thumb",null);
		UIManager.put("ScrollBar.thumbDarkShadow",null);
		UIManager.put("ScrollBar.thumbShadow",null);
		UIManager.put("ScrollBar.thumbHighlight",null);
		UIManager.put("Menu.font",null);
		UIManager.put("Menu.background",null);
		UIManager.put("Button.background",null);
		UIManager.put("MenuItem.font",null);
		UIManager.put("CheckBox.background",null);
		UIManager.put("RadioButton.background",null);
		UIManager.put("Menu.selectionBackground",null);
		UIManager.put("Menu.selectionForeground",null);
		UIManager.put("MenuItem.selectionBackground",null);
		UIManager.put("MenuItem.selectionForeground",null);
		UIManager.put("TabbedPane.selected",null);
		UIManager.put("TabbedPane.foreground",null);
		UIManager.put("TabbedPane.font",null);
		UIManager.put("TabbedPane.tabAreaBackground",null);
		UIManager.put("ProgressBar.selectionForegroun",null);
		UIManager.put("ProgressBar.selectionBackground",null);
		UIManager.put("PopupMenu.background",null);
		UIManager.put("Button.background",null);
		UIManager.put("MenuBar.background",null);
		UIManager.put("Button.font",null);
		UIManager.put("controlHighlight",null);
		UIManager.put("control",null);
		UIManager.put("Panel.background",null);
		UIManager.put("Label.font",null);
		UIManager.put("Label.foreground",null);
		UIManager.put("ComboBox.listBackground",null);
		UIManager.put("ComboBox.selectionForeground",null);
		UIManager.put("ComboBox.selectionBackground",null);
		UIManager.put("ComboBox.background",null);
		UIManager.put("ComboBox.font",null);
		UIManager.put("TextField.selectionForeground",null);
		UIManager.put("TextField.selectionBackground",null);
		UIManager.put("Dialog.background",null);
		UIManager.put("ToolTip.background",null);
		UIManager.put("ToolTip.foreground",null);
		UIManager.put("ToolBar.background",null);
		UIManager.put("ToolForeground.background",null);
		UIManager.put("CheckBox.font",null);
	}

	public static byte[] getByteArray(InputStream in) {
		Vector temp = new Vector();
		int count = 0;
		try {
			while(true) {
				int next = in.read();
				// end of stream ends the read loop through the handler below
				if (next == -1) {
					throw new EOFException();
				}
				byte b = (byte) next;
				temp.add(new Byte(b));
			}
		}
		catch (Exception e) {
			System.out.println("11122");
			int size = temp.size();
			byte val[] = new byte[size];
			for (int i=0;i<size;i++) {
				val[i] = ((Byte)temp.get(i)).byteValue();
			}

		return val;
		}
	}

	/**
	 * Copies each row of the table whose school column, named by the prefix plus "school", equals
	 * the source school into the destination school, skipping rows that already exist there.
	 */
	public static void copyFromSchoolToSchool(Master m, String table,String prefix,String schoolSrc,String schoolDst) {
		// The table name and prefix are joined into the SQL text, and only the school value is
		// bound.
		String sql1 = "select * from " + table + " where " + prefix + "school = ? ";
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		try {
			PreparedStatement srcPS = dlstatic.prepareStatement(sql1, false);
			srcPS.setString(1, schoolSrc);
			ResultSet rs = srcPS.executeQuery();
			rs.beforeFirst();
			while (rs.next()) {
				if (!alreadyExistsInTable(m,rs,schoolDst,table,prefix)) {
					createRecordWithNewSchool(m,rs,schoolDst,table,prefix);
				}
			}
			// The shared statements may still be null if no row was checked or inserted, so a
			// NullPointerException here is ignored; insertStmt is closed but never reset to null.
			try {
				rs.close();
				duplicateStmt.close();
				insertStmt.close();
				duplicateStmt = null;

				rs = null;
			}
			catch (NullPointerException e) {
			}
		}
		catch(SQLException e) {
			System.err.println(e.toString());
			e.printStackTrace();
		}
	}

	public static float initCounts(JFrame frame,String dist,String sch,String yr,Vector grdprds,Vector courses) {

		if ( (courses==null) || (courses.size()==0)) {
			return 0;
		}
		long tm1 = System.currentTimeMillis();


		frame.setCursor(Cursor.WAIT_CURSOR);


		String schedSql = "SELECT count(*) from schedprd, stu0001 where scdistrict = ? and ";
		// School "700" drops the school filter from all three statements, so every later parameter
		// index shifts down by one; the same test must guard each setString or the placeholders
		// misalign.
		if (!sch.equals("700")) {
		schedSql += " scschool = ? and ";
		}
		schedSql += " scyear=? and scsec = ?  and scyear = styear and ";
		schedSql += " scgrdprd = ? and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') and";
		schedSql += " stgrade in (";
		int size = grdprds.size();
		for(int i=0; i < size; i++){
			schedSql +=  "?";
			if(i != (size-1)) schedSql += ", ";
		}
		schedSql += ')';
		
		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
		if (!sch.equals("700")) {
		mastSql += " reschool = ? and ";
		}
		mastSql += " reyear=? and recourse in (";


		int size_ = courses.size();
		for(int i=0; i < size_; i++){
			mastSql +=  "?";
			if(i != (size_-1)) mastSql += ", ";
		}

		mastSql += ')';


		String countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ? and ";
		if (!sch.equals("700")) {
		countSql += " reschool = ? and ";
		}
		countSql += " reyear=? ";


		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}

		try {
			PreparedStatement mastPS = dlstatic.prepareStatement(mastSql,false);
			int m = 1;
			mastPS.setString(m++, dist);
			if (!sch.equals("700")) {
				mastPS.setString(m++, sch);
			}
			mastPS.setString(m++, yr);
			for(int i=0; i < size_; i++){
				mastPS.setString(m++, (String)courses.elementAt(i));
			}
			ResultSet mastRS = mastPS.executeQuery();
			// The row count comes from moving to the last row, so the result set must be
			// scrollable; first() then rewinds before the loop.
			mastRS.last();
			int count = mastRS.getRow();
			mastRS.first();

			continueInit = true;

			String section = "", recnum = "";
			String resemester[] = new String[4];

			PreparedStatement ps = dlstatic.prepareStatement(schedSql,false);
			int p = 1;
			ps.setString(p++, dist);
			if (!sch.equals("700")) {
				ps.setString(p++, sch);
			}
			ps.setString(p++, yr);
			// The section and grading-period slots are reserved here and filled per row; the grade
			// values fill the placeholders after them, so with a school the grades start at index
			// 6, without one at index 5.
			int secIdx = p++;
			int grdprdIdx = p++;
			for(int i=0; i < size; i++){
				ps.setString(p++, (String)grdprds.elementAt(i));
			}

			PreparedStatement countPS = dlstatic.prepareStatement(countSql,false);
			// The UPDATE numbers its first four placeholders for the period counts and the fifth
			// for recnum, so district starts at 6 and these values stay bound for every row.
			int c = 6;
			countPS.setString(c++, dist);
			if (!sch.equals("700")) {
				countPS.setString(c++, sch);
			}
			countPS.setString(c++, yr);

			int temp[] = new int[4];

			// continueInit is set true just above and checked on each row, so clearing it from
			// elsewhere stops the loop after the current row.
			for(int i = 0; (i < count) && continueInit; i++) {

				section = mastRS.getString("resection");
				recnum = mastRS.getString("recnum");

				resemester[0] = mastRS.getString("resemester");
				resemester[1] = mastRS.getString("resemester2");
				resemester[2] = mastRS.getString("resemester3");
				resemester[3] = mastRS.getString("resemester4");

				temp[0] = temp[1] = temp[2] = temp[3] = 0;

				// Each of the four semester flags maps to grading period j+1 and to UPDATE slot
				// j+1; a flag other than "Y" or a null flag writes 0 for that period.
				for(int j=0;j<4;j++) {
					if ( (resemester[j] != null) && (resemester[j].equals("Y")) ) {
						// A null section is bound as an empty string so the count query still
						// runs.
						section = (section != null) ? section : "";
						ps.setString(secIdx, section);
						ps.setString(grdprdIdx, ""+(j+1));
						schedRS = ps.executeQuery();
						schedRS.first();

						try {
							// The count is read by the column label COUNT, so the database must
							// label count(*) that way.
							temp[j]	= schedRS.getInt("COUNT");

						}
						catch (NullPointerException e) {
							temp[j] = 0;

						}
						countPS.setInt(j+1,temp[j]);
					}
					else {
						countPS.setInt(j+1,0);
					}
				}

				// Rows with a null recnum are counted but never written; parseInt throws on a
				// non-numeric recnum, and that exception is not caught here.
				if(recnum != null){
					countPS.setInt(5, Integer.parseInt(recnum));
					countPS.executeUpdate();
				}

				// The cursor is advanced at the end of the loop because the body reads the current
				// row, which first() has already positioned.
				mastRS.next();
			}
			ps.close();
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch(SQLException e) {
			error("2scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" + schedSql + "\n" +  mastSql);
		}
		frame.setCursor(Cursor.DEFAULT_CURSOR);
		long tm2 = System.currentTimeMillis();
		// Elapsed wall time in seconds, e.g. 2500 ms gives 2.5.
		float val = (float) (tm2-tm1)/1000f;
		System.out.println("time: " + val);
		return val;
	}

	public static float initCountsByPreparedStatement700(JFrame frame,String dist,String yr,Vector courses) {

		
		return 0;

	}

	public static float initCountsByPreparedStatement(JFrame frame,String dist,String sch,String yr,Vector courses) {
		// School "700" goes to its own path, which returns 0 at once, so the "700" checks further
		// down never hold here.
		if (sch.equals("700")) {
			return initCountsByPreparedStatement700(frame,dist,yr,courses);
		}

		if ( (courses==null) || (courses.size()==0)) {
			return 0;
		}
		long tm1 = System.currentTimeMillis();


		frame.setCursor(Cursor.WAIT_CURSOR);



		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
		if (!sch.equals("700")) {
			mastSql += " reschool = ? and ";
		}
		mastSql += " reyear=? and recourse in (";


		int size_ = courses.size();
		for(int i=0; i < size_; i++){
			mastSql +=  "?";
			if(i != (size_-1)) mastSql += ", ";
		}

		mastSql += ')';




		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}

		try {
			PreparedStatement mastPS = dlstatic.prepareStatement(mastSql,false);
			int m = 1;
			mastPS.setString(m++, dist);
			if (!sch.equals("700")) {
				mastPS.setString(m++, sch);
			}
			mastPS.setString(m++, yr);
			for(int i=0; i < size_; i++){
				mastPS.setString(m++, (String)courses.elementAt(i));
			}
			ResultSet mastRS = mastPS.executeQuery();
			mastRS.last();
			int count = mastRS.getRow();
			mastRS.first();

			continueInit = true;

			String section = "", recnum = "";
			String resemester[] = new String[4];


			int temp[] = new int[4];

			for(int i = 0; (i < count) && continueInit; i++) {

				section = mastRS.getString("resection");
				recnum = mastRS.getString("recnum");

				resemester[0] = mastRS.getString("resemester");
				resemester[1] = mastRS.getString("resemester2");
				resemester[2] = mastRS.getString("resemester3");
				resemester[3] = mastRS.getString("resemester4");

				// countPSa_ and schedPSa_ are class fields that are never assigned in this class,
				// so they must be prepared elsewhere before this runs, with the school always
				// bound at the fixed indices used here.
				countPSa_.setInt(5,Integer.parseInt(recnum));
				countPSa_.setString(6, dist);
				countPSa_.setString(7, sch);
				countPSa_.setString(8, yr);

				temp[0] = temp[1] = temp[2] = temp[3] = 0;

				for(int j=0;j<4;j++) {
					if ( (resemester[j] != null) && (resemester[j].equals("Y")) ) {
						section = (section != null) ? section : "";
						schedPSa_.setString(1, dist);
						schedPSa_.setString(2, sch);
						schedPSa_.setString(3, yr);
						schedPSa_.setString(4, section);
						schedPSa_.setString(5, ""+(j+1));
						schedRS = schedPSa_.executeQuery();
						schedRS.first();

						try {
							temp[j]	= schedRS.getInt("COUNT");

						}
						catch (NullPointerException e) {
							temp[j] = 0;

						}
						countPSa_.setInt(j+1,temp[j]);
					}
					else {
						countPSa_.setInt(j+1,0);
					}
				}

				if(recnum != null){
					// recnum is parsed earlier as well, so a null recnum fails there before this
					// check is reached.
					countPSa_.setInt(5, Integer.parseInt(recnum));
					countPSa_.executeUpdate();
				}

				mastRS.next();
			}
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch(SQLException e) {
			error("3scUtility.initCounts-" + e.toString() + "\n" + mastSql);
		}
		frame.setCursor(Cursor.DEFAULT_CURSOR);
		long tm2 = System.currentTimeMillis();
		float val = (float) (tm2-tm1)/1000f;
		System.out.println("time: " + val);
		return val;
	}

	/**
	 * Sets isInInit and installs the green theme colours, fonts and internal-frame icons into the
	 * UIManager; resetUI undoes most of these keys.
	 */
	public static void initUI() {
		isInInit = true;

		/* Create the UIResource */
		UIManager.getDefaults();
		ColorUIResource grn = new ColorUIResource(newGreen);
		ColorUIResource ltGrn = new ColorUIResource(newLtGreen);
		ColorUIResource darkGrn = new ColorUIResource(newDarkGreen);
		new ColorUIResource(newDarkGreen2);
		ColorUIResource grn2 = new ColorUIResource(new Color(220,230,222));
		/* Add UIResource to UIDefaults */

		UIManager.put("ScrollBar.thumbLightShadow",Color.white);
		UIManager.put("ScrollBar.thumb",Color.lightGray);
		UIManager.put("ToolBar.thumb",ltGrn);
		UIManager.put("ScrollBar.thumbDarkShadow",Color.gray);
		UIManager.put("ScrollBar.thumbShadow",Color.gray);
		UIManager.put("ScrollBar.thumbHighlight",Color.white);
		UIManager.put("Menu.font",new Font("Ariel",Font.PLAIN,11));
		UIManager.put("MenuItem.font",new Font("Ariel",Font.PLAIN,11));

		UIManager.put("MenuBar.background",newLtGreen);
		UIManager.put("Menu.background",newLtGreen);
		UIManager.put("Menu.selectionBackground",darkGrn);
		UIManager.put("PopupMenu.background",darkGrn);
		UIManager.put("Menu.selectionForeground",new ColorUIResource(Color.white));
		UIManager.put("MenuItem.selectionBackground",darkGrn);
		UIManager.put("MenuItem.selectionForeground",new ColorUIResource(Color.white));

		UIManager.put("TabbedPane.selected",grn);
		UIManager.put("TabbedPane.foreground",Color.white);
		UIManager.put("TabbedPane.font",BUTTON_FONT);
		UIManager.put("TabbedPane.tabAreaBackground",newLtGreen);
		UIManager.put("ProgressBar.selectionForegroun",new ColorUIResource(Color.white));
		UIManager.put("ProgressBar.selectionBackground",grn);
		UIManager.put("Button.background",ltGrn);
		UIManager.put("CheckBox.font",BUTTON_FONT);
		UIManager.put("Button.font",BUTTON_FONT);
		UIManager.put("Label.font", BUTTON_FONT);
		UIManager.put("Label.foreground", Color.black);
		UIManager.put("ToolBar.background",newLtGreen);
		UIManager.put("Panel.background",ltGrn);
		UIManager.put("CheckBox.background",ltGrn);
		UIManager.put("RadioButton.background",ltGrn);
		UIManager.put("ComboBox.listBackground", ltGrn);
		UIManager.put("ComboBox.selectionForeground", Color.white);
		UIManager.put("ComboBox.selectionBackground", grn);
		UIManager.put("ComboBox.background", ltGrn);
		UIManager.put("ComboBox.font", BUTTON_FONT);
		UIManager.put("button.background", ltGrn);
		UIManager.put("TextField.selectionForeground", Color.white);
		UIManager.put("TextField.selectionBackground", grn);
		UIManager.put("Dialog.background", ltGrn);
		UIManager.put("ToolTip.background", grn);
		UIManager.put("ToolTip.foreground", Color.white);


		UIManager.put("InternalFrame.activeTitleBackground", new ColorUIResource(newDarkGreen));
		UIManager.put("InternalFrame.activeTitleForeground", new ColorUIResource(Color.white));
		UIManager.put("InternalFrame.inactiveTitleBackground", new ColorUIResource(new Color(180,180,180)));
		UIManager.put("InternalFrame.inactiveTitleForeground", new ColorUIResource(Color.white));
		// The gradient keys and the icon keys are set here but are not cleared by resetUI.
		UIManager.put("InternalFrame.activeTitleGradient", grn2);
		UIManager.put("InternalFrame.inactiveTitleGradient", new Color(220,220,220));
		UIManager.put("InternalFrame.activeBorderColor", Color.darkGray);
		try {
			Object internalFrameIconArgs[] = new Object[1];
			internalFrameIconArgs[0] = new Integer(16);

			ImageIcon i1 = new ImageIcon(staticrm.getClass().getResource("/images/min.gif"));
			ImageIcon i2 = new ImageIcon(staticrm.getClass().getResource("/images/max.gif"));
			ImageIcon i3 = new ImageIcon(staticrm.getClass().getResource("/images/close.gif"));
			ImageIcon i0 = new ImageIcon(staticrm.getClass().getResource("/images/iconify.gif"));
			UIManager.put("InternalFrame.closeIcon",i3);
			UIManager.put("InternalFrame.maximizeIcon",i2);
			UIManager.put("InternalFrame.minimizeIcon",i0);
			// The min image is put under iconifyIcon and the iconify image under minimizeIcon.
			UIManager.put("InternalFrame.iconifyIcon",i1);
		}
		catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

	/** Returns all the student id numbers which
	 * are enrolled in a section
	 */
	public static Vector getAllStudentsInSection(String dist,String sch,String yr,String section) {
		Vector v = new Vector();
		try {
			try {
				// getStuInSecPS must already be prepared with district, school, year and section
				// in that order.
				getStuInSecPS.setString(1, dist);
				getStuInSecPS.setString(2, sch);
				getStuInSecPS.setString(3,yr);
				getStuInSecPS.setString(4,section);
				ResultSet rs = getStuInSecPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					String sidno = rs.getString("scsidno");
					// Null ids become an empty string and other ids are trimmed, so the vector
					// never holds null.
					sidno = (sidno == null) ? "" : sidno.trim();
					v.addElement(sidno);
				}
				rs.close();	
			}
			catch(SQLException e) {
				System.out.println(e);
			}
		}
		finally {
			return v;
		}
	}

	/** Returns the index of the first combo entry whose
	 * first k characters equal the given string, or -1.
	 */
	public static int getPositionInCombo(JComboBox combo,String s,int k) {
		ComboBoxModel model = combo.getModel();
		int size = model.getSize();

		for (int i=0;i<size;i++) {
			String comboItem = model.getElementAt(i).toString();
			// items shorter than k characters cannot match
			if ( (comboItem != null) && comboItem.length() >= k && (comboItem.substring(0,k).equals(s)) ) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds and runs one INSERT that copies every column of the current row of rs into table. The
	 * column named prefix + "school" gets the given school instead of its own value. recnum is
	 * left out so the database assigns a new one. Returns the update count from executeUpdate.
	 */
	public static int createRecordWithNewSchool(Master m, ResultSet rs, String school, String table, String prefix) throws SQLException {
		//copy the current record with the school replaced and execute an insert.  rs used as dataSource
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		if( insertStmt == null ) {
			insertStmt = dlstatic.createStatement();
		}

		StringBuffer sql = new StringBuffer("insert into " + table + " ( ");
		ResultSetMetaData meta = rs.getMetaData();
		int size = meta.getColumnCount();
		// The column list and the value list must skip the same columns in the same order.
		// Otherwise names and values no longer line up.
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			if( !colName.equalsIgnoreCase("recnum") ) {
				sql.append(colName);
				// The separator is decided by position against size, not by what was appended. If
				// recnum is the last column, a trailing ", " is left before " ) ".
				if( i != size ) {
					sql.append(", ");
				}
			}
		}
		sql.append(" ) values ( ");
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			String val = rs.getString(colName);
			meta.getColumnType(i);
			// Values are trimmed before quoting, so trailing padding in CHAR columns is not
			// copied.
			val = val == null ? val : val.trim();
			if( colName.equalsIgnoreCase(prefix + "school") ) {
				// Single quotes are doubled so the text stays one SQL string literal. For example,
				// O'Hara is written as 'O''Hara'.
				sql.append('\'' + school.replace("'", "''") + '\'');
			} else {
				if( colName.equalsIgnoreCase("recnum") ) {
					continue;
				} else {
					// A null value appends the word null, giving a SQL NULL rather than the string
					// 'null'.
					if (val == null) {
						sql.append(val);
					} else {
						sql.append('\'' + val.replace("'", "''") + '\'');
					}
				}
			}
			if( i != size ) {
				sql.append(", ");
			}
		}
		sql.append(" ) ");
		
		System.out.println(sql.toString());
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		int c = dlstatic.executeUpdate(sql.toString(), false);
		return c;
	}

	/**
	 * Returns true when table already has at least one row whose non-recnum columns equal the
	 * current row of rs, with the school column replaced by school. All conditions are joined with
	 * AND.
	 */
	public static boolean alreadyExistsInTable(Master m, ResultSet rs, String school, String table, String prefix) throws SQLException {
		//count the records matching the current record with the school replaced.  rs used as dataSource
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		if( duplicateStmt == null ) {
			duplicateStmt = dlstatic.createStatement();
		}
		StringBuffer sql = new StringBuffer("select count(*) from " + table + " where ");
		ResultSetMetaData meta = rs.getMetaData();
		int size = meta.getColumnCount();
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			String val = rs.getString(colName);
			meta.getColumnType(i);
			val = val == null ? val : val.trim();
			
			if( !colName.equalsIgnoreCase("recnum") ) {
				sql.append(colName);
				// The " = '" is only written for non-null values. For a null value the condition
				// becomes "col is null", because "= NULL" never matches in SQL.
				if( val != null ) {
					sql.append(" = '");
				}
				// The school column always compares to school, even when the row's own value is
				// null. In that case no " = '" was written before it.
				if( colName.equalsIgnoreCase(prefix + "school") ) {
					sql.append(school.replace("'", "''") + '\'');
				} else {
					if (val == null) {
						sql.append(" is null");
					} else {
						sql.append(val.replace("'", "''") + '\'');
					}				
				}
				if( i != size ) {
					sql.append(" and ");
				}
			}
		}
		System.out.println(sql.toString());
		ResultSet rs2 = duplicateStmt.executeQuery(sql.toString());
		int c;
		// Calls first() on the result, so the statement must support moving the cursor. The single
		// count(*) value is read by its column label "count".
		rs2.first();
		c = rs2.getInt("count");
		rs2.close();
		rs2 = null;
		
		return (c > 0 ? true : false);
	}

	public static void outputProperties() {
		Properties p = System.getProperties();
		Enumeration e = p.propertyNames();
		while (e.hasMoreElements()) {
			String key = e.nextElement().toString();
			String val = p.getProperty(key).toString();
			System.out.println(key + " = " + val);
		}
	}

	/**
	 * Returns true when "select count(*) from specialed" runs without an SQLException. Any
	 * SQLException, for any cause, gives false.
	 */
	public static boolean isJPSEDInstalled(Master master) {
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		try {
			//query specialed to see if the table is there

			String sql = "select count(*) from specialed";
			dlstatic.execute(sql, false);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Runs a full count pass that only the static continueInit flag can stop.
	 */
	public synchronized static void initCounts2(final JProgressBar pbar, final String district,
		 final String school, final String year, final Vector grades){
		initCounts2(pbar, district, school, year, grades, new boolean[] { true });
	}

	/**
	 * Recounts, for every resource row of district/school/year, how many distinct students are
	 * scheduled in each of its four grading periods. The counts are written back into
	 * regp1..regp4. Setting cont[0] to false stops the pass before the next resource row.
	 */
	public synchronized static void initCounts2(final JProgressBar pbar, final String district,
		 final String school, final String year, final Vector grades, final boolean[] cont) {

		// Parameter slots are 1 district, 2 school, 3 year, 4 section, 5 year, 6 district, 7
		// school, 8 grading period, then 9 onward for the grades. With three grades, slots 9, 10
		// and 11 are used.
		String schedSql = "SELECT distinct scsidno from schedprd, stu0001 where scdistrict = ?"
				+ " and ";
			schedSql += " scschool = ? and ";
			schedSql += " scyear=? and scsec = ? " + " and styear=? and " +
				" stdistrict=? and stschool = ? " +
				" and scgrdprd = ? and stsidno = scsidno " +
				"and (stldate is null or stldate > '" + getLDate() + "') and" +
				" stgrade in (";

		// One "?" per grade. An empty grades vector leaves "in ()", which has no placeholders.
		int size = grades.size();
		for (int i = 0; i < size; i++) {
			schedSql += "?";
			if (i != size - 1) {
				schedSql += ", ";
			}
		}
		schedSql += ')';


		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum" +
			" from resource where redistrict = ?" +
			" and ";
		mastSql += " reschool = ? and ";
		mastSql += " reyear=? ";

		// Slots 1 to 4 take the four period counts, 5 takes recnum, and 6 to 8 take district,
		// school and year.
		String countSql =
			"UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ?" +
			" and ";
		countSql += " reschool = ? and ";
		countSql += " reyear=? ";

		pbar.setStringPainted(true);

		try {
		  ResultSet mastRS = null;
		  try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
	        
		  PreparedStatement mastPS = dlstatic.prepareStatement(mastSql, false);
		  mastPS.setString(1, district);
		  mastPS.setString(2, school);
		  mastPS.setString(3, year);
		  mastRS = mastPS.executeQuery();
			// The row count comes from last() and getRow(), then first() moves back to the start.
			// The loop then calls next() once per row, so it visits exactly count rows.
			mastRS.last();
			final int count = mastRS.getRow();
			pbar.setMaximum(count);
			mastRS.first();

			// continueInit is set to true here, so the two following if blocks always prepare
			// their statements. Only a change made from another thread while the loop runs can
			// stop the loop early.
			continueInit = true;
			PreparedStatement schedPS = null;
			if (continueInit) {
				schedPS = dlstatic.prepareStatement(schedSql, false);
				schedPS.setString(1, district);
				schedPS.setString(2, school);
				schedPS.setString(3, year);
				schedPS.setString(5, year);
				schedPS.setString(6, district);
				schedPS.setString(7, school);
				for (int g = 0; g < size; g++) {
					schedPS.setString(9 + g, (String) grades.elementAt(g));
				}
			}
			String section = "";
			String recnum = "";
			String resemester[] = new String[4];

			PreparedStatement countPS = null;
			if (continueInit) {
				countPS = dlstatic.prepareStatement(countSql, false);
				countPS.setString(6, district);
				countPS.setString(7, school);
				countPS.setString(8, year);
			}
			int temp[] = new int[4];

			for (int i = 0; i < count && continueInit && cont[0]; i++) {
				pbar.setValue(i);
				//get this section number from the table for a look up on students in this section

				try {

					// getString returns null for a NULL column, and calling trim on it throws
					// NullPointerException. The catch turns that case into "".
					section = mastRS.getString("resection").trim();
				}
				catch (NullPointerException e) {
					section = "";
				}

				try {

					recnum = mastRS.getString("recnum").trim();
				}
				catch (NullPointerException e) {
					recnum = "";
				}

				try {

					resemester[0] = mastRS.getString("resemester").trim();
				}
				catch (NullPointerException e) {
					resemester[0] = "";
				}
				try {

					resemester[1] = mastRS.getString("resemester2").trim();
				}
				catch (NullPointerException e) {
					resemester[1] = "";
				}
				try {

					resemester[2] = mastRS.getString("resemester3").trim();
				}
				catch (NullPointerException e) {
					resemester[2] = "";
				}
				try {

					resemester[3] = mastRS.getString("resemester4").trim();
				}
				catch (NullPointerException e) {
					resemester[3] = "";
				}

				temp[0] = 0;
				temp[1] = 0;
				temp[2] = 0;
				temp[3] = 0;

				for (int j = 0; j < 4; j++) {
					// Only periods marked "Y" are queried. The period number bound to slot 8 is j
					// + 1, so index 0 becomes "1".
					if (resemester[j].equals("Y")) {

						schedPS.setString(4, section);
						schedPS.setString(8, "" + (j + 1));

						schedRS = schedPS.executeQuery();

						//need to know how many students are in this resource in this grading period
						schedRS.last();
						// Since scsidno is DISTINCT, the row number of the last row is the number
						// of students. If there are no rows, last() fails to move and getRow()
						// gives 0.
						temp[j] = schedRS.getRow();
						schedRS.first();

						//update the current grading period with the count
						countPS.setInt(j + 1, temp[j]);

					}
					else {
						//grading period not scheduled for this resource, count is zero
						countPS.setInt(j + 1, 0);
					}
				}

				if (recnum != null) {
					// recnum is never null here, because a missing value becomes "". parseInt
					// therefore throws NumberFormatException, not SQLException, when recnum is
					// empty or not numeric.
					countPS.setInt(5, Integer.parseInt(recnum));
					countPS.executeUpdate();
				}

				mastRS.next();
			}
			schedPS.close();
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch (SQLException e) {
		  // All three SQL texts are included in the error message, so the failing statement can be
		  // identified.
		  error("4scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" +
												  schedSql + "\n" + mastSql);
		}
	}

	public static void print(String schoolName, String district, String school, String group, String title, String version, TableModel model, int[] widths, String printMsg, String factors) {
		//print with the default orientation
		print(schoolName, district, school, group, title, version, model, widths, printMsg, factors, 0);	
	}

	/**
	 * orientation is passed straight to PrintModule. The overload above uses 0.
	 */
	public static void print(String schoolName, String district, String school, String group, String title, String version, TableModel model, int[] widths, String printMsg, String factors, int orientation) {
		//print with the given orientation
		PrintModule pm = new PrintModule(orientation, false);		
		pm.setHeaderText(title);

		String temp1 = schoolName + " Site# " + district + " " + school;
		Font f1 = new Font("Helvetica", Font.BOLD, 7);
		Font f2 = new Font("Helvetica", Font.PLAIN, 7);
		pm.setStandard(temp1, title + " " + version, factors);

		pm.drawString("", 0);
		if( printMsg != null ) {
			pm.drawString(printMsg, pm.getLeftMargin() + 3);
		}
		// Every cell uses 7 pt Helvetica: bold in f1 and plain in f2.
		pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
		pm.setDash(group);

		pm.print();
	}

	/**
	 * Returns the first column whose header equals columnName exactly, case-sensitive, or -1 if
	 * there is none.
	 */
	public static int getIndexOfColumn ( JTable table, String columnName ) {
		int size = table.getColumnCount();
		for(int i = 0; i < size; i++) {
			String name = table.getColumnName(i);
			if( name.equals(columnName) ) {
				return i;
			}	
		}
		return -1;
	}

	/**
	 * Returns entries of the form "school name" from sponsor. Year "ALL" drops the year filter.
	 * District "900", or login school "700", lists every school in the district. Any other case
	 * gives only logschoolS.
	 */
	public static Vector getSchoolsAndName(PCLDataLink dlink, final String logschoolS, final String year, final String district) {
		Vector schV = new Vector(1, 1);
		System.out.println("scUtility.getSchoolsAndName:  Getting Schools in " + year + ":" + district);
		String sql =
			"select distinct on (spschool) btrim(spschool) as school,btrim(spname) as name from sponsor where";
		if (!year.equals("ALL")) {
			sql += " spyear='" + year.replace("'", "''") + "' and ";
		}
		//district 900: all schools of the district
		if (district.equals("900")) {
			sql += " spdistrict='" + district.replace("'", "''") + "' order by spschool asc";
		}

		//school 700: all schools of the district
		else if (logschoolS.equals("700")) {
			sql += " spdistrict='" + district.replace("'", "''") + "' order by spschool asc";
		}
		//otherwise get just the one school
		else {
			sql += " spdistrict='" + district.replace("'", "''") + "' and spschool='" + logschoolS.replace("'", "''") +
				"' " +
				"order by spschool asc";
		}
		
		try {
			System.out.println("<sql> " + sql);
			ResultSet rs = 
				dlink.executeQuery(sql, false);
			// last() returns false on an empty result, so the loop is skipped and an empty vector
			// is returned.
			if (rs.last()) {
				rs.beforeFirst();
				while (rs.next()) {
					String schS = rs.getString("school");
					String nameS = rs.getString("name");
					//build string with the building number and name
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (nameS == null)
						nameS = "";
					nameS = nameS.trim();
					// Rows with a blank school number are dropped, so entries never start with a
					// space.
					if (!schS.equals(""))
						schV.addElement(schS + " " + nameS);
				}
			}
		}
		catch (Exception e) {
			System.out.println("Error scUtility.getSchoolsAndName: " +
								   e.getMessage());
			e.printStackTrace();
		}
		return schV;
	}

	public static Vector getAllDistrictsAndNames() {
		return getAllDistrictsAndNames(getCurrYear());
	}

	/**
	 * Returns one entry per distinct district in sponsor for year, as "district name". The name is
	 * taken from that district's school "700". If no name is found, the entry is just the
	 * district.
	 */
	public synchronized static Vector getAllDistrictsAndNames(final String year) {
		Vector districtVec = new Vector();
		String qry = "SELECT DISTINCT spdistrict as spdistrict FROM " +
			"sponsor where spyear = ? " +
			"order by spdistrict";
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
	    
	    try {
	    	PreparedStatement ps = dlstatic.prepareStatement(qry, false);
	    	ps.setString(1, year);
	    	ResultSet rs = ps.executeQuery();
			rs.beforeFirst();
			String dist = " ";
			String name = " ";
			while (rs.next()) {
				boolean skip = false;
				//necessary to avoid a nullpointerexception
				try {
					dist = rs.getString("spdistrict");
			  }
			  catch (NullPointerException e) {
				  skip = true;
					  }
				if (!skip) {
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					if (!dist.equals("")) {
						try {

							//name of the district taken from its school 700
							name = getNameOfSchool(dist, "700", year);

							if (name == null) {
								name = "";
							}
							name = name.trim();

						}
						catch (Exception gname) {
							gname.printStackTrace();
						}

						String dstnameS = dist;
						if (!name.equals("")) {
							dstnameS = dstnameS + " " + name;
						}
						districtVec.addElement(dstnameS);
					}
				}
			}
			rs.close();
	    } catch ( SQLException sqle  ) {
	    	System.out.println(sqle.getMessage());
	    }
		return districtVec;
	}

	public synchronized static Vector getStudentVectorSchLimit(final String district,
		final String school, 
		final String year, final String gdFrom, final String gdTo, final String nmFrom,
		final String nmTo, final boolean includeLeaveCodes, final String order) {
		return getStudentVectorSchLimit(district, school, year, gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order,false);
	}

	/**
	 * Returns one String[65] per student. The layout is: 22 fixed fields (sidno through stadvisor,
	 * with district and year taken from the arguments), then 10 special ed, 10 clubs, 8 sports, 14
	 * programs, and stteam last. Without includePrograms, the 14 program slots are null, not "".
	 */
	public synchronized static Vector getStudentVectorSchLimit(final String district,
		final String school, 
		final String year, final String gdFrom, final String gdTo, final String nmFrom,
		final String nmTo, final boolean includeLeaveCodes, final String order, final boolean includePrograms) {
		
		// The dialog is hidden only at the end of the method. Any exception other than
		// SQLException leaves it on screen.
		WaitDialog w = new WaitDialog(new JFrame());
		w.show();
		Vector vec = new Vector();
		// Blank bounds widen the filter. Grades default to -1 through 12, and last names default
		// to "aa" through "ZZ", compared as strings in the database's collation.
		String gdFromTemp = (gdFrom.trim().length() == 0 ? "-1" : gdFrom);
		String gdToTemp = (gdTo.trim().length() == 0 ? "12" : gdTo);
		String nmFromTemp = (nmFrom.trim().length() == 0 ? "aa" : nmFrom);
		String nmToTemp = (nmTo.trim().length() == 0 ? "ZZ" : nmTo);

		

		String sql =
			"SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom,  stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, " +
			"stspec8, stspec9,  stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7,  stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, " +
			"stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,stteam,";
			
		if(includePrograms){
			sql += " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, " +
						"prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
		}
		sql += " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate " +
			"FROM " +
			"stu0001 ";
			
		//joins
		if(includePrograms){
			// With includePrograms, the join conditions below keep only students that have a
			// programs row with prprograms0 set.
			sql += " ,programs ";
		}
		

		//where
		sql += "where stdistrict=? ";
		sql +=" and stschool=? ";

		sql +=  " and styear=? and " +
			"to_number(stgrade,'00') >= cast(? as numeric) and to_number(stgrade,'00') <= cast(? as numeric) " +
			" and stlname >=? and " +
			"stlname <=? ";
		if (!includeLeaveCodes) {
			sql += " and ( stldate is null ) ";
		}
		if(includePrograms){
			sql += " and prdistrict = stdistrict and pryear = styear and " +
						"prsidno = stsidno and not prprograms0 is null";
		}
		// The order text is matched case-insensitively. Any unknown value sorts by grade.
		if (order.equalsIgnoreCase("by last name")) {
			sql += " order by stlname, stfname, stgrade";
		}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += " order by sthomeroom, stgrade, stlname, stfname";
		}
		else if (order.equalsIgnoreCase("sched")) {
			sql += " order by stgrade desc, stsidno, stlname, stfname";
		}
		else { //grade
			sql += "  order by stgrade, stlname, stfname";
		}
		
		System.out.println("Select student query: "+sql);
		
		ResultSet rs = null;
		String sidno = "";
		String lname = "";
		String fname = "";
		String midname = "";
		String grade = "";
		String homeroom = "";
		String team = "";
		String ldate = "";
		String edate = "";
		String school2 = "";
		String sthomeroom = "";
		String recnum = "";
		String ssn = "";
		String suffix = "";
		String gender = "";
		String ethnic = "";
		String bday = "";
		String stuSchool = "";
		String sthomeroomsid = "";
		
		String stadvisor = "";
		String stteam = "";

     try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
    
		try {
			PreparedStatement ps = dlstatic.prepareStatement(sql, false);
			// Parameter order follows the WHERE clause: district, school, year, grade from, grade
			// to, name from, name to.
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, gdFromTemp);
			ps.setString(5, gdToTemp);
			ps.setString(6, nmFromTemp);
			ps.setString(7, nmToTemp);
			rs = ps.executeQuery();
			rs.beforeFirst();
			
			//special ed contains ten fields
			//athletics contains eight fields
			//clubs contains ten fields
			
			while (rs.next()) {
				sidno = rs.getString("stsidno");
				lname = rs.getString("stlname");
				fname = rs.getString("stfname");
				midname = rs.getString("stmidname");
				grade = rs.getString("stgrade");
				homeroom = rs.getString("sthomeroom");
				team = rs.getString("stteam");
				school2 = rs.getString("stschool");
				sthomeroom = rs.getString("sthomeroom");
				recnum = rs.getString("recnum");
				ssn = rs.getString("stssn");
				suffix = rs.getString("stsuffix");
				gender = rs.getString("stgender");
				ethnic = rs.getString("stethnic");
				bday = rs.getString("stbirthdate");
				stuSchool = rs.getString("stschool");
				ldate = rs.getString("stldate");
				edate = rs.getString("stedate");
				sthomeroomsid = rs.getString("sthomeroomsid");
				stadvisor = rs.getString("stadvisor");
				stteam = rs.getString("stteam");

				String[] stspec = new String[10];
				for (int k = 0; k < 10; k++) {
					stspec[k] = rs.getString("stspec" + k);
					stspec[k] = (stspec[k] != null ? stspec[k].trim() : "");
				}

				String[] stclub = new String[10];
				for (int k = 0; k < 10; k++) {
					stclub[k] = rs.getString("stclubs" + k);
					stclub[k] = (stclub[k] != null ? stclub[k].trim() : "");
				}

				String[] stsport = new String[8];
				for (int k = 0; k < 8; k++) {
					stsport[k] = rs.getString("stsport" + k);
					stsport[k] = (stsport[k] != null ? stsport[k].trim() : "");
				}
				
				String[] prprograms = new String[14];
				if(includePrograms){
					for (int k = 0; k < 14; k++) {
						prprograms[k] = rs.getString("prprograms" + k);
						prprograms[k] = (prprograms[k] != null ? prprograms[k].trim() : "");
					}
				}

				sidno = (sidno != null ? sidno.trim() : "");
				lname = (lname != null ? lname.trim() : "");
				fname = (fname != null ? fname.trim() : "");
				midname = (midname != null ? midname.trim() : "");
				grade = (grade != null ? grade.trim() : "");
				homeroom = (homeroom != null ? homeroom.trim() : "");
				team = (team != null ? team.trim() : "");
				ldate = (ldate != null ? ldate.trim() : "");
				edate = (edate != null ? edate.trim() : "");
				school2 = (school2 != null ? school2.trim() : "");
				sthomeroom = (sthomeroom != null ? sthomeroom.trim() : "");
				recnum = (recnum != null ? recnum.trim() : "");
				ssn = (ssn != null ? ssn.trim() : "");
				suffix = (suffix != null ? suffix.trim() : "");
				ethnic = (ethnic != null ? ethnic.trim() : "");
				gender = (gender != null ? gender.trim() : "");
				bday = (bday != null ? bday.trim() : "");
				stuSchool = (stuSchool != null ? stuSchool.trim() : "");
				sthomeroomsid = (sthomeroomsid != null ? sthomeroomsid.trim() : "");
				stadvisor = (stadvisor != null ? stadvisor.trim() : "");
				stteam = (stteam != null ? stteam.trim() : "");
				String[] row = {
					sidno, lname, fname, midname, grade, homeroom, team,
					ldate, school2, sthomeroom, recnum, ssn, suffix, ethnic, gender,
					bday, stuSchool, district, year, sthomeroomsid, edate, stadvisor, 
					stspec[0], stspec[1], stspec[2], stspec[3], stspec[4],stspec[5],
					stspec[6], stspec[7], stspec[8], stspec[9], stclub[0], stclub[1], stclub[2], 
					stclub[3], stclub[4], stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
					stsport[0], stsport[1], stsport[2], stsport[3], stsport[4], stsport[5], 
					stsport[6], stsport[7],prprograms[0], prprograms[1], prprograms[2], 
					prprograms[3], prprograms[4], prprograms[5], prprograms[6], prprograms[7], prprograms[8],
					prprograms[9], prprograms[10], prprograms[11],prprograms[12], prprograms[13],stteam
				};

				vec.addElement(row);
			}
			rs.close();
			rs = null;
		}
		catch (SQLException e) {
			error("scUtility.getStudentVector-" + e.toString());
			out(e.toString());
		}
		w.hide();

		return vec;
	}

	public JDialog getRedBox() {
		return redBoxDlg;
	}
}
