package pams.finance;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscViewlet;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener,MouseListener, TableModelListener,  KeyListener, Printable
{
  boolean sumFlag = false;
  boolean dupFlag = false;
  JPanel myButtonPanel = new JPanel();
  JTable myTable = new JTable();
  private TableColumn column;
  String commentType = "blank";
  String helpTopic = "helpfiPosting";
  String dateFROM;
  String dateTO;
  String dateFrom;
  String dateTo;
  int fileView = 4;
  Vector receiptLookupV = new Vector();
  Vector depositHeadersV = new Vector(1,1);
  Vector districtVectorV;
  Vector siteVectorV;
  DataLink dlink = null;
  String currentName;
  int screenWidth;
  Master master;

  int menuSelect = 1;
  String monthS = "";
  Color greenColor = new Color(204,255,204);
  Color yellowColor = new Color(250,251,206);
  Color blueColor = new Color(204,255,255);
  Color white = new Color(255,255,255);
  Color brightGreen = new Color(0,204,51);

  String EndDate;
  showDialog myDialog;
  String DistFROM = "00";
  String scTO = "";
  String DistrictTo;
  String DistrictFrom;
  String SchoolTo;
  String SchoolFrom;
  int row;
  UIButton helpB, printB, setupB, quitB, termsB;
  Frame thisFrame;
  Container thisPane;

  public void setButtons()
  {
    printB = new UIButton("           Print           ", "Print the table");
    setupB = new UIButton("            Setup            ", "Change setup options");
    quitB = new UIButton("            Quit            ", "Quit this program");
    helpB = new UIButton("            Help            ", "Get help for this program");
    termsB = new UIButton("            Terms            ", "Display terms of use");
    UIButton searchB = new UIButton("        Search         ", "Search for line");

    miscViewlet viewlt = new miscViewlet("funds",yellowColor);

    printB.setBackground(yellowColor);
    setupB.setBackground(yellowColor);
    quitB.setBackground(yellowColor);
    helpB.setBackground(yellowColor);
    termsB.setBackground(yellowColor);
    searchB.setBackground(yellowColor);
    myButtonPanel.add(viewlt);
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    myButtonPanel.add(searchB);

    searchB.addMouseListener(this);
		searchB.addActionListener( new java.awt.event.ActionListener()
    {
		   public void actionPerformed(ActionEvent event)
       {
			  try
        {
			     searchDialog();
		     }
        catch(Exception ex)
        {
			    ex.printStackTrace();
          System.out.println("search box failure");
			  }
		   }
    });

    printB.addMouseListener(this);
		printB.addActionListener( new java.awt.event.ActionListener()
    {
		   public void actionPerformed(ActionEvent e)
       {
         System.out.println("Fileview ("+fileView+") sumFlag ("+sumFlag+")");
			   if(fileView == 5 || fileView == 6 || fileView == 25)
         {
			      String dateS = dateTo;
            if(fileView == 25)
            {
              dateTO = parseDate(dateTO);
              dateS = dateTO;
              try
              {
                dateFROM = parseDate(dateFROM);
              }
              catch(Exception notNeeded)
              {
                System.out.println("date is formatted correctly");
              }
              dateFrom = dateFROM;
            }

            if (fileView == 5)
            {
              dateS = dateTo;
            }
			      else if (fileView == 6)
            {
              dateS = EndDate;
            }

            if(fileView == 25 || sumFlag)
            {
              new fiPrintReport(myTable,fileView,dateS,dateFrom,getSite(),DistFROM);
            }
            else
            {
              // one report per group of rows sharing the same column 1 value
              int start = 0;
              int end = 0;

              int tableEnd = myTable.getRowCount();
              String home = myTable.getValueAt(0,1).toString();
              home = home.trim();
              String homeName = myTable.getValueAt(0,2).toString();
              homeName = homeName.trim();
              String homeNext = "ZZZ";
              String homeNameNext = "";

              for (int i = 0; i < tableEnd; i++)
              {
                homeNext = myTable.getValueAt(i,1).toString();
                homeNext = homeNext.trim();
                homeNameNext = myTable.getValueAt(i,2).toString();
                homeNameNext = homeNameNext.trim();
                System.out.println("HOME "+home+"    homeNext "+homeNext);
                if(!home.equals(homeNext))
                {
                  end = i;
                  if(!home.equals("") && !home.equals(" "))
                  {
                    new fiPrintReport2(myTable,fileView,dateS,dateFrom,getSite(),DistFROM,start,end,homeName);
                  }
                  start = end;
                  home = homeNext;
                  homeName = homeNameNext;
                }
              }
              homeNext = myTable.getValueAt(tableEnd-1,1).toString();
              homeNext = homeNext.trim();

              if(home.equals(homeNext))
              {
                end = tableEnd;
                if(!home.equals("") && !home.equals(" "))
                {
                  new fiPrintReport2(myTable,fileView,dateS,dateFrom,getSite(),DistFROM,start,end,homeName);
                }
                start = end;
              }
            }
          }
          else if (fileView == 14)
          {
            Object[] options = {"Paper Checks", "Print Checks", "Cancel"};
            int responce = JOptionPane.showOptionDialog(null,
                  "Would you like to print paper checks or regular checks?", "Verify Check Printing",
                  JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
            if (responce == 0)
            {
              new fiCheckPrint(master,myTable,sumFlag,dupFlag,SchoolFrom,DistrictFrom,commentType);
            }
            else if (responce == 1)
            {
              new fiCheckPrint(master,myTable,sumFlag,dupFlag,SchoolFrom,DistrictFrom,commentType);
              // store the printed check numbers on the matching ledger lines
              int rowCount = myTable.getRowCount();
              for (int i = 0; i < rowCount; i++)
              {
                String vendor = myTable.getValueAt(i,5).toString();
                vendor = Trimmer(vendor);
                String pay = myTable.getValueAt(i,2).toString();
                pay = Trimmer(pay);
                String ckno = myTable.getValueAt(i,1).toString();
                ckno = Trimmer(ckno);
                String fundbal = myTable.getValueAt(i,4).toString();
                fundbal = Trimmer(fundbal);
                String comm = myTable.getValueAt(i,8).toString();
                comm = Trimmer(comm);
                String ttype = myTable.getValueAt(i,0).toString();
                ttype = Trimmer(ttype);
                String misc = myTable.getValueAt(i,3).toString();
                misc = Trimmer(misc);
                String query = "UPDATE gledger SET glckno = '" + CheckData(ckno) + "' "
                      + "WHERE glvenno = '" + CheckData(vendor) + "' AND glpaydate = '" + CheckData(pay) + "' "
                      + "AND (glclearflag is null OR glclearflag = '') "
                      + "AND (gldistrict >='" + CheckData(DistrictFrom) + "' AND gldistrict <='" + CheckData(DistrictTo) + "') "
                      + "AND (glschool >='" + CheckData(SchoolFrom) + "' AND glschool <='" + CheckData(SchoolTo) + "') "
                      + "AND (glckno is null or glckno = '') AND glcomm like '%" + CheckData(comm) + "%'";
                if (ttype.equals("12"))
                {
                  query = query + " and glmiscvendname = '" + CheckData(misc) + "' ";
                }
                try
                {
                  dlink.executeUpdate(query,false);
                }
                catch (SQLException rsEx)
                {
                  JOptionPane.showMessageDialog(fiFinance.this,"Error 555: Error occurred \n in saving Check Numbers\n " + rsEx,"Alter",JOptionPane.INFORMATION_MESSAGE);
                }
              }
            }
          }
          else if (fileView == 3)
          {
            String  header         = "Beginning Balance Sheet";
            String  subheader      = "Date From: "+dateFrom+"  Date To: "+dateTo;
            String  headerTopLeft     ="";
            String  headerMiddleLeft  ="";
            String  headerBottomLeft  ="";
            String  headerMiddleRight ="";
            String  headerBottomRight ="";
            String  footerTopLeft   = "";
            String  footerBottomLeft= "";
            String  footerTopRight = "";

            new miscPrintJasperReport( myTable,1,header,subheader,headerTopLeft,
                  headerMiddleLeft,headerBottomLeft,headerMiddleRight,
                  headerBottomRight,footerTopLeft,footerBottomLeft,
                  footerTopRight);
          }
          else if (fileView != 1 && fileView != 2 && fileView != 4 && fileView != 54)
          {
            if(fileView == 13)
            {
              JTable newTable = myTable;
              int row[] = myTable.getSelectedRows();
              boolean rowB = true;
              int lastCount = myTable.getSelectedRowCount();
              if (row.length == 0)
              {
                for (int i=0; i < lastCount; i++)
                  row[i] = i;
                rowB = false;
              }
              new miscPrintJasperReport( newTable,1,monthS + " Bank Reconciliation Report",dateFrom + " to " + dateTo,getSite(),"","","","","","","",7,7);
            }
            else if(fileView == 16)
            {
              String startDate = dateFrom;
              String endDate = dateTo;
              new fiPrintSum(myTable,getSite(),startDate,endDate);
            }
            else if(fileView == 17)
            {
              new fiPrintYear(myTable,getSite(),"YEARLY SUMMARY REPORT");
            }
            else if(fileView == 10 && !helpTopic.equals("helpfiReport"))
            {
              int selected[] = myTable.getSelectedRows();
              JTable printTable = new JTable(myTable.getModel());
              printTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

              int minArray[]={30,50,200,60,200,100,100,40,50,75,50};
              int maxArray[]=minArray;
              int preArray[]=minArray;

              TableColumn column;
              for (int i = 0; i < printTable.getColumnCount(); i++)
              {
                column = printTable.getColumnModel().getColumn(i);
                column.setMinWidth(minArray[i]);
                column.setMaxWidth(maxArray[i]);
                column.setPreferredWidth(preArray[i]);
              }
              new miscPrintJasperReport( printTable,1,"Vendor Summary Report",dateFrom + " to " + dateTo,"","","","","","","","",8,8);
            }
            else if (fileView == 20)
            {
              new fiPrintYear(myTable,getSite(),"END OF YEAR CLOSEOUT REPORT");
            }
            else if(fileView == 12)
            {
              int selected[] = myTable.getSelectedRows();
              new fiFinanceDepositPrint(myTable,selected,false,"Deposit List",dateFrom + " to " + dateTo,"",getSite(),"","");
            }
            else if(fileView == 26)
            {
              int selected[] = myTable.getSelectedRows();
              DefaultTableModel myModel = new DefaultTableModel(receiptLookupV,depositHeadersV);
              JTable printTable = new JTable(myModel);
              int minArray[]={40,40,40,40,40,40,40,40,40,40,40,40};
              int maxArray[]={80,80,80,80,80,80,80,80,80,80,80,80};
              TableColumn column;
              for (int i = 0; i < 12; i++)
              {
                column = printTable.getColumnModel().getColumn(i);
                column.setMinWidth(minArray[i]);
                column.setMaxWidth(maxArray[i]);
                column.setPreferredWidth(maxArray[i]);
              }
              new miscPrintJasperReport( printTable,1,"Deposit Receipt Lookup","",getSite(),"","","","","","","",9,9);
            }
            else
            {
              new fiPrintMisc(myTable,fileView,currentName,getSite());
            }
          }
          else
          {
            new fiPrintVendor(myTable,fileView,getSite());
          }
        }
		  });

     setupB.addMouseListener(this);
		 setupB.addActionListener( new java.awt.event.ActionListener()
     {
			 public void actionPerformed(ActionEvent e)
       {
				 createBlankTable(menuSelect);
				 try
         {
					 showSetupDialog();
				 }
         catch (Exception ioe)
         {
           ioe.printStackTrace();
				   System.out.println("CreateBlankTable Error: " +ioe);
			   }
			 }
		 });

     quitB.addMouseListener(this);
		 quitB.addActionListener( new java.awt.event.ActionListener()
     {
			  public void actionPerformed(ActionEvent e)
        {
				  thisFrame.setVisible(false);
				  thisFrame.dispose();
			  }
		 });

     helpB.addMouseListener(this);
    	helpB.addActionListener( new java.awt.event.ActionListener()
      {
		  	public void actionPerformed(ActionEvent e)
        {
		  		try
          {
		  			setCursor(new Cursor(Cursor.WAIT_CURSOR));
					  new ApplicationHelpScreen(helpTopic);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		  		}
		  		catch(Exception helpEx)
          {
            helpEx.printStackTrace();
						myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: "+helpEx,true);
						System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
		  	}
    	});

		termsB.addMouseListener(this);
    termsB.addActionListener( new java.awt.event.ActionListener()
    {
		  public void actionPerformed(ActionEvent e)
      {
		    try
        {
		      setCursor(new Cursor(Cursor.WAIT_CURSOR));
		  		new miscDoTerms();
		  		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    }
		    catch(Exception termsEx)
        {
          termsEx.printStackTrace();
		  	  myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: "+termsEx,true);
          System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
				}
      }
    });
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
	}

  public String getChop(double number)
  {
		NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumFractionDigits(2);
    nf.setMaximumFractionDigits(2);
    nf.setGroupingUsed(false);
    String moneyS = nf.format(number);
    return moneyS;
  }

  //jtable columns sizes
  public void setColumnSizes(int i)
  {
    try
    {
      TableColumn column = null;
      int numberOfCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numberOfCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
        {
          return;
        }
        DefaultTableCellRenderer []render = new DefaultTableCellRenderer[numberOfCols];
        Color color[] = { Color.red, Color.white,Color.white,yellowColor,yellowColor,Color.white,Color.white,Color.white,Color.white,Color.white,greenColor,greenColor,Color.white,Color.white,Color.white,blueColor,blueColor,Color.white,Color.white,Color.white,brightGreen};
        String toolTip[] = { "Click here to Delete Row","District Number","School Number","Vendor Number","Vendor Name","Address","Address 2","City","State","Zip #####-####","Phone Number ###-###-####-#####","Fax Number ###-###-####","Supplier Number","Place a check if the vendor requires a 1099","Term Code","Credit Limit","Current Balance"," ","Miscellaneous","Miscellaneous 2","Click to Save Row" };

        for(int x = 0; x < numberOfCols; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        int minArray[]={10,20,25,20,20,20,20,20,10,20,50,50,20,20,20,20,20,20,20,20,15};
        int maxArray[]={15,70,70,200,200,200,200,100,50,150,150,100,100,90,100,100,100,100,100,100,15};
        int preArray[]={15,50,50,100,150,150,150,100,25,100,100,80,80,70,80,80,80,50,50,50,15};

        for(int j = 0; j < numberOfCols; j++)
        {
            column = myTable.getColumnModel().getColumn(j);
            if (getVendorTblColNumByHeadName("1099 Req.") != j)
            {
              column.setCellRenderer( render[j]);
            }
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);

            if(j == 1)
            {
              JComboBox districtCombo = new JComboBox();
              int lenght = districtVectorV.size()-1;
              for(int jj = 0; jj <= lenght; jj++)
              {
                String p = districtVectorV.elementAt(jj).toString();
                StringTokenizer str3 = new StringTokenizer(p, "[");
                int len = str3.countTokens();
                if(len == 1)
                {
                  p = str3.nextToken();
                  StringTokenizer str4 = new StringTokenizer(p, "]");
                  if(len == 1)
                  {
                    p = str4.nextToken();
                  }
                }
                districtCombo.addItem(p);
                districtCombo.setName(dateTO);
                districtCombo.setBackground(white);
              }
              districtCombo.setSelectedItem(master.getDistrict());
              column.setCellEditor(new DefaultCellEditor(districtCombo));
            }
            else if(j == 2)
            {
              JComboBox siteCombo = new JComboBox();
              siteCombo.setBackground(white);
              for(int s = 0; s < siteVectorV.size(); s++)
              {
                String p = StringUtil.scrub((String)siteVectorV.elementAt(s));
                siteCombo.addItem(p);
                siteCombo.setName(scTO);
              }
              //must have 700 site code
              if(!siteVectorV.contains("700"))
                siteCombo.addItem("700");

              siteCombo.setSelectedItem(master.getSchool());
              column.setCellEditor(new DefaultCellEditor(siteCombo));
            }
          }
        }
      }
      catch (Exception e)
      {
        System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        e.printStackTrace();
      }
  }
}
