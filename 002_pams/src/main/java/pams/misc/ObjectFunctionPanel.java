/*
 * Builds a Swing panel for picking object and function codes from two checkbox tables, with radio
 * buttons for substitute, permanent or both, for active, separated or all, and a sub-area box, and
 * then collects PersonalInfoRecord objects that match those choices. init builds the widgets and
 * reads the code lists; loadFunctions fills the function table for a chosen set of object codes
 * and also loads funcs, which the String-object getList and getListFromList overloads read
 * directly. The getList overloads query personalinfo, pesitpos and pestaff through dlink, while
 * getListFromList re-filters a list the caller supplies; both attach Pesitpos contracts to each
 * record and keep it when filter accepts one of them, or whenever doFilter is false. filter reads
 * the current radio buttons, the sub-area text, subobjcodesV and functionList, so every list
 * method sets the radio buttons first. Main query result sets stay open in resultHash until
 * resetResultHash or finalize closes them.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.sched.scUtility;
import pams.sis.utilities.JPamsCalendar;

/**
 *	OBJ and FUNC fields MUST ALWAYS be length 8.
 */
public class ObjectFunctionPanel extends JPanel {
	/**
	 * Object codes that mark a substitute, read in init from PCLPersonnelFunctions; init hides
	 * them from the object table when exclSubCodesBool is true, and filter treats a contract whose
	 * obj is in this vector as a substitute contract. Never null after init.
	 */
	Vector subobjcodesV = new Vector(1, 1);

	/**
	 * Quoted, comma-separated form of the sub object codes; in the shown code it is only set and
	 * checked inside init, which falls back to a fixed list when it comes back empty.
	 */
	String subcodesList = "";

	/**
	 * As-of date of the last call to the ten-argument getList, returned by getAsOfD;
	 * getListFromList does not set it.
	 */
	private Date asOfD;

	/**
	 * Lookup used by fixRace; built in init, so fixRace returns null for every key until init has
	 * run.
	 */
	private HashMap raceHash;

	TableModel objectModel;

	private TableModel functionModel;

	JTable objectTable;

	JTable functionTable;

	JComboBox areaComboBox;

	JRadioButton subsRadioButton;

	JRadioButton staffRadioButton;

	JRadioButton bothRadioButton;

	private JRadioButton activeRadioButton;

	private JRadioButton seperatedRadioButton;

	private JRadioButton allRadioButton;

	/**
	 * Selected object code text; starts null, is read by getObjectCode, replaced by
	 * getObjectCode(String) and extended by appendToObj.
	 */
	String obj;

	/**
	 * Codes that filter compares with a contract's obj followed by its func; filled from checked
	 * rows by populateFunctionList or replaced by the list and getListFromList methods.
	 */
	private ArrayList functionList;

	private boolean doSubs;

	private String area;

	/**
	 * Cache of function-table row vectors keyed by the exact objs string passed to loadFunctions,
	 * so reloading the same selection reuses the same rows instead of rescanning funcs.
	 */
	private HashMap functionMap;

	private HashMap ssnMap;

	private ArrayList list;

	private ArrayList getFunctionList;

	private Color background;

	private JButton selButton;

	boolean lastToggle = false;

	private JButton selButton2;

	boolean lastToggle2 = false;

	/**
	 * Lines read from the pe_objfunc file, loaded once by loadFunctions with an extra "9999999
	 * Unknown" line; the String-object getList and getListFromList overloads scan it without a
	 * null check, so loadFunctions must have run before them.
	 */
	private Vector funcs;

	/**
	 * Sample Date used only for its type: the Pesitpos reflection constructor tests each field
	 * type against it to find Date fields.
	 */
	public final static Date DATE_OBJ = new Date();

	/**
	 * Values for getType and the type argument of the list methods; ALL (2) is also what getStatus
	 * returns when neither status button is selected.
	 */
	public final static int SUBS = 0;

	public final static int STAFF = 1;

	public final static int ALL = 2;

	/**
	 * Values for getStatus and setStatus; the third status choice uses ALL, so the two sets of
	 * constants share the number 2.
	 */
	public final static int ACTIVE = 0;

	public final static int SEPERATED = 1;

	private Master master;

	private PCLDataLink dlink = null;

	/**
	 * Cleared by the progress dialog's close handler and tested on each pass of the record loops,
	 * so closing the dialog stops processing and returns the records gathered so far; each list
	 * method sets it back to true before looping.
	 */
	private boolean continueProcessing = true;

	private JFrame parent;

	private String district;

	/**
	 * Moment the class was loaded, used as a fallback hire date when no first school day is found.
	 */
	private static Date DATE = new Date();

	/**
	 * Header for every function-table model installed by loadFunctions; its three entries must
	 * match the three-element width, colour and tip arrays there.
	 */
	private static Vector HEAD = new Vector();
	static {
		HEAD.add("SEL");
		HEAD.add("FUNC");
		HEAD.add("DESCRIPTION");
	}
    /**
     * Main personalinfo result sets keyed by SQL text plus bound values; entries stay open after
     * getList returns and are closed by resetResultHash or finalize.
     */
    private Hashtable resultHash;
    
	/**
	 * When true, init leaves every code in subobjcodesV out of the object table; the four-argument
	 * constructor sets it before init reads it.
	 */
	boolean exclSubCodesBool = true;

	/**
	 *Constructor for the ObjectFunctionPanel object
	 */
	public ObjectFunctionPanel() {
		// Delegates with a null background, which leaves the default component colours because
		// init skips its colouring block on null.
		this(null);
	}

	/**
	 *Constructor for the ObjectFunctionPanel object
	 */
	public ObjectFunctionPanel(Color background) {
		this.background = background;
		functionMap = new HashMap();
        resultHash = new Hashtable();
		// Here init is queued on the event dispatch thread rather than run inline, so the tables
		// and radio buttons do not exist until that task runs; any exception it throws is shown
		// through error instead of reaching the caller.
		Runnable r = new Runnable() {
			public void run() {
				try {
					init();
				} catch (Exception e) {
					error(e);
				}
			}
		};
		SwingUtilities.invokeLater(r);
	}

	/**
	 *Constructor for the ObjectFunctionPanel object
	 */
	public ObjectFunctionPanel(Master master, Color background, JFrame parent) {
		this.background = background;
		this.parent = parent;
		this.master = master;
		// The data link wraps the master's connection; init and the getList queries use it.
		dlink = new PCLDataLink(master.getConnection());
		functionMap = new HashMap();
        resultHash = new Hashtable();
		// init runs synchronously, so every widget the getters and getList read exists when this
		// constructor returns.
		init();
	}

	public ObjectFunctionPanel(Master master, Color background, JFrame parent, boolean inexclSubCodesBool) {
		this.background = background;
		this.parent = parent;
		this.master = master;
		dlink = new PCLDataLink(master.getConnection());
		functionMap = new HashMap();
        resultHash = new Hashtable();
        // Must be set before init, which reads it while building the object rows.
        exclSubCodesBool = inexclSubCodesBool;
		init();
	}

    private void init() {
        // Maps both bare digits and already formatted values to the same form, so fixRace gives
        // the same answer twice over: "3" and "3-03" both give "3-03", an empty string gives
        // "Unknown", and null gives an empty string.
        raceHash = new HashMap();
        raceHash.put(null, "");
        raceHash.put("", "Unknown");
        raceHash.put("Unknown", "Unknown");
        raceHash.put("1", "1-01");
        raceHash.put("2", "2-02");
        raceHash.put("3", "3-03");
        raceHash.put("4", "4-xx");
        raceHash.put("5", "5-05");
        raceHash.put("1-01", "1-01");
        raceHash.put("2-02", "2-02");
        raceHash.put("3-03", "3-03");
        raceHash.put("4-xx", "4-xx");
        raceHash.put("5-05", "5-05");
        
        try {
            // dlink is still null when the Color-only constructor queued this method, so it is
            // built here from the master's connection.
            if (dlink == null){
                dlink = new PCLDataLink(master.getConnection());
            }
            PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(dlink.getConnection());
            subobjcodesV = plogic.getSubObjectCodes(dlink);
            subcodesList = plogic.getsubobjectCodesList(dlink); //has '' around each option
            plogic = null;
        } catch (Exception bsubs) {
            bsubs.printStackTrace();
        }
        // getSubObjectCodes may leave the vector null, and the failure path above also keeps the
        // old value; an empty vector lets the contains calls in init and filter run without null
        // checks.
        if (subobjcodesV == null) {
            subobjcodesV = new Vector(1, 1);
        }

        setLayout(new BorderLayout());

        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel northPanel = new JPanel(new GraphPaperLayout(
                new Dimension(10, 5), 3, 0));
        // Each line holds an object code, a space and a description; a missing file yields an
        // empty vector so the loop below still runs.
        Vector objV = scUtility.readFileVector("[pep_object_desc, nullable]");
        if (objV == null) {
            objV = new Vector(1, 1);
        }
        if (subcodesList == null) {
            subcodesList = "";
        }
        if (subcodesList.equals("")) {
            System.out.println();
            System.out
                    .println("NO VALID SUB CODES WERE FOUND IN THE MANUAL (index pep_object_desc)...defaulting in 123 and 124 object codes");
            System.out.println();

            //setup the invalid subobjectcodes list
            subcodesList = "'123','124'";
        }

        // Object-table header; it is also used as the function table's first header before
        // loadFunctions swaps in a model built on HEAD.
        Vector head = new Vector();
        head.add("SEL");
        head.add("OBJ");
        head.add("DECRIPTION");

        Vector data = new Vector();
        // Adds an object code "999" so it can be chosen; a default Pesitpos carries obj "999", and
        // with its func "9999" that forms the code of the "9999999 Unknown" function line added in
        // loadFunctions.
        objV.add("999 Unknown");
        int size = objV.size();

        for (int i = 0; i < size; i++) {
            String o13 = (String) objV.get(i);
            String code = scUtility.getToken(o13, " ", 0);
            // Only token 1 is kept as the description, whereas loadFunctions joins every token
            // after the code.
            String desc = scUtility.getToken(o13, " ", 1);
            if (code == null) {
                code = "";
            }
            code = code.trim();
            // Keeps a row when the code is non-empty and either exclusion is off or the code is
            // not a sub code; with exclSubCodesBool true and "123" in subobjcodesV, a line
            // starting "123" gets no row.
            if ((!exclSubCodesBool || !subobjcodesV.contains(code)) && code.length() != 0) {
                Vector row = new Vector();
                row.add(Boolean.FALSE);
                row.add(code);
                row.add(desc);
                data.add(row);
            }
        } // end for

        objectModel = new ObjectFunctionPanelObjectTableModel(this, data, head);
        objectTable = new JTable(objectModel);
        // The three arrays are indexed by column number, so their length must equal the header's
        // column count or the loop below runs past them.
        int[] widths = { 20, 30, 200 };
        Color[] colors = { Color.white, Color.white, Color.white };
        String[] tips = { "Click to select code", "Object code",
                "Description of code" };

        TableColumnModel tcm = objectTable.getColumnModel();
        int size2 = tcm.getColumnCount();
        for (int i = 0; i < size2; i++) {
            TableColumn tc = tcm.getColumn(i);
            // Column 0 gets a checkbox renderer and a checkbox editor so its Boolean cells can be
            // ticked in place; the other columns use plain text renderers with the per-column tip.
            if (i == 0) {
                CheckBoxRenderer r = new CheckBoxRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
                JCheckBox c = new JCheckBox();
                c.setBackground(colors[i]);
                tc.setCellEditor(new DefaultCellEditor(c));
            }
            else {
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
            }
            tc.setPreferredWidth(widths[i]);
        }
        // Turning off row selection stops clicks from highlighting whole rows in the object table.
        objectTable.setRowSelectionAllowed(false);
        objectTable.addMouseListener(new ObjectFunctionPanelObjectTableMouseListener(this));

        Vector data2 = new Vector();
        data2 = new Vector();
        Vector row = new Vector();
        row.add("");
        row.add("");
        row.add("");
        // The table starts on an empty model and is given its real model and column setup by
        // loadFunctions(""), which also loads funcs for the first time.
        functionTable = new JTable(data2, head);
        loadFunctions("");

        functionTable.addMouseListener(new ObjectFunctionPanelFunctionTableMouseListener(this));

        JScrollPane objScroll = new JScrollPane(objectTable);
        JScrollPane funcScroll = new JScrollPane(functionTable);

        objScroll.getViewport().setBackground(java.awt.Color.white);
        funcScroll.getViewport().setBackground(java.awt.Color.white);
        centerPanel.add(objScroll);
        centerPanel.add(funcScroll);

        add(centerPanel, BorderLayout.CENTER);

        // A blank entry is put first so the sub-area can be left empty; filter treats an empty
        // trimmed sub-area as matching any record with a non-null sub-area.
        Vector areas = scUtility.readFileVector("[per_subArea]");
        areas.insertElementAt("", 0);
        areaComboBox = new JComboBox(areas);
        areaComboBox.setEditable(true);

        subsRadioButton = new JRadioButton("Subs only");
        // Permanent only and Active only are selected by default, so getType starts at STAFF and
        // getStatus at ACTIVE.
        staffRadioButton = new JRadioButton("Permanent only", true);
        bothRadioButton = new JRadioButton("Both");
        activeRadioButton = new JRadioButton("Active only", true);
        seperatedRadioButton = new JRadioButton("Seperated only");
        allRadioButton = new JRadioButton("All");

        Font f = new Font("Dialog", Font.PLAIN, 12);
        areaComboBox.setFont(f);
        // The sub-area box starts disabled, so only setSubArea or code that enables it can change
        // its value.
        areaComboBox.setEnabled(false);
        subsRadioButton.setFont(f);
        staffRadioButton.setFont(f);
        bothRadioButton.setFont(f);
        activeRadioButton.setFont(f);
        seperatedRadioButton.setFont(f);
        allRadioButton.setFont(f);

        subsRadioButton.setToolTipText("Click to only select substitutes.");
        staffRadioButton
                .setToolTipText("Click to only select permamnent staff.");
        bothRadioButton.setToolTipText("Click to select both.");
        activeRadioButton.setToolTipText("Click to only select "
                + "active employees as of the as-of date.");
        seperatedRadioButton.setToolTipText("Click to only select "
                + "seperated employees as of the as-of date.");
        allRadioButton.setToolTipText("Click to select both.");

        // Two separate groups keep one choice per row: the type buttons feed getType and the
        // filter branches, and the status buttons feed getStatus and the SQL date clauses.
        ButtonGroup b = new ButtonGroup();
        b.add(subsRadioButton);
        b.add(staffRadioButton);
        b.add(bothRadioButton);

        ButtonGroup b1 = new ButtonGroup();
        b1.add(activeRadioButton);
        b1.add(seperatedRadioButton);
        b1.add(allRadioButton);

        JLabel l = new JLabel("Sub Area");
        l.setFont(f);

        subsRadioButton.addActionListener(new ObjectFunctionPanelSubsListener(this));

        staffRadioButton.addActionListener(new ObjectFunctionPanelStaffListener(this));

        bothRadioButton.addActionListener(new ObjectFunctionPanelBothListener(this));

        selButton = new stButton("Sel/UnSel Object Codes",
                "Click to select or unselect all object codes.");
        selButton2 = new stButton("Sel/UnSel Function Codes",
                "Click to select or unselect all function codes.");

        JLabel l1 = new JLabel(
                "<html><body><i><FONT color = '#FF0000' >Note: Subs are denoted in HR by job class of 'S', sub object code, or salary code of '5'");

        //GRID LAYOUT
        northPanel.add(subsRadioButton, new Rectangle(0, 0, 3, 1));
        northPanel.add(staffRadioButton, new Rectangle(3, 0, 3, 1));
        northPanel.add(bothRadioButton, new Rectangle(6, 0, 3, 1));

        northPanel.add(activeRadioButton, new Rectangle(0, 1, 3, 1));
        northPanel.add(seperatedRadioButton, new Rectangle(3, 1, 3, 1));
        northPanel.add(allRadioButton, new Rectangle(6, 1, 3, 1));

        northPanel.add(l, new Rectangle(0, 2, 3, 1));
        northPanel.add(areaComboBox, new Rectangle(3, 2, 5, 1));

        northPanel.add(l1, new Rectangle(0, 3, 10, 1));

        northPanel.add(selButton, new Rectangle(0, 4, 5, 1));
        northPanel.add(selButton2, new Rectangle(5, 4, 5, 1));

        selButton2.setFont(f);
        selButton2.addActionListener(new ObjectFunctionPanelSelFunctionsListener(this));

        selButton.setFont(f);
        selButton.addActionListener(new ObjectFunctionPanelSelObjectsListener(this));

        northPanel.setPreferredSize(new Dimension(400, 75));

        add(northPanel, BorderLayout.NORTH);

        // Applies the background to every non-button direct child of the north panel, the centre
        // panel and this panel, plus both table headers; deeper children keep their own colours.
        if (background != null) {
            Component[] c = northPanel.getComponents();
            for (int i = 0; i < c.length; i++) {
                if (!(c[i] instanceof JButton)) {
                    c[i].setBackground(background);
                } // end if
            }
            c = centerPanel.getComponents();
            for (int i = 0; i < c.length; i++) {
                if (!(c[i] instanceof JButton)) {
                    c[i].setBackground(background);
                } // end if
            }
            c = getComponents();
            for (int i = 0; i < c.length; i++) {
                if (!(c[i] instanceof JButton)) {
                    c[i].setBackground(background);
                } // end if
            }
            objectTable.getTableHeader().setBackground(background);
            functionTable.getTableHeader().setBackground(background);
        }
        this.revalidate();
    } // end init()

    final void populateFunctionList() {
        // Rebuilds functionList from scratch, so any list given earlier to a getList overload is
        // replaced.
        System.out.println("Populating..");
        int size = functionTable.getRowCount();

        functionList = new ArrayList();
        for (int i = 0; i < size; i++) {
            // Column 0 of every row must hold a Boolean; a null or other value there throws before
            // the list is complete.
            boolean b = ((Boolean) functionTable.getValueAt(i, 0)).booleanValue();
            if (b) {
                String s = (String) functionTable.getValueAt(i, 1);
                functionList.add(s);
            }
        }
    }

    final void loadFunctions(String objs) {
        // objs is a ";"-separated list of object codes and is used whole as the cache key, so
        // "111;222" and "222;111" are cached separately.
        Vector data = (Vector) functionMap.get(objs);
        if (funcs == null) {
            funcs = scUtility.readFileVector("[pe_objfunc, nullable]");
            if (funcs == null) {
                funcs = new Vector(1, 1);
            }
            // The extra line gives the code "9999999", which equals the obj "999" plus func "9999"
            // of a default Pesitpos.
            funcs.add("9999999 Unknown");
        }

        if (data == null) {
            data = new Vector();
            // The empty vector goes into the cache before it is filled, so the cached entry is the
            // same vector that receives the rows below.
            functionMap.put(objs, data);
            int size0 = scUtility.countTokens(objs, ";");
            int size = funcs.size();
            for (int j = 0; j < size0; j++) {
                String obj = scUtility.getToken(objs, ";", j);
                for (int i = 0; i < size; i++) {
                    String line = (String) funcs.get(i);
                    String code = scUtility.getToken(line, " ", 0);
                    // Codes with fewer than four characters after trimming are skipped, which also
                    // keeps substring(0, 3) below from running past a short code.
                    if (code.trim().length() < 4) {
                        continue;
                    }
                    // The first three characters of the function code are its object code; for
                    // objs "111;222" a line "1110100 Alpha Beta" matches the first object and
                    // yields the row code "1110100" with description "Alpha Beta " (each token is
                    // followed by a space).
                    String obj2 = code.substring(0, 3);
                    if (obj2.equals(obj)) {
                        String desc = "";
                        int size2 = scUtility.countTokens(line, " ");
                        for (int k = 1; k < size2; k++) {
                            desc += scUtility.getToken(line, " ", k) + ' ';
                        } // end for k
                        Vector row = new Vector();
                        row.add(Boolean.FALSE);
                        row.add(code);
                        row.add(desc);
                        data.add(row);
                    } // end if
                } // end for i
            } // end for j
        } // end if
        // A fresh model is installed each time; setModel rebuilds the table's columns, so the
        // renderers, editor and widths are set up again below.
        functionModel = new DefaultTableModel(data, HEAD);
        functionTable.setModel(functionModel);
        functionTable.revalidate();

        int[] widths = { 20, 70, 200 };
        Color[] colors = { Color.white, Color.white, Color.white };
        String[] tips = { "Click to select code", "Function code",
                "Description of code" };

        TableColumnModel tcm = functionTable.getColumnModel();
        int size2 = tcm.getColumnCount();
        for (int i = 0; i < size2; i++) {
            TableColumn tc = tcm.getColumn(i);
            if (i == 0) {
                CheckBoxRenderer r = new CheckBoxRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
                JCheckBox c = new JCheckBox();
                c.setBackground(colors[i]);
                tc.setCellEditor(new DefaultCellEditor(c));
            }
            else {
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
            }
            tc.setPreferredWidth(widths[i]);
        }
    }

    private void error(Exception e) {
        // The full stack trace is written to a string and passed to scUtility.textPane with this
        // panel as its parent.
        StringWriter sw = new StringWriter();
        PrintWriter p = new PrintWriter(sw);
        e.printStackTrace(p);
        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }

    /**
     *Gets the subsOnly attribute of the ObjectFunctionPanel object
     *
     * @return    The subsOnly value
     */
    public boolean getSubsOnly() {
        return subsRadioButton.isSelected();
    }

    /**
     *Gets the staffOnly attribute of the ObjectFunctionPanel object
     *
     * @return    The staffOnly value
     */
    public boolean getStaffOnly() {
        return staffRadioButton.isSelected();
    }

    /**
     *Gets the both attribute of the ObjectFunctionPanel object
     *
     * @return    The both value
     */
    public boolean getBoth() {
        return bothRadioButton.isSelected();
    }

    /**
     *Gets the objectCode attribute of the ObjectFunctionPanel object
     *
     * @return    The objectCode value
     */
    public String getObjectCode() {
        return obj;
    }

    /**
     *Gets the functionList attribute of the ObjectFunctionPanel object
     *
     * @return    The functionList value
     */
    public ArrayList getFunctionList() {
        return functionList;
    }

    /**
     *Sets the subsOnly attribute of the ObjectFunctionPanel object
     *
     * @param  b  The new subsOnly value
     */
    public void setSubsOnly(boolean b) {
        subsRadioButton.setSelected(b);
    }

    public String getSubArea() {
        // The combo box is editable, so the value may be typed text rather than one of the listed
        // areas; filter trims it before each comparison.
        return (String) areaComboBox.getSelectedItem();
    }

    public void setSubArea(String s) {
        areaComboBox.setSelectedItem(s);
    }

    /**
     *Sets the staffOnly attribute of the ObjectFunctionPanel object
     *
     * @param  b  The new staffOnly value
     */
    public void setStaffOnly(boolean b) {
        staffRadioButton.setSelected(b);
    }

    /**
     *Sets the both attribute of the ObjectFunctionPanel object
     *
     * @param  b  The new both value
     */
    public void setBoth(boolean b) {
        bothRadioButton.setSelected(b);
    }

    /**
     *Sets the objectCode attribute of the ObjectFunctionPanel object
     *
     * @param  s  The new objectCode value
     */
    public void getObjectCode(String s) {
        obj = s;
    }

    /**
     *Sets the functionList attribute of the ObjectFunctionPanel object
     *
     * @param  l  The new functionList value
     */
    public void getFunctionList(ArrayList l) {
        functionList = l;
    }

    /**
     *Gets the status attribute of the ObjectFunctionPanel object
     *
     * @return    The status value
     */
    public int getStatus() {
        // Active is checked before Separated, and any other state, including All, gives ALL.
        if (activeRadioButton.isSelected()) {
            return ACTIVE;
        }
        if (seperatedRadioButton.isSelected()) {
            return SEPERATED;
        }
        return ALL;
    }

    /**
     *Sets the status attribute of the ObjectFunctionPanel object
     *
     * @param  status  The new status value
     */
    public void setStatus(int status) {
        // Any value other than ACTIVE or SEPERATED selects All, matching how getStatus reports
        // that button.
        switch (status) {
        case ACTIVE:
            activeRadioButton.setSelected(true);
            break;
        case SEPERATED:
            seperatedRadioButton.setSelected(true);
            break;
        default:
            allRadioButton.setSelected(true);
        }
    }

    /**
     *Gets the subRadioButton attribute of the ObjectFunctionPanel object
     *
     * @return    The subRadioButton value
     */
    public JRadioButton getSubRadioButton() {
        return subsRadioButton;
    }

    /**
     *Gets the staffRadioButton attribute of the ObjectFunctionPanel object
     *
     * @return    The staffRadioButton value
     */
    public JRadioButton getStaffRadioButton() {
        return staffRadioButton;
    }

    /**
     *Gets the bothRadioButton attribute of the ObjectFunctionPanel object
     *
     * @return    The bothRadioButton value
     */
    public JRadioButton getBothRadioButton() {
        return bothRadioButton;
    }

    /**
     *  The main program for the ObjectFunctionPanel class.
     *
     *@param  arg  The command line arguments.
     */
    public static void main(String[] arg) {
    } // end main


    public int getType() {
        // Both maps to ALL and anything else, including Permanent only, maps to STAFF; the list
        // methods turn the type argument back into a button with the same mapping.
        if (subsRadioButton.isSelected()) {
            return SUBS;
        }
        if (bothRadioButton.isSelected()) {
            return ALL;
        }
        return STAFF;
    }

    public void finalize() throws Throwable {
        super.finalize();
        // Each cached main result set is closed; the first SQLException ends the loop and leaves
        // the rest open.
        try {
            Enumeration e = resultHash.keys();
            while (e.hasMoreElements()) {
                String s = (String) e.nextElement();
                ((ResultSet) resultHash.get(s)).close();
            }
            
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    public List getList(String district, Date asOf, ArrayList objfunc,
            String site, String race, String sex, String jobclass, int type) {
        // Shows progress and, through the nine-argument overload, filters each record.
        return getList(district, asOf, objfunc, site, race, sex, jobclass,
                type, true);
    }

    public List getListFromList(String district, Date asOf, ArrayList objfunc,
            Collection exclude, String site, String race, String sex,
            String jobclass, boolean showProgress, boolean doFilter, int type,
            List source) {

        // district must be set before any Pesitpos is built, because a new Pesitpos takes its
        // default site from this field.
        this.district = district;
        List c = new ArrayList();
        // Unlike getList, this replaces functionList even with null, in which case the
        // function-code checks in filter find no match.
        functionList = objfunc;

        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        sdf2.setLenient(false);
        sdf3.setLenient(false);

        // filter reads the type from the radio buttons, so the type argument is copied onto them
        // here; the status buttons are left as they are.
        switch (type) {
        case SUBS:
            subsRadioButton.setSelected(true);
            break;
        case ALL:
            bothRadioButton.setSelected(true);
            break;
        default:
            staffRadioButton.setSelected(true);
            break;
        }
        String asOfs = sdf3.format(asOf);
        int iYear = scUtility.parseInt(scUtility.getToken(asOfs, "-", 2));
        int iMt = scUtility.parseInt(scUtility.getToken(asOfs, "-", 0));
        String schoolyr = iMt > 7 ? "" + iYear : "" + (iYear - 1);

        // The wait dialog is shown only when showProgress is true and is disposed at once, before
        // any record is processed.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        JDialog d1 = new JDialog(parent, "Information");
        d1.getContentPane().setLayout(new CentreLayout());
        d1.getContentPane().add(new JLabel("Please wait..."));
        if (showProgress) {
            d1.show();
        }
        d1.setSize(200, 100);
        d1.setLocation(300, 250);
        d1.validate();

        d1.dispose();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        int count = source.size();
        // The progress bar runs to the size of the source list; closing the dialog clears
        // continueProcessing so the loop below stops.
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(parent,
                count, "Processing, please wait...");
        dlg.addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent e) {
                continueProcessing = false;
            }

        });

        int counter = 0;
        continueProcessing = true;
        if (showProgress) {
            dlg.show();
        }

        String firstDay = "";
        // Asks the calendar for a start date with the codes "00" through "11" in turn (o below 10
        // gets a leading zero) and stops at the first non-empty answer; any exception is ignored
        // and the next code is tried, and a found date is rewritten from MM/dd/yyyy to MM-dd-yyyy.
        for (int o = 0; o < 12; o++) {
            if (firstDay != null && firstDay.trim().length() != 0) {
                break;
            }
            String gd = o < 10 ? "0" + o : "" + o;
            String year2 = new SysFile().getSchoolYear();
            try {
                firstDay = new JPamsCalendar(master, year2, district).
                        getStartDate(district, "700", gd, true);
                firstDay = sdf2.format(sdf1.parse(firstDay));
            } catch (Exception e) {
            }
        }

        for (int i = 0; i < count && continueProcessing; i++) {
            PersonalInfoRecord d = (PersonalInfoRecord) source.get(i);
            // A missing hire date is filled with the first school day found above, or else with
            // the class-load date, and is written into the caller's record.
            if (d.hiredate == null || d.hiredate.trim().equals("")) {
                if (firstDay.trim().length() != 0) {
                    d.hiredate = firstDay;
                }
                else {
                    d.hiredate = sdf2.format(DATE);
                }
            }

            // The hire date, MM-dd-yyyy or yyyy-MM-dd, is parsed and compared with asOfs in the
            // yyyy-MM-dd form, so the order is by date.
            Date hired = null;
            try {
                hired = sdf2.parse(d.hiredate);
            } catch (ParseException e) {
                try {
                    hired = sdf3.parse(d.hiredate);
                } catch (ParseException e2) {
                    System.err.println(e2.getMessage());
                }
            }
            // A hire date that neither format can parse leaves hired null, and such a record is
            // not skipped.
            if (hired != null && sdf3.format(hired).compareTo(asOfs) > 0) {
                System.out.println("Skipping: " + d.sid + ", " +
                        d.hiredate.toString());
                continue;
            }

            // The counter counts only records that passed the hire-date check, so the bar may stop
            // short of the list size.
            dlg.setValue(counter);
            dlg.setText("Records Processed: " + counter++);

            int size = d.contracts.size();

            // A record whose jobclass contains "S" and that has no contracts gets made-up
            // contracts so filter has something to test; with a site, the part after its first
            // three characters must appear in one of the record's sub-locations or the record is
            // dropped.
            if (size == 0 && d.jobclass != null && d.jobclass.contains("S")) {

                Pesitpos sitepos1 = new Pesitpos();
                if (site != null && site.length() > 3) {
                    if (!findSchoolInSubLocations(site.substring(3), d)) {
                        continue;
                    }
                }
                // With a site, one contract is added at the record's district plus that site
                // suffix; for site "D01012" and district "D01" this gives "D01012", which passes
                // the exact site check below.
                if (site != null) {
                    sitepos1.site = d.district + site.substring(3);
                    sitepos1.ref = d.recnum;
                    sitepos1.obj = "n\\";
                    sitepos1.func = "a";
                    d.contracts.add(sitepos1);
                    size++;
                }
                else {
                    // Without a site, one contract is added per comma-separated entry of subloc1
                    // through subloc4, each at the record's district plus the entry; subloc5 is
                    // not expanded here, though findSchoolInSubLocations does search it.
                    int size2 = scUtility.countTokens(d.subloc1, ",");
                    for (int h = 0; h < size2; h++) {
                        Pesitpos sitepos = new Pesitpos();
                        String s = scUtility.getToken(d.subloc1, ",", h);
                        sitepos.site = d.district + s;
                        sitepos.ref = d.recnum;
                        sitepos.obj = "n\\";
                        sitepos.func = "a";
                        d.contracts.add(sitepos);
                        size++;
                    }

                    size2 = scUtility.countTokens(d.subloc2, ",");
                    for (int h = 0; h < size2; h++) {
                        Pesitpos sitepos = new Pesitpos();
                        String s = scUtility.getToken(d.subloc2, ",", h);
                        sitepos.site = d.district + s;
                        sitepos.ref = d.recnum;
                        sitepos.obj = "n\\";
                        sitepos.func = "a";
                        d.contracts.add(sitepos);
                        size++;
                    }

                    size2 = scUtility.countTokens(d.subloc3, ",");
                    for (int h = 0; h < size2; h++) {
                        Pesitpos sitepos = new Pesitpos();
                        String s = scUtility.getToken(d.subloc3, ",", h);
                        sitepos.site = d.district + s;
                        sitepos.ref = d.recnum;
                        sitepos.obj = "n\\";
                        sitepos.func = "a";
                        d.contracts.add(sitepos);
                        size++;
                    }

                    size2 = scUtility.countTokens(d.subloc4, ",");
                    for (int h = 0; h < size2; h++) {
                        Pesitpos sitepos = new Pesitpos();
                        String s = scUtility.getToken(d.subloc4, ",", h);
                        sitepos.site = d.district + s;
                        sitepos.ref = d.recnum;
                        sitepos.obj = "n\\";
                        sitepos.func = "a";
                        d.contracts.add(sitepos);
                        size++;
                    }
                }
            }

            // When a site is given, a record is kept only if one of its contracts has exactly that
            // site string.
            if (site != null) {
                int size2 = d.contracts.size();
                boolean found = false;
                for (int i2 = 0; i2 < size2; i2++) {
                    if (((Pesitpos) d.contracts.get(i2)).site.equals(site)) {
                        found = true;
                    }
                }
                if (!found) {
                    continue;
                }
            }

            boolean isSub = false;
            if (d.jobclass != null && d.jobclass.length() > 0 &&
                    d.jobclass.contains("S")) {
                isSub = true;
            }
            // A non-substitute with no contracts and no site gets one default Pesitpos (site
            // district plus "???", obj "999", func "9999") so it can still be tested and listed.
            if (site == null && !isSub && size == 0) {
                Pesitpos p = new Pesitpos();
                d.contracts.add(p);
                size++;
            }

            // The record is added at most once, as soon as any contract passes filter or at once
            // when doFilter is false; a record still without contracts, such as a substitute with
            // empty sub-locations, is never added.
            for (int h = 0; h < size; h++) {
                Pesitpos sitepos = (Pesitpos) d.contracts.get(h);
                if ( (doFilter == false || (doFilter == true &&
                                            filter(district, d, sitepos))) &&
                    !c.contains(d)) {
                    c.add(d);
                }
            }

        } // end for i

        dlg.dispose();
        return c;
    }


    public List getList(String district, Date asOf, ArrayList objfunc,
            String site, String race, String sex, String jobclass, int type,
            boolean showProgress) {
            // Filters each record.
            return getList(district, asOf, objfunc, site, race, sex, jobclass, type, showProgress, true);
    }

    public List getList(String district, Date asOf, ArrayList objfunc,
            String site, String race, String sex, String jobclass, int type,
            boolean showProgress, boolean doFilter) {
        // A null objfunc keeps the current functionList, for example one built by
        // populateFunctionList from the ticked rows.
        if (objfunc != null) {
            functionList = objfunc;
        }

        asOfD = asOf;
        this.district = district;
        List c = new ArrayList();

        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy");
        // filter reads the type from the radio buttons, so the type argument is copied onto them;
        // getStatus, read below for the SQL, still comes from the status buttons.
        switch (type) {
        case SUBS:
            subsRadioButton.setSelected(true);
            break;
        case ALL:
            bothRadioButton.setSelected(true);
            break;
        default:
            staffRadioButton.setSelected(true);
            break;
        }
        // The MM-dd-yyyy form matches the 'mm-dd-yyyy' mask of the to_date calls below; the date
        // is written into the SQL text, while the other values are bound as parameters.
        String asOfs = sdf2.format(asOf);

        try {

            String sql = "select pedistrict, pessn, pestatecode1, " +
                         "pebirthdate, pehiredate, peleavedate, pejobclass, perace1, " +
                         "pesex, pelastname, pefirstname, pemiddlename, pesid, " +
                         " pesubarea1, pesubarea2, pesubarea3, pesubarea4, pesubarea5, " +
                         " pecommunicationno1, pecommunicationno2, pecommunicationno3, pecommunicationno4, pecommunicationno5, " +
                         " pestreet1, pecity1, pezipcode1, pesex, perace1, " +
                         " pecommunicationnotype1, pecommunicationnotype2, pecommunicationnotype3, pecommunicationnotype4, pecommunicationnotype5, " +
                         " pesubloc1, pesubloc2, pesubloc3, pesubloc4, pesubloc5, " +
                         " peemail1, peemail2, peemail3, " +
                         " peemailtype1, peemailtype2, peemailtype3, pehighestedu, recnum from personalinfo where ";
            // values bound to the placeholders of sql, in order
            List sqlParams = new ArrayList();
            // Every later condition starts with " and", so the district test is the first
            // condition after "where".
            if (district != null) {
                sql += "pedistrict = ? ";
                sqlParams.add(district);
            }
            if (asOf != null) {
                // Active means leave date on or after the as-of date or none, and hire date on or
                // before it or none; Separated means leave date on or before it; All keeps only
                // the hire-date test.
                if (getStatus() == ACTIVE) {
                    sql +=
                            " and ( peleavedate >= to_date( '" +
                            asOfs +
                            "', 'mm-dd-yyyy') or peleavedate is null ) ";
                    sql +=
                            " and ( pehiredate <= to_date( '" + asOfs +
                            "', 'mm-dd-yyyy') or pehiredate is null ) ";
                }
                else if (getStatus() == SEPERATED) {
                    sql +=
                            " and peleavedate <= to_date( '" + asOfs +
                            "', 'mm-dd-yyyy' ) ";
                }
                else {

                    sql +=
                            " and ( pehiredate <= to_date( '" + asOfs +
                            "', 'mm-dd-yyyy') or pehiredate is null ) ";
                }

            }
            if (race != null) {
                // Only the first character of the race is compared: a race argument "4-xx" binds
                // "4" against the first character of perace1.
                sql += " and substring( perace1, 1, 1 ) = ?";
                sqlParams.add(String.valueOf(race.charAt(0)));
            }
            if (sex != null) {
                sql += " and pesex = ?";
                sqlParams.add(sex);
            }
            if (jobclass != null) {
                sql += " and pejobclass = ?";
                sqlParams.add(jobclass);
            }
            // Positions for one person and one school year; the placeholders are ref, schoolyr
            // and, when a site is given, site, in that order, matching the setInt and setString
            // calls in the loop.
            String sql2 = "select " +
                          "ref,schoolyr, begindate, enddate , annualMinutes, " +
                          "siteflag, site, obj, func, salarycode1, salarycode2,salarycode3,salarycode4,salaryCode5, " +
                          " salary1, salary2, salary3, salary4, salary5, " +
                          "fund1, fund2, fund3, fund4, fund5 " +
                          " from " +
                          " pesitpos where ref = ? and schoolyr = ? ";
            if (asOf != null) {
                // Position end dates follow the same status rule as the leave date above, with an
                // open end date also counting as separated; for All no end-date test is added.
                if (getStatus() == ACTIVE) {
                    sql2 +=
                            " and ( enddate >= to_date( '" + asOfs +
                            "', 'mm-dd-yyyy') or enddate is null ) ";
                }
                else if (getStatus() == SEPERATED) {
                    sql2 +=
                            " and ( enddate <= to_date( '" + asOfs +
                            "', 'mm-dd-yyyy') or enddate is null ) ";
                }
            }
            if (site != null) {
                sql2 += " and site = ?";
            }
            String sql3 = "select * " +
                          " from " +
                          " pestaff where personalrec = ? and schoolyr = ? ";

            // The school year starts after July: for an as-of date in month 9 of year Y this gives
            // "Y", and for month 3 of year Y it gives "Y-1".
            int iYear = scUtility.parseInt(scUtility.getToken(asOfs, "-", 2));
            int iMt = scUtility.parseInt(scUtility.getToken(asOfs, "-", 0));
            String schoolyr = iMt > 7 ? "" + iYear : "" + (iYear - 1);
            System.out.println(sql);
            // The position and staff statements are prepared once and rebound for each person in
            // the loop.
            PreparedStatement ps = dlink.prepareStatement(sql2, true);
            PreparedStatement ps3 = dlink.prepareStatement(sql3, true);
            master.getCOConnection().createStatement();

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            JDialog d1 = new JDialog(parent, "Information");
            d1.getContentPane().setLayout(new CentreLayout());
            d1.getContentPane().add(new JLabel("Please wait..."));
            if (showProgress) {
                d1.show();
            }
            d1.setSize(200, 100);
            d1.setLocation(300, 250);
            d1.validate();
            ResultSet rs = null;
            // The key joins the SQL text and the bound values' list text, so two calls with the
            // same filters and as-of date share one key.
            String cacheKey = sql + sqlParams;
            
            try {
                if ( resultHash.contains( cacheKey ) ) {
                    rs = (ResultSet) resultHash.get( cacheKey );
                }
            } catch (Exception grs) {grs.printStackTrace();}
            if ( rs == null ) {
                // Parameters are bound by position from 1 in the order they were added to
                // sqlParams.
                PreparedStatement psMain = dlink.prepareStatement(sql, true);
                for (int p = 0; p < sqlParams.size(); p++) {
                    psMain.setString(p + 1, (String) sqlParams.get(p));
                }
                rs = psMain.executeQuery();
            }
            // The main ResultSet is stored and kept open after this method returns; a result set it
            // replaces is closed, and the rest are closed by resetResultHash or finalize.
            Object oldRs = resultHash.put(cacheKey, rs);
            if (oldRs != null && oldRs != rs) {
                ((ResultSet) oldRs).close();
            }
            // The wait dialog and wait cursor are cleared here only when the query returned at
            // least one row.
            if (rs.first()) {
                d1.dispose();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

            // The row count comes from moving to the last row and reading its number, then the
            // cursor is moved back before the first row for the loop; it sets the progress bar's
            // maximum.
            rs.last();
            int count = rs.getRow();
            rs.beforeFirst();

            scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(parent,
                    count, "Processing, please wait...");
            dlg.addWindowListener(new java.awt.event.WindowAdapter() {

                public void windowClosing(java.awt.event.WindowEvent e) {
                    continueProcessing = false;
                }

            });
            int counter = 0;
            continueProcessing = true;
            if (showProgress) {
                dlg.show();
            }

            String firstDay = "";
            // Same search for a first school day as in getListFromList, but the year comes from
            // master.getSA().getCurrentYear(), only a NullPointerException is ignored, and the
            // found date keeps the calendar's own format.
            for (int o = 0; o < 12; o++) {
                if (firstDay != null && firstDay.trim().length() != 0) {
                    break;
                }
                String gd = o < 10 ? "0" + o : "" + o;
                String year2 = master.getSA().getCurrentYear();
                try {
                    firstDay = new JPamsCalendar(master, year2, district).
                            getStartDate(district, "700", gd, true);
                }
                catch (NullPointerException e) {}
            }

            while (rs.next() && continueProcessing) {
                String raceSearch = rs.getString("perace1");
                rs.getString("pesex");
                raceSearch = t(raceSearch);
                raceSearch = fixRace(raceSearch);
                Date hiredate = rs.getDate("pehiredate");
                if (hiredate == null && firstDay.trim().length() != 0) {
                    try {
                        hiredate = sdf1.parse(firstDay);
                    }
                    catch (ParseException e) {
                        System.err.println(e.getMessage());
                        hiredate = DATE;
                    }
                }
                else {
                    hiredate = DATE;
                }

                // Builds the record from the current row by reflection; each String field is
                // filled from the column named "pe" plus the field name.
                PersonalInfoRecord d = new PersonalInfoRecord(rs);

                dlg.setValue(counter);
                dlg.setText("Records Processed: " + counter++);

                ps.setInt(1, d.recnum);
                ps.setString(2, schoolyr);

                // The third placeholder exists only when a site was given.
                if (site != null) {
                    ps.setString(3, site);
                }

                ResultSet rs2 = ps.executeQuery();

                rs2.beforeFirst();
                String school = null;

                ps3.setInt(1, d.recnum);
                ps3.setString(2, schoolyr);
                ResultSet rs3 = ps3.executeQuery();
                rs2.beforeFirst();
                // Only the first pestaff row is used, and its result set is closed right away.
                if (rs3.next()) {
                    d.staff = new Pestaff(rs3);
                }
                rs3.close();

                // Every position row for the year becomes a contract; the made-up contracts below
                // are added only when none came back.
                while (rs2.next()) {
                    Pesitpos sitepos = new Pesitpos(rs2);
                    d.contracts.add(sitepos);
                }
                int size = d.contracts.size();

                // Same made-up contracts for substitutes with no positions as in getListFromList.
                if (size == 0 && d.jobclass != null && d.jobclass.contains("S")) {

                    Pesitpos sitepos1 = new Pesitpos();
                    if (site != null && site.length() > 3) {
                        if (!findSchoolInSubLocations(site.substring(3), d)) {
                            continue;
                        }
                    }
                    if (site != null) {
                        sitepos1.site = d.district + site.substring(3);
                        sitepos1.ref = d.recnum;
                        sitepos1.obj = "n\\";
                        sitepos1.func = "a";
                        d.contracts.add(sitepos1);
                        size++;
                    }
                    else {
                        int size2 = scUtility.countTokens(d.subloc1, ",");
                        for (int i = 0; i < size2; i++) {
                            Pesitpos sitepos = new Pesitpos();
                            String s1 = scUtility.getToken(d.subloc1, ",", i);
                            sitepos.site = d.district + s1;
                            sitepos.ref = d.recnum;
                            sitepos.obj = "n\\";
                            sitepos.func = "a";
                            d.contracts.add(sitepos);
                            size++;
                        }

                        size2 = scUtility.countTokens(d.subloc2, ",");
                        for (int i = 0; i < size2; i++) {
                            Pesitpos sitepos = new Pesitpos();
                            String s1 = scUtility.getToken(d.subloc2, ",", i);
                            sitepos.site = d.district + s1;
                            sitepos.ref = d.recnum;
                            sitepos.obj = "n\\";
                            sitepos.func = "a";
                            d.contracts.add(sitepos);
                            size++;
                        }

                        size2 = scUtility.countTokens(d.subloc3, ",");
                        for (int i = 0; i < size2; i++) {
                            Pesitpos sitepos = new Pesitpos();
                            String s1 = scUtility.getToken(d.subloc3, ",", i);
                            sitepos.site = d.district + s1;
                            sitepos.ref = d.recnum;
                            sitepos.obj = "n\\";
                            sitepos.func = "a";
                            d.contracts.add(sitepos);
                            size++;
                        }

                        size2 = scUtility.countTokens(d.subloc4, ",");
                        for (int i = 0; i < size2; i++) {
                            Pesitpos sitepos = new Pesitpos();
                            String s1 = scUtility.getToken(d.subloc4, ",", i);
                            sitepos.site = d.district + s1;
                            sitepos.ref = d.recnum;
                            sitepos.obj = "n\\";
                            sitepos.func = "a";
                            d.contracts.add(sitepos);
                            size++;
                        }
                    }
                }

                boolean isSub = false;
                if (d.jobclass != null && d.jobclass.length() > 0 &&
                    d.jobclass.contains("S")) {
                    isSub = true;
                }
                // As in getListFromList, a non-substitute with no positions and no site gets a
                // default contract so it can be tested.
                if (site == null && !isSub && size == 0) {
                    Pesitpos p = new Pesitpos();
                    d.contracts.add(p);
                    size++;
                }

                // The record is added at most once, when any contract passes filter or at once
                // when doFilter is false.
                for (int i = 0; i < size; i++) {
                    Pesitpos sitepos = (Pesitpos) d.contracts.get(i);
                    if ( (doFilter == false || (doFilter == true &&
                                                filter(district, d, sitepos))) &&
                        !c.contains(d)) {
                        c.add(d);
                    }
                }
                // The position result set is closed per person; the main result set stays open in
                // resultHash.
                rs2.close();
            }

            dlg.dispose();
        }
        catch (SQLException e) {
            // Records gathered before the failure are still returned after the error is shown.
            error(e);
        }

        return c;
    }

    public List getList(String district, Date asOf, String obj, String site, String race, String sex, String jobclass, int type ) {
        ArrayList l = new ArrayList();
// populate function codes from file
        int size = funcs.size();
        // Builds the code list from funcs: blank lines are skipped, each line whose first three
        // characters equal obj contributes its first eight characters, and the search runs without
        // a progress dialog.
        for ( int i = 0; i < size; i++ ) {
            String line = (String)funcs.get( i );
            if (line.trim().length() == 0) {
                continue;
            }
            String obj2 = line.substring( 0, 3 );
            if ( obj.equals( obj2 ) ) {
                String objfunc = line.substring( 0, 8 );
                l.add( objfunc );
            }
        }
        return getList( district, asOf, l, site , race, sex, jobclass, type, false);
    }


    public List getListFromList(String district, Date asOf, String obj,
                                String site, String race, String sex,
                                String jobclass, boolean showProgress,
                                boolean doFilter,
                                int type, List source) {
        ArrayList l = new ArrayList();
// populate function codes from file
        int size = funcs.size();
        // Same code list as the getList String overload, stored in functionList and then applied
        // to the supplied records with no exclusion set.
        for (int i = 0; i < size; i++) {
            String line = (String) funcs.get(i);
            if (line.trim().length() == 0) {
                continue;
            }
            String obj2 = line.substring(0, 3);
            if (obj.equals(obj2)) {
                String objfunc = line.substring(0, 8);
                l.add(objfunc);
            }
        }
        functionList = l;
        return getListFromList(district, asOf, l, null, site, race, sex,
                               jobclass,
                               showProgress, doFilter, type, source);
    }


    public List getList(String district, Date asOf, String obj,
                        Collection excluding, String site, String race,
                        String sex,
                        String jobclass, int type
                        ) {
        ArrayList l = new ArrayList();
// populate function codes from file
        int size = funcs.size();
        for (int i = 0; i < size; i++) {
            String line = (String) funcs.get(i);
            // Lines shorter than three characters after trimming are skipped; an eight-character
            // code listed in excluding is left out, and excluding must not be null.
            if (line.trim().length() < 3) {
                continue;
            }
            String obj2 = line.substring(0, 3);
            if (obj.equals(obj2)) {
                String objfunc = line.substring(0, 8);
                if (!excluding.contains(objfunc)) {
                    l.add(objfunc);
                }
            }
        }
        return getList(district, asOf, l, site, race, sex, jobclass, type,
                       false);
    }



    public List getListFromList(String district, Date asOf, String obj,
                                Collection excluding, String site, String race,
                                String sex,
                                String jobclass,  boolean showProgress,
                                boolean doFilter,
                                int type, List source) {

        // No extra codes are added beyond those found in funcs.
        return getListFromList(district, asOf, obj, excluding, null, site, race, sex, jobclass, showProgress, doFilter, type, source);
    }

    public List getListFromList(String district, Date asOf, String obj,
                                Collection excluding, Collection including, String site, String race,
                                String sex,
                                String jobclass,  boolean showProgress,
                                boolean doFilter,
                                int type, List source) {
        ArrayList l = new ArrayList();
// populate function codes from file
        int size = funcs.size();
        for (int i = 0; i < size; i++) {
            String line = (String) funcs.get(i);
            if (line.trim().length() < 3) {
                continue;
            }
            String obj2 = line.substring(0, 3);
            if (obj.equals(obj2)) {
                // Here each eight-character code is trimmed before the exclusion check, so
                // excluding must hold trimmed codes.
                String objfunc = line.substring(0, 8).trim();
                if (!excluding.contains(objfunc)) {
                    l.add(objfunc);
                }
            }
        }
        if (including != null) {
            // Included codes are appended as given, without the object-code test, so a code from
            // another object can still match in filter.
            l.addAll( including);
        }

        functionList = l;
        return getListFromList(district, asOf, l, excluding, site, race, sex,
                               jobclass, showProgress, doFilter, type, source);

    }


    public List getList(String district, Date asOf, int type) {
        System.out.println(asOf.toString());
        // No function codes, site, race, sex or jobclass, with filtering off, so every person the
        // query returns with at least one contract, made-up or default, is listed; the progress
        // dialog is shown.
        return getList(district, asOf, null, null, null, null, null, type, true, false);
    }

    private boolean findSchoolInSubLocations(String sch,
                                             PersonalInfoRecord demo) {
        // Searches the comma-separated entries of subloc1 through subloc5 in that order; with
        // subloc2 "012,014" and sch "014" the second list returns true, and sch "ALL" matches the
        // first entry found in any of them.
        int size = scUtility.countTokens(demo.subloc1, ",");
        for (int i = 0; i < size; i++) {
            String schSrch = scUtility.getToken(demo.subloc1, ",", i);
            if (sch.equals(schSrch) || sch.equals("ALL")) {
                return true;
            }
        }
        size = scUtility.countTokens(demo.subloc2, ",");
        for (int i = 0; i < size; i++) {
            String schSrch = scUtility.getToken(demo.subloc2, ",", i);
            if (sch.equals(schSrch) || sch.equals("ALL")) {
                return true;
            }
        }
        size = scUtility.countTokens(demo.subloc3, ",");
        for (int i = 0; i < size; i++) {
            String schSrch = scUtility.getToken(demo.subloc3, ",", i);
            if (sch.equals(schSrch) || sch.equals("ALL")) {
                return true;
            }
        }
        size = scUtility.countTokens(demo.subloc4, ",");
        for (int i = 0; i < size; i++) {
            String schSrch = scUtility.getToken(demo.subloc4, ",", i);
            if (sch.equals(schSrch) || sch.equals("ALL")) {
                return true;
            }
        }
        size = scUtility.countTokens(demo.subloc5, ",");
        for (int i = 0; i < size; i++) {
            String schSrch = scUtility.getToken(demo.subloc5, ",", i);
            if (sch.equals(schSrch) || sch.equals("ALL")) {
                return true;
            }
        }
        // Also reached when every sub-location has no entries, even for "ALL".
        return false;
    }
    private boolean filter(String district, PersonalInfoRecord demo,
                           Pesitpos sitepos) {

        // A contract counts as a substitute when the jobclass is non-empty and either contains
        // "S", has its obj in subobjcodesV, or has any salary code equal to "5"; the three
        // branches below follow the Subs, Permanent and Both buttons.
        if (getSubsOnly()) {
if (demo.jobclass != null && demo.jobclass.length() > 0 &&
                    ( demo.jobclass.contains("S") ||
                     subobjcodesV.contains(sitepos.obj) ||
                     (sitepos.salaryCode1 != null &&
                      sitepos.salaryCode1.equals("5")) ||
                     (sitepos.salaryCode2 != null &&
                      sitepos.salaryCode2.equals("5")) ||
                     (sitepos.salaryCode3 != null &&
                      sitepos.salaryCode3.equals("5")) ||
                     (sitepos.salaryCode4 != null &&
                      sitepos.salaryCode4.equals("5")) ||
                     (sitepos.salaryCode5 != null &&
                      sitepos.salaryCode5.equals("5")))) {

                // A substitute contract with no site is given the district plus subloc1, changing
                // the contract in place.
                if (sitepos.site == null || sitepos.site.trim().length() == 0) {
                    sitepos.site = district + demo.subloc1;
                }

                // A substitute passes when any non-null sub-area equals the trimmed sub-area text,
                // or when that text is empty; otherwise the method falls through to return false.
                if (demo.subarea1 != null &&
                    (demo.subarea1.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea2 != null &&
                    (demo.subarea2.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea3 != null &&
                    (demo.subarea3.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea4 != null &&
                    (demo.subarea4.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea5 != null &&
                    (demo.subarea5.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
            }
            else {
                return false;
            }

        }
        else if (getStaffOnly()) {
            if (demo.jobclass != null && demo.jobclass.length() > 0 &&
                    ( demo.jobclass.contains("S") ||
                     subobjcodesV.contains(sitepos.obj) ||
                     (sitepos.salaryCode1 != null &&
                      sitepos.salaryCode1.equals("5")) ||
                     (sitepos.salaryCode2 != null &&
                      sitepos.salaryCode2.equals("5")) ||
                     (sitepos.salaryCode3 != null &&
                      sitepos.salaryCode3.equals("5")) ||
                     (sitepos.salaryCode4 != null &&
                      sitepos.salaryCode4.equals("5")) ||
                     (sitepos.salaryCode5 != null &&
                      sitepos.salaryCode5.equals("5")))) {

                // Under Permanent only, any substitute contract is rejected before the function
                // codes are checked.
                return false;
            }
            else {
                List l = getFunctionList();
                int size = 0;
                if (l != null) {
                    size = l.size();
                }
                for (int i = 0; i < size; i++) {
                    String code = (String) l.get(i);
                    code = code.trim();
                    // Each listed code is trimmed and must equal obj followed by func: obj "111"
                    // with func "0100" matches "1110100"; a null or empty list rejects every
                    // contract.
                    if (code.equals(sitepos.obj + sitepos.func)) {

                        return true;
                    }
                }
            }
        }
        else {
            // Under Both, jobclass must not be null here; records built from a query row have
            // their String fields trimmed, with null turned into an empty string.
            if (  (!demo.jobclass.contains("S") &&
                    !subobjcodesV.contains(sitepos.obj) &&
                      (sitepos.salaryCode1 == null || !sitepos.salaryCode1.equals("5")) &&
                      (sitepos.salaryCode2 == null || !sitepos.salaryCode2.equals("5")) &&
                      (sitepos.salaryCode3 == null || !sitepos.salaryCode3.equals("5")) &&
                      (sitepos.salaryCode4 == null || !sitepos.salaryCode4.equals("5")) &&
                      (sitepos.salaryCode5 == null || !sitepos.salaryCode5.equals("5")))) {

                List l = getFunctionList();
                int size = 0;
                if (l != null) {
                    size = l.size();
                }
                for (int i = 0; i < size; i++) {
                    String code = (String) l.get(i);
                    // Unlike the Permanent branch, listed codes are compared without trimming.
                    if (code.equals(sitepos.obj + sitepos.func)) {
                        return true;
                    }
                }
            }
            else {
                // Substitute contracts under Both get the same site fill and sub-area test as
                // under Subs only.
                if (sitepos.site.trim().length() == 0) {
                    sitepos.site = district + demo.subloc1;
                }

                if (demo.subarea1 != null &&
                    (demo.subarea1.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea2 != null &&
                    (demo.subarea2.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea3 != null &&
                    (demo.subarea3.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea4 != null &&
                    (demo.subarea4.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
                if (demo.subarea5 != null &&
                    (demo.subarea5.equals(getSubArea().trim()) ||
                     getSubArea().trim().length() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String t(String str) {
        // Null becomes an empty string; other values lose leading and trailing whitespace.
        if (str == null) {
            return "";
        }
        return str.trim();
    }

    /**
     *  Gets the district attribute of the ObjectFunctionPanel object
     *
     *@return    The district value
     */
    public String getDistrict() {
        return district;
    }

    public Date getAsOfD() {
        return asOfD;
    }

    private String fixRace(String race) {
        // Values that are not keys in raceHash give null.
        return (String) raceHash.get(race);
    }

    public void resetResultHash() {
        try {
            // Each cached result set is closed, and a failure on one does not stop the rest;
            // clearing the table afterwards makes the next getList run its query again.
            Enumeration e = resultHash.elements();
            while (e.hasMoreElements()) {
                try {
                    ((ResultSet) e.nextElement()).close();
                } catch (SQLException closeEx) {
                    closeEx.printStackTrace();
                }
            }
            resultHash.clear();
        } catch ( Exception resethm ) {
            resethm.printStackTrace();
        } 
    }

    // Appends to the selected object code; used by the panel's listener classes.
    static String appendToObj(ObjectFunctionPanel panel, Object suffix) {
        // String concatenation builds the new value: obj "111" and suffix ";222" give "111;222",
        // while a null obj gives "null;222".
        return panel.obj = panel.obj + suffix;
    }
    
    class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // One checkbox component is reused for every cell and only its ticked state changes; a
            // null or non-Boolean cell value throws here.
            Boolean b = (Boolean) value;
            setSelected(b.booleanValue());
            return this;
        }
    }

    /**
     * Holds one personalinfo row plus its contracts and staff record; the fields are public
     * because the constructor finds them with getFields.
     */
    public class PersonalInfoRecord {
        public String lastName;

        public String firstName;

        public String middleName;

        public String district;

        public String sid;

        public String ssn;

        public String jobclass;


        public String communicationno1;

        public String communicationno2;

        public String communicationno3;

        public String communicationno4;

        public String communicationno5;

        public String communicationnotype1;

        public String communicationnotype2;

        public String communicationnotype3;

        public String communicationnotype4;

        public String communicationnotype5;

        public String email1;

        public String email2;

        public String email3;

        public String emailtype1;

        public String emailtype2;

        public String emailtype3;

        public Pestaff staff;

        public String street1;

        public String city1;

        public String zipcode1;

        public String sex;

        public String race1;

        public String subarea1;

        public String subarea2;

        public String subarea3;

        public String subarea4;

        public String subarea5;

        public String subloc1;

        public String subloc2;

        public String subloc3;

        public String subloc4;

        public String subloc5;

        public String hiredate;

        public String leavedate;

        public String statecode1;

        public String birthdate;

        public String highestedu;



        /**
         *Constructor for the PersonalInfoRecord object
         */
        public PersonalInfoRecord(ResultSet rs) {
            try {
                Field[] fields = getClass().getFields();
                for (int i = 0; i < fields.length; i++) {

                    String name = fields[i].getName();
                    if (name.charAt(0) == '_') {
                        continue;
                    }
                    // Only String fields pass this test; contracts and staff are neither String
                    // nor primitive and are left as initialised.
                    if (fields[i].getType().isInstance("")) {
                        String val = "";
                        if (!name.equals("recnum")) {
                            val = rs.getString("pe" + name);
                        }
                        else {
                            val = rs.getString("pe" + name);
                        }

                        val = t(val);
                        fields[i].set(this, val);
                    }
                    else if (fields[i].getType().isPrimitive()) {
                        int val = 0;
                        if (!name.equals("recnum")) {
                            val = rs.getInt("pe" + name);
                        }
                        else {
                            // recnum is read from the column "recnum", which the query selects
                            // without the "pe" prefix; every other int field would use the
                            // prefixed name.
                            val = rs.getInt(name);
                        }
                        fields[i].setInt(this, val);
                    }
                }

            }
            catch (SQLException e) {
                // A missing column stops the loop, so fields not yet reached keep their defaults;
                // getFields does not promise an order, so which fields those are is not fixed.
                System.err.println("Error creating Personalinfo record: " +
                                   e.getMessage());
            }
            catch (IllegalAccessException e) {
                System.err.println(
                        "Error creating Personalinfo record (IllegalAccess): " +
                        e.getMessage());
            }
        }

        public String toString() {
            // One header line with each part cut by scUtility.truncate, followed by the text of
            // each contract.
            String s = scUtility.truncate(lastName, 15) + ", " +
                       scUtility.truncate(firstName, 15) + " " +
                       scUtility.truncate(middleName, 15) + " : " +
                       scUtility.truncate(sid, 8) + " : " +
                       scUtility.truncate(sex, 4) + " : " +
                       scUtility.truncate(race1, 8) + "\n";
            int size = contracts.size();
            for (int i = 0; i < size; i++) {
                s += ( (Pesitpos) contracts.get(i)).toString();
            }
            return s;
        }

        /**
         * Filled from pesitpos rows or with made-up and default contracts by the list methods;
         * getListFromList appends to the lists of the records it is given.
         */
        public List contracts = new ArrayList();

        public int recnum;
    }


    public class Pesitpos {
        /**
         * The default site uses the panel's district at the moment the object is built, which is
         * why the list methods set district first; obj and func default to "999" and "9999",
         * together "9999999".
         */
        public String site = district + "???";

        public String obj = "999";

        public String func = "9999";

        public String schoolyr;

        public java.util.Date begindate;

        public java.util.Date enddate;

        public int ref;

        public String salary1;

        public String salary2;

        public String salary3;

        public String salary4;

        public String salary5;

        public String salaryCode1;

        public String salaryCode2;

        public String salaryCode3;

        public String salaryCode4;

        public String salaryCode5;

        public String fund1;

        public String fund2;

        public String fund3;

        public String fund4;

        public String fund5;

        public String annualMinutes;

        public String siteFlag;

        /**
         *Constructor for the Pesitpos object
         */
        public Pesitpos() {
        }

        /**
         *Constructor for the Pesitpos object
         */
        public Pesitpos(ResultSet rs) {
            try {
                // Each public field is filled from the column of the same name: Strings trimmed
                // through t, ints through getInt and Date fields through getDate; the row values
                // replace the defaults above.
                Field[] fields = getClass().getFields();
                for (int i = 0; i < fields.length; i++) {

                    String name = fields[i].getName();
                    if (name.charAt(0) == '_') {
                        continue;
                    }
                    if (fields[i].getType().isInstance("")) {
                        String val = rs.getString(name);
                        val = t(val);
                        fields[i].set(this, val);
                    }
                    else if (fields[i].getType().isPrimitive()) {
                        int val = rs.getInt(name);
                        fields[i].setInt(this, val);
                    }
                    else if (fields[i].getType().isInstance(DATE_OBJ)) {
                        Date val = rs.getDate(name);
                        fields[i].set(this, val);
                    }
                }

            }
            catch (SQLException e) {
                // A failing column stops the loop, leaving the remaining fields at their defaults
                // or at values already read.
                System.err.println("Error creating Pesitpos record: " +
                                   e.getMessage());
            }
            catch (IllegalAccessException e) {
                System.err.println(
                        "Error creating Pesitpos record (IllegalAccess): " +
                        e.getMessage());
            }
        }

        public String toString() {
            // Prints obj and func joined, so the default contract shows "9999999".
            return site + " : " + obj + func + " : ref# " + ref + " - " +
                    schoolyr + " : " +
                    begindate + " - " + enddate;
        }
    }

    /**
     * Holds the first pestaff row for a person and school year; each public field is read from the
     * column of the same name, which "select *" provides.
     */
    public class Pestaff {
        public int personalrec;

        public int expyr;

        public int pip;

        public int totalsalary;

        public String schoolyr;

        public String sabbatical;

        public String salaryreductcode;

        public String emptype;

        public String contractday;

        public int recnum;

        public Pestaff(ResultSet rs) {
            try {
                Field[] fields = getClass().getFields();
                for (int i = 0; i < fields.length; i++) {
                    String name = fields[i].getName();
                    if (name.charAt(0) == '_') {
                        continue;
                    }
                    if (fields[i].getType().isInstance("")) {
                        String val = "";
                        if (!name.equals("recnum")) {
                            val = rs.getString(name);
                        }
                        else {
                            val = rs.getString(name);
                        }
                        // Null column values become empty strings.
                        val = t(val);
                        fields[i].set(this, val);
                    }
                    else if (fields[i].getType().isPrimitive()) {
                        int val = 0;
                        if (!name.equals("recnum")) {
                            val = rs.getInt(name);
                        }
                        else {
                            val = rs.getInt(name);
                        }
                        fields[i].setInt(this, val);
                    }
                }

            }
            catch (SQLException e) {
                // A failing column stops the loop, so later fields keep their defaults.
                System.err.println("Error creating Pestaff record: " +
                                   e.getMessage());
            }
            catch (IllegalAccessException e) {
                System.err.println(
                        "Error creating Pestaff record (IllegalAccess): " +
                        e.getMessage());
            }
        }
    }

    class RadioRenderer extends JRadioButton implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            Boolean b = (Boolean) value;
            setSelected(b.booleanValue());
            return this;
        }
    }

}
