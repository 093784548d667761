package pams.health;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

/**
 * Window showing one student's health records: consultation, scoliosis, weight and medication
 * tables, plus a free-text log.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    private String SCHOOL = "";
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color lgtgreen = new Color(204, 255, 204);
    private Connection mycoconn = null;
    /**
     * Format used for every date cell: two-digit month, two-digit day, four-digit year.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private ResultSet stuRs = null;
    private Color red = Color.red;
    private Color brightgreen = Color.green;
    String userLogin = "";
    JPanel Consultation2Panel = new JPanel();
    JPanel Scoliosis2Panel = new JPanel();
    JPanel Weight2Panel = new JPanel();
    JPanel Medication2Panel = new JPanel();
    JTextArea LogField = new JTextArea();
    JTextField SidnoField = new JTextField();

    /**
     * Holds a string and shows it unchanged through toString. This lets a grade cell carry its own
     * type while displaying the plain text.
     */
    class ComboString
    {
        String str;

        ComboString(String str)
        {
            this.str = str;
        }

        @Override
        public String toString()
        {
            return str;
        }
    }

    private void ConsultationSetup()
    {
        //headers
        String stHeaders = "D, SCH, GR, DATE, TIME, REASON, ACTION TAKEN, NURSE, S, RECNUM";
        String stTooltip = "DELETE RECORD, SCHOOL, GRADE, DATE, TIME, REASON SEEN, ACTION TAKEN, NURSE, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);

        // column width multiplier depends on window width
        int w = this.getWidth();
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {2 * m, 6 * m, 4 * m, 11 * m, 8 * m, 25 * m, 25 * m, 15 * m, 2 * m, 8 * m};

        //column colors
        Color []colors =
            {red, white, white, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet coRs = null;

        try
        {
            // The student ID is trimmed before matching, so stray spaces in the field do not stop
            // the records from being found.
            String cosidno = SidnoField.getText().toString().trim();
            String coQuery =
                    "SELECT * FROM consultation where cosidno = ? "
                    + "ORDER BY coscreendate";
            System.out.println("coQuery= " + coQuery);
            // The connection is opened lazily on first use and then shared by every table setup.
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement cos = mycoconn.prepareStatement(coQuery);
            cos.setString(1, cosidno);
            coRs = cos.executeQuery();
            // row data
            String deleteS = "";
            String schS = SCHOOL;
            String gradeS = "";
            String dateS = "";
            String timeS = "";
            String reasonS = "";
            String actionS = "";
            String nurseS = userLogin;
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
            rowV.addElement(schS);
                    // The grade is wrapped in ComboString, so the cell holds a ComboString rather
                    // than a String but displays the same text through toString.
                    rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            rowV.addElement(timeS);
            rowV.addElement(reasonS);
            rowV.addElement(actionS);
            rowV.addElement(nurseS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            coRs.beforeFirst();

            while (coRs.next())
            {
                // Every field is reassigned on each pass, so nothing carries over from the
                // previous record. School and nurse come from the stored record, not from SCHOOL
                // or userLogin.
                schS = makeString(coRs.getString("coschool"));
                gradeS = makeString(coRs.getString("cograde"));
                java.util.Date tempDate = coRs.getDate("coscreendate");
                // A null date becomes an empty cell; any other date is shown as
                // month/day/four-digit year through displayf.
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                timeS = makeString(coRs.getString("cotime"));
                reasonS = makeString(coRs.getString("coreason"));
                actionS = makeString(coRs.getString("coaction"));
                nurseS = makeString(coRs.getString("conurse"));
                recnumS = makeString(coRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                // Element order must match the header, tooltip, width and color order: ten
                // columns, with the grade at index 2 and recnum last.
                rowV.addElement(deleteS);
                rowV.addElement(schS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);
                rowV.addElement(timeS);
                rowV.addElement(reasonS);
                rowV.addElement(actionS);
                rowV.addElement(nurseS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            coRs.close();
        }
        catch (Exception se)
        {
            System.out.println("Error in ConsultationSetup()");
            String message = "Exception in ConsultationSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
        // This runs even after an exception. If the failure happened before the blank row was
        // added, the table is built with no rows; otherwise it keeps the blank row plus whatever
        // records were read before the failure.
        BuildTable(dataV, headerV, tipsV, widths, colors, Consultation2Panel, "Consultation");
    }

    private void LogSetup()
    {
        ResultSet logRs = null;

        try
        {
            // The log is keyed by the student row stuRs currently points at, not by SidnoField as
            // the other tables are, so stuRs must already be positioned on a row before this runs.
            String logsidno = stuRs.getString("stsidno");
            if (logsidno != null)
            {
                logsidno = logsidno.trim();
            }
            System.out.println(logsidno);
            String logQuery =
                    "SELECT * FROM healthlog where helogsidno = ? "
                    + "ORDER BY helogdate";
            System.out.println("logQuery = " + logQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement logs = mycoconn.prepareStatement(logQuery);
            logs.setString(1, logsidno);
            logRs = logs.executeQuery();
            String line1;
            // row data
            String userS = "";
            String dateTimeS = "";
            String textS = "";
            String recnumS = "";
            // create vector of data
            logRs.beforeFirst();

            while (logRs.next())
            {
                recnumS = makeString(logRs.getString("recnum"));
                userS = makeString(logRs.getString("heloguser"));
                textS = makeString(logRs.getString("helogtext"));
                dateTimeS = makeString(logRs.getString("helogdate"));

                // Each log record produces a tab-separated header line (record number, date,
                // user), and then its text followed by a blank-line newline.
                line1 =
                        "Record#: "
                        + recnumS
                        + "\t\t  "
                        + dateTimeS
                        + "\t\t  "
                        + userS;
                // setText replaces the whole area, so whatever text() returns must already hold
                // the earlier records, or only the last record would remain visible.
                LogField.setText(text(line1, LogField));
                LogField.setText(text(textS, LogField) + "\n");
            }
            logRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in LogSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in LogSetup()");
        }
    }

    private void ScoliosisSetup()
    {
        //headers
        String stHeaders = "D, GR, DATE, PASS, RF, KM, F-UP 1, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, GRADE, DATE, PASS, REFFERRED TO PHYSICIAN, KID MED, FOLLOW UP DATE 1, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        // column width multiplier depends on window width
        int w = this.getWidth();
        // The scoliosis widths add up to 114 units, which is 798 px at m = 7 and 1026 px at m = 9.
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {4 * m, 4 * m, 11 * m, 7 * m, 7 * m, 7 * m, 11 * m, 55 * m, 4 * m, 4 * m};

        //column colors
        Color []colors =
            {red, lgtyellow, white, white, white, white, lgtgreen, lgtyellow, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet scRs = null;

        try
        {
            String scsidno = SidnoField.getText().toString().trim();
            String scQuery =
                    "SELECT * FROM scoliosis where slsidno = ? "
                    + "ORDER BY slscreendate";
            System.out.println("scQuery = " + scQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement scs = mycoconn.prepareStatement(scQuery);
            scs.setString(1, scsidno);
            scRs = scs.executeQuery();
            // row data
            String deleteS = "";
            String gradeS = "";
            String dateS = "";
            String passS = "";
            String rfS = "";
            String kmS = "";
            String followUpDate1S = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
                rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            // PASS, RF and KM are checkbox columns. The blank row starts them unchecked so that a
            // new record defaults to "not Y".
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(followUpDate1S);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            scRs.beforeFirst();
            while (scRs.next())
            {   
                gradeS = makeString(scRs.getString("slgrade"));
                java.util.Date tempDate = scRs.getDate("slscreendate");
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                passS = makeString(scRs.getString("slpass"));
                rfS = makeString(scRs.getString("slrf"));
                kmS = makeString(scRs.getString("slkm"));
                // tempDate is reused for the follow-up date. A null here clears followUpDate1S so
                // the previous record's date does not carry over.
                tempDate = scRs.getDate("slfollowdate");
                if (tempDate != null)
                {
                    followUpDate1S = displayf.format(tempDate);
                }
                else
                {
                    followUpDate1S = "";
                }
                followUpDate1S = makeString(followUpDate1S);
                commentsS = makeString(scRs.getString("slcomments"));
                recnumS = makeString(scRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);

                // Only an exact "Y" becomes true. Any other value, such as "y", "N" or whatever
                // makeString returns for a missing value, shows as an unchecked box.
                if (passS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (rfS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (kmS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                rowV.addElement(followUpDate1S);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            scRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in ScoliosisSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in ScoliosisSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Scoliosis2Panel, "Scoliosis");
    }

    private void WeightSetup()
    {
        //headers
        String stHeaders = "D, GR, DATE, AGE, HEIGHT, WEIGHT, PERCENTILE, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, GRADE, DATE, AGE, HEIGHT, WEIGHT, PERCENTILE, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        // column width multiplier depends on window width
        int w = this.getWidth();
        // The weight widths add up to 112 units, which is 784 px at m = 7 and 1008 px at m = 9.
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {4 * m, 4 * m, 11 * m, 9 * m, 9 * m, 9 * m, 9 * m, 49 * m, 4 * m, 4 * m};

        //column colors
        Color []colors =
            {red, lgtyellow, white, lgtgreen, lgtyellow, lgtyellow, white, lgtgreen, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet wtRs = null;

        try
        {
            String wtsidno = SidnoField.getText().toString().trim();
            String wtQuery =
                    "SELECT * FROM weight where wesidno = ? "
                    + "ORDER BY wescreendate";
            System.out.println("wtQuery = " + wtQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement wts = mycoconn.prepareStatement(wtQuery);
            wts.setString(1, wtsidno);
            wtRs = wts.executeQuery();
            // row data
            String deleteS = "";
            String gradeS = "";
            String dateS = "";
            String ageS = "";
            String heightS = "";
            String weightS = "";
            String percentS = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
                rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            rowV.addElement(ageS);
            rowV.addElement(heightS);
            rowV.addElement(weightS);
            rowV.addElement(percentS);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            wtRs.beforeFirst();

            while (wtRs.next())
            {
                gradeS = makeString(wtRs.getString("wegrade"));
                java.util.Date tempDate = wtRs.getDate("wescreendate");
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                ageS = makeString(wtRs.getString("weage"));
                heightS = makeString(wtRs.getString("weheight"));
                weightS = makeString(wtRs.getString("weweight"));
                percentS = makeString(wtRs.getString("wepercentile"));
                commentsS = makeString(wtRs.getString("wecomments"));
                recnumS = makeString(wtRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);
                rowV.addElement(ageS);
                rowV.addElement(heightS);
                rowV.addElement(weightS);
                rowV.addElement(percentS);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            wtRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in WeightSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in WeightSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Weight2Panel, "Weight");
    }

    private void MedicationSetup()
    {
        //headers
        String stHeaders = "D, MEDICATION/NEEDS, DOCTOR, AMT, DATE PRESCRIBED, START, END, M, T, W, TH, F, TIMES/DAY, TIME1, DISPENSE1, TIME2, DISPENSE2, TIME3, DISPENSE3, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, MEDICATION/NEEDS, DOCTOR, AMOUNT, DATE PRESCRIBED, START DATE, END DATE, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, TIMES/DAY, TIME1, DISPENSE1, TIME2, DISPENSE2, TIME3, DISPENSE3, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);

        //column widths
        int []widths =
            {28, 140, 70, 49, 70, 70, 70, 35, 35, 35, 35, 35, 35, 70, 70, 70, 70, 70, 70, 70, 28, 28};
        //column colors
        Color []colors =
            {red, lgtyellow, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, white, white, white, white, white, lgtgreen, lgtyellow, lgtyellow, white, white, lgtyellow, lgtyellow, lgtgreen, brightgreen, white};

        Vector dataV = new Vector(1, 1);
        ResultSet medRs = null;

        try
        {
            String medsidno = SidnoField.getText().toString().trim();
            String medQuery =
                    "SELECT * FROM medication where medsidno = ? "
                    + "ORDER BY medstart, medend";
            System.out.println("medQuery = " + medQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement meds = mycoconn.prepareStatement(medQuery);
            meds.setString(1, medsidno);
            medRs = meds.executeQuery();
            // row data
            String deleteS = "";
            String medS = "";
            String doctorS = "";
            String amountS = "";
            String prescribedS = "";
            String startS = "";
            String endS = "";
            String mondayS = "";
            String tuesdayS = "";
            String wednesdayS = "";
            String thursdayS = "";
            String fridayS = "";
            String timesDayS = "";
            String time1S = "";
            String dispense1S = "";
            String time2S = "";
            String dispense2S = "";
            String time3S = "";
            String dispense3S = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
            rowV.addElement(medS);
            rowV.addElement(doctorS);
            rowV.addElement(amountS);
            rowV.addElement(prescribedS);
            rowV.addElement(startS);
            rowV.addElement(endS);
            // The five weekday columns (M to F) are checkboxes. The blank row starts with every
            // day unchecked.
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(timesDayS);
            rowV.addElement(time1S);
            rowV.addElement(dispense1S);
            rowV.addElement(time2S);
            rowV.addElement(dispense2S);
            rowV.addElement(time3S);
            rowV.addElement(dispense3S);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);

            dataV.addElement(rowV);
            // create vector of data
            medRs.beforeFirst();

            while (medRs.next())
            {
                medS = makeString(medRs.getString("medname"));
                doctorS = makeString(medRs.getString("meddoctor"));
                amountS = makeString(medRs.getString("medamount"));
                java.util.Date tempDate = medRs.getDate("meddateprescribed");
                if (tempDate != null)
                {
                    prescribedS = displayf.format(tempDate);
                }
                else
                {
                    prescribedS = "";
                }
                prescribedS = makeString(prescribedS);
                // The start and end dates reuse tempDate. Each one is reset to empty on null so a
                // previous record's value cannot leak into this row.
                tempDate = medRs.getDate("medstart");
                if (tempDate != null)
                {
                    startS = displayf.format(tempDate);
                }
                else
                {
                    startS = "";
                }
                startS = makeString(startS);
                tempDate = medRs.getDate("medend");
                if (tempDate != null)
                {
                    endS = displayf.format(tempDate);
                }
                else
                {
                    endS = "";
                }
                endS = makeString(endS);
                mondayS = makeString(medRs.getString("medmonday"));
                tuesdayS = makeString(medRs.getString("medtuesday"));
                wednesdayS = makeString(medRs.getString("medwednesday"));
                thursdayS = makeString(medRs.getString("medthursday"));
                fridayS = makeString(medRs.getString("medfriday"));
                timesDayS = makeString(medRs.getString("mednumtimes"));
                time1S = makeString(medRs.getString("medtime1"));
                dispense1S = makeString(medRs.getString("meddispense1"));
                time2S = makeString(medRs.getString("medtime2"));
                dispense2S = makeString(medRs.getString("meddispense2"));
                time3S = makeString(medRs.getString("medtime3"));
                dispense3S = makeString(medRs.getString("meddispense3"));
                commentsS = makeString(medRs.getString("medcomments"));
                recnumS = makeString(medRs.getString("recnum"));

                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                rowV.addElement(medS);
                rowV.addElement(doctorS);
                rowV.addElement(amountS);
                rowV.addElement(prescribedS);
                rowV.addElement(startS);
                rowV.addElement(endS);

                // Weekday flags follow the same rule as the scoliosis flags: only "Y" is checked,
                // and anything else is unchecked.
                if (mondayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (tuesdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (wednesdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (thursdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (fridayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                rowV.addElement(timesDayS);
                rowV.addElement(time1S);
                rowV.addElement(dispense1S);
                rowV.addElement(time2S);
                rowV.addElement(dispense2S);
                rowV.addElement(time3S);
                rowV.addElement(dispense3S);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);

                dataV.addElement(rowV);
            }
            medRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in MedicationSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in MedicationSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Medication2Panel, "Medication");
    }

}
