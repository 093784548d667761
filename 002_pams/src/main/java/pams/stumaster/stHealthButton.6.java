package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class stHealthButton extends JFrame implements MouseListener{

  private boolean DEBUG = false;

  Connection central = null;

  Connection local = null;

  //holds the desktop of the application

  Frame thisFrame;

  //holds the dialog that will hold setup

  JDialog setupDial ;

  //used for dialogs

  showDialog myDialog;

  //colors used in the application

  Color greenColor = new Color(204,255,204);
  Color yellowColor = new Color(250,251,206);
  Color panelbg = new Color(102,153,153);


  //buttons used in the application
  UIButton quitB;
  UIButton printB;
  UIButton helpB;
  UIButton termsB;

  //these will hold the main pieces of the application

  JPanel myTablePanel = new JPanel();
  JTabbedPane jtp = new JTabbedPane();
  JPanel myButtonPanel = new JPanel();

  String school;


  private int ScreenWidth = 0;
  private int ScreenHeight = 0;

  private DataLink dlink = null;

    /**
     * Returns two one-element Vectors: the site IP for the current school, then the site IP for
     * school 700. If the result set is null, it returns a single Vector holding two blanks. If the
     * cursor cannot move to the first row, it returns an empty Vector, so callers must check the
     * size before indexing.
     */
    Vector getIPList (ResultSet stusRS){
        //Returns two one-element Vectors: the site IP for the current school and the site IP for school 700

        Vector returnV = new Vector(1,1);

        try {
            if(stusRS !=null) {
                try {
                    // This first() call runs only so that a cursor failure can end the method
                    // early with an empty result. The if below calls first() again to test whether
                    // any row exists.
                    stusRS.first();
                }
                catch(Exception convertFirstEx){
                    System.out.println("stHealthButton Error 38: in 'ipList', exception convertFirstEx is:  "+convertFirstEx);
                    return returnV;
                }
                // Reads at most three rows. Each row supplies a site IP from "sppamsisite" and a
                // school from "spschool". A null column becomes "" and every value is trimmed.
                // Rows that are not read keep the default "0".
                if (stusRS.first())	{

                    String ip2="0";
                    String school2="0";
                    String ip3="0";
                    String school3="0";

                    Vector colsV = new Vector(1,1);
                    String ip = stusRS.getString("sppamsisite");
                    // The == "" test compares references, not contents, so only null is dependably
                    // replaced here. Other blank values are handled by the trim that follows.
                    if(ip ==null || ip == "") ip = "";
                    ip = ip.trim();
                    if (DEBUG) System.out.println(ip + " yt");

                    String school1 = stusRS.getString("spschool");
                    if(school1 ==null || school1 == "") school1 = "";
                    school1 = school1.trim();

					if(stusRS.next()){
						ip2 = stusRS.getString("sppamsisite");
						if(ip2==null || ip2 == "") ip2 = "";
						ip2 = ip2.trim();
						System.out.println(ip2 + " yt");

						school2 =stusRS.getString("spschool");
						if(school2==null || school2 == "") school2 = "";
						school2 = school2.trim();

						if (stusRS.next()){
							ip3 = stusRS.getString("sppamsisite");
							if(ip3==null || ip3== "") ip3 = "";
							ip3 = ip3.trim();

							school3 = stusRS.getString("spschool");
							if(school3==null || school3 == "") school3 = "";
							school3= school3.trim();

						}
					}

                    colsV = new Vector(1,1);

					// Precondition: school must be non-null, or this line throws. The exception is
					// caught below, which shows an error dialog and returns whatever has been
					// collected so far. When school is "700", a row whose school is "700" or a
					// single space counts as a match. Values have already been trimmed, so in
					// practice only "700" matches.
					if(school.equals("700")) {
						if(school1.equals("700") || (school1.equals(" "))) {
							colsV.addElement(ip);
						} else {
							if(school2.equals("700") || (school2.equals(" ")))
								colsV.addElement(ip2);
							else
								colsV.addElement(ip3);
						}
					}
					else if(school1.equals(school)) {
						colsV.addElement(ip);
					} else {
						if(school2.equals(school))
							colsV.addElement(ip2);
						else
							colsV.addElement(ip3);
					}
                    returnV.addElement(colsV);

                    // The second entry is always the school-700 IP, whatever the current school
                    // is. It uses the same first-match order as above.
                    colsV = new Vector(1,1);

					if((school1.equals("700") || (school1.equals(" ")))) {
						colsV.addElement(ip);
					} else {
							if(school2.equals("700") || (school2.equals(" ")))
								colsV.addElement(ip2);
							else
								colsV.addElement(ip3);
					}
                    returnV.addElement(colsV);

                }
            }
            else {
                //there is no result set

                Vector colsV = new Vector(1,1);
                colsV.addElement(" ");
                colsV.addElement(" ");
                returnV.addElement(colsV);

            }

            //a final catch

        }
        catch(Exception convertRSEx){
            System.out.println("stHealthButton Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
            myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: "+convertRSEx,true);
        }
        //return the list
        return returnV;
    }

  /**
   * Runs the query through dlink with the false flag, which is the non-central counterpart of
   * getStusCentral. Returns the result set positioned on its first row. Returns null when the
   * query fails or finds no rows.
   */
  ResultSet getStus(String query){
    ResultSet myRS = null;
    try{

      String newQuery = query;

      //will hold the search results.

      try{
        myRS = dlink.executeQuery(newQuery,false);
        System.out.println("stHealthButton queryS is: "+newQuery);
      }
      catch(Exception rsEx){
        System.out.println("stHealthButton Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("stHealthButton queryS is: "+newQuery);
        return null;
      }
      //get to the first record
      try{
        // If first() returns false, execution falls through to the null return at the end without
        // showing any dialog. A dialog appears only if first() throws. That dialog is attached to
        // setupDial, so setupDial must not be null at this point.
        if(myRS.first()){
          return myRS;
        }
      }
      catch(Exception processRSEx){
        System.out.println("stHealthButton  Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(),msg,true);
        return null;
      }
    }
    catch(Exception RSEx){
      System.out.println("stHealthButton in 'getStus', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx,true);
      return myRS;
    }


    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Identical to getStus except that it passes true to executeQuery. Keep the two methods in step
   * when changing either one.
   */
  ResultSet getStusCentral(String query){
    ResultSet myRS = null;
    try{

      String newQuery = query;

      //will hold the search results.

      try{
        myRS = dlink.executeQuery(newQuery,true);
        System.out.println("stHealthButton queryS is: "+newQuery);
      }
      catch(Exception rsEx){
        System.out.println("stHealthButton Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("stHealthButton queryS is: "+newQuery);
        return null;
      }
      //get to the first record
      try{
        if(myRS.first()){
          return myRS;
        }
      }
      catch(Exception processRSEx){
        System.out.println("stHealthButton  Error 17: in 'getStusCentral', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(),msg,true);
        return null;
      }
    }
    catch(Exception RSEx){
      System.out.println("stHealthButton in 'getStusCentral', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx,true);
      return myRS;
    }


    String msg = "No records were found for:\n\n";
    return null;
  }
  /**
   * Today's date as yyyy-MM-dd in the default time zone, for example 2024-03-05. It is used in the
   * window title.
   */
  private String getLDate(){
    String repdate=null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate= null;
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Sizes the window to two-thirds of the screen height, after reserving 40 pixels, and half of
   * the screen width, with a floor of 600 by 720. For example, on a 1920x1080 screen:
   * (1080-40)*2/3 = 693 and 1920/2 = 960.
   */
  private void jbInit() throws Exception{
    int h= (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
    int w= (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    h=h*2/3;
    w=w/2;
    if(h<600)
      h=600;
    if(w<720)
      w=720;
    ScreenWidth = w;
    ScreenHeight = h;
    setSize(ScreenWidth,ScreenHeight);
    setLocation(50,0);

    getContentPane().setBackground(panelbg);
    //begin making the table panel
    getContentPane().add(jtp,BorderLayout.CENTER);
    getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
    setButtons();


    myTablePanel.setBackground(panelbg);
    // The green background set here overrides the panelbg value set on the line above.
    myTablePanel.setBackground(greenColor);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


    String dateOut = getLDate();
    setTitle("Health Alerts                         Date: "+ dateOut + "        Version:"+version()+"   stHealthButton");

    // setup() runs only after the panels and buttons exist. Reordering this call could leave it
    // without those components.
    setup( );

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e) {
        // Closing only drops the connection references and disposes the frame. The connections are
        // not closed here.
        local = null;
        central = null;
        dispose();
      };
     }
    );//end of window adapter.
  }//end jbInit

  /**
   * The version string starts with a space because it is concatenated directly after "Version:" in
   * the title.
   */
  private String version(){
    String ver = " 2011.12.14";
    return ver;
  }
 //set up the buttons that will run the program.
  public void setButtons(){

    // Each button gets this frame as its mouse listener. It also gets its own action listener,
    // except Print, whose action is set by setPrintAction().
    printB  = new UIButton(" Print ", "Print Health Screens Hearing History");
    myButtonPanel.add(printB);
    printB.addMouseListener(this);
    setPrintAction();
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(600,40));


    helpB = new UIButton("  Help  " , "Press Help to view the help manual");
    myButtonPanel.add(helpB);
    helpB.addMouseListener(this);
	helpB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new ApplicationHelpScreen("helpHealth");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


    termsB = new UIButton("  Terms  " , "Press Terms to the program terms and conditions");
    myButtonPanel.add(termsB);
    termsB.addMouseListener(this);
	termsB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();		//term of use and copyright
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

     }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


    quitB = new UIButton(" Close " , "Close health screen");
    myButtonPanel.add(quitB);
    quitB.addMouseListener(this);
	quitB.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e) {
      local = null;
      central = null;

      // Hides and disposes thisFrame, not this window. Precondition: thisFrame must be set before
      // Close is pressed, otherwise this throws NullPointerException.
      thisFrame.setVisible(false);
      thisFrame.dispose();
     }});
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


  }
  //ASSUMPTION:   EVERY COLUMN HAS THE SAME NUMBER OF ROWS

  class healthTableModel extends AbstractTableModel {
    /**
     * Wraps the caller's array and header Vector by reference, so later changes to either show
     * through. All rows must have at least headers.size() columns.
     */
    public healthTableModel( Object[][] obj,Vector head){
      data = obj; headers = head;
    }

    public int getRowCount(){

       int rowlength=0;
       // A null data array reports zero rows instead of throwing.
       try{
         rowlength = data.length;
       }
       catch(NullPointerException npe){
         System.out.println("Ran into a null pointer exception in getRowCount()");
       }

      return rowlength;
    }

    public int getColumnCount(){
      return headers.size();
    }

    public Object getValueAt(int row, int col){
      return data[row][col];
    }

    public String getColumnName(int col){
      String s = (String)headers.get(col);
      if ( MiscFunctions.isEmptyOrNull(s) ) {
        s = "";
      }
      return s;
    }


    /**
     * The class is taken from row 0. This throws if the table is empty or that cell is null. Every
     * cell in a column is expected to share the type of its row-0 cell.
     */
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }
    public boolean isCellEditable(int row, int col){
      return true;
    }

    public void setValueAt(Object value, int row, int col){
      data[row][col] = value;
      fireTableCellUpdated(row,col);
    }

    private Object[][] data = null;
    private Vector headers = null;
  }//end tableModel

  class MultiRenderer extends DefaultTableCellRenderer {
   JCheckBox checkBox;
   JComboBox comboBox;

   public MultiRenderer() {
     checkBox = new JCheckBox();
     comboBox = new JComboBox();
   }

    /**
     * Boolean cells are drawn with one shared checkbox, with a tooltip chosen by column name.
     * Other cells render as text, with null shown as "". The tooltip set on this renderer is not
     * cleared for columns that are not listed, so it can carry over from an earlier cell.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,//cell data
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {
      String colName = table.getColumnName(column);
      if (value instanceof Boolean) {
        if(colName.equals("RF"))
						checkBox.setToolTipText("REFERRED TO PHYSICIAN");
					else if(colName.equals("KM")){
							checkBox.setToolTipText("KID MED");
					} else if(colName.equals("PI")){
							checkBox.setToolTipText("PROJECT INSIGHT");
					} else if(colName.equals("M")){
							checkBox.setToolTipText("MONDAY");
					} else if(colName.equals("T")){
							checkBox.setToolTipText("TUESDAY");
					} else if(colName.equals("W")){
							checkBox.setToolTipText("WEDNESDAY");
					} else if(colName.equals("TH")){
							checkBox.setToolTipText("THURSDAY");
					} else if(colName.equals("F")){
							checkBox.setToolTipText("FRIDAY");
					} else if(colName.equals("EXEMPT")){
							checkBox.setToolTipText("EXEMPT");
					} else if(colName.equals("COMPLETE")){
							checkBox.setToolTipText("IMMUNIZATION COMPLETE");
					} else if(colName.equals("GL")){
							checkBox.setToolTipText("GLASSES");
					}  else if(colName.equals("PASS")){
							checkBox.setToolTipText("PASS");
					}

        checkBox.setSelected(((Boolean)value).booleanValue());
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        checkBox.setBackground(Color.white);
        return checkBox;
      }else {
        if(colName.equals("VACCINE")){
        setToolTipText(colName);
        }else if(colName.equals("GRADE")){
        setToolTipText(colName);
        }else if(colName.equals("GR")){
        setToolTipText("GRADE");
        }else if(colName.equals("SEX")){
        setToolTipText(colName);
        }
        String str = (value==null) ? "" : value.toString();
        return super.getTableCellRendererComponent(table,str,isSelected,hasFocus,row,column);
      }
    }//getTableCellRendererComponent
  }//MultiRenderer

  /**
   * Chooses the editor from the type of the cell value: ComboString, Boolean or String. flg
   * records which editor is active. It starts at NUM_EDITOR, which is outside the array, so the
   * delegating methods below throw if they are called before any editing has started.
   */
  class MultiEditor implements TableCellEditor {
    private final static int COMBO = 0;
    private final static int BOOLEAN = 1;
    private final static int STRING = 2;
    private final static int NUM_EDITOR = 3;
    /**
     * Created for every MultiEditor instance, even though no other code in this class uses it.
     */
    seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
    DefaultCellEditor[] cellEditors;
     JComboBox comboBox ;
    int flg;
    public MultiEditor(String columnName) {
      cellEditors = new DefaultCellEditor[NUM_EDITOR];

      comboBox = new JComboBox();
      comboBox.setToolTipText(columnName);

      cellEditors[COMBO] = new DefaultCellEditor(comboBox);

      JCheckBox checkBox = new JCheckBox();
      checkBox.setHorizontalAlignment(JLabel.CENTER);
      cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);

      JTextField textField = new JTextField();
      cellEditors[STRING] = new DefaultCellEditor(textField);

      flg = NUM_EDITOR ;
    }
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int row, int column)  {
      if(value instanceof ComboString) {
        flg = COMBO;
        String str = (value==null) ? "" : value.toString();
        return cellEditors[COMBO].getTableCellEditorComponent
          (table, str, isSelected, row, column);
      } else if(value instanceof Boolean) {
        flg = BOOLEAN;
        return cellEditors[BOOLEAN].getTableCellEditorComponent
          (table, value, isSelected, row, column);
      } else if(value instanceof String) {
        flg = STRING;
        return cellEditors[STRING].getTableCellEditorComponent
          (table, value, isSelected, row, column);
      } else {
       // A value of any other type gets no editor component, and flg keeps the value from the
       // previous edit.
       return null;
      }
    }
    public Object getCellEditorValue() {
      switch(flg) {
        case COMBO:
          // A combo edit is rewrapped as ComboString so the cell still selects the combo editor
          // the next time it is edited.
          String str = (String)comboBox.getSelectedItem();
          return new ComboString(str);
        case BOOLEAN:
        case STRING:
          return cellEditors[flg].getCellEditorValue();
      }
      return null;
    }
    public Component getComponent()
    { return cellEditors[flg].getComponent(); }
    public boolean stopCellEditing()
    { return cellEditors[flg].stopCellEditing(); }
    public void cancelCellEditing()
    { cellEditors[flg].cancelCellEditing(); }
    public boolean isCellEditable(EventObject anEvent)
    { return true; }
    public boolean shouldSelectCell(EventObject anEvent)
    { return cellEditors[flg].shouldSelectCell(anEvent); }
    /**
     * Listeners are attached only to the editor active at the time of the call. If flg changes
     * later, they stay on the old editor.
     */
    public void addCellEditorListener(CellEditorListener l)
    { cellEditors[flg].addCellEditorListener(l); }
    public void removeCellEditorListener(CellEditorListener l)
    { cellEditors[flg].removeCellEditorListener(l); }
    public void setClickCountToStart(int n)
    { cellEditors[flg].setClickCountToStart(n); }
    public int getClickCountToStart()
    { return cellEditors[flg].getClickCountToStart(); }
  }//

  /**
   * Marker type: wrapping a string as ComboString makes MultiEditor use the combo box instead of a
   * text field.
   */
  class ComboString {
    String str;
    ComboString(String str) {
      this.str = str;
    }
    public String toString() {
      return str;
    }
  }

//pass the string to this call to show it in a user-friendly manner.
  public String showDate(String dateString) {

  String newDateStr = "";
  String curDateStr = dateString;

  if (curDateStr != null) curDateStr = curDateStr.trim();

  try {
	GetADate newDate = new GetADate(curDateStr);
	newDateStr = newDate.UsersInputDate;
  } catch (Exception e) {
	String message = "Could not find class GetADate";
	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  if (newDateStr == null) newDateStr = "";

  String formDateStr = "";
  try {
	FormatDate fd = new FormatDate(newDateStr);
	formDateStr = fd.returnFormattedDate;
  } catch (Exception e) {
	String message = "Could not find class FormatDate";
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11,8,9 );

  return finDateStr;
}

/**
 * Splits a comma-separated list and appends each trimmed name to the Vector passed in, which is
 * changed in place and also returned. Empty fields between commas are skipped by StringTokenizer,
 * so "A,,B" adds only A and B.
 */
public Vector createTableHeaders(String stHeaders , Vector headers){

    StringTokenizer str = new StringTokenizer(stHeaders,",");
    int len = str.countTokens();
    for ( int ii =0; ii < len; ii++) {
      String s = str.nextToken();
      if ( MiscFunctions.isEmptyOrNull(s) ) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }


    return headers;
  }


}//end class
