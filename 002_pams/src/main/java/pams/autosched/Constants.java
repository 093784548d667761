package pams.autosched;

import java.awt.Color;
import java.awt.Toolkit;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class Constants
{
  /** Hold maximum number of schools. */
  public static final int MAX_NUMBER_OF_SCHOOLS = 60;

  /** Width of the initial opening screen */
  public static final int FRAME_WIDTH = 800;
  /** Height of the initial opening screen. */
  public static final int FRAME_HEIGHT = 570;
  /** Width of the setup window. */
  public static final int SETUP_WIDTH = 320;
  /** Height of the setup window. */
  public static final int SETUP_HEIGHT = 430;
  /** Top left x coordinate of frame. */
  public static final int FRAME_X = 0;
  /** Top left y coordinate of frame. */
  public static final int FRAME_Y = 0;
  /** Default number of tries to schedule a student before quitting. */
  public static final int STU_TRIES = 1;



  /**
   * This is the string title of the component. This is the name that will appear in the
   * frame.
   */
  public static final String FRAME_TITLE = "JPams Auto Scheduler";
  
  // the name of the panel group that hosts this
  public static final String GROUP = "Schedule";

  /** Size of window START menu. */
  public static final int START_MENU_HEIGHT = 30;
  /** Height of status bar at bottom of table (in pixels). */
  public static final int STATUS_BAR_HEIGHT = 23;
  /** The width of the main screen. */
  public static final int SCREEN_WIDTH = (int)
          java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  /** The height of the main screen. */
  public static final int SCREEN_HEIGHT = (int)
          java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();


  // widths of various GUI components
  public static final int COMBO_WIDTH_1 = 195;
  /** Default combo/field width. */
  public static final int COMBO_WIDTH_2 = 90;
  /** Default combo/field height. */
  public static final int WIDGET_HEIGHT = 22;


  // Some useful icons
  public static ImageIcon OPEN_ICON, HELP_ICON, SAVE_ICON, PREF_ICON,
          NEW_ICON, CHECK_ICON, NEXT_ICON, PREV_ICON, STOP_ICON;

  /**
   * The icons are loaded from resource.jar, resolved against the working directory. If the jar or
   * an entry is missing, findResource returns null and ImageIcon(URL) throws. The catch only logs
   * the error, and every icon not yet assigned stays null.
   */
  static
  {
    try
    {
      // the icons are loaded from a resource jar file
      URLClassLoader resLoad = new URLClassLoader(new URL[] {
          new URL("file:resource.jar") });
      URL open = resLoad.findResource("toolbarButtonGraphics/general/Open24.gif");
      URL save = resLoad.findResource("toolbarButtonGraphics/general/Save24.gif");
      URL pref = resLoad.findResource("toolbarButtonGraphics/general/Preferences24.gif");
      URL help = resLoad.findResource("toolbarButtonGraphics/general/Help24.gif");
      URL _new = resLoad.findResource("toolbarButtonGraphics/general/New24.gif");
      URL check = resLoad.findResource("toolbarButtonGraphics/navigation/Forward16.gif");
      URL prev = resLoad.findResource("toolbarButtonGraphics/navigation/Back16.gif");
      URL stop = resLoad.findResource("toolbarButtonGraphics/general/Stop24.gif");
      OPEN_ICON = new ImageIcon(open);
      SAVE_ICON = new ImageIcon(save);
      PREF_ICON = new ImageIcon(pref);
      HELP_ICON = new ImageIcon(help);
      NEW_ICON = new ImageIcon(_new);
      CHECK_ICON = new ImageIcon(check);
      // NEXT_ICON is built from the same Forward16 image as CHECK_ICON.
      NEXT_ICON = new ImageIcon(check);
      PREV_ICON = new ImageIcon(prev);
      STOP_ICON = new ImageIcon(stop);
    }
    catch (Exception e)
    {
      System.out.println("--****---------"+e.toString());
    }
  }


  /** The custom tool tip format for tool tip */
  public static final String TIP_FORMAT =
          "<HTML><BODY BGCOLOR=\"#89B23E\">" +
          "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

  /** Dummy value to indicate Run number not in request sequence. */
  public static final int NOT_IN_SEQUENCE = -1;
  /** Dummy value to indicate Run number not in request force lock. */
  public static final int NOT_IN_LOCK = -1;

  public static final int MAX_OVER = 5;

  public static final int NUMBER_STAT_ROWS = 1;

  /**
   * STAT_HEAD and STAT_TIPS are matched by index, so both arrays must keep the same length and
   * order.
   */
  public static final String[] STAT_HEAD =
          new String[] {
          "Run#", "Permutations",
          "Abandons", "Total",
          "Complete"
          };

  public static final String[] STAT_TIPS =
          new String[] {
          TIP_FORMAT+"The run number.  Click to select run for scheduling.",
          TIP_FORMAT+"Number of changes made to the master schedule in that run.",
          TIP_FORMAT+"Number of requests that could not be scheduled in that run.",
          TIP_FORMAT+"Total permutations and requests during run.",
          TIP_FORMAT+"Indicates if run has been completed or not."
          };

  /**
   * The DEFAULT_ arrays have different lengths: 27 colors, 29 tips, 35 renderers and 33 widths.
   * Code that indexes them by one shared column number has to stay within the shortest array.
   */
  public static final Color[] DEFAULT_COLORS =
          new Color[]{
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white,
          Color.white, Color.white, Color.white
          };

  public static final String[] DEFAULT_TIPS =
          new String[]{
          null, null, null, null, null, null,
          null, null, null, null, null, null,
          null, null, null, null, null, null,
          null, null, null, null, null, null,
          null, null, null, null, null
          };

  /**
   * Every element is a separate renderer instance, and all of them are shared through this public
   * static array.
   */
  public static final TableCellRenderer[] DEFAULT_RENDERERS =
          new TableCellRenderer[]{
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
          new DefaultTableCellRenderer()
          };

  public static final int[] DEFAULT_WIDTHS =
          new int[]{
          80, 80, 80, 80, 80, 80,
          80, 80, 80, 80, 80, 80,
          80, 80, 80, 80, 80, 80,
          80, 80, 80, 80, 80, 80,
          80, 80, 80, 80, 80, 80,
          80, 80, 80
          };

  /** How to make an perferred height for dialog. */
  public final static int SELECT_DIALOG_HEIGHT = 400;
  /** How to make an perferred width for dialog. */
  public final static int SELECT_DIALOG_WIDTH = 400;
  
  public final static float AUTO_CODE = 33f;

  /** Triple zero string, i.e. '000'. */
  public final static String TRIPLE_ZERO = "000";

}
