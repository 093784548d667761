/*
 * Presents a Swing window where the user picks a year, district, school, letter form type and
 * student, lists that student's stored health-letter records of the chosen type, and opens the
 * matching form window for a new or selected record. The constructor checks permissions, creates
 * the health-letter table, loads the year, district and school lists, and then builds the widgets
 * from those lists. Year, district and school changes cascade. A year change reloads districts and
 * schools, and a district change reloads schools. Each clears the student and ends in
 * showStudentForms, which calls createformvector and then createScreensTable to rebuild the record
 * table. The setDistBool and setSchBool flags make the combo handlers ignore item events fired
 * while a combo is being refilled. OK maps selectedTypeS to one form window class, disposing the
 * previous window of that type first.
 */
package pams.health;

import PamsCoreLib.misc.miscCreateHealthLetterDbase;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscHealLettersDBaseProcessing;
import PamsCoreLib.misc.miscReadStuRecord;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scStuFindBox;
import pams.sched.scUtility;

/**
 * Frame whose string fields hold the current selection shared by all handlers. Each form-window
 * field holds at most one open window of its letter type.
 */
public class heLetters extends JFrame {
    JFileChooser chooser;
    Master master;
    scUtility scu=new scUtility();
    /**
     * One field per letter form type. okButtonActionPerformed hides and disposes the window
     * already in the field for the selected type before it creates a new one there.
     */
    heHearingLetterOpt1Refferal1 hlo1r1;
    heHearingLetterOpt1Refferal2 hlo1r2;
    heVisionLetterOpt1Refferal1 vlo1r1;
    heVisionReferralForm vrf;
    heAccidentIncidentReport accidentreport;
    heImmunizationRequirementsReport irr;
    heHearingLetterOpt2Referral1 hlo2r1;
    heStudentHealthReferral shr;
    heEmergencyPlan ep;
    heImmunizationLetterOpt1Ref2 ilo1r2;
    
    /**
     * Source vectors for the combo boxes built in initComponents. The combos use these vectors as
     * their model data, so later handlers refill the combos item by item instead of swapping the
     * vectors.
     */
    Vector districtsV=new Vector(1,1);
    Vector yearsV=new Vector(1,1);
    /**
     * Holds school number strings taken from index 1 of each sponsor school row, filtered by
     * origSchoolS.
     */
    Vector schoolsV=new Vector(1,1);
    /**
     * Current selection, which the handlers store trimmed with null replaced by an empty string;
     * it is passed to the sponsor reads and to every form window.
     */
    String schoolYearS="";
    String schoolDistrictS="";
    String schoolNumberS="";
    /**
     * Year read at startup; the year list for yearCombo is built from it.
     */
    String saveYrS="";
    String asofdateS="";
    String PermitS="";
    /**
     * School and district in force when the window opened. An origSchoolS of "700" lists every
     * sponsor school and leaves the district and school combos enabled; any other value lists only
     * that school and disables both combos.
     */
    String origSchoolS="";
    String origDistrictS="";
    String PATH="txt/heLettersSetup.txt";
    String objcodesinlistS="";
    String outfileS="";
    /**
     * Short code of the chosen form type, used as the letter-type filter in createformvector and
     * as the dispatch key in okButtonActionPerformed. The default "EP" matches "Emergency Plan",
     * which the combo model selects first because it is the first array entry.
     */
    String selectedTypeS="EP";
    
    
    /**
     * Screen size, read once in the constructor and used only to center the frame.
     */
    int screenWidth=0;
    int screenHeight=0;
    
    /**
     * Sorter wrapping the record table's model, replaced on every createScreensTable call. Its
     * editing flag is set by the header checkbox and cleared by a header mouse press.
     */
    TableSorter mainTblSorter;
    JCheckBox mainTblSelCBox=new JCheckBox();
    Color panelbg=new Color(102, 153, 153);
    Color yellowColor=new Color(250,251,206);
    Color greenColor=new Color(204,255,204);
    Color ltBlueC=new Color(200,250,250);
    
    /**
     * Set true just before removeAllItems on the district or school combo. The item event raised
     * by the refill then returns early from the matching handler and clears the flag, so one
     * refill does not start a second reload.
     */
    boolean setDistBool=false;
    boolean setSchBool=false;
    
    /**
     * Only a true pk on the master runs the permission check through secadd; otherwise the user
     * gets "RW". Every failure below is caught and reported in a dialog. The constructor never
     * calls setVisible(true) on the frame, so showing it is left to the caller.
     */
    public heLetters(Master masterIn){
        try{
            master=masterIn;
            schoolDistrictS=masterIn.getDistrict();
            schoolNumberS=masterIn.getSchool();
            
            // master PERMISSONS
            if (masterIn.pk.equalsIgnoreCase("Y")) {
               // secadd supplies the permission type and replaces the district and school taken
               // from the master with its own values.
               secadd  thisAdd = new secadd(masterIn, "Health", "Health Letters");
               PermitS = thisAdd.passType;
               schoolDistrictS=thisAdd.schoolDistrictS;
               schoolNumberS=thisAdd.schoolNumberS;

               // "NA" shows a small denial dialog and returns before any lists are loaded or
               // initComponents runs, leaving the frame without components.
               if (PermitS.equals("NA")) { // NO access - Cancel
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));                  
                      tempCon.setBackground(panelbg);
                      JLabel WarningMessage = new JLabel("Permission Denied."   );
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);
                    return;
               }
                    
            }
            else PermitS = "RW";
            
            // Ensures the health-letter table exists on the master connection; a failure is only
            // logged and construction goes on.
            try{
                miscCreateHealthLetterDbase  dbase=new miscCreateHealthLetterDbase();
                dbase.createHealthLetterDBase(master.getConnection());
            } catch(Exception createlettersdbase){
                createlettersdbase.printStackTrace();
                System.out.println("in heLetters.java, exception createlettersdbase is:  "+createlettersdbase.toString());
            }
            
            try{
                // The current school year string; a null result is turned into an empty string
                // just below.
                GetCurrYear cy=new GetCurrYear();		// current school year
                schoolYearS=cy.getDate();
                cy=null;
            } catch(Exception getdists){
                getdists.printStackTrace();
                System.out.println("exception getdists is:  "+getdists.toString());
            }

            if (schoolYearS==null) schoolYearS="";
            schoolYearS=schoolYearS.trim();
            // The trimmed startup year is kept separately because schoolYearS later follows the
            // year combo.
            saveYrS=schoolYearS;

            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS=schoolNumberS.trim();

            // Captured after trimming so that the later comparisons against "700" are not affected
            // by padding.
            origDistrictS=schoolDistrictS;
            origSchoolS=schoolNumberS;

            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            try{
                miscGetSponsorDistrictNumbers gd = new miscGetSponsorDistrictNumbers();
                // If the read throws, districtsV keeps its initial empty vector and the district
                // combo starts empty.
                districtsV = gd.readSponsorDistrictNumbers(master.getConnection(), schoolYearS, true);
            } catch(Exception getdists){
                getdists.printStackTrace();
                System.out.println("exception getdists is:  "+getdists.toString());
            }

            try{
                miscCreateYearVector yr=new miscCreateYearVector();
                // Builds the year list from the saved year; a null result becomes an empty vector,
                // so initComponents always gets a non-null list.
                yearsV=yr.getYears(saveYrS,2,6);
                if (yearsV==null) yearsV=new Vector(1,1);
            } catch(Exception getyears){
                getyears.printStackTrace();
                System.out.println("exception getyears is:  "+getyears.toString());
            }

            try{
                miscGetSponsorSchools gs=new miscGetSponsorSchools();
                // Each element of the result is itself a Vector whose element 1 is the school
                // number; rows come ordered by district and then school.
                Vector tmpschoolsV=gs.readSponsorSchoolNumbers(master.getConnection(), schoolYearS, schoolDistrictS, "order by spdistrict,spschool");
                if (tmpschoolsV==null) tmpschoolsV=new Vector(1,1);
                if (tmpschoolsV.size()>0){
                    for (int sI=0;sI<tmpschoolsV.size();sI++){
                        Vector tV=(Vector)tmpschoolsV.elementAt(sI);
                        String schnumS=tV.elementAt(1).toString();
                        tV=null;
                        if (schnumS==null) schnumS="";
                        schnumS=schnumS.trim();
                        // Example: with origSchoolS "012" and sponsor schools 010, 012 and 015,
                        // only "012" is added. With "700", all three are added.
                        if (origSchoolS.equals("700")){
                            schoolsV.addElement(schnumS);
                            continue;
                        }
                        if (!origSchoolS.equals("700")){
                            if (schnumS.equals(origSchoolS)) schoolsV.addElement(schnumS);
                        }
                    }
                } else {
                    // No sponsor rows leaves schoolsV empty, so the school combo starts with
                    // nothing to choose, and the user is told why.
                    new showDialog(getContentPane(),
                    "No sponsor records found for:\n\n" +
                    "Year:  "+schoolYearS+"\n"+
                    "District:  "+schoolDistrictS+"\n\n" +
                    "Unable to prime the school input box",true);
                }
            } catch(Exception getschools){
                getschools.printStackTrace();
                System.out.println("exception getschools is:  "+getschools.toString());
                new showDialog(getContentPane(),
                "Problem reading the sponsor records.\n\n"+
                "Unable to prime the school input box.\n\n" +
                "ERROR:\n\n"+
                getschools.toString(),true);
            }
            
            // Closing through the title bar runs the same steps as QUIT, since initComponents sets
            // DO_NOTHING_ON_CLOSE and this listener is the only close path.
            addWindowListener(new WindowAdapter() { 
                public void windowClosing(WindowEvent e) {
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });
            
            // Must run after the vectors above are loaded, because the year, district and school
            // combos are built directly from them.
            initComponents();
            // Centers the frame. Window.setMinimumSize enlarges the frame to 415x545, so on a
            // 1920x1080 screen x = 960 - 207 = 753 and y = 540 - 272 = 268.
            setLocation((screenWidth/2)-(getWidth()/2), (screenHeight/2)-(getHeight()/2));

            // Users tied to one school cannot switch district or school; the combos still show the
            // values chosen above.
            if (!origSchoolS.equals("700")){
                districtCombo.setEnabled(false);
                schoolCombo.setEnabled(false);
            }
            
        } catch(Exception consterr){
            consterr.printStackTrace();
            System.out.println("exception consterr is:  "+consterr.toString());
            new showDialog(getContentPane(),
            "Problem constructing the health letters program.\n\n"+
            "ERROR:\n\n"+
            consterr.toString(),true);
        }
    }

    /**
     * Creates and wires the widgets and lays them out on a fixed 410x520 panel. The record table
     * here is only a placeholder that createScreensTable replaces each time the student, year,
     * district, school or type changes.
     */
    private void initComponents(){
        mainPanel = new JPanel();
        yearLabel = new JLabel();
        districtLabel = new JLabel();
        schoolLabel = new JLabel();
        formTypeLabel = new JLabel();
        yearCombo = new JComboBox(yearsV);
        districtCombo = new JComboBox(districtsV);
        schoolCombo = new JComboBox(schoolsV);
        formTypeCombo = new JComboBox();
        studentLabel = new JLabel();
        sidnoTF = new JTextField();
        stunameTF = new JTextField();
        activeOnlyCB = new JCheckBox();
        jLabel1 = new JLabel();
        okButton = new JButton();
        quitButton = new JButton();
        stuFormTblPanel = new JPanel();
        stuFormTypeSPane = new JScrollPane();
        stuFormTypeTable = new JTable();

        // The close button does nothing by itself; the window listener added in the constructor
        // handles closing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("HEALTH LETTERS            heLetters.java  "+getVersion());
        setBackground(new Color(102, 153, 153));
        setMinimumSize(new Dimension(415, 545));
        getContentPane().setLayout(new AbsoluteLayout());

        mainPanel.setBackground(new Color(102, 153, 153));
        mainPanel.setMaximumSize(new Dimension(0, 0));
        yearLabel.setText("Year");
        districtLabel.setText("District");
        schoolLabel.setText("School");
        formTypeLabel.setText("Form Type");
        // On this non-editable combo, the current year is selected only if the year list contains
        // it.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setMaximumSize(new Dimension(60, 24));
        yearCombo.setMinimumSize(new Dimension(22, 24));
        yearCombo.setPreferredSize(new Dimension(60, 24));
        yearCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt){
                yearComboItemStateChanged(evt);
            }
        });
        yearCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
                yearComboActionPerformed(evt);
            }
        });

        // District and school combos are editable, so setSelectedItem keeps a value even when it
        // is not in the list, and typed values reach the handlers.
        districtCombo.setEditable(true);
        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMaximumSize(new Dimension(60, 24));
        districtCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt){
                districtComboItemStateChanged(evt);
            }
        });
        districtCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
                districtComboActionPerformed(evt);
            }
        });
        districtCombo.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt){
                districtComboPropertyChange(evt);
            }
        });
        schoolCombo.setEditable(true);
        schoolCombo.setSelectedItem(schoolNumberS);
        schoolCombo.setMaximumSize(new Dimension(60, 24));
        schoolCombo.setPreferredSize(new Dimension(22, 24));
        schoolCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt){
                schoolComboItemStateChanged(evt);
            }
        });
        // These labels must match the strings tested in formTypeComboItemStateChanged exactly. A
        // label with no match leaves selectedTypeS empty and triggers the invalid-type dialog.
        formTypeCombo.setModel(new DefaultComboBoxModel(new String[]{"Emergency Plan", "Hearing Letter Opt 1 - Referral 1", "Hearing Letter Opt 1 - Referral 2", "Hearing Letter Opt 2 - Referral 1", "Immunization Requirements Letter", "Immunization Letter Opt 1 - Referral 2", "School Accident/Incident Report","Student Health Referral", "Vision Letter Option 1 - Referral 1", "Vision Referral Form"}));
        formTypeCombo.setMaximumSize(new Dimension(100, 24));
        formTypeCombo.setMinimumSize(new Dimension(25, 24));
        formTypeCombo.setPreferredSize(new Dimension(60, 24));
        formTypeCombo.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent evt){
                formTypeComboItemStateChanged(evt);
            }
        });
        studentLabel.setText("Student");
        // The student fields cannot be typed into; a mouse press on either one opens the student
        // finder through getStudent.
        sidnoTF.setEditable(false);
        sidnoTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt){
                sidnoTFMousePressed(evt);
            }
        });
        stunameTF.setEditable(false);
        stunameTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt){
                stunameTFMousePressed(evt);
            }
        });
        activeOnlyCB.setBackground(new Color(102, 153, 153));
        activeOnlyCB.setSelected(true);
        activeOnlyCB.setText("Active Students Only");
        jLabel1.setText("Click  inside either box below to select a student");
        // Mnemonics 79 and 81 are the key codes for O and Q, matching the button labels.
        okButton.setMnemonic(79);
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
                okButtonActionPerformed(evt);
            }
        });
        quitButton.setMnemonic(81);
        quitButton.setText("QUIT");
        quitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt){
                quitButtonActionPerformed(evt);
            }
        });

        stuFormTblPanel.setLayout(new GridLayout(1, 0));

        // One empty row with four named columns. createScreensTable reads its headers from the
        // current table model, so these names carry into every rebuilt table, and column 3 (recno)
        // is what OK reads as the record number.
        stuFormTypeTable.setModel(new DefaultTableModel(new Object [][] {
                {null, null, null, null}
        }, new String [] {
            "Date", "Sch", "Type", "recno"
        }));
        stuFormTypeSPane.setViewportView(stuFormTypeTable);
        stuFormTblPanel.add(stuFormTypeSPane);

        // Generated group layout; labels are right-aligned in one column and their inputs are
        // left-aligned beside them.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addGap(33, 33, 33)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
        .addComponent(formTypeLabel)
        .addComponent(yearLabel)
        .addComponent(districtLabel)
        .addComponent(schoolLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(activeOnlyCB)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
        .addComponent(schoolCombo, GroupLayout.Alignment.LEADING, 0, -1, Short.MAX_VALUE)
        .addComponent(yearCombo, GroupLayout.Alignment.LEADING, 0, 71, Short.MAX_VALUE)
        .addComponent(districtCombo, GroupLayout.Alignment.LEADING, 0, -1, Short.MAX_VALUE))
        .addComponent(formTypeCombo, 0, 291, Short.MAX_VALUE))
        .addContainerGap())
        .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)
        .addGap(70, 70, 70))
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addGap(40, 40, 40)
        .addComponent(studentLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(sidnoTF, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(stunameTF, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
        .addContainerGap())
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(stuFormTblPanel, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
        .addContainerGap())
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addGap(140, 140, 140)
        .addComponent(okButton)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(quitButton)
        .addContainerGap(193, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(yearLabel)
        .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addGap(8, 8, 8)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(districtLabel)
        .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(schoolCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
        .addComponent(schoolLabel))
        .addGap(16, 16, 16)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(formTypeLabel)
        .addComponent(formTypeCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(activeOnlyCB, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jLabel1)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(sidnoTF, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
        .addComponent(studentLabel)
        .addComponent(stunameTF, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addComponent(stuFormTblPanel, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(okButton)
        .addComponent(quitButton))
        .addGap(20, 20, 20))
        );

        // The panel is pinned at the origin with a fixed 410x520 size inside the absolute layout.
        getContentPane().add(mainPanel, new AbsoluteConstraints(0, 0, 410, 520));
    }
    /**
     * Picks a student first and then lists that student's records, because showStudentForms
     * returns early while the student id field is empty.
     */
    private void sidnoTFMousePressed(MouseEvent evt) {
            getStudent();
            showStudentForms();
    }

    private void stunameTFMousePressed(MouseEvent evt) {
            getStudent();
            showStudentForms();
    }

    private void yearComboActionPerformed(ActionEvent evt) {
    }

    private void districtComboActionPerformed(ActionEvent evt) {
    }

    /**
     * Clears the student and table before checking the flag, so even a refill-triggered event
     * leaves no stale student shown.
     */
    private void districtComboItemStateChanged(ItemEvent evt) {
        try{
            sidnoTF.setText("");
            stunameTF.setText("");
            createScreensTable(null,getContentPane());

            // The event came from a programmatic refill, so the flag is consumed and no school
            // reload happens.
            if (setDistBool){
                setDistBool=false;
                return;
            }
            
            String tmpdistS="";
            try{
                // After a refill the combo can have no selected item; the toString call then
                // throws, tmpdistS stays empty, and the user gets the district dialog.
                tmpdistS=districtCombo.getSelectedItem().toString();
            } catch(Exception getdisterr){
                getdisterr.printStackTrace();
                System.out.println("exceptin 'getdisterr' is:  "+getdisterr.toString());
            }
            if (tmpdistS==null) tmpdistS="";
            tmpdistS=tmpdistS.trim();
            if (tmpdistS.equals("")){
                new showDialog(getContentPane(), "You MUST select a valid district",true);
                return;
            }
            schoolDistrictS=tmpdistS;
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();

            // A fresh vector is assigned before removeAllItems, because the combo model holds the
            // old vector and would otherwise be emptied along with the list being built.
            schoolsV=new Vector(1,1);
            setSchBool=true;
            schoolCombo.removeAllItems();

            try{
                miscGetSponsorSchools gs=new miscGetSponsorSchools();
                Vector tmpschoolsV=gs.readSponsorSchoolNumbers(master.getConnection(), schoolYearS, schoolDistrictS, "order by spdistrict,spschool");
                if (tmpschoolsV==null) tmpschoolsV=new Vector(1,1);
                // No sponsor rows for this district leaves the school combo empty; the flag is
                // reset so the next school event is handled normally.
                if (tmpschoolsV.size()<=0){
                    setSchBool=false;
                    showStudentForms();
                    return;
                }
                for (int sI=0;sI<tmpschoolsV.size();sI++){
                    Vector tV=(Vector)tmpschoolsV.elementAt(sI);
                    String schnumS=tV.elementAt(1).toString();
                    tV=null;
                    if (schnumS==null) schnumS="";
                    schnumS=schnumS.trim();
                    // Same filter as in the constructor: "700" keeps every school, and any other
                    // startup school keeps only its own number.
                    if (origSchoolS.equals("700")){
                        schoolsV.addElement(schnumS);
                        continue;
                    }
                    if (!origSchoolS.equals("700")){
                        if (schnumS.equals(origSchoolS)) schoolsV.addElement(schnumS);
                    }
                }
            } catch(Exception getschools2){
                setSchBool=false;
                showStudentForms();
                getschools2.printStackTrace();
                System.out.println("exception getschools is:  "+getschools2.toString());
                new showDialog(getContentPane(),
                "Problem reading the sponsor records.\n\n"+
                "Unable to populate the school input box.\n\n" +
                "ERROR:\n\n"+
                getschools2.toString(),true);
                return;
            }

            if (
            (schoolsV==null) || (schoolsV.size()<1)
            ){
                showStudentForms();
                setSchBool=false;
                new showDialog(getContentPane(), "No school numbers were found for\n" +
                "year "+schoolYearS+" and district "+schoolDistrictS,true);
            } else {
                // Blank school numbers are skipped so the combo never offers an empty entry.
                for (int dI=0;dI<schoolsV.size();dI++){
                    String schS=schoolsV.elementAt(dI).toString();
                    if (schS==null) schS="";
                    schS=schS.trim();
                    if (!schS.equals("")) schoolCombo.addItem(schS);
                }
                // Tries to keep the previously chosen school. On this editable combo the value
                // stays selected even if the new district does not list it.
                try{
                    schoolCombo.setSelectedItem(schoolNumberS);
                } catch(Exception setdefsch){
                }
                // The flag is cleared here as well, so the next user change is handled even if no
                // refill event consumed it.
                setSchBool=false;
                schoolNumberS=schoolCombo.getSelectedItem().toString();
                if (schoolNumberS==null) schoolNumberS="";
                schoolNumberS=schoolNumberS.trim();
                showStudentForms();
            }

        } catch(Exception getnewdist){
            getnewdist.printStackTrace();
            System.out.println("exception getnewdist is:  "+getnewdist.toString());
            new showDialog(getContentPane(),
            "Problem processing the district selection.\n\n" +
            "ERROR:\n\n"+
            getnewdist.toString(),true);
        }
    }

    private void districtComboPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Releases the form windows and field references before hiding and disposing the frame; any
     * error is ignored so the window still closes.
     */
    private void quitButtonActionPerformed(ActionEvent evt) {
        try{
            closeall();
            setVisible(false);
            dispose();
        } catch(Exception cancelsetup){
        }
    }

    /**
     * Validates that year, district, school, form type and student are all non-blank, stopping at
     * the first missing one with a dialog. It then opens the form window for selectedTypeS,
     * passing the selection and the record number from the table.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        try{
            schoolYearS=yearCombo.getSelectedItem().toString();
            schoolDistrictS=districtCombo.getSelectedItem().toString();
            schoolNumberS=schoolCombo.getSelectedItem().toString();
            String formtypeS=formTypeCombo.getSelectedItem().toString();
            String sidnoS=sidnoTF.getText();

            if (schoolYearS==null) schoolYearS="";
            schoolYearS=schoolYearS.trim();
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS=schoolNumberS.trim();
            if (formtypeS==null) formtypeS="";  
            formtypeS=formtypeS.trim();
            if (sidnoS==null) sidnoS="";
            sidnoS=sidnoS.trim();
            if (schoolYearS.equals("")){
                new showDialog(getContentPane(),"You must select a year",true);
                return;
            }
            if (schoolDistrictS.equals("")){
                new showDialog(getContentPane(),"You must select a district",true);
                return;
            }
            if (schoolNumberS.equals("")){
                new showDialog(getContentPane(),"You must select a school",true);
                return;
            }
            if (formtypeS.equals("")){
                new showDialog(getContentPane(),"You must select a form type",true);
                return;
            }
            if (sidnoS.equals("")){
                new showDialog(getContentPane(),"You must select a student",true);
                return;
            }

            // recnumS is the recno column of the selected row. It stays empty when no row is
            // selected or the "NEW RECORD" row (blank recno) is chosen, so selecting a stored
            // record 57 passes "57" and a new form passes "".
            String recnumS="";
            try{
                int selrowI=stuFormTypeTable.getSelectedRow();
                if (selrowI>-1){
                    recnumS=stuFormTypeTable.getModel().getValueAt(selrowI,3).toString();
                }
            } catch(Exception getrecno){
                getrecno.printStackTrace();
                System.out.println("exception getrecno is:  "+getrecno.toString());
                System.out.println("in okButtonAction, was trying to test for selected records in the form type table");
            }
            if (recnumS==null) recnumS="";
            recnumS=recnumS.trim();

            // Each branch disposes the existing window of the same type before constructing a new
            // one. A selectedTypeS with no matching branch, such as the empty code, opens nothing.
            if (selectedTypeS.equals("HLO1R1")){
                if (hlo1r1!=null){
                    try{
                        hlo1r1.setVisible(false);
                        hlo1r1.dispose();
                        hlo1r1=null;
                    } catch(Exception closeold){
                    }
                }
                hlo1r1 = new heHearingLetterOpt1Refferal1(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("HLO1R2")){
                if (hlo1r2!=null){
                    try{
                        hlo1r2.setVisible(false);
                        hlo1r2.dispose();
                        hlo1r2=null;
                    } catch(Exception closeold){
                    }
                }
                hlo1r2 = new heHearingLetterOpt1Refferal2(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("VLO1R1")){
                if (vlo1r1!=null){
                    try{
                        vlo1r1.setVisible(false);
                        vlo1r1.dispose();
                        vlo1r1=null;
                    } catch(Exception closeold){
                    }
                }
                vlo1r1 = new heVisionLetterOpt1Refferal1(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("VRF")){
                if (vrf!=null){
                    try{
                        vrf.setVisible(false);
                        vrf.dispose();
                        vrf=null;
                    } catch(Exception closeold){
                    }
                }
                vrf = new heVisionReferralForm(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("AIR")){
                if (accidentreport!=null){
                    try{
                        accidentreport.setVisible(false);
                        accidentreport.dispose();
                        accidentreport=null;
                    } catch(Exception closeold){
                    }
                }
                accidentreport = new heAccidentIncidentReport(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("ILO1R1")){
                if (irr!=null){
                    try{
                        irr.setVisible(false);
                        irr.dispose();
                        irr=null;
                    } catch(Exception closeold){
                    }
                }
                irr = new heImmunizationRequirementsReport(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("ILO1R2")){
                if (ilo1r2!=null){
                    try{
                        ilo1r2.setVisible(false);
                        ilo1r2.dispose();
                        ilo1r2=null;
                    } catch(Exception closeold){
                    }
                }
                ilo1r2 = new heImmunizationLetterOpt1Ref2(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("HLO2R1")){
                if (hlo2r1!=null){
                    try{
                        hlo2r1.setVisible(false);
                        hlo2r1.dispose();
                        hlo2r1=null;
                    } catch(Exception closeold){
                    }
                }
               hlo2r1 = new heHearingLetterOpt2Referral1(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("SHR")){
                if (shr!=null){
                    try{
                        shr.setVisible(false);
                        shr.dispose();
                        shr=null;
                    } catch(Exception closeold){
                    }
                }
                shr = new heStudentHealthReferral(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            } else if (selectedTypeS.equals("EP")){
                if (ep!=null){
                    try{
                        ep.setVisible(false);
                        ep.dispose();
                        ep=null;
                    } catch(Exception closeold){
                    }
                }
                ep= new heEmergencyPlan(master,schoolYearS,schoolDistrictS,schoolNumberS,sidnoS, recnumS);
            }
        } catch(Exception okact){
            okact.printStackTrace();
            System.out.println("exception okact is:  "+okact.toString());
            new showDialog(getContentPane(),
            "Problem performing the action.\n\n" +
            "ERROR:\n\n"+
            okact.toString(),true);
        }
    }

    /**
     * Converts the visible form label into its short code; for example, "Vision Referral Form"
     * becomes "VRF". selectedTypeS is blanked first so an unmatched label cannot keep the previous
     * code. A selection change raises both a deselect and a select item event, and each one reads
     * the current item and refreshes the list.
     */
    private void formTypeComboItemStateChanged(ItemEvent evt) {
        try{
            String seltypeS=formTypeCombo.getSelectedItem().toString();
            if (seltypeS==null) seltypeS="";
            seltypeS=seltypeS.trim();
            selectedTypeS="";

            if (seltypeS.equals("Hearing Letter Opt 1 - Referral 1"))
                selectedTypeS="HLO1R1";
            else if (seltypeS.equals("Hearing Letter Opt 1 - Referral 2"))
                selectedTypeS="HLO1R2";
            else if (seltypeS.equals("Vision Letter Option 1 - Referral 1"))
                selectedTypeS="VLO1R1";
           else if (seltypeS.equals("Vision Referral Form"))
                selectedTypeS="VRF";
            else if (seltypeS.equals("School Accident/Incident Report"))
                selectedTypeS="AIR";
            else if (seltypeS.equals("Immunization Requirements Letter"))
                selectedTypeS="ILO1R1";
            else if (seltypeS.equals("Hearing Letter Opt 2 - Referral 1"))
                selectedTypeS="HLO2R1";
            else if (seltypeS.equals("Student Health Referral"))
                selectedTypeS="SHR";
            else if (seltypeS.equals("Emergency Plan"))
                selectedTypeS="EP";
            else if (seltypeS.equals("Immunization Letter Opt 1 - Referral 2"))
                selectedTypeS="ILO1R2";

            System.out.println("NEW SELECTED TYPE (selectedTypeS) is:  "+selectedTypeS);

            // An empty code means the label list in initComponents and the tests above are out of
            // step.
            if (selectedTypeS.equals("")){
                new showDialog(getContentPane(),"An invalid report type was detected.\n\nContact JPAMS\n",true);
            }
            
            // Refreshes the record list so it shows only letters of the newly chosen type.
            showStudentForms();

        }catch(Exception storelettertype){
            storelettertype.printStackTrace();
            System.out.println("exception 'storelettertype' is:  "+storelettertype.toString());
        }
    }

    /**
     * Cascades a year change: reloads the districts for the year, reselects the previous district,
     * reloads that district's schools, reselects the previous school and refreshes the record
     * list. The student is cleared first, since a student's records depend on the year.
     */
    private void yearComboItemStateChanged(ItemEvent evt) {
        try{
            sidnoTF.setText("");
            stunameTF.setText("");
            createScreensTable(null,getContentPane());

            schoolYearS=yearCombo.getSelectedItem().toString();
            if (schoolYearS==null) schoolYearS="";
            schoolYearS=schoolYearS.trim();
            if (schoolYearS.equals("")){
                new showDialog(getContentPane(),"You MUST select a valid year",true);
                return;
            }

            if (schoolYearS==null) schoolYearS="";
            schoolYearS=schoolYearS.trim();
            // A failed read leaves districtsV as this empty vector, which takes the no-districts
            // path below.
            districtsV= new Vector(1,1);
            try{
                miscGetSponsorDistrictNumbers gd = new miscGetSponsorDistrictNumbers();
                districtsV = gd.readSponsorDistrictNumbers(master.getConnection(), schoolYearS, true);
            } catch(Exception getdists){
                getdists.printStackTrace();
                System.out.println("exception getdists is:  "+getdists.toString());
            }

            // Set before removeAllItems so the district handler ignores the event from clearing or
            // refilling and does not reload schools itself.
            setDistBool=true;
            districtCombo.removeAllItems();

            if (
            (districtsV==null) || (districtsV.size()<1)
            ){
                new showDialog(getContentPane(), "No district numbers were found for year "+schoolYearS,true);
                try{
                    // With nothing to list, the selection is cleared explicitly; failures are
                    // ignored.
                    districtCombo.setSelectedIndex(-1);
                } catch(Exception setdefdist){
                }
            } else {
                for (int dI=0;dI<districtsV.size();dI++){
                    String distS=districtsV.elementAt(dI).toString();
                    if (distS==null) distS="";
                    distS=distS.trim();
                    if (!distS.equals("")) districtCombo.addItem(distS);
                }
                try{
                    // Keeps the previously chosen district when the new year lists it, or when the
                    // editable combo accepts it anyway.
                    districtCombo.setSelectedItem(schoolDistrictS);
                } catch(Exception setdefdist){
                }
            }

            // The district actually shown after the refill becomes the one used to load schools.
            schoolDistrictS=districtCombo.getSelectedItem().toString();
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();
            // Cleared explicitly in case no refill event reached the district handler to consume
            // it.
            setDistBool=false;

            // School rows are read for the new year and district and filtered by the startup
            // school, as in the constructor.
            schoolsV= new Vector(1,1);
            try{
                miscGetSponsorSchools gs=new miscGetSponsorSchools();
                Vector tmpschoolsV=gs.readSponsorSchoolNumbers(master.getConnection(), schoolYearS, schoolDistrictS, "order by spdistrict,spschool");
                if (tmpschoolsV==null) tmpschoolsV=new Vector(1,1);
                if (tmpschoolsV.size()>0){
                    for (int sI=0;sI<tmpschoolsV.size();sI++){
                        Vector tV=(Vector)tmpschoolsV.elementAt(sI);
                        String schnumS=tV.elementAt(1).toString();
                        tV=null;
                        if (schnumS==null) schnumS="";
                        schnumS=schnumS.trim();
                        if (origSchoolS.equals("700")){
                            schoolsV.addElement(schnumS);
                            continue;
                        }
                        if (!origSchoolS.equals("700")){
                            if (schnumS.equals(origSchoolS)) schoolsV.addElement(schnumS);
                        }
                    }
                } else {
                    new showDialog(getContentPane(),
                    "No sponsor records found for:\n\n" +
                    "Year:  "+schoolYearS+"\n"+
                    "District:  "+schoolDistrictS+"\n\n" +
                    "Unable to add schools to the school input box",true);
                }
            } catch(Exception getschools){
                getschools.printStackTrace();
                System.out.println("exception getschools is:  "+getschools.toString());
                new showDialog(getContentPane(),
                "Problem reading the sponsor records.\n\n"+
                "Unable to add schools to the school input box.\n\n" +
                "ERROR:\n\n"+
                getschools.toString(),true);
            }

            // Set before removeAllItems so the school handler ignores the events from clearing and
            // refilling the school combo.
            setSchBool=true;
            schoolCombo.removeAllItems();
            if (
            (schoolsV==null) || (schoolsV.size()<1)
            ){
                new showDialog(getContentPane(), "No school numbers were found for\n" +
                "year "+schoolYearS+" and district "+schoolDistrictS,true);
                try{
                    schoolCombo.setSelectedIndex(-1);
                } catch(Exception setdefsch){
                }
            } else {
                for (int dI=0;dI<schoolsV.size();dI++){
                    String schS=schoolsV.elementAt(dI).toString();
                    if (schS==null) schS="";
                    schS=schS.trim();
                    if (!schS.equals("")) schoolCombo.addItem(schS);
                }
            }
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS=schoolNumberS.trim();
            try{
                // Reselects the previous school number; failures are ignored, and the editable
                // combo can hold a number that is not listed.
                schoolCombo.setSelectedItem(schoolNumberS);
            } catch(Exception setdefsch){
            }
            setSchBool=false;
            showStudentForms();
        } catch(Exception getnewyrex){
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  "+getnewyrex.toString());
            new showDialog(getContentPane(),
            "Problem processing the year selection.\n\n" +
            "ERROR:\n\n"+
            getnewyrex.toString(),true);
        }
    }

    /**
     * A refill-triggered event returns here after consuming the flag. Otherwise the student is
     * cleared, district and school are re-read from the combos, and the record list is refreshed;
     * with the student just cleared, showStudentForms shows nothing new.
     */
    private void schoolComboItemStateChanged(ItemEvent evt) {
        try{
            if (setSchBool){
                setSchBool=false;
                return;
            }
            sidnoTF.setText("");
            stunameTF.setText("");
            createScreensTable(null,getContentPane());

            // DISTRICT
            String tmpdistS="";
            try{
                tmpdistS=districtCombo.getSelectedItem().toString();
            } catch(Exception getdisterr){
                getdisterr.printStackTrace();
                System.out.println("exceptin 'getdisterr' is:  "+getdisterr.toString());
            }
            if (tmpdistS==null) tmpdistS="";
            tmpdistS=tmpdistS.trim();
            if (tmpdistS.equals("")){
                new showDialog(getContentPane(), "You MUST select a valid district",true);
                return;
            }
            schoolDistrictS=tmpdistS;
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();

            // SCHOOL
            schoolNumberS=schoolCombo.getSelectedItem().toString();
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS=schoolNumberS.trim();
            showStudentForms();

        } catch(Exception getnewdist){
            getnewdist.printStackTrace();
            System.out.println("exception getnewdist is:  "+getnewdist.toString());
            new showDialog(getContentPane(),
            "Problem processing the district selection.\n\n" +
            "ERROR:\n\n"+
            getnewdist.toString(),true);
        }
    }

    /**
     * Opens the student finder for the combos' year, school and district, honoring the active-only
     * checkbox. It then loads the chosen student's record and fills the id and name fields. A
     * cancelled or empty search clears the fields and the table.
     */
    void getStudent(){
        try{
            String tyrS=yearCombo.getSelectedItem().toString();
            if (tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            String tdistS=districtCombo.getSelectedItem().toString();
            if (tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            String tschS=schoolCombo.getSelectedItem().toString();
            if (tschS==null) tschS="";
            tschS=tschS.trim();

            scStuFindBox newFind = new scStuFindBox(master,"SELECT STUDENT",tyrS,tschS,tdistS);
            newFind.activeOnly=activeOnlyCB.isSelected();
            // record number of the chosen student, below 1 when none
            int record=0;
            try{
                // getList returns the chosen student's record number; a failure is treated as no
                // students found and becomes 0.
                record = newFind.getList();
            } catch(Exception sturecno){
                sturecno.printStackTrace();
                System.out.println("exception hit when calling newFind.getList, exception 'sturecno' is:  "+sturecno.toString());
                new showDialog(getContentPane(),"No students where found for:\n\n" +
                "Year:  "+tyrS+"\n"+
                "District:  "+tdistS+"\n" +
                "School:  "+tschS,true);
                record=0;
            }
            newFind = null;
            if (record < 1){
                sidnoTF.setText("");
                stunameTF.setText("");
                createScreensTable(null,getContentPane());
                return;
            }

            String recnumS=String.valueOf(record);
            if (recnumS==null) recnumS="";
            recnumS=recnumS.trim();
            String asofdateS="";
            String orderbyS="";
            miscReadStuRecord sr= new miscReadStuRecord();
            // Reads the student by record number for the chosen year and district, asking only for
            // school, id and name columns; only the first row is used.
            ResultSet stuRS=sr.fetchStudentRecord(tyrS,tdistS,"","",
            recnumS,master.getConnection(),"stschool,stsidno,stlname,stfname",asofdateS,orderbyS,
            true);
            sr=null;
            if (
            (stuRS!=null) && (stuRS.first())
            ) {
                String sidnoS=stuRS.getString("stsidno");
                String lnameS=stuRS.getString("stlname");
                String fnameS=stuRS.getString("stfname");
                String schoolNumberS=stuRS.getString("stschool");
                if (sidnoS==null) sidnoS="";
                sidnoS=sidnoS.trim();
                if (lnameS==null) lnameS="";
                lnameS=lnameS.trim();
                if (fnameS==null) fnameS="";
                fnameS=fnameS.trim();

                if (schoolNumberS==null) schoolNumberS="";
                schoolNumberS=schoolNumberS.trim();
                // The school is reselected before the fields are filled. The school handler this
                // can trigger clears the student fields, and filling them afterwards keeps the new
                // values.
                try{
                    schoolCombo.setSelectedItem(schoolNumberS);
                } catch(Exception reselschool){}

                sidnoTF.setText(sidnoS);
                // Builds "first last", for example "Ann" and "Lee" give "Ann Lee"; an empty last
                // name leaves just "Ann".
                String nameS=fnameS;
                if (!lnameS.equals("")) nameS+=" "+lnameS;
                stunameTF.setText(nameS);
                
            }
                        
        } catch(Exception showsturoster){
            showsturoster.printStackTrace();
            System.out.println("in method getStudent, exception showsturoster is:  "+showsturoster.toString());
        }
    }


    /**
     * Refreshes the record table from the current combos and student id. Nothing is rebuilt while
     * no student is chosen, so callers that clear the student must clear the table themselves.
     */
    void showStudentForms(){
        try{
            String tyrS=yearCombo.getSelectedItem().toString();
            String tdistS=districtCombo.getSelectedItem().toString();
            String tschS=schoolCombo.getSelectedItem().toString();
            String tformtypeS=formTypeCombo.getSelectedItem().toString();
            String sidnoS=sidnoTF.getText();
            if (sidnoS==null) sidnoS="";
            sidnoS=sidnoS.trim();
            if (tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            if (tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            if (tschS==null) tschS="";
            tschS=tschS.trim();
            if (tformtypeS==null) tformtypeS="";
            tformtypeS=tformtypeS.trim();

            if (sidnoS.equals("")) return;

            Vector forminfoV=createformvector(tyrS,tdistS,tschS,tformtypeS,sidnoS);
            if (forminfoV==null) forminfoV= new Vector(1,1);
            createScreensTable(forminfoV,getContentPane());

        } catch(Exception showstuforms){
            showstuforms.printStackTrace();
            System.out.println("exception 'showstuforms' is:  "+showstuforms.toString());
        }

    }

    /**
     * Reads the student's stored letters of type selectedTypeS for the given year, district and
     * school, ordered by date, and returns one row per letter as date, school, type and record
     * number. A "NEW RECORD" row is always placed first, even when the read fails, so the user can
     * always start a new form.
     */
    Vector createformvector(String tyrS,String tdistS,String tschS,String tformtypeS,String sidnoS){
        Vector returnV=new Vector(1,1);
        try{

            miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();
            ResultSet sRS=hr.fetchHealletterRecord(tyrS,tdistS,tschS,sidnoS,
            "","",selectedTypeS,
            master.getConnection(),"recnum,hedate,heschool,helettertype","hedate",
            false,"");
            // The first call positions on the first row; the do-while then adds that row before
            // next moves on, so no row is skipped.
            if (sRS!=null && sRS.first()){
                do{
                    String hdateS=sRS.getString("hedate");
                    String schS=sRS.getString("heschool");
                    String ltypeS=sRS.getString("helettertype");
                    String recnoS=sRS.getString("recnum");

                    if (recnoS==null) recnoS="";
                    recnoS=recnoS.trim();
                    if (hdateS==null) hdateS="";
                    hdateS=hdateS.trim();
                    if (ltypeS==null) ltypeS="";
                    ltypeS=ltypeS.trim();
                    if (schS==null) schS="";
                    schS=schS.trim();
                    Vector tV=new Vector(1,1);
                    tV.addElement(hdateS);
                    tV.addElement(schS);
                    tV.addElement(ltypeS);
                    tV.addElement(recnoS);
                    returnV.addElement(tV);
                    tV=null;

                } while (sRS.next());
            }
        } catch(Exception createstuformvec){
            createstuformvec.printStackTrace();
            System.out.println("exception 'createstuformvec' is:  "+createstuformvec.toString());
            new showDialog(getContentPane(),
            "Problem collecting the information to display\n" +
            "existing student form(s).\n\n"+
            "ERROR:\n\n"+
            createstuformvec.toString(),true);
        }
        if (returnV==null) returnV=new Vector(1,1);
        Vector tV=new Vector(1,1);
        tV.addElement("NEW RECORD");
        tV.addElement("");
        tV.addElement("");
        tV.addElement("");
        returnV.insertElementAt(tV,0);
        return returnV;
    }

    /**
     * Replaces the record table with a new sorted table over the given rows, keeping the current
     * column headers. A null or empty row vector is replaced by one "NEW RECORD" row.
     */
    void createScreensTable(Vector tblrowsV,Container inpane){
         // CREATE TABLE ON MAIN SCREEN
        try {
	        // Headers come from the current table's model, so the names set in initComponents
	        // carry over through every rebuild.
	        Vector myTblHeadersV = new Vector(1,1);		// VECTOR OF HEADERS
            try{
                for (int cI=0;cI<stuFormTypeTable.getModel().getColumnCount();cI++){
                    String headS=stuFormTypeTable.getModel().getColumnName(cI);
                    if (headS==null) headS="";
                    headS=headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            }catch(Exception buildheaders){
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  "+buildheaders.toString());
            }
            try{
                if (tblrowsV==null) tblrowsV=new Vector(1,1);
                if (tblrowsV.size()<1){
                    Vector colsV=new Vector(1,1);
                    for (int hI=0;hI<myTblHeadersV.size();hI++){
                        // With the four headers this builds ["NEW RECORD", "", "", ""], matching
                        // the first row that createformvector adds.
                        if (hI>0) colsV.addElement("");
                        else colsV.addElement("NEW RECORD");
                    }
                    tblrowsV.addElement(colsV);
                    colsV=null;
                }
            } catch(Exception validaterows){
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  "+validaterows.toString());
            }
            
            try{
                // The old scroll pane is removed before the new one is added so the one-cell grid
                // panel never holds two tables.
                stuFormTblPanel.remove(stuFormTypeSPane);
            } catch(Exception scrollRmEx){
            }
            stuFormTypeTable.removeAll();
            stuFormTblPanel.revalidate();
            stuFormTblPanel.repaint();

            // A fresh model is wrapped in a TableSorter, and the new JTable replaces the field, so
            // okButtonActionPerformed reads the selection from this new table.
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);
            mainTblSorter = new TableSorter(mainDefTblModel);
            stuFormTypeTable =  new JTable(mainTblSorter);
            stuFormTypeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Checking the header checkbox puts the sorter into editing mode, and a header mouse
            // press switches it back off.
            mainTblSelCBox.addChangeListener(new ChangeListener() {
                  public void stateChanged(ChangeEvent e) {
                      if (mainTblSelCBox.isSelected()) {
                        mainTblSorter.editing = true;
                      }
                  }
            });
            mainTblSorter.addMouseListenerToHeaderInTable(stuFormTypeTable, mainTblSelCBox);


            try{
                // Attaches the ExcelAdapter to the new table; a failure only shows a dialog and
                // the table is still displayed.
                ExcelAdapter myAd = new ExcelAdapter(stuFormTypeTable);
            }catch(Exception setexceladapter){
                System.out.println("exception setexceladapter is:  "+setexceladapter);
                new showDialog(inpane,
                "Unable to attach the Excel Adapter to the\n"+
                "screen's table.\n\n"+
                "ERROR:\n\n"+
                setexceladapter.toString(),true);
            }
            

            JTableHeader aHeader = stuFormTypeTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        mainTblSorter.editing = false;
                    }
              });
              
            stuFormTypeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            stuFormTypeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            stuFormTypeSPane= new JScrollPane(stuFormTypeTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            
            TableColumn column=null;
            // Column 0 holds the date and column 3 the record number; both may shrink to zero
            // width, and the record column starts at 20 pixels.
            column = stuFormTypeTable.getColumnModel().getColumn(0);
            column.setMinWidth(0);				// date
            column.setMaxWidth(180);
            column.setPreferredWidth(150);
            column.setWidth(150);

            column = stuFormTypeTable.getColumnModel().getColumn(3);
            column.setMinWidth(0);				// recno
            column.setMaxWidth(100);
            column.setPreferredWidth(20);
            column.setWidth(20);

            stuFormTblPanel.add(stuFormTypeSPane);
            stuFormTblPanel.revalidate();
            stuFormTblPanel.repaint();

        } catch(Exception createrentblallerr) {
            System.out.println("in 'createScreensTable', exception createrentblallerr is: "+createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane,
            "Unable to show the table containing the results\n"+
            "on the main screen.\n\n"+
            "ERROR:\n\n"+
            createrentblallerr.toString(),true);
        }
    }

    /**
     * Hides and disposes the two hearing-letter windows, ignoring errors such as a field that is
     * still null. It then drops the field references, so the frame must not be used afterwards.
     * Both shown callers dispose the frame right after.
     */
    void closeall(){
        try{
            try{
                hlo1r1.setVisible(false);
                hlo1r1.dispose();
                hlo1r1=null;
            } catch(Exception closeold){
            }
            try{
                hlo1r2.setVisible(false);
                hlo1r2.dispose();
                hlo1r2=null;
            } catch(Exception closeold2){
            }

            chooser=null;
            master=null;
            scu=null;
            districtsV=null;
            yearsV=null;
            schoolsV=null;
            schoolYearS=null;
            schoolDistrictS=null;
            schoolNumberS=null;
            saveYrS=null;
            asofdateS=null;
            PermitS=null;
            origSchoolS=null;
            origDistrictS=null;
            PATH=null;
            objcodesinlistS=null;
            outfileS=null;
            selectedTypeS=null;

            screenWidth=0;
            screenHeight=0;

            mainTblSorter=null;
            mainTblSelCBox=null;
            
            panelbg=null;
            yellowColor=null;
            greenColor=null;
            ltBlueC=null;
    
            setDistBool=false;
            setSchBool=false;

        }catch(Exception closeerr){
            closeerr.printStackTrace();
            System.out.println("exception 'closeerr is:  "+closeerr.toString());
        }
    }

    /**
     * Appended to the window title by initComponents.
     */
    String getVersion(){
        return "v03.01.08.1 MLM";
    }

    
    /**
     * Widgets created in initComponents. stuFormTypeTable and stuFormTypeSPane are replaced on
     * every createScreensTable call.
     */
    private JCheckBox activeOnlyCB;
    private JComboBox districtCombo;
    private JLabel districtLabel;
    private JComboBox formTypeCombo;
    private JLabel formTypeLabel;
    private JLabel jLabel1;
    private JPanel mainPanel;
    private JButton okButton;
    private JButton quitButton;
    private JComboBox schoolCombo;
    private JLabel schoolLabel;
    private JTextField sidnoTF;
    private JPanel stuFormTblPanel;
    private JScrollPane stuFormTypeSPane;
    private JTable stuFormTypeTable;
    private JLabel studentLabel;
    private JTextField stunameTF;
    private JComboBox yearCombo;
    private JLabel yearLabel;
    
}
