package pams.sched;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;

public class scSimSched extends JFrame {
    PCLDataLink dlink;
    private JPanel patPanel;
    private JPanel butPanel;
    private JPanel infoPanel;
    private GridBagLayout gridBagLayout2;
    private pams.misc.PAMSLabel stuLabel, corLabel, patLabel;
    private JPanel gridPanel;
    private JScrollPane corScroll;
    private JScrollPane stuScroll;
    private JScrollPane[] patScrolls;
    private JTable[] patTables;
    private String[][] requestArray;
    private String[][][] patStringArray;
    private defTableModel[] patDtm;
    private Master master;
    private String sidno, stuLname, stuFname, stuMname, stuGrade, sthomeroom;
    protected String schoolNumber;
    protected String currentYear;
    protected String schoolDistrict;
    private String version;
    private int semCount, prdCount;
    private boolean hasKP;
    private String Permit;
    private final Color lightBlueColor;
    private final Color panelbg;
    private final Color yellowColor;
    private final Color lightGreenColor;
    private stButton setupButton, quitButton, transcriptButton, helpButton, clearButton, unschedButton, applyButton, undoButton, previewButton, selfcontButton, printButton;
    private pams.misc.DavTimer dt;
    private JPanel AlphaClick1, AlphaClick2;
    private Vector courseVector;
    private Vector resourceVector;
    private Vector backupUndoVector;
    private int numberRequests;
    //checks to see if listeners have been created
    private boolean initListenersAlready;
    private secadd thisAdd;
    boolean clearOnRefresh;
    

    class defCellRenderer1 extends DefaultTableCellRenderer {
        
        public defCellRenderer1() {
            
            super();
            
            addPropertyChangeListener("text", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e){ //when the table cell's text
                    setToolTipText( getText() ); //is set, make that as the tooltip text
                }
            });
        }
    }
    
    public void reinit() {
        
        initStudentsTable();
        initCoursesTable();
        initializePatternTables();
        
        if (!initListenersAlready)
            initListeners();
    }
    
    
    private void setupDefaultOptions() {
        
        SysFile sysGet = new SysFile(master);
        
        currentYear = sysGet.getSchoolYear();
        schoolNumber = sysGet.getSchoolNumber();
        schoolDistrict = sysGet.getDistrictNumber();
    }
    
    
    //this function finds the scheduling type for the given grade
    private String getScheduleType(String grade) {
        
        String def = "4";
        String qry = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype='03' AND swyear = '" + currentYear + "' " +
        "AND swschool = '" + schoolNumber + "' AND swdistrict = '" + schoolDistrict + "' " +
        "AND to_number(swgpgdfrom,'00') <='" + grade + "' " +
        "AND to_number(swgpgdthru,'00') >='" + grade + "'";
        
        ResultSet rs;
        
        try {
            
            rs = dlink.executeQuery(qry);
            
            System.out.println("SCHOOLTYPE: " + qry);
            
            rs.last();
            
            if (rs.last())
                def = rs.getString(1);
            
            //close the ResultSet
            try {
                
                rs.close();
                rs = null;
                
            }//end try
            catch (Exception e){
                
                e.printStackTrace();
                
            }//end catch
        }//end try
        catch (NullPointerException e) {
        }
        catch (SQLException e) {
            
        }
        
        //Trim the string
        if (def != null)
            def = def.trim();
        
        else
            def = "4";
        
        return (def);
    }
    
    //This is a function that handles all of
    //the security issues for the scheduler. It takes care
    //of finding out who is a keypal and everything else.
    private void checkSecurity() {
        
        getSchool gs = new getSchool();
        
        //get the current year
        currentYear = gs.getCurrYear();
        schoolNumber = gs.getSchoolNum();
        
        schoolDistrict = gs.getDistNum();
        
        //if a key pal
        if(master.pk.equalsIgnoreCase("Y")){
            hasKP=true;
            
            /*****************************************************************************************************
             
             BEGIN SECURITY SECTION
             
             ******************************************************************************************************/
            
            
            thisAdd = new secadd(master, "Schedule", "One Student Scheduler");
            
            //get permission value
            Permit = thisAdd.passType;
            
            //get the school number and district from the security check
            schoolNumber = thisAdd.schoolNumberS;
            schoolDistrict =  thisAdd.schoolDistrictS;
            
            //Two permissions that are not valid
            if ( (Permit.equals("NA")) || (Permit.equals("RO")) ){
                
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(java.awt.Color.lightGray);
                
                pams.misc.PAMSLabel WarningMessage = new pams.misc.PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                
                tempCon.add(WarningMessage);
                
                messWindow.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent we){
                        
                        dispose();
                    }
                });//close addwindowlistener
                
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                
                return;
            }
            
            /*****************************************************************************************************
             
             END SECURITY CHECK SECTION
             
             ******************************************************************************************************/
            
        }
        
        //if not a key pal, Then set full view.
        else
            Permit = "RW";
        
    }
    //This function handles all of the basic GUI details, layouts, etc.
    private void initDisplay() {

        Container c = this.getContentPane();
        c.setLayout(new GridBagLayout());
        
        patPanel.setLayout(gridBagLayout2);
        patPanel.setBackground(panelbg);
        
        stuLabel.setText("STUDENTS");
        corLabel.setText("COURSES");
        patLabel.setText("SEMESTERS");
        patLabel.setBackground(panelbg);
        
        infoPanel.setBorder(BorderFactory.createEtchedBorder());
        infoPanel.setMaximumSize(new Dimension(100000, 40));
        butPanel.setBorder(BorderFactory.createEtchedBorder());
        infoPanel.setBackground(yellowColor);
        butPanel.setBackground(yellowColor);
        
        transcriptButton.setMinimumSize(new Dimension(50, 1));
        transcriptButton.setPreferredSize(new Dimension(100, 27));
        clearButton.setPreferredSize(new Dimension(80, 27));
        printButton.setPreferredSize(new Dimension(70, 27));
        undoButton.setPreferredSize(new Dimension(50, 27));
        previewButton.setPreferredSize(new Dimension(80, 27));
        selfcontButton.setPreferredSize(new Dimension(80, 27));
        unschedButton.setPreferredSize(new Dimension(140, 27));
        applyButton.setPreferredSize(new Dimension(65, 27));
        helpButton.setPreferredSize(new Dimension(45, 27));
        
        butPanel.add(setupButton);
        butPanel.add(clearButton);
        butPanel.add(selfcontButton);
        butPanel.add(previewButton);
        butPanel.add(applyButton);
        butPanel.add(printButton);
        butPanel.add(helpButton);
        butPanel.add(quitButton);
        
        //setup the tables
        initializePatternTables();
        
        setupAlpha1();
        setupAlpha2();
        
        pams.misc.PAMSLabel timeL = new pams.misc.PAMSLabel();
        pams.misc.PAMSLabel dateL = new pams.misc.PAMSLabel();
        dt = new pams.misc.DavTimer(dateL, timeL);
        dt.start();
        
        infoPanel.add(dateL);
        infoPanel.add(timeL);
        
        this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        
        //Layout the things
        c.add(infoPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, .04, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        c.add(patPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 2.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(patLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(gridPanel,new GridBagConstraints(0, 1, 2, 1, 3.0, 1.045, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(corLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(AlphaClick1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
        
        patPanel.add(AlphaClick2, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
        
        patPanel.add(stuLabel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        
        patPanel.add(corScroll, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0));
        
        patPanel.add(stuScroll, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        c.add(butPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
    }
    
    private void updateResourceCounts() {
        
        ResourceRecord resRec = null;
        
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord)resourceVector.elementAt(i);
            updateOneResourceCount(resRec);
        }
    }
    
    private void updateOneResourceCount(ResourceRecord resRec) {
        String updt = "";
        
        try {
            if (resRec.resemester.equals("Y")) {
                updt = "update resource set regp1=" + resRec.regp1 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester2.equals("Y")) {
                updt = "update resource set regp2=" + resRec.regp2 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester3.equals("Y")) {
                updt = "update resource set regp3=" + resRec.regp3 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester4.equals("Y")) {
                updt = "update resource set regp4=" + resRec.regp4 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
        } catch (SQLException e) {
            System.out.println("Unable to update resource for: " + resRec.recourse);
        }
    }
    
    //FUNCTION: to load the student's information and show it in the title.
    //return false if the student is not found
    //return true otherwise
    private boolean loadStudentInfo(String sidno) {
        
        sidno = sidno.trim();
        
        String SelectS = "SELECT distinct stlname, stfname, stmidname, stsidno, sthomeroom, stgrade,stedate,stldate FROM stu0001 WHERE stsidno=";
        SelectS += "'" + quoteLiteral(sidno) + "'";
        SelectS += " and stdistrict = '" + schoolDistrict + "' and stschool = '" + schoolNumber + "'";
        SelectS += " and styear ='" + currentYear + "' ";
        SelectS += " and ((stedate is null or stedate<=current_date) and (stldate is null or stldate>current_date)) ";
        SelectS += " order by stedate desc, stldate desc";
        
        ResultSet genericResult;
        
        try{
            genericResult = dlink.executeQuery(SelectS);
            
            System.out.println("LOAD STUDENT: " + SelectS);
            
            genericResult.first();
            
            try {
                stuLname = genericResult.getString(1).trim();
                stuFname = genericResult.getString(2).trim();
                stuGrade = genericResult.getString(6).trim();
                
                try {
                    stuMname = genericResult.getString(3).trim();
                    sthomeroom = genericResult.getString("sthomeroom").trim();
                    
                } catch (NullPointerException e) {
                }
                
                setTitle("ONE STUDENT SCHEDULER           " + stuLname + ", "+ stuFname + "  SIDNO: " + sidno + "  GD: " + stuGrade + "  YR: " + currentYear + "            " + version);
            }
            catch(NullPointerException n)
            {
                System.out.println("Student:"+sidno+" does not exist.");
                return false;
            }
            
            //close the ResultSet
            try{
                genericResult.close();
                genericResult = null;
            }//end try
            catch (Exception e){
                e.printStackTrace();
            }//end catch
            
        }//end try
        catch (SQLException e){
            System.out.println("LOAD STU INFO: " + e.getMessage());
        }//end catch
        
        backupUndoVector = createBackupUndoVector();
        
        return true;
    }
    
    //doubles single quotes so the value can be placed inside a SQL string literal
    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }
    
    //FUNCTION: to initialize the pattern tables and add event listeners.
    private void initializePatternTables() {
        
        try {
            patPanel.remove(gridPanel);
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
        }
        
        initPatStringArray(true);
        
        //create an array to hold all of the scroll panes for the tables
        patScrolls = new JScrollPane[semCount+1];
        //create an array to hold all of the tables to be used.
        patTables = new JTable[semCount+1];
        //declare a vector to hold all of the column names.
        Vector h = new Vector(1,1);
        
        //reset the listener flag
        initListenersAlready = false ;
        
        //create each column name for the semester periods.
        for (int i = 1; i <= prdCount; i++) {
            h.add(new Integer(i).toString());
        }
        
        //array of default table models
        patDtm = new defTableModel[4];
        
        //create a table model for each semester
        for (int i = 0; i < semCount ; i++ ) {
            patDtm[i] = new defTableModel(patStringArray[i],h);
        }
        
        //add the individual scroll panes and request table to a grid bag layout
        //for easy resizing
        
        //Create a generic grid layout
        GridLayout patGL = new GridLayout (1,semCount,5,1);
        //create a generic panel
        gridPanel = new JPanel(patGL);
        
        //Setup the request table
        Vector h1 = new Vector(1,1);
        h1.add("Course Requests");
        h1.add("");
        
        requestArray = getEmptyGrid(30, 2);
        
        defTableModel d1 = new defTableModel(requestArray, h1);
        
        patTables[0] = new JTable(d1);
        
        //Declare and then create a TextField for the cells in the table that cannot be edited
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        
        //declare a generic table column
        javax.swing.table.TableColumn column = null;
        
        //setup the correct column for this table
        column = patTables[0].getColumnModel().getColumn(0);
        
        //Create a tooltip cell renderer
        column.setCellRenderer(new defCellRenderer1());

        column = patTables[0].getColumnModel().getColumn(1);
        
        column.setPreferredWidth(80);
        
        column = patTables[0].getColumnModel().getColumn(1);
        
        defCellRenderer renderer = new defCellRenderer();

        //set the cell editor to Textfield that is not editable
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        
        renderer.setBackground(java.awt.Color.red);
        
        column.setCellRenderer(renderer);
        column.setMaxWidth(4);
        column.setPreferredWidth(4);
        column.setWidth(4);
        
        //place table inside a scroll panes
        patScrolls[0] = new JScrollPane(patTables[0]);
        
        gridPanel.setLayout(new GridBagLayout());
        
        gridPanel.add(patScrolls[0]);
        double weight = 0.0;
        if (semCount == 2) {
            weight = 1.0;
        }
        else {
            weight = 2.0;
        }
        gridPanel.add(patScrolls[0], new GridBagConstraints(0, 0, 1, 1, 2.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        defTableModel[] models = new defTableModel[semCount];

        for (int i = 1 ; i < semCount +1 ; i++) {
            Color cl = null ;
            
            //populate each of the tables with the default table model
            patTables[i] = new JTable(patDtm[i-1]);
            
            //Make it so you cannot select individual rows of the JTable
            patTables[i].setRowSelectionAllowed(false);
            patTables[i].setCellSelectionEnabled(true);
            //create a scroll pane for each table.
            patScrolls[i] = new JScrollPane(patTables[i],
            JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            //make sure the tables have a minimum size
            patScrolls[i].setMinimumSize(new Dimension(80,80));
            gridPanel.add(patScrolls[i], new GridBagConstraints(i, 0, 1, 1, 2.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
            
            //pick the color of the table
            if ( (semCount == 2 && i == 2) || (semCount == 4 && i > 2) ){

                cl = lightBlueColor;
                
            } //end if
            else if(i != 0) {

                cl = lightGreenColor;
                
            } //end else

            patTables[i].setSelectionBackground(cl);
            //setup the individual table columns
            for (int j = 0; j < patTables[i].getColumnCount(); j++) {
                column = patTables[i].getColumnModel().getColumn(j);
                defCellRenderer renderer1 = new defCellRenderer();
                
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                
                renderer1.setBackground(cl);
                
                column.setCellRenderer(renderer1);
                
                column.setMinWidth(30);
                
                
            }
            
        }//end for
        
        //Need to re-add the new panel so that the panel actually displays this time
        //Added gridPanel to the GridBagLayout
        patPanel.add(gridPanel, new GridBagConstraints(0, 1, 2, 1, 3.0, 1.045, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        //add the table listeners
        initPatternTableListeners();
        
    }
    
    /**
     *The loadStudent()function will take in the sidno.
     *It will locate the student and add them to the interface.
     *It will display their information etc.
     *
     *@param sidno The student's number.
     *@return boolean True if the student can be loaded, false if unable to.
     */
    private boolean loadStudent(String sidno) {

        //set the cursor to the waiting cursor (hour glass graphic).
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        if(!loadStudentInfo(sidno)){
            
            clearOnRefresh = true;

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return false;
        }//end if
        
        //if a student IS found, then load what they are in.
        if (loadRequests())
            loadResources();
        
        else
            initPatStringArray(false);
        
        setupPatternTables();
        
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
        return true;
    }
    
    
    //LOAD THE REQUEST NAMES INTO THE REQUEST TABLES
    private boolean loadRequests() {
        Vector alreadyRequested = new Vector(1,1);
        String qry = "SELECT distinct cocredit, cocorlocal, cogdfrom, cocomm, costd, cogroup, cosemesters, coperiods, sccor, scsec, scgrdprd, scclsprd FROM courses, schedprd " +
        "where scsidno = '" + quoteLiteral(sidno) + "' and sccor=cocorlocal ";
        qry += " and scschool = '" + schoolNumber + "' and scdistrict = '" + schoolDistrict + "'";
        qry += " and scyear = '" + currentYear + "' ";
        qry += " and (codistrict is null or codistrict='' or codistrict = '" + schoolDistrict.trim() + "') " +
        "and (coschool is null or coschool='' or coschool='700' or coschool = '" + schoolNumber.trim() + "') " +
        "and (cocomm is null or cocomm not like '%O%') ";
        
        if(scUtility.parseInt(stuGrade)>=9)
            qry += " and cogdfrom >= 8 ";
        else
            qry += " and cogdfrom = to_number(scgrade,'00') ";
        
        qry += " order by cocorlocal, scgrdprd";

        float cocredit = 0;
        String cocorlocal = "";
        String cogdfrom = "";
        String cocomm = "1";
        String costd = "";
        String cogroup = "1";
        String cosemesters = "2";
        String coperiods = "1";
        //section
        String scsec = "";
        //period
        String scgrdprd = "0";
        String scclsprd = "1";
        
        ResultSet rs;
        
        courseVector.clear();
        
        try {
            
            
            rs = dlink.executeQuery(qry);
            
            rs.first();
            
            Course tempCourse = null;
            
            do {
                try { cocredit = rs.getFloat(1); }
                
                catch (NullPointerException e){
                    cocredit = 1;
                }
                
                cocorlocal = rs.getString(2).trim();
                cogdfrom = rs.getString(3).trim();
                
                try { cocomm = rs.getString(4).trim(); }
                catch (NullPointerException e){ cocomm = ""; }
                
                try { costd = rs.getString(5).trim(); }
                catch (NullPointerException e){ costd = ""; }
                
                try { cogroup = rs.getString(6).trim(); }
                catch (NullPointerException e){  }
                
                try { cosemesters = rs.getString(7).trim(); }
                
                catch (NullPointerException e){
                    
                    cosemesters = "2";
                    
                    System.out.println("Could not determine course length: " + cocorlocal);
                    
                }
                
                try { coperiods = rs.getString(8).trim(); }
                catch (NullPointerException e){  }
                
                //section
                try {
                    scsec = rs.getString(10).trim();
                } catch (NullPointerException e) { scsec = ""; }
                //period
                try {
                    scgrdprd = rs.getString(11).trim();
                } catch (NullPointerException e) { scgrdprd = "0"; }
                
                try {
                    scclsprd = rs.getString(12).trim();
                } catch (NullPointerException e) { scclsprd = "1"; }
                
                if(scgrdprd.equals("2") && cosemesters.equals("2")) scgrdprd = "1";
                else if(scgrdprd.equals("4") && cosemesters.equals("2")) scgrdprd = "3";
                
                tempCourse = new Course(cocorlocal, cocredit, costd, cosemesters, coperiods, currentYear, schoolNumber, schoolDistrict, scsec, scgrdprd, scclsprd);
                
                //make sure that we are not loading in double requests
                
                boolean ar = false;
                
                for (int k = 0; k < alreadyRequested.size(); k++) {

                    if (alreadyRequested.elementAt(k).toString().equals(tempCourse.cocorlocal))
                        ar = true;
                    
                }
                
                if (!ar) {
                    
                    courseVector.add(tempCourse);
                    
                    alreadyRequested.add(tempCourse.cocorlocal);
                }
                
                //increase the requests count
                numberRequests ++;
                
            } while(rs.next());
            
            //close the ResultSet
            try{
                
                rs.close();
                rs = null;
                
            }//end try
            catch (Exception e){
                
                e.printStackTrace();
                
            }//end catch
            
            if (numberRequests != 0)
                return true;
            
            else {
                return false;
            }
            
        }
        catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        
        catch (NullPointerException e) {
            
            System.out.println("Course could not be loaded.");

        }
        
        return true;
    }
    
}
