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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import pams.misc.VOV2MDObjectArray;
import javax.swing.JOptionPane;
import java.sql.PreparedStatement;
import java.util.StringTokenizer;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.MiscFunctions;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseMotionAdapter;
import javax.swing.ImageIcon;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.AppHelp.ApplicationHelpScreen;
import pams.resource.reMastEditor;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.ButtonGroup;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.misc.DavTimer;
import pams.misc.miscGraphPrint;
import pams.misc.uGabProgress;
import pams.misc.manualReader;
import java.io.File;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;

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

  private JTable detailTable = null;

//SETUP FOR TABLE AND EXTERNAL DIALOGS (3)
  int dialWidth = 390;

  private boolean doubler = false;

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  private int pass = 0;

  private String showSidno = "";

  // the dialog buttons signal their actions through these check boxes
  private JCheckBox MSVCheck = new JCheckBox();

  private JCheckBox RequestCheck = new JCheckBox();

  private JCheckBox periodCheck = new JCheckBox();

  String sidno = "";

  String course = "";

  void SetTable (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors)
  {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

    // Only ArrayIndexOutOfBoundsException is caught, and it is silently ignored. setColumns and
    // the sort below still run after it.
    try  {
      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model = new defTableModel (obj, headV);
      sorter = new TableSorter(model);
      stateTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(stateTable);
      stateTable.setSelectionBackground(lightBlueColor);
      stateTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll = new JScrollPane (stateTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      stateTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      // Auto-resize is off so the given column widths hold; the always-on horizontal scroll bar
      // then reaches columns past the 600 pixel view.
      stateTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      stateTable.setFont          (new Font( "Times", Font.PLAIN, 10));


      stateTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          // Any press on the header scrolls back to the first row. The header sort listener added
          // above is a separate listener on the same header.
          scrollRowToTop(stateTable, 0);
        }
      });

      stateTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          // Column 2 of the selected row is read as the student number and column 3 as the pass.
          // These locals shadow the fields sidno and pass, which stay unchanged.
          int row = stateTable.getSelectedRow();
          String sidno = stateTable.getValueAt(row, 2).toString().trim();
          String pass = stateTable.getValueAt(row, 3).toString().trim(); //PASS
          showPattern(sidno, pass);
        }
      });

    } catch (ArrayIndexOutOfBoundsException aioobe) {
    }

    setColumns(stateTable, tipsV, widths, colors);
    // The sorter is run once after the columns are set, and then the view is scrolled to the top.
    sorter.n2sort();
    scrollRowToTop(stateTable, 0);

  }//SetTable ends

  //**********************************************************************************************************************************

  private void showDialog1(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    // Dispose of any earlier copy before building a new one, so each call leaves only one "dialog
    // 1" open and the field always points at the visible copy.
    if (selectDialog1 != null)
    {
      selectDialog1.dispose();
      selectDialog1 = null;
    }
    // The dialog is not modal, so the main window and the other dialogs stay usable while it is
    // open.
    selectDialog1 = new JDialog(this, false);
    selectDialog1.setTitle(thisTitle);
    Container tempCon = selectDialog1.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    // The north panel is passed on to the keyboard helper below, which fills it.
    JPanel northPanel = new JPanel(new GridLayout (2, 17));
    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    northPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("            ");
    JLabel blankLabel2 = new JLabel("            ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);

    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             // This handler only selects periodCheck and never clears it. The same box is set by
             // the VIEW PATTERNS button in all three dialogs.
             periodCheck.setSelected(true);
         }
    });
    southPanel.add(manualB);
    southPanel.add(blankLabel2);
    southPanel.add(printB);
    southPanel.add(blankLabel);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
             // doubler is true only while this one print call runs and is reset straight after it.
             doubler = true;
             printTable(masterTable, selectDialog1.getTitle()+"\n", 2);
             doubler = false;
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog1.dispose();
       }
    });

    // widthTime is shared by all three dialogs and is set just before the table is built, so it
    // records which dialog's table is being built (2 here, 1 and 3 below). The last dialog opened
    // overwrites it.
    widthTime = 2;
    // SetTable1 creates masterTable, sorter1 and TableScroll1. The lines below read those fields,
    // so this call must come first.
    SetTable1(thisLists, northPanel, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll1);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    // Needs masterTable and sorter1, which exist only after SetTable1 has run.
    new scKeyboard(northPanel, masterTable, sorter1, true, true, true);
    tempCon.add(northPanel, BorderLayout.NORTH);

    // Dialog 1 starts at x 3 and is dialWidth (390) wide, so it ends at x 393, which is where
    // dialog 2 starts. The two sit side by side.
    selectDialog1.setBounds(3, 70, dialWidth, 360);
    selectDialog1.show();
  }

  private JDialog selectDialog1 = null;

  private defTableModel model1 = null;

  private TableSorter sorter1 = null;

  private JTable masterTable = null;

  private JScrollPane TableScroll1 = null;

  void SetTable1 (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors)
  {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

      // Unlike SetTable, there is no try block here, so an exception from fixVector reaches the
      // caller.
      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model1 = new defTableModel (obj, headV);
      sorter1 = new TableSorter(model1);
      masterTable = new JTable(sorter1);
      sorter1.addMouseListenerToHeaderInTable(masterTable);
      masterTable.setSelectionBackground(lightBlueColor);
      masterTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll1 = new JScrollPane (masterTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll1.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      masterTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      masterTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      masterTable.setFont          (new Font( "Times", Font.PLAIN, 10));

      masterTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          // Only a double click on the header scrolls to the top. A single click is left to the
          // sorter's header listener.
          if (me.getClickCount()>1) {
            scrollRowToTop(masterTable, 0);
          }
        }
      });


      // The release handler is empty, so clicking a cell in the master table does nothing beyond
      // selecting it.
      masterTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
        }
      });

    setColumns(masterTable, tipsV, widths, colors);
    scrollRowToTop(masterTable, 0);

  }//SetTable1 ends

  //**********************************************************************************************************************************

  private void showDialog2(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    if (selectDialog2 != null)
    {
      selectDialog2.dispose();
      selectDialog2 = null;
    }
    selectDialog2 = new JDialog(this, false);
    selectDialog2.setTitle(thisTitle);
    Container tempCon = selectDialog2.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new GridLayout (2, 17));
    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    northPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("            ");
    JLabel blankLabel2 = new JLabel("            ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);

    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             periodCheck.setSelected(true);
         }
    });
    southPanel.add(manualB);
    southPanel.add(blankLabel2);
    southPanel.add(printB);
    southPanel.add(blankLabel);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
             printTable(requestTable, selectDialog2.getTitle()+"\n", 1);
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog2.dispose();
       }
    });

    widthTime = 1;
    SetTable2(thisLists, northPanel, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll2);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    new scKeyboard(northPanel, requestTable, sorter2, true, true, true);
    tempCon.add(northPanel, BorderLayout.NORTH);

    // Placed at x 393, just to the right of dialog 1 (3 + 390). It spans 393 to 793.
    selectDialog2.setBounds(393, 70, 400, 360);
    selectDialog2.show();
  }

  private JDialog selectDialog2 = null;

  private defTableModel model2 = null;

  private TableSorter sorter2 = null;

  private JTable requestTable = null;

  private JScrollPane TableScroll2 = null;

  void SetTable2 (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors) {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model2 = new defTableModel (obj, headV);
      sorter2 = new TableSorter(model2);
      requestTable = new JTable(sorter2);
      sorter2.addMouseListenerToHeaderInTable(requestTable);
      requestTable.setSelectionBackground(lightBlueColor);
      requestTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll2 = new JScrollPane (requestTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll2.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      requestTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      requestTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      requestTable.setFont          (new Font( "Times", Font.PLAIN, 10));


      requestTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          if (me.getClickCount()>1) {
             scrollRowToTop(requestTable, 0);
          }
        }
      });

      requestTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          String newcourse = "";

          // An empty table has no row to read, so the click is ignored.
          if (requestTable.getRowCount() < 1)
            return;

          int col = requestTable.getSelectedColumn();
          int row = requestTable.getSelectedRow();

          // Only clicks in column 3 act. Column 0 supplies the student number and column 3 the
          // course for that row.
          if (col == 3) {
            showSidno = requestTable.getValueAt(row, 0).toString().trim();
            String course = requestTable.getValueAt(row, 3).toString().trim();
            // changeRequest runs only when both the student number and the course are non-empty
            // after trimming.
            if (course.length() > 0 && showSidno.length() > 0) {
              newcourse = changeRequest(requestTable, row, showSidno, course);
              // The returned course is written at the same row and column index that was clicked.
              detailTable.setValueAt(newcourse, row, col);
            }
          }

        }
      });

    setColumns(requestTable, tipsV, widths, colors);
    scrollRowToTop(requestTable, 0);

  }//SetTable2 ends

  //**********************************************************************************************************************************

  private void showDialog3(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    if (selectDialog3 != null)
    {
      selectDialog3.dispose();
      selectDialog3 = null;
    }
    selectDialog3 = new JDialog(this, false);
    selectDialog3.setTitle(thisTitle);
    Container tempCon = selectDialog3.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("  ");
    JLabel blankLabel2 = new JLabel("  ");
    JLabel blankLabel3 = new JLabel("  ");
    JLabel blankLabel4 = new JLabel("  ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);
    blankLabel3.setBackground(panelbg);
    blankLabel3.setForeground(panelbg);
    blankLabel4.setBackground(panelbg);
    blankLabel4.setForeground(panelbg);

    PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
    PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             periodCheck.setSelected(true);
         }
    });

    southPanel.add(masterB);
    southPanel.add(blankLabel);
    southPanel.add(requestsB);
    southPanel.add(blankLabel2);
    southPanel.add(manualB);
    southPanel.add(blankLabel4);
    southPanel.add(printB);
    southPanel.add(blankLabel3);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    masterB.addActionListener(new ActionListener () {
      public void actionPerformed(ActionEvent ae) {
        // Like the other dialog buttons, this only selects a check box and opens nothing itself.
        MSVCheck.setSelected(true);
      }
    });

    requestsB.addActionListener(new ActionListener () {
      public void actionPerformed(ActionEvent ae) {
        RequestCheck.setSelected(true);
      }
    });

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
               printTable(stuloopTable, selectDialog3.getTitle()+"\n", 3);
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog3.dispose();
       }
    });

    widthTime = 3;
    // Dialog 3 has no north panel, so SetTable3 takes no panel and no keyboard helper is attached.
    SetTable3(thisLists, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll3);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    // Width 790 from x 3 reaches x 793, so this dialog covers the same strip as dialogs 1 and 2
    // together.
    selectDialog3.setBounds(3, 70, 790, 360);
    selectDialog3.show();
  }

  private JDialog selectDialog3 = null;

  private defTableModel model3 = null;

  private TableSorter sorter3 = null;

  private JTable stuloopTable = null;

  private JScrollPane TableScroll3 = null;

/** END TABLE AND UTILITIES **/
//******************************************************************************************************

	private String shownPass = ""; //the pass currently shown

	private int FoundSpot = -1;

	private Vector allSpottedV = new Vector(1, 1);

	private Vector allCoursedV = new Vector(1, 1);

	private JWindow sat = new JWindow();

	private Vector allEnrolledStusV = new Vector(1, 1);

	private Vector enrolledStusV = new Vector(1, 1);

	private Vector schedSpotV = new Vector(1, 1);

	private Vector schedCoursesV = new Vector(1, 1);

	void SetTable3(Vector listVector, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		// Builds a rows-by-headers array for the table model. Row count comes from listVector and
		// column count from headV.
		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model3 = new defTableModel(obj, headV);
		sorter3 = new TableSorter(model3);
		stuloopTable = new JTable(sorter3);
		sorter3.addMouseListenerToHeaderInTable(stuloopTable);
		stuloopTable.setSelectionBackground(lightBlueColor);

		stuloopTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll3 = new JScrollPane(stuloopTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll3.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		stuloopTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		// With auto-resize off, the widths passed to setColumns are kept as given, and the
		// horizontal scrollbar handles any overflow.
		stuloopTable.setAutoResizeMode(stuloopTable.AUTO_RESIZE_OFF);
		stuloopTable.setFont(new Font("Times", Font.PLAIN, 10));

		// Sorting from the header reorders rows, so the view jumps back to the first row.
		stuloopTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(stuloopTable, 0);
			}
		});

		stuloopTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				int row = stuloopTable.getSelectedRow();
				int col = stuloopTable.getSelectedColumn();

				// Column 0 holds course codes, and clicking it opens that course's enrollment. The
				// other columns hold period cells that can be toggled.
				if (col == 0) {
					String course = stuloopTable.getValueAt(row, 0).
							toString().trim();
					if (course.length() > 0) {
						ShowEnrollment(course);
					}
				} else if (col > 0) {

					String course = stuloopTable.getValueAt(row, 0).
							toString().trim();
					String value = stuloopTable.getValueAt(row, col).
							toString().trim();
					if (value.length() > 0) {
						//see if active or inactive then toggle
						String message = "";
						// Only a cell value containing 'A' or 'I' can be toggled. If both letters
						// are present, 'A' wins and the change offered is to Inactive.
						int indexInact = value.indexOf('I', 0);
						int indexAct = value.indexOf('A', 0);
						if (indexAct > -1) {
							message = "Inactive";
						} else if (indexInact > -1) {
							message = "Active";
						} else {
							return;
						}
						int n = JOptionPane.showConfirmDialog(scAutoSched.this,
								"Are You Sure You Want " + course +
								" To Be " + message + "?",
								"CONFIRMING TRANSFER FROM AUTO RECOMMENDATION", JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						// Option 2 is the Cancel choice of an OK/Cancel dialog, so Cancel stops
						// the toggle. Closing the dialog returns -1 and does not stop it.
						if (n == 2) {
							return;
						}

						int schedpass = -1;
						String shownPass = "";
						try {
							// pass is round-tripped through a String so the lookups below can use
							// the same shownPass form as the detail table. This local hides the
							// shownPass field.
							shownPass = new Integer(pass).toString().trim();
						} catch (NumberFormatException nfe) {
						}
						try {
							// Pass numbers shown to the user start at 1, while the per-pass
							// vectors start at 0. Pass 0 or below gives a negative index and ends
							// the toggle here.
							schedpass = Integer.parseInt(shownPass) - 1;
						} catch (NumberFormatException nfe) {
							schedpass = -1;
						}

						if (schedpass < 0) {
							return;
						}

						//set up vectors
						Vector trueSpots = new Vector(1, 1);
						Vector stusByCo = new Vector(1, 1);
						Vector coByPass = new Vector(1, 1);
						// The active pass is still held in the working vectors, not in the
						// per-pass archives, so it is read from those directly.
						if (schedpass == pass - 1) {
							trueSpots = schedSpotV;
							coByPass = schedCoursesV;
							stusByCo = enrolledStusV;
						} else {
							try {
								// The spots archive is indexed by the pass number itself, while
								// the enrolled and course archives use pass minus 1. If an index
								// is out of range, that vector stays empty and the later lookup
								// finds nothing.
								trueSpots = (Vector) allSpottedV.elementAt(Integer.
										parseInt(shownPass));
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								stusByCo = (Vector) allEnrolledStusV.elementAt(
										schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								coByPass = (Vector) allCoursedV.elementAt(schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
						}

						//now find the spot
						if (gathered(coByPass, course)) {
							// FoundSpot is set by the gathered call just above. stusByCo and
							// trueSpots must be indexed in the same order as coByPass, or this
							// picks the wrong course's students and spots.
							Vector sidnosV = (Vector) stusByCo.elementAt(FoundSpot);
							Vector spotV = (Vector) trueSpots.elementAt(FoundSpot);
							//set up the period info
							String pd = stuloopTable.getColumnName(col).toString().
									trim();
							int periodint = -1;
							int sem = 1;
							try {
								periodint = Integer.parseInt(pd);
							} catch (NumberFormatException nfe) {}
							int operiodint = periodint;
							// If the header does not parse, periodint stays -1 and operiodint is
							// -1. The loop still ends, because 8*sem + 1 grows each pass until it
							// exceeds col.
							while (col > periodint) {
								// Maps a period header to its column in a later semester block:
								// the column for period p in semester s+1 is 8*s + 2 + p. For
								// example, p=3 gives 13 in semester 2 and 21 in semester 3. The
								// loop stops at the first block whose column is at least col, and
								// sem is left one past that block.
								periodint = 8 * sem + 2 + operiodint; //reorient
								sem++;
							}

							//change spotV to Active or Inactive
							if (gathered(sidnosV, sidno)) {
								if (message.equals("Inactive")) {
									spotV.setElementAt("", FoundSpot);
								} else {
									//rewrite the personal pd string for the new spot;
									//period and semester both go down 1
									operiodint-- ;
									sem-- ;
									String oldS = spotV.elementAt(FoundSpot).toString().
											trim();
									// The stored spot string is expected to contain at least two
									// colons. If it has none, indexOf returns -1 and the next
									// substring covers the whole string. If there is only one
									// colon, the substring is taken from the start of the string.
									int indexColon = oldS.indexOf(':', 0);
									int indexColon2 = oldS.indexOf(':', indexColon + 1);
									// The substring starts at the second colon, so it keeps that
									// colon. The rewritten value therefore has the form
									// period:sem::rest.
									oldS = oldS.substring(indexColon2, oldS.length());
									spotV.setElementAt(operiodint + ":" + sem + ":" + oldS,
											FoundSpot);
								}
							}

							// mark is the student's position in stus2V. Each entry of stus2V holds
							// that student's loop vector at index 1.
							int mark = matchSidno(sidno, shownPass);
							Vector outerV = (Vector) stus2V.elementAt(mark);
							Vector studentLoopV = (Vector) outerV.elementAt(1);
						}
					}
				}
			}
		});

		setColumns(stuloopTable, tipsV, widths, colors);

		scrollRowToTop(stuloopTable, 0);
	}

	/**
	 * Opens the detail table dialog for the given lists.
	 */
	private void showDialog4(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors) {
		// Only one detail dialog is kept open. Any earlier one is disposed before a new one is
		// built.
		if (selectDialog4 != null) {
			selectDialog4.dispose();
			selectDialog4 = null;
		}

		selectDialog4 = new JDialog(this, false);
		selectDialog4.setTitle(thisTitle);
		Container tempCon = selectDialog4.getContentPane();

		tempCon.setBackground(panelbg);

		tempCon.setLayout(new BorderLayout());
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);
		JLabel blankLabel = new JLabel("  ");
		JLabel blankLabel2 = new JLabel("  ");
		JLabel blankLabel3 = new JLabel("  ");
		JLabel blankLabel4 = new JLabel("  ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel3.setForeground(panelbg);
		blankLabel4.setBackground(panelbg);
		blankLabel4.setForeground(panelbg);
		PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
		PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
		PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
		PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
		PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
		manualB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				periodCheck.setSelected(true);
			}
		});

		southPanel.add(masterB);
		southPanel.add(blankLabel);
		southPanel.add(requestsB);
		southPanel.add(blankLabel2);
		southPanel.add(manualB);
		southPanel.add(blankLabel4);
		southPanel.add(printB);
		southPanel.add(blankLabel3);
		southPanel.add(cancelB);

		tempCon.add(southPanel, "South");

		masterB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				MSVCheck.setSelected(true);
			}

		});
		requestsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				RequestCheck.setSelected(true);
			}

		});

		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The last argument is the same print mode as the widthTime value set for this
				// dialog.
				printTable(detailTable, selectDialog4.getTitle() + "\n", 3);
			}
		});

		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectDialog4.dispose();
			}
		});

		// widthTime records which table was most recently built. It must be set before SetTable4
		// runs.
		widthTime = 3;
		SetTable4(thisLists, headV, tipsV, widths, colors);
		//fill the centerpanel with the table
		centerPanel.add(TableScroll4);
		tempCon.add(centerPanel, "Center");
		selectDialog4.setBounds(4, 70, 790, 360);
		selectDialog4.show();

	}

	private JDialog selectDialog4 = null;

	private defTableModel model4 = null;

	private TableSorter sorter4 = null;

	private JScrollPane TableScroll4 = null;

	void SetTable4(Vector listVector, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model4 = new defTableModel(obj, headV);
		sorter4 = new TableSorter(model4);
		detailTable = new JTable(sorter4);
		sorter4.addMouseListenerToHeaderInTable(detailTable);
		detailTable.setSelectionBackground(lightBlueColor);

		detailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll4 = new JScrollPane(detailTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll4.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		detailTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		detailTable.setAutoResizeMode(detailTable.AUTO_RESIZE_OFF);
		detailTable.setFont(new Font("Times", Font.PLAIN, 10));

		detailTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(detailTable, 0);
			}
		});

		detailTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				String newcourse = "";
				int row = detailTable.getSelectedRow();
				int col = detailTable.getSelectedColumn();
				if (col == 0) {

					String course = detailTable.getValueAt(row, 0).toString().trim();
					// A course change needs a student to be shown. If showSidno is empty, nothing
					// happens.
					if (course.length() > 0 && showSidno.length() > 0) {
						newcourse = changeRequest(detailTable, row, showSidno, course);
						detailTable.setValueAt(newcourse, row, col);
					}
				} else if (col > 0) {
					// Reads the cell at this row and column from stuloopTable, not detailTable, so
					// both tables must be present.
					String value = stuloopTable.getValueAt(row, col).
							toString().trim();
					if (value.length() > 0) {
						//see if active or inactive then toggle
						String message = "";
						int indexInact = value.indexOf('I', 0);
						int indexAct = value.indexOf('A', 0);
						if (indexAct > -1) {
							message = "Inactive";
						} else if (indexInact > -1) {
							message = "Active";
						} else {
							return;
						}
						int n = JOptionPane.showConfirmDialog(scAutoSched.this,
								"Are You Sure You Want This Course To Be " +
								message + " at this Period ?",
								"CONFIRMING TRANSFER FROM AUTO RECOMMENDATION", JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						if (n == 2) {
							return;
						}

						int schedpass = -1;
						try {
							// Uses the shownPass field, which must hold a pass number when this is
							// clicked. If it is empty, parsing fails and the click is ignored.
							schedpass = Integer.parseInt(shownPass) - 1;
						} catch (NumberFormatException nfe) {
							schedpass = -1;
						}
						if (schedpass < 0) {
							return;
						}

						//set up vectors
						Vector trueSpots = new Vector(1, 1);
						Vector stusByCo = new Vector(1, 1);
						Vector coByPass = new Vector(1, 1);
						if (schedpass == pass - 1) {
							trueSpots = schedSpotV;
							coByPass = schedCoursesV;
							stusByCo = enrolledStusV;
						} else {
							try {
								trueSpots = (Vector) allSpottedV.elementAt(Integer.
										parseInt(shownPass));
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								stusByCo = (Vector) allEnrolledStusV.elementAt(
										schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								coByPass = (Vector) allCoursedV.elementAt(schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
						}

						//now find the spot
						if (gathered(coByPass, course)) {
						}
					}
				}
			}
		});
		setColumns(detailTable, tipsV, widths, colors);
		scrollRowToTop(detailTable, 0);
	}

	/**
	 * Opens the conflicts table dialog with a keyboard panel above the table.
	 */
	private void showDialog5(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors) {

		// The keyboard window sat goes with the conflicts dialog and is disposed whenever the
		// dialog is replaced or closed.
		if (selectDialog5 != null) {
			selectDialog5.dispose();
			selectDialog5 = null;
			sat.dispose();
		}
		selectDialog5 = new JDialog(this, thisTitle, false);
		selectDialog5.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				sat.dispose();
			}
		});

		Container tempCon = selectDialog5.getContentPane();
		tempCon.setBackground(panelbg);

		tempCon.setLayout(new BorderLayout());
		JPanel northPanel = new JPanel(new GridLayout(2, 17));
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);
		northPanel.setBackground(panelbg);
		PAMSButton masterB = new PAMSButton(" VIEW MASTER  ", "View Master Schedule/Teachers Grid");
		PAMSButton requestsB = new PAMSButton(" VIEW REQUESTS", "View Student Requests");
		PAMSButton manualB = new PAMSButton(" VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
		PAMSButton completeB = new PAMSButton(" COMPLETE PATT", "Completes Incomplete Schedules");
		PAMSButton printB = new PAMSButton(" PRINT TABLE  ", "Returns Course");
		PAMSButton cancelB = new PAMSButton(" CANCEL/CLOSE ", "Close Utility Dialog");

		southPanel.add(masterB);
		southPanel.add(requestsB);
		southPanel.add(manualB);
		southPanel.add(printB);
		southPanel.add(cancelB);
		tempCon.add(southPanel, "South");

		completeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			}
		});

		manualB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				periodCheck.setSelected(true);
			}
		});
		masterB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				MSVCheck.setSelected(true);
			}
		});
		requestsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				RequestCheck.setSelected(true);
			}
		});
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// doubler is set only for the duration of this print. If printTable throws,
				// doubler stays true.
				doubler = true;
				printTable(conflictsTable, selectDialog5.getTitle() + "\n", 4);
				doubler = false;

			}
		});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectDialog5.dispose();
				sat.dispose();
			}
		});
		widthTime = 4;

		SetTable5(thisLists, northPanel, headV, tipsV, widths, colors);
		centerPanel.add(TableScroll5);
		tempCon.add(centerPanel, "Center");
		//keyboard panel shown above the table
		new scKeyboard(northPanel, stuloopTable, sorter5, true, true, true);

		tempCon.add(northPanel, "North");

		selectDialog5.setBounds(5, 70, 790, 360);
		selectDialog5.show();
	}

	private JDialog selectDialog5 = null;

	private defTableModel model5 = null;

	private TableSorter sorter5 = null;

	private JTable conflictsTable = null;

	private JScrollPane TableScroll5 = null;

	void SetTable5(Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model5 = new defTableModel(obj, headV);
		sorter5 = new TableSorter(model5);
		conflictsTable = new JTable(sorter5);
		sorter5.addMouseListenerToHeaderInTable(conflictsTable);
		conflictsTable.setSelectionBackground(lightBlueColor);

		conflictsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll5 = new JScrollPane(conflictsTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll5.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		conflictsTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		conflictsTable.setAutoResizeMode(conflictsTable.AUTO_RESIZE_OFF);
		conflictsTable.setFont(new Font("Times", Font.PLAIN, 10));

		conflictsTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(conflictsTable, 0);
			}
		});
		conflictsTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				int col = conflictsTable.getSelectedColumn();
				int row = conflictsTable.getSelectedRow();
				// Columns 0 and 2 show the pattern for the student in column 2, and the pass is
				// read from column 3. Columns 4 and 5 hold course codes that open enrollment.
				// Other columns do nothing.
				switch (col) {
				case 0:
				case 2:
					String sidno = conflictsTable.getValueAt(row, 2).toString().
							trim();
					String pass = conflictsTable.getValueAt(row, 3).toString().trim();
					showPattern(sidno, pass);
					break;
				case 4:
				case 5:
					String course = conflictsTable.getValueAt(row, col).toString().
							trim();
					if (course.length() > 0) {
						ShowEnrollment(course);
					}
					break;
				}
			}
		});

		setColumns(conflictsTable, tipsV, widths, colors);
		scrollRowToTop(conflictsTable, 0);
	}

   private ResultSet StudentQuery = null;

   private JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

   private Vector overloadedSidno = new Vector(1,1);

   private Vector overloadedStu = new Vector(1,1);

   private Vector fullV = new Vector(1,1);

   private Vector capV = new Vector(1,1);

   private Vector fewV = new Vector(1,1);

   private Vector emptyV = new Vector(1,1);

   private ResultSet CentralQuery2 = null;

   private ResultSet CentralQuery3 = null;

   private ResultSet CentralQuery4 = null;

   private ResultSet CentralQuery6 = null;

   /**
    * Only one results dialog exists at a time: any previous one is disposed before a new non-modal
    * dialog is built. The buttons only raise check-box flags (MSV, request, period) that other
    * code polls, except Print and Close, which act at once.
    */
   private void showDialog6(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors, int width) {
      try {
         if (selectDialog6 != null) {
            selectDialog6.dispose();
            selectDialog6 = null;
         }
         selectDialog6 = new JDialog(this, false);
         selectDialog6.setTitle(thisTitle);
         Container tempCon = selectDialog6.getContentPane();
         tempCon.setBackground(panelbg);
         tempCon.setLayout(new BorderLayout());
         JPanel northPanel = new JPanel(new GridLayout(2,17));
         JPanel centerPanel = new JPanel(new GridLayout(1,1));
         JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
         centerPanel.setBackground(panelbg);
         southPanel.setBackground(panelbg);
         northPanel.setBackground(panelbg);
         // blank labels used as spacers between the buttons
         JLabel blankLabel = new JLabel("  ");
         JLabel blankLabel2 = new JLabel("  ");
         JLabel blankLabel3 = new JLabel("  ");
         JLabel blankLabel4 = new JLabel("  ");
         blankLabel.setBackground(panelbg);
         blankLabel.setForeground(panelbg);
         blankLabel2.setBackground(panelbg);
         blankLabel2.setForeground(panelbg);
         blankLabel3.setBackground(panelbg);
         blankLabel3.setForeground(panelbg);
         blankLabel4.setBackground(panelbg);
         blankLabel4.setForeground(panelbg);
         PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
         PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
         PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
         PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
         PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
         manualB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               periodCheck.setSelected(true);
            }
         });
         southPanel.add(masterB);
         southPanel.add(blankLabel);
         southPanel.add(requestsB);
         southPanel.add(blankLabel2);
         southPanel.add(manualB);
         southPanel.add(blankLabel4);
         southPanel.add(printB);
         southPanel.add(blankLabel3);
         southPanel.add(cancelB);
         tempCon.add(southPanel, BorderLayout.SOUTH);
         masterB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               MSVCheck.setSelected(true);
            }
         });
         requestsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               RequestCheck.setSelected(true);
            }
         });
         printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               printTable(statusTable, selectDialog6.getTitle()+"\n", 5);
            }
         });
         cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               selectDialog6.dispose();
            }
         });
         // widthTime selects the slot in widthsMajor where setColumns records this table's column
         // widths; it must be set before SetTable6 runs.
         widthTime = 5;
         SetTable6(thisLists, northPanel, headV, tipsV, widths, colors);
         centerPanel.add(TableScroll6);
         tempCon.add(centerPanel, BorderLayout.CENTER);
         // The keyboard helper is given stuloopTable, not the statusTable just built, while
         // sorter6 belongs to statusTable.
         new scKeyboard(northPanel, stuloopTable, sorter6, true, true, true);
         tempCon.add(northPanel, BorderLayout.NORTH);
         selectDialog6.setBounds(4, 70, width, 360);
         selectDialog6.show();
      } catch(NullPointerException npe) {
      } catch(Exception exc) {}
   }

   private JDialog selectDialog6 = null;

   private defTableModel model6 = null;

   private TableSorter sorter6 = null;

   private JTable statusTable = null;

   private JScrollPane TableScroll6 = null;

   /**
    * Builds statusTable over a sorter wrapping model6 and stores both in fields that printing and
    * the keyboard helper rely on. Columns 0 and 1 start final scheduling for the clicked pass,
    * column 5 lists overloaded students, and columns 6 to 9 list overloaded, full, empty and
    * under-filled classes.
    */
   void SetTable6(Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int width[], Color[] colors) {
      // Basic variables for the Table
      int TableStartLeft = 10;
      int TableStartTop = 10;
      int TableWidth = 600;
      int TableHeight = 300;
      // The rows are packed into a rectangular array sized rows by header count, so every row must
      // supply at least as many values as there are headers.
      Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());
      model6 = new defTableModel(obj,headV);
      sorter6 = new TableSorter(model6);
      statusTable = new JTable(sorter6);
      sorter6.addMouseListenerToHeaderInTable(statusTable);
      statusTable.setSelectionBackground(lightBlueColor);
      statusTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

      // Wrap a ScrollPane and Table around the data from the query
      TableScroll6 = new JScrollPane(statusTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll6.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      statusTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      statusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      statusTable.setFont(new Font("Times", Font.PLAIN, 10));
      statusTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            // Pressing the header to sort jumps the view back to the first rows.
            scrollRowToTop(statusTable,0);
         }
      });
      statusTable.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me) {
               int row;
               int col = statusTable.getSelectedColumn();
               if ((col == 0)||(col == 1)) {
                  row = statusTable.getSelectedRow();
                  // Column 0 must hold an integer pass number; the value is read through the
                  // sorted view, so the row index matches what was clicked even after a header
                  // sort.
                  int schedpass = Integer.parseInt(statusTable.getValueAt(row,0).toString().trim());
                  int n = JOptionPane.showConfirmDialog(scAutoSched.this,"Are You Sure You Wish to Schedule All Students Using This Master Schedule?", "Final Scheduling Confirmation", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
                  // OK_CANCEL_OPTION returns CANCEL_OPTION on Cancel; closing the dialog returns
                  // CLOSED_OPTION, which falls through and proceeds.
                  if(n == JOptionPane.CANCEL_OPTION){return;}
                  // Only a pass at or beyond the current pass counter counts as unfinished. Before
                  // asking, the working spot, course and enrolled-student vectors are pushed onto
                  // their "all" lists and replaced with fresh ones, so those lists grow even when
                  // the user then answers No.
                  if (schedpass >= pass) { // the selected pass has not been completed yet
                     // Both flags are set before the second confirmation, so the running pass is
                     // paused and told to stop even if the user declines to schedule.
                     pauseThread = true;
                     stopThread = true;
                     allSpottedV.addElement(schedSpotV);
                     schedSpotV = new Vector(1,1);
                     allCoursedV.addElement(schedCoursesV);
                     schedCoursesV = new Vector(1,1);
                     allEnrolledStusV.addElement(enrolledStusV);
                     enrolledStusV = new Vector(1,1);
                     n = JOptionPane.showConfirmDialog(scAutoSched.this,"The Schedule Pass You Have Selected Is Greater Than The Currently Completed Pass Number.  Are You Really Sure ??", "Scheduling On An Incomplete Pass", JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                     if (n == JOptionPane.NO_OPTION) {return;}
                  }
                  ScheduleStudents(schedpass);
                  show(); // show this frame again
               }

               if(col == 5){
                  Vector studentV = new Vector(1,1);
                  String sid = "";
                  int sidsize = overloadedSidno.size();
                  String sidno="";
                  for (int z = 0; z < sidsize; z++) {
                     sidno = overloadedSidno.elementAt(z).toString().trim(); 
                     // The same student may appear once per overloaded course, so duplicates by
                     // sidno are skipped; overloadedSidno and overloadedStu are parallel and must
                     // stay the same length.
                     if(!gathered(studentV,sidno)) {studentV.addElement(overloadedStu.elementAt(z));}
                  }
                  scShowQuery scL = new scShowQuery(master, "STUDENTS WITH OVERLOADS", "NAME, GRD, SIDNO, COURSE", studentV);
                  scL.getList();
                  // An empty selection from the list means the user chose nothing, so no overload
                  // view is opened.
                  if(scL.currentValue.length() < 1){return;}
                  sid = scL.currentValue;
                  ShowOverloadSid(sid);
               }

               if((col >= 6)&&(col <= 9)) {
                  Vector courseV = new Vector(1,1);
                  String head = "";
                  // Course detail dialogs are opened 790 wide, then dialWidth is put back to 390
                  // so later dialogs use the narrow default.
                  dialWidth = 790;
                  switch (col) {
                  	case 6: head = "Overloaded Classes"; courseV = fullV; break;
                  	case 7: head = "Classes Filled to Capacity"; courseV = capV; break;
                  	case 8: head = "Vacant Classes: no students enrolled"; courseV = emptyV; break;
                  	case 9: head = "Too Few Students Enrolled: Under Amount in Setup"; courseV = fewV; break;
                  }	
                  Vector headV = new Vector(1,1);
                  Vector tipsV = new Vector(1,1);
                  headV.addElement("COURSE");
                  tipsV.addElement("Course Description");
                  headV.addElement("SEM");
                  tipsV.addElement("Semesters Course Occupies");
                  headV.addElement("PD");
                  tipsV.addElement("Course Period");
                  headV.addElement("SEC");
                  tipsV.addElement("Course Section");
                  headV.addElement("TEA");
                  tipsV.addElement("Teachers Name");
                  headV.addElement("RM");
                  tipsV.addElement("Classroom");
                  headV.addElement("DOW");
                  tipsV.addElement("Day Of Week");
                  headV.addElement("MAX");
                  tipsV.addElement("Class Occupancy Maximum");
                  headV.addElement("LOAD");
                  tipsV.addElement("Number of Student Currently Occupying Course");
                  headV.addElement("LOCKS");
                  tipsV.addElement("Lock: Course must be taught along with another Course as Listed under this lock number");
                  // Eleven widths for ten headers; setColumns reads only as many entries as the
                  // table has columns, so the extra entry and the extra colors are ignored.
                  int width[] = {160,35,35,65,75,35,45,35,35,35,35};
                  Color[] colors = {yellowColor,yellowColor,yellowColor,lightGreenColor,lightGreenColor,lightBlueColor,lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor};
                  showDialog1(head+"    COUNT:"+courseV.size()+"   "+getLTime(),headV,courseV,tipsV,width,colors);
                  dialWidth = 390;
               }
            }
      });
      setColumns(statusTable,tipsV,width,colors);
      scrollRowToTop(statusTable,0);
   }

   /**
    * Gives every column a shared non-editable editor, and its own renderer with a tooltip and a
    * background color. Arrays shorter than the column count are tolerated: a missing width, tip or
    * color is simply skipped for that column.
    */
   public void setColumns(JTable tempTable,Vector tipsV,int[] widths2,Color[] colors) {
      Vector widths = new Vector(1,1);
      TableColumn column = null;
      tempTable.setRowHeight(17);
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      for (int i=0;i<lastSize;i++) {
         try {
            column= tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            try { widths.addElement(new Integer(widths2[i])); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            try { column.setPreferredWidth(widths2[i]); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            try { renderer.setToolTipText(""+tipsV.elementAt(i).toString().trim()+""); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            try { renderer.setBackground(colors[i]); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            column.setCellRenderer(renderer);
         } catch(ArrayIndexOutOfBoundsException aioobe) {
         } catch(NullPointerException npe) {
         }
      }
      // Only slots 0 to 9 are recorded. setElementAt needs widthsMajor to already hold that many
      // elements, otherwise it throws.
      if(widthTime < 10) {widthsMajor.setElementAt(widths,widthTime); }
   }

   /**
    * Returns "desc1 desc2 - element" for a datatab entry, or "" when no row matches. For example,
    * desc1 "Grade", desc2 "Level" and element "GRD" give "Grade Level - GRD". The statement is
    * built with stmt's scrollable type, so that first() and getRow() can detect an empty result.
    */
   public String assignToolTip(String dtVarName){
      String tt = "";
	  String dtQuery = null;
	  dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
	  try { 
         PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency());
         dtps.setString(1, dtVarName);
         ResultSet dtrs = dtps.executeQuery(); 
         dtrs.first();
         int rows = dtrs.getRow();
         // Returning here skips the close calls for dtrs and dtps.
         if (rows == 0) { return tt; }
         if (dtrs.getString("desc1") != null) { tt = dtrs.getString("desc1").trim(); }
         if (dtrs.getString("desc2") != null) { tt = tt += " "+dtrs.getString("desc2").trim(); }
         if (dtrs.getString("element") != null) { tt = tt += " - "+dtrs.getString("element").trim(); }
         dtrs.close();
         dtps.close();
      }catch (SQLException e) {String message = "SQL Error: " + e; JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);}
      return tt;
   }

   void Update(String UpdateS) {
      try { stmt.executeUpdate(UpdateS); } catch (SQLException ex) {System.out.println(UpdateS); }
   }

   /**
    * The getValue family reads a field from one shared result set each, so a Query call that
    * replaces that set changes what later reads return. Null values and missing columns both yield
    * "" rather than an error.
    */
   private String getValue(String Field){
      String temp = "";
      try {temp = CentralQuery.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   private String getValueB(String Field){
      String temp = "";
      try {temp = CentralQuery2.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   private String getValueC(String Field){
      String temp = "";
      try {temp = CentralQuery3.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   private String getValueD(String Field){
      String temp = "";
      try {temp = CentralQuery4.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   private String getValueE(String Field){
      String temp = "";
      try {temp = CentralQuery5.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   private String getValueF(String Field){
      String temp = "";
      try {temp = CentralQuery6.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }

   /**
    * Failures are only printed, together with any chained exceptions, so callers cannot tell
    * whether the statement ran.
    */
   private void Execute(String Exe) {
      try {stmt.execute(Exe);
      }catch (SQLException e) {
        for(SQLException ex = e; ex != null; ex= ex.getNextException()){
            String message3 = "SQL Exception: " + Exe +" "+ex.getMessage();
            System.out.println(message3);
        }
      }
   }

   /**
    * The QueryN methods all share one Statement. JDBC closes a statement's open ResultSet when it
    * runs another query, so a result set must be read to the end before the next query is issued.
    * On failure the old result set is kept.
    */
   void Query(String Query) {
      try { CentralQuery = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }

   void Query2(String Query) {
      try { StudentQuery = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }

   void Query2B(String Query) {
      try { CentralQuery2 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }

   void Query3B(String Query) {
      try { CentralQuery3 = stmt.executeQuery(Query); } catch (SQLException ex) {}
   }

   void Query4B(String Query) {
      try { CentralQuery4 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println("ERR:"+Query);}
   }

   private ResultSet CentralQuery5 = null;

   void Query5B(String Query) {
      try { CentralQuery5 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println("ERR:"+Query);}
   }

   void Query6(String Query) {
      try { CentralQuery6 = stmt.executeQuery(Query); } catch (SQLException e) {
      System.out.println("ERR:"+Query);
      for(SQLException ex = e; ex != null; ex= ex.getNextException()){
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
      } }
   }

   /**
    * Splits a comma list into trimmed headers, so "A, B" gives "A" and "B". StringTokenizer skips
    * empty tokens, so ",," adds nothing.
    */
   public void createTableHeaders(String HeadersArrayS){
      headers = new Vector(1,1);
      StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
      int len = str.countTokens();
      for (int ii = 0; ii < len; ii++){
         String s = str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s)) { s = ""; } else { s = s.trim(); }
         headers.addElement(s);
      }
   }

   class defTableModel extends AbstractTableModel {
      public defTableModel(Object[][] obj, Vector head) {
         data = obj;
         headers = head;
      }
      public int getRowCount() {
         int rowlength = 0;
         try { rowlength = data.length; } catch(NullPointerException npe) {System.out.println("Ran into a null pointer exception in getRowCount()");}
         return rowlength;
      }
      public int getColumnCount() {
         return headers.size();
      }
      public Object getValueAt(int row, int col) {
         return data[row][col];
      }
      public String getColumnName(int col) {
         String s = (String)headers.get(col);
         if (MiscFunctions.isEmptyOrNull(s)) {
	    s = "";
         }
         return s;
      }
      /**
       * Column class is taken from row 0, so calling this on an empty model throws.
       */
      public Class getColumnClass(int c) {return getValueAt(0,c).getClass(); }
      public boolean isCellEditable(int row, int col) {return false;}
      public void setValueAt(Object value, int row, int col) {
         data[row][col] = value;
         fireTableCellUpdated(row, col);
      }
      private Object[][] data = null;
      private Vector headers = null;
   }

   /**
    * Makes the row 17 below the target visible first, or the last row when fewer remain, then the
    * target itself. Scrolling down first and then back up leaves the target row near the top of
    * the view. With 17 rows of height 17 this is about one screenful.
    */
   private void scrollRowToTop(JTable finalAtTable, int row) {
      int r = row;
      int maxRow = finalAtTable.getRowCount();
      if (row+17 > maxRow) {r = maxRow-1;}
      else{r = row+17;}
      try{makeRowVisible(finalAtTable,r);}catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 1");}
      try{makeRowVisible(finalAtTable,row);}catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 2");}
   }

	private JDialog TermDialog = null;

	private Dimension screen = null;

	//overall container for the window
	private Container pane = null;

	//main panels
	private JPanel jPanel1 = new JPanel();

	private JPanel titlePanel = new JPanel();

	private JDialog speedDialog = new JDialog(this,false);

	//delay setting for scheduling, from 0 to 10000
	private int SLOW = 2000;

	//gui slider for speed control
	private JSlider slider = new JSlider(JSlider.VERTICAL,0,100,(SLOW/100));

	//helper class that runs and schedules students
	private class autoScheduleThread extends Thread{
		public void run(){
			loadRequestV();
			loadMSVVector();
			startAutoSchedule();  //kicks off the schedule process
			// Replaced because a finished Thread cannot be started again; the new one is ready for
			// the next start.
			ast = new autoScheduleThread();  //always re-instantiate for next go
		}
	}

	//helper method to make sorted jtables put focus on current row just entered
	private void makeRowVisible(JTable table, int row){
		// The column is taken from the sorter, which must be set before this is called.
		int elementSort = sorter.getSortColNum();
		Rectangle cellRect = table.getCellRect(row,elementSort,true);
		if (cellRect != null){
			table.scrollRectToVisible(cellRect);
		}
	}//end of method

	//image label on the speed control
	private JLabel midLabel = null;

	private int InitialSPEED = 0;

	//assembles the bottom buttons
    private void setMainSouthPanel(JPanel southPanel){
	  	
	  	//BUTTONS FOR PRIMARY FUNCTIONALITY
      	PAMSButton mastSchedB = new PAMSButton("MAST.SCHED","Launch Master Schedule Program");
     	PAMSButton stuSchedB = new PAMSButton("STU.SCHED ","Launch Student Scheduling Maintenance Program");
     	PAMSButton IStatusB = new PAMSButton(" I.STATUS ","Display Schedule Pass Performance Grid");
     	PAMSButton ConflictsB = new PAMSButton("CONFLICTS ","Display Students Having Scheduling Conflicts");

     	PAMSButton ContinueB = new PAMSButton(" SCHEDULE ","Schedule Based On Previous Master Loop Pass");
     	PAMSButton initB = new PAMSButton("INIT COUNT","Initialize Class Counts");     	
     	PAMSButton recoverPassB = new PAMSButton(" RECOVER  ","Recover Pass Results From Saved File");     	

     	PAMSButton RestoreB = new PAMSButton(" RESTORE  ","This will Restore all Student Schedules For The Scheduled Year and Master Schedule Back to the Original");     	
     	PAMSButton OverB = new PAMSButton("EVEN SCHED","Ensure Class Counts Are Even on Current Schedules");
     	PAMSButton TermsB = new PAMSButton("TERMS","Terms of Use");     	
      	PAMSButton setupButton = new PAMSButton("SETUP","Call Setup Dialog");
      	PAMSButton SpeedControlB = new PAMSButton("SPEED","Speed Up or Slow Down Scheduling (Slower For More Visual Effects");     	
     	PAMSButton helpButton = new PAMSButton("HELP ","Display Online Manual");
     	PAMSButton exitButton = new PAMSButton("QUIT ","Quit Program");
       
      	//initializes class counts for a hard-coded year
      	initB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			// Year is fixed here; updateThread.run() executes on the event thread rather than
      			// starting a new thread, so the window blocks until it returns.
      			CurrentYear = "0203";
      			updateThread.run();
      		}
      	});
      	  	
      	//currently not used
      	OverB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      		}
      	});
      	
     	//Sets the Slow/Fast counter on autoscheduling
      	SpeedControlB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showSpeedDialog();
      		}
      	});
      	
     	//after confirmation, schedules all students based on first master loop pass
      	ContinueB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
	   			int choice = JOptionPane.showConfirmDialog(scAutoSched.this,"Are You Sure You Wish to Schedule All Students Using The First Master Loop Pass?","Final Scheduling Confirmation",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	   			// Only CANCEL returns; closing the confirm box with its frame button yields
	   			// CLOSED_OPTION and still schedules.
	   			if (choice == JOptionPane.CANCEL_OPTION){return;}
	      		ScheduleStudents(1);
     		}
      	});
      	
      	//launches the master schedule program
     	mastSchedB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			new reMastEditor(master);
      		}
      	});
      	
     	//launches the student scheduling program from this autoscheduler
     	stuSchedB.addActionListener(new ActionListener(){
	      	public void actionPerformed(ActionEvent ae){
     			new scStuSchedule(master,scAutoSched.this,"","","");
      		}
      	});
     	
     	//calls up the Terms of use
     	TermsB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			TermDialog = doTerms();
      		}
      	});

     	//clean exit out
      	exitButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			// Both flags are set so a paused thread also sees the stop request and ends.
      			pauseThread = true;
      			stopThread = true;
      			// Dialogs are owned by this frame and are disposed before it.
      			disposeDialogs();
      			scAutoSched.this.dispose();
	        }
      	});
      	
      	//displays the online manual
      	helpButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			doHelpDialog();
 	        }
      	});
      	
     	//calls up the scheduling setup dialog
      	setupButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showAutoSetup();
 	        }
      	});
      	
     	//calls up a list of students that had conflicts scheduling someone last pass
      	ConflictsB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showConflicts();
 	        }
      	});
     	
     	//calls up a grid with the current status (how many classes empty, totally full, etc.)
      	IStatusB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showCurrentStatus();
 	        }
      	});
      	
     	//calls up a list of saved pass recoveries
   	    recoverPassB.addActionListener(new ActionListener(){
   	      	public void actionPerformed(ActionEvent ae){
   	      		recoverPass();
   	      	}
   	    });

  		southPanel.add(mastSchedB);
  		southPanel.add(stuSchedB);
     	southPanel.add(IStatusB);
     	southPanel.add(ConflictsB);

     	southPanel.add(ContinueB);
     	southPanel.add(initB);    	
     	southPanel.add(OverB);      	

     	southPanel.add(RestoreB);
     	southPanel.add(SpeedControlB);
     	southPanel.add(setupButton);
     	southPanel.add(helpButton);     	
      	southPanel.add(exitButton);
      	southPanel.setBackground(yellowColor);
     }//end of buttons

	//always call to cleanly dispose all other dialogs
 	private void disposeDialogs(){
		// Each dialog may never have been created; a null one is skipped by catching the exception
		// so the rest are still disposed.
		try{southDialog.dispose();}catch(NullPointerException npe){}
		try{setupDialog.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog1.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog2.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog3.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog4.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog5.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog6.dispose();}catch(NullPointerException npe){}			 
 	}//end of dispose dialogs

    //is a call to the colored South (where buttons live) section
  	private void callSouthDialog(){
      		// The window is built once and reused; later calls just show it again.
      		if (southDialog == null){
      			southDialog = new JWindow(this);
      			Container tempCon = southDialog.getContentPane();
      			tempCon.setLayout(new GridLayout(1,1));
      			tempCon.setBackground(yellowColor);
      			tempCon.setLayout(new GridLayout(1,1));
      			JPanel thisPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      			setMainSouthPanel(thisPanel);
      			tempCon.add(thisPanel);
      			// Fixed position and size independent of screen size.
      			southDialog.setBounds(0,530,800,25);
      		}
      		try{
      			// The frame's own button bar is removed so the buttons are not shown twice.
      			pane.remove(southPanel);
      		}catch(Exception exc){
      		}
      		southDialog.show();
    }

  	//primary initial call
	private void createScreen(){
	      //main panel calcs
	      Toolkit tk = Toolkit.getDefaultToolkit();
	      screen = tk.getScreenSize();
	      // Leaves 30 pixels of screen height, e.g. 768 becomes 738.
	      setSize(screen.width,screen.height-30);
	      setTitle("AUTO SCHEDULER    "+getLDate()+"     "+getVersion());
	      setTitlePanel();
	
	      jPanel1.setLayout(null);
	      jPanel1.setBackground(panelbg);
	      pane = getContentPane();
	      setResizable(true);
	
	      pane.setLayout(new BorderLayout());
	      pane.setBackground(panelbg);
	      
	      pane.add(jPanel1,BorderLayout.CENTER);
	      pane.add(titlePanel,BorderLayout.NORTH);
	      setMainSouthPanel(southPanel);
	      pane.add(southPanel,BorderLayout.SOUTH);
	   }//end of createscreen method

	//helper method to set correct slider/counter values on speed control
	private void counterPark(){
		// Throws NumberFormatException on non-numeric counter text; only the key listener catches
		// it, so the arrow listeners rely on the counter always holding digits.
		SLOW = Integer.parseInt(tc.currentTextField.getText().trim());
		// Counter is a percentage of top speed, so delay is inverted: 20 gives (100-20)*100 =
		// 8000, 100 gives 0, and values above 100 go negative and are clamped to 0 below.
		SLOW = (100-SLOW)*100;
		if (SLOW < 0){ SLOW = 0;	}
		if (SLOW > 10000){	SLOW = 10000;	}		
		// Splits SLOW by 10 here, unlike the split by 100 when the dialog is first built; 8000
		// gives HourCount 800 and MinuteCount 0.
		TimeCounter.HourCount = SLOW/10;  //I use simple math to keep the minute counter drawn correctly
		TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
		// Maps the 0..10000 delay onto the 350-pixel slider track, e.g. 8000 gives 280.
		InitialSPEED = (int)((float)(SLOW)*350/(float)(10000)); //adjust value and sync with counter
		midLabel.setBounds(6,InitialSPEED,50,110);
		// InitialSPEED is at most 350, so dividing by 350 leaves the slider at 0 for every value
		// below the full track and at 1 only at the bottom.
		slider.setValue((int)(InitialSPEED/350f));		
		return;
	}

	//speed control counter
	private TimeCounter tc = null;

	//value restored when the speed dialog is closed without applying
	private int InitialSLOW = 500;

	//the speed dialog is built only on first call
	private boolean firstShowSpeed = true;

	//speed control for the auto scheduler
	private void showSpeedDialog(){
		// Thread paused on every open; only CLOSE or APPLY clears the flag, so closing the window
		// by its frame keeps scheduling paused.
		pauseThread = true;   //pause auto scheduler while changes are made
		if (firstShowSpeed){
			firstShowSpeed = false;
			speedDialog.setBackground(panelbg);			
			Container tempCon = speedDialog.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new FlowLayout(FlowLayout.LEFT));  //for nice alignment of all panels below

			//put all components into sub-Panels
			JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel midPanel = new JPanel();
			JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			midPanel.setLayout(null);
			northPanel.setBackground(panelbg);
			midPanel.setBackground(panelbg);
			southPanel.setBackground(panelbg);
			midPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			
			//speed counter
			tc = new TimeCounter(0,60,false,false);
			tc.setPreferredSize(new Dimension(100,24));
			tc.currentTextField.setBackground(lightBlueColor);
			// Counter starts at SLOW/100, which is the delay not the percent; with 2000 it shows
			// 20.
			tc.currentTextField.setText(new Integer(SLOW/100).toString().trim());
			
			TimeCounter.HourCount = SLOW/100;  //I use simple math to keep the minute counter drawn correctly
			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*100);
		
			tc.ArrowUp1.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			tc.ArrowUp2.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.ArrowDown1.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.ArrowDown2.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.currentTextField.addKeyListener(new KeyAdapter(){
				public void keyReleased(KeyEvent ke){
					try{
						counterPark();
					}catch(NumberFormatException nfe){
						//not a number, don't bother
					}
				}
			});		
			
			//labels
			PAMSLabel headLabel = new PAMSLabel("To Change Speeds: ","Change Settings For Auto Scheduling may be altered here.",true,false);
			JTextArea instructArea = new JTextArea();
			instructArea.setBackground(panelbg);
			instructArea.setForeground(yellowColor);			
			instructArea.setFont(new Font("Times",Font.BOLD,10));
			instructArea.setLineWrap(true);
			instructArea.setWrapStyleWord(true);
			instructArea.append("  Please Adjust slider or counter.\n"+
							"Note: \n"+
							"   Counter Displays Percentage of\n"+
							"Capable Speed.  Greater speeds turn\n"+
							"off pattern displays (per student).\n");
			
			headLabel.setBounds(0,10,150,20);
			midPanel.add(headLabel);
			instructArea.setBounds(2,70,180,170);
			midPanel.add(instructArea);
			
			//put together speed panel
			tc.setBounds(30,35,100,30);
			midPanel.add(tc);
			
    		PAMSLabel titleLabel = new PAMSLabel("SPEED CONTROL","This allows fast speeds with less graphics, or slower manipulation with more graphics (automatically pausing between students)",true,false);
			northPanel.add(titleLabel);
		
			//buttons
			JLabel aLabel = new JLabel("     ");
			aLabel.setBackground(panelbg);
			aLabel.setForeground(panelbg);
			PAMSButton closeB = new PAMSButton("CLOSE","Close Speed Control Dialog without saving");
			PAMSButton saveB = new PAMSButton("APPLY","Apply Speed Control Changes");
			southPanel.add(saveB);
			southPanel.add(aLabel);	
			southPanel.add(closeB);

			//load slider image
			ImageIcon image = null;
			try{
				// A missing image leaves image null and the label is built without an icon below.
				image = new ImageIcon(this.rm.getClass().getResource("/images/shuttle.gif"));
			} catch(Exception getimage){
				getimage.printStackTrace();
			}
			//slider displays from 0 (Slow) to 100 (Fast)
	        slider.setMinorTickSpacing(2);
	        slider.setMajorTickSpacing(10);
	        slider.setPaintTicks(true);
	        slider.setPaintLabels(true);
	        slider.setOpaque(false);
	        slider.setLabelTable(slider.createStandardLabels(10));
	        slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
	        slider.addChangeListener(new ChangeListener(){
	        	public void stateChanged(ChangeEvent e){
	        		int spot = slider.getValue();
	        		// Slider runs 0..100; times 3 gives 0..300 pixels, and the image is placed at
	        		// 300 minus that, so a fast setting moves it up.
	        		spot = spot * 3;
	        		midLabel.setBounds(15,300-spot,50,110);
	        		InitialSPEED = spot;
	        		// Pixel offset back to delay, e.g. spot 150 gives about 4285 and SLOW about
	        		// 5715.
	        		float scaled = (float)InitialSPEED/(float)350*10000;
	        		SLOW = 10000 - (int)scaled; //approximate speed conversion
	    			// Delays under 1500 snap to 0, so the top of the slider runs with no pause at
	    			// all.
	    			if (SLOW < 1500){SLOW = 0;}
	    			if (SLOW > 10000){SLOW = 10000;}
	    			// Counter shows percent of speed, e.g. SLOW 5715 shows 43.
	    			int tempSLOW = (100-(SLOW/100));
	    			tc.currentTextField.setText(new Integer(tempSLOW).toString());
	    			TimeCounter.HourCount = SLOW/10;  //I use simple math to keep the minute counter drawn correctly
	    			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
	        	}
	        });
	        
	        //RIGHT PANEL
	        JPanel rightPanel = new JPanel();
	        rightPanel.setLayout(null);
	        rightPanel.setBackground(Color.black);
	        
	        // Starting image position; with the default 2000 this is 280.
	        InitialSPEED = (300-(SLOW/100));
	        if (image != null){
	        	midLabel = new JLabel("",image,JLabel.CENTER);
	        }else{
	        	midLabel = new JLabel("");
	        }
	        midLabel.setPreferredSize(new Dimension(50,110));
	        slider.setBounds(0,0,20,350);
	        midLabel.setBounds(20,InitialSPEED,40,110);		        
	        rightPanel.add(slider);
	        rightPanel.add(midLabel);
	        // Snapshot taken only when the dialog is first built; later openings restore to this
	        // value, not to the value in force when reopened.
	        InitialSLOW = SLOW;  //initial reset amount for speed control close button

	        midLabel.addMouseMotionListener(new MouseMotionAdapter(){
	        	public void mouseDragged(MouseEvent me){
	        		// Y is relative to the label, not the track, so positions are approximate.
	        		int spot = me.getY();
	        		// Ignores drags within 15 pixels of the current spot so small jitter does not
	        		// move the image.
	        		if ((InitialSPEED - 15 > spot) || (InitialSPEED +15 < spot)){
	        			midLabel.setBounds(15,spot,50,110);
	        			InitialSPEED = spot;
	        			slider.setValue((int)(InitialSPEED/350f));
	        			float scaled = (float)InitialSPEED/(float)350*10000;
	        			SLOW = 10000 - (int)scaled; //approximate speed conversion
		       			if (SLOW < 1500){SLOW = 0;}
		    			if (SLOW > 10000){SLOW = 10000;}
	                    int tempSLOW = (100-(SLOW/100));
	                    tc.currentTextField.setText(new Integer(tempSLOW).toString());
		    			TimeCounter.HourCount = SLOW/10;  //I use simple math to keep the minute counter drawn correctly
		    			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
	        		}

	        	}
	        });

	        
	        //LISTENERS FOR BUTTONS
	        //reverts to original SLOW setting when changes are made
	        
	        closeB.addActionListener(new ActionListener(){
	        	public void actionPerformed(ActionEvent ae){
	        		// Reverts only SLOW; watch flags and graphicTables are left as last applied.
	        		SLOW = InitialSLOW;
	        		speedDialog.dispose();
	        		pauseThread = false;
	        	}
	        });
	        
	        saveB.addActionListener(new ActionListener(){
	        	public void actionPerformed(ActionEvent ae){
	        		String value = tc.currentTextField.getText();
	        		try{
	        			// On non-numeric text the previous speeds value is kept and applied below.
	        			speeds = Integer.parseInt(value);
	        		}catch(NumberFormatException nfe){
	        			//must be a number
	        		}
	        		
			        //change watches and graphic display tables based on the SPEED value...
	        		if (speeds < 5){
	        			watch3 = true;
	        		}else{
	        			watch3 = false;
	        		}
			        
			        if (speeds < 25){
			       		watch2 = true;
			       	}
			       	if (speeds > 50){
			       		graphicTables = false;
			       		watch2 = false;
			       	}else{
			       		graphicTables = true;
			       	}
			       	if (speeds > 80){
			       		watch = false;
			       		graphicTables = false;
			       	}else{
			       		watch = true;
			       	}
			       	
			       	// Percent back to delay, e.g. 20 gives 8000 and 100 gives 0; this skips the
			       	// 1500 snap and the clamps, so values over 100 give a negative delay.
			       	float scaled = 10000 - ((float)speeds/(float)100*10000);
			       	SLOW = (int)scaled;
	        		
	        		pauseThread = false;
	        		speedDialog.dispose();
	        	}
	        });        
			
			JPanel textPanel = new JPanel(new BorderLayout());
			northPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			textPanel.add(northPanel,BorderLayout.NORTH);
			textPanel.add(midPanel,BorderLayout.CENTER);
			textPanel.add(southPanel,BorderLayout.SOUTH);
			
			textPanel.setPreferredSize(new Dimension(200,350));
			rightPanel.setPreferredSize(new Dimension(50,350));
			
			//full panels
			tempCon.add(textPanel);
			tempCon.add(rightPanel);

			// Fixed placement near the top right of an 800-wide layout.
			speedDialog.setBounds(520,50,275,400);  //to preset the size
		}else{ //just bring up the existing dialog
			//short pause while the scheduling thread is running
			try{
				// Sleep is a static method, so this pauses the event thread calling it for 10 ms,
				// not the scheduling thread.
				if(ast.isAlive()){
					ast.sleep(10);
				}
			}catch(Exception exc){
			}
		}
		speedDialog.show();
	}//end of method

	private void doHelpDialog(){
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpscAutoSched");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}

	private boolean adjustCP = false;

	/**
	 * Controls whether special education students are scheduled. The radio buttons start from this
	 * value.
	 */
	private boolean specialEd = false;  //false if Special Education students are not scheduled

	/**
	 * Controls whether overloaded courses are scheduled. It defaults to true, so YES starts
	 * selected.
	 */
	private boolean overload = true;    //false if no overloads!

	private boolean stopFirst = false;

	private boolean coreOnly = false; //use if schedule core classes only

	//LABELS
	private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS",
		"This label displays events during auto scheduling",true,false);

	public void setTitlePanel() { 
		titlePanel = new JPanel(  new BorderLayout() );
		PAMSLabel titleLabelL1 = new PAMSLabel(
			" AUTO SCHEDULING MASTER",
			20,"",false,false,Color.red,panelbg);
		titleLabelL = new PAMSLabel(
			"",
			12,"",false,false,yellowColor,panelbg);
		JPanel dateTimePanel = new JPanel( new GridLayout(2,1));
		JPanel TitlePanel = new JPanel( new GridLayout(1,2));
		TitlePanel.setBackground( panelbg);
		TitlePanel.add( titleLabelL1);
		TitlePanel.add( titleLabelL);
		
		DateLabelL = new PAMSLabel("", "", false,false);
		TimeLabelL = new PAMSLabel("", "", false,false);
		Timer = new DavTimer(DateLabelL, TimeLabelL);	
		
		dateTimePanel.add( DateLabelL);
		JPanel doublePanel = new JPanel( new FlowLayout( FlowLayout.LEFT));
		doublePanel.setBackground( panelbg);
		doublePanel.add( TimeLabelL);
		titleRefL.setText(" PASS: 1");
		titleRefL.setBorder( null);
		titleRefL.setBackground(panelbg);
		titleRefL.setEditable(false);
		titleRefL.setForeground( yellowColor);
		doublePanel.add( titleRefL); 
		dateTimePanel.add( doublePanel);
		titlePanel.setBackground(panelbg);
		dateTimePanel.setBackground(panelbg);
		titlePanel.setBorder( new BevelBorder( BevelBorder.LOWERED));
		titlePanel.add( TitlePanel, BorderLayout.CENTER);
		titlePanel.add( dateTimePanel, BorderLayout.EAST);
		Timer.start();
	}

	/**
	 * Builds a non-modal Terms of Use dialog from a file named "terms" in the working directory,
	 * but does not show it. The CLOSE button disposes TermDialog, not jd, so the caller must store
	 * the result in TermDialog for the button to work.
	 */
	public JDialog doTerms(){
		
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		
		JDialog jd = new JDialog( this, "Terms of Use", false);
		Container jp = jd.getContentPane();
		jp.setLayout( new BorderLayout( 5, 5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add( jtp);
		jtp.setEditable( false);
		jtp.setBorder(  new BevelBorder( BevelBorder.LOWERED));
	
		try{
			fr = new FileReader( "terms");
		}catch (FileNotFoundException fe){
		}
		// If the file was not found, fr is null here.
		br = new BufferedReader( fr);
		String line;
		StyleConstants.setFontSize( style, 12);
		StyleConstants.setForeground( style, Color.black);
			
		try{
			while( ( line = br.readLine()) != null){
					doc.insertString( doc.getLength(), line + "\n", style);
			}
		}catch( BadLocationException be){
		}catch( IOException e){
		}
		JScrollPane jsp = new JScrollPane( jtp,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
		jp.add( jsp, BorderLayout.CENTER );

		JPanel bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0));
		PAMSButton butt1 = new PAMSButton( "CLOSE", "Close Terms of Use");
		bp.add( butt1);
		butt1.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				TermDialog.dispose();
			}
		});
		jp.add( bp, BorderLayout.SOUTH);
		jd.setLocation( 70, 70);
		jd.setSize( 640, 480);
		return jd;
	}

	/**
	 * Reads a trimmed column from StudentQuery, and returns "" when the value is null or the read
	 * fails.
	 */
	private String getValue2(String Field){
		String Value = "";
		try{
			Value = StudentQuery.getString(Field).trim();
		}catch( NullPointerException npe){
		}catch( SQLException sqle){
		}
		return Value;
	}

	/**
	 * Hands the table to miscGraphPrint for graphical printing. widthTime selects a vector of
	 * column widths from widthsMajor, and only the selected rows are printed when any are
	 * selected.
	 */
	private void printTable(
			JTable tempTable,
			Vector tableData,
			String Header,
			int widthTime){
		messageL.setText("Printing: "+Header);
		//anything selected
		boolean printSelected = false;
		int rows[] = tempTable.getSelectedRows();
		if ( rows.length > 0){
			printSelected = true;
		}
		
		Vector widths = new Vector();
		widths = (Vector) widthsMajor.elementAt( widthTime);
		
		miscGraphPrint miscGraph = new miscGraphPrint();
		miscGraph.widths = widths;
		miscGraph.tableData = tableData;
		//heads
		Vector headersV = new Vector(1,1);
		int max = tempTable.getColumnCount();
		for ( int w = 0; w < max; w++){
			headersV.addElement( tempTable.getColumnName( w));
		}
		miscGraph.headersV = headersV;
		miscGraph.printSelected = printSelected;
		miscGraph.rows = rows;
		
		miscGraph.printNewTable();
		
		
	}

	/**
	 * Prints the table as fixed-width text, in pages of 22 rows, or 45 when doubler is set. Each
	 * page is sent to miscGraphPrint on its own, and the loop ends once the last row has been
	 * written.
	 */
	private void printTable(	
			JTable tempTable,
			String Header,
			int widthTime){
		messageL.setText("Printing: "+Header);
		//anything selected
		boolean printSelected = false;
		int rows[] = tempTable.getSelectedRows();
		if ( rows.length > 0){
			printSelected = true;
		}
		String Message = "";
		String temp = "";
		Vector widths = new Vector();
		widths = (Vector) widthsMajor.elementAt( widthTime);
		int max = tempTable.getColumnCount();
		int widthi = 0;
		int widthSize = widths.size();
		int width[] = new int[ widthSize];
		for ( int col = 0; col < widthSize; col++){
			try{
				// The stored widths are pixel widths, and dividing by 7 turns them into character
				// counts, so a width of 70 gives 10 characters. Entries that are not numbers are
				// skipped, and that column keeps a width of 0.
				width[col] = Integer.parseInt( widths.elementAt(col).toString())/7;
				Header += CutLineR( tempTable.getColumnName(col), width[col])+"|";
			}catch (NumberFormatException nfe){
			}catch (ArrayIndexOutOfBoundsException aioobe){
			}
		}
		Header += "\n";
		//rows
		int maxRow = tempTable.getRowCount();
		int set = 1;
		// When rows are selected, only those rows are printed, and rowcount then indexes into
		// rows[] rather than into the table.
		if ( printSelected ) maxRow = rows.length;
		int last = maxRow;
		int rowcount = -1;
		int j = 0;
		int k = 0;
		// This is the fallback width, used when a column has no entry in widths.
		widthi = 5;
		if (doubler){
			if ( maxRow > 45) last = 45;
		}else{
			if ( maxRow > 22) last = 22;
		}
		topOUTER:	
		while ( true){
		topINNER: {
			for ( j = 0; j < last; j++){
				if (  rowcount == maxRow ) {
					j = last;
				}
					rowcount++;
					// Progress is a percentage of the rows printed so far, so rowcount 11 of 44
					// rows shows 25.
					pBar.setValue( ( 100*(rowcount))/maxRow);
					for ( k = 0; k < max; k++){
						temp = " ";
						try{
							try{
								if ( printSelected){
									temp = tempTable.getValueAt( rows[ rowcount], k).toString().trim();		
								}else{
									temp = tempTable.getValueAt( rowcount, k).toString().trim();		
								}
								
							}catch( NullPointerException npe){
							}catch( ArrayIndexOutOfBoundsException aioobee){
							}
							widthi = width[k];
							Message += CutLineR( temp, widthi)+"|";		
						}catch ( ArrayIndexOutOfBoundsException aioobe){
							Message += CutLineR( temp, widthi)+"|";		
						}	
					}
				Message += "\n";
			}
			try{
				String layout = "l";
				if ( Message.length() > 1){
					miscGraphPrint miscGraph = new miscGraphPrint();
					if ( doubler) miscGraph.lineSpacing = 10;
					miscGraph.Message = Message;
					miscGraph.Header = Header;
					miscGraph.leftMargin = 75;
					miscGraph.fontsize1 = 8;
					miscGraph.fontsize2 = 8;
					miscGraph.layout = "l";				
					miscGraph.underlineHeader = true;
					miscGraph.print();
					// This short pause between print jobs gives each page time to be queued before
					// the next one starts.
					try{Thread.sleep(50);}catch(Exception exc){}
				}
				Message = "";
			}
			catch(Exception se) {
			String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
			System.out.println( message3);
			}
			try{Thread.sleep(50);}catch(Exception exc){}
			// Stop once the last row has been written. Otherwise the loop starts the next page.
			if ( (rowcount+1 >= maxRow )) {
				break topOUTER;
			}
			
			set++;
			messageL.setText("Printing a Multi-Page Document: "
				+"SET:"+set
				+" Course:"+tempTable.getValueAt( rowcount, 0).toString()
				+" note: large documents print 5 pages at a time");
			
		}}
	}

	/**
	 * Builds the school-year choices as two-digit pairs around CurrentYear, with a blank first
	 * entry. For CurrentYear "2425", the base year is "20" + "25" = 2025, and the list is "  ",
	 * "1920", "2021" and so on through "2627": eight pairs in all.
	 */
	private Vector getYears(){
		Vector yearV = new Vector(1,1);
		Integer YearInt = null; 
		try {
			// CurrentYear must be numeric. This line rejects anything else before any year
			// arithmetic is done.
			YearInt = new Integer( CurrentYear );
			String initialYear = "20"
				+ CurrentYear.substring( 2, CurrentYear.length());

			int getRange = 
				Integer.parseInt(initialYear);
			//previous five years
			int earlyYear = getRange -5;
			int lateYear = getRange + 2;
			//next year
			int nextYear = getRange + 1;
			new Integer( nextYear );
			new Integer( nextYear+1 );
			yearV.addElement( "  " );
			// The first pair starts one year before earlyYear, so for 2020 it begins with "19".
			Integer LastYearInt = new Integer( earlyYear-1);
			String firstYear = LastYearInt.toString();
			
			for(int i=earlyYear; i < lateYear+1; i++){
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				yearV.addElement(
					(firstYear.substring( firstYear.length()-2, firstYear.length())) +
					(secondYear.substring( secondYear.length()-2, secondYear.length())));
				firstYear = secondYear;
			}
		}catch (NullPointerException npe){
			yearV.addElement("");
		}

		return 	yearV;
	}

	/**
	 * Lists the distinct districts that have sponsors in the given year, with a blank first entry
	 * so that no district is preselected.
	 */
	private Vector getDistricts(String CurrentYear) {
		Vector distVector = new Vector(1,1);
		String value;
		try {	
			distVector.addElement("   ");
			String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor "+
				"WHERE spyear = '"+String.valueOf(CurrentYear).replace("'", "''")+"' ORDER BY spdistrict";
			Query( SelectGrades);
			try{
				CentralQuery.first();
			}catch( SQLException sqle){
			}
			value = "";
			// This do-while reads the row the cursor is on before advancing. A failed read adds an
			// empty entry instead of stopping the loop.
			do {
				try {
					value = CentralQuery.getString("spdistrict");
				}
				catch (NullPointerException npe){
					value = "";
				} catch(SQLException sqle) {
					value = "";
				}
				distVector.addElement(value);
			}while (CentralQuery.next() );
			CentralQuery.close();
		}catch (Exception exc){
		}
		return distVector;
	}

	/**
	 * Lists every sponsor as "name school" under a blank first entry, sorted by name and then
	 * school. Any SQL failure leaves the list with whatever was read before the error.
	 */
	private Vector getSchools(){
		Vector SchoolC = new Vector(1,1);
		SchoolC.addElement(" ");
		String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor"
			+" ORDER BY spname, spschool";
		Query( SelectGrades);
		try{
			CentralQuery.first();
			do {
				 SchoolC.addElement(
						getValue("spname") 
						+" "
						+getValue("spschool") );
				 
			}while (CentralQuery.next() );
			CentralQuery.close();
		}catch(SQLException sqle){
		}catch(Exception exc){}
		return SchoolC;
	}

	private PAMSButton pauseB = null;

	private PAMSLabel runLabel1 =  new PAMSLabel( "SCH:   DST:  YR:  GD.S:       ",
			9,"Current Scheduling: School, District, Year and Grade",true,false);

	private PAMSLabel runLabel =  new PAMSLabel( "ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:",
		9,"Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.",
		true,false);

	/**
	 * Opens the progress window with the PAUSE and CANCEL PASS controls. It builds a new window
	 * and a new progress bar on every call, so CONTINUE calls it again.
	 */
	private void showProgress(){
	
		pBar =  new uGabProgress(3); 
		progressFrame = new JWindow( this);
		progressFrame.setBounds( 5, 445,  790, 85 );
		JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER));
		JLabel blankLabel2 = new JLabel("     ");
		JLabel blankLabel3 = new JLabel("     ");
		blankLabel2.setBackground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setForeground(panelbg);
		PAMSButton cancelPassB = new PAMSButton( " CANCEL PASS ", "Terminate This AutoScheduling Pass: Change Parameters");
		pauseB = new PAMSButton( "PAUSE AUTO PASS","This will Stop Scheduling Passes but if continued, will continue scheduling");
		southPanel.setBackground( panelbg);
		southPanel.add( runLabel1);
		southPanel.add( pauseB);
		southPanel.add( blankLabel2);
		
		southPanel.add( cancelPassB);
		southPanel.add( blankLabel3);
		southPanel.add( runLabel);
		
		cancelPassB.addActionListener(new ActionListener(){
			public void actionPerformed( ActionEvent ae){
		
				// Cancel sets both flags, so the running pass can stop and is also treated as
				// paused.
				stopThread = true;
				pauseThread = true;
				progressFrame.dispose();	
				
			}
		});	
		Container pBarCon = progressFrame.getContentPane();
		pBarCon.setLayout( new GridLayout( 3,1));
		pBarCon.setBackground( panelbg);
		pBarCon.add( messageL);
		pBarCon.add( pBar);
		pBarCon.add( southPanel);
		pBarCon.show();
		pauseB.setBackground(Color.red);
		pauseB.setForeground(Color.white);
		pauseB.addActionListener(new ActionListener(){
	      public void actionPerformed( ActionEvent ae){ 
		      // This button toggles between pausing and continuing. Continuing rebuilds the
		      // progress window and starts the next prepared scheduling thread.
		      if( ! pauseThread) {
			      pauseThread = true;
				  pauseB.setText( "CONTINUE");
				  pauseB.setBackground(Color.green);
				  pauseB.setForeground(Color.black);
		      } else {
				  pauseThread = false;
				  pauseB.setText( "PAUSE");
				  pauseB.setBackground(Color.red);
				  pauseB.setForeground(Color.white);
				  showProgress();
				  try{
					  ast.start();
				  }catch(Exception exc){}
		      }
		    }
		 });
		// The slider values are pushed to the progress bar only when the mouse is released, not
		// while dragging.
		sl1.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				pBar.setOtherValue(sl1.getValue());
			}
		});
		sl2.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e) {
				pBar.setValue(sl2.getValue());
			}
		});
		// The listeners above are added each time showProgress runs, so every call adds another
		// one to sl1 and sl2.
		pBar.setTypeColor(2);
		progressFrame.show();
	}

	private JCheckBox changeBox = null;

	private JTextField focusT = new JTextField();

	private JTextField titleRefL = new JTextField();

	private Container tempPane = null;

	private PAMSLabel titleLabelL = null;

	private PAMSLabel DateLabelL = null;

	private PAMSLabel TimeLabelL = null;

	private DavTimer Timer, davTimer;

	private uGabProgress pBar;

	private JSlider sl1 = new JSlider();

	private JSlider sl2 = new JSlider();

	private JWindow progressFrame = null;

	private JDialog codeDial = null;

	private JScrollPane aScroll;

	private JScrollPane bScroll;

	private JScrollPane cScroll;

	private PAMSCheckBox adjustCPYes = new PAMSCheckBox( 
		"YES", "This program typically comes up with "
		+"better Master Schedules by altering the Class "
		+"Period in which courses are taught", 
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox adjustCPNo = new PAMSCheckBox( 
		" NO", "If Set to No, will only use original Master Schedule", 
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox stopFirstYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, this program will stop after only one loop",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox stopFirstNo = new PAMSCheckBox( 
		" NO", "This program typically goes through first loop and "
		+"comes up with results for each loop, you make go back to any loops "
		+"results after processing",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox overloadYes = new PAMSCheckBox( 
		"YES", "This program typically comes up with solutions for overloaded courses",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox overloadNo = new PAMSCheckBox( 
		" NO", "If Set to No, this program will not schedule overloaded courses",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox specialEdYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, this program will Schedule Special Education Students",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox specialEdNo = new PAMSCheckBox( 
		" NO", "This program typically does not schedule Special Education Students",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox coreOnlyYes = new PAMSCheckBox( 
		"YES", "If Set to Yes, only core courses listed in requests will be scheduled",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox coreOnlyNo = new PAMSCheckBox( 
		" NO", "This program typically schedules all types of courses (Core and Electives)",
		true, yellowColor, panelbg, lightBlueColor);

	//MANBOX
	private PAMSCheckBox manYes = new PAMSCheckBox( 
		"YES", "Checks Manually Scheduled Items when Entering Courses Into Schedules",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox manNo = new PAMSCheckBox( 
		"NO", "Clear All Schedules and Reschedule All Courses",
		true, yellowColor, panelbg, lightBlueColor);

	//REMBOX
	private PAMSCheckBox remYes = new PAMSCheckBox( 
		"YES", "Clear Out All Previously Scheduled Items Before Starting Your Scheduling Pass",
		true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox remNo = new PAMSCheckBox( 
		"NO", "Do Not Clear Previously Scheduled Items",
		true, yellowColor, panelbg, lightBlueColor);

	/**
	 * Groups each YES/NO pair so that only one of the two can be selected, then sets the starting
	 * choice. Core only, special ed, overload, stop after first loop and adjust class period
	 * follow their boolean fields. Manual defaults to NO, and clearing previously scheduled items
	 * defaults to YES.
	 */
	private void setDefaultBoxes(){
		ButtonGroup coreGroup = new ButtonGroup();
		coreGroup.add( coreOnlyYes);
		coreGroup.add( coreOnlyNo);
		//initial settings
		if(  coreOnly){
			coreOnlyYes.setSelected( true);
		} else coreOnlyNo.setSelected( true);
		//MANBOX
		ButtonGroup manGroup = new ButtonGroup();
		manGroup.add( manYes);
		manGroup.add( manNo);
		//initial settings
		manNo.setSelected( true);
		//REMBOX
		ButtonGroup remGroup = new ButtonGroup();
		remGroup.add( remYes);
		remGroup.add( remNo);
		//initial settings
		remYes.setSelected( true);

		
		//SPECIAL ED
		ButtonGroup specialEdGroup = new ButtonGroup();
		specialEdGroup.add( specialEdYes);
		specialEdGroup.add( specialEdNo);
		//initial settings
		if(  specialEd){
			specialEdYes.setSelected( true);
		} else specialEdNo.setSelected( true);
		
		//OVERLOAD 
		ButtonGroup overloadGroup = new ButtonGroup();
		overloadGroup.add( overloadYes);
		overloadGroup.add( overloadNo);
		//initial settings
		if(  overload){
			overloadYes.setSelected( true);
		} else overloadNo.setSelected( true);
		
		//STOP AFTER FIRST LOOP
		ButtonGroup stopGroup = new ButtonGroup();
		stopGroup.add( stopFirstYes);
		stopGroup.add( stopFirstNo);
		//initial settings
		if(  stopFirst){
			stopFirstYes.setSelected( true);
		} else stopFirstNo.setSelected( true);
		
		//ADJUST CLASS PERIOD 
		ButtonGroup adjustGroup = new ButtonGroup();
		adjustGroup.add( adjustCPYes);
		adjustGroup.add( adjustCPNo);
		//initial settings
		if(  adjustCP){
			adjustCPYes.setSelected( true);
		} else adjustCPNo.setSelected( true);
	}

	/**
	 * Each flag follows only its YES box, so a flag is true only when YES is selected. The
	 * manually scheduled choice is stored in resched.
	 */
	private void getCheckValues(){
		if(adjustCPYes.isSelected()) {
			adjustCP = true;
		}else {
			adjustCP = false;
		}
		if(specialEdYes.isSelected()) {
			specialEd = true;
		}else {
			specialEd = false;
		}
		if(overloadYes.isSelected()) {
			overload = true;
		}else {
			overload = false;
		}
		if(stopFirstYes.isSelected()){
			stopFirst = true;
		}else {
			stopFirst = false;
		}
		if(coreOnlyYes.isSelected()) {
			coreOnly = true;
		}else {
			coreOnly = false;
		}
		if(manYes.isSelected()) {
			resched = true;
		} else {
			resched = false;
		}
	} // End Of Get Boolean Values For Check Boxes

	private boolean resched = false;

	/**
	 * The defaults are applied before the boxes and counters are placed, so the panel always opens
	 * showing the defaults, not earlier choices. The caller's panel is filled and handed back.
	 */
	private JPanel SetCenterPanel(JPanel centerPanel) { // create center panel
		setDefaultBoxes();
		setDefaultCounters();

		/*
		 * This panel contains all iterations (tries, loops) to schedule and
		 * students grade information
		 */
		PAMSLabel adjustL = new PAMSLabel("Adjust CP In Master Schedule",
				"Adjust Class Period in Master Schedule(See Yes & No Tooltips)",
				true, false);
		PAMSLabel stopAfterL = new PAMSLabel("Stop After Each Master Loop",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel overloadL = new PAMSLabel("Schedule For Overloaded Courses",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel specialEdL = new PAMSLabel("Schedule Special Education Students",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel coreL = new PAMSLabel("Schedule Core Courses Only",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel manL = new PAMSLabel("Reschedule Manually Scheduled Items",
				"Retain All Records Marked Manualled Scheduled (From Maintenance Program)",
				true, false);
		PAMSLabel remL = new PAMSLabel("Clear Previously Scheduled Items",
				"Clear Out Previously Scheduled Items Before Scheduling Pass",
				true, false);

		// counter panels
		PAMSLabel mastersL = new PAMSLabel("Number of Master Loops",
				"Number of Master Schedule Loops To Test", true, false);
		PAMSLabel triesL = new PAMSLabel("Number of Tries Per Student",
				"Number of Tries Before Abandoning A Student", true, false);
		PAMSLabel gradesL = new PAMSLabel("Grades To Schedule",
				"Student Grades To Schedule Range", true, false);
		PAMSLabel gradesToL = new PAMSLabel(" To: ",
				"Last Student Grade To Schedule", true, false);
		PAMSLabel semestersL = new PAMSLabel("Number of Semesters In School Year",
				"Tyically 2 Semesters Per Year(2x8) or "
				+ "4 Grading Periods/Semesters Per Year(4x4)", true, false);
		PAMSLabel periodsL = new PAMSLabel("Number of Periods In School Day",
				"Typically 8 Class Periods Per Day(2x8) or "
				+ "4 Class periods Per Day(4x4)", true, false);

		// The core groups chosen through this button are stored only when SAVE is pressed in that
		// dialog.
		PAMSButton coreB = new PAMSButton("DEFINE CORE",
				"Define Core Courses/Selections Are Saved Once OK Is Clicked Below");
		coreB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				scAutoSched.this.showCoreChoice();
			}
		});

		// Pass Info Panel

		minT = new TimeCounter(0, 26, false);
		minT.currentTextField.setBackground(lightBlueColor);
		minT.setPreferredSize(new Dimension(50, 24));
		// FewMark is split into its tens digit and units digit. For example, 10 gives HourCount 1
		// and MinuteCount 0, and 14 gives 1 and 4. This only holds for values below 100.
		minT.currentTextField.setText(new Integer(FewMark).toString());
		minT.HourCount = FewMark / 10;
		minT.MinuteCount = FewMark - (minT.HourCount * 10);

		/*** MAIN PANELS ***/
		JPanel adjustP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel stopAfterP = new JPanel(new FlowLayout(FlowLayout.LEFT)); //stop after each pass
		JPanel specialEdP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel overloadP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel coreP = new JPanel(new FlowLayout(FlowLayout.LEFT)); //core panel
		JPanel manP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel remP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel mastersP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel triesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel gradesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel semestersP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel periodsP = new JPanel(new FlowLayout(FlowLayout.LEFT));

		adjustP.setBackground(panelbg);
		adjustP.add(adjustCPYes);
		adjustP.add(adjustCPNo);
		centerPanel.add(adjustL);
		centerPanel.add(adjustP);

		stopAfterP.setBackground(panelbg);
		stopAfterP.add(stopFirstYes);
		stopAfterP.add(stopFirstNo);
		centerPanel.add(stopAfterL);
		centerPanel.add(stopAfterP);

		overloadP.setBackground(panelbg);
		overloadP.add(overloadYes);
		overloadP.add(overloadNo);
		centerPanel.add(overloadL);
		centerPanel.add(overloadP);

		specialEdP.setBackground(panelbg);
		specialEdP.add(specialEdYes);
		specialEdP.add(specialEdNo);
		centerPanel.add(specialEdL);
		centerPanel.add(specialEdP);

		coreP.setBackground(panelbg);
		coreP.add(coreOnlyYes);
		coreP.add(coreOnlyNo);
		coreP.add(coreB);
		centerPanel.add(coreL);
		centerPanel.add(coreP);

		manP.setBackground(panelbg);
		manP.add(manYes);
		manP.add(manNo);
		centerPanel.add(manL);
		centerPanel.add(manP);

		remP.setBackground(panelbg);
		remP.add(remYes);
		remP.add(remNo);
		centerPanel.add(remL);
		centerPanel.add(remP);

		mastersP.setBackground(panelbg);
		mastersP.add(loopCounter);
		centerPanel.add(mastersL);
		centerPanel.add(mastersP);

		triesP.setBackground(panelbg);
		triesP.add(triesCounter);
		centerPanel.add(triesL);
		centerPanel.add(triesP);

		gradesP.setBackground(panelbg);
		gradesP.add(gradesFromCounter);
		gradesP.add(gradesToL);
		gradesP.add(gradesToCounter);
		centerPanel.add(gradesL);
		centerPanel.add(gradesP);

		semestersP.setBackground(panelbg);
		semestersP.add(semesterCounter);
		centerPanel.add(semestersL);
		centerPanel.add(semestersP);

		periodsP.setBackground(panelbg);
		periodsP.add(periodCounter);
		centerPanel.add(periodsL);
		centerPanel.add(periodsP);

		JPanel passStatsP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		PAMSLabel passStatsL = new PAMSLabel("MASTER LOOP STATISTICS:",
				"Master Loop Statistics Setup", true, false);
		PAMSLabel minCountL = new PAMSLabel("Min:",
				"Minimum Class Count: Column Marks all courses with "
				+ "less than this many students requesting course.",
				true, false);
		passStatsP.add(minCountL);
		passStatsP.add(minT);
		passStatsP.setBackground(panelbg);
		centerPanel.add(passStatsL);
		centerPanel.add(passStatsP);

		return centerPanel;
	} // end of SetCenterPanel method

	/**
	 * These counters are field initialisers, so they already exist when SetCenterPanel adds them
	 * to the panel.
	 */
	private TimeCounter triesCounter = new TimeCounter(0, 50, false);

	private TimeCounter loopCounter = new TimeCounter(0, 50, false);

	private TimeCounter gradesFromCounter = new TimeCounter(0, 50, false, true);

	private TimeCounter gradesToCounter = new TimeCounter(0, 50, false, true);

	private TimeCounter semesterCounter = new TimeCounter(50, false, false);

	private TimeCounter periodCounter = new TimeCounter(50, false, false);

	private Vector coreV = new Vector(1, 1);

	private JDialog coreDial = null;

	private manualReader createCombo = new manualReader();

	// End Common Variables

	// set Core Variables Using Checkboxes
	private void showCoreChoice() {
		// Only one core dialog may be open at a time. Every close path (window close, save, quit)
		// sets coreDial back to null, so the button works again after the dialog goes away.
		if(coreDial != null) {
			return;
		}
		// The dialog is modal to setupDialog, so show() below blocks until one of the close paths
		// disposes it.
		coreDial = new JDialog(setupDialog, true);
		coreDial.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// The null check keeps this handler from disposing twice after a button has
				// already closed the dialog and cleared the field.
				if(coreDial != null) {
					coreDial.removeWindowListener(this);
					coreDial.dispose();
					coreDial = null;
				}
				return;
			}
		});

		Container tempCon = coreDial.getContentPane();
		// Twelve rows: the description label, ten group boxes and the button panel. Adding a group
		// box needs another row here.
		tempCon.setLayout(new GridLayout(12, 0));
		tempCon.setBackground(panelbg);
		Vector groupV = createCombo.getVector("groupcode");
		Vector groupVtips = createCombo.getVector("groupcode_tips");
		// Slot 0 of the group list is overwritten to become the "ALL GROUPS" master box, so real
		// groups start at index 1. Both vectors must hold at least one element, or setElementAt
		// throws here.
		groupV.setElementAt("ALL GROUPS", 0);
		groupVtips.setElementAt("Select to automaticaly select/unselect "
				+ "all groups", 0);
		int index = 0;
		String tip = "";
		// If the tips vector is shorter than the group vector, the lookup fails and the previous
		// tip is reused. The group name lookups are not guarded, so groupV must hold at least ten
		// entries.
		try{
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp0Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp1Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp2Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp3Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp4Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp5Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp6Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp7Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp8Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp9Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);

		// set all checkbox buttons to the saved values
		gp0Check.setSelected(gp0);
		gp1Check.setSelected(gp1);
		gp2Check.setSelected(gp2);
		gp3Check.setSelected(gp3);
		gp4Check.setSelected(gp4);
		gp5Check.setSelected(gp5);
		gp6Check.setSelected(gp6);
		gp7Check.setSelected(gp7);
		gp8Check.setSelected(gp8);
		gp9Check.setSelected(gp9);

		// The listener is added after the saved values are restored, so that restore does not
		// cascade. After that, toggling ALL GROUPS forces boxes 1-9 to match it. Unchecking a
		// single box does not clear ALL GROUPS.
		gp0Check.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				gp1Check.setSelected(gp0Check.isSelected());
				gp2Check.setSelected(gp0Check.isSelected());
				gp3Check.setSelected(gp0Check.isSelected());
				gp4Check.setSelected(gp0Check.isSelected());
				gp5Check.setSelected(gp0Check.isSelected());
				gp6Check.setSelected(gp0Check.isSelected());
				gp7Check.setSelected(gp0Check.isSelected());
				gp8Check.setSelected(gp0Check.isSelected());
				gp9Check.setSelected(gp0Check.isSelected());
			}
		});

		PAMSLabel descLabel = new PAMSLabel("PLEASE CHOOSE THE COURSES YOU WISH TO " +
				"CONSIDER AS CORE COURSES",
				"These will be used in selecting which type of requests to "
				+ "schedule or must be scheduled with greater priority.",
				true, false);
		tempCon.add(descLabel);
		tempCon.add(gp0Check);
		tempCon.add(gp1Check);
		tempCon.add(gp2Check);
		tempCon.add(gp3Check);
		tempCon.add(gp4Check);
		tempCon.add(gp5Check);
		tempCon.add(gp6Check);
		tempCon.add(gp7Check);
		tempCon.add(gp8Check);
		tempCon.add(gp9Check);

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JLabel blankLabel = new JLabel("     ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		PAMSButton okButton = new PAMSButton("SAVE CORE GROUPS",
				"Saves The Selected Groups as Core Groups");
		PAMSButton cancelButton = new PAMSButton("QUIT CORE SETUP",
		"QUIT The Core Setup Dialog without Saving the Current Selection");
		southPanel.add(okButton);
		southPanel.add(blankLabel);
		southPanel.add(cancelButton);
		southPanel.setBackground(panelbg);
		tempCon.add(southPanel);

		// Discards the current selection. The gp flags keep their last saved values, so the next
		// opening shows those.
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				coreDial.dispose();
				coreDial = null;
			}
		});

		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// set global variables relating
				// to course groups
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
				coreDial.dispose();
				coreDial = null;
			}
		});

		// Fixed position and size. The twelve grid rows share the 350 pixel height.
		coreDial.setBounds(300, 200, 490, 350);
		coreDial.show();
		return;
	}

    private Vector stusV = new Vector(1, 1);

    private int outerCount = 0;

    /**
     * Loads the current settings into the counter widgets. Each number is split into a tens part
     * (HourCount) and a ones part (MinuteCount), so 25 gives hour 2 and minute 5.
     */
    private void setDefaultCounters() {
        triesCounter.setPreferredSize(new Dimension(74, 23));
        triesCounter.currentTextField.setBackground(lightBlueColor);
        triesCounter.currentTextField.setText(curTries);
        // split the value into tens (hour) and ones (minute)
        int hour = 0;
        int minute = maxTry;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        triesCounter.HourCount = hour;
        triesCounter.MinuteCount = minute;
        triesCounter.Limit = true;

        loopCounter.setPreferredSize(new Dimension(74, 23));
        loopCounter.currentTextField.setBackground(lightBlueColor);
        loopCounter.currentTextField.setText(curLoops);
        loopCounter.Limit = true;
        hour = 0;
        minute = maxLoop;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        loopCounter.HourCount = hour;
        loopCounter.MinuteCount = minute;

        gradesFromCounter.setPreferredSize(new Dimension(74, 23));
        gradesFromCounter.currentTextField.setBackground(lightBlueColor);
        gradesFromCounter.currentTextField.setText(curStartGrade);
        hour = 0;
        minute = startGrade;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        gradesFromCounter.HourCount = hour;
        gradesFromCounter.MinuteCount = minute;

        gradesToCounter.setPreferredSize(new Dimension(74, 23));
        gradesToCounter.currentTextField.setBackground(lightBlueColor);
        gradesToCounter.currentTextField.setText(curEndGrade);
        hour = 0;
        minute = endGrade;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        gradesToCounter.HourCount = hour;
        gradesToCounter.MinuteCount = minute;

        semesterCounter.setPreferredSize(new Dimension(74, 23));
        semesterCounter.currentTextField.setBackground(lightBlueColor);
        semesterCounter.Limit = true;
        // Caps the semester counter at 04 (tens 0, ones 4).
        semesterCounter.MaxTens = 0;
        semesterCounter.MaxOnes = 4;
        String semester = "";
        String period = "";
        // The text is padded to two digits, so 2 is shown as "02".
        if (semesterCount < 10) {
            semesterCounter.HourCount = 0;
            semesterCounter.MinuteCount = periodCount;
            semester = "0" + new Integer(semesterCount).toString();
        } else {
            semester = new Integer(semesterCount).toString();
            semesterCounter.HourCount = 1;
            semesterCounter.MinuteCount = semesterCount - 10;
        }
        semesterCounter.currentTextField.setText(semester);

        periodCounter.setPreferredSize(new Dimension(74, 23));
        periodCounter.currentTextField.setBackground(lightBlueColor);
        periodCounter.Limit = true;
        // Caps the period counter at 08.
        periodCounter.MaxTens = 0;
        periodCounter.MaxOnes = 8;
        if (periodCount < 10) {
            periodCounter.HourCount = 0;
            periodCounter.MinuteCount = periodCount;
            period = "0" + new Integer(periodCount).toString();
        } else {
            period = new Integer(periodCount).toString();
            periodCounter.HourCount = 1;
            periodCounter.MinuteCount = periodCount - 10;
        }
        periodCounter.currentTextField.setText(period);
    }

    private String curLoops = "01";

    private String curTries = "08";

    private String curStartGrade = "-1";

    private String curEndGrade = "12";

    private int maxLoop = 1;

    private int maxTry = 8;

    private int periodCount = 8;

    private int semesterCount = 2;

    private int startGrade = -1;

    private int endGrade = 12;

    /**
     * Writes the options file one value per line. getFileOptions reads the lines back purely by
     * position, so any line added, removed or reordered here must change there in the same place.
     */
    private void setFileOptions() {
        getCounterValues();
        getCheckValues();
        try {
            // The file name is built from the district and school held before this call. If the
            // combo boxes below change them, the next read looks for a file under the new pair.
            PrintWriter printwrite =
                new PrintWriter(new FileWriter("txt/" + schoolDistrictS + schoolNumberS +
                                               "scAutoSched.txt"));
            CurrentYear = yearFieldC.getSelectedItem().toString().trim();
            printwrite.println(CurrentYear);
            // The school and district lines are written only when hasKP is false or the school is
            // "700". getFileOptions tests the same condition, so both sides agree on whether those
            // two lines exist.
            if (!hasKP || schoolNumberS.equals("700")) {
                schoolNumberS = schoolNumC.getSelectedItem().toString().trim();
                printwrite.println(schoolNumberS);
                schoolDistrictS = schoolDistrictC.getSelectedItem().toString().trim();
                printwrite.println(schoolDistrictS);
              // Keeps only the last three characters of the school number, so "12700" becomes
              // "700".
              if (schoolNumberS.length() > 3)
                  schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
          }
            printwrite.println(curLoops);
            printwrite.println(curTries);
            printwrite.println(curStartGrade);
            printwrite.println(curEndGrade);
            printwrite.println(new Integer(semesterCount).toString());
            printwrite.println(new Integer(periodCount).toString());
            runLabel1.setText("SCH:" + schoolNumberS + " DST:" + schoolDistrictS + " " + CurrentYear + " GD.S:"+ curStartGrade.trim()+"-"+ curEndGrade.trim());
            runLabel.setText("ML:" + curLoops.trim() + " SL:" + curTries.trim() + " ADJ: " + adjustCP + " SPED:" + specialEd + " OVR:" + overload + " STOP:" + stopFirst + " CORE:" + coreOnly);
            printwrite.println(new Boolean(adjustCP).toString());
            printwrite.println(new Boolean(specialEd).toString());
            printwrite.println(new Boolean(overload).toString());
            printwrite.println(new Boolean(stopFirst).toString());
            printwrite.println(new Boolean(coreOnly).toString());
            // This line holds the minT text. getFileOptions reads it back into FewMark with
            // parseInt and no trim, so surrounding spaces give a NumberFormatException.
            printwrite.println(minT.currentTextField.getText());
            printwrite.println(new Boolean(gp0).toString());
            printwrite.println(new Boolean(gp1).toString());
            printwrite.println(new Boolean(gp2).toString());
            printwrite.println(new Boolean(gp3).toString());
            printwrite.println(new Boolean(gp4).toString());
            printwrite.println(new Boolean(gp5).toString());
            printwrite.println(new Boolean(gp6).toString());
            printwrite.println(new Boolean(gp7).toString());
            printwrite.println(new Boolean(gp8).toString());
            printwrite.println(new Boolean(gp9).toString());
            printwrite.close();
        } catch (IOException ioe) {}
    }

    /**
     * Restores the options saved by setFileOptions, reading lines in the same order. If the file
     * is missing or short, readLine returns null or throws, the outer catch swallows it, and every
     * field not yet read keeps its current value.
     */
    public void getFileOptions() {
        String formattedText = "";
        try { //try and open the file
            FileReader inFile =
                new FileReader(new File("txt/" + schoolDistrictS + schoolNumberS + "scAutoSched.txt"));
            //initialize the file to read a line at a time
            LineNumberReader inStream = new LineNumberReader(inFile);
            CurrentYear = inStream.readLine().trim();
            yearFieldC.setSelectedItem(CurrentYear);
            // This must match the condition in setFileOptions. Otherwise the school and district
            // lines are read as the loop and try counts, and the fields after them shift.
            if (!hasKP || schoolNumberS.equals("700")) {
                schoolNumberS = inStream.readLine().trim();
                schoolNumC.setSelectedItem(schoolNumberS);
                // Sets the combo box to the full saved number first, and only then cuts the field
                // to its last three characters.
                if (schoolNumberS.length() > 3)
                    schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                schoolDistrictS = inStream.readLine().trim();
                schoolDistrictC.setSelectedItem(schoolDistrictS);
            }
            curLoops = inStream.readLine().trim();
            maxLoop = Integer.parseInt(curLoops);
            curTries = inStream.readLine().trim();
            maxTry = Integer.parseInt(curTries);
            curStartGrade = inStream.readLine().trim();
            startGrade = Integer.parseInt(curStartGrade);
            curEndGrade = inStream.readLine().trim();
            endGrade = Integer.parseInt(curEndGrade);
            semesterCount = Integer.parseInt(inStream.readLine().trim());
            periodCount = Integer.parseInt(inStream.readLine().trim());
            // The inner catch stops at the first unparsable number. The flags already read stay
            // set, and FewMark plus all later gp flags keep their previous values. inStream and
            // inFile are still closed after it.
            try {
                adjustCP = Boolean.parseBoolean(inStream.readLine().trim());
                specialEd = Boolean.parseBoolean(inStream.readLine().trim());
                overload = Boolean.parseBoolean(inStream.readLine().trim());
                stopFirst = Boolean.parseBoolean(inStream.readLine().trim());
                coreOnly = Boolean.parseBoolean(inStream.readLine().trim());
                FewMark = Integer.parseInt(inStream.readLine());
                // Any text other than "true", ignoring case, clears the flag.
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp0 = true;
                else
                    gp0 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp1 = true;
                else
                    gp1 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp2 = true;
                else
                    gp2 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp3 = true;
                else
                    gp3 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp4 = true;
                else
                    gp4 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp5 = true;
                else
                    gp5 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp6 = true;
                else
                    gp6 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp7 = true;
                else
                    gp7 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp8 = true;
                else
                    gp8 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp9 = true;
                else
                    gp9 = false;
            } catch (NumberFormatException nfe) {}
            inStream.close();
            inFile.close();
        } catch (Exception ioe) {}
    }

    /**
     * Reports whether the trimmed value starts with a digit whose gp flag is on. For example, with
     * gp7 set, "7A" and "72" both match. An empty string never matches.
     */
    private boolean checkTGCore(String checkTG) {
        checkTG = checkTG.trim();
        if (gp0 && checkTG.startsWith("0"))
            return true;
        if (gp1 && checkTG.startsWith("1"))
            return true;
        if (gp2 && checkTG.startsWith("2"))
            return true;
        if (gp3 && checkTG.startsWith("3"))
            return true;
        if (gp4 && checkTG.startsWith("4"))
            return true;
        if (gp5 && checkTG.startsWith("5"))
            return true;
        if (gp6 && checkTG.startsWith("6"))
            return true;
        if (gp7 && checkTG.startsWith("7"))
            return true;
        if (gp8 && checkTG.startsWith("8"))
            return true;
        if (gp9 && checkTG.startsWith("9"))
            return true;
        return false;
    }

        /**
         * Copies the counter text fields into the working settings before they are saved.
         */
        private void getCounterValues() {
            curTries = triesCounter.currentTextField.getText().trim();
            String temp = curTries;
            // Only one leading zero is removed, so "08" parses as 8.
            if (curTries.startsWith("0"))
                temp = curTries.substring(1, curTries.length());
            // An empty tries field falls back to 10 tries.
            if (curTries.length() > 0)
                maxTry = Integer.parseInt(temp);
            else
                maxTry = 10;

            curLoops = loopCounter.currentTextField.getText().trim();
            temp = curLoops;
            if (curLoops.startsWith("0"))
                temp = curLoops.substring(1, curLoops.length());
            // An empty loops field falls back to 1 loop.
            if (curLoops.length() > 0)
                maxLoop = Integer.parseInt(temp);
            else
                maxLoop = 1;
            outerCount = 0;
            curStartGrade = gradesFromCounter.currentTextField.getText();
            // Rebuilds the grade from the counter's tens and ones, so HourCount 1 and MinuteCount
            // 2 give grade 12. The text field is saved as typed, separately from this number.
            startGrade = 10 * gradesFromCounter.HourCount + gradesFromCounter.MinuteCount;
            curEndGrade = gradesToCounter.currentTextField.getText();
            endGrade = 10 * gradesToCounter.HourCount + gradesToCounter.MinuteCount;
            String sem = semesterCounter.currentTextField.getText().trim();
            String pd = periodCounter.currentTextField.getText().trim();
            // Strips every leading zero, so "00" becomes empty and the count below becomes 0
            // rather than a parse error.
            for (; sem.startsWith("0"); ) sem = sem.substring(1, sem.length());
            for (; pd.startsWith("0"); ) pd = pd.substring(1, pd.length());
            if (sem.length()>0)
          semesterCount = Integer.parseInt(sem);
        else
          semesterCount =0;
      if (pd.length()>0)
          periodCount = Integer.parseInt(pd);
      else
          periodCount =0;
    }

/**
 * Shows the pattern dialog for one student. A negative row from matchSidno means there is no
 * match, and a student with an empty loop vector shows nothing.
 */
private void showPattern(String sidno, String pass){
    int row = matchSidno(sidno, pass);
    if (row<0) return;
    // Element 1 of each stus2V row holds that student's loop results. The row index is also used
    // for stusV, so the two vectors must stay in the same order.
    Vector outerV = (Vector) stus2V.elementAt(row);
    Vector studentLoopV = (Vector) outerV.elementAt(1);
    if (studentLoopV.size()<1) return;
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);
    headV.addElement("COURSE");
        tipsV.addElement("Course Description");
    // Builds the header as COURSE followed by two blocks, each with periods 1 to 8 and a marker
    // column, giving 19 headings. tipsV gets one tooltip per heading in the same order.
    for (int i=0;i<2;i++) {
        for (int j=0;j<8;j++) {
          String tempPerd=new Integer(j+1).toString().trim();
          headV.addElement(tempPerd);
            tipsV.addElement("Class Period "+tempPerd);
        }
        headV.addElement("");
        tipsV.addElement("Semester Marker Column");
    }
        int [] widths ;
        Color [] colors ;
        // More than four semesters selects the layout that has a narrow red marker after every
        // four columns. Otherwise the marker falls after every eight columns.
        if (semesterCount>4) {
            widths =new int []
                {170,35,35,35,35,10,35,35,35,35,10,35,35,35,35,10,35,35,35,35,10,35,35};
            colors=new Color []{yellowColor,lightGreenColor,
            lightGreenColor,lightGreenColor,lightGreenColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,Color.red,
            lightGreenColor,lightGreenColor, lightGreenColor, lightGreenColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor};
        }
        else {
            widths =new int []{170,35,35,35,35,35,35,35,35,10,35,35,35,35,35,35,35,35,10,35,35,35,35};
            colors=new Color []{yellowColor,lightGreenColor,lightGreenColor,lightGreenColor,lightGreenColor,lightBlueColor,
                                lightBlueColor,lightBlueColor,lightBlueColor,Color.red,lightGreenColor,lightGreenColor,
                                lightGreenColor, lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,
                                lightBlueColor,Color.red,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                                lightBlueColor};
        }
        // A stusV row holds name, grade, id and pass at positions 0 to 3.
        Vector titleV = (Vector) stusV.elementAt(row);
        shownName= titleV.elementAt(0).toString().trim();
        shownGrade=titleV.elementAt(1).toString().trim();
        shownSidno=titleV.elementAt(2).toString().trim();
        shownPass = titleV.elementAt(3).toString().trim();
        String titleS = "PATTERN FOR: "+ shownName +" "+
                shownGrade+" "+ shownSidno+"  At:"+shownPass+" CNT:"+ studentLoopV.size();
        // Keeps the id of the student now shown, separate from the display fields above.
        showSidno=shownSidno;
        showDialog4(titleS,headV,studentLoopV,tipsV,widths,colors);
}

 private String shownName = "";

 private String shownSidno = "";

 private String shownGrade = "";

 private Vector overloadedCourse = new Vector(1,1);

 private Vector answersV = new Vector (1,1);

 private Vector mastOverSidno = new Vector(1,1);

 private Vector mastOverStu = new Vector(1,1);

 private Vector mastOverCourse = new Vector(1,1);

    private int totalBar=0;

    private int maxMSV = 0;

    private String dow = "";

    private Vector requestV = new Vector(1,1);

    private Vector MSV = new Vector(1,1);

    private Vector ConflictsV = new Vector(1,1);

private String changeRequest(JTable changingTable, int row, String sidno,  String course){
    Vector tempV = new Vector(1,1);
    Vector conflicted = new Vector(1,1);
    //Display courses;
    scShowQuery scQ = new scShowQuery(master,"CHANGE REQUEST SELECTION","SELECT cocorlocal, cogdfrom, cocredit, cosemesters, coperiods, cocomm, costd, coprereq1, coprereq2, cogroup, covoed FROM COURSES ORDER BY cogdfrom, cocorlocal","COURSE, GRD, CRED, SEM, PDS, HNR, STD, PTY, SEQ, GRP, VOED");
  
    scQ.uniqueField = "cocorlocal";
    scQ.colors = new Color [] {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, lightBlueColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor};
    scQ.columnwidths = new int[]{160, 35, 25, 35, 35, 35, 25, 25, 25, 25, 25};
    scQ.getList();
    answersV=scQ.currentAnswers;
    String newcourse= "";
   
    if (answersV.size()>0) {
        
        newcourse = answersV.elementAt(0).toString().trim();

        String UpdateS = "UPDATE schedprd SET sccor = '"+newcourse+"' WHERE sccor = '"+course+"' and scsidno = '"+sidno+"'";
        Update(UpdateS);
       
        String coursegrade = answersV.elementAt(1).toString().trim();
        String credit = answersV.elementAt(2).toString().trim();
        String horz = answersV.elementAt(3).toString().trim();
        String vert = answersV.elementAt(4).toString().trim();
        
        try {
            horz = (new Integer( (int)(2 * Float.parseFloat(credit)))).toString();
        }catch (NumberFormatException nfe){}

        if (vert.length()<1){
            try {
                vert = "1";
            }catch (NumberFormatException nfe){}
        }
         
        String compsidno = "";
        String compcourse = "";
        for (int i=0; i < totalBar;i++){
            tempV = (Vector)requestV.elementAt(i);
            compsidno =  tempV.elementAt(2).toString().trim();
            if (compsidno.equals(sidno)){
                compcourse =  tempV.elementAt(3).toString().trim();
                if (compcourse.equals(course)){
                    tempV.setElementAt(newcourse,3);
                    tempV.setElementAt(coursegrade,4);
                    tempV.setElementAt(horz,5);
                    tempV.setElementAt(vert,6);
                    tempV.setElementAt(answersV.elementAt(5).toString().trim(),7);
                    tempV.setElementAt(answersV.elementAt(6).toString().trim(),8);
                    tempV.setElementAt(answersV.elementAt(7).toString().trim(),9);
                    tempV.setElementAt(answersV.elementAt(8).toString().trim(),10);
                    tempV.setElementAt(answersV.elementAt(9).toString().trim(),11);
                    tempV.setElementAt(answersV.elementAt(10).toString().trim(),12);
                    requestV.setElementAt(tempV,i);
                    changingTable.setValueAt(newcourse,row,3);
                    changingTable.setValueAt(coursegrade,row,4);
                    changingTable.setValueAt(horz,row,5);
                    changingTable.setValueAt(vert,row,6);
                    changingTable.setValueAt(answersV.elementAt(5).toString().trim(),row,7);
                    changingTable.setValueAt(answersV.elementAt(6).toString().trim(),row,8);
                    changingTable.setValueAt(answersV.elementAt(7).toString().trim(),row,9);
                    changingTable.setValueAt(answersV.elementAt(8).toString().trim(),row,10);
                    changingTable.setValueAt(answersV.elementAt(9).toString().trim(),row,11);
                    changingTable.setValueAt(answersV.elementAt(10).toString().trim(),row,12);

                    
                }
            }
        }
    }

return newcourse;
}

private void ShowOverloadCourse(String course){
    Vector data=new Vector(1,1);
    String name="";
    int leftSpot = 0;
    while (gathered(overloadedCourse,course,leftSpot)){
        leftSpot  = FoundSpot;
         Vector estu=(Vector)overloadedStu.elementAt(leftSpot);
         name=overloadedStu.elementAt(0).toString();
         name = name.trim();

         data.addElement(estu);
         // continue the search after the entry just found
         leftSpot++;

     }

     Vector headV = new Vector(1,1);
    headV.addElement("STUDENTS NAME"); headV.addElement("GRD");headV.addElement("SIDNO"); headV.addElement("COURSE"); 
    Vector tipsV = new Vector(1,1);
    tipsV.addElement("Students Name");
    tipsV.addElement("Students Grade");
    tipsV.addElement("Students ID");
    tipsV.addElement("Overloaded Course");

    Color colors[] = {yellowColor,lightGreenColor,lightGreenColor,lightBlueColor};
    widthTime = 7;

    int widths[] = {190, 35, 60, 160};
    showDialog("STUDENTS WITH: "+course+" OVERLOADED   COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV, widths,colors);
}

private void ShowOverloadSid(String sidno){
    Vector data=new Vector(1,1);
    String name="";
    int leftSpot = 0;
    while (gathered(overloadedSidno,sidno,leftSpot)){
        leftSpot  = FoundSpot;
         Vector estu=(Vector)overloadedStu.elementAt(leftSpot);
         name=estu.elementAt(0).toString();
         name = name.trim();

         data.addElement(estu);
         // continue the search after the entry just found
         leftSpot++;

     }

     Vector headV = new Vector(1,1);
    headV.addElement("STUDENTS NAME"); headV.addElement("GRADE");headV.addElement("SIDNO"); headV.addElement("COURSE"); 
    Vector tipsV = new Vector(1,1);
    tipsV.addElement("Students Name");
    tipsV.addElement("Students Grade");
    tipsV.addElement("Students ID");
    tipsV.addElement("Overloaded Course");

    Color colors[] = {yellowColor,lightGreenColor,lightGreenColor,lightBlueColor};
    widthTime = 7;

    int widths[] = {190, 35, 60, 160};
    showDialog("OVERLOADED COURSES BELONGING TO: "+name+"  COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV, widths,colors);
}

private void ShowEnrollment(String course){
    Vector data=new Vector(1,1);
    String sidno="";
    
if (gatheredCourse(schedCoursesV,course)){

    Vector estu=(Vector)enrolledStusV.elementAt(FoundSpot);
    Vector rowV=new Vector(1,1);
    int max=estu.size();
    String sidnoS = "";
    String lastSidno = "";
    String SelectS="";
        for (int i=0;i<max;i++){
           sidnoS=estu.elementAt(i).toString();
           sidnoS=sidnoS.trim();
            SelectS = "SELECT stlname, stfname, stsidno, stgrade FROM stu0001  WHERE stsidno = '"+sidnoS+"' and styear = '"+CurrentYear+"'";              
            Query(SelectS);
            
          if (! sidnoS.equals(lastSidno)){
            lastSidno = sidnoS;
              try {
                  CentralQuery.first();
                  rowV.addElement(getValue("stlname"));
                  rowV.addElement(getValue("stfname"));
                  rowV.addElement(getValue("stsidno"));
                  rowV.addElement(getValue("stgrade"));

                  data.add(rowV);
                  rowV=new Vector(1,1);
                  
              }catch (SQLException sqle){}
          }
          
        }
        
            Vector headV=new Vector(1,1);
            headV.addElement("LAST NAME");headV.addElement("FIRST NAME");headV.addElement("SIDNO");headV.addElement("GRADE");
            Vector tipsV = new Vector(1,1);
            tipsV.addElement("Studnts Last Name");
            tipsV.addElement("Students First Name");
            tipsV.addElement("Students ID");
            tipsV.addElement("Students Grade");

            Color[] colors = {yellowColor,yellowColor,lightGreenColor,lightGreenColor};
            widthTime = 6;

            int[] widths = {120, 120, 60, 60};
            showDialog("STUDENTS ENROLLED IN COURSE: "+course+"     COUNT:"+data.size()+"    "+getVersion(),headV,data,tipsV,widths,colors);
        }
}

private void loadMSVVector(){

    MSV = new Vector(1,1);
    messageL.setText("Loading Current Master Schedule");
    String UpdateS = "UPDATE resource SET regp1='0', regp2='0', regp3='0', regp4='0' WHERE reyear = '"+CurrentYear+"'";
    Update(UpdateS);
    
    String SelectS = "SELECT recourse, reperiod, regrade, resection, reteacher, reroom,  resemester, resemester2, "+
                        "resemester3, resemester4, renumperiods,  relocks, remax, remon, retue, rewed, rethu, refri, resat  "+
                        "FROM resource WHERE reyear = '"+CurrentYear+"'";
    
	curStartGrade = curStartGrade.trim();
	String grd = curStartGrade;
	if (grd.startsWith("0"))
            grd = grd.substring(1,grd.length());
	int grad = Integer.parseInt(grd);
        
	if (grad < 9) {
		if (curStartGrade.startsWith("-")){
			SelectS += " and (regrade = '-1' or regrade >= '00')";
                }else{
			SelectS+=" and regrade >= '"+ curStartGrade+"'";
                }
			SelectS += " and regrade <= '"+ curEndGrade +"'";
        }else{
		SelectS += " and regrade >= '09'";
        }
    
    if (!schoolNumberS.equals("700")){
        SelectS += " and reschool = '"+schoolNumberS+"'";
    }
    if (schoolDistrictS.length() > 0){
        SelectS +=" and redistrict = '"+schoolDistrictS+"'";
    }
    
    SelectS += " ORDER BY recourse, resection";
    messageL.setText("Loading Available Master Schedule Courses");
    Query(SelectS);
    String  semester = "";
    String  trueSem = "";
    float total = 0;
    float count = 0;
    try {
        CentralQuery.last();
        total =  CentralQuery.getRow();
        if (total < 1){
            // no sections to load
        }
        else {
            CentralQuery.first();
            Vector rowV = new Vector(1,1);
            String section = "";
            String lastsection = "";
            do {
                if (stopThread)
                    return;
                count++;
                section = getValue("resection");
                if (!section.equals(lastsection)){
                    lastsection = section;
                    pBar.setValue((int)((count * 100)/total));
                    String course = getValue("recourse");
                    rowV.addElement(course);
                    messageL.setText("Loading Current Master Schedule:  "+course+" "+section);

                    semester = getValue("resemester");
                    trueSem = "";
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem = "1";
                    semester = getValue("resemester2");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "2";
                    semester = getValue("resemester3");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "3";
                    semester = getValue("resemester4");
                    if (semester.equalsIgnoreCase("Y"))
                        trueSem += "4";
                    if (trueSem.length()<1){
                        if (semesterCount > 2)
                            trueSem = "1234";
                        else
                            trueSem = "12";
                    }
                    rowV.addElement(trueSem);
                    rowV.addElement(getValue("reperiod"));
                    rowV.addElement(section);
                    rowV.addElement(getValue("reteacher"));
                    rowV.addElement(getValue("reroom"));
                    dow = "";
                    if (getValue("remon").equalsIgnoreCase("y"))
                        dow = "M";
                    if (getValue("retue").equalsIgnoreCase("y"))
                        dow += "T";
                    if (getValue("rewed").equalsIgnoreCase("y"))
                        dow += "W";
                    if (getValue("rethu").equalsIgnoreCase("y"))
                        dow += "R";
                    if (getValue("refri").equalsIgnoreCase("y"))
                        dow += "F";
                    if (getValue("resat").equalsIgnoreCase("y"))
                        dow += "S";
                    if (dow.length()<1)
                        dow = "MTWRF";
                    rowV.addElement(dow);

                    String max = getValue("remax");
                    if (max.length()<1)
                        max = "33";
                    rowV.addElement(max);
                    // default enrolled (counter) to 0
                    rowV.addElement("0");

                    // locks
                    rowV.addElement(getValue("relocks"));

                    MSV.addElement(rowV);
                    rowV = new Vector(1,1);

                    // count the section's students per grade period and store the totals in the resource row
                        int c1 = 0;
                        int c2 = 0;
                        int c3 = 0;
                        int c4 = 0;
                        String GRADEPD = "";

                        SelectS = "SELECT DISTINCT scgrdprd, scsidno FROM schedprd  "+
                                "WHERE (scgrdprd IS NULL OR scgrdprd = '' OR scgrdprd = '0') and scsec = '"+section+"' and scyear = '"+
                                CurrentYear+"' and stu0001.styear = scyear and stu0001.stsidno = scsidno "+
                                " and stu0001.stlcode IS NULL and stu0001.stgrade > '"+
                                curEndGrade.trim()+"' and stu0001.stschool =  '"+schoolNumberS+
                                "' and stu0001.stdistrict = '"+schoolDistrictS+"' ORDER BY scgrdprd, scsidno";
                        Query2B(SelectS);

                    System.out.println(SelectS);
                     try {
                          CentralQuery2.first();
                          int gpi = 0;
                          do {
                              GRADEPD = getValueB("scgrdprd");
                              if (GRADEPD.length()<1)
                                  GRADEPD = "0";
                              try {
                                  gpi = Integer.parseInt(GRADEPD);
                              }catch (NumberFormatException nfe) {
                                  gpi = 0;
                              }
                              switch (gpi){
                                  case 1:
                                      
                                      c1++;
                                      break;
                                  case 2:
                                      c2++;
                                      break;
                                  case 3:
                                      c3++;
                                      break;
                                  case 4:
                                    c4++;
                                    break;
                              }
                          }while (CentralQuery2.next());

                            if (c1>0 || c2 > 0 || c3 > 0 || c4 > 0){
                                UpdateS = "UPDATE resource SET regp1 = '"+c1+"', regp2 = '"+c2+"', regp3 = '"+c3+
                                       "', regp4 = '"+c4+"' WHERE reyear = '"+CurrentYear+"' and resection = '"+section+"'";
                            Execute(UpdateS);
                            System.out.println(UpdateS);
                            }
                     }catch (NullPointerException npe){

                     }

                }
            }while (CentralQuery.next());

         CentralQuery.close();
         maxMSV = MSV.size();
         MSVCheck.setSelected(true);
        }
    }catch (SQLException sqle){}
}

  private boolean scheduling = false;

     private int finalreq = 0;

    private boolean gatheredCourse(Vector gatherV, String course){
        int size = gatherV.size();
        String temp = "";
        course = course.trim();
        if (course.length()<1)
            return true;
        for (int i=0; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.startsWith(course)){
                FoundSpot = i;
                return true;
            }
        }
    return false;
    }

/**
 *
 * @param gatherV vector to look through
 * @param object what to look for
 * @return boolean whether object was in gatherV
 */
    private boolean gathered(Vector gatherV, String object){
        if (object.length()<1){
            return false;
        }

        int size = gatherV.size();
        String temp = "";
        object = object.trim();
        for (int i=0; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.equalsIgnoreCase(object)){
                FoundSpot = i;
                return true;
            }
        }

    return false;
    }

    private boolean gathered(Vector gatherV, String object, int leftOffAt){
        int size = gatherV.size();
        String temp = "";
        object = object.trim();
        if (object.length()<1){
            return true;
        }
        for (int i=leftOffAt; i<size;i++){
            temp = gatherV.elementAt(i).toString();
            temp = temp.trim();
            if (temp.equalsIgnoreCase(object)){
                FoundSpot = i;
                return true;
            }
        }
    return false;
    }

private Vector appendVector(Vector aV, Vector bV){
    Vector finalV = new Vector(1,1);
    int size = aV.size();
    for (int a = 0; a < size;a++){
       finalV.addElement(aV.elementAt(a));
    }

    size = bV.size();
    for (int b=0;b< size;b++){
        finalV.addElement(bV.elementAt(b));
    }

    return finalV;
}

/**
 * show <code>ConflictsV</code>, the conflicts found so far in the Auto Schedule process.
 */
private void showConflicts(){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);

    headV.addElement("STUDENT NAME");tipsV.addElement("STUDENTS NAME");
    headV.addElement("GRD");tipsV.addElement("STUDENT GRADE");
    headV.addElement("SIDNO");tipsV.addElement("STUDENT ID");
    headV.addElement("PASS");tipsV.addElement("MASTER SCHEDULE PASS");
    headV.addElement("CONFLICT 1");tipsV.addElement("COURSE INITIATING CONFLICT");
    headV.addElement("CONFLICT 2");tipsV.addElement("COURSE CONFLICTED WITH");
    headV.addElement("GRP");tipsV.addElement("COURSE GROUP");
    headV.addElement("AB/MV");tipsV.addElement("CONFLICT TYPE");
    headV.addElement("TIME");tipsV.addElement("TIME OF CONFLICT");
    headV.addElement("DESCRIPTION");tipsV.addElement("DETAILED DATA ON CONFLICT");

    int widths[] = {160, 35, 60, 35, 160, 160, 35, 45, 55, 370};
Color colors[] = {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, yellowColor, yellowColor, lightBlueColor, lightGreenColor, lightGreenColor, yellowColor};

 showDialog5("TO DATE CONFLICTS ANALYSIS   "+getLTime()+"     COUNT:"+ConflictsV.size(),headV,ConflictsV,tipsV,widths,colors);
    showAbandonTotals();
}

private void showConflicts(String course){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);

    headV.addElement("STUDENT NAME");tipsV.addElement("STUDENTS NAME");
    headV.addElement("GRADE");tipsV.addElement("STUDENT GRADE");
    headV.addElement("SIDNO");tipsV.addElement("STUDENT ID");
    headV.addElement("PASS");tipsV.addElement("MASTER SCHEDULE PASS");
    headV.addElement("CONFLICT 1");tipsV.addElement("COURSE INITIATING CONFLICT");
    headV.addElement("CONFLICT 2");tipsV.addElement("COURSE CONFLICTED WITH");
    headV.addElement("GRP");tipsV.addElement("COURSE GROUP");
    headV.addElement("AB/MV");tipsV.addElement("CONFLICT TYPE");
    headV.addElement("TIME");tipsV.addElement("TIME OF CONFLICT");
    headV.addElement("DESCRIPTION");tipsV.addElement("DETAILED DATA ON CONFLICT");

    int widths[] = {160, 35, 60, 35, 160, 160, 35, 45, 55, 370};
Color colors[] = {yellowColor, lightGreenColor, lightGreenColor, lightBlueColor, yellowColor, yellowColor, lightBlueColor, lightGreenColor, lightGreenColor, yellowColor};

Vector tempConflicts = new Vector(1,1);
Vector courseConflicts = new Vector(1,1);
int maxConflicts = ConflictsV.size();
for (int n = 0; n< maxConflicts;n++){
     tempConflicts = (Vector)ConflictsV.elementAt(n);
     if (tempConflicts.elementAt(4).toString().trim().equalsIgnoreCase(course) ||
             tempConflicts.elementAt(5).toString().trim().equalsIgnoreCase(course)){
         courseConflicts.add(tempConflicts);
     }
}
 showDialog5("TO DATE CONFLICTS ANALYSIS   "+getLTime()+"     COUNT:"+courseConflicts.size(),headV,courseConflicts,tipsV,widths,colors);
    showAbandonTotals();
}

  private int stuCount=0;

  private Vector showVector = new Vector(1,1);

  /**
   * Last sidno handled by the CalendarCheck listener. An empty sidno matches the initial value, so
   * it is skipped until another sidno has been handled.
   */
  private String lastcheckcal2 = "";

  /**
   * Last sidno handled by the CalendarCheck2 listener. It works like lastcheckcal2 but is tracked
   * separately.
   */
  private String lastcheckcal3 = "";

  String name = "";

  String grade ="";

  private void showStatus(Vector status){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);
    headV.addElement("PASS");
    tipsV.addElement("MASTER SCHEDULE PASS COUNT");
    headV.addElement("MASTER SCHEDULE");
    tipsV.addElement("MASTER SCHEDULE DESCRIPTION: Click to Schedule With This Master Schedule");
    headV.addElement("SA");
    tipsV.addElement("Number of Singleton Abandonments During Pass");
    headV.addElement("AB");
    tipsV.addElement("Number of Abandonments During Pass");
    headV.addElement("MV");
    tipsV.addElement("Number of Moves During Pass");
    headV.addElement("ST.OV");
    tipsV.addElement("Students Having Overloaded Courses");
    headV.addElement("OVR");
    tipsV.addElement("Number of Overloaded Courses");
    headV.addElement("CAP");
    tipsV.addElement("Number of Courses At Occupancy");
    headV.addElement("VAC");
    tipsV.addElement("Number of Vacant Courses");
    headV.addElement("EMP"); 
    tipsV.addElement("Number of Courses With Fewer Than Minimum Students Enrolled: Amount On Setup");
    headV.addElement("TM");
    tipsV.addElement("End Time of Pass");    
    // The 11 colors match the 11 headers one to one. The widths array has 12 entries, one more
    // than there are columns.
    Color[] colors = {Color.green,Color.green, lightBlueColor,lightBlueColor, lightBlueColor,yellowColor, yellowColor, yellowColor,lightBlueColor, lightBlueColor,lightBlueColor  };
    int[] widths = {40,190,35, 35, 35, 45, 45,45,45,55,55,65};
    // status is a Vector of per-pass rows whose column order must match headV above. Its size is
    // shown as COUNT.
    showDialog6("EFFICIENCY STATUS OF PASS        COUNT:" + status.size() + "    " + getLTime(), headV, status, tipsV, widths,colors, 600);
  }

  private JCheckBox CalendarCheck = new JCheckBox();

  private JCheckBox CalendarCheck2 = new JCheckBox();

  private int barValue = 0;

  private int curStuReqCount = 0;

  private int unfoundCount = 0;

  /**
   * Each checkbox acts as a one-shot trigger. Selecting it shows a table, and the listener then
   * clears the box so it can be triggered again.
   */
  private void SetupAction(){
    
   
    
    periodCheck.addChangeListener(new javax.swing.event.ChangeListener(){
      public void stateChanged(javax.swing.event.ChangeEvent ce){
        try {
           // stusV is the collection of students recorded so far. With none recorded, there is
           // nothing to show.
           if(stusV.size() < 1) return;
        }
        catch(NullPointerException npe) {}
         if(periodCheck.isSelected()){
           Vector headV = new Vector(7,1);
           Vector tipsV = new Vector(7,1);
           headV.addElement("STUDENT NAME");
           tipsV.addElement("Name of Student");
           headV.addElement("GRD");
           tipsV.addElement("CURRENT STUDENT GRADE");
           headV.addElement("SIDNO");
           tipsV.addElement("STUDENT ID");
           headV.addElement("PASS");
           tipsV.addElement("PASS NUMBER");
           headV.addElement("REQC");
           tipsV.addElement("Number of Requests for Student");
           headV.addElement("REQE");
           tipsV.addElement("Number of Student Requests Not Found in Current Master Schedule");
           headV.addElement("TIME");
           tipsV.addElement("TIME");
           int[] widths = {160,35,55, 35,35,35,55};
           Color[] colors = {yellowColor,lightGreenColor, lightGreenColor,yellowColor, lightBlueColor,lightBlueColor,  lightGreenColor };
           if(graphicTables)showDialog("ANALYSIS THUS FAR        COUNT:" + stusV.size() + "    " + getLTime(), headV, stusV, tipsV, widths,colors, 390);
           // progressFrame must be set before any of these listeners run, or this call fails.
           progressFrame.toFront();
           // Resetting the checkbox fires this listener again. With the box unselected, that
           // second call does nothing, so the table is only shown once.
           periodCheck.setSelected(false);
         } 
       }                                                                   
    });
    
    
    CalendarCheck2.setSelected(false);
    CalendarCheck2.addChangeListener(new javax.swing.event.ChangeListener(){
        public void stateChanged(javax.swing.event.ChangeEvent ae){
          // Return early when the selected student's sidno matches the last one shown here. This
          // keys on the same sidno as CalendarCheck but keeps its own lastcheckcal3, so the
          // display listener and the recording listener each fire at most once per student.
          if(sidno.equals(lastcheckcal3))return;
          else lastcheckcal3 = sidno;
          if(!graphicTables)  return;
          if(CalendarCheck2.isSelected()){
            Vector studentLoopV = showVector;
            String time = getLTime();
            // graphicTables was already checked as true above, so this assignment has no effect on
            // this path.
            graphicTables = true;
            if(studentLoopV.size() < 1)  return;
            Vector headV = new Vector(1,1);
            Vector tipsV = new Vector(1,1);                                    
            headV.addElement("COURSE");
            tipsV.addElement("Course Description");
            // Builds two groups, one per semester. Each group has period columns 1 to 8 and then a
            // blank marker column, giving 1 + 2*9 = 19 headers in all.
            for(int i=0; i<2; i++){
              for(int j=0; j<8; j++){
                String tempPerd = new Integer(j+1).toString().trim();
                headV.addElement(tempPerd);
                tipsV.addElement("Class Period " + tempPerd);
              }
              headV.addElement("");
              tipsV.addElement("Semester Marker Column");
            }
            int[] widths; Color[] colors;
            // When there are more than four semesters, the widths place a narrow marker column
            // after every four periods. Otherwise the markers come after every eight, matching the
            // two 8-period groups in the headers. Both width arrays hold 23 entries, more than the
            // 19 headers.
            if(semesterCount > 4){
              widths = new int[]{170,35,35,35,35, 10, 35,35,35,35,10, 35,35,35,35,10, 35,35,35,35,10, 35,35};
              colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                lightBlueColor  };
            }
            else{
              widths = new int[]{170,35,35,35,35,35,35,35,35, 10, 35,35,35,35,35,35,35,35,10, 35,35,35,35};
              colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                lightBlueColor  };
            }
            String titleS = "PATTERN FOR:" + name + " " + sidno + " " + grade + "    CNT:" + studentLoopV.size() + "    " + time;
            if(graphicTables)showDialog3(titleS, headV, studentLoopV, tipsV, widths,colors);  
            progressFrame.toFront();
            CalendarCheck2.setSelected(false);
          }
        }
    });
     CalendarCheck.setSelected(false);
    CalendarCheck.addChangeListener(new javax.swing.event.ChangeListener(){
        public void stateChanged(javax.swing.event.ChangeEvent ae){
          // Return early when the selected student's sidno matches the last one handled here.
          // Because the listener clears its own checkbox at the end, this guard limits recording
          // to one entry per student in stusV and stus2V. If the same sidno comes through again,
          // even on a later pass, nothing is recorded.
          if(sidno.equals(lastcheckcal2))return;
          else lastcheckcal2 = sidno;
          if(CalendarCheck.isSelected()){
            Vector studentLoopV = showVector;
            String time = getLTime();
            // graphicTables is forced to true here, so the table is always built on this path and
            // the following test always passes.
            graphicTables = true;
            if(graphicTables){
              // Returning on an empty pattern skips the recording below, so a student with no
              // pattern rows is never added to stusV or stus2V.
              if(studentLoopV.size() < 1)  return;
              Vector headV = new Vector(1,1);
              Vector tipsV = new Vector(1,1);                                    
              headV.addElement("COURSE");
              tipsV.addElement("Course Description");
              for(int i=0; i<2; i++){
                for(int j=0; j<8; j++){
                  String tempPerd = new Integer(j+1).toString().trim();
                  headV.addElement(tempPerd);
                  tipsV.addElement("Class Period " + tempPerd);
                }
                headV.addElement("");
                tipsV.addElement("Semester Marker Column");
              }
              int[] widths; Color[] colors;
              if(semesterCount > 4){
                widths = new int[]{170,35,35,35,35, 10, 35,35,35,35,10, 35,35,35,35,10, 35,35,35,35,10, 35,35};
                colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  lightBlueColor  };
              }
              else{
                widths = new int[]{170,35,35,35,35,35,35,35,35, 10, 35,35,35,35,35,35,35,35,10, 35,35,35,35};
                colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  lightBlueColor  };
              }
              String titleS = "PATTERN FOR:" + name + " " + sidno + " " + grade + "    CNT:" + studentLoopV.size() + "    " + time;
              if(graphicTables)showDialog3(titleS, headV, studentLoopV, tipsV, widths,colors);  
              progressFrame.toFront();
            }
            Vector collectV = new Vector(1,1);
      
            collectV.addElement(name);
            collectV.addElement(grade);
            collectV.addElement(sidno);
            collectV.addElement(new Integer(pass));
            collectV.addElement(new Integer(curStuReqCount)); 
            collectV.addElement(new Integer(unfoundCount));
            // time is read before the dialog opens, so this row carries the same timestamp as the
            // pattern title.
            collectV.addElement(time);
        
            // Each stusV row is in the same column order as the ANALYSIS table headers: name,
            // grade, sidno, pass, request count, not-found count, time.
            stusV.addElement(collectV);
          
        //hang on to the student's course pattern along with sidno and pass
            Vector tempHoldV = new Vector(1,1);
            tempHoldV.addElement(sidno);
            // This stores a reference to showVector, not a copy. If showVector is later changed in
            // place rather than replaced, earlier entries will change too.
            tempHoldV.addElement(studentLoopV);
            tempHoldV.addElement(new Integer(pass));
            stus2V.addElement(tempHoldV);
            // barValue adds up the rows of every student pattern recorded. The bar's value comes
            // from stuCount instead.
            barValue = barValue + studentLoopV.size();
            // The bar shows students processed as a percentage of request rows. For example,
            // stuCount 30 with 120 request rows gives 25. requestV must not be empty here, or this
            // divides by zero.
            pBar.setValue((stuCount*100)/requestV.size());
            CalendarCheck.setSelected(false);
          }
        }
    });
  
    
    MSVCheck.addChangeListener(new  javax.swing.event.ChangeListener(){
      public void stateChanged(javax.swing.event.ChangeEvent ae){
         try {
           // Showing the master schedule is skipped until maxMSV is at least 1.
           if(maxMSV < 1) return;
        }
        catch(NullPointerException npe) {return;}
        if(MSVCheck.isSelected()){
           Vector headV = new Vector(1,1);
           Vector tipsV = new Vector(1,1);
           headV.addElement("COURSE");
           tipsV.addElement("Course Description");
           headV.addElement("SEM");
           tipsV.addElement("Semesters Course Occupies");
           headV.addElement("PD");
           tipsV.addElement("Course Period");
           headV.addElement("SEC");
           tipsV.addElement("Course Section");
           headV.addElement("TEA");
           tipsV.addElement("Teachers Name");
           headV.addElement("ROOM");
           tipsV.addElement("Classroom");
           headV.addElement("DOW");
           tipsV.addElement("Day Of Week");
           headV.addElement("MAX");
           tipsV.addElement("Class Occupancy Maximum");
           headV.addElement("LOAD");
           tipsV.addElement("Number of Student Currently Occupying Course");
           headV.addElement("LOCKS");
           tipsV.addElement("Lock: Course must be taught along with another Course as Listed under this lock number");
           int[] widths = {160, 35, 35,60,65,35, 55, 35, 35,35, 35, 35,35,35,35,35, 35,35, 35, 35,35};
           Color[] colors = {yellowColor,yellowColor, yellowColor,yellowColor, lightGreenColor,lightGreenColor, lightGreenColor, lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor, 
                             lightBlueColor, lightBlueColor, lightBlueColor,lightBlueColor,lightBlueColor, lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor    };
           showDialog1("MASTER SCHEDULE   CNT:" + MSV.size() + " " + getLTime(), headV, MSV, tipsV, widths,colors);
           progressFrame.toFront();
           MSVCheck.setSelected(false);
           // Clears the progress bar after the master-schedule view. The next recorded student
           // sets it again.
           pBar.setValue(0);
        }
      }
    });
    
    
    
     RequestCheck.addChangeListener(new javax.swing.event.ChangeListener(){                                                                           
        public void stateChanged(javax.swing.event.ChangeEvent e) {
          try {
            // totalBar is reassigned to the request count on every change event, including the one
            // where the box is unselected.
            totalBar = requestV.size();
            if(totalBar < 1) return;
          }
          catch(NullPointerException npe) {return;}
  if(RequestCheck.isSelected()){
    
    Vector headV = new Vector(1,1);
           Vector tipsV = new Vector(1,1);
           headV.addElement("STUDENT NAME");
           tipsV.addElement("STUDENTS NAME: " + assignToolTip("stlname"));
           headV.addElement("GRD");
           tipsV.addElement("GRADE OF STUDENT:" + assignToolTip("stgrade") );
           headV.addElement("SIDNO");
           tipsV.addElement("STUDENT ID:" + assignToolTip("stsidno"));
           headV.addElement("COURSE");
           tipsV.addElement("COURSE DESC:" + assignToolTip("cocorlocal"));
           headV.addElement("CO.GD");
           tipsV.addElement("COURSE GRADE" + assignToolTip("cogdfrom"));
           headV.addElement("HORZ");
           tipsV.addElement("HORIZONTAL COURSE LENGTH: Number of Semesters Course Occupies: cosemesters");
           headV.addElement("VERT");
           tipsV.addElement("VERTICAL COURSE LENGTH: Number of Periods Course Occupies: coperiods");
           headV.addElement("HONORS");
           tipsV.addElement("COURSE HONOR CODES:" + assignToolTip("cocomm"));
           headV.addElement("STD");
           tipsV.addElement("COURSE STANDARD:" + assignToolTip("costd"));
           headV.addElement("PTY");
           tipsV.addElement("COURSE PRIORITY:" + assignToolTip("coprereq1"));
           headV.addElement("SEQ");
           tipsV.addElement("COURSE SEQUENCE:" + assignToolTip("coprereq2"));
           headV.addElement("VOED");
           tipsV.addElement("COURSE VOCATIONAL ED FLAG:" + assignToolTip("covoed"));
           headV.addElement("GRP");
           tipsV.addElement("COURSE GROUP:" + assignToolTip("cogroup"));
           headV.addElement("HLF");
           tipsV.addElement("HALF YEAR FLAG:" + assignToolTip("schalfyear"));
                    
           Color[] colors = {yellowColor, lightBlueColor,lightBlueColor, yellowColor,yellowColor, 
                             lightGreenColor, lightGreenColor, lightBlueColor,lightBlueColor,lightBlueColor,
                             lightBlueColor,lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,
                            lightBlueColor,lightGreenColor, lightGreenColor    };
           int[] widths = {160, 35, 45,125,35,35, 45, 35, 35, 35, 35, 35,35,35,35,35,35,35, 35};
           showDialog2("STUDENT REQUESTS      CNT:" + totalBar + "    " + getLTime(), headV, requestV, tipsV, widths,colors);
           progressFrame.toFront();
           RequestCheck.setSelected(false);
           // Clears the progress bar after the request view. The bar is filled again from stuCount
           // as students are recorded.
           pBar.setValue(0);
                
        }}                                              
    });                                               

    
  }

    private String lastsidno = "";

    private String lastgrade = "";

    private String half = "";

    private Vector stuRequestV = new Vector<>(1, 1);

    private Vector updatedV = new Vector<>(1, 1);

    private int abandoncount = 0;

    private int failedcount = 0;

    private int singlecount = 0;

    private Vector stuConfV = new Vector<>(1, 1);

    private Vector gatheredConflictV = new Vector<>(1, 1);

    private String MSmax = "";

    private String MScur = "";

    private int RequestsToSchedule = 0;

    private Vector IStatusV = new Vector<>(1, 1);

    private void loadRequestV() {
        requestV = new Vector<>(500, 10);
        boolean gatherValue = false;
        messageL.setText("Loading Student Requests");
        String updateS = "UPDATE schedprd SET scclsprd = NULL, scsec = NULL, scgrdprd = NULL,  sctea = NULL, scclsrm = NULL WHERE scsidno = stu0001.stsidno and stu0001.stlcode IS NULL and stu0001.styear = '"
                + CurrentYear + "' and scyear = '" + CurrentYear + "'";
        String SelectS = "SELECT stlname, stfname, stsidno, stgrade, cocorlocal, cogdfrom, cocredit, cocomm, costd, cogroup,  cosemesters, coperiods, coprereq1, coprereq2, covoed, cocategory, schalfyear FROM stu0001, schedprd, courses  WHERE stsidno=scsidno and sccor = cocorlocal ";
        if (!schoolNumberS.equals("700")) {
            SelectS = SelectS + " and stschool = '" + schoolNumberS + "' and stdistrict = '" + schoolDistrictS + "'";
            updateS = updateS + " and scschool = '" + schoolNumberS + "' and scdistrict = '" + schoolDistrictS + "'";
        }
        SelectS = SelectS + " and styear = '" + CurrentYear + "' and scyear = '" + CurrentYear + "'";
        SelectS = SelectS + " and (costd = '*' or costd = ' ' or costd IS NULL or costd=stgender)";
        if (curStartGrade.startsWith("-")) {
            SelectS = SelectS + " and (stgrade = '-1' or stgrade >= '00')";
            updateS = updateS + " and (stu0001.stgrade = '-1' or stu0001.stgrade >= '00')";
        } else {
            SelectS = SelectS + " and stgrade >= '" + curStartGrade.trim() + "'";
            updateS = updateS + " and stu0001.stgrade >= '" + curStartGrade.trim() + "'";
        }
        SelectS = SelectS + " and stgrade <= '" + curEndGrade.trim() + "'";
        updateS = updateS + " and stu0001.stgrade <= '" + curEndGrade.trim() + "'";
        specialEd = false;
        if (specialEd) {
            SelectS = new StringBuilder().append(SelectS)
                    .append(" and (stspec0 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec1 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec2 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec3 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec4 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec5 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec6 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec7 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec8 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec9 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB'))")
                    .toString();
            updateS = new StringBuilder().append(updateS)
                    .append(" and (stu0001.stspec0 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec1 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec2 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec3 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec4 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec5 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec6 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec7 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec8 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec9 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB'))")
                    .toString();
        }
        if (coreOnly && !gp0) {
            String list = buildCoreList();
            if (list.length() > 2) {
                list = list.substring(0, list.length() - 1);
                SelectS = SelectS + " and cogroup IN (" + list + ")";
            } else {
                SelectS = SelectS + " and cogroup IN ('1', '3', '4', '5')";
            }
        }
        SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno, cocorlocal";
        Query2(SelectS);
        float max = 0.0F;
        try {
            StudentQuery.last();
            RequestsToSchedule = StudentQuery.getRow();
            max = RequestsToSchedule;
            if (RequestsToSchedule < 1) {
                return;
            }
            Vector rowV = new Vector<>(1, 1);
            Vector stuCov = new Vector<>(1, 1);
            String horz = "";
            String vert = "";
            String credit = "";
            String course = "";
            String lastcourse = "";
            String grade = "";
            String lastgrade = "";
            String sidno = "";
            String lastsidno = "";
            RequestsToSchedule = 0;
            float current = 0.0F;
            if (remYes.isSelected()) {
                if (curStartGrade.equals(curEndGrade)) {
                    messageL.setText("ALL CURRENT SCHEDULES FOR GRADE " + curStartGrade
                            + " ARE CHANGING TO REQUEST STATUS");
                } else {
                    messageL.setText("ALL CURRENT SCHEDULES FOR SELECTED GRADES (" + curStartGrade.trim() + " - "
                            + curEndGrade.trim() + ") ARE CHANGING TO REQUEST STATUS");
                }
                pBar.setValue(5);
                Execute(updateS);
                messageL.setText("LOADING STUDENT SCHEDULES");
            }
            do {
                current += 1.0F;
                sidno = getValue2("stsidno");
                gatherValue = false;
                if (sidno.length() >= 1) {
                    int size = stuCov.size();
                    String temp = "";
                    sidno = sidno.trim();
                    for (int i = 0; i < size; i++) {
                        temp = stuCov.elementAt(i).toString().trim();
                        if (temp.equalsIgnoreCase(sidno)) {
                            FoundSpot = i;
                            gatherValue = true;
                        }
                    }
                }
                if (sidno.equals(lastsidno) || !sidno.equals(lastsidno) && !gatherValue) {
                    lastsidno = sidno;
                    stuCov.addElement(sidno);
                    if (stopThread) {
                        return;
                    }
                    pBar.setValue((int) (current * 100.0F / max));
                    course = getValue2("cocorlocal");
                    grade = getValue2("cogdfrom");
                    if (!sidno.equals(lastsidno)) {
                        lastgrade = "";
                        lastcourse = "";
                    }
                    boolean fixed = false;
                    if (!course.equalsIgnoreCase(lastcourse)) {
                        lastcourse = course;
                        if (!resched) {
                            SelectS = "SELECT scsidno FROM schedprd WHERE scgrdprd IS NOT NULL  and scsidno = '" + sidno
                                    + "' and sccor = '" + course + "' and scyear = '" + CurrentYear + "'";
                            Query2B(SelectS);
                            try {
                                CentralQuery2.last();
                                if (CentralQuery2.getRow() < 1) {
                                    fixed = true;
                                }
                            } catch (SQLException sqle) {} catch (NullPointerException npe) {} catch (Exception exc) {}
                        }
                        rowV.addElement(getValue2("stlname") + ", " + getValue2("stfname"));
                        rowV.addElement(getValue2("stgrade"));
                        rowV.addElement(sidno);
                        rowV.addElement(course);
                        if (fixed) {
                            rowV.addElement(grade + ":FIXED");
                        } else {
                            rowV.addElement(grade);
                        }
                        horz = getValue2("cosemesters");
                        vert = getValue2("coperiods");
                        credit = getValue2("cocredit");
                        messageL.setText(getValue2("stlname") + ", " + getValue2("stfname"));
                        try {
                            horz = String.valueOf((int) (2.0F * Float.parseFloat(credit)));
                        } catch (NumberFormatException nfe) {}
                        if (vert.length() < 1) {
                            vert = "1";
                        }
                        rowV.addElement(horz);
                        rowV.addElement(vert);
                        rowV.addElement(getValue2("cocomm"));
                        rowV.addElement(getValue2("costd"));
                        rowV.addElement(getValue2("coprereq1"));
                        String localMatch = getValue2("coprereq2");
                        rowV.addElement(localMatch);
                        rowV.addElement(getValue2("covoed"));
                        rowV.addElement(getValue2("cogroup"));
                        String half = getValue2("schalfyear");
                        if (half.equals("0")) {
                            half = "";
                        }
                        rowV.addElement(half);
                        requestV.addElement(rowV);
                        RequestsToSchedule++;
                        rowV = new Vector<>(10, 2);
                        lastgrade = grade;
                    }
                }
            } while (StudentQuery.previous());
            StudentQuery.close();
            StudentQuery = null;
        } catch (NullPointerException npe) {} catch (SQLException sqle) {}
        messageL.setText("REQUESTS HAVE BEEN LOADED");
        RequestCheck.setSelected(true);
    }

    private String buildCoreList() {
        String list = "";
        if (gp1) {
            list = list + "'1',";
        }
        if (gp2) {
            list = list + "'2',";
        }
        if (gp3) {
            list = list + "'3',";
        }
        if (gp4) {
            list = list + "'4',";
        }
        if (gp5) {
            list = list + "'5',";
        }
        if (gp6) {
            list = list + "'6',";
        }
        if (gp7) {
            list = list + "'7',";
        }
        if (gp8) {
            list = list + "'8',";
        }
        if (gp9) {
            list = list + "'9',";
        }
        return list;
    }

    private void clearVectors() {
        stuRequestV = new Vector<>(1, 1);
        gatheredConflictV = new Vector<>(1, 1);
        updatedV = new Vector<>(1, 1);
    }

    private int startNewStu = 0;

    private void startAutoSchedule() {
        if (stopThread) {
            return;
        }
        if (requestV.size() < 1) {
            JOptionPane.showMessageDialog(this, "No Requests Were Found upon which to Auto Schedule", "REQUESTS ERROR",
                    JOptionPane.INFORMATION_MESSAGE);
            showAutoSetup();
            return;
        }
        if (MSV.size() < 1) {
            JOptionPane.showMessageDialog(this, "No Master Schedule Records Were Found.", "Master Schedule Match Error",
                    JOptionPane.INFORMATION_MESSAGE);
            showAutoSetup();
            return;
        }
        pass = 0;
        messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Beginning to Auto Schedule");
        stuCount = 0;
        doAutoSchedule();
        try {
            titleRefL.setText("COMPLETED PASSES");
            savePassResults();
            passStatusV = new Vector<>(1, 1);
            clickStatus = new Vector<>(1, 1);
            stuConfV = new Vector<>(1, 1);
            Vector statusV = new Vector<>(1, 1);
            statusV.addElement(new Integer(pass));
            statusV.addElement("CLICK TO SCHEDULE");
            statusV.addElement(new Integer(singlecount));
            singlecount = 0;
            statusV.addElement(new Integer(abandoncount));
            abandoncount = 0;
            statusV.addElement(new Integer(failedcount));
            failedcount = 0;
            getCourseStatus();
            statusV.addElement(new Integer(overloadedSidno.size()));
            statusV.addElement(new Integer(fullV.size()));
            statusV.addElement(new Integer(capV.size()));
            statusV.addElement(new Integer(emptyV.size()));
            statusV.addElement(new Integer(fewV.size()));
            statusV.addElement(getLTime());
            Vector tempStat = new Vector<>(1, 1);
            tempStat.addElement(fullV);
            tempStat.addElement(capV);
            tempStat.addElement(emptyV);
            tempStat.addElement(fewV);
            clickStatus2.addElement(tempStat);
            IStatusV.add(statusV);
            showStatus(IStatusV);
            mastOverSidno.addElement(overloadedSidno);
            mastOverStu.addElement(overloadedStu);
            mastOverCourse.addElement(overloadedCourse);
            overloadedSidno = new Vector<>(1, 1);
            overloadedStu = new Vector<>(1, 1);
            overloadedCourse = new Vector<>(1, 1);
            allSpottedV.addElement(schedSpotV);
            schedSpotV = new Vector<>(1, 1);
            allCoursedV.addElement(schedCoursesV);
            schedCoursesV = new Vector<>(1, 1);
            allEnrolledStusV.addElement(enrolledStusV);
            enrolledStusV = new Vector<>(1, 1);
            if (pass > maxLoop) {
                pauseThread = true;
                stopThread = true;
                return;
            }
        } catch (NullPointerException npe) {} catch (Exception exc) {}
        if (stopThread) {
            return;
        }
    }

    private void getCourseStatus() {
        fullV = new Vector<>(1, 1);
        capV = new Vector<>(1, 1);
        fewV = new Vector<>(1, 1);
        emptyV = new Vector<>(1, 1);
        int MSVsize = MSV.size();
        Vector spot = new Vector<>(1, 1);
        int oldPass = pass - 1;
        int max = 33;
        int total = 0;
        int firstload = 0;
        int secondload = 0;
        int thirdload = 0;
        int fourthload = 0;
        int cur = 0;
        int firstcount = 0;
        int secondcount = 0;
        int thirdcount = 0;
        int fourthcount = 0;
        for (int i = 0; i < MSVsize; i++) {
            spot = (Vector) MSV.elementAt(i);
            String SelectS = "SELECT remax, regp1, regp2, regp3, regp4 FROM resource WHERE recourse = '"
                    + MSV.elementAt(i).toString().trim() + "' and rechar9 = 'AUTOS" + oldPass + "'";
            Query(SelectS);
            try {
                CentralQuery.first();
                do {
                    MSmax = getValue("remax");
                    if (MSmax.length() > 1) {
                        try {
                            max = Integer.parseInt(MSmax);
                        } catch (NumberFormatException nfe) {
                            max = 0;
                        }
                    } else {
                        max = 0;
                    }
                } while (max == 0 && CentralQuery.next());
                firstcount = 0;
                secondcount = 0;
                thirdcount = 0;
                fourthcount = 0;
                cur = 0;
                CentralQuery.first();
                do {
                    MScur = getValue("regp1");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        firstcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp2");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        secondcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp3");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        thirdcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp4");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        fourthcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    cur = cur + firstcount + secondcount + thirdcount + fourthcount;
                } while (CentralQuery.next());
                if (cur == 0) {
                    emptyV.addElement(spot);
                } else if (cur < 10) {
                    fewV.addElement(spot);
                }
                if (cur > max) {
                    fullV.addElement(spot);
                } else if (cur == max) {
                    capV.addElement(spot);
                }
            } catch (Exception exc) {}
        }
    }

    private Vector clickStatus = new Vector<>(1, 1);

    private Vector clickStatus2 = new Vector<>(1, 1);

    private void showCurrentStatus() {
        Vector statusV = new Vector<>(1, 1);
        statusV.addElement(new Integer(pass));
        statusV.addElement("CLICK TO SCHEDULE");
        statusV.addElement(new Integer(singlecount));
        statusV.addElement(new Integer(abandoncount));
        statusV.addElement(new Integer(failedcount));
        statusV.addElement(new Integer(overloadedSidno.size()));
        getCourseStatus();
        statusV.addElement(new Integer(fullV.size()));
        statusV.addElement(new Integer(capV.size()));
        statusV.addElement(new Integer(emptyV.size()));
        statusV.addElement(new Integer(fewV.size()));
        statusV.addElement(getLTime());
        clickStatus.addElement(overloadedCourse);
        clickStatus.addElement(capV);
        clickStatus.addElement(emptyV);
        clickStatus.addElement(fewV);
        passStatusV.addElement(statusV);
        Vector tempStatus = appendVector(IStatusV, passStatusV);
        showStatus(tempStatus);
    }

    private Vector passStatusV = new Vector<>(1, 1);

    private Vector alreadyGatheredV = new Vector<>(1, 1);

    private void savePassResults() {
        try {
            PrintWriter printwrite = new PrintWriter(new FileWriter("txt/passSCAuto" + pass + ".txt"));
            printwrite.println(overloadedSidno);
            printwrite.println(overloadedStu);
            printwrite.println(overloadedCourse);
            printwrite.close();
        } catch (IOException ioe) {}
    }

	private String dayString="";

	private Vector tempSems=new Vector(1,1);

	private Vector tempSects=new Vector(1,1);

	private Vector tempSize=new Vector(1,1);

	private String lastrecourse="";

	String sems="";

	String pds="";

	String tg="";

	private boolean didAbandon=false;

	private int taskcount=0;

	// walks the requests student by student, mapping each course and checking the calendar;
	// restarts for further passes until maxLoop is reached
	private void doAutoSchedule() {
		boolean map=false;
		map=true;
		pass++;

		finalreq=0;
		if (stopThread) return;

		if (pass>1) {
			System.gc();
			gatheredConflictV=new Vector(1,1);
			titleRefL.setText(" PASS " + pass);
			// The pass counter is stepped back so that the saved results and the status row are
			// filed under the pass that just finished. It is stepped forward again before the
			// maxLoop check.
			pass--;
			savePassResults();
			passStatusV=new Vector(1,1);
			clickStatus=new Vector(1,1);
			stuConfV=new Vector(1,1);
			// The status row layout is pass number, a label, the single, abandon and failed
			// counts, the overloaded-student count, the sizes of the full, cap, empty and few
			// lists, and a time stamp. The three counters are cleared right after they are read,
			// so each row holds one pass only.
			Vector statusV=new Vector(1,1);
			statusV.addElement(new Integer(pass));
			statusV.addElement("CLICK TO SCHEDULE");
			statusV.addElement(new Integer(singlecount));
			singlecount=0;
			statusV.addElement(new Integer(abandoncount));
			abandoncount=0;
			statusV.addElement(new Integer(failedcount));
			failedcount=0;
			// getCourseStatus runs before the list sizes are read, so the full, cap, empty and few
			// counts describe this pass.
			getCourseStatus();
			statusV.addElement(new Integer(overloadedSidno.size()));
			statusV.addElement(new Integer(fullV.size()));
			statusV.addElement(new Integer(capV.size()));
			statusV.addElement(new Integer(emptyV.size()));
			statusV.addElement(new Integer(fewV.size()));
			statusV.addElement(getLTime());
			Vector tempStat=new Vector(1,1);
			tempStat.addElement(fullV);
			tempStat.addElement(capV);
			tempStat.addElement(emptyV);
			tempStat.addElement(fewV);
			clickStatus2.addElement(tempStat);

			IStatusV.add(statusV);
			showStatus(IStatusV);
			// Each per-pass vector is filed into its master list and then replaced with a new one,
			// not cleared. The master list keeps the old object, so clearing it in place would
			// also wipe the saved pass.
			mastOverSidno.addElement(overloadedSidno);
			mastOverStu.addElement(overloadedStu);
			mastOverCourse.addElement(overloadedCourse);
			overloadedSidno=new Vector(1,1);
			overloadedStu=new Vector(1,1);
			overloadedCourse=new Vector(1,1);
			allSpottedV.addElement(schedSpotV);
			schedSpotV=new Vector(1,1);
			allCoursedV.addElement(schedCoursesV);
			schedCoursesV=new Vector(1,1);
			allEnrolledStusV.addElement(enrolledStusV);
			enrolledStusV=new Vector(1,1);
			pass++;
			if (pass>maxLoop) {
				pauseThread=true;
				stopThread = true;
				return;
			}
		}
		// requestV is read as rows ordered by student. Column 0 is the name, 1 the grade, 2 the
		// sidno, 3 the course, 5 the semesters, 6 the periods, 7 the sequence, 12 tg and 13 half.
		Vector curReqV=(Vector)requestV.elementAt(stuCount);
		stuCount++;
		pBar.setValue(0);
		barValue=0;
		int stuSpot=0;
		sidno = curReqV.elementAt(2).toString().trim();
		lastsidno=sidno;
		String lastcourse="";
		lastname=curReqV.elementAt(0).toString().trim();
		lastgrade=curReqV.elementAt(1).toString().trim();
		do {
			if (pauseThread) {
				if (graphicTables) {
					callSouthDialog();
				}
				// This loop polls every 10 ms until pauseThread is cleared. Setting stopThread
				// makes it leave the whole pass instead of resuming.
				while (pauseThread) {
					if (stopThread) return;
					try {
						ast.sleep(10);
					} catch (Exception e) {}
				}
			}
			name = curReqV.elementAt(0).toString().trim();
			grade = curReqV.elementAt(1).toString().trim();

			curStuReqCount=0;
			unfoundCount=0;
			showVector=new Vector(1,1);
			// This consumes consecutive rows with the same sidno. A repeated course on adjacent
			// rows is mapped only once, through lastcourse.
			while (sidno.equals(lastsidno)) {
				course = curReqV.elementAt(3).toString().trim();
				if (!course.equals(lastcourse)) {
					lastcourse=course;
					sems = curReqV.elementAt(5).toString().trim();
					pds = curReqV.elementAt(6).toString().trim();
					seqS = curReqV.elementAt(7).toString().trim();
					tg=curReqV.elementAt(12).toString().trim();
					half=curReqV.elementAt(13).toString().trim();

					mapCourse();

					curStuReqCount++;
				}
				if (stuCount<totalBar) {
					curReqV=(Vector)requestV.elementAt(stuCount);
					stuCount++;
					finalreq+=curStuReqCount;
					sidno = curReqV.elementAt(2).toString().trim();
				} else {
					// When the end of the requests is reached inside a student's rows, the last
					// student is checked and a new pass starts by recursion. The recursion depth
					// grows with the number of passes, and outerCount ends it once it passes
					// maxLoop.
					outerCount++;
					if (outerCount>maxLoop) {
						pauseThread=true;
						stopThread = true;
						showStatus(IStatusV);
						return;
					}
					stuCount=0;
					try {
						messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Examining Student Pattern");
						CalendarCheck2.setSelected(true);
						firstloop=true;
						taskcount=0;
						checkCal2();
						lastrecourse="";
						try {
							ast.sleep(50);
						} catch (Exception e) {}
						didAbandon=false;
					} catch (NullPointerException e) {
					} catch (Exception e) {}
					lastcourse="";
					doAutoSchedule();
				}
			}
			lastcourse="";
			// sidno already holds the next student's id. It is swapped back to lastsidno while the
			// calendar check runs for the student just gathered, then restored.
			String tempID=sidno;
			sidno = lastsidno;
			startNewStu=stuCount ;
			stuSpot=stuCount;
			messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Examining Student Calendar");
			CalendarCheck2.setSelected(true);
			firstloop=true;
			taskcount=0;
			checkCal2();
			try {
				ast.sleep(50);
			} catch (Exception e) {}
			didAbandon=false;
		 sidno=tempID;
		 clearVectors();
		 lastsidno=sidno;
		 lastname=name;
		 lastgrade=grade;
		} while (stuCount<requestV.size());
		if (stopFirst) return;
		outerCount++;
		if (outerCount<=maxLoop) {
			stuCount=0;
			lastcourse="";
			doAutoSchedule();
			return;
		}
		pass++;
		pauseThread=true;
		stopThread = true;
		try {
			ast.stop();
		} catch (Exception e) {}
		showStatus(IStatusV);
	}

	private String seqS="";

	private String lastname="";

	// builds the display row of the current course: the course, then one cell per semester/period slot
	private void mapCourse() {
		boolean found=getResourceData2();
		if (!found) {
			return;
		}
		boolean halfBool=false;
		// halfBool is set when sems is "1", but it is not used later in this method.
		if (sems.equals("1")) {
			halfBool=true;
		}
		Vector rowVector=new Vector(1,1);
		rowVector.addElement(course);
		int periodsize=0;
		int tookspot=0;
		boolean multi=false;
		if (pds.length()>0) {
			if (!pds.equals("1")) {
				try {
					// A pds value that fails to parse leaves periodsize at 0, so the course is
					// treated as single-period.
					periodsize=Integer.parseInt(pds);
				} catch (NumberFormatException e) {
				} catch (Exception e) {}
				if (periodsize>1) {
					multi=true;
				}
			}
		}
		boolean mark=false;
		String sect="";
		String sameSect="";
		half=half.trim();
		// The loops cover 2 semesters of 8 periods. Each semester adds 8 cells plus one empty
		// separator, so a row holds the course plus 18 cells.
		for (int s=0;s<2;s++) {
			String sS=new Integer(s+1).toString().trim();
			for (int p=0;p<8;p++) {
				String pS=new Integer(p+1).toString().trim();
				// Slots are looked up as "semester:0period", for example "2:05", which means the
				// period is assumed to be a single digit.
				if (gathered(tempSems,sS + ":0" + pS)) {
					mark=true;
				}
				boolean activate=false;
				boolean didHalf=false;
				if (FoundSpot==0) activate=true;
				String marker="";
				if (mark) {
					String lastsect="";
					String size="";
					String max="";
					String cur="";
					// A size string is "max:cur:..." with at least two colons. For example,
					// "30:12:x" gives a max of 30 and a cur of 12. A non-numeric value throws
					// NumberFormatException here.
					do {
						sect=tempSects.elementAt(FoundSpot).toString().trim();
						size=tempSize.elementAt(FoundSpot).toString().trim();
						int indexColonG=size.indexOf(':',0);
						int indexColonH=size.indexOf(':',indexColonG+1);
						max=size.substring(0,indexColonG);
						cur=size.substring(indexColonG+1,indexColonH);
						Integer.parseInt(max);
						Integer.parseInt(cur);

						// A half value other than "1" or "2" fits any semester. Otherwise, with
						// fewer than 3 semesters the half must equal the semester number. Failing
						// that, periods 5 to 8 are counted as semesters 3 and 4, and half 1
						// accepts semesters 1 and 3 while half 2 accepts semesters 2 and 4.
						if (!half.equals("1")&&!half.equals("2")) didHalf=true;
						else if (semesterCount<3&&half.equals(sS)) {
							didHalf=true;
						} else {
							String sS2=sS;
							if (p>3) {
								int scheck=s+3;
								sS2=new Integer(scheck).toString().trim();
							}
							if (half.equals("1")&&(sS2.equals("1")||sS2.equals("3"))) didHalf=true;
							else if (half.equals("2")&&(sS2.equals("2")||sS2.equals("4"))) didHalf=true;
						}
						if (didHalf) {
							// When only one slot is offered, the cell is marked S, meaning single,
							// and the scan stops. Otherwise, sections found earlier in the same
							// slot are appended after a "*" separator.
							if (tempSems.size()<2) {
								mark=false;
								marker = "S:" + sect + ":" + size + ":" + sems + ":"
										 + pds + ":" + half;
							} else {
								if (marker.length()>1) marker="*" + marker;
								// Only the first section found, at FoundSpot 0, is marked active
								// (A). Later sections are marked inactive (I).
								if (activate) {
									sameSect=sect;
									tookspot++;
									marker="A:" + sect + ":" + size + ":" + sems + ":"
											 + pds + ":" + half + marker;
								} else {
									marker="I:" + sect + ":" + size + ":" + sems + ":"
											 + pds + ":" + half + marker;
								}
							}
						}
						if (mark&&!gathered(tempSems,sS + ":0" + pS,FoundSpot+1)) {
							mark=false;
						}
					} while (mark);
					if (gathered(tempSems,sS + ":0" + pS)) {
						rowVector.addElement(marker);
					} else if (!multi) {
						rowVector.addElement(marker);
					}
					// a multi-period course also fills the following periods
					if (multi) {
						// The loop advances p itself, so the next periodsize-1 periods get "<|"
						// continuation cells instead of being scanned. A large pds can push p past
						// 8, and the row then comes out longer than 18 cells.
						for (int z=1;z<periodsize;z++) {
							p++;
							rowVector.addElement("<|" + marker);
						}
					}
				} else {
					rowVector.addElement("");
				}
			}
			rowVector.addElement("");
		}
		showVector.addElement(rowVector);
	}

	// counts active (A, S or B) cells of a column and remembers them with their rows
	private int countActive(int col,int max) {
		int countActive=0;
		for (int i=0;i<max;i++) {
			String check=stuloopTable.getValueAt(i,col).toString().trim();
			if (check.length()>1&&(check.startsWith("A")||check.startsWith("S")||check.startsWith("B"))) {
				// Matches are appended to countActV and countAct2V without clearing them first, so
				// callers must reset the two lists between columns.
				countActV.addElement(check);
				countAct2V.addElement(new Integer(i));
				countActive++;
			}
		}
		return countActive;
	}

	private Vector countActV=new Vector(1,1);

	private Vector countAct2V=new Vector(1,1);

	// rows of a column whose cell starts with A or B
	private Vector countActiveSpot(int col,int max,boolean validOnly) {
		Vector countXV=new Vector(1,1);
		for (int i=0;i<max;i++) {
			String check=stuloopTable.getValueAt(i,col).toString().trim();
			if (check.length()>1&&(check.startsWith("A")||check.startsWith("B"))) {
				countXV.addElement(new Integer(i));
			}
		}
		return countXV;
	}

	// true if two of the counted active cells fall on the same day; conflicting rows go to conflictDayV
	private boolean sameDay() {
		boolean isSameDay=false;
		int conflictSize=countActV.size();
		Vector days=new Vector(1,1);
		Vector rowsV=new Vector(1,1);
		conflictDayV=new Vector(1,1);
		String check="";
		String rowS="";
		for (int d=0;d<conflictSize;d++) {
			conflictDayV.addElement(new Vector(1,1));
		}
		for (int i=0;i<conflictSize;i++) {
			check=countActV.elementAt(i).toString().trim();
			rowS=countAct2V.elementAt(i).toString().trim();
			parseDesc(check);
			// gathered sets FoundSpot to the index of the day seen earlier. The first row seen on
			// that day is added to its conflict list only once, ahead of every later row that
			// falls on the same day.
			if (gathered(days,dayString)) {
				isSameDay=true;
				Vector tempV=(Vector)conflictDayV.elementAt(FoundSpot);
				if (tempV.size()<1) {
					tempV.addElement(rowsV.elementAt(FoundSpot));
				}
				tempV.addElement(rowS);
				conflictDayV.setElementAt(tempV,FoundSpot);
			} else {
				days.addElement(dayString);
				rowsV.addElement(rowS);
			}
		}
		return isSameDay;
	}

	// number of filled cells of a row between startCol and endCol
	private int countOffers(int coRow,int startCol,int endCol) {
		int countPresence=0;
		for (int c=startCol;c<endCol;c++) {
			String check=stuloopTable.getValueAt(coRow,c).toString().trim();
			if (check.length()>1) {
				countPresence++;
			}
		}
		return countPresence;
	}

	private Vector conflictDayV=new Vector(1,1);

	private int countCourses=0;

	private int countColumns=0;

	private Vector PeriodV=new Vector(1,1);

	private boolean firstloop=false;

	private String lastcheckcal="";

	private Vector seqV = new Vector(1, 1);

	private Vector spotSeqV = new Vector(1, 1);

	private Vector skipRow = new Vector(1, 1);

	private String maxLoadString = "";

	private String curLoadString = "";

	private String semString = "";

	private String pdString = "";

	private boolean switchHalves = false;

	private void checkCal2() {
		if (!sidno.equals(lastcheckcal)) {
			lastcheckcal = sidno;
			countCourses = stuloopTable.getRowCount();
			countColumns = stuloopTable.getColumnCount();
			Vector tryV = new Vector(1, 1);
			int gp = 0;
			int cp = 0;
			for (int j = 1; j < countColumns; j++) {
				boolean activeColumn = false;
				boolean avoverloaded = false;
				gp = 1;
				cp = 7;
				if (j < 10)
					cp = j;
				else {
					gp = 2;
					cp = j - 9;
				}
				for (int i = 0; i < countCourses; i++) {
					boolean overloaded = false;
					String value = stuloopTable.getValueAt(i, j).toString()
							.trim();
					while (i < (countCourses - 1) && value.length() < 1) {
						i++;
						value = stuloopTable.getValueAt(i, j).toString().trim();
					}
					if (value.length() > 1) {
						parseDesc(value);
						int cur = 0;
						int max = 0;
						try {
							cur = Integer.parseInt(curLoadString);
						} catch (NumberFormatException nfe) {
						}
						try {
							max = Integer.parseInt(maxLoadString);
						} catch (NumberFormatException nfe) {
						}
						String course = stuloopTable.getValueAt(i, 0)
								.toString().trim();
						if (cur > max)
							overloaded = true;
						PeriodV.addElement(value);
						boolean didOverload = overloaded;
						boolean didExchange = false;
						String tempValues[] = new String[8];
						boolean setInact = false;
						if (overloaded) {
							// walk through the '*'-separated alternatives until one is not overloaded
							while (overloaded) {
								int indexStar = value.indexOf('*', 0);
								int startCount = 0;
								overloaded = false;
								if (indexStar > 0) {
									didExchange = true;
									tempValues[startCount] = "*O  v"
											+ value.substring(0, indexStar);
									value = value.substring(indexStar + 1,
											value.length());
									parseDesc(value);
									startCount++;
									int cur2 = 0;
									int max2 = 0;
									try {
										cur2 = Integer.parseInt(curLoadString);
									} catch (NumberFormatException nfe) {
									}
									try {
										max2 = Integer.parseInt(maxLoadString);
									} catch (NumberFormatException nfe) {
									}
									if (cur2 > max2) {
										didOverload = false;
										overloaded = true;
									} else {
										setInact = true;
									}
								}
							}
							for (int v = 0; v < 8; v++) {
								try {
									if (tempValues[v].length() > 0)
										value += tempValues[v];
								} catch (NullPointerException npe) {
								} catch (Exception exc) {
								}
							}
							int pd2 = 0;
							if (j < 10)
								pd2 = j + 9;
							else
								pd2 = j - 9;
							if (setInact) {
								stuloopTable.setValueAt("I  i" + value, i, j);
								stuloopTable.setValueAt("I  i" + value, i, pd2);

							} else {
								stuloopTable.setValueAt("O  i" + value, i, j);
								stuloopTable.setValueAt("O  i" + value, i, pd2);
								setInact = true;
							}
						}
						if (didOverload && !didExchange)
							overloaded = true;
						if (!activeColumn && value.startsWith("A") && !overloaded)
							activeColumn = true;
						else if (value.startsWith("A") && !overloaded
								&& countActive(j, countCourses) > 1) {
							if (sameDay()) {
								stuloopTable.setValueAt("I  d" + value, i, j);
								if (emptyColumn(value, j, false) && !switchHalves)
									stuloopTable.setValueAt("A  d" + value, i, j);
							}
						}
						int start = 1;
						int end = 10;
						if (j > 9) {
							start = 10;
							end = 18;
						}
						if (countOffers(i, start, end) == 1) {
							activeColumn = true;
							parseDesc(value);
							if (dayString.equals("MTWRF"))
								dayString = "$";
							stuloopTable.setValueAt("S6" + dayString + value, i, j);
							String newDay = dayString;
							for (int x = (i - 1); x > -1; x--) {
								String value2 = stuloopTable.getValueAt(x, j)
										.toString().trim();
								parseDesc(value2);
								if (value2.length() > 1) {
									if (!newDay.equals(dayString)) {
										if (dayString.equals("MTWRF"))
											dayString = "$";
										stuloopTable.setValueAt(value2 + dayString
												+ value2, x, j);
									} else {
										if (value2.startsWith("S")) {
											String cor = stuloopTable.getValueAt(x,
													0).toString().trim();
											doAbandon2(course, cor, value2, "AB.S",
													"Singleton Abandonment");
										} else if (value2.startsWith("A")
												|| value2.startsWith("B")
												|| value2.startsWith(":"))
											stuloopTable.setValueAt("I8" + value2,
													x, j);
									}
								}
							}
						}
					}
				}
			}

			Vector ActiveV = new Vector(1, 1);
			boolean error = false;
			boolean incomplete = true;
			int loopcount = 0;
			skipRow = new Vector(1, 1);
			int startCol = 1;
			int endCol = 10;

			int totalcount = 0;
			int loadedcount = 0;
			String check = "";
			for (int c = 1; c < 10; c++) {
				loadedcount = 0;
				totalcount = 0;
				int lastload = -1;
				for (int i = 0; i < countCourses; i++) {
					check = stuloopTable.getValueAt(i, c).toString().trim();
					if (check.length() > 1) {
						totalcount++;
						if (check.startsWith("B") || check.startsWith("A")
								|| check.startsWith("S")) {
							if (loadedcount > 0) {
								if (check.startsWith("S") && lastload > -1)
									stuloopTable.setValueAt("I  j" + check,
											lastload, c);
								else if (!check.startsWith("S")) {
									stuloopTable.setValueAt("I  c" + check, i,
											c);
								}
							}

							loadedcount++;
							if (!check.startsWith("S"))
								lastload = i;
						}
					}
				}
			}

			do {
				loopcount++;
				if (startCol == 10)
					incomplete = false;
				for (int i = 0; i < countCourses; i++) {
					boolean completedSems = false;
					boolean completedPeriods = false;
					totalcount = 0;
					loadedcount = 0;
					int activecount = 0;
					int inactcount = 0;
					int inactspot = 0;
					int j = 0;
					int semCount = 2;
					int pdCount = 1;
					String value = "";
					String value2 = "";
					String desiredCourse = stuloopTable.getValueAt(i, 0)
							.toString().trim();
					if (startCol < 1)
						startCol = 1;
					for (j = startCol; j < endCol; j++) {
						value = stuloopTable.getValueAt(i, j).toString().trim();
						while (j < 9 && value.length() < 1) {
							j++;
							value = stuloopTable.getValueAt(i, j).toString()
									.trim();
						}
						if (value.length() > 2) {
							totalcount++;
							parseDesc(value);
							try {
								semCount = Integer.parseInt(semString);
								pdCount = Integer.parseInt(pdString);
							} catch (NumberFormatException nfe) {
							}
						}
						if (value.startsWith("O"))
							loadedcount++;
						if (value.startsWith("I")) {
							inactcount++;
							inactspot = j;
						}
						if (value.startsWith("<")) {
							String multi = "";
							for (int h = 1; h < j; h++) {
								multi = stuloopTable.getValueAt(i, h).toString()
										.trim();
								if (multi.length() > 0
										&& !multi.startsWith("<")) {
									String start = multi;
									if (multi.length() > 1)
										start = multi.substring(0, 1);
									if (value.startsWith("O"))
										loadedcount++;
									else if (value.startsWith("I"))
										inactcount++;
									else {
										start = "S";
										activecount++;
									}
									if (multi.startsWith(start)) {
										for (int z = h; z <= j; z++)
											stuloopTable.setValueAt(start
													+ "  h" + multi, i, h);
									}
								}
							}
						}
						if (value.startsWith("B") || value.startsWith("A")
								|| value.startsWith("S")) {
							activecount++;
							if (activecount == pdCount)
								completedPeriods = true;
							if (semCount == 1)
								completedSems = true;
							ActiveV.addElement(value);
						}
					}
					if (loadedcount > 0 && totalcount == (loadedcount + inactcount)
							&& semCount > 1)
						setB(i, startCol, endCol, inactspot);
					boolean activated = false;
					if (completedPeriods)
						activated = true;
					if (totalcount > 0 && semCount > 1 && !activated) {
						if (inactcount == 1) {
							value = stuloopTable.getValueAt(i, inactspot)
									.toString().trim();
							if (countActive(inactspot, countCourses) == 0)
								stuloopTable.setValueAt("S  w" + value, i,
										inactspot);
						} else {
							error = true;
							activated = preSolve(i, startCol, endCol);
							if (!activated)
								activated = studentLoop(i, startCol, endCol);
						}
					}
				}
				if (loopcount < maxTry) {
					taskcount = 0;
					skipRow = new Vector(1, 1);
					checkBlanks(startCol, endCol);
				}
				if (semesterCount > 1 && startCol == 1) {
					copyFirst(1, 9, countCourses, stuloopTable.getColumnCount()
							- 1);
					checkDouble();
					checkDouble();
				}
				startCol = 10;
				endCol = stuloopTable.getColumnCount() - 1;
			} while (incomplete && loopcount < maxTry);

			checkAbandonment();
			updateResourceMap();
			CalendarCheck.setSelected(true);

		}
	}

	private void setB(int troubledRow, int startCol, int endCol, int inacted) {
		String value = "";
		int lastspot = 0;
		for (int c = startCol; c < endCol; c++) {
			value = stuloopTable.getValueAt(troubledRow, c).toString().trim();
			if (value.length() > 3 && !value.startsWith("O")) {
				lastspot = c;
				stuloopTable.setValueAt("I  1." + value, troubledRow, c);
			}
		}
		if (lastspot > 0) {
			value = stuloopTable.getValueAt(troubledRow, lastspot).toString()
					.trim();
			stuloopTable.setValueAt("A  1." + value, troubledRow, lastspot);
		}
	}

	private void setC(int troubledRow, int startCol, int endCol, int curCol) {
		String value = "";
		int lastspot = 0;
		if (troubledRow >= stuloopTable.getRowCount())
			return;
		for (int c = startCol; c < endCol; c++) {
			value = stuloopTable.getValueAt(troubledRow, c).toString().trim();
			if (value.length() > 3 && !value.startsWith("O")) {
				lastspot = c;
				if (c == curCol)
					stuloopTable.setValueAt("A  7." + value, troubledRow, c);
				else
					stuloopTable.setValueAt("I  7." + value, troubledRow, c);
			}
		}
	}

	private int updateRow = 0;

	private int seqRow = 0;

	private Vector stateSeqV = new Vector(1, 1);

	private String truth = "";

	private String seqCourse = "";

	private boolean shiftedSeq = false;

	private boolean isSequence(int row, int col, String course, int sems) {
		boolean isSequence = false;
		boolean original = true;
		String SelectS = "SELECT coprereq2 FROM courses  WHERE (cocomm IS NULL OR (cocomm != 'O' and cocomm NOT LIKE '%O%')) and cocorlocal = '"
				+ course + "'";
		Query3B(SelectS);
		boolean didLock = false;
		seqCourse = "";
		String checkSeq = "";
		String firstSeq = "";
		try {
			CentralQuery3.last();
			if (CentralQuery3.getRow() < 1) {
				SelectS = "SELECT relocks FROM resource WHERE reyear = '"
						+ CurrentYear + "' and recourse = '" + course + "'";
				Query3B(SelectS);
				CentralQuery3.last();
				if (CentralQuery3.getRow() < 1)
					return false;
				else
					didLock = true;
			}
			CentralQuery3.first();
			do {
				if (!didLock)
					checkSeq = getValueC("coprereq2");
				else
					checkSeq = getValueC("relocks");
				if (!didLock && checkSeq.length() < 2) {
					while (checkSeq.length() < 2 && CentralQuery3.next()) {
						if (!didLock)
							checkSeq = getValueC("coprereq2");
						else
							checkSeq = getValueC("relocks");
					}
					if (!didLock && checkSeq.length() < 2) {
						SelectS = "SELECT relocks FROM resource WHERE reyear = '"
								+ CurrentYear
								+ "' and recourse = '"
								+ course
								+ "'";
						Query3B(SelectS);
						CentralQuery3.last();
						if (CentralQuery3.getRow() < 1)
							return false;
						else {
							didLock = true;
							checkSeq = getValueC("relocks");
							while (checkSeq.length() < 2 && CentralQuery3.next())
								checkSeq = getValueC("relocks");
						}
					}
					if (checkSeq.length() < 2)
						return false;
				} else {
					while (checkSeq.length() < 2 && CentralQuery3.next()) {
						checkSeq = getValueC("relocks");
					}
					if (checkSeq.length() < 2)
						return false;
				}
				firstSeq = checkSeq;
				truth = "T";
				shiftedSeq = false;
				if (!didLock) {
					checkSeq = checkSeq.substring(0,
							(checkSeq.length() - 1));
					SelectS = "SELECT cocorlocal FROM courses WHERE cocorlocal != '"
							+ course
							+ "' and (cocomm != 'O' and cocomm NOT LIKE '%O%') and "
							+ " (coprereq2 LIKE '"
							+ checkSeq
							+ "%' and coprereq2 > '"
							+ firstSeq
							+ "')"
							+ " ORDER BY coprereq2";
					Query4B(SelectS);
					CentralQuery4.last();
					if (CentralQuery4.getRow() >= 1) {
						CentralQuery4.first();
						do {
							seqCourse = getValueD("cocorlocal");
						} while (CentralQuery4.next() && seqCourse.length() < 1);
						if (semesterCount > 2 && sems > 1) {
							if (col < 5)
								shiftedSeq = false;
							else if (col < 10)
								shiftedSeq = true;
							else if (col < 14)
								shiftedSeq = false;
							else
								shiftedSeq = true;
						} else {
							if (col < 10)
								shiftedSeq = false;
							else
								shiftedSeq = true;
						}
					} else {
						SelectS = "SELECT cocorlocal FROM courses WHERE (cocomm != 'O' and cocomm NOT LIKE '%O%') and (coprereq2 LIKE '"
								+ checkSeq
								+ "%' and coprereq2 < '"
								+ firstSeq
								+ "')" + " ORDER BY coprereq2";
						Query4B(SelectS);
						try {
							CentralQuery4.last();
							do {
								seqCourse = getValueD("cocorlocal");
							} while (CentralQuery4.previous()
									&& seqCourse.length() < 1);
							original = false;
						} catch (SQLException sqle) {
						} catch (Exception exc) {
						}
						if (seqCourse.length() < 1)
							return false;
						else {
							if (semesterCount > 2 && sems > 1) {
								if (col < 5)
									shiftedSeq = true;
								else if (col < 10)
									shiftedSeq = false;
								else if (col < 14)
									shiftedSeq = true;
								else
									shiftedSeq = false;
							} else {
								if (col < 10)
									shiftedSeq = true;
								else
									shiftedSeq = false;
							}
						}
					}
				} else {
					if (didLock && checkSeq.length() > 1) {
						SelectS = "SELECT recourse FROM resource WHERE reyear = '"
								+ CurrentYear
								+ "' and relocks = '"
								+ checkSeq + "'";
						Query4B(SelectS);
						CentralQuery4.first();
						do {
							seqCourse = getValueD("resource");
						} while (CentralQuery4.next() && seqCourse.length() < 1);
					}
				}
				if (seqCourse.length() > 1) {
					boolean end = false;

					do {
						if (!didLock)
							seqCourse = getValueD("cocorlocal");
						else
							seqCourse = getValueD("recourse");
						String temp = "";
						seqRow = -1;
						for (int i = 0; i < stuloopTable.getRowCount(); i++) {
							temp = stuloopTable.getValueAt(i, 0).toString()
									.trim();
							if (temp.equals(seqCourse)) {
								seqRow = i;
								i = stuloopTable.getRowCount();
							}
						}
						if (seqRow < 0 && original) {
							if (!CentralQuery4.previous())
								end = true;
						} else if (seqRow < 0) {
							if (!CentralQuery4.next())
								end = true;
						} else
							end = true;
					} while (!end);
				}
			} while (CentralQuery3.next() && seqRow < 0);
		} catch (SQLException sqle) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		if (seqRow < 0)
			return false;
		else if (!didLock)
			return true;
		else {
			int second = 0;
			int first = 0;
			for (int i = 1; i < stuloopTable.getColumnCount(); i++) {
				String inactor = stuloopTable.getValueAt(row, i).toString()
						.trim();
				if (inactor.length() > 1) {
					if (i < 9)
						first++;
					else
						second++;
				}
			}
			if (second > 0) {
				if (gathered(seqV, checkSeq)) {
					String state = "";
					String atCount = "";
					String toCount = "";
					toCount = spotSeqV.elementAt(FoundSpot).toString().trim();
					state = stateSeqV.elementAt(FoundSpot).toString().trim();
					if (state.equals("T")) {
						toCount = new Integer(first).toString().trim();
						if (atCount.equals(toCount)) {
							stateSeqV.setElementAt("F", FoundSpot);
							spotSeqV.setElementAt("0", FoundSpot);
							shiftedSeq = true;
						} else {
							int atC = Integer.parseInt(atCount) + 1;
							spotSeqV.setElementAt(new Integer(atC), FoundSpot);
						}
					} else if (state.equals("F")) {
						toCount = new Integer(second).toString().trim();
						if (atCount.equals(toCount)) {
							stateSeqV.setElementAt("T", FoundSpot);
							spotSeqV.setElementAt("0", FoundSpot);
						} else {
							int atC = Integer.parseInt(atCount) + 1;
							spotSeqV.setElementAt(new Integer(atC), FoundSpot);
							shiftedSeq = true;
						}
					}
				} else {
					seqV.addElement(checkSeq);
					spotSeqV.addElement("T");
					stateSeqV.addElement("0");
				}
			}
		}
		return isSequence;
	}

	private void checkAbandonment() {
		if (semesterCount < 3) {
			checkAbandonment2(1, 9, "Fall Semester");
			checkAbandonment2(11, 18, "Spring Semester");
		} else {
			checkAbandonment2(1, 4, "First Quarter");
			checkAbandonment2(11, 14, "Second Quarter");
			checkAbandonment2(5, 8, "Third Quarter");
			checkAbandonment2(15, 18, "Fourth Quarter");
		}
	}

	private void checkAbandonment2(int start, int end, String SemestS) {
		int active = 0;
		int inactive = 0;
		String ck = "";
		String activeCourse = "";
		String troubleCourse = "";
		int cur = 0;
		int max = 0;
		for (int c = start; c < end; c++) {
			active = 0;
			inactive = 0;
			activeCourse = "";
			troubleCourse = "";
			for (int r = 0; r < countCourses; r++) {
				ck = stuloopTable.getValueAt(r, c).toString().trim();
				if (ck.length() > 3
						&& (ck.startsWith("B") || ck.startsWith("A") || ck
								.startsWith("S"))) {
					parseDesc(ck);
					cur = 0;
					max = 0;
					try {
						cur = Integer.parseInt(curLoadString);
					} catch (NumberFormatException nfe) {
					}
					try {
						max = Integer.parseInt(maxLoadString);
					} catch (NumberFormatException nfe) {
					}
					if (cur > max)
						doAbandon(stuloopTable.getValueAt(r, 0).toString()
								.trim(), "N/A", "PD:" + c, "2+", SemestS
								+ ": Current:" + cur + " MAX:" + max
								+ "; Placed Student In Overloaded Course");

					if (active == 0) {
						active++;
						activeCourse = stuloopTable.getValueAt(r, 0).toString()
								.trim();
					} else {
						troubleCourse = stuloopTable.getValueAt(r, 0)
								.toString().trim();
						doAbandon(troubleCourse, activeCourse, "PD:" + c, "2+",
								SemestS
										+ ": Two or More Courses Are Active During The Same Period");
					}
				}
			}
		}
	}

	private void clearRow(int seqRow, int pdCount) {
		int max = stuloopTable.getColumnCount();
		String checker = "";

		for (int c = 1; c < max; c++) {
			try {
				checker = stuloopTable.getValueAt(seqRow, c).toString().trim();
				if (checker.length() > 3 && !checker.startsWith("O")
						&& !checker.startsWith("S  f")) {
					stuloopTable.setValueAt("L  g." + checker, seqRow, c);
					for (int k = 1; k < pdCount; k++) {
						checker = stuloopTable.getValueAt(seqRow, (c + k))
								.toString().trim();
						if (checker.length() > 1)
							stuloopTable.setValueAt("L  g" + checker, seqRow,
									(c + k));
					}
				}
			} catch (ArrayIndexOutOfBoundsException aioobe) {
			} catch (Exception exc) {
			}
		}
	}

	private String halfString = "";

	/**
	 * uper stays -1 unless a block scan picked a replacement column. A value of -1 or more then
	 * overrides the computed parallel period.
	 */
	private int currentPark = -1;

	private int uper = -1;

	/**
	 * Marks sequenced and multi-semester courses with their parallel periods.
	 * 
	 * @param startCol
	 *            first column to analyze
	 * @param endCol
	 *            column after the last one to analyze
	 * @param countCourses
	 *            number of course rows to analyze
	 * @param countPeriods
	 *            not used
	 */
	private void copyFirst(int startCol, int endCol, int countCourses,
			int countPeriods) {
		int added = 8;
		int sem = 0;
		String SelectS = "";
		String checker = "";
		String value = "";
		String checkParallel = "";
		String hlf = "";

		// parseDesc overwrites the shared fields halfString, semString and pdString on every call.
		// Each read of those fields must come right after the parseDesc call it belongs to.
		for (int co = 0; co < countCourses; co++) {
			String course = stuloopTable.getValueAt(co, 0).toString().trim();
			String half = "";
			String half2 = "";
			halfString = "";
			// uper is reset for every course row, so a replacement column found for one row never
			// redirects the next one.
			uper = -1;
			updateRow = co;
			if (sidno.equals("0000483"))
				System.out.println("HALT");
			int pdCount = 0;
			boolean validDouble = true;
			boolean ended = false;
			boolean swapped = false; // set once a double period has been swapped
			for (int j = startCol; j < endCol; j++) {
				value = stuloopTable.getValueAt(co, j).toString().trim();
				boolean entry = false;
				if (value.length() > 1) {
					parseDesc(value);
					try {
						// If pdString is not numeric, pdCount keeps its value from the last cell
						// that parsed. The cell is still processed.
						pdCount = Integer.parseInt(pdString);
					} catch (NumberFormatException nfe) {
						System.out.println(value+" PD:"+pdString);
					}
					for (int z = j + 1; z < j + pdCount; z++) {
						value = stuloopTable.getValueAt(co, j).toString()
								.trim();
						if (value.startsWith("B") || value.startsWith("A")
								|| value.startsWith("S")) {
							entry = true;
						}
					}
					if (entry || value.startsWith("B") || value.startsWith("A")
							|| value.startsWith("S")) {
						if (halfString.length() > 0) {
							half = halfString;
						} else {
							halfString = "";
							half = "";
						}

						// Unlike pdString, a non-numeric semString is not caught here and ends the
						// whole pass.
						int semCount = Integer.parseInt(semString);
						if (halfString.length() > 0) {
							// if half run, divide # of periods by 2.
							semCount = semCount / 2;
							half = halfString;
						} else {
							halfString = "";
							half = "";
						}

						boolean didSeq = false;
						boolean seq = isSequence(co, j, course, semCount);
						if (seq) {
							boolean shiftDouble = false; // Is the current
															// course held over
															// 2 semesters?
							didSeq = true;
							if (semCount > 1)
								shiftDouble = true;
							/*
							 * SUBSEQUENT SEMESTERS
							 */
							if (!shiftedSeq) {
								int period = 0;
								// curt is the last slot the block covers. For example j=7 and
								// pdCount=3 give curt=9.
								int curt = j + pdCount - 1; // j is the current
															// time slot. pdCount
															// is the area length
								if (pdCount > 1) {
									// With j=7 and pdCount=3, j moves back to 5 and ended is set.
									// The block at 685 later adds the 2 slots back so the j loop
									// resumes where it was.
									if (curt > 8 || curt > 17) {
										ended = true;
										j = j + 1 - pdCount;
									}
								}
								// Column j and its parallel column are 9 apart: j=3 pairs with 12,
								// and j=12 pairs with 3. A period below 10 belongs to half "1",
								// and any other period to half "2".
								if (j < 10)
									period = j + 9;
								else
									period = j - 9;
								if (period < 10)
									hlf = "1";
								else
									hlf = "2";

								if (shiftDouble) {
									// double period
									checkParallel = stuloopTable.getValueAt(co,
											period).toString().trim();
									// The swap only happens when the parallel cell holds a full
									// entry (more than 5 characters). The course must also be
									// whole-year or in the same half as the parallel column.
									if (checkParallel.length() > 5
											&& (half.equals("") || half
													.equals(hlf))) {
										// The row is cleared before the new markers are written.
										// Clearing afterwards would erase them.
										clearRow(co, pdCount);
										if (half.equals(""))
											stuloopTable.setValueAt("S  u"
													+ value, co, j);
										stuloopTable.setValueAt("S  fa"
												+ checkParallel, co, period);

										String checkpar = "";
										for (int k = 1; k < pdCount; k++) {
											if (half.equals("")) {
												checkpar = stuloopTable
														.getValueAt(co, j + k)
														.toString().trim();
												if (checkpar.length() > 1)
													stuloopTable.setValueAt(
															"S  u" + checkpar,
															co, j + k);
											}
											checkpar = stuloopTable.getValueAt(
													co, period + k).toString()
													.trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fa"
														+ checkpar, co, period
														+ k);
										}
									}
								} else {
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									parseDesc(checkParallel);
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									half2 = halfString;
									// if the row at the non-seq period is
									// available, swap
									// check if current period is a half run; if
									// so check if non-seq course is also half
									// run
									if (checkParallel.length() > 5
											&& (half2.length() < 1 || half2
													.equals(hlf))) {
										clearRow(seqRow, pdCount);
										stuloopTable.setValueAt("S  fb"
												+ checkParallel, seqRow, period);
										for (int k = period; k < period
												+ pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow, k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fb"
														+ checkpar, seqRow, k);
										}
									}
								} // not double period

								// since the period may have been adjusted by
								// shiftDouble, check back
								if (shiftDouble) {
									// shift by 4 period slots within the same
									// half
									if (period < 5)
										period += 4;
									else if (period < 10)
										period -= 4;
									else if (period < 14)
										period += 4;
									else
										period -= 4;
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									if (checkParallel.length() < 5
											&& (half.equals("") || half
													.equals(hlf))) {
										/**
										 * If checkParallel is empty, take the
										 * first used container of this block
										 * that is not "OPEN".
										 */
										validDouble = false;
										String checkpar = "";
										int start = 0;
										int end = 0;
										// Blocks scanned are columns 1–4, 5–8, 10–13 and 15–18.
										// Columns 9 and 14 never fall inside a block range.
										if (period < 5) {
											start = 1;
											end = 5;
										} else if (period < 10) {
											start = 5;
											end = 9;
										} else if (period < 14) {
											start = 10;
											end = 14;
										} else {
											start = 15;
											end = 19;
										}
										for (int c3 = start; c3 < end; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												// Setting c3 to end stops the scan at the first used
												// cell that is not "O".
												c3 = end;
											}
										}
									}
									parseDesc(checkParallel);
									half2 = halfString;
									boolean clearedSeq = false;
									if (checkParallel.length() > 5
											&& (half2.length() < 1 || half2
													.equals(hlf))) {
										clearedSeq = true;
										clearRow(seqRow, pdCount);
										stuloopTable.setValueAt("S  fc"
												+ checkParallel, seqRow, period);
										for (int k = 1; k < pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow,
															period + k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fc"
														+ checkpar, seqRow,
														period + k);
										}
									}

									/** 2nd scheduled time Not single */
									if (period < 10)
										period += 9;
									else
										period -= 9; // get the parallel
														// period
									checkParallel = stuloopTable.getValueAt(
											seqRow, period).toString().trim();
									if (checkParallel.length() > 5
											&& (half.equals("") || half
													.equals(hlf))) {
										// clearedSeq records that seqRow was already cleared
										// above, so this clear on co runs only when nothing was
										// cleared earlier.
										if (!clearedSeq) // already clear
											clearRow(co, pdCount);

										stuloopTable.setValueAt("S  fd"
												+ checkParallel, seqRow, period);
										for (int k = period + 1; k < period
												+ pdCount; k++) {
											String checkpar = stuloopTable
													.getValueAt(seqRow, k)
													.toString().trim();
											if (checkpar.length() > 1)
												stuloopTable.setValueAt("S  fd"
														+ checkpar, seqRow, k);
										}
									}
								} // end double period
							} else { // shiftedSeq
								int j2 = 0, period2 = 0;
								int period = 0;
								int curt = j + pdCount - 1; // j is the current
															// time slot. pdCount
															// is the length of
															// the course
								if (pdCount > 1) {
									if (curt > 8 || curt > 17) {
										ended = true;
										j = j + 1 - pdCount;
									}
								}
								// j2 and period2 are the 4-slot partners of j and period in the
								// same half. For example j=2 gives period=11, j2=6 and period2=15.
								if (j < 10) {
									period = j + 9;
									if (j < 5) {
										j2 = j + 4;
										period2 = period + 4;
									} else {
										j2 = j - 4;
										period2 = period - 4;
									}
								} else {
									period = j - 9;
									if (j < 14) {
										j2 = j + 4;
										period2 = period + 4;
									} else {
										j2 = j - 4;
										period2 = period - 4;
									}
								}
								if (period < 10)
									hlf = "1";
								else
									hlf = "2";

								String now = stuloopTable.getValueAt(co, j)
										.toString().trim();
								String now2 = stuloopTable.getValueAt(co,
										period).toString().trim();
								String now3 = stuloopTable
										.getValueAt(seqRow, j).toString()
										.trim();
								String now4 = stuloopTable.getValueAt(co, j2)
										.toString().trim();
								String now5 = stuloopTable.getValueAt(co,
										period2).toString().trim();
								String now6 = stuloopTable
										.getValueAt(seqRow, j2).toString()
										.trim();

								if ((now2.length() < 5 && (half.equals("") || half
										.equals(hlf)))
										|| (now5.length() < 5 && (half
												.equals("") || !half
												.equals(hlf)))) {
									/**
									 * If checkParallel lacks a free container,
									 * find the first used container of the
									 * half that is not "OPEN".
									 */
									validDouble = false;
									String checkpar = "";
									if (period < 10) {
										for (int c3 = 1; c3 < 9; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												c3 = 9;
											}
										}
									} else {
										for (int c3 = 10; c3 < 18; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												checkParallel = checkpar;
												period = c3;
												uper = c3;
												c3 = 18;
											}
										}
									}
									// The period pair is recomputed from j, because the scan above
									// may have moved period to a replacement column.
									if (j < 10) {
										period = j + 9;
										/*
										 * skip pattern for period/period
										 * offsets
										 */
										if (j < 5) {
											j2 = j + 4;
											period2 = period + 4;
										} else {
											j2 = j - 4;
											period2 = period - 4;

										}
									} else {
										period = j - 9;
										if (j < 14) {
											j2 = j + 4;
											period2 = period + 4;
										} else {
											j2 = j - 4;
											period2 = period - 4;
										}
									}

									// reset variables because they may have
									// changed
									now = stuloopTable.getValueAt(co, j)
											.toString().trim();
									now2 = stuloopTable.getValueAt(co, period)
											.toString().trim();
									now3 = stuloopTable.getValueAt(seqRow, j)
											.toString().trim();
									now4 = stuloopTable.getValueAt(co, j2)
											.toString().trim();
									now5 = stuloopTable.getValueAt(co, period2)
											.toString().trim();
									now6 = stuloopTable.getValueAt(seqRow, j2)
											.toString().trim();

								}

								boolean validShifter = true;
								if (validShifter) {

									if (j < 10)
										period = j + 9;
									else
										period = j - 9;
									// in case checkParallel was adjusted above
									if (uper > -1)
										period = uper;
									if (period < 10)
										hlf = "1";
									else
										hlf = "2";
									String hlf2 = "";
									String half3 = "";
									if (j < 10)
										hlf2 = "1";
									else
										hlf2 = "2";
									if ((now4.length() < 5 && (half.equals("") || half3
											.equals(hlf2)))) {
										/**
										 * If now4 lacks a free container, find
										 * the first used container of this
										 * block that is not "OPEN".
										 */
										validDouble = false;
										String checkpar = "";
										int start = 0;
										int end = 0;
										// This uses the same block ranges as above, keyed on j2.
										if (j2 < 5) {
											start = 1;
											end = 5;
										} else if (j2 < 10) {
											start = 5;
											end = 9;
										} else if (j2 < 14) {
											start = 10;
											end = 14;
										} else {
											start = 15;
											end = 19;
										}
										for (int c3 = start; c3 < end; c3++) {
											checkpar = stuloopTable.getValueAt(
													seqRow, c3).toString()
													.trim();
											if (checkpar.length() > 1
													&& !checkpar.startsWith("O")) {
												now4 = checkpar;
												j2 = c3;
												uper = c3;
												c3 = end;
												// When j2 moves, period2 follows it, and now5 is
												// reread from seqRow at the new parallel column.
												if (j2 < 10)
													period2 = j2 + 9;
												else
													period2 = j2 - 9;
												now5 = stuloopTable.getValueAt(
														seqRow, period2)
														.toString().trim();
											}
										}
									}

									if (shiftDouble) {
										parseDesc(now4);
										half3 = halfString;
										// put now4 back in j2
										swapped = true;
										// didCo prevents a second clearRow on co, which would wipe
										// the now4 entry just written at j2.
										boolean didCo = false;
										if (half3.length() < 1
												|| half3.equals(hlf2)) {
											didCo = true;
											clearRow(co, pdCount);
											stuloopTable.setValueAt("S~" + now4,
													co, j2);
										}
										parseDesc(now5);
										half3 = halfString;
										// put now5 in period2
										if (half3.length() < 1
												|| half3.equals(hlf)) {
											if (!didCo) // already clear
												clearRow(co, pdCount);
											stuloopTable.setValueAt("S~" + now5,
													co, period2);
										}
										if (now3.length() < 5
												&& (half.equals("") || half
														.equals(hlf))) {
											/**
											 * If now3 lacks a free container,
											 * find the first used container of
											 * this block that is not "OPEN".
											 */
											validDouble = false;
											String checkpar = "";
											int start = 0;
											int end = 0;
											if (j < 5) {
												start = 1;
												end = 5;
											} else if (j < 10) {
												start = 5;
												end = 9;
											} else if (j < 14) {
												start = 10;
												end = 14;
											} else {
												start = 15;
												end = 19;
											}
											for (int c3 = start; c3 < end; c3++) {
												checkpar = stuloopTable
														.getValueAt(seqRow, c3)
														.toString().trim();
												if (checkpar.length() > 1
														&& !checkpar.startsWith("O")) {
													now3 = checkpar;
													// j itself is moved here. From this point the outer
													// j loop continues from the replacement column.
													j = c3;
													uper = c3;
													c3 = end;
													if (j < 10)
														period = j + 9;
													else
														period = j - 9;
													now6 = stuloopTable
															.getValueAt(
																	seqRow,
																	period)
															.toString().trim();
												}
											}
										}
										parseDesc(now3);
										half3 = halfString;
										boolean hasCleared = false;
										if (half3.length() < 1
												|| half3.equals(hlf2)) {
											clearRow(seqRow, pdCount);
											hasCleared = true;
											stuloopTable.setValueAt("S~" + now3,
													seqRow, j);
										}
										parseDesc(now6);
										half3 = halfString;
										if (half3.length() < 1
												|| half3.equals(hlf)) {
											// hasCleared plays the same role as didCo, but for
											// seqRow.
											if (!hasCleared) // already clear
												clearRow(seqRow, pdCount);
											stuloopTable.setValueAt("S~" + now6,
													seqRow, period);
										}

									} else { // not double period
										// LAST SEMESTER -- PUT SEQ AND NON-SEQ
										// IN
										parseDesc(now2);
										half3 = halfString;
										// co is cleared first. now2 then goes to j if its half
										// differs from the parallel column's half, and otherwise
										// to the parallel column.
										clearRow(co, pdCount);
										if (half3.length() >= 1
												&& !half3.equals(hlf))
											stuloopTable.setValueAt("S~" + now2,
													co, j);
										else
											stuloopTable.setValueAt("S~" + now2,
													co, period);

										parseDesc(now2);
										half3 = halfString;
										clearRow(seqRow, pdCount);
										if (half3.length() >= 1
												&& !half3.equals(hlf2))
											stuloopTable.setValueAt("S~" + now3,
													seqRow, period);
										else
											stuloopTable.setValueAt("S~" + now3,
													seqRow, j);
									}
								} // end validShifter
							}

						} else {
							// A course that is not in a sequence but runs over several semesters
							// has its row cleared before the parallel marking below.
							if (semCount > 1) {
								clearRow(co, pdCount);
							}
						}
						// swapped skips this step for courses that the shiftedSeq branch has
						// already placed.
						if (semCount > 1 && !swapped) {
							int period = 0;
							int curt = j + pdCount - 1; // j is the current time
														// slot. pdCount is the
														// length of the course
							if (pdCount > 1) {
								if (curt > 8 || curt > 17) {
									ended = true;
									j = j + 1 - pdCount;
								}
							}
							if (j < 10)
								period = j + 9;
							else
								period = j - 9;
							if (uper > -1)
								period = uper;
							if (period < 10)
								hlf = "1";
							else
								hlf = "2";
							checkParallel = stuloopTable.getValueAt(co, period)
									.toString().trim();
							parseDesc(checkParallel);
							half = halfString;
							// If the parallel cell lies in the other half, only this course's own
							// slots are marked and the parallel cell is left alone.
							if (!half.equals("") && !half.equals(hlf)) {
								stuloopTable.setValueAt("S  fe" + value, co, j);
								// only the period pdCount will run the length
								// of the class
								for (int k = 1; k < pdCount; k++) {
									String checkpar = stuloopTable.getValueAt(
											co, j + k).toString().trim();
									if (checkpar.length() > 1)
										stuloopTable.setValueAt("S  fe"
												+ checkpar, co, j + k);
								}
							} else if (checkParallel.length() > 5) {
								if (half.equals(""))
									stuloopTable.setValueAt("S  fe" + value, co,
											j);
								stuloopTable.setValueAt("S  fe"
										+ checkParallel, co, period);
								for (int k = 1; k < pdCount; k++) {
									String checkpar = "";
									if (half.equals("")) {
										checkpar = stuloopTable.getValueAt(co,
												j + k).toString().trim();
										if (checkpar.length() > 1)
											stuloopTable.setValueAt("S  fe"
													+ checkpar, co, j + k);
									}
									checkpar = stuloopTable.getValueAt(co,
											period + k).toString().trim();
									if (checkpar.length() > 1)
										stuloopTable.setValueAt("S  fe"
												+ checkpar, co, period + k);
								}
								/**
								 * if periods extend beyond main, set j back to
								 * original value to resume tracking
								 */
								if (ended) {
									ended = false;
									j = j - 1 + pdCount;
								}
							}
						}

					} // end if entry
				} // end if length>1
			} // for j
		} // for co
	}

	/**
	 * Marks the course at activePeriod in row co together with its parallel
	 * period when it runs over more than one semester.
	 */
	private void copyBack(int co, int activePeriod) {
		int j = activePeriod;
		// The column that setC receives is always 1 to 18.
		setC(co, 1, 18, j);
		stuloopTable.getValueAt(co, 0).toString().trim();
		String value = stuloopTable.getValueAt(co, activePeriod).toString()
				.trim();
		parseDesc(value);
		String half = halfString;
		int pdCount = 0;
		String hlf = "";
		// Unlike copyFirst, this call also parses pdString without a catch. A non-numeric value
		// stops the method.
		int semCount = Integer.parseInt(semString);
		if (halfString.length() > 0) {
			semCount = semCount / 2;
			half = halfString;
		} else {
			halfString = "";
			half = "";
		}
		pdCount = Integer.parseInt(pdString);
		if (semCount > 1) {
			int period = 0;
			/** 2nd scheduled time Not single */
			if (j < 10)
				period = j + 9;
			else
				period = j - 9;
			if (period < 10)
				hlf = "1";
			else
				hlf = "2";
			String checkParallel = stuloopTable.getValueAt(co, period)
					.toString().trim();
			parseDesc(checkParallel);
			half = halfString;
			// "fh" marks only the course's own slots, because the parallel entry belongs to the
			// other half. "fg" marks both columns.
			if (!half.equals("") && !half.equals(hlf)) {
				stuloopTable.setValueAt("S  fh" + value, co, j);
				// The loop starts at k=0 and rewrites slot j with the same value that was written
				// just above.
				for (int k = 0; k < pdCount; k++)
					stuloopTable.setValueAt("S  fh" + value, co, j + k);
			} else if (checkParallel.length() > 5) {
				if (half.equals(""))
					stuloopTable.setValueAt("S  fg" + value, co, j);

				stuloopTable.setValueAt("S  fg" + checkParallel, co, period);
				for (int k = 0; k < pdCount; k++) {
					if (half.equals(""))
						stuloopTable.setValueAt("S  fg" + value, co, j + k);
					stuloopTable.setValueAt("S  fg" + checkParallel, co, period
							+ k);
				}
			}
		}
	}

	private void checkBlanks(int startCol, int endCol) { // Detect spotting in
															// columns then find
															// next open
															// in row
		int endRow = countCourses;
		int errorCount = 0;
		String check = "";
		boolean error = false;
		// Each pass makes one sweep over all rows. Passes repeat while error is set, up to maxTry
		// times.
		do {
			errorCount++;
			for (int r = 0; r < endRow; r++) {
				boolean hasSlot = false;
				boolean hasSpot = false;
				int lastCol = 0;
				int slotmark = -1;
				// The first "B" or "A" cell in a row becomes slotmark. A later one is marked "I
				// 9" at slotmark when column slotmark has more active rows than column c, and "I
				// 0" at c otherwise.
				for (int c = startCol; c < endCol; c++) {
					try {
						check = stuloopTable.getValueAt(r, c).toString()
								.trim();
						if (!check.startsWith("B") && !check.startsWith("A")) {
							// A cell of one character or less counts as empty. Cells starting with
							// "S" count as a slot, and any longer cell counts as data.
							if (check.length() > 1) { // can have data in
														// row w/o slots
								lastCol = c;
								if (check.startsWith("S")) {
									hasSlot = true;
								}
								hasSpot = true;
							}
						} else {
							hasSpot = true;
							if (hasSlot) {
								if (slotmark > -1
										&& countActive(slotmark, endRow) > countActive(
												c, endRow)) {
									stuloopTable.setValueAt("I  9" + check,
											r, slotmark);
								} else {
									stuloopTable.setValueAt("I  0" + check,
											r, c);
								}
							} else {
								// mark first open slot
								hasSlot = true;
								slotmark = c;
							}
						}
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					} catch (NullPointerException npe) {
					} catch (Exception exc) {
					}
				}
				// A row with data but no "S", "B" or "A" cell is handed to preSolve.
				if (hasSpot && !hasSlot) {
					// has data but no slots
					preSolve(r, startCol, endCol);
				}
			}
		} while (error && errorCount < maxTry);
	}

    private void checkDouble() {
        String value = "";
        boolean hasSlot = false;
        int colMax = stuloopTable.getColumnCount(), rowMax = stuloopTable.getRowCount();
        for (int c = 1; c < colMax; c++) {

            hasSlot = false;
            sactV = new Vector(1, 1);
            for (int r = 0; r < rowMax; r++) {
                value = stuloopTable.getValueAt(r, c).toString().trim();
                if ((value.length() > 3) && (value.startsWith("B") || value.startsWith("A") || value.startsWith("S"))) {
                    sactV.addElement(new Integer(r));
                    hasSlot = true;
                }
            }
            if (sactV.size() > 1) {
                int ssize = sactV.size();
                for (int k = 0; k < ssize; k++) {
                    int srow = Integer.parseInt(sactV.elementAt(k).toString().trim());
                    int scol = c;
                    value = stuloopTable.getValueAt(srow, scol).toString().trim();
                    stuloopTable.setValueAt("I  z" + value, srow, scol);

                    if (!emptyColumn(value, scol, false)) {
                        int scol2 = 0;
                        if (scol < 10) {
                            scol2 = scol + 9;
                        } else {
                            scol2 = scol - 9;
                        }
                        if (sidno.equals("0075017")) {
                            System.out.println("HALT");
                        }
                        String value2 = stuloopTable.getValueAt(srow, scol2).toString().trim();
                        if (value2.length() > 1) {
                            stuloopTable.setValueAt("I  z" + value2, srow, scol2);
                        }
                        int start = 10, end = 18;
                        if (semesterCount > 2) {
                            if ((scol >= 5 && scol <= 9) || (scol >= 14)) {
                                start = 13;
                                end = 17;
                            } else {
                                start = 9;
                                end = 13;
                            }
                        }

                        int activeCol = preSolve(srow, start, end, false);
                        if (activeCol > -1) {
                            copyBack(srow, activeCol);
                        } else {
                            stuloopTable.setValueAt("S  j" + value, srow, scol);
                            parseDesc(value2);

                            int pdCount = 0;
                            int semCount = 0;

                            try
                            {
                                semCount = Integer.parseInt(semString);
                                pdCount = Integer.parseInt(pdString);
                            } catch (NumberFormatException nfe) {
                            } catch (Exception exc) {
                            }

                            if (value2.length() > 1 && semCount > 1 && half.equals("")) {
                                stuloopTable.setValueAt("S  j" + value2, srow, scol2);
                            }
                        }
                    } else {
                        stuloopTable.setValueAt("S  d" + value, srow, scol);

                    }
                }
            }
        }
    }

    private Vector sactV = new Vector(1, 1);

    private int preSolve(int i, int startCol, int endCol, boolean extra) {
        String value = "";
        boolean activated = false;
        Vector InactiveSpotsV = getEmptyColumns(i, startCol, endCol);
        if (InactiveSpotsV.size() < 1) {
            return -1;
        }
        String half = "", hlf = "";
        int inactsize = InactiveSpotsV.size();
        for (int e = 0; e < inactsize; e++) {
            int j = 0;
            try {
                j = Integer.parseInt(InactiveSpotsV.elementAt(e).toString().trim());
            } catch (NumberFormatException nfe) {

            }

            value = stuloopTable.getValueAt(i, j).toString().trim();
            if (value.length() > 1) {
                parseDesc(value);
                half = halfString;
                if (j < 10) {
                    hlf = "1";
                } else {
                    hlf = "2";
                }
                if (((half.equals("")) || half.equals(hlf)) && gathered(InactiveSpotsV, new Integer(j).toString().trim())) {
                    activated = true;
                    setC(i, 1, 18, -1);
                    stuloopTable.setValueAt("A  y" + value, i, j);
                    int period = 0;
                    int sems = Integer.parseInt(semString);
                    if (j < 10) {
                        period = j + 9;
                    } else {
                        period = j - 9;
                    }
                    if ((sems > 1) && (half.length() < 1)) {
                        value = stuloopTable.getValueAt(i, period).toString().trim();
                        if (value.length() > 1) {
                            stuloopTable.setValueAt("S  i" + value, i, period);
                        }
                    }
                    return j;
                }
            }
        }

        return -1;
    }

    private boolean preSolve(int i, int startCol, int endCol) {
        String value = "";
        boolean activated = false;
        int period = 0;
        int sems = 0;
        Vector InactiveSpotsV = getEmptyColumns(i, startCol, endCol);
        for (int j = startCol; j < endCol; j++) {
            value = stuloopTable.getValueAt(i, j).toString().trim();
            if (value.length() > 1 && gathered(InactiveSpotsV, new Integer(j).toString().trim())) {
                activated = true;
                setC(i, 1, 18, -1);
                stuloopTable.setValueAt("A  y" + value, i, j);
                parseDesc(value);

                period = 0;
                sems = Integer.parseInt(semString);
                if (j < 10) {
                    period = j + 9;
                } else {
                    period = j - 9;
                }
                if ((sems > 1) && (halfString.length() < 1)) {
                    value = stuloopTable.getValueAt(i, period).toString().trim();
                    if (value.length() > 1) {
                        stuloopTable.setValueAt("S  i" + value, i, period);
                    }
                }
                return true;
            }
        }
        return activated;
    }

    private void updateResourceSpot(String course, String section, int cp, int sem) {

        if (gathered(updatedV, course + ":" + section + ":" + sidno + ":" + cp + ":" + sem)) {
            return;
        }
        updatedV.addElement(course + ":" + section + ":" + sidno + ":" + cp + ":" + sem);
        String SelectS = "SELECT DISTINCT regp1, regp2, regp3, regp4, recnum FROM resource WHERE reyear = '" + CurrentYear + "' and resection = '" + section + "' and reschool = '" + schoolNumberS + "' and redistrict = '" + schoolDistrictS + "'";
        String group = "", count = "", UpdateS = "";
        int counti = 0, semcount = 0;
        Query4B(SelectS);

        try
        {
            CentralQuery4.last();
            if (CentralQuery4.getRow() < 1) {
                return;
            }
            CentralQuery4.first();
            do {
                switch (sem) {
                    case 1:
                        group = "regp1";
                        count = getValueD("regp1");
                        break;
                    case 2:
                        group = "regp2";
                        count = getValueD("regp2");
                        break;
                    case 3:
                        group = "regp3";
                        count = getValueD("regp3");
                        break;
                    case 4:
                        group = "regp4";
                        count = getValueD("regp4");
                        break;
                }

                if (count.length() < 1) {
                    count = "0";
                }
                counti = Integer.parseInt(count) + 1;

                UpdateS = "UPDATE resource SET " + group + " = '" + counti + "' WHERE reyear = '" + CurrentYear + "' and resection = '" + section + "' and reschool = '" + schoolNumberS + "' and redistrict = '" + schoolDistrictS + "'";
                Execute(UpdateS);
            } while (CentralQuery4.next());
        } catch (SQLException sqle) {
        }

    }

    private void updateResourceMap() {
        try {
            Vector thisCourse = new Vector(1, 1);
            int countCourses = stuloopTable.getRowCount();
            int countCols = stuloopTable.getColumnCount();

            for (int i = 0; i < countCourses; i++) {
                boolean activated = false;
                boolean complete = false;
                if (i < showVector.size()) {
                    thisCourse = (Vector) showVector.elementAt(i);
                }

                String course = stuloopTable.getValueAt(i, 0).toString().trim();
                int cp = 7, gp = 1;
                for (int j = 1; j < countCols; j++) {
                    String value = "";
                    String lastvalue = "";
                    value = stuloopTable.getValueAt(i, j).toString().trim();

                    // skip forward to the next non-empty column
                    for (; j < (countCols - 1) && value.length() < 1; j++, value = stuloopTable.getValueAt(i, j).toString().trim());

                    thisCourse.setElementAt(value, j);
                    showVector.setElementAt(thisCourse, i);

                    if (value.startsWith("B") || value.startsWith("A") || value.startsWith("S")) {
                        parseDesc(value);
                        gp = 1;
                        cp = 7;
                        if (semesterCount < 3) {
                            if (j < 10) {
                                cp = j;
                            } else {
                                gp = 2;
                                cp = j - 9;
                            }
                        } else {
                            if (j < 10) {
                                cp = j;
                            } else {
                                gp = 2;
                                cp = j - 9;
                            }
                            if (cp > 4) {
                                cp -= 4;
                                if (gp == 1) {
                                    gp = 3;
                                }
                                if (gp == 2) {
                                    gp = 4;
                                }
                            }
                        }

                        if (!lastvalue.equals(sidno + gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString)) {
                            if (!gathered(schedCoursesV, course + ":" + sectionString)) {
                                schedCoursesV.addElement(course + ":" + sectionString);
                                Vector add = new Vector(1, 1);
                                add.addElement(sidno);
                                enrolledStusV.addElement(add);
                                Vector add2 = new Vector(1, 1);
                                add2.addElement(gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString);
                                schedSpotV.addElement(add2);
                                lastvalue = sidno + gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString;
                            }
                            else {
                                Vector nowV = (Vector) enrolledStusV.elementAt(FoundSpot);
                                nowV.addElement(sidno);
                                enrolledStusV.setElementAt(nowV, FoundSpot);
                                Vector now2V = (Vector) schedSpotV.elementAt(FoundSpot);
                                now2V.addElement(gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString);
                                schedSpotV.setElementAt(now2V, FoundSpot);
                            }
                            updateResourceSpot(course, sectionString, cp, gp);

                            int periodCap = 1;

                            try
                            {
                                periodCap = Integer.parseInt(pdString);
                            } catch (NumberFormatException nfe) {
                            }

                            if (periodCap > 1) {
                                j = j + periodCap - 2;
                            }
                        }
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (Exception exc) {
        }
    }

    private boolean shareSame = false;

    // Splits a colon-separated slot description into section, loads, days, semesters, periods and half.
    private void parseDesc(String desc) {
        if (desc.length() < 5) {
            return;
        }
        try {
            int indexColon = desc.indexOf(':', 0);
            if (indexColon < 1) {
                return;
            }
            int indexColon2 = desc.indexOf(':', indexColon + 1);
            int indexColon3 = desc.indexOf(':', indexColon2 + 1);
            int indexColon4 = desc.indexOf(':', indexColon3 + 1);
            int indexColon5 = desc.indexOf(':', indexColon4 + 1);
            int indexColon6 = desc.indexOf(':', indexColon5 + 1);
            int indexColon7 = desc.indexOf(':', indexColon6 + 1);
            int start = desc.indexOf(':', indexColon7 + 1);
            int indexStar = desc.indexOf('*', indexColon6 + 1);

            sectionString = desc.substring(indexColon + 1, indexColon2);
            if (sectionString.startsWith(":")) {
                sectionString = sectionString.substring(1, sectionString.length());
            }
            maxLoadString = desc.substring(indexColon2 + 1, indexColon3);
            curLoadString = desc.substring(indexColon3 + 1, indexColon4);
            dayString = desc.substring(indexColon4 + 1, indexColon5);
            semString = desc.substring(indexColon5 + 1, indexColon6);
            pdString = desc.substring(indexColon6 + 1, indexColon7);

            halfString = "";
            if (indexColon7 > 3 && indexStar > (indexColon7 + 1)) {
                halfString = desc.substring(indexColon7 + 1, indexStar).trim();

                if (halfString.length() > 2) {
                    halfString = "";
                }
                if (!(halfString.equals("1") || halfString.equals("2"))) {
                    halfString = "";
                }
                shareSame = true;
            } else {
                halfString = desc.substring(indexColon7 + 1, desc.length()).trim();
                if (halfString.length() > 2) {
                    halfString = "";
                }
            }
        } catch (StringIndexOutOfBoundsException sioobe) {
            System.out.println("ERROR String Out Of Bounds: parsedesc:" + desc + " SEC:" + sectionString + " " + maxLoadString + " " + curLoadString + " " + semString + " " + pdString);
        } catch (Exception exc) {
            System.out.println("Other parsedesc Error");
        }
    }

    private String sectionString = "";

    private Vector unfoundV = new Vector(1, 1);

    private String tempMax = "";

    private boolean second = false, third = false, fourth = false;

    private boolean getResourceData2() {
        boolean found = true;
        course = course.trim();
        first = false;
        second = false;
        third = false;
        fourth = false;
        if (course.equals(lastrecourse)) {
            return false;
        }
        lastrecourse = course;
        int semi = 2;

        try
        {
            semi = Integer.parseInt(sems);
        } catch (NumberFormatException nfe) {
        }
        if (semi > 1) {
            sems = "2";
        }

        messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + " YR:" + CurrentYear + "   Searching For Course (equal to " + course + ")");

        String SelectS = "SELECT recourse, resemester, resemester2, resemester3, resemester4, ";
        SelectS += " resection, reperiod, remax, regp1, regp2, regp3, regp4, remon, retue, rewed, ";
        SelectS += " rethu, refri, resat FROM resource WHERE recourse = '" + course + "' and reyear = '" + CurrentYear + "'";
        if (!schoolNumberS.equals("700")) {
            SelectS += " and reschool = '" + schoolNumberS + "'";
        }

        SelectS += " ORDER BY reperiod";

        Query2B(SelectS);

        try {
            CentralQuery2.last();
            if (CentralQuery2.getRow() < 1) {
                found = false;
            }
        } catch (SQLException sqle) {
            found = false;
        } catch (NullPointerException npe) {
            found = false;
        } catch (Exception exc) {
        }

        try {
            if (found) {
                CentralQuery2.first();
                String semester = "", count1 = "", count2 = "", count3 = "", count4 = "";
                String dow = "";

                tempSize = new Vector(1, 1);
                tempSems = new Vector(1, 1);
                tempSects = new Vector(1, 1);

                do {
                    course = getValueB("recourse");
                    tempMax = getValueB("remax");
                    dow = "";
                    semester = getValueB("remon");
                    if (semester.equals("Y")) {
                        dow = "M";
                    }
                    semester = getValueB("retue");
                    if (semester.equals("Y")) {
                        dow += "T";
                    }
                    semester = getValueB("rewed");
                    if (semester.equals("Y")) {
                        dow += "W";
                    }
                    semester = getValueB("rethu");
                    if (semester.equals("Y")) {
                        dow += "R";
                    }
                    semester = getValueB("refri");
                    if (semester.equals("Y")) {
                        dow += "F";
                    }
                    semester = getValueB("resat");
                    if (semester.equals("Y")) {
                        dow += "S";
                    }
                    if (dow.length() < 1) {
                        dow = "MTWRF";
                    }

                    count1 = getValueB("regp1");
                    count2 = getValueB("regp2");
                    count3 = getValueB("regp3");
                    count4 = getValueB("regp4");

                    semester = getValueB("resemester");
                    if (semester.equals("Y")) {
                        first = true;
                        tempSize.addElement(tempMax + ":" + count1 + ":" + dow);
                        tempSems.addElement("1:" + getValueB("reperiod"));
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester2");
                    if (semester.equals("Y")) {
                        second = true;
                        tempSize.addElement(tempMax + ":" + count2 + ":" + dow);
                        tempSems.addElement("2:" + getValueB("reperiod"));
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester3");
                    if (semester.equals("Y")) {
                        third = true;
                        tempSize.addElement(tempMax + ":" + count3 + ":" + dow);
                        String periodS = getValueB("reperiod");
                        if (periodS.startsWith("0")) {
                            periodS = periodS.substring(1, periodS.length());
                        }
                        int perint = 0;
                        try
                        {
                            perint = Integer.parseInt(periodS) + 4;
                        } catch (NumberFormatException nfe) {
                        } catch (Exception exc) {
                        }
                        tempSems.addElement("1:0" + perint);
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester4");
                    if (semester.equals("Y")) {
                        fourth = true;
                        tempSize.addElement(tempMax + ":" + count4 + ":" + dow);
                        String periodS = getValueB("reperiod");
                        if (periodS.startsWith("0")) {
                            periodS = periodS.substring(1, periodS.length());
                        }
                        int perint = 0;
                        try
                        {
                            perint = Integer.parseInt(periodS) + 4;
                        } catch (NumberFormatException nfe) {
                        } catch (Exception exc) {
                        }
                        tempSems.addElement("2:0" + perint);
                        tempSects.addElement(getValueB("resection"));
                    }
                } while (CentralQuery2.next());
            } else {
                doAbandon2(course, "N/A", "MISSMATCH ON COURSE", "AB.0", "Course Was Not Found In Master Schedule");
                Vector tempV = new Vector(1, 1);
                tempV.addElement(name);
                tempV.addElement(grade);
                tempV.addElement(sidno);
                tempV.addElement(course);
                unfoundV.addElement(tempV);
                unfoundCount++;
                return found;
            }
        } catch (SQLException sqle) {
        } catch (Exception exc) {
        }
        return true;
    }

    private Vector studentCalendarV = new Vector(1, 1);

    private int conflicti = -1;

    private String mostConflict = "";

    private String leastConflict = "";

    /**
     * Show The Conflict Frame
     */
    private void showAbandonTotals() {

        sat = new JWindow(this);
        Container tempCon = sat.getContentPane();
        tempCon.setLayout(new GridLayout(5, 2));
        tempCon.setBackground(panelbg);

        PAMSLabel ConflictStatL = new PAMSLabel("Conflict Statistics", "", true, false);
        PAMSLabel AbandonsL = new PAMSLabel("   Most Abandons:" + mostConflict, "", true, false);
        PAMSLabel leastAbL = new PAMSLabel("   Least Abandons:" + leastConflict, "", true, false);
        PAMSLabel TotalAbandonL = new PAMSLabel("  Total Abandons:" + abandoncount, "", true, false);
        PAMSLabel totalMoves = new PAMSLabel("  Total Moves:" + movecount, "Moves", true, false);
        PAMSLabel messageLabel = new PAMSLabel("", "", true, false);

        PAMSLabel failAbL = new PAMSLabel("    Code Ab.S: " + singlecount, "Singleton Abandonments", true, false);
        PAMSLabel singAbL = new PAMSLabel("    Code Ab.F: " + failedcount, "Student Loop Trials Failed", true, false);
        PAMSLabel overlAbL = new PAMSLabel("    Code Ab.L: " + overloadedSidno.size(), "Students With Overloaded Courses Assigned", true, false);
        PAMSLabel overCAbL = new PAMSLabel("    Code Ab.O: " + overloadedCourse.size(), "Overloaded Courses", true, false);

        TotalAbandonL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        showConflicts();
                    }
                });
        AbandonsL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                    }
                });
        leastAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                    }
                });
        overlAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        Vector studentV = new Vector(1, 1);
                        int sidsize = overloadedSidno.size();
                        String sidno = "";
                        for (int z = 0; z < sidsize; z++) {
                            sidno = overloadedSidno.elementAt(z).toString().trim();
                            if (!gathered(studentV, sidno))
                                studentV.addElement(overloadedStu.elementAt(z));
                        }
                        scShowQuery scL = new scShowQuery(master, "STUDENTS WITH OVERLOADS", "NAME, GRD, SIDNO, COURSE", studentV);
                        scL.getList();
                        if (scL.currentValue.length() < 1) return;
                        ShowOverloadSid(scL.currentValue);
                    }
                });
        overCAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        Vector courseV = new Vector(1, 1);
                        courseV.addElement(overloadedCourse.elementAt(0));
                        int coursesize = overloadedCourse.size();
                        String sidno = "";
                        for (int z = 0; z < coursesize; z++) {
                            sidno = overloadedCourse.elementAt(z).toString().trim();
                            if (!gathered(courseV, sidno))
                                courseV.addElement(sidno);
                        }
                        scShowList scL = new scShowList(master, "OVERLOADED COURSES", "COURSE", courseV);
                        scL.getList();
                        if (scL.currentValue.length() < 1) return;
                        ShowOverloadCourse(scL.currentValue);
                    }
                });

        tempCon.add(ConflictStatL);
        tempCon.add(TotalAbandonL);
        tempCon.add(totalMoves);
        tempCon.add(failAbL);
        tempCon.add(AbandonsL);
        tempCon.add(singAbL);
        tempCon.add(leastAbL);
        tempCon.add(overlAbL);
        tempCon.add(messageLabel);
        tempCon.add(overCAbL);
        sat.setBounds(5, 429, 790, 101);
        sat.show();
    }

    private int movecount = 0;

    private void doAbandon(String course, String firstcourse, String group, String AType, String Description) {

        if (gathered(gatheredConflictV, course + ":" + sidno + ":" + Description))
            return;
        else
            gatheredConflictV.addElement(course + ":" + sidno + ":" + Description);

        updateResourceMap();
        CalendarCheck.setSelected(true);
        stuConfV.addElement(sidno);
        abandoncount++;
        if (AType.startsWith("F"))
            failedcount++;
        else if (AType.startsWith("S"))
            singlecount++;
        Vector conflictiV = new Vector(1, 1);
        conflictiV.addElement(name);
        conflictiV.addElement(grade);
        conflictiV.addElement(sidno);
        conflictiV.addElement(new Integer(pass));
        conflictiV.addElement(course);
        conflictiV.addElement(firstcourse);
        conflictiV.addElement(group);
        conflictiV.addElement("AB." + AType);
        conflictiV.addElement(getLTime());
        conflictiV.addElement(Description);
        ConflictsV.addElement(conflictiV);
        didAbandon = true;
    }

    private void doAbandon2(String course, String firstcourse, String group, String AType, String Description) {

        stuConfV.addElement(sidno);
        abandoncount++;
        if (AType.startsWith("F"))
            failedcount++;
        else if (AType.startsWith("S"))
            singlecount++;
        Vector conflictiV = new Vector(1, 1);
        conflictiV.addElement(name);
        conflictiV.addElement(grade);
        conflictiV.addElement(sidno);
        conflictiV.addElement(new Integer(pass));
        conflictiV.addElement(course);
        conflictiV.addElement(firstcourse);
        conflictiV.addElement(group);
        conflictiV.addElement("AB." + AType);
        conflictiV.addElement(getLTime());
        conflictiV.addElement(Description);
        ConflictsV.addElement(conflictiV);
        didAbandon = true;
    }

    private void doMove() {
    }

    private String MScourse = "";

    private String MSpd = "";

    private String MSsec = "";

    private String MStea = "";

    private String MSrm = "";

    private String MSsem = "";

    private String MSdow = "";

    private class trueScheduleThread extends Thread {
        public void run() {
            trueSchedulingMethod();
            pBar.setValue(100);
            tst = new trueScheduleThread();
        }
    }

    private trueScheduleThread tst = new trueScheduleThread();

    private void ScheduleStudents(int schedpass) {
        AutoYear = CurrentYear;
        AutoSchool = schoolNumberS;
        AutoDistrict = schoolDistrictS;

        showProgress();
        progressFrame.show();
        messageL.setText("Scheduling Using Pass:" + schedpass);
        progressFrame.repaint();
        trueSchedulePass = schedpass;
        pBar.setValue(0);
        try {
            tst.start();
        } catch (Exception exc) {
        }
        pauseThread = true;
        stopThread = true;
    }

    private int trueSchedulePass = 0;

    private void trueSchedulingMethod() {

        if (trueSchedulePass >= pass) {
            pauseThread = true;
            stopThread = true;
            allSpottedV.addElement(schedSpotV);
            schedSpotV = new Vector(1, 1);
            allCoursedV.addElement(schedCoursesV);
            schedCoursesV = new Vector(1, 1);
            allEnrolledStusV.addElement(enrolledStusV);
            enrolledStusV = new Vector(1, 1);
        }
        trueSchedulePass--;

        System.out.println("PASS:" + trueSchedulePass + " " + allEnrolledStusV.size() + " " + allCoursedV.size() + " " + allSpottedV.size());

        Vector stusByCo = new Vector(1, 1);
        Vector coByPass = new Vector(1, 1);
        Vector trueSpots = new Vector(1, 1);
        try {
            stusByCo = (Vector) allEnrolledStusV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }

        try {
            coByPass = (Vector) allCoursedV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }

        try {
            trueSpots = (Vector) allSpottedV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }
        insertedV2 = new Vector(1, 1);

        Vector coStusV = new Vector(1, 1);
        Vector coSpotsV = new Vector(1, 1);
        scheduling = false;
        pass++;

        String sidnoS = "";
        String sempd = "";
        String pd = "";
        String sem = "";
        String course = "";
        String section = "";

        String SelectS = "SELECT recourse, resection, reteacher, reroom  FROM resource WHERE reyear = '" + CurrentYear + "'";
        curStartGrade = curStartGrade.trim();
        String grd = curStartGrade;
        if (grd.startsWith("0"))
            grd = grd.substring(1, grd.length());
        int grad = Integer.parseInt(grd);
        if (grad < 9) {
            if (curStartGrade.startsWith("-"))
                SelectS = SelectS + " and (regrade = '-1' or regrade >= '00')";
            else
                SelectS = SelectS + " and regrade >= '" + curStartGrade + "'";
            SelectS = SelectS + " and regrade <= '" + curEndGrade + "'";
        } else
            SelectS = SelectS + " and regrade >= '09'";
        if (!schoolNumberS.equals("700"))
            SelectS = SelectS + " and reschool = '" + schoolNumberS + "'";
        if (schoolDistrictS.length() > 0)
            SelectS = SelectS + " and redistrict = '" + schoolDistrictS + "'";
        SelectS = SelectS + " ORDER BY recourse, resection";
        messageL.setText("Loading Master Schedule Courses To Schedule");
        Query(SelectS);
        System.out.println(SelectS);
        String semester = "";
        String teacher = "";
        String room = "";
        String trueSem = "";
        float total = 0;
        float count = 0;
        try {
            CentralQuery.last();
            total = CentralQuery.getRow();
            if (total < 1) return;
            CentralQuery.first();
            String lastsection = "";
            do {
                try {
                    count++;
                    pBar.setValue((int) (100 * count / total));
                    section = getValue("resection");
                    if (!section.equals(lastsection)) {
                        lastsection = section;
                        course = getValue("recourse");
                        if (gathered(coByPass, course + ":" + section)) {
                            teacher = getValue("reteacher");
                            room = getValue("reroom");
                            messageL.setText("Scheduling Using Pass:" + trueSchedulePass + " " + course + " " + section);
                            coStusV = (Vector) stusByCo.elementAt(FoundSpot);
                            coSpotsV = (Vector) trueSpots.elementAt(FoundSpot);

                            int stucount = coStusV.size();

                            for (int j = 0; j < stucount; j++) {
                                try {
                                    // spot format is semester:period:day:...
                                    sidnoS = coStusV.elementAt(j).toString().trim();
                                    sempd = coSpotsV.elementAt(j).toString().trim();
                                    int indexColon = sempd.indexOf(':', 0);
                                    sem = sempd.substring(0, indexColon);
                                    int indexColon2 = sempd.indexOf(':', indexColon + 1);
                                    int indexColon3 = sempd.indexOf(':', indexColon2 + 1);
                                    int indexColon4 = sempd.indexOf(':', indexColon3 + 1);
                                    pd = "0" + sempd.substring(indexColon + 1, indexColon2);
                                    if (pd.length() > 2)
                                        pd = pd.substring(1, 3);
                                    if (pd.equals("00"))
                                        pd = "07";
                                    dow = sempd.substring(indexColon2 + 1, indexColon3);
                                    if (semesterCount > 2) {
                                        if (sem.equals("1")) {
                                            sem = "3";
                                            if (pd.equals("05"))
                                                pd = "01";
                                            else if (pd.equals("06"))
                                                pd = "02";
                                            else if (pd.equals("07"))
                                                pd = "03";
                                            else if (pd.equals("08"))
                                                pd = "04";
                                            else sem = "1";
                                        } else if (sem.equals("2")) {
                                            sem = "4";
                                            if (pd.equals("05"))
                                                pd = "01";
                                            else if (pd.equals("06"))
                                                pd = "02";
                                            else if (pd.equals("07"))
                                                pd = "03";
                                            else if (pd.equals("08"))
                                                pd = "04";
                                            else sem = "2";
                                        }
                                    }
                                }
                                catch
                                        (StringIndexOutOfBoundsException sioobe) {
                                }
                                catch
                                        (NullPointerException npe) {
                                }
                                catch
                                        (Exception exc) {
                                    System.out.println(exc.getMessage());
                                }

                                schedStu(trueSchedulePass, course, section, teacher, room, Integer.parseInt(sem), pd, dow, sidnoS);

                            } // for loop ends
                        }
                    }
                }
                catch
                        (NullPointerException npe) {
                }
                catch
                        (Exception exc) {
                }
            }
            while (CentralQuery.next());
        }
        catch
                (SQLException sqle) {
        }
        catch
                (NullPointerException npe) {
        }
        catch
                (Exception exc) {
        }

    }

    private String AutoSchool = "";

    private String AutoYear = "";

    private String AutoDistrict = "";

    private void schedulingQuery(String Query) {
        try {
            schedRS = stmt.executeQuery(Query);
        }
        catch
                (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "schedulingQuery(line 4290): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
            return;
        }
    }

    private ResultSet schedRS = null;

    private Vector insertedV2 = new Vector(1, 1);

    private void ShareOverloads() {

        String SelectS = "SELECT sclname, scfsname, scmidname, scsidno, sccor, scsec,  scgrdprd FROM schedprd WHERE scgrdprd IS NOT NULL and scyear = '" + AutoYear + "' ORDER BY scsec, sccor";
        Query(SelectS);
        try {
            CentralQuery.first();

            Vector savedFillV = new Vector(1, 1);
            Vector overFillV1 = new Vector(1, 1);
            Vector overFillV2 = new Vector(1, 1);
            Vector overFillV3 = new Vector(1, 1);
            Vector overFillV4 = new Vector(1, 1);

            int pos = 0;
            int classcount1 = 0;
            int classcount2 = 0;
            int classcount3 = 0;
            int classcount4 = 0;
            int transfercount1 = 0;
            int transfercount2 = 0;
            int transfercount3 = 0;
            int transfercount4 = 0;
            String course = "";
            String sec = "";
            String lastsec = "";
            String lastcourse = getValue("sccor");
            String spotters = "";
            String sidno = "";
            do {
                course = getValue("sccor");
                sec = getValue("scsec");
                if (!course.equals(lastcourse)) {
                    lastcourse = course;
                    // Save uncounted sidno:course on separate Vector

                    int gotSidno = overFillV1.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV1.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV2.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV2.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV3.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV3.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV4.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV4.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    transfercount1 = 0;
                    transfercount2 = 0;
                    transfercount3 = 0;
                    transfercount4 = 0;
                    overFillV1 = new Vector(1, 1);
                    overFillV2 = new Vector(1, 1);
                    overFillV3 = new Vector(1, 1);
                    overFillV4 = new Vector(1, 1);
                }

                try {
                    do {
                        lastsec = sec;
                        sec = getValue("scsec");
                        sidno = getValue("scsidno");
                        if (getValue("scgrdprd").equals("1")) {
                            classcount1++;
                            overFillV1.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("2")) {
                            classcount2++;
                            overFillV2.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("3")) {
                            classcount3++;
                            overFillV3.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("4")) {
                            classcount4++;
                            overFillV4.addElement(sidno);
                        }
                    } while (lastsec.equals(sec) && CentralQuery.next());
                }
                catch
                        (SQLException sqle) {
                }

                SelectS = "SELECT remax, reperiod, resemester, resemester2, resemester3, resemester4  FROM resource WHERE resection = '" + sec + "' and reyear = '" + AutoYear + "'";
                Query2B(SelectS);
                try {
                    CentralQuery2.first();
                    int maxCount1 = 0;
                    int maxCount2 = 0;
                    int maxCount3 = 0;
                    int maxCount = 4;
                    int max = 33;

                    try {
                        max = Integer.parseInt(getValueB("remax"));
                    }
                    catch
                            (NumberFormatException nfe) {
                    }

                    if (getValueB("resemester").equalsIgnoreCase("Y")) {
                        if (classcount1 < max && transfercount1 > 0)
                            transfercount1 = solveOverFill(overFillV1, sec, transfercount1, 1);
                        else if (classcount1 > max)
                            transfercount1++;
                    }
                    if (getValueB("resemester2").equalsIgnoreCase("Y")) {
                        if (classcount2 < max && transfercount2 > 0)
                            transfercount2 = solveOverFill(overFillV2, sec, transfercount2, 2);
                        else if (classcount2 > max)
                            transfercount2++;
                    }
                    if (getValueB("resemester3").equalsIgnoreCase("Y")) {
                        if (classcount3 < max && transfercount3 > 0)
                            transfercount3 = solveOverFill(overFillV3, sec, transfercount3, 3);
                        else if (classcount3 > max)
                            transfercount3++;
                    }
                    if (getValueB("resemester4").equalsIgnoreCase("Y")) {
                        if (classcount4 < max && transfercount4 > 0)
                            transfercount4 = solveOverFill(overFillV4, sec, transfercount4, 4);
                        else if (classcount4 > max)
                            transfercount4++;

                    }

                }
                catch
                        (SQLException sqle) {
                }
            } while (CentralQuery.next());
        }
        catch (SQLException sqle) {
        }
        catch (Exception exc) {
        }
    }

  /**
   * Moves each listed student's period-matching rows to posSection. If the student has no class in
   * the resource period at all, a new row is inserted from the section's resource record. The
   * return value is curover minus one for each row changed or added, so it can go below zero.
   */
  private int solveOverFill(Vector sidnosV, String posSection, int curover, int gp){
    String period = getValueB("reperiod");
    int maxSidno = sidnosV.size();
    String sidno = "";
    String SelectS = "";
    int subCurOver = curover;
    for(int i = 0; i < maxSidno; i++){
      sidno = sidnosV.elementAt(i).toString().trim();
      // Reads only this student's rows for the given grading period and school year.
      SelectS = "SELECT sccor, scclsprd FROM schedprd  WHERE scsidno = '" + sqlText(sidno) + "' and scgrdprd = '" + gp + "' and scyear = '" + sqlText(AutoYear) + "'";
      Query3B(SelectS);
      Vector pdCollection = new Vector(1,1);
      try{
        CentralQuery3.first();
        String pd = "";
        String cor = "";
        do{
          cor = getValueC("scccor");
          pd = getValueC("scclsprd");
          if(cor.equals(cor) && period.equals(pd)){
            String UpdateS = "UPDATE schedprd SET scsec = '" + sqlText(posSection) + "' WHERE scsidno = '" + sqlText(sidno) + "' and sccor = '" + sqlText(cor) + "'";
            Execute(UpdateS);
            subCurOver--;
          }
          pdCollection.addElement(pd);
        }while(CentralQuery3.next());
        // A student already holding a class in the target period is not given a second one there.
        if(!gathered(pdCollection, period)){
          SelectS = "SELECT * FROM resource WHERE resection = '" + sqlText(posSection) + "'";
          Query4B(SelectS);
          try{
            CentralQuery4.first();
            // scchar8 tags these rows "AUTSFIX" to set them apart from rows tagged "AUTOS" by the
            // normal scheduling passes.
            String InsertS = "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(period) + "', '" + sqlText(getValueD("reroom")) + "', '" + sqlText(posSection) + "', '" + sqlText(getValueD("recourse")) + "', '" + sqlText(getValueD("reteacher")) + "', '" + sqlText(getValueD("regrade")) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(getValueD("sclname")) + "', '" + sqlText(getValueD("scfsname")) + "', '" + sqlText(getValueD("scmidname")) + "', 'AUTSFIX', '10.18',current_date)";
            Execute(InsertS);
            System.out.println(InsertS);
            subCurOver--;
          }
          catch(SQLException sqle){}
          catch(NullPointerException npe){}
          catch(Exception exc){}
        }
      }
      catch(SQLException sqle){}
      catch(NullPointerException npe){}
      catch(Exception exc){}
    }
    return subCurOver;
  }

  private Vector schedulerV = new Vector(1,1);

  private Vector schedSidnoV = new Vector(1,1);

  /**
   * Places one student into a course section for one grading and class period, writing schedprd
   * rows and logging each insert.
   */
  private void schedStu(int pass, String course, String section, String teacher, String room,
                        int gp, String cp, String dow, String sidno){
    if(course.length() < 1){
      return;
    }
    boolean insert = true;
    String updateS = "";
    // cp must parse as an integer or this throws NumberFormatException. Class period 1 of grading
    // period 1 sets the student's homeroom teacher.
    if(Integer.parseInt(cp) == 1 && gp == 1){
      updateS = "UPDATE stu0001 SET sthomeroom = '" + sqlText(teacher) + "' WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
      Execute(updateS);
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgender, stgrade FROM stu0001  WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    try{
      schedRS.first();
    } catch(SQLException sqle){}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    String grade = getScheds("stgrade");
    messageL.setText("Scheduling " + last + ", " + first + mid + "  " + sidno + " in " + course + " " + section);
    // For example, gp 1, course ENG9 and student 123 give "1:ENG9:123"; the second key adds class
    // period and day, as in "1:3:123:M:ENG9".
    String insertWatch = gp + ":" + course + ":" + sidno;
    String insertWatch2 = gp + ":" + cp + ":" + sidno + ":" + dow + ":" + course;
    boolean inSequence = false;
    String seqCourse = "";
    SelectS = "SELECT coperiods, cosemesters, cocredit FROM courses  WHERE costd IS NOT NULL and cocorlocal = '" + sqlText(course) + "' and coschool = '" + sqlText(AutoSchool) + "' and codistrict = '" + sqlText(AutoDistrict) + "'";
    Query6(SelectS);
    boolean doubler = false;
    // A course with no periods value, a value of "1" or a value that is not a number counts as one
    // period.
    int percount = 1;
    try{
      CentralQuery6.last();
      if(CentralQuery6.getRow() > 0){
        CentralQuery6.first();
        String pds = getValueF("coperiods");
        if(!pds.equals("1")){
          try{
            percount = Integer.parseInt(pds);
          }
          catch(NumberFormatException nfe){}
        }
        // Courses with more than one semester, or credits starting with "1", are treated as
        // spanning paired grading periods.
        if(Integer.parseInt(getValueF("cosemesters")) > 1){
          doubler = true;
        }
        else if(getValueF("cocredit").startsWith("1")){
          doubler = true;
        }
      }
    }
    catch(SQLException sqle){}
    SelectS = "SELECT schalfyear FROM schedprd WHERE sccor = '" + sqlText(course) + "' and schalfyear IS NOT NULL and scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    // An earlier half-year value for this student and course is carried into every new row. It
    // stays empty when no row exists.
    String half = "";
    try{
      schedRS.first();
      half = getScheds("schalfyear");
    }
    catch(SQLException sqle){}
    int insertpass = pass + 1;
    String deleteS = "";
    // The first time a student and course pair is seen in this run, that student's earlier rows
    // for the course are queued for deletion. Later sections of the same course are then added
    // beside it rather than replacing it.
    if(!gathered(schedulerV, sidno + ":" + course)){
      schedulerV.addElement(sidno + ":" + course);
      deleteS = "DELETE FROM schedprd WHERE sccor = '" + sqlText(course) + "' and scyear = '" + sqlText(AutoYear) + "' and scsidno = '" + sqlText(sidno) + "' and scschool = '" + sqlText(AutoSchool) + "'";
    }
    // The scfloat9 value is the next pass number followed by ".15", so pass 0 writes "1.15"; this
    // marks which pass placed the row.
    updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', '" + insertpass + ".15',current_date)";
    // A row is written only if neither key has been used in this run. One key covers grading
    // period, course and student, the other adds class period and day, so the same course cannot
    // land twice in one grading period.
    if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
      insertedV.addElement(insertWatch);
      insertedV2.addElement(insertWatch2);
      // The delete runs only together with the insert, so a skipped duplicate never removes the
      // student's existing rows.
      if(deleteS.length() > 1){
        Execute(deleteS);
      }
      ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
    }
    inSequence = false;
    doubler = false;
    // Grading periods beyond semesterCount always take this branch and return here.
    if((!inSequence && !doubler) || gp >= semesterCount + 1){
      String executeS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', 'AUTOS', '" + insertpass + ".15',current_date)";
      if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
        insertedV.addElement(insertWatch);
        insertedV2.addElement(insertWatch2);
        ExecuteSched(executeS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
      }
      return;
    }
    if((inSequence || doubler) && gp < semesterCount + 1){
      if(gp == 1 || gp == 3){
       gp += 1;
     }
     if(gp == 2 || gp == 4){
       gp -= 1;
     }
     // When the course already has a half-year value, rows are written only for the grading period
     // that matches it.
     if(half.length() > 0){
       if(!half.equals(new Integer(gp).toString().trim())){
         return;
       }
     }
     updateS = "";
     if(inSequence){
       SelectS = "SELECT scsidno FROM schedprd WHERE scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "' and sccor = '" + sqlText(seqCourse) + "'";
       schedulingQuery(SelectS);
       try{
         schedRS.last();
         // A sequenced course is only moved when the student already has more than one row for it.
         if(schedRS.getRow() <= 1){
           return;
         }
         updateS = "DELETE FROM schedprd WHERE scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "' and sccor = '" + sqlText(seqCourse) + "'";
       }
       catch(SQLException sqle){}
       course = seqCourse;
     }
     updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', 'AUTOS', '" + insertpass + ".15',current_date) ";
     insertWatch = gp + ":" + course + ":" + sidno;
     insertWatch2 = gp + ":" + cp + ":" + sidno + ":" + dow + ":" + course;
     if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
       insertedV.addElement(insertWatch);
       insertedV2.addElement(insertWatch2);
       if(updateS.length() > 1){
         Execute(updateS);
       }
       ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
     }
    }
  }

  /**
   * Like schedStu, but writes the row directly with no duplicate-key checks. Its scfloat9 uses the
   * pass as given rather than the pass plus one.
   */
  private void finalSchedStu(int pass, String course, String section, String teacher, String room,
                        int gp, String cp, String dow, String sidno){
    if(course.length() < 1){
      return;
    }
    boolean insert = true;
    String updateS = "";
    if(Integer.parseInt(cp) == 1 && gp == 1){
      updateS = "UPDATE stu0001 SET sthomeroom = '" + sqlText(teacher) + "' WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
      Execute(updateS);
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgender, stgrade FROM stu0001  WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    try{
      schedRS.first();
    } catch(SQLException sqle){}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    String grade = getScheds("stgrade");
    messageL.setText("Scheduling " + last + ", " + first + mid + "  " + sidno + " in " + course + " " + section);
    String deleteS = "";
    if(!gathered(schedulerV, sidno + ":" + course)){
      schedulerV.addElement(sidno + ":" + course);
      deleteS = "DELETE FROM schedprd WHERE sccor = '" + sqlText(course) + "' and scyear = '" + sqlText(AutoYear) + "' and scsidno = '" + sqlText(sidno) + "' and scschool = '" + sqlText(AutoSchool) + "'";
    }
    // The half-year value comes from the class field, not from a lookup for this student.
    updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', '" + pass + ".15',current_date)";
    if(deleteS.length() > 1){
      Execute(deleteS);
    }
    ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
  }

  Vector insertedV = new Vector(1,1);

  /**
   * A statement that changes no rows is recorded in the files table so the failed placement can be
   * reviewed. SQL errors are swallowed.
   */
  private void ExecuteSched(String Exe, String courseS){
    try{
      int rowCount = stmt.executeUpdate(Exe);
      if(rowCount == 0){
        String InsertS = "INSERT INTO files (filuser, filetext, filecomments, filecreate, filechanged)  VALUES ('AutoSched','Problem Encountered: Course Not Scheduled" + sqlText(Exe) + "', 'SCHEDULING ERRORS WHILE INSERTING', '" + getLDate() + "', '" + getLDate() + "')";
        Exec(InsertS);
      }
    }
    catch(SQLException sqle){}
  }

  private void Exec(String Exe){
    try{
      stmt.executeUpdate(Exe);
    }
    catch(SQLException sqle){}
  }

  // Writes a value as the body of a quoted SQL string literal
  private static String sqlText(String value){
    if(value == null){
      return null;
    }
    return value.replace("'", "''");
  }

  /**
   * Returns "" when the column is null or the current result set cannot be read, so a student with
   * no record gets blank names.
   */
  private String getScheds(String Field){
    String temp = "";
    try{
      try{
        temp = schedRS.getString(Field).trim();
      }
      catch(NullPointerException npe){ }
    }
    catch(SQLException sqle){ }
    return temp;
  }

  private Vector avoidV = new Vector(1,1);

  private JEditorPane aPane = new JEditorPane();

  private JWindow descWindow = new JWindow(this);

  private void showDescWindow(){
    Container tempCon = descWindow.getContentPane();
    tempCon.setBackground(panelbg);

    aPane.setBackground(panelbg);
    aPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
    aPane.setFont(new Font("Times", Font.PLAIN, 14));
    aPane.setForeground(yellowColor);

    showMessage("AUTO SCHEDULING INSTRUCTIONS", 1, getMessageType(yellowColor, 16, true, false, true, true));
    showMessage("1 - Loads Student Requests", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("2 - Loads Current Master Schedule (if any)", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("3 - Finds a Schedule Matching Each Students Requests using the current Master Schedule", 1, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("      From Highest to Lowest Selected Grade, Z students to A students", 2, getMessageType(lightBlueColor, 12, true, false, false, false));
    showMessage("4 - During this Process Feel Free to look at any conflicts or statistics that arise.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("5 - You may pause this process and continue it at any time.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("6 - You may look at any student schedules that have been processed at any time.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("7 - By looking at the Conflicts and the Statistics For each Pass, as well as individual student schedules...", 1, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("       you can schedule students by the recommended Master Schedule or by any other Master Schedule.", 1, getMessageType(lightBlueColor, 14, true, false, false, false));
    showMessage("       This final scheduling process begins by clicking on the Pass Description Slot in the Master Schedule..", 1, getMessageType(Color.green, 14, true, false, false, false));

    tempCon.setLayout(new GridLayout(1,1));
    tempCon.add(aPane);

    descWindow.setBounds(5, 90, 790,300);
    descWindow.show();
  }

  /**
   * Builds the text style used for each line of the instructions pane. Text is left-aligned unless
   * center is set.
   */
  private AttributeSet getMessageType(Color foreground, int FontSize, boolean bold, boolean italic, boolean underline, boolean center){
    SimpleAttributeSet attrs = new SimpleAttributeSet();
    StyleConstants.setFontSize(attrs, FontSize);
    StyleConstants.setForeground(attrs, foreground);
    if(bold){
      StyleConstants.setBold(attrs, true);
    }
    if(italic){
      StyleConstants.setItalic(attrs, true);
    }
    if(underline){
      StyleConstants.setUnderline(attrs, true);
    }
    if(center){
      StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
    }
    else{
      StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_LEFT);
    }
    return attrs;
  }

  /**
   * Appends the message plus the given number of newlines at the end of the pane's document, in
   * the given style.
   */
  protected void showMessage(String message, int returns, AttributeSet attrs) {
    Document doc = aPane.getDocument();
    for(int i = 0; i < returns; i++){
      message += "\n";
    }
    try {
      doc.insertString(doc.getLength(), message, attrs);
    } catch (BadLocationException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Restores the three overload lists from txt/passSCAuto<pass>.txt, one Vector's toString() text
   * per line. Nothing is restored while watch is set or when the file cannot be read.
   */
  public void recoverPass(){
    String FileName = "txt/passSCAuto" + pass + ".txt";
    String formattedText = "";
    try{
      if(watch){
        return;
      }
      FileReader inFile = new FileReader(new File(FileName));
      LineNumberReader inStream = new LineNumberReader(inFile);
      overloadedSidno = createVector(inStream.readLine());
      overloadedStu = createVector(inStream.readLine());
      overloadedCourse = createVector(inStream.readLine());
      inStream.close();
      inFile.close();
    }
    catch(Exception ioe){}
  }

  // Rebuilds a Vector from its bracketed toString() text, nesting on inner brackets
  public Vector createVector(String line){
    Vector retV = new Vector(1,1);
    line = line.trim();
    if(line.length() < 2){
      return retV;
    }
    // Strips the outer brackets. The search for an inner bracket starts at index 1, so a bracket
    // at the very start is not treated as nested.
    line = line.substring(1, line.length() - 1);
    if(line.length() < 1){
      return retV;
    }
    Vector tempV = null;
    int indexBracket = line.indexOf('[', 1);
    if(indexBracket > 0){
      tempV = createVector(line.substring(0, indexBracket));
      // This drops the last token before the inner bracket, which is the empty piece left by the
      // comma in front of it.
      tempV.removeElementAt(tempV.size() - 1);
      int indexBracket2 = line.indexOf('[', indexBracket + 1);
      int indexCloseBracket = line.indexOf(']', indexBracket);
      if(indexBracket2 < indexCloseBracket){
        //Solve Other [[]]
        int bracketCount = 1;
        // This counts opening and closing brackets until they balance, so the substring holds the
        // whole nested list.
        while(bracketCount > 0){
          indexBracket2 = line.indexOf('[', indexBracket2 + 1);
          if(indexBracket2 > 1){
            bracketCount++;
          }
          indexCloseBracket = line.indexOf(']', indexCloseBracket + 1);
          if(indexCloseBracket > 1){
            bracketCount--;
          }
        }
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
        line = line.substring(indexCloseBracket, line.length());
        return createVectorRemainder(retV, line);
      }
      else{
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
      }
    }
    else{
      StringTokenizer str = new StringTokenizer(line, ",");
      int len = str.countTokens();
      for(int ii = 0; ii < len; ii++){
        String s = str.nextToken();
        if(MiscFunctions.isEmptyOrNull(s)){
          s = "";
        }
        else{
          s = s.trim();
        }
        retV.addElement(s);
      }
    }
    return retV;
  }

  /**
   * Takes the text that follows a nested list and appends its elements to retV, then returns the
   * same Vector.
   */
  public Vector createVectorRemainder(Vector retV, String line){
    line = line.trim();
    if(line.length() < 2){
      return retV;
    }
    line = line.substring(1, line.length() - 1);
    if(line.length() < 1){
      return retV;
    }
    Vector tempV = null;
    int indexBracket = line.indexOf('[', 1);
    if(indexBracket > 0){
      tempV = createVector(line.substring(0, indexBracket));
      tempV.removeElementAt(tempV.size() - 1);
      int indexBracket2 = line.indexOf('[', indexBracket + 1);
      int indexCloseBracket = line.indexOf(']', indexBracket);
      if(indexBracket2 < indexCloseBracket){
        //Solve Other [[]]
        int bracketCount = 1;
        while(bracketCount > 0){
          indexBracket2 = line.indexOf('[', indexBracket2 + 1);
          if(indexBracket2 > 1){
            bracketCount++;
          }
          indexCloseBracket = line.indexOf(']', indexCloseBracket + 1);
          if(indexCloseBracket > 1){
            bracketCount--;
          }
        }
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
        line = line.substring(indexCloseBracket, line.length());
        createVectorRemainder(retV, line);
        return retV;
      }
      else{
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
      }
    }
    else{
      StringTokenizer str = new StringTokenizer(line, ",");
      int len = str.countTokens();
      for(int ii = 0; ii < len; ii++){
        String s = str.nextToken();
        if(MiscFunctions.isEmptyOrNull(s)){
          s = "";
        }
        else{
          s = s.trim();
        }
        retV.addElement(s);
      }
    }
    return retV;
  }

	/**
	 * Returns the columns of the row that can take their current entry, ordered by load from
	 * highest to lowest. Entries starting with "O" and entries of one character or less are never
	 * considered.
	 */
	private Vector getEmptyColumns(int row, int startCol, int endCol)
	{

		Vector emptyRowVector = new Vector(1, 1);
		Vector countVector = new Vector(1, 1);
		String value = "";
		String check = "";
		boolean empty = false;
		for (int h = startCol; h < endCol; h++)
		{

			check = stuloopTable.getValueAt(row, h).toString().trim();
			if (check.length() > 1 && !check.startsWith("O"))
			{
				empty = emptyColumn(check, h, true);
				if (empty)
				{
					parseDesc(check);
					int cur = 0;
					try
					{
						cur = Integer.parseInt(curLoadString);
					}
					catch (NumberFormatException nfe)
					{
					}
					// When the entry belongs to the other half, the column is reported as its
					// mirror, for example 4 becomes 13.
					if (switchHalves)
					{
						if (h < 10)
						{
							h = h + 9;
						}
						else
						{
							h = h - 9;
						}
					}
					// The first candidate goes in directly. Later candidates are inserted ahead of
					// any stored candidate with a smaller load, which keeps the two vectors
					// index-aligned.
					if (emptyRowVector.size() < 1)
					{
						emptyRowVector.addElement(new Integer(h));
						countVector.addElement(new Integer(cur));
					}
					else
					{
						int emptysize = emptyRowVector.size();
						for (int e = 0; e < emptysize; e++)
						{
							String spot = countVector.elementAt(e).toString().trim();
							int spotsize = 0;
							try
							{
								spotsize = Integer.parseInt(spot);
							}
							catch (NumberFormatException nfe)
							{
							}
							if (spotsize < cur)
							{
								countVector.insertElementAt(new Integer(cur), e);
								emptyRowVector.insertElementAt(new Integer(h), e);
							}
							else if (e == emptysize + 1)
							{
								emptyRowVector.addElement(new Integer(h));
								countVector.addElement(new Integer(cur));
							}
						}
					}
				}
			}
		}
		return emptyRowVector;
	}

	/**
	 * A column is free for an entry only if none of the first countCourses rows in that column
	 * holds an "A", "B" or "S" entry. Multi-period entries also need the following pdCount-1
	 * columns free. Multi-semester entries with no fixed half also need the mirrored column free.
	 */
	private boolean emptyColumn(String forValue, int colCheck, boolean checkSeconds)
	{
		boolean empty = true;
		String value = "";
		parseDesc(forValue);
		int pdCount = 0;
		int semCount = 0;
		try
		{
			semCount = Integer.parseInt(semString);
			pdCount = Integer.parseInt(pdString);
		}
		catch (NumberFormatException nfe)
		{
		}
		String half = "1";
		if (colCheck > 9)
		{
			half = "2";
		}
		// This is reset on every call because getEmptyColumns reads it right after calling this
		// method.
		switchHalves = false;
		// An entry fixed to the other half is checked in the mirrored column, and its
		// second-semester check is skipped.
		if (!halfString.equals("") && !halfString.equals(half))
		{
			switchHalves = true;
			if (colCheck < 9)
			{
				colCheck = colCheck + 9;
			}
			else
			{
				colCheck = colCheck - 9;
			}
			checkSeconds = false;
		}
		for (int c = 0; c < countCourses; c++)
		{
			value = stuloopTable.getValueAt(c, colCheck).toString().trim();
			if (value.length() > 1)
			{
				if (value.startsWith("A") || value.startsWith("B"))
				{
					return false;
				}
				if (value.startsWith("S"))
				{
					return false;
				}
				if (empty && pdCount > 1)
				{
					// For example, pdCount 3 at column 4 also requires columns 5 and 6 to be free.
					for (int rc = 1; rc < pdCount; rc++)
					{
						if (!emptyColumn(forValue, colCheck + rc, true))
						{
							return false;
						}
					}
				}
			}
		}
		// The mirror is taken here for the second-semester check below.
		if (colCheck < 9)
		{
			colCheck = colCheck + 9;
		}
		else
		{
			colCheck = colCheck - 9;
		}
		if (checkSeconds && empty && semCount > 1 && halfString.equals(""))
		{
			String value2 = "";
			for (int c = 0; c < countCourses; c++)
			{
				try
				{
				value2 = stuloopTable.getValueAt(c, colCheck).toString().trim();
				if (value2.length() > 3)
				{
					if (value2.startsWith("A") || value2.startsWith("B"))
					{
						return false;
					}
					if (value2.startsWith("S"))
					{
						return false;
					}
					// firstShot stops the second-semester branch from recursing into itself again
					// while the following periods are checked.
					if (empty && !firstShot && pdCount > 1)
					{						
						for (int rc = 1; rc < pdCount; rc++)
						{
							firstShot = true;
							if (!emptyColumn(forValue, colCheck + rc, true))
							{
								return false;
							} 
							firstShot = false;
						}
					}
				}
				}
				catch(ArrayIndexOutOfBoundsException aioobe){}
				catch(Exception exc){}
			}
		}
		return true;
	}

	private boolean firstShot = false;

	private Vector countOrderV = new Vector(1, 1);

	/**
	 * Builds countOrderV as a list of column indexes ordered by how many rows fill each column.
	 * The counts array is indexed by the column itself, so it is sized maxCol.
	 */
	private void getColumnCounts(int startCol, int maxCol)
	{

		countOrderV = new Vector(1, 1);
		int[] columnCounts = new int[maxCol];
		int rowCount = stuloopTable.getRowCount();
		String value = "";
		for (int col = startCol; col < maxCol; col++)
		{
			columnCounts[col] = 0;
			for (int row = 0; row < rowCount; row++)
			{
				value = stuloopTable.getValueAt(row, col).toString().trim();
				if (value.length() > 1)
				{
					columnCounts[col] = columnCounts[col] + 1;
				}

			}
			if (countOrderV.size() < 1)
			{
				countOrderV.addElement(new Integer(col));
			}
			else
			{
				int maxCount = Integer.parseInt(countOrderV.elementAt(countOrderV.size() - 1).toString().trim());
				if (columnCounts[col] > maxCount)
				{
					countOrderV.addElement(new Integer(col));
				}
				else
				{
					for (int g = 1; g < countOrderV.size(); g++)
					{
						int count = Integer.parseInt(countOrderV.elementAt(g).toString().trim());
						if (columnCounts[col] < count)
						{
							countOrderV.insertElementAt(new Integer(col), g);
							g = countOrderV.size() + 1;
						}
					}
				}
			}
		}

	}

	/**
	 * Tries one repair pass for a row. taskcount counts consecutive passes on the same row and
	 * starts over when the row changes. After more than maxTry passes, the row is put in skipRow,
	 * abandoned with a reason, and never retried.
	 */
	private boolean studentLoop(int inactiveRow, int startCol, int maxCol)
	{
		if (gathered(skipRow, new Integer(inactiveRow).toString().trim()))
		{
			return false;
		}
		taskcount++;
		if (troubleRow != inactiveRow)
		{
			taskcount = 0;
		}
		troubleRow = inactiveRow;
		if (taskcount > maxTry)
		{
			skipRow.addElement(new Integer(inactiveRow));
			doAbandon2(course, stuloopTable.getValueAt(inactiveRow, 0).toString().trim(), "MAX TRIES",
					"LD.CNT", "Failed To Fully Resolve Schedule Before Students Max Tries Were Up");
			return false;
		}
		shiftTo = new Vector(1, 1);

		getColumnCounts(startCol, maxCol);
		String value = "";
		boolean enteredActivator = false;
		Vector gatherConflicts = new Vector(1, 1);

		for (int col = startCol; col < maxCol; col++)
		{
			value = stuloopTable.getValueAt(inactiveRow, col).toString().trim(); // get row content
			if (value.length() > 5)
			{

				Vector curConflicts = getConflicting(col, value); // get conflicting students
				gatherConflicts.addElement(curConflicts);
				// A column holding an "S" entry is passed over without any attempt to shift.
				if (singletonSkip)
				{
					singletonSkip = false;
				}
				else if (curConflicts.size() > 0)
				{
					if (canShift(curConflicts, col)) // can shift to another
					{
						doShift(curConflicts, col);	
						enteredActivator = checkTable(startCol, maxCol);
						// Only one shift is made per pass; the caller runs the loop again for
						// further conflicts.
						return true;
					}												
				}				
			}			
		}
		enteredActivator = true;
		checkBlanks(startCol,maxCol);
		return true;
	}

	/**
	 * Reorders shiftTo by the number of alternatives, smallest first, so a list of sizes [3,1,2]
	 * becomes [1,2,3].
	 */
	private Vector orderSolutions()
	{

		int solveSize = shiftTo.size();
		Vector tempV = new Vector(1, 1);
		Vector finalV = new Vector(1, 1);
		int sizeCount = 1;
		do
		{
			for (int s = 0; s < solveSize; s++)
			{
				tempV = (Vector) shiftTo.elementAt(s);

				if (tempV.size() == sizeCount)
				{
					finalV.addElement(tempV);
				}
			}
			sizeCount++;
		}
		while (finalV.size() < solveSize);
		return finalV;
	}

	private void doShift(Vector curConflicts, int oldCol)
	{
		
		if (oldCol < 1)
		{
			return;
		}
		// shiftTo must stay index-aligned with curConflicts, because solution v is taken for
		// conflictor v.
		shiftTo = orderSolutions();
		int conSize = curConflicts.size();
		Vector occupiedV = new Vector(1, 1);
		String nowS = "";
		for (int v = 0; v < conSize; v++)
		{
			int shiftRow = Integer.parseInt(curConflicts.elementAt(v)
					.toString().trim());
			Vector solutions = (Vector) shiftTo.elementAt(v);
			int solveSize = solutions.size();
			Vector possibleShift = new Vector(1, 1);
			String solve = "";
			boolean solved = false;
			for (int s = 0; s < solveSize; s++)
			{
				solve = solutions.elementAt(s).toString().trim();
				// A column already used by an earlier conflictor in this pass is not given out
				// again.
				if (!gathered(occupiedV, solve))
				{
					if (solutions.size() == 1) // if only one possible
					{
						solved = true;
						occupiedV.addElement(solve);
						nowS = stuloopTable.getValueAt(shiftRow, oldCol)
								.toString().trim();
						int shiftCol = Integer.parseInt(solve);
						String nowS2 = stuloopTable.getValueAt(shiftRow,
								shiftCol).toString().trim();
						String nowS3 = stuloopTable.getValueAt(troubleRow,
								oldCol).toString().trim();

						// Entries starting with "O" are never overwritten. The prefixes mark the
						// moved entry as "I" and the new placements as "A".
						if (!nowS2.startsWith("O") && !nowS3.startsWith("O"))
						{
							stuloopTable.setValueAt("I  t" + nowS, shiftRow,
									oldCol);
							stuloopTable.setValueAt("A  x" + nowS2, shiftRow,
									shiftCol);
							stuloopTable.setValueAt("A  x+" + nowS3,
									troubleRow, oldCol);
						}
					}
					else
					{
						possibleShift.addElement(solve);
					}
				}
			}
			if (!solved)
			{
				solve = chooseBestShift(possibleShift);
				int shiftCol = Integer.parseInt(solve);
				occupiedV.addElement(solve);
				nowS = stuloopTable.getValueAt(shiftRow, oldCol)
						.toString().trim();
				String nowS2 = stuloopTable.getValueAt(shiftRow, shiftCol)
						.toString().trim();
				String nowS3 = stuloopTable.getValueAt(troubleRow, oldCol)
						.toString().trim();
				// In this branch, entries starting with "L" are also left in place.
				if (!nowS2.startsWith("O") && !nowS3.startsWith("O")
						&& !nowS2.startsWith("L") && !nowS3.startsWith("L"))
				{
					stuloopTable.setValueAt("I  xb" + nowS, shiftRow, oldCol);
					stuloopTable.setValueAt("A  xb" + nowS2, shiftRow, shiftCol);
					stuloopTable.setValueAt("A  xb+" + nowS3, troubleRow, oldCol);
				}				
			}
		}
	}

	private int troubleRow = 0;

	private String chooseBestShift(Vector possibleShift)
	{
		Vector rating = new Vector(1, 1);
		int posSize = possibleShift.size();
		String value = "";
		// With a single candidate there is nothing to rank.
		if (posSize == 1)
		{
			return possibleShift.elementAt(0).toString().trim();
		}
		for (int z = 0; z < posSize; z++)
		{
			value = possibleShift.elementAt(z).toString().trim();
			if (gathered(countOrderV, value))
			{
				rating.addElement(new Integer(FoundSpot));
			}
		}
		int best = 0;
		for (int z = 0; z < rating.size(); z++)
		{
			value = rating.elementAt(z).toString().trim();
			int rate = Integer.parseInt(value);
			if (rate < best)
			{
				best = z;
			}
			else if (z == rating.size())
			{
				best = 0;
			}
		}
		return possibleShift.elementAt(best).toString().trim();

	}

	private boolean checkTable(int startCol, int endCol)
	{
		return true;
	}

	// singletonSkip is set when an "S" entry is found in the conflict column
	private boolean singletonSkip = false;

	/**
	 * Returns the rows whose entry in this column is an "A" or "B" entry different from the given
	 * value. Rows with the identical value are not treated as conflicts. An "S" entry sets
	 * singletonSkip and ends the scan.
	 */
	private Vector getConflicting(int col, String value)
	{
		int courseCount = stuloopTable.getRowCount();
		String check = "";
		Vector conflictors = new Vector(1, 1);
		for (int row = 0; row < courseCount; row++)
		{
			check = stuloopTable.getValueAt(row, col).toString().trim();
			if (check.length() > 1)
			{
				if (value.equals(check))
				{
				}
				else
				{
					if (check.startsWith("A") || check.startsWith("B"))
					{
						conflictors.addElement(new Integer(row));
					}
					if (check.startsWith("S"))
					{
						singletonSkip = true;
						row = courseCount;
					}
				}
			}
		}
		return conflictors;
	}

	private Vector shiftTo = new Vector(1, 1);

	/**
	 * Fills shiftTo with one list of free alternative columns per conflictor, in conflictor order.
	 * It returns false if any conflictor has no alternative, or if two conflictors each have the
	 * same single alternative.
	 */
	private boolean canShift(Vector conflictorsV, int conflictColumn)
	{
		int conflictSize = conflictorsV.size();
		int row = -1;
		int posSize = 0;
		int maxCol = stuloopTable.getColumnCount();
		String value = "";
		boolean canShift = false;
		boolean singleAlter = false;
		boolean didShift = false;
		shiftTo = new Vector(1, 1);
		for (int con = 0; con < conflictSize; con++)
		{
			Vector posShifts = new Vector(1, 1);
			didShift = false;
			row = Integer.parseInt(conflictorsV.elementAt(con).toString().trim());
			String check = "";
			for (int z = 1; z < maxCol; z++)
			{
				// Column 9 lies between the two halves and is never offered as a target.
				if (z == 9)
					z = z + 1;
				canShift = false;

				check = stuloopTable.getValueAt(row, z).toString().trim();
				if (check.length() > 1)
				{
					// The column being vacated is not an alternative.
					if (z == conflictColumn)
					{
					}
					else
					{
						canShift = emptyColumn(check, z, true);
					}
				}
				if (canShift)
				{
					didShift = true;
					posShifts.addElement(new Integer(z));
				}
			}
			if (didShift)
			{
				shiftTo.addElement(posShifts);
			}
			else
			{
				// An empty list is still added so that shiftTo indexes keep matching conflictor
				// positions.
				shiftTo.addElement(new Vector(1,1));
			}
			posSize = posShifts.size();
			if (posSize < 1)
			{
				return false;
			}
			if (posSize == 1)
			{
				if (!singleAlter)
				{
					singleAlter = true;
				}
				else
				{
					int maxShift = shiftTo.size();
					String newChecker = posShifts.elementAt(0).toString().trim();
					for (int k = 0; k < maxShift; k++)
					{
						Vector tempV = (Vector)shiftTo.elementAt(k);
						if (tempV.size() == 1)
						{
							String checker = tempV.elementAt(0).toString().trim();
							if (checker.equals(newChecker))
							{
								return false;
							}
						}
					}
					
				}
			}
		}
		return true;
	}

	public String getVersion()
	{
		return "10.29.08.1";
	}
}
