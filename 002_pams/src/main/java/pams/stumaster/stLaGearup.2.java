package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable
{
  String[]
    fallheaders,
    springheaders,
    summerheaders;

  Vector      myTblHeadersV;
  int         screenWidth;
  String      datatype;
  Color       greenColor,yellowColor,blueColor,sand,adobe,avocado;

  JPanel
    myProgNamePanel,myTablePanel,
    myPanel;

  JScrollPane myTblScroll;

  JTable      myTable;
  TableSorter tableSorter;

  stSpecialTableModel myTblModel;

  showDialog        myDialog;

  /**
   * Rebuilds the table for the current datatype from the given rows, replacing any earlier table
   * in myTablePanel. Any exception is caught and printed, so a failure leaves the panel as far as
   * it got.
   */
  void createEditableTable(Vector tablesInfoV, Container inpane)
  {
    try
    {
     // The first build may have no earlier scroll pane to remove, so any failure here is ignored.
     try { myTablePanel.remove(myTblScroll); }
     catch (Exception scrollRmEx) { }
     
     myTable.removeAll();
     myTablePanel.revalidate();
     myTablePanel.repaint();

     myTblHeadersV = new Vector();
     // The headers come from datatype. An unknown value leaves the header list empty, and a null
     // datatype throws here into the outer catch.
     if (datatype.equals("SPRING"))
       for (int i = 0; i < springheaders.length; i++) myTblHeadersV.addElement( springheaders[i] );
     else if (datatype.equals("FALL"))
       for (int i = 0; i < fallheaders.length; i++) myTblHeadersV.addElement( fallheaders[i] );
     else if (datatype.equals("SUMMER"))
       for (int i = 0; i < summerheaders.length; i++) myTblHeadersV.addElement( summerheaders[i] );

     myTblModel  = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
     // The JTable views the sorter, not myTblModel, so view row indexes can differ from model row
     // indexes once a column is sorted.
     tableSorter = new TableSorter(myTblModel); // Create a sorting model.
     myTable     = new JTable(tableSorter);     // Instantiate a new JTable using the sorting model as our TableModel
     // Column order must stay fixed because the sizing methods style columns by position.
     myTable.getTableHeader().setReorderingAllowed(false); // Turn off the fact a user can move a column around

     myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

     tableSorter.addMouseListenerToHeaderInTable(myTable); // Add a Sorter Listener for the JTable Columns

     // Any datatype other than the three names falls back to the FALL sizing.
     if (datatype.equals("FALL"))
       setColumnSizes(myTable);
     else if (datatype.equals("SPRING"))
       setColumnSizes2(myTable);
     else if (datatype.equals("SUMMER"))
       setColumnSizes3(myTable);
     else
       setColumnSizes(myTable);

     // Engage our Excel Adapter
     try { new ExcelAdapter(myTable); }
     catch (Exception setexceladapter)
     { System.out.println("exception setexceladapter is:  "+setexceladapter);
       // A failed adapter is reported, but the table is still built and shown.
       myDialog = new showDialog(inpane, "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true );
     }

     JLabel nameL = new JLabel("LAGEARUP FILE FOR " + datatype + " DATA COLLECTION ",SwingConstants.LEADING);
     // With auto resize off, the preferred widths set above are kept and a horizontal scrollbar
     // appears instead of squeezing the columns.
     myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     nameL.setForeground(Color.red);
     myProgNamePanel.removeAll();
     myProgNamePanel.add(nameL);
     myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      /*
       *  Size the table view from the panel height, with a minimum height
       */
      int ttlHI = 450+2;
      // If the panel height can't be read, the default of 452 is used.
      try { ttlHI = myPanel.getHeight(); } catch (Exception compttltblheight)
       { System.out.println("exception compttltblheight is:  "+compttltblheight.toString());
         compttltblheight.printStackTrace();
       }
      // The height is raised to at least 452, reduced by 50, and never left below 402. For
      // example, a panel 300 high gives 452, then 402, and the viewport is 392 high. A panel 800
      // high gives 750 and a viewport of 740.
      if (ttlHI < 450+2) ttlHI = 450+2;
      ttlHI -= 50;
      if (ttlHI < 400+2) ttlHI = 400+2;
     // The viewport is 40 narrower than screenWidth and 10 shorter than the computed height.
     myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-40,ttlHI-10));
     // This replaces the interval mode set above, so only single rows can be selected.
     myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

     /*
       *   Place the scrollable table into the pane
       */
      myTablePanel.add(myTblScroll);
      // Revalidate is needed after adding the new scroll pane so the layout picks it up.
      myTablePanel.revalidate();
      myTablePanel.repaint();
  }
  catch(Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: "+allEx.toString()); }
}

   /**
    * Sizes and colours the 8 FALL columns by position. Each column needs an entry in color,
    * toolTip and the three width lists. A model with more than 8 columns throws at the 9th, the
    * exception is printed, and later columns are left unstyled.
    */
   public void setColumnSizes(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     // The colours repeat every four columns.
     Color color [] = { blueColor, sand, greenColor,avocado, blueColor, sand, greenColor,avocado };

     String[] toolTip       = { "Student Name","Student SSN","Student Ethnicity","Gender","Parent/Guardian Name","Address","Phone","Grade" };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     // Minimum widths in pixels, one per column, in column order.
     minArrayV.addElement("30");
     minArrayV.addElement("20");
     minArrayV.addElement("20");
     minArrayV.addElement("5");
     minArrayV.addElement("20");
     minArrayV.addElement("35");
     minArrayV.addElement("10");
     minArrayV.addElement("10");
     // Maximum widths, one per column.
     maxArrayV.addElement("200");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     maxArrayV.addElement("340");
     maxArrayV.addElement("320");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     // Preferred widths, one per column. Each should lie between that column's minimum and
     // maximum, since Swing clamps the preferred width into that range.
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("40");
     preArrayV.addElement("140");
     preArrayV.addElement("340");
     preArrayV.addElement("80");
     preArrayV.addElement("30");
     
     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        // Each column gets its own renderer so it can carry its own colour and tooltip.
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        // Min and max are set before the preferred width so that the preferred width is clamped
        // against this column's new limits, not the defaults.
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        // setWidth also applies the value at once, not only as a preference.
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes for inTable, Exception e is: " + e); }
  }

  /**
   * Sizes and colours the 13 SPRING columns by position, following the same rules as
   * setColumnSizes. A model with more than 13 columns throws at the 14th and is caught.
   */
  public void setColumnSizes2(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     String[] toolTip       = { "Student Name","Student SSN","Grade","1st Semester GPA",
                                "Courses enrolled for 1st semester: ' coursename grade: semester; '", "Unexcused Absences 1st Semester",
                                "In School Suspensions 1st Semester","Out Of School Suspensions 1st Semester","Expulsions 1st Semester","Leave date of student (if student left)",
                                "Ethnic code","Gender of student","Lunch code if free/reduced/rejected" };

     Color color [] = { blueColor, sand, greenColor,yellowColor,avocado,adobe, blueColor, sand, greenColor,yellowColor, blueColor, sand,greenColor };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     // Every column but the first has a minimum of 5.
     minArrayV.addElement("30");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     maxArrayV.addElement("350");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     // The course list column may grow to 1000 pixels.
     maxArrayV.addElement("1000");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     // Preferred widths, one per column, each within that column's min and max.
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("70");
     preArrayV.addElement("150");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("30");
     preArrayV.addElement("50");

     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes2 for inTable, Exception e is: " + e); }
  }

  /**
   * Sizes and colours the 15 SUMMER columns by position, following the same rules as
   * setColumnSizes. A model with more than 15 columns throws at the 16th and is caught.
   */
  public void setColumnSizes3(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     Color color [] = { blueColor, sand, greenColor,yellowColor,avocado,adobe, blueColor, sand, greenColor,yellowColor, blueColor, sand,greenColor,yellowColor, blueColor };
     String[] toolTip =     { "Student Name","Student SSN","Grade","Cumulative GPA",
                              "Courses enrolled for year: ' coursename grade: semester; '", "Unexcused Absences",
                              "In School Suspensions","Out Of School Suspensions","Expulsions","Leave date of student (if student left)",
                              "Ethnic code","Gender of student","Lunch code if free/reduced/rejected","Student Birthdate","Promoted / Retained Status" };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     minArrayV.addElement("30");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     // The last two columns (birthdate and status) have a minimum of 30.
     minArrayV.addElement("30");
     minArrayV.addElement("30");
     maxArrayV.addElement("350");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("1000");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     // The last two columns are capped at 100.
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("70");
     preArrayV.addElement("150");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("30");
     preArrayV.addElement("50");
     // The preferred widths of the last two columns are 100 and 80.
     preArrayV.addElement("100");
     preArrayV.addElement("80");

     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes3 for inTable, Exception e is: " + e); }
  }
}
