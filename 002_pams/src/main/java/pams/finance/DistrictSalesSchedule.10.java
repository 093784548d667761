package pams.finance;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import pams.misc.DataLink;
import pams.misc.MessageDialog;
import pams.misc.PAMSComboBox;
import pams.misc.PamsUtilities;
import pams.misc.manualReader;

public class DistrictSalesSchedule extends JFrame implements Runnable
{

  private DataLink dlink = null;
  private Connection con = null;
  private miscJPAMSUtils mju = null;
  private PamsUtilities pamsu = new PamsUtilities(this);
  private String invoicenumber = "";

  private MessageDialog dialog;

  /**
   * Sets the headers for the spreadsheet from the jpamsproducts list
   */

  private void setHeaders()
  {
    manualReader mr = new manualReader();
    Vector jpamslineV = mr.getVector("jpamsproducts");
    Vector jpamsprodsV = new Vector(1,1);
    Vector jpamsdescrV = new Vector(1,1);
    Vector costRowV = new Vector(1,1);
    Vector costRow2V = new Vector(1,1);
    Vector addRowV = new Vector(1,1);
    Vector addRow2V = new Vector(1,1);
    Vector totalRowV = new Vector(1,1);
    Vector totalRow2V = new Vector(1,1);
    Vector totalRow3V = new Vector(1,1);

    int headersize = 0;
    for (int a = 0; a < jpamslineV.size(); a++)
    {
      String line = (String)jpamslineV.elementAt(a);
      if (!line.trim().equals(""))
      {
        headersize++;
        String prod = line.substring(0,line.indexOf("-"));
        String descr = line.substring(line.indexOf("-")+1,line.length());     
        jpamsprodsV.addElement(prod);
        jpamsdescrV.addElement(descr);
        costRowV.addElement("");
        costRow2V.addElement("");
        addRowV.addElement("");
        addRow2V.addElement("");
        totalRowV.addElement("");
        totalRow2V.addElement("");
        totalRow3V.addElement("");
      }
    }

    columnNames = new String[headersize];
    columnNames2 = new String[headersize];

    SpecifyingRow = new String[headersize];
    CostRow = new Object[headersize];
    CostRow2 = new Object[headersize];
    AddRow = new Object[headersize];
    AddRow2 = new Object[headersize];
    TotalRow = new Object[headersize];
    TotalRow2 = new Object[headersize];
    TotalRow3 = new Object[headersize];

    for (int a = 0; a < headersize; a++)
    {
      columnNames[a] = (String)jpamsprodsV.elementAt(a);
      columnNames2[a] = "";
      SpecifyingRow[a] = "";
      CostRow[a] = "";
      CostRow2[a] = "";
      AddRow[a] = "";
      AddRow2[a] = "";
      TotalRow[a] = "";
      TotalRow2[a] = "";
      TotalRow3[a] = "";
    }
  }

  public static String TrueValue = null;
  private int lastRow = 0;
  private int lastColumn = 0;

  public static String[] columnNames2 =
  {
    " ", "JPAMS", "  JCAMPUS", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "TOTALS"
  };        //  Table income column headers - 2nd row

  private String[] SpecifyingRow =
  {
    " ", "", "Supp", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Totals"
  };

  private Object[] CostRow =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] CostRow2 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] AddRow =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] AddRow2 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] TotalRow =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] TotalRow2 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };
  private Object[] TotalRow3 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

  public DefaultTableModel model = new DefaultTableModel(SpecifyingRow,1);
  public JTable DistrictSalesTable = new JTable(sorter);
  private int recordRow;
  private int recordColumn;
  private boolean passed = false;
  private int selectedRow;
  private int selectedColumn;
  private PAMSComboBox yearC = null;
  JTextField invoiceDateT = new JTextField();
  JTextField dueDateT = new JTextField();

  private void checkElements()
  {
    mju.checkElement("dsnewpaydate", "dsales", "date");
    mju.checkElement("dsnewpayamount", "dsales", "double precision");

    mju.checkElement("dsprevpaydate", "dsales", "date");
    mju.checkElement("dsprevpayamount", "dsales", "double precision");

    mju.checkElement("dsinvoicenumber", "dsales", "char (20)");
    mju.checkElement("dsinvoicetype", "dsales", "char (40)");

    mju.checkElement("ddorder","dsalesdistrict","double precision");
    mju.checkElement("dddisplay","dsalesdistrict","double precision");

    // Creates the log table if it can't be queried
    try
    {
      String sql = "select * from dsaleslog limit 1";
      dlink.executeQuery(sql,false);
    }
    catch (Exception e)
    {
      try
      {
        String createSQL = "create table dsaleslog (recnum SERIAL PRIMARY KEY,dldistrict char (10),dldatetime timestamp,dllog text)";
        dlink.execute(createSQL,false);
      }
      catch (Exception e2)
      {
        e2.printStackTrace();
      }
    }

  }

  private Vector districtV = new Vector(1,1);
  private Vector projectV = new Vector(1,1);
  private Vector districtSingleV = new Vector(1,1);
  private Vector projectShortV = new Vector(1,1);

  private void loadVectors()
  {
    createCombo = new manualReader(con);
    districtV = getDistrictData();
    projectV = createCombo.getVector("projectSales");
    System.out.println("districtV = " + districtV);
    System.out.println("projectV = " + projectV);
    projectV.removeElementAt(0);
    districtSingleV = createCombo.getVector("districtsPrint");
    projectShortV = createCombo.getVector("projectAbbrev");

  }

  private Vector getDistrictData()
  {
    Vector districtDataV = new Vector(100,1);
    try
    {
      String sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder < 900 order by dddisplay";
      ResultSet rs = dlink.executeQuery(sql,false);
      while (rs.next())
      {
        String displayName = rs.getString("dddisplay");
        if (displayName==null)
          displayName = "";
        displayName = displayName.trim();

        districtDataV.addElement(displayName);
        districtDataV.addElement(displayName + " Support");
      }

      sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder >= 900 order by ddorder";
      rs = dlink.executeQuery(sql,false);
      while (rs.next())
      {
        String displayName = rs.getString("dddisplay");
        if (displayName==null)
          displayName = "";
        displayName = displayName.trim();

        districtDataV.addElement(displayName);
        districtDataV.addElement(displayName + " Support");
      }

      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("ITEMS");
      districtDataV.addElement("SUPPORT");
      districtDataV.addElement("BOTH");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      pamsu.displayError(e);
    }

    return districtDataV;
  }

  class DialogHandler2 extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      PassDialog.show();
      dialog.hide();
    }

    public void actionPerformed(ActionEvent e)
    {
      PassDialog.show();
      dialog.hide();
    }

  }

  private JDialog PassDialog = new JDialog(this);

  class DialogHandler extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      PassDialog.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
      PassDialog.dispose();
    }
  }

  private void create_Rows()
  {
    String DSDISTRICT = "";
    boolean finished = false;
    int k = 0;
    while (!finished)
    {
      for (int i = 0; i < 5; i++)
      {
        switch (i)
        {
          case (0):
            k = 40;
            break;
          case (1):
            k = 41;
            break;
          case (2):
            k = 54;
            break;
          case (3):
            k = 55;
            break;

          default:
            finished = true;
            k = 0;
            break;
        }
        if (k > 0)
        {
          DSDISTRICT = districtV.elementAt(k).toString().trim();
          Create_Row(DSDISTRICT);
        }
      }
    }
  }

  /**
   * Inserts a dsales row for each project for the given district
   */
  private void Create_Row(String DSDISTRICT)
  {
    String DSPROJECT = "";
    String InsertS = "";

    for (int i = 2; i < PROJ; i++)
    {
      DSPROJECT = projectV.elementAt(i).toString().trim();

      InsertS = "INSERT INTO dsales (dsproject, dsassociated) VALUES ('" + DSPROJECT + "', '" + DSDISTRICT + "')";

      try
      {
        dlink.execute(InsertS,false);
      }
      catch (SQLException e)
      {
        displayError(e);
        for (SQLException ex = e; ex != null; ex = ex.getNextException())
        {
          String message3 = "SQL Exception: " + ex.getMessage();
          System.out.println(message3);
        }
      }
    }
  }

  class DialogHandler3 extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      show();
      CD.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
      if (selectedRow > -1 && selectedColumn > 1)
      {
        System.out.println("LSM  True Value: " + TrueValue + "  Row: " + recordRow + " Col: " + recordColumn);

        if (TrueValue != null)
        {
          System.out.println("True LSM2  True Value: " + TrueValue + "  Row: " + recordRow + "   Col: " + recordColumn);
          model.setValueAt(TrueValue, recordRow, recordColumn);
          passed = false;
          DistrictSalesTable.setValueAt(TrueValue, recordRow, recordColumn);
          TrueValue = "";
          lastColumn = -1;
          lastRow = -1;
        }
        else
        {
          Object tempValue = "";
          DistrictSalesTable.setValueAt(tempValue, recordRow, recordColumn);
          passed = false;
        }
      }
      show();
      CD.dispose();

    }
  }

  private CellDialog CD = new CellDialog();

  private int PROJ = 23;

  private manualReader createCombo = null;

  /**
   * Field names of the invoice report, in the order of the rows built by loadProjectTable
   */
  private Vector create_headers_for_jasper()
  {
    Vector headerRow = new Vector();
    headerRow.addElement("invDate");
    headerRow.addElement("invNumber");
    headerRow.addElement("toName");
    headerRow.addElement("toDistrict");
    headerRow.addElement("toAddress1");
    headerRow.addElement("toAddress2");
    headerRow.addElement("toCityStateZip");
    headerRow.addElement("project");
    headerRow.addElement("projectunits");
    headerRow.addElement("projectlicenseamount");
    headerRow.addElement("projectsupportamount");
    headerRow.addElement("projectamount");
    headerRow.addElement("paidAmount");
    headerRow.addElement("totalAmt");
    headerRow.addElement("invoiceTitle");
    headerRow.addElement("fromName");
    headerRow.addElement("fromAddress1");
    headerRow.addElement("fromAddress2");
    headerRow.addElement("fromCityStateZip");
    headerRow.addElement("fromPhone");
    headerRow.addElement("dueDate");
    headerRow.addElement("year");
    headerRow.addElement("sites");
    headerRow.addElement("teachers");
    headerRow.addElement("students");
    headerRow.addElement("totalPaid");
    headerRow.addElement("fromemail");
    return headerRow;
  }

  private String format(String data)
  {
    if (data==null)
      data = "";
    data = data.trim();
    return data;
  }

  /**
   * Builds one invoice row per project with an amount for each of the given districts
   */
  private Vector loadProjectTable(int column, int row, String district, String invoicetype,String singleProject)
  {
    Vector tabledata = new Vector();
    district = district.replaceAll("Supp","");
    String year = yearC.getSelectedItem().toString();
    String dissql = "select * from dsalesdistrict where dddistrict in (" + district + ") order by dddistrict";
    String disfullname = "";
    String disname = "";
    String disaddress1 = "";
    String disaddress2 = "";
    String discity = "";
    String disstate = "";
    String diszip = "";
    String discitystatezip = "";
    String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
    String fromname = "";
    String fromaddress1 = "";
    String fromaddress2 = "";
    String fromcity = "";
    String fromstate = "";
    String fromzip = "";
    String fromcitystatezip = "";
    String fromemail = "";
    String fromphone = "";
    try
    {
      ResultSet rs = dlink.executeQuery(fromSql,false);
      if (rs.first())
      {
        fromname = format(rs.getString("dddistrictfullname"));
        fromaddress1 = format(rs.getString("ddaddress1"));
        fromaddress2 = format(rs.getString("ddaddress2"));
        fromcity = format(rs.getString("ddcity"));
        fromstate = format(rs.getString("ddstate"));
        fromzip = format(rs.getString("ddzip"));
        fromemail = format(rs.getString("ddemail"));
        fromphone = format(rs.getString("ddphone"));
        fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      ResultSet districtRS = dlink.executeQuery(dissql,false);
      int count = 0;
      while (districtRS.next())
      {
        count++;
        Date ddate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
        sdf.format(ddate);
        String invnum = jul.format(ddate) + count;
        invoicenumber = invnum;
        disfullname = format(districtRS.getString("dddistrictfullname"));
        disname = format(districtRS.getString("ddtoname"));
        disaddress1 = format(districtRS.getString("ddaddress1"));
        disaddress2 = format(districtRS.getString("ddaddress2"));
        discity = format(districtRS.getString("ddcity"));
        disstate = format(districtRS.getString("ddstate"));
        diszip = format(districtRS.getString("ddzip"));
        district = format(districtRS.getString("dddistrict"));
        discitystatezip = discity + ", " + disstate + " " + diszip;
        float totalamt = 0;
        float totalpaid = 0;

        String project = singleProject;
        project = project.trim();

        try
        {
          String projsql = "select distinct dsproject from dsales where dsassociated = '" + district + "' " +
                  "and dsyear='"+year+"' " +
                  "and dsproject in (" + project + ") order by dsproject";
          System.out.println("projsql = " + projsql);
          ResultSet projrs = dlink.executeQuery(projsql,false);
          while (projrs.next())
          {
            String projname = projrs.getString("dsproject");
            String sql = "select * from dsales where dsassociated = '" + district + "' " +
                    "and dsyear='" + year + "' "+
                    "and dsproject ='" + projname + "' order by dsassociated";

            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql,false);

            String units = "";
            String payamount = "";
            String projdesc = "";

            float projtotalamt = 0;
            float projamount = 0;
            float projsupp = 0;
            float projpay = 0;
            float payamounti = 0;

            String students = getStudents(year,district);
            String teachers = getTeachers(year,district);
            String sites = getSites(year,district);

          while (rs.next())
          {

            String recnum = rs.getString("recnum");
            updateInvoice(invnum,recnum,invoicetype);
            String type = rs.getString("dsassociated");
            String dsproject = rs.getString("dsproject");

            projdesc = getProjectDescription(dsproject);

            if (units==null)
              units = "";
            units = units.trim();
            if (units.equals("") || units.equals("0"))
              units = "1";

            String amount = rs.getString("dsnewcost");
            if (amount==null)
              amount = "";
            amount = amount.trim();

            payamount = rs.getString("dsnewpayamount");
            if (payamount==null)
              payamount = "";
            payamount = payamount.trim();

            if (!payamount.equals(""))
              totalpaid = totalpaid + Float.parseFloat(payamount);

            if (type.contains("Support"))
            {
              if (amount==null || amount.trim().equals("0") || amount.equals(""))
                projsupp = 0;
              else
              {
                projsupp = Float.parseFloat(amount);

                totalamt = totalamt + projsupp;

                if (!payamount.equals(""))
                {
                  payamounti = Float.parseFloat(payamount);
                  totalamt = totalamt-payamounti;
                }


              }

            }
            else
            {
              if (amount!=null && !amount.trim().equals("0") && !amount.equals(""))
              {
                projamount = Float.parseFloat(amount);

                totalamt = totalamt + projamount;

                if (!payamount.equals(""))
                {
                  payamounti = Float.parseFloat(payamount);
                  totalamt = totalamt-payamounti;
                }


              }
            }
          }

            float totalprojamt = projamount+projsupp;
            if (totalprojamt>0)
            {
              Vector rowV = new Vector();
              String totalamts = Float.toString(totalamt);
              totalamts = formatCurrency(totalamts);

              rowV.addElement(invoiceDateT.getText());

              rowV.addElement(invnum);
              rowV.addElement(disname);
              rowV.addElement(disfullname);
              rowV.addElement(disaddress1);
              rowV.addElement(disaddress2);
              rowV.addElement(discitystatezip);
              rowV.addElement(projdesc);
              rowV.addElement(formatInt(units));
              rowV.addElement(formatAmount(Float.toString(projamount)));
              rowV.addElement(formatAmount(Float.toString(projsupp)));
              rowV.addElement(formatAmount(Float.toString(projamount+projsupp)));
              rowV.addElement(formatCurrency(payamount));
              rowV.addElement(totalamts);
              rowV.addElement(invoicetype);
              rowV.addElement(fromname);
              rowV.addElement(fromaddress1);
              rowV.addElement(fromaddress2);
              rowV.addElement(fromcitystatezip);
              rowV.addElement(fromphone);

              String dueDate = "Due upon receipt";
              if (invoicetype.contains("PROPOSAL"))
                dueDate="";
              else
              if (!dueDateT.getText().trim().equals(""))
                dueDate = "Due on: "+dueDateT.getText();

              rowV.addElement(dueDate);

              rowV.addElement("Year "+year);
              if (!sites.equals(""))
              {
                rowV.addElement("Sites: "+sites);
              }
              else
                rowV.addElement("");

              if (!teachers.equals(""))
              {
                rowV.addElement("Teacher Population:"+teachers);
              }
              else
                rowV.addElement("");

              if (!students.equals(""))
              {
                rowV.addElement("Student Population:"+students);
              }
              else
                rowV.addElement("");

              rowV.addElement(formatAmount(Float.toString(totalpaid)));
              rowV.addElement(fromemail);
              tabledata.addElement(rowV);
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return tabledata;
  }
}
