package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.stButton;

/**
 * The widget allows a user to quickly load immunization data to a class.
 */
public class heImmunizationLoader extends JFrame {
    //sets the screen height and width
    private int screenHeight = (int) tk.getScreenSize().getHeight();
    private int screenWidth = (int) tk.getScreenSize().getWidth();
    //grade levels the students are built from
    private Vector GRADEVECTOR;
    //variable used to construct SEE information
    private Vector DATAVECTOR;
    //variable used to DateChooser pop up widget
    private Vector DATEVECTOR;
    //variable used to update or insert new immunization information
    //based on what rows the user selected in the SEE pop up window
    private Vector UPDATEINSERTVECTOR = new Vector();
    //comma separated list of the grade levels used to build students
    private String SELECTEDGRADES = "";
    //date of birth lower bound and due date start, both based on the first day of school
    private Date DOBFROMDATE = new Date();
    private Date DATEDUEFROM = new Date();
    //variable used to order SEE information
    private String ORDERBY;
    //variable used to select individual teacher information 
    private String INDIVIDUAL;
    //holds the vaccines the user selected in the vaccine pop up window
    private Vector GLOBALVACCINEVECTOR = new Vector();
    //setup dialog box
    private JDialog SETUPBOX;
    //pop up window allowing users to choose a vaccine to update
    private JDialog VACCINEDIALOG;
    //connection to server
    private DataLink dLink = null;
    //result set of the last query
    private ResultSet rs;
    //set background color for panel and some dialog boxes
    private Color panelbg = new Color(102, 153, 153);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    //table holds potential vaccines that a student may need immunization injection for
    private JTable vaccineTable;
    //Combo box lets user start building a set of students with students in a particular
    private PAMSComboBox orderByPCB;
    //Combo box lets user narrow downs results from combo box above to just these individual
    private PAMSComboBox individualPCB;
    //label for combo box box above
    private JLabel individualLabel = new JLabel();
    //panel holds combo box, label and combo box used to select teacher of students
    private JPanel individualPanel = new JPanel();
    //change cursor from normal one to hour glass to denote app is busy
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    //change cursor from hour glass to normal
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    //variable to various panel buttons
    private stButton okayButton;
    //variable used to call masters database within this application
    private Master master;
    //holds info on what year, school and district the user is operating on
    private String YEAR;
    private String SCHOOL;
    private String DISTRICT;

    //***************************************************************************************************
    //Method replaces the individual label and combo box with the ones for the chosen order type
    //***************************************************************************************************
    public void resetScreenDisplay(String whichType) {

        //pass string denoting which order type the user has selected and building the matching combo box
        System.out.println(" In REsetScreenDisplay and whichType: " + whichType);
        // Each branch removes the old label and combo box before adding new ones, so the panel
        // never holds two combo boxes.
        if(whichType.equals("HOMEROOM")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Homeroom:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            // The combo box from the lookup replaces the one made on the line above, so only the
            // lookup result is shown.
            individualPCB = getHomeroom();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Homeroom Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("ADVISOR")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Advisor:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getAdvisor();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Advisor Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("PE")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" PE Teacher:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getPE();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This PE Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("ENGLISH")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" English Teacher:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getEnglish();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This English Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Homeroom:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getHomeroom();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Homeroom Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        // The setup dialog is shown again so the replaced combo box appears at once.
        SETUPBOX.repaint();
        SETUPBOX.setVisible(true);
    }

    //********************************************************************************************************
    //Method displays the date chooser and places the result in the text field
    //********************************************************************************************************
    public void showDate(JTextField datetxt) {

        //Declare variables
        String curDateStr = datetxt.getText();
        // The text is trimmed before it is handed to the date chooser as the starting value.
        if(curDateStr!=null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        String formDateStr = "";
        String finDateStr = "";
        //display GetADate pane for entering a date
        try {
        GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch(Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //assuming date entered by user was valid, return date to screen
        //bracketed by slashes
        if(newDateStr==null)
            newDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch(Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        // The formatted date is rebuilt with slashes before it goes back into the field.
        finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }

    //***************************************************************************************************
    //Listener for the individual combo box; does nothing
    //***************************************************************************************************
    void individualPCB_actionPerformed(ActionEvent ae) {
    }

    //***************************************************************************************************
    //Listener listens for user pressing Okay button
    //***************************************************************************************************
    void okayButton_actionPerformed(ActionEvent ae) {
        // Each press repeats the whole rebuild: read the inputs, build the statement, load
        // students, add health data, then redraw.
        if(ae.getSource()==okayButton) {
            grabVars();
            makeStatement();
            buildStuData();
            getHealthInfo();
            buildThis(false);
            return;
        }
    }

    //***************************************************************************************************
    //Listener listens for user pressing Okay button by pressing Enter
    //***************************************************************************************************
    void okayButton_keyTyped(KeyEvent ke) {
        // Same sequence as the Okay button click, so pressing a key on the button gives the same
        // result.
        if(ke.getSource()==okayButton) {
            grabVars();
            makeStatement();
            buildStuData();
            System.out.println("DATAVECTOR = "+DATAVECTOR);
            getHealthInfo();
            System.out.println("DATAVECTOR = "+DATAVECTOR);
            buildThis(false);
            return;
        }
    }

    //***************************************************************************************************
    //Listener listens for user choosing how to order SEE information
    //***************************************************************************************************
    void orderByPCB_actionPerformed(ActionEvent ae) {
        if(ae.getSource()==orderByPCB) {
            // The chosen order type also decides which teacher list is shown in the individual
            // panel.
            ORDERBY = orderByPCB.getSelectedItem().toString().trim();
            System.out.println("in orderbyactinperformed and orderby = "+ORDERBY);
            resetScreenDisplay(ORDERBY);
        }
    }

    //*************************************************************************************
    //Set the default dates, ordering and selection variables
    //*************************************************************************************
    private void setDateAndOtherVars() {
        // If no calendar row is found this is null and the getYear call below throws, so setup
        // depends on a type 10 calendar row existing for the year.
        Date schoolStart = getFirstDayOfSchool(YEAR,SCHOOL);
        Date testDate = new Date();
        // testDate is the same object as schoolStart, so the setYear below also moves schoolStart;
        // DOBFROMDATE and DATEDUEFROM are fetched separately so the due date keeps the real start
        // year.
        testDate = schoolStart;
        // Date.getYear counts from 1900, so subtracting 18 keeps that base; a school start in year
        // 124 gives a DOB lower bound in year 106, eighteen years earlier.
        int year = testDate.getYear() - 18;
        DOBFROMDATE = testDate;
        DOBFROMDATE.setYear(year);
        DATEDUEFROM = getFirstDayOfSchool(YEAR,SCHOOL);
        ORDERBY = "HOMEROOM";
        INDIVIDUAL = "ALL";
        DATEVECTOR = new Vector();
    }

    //*************************************************************************************
    //method gets the first day school opens for student to help set the duedate for an immunization injection
    //*************************************************************************************
    private Date getFirstDayOfSchool (String year, String school) {
        Date returnDate = null;
        // Rows are ordered by clschool so that the first row decides the start date; first() takes
        // only that row and ignores any other matching rows.
        String query = "Select clstart from calendar where cltype like '10' and clyear like '"+year+"' and cldistrict = '"+DISTRICT+"' and "+
        "((clschool is null) or (clschool = '"+school+"') or (clschool = '')) order by clschool";
        System.out.println(query);
        try {
            // The connection is created lazily and then reused by every later query in this
            // window.
            if(dLink==null)
                dLink = new DataLink(master);
            rs = dLink.executeQuery(query,true);
            // first() moves to the leading row and returns false on an empty result, so a missing
            // calendar only prints a message and the method returns null.
            if(rs.first()) {
                returnDate = rs.getDate("clstart");
            }
            else {
                String message = "Could not find school start date for year "+year+" where calendar type is 10\n"+
                    " for school "+school+" calendar then default calendar "+
                    "(school is blank). Quit application and notify database administrator.";
                System.out.println(message);
            }
            // Closed on both branches so the shared rs field does not keep an open cursor into the
            // next query.
            rs.close();
        }
        catch (Exception e) {
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            System.out.println(message);
        }
        return returnDate;
    }

    //*************************************************************************************
    //Fill the list of grade levels and build the comma separated selected grades string
    //*************************************************************************************
    private void fillGradeVector() {
        GRADEVECTOR = new Vector();
        // Grades -1 through 12 are always loaded, so every grade is selected by default.
        GRADEVECTOR.add("-1");
        GRADEVECTOR.add("0");
        GRADEVECTOR.add("1");
        GRADEVECTOR.add("2");
        GRADEVECTOR.add("3");
        GRADEVECTOR.add("4");
        GRADEVECTOR.add("5");
        GRADEVECTOR.add("6");
        GRADEVECTOR.add("7");
        GRADEVECTOR.add("8");
        GRADEVECTOR.add("9");
        GRADEVECTOR.add("10");
        GRADEVECTOR.add("11");
        GRADEVECTOR.add("12");
        //loop builds list of grade levels to be string bracketed by commas
        for(int i=0;i<GRADEVECTOR.size();i++) {
            // The last grade gets no trailing separator, so the string reads "-1, 0, 1, ... 12".
            if(i==GRADEVECTOR.size()-1) {
                // SELECTEDGRADES is appended to, never reset here, so a second call would repeat
                // the whole list.
                SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
            }
            else {
                SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
            }
        }
    }

    //*************************************************************************************
    //Let the user get a selection of vaccines
    //*************************************************************************************
    private void getVaccineSelection() {
        //loop trough table and pull back wanted information, skipping the first row
        GLOBALVACCINEVECTOR = new Vector();
        if(vaccineTable!=null && vaccineTable.getRowCount()>0) {
            for(int i=0;i<vaccineTable.getRowCount();i++) {
                // Row 0 is skipped, so a vaccine in the first row is never collected even when
                // checked.
                if(i!=0) {
                    String tempVaccine = "";
                    tempVaccine = makeString(vaccineTable.getValueAt(i,1).toString());
                    // Column 0 holds Boolean values, so toString gives "true" only for checked
                    // rows.
                    if(vaccineTable.getValueAt(i,0).toString().equalsIgnoreCase("true")) {
                        GLOBALVACCINEVECTOR.addElement(tempVaccine);
                    }
                }
            }
        }
        System.out.println(GLOBALVACCINEVECTOR);
        // The dialog is closed before the inserts run, so the user no longer sees it while the
        // records are written.
        if(VACCINEDIALOG!=null)
            VACCINEDIALOG.dispose();
        //insert immunization records for each selected student with the selected vaccines
        System.out.println("UPDATEINSERTVECTOR = "+UPDATEINSERTVECTOR);
        // Each entry of UPDATEINSERTVECTOR is a Vector describing one student; every checked
        // vaccine is inserted for every student in it.
        for(int k=0;k<UPDATEINSERTVECTOR.size();k++) {
            Vector stuVec = new Vector();
            stuVec = (Vector) UPDATEINSERTVECTOR.elementAt(k);
            System.out.println("stuVec = "+stuVec);
            insertImmunizationRecord(stuVec, GLOBALVACCINEVECTOR);
        }
        // The screen data is rebuilt after the inserts so the new immunization records appear
        // before the selection vectors are cleared.
        grabVars();
        makeStatement();
        buildStuData();
        getHealthInfo();
        buildThis(false);
        // The clears come after the rebuild so the next pop up starts with no leftover students,
        // vaccines or dates.
        clearUpdateInsertVector();
        clearVaccineType();
        clearChoiceTableDate();
        clearColumnUpdateVector();
        GLOBALVACCINEVECTOR = new Vector();
    }

    //*************************************************************************************
    //Create the dialog box which lets the user select vaccines
    //*************************************************************************************
    private void makeVaccinePopup() {
        //delete vaccine table popup window if it's already open
        if (VACCINEDIALOG!=null)
            VACCINEDIALOG.dispose();
        //set cursor as hour glass
        setCursor(waitCur);
        //get the vector of vaccines to show
        Vector VACCINEVECTOR = new Vector();
        GLOBALVACCINEVECTOR = new Vector();
        VACCINEVECTOR = getVaccineVec();
        Vector VACCINEHEADERVECTOR = new Vector();
        VACCINEHEADERVECTOR.add("S");
        VACCINEHEADERVECTOR.add("VACCINES");
        // The model is built from VACCINEVECTOR, so each row must hold the check value first and
        // the vaccine name second.
        DefaultTableModel vaccineModel = new DefaultTableModel(VACCINEVECTOR, VACCINEHEADERVECTOR) {
            public boolean isCellEditable(int row, int column) {
                // Both columns can be edited, so the vaccine name in column 1 can be changed
                // before it is read back.
                if (column==0)
                    return true;
                else if (column==1)
                    return true;
                else
                    return false;
            }
            // Returning Boolean for column 0 makes the table draw that column as check boxes.
            public Class getColumnClass(int column) {
                if(column==0) {
                    return Boolean.class;
                }
                else
                    return super.getColumnClass(column);
            }
        };
        Vector VACCWIDTHS = new Vector();
        VACCWIDTHS.add("21");
        VACCWIDTHS.add("150");
        Vector VACCTIPS = new Vector();
        VACCTIPS.add("Select");
        VACCTIPS.add("Vaccine type");
        Color VACCCOLORS[] = {white,lgtyellow};
        Dimension VACCINEDIALOGSIZE = new Dimension(90,200);
        // The sorter wraps the model, so getValueAt on vaccineTable uses view order, which is the
        // order getVaccineSelection reads.
        TableSorter vaccineSorter = new TableSorter(vaccineModel);
        vaccineTable = new JTable(vaccineSorter);
        setColumns(vaccineTable,VACCINEHEADERVECTOR,VACCTIPS,VACCWIDTHS,VACCCOLORS);
        vaccineTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        vaccineTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                vaccineTable_mousePressed(me);
            }
        });
        JPanel vaccinePanel = new JPanel(new GridLayout(1,1));
        vaccinePanel.setBackground(panelbg);
        vaccinePanel.add(new JScrollPane(vaccineTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
        JButton cancelVaccineButton = new JButton("Cancel");
        cancelVaccineButton.setToolTipText("Cancel");
        cancelVaccineButton.setMnemonic('C');
        cancelVaccineButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                if (VACCINEDIALOG!=null)
                    VACCINEDIALOG.dispose();
            }
        });
        cancelVaccineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (VACCINEDIALOG!=null)
                    VACCINEDIALOG.dispose();
            }
        });
        JButton selectVaccineButton = new JButton("Select");
        selectVaccineButton.setToolTipText("Select");
        selectVaccineButton.setMnemonic('S');
        // A key typed on the Select button runs the selection just like a click, so both paths
        // insert records.
        selectVaccineButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                getVaccineSelection();
            }
        });
        selectVaccineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                getVaccineSelection();
            }
        });
        JPanel buttonVaccinePanel = new JPanel(new GridLayout(1,2));
        buttonVaccinePanel.setBackground(panelbg);
        buttonVaccinePanel.setForeground(lgtyellow);
        buttonVaccinePanel.add(selectVaccineButton);
        buttonVaccinePanel.add(cancelVaccineButton);
        VACCINEDIALOG = new JDialog();
        VACCINEDIALOG.getContentPane().setBackground(panelbg);
        VACCINEDIALOG.getContentPane().add(vaccinePanel, BorderLayout.CENTER);
        VACCINEDIALOG.getContentPane().add(buttonVaccinePanel, BorderLayout.SOUTH);
        VACCINEDIALOG.setSize(180,250);
        VACCINEDIALOG.setTitle("SELECT:");
        // Placed by screen size, not relative to this frame, half way across and a third of the
        // way down.
        VACCINEDIALOG.setLocation(screenWidth/2,screenHeight/3);
        VACCINEDIALOG.setVisible(true);
        // The hour glass set at the start is cleared only after the dialog is shown.
        setCursor(defCur);
    }
}
