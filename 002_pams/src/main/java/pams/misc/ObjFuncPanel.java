/*
 * Builds a two-table picker: the left table lists object codes read through
 * scUtility.readFileVector, and a click on a row's first column loads that object's function codes
 * into the right table. Function rows are read once per object and cached in functionMap. They are
 * then checked one by one or all at once with the Sel/UnSel button, which rebuilds functionList as
 * object code plus function code. Radio buttons choose subs, permanent staff or both, and enable,
 * disable or clear the sub area combo box. All components are created later on the Swing event
 * thread, so the accessors work only after init has run.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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

import pams.sched.scUtility;

/**
 * A JPanel to display the objects and their functions.
 */
public class ObjFuncPanel extends JPanel{
    private TableModel objectModel;
    private TableModel functionModel;
    private JTable objectTable;
    private JTable functionTable;
    private JComboBox areaComboBox;
    private JRadioButton subsRadioButton;
    private JRadioButton staffRadioButton;
    private JRadioButton bothRadioButton;
    /**
     * Object code chosen in the left table. It is null until a first-column click or a call to
     * getObjectCode(String), and it is the prefix of every entry put into functionList.
     */
    private String obj;
    /**
     * Checked function codes, each prefixed with obj. It is null until populateFunctionList first
     * runs and is cleared on each click in the object table.
     */
    private ArrayList functionList;
    private boolean doSubs;
    private String area;
    /**
     * Cache from object code to the row Vector built for it, so the function source is read only
     * on the first load of each code, including the empty code loaded at startup.
     */
    private HashMap functionMap;
    private HashMap ssnMap;
    private ArrayList list;
    private ArrayList getFunctionList;
    private Color background;
    private JButton selButton;

    public ObjFuncPanel(){
        this(null);
    }
    /**
     * A null background keeps the default colours; otherwise init paints the child components with
     * it.
     */
    public ObjFuncPanel(Color background){
        this.background = background;
        functionMap = new HashMap();
        Runnable r = new Runnable(){
            public void run(){
                try{
                    init();
                }catch(Exception e){
                    error(e);
                }
            }
        };
        // Building is deferred to the event dispatch thread, so the component fields stay null
        // until this Runnable runs. Any exception during setup is shown through error instead of
        // escaping.
        SwingUtilities.invokeLater(r);
    }
    private void init(){
        setLayout(new BorderLayout());
        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel northPanel = new JPanel(new GraphPaperLayout(new Dimension(9, 4)));
        Vector objV = scUtility.readFileVector("[pep_object_desc, nullable]");
        Vector head = new Vector();
        head.add("SEL");
        head.add("OBJ");
        head.add("DECRIPTION");
        Vector data = new Vector();
        int size = objV.size();
        for(int i = 0; i < size; i++){
            String o = (String) objV.get(i);
            // Only the first two space-separated tokens are used, so for a line "101 Payroll" the
            // code is "101" and the description is "Payroll"; any further words are dropped.
            String code = scUtility.getToken(o, " ", 0);
            String desc = scUtility.getToken(o, " ", 1);
            // Rows whose code is 123 or blank get no table row.
            if(code.equals("123") || code.trim().length() == 0) continue;
            Vector row = new Vector();
            // Column 0 must hold a Boolean because RadioRenderer casts the cell value to Boolean.
            row.add(new Boolean(false));
            row.add(code);
            row.add(desc);
            data.add(row);
        }
        objectModel = new DefaultTableModel(data, head){
            public boolean isCellEditable(int row, int col){
                return col == 0; //only the selection column is editable
            }
        };
//==================================================================================================        
        objectTable = new JTable(objectModel);
        int [] widths = {20, 30, 200};
        Color [] colors = {Color.white, Color.white, Color.white};
        String [] tips = {"Click to select code", "Object code", "Description of code"};
        TableColumnModel tcm = objectTable.getColumnModel();
        int size2 = tcm.getColumnCount();
        for(int i = 0; i < size2; i++){
            TableColumn tc = tcm.getColumn(i);
            if(i == 0){
                RadioRenderer r = new RadioRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
                PamsCellEditor p = new PamsCellEditor(new JRadioButton(),objectTable, 0, colors[i]);
                tc.setCellEditor(p);
            }else{
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
            }
            tc.setPreferredWidth(widths[i]);
        }
        objectTable.setRowSelectionAllowed(false);
        objectTable.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent e){
                // Any click in this table discards earlier function choices and resets the
                // Sel/UnSel state, so the next button press checks every row of the newly loaded
                // table.
                if(functionList != null) functionList.clear();
                lastToggle = false;
                int col = objectTable.getSelectedColumn();
                int row = objectTable.getSelectedRow();
                if(col == 0){
                    // The object code is the first token of column 1 in the clicked row; it
                    // becomes obj before loadFunctions swaps the right table's model.
                    obj = scUtility.getToken(objectTable.getValueAt(row, 1).toString(), " ", 0);
                    loadFunctions(obj);
                    System.out.println(obj);

                }
            }
        });               
//=================================================================================================
        Vector data2 = new Vector();
        data2 = new Vector();
        Vector row = new Vector();
        row.add("");
        row.add("");
        row.add("");
        functionTable = new JTable(data2, head);
        // Loading the empty code installs the HEAD columns and renderers on an empty table,
        // because every function code that loadFunctions keeps has a three-character prefix, which
        // can never equal "".
        loadFunctions("");
        functionTable.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent e){
                int col = objectTable.getSelectedColumn();
                int row = objectTable.getSelectedRow();
                if(col == 0){
                    populateFunctionList();
                }
            }
        });
        JScrollPane objScroll = new JScrollPane(objectTable);
        JScrollPane funcScroll = new JScrollPane(functionTable);
        objScroll.getViewport().setBackground(Color.white);
        funcScroll.getViewport().setBackground(Color.white);
        centerPanel.add(objScroll);
        centerPanel.add(funcScroll);
        add(centerPanel, BorderLayout.CENTER);
        Vector areas = scUtility.readFileVector("[per_subArea]");
        // The blank first entry stands for no sub area and is the value the staff button puts back
        // when it disables the box.
        areas.insertElementAt("", 0);
        areaComboBox = new JComboBox(areas);
        // Because the box is editable, getSubArea can also return typed text that is not among the
        // listed areas.
        areaComboBox.setEditable(true);
        subsRadioButton = new JRadioButton("Subs only");
        staffRadioButton = new JRadioButton("Permanent only");
        bothRadioButton = new JRadioButton("Both", true);
        Font f = new Font("Dialog", Font.PLAIN, 12);
        areaComboBox.setFont(f);
        subsRadioButton.setFont(f);
        staffRadioButton.setFont(f);
        bothRadioButton.setFont(f);
        subsRadioButton.setToolTipText("Click to only select substitutes.");
        staffRadioButton.setToolTipText("Click to only select permamnent staff.");
        bothRadioButton.setToolTipText("Click to select both.");
        ButtonGroup b = new ButtonGroup();
        b.add(subsRadioButton);
        b.add(staffRadioButton);
        b.add(bothRadioButton);
        JLabel l = new JLabel("Sub Area");
        l.setFont(f);
        subsRadioButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if(subsRadioButton.isSelected()) areaComboBox.setEnabled(true);
                else areaComboBox.setEnabled(false);
            }
        });
        staffRadioButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if(staffRadioButton.isSelected()){
                    areaComboBox.setEnabled(false);
                    // Choosing permanent staff both disables the area box and resets it to the
                    // blank entry, so getSubArea then returns "".
                    areaComboBox.setSelectedItem("");
                }
            }
        });
        bothRadioButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if(bothRadioButton.isSelected()) areaComboBox.setEnabled(true);
            }
        });
        selButton = new JButton("Sel/UnSel");
        JLabel l1 = new JLabel("<html><body><i><FONT color = '#FF0000' >" +
            "Note: Subs are denoted in HR by job class of 'S', object of '123', or salary code of '5'");
        northPanel.add(subsRadioButton, new Rectangle(0,0,3,1));
        northPanel.add(staffRadioButton, new Rectangle(3,0,3,1));
        northPanel.add(bothRadioButton, new Rectangle(6, 0, 3, 1));
        northPanel.add(l, new Rectangle(0,1,3,1));
        northPanel.add(areaComboBox, new Rectangle(3, 1, 5, 1));
        northPanel.add(l1, new Rectangle(0, 2, 7, 2));
        northPanel.add(selButton, new Rectangle(7, 3, 2, 1));
        selButton.setFont(f);
        selButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                int size = functionTable.getRowCount();
                for(int i = 0; i < size; i++){
                    // Every row gets the opposite of lastToggle. Starting from false, the first
                    // press checks all rows and the second unchecks them all, whatever rows the
                    // user ticked by hand in between.
                    functionTable.setValueAt(new Boolean(!lastToggle) , i, 0);
                }
                lastToggle = !lastToggle;
                // Rebuilding afterwards keeps functionList in step with the checkboxes just set.
                populateFunctionList();
            }
        });
        northPanel.setPreferredSize(new Dimension(400,75));
        add(northPanel, BorderLayout.NORTH);
        if(background != null){
            // Only direct children are painted here: the radio buttons, labels, combo box and
            // button, the two scroll panes and the two inner panels. The viewports keep the white
            // set above.
            Component [] c = northPanel.getComponents();
            for(int i = 0; i < c.length; i++)c[i].setBackground(background);
            c = centerPanel.getComponents();
            for(int i = 0; i < c.length; i++)c[i].setBackground(background);
            c = getComponents();
            for(int i = 0; i < c.length; i++)c[i].setBackground(background);
            objectTable.getTableHeader().setBackground(background);
            functionTable.getTableHeader().setBackground(background);
        }
        revalidate();
    }
    /**
     * Walks every row of the function table and adds obj followed by the function code for each
     * checked row; with obj "101" and a checked function "1", the list gets "1011". It assigns a
     * new list rather than clearing the old one, so a list obtained earlier from getFunctionList
     * is not updated.
     */
    private void populateFunctionList(){
        int size = functionTable.getRowCount();
        functionList = new ArrayList();
        for(int i = 0; i < size; i++){
            // Cells in column 0 must be non-null Booleans or the cast fails; loadFunctions always
            // seeds them with false.
            boolean b = ((Boolean)functionTable.getValueAt(i, 0)).booleanValue();
            if(b){
                String s = (String)functionTable.getValueAt(i, 1);
                functionList.add(obj + s);
            }
        }

    }
    /**
     * Reads the function source only when obj has no cached entry. It keeps lines whose first
     * token is at least four characters long and whose first three characters equal obj. It then
     * installs a new model over the cached rows and reapplies renderers, editors and widths,
     * because setModel recreates the table's columns.
     */
    private void loadFunctions(String obj){
        Vector data = (Vector)functionMap.get(obj);
        Vector v = null;
        if(data == null){
            data = new Vector();
            // The entry is stored before the read, so an object with no matching lines caches an
            // empty Vector and is not looked up again.
            functionMap.put(obj, data);
             v = scUtility.readFileVector("[pe_objfunc, nullable]");
            int size = v.size();
            for(int i = 0; i < size; i++){
                String line = (String) v.get(i);
                String code = scUtility.getToken(line, " ", 0);
                if(code.trim().length() < 4){
                    continue;
                }
                String obj2 = code.substring(0, 3);
                if(!obj2.equals(obj)) continue;
                // For a token "1014", obj2 is "101" and func is "4". The remaining tokens are
                // appended directly, so the line "1014 Field Work" gives the description
                // "FieldWork".
                String func = code.substring(3);
                String desc = "";
                int size2 = scUtility.countTokens(line, " ");
                for(int j = 1; j < size2; j++){
                    desc += scUtility.getToken(line, " ", j);
                }
                Vector row = new Vector();
                row.add(new Boolean(false));
                row.add(func);
                row.add(desc);
                data.add(row);
            }
        }
        // Every object's function model uses the static HEAD column names, which differ from the
        // object table's header.
        functionModel = new DefaultTableModel(data, HEAD );
        functionTable.setModel(functionModel);
        functionTable.revalidate();
        int [] widths = {20, 40, 200};
        Color [] colors = {Color.white, Color.white, Color.white};
        String [] tips = {"Click to select code", "Function code", "Description of code"};
        TableColumnModel tcm = functionTable.getColumnModel();
        int size2 = tcm.getColumnCount();
        for(int i = 0; i < size2; i++){
            TableColumn tc = tcm.getColumn(i);
            if(i == 0){
                CheckBoxRenderer r = new CheckBoxRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
                JCheckBox c = new JCheckBox();
                c.setBackground(colors[i]);
                tc.setCellEditor(new DefaultCellEditor(c));
            }else{
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                r.setBackground(colors[i]);
                r.setToolTipText(tips[i]);
                tc.setCellRenderer(r);
            }
            tc.setPreferredWidth(widths[i]);
        }

    }
    /**
     * Prints the stack trace into a string and passes this panel and that text to
     * scUtility.textPane.
     */
    private void error(Exception e){
            StringWriter sw = new StringWriter();
            PrintWriter p = new PrintWriter(sw);
            e.printStackTrace(p);
            scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }
    /**
     * The three buttons share one ButtonGroup, so at most one of getSubsOnly, getStaffOnly and
     * getBoth returns true; Both starts selected.
     */
    public boolean getSubsOnly(){
        return subsRadioButton.isSelected();
    }
    public boolean getStaffOnly(){
        return staffRadioButton.isSelected();
    }
    public boolean getBoth(){
        return bothRadioButton.isSelected();
    }
    public String getObjectCode(){
        return obj;
    }
    public ArrayList getFunctionList(){
        return functionList;
    }
    /**
     * Selecting a button through these setters fires no action event, so the area box is not
     * enabled, disabled or cleared the way a user click would do.
     */
    public void setSubsOnly(boolean b){
        subsRadioButton.setSelected(b);
    }
    public String getSubArea(){
        return (String)areaComboBox.getSelectedItem();
    }
    public void setSubArea(String s){
        areaComboBox.setSelectedItem(s);
    }
    public void setStaffOnly(boolean b){
        staffRadioButton.setSelected(b);
    }
    public void setBoth(boolean b){
        bothRadioButton.setSelected(b);
    }
    /**
     * Despite its name, this replaces obj and does not reload the function table.
     */
    public void getObjectCode(String s){
        obj = s;
    }
    /**
     * Likewise replaces functionList. The given list itself is cleared on the next object-table
     * click and is replaced whenever populateFunctionList runs.
     */
    public void getFunctionList(ArrayList l){
        functionList = l;
    }
    public JRadioButton getSubRadioButton(){
        return subsRadioButton;
    }
    public JRadioButton getStaffRadioButton(){
        return staffRadioButton;
    }
    public JRadioButton getBothRadioButton(){
        return bothRadioButton;
    }
    /**
     * Draws the object selection column with one shared radio button whose state is set from the
     * cell's Boolean before each paint, so every value must be a non-null Boolean.
     */
    class RadioRenderer extends JRadioButton implements TableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
                Boolean b = (Boolean) value;
                setSelected(b.booleanValue());
                return this;
        }
    }
    /**
     * Same approach for the function table's checkbox column, with the same non-null Boolean
     * requirement.
     */
    class CheckBoxRenderer extends JCheckBox implements TableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
            Boolean b = (Boolean) value;
            setSelected(b.booleanValue());
            return this;
        }
    }
    //testing
    public static void main(String arg[]){
        // Shows the panel with no custom background in a frame for manual testing.
        JFrame f = new JFrame();
        Container c = f.getContentPane();
        c.add(new ObjFuncPanel());
        f.setSize(800, 500);
        f.show();
    }
    /**
     * Shared by the object-table click handler, which resets it, and the Sel/UnSel button, which
     * flips it after each press.
     */
    private boolean lastToggle = false;
    /**
     * The static initialiser fills these names when the class loads, before any instance calls
     * loadFunctions.
     */
    private static Vector HEAD = new Vector();
    static{
        HEAD.add("SEL");
        HEAD.add("FUNC");
        HEAD.add("DESCRIPTION");
    }
}
