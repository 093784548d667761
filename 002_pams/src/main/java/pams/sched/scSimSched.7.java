package pams.sched;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableCellRenderer;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.stButton;

public class scSimSched extends JFrame {
    PCLDataLink dlink;

    protected String schoolNumber;

    protected String currentYear;

    protected String schoolDistrict;

    private String version;

    private int semCount;

    private int prdCount;

    private boolean hasKP;

    private final Color panelbg;

    private String gradeFrom;

    private String gradeTo;

    boolean firstRun;

    boolean abortRun;

    /**
     * Holds one course section's scheduling data: its period, room, up to four semester codes,
     * per-day strings, and four group values. cosemesters defaults to "2".
     */
    class ResourceRecord {
        String recourse = "";

        String reperiod = "";

        String reroom = "";

        String regrade = "";

        String resection = "";

        String reteacher = "";

        String resemester = "";

        String resemester2 = "";

        String resemester3 = "";

        String resemester4 = "";

        String reyear = "";

        String redistrict = "";

        String cosemesters = "2";

        String reschool = "";

        String remon = "";

        String retue = "";

        String rewed = "";

        String rethu = "";

        String refri = "";

        String resat = "";

        int regp1 = 0;

        int regp2 = 0;

        int regp3 = 0;

        int regp4 = 0;

        boolean sched = false;

        int firstGp = 1;

        public ResourceRecord(String recourse, String reperiod, String reroom,
                String regrade, String resection, String reteacher,
                String resemester, String resemester2, String resemester3,
                String resemester4, String reyear, String redistrict,
                int regp1, int regp2, int regp3, int regp4, boolean sched2,
                int firstGp, String cosemesters, String school, String monS,
                String tueS, String wedS, String thuS, String friS, String satS) {
            this.recourse = recourse;
            this.reperiod = reperiod;
            this.resection = resection;
            this.reteacher = reteacher;
            this.reyear = reyear;
            this.reroom = reroom;
            this.regrade = regrade;
            this.resemester3 = resemester3;
            this.resemester4 = resemester4;
            this.redistrict = redistrict;
            this.resemester = resemester;
            this.resemester2 = resemester2;
            this.regp1 = regp1;
            this.regp2 = regp2;
            this.regp3 = regp3;
            this.regp4 = regp4;
            this.reyear = reyear;
            this.regrade = regrade;
            this.sched = sched2;
            this.firstGp = firstGp;
            this.cosemesters = cosemesters;
            this.reschool = school;
            this.remon = monS;
            this.retue = tueS;
            this.rewed = wedS;
            this.rethu = thuS;
            this.refri = friS;
            this.resat = satS;
        }
    }

    /**
     * Holds one student's placement in a class period. sclength and schour default to 1.
     */
    class SchedprdRecord {
        String scsidno = "";

        String sclname = "";

        String scfname = "";

        String scmidname = "";

        String scgrdprd = "";

        String scclsprd = "";

        String scclsrm = "";

        String scsec = "";

        String sccor = "";

        String sctea = "";

        String scgrade = "";

        String scyear = "";

        String scdow = "";

        String scschtype = "";

        String scschool = "";

        String scdistrict = "";

        int sclength = 1;

        int schour = 1;

        public SchedprdRecord(String scsidno, String sclname, String scfname,
                String scmidname, String scgrdprd, String scclsprd,
                String scclsrm, String scsec, String sccor, String sctea,
                String scgrade, String scyear, String scdow, String scschtype,
                String scschool, String scdistrict, int sclength, int schour) {
            this.scclsprd = scclsprd;
            this.scclsrm = scclsrm;
            this.sccor = sccor;
            this.scdistrict = scdistrict;
            this.scdow = scdow;
            this.scfname = scfname;
            this.scgrade = scgrade;
            this.scgrdprd = scgrdprd;
            this.schour = schour;
            this.sclength = sclength;
            this.sclname = sclname;
            this.scmidname = scmidname;
            this.scschool = scschool;
            this.scschtype = scschtype;
            this.scsec = scsec;
            this.scsidno = scsidno;
            this.sctea = sctea;
            this.scyear = scyear;
        }
    }

    //----------------------------------------------------------------------
    //
    //                        CLASS SetupDialog()
    //
    //----------------------------------------------------------------------
    class SetupDialog extends JDialog {

        private PAMSLabel schoolLabel = new PAMSLabel("School:        "); // Current school string

        private PAMSLabel districtLabel = new PAMSLabel("District:      "); // District string

        private PAMSLabel yearLabel = new PAMSLabel("Year:          "); // Current year string

        private PAMSLabel semLabel = new PAMSLabel("Semesters:     "); // Semesters string

        private PAMSLabel prdLabel = new PAMSLabel("Periods:       "); // Time periods

        private PAMSLabel gradesLabel = new PAMSLabel("Grades:        "); // Grades

        private PAMSLabel grFrLabel = new PAMSLabel("      From:"); // Grades From label

        private PAMSLabel grToLabel = new PAMSLabel("     To:"); // Grades To Label

        public PAMSComboBox schoolCombo = null; // Combo box with school names

        public PAMSComboBox districtCombo = null; // Combo box with district names

        public PAMSComboBox yearCombo = null; // Combo box with year

        public PAMSComboBox semCombo = null;

        public PAMSComboBox prdCombo = null;

        public PAMSComboBox grFrCombo = null;

        public PAMSComboBox grToCombo = null;

        private stButton okButton = new stButton("OK");

        private stButton cancelButton = new stButton("Cancel");

        private scSimSched sc = null; // Parent frame

        //------------------------------------------------------------------------------------------
        //                        SetupDialog() CONSTRUCTOR
        //------------------------------------------------------------------------------------------
        public SetupDialog(Master m, scSimSched sc, String yearS,
                String districtS) {
            super(sc, "Setup");
            this.sc = sc;

            Container c = getContentPane(); // Get content pane

            //
            // Now we query the sponsor table and get all the schools for the given year and district:
            //

            // Setup vector school combobox
            Vector sVector = new Vector(1, 1); // Vector for school box
            String qry = "SELECT DISTINCT spschool FROM sponsor where spyear='"
                    + quoteLiteral(yearS) + "' and spdistrict='" + quoteLiteral(districtS)
                    + "' ORDER BY spschool"; // Query to cross reference district & school

            try { // QUERY + FILL SCHOOL VECTOR
                // This trimming happens after the query string has already been built, so the
                // query uses the untrimmed values.
                yearS = (yearS == null) ? "" : yearS.trim();
                districtS = (districtS == null) ? "" : districtS.trim();
                ResultSet rs = dlink.executeQuery(qry); // Execute query
                String school = "";

                // first() needs a scrollable result set. If there are no rows, the do-while still
                // reads once, and getString fails with an SQLException, which leaves the vector
                // empty.
                rs.first();

                getSchool gs = new getSchool();
                String tempSchool = gs.getSchoolNum();

                do {
                    boolean skip = false;
                    try {
                        // A null column value throws NullPointerException on trim(), and that row
                        // is then skipped.
                        school = rs.getString("spschool").trim();
                    } catch (NullPointerException e) { // In unforeseeable case
                        skip = true;
                    }

                    // When the scheduler has KP and the local school number is not "700", only the
                    // local school is offered. With "700", every school in the district is listed.
                    if (!tempSchool.equals("700")
                            && !tempSchool.equals(school) && sc.hasKP)
                        skip = true;

                    if (!skip)
                        sVector.addElement(school);
                } while (rs.next());
                rs.close();
            } // If failed query
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }

            schoolCombo = new PAMSComboBox(sVector);

            //
            // Now we query the sponsor table and get all the districts for current year:
            //

            // Setup vector district combobox
            Vector dVector = new Vector(1, 1); // Vector for district box
            // Lists every district for the frame's current year, no matter which district was
            // passed in.
            qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear='"
                    + quoteLiteral(currentYear) + "'"; // Query for the districts of the current year
            try { // QUERY + FILL DISTRICT VECTOR
                ResultSet rs = dlink.executeQuery(qry); // Execute query
                rs.first();
                String dist = "";

                do {
                    boolean skip = false;
                    try {
                        dist = rs.getString("spdistrict").trim();
                    } catch (NullPointerException e) { // In unforeseeable case
                        skip = true;
                    }

                    if (!skip)
                        dVector.addElement(dist);
                } while (rs.next());
                rs.close();
            } // If failed query
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }

            districtCombo = new PAMSComboBox(dVector);

            // Setup year combo box
            yearCombo = getYears(); // Create new box with years and set year
                                                    // to current year

            // Setup combo for semesters
            Vector semComboV = new Vector(1, 1);
            semComboV.add("2");
            semComboV.add("4");
            semCombo = new PAMSComboBox(semComboV);

            Vector prdComboV = new Vector(1, 1);
            // Lists periods 1 to 99. Index i-1 holds period i, and loadSetup depends on that
            // mapping.
            for (int i = 1; i < 100; i++)
                prdComboV.add((new Integer(i)).toString());
            prdCombo = new PAMSComboBox(prdComboV);

            Vector tempComboV = new Vector(1, 1);
            String zero = "";
            // Builds the grade entries "-1", "00" through "09", "10", "11", "12". -1 is left
            // unpadded so it keeps its sign.
            for (int i = -1; i <= 12; i++) // -1 means kp
            {
                if (i < 10 && i != -1)
                    zero = "0";
                else
                    zero = "";
                tempComboV.add(zero + ((new Integer(i)).toString()));
            }

            grFrCombo = new PAMSComboBox(tempComboV);
            grToCombo = new PAMSComboBox(tempComboV);

            // Set preferred sizes
            schoolLabel.setPreferredSize(new Dimension(100, 10));
            districtLabel.setPreferredSize(new Dimension(100, 10));
            yearLabel.setPreferredSize(new Dimension(100, 10));
            semLabel.setPreferredSize(new Dimension(100, 10));
            prdLabel.setPreferredSize(new Dimension(100, 10));
            grFrLabel.setPreferredSize(new Dimension(50, 10));
            grToLabel.setPreferredSize(new Dimension(50, 10));

            schoolCombo.setPreferredSize(new Dimension(200, 20));
            districtCombo.setPreferredSize(new Dimension(200, 20));
            yearCombo.setPreferredSize(new Dimension(200, 20));

            semCombo.setPreferredSize(new Dimension(200, 20));
            prdCombo.setPreferredSize(new Dimension(200, 20));
            grFrCombo.setPreferredSize(new Dimension(50, 20));
            grToCombo.setPreferredSize(new Dimension(50, 20));

            // Pack the small combo boxes into temp panel
            JPanel tempPanel = new JPanel(new FlowLayout());
            tempPanel.setPreferredSize(new Dimension(230, 30));
            tempPanel.setOpaque(false);
            tempPanel.add(grFrLabel);
            tempPanel.add(grFrCombo);
            tempPanel.add(grToLabel);
            tempPanel.add(grToCombo);
            // -------------------------------------------------------

            c.setLayout(new FlowLayout());
            c.add(districtLabel);
            c.add(districtCombo);
            c.add(schoolLabel);
            c.add(schoolCombo);
            c.add(yearLabel);
            c.add(yearCombo);
            c.add(semLabel);
            c.add(semCombo);
            c.add(prdLabel);
            c.add(prdCombo);
            c.add(gradesLabel);
            c.add(tempPanel);
            c.add(okButton);
            c.add(cancelButton);

            c.setBackground(panelbg); // Set setup panel bg
            setSize(380, 260);
            setLocation(210, 170); // Set setup dialog location
            setResizable(false); // Not resizable
            // Because the dialog is modal, showing it blocks the caller until OK or Cancel
            // disposes it.
            setModal(true);

            // ------------------------------------------------------------------
            //
            //                         ACTION LISTENERS
            //
            // ------------------------------------------------------------------
            // OK BUTTON
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        sc.schoolDistrict = (String) districtCombo.getSelectedItem();
                        StringTokenizer st = new StringTokenizer(
                                (String) schoolCombo.getSelectedItem());
                        sc.currentYear = (String) yearCombo.getSelectedItem();
                        // nextToken throws on an empty or blank school entry. The catch below then
                        // keeps the dialog open, and fields assigned before that point stay
                        // changed.
                        sc.schoolNumber = st.nextToken();
                        sc.semCount = Integer.parseInt((String) semCombo.getSelectedItem());
                        sc.prdCount = Integer.parseInt((String) prdCombo.getSelectedItem());
                        sc.gradeFrom = (String) grFrCombo.getSelectedItem();
                        sc.gradeTo = (String) grToCombo.getSelectedItem();

                        // Update caption
                        sc.setTitle("ONE STUDENT SCHEDULER                                             "
                                + version);
                        // Saves before reinit and dispose, so the file reflects the choices even
                        // if reinit fails.
                        saveSetup();

                        // On a later run the frame is rebuilt from the new settings. On the first
                        // run the caller continues after the modal dialog closes.
                        if (firstRun == false)
                            reinit();

                        dispose(); // Close dialog
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });

            // CANCEL BUTTON
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Tells the caller that the user cancelled the setup.
                    sc.abortRun = true;
                    dispose(); // Close dialog
                }
            });

            // ------------------------------------------------------------------
            //
            //                          LOAD SETUP
            //
            // ------------------------------------------------------------------
            loadSetup();
        }

        // ----------------------------------------------------------------------
        //
        //                        FUNCTION saveSetup()
        //
        // ----------------------------------------------------------------------
        public void saveSetup() {
            try {
                FileWriter fw = null; // Instantiate File I/Os
                BufferedWriter bw = null;

                String schoolDistrict = districtCombo.getSelectedItem().toString();

                String school = schoolCombo.getSelectedItem().toString();
                String schoolNumber = "";
                // Only the first whitespace-separated token of the school entry is used as its
                // number, for both the file name and the frame's schoolNumber.
                StringTokenizer tempTk = new StringTokenizer(school);
                schoolNumber = tempTk.nextToken();

                String semCount = semCombo.getSelectedItem().toString();
                String prdCount = prdCombo.getSelectedItem().toString();
                String grFr = grFrCombo.getSelectedItem().toString();
                String grTo = grToCombo.getSelectedItem().toString();

                try {
                    // Writes one file per district and school under the relative "txt/" directory.
                    // The directory must already exist for the write to succeed.
                    fw = new FileWriter("txt/" + schoolDistrict + ""
                            + schoolNumber + "scSimSchedSetup.txt");
                } catch (IOException e) {
                    System.out.println("Cannot create file");
                }

                // If the file could not be created, fw is null here. The outer catch then reports
                // the resulting exception, and nothing is written.
                bw = new BufferedWriter(fw);
                try {
                    bw.write(schoolDistrict);
                    bw.newLine();
                    bw.write(schoolNumber);
                    bw.newLine();
                    bw.write(yearCombo.getSelectedItem().toString());
                    bw.newLine();
                    bw.write(semCount);
                    bw.newLine();
                    bw.write(prdCount);
                    bw.newLine();
                    bw.write(grFr);
                    bw.newLine();
                    bw.write(grTo);
                    bw.newLine();
                    // Ends the file with an empty line, which loadSetup never reads.
                    bw.write("");
                    bw.newLine();
                    bw.flush();
                } catch (IOException e) {
                    System.out.println("IO Exception");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ----------------------------------------------------------------------
        //
        //                        FUNCTION loadSetup()
        //
        // ----------------------------------------------------------------------
        public void loadSetup() {
            FileReader fr = null; // Instantiate File I/Os
            BufferedReader br = null;

            // Open streams
            try {
                // The file name is district + school number + suffix, the same name saveSetup
                // writes. If the file is missing, the dialog keeps its defaults.
                fr = new FileReader("txt/" + schoolDistrict + ""
                        + schoolNumber + "scSimSchedSetup.txt");
            } catch (FileNotFoundException e) {
                return;
            }

            br = new BufferedReader(fr);

            // Edit combos
            try {
                // Skip district, school, year, semesters and periods lines
                br.readLine();
                br.readLine();
                br.readLine();
                br.readLine();
                br.readLine();

                // ------------------------------------------------
                districtCombo.setSelectedItem(schoolDistrict);
                yearCombo.setSelectedItem(currentYear);

                // Only 2 or 4 semesters change the selection. Any other count leaves the default,
                // which is the first entry, "2".
                if (semCount == 2)
                    semCombo.setSelectedIndex(0);
                else if (semCount == 4)
                    semCombo.setSelectedIndex(1);
                // prdCount must be between 1 and 99. Any other value throws
                // IllegalArgumentException, which the IOException handler does not catch.
                prdCombo.setSelectedIndex(prdCount - 1);

                grFrCombo.setSelectedItem(br.readLine());
                grToCombo.setSelectedItem(br.readLine());
                // This sets the selection to the bare school number. It only matches if the combo
                // entries are exactly that number, since saveSetup stores just the first token.
                schoolCombo.setSelectedItem(schoolNumber);
                // ------------------------------------------------

            } catch (IOException e) {
                System.out.println("IO Exception");
            }
        }

        // Doubles single quotes so the value stays inside its SQL string literal
        private String quoteLiteral(String value) {
            // A null value gives null, which ends up in the query as the text "null".
            return (value == null) ? null : value.replace("'", "''");
        }

        // ------------------------------------------------------------------
        //
        //                          FILL YEARS COMBO
        //
        // ------------------------------------------------------------------
        private PAMSComboBox getYears() {
            PAMSComboBox tempBox = new PAMSComboBox();
            GetCurrYear getCurrYear = new GetCurrYear();
            currentYear = getCurrYear.getDate();
            int yearLen, lastyr, nextyr;
            String stuyear, stunyear;
            // Takes the first two digits of the current year string as the starting year, then
            // steps back 12 years modulo 100. Example: "0506" gives 5, which becomes 105 and then
            // 93, so the list starts at "9394".
            lastyr = Integer.parseInt(currentYear.substring(0, 2));
            if (lastyr < 12)
                lastyr += 100;
            lastyr -= 12;
            // Builds 15 school-year strings, each made of a two-digit start year and a two-digit
            // following year. Wrapping at 100 turns year 99 into "9900".
            for (int a = 0; a < 15; a++) {
                if (lastyr >= 100)
                    lastyr -= 100;
                stuyear = Integer.toString(lastyr);
                yearLen = stuyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stuyear = "0" + stuyear;
                }
                nextyr = lastyr + 1;
                if (nextyr >= 100)
                    nextyr -= 100;
                stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stunyear = "0" + stunyear;
                }
                stuyear = stuyear + stunyear;
                tempBox.addItem(stuyear);
                lastyr++;
            }
            PAMSComboBox tempBox2 = new PAMSComboBox();
            int num = tempBox.getItemCount();
            num--;
            // Copies the entries in reverse order so the newest year comes first. The loop stops
            // at index 1, so the oldest entry (index 0) is never copied and the returned box holds
            // 14 years.
            for (int a = num; a > 0; a--) {
                tempBox.setSelectedIndex(a);
                tempBox2.addItem(tempBox.getSelectedItem());
            }
            // Preselects the current year. This only takes effect if the year string matches one
            // of the generated four-character entries.
            tempBox2.setSelectedItem(currentYear);
            return tempBox2;
        }
    } // End of class SetupDialog

    // ---------------------------------------------------------------
    //
    //                        CELL RENDERERS
    //
    // ---------------------------------------------------------------
    class defCellRenderer extends DefaultTableCellRenderer {

        //--------------------- CONSTRUCTOR ---------------------------------
        public defCellRenderer() {
            addPropertyChangeListener("text", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    boolean foundS = false;
                    // Any 'S' anywhere in the text turns the cell red, not just an 'S' at the
                    // start of a token. sortCell, by contrast, only moves tokens that begin with
                    // 'S'.
                    String text = e.getNewValue().toString();
                    for (int i = 0; i < text.length(); i++) {
                        if (text.charAt(i) == 'S') {
                            foundS = true;
                            break;
                        }
                    }
                    if (foundS)
                        setForeground(Color.red); // Scheduled students in
                                                  // red
                    else
                        setForeground(Color.black); // Rest in black

                    // setText fires this "text" listener again. The second pass sees the already
                    // sorted text, which keeps the same order, so the repeat is harmless. Later
                    // calls still re-enter the listener each time the text changes.
                    setText(sortCell(getText()));
                    setToolTipText(getText());
                }
            });
        }

        /**
         * Rebuilds the cell text with every token starting with 'S' first, then the rest, each in
         * its original order. Each token is prefixed by a space, so a non-empty result starts with
         * a space and an empty cell returns "".
         */
        private String sortCell(String cellText) {
            String token = "";
            String buf = "";
            boolean sched = false;
            Vector tempVec = new Vector(1, 1);
            StringTokenizer st = new StringTokenizer(cellText);

            while (st.hasMoreTokens()) {
                token = st.nextToken();
                tempVec.addElement(token);
                if (token.charAt(0) == 'S') {
                    sched = true;
                    buf += " " + token;
                }
            }

            for (int i = 0; i < tempVec.size(); i++) {
                token = (String) tempVec.elementAt(i);
                if (token.charAt(0) != 'S')
                    buf += " " + token;
            }

            return buf;
        }
    } // End of defCellRenderer

    /**
     * Renders cells without changing the color or token order. It only copies the text into the
     * tooltip.
     */
    class defCellRenderer1 extends DefaultTableCellRenderer {
        public defCellRenderer1() { // Constructor
            addPropertyChangeListener("text", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    setToolTipText(getText());
                }
            });
        }
    }
}
