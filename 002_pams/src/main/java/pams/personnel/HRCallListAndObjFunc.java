/*
 * Shows a staff report in a table: either a call list of names, phones, e-mails and addresses, or
 * a listing of contracts by object and function code, chosen by the type passed to the
 * constructor. The constructor starts a thread that checks permission and then builds the window,
 * after which the Setup dialog collects district, school, as-of date and the employee filter held
 * in an ObjectFunctionPanel. Pressing OK in Setup stores the choices in shared fields and
 * preferences, then starts process() on another thread, which turns each person's matching
 * contracts into rows and hands a new model to reset(). reset() rebuilds the sorter, sizes and
 * bands the columns, and removes the columns the chosen report type leaves out. The print button
 * sends the visible table, with a footer describing the filter, to a Jasper report.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.HideColumnTable;
import pams.misc.ObjectFunctionPanel;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.RedBoxWindow;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * Frame that owns the report table, the setup dialog and the filter panel; district, school, asOf
 * and type are shared between the setup dialog, the worker threads and the print footer.
 */
public class HRCallListAndObjFunc extends JFrame
{
    /**
     * Application context; its pk flag switches the security check on, and it supplies district
     * data and the database connection.
     */
    private Master master;
    /**
     * Access level: RW or RO when security grants access, and set to RW when security is off. It
     * is read only by checkSecurity.
     */
    private String Permit;
    /**
     * Security lookup result; holds the permit, login, school and district for the signed-in user
     * when security is on.
     */
    private secadd thisadd;
    /**
     * Set to true once security mode is detected in checkSecurity.
     */
    private boolean hasKP;

    /**
     * Opens the call-list report by passing type 0, the CALL_LIST value.
     */
    public HRCallListAndObjFunc(Master master, String school, String districtS)
    {
        this(master, 0, school, districtS);
    }

    /**
     * HRCallListAndObjFunc
     *
     * @param master Master
     * @param type int
     * @param school String
     * @param district String
     */
    public HRCallListAndObjFunc(Master master, int type, String school, String district)
    {
        System.out.println("------------------------------");
        System.out.println("Starting HRCallListAndObjFunc() " + VERSION);
        System.out.println("@ " + new java.util.Date());
        System.out.println("------------------------------");
        // Type must be set before the thread starts, because checkSecurity and init both branch on
        // it.
        this.type = type;
        this.master = master;
        // Data link used by getAllSchools to run the school query.
        dlink = new DataLink(master);
        this.school = school;
        this.district = district;
        // HEAD is static and rebuilt from sHead by every new frame; its order fixes the model's
        // column order and the meaning of every row position built in process.
        HEAD = new Vector();
        String[] s = sHead;
        HEAD.addAll(java.util.Arrays.asList(s));
        // The security check and window construction run on a new thread, so the constructor
        // returns at once; any exception from either is shown by error() instead of being lost. If
        // checkSecurity returns false, init never runs and the frame is never shown.
        Runnable r = new Runnable()
        {
            public void run()
            {
                try
                {
                    if (checkSecurity())
                    {
                        init();
                    }
                }
                catch(Exception e)
                {
                    error(e);
                }
            }
        };
        new Thread(r).start();
    } // end constructor


    /**
     * Decides whether the report may open. With security on (master.pk equal to Y, in any case)
     * the secadd lookup replaces login, school and district with the user's own values, which
     * later limit the school list and key the saved preferences. Without security every user is
     * given RW.
     */
    private boolean checkSecurity()
    {
        //check security
        if (master.pk.equalsIgnoreCase("Y"))
        {
            System.out.println("Security Mode Activated");
            hasKP = true;
            if (type == OBJ_FUNC)
            {
                thisadd = new secadd(master, "Human Resources", "HR Object/Function Report");
            }
            else
            {
                thisadd = new secadd(master, "Human Resources", "HR Object/Function Report");
            }
            Permit = thisadd.passType;
            login = thisadd.login;
            school = thisadd.schoolNumberS;
            district = thisadd.schoolDistrictS;
            // Only RW and RO continue; any other permit shows a blocking message and returns
            // false, so init is skipped.
            if (!Permit.equals("RW") && !Permit.equals("RO"))
            {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102,153,153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250,251,206));
                tempCon.add(WarningMessage);
                // Closing the message disposes this report frame, which has not been shown yet;
                // the dialog has no other close handling.
                messWindow.addWindowListener(new WindowAdapter()
                    {
                        @Override
                        public void windowClosing(WindowEvent we)
                        {
              dispose();
            }
          });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return false;
            }
        }
        else
        {
        Permit = "RW";
      }
      // With security on, this point is reached only for RW or RO, so it returns true; with
      // security off Permit is RW, so it also returns true.
      return (!Permit.equals("NA"));
    }

    /**
     * Prints the full stack trace into a string and shows it in a 600-wide error pane owned by
     * this frame.
     */
    private void error(Exception e)
    {
        StringWriter sw = new StringWriter();
        PrintWriter p = new PrintWriter(sw);
        e.printStackTrace(p);
        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }

    /**
     * Builds the table, buttons and frame layout around a one-row placeholder model, shows the
     * frame, and then opens Setup so the user picks the filter before any data is loaded.
     */
    private void init()
    {
        // One row of 30 empty strings gives the table its headers and column layout before a
        // report runs; DefaultTableModel cuts each row to the HEAD size, so only the first 20
        // values are kept.
        Vector data = new Vector();
        Vector row = new Vector();
        for (int i = 0; i < 30; i++)
        {
            row.add("");
        }
        data.add(row);
        DefaultTableModel mod = new DefaultTableModel(data, HEAD)
        {
            // Turns stored values into display text. In the RACE column the first character 1 to 5
            // maps to a label and any other first character gives Unknown, while an empty RACE
            // cell stays empty. In any other column, a cell equal to 9999999 or null shows as
            // empty. For example, a stored race of 3 displays as Black. In this placeholder model
            // every cell is an empty string, so the RACE branch never sees null.
            public Object getValueAt(int row, int col)
            {
                String head = (String) HEAD.get(col);
                String s = (String) super.getValueAt(row, col);
                if (head.equals("RACE"))
                {
                    if (s.length() > 0)
                    {
                        char c = s.charAt(0);
                        switch (c)
                        {
                            case '1':
                                return "Amer. Indian";
                            case '2':
                                return "Asian";
                            case '3':
                                return "Black";
                            case '4':
                                return "Hispanic";
                            case '5':
                                return "White";
                            default:
                                return "Unknown";
                        }

                    }
                    else
                    {
                        return "";
                    }
                }
                if (s != null)
                {
                    // 9999999 is shown as an empty cell
                    if (s.equals("9999999"))
                    {
                        return "";
                    }
                    else
                    {
                        return s;
                    }
                }
                return "";
            }
        };

        // The sorter wraps the model so header clicks reorder rows; reset() later replaces it with
        // a fresh sorter for each new model.
        sorter = new TableSorter(mod);
        // The table is read-only: every cell edit is refused.
        table = new HideColumnTable(this, sorter, new Font("Dialog", Font.PLAIN, 10))
        {
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }
        };

        table.setSelectionBackground(scUtility.lightGreen);
        // Re-bands and re-sizes the visible columns whenever one of the table's column check boxes
        // is toggled, because hiding a column shifts the colour index of every column after it.
        table.addActionListenerToCheckBoxes(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetColors();
            }
        });

        new ExcelAdapter(table);
        table.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                int k = e.getKeyCode();
                int k2 = e.getModifiers();

                // getModifiers must equal CTRL_MASK exactly, so Ctrl+A selects all rows but
                // Ctrl+Shift+A does not.
                if (k == KeyEvent.VK_A && k2 == KeyEvent.CTRL_MASK)
                { // select all...
                    table.selectAll();
                }
            }
        });

        sorter.addMouseListenerToHeaderInTable(table);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Applies widths, renderers, banding and the per-type column removal to the placeholder
        // model, so the empty table already shows the layout of the chosen report.
        reset(mod);

        Container c = getContentPane();
        // WIDTH and HEIGHT here are this class's 800 by 570 constants, which hide the
        // ImageObserver fields of the same names that a JFrame inherits.
        setSize(WIDTH, HEIGHT);
        c.setLayout(new BorderLayout());
        if (type == OBJ_FUNC)
        {
          setTitle("HUMAN RESOURCES CONTRACTS BY OBJECT/FUNCTION      HRCallListAndObjFunc    v" + VERSION);
        }
        else
        {
          setTitle("HUMAN RESOURCES CALL LIST     HRCallListAndObjFunc     v" + VERSION);
        }
        Font f1 = new Font("Dialog", Font.PLAIN, 10);
        JScrollPane scroll = new JScrollPane(table);

        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(scUtility.lightGreen2);
        scroll.getViewport().setBackground(Color.white);
        setupButton = new UIButton("SETUP", "Click to access setup.");
        printButton = new UIButton("PRINT", "Click to print this report.");
        exitButton = new UIButton("EXIT", "Click to close this program.");
        hideButton = new UIButton("HIDE COLUMNS", "Click to select columns to display.");
        // The hide button is handed to the table, which attaches its own column chooser to it.
        table.addActionListenerToButton(hideButton);
        hideButton.setPreferredSize(new Dimension(90, 30));

        printButton.setPreferredSize(new Dimension(40, 30));
        exitButton.setPreferredSize(new Dimension(40, 30));
        setupButton.setPreferredSize(new Dimension(40, 30));

        exitButton.setBackground(scUtility.lightGreen2);
        printButton.setBackground(scUtility.lightGreen2);
        setupButton.setBackground(scUtility.lightGreen2);
        hideButton.setBackground(scUtility.lightGreen2);
        hideButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
          }
      });

        // Setup can be reopened at any time; showSetup reuses the same dialog, so its earlier
        // selections remain.
        setupButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                continueProcessing = true;
                showSetup();
            }
        });

        printButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                printButton_actionPerformed();
            }
        });

        exitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });

        buttonPanel.add(hideButton);
        buttonPanel.add(setupButton);
        buttonPanel.add(printButton);
        buttonPanel.add(exitButton);

        c.add(scroll, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);

        setVisible(true);

        // Opens the setup dialog straight after the frame appears; no data is loaded until its OK
        // button is pressed.
        showSetup();
    }

    /**
     * Window with one check box per header in myHeaders, built once with all boxes ticked; the
     * boxes are stored in checkBoxHash by label but are not added to any panel here.
     */
    class HideDialog extends JWindow implements ActionListener
    {
        private Hashtable checkBoxHash = new Hashtable();

        public HideDialog()
        {
            super(HRCallListAndObjFunc.this);
            Container c = getContentPane();
            setSize(400, 400);
            c.setLayout(new BorderLayout());
            JPanel pan = new JPanel(new GridLayout(10, 3));
            c.add(pan, BorderLayout.CENTER);
            int size = myHeaders.size();
            for (int i = 0; i < size; i++)
            {
                String label = (String) myHeaders.get(i);
                JCheckBox j = new JCheckBox(label, true);
                checkBoxHash.put(label, j);
                j.addActionListener(this);
            }
        }

        /**
         * Rebuilds the column model from the columns list in order, keeping a column only when a
         * check box with the same header label exists and is ticked; columns with no matching box
         * are dropped.
         */
        public void actionPerformed(ActionEvent e)
        {
            int size = columns.size();
            DefaultTableColumnModel tcm = new DefaultTableColumnModel();
            for (int i = 0; i < size; i++)
            {
                TableColumn tc = (TableColumn) columns.get(i);
                String lab = (String) tc.getHeaderValue();
                JCheckBox j = (JCheckBox) checkBoxHash.get(lab);
                if (j != null)
                {
                    if (j.isSelected())
                    {
                        tcm.addColumn(tc);
                    }
                }
            }
            table.setColumnModel(tcm);
        }
    }

    /**
     * Builds a popup with a 10 by 3 grid of check boxes, one per entry in myHeaders, and shows it
     * at the hide button's x position, 100 pixels down in this frame.
     */
    private void hideButton_actionPerformed()
    {
        JPopupMenu menu = new JPopupMenu();
        JPanel pan = new JPanel(new GridLayout(10, 3));
        menu.add(pan);
        int size = myHeaders.size();
        TableColumnModel tcm = table.getColumnModel();
        for (int i = 0; i < size; i++)
        {
            boolean val = true;
            try
            {
                table.getColumn((String)myHeaders.get(i));
            }
            catch(Exception e)
            {
                val = false;
            }
            final JCheckBox c = new JCheckBox((String) myHeaders.get(i),true);
            pan.add(c);
            final DefaultTableColumnModel tcm2 = new DefaultTableColumnModel();
            c.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    int size = columns.size();
                    for (int j = 0; j < size; j++)
                    {
                        if (c.isSelected())
                        {
                            tcm2.addColumn((TableColumn) columns.get(j));
                        }
                    }
                    table.setColumnModel(tcm2);
                }
            });
        }
        menu.addSeparator();
        menu.add("Cancel");
        menu.show(this, hideButton.getX(), 100);
    }

    /**
     * Creates the Setup dialog on first use and reuses it afterwards, so the ObjectFunctionPanel
     * it creates stays the same object that process and the print footer read.
     */
    private void showSetup()
    {
        if (setup == null)
        {
            setup = new Setup();
        }
        setup.setVisible(true);
    }

    /**
     * Installs a new model behind a fresh sorter, then sets widths, renderers and banding, and
     * removes the columns the report type does not use. The table is hidden while the model
     * changes and shown again before columns are removed. Both init and process call it, so every
     * report ends here and is sorted by the first visible column.
     */
    private void reset(DefaultTableModel model)
    {
        table.setVisible(false);
        TableSorter s = new TableSorter(model);
        table.setModel(s);
        s.addMouseListenerToHeaderInTable(table);

        // Preferred widths by model column position; only the first 20 are applied, because the
        // loop below stops at the tips length.
        int[]widths = new int[]
            {
            200, 100, 100,100, 100, 200, 200, 80, 130, 80, 65, 70, 70, 70, 70,
            50, 50, 50, 50, 50, 50, 50, 50, 50,
            50, 50, 0, 0, 0};

        // Twenty header descriptions, one per model column; the loops use their count as an upper
        // bound.
        String[] tips =
            {
            "Name of staff member", "Home Phone", "Cell Phone",
            "Work Phone", "Work Cell Phone",
            "E-Mail", "Work E-mail", "Object-Function Code",
            "Job Class", "Living address",
            "City of residence", "State of residence", "Zip code",
            "Date of hire", "Birth Date",
            "District Number", "School Number",
            " Staff ID number",
            "Sex", "Race"};

        TableColumnModel cm = table.getColumnModel();
        table.getTableHeader().setBackground(scUtility.lightGreen);
        this.model = model;

        int colCount = cm.getColumnCount();
        // Each column gets its own renderer so the banding loop below can give each column a
        // different background.
        for (int i = 0; i < tips.length && i < colCount; i++)
        {
            TableColumn tc = cm.getColumn(i);
            tc.setPreferredWidth(widths[i]);
            DefaultTableCellRenderer cr = new DefaultTableCellRenderer();
            tc.setCellRenderer(cr);
        }

        table.setVisible(true);
        table.revalidate();
        // each report type hides the columns it does not use
        if (type == OBJ_FUNC)
        {
            // Columns are removed from the highest index down, because each removal shifts later
            // columns left. With 20 columns, removing 12, then 6, 5, 4, 3, 2 and 1, drops ZIP,
            // WORK EMAIL, EMAIL, WORK CELL, WORK PHONE, CELL PHONE and HOME PHONE and leaves 13
            // columns.
            cm.removeColumn(cm.getColumn(12));
            cm.removeColumn(cm.getColumn(6));
            cm.removeColumn(cm.getColumn(5));
            cm.removeColumn(cm.getColumn(4));
            cm.removeColumn(cm.getColumn(3));
            cm.removeColumn(cm.getColumn(2));
            cm.removeColumn(cm.getColumn(1));
        }
        else
        {
            // The call list keeps the contact columns and drops only position 13, HIRE DATE,
            // leaving 19 columns.
            cm.removeColumn(cm.getColumn(13));
        }

        table.init();
        // Alternating white and light green backgrounds, 24 entries, indexed by visible column
        // position, so visible columns alternate whichever columns were removed.
        Color[] colors = new Color[]
            {
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2
        };

        // The count is taken again after the removals, so banding follows the visible columns; the
        // renderer cast relies on the renderers installed above.
        colCount = cm.getColumnCount();
        // myHeaders and columns are replaced with new empty vectors on every reset.
        myHeaders = new Vector();
        columns = new Vector();
        for (int i = 0; i < tips.length && i < colCount; i++)
        {
            TableColumn tc = cm.getColumn(i);
            DefaultTableCellRenderer cr = (DefaultTableCellRenderer) tc.getCellRenderer();
            cr.setBackground(colors[i]);
            System.out.println( (String) tc.getHeaderValue());
        }
        // Sorts by view column 0, the staff name, so each report opens in name order.
        s.sortByColumn(0);
    }

    /**
     * Re-applies the width from the static widths table and the alternating background to each
     * visible column in its current order. Every visible header must be a key of widths; otherwise
     * the lookup returns null and the unboxing throws. A null renderer is replaced so the colour
     * can be set.
     */
    private void resetColors()
    {
        TableColumnModel cm = table.getColumnModel();
        int colCount = cm.getColumnCount();

        Color[] colors = new Color[]
            {
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2,Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2,Color.white, scUtility.lightGreen2
        };

        for (int i = 0; i < colCount; i++)
       {
            TableColumn tc = cm.getColumn(i);
            String name = (String) tc.getHeaderValue();
            tc.setPreferredWidth(((Integer)widths.get(name)).intValue());
            DefaultTableCellRenderer cr = (DefaultTableCellRenderer) tc.getCellRenderer();
            if (cr == null)
            {
                cr = new DefaultTableCellRenderer();
                tc.setCellRenderer(cr);
            }

            // colors has 24 entries, so this holds only while at most 24 columns are visible; with
            // the 20 defined headers that is always the case.
            cr.setBackground(colors[i]);

            System.out.println(name);
        }
    }
    /**
     * Security login from checkSecurity; it stays empty when security is off and forms part of the
     * preferences key.
     */
    private String login = "";

    /**
     * Builds a footer from the row count, district, school and the ObjectFunctionPanel filter,
     * then prints the table with a title chosen by report type. objFuncPanel is assigned when the
     * Setup dialog is first constructed.
     */
    private void printButton_actionPerformed()
    {
        String foot = "Total Records: " + table.getRowCount()+"  DIS: " + district + " SCH: " + school;
        // Panel types 0, 1 and 2 are labelled SUBS, STAFF and ALL; the SUBS label also carries the
        // panel's sub area. Any other type adds nothing.
        if (objFuncPanel.getType() == 0)
        {
            foot += " Type: SUBS  Area: " + objFuncPanel.getSubArea();
        }
        else if (objFuncPanel.getType() == 1)
        {
            foot += " Type: STAFF ";
        }
        else if (objFuncPanel.getType() == 2)
        {
            foot += " Type: ALL ";
        }
        // A null function list means no object codes were chosen, and the footer lists none.
        List l = objFuncPanel.getFunctionList();
        if (l != null)
        {
            foot += " Object Codes: ";
            Vector v = new Vector(1,1);
            for (int i = 0, size = l.size(); i < size; i++)
            {
                String obj = (String) l.get(i);
                // Only the first three characters of each entry are kept as the object code, so
                // several functions under one object collapse into one footer entry; the vector
                // keeps the first occurrence of each.
                obj = obj.substring(0,3);
                obj += " " + getDesc(obj);
                if (!v.contains(obj))
                {
                    v.add(obj);
                    foot +=  obj + " ,";
                }
            }
        }
        // Each entry is appended with a trailing " ," so the last two characters are cut. For
        // example, "Object Codes: 112 Teacher ,113 Therapist ," ends as "Object Codes: 112 Teacher
        // ,113 Therapist".
        if (foot.charAt(foot.length() -1) == ',')
        {
            foot = foot.substring(0, foot.length() - 2);
        }
        String title = "";
        if (type == OBJ_FUNC)
        {
            title = "HR OBJ/FUCTION REPORT";
        }
        else
        {
            title = "HR CALL LIST";
        }
        // The subheader is the as-of text from the last accepted setup.
        String subheader = asOf;
        String topleft1 = "Dist: " + district + " " + scUtility.getDistrictName(district);
        // The school name is looked up for the current school year from SysFile; when school is
        // ALL, the lookup receives ALL as the school.
        String topleft2 = "School: " + school + " " + scUtility.getNameOfSchool(district, school, new SysFile().getSchoolYear());
        String topleft3 = "";
        String topright2 = VERSION;
        String topright3 = "";
        String bottomleft1 = foot;
        String bottomleft2 = "";
        String bottomright1 = "";

        // Hands the table itself to the Jasper printer, so the printout follows the currently
        // visible columns and sort order.
        new miscPrintJasperReport(table, 1, title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);
    }

    /**
     * Maps a three-character object code to a short label: 111 to 119 each have one, with 118 and
     * 119 both giving Other, and any other code gives Unknown.
     */
    private String getDesc(String obj)
   {
        if (obj.equals("111"))
        {
            return "Supervisor";
        }
        else if (obj.equals("112"))
        {
            return "Teacher";
        }
        else if (obj.equals("113"))
        {
            return "Therapist";
        }
        else if (obj.equals("114"))
        {
            return "Clerical";
        }
        else if (obj.equals("115"))
        {
            return "Teacher's";
        }
        else if (obj.equals("116"))
        {
            return "Service";
        }
        else if (obj.equals("117"))
        {
            return "Skilled";
        }
        else if (obj.equals("118"))
        {
            return "Other";
        }
        else if (obj.equals("119"))
        {
            return "Other";
        }
        return "Unknown";
    }
    /**
     * Non-modal dialog that chooses district, school and as-of date and hosts the employee filter
     * panel. The constructor loads the lists, restores saved preferences and wires OK, which saves
     * the choices, sets the frame's district, school, asOf and schoolyr, and starts process().
     */
    class Setup extends JDialog
    {
        private JComboBox schoolCombo;
        private JTextField asOfText;
        private JComboBox districtCombo;
        private JButton okButton;
        private JButton cancelButton;
      /**
       * Filter panel created once per dialog; the constructor also copies it into the frame's
       * field of the same name, which process and the print footer use.
       */
      private ObjectFunctionPanel objFuncPanel;

      Setup()
        {
            super(HRCallListAndObjFunc.this, "Setup", false);

      Vector v = new Vector();
      // An empty district lists every district for the current school year; otherwise the combo
      // holds only the given district. Items are expected to start with a three-character district
      // number, which later code cuts off with substring(0, 3).
      if(district.equals(""))
            {
              v = scUtility.getAllDistricts(new SysFile().getSchoolYear());
        districtCombo = new JComboBox(v);
      System.out.println(" your district is all "+ districtCombo.getSelectedItem().toString().substring(0,3));
    }
      else {
       v.add(district);
       districtCombo = new JComboBox(v);
      }
            districtCombo.setBackground(scUtility.lightGreen2);
            // Changing district reloads the school list for that district's first three
            // characters; ALL is put first only when the frame's school is 700.
            districtCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {

                  schoolCombo.removeAllItems();
                  // The first argument is true only when security is on, so getAllSchools
                  // restricts the list to the user's own school only in that mode.
                  Vector c = getAllSchools(master.pk.equalsIgnoreCase("Y"), scUtility.getCurrYear(), school, districtCombo.getSelectedItem().toString().substring(0,3));
                  if (school.equals("700"))
                  {
                    c.insertElementAt("ALL", 0);
                  }
                  for (int i = 0; i < c.size(); i++)
                  {
                    schoolCombo.addItem(c.elementAt(i).toString().trim());
                  }
                }
            });
        String t = "";
        if (master.districtS.trim().length() == 0)
        {
          t = scUtility.getToken((String)v.get(0), " ", 0);
        }
        else
        {
          t = master.districtS;
        }
        System.out.println("Security: " + master.pk);
        // Fills the initial school list for whichever district the combo selected first.
        v = getAllSchools(master.pk.equalsIgnoreCase("Y"), scUtility.getCurrYear(), school, districtCombo.getSelectedItem().toString().substring(0,3));
        if (school.equals("700"))
        {
          v.insertElementAt("ALL", 0);
        }
        // Items have the form "school name"; OK keeps only the token before the first space.
        schoolCombo = new JComboBox(v);
        schoolCombo.setBackground(scUtility.lightGreen2);
            // get school years
            v = scUtility.getYears();
            // Defaults to today's date in MM-dd-yyyy, the format that process parses.
            asOfText = new JTextField(sdf.format(new java.util.Date()));
            okButton = new UIButton("OK", "Click to accept setup options.");
            cancelButton = new UIButton("CANCEL", "Click to disregard setup dialog.");
            Font f = new Font("Dialog", Font.PLAIN, 10);
            Font f1 = new Font("Dialog", Font.PLAIN, 12);
            okButton.setBackground(scUtility.lightGreen2);
            cancelButton.setBackground(scUtility.lightGreen2);
            Container c0 = getContentPane();
            c0.setLayout(new BorderLayout());
            JPanel c = new JPanel(new ParagraphLayout());
            c.setBackground(scUtility.lightGreen2);
            if (objFuncPanel == null)
            {
                objFuncPanel = new ObjectFunctionPanel(master, scUtility.lightGreen2, HRCallListAndObjFunc.this, false);
            }
            // process and printButton_actionPerformed read the frame's objFuncPanel field, so the
            // panel built here must be published to it.
            HRCallListAndObjFunc.this.objFuncPanel = objFuncPanel;
            objFuncPanel.setBackground(scUtility.lightGreen2);
            Border b = new TitledBorder(BorderFactory.createLineBorder(Color.black), "Employee Setup", TitledBorder.LEFT, TitledBorder.TOP, f1);
            objFuncPanel.setBorder(b);
            asOfText.setPreferredSize(new Dimension(100, 20));
            districtCombo.setFont(f1);
            schoolCombo.setFont(f1);
            asOfText.setFont(f1);
            JLabel l = new JLabel("District");
            l.setFont(f1);
            c.add(l, ParagraphLayout.NEW_PARAGRAPH);
            c.add(districtCombo);

            JLabel l1 = new JLabel("As Of");
            JLabel l2 = new JLabel("School");
            l1.setFont(f1);
            l2.setFont(f1);
            c.add(l1);
            c.add(asOfText);
            c.add(l2,ParagraphLayout.NEW_PARAGRAPH);
            c.add(schoolCombo);

            c0.add(c, BorderLayout.NORTH);

            c0.add(objFuncPanel, BorderLayout.CENTER);

            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonPanel.setBackground(scUtility.lightGreen2);
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);
            c0.add(buttonPanel, BorderLayout.SOUTH);

            String securityDistrict = String.valueOf(districtCombo).trim();
            if (securityDistrict.equals("null"))
            {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(school).trim();
            if (securitySchool.equals("null"))
            {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(login).trim();
            if (securityLogin.equals("null"))
            {
                securityLogin = "";
            }
            // Preferences are stored per district, school and login under this report's name, so
            // each user keeps separate saved selections.
            myPreferences = new miscPreferences(
                securityDistrict,
                securitySchool,
                securityLogin,
                "HRCallListAndObjFunc",
                Master.getConnection());

            //attempt to retrieve previous preferences......
            try
            {
                // Restores the last district and school if they are still in the combos; any
                // failure while reading preferences is ignored and the defaults stay.
                districtCombo.setSelectedItem(myPreferences.getPreference("userDistrictName"));
                schoolCombo.setSelectedItem(myPreferences.getPreference("userSchool"));
                asOf = myPreferences.getPreference("userAsOf");
              // The as-of value read above is replaced by today's date, so the field and asOf
              // always open on today.
              asOf = new java.text.SimpleDateFormat("MM-dd-yyyy").format(new java.util.Date());
              asOfText.setText(asOf);
            }
            catch (Exception prefError)
            {
            }
            // Releasing the mouse on the as-of field opens a date picker and copies the chosen
            // text into asOf at once.
            asOfText.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mouseReleased(MouseEvent e)
                {
                    scUtility.showDate(HRCallListAndObjFunc.this, asOfText, "MM-dd-yyyy");
                    asOf = asOfText.getText();
                 System.out.println("asof: " + asOf);
                }
            });

            setSize(600, 450);

            setLocation(200, 100);
            // Order matters here: the choices are saved, then district, school and asOf are read
            // into the frame fields, then the dialog closes and process() starts on a new thread
            // with those fields.
            okButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    Vector data = new Vector();
                    Vector row = new Vector();
                    for (int i = 0; i < 30; i++)
                    {
                        row.add("");
                    }
                    data.add(row);
                    DefaultTableModel mod = new DefaultTableModel(data, HEAD)
                    {
                        public Object getValueAt(int row, int col)
                        {
                            String head = (String) HEAD.get(col);
                            String s = (String) super.getValueAt(row, col);
                            if (head.equals("RACE"))
                            {
                                if (s.length() > 0)
                                {
                                    char c = s.charAt(0);
                                    switch (c)
                                    {
                                        case '1':
                                            return "Amer. Indian";
                                        case '2':
                                            return "Asian";
                                        case '3':
                                            return "Black";
                                        case '4':
                                            return "Hispanic";
                                        case '5':
                                            return "White";
                                        default:
                                            return "Unknown";
                                    }
                                }
                                else
                                {
                                    return "";
                                }
                            }
                            if (s != null)
                            {
                                if (s.equals("9999999"))
                                {
                                    return "";
                                }
                                else
                                {
                                    return s;
                                }
                            }
                            return "";
                        }
                    };

                    reset(mod);
                    String securityDistrict = String.valueOf(districtCombo).trim();
                    if (securityDistrict.equals("null"))
                    {
                        securityDistrict = "";
                    }
                    String securitySchool = String.valueOf(school).trim();
                    if (securitySchool.equals("null"))
                    {
                        securitySchool = "";
                    }
                    String securityLogin = String.valueOf(login).trim();
                    if (securityLogin.equals("null"))
                    {
                        securityLogin = "";
                    }
                    myPreferences = new miscPreferences(securityDistrict, securitySchool,securityLogin, "HRCallListAndObjFunc", Master.getConnection());

                    try
                    {
                        // Saves the full combo texts and the as-of text; any failure while saving
                        // is ignored and the report still runs.
                        myPreferences.setPreference("userDistrictName", districtCombo.getSelectedItem().toString());
                        myPreferences.setPreference("userSchool", schoolCombo.getSelectedItem().toString());
                  myPreferences.setPreference("userAsOf", asOfText.getText().toString());
                    }
                    catch (Exception prefError)
                    {
                    }
                    System.out.println("asof: " + asOf);
                    // The frame's district and school become the selected combo items. The next
                    // lines cut each to the token before the first space, so "050 Name" becomes
                    // "050" and ALL stays ALL.
                    district = (String) districtCombo.getSelectedItem();

                    school = (String) schoolCombo.getSelectedItem();

                    asOf = asOfText.getText();

                    district = scUtility.getToken(district, " ", 0);

                    school = scUtility.getToken(school, " ", 0);
                    // asOf is MM-dd-yyyy, so token 2 is the year and token 1 the month. Months 8
                    // to 12 give that year and months 1 to 7 the year before: month 09 of year Y
                    // gives Y, while month 03 gives Y minus 1.
                    int iYear = scUtility.parseInt(scUtility.getToken(asOf, "-", 2));
                    int iMt = scUtility.parseInt(scUtility.getToken(asOf, "-", 1));
                    // school year starts in August
                    schoolyr = iMt > 7 ? (iYear)+"" : (iYear-1)+"";
                    System.out.println(schoolyr);
                    dispose();
                    // Report building runs off the dialog's event thread and reads district,
                    // school, asOf and the filter panel as they are at this point.
                    Runnable r = new Runnable()
                    {
                        public void run()
                        {
                            process();
                        }
                    };
                    new Thread(r).start();
                }
            });
            cancelButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    dispose();
                }
            });
        }

        private void reset(DefaultTableModel model)
        {
        }
    }

    /**
     * Fetches the people matching the setup filter and builds one row per matching contract, in
     * HEAD order, then installs the rows through reset(). A person with two matching contracts
     * appears twice, once per object/function code. A ParseException from the as-of date is shown
     * through error(); other exceptions are not caught here.
     */
    private void process()
    {
        alreadyUsedAtSchoolSet = new HashSet();
        try
        {
            // An empty as-of falls back to today; otherwise the trimmed text must parse as
            // MM-dd-yyyy.
            asOf = asOf.equals("") ? sdf.format(new java.util.Date()) : asOf.trim();
            java.util.Date date = sdf.parse(asOf);
            String site = null;
            // A null site leaves the query over the whole district; a specific school narrows it
            // to the district text followed by the school text.
            if (school != null && !school.equals("ALL"))
            {
                site = district + school;
            }
            objFuncPanel.resetResultHash();
            List l = objFuncPanel.getList(
                district,
                date,
                objFuncPanel.getFunctionList(),
                site,
                null,
                null,
                null,
                objFuncPanel.getType());

            int size = l.size();

            Vector data = new Vector();
            // Progress runs from 0 to the number of people, not contracts.
            scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Processing...");
            dlg.setVisible(true);
            for (int i = 0; i < size; i++)
            {
                dlg.setValue(i);
                ObjectFunctionPanel.PersonalInfoRecord rec = (ObjectFunctionPanel.PersonalInfoRecord) l.get(i);

                int size2 = rec.contracts.size();
                for (int j = 0; j < size2; j++)
                {
                    ObjectFunctionPanel.Pesitpos siterec = (ObjectFunctionPanel.Pesitpos) rec.contracts.get(j);
                    List list = objFuncPanel.getFunctionList();
                    // A null or empty function list keeps every contract; otherwise a contract is
                    // kept only when its object-plus-function string is in the list.
                    if(list == null || list.isEmpty() || list.contains(siterec.obj + siterec.func))
            {
                    Vector row = new Vector();
                    // The name is "last, first middle", or "last, first" when there is no middle
                    // name.
                    if (rec.middleName != null)
                    {
                        row.add(rec.lastName + ", " + rec.firstName + " " + rec.middleName);
                    }
                    else
                    {
                        row.add(rec.lastName + ", " + rec.firstName);
                    }
                    // Each of the four phone columns takes the number from the first of the five
                    // communication slots whose trimmed type equals that column's code. The codes
                    // are 06, 11, 18 and 16 in turn, filling HOME PHONE, CELL PHONE, WORK PHONE
                    // and WORK CELL. A column with no matching slot gets an empty string, and a
                    // slot with a null type is skipped.
                    if (rec.communicationnotype1 != null && rec.communicationnotype1.trim().equals("06"))
                    {
                        row.add(rec.communicationno1);
                    }
                    else if (rec.communicationnotype2 != null && rec.communicationnotype2.trim().equals("06"))
                    {
                        row.add(rec.communicationno2);
                    }
                    else if (rec.communicationnotype3 != null && rec.communicationnotype3.trim().equals("06"))
                    {
                        row.add(rec.communicationno3);
                    }
                    else if (rec.communicationnotype4 != null && rec.communicationnotype4.trim().equals("06"))
                    {
                        row.add(rec.communicationno4);
                    }
                    else if (rec.communicationnotype5 != null && rec.communicationnotype5.trim().equals("06"))
                    {
                        row.add(rec.communicationno5);
                    }
                    else
                    {
                        row.add("");
                    }
                    if (rec.communicationnotype1 != null && rec.communicationnotype1.trim().equals("11"))
                    {
                        row.add(rec.communicationno1);
                    }
                    else if (rec.communicationnotype2 != null && rec.communicationnotype2.trim().equals("11"))
                    {
                        row.add(rec.communicationno2);
                    }
                    else if (rec.communicationnotype3 != null && rec.communicationnotype3.trim().equals("11"))
                    {
                        row.add(rec.communicationno3);
                    }
                    else if (rec.communicationnotype4 != null && rec.communicationnotype4.trim().equals("11"))
                    {
                        row.add(rec.communicationno4);
                    }
                    else if (rec.communicationnotype5 != null && rec.communicationnotype5.trim().equals("11"))
                    {
                        row.add(rec.communicationno5);
                    }
                    else
                    {
                        row.add("");
                    }

                    if (rec.communicationnotype1 != null && rec.communicationnotype1.trim().equals("18"))
                    {
                        row.add(rec.communicationno1);
                    }
                    else if (rec.communicationnotype2 != null && rec.communicationnotype2.trim().equals("18"))
                    {
                        row.add(rec.communicationno2);
                    }
                    else if (rec.communicationnotype3 != null && rec.communicationnotype3.trim().equals("18"))
                    {
                        row.add(rec.communicationno3);
                    }
                    else if (rec.communicationnotype4 != null && rec.communicationnotype4.trim().equals("18"))
                    {
                        row.add(rec.communicationno4);
                    }
                    else if (rec.communicationnotype5 != null && rec.communicationnotype5.trim().equals("18"))
                    {
                        row.add(rec.communicationno5);
                    }
                    else
                    {
                        row.add("");
                    }

                    if (rec.communicationnotype1 != null && rec.communicationnotype1.trim().equals("16"))
                    {
                        row.add(rec.communicationno1);
                    }
                    else if (rec.communicationnotype2 != null && rec.communicationnotype2.trim().equals("16"))
                    {
                        row.add(rec.communicationno2);
                    }
                    else if (rec.communicationnotype3 != null && rec.communicationnotype3.trim().equals("16"))
                    {
                        row.add(rec.communicationno3);
                    }
                    else if (rec.communicationnotype4 != null && rec.communicationnotype4.trim().equals("16"))
                    {
                        row.add(rec.communicationno4);
                    }
                    else if (rec.communicationnotype5 != null && rec.communicationnotype5.trim().equals("16"))
                    {
                        row.add(rec.communicationno5);
                    }
                    else
                    {
                        row.add("");
                    }

                    // The two e-mail columns work the same way over three slots, with type 01
                    // feeding EMAIL and 02 feeding WORK EMAIL.
                    if (rec.emailtype1 != null && rec.emailtype1.trim().equals("01"))
                    {
                        row.add(rec.email1);
                    }
                    else if (rec.emailtype2 != null && rec.emailtype2.trim().equals("01"))
                    {
                        row.add(rec.email2);
                    }
                    else if (rec.emailtype3 != null && rec.emailtype3.trim().equals("01"))
                    {
                        row.add(rec.email3);
                    }
                    else
                    {
                        row.add("");
                    }

                    if (rec.emailtype1 != null && rec.emailtype1.trim().equals("02"))
                    {
                        row.add(rec.email1);
                    }
                    else if (rec.emailtype2 != null && rec.emailtype2.trim().equals("02"))
                    {
                        row.add(rec.email2);
                    }
                    else if (rec.emailtype3 != null && rec.emailtype3.trim().equals("02"))
                    {
                        row.add(rec.email3);
                    }
                    else
                    {
                        row.add("");
                    }
                   try
                   {
                     row.add(siterec.obj + siterec.func);
                   }
                   catch(NullPointerException e)
                   {
                     row.add("");
                   }
                    // The remaining values must stay in this order, which matches HEAD from JOB
                    // CLASS to RACE, for 20 values per row in total.
                    row.add(rec.jobclass);
                    row.add(rec.street1);
                    row.add(rec.city1);
                    row.add(rec.statecode1);
                    row.add(rec.zipcode1);
                    row.add(rec.hiredate);
                    row.add(rec.birthdate);
                    // The site string is district then school, so its first three characters go to
                    // DIS and the rest to SCH; a site shorter than three characters throws here.
                    row.add(siterec.site.substring(0,3));
                    row.add(siterec.site.substring(3));
                    row.add(rec.sid);
                    row.add(rec.sex);
                    row.add(rec.race1);
                    data.add(row);
                }
            }
            }
            dlg.dispose();
            // Same display rules as the placeholder model, except that the RACE branch also checks
            // for null, because race values here come from records and may be missing.
            DefaultTableModel mod = new DefaultTableModel(data, HEAD)
            {
                public Object getValueAt(int row, int col)
                {
                    String head = (String) HEAD.get(col);
                    String s = (String) super.getValueAt(row, col);
                    if (head.equals("RACE"))
                    {
                        if (s != null && s.length() > 0)
                        {
                            char c = s.charAt(0);
                            switch (c)
                            {
                                case '1':
                                    return "Amer. Indian";
                                case '2':
                                    return "Asian";
                                case '3':
                                    return "Black";
                                case '4':
                                    return "Hispanic";
                                case '5':
                                    return "White";
                                default:
                                    return "Unknown";
                            }
                        }
                        else
                        {
                            return "";
                        }
                    }
                    if (s != null)
                    {
                        if (s.equals("9999999"))
                        {
                            return "";
                        }
                        else
                        {
                            return s;
                        }
                    }
                    return "";
                }
            };
            // reset installs the rows behind a new sorter, reapplies the column layout for the
            // report type and sorts by name.
            reset(mod);
        }
        catch (ParseException e)
        {
            error(e);
        }
    }

    /**
     * Returns "school name" strings from the sponsor table for one year and district, one per
     * distinct school number, in school order. Single quotes in year and district are doubled
     * before being placed in the SQL text. Rows with a null school or name are skipped, and with
     * hasKP true only the school equal to school2 is kept unless school2 is 700. On an
     * SQLException the message is printed and whatever was collected is returned, possibly empty.
     */
    private Vector getAllSchools(boolean hasKP, String year, String school2, String district2)
    {
      Vector vec = new Vector();
      // DISTINCT ON is PostgreSQL syntax and keeps one row per spschool, the first in ORDER BY
      // order.
      String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = '"+String.valueOf(year).replace("'", "''")+"' and spdistrict = '"+String.valueOf(district2).replace("'", "''")+"' ORDER BY spschool;";
        try
        {
      java.sql.Statement stmt = Master.getConnection().createStatement();
          ResultSet rs = dlink.executeQuery(qry, true);
      String school = " ";
      String name =" ";
      rs.beforeFirst();
      getSchool s = new getSchool();
      String tempSchool = school2;
          while(rs.next())
          {
        boolean skip = false;
        try{school = rs.getString("spschool").trim();}catch(NullPointerException e){skip = true;}
        try{name = rs.getString("spname").trim();}catch(NullPointerException e){skip = true;}
        // restricted users only see their own school unless they belong to school 700
        if (!tempSchool.equalsIgnoreCase("700") && !tempSchool.equalsIgnoreCase(school) && hasKP) {skip = true;}
        if(!skip)
        {
          vec.addElement(school+" "+name);
          }
      }
      stmt.close();
          rs.close();
      }
        catch(java.sql.SQLException sqle)
        {
          System.out.println(sqle.getMessage());
      }
      return vec;
    }
    /**
     * Current district; set by the constructor, the security check or OK in Setup, and read by
     * process and printing.
     */
    private String district;

    /**
     * Current school; ALL means every school in the district.
     */
    private String school;
    /**
     * As-of date text in MM-dd-yyyy form.
     */
    private String asOf;

    private miscPreferences myPreferences;
    /**
     * Version text shown in titles, the console log and the printed header.
     */
    public static final String VERSION = "09.01.11.1 TFW";
    public static final int HEIGHT = 570;
    public static final int WIDTH = 800;
    private DefaultTableModel model;
    private HideColumnTable table;
    private UIButton setupButton;
    private UIButton printButton;
    private UIButton exitButton;
    private UIButton hideButton;
    private HashSet alreadyUsedAtSchoolSet;

    private GroupableTableHeader tableHeader;

    private boolean continueProcessing;
    private java.util.TreeMap all;
    private java.util.TreeMap allDemo;
    private RedBoxWindow redBox;

    public static final String ACTIVE_BUT = "Active but hired after As Of";
    public static final int WM = 1, WF = 2, WT = 3,
    BM = 4, BF = 5, BT = 6,
    HM = 7, HF = 8, HT = 9,
    AM = 10, AF = 11, AT = 12,
    IM = 13, IF = 14, IT = 15,
    TM = 16, TF = 17,
    TU = 19, TT = 20;

    /**
     * School year derived from the as-of month in Setup's OK handler.
     */
    private String schoolyr;
    private java.util.HashMap dateMap;

    private DataLink dlink = null;
    /**
     * The same panel object as Setup's objFuncPanel once the dialog has been built.
     */
    private ObjectFunctionPanel objFuncPanel;
    /**
     * Created lazily by showSetup and reused afterwards.
     */
    private Setup setup;
    private Vector contradictingSubSite;
    private HashMap raceHash;

    /**
     * Static column headers copied from sHead; shared by every instance and replaced by each
     * constructor.
     */
    private static Vector HEAD;

 private TableSorter sorter;
    /**
     * Values for type: CALL_LIST for the call list and OBJ_FUNC for the object/function report;
     * any type other than OBJ_FUNC behaves as a call list.
     */
    public static final int CALL_LIST = 0;
    public static final int OBJ_FUNC = 1;
    private int type;
    private Vector myHeaders;
    private Vector columns;
    /**
     * Format for as-of text; both the default value and the parse in process use it.
     */
    private java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM-dd-yyyy");
    /**
     * Widths by header position, used by resetColors through widths; it needs at least as many
     * entries as sHead, which has 20.
     */
    private static int[]iWidths = new int[]
        {
        200, 100,100, 200, 80, 130, 80, 65, 70, 70, 70, 70, 70, 50, 50, 50, 50, 50, 50,
        50, 50, 50, 50, 50, 0, 0, 0
    };

    /**
     * Header-to-width map built once in the static block; resetColors looks widths up by header
     * text.
     */
    private static Hashtable widths;
    /**
     * Column headers in model order; process must add row values in this order, and reset removes
     * columns by these positions.
     */
    private static String[] sHead = new String[]
        {
           "STAFF NAME", "HOME PHONE", "CELL PHONE",
           "WORK PHONE", "WORK CELL",
           "EMAIL", "WORK EMAIL", "OBJ/FUNC", "JOB CLASS", "ADDRESS",
           "CITY", "STATE", "ZIP", "HIRE DATE", "BIRTH DATE",
           "DIS","SCH", "ID",
           "SEX", "RACE"
       };


    /**
     * Pairs each header with the width at the same index, so STAFF NAME gets 200 and HOME PHONE
     * gets 100.
     */
    static
    {
        widths = new Hashtable();
        for (int i = 0; i < sHead.length; i++)
        {
            widths.put(sHead[i],new Integer(iWidths[i]));
        }
    }

}
