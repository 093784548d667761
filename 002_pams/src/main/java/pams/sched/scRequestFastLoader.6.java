package pams.sched;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scRequestFastLoader extends JFrame
{

	  //    GLOBAL TABLES ARRAYS AND VECTORS
	  
	  JTable stusTbl;
	  JTable courseTbl;
	  
	  //HEADER ARRAYS AND VECTORS
	  
	  Vector crsheadersV;
	  //TABLEMODEL ARRAYS AND VECTORS 
	  
	  schsturequestefastloadCourseTblModel faststurequestloadCoursetblM;
	  
	  TableSorter sturequestfastloadCoursetableSorter;
	  
	  
	  
	  
	  //    GLOBALLY DECLARED JLABELS, JBUTTONS, TEXTFIELDS AND REFERENCED COMBOBOXES
	
	  JScrollPane rightTableSP;
	
	  //LEFT TABLE COMPONENTS
  
	  JPanel leftTablePanel;
 	  
 	  JPanel courseTablePanel;
 	  
 	  //RIGHT TABLE COMPONENTS
 	  
 	  JLabel ttlcreditsValueLabel;
 	  	  
	  JCheckBox checkCourseBlockChangeTo;

	  
	  Container thisPane;

	
	  
	  //GETS THE STUDENT TABLE COLUMN NUMBER BY THE HEADER NAME
  int getStuTblColNumByHeadName(String headerS)
{
try
{
 // Null is treated like an empty name, which always yields -1.
 if (headerS==null) {headerS="";}
 headerS=headerS.trim();
 if (!headerS.equals(""))
 {
  try
  {
   if (stusTbl.getModel().getColumnCount()>0)
   {
    for (int nextCol=0;nextCol < stusTbl.getModel().getColumnCount();nextCol++)
    {
     String nextHeaderS=stusTbl.getModel().getColumnName(nextCol);
     if (nextHeaderS==null) {nextHeaderS="";}
     nextHeaderS=nextHeaderS.trim();
     if (nextHeaderS.equals(headerS))
     {
      return nextCol;
     }
    }
    System.out.println("No matching column was found in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:");
    return -1;
   }
   else
   {
    return -1;
   }
  }
  catch (Exception ee1)
  {
   System.out.println("Unable to process the HeaderTable in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee1);
   return -1;
  }
 }
 else
 {
  return -1;
 }
}
catch (Exception ee)
{
 System.out.println("Unable to get the column number in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee);
 return -1;
}
}
	  
	  

	  
	  void createblankcoursetable()
{
try
{
 Vector colsV=new Vector(1,1);
 Vector blankTableV=new Vector(1,1);
 colsV=new Vector(1,1);
 // If there is no "SEL" header, indexOf gives -1 and every cell of the blank row becomes an empty
 // string.
 int selcolI=crsheadersV.indexOf("SEL");
 for (int y=0;y<crsheadersV.size();y++)
    {
     if (y!=selcolI)
     {colsV.addElement("");}
     else
     {colsV.addElement(new Boolean(false));}
    }
 // The blank table has exactly one row, sized to the current headers, because the model's row and
 // column counts come from the vector sizes.
 blankTableV.addElement(colsV);
 createscreensCourseTable(blankTableV); 
}
catch (Exception clearScnEx)
{
System.out.println("in 'createblankcoursetable', Exception clearScnEx is:  "+clearScnEx.toString());
}
}

  void createscreensCourseTable(Vector tablesInfoV) 
{
try
{
  // The old scroll pane is removed first so a rebuilt table replaces the previous one instead of
  // stacking beside it; on the first build the failure is ignored.
  try {courseTablePanel.remove(rightTableSP);}
  catch (Exception scrollRmEx) {}
  // Each rebuild starts the credits total at zero, which drops the running sum for any rows ticked
  // in the previous table.
  try {ttlcreditsValueLabel.setText("  0.00");ttlcreditsValueLabel.repaint();}
  catch (Exception resetttlcreds) {}
  
  if (courseTbl!=null)
  {
  courseTbl.removeAll();
  }
  
 //Setup the table model, the sorter and the table  
  courseTablePanel.revalidate();
  courseTablePanel.repaint(); 
  // Row and column counts are fixed here from the vector sizes; the model never recounts, so
  // adding rows to tablesInfoV later will not show them.
  faststurequestloadCoursetblM = new schsturequestefastloadCourseTblModel(tablesInfoV,crsheadersV,tablesInfoV.size(),crsheadersV.size());
  sturequestfastloadCoursetableSorter = new TableSorter(faststurequestloadCoursetblM);
  courseTbl = new JTable(sturequestfastloadCoursetableSorter);
 
  courseTbl.getTableHeader().setReorderingAllowed(false);
  
  
  //Setup the header rendering 
      
      
  checkCourseBlockChangeTo.addChangeListener(new ChangeListener()
  {
   @Override
   public void stateChanged(ChangeEvent e)
  {
     if (checkCourseBlockChangeTo.isSelected())
     {
     // Checking the box only ever sets editing to true; the header mouse listener below resets it
     // to false on each header press.
     sturequestfastloadCoursetableSorter.editing=true;
     }
    } 
  });
      
      
  sturequestfastloadCoursetableSorter.addMouseListenerToHeaderInTable(courseTbl,checkCourseBlockChangeTo);
  
  
  courseTbl.getTableHeader().setReorderingAllowed(false);
  courseTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  courseTbl.setCellSelectionEnabled(true);
  courseTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
  //Create the scroll pan and add the table to it 
  rightTableSP = new JScrollPane(courseTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  
  //set the size of the Jscrollpane 
  courseTbl.setPreferredScrollableViewportSize(new Dimension(450,leftTablePanel.getHeight()-80));
  
  
  //disable all header rearranging
  JTableHeader aHeader;
  aHeader=courseTbl.getTableHeader();
  aHeader.setReorderingAllowed(false);
  aHeader.addMouseListener(new MouseAdapter()
  {
   public void mousePressed(MouseEvent me)
   {
    sturequestfastloadCoursetableSorter.editing=false;
   }
  });
  
  
  //add the actual mouse listener: toggles the SEL cell of the clicked row and updates the credits total
  courseTbl.addMouseListener(new MouseAdapter()
     {
    public void mousePressed(MouseEvent e)
         {
   try
    {
     int selectedRowI=-1;
     selectedRowI=courseTbl.getSelectedRow();
     courseTbl.getSelectedColumn();
     if (selectedRowI>-1)
     {
     Object tmpObj=null;
     // The row index from getSelectedRow is a view index but is used directly on the
     // sorter-wrapped model, so it matches the underlying row only while the sorter keeps rows in
     // their original order.
     tmpObj=(courseTbl.getModel().getValueAt(selectedRowI, getCourseTblColNumByHeadName("SEL")));
     String tmpS="";
     if (tmpObj!=null)
     {
     tmpS=tmpObj.toString();
     
     if (tmpS.trim().equals("false"))
     {
      // Writing through the model's setValueAt turns any value other than the string "true" into
      // Boolean false, so the toggle only works while the SEL cell holds a Boolean or its string
      // form.
      courseTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getCourseTblColNumByHeadName("SEL"));
      try
      {
      String ttlcrS="";
      String currcrS="";
      String newcrS="";
      float ttlcrF=0.0f;
      float currcrF=0.0f;
      float newttlF=0.0f;
       // A blank CR cell adds nothing to the total, while non-numeric text throws and leaves both
       // the label and the total unchanged after the SEL cell has already been flipped.
       currcrS=courseTbl.getModel().getValueAt(selectedRowI,getCourseTblColNumByHeadName("CR")).toString();
       if (currcrS==null) {currcrS="";}
       currcrS=currcrS.trim();
       if (!currcrS.equals(""))
       {
        currcrF=Float.valueOf(currcrS).floatValue();
       }
       ttlcrS=ttlcreditsValueLabel.getText();
       if (ttlcrS==null) {ttlcrS="";}
       ttlcrS=ttlcrS.trim();
       if (!ttlcrS.equals(""))
       {
        ttlcrF=Float.valueOf(ttlcrS).floatValue();
       }
       newttlF=ttlcrF+currcrF;
       // Concatenating a float onto an empty string prints at least one decimal, so 3.5 plus 0.5
       // shows "4.0" rather than the "  0.00" form used on reset.
       newcrS=newcrS+newttlF;
       ttlcreditsValueLabel.setText(newcrS);
       ttlcreditsValueLabel.repaint();
      }
      catch (Exception updatettlcredits)
      {
       System.out.println("inside of 'courseTbl' mouse pressed action, exception updatettlcredits is:  "+updatettlcredits.toString());
      }
     }
     else
     {
      courseTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getCourseTblColNumByHeadName("SEL"));
      
      try
      {
      String ttlcrS="";
      String currcrS="";
      String newcrS="";
      float ttlcrF=0.0f;
      float currcrF=0.0f;
      float newttlF=0.0f;
       currcrS=courseTbl.getModel().getValueAt(selectedRowI,getCourseTblColNumByHeadName("CR")).toString();
       if (currcrS==null) {currcrS="";}
       currcrS=currcrS.trim();
       if (!currcrS.equals(""))
       {
        currcrF=Float.valueOf(currcrS).floatValue();
       }
       ttlcrS=ttlcreditsValueLabel.getText();
       if (ttlcrS==null) {ttlcrS="";}
       ttlcrS=ttlcrS.trim();
       if (!ttlcrS.equals(""))
       {
        ttlcrF=Float.valueOf(ttlcrS).floatValue();
       }
       // The total is clamped at zero, so unticking a 3.0 course while the label reads 2.0 leaves
       // 0.0, and the lost 1.0 is not restored by ticking it again.
       newttlF=ttlcrF-currcrF;
        if (newttlF<0) {newttlF=0.0f;}
       newcrS=newcrS+newttlF;
       ttlcreditsValueLabel.setText(newcrS);
       ttlcreditsValueLabel.repaint();
      }
      catch (Exception updatettlcredits)
      {
       System.out.println("inside of 'courseTbl' mouse pressed action, exception updatettlcredits is:  "+updatettlcredits.toString());
      }
     }
     }
     else
     {
       System.out.println("tmpObj was null when selected in courseTbl mouse listener");
     }
    // Clearing the selection lets the next press on the same row register a new selected row, so
    // every click toggles SEL again.
    courseTbl.getSelectionModel().clearSelection();
    }
   }
   catch (Exception valChEx)
   {
    System.out.println("in 'mouseListener' for courseTbl, Exception valChEx is:  "+valChEx);
   }
  }
     });
     
  //sets the lengths of the columns for the course table
  setcoursetblColumnSizesAndTips();
  
  //add the scroll pan to the top pan to hold the table 
   courseTablePanel.add(rightTableSP);
     courseTablePanel.revalidate();
     courseTablePanel.repaint();         
      
 }
 catch (Exception allEx)
 {
  System.out.println("in 'createscreensCourseTable', exception allEx is: " + allEx.toString());
  new showDialog(thisPane,"Unable to show the course selection table.",true);
 }
}


  
  /*
   * Here is our Tablemodel for the courseTbl
   */
  
	  
  class schsturequestefastloadCourseTblModel extends AbstractTableModel 
  {
  /**
   * Each row of obj is itself a Vector indexed by column in header order; h holds the header
   * names.
   */
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;
  
  public schsturequestefastloadCourseTblModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols) 
  {
         obj=dataSource;
         h=headers;
         numRowsI=numTableRows;
         numColsI=numTableCols;
  }
  
  
  public boolean isCellEditable(int row, int col) 
  {
         
         // No cell is editable in place; SEL changes only through the mouse listener calling
         // setValueAt.
         return false;
  }

  public int getRowCount() {
   return numRowsI;
  }
  
  public int getColumnCount() {
   return numColsI;
  }
  
  public Object getValueAt(int row, int col) {
   
      return ((Vector)obj.elementAt(row)).elementAt(col);
      
  }
  public void setValueAt(Object tblObj, int myRowI,int myColI)
  {
   try
   {
    Object tmpObj=null;
    tmpObj=tblObj;
    String tmpS="";
    if (tmpObj!=null)
    {
     tmpS=tmpObj.toString();
    }
    else
    {
     tmpS="";
    }
    
    if (tmpS==null) {tmpS="";}
    tmpS=tmpS.trim();
    // For SEL, only the exact trimmed text "true" becomes Boolean true; null, empty or any other
    // value becomes false.
    if (myColI==getCourseTblColNumByHeadName("SEL"))
    {
     if (!tmpS.equals("true")) {tmpS="false";}
     if (tmpS.equals("false"))
     {
      tmpObj=new Boolean(false);
     }
     else
     {
      tmpObj=new Boolean(true);
     }
    }
    else 
   {
    // Every non-SEL value is stored as its trimmed string, so numbers written here come back as
    // text.
    tmpObj=tmpS;
   }
   
    Vector tmpV = new Vector(1,1);
    // The row vector is changed in place, so the caller's tablesInfoV sees the edit too.
    tmpV = (Vector)obj.elementAt(myRowI);
    tmpV.setElementAt(tmpObj,myColI);
    obj.setElementAt(tmpV,myRowI);
   try
   {
    fireTableCellUpdated(myRowI, myColI);
   }
   catch (Exception e)
   {
    System.out.println(e);
    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table"); 
    return;
   }
     }
    catch (Exception setValueEx)
    {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }
  
  public Class getColumnClass(int col) 
  {
   Class returnClass=String.class;
   // Looking up "SEL" through courseTbl means the Boolean class is only reported once courseTbl
   // wraps this model; before that the lookup fails and String is returned.
   if (col==getCourseTblColNumByHeadName("SEL"))
    {returnClass=Boolean.class;}
   
   return returnClass;
  }
  
  public String getColumnName(int col) {
   String s=(String)h.get(col);
   if (s==null) {s="";}
   s=s.trim();
   return s;
      }
      
  }
  
    
  //sets the lengths of the columns for the course selection table
  public void setcoursetblColumnSizesAndTips()
  {
   try
   {
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
    int numCols=0;
    numCols=courseTbl.getModel().getColumnCount();
    // Column widths are set one by one below; columns whose header matches none of the listed
    // names get 30 pixels and no tooltip.
    courseTbl.sizeColumnsToFit(javax.swing.JTable.AUTO_RESIZE_OFF);
    DefaultTableCellRenderer renderer =new DefaultTableCellRenderer();
    //loop  
    for (int ii =0; ii <numCols; ii++)
    {
     column = courseTbl.getColumnModel().getColumn(ii);
     renderer=new DefaultTableCellRenderer();
     if (column!=null)
     {
 // Matching by model index keeps each width tied to its header even if the view order differed.
 if ((column.getModelIndex()==getCourseTblColNumByHeadName("SEL")))
 {
  {
   column.setMinWidth(0);
   column.setMaxWidth(300);
   column.setPreferredWidth(30);
   column.setWidth(30);
       }
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("COURSE"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(125);
 column.setWidth(125);
 renderer.setToolTipText("name of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("GD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("grade level of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("CR"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("credit value");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("HON"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(40);
 column.setWidth(40);
 renderer.setToolTipText("honor's field value(s)");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("STD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(40);
 column.setWidth(40);
 renderer.setToolTipText("standard field value");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SEM"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("number of semester the course lasts");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("PDS"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("number of class periods the course lasts");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("PRI"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("priority code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SEQ"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("sequence code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("GRP"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("group code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("ST CD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("state code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("STATE COURSE"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("state name of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("LOC NO"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("local number");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SCH"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("school number assigned to the course");
 column.setCellRenderer(renderer);
 }
 else
 {
  column.setMinWidth(0);
  column.setMaxWidth(300);
  column.setPreferredWidth(30);
  column.setWidth(30);
 }
}
    }
   }
   catch (Exception e)
   {
    System.out.println("In 'setcoursetblColumnSizesAndTips' Exception e is:'"+e);
    System.out.println("Table's columns will NOT be sized");
   }
  }
   
 
//gets the table column number for the course table
 int getCourseTblColNumByHeadName(String headerS)
 {
 try
 {
  if (headerS==null) {headerS="";}
  headerS=headerS.trim();
  if (!headerS.equals(""))
  {
   try
   {
    // Both lookups scan columns by trimmed header name and return the first match, or -1 for null,
    // empty, unknown headers or an empty table; a -1 passed on as a column index makes getValueAt
    // or setValueAt throw.
    if (courseTbl.getModel().getColumnCount()>0)
    {
     for (int nextCol=0;nextCol < courseTbl.getModel().getColumnCount();nextCol++)
     {
      String nextHeaderS=courseTbl.getModel().getColumnName(nextCol);
      if (nextHeaderS==null) {nextHeaderS="";}
      nextHeaderS=nextHeaderS.trim();
      if (nextHeaderS.equals(headerS))
      {
       return nextCol;
      }
     }
     System.out.println("No matching column was found in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:");
     return -1;
    }
    else
    {
     return -1;
    }
   }
   catch (Exception ee1)
   {
    System.out.println("Unable to process the HeaderTable in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee1);
    return -1;
   }
  }
  else
  {
   return -1;
  }
 }
 catch (Exception ee)
 {
  System.out.println("Unable to get the column number in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee);
  return -1;
 }
 }


}
