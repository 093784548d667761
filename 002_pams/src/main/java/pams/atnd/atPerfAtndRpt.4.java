package pams.atnd;
import PamsCoreLib.sis.SchoolCalendar;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

/*****************************DEFINITIONS ********************************************************
 *Perfect Attendance Report:  This report will determine if a student qualifies
 * for a perfect attendance record based on the following parameters given to the program:
 * -dates to be reviewed, begin and end grades, begin and end homeroom teachers, district limit for
 * absences by day and minute counts and which attendance codes to ignore during the review
 */
public class atPerfAtndRpt implements FocusListener
{
    private static Master master = null;
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);

    private static JCheckBox paByGradeCheckBox;
    private static JTextField paByGradeFromjtf;
    private static JTextField paByGradeTojtf;
    private static JLabel paByGradeToLabel;
    private static JPanel paByGradePanel;

    private static JCheckBox paByHRCheckBox;
    private static JTextField paByHRTojtf;
    private static JLabel paByHRToLabel;
    private static JPanel paByHRPanel;
    
    private static JTextField paYearjtf;
    private static JLabel paYearLabel;
    private static JPanel paYearPanel;

    private static JLabel paBeginDateLabel;
    private static JLabel paToDateLabel;
    private static JPanel paBeginDatePanel;
    private static JTextField paBeginDatejtf;

    private static JTextField paMaxMinjtf;
    private static JPanel paMaxMinPanel;
    private static JTextField paMaxDayjtf;
    private static JPanel paMaxDayPanel;

    private static JCheckBox paIgnoreCodesCheckBox;
    private static JTextField paIgnoreCodesjtf;
    private static JTextField paEndDatejtf;
    private static JPanel paIgnoreCodesPanel;

    private static JPanel paMainPanel;

    private static JDialog paDialog;
    private static KeyWatcher kw = new KeyWatcher();
    
    private HashMap schHM; //store previously searched for calendars in this HashMap to minimize database hits
    
    private static atMisc am = new atMisc();

    private static String userEndDate = ""; //end date for report
    private static String userStartDate = ""; //start date for report
   
    private static String userBeginGrade = ""; //beginning grade range set by the end user
    private static String userEndGrade = ""; //ending grade range set by the end user
    private static String comboTotalValue; //total value of attendance code box for ignore codes 
    private static String schoolNameS; //school name shown in the school combo box

    private static JButton paCancelBtn;
    private static JButton paOKBtn;
    private static JPanel paButtonPanel;

    private static boolean hasKP = false;

    private static String userMaxMin; // allowed absent minutes
    private static String userMaxDay; // allowed instances of absence

    private static String userYear = ""; //holds the school year entered for the report range

    private static JDialog dumDial; //holds the dummy report

    private static String dummySubTitle;
    private static String dummyTitle;
    private static Vector dummyHeaders;
    private static Vector dummyRowData;
    private static Vector dummyRowDataV;
    private static String userDistrict;
    private static String userSchool;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;

    private JComboBox hrBox;
    private JComboBox hrBox2;
    private static Vector staticHomeroomTeacherVector;
    private static JTextField edatejtf;
    private static String userEdate;

    private static JCheckBox paTardyCheckBox;
    
    private String VERSION = "atPerfAtndRpt 09.05.11";
    /**
     * Returns the calendar for one year, district, school and grade, caching each one under the
     * four values joined into one string so repeat lookups skip the database. On any failure this
     * prints the trace and returns null, so callers must handle null. Because the key is plain
     * concatenation, different splits that join to the same text share one entry.
     */
    private SchoolCalendar getCalendar(String year, String dist, String sch, String grd)
    {
        try
        {
            if(this.schHM == null)this.schHM = new HashMap();
            // Build the calendar only on the first request for this key; later calls reuse the
            // cached object.
            if(this.schHM.containsKey(year+dist+sch+grd)==false) this.schHM.put(year+dist+sch+grd, new SchoolCalendar(Master.getConnection(), dist, sch, year, grd));
            return (SchoolCalendar)this.schHM.get(year+dist+sch+grd);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Parses a decimal number, printing the trace and returning 0 when the text is null or not
     * numeric, so bad input counts as zero.
     */
    private float parseFloat(String num)
    {
        try
        {
            return Float.parseFloat(num);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }  
    /**
     * Builds and shows the setup dialog from the saved options. When dummy is true an empty report
     * with headers is also shown behind it. Any earlier dialog is disposed first so only one setup
     * window stays open.
     */
    public void buildSetup(boolean dummy) {
        // Saved options must be read first, because every field below is filled from them.
        readPAOptions();

        if (paDialog != null) {
            paDialog.dispose();
        }

        schoolCombo = new PAMSComboBox();
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtPanel.setBackground(greenColor);
        districtPanel.setForeground(yellowColor);
        JLabel districtLabel = new JLabel(" DISTRICT:");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
   
        Vector districtVector = new Vector();
        districtVector = getDistrictVector2();
        districtCombo = new PAMSComboBox(districtVector);

        districtCombo.setToolTipText("Select district number");
        districtCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                getSchoolVector2();
            }
        });
        
        // Selecting the saved district fires the listener, which reloads the school list for that
        // district.
        districtCombo.setSelectedItem(userDistrict);
        // With hasKP set, district and school stay locked to the saved values unless the saved
        // school is 700. The single & evaluates both sides, so userSchool must not be null here.
        if (hasKP & !userSchool.trim().equals("700")) {
            districtCombo.setEnabled(false);
        }
        districtPanel.add(districtLabel);
        districtPanel.add(districtCombo);

        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolPanel.setBackground(greenColor);
        schoolPanel.setForeground(yellowColor);
        JLabel schoolLabel = new JLabel(" SCHOOL:");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        
        Vector schoolVector = new Vector();
        schoolVector = getSchoolVector();
        // The school list is rebuilt for the selected district before the saved school and its
        // name are selected below.
        getSchoolVector2();

        schoolCombo.setToolTipText("Select school number");
        // Looks up the name for the saved school so the selected item matches the combo text
        // "number name".
        getSponsor(userSchool, userDistrict); //sets school name for the combo box
        schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);
        // Same lock rule as the district combo: disabled under hasKP unless the saved school is
        // 700.
        if (hasKP & !userSchool.trim().equals("700")) {
            schoolCombo.setEnabled(false);
        }
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolCombo);

        /*******************************
         this panel will contain the
         criteria for finding students
         by grade range
         *******************************/
        paByGradeCheckBox = new JCheckBox(" By Grade", true);
        paByGradeCheckBox.setBackground(greenColor);
        paByGradeCheckBox.setForeground(yellowColor);
        paByGradeCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                paByGradeCheckBox_itemStateChanged(ie);
            }
        });
        paByGradeCheckBox.setToolTipText("Check for perfect attendance by Grade.");

        paByGradeFromjtf = new JTextField(userBeginGrade);
        paByGradeFromjtf.setToolTipText("Start grade for report.");
        paByGradeTojtf = new JTextField(userEndGrade);
        paByGradeTojtf.setToolTipText("End grade for report.");
        paByGradeToLabel = new JLabel("           To ");
        paByGradeToLabel.setBackground(greenColor);
        paByGradeToLabel.setForeground(yellowColor);
        paByGradePanel = new JPanel(new GridLayout(1, 4));
        paByGradePanel.setBackground(greenColor);
        paByGradePanel.setForeground(yellowColor);
        paByGradePanel.add(paByGradeCheckBox);
        paByGradePanel.add(paByGradeFromjtf);
        paByGradePanel.add(paByGradeToLabel);
        paByGradePanel.add(paByGradeTojtf);
                
        // The school combo items read as the school number, a space and the name, so only the
        // first three characters are kept as the school number; a value of three characters or
        // fewer is used as is.
        userSchool = schoolCombo.getSelectedItem().toString();
        if (userSchool.length() > 3) {
            userSchool = userSchool.substring(0,3);
        }
        userDistrict = districtCombo.getSelectedItem().toString();
        // The homeroom vector must be filled for the current school and district before either
        // homeroom box is built, since both boxes are created straight from it.
        fillHomeroomVector();
        hrBox = new JComboBox(staticHomeroomTeacherVector);
        hrBox2 = new JComboBox(staticHomeroomTeacherVector);
        
        // Changing the school reloads both homeroom boxes from the refreshed vector and selects
        // the first entry; setSelectedIndex(0) throws if the vector comes back empty.
        schoolCombo.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            userSchool = schoolCombo.getSelectedItem().toString();
            if(userSchool.length() > 3)
                {
                userSchool = userSchool.substring(0,3);
                }                
            userDistrict = districtCombo.getSelectedItem().toString();
            fillHomeroomVector();
            hrBox.removeAllItems();
            hrBox2.removeAllItems();
            for(int i = 0;i < staticHomeroomTeacherVector.size(); i++)
              {
                hrBox.addItem(staticHomeroomTeacherVector.elementAt(i).toString());
                hrBox2.addItem(staticHomeroomTeacherVector.elementAt(i).toString());
              }
            hrBox.setSelectedIndex(0);
            hrBox2.setSelectedIndex(0);
            }
        });
        

        paByHRCheckBox = new JCheckBox(" By HR");
        paByHRCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                paByHRCheckBox_itemStateChanged(ie);
            }
        });
        paByHRCheckBox.setToolTipText("Check for perfect attendance by Homeroom.");
        paByHRCheckBox.setBackground(greenColor);
        paByHRCheckBox.setForeground(yellowColor);
        // paByHRTojtf is never created in this method, so the check is registered against whatever
        // value the field already holds.
        kw.addKeyCheck(paByHRTojtf, 3);
        paByHRToLabel = new JLabel("           To ");
        paByHRToLabel.setBackground(greenColor);
        paByHRToLabel.setForeground(yellowColor);
        paByHRPanel = new JPanel(new GridLayout(1, 4));
        paByHRPanel.setBackground(greenColor);
        paByHRPanel.setForeground(yellowColor);
        paByHRPanel.add(paByHRCheckBox);
        paByHRPanel.add(hrBox);
        paByHRPanel.add(paByHRToLabel);
        paByHRPanel.add(hrBox2);

        paYearjtf = new JTextField(userYear);
        kw.addKeyCheck(paYearjtf, 2, 4);
        paYearLabel = new JLabel(" YEAR:");
        paYearLabel.setBackground(greenColor);
        paYearLabel.setForeground(yellowColor);
        paYearPanel = new JPanel(new GridLayout(1, 2));
        paYearPanel.setBackground(greenColor);
        paYearPanel.setForeground(yellowColor);
        paYearPanel.add(paYearLabel);
        paYearPanel.add(paYearjtf);

        // date panel
        if (StringUtil.scrub(userStartDate).equals("")) {
            // When no start date was saved, default to August 1 of the current school year: from
            // August on that is this calendar year, before August it is the prior year. The month
            // is read from the first two characters and the year from position 6 on, so
            // am.getDate() is taken to be MM/dd/yyyy; for example 03/15/2012 gives 08/01/2011 and
            // 09/02/2012 gives 08/01/2012.
            if (Integer.parseInt((am.getDate()).trim().substring(0, 2)) >= 8) { // month is August or later
                // go back to beginning of year
                String yearForQuery = am.getDate().trim().substring(6);
                userStartDate = "";
                userStartDate = "08/01/" + yearForQuery;
            } else {
                // go back to beginning of prior school year
                if (Integer.parseInt((am.getDate()).trim().substring(0, 2)) < 8) {
                    String yearForQuery = am.getDate().trim().substring(6);
                    int yearPrior = (Integer.parseInt(yearForQuery.trim())) - 1;
                    String yearPriorS = String.valueOf(yearPrior);
                    userStartDate = "";
                    userStartDate = "08/01/" + yearPriorS;
                }
            }
        }
        paBeginDatejtf = new JTextField(userStartDate);
        paBeginDatejtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(paBeginDatejtf);
            }
        });
        paEndDatejtf = new JTextField(userEndDate);
        paEndDatejtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(paEndDatejtf);
            }
        });
        paBeginDateLabel = new JLabel(" Date Span");
        paBeginDateLabel.setBackground(greenColor);
        paBeginDateLabel.setForeground(yellowColor);
        paToDateLabel = new JLabel("           To ");
        paToDateLabel.setBackground(greenColor);
        paToDateLabel.setForeground(yellowColor);
        paBeginDatePanel = new JPanel(new GridLayout(1, 4));
        paBeginDatePanel.setBackground(greenColor);
        paBeginDatePanel.setForeground(yellowColor);
        paBeginDatePanel.add(paBeginDateLabel);
        paBeginDatePanel.add(paBeginDatejtf);
        paBeginDatePanel.add(paToDateLabel);
        paBeginDatePanel.add(paEndDatejtf);
        
        // edate panel
        JPanel edatePanel = new JPanel(new GridLayout(1,2));
        edatePanel.setBackground(greenColor);
        edatePanel.setForeground(yellowColor);
        JLabel edateLabel = new JLabel(" Skip Edates After:");
        edateLabel.setBackground(greenColor);
        edateLabel.setForeground(yellowColor);
        edatejtf = new JTextField(userEdate);
        edatejtf.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(edatejtf);
            }
        });
        edatePanel.add(edateLabel);
        edatePanel.add(edatejtf);

        // absence panel
        JLabel jl = new JLabel(" MINUTES ABSENT");
        jl.setToolTipText(" Minutes");
        jl.setBackground(greenColor);
        jl.setForeground(yellowColor);
        paMaxMinjtf = new JTextField(userMaxMin);
        // Minutes and instance limits are checked on focus change through this class's
        // FocusListener methods.
        paMaxMinjtf.addFocusListener(this);
        paMaxMinPanel = new JPanel(new GridLayout(1, 2));
        paMaxMinPanel.setBackground(greenColor);
        paMaxMinPanel.setForeground(yellowColor);
        
        JLabel instructionLabel = new JLabel(" DISTRICT/SCHOOL ALLOWS:");
		instructionLabel.setBackground(greenColor);
        instructionLabel.setForeground(yellowColor);
		
        JLabel jl2 = new JLabel(" INSTANCES OF ");
        jl2.setToolTipText(" Instances Allowed ");
        jl2.setBackground(greenColor);
        jl2.setForeground(yellowColor);
        paMaxDayjtf = new JTextField(userMaxDay);
        paMaxDayjtf.addFocusListener(this);
        paMaxDayPanel = new JPanel(new GridLayout(1, 4));
        paMaxDayPanel.setBackground(greenColor);
        paMaxDayPanel.setForeground(yellowColor);
        paMaxDayPanel.add(paMaxDayjtf);
        paMaxDayPanel.add(jl2);
        paMaxDayPanel.add(paMaxMinjtf);
        paMaxDayPanel.add(jl);
        
        JPanel tardyPanel = new JPanel(new GridLayout(1,1));
        tardyPanel.setBackground(greenColor);
        tardyPanel.setForeground(yellowColor);
        paTardyCheckBox = new JCheckBox(" Skip Tardies");
        // Tardies are skipped by default on every setup, whatever was chosen before.
        paTardyCheckBox.setSelected(true);
        paTardyCheckBox.setToolTipText("If checked, tardies will not be considered.");
        paTardyCheckBox.setBackground(greenColor);
        paTardyCheckBox.setForeground(yellowColor);
        tardyPanel.add(paTardyCheckBox);

        // ignore code panel
        paIgnoreCodesCheckBox = new JCheckBox(" Ignore Codes");
        paIgnoreCodesCheckBox.setBackground(greenColor);
        paIgnoreCodesCheckBox.setForeground(yellowColor);
        paIgnoreCodesjtf = new JTextField(comboTotalValue);
        // Only a non-blank saved code list, one that is neither empty nor a single space,
        // pre-checks Ignore Codes. A null comboTotalValue throws here, so the saved options must
        // set it.
        if(!(comboTotalValue.equals("") | comboTotalValue.equals(" ")))
        {
            paIgnoreCodesCheckBox.setSelected(true);
            paIgnoreCodesjtf.setText(comboTotalValue);
        }
        paIgnoreCodesjtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
            }

            public void mouseClicked(MouseEvent me) {
                paIgnoreCodesjtf_mouseClicked(me);
            }

            public void mouseEntered(MouseEvent me) {
            }

            public void mouseExited(MouseEvent me) {
            }

            public void mouseReleased(MouseEvent me) {
            }
        });
        paIgnoreCodesPanel = new JPanel(new GridLayout(1, 2));
        paIgnoreCodesPanel.setBackground(greenColor);
        paIgnoreCodesPanel.setForeground(yellowColor);
        paIgnoreCodesPanel.add(paIgnoreCodesCheckBox);
        paIgnoreCodesPanel.add(paIgnoreCodesjtf);

        //setup buttons
        paOKBtn = new JButton("OK");
        paOKBtn.setToolTipText("Build this report.");
        paOKBtn.setMnemonic('K');
        paOKBtn.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                paOKBtn_keyTyped(ke);
            }
        });
        paOKBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                paOKBtn_actionPerformed(ae);
            }
        });
        paCancelBtn = new JButton("Cancel");
        paCancelBtn.setToolTipText("Cancel this report and close this screen.");
        paCancelBtn.setMnemonic('C');
        paCancelBtn.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                paCancelBtn_keyTyped(ke);
            }
        });
        paCancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                paCancelBtn_actionPerformed(ae);
            }
        });
        paButtonPanel = new JPanel(new GridLayout(1, 2));
        paButtonPanel.add(paCancelBtn);
        paButtonPanel.add(paOKBtn);
        
        // The grid has 12 rows, one for each panel or label added below; adding a row means
        // raising this count.
        paMainPanel = new JPanel(new GridLayout(12, 1));
        paMainPanel.setBackground(greenColor);
        paMainPanel.setForeground(yellowColor);
        paMainPanel.add(districtPanel);
        paMainPanel.add(schoolPanel);
        paMainPanel.add(paYearPanel);
        paMainPanel.add(paByGradePanel);
        paMainPanel.add(paByHRPanel);
        paMainPanel.add(paBeginDatePanel);
        paMainPanel.add(edatePanel);
        paMainPanel.add(instructionLabel);
        paMainPanel.add(paMaxDayPanel);
        paMainPanel.add(tardyPanel);
        paMainPanel.add(paIgnoreCodesPanel);
        paMainPanel.add(paButtonPanel);

        // build display 
        paDialog = new JDialog();
        // The dialog is kept on top so it stays in front of the dummy report window opened below.
        paDialog.setAlwaysOnTop(true);
        paDialog.setTitle("Perfect Attendance Setup   "+this.VERSION+" QX/ZV");
        paDialog.setSize(420, 325);
        int height = 325;
        int width = 420;
        paDialog.getContentPane().add(paMainPanel, "Center");
        // Puts the dialog at the bottom right of the screen, 60 pixels above the bottom edge so it
        // sits clear of a taskbar. The width and height must stay equal to the size set above.
        paDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 60));
        paDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                paDialog_windowClosing(we);
            }
        });
        if(dummy)
        {
            dummySubTitle = am.getTime() + "    FROM:    TO:    FROM:   TO:            atPerfAtndRpt";
            dummyTitle = "Perfect Attendance Report  "+this.VERSION+" QX/ZV";
            dummyHeaders = new Vector(1,1);
            dummyHeaders.addElement("DISTRICT");
            dummyHeaders.addElement("SCHOOL");
            dummyHeaders.addElement("NAME");
            dummyHeaders.addElement("SID");
            dummyHeaders.addElement("GRADE");
            dummyHeaders.addElement("HOMEROOM");
            
            dummyRowData = new Vector(1,1);
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            
            // The same empty row object is added six times, so all six rows share one vector;
            // changing one changes them all.
            dummyRowDataV = new Vector(1,1);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            
            dumDial = am.showEmptyReport(dummyTitle,dummySubTitle,am.getDate(),dummyHeaders,dummyRowDataV,"atPerfAtndRpt");
            TableColumn columnA = null;
        }
        // The dialog is shown last, after the dummy report, so it opens in front of it.
        paDialog.setVisible(true);
  }
}
