package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.TableSorter;

import resource.ResourceManager;

/**
 * Frame showing district sales per product, with a column header table, a row header table and a
 * totals table around the main grid; it also prints mass invoices through JasperReports.
 */
public class DistrictSalesSchedule extends JFrame implements Runnable
    {

     private JCheckBox changeCB=new JCheckBox();
    private Connection con=null;
    Vector printColsV=new Vector(1,1);
    private PamsUtilities pamsu=new PamsUtilities(this);
    private String invoicenumber="";
    private JCheckBox includeCallK=new JCheckBox();
    private JCheckBox includeSpedK=new JCheckBox();
        /**
         * Pixel height per district row used to size the main table's viewport; for example 10
         * districts give 16.39 * 10 = 163.9, cut to 163.
         */
        double cellHeight =16.39;
        private int lastRow=0;
        
        private Vector districtV=new Vector(1,1);
        private Vector projectV=new Vector(1,1);
        private JPanel jPanel1 = new JPanel();
        private JTextField TrueField=new JTextField();
        private CellDialog CD=new CellDialog();
        private Color panelbg= new Color(102, 153, 153);
	private JTable  DistrictSalesHeader = new JTable(model2);
        public TableSorter sorter = new TableSorter(model);
        public JTable DistrictSalesTable = new JTable( sorter );
        private JTable TotalsTable=new JTable(model3);
        private JScrollPane TableScroll;
        private boolean FirstTable=true;
	private JScrollPane AllScroll;
        private JTextField TotalsT=new JTextField();
        private JTextField TotalsT2=new JTextField();
        private JTextField TotalsT3=new JTextField();
        int lastSelectedRow=-1;
        int lastSelectedColumn=-1;
        private boolean passed=false;
        private int selectedRow;
        private int selectedColumn;
        private Master master;
        private String Cost="";
        private JTable headTable = new JTable(headModel);
        private JScrollPane HeaderScroll;
        private String CurrentYear="";
        private String CurrentSchool="";
        private JTable rowHeaderTable = new JTable(rowModel);
        private JScrollPane HeaderScroll2;
        private ResourceManager rm=new ResourceManager();

    private int mainTableSelectedRow=0;
    String mainDistrict ="";

        /**
         * Prints up to four invoice groups for the districts picked in the dialog. All four use
         * the same INVOICE.jasper, and each gets its own label parameters. A group with no rows
         * makes no PDF and opens no viewer.
         */
        private void multiDialog()
          {

          Vector tabledata;
          DistrictSalesDistrictPicker dsdp=new DistrictSalesDistrictPicker(con,this,false);
          String districts=dsdp.getFormatString();
          System.out.println("districts = " + districts);

          // One header set serves every group, so each load method must return rows in the same
          // column order.
          Vector newHeaders=create_headers_for_jasper();
          
         // Support group: the license label is blank, so only the support side is labelled.
         tabledata=loadSupportTable(0,0,districts,"ANNUAL SUPPORT INVOICE");
         JTable jasperTable=new JTable(tabledata,newHeaders);
         if(tabledata.size() > 0 )
         {
          try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            
            parameters.put("licenseLabel","");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            // The name is "mass-", then the invoice number, then the time stamp. Spaces become
            // underscores because the name is also handed to rsyncFile. The file is written to the
            // working directory.
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {
                  // A failed export is only reported, and the steps below still run, so rsyncFile
                  // may get a missing or partial file.
                  JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             // The time stamp has one-second resolution. This pause makes the next group's file
             // name differ from this one.
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {
            e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }     
          
         // License group is a one-time cost: the support label is blank and a subtitle is added.
         tabledata=loadLicenseTable(0,0,districts,"NEW PRODUCT INVOICE");
         if(tabledata.size() > 0 )
         {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","");
            parameters.put("subtitle","(One Time Cost)");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {e.printStackTrace();
            }
          catch(InterruptedException ie)
            {}
         }
         
       // The SPED invoice is printed only while its checkbox is clear. When the box is ticked,
       // this group is skipped.
       if(!includeSpedK.isSelected())
         {
         // The last argument is a quoted SQL-style list of project names.
         tabledata=loadSPEDTable(0,0,districts,"JC SPED INVOICE","'JC SPED'");
         if(tabledata.size() > 0 )
           {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {
            e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }
         } /// End of JC SPED printing
         
       // Same rule as SPED: JCALL and JEM print only while includeCallK is clear.
       if(!includeCallK.isSelected())
         {
         tabledata=loadProjectTable(0,0,districts,"JCALL INVOICE","'JCALL','JEM'");
         if(tabledata.size() > 0 )
           {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }
         }

             }

        /**
         * Builds the grid on the first call only. Later calls keep the existing tables and just
         * put the scroll pane and the totals fields back on the emptied panel.
         */
        void SetTable()
        {

            jPanel1.removeAll();
            
            if(FirstTable)
            {
                
                // Only used to build MultiColumnHeads, which nothing below reads. The visible
                // headers come from setHeadTableColumns.
                String[] ProjectNames = {"DISTRICT","JCAMPUS","Supp","DB","Integrator","JC SPED","JSBLC","JEDIT","JSTAFF","JPERS"
                        ,"JFUNDS","JTEST","JGRADE","SUITE","JLUNCH","Hardware","Network","ARCH","LLITE","SUITE","","",""
                        ,"Totals"};
                
                String[][] MultiColumnHeads={ProjectNames};
                
                DistrictSalesHeader.setBorder(BorderFactory.createLoweredBevelBorder());
                int width= (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
             
             setHeadTableColumns();         
             sorter.addMouseListenerToHeaderInTable(DistrictSalesTable);
 
                headTable.setPreferredScrollableViewportSize(new Dimension(width-100,20));
                  rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(90,1120));
                DistrictSalesHeader.setPreferredScrollableViewportSize(new Dimension(width-100,75));
                // The viewport height tracks the number of districts loaded when the table is
                // first built. It is not resized on later calls.
                int size = districtV.size();
                double height =cellHeight * size;
                int heighti = (int) height;
                DistrictSalesTable.setPreferredScrollableViewportSize(new Dimension(width,heighti));
                TotalsTable.setPreferredScrollableViewportSize(new Dimension(width,1436));
                JPanel SalesTablePanel=new JPanel(new BorderLayout());
                HeaderScroll=new JScrollPane(headTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                HeaderScroll2=new JScrollPane(rowHeaderTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                // The inner panes never scroll. AllScroll does all the scrolling, and the header
                // panes are moved to match it.
                TableScroll=new JScrollPane(DistrictSalesTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

                AllScroll=new JScrollPane(SalesTablePanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

                DistrictSalesHeader.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                TotalsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                headTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                // Every table uses a row height of 18 so that rows line up with the row header
                // table beside them.
                DistrictSalesTable.setRowHeight(18);
                DistrictSalesHeader.setRowHeight(18);
                TotalsTable.setRowHeight(18);
                rowHeaderTable.setRowHeight(18);
                DistrictSalesHeader.setRowMargin(3);
                TotalsTable.setRowMargin(3);
                CreateDistrictSalesTable();
                TrueField.setEditable(false);
                addSelectionListener();

                // right click records the clicked column for printing
                DistrictSalesTable.addMouseListener(new MouseAdapter() {
                    // Each right click appends the column, so duplicates are kept in printColsV.
                    public void mouseClicked(MouseEvent e) {

                        if (e.getButton() == MouseEvent.BUTTON3)
                            {
                                      Point point = e.getPoint();
                                    int row = DistrictSalesTable.rowAtPoint(point);
                                    int col = DistrictSalesTable.columnAtPoint(point);
                                    System.out.println("Row = "+row + "    Col: " +col);
                                    printColsV.addElement(col);
                                    DistrictSalesTable.revalidate();
                                    DistrictSalesTable.repaint();
                           }
                    }
                });

                // Listen for column selections.
                DistrictSalesTable.setColumnSelectionAllowed(true);
                DistrictSalesTable.setCellSelectionEnabled(true);

                ListSelectionModel rowSM2 = DistrictSalesTable.getSelectionModel();
                rowSM2.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //ignore extra messages
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        selectedRow=lsm.getMinSelectionIndex();
                        // Row 0 never becomes lastRow or mainDistrict, so selecting the first row
                        // does not change the current district.
                        if(selectedRow>0) { lastRow=selectedRow;  mainTableSelectedRow=selectedRow; 
                            mainDistrict=(String)DistrictSalesTable.getValueAt(selectedRow,0);
                           
                           }
                        selectedColumn = DistrictSalesTable.getSelectedColumn();
                        System.out.println(selectedColumn);
                        if(selectedColumn==0)
                        {
                            System.out.println("Getting district: "+DistrictSalesTable.getValueAt(selectedRow,selectedColumn));
                            // This dialog is created but never shown.
                            new JDialog(DistrictSalesSchedule.this,true);
                        }
                        // Columns 0 and 1 only refresh the number for the last chosen row. They
                        // return before totals are recomputed and before a cell dialog opens.
                        if(selectedColumn>-1 && selectedColumn<2){
                            if(lastRow>0) Update_DistrictSalesTableNumber(lastRow);
                            return;}
                        try{
                            Do_Total_Table();
                            DO_FINAL_TOTAL();
                         }
                            catch(Exception exc)
                            {
                               displayError(exc);
                            }
                        // The passed flag blocks re-entry. clearSelection below fires this
                        // listener again, and without the flag a second CellDialog would open.
                        if(!passed && selectedRow>-1 && selectedColumn >1)
                        {
                            passed=true;
                            // Column 1 holds the district count that is passed to the dialog with
                            // the cost.
                            String districtCount=DistrictSalesTable.getValueAt(selectedRow,1).toString();
                            // even rows take the cost from header row 1, odd rows from header row 2
                            if(selectedRow==0 || selectedRow%2==0)
                            {
                                Object temp=DistrictSalesHeader.getValueAt(1,selectedColumn);
                                Cost=temp.toString();
                            }
                            else
                            {
                                Object temp=DistrictSalesHeader.getValueAt(2,selectedColumn);
                                Cost=temp.toString();
                            }

                          CD=new CellDialog(changeCB,districtV,projectV,DistrictSalesSchedule.this,"",true,CurrentYear,CurrentSchool,con,master);
                          CD.Fill_Dialog(selectedRow,selectedColumn,districtCount,Cost);
                          // CellDialog is modal here, so the lines after this wait until it
                          // closes.
                          CD.setVisible(true);
                            passed=false;
                            lastSelectedRow=selectedRow;
                            lastSelectedColumn=selectedColumn;
                            if (lsm.isSelectionEmpty()) {
                                return;
                                //no rows are selected
                            } else {
                                // Clearing lets the same cell be clicked again to reopen the
                                // dialog. It also fires this listener again while passed is still
                                // false, but with no selection the row and column are -1, so no
                                // dialog opens.
                                DistrictSalesTable.getSelectionModel().clearSelection();
                        }
                    }
                        }//end of if
                });
                AllScroll.getViewport().removeAll();
                AllScroll.setBackground(panelbg);
                // keep the column header and row header tables in step with the main scroll pane
                AllScroll.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                    public void adjustmentValueChanged(final AdjustmentEvent me) {
                         // The value is in pixels. HeaderScroll shows the same columns, so the
                         // same offset keeps them aligned.
                         int horizontalPercent = (int) (AllScroll.getHorizontalScrollBar().getValue());
                         HeaderScroll.getHorizontalScrollBar().setValue(horizontalPercent);
                }
            });
            AllScroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(final AdjustmentEvent me) {
                     // The row header pane has the same row height, so copying the pixel offset
                     // keeps the district names level with their rows.
                     int verticalPercent =(int) (AllScroll.getVerticalScrollBar().getValue());
                     HeaderScroll2.getVerticalScrollBar().setValue(verticalPercent);
                }
            });

               // These bounds are fixed pixels. The row header sits left of the grid, and the
               // column header sits above it with the same width-100 span.
               HeaderScroll2.setBounds(10,8,80,450);
               HeaderScroll.setBounds(90,5,width-100,25);
               AllScroll.setBounds(90,25,width-100,425);
               // Cleared before setRowHeaderColumn so this block never runs again, even if a later
               // step throws.
               FirstTable=false;
               setRowHeaderColumn();
               // The header rows go above the district rows and the totals go below them, so all
               // three scroll together in AllScroll.
               SalesTablePanel.add(DistrictSalesHeader,BorderLayout.NORTH);
               SalesTablePanel.add(TableScroll,BorderLayout.CENTER);
               SalesTablePanel.add(TotalsTable,BorderLayout.SOUTH);
               AllScroll.setViewportView(SalesTablePanel);
               AllScroll.getHorizontalScrollBar().setUnitIncrement(15);
               AllScroll.getVerticalScrollBar().setUnitIncrement(15);
               jPanel1.add(HeaderScroll);
               jPanel1.add(HeaderScroll2);

            }
            if(AllScroll!=null)
            {
                try
                {
                    // Removing it first means that after the panel is emptied or rebuilt, the
                    // scroll pane is present exactly once.
                    jPanel1.remove(AllScroll);
                }catch(Exception e){e.printStackTrace();}
            }
            jPanel1.add(AllScroll);

            // The totals labels and fields are placed again on every call because removeAll at the
            // top cleared them.
            PAMSLabel TotalTotals=new PAMSLabel("Total Item All Districts:","scDistrictTotals",false,true);
            TotalTotals.setBounds(10,456,145,17);
            jPanel1.add(TotalTotals);
            TotalsT.setBounds(155,456,90,20);
            jPanel1.add(TotalsT);

            PAMSLabel TotalTotals2=new PAMSLabel("Total Support All Districts:","scDistrictTotals",false,true);
            TotalTotals2.setBounds(270,456,150,17);
            jPanel1.add(TotalTotals2);

            TotalsT2.setBounds(425,456,90,20);
            jPanel1.add(TotalsT2);

            PAMSLabel TotalTotals3=new PAMSLabel("   Total For All Districts:","scDistrictTotals",false,true);
           TotalTotals3.setBounds(530,456,150,17);
            jPanel1.add(TotalTotals3);

            TotalsT3.setBounds(685,456,90,20);
            jPanel1.add(TotalsT3);

            jPanel1.setVisible(true);

        }
        /**
         * Returns a time stamp with hours on a 12-hour clock and no AM/PM mark. A file made at
         * 02:15:30 in the morning and one made at 02:15:30 in the afternoon on the same day get
         * the same stamp, 021530.
         */
        private String getDateTime() {
    	Date testDate = new Date() ;	    			
    	SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy-hhmmss") ;
    	String dateStr = sdf.format(testDate) ;
    	return dateStr ;
            }

}
