package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements
TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

        Container tempCon;
        JPanel myDetailPanel = new JPanel();
        JTable myDetail = new JTable();
        String dateFrom;
        String dateTo;
        JDialog setupDial;
        ResultSet CentralQuery;
        ResultSet tmpRS;
        DataLink dlink = null;
        boolean first;
        String monthS = "";
        Color yellowColor = new Color(250, 251, 206);
        Color panelbg = new Color(102, 153, 153);
        String EndDate;
        showDialog myDialog;
        JDialog setupDial1;
        String DistFROM = "00";
        String scFROM = "";
        Object number = "";

        //----------------------------------------------------------------------------------------------------------------
        //
        // METHODS THAT ARE LINKED TO OBJECTS
        //
        //----------------------------------------------------------------------------------------------------------------

        /**
         * Doubles single quotes so a value can be placed inside a quoted SQL literal.
         *
         * @param   value -- value to place in the query
         */
        private static String sqlText(Object value) {
            // String.valueOf turns a null value into the text null rather than failing, so a null
            // argument is matched as that literal word. Doubling quotes keeps the literal closed,
            // e.g. O'Neil becomes O''Neil.
            return String.valueOf(value).replace("'", "''");
        }

        /**
         * Displays account detail via medium of dialog window
         *
         * @param   account -- account to show the detail of
         * @param   type -- type of detail to show
         * @throws IOException
         */
        void DetailWindow(String account, int type) throws IOException{
        try {
            setupDial = new JDialog(this, "Account Detail", true);
            setupDial.setBackground (panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);

            tempCon.setLayout(new BorderLayout());

            Report(type, account);

            // Add the detail panel to the center of the dialog
            tempCon.add(myDetailPanel, BorderLayout.CENTER);

            // Show the dialog window
            setupDial.setBounds(50, 50, 700, 500);
            // The dialog is modal, so this call blocks until the user closes it.
            setupDial.show();
        } //end try
        catch (Exception setupEx) {
            System.out.println("in 'DetailWindowDialog', exception setupEx is:  " +
                setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                "Unable to show Detail List.\n " + "325Error:"
                     + setupEx, true);
        } // end catch
    } //end method


    /**
     * Checks to see if a vendor number exists in the database.
     *
     * @param   number -- vendor number passed in
     * @param   school -- school number passed in
     * @param   district -- district number passed in
     */
        boolean Exist(String number, String school, String district) {
            boolean existFlag = false;
            ResultSet trial = null;
            String queryS = "SELECT vevenno, veschool, vedistrict FROM vendor WHERE vevenno = '"
                    + sqlText(number) + "' AND (veschool IN( '"+ sqlText(school) + "','700',' ','') OR veschool is null) AND vedistrict = '" +
                        sqlText(district) + "' ";
            if (GetDebug()) {
                System.out.println(queryS);
            } //end if
            try {
                trial = dlink.executeQuery(queryS, false);
            } //end try
            catch (SQLException rsEx) {
                System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                existFlag = false;
            } // end catch (SQLException rsEx)
            // If the query threw, trial is still null, so first() throws and the flag stays false.
            // Any failure therefore reads as "does not exist".
            try {
                if (trial.first()) {
                    existFlag = true;
                }
                else {
                    existFlag = false;
                }
            }
            catch (Exception processRSEx) {
                System.out.println("in 'exist(number)', exception processRSEx is:  " +
                processRSEx);
            } //end catch
            return existFlag;
    }


    /**
     * Checks to see if an account number exists in the general ledger.
     *
     * @param   cat -- distribution/receipt
     * @param   number -- account number passed in
     * @param   school -- school number passed in
     * @param   district -- district number passed in
     * @param   tt -- transaction type
     */
   boolean Exist2(Object cat, String number, String school, String district, String tt) {
            boolean existFlag = false;
            ResultSet trial = null;
            String queryS="";
            // Only transaction type 00 accepts the wider school match (700, blank, empty or null).
            // Every other type, including a null tt, must match the school exactly.
            if("00".equals(tt)){
                queryS = "Select glaccount from gledger where glaccount = '"+ sqlText(number) + "'";
                queryS = queryS+ " and glcat ='"+ sqlText(cat) + "' and (glschool in( '"+ sqlText(school) + "','700',' ','') or glschool is null) and gldistrict = '"+ sqlText(district) + "'";
                queryS = queryS + " and glttype = '"+sqlText(tt)+"'";
            }else{
                queryS = "Select glaccount from gledger where glaccount = '"+ sqlText(number) + "'";
                queryS = queryS+ " and glcat ='"+ sqlText(cat) + "' and glschool = '"+ sqlText(school) + "' and gldistrict = '"+ sqlText(district) + "'";
                queryS = queryS + " and glttype = '"+sqlText(tt)+"'";
            }
            System.out.println(queryS);

            try {
                trial = dlink.executeQuery(queryS, false);
            } //end try
            catch (SQLException rsEx) {
                System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                existFlag = false;
            } // end catch (SQLException rsEx)
            // A failed query leaves trial null and the method returns false, the same as for an
            // account that is not found.
            try {
                if (trial.first()) {
                    existFlag = true;
                }
                else {
                    existFlag = false;
                }
            }
            catch (Exception processRSEx) {
                System.out.println("in 'exist(number)', exception processRSEx is:  " +
                processRSEx);
            } //end catch
            return existFlag;
    }


   /**
     * Checks to see if a ledger entry for a vendor, reference number and pay date exists in the database.
     *
     * @param   number -- vendor number passed in
     * @param   refno -- reference number passed in
     * @param   paydate -- pay date passed in
     */
        boolean Exist3(String number, Object refno , String paydate) {
            boolean existFlag = false;
            ResultSet trial = null;
            String queryS = "Select glvenno from gledger where glvenno = '"+ sqlText(number) + "'";
            queryS = queryS+ " and glrefno = '"+ sqlText(refno) + "' and glpaydate = '" + sqlText(paydate) + "'";
            System.out.println(queryS);
            try {
                trial = dlink.executeQuery(queryS, false);
            } //end try
            catch (SQLException rsEx) {
                System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                existFlag = false;
            } // end catch (SQLException rsEx)
            // A failed query leaves trial null and the method returns false, the same as for an
            // entry that is not found.
            try {
                if (trial.first()) {
                    existFlag = true;
                }
                else {
                    existFlag = false;
                }
            }
            catch (Exception processRSEx) {
                System.out.println("in 'exist3(number)', exception processRSEx is:  " +
                processRSEx);
            } //end catch
            return existFlag;
    }


    /**
     * Displays the monthly report via medium of dialog window
     *
     * @param reportV -- report rows to show
     * @throws IOException
     */
        void MonthlyView(Vector reportV) throws IOException{
        try {
            // setupDial is replaced on every call, and the Close listener disposes whichever
            // dialog the field holds at the time of the click.
            setupDial = new JDialog(this, "Monthly Report", true);
            setupDial.setBackground (panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);     tempCon.setLayout(new BorderLayout());
            createALTReport(reportV);
            System.out.println("This is my reportV : " + reportV);
            myDetailPanel.setBackground(panelbg);
            // Add the detail panel to the center of the dialog
            tempCon.add(myDetailPanel, BorderLayout.CENTER);
            UIButton print = new UIButton("Print", "Print Table");
            UIButton close = new UIButton("Close", "Close table and return to reconciliation");
            print.setBackground(panelbg);       close.setBackground(panelbg);
            // Create the button panel
            JPanel buttonPanel = new JPanel();
            buttonPanel.add(print);     buttonPanel.add(close);
            buttonPanel.setBackground(panelbg);
            // Add the buttons at the bottom of the dialog
            tempCon.add(buttonPanel, BorderLayout.SOUTH);
            close.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                }
            });
            print.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    String dateS = dateTo;  System.out.println(dateS + dateTo);
                    // The printed report takes EndDate as its end date. The dateTo value is only
                    // logged.
                    dateS = EndDate;
                    new fiPrintReport(myDetail,6,
                    dateS,dateFrom, getSite(),DistFROM);
                }
            });

            // Show the dialog window
            setupDial.setBounds(50, 50, 700, 500);
            // The dialog is modal, so this call returns only after Close or another dismissal.
            setupDial.show();
        } //end try
        catch (Exception setupEx) {
            System.out.println("in 'DetailWindowDialog', exception setupEx is:  " +
                setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                "Unable to show Detail List.\n " + "325Error:"
                     + setupEx, true);
        } // end catch
    } //end method


     /**
     * Displays the bank reconciliation report of non-clearing
     * transactions via medium of dialog window
     *
     * @param reportV -- report rows to show
     * @param ending -- passed on to the balancing of the books
     * @param datePast -- passed on to the balancing of the books
     * @throws IOException
     */
        void NonClearView(Vector reportV, String ending, String datePast) throws IOException{
        try {
            setupDial = new JDialog(this, "Bank Recon Monthly Report", true);
            setupDial.setBackground (panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);     tempCon.setLayout(new BorderLayout());
            createNonClearReport(reportV);
            System.out.println("This is my reportV : " + reportV);
            myDetailPanel.setBackground(panelbg);
            // Add the detail panel to the center of the dialog
            tempCon.add(myDetailPanel, BorderLayout.CENTER);
            UIButton print = new UIButton("Print", "Print Table");
            UIButton close = new UIButton("Close", "Close table and return to Reconiliation");
            UIButton balance = new UIButton("Balance", "Balance Bank/CheckBook");
            print.setBackground(panelbg);       close.setBackground(panelbg);
            balance.setBackground(panelbg);
            // Create the button panel
            JPanel buttonPanel = new JPanel();
            buttonPanel.add(print);     buttonPanel.add(close);
            buttonPanel.add(balance);   buttonPanel.setBackground(panelbg);
            // Add the buttons at the bottom of the dialog
            tempCon.add(buttonPanel, BorderLayout.SOUTH);
            close.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                }
            });
            print.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                // These are the four-letter text "null", not Java null references.
                String nul = "null";
                new fiPrintBank(myDetail, getSite(), nul, nul, nul, nul, monthS);
                }
            });
            balance.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The rows and dates given to this view are passed unchanged to the balancing
                    // step.
                    balanceBook(reportV, ending, datePast);
                }
            });

            // Show the dialog window
            setupDial.setBounds(50, 50, 700, 500);
            // The dialog is modal, so the Balance and Print actions run while it is open.
            setupDial.show();
        } //end try
        catch (Exception setupEx) {
            System.out.println("in 'DetailWindowDialog', exception setupEx is:  " +
                setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                "Unable to show Detail List.\n " + "325Error:"
                     + setupEx, true);
        } // end catch
    } //end method

    /**
     * handles query submission
     *
     * @param   Query
     */
        void Query(String Query){
            try{
                // On failure CentralQuery keeps whatever result it held before, so callers can
                // read a stale result.
                CentralQuery = dlink.executeQuery(Query, false);
            }
            catch(java.sql.SQLException ex)
            {System.out.println("(Query) Exception: " + ex);}
        }

        /**
     *  Presents a dialog window to enter the close-out account
     *  number to be used for a rollup.
     * @param total, amount of the zeroed out accounts that goes into the close-out account
     * @param yearS
     * @throws IOException
     */
    private void RollUp(double total, String yearS) throws IOException {
        try {
            // Create the dialog window for the close-out account
            setupDial1 = new JDialog(this, "New Account", true);
            setupDial1.setBackground (panelbg);
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            // Four rows, filled in the order they are added below: the two message lines, the
            // account entry row, and the button row.
            tempCon.setLayout(new GridLayout(4, 1));
            setupDial1.setBackground (panelbg);
            // Create the labels for the dialog window
            JLabel new1 = new JLabel("You have choosen to zero out some accounts.");
            // Double concatenation prints Double.toString form, e.g. 1500.0 shows as $1500.0 and
            // 15000000.0 as $1.5E7.
            JLabel new2 = new JLabel("$" + total + " needs to go into a Close-out account.");
            JLabel new3 = new JLabel("Close-out account number: ");
            new1.setForeground(yellowColor);
            new2.setForeground(yellowColor);	new3.setForeground(yellowColor);
            // A five-column field prefilled with two spaces.
            final JTextField num = new JTextField("  ", 5);
            JPanel k = new JPanel();    k.setBackground(panelbg);
            k.add(new3);
            k.add(num);
            JPanel one = new JPanel();
            JPanel two = new JPanel();
            JPanel southPanel = new JPanel();
            // Create the button that books the total to the close-out account
            UIButton okay = new UIButton("  Close  ", "Close window");
            okay.setBackground(panelbg);
            okay.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(ActionEvent io) {
                    String RecTmp = "";
                    double exist = 0;
                    String number= num.getText().toString().trim();
                    // The field starts as two spaces, which trim to empty, so an untouched field
                    // falls back to account 99900.
                    if (number.equals("")){
                        number = "99900";
                    }

                    // The dialog is disposed before any database work, so errors are reported
                    // through a separate message box rather than inside this window.
                    setupDial1.dispose();
                    String tpquery = "SELECT recnum, glentamt FROM gledger WHERE glaccount='"+ sqlText(number) + "' AND glpostdate = '"+ sqlText(yearS) + "' AND gldistrict = '"+sqlText(DistFROM)+"' AND glttype = '01' ";
                    // With no school selected the lookup matches the account in every school of
                    // the district, while an insert in that case stores an empty school.
                    if(!scFROM.equals(""))      tpquery = tpquery + " and glschool = '"+sqlText(scFROM)+"'";
                    try{
                        System.out.println("TPQuery = " + tpquery);
                        ResultSet tmpRS = dlink.executeQuery(tpquery, false);

                        // The loop always breaks after one pass, so it acts as an if: only the
                        // first matching row is read and any further rows for the same account are
                        // left as they are.
                        while(tmpRS.first()){
                            RecTmp = tmpRS.getString("recnum");
                            RecTmp = RecTmp!=null?(RecTmp.trim()):("");
                            // The new amount is the stored amount plus this rollup. For example,
                            // 250.0 already booked plus a total of 1500.0 gives 1750.0.
                            exist = tmpRS.getDouble("glentamt") + total;
                            System.out.println("exist = "+exist);
                            break;
                        }

                    }
                    catch(Exception e)
                    { 	e.printStackTrace();}

                    ResultSet rs1 = null;
                    ResultSet rs2 = null;

                    // RecTmp stays empty when no row matched, when the lookup failed, or when
                    // recnum was null, so each of these cases inserts new rows instead of
                    // updating.
                    if(RecTmp.equals("")){
                        // A new close-out account gets two rows: a type 00 row with no amount and
                        // a type 01 row carrying the total. Both are booked to month 07 with yearS
                        // as post and pay date. When scFROM is empty the school is stored as an
                        // empty string.
                        String query = "INSERT INTO gledger (glttype, gldistrict, glschool, glmonth, glaccount, glacctdesc, glfundno, glfundname, glpostdate, glpaydate ) VALUES ('00','"+ sqlText(DistFROM) +"', '"+sqlText(scFROM)+"', '07', '"+sqlText(number)+"', 'Close-Out', '"+sqlText(number)+"', 'Close-Out', '"+sqlText(yearS)+"','"+sqlText(yearS)+"')";
                        String query2 = "INSERT INTO gledger (glttype, gldistrict, glschool, glmonth, glaccount, glacctdesc, glfundno, glfundname, glpostdate, glpaydate, glentamt ) VALUES ('01','"+ sqlText(DistFROM) +"', '"+sqlText(scFROM)+"', '07', '"+sqlText(number)+"', 'Close_Out', '"+sqlText(number)+"', 'Close-Out', '"+sqlText(yearS)+"','"+sqlText(yearS)+"', '"+total+"')";
                      try {
                            dlink.executeUpdate(query, false);
                            dlink.executeUpdate(query2, false);
                      }
                      catch (Exception ion) {
                            System.out.println("ACCOUNT " + number + " Close-Out was not created.");
                            javax.swing.JOptionPane.showMessageDialog(fiFinance.this,
                                    "Account " + number + " Close-Out was not created.",
                                    "Error", javax.swing.JOptionPane.INFORMATION_MESSAGE);
                      }//end try
                    }
                    else{
                        // The amount is written as quoted text in the Double.toString form, e.g.
                        // '1750.0'.
                        String query = "UPDATE gledger SET glentamt = '"+exist+"' WHERE recnum='"+sqlText(RecTmp)+"' ";
                        try{
                             dlink.executeUpdate(query, false);
                        }
                        catch(Exception ion)
                        {
                            System.out.println("ACCOUNT " + number + " Close-Out was not created.");
                            javax.swing.JOptionPane.showMessageDialog(fiFinance.this,
                                    "Account " + number + " was not updated with closed amounts.",
                                    "Error", javax.swing.JOptionPane.INFORMATION_MESSAGE);
                        }
                    }

                    // This runs whether or not the insert or update succeeded, so the balances are
                    // always reloaded for the single period yearS.
                    dateFrom = yearS;   dateTo = yearS;
                    BeginBalance(false, false);
                }
            });


            // Add the components to the jpanel
            southPanel.add(okay);
            one.add(new1);		two.add(new2);
            tempCon.add(one);		tempCon.add(two);
            tempCon.add(k);		tempCon.add(southPanel);

            JLabel     blankLabel;
            blankLabel = new JLabel("     ");
            blankLabel.setBackground (panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground (panelbg);
            one.setBackground(panelbg);
            two.setBackground(panelbg);
            setupDial1.setBounds(175, 200, 350, 200);
            // The dialog is modal, so this call returns only after the Close button's work has
            // finished or the window is closed.
            setupDial1.show();
        } //end try
        catch (Exception setupEx) {
            System.out.println("in 'SpecialCode', exception setupEx is:  " +
                setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(),
                "Unable to show the special code screen. \n " +
                "23Error: " + setupEx, true);
        } // end catch
   } //end RollUp
}
