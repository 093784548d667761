package pams.finance;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance extends JFrame
    implements TableColumnModelListener,
               ListSelectionListener,
               MouseListener,
               TableModelListener,
               KeyListener,Printable {

    JPanel             myProgNamePanel          = new JPanel();
    JPanel             myDetailPanel            = new JPanel();
    JScrollPane        myDetailScroll           = new JScrollPane();
    JTable             myDetail                 = new JTable();
    Vector yearTblHeadersV        = new Vector(1,1);


    JLabel        processLabel;
    JProgressBar        pbar                     = new JProgressBar();
    JDialog       processDialog;
    JPanel         processPanel;
    JPanel         processPanel2;

    miscTableHide       myDetailModel;
    TableModel model;
    String             currentName;
    String             dateOut;
    
    fiTableSorter tableSorter;
    
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;

    showDialog         myDialog;
    String DistFROM = "00";

String scFROM = "";

  int colu;
  int row;

    /**
     * Builds one eight-cell row per record: date, vendor, reference, account, description, PO,
     * check number, balance. A Total row follows, with its label under the PO column and the sum
     * under the balance column. This order must match yearTblHeadersV.
     */
    Vector createDetailList2(ResultSet stusRS) {
        double total = 0.0;
        Vector              returnV                = new Vector(1,1);
        try {
            if (stusRS != null) {

            try {
                // first() throws on a forward-only result set. Such a set yields an empty list
                // here. The last()/getRow() count below needs a scrollable set.
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'createDetailList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first() == true) {
                //its ok
            } else {
                // With no records the list is returned empty, without a Total row. A null result
                // set instead gets only the Total row, holding getChop(0.0).
                return returnV;
            }
            String desc = "";
            String po = "";
                this.showProcessingMsg();
                // Jumping to the last row gives the record count for the progress bar, so the
                // cursor must be moved back with first() before the loop.
                stusRS.last();
                int rows = stusRS.getRow();
                this.pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                do {
                    processLabel.setText(" Processing record "+procCounter+" of "+rows);
                    processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    // repaint() only queues a paint. Painting directly makes the progress text
                    // show while this loop keeps running.
                    processPanel.paint(processPanel.getGraphics());
                    this.pbar.setStringPainted(true);


                    procCounter++;

                    Vector              colsV                = new Vector(1,1);
                    String bal = this.getChop(stusRS.getDouble("glfundbal"));
		    // The total is summed from the same chopped string that is shown in the row, so the
		    // Total row agrees with the displayed balances.
		    total += Double.parseDouble(bal);
                    String ref = stusRS.getString("glrefno");
			    ref = (ref != null) ? ref.trim() : "";
		    String ckno = stusRS.getString("glckno");
			   ckno = (ckno != null) ? ckno.trim() : "";
		    po = stusRS.getString("glponumber");
			    po = (po != null) ? po.trim() : "";
		    String type = stusRS.getString("glttype");
			    type = (type != null) ? type.trim() : "";

		    String account = stusRS.getString("glaccount");
				account = (account != null) ? account.trim() : "";

                        // scFROM and DistFROM are passed as they stand at call time. Their
                        // defaults are "" and "00".
                        desc = this.getDesc(account, scFROM, DistFROM);
		
		    String venno = stusRS.getString("glvenno");
			    venno = (venno != null) ? venno.trim() : "";

		    // the pay date is stored as y-m-d (with an optional time part) and shown as m-d-y
		    String date = stusRS.getString("glpaydate");
                        if (date == null) {
                            date = "";
                        } else {
                            // A date with fewer than three '-' parts throws here. The outer catch
                            // then returns only the rows built so far, with no Total row.
                            StringTokenizer str = new StringTokenizer(date,"-");
                            String y = str.nextToken();
                            y = y.trim();
                            String m = str.nextToken();
                            m = m.trim();

                            String d = str.nextToken();
                            d = d.trim();
                            // The day token may carry a time after a space. Only the part before
                            // the space is kept, so "y-m-d hh:mm:ss" becomes "m-d-y".
                            StringTokenizer str2 = new StringTokenizer(d," ");
                            d = str2.nextToken();
                            d = d.trim();
                            date = m + "-" + d + "-" + y;
                        }


			colsV = new Vector(1,1);
                        
			colsV.addElement(date);		
			colsV.addElement(venno);
			colsV.addElement(ref);
			colsV.addElement(account);
			colsV.addElement(desc);
			colsV.addElement(po);		    
			colsV.addElement(ckno);
			
                        colsV.addElement(bal);
			returnV.addElement(colsV);

                    } while (stusRS.next());
                    processDialog.dispose();

            }

            Vector ttl = new Vector(1,1);
                        ttl.addElement("");			
			ttl.addElement("");
			ttl.addElement("");
			ttl.addElement("");
			ttl.addElement("");
			ttl.addElement("Total:");		    
			ttl.addElement("");
		ttl.addElement(getChop(total));
			returnV.addElement(ttl);

        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'createDetailList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
        }
        return returnV;
    }


void createDetailReport(Vector tablesInfoV, int title) {
    int k = 0;

    try {
        for (k = 0; k < tablesInfoV.size(); k++) {
            System.out.println(" k : " + tablesInfoV.elementAt(k));
        }
        try {
            // The first call has no scroller attached yet, so a failed remove is ignored.
            myDetailPanel.remove(myDetailScroll);
        } catch (Exception scrollRmEx) {
            //no scroller attached- ok (when removing)
        }
        myDetail.removeAll();

        myDetailPanel.revalidate();
        myDetailPanel.repaint();


        // A new model, sorter and table are built on every call rather than refilling the old
        // table.
        myDetailModel = new miscTableHide(tablesInfoV,yearTblHeadersV);
        myDetailModel.setCellEdit(true);
        tableSorter = new fiTableSorter(myDetailModel);

        myDetail = new JTable(tableSorter);
        myDetail.getTableHeader().setReorderingAllowed(true);
        myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(myDetail);
        currentName = getSite();
        setTitle("Funds Management System" + "       " + "Site: " + currentName + "    " + "Date: " + dateOut + "   Ver:" + Version()  );

        JLabel nameL;
        if(title == 1){
                nameL = new JLabel("Yearly Revenue Detail Journal",JLabel.LEADING) ;
     } else if (title == 2){
                nameL = new JLabel("Monthly Revenue Detail Journal",JLabel.LEADING) ;
        } else if (title == 3){
                nameL = new JLabel("Yearly Revenue Summary",JLabel.LEADING) ;

        } else {
                nameL = new JLabel("Monthly Revenue Summary",JLabel.LEADING) ;
        }
        myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        nameL.setForeground(Color.red);
        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        myDetailScroll = new JScrollPane(myDetail,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myDetail.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height - 200 ));
        myDetail.addKeyListener(this);
        // Titles 3 and above are the summary layouts and get the other column sizing.
        if(title >= 3){
          	setColumnSizes17(0);  	
        } else {
            setColumnSizes7(2);
        }

       // This replaces the single-interval mode set above, so only one row can be selected.
       myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (this.ALLOW_ROW_SELECTION) {
            model = myDetail.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myDetail.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }



                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected.");
                    } else {
                        colu = myDetail.getSelectedColumn();
                        row = myDetail.getSelectedRow();
                        // Selecting a cell in view column 2 opens the detail window for the
                        // account read from view column 0 of that row, passing the same title
                        // through.
                        if (colu == 2 )
                                        {
                                String account = myDetail.getValueAt(row, 0).toString();
                            try {
                                DetailWindow(account, title);
                            } catch (Exception ie) {
                          System.out.println("Error detail: " + ie);
                            }
                        }
                    }
                }
            });
        }
        if (this.ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
            }
            ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }

                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected.");
                    } else {

                        // colu and row are shared with the row listener, so they always hold the
                        // latest selection from either listener.
                        colu = myDetail.getSelectedColumn();
                        row = myDetail.getSelectedRow();
                    }
                }
            });

        }

        if (this.DEBUG) {
            myDetail.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                }
            });
        }
        myDetailPanel.add(myDetailScroll);
        myDetailPanel.revalidate();
        myDetailPanel.repaint();

    } catch (Exception allEx) {
        System.out.println("in 'createScreensTable34', exception allEx is: " + allEx);
    }
}


    Vector createDistrictList(ResultSet stusRS) {
        Vector              returnV                = new Vector(1,1);
        try {
            if (stusRS == null) {
                return returnV;
            }

            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first() == true) {
                //its ok
            } else {
                return returnV;
            }

            Vector              colsV                = new Vector(1,1);
            // The first entry is a blank placeholder, so real districts start at index 1 and the
            // list has one more entry than there are records.
            colsV.addElement("    ");
            returnV.addElement(colsV);
            do {
                colsV                = new Vector(1,1);
                String dist = stusRS.getString("spdistrict");
                       dist = (dist != null) ? dist.trim() : "";
                colsV.addElement(dist);
                returnV.addElement(colsV);
                
            } while (stusRS.next());
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createDistrictList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
        }
        return returnV;
    }

}
