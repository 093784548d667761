package pams.health;
import PamsCoreLib.locale.Passport;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.personnel.pePersonnelFunctions;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
    public String progN = "heHealthSystem";
    public String verN = "07.31.2014 BES";

    private JDialog EDIALOG;
    private JDialog linksSetupDialog;

    private String PASS = "";

    private JTextField CalDate1 = new JTextField();
    private JTextField CalDate2 = new JTextField();
    private JTextField CalDate3 = new JTextField();
    private JTextField CalDate4 = new JTextField();
    private JTextField CalDate5 = new JTextField();
    private JTextField CalDate6 = new JTextField();
    private JTextField CalDate7 = new JTextField();
    private JTextField CalDate8 = new JTextField();
    private JTextField CalDate9 = new JTextField();
    private JTextField CalDate10 = new JTextField();
    private JTextField CalDate11 = new JTextField();
    private JTextField CalDate12 = new JTextField();
    private JTextField CalDate13 = new JTextField();
    private JTextField CalDate14 = new JTextField();
    private JTextField CalDate15 = new JTextField();
    private JTextField CalDate16 = new JTextField();
    private JTextField CalDate17 = new JTextField();
    private JTextField CalDate18 = new JTextField();
    private JTextField CalDate19 = new JTextField();
    private JTextField CalDate20 = new JTextField();
    private JTextField CalDate21 = new JTextField();
    private JTextField CalDate22 = new JTextField();
    private JTextField CalDate23 = new JTextField();

    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String Permit = "";

    private Master master;
    private ResultSet stuRs = null;
    private ResultSet recnumRs = null;
    private ResultSet attendRS = null;

    private String beforeRec = "";
    private AtPopupGrayBox apgb;
    private Passport passport = null;
    private String userLogin = "NOLOGIN";

    private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);
    private JPanel HealthPanel = new JPanel();
    private JLabel StudentName = new JLabel();
    private JTextField IHPDateField = new JTextField();
    private JTextField BseTseField = new JTextField();
    private JCheckBox Treatment = new JCheckBox();
    private JCheckBox MedicationAllergic = new JCheckBox();
    private JCheckBox Insects = new JCheckBox();
    private JCheckBox Foods = new JCheckBox();
    private JCheckBox Plants = new JCheckBox();
    private JCheckBox Drugs = new JCheckBox();
    private JCheckBox Animals = new JCheckBox();
    private JCheckBox AllergyOther = new JCheckBox();
    private JCheckBox LowFat = new JCheckBox();
    private JCheckBox Liquid = new JCheckBox();
    private JCheckBox LowSalt = new JCheckBox();
    private JCheckBox Blended = new JCheckBox();
    private JCheckBox Supplement = new JCheckBox();
    private JCheckBox Soft = new JCheckBox();
    private JCheckBox SickleCell = new JCheckBox();
    private JCheckBox Anemia = new JCheckBox();
    private JCheckBox Cancer = new JCheckBox();
    private JCheckBox Depression = new JCheckBox();
    private JCheckBox CerebralPalsy = new JCheckBox();
    private JCheckBox EmotionPsych = new JCheckBox();
    private JCheckBox DigestiveDisorder = new JCheckBox();
    private JCheckBox CysticFibrosis = new JCheckBox();
    private JCheckBox Diabetes = new JCheckBox();
    private JCheckBox HeartDisease = new JCheckBox();
    private JCheckBox Asthma = new JCheckBox();
    private JCheckBox pregnant = new JCheckBox();
    private JCheckBox FreqHead = new JCheckBox();
    private JCheckBox Convulsions = new JCheckBox();
    private JCheckBox Dental = new JCheckBox();
    private JCheckBox ColorBlind = new JCheckBox();
    private JCheckBox PoorAppetite = new JCheckBox();
    private JCheckBox FreqThroat = new JCheckBox();
    private JCheckBox BoneDisease = new JCheckBox();
    private JCheckBox Seizures = new JCheckBox();
    private JCheckBox Other = new JCheckBox();
    private JCheckBox Fainting = new JCheckBox();
    private JCheckBox HayFever = new JCheckBox();
    private JCheckBox Tuberculosis = new JCheckBox();
    private JCheckBox Pneumonia = new JCheckBox();
    private JCheckBox MouthBreather = new JCheckBox();
    private JCheckBox Clumsiness = new JCheckBox();
    private JCheckBox Cochlear = new JCheckBox();
    private JCheckBox Prostheticeye = new JCheckBox();
    private JCheckBox Shunt = new JCheckBox();
    private JCheckBox Ushers = new JCheckBox();
    private JCheckBox Feedingtube = new JCheckBox();
    private JCheckBox Tracheostomy = new JCheckBox();
    private JCheckBox Chickenpox = new JCheckBox();
    private JCheckBox Meningitis = new JCheckBox();
    private JCheckBox CMV = new JCheckBox();
    private JCheckBox FreqNose = new JCheckBox();
    private JMenuBar HealthMenuBar = new JMenuBar();
    private JMenuItem jmenuMM = new JMenuItem("Merck Manuals");
    private JMenuItem jmenuSHR = new JMenuItem("School Health Resources");
    private JMenuItem jmenuSRMI = new JMenuItem("School Related Medical Infomation");

    private JMenu linksjm = new JMenu("LINKS");
    private JMenuItem linksSetup = new JMenuItem("Setup");
    private JMenuItem linksjmi = new JMenuItem("Send Student's Immunizations to LINKS");
    private JMenuItem linksQuery = new JMenuItem("Receive Immunizations from LINKS");
    private JMenuItem linksLoader = new JMenuItem("LINKS Loader Send/Receive");

    private JMenu sped = new JMenu("SPED");
    private JMenuItem spedjmi = new JMenuItem("SPED");

    private boolean ifSped = false;

    private pePersonnelFunctions pefunc = new pePersonnelFunctions();

    public heHealthSystem(Master m)
    {
        System.out.println(progN + " Version " + verN);
        try
        {
            // Form Closing
            addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent evt)
                {
                    exitForm(evt);
                }
            });
            master = m;
            passport = master.getPassport();
            System.out.println("master.pk = " + master.pk);
            if (master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;
                secadd thisAdd = new secadd(master, "Health", "Health System");
                Permit = thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                userLogin = thisAdd.login;
                PASS = thisAdd.password;
                if (Permit.equals("NA"))
                {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(Color.lightGray);

                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.show();
                    return;
                }
            }
            else
            {
                Permit = "RW";
            }
            int ScreenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
            int ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            setSize(ScreenWidth, ScreenHeight);

            jbInit();
            testEmergency();
            testMedicaid();
            testMedication();
            checkOtherDatabases();
            makeTitle("");
            picSetup();
            menuBarSetup();
            getContentPane().add(HealthPanel, "Center");
            setJMenuBar(HealthMenuBar);
            setVisible(true);
            toFront();
            doSetup();
            addmouselisteners();
            beforeRec = getAllValues();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void exitForm(WindowEvent evt)
    {
        try
        {
            stuRs = null;
            recnumRs = null;
            attendRS =  null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        dispose();
        if (EDIALOG != null) EDIALOG.dispose();
        if (this.apgb != null) apgb.studentPop.setVisible(false);
        if (linksSetupDialog != null) linksSetupDialog.dispose();
    }

    private void addmouselisteners()
    {
        CalDate1.addMouseListener(this);
        CalDate2.addMouseListener(this);
        CalDate3.addMouseListener(this);
        CalDate4.addMouseListener(this);
        CalDate5.addMouseListener(this);
        CalDate6.addMouseListener(this);
        CalDate7.addMouseListener(this);
        CalDate8.addMouseListener(this);
        CalDate9.addMouseListener(this);
        CalDate10.addMouseListener(this);
        CalDate11.addMouseListener(this);
        CalDate12.addMouseListener(this);
        CalDate13.addMouseListener(this);
        CalDate14.addMouseListener(this);
        CalDate15.addMouseListener(this);
        CalDate16.addMouseListener(this);
        CalDate17.addMouseListener(this);
        CalDate18.addMouseListener(this);
        CalDate19.addMouseListener(this);
        CalDate20.addMouseListener(this);
        CalDate21.addMouseListener(this);
        CalDate22.addMouseListener(this);
        CalDate23.addMouseListener(this);

        HeartF.addMouseListener(this);
        HeadachesF.addMouseListener(this);
        HighBloodF.addMouseListener(this);
        KidneyF.addMouseListener(this);
        TuberculosisF.addMouseListener(this);
        NervousF.addMouseListener(this);
        OtherF.addMouseListener(this);
        SeizuresF.addMouseListener(this);
        DiabetesF.addMouseListener(this);
        CancerF.addMouseListener(this);
        AsthmaF.addMouseListener(this);
        AllergiesF.addMouseListener(this);
        SickleCellF.addMouseListener(this);
        DrugF.addMouseListener(this);

        StudentName.addMouseListener(this);
        IHPDateField.addMouseListener(this);
        BseTseField.addMouseListener(this);

        HeartDisease.addMouseListener(this);
        Dental.addMouseListener(this);
        BoneDisease.addMouseListener(this);
        HayFever.addMouseListener(this);
        Clumsiness.addMouseListener(this);
        Cochlear.addMouseListener(this);

        Prostheticeye.addMouseListener(this);
        Shunt.addMouseListener(this);
        Ushers.addMouseListener(this);
        Feedingtube.addMouseListener(this);
        Tracheostomy.addMouseListener(this);
        Chickenpox.addMouseListener(this);
        Meningitis.addMouseListener(this);
        CMV.addMouseListener(this);
        TiresEasily.addMouseListener(this);

        FreqUrination.addMouseListener(this);
        Add.addMouseListener(this);
        pregnant.addMouseListener(this);
        Skin.addMouseListener(this);
        Asthma.addMouseListener(this);
        ColorBlind.addMouseListener(this);
        Seizures.addMouseListener(this);
        Tuberculosis.addMouseListener(this);
        Diabetes.addMouseListener(this);

        Hemophilia.addMouseListener(this);
        RheumaticFever.addMouseListener(this);
        VisionProb.addMouseListener(this);
        FreqHead.addMouseListener(this);
        PoorAppetite.addMouseListener(this);
        Other.addMouseListener(this);
        Pneumonia.addMouseListener(this);

        FreqNose.addMouseListener(this);
        Tonsillitis.addMouseListener(this);
        Breathing.addMouseListener(this);
        Eczema.addMouseListener(this);
        Convulsions.addMouseListener(this);
        FreqThroat.addMouseListener(this);
        Fainting.addMouseListener(this);
        MouthBreather.addMouseListener(this);

        FreqColds.addMouseListener(this);
        TubesInEars.addMouseListener(this);
        FreqEar.addMouseListener(this);
        HearingProb.addMouseListener(this);

        SickleCell.addMouseListener(this);
        Anemia.addMouseListener(this);
        Cancer.addMouseListener(this);
        Depression.addMouseListener(this);
        CerebralPalsy.addMouseListener(this);
        EmotionPsych.addMouseListener(this);
        DigestiveDisorder.addMouseListener(this);
        CysticFibrosis.addMouseListener(this);

        Insects.addMouseListener(this);
        Drugs.addMouseListener(this);
        Foods.addMouseListener(this);
        Plants.addMouseListener(this);
        Animals.addMouseListener(this);
        AllergyOther.addMouseListener(this);
        MedicationAllergic.addMouseListener(this);
        Treatment.addMouseListener(this);
        Blended.addMouseListener(this);
        Soft.addMouseListener(this);
        LowSalt.addMouseListener(this);
        LowFat.addMouseListener(this);
        Liquid.addMouseListener(this);
        Supplement.addMouseListener(this);

        effectiveDateField.addMouseListener(this);
        jTabbedPane1.addMouseListener(this);


        // alignment changes for some fields...
        effectiveDateField.setHorizontalAlignment(JTextField.CENTER);
        nextEffectiveDateField.setHorizontalAlignment(JTextField.CENTER);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }

    public void itemStateChanged(ItemEvent evt)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    public void mouseReleased(MouseEvent event)
    {
    }

    public void mousePressed(MouseEvent event)
    {
        int clicks = event.getClickCount();
        if (DEBUG20071231) System.out.println(progN + "-click count = " + clicks);
        Object obj = event.getSource();
        {
            if (clicks >= 1)
            {
                if (obj == CalDate1) {showDate(CalDate1); }
                if (obj == CalDate2) {showDate(CalDate2); }
                if (obj == CalDate3) {showDate(CalDate3); }
                if (obj == CalDate4) {showDate(CalDate4); }
                if (obj == CalDate5) {showDate(CalDate5); }
                if (obj == CalDate6) {showDate(CalDate6); }
                if (obj == CalDate7) {showDate(CalDate7); }
                if (obj == CalDate8) {showDate(CalDate8); }
                if (obj == CalDate9) {showDate(CalDate9); }
                if (obj == CalDate10) {showDate(CalDate10); }
                if (obj == CalDate11) {showDate(CalDate11); }
                if (obj == CalDate12) {showDate(CalDate12); }
                if (obj == CalDate13) {showDate(CalDate13); }
                if (obj == CalDate14) {showDate(CalDate14); }
                if (obj == CalDate15) {showDate(CalDate15); }
                if (obj == CalDate16) {showDate(CalDate16); }
                if (obj == CalDate17) {showDate(CalDate17); }
                if (obj == CalDate18) {showDate(CalDate18); }
                if (obj == CalDate19) {showDate(CalDate19); }
                if (obj == CalDate20) {showDate(CalDate20); }
                if (obj == CalDate21) {showDate(CalDate21); }
                if (obj == CalDate22) {showDate(CalDate22); }
                if (obj == CalDate23) {showDate(CalDate23); }
                tableClick = 0;
            }
        }
    }
    private void checkHealthRecord()
    {
        Date today = new Date();
        if (CurrentStudent.get("stsidno").equals("")) return;
        ResultSet sidRs = null;
        try
        {
            // single quotes are doubled so values such as O'Brien stay inside their SQL literals
            String healthCheck = "SELECT hesidno from health where hesidno = '" + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''") + "' and hedistrict = '" + String.valueOf(setupDistrict).replace("'", "''") + "'";
            if (dLink == null) dLink = new DataLink(master);
            sidRs = dLink.executeQuery(healthCheck, true);
            if (sidRs.first() == false)  // make the student if it is not in the database..
            {
                String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, hecreateip) "
                        + " VALUES('"
                        + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''") + "', '"
                        + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''") + "', '"
                        + String.valueOf(LAST).replace("'", "''") + "', '"
                        + String.valueOf(FIRST).replace("'", "''") + "', '"
                        + String.valueOf(MIDDLE).replace("'", "''") + "', '"
                        + String.valueOf(SUFFIX).replace("'", "''") + "', '"
                        + String.valueOf(SCHOOL).replace("'", "''") + "', '"
                        + String.valueOf(setupDistrict).replace("'", "''") + "', '"
                        + String.valueOf(SSN).replace("'", "''") + "', '"
                        +  today + "', '"
                        +  String.valueOf(userLogin).replace("'", "''") + "', '"
                        + String.valueOf(userIP).replace("'", "''") + "')";
                if (dLink == null) dLink = new DataLink(master);
                dLink.executeUpdate(makeStu, true);

                if (DEBUG20071231) System.out.println(progN + "-makeStu = " + makeStu);
            }
            sidRs.close();

        }
        catch (SQLException se)
        {
            System.out.println(se);
        }
    }
}
