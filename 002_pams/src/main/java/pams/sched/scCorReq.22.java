package pams.sched;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Course-request window: picking a row in the course listing checks it and then adds it as a
 * request for the student shown in the name, sidno, gender and grade fields.
 */
public class scCorReq
extends JFrame
implements Runnable {

//variables

    scUtility scu;

    private Vector courseBlankTable;
    Vector courseTableHeadersV;

    private JPanel courseScrollPanel;
    private JScrollPane courseScrollPane;

    JTable reqTable;
    JTable courseTable;

    private JTextField stugenderT;
    JTextField nameT;
    JTextField sidnoT;
    JTextField gradeT;

    private TableSorter myTableSort;

    showDialog myDialog;

    private courseLoadModel courseModel;
    private PAMSKeyButton CLEARb;

    boolean delPressed;
    boolean showcommsBool;

    Container thisPane;

    String saveDistS;
    String saveSchoolS;

    int tableHeadLastClickedI;
    private int selectedRow;

//SET REQUEST COLUMN SIZES
    void setRequestColumnSizes () {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = reqTable.getModel().getColumnCount();

            // Auto-resize is turned off first so the widths set below are kept as given and not
            // spread back across the table.
            reqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++){
                column = reqTable.getColumnModel().getColumn(ii);
                // Stops at the first missing column and leaves the rest at their old widths.
                if (column == null) return;

                // Columns are matched by header name through getRequestColNumByHeadName, not by
                // position, so reordering the request model keeps these widths. Any header not
                // listed here falls to the last branch and is collapsed to zero width.
                if (column.getModelIndex() == getRequestColNumByHeadName("STUDENT REQUEST")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(130);
                    column.setWidth(130);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("YR")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(31);
                    column.setWidth(31);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("COMMENT")){
                    // COMMENT is shown at 130 only when showcommsBool is set; otherwise min, max,
                    // preferred and width are all zero, which hides the column while leaving it in
                    // the model.
                    if (showcommsBool){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(130);
                        column.setWidth(130);
                    }else{
                        column.setMinWidth(0);
                        column.setMaxWidth(0);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                }else if (column.getModelIndex() == getRequestColNumByHeadName("CR")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("T")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(10);
                    column.setWidth(10);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("G")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(17);
                    column.setWidth(17);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("H")){
                    // H has a max of 15 but setWidth asks for 50; a TableColumn clamps width to
                    // its min/max range, so this column ends up 15 wide, not 50.
                    column.setMinWidth(0);
                    column.setMaxWidth(15);
                    column.setPreferredWidth(15);
                    column.setWidth(50);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("HON")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("S")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("P")){
                    column.setMinWidth(0);
                    column.setMaxWidth(150);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("ER")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("ALT")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("SECT")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(45);
                    column.setWidth(45);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("C")){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(15);
                    column.setWidth(15);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("TEA")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(110);
                    column.setWidth(110);
                }else if (column.getModelIndex() == getRequestColNumByHeadName("TEA ID")){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(47);
                    column.setWidth(47);
                }else{
                    // Headers with no match are collapsed to zero width, so a new request column
                    // stays invisible until it gets its own branch here.
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }//if (column.getModelIndex()
            }//for (int ii = 0; ii < numCols; ii++){

        }catch (Exception e) {
            System.out.println("in 'setRequestColumnSizes' for reqTable, Exception e is: " + e);
        }//try

    }//setRequestColumnSizes () {

//SET TRANSCRIPT COLUMN SIZES
    void setTransColumnSizes (JTable transTable) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = transTable.getModel().getColumnCount();

            transTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            // Unlike the request table, transcript columns are matched by model index 0 to 3;
            // every later column is collapsed to zero width. Changing the column order of the
            // transcript model changes which columns are visible.
            for (int ii = 0; ii < numCols; ii++){
                column = transTable.getColumnModel().getColumn(ii);
                if (column == null) return;

                if (column.getModelIndex() == 0){
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(150);
                    column.setWidth(150);
                }else if (column.getModelIndex() == 1){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                }else if (column.getModelIndex() == 2){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                }else if (column.getModelIndex() == 3){
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                }else{
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }//if (column.getModelIndex()
            }//for (int ii = 0; ii < numCols; ii++){

        }catch (Exception e) {
            System.out.println("in 'setTransColumnSizes' for transTable, Exception e is: " + e);
        }//try

    }//setTransColumnSizes () {


//COURSE BLANK TABLE CREATION
    void clearBlankCourseTable(){
        // Builds a one-row placeholder with a single blank string per course header, so the row
        // always has the same width as courseTableHeadersV. Example: 5 headers give one row of 5 "
        // " cells.
        try{
            Vector dummyV = new Vector (1,1);
            // courseTableHeadersV must already be set; if it is null the exception is only printed
            // and courseBlankTable keeps its old value.
            int numCols = courseTableHeadersV.size();
            for (int ii = 0; ii < numCols; ii++){
                dummyV.addElement(" ");
            }//for (int ii = 0; ii < numCols; ii++)
            courseBlankTable = new Vector (1,1);
            courseBlankTable.addElement(dummyV);

        }catch(Exception clearEx){
            System.out.println("in 'clearBlankCourseTable', Exception clearEx is:  " + clearEx);
        }//try
    }//clearBlankCourseTable

//CREATE COURSE LIST TABLE
    void createCourseTable(Vector tablesInfoV){
        // Rebuilds the course listing from tablesInfoV. The old table's column widths are saved
        // first and passed on to setCourseColumnSizes, so a rebuild keeps what the user resized.
        try{

//GET WIDTHS OF COLUMNS
            HashMap widthsHM = new HashMap();
            if (courseTable != null){
                try{
                    int numCols = (courseTable.getModel().getColumnCount());
                    for (int ii = 0; ii < numCols; ii++) {
                        // COMMENTS gets a special width: when comments are shown and the column
                        // was hidden (width under 1), it reopens at 100; when they are hidden it
                        // is saved as 0, so the setting wins over the old width.
                        if (courseTable.getColumnName(ii).trim().equals("COMMENTS")){
                            if (showcommsBool){
                                if (courseTable.getColumnModel().getColumn(ii).getWidth() < 1){
                                    widthsHM.put(courseTable.getColumnName(ii),100);
                                }else{
                                    widthsHM.put(courseTable.getColumnName(ii),courseTable.getColumnModel().getColumn(ii).getWidth());
                                }
                            }else {
                                widthsHM.put(courseTable.getColumnName(ii),0);
                            }
                        }else {
                            widthsHM.put(courseTable.getColumnName(ii),courseTable.getColumnModel().getColumn(ii).getWidth());
                        }
                    }
                }catch(Exception getwidths){
                    getwidths.printStackTrace();
                }//try
            }//if (courseTable != null){

//SET UP
            if (courseScrollPane != null) courseScrollPanel.remove(courseScrollPane);
            // courseTable is used without a null check here, so this method expects a table to
            // already exist; the first table must be built elsewhere.
            courseTable.removeAll();
            courseScrollPanel.revalidate();
            courseScrollPanel.repaint();

//SET UP A VECTOR OF HEADERS FOR THE TABLE THAT IS SAME SIZE AS TABLE
            if (courseTable.getModel().getColumnCount() > 0){
                courseTableHeadersV = new Vector (1,1);
                for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++){
                    String newheadS = courseTable.getColumnName(hI);
                    if (newheadS == null) newheadS = "";
                    newheadS = newheadS.trim();
                    courseTableHeadersV.addElement(newheadS);
                }//for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++){
            }//if (courseTable.getModel().getColumnCount() > 0){

            // The new model is sized from the row count of tablesInfoV and the header count, so
            // every row of tablesInfoV is expected to have one value per header.
            courseModel = new courseLoadModel(tablesInfoV,courseTableHeadersV,
                                               tablesInfoV.size(),courseTableHeadersV.size());
            myTableSort = new TableSorter(courseModel);
            // A new JTable is made over the sorter each time, so the listeners below are attached
            // again on every rebuild and the old table is dropped with its own listeners.
            courseTable = new JTable(myTableSort);

//ADD ON MOUSE LISTENER TO SORT THE TABLE BY COLUMNS
            myTableSort.addMouseListenerToHeaderInTable(courseTable);

//DO STUFF IF TABLE HEADER CLICKED
            myTableSort.addTableModelListener(new TableModelListener(){
                public void tableChanged(TableModelEvent e){
                    //GET THE LAST SORTED TABLE COLUMN
                    Object source = e.getSource();
                    // Column -1 marks a change to the whole table, as sent after a header-click
                    // sort; the sort column is saved and CLEARb is clicked to reset the form after
                    // the reorder.
                    if (e.getColumn() == -1){
                        tableHeadLastClickedI = myTableSort.getSortColNum();
                        CLEARb.doClick();
                    }//if (e.getColumn() == -1){
                }//public void tableChanged(TableModelEvent e){
            });//myTableSort.addTableModelListener(new TableModelListener(){

//EVENT LISTENER FOR COURSE TABLE -- ADD SELECTED COURSE TO REQUESTS
            courseTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(final MouseEvent e) {
                    // This local selectedRow shadows the field of the same name; the field is not
                    // updated here.
                    int selectedRow = courseTable.getSelectedRow();
                    delPressed = false;
//confirm selection of an obsolete course
                    if (selectedRow > -1){
                        // A value in HON containing the letter O marks an inactive course; the
                        // user must press OK to go on, and any other answer, closing the dialog
                        // included, stops the add.
                        String chkhonorS = (String)courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "HON", courseTable, courseTableHeadersV));
                        if (chkhonorS == null) chkhonorS = "";
                        chkhonorS = chkhonorS.trim();
                        if (chkhonorS.indexOf("O") > -1){
                            int selectedValue = JOptionPane.showConfirmDialog(thisPane,
                             "You selected an obsolete (inactive) course.  Continue?","INACTIVE COURSE SELECTED",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
                            if(selectedValue != JOptionPane.OK_OPTION) return;
                        }//if (chkhonorS.indexOf("O") > -1){

//VERIFY COURSE NAME, STUDENT NAME AND SIDNO EXIST
                        String courseNameS = (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "COURSE NAME", courseTable, courseTableHeadersV));
                        if (courseNameS == null) courseNameS = "";
                        courseNameS = courseNameS.trim();
                        // A row with an empty course name, such as the blank placeholder row, is
                        // ignored without a message.
                        if (!courseNameS.equals("")) {

                            String testNameS = nameT.getText();
                            if (testNameS == null) testNameS= "";
                            testNameS = testNameS.trim();

                            String testSidnoS = sidnoT.getText();
                            if (testSidnoS == null) testSidnoS= "";
                            testSidnoS = testSidnoS.trim();

                            // A request is only added when both a student name and a sidno are
                            // present.
                            if (testNameS.equals("") || testSidnoS.equals("")) {
                                String msg = "ERROR:  You are trying to add a request to an\n";
                                msg += "invalid student. Please make sure you have a\n";
                                msg += "student record active.\n";
                                myDialog = new showDialog(thisPane, msg, true);

                            }else{
//GET COURSE GRADE, STANDARD AND COMMENT, STUDENT GENDER AND GRADE
                                String gdS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "GD", courseTable, courseTableHeadersV));
                                if (gdS == null) gdS = "";
                                gdS = gdS.trim();

                                String stdS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "STD", courseTable, courseTableHeadersV));
                                if (stdS == null) stdS = "";
                                stdS = stdS.trim();

                                String commentS =  (String) courseTable.getValueAt(selectedRow,
                                                        getCourseTableColNumber(true, "COMMENTS", courseTable, courseTableHeadersV));
                                if (commentS == null) commentS = "";
                                commentS = commentS.trim();

                                String stugenderS = stugenderT.getText();
                                if (stugenderS == null) stugenderS = "";
                                stugenderS = stugenderS.trim();

                                String stugdS = gradeT.getText();
                                if (stugdS == null) stugdS = "";
                                stugdS = stugdS.trim();

//TEST COURSE GRADE VS STUDENT GRADE
                                int stugdI = -99;
                                int crsgdI = -99;
                                try{
                                    stugdI = Functions.atoi(stugdS);
                                    crsgdI = Functions.atoi(gdS);
                                    // Grades 8 and below and grades 9 and above are treated as two
                                    // bands; a course and student in different bands bring up a
                                    // warning. Example: course grade 9 with student grade 8 warns,
                                    // 10 with 12 does not. This is a warning only and the add
                                    // still goes ahead.
                                    if ( (crsgdI < 9 && stugdI > 8) ||
                                         (crsgdI > 8 && stugdI < 9) ){
                                        scu = new scUtility();
                                        try{
                                            String msg = scu.readFile("[helpscCorReqGradeValidCheck]");
                                            scu.showRedBox(this,msg,"Invalid Student/Course Grade Selection  06/22/2004",425,300,true,true);
                                        }catch(Exception showseplaceredboxex){
                                            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
                                            new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
                                        }
                                        try{
                                            // scu is dropped after the warning; a new scUtility is
                                            // made each time one is needed.
                                            scu = null;
                                        }catch(Exception closescu){}

                                    }//if ( (crsgdI < 9 && stugdI > 8) ||
                                }catch(Exception validgrades){
                                    System.out.println("exception validgrades is:  " + validgrades);
                                }//try

//GET TRANSCRIPT GRADES FOR TRAN TABLE
                                if (getTranscriptGrade(courseNameS,testSidnoS,saveDistS)){
//GET POSSIBLE GRADE TABLE
                                    if (getGrades(courseNameS,testSidnoS,gdS,saveDistS,saveSchoolS)){
//ADD COURSE TO REQUEST TABLE
                                        addCourseToReqTable(courseNameS,gdS,stdS,stugenderS,commentS);
                                    }//if (getGrades(...)){
                                }//if (getTranscriptGrade(...)){
                            }//if (testNameS.equals("") || testSidnoS.equals("")) {
                        }//if (!courseNameS.equals("")) {
                    }//if (selectedRow > -1){
                }//public void mousePressed(final MouseEvent e) {
            });//courseTable.addMouseListener(new MouseAdapter() {

//EVENT LISTENER FOR COURSE TABLE ENDING

            courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            courseScrollPane = new JScrollPane(courseTable,
                                javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

//GET COLUMN NUMBERS TO ADD TOOL TIP TEXT
            TableColumn commsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"COMMENTS",courseTable,courseTableHeadersV));
            TableColumn gdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"GD",courseTable,courseTableHeadersV));
            TableColumn nameCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"COURSE NAME",courseTable,courseTableHeadersV));
            TableColumn creditCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"CR",courseTable,courseTableHeadersV));
            TableColumn honorCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"HON",courseTable,courseTableHeadersV));
            TableColumn stdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"STD",courseTable,courseTableHeadersV));
            TableColumn semeCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SEM",courseTable,courseTableHeadersV));
            TableColumn pdsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PDS",courseTable,courseTableHeadersV));
            TableColumn grpCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"GRP",courseTable,courseTableHeadersV));
            TableColumn priorCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PRI",courseTable,courseTableHeadersV));
            TableColumn seqCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SEQ",courseTable,courseTableHeadersV));
            TableColumn pr3Col = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PR3",courseTable,courseTableHeadersV));
            TableColumn pr4Col = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"PR4",courseTable,courseTableHeadersV));
            TableColumn vcCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"VC",courseTable,courseTableHeadersV));
            TableColumn statecdCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"ST CD",courseTable,courseTableHeadersV));
            TableColumn statecrsCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"STATE COURSE",courseTable,courseTableHeadersV));
            TableColumn locnumCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"LOC NO",courseTable,courseTableHeadersV));
            TableColumn schCol = courseTable.getColumnModel().getColumn(getCourseTableColNumber(false,"SCH",courseTable,courseTableHeadersV));

//COMMENTS RECOMMENTS
            DefaultTableCellRenderer commsrend = new DefaultTableCellRenderer();
            commsrend.setToolTipText("comments from master schedule - recomments");
            commsCol.setCellRenderer(commsrend);

//COURSE GRADE COGDFROM
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText("course grade - cogdfrom");
            gdCol.setCellRenderer(rend1);

//COURSE NAME - LOCAL NAME COCORLOCAL
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText("course name - cocorlocal");
            nameCol.setCellRenderer(rend2);
//COURSE CREDIT COCREDIT
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText("course credit - cocredit");
            creditCol.setCellRenderer(rend3);
//COURSE HONORS COCOMM
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText("course honors/comm - cocomm");
            honorCol.setCellRenderer(rend4);
//COURSE STANDARD COSTD
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText("course standard field - costd");
            stdCol.setCellRenderer(rend5);
//NUMBER OF SEMESTERS COSEMESTERS
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText("course number of semesters - cosemesters");
            semeCol.setCellRenderer(rend6);
//NUMBER OF PERIODS COPERIODS
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText("course number of periods - coperiods");
            pdsCol.setCellRenderer(rend7);

//STATE COURSE CODE COCORCODE
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText("course state code - cocorcode");
            statecdCol.setCellRenderer(rend8);
//STATE COURSE NAME COCORSTATE
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText("course state course name - cocorstate");
            statecrsCol.setCellRenderer(rend9);

//SCHOOL LOCAL NUMBER COCORLOCALNUM
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            rend10.setToolTipText("course local number - cocorlocalnum");
            locnumCol.setCellRenderer(rend10);
//COURSE PRIORITY CODE COPREREQ1
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            rend11.setToolTipText("course priority code - coprereq1");
            priorCol.setCellRenderer(rend11);
//COURSE SEQUENCE CODE COPREREQ2
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            rend12.setToolTipText("course sequence code - coprereq2");
            seqCol.setCellRenderer(rend12);
//COURSE PREREQUISITE CODE COPREREQ3
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            rend13.setToolTipText("course prerequisite 3 - coprereq3");
            pr3Col.setCellRenderer(rend13);
//COURSE PREREQUISITE CODE COPREREQ4
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            rend14.setToolTipText("course prerequisite 4 - coprereq4");
            pr4Col.setCellRenderer(rend14);
//COURSE CATEGORY CODE COCATEGORY
            DefaultTableCellRenderer rend15 = new DefaultTableCellRenderer();
            rend15.setToolTipText("course category - cocategory");
            vcCol.setCellRenderer(rend15);

//GROUP CODE COGROUP
            DefaultTableCellRenderer rend16 = new DefaultTableCellRenderer();
            rend16.setToolTipText("course group code - cogroup");
            grpCol.setCellRenderer(rend16);

//SCHOOL NUMBER COSCHOOL
            DefaultTableCellRenderer rend17 = new DefaultTableCellRenderer();
            rend17.setToolTipText("course school number - coschool");
            schCol.setCellRenderer(rend17);

//SET COLUMN SIZES
            setCourseColumnSizes(widthsHM);
            courseScrollPanel.add(courseScrollPane);
            courseScrollPanel.revalidate();
            courseScrollPanel.repaint();
            courseScrollPanel.setVisible(true);
            courseScrollPane.setVisible(true);
            courseTable.setVisible(true);

        }catch (Exception e) {
            System.out.println("Exception is: " + e);
            String crserrmsgS = "Unable to create the course listing.\n\nERROR:\n\n" + e.toString();
            myDialog = new showDialog(thisPane, crserrmsgS, true);
        }//try
    }//void createCourseTable(Vector tablesInfoV){

}//class scCorReq
