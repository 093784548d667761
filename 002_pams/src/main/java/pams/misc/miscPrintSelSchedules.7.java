package pams.misc;
import java.awt.Color;
import java.awt.Font;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class miscPrintSelSchedules extends JFrame {
    public Color lightGreenColor = new Color(0xCC, 0xFF, 0xCC);
    public static JTable schedTable1;
    public static JTable schedTable2;
    public static JTable schedTable3;
    public static JTable schedTable4;
    private int schedrowCnt;

    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";

    // Copies the rows of the chosen schedule table into a fixed-width text block,
    // stopping at the first row that holds no data.
    private void orgSaves(int Table) {
        Object temp = null;

        String LoadOne = "";
        String LoadTwo = "";
        String LoadThree = "";
        String LoadFour = "";

        int SavingCol = 0;
        int SavingRow = 0;
        int MaxSpace = 25;
        int printRepeatCount = 0;
        boolean hasData = false;

        // Each table row becomes one line that starts with a newline. The line holds seven cells
        // (column 4 is left out), and each cell ends in "|". The cell widths are 3+6+18+20+12+6+12
        // = 77, so with the seven bars a full line is 84 characters.
        switch (Table) {
            case 1: {
                // schedrowCnt is a shared field, so each call overwrites the count left by the
                // previous one.
                schedrowCnt = schedTable1.getRowCount();
                PrintingString1 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        // hasData must be reset for every row, because it decides whether the loop
                        // goes on after this row.
                        hasData = false;

                        PrintingString1 += "\n";
                        // Eight model columns are read even when the table has fewer. The model
                        // returns null for a missing index, so those cells print as blanks.
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable1.getModel().getValueAt(SavingRow, SavingCol);


                            // MaxSpace is the fixed width of this column, including the leading
                            // space and excluding the "|". Column 4 still gets a width here, but
                            // nothing is written for it.
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                // A cell counts as data only if its trimmed text is two or more
                                // characters long. A row whose cells are all empty or single
                                // characters, such as "X", is treated as blank. This check also
                                // runs for column 4, so a value there alone keeps the output
                                // going.
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    // The leading space separates this cell from the previous "|".
                                    // Example with width 3: "7" becomes " 7 ", and "123" becomes "
                                    // 123", which is then cut to " 12".
                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    // Values shorter than the width are padded on the right.
                                    // Longer ones are cut on the right, so every cell of this
                                    // column has exactly MaxSpace characters and the bars line up.
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString1 += finalInput + "|";

                                }
                            } else {

                                // A null cell is written as MaxSpace spaces, so the column keeps
                                // its width.
                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString1 += finalInput + "|";

                                }
                            }

                        }
                        if (!hasData) {
                            // Pushing the row index past the count ends the loop after the first
                            // row without data. That row's newline and blank padded cells have
                            // already been added, so the text always ends with one empty-looking
                            // line unless every row has data.
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }
                }
                break;
            }
            case 2: {
                schedrowCnt = schedTable2.getRowCount();
                PrintingString2 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString2 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable2.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString2 += finalInput + "|";


                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString2 += finalInput + "|";


                                }
                            }

                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }

                break;
            }
            case 3: {
                schedrowCnt = schedTable3.getRowCount();
                PrintingString3 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString3 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable3.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString3 += finalInput + "|";

                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString3 += finalInput + "|";


                                }

                            }
                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }
                break;
            }
            case 4: {
                schedrowCnt = schedTable4.getRowCount();
                PrintingString4 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString4 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable4.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString4 += finalInput + "|";

                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString4 += finalInput + "|";


                                }

                            }
                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }
                break;
            }
        }
    }

    /**
     * This sets up a schedule table for screen display: a 9-point Times font, 11-pixel rows, and
     * no selection of any kind.
     */
    private void setTable(JTable schedTable) {
        schedTable.setFont(new java.awt.Font("Times", 0, 9));
        schedTable.setRowHeight(11);

        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        // Auto-resize is turned off so the preferred widths below are kept instead of being
        // stretched to fill the viewport.
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        // Only the first five columns get a width and the light-green renderer. The table must
        // therefore have at least five columns, or getColumn throws. Any columns after the fifth
        // keep the default width and colours.
        for (int k = 0; k < 5; k++) {
            columnB = schedTable.getColumnModel().getColumn(k);
            // Each column gets its own renderer instance, so changing one column's renderer later
            // does not affect the others.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            switch (k) {
                case 0: {
                    columnB.setPreferredWidth(20);
                    break;
                }
                case 1: {
                    columnB.setPreferredWidth(25);
                    break;
                }
                case 2: {
                    columnB.setPreferredWidth(90);
                    break;
                }
                case 3: {
                    columnB.setPreferredWidth(50);
                    break;
                }
                case 4: {
                    columnB.setPreferredWidth(25);
                    break;
                }
            }

            renderer.setBackground(lightGreenColor);
            columnB.setCellRenderer(renderer);

        }
        schedTable.setVisible(true);
    }

    /**
     * This is a read-only model over a Vector of row Vectors. The row and column counts are fixed
     * when the model is built and are not taken from the size of the data, so they can disagree
     * with it.
     */
    public class schedTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;

        Vector dataEntries;
        Vector columnTitles;

        public schedTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {

            // The model keeps the caller's Vectors rather than copies. Later changes the caller
            // makes to them show up in the table without any change event.
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column) {
            // A column index with no title throws here, unlike getValueAt, which hides errors.
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount() {
            return colCount;
        }


        public int getRowCount() {
            return rowCount;
        }

        /**
         * Any failure, such as a row or column outside the data or a row that is not a Vector,
         * returns null. orgSaves prints null as a blank cell, and the table shows it as empty.
         */
        public Object getValueAt(int row, int col) {
            try {
                return ((Vector) dataEntries.elementAt(row)).elementAt(col);
            } catch (Exception getentryvector) {
                return null;
            }
        }

        /**
         * An update event is sent only when the write succeeds. A failed write is dropped without
         * any signal to the caller.
         */
        public void setValueAt(Object value, int row, int col) {
            try {
                ((Vector) dataEntries.elementAt(row)).setElementAt(value, col);
                fireTableCellUpdated(row, col);
            } catch (Exception setentryvector) {
            }
        }


        /**
         * No cell can be edited from the table UI, so data changes only through setValueAt or the
         * backing Vectors.
         */
        public boolean isCellEditable(int row, int col) {

            return false;

        }

    }

    public String getVersion() {
        String version = "v01.21.13.1 MLM";
        return version;
    }


    /**
     * The four tmpPrint strings mirror the four PrintingString fields, one per schedule table. The
     * page counters start at -1.
     */
    class Document implements Printable {
        int thisPage = -1;
        int lastPage = -1;
        String tmpPrint1 = "";
        String tmpPrint2 = "";
        String tmpPrint3 = "";
        String tmpPrint4 = "";


        String message;

    } //******************** END class Document


}
