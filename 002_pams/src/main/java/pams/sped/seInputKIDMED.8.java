package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

/**
 * Frame showing the Medicaid billing records of one billing group (BILLNO), with one row per
 * student service, and printing them from the Print menu item.
 */
public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener
{
    private DataLink dLink = null;

    //////  Panel/Tabbed Pane Items
    private JPanel ViewAllTablePanel = new JPanel();

    private JTabbedPane jTabbedPane1 = new JTabbedPane();
////////////////////////////////

    //////    UI Items
    private JMenuItem jmenuPrint = new JMenuItem("Print");
    private JLabel ViewAllTableLabel = new JLabel();

    private JTable masterTable2;

    ////// TABLE SETUPS
    public Color beigeC = new Color(0xfffff0);
    public Color lightC = new Color(0xe8f0eb);
    public Color mediumC = new Color(0x91CBEA);



    private Master master;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();


    private String YEAR = "";
    private String DISTRICT = "";
    private String BILLNO = "";
    ////////////////////////


    private ActionListener printListener;

    /**
     * Loads every medicaid record for BILLNO together with its services, sets the total charges
     * label, and builds the view-all table on ViewAllTablePanel. If a query or parse fails, an
     * error dialog is shown, and the table is still built from whatever rows were gathered.
     */
    private void ViewAllTableSetup()
    {

      String stHeaders = "D, BILL, SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, TOTAL";
      String stTooltip = "DELETE RECORD, BILLING GROUP NUMBER, RECORD HAS BEEN SENT, STUDENT NAME, SIDNO, SSN, MEDICAID NUM, SCH, CLAIM ID, PROVIDER NAME, CHARGES, TOTAL";


      // The header and tooltip strings are split into vectors of the same length, so tooltip i
      // belongs to header i.
      Vector headerV = new Vector(1,1);
      headerV = createTableHeaders(stHeaders, headerV);



      Vector tipsV = new Vector(1,1);
      tipsV = createTableHeaders(stTooltip, tipsV);



      // Column widths scale with the frame. Above 800 px wide each unit is 9 px, otherwise 7 px,
      // so the name column is 180 or 140 px.
      int w = getWidth();
      int m = 7;
      if (w > 800)
        m = 9;

      // widths and colors must have one entry per header, in header order (twelve columns).
      int[] widths = {3*m, 5*m, 5*m, 20*m, 9*m, 12*m, 15*m, 5*m, 5*m, 10*m, 7*m, 5*m};
       Color[] colors = {Color.red, beigeC, beigeC,lightC, beigeC, beigeC, beigeC, beigeC, mediumC, mediumC, mediumC, beigeC};

      Vector dataV = new Vector(1,1);

      try
      {

        String name = "";
        String ssn = "";
        String medNum = "";
        String sid = "";
        String sent = "";
        String sch = "";
        String prov = "";
        String claim = "";
        String charges = "";
        String total = "";
        int counter = 0;
        // Sums the charges of every service row across all students in this billing group.
        // Students with no services add nothing.
        double sumOfCharges = 0;

        // Doubling single quotes keeps a quote inside BILLNO from ending the SQL string literal.
        String medQuery = "SELECT * from medicaid where mcbillno = '" + BILLNO.replace("'", "''") + "'";
        System.out.println("medQuery = " + medQuery);
        ResultSet medRs = null;
        // The connection is created on first use and then reused for every later query.
        if (dLink == null)
             dLink = new DataLink(master);
        medRs = dLink.executeQuery(medQuery, true);
        medRs.beforeFirst();
        while (medRs.next())
        {
            counter++;

            name = MiscFunctions.getFormattedName(medRs.getString("mcpatfname"), medRs.getString("mcpatlname"), medRs.getString("mcpatmidname"), medRs.getString("mcpatsuffix"));
            sid = makeString(medRs.getString("mcsidno"));
            ssn = makeString(medRs.getString("mcpatssn"));
            medNum = makeString(medRs.getString("mcpatmedicaidnum"));
            sent = makeString(medRs.getString("mcsent"));
            sch = makeString(medRs.getString("mcschool"));
            // The TOTAL column holds the running student count. Every service row of one student
            // shows the same number.
            total = "" + counter;

            // Services are matched on both the student id and the billing number, so services from
            // other billing groups are not listed.
            String servQuery = "SELECT distinct mcprovfname, mcprovlname, mcprovmidname, mcprovsuffix, mcprovssn, mcclaimsubid, mcclaimtotalcharges FROM medicaidservice where mcservsidno = '" + sid.replace("'", "''") + "' AND mcservbillno = '" + BILLNO.replace("'", "''") + "'";
            ResultSet servRs = null;
            if (dLink == null)
                 dLink = new DataLink(master);

            servRs = dLink.executeQuery(servQuery, true);
            // first() is false when the student has no service rows. The student still gets one
            // row, with blank claim, provider and charges columns.
            if (!servRs.first())  // if the student has no services
            {
                prov = "";
                claim = "";
                charges = "";

                Vector rowV = new Vector(1,1);
                rowV.addElement("");
                rowV.addElement(BILLNO);
                rowV.addElement(sent);
                rowV.addElement(name);
                rowV.addElement(sid);
                rowV.addElement(ssn);
                rowV.addElement(medNum);
                rowV.addElement(sch);
                rowV.addElement(claim);
                rowV.addElement(prov);
                rowV.addElement(charges);
                rowV.addElement(total);
                dataV.addElement(rowV);
            }
            else
            {
                // first() moved the cursor onto the first row, so rewind it or the loop would skip
                // that row.
                servRs.beforeFirst();
                while (servRs.next())
                {
                    prov = makeString(MiscFunctions.getFormattedName(servRs.getString("mcprovfname"), servRs.getString("mcprovlname"), servRs.getString("mcprovmidname"), servRs.getString("mcprovsuffix")));
                    // If the formatted provider name is empty, the provider SSN is shown instead.
                    if (prov.equals(""))
                        prov = makeString(servRs.getString("mcprovssn"));
                    claim = makeString(servRs.getString("mcclaimsubid"));
                    charges = makeString(servRs.getString("mcclaimtotalcharges"));
                    // The first character of the charge text is dropped before parsing, so
                    // "$12.50" becomes 12.5. An empty charge string throws here, and the catch
                    // below then skips the rest of the load and the total label.
                    String tempCharges = charges.substring(1);
                    double tempAmt = Double.parseDouble(tempCharges);
                    sumOfCharges += tempAmt;

                    Vector rowV = new Vector(1,1);
                    rowV.addElement("");
                    rowV.addElement(BILLNO);
                    rowV.addElement(sent);
                    rowV.addElement(name);
                    rowV.addElement(sid);
                    rowV.addElement(ssn);
                    rowV.addElement(medNum);
                    rowV.addElement(sch);
                    rowV.addElement(claim);
                    rowV.addElement(prov);
                    rowV.addElement(charges);
                    rowV.addElement(total);
                    dataV.addElement(rowV);
                }
            }
        }

        // The label is set only after every row has loaded without an exception.
        String sumLabel = "" + sumOfCharges;
        int len = sumLabel.length();
        int index = sumLabel.indexOf(".");
        // Pads the sum to two decimals. For example, 12.5 becomes "12.50" and 12.0 becomes
        // "12.00". Values that already have two or more decimals are left as they are.
        while ((len - index) < 3)
        {
            sumLabel += "0";
            len = sumLabel.length();
            index = sumLabel.indexOf(".");
        }
        ViewAllTableLabel.setText("TOTAL CHARGES FOR BILLING GROUP " + BILLNO + " = $" + sumLabel);


      }
      catch (Exception e)
      {
        e.printStackTrace();
        System.out.println("Error in ViewAllTableSetup");
        String message = "Exception in ServiceTableSetup: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

     try
     {

        // Drops the listener left by an earlier build before BuildTable2 adds a new one, so one
        // Print click runs only one print action.
        jmenuPrint.removeActionListener(printListener);

     }
     catch (Exception e)
     {
        System.out.println("can not remove actionListener");

     }

     BuildTable2(dataV, headerV, tipsV, widths, colors, ViewAllTablePanel, "ViewAllTableSetup");


    }


// table with column reordering disabled
  private void BuildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
      miscTable2 table = new miscTable2();


      int[] widths = width;
      medicaidTableModel model1 = null;
      TableSorter sorter1 = null;
      JScrollPane tScroll = null;

      VOV2MDObjectArray objArray = this.objArray;
      Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

      model1 = new medicaidTableModel(obj, headerV);

      sorter1 = new TableSorter(model1);
      JTable masterTable = new JTable(sorter1);

      sorter1.addMouseListenerToHeaderInTable(masterTable);

      tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      table.setColumns(masterTable, tipsV, widths, colors);

      int w = getWidth();
      int h = getHeight();
      // The scroll pane is sized from the frame. A 1000x600 frame gives a 950x200 viewport.
      tScroll.setPreferredSize(new Dimension(w - 50, h/3));

      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      tempPanel.add(tScroll, BorderLayout.CENTER);
      TableListenUpdate(masterTable);

      masterTable.getTableHeader().setReorderingAllowed(false);


      //>>>  Print menu action, used when the fourth tab is selected

      printListener = new ActionListener() {
      	public void actionPerformed(ActionEvent e) {
      		int count = jTabbedPane1.getSelectedIndex();
      		// Printing happens only while the tab at index 3 is selected. On any other tab the
      		// click does nothing.
      		if (count ==3) {
      			try {
      		     	      	int[] rowPrint = masterTable.getSelectedRows();
      		     	 		boolean row = true;
      						int lastCount = masterTable.getSelectedRowCount();
      				    if(rowPrint.length==0)
      				    {
      				    	for(int i=0; i < lastCount; i++)
      					   {
      					       rowPrint[i]=i;
      					   }
      					    row = false;
      					   }
      				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
      				    String summary = ViewAllTableLabel.getText().toString();
      		     	        new sePrintSPED(masterTable , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

      			  } catch (Exception ee) {
      			  	ee.printStackTrace();
      				String message = "Print Action Error: " + ee;
                  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      			  }
      		}
      	}
      };

      // Each build adds one more listener to jmenuPrint. Only ViewAllTableSetup removes the
      // previous one first.
      jmenuPrint.addActionListener(printListener);


  }

  //enables column dragging in table
  private void BuildTable1(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
    miscTable2 table = new miscTable2();


    int[] widths = width;
    medicaidTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;

    VOV2MDObjectArray objArray = this.objArray;
    Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

    model1 = new medicaidTableModel(obj, headerV);

    sorter1 = new TableSorter(model1);
    JTable masterTable = new JTable(sorter1);

    sorter1.addMouseListenerToHeaderInTable(masterTable);

    tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    table.setColumns(masterTable, tipsV, widths, colors);

    int w = getWidth();
    int h = getHeight();
    tScroll.setPreferredSize(new Dimension(w - 50, h/3));

    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.getTableHeader().setReorderingAllowed(true);
    tempPanel.add(tScroll, BorderLayout.CENTER);
    printListener = new ActionListener() {
  	public void actionPerformed(ActionEvent e) {
  		int count = jTabbedPane1.getSelectedIndex();
  		if (count ==3) {
  			try {
  		     	      	int[] rowPrint = masterTable.getSelectedRows();
  		     	 		boolean row = true;
  						int lastCount = masterTable.getSelectedRowCount();
  				    if(rowPrint.length==0)
  				    {
  				    	for(int i=0; i < lastCount; i++)
  					   {
  					       rowPrint[i]=i;
  					   }
  					    row = false;
  					   }
  				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
  				    String summary = ViewAllTableLabel.getText().toString();
  		     	        new sePrintSPED(masterTable , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

  			  } catch (Exception ee) {
  			  	ee.printStackTrace();
  				String message = "Print Action Error: " + ee;
              	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  			  }
  		}
  	}
    };
    jmenuPrint.addActionListener(printListener);

  }




  //>>> view-all table, kept in masterTable2
  private void BuildTable2(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
  {
      miscTable2 table = new miscTable2();


      int[] widths = width;
      medicaidTableModel model1 = null;
      TableSorter sorter1 = null;
      JScrollPane tScroll = null;

      VOV2MDObjectArray objArray = this.objArray;
      Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

      model1 = new medicaidTableModel(obj, headerV);

      sorter1 = new TableSorter(model1);
      masterTable2 = new JTable(sorter1);

      sorter1.addMouseListenerToHeaderInTable(masterTable2);

      tScroll = new JScrollPane(masterTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

      table.setColumns(masterTable2, tipsV, widths, colors);

      int w = getWidth();
      int h = getHeight();
      tScroll.setPreferredSize(new Dimension(w - 50, h/3));

      masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Column order stays fixed, so model column indexes keep matching the on-screen positions.
      masterTable2.getTableHeader().setReorderingAllowed(false);
      tempPanel.add(tScroll, BorderLayout.CENTER);
      // Mouse clicks on the rows go to this frame's MouseListener methods.
      masterTable2.addMouseListener(this);
      TableListenUpdateViewAll(masterTable2);

      printListener = new ActionListener() {
    	  	public void actionPerformed(ActionEvent e) {
    	  		int count = jTabbedPane1.getSelectedIndex();
    	  		if (count ==3) {
    	  			try {
    	  		     	      	int[] rowPrint = masterTable2.getSelectedRows();
    	  		     	 		boolean row = true;
    	  						int lastCount = masterTable2.getSelectedRowCount();
    	  				    // With no rows selected, row is set to false before the call to
    	  				    // sePrintSPED.
    	  				    if(rowPrint.length==0)
    	  				    {
    	  				    	for(int i=0; i < lastCount; i++)
    	  					   {
    	  					       rowPrint[i]=i;
    	  					   }
    	  					    row = false;
    	  					   }
    	  				    String districtYear = "District: "+DISTRICT+"  Year: "+YEAR;
    	  				    String summary = ViewAllTableLabel.getText().toString();
    	  		     	        new sePrintSPED(masterTable2 , rowPrint, row, "BILLING SUMMARY", "", summary, districtYear, "seInputKIDMED", "", false);

    	  			  } catch (Exception ee) {
    	  			  	ee.printStackTrace();
    	  				String message = "Print Action Error: " + ee;
    	              	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    	  			  }
    	  		}
    	  	}
        };
      jmenuPrint.addActionListener(printListener);



  }
}
