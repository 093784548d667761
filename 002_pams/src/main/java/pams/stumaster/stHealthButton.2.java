package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import pams.health.heAsthmaTab;
import pams.health.heIHPTab;
import pams.misc.GraphPaperLayout;

/**
 * Frame showing one student's health record as tabs: health info, asthma, IHP, emergency plan,
 * hearing history and vision history. The tabs whose data is present are tinted red.
 */
public class stHealthButton extends JFrame implements MouseListener {

    private JTextField SidnoField = new JTextField();

    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    private JPanel fiveB, fiveC;
    private Vector EVECTOR;
    private JComboBox jcmbbxEmergencyPlan = new JComboBox<>();
    private JPanel Emergency = new JPanel();
    private JTextArea EmergencyPlanField = new JTextArea();
    private JTextField effectiveDateField = new JTextField(8);
    private JTextField nextEffectiveDateField = new JTextField(8);

    private boolean DEBUG = false;
    private String EPLANCOMBOSELECTION = "";

    Vector sped;
    Color greenColor = new Color(204, 255, 204);
    Color red = new Color(255, 0, 0);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);

    JPanel myTablePanel = new JPanel();
    JPanel myEmergencyPanel = new JPanel();
    JPanel myHearingPanel = new JPanel();
    JPanel myVisionPanel = new JPanel();
    JTabbedPane jtp = new JTabbedPane();
    String sidno;
    String district;
    String grade;

    boolean NoFlag;

    private JScrollPane fiveLeftPaneB, fiveLeftPaneC;

    private heAsthmaTab AsthmaClass = null;
    private heIHPTab IHPClass = null;
    JTabbedPane IHPTabPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

    private int ScreenWidth = 0;
    private int ScreenHeight = 0;

    /**
     * Builds every tab from the current district, sidno and grade, then shows the frame.
     * AsthmaClass and IHPClass are dereferenced below, so they must be set before this runs.
     */
    public void setup() {

        // escape quotes in values placed into SQL literals
        String districtSql = String.valueOf(district).replace("'", "''");
        // Doubling single quotes keeps a quote in district or sidno from closing the SQL literal
        // early. String.valueOf turns a null into the text "null" instead of throwing.
        String sidnoSql = String.valueOf(sidno).replace("'", "''");
        // Each CASE maps NULL to '' so that no column comes back null. Each 'Y' flag adds its
        // label plus ", ", so a student with asthma and diabetes gets "ASTHMA, DIABETES, " with a
        // trailing comma. The asthma severity labels have no separator, so two flags set at once
        // read as "MILDSEVERE".
        String query = "SELECT recnum,hesidno,helname,hefname,hemidname,hesuffix,hephysician,hephysicianphone,"
                + "heprobdetails,case when heemergencyplantype is not null then heemergencyplantype else '' end as heemergencyplantype, "
                + "case when heemergencyplan is not null then heemergencyplan else '' end as heemergencyplan, "
                + "case when headdadhd = 'Y' then 'ADD/ADHD, ' else '' end || case when heanemia = 'Y' then 'ANEMIA, ' else '' "
                + "end || case when heasthma = 'Y' then 'ASTHMA, ' else '' end || case when hebonedisease = 'Y' then "
                + "'BONE DISEASE, ' else '' end || case when hebreathprob = 'Y' then 'BREATHING PROBLEMS, ' else '' end || "
                + "case when hecancer = 'Y' then 'CANCER, ' else '' end || case when hechickenpox = 'Y' then 'CHICKEN POX, ' "
                + "else '' end || case when hecerebralpalsy = 'Y' then 'CEREBRAL PALSY, ' else '' end || case when heclumsiness "
                + "= 'Y' then 'CLUMSINESS, ' else '' end || case when hecmv = 'Y' then 'CMV, ' else '' end || case when hecochlear "
                + "= 'Y' then 'COCHLEAR IMPLANT, ' else '' end || case when hecolorblind = 'Y' then 'COLOR BLINDNESS, ' else '' "
                + "end || case when heconvulsions = 'Y' then 'CONVULSIONS, ' else '' end || case when hecysticfibrosis = 'Y' then "
                + "'CYSTIC FIBROSIS, ' else '' end || case when hedentalprob = 'Y' then 'DENTAL PROBLEMS, ' else '' end || case when hedepression = 'Y' "
                + "then 'DEPRESSION, ' else '' end || case when hediabetes = 'Y' then 'DIABETES, ' else '' end || case when hedigestivedisorder = 'Y' "
                + "then 'DIGESTIVE DISORDER, ' else '' end || case when heeczema = 'Y' then 'ECZEMA, ' else '' end || case when "
                + "heemotionalpsychological = 'Y' then 'EMOTIONAL/PSYCHOLOGICAL, ' else '' end || case when hefainting = 'Y' then "
                + "'FAINTING, ' else '' end || case when hefeedingtube = 'Y' then 'FEEDING TUBE, ' else '' end || case when hefreqcolds "
                + "= 'Y' then 'FREQUENT COLDS, ' else '' end || case when hefreqear = 'Y' then 'FREQUENT EAR ACHES, ' else '' end || "
                + "case when hefreqhead = 'Y' then 'FREQUENT HEAD ACHES, ' else '' end || case when hefreqnose = 'Y' then "
                + "'FREQUENT NOSE PROBLEMS, ' else '' end || case when hefreqthroat = 'Y' then 'FREQUENT SORE THROAT, ' else '' "
                + "end || case when hefrequrination = 'Y' then 'FREQUENT URINATION, ' else '' end || case when hehayfever = 'Y' "
                + "then 'HAY FEVER, ' else '' end || case when hehearingproblems = 'Y' then 'HEARING PROBLEMS, ' else '' end || "
                + "case when heheartdisease = 'Y' then 'HEART CONDITION, ' else '' end || case when hehemophilia = 'Y' then 'HEMOPHILIA, "
                + "' else '' end || case when hemeningitis = 'Y' then 'MENINGITIS, ' else '' end || case when hemouthbreather = 'Y' then 'MOUTH "
                + "BREATHER, ' else '' end || case when hepneumonia = 'Y' then 'PNEUMONIA, ' else '' end || case when hepoorappetite = 'Y' then "
                + "'POOR APPETITE, ' else '' end || case when heprostheticeye = 'Y' then 'PROSTHETIC EYE, ' else '' end || case when herheumaticfever "
                + "= 'Y' then 'RHEUMATIC FEVER, ' else '' end || case when heseizures = 'Y' then 'SEIZURES, ' else '' end || case when heshunt = 'Y' "
                + "then 'SHUNT, ' else '' end || case when hesicklecell = 'Y' then 'SICKLE CELL, ' else '' end || case when heskinproblems = 'Y' then 'SKIN PROBLEMS, ' "
                + "else '' end || case when hetireseasily = 'Y' then 'TIRES EASILY, ' else '' end || case when hetonsillitis = 'Y' then 'TONSILLITIS, '"
                + " else '' end || case when hetracheostomy = 'Y' then 'TRACHEOSTOMY, ' else '' end || case when hetuberculosis = 'Y' then 'TUBERCULOSIS, ' else '' end || "
                + "case when hetubesinears = 'Y' then 'TUBES IN EARS, ' else '' end || case when heushers = 'Y' then 'USHERS, ' else '' end || case when "
                + "hevisionproblems = 'Y' then 'VISION PROBLEMS, ' else '' end || case when heother = 'Y' then 'OTHER, ' "
                + "else '' end as alerts, case when heotherproblems is not null then heotherproblems else '' end as other,"
                + " case when heasthmamild = 'Y' then 'MILD' else '' end || case when heasthmamoderate = 'Y' then "
                + "'MODERATE' else '' end || case when heasthmasevere = 'Y' then 'SEVERE' else '' end"
                + " as asthma, case when heasthmamedication is not null then heasthmamedication else '' "
                + "end as medication, case when heasthmamedicationy = 'Y' then 'DOES' else '' end as "
                + "medy, case when heallergiesinsect = 'Y' then 'INSECTS, ' else '' end || case when "
                + "heallergiesdrugs = 'Y' then 'DRUGS, ' else '' end || case when heallergiesfoods = "
                + "'Y' then 'FOODS, ' else '' end || case when heallergiesplants = 'Y' then 'PLANTS,"
                + " ' else '' end || case when heallergiesanimals = 'Y' then 'ANIMALS, ' else '' end"
                + " || case when heallergiesother = 'Y' then 'OTHER, ' else '' end as allergies, case "
                + "when heallergiesdescription is not null then heallergiesdescription else '' end as "
                + "allergydesc, case when heallergiesotherdesc is not null then heallergiesotherdesc else '' end as allergyotherdesc, "
                + "case when hedietblended = 'Y' then 'BLENDED, ' else '' end || case when hedietsoft "
                + "= 'Y' then 'SOFT, ' else '' end || case when hedietlowsalt = 'Y' then 'LOW SALT, ' else '' end "
                + "|| case when hedietlowfat = 'Y' then 'LOW FAT, ' else '' end || case when hedietliquid "
                + "= 'Y' then 'LIQUID, ' else '' end || case when hedietsupplement = 'Y' then 'SUPPLEMENT, ' else '' end as "
                + "diet, case when hedietdescription is not null then hedietdescription else '' end as dietdesc "
                
                + "FROM health WHERE hedistrict = '" + districtSql + "' and hesidno = '" + sidnoSql + "'";



        // Uses the same escaped district and sidno as the health query, so all three result sets
        // describe the same student.
        String emergsql = "select * from emergency where emdistrict = '" + districtSql + "' and emsidno = '" + sidnoSql + "'";
        String asthmasql = "SELECT heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedication, heasthmamedicationy, "
                + "heasthmaexercise, heasthmatrigenviro, heasthmatrigchempest, heasthmatrigother FROM health WHERE hedistrict = '" + districtSql + "' and hesidno = '" + sidnoSql + "'";
        ResultSet emer = getStusCentral(emergsql);
        ResultSet temp = getStusCentral(query);
        ResultSet asthmaRS = getStusCentral(asthmasql);
        // From here on, sped is read by position. Slot 0 is the full name, 1 the sidno, 2 the
        // conditions, 3 the other problems, 7 and 8 the allergies and their description, 9 and 10
        // the diet and its description, 15 the condition details and 16 the other-allergy text.
        // The slots must stay in this order.
        sped = specialList(temp, emer);
        NoFlag = false;//set no health flag false
            if (DEBUG) {
                System.out.println("stHealthButton Line 423 -0- " + sped.get(0) + " -1- " + sped.get(1) + " -2- " + sped.get(2) + " -3- " + sped.get(3) + " -4- " + sped.get(4) + " -5- " + sped.get(5) + " -6- " + sped.get(6) + " -7- " + sped.get(7) + " -8- " + sped.get(8) + " -9- " + sped.get(9) + " -10- " + sped.get(10) + " -11- " + sped.get(11) + " -12- " + sped.get(12));
            }

        String spedg = sped.get(0).toString();//full name
        // "NO STU" in slot 0 marks a student with no health row. The panels are still built, and
        // the red "no health record" labels are shown.
        if (spedg.equals("NO STU")) {
            NoFlag = true;
        }
        
        // Grid of 5 columns by 22 rows. The Rectangle constraints below are given in these cells,
        // as (x, y, width, height).
        myTablePanel.setLayout(new GraphPaperLayout(new Dimension(5,22)));

        JPanel one = new JPanel(new GridLayout(1, 1));
        one.setBackground(greenColor);
        JLabel date = new JLabel(" DATE:  " + getLDate() + "     ");
        one.add(date);

        JPanel three = new JPanel();
        three.setBackground(greenColor);
        JLabel Report = new JLabel("HEALTH ALERTS");
        Report.setFont(new java.awt.Font("Dialog", 1, 14));
        Report.setForeground(java.awt.Color.blue);
        three.add(Report);

        JPanel two = new JPanel(new GridLayout(1, 3));
        two.setBackground(greenColor);
        JLabel for2 = new JLabel(" Report for : " + spedg);
        JLabel sid = new JLabel(" Sidno : " + sped.get(1).toString());
        JLabel grad = new JLabel("Grade: " + grade);
        two.add(for2);
        two.add(sid);
        two.add(grad);

        JPanel five = new JPanel(new GridLayout(0, 1));
        five.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " CONDITIONS ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        five.setBackground(greenColor);
        JTextArea fiveLeftText = new JTextArea(sped.get(2).toString());
        fiveLeftText.setWrapStyleWord(true);
        fiveLeftText.setLineWrap(true);
        fiveLeftText.setEditable(false);
        JScrollPane fiveLeftPane = new JScrollPane(fiveLeftText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fiveLeftPane.setBackground(greenColor);
        JPanel fiveLeft = new JPanel(new BorderLayout());
        fiveLeft.setBackground(greenColor);
        fiveLeft.add(new JLabel("<html><em><b>Student has the following conditions: </em></b></html>"), BorderLayout.NORTH);
        fiveLeft.add(fiveLeftPane, BorderLayout.CENTER);
        JTextArea fiveRightText = new JTextArea(sped.get(3).toString());
        fiveRightText.setWrapStyleWord(true);
        fiveRightText.setLineWrap(true);
        fiveRightText.setEditable(false);
        JScrollPane fiveRightPane = new JScrollPane(fiveRightText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fiveRightPane.setBackground(greenColor);
        JPanel fiveRight = new JPanel(new BorderLayout());
        fiveRight.setBackground(greenColor);
        fiveRight.add(new JLabel("<html><em><b>Other health problems: </em></b></html>"), BorderLayout.NORTH);
        fiveRight.add(fiveRightPane, BorderLayout.CENTER);
        JPanel conditionsP = new JPanel(new GridLayout(1, 2, 10, 5));
        conditionsP.setBackground(greenColor);
        conditionsP.add(fiveLeft);
        conditionsP.add(fiveRight);
        
        JPanel DescriptionP = new JPanel(new BorderLayout());
        JLabel DescripL = new JLabel("<html><em><b>Condition Details: </em></b></html>");
        DescripL.setBackground(greenColor);
        DescriptionP.add(DescripL,BorderLayout.NORTH);
        DescriptionP.setBackground(greenColor);
        JTextArea DescF = new JTextArea(sped.get(15).toString());
        DescF.setWrapStyleWord(true);
        DescF.setLineWrap(true);
        DescF.setEditable(false);
        JScrollPane DescScroll = new JScrollPane(DescF, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        DescScroll.setBackground(greenColor);
        DescriptionP.add(DescScroll,BorderLayout.CENTER);
        
        five.add(conditionsP);
        five.add(DescriptionP);

        JPanel six = new JPanel(new GridLayout(1, 3));
        six.setBackground(greenColor);

        JLabel source, source2;
        if (NoFlag) {
            source = new JLabel("           NO HEALTH RECORD FOUND ");
            source2 = new JLabel(" IN HEALTH TABLE ");
            source.setForeground(Color.red);
            source2.setForeground(Color.red);
        } else {
            source = new JLabel("  ");
            source2 = new JLabel("   ");
        }
        six.add(source);
        six.add(source2);

        String allergies = makeString(sped.get(7).toString());
        String allergyDesc = makeString(sped.get(8).toString());
        String otherAllergy = makeString(sped.get(16).toString());
        JPanel nine = new JPanel(new GridLayout(1, 1));
        nine.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " ALLERGY INFORMATION ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        nine.setBackground(greenColor);
        if (allergies.equals("")) {
            allergies = "NONE";
        }
        JLabel iep = new JLabel("<html><em><b>Student has the following ALLERGIES: </em><font color=#ff0000>" + allergies + "</b>");

        JTextArea nineText = new JTextArea(allergyDesc);
        nineText.setWrapStyleWord(true);
        nineText.setLineWrap(true);
        nineText.setEditable(false);
        JScrollPane ninePane = new JScrollPane(nineText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        ninePane.setBackground(greenColor);
        JPanel nine2 = new JPanel(new BorderLayout());
        nine2.setBackground(greenColor);
        JLabel lbl2 = new JLabel("<html><em><b>Description:  </b></em></html>");
        lbl2.setBackground(greenColor);
        nine2.add(lbl2, BorderLayout.NORTH);
        nine2.add(ninePane,BorderLayout.CENTER);
        
        
        JTextArea nineText2 = new JTextArea(otherAllergy);
        nineText2.setWrapStyleWord(true);
        nineText2.setLineWrap(true);
        nineText2.setEditable(false);
        JScrollPane ninePane2 = new JScrollPane(nineText2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        ninePane2.setBackground(greenColor);
        JPanel nine3 = new JPanel(new BorderLayout());
        nine3.setBackground(greenColor);
        
        JLabel OtherAllergyL = new JLabel("<html><em><b>Other Allergies:  </b></em></html>");
        OtherAllergyL.setBackground(greenColor);
        nine3.add(OtherAllergyL, BorderLayout.NORTH);
        nine3.add(ninePane2,BorderLayout.CENTER);
        
        JPanel GridAllergy = new JPanel(new GridLayout(0,1));
        GridAllergy.setBackground(greenColor);
        GridAllergy.add(nine2);
        GridAllergy.add(nine3);
        JPanel allergyP = new JPanel(new BorderLayout());  
        allergyP.setBackground(greenColor);
        allergyP.add(iep, BorderLayout.NORTH);
        allergyP.add(GridAllergy, BorderLayout.CENTER);
        nine.add(allergyP);

        String diet = sped.get(9).toString();
        String dietDesc = sped.get(10).toString();
        JPanel twenty = new JPanel(new GridLayout(1, 1));
        twenty.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), " DIET INFORMATION ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        twenty.setBackground(greenColor);
        // Only the blank test goes through makeString. A non-blank diet is shown exactly as the
        // query returned it.
        if (makeString(diet).equals("")) {
            diet = "NONE";//if empty string set field to 'none'
        }
        JLabel inStart = new JLabel("<html><em><b>Student has the following SPECIAL DIET: </em><font color=#ff0000>" + diet + "</b>");

        JTextArea twentyText = new JTextArea(dietDesc);
        twentyText.setWrapStyleWord(true);
        twentyText.setLineWrap(true);
        twentyText.setEditable(false);
        JScrollPane twentyPane = new JScrollPane(twentyText, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        twentyPane.setBackground(greenColor);
        JPanel twenty2 = new JPanel(new BorderLayout());
        twenty2.setBackground(greenColor);
        JLabel lbl3 = new JLabel("<html><em><b>Description:  </b></em></html>");
        lbl3.setBackground(greenColor);
        twenty2.add(lbl3, BorderLayout.NORTH);
        twenty2.add(twentyPane,BorderLayout.CENTER);
        JPanel dietP = new JPanel(new BorderLayout());  
        dietP.setBackground(greenColor);
        dietP.add(inStart, BorderLayout.NORTH);
        dietP.add(twenty2, BorderLayout.CENTER);
        twenty.add(dietP);

        myTablePanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-150));
        // Rows stack top to bottom: title at 0, name line at 2, conditions at 4, allergies at 11
        // and diet at 18.
        myTablePanel.add(three, new Rectangle(0, 0, 5, 2));
        myTablePanel.add(two, new Rectangle(0, 2, 5, 2));
        myTablePanel.add(five, new Rectangle(0, 4, 5, 7));
        myTablePanel.add(nine, new Rectangle(0, 11, 5, 7));
        myTablePanel.add(twenty, new Rectangle(0, 18, 5, 5));
        

        JPanel TempLayout = new JPanel(new BorderLayout());

        TempLayout.setBackground(greenColor);
    
        TempLayout.add(myTablePanel, BorderLayout.CENTER);

        jtp.add(TempLayout, "HEALTH INFO");

        //Start Asthma Tab
        boolean hasAsthma = false;
        JPanel AsthmaB = new JPanel(new GridLayout(1, 1));
        AsthmaB.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), sped.get(0).toString(), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        AsthmaB.setBackground(greenColor);
        //check for asthma information
        String test = "";
        try {
            // first() needs a scrollable result set. When there is no row, test stays "" and the
            // asthma tab is not tinted.
            if (asthmaRS.first()) {
                System.out.println(" found first element in asthma set");
                test = makeString(asthmaRS.getString("heasthma"));
            } else {
                System.out.println(" no first element in asthma set");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The asthma panel is built and filled even when the student has no asthma, so the tab
        // always exists.
        AsthmaClass.SetPanelColor(greenColor);
        AsthmaClass.SetSelectColor(Color.black);
        JPanel AsthmaP = AsthmaClass.makeAsthmaPanel(720,550);
        AsthmaClass.SetData(asthmaRS);
        AsthmaB.add(AsthmaP);

        jtp.add(AsthmaB, "ASTHMA INFO");

        // Tabs are found by title. Renaming the tab so it no longer contains "ASTHMA" would stop
        // the red tint.
        if (test.equals("Y")) {//if asthma information exists
            hasAsthma = true;
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                if (TabTitle.contains("ASTHMA")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }


        //Start IHP Tab
        JPanel IHPB = new JPanel(new GridLayout(1, 1));
        IHPB.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black), sped.get(0).toString(), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        IHPB.setBackground(greenColor);

        // Replacing the layout drops the GridLayout given in the constructor. The titled border
        // set above is kept.
        IHPB.setLayout(new BorderLayout());
        IHPB.add(IHPTabPane, BorderLayout.CENTER);
        // One left-aligned FlowLayout is shared by both IHP form panels, so each form keeps its
        // own size inside its scroll pane.
        FlowLayout flow3 = new FlowLayout();
        flow3.setAlignment(FlowLayout.LEFT);
        JPanel tempTab = new JPanel();
        tempTab.setBackground(greenColor);
        tempTab.setLayout(flow3);
        tempTab.add(IHPClass.makeIHPPanel(1000, 900));
        JScrollPane FormScroll = new JScrollPane(tempTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        JPanel tempTab2 = new JPanel();
        tempTab2.setBackground(greenColor);
        tempTab2.setLayout(flow3);
        tempTab2.add(IHPClass.makePlanPanel(1000, 900));

        JScrollPane PlanScroll = new JScrollPane(tempTab2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // Defaults are applied after both IHP panels exist and before getIHPquery loads the stored
        // data.
        IHPClass.setDefault();
        IHPTabPane.add("Cover Form", FormScroll);
        IHPTabPane.add("Care Plan", PlanScroll);
        IHPTabPane.setBackground(greenColor);
        IHPTabPane.setTabPlacement(JTabbedPane.TOP);
        IHPTabPane.setSelectedComponent(FormScroll);
        jtp.add(IHPB, "IHP");
        // Must run before the care-plan count below, or the IHP tab is never tinted.
        getIHPquery();
        //check for IHP information
        if (IHPClass.getNumberofCarePlans() > 0) {
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                if (TabTitle.contains("IHP")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }


        boolean hasEmergencyPlan = false;

        myEmergencyPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeA = new JPanel();
        threeA.setBackground(greenColor);
        JLabel ReportA = new JLabel("EMERGENCY PLAN");
        ReportA.setFont(new java.awt.Font("Dialog", 1, 14));
        ReportA.setForeground(java.awt.Color.blue);
        threeA.add(ReportA);

            if (DEBUG) {
                System.out.println("stHealthButton/sidno " + sidno);
            }

        JPanel fiveA = new JPanel(new GridLayout(1, 1));
            
        // Title takes row 0, and the emergency panel fills rows 1 to 21.
        myEmergencyPanel.add(threeA, new Rectangle(0, 0, 5, 1));

            // EVECTOR is read after this call, at the size check and in the combo listener, so it
            // must be set by this point.
            makeEmergencyPanel();//special method to make emergency panel
            
            fiveA.add(Emergency);

        myEmergencyPanel.add(fiveA, new Rectangle(0, 1, 5, 21));

        jtp.add(myEmergencyPanel, "EMERGENCY PLAN");

        // Combo index 0 is a placeholder. Item i maps to EVECTOR element i-1. The fields are
        // unlocked only while they are refilled and are locked again at the end.
        jcmbbxEmergencyPlan.addActionListener(new java.awt.event.ActionListener() {//listener for emergency plans combo
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));//Sets the cursor image to a specified cursor.
                String sidno = SidnoField.getText().toString();
                sidno = sidno != null ? sidno.trim() : "";
                EmergencyPlanField.setEditable(true);
                effectiveDateField.setEditable(true);
                nextEffectiveDateField.setEditable(true);
                EmergencyPlanField.setText("");
                effectiveDateField.setText("");
                nextEffectiveDateField.setText("");

                int userSelection = jcmbbxEmergencyPlan.getSelectedIndex();
                if (userSelection > 0)//if item selected
                {
                    userSelection = userSelection - 1; //decrement user selection by 1
                    // Each plan vector holds the plan type at 0, the effective date at 2, the next
                    // effective date at 3 and the record number at 4.
                    Vector tempVec = (Vector) EVECTOR.elementAt(userSelection);
                    String tempType = tempVec.elementAt(0).toString();
                    String tempDate = tempVec.elementAt(2).toString();
                    String tempDate2 = tempVec.elementAt(3).toString();
                    String recNum = tempVec.elementAt(4).toString();
                    EPLANCOMBOSELECTION = tempType;
                    String[] info = null;
                    // The deprecated Date(String) constructor parses the stored text. The result
                    // is shown as MM/dd/yyyy, so a stored 2024-03-05 value that parses would
                    // display as 03/05/2024.
                    Date aDate = new Date(tempDate);
                    Date aDate2 = new Date(tempDate2);
                    try {
                        System.out.println("About to get plan from emg table");
                        info = getPlanFromEmgTable(recNum);
                    } catch (SQLException sqle) {
                        System.out.println("in getQueryHealth EXCEPTION: " + sqle);
                    }
                    EmergencyPlanField.setText(info[0]);
                    effectiveDateField.setText(displayf.format(aDate));
                    nextEffectiveDateField.setText(displayf.format(aDate2));
                }
                setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                EmergencyPlanField.setEditable(false);
                effectiveDateField.setEditable(false);
                nextEffectiveDateField.setEditable(false);
            }
        });

        System.out.println(" EVECTOR: " + EVECTOR);
        if (EVECTOR.size() >= 1) {
            hasEmergencyPlan = true;
            // The listener is already registered, so moving the selection to index 1 fires it and
            // loads the first plan without a click. Registering the listener after this line would
            // leave the fields blank.
            jcmbbxEmergencyPlan.setSelectedIndex(1);
            //loop through tabs
            for (int A = 0; A < jtp.getTabCount(); A++) {
                String TabTitle = jtp.getTitleAt(A);
                // Matched by title, like the asthma and IHP tabs.
                if (TabTitle.contains("EMERGENCY")) {
                    jtp.setBackgroundAt(A, java.awt.Color.red);//color code
                }
            }
        }

        myHearingPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeB = new JPanel();
        threeB.setBackground(greenColor);
        JLabel ReportB = new JLabel("HISTORY");
        ReportB.setFont(new java.awt.Font("Dialog", 1, 14));
        ReportB.setForeground(java.awt.Color.blue);
        threeB.add(ReportB);

        fiveB = new JPanel(new GridLayout(1, 1));
        fiveB.setBorder(new javax.swing.border.TitledBorder(
                javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black),
                " History Records: " + sped.get(0).toString() + " ",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        fiveB.setBackground(greenColor);

        // Created before HearingSetup so the pane exists when that method runs. Its background is
        // set afterwards.
        fiveLeftPaneB = new JScrollPane();

        HearingSetup(); //method to populate hearing info

        fiveLeftPaneB.setBackground(greenColor);

        // 100 pixels shorter than the screen, against 150 for the health info tab.
        myHearingPanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-100));

        myHearingPanel.add(threeB, new Rectangle(0, 0, 5, 1));
        myHearingPanel.add(fiveB, new Rectangle(0, 1, 5, 21));

        jtp.add(myHearingPanel, "HEARING HISTORY");

        myVisionPanel.setLayout(new GraphPaperLayout(new Dimension(5, 22)));

        JPanel threeC = new JPanel();
        threeC.setBackground(greenColor);
        JLabel ReportC = new JLabel("HISTORY");
        ReportC.setFont(new java.awt.Font("Dialog", 1, 14));
        ReportC.setForeground(java.awt.Color.blue);
        threeC.add(ReportC);

        fiveC = new JPanel(new GridLayout(1, 1));
        fiveC.setBorder(new javax.swing.border.TitledBorder(
                javax.swing.BorderFactory.createEtchedBorder(Color.white, Color.black),
                " History Records: " + sped.get(0).toString() + " ",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 14), java.awt.Color.blue));
        fiveC.setBackground(greenColor);

        // Created before VisionSetup, like the hearing pane above.
        fiveLeftPaneC = new JScrollPane();

        VisionSetup(); //method to populate vision info

        fiveLeftPaneC.setBackground(greenColor);

        myVisionPanel.setPreferredSize(new Dimension(ScreenWidth,ScreenHeight-100));

        myVisionPanel.add(threeC, new Rectangle(0, 0, 5, 1));
        myVisionPanel.add(fiveC, new Rectangle(0, 1, 5, 21));

        jtp.add(myVisionPanel, "VISION HISTORY");

        // The tab opened first follows this priority: emergency plan, then asthma, and otherwise
        // the health info tab that was added first.
        if (hasEmergencyPlan) {
            jtp.setSelectedComponent(myEmergencyPanel);
        } else if (hasAsthma) {
            jtp.setSelectedComponent(AsthmaB);
        }

        // Shown only after every tab is built, so the window never appears half filled.
        setVisible(true);
    }
        
    }
