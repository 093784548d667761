package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.health.webHealthSystemLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Component;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;

/*****************************************************************************
 * The heHealthSystem class helps users enter health information into an
 * electronic IHP or similar plan.
 *****************************************************************************/
public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{

  public String progN = "heHealthSystem";
  public boolean DEBUG20071231 = false;
  private String Permit = "";
  private Master master = null;
  private String setupDistrict = "";
  private heStudent CurrentStudent = null;
  private ResultSet stuRs = null;
  private heIHPTab IHPClass = null;
  private JLabel Name = new JLabel();






  /*****************************************************************************
   * This function saves the ihp data
   *****************************************************************************/
  private void SaveIHP()
  {
    try
    {
      //now gather up all the data for the ihp save and send it to the server
      PamsData ihpData = IHPClass.gatherSaveData();
      if(ihpData.first())
      {
        try
        {
          PamsData PlanData = (PamsData)ihpData.getObject("Plan");
          PamsData FormData = (PamsData)ihpData.getObject("Form");

          String lnameS = makeString(stuRs.getString("stlname"));
          String fnameS = makeString(stuRs.getString("stfname"));
          String midnameS = makeString(stuRs.getString("stmidname"));
          String suffixS = makeString(stuRs.getString("stsuffix"));
          String schoolS = makeString(stuRs.getString("stschool"));
          String year = makeString(stuRs.getString("styear"));
          String sidno = makeString(stuRs.getString("stsidno"));
          String ssno = stuRs.getString("stssn");

          HashMap Map = new HashMap();
          if(Permit.equals("RW"))Map.put("permissions","RW");
          else Map.put("permissions","NA");


          Map.put("PlanData",PlanData);
          Map.put("FormData",FormData);
          Map.put("stlname",lnameS);
          Map.put("stfname",fnameS);
          Map.put("stmidname",midnameS);
          Map.put("styear",year);
          Map.put("stdistrict",setupDistrict);
          Map.put("stschool",schoolS);
          Map.put("stsidno",sidno);

          Map.put("FormRecnum", IHPClass.getHealthFormrecnum() );
          Map.put("PlanRecnum", IHPClass.getHealthPlanrecnum());


          PamsData result = webHealthSystemLogic.SaveIHPDataForJPAMS(
              master.getConnection(),Map,master.getSA(),CurrentStudent);

          if(result.first())
          {
            String message = StringUtil.scrub(result.getString("message"));
            String outcome = StringUtil.scrub(result.getString("result"));
            if(outcome.equals("failed"))
            {
              //bad
              JOptionPane.showMessageDialog(this,message);
            }

          }

        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
    catch(Exception exception){exception.printStackTrace();}
  }
  /*****************************************************************************
   * This function should find the table held in a scroll pane of the panel
   *****************************************************************************/
  private JTable FindTheTable(JPanel panel)
  {
    JTable Table = null;
    Component[] comp = panel.getComponents();
    for(int i = 0; i < comp.length; i++)
    {
      if(comp[i].getClass() == JScrollPane.class)
      {
        JScrollPane TestPane = (JScrollPane)comp[i];
        if(TestPane.getViewport().getView().getClass() == JTable.class)
        {
          Table = (JTable)TestPane.getViewport().getView();
        }
      }
    }
    return Table;
  }

  /*****************************************************************************
   * This function should gather up all the data in a given table and prepare it
   * to be saved.
   *
   * ex: TableName, Table, RequiredColName, RecnumColName
   *
   * returns:
   *      returns a PamsData object with rows of the table's values (skipping
   *      the D and S cols, and rows missing the required col)
   *****************************************************************************/
  private PamsData GatherTableDataForSave(String TableName, JTable Table,String RequiredColName,String RecnumColName)
  {
    PamsData TableData = new PamsData();
    int requiredcolPlace = 0;
    int recnum = 0;


    HashMap SkipCols = new HashMap();
    SkipCols.put("D","Delete");
    SkipCols.put("S","Save");

    HashMap BoolCols = new HashMap();

    for(int i = 0; i < Table.getColumnCount(); i++)
    {
      String colname = StringUtil.scrub(Table.getColumnName(i));
      if(colname.equals(RequiredColName))
      {
        requiredcolPlace = i;
      }
      if(colname.equals(RecnumColName))
      {
        recnum = i;
      }
    }

    Vector dataV = new Vector();
    Vector rowV = new Vector();

    for(int row = 0; row < Table.getRowCount(); row++)
    {
      rowV = new Vector();
      boolean skipRow = false;
      //if this is the vision or hearing table and there is no suspected need for
      //     a bill: then there is no need to save, bill or report this.  skip it!
      if(TableName.equals("Vision") || TableName.equals("Hearing")  )
      {
        boolean HasSC = HasSuspectedCondition(TableName,Table,row);
        if(!HasSC){skipRow = true;
        }

      }

      for(int col = 0; col < Table.getColumnCount(); col++)
      {
        String colname = StringUtil.scrub(Table.getColumnName(col));
        if(!SkipCols.containsKey(colname))
        {
          if(!BoolCols.containsKey(colname))
          {
            String Value = StringUtil.scrub(Table.getValueAt(row,col).toString());

            //test for the required
            if(col == requiredcolPlace)
            {
              if(Value.equals("")){skipRow = true;}//check for empty
            }

            //add
            rowV.addElement(Value);
          }
        }
      }


      if(!skipRow)
      {
        dataV.addElement(rowV.clone());
      }
    }

    TableData.set_ROWS(dataV);

    return TableData;
  }
  /*****************************************************************************
   * This function lets us inform the user that there are errors to be worried
   * about
   *****************************************************************************/
  private PamsData GatherErrorData(PamsData ErrorTable, PamsData SaveResults)
  {
    try
    {
      if(SaveResults.first())
      {
        SaveResults.beforeFirst();
        while(SaveResults.next())
        {
          //add errors if present
          String temp = StringUtil.scrub(SaveResults.getString("Error"));
          if(!temp.equals(""))ErrorTable.addRow(SaveResults.getRow() );
        }
      }
    }
    catch(Exception exception)
    {
      JOptionPane.showMessageDialog(this,"Error trying to load the errors from the table saves: " + exception.getLocalizedMessage(),
                    "Loading Error", JOptionPane.ERROR_MESSAGE);
      exception.printStackTrace();
    }
    return ErrorTable;
  }
  /*****************************************************************************
   * This function should print any table save errors
   *****************************************************************************/
  private void PrintErrorData(PamsData ErrorTable, String district, String school)
  {
    try
    {
      if(ErrorTable.first())
      {
        //Now construct a table model to put on some jtable thingy!
        DefaultTableModel model = new DefaultTableModel(ErrorTable.get_ROWS(), ErrorTable.get_HEADER() );

        //make these sortable
        TableSorter sort = new TableSorter(model);

        //this one is for print
        JTable PrintTable = new JTable(sort);

        try
        {
          //set tables size
          TableColumn Column = PrintTable.getColumnModel().getColumn(0);
          Column.setMaxWidth(1500);
          Column.setMinWidth(500);
          Column.setPreferredWidth(1000);

          PrintTable.revalidate();
        }
        catch(Exception e){e.printStackTrace();}


        //Okay, let's do the report thing!


        String stname = Name.getText();
        if(stname == null){stname = "";}
        else {stname = stname.toUpperCase();}

        String schoolT = "School: " + school;
        String districtT = "District: " + district;

        String headerS = "SAVE ERRORS";
        String subheaderS = stname;
        String left1S = districtT;
        String left2S = schoolT;
        String left3S = "";
        String right1S = "heHealthSystem";
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "";

        miscPrintJasperReport p = new miscPrintJasperReport(PrintTable, 2, headerS,
        subheaderS, left1S, left2S, left3S, right1S, right2S,
        footleft1S, footleft2S, footright1S, 7,7);

      }
    }
    catch(Exception exception)
    {
      JOptionPane.showMessageDialog(this,"Error trying to print the errors from the table saves: " + exception.getLocalizedMessage(),
                    "Loading Error", JOptionPane.ERROR_MESSAGE);
      exception.printStackTrace();
    }
  }

  /******************************************************************************
   * Set up the table model
   *
   */
  class healthTableModel extends AbstractTableModel
  {
    public healthTableModel(Object[][] obj, Vector head)
    {
      data = obj;
      headers = head;
    }
    public int getRowCount()
    {
      int rowlength = 0;
      try
      {
        rowlength = data.length;
      }
      catch(NullPointerException npe)
      {
        if (DEBUG20071231)
        {
          System.out.println(progN + "-Ran into a null pointer exception in getRowCount()");
        }
      }
      return rowlength;
    }
    public int getColumnCount() {
      return headers.size();
    }
    public Object getValueAt(int row, int col)
    {
      return data[row][col];
    }
    public String getColumnName(int col)
    {
      String s = (String)headers.get(col);
      if(MiscFunctions.isEmptyOrNull(s))s= "";
      return s;
    }
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }
    public boolean isCellEditable(int row, int col)
    {
      return true;
    }
    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
    private Object[][] data = null;
    private Vector headers = null;
  }
  /*****************************************************************************
   * This function should determine if a student has a suspected condition needs
   * for a screen fail.
   *
   * ex: TableName, masterTable, row
   *****************************************************************************/
  private boolean HasSuspectedCondition(String TableName, JTable masterTable, int row)
  {
    boolean pass = true;
    if(TableName.equals("Vision"))
    {
      String screedDate = makeString(masterTable.getValueAt(row,2).toString());
      String VSuspCond = makeString(masterTable.getValueAt(row,4).toString());


      String nearRight = makeString(masterTable.getValueAt(row,10).toString());
      String nearLeft = makeString(masterTable.getValueAt(row,11).toString());
      String acuRight = makeString(masterTable.getValueAt(row,5).toString());
      String acuLeft = makeString(masterTable.getValueAt(row,6).toString());
      String mFusion = makeString(masterTable.getValueAt(row,7).toString());
      String mBalance = makeString(masterTable.getValueAt(row,8).toString());
      String plusLenses = makeString(masterTable.getValueAt(row,15).toString());

      if( (nearRight.startsWith("F") || nearLeft.startsWith("F") || acuRight.startsWith("F") || acuLeft.startsWith("F") || mFusion.startsWith("F") ||mBalance.startsWith("F") ||plusLenses.startsWith("F"))
          &&(!VSuspCond.startsWith("Y") ||VSuspCond.length()  < 5) )
      {//failed Screen without a suspected condition
        String message = makeString(Name.getText()) + " failed a vision screening on "+ screedDate + " and will need a suspected condition entered for medicaid billing.";
        pass = false;
        return pass;
      }
    }
    else if(TableName.equals("Hearing"))
    {
      String screedDate = makeString(masterTable.getValueAt(row,2).toString());
      String HSuspCond = makeString(masterTable.getValueAt(row,4).toString());

      String hR1 = makeString(masterTable.getValueAt(row,6).toString());
      String hR2 = makeString(masterTable.getValueAt(row,7).toString());
      String hR4 = makeString(masterTable.getValueAt(row,8).toString());
      String hL1 = makeString(masterTable.getValueAt(row,10).toString());
      String hL2 = makeString(masterTable.getValueAt(row,11).toString());
      String hL4 = makeString(masterTable.getValueAt(row,12).toString());


      if( (hR1.startsWith("F") || hR2.startsWith("F") || hR4.startsWith("F") || hL1.startsWith("F") ||hL2.startsWith("F") ||hL4.startsWith("F") )
          &&(!HSuspCond.startsWith("Y") ||HSuspCond.length()  < 5) )
      {//failed Screen without a suspected condition
        String message = makeString(Name.getText()) + " failed a hearing screening on "+ screedDate + " and will need a suspected condition entered for medicaid billing.";
        pass = false;
        return pass;
      }
    }
    else
    {
      System.out.println(" unable to determine which table the user is postint to: " + TableName);
      String message = " unable to determine which table the user is postint to: " + TableName;
      JOptionPane.showMessageDialog(null,message,"Warning: Missing data in Hearing area!", JOptionPane.WARNING_MESSAGE);
      pass = false;

    }


    return pass;
  }



  /*****************************************************************************
   * This function should make sure to always send a comma after the data.
   *
   * ex: String data
   *
   * @return String
   *****************************************************************************/
  private String fixData(String data)
  {
    if(data == null)data = "";
    data = data.trim();
    if(data.equals(""))data = "null,";
    else data = "'" + data + "',";
    return data;
  }

}//end of class
