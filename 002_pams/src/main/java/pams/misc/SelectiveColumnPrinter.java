package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import pams.misc.printing.PrintModule;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Prints the contents of a table model.  Allows the user to select
 * certain columns of the table to be printed.  The user may also
 * opt to change page orientation.
 * <p>
 * The user must also provide a String preference file that will contain
 * values for 'true' or 'false' for the column names and the orientation.
 * <p>
 * <b> Display Format </b>
 * <p>
 * The check boxes of the table model are laid out in a grid with up to
 * 10 rows per dialog column.  For 10 or fewer columns there is a one
 * column layout, for 20 or fewer a two column layout, for 30 or fewer a
 * three column layout, for 40 or fewer a four column layout, and above
 * that a five column layout.
 */
public class SelectiveColumnPrinter extends JDialog
{
    private JCheckBox[] boxes_;
    private TableModel model_;
    private int[] widths_;
    private String prefFile_;
    private int WIDTH;
    private int HEIGHT;
    private int rowCount_;
    private int columnCount_;
    // The number of rows is always pre-defined.
    private static final int MAX_ROWS_ON_DIALOG = 10;
    private static final int HEIGHT_PER_DIALOG_ROW = 20;
    private static final int WIDTH_PER_DIALOG_COLUMN = 100;
    private static final int W_BUFFER = 20;
    // Room for the options panel and the buttons.
    private static final int H_BUFFER = 155;
    private int numberOfDialogColumns_;
    private scSetupFileReader pfReader;
    private JPanel buttonPanel;
    private JButton printButton;
    private JButton cancelButton;
    private MyMouseAdapter myMouseAdapter = new MyMouseAdapter();
    private boolean showDialog_ = false;
    private String schoolName_;
    private String setupString_;
    private String version_;
    private String school_;
    private String district_;
    private String programTitle_;
    private String group_;
    private String head_;
    private JFrame owner_;
    private boolean status;
    private boolean doPrint_ = true;
    private JPanel optionPanel;

    private JCheckBox orientCheckBox =
        new JCheckBox("Landscape Orientation");

    /**
     * Constructor accepts the frame to be the owner, the table model
     * whose column names are offered for selection, the column widths
     * and a preference file that stores the selection of columns.
     * This dialog only stores the selection; it does not print.
     * <p>
     * @param owner the JFrame that owns the dialog.
     * @param model the TableModel to be read for column names.
     * @param widths an array of the widths for the table model.
     * @param prefFile the filepath of the preference file that will store
     * the names of the columns for printing.
     */
    public SelectiveColumnPrinter(JFrame owner, TableModel model,
                                  int[] widths, String prefFile)
    {
        super(owner, "Please select columns.", true);
        owner_ = owner;
        model_ = model;
        widths_ = widths;
        prefFile_ = prefFile;
        showDialog_ = false;
        owner_ = owner;
        rowCount_ = model.getRowCount();
        doPrint_ = false;
        columnCount_ = model.getColumnCount();
        scUtility.initUI();
        computeDimensions();
        init();
        scUtility.resetUI();
    }


     /**
     * Constructor accepts the frame to be the owner, the table model
     * to be printed, a preference file that stores the selection of
     * columns, header information used in printing and whether the
     * native print dialog is to be shown.
     * <p>
     * @param owner the JFrame that owns the dialog.
     * @param model the TableModel to be read for column names and the
     * row data.  The row data will not be edited.
     * @param widths the widths corresponding to the column names
     * obtained from the model's getColumnName().
     * @param prefFile the filepath of the preference file that will store
     * the names of the columns for printing.
     * @param head the header appearing on every page.
     * @param schoolName the name of the current school.
     * @param setupString the title in the upper left hand corner of report.
     * @param showNativeDialog if true, the native print dialog will be
     * viewable.  If false, it is not shown.
     * @param school the school id.
     * @param district the school's district.
     * @param programTitle current program title.
     * @param version the program version.
     * @param group the current group name.
     */
    public SelectiveColumnPrinter(JFrame owner, TableModel model,
                                  int[] widths, String prefFile,
                                  String head, String schoolName,
                                  String setupString,
                                  boolean showNativeDialog,
                                  String school,
                                  String district,
                                  String programTitle,
                                  String version,
                                  String group)
    {
        super(owner, "Please select columns.", true);
        model_ = model;
        widths_ = widths;
        prefFile_ = prefFile;
        head_ = head;
        schoolName_ = schoolName;
        school_ = school;
        district_ = district;
        owner_ = owner;
        version_ = version;
        programTitle_ = programTitle;
        setupString_ = setupString;
        group_ = group;
        rowCount_ = model.getRowCount();
        showDialog_ = showNativeDialog;
        columnCount_ = model.getColumnCount();
        scUtility.initUI();
        computeDimensions();
        init();
        scUtility.resetUI();
    }


    /**
     * Accepts a Frame that owns the dialog, a <code>JTable</code>,
     * the name of the preference file, the page header, the school name,
     * the setup title, whether the native dialog should be viewable or not,
     * the school id, the district, the program title, the version and the
     * group name.  Does no initialization.
     */
    public SelectiveColumnPrinter(JFrame owner, JTable table,
                                  String prefFile,
                                  String head, String schoolName,
                                  String setupString,
                                  boolean showNativeDialog,
                                  String school,
                                  String district,
                                  String programTitle,
                                  String version,
                                  String group)
    {

    }


    /**
     * This sets the dialog size and the number of dialog columns from the column count. It must
     * run before init(), which uses WIDTH, HEIGHT and numberOfDialogColumns_.
     */
    private void computeDimensions()
    {
        // Up to 10 check boxes are shown per dialog column.
        if (columnCount_ <= 10)
        {
            numberOfDialogColumns_ = 1;
            HEIGHT = HEIGHT_PER_DIALOG_ROW * columnCount_ + H_BUFFER;
        }
        else if (columnCount_ <= 20)
        {
            HEIGHT = HEIGHT_PER_DIALOG_ROW * MAX_ROWS_ON_DIALOG + H_BUFFER;
            numberOfDialogColumns_ = 2;
        }
        else if (columnCount_ <= 30)
        {
            HEIGHT = HEIGHT_PER_DIALOG_ROW * MAX_ROWS_ON_DIALOG + H_BUFFER;
            numberOfDialogColumns_ = 3;
        }
        else if (columnCount_ <= 40)
        {
            HEIGHT = HEIGHT_PER_DIALOG_ROW * MAX_ROWS_ON_DIALOG + H_BUFFER;
            numberOfDialogColumns_ = 4;
        }
        else
        {
            HEIGHT = HEIGHT_PER_DIALOG_ROW * MAX_ROWS_ON_DIALOG + H_BUFFER;
            numberOfDialogColumns_ = 5;
        }
        WIDTH = numberOfDialogColumns_ * WIDTH_PER_DIALOG_COLUMN + W_BUFFER;
    }

    public void print()
    {
        // The handler never reads its event argument, so passing null is acceptable here.
        myMouseAdapter.printButton_actionPerformed(null);
    }

    /**
     * This builds the check box grid, loads the saved selections from the preference file, and
     * adds the options and button panels.
     */
    private void init()
    {
        Container c = getContentPane();
        setSize(WIDTH, HEIGHT);
        // The dialog is placed from fixed screen coordinates. For a 320 by 355 dialog the top left
        // corner is at (480, 215).
        this.setLocation(800 - WIDTH,
                         570 - HEIGHT);
        JPanel temp = null;
        if (((columnCount_ < 10)))
        {
            temp = new JPanel(new GraphPaperLayout(
                                  new Dimension(1, columnCount_)));
        }
        else
            temp = new JPanel(new GraphPaperLayout(
                                  new Dimension(numberOfDialogColumns_,
                                                MAX_ROWS_ON_DIALOG)));
        // This covers the check box rows plus 40 pixels. For 25 columns that is 355 - 155 + 40 =
        // 240.
        temp.setPreferredSize(new Dimension(WIDTH,
                                            HEIGHT - H_BUFFER + 40));
        c.setLayout(new BorderLayout());
        c.add(temp, BorderLayout.NORTH);
        orientCheckBox.setOpaque(false);

        pfReader = new scSetupFileReader(prefFile_);
        boxes_ = new JCheckBox[columnCount_];
        // Every attribute has to be registered with the reader before its value is read below.
        // "orient" therefore comes first, followed by one attribute per column heading.
        pfReader.addAttribute("orient");

        for (int i = 0; i < columnCount_; i++)
        {
            String heading = model_.getColumnName(i);
            pfReader.addAttribute(heading);
            boxes_[i] = new JCheckBox(heading);
            boxes_[i].setBackground(scUtility.newLtGreen);
            // Check box i goes to dialog column i / 10 and row i % 10, so box 23 lands in column
            // 2, row 3. This must match the 10-row grid built above.
            temp.add(boxes_[i], new Rectangle(i / 10, i % 10, 1, 1));
            System.out.println("col: " + (i % 10) +
                               "   row: " + (i / 10));
        }
        // Read the values of the preference
        // file.
        orientCheckBox.setSelected((pfReader.getAttributeValue("orient")).
                                   equals("true"));
        for (int i = 0; i < columnCount_; i++)
        {
            String heading = model_.getColumnName(i);
            String val = pfReader.getAttributeValue(heading);
            boxes_[i].setSelected(val.equalsIgnoreCase("true"));
        }

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        printButton = new JButton("Print");
        printButton.setToolTipText("Click to print the selected columns.");
        cancelButton = new JButton("Cancel");
        cancelButton.setToolTipText("Click to abort print job.");

        buttonPanel.add(printButton);
        buttonPanel.add(cancelButton);
        printButton.addMouseListener(myMouseAdapter);
        cancelButton.addMouseListener(myMouseAdapter);
        c.add(buttonPanel, BorderLayout.SOUTH);
        optionPanel = new JPanel();
        c.add(optionPanel, BorderLayout.CENTER);
        optionPanel.setPreferredSize(new Dimension(WIDTH, 80));
        optionPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        optionPanel.add(orientCheckBox);
        Border b = BorderFactory.createTitledBorder("Options");
        optionPanel.setBorder(b);
    }


    /**
     * This handles both buttons. Print saves the check box states to the preference file and, if
     * printing is enabled, prints the selected columns.
     */
    class MyMouseAdapter extends MouseAdapter
    {
        /**
         * Both buttons share this listener and are told apart by their source. It reacts to a
         * mouse release, not to an ActionEvent.
         */
        public void mouseReleased(MouseEvent e)
        {
            Object o = e.getSource();
            if (o == printButton)
                printButton_actionPerformed(e);
            else if (o == cancelButton)
                cancelButton_actionPerformed(e);
        }


        public void printButton_actionPerformed(MouseEvent e)
        {
            // When the print button is pressed, we write the status
            // of the boxes back to the preference file.
            pfReader.editAttribute("orient", orientCheckBox.isSelected() + "");
            for (int i = 0; i < columnCount_; i++)
            {
                // The preference keys are the column headings, so two columns with the same
                // heading share one stored value.
                String heading = model_.getColumnName(i);
                String value = (boxes_[i].isSelected() ? "true" : "false");
                pfReader.editAttribute(heading, value);
                pfReader.writeAttributes();
            }
            // The first constructor sets doPrint_ to false, so in that case pressing Print only
            // saves the selection and closes the dialog.
            if (!doPrint_)
            {
                dispose();
                return;
            }

            Vector rowVector = new Vector();
            Vector colVector = new Vector();
            Vector cols = new Vector();
            // The array has one slot per column, but only the first index slots are filled, in the
            // order of the selected columns. Any remaining slots stay 0.
            int widths[] = new int[boxes_.length];
            int index = 0, totalWidth = 0;


            // Whichever columns need to be printed get added to
            // the vector for those columns.
            String colName;
            for (int i = 0; i < boxes_.length; i++)
            {
                colName = model_.getColumnName(i);
                if (boxes_[i].isSelected())
                {
                    colVector.add(new Integer(i));
                    cols.add(colName);
                    totalWidth += widths_[i];
                    widths[index++] = widths_[i];
                }
            }
            if(orientCheckBox.isSelected()) // Landscape
                totalWidth += 20; // horiz shift


            int size = model_.getRowCount();
            for (int i = 0; i < size; i++)
                rowVector.add(new Integer(i));
            // Every row is kept, so only the column selection narrows the copy. The column names
            // are then replaced with the names gathered above, which come in the same order.
            MyModel tempModel = new MyModel(model_, rowVector, colVector);
            tempModel.columnNames.clear();
            tempModel.columnNames = cols;
            owner_.setCursor(Cursor.WAIT_CURSOR);
            int orient = orientCheckBox.isSelected() ? PageFormat.LANDSCAPE :
                         PageFormat.PORTRAIT;
            PrintModule pm = new PrintModule(orient, showDialog_);
            String temp1 = "";
            int len = scUtility.countTokens(schoolName_, " ");
            // Tokens are collected starting at index 1 and each is followed by a space.
            for (int i = 1; i < len; i++)
                temp1 += scUtility.getToken(schoolName_, " ", i) + " ";
            temp1 += " Site# " + district_ + " " + school_;
            Font f1 = new Font("Helvetica", Font.BOLD, 7);
            Font f2 = new Font("Helvetica", Font.PLAIN, 7);
            pm.setHeaderText(head_);
            pm.setStandard(temp1, programTitle_ + " " + version_, setupString_);
            pm.drawString("", 0);
            // This centres the table on the page. A page width of 600 and a total width of 400
            // give 300 - 200 = 100.
            int xPos = pm.pageDimension.width / 2 - totalWidth / 2;
            System.out.println("DIM: " + pm.pageDimension.width / 2 + "-" + totalWidth / 2 +
                               " = " +
                               (pm.pageDimension.width / 2 - totalWidth / 2));
            pm.drawTableModel(tempModel, f1, f2,
                              widths, xPos,
                              2);
            // Set the dash after drawing the table.
            pm.setDash(group_);
            pm.print();

            owner_.setCursor(Cursor.DEFAULT_CURSOR);
            dispose();
            // The status is set to true only after printing and disposing. Cancel leaves it false.
            status = true;
        }


        public void cancelButton_actionPerformed(MouseEvent e)
        {
            dispose();
            status = false;
        }
    }// end of MyMouseAdapter class

    /**
     * This is a table model backed by Vectors. It holds the rows and columns chosen for printing.
     */
    class MyModel extends AbstractTableModel
    {
        public Vector columnNames;
        public Vector data = new Vector(1, 1);
        public MyModel(String[] head)
        {
            columnNames = new Vector();
            for (int i = 0; i < head.length; i++)
                columnNames.add(head[i]);
            data = new Vector(1, 1);
        }

        public MyModel(Vector data, Vector head)
        {
            this.data = data;
            columnNames = head;
        }

        // Creates a new model based on another one.
        public MyModel(TableModel model, Vector rowVec, Vector colVec)
        {
            columnNames = new Vector();
            data = new Vector(1, 1);
            int rowCount = model.getRowCount();
            int colCount = model.getColumnCount();
            for (int i = 0; i < colCount; i++)
            {
                // Columns keep the source model's order no matter what order colVec lists them in.
                // Integer equality compares values, so fresh Integer objects still match.
                if (colVec.contains(new Integer(i)))
                    columnNames.add(model.getColumnName(i));
            }

            for (int i = 0; i < rowCount; i++)
            {
                if (rowVec.contains(new Integer(i)))
                {
                    Vector row = new Vector();
                    // Each copied row holds only the selected columns, so its width equals
                    // columnNames.size().
                    for (int j = 0; j < colCount; j++)
                    {
                        if (colVec.contains(new Integer(j)))
                            row.add(model.getValueAt(i, j));
                    }
                    data.add(row);
                }
            }
        }

        public void add(Vector row)
        {
            // If data is null, a new Vector is created before the row is appended.
            if (data == null)
                data = new Vector();
            data.add(row);
            if (row.size() != columnNames.size())
            {
            }
        }

        public boolean isCellEditable(int row, int column)
        {
            // A column whose name contains "*" is read-only, except for "Include?*", which stays
            // editable.
            return (getColumnName(column).indexOf("*") == -1 ||
                    getColumnName(column).equals("Include?*"));
        }

        public int getColumnCount()
        {
            return columnNames.size();
        }

        public int getRowCount()
        {
            return data.size();
        }

        public void clear()
        {
            // The column names are kept; only the rows are dropped.
            data = new Vector();
        }

        public String getColumnName(int col)
        {
            return columnNames.get(col).toString();
        }

        public Object getValueAt(int row, int col)
        {
            // Each element of data is a Vector holding one row, indexed by column.
            return ((Vector)data.get(row)).get(col);
        }

        public Class getColumnClass(int c)
        {
            // The class is taken from row 0, so this requires at least one row and a non-null
            // value in that row.
            return getValueAt(0, c).getClass();
        }

        public void setValueAt(Object value, int row, int col)
        {
            ((Vector)data.get(row)).set(col, value);
            fireTableCellUpdated(row, col);
        }

    }// end of MyModel
}
