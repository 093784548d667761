package pams.grades;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.grGradeValidator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscSchoolList;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener {

    private JTextField setupMassCalcschT;
    private JTextField setupMassCalcGradeT;
    private JComboBox setupMassCalcdisC;
    private JTextField duplicateValue;
    private JComboBox setupMassCalcYearB;
    private UIButton setupMassCalcOkB;

    private grDetailedComboBox teacherCB;
    private grDetailedComboBox coursesCB;

    private JDialog setupMassCalcD;
    private grStatusBar statusBar;
    private JTable listTable;
    private grListModel tableModel;
    private Master master;
    private Vector buttonVector;

    private int screenHeight;
    private int screenWidth;
    private String Permit;
    private String schoolNumber;
    private String schoolYear;
    private String districtNumber;

    private JCheckBox termCheckBox1;
    private JCheckBox termMassCalcCheckBox1;
    private JCheckBox termCheckBox2;
    private JCheckBox termMassCalcCheckBox2;
    private JCheckBox termCheckBox3;
    private JCheckBox termMassCalcCheckBox3;
    private JCheckBox termCheckBox4;
    private JCheckBox termMassCalcCheckBox4;
    private JCheckBox termCheckBox5;
    private JCheckBox termMassCalcCheckBox5;
    private JCheckBox termCheckBox6;
    private JCheckBox termMassCalcCheckBox6;
    private JCheckBox termCheckBox7;
    private JCheckBox termMassCalcCheckBox7;
    private JCheckBox termCheckBox8;
    private JCheckBox termMassCalcCheckBox8;

    private JCheckBox calcOnAll;
    private JCheckBox calcOnLast;
    private JCheckBox calcMassCalcOnAll;
    private JCheckBox calcMassCalcOnLast;

    private JCheckBox isProgressReportMode;
    private JCheckBox showDropsCBox;

    private boolean isEight;
    private boolean isFour;

    private boolean setupMassCalcOpen = false;
    private boolean massCalc = false;
    private boolean calcOnPartial = false;

    private String header;

    // INDICATES A DUPLICATION SHOULD BE ABORTED
    private boolean abortDuplicate = false;

    // CONTAINS GRADE STRUCTURES
    public HashMap gradeMap;

    private grGradeValidator gradeValidator;

    //APPLIES SELECTED GRADE TO SELECTED MARKING PERIODS
    private void applyDuplication() {
        // The last four table columns are not marking periods, so they are left out of the count.
        int cols=listTable.getColumnCount()-4;
        int rows=listTable.getRowCount();

        abortDuplicate=false;
        boolean selected[] = new boolean[cols];

        //  THIS STRUCTURE REPRESENTS THE DUPLICATED GRADE
        String dupvalue = duplicateValue.getText();

        // VALIDATE THE GRADE TO BE DUPLICATED
        String value = "";
        gradeValidator.validateGrade(header, dupvalue);
        if(gradeValidator.isValidGrade())
            value = gradeValidator.getValue() + gradeValidator.getOverride() + gradeValidator.getViolation();

        PamsData messagePD = gradeValidator.getMessage();
        try{
        // Every message the validator returns is shown, including warnings on a valid grade. The
        // validity check comes only after all of them.
        messagePD.beforeFirst();
        while(messagePD.next()){
            String  title           = messagePD.getString("title");
            String  message         = messagePD.getString("message");
            showErrorDialog(title, message);
        }
        }
        catch(Exception e){
            // If reading the messages fails, nothing is duplicated, even when the grade itself
            // passed validation.
            showErrorDialog("Grade Validation Error", "Failure in grPostGrades.applyDuplication(): \n"+e.getMessage());
            return;
        }
        if(!gradeValidator.isValidGrade())
            return;


        Enumeration enumE = buttonVector.elements();
        // Columns 0 and 1 are never selected. Java already starts a boolean array as false, so
        // this line changes nothing.
        selected[1]=false; selected[0]=false;

        // VISUAL COUNTER COMPONENTS
        int count = 0;
        // The progress dialog is centered on this frame using its fixed 300 by 100 size.
        JDialog progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300,100);
        Dimension frmSize = this.getSize();
        progressD.setLocation((frmSize.width - 300)/2, (frmSize.height-100)/2);
        JPanel mainP = new JPanel(new BorderLayout());
                    pcon.add(mainP,BorderLayout.CENTER);
        JPanel countP = new JPanel(new GridLayout(2,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        JProgressBar pbar= new JProgressBar();
                     pbar.setMinimum(0);
                     pbar.setMaximum((cols-2)*rows);
        JLabel countL = new JLabel();
        JLabel totalL = new JLabel(""+(cols*rows));
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        countP.add(count1P);
        countP.add(pbar);
        mainP.add(countP,BorderLayout.CENTER);
        progressD.setVisible(true);

        //  SETS SELECTED TO BOOLEAN ARRAY
        for (int i=3; i<cols; i++){
            // Runs out of boxes before running out of columns, so duplication stops here and
            // nothing is written or committed.
            if (enumE.hasMoreElements()){
                JCheckBox cb=(JCheckBox)enumE.nextElement();
                selected[i]=cb.isSelected();
            }
            else
                return;
        }

        int times=0;
        for (int colIndex=3; colIndex<cols; colIndex++)
            if (abortDuplicate)  // STOP IF DUPLICATION IS ABORTED
                break;
            else
                for (int rowIndex=0; rowIndex<rows; rowIndex++)
                    if (abortDuplicate)
                            break;
                    else {
                        // UPDATE COUNTER
                        count++;
                        countL.setText(Integer.toString(count));
                        pbar.setValue(count);
                        // Painting by hand keeps the dialog current while this loop holds the
                        // event thread.
                        progressD.paint(progressD.getGraphics());
                        pbar.setStringPainted(true);

                        // Every row of every column past the first three still moves the counter,
                        // but only checked columns get the new value.
                        if (selected[colIndex]){  // ONLY CHECKED COLUMNS
                            studentRecord student = tableModel.getStudentAt(rowIndex);

                            // Grade records are keyed by the student id, a hyphen and the column
                            // name, so a renamed column finds no record in gradeMap.
                            gradeRecord grade = (gradeRecord)gradeMap.get(student.getStsidno()+"-"+ tableModel.getColumnName(colIndex));

                            // The same validated value goes to every selected cell. The count is
                            // shown in the status bar after each one.
                            grade.setAdjustedValue(value.toString());

                            if (abortDuplicate)
                                break;
                            times++;
                            statusBar.setText("Total grades duplicated: " + times);
                        }
                    }

        progressD.dispose();
        // Changes are only kept in gradeMap until this commit, and it runs even if duplication was
        // aborted partway.
        this.getData("commitGrades");
    }

    // THIS METHOD COMMITS ABSENT GRADES FOR THE CURRENT SELECTION
    private void recalc() {
        // Only the "RW" permit may commit calculated grades. Any other value shows the permission
        // dialog instead.
        if (!Permit.equals("RW")) {
            this.showPermissionDialog();
            return;
        }
        // No calculation runs in progress report mode or while dropped students are shown. Each
        // case returns before the progress dialog is built.
        if(isProgressReportMode.isSelected() ){
            showErrorDialog("Progress Report Status","Semester/Final Grades Are Not Calculated");
            return;
        }

        if(showDropsCBox.isSelected()){
            showErrorDialog("Show Dropped Students Selected", "Grades Can Not Be Calculated With "+
                                            "Dropped Students Displayed.");
            return;
        }

        // GET THE TOTAL NUMBER OF COLUMS AND ROWS IN THE TABLE
        int cols=listTable.getColumnCount() - 5;
        int rows=listTable.getRowCount();

        // VISUAL COUNTER COMPONENTS
        int count = 0;
        JDialog progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300,100);
        Dimension frmSize = this.getSize();
        progressD.setLocation((frmSize.width - 300)/2, (frmSize.height-100)/2);
        JPanel mainP = new JPanel(new BorderLayout());
                    pcon.add(mainP,BorderLayout.CENTER);
        JPanel countP = new JPanel(new GridLayout(2,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        JProgressBar pbar= new JProgressBar();
                     pbar.setMinimum(0);
                     pbar.setMaximum(rows);
        JLabel countL = new JLabel();
        JLabel totalL = new JLabel(""+(rows));
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        countP.add(count1P);
        countP.add(pbar);
        mainP.add(countP,BorderLayout.CENTER);
        progressD.setVisible(true);

        // LOOPS THROUGH ALL ROWS IN LIST TABLE
        String val = "";
        for (int rowIndex=0; rowIndex < rows; rowIndex++) {

            // UPDATE COUNTER
            count++;
            countL.setText(Integer.toString(count));
            pbar.setValue(count);
            progressD.paint(progressD.getGraphics());
            pbar.setStringPainted(true);

            // THIS LINE REPRESENTS THE CELL VALUE OF THE CALCULATED COLUMN
            val=listTable.getValueAt(rowIndex,cols).toString().trim();

            // SET THE GRADE IF THE FIELD IS EMPTY OR NOT ALL UPPER CASE
            if (val.isEmpty() | !val.equals(val.toUpperCase())){
                studentRecord student = tableModel.getStudentAt(rowIndex);
                gradeRecord grade = (gradeRecord)gradeMap.get(student.getStsidno()+"-"+ tableModel.getColumnName(cols));
                grade.setAdjustedValue(val);
            }
            statusBar.setText("Total Students: " + count);
        }

        progressD.dispose();
        this.getData("commitGrades");
    }

    // THIS METHOD SETS UP THE MASS CALC SCREEN
    private void massCalc(){

        if(isProgressReportMode.isSelected() ){
            showErrorDialog("Progress Report Status","Semester/Final Grades Are Not Calculated");
            return;
        }

        // The dialog is built only once. Later calls reset the teacher and course pickers to row 0
        // and show the same dialog again, so the listeners below are never added twice.
        if (setupMassCalcOpen) {
            teacherCB.setSelectedRowItem(0);
            teacherCB.setSelectedIndex(0);

            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);

            this.setupMassCalcD.setVisible(true);
            return;
        }

        // Closing hides the dialog rather than disposing it, which keeps it ready to reuse on the
        // next call.
        setupMassCalcD.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        setupMassCalcOpen = true;

        // CREATE THE PRMARY CONTAINER
        Container sd = this.setupMassCalcD.getContentPane();
        // The grid has eleven rows, one for each component added to sd below. Changing that list
        // means changing this count.
        sd.setLayout(new GridLayout(11,1));
        sd.setBackground(PamsColor.DK_PANEL);
            // ROW 1 - YEAR SELECTION

        JPanel setupPanel = new JPanel(new GridLayout(1,2));
            // ROW 2 - SCHOOL, DISTRICT
        JPanel schdisPanel = new JPanel(new GridLayout(1,4));
            // ROW 3 - GRADES
        JPanel gradePanel = new JPanel(new GridLayout(1,2));
            // ROW 4 - DISPLAY A - BANNER
        JPanel row1Panel = new JPanel(new FlowLayout());
            // ROW 5 - DISPLAY A - CHECKBOXES
        JPanel row2Panel = new JPanel(new GridLayout(1,6));
            // ROW 6 - DISPLAY B - BANNER
        JPanel row3Panel = new JPanel(new FlowLayout());
            // ROW 7 - DISPLAY B - CHECKBOXES
        JPanel row4Panel = new JPanel(new GridLayout(1,4));
            // ROW 8 - SEMESTER CALC REQUIREMENTS - BANNER
        JPanel semACalcPanel = new JPanel(new FlowLayout());
        JPanel semBCalcPanel = new JPanel(new FlowLayout());
        JPanel semCCalcPanel = new JPanel(new FlowLayout());

        setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        schdisPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // These are the fixed dialog sizes. They also set where the dialog sits near the bottom
        // right of the screen.
        int height = 358;
        int width  = 360;

        //CREATES NEW YEAR COMBOBOX TO BE USED IN SETUP DIALOG
        setupMassCalcYearB = this.getYears();
        setupMassCalcYearB.setEditable(true);
        setupMassCalcYearB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The typed or chosen year replaces the frame-wide schoolYear right away, before
                // OK is pressed, so later lookups use it too.
                schoolYear = (String) setupMassCalcYearB.getSelectedItem();

            }
        });

        setupPanel.add(new PAMSLabel("Year to Search"));
        setupPanel.add(setupMassCalcYearB);

        setupMassCalcdisC = this.getDistricts();


        //SETS UP THE SCHOOL FIELD TO BE USED ON SETUP DIALOG
        setupMassCalcschT.setText(this.schoolNumber);
        setupMassCalcschT.addMouseListener(
            new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    // The school list is filtered by the year and district chosen in this dialog,
                    // not the frame's own values.
                    miscSchoolList msl = new miscSchoolList(master,  setupMassCalcD,
                                                            setupMassCalcYearB.getSelectedItem().toString(),
                                                            setupMassCalcdisC.getSelectedItem().toString(), true);
                    setupMassCalcschT.setText(msl.getString());
                }
            }
        );
        // The school and grade fields are read-only and can only be filled through their pickers.
        setupMassCalcschT.setEditable(false);

        schdisPanel.add(new PAMSLabel("School"));
        schdisPanel.add(setupMassCalcschT);
        schdisPanel.add(new PAMSLabel("District"));
        schdisPanel.add(setupMassCalcdisC);

        setupPanel.setBackground(PamsColor.DK_PANEL);
        setupMassCalcD.setBackground(PamsColor.DK_PANEL);
        schdisPanel.setBackground(PamsColor.DK_PANEL);
        gradePanel.setBackground(PamsColor.DK_PANEL);

        //ADDS GRADE PICKER FIELD TO SETUP SCREEN
        setupMassCalcGradeT.addMouseListener(
            new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    new SetupValue();
                    PamsData grades = SetupValue.getGrades();
                    UIListPicker lp = new UIListPicker(grPostGrades.this, "Grade Selection", grades, false, true);
                        setupMassCalcGradeT.setText(lp.getString());
                }
            }
        );
        setupMassCalcGradeT.setEditable(false);
        gradePanel.add(new PAMSLabel("Grade"));
        gradePanel.add(setupMassCalcGradeT);


        // CREATE BUTTON GROUPS TO ENSURE ONLY ONE IS CHOSEN
        ButtonGroup buttonGroup = new ButtonGroup();
                    buttonGroup.add(termMassCalcCheckBox1);
                    buttonGroup.add(termMassCalcCheckBox2);
                    buttonGroup.add(termMassCalcCheckBox3);
                    buttonGroup.add(termMassCalcCheckBox4);
                    buttonGroup.add(termMassCalcCheckBox5);

        ButtonGroup buttonGroup2 = new ButtonGroup();
                    buttonGroup2.add(termMassCalcCheckBox6);
                    buttonGroup2.add(termMassCalcCheckBox7);
                    buttonGroup2.add(termMassCalcCheckBox8);

        // ADD THE CHECKBOXES AND APPEARANCE

        termMassCalcCheckBox1.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox2.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox3.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox4.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox5.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox6.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox7.setForeground(PamsColor.BLACK);
        termMassCalcCheckBox8.setForeground(PamsColor.BLACK);

        termMassCalcCheckBox1.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox2.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox3.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox4.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox5.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox6.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox7.setBackground(PamsColor.YELLOW);
        termMassCalcCheckBox8.setBackground(PamsColor.YELLOW);

        row2Panel.add(new PAMSLabel("Display","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row2Panel.add(termMassCalcCheckBox1);
        row2Panel.add(termMassCalcCheckBox2);
        row2Panel.add(termMassCalcCheckBox3);
        row2Panel.add(termMassCalcCheckBox4);
        row2Panel.add(termMassCalcCheckBox5);

        row4Panel.add(new PAMSLabel("Display","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row4Panel.add(termMassCalcCheckBox6);
        row4Panel.add(termMassCalcCheckBox7);
        row4Panel.add(termMassCalcCheckBox8);

        // SELECT DEFAULT CHECKBOXES
        termMassCalcCheckBox1.setSelected(termCheckBox1.isSelected());
        termMassCalcCheckBox2.setSelected(termCheckBox2.isSelected());
        termMassCalcCheckBox3.setSelected(termCheckBox3.isSelected());
        termMassCalcCheckBox4.setSelected(termCheckBox4.isSelected());
        termMassCalcCheckBox5.setSelected(termCheckBox5.isSelected());
        termMassCalcCheckBox6.setSelected(termCheckBox6.isSelected());
        termMassCalcCheckBox7.setSelected(termCheckBox7.isSelected());
        termMassCalcCheckBox8.setSelected(termCheckBox8.isSelected());

        row1Panel.setBackground(PamsColor.YELLOW);
        row2Panel.setBackground(PamsColor.YELLOW);
        row3Panel.setBackground(PamsColor.YELLOW);
        row4Panel.setBackground(PamsColor.YELLOW);

        row1Panel.add(new PAMSLabel("4x4 Semester To Display Scheduled Students","",false,false,PamsColor.BLACK,PamsColor.YELLOW));
        row3Panel.add(new PAMSLabel("2x8 Semester To Display Scheduled Students","",false,false,PamsColor.BLACK,PamsColor.YELLOW));

        calcMassCalcOnAll  = new JCheckBox("ALL Marking Period Grades Within Semester.");
        calcMassCalcOnLast = new JCheckBox("LAST Marking Period Grade Within Semester.");
        calcMassCalcOnAll.setSelected(calcOnAll.isSelected());
        calcMassCalcOnAll.setSelected(calcOnLast.isSelected());

        ButtonGroup buttonGroup3 = new ButtonGroup();
                    buttonGroup3.add(calcMassCalcOnAll);
                    buttonGroup3.add(calcMassCalcOnLast);

        semACalcPanel.setBackground(PamsColor.COL_GREEN);
        semACalcPanel.add(new PAMSLabel("Semester Grade Calculation Requires:","",false,false,PamsColor.BLACK,PamsColor.YELLOW));

        semBCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcMassCalcOnAll.setForeground(PamsColor.BLACK);
        calcMassCalcOnAll.setBackground(PamsColor.COL_GREEN);
        // Because the two boxes share a button group, selecting ALL here clears LAST, so ALL is
        // always the starting choice.
        calcMassCalcOnAll.setSelected(true);
        semBCalcPanel.add(calcMassCalcOnAll);

        semCCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcMassCalcOnLast.setForeground(PamsColor.BLACK);
        calcMassCalcOnLast.setBackground(PamsColor.COL_GREEN);
        semCCalcPanel.add(calcMassCalcOnLast);

        // SET THE CONTENT PANE SIZE AND MAKE VISIBLE

        this.setupMassCalcD.setSize(new Dimension(width,height));
        this.setupMassCalcD.setBackground(PamsColor.DK_PANEL);
        this.setupMassCalcD.setTitle("Mass Calc Sem/Final Grades Setup");
        this.setupMassCalcD.setLocation(screenWidth-width-5, screenHeight-height-40);

        // ADD THE OK BUTTON AND DISPLAY PANELS
        setupMassCalcOkB = new UIButton("OK");
        setupMassCalcOkB.setBackground(PamsColor.DK_PANEL);

        sd.add(setupPanel);
        sd.add(schdisPanel);
        sd.add(gradePanel);
        sd.add(row1Panel);
        sd.add(row2Panel);
        sd.add(row3Panel);
        sd.add(row4Panel);
        sd.add(semACalcPanel);
        sd.add(semBCalcPanel);
        sd.add(semCCalcPanel);
        sd.add(setupMassCalcOkB);

        //DEFINE THE OK BUTTON ACTION
        setupMassCalcOkB.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    // ALLOWS USER TO GENERATE FINAL GRADES BASED ON AVAILABLE GRADES
                    if(districtNumber.equals("057")){
                        try{
                            int response = JOptionPane.showConfirmDialog(null,
                                                            "By Default The Final Grades Are Generated Only When All The Required Grades \n"+
                                                            "Are Posted.  You May Opt To Generate Final Grades Based On Available Grades\n"+
                                                            "This Feature Is Intended To Compute Final Grades Based Available Grades At\n"+
                                                            "The End Of The School Year.\n\n"+
                                                            "Choose 'YES' To Generate Final Grades Based On Available Grades\n"+
                                                            "Choose 'NO' To Generate Default Final Grades Based On Required Grades",
                                                            "Generate Final Grades?", JOptionPane.YES_NO_OPTION,
                                                            JOptionPane.QUESTION_MESSAGE
                                                            );

                            calcOnPartial = (response!=JOptionPane.NO_OPTION);

                        }
                        catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    setupMassCalcD.setVisible(false);

                    statusBar.setText("Please wait while calculating grades...");
                    statusBar.setIndeterminate(true);

                    // The calculation runs off the event thread so the status bar keeps updating.
                    // Its text and indeterminate state are cleared when the run ends.
                    Thread t = new Thread(new Runnable(){
                        public void run(){
                            getData("calculate");
                            statusBar.setText(null);
                            statusBar.setIndeterminate(false);
                        }
                    });

                    t.start();

                }
            }
        );

        this.setupMassCalcD.setVisible(true);
    }  // END MASS CALC METHOD

    //GET THE CONDUCT DATA SCREEN
    public void getCommentFrame(int col, String value) {

        if (col<0) {
            showErrorDialog("No Marking Period Selected!","You Must First Select A Cell In A Marking Period.");
            return;
        }

        String cName = listTable.getColumnName(col);

        // Only columns whose names start with 'P' count as marking periods. Throws if the column
        // name is empty.
        if (cName.charAt(0)!='P') {
            showErrorDialog("No Marking Period Selected!","You Must First Select A Cell In A Marking Period.");
            return;
        }

        // get the selected section. This method will return null if check fails
        String tmpSect = this.getSelectedSection();

        // if the method returns null, nothing is opened
        if (tmpSect != null) {

            // method returns zero length string, multiple section
            if (tmpSect.isEmpty())
                return;

            // get the selected course
            String tmpCourse = (String)coursesCB.getSelectedItem();

            // if selected index from combo, represents 0th row
            if (tmpCourse != null && tmpCourse.isEmpty())
                return;

            // A term digit is added to the period name, such as P3 becoming P32. In the 4x4 layout
            // the first checked term from 1 to 4 is used.
            if (isFour) {
                if (termCheckBox1.isSelected())
                    cName = cName+"1";
                else if (termCheckBox2.isSelected())
                    cName = cName+"2";
                else if (termCheckBox3.isSelected())
                    cName = cName+"3";
                else if (termCheckBox4.isSelected())
                    cName = cName+"4";
            }
            else if (isEight) {

                // In the 8 layout a term is added only if the column belongs to that term's pair
                // of periods. For example, P3 with term 2 gives P32. "P1P2".indexOf also matches a
                // bare "P".
                if ((termCheckBox1.isSelected()&(("P1P2".indexOf(cName)>-1))))
                    cName = cName + "1";
                else if ((termCheckBox2.isSelected()&(("P3P4".indexOf(cName)>-1))))
                    cName = cName + "2";
                else if ((termCheckBox3.isSelected()&(("P5P6".indexOf(cName)>-1))))
                    cName = cName + "3";
                else if ((termCheckBox4.isSelected()&(("P7P8".indexOf(cName)>-1))))
                    cName = cName + "4";
            }
            else {
                // Otherwise terms 6 and 7 give 1 and 2, and anything else gives 0.
                if (termCheckBox6.isSelected())
                    cName = cName+"1";
                else if (termCheckBox7.isSelected())
                    cName = cName+"2";
                else
                    cName = cName+"0";
            }

            // The conduct screen gets the period name with its term digit, along with the current
            // school, year, section and course.
            new grConductUpdate(
                master,
                Permit,
                districtNumber,
                schoolNumber,
                schoolYear,
                tmpSect,
                false,
                cName,
                tmpCourse
            );
        }
    }



    // METHOD RETURNS A COMBOBOX THAT FILLED WITH THE CODE VALUES
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    }
}
