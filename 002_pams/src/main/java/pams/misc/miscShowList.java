/*
 * A modal Swing dialog that shows a list of strings in a sortable table and records what the user
 * picks. A constructor loads the list, either through manualReader by a lookup key or from a
 * caller's Vector. The caller then sets the public flags, the bounds and retcol, and calls
 * getList, which builds the table and blocks in setVisible because the dialog is modal. A mouse
 * press in the table runs list_mouseClicked, which fills currentValue and answerV, or inserts a
 * new resource row, and in single-pick mode hides the dialog so getList returns. Column widths,
 * colors and tool tips come either from fixed per-index settings with datatab descriptions or from
 * the caller's widths2, tipsV and colors.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;

//********************************************************************
public class miscShowList extends JDialog
{
  //************************************************************
  //Construct a Dialog with title & list to choose from!
  private manualReader createCombo = new manualReader();
  /**
   * When true the table allows several selected rows, and each press rebuilds currentValue from
   * all of them without closing the dialog.
   */
  public boolean multiple = false;
  /**
   * When true getList turns each entry into a two-column code and description row and uses
   * setTable2 instead of setTable.
   */
  public boolean split = false;
  /**
   * When true a press on row 0 asks for a new room and inserts it instead of returning a pick;
   * setColumns(JTable) also leaves its editor field editable.
   */
  public boolean editable = false;

  /**
   * Only the multiple-pick path touches this; it replaces it with an empty Vector on every press.
   */
  public Vector valueV = new Vector(1,1);
  private Vector listVector = new Vector(1,1);

  /**
   * The list is loaded right away from the manualFind key, and fieldName is kept as helpName, the
   * datatab key for the first column's tool tip.
   */
  public miscShowList(Master m, String title, String listHeader, String manualFind, String fieldName)
  {
    super();
    setModal(true);

    setTitle(title);
    master = m;
    
    listVector = createCombo.getVector(manualFind);

    trueHeader = listHeader;
    helpName = fieldName;
  }//end constructor Dialog

  /**
   * addSpace is set on the reader before getVector runs, so the flag takes effect for this load.
   */
  public miscShowList(Master m, String title, String listHeader, String manualFind, String fieldName,boolean addspace)
  {
    super();
    setModal(true);

    setTitle(title);
    master = m;
    
    createCombo.addSpace = addspace;
    listVector = createCombo.getVector(manualFind);

    trueHeader = listHeader;
    helpName = fieldName;
  }//end constructor Dialog
  
  /**
   * The caller's Vector is used as the list itself, and helpName keeps its field default.
   */
  public miscShowList(Master m, String title, String listHeader, Vector data)
  {
    super();
    setModal(true);

    setTitle(title);
    master = m;
    listVector = data;
    
    trueHeader = listHeader;
  }//end constructor Dialog

  private String trueHeader = "";
  
  private String helpName = "";

  /**
   * Must be called after the public flags and bounds are set, because the table, its selection
   * mode and its column widths read them while it is built here.
   */
  public void getList()
  {

         if (split)
         {
           //Split each entry at the first space into code and description
           Vector tempV = new Vector(1,1);
           Vector dataV = new Vector(1,1);

           int size = listVector.size();

           int index = -1;
           String value = "";

           for (int s = 0; s < size; s++)
           {
             // Entries are trimmed first, so a space found below always has text on both sides
             // unless the entry is empty.
             value = listVector.elementAt(s).toString().trim();

             index = value.indexOf(' ',0);

             // Example: "AB Math class" gives code "AB" and description "Math class"; "AB" with no
             // space gives "AB" and "".
             if (index > 0)
             {
               tempV.addElement(value.substring(0,index));
               tempV.addElement(value.substring(index + 1,value.length()));
             }
             else
             {
               tempV.addElement(value);
               tempV.addElement("");
             }

             dataV.addElement(tempV);
             // dataV holds a reference to tempV, so a new Vector is needed for each row or every
             // row would share the same cells.
             tempV = new Vector(1,1);
           }
           setTable2(dataV,trueHeader);

         }//end if split for fields
         else //normal
         {
           setTable(listVector,trueHeader);
         } //end normal

    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // A fresh root pane is installed each time, so the content pane below starts empty before the
    // scroll pane is added.
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    // A 1x1 grid makes the scroll pane fill the whole dialog.
    c.setLayout(new GridLayout(1,1));
    c.add(autoScroll);
    
    setBounds(left, top, width, height);
    // The dialog is modal, so this call does not return until the dialog is hidden by a pick or
    // closed.
    setVisible(true);
    
  }//end getList

  /**
   * Screen position and size of the dialog; width is also the preferred width of column 0 in the
   * unsplit table.
   */
  public int left = 650;
  public int top = 300;
  public int width = 150;
  public int height = 200;
  /**
   * Column whose value becomes currentValue on a single pick.
   */
  public int retcol = 0;

  //What the User chose!
  public Vector answerV = new Vector(1,1);
  public String currentValue = "";
  private String schoolNumberS;
  private String schoolDistrictS;
  private String schoolYearS;
  //Mouse Click In Table Pick a selection 
  //and send the value
  private void list_mouseClicked(MouseEvent e)
  {
    // Set back to the default cursor at the end of this method.
    setCursor(waitc);
    
    int row = autoTable.getSelectedRow();

    // Row 0 is the first row in view order, so with editable set the top row acts as an "add new
    // room" entry rather than a choice.
    if (editable && (row == 0))
    {
      String value = "";
      miscShowField thisField = new miscShowField(master,"ROOM NUMBER",value);
      thisField.valuename = "NEW ROOM:";
      thisField.leftShow = true;
      thisField.dwidth = 300;
      thisField.dpostx = 495;
      thisField.getList();
      value = thisField.value;

      // Execute binds its extra arguments to the placeholders in order, so the room, school,
      // district and year must stay in this order.
      String InsertS = "INSERT INTO resource (reroom, reschool, redistrict, reyear) VALUES (?, ?, ?, ?)"; 
      // The new room goes to the signed-in school, district and year.
      Execute(InsertS, value, master.getSchool(), master.getDistrict(), master.getSysYear());
      
      // Hiding the modal dialog lets the caller's getList call return.
      setVisible(false);
      return;
    }
    
    
    if (!multiple)
    {
      // Example with retcol 0 and a row "AB Math": answerV gets "AB Math" first, then currentValue
      // is cut to "AB".
      currentValue = autoTable.getValueAt(row,retcol).toString().trim();
      answerV.addElement(currentValue);

      //Stop at space
      int indexSpace = currentValue.indexOf(' ',0);
      if (indexSpace > 0)
      currentValue = currentValue.substring(0,indexSpace);

      int maxcol = autoTable.getColumnCount();
      
      // Columns are added from 1 onward whatever retcol is, so answerV holds the retcol value
      // followed by every column except 0.
      for (int k = 1; k < maxcol; k++)
      answerV.addElement(autoTable.getValueAt(row,k).toString().trim());

      // Only the single-pick path hides the dialog.
      setVisible(false);
    }
    else
    {
      valueV = new Vector(1,1);
      int rows[] = autoTable.getSelectedRows();
      
      int size = rows.length;
      row = -1;

      String finalValue = "";
      
      // Each selected row contributes the part of column 0 before its first space.
      for (int rowspot = 0; rowspot < size; rowspot++)
      {
        row = rows[rowspot];
        currentValue = autoTable.getValueAt(row,0).toString().trim();

        int indexSpace = currentValue.indexOf(' ',0);

        if (indexSpace > 0)
        currentValue = currentValue.substring(0,indexSpace);

        // Values are joined with no separator; picks "AB x" and "CD y" give "ABCD".
        finalValue =  finalValue + currentValue.trim();
        
      }//end for

      currentValue = finalValue;
      
    }//end else multiple

     setCursor(defc);
     
  }//end list_mouseClicked

  void getConnection()
  {
    try
    {
      // assignToolTip uses this statement's connection and result set settings.
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException e)
    {
      String message = "SQL Error: "+e;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    } //end catch SQLException e
  } //end getConnection

  public void reset()
  {

      
  }

  //******************************************************************************
  //Table Model Stuff
  //******************************************************************************
  public Vector createAutoHeads(String HeaderArrayStr)
  {
    // Splits a comma-separated header string into column names; StringTokenizer skips empty
    // tokens, so "Code,,Desc" gives two names.
    Vector autoheaders = new Vector(1,1);

    StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
    int len = str.countTokens();
    String s = "";

    for (int ii=0; ii < len; ii++)
    {
      s = str.nextToken();
      
      //Get rid of null/empty
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      else
      s = s.trim();
      
      autoheaders.addElement(s);
    }
    return(autoheaders);
  } //end createAutoHeads

  //Set the Table
  private void setTable(Vector listVector, String schedHeadS)

  {
    //Set Start Position
    int TableStartLeft = 0;
    int TableStartTop = 0;
    //Set Width & Height
    int TableWidth = 200;
    int TableHeight = 200;

    try
    {
      // The unsplit table always has one column, titled by trueHeader.
      autoheaders = new Vector(1,1);
      autoheaders.add(trueHeader);
      int size = listVector.size();
      
      Object[][] obj = new Object[size][1];

      String value = "";

      for (int i=0; i < size; i++)
      {
        try
        {
           try
           {
            // A null entry becomes an empty cell rather than stopping the build.
            value = listVector.elementAt(i).toString().trim();
           }
           catch(NullPointerException npe)
           {
             value = "";
           }
          obj[i][0] = value;
        }catch(ArrayIndexOutOfBoundsException aioobe){value = "";}

      }//end for i
      
      automodel = new defTableModel(obj, autoheaders);
      autoSorter = new TableSorter(automodel);

      autoTable = new JTable(autoSorter);

      autoSorter.addMouseListenerToHeaderInTable(autoTable);

      autoTable.setSelectionBackground(lightGreenColor);
      // Selection mode follows multiple, which list_mouseClicked relies on to read one row or all
      // selected rows.
      if (!multiple)
      autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      else
      autoTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

      //Add AutoTable with scroll bar enabled
      autoScroll = new JScrollPane(autoTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      //set bounds of autoScroll
      autoScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);

      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));

      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times",Font.PLAIN,10));
      }catch(NullPointerException npe){}
      // normalSet picks between the fixed per-index layout and the caller-supplied widths2, tipsV
      // and colors.
      if (normalSet)
      setColumns(autoTable);
      else
      setColumns();
    //Details Mouse Click
    autoTable.addMouseListener(new MouseAdapter()
    {
      //when mouse pressed
      public void mousePressed(MouseEvent me)
      {
        list_mouseClicked(me);
      }
    });

  }//end setTable

  /**
   * Applies fixed widths, colors and tool tips by column index; columns 0 and 1 take their tool
   * tips from datatab through helpName.
   */
  private void setColumns(JTable tempTable)
  {
    //Local Vars
    TableColumn column = null;
    //Row Height
    tempTable.setRowHeight(17);

    //Non-Editable Cell
    JTextField UneditableTextField = new JTextField();
    // The same editor field is shared by every column, so this one flag governs them all.
    if (!editable)
    UneditableTextField.setEditable(false);
    //Row Selection Allowed
    tempTable.setRowSelectionAllowed(true);
    //Start assigning values
    int lastSize = tempTable.getColumnCount();

    int thin = 30;
    int small = 43;
    int normal = 60;
    int wide = 65;
    int extrawide = 120;

    for (int i=0; i < lastSize; i++)
    {
      column = tempTable.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      switch (i)
      {
        case 0 :
                 if (!split)
                 {
                   // Unsplit, the single column takes the dialog width, 150 by default.
                   column.setPreferredWidth(width);
                 }
                 else
                 {
                   // Split, the code column is narrow, 43, and the description column below takes
                   // the rest.
                   column.setPreferredWidth(small);
                 }
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText(assignToolTip(helpName));
                 renderer.setBackground(yellowColor);
                 column.setCellRenderer(renderer);
        break;

        // With width 150 the description column is 150 - 43 = 107 wide, so both columns fit the
        // dialog.
        case 1 : column.setPreferredWidth(width - small);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("Description For:"+assignToolTip(helpName));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;

        case 2 : column.setPreferredWidth(normal);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("DISTRICT");
                 renderer.setBackground(yellowColor);
                 column.setCellRenderer(renderer);
        break;
        case 3 : column.setPreferredWidth(normal);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("STUDENT ID:"+assignToolTip("stsidno"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 4 : column.setPreferredWidth(small);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("STUDENT GRADE:"+assignToolTip("stgrade"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 5 : column.setPreferredWidth(normal);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("Homeroom Teacher:"+assignToolTip("sthomeroom"));
                 renderer.setBackground(lightGreenColor);
                 column.setCellRenderer(renderer);
        break;
        case 6 : column.setPreferredWidth(normal);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("Entry Date:"+assignToolTip("stedate"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 7 : column.setPreferredWidth(small);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("ENTRY CODE:"+assignToolTip("stecode"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 8 : column.setPreferredWidth(normal);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("Leave Date:"+assignToolTip("stldate"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 9 : column.setPreferredWidth(small);
                 column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                 renderer.setToolTipText("LEAVE CODE:"+assignToolTip("stlcode"));
                 renderer.setBackground(lightBlueColor);
                 column.setCellRenderer(renderer);
        break;
        case 10 : column.setPreferredWidth(small);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("BLOCK NUMBER (N/A if not scheduled by block)");
                  renderer.setBackground(lightGreenColor);
                  column.setCellRenderer(renderer);
        break;
        //Default Width
        default : column.setPreferredWidth(small);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("UNDECIDED");
                  renderer.setBackground(lightGreenColor);
                  column.setCellRenderer(renderer);
        break;
      }//end switch
    }//end for i
  }//end setColumns

  Vector widths = new Vector(1,1);
  public Vector tipsV = new Vector(1,1);
  public int[] widths2 = null;
  public Color[] colors = null;

  //Columns from widths2, tipsV and colors
  public void setColumns()
  {
    // Uses widths2, tipsV and colors by column index; a null widths2 or colors array throws
    // NullPointerException here, which ends the whole loop through the outer catch.
    try
    {
      JTable tempTable = autoTable;
      
      //Local Vars
      TableColumn column = null;
      //Row Height
      tempTable.setRowHeight(17);
  
      //Non-Editable Cell
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      //Cell selection & Row Selection Allowed
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      //Start assigning values
      int lastSize = tempTable.getColumnCount();
  
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      widths = new Vector(1,1);
      for (int i=0; i < lastSize; i++)
      {
        try
        {
        // The inner catches let a shorter array leave only that setting at its default for the
        // higher columns.
        column = tempTable.getColumnModel().getColumn(i);
  
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        
        try
        {
          // widths records the widths applied, in column order.
          widths.addElement(new Integer(widths2[i]));
        }
        catch(ArrayIndexOutOfBoundsException aioobe){}
        
        //Setting width
        try
        {
          column.setPreferredWidth(widths2[i]);
        }
        catch(ArrayIndexOutOfBoundsException aioobe){}
  
        //Set the editable state
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
  
        try
        {
          // Vector.elementAt throws ArrayIndexOutOfBoundsException past the end, so missing tips
          // are skipped like missing widths.
          renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
        }
        catch(ArrayIndexOutOfBoundsException aioobe){}
        
        //Set the background color
        try
        {
          renderer.setBackground(colors[i]);
        }
        catch(ArrayIndexOutOfBoundsException aioobe){}
        
  
        column.setCellRenderer(renderer);
        }catch(ArrayIndexOutOfBoundsException aioobe){}
      }//end for i
    }catch(NullPointerException npe){}
  }//end setColumns

  //Table
  public boolean normalSet = true;

  /**
   * Builds a tool tip from the datatab row whose element matches dtVarName, as "desc1 desc2 -
   * element"; with no match or no statement it returns "".
   */
  public String assignToolTip(String dtVarName)
  {
    String tt = "";
    String dtQuery = null;
    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
    PreparedStatement dtps = null;
    try
    {
      ResultSet dtrs = null;
    
      try
      {
          // The statement is prepared with stmt's result set type and concurrency so the cursor
          // can move with last and first.
          dtps = stmt.getConnection().prepareStatement(dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency());
          dtps.setString(1, dtVarName);
          dtrs = dtps.executeQuery();
          // Moving to the last row and reading its number counts the rows; a number below 1 means
          // no match.
          dtrs.last();
          if (dtrs.getRow() < 1)
          return tt;
      }//end try set result
      catch(NullPointerException npe)
      {
        // stmt is null until getConnection runs, so this path returns an empty tip.
        return tt;
      }

      // Back to the single matched row, since limit 1 allows no more.
      dtrs.first();
      
      // Example: desc1 "Room", desc2 "Number", element "reroom" gives "Room Number - reroom"; a
      // null part is left out with its separator kept on the others.
      if (dtrs.getString("desc1") != null)
      tt = dtrs.getString("desc1").trim();
      
      if (dtrs.getString("desc2") != null)
      tt = tt + " " + dtrs.getString("desc2").trim();
      
      if (dtrs.getString("element") != null)
      tt = tt + " - " + dtrs.getString("element").trim();
    }//end try
    catch (SQLException e)
    {
      String message = "SQL Error: "+e;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
    finally
    {
      try
      {
        // Closing the statement in finally also closes its result set under JDBC.
        if (dtps != null)
        dtps.close();
      }
      catch (SQLException ignored){}
    }

    return tt;
  }//end assignToolTip

  //Special Table Model To block code from modifying data
  class defTableModel extends AbstractTableModel
  {
    //constructor 2D object, headers
    public defTableModel(Object[][] obj, Vector head)
    {
      // Holds the caller's array and header Vector as given; the row count comes from the array
      // and the column count from the headers.
      data = obj;
      headers = head;
    } //end constructor

    //Return row count
    public int getRowCount()
    {
      int rowlength = 0;
      try
      {
        rowlength = data.length;
      }
      catch(NullPointerException npe)
      {
        // A null data array reports zero rows.
        System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    } //end getRowCount()

    //return colcnt
    public int getColumnCount()
    {
      return headers.size();
    }//end getColumnCount()

    //value at spot, null when out of range
    public Object getValueAt(int row, int col)
    {
      Object spot = null;
      try
      {
         // An index outside the array returns null instead of throwing.
         spot = data[row][col];
      }catch(ArrayIndexOutOfBoundsException aioobe){}
      return(spot);
    }//end getValueAt(int, int)

    //Headers
    public String getColumnName(int col)
    {
      String s = (String)headers.get(col);

      //Get rid of null/empty
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      return s;
    }//end getColumnName(int)

    //Class of the first row's value
    public Class getColumnClass(int c)
    {
      // Each column's type is taken from the class of its value in row 0.
      return getValueAt(0, c).getClass();
    }//end getColumnClass(int)

    public boolean isCellEditable(int row, int col)
    {
       // No cell is ever editable through this model, whatever editor the column has.
       return false;
    }//end isCellEditable

    //Set Value
    public void setValueAt(Object value, int row, int col)
    {
      // Firing the update makes the table repaint the changed cell.
      data[row][col] = value;
      //Important fire Table update
      fireTableCellUpdated(row, col);
    }//end setValueAt(Object,int,int)

    //Declarations
    private Object[][] data = null;
    private Vector headers = null;
  } //end class defTableModel

  void setTable2(Vector listVector,String headerS)
  {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 700;
    int TableHeight = 400;

    try
    {
      // Column count comes from the comma-separated header, so trueHeader needs two names for
      // split rows.
      Vector headV = createAutoHeads(headerS);

      // Passes the rows with the row count and the header count.
      Object[][] obj = VOV2MDObjectArray.fixVector(listVector,listVector.size(),headV.size());

      automodel = new defTableModel(obj, headV);
      autoSorter = new TableSorter(automodel);

      autoTable = new JTable(autoSorter);

      autoSorter.addMouseListenerToHeaderInTable(autoTable);

      autoTable.setSelectionBackground(lightBlueColor);
      // The split table always allows one row, whatever multiple is set to.
      autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      //Add AutoTable with scroll bar enabled
      autoScroll = new JScrollPane(autoTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      //set bounds of autoScroll
      autoScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);

      autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));

      autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      autoTable.setFont(new Font("Times",Font.PLAIN,10));


      //Details Mouse Click
      autoTable.addMouseListener(new MouseAdapter()
      {
        //when mouse pressed
        public void mousePressed(MouseEvent me)
        {
          list_mouseClicked(me);
        }
      });

    }catch(ArrayIndexOutOfBoundsException aioobe){}
    // The split table always uses the fixed per-index layout and ignores normalSet.
    setColumns(autoTable);
    // Asks the sorter to order by column 1, the description column that split fills.
    autoSorter.sortByColumn(1);
  }
  
  //Executes an update statement with its parameters
  private void Execute(String Exe, String... params)
  {
    // Uses Master's connection, not stmt; try-with-resources closes the statement after the update
    // or failure.
    try (PreparedStatement ps = Master.getConnection().prepareStatement(Exe))
    {
      // JDBC parameters are numbered from 1, so params[0] fills the first question mark.
      for (int p = 0; p < params.length; p++)
      ps.setString(p + 1, params[p]);

      ps.executeUpdate();
    } //end try

    catch (SQLException e) //catch any errors
    {
      // Walks the chain of SQL exceptions so each linked error shows its own dialog.
      SQLException ex = e;
      //Loop through
      while (ex != null)
      {
        // Each chained SQL error message is shown to the user.
        String message3 = "SQL Exception: (Execute 8260)"+ex.getMessage();
        JOptionPane.showMessageDialog(null,message3,"Error",JOptionPane.ERROR_MESSAGE);
        ex = ex.getNextException();
      }//end while
    } //end catch

  } //end Execute

  //************************************************************************
  //                               MEMBER VARIABLES
  //************************************************************************

  //************************************************************************
  //Keyboard
  private scKeyboard kb = null;

  private DB db = null;
  private RDB rdb = null;

  //Tree Map
  private TreeMap map = null;

  //Cursors
  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  /**
   * Shown while a press is being handled.
   */
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

  //Statement
  private Statement stmt = null;

  private int rec;

  //Store Student ID up top...
  private String sidno = "0";

  //Store the Master reference
  private Master master = null;
  //ResultSet
  private ResultSet rs = null;

  private Vector rowV = new Vector(1,1);

  private String curryear = "";
  private String schoolnum = "";
  private String schooldis = "";
  
  //Table
  private Vector autoheaders = new Vector(1,1);
  /**
   * The colors use full blue or green with the other channels high, giving pale cell backgrounds.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  //Class Data
  private defTableModel automodel = null;
  private TableSorter autoSorter = null;

  /**
   * Built anew by setTable or setTable2, then read by both setColumns methods and
   * list_mouseClicked.
   */
  private JTable autoTable = null;

  /**
   * Added to the content pane by getList after the table is built.
   */
  private JScrollPane autoScroll = null;

  //Colors
  private Color lightBlueColor = new Color(204,255,255);
  private Color yellowColor = new Color(250,251,206);
  private Color lightGreenColor = new Color(204,255,204);

}//end miscShowList
