package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.getSchool;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * Frame for the automatic scheduler. It opens a status table and a setup dialog, and runs the
 * scheduling work on separate threads.
 */
public class scAutoSched extends JFrame{

    private JDialog dummyDialog = new JDialog ();
    int widthTime = 0;
    private boolean watch2 = false;
    private boolean graphic = false;
    /**
     * These lists are filled from the database only while they are empty, so reopening the setup
     * panel does not query again.
     */
    private Vector schoolsV = new Vector (1,1);
    private Vector yearsV = new Vector (1,1);
    private Vector districtsV = new Vector (1,1);
    private Vector widthsMajor = new Vector (1,1);

    private JWindow southDialog = null;

    /**
     * The speed setting drives the display flags chosen on ENTER. With the default of 20, watch3
     * is false and watch2, graphic, graphicTables and watch are all true.
     */
    private int speeds = 20;
    private boolean graphicTables = true;

    private Vector stus2V = new Vector(1,1);

    private boolean pauseThread = false;
    private ResultSet CentralQuery = null;
    private Statement stmt = null;
    private Master master = null;
    private Color lightBlueColor = new Color (204,255,255);
    /** Color used for our panel background*/
    public Color panelbg = new Color (102,153,153);
    private Color yellowColor = new Color (250,251,206);
    private Color lightGreenColor = new Color (204,255,204);
    private JDialog setupDialog = null;
    private autoScheduleThread ast = new autoScheduleThread ();
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private PAMSComboBox schoolDistrictC, schoolNumC, yearFieldC;
    private TimeCounter minT = new TimeCounter (0,26,false);
    private PAMSCheckBox gp0Check, gp1Check, gp2Check, gp3Check, gp4Check, gp5Check,
    gp6Check, gp7Check, gp8Check, gp9Check;
    private boolean gp0 = false,
    gp1 = false,
    gp2 = false,
    gp3 = false,
    gp4 = false,
    gp5 = false,
    gp6 = false,
    gp7 = false,
    gp8 = false,
    gp9 = false;
    /**
     * The default minimum used by the FEW column. Only a positive whole number typed into minT
     * replaces it.
     */
    private int FewMark = 10;
    private boolean watch3 = false;
    private boolean first = false;
    private String CurrentYear = "";
    private boolean stopThread = false;

    private String Permit = "RW";
    ResourceManager rm = new ResourceManager ();
    private boolean watch = false;
    private boolean hasKP = false;
    private myUsefulThread updateThread = new myUsefulThread ();
    private Vector headPatternV = new Vector(11,1);
    private Vector tipsPatternV = new Vector(20,1);

    /**
     * When the permission type is "NA" or "RO", the constructor returns early. No window listener,
     * database statement or screen is set up in that case, and only the denial message is shown.
     */
    public scAutoSched(Master m){

        master = m;
        getSchool gs = new getSchool ();
        CurrentYear = gs.getCurrYear ();
        schoolNumberS = gs.getSchoolNum ();
        schoolDistrictS = gs.getDistNum ();
        if(m.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            secadd thisAdd = new secadd(m,"Schedule","BelbeTec Automatic Scheduler");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if(Permit.equals("NA") || Permit.equals("RO")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent we){
                        // dispose() here resolves to the enclosing scAutoSched frame, not
                        // messWindow, because WindowAdapter has no dispose method.
                        dispose();
                    }
                });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }
        }else Permit = "RW";

        // Closing the window sets the pause and stop flags before disposing. Worker loops that
        // read these flags can then end on their own.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                pauseThread = true;
                stopThread = true;
                graphicTables = false;
                disposeDialogs();
                removeAll();
                dispose();
            }

            public void windowIconicized(WindowEvent we){
                graphicTables = false;
                // southDialog stays null until a progress window exists, so the null case is
                // caught and ignored.
                try{southDialog.hide();}catch(NullPointerException npe){};
            }

            public void windowDeiconicized(WindowEvent we){
                graphicTables = true;
                try{southDialog.show();}catch(NullPointerException npe){};
            }

            public void windowClosed(WindowEvent we){
                disposeDialogs();
                graphicTables = false;
            }
        });

        // stmt is always null at this point in the constructor. The check only matters if this
        // block moves elsewhere. Each chained SQLException is printed in turn.
        if(stmt == null){
            try{
                stmt = PAMSFrame.getConnection().createStatement();
            }catch(SQLException e1){
                SQLException ex = e1;
                while(ex != null){
                    String message3 = "SQL Exception: "+ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
                }
            }
        }
        // Ten blank slots, one for each status table column.
        widthsMajor = new Vector(10,2);
        for(int i = 0; i < 10; i++){
            widthsMajor.addElement("");
        }
        // The setup dialog is built last, so it opens over the main screen and the description
        // window.
        createScreen();
        showDescWindow();
        showAutoSetup();
        System.gc();
    }

    /**
     * Opens a blank 20-row status table, then the setup dialog that collects the options for a
     * run. Any earlier setup dialog is disposed first.
     */
    private void showAutoSetup(){
        if(setupDialog != null) setupDialog.dispose();

        Vector tableV = new Vector(20,1);
        Vector headV = new Vector(11,1);
        Vector tipsV = new Vector(20,1);
        headV.addElement("PASS");
        headV.addElement("MASTER SCHEDULE");
        headV.addElement("SA");
        headV.addElement("AB");
        headV.addElement("MV");
        headV.addElement("OVR");
        headV.addElement("CAP");
        headV.addElement("VAC");
        headV.addElement("FEW");
        headV.addElement("TM");

        // blank status table of 20 rows
        Vector rowV = new Vector(11,1);
        // Every row ends with 11 cells. The first row uses the initial rowV, and each later row
        // starts from a new empty Vector. There are only 10 headers, widths and colors.
        for(int i = 0; i < 20; i++){
            tipsV.addElement("");
            for(int j = 0; j < 11; j++){
                rowV.addElement("");
            }
            tableV.addElement(rowV);
            rowV = new Vector(1,1);
        }
        Color[] colors = {lightGreenColor, yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightGreenColor,
        lightGreenColor, lightGreenColor, lightGreenColor, lightBlueColor};
        widthTime = 5;
        int[] widths = {45,190,45,45,45,55,55,55,55,65};
        // showDialog sets widthTime back to 0, so the 5 assigned above does not last past this
        // call.
        showDialog("Master Schedule Status: Auto Scheduling      Count of Table Rows:"+tableV.size()+"    "
        +getVersion(), headV, tableV, tipsV, widths, colors);

        setupDialog = new JDialog(this, "Please Wait While The Auto Scheduling Master Loads Data", false);
        Container tempCon = setupDialog.getContentPane();
        tempCon.setBackground(panelbg);
        int heights = 2;
        // A restricted user whose school is not "700" gets a single-row north grid. School "700"
        // is handled like an unrestricted user.
        if(hasKP && !schoolNumberS.equals("700")) heights = 1;
        JPanel northPanel = new JPanel(new GridLayout(heights,1));
        JPanel centerPanel = new JPanel(new GridLayout(13,2));
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        northPanel.setBackground(panelbg);
        northPanel = setTopPanel(northPanel);
        centerPanel.setBackground(panelbg);
        centerPanel = SetCenterPanel(centerPanel);
        southPanel2.setBackground(panelbg);
        southPanel2 = SetSouthPanel(southPanel2);
        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel2, "South");
        setupDialog.setTitle("AUTO SCHEDULING SETUP");
        setupDialog.setBounds(250,50,545,500);
        setupDialog.show();
    }

    /**
     * Runs initializeCounts off the event thread. A NullPointerException is logged rather than
     * passed on.
     */
    public class myUsefulThread extends Thread{
        public void run(){
            try{
                initializeCounts();
            }catch(NullPointerException npe){
                System.out.println("exception in 'myUsefulThread' is:  "+npe);
                System.out.println("problem running initializeCounts()");
            }
            // a Thread can only be started once, so keep a fresh one ready
            updateThread = new myUsefulThread();
        }
    }

    /**
     * Fills the school and district from master when they are blank. Both values are normalized
     * again because master may return null. stopThread is false while the counts run and true once
     * they finish.
     */
    private void initializeCounts(){
        stopThread = false;
        if(schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        if(schoolNumberS.equals("")) schoolNumberS = master.getSchool();
        if(schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        if(schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        if(schoolDistrictS.equals("")) schoolDistrictS = master.getDistrict();
        if(schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        new scInitCounts(master, null, dummyDialog, CurrentYear, schoolNumberS, schoolDistrictS);
        stopThread = true;
    }

    private JPanel SetSouthPanel(JPanel southPanel){
        PAMSButton okB = new PAMSButton(" ENTER ","Run Auto Scheduling Program");
        PAMSButton cancelB = new PAMSButton(" QUIT  ","Quit Program");
        southPanel.add(okB);
        southPanel.add(cancelB);

        okB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // watch3 is set only below speed 5. watch2 is set below 25 and is cleared only
                // above 50. Above 50 the graphics are off. Above 80 watching is off too.
                if(speeds < 5) watch3 = true;
                else watch3 = false;
                if(speeds < 25) watch2 = true;
                if(speeds > 50){
                    graphicTables = false;
                    watch2 = false;
                    graphic = false;
                }else{
                    graphicTables = true;
                    graphic = true;
                }
                if(speeds > 80){
                    watch = false;
                    graphicTables = false;
                }else watch = true;

                try{
                    // Text that is not a number, and values of zero or less, leave FewMark
                    // unchanged.
                    int temp = Integer.parseInt(minT.currentTextField.getText());
                    if(temp > 0) FewMark = temp;
                }catch(NumberFormatException nfe){}

                // The group checkboxes may never have been built. In that case the gp flags keep
                // their previous values.
                if(gp0Check != null){
                    gp0 = gp0Check.isSelected();
                    gp1 = gp1Check.isSelected();
                    gp2 = gp2Check.isSelected();
                    gp3 = gp3Check.isSelected();
                    gp4 = gp4Check.isSelected();
                    gp5 = gp5Check.isSelected();
                    gp6 = gp6Check.isSelected();
                    gp7 = gp7Check.isSelected();
                    gp8 = gp8Check.isSelected();
                    gp9 = gp9Check.isSelected();
                }
                setFileOptions();
                SetupAction();
                stopThread = false;
                pauseThread = false;
                showProgress();
                try{
                    // A second start() on the same thread throws IllegalThreadStateException. It
                    // is swallowed, so pressing ENTER again does not start another run.
                    ast.start();
                }catch(Exception exc){}
                // Closes the status table opened by showAutoSetup and clears the reference, so the
                // next showDialog does not try to dispose it again.
                selectDialog.dispose();
                selectDialog = null;
                setupDialog.dispose();
            }
        });

        cancelB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                setupDialog.dispose();
                System.gc();
            }
        });
        return southPanel;
    }

    private JPanel setTopPanel(JPanel northPanel){
        // Only unrestricted users, or school "700", load the full school and district lists.
        if(!hasKP || schoolNumberS.equals("700")){
            if(schoolsV.size() < 1) schoolsV = getSchools();
            if(districtsV.size() < 1) districtsV = getDistricts(CurrentYear);
        }
        if(yearsV.size() < 1) yearsV = getYears();

        PAMSLabel yearLabel = new PAMSLabel("YEAR TO SCHEDULE: ","School Year To Use For Auto Scheduling",false,false);
        JPanel yearPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        yearPanel.setBackground(panelbg);
        yearPanel.add(yearLabel);
        yearFieldC = new PAMSComboBox(yearsV);
        yearFieldC.setFont(new Font("Times",Font.PLAIN,10));
        yearFieldC.setBackground(lightGreenColor);
        yearFieldC.setSelectedItem(CurrentYear);
        yearFieldC.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                CurrentYear = yearFieldC.getSelectedItem().toString().trim();
            }
        });
        yearPanel.add(yearFieldC);
        northPanel.setLayout(new GridLayout(2,2));
        northPanel.add(yearPanel);

        // A restricted user sees only their own school and district. The school entry is the
        // number, a space and the sponsor name, for example "12 Lincoln".
        if(hasKP && !schoolNumberS.equals("700")){
            // restricted user: only their own school and district
            String schoolName = null;
            String tempQuery = "SELECT DISTINCT spname FROM sponsor where spschool='"+schoolNumberS+"'";
            Query(tempQuery);
            try{
                CentralQuery.first();
                schoolName = getValue("spname");
                CentralQuery.close();
            }catch(SQLException sqle){}catch(Exception exc){}
            schoolsV.clear();
            districtsV.clear();
            // The left operand is a String, so the char ' ' is joined as text and not added as a
            // number.
            schoolsV.addElement(schoolNumberS + ' ' + schoolName);
            districtsV.addElement(schoolDistrictS);
            schoolNumC = new PAMSComboBox(schoolsV);
            schoolNumC.setSelectedIndex(0);
            schoolDistrictC = new PAMSComboBox(districtsV);
        }else{
            schoolNumC = new PAMSComboBox(schoolsV);
            schoolDistrictC = new PAMSComboBox(districtsV);
            schoolNumC.setSelectedItem(schoolNumberS);
        }

        PAMSLabel schoolLabel = new PAMSLabel(" SCHOOL ","School To Auto-Schedule",true,false);
        PAMSLabel districtLabel = new PAMSLabel("DISTRICT","District To Auto-Schedule",true,false);
        JPanel schoolPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        schoolPanel.add(districtLabel);
        schoolNumC.setEditable(true);
        schoolDistrictC.setEditable(true);
        schoolPanel.add(schoolDistrictC);
        schoolNumC.setPreferredSize(new Dimension(270,24));
        schoolDistrictC.setPreferredSize(new Dimension(70,24));
        schoolDistrictC.setBackground(lightBlueColor);
        schoolNumC.setBackground(lightBlueColor);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolNumC);
        schoolPanel.setBackground(panelbg);
        northPanel.add(schoolPanel);
        schoolDistrictC.setSelectedItem(schoolDistrictS);
        getFileOptions();
        return northPanel;
    }

    /**
     * Returns the current time in 12-hour form with a space on each side, for example " 03:07 ".
     * There is no AM/PM marker.
     */
    private String getLTime(){
        String reptime = null;
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm ";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    /**
     * Returns today's date as a two-digit month, a two-digit day and a four-digit year, separated
     * by slashes.
     */
    private String getLDate(){
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Trims the text, then pads it on the right with spaces or cuts it to exactly width
     * characters. For example, ("ab",4) gives "ab  " and ("abcdef",4) gives "abcd". Null gives "".
     * width must be zero or more, or substring throws.
     */
    private String CutLineR(String  Field, int width){
        String value = Field;
        try{
            value = value.trim();
            int i = 0;
            while(value.length() < width){
                value = value +" ";
                i++;
            }
            if(value.length() > width)
                value = value.substring(0,width);
        }catch(NullPointerException npe){
            value = "";
        }
        return value;
    }

    /**
     * Replaces any open table dialog with a new one 790 pixels wide. Printing uses mode 0, and
     * widthTime is set to 0 before the table is built.
     */
    private void showDialog(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors){

        if(selectDialog != null){
            selectDialog.dispose();
            selectDialog = null;
        }
        selectDialog = new JDialog(this, false);
        selectDialog.setTitle(thisTitle);
        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(panelbg);
        southPanel.setBackground(panelbg);
        JLabel blankLabel = new JLabel("                     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        PAMSButton printB = new PAMSButton("  PRINT TABLE   ","Returns Course");
        PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ","Close Utility Dialog");

        southPanel.add(printB);
        southPanel.add(blankLabel);
        southPanel.add(cancelB);

        tempCon.add(southPanel, "South");

        printB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // The table printed is the one in stateTable when the button is clicked, not
                // necessarily the one built with this dialog.
                printTable(stateTable,
                selectDialog.getTitle() +"\n",
                0);
            }
        });

        cancelB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                selectDialog.dispose();
            }
        });

        widthTime = 0;
        SetTable(thisLists, northPanel, headV, tipsV, widths, colors);
        // TableScroll is read after SetTable runs, so these two calls must stay in this order.
        centerPanel.add(TableScroll);
        tempCon.add(centerPanel,"Center");
        selectDialog.setBounds(5,70,790,370);
        selectDialog.show();

    }
    /**
     * Same as the dialog above, but the width comes from the caller and both widthTime and the
     * print mode are 2.
     */
    private void showDialog(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors, int width){

        if(selectDialog != null){
            selectDialog.dispose();
            selectDialog = null;
        }
        selectDialog = new JDialog(this, false);
        selectDialog.setTitle(thisTitle);
        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(panelbg);
        southPanel.setBackground(panelbg);
        JLabel blankLabel = new JLabel("                     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        PAMSButton printB = new PAMSButton("  PRINT TABLE   ","Returns Course");
        PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ","Close Utility Dialog");

        southPanel.add(printB);
        southPanel.add(blankLabel);
        southPanel.add(cancelB);

        tempCon.add(southPanel, "South");

        printB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                printTable(stateTable,
                selectDialog.getTitle() +"\n",
                2);
            }
        });

        cancelB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                selectDialog.dispose();
            }
        });

        widthTime = 2;
        SetTable(thisLists, northPanel, headV, tipsV, widths, colors);
        centerPanel.add(TableScroll);
        tempCon.add(centerPanel,"Center");
        selectDialog.setBounds(5,70,width,370);
        selectDialog.show();

    }
    private JDialog selectDialog = null;
    private Vector headers = null;
    private defTableModel model = null;
    private TableSorter sorter = null;
    private JTable stateTable = null;
    private JScrollPane TableScroll = null;
/**
 * Returns the index of the first row in stus2V whose first element, trimmed, matches sidno without
 * regard to case. Returns -1 when there is no match. Each row must be a Vector with at least one
 * element, and sidno must not be null.
 */
private int matchSidno(String sidno){
	int max = stus2V.size();
	Vector tempV = new Vector(1,1);

	for(int i = 0; i < max; i++){
		tempV = (Vector)stus2V.elementAt(i);
		if(sidno.equalsIgnoreCase(tempV.elementAt(0).toString().trim())){
			return i;
		}
	}
	return -1;
}
/**
 * Like the method above, but the third element of the row must also equal pass exactly. The stored
 * value is trimmed and pass is not. Rows need at least three elements.
 */
private int matchSidno(String sidno, String pass){
	int max = stus2V.size();
	Vector tempV = new Vector(1,1);

	for(int i = 0; i < max; i++){
		tempV = (Vector)stus2V.elementAt(i);
		if(sidno.equalsIgnoreCase(tempV.elementAt(0).toString().trim()) && pass.equals(tempV.elementAt(2).toString().trim())){
			return i;
		}
	}
	return -1;
}
}
