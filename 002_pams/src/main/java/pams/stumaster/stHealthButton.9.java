package pams.stumaster;

import PamsCoreLib.misc.is504;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.health.heIHPTab;
import pams.misc.DataLink;
import pams.misc.getSchool;
import pams.misc.miscAgeCalc;

import resource.ResourceManager;

/**
 * Swing frame for a student's health printouts; PrintIHP, PrintActionEmergency and ParsePlan read
 * the student fields below, so sped, GuardContact and school must be loaded before any of them
 * run.
 */
public class stHealthButton extends JFrame implements MouseListener {

    Master master;
    private ResourceManager rm = new ResourceManager();
    Vector sped;
    /**
     * Contact slots by position: 0 guardian name, 1 relation, 2 address, 3 city/zip, 4 home phone,
     * 5 work phone, 6 and 7 emergency contact and phone, 8 fax; a shorter vector makes the readers
     * below throw.
     */
    Vector GuardContact = new Vector();
    String sidno;
    String school;
    String district;
    String grade;
    Date birthDate = null;
    String Transport = "";
    private heIHPTab IHPClass = null;
    private DataLink dlink = null;

    /**
     * Fills and shows two Jasper reports from the IHP tab data: the cover form, then the plan
     * form, sharing one parameter map; any exception is printed and the cursor is still reset at
     * the end.
     */
    private void PrintIHP() {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        PamsData pd = IHPClass.gatherPrintData();
        HashMap map = new HashMap();
        try {
            String name = sped.get(0).toString();
            String birth = "";
            try {
                // A null or unformattable birth date leaves the printed birthdate blank instead of
                // stopping the print.
                birth = displayf.format(birthDate);
            } catch (Exception e) {
            }
            String emergency = "";
            String physician = "";
            String physicianphone = "";
            String parent = "";
            String parentHome = "";
            String parentWork = "";
            String EmergencyPhone = "";
            String age = "";
            miscAgeCalc ager = null;
            try {
                // A missing birth date is replaced with today, so the printed age becomes 0 and
                // the field stays set for later calls.
                if (birthDate == null) {
                    birthDate = new Date();
                }
                ager = new miscAgeCalc(birthDate, new Date());
            } catch (Exception pe) {
                System.out.println(pe);
            }
            // If miscAgeCalc threw above, ager is still null here and this throws, skipping both
            // reports via the outer catch.
            int theage = ager.getAge();
            age = String.valueOf(theage);

            String districtS = district;

            parent = makeString(
                    GuardContact.elementAt(0).toString());
            parentHome = makeString(
                    GuardContact.elementAt(4).toString());
            parentWork = makeString(
                    GuardContact.elementAt(5).toString());
            emergency = makeString(
                    GuardContact.elementAt(6).toString());
            EmergencyPhone = makeString(
                    GuardContact.elementAt(7).toString());
            // Slots 13 and 14 of sped hold the physician name and phone; slot 0 holds the student
            // name.
            physician = makeString(
                    sped.elementAt(13).toString());
            physicianphone = makeString(
                    sped.elementAt(14).toString());

            String tempSchool = "";
            // A null school is stored back as "" and no lookup is made, so the printed school name
            // stays blank.
            if (school == null) {
                school = "";
            } else {
                school = school.trim();
                try {
                    // adding the district to the query so as to identify the correct school.
                    String schQuery = "SELECT spname from sponsor where spschool = '"
                            + school.replace("'", "''") + "' and spdistrict = '"
                            + (districtS == null ? null : districtS.replace("'", "''")) + "' limit 1";
                    // The DataLink is created on first use and reused by later prints.
                    if (dlink == null) {
                        dlink = new DataLink(master);
                    }
                    ResultSet schRs = dlink.executeQuery(schQuery, true);
                    System.out.println(schQuery);
                    if (schRs == null) {
                        System.out.println("Sponsor Error while trying to get school name- schQuery");
                    }
                    // When the query returns null, the message is printed and this line throws a
                    // NullPointerException, which the outer catch handles, so no report is shown.
                    schRs.first();
                    tempSchool = (String) schRs.getString("spname");
                    tempSchool = tempSchool.trim();
                } catch (SQLException se) {
                    se.printStackTrace();
                    String message = "SQL Error: " + se + "while trying to get school name";
                    JOptionPane.showMessageDialog(this, message,
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
            }

            map.put("Name", name);
            map.put("grade", grade);
            map.put("school", tempSchool);
            map.put("sidno", sidno);
            map.put("birthdate", birth);
            Date date = new Date();
            // Both status checks use the current date and the shared master connection; each flag
            // prints as a label or as an empty string.
            is504 Check504 = new is504(date, Master.getConnection(), sidno);
            Date date1 = new Date();
            isSped isSPED = new isSped(date1, Master.getConnection(), sidno);
            if (Check504.is504(sidno)) {
                map.put("st504", "504");
            } else {
                map.put("st504", "");
            }
            if (isSPED.isSpedStudent(sidno)) {
                map.put("sped", "Sped");

            } else {
                map.put("sped", "");
            }

            // Nothing is printed when the gathered data has no first row.
            if (pd.first()) {

                PamsData Cover = (PamsData) pd.getObject("cover");
                try {
                    rm = new ResourceManager();
                    JTable jasperTable = new JTable(Cover.get_ROWS(), Cover.get_HEADER());
                    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPCoverForm.jasper");

                    JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
                            map, new JRTableModelDataSource(jasperTable.getModel()));

                    JasperViewer.viewReport(jasperPrint, false);
                } catch (JRException jRE) {
                    System.out.println("Error during the demographic print.");
                    jRE.printStackTrace();
                }
                PamsData Plan = (PamsData) pd.getObject("plan");
                // These parameters are added only after the cover report is filled, so the cover
                // form never sees them; only the plan form does.
                map.put("age", age);

                map.put("parent", parent);
                map.put("Phome", parentHome);
                map.put("Pwork", parentWork);
                map.put("Econtact", emergency);
                map.put("EPhone", EmergencyPhone);
                map.put("physician", physician);
                map.put("DrPhone", physicianphone);
                map.put("DrFax", "");
                map.put("Hospital", "");
                map.put("Transportation", Transport);
                // The plan title comes from the item currently selected in the IHP tab's plan
                // combo box.
                String title = StringUtil.scrub((String) IHPClass.jcmbbxIHPPlan.getSelectedItem());
                map.put("Title", title);

                try {
                    rm = new ResourceManager();
                    JTable jasperTable = new JTable(Plan.get_ROWS(), Plan.get_HEADER());
                    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPPlanForm.jasper");
                    JasperPrint jasperPrint = JasperFillManager.fillReport(
                            reportFile, map, new JRTableModelDataSource(jasperTable.getModel()));

                    JasperViewer.viewReport(jasperPrint, false);
                } catch (JRException jRE) {
                    System.out.println("Error during the demographic print.");
                    jRE.printStackTrace();
                }

            } else {
                System.out.println(" the print data has no first element");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Builds one print row per parsed plan section: 15 student and contact columns, then the five
     * ParsePlan fields. If a lookup fails early, the prefix row is left short but the plan rows
     * are still added.
     */
    public Vector PrintActionEmergency(String erecnum, String type, String effective, String emplan) {
        Vector data = new Vector();
        Vector row = new Vector();
        try {


            String dist = district;
            String school2 = "";

            // Expects a school code of at least three characters; a shorter or null one throws and
            // leaves the row prefix empty.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            String schoolName = gs.getSchoolName(schid);

            school2 = schid + " " + schoolName;

            // The district and school are joined with no separator, e.g. "12" and "034 Main" give
            // "12034 Main".
            row.add(dist + school2); //School Name
            row.add(makeString(
                    sped.get(0).toString())); //Name
            row.add(makeString(
                    sidno));     //SID Number
            row.add(makeString(
                    grade)); //Grade

            row.add(makeString(
                    GuardContact.elementAt(0).toString()));    //Name
            row.add(makeString(
                    GuardContact.elementAt(1).toString()));    //Relation
            row.add(makeString(
                    GuardContact.elementAt(2).toString()));    //Address
            row.add(makeString(
                    GuardContact.elementAt(3).toString()));    //Cityzip
            row.add(makeString(
                    GuardContact.elementAt(4).toString()));    //HomePhone
            row.add(makeString(
                    GuardContact.elementAt(5).toString()));    //WorkPhone
            row.add(makeString(
                    GuardContact.elementAt(6).toString()));    //EConPhone
            row.add(makeString(
                    GuardContact.elementAt(7).toString()));    //EConPhone2
            row.add(makeString(
                    GuardContact.elementAt(8).toString()));    //Fax
            row.add(makeString(
                    sped.elementAt(13).toString()));    //DrName
            row.add(makeString(
                    sped.elementAt(14).toString()));    //DRPhone

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The indicator is always empty, so the branch below is never taken and plan parsing
        // always runs.
        String indicator = "";
        if (indicator.equalsIgnoreCase("N")) {
            System.out.println(" skipping the work function");
        } else {
            try {
                Vector tempVec = ParsePlan(erecnum, type, effective, emplan);
                int I = tempVec.size();
                Vector placeHold = new Vector();
                Vector EPlanText = new Vector();
                for (int x = 0; x < I; x++) {
                    // Removing index 0 each pass moves every section into EPlanText in order and
                    // leaves tempVec empty.
                    Vector temp = (Vector) tempVec.remove(0);
                    EPlanText.add(temp);

                }
                if (EPlanText.size() >= 1) {


                    // Each output row starts as a shallow copy of the shared prefix, so every plan
                    // section repeats the student columns.
                    placeHold = (Vector) row.clone();
                    Vector temp = new Vector();
                    I = EPlanText.size();
                    for (int i = 0; i < I; i++) {
                        temp = (Vector) EPlanText.remove(0);
                        placeHold.add(makeString(
                                temp.elementAt(0).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(1).toString()));


                        placeHold.add(makeString(
                                temp.elementAt(2).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(3).toString()));
                        placeHold.add(makeString(
                                temp.elementAt(4).toString()));


                        data.add(placeHold);
                        placeHold = new Vector();//clear out the old vector
                        temp = new Vector();//clear out the old vector
                        placeHold = (Vector) row.clone();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        row = new Vector(); //To clear out the last row
        return (data);
    }

    /**
     * Splits plan text into "DO THIS:" / "IF THIS HAPPENS:" pairs. Each pass adds two 5-field
     * rows: recnum, date, type, label, text. For "DO THIS: call IF THIS HAPPENS: rest", the first
     * row has label "DO THIS:" and text " call ", and the second has label "IF THIS HAPPENS:" and
     * text " rest". A null plan is caught and gives an empty result.
     */
    public Vector ParsePlan(String recnum, String Type, String effectiveDate, String plan) {
        Vector thisPlan = new Vector();
        Vector temp = new Vector();
        Vector temp2 = new Vector();
        try {

            //parsing plan

            int i = 0;
            int end = 0;
            while (i < plan.length()) {

                int tempDo = 0;
                int firstlabel = 0;
                int secondlabel = i;
                //taking do this: out of plan
                if (plan.contains("DO THIS:")) {
                    // When an earlier section exists but no later "DO THIS:" does, indexOf returns
                    // -1 and the substrings below throw. The rows built so far are kept because
                    // the catch returns thisPlan.
                    tempDo = plan.indexOf("DO THIS:", i);
                    firstlabel = tempDo;
                } else {
                    // With no "DO THIS:" anywhere, the whole remaining text becomes the first part
                    // and the second part is empty.
                    tempDo = plan.length();
                    firstlabel = -1;
                }

                // The search starts at the DO marker, so an "IF THIS HAPPENS:" that comes before
                // it is never found.
                end = plan.indexOf("IF THIS HAPPENS:", tempDo);

                if (end < 0) {//end of the plan
                    end = plan.length();
                    secondlabel = -1;
                }

                String labelA = "";
                String first = "";
                String labelB = "";
                String second = "";



                //parsing out the label for the first one
                if (firstlabel >= 0) {
                    //the label of the first part
                    labelA = plan.substring(i, plan.indexOf(":", i) + 1);

                    //removing the label for the parse.
                    i = plan.indexOf(":", i) + 1;
                    //the text of the first part
                    first = plan.substring(i, tempDo);
                } else {

                    labelA = "";
                    first = plan.substring(i, tempDo);
                }


                //parsing out the label for the second one
                if (firstlabel >= 0) {//if the first label existed

                    //colon index of the first part
                    labelB = plan.substring(tempDo, plan.indexOf(":", tempDo) + 1);
                    //removing the label for the parse.
                    tempDo = plan.indexOf(":", tempDo) + 1;
                    //parsing out the second section
                    second = plan.substring(tempDo, end);
                } else {//no label existed
                    labelB = "";
                    second = plan.substring(tempDo, end);
                }

                temp.add(recnum);                                               //recnum
                temp.add(effectiveDate);                                        //Active Date
                temp.add(Type);// emplan text Type
                temp.addElement(labelA);
                temp.add(makeString(
                        first));                    //Plan for First part
                thisPlan.add(temp);





                temp2 = new Vector();
                temp2.add(recnum);                                               //recnum
                temp2.add(effectiveDate);                                        //Active Date
                temp2.add(Type);// emplan text Type
                temp2.addElement(labelB);
                temp2.add(makeString(
                        second));                      //Plan for second part
                thisPlan.add(temp2);
                // Moving i to end makes each later pass start at the next "IF THIS HAPPENS:"
                // label, which then gets read as labelA.
                i = end;

                temp = new Vector();//reset vector
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thisPlan;
    }

    /**
     * Width rules are applied in order, and a later matching rule overrides an earlier one; D, S
     * and RECNUM are collapsed to width 0, hiding them.
     */
    private void printSpacing(JTable Printing) {

        String stHeaders1 = "D, GR, DATE, -, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, S, RECNUM";
        String stHeaders2 = "D, GR, DATE, KM, HR 1, HR 2, HR 4, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, S, RECNUM";
        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++) {
            name = Printing.getColumnName(A);
            name = name.trim();
            try {
                final TableColumn tc = Printing.getColumnModel().getColumn(A);
                tc.setMinWidth(20);
                tc.setMaxWidth(100);
                tc.setPreferredWidth(35);
                tc.setWidth(35);

            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }
            if (name.equals("NURSE") || name.equals("COMMENTS")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            // The "UP" and "DATE" names are matched by containment, so FOLLOW UP and FOLLOW UP 2
            // take this width too.
            if (name.contains("UP") || name.contains("DATE") || name.contains("IM") || name.equals("TOOL")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(65);
                    tc.setWidth(65);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.contains("HR") || name.contains("HL") || name.contains("AC") || name.equals("MF") || name.equals("MB") || name.equals("CV") || name.equals("N-R") || name.equals("N-L") || name.equals("GL") || name.equals("PN") || name.equals("PL") || name.equals("L") || name.equals("R")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(20);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equals("-")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(0);
                    tc.setMaxWidth(15);
                    tc.setPreferredWidth(5);
                    tc.setWidth(5);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
            if (name.equals("D") || name.equals("S") || name.equals("RECNUM")) {
                try {
                    final TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(0);
                    tc.setMaxWidth(0);
                    tc.setPreferredWidth(0);
                    tc.setWidth(0);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }

        }

    }
    private JTable tTableV = null;
    /**
     * The two formats convert between display dates and the Postgres ISO form, e.g. "03/04/2020"
     * becomes "2020-03-04".
     */
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The format is chosen by separator: "/" converts to ISO, "-" converts to display, and
     * anything else, or a failed parse, returns the input unchanged.
     */
    private String FormatDate(String date) { //date - a string date in either display or postgres format

        String formatedDate = date;
        Date tDate;
        try {
            if (date.contains("/")) { //Display format
                tDate = displayf.parse(date);
                formatedDate = pgf.format(tDate);
            } else if (date.contains("-")) { //postgres format
                tDate = pgf.parse(date);
                formatedDate = displayf.format(tDate);
            } else {
                formatedDate = date;
            }
        } catch (Exception parseE) {
            formatedDate = date;
        }

        return formatedDate;
    }

    /**
     * Copies the vision table into a print table. Each row is the sidno, then every source column
     * with column 1 blanked, then a trailing "". The header has 24 names, so the row width only
     * matches when the source has 22 columns.
     */
    private JTable getVisionTableForPrint(String sidno) {
        JTable Vision = new JTable();

        Vector data = new Vector();
        Vector header = new Vector();
        String stHeaders = "D, GR, DATE, -, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, S, RECNUM";
        header.addElement("visidno");
        header.addElement("delete");
        header.addElement("vigrade");
        header.addElement("viscreendate");
        header.addElement("vikm");
        header.addElement("viacr");
        header.addElement("viacl");
        header.addElement("vimf");
        header.addElement("vimb");
        header.addElement("vicv");
        header.addElement("viprescrip");
        header.addElement("viglasses");
        header.addElement("viscntool");
        header.addElement("vipl");
        header.addElement("viright");
        header.addElement("vileft");
        header.addElement("vicomments");
        header.addElement("vinurse");
        header.addElement("virf");
        header.addElement("vifollowdate1");
        header.addElement("vifollowdate2");
        header.addElement("save");
        header.addElement("recnum");
        header.addElement("viboth");

        int r = 0;
        int c = 0;


        // Starts at 1, so the first model row is never printed. tTableV must be set before this is
        // called, or it throws.
        for (r = 1; r < tTableV.getModel().getRowCount(); r++) {

            Vector row = new Vector();
            row.addElement(sidno);

            try {

                for (c = 0; c < tTableV.getColumnCount(); c++) {

                    if (c == 1) {
                        row.addElement("");
                    } else {
                        // A non-String cell throws ClassCastException here, and that row keeps
                        // only the columns read before it.
                        String temp = (String) tTableV.getModel().getValueAt(r, c);

                        temp = makeString(temp);

                        row.addElement(temp);//vision Table 

                    }
                }
            } catch (Exception e) {
                System.out.println(" Error trying to get element at : " + r + " : " + c);
                e.printStackTrace();
            }
            row.addElement("");
            System.out.println("Row size: " + row.size() + " : " + row);
            data.addElement(row);
        }


        System.out.println("Data size: " + data.size() + "  Header size: " + header.size());
        Vision = new JTable(data, header);



        return Vision;

    }
}
