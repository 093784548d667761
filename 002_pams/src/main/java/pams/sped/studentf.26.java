package pams.sped;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observer;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import pams.misc.DataLink;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {

    DataLink dlink = null;
    private int nextRefnum;
    private ResultSet rsID;
    private ResultSet rs2;
    private ResultSet rs; // sped database table
    // need result set is used to determine if we requeried the results
    // used by the last,next,back and search opts buts (state id ,name,SSN)
    // if requeried then we need to scroll ahead again
    private boolean needResultSet = true;
    private boolean placeHolder = false;
    private String nextSidno;
    private String sequery;
    private String searchStr = "";
    private String beforeRec = "";
    private boolean newStuFlag = false;
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private PrintStream ps;

    // tabs
    private JPanel jpnlDemo;
    private JPanel jpnlStuParent;
    private JPanel jpnlAddress;
    private JPanel jpnlReferral;
    private JPanel jpnlEvaluation;
    private JPanel jpnlIEP;
    private JLabel jlblJurisdictionReleasedDate;
    private JPanel jpnlSupServices;
    private JPanel jpnlESYP;
    private JPanel jpnlESYPServices;
    private JPanel jpnlUserPanel;
    private JLabel jlblFullName;
    private JLabel jlblActionDue;
    private JLabel jlblIDNum;
    private JLabel jlblRefNum;
    private String schooldist = "";
    private String sedistOption = "";
    private String schoolNumber = "700";
    private String presentDatabaseS = "CURRENT";

    private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String ASOFDATE = "";


    private void jbtnSetupActionPerformed(ActionEvent evt) {

        checkForChanges(evt);
        jlblJurisdictionReleasedDate.setText("");

        clearTab(jpnlDemo);
        clearTab(jpnlStuParent);
        clearTab(jpnlAddress);
        clearTab(jpnlReferral);
        clearTab(jpnlEvaluation);
        clearTab(jpnlIEP);
        clearTab(jpnlSupServices);
        clearTab(jpnlESYP);
        clearTab(jpnlESYPServices);
        clearTab(jpnlUserPanel);

        jlblFullName.setText("");
        jlblActionDue.setText("");
        jlblIDNum.setText("");
        jlblRefNum.setText("");

        searchStr = "";
        beforeRec = "";

        setupOpts();
    }

    private void jbtnSearchNameActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        try {
            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null) {
                nextSidno = nextSidno.trim();
            }

            nextRefnum = rsID.getInt("serefernum");


            if (needResultSet) {
                // the result set is used to determine if we are page scrolling before a search by name
                exQuery(sequery);
            }



            //		select one student record
            SearchStu ss = new SearchStu(this, true, rsID, "");
            ss.setVisible(true);
            boolean onRec = rsID.first();
            while (onRec) {
                String checkedID = rsID.getString("sesidno").trim();

                if (checkedID.equals(ss.selectID)) {
                    int refnum = ss.referralnum;
                    int dbrefnum = rsID.getInt("serefernum");
                    String ssn = rsID.getString("sestateidnum").trim();
                    String recNumber = rsID.getString("recnum").trim();
                    if (checkedID.equals(ss.selectID) && refnum == dbrefnum) //select ok, but there may be more
                    {
                        exQuerySped(checkedID, refnum);

                        exQuery2(checkedID, ssn, refnum, recNumber);
                        displayRecord(rs, rs2);

                        break;
                    }

                }
                onRec = rsID.next();
            }

            if (ss.lname == null) {
                rsID.beforeFirst();

                getPlace();
            }

        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error Name", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnSearchStateIDActionPerformed(ActionEvent evt) {
        boolean onRec = false;
        boolean found = false;
        Object list[] = null;
        int i = 0;

        checkForChanges(evt);

        setCursor(waitc);

        try {
            if (needResultSet) {
                exQuery(sequery);
            }


            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null) {
                nextSidno = nextSidno.trim();
            }

            nextRefnum = rsID.getInt("serefernum");


            String options = "";
            if (schoolNumber.equals("700"))
            {
                options = " WHERE sedistrict = '" + schooldist + "' ";
            } else {
                options = " WHERE seschool = '" + schoolNumber + "' " + sedistOption;
            }

            String sidquery = "Select sestateidnum, serefernum, sesidno, recnum from specialed " + options + "AND sedatabase = '" + presentDatabaseS + "' order by sestateidnum";

            exQuery(sidquery);
            rsID.last();
            int rows = rsID.getRow();

            list = new Object[rows];
            onRec = rsID.first();
            while (onRec) {
                String stateid = rsID.getString("sestateidnum");
                int refnum = rsID.getInt("serefernum");
                stateid = stateid + "  # " + refnum;
                list[i] = stateid;
                onRec = rsID.next();
                i++;

            }

            SearchNums searchnums = new SearchNums(this, true, list);
            searchnums.setVisible(true);

            exQuery(sequery);


            onRec = rsID.first();
            if (searchnums.chosen != null) {

                while (onRec) {
                    String tempID = rsID.getString("sestateidnum");
                    if (tempID != null) {
                        tempID = tempID.trim();
                    }

                    int dbrefnum = searchnums.referralnum;
                    int refnum = rsID.getInt("serefernum");
                    String recNumber = rsID.getString("recnum").trim();

                    if (searchnums.chosen.equals(tempID) && dbrefnum == refnum) {
                        String sidno = rsID.getString("sesidno").trim();

                        exQuerySped(sidno, refnum);

                        exQuery2(sidno, tempID, refnum, recNumber);
                        displayRecord(rs, rs2);
                        found =
                                true;
                        break;

                    }

                    onRec = rsID.next();
                }
            } else //Used for click on cancel (i.e. searchnums.chosen = null)
            {
                found = true;
                rsID.beforeFirst();

                getPlace();
            }

            setCursor(defc);

            if (!(found)) {
                String message =
                        "This student was not found.";
                JOptionPane.showMessageDialog(null,
                        message);


                rsID.beforeFirst();

                getPlace();
            }

        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }

    }

    private void jbtnLastActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {
                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }

            }

            rsID.last();

            String sidno = rsID.getString("sesidno").trim();
            int refnum = rsID.getInt("serefernum");
            String ssn = rsID.getString("sestateidnum").trim();
            String recNumber = rsID.getString("recnum").trim();

            String lastquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
            rs = dlink.executeQuery(lastquery, false);
            exQuerySped(sidno, refnum);

            exQuery2(sidno, ssn, refnum, recNumber);
            displayRecord(rs, rs2);



            setCursor(defc);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnPrevActionPerformed(ActionEvent evt) {

        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {

                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
                rsID.next();


            }

            if (rsID.previous()) {
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                String prevquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                rs = dlink.executeQuery(prevquery, false);
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);




                setCursor(defc);
            } else {
                rsID.first();
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);

                setCursor(defc);
            }
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnNextActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        setCursor(waitc);
        try {

            if (needResultSet) {

                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
                if (placeHolder) {
                    getPlace();
                }
            }

            if (rsID.next()) {

                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                String nextquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                rs = dlink.executeQuery(nextquery, false);
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);


                setCursor(defc);
            } else {
                rsID.last();
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);

                setCursor(defc);
            }


        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error = Next", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnFirstActionPerformed(ActionEvent evt) {

        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {
                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
            }

            rsID.first();

            String sidno = rsID.getString("sesidno").trim();
            int refnum = rsID.getInt("serefernum");
            String ssn = rsID.getString("sestateidnum").trim();
            String recNumber = rsID.getString("recnum").trim();


            String firstquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
            rs = dlink.executeQuery(firstquery, false);
            exQuerySped(sidno, refnum);

            exQuery2(sidno, ssn, refnum, recNumber);
            displayRecord(rs, rs2);



            setCursor(defc);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception:" + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }

        }

    }

    // Moves rsID forward to the remembered student and referral number
    private void getPlace() {
        try {
            do {
                if (!rsID.next()) {
                    return;
                }
                String id = rsID.getString("sesidno").trim();
                int ref = rsID.getInt("serefernum");

                if (id.equals(nextSidno) && ref == nextRefnum) {
                    return;
                }
            } while (true);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception:" + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    public String getCurrentDate() {
        realDate.add(Calendar.SECOND, 3);



        dateform.applyPattern(dateformat);
        String currdate = dateform.format(realDate.getTime());

/************* If run with an ASOF date (yyyy-MM-dd...), use that date instead ****************/


        if (!(ASOFDATE.equals("")) && ASOFDATE.length() > 9) {
            String tempDate = ASOFDATE.substring(5, 7) + "/" + ASOFDATE.substring(8, 10) + "/" + ASOFDATE.substring(0, 4);
            currdate =
                    tempDate;
        }
        return (currdate);
    }
}
