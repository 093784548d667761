/*
 * Shows a modal dialog where the user picks one student from a table supplied by the caller,
 * reviews that student's details from a ResultSet, and then chooses Import or Close. The
 * constructor builds the form, wraps it in the dialog, installs a selection listener on the table
 * and then shows the dialog. Because the dialog is modal, the constructor returns only once the
 * dialog is no longer shown. Each row selection copies key columns into fields, scans the
 * ResultSet for the row with the same record number, fills the read-only text fields and loads a
 * picture. After construction the caller reads the outcome through the getters, and getImportFlag
 * tells whether Import was pressed.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.PamsColors;
import pams.misc.PictureTest;

/**
 * Panel that fills its own modal dialog: the caller's table takes the central area, and the detail
 * form, the two-line instructions and the buttons sit below it.
 */
public class ststateEnrollDisplay extends JPanel {

    private Master master = null;
    /**
     * Table supplied by the caller. Its column headers are looked up by name on every selection,
     * and the constructor registers a listener on its selection model.
     */
    private JTable displayTable = null;
    /**
     * Source of the detail fields. Every selection rewinds it, so it must be scrollable, and after
     * a successful selection its cursor is left on the matched row.
     */
    private ResultSet dataRs = null;
    /**
     * Modal dialog that shows this panel. Import and Close both dispose it, which lets the
     * constructor's setVisible call return.
     */
    private JDialog enrollDialog;
    /**
     * Record number of the current selection. It is cleared at the start of each selection and
     * again if the detail lookup fails, so after a failed lookup it is empty.
     */
    private String recnum = "";
    /**
     * Database value of the current selection, kept in step with recnum: it is cleared and set at
     * the same points.
     */
    private String db = "";
    /**
     * Set true only by the Import button and false by Close. It keeps its initial false when the
     * dialog is closed any other way.
     */
    private boolean importflag = false;
    /**
     * Unlike recnum and db, year and the fields on the next line are not reset when a selection
     * starts. They keep the previous row's values when the column lookup is skipped.
     */
    private String year = "";
    /**
     * Copied from the selected row's table cells. The picture step also rewrites district and
     * sidno as trimmed, non-null strings.
     */
    private String school, district, lcode, sidno, lname;
    /**
     * File reported by the picture loader for the latest selection that reached the picture step.
     * It is null until then.
     */
    private File pictureFile;

    /**
     * Creates new form ststateEnrollDisplay
     */
    public ststateEnrollDisplay(Master mainMaster, JTable displayTb, ResultSet dataRs, JFrame parentFrame) {
        master = mainMaster;
        // Must be assigned before initComponents, which places this table inside the scroll pane.
        displayTable = displayTb;
        this.dataRs = dataRs;

        // Builds every child component first, so the panel is complete when the dialog's content
        // pane receives it below.
        initComponents();

        // setup the enrollment Dialog.
        enrollDialog = new JDialog(parentFrame, true);
        // The size matches the panel's preferred size set in initComponents, so the form is laid
        // out at its designed dimensions.
        enrollDialog.setSize(800, 550);

        // establish the container for the table, add the table to the page, and make visible.
        Container stcon = enrollDialog.getContentPane();
        stcon.setLayout(new BorderLayout());
        stcon.add(this, BorderLayout.CENTER);

        //Ask to be notified of selection changes.
        displayTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Single selection keeps getSelectedRow meaningful, because the listener reads every value
        // from exactly one row.
        ListSelectionModel rowSM = displayTable.getSelectionModel();
        // The listener must be registered before setVisible, because the modal dialog blocks the
        // constructor at that call.
        rowSM.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                //Ignore extra messages.
                if (e.getValueIsAdjusting()) {
                    // Skipping adjusting events means a drag across several rows triggers one
                    // lookup, for the final row, not one for each row passed.
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    // Deselecting clears nothing, so the detail fields and stored values from the
                    // previous selection stay in place.
                    System.out.println("no rows are selected");
                } else {
                    // Locals for the assembled display strings. Each one is replaced before it is
                    // shown.
                    String stuname = "";
                    String stgname = "";
                    String stfname = "";
                    String stmname = "";
                    String stename = "";
                    String strname = "";
                    String staddress1 = "";
                    String staddress2 = "";
                    String stcity = "";
                    String ststate = "";
                    String stzip = "";
                    String stgrade = "";

                    // Indices start at 0, so a header that is not found leaves its index pointing
                    // at the first column.
                    int recnumi = 0;
                    int dbi = 0;
                    int yeari = 0;
                    int sidi = 0;
                    int schi = 0;
                    int disi = 0;
                    int lci = 0;
                    int lnamei = 0;
                    // Cleared before the lookup so that values from an earlier selection cannot
                    // carry over when the key columns are missing.
                    recnum = "";
                    db = "";
                    // Each header is tested against every target name, and when several columns
                    // match the same target the later one wins. Only "Record #" and "Database" are
                    // compared after trimming; the other names must match exactly. Both "Database"
                    // and "Database Name" feed the same index.
                    for (int col = 0; col < displayTable.getColumnCount(); col++) {
                        if (displayTable.getColumnName(col).trim().equals("Record #")) {
                            recnumi = col;
                        }
                        if (displayTable.getColumnName(col).trim().equals("Database")) {
                            dbi = col;
                        }
                        if (displayTable.getColumnName(col).equals("Year")) {
                            yeari = col;
                        }
                        if (displayTable.getColumnName(col).equals("Sidno")) {
                            sidi = col;
                        }
                        if (displayTable.getColumnName(col).equals("School")) {
                            schi = col;
                        }
                        if (displayTable.getColumnName(col).equals("District")) {
                            disi = col;
                        }
                        if (displayTable.getColumnName(col).equals("LCode")) {
                            lci = col;
                        }
                        if (displayTable.getColumnName(col).equals("Year")) {
                            yeari = col;
                        }
                        if (displayTable.getColumnName(col).equals("Last Name")) {
                            lnamei = col;
                        }
                        if (displayTable.getColumnName(col).equals("Database Name")) {
                            dbi = col;
                        }
                    }
                    // Values are copied only when both the record-number and database columns were
                    // found at a nonzero index. Otherwise year, sidno, school, district, lcode and
                    // lname keep their earlier values. Each cell is cast to String.
                    if (recnumi != 0 && dbi != 0) {
                        recnum = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), recnumi);
                        db = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), dbi);
                        year = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), yeari);
                        sidno = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), sidi);
                        school = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), schi);
                        district = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), disi);
                        lcode = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), lci);
                        lname = (String) displayTable.getValueAt(
                                displayTable.getSelectedRow(), lnamei);
                    }
                    try {
                        // Rewinding requires a scrollable ResultSet, since each selection rescans
                        // the rows from the start. A forward-only set throws here, and that
                        // exception is printed and the selection's recnum and db are cleared.
                        dataRs.beforeFirst();

                        // The scan stops at the first match, so any later rows with the same
                        // record number are never reached, and the cursor stays on the matched row
                        // for the reads below.
                        while (dataRs.next()) {
                            // Record numbers are compared as strings, so "7" and "007" do not
                            // match. A row with a null recnum does not match. If no row matches,
                            // reading the fields throws and the catch below clears recnum and db.
                            if (recnum.equals(dataRs.getString("recnum"))) {
                                break;
                            }
                        }

                        // Every read comes from the row the scan stopped on and passes through
                        // fixData, so null columns show as empty text. This local lname shadows
                        // the field, so the field keeps the value read from the table.
                        String lname = fixData(dataRs.getString("stlname"));
                        String fname = fixData(dataRs.getString("stfname"));
                        String midname = fixData(dataRs.getString("stmidname"));
                        String suffix = fixData(dataRs.getString("stsuffix"));
                        // Pattern is last, suffix, first, middle. For example "Smith", "", "Ann",
                        // "Lee" gives "Smith,  Ann Lee", with a double space where the suffix is
                        // empty.
                        stuname = lname + ", " + suffix + " " + fname + " " + midname;
                        nameT.setText(stuname);
                        nameT.setForeground(Color.black);

                        // Guardian, father, mother and emergency names below follow the same
                        // four-part pattern as the student name, each from its own column prefix.
                        String glname = fixData(dataRs.getString("stglname"));
                        String gfname = fixData(dataRs.getString("stgfname"));
                        String gmidname = fixData(dataRs.getString("stgmidname"));
                        String gsuffix = fixData(dataRs.getString("stgsuffix"));
                        stgname = glname + ", " + gsuffix + " " + gfname + " " + gmidname;
                        guardNameT.setText(stgname);

                        String flname = fixData(dataRs.getString("stflname"));
                        String ffname = fixData(dataRs.getString("stffname"));
                        String fmidname = fixData(dataRs.getString("stfmidname"));
                        String fsuffix = fixData(dataRs.getString("stfsuffix"));
                        stfname = flname + ", " + fsuffix + " " + ffname + " " + fmidname;
                        fatherNameT.setText(stfname);

                        String mlname = fixData(dataRs.getString("stmlname"));
                        String mfname = fixData(dataRs.getString("stmfname"));
                        String mmidname = fixData(dataRs.getString("stmmidname"));
                        String msuffix = fixData(dataRs.getString("stmsuffix"));
                        stmname = mlname + ", " + msuffix + " " + mfname + " " + mmidname;
                        motherNameT.setText(stmname);

                        String elname = fixData(dataRs.getString("stelname"));
                        String efname = fixData(dataRs.getString("stefname"));
                        String emidname = fixData(dataRs.getString("stemidname"));
                        String esuffix = fixData(dataRs.getString("stesuffix"));
                        stename = elname + ", " + esuffix + " " + efname + " " + emidname;
                        emerNameT.setText(stename);

                        String reslname = fixData(dataRs.getString("stresideswithlname"));
                        String resfname = fixData(dataRs.getString("stresideswithfname"));
                        String resmidname = fixData(dataRs.getString("stresideswithmidname"));
                        // The resides-with name has no suffix column, so its pattern is only last,
                        // first, middle.
                        strname = reslname + ", " + resfname + " " + resmidname;
                        residesWithNameT.setText(strname);

                        // Address, city, state and zip are shown exactly as trimmed, with no
                        // formatting or validation.
                        staddress1 = fixData(dataRs.getString("staddress1"));
                        staddress2 = fixData(dataRs.getString("staddress2"));
                        stcity = fixData(dataRs.getString("stcity"));
                        ststate = fixData(dataRs.getString("ststate"));
                        stzip = fixData(dataRs.getString("stzip"));

                        address1T.setText(staddress1);
                        address2T.setText(staddress2);
                        cityT.setText(stcity);
                        stateT.setText(ststate);
                        zipT.setText(stzip);

                        stgrade = fixData(dataRs.getString("stgrade"));
                        gradeT.setText(stgrade);

                        // A new picture loader is built on every selection, so nothing from an
                        // earlier student's picture is reused.
                        PictureTest pict = new PictureTest(Master.EGFIREIP);
                        // Without these defaults, trim would throw on null, and the concatenation
                        // below would otherwise include the text "null". These writes also change
                        // what getDistrict and getSidno return.
                        if (district == null) {
                            district = "";
                        }
                        if (sidno == null) {
                            sidno = "";
                        }
                        district = district.trim();
                        sidno = sidno.trim();
                        // The picture key is district immediately followed by sidno, with no
                        // separator. For example, district "12" and sidno "345" give "12345".
                        pict.setPic(district + sidno, 120);
                        pictureB.setIcon(pict.getIcon());
                        // Clearing the text leaves only the image on the button, in place of the
                        // "Picture" caption set in initComponents.
                        pictureB.setText("");
                        pictureFile = pict.getFile();

                    } catch (Exception sqle) {
                        // Any failure in the rewind, scan, field reads or picture step lands here.
                        // recnum and db are cleared, but text fields already filled and the other
                        // stored values stay as they were.
                        recnum = "";
                        db = "";
                        sqle.printStackTrace();
                    }
                }
            }

        });

        // Blocks here because the dialog is modal. The rest of the constructor runs only after the
        // dialog is hidden or disposed.
        enrollDialog.setVisible(true);
        enrollDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    /**
     * File from the most recent selection that reached the picture step, or null if none did.
     */
    public File getPictureFile() {
        return pictureFile;
    }

    /**
     * Meaningful once the constructor has returned. It is empty when the last selection failed or
     * lacked the key columns.
     */
    public String getRecnum() {
        return recnum;
    }

    /**
     * Value from the "Database" or "Database Name" column of the selected row. It is empty under
     * the same conditions as getRecnum.
     */
    public String getDB() {
        return db;
    }

    /**
     * True only if the dialog was closed with the Import button.
     */
    public boolean getImportFlag() {
        return importflag;
    }

    /**
     * Starts empty. It holds the value from the last selection that had both key columns.
     */
    public String getYear() {
        return year;
    }

    /**
     * Null until a selection copies it. Once the picture step has run it is trimmed and not null.
     */
    public String getSidno() {
        return sidno;
    }

    /**
     * Null until a selection with both key columns copies it. It is not trimmed.
     */
    public String getSchool() {
        return school;
    }

    /**
     * Null until a selection copies it. Once the picture step has run it is trimmed and not null.
     */
    public String getDistrict() {
        return district;
    }

    /**
     * Null until a selection with both key columns copies it. It is not trimmed.
     */
    public String getLcode() {
        return lcode;
    }

    /**
     * Last name from the table's "Last Name" column, not the ResultSet's stlname, which is shown
     * only in the name field.
     */
    public String getLname() {
        return lname;
    }

    /**
     * Normalises a column value for display: null becomes "", and "  Ann " becomes "Ann".
     */
    private String fixData(String data) {
        if (data == null) {
            data = "";
        }
        data = data.trim();
        return (data);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any is configured, because the layout code below
        // refers to many of them together.
        studentListP = new JPanel();
        studentListScrollP = new JScrollPane();
        studentInfoP = new JPanel();
        buttonP = new JPanel();
        importB = new JButton();
        closeB = new JButton();
        helpB = new JButton();
        studentInfoDetailP = new JPanel();
        stNameL = new JLabel();
        stAddress1L = new JLabel();
        stCityL = new JLabel();
        stStateL = new JLabel();
        nameT = new JTextField();
        address1T = new JTextField();
        cityT = new JTextField();
        stateT = new JTextField();
        stZipL = new JLabel();
        stGradeL = new JLabel();
        stGuardNameL = new JLabel();
        stFatherNameL = new JLabel();
        stMotherNameL = new JLabel();
        stEmergencyNameL = new JLabel();
        stResidesWithNameL = new JLabel();
        guardNameT = new JTextField();
        fatherNameT = new JTextField();
        residesWithNameT = new JTextField();
        motherNameT = new JTextField();
        emerNameT = new JTextField();
        stAddress2L = new JLabel();
        address2T = new JTextField();
        pictureB = new JButton();
        zipT = new JTextField();
        gradeT = new JTextField();
        instructionP = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        // The preferred size equals the dialog size set in the constructor.
        setBackground(PamsColors.butter);
        setPreferredSize(new Dimension(800, 550));
        setLayout(new BorderLayout());

        studentListP.setLayout(new BorderLayout());

        // The caller's table becomes the view of this scroll pane. Swing's add removes a component
        // from its previous parent, so the table now appears only here.
        studentListScrollP.getViewport().add(displayTable);

        studentListP.add(studentListScrollP, BorderLayout.CENTER);

        add(studentListP, BorderLayout.CENTER);

        studentInfoP.setBackground(PamsColors.butter);
        studentInfoP.setOpaque(false);
        // Placed at SOUTH in a BorderLayout, only the height of 340 takes effect; the width
        // stretches to the panel.
        studentInfoP.setPreferredSize(new Dimension(100, 340));
        studentInfoP.setLayout(new BorderLayout());

        buttonP.setOpaque(false);
        // At PAGE_END only the height of 37 is used, which leaves room for the 27-pixel-high
        // buttons.
        buttonP.setPreferredSize(new Dimension(100, 37));
        importB.setText("Import");
        importB.setPreferredSize(new Dimension(80, 27));
        // Import and Close each set importflag and dispose the dialog through the handlers near
        // the end of the class.
        importB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                importBActionPerformed(evt);
            }
        });

        buttonP.add(importB);

        closeB.setText("Close");
        closeB.setPreferredSize(new Dimension(80, 27));
        closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeBActionPerformed(evt);
            }
        });

        buttonP.add(closeB);

        helpB.setText("Help");
        helpB.setPreferredSize(new Dimension(80, 27));
        buttonP.add(helpB);

        studentInfoP.add(buttonP, BorderLayout.PAGE_END);

        studentInfoDetailP.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        studentInfoDetailP.setOpaque(false);
        stNameL.setText("Student Name: ");

        stAddress1L.setText("Student Address:");

        stCityL.setText("Student City:");

        stStateL.setText("Student State:");

        // Every detail field is disabled so the user cannot edit it. The disabled text colour
        // shows the contents in blue instead of the default grey.
        nameT.setDisabledTextColor(new Color(0, 0, 255));
        nameT.setEnabled(false);

        address1T.setDisabledTextColor(new Color(0, 0, 255));
        address1T.setEnabled(false);

        cityT.setDisabledTextColor(new Color(0, 0, 255));
        cityT.setEnabled(false);

        stateT.setDisabledTextColor(new Color(0, 0, 255));
        stateT.setEnabled(false);

        stZipL.setText("Student Zip:");

        stGradeL.setText("Student Grade:");

        stGuardNameL.setText("Guardian Name: ");

        stFatherNameL.setText("Father Name:");

        stMotherNameL.setText("Mother Name:");

        stEmergencyNameL.setText("Emergency Name:");

        stResidesWithNameL.setText("Resides With Name:");

        guardNameT.setDisabledTextColor(new Color(0, 0, 255));
        guardNameT.setEnabled(false);

        fatherNameT.setDisabledTextColor(new Color(0, 0, 255));
        fatherNameT.setEnabled(false);

        residesWithNameT.setDisabledTextColor(new Color(0, 0, 255));
        residesWithNameT.setEnabled(false);

        motherNameT.setDisabledTextColor(new Color(0, 0, 255));
        motherNameT.setEnabled(false);

        emerNameT.setDisabledTextColor(new Color(0, 0, 255));
        emerNameT.setEnabled(false);

        stAddress2L.setText("Address 2: ");

        address2T.setDisabledTextColor(new Color(0, 0, 255));
        address2T.setEnabled(false);

        pictureB.setText("Picture");
        // The layout below overrides this zero preferred size: horizontally the button prefers
        // 162, and vertically it is fixed at 158.
        pictureB.setPreferredSize(new Dimension(0, 0));

        zipT.setDisabledTextColor(new Color(0, 0, 255));
        zipT.setEnabled(false);

        gradeT.setDisabledTextColor(new Color(0, 0, 255));
        gradeT.setEnabled(false);
        gradeT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gradeTActionPerformed(evt);
            }
        });

        // GroupLayout needs every component in both the horizontal and the vertical group. Leaving
        // a component out of either one makes layout fail at run time, so edits must touch both
        // groups.
        GroupLayout studentInfoDetailPLayout = new GroupLayout(studentInfoDetailP);
        studentInfoDetailP.setLayout(studentInfoDetailPLayout);
        // Horizontally, the labels form one column and the wide fields a second. City, state and
        // zip share a row, and the picture and grade sit in a column to the right of the name
        // fields.
        studentInfoDetailPLayout.setHorizontalGroup(
                studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(stEmergencyNameL)
                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(stNameL)
                                                .addComponent(stCityL)
                                                .addComponent(stGuardNameL)
                                                .addComponent(stFatherNameL)
                                                .addComponent(stResidesWithNameL)
                                                .addComponent(stMotherNameL)
                                                .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(stAddress2L)
                                                        .addComponent(stAddress1L)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(GroupLayout.Alignment.LEADING, studentInfoDetailPLayout.createSequentialGroup()
                                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(motherNameT, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                                                .addComponent(guardNameT, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                                                .addComponent(nameT, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                                                .addComponent(fatherNameT, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                                                .addGroup(GroupLayout.Alignment.TRAILING, studentInfoDetailPLayout.createSequentialGroup()
                                                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                .addComponent(residesWithNameT, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                                                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                                                                        .addComponent(cityT, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addComponent(stStateL)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                        .addComponent(stateT, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                                                        .addGap(48, 48, 48))
                                                                                .addComponent(emerNameT, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                                        .addGap(17, 17, 17)
                                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                                                        .addGap(23, 23, 23)
                                                                        .addComponent(stZipL)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE)
                                                                        .addComponent(zipT, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                                                        .addGap(18, 18, 18)
                                                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(pictureB, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                                                                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                                                                        .addComponent(stGradeL)
                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(gradeT, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)))))
                                                        .addGap(0, 0, 0))
                                                .addComponent(address1T, GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
                                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(address2T, GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)))
                        .addContainerGap())))
        );
        // Vertically, name and grade share the first row, and the five related-person rows stack
        // beside the 158-high picture. The two address rows and the city, state and zip row
        // follow.
        studentInfoDetailPLayout.setVerticalGroup(
                studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(stNameL)
                                .addComponent(nameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stGradeL)
                                .addComponent(gradeT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(studentInfoDetailPLayout.createSequentialGroup()
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(stGuardNameL)
                                                .addComponent(guardNameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(stFatherNameL)
                                                .addComponent(fatherNameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(stMotherNameL)
                                                .addComponent(motherNameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(stEmergencyNameL)
                                                .addComponent(emerNameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(stResidesWithNameL)
                                                .addComponent(residesWithNameT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(pictureB, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(stAddress1L)
                                .addComponent(address1T, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(address2T, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stAddress2L, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(stCityL)
                                .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(stStateL)
                                        .addComponent(cityT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(studentInfoDetailPLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(stateT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stZipL)
                                        .addComponent(zipT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
        );

        studentInfoP.add(studentInfoDetailP, BorderLayout.CENTER);

        instructionP.setPreferredSize(new Dimension(50, 30));
        // Two rows and zero columns, so each of the two instruction labels takes a full row.
        instructionP.setLayout(new GridLayout(2, 0));

        // The instructions are one sentence split across two labels so that each fits on its own
        // row.
        jLabel1.setText("Click student in list for review.  Data will be retrieved from the sending district and placed in the form below for certification");
        instructionP.add(jLabel1);

        jLabel2.setText("before data is placed in receiving system.  When certain this is the correct student, click the 'import' button.");
        instructionP.add(jLabel2);

        studentInfoP.add(instructionP, BorderLayout.PAGE_START);

        add(studentInfoP, BorderLayout.SOUTH);

    }//GEN-END:initComponents

    private void gradeTActionPerformed(ActionEvent evt) {//GEN-FIRST:event_gradeTActionPerformed
    }//GEN-LAST:event_gradeTActionPerformed

    /**
     * The flag is set before dispose, so it already holds true when the constructor's blocked
     * setVisible call returns.
     */
    private void importBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_importBActionPerformed
        importflag = true;
        enrollDialog.dispose();
    }//GEN-LAST:event_importBActionPerformed

    /**
     * Close leaves recnum and the other stored values as they are. Only the false flag tells the
     * caller the import was declined.
     */
    private void closeBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeBActionPerformed
        importflag = false;
        enrollDialog.dispose();
    }//GEN-LAST:event_closeBActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField address1T;
    private JTextField address2T;
    private JPanel buttonP;
    private JTextField cityT;
    private JButton closeB;
    private JTextField emerNameT;
    private JTextField fatherNameT;
    private JTextField gradeT;
    private JTextField guardNameT;
    private JButton helpB;
    private JButton importB;
    private JPanel instructionP;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField motherNameT;
    private JTextField nameT;
    private JButton pictureB;
    private JTextField residesWithNameT;
    private JLabel stAddress1L;
    private JLabel stAddress2L;
    private JLabel stCityL;
    private JLabel stEmergencyNameL;
    private JLabel stFatherNameL;
    private JLabel stGradeL;
    private JLabel stGuardNameL;
    private JLabel stMotherNameL;
    private JLabel stNameL;
    private JLabel stResidesWithNameL;
    private JLabel stStateL;
    private JLabel stZipL;
    private JTextField stateT;
    private JPanel studentInfoDetailP;
    private JPanel studentInfoP;
    private JPanel studentListP;
    private JScrollPane studentListScrollP;
    private JTextField zipT;
    // End of variables declaration//GEN-END:variables
}
