package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.stFindBox;

/**<H4>Title</H4> seInputMedicaid.java<P>
 *
 * <H4>Description</H4> This program is the GUI for input
 * of student Medicaid information<P>
 */
public class seInputMedicaid extends JFrame
  implements MouseListener, PopupMenuListener{
    private DataLink dLink = null;
    public boolean flu = false;
    public boolean vision = false;
    private StringBuffer warningMsgService;
    private String YEAR = "";
    private String SCHOOL = "";
    private String DISTRICT = "";
    private String BILLNO = "";

    private String visionMessage = "";
    private String consultMessage = "";

    private boolean useKidmedNumber = false;
    private boolean useDHHFile = false;

    private int alter2 = 0;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    private int tempcol2 = 0;
    private int temprow2 = 0;

    private JTable tTable2;

    private JMenuBar MedicaidMenuBar = new JMenuBar();
    private JMenuItem jmenuNew = new JMenuItem("New");
    private JMenuItem jmenuAdjust = new JMenuItem("Adjust");
    private JMenuItem jmenuVoid = new JMenuItem("Void");
    private JMenuItem jmenuSave = new JMenuItem("Save");
    private JMenuItem jmenuPrint = new JMenuItem("Print");
    private JMenuItem jmenuQuit = new JMenuItem("Quit");
    private JMenu jfile = new JMenu("File");
    private JMenu jedit = new JMenu("Edit");
    private JMenu jtask = new JMenu("Tasks");
    private JMenu jtransmit = new JMenu("Transmit");
    private JMenu jhelp = new JMenu("Help");
    private JMenuItem jmenuConsult = new JMenuItem("Import Health Consultations");
    private JMenuItem jmenuFlu = new JMenuItem("Import Flu Vaccinations");
    private JMenuItem jmenuV = new JMenuItem("Import Vision & Hearing Screenings");
    private JMenuItem jmenuTransmit = new JMenuItem("Transmit");
    private JMenuItem jmenuHelp = new JMenuItem("Help");
    private JMenuItem jmenuTerms = new JMenuItem("Terms");
    private JMenu jmenuDefaults = new JMenu("Defaults");
    private JMenuItem jmenuDefaultSubmit = new JMenuItem("Default Submit/Receive");
    private JMenuItem jmenuDefaultClaim = new JMenuItem("Default Claim Info");
    private JMenuItem jmenuNumberFinder = new JMenuItem("Medicaid File Name");
    private JMenuItem jmenuSetup = new JMenuItem("Setup");

    private DavTimer davTimer;

    private JPopupMenu popup = null;
    private JMenuItem showRecord = null;
    private JMenuItem closeRecord = null;

    private JComboBox service3Combo = new JComboBox();
    private JTextField service4Field = new JTextField();

    private JPanel ViewAllTablePanel = new JPanel();

    private Master master;
    private ActionListener printListener;

  /* Adds row and column selection listeners to the view-all table.     *
   * Selecting a cell in column 0 offers to delete that student's records. */

  private void TableListenUpdateViewAll(JTable getTable){
  

      tTable2 = new JTable();
      tTable2 = getTable;
      tTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

// ROWLISTENER
        if (ALLOW_ROW_SELECTION) { // true by default
            ListSelectionModel rowSM = tTable2.getSelectionModel();// get the row selection from table
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow
                                           + " is now selected");

                  tTable2.setRowSelectionAllowed(true);

                    int col = tTable2.getSelectedColumn();
                    int row = tTable2.getSelectedRow();
                    tTable2.setEditingRow(row);
               

         String sidS = "";
            int i = alter2;

            System.out.println("row, col= " + row + "," + col);
            if (row != -1){
                Object sid = tTable2.getValueAt(row, 4);
                sidS = sid.toString();
            }


                tempcol2 = col;
                temprow2 = row;

                    }
                }
            });
        } else {
            tTable2.setRowSelectionAllowed(false);
        }


// COLUMNLISTENER


        if (ALLOW_COLUMN_SELECTION) { // true by default
            if (ALLOW_ROW_SELECTION) { // true by default
                //We allow both row and column selection, which
                //implies that we *really* want to allow individual
                //cell selection.
                tTable2.setCellSelectionEnabled(true);
            }
            tTable2.setColumnSelectionAllowed(true);
            ListSelectionModel colSM =
                tTable2.getColumnModel().getSelectionModel();// get the column selection from table
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                        
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol
                                           + " is now selected.");
            
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
            String sidS = "";


                        System.out.println("row, col= " + row + "," + col);
                        System.out.println("temprow2, tempcol2= " + temprow2 + "," + tempcol2);
            if (temprow2 != -1){
                Object sid = tTable2.getValueAt(temprow2, 4);
                sidS = sid.toString();
            }

            if (col == 0){
		boolean checkgrades = false;

                System.out.println("row = " + row + "    temprow2 = " + temprow2);
                String sidMore = tTable2.getValueAt(row, 1).toString();
                if (!sidMore.equals(""))
			sidMore = sidMore.trim();

// DELETE CODE WITH CONFIRMATION

  		
  			int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?", "Student Medicaid Information",
                                                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
  			if (response == JOptionPane.YES_OPTION) {

  				String UpdateS = "DELETE from medicaidservice WHERE mcservbillno = " + "'" + BILLNO + "'" +
		     		   		 " AND mcservsidno = " + "'" + sidS + "'" + " and mcservdistrict = " + "'" + DISTRICT + "'";
  				try {
  					Update(UpdateS);
  					UpdateS = "DELETE from medicaid WHERE mcbillno = " + "'" + BILLNO + "'" +
		     		   			 " AND mcsidno = " + "'" + sidS + "'" + " and mcdistrict = " + "'" + DISTRICT + "'";
  					Update(UpdateS);
  				}
  				catch (Exception exc) {System.out.println("Exception deleting record.");}

                        }

            int medcount = ViewAllTablePanel.getComponentCount();
            if (medcount > 0) {
                ViewAllTablePanel.remove(0);
                ViewAllTablePanel.repaint();
                jmenuPrint.removeActionListener(printListener);
            }
            ViewAllTableSetup();

            }

                    tempcol2 = col;
                    temprow2 = row;

                    }
                }
            });
        }
    }

    //end TableListenUpdateViewAll


    /*
     * Builds the popup menu for showing the given student record
     * or closing the popup.
     */
  private void popupSetup(final String currec) {

      //Create the popup menu.
      popup = new JPopupMenu();
      showRecord = new JMenuItem("Show Student Record");
      closeRecord = new JMenuItem("Close");
      popup.addPopupMenuListener(this);
      popup.add(showRecord);
      popup.addSeparator();
      popup.add(closeRecord);
      popup.setVisible(true);

      showRecord.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          setPatientFields2(currec);
          ServiceClear_actionPerformed(e);
          System.out.println("show record");
        }
      });

      closeRecord.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          System.out.println("close selected");
          popup.setVisible(false);
        }
      });


        } // end popupSetup

	//Runs an update statement, getting a connection first if there is none.
  private void Update(String UpdateS) {


  	try
  	{
  		if (dLink == null) {
                  getConnection();
          }
  		dLink.executeUpdate( UpdateS, true );
  		System.out.println( "UpdateS= " + UpdateS );
  	}
  	catch( java.sql.SQLException e )  {
  		SQLException ex = e;
  		while (ex != null)
  		{
  			String message3 = "SQL Exception: " + "Update " + ex.getMessage();
  			ex = ex.getNextException();
  			System.out.println( message3 );
  		}
  	}
  }

    /*
			 *   This method sets up the menu bar for the window.
			 */
    private void menuBarSetup() {

      // Add listeners
      jmenuNew.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          New_actionPerformed(e);
        }
      });
      jmenuAdjust.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Adjust_actionPerformed(e);
        }
      });
      jmenuVoid.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Void_actionPerformed(e);
        }
      });
      jmenuSave.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Save_actionPerformed(e);
        }
      });
      jmenuQuit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Quit_actionPerformed(e);
        }
      });

      // Add the items to the file menu
      jfile.add(jmenuNew);
      jfile.add(jmenuAdjust);
      jfile.add(jmenuVoid);
      jfile.addSeparator();
      jfile.add(jmenuPrint);
      jfile.addSeparator();
      jfile.add(jmenuSave);
      jfile.add(jmenuQuit);

      jmenuDefaultSubmit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          DefaultSubmit_actionPerformed(e);
        }
      });
      jmenuDefaultClaim.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          DefaultClaim_actionPerformed(e);
        }
      });

      // Add defaults menu to edit menu
      jmenuDefaults.add(jmenuDefaultSubmit);
      jmenuDefaults.add(jmenuDefaultClaim);

      // Add the items to the edit menu
      
      jmenuSetup.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          doSetup();
      int viewCount = ViewAllTablePanel.getComponentCount();
            if (viewCount > 0) {
                 ViewAllTablePanel.remove(0);
                 ViewAllTablePanel.repaint();
                 jmenuPrint.removeActionListener(printListener);
            }
ViewAllTableSetup();
        }
      });

      jmenuNumberFinder.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          GetNumberFinderPanel nnPanel = new GetNumberFinderPanel();
        }
      });

      jedit.add(jmenuDefaults);
      jedit.add(jmenuSetup);
      jedit.add(jmenuNumberFinder);


      jmenuTransmit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Transmit_actionPerformed(e);
        }
      });
      // Add items to the transmit menu
      jtransmit.add(jmenuTransmit);

      // Add items to the task menu
      jtask.add(jmenuConsult);
      jtask.add(jmenuV);
      jtask.add(jmenuFlu);
      jmenuConsult.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          flu = false;
          vision = false;
          try{
            doConsults();
          }catch(ParseException ex){
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
          }
        }
      });
      jmenuFlu.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            flu = true;
            vision = false;
            try{
            doConsults();
          }catch(ParseException ex){
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
          }
        }
      });
      jmenuV.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          flu = false;
          vision = true;
          GetVHPanel vhPanel = new GetVHPanel();
        }

      });
      jmenuTerms.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          Terms_actionPerformed(e);
        }
      });
      jmenuHelp.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          HelpButton_actionPerformed(e);
        }
      });
      // Add items to the help menu
      jhelp.add(jmenuHelp);
      jhelp.add(jmenuTerms);

      // Add menus to the menu bar
      MedicaidMenuBar.add(jfile);
      MedicaidMenuBar.add(jedit);
      MedicaidMenuBar.add(jtask);
      MedicaidMenuBar.add(jtransmit);
      MedicaidMenuBar.add(jhelp);

            // Add Time & Date to MenuBar.
            JPanel jpnlTime = new JPanel();
            JLabel DateLabel = new JLabel();
            JLabel TimeLabel = new JLabel();
            DateLabel.setForeground(Color.black);
            TimeLabel.setForeground(Color.black);
            davTimer = new DavTimer(DateLabel,TimeLabel);
            davTimer.start();
            jpnlTime.add(DateLabel);
            jpnlTime.add(TimeLabel);
            JPanel jpnlTimer = new JPanel();
            jpnlTimer.setLayout(new BorderLayout());
            jpnlTimer.add(jpnlTime,"East");
            MedicaidMenuBar.add(jpnlTimer);

            MedicaidMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    /* **************************************
     * Method that goes through all the methods for
     * importing consultations from the DHH or Unisys file.
     *
     */
    private void doConsults() throws ParseException, ParseException{
           
           this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

           consultMessage = "";
           if (useKidmedNumber) {
                System.out.println("usekidmednumber");

            // Checks to be sure you selected the right service bill number.
            if (BILLNO.equals(checkBillNo())) {
                if (!checkBillNoForNurseConsultType(BILLNO)) {
                    System.out.println("bill no not equal");
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }

          System.out.println("check bill no for consult type is good");


          System.out.println(" file Name for loading Consultations: " + readDHHFileName());

          if (!useDHHFile) {

            readUnisysFile(readDHHFileName());
            int serv3count = ViewAllTablePanel.getComponentCount();
            System.out.println("new serv3count = " + serv3count );
            if (serv3count > 0) {
                    ViewAllTablePanel.remove(0);
                    ViewAllTablePanel.repaint();
            }
            ViewAllTableSetup();

            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          else {
	    
            readDHHForConsults(readDHHFileName());

	    int serv3count = ViewAllTablePanel.getComponentCount();
	    System.out.println("new serv3count = " + serv3count );
	    if (serv3count > 0) {
	    	ViewAllTablePanel.remove(0);
	    	ViewAllTablePanel.repaint();
            }
          ViewAllTableSetup();

          this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }
           }
           else {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            showErrorDlg("You do not have \"Use Kidmed Number\" selected on\nthe setup box.  You must have this selected in order\nto file Nurse Consultations.");
              		return;
           }


    } // end doConsults

    // Methods to handle vision and hearing screenings.
    private void doScreenings() throws ParseException, ParseException{
      
           this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
           
           visionMessage = "";


           if (useKidmedNumber) {
                System.out.println("usekidmednumber");

            // Checks to be sure you selected the right service bill number.
            if (BILLNO.equals(checkBillNo())) {
                if (!checkBillNoForVisionHearingType(BILLNO)) {
                    System.out.println("bill no not equal");
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }

          System.out.println("check bill no for hearing vision type is good");

          if (!useDHHFile) {

            readUnisysFile(readDHHFileName());
            int serv3count = ViewAllTablePanel.getComponentCount();
            if (serv3count > 0) {
                    ViewAllTablePanel.remove(0);
                    ViewAllTablePanel.repaint();
            }
            ViewAllTableSetup();

            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          else {

            readDHHForConsults(readDHHFileName());

	    int serv3count = ViewAllTablePanel.getComponentCount();
	    if (serv3count > 0) {
	    	ViewAllTablePanel.remove(0);
	    	ViewAllTablePanel.repaint();
            }
          ViewAllTableSetup();

          this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

          }


           }
           else {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            showErrorDlg("You do not have \"Use Kidmed Number\" selected on\nthe setup box.  You must have this selected in order\nto file Vision and Hearing screenings.");
              		return;
           }


    } // end doScreenings

    /* Opens the stFindBox student list and loads the      *
     * chosen student into the patient fields.             *
    */
   private void New_actionPerformed(ActionEvent e){

        try{

            stFindBox findBox = new stFindBox(master, "Student List", YEAR, SCHOOL, DISTRICT, this);

                String currec = "" + findBox.getList();

                setPatientFields(currec);
          ServiceClear_actionPerformed(e);   

        } catch(Exception ee){
             ee.printStackTrace();
            String message = "Find 1 Error: " + ee + " while trying to open stFindBox";

            JOptionPane.showMessageDialog(null,
                                          message,
                                         "Error",
                                         JOptionPane.ERROR_MESSAGE);
        } // end try

    } // end New_actionPerformed

    /* If field is not null it trims blank space    *
     * if null sets value to empty string.          *
     * used as an inside check for fields           *
     */
    private String makeString(String temp) {
            if (temp == null) { temp = ""; }
            else {temp = temp.trim(); }
            
            return temp;
    }

    private String makeStringNullIfBlank(String temp) {
    System.out.println("In makeStringNullIfBlank");
            if (temp != null)
                temp = temp.trim();

            return temp;
    }

    private String makeString(String temp, String warning) {
            if (temp == null)
            { temp = ""; }
            else
            {  temp = temp.trim(); }
            if (temp.equals("") && !warning.equals(""))
            {  warningMsgService.append(warning + "is a required field. Please enter information and select Save Service again.\n"); }
            return temp;
    }

    /* Copies the price part (from the "$" on) of the selected service into the price field. */
    private void setPrice(){
        try{
          Object itemSelected = service3Combo.getSelectedItem();
            if (itemSelected != null) {
              String price = itemSelected.toString();
              int position = price.indexOf("$");
              if (position > 0) {
                price = price.substring(position);
                service4Field.setText(price);
              }

            }

        }
        catch(Exception pe){
           System.out.println("Price Exception: " + pe.getMessage());
          }
    }

} //end class
