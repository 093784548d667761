package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class miscTeaGrid implements FocusListener, ListSelectionListener {

    DataLink dl;

    public Color yellowColor;
    private Color lightBlueColor;
    private Color lightGreenColor;

    //----- registration elements
    public static ResultSet StudentQuery;
    private JTable blockTable;
    public static String CurrentYear = "";
    public static String CurrentSchool = "";
    private String AddedLimit;
    private Vector headers;
    private boolean TeacherCheck;
    private JScrollPane TableScroll2;
    private boolean GradeBool;

   //---MASTER SCHEDULE
    private VOV2MDObjectArray objArray;
    private defTableModel model2;
    public TableSorter sorter2;
    private JTable masterTable;
    private String CurrentGrade;
    private JDialog selectDialog;
    JDialog resourceDialog;
    private Color panelbg;
    private String lastTitle;
    private String CurrentDistrict;
    private String FindValueS;

    private void showDialog(String thisTitle, Vector thisLists) {
               
        if ((selectDialog!=null)&&(thisTitle.equalsIgnoreCase(lastTitle))){
            selectDialog.dispose();
        } else if (selectDialog!=null){
            selectDialog.removeAll();
        }
        
        lastTitle = thisTitle;
        
        selectDialog = new JDialog(resourceDialog, false);
        selectDialog.setTitle(thisTitle);

        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);

        tempCon.setLayout(new BorderLayout());
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        centerPanel.setBackground(panelbg);
        SetTable(thisLists, 10, 10, 600, 300);
        centerPanel.add(TableScroll2);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        selectDialog.setBounds(2, 2 + 53, 530, 275 + 50);
        selectDialog.setVisible(true);
        
    }

    void SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
        try {
            if (TableScroll2 == null) {
                createTableHeaders2();
            }

            Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector.size(), this.headers.size());

            model2 = new defTableModel(obj, this.headers);
            sorter2 = new TableSorter(model2);

            blockTable = new JTable(sorter2);

            sorter2.addMouseListenerToHeaderInTable(blockTable);
            blockTable.setSelectionBackground(lightBlueColor);
            blockTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            TableScroll2 = new JScrollPane(blockTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            blockTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

            blockTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            blockTable.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
            setColumns(blockTable);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

    }

    public void setColumns(JTable tempTable) {
        TableColumn column = null;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        int lastSize = tempTable.getColumnCount();
        int thin, small, normal, wide, extrawide;
        thin = 30;
        small = 43;
        normal = 60;
        wide = 65;
        extrawide = 120;

        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
                case 0:
                    column.setPreferredWidth(extrawide + normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENTS NAME " + assignToolTip("stlname"));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    column.setPreferredWidth(wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENTS ID " + assignToolTip("stsidno"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("COURSE SECTION: " + assignToolTip("scsec"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("GRADING PD: " + assignToolTip("scgrdprd"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("SCHOOL " + assignToolTip("stschool"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(extrawide + extrawide + extrawide + wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("ERROR DESCRIPTION");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                default:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
            }//switch
        }//for loop
    }//end set columns


    private String getSLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = (String) dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = (String) timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        
        return currdate;
    }
    
    private String getTime() {
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm:ss";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        timeform.applyPattern(timeformat);
        currtime = (String) timeform.format(realDate.getTime());
        
        return currtime;
    }

    /**
     * executes a query against the database
     *
     * @param Query String parameter - query to be passed
     *
     */
    void Query(String Query) {
        try {
            StudentQuery = dl.executeQuery(Query, false);

        } catch (SQLException e) {
            SQLException ex;
            for (ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + (ex.getMessage());
                System.out.println(message3);
            }
            return;
        }
    }

    /**
     * executes an execute statement against the database
     *
     * @param Exe String parameter - execute query to be passed
     *
     */
    private void Execute(String Exe) {
        try {
            System.out.println(Exe + '*');
            long t = System.currentTimeMillis();
            dl.execute(Exe, false);
            long t1 = System.currentTimeMillis();
            System.out.println("Time in ms:" + (t1 - t) + '\n');

        } catch (SQLException e) { //handles and displays any exceptions
            SQLException ex;

            for (ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + (ex.getMessage());
                System.out.println(message3);
            }
        }//end try/catch
    }

    public String assignToolTip(String dtVarName) {

        String tt = "";
        String dtQuery = null;
        dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";
        try {
            ResultSet dtrs = dl.executeQuery(dtQuery, false);
            dtrs.first();
            int rows = dtrs.getRow();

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

        } catch (SQLException e) {       //handles and displays any exceptions
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        return tt;
    }

    public void setMasterColumns() {

        TableColumn column = null;
        masterTable.setRowHeight(14);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        masterTable.setCellSelectionEnabled(false);
        masterTable.setRowSelectionAllowed(true);
        //First column is changeable - select only the rest.
        for (int i = 0; i < masterTable.getColumnCount(); i++) {
            column = masterTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
                case 0: //Changable column
                    column.setPreferredWidth(20);
                    try {
                        renderer.setToolTipText(this.assignToolTip("regrade"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
                    if (headerRenderer instanceof DefaultTableCellRenderer) {
                        ((DefaultTableCellRenderer) headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
                    }
                    break;
                case 1:  //Prd
                    column.setPreferredWidth(20);
                    try {
                        renderer.setToolTipText(this.assignToolTip("reperiod"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2: //Room
                    try {
                        renderer.setToolTipText(this.assignToolTip("reroom"));
                    } catch (Exception exc) {
                    }
                    column.setPreferredWidth(50);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3: //Course
                    column.setPreferredWidth(90);
                    try {
                        renderer.setToolTipText(this.assignToolTip("recourse"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4: //Teacher
                    try {
                        renderer.setToolTipText(this.assignToolTip("reteacher"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setPreferredWidth(130);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5: //MON
                case 6: //TUE
                case 7: //WED
                case 8: //THUR
                    column.setPreferredWidth(23);
                    try {
                        renderer = new ColorizedCell1();
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 9: //Max
                    try {
                        String tipS = "<html><body>Max:<br><br> This is the maximum number of students that should<br>be scheduled to this section.<br><br>If this section is remotely scheduled to another<br>school (see columns RSCH and RDST) this value is<br>the maximum number of students the remote school<br>will accept. - remax</body></html>";
                        renderer.setToolTipText(tipS);
                    } catch (Exception exc) {
                    }
                    column.setPreferredWidth(25);
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 10: //Section
                    column.setPreferredWidth(60);
                    try {
                        renderer.setToolTipText(this.assignToolTip("resection"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 11:
                    column.setPreferredWidth(45);
                    try {
                        renderer.setToolTipText(this.assignToolTip("redow"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 12: //PRDS
                    column.setPreferredWidth(30);
                    try {
                        renderer.setToolTipText(this.assignToolTip("renumperiods"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 13: //Team
                    column.setPreferredWidth(60);
                    try {
                        renderer.setToolTipText("Team name assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 14: //Remote/vocational school
                    column.setPreferredWidth(40);
                    try {
                        renderer.setToolTipText("Remote/vocational school number assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 15: //Remote/vocational district
                    column.setPreferredWidth(40);
                    try {
                        renderer.setToolTipText("Remote/vocational district number assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
            }
        }
    }

    class defTableModel extends AbstractTableModel {

        public defTableModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;
        }

        @Override
        public int getRowCount() {
            int rowlength = 0;
            try {
                rowlength = data.length;
            } catch (NullPointerException npe) {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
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
            String s = (String) headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }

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
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        private Object[][] data = null;
        private Vector headers = null;
    }

    public void MasterTable(String FindValue, String OrderS, int Table, int Column, String GradeValue, boolean schoolCB, boolean Grade, boolean GP, String univSchool, String univDistrict, String univYear) {

        FindValueS = FindValue;
        CurrentSchool = univSchool;
        CurrentDistrict = univDistrict;
        if (GradeValue.length()<2) GradeValue = "0"+GradeValue;
        CurrentGrade = GradeValue;
        CurrentYear = univYear;
        String temp = "MASTER SCHEDULE   ";

        if (GP == true) {
            switch (Table) {
                case 1:
                    AddedLimit = " WHERE resemester = 'Y'";
                    break;
                case 2:
                    AddedLimit = " WHERE resemester2 = 'Y'";
                    break;
                case 3:
                    AddedLimit = " WHERE resemester3 = 'Y'";
                    break;
                case 4:
                    AddedLimit = " WHERE resemester4 = 'Y'";
                    break;
            }
        }
        TeacherCheck = false;
        if (GradeValue.length() > 0) {
            if ((GP) && (Grade)) //Grading Period and Grade check
            {
                AddedLimit = AddedLimit + " and regrade = '" + GradeValue + "'";
            } else if (Grade) {
                this.resourceDialog.setTitle("MASTER SCHEDULE    GD: "+CurrentGrade+"  "+CurrentYear + " SCH: " + CurrentSchool + "  " + getVersion());
                try {
                    int gradeInt = Integer.parseInt(GradeValue);
                    if (gradeInt < 9) {
                        AddedLimit = " WHERE regrade = '" + GradeValue + "'";
                    } else {
                        AddedLimit = " WHERE regrade >= '09'";
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Number format exception in grade of course.");
                }
            } else {
                this.resourceDialog.setTitle("MASTER SCHEDULE    "+CurrentYear + "  SCH: " + CurrentSchool + "  " + getVersion());
            }
        }
        GradeBool = Grade;
        MasterTable(OrderS, Column, FindValue, schoolCB);
    }

}
