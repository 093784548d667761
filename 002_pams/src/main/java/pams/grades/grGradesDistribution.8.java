package pams.grades;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Helpers for rounding grade values, normalising and displaying dates, building
 * a progress dialog, fetching records, and loading combo boxes, plus empty
 * listener callbacks for table and mouse events.
 */
public class grGradesDistribution extends JFrame implements
        TableColumnModelListener, 
        TableModelListener, MouseListener {

    private String getVersion() {

        return "08.01.2014 DEV";

    }

    private DataLink dLink;
    String dateTO;
    String dateFROM;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JDialog setupDial;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;

    /**
     * Keeps at most one decimal place, working on the decimal text. Two or fewer decimal digits
     * are returned unchanged, so 2.45 stays 2.45. With three or more, the tenths digit is raised
     * only when the hundredths digit is above 5. For example, 2.456 gives 2.4, 2.466 gives 2.5,
     * and 2.966 carries into the integer to give 3.
     */
    public float round(float num) {
        {
            String numS = String.valueOf(num);
            StringTokenizer str = new StringTokenizer(numS, ".");
            // A value with no '.' in its text skips the rounding and is parsed back as is.
            if (str.countTokens() > 1) {
                String one = str.nextToken();
                String hold = str.nextToken();
                if (hold.length() > 2) {
                    int roun = Integer.parseInt(String.valueOf(hold.charAt(1)));
                    if (roun > 5) {
                        int first = Integer.parseInt(String.valueOf(hold.charAt(0)));
                        if (first < 9) {
                            first++;
                            numS = one + "." + String.valueOf(first);
                        } else {
                            numS = String.valueOf(Integer.parseInt(one) + 1);
                        }
                    } else {
                        numS = one + "." + String.valueOf(hold.charAt(0));
                    }
                } else {
                    numS = one + "." + hold;
                }
            }
            float ret = Float.parseFloat(numS);
            return ret;
        }
    }

    /**
     * Normalises the field's text to a year-month-day string, writes it back into the field and
     * stores it. A bare 6 digit entry is read as MMddyy and an 8 digit entry as MMddyyyy. For
     * example, "01152014" becomes "2014-01-15" before parsing.
     */
    public void showDate(JTextField datetxt, int ss) {

        String curDateStr = datetxt.getText();
        StringTokenizer datefix;

        //check for numbers entered
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        // After the 6 digit case the text is 8 characters long, so this branch cannot fire on it a
        // second time.
        if (curDateStr.length() == 8) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if(curDateStr !=null)
         curDateStr = curDateStr.trim();
        
        GetADate newDate = new GetADate(curDateStr);
      
        String newDateStr = newDate.UsersInputDate;

        if(newDateStr == null)
            newDateStr = "";

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        
        
        // The formatted string must hold three '/' separated parts, or nextToken throws
        // NoSuchElementException.
        datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();

        String dates = year + "-" + month + "-" + datefix.nextToken();

        finDateStr = dates;

        // Date validation is switched off
        boolean dateCheck = false;

        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));

            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);

            datetxt.setText(finDateStr);

        } else {
            datetxt.setText(finDateStr);
        }

        // A value of 1 stores the result as dateTO, 2 stores it as dateFROM, and any other value
        // only updates the field.
        if (ss == 1) {

            dateTO = finDateStr;

        } else if (ss == 2) {

            dateFROM = finDateStr;
        }
    }

    /**
     * The dialog is non-modal, so the caller keeps running while it shows. The pbar and
     * processLabel fields let the caller report progress.
     */
    private void showProcessingMsg() {

        processDialog = new JDialog(this, "Records", false);

        Container tempCon = processDialog.getContentPane();

        tempCon.setLayout(new BorderLayout());

        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, "Center");

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // Progress is counted out of 500 steps.
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, "Center");

        processDialog.setResizable(false);

        // This replaces the size and centred location set above, leaving the dialog 400x100 at the
        // fixed point (200, 300).
        processDialog.setBounds(200, 300, 400, 100);
        // This is called on the frame, not the dialog. A value of 0 is
        // WindowConstants.DO_NOTHING_ON_CLOSE, so the frame ignores its close button from here on.
        setDefaultCloseOperation(0);

        processDialog.setVisible(true);
    }

    /**
     * Returns today's date as yyyy-MM-dd in the default time zone and locale.
     */
    private String getLDate() {

        java.lang.String repdate = null;
        java.lang.String currdate = null;
        java.lang.String dateformat = "yyyy-MM-dd";
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();

        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Returns the result set positioned on its first row, or null when the query fails or returns
     * no rows. Failures are printed to standard output.
     */
    ResultSet getStus(String query) {
        String newQuery;
        ResultSet getStusRS = null;

        try {
            String queryS = "";

            queryS = query;


            try {
                newQuery = queryS;
                getStusRS = dLink.executeQuery(newQuery, false);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                return null;
            }

            try {

                // first() both checks that there is a row and moves the cursor to it, so callers
                // can read the current row straight away.
                if (getStusRS.first()) {
                    return getStusRS;
                }
            } catch (Exception processRSEx) {

                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);


                String msg = "ERROR - No records were found for:\n\n";
                // setupDial must already exist here, because its content pane is the parent of the
                // message.
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);

                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);

            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);

            return getStusRS;
        }

        String msg = "No records were found for:\n\n";

        return null;
    }

    /**
     * Loads the box for the given code and makes a single blank entry the first, selected item.
     * removeItem drops only the first blank it finds before the new one is inserted.
     */
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }
}
