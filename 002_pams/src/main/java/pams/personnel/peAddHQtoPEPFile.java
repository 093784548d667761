/*
 * Reads a fixed-width PEP text file, looks up each PEP100 record's person by SSN in the
 * personalinfo table, and rewrites a 14-character Y/N block in that record from the highly
 * qualified area codes found, showing one table row per person. The constructor builds an empty
 * table frame and opens SetupDialog, which loads the saved file path. Pressing Begin saves the
 * path, prepares the query once, clears the opening flag and rebuilds the table through
 * setTablePanel, which then runs getTeaHQData. getTeaHQData calls getHRHQFlags for each record,
 * and the two pass data through the shared fields ssnS, HQS and HQV. The rebuilt file lines go to
 * CSVFileMaker, while the table offers header sorting, printing on a background thread and column
 * hiding through check boxes.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.CSVFileMaker;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.sched.scUtility;

public class peAddHQtoPEPFile
{
    private boolean debug = false;
    /**
     * True until Begin is first pressed; while true, setTablePanel skips reading the PEP file,
     * Begin prepares the SQL statement, and the dialog's Quit closes the whole program instead of
     * only hiding the dialog.
     */
    private boolean opening = true;
    private final String SET_UP_PATH = "jpams/peAddHQtoPEPFile.txt";
    /**
     * Holds the saved setup string for SET_UP_PATH; SetupDialog reads it when built and Begin
     * writes the chosen PEP path back to it.
     */
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

    private static final String PROGRAM = "Highly Qualified Flags Added to the PEP File";
    private static final String VERSION = "v.04.01.05 AMAC";

    private Master master;

    /**
     * Built once in the constructor and reused, so the Choose PEP File button only makes the same
     * dialog visible again, keeping the last typed path.
     */
    private SetupDialog setupDlg = null;

    private Color panelBackgroundColor = new Color(141,180,180);               //grayish blue
    private Color comboboxBackgroundColor = new Color(250,251,206);           //cream color
    private Color buttonSelectedColor = new Color(149,181,234);               //grayish blue
    private Color buttonUnselectedColor = new Color(204,255,204);             //light green
    private Color tableColor = new Color(250,251,206);                        //cream color
    private Color tableHdrColor = new Color(204,255,255);                     //light cyan

    private JPanel resultPanel = new JPanel(new BorderLayout());
    private JPanel infoPanel = new JPanel();
    private JPanel centerPanel = new JPanel(new GridLayout(1,1));
    private JPanel buttonPanel = new JPanel();

    private JMenu columnsMenu;
    private ComboMenuBar	hideColBTN;

    private JLabel pepFileLBL = new JLabel("PEP File: ",SwingConstants.RIGHT);
    private JLabel pepFileLBLS = new JLabel("PEP File: ",SwingConstants.RIGHT);

    private JButton printBTN = new JButton("Print");
    private JButton setupBTN = new JButton("Choose PEP File");
    private JButton closeBTN = new JButton("Quit");
    private Dimension buttonDim = new Dimension(125,25);

    /**
     * Sits under dataTableSorter; the column check boxes push columnsVisible into it to hide or
     * show columns.
     */
    private miscTableHide		dataTableModel;
    private	TableSorter		dataTableSorter = new TableSorter();
    private	JTable			dataTable = new JTable();
    private JScrollPane		dataTableSP = new JScrollPane();
    /**
     * Background print job; the Print button starts a new one only when this is null or the
     * previous job has finished.
     */
    private	Thread			qt;

    private	VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Header text for the five table columns, also used by setColumnWidthColor and the hide-column
     * check boxes to find columns by name.
     */
    private	String[]	colsArray = {"Last Name","First Name","Middle Name","SSN","HQ Flags Added to PEP File"};

    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    /**
     * One flag per entry in colNames, indexed the same way; true means the column is shown.
     */
    private boolean[] columnsVisible = new boolean[colNames.size()];

    private JFrame jframe = new JFrame(getVersion());

    private TableColumn column;
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    /**
     * Table rows built by getTeaHQData, one Vector of five strings per PEP100 record, or a single
     * blank row when none were read.
     */
    private	Vector          dataV = new Vector();

    /**
     * Path of the PEP file, set from the saved setup or the dialog's text field when Begin is
     * pressed.
     */
    private String PEPfile = "";
    /**
     * Nine-character SSN cut from the current PEP100 record; getHRHQFlags reads it as the query
     * parameter.
     */
    private String ssnS = "";
    /**
     * Shared scratch value: getHRHQFlags uses it for each fetched column, then getTeaHQData resets
     * it and builds the 14-letter Y/N string in it.
     */
    private String HQS = "";

    /**
     * Prepared once on the first Begin and reused for every record; closed in closeAction.
     */
    private PreparedStatement getHRHQFlags = null;
    private ResultSet getHRHQFlagsRS = null;
    /**
     * Trimmed, non-empty HQ area codes for the current person, refilled by each getHRHQFlags call.
     */
    private	Vector	HQV = new Vector(1,1);

    /**
     * The position of each code fixes its place in the 14-character Y/N block written to the
     * record, so this order must match the file layout; for example a person holding EL and HM
     * gets YNNNNNNNYNNNNN.
     */
    private String[] hqCodes = new String[] {"EL","EFL","ME","MM","MSC","MSS","MFL","HE","HM","HSC","HSS","HFL","HA","PAR"};

    /**
     * Constructor
     */	
    
    public peAddHQtoPEPFile(Master m)
    {
        // The frame is shown with an empty table first; SetupDialog opens afterwards and the real
        // data is loaded only when its Begin button is pressed.
        master = m;

        // Every column starts visible, matching the check boxes, which are also created checked.
        for (int i = 0; i < colNames.size(); i++)
        {
            columnsVisible[i] = true;
        }

        jframe.setSize(756, 565);
        // With opening still true, this builds the frame without reading any PEP file.
        setTablePanel();
        jframe.doLayout();

        //open the set up dialog, which reads in the saved set up data
        setupDlg = new SetupDialog();
    }
   
    /**
     * Set up the panel for the table
     */
    
    private void setTablePanel()
    {
        jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
        jframe.setBackground(panelBackgroundColor);
        infoPanel.setBackground(panelBackgroundColor);
        buttonPanel.setBackground(panelBackgroundColor);
        resultPanel.setBackground(panelBackgroundColor);
        centerPanel.setBackground(panelBackgroundColor);

        // On the first build no file has been chosen yet, so data is loaded only on rebuilds
        // triggered by Begin.
        if (!opening)
        {
            getTeaHQData();
        }

        // Converts the Vector rows into a two-dimensional array sized to the row count and five
        // columns for miscTableHide.
        Object[][] obj = VOV2MDObjectArray.fixVector(dataV,dataV.size(),colNames.size());
        dataTableModel = new miscTableHide(obj,colNames);

        // A new model, sorter, table and scroll pane are made on every rebuild, so references held
        // to the old ones no longer reflect the screen.
        dataTableSorter = new TableSorter(dataTableModel);
        dataTable = new JTable(dataTableSorter);
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clicking a column header sorts rows through the sorter; the underlying model order is
        // unchanged.
        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        dataTableSP = new JScrollPane(dataTable);
        new ExcelAdapter(dataTable);
        dataTable.getTableHeader().setBackground(tableHdrColor);

        setColumnWidthColor();
        createMenus(dataTable);
        // The Hide Columns menu built by createMenus is wrapped so it can sit in the button row
        // like the other buttons.
        hideColBTN = new ComboMenuBar(columnsMenu);

        printBTN.setPreferredSize(buttonDim);
        hideColBTN.setPreferredSize(buttonDim);
        setupBTN.setPreferredSize(buttonDim);
        closeBTN.setPreferredSize(buttonDim);

        printBTN.setBackground(buttonUnselectedColor);
        hideColBTN.setBackground(buttonUnselectedColor);
        setupBTN.setBackground(buttonUnselectedColor);
        closeBTN.setBackground(buttonUnselectedColor);
        printBTN.setFocusPainted(false);
        setupBTN.setFocusPainted(false);
        closeBTN.setFocusPainted(false);

        buttonPanel.add(printBTN);
        buttonPanel.add(hideColBTN);
        buttonPanel.add(setupBTN);
        buttonPanel.add(closeBTN);

        // Each button swaps between the selected and unselected colours as the mouse enters and
        // leaves it.
        printBTN.addMouseListener( new MouseAdapter()
                {
                    public void mouseEntered(MouseEvent e)
                    {
                        printBTN.setBackground(buttonSelectedColor);
                    }

                    public void mouseExited(MouseEvent e)
                    {
                        printBTN.setBackground(buttonUnselectedColor);
                    }
                });

        hideColBTN.addMouseListener( new MouseAdapter()
                {
                    public void mouseEntered(MouseEvent e)
                    {
                        hideColBTN.setBackground(buttonSelectedColor);
                    }

                    public void mouseExited(MouseEvent e)
                    {
                        hideColBTN.setBackground(buttonUnselectedColor);
                    }
                });

        setupBTN.addMouseListener( new MouseAdapter()
                {
                    public void mouseEntered(MouseEvent e)
                    {
                        setupBTN.setBackground(buttonSelectedColor);
                    }

                    public void mouseExited(MouseEvent e)
                    {
                        setupBTN.setBackground(buttonUnselectedColor);
                    }
                });

        closeBTN.addMouseListener( new MouseAdapter()
                {
                    public void mouseEntered(MouseEvent e)
                    {
                        closeBTN.setBackground(buttonSelectedColor);
                    }

                    public void mouseExited(MouseEvent e)
                    {
                        closeBTN.setBackground(buttonUnselectedColor);
                    }
                });

        printBTN.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent anEvent)
                    {
                        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                        Date date = new Date();
                        displayf.format(date);
                        String type = "PEP file " + PEPfile;
                        String opt1 = "";
                        String opt2 = "";

                        // Only one print job runs at a time; a click while the previous job thread
                        // is still alive is ignored.
                        if (qt == null || !qt.isAlive())
                        {
                            Vector dataV = null;
                            Vector colsV = null;

                            dataV = new Vector(1,1);
                            // Values are read through the JTable, not the model, so the printout
                            // follows the current sort order and includes only visible columns.
                            for (int row = 0; row < dataTable.getRowCount(); row++)
                            {
                                colsV = new Vector(1,1);
                                for (int col = 0; col < dataTable.getColumnCount(); col++)
                                {
                                    colsV.add(dataTable.getValueAt(row,col));
                                }
                                dataV.add(colsV);
                            }

                            // Headings are likewise taken from the visible columns so they line up
                            // with the copied row values.
                            colsV = new Vector(1,1);
                            for (int col = 0; col < dataTable.getColumnCount(); col++)
                            {
                                colsV.add(dataTable.getColumnName(col));
                            }

                            Vector headingsV = new Vector(colsV);
                            DefaultTableModel dft = new DefaultTableModel(dataV,headingsV);

                            // The job gets a detached DefaultTableModel copy, so later changes to
                            // the on-screen table do not affect a print in progress.
                            qt = new Thread(new miscPrintFromTable(dft, null,null,null,"Highly Qualified Flags Added to Teacher Records in PEP File", opt1,opt2, 0,"PORTRAIT"));

                            qt.start();
                        }
                    }});

        setupBTN.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent anEvent)
                    {
                        // Reopens the shared setup dialog; choosing a new file and pressing Begin
                        // rebuilds the table from that file.
                        setupDlg.setVisible(true);
                    }});

        closeBTN.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent anEvent)
                    {
                        // Releases panels and closes the SQL statement and result set before the
                        // frame is disposed.
                        closeAction();
                        jframe.dispose();
                    }});

        //add my panels to the frame
        resultPanel.add(infoPanel, BorderLayout.NORTH);
        // The scroll pane added here is the one just created above; Begin removes the previous one
        // before calling this method again.
        resultPanel.add(dataTableSP, BorderLayout.CENTER);
        resultPanel.add(buttonPanel, BorderLayout.SOUTH);
        jframe.getContentPane().add(resultPanel);
        jframe.validate();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = jframe.getSize();

        // The frame is clamped to the screen size and then centred, lifted 15 pixels above true
        // centre; for a 1024x768 screen and the 756x565 frame that is (134, 86).
        if (frameSize.height > screenSize.height)
        {
            frameSize.height = screenSize.height;
        }

        if (frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }

        jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);
        jframe.setVisible(true);
    }      //end of setTablePanel()

    /**
     * Applies the shared cream renderer and preferred widths; it is rerun after every column hide
     * or show because rebuilding the table structure discards column settings.
     */
    private void setColumnWidthColor()
    {
        // set column widths and color column background
        for (int i = 0; i < colNames.size(); i++)		//set each column of the table
        {
            // Columns are matched by header text below, so each width follows its column by name
            // rather than by position.
            column = dataTable.getColumnModel().getColumn(i);

            column.setCellRenderer(renderer);
            // One renderer object is shared by every column, so setting its background once gives
            // all cells the same colour.
            renderer.setBackground(tableColor);

            if (column.getHeaderValue().equals("Last Name"))
            {
                column.setPreferredWidth(150);
            }
            if (column.getHeaderValue().equals("First Name"))
            {
                column.setPreferredWidth(150);
            }
            if (column.getHeaderValue().equals("Middle Name"))
            {
                column.setPreferredWidth(150);
            }

            if (column.getHeaderValue().equals("SSN"))
            {
                column.setPreferredWidth(80);
            }
            
            if (column.getHeaderValue().equals("HQ Flags Added to PEP File"))
            {
                column.setPreferredWidth(200);
            }
        }

        //	color the empty area of the scroll pane behind the table
        dataTableSP.getViewport().setBackground(tableColor);
    }   //end of setColumnWidthColor()

    /**
     * Get Highly Qualified data for each teacher then write out the HQ flags to the PEP file.
     */
    
    private void getTeaHQData()
    {
        // Rows from any earlier run are dropped so the table reflects only the file being read
        // now.
        dataV.removeAllElements();
        // Collects every line of the file in order, changed PEP100 records and untouched other
        // lines alike, one single-cell row each.
        Vector fileV = new Vector(1,1);
        Vector filecolV = new Vector(1,1);
        Vector colsV = new Vector(1,1);

        String line = "";
        String lastname = "";
        String firstname = "";
        String middlename = "";

        try
        {
            FileReader fr = new FileReader(PEPfile);
            BufferedReader br = new BufferedReader(fr);

            while ((line = br.readLine()) != null)   //process all lines
            {
                // Only lines starting with PEP100 are person records; every other line is copied
                // through unchanged in the else branch.
                if (line.length() >= 6 && line.substring(0,6).equals("PEP100"))
                {
                    lastname = "";
                    firstname = "";
                    middlename = "";

                    // Fixed columns: last name at 28 to 47, a suffix at 48 to 50 appended after a
                    // space when present, first name at 51 to 65 and middle name at 66 to 80.
                    lastname = line.substring(28,48).trim();
                    if (!(line.substring(48,51).trim().equals("")))
                    {
                        lastname = lastname + " " + line.substring(48,51).trim();
                    }
                    firstname = firstname + line.substring(51,66).trim();
                    if (!(line.substring(66,81).trim().equals("")))
                    {
                        // The middle name is kept with a leading space before its trimmed text.
                        middlename = middlename + " " + line.substring(66,81).trim();
                    }

                    // The SSN occupies the nine characters at 19 to 27 and is taken untrimmed;
                    // getHRHQFlags trims it before querying.
                    ssnS = line.substring(19,28);

                    // get the highly qualifieds for the teacher from HRMS
                    getHRHQFlags();

                    HQS = "";

                    // Builds one letter per entry in hqCodes, Y when the person holds that code,
                    // giving exactly 14 letters.
                    for (int col = 0; col < 14; col++)
                    {
                        if (HQV.contains(hqCodes[col]))
                        {
                            HQS = HQS + "Y";
                        }
                        else
                        {
                            HQS = HQS + "N";
                        }
                    }

                    colsV = new Vector(1,1);
                    colsV.add(lastname);
                    colsV.add(firstname);
                    colsV.add(middlename);
                    colsV.add(ssnS);
                    // Strips the brackets from the list's text form, so codes EL and HM show as
                    // "EL, HM" and an empty list shows as an empty string.
                    colsV.add(HQV.toString().substring(1,HQV.toString().length() - 1));
                    dataV.add(colsV);

                    // The 14 characters at 128 to 141 are replaced by the Y/N string, so the line
                    // keeps its length and all other fields stay in place.
                    line = line.substring(0,128) + HQS + line.substring(142);
                    filecolV = new Vector();
                    filecolV.add(line);
                    fileV.add(filecolV);
                }
                else
                {
                    filecolV = new Vector();
                    filecolV.add(line);
                    fileV.add(filecolV);
                }
            }   //end of while ((line = br.readLine()) != null)

            br.close();
            fr.close();

            // A one-column model named record carries the lines to CSVFileMaker together with the
            // PEP file path.
            Vector headers = new Vector();
            headers.add("record");
            DefaultTableModel dtm = new DefaultTableModel(fileV,headers);

            new CSVFileMaker(jframe,dtm,PEPfile,false,false);
        }   //end of try
        catch (IOException e)
        {
            // A read failure is only logged; the table then shows any rows gathered before the
            // failure, or the single blank row.
            System.err.println("Could not read file: " + PEPfile + ".  Error: " + e);
        }

        // Keeps at least one row so the table always has a visible empty line instead of no rows
        // at all.
        if (dataV.size() == 0)        //keep one empty row in the table
        {
            colsV = new Vector(1,1);
            for (int i = 0; i < colNames.size(); i++)
            {
                colsV.add("");
            }
            dataV.add(colsV);
        }
    }   //end of getTeaHQData()

    /**
     * Setup personalinfo statement.
     */
    
    // setup the personnel record statement to get the data using the person's social security number
    private void setupStatements()
    {
        try
        {
            // Reads the 14 HQ area columns for a person by SSN; getHRHQFlags fills its one
            // parameter for each PEP100 record.
            getHRHQFlags = Master.getConnection().prepareStatement(
                "select pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, " +
                "       pehqarea6, pehqarea7, pehqarea8, pehqarea9, pehqarea10, " +
                "       pehqarea11, pehqarea12, pehqarea13, pehqarea14 from personalinfo where pessn = ?");
        }
        catch (Exception getHRHQFlagsQuery)
        {
            System.out.println("in 'peHQCourseAudit(setupStatements)', exception is:  " + getHRHQFlagsQuery);
            // If preparation fails the statement stays null, each later lookup ends in the generic
            // catch of getHRHQFlags, and every record gets all N flags.
            JOptionPane.showMessageDialog(jframe,"Unable to access personalinfo table for staff","ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }   //end of setupStatements()

    /**
     * Get the highly qualified flags for this teacher
     */
    
    private void getHRHQFlags()
    {
        try
        {
            // Clears the previous person's codes first, so a failed or empty lookup leaves no
            // stale flags behind.
            HQS = "";
            HQV.removeAllElements();

            // get the personnel record using the social security number
            getHRHQFlags.setString(1, ssnS.trim());
            if (debug)
            {
                System.out.println("in getHRHQFlags, select on social security number, getHRHQFlags = "+getHRHQFlags);
            }

            getHRHQFlagsRS = getHRHQFlags.executeQuery();

            // Only the first matching row is read; when no row matches, HQV stays empty.
            if (getHRHQFlagsRS.first())
            {
                // JDBC columns are numbered from 1, so 1 through 14 covers pehqarea1 through
                // pehqarea14 in order.
                for (int hq = 1; hq < 15; hq++)
                {
                    HQS = getHRHQFlagsRS.getString(hq);
                    // Null or empty columns are skipped, so HQV holds only codes actually set, in
                    // column order.
                    if (!(HQS == null || HQS.equals("")))
                    {
                        HQV.add(HQS.trim());
                    }
                }
            }
        }   //end of try
        catch (SQLException sqlExc)
        {
            if (debug)
            {
                System.out.println("in getHRHQFlags, no rec found for social security number "+ssnS);
            }
            System.out.println("sql error:"+sqlExc);
        }
        catch (Exception selectPersonnelExc)
        {
            if (debug)
            {
                System.out.println("in getHRHQFlags, no rec found for social security number "+ssnS);
            }
        }
    }   //end of getHRHQFlags()
    
    /**
     * Builds the Hide Columns menu: a plain title item first, then one check box per column in
     * colNames order.
     */
    private void createMenus(JTable myTable)
    {
        columnsMenu = new JMenu("     Hide Columns     ");
        // This title item takes menu position 0, which is why the check box listener reads
        // position c + 1 for column c.
        columnsMenu.add("Hide Columns");

        for (int i = 0; i < colNames.size(); i++)
        {
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(),i,myTable,columnsMenu));
        }    //end of for
    }   //end of createMenus(JTable myTable)
    
    /**
     * Creates a checked box for one column; toggling it flips that column's visibility and
     * rebuilds the table columns.
     */
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
    {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;

        checkboxMenuItem.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        try
                        {
                            // A check box's action command defaults to its text, here the column
                            // name, which is matched against colNames to find the index.
                            String event = e.getActionCommand();

                            System.out.println("Hide/Unhide "+event+" column.");
                            for (int c = 0; c < colNames.size(); c++)
                            {
                                String colName = colNames.get(c).toString();

                                if (event.equals(colName))
                                {
                                    JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);
                                    // Reads the box's current state rather than toggling the flag,
                                    // so the stored flag always matches what the user sees.
                                    columnsVisible[c] = check.isSelected();
                                    dataTableModel.updateColumnsVisible(columnsVisible);
                                    ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                                    // Reapplies widths and the renderer, which the rebuilt columns
                                    // do not keep.
                                    setColumnWidthColor();
                                }
                            }
                        }

                        catch (Exception eio)
                        {
                            System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                            eio.printStackTrace();
                        }
                    }
                });
        return checkboxMenuItem;
    }   //end of createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
    
    /**
     * Quit out of the program
     */
    
    private void closeAction()
    {
        // Null checks allow this to run when some parts were never built or were already released.
        if (resultPanel != null)
        {
            resultPanel.removeAll();
        }
        if (infoPanel != null)
        {
            infoPanel.removeAll();
        }
        if (buttonPanel != null)
        {
            buttonPanel.removeAll();
        }
        if (dataTable != null)
        {
            dataTable.removeAll();
        }
        if (dataTableSP != null)
        {
            dataTableSP.removeAll();
        }

        setup_obj = null;
        setupDlg = null;
        resultPanel = null;
        infoPanel = null;
        dataTableSP = null;
        buttonPanel = null;
        printBTN = null;
        hideColBTN = null;
        setupBTN = null;
        closeBTN = null;
        buttonDim = null;
        dataTableSorter = null;
        dataTableModel = null;    //in miscTableHide.java

        try
        {
            // The statement may still be null if Quit is pressed in the dialog before Begin, so it
            // is closed only when present.
            if (getHRHQFlags != null)
            {
                getHRHQFlags.close();
            }
            getHRHQFlags = null;

            if (getHRHQFlagsRS != null)
            {
                getHRHQFlagsRS.close();
            }
            getHRHQFlagsRS = null;
            getHRHQFlagsRS = null;
        }
        catch (SQLException sqle)
        {
            System.out.println("Error while closing result sets - " + sqle);
        }
    }   //end of closeAction()

    /**
     * Get the version
     *
     * @return String of the version number
     */
    
    private String getVersion()
    {
        // Used as the title for both the main frame and the setup dialog.
        return new String("JPAMS Add Highly Qualified to PEP File Program -- peAddHQtoPEPFile.java     "+VERSION);
    }   //end of getVersion()

    /**
     * Inner class for inputting the set up data
     */
    
    private class SetupDialog extends JDialog
    {
        private JTextField PEPfileTxt;

        private JButton beginBTN = new JButton("Begin");
        private JButton quitBTN = new JButton("Quit");

        /**
         * Loads the saved setup, builds the path field and help box, and shows itself at once when
         * constructed.
         */
        public SetupDialog()
        {
            setTitle(getVersion());
            String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);

            final HashMap setUp_hmp = new HashMap();
            // The saved data is a list of "^key*value" pairs; for "^PEPfile*C:\data\pep.txt" the
            // map gets key PEPfile with that path, and a key with no value maps to an empty
            // string.
            StringTokenizer tk1 = new StringTokenizer(setUp_string,"^");

            while (tk1.hasMoreTokens())
            {
                String values = tk1.nextToken().toString();
                StringTokenizer tk2 = new StringTokenizer(values,"*");
                if (tk2.hasMoreTokens())
                {
                    String key = tk2.nextToken().toString().trim();
                    String data;
                    if (tk2.hasMoreTokens())
                    {
                        data = tk2.nextToken().toString().trim();
                    }
                    else
                    {
                        data = "";
                    }
                    setUp_hmp.put(key,data);
                }
            }

            String tmp = "";

            // create the text field for the PEP file path
            PEPfileTxt = new JTextField("");
            if (setUp_hmp.containsKey("PEPfile"))
            {
                // A saved path both fills the text field and becomes PEPfile immediately, before
                // Begin is pressed.
                tmp = setUp_hmp.get("PEPfile").toString();
                PEPfileTxt = new JTextField(tmp);
                PEPfile = tmp;
            }
            else
            {
                PEPfile = "";
            }

            PEPfileTxt.setPreferredSize(new Dimension(190,27));
            PEPfileTxt.setBackground(comboboxBackgroundColor);

            JPanel northPNL = new JPanel(new FlowLayout());
            JPanel southPNL = new JPanel(new FlowLayout());
            JPanel rightPNL = new JPanel(new BorderLayout());
            JPanel leftPNL = new JPanel(new FlowLayout());

            // The red box shows general help until the mouse is over the path field, where
            // field-specific help is shown instead.
            final JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppeAddHQtoPEPFile]"));
            JScrollPane redboxSP = new JScrollPane(redboxTXT);
            redboxSP.getViewport().setPreferredSize(new Dimension(375,100));

            northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.blue,Color.green));

            northPNL.setBackground(panelBackgroundColor);
            southPNL.setBackground(panelBackgroundColor);
            rightPNL.setBackground(panelBackgroundColor);
            leftPNL.setBackground(panelBackgroundColor);
            redboxTXT.setBackground(Color.red);
            redboxSP.setBackground(Color.red);

            beginBTN.setPreferredSize(buttonDim);
            beginBTN.setFocusPainted(false);
            beginBTN.setBackground(buttonUnselectedColor);
            quitBTN.setPreferredSize(buttonDim);
            quitBTN.setFocusPainted(false);
            quitBTN.setBackground(buttonUnselectedColor);

            // Pressing the mouse on the path field opens the file chooser instead of needing a
            // separate browse button.
            PEPfileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mousePressed(MouseEvent ae)
                        {
                            setupChooser();
                        }});

            beginBTN.addMouseListener(new MouseAdapter()
                    {
                        public void mouseEntered(MouseEvent e)
                        {
                            beginBTN.setBackground(buttonSelectedColor);
                        }

                        public void mouseExited(MouseEvent e)
                        {
                            beginBTN.setBackground(buttonUnselectedColor);
                        }
                    });

            quitBTN.addMouseListener(new MouseAdapter()
                    {
                        public void mouseEntered(MouseEvent e)
                        {
                            quitBTN.setBackground(buttonSelectedColor);
                        }

                        public void mouseExited(MouseEvent e)
                        {
                            quitBTN.setBackground(buttonUnselectedColor);
                        }
                    });

            pepFileLBLS.setBackground(panelBackgroundColor);
            northPNL.add(pepFileLBLS);
            northPNL.add(PEPfileTxt);
            southPNL.add(beginBTN);
            southPNL.add(quitBTN);
            rightPNL.add(northPNL,BorderLayout.CENTER);
            rightPNL.add(southPNL,BorderLayout.SOUTH);
            leftPNL.add(redboxSP);

            beginBTN.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            // Whatever is in the text field, typed or chosen, becomes the PEP file
                            // and is saved before the run starts.
                            PEPfile = PEPfileTxt.getText();

                            setup_obj.saveSetUpData(SET_UP_PATH,
                            "^PEPfile*"+PEPfile);

                            if (resultPanel != null)
                            {
                                // The old panels are taken off so setTablePanel can add the
                                // freshly built ones without showing two tables.
                                resultPanel.remove(infoPanel);
                                resultPanel.remove(dataTableSP);
                                resultPanel.remove(buttonPanel);

                                infoPanel.removeAll();
                                buttonPanel.removeAll();
                            }

                            // The statement is prepared only on the first Begin and reused by
                            // later runs on other files.
                            if (opening)
                            {
                                setupStatements();
                            }

                            // Must be cleared before setTablePanel, which reads the file only when
                            // opening is false.
                            opening = false;

                            setTablePanel();

                            if (debug)
                            {
                                System.out.println("setupOkB actionPerformed");
                            }

                            setVisible(false);

                        }});

            quitBTN.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent anEvent)
                        {
                            setVisible(false);
                            // Quitting before any Begin closes the whole program; after a run it
                            // only hides the dialog and leaves the results frame open.
                            if (opening)
                            {
                                closeAction();
                                jframe.dispose();
                            }
                        }});

            PEPfileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseEntered(MouseEvent e)
                        {
                            // The help text changes on hover and is restored on exit, with the
                            // caret reset to show the top of the text.
                            redboxTXT.setText(scUtility.readFile("[helppeAddHQtoPEPFile_PEPfile]"));
                            redboxTXT.setCaretPosition(0);
                        }

                        public void mouseExited(MouseEvent e)
                        {
                            redboxTXT.setText(scUtility.readFile("[helppeAddHQtoPEPFile]"));
                            redboxTXT.setCaretPosition(0);
                        }
                    });

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(rightPNL, BorderLayout.EAST);
            getContentPane().add(leftPNL, BorderLayout.WEST);

            setSize(700,185);

            doLayout();
            pack();

            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = getSize();

            // Centres the dialog on the screen after pack has given it its final size.
            setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            setVisible(true);
        }   //end of SetupDialog constructor

        /**
         * Choose the PEP file
         */
    
        private void setupChooser()
        {
            // Only files can be picked; the chosen path goes back into the text field and takes
            // effect when Begin is pressed.
            final JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("Choose the PEP file...");

            String PEPfileSetUp = PEPfileTxt.getText();
            // An empty field starts the chooser in a fixed default folder.
            if (PEPfileSetUp.equals(""))
            {
                chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
            }
            else if (PEPfileSetUp.lastIndexOf("\\") >= 0)
            {
                chooser.setSelectedFile(new File(PEPfileSetUp.substring(PEPfileSetUp.lastIndexOf("\\"))));
                chooser.setCurrentDirectory(new File(PEPfileSetUp.substring(0,PEPfileSetUp.lastIndexOf("\\"))));
            }

            int result = chooser.showOpenDialog(this);
            // Cancelling leaves the text field unchanged.
            if (result == JFileChooser.APPROVE_OPTION)
            {
                PEPfileTxt.setText(chooser.getSelectedFile().getPath());
            }
        }   //end of setupChooser()
    }   //end of inner class SetupDialog

}   //end of peAddHQtoPEPFile class
