package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.grades.grTitlePanel;

public class miscLeapGeeBuild extends JFrame implements MouseListener {

    private static final Color YELLOW = new Color(250,251,206);

    private Vector errorV;
    private VOV2MDObjectArray objArray;

    private PCLDataLink dLink;

    private Toolkit tk;

    private int errors;

    private String testDistrict;

    class ActualTask {

        /* retrieve a resultset of the students in the test district matching the
         * input string, which is either the SSN, the state ID, or the old state id.
         */
        private ResultSet getStuData (String value) {
            // Stays null if the first query throws, so callers must check for null as well as for
            // an empty result.
            ResultSet rs = null;

            try {
                // An empty input is swapped for a fixed placeholder so none of the three lookups
                // runs with an empty key.
                if (value.isEmpty())
                    value = "---------";

                String query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                        + "STSCHOOL, STBIRTHDATE "
                        + "FROM STU0001 "
                        + "WHERE STDISTRICT = ? AND STSSN = ? "
                        + "ORDER BY STGRADE";
                PreparedStatement pstmt = dLink.prepareStatement(query, true);
                pstmt.setString(1, testDistrict);
                pstmt.setString(2, StringUtil.truncate(value, 9));

                rs = pstmt.executeQuery();

                // first() returns false when there are no rows, and that is what moves the search
                // on to the next ID column.
                if (!rs.first()) {
                    try {
                        query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                                + "STSCHOOL, STBIRTHDATE "
                                + "FROM STU0001 "
                                + "WHERE STDISTRICT = ? AND STSTATEID = ? "
                                + "ORDER BY STGRADE";
                        pstmt = dLink.prepareStatement(query, true);
                        pstmt.setString(1, testDistrict);
                        pstmt.setString(2, StringUtil.truncate(value, 10));

                        rs = pstmt.executeQuery();
                    } catch (SQLException sqlex) {
                        System.out.println("Error in getStuData(): " + sqlex.getMessage());
                        writeError("Error in getStuData(): " + sqlex.getMessage());
                    }
                }

                // This is reached with either the state ID result or the still-empty SSN result.
                if (!rs.first()) {
                    try {
                        query = "SELECT STFNAME, STMIDNAME, STLNAME, STSIDNO, STSSN, STDISTRICT, "
                                + "STSCHOOL, STBIRTHDATE "
                                + "FROM STU0001 "
                                + "WHERE STDISTRICT = ? AND STOLDSTATEID = ? "
                                + "ORDER BY STGRADE";
                        pstmt = dLink.prepareStatement(query, true);
                        pstmt.setString(1, testDistrict);
                        pstmt.setString(2, StringUtil.truncate(value, 10));

                        rs = pstmt.executeQuery();
                    } catch (SQLException sqlex) {
                        System.out.println("Error in getStuData(): " + sqlex.getMessage());
                        writeError("Error in getStuData(): " + sqlex.getMessage());
                    }
                }
            } catch (SQLException sqle) {
                System.out.println("Error in getStuData(): " + sqle.getMessage());
                writeError("Error in getStuData(): " + sqle.getMessage());
            }

            return rs;
        }

        /* convert achievement level names or their 3 letter abbreviations to
         * 1 or 2 letter achievement level codes.  returns "" if not recognized.
         */
        private String getAchievementCode (String value) {
            String aCode = "";

            // A null value, or any text not listed, gives "". Matching ignores case, but it is
            // exact, so extra spaces are not recognised.
            if (value == null)
                aCode = "";
            else if (value.equalsIgnoreCase("UNSATISFACTORY"))
                aCode = "U";
            else if (value.equalsIgnoreCase("UNS"))
                aCode = "U";
            else if (value.equalsIgnoreCase("APPROACHING BASIC"))
                aCode = "AB";
            else if (value.equalsIgnoreCase("APP"))
                aCode = "AB";
            else if (value.equalsIgnoreCase("BASIC"))
                aCode = "B";
            else if (value.equalsIgnoreCase("BAS"))
                aCode = "B";
            else if (value.equalsIgnoreCase("MASTERY"))
                aCode = "M";
            else if (value.equalsIgnoreCase("MAS"))
                aCode = "M";
            else if (value.equalsIgnoreCase("ADVANCED"))
                aCode = "A";
            else if (value.equalsIgnoreCase("ADV"))
                aCode = "A";
            else if (value.equalsIgnoreCase("FOUNDATIONAL"))
                aCode = "F";
            else if (value.equalsIgnoreCase("PRE FOUNDATIONAL"))
                aCode = "PF";
            else if (value.equalsIgnoreCase("PRE-FOUNDATIONAL"))
                aCode = "PF";
            else if (value.equalsIgnoreCase("EXCEEDS STANDARD"))
                aCode = "ES";
            else if (value.equalsIgnoreCase("MEETS STANDARD"))
                aCode = "MS";
            else if (value.equalsIgnoreCase("WORKING TOWARD STANDARD"))
                aCode = "WS";

            return aCode;
        }

        /* changes an input value into an integer.  returns 0 if a number cannot
         * be created from the value.
         */
        private int getInt (String value) {
            // Null or blank input gives 0. Text with a decimal point also gives 0, e.g. "3.5" ->
            // 0, while " 12 " -> 12.
            value = value != null ? value.trim() : "";
            int weightFloat = 0;

            try {
                weightFloat = Integer.parseInt(value);
            } catch (NumberFormatException nfex) {
                weightFloat = 0;
            }

            return weightFloat;
        }

        /* changes an input value into a float.  returns 0.00 if a number cannot
         * be created from the value.
         */
        private float getFloat (String value) {
            // Null or blank input gives 0.0. Surrounding spaces are trimmed first, e.g. " 2.5 " ->
            // 2.5.
            value = value != null ? value.trim() : "";
            float weightFloat = 0;

            try {
                weightFloat = Float.parseFloat(value);
            } catch (NumberFormatException nfex) {
                weightFloat = 0;
            }

            return weightFloat;
        }

        /*  parse a date into a two digit month.  input must contain month name
         *  or month number.  will return string "00" if no number can be made.
         */
        private String parseMonth (String value) {
            // value must not be null. Checks run from January to December and the first match
            // wins, so "12/01/08" gives "01" because it contains "01/". The numeric and "SPR"
            // checks use the original case, and only the month-name checks are upper-cased.
            String month = "00";

            // The single | evaluates all three contains() calls, but the result is the same as
            // with ||.
            if (value.toUpperCase().contains("JAN") |  value.contains("01/") | value.contains("01-"))
                month = "01";
            else if (value.toUpperCase().contains("FEB") |  value.contains("02/") | value.contains("02-"))
                month = "02";
            else if (value.toUpperCase().contains("MAR") |  value.contains("03/") | value.contains("03-") | value.contains("SPR"))
                month = "03";
            else if (value.toUpperCase().contains("APR") |  value.contains("04/") | value.contains("04-"))
                month = "04";
            else if (value.toUpperCase().contains("MAY") |  value.contains("05/") | value.contains("05-"))
                month = "05";
            else if (value.toUpperCase().contains("JUN") |  value.contains("06/") | value.contains("06-"))
                month = "06";
            else if (value.toUpperCase().contains("JUL") |  value.contains("07/") | value.contains("07-"))
                month = "07";
            else if (value.toUpperCase().contains("AUG") |  value.contains("08/") | value.contains("08-"))
                month = "08";
            else if (value.toUpperCase().contains("SEP") |  value.contains("09/") | value.contains("09-"))
                month = "09";
            else if (value.toUpperCase().contains("OCT") |  value.contains("10/") | value.contains("10-"))
                month = "10";
            else if (value.toUpperCase().contains("NOV") |  value.contains("11/") | value.contains("11-"))
                month = "11";
            else if (value.toUpperCase().contains("DEC") |  value.contains("12/") | value.contains("12-"))
                month = "12";

            return month;
        }

        /*  parse a date into a four digit year.  the value should contain a dash,
         *  slash, or one space between the month and the year.
         *  ex. Jan 2008, Jan-2008, Jan-08, 01/08, SEP-09.
         *  two digit years 70-99 become 19xx, 00-69 become 20xx.
         *  Returns 0000 if no year could be determined.
         */
        private String parseYear (String value) {
            String year = "0000";
            String tmpYear = "";
            int yearI = -1;

            // The branch is chosen by where the first dash sits. A two-digit year is then widened,
            // e.g. "SEP-09" -> 2009 and "Jan-98" -> 1998. Four-digit years pass through unchanged,
            // e.g. "Jan-2008" -> 2008.
            if (value.contains("-")) {
                // For short values with the dash at index 2, the part before the dash is tried
                // first. So "01-08" gives 2001, and the part after the dash is used only when the
                // front part is not a number, e.g. "AB-08" -> 2008.
                if (value.length() < 7 && value.indexOf("-") == 2) {
                    // try the part before the dash, then the part after it
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        // Widening runs in two steps. Step one maps 70-99 to 1970-1999, and those
                        // results are above 69, so step two leaves them alone. Step two maps 0-69
                        // to 2000-2069. Values of 100 or more are kept as they are.
                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        // A failed parse leaves yearI at -1, and the result stays "0000".
                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.contains("10-") | value.contains("11-") | value.contains("12-")  |
                        value.contains("13-")| value.contains("14-")) {
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.indexOf("-") == 1) {
                    try {
                        tmpYear = value.substring(0, value.indexOf("-"));
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else if (value.indexOf("-") >= 2) {
                    // only the part after the dash is tried
                    try {
                        tmpYear = value.substring(value.indexOf("-")+1, value.length());
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                } else {
                    try {
                        tmpYear = value.substring(value.indexOf("-")+1, value.length());
                        try {
                            yearI = Integer.parseInt(tmpYear);
                        } catch (NumberFormatException nfexi) {
                            yearI = -1;
                        }

                        if (yearI < 0) {
                            try {
                                tmpYear = value.substring(value.indexOf("-")+1, value.length());
                                yearI = Integer.parseInt(tmpYear);
                            } catch (NumberFormatException nfexi) {
                                yearI = -1;
                            }
                        }

                        yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                        yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                        year = yearI < 0 ? year : String.valueOf(yearI);
                    } catch (Exception ex) {
                        System.out.println("Exception:" + ex.getMessage());
                        year = "0000";
                    }
                }
            } else if (value.contains("/")) {
                try {
                    // Only the text after the first slash is used. So "01/08" -> 2008, but
                    // "01/15/2008" leaves "15/2008", which fails to parse and gives "0000".
                    tmpYear = value.substring(value.indexOf("/")+1, value.length());
                    try {
                        yearI = Integer.parseInt(tmpYear);
                    } catch (NumberFormatException nfexi) {
                        yearI = -1;
                    }

                    yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                    yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                    year = yearI < 0 ? year : String.valueOf(yearI);
                } catch (Exception ex) {
                    System.out.println("Exception:" + ex.getMessage());
                    year = "0000";
                }
            } else if (value.contains(" ")) {
                try {
                    // Only the text after the first space is used, so "Jan 2008" -> 2008, while a
                    // value with two spaces gives "0000".
                    tmpYear = value.substring(value.indexOf(" ")+1, value.length());
                    try {
                        yearI = Integer.parseInt(tmpYear);
                    } catch (NumberFormatException nfexi) {
                        yearI = -1;
                    }

                    yearI = (yearI>=70 & yearI<=99) ? 1900 + yearI : yearI;
                    yearI = (yearI>=0 & yearI<70) ? 2000 + yearI : yearI;

                    year = yearI < 0 ? year : String.valueOf(yearI);
                } catch (Exception ex) {
                    System.out.println("Exception:" + ex.getMessage());
                    year = "0000";
                }
            }

            return year;
        }

        /* creates a jtable to display the errors.
        */
        private void displayErrors (final String fileName) {
            final grTitlePanel titleP = new grTitlePanel();
            final JDialog errorWindow = new JDialog();

            errorWindow.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing (WindowEvent we) {
                    // Both close paths, the window X and the Close button, clean up the title
                    // panel before disposing the dialog.
                    if (titleP != null)
                        titleP.cleanup();

                    errorWindow.dispose();
                }
            });

            errorWindow.setTitle("Error Log Table for " + fileName);

            Container tempCon = errorWindow.getContentPane();
                tempCon.setLayout(new BorderLayout());
                tempCon.setBackground(new Color(102,153,153));

            titleP.setTitleA("Error Log Table");
            titleP.setTitleB("<html><em><b>Import Test Scores</b></em></html>");
            titleP.setTitleC("\"CSV Row\" is the import file row.");

            tempCon.add(titleP, BorderLayout.NORTH);

            // errorV is reshaped into rows of two cells: CSV row number and message. Each row's
            // cells must match the column headers in errorTableModel.
            Object[][] obj = VOV2MDObjectArray.fixVector(errorV, errorV.size(), 2);
                final errorTableModel model = new errorTableModel(obj);
            final JTable table = new JTable(model);
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

            for (int col = 0; col < 2; col++) {
                TableColumn column = table.getColumnModel().getColumn(col);
                    // Fixed widths of 65 + 515 = 580 pixels fit inside the 600-pixel window,
                    // leaving room for the vertical scrollbar that is always shown.
                    column.setMinWidth(col == 0 ? 65 : 515);
                    column.setMaxWidth(col == 0 ? 65 : 515);
                    column.setPreferredWidth(col == 0 ? 65 : 515);
                    column.setCellRenderer(dtcr);
            }

            JScrollPane jsp = new JScrollPane(table);
                jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            tempCon.add(jsp, BorderLayout.CENTER);

            JPanel buttonP = new JPanel();
                buttonP.setBackground(YELLOW);

            miscButton printB = new miscButton("Print");
                printB.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed (ActionEvent e) {
                        // Holds one entry per table row at print time, with every entry set to 0.
                        int[] rowPrint = new int[table.getRowCount()];
                        // The count comes from the errors field, not from the number of table
                        // rows.
                        String subHeader = "File \"" + fileName + "\" Has " + errors + " Reported Errors";
                        String left1 = "";
                        String left2 = "";
                        String left3 = "";
                        String right1 = "";
                        String right2 = "";
                        String right3 = "";

                        new miscPrintJTable(table, rowPrint, true,
                                "Import Test Scores", "miscLeapGeeBuild", "Import Test Scores", subHeader,
                                left1, left2, left3, right1, right2, right3, true, false);
                    }
                });

            miscButton exitB = new miscButton("Close");
                exitB.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed (ActionEvent e) {
                        if (titleP != null)
                            titleP.cleanup();

                        errorWindow.dispose();
                    }
                });

            buttonP.add(printB);
            buttonP.add(exitB);

            tempCon.add(buttonP, BorderLayout.SOUTH);

            int screenHeight = (int)tk.getScreenSize().getHeight();
            int screenWidth = (int)tk.getScreenSize().getWidth();

            // About 4% is taken off the screen height before centring. For example, a 1000-pixel
            // screen becomes 960, and the top of the 500-pixel window is placed at (960-500)/2 =
            // 230.
            screenHeight = screenHeight - (screenHeight / 25);

            errorWindow.setBounds(((screenWidth-600)/2), ((screenHeight-500)/2), 600, 500);
                errorWindow.setResizable(false);
                errorWindow.setVisible(true);
        }

        /*the table model for the errors
        */
        private class errorTableModel extends AbstractTableModel {
            private Object[][] data = null;
            private String[] header = {"CSV Row", "Error Message"};

            public errorTableModel(Object[][] obj) {
                data = obj;
            }

            @Override
            public int getColumnCount() {
                return header.length;
            }

            @Override
            public Class getColumnClass(int col) {
                // The column type is read from row 0, so this expects at least one row and a
                // non-null cell in that row.
                return getValueAt(0, col).getClass();
            }

            @Override
            public String getColumnName(int col) {
                return header[col];
            }

            @Override
            public int getRowCount() {
                // The row count follows the array passed in, which is fixed when the model is
                // built and does not track later changes to errorV.
                return data.length;
            }

            @Override
            public boolean isCellEditable(int row, int col){
                return false;
            }

            @Override
            public Object getValueAt(int row, int col){
                return data[row][col];
            }
        }
    }
}
