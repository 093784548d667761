package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;

public class stBusLog extends JFrame {

        DataLink dlink;
        stBusLogLogic BusLogic;
        Master master;
        private String schoolNameS;
        String schoolYearS;
        private Container pane;

        private static JFrame fm = null;
        private PAMSLabel titleLabelL;
        private PAMSLabel DateLabelL;
        private PAMSLabel TimeLabelL;
        private JPanel titlePanel;
        private JPanel southPanel;
        private JDialog TermDialog;
        private DavTimer Timer;
        private manualReader createCombo;
        private ResultSet CentralQuery;
        private ResultSet CentralQuery2;
        private Color yellowColor;
        private Color panelbg;
        private Vector rows;
        private defTableModel model;
        private JTable busTable;
        private JTable printTab;
        JDialog setupDial;
        private JTextField asofT;
        private int mornRow;
        private stuPrintBusLogs printBus;
        Vector busVector;
        private int MorningTotal;
        private int EveningTotal;
        private int TotalStudents;
        private JTextField MorningTotalT;
        private JTextField EveningTotalT;
        String Permit;
        private MassChangeDialog massChgDlg;

        /**
         * Read-only table model backed by a fixed Object[][] array; rows cannot be added or
         * removed, only individual cells replaced through setValueAt.
         */
        class defTableModel extends AbstractTableModel {
                public defTableModel(Object[][] rowData, Vector headerNames) {
                        data = rowData;
                        headers = headerNames;
                }

                @Override
                public int getRowCount() {
                        return data.length;
                }

                @Override
                public int getColumnCount() {
                        return headers.size();
                }

                @Override
                public Object getValueAt(int row, int col) {
                        return data[row][col];
                }

                @Override
                public String getColumnName(int col) {
                        // A null or blank header is returned as an empty string so the table
                        // header never shows the text "null".
                        String s = (String) headers.get(col);
                        if (MiscFunctions.isEmptyOrNull(s)) {
                                s = new String("");
                        }
                        return s;
                }

                /**
                 * The column type is taken from the value in row 0, so an empty table throws here
                 * and a null in row 0 throws a NullPointerException; every row-0 cell must be
                 * non-null before the table asks for column classes.
                 */
                @Override
                public Class getColumnClass(int c) {
                        return getValueAt(0, c).getClass();
                }

                @Override
                public boolean isCellEditable(int row, int col) {
                        return false;
                }

                @Override
                public void setValueAt(Object value, int row, int col) {
                        // Cells stay non-editable from the grid; this path exists so code can
                        // update a cell and have the view repaint through fireTableCellUpdated.
                        data[row][col] = value;
                        fireTableCellUpdated(row, col);
                }

                private Object[][] data = null;
                private Vector headers = null;
        }

        /**
         * Builds a one-row panel holding the checkbox and the start and end time counters, and
         * seeds empty counters with 3:00 and 4:00.
         */
        private void SetTimeField(JPanel tempPanel, JCheckBox tempCheck,
                        TimeCounter detBeginsT, TimeCounter detEndsT) {
                PAMSLabel startTimeL = new PAMSLabel("START TIME:",
                                "Starting Time on which Student Visits Detention",
                                true, false);
                PAMSLabel endTimeL = new PAMSLabel("     END TIME:",
                                "Time Student Leaves Detention", true, false);
                // GridLayout(1, 3) still takes five components; GridLayout keeps the row count and
                // adds columns, so the five items sit side by side.
                tempPanel.setLayout(new GridLayout(1, 3));
                tempPanel.setBackground(panelbg);
                JLabel blankLabel = new JLabel("     ");
                blankLabel.setBackground(panelbg);
                blankLabel.setForeground(panelbg);
                tempCheck.setBackground(panelbg);
                tempCheck.setForeground(yellowColor);
                tempPanel.add(tempCheck);
                tempPanel.add(startTimeL);
                tempPanel.add(detBeginsT);
                tempPanel.add(endTimeL);
                tempPanel.add(detEndsT);
                if (detBeginsT.currentTextField.getText().length() < 1) {
                        detBeginsT.currentTextField.setText("  3:00");
                        // HourCount and MinuteCount are static on TimeCounter and shared by every
                        // counter, so after both defaults are applied they hold 4:00, the end
                        // time, not the start time.
                        TimeCounter.HourCount = 3;
                        TimeCounter.MinuteCount = 0;
                }
                if (detEndsT.currentTextField.getText().length() < 1) {
                        detEndsT.currentTextField.setText("  4:00");
                        TimeCounter.HourCount = 4;
                        TimeCounter.MinuteCount = 0;
                }
                detEndsT.setPreferredSize(new Dimension(90, 24));
                detBeginsT.setPreferredSize(new Dimension(90, 24));
        }

        /**
         * Resets both counters to the 3:00 to 4:00 default; the static counts end at 4 and 0
         * because the end time is written last.
         */
        private void clearTimeFields(TimeCounter detBeginsT, TimeCounter detEndsT) {
                detBeginsT.currentTextField.setText("  3:00");
                TimeCounter.HourCount = 3;
                TimeCounter.MinuteCount = 0;
                detEndsT.currentTextField.setText("  4:00");
                TimeCounter.HourCount = 4;
                TimeCounter.MinuteCount = 0;
        }

        /**
         * Walks back a day at a time from today to the most recent Monday; if today is Monday it
         * is returned unchanged, so the loop runs at most six times.
         */
        private Calendar getLastMonday() {
                Calendar today = new GregorianCalendar();
                int day = today.get(Calendar.DAY_OF_WEEK);
                while (day != Calendar.MONDAY) {
                        today.add(Calendar.DATE, -1);
                        day = today.get(Calendar.DAY_OF_WEEK);
                }
                return today;
        }

        public void setButtonPanel() {
                int mark = 0;
                Color popupColor = yellowColor;
                JPanel space1Panel = new JPanel();
                JPanel space2Panel = new JPanel();
                JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
                space1Panel.setBackground(popupColor);
                buttonPanel.setBackground(popupColor);
                space2Panel.setBackground(popupColor);
                southPanel.add(space1Panel, BorderLayout.NORTH);
                southPanel.add(space2Panel, BorderLayout.SOUTH);
                southPanel.add(buttonPanel, BorderLayout.CENTER);
                JLabel space = new JLabel();
                JLabel space2A = new JLabel();
                PAMSButton SetupB = new PAMSButton("SETUP", "Setup the Constraints");
                PAMSButton MassChgB = new PAMSButton("MASS CHANGE",
                                "Change all bus entries from one value to another");
                PAMSButton DeleteB = new PAMSButton("DELETE", "Delete Current Bus Log");
                PAMSButton helpB = new PAMSButton("HELP", "Review Help From Online Manual");
                PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
                PAMSButton PrintB = new PAMSButton("PRINT", "Print Report");
                PAMSButton loadAlphaB = new PAMSButton("LOAD ALPHA", "Load Alpha List");
                PAMSButton QuitB = new PAMSButton("QUIT", "Quit this program  Ctrl-Q");
                PrintB.addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                // The print object is rebuilt on each click so it picks up the
                                // current totals, the trimmed as-of date and the current table
                                // contents.
                                printBus = new stuPrintBusLogs(master, schoolNameS, MorningTotal,
                                                EveningTotal, TotalStudents, asofT.getText().trim(),
                                                schoolYearS, printTab, busVector);
                        }
                });
                SetupB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                // The total fields are blanked before the setup dialog opens, so
                                // the dialog never shows totals left over from an earlier run.
                                MorningTotalT.setText("");
                                EveningTotalT.setText("");
                                setupDial.show();
                        }
                });
                MassChgB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                massChgDlg = new MassChangeDialog();
                                massChgDlg.massChangeBusEntries();
                        }
                });
                termsB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                try {
                                        // The wait cursor is reset in both the normal and the
                                        // error path so a failing terms dialog does not leave the
                                        // frame busy.
                                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                        miscDoTerms termsDialog = new miscDoTerms();
                                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                } catch (Exception termsEx) {
                                        System.out
                                                        .println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "
                                                                        + termsEx);
                                        System.out.println("Unable to run program 'miscDoTerms'");
                                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                }
                        }
                });
                // QuitB is added here and again below; a Swing component has only one parent, so
                // the second add moves it to the end of the setup order and it appears once.
                buttonPanel.add(QuitB);
                QuitB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                removeAll();
                                dispose();
                        }
                });
                DeleteB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                                // The bus id is read from column 15 of the selected row, but the
                                // cleared cells use mornRow, so the row deleted and the row
                                // blanked can differ; getSelectedRow returns -1 when no row is
                                // selected.
                                int row = busTable.getSelectedRow();
                                String blank = " ";
                                BusLogic.DeleteBus(getSlotValue(model, row, 15));
                                // Columns 10 through 13 are overwritten with two spaces;
                                // getSlotValue treats any value of length one or less as empty but
                                // keeps this two-space value and trims it to "".
                                model.setValueAt("  ", mornRow, 10);
                                model.setValueAt("  ", mornRow, 11);
                                model.setValueAt("  ", mornRow, 12);
                                model.setValueAt("  ", mornRow, 13);
                        }
                });
                helpB.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                                doHelpDialog();
                        }
                });
                buttonPanel.add(SetupB);
                buttonPanel.add(MassChgB);
                buttonPanel.add(PrintB);
                buttonPanel.add(QuitB);
                buttonPanel.add(helpB);
                buttonPanel.add(termsB);
                buttonPanel.add(DeleteB);
        }

        private void doHelpDialog() {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen helpDialog = new ApplicationHelpScreen("helpstBusLog");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        /**
         * Builds a non-modal Terms of Use dialog from the file "terms" in the working directory;
         * it returns null when the file is missing or cannot be read, so callers must check before
         * showing it.
         */
        public JDialog doTerms() {
                FileReader fr = null;
                BufferedReader br = null;
                SimpleAttributeSet style = new SimpleAttributeSet();
                JDialog jd = new JDialog(fm, "Terms of Use", false);
                Container jp = jd.getContentPane();
                jp.setLayout(new BorderLayout(5, 5));
                JTextPane jtp = new JTextPane();
                Document doc = jtp.getDocument();
                jp.add(jtp);
                jtp.setEditable(false);
                jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
                try {
                        // The file is opened by a relative name, so the lookup depends on the
                        // directory the program was started from.
                        fr = new FileReader("terms");
                } catch (FileNotFoundException e) {
                        JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                        JOptionPane.ERROR_MESSAGE);
                        JDialog msg = opt.createDialog(pane, "Error");
                        msg.show();
                        return null;
                }
                br = new BufferedReader(fr);
                StyleConstants.setFontSize(style, 12);
                StyleConstants.setForeground(style, Color.black);
                String line;
                try {
                        // Each line is appended at the current document end with its newline
                        // restored, because readLine strips the line terminator.
                        while ((line = br.readLine()) != null)
                                doc.insertString(doc.getLength(), line + "\n", style);
                } catch (BadLocationException be) {
                } catch (IOException e) {
                        JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                        JOptionPane.ERROR_MESSAGE);
                        JDialog msg = opt.createDialog(pane, "Error");
                        msg.show();
                        return null;
                }
                // The text pane was already added to the content pane; adding the scroll pane that
                // wraps it moves the pane into the scroll view in the center.
                JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                jp.add(jsp, BorderLayout.CENTER);
                JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
                PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");
                bp.add(butt1);
                butt1.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                                butt1_actionPerformed(e);
                        }
                });
                jp.add(bp, BorderLayout.SOUTH);
                jd.setLocation(70, 70);
                jd.setSize(640, 480);
                return jd;
        }

        /**
         * Closes the dialog held in TermDialog and returns focus to this frame; TermDialog must
         * already be set or dispose throws.
         */
        void butt1_actionPerformed(ActionEvent e) {
                TermDialog.dispose();
                requestFocus();
        }

        /**
         * Returns the trimmed cell text, or "" for a null cell or any value of one character or
         * less, so a lone code letter in a cell also reads as empty.
         */
        private String getSlotValue(defTableModel model, int row, int col) {
                String slotValue = new String("");
                try {
                        slotValue = model.getValueAt(row, col).toString();
                        if (slotValue.length() > 1) {
                                slotValue = slotValue.trim();
                        } else {
                                slotValue = new String("");
                        }
                } catch (NullPointerException npe) {
                        slotValue = new String("");
                }
                return slotValue;
        }

        /**
         * Doubles the string on each pass, so the length grows as 2 to the power countCopies; "-"
         * with 3 gives eight dashes, not three or four.
         */
        private String CopyChar(String valueS, int countCopies) {
                for (int i = 0; i < countCopies; i++) {
                        valueS = valueS + valueS;
                }
                return valueS;
        }

        /**
         * Pads on the right or truncates to exactly cut characters after trimming; "ab" with cut 4
         * gives "ab  ", and "abcdef" with cut 4 gives "abcd".
         */
        private String CutLineR(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++) {
                        valueS = valueS + " ";
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Right-aligns the text: it pads on the left to cut characters, and when the text is
         * longer it keeps the leftmost cut characters.
         */
        private String CutLineL(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++) {
                        valueS = " " + valueS;
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Left-pads with zeros to count digits, so "42" with 4 gives "0042"; a null input returns
         * a single space rather than zeros, and a longer value is cut on the right.
         */
        final String addZeros(String valueS, int count) {
                if (valueS == null) {
                        return " ";
                }
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (count - length); i++) {
                        valueS = "0" + valueS;
                }
                if (valueS.length() > count) {
                        valueS = valueS.substring(0, count);
                }
                return valueS;
        }

        /**
         * Centers by adding a space on each side per step, and i moves by two each pass; "ab" with
         * cut 5 runs for i = 0 and 2, gives "  ab  " and is cut to "  ab ".
         */
        private String CutLineC(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++, i++) {
                        valueS = " " + valueS + " ";
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Writes run only when Permit is exactly "RW"; any other permission skips the statement
         * silently, and a null Permit throws a NullPointerException.
         */
        private void Execute(String Exe) {
                try {
                        if (Permit.equals("RW")) {
                                dlink.execute(Exe, false);
                        }
                } catch (SQLException e) {
                        SQLException ex = e;
                        // JDBC can chain several exceptions for one statement, so the whole chain
                        // is walked and each message is printed.
                        while (ex != null) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                }
        }

        public void setTitlePanel() {
                titlePanel = new JPanel(new BorderLayout());
                PAMSLabel titleLabelL1 = new PAMSLabel("    Bus List", 20, "", false, false,
                                Color.red, panelbg);
                titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
                JPanel dateTimePanel = new JPanel(new GridLayout(2, 1));
                JPanel TitlePanel = new JPanel(new GridLayout(1, 2));
                TitlePanel.setBackground(panelbg);
                TitlePanel.add(titleLabelL1);
                TitlePanel.add(titleLabelL);
                DateLabelL = new PAMSLabel("", "", false, false);
                TimeLabelL = new PAMSLabel("", "", false, false);
                // The timer writes into the date and time labels, so both labels must exist before
                // it is built and started.
                Timer = new DavTimer(DateLabelL, TimeLabelL);
                dateTimePanel.add(DateLabelL);
                JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                doublePanel.setBackground(panelbg);
                doublePanel.add(TimeLabelL);
                dateTimePanel.add(doublePanel);
                titlePanel.setBackground(panelbg);
                dateTimePanel.setBackground(panelbg);
                titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                titlePanel.add(TitlePanel, BorderLayout.CENTER);
                titlePanel.add(dateTimePanel, BorderLayout.EAST);
                Timer.start();
        }

        /**
         * Leaves CentralQuery unchanged when the query fails, so callers may read a result set
         * from an earlier query.
         */
        void Query(String Query) {
                try {
                        CentralQuery = dlink.executeQuery(Query, false);
                } catch (SQLException e) {
                        SQLException ex = e;
                        while (ex != null) {
                                String message3 = "SQL Exception Actual Query Time(line 2277): "
                                                + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                        return;
                }
        }

        /**
         * Same as Query but fills CentralQuery2, so two result sets can stay open at once.
         */
        void CQuery(String Query) {
                try {
                        CentralQuery2 = dlink.executeQuery(Query, false);
                } catch (SQLException e) {
                        SQLException ex = e;
                        while (ex != null) {
                                String message3 = "SQL Exception Actual Query Time(line 2277): "
                                                + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                        return;
                }
        }

        /**
         * Builds a tooltip of the form "desc1 desc2 - element" from the datatab row for the given
         * name, and returns "" when no row matches.
         */
        public String assignToolTip(String dtVarName) {
                String tt = "";
                String dtQuery = new String();
                // escape the name before it goes into the string literal
                String safeName = dtVarName == null ? null
                                : dtVarName.replace("\\", "\\\\").replace("'", "''");
                dtQuery = "select element,desc1,desc2 from datatab where element = '"
                                + safeName + "' limit 1";
                ResultSet dtrs;
                int rows;
                try {
                        dtrs = dlink.executeQuery(dtQuery, false);
                        // first() needs a scrollable result set; on an empty set it returns false
                        // and getRow() gives 0, which is the no-match check below.
                        dtrs.first();
                        rows = dtrs.getRow();
                        if (rows == 0) {
                                return tt;
                        }
                        if (dtrs.getString("desc1") != null) {
                                tt = dtrs.getString("desc1").trim();
                        }
                        if (dtrs.getString("desc2") != null) {
                                tt = tt + " " + dtrs.getString("desc2").trim();
                        }
                        if (dtrs.getString("element") != null) {
                                tt = tt + " - " + dtrs.getString("element").trim();
                        }
                } catch (SQLException e) {
                        String message = "SQL Error: " + e;
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
                return tt;
        }

        /**
         * Parses the counter text into the static hour and minute counts; "3:15" gives 3 and 15,
         * ":30" gives 0 and 30, "315" gives 3 and 15, and "45" gives minutes only with the hour
         * left at 0.
         */
        private void getTimeInts(TimeCounter tempCount) {
                String hourS = "";
                String minuteS = "";
                String tempS = tempCount.currentTextField.getText().trim();
                // Empty text leaves the static counts untouched rather than zeroing them.
                if (tempS.length() < 1) {
                        return;
                }
                int indexColon = tempS.indexOf(':', 0);
                try {
                        if (indexColon > -1) {
                                if (indexColon > 0) {
                                        hourS = tempS.substring(0, indexColon);
                                        minuteS = tempS.substring(indexColon + 1, tempS.length());
                                } else {
                                        hourS = "0";
                                        minuteS = tempS.substring(indexColon + 1, tempS.length());
                                }
                        } else {
                                if (tempS.length() > 2) {
                                        hourS = tempS.substring(0, tempS.length() - 2);
                                        minuteS = tempS.substring(tempS.length() - 2, tempS.length());
                                } else {
                                        minuteS = tempS;
                                }
                        }
                } catch (NullPointerException npe) {
                        return;
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                        return;
                }
                TimeCounter.HourCount = TurnInt(hourS);
                TimeCounter.MinuteCount = TurnInt(minuteS);
        }

        /**
         * Returns 0 for null, empty or non-numeric text; leading zeros and signs are stripped, so
         * "-5" gives 5 and a negative value is never returned.
         */
        private int TurnInt(String tempS) {
                int retInt = 0;
                try {
                        try {
                                tempS = tempS.trim();
                                if (tempS.length() < 1) {
                                        return 0;
                                }
                                while (tempS.length() > 1
                                                && (tempS.startsWith("0") || tempS.startsWith("-") || tempS
                                                                .startsWith("+"))) {
                                        tempS = tempS.substring(1, tempS.length()).trim();
                                }
                                retInt = Integer.parseInt(tempS);
                        } catch (NumberFormatException nfe) {
                        }
                } catch (NullPointerException npe) {
                }
                return retInt;
        }

        private void LoadStudSet() {
        }

        /**
         * The code is one-based while combo indexes are zero-based, so code 1 reads item 0; the
         * text after the first space from position 1 on is returned, so "1 Bus" gives "Bus".
         */
        private String translateCode(int code, String key) {
                String codeDesc = "";
                code = code - 1;
                PAMSComboBox matchCombo = createCombo.getBox(key);
                codeDesc = matchCombo.getItemAt(code).toString();
                int spaceSpot = codeDesc.indexOf(' ', 1);
                if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
                        codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
                }
                return codeDesc;
        }

        /**
         * Finds the first item that starts with the code; when none matches, the last item is
         * used, so an unknown code returns the description of the last entry.
         */
        private String translateCode(String code, String key) {
                String codeDesc = "";
                PAMSComboBox matchCombo = createCombo.getBox(key);
                int size = matchCombo.getItemCount();
                for (int l = 0; l < size; l++) {
                        codeDesc = matchCombo.getItemAt(l).toString();
                        // Setting l to size ends the loop while keeping the matching item in
                        // codeDesc.
                        if (codeDesc.startsWith(code)) {
                                l = size;
                        }
                }
                int spaceSpot = codeDesc.indexOf(' ', 1);
                if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
                        codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
                }
                return codeDesc;
        }

        /**
         * One leading zero is dropped before parsing, and the number is used directly as the combo
         * index; when the item has no text after the first space, "D" plus the number is returned
         * instead.
         */
        private String getDistrictInitials(String districtNumber) {
                PAMSComboBox matchCombo = createCombo.getBox("districts_init");
                String districtName = "";
                if (districtNumber.startsWith("0")) {
                        districtNumber = districtNumber.substring(1, districtNumber.length());
                }
                districtNumber = districtNumber.trim();
                try {
                        int spot = Integer.parseInt(districtNumber);
                        districtName = matchCombo.getItemAt(spot).toString().trim();
                        int indexSpace = districtName.indexOf(' ', 1);
                        if (indexSpace > 0) {
                                districtName = districtName.substring(indexSpace, districtName
                                                .length());
                        }
                        districtName = districtName.trim();
                        if (districtName.length() < 1) {
                                // Any parse or index failure is swallowed and leaves districtName
                                // as "", so callers get an empty string for a bad number.
                                districtName = "D" + districtNumber;
                        }
                } catch (Exception exc) {
                }
                return districtName;
        }

        /**
         * Only the last combo item is compared, because the loop leaves that item selected; a
         * match returns text cut from the number part, which is empty or throws.
         */
        private String getDistrict(String districtNumber) {
                String codeDesc = "";
                PAMSComboBox matchCombo = createCombo.getBox("districts");
                // A non-numeric district number throws NumberFormatException to the caller here;
                // it is not caught.
                int originalDistrict = Integer.parseInt(districtNumber);
                int max = matchCombo.getItemCount();
                for (int spot = 0; spot < max; spot++) {
                        matchCombo.setSelectedIndex(spot);
                }
                Object compare = matchCombo.getSelectedItem();
                if (compare != null) {
                        String compS = compare.toString().trim();
                        if (compS.length() > 1) {
                                int indexSpace = compS.indexOf(' ', 1);
                                // An item with no space after position 1 makes indexSpace -1 and
                                // this substring throws.
                                compS = compS.substring(0, indexSpace);
                                if (Integer.parseInt(compS) == originalDistrict) {
                                        return (compS.substring(indexSpace + 1, compS.length()));
                                }
                        }
                }
                return "";
        }

        private void clearScreens() {
        }
}
