package pams.communications;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class cmannounce extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
    DataLink dlink;
    JPanel myProgNamePanel;
    Vector districtVectorV, siteVectorV;
    Vector appVector, msgVector;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog, setupDial;
    JPanel processPanel, processPanel2;
    showDialog myDialog;

    boolean discipineFlag, absentFlag, eventFlag, createFlag;

    /**
     * Opens a non-modal dialog, so the caller keeps running while it is shown and can update
     * processLabel and pbar. The bar runs 0 to 500, so progress values must be scaled to that
     * range.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = getSize();
        processDialog.setLocation(
                (frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);

        // setBounds replaces the size and centred location set above, so the dialog always appears
        // at 200,300 with size 400x100.
        processDialog.setBounds(200, 300, 400, 100);
        // Closing the frame is disabled while processing is shown, and nothing in this method
        // restores it.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        processDialog.setVisible(true);
        processDialog.show();

    }


    public void District() {

        // Either condition admits any non-null value, so the filter keeps only non-null districts.
        // The empty string can still come back, and the builder trims and stores it as is.
        String queryS = "select distinct spdistrict from sponsor where (spdistrict is not null OR spdistrict != '')";
        ResultSet tmpRS = getStus(queryS);
        districtVectorV = createDistrictList(tmpRS);

    }

    /**
     * Each list builder calls first() before reading, so the order of these two calls does not
     * matter even though they share one cursor.
     */
    public void Mess() {

        // the same result set feeds both lists
        String queryS = "select distinct chmsg from callsch";
        ResultSet tmpRS = getStus(queryS);
        msgVector = createMessageList(tmpRS);
        appVector = createApplicationList(tmpRS);

    }

    public void Site() {

        // Same filter as for districts. Only null schools are left out.
        String queryS = "select distinct spschool from sponsor where (spschool is not null or spschool != '')";
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);

    }

    /**
     * Builds one row per district for a table-style model: each element is a one-element Vector
     * holding the trimmed name, with null stored as "". A null or empty result set, or one that
     * cannot rewind, gives an empty Vector.
     */
    Vector createDistrictList(ResultSet stusRS) {
        // build vector/list of districts from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            // first() is tried on its own here so a result set that cannot scroll back ends with
            // an empty list and no dialog. The first() in the if below then rewinds again before
            // reading.
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) dist = "";
                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "Unable to convert districts numbers. 4Error: " + convertRSEx,
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Same shape as the district list, one one-element row per school. It relies on the result set
     * from getStus being already positioned, and rewinds it with first().
     */
    Vector createSiteList(ResultSet stusRS) {
        // build vector/list of schools from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) site = "";
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "Unable to convert school numbers. 6Error: " + convertRSEx,
                    true);
            return returnV;
        }
        return returnV;
    }



    /**
     * Keeps the first character of each message that is longer than one character. Messages of
     * zero or one character become " ". Only a code equal to the one on the previous row is
     * skipped, so duplicates that are not next to each other stay. For rows "Absent", "Alert",
     * "X", "Bell" the result is "A", " ", "B".
     */
    Vector createApplicationList(ResultSet stusRS) {
        // build vector/list of application codes (first letter of longer messages) from resultset,
        // skipping a code equal to the one just before it
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                // k starts as "0", so a first row whose code is "0" is not added.
                String k = "0";
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("chmsg");
                    if (site == null) site = " ";
                    site = site.trim();
                    site = site.length() > 1 ? site.substring(0,1) : " ";
                    if(!site.equals(k)){
                        colsV = new Vector(1, 1);
                        colsV.addElement(site);
                        returnV.addElement(colsV);
                    }
                    k = site;

                } while (stusRS.next());
            }
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "No students found",
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Yields exactly one row per result row, so its positions line up with the rows read. A
     * one-character message is kept as is, and anything else, including null, becomes " ". For
     * rows "A", "Bell", "" the result is "A", " ", " ".
     */
    Vector createMessageList(ResultSet stusRS) {
        // build vector/list of one-letter messages from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("chmsg");
                    if (site == null) site = " ";
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    site = site.length() == 1 ? site : " ";
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createMessage3List', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "No students found",
                    true);
            return returnV;
        }
        return returnV;
    }


    /**
     * Returns the result set already on its first row only when it has at least one row. It
     * returns null when the query fails, when there are no rows, or when first() throws. Callers
     * must handle null, and the builders above do so by returning empty lists.
     */
    ResultSet getStus(String query) {
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                myRS = dlink.executeQuery(newQuery, false);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }
            try {
                // A false from first() means no rows and falls through to the null return below.
                // Only an exception reaches this handler.
                if (myRS.first()) return myRS;
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";


                // The dialog is attached to setupDial, so setupDial has to exist before a query
                // can fail here.
                myDialog = new showDialog(
                        setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(
                    setupDial.getContentPane(),
                    "Unable to complete query. \n 27Error: " + RSEx, true);
            return myRS;
        }
        String msg = "No records were found for:\n\n";


        return null;
    }

    /**
     * Leaves exactly one blank entry at index 0 and selects it. This happens whether or not the
     * loaded box already held "", so no choice is preselected.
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

    /**
     * The table and column listener methods are deliberately left empty. They are here only to
     * satisfy the interfaces.
     */
    public void valueChanged(ListSelectionEvent e) {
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

    /**
     * Each command retitles the frame, replaces the name label, runs its setup, then sets its own
     * mode flag and clears the other three. The flags change only after setup returns, so a setup
     * that throws leaves the previous mode's flags in place.
     */
    public class MenuItemHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();

            // Commands are matched as exact strings, spelling included, so they must match the
            // menu items' action commands character for character.
            if(cmd.equals("Events Annoucements")){

                setTitle("Event Annoucement Master                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Event Annoucement Master List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup();
                    eventFlag = true;
                    discipineFlag = absentFlag = createFlag = false;

                } catch (Exception ex) {
                    System.out.println("Error45 occur during announcements : " + ex);
                }
            } else
            if(cmd.equals("Daily Absentees & Skips")){

                setTitle("Attendance Master                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Attendance Master List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup2();
                    absentFlag = true;
                    discipineFlag = eventFlag = createFlag = false;

                } catch (Exception ex) {
                    System.out.println("Error45 occur during absentees : " + ex);
                }
            } else
            if(cmd.equals("Daily Discipline Calls")){

                setTitle("Discipline Phone System                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Discipline Phone System List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup3();
                    discipineFlag = true;
                    absentFlag = eventFlag = createFlag = false;

                } catch (Exception kl) {
                    System.out.println("Error46 occure during discipline : " + kl);
                }
            } else
            if(cmd.equals("Send Messages to Phone Center")){

                setTitle("Phone System                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Phone System", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup4();
                    createFlag = true;
                    discipineFlag = absentFlag = eventFlag = false;

                } catch (Exception kl) {
                    System.out.println("Error46 occure during discipline : " + kl);
                }
            }
        }
    }

}
