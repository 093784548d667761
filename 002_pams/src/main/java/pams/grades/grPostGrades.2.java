package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscJPAMSUtils;
import com.belbetec.PamsDataTypes.Util.grGradeValidator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

import resource.ResourceManager;

public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener {

    private Cursor dCURSOR, wCURSOR;
    private grDetailedComboBox teacherCB, coursesCB;
    private JPanel southPanel, tablePanel, navigationPanel;
    private JLabel gradeLabel;
    private grStatusBar statusBar;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JTable listTable;
    private grListModel tableModel;
    private Master master;
    private DataLink dLink;
    private VOV2MDObjectArray objArray;
    private java.sql.ResultSet rs;
    private javax.swing.table.TableColumn column;
    private Vector headers;
    private String queryString, statusName, schoolName, schoolNumber,
            schoolYear, districtNumber;
     private JMenu systemMenu, gradesMenu, studentMenu, reportsMenu, adminMenu, helpMenu;
    private static String setupMenuItemName = "Setup";
    private static String duplicateMenuItemName = "Duplicate Grade";
    private static String recalcMenuItemName = "Recalculate Grades";
    private static String commitGrades = "Commit Grades";
    private static String studentInfoMenuItemName = "Student Information";
    private static String postConductMenuItemName = "Post Conduct";
    private static String printMenuItemName = "Print Gradebook";
    private static String topicsMenuItemName = "Help Topics";
    private JToolBar toolBar;
    private static String calcMenuItemName = "JPAMS Calculator";
    private JButton aButton, bButton, cButton, dButton, eButton, iButton, fButton, gButton,
            hButton;
    private GradeManager gm;
    private ResourceManager rm;
    private grGradeValidator gradeValidator;
   public void setToolBar() {
        aButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/cap-blue.gif")));
        aButton.setActionCommand(studentInfoMenuItemName);
        aButton.setToolTipText("<html><em><b>View Selected Student Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains information such as important phone numbers."
                + "<LI TYPE=disc>Simply select a student from the roster below.<LI TYPE=disc>then click here to view information relevant to<P>the selected student.</html>");
        aButton.addActionListener(this);
        bButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Preferences24.gif")));
        bButton.setActionCommand(setupMenuItemName);
        bButton.setToolTipText("<html><em><b>Display Setup Dialog</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Setup Options</b>."
                + "<LI TYPE=disc>Year To Search."
                + "<LI TYPE=disc>School & District Numbers."
                + "<LI TYPE=disc>Semester Display Options."
                + "<LI TYPE=disc>Auto Calculate Sem/Final Grades."
                + "<LI TYPE=disc>Show Dropped Students.</html>");
        bButton.addActionListener(this);
        cButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Copy24.gif")));
        cButton.setActionCommand(duplicateMenuItemName);
        cButton.setToolTipText("<html><em><b>Duplicate A Grade For Marking Periods</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Duplicate Grade Dialog</b> and mass"
                + "<P>post a <b><i>single grade value</i></b> to students in this section for all"
                + "<P>the selected marking periods.</html>");
        cButton.addActionListener(this);
        dButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/conduct24.gif")));
        dButton.setActionCommand(postConductMenuItemName);
        dButton.setToolTipText("<html><em><b>Post Conduct Grades</em></b><P><FONT SIZE='+2'>A</FONT>llows You To Post Conduct Comments."
                + "<LI TYPE=disc>Select Any Grade Cell In The Marking Period To Post Comments."
                + "<LI TYPE=disc>Click Here To Post Comments.</html>");
        dButton.addActionListener(this);
        eButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Refresh24.gif")));
        eButton.setActionCommand(recalcMenuItemName);
        eButton.setToolTipText("<html><em><b>Recalculate Grades</em></b><P><FONT SIZE='+2'>R</FONT>ecalculates Marking Period And Final Grades"
                + "<P>For This Section If Setup's Auto Calc Option Is Not Checked.</html>");
        eButton.addActionListener(this);
        iButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Save24.gif")));
        iButton.setActionCommand(commitGrades);
        iButton.setToolTipText("<html><em><b>Save Edited Grades</em></b><P><FONT SIZE='+2'>S</FONT>aves New/Edited Grades"
                + "<P>For This Section.</html>");
        iButton.addActionListener(this);
        fButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/print.gif")));
        fButton.setActionCommand(printMenuItemName);
        fButton.setToolTipText("<html><em><b>Print Gradebook</em></b><P><FONT SIZE='+2'>P</FONT>rints Gradebook For This Section.</html>");
        fButton.addActionListener(this);
        gButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/Help24.gif")));
        gButton.setActionCommand(topicsMenuItemName);
        gButton.setToolTipText("<html><em><b>Post Grades Master Help</em></b><P><FONT SIZE='+2'>D</FONT>isplays Application Specific Help Which Is"
                + "<P>Arranged By Topics For Quick & Easy Review.</html>");
        gButton.addActionListener(this);
        hButton = new JButton(
                        new javax.swing.ImageIcon(rm.getClass().getResource("/images/calc24.gif")));
        hButton.setActionCommand(calcMenuItemName);
        hButton.setToolTipText("<html><em><b>JPAMS Calculator</em></b><P><FONT SIZE='+2'>D</FONT>isplays JPAMS Calculator Which Emulates"
                + "<P>A Simplified Pocket Calculator.</html>");
        hButton.addActionListener(this);
        toolBar.add(aButton);
        toolBar.addSeparator();
        toolBar.add(bButton);
        toolBar.add(cButton);
        toolBar.add(dButton);

        toolBar.add(eButton);
        toolBar.add(iButton);
        toolBar.add(fButton);
        toolBar.add(gButton);
        toolBar.addSeparator();
        toolBar.add(hButton);
        toolBar.setBackground(PamsColor.YELLOW);
        toolBar.setFloatable(false);
        toolBar.setPreferredSize(new java.awt.Dimension(60, 45));
    }

    public void setTablePanel() {
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        }
        tablePanel.setBackground(PamsColor.DK_PANEL);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        headers.removeAllElements();
        headers = new Vector(new Vector(Arrays.asList(new String[]{
            "SIDNO",
            "STUDENT",
            "GD",
            "P1",
            "P2",
            "P3",
            "E1",
            "S1",
            "P4",
            "P5",
            "P6",
            "E2",
            "S2",
            "F1",
            "CUP",
            "CUE",
            "ACTIVE_STATUS",
            "STRECNUM"})));
        int numCols = headers.size();
        Vector dummyv = new Vector(1, 1);
        for (int ii = 0; ii < numCols; ++ii) {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1, 1);
        temprows.addElement(dummyv);
        Object[][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());
        tableModel = new grListModel(obj, headers, gm, gradeValidator);
        TableSorter sorter = new TableSorter(tableModel);
        listTable = new JTable(sorter);
        listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        sorter.addMouseListenerToHeaderInTable(listTable, 1);
        tableScroll = new JScrollPane(listTable);
        JViewport jvp = new JViewport();
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        setColumnWidth();
        tableScroll.setBackground(PamsColor.DK_PANEL);
        tablePanel.add(tableScroll, "Center");
        JPanel FooterPanel = new JPanel();
        tablePanel.add(FooterPanel, "South");
    }

    public void setSouthPanel() {
        southPanel = new JPanel(new java.awt.GridLayout(2, 1));
        southPanel.setPreferredSize(new java.awt.Dimension(0, 60));
        southPanel.setBackground(PamsColor.DK_PANEL);
        navigationPanel = new JPanel();
        navigationPanel.setBackground(PamsColor.YELLOW);
        JLabel spaceL = new JLabel("          ");
        PAMSLabel teacherL = new PAMSLabel("Teacher:");
        java.util.List<java.util.List<?>> tableData = new ArrayList<java.util.List<?>>();
        tableData.add(new ArrayList(Arrays.asList(new Object[]{"", "SELECTION REQUIRED"})));
        final String[] columns = {"Staff Id", "Name"};
        final int[] widths = {70, 170};
        teacherCB = new grDetailedComboBox(columns, widths, 1);
        teacherCB.setTableData(tableData);
        teacherCB.setSelectedIndex(0);
        teacherCB.setPopupAlignment(grDetailedComboBox.Alignment.LEFT);
        teacherCB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                teacherC_actionPerformed(e);
            }
        });
        teacherCB.setPreferredSize(new java.awt.Dimension(250, 20));
        teacherCB.setBackground(PamsColor.LT_GREEN);
        PAMSLabel courseL = new PAMSLabel("Course:");
        java.util.List<java.util.List<?>> sectionData = new ArrayList<java.util.List<?>>();
        sectionData.add(new ArrayList(Arrays.asList(new Object[]{"", "SELECTION REQUIRED", "", "", "", "", ""})));
        final String[] section_columns = {"PD", "Subject", "GD", "Section", "Terms", "DOW", "Comment"};
        final int[] section_widths = {35, 200, 35, 70, 50, 70, 100};
        coursesCB = new grDetailedComboBox(section_columns, section_widths, 1);
        coursesCB.setTableData(sectionData);
        coursesCB.setSelectedIndex(0);
        coursesCB.setPopupAlignment(grDetailedComboBox.Alignment.LEFT);
        coursesCB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                coursesC_actionPerformed(e);
            }
        });
        coursesCB.setPreferredSize(new java.awt.Dimension(250, 20));
        coursesCB.setBackground(PamsColor.LT_GREEN);
        gradeLabel = new JLabel("GD:");
        navigationPanel.add(teacherL);
        navigationPanel.add(teacherCB);
        navigationPanel.add(spaceL);
        navigationPanel.add(courseL);
        navigationPanel.add(coursesCB);
        navigationPanel.add(gradeLabel);
        statusBar = new grStatusBar();
        statusBar.setText(statusName);
        southPanel.add(navigationPanel);
        southPanel.add(statusBar);
    }

    public void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_PANEL);
        conPane.add(toolBar, "North");
        conPane.add(tablePanel, "Center");
        conPane.add(southPanel, "South");
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    @Override
    public void mouseExited(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == systemMenu) {
            systemMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == gradesMenu) {
            gradesMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == studentMenu) {
            studentMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == reportsMenu) {
            reportsMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == adminMenu) {
            adminMenu.setBackground(PamsColor.DK_PANEL);
        } else if (obj == helpMenu) {
            helpMenu.setBackground(PamsColor.DK_PANEL);
        }
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == systemMenu) {
            systemMenu.setBackground(PamsColor.PINK);
        } else if (obj == gradesMenu) {
            gradesMenu.setBackground(PamsColor.PINK);
        } else if (obj == studentMenu) {
            studentMenu.setBackground(PamsColor.PINK);
        } else if (obj == reportsMenu) {
            reportsMenu.setBackground(PamsColor.PINK);
        } else if (obj == adminMenu) {
            adminMenu.setBackground(PamsColor.PINK);
        } else if (obj == helpMenu) {
            helpMenu.setBackground(PamsColor.PINK);
        }
    }

    public void checkTable() {
        miscJPAMSUtils mju = new miscJPAMSUtils(master.getConnection());
        mju.checkElement("swpgrollover", "switches", "char(2)");
        mju.checkElement("swpgnegpost", "switches", "char(1)");
        if (mju.getLastException() != null) {
            mju.getLastException().printStackTrace();
        }
    }

    public void getSchoolName() {
        queryString = "select spname from sponsor where spdistrict = '"
                + districtNumber + "' and spschool = '"
                + schoolNumber + "' and spyear = '"
                + schoolYear + "'";
        try {
            if (DEBUG()) {
                System.out.println(queryString);
            }
            rs = dLink.executeQuery(queryString, false);
            rs.last();
            if (rs.last()) {
                schoolName = rs.getString("spname");
                if (schoolName != null) {
                    schoolName = schoolName.toUpperCase().trim();
                } else {
                    schoolName = "";
                }
                rs.close();
                rs = null;
                queryString = null;
            }
        } catch (java.sql.SQLException e) {
            showErrorDialog("SQL Exception!", queryString + "\n" + e);
        }
        statusName =
                " Year: " + schoolYear +
                "    District: " + districtNumber +
                "    Site: " + schoolNumber +
                "    " + schoolName;
    }

    public void setToolTips() {
        teacherCB.setToolTipText("Select a teacher");
        coursesCB.setToolTipText("Sections available for selected teacher");
    }

    public void addToolTipListenerInHeader(final JTable table) {
        MouseAdapter tooltipListener = new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent me) {
                try {
                    listTable.getTableHeader().setToolTipText(gm.getMarkingPeriodTooltip(listTable.getColumnModel().getColumn(listTable.getColumnModel().getColumnIndexAtX(me.getX())).getHeaderValue().toString()));
                } catch (java.lang.ArrayIndexOutOfBoundsException ignore) {
                }
            }
        };
        table.getTableHeader().addMouseListener(tooltipListener);
    }

    public void setColumnWidth() {
        int[] minArray = {50, 150, 25, 50};
        int[] maxArray = {60, 300, 30, 60};
        int[] prefArray = {50, 150, 25, 50};
        DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[5];
        java.awt.Color[] color = {PamsColor.WHITE, PamsColor.YELLOW, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.GRAY};
        for (int x = 0; x < 5; ++x) {
            renderer[x] = new DefaultTableCellRenderer();
            renderer[x].setBackground(color[x]);
        }
        int colCount = headers.size();
        for (int j = 0; j < colCount; ++j) {
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            column.setMinWidth((j >= 0 & j < 3) ? minArray[j] : minArray[3]);
            column.setMaxWidth((j >= 0 & j < 3) ? maxArray[j] : maxArray[3]);
            column.setPreferredWidth((j >= 0 & j < 3) ? prefArray[j] : prefArray[3]);
            // hide the trailing bookkeeping columns
            if (j > colCount - 3) {
                column.setMinWidth(0);
                column.setMaxWidth(0);
                column.setPreferredWidth(0);
            }
            if (j >= 0 & j < 3) {
                column.setCellRenderer(renderer[1]);
            } else if (j >= 3 & j < colCount) {
                char h = column.getHeaderValue().toString().charAt(0);
                switch (h) {
                    case 'C':
                        column.setCellRenderer(renderer[4]);
                        break;
                    case 'F':
                        column.setCellRenderer(renderer[3]);
                        break;
                    case 'S':
                        column.setCellRenderer(renderer[2]);
                        break;
                    default:
                        column.setCellRenderer(renderer[0]);
                        break;
                }
            }
        }
    }

    void teacherC_actionPerformed(java.awt.event.ActionEvent e) {
        setCursor(wCURSOR);
        getCourses();
        setCursor(dCURSOR);
    }

    private String getSelectedSection() {
        String tmpSection = "";
        try {
            java.util.List<? extends Object> rowData = coursesCB.getSelectedRow();
            tmpSection = (String) rowData.get(3);
            gradeLabel.setText("GD: " + (String) rowData.get(2));
        } catch (Exception ex) {
        }
        return tmpSection;
    }
    
}
