/*
 * Shows a modal dialog that loads fourteen Highly Qualified area and method pairs for one
 * personalinfo row, found by SSN and district, lets the user edit them, and writes all fourteen
 * pairs back in one UPDATE. The constructor builds the grid, fills it through populateComboBox and
 * getValue, and then shows the modal dialog, so it does not return until the dialog is disposed.
 * Area combos list description strings, while the table stores codes: getCodeItem maps a stored
 * code to the item that starts with it, and saveHQ keeps only the text before the first space.
 * Method fields are read-only; a click opens showHQMethodsDialog, which turns a comma-separated
 * code string into list selections and back. The area combo array and the method text field array
 * are the state shared by the constructor, the picker and saveHQ.
 */
package pams.personnel;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
* Dialog for viewing and saving an employee's Highly Qualified areas and methods.
*
******************************************************************************/
public class showSaveHQFlags extends JFrame
{
  /**
   * Runs both the load query and the save update; it stays null if construction throws, because
   * that exception is only printed.
   */
  DataLink dl = null;
  /**
   * Used by saveHQ to cut area text to 80 characters and method text to 30; it stays null if
   * construction fails.
   */
  miscJPAMSUtils mu = null;
  private Color DialogColor = new Color(240,247,193);
  private Color moss = new Color(102,153,153);
  private JDialog D;
  private manualReader boxLoader = new manualReader();
  /**
   * One read-only field per slot, holding comma-separated method codes; index i belongs to column
   * pehqhow(i + 1).
   */
  private JTextField [] jtxtfldHQMethod = new JTextField[14];
  /**
   * One area combo per slot; index i belongs to column pehqarea(i + 1).
   */
  private SteppedComboBox [] HQAreaC = new SteppedComboBox[14];
  private SteppedComboBox [] HQHowC = new SteppedComboBox[14];
  /**
   * Preferred size of each method field; its width doubled, 310, is the popup width of each area
   * combo.
   */
  private Dimension size = new Dimension(155,21);
  private Master myMaster;
  private String HQs = "";
  private String eeName = "";
  private JDialog jdlgHQMethods;
  private JList hqMethodList;
  private String ssn = "";
  private String district = "";
  /**
   * Dialog size, taken from the constructor arguments or derived from the screen size.
   */
  private int screenWidth = 0;
  private int screenHeight = 0;

  public showSaveHQFlags(Master m, String empName, String ssnS, String districtS, int width, int height)
  {
    myMaster = m;
    try{
    dl = new DataLink(myMaster);
    }
    catch(Exception setdl)
    {
      setdl.printStackTrace();
    }
    try
    {
      mu = new miscJPAMSUtils(PAMSFrame.getConnection());
    }
    catch(Exception setmu)
    {
      setmu.printStackTrace();
    }
    eeName = empName;
    ssn = ssnS;
    district = districtS;
    // An empty or blank SSN shows an error and returns before any dialog is built or any query
    // runs.
    if(ssn.trim().equals(""))
    {
      JOptionPane.showMessageDialog(null, "Social Security Number cannot be empty. Please select the employee first!", "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }
    // SSN and district are trimmed and their single quotes doubled before they go into the SQL
    // literals, so O'Neil becomes O''Neil.
    String query = "select pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, " +
                 "pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, pehqarea8, pehqhow8, pehqarea9, " +
                 "pehqhow9, pehqarea10, pehqhow10, pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, " +
                 "pehqhow13, pehqarea14, pehqhow14 from personalinfo where pessn = '"+ ssn.trim().replace("'", "''") +"' " +
                 " and pedistrict = '"+ district.trim().replace("'", "''") +"'";
    // The given size is used only when both width and height are nonzero; otherwise the screen
    // size minus 10 pixels of width and 40 of height is used, so a 1920x1080 screen gives
    // 1910x1040.
    if (width != 0 && height != 0)
    {
      screenHeight = height;
      screenWidth = width;
    }
    else
    {
      Toolkit toolKitTK = Toolkit.getDefaultToolkit();
      screenHeight =  (int)(toolKitTK.getScreenSize().getHeight()) - 40;
      screenWidth = (int)(toolKitTK.getScreenSize().getWidth()) - 10;
    }
    D = new JDialog(this,"Highly Qualified Information for: " + empName.trim(), true);
    D.setSize(screenWidth,screenHeight);
    D.setLocation(this.getLocation());
    // The grid is 80 by 47 cells and slot i sits at row 1 + 3i, so the last slot (i = 13) takes
    // rows 40 to 41 and the buttons start at row 44.
    D.getContentPane().setLayout(new GraphPaperLayout(new Dimension(80,47)));
    D.getContentPane().setBackground(DialogColor);
    // All fourteen area combos are built from this one per_HQArea vector.
    Vector v = boxLoader.getVector("per_HQArea");
    for(int i = 0; i < 14; i++)
    {
      D.getContentPane().add(new PAMSLabel("Area " + (i + 1)), new Rectangle(1, (1 + 3 * i), 5, 2));
      HQAreaC[i] = new SteppedComboBox(v);
      HQAreaC[i].setPopupWidth(size.width * 2);
      D.getContentPane().add(HQAreaC[i], new Rectangle(10, (1 + 3 * i), 31, 2));
      D.getContentPane().add(new PAMSLabel("Method " + (i + 1)), new Rectangle(45, (1 + 3 * i), 10, 2));
      jtxtfldHQMethod[i] = new JTextField();
      jtxtfldHQMethod[i].setPreferredSize(size);
      jtxtfldHQMethod[i].setEditable(false);
      // The listener compares the event source with each field in turn to find the slot index,
      // then passes that index to showHQMethodsDialog.
      jtxtfldHQMethod[i].addMouseListener(new MouseAdapter(){
                          public void mouseClicked(MouseEvent me){
                          if(me.getSource()== jtxtfldHQMethod[0])
                            showHQMethodsDialog(0);
                          else if(me.getSource() == jtxtfldHQMethod[1])
                            showHQMethodsDialog(1);
                          else if(me.getSource() == jtxtfldHQMethod[2])
                            showHQMethodsDialog(2);
                          else if(me.getSource() == jtxtfldHQMethod[3])
                            showHQMethodsDialog(3);
                          else if(me.getSource() == jtxtfldHQMethod[4])
                            showHQMethodsDialog(4);
                          else if(me.getSource() == jtxtfldHQMethod[5])
                            showHQMethodsDialog(5);
                          else if(me.getSource() == jtxtfldHQMethod[6])
                            showHQMethodsDialog(6);
                          else if(me.getSource() == jtxtfldHQMethod[7])
                            showHQMethodsDialog(7);
                          else if(me.getSource() == jtxtfldHQMethod[8])
                            showHQMethodsDialog(8);
                          else if(me.getSource() == jtxtfldHQMethod[9])
                            showHQMethodsDialog(9);
                          else if(me.getSource() == jtxtfldHQMethod[10])
                            showHQMethodsDialog(10);
                          else if(me.getSource() == jtxtfldHQMethod[11])
                            showHQMethodsDialog(11);
                          else if(me.getSource() == jtxtfldHQMethod[12])
                            showHQMethodsDialog(12);
                          else if(me.getSource() == jtxtfldHQMethod[13])
                            showHQMethodsDialog(13);
                          else if(me.getSource() == jtxtfldHQMethod[14])
                            showHQMethodsDialog(14);
                        }
      });
      D.getContentPane().add(jtxtfldHQMethod[i], new Rectangle(60, (1 + 3 * i), 20, 2));
    }
    // The query runs only after every combo exists, because populateComboBox looks up codes in a
    // combo's items.
    try
    {
      ResultSet rs = dl.executeQuery(query, true);
      // Only the first row is read; if no row matches SSN and district, the combos keep their
      // initial selection and the method fields stay empty.
      if(rs.first())
      {
        for(int i = 0; i < 14; i++)
        {
          populateComboBox(rs, "pehqarea" + (i + 1), HQAreaC[i]);
          jtxtfldHQMethod[i].setText(getValue(rs, "pehqhow" + (i + 1)));
        }
      }
      // A failure to close the result set is only logged.
      try{rs.close();}catch(Exception ex){System.out.println("An error occurred while closing ResultSet rs, in showSaveHQFlags!"); ex.printStackTrace();}
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while populating Hiqhly Qualified Dialog, in showSaveHQFlags, SQL Query: " + query);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while populating Hiqhly Qualified Dialog, in showSaveHQFlags: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
    MyButton saveB = new MyButton("Save and Exit");
    // The row is saved before the dialog is disposed; saveHQ reports its own errors, and the
    // dialog closes even when the save fails.
    saveB.addMouseListener(new MouseAdapter(){
                                                public void mouseClicked(MouseEvent me){
                                                saveHQ(ssn, district);
                                                D.dispose();
                                                }
                                              }
                          );
    D.getContentPane().add(saveB, new Rectangle(15, 44, 20, 3));
    MyButton exitB = new MyButton("Exit");
    exitB.addMouseListener(new MouseAdapter(){
                                               public void mouseClicked(MouseEvent me){
                                               D.dispose();
                                               }
                                              }
                          );
    D.getContentPane().add(exitB, new Rectangle(45, 44, 20, 3));
    // D is modal, so this call blocks the constructor until one of the buttons disposes the
    // dialog.
    D.setVisible(true);
}

/**
* This method reads the values from a SQL ResultSet
*@param rs this is the SQL ResultSet from the Query
*@param fieldname this is the name of the field to be read
*@return a String with the value for fieldname
*******************************************************************************/
public String getValue(ResultSet rs, String fieldname)
  {
    // Null or empty values, as judged by MiscFunctions.isEmptyOrNull, become ""; anything else is
    // trimmed. The column is read twice.
    try {
      if(MiscFunctions.isEmptyOrNull(rs.getString(fieldname)))
        return "";
      else
        return rs.getString(fieldname).trim();
      }
    catch(Exception ex)
    {
      // A failed read, such as an unknown column name, is logged and shown, and the method then
      // returns "".
      System.out.println("An error occurred while retrieving value for: '" + fieldname +"' in getValue(ResultSet, String) method in " +
                         "showSaveHQFlags()");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
                                    "An error occurred while retrieving value for: '" + fieldname +"'. Please make sure you " +
                                    "have selected the correct district, in " +
                                    "getValue(ResultSet, String) in showSaveHQFlags(): " + ex.getMessage(),
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return "";
  }

  /**
  * This method will open the dialog to choose the Highly Qualified Methods.
  * @param selection An Integer representing the index of selected highly qualified area.
  *********************************************************************************/
public void showHQMethodsDialog(int selection)
{
  // Each call builds a new modal picker and replaces the fields jdlgHQMethods and hqMethodList;
  // the listeners below read those fields, not local copies.
  jdlgHQMethods = new JDialog(this,"Highly Qualified Method(s) for " + eeName.trim(), true);
  jdlgHQMethods.setLocation(30,120);
  jdlgHQMethods.setSize(new Dimension(650,400));
  jdlgHQMethods.setBackground(moss);
  jdlgHQMethods.getContentPane().setLayout(new BorderLayout());
  JPanel jpnlHQMethod = new JPanel();
  jpnlHQMethod.setLayout(new GraphPaperLayout(new Dimension(80,15)));
  jpnlHQMethod.setBackground(moss);
  manualReader boxLoader = new manualReader();
  // The slot's current comma-separated codes, used only to preselect entries in the list.
  String methods = jtxtfldHQMethod[selection].getText();
  Vector v = boxLoader.getVector("per_HQMethod");
  hqMethodList = new JList(v);
  hqMethodList.setBackground(DialogColor);
  if(!MiscFunctions.isEmptyOrNull(methods))
  {
    String s = "";
    Vector indexV = new Vector(1,1);
    // The first two characters of each list entry are taken as its code, and the entry is selected
    // if that text appears anywhere in methods. For example, methods "A1,B2" selects the entries
    // that start with "A1" and "B2". The test is a substring search over the whole text, not a
    // comparison per token.
    for(int j = 0; j < v.size(); j++)
    {
      s = v.get(j).toString();
      if(MiscFunctions.isEmptyOrNull(s))
        continue;
      else
      {
        s = s.substring(0, 2);
        if(MiscFunctions.isEmptyOrNull(s))
        continue;
        else if(methods.indexOf(s) >= 0)
          indexV.addElement(j + "");
      }
    }
    // Matching positions are kept as strings in indexV and parsed back to ints here for
    // setSelectedIndices.
    int indices[] = new int[indexV.size()];
    try
    {
      for(int j = 0; j < indexV.size(); j++)
      {
        indices[j] = Integer.parseInt(indexV.get(j).toString());
      }
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while parsing Highly Qualified selections, in showHQMethodsDialog in showSaveHQFlags!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "An error occurred while parsing Highly Qualified selections, in showHQMethodsDialog in showSaveHQFlags: " + ex.getMessage());
    }
    hqMethodList.setSelectedIndices(indices);
  }
  JScrollPane jscrlpnHQMethod = new JScrollPane(hqMethodList);
  jscrlpnHQMethod.setBackground(DialogColor);
  jpnlHQMethod.add(jscrlpnHQMethod, new Rectangle(5, 2, 70, 12));
  jdlgHQMethods.getContentPane().add(jpnlHQMethod, "Center");
  JPanel jdlgHQMethodButtonPnl = new JPanel();
  JButton jdlgHQMethodClose = new JButton("Close");
  jdlgHQMethodButtonPnl.setBackground(DialogColor);
  jdlgHQMethodButtonPnl.add(jdlgHQMethodClose);
  jdlgHQMethods.getContentPane().add(jdlgHQMethodButtonPnl,"South");
  // Close acts on mousePressed. Each selected entry contributes its text before the first space,
  // and the parts are joined with commas, so "A1 Test" and "B2 Degree" give "A1,B2". A comma
  // follows every entry except the last selected index, so skipping an empty last code leaves a
  // trailing comma.
  jdlgHQMethodClose.addMouseListener(new MouseAdapter(){
                                        public void mousePressed(MouseEvent e){
                                        Object[] hqChoices = hqMethodList.getSelectedValues();
                                        String s = "";
                                        for(int j = 0; j < hqChoices.length; j++)
                                        {
                                          if(MiscFunctions.isEmptyOrNull(hqChoices[j].toString().substring(0, hqChoices[j].toString().indexOf(" "))))
                                            continue;
                                          else
                                          {
                                            s += hqChoices[j].toString().substring(0, hqChoices[j].toString().indexOf(" "));
                                            if(j != hqChoices.length - 1)
                                            s += ",";
                                          }
                                        }
                                        // The caret is set to 0 so the start of a long code list
                                        // stays visible in the narrow field.
                                        jtxtfldHQMethod[selection].setText(s);
                                        jtxtfldHQMethod[selection].setCaretPosition(0);
                                        jdlgHQMethods.dispose();
                                      }
                                    }
                            );
  // Closing the window from its frame applies the same conversion as Close, so the selection is
  // kept however the picker is closed.
  jdlgHQMethods.addWindowListener(new WindowAdapter(){
                                      public void windowClosing(WindowEvent we){
                                      Object[] hqChoices = hqMethodList.getSelectedValues();
                                      String s = "";
                                      for(int j = 0; j < hqChoices.length; j++)
                                      {
                                        if(MiscFunctions.isEmptyOrNull(hqChoices[j].toString().substring(0, hqChoices[j].toString().indexOf(" "))))
                                          continue;
                                        else
                                        {
                                          s += hqChoices[j].toString().substring(0, hqChoices[j].toString().indexOf(" "));
                                          if(j != hqChoices.length - 1)
                                          s += ",";
                                        }
                                      }
                                      jtxtfldHQMethod[selection].setText(s);
                                      jtxtfldHQMethod[selection].setCaretPosition(0);
                                      jdlgHQMethods.dispose();
                                      }
                                     }
                            );
  // The picker is modal; the field is updated by its listeners before this call returns.
  jdlgHQMethods.setVisible(true);
}

  /**
  * This method will place the specific table field into the box
  *
  *@param r ResultSet of requested query
  *@param fieldName this is the field to be read
  *@param boxName this is the combobox into which the field contents is to be placed
  *****************************************************************************/
public void populateComboBox(ResultSet r,String fieldName,SteppedComboBox boxName)
 {
    // A stored code is mapped to its full combo item; if the value is empty or no item starts with
    // the code, the empty result selects index 0. The three-argument getValue runs twice, once for
    // the test and once for the selection.
    if(!MiscFunctions.isEmptyOrNull(getValue(r, fieldName, boxName)))
      boxName.setSelectedItem(getValue(r, fieldName, boxName));
    else
      boxName.setSelectedIndex(0);
    // Revalidate and repaint so the new selection is drawn.
    boxName.revalidate();
    boxName.repaint();
  }

  /**
  * This method reads the values from a SQL ResultSet
  *@param rs this is the SQL ResultSet from the Query
  *@param fieldname this is the name of the field to be read
  *@param Box the Box with which to determine the return value
  *@return a String with the value for fieldname
  *******************************************************************************/
public String getValue(ResultSet rs, String fieldname, PAMSComboBox Box)
{
  // The raw code is read with the two-argument getValue and then expanded to the full item text by
  // getCodeItem.
  if(MiscFunctions.isEmptyOrNull(getValue(rs, fieldname)))
    return "";
  else
    return getCodeItem(getValue(rs, fieldname).trim(), Box);
}

  /**
  * This method returns the item from the box associated with the code
  *@param s the code to look up
  *@param Box the Box from which the description will be returned
  *@return a String representation of the Box item associated with particular
  *code.
  *****************************************************************************/
public String getCodeItem(String s, PAMSComboBox Box)
  {
    if(MiscFunctions.isEmptyOrNull(s))
      return "";
    // Each item is selected in turn and checked to see whether its text starts with the code; the
    // first match is returned, so for code "MA", an earlier "MAT ..." item wins over a later "MA
    // Mathematics". The scan leaves the combo on the matching item, or on the last item if none
    // matches, and each setSelectedIndex can fire the combo's selection listeners.
    for(int i = 0; i < Box.getItemCount(); i++)
    {
      Box.setSelectedIndex(i);
      if(Box.getSelectedItem().toString().startsWith(s))
        return Box.getSelectedItem().toString();
    }
    return "";
  }

  /**
  * This method will save Highly Qualified Areas and Methods
  *@param ssn Social Security Number of Employee
  *@param district District in which ssn was found
  *@return the last method value that was processed.
  ******************************************************************************/
public String saveHQ(String ssn, String district)
{
  String areas = "";
  String query = "update personalinfo set ";
  String s = "";
  // All 28 columns go into one UPDATE. Each area is the selected item cut to 80 characters and
  // then to its text before the first space, so "MA Mathematics" is stored as "MA"; an empty
  // selection writes ''.
  for(int i = 0; i < 14; i++)
  {
    query += "pehqarea" + (i + 1) + " = '";
    s = HQAreaC[i].getSelectedItem().toString();
    s = mu.trimData(s, 80);
    if(MiscFunctions.isEmptyOrNull(s))
      query += "', ";
    else
    {
      s = s.substring(0, s.indexOf(" "));
      if(MiscFunctions.isEmptyOrNull(areas))
        areas = s;
      else
        areas += "," + s;
      query += s.replace("'", "''") + "', ";
    }
    // Method text is cut to 30 characters by trimData, then trimmed and quote-doubled like the
    // other values; an empty field writes ''.
    s = jtxtfldHQMethod[i].getText().toString();
    s = mu.trimData(s, 30);
    query += "pehqhow" + (i + 1) + " = '";
    if(MiscFunctions.isEmptyOrNull(s))
    {
      query += "'";
    }
    else
    {
      query += s.trim().replace("'", "''") + "'";
    }
    // A comma is added after every pair except the fourteenth (i = 13), which is followed directly
    // by the WHERE clause.
    if(i != 13)
      query += ", ";
  }
  // The WHERE clause uses the same trimmed, quote-doubled SSN and district as the load query, so
  // the save updates the row that was read.
  query += " where pessn = '"+ ssn.trim().replace("'", "''") +"' and pedistrict = '"+ district.trim().replace("'", "''") +"'";
  System.out.println("Saving Highly Qualified Areas and Methods, in showSaveHQFlags, SQL Query: " + query);
  try
      {
        // A failed update is logged and shown once, with no retry; the caller then disposes the
        // dialog anyway.
        dl.execute(query, true);
      }
      catch(Exception ex)
      {
        System.out.println("An error occurred while saving Highly Qualified Areas and "+
                           "Methods, in saveHQ() in Personnel, SQL Query: " + query);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "An error occurred while saving Highly Qualified Areas and Methods, in saveHQ() in Personnel: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
  // After the loop, s holds the fourteenth slot's method text as cut by trimData.
  return s;
}
}
