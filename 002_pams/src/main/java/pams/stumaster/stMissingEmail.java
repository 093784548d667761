/*
 * Lists a school's homerooms with checkboxes and builds a contact report for the checked ones,
 * showing each student's name, grade, homeroom, sex and the email and phone columns headed in
 * head2. The constructor runs a security check, and if it passes, init builds the window.
 * setVariables then reads the district, school and year combos and reloads the homeroom list
 * through a new reUtility. The Print button gathers student rows from every checked homeroom into
 * the shared allData vector, and showTable opens a dialog over those rows that can hand its table
 * to miscPrintJasperReport.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.resource.reUtility;
import pams.sched.scUtility;

/**
 * Acts as its own listener for the combos and buttons, and as the mouse listener that opens a date
 * picker on the date field.
 */
public class stMissingEmail extends JFrame implements ActionListener, MouseListener{

    private Master master;
    private reUtility reutil;
    private int lastSort = 0;

    private JLabel distLabel = new JLabel("District:");
    private JLabel schLabel = new JLabel("School:");
    private JLabel yearLabel = new JLabel("Year:");
    private JLabel semLabel = new JLabel("Semester:");
    private JComboBox distComboBox;
    private JComboBox schComboBox;
    private JComboBox yearComboBox;
    private JComboBox semComboBox;
    private String Permit;
    private secadd thisAdd; 
    private boolean hasKP;

    private JLabel dateLabel = new JLabel("Date:");
    private JTextField textField = new JTextField();

    private JPanel buttonPanel = new JPanel(new FlowLayout());
    private JButton printButton = new JButton("Print");
    private JButton closeButton = new JButton("Close");
    private JButton selButton = new JButton("Select All");
    private JButton unselButton = new JButton("Unselect All");
    private JCheckBox drawGreen = new JCheckBox("Ledger Style?");

    private JScrollPane scroll;
    private JTable table;
    /**
     * Two column names for the homeroom pick table; initTable reuses this vector each time it
     * rebuilds the model.
     */
    private Vector head = new Vector();
    private TableSorter sort;
    private TableModel model;

    private static String VERSION = "05.14.10 AC";

    private String district;
    private String school;
    private String year;
    private String schoolName;
    private Vector sections;

    private static Color yellow = scUtility.yellowColor;
    private static Color white = Color.white;
    private static Color blue = scUtility.ltBlue_;
    /**
     * widths, colors and tips are passed together to scUtility.applyFormat for the homeroom pick
     * table.
     */
    private static int[] widths =   {    30,  310,    60,   20,   20,   20,   20};

    /**
     * One width per report column, applied by index in showTable, so there must be no more entries
     * than head2 has headers (11).
     */
    private static int[] Twidths =  {125,25,125,25,160,50,160,50,160,50,50};
    private static Color[] Tcolors = {yellow,yellow,white,white,white,white,white,white,white,white,white,white,white,white};

    private static Color[] colors = {Color.white,scUtility.yellowColor,scUtility.ltBlue_,Color.white,scUtility.ltGreen,Color.white,scUtility.ltBlue};
    private static String[] tips = {"Select","Teacher","Course","Section"};

    /**
     * If checkSecurity refuses, the frame is disposed and the constructor returns before init, so
     * no window is built or shown.
     */
    public stMissingEmail(Master m){
        master = m;
        scUtility.master = m;

        // checkSecurity fills this array, and the indices read below depend on the order it uses.
        Object[] info = {district, school, year, Permit, thisAdd, new Boolean(false)};  
        boolean continu = scUtility.checkSecurity(master, "Attendance","Week Log", true, info);
        if(!continu){
            dispose();
            return;
        }

        district = info[0].toString();
        school = info[1].toString();
        year = info[2].toString();
        thisAdd = (secadd)info[3];
        Permit = info[4].toString();
        hasKP = ((Boolean)info[5]).booleanValue();

        // init ends in setVariables, which already builds a reUtility; the one made next replaces
        // it with the same district, school and year.
        init();

        reutil = new reUtility(master, district, school, year);
    }
    /**
     * Sizes and lays out the form in a fixed 400 by 400 window and loads the first homeroom list.
     * It registers listeners only at the end, then shows the frame.
     */
    private void init(){
        Container c = getContentPane();
        c.setLayout(new FlowLayout());

        int WIDTH = 400;
        int HEIGHT = 400;
        this.setSize(WIDTH,HEIGHT);
        this.setLocation(400-WIDTH/2, 300-HEIGHT/2);
        c.setBackground(scUtility.panelbg);
        super.setResizable(false);
        setTitle("Missing Contact Data"+VERSION);

        // Must run before the setPreferredSize calls below, because the combo fields stay null
        // until initCombos creates them.
        initCombos();

        int LINE_HEIGHT = 15;

        distLabel.setForeground(scUtility.yellowColor);
        schLabel.setForeground(scUtility.yellowColor);
        yearLabel.setForeground(scUtility.yellowColor);
        dateLabel.setForeground(scUtility.yellowColor);

        dateLabel.setPreferredSize(new Dimension(WIDTH/2-5,HEIGHT/LINE_HEIGHT));
        distLabel.setPreferredSize(new Dimension(WIDTH/2-5,HEIGHT/LINE_HEIGHT));
        schLabel.setPreferredSize(new Dimension(WIDTH/2-5,HEIGHT/LINE_HEIGHT));
        yearLabel.setPreferredSize(new Dimension(WIDTH/2-5,HEIGHT/LINE_HEIGHT));
        semLabel.setPreferredSize(new Dimension(WIDTH/2-5,HEIGHT/LINE_HEIGHT));

        distComboBox.setPreferredSize(new Dimension(WIDTH/2-15,HEIGHT/LINE_HEIGHT));
        schComboBox.setPreferredSize(new Dimension(WIDTH/2-15,HEIGHT/LINE_HEIGHT));
        yearComboBox.setPreferredSize(new Dimension(WIDTH/2-15,HEIGHT/LINE_HEIGHT));
        semComboBox.setPreferredSize(new Dimension(WIDTH/2-15,HEIGHT/LINE_HEIGHT));

        buttonPanel.setPreferredSize(new Dimension(WIDTH,HEIGHT*2/LINE_HEIGHT));

        textField.setPreferredSize(new Dimension(WIDTH/2-15,HEIGHT/LINE_HEIGHT));

        head.clear();
        head.addElement("SEL");
        head.addElement("TEACHER");
        Vector data = new Vector();
        model = new DefaultTableModel(data, head);
        sort = new TableSorter(model);
        table = new JTable(sort);
        scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(WIDTH-10,HEIGHT*6/LINE_HEIGHT));

        buttonPanel.add(selButton);
        buttonPanel.add(unselButton);
        buttonPanel.add(printButton);
        buttonPanel.add(closeButton);
        buttonPanel.setBackground(scUtility.yellowColor);

        c.add(distLabel);
        c.add(distComboBox);
        c.add(schLabel);
        c.add(schComboBox);
        c.add(yearLabel);
        c.add(yearComboBox);
        c.add(dateLabel);
        c.add(textField);
        c.add(drawGreen);
        c.add(scroll);
        c.add(buttonPanel);

        // Selecting the current year here fires no reload, because the listeners are attached only
        // after setVariables has loaded the homerooms once.
        String yr = new GetCurrYear().getDate();
        System.out.println("YEAR- "+yr);
        yearComboBox.setSelectedItem(yr);
        drawGreen.setOpaque(false);
        drawGreen.setHorizontalAlignment(JLabel.CENTER);

        setVariables();

        textField.addMouseListener(this);
        distComboBox.addActionListener(this);
        schComboBox.addActionListener(this);
        yearComboBox.addActionListener(this);
        printButton.addActionListener(this);
        closeButton.addActionListener(this);
        selButton.addActionListener(this);
        unselButton.addActionListener(this);

        show();
    }

    /**
     * The school list depends on hasKP and school, both set by the security check, so this runs
     * after it. Semesters are the strings "1" to "4".
     */
    private void initCombos(){
        Vector v = scUtility.getAllDistricts();
        distComboBox = new JComboBox(v);

        v = scUtility.getAllSchools(hasKP, school);
        schComboBox = new JComboBox(v);

        v = scUtility.getYears();
        yearComboBox = new JComboBox(v);
        semComboBox = new JComboBox();
        for(int i=1;i<=4;i++)       
            semComboBox.addItem(""+i);

        distComboBox.setBackground(scUtility.yellowColor);
        schComboBox.setBackground(scUtility.yellowColor);
        yearComboBox.setBackground(scUtility.yellowColor);
        semComboBox.setBackground(scUtility.yellowColor);
    }

    /**
     * Report column headers. Their order must match the cell order built in printHomeroom.
     */
    static Vector head2 = new Vector();
    static{
        head2.addElement("Name");
        head2.addElement("GR");
        head2.addElement("HR");
        head2.addElement("Sex");
        head2.addElement("M-Email");
        head2.addElement("M-Phone");
        head2.addElement("F-Email");
        head2.addElement("F-Phone");
        head2.addElement("G-Email");
        head2.addElement("G-Phone");
        head2.addElement("E-Phone");

    }
    /**
     * Turns each student vector from getAllKidsInHomeRoom into a report row. Source indices 4 and
     * 5 are skipped, and phones are placed after their matching emails, e.g. source 6 (M-Email) is
     * followed by source 12 (M-Phone).
     */
    private void printHomeroom(String homeroom){
        Vector data = new Vector();
        Vector temp = reutil.getAllKidsInHomeRoom(homeroom);

        int size = temp.size();
        int i=0;
        for(i=0;i<size;i++){
            Vector row= new Vector();
            Vector row_ = (Vector)temp.elementAt(i);
            String lname =row_.elementAt(0).toString();
            String fname =row_.elementAt(1).toString();
            String sidno =row_.elementAt(2).toString();
            String gender =row_.elementAt(3).toString();
            String memail =row_.elementAt(6).toString();
            String femail =row_.elementAt(7).toString();
            String gemail =row_.elementAt(8).toString();
            String ephone =row_.elementAt(11).toString();
            String mphone =row_.elementAt(12).toString();
            String fphone =row_.elementAt(13).toString();
            String gphone =row_.elementAt(14).toString();
            String gd =row_.elementAt(9).toString();
            String hr =row_.elementAt(10).toString();

            // Last and first names join as "last, first", so "Lee" and "Ann" become "Lee, Ann".
            row.addElement(lname+", "+fname);
            row.addElement(gd);
            row.addElement(hr);
            row.addElement(gender);
            row.addElement(memail);
            row.addElement(mphone);
            row.addElement(femail);
            row.addElement(fphone);
            row.addElement(gemail);
            row.addElement(gphone);
            row.addElement(ephone);

            // These three blank cells give each row 14 cells against the 11 headers in head2.
            row.addElement("");
            row.addElement("");
            row.addElement("");

            data.addElement(row);
        }

        int[] widths = {134,15,87,87,87,87,87,87,87,87,87,85,80,80};
        // Appends rather than replaces, so several checked homerooms stack into one report in the
        // order the print loop visits them.
        allData.addAll(data);
        setCursor(0);
    }
    /**
     * Report rows shared by three methods: the Print branch resets it, printHomeroom appends to it
     * and showTable displays it.
     */
    Vector allData = new Vector();

    /**
     * Its run method only requests a collection through System.gc.
     */
    static class  GCThread extends Thread{
        public void run(){
            System.gc();
        }
    };
    static GCThread gct = new GCThread();

    /**
     * Swaps in a new model over data while keeping the same sorter and JTable, so the table widget
     * is kept and only its rows change. Formatting and the checkbox column are applied again after
     * each swap.
     */
    private void initTable(Vector data){
        model = new DefaultTableModel(data, head);
        sort.setModel(model);
        int sortNum = sort.getSortColNum();
        sort.fireTableDataChanged();

        scUtility.applyFormat(widths,colors,tips,table);
        JCheckBox check = new JCheckBox();
        check.setHorizontalAlignment(JCheckBox.CENTER);
        TableColumnModel tcm = table.getColumnModel();
        TableColumn tc = tcm.getColumn(0);
        sort.setSortColNum(2);
        // Column 0 gets a checkbox editor and renderer so the SEL cells hold the Booleans that the
        // Print branch casts and reads.
        tc.setCellEditor(new DefaultCellEditor(check));

        scUtility.CheckBoxRenderer check2 = new scUtility.CheckBoxRenderer(scUtility.yellowColor_);
        check2.setBackground(scUtility.yellowColor_);
        tc.setCellRenderer(check2);
    }

    /**
     * A change in any of the three combos reloads the homerooms through setVariables, which
     * discards any checkbox choices.
     */
    public void actionPerformed(ActionEvent e){
        Object o = e.getSource();
        if(o == distComboBox){
            setVariables();
        }else if(o == schComboBox){
            setVariables();
        }else if(o == yearComboBox){
            setVariables();
        }else if(o == printButton){
            // Reads through the JTable, so rows follow the sorter's view order. Column 1 gives the
            // homeroom and column 0 the checked flag.
            int size = table.getRowCount();
            allData = new Vector();
            for(int i=0;i<size;i++){
                String hr = table.getValueAt(i,1).toString();
                Boolean b = (Boolean)table.getValueAt(i,0);
                if(b.booleanValue()){
                    printHomeroom(hr);
                }
            }
            // Runs even when no box is checked, and then shows an empty report.
            showTable();
        }else if(o == closeButton){
            dispose();
        }else if(o == textField){
        }else if(o == selButton){
            // Sets column 0 to true on every row, firing a data change after each set so the view
            // repaints.
            int size = model.getRowCount();
            Boolean tB = new Boolean(true);
            Boolean fB = new Boolean(false);
            for(int i=0;i<size;i++){
                table.setValueAt(tB,i,0);
                sort.fireTableDataChanged();
            }
        }else if(o == unselButton){
            // Mirror of Select All, clearing column 0 on every row.
            int size = model.getRowCount();
            Boolean tB = new Boolean(true);
            Boolean fB = new Boolean(false);
            for(int i=0;i<size;i++){
                table.setValueAt(fB,i,0);
                sort.fireTableDataChanged();
            }
        }
    }


    /**
     * Builds a separate, unsorted JTable over allData with the head2 columns. Auto-resize is off,
     * so the Twidths minimums hold and the horizontal scrollbar appears when the columns are wider
     * than the dialog.
     */
    private void showTable() {
        TableModel tm = new DefaultTableModel(allData, head2);

        JTable tab = new JTable(tm);
        tab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumnModel tcm = tab.getColumnModel();
        for (int i =0;i<Twidths.length;i++){
            TableColumn tc = tcm.getColumn(i);
            tc.setPreferredWidth(Twidths[i]);
            tc.setMinWidth(Twidths[i]);
        }

        JScrollPane JScroll = new JScrollPane(tab,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

//report dialog with print and close buttons

        final JDialog d = new JDialog(this,"Report");
        Container c = d.getContentPane();
        c.setLayout(new BorderLayout());
        c.add(JScroll,BorderLayout.CENTER);
        d.setSize(800,570);

        JPanel pan = new JPanel();
        JButton printButton = new JButton("Print");
        JButton closeButton = new JButton("Close");

        // Sends the same on-screen report table to miscPrintJasperReport, with the year, district
        // and school as header lines and the class name and VERSION on the right.
        printButton.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                int[] widths = {85,15,30,20,105,30,105,30,105,30,30,45,55,55,55,100,100,100};
                String msg = "";
                System.out.println(district+" "+school);

                String headerS = "Missing Contact Data";
                String subheaderS = "";
                String left1S = "Year:  "+year;
                String left2S = "District: "+district;
                String left3S = "School: "+school;
                String right1S = "stMissingEmail";
                String right2S = VERSION;
                String footleft1S = "";//not used
                String footleft2S = "";//not used
                String footright1S = "";//not used

                System.out.print("pirnt Table before");
                new miscPrintJasperReport(tab,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S, footleft2S, footright1S,7,7,2);
            }
        });
        closeButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Closes only the report dialog; the selection frame stays open.
                d.dispose();
            }
        });
        pan.add(printButton);
        pan.add(closeButton);
        pan.setBackground(scUtility.yellowColor);
        c.add(pan,BorderLayout.SOUTH);
        d.show();

    }

    /**
     * Copies the combo choices into the fields, then rebuilds reutil and the homeroom list from
     * them.
     */
    private void setVariables(){
        district = distComboBox.getSelectedItem().toString();
        // Only token 0 of the selected district text, split on a space, is kept as the district
        // code.
        district = scUtility.getToken(district," ",0);

        // schoolName keeps the full combo text, while school is cut to its first space-separated
        // token like the district.
        schoolName = school = schComboBox.getSelectedItem().toString();
        school = scUtility.getToken(school," ",0);

        year = yearComboBox.getSelectedItem().toString();
        int semester = scUtility.parseInt(semComboBox.getSelectedItem().toString());

        reutil = new reUtility(master, district, school,year);
        reutil.setSchool(school);
        reutil.setYear(year);

        // The rows returned here replace the pick table's contents, so earlier checkbox choices
        // are lost.
        Vector data = reutil.getHomerooms(true);

        initTable(data);
    }


    public void mouseClicked(MouseEvent e){
    }

    public void mousePressed(MouseEvent e){
    }

    /**
     * Releasing the mouse over the date field opens scUtility.showDate, which is given the
     * MM/dd/yyyy pattern for that field.
     */
    public void mouseReleased(MouseEvent e){
        Object o = e.getSource();
        if(o == textField){
            scUtility.showDate(this,textField,"MM/dd/yyyy");
        }
    }

    public void mouseEntered(MouseEvent e){
    }

    public void mouseExited(MouseEvent e){
    }

}
