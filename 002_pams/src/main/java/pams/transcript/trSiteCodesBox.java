/*
 * Shows a modal dialog that lists school site codes from the sitecodes table and lets the user
 * pick one, jump through the list with an on-screen keypad, or type and insert a new school. The
 * constructor opens the data link and builds the widgets, then create_tableVector loads the rows
 * and calls create_blank_table to build the sorted JTable before the dialog is shown. Because the
 * dialog is modal, the constructor returns only after OK or Cancel hides it, and the caller then
 * reads get_siteName and get_siteCode. Keypad searches and inserts set pointY and rebuild the
 * table so the matched row is scrolled to the top.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;

/**
 * Modal school picker whose result is left in siteName and siteCode once the dialog is hidden.
 */
@SuppressWarnings("unchecked")
public class trSiteCodesBox extends JDialog implements ActionListener{
  private JCheckBox checkChange = new JCheckBox();
  private Vector headers;
  private Vector blankValues;
  /**
   * Shared row data behind every table built here; element 0 is the empty row the user types a new
   * school into, and the remaining elements are one three-string row per database record.
   */
  private Vector completeTableV;
  private JTable jTable1;
  private Vector rowV;
  private Statement stmt;
  /**
   * Search prefix built up one keypad press at a time, so pressing B and then A searches for BA;
   * it is reset to empty when a scan finds no row.
   */
  private String letter = "";
  /**
   * Row index the next rebuilt table scrolls to; the search loops only run while it is below 1, so
   * create_blank_table resets it to 0 after using it.
   */
  private int pointY =0;
  private String value;
  private String siteName;
  private String siteCode;
  private int row = 0;
  private JPanel jPanel1 = new JPanel();
  private int colu=0;
  private JButton cmdBlank = new JButton();
  private TableSorter sorter;
  private JPanel jPanel2 = new JPanel();
  /**
   * Column the keypad search compares against, refreshed from the sorter on each press; it starts
   * at 1, the School Name column, and is also passed to sortByColumn so a rebuilt table keeps the
   * user's sort.
   */
  private int sortedColumn=1;
  /**
   * The 36 labels fill the 4 by 9 key grid exactly; a button's action command is its label, so the
   * empty labels give blank keys whose command is the empty string.
   */
  private String[] keyNames = {"A","B","C","D","E","F","G","H","I","J","K","L","M",
                               "N","O","P","Q","R","S","T","U","V","W","X","Y","Z",
                               "Clear","Space",",",".","ST.","","","","","Help"};
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Non-modal child dialog, so it can stay open beside the modal picker while the user works.
   */
  JDialog helpBox = new JDialog(this,"Site Codes Help",false);
  JPanel jPanel3 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JButton cmdOk = new JButton();
  GridLayout gridLayout3 = new GridLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JButton cmdInsert = new JButton();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JButton cmdCancel = new JButton();
  DataLink dlink;
  /**
   * Any failure while opening the link or building the dialog is only printed, and the constructor
   * still returns.
   */
  public trSiteCodesBox(){
    try{
      dlink=new DataLink(PAMSFrame.getConnection());
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Because jbInit shows the dialog modally, this call blocks until the dialog is hidden.
   */
  public static void main(String[]args){
    new trSiteCodesBox();
  }
  private void jbInit()throws Exception{
    getContentPane().setBackground(new Color(102,153,153));
    setSize(new Dimension(640,400));
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Offsets of 260 and 200 from the screen centre; on a 1280x1024 screen the dialog's corner
    // lands at (380, 312), and since the dialog is 400 high the 200 centres it vertically.
    setLocation((screenSize.width/2) - 260, (screenSize.height/2) - 200);
    setTitle("State Schools List     " + getVersion());
    setModal(true);
    // Closing from the title bar does nothing, so the dialog can only be left through OK or
    // Cancel, which set the result fields.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    jPanel1.setBackground(new Color(102,153,153));
    // Each key reports to this class's actionPerformed, which treats the button label as the typed
    // text.
    jPanel1.setLayout(new GridLayout(4, 9));
    for (int i=0; i< keyNames.length; i++) {
      JButton button = new JButton(keyNames[i]);
      button.setBorder(BorderFactory.createEtchedBorder());
      button.addActionListener(this);
      jPanel1.add(button);
    }   

//  *******************  Help Box  ******************************

    jPanel2.setBackground(new Color(102,153,153));
    jPanel2.setLayout(borderLayout1);
    helpBox.getContentPane().setBackground(new Color(102,153,153));
    helpBox.setSize(new Dimension(350,400));
    // Placed at the left edge so its 400-pixel height ends 35 pixels above the bottom of the
    // screen.
    helpBox.setLocation(0, screenSize.height - 435);
    helpBox.getContentPane().setLayout(gridLayout3);
    jPanel3.setLayout(gridLayout2);
    gridLayout2.setColumns(3);

    cmdOk.setText("OK");
    cmdOk.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cmdOk_actionPerformed(e);
      }
    });
    gridLayout3.setRows(14);
    gridLayout3.setColumns(1);

    jLabel1.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel1.setText("Site Codes Help");
    jLabel2.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel2.setForeground(new Color(250, 251, 206));
    jLabel2.setText("The table contains a list of every school in Louisiana.");
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel3.setForeground(new Color(250, 251, 206));
    jLabel3.setText("To choose a school from the list:");
    jLabel4.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("1.  Use the scroll bar and / or the alpha keys to move");
    jLabel5.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel5.setForeground(new Color(250, 251, 206));
    jLabel5.setToolTipText("");
    jLabel5.setText("     through the list until you reach a desired name.");
    jLabel6.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel6.setForeground(new Color(250, 251, 206));
    jLabel6.setText("2.  Select the school by clicking anywhere on the");
    jLabel7.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel7.setForeground(new Color(250, 251, 206));
    jLabel7.setText("     table row.  Then click OK.");
    jLabel8.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel8.setForeground(new Color(250, 251, 206));
    jLabel8.setText("If inputting a school not found on the list:");
    jLabel9.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("1.  There is a single blank line at the top of the table.");
    jLabel10.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("     Enter data into each field that is applicable.");
    jLabel11.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("     Be sure to press enter to save the new school");
    jLabel12.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel12.setForeground(new Color(250, 251, 206));
    jLabel12.setText("     into the table.  Then press Insert new school.");
    cmdInsert.setText("Insert School");
    cmdInsert.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cmdInsert_actionPerformed(e);
      }
    });
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cmdCancel_actionPerformed(e);
      }
    });
    jLabel13.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel13.setForeground(new Color(250, 251, 206));
    jLabel13.setText("     Reselect the new entry from the table and press");
    jLabel14.setFont(new Font("Dialog", Font.BOLD, 13));
    jLabel14.setForeground(new Color(250, 251, 206));
    jLabel14.setText("     OK.");
    getContentPane().add(jPanel1, BorderLayout.NORTH);
    getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.WEST);
    jPanel3.add(cmdInsert, null);
    jPanel3.add(cmdOk, null);
    jPanel3.add(cmdCancel, null);
    getContentPane().add( jPanel3, BorderLayout.SOUTH);

    helpBox.getContentPane().add(jLabel1, null);
    helpBox.getContentPane().add(jLabel2, null);
    helpBox.getContentPane().add(jLabel3, null);
    helpBox.getContentPane().add(jLabel4, null);
    helpBox.getContentPane().add(jLabel5, null);
    helpBox.getContentPane().add(jLabel6, null);
    helpBox.getContentPane().add(jLabel7, null);
    helpBox.getContentPane().add(jLabel8, null);
    helpBox.getContentPane().add(jLabel9, null);
    helpBox.getContentPane().add(jLabel10, null);
    helpBox.getContentPane().add(jLabel11, null);
    helpBox.getContentPane().add(jLabel12, null);
    helpBox.getContentPane().add(jLabel13, null);
    helpBox.getContentPane().add(jLabel14, null);

    // The table must exist before the dialog is shown, because setVisible on a modal dialog blocks
    // until it is hidden again.
    create_tableVector();
    setVisible(true);
  }  // end jbInit

  public String getVersion() {
    String version = "trSiteCodesBox 04.27.11.SWS";

    return version;
  }    // end getVersion

  /**
   * Builds a new TableSorter and JTable over completeTableV each time it is called and puts the
   * table into the scroll pane's viewport; the keypad and insert handlers call it again after
   * setting pointY so the table comes back sorted and scrolled.
   */
  void create_blank_table(){
    headers=new Vector();
    headers.addElement("School District");
    headers.addElement("School Name");
    headers.addElement("Site ID");
    blankValues=new Vector();
    for (int i = 0; i <= 3; i ++ ){
      try {
        blankValues.addElement("");
      } catch (Exception io){
        System.out.println("bomb a");
        System.err.println(io);
      }
    }
    // Puts a row in only when the data is empty, so the model always has at least one row.
    if (completeTableV.isEmpty())
      completeTableV.addElement(blankValues);
    TableModel model = new DefaultTableModel(completeTableV,headers);
    sorter = new TableSorter(model);
    jTable1 = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(jTable1);
    sorter.sortFirstRowBool = false;
    // Reapplies the column that was sorted before the rebuild, keeping the user's order across
    // keypad searches.
    sorter.sortByColumn(sortedColumn);
    checkChange.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        if(checkChange.isSelected())
          sorter.editing = true;
      }
    });
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(610,400));
    // Adding the new table to the viewport makes it the view in place of the table built by the
    // previous call.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);

    if (pointY < 0)
      pointY = 0;
    // scroll the table so the matched row comes to the top
    jTable1.setLocation(0, -16 * pointY);
    // Cleared so the next keypad search loop, which runs only while pointY is below 1, can start
    // scanning.
    pointY = 0;
    Color B1 = new Color(204,255, 255);
    Color YELLOW = new Color(250, 251, 206);
    Color WHITE = new Color(255,255, 255);
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[13]; 
    Color[] color =
      {B1,WHITE,YELLOW};
    String[] toolTip ={"School District", "School Name","Site ID"};
    // Columns 0 to 2 get light cyan, white and pale yellow backgrounds; only the first three
    // renderers in the array are used.
    for (int y=0; y<3; y++) {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      render[y].setHorizontalAlignment(JLabel.LEFT);
      column.setCellRenderer(render[y]);
    }  // end for y
    render[2].setHorizontalAlignment(JLabel.RIGHT);
    // Fixed widths of 250, 300 and 60 add up to 610, the width given for the viewport, so all
    // three columns fit without horizontal resizing.
    for (int i=0; i<3; i++) {
      column = jTable1.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setMinWidth(250);
        column.setMaxWidth(250);
      }
      if (i == 1) {
        column.setMinWidth(300);
        column.setMaxWidth(300);
      }
      if (i == 2) {
        column.setMinWidth(60);
        column.setMaxWidth(60);
      }
    }
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    // The click reads through the sorter's view, so the row index is the one on screen and not its
    // position in completeTableV.
    jTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        row = jTable1.getSelectedRow();
        colu = jTable1.getSelectedColumn();
        String code ="";
        String name ="";
        name = String.valueOf(jTable1.getValueAt(row, 1)).trim();
        if (name.equals("null"))
          name = "";
        code = String.valueOf(jTable1.getValueAt(row, 2)).trim();
        if (code.equals("null"))
          code = "";
        // The name carries the site code in front, so code 123 and school ELM gives 123ELM; blank
        // or null cells add nothing to it.
        siteName = (code+name);
        siteCode = code;
      } // end mouseClicked
    }); // end mouseListener

    // Pressing the header to re-sort turns the sorter's editing flag off.
    jTable1.getTableHeader().addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent me){
        sorter.editing = false;
      }
    });

  }    // end create_blank_table

  public void shut_down() {
    dispose();
  }    // end shut_down

  /**
   * Reloads every row from sitecodes ordered by school name, putting the empty entry row first;
   * each call makes a new completeTableV and ends by rebuilding the table.
   */
  public void create_tableVector(){
    completeTableV = new Vector();
    String district = "";
    String school = "";
    String site = "";
    String sql = "select districtname, schoolname, school " +
        "from sitecodes order by schoolname";
    // This empty row is the one cmdInsert reads as row 0 of the table.
    rowV = new Vector();
    rowV.addElement("");
    rowV.addElement("");
    rowV.addElement("");
    completeTableV.addElement(rowV);

    try{
      // On a SQL error the message is printed and the table is still built, holding the empty row
      // and any rows read before the failure.
      ResultSet rs=dlink.executeQuery(sql,false);
      while(rs.next()){
        // String.valueOf turns a SQL NULL into the text "null", which is then mapped to an empty
        // string; the same is done for the other two columns.
        district=String.valueOf(rs.getString("districtname")).trim();
        if (district.equals("null")) {
          district = "";
        }
        school = String.valueOf(rs.getString("schoolname")).trim();
        if (school.equals("null")) {
          school = "";
        }
        site = String.valueOf(rs.getString("school")).trim();
        if (site.equals("null")){
          site = "";
        }

        rowV = new Vector();
        rowV.addElement(district);
        rowV.addElement(school);
        rowV.addElement(site);
        completeTableV.addElement(rowV);
      } // end while
      rs.close();
    }catch(SQLException sqle){
      System.out.println("create_tableVector " + sqle);
    } // end catch
    create_blank_table();
  }    // end create_tableVector

  /**
   * Set by a row click or by OK, and null after Cancel or when OK is pressed with no row chosen.
   */
  public String get_siteName(){
    return siteName;
  }

  public String get_siteCode(){
    return siteCode;
  }
  /**
   * Handles every keypad key. Help only opens the help box; any other key appends its label to
   * letter, scans the rows in the sorted column for the first row after row 0 whose upper-cased
   * value starts with letter, and rebuilds the table scrolled to it.
   */
  public void actionPerformed(ActionEvent e) {
    try {
      // Read from the current sorter before scanning, so a sort chosen from the header is
      // honoured.
      sortedColumn = sorter.getSortColNum();
    } catch(Exception getscol){
      getscol.printStackTrace();
    }
    if (!e.getActionCommand().equals("Help")) {
      if (e.getActionCommand().equals("Space")) {
        letter = letter + " ";
        int i = 0;
        // Exits once pointY is at least 1, so a match in row 0 does not stop the scan. Example:
        // with rows blank, ABITA and BAKER under prefix B, the scan reaches BAKER and sets pointY
        // to 2; with no match, i passes the last row and letter is cleared.
        while (pointY < 1) {
          if (i >= jTable1.getRowCount()) {
            letter = "";
            break;
          }
          value = jTable1.getValueAt(i, sortedColumn).toString().trim();
          if (value.toUpperCase().startsWith(letter))
            pointY = i;
          i ++;
        }
        // Rebuilding uses pointY to scroll the match to the top, or shows the top of the list when
        // nothing matched.
        create_blank_table();
        return;
      } else {
        letter = letter + e.getActionCommand();
        int i = 0;
        while (pointY < 1) {
          if (i >= jTable1.getRowCount()) {
            letter = "";
            break;
          }
          value = jTable1.getValueAt(i, sortedColumn).toString().trim();
          if (value.toUpperCase().startsWith(letter))
            pointY = i;
          i ++;
        }
        create_blank_table();
        return;
      }
    }
    // Reached only for the Help key, since every other key returns above.
    helpBox.setVisible(true);
  }    // end actionPerformed

  /**
   * Finishes the pick: a row clicked earlier already set the result, otherwise the selected row,
   * if any, is read now; hiding the dialog releases the modal wait in the constructor.
   */
  void cmdOk_actionPerformed(ActionEvent e) {
    // When no row was clicked and none is selected, siteName stays null.
    if (siteName == null && jTable1.getSelectedRow() >= 0) {
      row = jTable1.getSelectedRow();
      colu = jTable1.getSelectedColumn();
      String code ="";
      String name ="";
      name = String.valueOf(jTable1.getValueAt(row, 1)).trim();
      if (name.equals("null"))
        name = "";
      code = String.valueOf(jTable1.getValueAt(row, 2)).trim();
      if (code.equals("null"))
        code = "";
      siteName = (code+name);
      siteCode = code;
    }
    helpBox.dispose();
    setVisible(false);
  }

  /**
   * Nulls both results so the caller can tell the dialog was cancelled.
   */
  void cmdCancel_actionPerformed(ActionEvent e) {
    if (helpBox != null){
      helpBox.dispose();
    }
    siteName = null;
    siteCode = null;
    setVisible(false);
  }

  /**
   * Saves the typed entry in row 0 of the table as a new sitecodes record, provided its school
   * name is not blank, then reloads the list and scrolls to the new school.
   */
  void cmdInsert_actionPerformed(ActionEvent e) {
    String districtName = "";
    String schoolName = "";
    String schoolNumber = "";
    String gradeSource = "";
    int returnValue = 0;
    // Row 0 is the empty entry row only while it shows at the top of the sorted view; a value
    // typed into a cell is read here only after the cell edit has been committed.
    gradeSource = String.valueOf(jTable1.getValueAt(0, 1)).trim();
    if (gradeSource.equals("null"))
      gradeSource = "";
    schoolNumber = String.valueOf(jTable1.getValueAt(0, 2)).trim();
    if (schoolNumber.equals("null")) {
      schoolNumber = "";
    }
    // A blank school name means nothing is saved and no message is shown.
    if (!gradeSource.equals("")){
      if (schoolNumber.equals("")){
        returnValue = JOptionPane.showConfirmDialog(this,
            "SiteID has no value.  To save without SiteID, press Yes.  Press No to further edit data.\nBe sure to press enter after entering data",
            "Possible Input Error", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
      }

      // The confirm dialog's Yes is 0, and returnValue also stays 0 when no dialog was needed
      // because a site ID was given, so both cases go on to save.
      if (returnValue == 0) {
        districtName = String.valueOf(jTable1.getValueAt(0, 0)).trim();
        if (districtName.equals("null"))
          districtName = "";
        schoolName = String.valueOf(jTable1.getValueAt(0, 1)).trim();
        if (schoolName.equals("null"))
          schoolName = "";
        schoolNumber = String.valueOf(jTable1.getValueAt(0, 2)).trim();
        if (schoolNumber.equals("null")) {
          schoolNumber = "";
        }
        String sql = "insert into sitecodes(districtname, schoolname, school) values";
        // single quotes are doubled so the values stay inside their SQL literals
        sql += "('" + districtName.replace("'", "''") + "','" + schoolName.replace("'", "''")
            + "','" + schoolNumber.replace("'", "''") + "')";
        try{
          // A failed insert is reported and the typed row is kept for further editing.
          dlink.execute(sql,false);
        }catch(SQLException sqle){
          System.out.println("cmdInsert " + sqle);
          JOptionPane.showMessageDialog(this, "The school could not be saved.\n" + sqle.getMessage(),
              "Insert Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // Reloads from the database, which also rebuilds the table once, so the new school is
        // present before the scan below.
        create_tableVector();
        try {
          sortedColumn = sorter.getSortColNum();
        } catch(Exception getscol){
          getscol.printStackTrace();
        }
        int i = 0;
        // Same scan as the keypad search, but it looks for a value exactly equal to the school
        // name, which can only match while the sorted column is School Name.
        while (pointY < 1) {
          if (i >= jTable1.getRowCount()) {
            letter = "";
            break;
          }
          value = jTable1.getValueAt(i, sortedColumn).toString().trim();
          if (value.equals(schoolName))
            pointY = i;
          i ++;
        }
        // Second rebuild so the table scrolls to the row found; when none was found it shows the
        // top of the list.
        create_blank_table();
      }
    }
    return;
  } // end of cmdInsert  
}
