package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.grades.grPostGradeMasterLogic;
import PamsCoreLib.misc.PamsColor;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener {

    private static String PROGRAM = "Post Grades Master";
    private static String commitGrades = "Commit Grades";
    private static String conductItemName = " Conduct Grades";
    private Cursor dCURSOR, wCURSOR;


    //////////////// JAVA LANGUAGE ITEMS /////////////////////////////////////////
    private JTextField  duplicateValue;
    private JTextArea cndctTxtArea;
    private JComboBox stand6wkC, stand9wkC, system4C;
    private BevelBorder bevLowBord;
    private EmptyBorder emptyBord;
    private JDialog duplicateDialog, cndctListDialg;
    private Container duplicatePane;
    private grStatusBar statusBar;							// Status line at bottom of screen
    private JTable listTable;
    private grListModel tableModel;							// Data for calculating student grades
    private Vector buttonVector;							// Vector of check boxes used to select grade columns
    private Object oldValue;								// Used for old recorded value in grade box
    private String querystrSQL, schoolNumber, schoolYear, districtNumber,
            headerName, scheduleType, gradeFrom4x4, gradeThru4x4, gradeFrom6wk,
            gradeThru6wk, gradeFrom9wk, gradeThru9wk;
    private JCheckBox calcOnAll, isReportCardMode;						// toggle for which logic to run in grPostGradeMasterLogic
    private boolean isEight, isFour, isSix,
            isNine, massCalc, calcOnPartial;
    private Master master;
    private DataLink dLink;
    private ResultSet rs;
    private String Permit;									// access control
    private String header;
    private GradeManager gm;
    public HashMap gradeMap;
    private String pass_WD;					// used to retrieve the password from manager id dialog

    public void loadGradingPeriods() {
        querystrSQL = "select swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool,swyear," +
                "recnum from switches where swyear = '"+schoolYear+
                "' and swdistrict = '"+districtNumber+"' and swschool = '" +schoolNumber+
                "' and swrectype='03' order by swschool,swgpgdthru";

        isEight = false;
        isFour = false;
        isSix = false;
        isNine = false;

        try {
            if(DEBUG()) System.out.println(querystrSQL);
            rs = dLink.executeQuery(querystrSQL,false);
            while (rs.next()) {
                scheduleType = rs.getString("swgpschedtype");
                scheduleType = (scheduleType != null) ? scheduleType.trim() : "";
                if(scheduleType.equals("")) {
                    showErrorDialog("Switches - RecordType 03",
                            "Please check your SWITCHES - GRADING PERIODS tab for blank or false records.");
                }
                if(scheduleType.equals("4")) {
                    system4C.removeAllItems();
                    isFour = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    system4C.addItem("None");
                    system4C.addItem("P1 First MarkPrd");
                    system4C.addItem("E1 First MarkPrd Exam");
                    system4C.addItem("S1 First 4x4 Term");
                    system4C.addItem("P2 Second MarkPrd");
                    system4C.addItem("E2 Second MarkPrd Exam");
                    system4C.addItem("S2 Second 4x4 Term");
                    system4C.addItem("F1 First Final");
                    system4C.addItem("P3 Third MarkPrd");
                    system4C.addItem("E3 Third MarkPrd Exam");
                    system4C.addItem("S3 Third 4x4 Term");
                    system4C.addItem("P4 Fourth MarkPrd");
                    system4C.addItem("E4 Fourth MarkPrd Exam");
                    system4C.addItem("S4 Fourth 4x4 Term");
                    system4C.addItem("F2 Second Final");
                }
                else if(scheduleType.equals("8")) {
                    system4C.removeAllItems();
                    isEight = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    system4C.addItem("None");
                    system4C.addItem("P1 First MarkPrd");
                    system4C.addItem("P2 Second MarkPrd");
                    system4C.addItem("E1 First Sem Exam");
                    system4C.addItem("S1 First 4x4 Term");
                    system4C.addItem("P3 Third MarkPrd");
                    system4C.addItem("P4 Fourth MarkPrd");
                    system4C.addItem("E2 Second Sem Exam");
                    system4C.addItem("S2 Second 4x4 Term");
                    system4C.addItem("F1 First Final");
                    system4C.addItem("P5 Fifth MarkPrd");
                    system4C.addItem("P6 Sixth MarkPrd");
                    system4C.addItem("E3 Third Sem Exam");
                    system4C.addItem("S3 Third 4x4 Term");
                    system4C.addItem("P7 Seventh MarkPrd");
                    system4C.addItem("P8 Eight MarkPrd");
                    system4C.addItem("E4 Fourth Sem Exam");
                    system4C.addItem("S4 Fourth 4x4 Term");
                    system4C.addItem("F2 Second Final");
                }
                else if(scheduleType.equals("6")) {
                    stand6wkC.removeAllItems();
                    isSix= true;
                    gradeFrom6wk = rs.getString("swgpgdfrom");
                    gradeThru6wk = rs.getString("swgpgdthru");
                    stand6wkC.addItem("None");
                    stand6wkC.addItem("P1 First 6 Weeks");
                    stand6wkC.addItem("P2 Second 6 Weeks");
                    stand6wkC.addItem("P3 Third 6 Weeks");
                    stand6wkC.addItem("E1 First Sem Exam");
                    stand6wkC.addItem("S1 First Semester");
                    stand6wkC.addItem("P4 Fourth 6 Weeks");
                    stand6wkC.addItem("P5 Fifth 6 Weeks");
                    stand6wkC.addItem("P6 Sixth 6 Weeks");
                    stand6wkC.addItem("E2 Second Sem Exam");
                    stand6wkC.addItem("S2 Second Semester");
                    stand6wkC.addItem("F1 Final");
                }
                else if(scheduleType.equals("9")) {
                    stand9wkC.removeAllItems();
                    isNine = true;
                    gradeFrom9wk = rs.getString("swgpgdfrom");
                    gradeThru9wk = rs.getString("swgpgdthru");
                    stand9wkC.addItem("None");
                    stand9wkC.addItem("P1 First 9 Weeks");
                    stand9wkC.addItem("P2 Second 9 Weeks");
                    stand9wkC.addItem("E1 First Sem Exam");
                    stand9wkC.addItem("S1 First Semester");
                    stand9wkC.addItem("P3 Third 9 Weeks");
                    stand9wkC.addItem("P4 Fourth 9 Weeks");
                    stand9wkC.addItem("E2 Second Sem Exam");
                    stand9wkC.addItem("S2 Second Semester");
                    stand9wkC.addItem("F1 Final");
                }
            }
            if (!isFour & !isEight) {system4C.addItem("None");}
            if (!isSix) {stand6wkC.addItem("None");}
            if (!isNine) {stand9wkC.addItem("None");}
            rs.close();
        }
        catch (SQLException e) {System.out.println("SQL Exception: " + e);}
    }

    public void loadAuthDialog(){

        JComboBox passwordC = ComboLoader("grrpttab");
        String pw = "";
        int x = passwordC.getItemCount();

        for(int i = 0; i < x; i++){
            pw = (String) passwordC.getItemAt(i);
            if(pw.indexOf("grPostGrades") > 0) break;
        }

        pw = pw.substring(pw.lastIndexOf("*") + 1,pw.length());
        pw = pw.trim();

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new grAuthScreen(this,"Please Sign In",true,pw);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    ////////////////////////////////////////////////////////////
    public void tableChanged(TableModelEvent e) {
        int row = e.getFirstRow();
        int column = e.getColumn();

        // Only grade columns up to the credit-unit columns are handled;
        // any other change passes through without entering the logic.
        if((column >= 0) && (column <= tableModel.getColumnCount() - 4)){

            header = tableModel.getColumnName(column);

            if(header.equals("CUP") | header.equals("CUE") | header.equals("GD"))
                return;
            else {
                studentRecord stu = tableModel.getStudentAt(row);
                gradeRecord grade = tableModel.getGrade(row,column);

                // Only period and exam grades can be locked.
                boolean gdUpdated = grade.getRecordType().equals("P") | grade.getRecordType().equals("E");
                if (gdUpdated & !grade.getRecordDate().isEmpty()) {
                    if (gm.isLockedGrade(com.belbetec.PamsDataTypes.Util.StringUtil.parseSqlDate(grade.getRecordDate(),"yyyy-MM-dd"))) {
                        showPasswordBox();
                        if(!pass_WD.equalsIgnoreCase(gm.getLockedPwd())) {
                            showPermissionDialog();
                            grade.setAdjustedValue(oldValue.toString());
                        }
                    }
                }
                commitGrades(row, stu);

                if (!massCalc) {
                    int cupIndex = tableModel.getColumnCount() - 4;
                    tableModel.setValueAt(
                            gm.getCUEarned(stu.getStsidno()),
                            row, // row
                            cupIndex + 1 // col
                    );

                    tableModel.setValueAt(
                            gm.getCUPursued(),
                            row, // row
                            cupIndex // col
                    );
                }
            }
        }
        else return;
    }

    private void commitGrades(int row, studentRecord student) {
        HashMap param = new HashMap();
        param.put("cat","Grades");
        param.put("prog",PROGRAM);
        param.put("program","(PGM)");
        param.put("version",getVersion());
        param.put("permissions",Permit);
        param.put("year",schoolYear);
        param.put("district",districtNumber);
        param.put("school",schoolNumber);
        param.put("section",getSelectedSection());
        param.put("gradecalc",calcOnAll.isSelected() ? "ALL Marking Period Grades Within Semester." : "");
        param.put("calcOnPartial", String.valueOf(calcOnPartial));
        param.put("mode","commitGrades");
        param.put("reportmode", "Report Card Mode");
        param.put("gradeMap", gradeMap);
        param.put("student", student);

        if(isReportCardMode.isSelected()) {
            if(DEBUG())System.out.println("Calculate Semester/Final grades");
            param.put("reportmode", "Report Card Mode");
        }
        else
            param.put("reportmode", "Progress Report Mode");
        PamsData result = grPostGradeMasterLogic.getData(Master.getConnection(),param,master.getSA());

        try {
            if(result == null) {
                showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-1");
            }
            else {
                result.beforeFirst();
                while(result.next()) {
                    Vector v = result.getRow();
                    if(v.elementAt(0).toString().equals("messagePD")) {
                        PamsData messagePD = (PamsData)v.elementAt(1);
                        try {
                            messagePD.beforeFirst();
                            StringBuffer messageSB = new StringBuffer();
                            while(messagePD.next()) {
                                String tStr = formatData(messagePD.getRow().elementAt(0),"");
                                if(!tStr.isEmpty())
                                    messageSB.append(tStr+"<P>");
                            }
                            if(messageSB.length() > 0)
                                showErrorDialog("Message", messageSB.toString());
                        }
                        catch(Exception ex) {
                            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-2: \n" +
                                                                    ex.getMessage());
                        }
                    }
                    else if(v.elementAt(0).toString().equals("gradeMap")) {
                        try {
                            int r = listTable.getSelectedRow();
                            int c = listTable.getSelectedColumn();
                            gradeMap.putAll((HashMap)v.elementAt(1));
                            tableModel.gradeMap = gradeMap;

                            tableModel.commitGrades(row);
                            try {
                                listTable.setRowSelectionInterval(r, r);
                                listTable.setColumnSelectionInterval(c, c);
                            }
                            catch(Exception exc) { }
                        }
                        catch(Exception ex) {
                            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-3: \n" +
                                                                    ex.getMessage());     ex.printStackTrace();

                        }
                    }
                    else
                        showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-4 PamsData: " +
                                v.elementAt(0).toString());
                }
            }
        }
        catch(Exception ex) {
            showErrorDialog("Error", "Failure in grPostGrades.commitGrades()-0: " + ex.getMessage());
        }
    }

    //////////////////////////////////////////////////////////
    //  getComments()
    //  Description:  Gets the row, column of the selected cell
    //                and records this data in
    //                'oldValue' for the oncoming tableChanged()
    //                method.  Also records the header name
    //                of the column and shows the grade's
    //                comments in the status bar.
    //
    public void getComments() {

        int r = listTable.getSelectedRow();
        int c = listTable.getSelectedColumn();
        oldValue = listTable.getValueAt(r,c);
        headerName = (listTable.getColumnName(c)).trim();

        studentRecord stu = tableModel.getStudentAt(r);
        gradeRecord g;
        try {
            g = tableModel.getGrade(r, c);
        }
        catch(ClassCastException cce) {
            statusBar.setText(stu.getFullName() + "  #" + stu.getStsidno() + "   " + headerName);
            return;
        }

        if(!g.getRecordType().equals("P")) {
            statusBar.setText(stu.getFullName() + "  #" + stu.getStsidno() + "   " + headerName);
        }
        else {
            statusBar.setText("<html>" + stu.getFullName() + "&nbsp;&nbsp;#" + stu.getStsidno() +
                    "&nbsp;&nbsp;&nbsp;" +
                    headerName + conductItemName + "&nbsp;&nbsp;&nbsp;" + "C1:<FONT COLOR='blue'>" +
                    g.getComment1() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C2:<FONT COLOR='blue'>" + g.getComment2() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C3:<FONT COLOR='blue'>" + g.getComment3() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C4:<FONT COLOR='blue'>" + g.getComment4() + "</FONT>" +
                    "&nbsp;&nbsp;&nbsp;C5:<FONT COLOR='blue'>" + g.getComment5() + "</FONT>" +
                    "</html>");

        }
    }

    ///////////////////////////////////////////////////////////
    //  Shows the master conduct/comment list
    public void getCndctListDialg() {

        JScrollPane scrollPane = new JScrollPane(cndctTxtArea);

        cndctTxtArea.setBackground(PamsColor.YELLOW);
        cndctTxtArea.setFont(new Font("Courier New",Font.BOLD,14));
        cndctTxtArea.setWrapStyleWord(false);
        cndctTxtArea.setEditable(false);

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBackground(PamsColor.DK_PANEL);
        centerPane.setBorder(new CompoundBorder(emptyBord, bevLowBord));
        centerPane.add("Center",scrollPane);

        JPanel buttonPane = new JPanel(new FlowLayout());
        UIButton printButt = new UIButton("PRINT");
        UIButton closeButt = new UIButton("CLOSE");

        printButt.setMnemonic('p');
        closeButt.setMnemonic('c');

        buttonPane.setBackground(PamsColor.YELLOW);
        buttonPane.setBorder(bevLowBord);
        buttonPane.add(printButt);
        buttonPane.add(closeButt);

        printButt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actevt)  {
                setCursor(wCURSOR);
                new grPrintMstrCndctLst(cndctTxtArea.getText());
                setCursor(dCURSOR);
            }
        });

        closeButt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actevt)  {
                cndctListDialg.dispose();
            }
        });

        JPanel mainPane = new JPanel(new BorderLayout());

        mainPane.setBackground(PamsColor.DK_PANEL);
        mainPane.add("Center",centerPane);
        mainPane.add("South",buttonPane);

        Dimension frameSize = getSize();
        Point loc = getLocation();

        cndctListDialg.setTitle("Master Conduct/Comment List");
        cndctListDialg.setContentPane(mainPane);
        cndctListDialg.setSize(325,450);
        Dimension cndctDialgSize = cndctListDialg.getSize();

        getIntro("grade_comments");

        cndctListDialg.setLocation((frameSize.width - cndctDialgSize.width)/2 + loc.x,(frameSize.height - cndctDialgSize.height)/2 + loc.y);
        cndctListDialg.setVisible(true);
    }

    public void getIntro(String code) {
        StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code,1);
        Enumeration enumE = vec.elements();
        while(enumE.hasMoreElements()) {
            info.append((enumE.nextElement()).toString()+"\n");
        }
        cndctTxtArea.setText(info.toString());
        cndctTxtArea.setCaretPosition(0);
    }

    ////////////////////////////////////////////////////
    //  GUI for applying duplicate grades
    public void getDuplicateDialog() {

        setCursor(wCURSOR);

        duplicatePane.removeAll();
        buttonVector.clear();

        duplicateDialog.setTitle("Duplicating Grades ...");

        duplicatePane.setLayout(new BoxLayout(duplicatePane, BoxLayout.Y_AXIS));
        duplicatePane.setBackground(PamsColor.YELLOW);

        Box selBox  = new Box(BoxLayout.Y_AXIS);
        Box topBox  = new Box(BoxLayout.X_AXIS);
        topBox.setBackground(PamsColor.COL_GREEN);

        ScrollPane selPane  = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

        int colCount = listTable.getColumnCount() - 4;

        for(int i = 3; i < colCount; i++) {
            String name = listTable.getColumnName(i);
            if(name.indexOf("E") > -1)
                name += " Exam Grade";
            else if(name.indexOf("S") > -1)
                name += " Semester Grade";
            else if(name.indexOf("F") > -1)
                name += " Final Grade";
            else
                name += " Marking Period";
            selBox.add(createJCheckBox(name, i));
        }

        selPane.add(selBox);
        selPane.setSize(225, 300);

        topBox.add(Box.createHorizontalStrut(10));
        topBox.add(selPane);
        topBox.add(Box.createHorizontalGlue());
        duplicatePane.add(topBox);

        duplicateValue = new JTextField("");
        Box valBox = new Box(BoxLayout.X_AXIS);
        valBox.add(new JLabel("    Enter Grade Value:  "));
        valBox.add(duplicateValue);
        valBox.add(new JLabel("                        "));
        duplicatePane.add(valBox);

        Box buttonBox = new Box(BoxLayout.X_AXIS);
        UIButton selectButton = new UIButton("Select All");

        selectButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                selectButton_actionPerformed(e);
            }
        });
        buttonBox.add(selectButton);

        UIButton applyButton = new UIButton("Duplicate");

        applyButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                applyButton_actionPerformed(e);
            }
        });
        buttonBox.add(applyButton);

        UIButton cancelButton = new UIButton("Cancel");

        cancelButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                cancelButton_actionPerformed(e);
            }
        });
        buttonBox.add(cancelButton);

        duplicatePane.add(buttonBox);
        duplicateDialog.pack();
        duplicateDialog.setVisible(true);

        setCursor(dCURSOR);
    }

    //////////////////////////////////////////////////
    //  Creates a column check box and records it in buttonVector
    private JCheckBox createJCheckBox(String name, int num){

        JCheckBox button = new JCheckBox(name);
        button.setBackground(PamsColor.COL_GREEN);
        button.setActionCommand(String.valueOf(num));
        buttonVector.add(button);
        return button;
    }

    /////////////////////////////////////////////////
    //
    private void selectButton_actionPerformed(ActionEvent e){

        Enumeration enumE = buttonVector.elements();
        while(enumE.hasMoreElements()){
            JCheckBox cb = (JCheckBox) (enumE.nextElement());
            cb.setSelected(true);
        }
    }

    /////////////////////////////////////////////////
    //
    private void applyButton_actionPerformed(ActionEvent e){
        applyDuplication();
        duplicateDialog.setVisible(false);
        duplicateDialog.dispose();
    }

    //////////////////////////////////////////////////
    //
    private void cancelButton_actionPerformed(ActionEvent e){
        duplicateDialog.setVisible(false);
        duplicateDialog.dispose();
    }

}
