package pams.health;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.disc.discUtil;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

public class heScoliosisLoader extends JFrame {

  //initialize environment 
  private miscPreferences Preference;
  
  private Color panelbg;
  private Color lgtyellow;


  private JDialog USERDIALOG;

  private String YEAR;
  private String SCHOOL;
  private String DISTRICT;
  private String ORDERBY;
  private String SCHOOLNAME;
  private String TYPEORDER;
  private String NURSES;
  private String sGradeF;
  private String sGradeT;

 
  private int whereX;
  private int whereY;

  private JScrollPane tableScroll;
 
  private Date SCREENINGDATE;
  
  public SimpleDateFormat displayDate;

  private Vector GRADEVECTOR;

  JTextField setupDateJTF;
  JTextField userJTF;

  PAMSComboBox orderByPCB;
  PAMSComboBox yearPCB;
  PAMSComboBox districtPCB;
  PAMSComboBox schoolPCB;
  PAMSComboBox typeOrderPCB;
  PAMSComboBox pcbNurses;
  PAMSComboBox pcbGradeFrom;
  PAMSComboBox pcbGradeTo;

  JCheckBox lettersJCB;

  stButton userCancelButton;
  stButton userOkayButton;

  private String SELECTEDGRADES; 
  
  public discUtil du;


  /** This method reads the "dhhFile.txt" file to find the name of current DHH file **/

  public String readDHHFileName()
  {
    // If the file is empty, readLine returns null, the tokenizer throws and the catch returns "",
    // so callers get "" for a missing, empty or unreadable file.
    BufferedReader br = null;
    String returnString = "";
            
    try
    {
      new File("commtxt/dhhFile.txt");		
    }
    catch(Exception e)
    {
      System.out.println("no file present");
      returnString = "";
      return returnString;
    }      
    
    
    try
    {
      br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));			
      String line = br.readLine();
        
      // Only the text before the first comma is used, with surrounding whitespace trimmed.
      StringTokenizer st = new StringTokenizer(line, ",");
        
      if(st.hasMoreTokens() == false)
      {
        returnString = "";
      }
      else if(st.hasMoreTokens())
      {
        //trims leading and lagging spaces/ whitespace
        returnString = st.nextToken().trim(); 
        System.out.println("In readDHHFile "+returnString);
      }
      
      br.close();
      
      return returnString;
    }
    catch(Exception fileEx)
    {
      return returnString;
    }
  }
  

  /** This method reads the received DHH file and matches up SSN **/

  public String readDHHFile(String ssnToMatch, String dhhFile)
  {
    int count = 0;
    BufferedReader br = null;
    String returnString = "";

    // An empty name means no DHH file is known, so no match is possible.
    if (dhhFile.equals(""))
    {
      returnString = "";
      return returnString;        
    }
        
    try
    {
      new File(dhhFile);		
    }
    catch(Exception e)
    {
      System.out.println("NO DHH FILE PRESENT");
      return returnString;
    }      
    
    
    try
    {
      br = new BufferedReader(new FileReader(dhhFile));			
      boolean eof = false;
      new Vector(1,1);
        
      String approvedSSN = "";
      String mNum = "";
        
      while(eof == false)
      {
        String line = br.readLine();
            
        if(line == null)
        {
          eof = true;
          returnString = "";
        }
        else
        {                
          // A line with fewer than seven fields makes nextToken throw, which ends the scan and
          // returns "" even if a later line would have matched.
          StringTokenizer strT = new StringTokenizer(line, "|");
              
          //read in the MNumber, then the SSN
          //if SSN matches, then return the MNumber
          strT.nextToken();

          mNum = strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          approvedSSN = strT.nextToken();
          
          // The first match wins, so later lines with the same SSN are never read.
          if(approvedSSN.equals(ssnToMatch) == true)
          {
             returnString = mNum;
             eof = true;
          }
          else
          {                
            count++;
          }
        }
      }
      
      br.close();
      
      return returnString;
    }
    catch(Exception fileEx)
    {
      return returnString;
    }
  }
  
   /**
    * Maps a stored hearing code to its display text. Any code not listed, including null or empty,
    * shows as "Not Tested".
    */
   private String translateHearing(String sField)
{
   String sReturn = "Not Tested";
   if (du.isStringEq("P",sField,true))         sReturn = "Pass";
   else if (du.isStringEq("F",sField,true))    sReturn = "Fail";
   else if (du.isStringEq("F25",sField,true))  sReturn = "Fail - 25db";
   else if (du.isStringEq("F30",sField,true))  sReturn = "Fail - 30db";
   else if (du.isStringEq("F35",sField,true))  sReturn = "Fail - 35db";
   else if (du.isStringEq("F40",sField,true))  sReturn = "Fail - 40db";
   else if (du.isStringEq("F45",sField,true))  sReturn = "Fail - 45db";
   else if (du.isStringEq("F50",sField,true))  sReturn = "Fail - 50db";
   else if (du.isStringEq("F55",sField,true))  sReturn = "Fail - 55db";
   else if (du.isStringEq("F60",sField,true))  sReturn = "Fail - 60db";
   else if (du.isStringEq("F65",sField,true))  sReturn = "Fail - 65db";
   else if (du.isStringEq("F70",sField,true))  sReturn = "Fail - 70db";
   else if (du.isStringEq("F75",sField,true))  sReturn = "Fail - 75db";
   else if (du.isStringEq("F80",sField,true))  sReturn = "Fail - 80db";
   else if (du.isStringEq("A",sField,true))    sReturn = "Attempted";
   else if (du.isStringEq("N",sField,true))    sReturn = "Not Tested";
   return sReturn;
}


/**
 * Inverse of translateHearing, so a code survives the round trip, e.g. "F40" to "Fail - 40db" and
 * back to "F40". Unlisted text falls back to "N".
 */
private String retranslateHearing(String sField)
{
   String sReturn = "N";
   if (du.isStringEq("Pass",sField,true))             sReturn = "P";
   else if (du.isStringEq("Fail",sField,true))        sReturn = "F";
   else if (du.isStringEq("Fail - 25db",sField,true)) sReturn = "F25";
   else if (du.isStringEq("Fail - 30db",sField,true)) sReturn = "F30";
   else if (du.isStringEq("Fail - 35db",sField,true)) sReturn = "F35";
   else if (du.isStringEq("Fail - 40db",sField,true)) sReturn = "F40";
   else if (du.isStringEq("Fail - 45db",sField,true)) sReturn = "F45";
   else if (du.isStringEq("Fail - 50db",sField,true)) sReturn = "F50";
   else if (du.isStringEq("Fail - 55db",sField,true)) sReturn = "F55";
   else if (du.isStringEq("Fail - 60db",sField,true)) sReturn = "F60";
   else if (du.isStringEq("Fail - 65db",sField,true)) sReturn = "F65";
   else if (du.isStringEq("Fail - 70db",sField,true)) sReturn = "F70";
   else if (du.isStringEq("Fail - 75db",sField,true)) sReturn = "F75";
   else if (du.isStringEq("Fail - 80db",sField,true)) sReturn = "F80";
   else if (du.isStringEq("Attempted",sField,true))   sReturn = "A";
   else if (du.isStringEq("Not Tested",sField,true))  sReturn = "N";
   return sReturn;
}
  
 
	/**
	 * Loads the saved screen settings from the "heScoliosisLoader" preference set into the fields,
	 * then into the controls.
	 */
	private void readSetup()
	{
	 ResultSet rs = null;
	 String keyCode ="";
	 String keyValue ="";
         String lettersS="false";
         String SCREENINGDATES="";

         try {

         rs = Preference.getAllPreference("heScoliosisLoader");

            // With no saved preferences the method returns here and leaves every control as it
            // was.
            if (rs.first() == false)
            {
               return;
            }

            
            // Rewinds after the first() check so the loop also sees the first row.
            rs.beforeFirst();
   	    while (rs.next() == true)
            	{
	 	    keyCode = (rs.getString(1) != null ? (rs.getString(1)).trim() : "");
            	    keyValue = (rs.getString(2) != null ? (rs.getString(2)).trim() : "");
            	 

         	// Key names must match the ones written in writeSetup; unknown keys are ignored.
         	if (keyCode.equals("YEAR")) { YEAR = keyValue;
                    }
            	else 
            	if (keyCode.equals("DISTRICT")) DISTRICT = keyValue;
            	else
            	if (keyCode.equals("SCHOOL")) SCHOOL = keyValue;
            	else
            	if (keyCode.equals("SCHOOLNAME")) SCHOOLNAME = keyValue;
            	else
            	if (keyCode.equals("NURSES")) NURSES = keyValue;
            	else
            	if (keyCode.equals("sGradeF")) sGradeF = keyValue;
            	else
            	if (keyCode.equals("sGradeT")) sGradeT  = keyValue;
           	else
         	if (keyCode.equals("ORDERBY")) ORDERBY = keyValue;
            	else
         	if (keyCode.equals("TYPEORDER")) TYPEORDER = keyValue;
            	else
         	if (keyCode.equals("SCREENINGDATES")) SCREENINGDATES = keyValue;
            	else
                if (keyCode.equals("lettersS")) lettersS = keyValue; 

                }

	     
           }
         catch(SQLException sqle) {sqle.printStackTrace();}
         catch (Exception ie) {
          	    System.out.println("preferences not found");
                    ie.printStackTrace();
                }
          finally {
          	if (rs != null)
             	{
                      try {
           		rs.close();
          		rs = null;
                        }
                        catch (Exception ignore) {}
                 }
         	}

        // Runs even after an exception, so any values read before the failure are still shown.
        yearPCB.setSelectedItem(YEAR);
        districtPCB.setSelectedItem(DISTRICT);
        // The school combo entries must have the form code, one space, name for this selection to
        // find a match.
        schoolPCB.setSelectedItem(SCHOOL+" "+SCHOOLNAME);
        pcbNurses.setSelectedItem(NURSES);
        pcbGradeFrom.setSelectedItem(sGradeF);
        pcbGradeTo.setSelectedItem(sGradeT);
        orderByPCB.setSelectedItem(ORDERBY);
	typeOrderPCB.setSelectedItem(TYPEORDER);
        setupDateJTF.setText(SCREENINGDATES);
        // Only the exact text "true" ticks the box; anything else leaves it unticked.
        lettersJCB.setSelected(lettersS.equals("true"));
       } 


	/**
	 * Saves the current fields under the same keys readSetup expects.
	 */
	private void writeSetup()
	{
	
	try {

        Preference.setPreference("YEAR", YEAR);
        Preference.setPreference("DISTRICT", DISTRICT);
        Preference.setPreference("SCHOOL", SCHOOL);
        Preference.setPreference("SCHOOLNAME", SCHOOLNAME);
        Preference.setPreference("NURSES", NURSES);
        Preference.setPreference("sGradeF", sGradeF);
        Preference.setPreference("sGradeT", sGradeT);
        Preference.setPreference("ORDERBY", ORDERBY);
        Preference.setPreference("TYPEORDER", TYPEORDER);
        // If SCREENINGDATE is null, format throws here and the lettersS key below is not saved.
        Preference.setPreference("SCREENINGDATES", displayDate.format(SCREENINGDATE));
        Preference.setPreference("lettersS",lettersJCB.isSelected()?"true":"false");
	}
	catch(Exception e)
        {
           System.out.println("preferences not set properly");
           e.printStackTrace();
        }



	}



	/**
	 * headerVec sets the column count, so widthVec, toolTipVec and colorArray need at least that
	 * many entries. Widths are parsed from toString, so they may be Integer or String values.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color [] colorArray)
	{
        //sets each column's width, background and tool tip
		for (int i = 0; i < headerVec.size(); i++)
		{
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
   			// Equal minimum, maximum and preferred widths keep the user from resizing the column.
   			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
  			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
  			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));

      // Each column gets its own renderer so its background and tool tip do not leak into other
      // columns.
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			tcr.setBackground(colorArray[i]);
			tcr.setToolTipText(toolTipVec.elementAt(i).toString());

      column.setCellRenderer(tcr);
   
		}
	}



 private void fillGradeVector()
  {
    // Grades run from -1 to 12, fourteen entries in all.
    GRADEVECTOR = new Vector();
    GRADEVECTOR.add("-1");
    GRADEVECTOR.add("0");
    GRADEVECTOR.add("1");
    GRADEVECTOR.add("2");
    GRADEVECTOR.add("3");
    GRADEVECTOR.add("4");
    GRADEVECTOR.add("5");
    GRADEVECTOR.add("6");
    GRADEVECTOR.add("7");
    GRADEVECTOR.add("8");
    GRADEVECTOR.add("9");
    GRADEVECTOR.add("10");
    GRADEVECTOR.add("11");
    GRADEVECTOR.add("12");
    
    // Builds a comma-separated list with no trailing separator, e.g. "-1, 0, 1, ..., 12".
    for(int i = 0; i < GRADEVECTOR.size(); i++)
    {
      if(i == GRADEVECTOR.size()-1)
      {
        SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
      }
      else
      {
        SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
      }

    }

  }
 

  public void showErrorDlg(String msg)
  {
     JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
  }

  public void showWarningDlg(String msg)
  {
     JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
  }
  
  
  /**
   * Rebuilds SELECTEDGRADES from GRADEVECTOR. A null or empty vector is replaced by the full grade
   * list.
   */
  private void parseGradeVector()
  {    
    if (GRADEVECTOR != null)
    {
      SELECTEDGRADES = "";

      if(GRADEVECTOR.size() > 0)
      {
        for(int i = 0; i < GRADEVECTOR.size(); i++)
        {
          if(i == GRADEVECTOR.size()-1)
          {
            SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
          }
          else
          {
            SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
          }
        }
      }
      else
      {
        fillGradeVector();
      }
    }
    else
    {
      fillGradeVector();
    }
  }

  
  private void addWindowListener()
  {
    addWindowListener(
    new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        closeAll();

      }
    }     
    );

  }

  //shows a small dialog for entering an update for the given student's cell
  private void getUserPopup(String currentStudent, String update, int row, int col)
  {
    //saves the current cell info for comments to be posted to it
    String userUpdate = update;
    
    // Only one entry dialog stays open at a time; a new popup closes the old one.
    if(USERDIALOG != null)
    {
      USERDIALOG.dispose();
    }

    // Passing false makes the dialog non-modal, so the table stays usable while it is open.
    USERDIALOG = new JDialog(this,(currentStudent + " - " + userUpdate), false);			
    JPanel jp = new JPanel(new GridLayout(3,1));
    int width = 375;
    int height = 125;
    
    jp.setBackground(panelbg);
    jp.setForeground(lgtyellow);
    
    userJTF = new JTextField();
    //lets user know which cell is getting the update
    userJTF.setToolTipText(currentStudent + " - " + userUpdate);
    
    JLabel dummyLabel = new JLabel("");
    dummyLabel.setBackground(panelbg);
    dummyLabel.setForeground(lgtyellow);
    
    jp.add(dummyLabel);
    jp.add(userJTF);
    
    JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
    userButtonPanel.setBackground(panelbg);
    userButtonPanel.setForeground(lgtyellow);
    
    userCancelButton = new stButton("Cancel");
    userCancelButton.setToolTipText("Cancel");
    userCancelButton.setMnemonic('C');
    userCancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if(USERDIALOG != null)
        {
          USERDIALOG.dispose();
        }
      }
    }
    );
    userCancelButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        if(USERDIALOG != null)
        {
          USERDIALOG.dispose();
        }
      }
    }
    );

    userOkayButton = new stButton("OK");
    userOkayButton.setToolTipText("Okay");
    userOkayButton.setMnemonic('K');
    userOkayButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        userOkayButtonComments_actionPerformed(ae);
      }
    }
    );
    userOkayButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
      }
    }
    );

    userButtonPanel.add(userOkayButton);
    userButtonPanel.add(userCancelButton);

    JPanel main = new JPanel(new BorderLayout());
    main.add(jp, BorderLayout.CENTER);
    main.add(userButtonPanel, BorderLayout.SOUTH);

    USERDIALOG.getContentPane().add(main);
    
    USERDIALOG.setSize(width, height);
    Toolkit tk = Toolkit.getDefaultToolkit();  
    int ScreenHeight = (int)tk.getScreenSize().getHeight();  
    int ScreenWidth = (int)tk.getScreenSize().getWidth();
    // Places the dialog left of and above the screen centre, by 150 and 300 pixels.
    USERDIALOG.setLocation((ScreenWidth/2) - 150, (ScreenHeight/2) - 300);
    USERDIALOG.show();
  }



/**
 * Table model over a Vector of row Vectors, indexed as data[row][col]. Every cell is editable.
 */
class defTableModel extends AbstractTableModel implements TableModelListener{
  private Vector headers = null;
  private Vector data = null;
  
  public defTableModel(Vector obj, Vector head) { 
      data = obj;
      headers = head;
  }
  

  public Class getColumnClass(int column) {
    return super.getColumnClass(column);
  }

  public boolean isCellEditable(int row, int col) { return true; }
  public int getColumnCount() { return headers.size(); }

  public String getColumnName(int col) { 
   // A null or empty header shows as a blank column name.
   String s = (String)headers.get(col);
   if (MiscFunctions.isEmptyOrNull(s))
   {
              s= "";
   }

  return s; }
  public int getRowCount() { return data.size(); }
  
  public void setValueAt(Object value, int row, int col) {
    fireTableCellUpdated(row, col);
	
    Vector arow = (Vector)data.elementAt(row);

    // Writes into the row Vector passed to the constructor, so the caller's data changes too.
    arow.setElementAt(value, col);
    fireTableCellUpdated(row, col);
  }
  
  
  public Object getValueAt(int row, int col) {  

    return ((Vector)data.elementAt(row)).elementAt(col);
  } 

  
  /**
   * Relays an event received from another model and then signals a full data and structure
   * refresh, so listeners rebuild their columns.
   */
  public void tableChanged(TableModelEvent e) {
  
    int row = e.getFirstRow();
    int column = e.getColumn();

    getColumnName(column);
    getValueAt(row,column);

    fireTableChanged(e);
    
    fireTableRowsUpdated(row, column);
    fireTableDataChanged();
    fireTableStructureChanged(); 
 }
}


  /**
   * Refreshes the scroll pane, then records the click point relative to the clicked component.
   */
  private void getTheLocation(MouseEvent me)
  {
    System.out.println("about to update scroll");
    tableScroll.updateUI();
    tableScroll.validate();
    
    whereX = me.getX();
    whereY = me.getY();
    System.out.println(whereX + " " + whereY);
  }
}
