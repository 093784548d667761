package pams.sched;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.SchedulerDB.SchedulerDB;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.ConvertTime;
import pams.misc.GradeValueConversion;
import pams.misc.resourceDB;
import pams.misc.resourceRDB;
import pams.misc.schedprdDB;
import pams.misc.showDialog;

public class UsersSchedprdEditor extends JFrame implements Runnable,
    ActionListener, Serializable, SchedulerDBListener, TableModelListener,
    TableColumnModelListener,MouseListener,ListSelectionListener,
    WindowListener {
    class resoTableModel extends AbstractTableModel {

        int           rowCount;
        int           colCount;
        java.util.Vector dataEntries;
        java.util.Vector columnTitles;

        public resoTableModel(java.util.Vector dataEntries,
                              java.util.Vector colv,
                              int rowss, int colss) {

            this.dataEntries = dataEntries;
            this.columnTitles = colv;
            rowCount = rowss;
            colCount = colss;
        }

        public String getColumnName(int colNum) {
            return columnTitles.elementAt(colNum).toString();
        }

        public int getColumnCount() {
            return colCount;

        }

        public int getRowCount() {
            return rowCount;

        }

        public Object getValueAt(int row, int col) {
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        public boolean isCellEditable(int rowIndex, int colIndex) {
            return false;
        }
    }
    private JDialog resoFrame = null;
    private Frame resof = null;
    private schedprdDB schedprddb;
    ConvertTime convertTime = new ConvertTime();
    boolean enteredResourceTable = false;
    private int sectGridLoc = 4;
    private int MaxCol = 27;
    private int MaxRow = 0;
    private Color defaultColor = new Color(104,174,130);
    private int gridIndex = 0;
    private JTextField SectionT = new JTextField();
    private String TeacherOrderS = "reteacher";
    private String LastTeacherOrder = "";
    private Container pane = null;
    private showDialog myDialog;
    private resourceDB resodb;
    private resourceRDB resordb;
    private ResultSet resResourceRdbRS = null;
    private JTable           ResoTable;
    private JScrollPane      resoScrollPane;
    private JViewport        resoViewPort;
    private JComboBox        stuNameC;
    private JComboBox SemesterDummyC;
    private String myYearS = "";
    private String schoolNumberS = "";
    private ResultSet myRS4;

    protected void showTeacherGrid() {
        if (!LastTeacherOrder.equals(TeacherOrderS)) {
            boolean empty = false;
            boolean nullval = false;
            int rowCnt = 0;
            int myCol = 0;
            int myRow = 0;
            Vector RowV = null;
            String myCourse = "";
            String myPeriod = "";
            String myRoom = "";
            String myResoGrade = "";
            String mySection = "";
            String myTeacher = "";
            String mySemes = "";
            String myStaffNo = "";
            String queryS = "";
            String orderS = "";
            String myDOW = "";
            String myMon = "";
            String formattedMonBegin = "";
            String formattedMonEnd = "";
            String myTues = "";
            String formattedTuesBegin = "";
            String formattedTuesEnd = "";
            String myWed = "";
            String formattedWedBegin = "";
            String formattedWedEnd = "";
            String myThurs = "";
            String formattedThursBegin = "";
            String formattedThursEnd = "";
            String myFri = "";
            String formattedFriBegin = "";
            String formattedFriEnd = "";
            String mySat = "";
            String formattedSatBegin = "";
            String formattedSatEnd = "";
            String mySchool = "";
            String field = "";

            try {
                queryS = " reyear = '" + myYearS + "'";
                orderS = " " + TeacherOrderS;
                resordb.query(queryS, orderS);
                resResourceRdbRS = resordb.rs;
                resResourceRdbRS.first();
                if (resResourceRdbRS.first()) {
                    do {
                        ++this.MaxRow;
                    } while (resResourceRdbRS.next());
                    Vector RowDataV = new Vector(1, 1);
                    Vector ColHeadersV = new Vector(1, 1);
                    if (TeacherOrderS.equals("reteacher")) {
                        ColHeadersV.addElement("Teacher");
                        ColHeadersV.addElement("Course");
                    }else {
                        ColHeadersV.addElement("Course");
                        ColHeadersV.addElement("Teacher");
                    }
                    ColHeadersV.addElement("Grade");
                    ColHeadersV.addElement("Period");
                    ColHeadersV.addElement("Section");
                    ColHeadersV.addElement("Room");
                    ColHeadersV.addElement("Semester");
                    ColHeadersV.addElement("Staff Num");
                    ColHeadersV.addElement("School");
                    ColHeadersV.addElement("Mon");
                    ColHeadersV.addElement("Mon Begin");
                    ColHeadersV.addElement("Mon End");
                    ColHeadersV.addElement("Tues");
                    ColHeadersV.addElement("Tues Begin");
                    ColHeadersV.addElement("Tues End");
                    ColHeadersV.addElement("Wed");
                    ColHeadersV.addElement("Wed Begin");
                    ColHeadersV.addElement("Wed End");
                    ColHeadersV.addElement("Thurs");
                    ColHeadersV.addElement("Thurs Begin");
                    ColHeadersV.addElement("Thurs End");
                    ColHeadersV.addElement("Fri");
                    ColHeadersV.addElement("Fri Begin");
                    ColHeadersV.addElement("Fri End");
                    ColHeadersV.addElement("Sat");
                    ColHeadersV.addElement("Sat Begin");
                    ColHeadersV.addElement("Sat End");
                    resResourceRdbRS.first();
                    do {
                        myCourse = resResourceRdbRS.getString("recourse");
                        myPeriod = resResourceRdbRS.getString("reperiod");
                        myRoom = resResourceRdbRS.getString("reroom");
                        myResoGrade = resResourceRdbRS.getString("regrade");
                        String tempGdS = myResoGrade;
                        if (tempGdS == null) {
                            tempGdS = "";
                        }
                        tempGdS = tempGdS.trim();
                        myResoGrade=GradeValueConversion.ConvertgradeStringToCombo(tempGdS);
                        mySection = resResourceRdbRS.getString("resection");
                        myTeacher = resResourceRdbRS.getString("reteacher");
                        mySemes = resResourceRdbRS.getString("resemester");
                        myStaffNo = resResourceRdbRS.getString("restaffnum");
                        mySchool = resResourceRdbRS.getString("reschool");
                        myMon = resResourceRdbRS.getString("remon");
                        myTues = resResourceRdbRS.getString("retue");
                        myWed = resResourceRdbRS.getString("rewed");
                        myThurs = resResourceRdbRS.getString("rethu");
                        myFri = resResourceRdbRS.getString("refri");
                        mySat = resResourceRdbRS.getString("resat");
                        int myMonBeginHour = resResourceRdbRS.getInt(
                            "remonstarthour");
                        int myMonBeginMin = resResourceRdbRS.getInt(
                            "remonstartmin");
                        formattedMonBegin = FormatTimeForDisplay(
                            myMonBeginHour, myMonBeginMin);
                        int myMonEndHour = resResourceRdbRS.getInt(
                            "remonendhour");
                        int myMonEndMin = resResourceRdbRS.getInt(
                            "remonendmin");
                        formattedMonEnd = FormatTimeForDisplay(myMonEndHour,
                            myMonEndMin);
                        int myTuesBeginHour = resResourceRdbRS.getInt(
                            "retuestarthour");
                        int myTuesBeginMin = resResourceRdbRS.getInt(
                            "retuestartmin");
                        formattedTuesBegin = FormatTimeForDisplay(
                            myTuesBeginHour, myTuesBeginMin);
                        int myTuesEndHour = resResourceRdbRS.getInt(
                            "retuesendhour");
                        int myTuesEndMin = resResourceRdbRS.getInt(
                            "retuesendmin");
                        formattedTuesEnd = FormatTimeForDisplay(myTuesEndHour,
                            myTuesEndMin);
                        int myWedBeginHour = resResourceRdbRS.getInt(
                            "rewedstarthour");
                        int myWedBeginMin = resResourceRdbRS.getInt(
                            "rewedstartmin");
                        formattedWedBegin = FormatTimeForDisplay(myWedBeginHour,
                            myWedBeginMin);
                        int myWedEndHour = resResourceRdbRS.getInt(
                            "rewedendhour");
                        int myWedEndMin = resResourceRdbRS.getInt("rewedendmin");
                        formattedWedEnd = FormatTimeForDisplay(myWedEndHour,
                            myWedEndMin);
                        int myThursBeginHour = resResourceRdbRS.getInt(
                            "rethustarthour");
                        int myThursBeginMin = resResourceRdbRS.getInt(
                            "rethustartmin");
                        formattedThursBegin = FormatTimeForDisplay(
                            myThursBeginHour, myThursBeginMin);
                        int myThursEndHour = resResourceRdbRS.getInt(
                            "rethuendhour");
                        int myThursEndMin = resResourceRdbRS.getInt(
                            "rethuendmin");
                        formattedThursEnd = FormatTimeForDisplay(myThursEndHour,
                            myThursEndMin);
                        int myFriBeginHour = resResourceRdbRS.getInt(
                            "refristarthour");
                        int myFriBeginMin = resResourceRdbRS.getInt(
                            "refristartmin");
                        formattedFriBegin = FormatTimeForDisplay(myFriBeginHour,
                            myFriBeginMin);
                        int myFriEndHour = resResourceRdbRS.getInt(
                            "refriendhour");
                        int myFriEndMin = resResourceRdbRS.getInt("refriendmin");
                        formattedFriEnd = FormatTimeForDisplay(myFriEndHour,
                            myFriEndMin);
                        int mySatBeginHour = resResourceRdbRS.getInt(
                            "resatstarthour");
                        int mySatBeginMin = resResourceRdbRS.getInt(
                            "resatstartmin");
                        formattedSatBegin = FormatTimeForDisplay(mySatBeginHour,
                            mySatBeginMin);
                        int mySatEndHour = resResourceRdbRS.getInt(
                            "resatendhour");
                        int mySatEndMin = resResourceRdbRS.getInt("resatendmin");
                        formattedSatEnd = FormatTimeForDisplay(mySatEndHour,
                            mySatEndMin);
                        if (myCourse !=null) {
    		            int colCnt = 0;
                            RowV = new Vector(1, 1);
                            do  {
                                switch (colCnt) {
                                case 0:
                                    if (TeacherOrderS.equals("reteacher")) {
                                        field = myTeacher;
                                    }else {
                                        field = myCourse;
                                    }
                                break;
                                case 1:
                                    if (TeacherOrderS.equals("reteacher")) {
                                        field = myCourse;
                                    }else {
                                        field = myTeacher;
                                    }
                                break;
                                case 2:
                                    field = myResoGrade;
                                break;
                                case 3:
                                    field = myPeriod;
                                break;
                                case 4:
                                    field = mySection;
                                break;
                                case 5:
                                    field = myRoom;
                                break;
                                case 6:
                                    if (mySemes == null) {
                                        mySemes = "";
                                    }
                                    mySemes = mySemes.trim();
                                    field = mySemes;
                                break;
                                case 7:
                                    field = myStaffNo;
                                break;
                                case 8:
                                    field = mySchool;
                                break;
                                case 9:
                                    field = myMon;
                                break;
                                case 10:
                                    field = formattedMonBegin;
                                break;
                                case 11:
                                    field = formattedMonEnd;
                                break;
                                case 12:
                                    field = myTues;
                                break;
                                case 13:
                                    field = formattedTuesBegin;
                                break;
                                case 14:
                                    field = formattedTuesEnd;
                                break;
                                case 15:
                                    field = myWed;
                                break;
                                case 16:
                                    field = formattedWedBegin;
                                break;
                                case 17:
                                    field = formattedWedEnd;
                                break;
                                case 18:
                                    field = myThurs;
                                break;
                                case 19:
                                    field = formattedThursBegin;
                                break;
                                case 20:
                                    field = formattedThursEnd;
                                break;
                                case 21:
                                    field = myFri;
                                break;
                                case 22:
                                    field = formattedFriBegin;
                                break;
                                case 23:
                                    field = formattedFriEnd;
                                break;
                                case 24:
                                    field = mySat;
                                break;
                                case 25:
                                    field = formattedSatBegin;
                                break;
                                case 26:
                                    field = formattedSatEnd;
                                break;
                                }
                                if (field != null) {
                                    field = field.trim();
                                }else {
                                    field = "";
                                }
                                RowV.addElement(field);
                                if (colCnt == this.sectGridLoc) {
                                    if (field.equals(SectionT.getText().trim()))
                                        gridIndex = rowCnt;
                                }
                            } while (++colCnt < this.MaxCol);
                        }
			RowDataV.addElement(RowV);
			++rowCnt;
                    }while (resResourceRdbRS.next());
                    ResoTable = new JTable(new resoTableModel(RowDataV,
                        ColHeadersV, rowCnt, this.MaxCol));
                }
            }catch (Exception ee) {
                schedprddb.master.addError(
                  "Student Schedule Editor - error: Can not access the resource file for the grid "
                      + ee);
                schedprddb.master.SpitErrors();
                schedprddb.master.removeError(
                  "Student Schedule Editor - error: Can not access the resource file for the grid "
                      + ee);
            }
            ResoTable.setCellSelectionEnabled(true);
            ResoTable.setRowSelectionAllowed(false);
            ResoTable.setColumnSelectionAllowed(false);
            ResoTable.setSelectionBackground(Color.blue);
            ResoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            ResoTable.setSize(300, 320);
            ListSelectionModel cellSelectionModel = ResoTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            resoScrollPane = new JScrollPane(ResoTable, 20, 32);
            if (TeacherOrderS.equals("recourse"))
                resoFrame = new JDialog(resof,
                    "Course Grid (" + resodb.defaultTableName() + ")");
            else
                resoFrame = new JDialog(resof, "Teacher's Grid (" + resodb.defaultTableName() + ")");
            Container resoPane = resoFrame.getContentPane();
            resoFrame.setResizable(true);
            resoFrame.setLocation(250, 255);
            resoFrame.setSize(420, 320);
            resoPane.setBackground(defaultColor);
            resoPane.add(resoScrollPane, BorderLayout.CENTER);
            resoViewPort = (JViewport) ResoTable.getParent();
	    gridIndex = getCurrentGridRow(SectionT.getText());
            if (gridIndex >= 0) {
                ResoTable.setColumnSelectionInterval(0,this.MaxCol-1);
                ResoTable.setRowSelectionInterval(gridIndex,
                                                  gridIndex);
                Rectangle myRectangle =
                    new Rectangle( ResoTable.getCellRect(gridIndex,
                        0,true));
                    ResoTable.scrollRectToVisible(myRectangle);
                    resoFrame.requestFocus();
                    resoFrame.setVisible(true);
                    resoFrame.show();
            }else {
                this.gridIndex = 0;
                myDialog = new showDialog(this.pane,
                    "ERROR - Section number is not in Teacher's Grid");
            }
        }
        resoFrame.show();
        enteredResourceTable = false;
        LastTeacherOrder = TeacherOrderS;
    }

    /**
     * Returns just the semester code.
     */
    String GetSemesCode(int myrowCntI) {
        String mySingleCodeS = "";
        try {
            String semesCodeS = "";
            int nextRowI = -1;
            int maxNumRowsI = this.SemesterDummyC.getItemCount();
            do {
                ++nextRowI;
                semesCodeS = (String)this.SemesterDummyC.getItemAt(nextRowI);
                int spaceLoc1 = semesCodeS.indexOf(" ",0);
                mySingleCodeS = semesCodeS.substring(0,spaceLoc1);
                if (mySingleCodeS == null)
                    mySingleCodeS = "";
            }while (nextRowI != myrowCntI && nextRowI < maxNumRowsI);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mySingleCodeS.trim();
    }

    /**
     * Returns just the matching semester code string.
     */
    String GetSemesString(String mySemesCodeS) {
        String fullSemesCodeS = "";
        try {
            String semesCodeS = "";
            int nextRowI = 0;
            int maxNumRowsI = this.SemesterDummyC.getItemCount();
            do {
                semesCodeS = GetSemesCode(nextRowI);
                if (semesCodeS == null)
                    semesCodeS = "";
                semesCodeS = semesCodeS.trim();
                if (semesCodeS.equals(mySemesCodeS)) {
                    fullSemesCodeS = (String)this.SemesterDummyC.getItemAt(
                        nextRowI);
                    if (fullSemesCodeS == null)
                        fullSemesCodeS = "";
                    fullSemesCodeS = fullSemesCodeS.trim();
                    return fullSemesCodeS;
                }else {
                    fullSemesCodeS = "";
                    ++nextRowI;
                }
            }while (nextRowI < maxNumRowsI);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullSemesCodeS;
    }

    private int getCurrentGridRow(String mySectS) {
        int numGridRecs = ResoTable.getRowCount();
        int nextRow = 0;
        String currSectS = "";
        boolean found = false;
        mySectS = mySectS.trim();
        if (!mySectS.equals("")){
            do {
                currSectS = ResoTable.getValueAt(nextRow,this.sectGridLoc).toString().trim();
                if (currSectS.equals(mySectS)) {
                    found = true;
                    break;
                }
            }while (++nextRow < numGridRecs);
            if (found == false)
                nextRow = -1;
        }else {
            return 0;
        }
        return nextRow;
    }

    public String FormatTimeForDisplay(int hourI, int minI) {
        String newTimeS = "";
        int newTimeI = 0;
        String AmPmS = "";

        if (hourI != 0) {
            AmPmS = convertTime.GetAmPm(hourI);
            newTimeI = convertTime.ConvertToTwelveHour(hourI);
            newTimeS = convertTime.AddZeroToTime(newTimeI);
            String newTimeMinS = convertTime.AddZeroToTime(minI);
            newTimeS += ":" + newTimeMinS + " " + AmPmS;
        }

        return newTimeS;
    }

    //---SchedulerDBListener methods

    public void DBClear(SchedulerDB db) {}
private void getStudents() {
        stuNameC = new JComboBox();
        stuNameC.setFont(new java.awt.Font("Times", 0, 10));
        String SelectS = "SELECT sclname, scfsname, scmidname FROM schedprd " +
            "WHERE scyear='" + myYearS + "' and scschool = '" + schoolNumberS +
            "' ORDER BY sclname, scfsname, scmidname, scsidno";
        QueryTime4(SelectS);
        try {
            String oldStudentS = "";
            String nextStuLNameS = "";
            String nextStuFNameS = "";
            String nextStuMidNameS = "";
            String fullNameS = "";
            int nextRow = 0;
            if (myRS4.first()) {
                do {
                    nextStuLNameS = myRS4.getString("sclname");
                    if (nextStuLNameS == null) {
                        nextStuLNameS = "";
                    }
                    nextStuLNameS = nextStuLNameS.trim();

                    nextStuFNameS = myRS4.getString("scfsname");
                    if (nextStuFNameS == null) {
                        nextStuFNameS = "";
                    }
                    nextStuFNameS = nextStuFNameS.trim();

                    nextStuMidNameS = myRS4.getString("scmidname");
                    if (nextStuMidNameS == null) {
                        nextStuMidNameS = "";
                    }
                    nextStuMidNameS = nextStuMidNameS.trim();
                    if (!nextStuLNameS.equals("")) {
                        fullNameS = "";
                        fullNameS = nextStuLNameS;
                        if (!nextStuFNameS.equals("")) {
                            fullNameS += " " + nextStuFNameS;
                            if (!nextStuMidNameS.equals("")) {
                                fullNameS += " " + nextStuMidNameS;
                            }
                        }else {
                            if (!nextStuMidNameS.equals("")) {
                                fullNameS += " " + nextStuMidNameS;
                            }
                        }
                        // only enter unique combos - maybe more than one student with same name
                        if (!fullNameS.equals(oldStudentS)) {
                            stuNameC.addItem(fullNameS);
                            oldStudentS = fullNameS;
                        }
                    }
                } while (myRS4.next());

            }
        } catch (Exception allE) {
            allE.printStackTrace();
        }
 }

 public static void registerComboFocusListener(final JComboBox box,
        FocusListener listener) {
        /** Set the default focus listener of the editor according to the
            specified listener */
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);

        LookAndFeel currentLAF = null;
        if ((currentLAF = UIManager.getLookAndFeel()) != null) {
            if (currentLAF.getID().equals("Metal")) {
                /** For metal only: Set the default focus listener of the metal
                    combo arrow button according to the specified listener */
                Component comboComponents[] = box.getComponents();
                for (int i = 0; i < comboComponents.length; i++) {
                    if (comboComponents[i] instanceof MetalComboBoxButton) {
                        comboComponents[i].addFocusListener(listener);
                        return;
                    }
                }
            }
            /** Add the specified focus listener to the combobox itself */
            box.addFocusListener(listener);
        }
}

}
