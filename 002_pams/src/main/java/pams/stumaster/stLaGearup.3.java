package pams.stumaster;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.miscSchoolList;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Frame for the LaGearup extract. setup() builds a dialog that collects the year, district,
 * school, grade range, date range, data type and output file. It remembers these between runs in
 * txt/stLaGearupsetup.txt, then calls startprocessing().
 */
public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {
    JDialog setupDial;
    JDialog setupDial2;
    JCheckBox springCB;
    JCheckBox fallCB;
    JCheckBox summerCB;
    showDialog myDialog;
    String schoolListS;
    String userYearS;
    String origDistrictNumberS;
    String userDistS;
    String schoolNumberS;
    String datatype;
    String exportDirectoryS;
    JTextField setupschT;
    String dateFrom;
    String dateTo;
    String listName;
    String gradeTO;
    String gradeFROM;
    Master master;
    JCheckBox inclAnnPerfRptCB;
    boolean crsreaderrdispBool;
    boolean crsallreaderrdispBool;
    boolean switchesreadBool;
    boolean criticalErrorBool;
    boolean schedprdreadBool;
    JComboBox schoolYearCB;
    JComboBox districtCB;
    Color yellowColor;
    Color panelbg;

    /**
     * This method opens the screen for the user to set up the extract
     * @exception Displays error dialog if a problem is encountered opening the
     * Setup Screen
     */
    void setup() throws IOException {
        try {
            crsreaderrdispBool = false;
            crsallreaderrdispBool = false;
            switchesreadBool = false;
            criticalErrorBool = false;
            schedprdreadBool = false;
            //  Make setup dialog
            try {
                // Dispose of any dialog left from an earlier call so that only one setup box is
                // open.
                if (setupDial != null) {
                    setupDial.setVisible(false);
                    setupDial.dispose();
                    setupDial = null;
                }
            } catch (Exception remo) {
                remo.printStackTrace();
            }
            // The dialog is modeless (false), so the main frame stays usable while it is open.
            setupDial = new JDialog(this, "Setup Box  " + getVersion(), false);
            setupDial.setBackground(panelbg);
            JLabel blanklab = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Nine rows, one for each panel added to tempCon near the end of this method, in
            // display order.
            tempCon.setLayout(new GridLayout(9, 1));
            setupDial.setBackground(panelbg);
            District();
            Site();
            JPanel panel1 = new JPanel();
            panel1.setBackground(panelbg);
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);
            JPanel panel89 = new JPanel(new GridLayout(1, 4));
            panel89.setBackground(panelbg);
            JPanel annualPanel = new JPanel(new GridLayout(1, 1));
            annualPanel.setBackground(panelbg);
            // SetupBoxes creates schoolYearCB and districtCB; it must run before the listeners and
            // panels below use them.
            SetupBoxes(userYearS, userDistS);
            /*
            *Year
            */
            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel88.add(yeare);
            panel88.add(schoolYearCB);
            // When the year changes, the combos are refreshed. This call differs from the district
            // listener only in the third argument (true here, false there).
            schoolYearCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        String tyrS = schoolYearCB.getSelectedItem().toString();
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        // Refresh combos
                        refreshcombos(tyrS, origDistrictNumberS, true, true);
                    } catch (Exception schoolYearCBActionerr) {
                        System.out.println("exception schoolYearCBActionerr is:  " + schoolYearCBActionerr);
                        schoolYearCBActionerr.printStackTrace();
                    }
                }
            });
            /*
            *District
            */
            districtCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        //  User has selected a different district
                        String tyrS = schoolYearCB.getSelectedItem().toString();
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        // Refresh combos
                        refreshcombos(tyrS, origDistrictNumberS, false, true);
                    } catch (Exception districtCBActionerr) {
                        System.out.println("exception districtCBActionerr is:  " + districtCBActionerr);
                        districtCBActionerr.printStackTrace();
                    }
                }
            });
            /*
            *School
            */
            setupschT = new JTextField();
            String setupschtipS = "<html><body>SCHOOL:<br><br> Click to select your school number.<br><br></body></html>";
            setupschT.setToolTipText(setupschtipS);
            setupschT.setEditable(false);
            setupschT.setPreferredSize(new Dimension(100, 22));
            setupschT.setText(schoolNumberS);
            setupschT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    String tyrS = schoolYearCB.getSelectedItem().toString();
                    if (tyrS == null) {
                        tyrS = "";
                    }
                    tyrS = tyrS.trim();
                    String tdistS = districtCB.getSelectedItem().toString();
                    if (tdistS == null) {
                        tdistS = "";
                    }
                    tdistS = tdistS.trim();
                    // The school field cannot be edited by hand; its text is whatever the school
                    // list dialog returns.
                    miscSchoolList msl = new miscSchoolList(master, setupDial, tyrS, tdistS, false, false);
                    setupschT.setText(msl.getString());
                    try {
                        msl.dispose();
                        msl = null;
                    } catch (Exception closemsl) {
                        closemsl.printStackTrace();
                    }
                }
            });
            JLabel dis = new JLabel("DISTRICT:              ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            // Display combo boxes
            panel3.add(districtCB);
            JLabel school = new JLabel("SCHOOL:           ");
            school.setForeground(yellowColor);
            panel4.add(school);
            panel4.add(setupschT);
            /*
            *Grades
            */
            JLabel grad = new JLabel("INCLUDE GRADES:    ");
            grad.setForeground(yellowColor);
            panel2.add(grad);
            // The empty first entry lets a grade be blank. The defaults -1 through 12 cover the
            // full range unless the setup file overrides them.
            String[] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
            Choice gradeFrom = new Choice();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.select("-1");
            Choice gradeTo = new Choice();
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.select("12");
            gradeTo.setBackground(yellowColor);
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel("   THRU:   ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
            panel2.add(gradeTo);
            panel2.add(new Label("    "));
            /*
            *Date Range
            */
            PAMSLabel DateFromL = new PAMSLabel("DATE FROM:");
            DateFromL.setForeground(yellowColor);
            // Both date fields start at getDate(); when the setup file is read, its saved dates
            // replace these values.
            final JTextField DateFromTF = new JTextField(getDate().trim(), 8);
            String dateftipS = "<html><body>DATE FROM: <br><br> Enter the starting date for the attendance," + "<br>and discipline records to process." + "<br><br>Example, the SPRING report requests records" + "<br>for the first semester, so use the FALL`s" + "<br>starting date." + "<br><br></body></html>";
            DateFromTF.setToolTipText(dateftipS);
            DateFromTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    showDate(DateFromTF);
                }
            });
            DateFromTF.setBackground(yellowColor);
            PAMSLabel DateToL = new PAMSLabel(" TO:");
            DateToL.setForeground(yellowColor);
            final JTextField DateToTF = new JTextField(getDate().trim(), 8);
            String datettipS = "<html><body>DATE TO: <br><br> Enter the ending date for the attendance," + "<br>and discipline records to process." + "<br><br>Example, the SPRING report requests records" + "<br>for the first semester, so use the FALL`s" + "<br>ending date." + "<br><br></body></html>";
            DateToTF.setToolTipText(datettipS);
            DateToTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    showDate(DateToTF);
                }
            });
            DateToTF.setBackground(yellowColor);
            panel1.add(DateFromL);
            panel1.add(DateFromTF);
            panel1.add(DateToL);
            panel1.add(DateToTF);
            JLabel DataTypeL = new JLabel("DATA-TYPE:");
            DataTypeL.setForeground(yellowColor);
            fallCB = new JCheckBox("FALL", false);
            fallCB.setBackground(panelbg);
            fallCB.setForeground(yellowColor);
            springCB = new JCheckBox("SPRING", false);
            springCB.setBackground(panelbg);
            springCB.setForeground(yellowColor);
            summerCB = new JCheckBox("SUMMER", false);
            summerCB.setBackground(panelbg);
            summerCB.setForeground(yellowColor);
            panel89.add(DataTypeL);
            panel89.add(fallCB);
            panel89.add(springCB);
            panel89.add(summerCB);
            /*
            *Include Annual Performance Report (5-files) check box
            */
            inclAnnPerfRptCB = new JCheckBox("INCLUDE ANNUAL RPT FOR 8th/9th GRADERS", false);
            inclAnnPerfRptCB.setToolTipText("<html>Select to INCLUDE creation of 5 'Annual Performance<br>" + "Report' files for 8th and 9th graders.<br><br>Exports to your selected folder</end>");
            inclAnnPerfRptCB.setBackground(panelbg);
            inclAnnPerfRptCB.setForeground(yellowColor);
            annualPanel.add(inclAnnPerfRptCB);
            /*
            *Location for saved files
            */
            springCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    springCB_actionPerformed(ae);
                }
            });
            fallCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    fallCB_actionPerformed(ae);
                }
            });
            summerCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    summerCB_actionPerformed(ae);
                }
            });
            JLabel enter = new JLabel("LAGEARUP FILE LOCATION:   ");
            enter.setForeground(yellowColor);
            final JFileChooser fc = new JFileChooser();
            panel9.add(enter);
            final JTextField list = new JTextField(listName, 30);
            list.setBackground(yellowColor);
            list.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        fc.setDialogTitle("Export LaGearup Data TO:");
                        // Preselect the last file name so the chooser opens where the previous
                        // export went.
                        fc.setSelectedFile(new File(listName));
                    } catch (Exception setsavename) {
                        System.out.println("exception setsavename is:  " + setsavename.toString());
                    }
                    // showSaveDialog blocks until the user closes it; only an approved choice
                    // changes exportDirectoryS or the field.
                    int returnVal = fc.showSaveDialog(stLaGearup.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name" + file.getAbsolutePath());
                        exportDirectoryS = "";
                        try {
                            //  Get the path, since we will want to use this to export other files
                            exportDirectoryS = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - file.getName().length());
                        } catch (Exception getpath) {
                            getpath.printStackTrace();
                        }
                        list.setText(file.getAbsolutePath());
                    }
                }
            });
            panel9.add(list);
            panel9.add(new JLabel("                      "));
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            /*
            *File setup
            */
            try {
                // The setup file is read line by line in the same order the Ok handler writes it.
                // The lines are: original district, district, original school list, school list,
                // year, date from, date to, data type, file name, grade to, grade from. The first
                // five are read only to move past them; the year, district and school shown come
                // from SetupBoxes, not from this file. If this order changes, the writer at the Ok
                // handler must change with it.
                DataInputStream in = new DataInputStream(new FileInputStream("txt/stLaGearupsetup.txt"));
                // Read the original district number by the use
                String tmpS = in.readLine();
                // Read the district number
                tmpS = in.readLine();
                // Read the original list of schools chosen for extract
                tmpS = in.readLine();
                // Read the list of schools chosen for extract
                tmpS = in.readLine();
                // Read the school year
                tmpS = in.readLine();
                dateFrom = in.readLine();
                DateFromTF.setText(dateFrom);
                dateTo = in.readLine();
                DateToTF.setText(dateTo);
                datatype = in.readLine();
                // If the file ends early, readLine returns null and equals throws here. The outer
                // catch then skips the remaining fields, so the file name and grades keep their
                // defaults.
                if (datatype.equals("FALL")) {
                    fallCB.setSelected(true);
                    springCB.setSelected(false);
                    summerCB.setSelected(false);
                } else if (datatype.equals("SPRING")) {
                    fallCB.setSelected(false);
                    springCB.setSelected(true);
                    summerCB.setSelected(false);
                } else if (datatype.equals("SUMMER")) {
                    fallCB.setSelected(false);
                    springCB.setSelected(false);
                    summerCB.setSelected(true);
                } else {
                    fallCB.setSelected(false);
                    springCB.setSelected(false);
                    summerCB.setSelected(false);
                }
                // Name that the user selected for extract files.
                listName = in.readLine();
                list.setText(listName);
                try {
                    // Try to get the path, so we can use it to export other files
                    String separatorS = "/";
                    String tmpfileS = listName;
                    // This will work for windows
                    if (listName.contains("\\")) {
                        separatorS = "\\";
                    }
                    // This trims characters from the end until the path ends with the separator.
                    // For example, "C:\\out\\lag.txt" becomes "C:\\out\\". If the name has no
                    // separator, the string shrinks to empty and substring throws. The catch then
                    // leaves exportDirectoryS unchanged.
                    while (!tmpfileS.endsWith(separatorS)) {
                        tmpfileS = tmpfileS.substring(0, tmpfileS.length() - 1);
                    }
                    exportDirectoryS = tmpfileS;
                } catch (Exception getdir) {
                    getdir.printStackTrace();
                }
                // Grade TO comes before grade FROM here because the writer stores them in that
                // order.
                gradeTO = in.readLine();
                gradeTo.select(gradeTO);
                gradeFROM = in.readLine();
                gradeFrom.select(gradeFROM);
                in.close();
            } catch (Exception ie) {
                System.out.println("LaGearup setup file doesnot exist");
            }
            stButton okay = new stButton("Ok");
            stButton cancel = new stButton("Cancel");
            okay.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //  Reset this flag, as this is a fresh start
                    criticalErrorBool = false;
                    //  Get user's name for the LaGearup file
                    listName = list.getText().trim();
                    //  User must choose a location and name for the LaGearup files.
                    if (listName.equals("")) {
                        JOptionPane.showMessageDialog(stLaGearup.this, "You must choose a file location and name", "Alter", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    userYearS = schoolYearCB.getSelectedItem().toString();
                    if (userYearS == null) {
                        userYearS = "";
                    }
                    userYearS = userYearS.trim();
                    userDistS = districtCB.getSelectedItem().toString();
                    if (userDistS == null) {
                        userDistS = "";
                    }
                    userDistS = userDistS.trim();
                    schoolListS = setupschT.getText();
                    if (schoolListS == null) {
                        schoolListS = "";
                    }
                    schoolListS = schoolListS.trim();
                    // Year, district and school are all required; returning keeps the dialog open
                    // and writes nothing to the setup file.
                    if (userYearS.equals("") ||
                            userDistS.equals("") ||
                            schoolListS.equals("")) {
                        myDialog = new showDialog(getContentPane(), "You must select a year, district, and school", true);
                        return;
                    }
                    // Formatting happens after validation, so the empty check above runs on the
                    // raw field text.
                    schoolListS = StringUtil.formatCSV(schoolListS);
                    // Grade range to process
                    gradeTO = gradeTo.getSelectedItem().toString();
                    gradeFROM = gradeFrom.getSelectedItem().toString();
                    dateFrom = DateFromTF.getText().trim();
                    dateTo = DateToTF.getText().trim();
                    // datatype changes only when exactly one box is ticked, or when none is ticked
                    // (empty string). With two or three boxes ticked, it keeps whatever value it
                    // had before, such as the one read from the file.
                    if ((springCB.isSelected()) &&
                            (fallCB.isSelected() == false) &&
                            (summerCB.isSelected() == false)) {
                        datatype = "SPRING";
                    }
                    if ((fallCB.isSelected()) &&
                            (springCB.isSelected() == false) &&
                            (summerCB.isSelected() == false)) {
                        datatype = "FALL";
                    }
                    if ((fallCB.isSelected() == false) &&
                            (springCB.isSelected() == false) &&
                            (summerCB.isSelected())) {
                        datatype = "SUMMER";
                    }
                    if ((fallCB.isSelected() == false) && (springCB.isSelected() == false) && (summerCB.isSelected() == false)) {
                        datatype = "";
                    }
                    try {
                        // Settings are saved before processing starts; if the write fails,
                        // processing still goes ahead with the values in memory.
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/stLaGearupsetup.txt"));
                        // The district and the school list are each written twice, so they fill
                        // both the "original" and the current slot that the reader expects.
                        out.writeBytes(userDistS + "\n" + userDistS + "\n");
                        out.writeBytes(schoolListS + "\n" + schoolListS + "\n" + userYearS + "\n");
                        out.writeBytes(dateFrom + "\n" + dateTo + "\n");
                        out.writeBytes(datatype + "\n" + listName + "\n");
                        out.writeBytes(gradeTO + "\n" + gradeFROM + "\n");
                        // Three trailing blank lines are written after the grades; the reader
                        // stops at grade FROM and never reads them.
                        out.writeBytes("\n" + "\n" + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("LaGearup setup file not created");
                    }
                    // setupDial is hidden before setupDial2 is touched. If setupDial2 is null, the
                    // exception is swallowed, and startprocessing below still runs.
                    try {
                        setupDial.setVisible(false);
                        setupDial = null;
                        setupDial2.setVisible(false);
                        setupDial2 = null;
                    } catch (Exception closesetupdial) {
                    }
                    startprocessing();
                }
            });
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setupDial2.setVisible(false);
                        setupDial2.dispose();
                        setupDial2 = null;
                    } catch (Exception closed2) {
                    }
                    try {
                        setupDial.setVisible(false);
                        setupDial.dispose();
                        setupDial = null;
                    } catch (Exception closesetupdial) {
                    }
                }
            });
            southPanel.add(okay);
            southPanel.add(cancel);
            tempCon.add(panel88);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(panel1);
            tempCon.add(panel89);
            tempCon.add(annualPanel);
            tempCon.add(panel9);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // Fixed position and size sized for the nine rows above.
            setupDial.setBounds(435, 150, 360, 435);
            setupDial.setVisible(true);
        } catch (Exception setupEx) {
            //  Log error
            System.out.println("in 'PhotoDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            setupEx.printStackTrace();
            // Any failure while building the dialog ends up here and is shown to the user instead
            // of being thrown to the caller.
            myDialog = new showDialog(getContentPane(), "Unable to show the photo screen. \n 23Error: " + setupEx, true);
        }
    }
}
