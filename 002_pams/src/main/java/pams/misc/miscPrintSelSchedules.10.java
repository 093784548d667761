package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadStuRecord;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import pams.Master;

import resource.ResourceManager;

public class miscPrintSelSchedules extends JFrame
{
    ResourceManager rm = new ResourceManager();
    miscPreferences mp = null;
    PCLDataLink dlink = null;
    String prtsidnoS = "";
    String counselorS = "";
    String advisorS = "";
    String selschoolnameS = "";
    String userselgdS = "";
    String schoolDistrictS = "";
    String origDistrictS = "";
    String origSchoolS = "";
    boolean usenotassignedBool = false;
    ResultSet resoRS = null;
    ResultSet crsRS = null;
    JLabel topinfoL = new JLabel(topinfoS);
    JDialog setupDial;
    JTable myTable = new JTable();
    JScrollPane myTblScroll = new JScrollPane();
    miscprintselSchedulesModel prtselTM;
    TableSorter seltableSorter;
    private JCheckBox checkChangeTo = new JCheckBox();
    Vector myTblHeadersV;
    JPanel mainP = new JPanel(new BorderLayout());
    JPanel topP = new JPanel();
    JPanel midP = new JPanel(new GridLayout(1, 1));
    JPanel botP = new JPanel(new GridLayout(1, 1));
    JPanel buttonP = new JPanel(new FlowLayout(1));
    ResultSet coursesRS = null;
    String lastdistS = "";
    String lastschS = "";
    String myuseYearS = "";
    public String myYearS = "";
    showDialog myDialog;
    JRadioButton SpecialEdCB = new JRadioButton("Special Ed Students");
    JRadioButton BlanksCB = new JRadioButton("Blank Student Schedules");
    JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");
    JRadioButton HomeroomCB = new JRadioButton("Homeroom Order", false);
    private String backupPrint1;
    private String backupPrint2;
    private String backupPrint3;
    private String backupPrint4;
    private Font Font16 = new Font("helvetica", 1, 16);
    private Font Font10 = new Font("helvetica", 2, 10);
    private Font Font10B = new Font("helvetica", 1, 10);
    private Font Font8 = new Font("helvetica", 0, 8);
    private Font Font6 = new Font("helvetica", 1, 6);
    private Font Courier10 = new Font("Courier", 0, 10);
    private Font Courier10B = new Font("Courier", 1, 10);
    private Master master;
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color lightGreenColor = new Color(204, 255, 204);
    private Color yellowColor = new Color(250, 251, 206);
    private ResultSet StudentQuery = null;
    private ResultSet studentQuery = null;
    private ResultSet CentralQuery = null;
    private ResultSet myRSLoad = null;
    private ResultSet rs = null;
    private Thread t;
    private JDialog PrintingDialog = null;
    private JPanel PrintingPanel = new JPanel();
    private JLabel PrintingLabel = new JLabel();
    private PAMSButton cancelB;
    private JTextArea messageArea = new JTextArea("");
    private JTextField SSNT2 = new JTextField();
    private JTextField SSNT = new JTextField();
    private JComboBox districtCBox;
    private JComboBox schoolCBox;
    private JComboBox gradeCBox;
    private JComboBox yearCBox;
    private JComboBox semeCBox;
    public static JTable schedTable1;
    public static JTable schedTable2;
    public static JTable schedTable3;
    public static JTable schedTable4;
    private JPanel TablePanel = new JPanel();
    private Vector schedRowDataV;
    private Vector schedRowV;
    private JDialog currentDialog = new JDialog();
    private JDialog indiPrintOptions = new JDialog();
    private JDialog rangePrintDialog = new JDialog();
    public static String schoolNumberS = "";
    private String print1;
    private String print2;
    private String print3;
    private String print4;
    private String StudentMessage = "";
    private String studentGrade = "";
    private String mainName = "";
    private String scheduleClassPeriod = "";
    private String studentHomeRoom = "";
    private String scheduleCourse = "";
    private String scheduleRoomNumber = "";
    private String scheduleTeacher = "";
    private String schedfieldValS = "";
    private String mainRoom = "";
    private String studentLimit = "";
    public static String mainSID = "";
    public static String mainGrade = "";
    public static String currentTitle = "";
    public static String mainSchool = "";
    private String SectionNumber = "";
    String useSemeS = "02";
    String mainSeme = "02";
    private String printGrade = "";
    private String schoolYear = "";
    private manualReader createCombo = new manualReader();
    public static String layout = "p";
    private String Permit = "RW";
    private String thisSchool = "";

    /**
     * Builds the school list for the selected year and district as "number name" strings, sorted
     * by school number. If the sponsor query fails, the list comes back empty. If reading the rows
     * fails, it comes back holding whatever was read so far.
     */
    Vector getSchools()
    {
        Vector schoolsV = new Vector(1,1);

        try {

            String yrS = "";
            String distfS = "";

            // A missing year selection only prints a trace. The year is then left blank, so the
            // query drops the year filter instead of aborting.
            try {   yrS = yearCBox.getSelectedItem().toString();    }

            catch (Exception getselyr) {  getselyr.printStackTrace(); }

            try {   distfS = districtCBox.getSelectedItem().toString();  }

            catch (Exception getselfdist) { getselfdist.printStackTrace(); }

            if (yrS == null) { yrS = ""; }
            yrS = yrS.trim();

            if (distfS == null) { distfS = ""; }
            distfS = distfS.trim();

            // Both filters are optional. With no year and no district this becomes a plain
            // distinct select over the whole sponsor table.
            String queryS = "select distinct spdistrict,spschool,spname from sponsor ";

            if (!yrS.equals("")) { queryS += "where spyear = '"+yrS+"' "; }

            if (!distfS.equals(""))
            {
                // A "where" clause is started by whichever filter comes first. The check looks for
                // the text "where" anywhere in the query built so far.
                if (queryS.contains("where")) { queryS += "and "; }
                else {  queryS += "where ";  }

                queryS += "spdistrict = '"+distfS+"' ";
            }

            // The leading space is harmless if a filter clause already ended in a space. It keeps
            // the SQL valid when no filter was added.
            queryS += " order by spschool";

            ResultSet resSponsorRdbRS = null;

            try {   resSponsorRdbRS = dlink.executeQuery(queryS, false);  }

            catch (Exception rsEx)
            {
                // Building the error dialog depends on setupDial. When setupDial is null this line
                // throws, and the outer catch handles it instead.
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file."
                                    + "\nProblem with the query.\nContact your system administrator !!!");

                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;

            }

            String nextSchNumS = "";
            String nextSchNameS = "";
            String ndistS = "";

            try {
                // first() needs a scrollable result set. An empty result skips the loop and leaves
                // the list empty.
                if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
                    do  {

                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if (ndistS == null) { ndistS = ""; }
                        ndistS = ndistS.trim();

                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) { nextSchNumS = ""; }
                        nextSchNumS = nextSchNumS.trim();

                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if (nextSchNameS == null) { nextSchNameS = ""; }
                        nextSchNameS = nextSchNameS.trim();

                        // Rows with a blank school number are never listed.
                        if (!nextSchNumS.equals(""))
                        {
                            // School "700" sees every school. Any other login sees only the row
                            // whose number equals its own school. The second test's negation is
                            // redundant but harmless.
                            if (origSchoolS.equals("700") ||
                                (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS)))
                            {
                                // The entry is the number and name joined by one space.
                                // refreshschcombos and setComboValue split on that first space to
                                // get the number back, so a school number must not contain a
                                // space.
                                schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
                            }
                        }

                    } while (resSponsorRdbRS.next());
                }
            }
            catch (Exception processRSEx)
            {
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection."
                                    + "\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers."
                                + "\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }

        return schoolsV;
    }

    /**
     * Reloads the district combo. School "700" gets every district; any other login gets only its
     * own district. The original district is then preselected when one is set.
     */
    void refreshdistcombos() {

        try {

            Vector distsV = getDists();

            // A null from getDists is treated as no districts. The combo is then cleared and left
            // empty.
            if (distsV == null) { distsV = new Vector(1,1); }

            if (districtCBox != null) {

                try { districtCBox.removeAllItems(); }
                catch (Exception clearoldboxlist)
                {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            // Unlike the clear step above, addItem is not guarded by the null check on
            // districtCBox. A null combo here throws into the outer catch.
            for (int tI = 0; tI < distsV.size(); tI++) {

                String distnoS = distsV.elementAt(tI).toString();

                if (distnoS == null) { distnoS = ""; }
                distnoS = distnoS.trim();

                if (!distnoS.equals("")) {

                    if (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) {
                        districtCBox.addItem(distnoS); }
                }
            }

            try {
                // setSelectedItem with a value that is not in the list leaves the selection
                // unchanged. setSelectedIndex(0) on an empty combo throws and is only logged.
                if (!origDistrictS.equals("")) {
                    districtCBox.setSelectedItem(origDistrictS); }
                else { districtCBox.setSelectedIndex(0); }
            }
            catch (Exception seldefnew)
            {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }

            districtCBox.repaint();

        }
        catch (Exception refredstbox)
        {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    }

    /**
     * Reloads the school combo from getSchools. It should run after the district or year changes,
     * because getSchools reads both combos.
     */
    void refreshschcombos() {

        try {

            Vector tschsV = new Vector(1,1);
            tschsV = getSchools();
            if (tschsV == null) {  tschsV = new Vector(1,1); }

            // One blank placeholder stands in for an empty list. It has no number, so the loop
            // below skips it and the combo still ends up empty.
            if (tschsV.size() < 1)
            { tschsV.addElement(""); }

            if (schoolCBox != null) {

                try {  schoolCBox.removeAllItems();  }
                catch (Exception clearoldboxlist)
                {
                    System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            String schnoS = "";
            String schnonameS = "";
            String selschnonameS = "";
            int spaceLocI = -1;

            for (int tI = 0; tI < tschsV.size(); tI++) {

                schnonameS = tschsV.elementAt(tI).toString();

                if (schnonameS == null) { schnonameS = ""; }
                schnonameS = schnonameS.trim();

                // The school number is the text before the first space. For example, "712 Lincoln
                // Elementary" gives "712".
                schnoS = schnonameS;
                spaceLocI = schnonameS.indexOf(" ",0);

                if (spaceLocI > -1) { schnoS = schnoS.substring(0,spaceLocI); }

                if (!schnoS.equals("")) {

                    // This repeats the filter in getSchools, so only entries for the caller's
                    // school (or all, for "700") are added.
                    if (origSchoolS.equals("700") || schnoS.equals(origSchoolS)) {
                        schoolCBox.addItem(schnonameS);

                        // School "700" preselects the "700" entry, if one is listed. Any other
                        // login preselects its own school. If several match, the last one added
                        // wins.
                        if ((origSchoolS.equals("700")) && schnoS.equals("700")) {
                            selschnonameS = schnonameS; }
                        else if (!origSchoolS.equals("700")) {
                            selschnonameS = schnonameS; }
                    }
                }
            }
            try {

                if (!selschnonameS.equals("")) {

                    // Selection is made by school number, not by the full "number name" text,
                    // because setComboValue compares only the part before the space.
                    setComboValue(schoolCBox, selschnonameS);

                }
                else {  schoolCBox.setSelectedIndex(0); }
            }
            catch (Exception seldefnew)
            {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            schoolCBox.repaint();

        }
        catch (Exception refreschbox)
        {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }

    /**
     * Selects the first item whose text before the first space equals setValueS. Falls back to
     * index 0 when nothing matches or the combo is empty.
     */
    void setComboValue(JComboBox myCombo, String setValueS) {
        try {
            int nxtNdexI = -1;

            String tmpValS = "";
            int spaceLocI = -1;

            boolean matchFoundBool = false;
            // The index starts at -1, so the first pass checks item 0. Running past the last item
            // also ends the loop, which leaves the index one beyond the end.
            do  {
                nxtNdexI = nxtNdexI + 1;
                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String) myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) { tmpValS = ""; }
                    tmpValS = tmpValS.trim();
                    spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if (spaceLocI > -1) { tmpValS = tmpValS.substring(0,spaceLocI); }
                    // This compares against setValueS as given. A caller passing a full "number
                    // name" string only matches items that have no space.
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true; }
                }
                else {  matchFoundBool = true; }

            } while (!matchFoundBool);

            if (nxtNdexI < 0) { nxtNdexI = 0; }
            // An index past the end means no match, and it is reset to 0. For example, with 3
            // items and no match the loop stops at 3, which becomes 0.
            if (nxtNdexI > (myCombo.getItemCount() - 1)) { nxtNdexI = 0; }

            try {   myCombo.setSelectedIndex(nxtNdexI);  }
            catch (Exception setComboEx)  {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                // This fallback is outside its own try. If it throws on an empty combo, the outer
                // catch tries index 0 once more and then logs.
                myCombo.setSelectedIndex(0);
            }
        }
        catch (Exception setComboEx)
        {
            try {  myCombo.setSelectedIndex(0); }
            catch (Exception vendsetEx)
            {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }
    }

    /**
     * Creates the preferences object only once per frame. Later calls do nothing while mp is set,
     * even with different arguments.
     */
    void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
        try {
            if (mp == null) {

                if (inlognameS == null) { inlognameS = ""; }
                inlognameS = inlognameS.trim();

                if (indistS == null) { indistS = ""; }
                indistS = indistS.trim();

                if (inschS == null) { inschS = ""; }
                inschS = inschS.trim();

                // A blank login name is replaced by a label chosen by school. Central office is
                // school "700".
                if (inlognameS.equals("")) {
                    if (inschS.equals("700")) {
                        inlognameS = "CENTRAL OFFICE"; }
                    else {  inlognameS = "LOCAL SCHOOL LOGIN"; }
                }

                // The login name is capped at 25 characters before it goes to miscPreferences. For
                // example, a 30-character name keeps its first 25 characters.
                if (inlognameS.length() > 25) {
                    try {   inlognameS = inlognameS.substring(0, 25);  }
                    catch (Exception trunclog) { }
                }

                mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());

                // checkTable runs only on the first creation. Any failure is printed and mp may be
                // left set.
                mp.checkTable();
            }
        }
        catch (Exception initmp)
        {
            initmp.printStackTrace();
        }
    }

    /**
     * Combo UI whose popup is widthI pixels wider than the combo itself, capped at 800 pixels.
     * This lets long "number name" entries show in a narrow box.
     */
    public class miscPrtSelSchedsSteppedComboBoxUI extends MetalComboBoxUI
    {
        int widthI = 100;

        public miscPrtSelSchedsSteppedComboBoxUI(int inwidthI)
        {
            widthI = inwidthI;
        }

        protected ComboPopup createPopup()
        {
            BasicComboPopup popup = new BasicComboPopup( comboBox )
            {
                public void show()
                {
                    Dimension popupSize = comboBox.getSize();
                    // Example: a 300-pixel combo with widthI 100 gives a 400-pixel popup. A
                    // 750-pixel combo would give 850, which is capped at 800.
                    int width = popupSize.width + widthI;
                    if (width > 800) { width = 800; }
                    popupSize.setSize( width, getPopupHeightForRowCount( comboBox.getMaximumRowCount() ) );
                    Rectangle popupBounds = computePopupBounds( 0, comboBox.getBounds().height, popupSize.width, popupSize.height );
                    // Minimum, preferred and maximum sizes are all set to the computed bounds.
                    // This pins the scroller so the layout cannot shrink it back to the combo's
                    // width.
                    scroller.setMaximumSize( popupBounds.getSize() );
                    scroller.setPreferredSize( popupBounds.getSize() );
                    scroller.setMinimumSize( popupBounds.getSize() );

                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    if ( selectedIndex == -1 )
                    {
                        list.clearSelection();
                    }
                    else
                    {
                        list.setSelectedIndex( selectedIndex );
                    }
                    // When nothing is selected, getSelectedIndex is -1. ensureIndexIsVisible then
                    // does nothing for it.
                    list.ensureIndexIsVisible( list.getSelectedIndex() );
                    setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );

                    show( comboBox, popupBounds.x, popupBounds.y );
                }
            };

            // The popup reports the combo as its accessible parent.
            popup.getAccessibleContext().setAccessibleParent( comboBox );
            return popup;
        }
    }


    // Reads the "clubs" or "sports" list from the manual text resource,
    // with "ALL" and a blank entry at the top.
    Vector getstuInfoVector(String readtypeS)
    {
        Vector retV = new Vector(1,1);

        try {
            new miscReadStuRecord();

            if (readtypeS == null) { readtypeS = ""; }
            readtypeS = readtypeS.trim();

            // A blank type returns an empty list. Any type other than "clubs" or "sports" also
            // returns empty.
            if (readtypeS.equals("")) { return retV; }

            ResultSet sRS = null;

            if (readtypeS.equals("clubs") || readtypeS.equals("sports"))
            {
                manReader mr = new manReader();
                Vector tmpV = mr.getVector(readtypeS, rm.getClass().getResourceAsStream("/text/Manual.txt"));
                mr = null;

                // Blank resource lines are dropped before the two header entries are added.
                if (tmpV == null) { tmpV = new Vector(1,1); }

                for (int tI = 0; tI < tmpV.size(); tI++) {

                    String valS = tmpV.elementAt(tI).toString();
                    if (valS == null) { valS = ""; }
                    valS = valS.trim();

                    if (!valS.equals("")) {
                        retV.addElement(valS); }
                }

                // The inserts happen in reverse order so the final list begins "ALL", then blank,
                // then the values.
                retV.insertElementAt("", 0);
                retV.insertElementAt("ALL", 0);
            }
        }
        catch (Exception getstuinfov)
        {
            getstuinfov.printStackTrace();
        }

        if (retV == null) { retV = new Vector(1,1); }

        return retV;
    }

    /**
     * Releases this frame's resources. It closes every result set, ignoring close errors
     * individually, then nulls the fields. The frame must not be used afterwards.
     */
    void closeall()
    {
        try {
            // Each close is in its own try, so a null or already-closed result set does not stop
            // the rest. Closing coursesRS a second time is a no-op because the field is null by
            // then, and the resulting NullPointerException is ignored.
            try {coursesRS.close(); coursesRS = null;  }
            catch (Exception closers1) {}

            try {coursesRS.close(); coursesRS = null;  }
            catch (Exception closers1) {}

            try {StudentQuery.close(); StudentQuery = null;  }
            catch (Exception closers2) {}

            try {studentQuery.close(); studentQuery = null;  }
            catch (Exception closers5) {}

            try {CentralQuery.close(); CentralQuery = null;  }
            catch (Exception closers6) {}

            try {myRSLoad.close(); myRSLoad = null;  }
            catch (Exception closers7) {}

            try {rs.close(); rs = null;  }
            catch (Exception closers8) {}

            try {   resoRS.close(); resoRS = null; }
            catch (Exception closeresors) {}

            try {   crsRS.close(); crsRS = null; }
            catch (Exception closeresors) {}

            try { t = null;  }
            catch (Exception closethread1) {}

            topinfoL = null;
            setupDial = null;
            myTable = null;
            myTblScroll = null;
            prtselTM = null;
            seltableSorter = null;
            checkChangeTo = null;
            myTblHeadersV = null;
            mainP = null;
            topP = null;
            midP = null;
            botP = null;
            buttonP = null;
            lastdistS = null;
            lastschS = null;
            myuseYearS = null;
            myYearS = null;
            myDialog = null;
            SpecialEdCB = null;
            BlanksCB = null;
            LeaveCodesCB = null;
            HomeroomCB = null;
            schoolDistrictS = null;
            backupPrint1 = null;
            backupPrint2 = null;
            backupPrint3 = null;
            backupPrint4 = null;
            Font16 = null;
            Font10 = null;
            Font10B = null;
            Font8 = null;
            Font6 = null;
            Courier10 = null;
            Courier10B = null;
            master = null;
            panelbg = null;
            lightBlueColor = null;
            lightGreenColor = null;
            yellowColor = null;
            PrintingDialog = null;
            PrintingPanel = null;
            PrintingLabel = null;
            cancelB = null;
            messageArea = null;
            SSNT2 = null;
            SSNT = null;
            districtCBox = null;
            schoolCBox = null;
            schedTable1 = null;
            schedTable2 = null;
            schedTable3 = null;
            schedTable4 = null;
            TablePanel = null;
            schedRowDataV = null;
            schedRowV = null;
            currentDialog = null;
            indiPrintOptions = null;
            rangePrintDialog = null;
            // These static fields are shared by every instance. Nulling them here affects any
            // other open instance that reads them.
            schoolNumberS = null;
            print1 = null;
            print2 = null;
            print3 = null;
            print4 = null;
            StudentMessage = null;
            studentGrade = null;
            mainName = null;
            scheduleClassPeriod = null;
            studentHomeRoom = null;
            scheduleCourse = null;
            scheduleRoomNumber = null;
            scheduleTeacher = null;
            schedfieldValS = null;
            mainRoom = null;
            studentLimit = null;
            mainSID = null;
            mainGrade = null;
            currentTitle = null;
            mainSchool = null;
            SectionNumber = null;
            useSemeS = null;
            mainSeme = null;
            printGrade = null;
            schoolYear = null;
            createCombo = null;
            gradeCBox = null;
            yearCBox = null;
            semeCBox = null;
            layout = null;
            Permit = null;
            thisSchool = null;
            counselorS = null;
            advisorS = null;
            prtsidnoS = null;
            selschoolnameS = null;
            userselgdS = null;
            usenotassignedBool = false;
        }
        catch (Exception closeall)
        {
            System.out.println("in method 'closeall()', exception closeall is:  " + closeall);

        }
    }
}
