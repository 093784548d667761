package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.SingleRowTabbedPane;
import pams.misc.secadd;

/**
 * Main health-record window. The frame registers itself as the mouse listener on its own fields,
 * and it implements PopupMenuListener and ItemListener so it can also receive those events.
 */
public class test extends JFrame implements MouseListener,PopupMenuListener,ItemListener {
    /**
     * Twenty-one date fields that each get this frame as a mouse listener.
     */
    JTextField CalDate1 = new JTextField();
    JTextField CalDate2 = new JTextField();
    JTextField CalDate3 = new JTextField();
    JTextField CalDate4 = new JTextField();
    JTextField CalDate5 = new JTextField();
    JTextField CalDate6 = new JTextField();
    JTextField CalDate7 = new JTextField();
    JTextField CalDate8 = new JTextField();
    JTextField CalDate9 = new JTextField();
    JTextField CalDate10 = new JTextField();
    JTextField CalDate11 = new JTextField();
    JTextField CalDate12 = new JTextField();
    JTextField CalDate13 = new JTextField();
    JTextField CalDate14 = new JTextField();
    JTextField CalDate15 = new JTextField();
    JTextField CalDate16 = new JTextField();
    JTextField CalDate17 = new JTextField();
    JTextField CalDate18 = new JTextField();
    JTextField CalDate19 = new JTextField();
    JTextField CalDate20 = new JTextField();
    JTextField CalDate21 = new JTextField();
    /**
     * Set true only when master.pk is "Y" and the access check ran.
     */
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    /**
     * Access level for this window. It is "NA" (window refused) or "RW" when no access check runs;
     * otherwise it is whatever secadd reports.
     */
    private String Permit = "";
    private Master master;
    /**
     * Both result sets are dropped, not closed, when the window closes.
     */
    private ResultSet stuRs = null;
    private ResultSet recnumRs = null;
    /**
     * String form of every field value, taken at the end of construction. It stays empty if
     * construction stops early.
     */
    private String beforeRec = "";
    String userLogin = "";

    SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);
    //Generate tabbed panes
    JPanel HealthPanel = new JPanel();
    JLabel StudentName = new JLabel();
    //student identification
    JTextField IHPDateField = new JTextField();
    JTextField BseTseField = new JTextField();
    //Health history study 1
    JCheckBox Treatment = new JCheckBox();
    JCheckBox MedicationAllergic = new JCheckBox();
    JCheckBox Insects = new JCheckBox();
    JCheckBox Foods = new JCheckBox();
    JCheckBox Plants = new JCheckBox();
    JCheckBox Drugs = new JCheckBox();
    JCheckBox Animals = new JCheckBox();
    JCheckBox LowFat = new JCheckBox();
    JCheckBox Liquid = new JCheckBox();
    JCheckBox LowSalt = new JCheckBox();
    JCheckBox Blended = new JCheckBox();
    JCheckBox Supplement = new JCheckBox();
    JCheckBox Soft = new JCheckBox();

    //Health history study 2
    JCheckBox AsthmaSevere3 = new JCheckBox();
    JCheckBox AsthmaModerate3 = new JCheckBox();
    JCheckBox AsthmaMild3 = new JCheckBox();
    JCheckBox AsthmaMed3 = new JCheckBox();
    JCheckBox Diabetes = new JCheckBox();
    JCheckBox HeartDisease = new JCheckBox();
    JCheckBox Asthma = new JCheckBox();
    JCheckBox FreqHead = new JCheckBox();
    JCheckBox Convulsions = new JCheckBox();
    JCheckBox Dental = new JCheckBox();
    JCheckBox ColorBlind = new JCheckBox();
    JCheckBox PoorAppetite = new JCheckBox();
    JCheckBox FreqThroat = new JCheckBox();
    JCheckBox BoneDisease = new JCheckBox();
    JCheckBox Seizures = new JCheckBox();
    JCheckBox Other = new JCheckBox();
    JCheckBox Fainting = new JCheckBox();
    JCheckBox HayFever = new JCheckBox();
    JCheckBox Tuberculosis = new JCheckBox();
    JCheckBox Pneumonia = new JCheckBox();
    JCheckBox MouthBreather = new JCheckBox();
    JCheckBox Clumsiness = new JCheckBox();
    JCheckBox FreqNose = new JCheckBox();
    JCheckBox FreqColds = new JCheckBox();
    JCheckBox TiresEasily = new JCheckBox();
    JCheckBox Hemophilia = new JCheckBox();
    JCheckBox Tonsillitis = new JCheckBox();
    JCheckBox TubesInEars = new JCheckBox();
    JCheckBox FreqUrination = new JCheckBox();
    JCheckBox RheumaticFever = new JCheckBox();
    JCheckBox Breathing = new JCheckBox();
    JCheckBox FreqEar = new JCheckBox();
    JCheckBox Skin = new JCheckBox();
    JCheckBox VisionProb = new JCheckBox();
    JCheckBox Eczema = new JCheckBox();
    JCheckBox HearingProb = new JCheckBox();

    /**
     * Unlike the other check boxes, these carry their own caption text.
     */
    JCheckBox HeartF = new JCheckBox("Heart Trouble");
    JCheckBox HeadachesF = new JCheckBox("Chronic Headaches");
    JCheckBox HighBloodF = new JCheckBox("High Blood Pressure");
    JCheckBox KidneyF = new JCheckBox("Kidney Trouble");
    JCheckBox TuberculosisF = new JCheckBox("Tuberculosis");
    JCheckBox NervousF = new JCheckBox("Nervous Breakdown");
    JCheckBox OtherF = new JCheckBox("Other (what kind)");
    JCheckBox SeizuresF = new JCheckBox("Seizures");
    JCheckBox DiabetesF = new JCheckBox("Diabetes");

    //Pediatrics section1 components
    JLabel ped14 = new JLabel("   4. Did the baby have any trouble while in hospital?");
    JLabel ped15 = new JLabel("   5. What was your child's birth weight?"); 
    JLabel ped16 = new JLabel("   6. At what age did your child sit alone?"); 
    JLabel ped17 = new JLabel("   7. At what age did your child walk alone?"); 
    JLabel ped18 = new JLabel("   8. Did your child begin talking late?");
    /**
     * Second line of question 8's label, not a separate question.
     */
    JLabel ped19 = new JLabel("       (First word after 1 1/2 years)");
    //Pediatrics section2 components
    JLabel ped21 = new JLabel("   1. Severe colic/unusual feeding problems 1st 3 Mo.?");
    JLabel ped22 = new JLabel("   2. Did you breast feed?");
    /**
     * Follow-up to question 2, shown on its own row.
     */
    JLabel ped23 = new JLabel("       If you breast fed, were there any problems?");
    JLabel ped24 = new JLabel("   3. Does your child have a poor appetite?");
    JLabel ped25 = new JLabel("   4. Does he/she often have diarrhea?");
    JLabel ped26 = new JLabel("   5. Does he/she often suffer from constipation?");
    JLabel ped27 = new JLabel("   6. Do any foods disagree with her/him?");
    /**
     * Follow-up to question 6, shown on its own row.
     */
    JLabel ped28 = new JLabel("       (If yes, list them)");
    JLabel ped29 = new JLabel("   7. If child takes vitamins, what kind and how much?");
    JPanel pediatric1a = new JPanel();
    JPanel pediatric1b = new JPanel();
    JPanel pediatric1c = new JPanel();
    JPanel pediatric1d = new JPanel();
    JPanel pediatric1e = new JPanel();
    JPanel pediatric1f = new JPanel();
    JPanel pediatric1g = new JPanel();
    JPanel pediatric1h = new JPanel();
    JPanel pediatric2a = new JPanel();
    JPanel pediatric2b = new JPanel();
    JPanel pediatric2c = new JPanel();
    JPanel pediatric2d = new JPanel();
    JPanel pediatric2e = new JPanel();
    JPanel pediatric2f = new JPanel();
    JPanel pediatric2g = new JPanel();
    //Pediatrics radio buttons
    JRadioButton jrdbtnPed11Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed11No = new JRadioButton("No");
    JRadioButton jrdbtnPed11Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed12Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed12No = new JRadioButton("No");
    JRadioButton jrdbtnPed12Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed13Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed13No = new JRadioButton("No");
    JRadioButton jrdbtnPed13Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed14Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed14No = new JRadioButton("No");
    JRadioButton jrdbtnPed14Unknown = new JRadioButton("Unknown");
    /**
     * Questions 5 to 7 ask for a weight or an age, so they get only an "Unknown" button; any other
     * answer goes in the matching text area.
     */
    JRadioButton jrdbtnPed15Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed16Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed17Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed18Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed18No = new JRadioButton("No");
    JRadioButton jrdbtnPed18Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed21Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed21No = new JRadioButton("No");
    JRadioButton jrdbtnPed21Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed22Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed22No = new JRadioButton("No");
    JRadioButton jrdbtnPed22Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed23Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed23No = new JRadioButton("No");
    JRadioButton jrdbtnPed23Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed24Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed24No = new JRadioButton("No");
    JRadioButton jrdbtnPed24Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed25Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed25No = new JRadioButton("No");
    JRadioButton jrdbtnPed25Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnPed26Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnPed26No = new JRadioButton("No");
    JRadioButton jrdbtnPed26Unknown = new JRadioButton("Unknown");
   //Behavioral/psychological components
    JRadioButton jrdbtnbehav1Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnbehav1No = new JRadioButton("No");
    JRadioButton jrdbtnbehav1Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnbehav2Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnbehav2No = new JRadioButton("No");
    JRadioButton jrdbtnbehav2Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnbehav3Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnbehav3No = new JRadioButton("No");
    JRadioButton jrdbtnbehav3Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnbehav4Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnbehav4No = new JRadioButton("No");
    JRadioButton jrdbtnbehav4Unknown = new JRadioButton("Unknown");
    JRadioButton jrdbtnbehav5Yes = new JRadioButton("Yes");
    JRadioButton jrdbtnbehav5No = new JRadioButton("No");
    JRadioButton jrdbtnbehav5Unknown = new JRadioButton("Unknown");
    /**
     * Free-text detail for behavioral questions 1 to 5, alongside each Yes/No/Unknown group.
     */
    JTextField behav1field = new JTextField();
    JTextField behav2field = new JTextField();
    JTextField behav3field = new JTextField();
    JTextField behav4field = new JTextField();
    JTextField behav5field = new JTextField();
    //fields
    JTextArea pedField11 = new JTextArea();
    JTextArea pedField12 = new JTextArea();
    JTextArea pedField13 = new JTextArea();
    JTextArea pedField14 = new JTextArea();
    JTextArea pedField15 = new JTextArea();
    JTextArea pedField16 = new JTextArea();
    JTextArea pedField17 = new JTextArea();
    JTextArea pedField18 = new JTextArea();
    JTextArea pedField21 = new JTextArea();
    JTextArea pedField22 = new JTextArea();
    JTextArea pedField23 = new JTextArea();
    JTextArea pedField24 = new JTextArea();
    JTextArea pedField25 = new JTextArea();
    JTextArea pedField26 = new JTextArea();
    JTextArea pedField27 = new JTextArea();
    //Behavioral/psychological questions
    JLabel behav1 = new JLabel("   1. Does your child dislike school?");
    JLabel behav2 = new JLabel("   2. Have problems getting along with other children?");
    JLabel behav3 = new JLabel("   3. Rebel against authority?");
    JLabel behav4 = new JLabel("   4. Is your child unusually shy or withdrawn?");
    JLabel behav5 = new JLabel("   5. Problems with short attention span?");
    //Environmental/physical questions
    JLabel behav1a = new JLabel("   1. What type of heating system is in your home?");
    JLabel behav2a = new JLabel("   2. What type of water supply is in your home?");
    JLabel behav3a = new JLabel("   3. How many pets are there in the household?");
    JLabel behav4a = new JLabel("   4. How many smokers live in the household?");
    JLabel behav5a = new JLabel("   5. What type of sewer system is in your home?");
    JLabel behav6a = new JLabel("   6. What type of air conditioning is in your home?");
    JLabel behav7a = new JLabel("   7. How many people live in your household?");
    JLabel behav8a = new JLabel("   8. How many bedrooms are in your home?");
    //Environmental/physical text fields
    JTextField envir1 = new JTextField();
    JTextField envir2 = new JTextField();
    JTextField envir3 = new JTextField();
    JTextField envir4 = new JTextField();
    JTextField envir5 = new JTextField();
    JTextField envir6 = new JTextField();
    JTextField envir7 = new JTextField();
    JTextField envir8 = new JTextField();

    JTextField effectiveDateField = new JTextField();
    JTextField nextEffectiveDateField = new JTextField();

    JMenuBar HealthMenuBar = new JMenuBar();
    JMenuItem jmenuSave = new JMenuItem("Save");
    JMenu jmenuPrint = new JMenu("Print");

  JMenu jfile = new JMenu("File");
  JMenu jreports = new JMenu("Reports");
  JMenu jterms = new JMenu("Terms");
  JMenu jhelp = new JMenu("Help");
  JMenuItem jmenuQuit = new JMenuItem("Quit");
  JMenuItem jmenuHelp = new JMenuItem("Help");
  JMenuItem jmenuTerms = new JMenuItem("Terms");
  JMenuItem jmenuMedication = new JMenuItem("Medication");
  JMenuItem jmenuImmunization = new JMenuItem("Immunization");
  JMenuItem jmenuVision = new JMenuItem("Vision");
  JMenuItem jmenuHearing = new JMenuItem("Hearing");
  JMenuItem jmenuScoliosis = new JMenuItem("Scoliosis");
  JMenuItem jmenuWeight = new JMenuItem("Height/Weight");
  JMenuItem jmenuIHP = new JMenuItem("IHP DUE");
  JMenuItem jmenuAsthma = new JMenuItem("Asthma");
  JMenuItem jmenuAllergies = new JMenuItem("Allergies");
  JMenuItem jmenuDiet = new JMenuItem("Diet");
  JMenuItem jmenuOffice = new JMenuItem("Office Visits");
  JMenuItem jmenuStudentList = new JMenuItem("Student List");
  JMenuItem jmenuPrintD = new JMenuItem("Demographic");
  JMenuItem jmenuPrintA = new JMenuItem("Addresses");
  JMenuItem jmenuPrintI = new JMenuItem("Immunizations");
  JMenuItem jmenuPrintV = new JMenuItem("Vision");
  JMenuItem jmenuPrintH = new JMenuItem("Hearing");
  JMenuItem jmenuPrintC = new JMenuItem("Consultation");
  JMenuItem jmenuPrintS = new JMenuItem("Scoliosis");
  JMenuItem jmenuPrintW = new JMenuItem("Height/Weight");
  JMenuItem jmenuPrintH1 = new JMenuItem("History1");
  JMenuItem jmenuPrintH2 = new JMenuItem("History2");
  JMenuItem jmenuPrintL = new JMenuItem("Log");
  JMenuItem jmenuPrintE = new JMenuItem("Emergency");
  JMenuItem jmenuPrintO = new JMenuItem("Office");
  JMenuItem jmenuPrintALL = new JMenuItem("ALL");

//Construct the frame
    public test(Master pamsMaster) {
        // Any exception from here on is only printed, so the caller still gets a frame object,
        // possibly half built and never made visible.
        try{
                // The close handler is registered first so that closing the window always runs
                // exitForm, however far construction gets.
                addWindowListener(new WindowAdapter(){
                  public void windowClosing(WindowEvent evt){
                    exitForm(evt);
                  }
                });
            master = pamsMaster;
            // Access checks run only when master.pk is "Y", in any letter case. Otherwise Permit
            // is fixed at "RW" and the school number, district and login keep their empty
            // defaults.
            if(master.pk.equalsIgnoreCase("Y")){
                hasKP = true;
                secadd thisAdd = new secadd(pamsMaster, "Health", "Health System");
                Permit = thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                userLogin = thisAdd.login;
                // An "NA" permit stops construction before the frame is sized, built or shown. The
                // user sees only the separate message dialog.
                if(Permit.equals("NA")){                
                    JDialog messWindow = new JDialog();                
                    Container tempCon = messWindow.getContentPane();
                    // A 1x1 grid makes the warning label fill the whole fixed 500x50 dialog.
                    tempCon.setLayout(new GridLayout(1,1));                
                    tempCon.setBackground(Color.lightGray);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);  
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.show();                
                    return;                
                }
            } else {
                Permit = "RW";
            }
            // The screen size comes back as doubles and is truncated to whole pixels, so the frame
            // covers the full screen.
            int ScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            int ScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            setSize(ScreenWidth,ScreenHeight);
            // The components are built by jbInit before the menus, panel and content pane are put
            // together below.
            jbInit();
            makeTitle("");
            getStatement();
            getConnection2();

            picSetup();
            OfficeSetup();
            menuBarSetup();
            // The panel and menu bar are attached only after the setup calls above, so the frame
            // is never shown without them.
            getContentPane().add(HealthPanel, BorderLayout.CENTER);
            setJMenuBar(HealthMenuBar);
            setVisible(true);
            toFront();
            // doSetup runs after the frame is visible, and mouse listeners are added only after
            // doSetup. Field changes made during setup therefore happen before this frame listens
            // for clicks.
            doSetup();
            addmouselisteners();
            // The snapshot is taken last so that it holds the values doSetup filled in, not the
            // empty defaults.
            beforeRec = getAllValues();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

        /**
         * Releases the result-set references and then disposes the frame. Any exception is
         * printed, and dispose still runs.
         */
        private void exitForm(WindowEvent evt) {
    try{
      stuRs = null;
      recnumRs = null;
    } catch(Exception e){
        e.printStackTrace();
    }
    dispose();
  }

    /**
     * Called once, at the end of construction. Calling it again would register this frame a second
     * time on every component, so each click would be delivered twice.
     */
    private void addmouselisteners(){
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

                //Health history study 2
        HeartDisease.addMouseListener(this);
        Dental.addMouseListener(this);
        BoneDisease.addMouseListener(this);
        HayFever.addMouseListener(this);
        Clumsiness.addMouseListener(this);
        TiresEasily.addMouseListener(this);
        FreqUrination.addMouseListener(this);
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

        //Allergies and medication
        AsthmaMild3.addMouseListener(this);
        AsthmaModerate3.addMouseListener(this);
        AsthmaSevere3.addMouseListener(this);
        AsthmaMed3.addMouseListener(this);

        Insects.addMouseListener(this);
        Drugs.addMouseListener(this);
        Foods.addMouseListener(this);
        Plants.addMouseListener(this);
        Animals.addMouseListener(this);
        MedicationAllergic.addMouseListener(this);
        Treatment.addMouseListener(this);

                //Diet
        Blended.addMouseListener(this);
        Soft.addMouseListener(this);
        LowSalt.addMouseListener(this);
        LowFat.addMouseListener(this);
        Liquid.addMouseListener(this);
        Supplement.addMouseListener(this);

        effectiveDateField.addMouseListener(this);
        // The tabbed pane gets the same listener as the fields, so clicks on tabs also reach this
        // frame.
        jTabbedPane1.addMouseListener(this);
    }

  /**
   * The PopupMenuListener callbacks do nothing; the interface requires them.
   */
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }


}
