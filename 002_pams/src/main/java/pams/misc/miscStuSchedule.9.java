package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener {

    private boolean didClickUnsched = false;

    public static String mainName = "";
    public static String mainSID = "";
    public static String CurrentYear = "";
    private int row = -1;
    public static int Table = 1;
    public Color panelbg = new Color(102, 153, 153);
    private Color lightpanelbg = new Color(204, 255, 204);
    private Color lightBlueColor = new Color(204, 255, 255);
    public static ResultSet CentralQuery;
    private JTable reqJT;
    private schedTableModel reqModel;
    private JScrollPane requestScroll;
    public static String CurrentSchool = "";
    public static String CurrentDistrict = "";
    private String Period;
    private String Teacher;
    private String Room;
    private String Course;
    private String Section;
    private String stuCount;
    private String Dow;
    private int TruthTable = 1;
    private int ReplaceRow = 0;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private String univPerd = "";
    private String originalPeriod = "";
    private JDialog scheduleDial = new JDialog(this);
    private JCheckBox unsCB = new JCheckBox("YES");
    private String lastTitle = "";
    private JDialog selectDialog2 = null;
    private String trueFirst = "";
    private String trueLast = "";
    private PAMSButton LDSToButton;
    private PAMSButton LDSelButton;
    private boolean LoadingRequests = false;

    // Formatting
// *******************
    public void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) { // MMDDYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 8) { // MMDDYYYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        SimpleDateFormat formatMMDDYY = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat formatToDB = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);

        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    private Vector copyOriginalT(JTable tempTable) {
        Vector result = new Vector(1, 1);
        for (int x = 0; x < tempTable.getRowCount() - 1; x++) {
            Vector row = new Vector(1, 1);
            for (int y = 0; y < 6; y++) {
                row.add(tempTable.getValueAt(x, y));
            }
            result.add(row);
        }
        return result;
    }

    private boolean getValues(JTable tempTable, int row) {
        try {
            Object temp = null;

            temp = tempTable.getValueAt(row, 5); //Section
            if (temp == null) {
                return false;
            }

            Section = temp.toString().trim();
            if (Section.length() >= 1) {

                Section = temp.toString().trim();
                
                temp = tempTable.getValueAt(row, 4);
                if (temp != null) {
                    stuCount = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 6);
                if (temp != null) {
                    Dow = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 0);
                if (temp != null) {
                    Period = temp.toString().trim();
                    if (Period.length() < 1 && row < 9) {
                        int perd = row + 1;
                        Period = "0" + perd;
                    }
                    if (Period.length() < 1) {
                        Period = univPerd;
                    }
                    if (Period.length() < 1) {
                        Period = originalPeriod;
                    }
                }

                temp = tempTable.getValueAt(row, 1);
                if (temp != null) {
                    Room = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 2);
                if (temp != null) {
                    Course = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 3);
                if (temp != null) {
                    Teacher = temp.toString().trim();
                }
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException npe) {
        }
        return false;
    }

    private String getGroup(int Table) {
        String group = "";
        switch (Table) {
            case 1:
                group = "regp1";
                break;
            case 2:
                group = "regp2";
                break;
            case 3:
                group = "regp3";
                break;
            case 4:
                group = "regp4";
                break;
            default:
                group = "regp1";
                break;
        }
        return group;
    }

    private Vector getUnscheduledItems(String sidno, int gradingPeriod) {
        String SelectS = "SELECT scclsprd, sccor, scclsrm, sctea, scsec, scdow, scscherr "
                + " FROM schedprd WHERE scsidno = '" + sidno + "' and (scclsrm = 'UNS' or scclsrm IS NULL)"
                + " and (scgrdprd = '" + gradingPeriod + "' OR scgrdprd IS NULL)";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and scschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY scclsprd, sccor";
        
        Query(SelectS);

        try {
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found

        Vector unsV = new Vector(1, 1);
        // Build the rows from the query result
        try {
            Vector rowV = new Vector(1, 1); // Table Row
            do { // Each Row
                rowV.addElement(getCentValue("scclsprd"));
                rowV.addElement(getCentValue("scscherr"));
                rowV.addElement(getCentValue("sccor"));
                rowV.addElement(getCentValue("sctea"));
                rowV.addElement(getCentValue("scclsrm"));
                rowV.addElement(getCentValue("scsec"));
                rowV.addElement(getCentValue("scdow"));
                unsV.addElement(rowV);
                rowV = new Vector(1, 1);
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        return unsV;
    }

    private void loadRequest(String course, String sidno) {
        try {
            int max = reqJT.getRowCount();
            String temp = "";
            for (int row = 0; row < max; row++) {
                temp = reqJT.getValueAt(row, 0).toString().trim(); // COURSE COLUMN IN REQUEST TABLE
                if (temp.equalsIgnoreCase(course)) {
                    return; // EXISTS
                }
            }

            String insertS = "INSERT INTO schedprd (scsidno, sclname, scfsname, sccor, scgrdprd, scyear, scschool, scdistrict,scscheddate) "
                    + " VALUES('" + sidno + "', '" + trueLast + "', '" + trueFirst + "', '" + course + "', '0', '"
                    + CurrentYear + "', '" + CurrentSchool + "', '" + CurrentDistrict + "',current_date) ";
            Execute(insertS);

            System.out.println(insertS);
            // Course inserted; reload the unscheduled list
            selectDialog2.dispose();
            selectDialog2 = null;

            showUnscheduledItems(sidno);
        } catch (NullPointerException npe) {
        }
    }

    private void showUnscheduledItems(String sidno) { // Shows unscheduled Items
        // get current courses
        lastTitle = "";
        String SelectS = "SELECT sccor, scclsrm FROM schedprd WHERE scsidno = '" + sidno + "' and (scgrdprd = '0' or scgrdprd IS NULL) and scyear = '" + CurrentYear + "'";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and scschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY sccor";
        Query(SelectS);
        System.out.println(SelectS);

        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        } catch (NullPointerException npe) {
        } // Not found

        Vector unsV = new Vector(1, 1); // Main Vector - Table
        Vector rowV = new Vector(1, 1); // Table Row
        rowV.addElement("");
        rowV.addElement("");
        unsV.addElement(rowV);
        // Build the rows from the query result, one per course
        try {
            String course = "";
            String lastcourse = "";
            do { // Each Row
                course = getCentValue("sccor");
                if (!course.equalsIgnoreCase(lastcourse)) {
                    rowV = new Vector(1, 1);
                    lastcourse = course;
                    rowV.addElement(course);
                    rowV.addElement(getCentValue("scclsrm"));
                    unsV.addElement(rowV);
                }
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        String headS = "UNSCHEDULED CNT:" + unsV.size() + ", ERROR REASON";
        if (unsV.size() > 1 || unsCB.isSelected() || didClickUnsched) {
            showDialog("UNSCHED: " + mainName + " " + sidno, unsV, headS);
        }
    }

    private void insertStandardItems(String sidno) { // Inserts the standard courses for the student's grade
        // find students grade
        lastTitle = "";
        System.out.println("Showing unscheduled items " + sidno);
        String SelectS = "SELECT stgrade, stgender FROM stu0001 WHERE stsidno = '" + sidno + "' and styear = '" + CurrentYear + "'";
        String grade = "";
        String gender = "";
        Query(SelectS);

        try {
            try {
                CentralQuery.first();
                gender = CentralQuery.getString("stgender").trim();
                grade = CentralQuery.getString("stgrade").trim();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found

        SelectS = "SELECT recourse, resection, costd FROM resource, courses "
                + "WHERE  recourse = cocorlocal and regrade = '" + grade + "' and reyear = '" + CurrentYear + "' and (costd = '*' OR costd = '" + gender + "')";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and coschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY recourse";
        Query(SelectS);
        System.out.println(SelectS);
        try {
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found
        // Insert a request for each course from the query result
        try {
            String course = "";
            String lastcourse = "";
            do { // Each Row
                course = getCentValue("recourse");
                if (!course.equalsIgnoreCase(lastcourse)) {
                    loadRequest(course, sidno);
                }
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        showUnscheduledItems(sidno);
    }
    private boolean unschedshow = true;

    private void showDialog(String thisTitle, Vector requestV, String heads) {

        System.out.println("Showing Dialog");
        if (selectDialog2 != null) {
            selectDialog2.dispose();
        }
        selectDialog2 = new JDialog(scheduleDial, false);

        selectDialog2.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                if (selectDialog2 != null) {
                    selectDialog2.dispose();
                    selectDialog2 = null;
                }
            }
        });

        selectDialog2.setTitle(thisTitle);

        Container tempCon = selectDialog2.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());

        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        centerPanel.setBackground(panelbg);

        Color buttonColor;
        if (!LoadingRequests) {
            buttonColor = lightpanelbg;
        } else {
            buttonColor = lightBlueColor;
        }

        requestScroll = new JScrollPane();

        SetTable(requestV, heads);
        centerPanel.add(requestScroll);
        tempCon.add(centerPanel, BorderLayout.CENTER);

        //************************************
        System.out.println("setting up south");

        JPanel SouthPanel = new JPanel(new GridLayout(3, 1));

        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel DescriptionPanel = new JPanel();
        JPanel DescriptionPanel2 = new JPanel();
        JPanel DescriptionPanel3 = new JPanel();

        SouthPanel.add(southPanel);

        PAMSLabel desc1L = new PAMSLabel("DELETE - Click Course Name", "", true, false);
        PAMSLabel desc2L = new PAMSLabel("ADD - Click LD.SEL then", "", true, false);
        PAMSLabel desc3L = new PAMSLabel("   click Master Schedule Item.", "", true, false);

        SouthPanel.add(DescriptionPanel);
        SouthPanel.add(DescriptionPanel2);
        DescriptionPanel.setLayout(null);
        DescriptionPanel.setBackground(panelbg);
        DescriptionPanel2.setLayout(null);
        DescriptionPanel2.setBackground(panelbg);

        desc1L.setBounds(5, 5, 300, 20);
        DescriptionPanel.add(desc1L);

        desc2L.setBounds(5, 0, 300, 15);
        DescriptionPanel2.add(desc2L);
        desc3L.setBounds(5, 16, 300, 15);
        DescriptionPanel2.add(desc3L);

        LDSToButton = new PAMSButton(" LDSTD ", "Load Standards For This Grade");
        LDSelButton = new PAMSButton(" LD.REQ", "Load Unscheduled Courses", buttonColor, buttonColor);
        PAMSButton exitButton = new PAMSButton(" CLOSE ", "Exit Unscheduled Listing");

        southPanel.add(LDSToButton); //Load Standards
        southPanel.add(LDSelButton); //Load Unscheduled Courses 
        southPanel.add(exitButton);

        southPanel.setBackground(panelbg);
        tempCon.add(SouthPanel, BorderLayout.SOUTH);

        selectDialog2.setBounds(2, 20, 200, 330);
        selectDialog2.setVisible(true);

        // Button Listeners
        exitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectDialog2.dispose();
                selectDialog2 = null;
            };
        });

        LDSToButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectDialog2.dispose();
                selectDialog2 = null;
                insertStandardItems(mainSID);
            }
        });

        LDSelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (LoadingRequests) {
                    LoadingRequests = false;
                    LDSelButton.keyBackColor = lightpanelbg;
                    LDSelButton.mousePassColor = lightpanelbg;
                    LDSelButton.setBackground(lightpanelbg);
                    LDSelButton.setText(" LD.REQ");
                    Table = 1;
                    TruthTable = Table;
                    ReplaceRow = 0;
                } else {
                    LoadingRequests = true;
                    LDSelButton.keyBackColor = lightBlueColor;
                    LDSelButton.mousePassColor = lightBlueColor;
                    LDSelButton.setBackground(lightBlueColor);
                    LDSelButton.setText("LOADING");
                }
            }
        });

        if (!LoadingRequests) {
            LDSelButton.keyBackColor = lightpanelbg;
            LDSelButton.mousePassColor = lightpanelbg;
        } else {
            LDSelButton.keyBackColor = lightBlueColor;
            LDSelButton.mousePassColor = lightBlueColor;
        }
    }

    // ********************************** SHARED TABLE STUFF ***************************************

    public Vector createTableHeaders(String HeadersArrayS) {
        Vector headers = new Vector(1, 1);
        StringTokenizer tokenizer = new StringTokenizer(HeadersArrayS, ",");
        int len = tokenizer.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String token = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(token)) {
                token = "";
            } else {
                token = token.trim();
            }
            headers.addElement(token);
        }
        return headers;
    } // createTableHeaders()

    /**
     * Method SetTable Parameters: listVector - holds values to display (data
     * table) headsS - comma separated header names
     */
    void SetTable(Vector listVector, String headsS) { // Fills the request table
        System.out.println("List Vector:" + listVector);

        // set up table size
        int TableStartLeft = 0;
        int TableStartTop = 0;
        int TableWidth = 400;
        int TableHeight = 250;

        try {
            Vector headers = createTableHeaders(headsS);
            System.out.println("Head:" + headers);
            int origMax = listVector.size();
            int NumCols = headers.size();
            VOV2MDObjectArray.fixVector(listVector, origMax, NumCols);
            reqModel = new schedTableModel(listVector, headers);
            TableSorter sorter = new TableSorter(reqModel);
            reqJT = new JTable(sorter);

            reqJT.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) { // If click in first column remove course from list
                    int col = reqJT.getSelectedColumn();
                    if (col == 0) {
                        // get course
                        int row = reqJT.getSelectedRow();
                        if (row < 1) {
                            return; // row 0 is the blank placeholder row
                        }
                        int n = JOptionPane.showConfirmDialog(
                                scheduleDial,
                                "Would You Like to Remove this Course from the Unscheduled Items List?",
                                "UNSCHEDULED OPTIONS",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.INFORMATION_MESSAGE);
                        if (n == JOptionPane.YES_OPTION) {
                            String course = reqJT.getValueAt(row, col).toString().trim();
                            String deleteS = "DELETE FROM schedprd WHERE (scgrdprd IS NULL or scgrdprd = '0') "
                                    + "and sccor = '" + course + "' and scsidno = '" + mainSID + "'";
                            Execute(deleteS);
                            selectDialog2.dispose();
                            selectDialog2 = null;
                            showUnscheduledItems(mainSID);
                        } else {
                            return;
                        }
                    } // 0 COLUMN CLICKED
                }
            });

            sorter.addMouseListenerToHeaderInTable(reqJT);
            reqJT.setSelectionBackground(lightBlueColor);
            reqJT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            requestScroll = new JScrollPane(reqJT,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            requestScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            reqJT.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            reqJT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            reqJT.setFont(new Font("Times", Font.PLAIN, 10));
            setreqColumns(reqJT);

        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

    }
    // end setTable

    private void setreqColumns(JTable tempTable) {

        TableColumn columnB = tempTable.getColumnModel().getColumn(0);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        columnB.setPreferredWidth(150);
        renderer.setBackground(lightpanelbg);
        columnB.setCellRenderer(renderer);

        columnB = tempTable.getColumnModel().getColumn(1);
        renderer = new DefaultTableCellRenderer();
        columnB.setPreferredWidth(150);
        renderer.setBackground(lightBlueColor);
        columnB.setCellRenderer(renderer);

    }
}
