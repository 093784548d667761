package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DB;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.ModelPrinter;
import pams.misc.PAMSFrame;
import pams.misc.RDB;
import pams.misc.TablePrinter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Modal dialog that lists rows, either from the SELECT text in uQuery or from a ready-made Vector
 * of row Vectors, and records the clicked row in currentValue and currentAnswers. Callers read
 * those fields after the modal show returns.
 */
public class scShowQuery extends    JDialog{
  /**
   * Column widths used by the print button of getLoadCountList only. getList and
   * getListWithScTableSorter print with their own {21,21,4,7}.
   */
  public int []printwidths2 = {21,21,4,7};
  /**
   * mincolI and maxcolI are the first and last columns printed by getLoadCountList. The other list
   * methods set their own limits.
   */
  public int mincolI = 0;
  public int maxcolI = 4;
  public String prttitle2S = "";
  public String prttitle3S = "";
 DataLink dl = null;
 miscJPAMSUtils mutil = null;
 JCheckBox checkStuBlockChangeTo = new JCheckBox();
 public boolean setautoTblObjectcodeBool = false;
 public boolean sorttableBool = true;
 public boolean landscapeBool  = true;
 public String scrollobjectcodeS = "";
 String schnumS = "";
 String toprownameS = "";
 boolean addTextBoxToscKeyboardBool = false;
 /**
  * the field dialog used to enter a new teacher name and staff id
  */
 public scShowField thisField = null;
 boolean callshfldnewconstrBool = false;
 int valuetfldwidthI = 150;
 int valuetfldheightI = 21;
 int valuetfld2widthI = 150;
 int valuetfld2heightI = 21;
 int newteawidthI = 350;
 int newteaheightI = 110;
 int staffnowidthI = 300;
 int staffnoheightI = 110;
 //for mschedTeaPick boolean scenario
 int maxblankteasizeI = -1;
 String valuetftitleS = "";
 String valuetf2titleS = "";
 boolean mschedTeaPickBool = false;

 //for scKeyBOardForScTableSorter keyboard
 scKeyBoardForscTableSorter sckeybts = null;
 scTableSorter scautosorter = null;
 //when true, mouse presses on the table are ignored.
 //   With addTextBoxToscKeyboardBool set, a listener on the kbInputBox
 //   listens for ENTER keystrokes and selects the row instead
 public boolean skiptableActionListenerBool      = false;
/** a flag to say whether to show the button for printing or not*/
  public boolean showprtcanbuttonsB = false; //by default, DO NOT show the buttons
  /** an array of the columnswidths to be used when printing the table
   * defaults to 4 columns, each of width 20
   * */
  public int []printwidths = {20,20,20,20};
  /** the original query used to obtain the main table rows */
  public String uQuery = "";
  /** the original column headers used to display the main table rows
   * this is a String that is 'comma' delimited e.g.
   * dbno,school number,surname,first name
   * */
  public String uHeaders = "";
  /** the title to appear above the table when it is printed */
  String prttitleS = "";
  /** the container used as parent of the message shown after printing the table */
  Container prtcontpane = null;
  /** the button to be used if printing the table result of code substitution lookup is necesssary*/
  miscButton showqueryprintB = new miscButton("Print");
  /** the panel to display the button for printing the table result of code substitution lookup */
  JPanel buttonP = new JPanel(new GridLayout(1,1));
  public Vector tipsV = new Vector(1,1);
  /**
   * Preferred pixel widths per column, indexed by column position. Columns past the end of the
   * array keep the JTable default width, because setColumns ignores the index error.
   */
  public int [] columnwidths = {150,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50}; //even bigger first column width
  private Color lightBlueColor = new Color(204,255,255);
  private Color yellowColor = new Color(250,251,206);
  private Color lightGreenColor = new Color(204, 255, 204);
  /**
   * Background per column: the first column is yellow and the rest are light blue. Columns past
   * the 19 entries keep the renderer's default background.
   */
  public Color[] colors = {yellowColor, lightBlueColor, lightBlueColor,
                           lightBlueColor, lightBlueColor, lightBlueColor,
                           lightBlueColor, lightBlueColor, lightBlueColor,
                           lightBlueColor, lightBlueColor, lightBlueColor,
                           lightBlueColor, lightBlueColor, lightBlueColor,
                           lightBlueColor, lightBlueColor, lightBlueColor,
                           lightBlueColor};
  

  private pams.misc.scKeyboard kb = null;
  private DB db = null;
  private RDB rdb = null;
  private TreeMap map = null;
  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
  private int rec;
  private String sidno = "0";
  private Master master = null;
  private ResultSet rs = null;
  private Vector rowV = new Vector(1,1);
  private String curryear = "";
  private String schoolnum = "";
  private String schooldis = "";
  private Vector autoheaders = new Vector(1,1);
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private defTableModel automodel = null;
  private TableSorter autosorter = null;
  public JTable autoTable = null;
  private JScrollPane AutoScroll = null;
  Vector widths = new Vector(1,1);
  public String uniqueField = "";
  private Vector valuesV = new Vector(1,1);
  public int left = 360;
  public int top = 300;
  public int width = 440;
  public int height = 210;
  public boolean showNumbers = true;
  public boolean doMulti = true;
  public boolean showLeft = true;
  public String currentValue = "";
  public Vector currentAnswers = new Vector(1,1);
  /**
   * Model column copied into currentValue when a row is picked. It must be less than the column
   * count, or the pick throws.
   */
  public int reccol = 3;  //defaults to record number in table
  public int initialSortBy = 0; //defaults to 0 index column in table
  public String schoolNumberS = "";
  public String schoolDistrictS = "";
  public String savingTable = "empsub"; //defaults to the 'substitutes' table
  /* when savingNew is true, clicking a blank (or top row name) cell of the
   * table prompts for a new teacher and sets savedNew to true
   */
  public boolean savingNew = false;
  public boolean savedNew = false;
  /** boolean to control whether a column showing the row number in the table
  * is shown or not.  The default is FALSE */
  public boolean showRowCntrBool = false;





  /**
   *
   * @param m Master
   */
  public scShowQuery(Master m) {
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
  }
  /**
   *
   * @param m Master
   * @param title String
   * @param Query String
   * @param Headers String
   */
  public scShowQuery(Master m,String title,String Query, String Headers) {
    // Every constructor makes the dialog modal, so setVisible(true) in the list methods blocks
    // until the row pick hides the dialog.
    this.setModal(true);
    setTitle(title + "   " + getVersion());
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    uQuery  = Query;
    uHeaders = Headers;
  }

  /**
   *
   * @param m Master
   * @param title String
   * @param Query String
   * @param Headers String
   * @param showprtcancelbuttonsB boolean
   */
  public scShowQuery(Master m,String title,String Query, String Headers,boolean showprtcancelbuttonsB) {
    this.setModal(true);
    setTitle(title + "   " + getVersion());
    // Only this constructor and the JFrame-owner query constructor set prtcontpane. Elsewhere it
    // stays null, so the message after printing has no parent component.
    prtcontpane = this.getContentPane(); //the title to display container when printing the table
    prttitleS = title;
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    uQuery  = Query;
    uHeaders = Headers;
    showprtcanbuttonsB = showprtcancelbuttonsB; //indicates whether a print button should show or not
  }
  /**
   *
   * @param m Master
   * @param title String
   * @param Headers String
   * @param dataV Vector
   */
  public scShowQuery(Master m,String title, String Headers, Vector dataV) {
    this.setModal(true);
    setTitle(title + "   " + getVersion());
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    rowV  = dataV;
    uHeaders = Headers;
  }
  /**
   * a constructor like public scShowQuery(Master m,String title, String Headers, Vector dataV)
   *  except it also allows the calling class to indicate if a
   *scKeyboard is to be added
   * @param m Master
   * @param title String
   * @param Headers String
   * @param dataV Vector
   * @param inaddTextBoxToscKeyboardBool boolean
   * */
  public scShowQuery(Master m,String title, String Headers, Vector dataV,boolean inaddTextBoxToscKeyboardBool) {
    this.setModal(true);
    setTitle(title + "   " + getVersion());
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    rowV  = dataV;
    uHeaders = Headers;
    addTextBoxToscKeyboardBool = inaddTextBoxToscKeyboardBool;
  }
  /**
   * a construct like the one, public scShowQuery(Master m,String title, String Headers, Vector dataV,boolean showprtcancelbuttonsB)
   * but also allows the current class to choose whether or not to add
   * the master actionlisteners to be executed on table cell mouse-clicks
   * to this instance of scShowQuery table
   * @param m Master
   * @param title String
   * @param Headers String
   * @param dataV Vector
   * @param showprtcancelbuttonsB boolean
   * @param inskiptableActionListenerBool boolean
   */
  public scShowQuery(Master m,String title, String Headers, Vector dataV,boolean showprtcancelbuttonsB,
                     boolean inskiptableActionListenerBool) {
    this.setModal(true);
    setTitle(title + "   " + getVersion());
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    prttitleS = title;
    rowV  = dataV;
    uHeaders = Headers;
    showprtcanbuttonsB = showprtcancelbuttonsB;
    skiptableActionListenerBool = inskiptableActionListenerBool;
  }
  /**
   * a construct like the one, public scShowQuery(Master m,String title, String Headers, Vector dataV,boolean showprtcancelbuttonsB)
   * but also allows the current class to choose whether or not to add
   * the "master" actionlisteners to be executed on table cell mouse-clicks
   * to this instance of scShowQuery table.  It uses the given connection
   * instead of a Master.
   * @param conn
   * @param title
   * @param Headers
   * @param dataV
   * @param showprtcancelbuttonsB
   * @param inskiptableActionListenerBool
   */
    public scShowQuery(Connection conn,String title, String Headers, Vector dataV,boolean showprtcancelbuttonsB,
                       boolean inskiptableActionListenerBool) {
      this.setModal(true);
      setTitle(title + "   " + getVersion());
      dl = new DataLink(conn);
      mutil = new miscJPAMSUtils(conn);
      prttitleS = title;
      rowV  = dataV;
      uHeaders = Headers;
      showprtcanbuttonsB = showprtcancelbuttonsB;
      skiptableActionListenerBool = inskiptableActionListenerBool;
    }

   /**
	* The following is to allow the current class to set the scField lookup
	* paraemters so it is valid off the constructor parameters
	*  three
	* 	main things be valued
	*		callshfldnewconstrBool - to indicate whether to call the constructor
	*									with width and height vars also
	*		valuetfldwidthI - the width to use when calling the scShowField instance
	*								constructor for the main value field
	*		valuetfldheightI - the height to use when calling the scShowField
	*								instance constructor for the main value field.
	* 	These are used in the method setTable if the the class instance field
	* 'thisField' requires the autoTable mouse-clicked value to be selected
	* and the return value assigned and set to the autoTable mouselicked value.
	*/


     /**
      *
      * @param m Master
      * @param title String
      * @param Query String
      * @param Headers String
      * @param dataV Vector
      * @param showprtcancelbuttonsB boolean
      * @param inskiptableActionListenerBool boolean
      * @param incallshfldnewconstrBool boolean
      * @param invaluetfldwidthI int
      * @param invaluetfldheightI int
      * @param invaluetfld2widthI int
      * @param invaluetfld2heightI int
      * @param innewteawidthI int
      * @param innewteaheightI int
      * @param instaffnowidthI int
      * @param instaffnoheightI int
      * @param invaluetftitleS String
      * @param invaluetf2titleS String
      */
	public scShowQuery(Master m,String title, String Query, String Headers, Vector dataV, boolean showprtcancelbuttonsB,
                       boolean inskiptableActionListenerBool, boolean incallshfldnewconstrBool,
                       int invaluetfldwidthI,int invaluetfldheightI, int invaluetfld2widthI,int invaluetfld2heightI, 
                       int innewteawidthI, int innewteaheightI, int instaffnowidthI, int instaffnoheightI,
                       String invaluetftitleS,String invaluetf2titleS) {
		this.setModal(true);
		setTitle(title + "   " + getVersion());
		master = m;
		dl = new DataLink(master);
		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		rowV  = dataV;
		uHeaders = Headers;
		showprtcanbuttonsB = showprtcancelbuttonsB;
		skiptableActionListenerBool = inskiptableActionListenerBool;
		callshfldnewconstrBool = incallshfldnewconstrBool;
		valuetfldwidthI = invaluetfldwidthI;
		valuetfldheightI = invaluetfldheightI;
		valuetfld2widthI = invaluetfld2widthI;
		valuetfld2heightI = invaluetfld2heightI;
		newteawidthI = innewteawidthI;
		newteaheightI = innewteaheightI;
		staffnowidthI = instaffnowidthI;
		staffnoheightI = instaffnoheightI;
		valuetftitleS = invaluetftitleS;
		valuetf2titleS = invaluetf2titleS;
	}



     /**
      *
      * @param m Master
      * @param title String
      * @param Query String
      * @param Headers String
      * @param dataV Vector
      * @param showprtcancelbuttonsB boolean
      * @param inskiptableActionListenerBool boolean
      * @param incallshfldnewconstrBool boolean
      * @param invaluetfldwidthI int
      * @param invaluetfldheightI int
      * @param invaluetfld2widthI int
      * @param invaluetfld2heightI int
      * @param innewteawidthI int
      * @param innewteaheightI int
      * @param instaffnowidthI int
      * @param instaffnoheightI int
      * @param invaluetftitleS String
      * @param invaluetf2titleS String
      * @param inmschedTeaPickBool
      * @param inmaxblankteasizeI
      * @param inschnumS String
      * @param intoprownameS String
      *
      */
	public scShowQuery(Master m,String title, String Query, String Headers, Vector dataV, boolean showprtcancelbuttonsB,
                       boolean inskiptableActionListenerBool, boolean incallshfldnewconstrBool,
                       int invaluetfldwidthI,int invaluetfldheightI, int invaluetfld2widthI,int invaluetfld2heightI, 
                       int innewteawidthI, int innewteaheightI, int instaffnowidthI, int instaffnoheightI,
                       String invaluetftitleS,String invaluetf2titleS,boolean inmschedTeaPickBool,
                       int inmaxblankteasizeI, String inschnumS, String intoprownameS) {
		this.setModal(true);
		setTitle(title + "   " + getVersion());
		master = m;
		dl = new DataLink(master);
		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		rowV  = dataV;
		uHeaders = Headers;
		showprtcanbuttonsB = showprtcancelbuttonsB;
		skiptableActionListenerBool = inskiptableActionListenerBool;
		callshfldnewconstrBool = incallshfldnewconstrBool;
		valuetfldwidthI = invaluetfldwidthI;
		valuetfldheightI = invaluetfldheightI;
		valuetfld2widthI = invaluetfld2widthI;
		valuetfld2heightI = invaluetfld2heightI;
		newteawidthI = innewteawidthI;
		newteaheightI = innewteaheightI;
		staffnowidthI = instaffnowidthI;
		staffnoheightI = instaffnoheightI;
		valuetftitleS = invaluetftitleS;
		valuetf2titleS = invaluetf2titleS;
                mschedTeaPickBool = inmschedTeaPickBool;
                maxblankteasizeI = inmaxblankteasizeI;
                schnumS = inschnumS;
                toprownameS = intoprownameS;
	}

      /**
       *
       * @param m Master
       * @param title String
       * @param Query String
       * @param Headers String
       * @param showprtcancelbuttonsB boolean
       * @param ownerF JFrame
       * @param inshowRowCntrBool boolean
       */
      public scShowQuery(Master m,String title,String Query, String Headers,boolean showprtcancelbuttonsB, JFrame ownerF, boolean inshowRowCntrBool) {
        super(ownerF);
        showRowCntrBool = inshowRowCntrBool;
        this.setModal(true);
        setTitle(title + "   " + getVersion());
        prtcontpane = this.getContentPane(); //the title to display container when printing the table
        prttitleS = title;
        master = m;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        uQuery  = Query;
        uHeaders = Headers;
        showprtcanbuttonsB = showprtcancelbuttonsB; //indicates whether a print button should show or not
      }

      public scShowQuery(Master m, String title, String Headers, Vector dataV, JFrame ownerF) {
        super(ownerF);
        this.setModal(true);
        setTitle(title + "   " + getVersion());
        master = m;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        rowV  = dataV;
        uHeaders = Headers;
      }

      /**
       * a constructor like public scShowQuery(Master m, String title, String Headers, Vector dataV)
       * except it also allows the calling class to indicate if a
       *scKeyboard is to be added
       * @param m Master
       * @param title String
       * @param Headers String
       * @param dataV Vector
       * @param inaddTextBoxToscKeyboardBool boolean
       * @param ownerF JFrame
       * */
      public scShowQuery(Master m,String title, String Headers, Vector dataV,boolean inaddTextBoxToscKeyboardBool, JFrame ownerF) {
        super(ownerF);
        this.setModal(true);
        setTitle(title + "   " + getVersion());
        master = m;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        rowV  = dataV;
        uHeaders = Headers;
        addTextBoxToscKeyboardBool = inaddTextBoxToscKeyboardBool;
      }

      /**
       *
       * @param m Master
       * @param title String
       * @param Query String
       * @param Headers String
       * @param dataV Vector
       * @param showprtcancelbuttonsB boolean
       * @param inskiptableActionListenerBool boolean
       * @param incallshfldnewconstrBool boolean
       * @param invaluetfldwidthI int
       * @param invaluetfldheightI int
       * @param invaluetfld2widthI int
       * @param invaluetfld2heightI int
       * @param innewteawidthI int
       * @param innewteaheightI int
       * @param instaffnowidthI int
       * @param instaffnoheightI int
       * @param invaluetftitleS String
       * @param invaluetf2titleS String
       * @param inmschedTeaPickBool boolean
       * @param inmaxblankteasizeI int
       * @param inschnumS String
       * @param intoprownameS String
       * @param ownerF JFrame
       */
      public scShowQuery(Master m, String title, String Query, String Headers, Vector dataV, boolean showprtcancelbuttonsB,
                         boolean inskiptableActionListenerBool, boolean incallshfldnewconstrBool,
                         int invaluetfldwidthI, int invaluetfldheightI, int invaluetfld2widthI, int invaluetfld2heightI,
                         int innewteawidthI, int innewteaheightI, int instaffnowidthI, int instaffnoheightI,
                         String invaluetftitleS, String invaluetf2titleS, boolean inmschedTeaPickBool,
                         int inmaxblankteasizeI, String inschnumS, String intoprownameS, JFrame ownerF) {
        super(ownerF);
        this.setModal(true);
        setTitle(title + "   " + getVersion());
        master = m;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        rowV = dataV;
        uHeaders = Headers;
        showprtcanbuttonsB = showprtcancelbuttonsB;
        skiptableActionListenerBool = inskiptableActionListenerBool;
        callshfldnewconstrBool = incallshfldnewconstrBool;
        valuetfldwidthI = invaluetfldwidthI;
        valuetfldheightI = invaluetfldheightI;
        valuetfld2widthI = invaluetfld2widthI;
        valuetfld2heightI = invaluetfld2heightI;
        newteawidthI = innewteawidthI;
        newteaheightI = innewteaheightI;
        staffnowidthI = instaffnowidthI;
        staffnoheightI = instaffnoheightI;
        valuetftitleS = invaluetftitleS;
        valuetf2titleS = invaluetf2titleS;
        mschedTeaPickBool = inmschedTeaPickBool;
        maxblankteasizeI = inmaxblankteasizeI;
        schnumS      = inschnumS;
        toprownameS  = intoprownameS;
      }


	public String getVersion() {
		// Returned text is appended to every dialog title.
		return "v08.14.13.1 ABC";
	}
  /**
   * this method attempts to obtain the String value for a given column
   * (field) of the current row of the query result.  If the column
   * does not exist, or if an error occurs getting the value of the column,
   * an empty String value ("") is returned.
   * @param Field String
   * @return String
   */
  private String getValue(String Field) {
    String Value = "";
    try {
      // A column holding SQL NULL makes rs.getString return null, and trim() then throws. The
      // inner catch turns that into "". An unknown column name raises SQLException and also yields
      // "".
      try {
        Value = rs.getString(Field).trim();
      } catch (NullPointerException npe) {
        Value = "";
      }
    } catch (SQLException sqle) {
      Value = "";
    }
    return Value;
  }

  /**
   * runs uQuery (rows repeating the uniqueField value are skipped), builds the
   * table and keyboard, and shows the dialog.
   * @return int - always 0
   */
  public int getList()
  {

    // A query of one character or less skips the database and shows whatever rowV already holds,
    // which is the constructor's dataV.
    if (uQuery.length() > 1)
    {
      rowV = new Vector(1,1);
      valuesV = new Vector(1,1);  //valuesV contain the field names  used in uQuery
      String value = "";
      // The text before the first space becomes uniqueField when the caller has not set one. The
      // field list starts after that space.
      int indexSpace = uQuery.indexOf(' ',0);
      // A query with no space or no upper-case "FROM" returns 0 without building or showing the
      // dialog. A lower-case "from" is not found by indexOf.
      if (indexSpace < 0) return 0;
      if (uniqueField.length() < 1)
      { uniqueField = uQuery.substring(0,indexSpace);
      }
      // Fields are the comma-separated pieces between the first space and "FROM". For example,
      // "SELECT dbno, surname FROM stu" gives "dbno" and "surname ". The last piece is trimmed
      // only when it is used as a column label.
      int indexLast2  = uQuery.indexOf("FROM",0);
      int indexLast = indexLast2;
      if (indexLast < 0)return 0;
      int lastIndex = indexSpace;
      int countFields = -1; //a count of the fields in the select
      // The loop ends once no comma remains before FROM, because indexSpace is then set to
      // indexLast. Each field found moves lastIndex past its comma.
      while (indexSpace < indexLast)
      {
        indexSpace = uQuery.indexOf(',',lastIndex + 1);
        if (indexSpace < 0 || indexSpace > indexLast)
        {
          indexSpace = indexLast;
        } else
        {
          valuesV.addElement(uQuery.substring(lastIndex + 1, indexSpace).trim());
          lastIndex = indexSpace;
        }
      }// end of while
      System.out.println(indexLast + " " + indexLast2);
      valuesV.addElement(uQuery.substring(lastIndex + 1, indexLast2));
      countFields = valuesV.size();
      try
      {
        rs = dl.executeQuery(uQuery, false);
        System.out.println(uQuery);
        Vector tempV = new Vector(1,1);
        String unique = "";
        String lastunique = "";

        // A row is kept only when its uniqueField value differs from the row just before it. Only
        // consecutive duplicates are dropped, so the query's ORDER BY decides what counts as a
        // repeat. For example, key values A, A, B, A give three rows.
        while (rs.next())
        {
          unique = getValue(uniqueField);
          if (!unique.equals(lastunique))
          {
            lastunique = unique;
            for (int i = 0; i < countFields ; i++)
            {
              tempV.addElement(getValue(valuesV.elementAt(i).toString().trim()));
            }
            rowV.addElement(tempV);
            tempV = new Vector(1,1);
          }

        } //end of while
      } catch (SQLException sqle) {
        String message = "SQL Error: " + sqle;
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
    // setTable returns early on an empty row list, which leaves autosorter and autoTable from any
    // earlier call, or null.
    setTable(rowV, uHeaders);
    if (autosorter == null) return 0;
    JPanel topPanel = new JPanel(new GridLayout(3, 9));
    autosorter.setSortColNum(0);
    // The longer scKeyboard constructor adds the text input box that the ENTER listener below is
    // attached to. The short form creates no such box.
    if (! addTextBoxToscKeyboardBool) kb = new pams.misc.scKeyboard(topPanel, autoTable, autosorter,true, true, true);
    else kb = new pams.misc.scKeyboard(topPanel, autoTable, autosorter,true, true, true, true, true, true, true);
    if (addTextBoxToscKeyboardBool)
    {
      kb.kbInputBox.addKeyListener(new KeyListener() {
        public void keyTyped(KeyEvent ae) { }
        public void keyPressed(KeyEvent ae) {  }
        public void keyReleased(KeyEvent ae)
        {
          try {
            if (ae.getKeyCode() == ae.VK_ENTER)
            {
              // ENTER picks the selected row exactly like a mouse press. With no selection,
              // nothing happens.
              if (autoTable.getSelectedRow() > -1) list_mouseClickedAuto();
            }
          } catch (Exception perfboxsearch) {
            System.out.println("in method setupkbInputBox, of scKeyboard.java, exception 'perfboxsearch' is:  " + perfboxsearch.toString());
           }
        }
      }
      ); //end of kbInputBox.addKeyListener
    } //end of if (addTextBoxToscKeyboardBool)
    // The content pane is rebuilt on each call, after the table exists, because AutoScroll is
    // created by setTable.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    c.add(topPanel, BorderLayout.NORTH);
    c.add(AutoScroll, BorderLayout.CENTER);
    if (showprtcanbuttonsB)
    {
      // This adds a new listener each time the method runs on the same instance. Printing covers
      // model columns 0 to 4 with the fixed widths.
      showqueryprintB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            int []widths = {21,21,4,7};
          TablePrinter m = new TablePrinter(autoTable,
                                            widths,
                                            prttitleS,
                                            "",
                                            "",
                                            ModelPrinter.LANDSCAPE,
                                            new Font("Times New Roman",
                                                     Font.BOLD, 12),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 11),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 9));
          m.MIN_COL = 0; //set the minimum column
          m.MAX_COL = 4; //set the maximum column to print is *4*
          m.lineSpacing = 10;
          m.print();
          JOptionPane.showMessageDialog(prtcontpane,
                                        "Table Printing Has Completed Successfully.");
        }
      });
      buttonP.add(showqueryprintB); //print
      c.add(buttonP, BorderLayout.SOUTH);
    }
    // Position and size come from the public left, top, width and height fields. Callers must set
    // them before calling this.
    setBounds(left, top, width, height); //fixed position and size
    //if this object's object code is indicated, try to scroll to it in the
    //table of query result
    try
    {
      if (setautoTblObjectcodeBool)
      {
        // The search runs through the sorter model, so cI is a view row, and cellRect and
        // setRowSelectionInterval use the same index. Only the first row whose column 0 starts
        // with scrollobjectcodeS is scrolled to. An empty scrollobjectcodeS matches the first
        // non-blank row.
        for (int cI=0; cI < autoTable.getModel().getRowCount(); cI++)
        {
          String lineS = (autoTable.getModel().getValueAt(cI,0)).toString();
          if (lineS == null) lineS = "";
          lineS = lineS.trim();
          if (!lineS.equals("") && lineS.startsWith(scrollobjectcodeS))
          {
            //scroll it
            Rectangle cellRect = null;
            try
            {
              cellRect = autoTable.getCellRect(cI,0,true);
            } catch (Exception getkbrect) {
              System.out.println("in method 'getList' of scShowQuery.java, exception 'getkbrect' is:  " + getkbrect.toString());
            }
            if (cellRect != null)
            {
              JViewport vp = (JViewport)autoTable.getParent();
              try
              {
                int rowHeight = autoTable.getRowHeight();
                // The viewport is moved to row index times row height. For example, with row 12
                // and a height of 17 the view moves to y = 204. This relies on setColumns giving
                // every row the same height.
                vp.setViewPosition(new Point(0,cI*rowHeight));
                try
                {
                  autoTable.setRowSelectionInterval(cI,cI);
                } catch (Exception selrow) {
                  System.out.println("in method 'getList' of scShowQuery.java, exception 'selrow' is:  " + selrow.toString());
                }
              } catch (Exception setview) {
                System.out.println("in method 'getList' of scShowQuery.java, exception 'setview' is:  " + setview.toString());
              }
            }
            break;
          }
        } //end of for (int cI=0; cI < autoTable.getModel().getRowCount(); cI++)
      } //end of if (setautoTblObjectcodeBool)
    } catch (Exception autoscrollobj) {
      System.out.println("in method 'getList()' of scShowQuery, exception 'autoscrollobj' is:  " + autoscrollobj.toString());
    }
    setVisible(true);
    toFront();
    return 0;
  } //end of method getList()


  /**
   * like getList(), but shows a wait message while the query runs, keeps
   * every row, optionally adds a row counter column and shows a blank line
   * when nothing is found.
   * @return int - DO NOT USE. Returns 0 only.
   */
  public int getLoadCountList() {
    // Same field parsing as getList. Unlike getList, no uniqueField is derived and every row is
    // kept.
    if (uQuery.length() > 1)
    {
      rowV = new Vector(1,1);
      valuesV = new Vector(1,1);  //valuesV contain the field names  used in uQuery
      String value = "";
      int indexSpace = uQuery.indexOf(' ',0);
      if (indexSpace < 0) return 0;
      int indexLast2  = uQuery.indexOf("FROM",0);
      int indexLast = indexLast2;
      if (indexLast < 0)return 0;
      int lastIndex = indexSpace;
      int countFields = -1; //a count of the fields in the select
      while (indexSpace < indexLast)
      {
        indexSpace = uQuery.indexOf(',',lastIndex + 1);
        if (indexSpace < 0 || indexSpace > indexLast)
        {
          indexSpace = indexLast;
        } else
        {
          valuesV.addElement(uQuery.substring(lastIndex + 1, indexSpace).trim());
          lastIndex = indexSpace;
        }
      }// end of while
      System.out.println(indexLast + " " + indexLast2);
      valuesV.addElement(uQuery.substring(lastIndex + 1, indexLast2));
      countFields = valuesV.size();
      try
      {
    	  //*************  start of display load screen **********
    	  DisplayMessage dm = null;
    	    try {
    	    	// The wait message is best effort. If DisplayMessage fails, the query still runs.
    	    	dm = new DisplayMessage("Selecting the information, please wait...");
    	    } catch (Exception showdmmsg) {

    	    }
    	   //**********  end of display load screen **************
        rs = dl.executeQuery(uQuery, false);
        //*************  start of close display load screen **********
        try {
	        if (dm != null) {
    	       dm.setVisible(false);
    	       dm = null;
        	}
        } catch (Exception closedmerr) { }
       //************** end of close display load screen **********
        System.out.println(uQuery);
        Vector tempV = new Vector(1,1);
        // rs.first() needs a scrollable result set from dl.executeQuery. The do/while then reads
        // the first row before calling next().
        if (rs != null && rs.first())
      	{
        	int cntrI = 0;
        	do
        	{
  		      tempV = new Vector(1,1);
  		      for (int i = 0; i < countFields ; i++)
  		      {
  		        String tfieldS = (valuesV.elementAt(i)).toString();
  		        if (tfieldS == null) tfieldS = "";
  		        tfieldS = tfieldS.trim();
  		        if (!tfieldS.equals("")) tempV.addElement(getValue(tfieldS));
  		        else tempV.addElement("");
  		      }
  		      // The counter is left-padded to four characters and inserted as column 0. For
  		      // example, row 7 becomes "   7". uHeaders must then include a heading for it, or the
  		      // extra cell is cut off.
  		      if (showRowCntrBool)
  		      {
  
  		    	  try
  		    	  {
  			    	  cntrI = cntrI + 1;
  			    	  String ctrS = String.valueOf(cntrI);
  			    	  while (ctrS.length()  < 4) ctrS = " " + ctrS;
  			    	  tempV.insertElementAt(ctrS,0);
  		    	  } catch (Exception e) { e.printStackTrace(); }
  		      }
  		      rowV.addElement(tempV);
  		      tempV = null;
        	} while(rs.next());
      	} //end of if rows found
      	else
      	{
      		//build an blank line
  	      for (int i = 0; i < countFields ; i++)
  	      {
  	        String tfieldS = (valuesV.elementAt(i)).toString();
  	        if (tfieldS == null) tfieldS = "";
  	        tfieldS = tfieldS.trim();
  	        if (!tfieldS.equals("")) tempV.addElement(getValue(tfieldS));
  	        else tempV.addElement("");
  	      }
  	      // The blank counter cell keeps the placeholder row as wide as real rows when the counter
  	      // column is on.
  	      if (showRowCntrBool) tempV.insertElementAt("    ",0);
  	      rowV.addElement(tempV);
  	      tempV = null;
      	}
      } catch (SQLException sqle) {
        String message = "SQL Error: " + sqle;
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
    } //end of if uQuery>1
    setTable(rowV, uHeaders);
    JPanel topPanel = new JPanel(new GridLayout(3, 9)); 

    // Unlike getList, this method applies no scroll-to-code step and sets no sort column on the
    // sorter.
    kb = new pams.misc.scKeyboard(topPanel, autoTable, autosorter,
     true, true, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    c.add(topPanel,BorderLayout.NORTH);
    c.add(AutoScroll,BorderLayout.CENTER);
    if (showprtcanbuttonsB)
    {
      showqueryprintB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            // Printing here uses the public printwidths2, prttitle2S, prttitle3S, mincolI, maxcolI
            // and landscapeBool. Set them before the button is pressed.
            int []widths = printwidths2;
          int orientI = ModelPrinter.LANDSCAPE;
          if (!landscapeBool) orientI = ModelPrinter.PORTRAIT;

          TablePrinter m = new TablePrinter(autoTable,
                                            widths,
                                            prttitleS,
                                            prttitle2S,
                                            prttitle3S,
                                            orientI,
                                            new Font("Times New Roman",
                                                     Font.BOLD, 12),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 11),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 9));
          m.MIN_COL = mincolI;
          m.MAX_COL = maxcolI;

          m.lineSpacing = 10;
          m.print();
          JOptionPane.showMessageDialog(prtcontpane,
                                        "Table Printing Has Completed Successfully.");
        }
      });
      buttonP.add(showqueryprintB); //print
      c.add(buttonP, BorderLayout.SOUTH);
    }
    setBounds(left, top, width, height); //fixed position and size
    setVisible(true);
    toFront();
    return 0;
  } //end of method getLoadCountList()



  /**
   * like getList(), but builds the table with an scTableSorter and shares
   * that sorter with a scKeyBoardForscTableSorter keyboard.
   * @return int
   */
  public int getListWithScTableSorter() {
    if (uQuery.length() > 1)
    {
      rowV = new Vector(1,1);
      valuesV = new Vector(1,1);  //valuesV contain the field names  used in uQuery
      String value = "";
      int indexSpace = uQuery.indexOf(' ',0);
      if (indexSpace < 0) return 0;
      int indexLast2 = uQuery.indexOf("FROM",0);
      int indexLast = indexLast2;
      if (indexLast < 0)return 0;
      int lastIndex = indexSpace;
      int countFields = -1; //a count of the fields in the select
      while (indexSpace < indexLast)
      {
        indexSpace = uQuery.indexOf(',',lastIndex + 1);
        if (indexSpace < 0 || indexSpace > indexLast)
        {
          indexSpace = indexLast;
        } else
        {
          valuesV.addElement(uQuery.substring(lastIndex + 1, indexSpace).trim());
          lastIndex = indexSpace;
        }
      }// end of while
      System.out.println(indexLast + " " + indexLast2);
      valuesV.addElement(uQuery.substring(lastIndex + 1, indexLast2));
      countFields = valuesV.size();
      try
      {
        rs = dl.executeQuery(uQuery, false);
        System.out.println(uQuery);
        Vector tempV = new Vector(1,1);
        if (rs != null && rs.first())
      	{
        	do
        	{
  		      tempV = new Vector(1,1);
  		      for (int i = 0; i < countFields ; i++)
  		      {
  		        String tfieldS = (valuesV.elementAt(i)).toString();
  		        if (tfieldS == null) tfieldS = "";
  		        tfieldS = tfieldS.trim();
  		        if (!tfieldS.equals("")) tempV.addElement(getValue(tfieldS));
  		        else tempV.addElement("");
  		      }
  		      rowV.addElement(tempV);
  		      tempV = null;
        	} while(rs.next());
      	} //end of if rows found
      	else
      	{
      		//build an blank line
  	      for (int i = 0; i < countFields ; i++)
  	      {
  	        String tfieldS = (valuesV.elementAt(i)).toString();
  	        if (tfieldS == null) tfieldS = "";
  	        tfieldS = tfieldS.trim();
  	        if (!tfieldS.equals("")) tempV.addElement(getValue(tfieldS));
  	        else tempV.addElement("");
  	      }
  	      rowV.addElement(tempV);
  	      tempV = null;
      	} //end of else - display a blank line
      } catch (SQLException sqle) {
        String message = "SQL Error: " + sqle;
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
    } //end of if uQuery>1
    // Builds the table over scautosorter instead of autosorter, so kb stays unset and sckeybts
    // drives the table.
    setTableForScKeyBoard(rowV, uHeaders);
    JPanel topPanel = new JPanel(new GridLayout(3, 9));

    // The keyboard is given the scroll pane's preferred height, which setTableForScKeyBoard fixes
    // at 200.
    Dimension scrollerdim = AutoScroll.getPreferredSize();
    int scrollheightI = scrollerdim.height;
    scrollerdim = null;
    sckeybts = new scKeyBoardForscTableSorter(topPanel, autoTable, scautosorter,true, true, true,scrollheightI);

    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    c.add(topPanel, BorderLayout.NORTH);
    c.add(AutoScroll, BorderLayout.CENTER);
    if (showprtcanbuttonsB)
    {
      showqueryprintB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            int []widths = {21,21,4,7};
          TablePrinter m = new TablePrinter(autoTable,
                                            widths,
                                            prttitleS,
                                            "",
                                            "",
                                            ModelPrinter.LANDSCAPE,
                                            new Font("Times New Roman",
                                                     Font.BOLD, 12),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 11),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 9));
          m.MIN_COL = 0; //set the minimum column
          m.MAX_COL = 4; //set the maximum column to print is *4*
          m.lineSpacing = 10;
          m.print();
          JOptionPane.showMessageDialog(prtcontpane,
                                        "Table Printing Has Completed Successfully.");
        }
      });
      buttonP.add(showqueryprintB); //print
      c.add(buttonP, BorderLayout.SOUTH);
    }
    setBounds(left, top, width, height); //fixed position and size
    setVisible(true);
    toFront();
    return 0;
  }

  /**
   * A method that is almost like getList(), however this one keeps every row,
   * does not sort the table initially and its print button prints all the
   * columns of the table using the printwidths.
   * @return int
   */
  public int showListAndPrint() {
    if (uQuery.length() > 1)
    {
      rowV = new Vector(1,1);
      valuesV = new Vector(1,1);  //valuesV contain the field names  used in uQuery
      String value = "";
      int indexSpace = uQuery.indexOf(' ',0);
      if (indexSpace < 0) return 0;
      int indexLast2 = uQuery.indexOf("FROM",0);
      int indexLast = indexLast2;
      if (indexLast < 0)return 0;
      int lastIndex = indexSpace;
      int countFields = -1; //a count of the fields in the select
      while (indexSpace < indexLast)
      {
        indexSpace = uQuery.indexOf(',',lastIndex + 1);
        if (indexSpace < 0 || indexSpace > indexLast)
        {
          indexSpace = indexLast;
        } else
        {
          valuesV.addElement(uQuery.substring(lastIndex + 1, indexSpace).trim());
          lastIndex = indexSpace;
        }
      }// end of while
      System.out.println(indexLast + " " + indexLast2);
      valuesV.addElement(uQuery.substring(lastIndex + 1, indexLast2));
      countFields = valuesV.size();
      try
      {
        rs = dl.executeQuery(uQuery, false);
        System.out.println(uQuery);
        Vector tempV = new Vector(1,1);
        // Every row is kept. There is no uniqueField filter and no placeholder row when the query
        // returns nothing.
        while (rs.next())
        {
          for (int i = 0; i < countFields ; i++)
          {
            tempV.addElement(getValue(valuesV.elementAt(i).toString().trim()));
          }
          rowV.addElement(tempV);
          tempV = new Vector(1,1);
        } //end of while
      } catch (SQLException sqle) {
        String message = "SQL Error: " + sqle;
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
    // setTable2 does not sort on open, and it adds no row-pick mouse listener, so rows cannot be
    // picked here.
    setTable2(rowV, uHeaders);
    JPanel topPanel = new JPanel(new GridLayout(3, 9));
    kb = new pams.misc.scKeyboard(topPanel, autoTable, autosorter,
     true, true, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    c.add(topPanel,BorderLayout.NORTH);
    c.add(AutoScroll,BorderLayout.CENTER);
    if (showprtcanbuttonsB)
    {
      showqueryprintB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          int []widths = printwidths;
          // Printing covers every model column, so printwidths should have one entry per column.
          int maxcolI = autoTable.getModel().getColumnCount();
          TablePrinter m = new TablePrinter(autoTable,
                                            widths,
                                            prttitleS,
                                            "",
                                            "",
                                            ModelPrinter.LANDSCAPE,
                                            new Font("Times New Roman",
                                                     Font.BOLD, 12),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 11),
                                            new Font("Times New Roman",
                                                     Font.BOLD, 9));
          m.MIN_COL = 0; //set the minimum column
          m.MAX_COL = maxcolI;
          m.lineSpacing = 10;
          m.print();
          JOptionPane.showMessageDialog(prtcontpane,
                                        "Table Printing Has Completed Successfully.");
        }
      });
      buttonP.add(showqueryprintB); //print
      c.add(buttonP, BorderLayout.SOUTH);
    }
    setBounds(left, top, width, height); //fixed position and size
    setVisible(true);
    toFront();
    return 0;
  }
  /**
   * The picked row is a view row, but getModel() returns the sorter, so values follow the sorted
   * order. Hiding the dialog ends the modal setVisible call in the caller.
   */
  private void list_mouseClicked(MouseEvent e) {
    this.setCursor(waitc);
    int row = autoTable.getSelectedRow();
    int col = autoTable.getSelectedColumn();
    // Only reccol is read into currentValue. The selected column does not matter.
    currentValue = autoTable.getModel().getValueAt(row, reccol).toString(); //the reccol is set in the dialog in which this object is implemented
    currentAnswers = new Vector(1,1);
    for (int j=0; j < autoTable.getColumnCount(); j++) {
      //here, not using formatting, so just copy the existing string value
      currentAnswers.addElement(autoTable.getModel().getValueAt(row, j));
    }
    this.setVisible(false);
    this.setCursor(defc);
  }
  /**
   * Same pick as list_mouseClicked, for the ENTER key path, which has no MouseEvent.
   */
  private void list_mouseClickedAuto() {
    this.setCursor(waitc);
    int row = autoTable.getSelectedRow();
    int col = autoTable.getSelectedColumn();
    currentValue = autoTable.getModel().getValueAt(row, reccol).toString(); //the reccol is set in the dialog in which this object is implemented
    currentAnswers = new Vector(1,1);
    for (int j=0; j < autoTable.getColumnCount(); j++) {
      //here, not using formatting, so just copy the existing string value
      currentAnswers.addElement(autoTable.getModel().getValueAt(row, j));
    }
    this.setVisible(false);
    this.setCursor(defc);
  }

  public void reset() {}

  /**
   * 
   * @param HeaderArrayStr String
   */
  public void createAutoHeads(String HeaderArrayStr) {
    // Headers are split on commas. Empty pieces are skipped by StringTokenizer, so "a,,b" gives
    // two headers. The header count sets the model's column count.
    autoheaders = new Vector(1,1);
    StringTokenizer str = new StringTokenizer(HeaderArrayStr,",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++) {

      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }

      autoheaders.addElement(s);
    }
  }
  /**
   *
   * @param listVector Vector
   * @param schedHeadS String
   */
  private void setTable(Vector listVector, String schedHeadS) {
    int TableStartLeft = 0;
    int TableStartTop = 0;
    int TableWidth = 200;
    int TableHeight = 200;
    try {
      if (listVector.size() < 1) {
        return;
      }

      createAutoHeads(schedHeadS);
      // Each row is fitted to the header count, so the header string decides how many query fields
      // are shown.
      Object[][] obj = objArray.fixVector(listVector, listVector.size(),
                                          autoheaders.size());
      automodel = new defTableModel(obj, autoheaders);
      autosorter = new TableSorter(automodel);
      // Initial sort uses initialSortBy, which must be a valid column index when sorttableBool is
      // true.
      if (sorttableBool)
      {
        autosorter.sortByColumn(initialSortBy);
      }

      autoTable = new JTable(autosorter);
      try {
          new ExcelAdapter(autoTable);
      } catch (Exception setexceladapter) { System.out.println("exception setexceladapter is:  " + setexceladapter); }
      autoTable.setSelectionBackground(lightBlueColor);
      AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times", Font.PLAIN, 10));
      setColumns(autoTable);
      // Ticking the check box flags the sorter as editing. Any press on the header clears the
      // flag.
      checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (checkStuBlockChangeTo.isSelected()) {
            autosorter.editing = true;

          }
        }
      });
      autosorter.addMouseListenerToHeaderInTable(autoTable,
                                                 checkStuBlockChangeTo);

      JTableHeader aHeader = autoTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          autosorter.editing = false;
        }
      });

      //this MouseListener handles mouse presses on the table rows
      autoTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          // When set, presses are ignored and picking is left to the ENTER listener from getList.
          if (skiptableActionListenerBool) return;
          int selRow = autoTable.getSelectedRow();
          int selCol = autoTable.getSelectedColumn();
          String value = "";
          String tea = "";
          String id = "";
          try
          {
            // A press outside any cell gives index -1. The exception is caught and value stays "".
            value = autoTable.getModel().getValueAt(selRow, selCol).toString();
          } catch (NullPointerException npe) {
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          }
          if (value == null) value = "";
          value = value.trim();
          // When savingNew is set, a press on an empty cell, or on the cell whose text equals
          // toprownameS, opens the new-teacher prompts instead of picking the row.
          if (savingNew && (value.equals("") || value.equals(toprownameS)))
          {
            //show the 'call overidden' scShowField constructor
            savedNew = true;
            if (!callshfldnewconstrBool)
            {
              // The sized scShowField constructor is used when callshfldnewconstrBool or
              // mschedTeaPickBool is set. In the sched case with sized fields, the prompt starts
              // blank and is limited by maxblankteasizeI.
              if (!mschedTeaPickBool) thisField =
              new scShowField(master, "NEW TEACHER" + valuetftitleS, value);
              else thisField =
              new scShowField(master, "NEW TEACHER" + valuetftitleS, value,
                              valuetfldwidthI,valuetfldheightI,valuetfld2widthI,valuetfld2heightI);
            } else
            {
              if (!mschedTeaPickBool) thisField =
              new scShowField(master, "NEW TEACHER" + valuetftitleS, value,
                              valuetfldwidthI,valuetfldheightI,valuetfld2widthI,valuetfld2heightI);
              //for scheds ("mschedTeaPickBool" true) the field starts out blank
              else thisField =
              new scShowField(master, "NEW TEACHER", "",
                              valuetfldwidthI,valuetfldheightI,valuetfld2widthI,valuetfld2heightI,
                              maxblankteasizeI,false,true);
            }
            boolean showredboxBool = false;
            if (!mschedTeaPickBool) thisField.valuename = "TEACHER NAME(LAST FIRST MIDDLE):";
            else
            {
              showredboxBool = true;
              thisField.valuename = "VACANT POSITION NUMBER";
              thisField.mschedvalueS = "(2 NUMERIC CHARACTERS)";
              // In the sched case the new-teacher size is forced to 180 by 150, overriding the
              // constructor values for this and later prompts.
              newteawidthI = 180;
              newteaheightI = 150;

            }
            thisField.leftShow = true;
            thisField.dwidth = newteawidthI;
            thisField.dheight = newteaheightI;
            thisField.width = 250;
            thisField.dpostx = 5;
            scUtility scu = null;
            if (showredboxBool)
            {
              try
              {
                scu = new scUtility();
                int boxheightI = 300;
                int showFieldsYPosI = thisField.dposty;
                // The help box is placed above the prompt: its top is 300 plus 10 pixels above the
                // prompt's y position.
                int typosI = showFieldsYPosI - boxheightI - 10;
                int showFieldsXPosI = thisField.dpostx;

                String msg = scu.readFile("[reMastEditor_vacant_teacher_info]");
                scu.manualsetredBoxBool = true;
                scu.xposI = showFieldsXPosI;
                scu.yposI = typosI;
                scu.showRedBox(thisField,msg, "Vacant Teacher Number  12/05/2006",newteawidthI,boxheightI,false,true);
                scu.manualsetredBoxBool = false;
              } catch (Exception showredboxex1) {
                System.out.println("exception showredboxex1 is:  " + showredboxex1);
                showredboxex1.printStackTrace();
                new showDialog(getContentPane(),
                               "Unable to show the 'red box' help screen\nfor the vacant teacher pick list.",
                               true);
              }
            }
            thisField.getList();
            try
            {
              // scu is null when no help box was shown. The empty catch absorbs the resulting
              // exception.
              scu.closeAll();
              scu = null;
            } catch (Exception closescu) { }
            tea = thisField.value;
            if (tea == null) tea = "";
            tea = tea.trim();
            // Cancel, window close or an empty entry leaves the table unchanged, although savedNew
            // is already true.
            if (thisField.cancelclickedBool == true || thisField.xclickedBool == true || tea.equals("")) return;
            // The entry is split on spaces into last, first and middle. For example, "SMITH JOHN
            // A" gives SMITH, JOHN and A. With no space, the whole entry is the last name.
            int indexSpace = tea.indexOf(' ', 0); /* look for a space */
            String last = "";
            String first = "";
            String middle = "";

            if (indexSpace > -1)
            {
              last = tea.substring(0, indexSpace);
            }
            else last = tea;
            if (indexSpace > -1 && tea.length() > indexSpace)
            {
              int indexSpace2 = tea.indexOf(' ', indexSpace + 1);
              if ((tea.length() > indexSpace2) && indexSpace2 > -1)
              {
                first = tea.substring(indexSpace, indexSpace2).trim();
                middle = tea.substring(indexSpace2, tea.length()).trim();
              }
              else first = tea.substring(indexSpace, tea.length());
            }
            if (mschedTeaPickBool)
            {
              //try and build the staffID
              try
              {
                if (schnumS == null) schnumS = "";
                schnumS = schnumS.trim();
                String tidS = tea;
                // The entry is left-padded with zeros to two characters and prefixed with the
                // school number. For example, school "102" and entry "4" give "STAFF10204" in
                // column 0 and "S10204" in column 1.
                if (tidS.length() < 2)
                {
                  do
                  {
                    tidS = "0" + tidS;
                  } while (tidS.length() < 2);
                }
                //tea represents teaid - build the defid as well

                tidS = schnumS + tidS;
                tea = "STAFF" + tidS; //e.g. STAFF10240
                tidS = "S" + tidS;

                autoTable.getModel().setValueAt(tea,
                                                selRow, 0);
                autoTable.getModel().setValueAt(tidS,
                                                selRow, 1);

                autoTable.repaint();
                autoTable.revalidate();
                // The sched case ends here. The staff-number prompt below runs only when building
                // the id throws.
                return;
              } catch (Exception builddefid) {
                System.out.println("in method 'setTable' of scShowQuery, exception builddefid is:  " + builddefid.toString());
                JOptionPane.showMessageDialog(scShowQuery.this,
                                              "Problem building the staffid",
                                              "STAFF ID ERROR",
                                              JOptionPane.ERROR_MESSAGE);
              }
            }
            // Writes go through the model's setValueAt, which bypasses isCellEditable, so the
            // read-only table can still be changed in code.
            autoTable.getModel().setValueAt(tea,
                                            selRow, 0);
            autoTable.repaint();
            autoTable.revalidate();
            // Second prompt, for the staff number. Its answer goes into column 1 of the same row,
            // even when it is null or empty.
            if (!callshfldnewconstrBool)
            {
              thisField =
              new scShowField(master, "STAFF NUMBER" +
                              valuetf2titleS, value);
            }
            else
            {
              thisField =
              new scShowField(master, "STAFF NUMBER" + valuetf2titleS,
                              value,valuetfldwidthI,
                              valuetfldheightI,
                              valuetfld2widthI,
                              valuetfld2heightI);
            }

            thisField.valuename = "TEACHERS ID:";
            thisField.leftShow = true;
            thisField.dwidth = staffnowidthI;
            thisField.dheight = staffnoheightI;
            thisField.dpostx = 50;
            thisField.getList();
            id = thisField.value;

            autoTable.getModel().setValueAt(id, selRow, 1);
            autoTable.repaint();
            autoTable.revalidate();
            return;
          }
          // Any other press, or any press when savingNew is false, picks the row and hides the
          // dialog.
          list_mouseClicked(me);
        } //end of MouseListener assigned to autoTable
      }); //end of MouseListener assigned to autoTable
    } catch (NullPointerException npe) {
    }
  }


  /**
   *  this method is very similar to setTable but it uses scTableSorter
   *  if the calling code wants a keyboard added as well, it is done
   *  afterwards, as in the getListWithScTableSorter method
   * @param listVector Vector
   * @param schedHeadS String
   */
  private void setTableForScKeyBoard(Vector listVector, String schedHeadS) {
    int TableStartLeft = 0;
    int TableStartTop = 0;
    int TableWidth = 200;
    int TableHeight = 200;
    try {
      // With no rows, the method returns and leaves autoTable and AutoScroll from an earlier call,
      // or null.
      if (listVector.size() < 1) {
        return;
      }

      createAutoHeads(schedHeadS);
      Object[][] obj = objArray.fixVector(listVector, listVector.size(),
                                          autoheaders.size());
      automodel = new defTableModel(obj, autoheaders);
      scautosorter = new scTableSorter(automodel);
        scautosorter.sortedColI = 0;
        // Sorts column 0 when the table opens, and sortedColI records that column.
        scautosorter.setSortingStatus(0,1);

      autoTable = new JTable(scautosorter);
      //scautosorters, for to be 'shared' with possible keyboard objects after this constructor
      //call must frist ensure the scTacleSorter is using the same table as autoTable
      scautosorter.setTableHeader(autoTable.getTableHeader());
      try {
          new ExcelAdapter(autoTable);
      } catch (Exception setexceladapter) { System.out.println("exception setexceladapter is:  " + setexceladapter); }
      autoTable.setSelectionBackground(lightBlueColor);
      AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times", Font.PLAIN, 10));
      setColumns(autoTable);
    } catch (Exception npe) {
    }
  }


  /**
   * this method creates a new "autoTable" and an AutoScroll scroll pane to
   * display the listVector rows with the schedHeadS headers, using a
   * TableSorter that sorts on header clicks but does not sort initially.
   * @param listVector Vector
   * @param schedHeadS String
   */
  private void setTable2(Vector listVector, String schedHeadS) {
    int TableStartLeft = 0;
    int TableStartTop = 0;
    int TableWidth = 200;
    int TableHeight = 200;
    try {

      if (listVector.size() < 1) return;

      createAutoHeads(schedHeadS);
      Object[][] obj = objArray.fixVector(listVector, listVector.size(),
                                          autoheaders.size());
      automodel = new defTableModel(obj, autoheaders);

      autosorter = new TableSorter(automodel);

      autoTable = new JTable(autosorter);
      // Header clicks still sort, even though nothing is sorted when the table opens.
      autosorter.addMouseListenerToHeaderInTable(autoTable);
      try {
  	    new ExcelAdapter(autoTable);
  	} catch (Exception setexceladapter) { System.out.println("exception setexceladapter is:  " + setexceladapter); }
      autoTable.setSelectionBackground(lightBlueColor);
      AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times", Font.PLAIN, 10));
      setColumns(autoTable);

    } catch (Exception npe) {
      System.out.println("method setTable2 of scShowQuery error:  " + npe.toString());
    }
  } //end of setTable2

  private void Execute(String Exe) {
    try {
      System.out.println(Exe);
      dl.executeUpdate(Exe, false);
    } catch (NullPointerException npe) {
      System.out.println(npe.getMessage());
    } catch (SQLException sqle) {
      System.out.println(sqle.getMessage());
    }

  }

  public void setColumns(JTable tempTable) {
    try {

      TableColumn column = null;
      // A fixed row height of 17 is what the scroll-to-code step in getList relies on.
      tempTable.setRowHeight(17);
      JTextField UneditableTextField = new JTextField();
      //mimic a label
      UneditableTextField.setEditable(false);

      // Whole rows are selected, never single cells.
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();

      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      widths = new Vector(1,1);
      for (int i = 0; i < lastSize; i++)
        {
          try
          {
            column = tempTable.getColumnModel().getColumn(i);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            try
            {
              // widths mirrors columnwidths but stops at the array's end. It can therefore be
              // shorter than the column count.
              widths.addElement(new Integer(columnwidths[i]));
            } catch (ArrayIndexOutOfBoundsException aioobe) {}
            try { column.setPreferredWidth(columnwidths[i]); }
            catch (ArrayIndexOutOfBoundsException aioobe) {}
              // Cells get an uneditable text field as editor, although the model already refuses
              // in-place editing.
              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            // Tooltips come from tipsV by column index. Missing entries leave the column without a
            // tooltip.
            try { renderer.setToolTipText( (tipsV.elementAt(i)).toString().
                                        trim());
            } catch (ArrayIndexOutOfBoundsException aioobe) {}
            
            try { renderer.setBackground(colors[i]); }
            catch (ArrayIndexOutOfBoundsException aioobe) {}
            column.setCellRenderer(renderer);

          } catch (ArrayIndexOutOfBoundsException aioobe) {}
      } //end of for



    } catch (NullPointerException npe) {}

  }
  
  /**
   * Same as setColumns(JTable), but takes the tooltips, widths and colors as arguments. The widths
   * Vector is still rebuilt, from widths2.
   */
  public void setColumns(JTable tempTable, Vector tipsV, int [] widths2, Color [] colors ) {
	    try {

	      TableColumn column = null;
	      tempTable.setRowHeight(17);
	      JTextField UneditableTextField = new JTextField();
	      //mimic a label
	      UneditableTextField.setEditable(false);

	      tempTable.setCellSelectionEnabled(false);
	      tempTable.setRowSelectionAllowed(true);
	      int lastSize = tempTable.getColumnCount();

	      int thin = 30;
	      int small = 43;
	      int normal = 60;
	      int wide = 65;
	      int extrawide = 120;

	      widths = new Vector(1,1);
	      for (int i = 0; i < lastSize; i++)
	        {
	          try
	          {
	            column = tempTable.getColumnModel().getColumn(i);

	            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	            try
	            {
	              widths.addElement(new Integer(widths2[i]));
	            } catch (ArrayIndexOutOfBoundsException aioobe) {}
	            try { column.setPreferredWidth(widths2[i]); }
	            catch (ArrayIndexOutOfBoundsException aioobe) {}
	              column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	            try { renderer.setToolTipText( (tipsV.elementAt(i)).toString().
	                                        trim());
	            } catch (ArrayIndexOutOfBoundsException aioobe) {}
	            
	            try { renderer.setBackground(colors[i]); }
	            catch (ArrayIndexOutOfBoundsException aioobe) {}
	            column.setCellRenderer(renderer);

	          } catch (ArrayIndexOutOfBoundsException aioobe) {}
	      } //end of for



	    } catch (NullPointerException npe) {}

	  }

  public String assignToolTip(String dtVarName) {
    String tt = "";
    String dtQuery = null;
    //escape the value so it cannot break out of the quoted literal
    String safeVarName = dtVarName;
    // Backslashes are doubled, then single quotes are doubled, so the name stays inside the quoted
    // literal. A null name puts the text null inside the quotes.
    if (safeVarName != null) safeVarName = safeVarName.replace("\\", "\\\\").replace("'", "''");
    dtQuery =
        "select element,desc1,desc2 from datatab where element = '" +
        safeVarName + "' limit 1";

    ResultSet dtrs = null;
    try {
      dtrs = dl.executeQuery(dtQuery, false);
      dtrs.first();
      // getRow() is 0 when the lookup found nothing, and the method then returns "".
      int rows = dtrs.getRow();
      if (rows == 0) {
        return tt;
      }
      // The tooltip is built as desc1, then a space and desc2, then " - " and the element. Each
      // part is added only when it is not null.
      if (dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
      if (dtrs.getString("desc2") != null) tt += " " +
          dtrs.getString("desc2").trim();
      if (dtrs.getString("element") != null) tt += " - " +
          dtrs.getString("element").trim();

    } catch (SQLException e) {
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return tt;
  } //end of assignToolTip

  /**
   * Clears the references so the dialog can be collected. After this the list methods and row
   * picks must not be used on this instance.
   */
  public void closeAll()
  {
	  System.out.println("**** IN METHOD closeAll(), OF  scShowQuery *****");
	  try 
	  {
      master = null;
      printwidths = null;
      uQuery = null;
      uHeaders = null;
      prttitleS = null;
      prtcontpane = null;
      showqueryprintB = null;
      buttonP = null;
      tipsV = null;
      columnwidths = null;
      lightBlueColor = null;
      yellowColor = null;
      lightGreenColor = null;
      colors = null;
      kb = null;
      db = null;
      rdb = null;
      map = null;
      defc = null;
      waitc = null;
      sidno = null;
      rs = null;
      rowV = null;
      curryear = null;
      schoolnum = null;
      schooldis = null;
      autoheaders = null;
      objArray = null;
      automodel = null;
      autosorter = null;
      autoTable = null;
      AutoScroll = null;
      widths = null;
      uniqueField = null;
      valuesV = null;
      currentValue = null;
      currentAnswers = null;
      schoolNumberS = null;
      schoolDistrictS = null;
      savingTable = null;
      
    } catch (Exception closeallshowquery) {
      System.out.println("in scShowQuery.java, method 'closeAll()', exception closeallshowquery is:  " + closeallshowquery.toString());
      closeallshowquery.printStackTrace();
    }
  }
  /**
   * a read-only table model over a two dimensional array of row data
   */
  class defTableModel extends AbstractTableModel {
    /**
     * The model keeps the given array and header Vector as they are.
     */
    public defTableModel(Object[][] obj, Vector head) {
      data = obj;
      headers = head;
    }

    public int getRowCount() {
      int rowlength = 0;
      try {
        rowlength = data.length;
      } catch (NullPointerException npe) {
        System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }
    public int getColumnCount() {
      return headers.size();
    }
    public Object getValueAt(int row, int col) {
      return data[row][col];
    }
    /**
     *  Get the header of a column
     */
    public String getColumnName(int col) {
      String s = (String) headers.get(col);

      // Little error checker -- just in case column.
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      }

      return s;
    }
    /**
     * 
     * @param c int
     */
    public Class getColumnClass(int c) {
      // The column class is taken from row 0, so the model needs at least one row with no null
      // cells. The placeholder row in getLoadCountList supplies that row for empty results.
      return getValueAt(0, c).getClass();
    }
    /*
     * cells are never edited in place
     */
    public boolean isCellEditable(int row, int col) {
      // Cells can never be edited by the user. Only code calling setValueAt changes them.
      return false;
    }
    /*
     *  value is the new value,
     *  row is the row number and
     *  col is the column number
     */
    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      // Firing the cell update lets the sorter and table repaint the new value.
      fireTableCellUpdated(row, col);
    }
    //*************************************************************
    //*********************** Head Variables
    //*************************************************************
    private Object[][] data = null;
    private Vector headers = null;
  } //end of public class defTableModel extends AbstractTableModel


}
