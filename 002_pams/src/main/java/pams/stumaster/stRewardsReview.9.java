package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.uGabProgress;
import pams.sched.scTableSorter;

public class stRewardsReview extends javax.swing.JFrame {

    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

    stRewardsReviewTableHide stuRewStuTblModel = null;
    ComboMenuBar hideB = null;
    JPanel mainbuttonPanel = null;
    protected JFrame progressFrame = new JFrame();
    uGabProgress pBar = null;
    boolean stopStuCreateDataBool = false;
    JSlider slider1 = null;
    JSlider slider2 = null;
    stuDataCreationThread stuDCreateThd = null;
    ResultSet stusRS = null;
    boolean debugBool = false;
    boolean stureaderrBool = false;
    Master master = null;
    String schoolDistrictS = "";
    String schoolNumberS = "";
    String schoolNameS = "";
    String PermitS = "NA";
    String uYearS = "";
    String uDistrictS = "";
    String uSchoolNumberS = "";
    String uGradeS = "-1";
    String uToGradeS = "99";
    String startDateS = "";
    String endDateS = "";
    String orderByS = "";
    String userasofdateS = "";
    String userstartdateS = "";
    String userenddateS = "";
    String lateToSchCodeS = "19";
    String tardyCodeS = "14";
    String belowGdS = "D";
    String aboveGdS = "";
    String gradesBelowTestListS = "";
    String gradesAboveTestListS = "";
    String skipCodesInListS = "";
    Vector mystustableheadersV = null;
    Vector excludeGradesV = null;
    Vector stusV = null;
    JPanel stuTablePanel = new JPanel();
    JScrollPane stuTableSP = new JScrollPane();
    JTable stusTbl = new JTable();
    boolean[] columnsVisible;
    scTableSorter stuTblSorter = null;
    JComboBox yearC = null;
    JComboBox schoolC = null;
    JComboBox districtC = null;
    JComboBox gradeC = null;
    JComboBox gradeToC = null;
    JComboBox gdBelowC = null;
    JComboBox gdAboveC = null;
    String toplabelS = "REWARDS REVIEW";
    JLabel topinfo1L = new JLabel(toplabelS);
    JLabel topinfo2L = new JLabel("");
    JLabel stucntL = new JLabel("");
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    JRadioButton nolateToSchoolRB = new JRadioButton("Late To School Records", true);
    JRadioButton notardiesRB = new JRadioButton("Tardy  Records", true);
    JRadioButton nootherAbsRB = new JRadioButton("'Other' Absences", true);
    JRadioButton nominorRefRB = new JRadioButton("Minor Referrals", true);
    JRadioButton nomajorRefRB = new JRadioButton("Major Referrals", true);
    JRadioButton noossRB = new JRadioButton("OSS", true);
    JRadioButton noissRB = new JRadioButton("ISS", true);
    JRadioButton lateToSchoolRB = new JRadioButton("Late To School Records", false);
    JRadioButton tardiesRB = new JRadioButton("Tardy Records", false);
    JRadioButton otherAbsRB = new JRadioButton("'Other' Absences", false);
    JRadioButton minorRefRB = new JRadioButton("Minor Referrals", false);
    JRadioButton majorRefRB = new JRadioButton("Major Referrals", false);
    JRadioButton ossRB = new JRadioButton("OSS", false);
    JRadioButton issRB = new JRadioButton("ISS", false);
    JRadioButton noproclateToSchoolRB = new JRadioButton("Late To School Records", false);
    JRadioButton noproctardiesRB = new JRadioButton("Tardy Records", false);
    JRadioButton noprocotherAbsRB = new JRadioButton("'Other' Absences", false);
    JRadioButton noprocminorRefRB = new JRadioButton("Minor Referrals", false);
    JRadioButton noprocmajorRefRB = new JRadioButton("Major Referrals", false);
    JRadioButton ordByHroomRB = new JRadioButton("Homeroom", false);
    JRadioButton ordByAdvisorRB = new JRadioButton("Advisor", false);
    JRadioButton ordByStudentRB = new JRadioButton("Student", true);
    JRadioButton ordByStuGDRB = new JRadioButton("Stu GD", false);
    JRadioButton justDispLowGdRB = new JRadioButton("Just 'Display' Low Grade", false);
    ButtonGroup orderBG = new ButtonGroup();
    ButtonGroup lateBG = new ButtonGroup();
    ButtonGroup tardyBG = new ButtonGroup();
    ButtonGroup ortherAbsBG = new ButtonGroup();
    ButtonGroup minorrefBG = new ButtonGroup();
    ButtonGroup majorrefBG = new ButtonGroup();
    ButtonGroup ossBG = new ButtonGroup();
    ButtonGroup issBG = new ButtonGroup();
    JTextField asofsetupT = new JTextField();
    JTextField startDateT = new JTextField("");
    JTextField endDateT = new JTextField("");
    boolean hasKP = false;         //key pressed flag
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color buttonBackColor = panelbg;
    Container thisPane = null;

    /**
     * Rebuilds the column visibility flags and the HIDE COLS menu from mystustableheadersV. Call
     * it whenever the table headers change.
     */
    void resethidefunctions() {
        try {
            // Rebuilds the visibility array at the current header count. It must run before
            // createMenus, because createCheckboxMenuItem writes into it by column index.
            columnsVisible = new boolean[mystustableheadersV.size()]; //one visibility flag per table column; blank headers start hidden
            for (int tI = 0; tI < mystustableheadersV.size(); tI++) {
                String hS = mystustableheadersV.elementAt(tI).toString();
                if (hS == null) {
                    hS = "";
                }
                hS = hS.trim();
                if (!hS.equals("")) {
                    columnsVisible[tI] = true;
                } else {
                    columnsVisible[tI] = false;
                }
            }
            // Remove the old menu bar before building a new one, so repeated resets do not stack
            // bars in the panel. The first time round, hideB is null and any failure here is
            // ignored.
            try {
                mainbuttonPanel.remove(hideB);
            } catch (Exception e) {
            }
            hideB = null;
            JMenu columnsMenu = createMenus(stusTbl);
            columnsMenu.setBackground(buttonBackColor);
            hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
            hideB.setBackground(buttonBackColor);
            hideB.setToolTipText("Hide Unchecked Columns.");
            hideB.setMargin(new Insets(0, 0, 0, 0));
            hideB.setPreferredSize(new Dimension(70, 25));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());
            // The panel may be null, for example after closeall. In that case the new menu bar is
            // built but never shown.
            try {
                mainbuttonPanel.add(hideB, null);
                mainbuttonPanel.repaint();
                mainbuttonPanel.revalidate();
            } catch (Exception e) {
            }
        } catch (Exception resethidefunctionserr) {
            System.out.println("in method 'resethidefunctions' of 'stRewardsReview, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
            resethidefunctionserr.printStackTrace();
        }
    }

    // Create menu
    JMenu createMenus(JTable myTable) {
        JMenu columnsMenu = null;
        try {
            columnsMenu = new JMenu("HIDE COLS");
            columnsMenu.setPreferredSize(new Dimension(70, 25));

            // This plain title item takes menu index 0, and the column checkboxes follow from
            // index 1.
            columnsMenu.add("HIDE COLS");

            for (int i = 0; i < mystustableheadersV.size(); i++) {
                try {
                    columnsMenu.add(createCheckboxMenuItem(mystustableheadersV.get(i).toString(), i, myTable, columnsMenu));
                } catch (Exception addboxtomenu) {
                    System.out.println("in method 'createMenus', exception 'addboxtomenu' is:  " + addboxtomenu.toString());
                }
            }
        } catch (Exception createmenuerr) {
            System.out.println("in method 'createMenus', exception 'createmenuerr' is:  " + createmenuerr.toString());
        }
        return columnsMenu;
    }

    // Create menu item
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {
        JCheckBox checkboxMenuItem = null;
        try {
            if (name == null) {
                name = "";
            }
            name = name.trim();

            checkboxMenuItem = new JCheckBox(name);
            checkboxMenuItem.setSelected(true);

            // Every column, including a blank-header one, is marked visible while its menu item is
            // built. This overrides the blank-header hiding that resethidefunctions set just
            // before calling createMenus.
            columnsVisible[col] = true;

            // A blank header still gets a checkbox, but an invisible one. That keeps menu indexes
            // lined up with column indexes so the c + 1 lookup stays valid.
            if (name.equals("")) {
                checkboxMenuItem.setVisible(false);
            }

            checkboxMenuItem.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // The action command defaults to the checkbox text, which is the trimmed
                        // header name. That is why it can be compared with the trimmed header
                        // below.
                        String event = e.getActionCommand();
                        if (event == null) {
                            event = "";
                        }
                        event = event.trim();

                        JCheckBox check = null;
                        System.out.println("Hide/Unhide " + event + " column.");

                        for (int c = 0; c < mystustableheadersV.size(); c++) {

                            String colName = mystustableheadersV.get(c).toString();
                            if (colName == null) {
                                colName = "";
                            }
                            colName = colName.trim();

                            // Match on the trimmed header text, and only the first match is
                            // handled before returning. If two columns share a header, only the
                            // first one can be toggled.
                            if (event.equals(colName)) {

                                // menu component 0 is the title item, so checkboxes start at index 1
                                check = ((JCheckBox) columnsMenu.getMenuComponent(c + 1));
                                // The flag follows the checkbox state after the click. The model
                                // then gets the whole array, and the table structure is rebuilt so
                                // the column appears or disappears.
                                columnsVisible[c] = check.isSelected();

                                stuRewStuTblModel.updateColumnsVisible(columnsVisible);
                                ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                                setstutblColumnSizesAndTipsAndTips(stusTbl);

                                return;
                            }
                        }
                    } catch (Exception eio) {
                        System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                        eio.printStackTrace();
                    }
                }
            });
        } catch (Exception buildmenubox) {
            System.out.println("in method 'createCheckboxMenuItem', exception 'buildmenubox' is:  " + buildmenubox.toString());
        }
        return checkboxMenuItem;
    }

    /**
     * A read-only table model over a Vector of row Vectors. Column 0 holds Boolean flags and every
     * other column holds Strings.
     */
    class stRewardsReviewSkipCodesSelModel extends AbstractTableModel {

        /**
         * The row and column counts are stored as given, not taken from dataSource. They must
         * match its size, or getValueAt will go out of bounds.
         */
        public stRewardsReviewSkipCodesSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * Cells are never editable through the table. Values change only when setValueAt is called
         * in code.
         */
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Stores a value into the existing row Vector in place. A column 0 value is turned into a
         * Boolean.
         */
        @Override
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null) {
                    tmpS = "";
                }
                tmpS = tmpS.trim();

                // Only the exact text "true" becomes Boolean true after trimming. Null, "TRUE",
                // "yes" and everything else become false.
                if (myColI == 0) {  //these are in column 1
                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                }


                Vector tmpV = new Vector(1, 1);
                // The row Vector is changed in place. The setElementAt that follows puts the same
                // object back.
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("ERROR in the 'setValueAt' skip codes selection table MODEL during table cell update, exception e is:  " + e.toString());
                    e.printStackTrace();
                }  //end of try-catch

            } catch (Exception setValueEx) {
                System.out.println("ERROR in the 'setValueAt' skip codes selection table MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace();
            }
        }

        @Override
        public Class getColumnClass(int col) {
            Class returnClass;    //make boolean columns
            if (col > 0) {
                returnClass = String.class;
            } else {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        @Override
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI, numColsI;
    }

    /**
     * Drops the references held by this frame, including Swing components and data Vectors. After
     * this, most methods here will throw NullPointerException, which their own catch blocks log.
     */
    void closeall() {
        try {
            stucntL = null;
            toolTipManager = null;
            stuRewStuTblModel = null;
            hideB = null;
            mainbuttonPanel = null;
            progressFrame = null;
            pBar = null;
            stopStuCreateDataBool = false;
            slider1 = null;
            slider2 = null;
            stuDCreateThd = null;
            stusRS = null;
            debugBool = false;
            stureaderrBool = false;
            master = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolNameS = null;
            PermitS = null;
            uYearS = null;
            uDistrictS = null;
            uSchoolNumberS = null;
            uGradeS = null;
            uToGradeS = null;
            startDateS = null;
            endDateS = null;
            orderByS = null;
            userasofdateS = null;
            userstartdateS = null;
            userenddateS = null;
            lateToSchCodeS = null;
            tardyCodeS = null;
            belowGdS = null;
            gradesBelowTestListS = null;
            skipCodesInListS = null;
            mystustableheadersV = null;
            excludeGradesV = null;
            stusV = null;
            stuTablePanel = null;
            stuTableSP = null;
            stusTbl = null;
            columnsVisible = null;
            stuTblSorter = null;
            yearC = null;
            schoolC = null;
            districtC = null;
            gradeC = null;
            gradeToC = null;
            gdBelowC = null;
            toplabelS = null;
            topinfo1L = null;
            activeCB = null;
            nolateToSchoolRB = null;
            notardiesRB = null;
            nootherAbsRB = null;
            nominorRefRB = null;
            nomajorRefRB = null;
            noossRB = null;
            noissRB = null;
            ordByHroomRB = null;
            ordByAdvisorRB = null;
            ordByStudentRB = null;
            ordByStuGDRB = null;
            orderBG = null;
            asofsetupT = null;
            startDateT = null;
            endDateT = null;
            hasKP = false;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            skipBoxgreenColor = null;
            buttonBackColor = null;
            screenWidth = 0;
            screenHeight = 0;
            skipCodeValA = 0;
            skipCodeValB = 0;
            skipCodeValC = 0;
            skipCodeValD = 0;
            skipCodeValE = 0;
            thisPane = null;
            aboveGdS = null;
            // This one is reset to an empty string rather than null, unlike the other String
            // fields here.
            gradesAboveTestListS = "";
            gdAboveC = null;
            topinfo2L = null;
            lateToSchoolRB = null;
            tardiesRB = null;
            otherAbsRB = null;
            minorRefRB = null;
            majorRefRB = null;
            noproclateToSchoolRB = null;
            noproctardiesRB = null;
            noprocotherAbsRB = null;
            noprocminorRefRB = null;
            noprocmajorRefRB = null;
            ossRB = null;
            issRB = null;
            justDispLowGdRB = null;
            lateBG = null;
            tardyBG = null;
            ortherAbsBG = null;
            minorrefBG = null;
            majorrefBG = null;
            ossBG = null;
            issBG = null;
        } catch (Exception closeallerr) {
            System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
        }
    }

    String getVersion() {
        String version = "v08.19.11 MLM";
        return version;
    }
}
