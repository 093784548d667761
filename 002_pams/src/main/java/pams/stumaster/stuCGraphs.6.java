package pams.stumaster;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {

    private String schoolNumberS;
    private String schoolDistrictS;
    miscPreferences Preference;
    private boolean hasKP;
    private Master master;
    DataLink dlink;
    
    public Color panelbg;
    private Color yellowColor,lightGreenColor;
    
    private JDialog PrintSetup;
    
    private String schoolYearS; 
    private JCheckBox genderC;
    private JCheckBox gainsC;
    private JCheckBox totalsC;
    private JCheckBox barC;

    private JCheckBox pieC;
    private JCheckBox lineC;
    private JTextField AsOfT2;
    private JTextField AsOfT;
    private JTextField fromDateT;
    private JTextField fromDateT2;
    
    private Vector YearVector;
    private PAMSLabel AsOfLabel;
    private PAMSLabel AsOfLabel2;

    private String nowLast;
    private String nowDate;
    private String startLast;
    private String startNow;

    private JComboBox yearComboBox;
    private JComboBox yearComboBox2;

    private JDialog listsDialog;

    private String schoolNameS;

    private boolean totals;

    private JComboBox districtC;

    private JComboBox schoolC;

    private Vector allVector;

    private boolean keySet;
    private String globalKey;

    private String Directory;
    
/**
 * Displays the Setup Dialog Screen
 * 
 */
    public void SetupDialog() {
        // Only one setup dialog is kept open; calling this again disposes the old one and rebuilds
        // every field from the current defaults.
        if(PrintSetup != null){
            PrintSetup.dispose();
        }
        // The JDialogs and JPanels
        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("STUDENT GRAPHS SETUP    stuCGraphs.java  "+ getVersion());
        JPanel TopPanel = new JPanel(new GridLayout(3,1));
        JPanel aPanel = new JPanel(new GridLayout(3,1));
        JPanel bPanel = new JPanel(new GridLayout(4,2));
        JPanel cPanel = new JPanel(new GridLayout(4,2));
        aPanel.setBackground(panelbg);
        bPanel.setBackground(panelbg);
        cPanel.setBackground(panelbg);
        TopPanel.add(aPanel);
        TopPanel.add(bPanel);
        TopPanel.add(cPanel);
        TopPanel.setBackground(panelbg);

        // The Labels
        
        AsOfLabel2 = new PAMSLabel ("CURRENT ENTRY/LEAVE DATES: ", "Current Entry/Leave Dates in Gender/Ethnic Graphs",true,false);
        AsOfLabel = new PAMSLabel ("PREVIOUS ENTRY/LEAVE DATES: ", "Previous Entry/Leave Dates in Gender/Ethnic Graphs",true,false);
        
        PAMSLabel topicLabel = new PAMSLabel ("Graph Topic: ", "Choose the Subject on which to plot a graph",true,false);
        PAMSLabel formLabel = new PAMSLabel ("Graph Type: ", "Choose Bar Graph, Pie Chart or Line Graph.",true,false);

        int y = 5;  
        AsOfT = new JTextField(nowLast);
        AsOfT.setPreferredSize(new Dimension(100, 21));
        AsOfT.setBackground(yellowColor);
        AsOfT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(AsOfT);
                PrintSetup.toFront();
            }
        });
        AsOfT.setToolTipText("Graphing End Date");
        fromDateT = new JTextField(nowLast);
        fromDateT.setPreferredSize(new Dimension(100, 21));
        fromDateT.setBackground(yellowColor);
        fromDateT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(fromDateT);
                PrintSetup.toFront();
            }
        });
        fromDateT.setToolTipText("Graphing Start Date");

        AsOfT2 = new JTextField(nowDate);
        AsOfT2.setPreferredSize(new Dimension(100, 21));
        AsOfT2.setBackground(yellowColor);
        AsOfT2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(AsOfT2);
                PrintSetup.toFront();
            }
        });
        AsOfT2.setToolTipText("Current Graphing End Date");
        fromDateT2 = new JTextField(nowDate);
        fromDateT2.setPreferredSize(new Dimension(100, 21));
        fromDateT2.setBackground(yellowColor);
        fromDateT2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(fromDateT2);
                PrintSetup.toFront();
            }
        });
        fromDateT2.setToolTipText("Current Graphing Start Date");
        
        JPanel datesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel datesPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        datesPanel.setBackground(panelbg);
        datesPanel2.setBackground(panelbg);

        initialize_jComboYear();
        yearComboBox = new JComboBox(YearVector);
        yearComboBox.setBackground(lightGreenColor);
        // The earlier date row picks its school year from its start date, while the current row
        // always shows schoolYearS.
        yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
        yearComboBox2 = new JComboBox(YearVector);
        yearComboBox2.setBackground(lightGreenColor);
        yearComboBox2.setSelectedItem(schoolYearS);
        datesPanel.add(AsOfLabel);
        datesPanel.add(fromDateT);
        datesPanel.add(AsOfT);
        datesPanel.add(yearComboBox);
        datesPanel2.add(AsOfLabel2);
        datesPanel2.add(fromDateT2);
        datesPanel2.add(AsOfT2);
        datesPanel2.add(yearComboBox2);

        PAMSLabel districtLabel = new PAMSLabel ("DISTRICT: ", "Select District For Database",true,false);
        PAMSLabel schoolLabel = new PAMSLabel ("SCHOOL: ", "Select School For Database",true,false);
        
        JPanel schoolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        schoolPanel.setBackground(panelbg);
        
        districtC = getDistricts();
        districtC.setBackground(yellowColor);
        districtC.setPreferredSize(new Dimension(70, 25));
        // setSelectedItem runs before the listener is added, so this first selection does not
        // overwrite schoolDistrictS.
        districtC.setSelectedItem(schoolDistrictS);
        districtC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                schoolDistrictS = (e.getItem()).toString();
            }
        });

        schoolC = getSchools();
        schoolC.setBackground(yellowColor);
        schoolC.setPreferredSize(new Dimension(250, 25));
        schoolC.setSelectedItem(schoolNumberS + " " + schoolNameS);
        
        // Limit the school choice to the current school on KP sites other than school 700
        if (hasKP && !schoolNumberS.equals("700")) {
            schoolC.removeAllItems();
            schoolC.addItem(schoolNumberS + " " + schoolNameS);
        }
        
        schoolC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                schoolNameS = (e.getItem()).toString();
                // Only the first two characters of the selected "number name" entry are kept, so
                // schoolNameS ends up holding a school-number prefix rather than the name.
                schoolNameS = schoolNameS.substring(0, 2);
            }
        });
        
        schoolPanel.add(districtLabel);
        schoolPanel.add(districtC);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolC);

        aPanel.add(schoolPanel);
        aPanel.add(datesPanel);
        aPanel.add(datesPanel2);

        JLabel blankLabel1 = new JLabel("      ");
        JLabel blankLabel2 = new JLabel("      ");
        JLabel blankLabel3 = new JLabel("      ");
        JLabel blankLabel4 = new JLabel("      ");
        JLabel blankLabel5 = new JLabel("      ");
        JLabel blankLabel6 = new JLabel("      ");
        JLabel blankLabel7 = new JLabel("      ");
        JLabel blankLabel8 = new JLabel("      ");

        // The Graph Topic Panel
        genderC = new JCheckBox("Gender/Ethnic");
        gainsC = new JCheckBox("Gains/Losses");
        totalsC = new JCheckBox("Total");
        genderC.setBackground(panelbg);
        gainsC.setBackground(panelbg);
        totalsC.setBackground(panelbg);
        genderC.setForeground(yellowColor);
        gainsC.setForeground(yellowColor);
        totalsC.setForeground(yellowColor);
        // The ButtonGroup makes the three topics mutually exclusive, so only one of gender, gains
        // or totals can be selected at a time.
        ButtonGroup checkGroup = new ButtonGroup();
        checkGroup.add(genderC);
        checkGroup.add(gainsC);
        checkGroup.add(totalsC);
        genderC.setSelected(true);
        bPanel.add(topicLabel);
        bPanel.add(blankLabel1);
        bPanel.add(blankLabel2);
        // The listener fires on mouse release, after the selection has changed, so isSelected
        // reflects the new click. Keyboard selection does not trigger it.
        genderC.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
                if (genderC.isSelected()) {
                    AsOfLabel2.setText("PREVIOUS ENTRY/LEAVE DATES: ");
                    AsOfLabel2.setToolTipText("Previous Entry/Leave Dates in Gender/Ethnic Graphs");
                    AsOfLabel.setText("CURRENT ENTRY/LEAVE DATES: ");
                    AsOfLabel.setToolTipText("Current Entry/Leave Dates in Gender/Ethnic Graphs");
                    // In gender/ethnic mode both ends of each row hold one date: nowLast for the
                    // first row and nowDate for the second.
                    AsOfT.setText(nowLast);
                    AsOfT.setToolTipText("Graphing End Date");
                    fromDateT.setText(nowLast);
                    fromDateT.setToolTipText("Graphing Start Date");
                    AsOfT2.setText(nowDate);
                    AsOfT2.setToolTipText("Current Graphing End Date");
                    fromDateT2.setText(nowDate);
                    fromDateT2.setToolTipText("Current Leave Date");
                    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
                    yearComboBox2.setSelectedItem(schoolYearS); 
                }
            }
        });
        gainsC.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                if (gainsC.isSelected()) {
                    AsOfLabel2.setText("PREVIOUS DATE RANGE: ");
                    AsOfLabel2.setToolTipText("Previous Date Range for Entry/Leave Graphs");
                    AsOfLabel.setText("CURRENT DATE RANGE: ");
                    AsOfLabel.setToolTipText("Later Date Range for Entry/Leave Graphs");
                    // In gains/losses mode each row holds a range: startNow to nowDate in the
                    // first row and startLast to nowLast in the second, the reverse year order
                    // from gender mode.
                    AsOfT.setText(nowDate);
                    AsOfT.setToolTipText("Previous Graphing End Date");
                    fromDateT.setText(startNow);
                    fromDateT.setToolTipText("Previous Graphing Start Date");
                    AsOfT2.setText(nowLast);
                    AsOfT2.setToolTipText("Current Graphing End Date");
                    fromDateT2.setText(startLast);
                    fromDateT2.setToolTipText("Current Start Date");
                    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
                    yearComboBox2.setSelectedItem(schoolYearS);
                }
            }
        });        
        bPanel.add(genderC);
        bPanel.add(blankLabel3);
        bPanel.add(gainsC);
        bPanel.add(blankLabel4);
        bPanel.add(totalsC);

        // The Graph Form Panel
        barC = new JCheckBox("Bar Chart");
        pieC = new JCheckBox("Pie Chart");
        lineC = new JCheckBox("Line Chart");
        barC.setBackground(panelbg);
        pieC.setBackground(panelbg);
        lineC.setBackground(panelbg);
        barC.setForeground(yellowColor);
        pieC.setForeground(yellowColor);
        lineC.setForeground(yellowColor);
        ButtonGroup checkGroup2 = new ButtonGroup();
        checkGroup2.add(barC);
        checkGroup2.add(pieC);
        checkGroup2.add(lineC);        
        pieC.setSelected(true);
        cPanel.add(formLabel);
        cPanel.add(blankLabel5);
        cPanel.add(blankLabel6);
        cPanel.add(barC);
        cPanel.add(blankLabel7);
        cPanel.add(pieC);
        cPanel.add(blankLabel8);
        cPanel.add(lineC);

        //The PrintSetup ButtonsPanel
        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);
        PAMSKeyButton GraphButton =   new PAMSKeyButton("     GRAPH     ",10, "Displays A Graph");
        PAMSKeyButton ListButton =   new PAMSKeyButton("     LIST      ",10, "Displays A Graph");
        PAMSKeyButton CancelButton = new PAMSKeyButton("     CANCEL     ",10, "Returns to Graph");

        JLabel blankLabel = new JLabel("       ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        JLabel blankLabel11 = new JLabel("       ");
        blankLabel11.setBackground(panelbg);
        blankLabel11.setForeground(panelbg);
        
        ButtonPanel.add(GraphButton);
        ButtonPanel.add(blankLabel);
        ButtonPanel.add(ListButton);
        ButtonPanel.add(blankLabel11);
        ButtonPanel.add(CancelButton);

        // Putting the Contents on the PrintSetup Display Screen
        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel,BorderLayout.CENTER);
        PrintSetup.getContentPane().add(ButtonPanel,BorderLayout.SOUTH);
        PrintSetup.setBounds(300,170,492,300);
        // show() returns without waiting, so the listeners added below are in place before the
        // user can click any button.
        PrintSetup.show();

        // Allowing the Listeners to listen for their respective buttons being clicked
        GraphButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Options are saved before graphing or listing, so the next time the dialog opens
                // it restores the choices just used.
                SaveFileOptions();
                DisplayGraph();
                DisplayGraph2();
                PrintSetup.dispose();
            }	
        });		
        ListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SaveFileOptions();
                LoadList();
                LoadList2();
                PrintSetup.dispose();
                // When totals is set, only count summaries are shown and no list dialog is
                // created. Otherwise listsDialog must have been created by showDialog before
                // toFront is called.
                if(totals){
                    showCountSummary();
                    showCountSummary2();
                } else{
                    if(genderC.isSelected()){
                        showDialog("GENDER/ETHNIC LISTS",allVector);
                    }
                    else{
                        showDialog("ENTRY/LEAVE LISTS",allVector);
                    }                        
                    showStudentLists();
                    listsDialog.toFront();
                }
            }	
        });		
        CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                PrintSetup.dispose();
            }	
        });		
        
        // Must run after every widget above exists, because getFileOptions writes saved values
        // straight into the combo boxes and date fields.
        getFileOptions();        
        
    }

    private void initialize_jComboYear()
    {
        YearVector = new Vector();
        
        String year = "";
        
        // Years whose first digits are above 50 are shifted down by 100 so the newest years sort first
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql = sql + " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        sql = sql + "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql = sql + " order by value desc";
        
        try 
        {
            ResultSet rs = dlink.executeQuery(sql,false);
            
            while(rs.next())
            {    
                year = String.valueOf(rs.getString("spyear")).trim();
                // String.valueOf turns a null spyear into the text "null", so this check is what
                // drops null years from the list.
                if(!year.equals("null"))
                YearVector.addElement(year);
            }

            rs.close();
        }
        catch(SQLException sqle)
        {
            // On a query failure the list stays empty or partial and the dialog still opens with
            // whatever years were loaded.
            System.out.println("initialize_jComboYear "+ sqle);
        }
            
    }
    
/**
 * This method retrieves the user's preferences
 * for the school, the years and the entry/leave dates.
 *
 */
    public void getFileOptions() {

            // The options file name is tied to district, school and login through getKey(), so
            // each user at each school gets a separate file; it is built even though the values
            // below come from Preference.
            String FileName = Directory + "optStuCGraphs" + getKey() + ".txt";

            String formattedText = "";
            String asof1 = "";
            String asof2 = "";
            String from1 = "";
            String from2 = "";
            Date date = new Date();
            SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
            int year1 = -1;
            int year2 = -1;
            String school  = "";
            
        // Each preference is read in its own try so one missing or bad value falls back alone:
        // years to -1, school to an empty string, and the four dates to today in MM/dd/yyyy.
        try {
            try
            {
                school = Preference.getPreference("School").trim();
            }
            catch(Exception nfe)
            {
                school = "";
            }
            
            try {
                year1 = Integer.parseInt(Preference.getPreference("Year1").trim());
            } catch (Exception nfe){
                year1 = -1;
            }
            try {
                year2 = Integer.parseInt(Preference.getPreference("Year2").trim());
            } catch (Exception nfe){
                year2 = -1;
            }
            try{
                asof1 = Preference.getPreference("EntryDate1").trim();
            } catch (Exception nfe) {
                asof1 = pamsf.format(date);
            }
            try{
                asof2 = Preference.getPreference("EntryDate2").trim();
            } catch (Exception nfe) {
                asof2 = pamsf.format(date);
            }
             try{
                from1 = Preference.getPreference("LeaveDate1").trim();
            } catch (Exception nfe) {
                from1 = pamsf.format(date);
            }
            try{
                from2 = Preference.getPreference("LeaveDate2").trim();
            } catch (Exception nfe) {
                from2 = pamsf.format(date);
            }

        } catch (Exception ioe) {
        }
            System.out.println("Retrieving Options:  YEAR ("+year1+" "+year2+") " +
                " As Of: ("+ asof1 +" "+ asof2 + ")  From: (" + from1 + " " + from2 + ")");
            // year1 and year2 are used as combo box indexes, not year strings, so they only match
            // if YearVector has the same order as when they were saved; -1 means no saved
            // preference and leaves the selection alone.
            if(year1>-1)
                yearComboBox.setSelectedIndex(year1);
            if(year2>-1)
                yearComboBox2.setSelectedIndex(year2);
            // An empty saved string keeps the default the field was built with (nowLast or
            // nowDate) rather than blanking it.
            if (asof1.length()>0)
                AsOfT.setText(asof1);
            if (asof2.length()>0)
                AsOfT2.setText(asof2);
            if (from1.length()>0)
                fromDateT.setText(from1);
            if (from2.length()>0)
                fromDateT2.setText(from2);
            if (school.length()>0)
                schoolC.setSelectedItem(school);
        
    }
    
    /**
     * Builds the district + school + login ID key once and caches it in globalKey; later calls
     * return the cached value even if the login or school changes.
     */
    private String getKey()
    {
        if(!keySet)
        {
            // keySet is set before SysFile is read, so if building the key throws, later calls
            // return whatever globalKey holds rather than retrying.
            keySet = true;
            SysFile sysData = new SysFile(master);
            String aDistrict = sysData.getDistrictNumber();
            String aSchool = sysData.getSchoolNumber();
            globalKey = master.getloginID();
            globalKey = aDistrict + aSchool + globalKey; 
        }
        return globalKey;
    }
    
}
