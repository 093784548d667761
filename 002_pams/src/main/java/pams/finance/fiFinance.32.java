package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance  extends JFrame implements javax.swing.event.TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

  ////////////////////////////
  // Table variables
  JPanel myProgNamePanel = new JPanel();

  JPanel myTablePanel = new JPanel();

  JScrollPane myTblScroll = new JScrollPane();

  JTable myTable       = new JTable();

  Vector closeMonHeadersV = new Vector(1,1);

  // Table selection
  int colu;
  int row;


  ////////////////////////////
  // Table sort/update vars


  JLabel processLabel;

  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;
  miscTableHide myTblModel;
  TableModel model;
  String currentName;

  fiTableSorter tableSorter;

  JPanel alpha = new JPanel();

  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;

   showDialog myDialog;

  ///////////////////////
  // Misc utility vars

  String zipS;

  /**
   * Builds one row per fund as [fundno, fundbal]. A null fund number or balance becomes "0". A
   * null result set, or one that cannot be positioned, gives an empty vector.
   */
  Vector createFDList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    try {
      if (stusRS == null) {
     
      }
      else {
        try {
          // This probe call is separate so that a result set that cannot move to first returns an
          // empty list with no dialog. The outer catch shows a dialog instead.
          stusRS.first();
        }
        catch (Exception convertFirstEx) {

          System.out.println("Error 31: in 'createFDList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }
        if (stusRS.first()) {
        
          do {
            Vector colsV = new Vector(1,1);
            String fundno = stusRS.getString("glfundno");
            fundno = (fundno != null) ? fundno.trim() : "0";
            String fundbal = stusRS.getString("glfundbal");
            fundbal = (fundbal != null) ? fundbal.trim() : "0";

            colsV = new Vector(1,1);

            colsV.addElement(fundno);
            colsV.addElement(fundbal);
            returnV.addElement(colsV);
          }
          while(stusRS.next());
        }

      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 36: in 'createFDList', exception convertRSEx is:  " + convertRSEx);
      
      // Rows converted before the failure stay in the returned vector, so callers can get a
      // partial list.
      myDialog = new showDialog(this.getContentPane(), "Unable to convert funds information. 1Error: " + convertRSEx, true);
    }


    return returnV;
  }

 /**
  * Builds one row per key as [district, school, paydate]. Nulls become "".
  */
 Vector createKeyList(ResultSet stusRS) {

    Vector returnV = new Vector(1,1);
   
 try {

    if (stusRS == null) {

    }
    else {

      try {

        stusRS.first();

      }
      catch (Exception convertFirstEx) {

        System.out.println("Error 31: in 'createKeyList', exception convertFirstEx is:  " + convertFirstEx);

        return returnV;

      }

      if (stusRS.first()) {

        

        do {

          Vector colsV = new Vector(1,1);

          String dist = stusRS.getString("gldistrict");
          if (dist == null)
             dist = "";
          dist = dist.trim();
          String site = stusRS.getString("glschool");
          if (site == null)
             site = "";
          site = site.trim();

          String date = stusRS.getString("glpaydate");
          if (date == null)
             date = "";
          else {
             // Reorders "yyyy-mm-dd hh:mm:ss" into "mm-dd-yyyy" and drops the time part. A value
             // with fewer than three '-' parts throws here. The outer catch then ends the loop,
             // keeps the rows built so far and shows a dialog.
             StringTokenizer str = new StringTokenizer(date, "-");
             String y = str.nextToken();
             y = y.trim();
             String m = str.nextToken();
             m = m.trim();
             String d = str.nextToken();
             d = d.trim();
             StringTokenizer str2 = new StringTokenizer(d, " ");
             d = str2.nextToken();
             d = d.trim();
             date = m+"-"+d+"-"+y;
          }
          colsV = new Vector(1,1);
          colsV.addElement(dist);
          colsV.addElement(site);
          colsV.addElement(date);
          returnV.addElement(colsV);

        }
        while(stusRS.next());

      }

    }

  }
  catch (Exception convertRSEx) {

    System.out.println("Error 382: in 'createKeyList', exception convertRSEx is:  " + convertRSEx);

    myDialog = new showDialog(this.getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);


  }




    return returnV;
  }

  /*************************************************
   NOTE:  if any column contains a checkbox, the addElement() to the colsV must be set to a Boolean
   value, as done for the 'vefed1099' column.
   **************************************************/
  Vector createList(ResultSet stusRS, boolean prog) {

    Vector returnV = new Vector(1,1);

    try {

      if (stusRS == null) {

      }
      else {

        try {

          stusRS.first();

        }
        catch (Exception convertFirstEx) {

          System.out.println("Error 18: in 'createList', exception convertFirstEx is:  " + convertFirstEx);

          return returnV;

        }

        if (stusRS.first()) {

          String vendorNameS = "";
          String vendorNoS = "";
          String address1S = "";
          String address2S = "";
          String cityS = "";
          String stateS = "";
          String zipS = "";
          String zip4S = "";
         
          String areacodeS = "";
          String phoneS = "";
          String dist = "";
          String phoneextS = "";
          String faxareacodeS = "";
          String faxS = "";
          String supplierS = "";
          String fed1099 = "";
          String termcodeS = "";
          String currbalS = "";
          String classS = "";
          String miscS = "";
          String misc2S = "";
          String creditlimitS = "";
          String schoolS = "";

          // A placeholder row of 21 entries is always added first when the result set has rows.
          // Its Boolean sits at index 13, like the data rows, so a checkbox column stays typed
          // Boolean.
          Vector trialV = new Vector(1,1);

          Vector colsV = new Vector(1,1);

          trialV = new Vector(1,1);

          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          
          
          
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement(new Boolean(false));

          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");
          trialV.addElement("");


          returnV.addElement(trialV);

          // Set up progress bar
          if (prog)
             showProcessingMsg();
          // The row count comes from moving to last and reading its row number, which needs a
          // scrollable result set. The first() below rewinds before the loop.
          stusRS.last();
          int rows = stusRS.getRow();
          pbar.setMaximum(rows);

          int procCounter = 1;

          stusRS.first();

          do {

          // processLabel, processPanel and processPanel2 are only touched when prog is true, so
          // they must exist whenever prog is set.
          if (prog) {
             processLabel.setText(" Processing record " + procCounter + " of "+rows);
             processPanel2.repaint();

             pbar.setValue(procCounter);
             // Paints right away rather than queueing a repaint, so the bar can update while this
             // loop still holds the thread.
             processPanel.paint(processPanel.getGraphics());

             pbar.setStringPainted(true);
             procCounter++;
          }

            schoolS = MakeString(stusRS.getString("veschool"));
            dist  = MakeString(stusRS.getString("vedistrict"));
            vendorNoS  = MakeString(stusRS.getString("vevenno"));

             // Pad vendor number 
             int hund = vendorNoS.length();
             for (int i=hund; i<8; i++)
                 vendorNoS = "  "+vendorNoS;

            vendorNameS = MakeString(stusRS.getString("vevendor"));
            address1S  = MakeString(stusRS.getString("veaddress1"));
            address2S  = MakeString(stusRS.getString("veaddress2"));
            cityS  = MakeString(stusRS.getString("vecity"));
            stateS  = MakeString(stusRS.getString("vestate"));
            zipS  = MakeString(stusRS.getString("vezip"));
            zip4S  = MakeString(stusRS.getString("vezip4"));
            
            areacodeS  = MakeString(stusRS.getString("veareacode"));

            phoneS  = MakeString(stusRS.getString("vephone"));
            // Only exactly seven-digit numbers get a dash, so "5551234" becomes "555-1234". Other
            // lengths pass through unchanged.
            if (phoneS.length() == 7) {
               phoneS = phoneS.substring(0,3) + "-" + phoneS.substring(3);
            }
            phoneextS  = MakeString(stusRS.getString("vephoneext"));

            faxS  = MakeString(stusRS.getString("vefaxphone"));
            if (faxS.length() == 7) {
               faxS = faxS.substring(0,3) + "-" + faxS.substring(3);
            }
            faxareacodeS  = MakeString(stusRS.getString("vefaxareacode"));
            supplierS  = MakeString(stusRS.getString("vesupplierno"));
            
            fed1099 = "";
            if (stusRS.getBoolean("vefed1099") == true)
               fed1099 = "Y";
            
            termcodeS  = MakeString(stusRS.getString("vetermcode"));

            creditlimitS  = MakeString(stusRS.getString("vecreditlimit"));
            
            currbalS  = MakeString(stusRS.getString("vecurrbalance"));
            
            classS  = MakeString(stusRS.getString("veclass"));

            miscS  = MakeString(stusRS.getString("vemisc"));
            misc2S  = MakeString(stusRS.getString("vemisc2"));
        
            colsV = new Vector(1,1);

            colsV.addElement("");
            colsV.addElement(dist);
            colsV.addElement(schoolS);
            colsV.addElement(vendorNoS);
            colsV.addElement(vendorNameS);
            colsV.addElement(address1S);
            colsV.addElement(address2S);
            colsV.addElement(cityS);
            colsV.addElement(stateS);
            // The ZIP+4 suffix is joined only when present, giving "zip-zip4".
            if (!zip4S.equals(""))
               colsV.addElement(zipS+"-"+zip4S);
            else
               colsV.addElement(zipS);
            if (!phoneextS.equals(""))
               colsV.addElement(areacodeS+"-"+phoneS+"-"+phoneextS);
            else {
               if (!areacodeS.equals(""))
                  colsV.addElement(areacodeS+"-"+phoneS);
               else
                  colsV.addElement(phoneS);
            }
            if (!faxareacodeS.equals(""))
              colsV.addElement(faxareacodeS+"-"+faxS);
            else
               colsV.addElement(faxS);
            colsV.addElement(supplierS);
           
            // Reads the flag again as a Boolean because the checkbox column needs a Boolean, not
            // the "Y" string.
            if (stusRS.getBoolean("vefed1099") == true) 
               colsV.addElement(new Boolean(true));
            else
               colsV.addElement(new Boolean(false));
            colsV.addElement(termcodeS);
            colsV.addElement(creditlimitS);
            colsV.addElement(currbalS);
            colsV.addElement(classS);
            colsV.addElement(miscS);
            colsV.addElement(misc2S);
            colsV.addElement("");

           returnV.addElement(colsV);

          }
          while(stusRS.next());

        }
        else {
          // Returning here skips the dispose below. No progress dialog was opened on this path.
          return returnV;
        }

      }
       // Get rid of processing label
       try {
         // processDialog may be null or never shown when prog was false, so any exception here is
         // ignored.
         processDialog.dispose();
       }
       catch (Exception pDe){
       }

       
    } // end try
    catch (Exception convertRSEx) {

      // Any failure ends the loop. The rows gathered so far, including the placeholder, are still
      // returned, and no dialog is shown.
      System.out.println("Error 23: in 'createList', exception convertRSEx is:  " + convertRSEx);

      convertRSEx.printStackTrace();

    }

    return returnV;

  }
  
  /**
   * Rebuilds the whole table from tablesInfoV with closeMonHeadersV as headers. The old scroll
   * pane is removed and a new model, sorter, table and listeners are created on each call.
   */
  void createMonClose(Vector tablesInfoV) {
    
    try {

        // Table data
        
        try {
          // Removal fails quietly on the first call, when nothing has been added yet.
          myTablePanel.remove(myTblScroll);
          myTablePanel.remove(alpha);
        }
        catch (Exception scrollRmEx) {

        }
        myTable.removeAll();

        myTablePanel.revalidate();
        myTablePanel.repaint();

        myTblModel = new miscTableHide(tablesInfoV, closeMonHeadersV);

        myTblModel.setCellEdit(true);

        // The JTable sees the sorter, not myTblModel, so selected row indices refer to the
        // sorter's rows.
        tableSorter = new fiTableSorter(myTblModel);

        myTable = new JTable(tableSorter);
        myTable.getTableHeader().setReorderingAllowed(true);
        myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(myTable);

        currentName = this.getSite();
        JLabel nameL = new JLabel("Month Close Out Process", SwingConstants.LEADING);
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        nameL.setForeground(Color.red);
        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);

        myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myTable.setPreferredScrollableViewportSize(new Dimension(570, 400));

        //Listen for Keyboard commands
        myTable.addKeyListener(this);
        setColumnSizes28(0);

        // This overrides the SINGLE_INTERVAL_SELECTION set above, so only one cell row can be
        // selected.
        myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        if (ALLOW_ROW_SELECTION) { // true by default
            // model is the sorter, so edits come to this frame through the sorter's events.
            model = myTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myTable.getSelectionModel();

            rowSM.addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {

                    //Ignore extra messages.
                    if (e.getValueIsAdjusting())  {
                       return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (lsm.isSelectionEmpty()) {

                      System.out.println("No rows are selected.");

                    } else {

                      colu = myTable.getSelectedColumn();
                      row = myTable.getSelectedRow();

                    }

                }

            });

        }

        if (ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
            }

            ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();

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

                      // Column changes refresh row as well, so colu and row always describe the
                      // same cell.
                      colu = myTable.getSelectedColumn();
                      row = myTable.getSelectedRow();

                  }

               }

            });

        }

        if (DEBUG) {
            myTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {

                }

            });

        }

        // The table goes back in only after the old pane was removed, so one scroll pane at most
        // is present.
        myTablePanel.add(myTblScroll, BorderLayout.EAST);

        myTablePanel.revalidate();
        myTablePanel.repaint();


    }
    catch (Exception allEx) {
       
          System.out.println("in 'createMonTable', exception allEx is: "+allEx);

    }

  }
  
  
}
