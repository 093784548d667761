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
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.stumaster.StuDialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import pams.misc.DavTimer;
import pams.misc.PictureTest;
import pams.misc.stButton;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.awt.event.MouseAdapter;
import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.MultiLineCellRenderer;
import pams.misc.MultiLineTable;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import java.sql.SQLException;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.sql.Statement;
import java.sql.Types;
import java.awt.Cursor;
import pams.atnd.AtPopupGrayBox;
import javax.swing.JComboBox;
import java.util.Enumeration;
import javax.swing.ScrollPaneConstants;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;
import pams.misc.miGetSponsorIps;
import pams.misc.miscHelpBox;
import pams.misc.stAlphaFindBox;
import pams.misc.stFindBox;
import pams.misc.miscDoTerms;
import java.util.HashMap;
import java.util.Iterator;
import javax.swing.text.JTextComponent;
import java.awt.Rectangle;
import pams.misc.GraphPaperLayout;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.ButtonGroup;
import java.text.ParseException;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.SwingConstants;
import pams.misc.seFrameLoader;
import javax.swing.table.AbstractTableModel;
import java.awt.Component;
import java.util.EventObject;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PrintPrep;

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


	/**
	 * Set back to 0 after every press on a date field; nothing shown here reads it.
	 */
	private int tableClick = 0;

	private Color black = java.awt.Color.black;

	private Color butter = new Color(250, 251, 206);

	/**
	 * Becomes true after the first accepted code and is never reset here, so the log tab prompts
	 * only until the first success.
	 */
	private boolean logLogin = false;

	/**
	 * Stays null until popupSetup() runs in the log-tab login branch of mouseClicked.
	 */
	JPopupMenu popupLog = null;

	JTextArea LogField = new javax.swing.JTextArea();

	JCheckBox CancerF = new javax.swing.JCheckBox("Cancer");

	/**
	 * Left empty, so checkbox colours follow only mouse clicks through mouseClicked; a box toggled
	 * from the keyboard keeps its old colour.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
	}

	/**
	 * Invoked when the mouse enters a component.
	 */
	public void mouseEntered(MouseEvent event)
	{
	}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent event)
	{
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent event)
	{
//do nothing for now.

	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent event)
	{

		// Each CalDate field opens the calendar on the press itself, so a single press is enough
		// for them.
		int clicks = event.getClickCount();
		System.out.println("click count = " + clicks);
		Object obj = event.getSource();

		// Every press has a click count of at least 1, so this branch is entered on any press.
		if (clicks >= 1)
		{
			// Identity tests, so only these exact field objects match; the source can match at
			// most one of them.
			if (obj == CalDate1) showDate(CalDate1);
			if (obj == CalDate2) showDate(CalDate2);
			if (obj == CalDate3) showDate(CalDate3);
			if (obj == CalDate4) showDate(CalDate4);
			if (obj == CalDate5) showDate(CalDate5);
			if (obj == CalDate6) showDate(CalDate6);
			if (obj == CalDate7) showDate(CalDate7);
			if (obj == CalDate8) showDate(CalDate8);
			if (obj == CalDate9) showDate(CalDate9);
			if (obj == CalDate10) showDate(CalDate10);
			if (obj == CalDate11) showDate(CalDate11);
			if (obj == CalDate12) showDate(CalDate12);
			if (obj == CalDate13) showDate(CalDate13);
			if (obj == CalDate14) showDate(CalDate14);
			if (obj == CalDate15) showDate(CalDate15);
			if (obj == CalDate16) showDate(CalDate16);
			if (obj == CalDate17) showDate(CalDate17);
			if (obj == CalDate18) showDate(CalDate18);
			if (obj == CalDate19) showDate(CalDate19);
			if (obj == CalDate20) showDate(CalDate20);

			if (obj == CalDate21) showDate(CalDate21);
			// Reset even when the press came from a component that is not a date field.
			tableClick = 0;
		}

	}

	public void mouseDragged(MouseEvent event)
	{
	}

	/**
	 * Invoked when the mouse button has been clicked (pressed
	 * and released) on a component.
	 */
	public void mouseClicked(MouseEvent event)
	{

		// Unlike the CalDate fields, these date fields need a double click, so a single click can
		// still place the caret.
		int clicks = event.getClickCount();
		System.out.println("click count = " + clicks);
		Object obj = event.getSource();

		if (clicks > 1)
		{
			if (obj == IHPDateField) showDate(IHPDateField);
			if (obj == BseTseField) showDate(BseTseField);
			if (obj == effectiveDateField) showDate(effectiveDateField);
		}

		// The listener on LogField is added only after popupLog has been built, so popupLog is not
		// null when this runs.
		if (event.getSource() == LogField)
		{
			System.out.println("this: " + toString());
			System.out.println("Clicked in Logfield" + event.getX() + "," + event.getY());
			popupLog.show(LogField, event.getX(), event.getY());
		}
		if (event.getSource() == StudentName)
		{
			greyPopup();
		}

		// selected checkboxes are shown in butter, unselected in black
		if (event.getSource() == HeartF)
		{
			// The same select test and two colours repeat for every checkbox below, family,
			// symptom, allergy and diet alike.
			if (HeartF.isSelected()) HeartF.setForeground(butter);
			else HeartF.setForeground(black);
		}

		if (event.getSource() == HeadachesF)
		{
			if (HeadachesF.isSelected()) HeadachesF.setForeground(butter);
			else HeadachesF.setForeground(black);
		}

		if (event.getSource() == HighBloodF)
		{
			if (HighBloodF.isSelected()) HighBloodF.setForeground(butter);
			else HighBloodF.setForeground(black);
		}

		if (event.getSource() == KidneyF)
		{
			if (KidneyF.isSelected()) KidneyF.setForeground(butter);
			else KidneyF.setForeground(black);
		}

		if (event.getSource() == TuberculosisF)
		{
			if (TuberculosisF.isSelected()) TuberculosisF.setForeground(butter);
			else TuberculosisF.setForeground(black);
		}

		if (event.getSource() == NervousF)
		{
			if (NervousF.isSelected()) NervousF.setForeground(butter);
			else NervousF.setForeground(black);
		}

		if (event.getSource() == OtherF)
		{
			if (OtherF.isSelected()) OtherF.setForeground(butter);
			else OtherF.setForeground(black);
		}

		if (event.getSource() == SeizuresF)
		{
			if (SeizuresF.isSelected()) SeizuresF.setForeground(butter);
			else SeizuresF.setForeground(black);
		}

		if (event.getSource() == DiabetesF)
		{
			if (DiabetesF.isSelected()) DiabetesF.setForeground(butter);
			else DiabetesF.setForeground(black);
		}

		if (event.getSource() == CancerF)
		{
			if (CancerF.isSelected()) CancerF.setForeground(butter);
			else CancerF.setForeground(black);
		}

		if (event.getSource() == AsthmaF)
		{
			if (AsthmaF.isSelected()) AsthmaF.setForeground(butter);
			else AsthmaF.setForeground(black);
		}

		if (event.getSource() == AllergiesF)
		{
			if (AllergiesF.isSelected()) AllergiesF.setForeground(butter);
			else AllergiesF.setForeground(black);
		}

		if (event.getSource() == SickleCellF)
		{
			if (SickleCellF.isSelected()) SickleCellF.setForeground(butter);
			else SickleCellF.setForeground(black);
		}

		if (event.getSource() == DrugF)
		{
			if (DrugF.isSelected()) DrugF.setForeground(butter);
			else DrugF.setForeground(black);
		}

		if (event.getSource() == HeartDisease)
		{
			if (HeartDisease.isSelected()) HeartDisease.setForeground(butter);
			else HeartDisease.setForeground(black);
		}

		if (event.getSource() == Dental)
		{
			if (Dental.isSelected()) Dental.setForeground(butter);
			else Dental.setForeground(black);
		}

		if (event.getSource() == BoneDisease)
		{
			if (BoneDisease.isSelected()) BoneDisease.setForeground(butter);
			else BoneDisease.setForeground(black);
		}

		if (event.getSource() == HayFever)
		{
			if (HayFever.isSelected()) HayFever.setForeground(butter);
			else HayFever.setForeground(black);
		}

		if (event.getSource() == Clumsiness)
		{
			if (Clumsiness.isSelected()) Clumsiness.setForeground(butter);
			else Clumsiness.setForeground(black);
		}

		if (event.getSource() == TiresEasily)
		{
			if (TiresEasily.isSelected()) TiresEasily.setForeground(butter);
			else TiresEasily.setForeground(black);
		}

		if (event.getSource() == FreqUrination)
		{
			if (FreqUrination.isSelected()) FreqUrination.setForeground(butter);
			else FreqUrination.setForeground(black);
		}

		if (event.getSource() == Skin)
		{
			if (Skin.isSelected()) Skin.setForeground(butter);
			else Skin.setForeground(black);
		}

		if (event.getSource() == Asthma)
		{
			if (Asthma.isSelected()) Asthma.setForeground(butter);
			else Asthma.setForeground(black);
		}

		if (event.getSource() == ColorBlind)
		{
			if (ColorBlind.isSelected()) ColorBlind.setForeground(butter);
			else ColorBlind.setForeground(black);
		}

		if (event.getSource() == Seizures)
		{
			if (Seizures.isSelected()) Seizures.setForeground(butter);
			else Seizures.setForeground(black);
		}

		if (event.getSource() == Tuberculosis)
		{
			if (Tuberculosis.isSelected()) Tuberculosis.setForeground(butter);
			else Tuberculosis.setForeground(black);
		}

		if (event.getSource() == Diabetes)
		{
			if (Diabetes.isSelected()) Diabetes.setForeground(butter);
			else Diabetes.setForeground(black);
		}

		if (event.getSource() == Hemophilia)
		{
			if (Hemophilia.isSelected()) Hemophilia.setForeground(butter);
			else Hemophilia.setForeground(black);
		}

		if (event.getSource() == RheumaticFever)
		{
			if (RheumaticFever.isSelected()) RheumaticFever.setForeground(butter);
			else RheumaticFever.setForeground(black);
		}

		if (event.getSource() == VisionProb)
		{
			if (VisionProb.isSelected()) VisionProb.setForeground(butter);
			else VisionProb.setForeground(black);
		}

		if (event.getSource() == FreqHead)
		{
			if (FreqHead.isSelected()) FreqHead.setForeground(butter);
			else FreqHead.setForeground(black);
		}

		if (event.getSource() == PoorAppetite)
		{
			if (PoorAppetite.isSelected()) PoorAppetite.setForeground(butter);
			else PoorAppetite.setForeground(black);
		}

		if (event.getSource() == Other)
		{
			if (Other.isSelected()) Other.setForeground(butter);
			else Other.setForeground(black);
		}

		if (event.getSource() == Pneumonia)
		{
			if (Pneumonia.isSelected()) Pneumonia.setForeground(butter);
			else Pneumonia.setForeground(black);
		}

		if (event.getSource() == FreqNose)
		{
			if (FreqNose.isSelected()) FreqNose.setForeground(butter);
			else FreqNose.setForeground(black);
		}

		if (event.getSource() == Tonsillitis)
		{
			if (Tonsillitis.isSelected()) Tonsillitis.setForeground(butter);
			else Tonsillitis.setForeground(black);
		}

		if (event.getSource() == Breathing)
		{
			if (Breathing.isSelected()) Breathing.setForeground(butter);
			else Breathing.setForeground(black);
		}

		if (event.getSource() == Eczema)
		{
			if (Eczema.isSelected()) Eczema.setForeground(butter);
			else Eczema.setForeground(black);
		}

		if (event.getSource() == Convulsions)
		{
			if (Convulsions.isSelected()) Convulsions.setForeground(butter);
			else Convulsions.setForeground(black);
		}

		if (event.getSource() == FreqThroat)
		{
			if (FreqThroat.isSelected()) FreqThroat.setForeground(butter);
			else FreqThroat.setForeground(black);
		}

		if (event.getSource() == Fainting)
		{
			if (Fainting.isSelected()) Fainting.setForeground(butter);
			else Fainting.setForeground(black);
		}

		if (event.getSource() == MouthBreather)
		{
			if (MouthBreather.isSelected()) MouthBreather.setForeground(butter);
			else MouthBreather.setForeground(black);
		}

		if (event.getSource() == FreqColds)
		{
			if (FreqColds.isSelected()) FreqColds.setForeground(butter);
			else FreqColds.setForeground(black);
		}

		if (event.getSource() == TubesInEars)
		{
			if (TubesInEars.isSelected()) TubesInEars.setForeground(butter);
			else TubesInEars.setForeground(black);
		}

		if (event.getSource() == FreqEar)
		{
			if (FreqEar.isSelected()) FreqEar.setForeground(butter);
			else FreqEar.setForeground(black);
		}

		if (event.getSource() == HearingProb)
		{
			if (HearingProb.isSelected()) HearingProb.setForeground(butter);
			else HearingProb.setForeground(black);
		}

		if (event.getSource() == AsthmaMild3)
		{
			if (AsthmaMild3.isSelected()) AsthmaMild3.setForeground(butter);
			else AsthmaMild3.setForeground(black);
		}

		if (event.getSource() == AsthmaModerate3)
		{
			if (AsthmaModerate3.isSelected()) AsthmaModerate3.setForeground(butter);
			else AsthmaModerate3.setForeground(black);
		}

		if (event.getSource() == AsthmaSevere3)
		{
			if (AsthmaSevere3.isSelected()) AsthmaSevere3.setForeground(butter);
			else AsthmaSevere3.setForeground(black);
		}

		if (event.getSource() == AsthmaMed3)
		{
			if (AsthmaMed3.isSelected()) AsthmaMed3.setForeground(butter);
			else AsthmaMed3.setForeground(black);
		}

		/*
		* Allergies checkboxes
		*/
		if (event.getSource() == Insects)
		{
			if (Insects.isSelected()) Insects.setForeground(butter);
			else Insects.setForeground(black);
		}

		if (event.getSource() == Drugs)
		{
			if (Drugs.isSelected()) Drugs.setForeground(butter);
			else Drugs.setForeground(black);
		}

		if (event.getSource() == Foods)
		{
			if (Foods.isSelected()) Foods.setForeground(butter);
			else Foods.setForeground(black);
		}

		if (event.getSource() == Plants)
		{
			if (Plants.isSelected()) Plants.setForeground(butter);
			else Plants.setForeground(black);
		}

		if (event.getSource() == Animals)
		{
			if (Animals.isSelected()) Animals.setForeground(butter);
			else Animals.setForeground(black);
		}

		if (event.getSource() == MedicationAllergic)
		{
			if (MedicationAllergic.isSelected()) MedicationAllergic.setForeground(butter);
			else MedicationAllergic.setForeground(black);
		}

		if (event.getSource() == Treatment)
		{
			if (Treatment.isSelected()) Treatment.setForeground(butter);
			else Treatment.setForeground(black);
		}

		/*
		* Diet
		*/

		if (event.getSource() == Blended)
		{
			if (Blended.isSelected()) Blended.setForeground(butter);
			else Blended.setForeground(black);
		}

		if (event.getSource() == Soft)
		{
			if (Soft.isSelected()) Soft.setForeground(butter);
			else Soft.setForeground(black);
		}

		if (event.getSource() == LowSalt)
		{
			if (LowSalt.isSelected()) LowSalt.setForeground(butter);
			else LowSalt.setForeground(black);
		}

		if (event.getSource() == LowFat)
		{
			if (LowFat.isSelected()) LowFat.setForeground(butter);
			else LowFat.setForeground(black);
		}

		if (event.getSource() == Liquid)
		{
			if (Liquid.isSelected()) Liquid.setForeground(butter);
			else Liquid.setForeground(black);
		}

		if (event.getSource() == Supplement)
		{
			if (Supplement.isSelected()) Supplement.setForeground(butter);
			else Supplement.setForeground(black);
		}

		// Mouse clicks on the tab strip itself reach here; switching tabs from the keyboard does
		// not.
		if (event.getSource() == jTabbedPane1)
		{
			// Holds the selected tab's index, not a count of tabs.
			int tabCount = jTabbedPane1.getSelectedIndex();

			// Tab index 10 is guarded by a login; once logLogin is true, later clicks on it go
			// straight through.
			if (tabCount == 10 && !logLogin)
			{

				// Reads sd.password as soon as the constructor returns, so the dialog must have
				// closed and set the field by then.
				StuDialog sd = new StuDialog(true);
				String userID = sd.password;
				// A null or blank entry does nothing and leaves logLogin false, so the next click
				// on the tab prompts again.
				if(userID != null && !userID.equals(""))
				{
					// Trimming and upper-casing make the check ignore surrounding spaces and
					// letter case.
					userID = userID.trim();
					userID = userID.toUpperCase();
					if(userID.equals("ESRUN"))
					{
						logLogin = true;
						// popupSetup() must run before popupLog gets its listener below, because
						// popupLog is null until then.
						popupSetup();
						LogSetup();
						// Taken after LogSetup() so the snapshot holds the state in place once the
						// log is set up.
						beforeRec = getAllValues();
						popupLog.addMouseListener(this);
						// Added only here, so a click in LogField shows the popup only after a
						// successful login.
						LogField.addMouseListener(this);
					}
				}
			}
		}
	}

	/**
	 * Shows a calendar popup for the given field and writes the chosen date back formatted.
	 */
	public void showDate(JTextField datetxt)
	{
		// getText() on a JTextField returns text rather than null, so this check only guards the
		// trim.
		String curDateStr = datetxt.getText();
		if (curDateStr != null) curDateStr = curDateStr.trim();
		String newDateStr = "";
		try
		{
			// A failure here shows an error dialog and leaves newDateStr as "", and the method
			// carries on with that.
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e)
		{
			String message = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Keeps FormatDate from ever receiving null when the calendar returned no date.
		if (newDateStr == null) newDateStr = "";
		String formDateStr = "";
		try
		{
			// If this fails, formDateStr stays "" after the error dialog.
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e)
		{
			String message = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		// The field is always overwritten with makeDate's result, even when both steps above
		// failed.
		datetxt.setText(finDateStr);
	}

	/**
	 * Padding spaces are part of the string, so the school name sits apart from the fixed text
	 * around it in the title bar.
	 */
	private void makeTitle(String school)
	{
		//--sets the window title with the school name
		this.setTitle("Health System                       " + school + "                      test v08.30.05.1 XYZ");
	}

  private PictureTest pc;

  private boolean picLocal = true;

  private DavTimer davTimer;

  private Icon pic = null;

  private Image picture;

  stButton Setup = new stButton();

  stButton Last = new stButton();

  stButton Clear = new stButton();

  stButton First = new stButton();

  stButton Find2 = new stButton();

  stButton Find1 = new stButton();

  stButton Prev = new stButton();

  stButton Help = new stButton();

  stButton Next = new stButton();

  stButton Delete = new stButton();

  stButton Save = new stButton();

  JMenuItem addLog = null;

  JMenuItem editLog = null;

  JMenuItem closeLog = null;

  JPanel buttonPanel = new JPanel();

  JPanel bottomPanel = new JPanel();

  JPanel buttonTopPanel = new JPanel();

  JPanel buttonLowPanel = new JPanel();

  JButton picHolder = new JButton(pic);

  GridLayout gridLayout5 = new GridLayout();

  JTextField SidnoField = new JTextField();

  private void buttonSetup() {
    Setup.setBackground( (new Color(0, 140, 190)));
    Setup.setForeground(Color.yellow);
    Setup.setMinimumSize(new Dimension(59, 27));
    Setup.setPreferredSize(new Dimension(59, 27));
    Setup.setToolTipText("Setup Box");
    Setup.setActionCommand("Setup");
    Setup.setMnemonic('U');
    Setup.setText("Setup");
    // Each button forwards to its own handler method, so behaviour can change without touching the
    // layout code.
    Setup.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Setup_actionPerformed(e);
      }
    });
    Last.setToolTipText("Last Record");
    Last.setMnemonic('L');
    Last.setText("Last >>");
    Last.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        LastButton_actionPerformed(e);
      }
    });
    Clear.setToolTipText("Clear Screen");
    Clear.setMnemonic('C');
    Clear.setText("Clear");
    Clear.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ClearButton_actionPerformed(e);
      }
    });
    First.setToolTipText("First Record");
    First.setMnemonic('F');
    First.setText("<< First");
    First.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        FirstButton_actionPerformed(e);
      }
    });
    Find2.setToolTipText("Find Student by Typing");
    Find2.setMnemonic('2');
    Find2.setText("Find2");
    Find1.setToolTipText("Find Student From List");
    Find1.setMnemonic('1');
    Find1.setText("Find1");
    Find1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Find1Button_actionPerformed(e);
      }
    });
    Prev.setToolTipText("Previous Record");
    Prev.setMnemonic('P');
    Prev.setText("< Prev");
    Prev.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        PrevButton_actionPerformed(e);
      }
    });
    Help.setToolTipText("Help");
    Help.setMnemonic('H');
    Help.setText("Help");
    Help.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        HelpButton_actionPerformed(e);
      }
    });
    Next.setToolTipText("Next Record");
    Next.setMnemonic('N');
    Next.setText("Next >");
    Next.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        NextButton_actionPerformed(e);
      }
    });
    Delete.setToolTipText("Delete");
    Delete.setMnemonic('0');
    Delete.setText("Delete");
    Save.setToolTipText("Save Record");
    Save.setMnemonic('S');
    Save.setText("Save");
    // The File menu's Save item calls this same handler, so the button and the menu act the same.
    Save.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });

    bottomPanel.setBackground(butter);
    bottomPanel.setPreferredSize(new Dimension(800, 50));

    // The 5-high strip above and the 10-high strip below pad the 30-high button row inside the
    // 50-high bottom panel.
    buttonTopPanel.setBackground(butter);
    buttonTopPanel.setPreferredSize(new Dimension(800, 5));

    buttonLowPanel.setBackground(butter);
    buttonLowPanel.setPreferredSize(new Dimension(800, 10));
    buttonPanel.setBackground(butter);
    // GridLayout() starts with one row; since the row count is non-zero it decides the layout, and
    // the eleven buttons share one row of equal cells with 3-pixel gaps.
    buttonPanel.setLayout(gridLayout5);
    gridLayout5.setColumns(11);
    gridLayout5.setHgap(3);
    gridLayout5.setVgap(3);
    buttonPanel.setMinimumSize(new Dimension(800, 30));
    buttonPanel.setPreferredSize(new Dimension(800, 30));
    bottomPanel.add(buttonTopPanel);
    bottomPanel.add(buttonPanel);
    bottomPanel.add(buttonLowPanel);

  }

  private void popupSetup() {
    popupLog = new JPopupMenu();
    addLog = new JMenuItem("Add New Log Entry");
    editLog = new JMenuItem("Edit Existing Log Entry");
    closeLog = new JMenuItem("Close");
    // The frame receives this popup's show and hide events as its PopupMenuListener.
    popupLog.addPopupMenuListener(this);
    popupLog.add(addLog);
    popupLog.addSeparator();
    popupLog.add(closeLog);

    addLog.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addLog_actionPerformed(e);
        System.out.println("add selected");
      }
    });

    closeLog.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        System.out.println("close selected");
        // Close only hides the popup; the menu and its items are kept for the next time it is
        // shown.
        popupLog.setVisible(false);
      }
    });

  }

  private void menuBarSetup() {

    jmenuPrintH1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History1Print_actionPerformed(e);
      }
    });
    jmenuPrintA.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AddressPrint_actionPerformed(e);
      }
    });
    // Reaching the log needs a one-time login, while the other print items run at once.
    jmenuPrintL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // the log needs a login before it is shown the first time
        if (logLogin) {
          // Once logLogin is set, the log prints with no further prompt. Nothing here clears the
          // flag, so one login lasts for the life of this frame.
          LogPrint_actionPerformed(e);

        } else {

          // The dialog is built with true and its password field is read straight after, so the
          // entered text is taken to be ready once the constructor returns.
          StuDialog sd = new StuDialog(true);

          String userID = sd.password;

          // A null or empty entry leaves logLogin false, so the next Log print asks again.
          if (userID != null && !userID.equals("")) {
            // Trimming and upper-casing first makes the check ignore case and surrounding spaces;
            // " logadmin " passes.
            userID = userID.trim();
            userID = userID.toUpperCase();

            if (userID.equals("LOGADMIN")) {
              logLogin = true;
              // This must run before the mouse listeners are added below, because popupLog stays
              // null until popupSetup() builds it.
              popupSetup();
              LogSetup();
              // The snapshot is taken after LogSetup(), so any value that call sets is part of the
              // baseline rather than counted as a user change.
              beforeRec = getAllValues();

              // These listeners are added only on the first successful login, so each component
              // gets one listener rather than one per Log print.
              popupLog.addMouseListener(test.this);
              LogField.addMouseListener(test.this);
              LogPrint_actionPerformed(e);
            }
          }
        }

      }
    });
    jmenuPrintI.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationPrint_actionPerformed(e);
      }
    });
    jmenuPrintV.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionPrint_actionPerformed(e);
      }
    });
    jmenuPrintH.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HearingPrint_actionPerformed(e);
      }
    });
    jmenuPrintC.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ConsultationPrint_actionPerformed(e);
      }
    });
    jmenuPrintS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ScoliosisPrint_actionPerformed(e);
      }
    });
    jmenuPrintW.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightPrint_actionPerformed(e);
      }
    });
    jmenuPrintH2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History2Print_actionPerformed(e);
      }
    });
    jmenuPrintD.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DemoPrint_actionPerformed(e);
      }
    });
    jmenuPrintE.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        EmergencyPrint_actionPerformed(e);
      }
    });
    jmenuPrint.add(jmenuPrintD);
    jmenuPrint.add(jmenuPrintA);
    jmenuPrint.add(jmenuPrintI);
    jmenuPrint.add(jmenuPrintV);
    jmenuPrint.add(jmenuPrintH);
    jmenuPrint.add(jmenuPrintS);
    jmenuPrint.add(jmenuPrintW);
    jmenuPrint.add(jmenuPrintH1);
    jmenuPrint.add(jmenuPrintH2);
    jmenuPrint.add(jmenuPrintL);
    jmenuPrint.add(jmenuPrintE);
    jmenuPrint.add(jmenuPrintC);
    jmenuPrint.addSeparator();
    jmenuPrint.add(jmenuPrintALL);

    jmenuSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });
    jfile.add(jmenuSave);

    jmenuQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Quit_actionPerformed(e);
      }
    });
    jfile.add(jmenuQuit);
    jfile.addSeparator();

    // The Print submenu sits in the File menu after a separator, below Save and Quit.
    jfile.add(jmenuPrint);

    jmenuStudentList.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        StudentListReport_actionPerformed(e);
      }
    });
    jmenuIHP.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        IHPReport_actionPerformed(e);
      }
    });
    jmenuAsthma.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AsthmaReport_actionPerformed(e);
      }
    });
    jmenuAllergies.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AllergiesReport_actionPerformed(e);
      }
    });
    jmenuDiet.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DietReport_actionPerformed(e);
      }
    });
    jmenuImmunization.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationReport_actionPerformed(e);
      }
    });
    jmenuMedication.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MedicationReport_actionPerformed(e);
      }
    });
    jmenuVision.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionReport_actionPerformed(e);
      }
    });
    jmenuHearing.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HearingReport_actionPerformed(e);
      }
    });
    jmenuScoliosis.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ScoliosisReport_actionPerformed(e);
      }
    });
    jmenuWeight.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightReport_actionPerformed(e);
      }
    });
    jreports.add(jmenuStudentList);
    jreports.add(jmenuMedication);
    jreports.add(jmenuIHP);
    jreports.add(jmenuImmunization);
    jreports.add(jmenuVision);
    jreports.add(jmenuHearing);
    jreports.add(jmenuScoliosis);
    jreports.add(jmenuWeight);
    jreports.add(jmenuAsthma);
    jreports.add(jmenuAllergies);
    jreports.add(jmenuDiet);

    jterms.add(jmenuTerms);
    jmenuTerms.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Terms_actionPerformed(e);
      }
    });
    jmenuHelp.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // The Help menu item uses the same handler as the Help button.
        HelpButton_actionPerformed(e);
      }
    });
    jhelp.add(jmenuHelp);
    HealthMenuBar.add(jfile);
    HealthMenuBar.add(jreports);
    HealthMenuBar.add(jterms);
    HealthMenuBar.add(jhelp);
    JPanel jpnlTime = new JPanel();
    JLabel DateLabel = new JLabel();
    JLabel TimeLabel = new JLabel();
    DateLabel.setForeground(Color.black);
    TimeLabel.setForeground(Color.black);
    // Each call creates and starts a new DavTimer that drives the date and time labels.
    davTimer = new DavTimer(DateLabel, TimeLabel);
    davTimer.start();
    jpnlTime.add(DateLabel);
    jpnlTime.add(TimeLabel);
    JPanel jpnlTimer = new JPanel();
    jpnlTimer.setLayout(new BorderLayout());
    // Placing the clock panel at EAST of a BorderLayout pushes the date and time to the right of
    // the menu bar.
    jpnlTimer.add(jpnlTime, BorderLayout.EAST);
    HealthMenuBar.add(jpnlTimer);

    HealthMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));

  }

  /**
   * get student id number from field and seek pic and do something with it
   *
   */
  public void picSetup() {

    String txt = SidnoField.getText();
    if (picLocal) {
      // The length test runs before trim(), so surrounding spaces count toward the "more than 3
      // characters" rule.
      if (txt != null && !txt.equals("") && txt.length() > 3) {
        txt = txt.trim();
        // The path is relative to the working directory; an id of "12345" loads
        // "images/12345.jpg".
        txt = "images/" + txt + ".jpg";
        ImageIcon fileImage = new ImageIcon(txt);
        Image img = fileImage.getImage();
        Image newImage = null;
        Image image = newImage;
        // A height of -1 keeps the aspect ratio, so a 300x400 photo becomes 150x200.
        newImage = img.getScaledInstance(150, -1, Image.SCALE_SMOOTH);
        picture = newImage;
        pic = new ImageIcon(newImage, "School Photo");
        txt.substring(0, 3);
        picHolder.setText(null);
        picHolder.setIcon(pic);
      } else {
        // Short or empty ids show the "Photo" placeholder text and clear any earlier picture.
        picHolder.setText("Photo");
        picHolder.setIcon(null);
      }
    } else {
      if (txt != null && !txt.equals("") && txt.length() > 3) {
        txt = txt.trim();
        // The text is trimmed before being handed to the picture source, together with the size
        // 120.
        pc.setPic(txt, 120);
        pic = null;
        Image newImage = null;
        // If no image comes back, pic stays null and the button shows neither text nor icon.
        if (pc.getImage() != null) {
          newImage = pc.getImage();
          pic = new ImageIcon(newImage, "School Photo");

        }
        picHolder.setText(null);
        picHolder.setIcon(pic);
      } else {
        picHolder.setText("Photo");
        picHolder.setIcon(null);
      }
    }
  }

  /**
   * Only a value that is exactly 9 characters after trimming gets dashes, e.g. "123456789" becomes
   * "123-45-6789". Other lengths come back trimmed but otherwise unchanged, null comes back as
   * null, and the characters are not checked to be digits.
   */
  private String formatSSN(String toformat) {
    if (toformat != null) {
      String formatted = toformat.trim();
      int slen = formatted.length();
      if (slen == 9) {
        formatted = formatted.substring(0, 3) + "-" + formatted.substring(3, 5) +
            "-" + formatted.substring(5, 9);
      }
      return formatted;
    }
    return toformat;
  }

  /**
   * Create headers for table
   * @param stHeaders String
   * @param headers Vector
   * @return Vector
   */
  public Vector createTableHeaders(String stHeaders, Vector headers) {
    // StringTokenizer skips empty fields, so "Name,,Age" gives two headers, not three.
    StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
    // The count is fixed before the loop, so the loop calls nextToken() exactly once for each
    // token.
    int len = tokenizer.countTokens();
    for (int i = 0; i < len; i++) {
      String token = tokenizer.nextToken();
      if (MiscFunctions.isEmptyOrNull(token)) {
        token = "";
      } else {
        // Spaces around a name are removed, so "Name , Age" gives "Name" and "Age".
        token = token.trim();
      }
      // Tokens are appended to the caller's vector, so headers already in it stay in front of the
      // new ones. The same vector is returned.
      headers.addElement(token);
    }

    return headers;
  }

    private Color white = new Color(255,255,255);

    private Color lgtyellow = new Color(250,251,206);

    private Color lgtgreen = new Color(204,255,204);

    private Connection mycoconn = null;

    /**
     * All date cells are formatted as MM/dd/yyyy with this one shared instance. SimpleDateFormat
     * is not thread-safe, so use it from one thread at a time.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    private Color red = Color.red;

    private Color brightgreen = Color.green;

    //Main Panels
    JPanel Immune2Panel = new JPanel();

    JPanel Vision2Panel = new JPanel();

    JPanel Hearing2Panel = new JPanel();

    JPanel FamilyPanel3Left = new JPanel();

    JLabel ImmuneDue = new JLabel();

     /**
      * Wraps a string so the table cell shows it through toString(). Rows use it for grade, sex,
      * vaccine and similar columns, and plain String for the rest.
      */
     class ComboString {
      String str; 

      ComboString(String str){
       this.str = str;       
      }

      public String toString() {
      return str;
      }
         
     }

     /**
      * Fills FamilyPanel3Left with the siblings of the current student, ordered by hesibdob
      * ascending, so the oldest sibling comes first. The table has 7 columns: D, NAME, DOB, SEX,
      * GEN HEALTH, S, RECNUM.
      */
     private void FamilySiblingSetup() {
        //Setup table model
  
       String stHeaders = "D, NAME, DOB, SEX, GEN HEALTH, S, RECNUM";

        String stTooltip = "DELETE RECORD, SIBLING NAME, DATE OF BIRTH, SEX, GENERAL HEALTH, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        // Column widths are multiples of m. A frame wider than 800 uses 9 instead of 7, so the
        // NAME column is 18*7=126 or 18*9=162.
        int m = 7;

        if(w > 800) 
          m = 9;

        // The widths and colors arrays must each have one entry per header. There are 7 here, and
        // the first (red) and sixth (bright green) are the delete and save columns.
        int [] widths = {4*m,18*m,11*m,5*m,10*m,4*m,4*m};
        Color [] colors = {red,lgtyellow,white,white,lgtgreen,
                           brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet fsRs = null;

       try {

 	String fsQuery = null;

            String fssidno = SidnoField.getText().toString().trim();    

          
                fsQuery = "SELECT * FROM healthsibling " +
                           "where hesibsidno = ? ORDER BY hesibdob"; 
          
        // Opens the connection on first use only. Later calls reuse mycoconn.
        if(mycoconn == null)
          getConnection();

        PreparedStatement fsStmt = mycoconn.prepareStatement(fsQuery);
        fsStmt.setString(1, fssidno);
        fsRs = fsStmt.executeQuery();

          	 //*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String nameS = "";
               String dobS = "";
               String sexS = "";
               String healthS = "";
               String saveS = "";
               String recnumS = "";


               // This blank leading row is always added, even when the query returns nothing. Its
               // recnum is empty, while loaded rows carry the recnum from the database.
               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(nameS);
               rowV.addElement(dobS);
               rowV.addElement(new ComboString(sexS));
               rowV.addElement(new ComboString(healthS));
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               fsRs.beforeFirst();

       	// Every per-record variable is reassigned on each pass, so no value carries over from the
       	// previous record. deleteS and saveS are never assigned and stay "" in every row.
       	while(fsRs.next()){

               nameS = makeString(fsRs.getString("hesibname"));

               Date tempDate = fsRs.getDate("hesibdob");

               // A null date becomes an empty cell, not a formatting error.
               if(tempDate != null)
	               dobS = displayf.format(tempDate);
		else
		 dobS = "";

               dobS = makeString(dobS);

               sexS = makeString(fsRs.getString("hesibsex"));

               healthS = makeString(fsRs.getString("hesibhealth"));

               recnumS = makeString(fsRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(nameS);
               rowV.addElement(dobS);
               rowV.addElement(new ComboString(sexS));
               rowV.addElement(healthS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

	fsRs.close();

       }//End Try

       catch(Exception ex) {
         ex.printStackTrace();
         System.out.println("Error in FamilySiblingSetup()");
        
	  String message = "Exception in FamilySiblingSetup(): " + ex.getMessage();
          JOptionPane.showMessageDialog(null,
                         message, "Error", JOptionPane.ERROR_MESSAGE);

        }

         // Runs after a caught exception too. The table then shows the blank row plus any rows
         // read before the failure.
         BuildTable(dataV, headerV, tipsV, widths, colors, FamilyPanel3Left, "Family Sibling");
}//End Method

/**
 * Sets the "Immunization Due" label, then fills Immune2Panel with 14 columns. The rows are ordered
 * by imdatedue.
 */
private void ImmunizationsSetup() {
        //Setup table model
  
       String stHeaders = "D, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, S, RECNUM";
      
       String stTooltip = "DELETE RECORD, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, SAVE RECORD, RECNUM";


        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,7*m,7*m,11*m,11*m,11*m,11*m,11*m,11*m,
                         11*m,7*m,15*m,4*m,4*m};
       
        Color [] colors = {red, lgtyellow, white, lgtgreen, lgtgreen,
                           lgtgreen, lgtgreen, lgtgreen, lgtgreen,
                           lgtyellow, white, lgtgreen, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet imRs = null;

       try {

 	String imQuery = null;

            String imsidno = SidnoField.getText().toString().trim();    

          // The first row of this result is the earliest due date among records not marked
          // complete. In SQL, a row whose imcomplete is NULL does not satisfy != 'Y', so it is
          // left out as well.
          String imdueQuery = "SELECT imdatedue FROM immunizations " +
                              "where imsidno = ? " +
                              "and imcomplete != 'Y' ORDER BY imdatedue";

          
        if(mycoconn == null)
          getConnection();

        PreparedStatement imdueStmt = mycoconn.prepareStatement(imdueQuery);
        imdueStmt.setString(1, imsidno);
        imRs = imdueStmt.executeQuery();

        	 //*****Now run some data through the pipeline I made!******

       	String immuneDueS = "";
        // Cleared before the query, so a label from the previous student never stays when this one
        // has no pending record or the query fails.
        ImmuneDue.setText("");

                 if(imRs.first()) {
		 // The label uses the driver's text form of imdatedue, not displayf, so it can differ from
		 // the MM/dd/yyyy shown in the DUE DATE column.
		 immuneDueS   = imRs.getString("imdatedue");
           	 if(immuneDueS == null) {
	           immuneDueS = "";
                   ImmuneDue.setText("");
		 }
                 else {
		 immuneDueS = immuneDueS.trim();
                 ImmuneDue.setText("Immunization Due:  " + immuneDueS + "  ");
		 }
		} 

                // The second query reuses imRs for the full record list, ordered by due date.
                imQuery = "SELECT * FROM immunizations " +
                          "where imsidno = ? ORDER BY imdatedue";    
                

    	if(mycoconn == null)
          getConnection();

           PreparedStatement imStmt = mycoconn.prepareStatement(imQuery);
           imStmt.setString(1, imsidno);
           imRs = imStmt.executeQuery();


               String deleteS = "";
               String vaccineS = "";
               String exemptS = "";
               String date1S = "";
               String date2S = "";
               String date3S = "";
               String date4S = "";
               String date5S = "";
               String date6S = "";
               String duedateS = "";                                                                       
               String completeS = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";


               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(vaccineS));
               // In the blank row, EXEMPT and COMPLETE start as unchecked Boolean cells, matching
               // the type used for loaded rows.
               rowV.addElement(new Boolean(false));
               rowV.addElement(date1S);
               rowV.addElement(date2S);
               rowV.addElement(date3S);
               rowV.addElement(date4S);
               rowV.addElement(date5S);
               rowV.addElement(date6S);
               rowV.addElement(duedateS);
               rowV.addElement(new Boolean(false));
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               imRs.beforeFirst();

       	while(imRs.next()) {

               vaccineS = makeString(imRs.getString("imvaccinetype"));

               exemptS = makeString(imRs.getString("imexempt"));

               Date tempDate = imRs.getDate("imdate1");

               if(tempDate != null)
	               date1S = displayf.format(tempDate);
		else
		 date1S = "";

               date1S = makeString(date1S);

               tempDate = imRs.getDate("imdate2");

               if(tempDate != null)
               date2S = displayf.format(tempDate);
  	       else
               date2S = "";

               date2S = makeString(date2S);

               tempDate = imRs.getDate("imdate3");

               if(tempDate != null)
               date3S = displayf.format(tempDate);
               else
               date3S = "";

	       date3S = makeString(date3S);

               tempDate = imRs.getDate("imdate4");

               if(tempDate != null)
               date4S = displayf.format(tempDate);
               else
               date4S = "";

               date4S = makeString(date4S);

               tempDate = imRs.getDate("imdate5");

               if(tempDate != null)
               date5S = displayf.format(tempDate);
               else
               date5S = "";

               date5S = makeString(date5S);

               tempDate = imRs.getDate("imdate6");

               if(tempDate != null)
               date6S = displayf.format(tempDate);
               else
               date6S = "";

               date6S = makeString(date6S);

               tempDate = imRs.getDate("imdatedue");

               if(tempDate != null)
               duedateS = displayf.format(tempDate);
               else
               duedateS = "";

               duedateS = makeString(duedateS);

               completeS = makeString(imRs.getString("imcomplete"));

               commentsS = makeString(imRs.getString("imcomments"));

         // Single quotes in comments are shown as backticks, so the table never holds an
         // apostrophe in this column.
         commentsS = commentsS.replace('\'','`');

               recnumS = makeString(imRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(vaccineS));
 
               // Only the exact string "Y" checks the box. Lowercase or any other value shows as
               // unchecked.
               if(exemptS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
		rowV.addElement(new Boolean(false));

               rowV.addElement(date1S);
               rowV.addElement(date2S);
               rowV.addElement(date3S);
               rowV.addElement(date4S);
               rowV.addElement(date5S);
               rowV.addElement(date6S);
               rowV.addElement(duedateS);

  	       if(completeS.equals("Y"))
               rowV.addElement(new Boolean(true));
	       else
               rowV.addElement(new Boolean(false));

               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

	imRs.close();

       }//End Try

       catch(Exception ex) {
         ex.printStackTrace();
         System.out.println("Error in ImmunizationsSetup()");
        
	  String message = "Exception in ImmunizationsSetup(): " + ex.getMessage();
          JOptionPane.showMessageDialog(null,
                         message, "Error", JOptionPane.ERROR_MESSAGE);

        }

         BuildTable(dataV, headerV, tipsV, widths, colors, Immune2Panel, "Immunizations");
}//End Method

/**
 * Fills Vision2Panel with 18 columns, ordered by viscreendate. Headers, tooltips, widths, colors
 * and row elements must all stay at 18.
 */
private void VisionSetup() {

        //Setup table model
   	 String stHeaders = "D, GR, DATE, GL, RIGHT, LEFT, BOTH, PL, MB, CV, RF, KM, PI, " +
                          "F-UP 1, F-UP 2, COMMENTS, S, RECNUM";
 	 String stTooltip = "DELETE RECORD, GRADE, DATE, GLASSES, RIGHT, " +
			 "LEFT, BOTH, PLUS LENSES, MUSCLE BALANCE, COLOR VISION, " +
                         "REFFERRED TO PHYSICIAN, KID MED, PROJECT INSIGHT(WALMART), FOLLOW UP DATE 1, " +
                         "FOLLOW UP DATE 2, COMMENTS, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,4*m,11*m,4*m,8*m,8*m,8*m,4*m,4*m,
                         4*m,4*m,4*m,4*m,11*m,11*m,
                         21*m,4*m,4*m};
       
        Color [] colors = {red, lgtyellow, white, white, lgtgreen, 
                           lgtgreen, lgtgreen, white, white, 
                           white, white, white, white, lgtgreen, lgtgreen, 
                           lgtyellow, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet viRs = null;

       try {

 	String viQuery = null;

            String visidno = SidnoField.getText().toString().trim();    

          
                viQuery = "SELECT * FROM vision where visidno = ? " +
                          "ORDER BY viscreendate";    
                
System.out.println("viQuery = " + viQuery);

    	if(mycoconn == null)
          getConnection();

           PreparedStatement viStmt = mycoconn.prepareStatement(viQuery);
           viStmt.setString(1, visidno);
           viRs = viStmt.executeQuery();


 	//*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String gradeS = "";
               String dateS = "";
               String glS = "";
               String bothS = "";
               String rightS = "";
               String leftS = "";
               String plS = "";
               String mbS = "";
               String cvS = "";
               String rfS = "";
               String kmS = "";
               String piS = "";
               String followUpDate1S = "";
               String followUpDate2S = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";

               Vector rowV = new Vector(1,1);


               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(new Boolean(false));//gl
               // Acuity cells in the blank row start with the "20/" prefix, so a new entry only
               // needs the second number.
               rowV.addElement("20/");//right
               rowV.addElement("20/");//left
               rowV.addElement("20/");//both
               rowV.addElement(plS);
               rowV.addElement(mbS);
               rowV.addElement(cvS);
               rowV.addElement(new Boolean(false));//rf
               rowV.addElement(new Boolean(false));//km
               rowV.addElement(new Boolean(false));//pi
               rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);

               viRs.beforeFirst();

       	while(viRs.next()) {

               gradeS = makeString(viRs.getString("vigrade"));

               Date tempDate = viRs.getDate("viscreendate");

               if(tempDate != null)
	               dateS = displayf.format(tempDate);
	       else
		 dateS = "";

               dateS = makeString(dateS);

               glS = makeString(viRs.getString("viglasses"));

               bothS = makeString(viRs.getString("viboth"));

         rightS = makeString(viRs.getString("viright"));

               leftS = makeString(viRs.getString("vileft"));

               plS = makeString(viRs.getString("vipl"));

               mbS = makeString(viRs.getString("vimb"));

               cvS = makeString(viRs.getString("vicv"));

               rfS = makeString(viRs.getString("virf"));

               kmS = makeString(viRs.getString("vikm"));

               piS = makeString(viRs.getString("vipi"));

               tempDate = viRs.getDate("vifollowdate1");

               if(tempDate != null)
               followUpDate1S = displayf.format(tempDate);
               else
		 followUpDate1S = "";

               followUpDate1S = makeString(followUpDate1S);

               tempDate = viRs.getDate("vifollowdate2");

               if(tempDate != null)
               followUpDate2S = displayf.format(tempDate);
               else
		 followUpDate2S = "";

               followUpDate2S = makeString(followUpDate2S);

               commentsS = makeString(viRs.getString("vicomments"));

	       recnumS = makeString(viRs.getString("recnum"));

               rowV = new Vector(1,1);     

	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);

  	       if(glS.equals("Y"))
                rowV.addElement(new Boolean(true));
	       else
                rowV.addElement(new Boolean(false));
         
	       // Added as right, left, both to match the RIGHT, LEFT, BOTH header order, although the
	       // values were read in a different order.
	       rowV.addElement(rightS);

               rowV.addElement(leftS);

               rowV.addElement(bothS);

         // Y and P both display as P, and N and F both display as F. Any other value, including
         // empty, gives an empty cell. The same mapping is repeated for MB and CV.
         if(plS.equals("Y") || plS.equals("P")) {
             rowV.addElement("P");
          }
          else if(plS.equals("N") || plS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

          if(mbS.equals("Y") || mbS.equals("P")) {
             rowV.addElement("P");
          }
          else if(mbS.equals("N") || mbS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

          if(cvS.equals("Y") || cvS.equals("P")) {
             rowV.addElement("P");
          }
          else if(cvS.equals("N") || cvS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

               // RF, KM and PI become checkboxes that are checked only for exactly "Y".
               if(rfS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

               if(kmS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       if(piS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       rowV.addElement(followUpDate1S);

               rowV.addElement(followUpDate2S);

               rowV.addElement(commentsS);

               rowV.addElement(saveS);

               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

           viRs.close();

       }//End Try 

       catch(Exception e) {
           e.printStackTrace();
           System.out.println("Error in VisionSetup");
  
           String message = "Exception in VisionSetup: " + e.getMessage();
           JOptionPane.showMessageDialog(null,
                   message, "Error", JOptionPane.ERROR_MESSAGE);
      
        }

        BuildTable(dataV, headerV, tipsV, widths, colors, Vision2Panel, "Vision");

}//End Method

/**
 * Fills Hearing2Panel with 14 columns, ordered by hrscreendate. COMMENTS is the widest at 39*m,
 * for example 273 at m=7.
 */
private void HearingSetup() {

        //Setup table model
  
     String stHeaders = "D, GR, DATE, RIGHT, LEFT, R, L, RF, KM, F-UP 1, F-UP 2, " +
                          "COMMENTS, S, RECNUM";

    String stTooltip = "DELETE RECORD, GRADE, SCREEN DATE, RIGHT, LEFT, R, L, " +
	             "REFFERRED TO PHYSICIAN, KID MED, FOLLOW UP DATE 1, " +
                     "FOLLOW UP DATE 2, COMMENTS, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,4*m,11*m,6*m,6*m,4*m,4*m,4*m,4*m,11*m,
                         11*m,39*m,4*m,4*m};

       
        Color [] colors = {red, lgtyellow, white, lgtgreen, lgtgreen, 
                           white, white, white, white, lgtyellow, 
                           lgtyellow, lgtgreen, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet hrRs = null;

       try {

 	String hrQuery = null;

        String hrsidno = SidnoField.getText().toString().trim();    

          
                hrQuery = "SELECT * FROM hearing where hrsidno = ? " +
                          "ORDER BY hrscreendate";    
                

           System.out.println("hrQuery= " + hrQuery);

            if(mycoconn == null)
                getConnection();

                PreparedStatement hrStmt = mycoconn.prepareStatement(hrQuery);
                hrStmt.setString(1, hrsidno);
                hrRs = hrStmt.executeQuery();


 	//*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String gradeS = "";
               String dateS = "";
               String rightS = "";
               String leftS = "";
               String rS = "";
               String lS = "";
               String rfS = "";
               String kmS = "";
               String followUpDate1S = "";
               String followUpDate2S = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";
            
               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(rightS);
               rowV.addElement(leftS);
               rowV.addElement(rS);
               rowV.addElement(lS);
               rowV.addElement(new Boolean(false));
               rowV.addElement(new Boolean(false));
               rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               hrRs.beforeFirst();

       	while(hrRs.next()) {

               gradeS = makeString(hrRs.getString("hrgrade"));

               Date tempDate = hrRs.getDate("hrscreendate");

               if(tempDate != null)
	               dateS = displayf.format(tempDate);
		else
		 dateS = "";

               dateS = makeString(dateS);

               rightS = makeString(hrRs.getString("hrright"));

               leftS = makeString(hrRs.getString("hrleft"));

               // hrimpedr and hrimpedl are shown as text in the R and L columns. hrimpedrf and
               // hrimpedkm become the RF and KM checkboxes below.
               rS = makeString(hrRs.getString("hrimpedr"));

               lS = makeString(hrRs.getString("hrimpedl"));

               rfS = makeString(hrRs.getString("hrimpedrf"));

               kmS = makeString(hrRs.getString("hrimpedkm"));

               tempDate = hrRs.getDate("hrfollowdate1");

               if(tempDate != null)
               followUpDate1S = displayf.format(tempDate);
               else
		 followUpDate1S = "";

               followUpDate1S = makeString(followUpDate1S);

               tempDate = hrRs.getDate("hrfollowdate2");

               if(tempDate != null)
               followUpDate2S = displayf.format(tempDate);
               else
	         followUpDate2S = "";

               followUpDate2S = makeString(followUpDate2S);

               commentsS = makeString(hrRs.getString("hrcomments"));

               recnumS = makeString(hrRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(rightS);
               rowV.addElement(leftS);
               rowV.addElement(rS);
               rowV.addElement(lS);

	       if(rfS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

               if(kmS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
               }  //End Loop

	hrRs.close();

       }//End Try

       catch(Exception se) {
         // Unlike the other setup methods, this one prints no stack trace. Only the message
         // reaches the console and the dialog.
         System.out.println("Error in HearingSetup()");
  
         String message = "Exception in HearingSetup(): " + se.getMessage();
         JOptionPane.showMessageDialog(null,
                   message, "Error", JOptionPane.ERROR_MESSAGE);
      
       }

         BuildTable(dataV, headerV, tipsV, widths, colors, Hearing2Panel, "Hearing"); 

}//End Method

    private String SCHOOL = "";

    JPanel Consultation2Panel = new JPanel();

    JPanel Scoliosis2Panel = new JPanel();

    JPanel Weight2Panel = new JPanel();

    JPanel Medication2Panel = new JPanel();

    private void ConsultationSetup()
    {
        //headers
        String stHeaders = "D, SCH, GR, DATE, TIME, REASON, ACTION TAKEN, NURSE, S, RECNUM";
        String stTooltip = "DELETE RECORD, SCHOOL, GRADE, DATE, TIME, REASON SEEN, ACTION TAKEN, NURSE, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);

        // column width multiplier depends on window width
        int w = this.getWidth();
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {2 * m, 6 * m, 4 * m, 11 * m, 8 * m, 25 * m, 25 * m, 15 * m, 2 * m, 8 * m};

        //column colors
        Color []colors =
            {red, white, white, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet coRs = null;

        try
        {
            // The student ID is trimmed before matching, so stray spaces in the field do not stop
            // the records from being found.
            String cosidno = SidnoField.getText().toString().trim();
            String coQuery =
                    "SELECT * FROM consultation where cosidno = ? "
                    + "ORDER BY coscreendate";
            System.out.println("coQuery= " + coQuery);
            // The connection is opened lazily on first use and then shared by every table setup.
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement cos = mycoconn.prepareStatement(coQuery);
            cos.setString(1, cosidno);
            coRs = cos.executeQuery();
            // row data
            String deleteS = "";
            String schS = SCHOOL;
            String gradeS = "";
            String dateS = "";
            String timeS = "";
            String reasonS = "";
            String actionS = "";
            String nurseS = userLogin;
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
            rowV.addElement(schS);
                    // The grade is wrapped in ComboString, so the cell holds a ComboString rather
                    // than a String but displays the same text through toString.
                    rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            rowV.addElement(timeS);
            rowV.addElement(reasonS);
            rowV.addElement(actionS);
            rowV.addElement(nurseS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            coRs.beforeFirst();

            while (coRs.next())
            {
                // Every field is reassigned on each pass, so nothing carries over from the
                // previous record. School and nurse come from the stored record, not from SCHOOL
                // or userLogin.
                schS = makeString(coRs.getString("coschool"));
                gradeS = makeString(coRs.getString("cograde"));
                java.util.Date tempDate = coRs.getDate("coscreendate");
                // A null date becomes an empty cell; any other date is shown as
                // month/day/four-digit year through displayf.
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                timeS = makeString(coRs.getString("cotime"));
                reasonS = makeString(coRs.getString("coreason"));
                actionS = makeString(coRs.getString("coaction"));
                nurseS = makeString(coRs.getString("conurse"));
                recnumS = makeString(coRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                // Element order must match the header, tooltip, width and color order: ten
                // columns, with the grade at index 2 and recnum last.
                rowV.addElement(deleteS);
                rowV.addElement(schS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);
                rowV.addElement(timeS);
                rowV.addElement(reasonS);
                rowV.addElement(actionS);
                rowV.addElement(nurseS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            coRs.close();
        }
        catch (Exception se)
        {
            System.out.println("Error in ConsultationSetup()");
            String message = "Exception in ConsultationSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
        // This runs even after an exception. If the failure happened before the blank row was
        // added, the table is built with no rows; otherwise it keeps the blank row plus whatever
        // records were read before the failure.
        BuildTable(dataV, headerV, tipsV, widths, colors, Consultation2Panel, "Consultation");
    }

    private void LogSetup()
    {
        ResultSet logRs = null;

        try
        {
            // The log is keyed by the student row stuRs currently points at, not by SidnoField as
            // the other tables are, so stuRs must already be positioned on a row before this runs.
            String logsidno = stuRs.getString("stsidno");
            if (logsidno != null)
            {
                logsidno = logsidno.trim();
            }
            System.out.println(logsidno);
            String logQuery =
                    "SELECT * FROM healthlog where helogsidno = ? "
                    + "ORDER BY helogdate";
            System.out.println("logQuery = " + logQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement logs = mycoconn.prepareStatement(logQuery);
            logs.setString(1, logsidno);
            logRs = logs.executeQuery();
            String line1;
            // row data
            String userS = "";
            String dateTimeS = "";
            String textS = "";
            String recnumS = "";
            // create vector of data
            logRs.beforeFirst();

            while (logRs.next())
            {
                recnumS = makeString(logRs.getString("recnum"));
                userS = makeString(logRs.getString("heloguser"));
                textS = makeString(logRs.getString("helogtext"));
                dateTimeS = makeString(logRs.getString("helogdate"));

                // Each log record produces a tab-separated header line (record number, date,
                // user), and then its text followed by a blank-line newline.
                line1 =
                        "Record#: "
                        + recnumS
                        + "\t\t  "
                        + dateTimeS
                        + "\t\t  "
                        + userS;
                // setText replaces the whole area, so whatever text() returns must already hold
                // the earlier records, or only the last record would remain visible.
                LogField.setText(text(line1, LogField));
                LogField.setText(text(textS, LogField) + "\n");
            }
            logRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in LogSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in LogSetup()");
        }
    }

    private void ScoliosisSetup()
    {
        //headers
        String stHeaders = "D, GR, DATE, PASS, RF, KM, F-UP 1, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, GRADE, DATE, PASS, REFFERRED TO PHYSICIAN, KID MED, FOLLOW UP DATE 1, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        // column width multiplier depends on window width
        int w = this.getWidth();
        // The scoliosis widths add up to 114 units, which is 798 px at m = 7 and 1026 px at m = 9.
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {4 * m, 4 * m, 11 * m, 7 * m, 7 * m, 7 * m, 11 * m, 55 * m, 4 * m, 4 * m};

        //column colors
        Color []colors =
            {red, lgtyellow, white, white, white, white, lgtgreen, lgtyellow, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet scRs = null;

        try
        {
            String scsidno = SidnoField.getText().toString().trim();
            String scQuery =
                    "SELECT * FROM scoliosis where slsidno = ? "
                    + "ORDER BY slscreendate";
            System.out.println("scQuery = " + scQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement scs = mycoconn.prepareStatement(scQuery);
            scs.setString(1, scsidno);
            scRs = scs.executeQuery();
            // row data
            String deleteS = "";
            String gradeS = "";
            String dateS = "";
            String passS = "";
            String rfS = "";
            String kmS = "";
            String followUpDate1S = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
                rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            // PASS, RF and KM are checkbox columns. The blank row starts them unchecked so that a
            // new record defaults to "not Y".
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(followUpDate1S);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            scRs.beforeFirst();
            while (scRs.next())
            {   
                gradeS = makeString(scRs.getString("slgrade"));
                java.util.Date tempDate = scRs.getDate("slscreendate");
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                passS = makeString(scRs.getString("slpass"));
                rfS = makeString(scRs.getString("slrf"));
                kmS = makeString(scRs.getString("slkm"));
                // tempDate is reused for the follow-up date. A null here clears followUpDate1S so
                // the previous record's date does not carry over.
                tempDate = scRs.getDate("slfollowdate");
                if (tempDate != null)
                {
                    followUpDate1S = displayf.format(tempDate);
                }
                else
                {
                    followUpDate1S = "";
                }
                followUpDate1S = makeString(followUpDate1S);
                commentsS = makeString(scRs.getString("slcomments"));
                recnumS = makeString(scRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);

                // Only an exact "Y" becomes true. Any other value, such as "y", "N" or whatever
                // makeString returns for a missing value, shows as an unchecked box.
                if (passS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (rfS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (kmS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                rowV.addElement(followUpDate1S);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            scRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in ScoliosisSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in ScoliosisSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Scoliosis2Panel, "Scoliosis");
    }

    private void WeightSetup()
    {
        //headers
        String stHeaders = "D, GR, DATE, AGE, HEIGHT, WEIGHT, PERCENTILE, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, GRADE, DATE, AGE, HEIGHT, WEIGHT, PERCENTILE, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        // column width multiplier depends on window width
        int w = this.getWidth();
        // The weight widths add up to 112 units, which is 784 px at m = 7 and 1008 px at m = 9.
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        //column widths
        int []widths =
            {4 * m, 4 * m, 11 * m, 9 * m, 9 * m, 9 * m, 9 * m, 49 * m, 4 * m, 4 * m};

        //column colors
        Color []colors =
            {red, lgtyellow, white, lgtgreen, lgtyellow, lgtyellow, white, lgtgreen, brightgreen, white};
        Vector dataV = new Vector(1, 1);
        ResultSet wtRs = null;

        try
        {
            String wtsidno = SidnoField.getText().toString().trim();
            String wtQuery =
                    "SELECT * FROM weight where wesidno = ? "
                    + "ORDER BY wescreendate";
            System.out.println("wtQuery = " + wtQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement wts = mycoconn.prepareStatement(wtQuery);
            wts.setString(1, wtsidno);
            wtRs = wts.executeQuery();
            // row data
            String deleteS = "";
            String gradeS = "";
            String dateS = "";
            String ageS = "";
            String heightS = "";
            String weightS = "";
            String percentS = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
                rowV.addElement(new ComboString(gradeS));
            rowV.addElement(dateS);
            rowV.addElement(ageS);
            rowV.addElement(heightS);
            rowV.addElement(weightS);
            rowV.addElement(percentS);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);
            // create vector of data
            wtRs.beforeFirst();

            while (wtRs.next())
            {
                gradeS = makeString(wtRs.getString("wegrade"));
                java.util.Date tempDate = wtRs.getDate("wescreendate");
                if (tempDate != null)
                {
                    dateS = displayf.format(tempDate);
                }
                else
                {
                    dateS = "";
                }
                dateS = makeString(dateS);
                ageS = makeString(wtRs.getString("weage"));
                heightS = makeString(wtRs.getString("weheight"));
                weightS = makeString(wtRs.getString("weweight"));
                percentS = makeString(wtRs.getString("wepercentile"));
                commentsS = makeString(wtRs.getString("wecomments"));
                recnumS = makeString(wtRs.getString("recnum"));
                
                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                    rowV.addElement(new ComboString(gradeS));
                rowV.addElement(dateS);
                rowV.addElement(ageS);
                rowV.addElement(heightS);
                rowV.addElement(weightS);
                rowV.addElement(percentS);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);
                
                dataV.addElement(rowV);
            }
            wtRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in WeightSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in WeightSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Weight2Panel, "Weight");
    }

    private void MedicationSetup()
    {
        //headers
        String stHeaders = "D, MEDICATION/NEEDS, DOCTOR, AMT, DATE PRESCRIBED, START, END, M, T, W, TH, F, TIMES/DAY, TIME1, DISPENSE1, TIME2, DISPENSE2, TIME3, DISPENSE3, COMMENTS, S, RECNUM";
        String stTooltip = "DELETE RECORD, MEDICATION/NEEDS, DOCTOR, AMOUNT, DATE PRESCRIBED, START DATE, END DATE, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, TIMES/DAY, TIME1, DISPENSE1, TIME2, DISPENSE2, TIME3, DISPENSE3, COMMENTS, SAVE RECORD, RECNUM";
        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);

        //column widths
        int []widths =
            {28, 140, 70, 49, 70, 70, 70, 35, 35, 35, 35, 35, 35, 70, 70, 70, 70, 70, 70, 70, 28, 28};
        //column colors
        Color []colors =
            {red, lgtyellow, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, white, white, white, white, white, lgtgreen, lgtyellow, lgtyellow, white, white, lgtyellow, lgtyellow, lgtgreen, brightgreen, white};

        Vector dataV = new Vector(1, 1);
        ResultSet medRs = null;

        try
        {
            String medsidno = SidnoField.getText().toString().trim();
            String medQuery =
                    "SELECT * FROM medication where medsidno = ? "
                    + "ORDER BY medstart, medend";
            System.out.println("medQuery = " + medQuery);
            if (mycoconn == null)
            {
                getConnection();
            }
            PreparedStatement meds = mycoconn.prepareStatement(medQuery);
            meds.setString(1, medsidno);
            medRs = meds.executeQuery();
            // row data
            String deleteS = "";
            String medS = "";
            String doctorS = "";
            String amountS = "";
            String prescribedS = "";
            String startS = "";
            String endS = "";
            String mondayS = "";
            String tuesdayS = "";
            String wednesdayS = "";
            String thursdayS = "";
            String fridayS = "";
            String timesDayS = "";
            String time1S = "";
            String dispense1S = "";
            String time2S = "";
            String dispense2S = "";
            String time3S = "";
            String dispense3S = "";
            String commentsS = "";
            String saveS = "";
            String recnumS = "";
            // empty row for a new entry, followed by the stored rows
            Vector rowV = new Vector(1, 1);  //row vector
            rowV.addElement(deleteS);
            rowV.addElement(medS);
            rowV.addElement(doctorS);
            rowV.addElement(amountS);
            rowV.addElement(prescribedS);
            rowV.addElement(startS);
            rowV.addElement(endS);
            // The five weekday columns (M to F) are checkboxes. The blank row starts with every
            // day unchecked.
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(new java.lang.Boolean(false));
            rowV.addElement(timesDayS);
            rowV.addElement(time1S);
            rowV.addElement(dispense1S);
            rowV.addElement(time2S);
            rowV.addElement(dispense2S);
            rowV.addElement(time3S);
            rowV.addElement(dispense3S);
            rowV.addElement(commentsS);
            rowV.addElement(saveS);
            rowV.addElement(recnumS);

            dataV.addElement(rowV);
            // create vector of data
            medRs.beforeFirst();

            while (medRs.next())
            {
                medS = makeString(medRs.getString("medname"));
                doctorS = makeString(medRs.getString("meddoctor"));
                amountS = makeString(medRs.getString("medamount"));
                java.util.Date tempDate = medRs.getDate("meddateprescribed");
                if (tempDate != null)
                {
                    prescribedS = displayf.format(tempDate);
                }
                else
                {
                    prescribedS = "";
                }
                prescribedS = makeString(prescribedS);
                // The start and end dates reuse tempDate. Each one is reset to empty on null so a
                // previous record's value cannot leak into this row.
                tempDate = medRs.getDate("medstart");
                if (tempDate != null)
                {
                    startS = displayf.format(tempDate);
                }
                else
                {
                    startS = "";
                }
                startS = makeString(startS);
                tempDate = medRs.getDate("medend");
                if (tempDate != null)
                {
                    endS = displayf.format(tempDate);
                }
                else
                {
                    endS = "";
                }
                endS = makeString(endS);
                mondayS = makeString(medRs.getString("medmonday"));
                tuesdayS = makeString(medRs.getString("medtuesday"));
                wednesdayS = makeString(medRs.getString("medwednesday"));
                thursdayS = makeString(medRs.getString("medthursday"));
                fridayS = makeString(medRs.getString("medfriday"));
                timesDayS = makeString(medRs.getString("mednumtimes"));
                time1S = makeString(medRs.getString("medtime1"));
                dispense1S = makeString(medRs.getString("meddispense1"));
                time2S = makeString(medRs.getString("medtime2"));
                dispense2S = makeString(medRs.getString("meddispense2"));
                time3S = makeString(medRs.getString("medtime3"));
                dispense3S = makeString(medRs.getString("meddispense3"));
                commentsS = makeString(medRs.getString("medcomments"));
                recnumS = makeString(medRs.getString("recnum"));

                rowV = new Vector(1, 1);
                rowV.addElement(deleteS);
                rowV.addElement(medS);
                rowV.addElement(doctorS);
                rowV.addElement(amountS);
                rowV.addElement(prescribedS);
                rowV.addElement(startS);
                rowV.addElement(endS);

                // Weekday flags follow the same rule as the scoliosis flags: only "Y" is checked,
                // and anything else is unchecked.
                if (mondayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (tuesdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (wednesdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (thursdayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                if (fridayS.equals("Y"))
                {
                    rowV.addElement(new java.lang.Boolean(true));
                }
                else
                {
                    rowV.addElement(new java.lang.Boolean(false));
                }

                rowV.addElement(timesDayS);
                rowV.addElement(time1S);
                rowV.addElement(dispense1S);
                rowV.addElement(time2S);
                rowV.addElement(dispense2S);
                rowV.addElement(time3S);
                rowV.addElement(dispense3S);
                rowV.addElement(commentsS);
                rowV.addElement(saveS);
                rowV.addElement(recnumS);

                dataV.addElement(rowV);
            }
            medRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception in MedicationSetup(): " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("Error in MedicationSetup()");
        }
        BuildTable(dataV, headerV, tipsV, widths, colors, Medication2Panel, "Medication");
    }

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    JPanel Office2Panel = new JPanel();

    private void OfficeSetup() {
        // The header and tooltip lists are parsed the same way and must have the same number of
        // entries in the same order, because tooltip i goes with header i.
        String stHeaders = "REFERRAL, APT DATE, APT TIME, COMPLETE, ACT DATE, ACT TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";
        String stTooltip = "REFERRAL NUMBER, APPOINTMENT DATE, APPOINTMENT TIME, APPOINTMENT COMPLETE, ACTUAL DATE, ACTUAL TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";

        Vector headerV = new Vector(1, 1);
        headerV = this.createTableHeaders(stHeaders, headerV); //headerV is the Vector containing the table Headers.
        Vector tipsV = new Vector(1, 1); //tipsV is the Vector containing the table Tooltips.
        tipsV = this.createTableHeaders(stTooltip, tipsV);

        // Widths and colors hold one entry per header, in header order: 11 here, matching the 11
        // headers above.
        int[] widths = {49, 70, 70, 49, 70, 70, 140, 140, 210, 210, 28};
        Color[] colors = {lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, white, lgtyellow, lgtyellow, white};

        Vector dataV = new Vector(1, 1); //dataV is the Vector containing the table data only, not Headers and not Tooltips.

        String referralS = "";
        String aptDateS = "";
        String aptTimeS = "";
        String aptCompleteS = "";
        String actDateS = "";
        String actTimeS = "";
        String examinerS = "";
        String locationS = "";
        String dataS = "";
        String treatmentS = "";
        String totalS = "";

        int counter = 0;
        //calculate the total

        counter++;
        totalS = "" + counter;

        if (referralS == null) referralS = ""; else referralS = referralS.trim();
        if (aptDateS == null) aptDateS = ""; else aptDateS = aptDateS.trim();
        if (aptTimeS == null) aptTimeS = ""; else aptTimeS = aptTimeS.trim();
        if (actDateS == null) actDateS = ""; else actDateS = actDateS.trim();
        if (examinerS == null) examinerS = ""; else examinerS = examinerS.trim();
        if (locationS == null) locationS = ""; else locationS = locationS.trim();
        if (dataS == null) dataS = ""; else dataS = dataS.trim();
        if (treatmentS == null) treatmentS = ""; else treatmentS = treatmentS.trim();

        Vector rowV = new Vector(1, 1); //rowV is the Vector containing the data for each row

        // The elements must be added in header order, because the table reads each row by
        // position.
        rowV.addElement(referralS);
        rowV.addElement(aptDateS);
        rowV.addElement(aptTimeS);
        rowV.addElement(aptCompleteS);
        rowV.addElement(actDateS);
        rowV.addElement(actTimeS);
        rowV.addElement(examinerS);
        rowV.addElement(locationS);
        rowV.addElement(dataS);
        rowV.addElement(treatmentS);
        rowV.addElement(totalS);

        dataV.addElement(rowV);
        // "Office" matches none of the named branches, so it gets a plain JTable with no custom
        // editors or date listener, sized to half the frame height.
        this.BuildTable(dataV, headerV, tipsV, widths, colors, Office2Panel, "Office");

    }

    private void BuildTable(Vector dataV,
                            Vector headerV,
                            Vector tipsV,
                            int[] width,
                            Color[] colors,
                            JPanel tempPanel,
                            String tableName) {
        // The helper receives the tooltips, widths and colors and applies them to whichever table
        // each branch builds.
        miscTable2 table = new miscTable2();

        int[] widths = width;

        healthTableModel model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;
        VOV2MDObjectArray objArray = this.objArray;

        // The row count and the header count are passed as the bounds, so each row vector is
        // expected to carry one value per header.
        Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());

        // Consultation uses MultiLineTable so that REASON and ACTION TAKEN can wrap over several
        // lines. Every other table is a plain JTable.
        if (tableName.equals("Consultation")) {

            model1 = new healthTableModel(obj, headerV);
            // The sorter sits between the model and the table, and the header listener lets a
            // header click reorder the rows.
            sorter1 = new TableSorter(model1);
            final MultiLineTable masterTableM = new MultiLineTable(sorter1);
            sorter1.addMouseListenerToHeaderInTable(masterTableM);
            tScroll = new JScrollPane(masterTableM, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            table.setColumns(masterTableM, tipsV, widths, colors);
            // The size is read from the frame, so the frame must be sized before this runs, or the
            // dimensions go negative. For a 1000 x 900 frame the preferred size is 950 x 550 (2 *
            // 900 / 3 - 50).
            int w = this.getWidth();
            int h = this.getHeight();

            tScroll.setPreferredSize(new Dimension(w - 50, 2 * h / 3 - 50));

            MultiLineCellRenderer multiLineCR = new MultiLineCellRenderer();
            int colCount = masterTableM.getColumnCount();
            // Columns are matched by header text, so renaming a header silently drops its
            // renderer. One renderer instance serves both multi-line columns.
            for (int i = 0; i < colCount; i++) {
                String cName = masterTableM.getColumnName(i);
                if (cName.equals("GR")) {
                    masterTableM.getColumn("GR").setCellRenderer(new MultiRenderer());
                    masterTableM.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                } else if (cName.equals("REASON") || cName.equals("ACTION TAKEN")) {
                    masterTableM.getColumnModel().getColumn(i).setCellRenderer(multiLineCR);
                }
            }

            // GR is looked up by name here as well, so the Consultation headers must include a GR
            // column.
            masterTableM.getColumn("GR").setCellRenderer(new MultiRenderer());
            masterTableM.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));

            // DATE is looked up by name, so the Consultation headers must include a DATE column.
            masterTableM.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate21));

            masterTableM.addMouseListener(
                    new MouseAdapter() {
                        public void mouseClicked(MouseEvent e) {
                            // The click has already moved the selection, so the selected cell is
                            // the clicked one. getValueAt and setValueAt take view indexes too,
                            // which keeps reads and writes on the same cell after sorting.
                            int column = masterTableM.getSelectedColumn();
                            int row = masterTableM.getSelectedRow();
                            int clicks = e.getClickCount();

                            // Position 3 is a view index, so the Consultation header order decides
                            // which column opens the calendar on a double click.
                            if (column == 3 && clicks > 1) {
                                String curDate = masterTableM.getValueAt(row, column).toString();
                                String newDate = showDate(curDate);
                                System.out.println("curDate = " + curDate);
                                masterTableM.setValueAt(newDate, row, column);
                                System.out.println("newDate = " + newDate);

                            }
                        }
                    }
            );

            // The update listener is attached last, after the renderers, editors and click handler
            // are in place.
            TableListenUpdateConsultation(masterTableM);
        } else {

            model1 = new healthTableModel(obj, headerV);

            sorter1 = new TableSorter(model1);
            JTable masterTable = new JTable(sorter1);
            sorter1.addMouseListenerToHeaderInTable(masterTable);
            tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterTable, tipsV, widths, colors);

            // For a 1000 x 800 frame the preferred size is 950 x 400. The Family Sibling branch
            // overrides it.
            int w = this.getWidth();
            int h = this.getHeight();
            tScroll.setPreferredSize(new Dimension(w - 50, h / 2));
            // With resizing off, the widths passed in are kept as set, and the always-on
            // horizontal scrollbar shows any overflow.
            masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // getColumn throws IllegalArgumentException when no column carries that name. Each
            // branch therefore depends on its header list containing every name it looks up.
            if (tableName.equals("Immunizations")) {
                masterTable.getColumn("EXEMPT").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("EXEMPT").setCellEditor(new MultiEditor("EXEMPT"));

                masterTable.getColumn("COMPLETE").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("COMPLETE").setCellEditor(new MultiEditor("COMPLETE"));

                masterTable.getColumn("VACCINE").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("VACCINE").setCellEditor(new MultiEditor("VACCINE"));

                DefaultCellEditor Date1 = new DefaultCellEditor(CalDate1);
                masterTable.getColumn("DATE1").setCellEditor(Date1);//this formats for date
                Date1.setClickCountToStart(2);
                masterTable.getColumn("DATE2").setCellEditor(new DefaultCellEditor(CalDate2));
                masterTable.getColumn("DATE3").setCellEditor(new DefaultCellEditor(CalDate3));
                masterTable.getColumn("DATE4").setCellEditor(new DefaultCellEditor(CalDate4));
                masterTable.getColumn("DATE5").setCellEditor(new DefaultCellEditor(CalDate5));
                masterTable.getColumn("DATE6").setCellEditor(new DefaultCellEditor(CalDate6));
                masterTable.getColumn("DUE DATE").setCellEditor(new DefaultCellEditor(CalDate7));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {
                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                // The click count is kept in a field rather than a local, so it
                                // stays readable after the listener returns.
                                tableClick = e.getClickCount();
                                System.out.println("tableclick =" + tableClick);
                                if ((column > 2 || column < 10) && tableClick > 1) {
                                    String curDate = masterTable.getValueAt(row, column).toString();
                                    String newDate = showDate(curDate);
                                    masterTable.setValueAt(newDate, row, column);
                                }
                            }
                        });

                TableListenUpdateImmunizations(masterTable);

            } else if (tableName.equals("Vision")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));
                masterTable.getColumn("PI").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("PI").setCellEditor(new MultiEditor("PI"));
                masterTable.getColumn("GL").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GL").setCellEditor(new MultiEditor("GL"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate8));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate9));
                masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate10));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These indexes are view positions from getSelectedColumn, so they
                                // must track the header order of the Vision columns, and also any
                                // column the user drags to a new place. Here 2, 13 and 14 are
                                // meant to hit the DATE, F-UP 1 and F-UP 2 columns.
                                if (column == 2 || column == 13 || column == 14) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);

                                    }
                                }
                            }
                        }
                );

                TableListenUpdateVision(masterTable);
            } else if (tableName.equals("Hearing")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate11));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate12));
                masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate13));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These are view positions, as in Vision: 2, 9 and 10 are meant to
                                // hit DATE, F-UP 1 and F-UP 2. They must change whenever the
                                // Hearing headers change order.
                                if (column == 2 || column == 9 || column == 10) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateHearing(masterTable);
            } else if (tableName.equals("Scoliosis")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("PASS").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("PASS").setCellEditor(new MultiEditor("PASS"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate14));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate15));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These are view positions: 2 and 6 are meant to hit DATE and F-UP
                                // 1. They must follow the Scoliosis header order.
                                if (column == 2 || column == 6) {
                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateScoliosis(masterTable);
            } else if (tableName.equals("Weight")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate16));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                if (column == 2) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateWeight(masterTable);
            } else if (tableName.equals("Medication")) {

                masterTable.getColumn("M").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("M").setCellEditor(new MultiEditor("M"));
                masterTable.getColumn("T").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("T").setCellEditor(new MultiEditor("T"));
                masterTable.getColumn("W").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("W").setCellEditor(new MultiEditor("W"));
                masterTable.getColumn("TH").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("TH").setCellEditor(new MultiEditor("TH"));
                masterTable.getColumn("F").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("F").setCellEditor(new MultiEditor("F"));

                masterTable.getColumn("DATE PRESCRIBED").setCellEditor(new DefaultCellEditor(CalDate17));
                masterTable.getColumn("START").setCellEditor(new DefaultCellEditor(CalDate18));
                masterTable.getColumn("END").setCellEditor(new DefaultCellEditor(CalDate19));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // This range is view positions 4, 5 and 6, meant for DATE
                                // PRESCRIBED, START and END. Inserting a Medication column before
                                // them shifts all three.
                                if (column > 3 && column < 7) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateMedication(masterTable);
            } else if (tableName.equals("Family Sibling")) {
                masterTable.getColumn("SEX").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("SEX").setCellEditor(new MultiEditor("SEX"));

                // This replaces the size set for every plain table with a smaller box. For a 1000
                // x 1000 frame: width 900, then height 900 becomes 600 and then 200, so the
                // preferred size is 450 x 160.
                int width1 = this.getWidth();
                width1 = width1 - 100;
                int height = this.getHeight() - 100;
                height = 2 * height / 3;
                height = height / 3;
                System.out.println(height);
                tScroll.setPreferredSize(new Dimension(width1 / 2, height - 40));

                masterTable.getColumn("DOB").setCellEditor(new DefaultCellEditor(CalDate20));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {
                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();
                                int clicks = e.getClickCount();

                                // Position 2 is meant to be DOB. It is a view index, so it must
                                // follow the Family Sibling header order.
                                if (column == 2) {
                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateFamilySibling(masterTable);
            }
        }
        // Both branches have set tScroll by this point, so every table name, including names with
        // no branch, adds a scroll pane to the panel.
        tempPanel.add(tScroll);
    } //BuildTable

    /**
     * Opens the calendar picker seeded with the cell's current text and returns the chosen date,
     * formatted with "/" separators. If either helper fails, the user sees an error dialog and the
     * value carries on as an empty string.
     */
    public String showDate(String dateString) {
        //this method brings up the calendar and lets user select a date.
        String newDateStr = ""; //newDateStr is what is returned from GetADate
        String curDateStr = dateString;
        // A null value is passed through untrimmed, and GetADate receives null.
        if (curDateStr != null) curDateStr = curDateStr.trim();

        try {

// Create the instance of GetADate

            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            // Any exception thrown while building GetADate ends up here, whatever its cause.
            // newDateStr then stays "".
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // The picker may leave its result null. It is made empty so that FormatDate always
        // receives a string.
        if (newDateStr == null) newDateStr = "";

// Format the date
        String formDateStr = "";
        // If formatting throws, formDateStr stays "" and makeDate below still runs on it.
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

//finDateStr is the formatted date with "/" separators
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        return finDateStr;
    }

	private String LAST = "";

	private String FIRST = "";

	private String MIDDLE = "";

	private String SUFFIX = "";

	private String SSN = "";

	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

	int alterI = 0;

	int colu2I = 5;

	private boolean ALLOW_COLUMN_SELECTION = true;

	private boolean ALLOW_ROW_SELECTION = true;

	private JTable tTableI = null;

////////////////////////////////////////////////////////////////////////////
	
	 /**
	  * This method uses a listener to listen for an update, insert or delete request on the Immunizations table
	  * 
	  * @param masterTable The Immunizations table
	  */
	private void TableListenUpdateImmunizations(JTable masterTable) {
		try {

			tTableI = new JTable();
			tTableI = masterTable;
			tTableI.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tTableI.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			tTableI.setCellSelectionEnabled(true);
			if (ALLOW_ROW_SELECTION) { // true by default
			      ListSelectionModel rowSM = tTableI.getSelectionModel();
			      rowSM.addListSelectionListener(new ListSelectionListener() {

			        public void valueChanged(ListSelectionEvent e) {
			          // Ignore extra messages.
			          if (e.getValueIsAdjusting()) return;

			          ListSelectionModel lsm =
			            (ListSelectionModel)e.getSource();

			            if (lsm.isSelectionEmpty())
			            System.out.println("No rows are selected");
			           else
			           {
			          int selectedRow = lsm.getMinSelectionIndex();
			          System.out.println("Row " + selectedRow
			            + " is now selected");
			             /**********************************Action with selected what to do with this row*************/
					tTableI.setRowSelectionAllowed(true);
					int col = tTableI.getSelectedColumn();
					int row = tTableI.getSelectedRow();
					System.out.println("row, column = " + row + ", " + col);
						
					tTableI.setEditingRow(row);
						// values are read from the row last marked for editing
						int i = alterI;
						System.out.println("i = " + i);
						String vaccine = tTableI.getValueAt(i, 1).toString();
						vaccine = replaceAll(vaccine, "'", "`");
						
						String exempt = tTableI.getValueAt(i, 2).toString();
						
						String date1 = tTableI.getValueAt(i, 3).toString();
						if(!date1.equals("")) {
						Date sdate = new Date(checkDateStr2(date1));
						date1 = pgf.format(sdate).toString();
						}
						String date2 = tTableI.getValueAt(i, 4).toString();
						if(!date2.equals("")) {
							Date sdate = new Date(checkDateStr2(date2));
						date2 = pgf.format(sdate).toString();
						}
						String date3 = tTableI.getValueAt(i, 5).toString();
						if(!date3.equals("")) {
							Date sdate = new Date(checkDateStr2(date3));
						date3 = pgf.format(sdate).toString();
						}
						String date4 = tTableI.getValueAt(i, 6).toString();
						if(!date4.equals("")) {
							Date sdate = new Date(checkDateStr2(date4));
						date4 = pgf.format(sdate).toString();
						}
						String date5 = tTableI.getValueAt(i, 7).toString();
						if(!date5.equals("")) {
							Date sdate = new Date(checkDateStr2(date5));
						date5 = pgf.format(sdate).toString();
						}
						String date6 = tTableI.getValueAt(i, 8).toString();
						if(!date6.equals("")) {
							Date sdate = new Date(checkDateStr2(date6));
						date6 = pgf.format(sdate).toString();
						}
						String duedate = tTableI.getValueAt(i, 9).toString();
						if(!duedate.equals("")) {
							Date sdate = new Date(checkDateStr2(duedate));
						duedate = pgf.format(sdate).toString();
						}
						String complete = tTableI.getValueAt(i, 10).toString();
						
						String comments = tTableI.getValueAt(i, 11).toString();
						comments = replaceAll(comments, "'", "`");
												
						String recnumS = tTableI.getValueAt(i, 13).toString();
						
						System.out.println(date1);
						if(date1.equals(""))date1 = null;
						else date1 = "'" + date1 + "'";
						if(date2.equals(""))date2 = null;
						else date2 = "'" + date2 + "'";
						if(date3.equals(""))date3 = null;
						else date3 = "'" + date3 + "'";
						if(date4.equals(""))date4 = null;
						else date4 = "'" + date4 + "'";
						if(date5.equals(""))date5 = null;
						else date5 = "'" + date5 + "'";
						if(date6.equals(""))date6 = null;
						else date6 = "'" + date6 + "'";
						if(duedate.equals(""))duedate = null;
						else duedate = "'" + duedate + "'";
						
						if(exempt.equals("true")) exempt = "Y";
						else exempt = "N";
						if(complete.equals("true")) complete = "Y";
						else complete = "N";
						
						System.out.println("ROW, COL BEOFRE UPDATE1= " + row + ", " + col);
						if(row > 0){
						System.out.println(date1);
						if(col == 1) {
							String queryS = "UPDATE immunizations set imvaccinetype = '" + vaccine+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}

						else if(col == 2){
							String queryS = "UPDATE immunizations set imexempt = '" + exempt+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }	
						}
						else if(col == 3){
							String queryS = "UPDATE immunizations set imdate1 = " + date1 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date1 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }						
						}
						else if(col == 4){
							String queryS = "UPDATE immunizations set imdate2 = " + date2 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date2 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 5){
							String queryS = "UPDATE immunizations set imdate3 = " + date3 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date3 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 6){
							String queryS = "UPDATE immunizations set imdate4 = " + date4 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date4 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 7){
							String queryS = "UPDATE immunizations set imdate5 = " + date5 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date5 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 8){
							String queryS = "UPDATE immunizations set imdate6 = " + date6 + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (date6 != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 9){
							String queryS = "UPDATE immunizations set imdatedue = " + duedate + " where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
								 if (duedate != null)displayFormattedDate(i, col, tTableI);
							    } catch (Exception exc) { }							
						}
						else if(col == 10){
							String queryS = "UPDATE immunizations set imcomplete = '" + complete+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}
						else if(col == 11){
							String queryS = "UPDATE immunizations set imcomments = '" + comments+"' where ";
							queryS = queryS + "recnum = '"+recnumS+"'";
							 try {
								 Update(queryS);
							    } catch (Exception exc) { }							
						}
						else if(col == 12){
							System.out.println("SAVE action here");
						}
						else if(col == 13){
							/***********************RECNUM COLUMN**********************/
							System.out.println("Do not update recnum");
						}
   
						}
						///////////////////////////////////////////////////////////////////
						//ADDING NEW RECORD
						if(row == 0) {
							if(col == 12) {
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								//Check if there is an entry in the Health table
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;
								try{
									if (mycoconn == null)getConnection();
									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
							          sidRs = checkStmt.executeQuery();
							          if(sidRs.first() != true) {
							        	  stuRs.getString("stlname").trim();
							        	  stuRs.getString("stfname").trim();
							        	  String districtS = stuRs.getString("stdistrict").trim();
							        	  String schoolS = stuRs.getString("stschool").trim();
							        	String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "; 
							        	 updateHealth = updateHealth + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '"+today+"')";
							        	
							        	  if (mycoconn == null)getConnection();							        
							        		  PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
							        		  healthStmt.setString(1, imsidno);
							        		  healthStmt.setString(2, imsidno);
							        		  healthStmt.setString(3, LAST);
							        		  healthStmt.setString(4, FIRST);
							        		  healthStmt.setString(5, MIDDLE);
							        		  healthStmt.setString(6, SUFFIX);
							        		  healthStmt.setString(7, schoolS);
							        		  healthStmt.setString(8, districtS);
							        		  healthStmt.setString(9, SSN);
							        		  healthStmt.executeUpdate();
							        	  System.out.println("insert health record");
							          }
								} catch(Exception a) { 
										a.printStackTrace();
										System.out.println("Error in TableListenUpdateImmunizations");
									}
		
								 
								String updateRecord = "INSERT INTO immunizations (imsidno, imfname, imlname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, "; 
								updateRecord = updateRecord + "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue, imcomplete, imcomments, imchangedate) VALUES(";
								updateRecord = updateRecord + "?, ?, ?, ?, ?, ?, ?, ?, ";
								updateRecord = updateRecord + "?, "+date1+", "+date2+", "+date3+", "+date4+", "+date5+", "+date6+", "+duedate+", ?, ?, '"+today+"')";
								
								try{
									if (mycoconn == null)getConnection();
								PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
								recordStmt.setString(1, imsidno);
								recordStmt.setString(2, FIRST);
								recordStmt.setString(3, LAST);
								recordStmt.setString(4, MIDDLE);
								recordStmt.setString(5, SUFFIX);
								recordStmt.setString(6, SSN);
								recordStmt.setString(7, SCHOOL);
								recordStmt.setString(8, vaccine);
								recordStmt.setString(9, exempt);
								recordStmt.setString(10, complete);
								recordStmt.setString(11, comments);
								recordStmt.executeUpdate();
								JOptionPane.showMessageDialog(test.this, "Immunization Record Saved.", "Immunization Saved", 
						       		     JOptionPane.INFORMATION_MESSAGE);
						      
						       		Immune2Panel.remove(0);
						      	    Immune2Panel.repaint();
						   		    ImmunizationsSetup();
								}catch(SQLException ex) {
									System.out.println("exception in saving new record");
								  JOptionPane.showMessageDialog(test.this, "Immunization Record was not saved. "+ex, "Alter", 
									     JOptionPane.INFORMATION_MESSAGE);
									  alterI = 0;}                				
					           						
								}
							}
						
						if(row == 0) {
							alterI = 0;
						}
						/*************************** DELETE ROW ***********************************************/

						else if (col == 0 && row != 0){
							int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this immunization record?", "Immunization Information",
			                        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);

							if (response == JOptionPane.YES_OPTION){
							  	col++;
							    String recnum = tTableI.getValueAt(row, 13).toString();
							    String deleteQuery = "DELETE FROM immunizations where recnum = "+ recnum;
							    try {
							    	if (mycoconn == null)getConnection();
							    	mycoconn.createStatement().executeUpdate(deleteQuery);
									JOptionPane.showMessageDialog(test.this, "Immunization Record Deleted.", "Immunization Delete", 
							       		     JOptionPane.INFORMATION_MESSAGE);
							      
							       		Immune2Panel.remove(0);
							      	    Immune2Panel.repaint();
							   		    ImmunizationsSetup();
								}catch(SQLException ex) {
										System.out.println("exception in saving new record");
									  JOptionPane.showMessageDialog(test.this, "Immunization Record not found. "+ex, "Alter", 
										     JOptionPane.INFORMATION_MESSAGE);
										  alterI = 0;}                			    
							}

						}

						else if(row >= 0 && col >= 0) {
							tTableI.setValueAt(tTableI.getValueAt(row, col), row, col);
							alterI = row;
							colu2I = col;
							System.out.println("alterI, colu2I = "+ alterI + ", "+colu2I);
						}
					    
					  }

			        }
			      });
			    }

			    if (ALLOW_COLUMN_SELECTION) { // true by default
			      if (ALLOW_ROW_SELECTION) {
			       // true by default
			      }
			      ListSelectionModel colSM =
			        tTableI.getColumnModel().getSelectionModel();

			      colSM.addListSelectionListener(new ListSelectionListener() {

			        public void valueChanged(ListSelectionEvent e) {

			          // Ignore extra messages.
			          if (e.getValueIsAdjusting()) return;

			          ListSelectionModel lsm =
			            (ListSelectionModel)e.getSource();

			          if (lsm.isSelectionEmpty()) {
			            System.out.println("No columns are selected.");
			          } else {
			            lsm.getMinSelectionIndex();
			            /**********************************Action with selected what to do with this column*************/
						int col = tTableI.getSelectedColumn();
						int row = tTableI.getSelectedRow();
						int i = alterI;
						System.out.println("row, col= " + row + ","+col);

								String vaccine = tTableI.getValueAt(i, 1).toString();
								vaccine = replaceAll(vaccine, "'", "`");
								String exempt = tTableI.getValueAt(i, 2).toString();
								String date1 = tTableI.getValueAt(i, 3).toString();
								if(!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();
								}
								String date2 = tTableI.getValueAt(i, 4).toString();
								if(!date2.equals("")) {
									Date sdate = new Date(checkDateStr2(date2));
								date2 = pgf.format(sdate).toString();
								}
								String date3 = tTableI.getValueAt(i, 5).toString();
								if(!date3.equals("")) {
									Date sdate = new Date(checkDateStr2(date3));
								date3 = pgf.format(sdate).toString();
								}
								String date4 = tTableI.getValueAt(i, 6).toString();
								if(!date4.equals("")) {
									Date sdate = new Date(checkDateStr2(date4));
								date4 = pgf.format(sdate).toString();
								}
								String date5 = tTableI.getValueAt(i, 7).toString();
								if(!date5.equals("")) {
									Date sdate = new Date(checkDateStr2(date5));
								date5 = pgf.format(sdate).toString();
								}
								String date6 = tTableI.getValueAt(i, 8).toString();
								if(!date6.equals("")) {
									Date sdate = new Date(checkDateStr2(date6));
								date6 = pgf.format(sdate).toString();
								}
								String duedate = tTableI.getValueAt(i, 9).toString();
								if(!duedate.equals("")) {
									Date sdate = new Date(checkDateStr2(duedate));
								duedate = pgf.format(sdate).toString();
								}
								String complete = tTableI.getValueAt(i, 10).toString();
								String comments = tTableI.getValueAt(i, 11).toString();
								comments = replaceAll(comments, "'", "`");
														
								String recnumS = tTableI.getValueAt(i, 13).toString();
								if(date1.equals(""))date1 = null;
								else date1 = "'" + date1 + "'";
								if(date2.equals(""))date2 = null;
								else date2 = "'" + date2 + "'";
								if(date3.equals(""))date3 = null;
								else date3 = "'" + date3 + "'";
								if(date4.equals(""))date4 = null;
								else date4 = "'" + date4 + "'";
								if(date5.equals(""))date5 = null;
								else date5 = "'" + date5 + "'";
								if(date6.equals(""))date6 = null;
								else date6 = "'" + date6 + "'";
								if(duedate.equals(""))duedate = null;
								else duedate = "'" + duedate + "'";
								
								if(exempt.equals("true")) exempt = "Y";
								else exempt = "N";
								if(complete.equals("true")) complete = "Y";
								else complete = "N";

								System.out.println("**************colu2I= "+colu2I);
								
								if(row > 0){
								if(colu2I == 1) {
									String queryS = "UPDATE immunizations set imvaccinetype = '" + vaccine+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}

								else if(colu2I == 2){
									String queryS = "UPDATE immunizations set imexempt = '" + exempt+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }		
								}
								else if(colu2I == 3){
									String queryS = "UPDATE immunizations set imdate1 = " + date1 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date1 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }							
								}
								else if(colu2I == 4){
									String queryS = "UPDATE immunizations set imdate2 = " + date2 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date2 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 5){
									String queryS = "UPDATE immunizations set imdate3 = " + date3 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date3 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 6){
									String queryS = "UPDATE immunizations set imdate4 = " + date4 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date4 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 7){
									String queryS = "UPDATE immunizations set imdate5 = " + date5 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date5 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 8){
									String queryS = "UPDATE immunizations set imdate6 = " + date6 + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (date6 != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 9){
									String queryS = "UPDATE immunizations set imdatedue = " + duedate + " where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
										 if (duedate != null)displayFormattedDate(i, colu2I, tTableI);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 10){
									String queryS = "UPDATE immunizations set imcomplete = '" + complete+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 11){
									String queryS = "UPDATE immunizations set imcomments = '" + comments+"' where ";
									queryS = queryS + "recnum = '"+recnumS+"'";
									 try {
										 Update(queryS);
									    } catch (Exception exc) { }								
								}
								else if(colu2I == 12){
									System.out.println("SAVE action here");
								}
								else if(colu2I == 13){
									/***********************RECNUM COLUMN**********************/
									System.out.println("Do not update recnum");
								}

								}
								
								///////////////////////////////////////////////////////////////////
								//ADDING NEW RECORD
								if(row == 0) {
									if(col == 12) {
										String imsidno = SidnoField.getText().toString();
										Date today = new Date();
										//Check if there is an entry in the Health table
										String healthCheck = "SELECT hesidno from health where hesidno = ?";
										ResultSet sidRs = null;
										try{
											if (mycoconn == null)getConnection();
											PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
											checkStmt.setString(1, imsidno);
									          sidRs = checkStmt.executeQuery();
									          if(sidRs.first() != true) {
									        	  String districtS = stuRs.getString("stdistrict").trim();
									        	  String schoolS = stuRs.getString("stschool").trim();
									        	String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "; 
									        	 updateHealth = updateHealth + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '"+today+"')";
									        	
									        	  if (mycoconn == null)getConnection();							        
									        		  PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
									        		  healthStmt.setString(1, imsidno);
									        		  healthStmt.setString(2, imsidno);
									        		  healthStmt.setString(3, LAST);
									        		  healthStmt.setString(4, FIRST);
									        		  healthStmt.setString(5, MIDDLE);
									        		  healthStmt.setString(6, SUFFIX);
									        		  healthStmt.setString(7, schoolS);
									        		  healthStmt.setString(8, districtS);
									        		  healthStmt.setString(9, SSN);
									        		  healthStmt.executeUpdate();
									        	  System.out.println("insert health record");
									          }
										} catch(Exception a) { 
												a.printStackTrace();
												System.out.println("Error in TableListenUpdateImmunizations");
											}
				
										 
										String updateRecord = "INSERT INTO immunizations (imsidno, imfname, imlname, immidname, imsuffix, imssn, imschool, imvaccinetype, imexempt, "; 
										updateRecord = updateRecord + "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue, imcomplete, imcomments, imchangedate) VALUES(";
										updateRecord = updateRecord + "?, ?, ?, ?, ?, ?, ?, ?, ";
										updateRecord = updateRecord + "?, "+date1+", "+date2+", "+date3+", "+date4+", "+date5+", "+date6+", "+duedate+", ?, ?, '"+today+"')";
										
										try{
											if (mycoconn == null)getConnection();
										PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
										recordStmt.setString(1, imsidno);
										recordStmt.setString(2, FIRST);
										recordStmt.setString(3, LAST);
										recordStmt.setString(4, MIDDLE);
										recordStmt.setString(5, SUFFIX);
										recordStmt.setString(6, SSN);
										recordStmt.setString(7, SCHOOL);
										recordStmt.setString(8, vaccine);
										recordStmt.setString(9, exempt);
										recordStmt.setString(10, complete);
										recordStmt.setString(11, comments);
										recordStmt.executeUpdate();
										JOptionPane.showMessageDialog(test.this, "Immunization Record Saved.", "Immunization Saved", 
								       		     JOptionPane.INFORMATION_MESSAGE);
								      
								       		Immune2Panel.remove(0);
								      	    Immune2Panel.repaint();
								   		    ImmunizationsSetup();
										}catch(SQLException es) {
											System.out.println("exception in saving new record");
										  JOptionPane.showMessageDialog(test.this, "Immunization Record was not saved. "+es, "Alter", 
											     JOptionPane.INFORMATION_MESSAGE);
											  alterI = 0;}                					
									}
								}
								
								if(row == 0) {
									alterI = 0;
								}
							/*************************** DELETE ROW ***********************************************/

							else if (col == 0 && row != 0){
									int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this immunization record?", "Immunization Information",
					                        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);

									if (response == JOptionPane.YES_OPTION){
									  	col++;
									    String recnum = tTableI.getValueAt(row, 13).toString();
									    String deleteQuery = "DELETE FROM immunizations where recnum = "+ recnum;
									    try {
									    	if (mycoconn == null)getConnection();
									    	mycoconn.createStatement().executeUpdate(deleteQuery);
											JOptionPane.showMessageDialog(test.this, "Immunization Record Deleted.", "Immunization Delete", 
									       		     JOptionPane.INFORMATION_MESSAGE);
									      
									       		Immune2Panel.remove(0);
									      	    Immune2Panel.repaint();
									   		    ImmunizationsSetup();
										}catch(SQLException ed) {
												System.out.println("exception in saving new record");
											  JOptionPane.showMessageDialog(test.this, "Immunization Record not found. "+ed, "Alter", 
												     JOptionPane.INFORMATION_MESSAGE);
												  alterI = 0;}                			    
									}

							}

							else if(row >= 0 && col >= 0) {
								tTableI.setValueAt(tTableI.getValueAt(row, col), row, col);
								alterI = row;
								colu2I = col;
							}
						}								
			            
			          }
			      });
			    }
		} catch (Exception allEx) {
			System.out
					.println("in 'TableListenUpdateImmunizations', exception allEx is: "
							+ allEx);
		}
	}

   int alterM=0;

   int colu2M=5;

   int tempM=0;

   int tempcolM=5;

   private JTable tTableM = null;

//update medication table
private void TableListenUpdateMedication(JTable masterTable)
{
  try {
     tTableM = new JTable();
     tTableM = masterTable;
     tTableM.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
     tTableM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     tTableM.setCellSelectionEnabled(true);

     if (ALLOW_ROW_SELECTION)  // true by default
        {
          ListSelectionModel rowSM = tTableM.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener()
          {   
            public void valueChanged(ListSelectionEvent e)
             {
              //Ignore extra messages.
               if (e.getValueIsAdjusting()) return;
               ListSelectionModel lsm =     (ListSelectionModel)e.getSource();
               if (lsm.isSelectionEmpty()) 
              { System.out.println("No rows are selected" );  } 
              else 
                {   
                    int selectedRow = lsm.getMinSelectionIndex();
                    System.out.println("Row " + selectedRow 
                                     + " is now selected" );
                    tTableM.setRowSelectionAllowed(true);
                    int col = tTableM.getSelectedColumn();
                    int row = tTableM.getSelectedRow();
                    tTableM.setEditingRow(row);

           // SUBMIT button & DELETE button 
                    int i = alterM;
                    tempM = alterM;
                    tempcolM = colu2M;
                    System.out.println("Row Selected: row, col= " + row + "," + col);
                    System.out.println("Row Selected: alterM: " + i );
                    System.out.println("Row: colu2M: " + colu2M );

                    String medication=tTableM.getValueAt(i,1).toString();
                    medication=replaceAll(medication,"\'", "`");
                    String doctor=tTableM.getValueAt(i,2).toString();
                    doctor=replaceAll(doctor,"\'", "`");
                    String amt=tTableM.getValueAt(i,3).toString();
                    String date1=tTableM.getValueAt(i,4).toString();
                    Date sdate = new Date();  
                    System.out.println("date1- row: " + date1.toString());
                    if (!(date1.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date1));
                    }
                    date1= pgf.format(sdate).toString();
                    String date2=tTableM.getValueAt(i,5).toString();
                    System.out.println("date2- row: " + date2.toString());
                    if (!(date2.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date2));
                    }
                    date2= pgf.format(sdate).toString();
                    String date3= tTableM.getValueAt(i,6).toString();
                    System.out.println("date3- row: " + date3.toString());
                    if (!(date3.trim().equals(""))) {
                        sdate = new Date(checkDateStr2(date3));
                    }
                    date3= pgf.format(sdate).toString();
                    String mon=tTableM.getValueAt(i,7).toString();
                    String tues=tTableM.getValueAt(i,8).toString();
                    String wed=tTableM.getValueAt(i,9).toString();
                    String thurs=tTableM.getValueAt(i,10).toString();
                    String fri=tTableM.getValueAt(i,11).toString();
                    String numtimes=tTableM.getValueAt(i,12).toString();
                    String time1=tTableM.getValueAt(i,13).toString();
                    String disp1=tTableM.getValueAt(i,14).toString();
                    String time2=tTableM.getValueAt(i,15).toString();
                    String disp2=tTableM.getValueAt(i,16).toString();
                    String time3=tTableM.getValueAt(i,17).toString();
                    String disp3=tTableM.getValueAt(i,18).toString();
                    String comments=tTableM.getValueAt(i,19).toString();
                    comments=replaceAll(comments,"\'", "`");
                    String recnumS=tTableM.getValueAt(i,21).toString();

           // checkbox values "true" become Y, anything else N
               if (mon.equals("true")) mon = "Y";
               else { mon = "N"; }
               if (tues.equals("true")) tues = "Y";
               else { tues = "N"; }
               if (wed.equals("true")) wed = "Y";
               else { wed = "N";}
               if (thurs.equals("true")) thurs = "Y";
               else { thurs = "N"; }
               if (fri.equals("true")) fri = "Y";
               else { fri = "N";}

               if (row != 0)
                  {
                  if (col == 1) 
                    {
                       String queryS = "UPDATE medication set medname = \'" + medication + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 2) 
                    {
                       String queryS = "UPDATE medication set meddoctor = \'" + doctor + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 3) 
                    {
                       String queryS = "UPDATE medication set medamount = \'" + amt + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 4) 
                    {
                       if (date1.equals("")) date1=null;
                       else date1= "'" + date1 + "'";
                       String queryS = "UPDATE medication set meddateprescribed = " + date1 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date1 != null && !date1.trim().equals("") ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                           }
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 5) 
                    {
                       if (date2.equals("")) date2=null;
                       else date2= "'" + date2 + "'";
                       String queryS = "UPDATE medication set medstart = " + date2 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           
                           Update(queryS); 
                           if (date2 != null ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                            } 
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 6) 
                    {
                       if (date3.equals("")) date3=null;
                       else date3= "'" + date3 + "'";
                       String queryS = "UPDATE medication set medend = " + date3 + " where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date3 != null ) {
                              displayFormattedDate(alterM, colu2M, tTableM);
                           } 
                       } 
                       catch(Exception exc){exc.printStackTrace();}
                    }
                  else if (col == 7) 
                    {
                       String queryS = "UPDATE medication set medmonday = \'" + mon + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 8) 
                    {
                       String queryS = "UPDATE medication set medtuesday = \'" + tues + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 9) 
                    {
                       String queryS = "UPDATE medication set medwednesday = \'" + wed + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 10) 
                    {
                       String queryS = "UPDATE medication set medthursday = \'" + thurs + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 11) 
                    {
                       String queryS = "UPDATE medication set medfriday = \'" + fri + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 12) 
                    {
                       String queryS = "UPDATE medication set mednumtimes = \'" + numtimes + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 13) 
                    {
                       String queryS = "UPDATE medication set medtime1 = \'" + time1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 14) 
                    {
                       String queryS = "UPDATE medication set meddispense1 = \'" + disp1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 15) 
                    {
                       String queryS = "UPDATE medication set medtime2 = \'" + time2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 16) 
                    {
                       String queryS = "UPDATE medication set meddispense2 = \'" + disp2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 17) 
                    {
                       String queryS = "UPDATE medication set medtime3 = \'" + time3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 18) 
                    {
                       String queryS = "UPDATE medication set meddispense3 = \'" + disp3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (col == 19) 
                    {
                       String queryS = "UPDATE medication set medcomments = \'" + comments + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                    else if (col == 20) 
                      {
                       System.out.println("SAVE action here");
                      }
                    else if (col == 21) 
                      {
                       System.out.println("Do not update recnum");
                      }
                  }
           // save button on the entry row: add a new record
              if (row == 0 && col == 20)
                 {
                  String imsidno = SidnoField.getText().toString();
                  java.util.Date today = new java.util.Date();
        // check if idno exists in the health table
                  String healthCheck="SELECT hesidno from health where hesidno = \'" + imsidno + "\'";
                  ResultSet sidRs = null;
                  try {
                       if (mycoconn==null) getConnection();
                       sidRs =mycoconn.createStatement().executeQuery(healthCheck);
                       if (!sidRs.first()) {
                           //ADD a Health Record to health table
                           //hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate
                           String districtS = stuRs.getString("stdistrict").trim();
                           String schoolS = stuRs.getString("stschool").trim();
                           String updateHealth="INSERT INTO health " +
                                "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                "hedistrict, hessn, hechangedate)  " + 
                                "VALUES(" + 
                                "\'" + imsidno + "\', " +
                                "\'" + imsidno + "\', " +
                                "\'" + LAST + "\', " +
                                "\'" + FIRST  + "\', " +
                                "\'" + MIDDLE  + "\', " +
                                "\'" + SUFFIX + "\', " +
                                "\'" + schoolS + "\', " +
                                "\'" + districtS + "\', " +
                                "\'" + SSN + "\', " +
                                "\'" + today + "\')";
                            if (mycoconn==null) getConnection();
                            mycoconn.createStatement().executeUpdate(updateHealth);
                            System.out.println("insert health record");
                       }
                  } catch(Exception a) {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateImmunizations");
                  }
                // ADD a Record to medication table
                    //medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, 
                    //meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, medwednesday, 
                    //medthursday, medfriday, mednumtimes, medtime1, meddispense1, medtime2, meddispense2, medtime3, 
                    //meddispense3, medcomments, medchangedate
                    if (date1.equals("")) date1=null;
                    else date1= "'" + date1 + "'";
                    if (date2.equals("")) date2=null;
                    else date2= "'" + date2 + "'";
                    if (date3.equals("")) date3=null;
                    else date3= "'" + date3 + "'";
                    String updateRecord="INSERT INTO medication " +
                         "(medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, " + 
                         "meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, " +
                         "medwednesday, medthursday, medfriday, mednumtimes, medtime1, meddispense1, " +
                         "medtime2, meddispense2, medtime3, meddispense3, medcomments, medchangedate) " + 
                         "VALUES(" + 
                         "\'" + imsidno + "\', " +
                         "\'" + LAST + "\', " +
                         "\'" + FIRST + "\', " +
                         "\'" + MIDDLE + "\', " +
                         "\'" + SUFFIX + "\', " +
                         "\'" + SSN + "\', " +
                         "\'" + SCHOOL + "\', " +
                         "\'" + medication + "\', " +
                         "\'" + doctor + "\', " +
                         "\'" + amt + "\', " +
                         date1 + ", " +
                         date2 + ", " +
                         date3 + ", " +
                         "\'" + mon + "\', " +
                         "\'" + tues + "\', " +
                         "\'" + wed + "\', " +
                         "\'" + thurs + "\', " +
                         "\'" + fri + "\', " +
                         "\'" + numtimes + "\', " +
                         "\'" + time1 + "\', " +
                         "\'" + disp1 + "\', " +
                         "\'" + time2 + "\', " +
                         "\'" + disp2 + "\', " +
                         "\'" + time3 + "\', " +
                         "\'" + disp3 + "\', " +
                         "\'" + comments + "\', " +
                         "\'" + today + "\')";

             try {
                 if (mycoconn==null) getConnection();
                 mycoconn.createStatement().executeUpdate(updateRecord);
                 JOptionPane.showMessageDialog(test.this, "Medication Record Saved.",
                                     "Medication Saved",JOptionPane.INFORMATION_MESSAGE);
                 Medication2Panel.remove(0);  //  removes the scrollpane
                 Medication2Panel.repaint();
                 MedicationSetup();  // redo medication table
             } catch(SQLException ex) {
                     System.out.println("exception in saving new record");
                     JOptionPane.showMessageDialog(test.this, "Medication Record was not saved. " + ex,
                                     "Alter",JOptionPane.INFORMATION_MESSAGE);
                      alterM=0;
             }
       }
           if (row == 0) { alterM = 0; }
           else if (col == 0 && row != 0) 
              {
              int response = JOptionPane.showConfirmDialog(null,
                   "Do you really want to delete this medication record?", "Medication Information",
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
              if (response == JOptionPane.YES_OPTION)
                 {
                 col = col+1;
                 String recnum=tTableM.getValueAt(row,21).toString();
                 String deleteQuery="DELETE FROM medication where recnum = " + recnum;
                 try {
                       if (mycoconn==null) getConnection();
                       mycoconn.createStatement().executeUpdate(deleteQuery);
                       JOptionPane.showMessageDialog(test.this, "Medication Record Deleted.",
                                "Medication Delete",JOptionPane.INFORMATION_MESSAGE);
                       Medication2Panel.remove(0);  //  removes the scrollpane
                       Medication2Panel.repaint();
                       MedicationSetup();  // redo medication table
                 } catch(SQLException ex) {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, "Medication Record not found. " + ex,
                             "Alter",JOptionPane.INFORMATION_MESSAGE);
                        alterM=0;
                 } 
              }
          }
          else if (row >= 0 && col >= 0)
                 {
                       tTableM.setValueAt (tTableM.getValueAt(row, col), row, col);
                       alterM = row;
                       colu2M = col;
                 }  
  }
             }
           });
         }  // allow row selection
          if (ALLOW_COLUMN_SELECTION) 
             { 
               if (ALLOW_ROW_SELECTION) { }
               ListSelectionModel colSM =
                      tTableM.getColumnModel().getSelectionModel();
               colSM.addListSelectionListener(new ListSelectionListener() 
                 {
                       public void valueChanged(ListSelectionEvent e) 
                         {
                         if (e.getValueIsAdjusting()) return;
                         ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                         if (lsm.isSelectionEmpty()) 
                           { System.out.println("No columns are selected." ); } 
                         else 
                           {
                            lsm.getMinSelectionIndex();
                            int col = tTableM.getSelectedColumn();
                            int row = tTableM.getSelectedRow();

           // SUBMIT button & DELETE button 
                               int i = alterM;
                               System.out.println("Col selected: row, col= " + row + "," + col);
                               System.out.println("Col selected: alterM: " + i );
                               System.out.println("Col: colu2M: " + colu2M );

                        String medication=tTableM.getValueAt(i,1).toString();
                        medication=replaceAll(medication,"\'", "`");
                        String doctor=tTableM.getValueAt(i,2).toString();
                        doctor=replaceAll(doctor,"\'", "`");
                        String amt=tTableM.getValueAt(i,3).toString();
                        String date1=tTableM.getValueAt(i,4).toString();
                        System.out.println("date1- col: " + date1.toString());
                        Date sdate = new Date();  
                        if (!(date1.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date1));
                        }
                        date1 = pgf.format(sdate).toString();
                        String date2=tTableM.getValueAt(i,5).toString();
                        System.out.println("date2- col: " + date2.toString());
                        if (!(date2.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date2));
                        }
                        date2 = pgf.format(sdate).toString();
                        String date3= tTableM.getValueAt(i,6).toString();
                        System.out.println("date3- col: " + date3.toString());
                        if (!(date3.trim().equals(""))) {
                            sdate = new Date(checkDateStr2(date3));
                        }
                        date3 = pgf.format(sdate).toString();
                        String mon=tTableM.getValueAt(i,7).toString();
                        String tues=tTableM.getValueAt(i,8).toString();
                        String wed=tTableM.getValueAt(i,9).toString();
                        String thurs=tTableM.getValueAt(i,10).toString();
                        String fri=tTableM.getValueAt(i,11).toString();
                        String numtimes=tTableM.getValueAt(i,12).toString();
                        String time1=tTableM.getValueAt(i,13).toString();
                        String disp1=tTableM.getValueAt(i,14).toString();
                        String time2=tTableM.getValueAt(i,15).toString();
                        String disp2=tTableM.getValueAt(i,16).toString();
                        String time3=tTableM.getValueAt(i,17).toString();
                        String disp3=tTableM.getValueAt(i,18).toString();
                        String comments=tTableM.getValueAt(i,19).toString();
                        comments=replaceAll(comments,"\'", "`");
                        String recnumS=tTableM.getValueAt(i,21).toString();

           // checkbox values "true" become Y, anything else N
               if (mon.equals("true")) mon = "Y";
               else { mon = "N"; }
               if (tues.equals("true")) tues = "Y";
               else { tues = "N"; }
               if (wed.equals("true")) wed = "Y";
               else { wed = "N";}
               if (thurs.equals("true")) thurs = "Y";
               else { thurs = "N"; }
               if (fri.equals("true")) fri = "Y";
               else { fri = "N";}

               if (row != 0)
                    {
                    if (colu2M == 1) 
                    {
                       String queryS = "UPDATE medication set medname = \'" + medication + "\' where ";
                       queryS += "recnum = \'" + recnumS + "\'";
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 2) 
                    {
                       String queryS = "UPDATE medication set meddoctor = \'" + doctor + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 3) 
                    {
                       String queryS = "UPDATE medication set medamount = \'" + amt + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 4) 
                    {
                       String queryS = "UPDATE medication set meddateprescribed = \'" + date1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date1 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                           }
                       } 
                            catch(Exception exc){}
                    }
                  else if (colu2M == 5) 
                    {
                       String queryS = "UPDATE medication set medstart = \'" + date2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                           Update(queryS); 
                           if (date2 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                           }
                       } catch(Exception exc){}
                    }
                  else if (colu2M == 6) 
                    {
                       String queryS = "UPDATE medication set medend = \'" + date3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { 
                             Update(queryS); 
                             if (date3 != null) {
                                  String datetoreformat =
                                  tTableM.getValueAt(alterM, colu2M).toString();
                                  if (datetoreformat.indexOf("-") != -1) {
                                        datetoreformat = checkDateStr2(datetoreformat);
                                  }
                                  tTableM.setValueAt(datetoreformat, alterM, colu2M);
                                  System.out.println("Value at " + alterM + ", " + colu2M +
                                         ": " + tTableM.getValueAt(alterM, colu2M ));
                             } 
                       } catch(Exception exc){}
                    }
                  else if (colu2M == 7) 
                    {
                       String queryS = "UPDATE medication set medmonday = \'" + mon + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 8) 
                    {
                       String queryS = "UPDATE medication set medtuesday = \'" + tues + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 9) 
                    {
                       String queryS = "UPDATE medication set medwednesday = \'" + wed + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 10) 
                    {
                       String queryS = "UPDATE medication set medthursday = \'" + thurs + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 11) 
                    {
                       String queryS = "UPDATE medication set medfriday = \'" + fri + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 12) 
                    {
                       String queryS = "UPDATE medication set mednumtimes = \'" + numtimes + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 13) 
                    {
                       String queryS = "UPDATE medication set medtime1 = \'" + time1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 14) 
                    {
                       String queryS = "UPDATE medication set meddispense1 = \'" + disp1 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 15) 
                    {
                       String queryS = "UPDATE medication set medtime2 = \'" + time2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 16) 
                    {
                       String queryS = "UPDATE medication set meddispense2 = \'" + disp2 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 17) 
                    {
                       String queryS = "UPDATE medication set medtime3 = \'" + time3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 18) 
                    {
                       String queryS = "UPDATE medication set meddispense3 = \'" + disp3 + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                  else if (colu2M == 19) 
                    {
                       String queryS = "UPDATE medication set medcomments = \'" + comments + "\' where ";
                       queryS += ("recnum = \'" + recnumS + "\'");
                       try { Update(queryS); } 
                       catch(Exception exc){}
                    }
                    else if (colu2M == 20) 
                      {
                       System.out.println("SAVE action here");
                      }
                    else if (colu2M == 21) 
                      {
                       System.out.println("Do not update recnum");
                      }
                  }
                 // for ADDing a new Record
              if (row == 0 && col == 20)
                 {
                  String imsidno = SidnoField.getText().toString();
                  java.util.Date today = new java.util.Date();
                  String healthCheck="SELECT hesidno from health where hesidno = \'" + imsidno + "\'";
                  ResultSet sidRs = null;
                  try {
                       if (mycoconn==null) getConnection();
                       sidRs =mycoconn.createStatement().executeQuery(healthCheck);
                       if (!sidRs.first()) {
                           //ADD a Health Record to health table
                           //hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate
                           String districtS = stuRs.getString("stdistrict").trim();
                           String schoolS = stuRs.getString("stschool").trim();
                           String updateHealth="INSERT INTO health " +
                                "(hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, " +
                                "hedistrict, hessn, hechangedate)  " + 
                                "VALUES(" + 
                                "\'" + imsidno + "\', " +
                                "\'" + imsidno + "\', " +
                                "\'" + LAST + "\', " +
                                "\'" + FIRST  + "\', " +
                                "\'" + MIDDLE  + "\', " +
                                "\'" + SUFFIX + "\', " +
                                "\'" + schoolS + "\', " +
                                "\'" + districtS + "\', " +
                                "\'" + SSN + "\', " +
                                "\'" + today + "\')";
                            if (mycoconn==null) getConnection();
                            mycoconn.createStatement().executeUpdate(updateHealth);
                            System.out.println("insert health record");
                       }
                  } catch(Exception a) {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateImmunizations");
                  }
                // ADD a Record to medication DB table
                    //medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, 
                    //meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, medwednesday, 
                    //medthursday, medfriday, mednumtimes, medtime1, meddispense1, medtime2, meddispense2, medtime3, 
                    //meddispense3, medcomments, medchangedate
                    if (date1.equals("")) date1=null;
                    else date1= "'" + date1 + "'";
                    if (date2.equals("")) date2=null;
                    else date2= "'" + date2 + "'";
                    if (date3.equals("")) date3=null;
                    else date3= "'" + date3 + "'";
                    String updateRecord="INSERT INTO medication " +
                         "(medsidno, medlname, medfname, medmidname, medsuffix, medssn, medschool, medname, " + 
                         "meddoctor, medamount, meddateprescribed, medstart, medend, medmonday, medtuesday, " +
                         "medwednesday, medthursday, medfriday, mednumtimes, medtime1, meddispense1, " +
                         "medtime2, meddispense2, medtime3, meddispense3, medcomments, medchangedate) " + 
                         "VALUES(" + 
                         "\'" + imsidno + "\', " +
                         "\'" + LAST + "\', " +
                         "\'" + FIRST + "\', " +
                         "\'" + MIDDLE + "\', " +
                         "\'" + SUFFIX + "\', " +
                         "\'" + SSN + "\', " +
                         "\'" + SCHOOL + "\', " +
                         "\'" + medication + "\', " +
                         "\'" + doctor + "\', " +
                         "\'" + amt + "\', " +
                         date1 + ", " +
                         date2 + ", " +
                         date3 + ", " +
                         "\'" + mon + "\', " +
                         "\'" + tues + "\', " +
                         "\'" + wed + "\', " +
                         "\'" + thurs + "\', " +
                         "\'" + fri + "\', " +
                         "\'" + numtimes + "\', " +
                         "\'" + time1 + "\', " +
                         "\'" + disp1 + "\', " +
                         "\'" + time2 + "\', " +
                         "\'" + disp2 + "\', " +
                         "\'" + time3 + "\', " +
                         "\'" + disp3 + "\', " +
                         "\'" + comments + "\', " +
                         "\'" + today + "\')";

             try {
                 if (mycoconn==null) getConnection();
                 mycoconn.createStatement().executeUpdate(updateRecord);
                 JOptionPane.showMessageDialog(test.this, "Medication Record Saved.",
                                     "Medication Saved",JOptionPane.INFORMATION_MESSAGE);
                 Medication2Panel.remove(0);  //  removes the scrollpane
                 Medication2Panel.repaint();
                 MedicationSetup();  // redo medication table
             } catch(SQLException ex) {
                     System.out.println("exception in saving new record");
                     JOptionPane.showMessageDialog(test.this, "Medication Record was not saved. " + ex,
                                     "Alter",JOptionPane.INFORMATION_MESSAGE);
                      alterM=0;
             }
       }
           if (row == 0) { alterM = 0; }
           else if (col == 0 && row != 0) 
              {
              int response = JOptionPane.showConfirmDialog(null,
                   "Do you really want to delete this medication record?", "Medication Information",
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
              if (response == JOptionPane.YES_OPTION)
                 {
                 col = col+1;
                 String recnum=tTableM.getValueAt(row,21).toString();
                 String deleteQuery="DELETE FROM medication where recnum = " + recnum;
                 try {
                       if (mycoconn==null) getConnection();
                       mycoconn.createStatement().executeUpdate(deleteQuery);
                       JOptionPane.showMessageDialog(test.this, "Medication Record Deleted.",
                                "Medication Delete",JOptionPane.INFORMATION_MESSAGE);
                       Medication2Panel.remove(0);  //  removes the scrollpane
                       Medication2Panel.repaint();
                       MedicationSetup();  // redo medication table
                 } catch(SQLException ex) {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, "Medication Record not found. " + ex,
                             "Alter",JOptionPane.INFORMATION_MESSAGE);
                        alterM=0;
                 } 
              }
          }
          else if (row >= 0 && col >= 0)
                 {
                       tTableM.setValueAt (tTableM.getValueAt(row, col), row, col);
                       alterM = row;
                       colu2M = col;
                 }  
              }
              }
   });
   }  // allow column selection
  } // end of 1st try
  catch (Exception allEx)
       {
        System.out.println("in 'TableListenUpdateMedication', exception allEx is: " + allEx);
       }
}     // end of TableListenUpdateMedication

	    int alterV = 0;

		int colu2V = 5;

	    private javax.swing.JTable tTableV = null;

	    private void TableListenUpdateVision(JTable masterTable)
	    {
	    	final JTable masterTable2 = masterTable;
	        try
	        {
	            tTableV = new JTable();
	            tTableV = masterTable2;
	            tTableV.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	            tTableV.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	            tTableV.setCellSelectionEnabled(true);

	            if (ALLOW_ROW_SELECTION) 
	            { 

	                // We allow row selection
	                ListSelectionModel rowSM = tTableV.getSelectionModel();
	                rowSM.addListSelectionListener(new ListSelectionListener() 
	                {
	                    public void valueChanged(ListSelectionEvent e) 
	                    {
	                        // Ignore extra messages.
	                        if (e.getValueIsAdjusting()) return;
	                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	                        if (lsm.isSelectionEmpty()) 
	                        {
	                            System.out.println("No rows are selected");
	                        } else 
	                        {
	                            int selectedRow = lsm.getMinSelectionIndex();
	                            System.out.println("Row " + selectedRow + " is now selected");
	                            tTableV.setRowSelectionAllowed(true);
	                            
	                            int col=tTableV.getSelectedColumn();
	                            int row=tTableV.getSelectedRow();
	                            tTableV.setEditingRow(row);
	                            int i = alterV;
	                            System.out.println("row, col= "+row+","+col);
	                            String grade = tTableV.getValueAt(i,1).toString();
	                            
	                            String date1 = "";
	                            date1 = tTableV.getValueAt(i,2).toString();
	                            if (!date1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(date1));
	        		  				date1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String gl = tTableV.getValueAt(i,3).toString();
	                            String right = tTableV.getValueAt(i,4).toString();
	                            String left = tTableV.getValueAt(i,5).toString();
	                            String both= tTableV.getValueAt(i,6).toString();
	                            String pl= tTableV.getValueAt(i,7).toString().toUpperCase();
	                            String mb= tTableV.getValueAt(i,8).toString().toUpperCase();
	                            String cv= tTableV.getValueAt(i,9).toString().toUpperCase();
	                            String rf= tTableV.getValueAt(i,10).toString();
	                            String km= tTableV.getValueAt(i,11).toString();
	                            String pi= tTableV.getValueAt(i,12).toString();
	                            
	                            if (gl.equals("true")){gl="Y";}else{gl="N";}
	                            if (rf.equals("true")){rf="Y";}else{rf="N";}
	                            if (km.equals("true")){km="Y";}else{km="N";}
	                            if (pi.equals("true")){pi="Y";}else{pi="N";}
	                            
	                            String fdate1=tTableV.getValueAt(i,13).toString();
	                            if (!fdate1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate1));
	        		  				fdate1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String fdate2=tTableV.getValueAt(i,14).toString();
	                            if (!fdate2.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate2));
	        		  				fdate2 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String comments=tTableV.getValueAt(i,15).toString();
	                            comments = replaceAll(comments,"'","`");
	                            
	                            String recnumS=tTableV.getValueAt(i, 17).toString();
	                            if (row != 0 )
	                            {
		                            if (col == 1) // Grade
		                            {
		                            	String queryS = "UPDATE vision set vigrade = '"+grade+"' where ";
		                                queryS += "recnum = '"+recnumS+"'";
		                                try {Update(queryS);} catch (Exception exc){}
		                            }else if (col == 2) // Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            	String queryS = "UPDATE vision set viscreendate = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)	{displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                    	 		
		                            }else if (col == 3) // Glasses y/n
		                            {
		                            	String queryS = "UPDATE vision set viglasses = '"+gl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 4) // Right
		                            {
		                            	String queryS = "UPDATE vision set viright = '"+right+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 5) // Left
		                            {
		                            	String queryS = "UPDATE vision set vileft = '"+left+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);} catch (Exception exc){}
		                            }else if (col == 6) // Both
		                            {
		                            	String queryS = "UPDATE vision set viboth = '"+both+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 7) // PL
		                            {
		                            	String queryS = "UPDATE vision set vipl = '"+pl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 8) // MB
		                            {
		                            	String queryS = "UPDATE vision set vimb = '"+mb+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 9) // CV
		                            {
		                            	String queryS = "UPDATE vision set vicv = '"+cv+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 10) // RF y/n
		                            {
		                            	String queryS = "UPDATE vision set virf = '"+rf+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 11) // KM y/n
		                            {
		                            	String queryS = "UPDATE vision set vikm = '"+km+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 12) // PI y/n
		                            {
		                            	String queryS = "UPDATE vision set vipi = '"+pi+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 13) // Followup Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate1.equals("")) {myDateS = null;} else {myDateS = "'"+fdate1+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate1 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null){displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (col == 14) // Followup Date 2
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate2.equals("")) {myDateS = null;} else {myDateS = "'"+fdate2+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate2 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null){displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (col == 15) // Comments
		                            {
		                            	String queryS = "UPDATE vision set vicomments = '"+comments+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 16) // Save Button
	                            	{
	                            		System.out.println("SAVE action here");
	                            	}
		                            else if (col == 17) //recnum number
		                            {
		                            	System.out.println("Do not update recnum");
		                            }
	                            }
	                           
	                            if (row==0 && col== 16) //Save Button//Add New Record
	                            {	
	                            	// add new table record and db record
	                                String imsidno = SidnoField.getText().toString();
	                                Date today = new Date();
	                            	String healthCheck="SELECT hesidno from health where hesidno = '"+imsidno+"'";
	                                ResultSet sidRs = null;    			    	
	                                try
	                            	{
	                                    if (mycoconn == null ) {getConnection();}
	                                    sidRs = mycoconn.createStatement().executeQuery(healthCheck);
	                                    if (!sidRs.first()) // does not exist in health record 
	                                    {
	                                    	//insert health record
	                                    	
	                                    	String districtS = stuRs.getString("stdistrict").trim();
	                                    	String schoolS = stuRs.getString("stschool").trim();	                                    				                                    	
	                            			String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, "+ 
					                    	"hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
					                    	" VALUES('"+imsidno+"', '"+imsidno+"', '"+LAST+"', " + "'"+FIRST+
					                    	"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+districtS+"', '"+SSN+"', '"+
					                                today+"')";
	                        				if (mycoconn == null ) {getConnection();}
	                        				mycoconn.createStatement().executeUpdate(updateHealth);
	                        				System.out.println("insert health record");
	                                    }
	                            	}catch (Exception healthEx)
			                    	{
			                    		healthEx.printStackTrace();
			                    		System.out.println("Error in TableListenUpdateVision"); 
		                        	}	                            	
		                            
	                               	String myDateS="";
	                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            
	                               	String myDateS1="";
	                	 		  	if (fdate1.equals("")) {myDateS1 = null;} else {myDateS1 = "'"+fdate1+"'";}
	                	 		  	
	                	 		  	String myDateS2="";
		                	 		if (fdate2.equals("")) {myDateS2 = null;} else {myDateS2 = "'"+fdate2+"'";}
	                                
	                                String updateRecord = "INSERT INTO vision (visidno, vilname, vifname, vimidname, visuffix, "+
	                    					"vissn, vischool, vigrade, viscreendate, viglasses, viboth, viright, vileft, vipl, vimb, "+
	                    					"vicv, virf, vikm, vipi, vifollowdate1, vifollowdate2, vicomments, vichangedate) VALUES"+
	                    					"('"+imsidno+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+
	                    					grade+"', "+myDateS+", '"+gl+"', '"+both+"', "+"'"+right+"', '"+left+"', '"+pl+"', "+
	                    					"'"+mb+"', '"+cv+"', '"+rf+"', '"+km+"', '"+pi+"', "+myDateS1+", "+myDateS2+", '"+comments+"', '"+
	                    					today+"')";	                                
	                                try 	                                
	                                { 
	                                	System.out.println(updateRecord);
		                                if (mycoconn == null ) {getConnection();}
		                                mycoconn.createStatement().executeUpdate(updateRecord);
		                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Saved.","Vision Saved", JOptionPane.INFORMATION_MESSAGE);
		                                Vision2Panel.remove(0);
		                                Vision2Panel.repaint();
		                                VisionSetup();
	                                }
	                                catch (SQLException ex) 
									{
	                                	System.out.println("exception in saving new record");
	                                    javax.swing.JOptionPane.showMessageDialog(test.this,"Visoin Record was not Saved. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	                                    alterV = 0;
	                                }
	                            }
	                         
	                          
	                            if (row==0)
	                            {
	                            	alterV = 0;
	                            } 
	                            else if (col==0 && row != 0)
	                            {
	                            	int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this vision record?","Vision Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	                            	if (response == 0)
	                                {
	                            		col ++;
	                            		String recnum = tTableV.getValueAt(row,17).toString();
	    	                            String deleteQuery = "DELETE FROM vision where recnum = "+recnum;
	    	                            try 
	    	                            { 
	    		                            if (mycoconn == null ) {getConnection();}
	    		                            mycoconn.createStatement().executeUpdate(deleteQuery);
	    		                            javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Deleted.","Vision Delete", JOptionPane.INFORMATION_MESSAGE);
	    		                            Vision2Panel.remove(0);
	    		                            Vision2Panel.repaint();
	    		                            VisionSetup();
	    	                            }
	    	                            catch (SQLException ex) 
										{
	    	                            	System.out.println("exception in saving new record");
	    	                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not found. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	    	                                alterV = 0;
	    	                            }
	                                }
	                            }
	                            else if (row >= 0 && col >= 0)
	                            {
	                                tTableV.setValueAt(tTableV.getValueAt(row,col),row,col);
	                                alterV = row;
	                                colu2V = col;
	                            }
	                        } // if (lsm.isSelectionEmpty/else ) loop
	                    } // handler
	                }); // method addListSelectionListener
	  
	            } // if ALLOW_ROW_SELECTION

	            
	            if (ALLOW_COLUMN_SELECTION) 
	            { // must want col selection
	              
	                if (ALLOW_ROW_SELECTION) 
	                {
	                  // both row and column selection are allowed
	                }

	                ListSelectionModel colSM =
	                   tTableV.getColumnModel().getSelectionModel();
	                
	                colSM.addListSelectionListener(new ListSelectionListener() {
	                    public void valueChanged(ListSelectionEvent e) {

	                        // Ignore extra messages.
	                        if (e.getValueIsAdjusting()){ return;}
	                        
	                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	                        if (lsm.isSelectionEmpty()) 
	                        {
	                            System.out.println("No columns are selected.");
	                        } else 
	                        {
	                            lsm.getMinSelectionIndex();
	                            int col2=tTableV.getSelectedColumn();
	                            int row2=tTableV.getSelectedRow();
	                            int i = alterV;
	                            System.out.println("row, col= "+row2+","+col2);
	                            String grade = tTableV.getValueAt(i,1).toString();
	                            
	                            String date1="";
	                            date1 = tTableV.getValueAt(i,2).toString();
	                            if (!date1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(date1));
	        		  				date1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String gl = tTableV.getValueAt(i,3).toString();
	                            String right = tTableV.getValueAt(i,4).toString();
	                            String left = tTableV.getValueAt(i,5).toString();
	                            String both= tTableV.getValueAt(i,6).toString();
	                            String pl= tTableV.getValueAt(i,7).toString().toUpperCase();
	                            String mb= tTableV.getValueAt(i,8).toString().toUpperCase();
	                            String cv= tTableV.getValueAt(i,9).toString().toUpperCase();
	                            String rf= tTableV.getValueAt(i,10).toString();
	                            String km= tTableV.getValueAt(i,11).toString();
	                            String pi= tTableV.getValueAt(i,12).toString();
	                            
	                            if (gl.equals("true")){gl="Y";}else{gl="N";}
	                            if (rf.equals("true")){rf="Y";}else{rf="N";}
	                            if (km.equals("true")){km="Y";}else{km="N";}
	                            if (pi.equals("true")){pi="Y";}else{pi="N";}
	                            
	                            String fdate1=tTableV.getValueAt(i,13).toString();
	                            if (!fdate1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate1));
	        		  				fdate1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String fdate2=tTableV.getValueAt(i,14).toString();
	                            if (!fdate2.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate2));
	        		  				fdate2 = pgf.format(sdate).toString();
	        		  			}                            
	                            
	                            String comments=tTableV.getValueAt(i,15).toString();
	                            comments = replaceAll(comments,"'","`");
	                            
	                            String recnumS=tTableV.getValueAt(i, 17).toString();
	                            
	                            if (row2 != 0 )
	                            {
		                            if (colu2V == 1) // Grade
		                            {
		                            	String queryS = "UPDATE vision set vigrade = '"+grade+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 2)// Date 1
		                            {
		                            	String myDateS="";
		                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            	String queryS = "UPDATE vision set viscreendate = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); 
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 3) // Glasses y/n
		                            {
		                            	String queryS = "UPDATE vision set viglasses = '"+gl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 4) // Right
		                            {
		                            	String queryS = "UPDATE vision set viright = '"+right+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 5) // Left
		                            {
		                            	String queryS = "UPDATE vision set vileft = '"+left+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 6) // Both
		                            {
		                            	String queryS = "UPDATE vision set viboth = '"+both+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 7) // PL
		                            {
		                            	String queryS = "UPDATE vision set vipl = '"+pl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 8) // MB
		                            {
		                            	String queryS = "UPDATE vision set vimb = '"+mb+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 9) // CV
		                            {
		                            	String queryS = "UPDATE vision set vicv = '"+cv+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 10) // RF y/n
		                            {
		                            	String queryS = "UPDATE vision set virf = '"+rf+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 11) // KM y/n
		                            {
		                            	String queryS = "UPDATE vision set vikm = '"+km+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 12) // PI y/n
		                            {
		                            	String queryS = "UPDATE vision set vipi = '"+pi+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 13) // Followup Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate1.equals("")) {myDateS = null;} else {myDateS = "'"+fdate1+"'";}
		                    	 	  	
		                            	String queryS = "UPDATE vision set vifollowdate1 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 14) // Followup Date 2
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate2.equals("")) {myDateS = null;} else {myDateS = "'"+fdate2+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate2 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 15) // Comments
		                            {
		                            	String queryS = "UPDATE vision set vicomments = '"+comments+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 16) // Save Button
	                            	{
	                            		System.out.println("SAVE action here");
	                            	}
		                            else if (colu2V == 17) //recnum number
		                            {
		                            	System.out.println("Do not update recnum");
		                            }
	                            }
	                           
	                            if (row2==0 && col2== 16) //Save Button//Add New Record
	                            {	
	                            	// add new table record and db record
	                                String imsidno = SidnoField.getText().toString();
	                                Date today = new Date();
	                            	String healthCheck="SELECT hesidno from health where hesidno = '"+imsidno+"'";
	                                ResultSet sidRs = null;    			    	
	                                try
	                            	{
	                                    if (mycoconn == null ) {getConnection();}
	                                    sidRs = mycoconn.createStatement().executeQuery(healthCheck);
	                                    if (!sidRs.first()) // does not exist in health record 
	                                    {
	                                    	//insert health record                                    	
	                                    	String districtS = stuRs.getString("stdistrict").trim();
	                                    	String schoolS = stuRs.getString("stschool").trim();	                                    				                                    	
	                            			String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, "+ 
					                    	"hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
					                    	" VALUES('"+imsidno+"', '"+imsidno+"', '"+LAST+"', " + "'"+FIRST+
					                    	"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+districtS+"', '"+SSN+"', '"+
					                                today+"')";
	                        				if (mycoconn == null ) {getConnection();}
	                        				mycoconn.createStatement().executeUpdate(updateHealth);
	                        				System.out.println("insert health record");
	                                    }
	                            	}catch (Exception healthEx)
			                    	{
			                    		healthEx.printStackTrace();
			                    		System.out.println("Error in TableListenUpdateVision"); 
		                        	}
	                            	
	                            	String myDateS="";
	                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
	                            	
	                            	String myDateS1="";
	                	 		  	if (fdate1.equals("")) {myDateS1 = null;} else {myDateS1 = "'"+fdate1+"'";}
	                	 		  	
	                	 		  	String myDateS2="";
		                	 		if (fdate2.equals("")) {myDateS2 = null;} else {myDateS2 = "'"+fdate2+"'";}
	                                
		                	 		String updateRecord = "INSERT INTO vision (visidno, vilname, vifname, vimidname, visuffix, "+
                    					"vissn, vischool, vigrade, viscreendate, viglasses, viboth, viright, vileft, vipl, vimb, "+
                    					"vicv, virf, vikm, vipi, vifollowdate1, vifollowdate2, vicomments, vichangedate) VALUES"+
                    					"('"+imsidno+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+
                    					grade+"', "+myDateS+", '"+gl+"', '"+both+"', "+"'"+right+"', '"+left+"', '"+pl+"', "+
                    					"'"+mb+"', '"+cv+"', '"+rf+"', '"+km+"', '"+pi+"', "+myDateS1+", "+myDateS2+", '"+comments+"', '"+
                    					today+"')";	                      	                                
	                                try 	                                
	                                { 
	                                	System.out.println(updateRecord);
		                                if (mycoconn == null ) {getConnection();}
		                                mycoconn.createStatement().executeUpdate(updateRecord);
		                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Saved.","Vision Saved", JOptionPane.INFORMATION_MESSAGE);
		                                Vision2Panel.remove(0);
		                                Vision2Panel.repaint();
		                                VisionSetup();
	                                }
	                                catch (SQLException ex) 
									{
	                                	System.out.println("exception in saving new record");
	                                    javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not Saved. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	                                    alterV = 0;
	                                }
	                            }
	                         
	                          
	                            if (row2==0)
	                            {
	                            	alterV = 0;
	                            } 
	                            else if (col2==0 && row2 != 0)
	                            {
	                            	//delete table record and db record
	                            	int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this vision record?","Vision Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	                            	if (response == 0)
	                                {
	                            		col2 ++;
	                            		String recnum = tTableV.getValueAt(row2,17).toString();
	    	                            String deleteQuery = "DELETE FROM vision where recnum = "+recnum;
	    	                            try 
	    	                            { 
	    		                            if (mycoconn == null ) {getConnection();}
	    		                            mycoconn.createStatement().executeUpdate(deleteQuery);
	    		                            javax.swing.JOptionPane.showMessageDialog(test.this,"Record Deleted.","Delete", JOptionPane.INFORMATION_MESSAGE);
	    		                            Vision2Panel.remove(0);
	    		                            Vision2Panel.repaint();
	    		                            VisionSetup();
	    	                            }
	    	                            catch (SQLException ex) 
										{
	    	                            	System.out.println("exception in saving new record");
	    	                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not found. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	    	                                alterV = 0;
	    	                            }
	                                }
	                            }
	                            else if (row2 >= 0 && col2 >= 0)
	                            {
	                                tTableV.setValueAt(tTableV.getValueAt(row2,col2),row2,col2);
	                                alterV = row2;
	                                colu2V = col2;
	                            }
	                        } //if (lsm.isSelectionEmpty() {...} else {...
	                    } //valueChanged()
	                }); //ListSelectionListener() {...
	            } //if (ALLOW_COLUMN_SELECTION) {...
	        } //try {...
	        catch (Exception allEx) {
	            System.out.println("in 'TableListenUpdateVision', exception allEx is: "+allEx);
	        }
	    }

	int alterW = 0;

	/**
	 * Until a cell is remembered, the column listener treats column 5 (weight) as the edited one.
	 */
	int colu2W = 5;

	private JTable tTableW = null;

	/**
	 * The column name is joined into the SQL text, so pass only fixed column names, as every
	 * caller here does. Only value and recnum are bound. Opens the connection on first use and
	 * closes the statement even when the update throws.
	 */
	private void updateWeightColumn(String column, String value, String recnumS) throws SQLException {
		if (mycoconn == null) {
			getConnection();
		}
		PreparedStatement updateStmt = mycoconn.prepareStatement("UPDATE weight set " + column + " = ? where recnum = ?");
		try {
			updateStmt.setString(1, value);
			updateStmt.setString(2, recnumS);
			updateStmt.executeUpdate();
		} finally {
			updateStmt.close();
		}
	}

	/**
	 * Wires edit, save and delete onto masterTable. Columns: 0 delete, 1 grade, 2 screen date, 3
	 * age, 4 height, 5 weight, 6 percentile, 7 comments, 8 save, 9 recnum. Row 0 is the entry row
	 * for a new record.
	 */
	private void TableListenUpdateWeight(final JTable masterTable) { 

		try {

			tTableW = new JTable();

			tTableW = masterTable;

			tTableW.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// JTable.setSelectionMode sets both the row and column models, so one cell at a time
			// is selectable. This replaces the row mode set on the line above.
			tTableW.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Turns on row and column selection together, so a click that changes both row and
			// column fires both listeners below.
			tTableW.setCellSelectionEnabled(true);

			if (ALLOW_ROW_SELECTION) { 
				ListSelectionModel rowSM = tTableW.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Skips intermediate events while the selection is still moving and acts
						// only on the final one.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();

						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							System.out.println("Row " + selectedRow + " is now selected");
							tTableW.setRowSelectionAllowed(true);

							int col = tTableW.getSelectedColumn();
							int row = tTableW.getSelectedRow();
							tTableW.setEditingRow(row);

							// Values are read from row alterW, the last remembered edited row, not
							// from the row just selected. Moving to another cell is what stores
							// the previous cell's edit.
							int i = alterW;
							System.out.println("row, col= " + row + "," + col); 

							// A null cell in row alterW throws here. The try in this method only
							// covers adding the listeners, not these later calls.
							String grade = tTableW.getValueAt(i, 1).toString(); 
							String date1 = tTableW.getValueAt(i, 2).toString();  
							// An empty date stays empty. Anything else goes through checkDateStr2
							// and is rewritten as yyyy-MM-dd.
							if (!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();	
							} 

							String age = tTableW.getValueAt(i, 3).toString();
							String height = tTableW.getValueAt(i, 4).toString();
							// Single quotes in height, weight and comments become backticks before
							// storage; grade, age and percentile keep theirs.
							height = replaceAll(height, "'", "`");
							String weight = tTableW.getValueAt(i, 5).toString();
							weight = replaceAll(weight, "'", "`");
							String percent = tTableW.getValueAt(i, 6).toString();
							String comments = tTableW.getValueAt(i, 7).toString();
							comments = replaceAll(comments, "'", "`");
							String recnumS = tTableW.getValueAt(i, 9).toString(); 

							// Only rows from 1 up are existing records, updated by the recnum held
							// in column 9.
							if (row != 0) {
								// update the student's weight record for the edited column.

								if (col == 1) {
									// grade

									try {
										updateWeightColumn("wegrade", grade, recnumS);
									} catch (Exception exc) {
									}
								} else if (col == 2) {
									// screen date!!!!

									if (date1.equals("")) {
										// An empty date is stored as SQL NULL rather than an empty
										// string.
										date1 = null;
									}

									try {
										updateWeightColumn("wescreendate", date1, recnumS);
										if (date1 != null) {
											// update the table cell with formatted date
											displayFormattedDate(i, col, tTableW);
										}
									} catch (Exception exc) {

									}

								} else if (col == 3) {
									// age

									try {
										updateWeightColumn("weage", age, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 4) {
									// height

									try {
										updateWeightColumn("weheight", height, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 5) {
									// weight

									try {
										updateWeightColumn("weweight", weight, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 6) {
									// percentile

									try {
										updateWeightColumn("wepercentile", percent, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 7) {
									// comments

									try {
										updateWeightColumn("wecomments", comments, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 8) {
									// SAVE ACTION!!!!
									System.out.println("SAVE action here");
								} else if (col == 9) {
									// recnum

									System.out.println("Do not update recnum");
								}

							}

							// Column 8 of the entry row acts as the save button. Selecting any
							// cell in row 0 resets alterW to 0, so the values read above come from
							// the entry row.
							if ( (row == 0) && (col == 8) ) {
								// save new record to weight table, adding a health
								// record first if there is none
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;

								try {
									if (mycoconn == null) {
										getConnection();
									}

									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
									sidRs = checkStmt.executeQuery();

									// No health row exists for this sidno yet, so one is added
									// first from stuRs and the name fields.
									if (!sidRs.first()) {
										// record not found!! need to save a
										// record to health Table.

										String districtS = stuRs.getString("stdistrict").trim();
										// The health row takes its school from stuRs, while the
										// weight insert below uses the SCHOOL field.
										String schoolS = stuRs.getString("stschool").trim();

										String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, " +
										"hessn, hechangedate)  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
										healthStmt.setString(1, imsidno);
										healthStmt.setString(2, imsidno);
										healthStmt.setString(3, LAST);
										healthStmt.setString(4, FIRST);
										healthStmt.setString(5, MIDDLE);
										healthStmt.setString(6, SUFFIX);
										healthStmt.setString(7, schoolS);
										healthStmt.setString(8, districtS);
										healthStmt.setString(9, SSN);
										// Date.toString gives the default text form with day name,
										// time and zone, not the yyyy-MM-dd form used for the
										// screen date.
										healthStmt.setString(10, today.toString());
										healthStmt.executeUpdate();
										healthStmt.close();

										System.out.println("insert health record");

									} 

								} catch (Exception err) {
									// A failure in the health step is only logged; the weight
									// insert goes ahead regardless.
									err.printStackTrace();
									System.out.println("Error in TableListenUpdateVision");
								}

								// now continue with the weight record.
								if (date1.equals("")) {
									date1 = null;
								}

								String updateRecord = "INSERT INTO weight (wesidno, welname, wefname, wemidname, wesuffix, wessn, weschool, wegrade, " +
								"wescreendate, weage, weheight, weweight, wepercentile, wecomments, wechangedate)" +
								"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

								try {
									System.out.println(updateRecord);
									if (mycoconn == null) {
										getConnection();
									}
									PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
									recordStmt.setString(1, imsidno);
									recordStmt.setString(2, LAST);
									recordStmt.setString(3, FIRST);
									recordStmt.setString(4, MIDDLE);
									recordStmt.setString(5, SUFFIX);
									recordStmt.setString(6, SSN);
									recordStmt.setString(7, SCHOOL);
									recordStmt.setString(8, grade);
									recordStmt.setString(9, date1);
									recordStmt.setString(10, age);
									recordStmt.setString(11, height);
									recordStmt.setString(12, weight);
									recordStmt.setString(13, percent);
									recordStmt.setString(14, comments);
									recordStmt.setString(15, today.toString());
									recordStmt.executeUpdate();
									recordStmt.close();

									// Successfully saved Weight Record!
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record Saved.", "Height/Weight Saved", JOptionPane.INFORMATION_MESSAGE);
									// refresh the MAIN application view window
									Weight2Panel.remove(0);
									// Removes the panel's first child, which must exist, before
									// WeightSetup rebuilds the view.
									Weight2Panel.repaint();
									// then call WeightSetup
									WeightSetup();
								} catch (SQLException ex) {
									System.out.println("exception in saving new record");
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
									// Resets the remembered row so the next event reads the entry
									// row.
									alterW = 0;
								}

							} 
							if (row == 0) { 
								// Entry-row selections never reach the branch that remembers a
								// cell; the remembered row goes back to 0.
								alterW = 0;
							} else if (col == 0 && row != 0) {
								// 0 or zero represents the Delete column!
								int response = JOptionPane.showConfirmDialog(null, 
								"Do you really want to delete this height/weight record?", "Height/Weight Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

								// The dialog above uses option type 0 (YES_NO_OPTION) and message
								// type 3 (QUESTION_MESSAGE). Any answer but Yes, including closing
								// it, keeps the record.
								if (response == JOptionPane.YES_OPTION) {
									col = col + 1;
									// Delete takes the recnum of the selected row, not of row
									// alterW.
									String recnum = tTableW.getValueAt(row, 9).toString();

									String deleteQuery = "DELETE FROM weight where recnum = ?";

									try {
										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
										deleteStmt.setString(1, recnum);
										deleteStmt.executeUpdate();
										deleteStmt.close();

										// Successfully deleted Weight Record!
										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record Deleted.", "Height/Weight Delete", JOptionPane.INFORMATION_MESSAGE);
										// refresh the MAIN application view window
										Weight2Panel.remove(0);
										Weight2Panel.repaint();
										// then call WeightSetup
										WeightSetup();

									} catch (SQLException ex) {
										System.out.println("exception in saving new record");

										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
										alterW = 0;
									}

								} 

							} else if (row >= 0 && col >= 0) {

								// set the value into the table.
								tTableW.setValueAt(tTableW.getValueAt(row, col), row, col);

								// Reached only for a row and column above 0. Remembers this cell
								// so the next selection event writes its value.
								alterW = row;
								colu2W = col;

							} 

						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) { 
				if (ALLOW_ROW_SELECTION) {
					// We allow both row and column selection, which
					// implies that we *really* want to allow individual
					// cell selection.
				}
				// This model fires when the selected column changes, even if the row stays the
				// same.
				ListSelectionModel colSM = tTableW.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();

						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected."); 

						} else {
							lsm.getMinSelectionIndex();
							int col = tTableW.getSelectedColumn();
							int row = tTableW.getSelectedRow();

							int i = alterW;
							System.out.println("row, col= " + row + "," + col); 

							String grade = tTableW.getValueAt(i, 1).toString(); 
							String date1 = tTableW.getValueAt(i, 2).toString();  
							if (!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();	
							} 

							String age = tTableW.getValueAt(i, 3).toString();
							String height = tTableW.getValueAt(i, 4).toString();
							height = replaceAll(height, "'", "`");
							String weight = tTableW.getValueAt(i, 5).toString();
							weight = replaceAll(weight, "'", "`");
							String percent = tTableW.getValueAt(i, 6).toString();
							String comments = tTableW.getValueAt(i, 7).toString();
							comments = replaceAll(comments, "'", "`");
							String recnumS = tTableW.getValueAt(i, 9).toString(); 

							// Here the column written is colu2W, the remembered column, while the
							// row listener writes the current column.
							if (row != 0) {
								// update the student's weight record for the previously edited column.

								if (colu2W == 1) {
									// grade

									try {
										updateWeightColumn("wegrade", grade, recnumS);
									} catch (Exception exc) {
									}
								} else if (colu2W == 2) {
									// screen date!!!!

									if (date1.equals("")) {
										date1 = null;
									}

									try {
										updateWeightColumn("wescreendate", date1, recnumS);
										if (date1 != null) {
											// update the table cell with formatted date
											displayFormattedDate(i, colu2W, tTableW);
										}
									} catch (Exception exc) {

									}

								} else if (colu2W == 3) {
									// age

									try {
										updateWeightColumn("weage", age, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 4) {
									// height

									try {
										updateWeightColumn("weheight", height, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 5) {
									// weight

									try {
										updateWeightColumn("weweight", weight, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 6) {
									// percentile

									try {
										updateWeightColumn("wepercentile", percent, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 7) {
									// comments

									try {
										updateWeightColumn("wecomments", comments, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 8) {
									// SAVE ACTION!!!!
									System.out.println("SAVE action here");
								} else if (colu2W == 9) {
									// recnum

									System.out.println("Do not update recnum");
								}

							}

							if ( (row == 0) && (col == 8) ) {
								// save new record to weight table, adding a health
								// record first if there is none
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;

								try {
									if (mycoconn == null) {
										getConnection();
									}

									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
									sidRs = checkStmt.executeQuery();

									if (!sidRs.first()) {
										// record not found!! need to save a
										// record to health Table.

										String districtS = stuRs.getString("stdistrict").trim();
										String schoolS = stuRs.getString("stschool").trim();

										String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, " +
										"hessn, hechangedate)  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
										healthStmt.setString(1, imsidno);
										healthStmt.setString(2, imsidno);
										healthStmt.setString(3, LAST);
										healthStmt.setString(4, FIRST);
										healthStmt.setString(5, MIDDLE);
										healthStmt.setString(6, SUFFIX);
										healthStmt.setString(7, schoolS);
										healthStmt.setString(8, districtS);
										healthStmt.setString(9, SSN);
										healthStmt.setString(10, today.toString());
										healthStmt.executeUpdate();
										healthStmt.close();

										System.out.println("insert health record");

									} 

								} catch (Exception err) {
									err.printStackTrace();
									System.out.println("Error in TableListenUpdateVision");
								}

								// now continue with the weight record.
								if (date1.equals("")) {
									date1 = null;
								}

								String updateRecord = "INSERT INTO weight (wesidno, welname, wefname, wemidname, wesuffix, wessn, weschool, wegrade, " +
								"wescreendate, weage, weheight, weweight, wepercentile, wecomments, wechangedate)" +
								"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

								try {
									System.out.println(updateRecord);
									if (mycoconn == null) {
										getConnection();
									}
									PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
									recordStmt.setString(1, imsidno);
									recordStmt.setString(2, LAST);
									recordStmt.setString(3, FIRST);
									recordStmt.setString(4, MIDDLE);
									recordStmt.setString(5, SUFFIX);
									recordStmt.setString(6, SSN);
									recordStmt.setString(7, SCHOOL);
									recordStmt.setString(8, grade);
									recordStmt.setString(9, date1);
									recordStmt.setString(10, age);
									recordStmt.setString(11, height);
									recordStmt.setString(12, weight);
									recordStmt.setString(13, percent);
									recordStmt.setString(14, comments);
									recordStmt.setString(15, today.toString());
									recordStmt.executeUpdate();
									recordStmt.close();

									// Successfully saved Weight Record!
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record Saved.", "Height/Weight Saved", JOptionPane.INFORMATION_MESSAGE);
									// refresh the MAIN application view window
									Weight2Panel.remove(0);
									Weight2Panel.repaint();
									// then call WeightSetup
									WeightSetup();
								} catch (SQLException ex) {
									System.out.println("exception in saving new record");
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
									alterW = 0;
								}

							} 
							if (row == 0) { 
								alterW = 0;
							} else if (col == 0 && row != 0) {
								// 0 or zero represents the Delete column!
								int response = JOptionPane.showConfirmDialog(null, 
								"Do you really want to delete this height/weight record?", "Height/Weight Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

								if (response == JOptionPane.YES_OPTION) {
									col = col + 1;
									String recnum = tTableW.getValueAt(row, 9).toString();

									String deleteQuery = "DELETE FROM weight where recnum = ?";

									try {
										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
										deleteStmt.setString(1, recnum);
										deleteStmt.executeUpdate();
										deleteStmt.close();

										// Successfully deleted Weight Record!
										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record Deleted.", "Height/Weight Delete", JOptionPane.INFORMATION_MESSAGE);
										// refresh the MAIN application view window
										Weight2Panel.remove(0);
										Weight2Panel.repaint();
										// then call WeightSetup
										WeightSetup();

									} catch (SQLException ex) {
										System.out.println("exception in saving new record");

										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
										alterW = 0;
									}

								} 

							} else if (row >= 0 && col >= 0) {

								// set the value into the table.
								tTableW.setValueAt(tTableW.getValueAt(row, col), row, col);

								alterW = row;
								colu2W = col;

							} 

						}
					}
				});
			}

		} catch (Exception allEx) {
			// Any failure while adding listeners is only printed. Listeners already added stay
			// attached.
			System.out.println("in 'TableListenUpdateWeight', exception allEx is: " + allEx);
		}

	}

  /**
   * alterC is the row whose values the next selection event writes. 0 means the entry row.
   */
  int alterC = 0;

  /**
   * colu2C is the column last edited, used by the column listener to choose which field to update.
   */
  int colu2C = 5;

  private MultiLineTable tTableC = null;

/**
 * Installs a row listener and a column listener on masterTable. Neither listener writes the cell
 * just clicked. Each writes the values of row alterC, which the previous click recorded.
 */
private void TableListenUpdateConsultation(MultiLineTable masterTable){
 try {
  tTableC = new MultiLineTable();
  tTableC = masterTable;
  tTableC.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  // The table-level call puts both the row and column models in SINGLE_SELECTION, so one cell is
  // selected at a time.
  tTableC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  // Cell selection makes column clicks change the column model too, which the column listener
  // below depends on.
  tTableC.setCellSelectionEnabled(true);

  if (ALLOW_ROW_SELECTION) { // true by default
   ListSelectionModel rowSM = tTableC.getSelectionModel();
   rowSM.addListSelectionListener(new ListSelectionListener() {
     public void valueChanged(ListSelectionEvent e) {
       // Only the final event of a selection change is handled. Intermediate drag events would
       // otherwise fire the updates several times.
       if (e.getValueIsAdjusting()) return;

       ListSelectionModel lsm = (ListSelectionModel) e.getSource();
       if (lsm.isSelectionEmpty()) {
         System.out.println("No rows are selected");
       } else {
        tTableC.setRowSelectionAllowed(true);
        int col = tTableC.getSelectedColumn();
        int row = tTableC.getSelectedRow();
        tTableC.setEditingRow(row);

         // All values below come from row alterC, not from the selected row.
         int i = alterC; // row of the record last edited
         System.out.println("row, col= "+ row+ ","+ col);

          String sch = tTableC.getValueAt(i, 1).toString();
          String grade = tTableC.getValueAt(i, 2).toString();
          String time = tTableC.getValueAt(i, 4).toString();
          SimpleDateFormat tmf = new SimpleDateFormat("HH:mm");
          // An empty date cell falls back to the current time, so in this listener date1 is always
          // a formatted date.
          Date sdate = new Date();
          String date1 = tTableC.getValueAt(i, 3).toString();
          if (!date1.equals("")){
            sdate = new Date(checkDateStr2(date1));
          }
          date1 = pgf.format(sdate).toString();
          if (!time.equals("")){
            time = tmf.format(sdate).toString(); //HH:mm
            time = replaceAll(time, "'", "`");
          }
          String reason = tTableC.getValueAt(i, 5).toString();
          // Apostrophes in the text fields become backticks before they are stored.
          reason = replaceAll(reason, "'", "`");
          String action = tTableC.getValueAt(i, 6).toString();
          action = replaceAll(action, "'", "`");
          String nurse = tTableC.getValueAt(i, 7).toString();
          nurse = replaceAll(nurse, "'", "`");
          String recnumS = tTableC.getValueAt(i, 9).toString();

       // The entry row has no recnum, so the per-field updates only apply to existing rows.
       if (row != 0){

        if (col == 1) {
          String queryS = "UPDATE consultation set coschool = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, sch, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 2) {
          String queryS = "UPDATE consultation set cograde = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, grade, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 3) {
          if (date1.equals("")){
            date1 = null;
          } else {
            date1 = "'"+date1+"'";
          }
          // The date is written into the SQL text rather than bound. A null date1 concatenates as
          // the word null, giving "coscreendate = null where recnum = ?", which is SQL NULL.
          String queryS = "UPDATE consultation set coscreendate = "+date1+" where ";
          queryS += "recnum = ?";
            try {
              runUpdate(queryS, recnumS);
              if (date1 != null)
                displayFormattedDate(i, col, tTableC);

            } catch (Exception exc) { }
        }
        else if (col == 4) {
          String queryS = "UPDATE consultation set cotime = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, time, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 5) {
          String queryS = "UPDATE consultation set coreason = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, reason, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 6) {
          String queryS = "UPDATE consultation set coaction = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, action, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 7) {
          String queryS = "UPDATE consultation set conurse = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, nurse, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 8) {
           System.out.println("SAVE action here");
        }
        else if (col == 9) {
           System.out.println("Do not update recnum");
        }
       } //end if row !=0

       // Saving a new record first ensures the student has a health row, then inserts the
       // consultation.
       if (row == 0 && col == 8 ) { //the save action for a new record
        String imsidno = SidnoField.getText().toString();
        Date today = new Date();
        //check if health record exists
         String healthCheck = "SELECT hesidno from health where hesidno = ?";
         ResultSet sidRs = null;
         try{
           if (mycoconn == null){
             getConnection();
           }
           PreparedStatement ms = mycoconn.prepareStatement(healthCheck);
           ms.setString(1, imsidno);
           sidRs = ms.executeQuery();
           if (!sidRs.first()){
             // stuRs must be positioned on the current student. Any failure here, including a null
             // stuRs, is only logged, and the consultation insert below still runs.
             String districtS = stuRs.getString("stdistrict").trim();
             String schoolS = stuRs.getString("stschool").trim();

             String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, "+
                "heschool, hedistrict, hessn, hechangedate) ";
              updateHealth += " VALUES(?, ?, ?, ";
              updateHealth += "?, ?, ?, ";
              updateHealth += "?, ?, ?, '"+today+"')";
           // Nine placeholders take nine values. The student id fills both hesidno and heoldsidno,
           // and hechangedate is the inline Date.toString() text.
           runUpdate(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
System.out.println("insert health record");
           }
        } catch (Exception a){
           a.printStackTrace();
           System.out.println("Error in TableListenUpdateConsultation");
        }

         if (date1.equals("")){
           date1 = null;
         } else {
           date1 = "'"+date1+"'";
         }

        // Twelve placeholders take the twelve values passed below, in column order. coscreendate
        // and cochangedate are inlined into the text and take no parameter.
        String updateRecord = "INSERT INTO consultation (cosidno, colname, cofname,comidname, cosuffix, cossn, "+
            "coschool, cograde, coscreendate, cotime, coreason, coaction, conurse, cochangedate)";

          updateRecord += " VALUES(?, ?, ?, ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, ";
          updateRecord += "?, "+date1+", ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, '";
          updateRecord += ""+today+"')";

         try{
           System.out.println(updateRecord);
           runUpdate(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL,
               grade, time, reason, action, nurse);

           JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Saved.",
                  "Consultation Saved", JOptionPane.INFORMATION_MESSAGE);

           //refresh the consultation screen
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

         } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not Saved. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            // On a failed save, the next selection reads from the entry row again.
            alterC = 0;
         }
     } //end if row = 0

       // Selecting anything in the entry row points alterC back at it.
       if (row == 0){
         alterC = 0;
       }
       else if (col == 0 && row != 0) {
         int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this consultation record?",
                   "Consultation Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         // The record is deleted only after a Yes answer. Its recnum is read from the clicked row,
         // not from alterC.
         if (response == JOptionPane.YES_OPTION) {

           col++;
           String recnum = tTableC.getValueAt(row, 9).toString();
            String deleteQuery = "DELETE FROM consultation where recnum = ?";

           try{
             runUpdate(deleteQuery, recnum);
             JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Deleted.",
                  "Consultation Delete", JOptionPane.INFORMATION_MESSAGE);
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

           } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not found. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
           }

         }
       }
        else if (row >= 0 && col >= 0){
          tTableC.setValueAt(tTableC.getValueAt(row, col), row, col);
          // The database write for this cell happens on the next selection event, using the row
          // and column saved here.
          alterC = row;  //remember the edited cell for the next selection event
          colu2C = col;
        }
        }
       }

   });

 }
  if (ALLOW_COLUMN_SELECTION) { // true by default
   if (ALLOW_ROW_SELECTION) {
   }
   ListSelectionModel colSM = tTableC.getColumnModel().getSelectionModel();
   colSM.addListSelectionListener(new ListSelectionListener() {
     public void valueChanged(ListSelectionEvent e) {
       // As above, only the final event of the change is acted on.
       if (e.getValueIsAdjusting()) return;

       ListSelectionModel lsm = (ListSelectionModel) e.getSource();
       if (lsm.isSelectionEmpty()) {
         System.out.println("No columns are selected.");
       } else {
         int col = tTableC.getSelectedColumn();
         int row = tTableC.getSelectedRow();
         // As in the row listener, values come from the remembered row alterC.
         int i = alterC; // row of the record last edited
         System.out.println("row, col= "+ row+ ","+ col);

          String sch = tTableC.getValueAt(i, 1).toString();
          String grade = tTableC.getValueAt(i, 2).toString();
          String date1 = tTableC.getValueAt(i, 3).toString();
          // Here an empty date stays empty and becomes SQL NULL at the update and insert below.
          if (!date1.equals("")){
               Date sdate = new Date(checkDateStr2(date1));
               date1 = pgf.format(sdate).toString();
             }
          String time = tTableC.getValueAt(i, 4).toString();
          // Unlike the row listener, the time text is escaped even when empty.
          time = replaceAll(time, "'", "`");
          String reason = tTableC.getValueAt(i, 5).toString();
          reason = replaceAll(reason, "'", "`");
          String action = tTableC.getValueAt(i, 6).toString();
          action = replaceAll(action, "'", "`");
          String nurse = tTableC.getValueAt(i, 7).toString();
          nurse = replaceAll(nurse, "'", "`");
          String recnumS = tTableC.getValueAt(i, 9).toString();

       if (row != 0){

        // The field to update is chosen by colu2C, the column edited before this click, not by the
        // column just selected.
        if (colu2C == 1) {
          String queryS = "UPDATE consultation set coschool = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, sch, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 2) {
          String queryS = "UPDATE consultation set cograde = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, grade, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 3) {
          if (date1.equals("")){
            date1 = null;
          } else {
            date1 = "'"+date1+"'";
          }
          String queryS = "UPDATE consultation set coscreendate = "+date1+" where ";
          queryS += "recnum = ?";
            try {
              runUpdate(queryS, recnumS);
              if (date1 != null)
                displayFormattedDate(i, colu2C, tTableC);

            } catch (Exception exc) { }
        }
        else if (colu2C == 4) {
          String queryS = "UPDATE consultation set cotime = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, time, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 5) {
          String queryS = "UPDATE consultation set coreason = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, reason, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 6) {
          String queryS = "UPDATE consultation set coaction = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, action, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 7) {
          String queryS = "UPDATE consultation set conurse = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, nurse, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 8) {
           System.out.println("SAVE action here");
        }
        else if (colu2C == 9) {
           System.out.println("Do not update recnum");
        }

      } // end if row != 0

     // Same save sequence as the row listener: a health row if none exists, then the consultation
     // insert.
     if (row == 0 && col == 8) { //save action for new record
        String imsidno = SidnoField.getText().toString();
        Date today = new Date();
        //check if health record exists
         String healthCheck = "SELECT hesidno from health where hesidno = ?";
         ResultSet sidRs = null;
         try{
           if (mycoconn == null){
             getConnection();
           }
           PreparedStatement ms = mycoconn.prepareStatement(healthCheck);
           ms.setString(1, imsidno);
           sidRs = ms.executeQuery();
           if (!sidRs.first()){
             String districtS = stuRs.getString("stdistrict").trim();
             String schoolS = stuRs.getString("stschool").trim();

             String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, "+
                "heschool, hedistrict, hessn, hechangedate) ";
              updateHealth += " VALUES(?, ?, ?, ";
              updateHealth += "?, ?, ?, ";
              updateHealth += "?, ?, ?, '"+today+"')";
           runUpdate(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
System.out.println("insert health record");
           }
        } catch (Exception a){
           a.printStackTrace();
           System.out.println("Error in TableListenUpdateVision");
        }

         if (date1.equals("")){
           date1 = null;
         } else {
           date1 = "'"+date1+"'";
         }

        String updateRecord = "INSERT INTO consultation (cosidno, colname, cofname,comidname, cosuffix, cossn, "+
            "coschool, cograde, coscreendate, cotime, coreason, coaction, conurse, cochangedate)";

          updateRecord += " VALUES(?, ?, ?, ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, ";
          updateRecord += "?, "+date1+", ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, '";
          updateRecord += ""+today+"')";

         try{
           System.out.println(updateRecord);
           runUpdate(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL,
               grade, time, reason, action, nurse);

           JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Saved.",
                  "Consultation Saved", JOptionPane.INFORMATION_MESSAGE);

           //refresh the consultation screen
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

         } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not Saved. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
         }
      } //end save action

      // The same alterC reset and delete handling as the row listener.
      if (row == 0){
         alterC = 0;
       }
       else if (col == 0 && row != 0) { //deletes a consultation record
         int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this consultation record?",
                   "Consultation Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         if (response == JOptionPane.YES_OPTION) {

           col++;
           String recnum = tTableC.getValueAt(row, 13).toString();
            String deleteQuery = "DELETE FROM consultation where recnum = ?";

           try{
             runUpdate(deleteQuery, recnum);
             JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Deleted.",
                  "Consultation Delete", JOptionPane.INFORMATION_MESSAGE);
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

           } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not found. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
           }

         }
       }
       else if (row >= 0 && col >= 0){
          tTableC.setValueAt(tTableC.getValueAt(row, col), row, col);
         alterC = row;  //remember the edited cell for the next selection event
         colu2C = col;
       }
        }

     }
   });
 }

 } catch (Exception allEx){
   // A failure while wiring is only printed. Any listener added before it stays attached.
   System.out.println("in 'TableListenUpdateConsultation', exception allEx is: " + allEx);
 }
} //end void TableListenUpdateConsultation()

/**
 * Runs one INSERT, UPDATE or DELETE, binding every value as a string to placeholders 1..n in the
 * order given. The number of values must equal the number of "?" in sql. The connection is opened
 * on first use.
 */
private void runUpdate(String sql, String... params) throws SQLException {
  if (mycoconn == null){
    getConnection();
  }
  PreparedStatement ps = mycoconn.prepareStatement(sql);
  try {
    for (int p = 0; p < params.length; p++) {
      ps.setString(p + 1, params[p]);
    }
    ps.executeUpdate();
  } finally {
    // The statement is closed even when executeUpdate throws. The SQLException still reaches the
    // caller.
    ps.close();
  }
}

    /**
     * alterH is the table row last picked by a plain cell selection, and colu2H is its column.
     * They start at row 0 and column 5 before any selection.
     */
    int alterH = 0;

	int colu2H = 5;

	  // Wires the hearing table: edited cells are written back, row 0 column 12 saves a new
	  // hearing record, column 0 deletes the selected record.
	  private void TableListenUpdateHearing(JTable masterTable) 
	  {
		  // This try covers only the wiring of the listeners. Exceptions thrown later inside
		  // valueChanged, such as a null cell in getValueAt(...).toString(), are not caught here.
		  // Column layout: 0 delete, 1 grade, 2 screening date, 3 right, 4 left, 5 and 6 right and
		  // left impedance, 7 rf and 8 km flags, 9 and 10 follow-up dates, 11 comments, 12 save,
		  // 13 recnum.
		  try
		  {
			   tTableH = new JTable();
			   tTableH = masterTable;
			   tTableH.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			   // JTable.setSelectionMode sets both the row and the column selection models, so
			   // only one cell can be selected at a time and this replaces the interval mode set
			   // on the line above.
			   tTableH.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			   // With cell selection on, a click can change the row, the column or both, and each
			   // change reaches its own listener below.
			   tTableH.setCellSelectionEnabled(true); 
				if (ALLOW_ROW_SELECTION) 
				{ // true by default
					ListSelectionModel rowSM = tTableH.getSelectionModel();
					rowSM.addListSelectionListener(new ListSelectionListener() 
					{
						@Override
                        public void valueChanged(ListSelectionEvent e) 
					    {
							// Act only on the final event of a selection gesture, not on each
							// intermediate drag step.
							if (e.getValueIsAdjusting())
							   return;

							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
							if (lsm.isSelectionEmpty()) 
						    	System.out.println("No rows are selected");
							else 
							{
								 int selectedRow = lsm.getMinSelectionIndex();
								 System.out.println("Row " + selectedRow + " is now selected");
								 tTableH.setRowSelectionAllowed(true); 
								 int col = tTableH.getSelectedColumn();
								 int row = tTableH.getSelectedRow();
								 tTableH.setEditingRow(row);
								 // Field values are read from row alterH, the row kept by the last
								 // plain cell selection, not from the row just selected. In this
								 // listener the column to write is col, the newly selected column,
								 // while the column-selection listener below uses colu2H, the
								 // previously selected column.
								 int i = alterH;
								 
						   		 System.out.println("row, col= " + row + ","  + col);
						   		 String grade = tTableH.getValueAt(i,1).toString();
						   		 String date1 = tTableH.getValueAt(i,2).toString();
						   		 if (!date1.equals(""))
						   		 {
						   		    // The date text goes through checkDateStr2 and is re-emitted
						   		    // in pgf's yyyy-MM-dd form, the form sent to the database. A
						   		    // blank cell skips this step and stays blank.
						   		    Date sdate = new java.util.Date(checkDateStr2(date1));
						   		    date1 = pgf.format(sdate).toString();
						   		 }
                                 String right = tTableH.getValueAt(i,3).toString();
						   		 String left = tTableH.getValueAt(i,4).toString();
						   		 String rS = tTableH.getValueAt(i,5).toString();
						   		 String lS = tTableH.getValueAt(i,6).toString();
						   		 String rf = tTableH.getValueAt(i,7).toString();
				   		         String km = tTableH.getValueAt(i,8).toString();
				   		         String fdate1 = tTableH.getValueAt(i,9).toString();
				   		         if (!fdate1.equals(""))
				   		         {
				   		            Date sdate = new java.util.Date(checkDateStr2(fdate1));
				   		            fdate1 = pgf.format(sdate).toString();
				   		         }
				   		         String fdate2 = tTableH.getValueAt(i,10).toString();
				   		         if (!fdate2.equals(""))
				   		    	 {
				   		    	   Date sdate = new java.util.Date(checkDateStr2(fdate2));
				   		    	   fdate2 = pgf.format(sdate).toString();
				   		    	 }
				   		         String comments = tTableH.getValueAt(i,11).toString();
				   		         // Comments pass through replaceAll with "'" and "`" before any
				   		         // write or insert.
				   		         comments = replaceAll(comments, "'", "`");
				   		         String recnumS = tTableH.getValueAt(i,13).toString();
						   		 // Columns 7 and 8 are stored as Y or N. Only the text "true" maps
						   		 // to Y; anything else, including blank, maps to N.
						   		 if (rf.equals("true"))
						   		 {
						   			 rf = "Y";
						   		 }
						   		 else
						   		 {
						   			 rf = "N";
						   		 }
						   		 if (km.equals("true"))
						   		 {
						   			 km = "Y";
						   		 }
						   		 else
						   		 {
						   			 km = "N";
						   		 }
						   		 
						   		 // Row 0 is the entry row for a new record and has no recnum in
						   		 // column 13, so edits there are never written as updates. It is
						   		 // saved only through the insert below.
						   		 if (row != 0)
						   		 {
						   		 if (col == 1)
						   		 {
								   try 
						   		   {
								    // Update failures for this and most other fields are silently
								    // ignored; only the screening date prints a stack trace.
								    updateHearingField("hrgrade", grade, recnumS);
								   }
						   		  catch (Exception exc)
						   		  {}
					       		}
					       	    else if (col == 2)
					       	    {
					       	      if (date1.equals(""))
					       	   	  {
					       	    	date1 = null;
					       	      }
								  try 
						   		  {
								    updateHearingField("hrscreendate", date1, recnumS);
								    if (date1 != null)
								    {
								      // The cell is redisplayed only when a date was actually
								      // stored; a cleared date is written as NULL and the cell is
								      // left as is.
								      displayFormattedDate(i, col, tTableH);
								     }
								   }
						   		  catch (Exception exc)
						   		  {exc.printStackTrace();}
					       	    }
					       	   else if (col == 3)
					       	   {
								 try 
						   		  {
								   updateHearingField("hrright", right, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
					       	   }
		   		               else if (col == 4)
		   		               {
								 try 
						   		  {
								   updateHearingField("hrleft", left, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
				     	       }		   
		   		               else if (col == 5)
		   		               {
								 try 
						   		  {
								   updateHearingField("hrimpedr", rS, recnumS);
								  }
						   		  catch (Exception exc)
						   		  {}
				     	       }
		   		           else if (col == 6)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedl", lS, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }				   
		   		           else if (col == 7)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedrf", rf, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }
		   		           else if (col == 8)
		   		           {
  		                      try 
  		                      {
  		                       updateHearingField("hrimpedkm", km, recnumS);
  		                      }
  		                      catch (Exception exc)
  		                      {}
  				     	   }
		   		           else if (col == 9)
		   		           {
 			                  if (fdate1.equals(""))
 			 		   		  {
 			 			    	fdate1 = null;
 			 		   		  }
		 					  try 
		 					  {
		 					    updateHearingField("hrfollowdate1", fdate1, recnumS);
		 				        if (fdate1 != null)
							    {
							      displayFormattedDate(i, col, tTableH);
							     }
						       }
		 					  catch (Exception exc)
		 					  {}
  				     	   }
		   		           else if (col == 10)
		   		           {
 			                  if (fdate2.equals(""))
 			 		   		  {
 			 			    	fdate2 = null;
 			 		   		  }
		 					  try 
		 					  {
		 					    updateHearingField("hrfollowdate2", fdate2, recnumS);
		 				        if (fdate2 != null)
							    {
							      displayFormattedDate(i, col, tTableH);
							     }
		 					  }
		 					  catch (Exception exc)
		 					  {}
  				     	   }
		   		           else if (col == 11)
		   		           {
						     try 
						   	 {
						     updateHearingField("hrcomments", comments, recnumS);
						      }
						   	   catch (Exception exc)
						   	   {}
				     	   }
		   				   else if (col == 12)
		   			       {
		   			 	     System.out.println("SAVE action here");
		   			   	   }
		   			   else if (col == 13)
		   			   {
		   			 	 System.out.println("Do not update recnum");
		   			   }
						   		 }

	
		   				   // Selecting the column 12 cell on row 0 saves the entry row as a new
		   				   // hearing record. The record is built from row alterH, not from row 0
		   				   // itself.
		   				   if (row == 0 && col == 12)
	   		       			{
					            String imsidno = SidnoField.getText().toString();
							    java.util.Date today = new java.util.Date();
	   		       			   
	   		       			   String healthCheck = "SELECT hesidno from health where hesidno = ?";
	   		    		   		ResultSet sidRs = null;;
	   		    		   		 
	   		    					try
	   		    					{
	   		    					  if (mycoconn == null)
	   		    					  {
	   		    					   getConnection();
	   		    					  }
    		  
										PreparedStatement healthStmt = mycoconn.prepareStatement(healthCheck);
										healthStmt.setString(1, imsidno);
										sidRs = healthStmt.executeQuery();
	   		    		   		   		

	     	    		   		   		// create the health record, with the student's school and district, if none exists yet
	     	                     		if (sidRs.first() == false)
	     		   		   		   		{
	     		   		   		 	  	  // stuRs must already be positioned on the student's row.
	     		   		   		 	  	  // Its district and school go into the health record,
	     		   		   		 	  	  // while the hearing record uses the SCHOOL field
	     		   		   		 	  	  // instead.
	     		   		   		 	  	  String districtS = stuRs.getString("stdistrict").trim();
	     		   		   		 	  	  String schoolS= stuRs.getString("stschool").trim();
	     			   		   		 	  // heoldsidno starts out equal to hesidno for a newly
	     			   		   		 	  // created health record.
	     			   		   		 	  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
												                     " VALUES(?, ?, ?, "+
    					                                                 "?, ?, ?, ?, ?, ?, ?)";
			 
    					                             if (mycoconn == null)
    			   			                         {
    			 	                                      getConnection();
    			   			                         }

    			   	                                 PreparedStatement healthInsert = mycoconn.prepareStatement(updateHealth);
    			   	                                 healthInsert.setString(1, imsidno);
    			   	                                 healthInsert.setString(2, imsidno);
    			   	                                 healthInsert.setString(3, LAST);
    			   	                                 healthInsert.setString(4, FIRST);
    			   	                                 healthInsert.setString(5, MIDDLE);
    			   	                                 healthInsert.setString(6, SUFFIX);
    			   	                                 healthInsert.setString(7, schoolS);
    			   	                                 healthInsert.setString(8, districtS);
    			   	                                 healthInsert.setString(9, SSN);
    			   	                                 // This is Date.toString() text, not the yyyy-MM-dd
    			   	                                 // form pgf produces, so hechangedate and
    			   	                                 // hrchangedate hold a different date format from the
    			   	                                 // screening and follow-up dates.
    			   	                                 healthInsert.setString(10, String.valueOf(today));
    			   	                                 healthInsert.executeUpdate();
   		    		   		   		   		       System.out.println("insert health record");

   	    		   		   		   		      }
	    		   		   		    	 }
	    		   		   		  catch (Exception healthEx)
	    		   		   		  {
	    		   		   			healthEx.printStackTrace();
	    		   		   			System.out.println("Error in TableListenUpdateVision");
	    		   		   		  }
	   		       			   
		   		               // Blank dates become null so setNullableString binds SQL NULL
		   		               // instead of an empty string.
		   		               if (date1.equals(""))
	 	                       {
	                        	 date1 = null;
	                           }
	                          if (fdate1.equals(""))
		   					  {
			                      fdate1 = null;
			   		   		  }
		   		       if (fdate2.equals(""))
		   					  {
			                      fdate2 = null;
			   		   		  }
			   		   		  
			   		          // The 19 placeholders follow the column list in order; adding a
			   		          // column means updating both the list and every bind index below.
			   		          String updateRecord = "INSERT INTO hearing (hrsidno, hrlname, hrfname,hrmidname, hrsuffix, hrssn, hrschool, hrgrade, "+
			   	                                   "hrscreendate, hrright, hrleft, hrimpedr, hrimpedl, hrimpedrf, hrimpedkm, hrfollowdate1, hrfollowdate2, hrcomments, hrchangedate) "+
								                   "VALUES(?, ?, ?, "+
			   	                                 "?, ?, ?, ?, ?, "+
			                                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			                                    
			         		 
 	                          try
			                  {	
		                        System.out.println(updateRecord);

			                    if (mycoconn == null)
				                { getConnection();
				                }

					            PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
					            recordStmt.setString(1, imsidno);
					            recordStmt.setString(2, LAST);
					            recordStmt.setString(3, FIRST);
					            recordStmt.setString(4, MIDDLE);
					            recordStmt.setString(5, SUFFIX);
					            recordStmt.setString(6, SSN);
					            recordStmt.setString(7, SCHOOL);
					            recordStmt.setString(8, grade);
					            setNullableString(recordStmt, 9, date1);
					            recordStmt.setString(10, right);
					            recordStmt.setString(11, left);
					            recordStmt.setString(12, rS);
					            recordStmt.setString(13, lS);
					            recordStmt.setString(14, rf);
					            recordStmt.setString(15, km);
					            setNullableString(recordStmt, 16, fdate1);
					            setNullableString(recordStmt, 17, fdate2);
					            recordStmt.setString(18, comments);
					            recordStmt.setString(19, String.valueOf(today));
					            recordStmt.executeUpdate();
					            
					            JOptionPane.showMessageDialog(test.this, "Hearing Record Saved.", "Hearing Saved", JOptionPane.INFORMATION_MESSAGE);
					            
					   		    // The panel's first child is removed and HearingSetup rebuilds the
					   		    // table, so the table held here may no longer be the one on
					   		    // screen.
					   		    Hearing2Panel.remove(0);
					   		    Hearing2Panel.repaint();
					   		    HearingSetup();
					   		    
					        	
					      }
				          catch (SQLException ex)
					      {
					       System.out.println("exception in saving new record");
					       JOptionPane.showMessageDialog(test.this, "Hearing Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
					       // A failed save resets the remembered row, so the next selection reads
					       // row 0 again.
					       alterH = 0;
					      }

   					   }
		   				   
		   				   // Any selection on the entry row resets the remembered row to 0.
		   				   if (row == 0)
							 {
				            	alterH = 0;
				             }	   

						   	  else if (col == 0 && row!= 0)
							   {
								  int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this hearing record?",
								      "Hearing Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
								    // Deletion happens only after a Yes. The recnum comes from the
								    // clicked row, not from alterH.
								    if(response == JOptionPane.YES_OPTION) {
							    	col++;
							    	String recnum = tTableH.getValueAt(row,13).toString();

							   		String deleteQuery = "DELETE FROM hearing where recnum = ?";
							   		      try
							     	      {	
							           		 if (mycoconn == null)
							                  { getConnection();
							                  }
							               	 
							                  PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
							                  // The trimmed recnum text is sent as NUMERIC, so the
							                  // driver has to convert it; text that is not numeric
							                  // raises the SQLException handled below.
							                  deleteStmt.setObject(1, recnum.trim(), Types.NUMERIC);
							                  deleteStmt.executeUpdate();
							     	          JOptionPane.showMessageDialog(test.this, "Hearing Record Deleted.", "Hearing Delete", JOptionPane.INFORMATION_MESSAGE);
							     	          Hearing2Panel.remove(0);
							     	          Hearing2Panel.repaint();
							     		      HearingSetup();
							   		      }
							   	          catch (SQLException ex)
							   		      {
							   	       	  System.out.println("exception in saving new record");
							   	           JOptionPane.showMessageDialog(test.this, "Hearing Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
							   	           alterH = 0;
							   		      }
								    }
							   }		   

						   	  else if (row >= 0 && col >= 0)
						   	  {
						    	// Writing back the cell's own value does not change its content;
						    	// it goes through the table model like any other edit.
						    	tTableH.setValueAt(tTableH.getValueAt(row,col),row,col);
						 
							 	// Remember this cell so the next selection change reads its row
							 	// (alterH) and, in the column listener, its column (colu2H). Row 0
							 	// and column 0 never reach this branch, so alterH only ever holds
							 	// a data row or the reset value 0.
							 	alterH = row;
							 	colu2H = col;
						   	  }
						   	}  	   
                        }
		 		  });	
		 		}
				if (ALLOW_COLUMN_SELECTION) {  // true by default
					if (ALLOW_ROW_SELECTION) {
					}

					// Column selection changes arrive through the column model's own selection
					// model, not the row model used above.
					ListSelectionModel colSM = tTableH.getColumnModel().getSelectionModel();
					colSM.addListSelectionListener(new ListSelectionListener() {
					  @Override
                      public void valueChanged(ListSelectionEvent e) {
					    if (e.getValueIsAdjusting()) {
					      return;
					    }

					    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
						      System.out.println("No columns are selected.");
					    } else {
					      lsm.getMinSelectionIndex();

					      int col = tTableH.getSelectedColumn();
					      int row = tTableH.getSelectedRow();
					      
						 // As in the row listener, values come from row alterH, but the field to
						 // write is chosen by colu2H, the column selected before this change, not
						 // by col.
						 int i = alterH;
						 System.out.println("row, col= " + row + ","  + col);
				   		 String grade = tTableH.getValueAt(i,1).toString();
				   		 String date1 = tTableH.getValueAt(i,2).toString();
				   		 if (!date1.equals(""))
				   		 {
				   		    Date sdate = new java.util.Date(checkDateStr2(date1));
				   		    date1 = pgf.format(sdate).toString();
				   		 }
				   		
                        String right = tTableH.getValueAt(i,3).toString();
				   		 String left = tTableH.getValueAt(i,4).toString();
				   		 String rS = tTableH.getValueAt(i,5).toString();
				   		 String lS = tTableH.getValueAt(i,6).toString();
				   		 String rf = tTableH.getValueAt(i,7).toString();
		   		         String km = tTableH.getValueAt(i,8).toString();
		   		         String fdate1 = tTableH.getValueAt(i,9).toString();
		   		         if (!fdate1.equals(""))
		   		         {
		   		         Date sdate = new java.util.Date(checkDateStr2(fdate1));
		   		         fdate1 = pgf.format(sdate).toString();
		   		         }
		   		         String fdate2 = tTableH.getValueAt(i,10).toString();
		   		         if (!fdate2.equals(""))
		   		    	 {
		   		    	Date sdate = new java.util.Date(checkDateStr2(fdate2));
		   		    	fdate2 = pgf.format(sdate).toString();
		   		    	 }
		   		         String comments = tTableH.getValueAt(i,11).toString();
		   		      comments = replaceAll(comments, "'", "`"); 
		   		         String recnumS = tTableH.getValueAt(i,13).toString();
				   		 if (rf.equals("true"))
				   		 {
				   			 rf = "Y";
				   		 }
				   		 else
				   		 {
				   			 rf = "N";
				   		 }
				   		 if (km.equals("true"))
				   		 {
				   			 km = "Y";
				   		 }
				   		 else
				   		 {
				   			 km = "N";
				   		 }
				   		 
				   		 if (row != 0)
				   		 {

				   		 if (colu2H == 1)
				   		 {
						       try 
				   		       {
						        updateHearingField("hrgrade", grade, recnumS);
						       }
				   		      catch (Exception exc)
				   		      {}
			       		}
			       	    else if (colu2H == 2)
			       	    {	      
			       	      if (date1.equals(""))
			       	   	  {
			       	    	date1 = null;
			       	      }
						  try 
				   		  {
						    updateHearingField("hrscreendate", date1, recnumS);
						    if (date1 != null)
						    {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
						   }
				   		  catch (Exception exc)
				   		  {exc.printStackTrace();}
			       	    }
			       	   else if (colu2H == 3)
			       	   {
						 try 
				   		  {
						   updateHearingField("hrright", right, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
			       	   }
   		               else if (colu2H == 4)
   		               {
						 try 
				   		  {
						   updateHearingField("hrleft", left, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
		     	       }		   
   		               else if (colu2H == 5)
   		               {
						 try 
				   		  {
						   updateHearingField("hrimpedr", rS, recnumS);
						  }
				   		  catch (Exception exc)
				   		  {}
		     	       }	
   		           else if (colu2H == 6)
   		           {
  		             try 
  		              {
  		        	   updateHearingField("hrimpedl", lS, recnumS);
  		              }
  		            catch (Exception exc)
  		              {}
  		        	
  				   }				   
   		           else if (colu2H == 7)
   		           {
  		         try 
  		            {
  		        	 updateHearingField("hrimpedrf", rf, recnumS);
  		              }
  		            catch (Exception exc)
  		            {}
  		        	
  				   }
   		           else if (colu2H == 8)
   		           {
  		             try 
  		                {
  		        	     updateHearingField("hrimpedkm", km, recnumS);
  		                }
  		              catch (Exception exc)
  		                {}
  		        	
  				     }
		   		           else if (colu2H == 9)
		   		           {
			                  if (fdate1.equals(""))
			 		   		  {
			 			    	fdate1 = null;
			 		   		  }
					          try 
					          {
					         updateHearingField("hrfollowdate1", fdate1, recnumS);
				             if (fdate1 != null)
						     {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
					          }
					          catch (Exception exc)
					          {}
  				     	   }
		   		   else if (colu2H == 10)
		   		           {
			                  if (fdate2.equals(""))
			 		   		  {
			 			    	fdate2 = null;
			 		   		  }
					          try 
					          {
					         updateHearingField("hrfollowdate2", fdate2, recnumS);
				             if (fdate2 != null)
						     {
						    displayFormattedDate(i, colu2H, tTableH);
						     }
					          }
					          catch (Exception exc)
					          {}
  				     	   }
		   		           else if (colu2H == 11)
		   		           {
						     try 
						      {
						     updateHearingField("hrcomments", comments, recnumS);
						      }
						      catch (Exception exc)
						      {}
				     	   }
		   			   else if (colu2H == 12)
		   			       {
		   			 	     System.out.println("SAVE action here");
		   			   	   }
		   			  else if (colu2H == 13)
		   			   {
		   			 	 System.out.println("Do not update recnum");
		   			   }
		   		 }

                      // Same save path as in the row listener; both listeners can fire for one
                      // click, one for the row change and one for the column change.
                      if (row == 0 && col == 12)
	   		       			{
				             String imsidno = SidnoField.getText().toString();
						     java.util.Date today = new java.util.Date();
	   		       			   
	   		       			   String healthCheck = "SELECT hesidno from health where hesidno = ?";
	   		    		   		ResultSet sidRs = null;;
	   		    		   		 
	   		    					try
	   		    					{
	   		    					  if (mycoconn == null)
	   		    					  {
	   		    					   getConnection();
	   		    					  }
  		  
										PreparedStatement healthStmt = mycoconn.prepareStatement(healthCheck);
										healthStmt.setString(1, imsidno);
										sidRs = healthStmt.executeQuery();
	   		    		   		   		

  	    		   		   		// create the health record, with the student's school and district, if none exists yet
  	                     		if (sidRs.first() == false)
  		   		   		   		{
  		   		   		 	  	  String districtS = stuRs.getString("stdistrict").trim();
  		   		   		 	  	  String schoolS= stuRs.getString("stschool").trim();
  			   		   		 	  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
												                     " VALUES(?, ?, ?, "+
  					                                                 "?, ?, ?, ?, ?, ?, ?)";
			 
  					                             if (mycoconn == null)
  			   			                         {
  			 	                                      getConnection();
  			   			                         }

  			   	                                 PreparedStatement healthInsert = mycoconn.prepareStatement(updateHealth);
  			   	                                 healthInsert.setString(1, imsidno);
  			   	                                 healthInsert.setString(2, imsidno);
  			   	                                 healthInsert.setString(3, LAST);
  			   	                                 healthInsert.setString(4, FIRST);
  			   	                                 healthInsert.setString(5, MIDDLE);
  			   	                                 healthInsert.setString(6, SUFFIX);
  			   	                                 healthInsert.setString(7, schoolS);
  			   	                                 healthInsert.setString(8, districtS);
  			   	                                 healthInsert.setString(9, SSN);
  			   	                                 healthInsert.setString(10, String.valueOf(today));
  			   	                                 healthInsert.executeUpdate();
   		    		   		   		   		       System.out.println("insert health record");

   	    		   		   		   		      }
	    		   		   		    	 }
	    		   		   		  catch (Exception healthEx)
	    		   		   		  {
	    		   		   			healthEx.printStackTrace();
	    		   		   			System.out.println("Error in TableListenUpdateVision");
	    		   		   		  }
	   		       			   
		   		               if (date1.equals(""))
	 	                       {
	                        	 date1 = null;
	                           }
	                          if (fdate1.equals(""))
		   					  {
			                      fdate1 = null;
			   		   		  }
		   		       if (fdate2.equals(""))
		   					  {
			                      fdate2 = null;
			   		   		  }
			   		   		  
			   		          String updateRecord = "INSERT INTO hearing (hrsidno, hrlname, hrfname,hrmidname, hrsuffix, hrssn, hrschool, hrgrade, "+
			   	                                   "hrscreendate, hrright, hrleft, hrimpedr, hrimpedl, hrimpedrf, hrimpedkm, hrfollowdate1, hrfollowdate2, hrcomments, hrchangedate) "+
								                   "VALUES(?, ?, ?, "+
			   	                                 "?, ?, ?, ?, ?, "+
			                                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			                                    
			         		 
 	                          try
			                  {	
		                        System.out.println(updateRecord);

			                    if (mycoconn == null)
				                { getConnection();
				                }

					            PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
					            recordStmt.setString(1, imsidno);
					            recordStmt.setString(2, LAST);
					            recordStmt.setString(3, FIRST);
					            recordStmt.setString(4, MIDDLE);
					            recordStmt.setString(5, SUFFIX);
					            recordStmt.setString(6, SSN);
					            recordStmt.setString(7, SCHOOL);
					            recordStmt.setString(8, grade);
					            setNullableString(recordStmt, 9, date1);
					            recordStmt.setString(10, right);
					            recordStmt.setString(11, left);
					            recordStmt.setString(12, rS);
					            recordStmt.setString(13, lS);
					            recordStmt.setString(14, rf);
					            recordStmt.setString(15, km);
					            setNullableString(recordStmt, 16, fdate1);
					            setNullableString(recordStmt, 17, fdate2);
					            recordStmt.setString(18, comments);
					            recordStmt.setString(19, String.valueOf(today));
					            recordStmt.executeUpdate();
					            
					            JOptionPane.showMessageDialog(test.this, "Hearing Record Saved.", "Hearing Saved", JOptionPane.INFORMATION_MESSAGE);
					            
					   		    Hearing2Panel.remove(0);
					   		    Hearing2Panel.repaint();
					   		    HearingSetup();
					   		    
					        	
					      }
				          catch (SQLException ex)
					      {
					       System.out.println("exception in saving new record");
					       JOptionPane.showMessageDialog(test.this, "Hearing Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
					       alterH = 0;
					      }

   					   }
		   				   
		   				   if (row == 0)
							 {
				            	alterH = 0;
				             }	   

						   	 else if (col == 0 && row!= 0)
							   {
								  int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this hearing record?",
								      "Hearing Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
								    if(response == JOptionPane.YES_OPTION) {
							    col++;
							    String recnum = tTableH.getValueAt(row,13).toString();

							   		String deleteQuery = "DELETE FROM hearing where recnum = ?";
							   		      try
							     	      {	
							           		 if (mycoconn == null)
							                  { getConnection();
							                  }
							               	 
							                  PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
							                  deleteStmt.setObject(1, recnum.trim(), Types.NUMERIC);
							                  deleteStmt.executeUpdate();
							     	          JOptionPane.showMessageDialog(test.this, "Hearing Record Deleted.", "Hearing Delete", JOptionPane.INFORMATION_MESSAGE);
							     	         Hearing2Panel.remove(0);
									   		 Hearing2Panel.repaint();
									   		 HearingSetup();
							   		      }
							   	          catch (SQLException ex)
							   		      {
							   	       	  System.out.println("exception in saving new record");
							   	           JOptionPane.showMessageDialog(test.this, "Hearing Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
							   	           alterH = 0;
							   		      }
								    }
							   }		   

						   	  else if (row >= 0 && col >= 0)
						   	  {
						    	tTableH.setValueAt(tTableH.getValueAt(row,col),row,col);
						 
							 	// Same bookkeeping as in the row listener: the next column change
							 	// writes back this row and column.
							 	alterH = row;
							 	colu2H = col;
						   	  }
					    }
					  }
					});

				}
		  }
		  catch (Exception allEx)
		  {
			  System.out.println("in 'TableListenUpdateHearing', exception allEx is: " + allEx);
		  }
	  }

	  /**
	   * Writes one hearing column for the record with the given recnum, opening the connection
	   * first if none exists. A null value is stored as SQL NULL. The statement is closed even
	   * when the update fails.
	   */
	  private void updateHearingField(String column, String value, String recnum) throws SQLException
	  {
		  if (mycoconn == null)
		  {
			  getConnection();
		  }
		  // The column name is joined into the SQL text and cannot be bound as a parameter, so
		  // callers pass only the fixed hearing column names used above.
		  PreparedStatement ps = mycoconn.prepareStatement("UPDATE hearing set " + column + " = ? where recnum = ?");
		  try
		  {
			  setNullableString(ps, 1, value);
			  ps.setString(2, recnum);
			  ps.executeUpdate();
		  }
		  finally
		  {
			  ps.close();
		  }
	  }

	  /**
	   * Binds value at index, using VARCHAR NULL when value is null because setString is given no
	   * SQL type for a null.
	   */
	  private static void setNullableString(PreparedStatement ps, int index, String value) throws SQLException
	  {
		  if (value == null)
			  ps.setNull(index, Types.VARCHAR);
		  else
			  ps.setString(index, value);
	  }

	    private JTable tTableH = null;

  /**
   * alterS and colu2S hold the cell selected at the previous selection event. The listeners read
   * the values to save from that cell's row.
   */
  int alterS = 0, colu2S = 5;

  private JTable tTableS = null;

  /**
   * Wires a scoliosis table so that selection changes write to the database. The listeners rely on
   * this column layout: 0 delete, 1 grade, 2 screen date, 3 pass, 4 rf, 5 km, 6 follow-up date, 7
   * comments, 8 save, 9 recnum. Row 0 is the entry row for a new record. Every other row is an
   * existing record keyed by its column 9 value.
   */
  private void TableListenUpdateScoliosis(final JTable masterTable)
    {
      try
      {
        tTableS = new JTable();
        tTableS = masterTable;
        tTableS.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // JTable.setSelectionMode applies to both the row and column models, so getSelectedRow and
        // getSelectedColumn each name one cell.
        tTableS.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With cell selection on, a click that changes both row and column fires both listeners
        // below, and each may run its write.
        tTableS.setCellSelectionEnabled(true);
        // Enable row selection mode
        if (ALLOW_ROW_SELECTION) 
        {
          ListSelectionModel rowSM = tTableS.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener() 
          {
            public void valueChanged(ListSelectionEvent e) 
              {
                // Ignore intermediate events while a drag or key repeat is in progress; act only
                // once the selection settles.
                if (e.getValueIsAdjusting()) 
                {
                  return;
                }
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                  System.out.println("No rows are selected"); 
                } 
                  else 
                  {
                    int selectedRow = lsm.getMinSelectionIndex();
                    System.out.println("Row " + selectedRow + " is now selected");
                    tTableS.setRowSelectionAllowed(true);
                    int col = tTableS.getSelectedColumn();
                    int row = tTableS.getSelectedRow();
                    tTableS.setEditingRow(row);
                    // Values are read from row alterS, the row remembered at the previous
                    // selection, not from the row just clicked. An edit is therefore written to
                    // the database when the user moves off the edited cell.
                    int i = alterS;
                    System.out.println("row, col= " + row + "," + col);
                    String grade = tTableS.getValueAt(i, 1).toString();
                    String date1 = tTableS.getValueAt(i, 2).toString();
                    // Empty dates stay empty. Any other text goes through checkDateStr2 and is
                    // reformatted with pgf into year, month and day joined by dashes.
                    if(!date1.equals(""))
                    {
                    Date sdate = new Date(checkDateStr2(date1));
                    date1 = pgf.format(sdate).toString();
                    }
                    String pass = tTableS.getValueAt(i, 3).toString();
                    String rf = tTableS.getValueAt(i, 4).toString();
                    String km = tTableS.getValueAt(i, 5).toString();
                    // Checkbox cells arrive as "true" or "false" text. Only "true" becomes Y;
                    // anything else, empty included, becomes N.
                    if(pass.equals("true"))
                    {
                      pass = "Y";
                    }
                    else
                    {
                      pass = "N";
                    }
                    if(rf.equals("true"))
                    {
                      rf = "Y";
                    }
                    else
                    {
                      rf = "N";
                    }
                    if(km.equals("true"))
                    {
                      km = "Y";
                    }
                    else
                    {
                      km = "N";
                    }
                    String fdate1 = tTableS.getValueAt(i, 6).toString();
                    if(!fdate1.equals(""))
                    {
                      Date sdate = new Date(checkDateStr2(fdate1));
                      fdate1 = pgf.format(sdate).toString();
                    }
                    String comments = tTableS.getValueAt(i, 7).toString();
                    comments = replaceAll(comments, "'", "`");
                    String recnumS = tTableS.getValueAt(i, 9).toString();
                    
                    // Row 0 is never updated in place; it only takes part in the save below.
                    if (row != 0)
                    {
                     // In this listener the current column picks which field is written, while the
                     // value written comes from row alterS.
                     if(col == 1)
                     {
                       String queryS = "UPDATE scoliosis set slgrade = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, grade, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 2)
                     {
                       // Java string concatenation turns a null date into the text null, so an
                       // empty cell yields "slscreendate = null" and clears the column. Any other
                       // value is wrapped in single quotes and spliced in as a literal; it takes
                       // no placeholder.
                       if (date1.equals(""))
                       {
                         date1 = null;
                       }
                       else
                       {
                         date1 = "'"+date1+"'";
                       }
                       String queryS = "UPDATE scoliosis set slscreendate = "+date1+" where ";
                       queryS += "recnum = ?";
                       try
                       {
                         executeScoliosisStatement(queryS, recnumS);
                         // Reformat the cell only when a date was stored.
                         if(date1 != null)
                         {
                           displayFormattedDate(i, col, tTableS);
                         }
                       }
                       catch(Exception exc){}
                     }
                     else if(col == 3)
                     {
                       String queryS = "UPDATE scoliosis set slpass = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, pass, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 4)
                     {
                       String queryS = "UPDATE scoliosis set slrf = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, rf, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 5)
                     {
                       String queryS = "UPDATE scoliosis set slkm = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, km, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 6)
                     {
                       if (fdate1.equals(""))
                       {
                         fdate1 = null;
                       }
                       else
                       {
                         fdate1 = "'"+fdate1+"'";
                       }
                       String queryS = "UPDATE scoliosis set slfollowdate = "+fdate1+" where ";
                       queryS += "recnum = ?";
                       try
                       {
                         executeScoliosisStatement(queryS, recnumS);
                         if(fdate1 != null)
                         {
                           displayFormattedDate(i, col, tTableS);
                         }
                       }
                       catch(Exception exc){}
                     }
                     else if(col == 7)
                     {
                       String queryS = "UPDATE scoliosis set slcomments = ? where ";
                       queryS += "recnum = ?";
                       try{executeScoliosisStatement(queryS, comments, recnumS);}catch(Exception exc){}
                     }
                     else if(col == 8)
                     {
                       System.out.println("SAVE action here");
                     }
                     else if(col == 9)
                     {
                       System.out.println("Do not update recnum");
                     }
                    }
                    // Save runs only for a click on column 8 of the entry row. The student id
                    // comes from SidnoField, not from the table.
                    if(row == 0 && col == 8)
                    {
                      String imsidno = SidnoField.getText().toString();
                      java.util.Date today = new java.util.Date();
                      String healthCheck = "SELECT hesidno from health where hesidno = ?";
                      ResultSet sidRs = null;
                      try
                      {
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        PreparedStatement healthPs = mycoconn.prepareStatement(healthCheck);
                        healthPs.setString(1, imsidno);
                        sidRs = healthPs.executeQuery();
                        // A health row is inserted only when none exists for this id. District and
                        // school come from the current stuRs row, so stuRs must be positioned on
                        // that student. If this block throws, the error is printed and the
                        // scoliosis insert below still runs.
                        if(!sidRs.first())
                        {
                          String districtS = stuRs.getString("stdistrict").trim();
                          String schoolS = stuRs.getString("stschool").trim();
                          String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) ";
                          updateHealth += " VALUES(?, ?, ?, ";
                          // Both the id and the old id columns get imsidno, which is why it is
                          // passed twice. There are nine placeholders and nine values.
                          updateHealth += "?, ?, ?, ?, ?, ?, '"+today+"')";
                          if(mycoconn== null)
                          {
                            getConnection();
                          }
                          executeScoliosisStatement(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
                          System.out.println("insert health record");
                        }
                      }
                      catch(Exception a)
                      {
                        a.printStackTrace();
                        System.out.println("Error in TableListenUpdateScoliosis");
                      }
                      // The same empty-to-null and quoting rule as the single-field updates. Both
                      // dates are spliced into the SQL text and take no placeholder.
                      if (date1.equals(""))
                      {
                        date1 = null;
                      }
                      else
                      {
                        date1 = "'"+date1+"'";
                      }
                      if (fdate1.equals(""))
                      {
                        fdate1 = null;
                      }
                      else
                      {
                        fdate1 = "'"+fdate1+"'";
                      }
                      //save screen entry
                      String updateRecord = "INSERT INTO scoliosis (slsidno, sllname, slfname, slmidname, slsuffix, slssn, slschool, slgrade, ";
                      updateRecord += "slscreendate, slpass, slrf, slkm, slfollowdate, slcomments, slchangedate) VALUES(?, ?, ";
                      updateRecord += "?, ?, ?, ?, ?, ?, ";
                      // There are twelve placeholders: eight before the screen date, three between
                      // the two dates and one for comments. The values passed below must keep this
                      // column order.
                      updateRecord += ""+date1+", ?, ?, ?, "+fdate1+", ?, '"+today+"')";
                      try
                      {
                        System.out.println(updateRecord);
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, grade, pass, rf, km, comments);
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Saved."), ("Scoliosis Saved"), JOptionPane.INFORMATION_MESSAGE);
                        Scoliosis2Panel.remove(0);
                        Scoliosis2Panel.repaint();
                        ScoliosisSetup();
                      }
                      catch (SQLException ex)
                      {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not Saved. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                        // On a failed insert the remembered row goes back to the entry row.
                        alterS = 0;
                      }
                    }
                    // Selecting the entry row resets alterS, so the next event reads its values
                    // from row 0.
                    if(row == 0)
                    {
                      alterS = 0;
                    }
                    else 
                    if(col == 0 && row != 0)
                    {
                      String recnum;
                      int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this scoliosis record?", "Scoliosis Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                      if (response == JOptionPane.YES_OPTION)
                      {
                        col++;
                        recnum = tTableS.getValueAt(row, 9).toString();
                        String deleteQuery = "DELETE FROM scoliosis where recnum = ?";
                        try
                        {
                          if(mycoconn== null)
                          {
                            getConnection();
                          }
                          executeScoliosisStatement(deleteQuery, recnum);
                          JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Deleted."), ("Scoliosis Delete"), JOptionPane.INFORMATION_MESSAGE);
                          Scoliosis2Panel.remove(0);
                          Scoliosis2Panel.repaint();
                          ScoliosisSetup();
                        }
                        catch (SQLException ex)
                        {
                          System.out.println("exception in saving new record");
                          JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not found. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                          alterS = 0;
                        }
                      }
                    }
                    else if(row >= 0 && col >= 0)
                    {
                      tTableS.setValueAt(tTableS.getValueAt(row, col), row, col);
                      alterS = row;
                      colu2S = col;
                    }
                  }
              }
          }//end of ListSelectionListener
        ); //end of rowSM.addListSelectionListener(new ListSelectionListener()
        }
        // Enable column selection mode for column model
        if (ALLOW_COLUMN_SELECTION)
        {
          if (ALLOW_ROW_SELECTION) 
          {
          }
          // The column model reports moves within the same row, which the row model does not see.
          ListSelectionModel colSM = tTableS.getColumnModel().getSelectionModel();
          colSM.addListSelectionListener(new ListSelectionListener()
          {
            public void valueChanged(ListSelectionEvent e) 
              {
                if (e.getValueIsAdjusting())
                {
                  return;
                }
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                  System.out.println("No columns are selected.");
                  return;
                }
                else
                {
                  lsm.getMinSelectionIndex();
                  int col = tTableS.getSelectedColumn();
                  int row = tTableS.getSelectedRow();
                  int i = alterS;
                  System.out.println("row, col= " + row + "," + col);
                  String grade = tTableS.getValueAt(i, 1).toString();
                  String date1 = tTableS.getValueAt(i, 2).toString();
                  if(!date1.equals(""))
                  {
                  Date sdate = new Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
                  }
                  String pass = tTableS.getValueAt(i, 3).toString();
                  String rf = tTableS.getValueAt(i, 4).toString();
                  String km = tTableS.getValueAt(i, 5).toString();
                  if(pass.equals("true"))
                  {
                    pass = "Y";
                  }
                  else
                  {
                    pass = "N";
                  }
                  if(rf.equals("true"))
                  {
                    rf = "Y";
                  }
                  else
                  {
                    rf = "N";
                  }
                  if(km.equals("true"))
                  {
                    km = "Y";
                  }
                  else
                  {
                    km = "N";
                  }
                  String fdate1 = tTableS.getValueAt(i, 6).toString();
                  if(!fdate1.equals(""))
                  {
                    Date sdate = new Date(checkDateStr2(fdate1));
                    fdate1 = pgf.format(sdate).toString();
                  }
                  String comments = tTableS.getValueAt(i, 7).toString();
                  comments = replaceAll(comments, "'", "`");
                  String recnumS = tTableS.getValueAt(i, 9).toString();
                  
                  if (row != 0)
                  {
                   // Here the field is chosen by colu2S, the column selected before this event, so
                   // the cell being left is the one written.
                   if(colu2S == 1)
                   {
                     String queryS = "UPDATE scoliosis set slgrade = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, grade, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 2)
                   {
                     if (date1.equals(""))
                     {
                       date1 = null;
                     }
                     else
                     {
                       date1 = "'"+date1+"'";
                     }
                     String queryS = "UPDATE scoliosis set slscreendate = "+date1+" where ";
                     queryS += "recnum = ?";
                     try
                     {
                       executeScoliosisStatement(queryS, recnumS);
                       if(date1 != null)
                       {
                         displayFormattedDate(i, colu2S, tTableS);
                       }
                     }
                     catch(Exception exc){}
                   }
                   else if(colu2S == 3)
                   {
                     String queryS = "UPDATE scoliosis set slpass = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, pass, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 4)
                   {
                     String queryS = "UPDATE scoliosis set slrf = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, rf, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 5)
                   {
                     String queryS = "UPDATE scoliosis set slkm = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, km, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 6)
                   {
                     if (fdate1.equals(""))
                     {
                       fdate1 = null;
                     }
                     else
                     {
                       fdate1 = "'"+fdate1+"'";
                     }
                     String queryS = "UPDATE scoliosis set slfollowdate = "+fdate1+" where ";
                     queryS += "recnum = ?";
                     try
                     {
                       executeScoliosisStatement(queryS, recnumS);
                       if(fdate1 != null)
                       {
                         displayFormattedDate(i, colu2S, tTableS);
                       }
                     }
                     catch(Exception exc){}
                   }
                   else if(colu2S == 7)
                   {
                     String queryS = "UPDATE scoliosis set slcomments = ? where ";
                     queryS += "recnum = ?";
                     try{executeScoliosisStatement(queryS, comments, recnumS);}catch(Exception exc){}
                   }
                   else if(colu2S == 8)
                   {
                     System.out.println("SAVE action here");
                   }
                   else if(colu2S == 9)
                   {
                     System.out.println("Do not update recnum");
                   }
                  }
                  // The same save, health check and delete handling as in the row listener.
                  if(row == 0 && col == 8)
                  {
                    String imsidno = SidnoField.getText().toString();
                    java.util.Date today = new java.util.Date();
                    String healthCheck = "SELECT hesidno from health where hesidno = ?";
                    ResultSet sidRs = null;
                    try
                    {
                      if(mycoconn== null)
                      {
                        getConnection();
                      }
                      PreparedStatement healthPs = mycoconn.prepareStatement(healthCheck);
                      healthPs.setString(1, imsidno);
                      sidRs = healthPs.executeQuery();
                      if(!sidRs.first())
                      {
                        String districtS = stuRs.getString("stdistrict").trim();
                        String schoolS = stuRs.getString("stschool").trim();
                        String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) ";
                        updateHealth += " VALUES(?, ?, ?, ";
                        updateHealth += "?, ?, ?, ?, ?, ?, '"+today+"')";
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
                        System.out.println("insert health record");
                      }
                    }
                    catch(Exception a)
                    {
                      a.printStackTrace();
                      System.out.println("Error in TableListenUpdateScoliosis");
                    }
                    if (date1.equals(""))
                    {
                      date1 = null;
                    }
                    else
                    {
                      date1 = "'"+date1+"'";
                    }
                    if (fdate1.equals(""))
                    {
                      fdate1 = null;
                    }
                    else
                    {
                      fdate1 = "'"+fdate1+"'";
                    }
                    //save screen entry
                    String updateRecord = "INSERT INTO scoliosis (slsidno, sllname, slfname, slmidname, slsuffix, slssn, slschool, slgrade, ";
                    updateRecord += "slscreendate, slpass, slrf, slkm, slfollowdate, slcomments, slchangedate) VALUES(?, ?, ";
                    updateRecord += "?, ?, ?, ?, ?, ?, ";
                    updateRecord += ""+date1+", ?, ?, ?, "+fdate1+", ?, '"+today+"')";
                    try
                    {
                      System.out.println(updateRecord);
                      if(mycoconn== null)
                      {
                        getConnection();
                      }
                      executeScoliosisStatement(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, grade, pass, rf, km, comments);
                      JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Saved."), ("Scoliosis Saved"), JOptionPane.INFORMATION_MESSAGE);
                      Scoliosis2Panel.remove(0);
                      Scoliosis2Panel.repaint();
                      ScoliosisSetup();
                    }
                    catch (SQLException ex)
                    {
                      System.out.println("exception in saving new record");
                      JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not Saved. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                      alterS = 0;
                    }
                  }
                  if(row == 0)
                  {
                    alterS = 0;
                  }
                  else 
                  if(col == 0 && row != 0)
                  {
                    String recnum;
                    int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this scoliosis record?", "Scoliosis Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (response == JOptionPane.YES_OPTION)
                    {
                      col++;
                      recnum = tTableS.getValueAt(row, 9).toString();
                      String deleteQuery = "DELETE FROM scoliosis where recnum = ?";
                      try
                      {
                        if(mycoconn== null)
                        {
                          getConnection();
                        }
                        executeScoliosisStatement(deleteQuery, recnum);
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record Deleted."), ("Scoliosis Delete"), JOptionPane.INFORMATION_MESSAGE);
                        Scoliosis2Panel.remove(0);
                        Scoliosis2Panel.repaint();
                        ScoliosisSetup();
                      }
                      catch (SQLException ex)
                      {
                        System.out.println("exception in saving new record");
                        JOptionPane.showMessageDialog(test.this, ("Scoliosis Record was not found. " + ex), ("Alter"), JOptionPane.INFORMATION_MESSAGE);
                        alterS = 0;
                      }
                    }
                  }
                  else if(row >= 0 && col >= 0)
                  {
                    tTableS.setValueAt(tTableS.getValueAt(row, col), row, col);
                    alterS = row;
                    colu2S = col;
                  }
                }
            }
          }//end of colSM.addListSelectionListener(new ListSelectionListener()
          );
        }
      }//end of try
      catch (Exception allEx)
      {
        // Exceptions thrown later inside the listeners are not caught here; this block only covers
        // installing them.
        System.out.println("in 'TableListenUpdateScoliosis', exception allEx is: " + allEx);
      }
    }//end of TableListenUpdateScoliosis

  /**
   * Runs an INSERT, UPDATE or DELETE, binding each value as a string to placeholders 1 to n in
   * order. The number of values must match the number of placeholders. A connection is opened when
   * none is held. The statement is closed even when execution fails, and the SQLException reaches
   * the caller.
   */
  private void executeScoliosisStatement(String sql, String... values) throws SQLException
    {
      if(mycoconn== null)
      {
        getConnection();
      }
      PreparedStatement ps = mycoconn.prepareStatement(sql);
      try
      {
        for (int v = 0; v < values.length; v++)
        {
          ps.setString(v + 1, values[v]);
        }
        ps.executeUpdate();
      }
      finally
      {
        ps.close();
      }
    }

	private String setupYear = "", setupDistrict = "";

	/**
	 * alterFS is the row index of the pending edit, and colu2FS is its column. colu2FS starts at
	 * 5, so the first column event on a row other than 0 takes the branch that writes nothing.
	 */
	int alterFS = 0;

    int colu2FS = 5;

    private JTable tTableFS = null;

    JLabel Name = new JLabel();

    JTextArea StudentAddText = new JTextArea(8, 1);

	JTextArea PhysicalAddText = new JTextArea(8, 1);

	JTextArea EmergAddText = new JTextArea(8, 1);

	JTextArea MotherAddText = new JTextArea(8, 1);

    JTextArea FatherAddText = new JTextArea(8, 1);

    JTextArea GuardianAddText = new JTextArea(8, 1);

	JTextField SchoolIDField = new JTextField();

    JTextField DistrictIDField = new JTextField();

    JTextField StudentNameField = new JTextField();

    JTextField GradeField = new JTextField();

	/**
	 * Registers two listeners on the sibling table. Row 0 is the entry row for a new sibling, and
	 * column 0 of any other row deletes that row. Selecting any other cell saves the edit of the
	 * previously recorded cell.
	 */
	private void TableListenUpdateFamilySibling(JTable masterTable)
    {
        try
        {
			tTableFS = new JTable();
            // tTableFS becomes the caller's masterTable itself, so the JTable made on the line
            // above is discarded and both listeners are attached to masterTable.
            tTableFS = masterTable;
            tTableFS.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // Mode 0 is SINGLE_SELECTION, and JTable applies it to both the row and the column
            // selection models, replacing the single-interval mode set just above.
            tTableFS.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tTableFS.setCellSelectionEnabled(true);
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                ListSelectionModel rowSM = tTableFS.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
					{
                        //  Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty())
						{
                            System.out.println("No rows are selected");
                        }
						else
						{
                            int selectedRow = lsm.getMinSelectionIndex();
                            System.out.println("Row " + selectedRow + " is now selected");
							tTableFS.setRowSelectionAllowed(true);

							int col = tTableFS.getSelectedColumn();
							int row = tTableFS.getSelectedRow();
							tTableFS.setEditingRow(row);
							int i = alterFS;
							System.out.println("row, col= " + row + "," + col);
	                        // Values come from row alterFS, the row recorded at the previous
	                        // selection, not from the row just clicked. That row holds the edit
	                        // waiting to be saved.
	                        String name = tTableFS.getValueAt(i, 1).toString();
	                        // Quotes in the name are turned into backticks before storage. Health
	                        // text gets the same treatment below.
	                        name =  replaceAll(name, "'", "`");
							String date1 = tTableFS.getValueAt(i, 2).toString();
							if(!date1.equals(""))
				            {
	                            // Date(String) throws IllegalArgumentException on text it cannot
	                            // parse. The outer catch does not cover it, because valueChanged
	                            // runs later on the event thread, after registration has returned.
	                            Date sdate = new Date(date1);
	           					date1 = pgf.format(sdate).toString();
				            }

				            String sex = tTableFS.getValueAt(i, 3).toString();
	                        String health = tTableFS.getValueAt(i, 4).toString();
							health =  replaceAll(health, "'", "`");
							String recnumS = tTableFS.getValueAt(i, 6).toString();
	                        if(row!=0)
	                        {
								// In this listener the column that is updated is the one just
								// clicked (col). The column listener uses colu2FS instead.
								if(col==1) //alter Name
		                        {
									String queryS = "UPDATE healthsibling set hesibname = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, name, recnumS);}catch(Exception exc){}
		                        }
		                        else if(col==2)
		                        {
		                            // An empty date is sent as null rather than as an empty
		                            // string.
		                            if(date1.equals(""))
                      				    date1=null;

									String queryS = "UPDATE healthsibling set hesibdob = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, date1, recnumS);}catch(Exception exc){}
		                        }
								else if(col==3)
		                        {
									String queryS = "UPDATE healthsibling set hesibsex = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, sex, recnumS);}catch(Exception exc){}
		                        }
								else if(col==4)
		                        {
									String queryS = "UPDATE healthsibling set hesibhealth = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, health, recnumS);}catch(Exception exc){}
		                        }
								else if(col==5)
			                        System.out.println("SAVE action here");
								else if(col==6)
			                        System.out.println("Do not update recnum");
	                        }
                            if(row==0)
	                        {
								// In this listener a row-0 save fires on column 12. The column
								// listener saves on column 5.
								if(col==12)
	                            {
					                String fssidno = SidnoField.getText().toString() ;
									Date today = new Date();
					                String healthCheck = "SELECT hesidno from health where hesidno = ?";
					                ResultSet sidRs = null;
					                try
					                {
								      if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement checkPs = mycoconn.prepareStatement(healthCheck);
					                  bindParams(checkPs, fssidno);
					                  sidRs = checkPs.executeQuery() ;
								      // No health row exists for this sidno, so one is inserted
								      // first. It uses the name fields and the school and district
								      // from the current row of stuRs, so stuRs must already be
								      // positioned on the student.
								      if(!sidRs.first())
					                  {
					                    String districtS = stuRs.getString("stdistrict").trim();
					                    String schoolS = stuRs.getString("stschool").trim();
					                    String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
					                          + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									  if (mycoconn==null)
								      		getConnection();
					                  PreparedStatement healthPs = mycoconn.prepareStatement(updateHealth);
					                  // hesidno and heoldsidno both get the same sidno.
					                  // hechangedate gets the text of Date.toString().
					                  bindParams(healthPs, fssidno, fssidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN, today.toString());
					                  healthPs.executeUpdate() ;
					                  System.out.println("insert health record");
					                }
									}
									catch(Exception a)
					                {
					      				// A failure to check or insert the health row is only
					      				// logged, and the sibling insert below still runs.
					      				a.printStackTrace();
					      				System.out.println("Error in TableListenUpdateFamilySibling");
					                }
					                if(date1.equals(""))
	                      				date1=null;
		                    		String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibname, hesibdob, hesibsex, hesibhealth) "
		                          		+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		                    		try
				                    {
						               	if (mycoconn==null)
						       				getConnection();
					                  	PreparedStatement recordPs = mycoconn.prepareStatement(updateRecord);
					                  	bindParams(recordPs, fssidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, name, date1, sex, health);
					                  	recordPs.executeUpdate() ;
										JOptionPane.showMessageDialog(
																      test.this, "Family Sibling Record Saved.",
																      "Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
						               	// The panel's first component is removed before
						               	// FamilySiblingSetup runs, so the table is rebuilt with
						               	// the new row.
						               	FamilyPanel3Left.remove(0);
					                    FamilyPanel3Left.repaint();
					                    FamilySiblingSetup();
									}
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
					                    JOptionPane.showMessageDialog(
					                                                  test.this, "Family Sibling Record was not Saved. " + ex,
					                                                  "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	// After a failed save the pending row is reset, so the
						               	// next save reads row 0.
						               	alterFS=0;
					                }
		                    	}


	                        }
						    // Leaving row 0 always resets alterFS, so a later save from the entry
						    // row reads its own values.
						    if(row==0)
							    alterFS=0;
						    else if(col==0 && row!=0)
	                        {
		                        int response = JOptionPane.showConfirmDialog(
		                            null,
		                            "Do you really want to delete this family sibling record?",
		                            "Family Sibling Information",
		                            JOptionPane.YES_NO_OPTION,
		                            JOptionPane.QUESTION_MESSAGE);
				               	if (response == JOptionPane.YES_OPTION)
						       	{
						            col++;
									// The delete uses recnum from the selected row, not from
									// alterFS, so the row removed is the one the user clicked.
									String recnum = tTableFS.getValueAt(row, 6).toString();
				                    String deleteQuery = "DELETE FROM healthsibling where recnum = ?";
								 	try
						            {
									  if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement deletePs = mycoconn.prepareStatement(deleteQuery);
					                  bindParams(deletePs, recnum);
					                  deletePs.executeUpdate() ;
									  JOptionPane.showMessageDialog(
			                                                  test.this, "Family Sibling Record Deleted.",
			                                                  "Family Siblling Deleted",JOptionPane.INFORMATION_MESSAGE);
					                  FamilyPanel3Left.remove(0);
					                  FamilyPanel3Left.repaint();
									  FamilySiblingSetup();
					                }
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
									  	JOptionPane.showMessageDialog(
							                                      test.this, "Family Sibling Record was not found. " + ex,
							                                      "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
				               	}
	                        }
		                    else if(row>=0 && col>=0)
		                    {
		                        // This writes the cell's own value back into it. The position is
		                        // then recorded as the pending edit for the next selection event.
		                        tTableFS.setValueAt(tTableFS.getValueAt(row, col),row,col);

		                        alterFS=row;
								colu2FS=col;
		                    }
		                }
	    			}
                });
            }

            if (ALLOW_COLUMN_SELECTION)
            {
                // We allow column selection
                if (ALLOW_ROW_SELECTION)
                {

                }
                ListSelectionModel colSM = tTableFS.getColumnModel().getSelectionModel();
                // Clicking another cell in the same row changes only the column selection, and the
                // row listener does not fire. This listener catches that case and repeats the same
                // save, insert and delete steps.
                colSM.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
					{
                        //  Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty())
						{
                            System.out.println("No columns are selected.");
                        }
						else
						{
                            lsm.getMinSelectionIndex();

							int col = tTableFS.getSelectedColumn();
							int row = tTableFS.getSelectedRow();
							int i = alterFS;
							System.out.println("row, col= " + row + "," + col);
	                        String name = tTableFS.getValueAt(i, 1).toString();
	                        name =  replaceAll(name, "'", "`");
							String date1 = tTableFS.getValueAt(i, 2).toString();
							if(!date1.equals(""))
				            {
	                            Date sdate = new Date(date1);
	           					date1 = pgf.format(sdate).toString();
				            }

				            String sex = tTableFS.getValueAt(i, 3).toString();
	                        String health = tTableFS.getValueAt(i, 4).toString();
							health =  replaceAll(health, "'", "`");
							String recnumS = tTableFS.getValueAt(i, 6).toString();
	                        if(row!=0)
	                        {

								// colu2FS is the column recorded at the previous selection, that
								// is, the column that was edited, not the one just clicked.
								if(colu2FS==1)
		                        {
									String queryS = "UPDATE healthsibling set hesibname = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, name, recnumS);}catch(Exception exc){}
		                        }
		                        else if(colu2FS==2)
		                        {
		                            if(date1.equals(""))
                      				    date1=null;

									String queryS = "UPDATE healthsibling set hesibdob = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, date1, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==3)
		                        {
									String queryS = "UPDATE healthsibling set hesibsex = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, sex, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==4)
		                        {
									String queryS = "UPDATE healthsibling set hesibhealth = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, health, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==5)
			                        System.out.println("SAVE action here");
								else if(colu2FS==6)
			                        System.out.println("Do not update recnum");
	                        }
                            if(row==0)
	                        {
								if(col==5)
	                            {
					                String fssidno = SidnoField.getText().toString() ;
									Date today = new Date();
					                String healthCheck = "SELECT hesidno from health where hesidno = ?";
					                ResultSet sidRs = null;
					                try
					                {
								      if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement checkPs = mycoconn.prepareStatement(healthCheck);
					                  bindParams(checkPs, fssidno);
					                  sidRs = checkPs.executeQuery() ;
								      if(!sidRs.first())
					                  {
					                    String schoolS = stuRs.getString("stschool").trim();
					                    String districtS = stuRs.getString("stdistrict").trim();
					                    String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
					                          + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									  if (mycoconn==null)
								      		getConnection();
					                  PreparedStatement healthPs = mycoconn.prepareStatement(updateHealth);
					                  bindParams(healthPs, fssidno, fssidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN, today.toString());
					                  healthPs.executeUpdate() ;
					                  System.out.println("insert health record");
					                }
									}
									catch(Exception a)
					                {
					      				a.printStackTrace();
					      				System.out.println("Error in TableListenUpdateFamilySibling");
					                }
					                if(date1.equals(""))
	                      				date1=null;
		                    		String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibname, hesibdob, hesibsex, hesibhealth) "
		                          		+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		                    		try
				                    {
						               	if (mycoconn==null)
						       				getConnection();
					                  	PreparedStatement recordPs = mycoconn.prepareStatement(updateRecord);
					                  	bindParams(recordPs, fssidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, name, date1, sex, health);
					                  	recordPs.executeUpdate() ;
										JOptionPane.showMessageDialog(
																      test.this, "Family Sibling Record Saved.",
																      "Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
						               	FamilyPanel3Left.remove(0);
					                    FamilyPanel3Left.repaint();
					                    FamilySiblingSetup();
									}
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
					                    JOptionPane.showMessageDialog(
					                                                  test.this, "Family Sibling Record was not Saved. " + ex,
					                                                  "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
		                    	}


	                        }
						    if(row==0)
							    alterFS=0;
						    else if(col==0 && row!=0)
	                        {
		                        int response = JOptionPane.showConfirmDialog(
		                            null,
		                            "Do you really want to delete this family sibling record?",
		                            "Family Sibling Information",
		                            JOptionPane.YES_NO_OPTION,
		                            JOptionPane.QUESTION_MESSAGE);
				               	if (response == JOptionPane.YES_OPTION)
						       	{
						            col++;
									String recnum = tTableFS.getValueAt(row, 6).toString();
				                    String deleteQuery = "DELETE FROM healthsibling where recnum = ?";
								 	try
						            {
									  if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement deletePs = mycoconn.prepareStatement(deleteQuery);
					                  bindParams(deletePs, recnum);
					                  deletePs.executeUpdate() ;
									  JOptionPane.showMessageDialog(
			                                                  test.this, "Family Sibling Record Deleted.",
			                                                  "Family Sibling Deleted",JOptionPane.INFORMATION_MESSAGE);
					                  FamilyPanel3Left.remove(0);
					                  FamilyPanel3Left.repaint();
									  FamilySiblingSetup();
					                }
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
									  	JOptionPane.showMessageDialog(
							                                      test.this, "Family Sibling Record was not found. " + ex,
							                                      "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
				               	}
	                        }
		                    else if(row>=0 && col>=0)
		                    {
		                        tTableFS.setValueAt(tTableFS.getValueAt(row, col),row,col);

		                        alterFS=row;
								colu2FS=col;
		                    }
		                }
	    			}
                });
            }
        }
        catch (Exception allEx)
        {
        	System.out.println("in 'TableListenFamilySibling', exception allEx is: " + allEx);
        }
	}

	/**
	 * Runs finished SQL text as-is. SQLExceptions are caught here and not rethrown, so callers
	 * never see a failure.
	 */
	private void Update(String UpdateS)
    {
        try
        {
            System.out.println("UpdateS= "+UpdateS);

            if (mycoconn==null)
               getConnection();
            mycoconn.createStatement().executeUpdate(UpdateS);
			System.out.println("executed");
        }
        catch (SQLException e)
        {
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = "SQL Exception: Update " + ex.getMessage();
            }
        }
	}

	/**
	 * Binds params to the statement's ? markers in order, then executes. Like the overload above,
	 * it catches SQLExceptions and does not rethrow them.
	 */
	private void Update(String UpdateS, String... params)
    {
        try
        {
            System.out.println("UpdateS= "+UpdateS);

            if (mycoconn==null)
               getConnection();
            PreparedStatement ps = mycoconn.prepareStatement(UpdateS);
            bindParams(ps, params);
            ps.executeUpdate();
			System.out.println("executed");
        }
        catch (SQLException e)
        {
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = "SQL Exception: Update " + ex.getMessage();
            }
        }
	}

	/**
	 * JDBC parameter indexes start at 1. For example, bindParams(ps, "a", "b") sets marker 1 to
	 * "a" and marker 2 to "b". With no params, nothing is bound.
	 */
	private void bindParams(PreparedStatement ps, String... params) throws SQLException
    {
        for (int p = 0; p < params.length; p++)
            ps.setString(p + 1, params[p]);
	}

	/**
	 * Replaces the cell text with the result of checkDateStr2 on the same cell.
	 */
	private void displayFormattedDate(int row, int col, JTable table)
    {
        String datetoreformat = table.getValueAt(row, col).toString();

        datetoreformat = checkDateStr2(datetoreformat);
        table.setValueAt(datetoreformat, row, col);
	}

    /**
     * Opens AtPopupGrayBox for the student in SidnoField, with the setup year and district. With
     * an empty sidno it only asks the user to select a student.
     */
    private void greyPopup()
    {
        String greySidno = SidnoField.getText();

		if(!greySidno.equals(""))
        {
            String greyName = StudentNameField.getText();
            String greyGrade = GradeField.getText();
            String greySchool = SchoolIDField.getText();
            String greyYear = setupYear;
            String greyDistrict = setupDistrict;

			new AtPopupGrayBox(
		                                                     greyName, greySidno, greyGrade,
		                                                     greyYear, false, false, master, greyDistrict, greySchool);
		}
        else
        {
            String message = "Please select a student.";
            JOptionPane.showMessageDialog(null, message);
		}
	}

	/**
	 * Builds the address printout header from district, school and grade, then passes the six
	 * address blocks to hePrintAddresses.
	 */
	private void AddressPrint_actionPerformed(ActionEvent e)
    {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        String stname = Name.getText();
		if (stname == null) stname  = "";

		String district = DistrictIDField.getText().toString();
        if (district == null) district  = "";
        else
        {
			district = district.trim();
            try
            {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn==null)
                	getConnection();
				PreparedStatement disPs = mycoconn.prepareStatement(disQuery);
				bindParams(disPs, district);
				ResultSet disRs = disPs.executeQuery() ;
				System.out.println(disQuery);
				if (disRs==null) System.out.println("Sysfile Error while trying to get district name- disQuery");
                // If sysfile has no row for the district, getString throws SQLException. The
                // dialog below is shown and district stays the trimmed code alone.
                disRs.first();
                // For example, code "12" with name "North" gives "12 North". With an empty name,
                // the trim below turns "12 " back into "12".
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
			}
            catch (SQLException se)
            {
                se.printStackTrace();
				String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}
        String school = SchoolIDField.getText().toString();

		if (school == null) school  = "";
        else
        {
			school = school.trim();
            try
            {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn==null)
                	getConnection();
				PreparedStatement schPs = mycoconn.prepareStatement(schQuery);
				bindParams(schPs, school);
				ResultSet schRs = schPs.executeQuery() ;
				System.out.println(schQuery);
				if (schRs==null) System.out.println("Sponsor Error while trying to get school name- schQuery");
                // The same rule applies to the school: with no sponsor row, school stays the
                // trimmed code and an error dialog is shown.
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
			}
            catch (SQLException se)
            {
                se.printStackTrace();
				String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}

		String grade = GradeField.getText().toString();
        if (grade == null) grade  = "";
        else grade = grade.trim();

		// hePrintAddresses receives the blocks by position: student, physical, emergency, mother,
		// father, guardian. Keep this order.
		Vector addressV = new Vector(1,1);

		String student = StudentAddText.getText().toString().trim();
		String physical = PhysicalAddText.getText().toString().trim();
        String emergency = EmergAddText.getText().toString().trim();
        String mother = MotherAddText.getText().toString().trim();
        String father = FatherAddText.getText().toString().trim();
        String guardian = GuardianAddText.getText().toString().trim();

		addressV.add(student);
        addressV.add(physical);
        addressV.add(emergency);
		addressV.add(mother);
        addressV.add(father);
        addressV.add(guardian);

		// For example, school "5 Central" and grade "03" give "School: 5 Central     Grade: 03".
		school = "School: " + school + "     " + "Grade: " + grade ;
		district = "District: " + district;
        new hePrintAddresses(stname, addressV, district, school);

		// Reached only when no unchecked exception occurs above. The SQL lookups catch their own
		// errors.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

    JTextArea ImmuneCommentsField = new JTextArea();

    JTextArea VisionCommentsField = new JTextArea();

    JTextArea HearingCommentsField = new JTextArea();

    JTextArea ScoliosisCommentsField = new JTextArea();

    JTextArea WeightCommentsField = new JTextArea();

    /**
     * immunization print button processing
     */
    private void ImmunizationPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // The wait cursor covers both database lookups and the building of the print screen. It is
        // put back only at the end of the handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        // The district code is trimmed before it is bound, so a value with stray spaces still
        // matches the stored key.
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                // The code is bound as a parameter, not pasted into the SQL text. With LIMIT 1,
                // only the first matching row's name is used.
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                // Opens the shared connection only if no handler has opened it yet.
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                // Example: code "12" and name "North" give "12 North". The trim below strips the
                // joining space when the code is empty.
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                // On a database error the user sees this dialog and the print still goes ahead.
                // The heading then shows only the trimmed code, because the assignment above is
                // never reached.
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        // School lookup, done the same way as the district lookup above but against the sponsor
        // table.
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                // Example: code "5" and name "Central" give "5 Central".
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        // Final heading lines. Example: "School: 5 Central     Grade: 3" (five spaces before
        // "Grade") and "District: 12 North".
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // The selected rows are the ones printed. row tells the print screen whether the list came
        // from a user selection (true) or from the no-selection case (false).
        int [] rowPrint = tTableI.getSelectedRows();
        boolean row = true;
        int lastCount = tTableI.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // The free-text comments for this section are passed along and printed with the table.
        String imComments = ImmuneCommentsField.getText();
        // The print screen is built from the table, the chosen rows, the section title and the
        // three heading lines. Nothing more is done with it here.
        hePrintTableScreen table = new hePrintTableScreen(tTableI, rowPrint,
                row, imComments,
                "HEALTH IMMUNIZATIONS", stname, district, school, "hePrintTableScreen");

        // Restores the normal cursor once the print screen has been built.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end immunization print

    /**
     * Vision print button processing
     */
    private void VisionPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Vision print. Heading, lookups and error handling follow the immunization handler
        // exactly; only the table, comments and title differ.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the vision table.
        int [] rowPrint = tTableV.getSelectedRows();
        boolean row = true;
        int lastCount = tTableV.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Vision comments are printed with the vision rows.
        String viComments = VisionCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableV, rowPrint,
                row, viComments,
                "HEALTH VISION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Vision print

    /**
     * Consultation print button processing
     */
    private void ConsultationPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Consultation print. Heading and lookups are the same as in the other handlers.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the multi-line consultation table.
        int [] rowPrint = tTableC.getSelectedRows();
        boolean row = true;
        int lastCount = tTableC.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // No comment field exists for consultations, so an empty string is passed. The multi-line
        // print screen is used so wrapped cells print in full.
        hePrintMultiLineScreen table = new hePrintMultiLineScreen(tTableC, rowPrint,
                row, "",
                "HEALTH CONSULTATION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Consultation print

    /**
     * Hearing print button processing
     */
    private void HearingPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Hearing print. Heading and lookups are the same as in the immunization handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the hearing table.
        int [] rowPrint = tTableH.getSelectedRows();
        boolean row = true;
        int lastCount = tTableH.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Hearing comments are printed with the hearing rows.
        String hrComments = HearingCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableH, rowPrint,
                row, hrComments,
                "HEALTH HEARING", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end hearing print

    /**
     * Scoliosis print button processing
     */
    private void ScoliosisPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Scoliosis print. Heading and lookups are the same as in the immunization handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the scoliosis table.
        int [] rowPrint = tTableS.getSelectedRows();
        boolean row = true;
        int lastCount = tTableS.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Scoliosis comments are printed with the scoliosis rows.
        String scComments = ScoliosisCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableS, rowPrint,
                row, scComments,
                "HEALTH SCOLIOSIS", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Scoliosis print

    /**
     * Weight print button processing
     */
    private void WeightPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Height and weight print. Heading and lookups are the same as in the immunization
        // handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the height/weight table.
        int [] rowPrint = tTableW.getSelectedRows();
        boolean row = true;
        int lastCount = tTableW.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Weight comments are printed with the height/weight rows.
        String wtComments = WeightCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableW, rowPrint,
                row, wtComments,
                "HEALTH HEIGHT / WEIGHT",
                stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Weight print

    /**
     * History2 print button processing; prints the vision table
     */
    private void History2Print_actionPerformed(ActionEvent e) {        // Print button pushed
        // Produces the same output as the vision handler: same table, same comments and the
        // "HEALTH VISION" title.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Uses the vision table's selection, so this button and the vision button print the same
        // rows.
        int [] rowPrint = tTableV.getSelectedRows();
        boolean row = true;
        int lastCount = tTableV.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        String viComments = VisionCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableV, rowPrint,
                row, viComments,
                "HEALTH VISION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end History2 print

  private JComboBox jcmbbxEmergencyPlan = new JComboBox();

  JLabel ChangeDateLabel = new JLabel();

  JTextArea CommentsField = new JTextArea();

  JTextArea OtherHealthComments = new JTextArea();

  JTextArea AsthmaField = new JTextArea();

  JTextArea EmergencyPlanField = new JTextArea();

  JTextField EntryDateField = new JTextField();

  JTextField LeaveDateField = new JTextField();

  JTextField SBLCField = new JTextField();

  JTextField USEntryField = new JTextField();

  JTextField YearField = new JTextField();

  JTextField EmergencyField = new JTextField();

  JTextField ClubsField = new JTextField();

  JTextField SpecCodesField = new JTextField();

  JTextField MotherField = new JTextField();

  JTextField FatherField = new JTextField();

  JTextField ResidesField = new JTextField();

  JTextField CounselorField = new JTextField();

  JTextField HomeroomField = new JTextField();

  JTextField GuardianField = new JTextField();

  JTextField AlarmField = new JTextField();

  JTextField MedicalCardField = new JTextField();

  JTextField RaceField = new JTextField();

  JTextField SSNField = new JTextField();

  JTextField PhysicianPhoneField = new JTextField();

  JTextField PhysicianField = new JTextField();

  JTextField TransportationField = new JTextField();

  JTextField BirthDateField = new JTextField();

  JTextField GenderField = new JTextField();

    private void DemoPrint_actionPerformed(ActionEvent e) {
    // Wait cursor while the lookups and print run. It is reset at the end of the method only when
    // no unchecked exception escapes.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    String stname= "";
    stname = Name.getText();
	if (stname == null) {stname = "";}
	String district = DistrictIDField.getText().toString();
	if (district == null) {
		district = "";
	}
	else {
		district = district.trim();
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			// Opens the shared connection on first use. Every later lookup in every print action
			// reuses mycoconn.
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			// If no row matches, getString throws SQLException and the dialog is shown. district
			// then keeps just the trimmed ID, with no name added.
			disRs.first();
			// Prefixes the name with the ID. For example, ID "12" and name "North" give "12
			// North", which becomes "District: 12 North".
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}
	String school = SchoolIDField.getText().toString();
	if (school == null) {
		school = "";
	}
	else {
		school = school.trim();
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			// For example, ID "101" and name "Central" give "101 Central". The label then reads
			// "School: 101 Central     Grade: 05".
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	String grade = fieldString(GradeField);
	String guardian = fieldString(GuardianField);
    String father = fieldString(FatherField);
    String mother = fieldString(MotherField);
    String emergency = fieldString(EmergencyField);
    String resideswith = fieldString(ResidesField);
	String homeroom = fieldString(HomeroomField);
	String counselor = fieldString(CounselorField);
	String specialcodes = fieldString(SpecCodesField);
	String schoolclubs = fieldString(ClubsField);
	String alarmcodes = fieldString(AlarmField);
	String changedon = ChangeDateLabel.getText().toString();
	if (changedon == null) {changedon = "";}
	else {changedon = changedon.trim();}
    
	String sidno = fieldString(SidnoField);
	String ssn = fieldString(SSNField);
	String gender = fieldString(GenderField);
	String race = fieldString(RaceField);
	String bdate = fieldString(BirthDateField);
	String transportation = fieldString(TransportationField);
	String pname = fieldString(PhysicianField);
	String pnumber = fieldString(PhysicianPhoneField);
	String ihpdate = fieldString(IHPDateField);
	String bsetse = fieldString(BseTseField);
    
    String mcard = fieldString(MedicalCardField);
    String entry = fieldString(EntryDateField);
    String leave = fieldString(LeaveDateField);
    String usentry = fieldString(USEntryField);
    String sblc = fieldString(SBLCField);
    String sch = fieldString(SchoolIDField);
    String dist = fieldString(DistrictIDField);
    String year = fieldString(YearField);
    // Left untrimmed, unlike the other fields, so leading and trailing line breaks in the comments
    // reach the print.
    String comments = CommentsField.getText();
    
    
    // Holds 31 values by position, with no labels, so moving or removing an add shifts every later
    // entry. sch and dist are the raw trimmed IDs. The school and district labels built below also
    // carry the looked-up names.
    Vector dataV = new Vector(1,1);
    dataV.addElement(stname);
    dataV.addElement(guardian);
    dataV.addElement(father);
    dataV.addElement(mother);
    dataV.addElement(emergency);
    dataV.addElement(resideswith);
    dataV.addElement(homeroom);
    dataV.addElement(counselor);
    dataV.addElement(specialcodes);
    dataV.addElement(schoolclubs);
    dataV.addElement(alarmcodes);
    dataV.addElement(changedon);
    dataV.addElement(sidno);
    dataV.addElement(ssn);
    dataV.addElement(gender);
    dataV.addElement(grade);
    dataV.addElement(race);
    dataV.addElement(bdate);
    dataV.addElement(transportation);
    dataV.addElement(pname);
    dataV.addElement(pnumber);
    dataV.addElement(ihpdate);
    dataV.addElement(bsetse);
    dataV.addElement(mcard);
    dataV.addElement(entry);
    dataV.addElement(leave);
    dataV.addElement(usentry);
    dataV.addElement(sblc);
    dataV.addElement(sch);
    dataV.addElement(dist);
    dataV.addElement(year);

	        //School label and district label
    school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;
	new hePrintDemo(stname, comments, district,school, dataV,picture);
  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  /**
   * Returns the field's text trimmed, or "" for null, so callers never get null.
   */
  public String fieldString(JTextField fld) {
 	String info = "";
	info = fld.getText().toString();
	if (info == null) {info = "";}
	else {info = info.trim();}
    return info;
 }

   private void LogPrint_actionPerformed(ActionEvent e) {
  setCursor(new Cursor(Cursor.WAIT_CURSOR));
	String stname= "";
    stname = Name.getText();
	if (stname == null) {stname = "";}
	String district = DistrictIDField.getText().toString();
	if (district == null) {
		district = "";
	}
	else {
		district = district.trim();
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			disRs.first();
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}
	String school = SchoolIDField.getText().toString();
	if (school == null) {
		school = "";
	}
	else {
		school = school.trim();
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	
	String grade = GradeField.getText().toString();
	if (grade == null) {
		grade = "";
	}
	else {
		grade = grade.trim();
	}
	// Trimmed, so leading and trailing blank lines are not printed.
	String log = LogField.getText().toString().trim();

	school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;
	new hePrintLog(stname,log,district,school);
  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  private void History1Print_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    String stname = makeString(Name.getText());
    
    
    String asthma = "";
    if (AsthmaMild3.isSelected()) { 
        		asthma = " (MILD)";
    }
    if (AsthmaModerate3.isSelected()) { 
        		asthma = " (MODERATE)";
    }
    // Checked after mild and moderate, so when several boxes are ticked the most severe one wins.
    // If none is ticked, asthma stays "".
    if (AsthmaSevere3.isSelected()) { 
        		asthma = " (SEVERE)";
    }
    
    
            
    // Flags are added by position only, with no labels. The order of the adds below is the only
    // thing tying each Y/N to a condition. The vector always ends with 33 entries: 32 conditions,
    // Other last among them, then the asthma medication flag.
    Vector historyV = new Vector(1,1);
    if (Asthma.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (BoneDisease.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Breathing.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Clumsiness.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (ColorBlind.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Convulsions.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Dental.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Diabetes.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Eczema.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Fainting.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqColds.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqEar.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqHead.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqNose.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqThroat.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (FreqUrination.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HayFever.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HearingProb.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (HeartDisease.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Hemophilia.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (MouthBreather.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Pneumonia.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (PoorAppetite.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (RheumaticFever.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Seizures.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Skin.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (TiresEasily.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Tonsillitis.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Tuberculosis.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (TubesInEars.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (VisionProb.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (Other.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	if (AsthmaMed3.isSelected()) {
    		historyV.add("Y");
    	}
    	else {
    		historyV.add("N");
    	}
    	// The asthma medication text goes to the print separately from the Y/N flags.
    	String med = makeString(AsthmaField.getText().toString());
    	String other = makeString(OtherHealthComments.getText().toString());
	
	//get district name
	String district = makeString(DistrictIDField.getText().toString());
	// Skips the lookup for a blank ID, so no query runs and no dialog appears for a student with
	// no district.
	if (!district.equals("")) {
		try {
			String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
			disStmt.setString(1, district);
			ResultSet disRs = disStmt.executeQuery();
			System.out.println(disQuery);
			if ( disRs == null ) {
				System.out.println("Sysfile Error while trying to get district name- disQuery");
			}
			disRs.first();
			district = district + " " + disRs.getString("sydistrictname");
			district = district.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get district name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}	
		
	String school = makeString(SchoolIDField.getText().toString());
	// A blank school ID skips the query, and the label shows only "School: " followed by the
	// grade.
	if (!school.equals("")) {
		try {
			String schQuery = "SELECT spname from sponsor "
				+ "where spschool = ? "
				+ "limit 1";
			if (mycoconn == null) {
				getConnection();
			}
			PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
			schStmt.setString(1, school);
			ResultSet schRs = schStmt.executeQuery();
			System.out.println(schQuery);
			if ( schRs == null ) {
				System.out.println("Sponsor Error while trying to get school name- schQuery");
			}
			schRs.first();
			school = school + " " + schRs.getString("spname");
			school = school.trim();
		}
		catch(SQLException se) {
				se.printStackTrace();
				String message    = "SQL Error: " + se + "while trying to get school name";
				JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
			}	
	}
	
	String grade = makeString(GradeField.getText().toString());

	//School label and district label
    school = "School: "+school+"     "+"Grade: " +grade;
    district = "District: " + district;

	new hePrintHistory1(stname, asthma, historyV, other, med, district, school);

  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  private void EmergencyPrint_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
		// Holds 15 values by position: name, guardian, address, two phone slots, emergency contact
		// name, home and work phones, physician, physician phone, plan choice, plan text, school,
		// grade and effective date.
		Vector historyV = new Vector(1,1);
			//add all lines to print
		String field = Name.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = GuardianField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
				String add2 = "";
				String city = "";
				// Reads stuRs at its current row, so a student row must already be selected. If
				// stuRs is null, the NullPointerException is caught at the end of this method and
				// nothing is printed.
				String add11 = stuRs.getString("staddress1911");
				if (add11 == null) {
					add11 = "";
				}
				else {
					// Each address line present gets a trailing newline, so the city line always
					// starts on its own line. For example "line1\n" + "line2\n" + city.
					add11 = add11.trim() + "\n";
				}
				add2 = stuRs.getString("staddress2911");
				if (add2 == null) {
					add2 = "";
				}
				else {
					add2 = add2.trim() + "\n";
				}
				city = formatCityStateZip(stuRs.getString("stcity911"),stuRs.getString("ststate911"),stuRs.getString("stzip911"),stuRs.getString("stzip4911"));
				field = add11 + add2 + city;
			if (field == null) {
				field = "";
			}
		historyV.add(field);
			
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"),stuRs.getString("sthphone1"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"),stuRs.getString("sthphone1"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);
	
			field = MiscFunctions.getFormattedName(stuRs.getString("stefname"),stuRs.getString("stelname"),stuRs.getString("stemidname"),stuRs.getString("stesuffix"));
	
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stehomeph"),stuRs.getString("stehomeph1"),stuRs.getString("stehomephext"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);

			field = MiscFunctions.getFormattedPhoneNumber(stuRs.getString("steworkph"),stuRs.getString("steworkph1"),stuRs.getString("steworkphext"));
		
			if (field == null) {
				field = "";
			}
		historyV.add(field);

		field = PhysicianField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = PhysicianPhoneField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		// Records the selected plan choice as text. If nothing is selected, the exception is
		// caught below and nothing prints.
		field = jcmbbxEmergencyPlan.getSelectedItem().toString(); 
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = EmergencyPlanField.getText();
			if (field == null) {
				field = "";
			}
			else {
				field = field.trim();
			}
			
		// The full plan text is kept as one entry here and also passed split into lines as lineV.
		historyV.add(field);
			//parse textField to vector lines
		int textSizeI = field.length();
		String lineInfo = "";
		System.out.println("textSizeI = " + textSizeI);
		Vector lineV = new Vector(1,1);
		// Splits the trimmed plan text into lines, treating CR and LF each as a break. For
		// "a\r\nb" the CR adds "a", the LF adds an empty line, and the final "b" is added at the
		// last index, giving ["a", "", "b"]. Empty text adds nothing, so lineV stays empty.
		for (int i =0; i < textSizeI; i++) {
			char testChar = field.charAt(i);
			if (testChar != '\n' & testChar != '\r') {
				lineInfo = lineInfo + field.charAt(i);
			}
			else {
				lineV.addElement(lineInfo);
				lineInfo = "";
			}
			// Flushes the last line, which has no break after it. Trimming means the text never
			// ends in a break, so the final line is never dropped.
			if (i == (textSizeI - 1)) {
				if (testChar != '\n' & testChar != '\r') {
					lineV.addElement(lineInfo);
					lineInfo = "";
				}
			}
		}
		field = SchoolIDField.getText();
			if (field == null) {
				field = "";
			}
			else {
				field = field.trim();
				// Replaces the school ID with "ID name" when a sponsor row exists. On SQLException
				// the trimmed ID alone goes into the vector.
				try {
					String schQuery = "SELECT spname from sponsor "
						+ "where spschool = ? "
						+ "limit 1";
					if (mycoconn == null) {
						getConnection();
					}
					PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
					schStmt.setString(1, field);
					ResultSet schRs = schStmt.executeQuery();
					System.out.println(schQuery);
					if ( schRs == null ) {
						System.out.println("Sponsor Error while trying to get school name- schQuery");
					}
					schRs.first();
					field = field + " " + schRs.getString("spname");
					field = field.trim();
				}
				catch(SQLException se) {
						se.printStackTrace();
						String message    = "SQL Error: " + se + "while trying to get school name";
						JOptionPane.showMessageDialog(this, message,"Error",JOptionPane.ERROR_MESSAGE);
					}	
			}
		historyV.add(field);
	
		field = GradeField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
		
		field = effectiveDateField.getText();
			if (field == null) {
				field = "";
			}
		historyV.add(field);
				
		// Passes both the positional field vector and the split plan lines, together with the
		// picture.
		new hePrintEmergencyPlan(historyV,lineV, picture);
		
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

	private String setupSchoolNum = "";

	private String setupGradeF = "";

	private String setupGradeT = "";

	private boolean alphaFind = false;

	private boolean normalFind = true;

	private int currec = 0;

	private Statement stustmt = null;

	/**
	 * True means recnumRs must be rebuilt before navigating.
	 */
	private boolean change = true;

	private JOptionPane opt = null;

	private JDialog msg = null;

	private void EmergencyPlan_itemStateChanged(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();

		StringBuffer info = new StringBuffer("");

		manualReader mReader = new manualReader();
		// A choice matching none of these leaves info empty, so the plan field is cleared.
		if (emergencyChoice.equals("ASTHMA")) {
			Vector vec = mReader.getVector("health_asthma", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("DIABETES")) {
			Vector vec = mReader.getVector("health_diabetes", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("SEIZURES")) {
			Vector vec = mReader.getVector("health_seizures", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("TRACHS")) {
			Vector vec = mReader.getVector("health_trachs", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("V-P SHUNT")) {
			Vector vec = mReader.getVector("health_vpshunt", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("OTHER")) {
			Vector vec = mReader.getVector("health_other", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		}

		EmergencyPlanField.setText(info.toString());
		// Scrolls the text back to the top.
		EmergencyPlanField.setCaretPosition(0);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	private void HelpButton_actionPerformed(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new miscHelpBox(this, "Health", "[helpHealth]","healthHelperr.txt", true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	private void ClearButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		clearFields();
		beforeRec = "";
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	private void addLog_actionPerformed(ActionEvent e) {
		try {
			final JDialog addDialog = new JDialog(this, "Add New Record", true);
			int w = getWidth();
			int h = getHeight();
			// Dialog spans the frame width less 50 and half its height; for an 800x600 frame that
			// is 750x300 at (25,150).
			addDialog.setSize(new Dimension(w - 50, h / 2));
			addDialog.setLocation(25, h / 4);
			final JTextArea addLogField = new JTextArea();
			addLogField.setRows(10);
			addLogField.setLineWrap(true);
			addLogField.setToolTipText("Add Log Entry");
			JScrollPane addLogScroll = new JScrollPane(addLogField,	ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,	ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			addDialog.getContentPane().setLayout(new BorderLayout());
			addDialog.getContentPane().add(addLogScroll, BorderLayout.CENTER);
			// The log entry is saved when the dialog is closed
			addDialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent evt) {
					try {
						String logtext = addLogField.getText().toString();
						if (logtext == null)
							logtext = "";
						else
							logtext = logtext.trim();
						// Single quotes in the entry are stored as backticks.
						logtext = replaceAll(logtext, "'", "`");
						String logsidno = SidnoField.getText().toString().trim();
						Date today = new Date();
						String update1 = "";
						String lnameS = "";
						String fnameS = "";
						String midnameS = "";
						String suffixS = "";
						String schoolS = "";
						String districtS = "";
						// currec is an int, so only a number is concatenated into this query; it
						// stays 0 until a record has been loaded.
						String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec;

						if (mycoconn == null)
							getConnection();
						stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
						System.out.println(stumasterQuery);
						if (stuRs == null)
							System.out.println("Stumaster info Error- stumasterQuery");

						// If no stu0001 row matches currec, the reads below throw SQLException,
						// which shows an error and writes nothing.
						stuRs.first();
						// The student id comes from the stu0001 row and overrides the SidnoField
						// text read above.
						logsidno = stuRs.getString("stsidno");
						if (logsidno != null)
							logsidno = logsidno.trim();
						lnameS = stuRs.getString("stlname");
						fnameS = stuRs.getString("stfname");
						midnameS = stuRs.getString("stmidname");
						suffixS = stuRs.getString("stsuffix");
						schoolS = stuRs.getString("stschool");
						districtS = stuRs.getString("stdistrict");

						String healthCheck = "SELECT hesidno from health where hesidno = ?";
						ResultSet sidRs = null;
						if (mycoconn == null)
							getConnection();
						PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
						checkStmt.setString(1, logsidno);
						sidRs = checkStmt.executeQuery();
						// A health row is created only when none exists for this student, so each
						// log entry has a matching health record; heoldsidno starts equal to
						// hesidno.
						if (!sidRs.first()) {
							String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate)  " + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
							if (mycoconn == null)
								getConnection();
							PreparedStatement makeStmt = mycoconn.prepareStatement(makeStu);
							makeStmt.setString(1, logsidno);
							makeStmt.setString(2, logsidno);
							makeStmt.setString(3, lnameS);
							makeStmt.setString(4, fnameS);
							makeStmt.setString(5, midnameS);
							makeStmt.setString(6, suffixS);
							makeStmt.setString(7, schoolS);
							makeStmt.setString(8, districtS);
							makeStmt.setString(9, SSN);
							// Dates are stored as the default Date.toString text.
							makeStmt.setString(10, today.toString());
							makeStmt.executeUpdate();
							System.out.println("makeStu = " + makeStu);
						}

						// Empty or whitespace-only text writes no log row, but the health row
						// above may still have been created.
						if (!logtext.equals("")) {
							String insertQuery = "INSERT into healthlog (helogsidno, heloglname, helogfname, helogmidname, helogsuffix, helogssn, helogtext, heloguser, helogdate) " + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
							System.out.println("insertQuery = " + insertQuery);
							if (mycoconn == null)
								getConnection();
							PreparedStatement insertStmt = mycoconn.prepareStatement(insertQuery);
							insertStmt.setString(1, logsidno);
							// The log row takes its names from the LAST/FIRST/MIDDLE/SUFFIX
							// fields, not from the stu0001 values read above.
							insertStmt.setString(2, LAST);
							insertStmt.setString(3, FIRST);
							insertStmt.setString(4, MIDDLE);
							insertStmt.setString(5, SUFFIX);
							insertStmt.setString(6, SSN);
							insertStmt.setString(7, logtext);
							insertStmt.setString(8, userLogin);
							insertStmt.setString(9, today.toString());
							insertStmt.executeUpdate();
							// The log view is emptied and then refilled by LogSetup, which shows
							// the new entry.
							LogField.setText("");
							LogSetup();
						}
						// Hide, drop modality, then dispose.
						addDialog.setVisible(false);
						addDialog.setModal(false);
						addDialog.dispose();
					} catch (SQLException se) {
						String message = "Exception in addDialog insert: " + se.getMessage();
						JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
						System.out.println("Error in addDialog insert");
					}
				}
			});
			// The dialog is modal, so this call blocks until it closes.
			addDialog.setVisible(true);
		} catch (Exception se) {
			String message = "Exception in Log: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println("Error in Log");
		}
	}

	/**
	 * Builds the recnum list for the setup year, school, district and grade range. Values go into
	 * params in the same order as the ? placeholders.
	 */
	private void buildStuRs() {
		String stuquery = "select recnum from stu0001 ";
		Vector<String> params = new Vector<String>();
		String limit = "where styear = ? ";
		params.add(setupYear);
		// With school number "700" the school and district filters are left out, so all students
		// in the year are listed.
		if (!setupSchoolNum.equals("700")) {
			limit += "and stschool = ? and stdistrict = ? ";
			params.add(setupSchoolNum);
			params.add(setupDistrict);
		}
		String grquery = "";
		// Grade "-1" is handled apart from the range. With From "-1" and To "5", the filter keeps
		// grade '-1' plus '0' through '5'.
		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1"))
				grquery = " and stgrade = '-1' ";
			else {
				grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= ?)) ";
				params.add(setupGradeT);
			}
		} else {
			grquery = " and (stgrade >= ? and stgrade <= ?) ";
			params.add(setupGradeF);
			params.add(setupGradeT);
		}
		String order = "order by stlname, stfname, stmidname, stsuffix, stold ";

		stuquery += (limit + grquery + order);

		try {
			System.out.println(stuquery);
			if (mycoconn == null)
				getConnection();
			PreparedStatement stuStmt = mycoconn.prepareStatement(stuquery);
			// JDBC parameters are 1-based.
			for (int i = 0; i < params.size(); i++) {
				stuStmt.setString(i + 1, params.get(i));
			}
			recnumRs = stuStmt.executeQuery();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error in buildStuRs- Setting recnum result set");
		}
	}

	private void getConnection2() {
		try {
			stustmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * change is cleared before the rebuild, so later navigation presses walk the new list.
	 */
	private void resetRs() {
		change = false;
		buildStuRs();
	}

	/**
	 * Leaves the cursor on the row whose recnum equals currec; if none matches, it ends after the
	 * last row.
	 */
	private void pointCurrRec() {
		try {
			recnumRs.beforeFirst();
			while (recnumRs.next()) {
				if (recnumRs.getInt("recnum") == currec)
					break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String message = "SQL Error: " + e + "while trying to point to the current record";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void Find1Button_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		try {
			if (mycoconn == null)
				getConnection();
			if (normalFind) {
				stFindBox findBox = new stFindBox(master, "Student List", setupYear, setupSchoolNum, setupDistrict, this, setupGradeF, setupGradeT, mycoconn);
				currec = findBox.getList();
			}
			if (alphaFind) {
				stAlphaFindBox findBox = new stAlphaFindBox(master, "Student List", setupYear, setupSchoolNum, setupDistrict, this, setupGradeF, setupGradeT, mycoconn);
				currec = findBox.getList();
			}

			// The record is loaded first, then the list is rebuilt if needed and the cursor placed
			// on it, so Next/Prev continue from the found student.
			setFields();
			getQueryHealth();
			System.out.println("change, currec= " + change + ", " + currec);

			if (change)
				resetRs();
			pointCurrRec();
		} catch (NullPointerException ee) {
			// ignored
		} catch (Exception ee) {
			ee.printStackTrace();
			String message = "Find 1 Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		LogField.setText("");
		if (logLogin)
			LogSetup();
		// Taken after every load attempt, even a failed one.
		beforeRec = getAllValues();
	}

	private void FirstButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		// While change is true, a press only rebuilds the list and the record does not move; the
		// next press navigates.
		if (change)
			resetRs();
		else {
			try {
				recnumRs.first();
				currec = recnumRs.getInt("recnum");
				setFields();
				getQueryHealth();
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "First Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}

	private void LastButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		if (change)
			resetRs();
		else {
			try {
				recnumRs.last();
				currec = recnumRs.getInt("recnum");
				setFields();
				getQueryHealth();
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Last Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}

	private void NextButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		System.out.println("next action change, currec = " + change + ", " + currec);
		if (change)
			resetRs();
		else {
			try {
				pointCurrRec();

				// At the last row the record stays and only a warning is shown.
				if (!recnumRs.isLast()) {
					recnumRs.next();
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
				} else {
					opt = new JOptionPane("At Last Record", JOptionPane.WARNING_MESSAGE);
					msg = opt.createDialog(null, "Message");
					msg.show();
				}
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Next Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}

	private void PrevButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		System.out.println("previous action change, currec = " + change + ", " + currec);
		if (change)
			resetRs();
		else {
			try {
				pointCurrRec();

				// If currec was not found, the cursor sits after the last row and previous() lands
				// on the last record. At the first row it returns false, so the first record is
				// reloaded and a warning is shown.
				if (recnumRs.previous()) {
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
				} else {
					recnumRs.first();
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
					opt = new JOptionPane("At First Record", JOptionPane.WARNING_MESSAGE);
					msg = opt.createDialog(null, "Message");
					msg.show();
				}
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Prev Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}

	private void Setup_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		doSetup();
	}

	/**
	 * The connection is chosen from the setup school, year and district at call time and is reused
	 * while mycoconn is not null.
	 */
	private void getConnection() {
		miGetSponsorIps getips = new miGetSponsorIps(master, setupSchoolNum, setupYear, setupDistrict);
		getips.getIPConnection(true, false);
		mycoconn = getips.ipcoconn;

	}

    // reads the setup, opens the school connection and adds any missing columns/tables
    private void doSetup() {
	// Every setup value is copied into a field before the setup object is released, because
	// makeTitle and the report queries read these fields later.
	heHealthSetup healthSetup = new heHealthSetup(this, master);
	setupYear = healthSetup.YEAR;
	setupSchoolNum = healthSetup.SCHOOLNUM;
	setupSchoolName= healthSetup.SCHOOLNAME;
	setupDistrict= healthSetup.DISTRICT;
	setupGradeF= healthSetup.GRADEF;
	setupGradeT= healthSetup.GRADET;
	alphaFind = healthSetup.ALPHAFIND;
	normalFind = healthSetup.NORMALFIND;
	picLocal = healthSetup.LOCAL;
	healthSetup=null;
	change=true;
	makeTitle(setupSchoolNum+" "+setupSchoolName);
	// The school connection must be opened before the checks below, since every probe, ALTER and
	// CREATE runs on mycoconn.
	miGetSponsorIps getips = 
			new miGetSponsorIps(master,setupSchoolNum,setupYear,setupDistrict);
		    getips.getIPConnection(true, false);
		    mycoconn = getips.ipcoconn;
	pc =  new PictureTest(setupSchoolNum, setupDistrict, setupYear);
	// Each probe selects one column with limit 1 and never reads the rows. Only whether the query
	// throws matters, so an empty table still counts as having the column.
	String testSQL = "select heoldsidno from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    // A column is treated as missing only when the error text contains its name. Any other SQL
	    // error is printed and the column is left alone.
	    if (e.getMessage().indexOf("heoldsidno") >= 0)  {
		try {
		    // The ALTER runs once per start-up at most, because a later probe succeeds as soon as
		    // the column exists.
		    mycoconn.createStatement().execute("alter  table health add column heoldsidno CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heoldsidno into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heeffdate from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heeffdate") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter table health add column heeffdate DATE");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heeffdate into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hemedicalcardnumber from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hemedicalcardnumber") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hemedicalcardnumber CHAR(100)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hemedicalcardnumber into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hefamilyotherrelation from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hefamilyotherrelation") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hefamilyotherrelation CHAR(100)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hefamilyotherrelation into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heheightweightcomments from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heheightweightcomments") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column heheightweightcomments TEXT");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heheightweightcomments into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// hessn should be added 
	testSQL = "select hessn from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hessn") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hessn CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hessn into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Only vilname is probed for vision. When it is missing, all six columns are added in this
	// order, and an error stops the remaining ALTERs. Once vilname exists, a later run adds none
	// of the other five.
	testSQL = "select vilname from vision limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("vilname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table vision add column vilname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column vifname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column vimidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column visuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table vision add column vissn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table vision add column vischool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into vision", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Hearing, immunizations, scoliosis, weight, medication, healthlog and healthsibling follow
	// the same rule. The first name column is probed, and six columns are added together when it
	// is missing.
	testSQL = "select hrlname from hearing limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hrlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table hearing add column hrlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into hearing", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select imlname from immunizations limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("imlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table immunizations add column imlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column immidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into immunizations",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select sllname from scoliosis limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("sllname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table scoliosis add column sllname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into scoliosis",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select welname from weight limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("welname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table weight add column welname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wefname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wemidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wesuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table weight add column wessn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table weight add column weschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into weight", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select medlname from medication limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("medlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table medication add column medlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table medication add column medssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table medication add column medschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into medication",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heloglname from healthlog limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heloglname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table healthlog add column heloglname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into healthlog",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hesiblname from healthsibling limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hesiblname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter table healthsibling add column hesiblname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into healthsibling", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Unlike the checks above, any error from this probe leads to creating the whole consultation
	// table, whatever the message says.
	testSQL = "select cosidno from consultation limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    // The statement is built from fragments with no separators added, so each fragment carries
	    // its own trailing comma or spacing.
	    StringBuffer createSQL = new StringBuffer("CREATE TABLE consultation (");
	    createSQL.append("recnum SERIAL PRIMARY KEY,");
	    createSQL.append("cosidno CHAR(9) NOT NULL,");
	    createSQL.append("colname CHAR(25),");
	    createSQL.append("cofname CHAR(25),");
	    createSQL.append("comidname CHAR(25),");
	    createSQL.append("cosuffix CHAR(5),");
	    createSQL.append("cossn CHAR(9),");
	    createSQL.append("coschool CHAR(9),");
	    createSQL.append("cograde CHAR(2),");
	    createSQL.append("coscreendate DATE,");
	    createSQL.append("cotime CHAR(15),");
	    createSQL.append("coreason TEXT,");
	    createSQL.append("coaction TEXT,");
	    createSQL.append("conurse CHAR(50),");
	    createSQL.append("cochangedate datetime,");
	    // The foreign key requires the health table with its hesidno column to exist first. ON
	    // UPDATE CASCADE carries a changed hesidno into cosidno.
	    createSQL.append("CONSTRAINT co_sidnoFK FOREIGN KEY(cosidno)");
	    createSQL.append("REFERENCES health(hesidno)");
	    createSQL.append("ON UPDATE CASCADE)");
		try {
		    mycoconn.createStatement().executeUpdate(createSQL.toString());
		} catch (Exception ex) {
		    System.out.println(ex.getMessage());
		}
	}
    }

    private void Terms_actionPerformed(ActionEvent e) {
	try {
	    setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    miscDoTerms terms = new miscDoTerms();
	    // Cursor 0 is the default cursor. It is restored here only when miscDoTerms is constructed
	    // without throwing.
	    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch(NullPointerException ee){}
	catch(Exception ee){
	    ee.printStackTrace();
	    String message = "Terms Error: "+ee+" while trying to open stFindBox";
	    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
	    System.out.println("Unable to run program 'miscDoTerms'");
	}
    }

    private void Quit_actionPerformed(ActionEvent e) {
	// The result sets are closed before the connection they came from. All three share one try,
	// and dispose() runs whatever happens here.
	try{
	    stuRs.close();
	    recnumRs.close();
	    mycoconn.close();
	}
	catch(Exception ee){ee.printStackTrace();}
	dispose();
    }

    private void ImmunizationReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    // Each filter clause starts with " and " and ends with a space, so the clauses can follow
	    // the join condition and precede ORDER BY with no further spacing.
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // School number "700" adds no heschool filter, so the report covers every school in the
	    // setup district.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    // The health join keeps only immunization rows whose imsidno matches a health record. This
	    // report orders by imcomplete then imdatedue, while the other reports order by helname
	    // then hefname.
	    String imquery ="SELECT * FROM immunizations, health where hesidno = imsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY imcomplete, imdatedue";
	    System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
	    // A connection is requested only when none is held. The report is handed mycoconn as it
	    // stands after that call.
	    if (mycoconn == null) getConnection();
	    // The report object is created for its side effects, and the local reference is not used
	    // afterwards.
	    heImmunizationReport heir = 
		new  heImmunizationReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	// This sits outside the try, so the default cursor returns even when the query or report
	// construction throws.
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void MedicationReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering as the immunization report, joined on medsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM medication, health where hesidno = medsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heMedReport heir = 
		new  heMedReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void VisionReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on visidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM vision, health where hesidno = visidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heVisionReport heir = 
		new  heVisionReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void ScoliosisReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on slsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM scoliosis, health where hesidno = slsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heScoliosisReport heir = 
		new  heScoliosisReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void HearingReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on hrsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM hearing, health where hesidno = hrsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heHearingReport heir = 
		new  heHearingReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private String setupSchoolName="";

  private Statement stmt;

  JLabel ChangeDate = new JLabel();

  private void WeightReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and heschool = '"+schoolS+"' ";
      }

      String imquery = "SELECT * FROM weight, health where hesidno = wesidno "+districtQuery+schoolQuery+"ORDER BY helname, hefname";
      if (mycoconn == null)
        getConnection();

      heWeightReport form = new heWeightReport(master,imquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,"");
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void StudentListReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001 where "+districtQuery+schoolQuery+grquery+"and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "
                      +"ORDER BY stlname, stfname, stmidname, stsuffix";
      System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      if (mycoconn == null)
        getConnection();

      heStudentListReport sform = new heStudentListReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  private void AsthmaReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedicationy, heasthmamedication FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (heasthma != '' or heasthma is not null or "+
                      "heasthmamild != '' or heasthmamild is not null or "+
                      "heasthmamoderate != '' or heasthmamoderate is not null or "+
                      "heasthmasevere != '' or heasthmasevere is not null or "+
                      "heasthmamedicationy != '' or heasthmamedicationy is not null or "+
                      "heasthmamedication != '' or heasthmamedication is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      if (mycoconn == null)
        getConnection();

      heAsthmaReport sform = new heAsthmaReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  private void AllergiesReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, heallergiesinsect, heallergiesfoods, heallergiesdrugs, heallergiesanimals, heallergiesplants, hemedicationallergicy, hemedicationallergic, heallergiesdescription FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (heallergiesinsect != '' or heallergiesinsect is not null or "+
                      "heallergiesfoods != '' or heallergiesfoods is not null or "+
                      "heallergiesdrugs != '' or heallergiesdrugs is not null or "+
                      "heallergiesanimals != '' or heallergiesanimals is not null or "+
                      "heallergiesplants != '' or heallergiesplants is not null or "+
                      "heallergiesdescription != '' or heallergiesdescription is not null or "+
                      "hemedicationallergicy != '' or hemedicationallergicy is not null or "+
                      "hemedicationallergic != '' or hemedicationallergic is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      if (mycoconn == null)
        getConnection();

      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heAllergiesReport sform = new heAllergiesReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  private void DietReport_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }
      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, hedietblended, hedietlowsalt, hedietlowfat, hedietsupplement, hedietliquid, hedietsoft, hedietdescription, heallergiesdescription FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (hedietblended != '' or hedietblended is not null or "+
                      "hedietsoft != '' or hedietsoft is not null or "+
                      "hedietlowsalt != '' or hedietlowsalt is not null or "+
                      "hedietlowfat != '' or hedietlowfat is not null or "+
                      "hedietsupplement != '' or hedietsupplement is not null or "+
                      "hedietliquid != '' or hedietliquid is not null or "+
                      "hedietdescription != '' or hedietdescription is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      if (mycoconn == null)
        getConnection();
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heDietReport sform = new heDietReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  private void IHPReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, hebsetsedate, stschool, stethnic, stgender, stgrade, stbirthdate, hephysician, hephysicianphone, heihpdate, hemedicalcard FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";

      if (mycoconn == null)
        getConnection();
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heIHPReport sform = new heIHPReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  public void getStatement() {
      try {
          stmt = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
          String message = "Statement SQL Exception: "+e.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

  private void clearFields() {
    Name.setText("");

    //Text Fields reset...
    StudentNameField.setText("");
    GuardianField.setText("");
    FatherField.setText("");
    MotherField.setText("");
    EmergencyField.setText("");
    ResidesField.setText("");
    HomeroomField.setText("");
    CounselorField.setText("");
    SpecCodesField.setText("");
    ClubsField.setText("");
    AlarmField.setText("");
    ChangeDate.setText("");
    SidnoField.setText("");

    SSNField.setText("");
    GenderField.setText("");
    GradeField.setText("");
    RaceField.setText("");

    BirthDateField.setText("");
    TransportationField.setText("");
    PhysicianField.setText("");
    IHPDateField.setText("");
    BseTseField.setText("");
    PhysicianPhoneField.setText("");
    MedicalCardField.setText("");
    EntryDateField.setText("");
    LeaveDateField.setText("");
    USEntryField.setText("");
    SBLCField.setText("");
    SchoolIDField.setText("");
    DistrictIDField.setText("");
    YearField.setText("");

    //Text Areas reset...
    StudentAddText.setText("");
    PhysicalAddText.setText("");
    EmergAddText.setText("");
    MotherAddText.setText("");
    FatherAddText.setText("");
    GuardianAddText.setText("");
  }

	JTextArea AllergiesField = new JTextArea();

	JTextArea MedAllergicField = new JTextArea();

	JTextArea TreatmentField = new JTextArea();

	JTextArea DietField = new JTextArea();

	JTextArea FamilyDetails = new JTextArea();

	JCheckBox AsthmaF = new JCheckBox("Asthma");

	JCheckBox AllergiesF = new JCheckBox("Allergies");

	JCheckBox SickleCellF = new JCheckBox("Sickle Cell");

	JCheckBox DrugF = new JCheckBox("Drug/Alcohol");

	/**
	 * Returns the whole health form to its blank state: text fields and areas emptied, check and
	 * radio boxes unselected, combo reset, and every check box label drawn in black again. Each
	 * setSelected(false) that changes a box's state fires an ItemEvent synchronously. Any
	 * ItemListener on a box therefore runs partway through this method and sees some fields
	 * already cleared and others not.
	 */
	private void clearHealthFields() {
		PhysicianField.setText("");
		IHPDateField.setText("");
		BseTseField.setText("");
		PhysicianPhoneField.setText("");
		MedicalCardField.setText("");

		HeartDisease.setSelected(false);
		Dental.setSelected(false);
		BoneDisease.setSelected(false);
		HayFever.setSelected(false);
		Clumsiness.setSelected(false);
		TiresEasily.setSelected(false);
		FreqUrination.setSelected(false);
		Skin.setSelected(false);
		Asthma.setSelected(false);
		ColorBlind.setSelected(false);
		Seizures.setSelected(false);
		Tuberculosis.setSelected(false);
		Diabetes.setSelected(false);
		Hemophilia.setSelected(false);
		RheumaticFever.setSelected(false);
		VisionProb.setSelected(false);
		FreqHead.setSelected(false);
		PoorAppetite.setSelected(false);
		Other.setSelected(false);
		Pneumonia.setSelected(false);
		FreqNose.setSelected(false);
		Tonsillitis.setSelected(false);
		Breathing.setSelected(false);
		Eczema.setSelected(false);
		Convulsions.setSelected(false);
		FreqThroat.setSelected(false);
		Fainting.setSelected(false);
		MouthBreather.setSelected(false);
		FreqColds.setSelected(false);
		TubesInEars.setSelected(false);
		FreqEar.setSelected(false);
		HearingProb.setSelected(false);
		OtherHealthComments.setText("");

		// The asthma severity, allergy, medication, treatment and diet boxes are cleared together
		// with their free-text areas. That way no detail text is left behind for an unchecked box.
		AsthmaMild3.setSelected(false);
		AsthmaModerate3.setSelected(false);
		AsthmaSevere3.setSelected(false);
		AsthmaMed3.setSelected(false);
		AsthmaField.setText("");
		Insects.setSelected(false);
		Drugs.setSelected(false);
		Foods.setSelected(false);
		Plants.setSelected(false);
		Animals.setSelected(false);
		AllergiesField.setText("");
		MedicationAllergic.setSelected(false);
		MedAllergicField.setText("");
		Treatment.setSelected(false);
		TreatmentField.setText("");
		Blended.setSelected(false);
		Soft.setSelected(false);
		LowSalt.setSelected(false);
		LowFat.setSelected(false);
		Liquid.setSelected(false);
		Supplement.setSelected(false);
		DietField.setText("");
		HeartF.setSelected(false);
		HeadachesF.setSelected(false);
		HighBloodF.setSelected(false);
		KidneyF.setSelected(false);
		TuberculosisF.setSelected(false);
		NervousF.setSelected(false);
		OtherF.setSelected(false);
		SeizuresF.setSelected(false);
		DiabetesF.setSelected(false);
		CancerF.setSelected(false);
		AsthmaF.setSelected(false);
		AllergiesF.setSelected(false);
		SickleCellF.setSelected(false);
		DrugF.setSelected(false);
		HeartFfield.setText("");
		HeadachesFfield.setText("");
		HighBloodFfield.setText("");
		KidneyFfield.setText("");
		TuberculosisFfield.setText("");
		NervousFfield.setText("");
		OtherFfield.setText("");
		SeizuresFfield.setText("");
		DiabetesFfield.setText("");
		CancerFfield.setText("");
		AsthmaFfield.setText("");
		AllergiesFfield.setText("");
		SickleCellFfield.setText("");
		DrugFfield.setText("");
		// Each parent's Yes, No and Unknown buttons are all unselected, so no answer is shown for
		// any of the three parents after a clear.
		jrdbtnParent1Yes.setSelected(false);
		jrdbtnParent2Yes.setSelected(false);
		jrdbtnParent3Yes.setSelected(false);
		jrdbtnParent1No.setSelected(false);
		jrdbtnParent2No.setSelected(false);
		jrdbtnParent3No.setSelected(false);
		jrdbtnParent1Unknown.setSelected(false);
		jrdbtnParent2Unknown.setSelected(false);
		jrdbtnParent3Unknown.setSelected(false);
		parent1Detail.setText("");
		parent2Detail.setText("");
		parent3Detail.setText("");
		CommentsField.setText("");
		ImmuneCommentsField.setText("");
		VisionCommentsField.setText("");
		HearingCommentsField.setText("");
		ScoliosisCommentsField.setText("");
		WeightCommentsField.setText("");
		FamilyDetails.setText("");
		EmergencyPlanField.setText("");
		// On a non-editable JComboBox, setSelectedItem leaves the selection unchanged when no item
		// equals the argument. This line therefore blanks the plan choice only if the model holds
		// an empty-string entry. When the selection does change, registered listeners are notified
		// while the clear is still in progress.
		jcmbbxEmergencyPlan.setSelectedItem("");
		
		// The effective-date fields and the log are emptied last among the values, just before the
		// colours are reset.
		effectiveDateField.setText("");
		nextEffectiveDateField.setText("");
		LogField.setText("");

		// reset all labels to the default colour
	HeartF.setForeground(black);
	HeadachesF.setForeground(black);
	HighBloodF.setForeground(black);
	KidneyF.setForeground(black);
	TuberculosisF.setForeground(black);
	NervousF.setForeground(black);
	OtherF.setForeground(black);
	SeizuresF.setForeground(black);
	DiabetesF.setForeground(black);
	CancerF.setForeground(black);
	AsthmaF.setForeground(black);
	AllergiesF.setForeground(black);
	SickleCellF.setForeground(black);
	DrugF.setForeground(black);
	HeartDisease.setForeground(black);
	Dental.setForeground(black);
	BoneDisease.setForeground(black);
	HayFever.setForeground(black);
	Clumsiness.setForeground(black);
	TiresEasily.setForeground(black);
	FreqUrination.setForeground(black);
	Skin.setForeground(black);
	Asthma.setForeground(black);
	ColorBlind.setForeground(black);
	Seizures.setForeground(black);
	Tuberculosis.setForeground(black);
	Diabetes.setForeground(black);
	Hemophilia.setForeground(black);
	RheumaticFever.setForeground(black);
	VisionProb.setForeground(black);
	FreqHead.setForeground(black);
	PoorAppetite.setForeground(black);
	Other.setForeground(black);
	Pneumonia.setForeground(black);
	FreqNose.setForeground(black);
	Tonsillitis.setForeground(black);
	Breathing.setForeground(black);
	Eczema.setForeground(black);
	Convulsions.setForeground(black);
	FreqThroat.setForeground(black);
	Fainting.setForeground(black);
	MouthBreather.setForeground(black);
	FreqColds.setForeground(black);
	TubesInEars.setForeground(black);
	FreqEar.setForeground(black);
	HearingProb.setForeground(black);
	AsthmaMild3.setForeground(black);
	AsthmaModerate3.setForeground(black);
	AsthmaSevere3.setForeground(black);
	AsthmaMed3.setForeground(black);
	Insects.setForeground(black);
	Drugs.setForeground(black);
	Foods.setForeground(black);
	Plants.setForeground(black);
	Animals.setForeground(black);
MedicationAllergic.setForeground(black);
	Treatment.setForeground(black);
	Blended.setForeground(black);
	Soft.setForeground(black);
	LowSalt.setForeground(black);
	LowFat.setForeground(black);
	Liquid.setForeground(black);
	Supplement.setForeground(black);
		
		
	}

	/**
	 * Emergency plan type of the last loaded row, trimmed, or "" when the column was null. The
	 * combo listener compares the user's choice against it to choose between the stored text and a
	 * template.
	 */
	private String emergencyPlanSetOn = "";

	/**
	 * Clears the form, then fills it from the first health row whose hesidno equals the trimmed ID
	 * text. When nothing matches, the fields stay as clearHealthFields left them. SQL errors are
	 * shown in dialogs, and any other exception is only printed.
	 */
	private void getQueryHealth() {
		// Clearing first keeps values from a previously shown record from lingering when the new
		// row lacks them or no row is found.
		clearHealthFields();
		try {
			String stusidno = SidnoField.getText().toString();
			// Trimming keeps spaces typed around the ID from defeating the exact match in the
			// query.
			if (stusidno != null) stusidno = stusidno.trim();
			String healthQuery = "SELECT * FROM health where hesidno = ?";
			if (mycoconn == null) getConnection();		      
			PreparedStatement healthStmt = mycoconn.prepareStatement(healthQuery);
			// The ID is bound as a parameter, so quotes or other characters in it are matched
			// literally rather than read as SQL.
			healthStmt.setString(1, stusidno);
			ResultSet healthRs = healthStmt.executeQuery();
			// This prints the query template with its placeholder, not the bound ID.
			System.out.println(healthQuery);
			if (healthRs == null) System.out.println("Health Error- healthQuery");	
			// Only the first matching row is shown; any further rows with the same hesidno are
			// ignored.
			if (healthRs.first()) {
				String checkValue = healthRs.getString("hephysician");
				// Every text column uses this pattern: null becomes "" and other values are
				// trimmed. The fields therefore never show "null" or stray leading and trailing
				// spaces.
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				PhysicianField.setText(checkValue);
				BseTseField.setText("");
				// A null date shows as empty text rather than a formatted value.
				java.util.Date bsetsedate = healthRs.getDate("hebsetsedate");
				if (bsetsedate == null) {
					BseTseField.setText("");
				} else {
					BseTseField.setText(displayf.format(bsetsedate));					
				}
				IHPDateField.setText("");
				java.util.Date ihpdate = healthRs.getDate("heihpdate");
				if (ihpdate == null) {
					IHPDateField.setText("");
				} else {
					IHPDateField.setText(displayf.format(ihpdate));					
				}
				checkValue = healthRs.getString("hephysicianphone");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				PhysicianPhoneField.setText(checkValue);
				checkValue = healthRs.getString("hemedicalcardnumber");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				MedicalCardField.setText(checkValue);
				// The change date is read as a string and shown exactly as stored, not reformatted
				// through displayf like the other dates.
				checkValue = healthRs.getString("hechangedate");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				ChangeDate.setText(checkValue);				 
				checkValue = healthRs.getString("hefamilyheartrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HeartFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyheadachesrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HeadachesFfield.setText(checkValue);	
				checkValue = healthRs.getString("hefamilyhighbloodrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				HighBloodFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilykidneyrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				KidneyFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilytuberculosisrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				TuberculosisFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilynervousrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				NervousFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyotherrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				OtherFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyseizuresrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				SeizuresFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilydiabetesrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				DiabetesFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilycancerrelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				CancerFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyasthmarelation");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				AsthmaFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyallergiesrelation");	
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				AllergiesFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilysicklecellrelation"); 
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}  
				SickleCellFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilydrugrelation");					 
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}   
				DrugFfield.setText(checkValue);
				checkValue = healthRs.getString("hefamilyparent1");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				// All three Parent1 buttons are cleared first, so a value other than exactly "N",
				// "Y" or "U" leaves none of them selected. That includes null, which was turned
				// into "" above. Parent2 and Parent3 below follow the same rule.
				jrdbtnParent1No.setSelected(false);
				jrdbtnParent1Yes.setSelected(false);
				jrdbtnParent1Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent1No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent1Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent1Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent2");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				jrdbtnParent2No.setSelected(false);
				jrdbtnParent2Yes.setSelected(false);
				jrdbtnParent2Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent2No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent2Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent2Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent3");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				jrdbtnParent3No.setSelected(false);
				jrdbtnParent3Yes.setSelected(false);
				jrdbtnParent3Unknown.setSelected(false);
				if (checkValue.equals("N")) jrdbtnParent3No.setSelected(true);
				if (checkValue.equals("Y")) jrdbtnParent3Yes.setSelected(true);
				if (checkValue.equals("U")) jrdbtnParent3Unknown.setSelected(true);
				checkValue = healthRs.getString("hefamilyparent1details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent1Detail.setText(checkValue);	
				System.out.println("parent1Detail = "+checkValue);
				checkValue = healthRs.getString("hefamilyparent2details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent2Detail.setText(checkValue);	
				checkValue = healthRs.getString("hefamilyparent3details");
				if (checkValue == null) {
					checkValue = "";
				} else {
					checkValue = checkValue.trim();
				}
				parent3Detail.setText(checkValue);	

				checkValue = healthRs.getString("heheartdisease");
				// Only the exact, case-sensitive value "Y" checks the box. Null, "N", "y" or " Y"
				// with a space all leave it unchecked, because flag columns are not trimmed. Every
				// flag column below follows this rule and also gets the butter foreground when
				// checked.
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeartDisease.setSelected(true);
					HeartDisease.setForeground(butter);
				} else {
					HeartDisease.setSelected(false);
				}									 
				checkValue = healthRs.getString("hedentalprob");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Dental.setSelected(true);
					Dental.setForeground(butter);
				} else {
					Dental.setSelected(false);
				}									 
				checkValue = healthRs.getString("hebonedisease");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					BoneDisease.setSelected(true);
					BoneDisease.setForeground(butter);
				} else {
					BoneDisease.setSelected(false);
				}									
				checkValue = healthRs.getString("hehayfever");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HayFever.setSelected(true);
					HayFever.setForeground(butter);
				} else {
					HayFever.setSelected(false);
				}	 
				checkValue = healthRs.getString("heclumsiness");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Clumsiness.setSelected(true);
					Clumsiness.setForeground(butter);
				} else {
					Clumsiness.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetireseasily");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TiresEasily.setSelected(true);
					TiresEasily.setForeground(butter);
				} else {
					TiresEasily.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefrequrination");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqUrination.setSelected(true);
					FreqUrination.setForeground(butter);
				} else {
					FreqUrination.setSelected(false);
				}									 
				checkValue = healthRs.getString("heskinproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Skin.setSelected(true);
					Skin.setForeground(butter);
				} else {
					Skin.setSelected(false);
				}									 
				checkValue = healthRs.getString("heasthma");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Asthma.setSelected(true);
					Asthma.setForeground(butter);
				} else {
					Asthma.setSelected(false);
				}									  
				checkValue = healthRs.getString("hecolorblind");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					ColorBlind.setSelected(true);
					ColorBlind.setForeground(butter);
				} else {
					ColorBlind.setSelected(false);
				}									 
				checkValue = healthRs.getString("heseizures");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Seizures.setSelected(true);
					Seizures.setForeground(butter);
				} else {
					Seizures.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetuberculosis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Tuberculosis.setSelected(true);
					Tuberculosis.setForeground(butter);
				} else {
					Tuberculosis.setSelected(false);
				}									 
				checkValue = healthRs.getString("hediabetes");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Diabetes.setSelected(true);
					Diabetes.setForeground(butter);
				} else {
					Diabetes.setSelected(false);
				}									
				checkValue = healthRs.getString("hehemophilia");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Hemophilia.setSelected(true);
					Hemophilia.setForeground(butter);
				} else {
					Hemophilia.setSelected(false);
				}									 
				checkValue = healthRs.getString("herheumaticfever");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					RheumaticFever.setSelected(true);
					RheumaticFever.setForeground(butter);
				} else {
					RheumaticFever.setSelected(false);
				}									 
				checkValue = healthRs.getString("hevisionproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					VisionProb.setSelected(true);
					VisionProb.setForeground(butter);
				} else {
					VisionProb.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqhead");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqHead.setSelected(true);
					FreqHead.setForeground(butter);
				} else {
					FreqHead.setSelected(false);
				}									 
				checkValue = healthRs.getString("hepoorappetite");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					PoorAppetite.setSelected(true);
					PoorAppetite.setForeground(butter);
				} else {
					PoorAppetite.setSelected(false);
				}									 
				checkValue = healthRs.getString("heother");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Other.setSelected(true);
					Other.setForeground(butter);
				} else {
					Other.setSelected(false);
				}									 
				checkValue = healthRs.getString("hepneumonia");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Pneumonia.setSelected(true);
					Pneumonia.setForeground(butter);
				} else {
					Pneumonia.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqnose");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqNose.setSelected(true);
					FreqNose.setForeground(butter);
				} else {
					FreqNose.setSelected(false);
				}									 
				checkValue = healthRs.getString("hetonsillitis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Tonsillitis.setSelected(true);
					Tonsillitis.setForeground(butter);
				} else {
					Tonsillitis.setSelected(false);
				}									 
				checkValue = healthRs.getString("hebreathprob");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Breathing.setSelected(true);
					Breathing.setForeground(butter);
				} else {
					Breathing.setSelected(false);
				}									 
				checkValue = healthRs.getString("heeczema");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Eczema.setSelected(true);
					Eczema.setForeground(butter);
				} else {
					Eczema.setSelected(false);
				}									 
				checkValue = healthRs.getString("heconvulsions");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Convulsions.setSelected(true);
					Convulsions.setForeground(butter);
				} else {
					Convulsions.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqthroat");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqThroat.setSelected(true);
					FreqThroat.setForeground(butter);
				} else {
					FreqThroat.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefainting");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Fainting.setSelected(true);
					Fainting.setForeground(butter);
				} else {
					Fainting.setSelected(false);
				}									 
				checkValue = healthRs.getString("hemouthbreather");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					MouthBreather.setSelected(true);
					MouthBreather.setForeground(butter);
				} else {
					MouthBreather.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqcolds");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqColds.setSelected(true);
					FreqColds.setForeground(butter);
				} else {
					FreqColds.setSelected(false);
				}									
				checkValue = healthRs.getString("hetubesinears");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TubesInEars.setSelected(true);
					TubesInEars.setForeground(butter);
				} else {
					TubesInEars.setSelected(false);
				}									 
				checkValue = healthRs.getString("hefreqear");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					FreqEar.setSelected(true);
					FreqEar.setForeground(butter);
				} else {
					FreqEar.setSelected(false);
				}									 
				checkValue = healthRs.getString("hehearingproblems");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HearingProb.setSelected(true);
					HearingProb.setForeground(butter);
				} else {
					HearingProb.setSelected(false);
				}									
				checkValue = healthRs.getString("heotherproblems");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				OtherHealthComments.setText(checkValue);

				// Family-history flags. Each matching ...Ffield above holds the text from the
				// hefamily...relation column for the same condition.
				checkValue = healthRs.getString("hefamilyheart");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeartF.setSelected(true);
					HeartF.setForeground(butter);
				} else {
					HeartF.setSelected(false);
				}		  
				checkValue = healthRs.getString("hefamilyheadaches");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HeadachesF.setSelected(true);
					HeadachesF.setForeground(butter);
				} else {
					HeadachesF.setSelected(false);
				}		  
				checkValue = healthRs.getString("hefamilyhighblood");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					HighBloodF.setSelected(true);
					HighBloodF.setForeground(butter);
				} else {
					HighBloodF.setSelected(false);
				}							
				checkValue = healthRs.getString("hefamilykidney");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					KidneyF.setSelected(true);
					KidneyF.setForeground(butter);
				} else {
					KidneyF.setSelected(false);
				}	
				checkValue = healthRs.getString("hefamilytuberculosis");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					TuberculosisF.setSelected(true);
					TuberculosisF.setForeground(butter);
				} else {
					TuberculosisF.setSelected(false);
				}	
				checkValue = healthRs.getString("hefamilynervous");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					NervousF.setSelected(true);
					NervousF.setForeground(butter);
				} else {
					NervousF.setSelected(false);
				}										 
				checkValue = healthRs.getString("hefamilyother");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					OtherF.setSelected(true);
					OtherF.setForeground(butter);
				} else {
					OtherF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilyseizures");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					SeizuresF.setSelected(true);
					SeizuresF.setForeground(butter);
				} else {
					SeizuresF.setSelected(false);
				}									
				checkValue = healthRs.getString("hefamilydiabetes");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					DiabetesF.setSelected(true);
					DiabetesF.setForeground(butter);
				} else {
					DiabetesF.setSelected(false);
				}	 
				checkValue = healthRs.getString("hefamilycancer");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					CancerF.setSelected(true);
					CancerF.setForeground(butter);
				} else {
					CancerF.setSelected(false);
				}									
				checkValue = healthRs.getString("hefamilyasthma");
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaF.setSelected(true);
					AsthmaF.setForeground(butter);
				} else {
					AsthmaF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilyallergies");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AllergiesF.setSelected(true);
					AllergiesF.setForeground(butter);
				} else {
					AllergiesF.setSelected(false);
				}		 
				checkValue = healthRs.getString("hefamilysicklecell");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					SickleCellF.setSelected(true);
					SickleCellF.setForeground(butter);
				} else {
					SickleCellF.setSelected(false);
				}				
				checkValue = healthRs.getString("hefamilydrug");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					DrugF.setSelected(true);
					DrugF.setForeground(butter);
				} else {
					DrugF.setSelected(false);
				}							
				// The mild, moderate and severe boxes are each set from their own column, so more
				// than one can be checked at once.
				checkValue = healthRs.getString("heasthmamild");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaMild3.setSelected(true);
					AsthmaMild3.setForeground(butter);
				} else {
					AsthmaMild3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmamoderate");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaModerate3.setSelected(true);
					AsthmaModerate3.setForeground(butter);
				} else {
					AsthmaModerate3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmasevere");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaSevere3.setSelected(true);
					AsthmaSevere3.setForeground(butter);
				} else {
					AsthmaSevere3.setSelected(false);
				}									
				// Column names ending in "y" hold the yes/no flag, and the same name without the
				// "y" holds the free text for the field beside it. For example,
				// heasthmamedicationy sets AsthmaMed3 and heasthmamedication fills AsthmaField.
				checkValue = healthRs.getString("heasthmamedicationy");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					AsthmaMed3.setSelected(true);
					AsthmaMed3.setForeground(butter);
				} else {
					AsthmaMed3.setSelected(false);
				}									
				checkValue = healthRs.getString("heasthmamedication");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				AsthmaField.setText(checkValue);
				checkValue = healthRs.getString("heallergiesinsect");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Insects.setSelected(true);
					Insects.setForeground(butter);
				} else {
					Insects.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesdrugs");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Drugs.setSelected(true);
					Drugs.setForeground(butter);
				} else {
					Drugs.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesfoods");				  	 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Foods.setSelected(true);
					Foods.setForeground(butter);
				} else {
					Foods.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesplants");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Plants.setSelected(true);
					Plants.setForeground(butter);
				} else {
					Plants.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesanimals");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Animals.setSelected(true);
					Animals.setForeground(butter);
				} else {
					Animals.setSelected(false);
				}									
				checkValue = healthRs.getString("heallergiesdescription");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				AllergiesField.setText(checkValue);	
				checkValue = healthRs.getString("hemedicationallergicy");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					MedicationAllergic.setSelected(true);
					MedicationAllergic.setForeground(butter);
				} else {
					MedicationAllergic.setSelected(false);
				}									
				checkValue = healthRs.getString("hemedicationallergic");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				MedAllergicField.setText(checkValue);
				checkValue = healthRs.getString("hemedicationtreatmenty");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Treatment.setSelected(true);
					Treatment.setForeground(butter);
				} else {
					Treatment.setSelected(false);
				}									
				checkValue = healthRs.getString("hemedicationtreatment");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				TreatmentField.setText(checkValue);
				checkValue = healthRs.getString("hedietblended");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Blended.setSelected(true);
					Blended.setForeground(butter);
				} else {
					Blended.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietsoft");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Soft.setSelected(true);
					Soft.setForeground(butter);
				} else {
					Soft.setSelected(false);
				}										
				checkValue = healthRs.getString("hedietlowsalt");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					LowSalt.setSelected(true);
					LowSalt.setForeground(butter);
				} else {
					LowSalt.setSelected(false);
				}		 
				checkValue = healthRs.getString("hedietlowfat");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					LowFat.setSelected(true);
					LowFat.setForeground(butter);
				} else {
					LowFat.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietliquid");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Liquid.setSelected(true);
					Liquid.setForeground(butter);
				} else {
					Liquid.setSelected(false);
				}								
				checkValue = healthRs.getString("hedietsupplement");					 
				if ((checkValue != null) && (checkValue.equals("Y"))) {				 			 
					Supplement.setSelected(true);
					Supplement.setForeground(butter);
				} else {
					Supplement.setSelected(false);
				}									
				checkValue = healthRs.getString("hedietdescription");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				DietField.setText(checkValue);
				checkValue = healthRs.getString("healert");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				CommentsField.setText(checkValue);
				checkValue = healthRs.getString("heimmunizationcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				ImmuneCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hevisioncomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				VisionCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hehearingcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				HearingCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hescoliosiscomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				ScoliosisCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("heheightweightcomments");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				WeightCommentsField.setText(checkValue);			
				checkValue = healthRs.getString("hefamilydetails");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				FamilyDetails.setText(checkValue);			

				effectiveDateField.setText(""); 
				Date effdate = healthRs.getDate("heeffdate");
				if (effdate == null) {
					effectiveDateField.setText("");
				} else {
					effectiveDateField.setText(displayf.format(effdate));
					Date nextEffdate = healthRs.getDate("heeffdate");
					// Date.getYear returns the year minus 1900 and setYear takes the same offset,
					// so adding one moves the date a calendar year ahead: a getYear of 124 becomes
					// 125, and 03/05/2024 shows as 03/05/2025. Date rolls an out-of-range day
					// forward, so 02/29/2024 shows as 03/01/2025.
					int yyyy = nextEffdate.getYear() + 1;
					nextEffdate.setYear(yyyy);
					nextEffectiveDateField.setText(displayf.format(nextEffdate));
				}

				checkValue = healthRs.getString("heemergencyplantype");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				System.out.println("emergency plan type = "+checkValue);
				// The stored type is selected before the listener below is registered, so that
				// listener does not replace the loaded plan text during the load itself. For a
				// non-editable combo, a value that is not among its items leaves the current
				// selection unchanged.
				jcmbbxEmergencyPlan.setSelectedItem(checkValue);
				emergencyPlanSetOn = checkValue;
				checkValue = healthRs.getString("heemergencyplan");
				if (checkValue != null)	checkValue = checkValue.trim();
				else checkValue = "";
				EmergencyPlanField.setText(checkValue);			
				// This final copy lets the anonymous listener capture the plan text as it was when
				// the row was read.
				final String emergencyPlanStored = checkValue;

				// On each selection change, the plan field shows the stored plan text if the user
				// picks the type that was loaded, and otherwise the template lines read for the
				// chosen type.
				jcmbbxEmergencyPlan.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						// The wait cursor stays while the template is read and is reset to the
						// default at the end of the handler.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						// Swing calls itemStateChanged twice per change, once for the deselected
						// item and once for the selected one. This handler ignores the event state
						// and reads the current selection, so both calls write the same text.
						String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();
						StringBuffer info = new StringBuffer("");
						manualReader mReader = new manualReader();
						Vector vec;
						Enumeration enumE;					
						// emergencyPlanSetOn is a field read when the event fires, not a copy
						// taken at load time. A later load therefore changes what this listener
						// compares against.
						if (emergencyPlanSetOn == null) emergencyPlanSetOn = "";
						System.out.println("emergency Choice = "+emergencyChoice+" | emergencyPlanSetOn = "+emergencyPlanSetOn);
						if (emergencyChoice.equals("ASTHMA")) {
							if (! emergencyPlanSetOn.equals("ASTHMA")) {
								// Each element returned for the key becomes one line followed by
								// "\n"; three elements give three lines with a trailing newline.
								vec = mReader.getVector("health_asthma", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								// The user picked the same type as the loaded row, so the saved
								// plan text is restored instead of the template. This keeps text
								// already stored in heemergencyplan from being replaced just by
								// reselecting its type.
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("DIABETES")) {
							if (! emergencyPlanSetOn.equals("DIABETES")) {
								vec = mReader.getVector("health_diabetes", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("SEIZURES")) {
							if (! emergencyPlanSetOn.equals("SEIZURES")) { 
								vec = mReader.getVector("health_seizures", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("TRACHS")) {
							if (! emergencyPlanSetOn.equals("TRACHS")) {
								vec = mReader.getVector("health_trachs", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("V-P SHUNT")) {
							if (! emergencyPlanSetOn.equals("V-P SHUNT")) {
								vec = mReader.getVector("health_vpshunt", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("OTHER")) {
							if (! emergencyPlanSetOn.equals("OTHER")) {
								vec = mReader.getVector("health_other", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("")) {
							info.append("");
						}
						EmergencyPlanField.setText(info.toString());
						// Moves the caret to the start so the replaced plan text is shown from its
						// first line.
						EmergencyPlanField.setCaretPosition(0);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));			
					}});			

			} else {
				// No row matched, so there is no saved plan text for this listener to restore.
				jcmbbxEmergencyPlan.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						// Choosing the type held in emergencyPlanSetOn therefore shows an empty
						// plan. Any other listed type loads its template.
						String emergencyPlanStored = "";
						String emergecnyPlanSetOn = "";
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();
						StringBuffer info = new StringBuffer("");
						manualReader mReader = new manualReader();
						Vector vec;
						Enumeration enumE;					
						if (emergencyPlanSetOn == null) emergencyPlanSetOn = "";
						System.out.println("emergency Choice = "+emergencyChoice+" | emergencyPlanSetOn = "+emergencyPlanSetOn);
						if (emergencyChoice.equals("ASTHMA")) {
							if (! emergencyPlanSetOn.equals("ASTHMA")) {
								vec = mReader.getVector("health_asthma", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("DIABETES")) {
							if (! emergencyPlanSetOn.equals("DIABETES")) {
								vec = mReader.getVector("health_diabetes", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("SEIZURES")) {
							if (! emergencyPlanSetOn.equals("SEIZURES")) { 
								vec = mReader.getVector("health_seizures", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}
						} else if (emergencyChoice.equals("TRACHS")) {
							if (! emergencyPlanSetOn.equals("TRACHS")) {
								vec = mReader.getVector("health_trachs", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("V-P SHUNT")) {
							if (! emergencyPlanSetOn.equals("V-P SHUNT")) {
								vec = mReader.getVector("health_vpshunt", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("OTHER")) {
							if (! emergencyPlanSetOn.equals("OTHER")) {
								vec = mReader.getVector("health_other", 1);			    
								for (enumE = vec.elements();enumE.hasMoreElements();) {			      
									info.append(enumE.nextElement().toString()+"\n");
								}
							} else {
								info.append(emergencyPlanStored);										
							}							
						} else if (emergencyChoice.equals("")) {
							info.append("");
						}
						EmergencyPlanField.setText(info.toString());
						EmergencyPlanField.setCaretPosition(0);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));			
					}});			

			}
			healthRs = null;
		} catch ( SQLException e ) {
			// Walks the chain of SQLExceptions and shows one dialog for each, so a chain of three
			// errors shows three dialogs in turn.
			SQLException ex = e;
			while( ex != null ) {
				String message = "healthRs SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE );
				ex = ex.getNextException();
			}
			System.out.println( "Catch sql Exception Health Query" );
		} catch ( Exception e ) {
			e.printStackTrace();
		}	

	}

    /**
     * Each map holds component-to-column entries for one component type. getAllValues reads only
     * the keys, so a component that is not registered here is ignored by change detection.
     */
    private HashMap ttext = new HashMap();

    private HashMap ttextarea = new HashMap();

    private HashMap tboxes = new HashMap();

    private HashMap tckboxes = new HashMap();

    private HashMap tradio = new HashMap();

    /**
     * The component is the key, so registering the same component again replaces its column name.
     * Registering different components under one column keeps all of them.
     */
    public void addRelation(JTextField ob, String dbItem) {
        ttext.put(ob, dbItem);
    }

    public void addRelation(JTextArea ob, String dbItem) {
        ttextarea.put(ob, dbItem);
    }

    public void addRelation(JComboBox ob, String dbItem) {
        tboxes.put(ob, dbItem);
    }

    public void addRelation(JCheckBox ob, String dbItem) {
        tckboxes.put(ob, dbItem);
    }

    public void addRelation(JRadioButton ob, String dbItem) {
        tradio.put(ob, dbItem);
    }

    /**
     * Maps each form component to the name of its database column. The component is the key
     * and the column name the value, kept in the map for the component's type.
     */
    public void initRelations() {
        addRelation(PhysicianField, "hephysician");
        addRelation(PhysicianPhoneField, "hephysicianphone");
        addRelation(IHPDateField, "heihpdate");
        addRelation(BseTseField, "hebsetsedate");
        addRelation(MedicalCardField, "hemedicalcardnumber");
        addRelation(CommentsField, "healert");
        addRelation(ImmuneCommentsField, "heimmunizationcomments");
        addRelation(VisionCommentsField, "hevisioncomments");
        addRelation(HearingCommentsField, "hehearingcomments");
        addRelation(ScoliosisCommentsField, "hescoliosiscomments");
        addRelation(WeightCommentsField, "heheightweightcomments");
        addRelation(HeartFfield, "hefamilyheartrelation");
        addRelation(HeadachesFfield, "hefamilyheadachesrelation");
        addRelation(HighBloodFfield, "hefamilyhighbloodrelation");
        addRelation(KidneyFfield, "hefamilykidneyrelation");
        addRelation(TuberculosisFfield, "hefamilytuberculosisrelation");
        addRelation(NervousFfield, "hefamilynervousrelation");
        addRelation(OtherFfield, "hefamilyotherrelation");
        addRelation(SeizuresFfield, "hefamilyseizuresrelation");
        addRelation(DiabetesFfield, "hefamilydiabetesrelation");
        addRelation(CancerFfield, "hefamilycancerrelation");
        addRelation(AsthmaFfield, "hefamilyasthmarelation");
        addRelation(AllergiesFfield, "hefamilyallergiesrelation");
        addRelation(SickleCellFfield, "hefamilysicklecellrelation");
        addRelation(DrugFfield, "hefamilydrugrelation");

        addRelation(parent1Detail, "hefamilyparent1details");
        addRelation(parent2Detail, "hefamilyparent2details");
        addRelation(parent3Detail, "hefamilyparent3details");

        addRelation(OtherHealthComments, "heotherproblems");
        addRelation(AsthmaField, "heasthmamedication");
        addRelation(AllergiesField, "heallergiesdescription");
        addRelation(MedAllergicField, "hemedicationallergic");
        addRelation(TreatmentField, "hemedicationtreatment");
        addRelation(DietField, "hedietdescription");
        addRelation(FamilyDetails, "hefamilydetails");
        addRelation(EmergencyPlanField, "heemergencyplan");

        addRelation(jcmbbxEmergencyPlan, "heemergencyplantype");

        // Each check box is stored as a boolean column. The trailing comments on the field
        // declarations give the same column names.
        addRelation(Asthma, "heasthma");
        addRelation(BoneDisease, "hebonedisease");
        addRelation(Breathing, "hebreathprob");
        addRelation(Clumsiness, "heclumsiness");
        addRelation(ColorBlind, "hecolorblind");
        addRelation(Convulsions, "heconvulsions");
        addRelation(Dental, "hedentalprob");
        addRelation(Diabetes, "hediabetes");
        addRelation(Eczema, "heeczema");
        addRelation(Fainting, "hefainting");
        addRelation(FreqColds, "hefreqcolds");
        addRelation(FreqEar, "hefreqear");
        addRelation(FreqHead, "hefreqhead");
        addRelation(FreqNose, "hefreqnose");
        addRelation(FreqThroat, "hefreqthroat");
        addRelation(FreqUrination, "hefrequrination");
        addRelation(HayFever, "hehayfever");
        addRelation(HearingProb, "hehearingproblems");
        addRelation(HeartDisease, "heheartdisease");
        addRelation(Hemophilia, "hehemophilia");
        addRelation(MouthBreather, "hemouthbreather");
        addRelation(Pneumonia, "hepneumonia");
        addRelation(PoorAppetite, "hepoorappetite");
        addRelation(RheumaticFever, "herheumaticfever");
        addRelation(Seizures, "heseizures");
        addRelation(Skin, "heskinproblems");
        addRelation(TiresEasily, "hetireseasily");
        addRelation(Tonsillitis, "hetonsillitis");
        addRelation(TubesInEars, "hetubesinears");
        addRelation(Tuberculosis, "hetuberculosis");
        addRelation(VisionProb, "hevisionproblems");
        addRelation(Other, "heother");

        addRelation(AsthmaMild3, "heasthmamild");
        addRelation(AsthmaModerate3, "heasthmamoderate");
        addRelation(AsthmaSevere3, "heasthmasevere");
        addRelation(AsthmaMed3, "heasthmamedicationy");
        addRelation(Insects, "heallergiesinsect");
        addRelation(Drugs, "heallergiesdrugs");
        addRelation(Foods, "heallergiesfoods");
        addRelation(Plants, "heallergiesplants");
        addRelation(Animals, "heallergiesanimals");
        addRelation(MedicationAllergic, "hemedicationallergicy");
        addRelation(Treatment, "hemedicationtreatmenty");

        addRelation(Blended, "hedietblended");
        addRelation(Soft, "hedietsoft");
        addRelation(LowSalt, "hedietlowsalt");
        addRelation(LowFat, "hedietlowfat");
        addRelation(Liquid, "hedietliquid");
        addRelation(Supplement, "hedietsupplement");

        addRelation(HeartF, "hefamilyheart");
        addRelation(HeadachesF, "hefamilyheadaches");
        addRelation(HighBloodF, "hefamilyhighblood");
        addRelation(KidneyF, "hefamilykidney");
        addRelation(TuberculosisF, "hefamilytuberculosis");
        addRelation(NervousF, "hefamilynervous");
        addRelation(OtherF, "hefamilyother");
        addRelation(SeizuresF, "hefamilyseizures");
        addRelation(DiabetesF, "hefamilydiabetes");
        addRelation(CancerF, "hefamilycancer");
        addRelation(AsthmaF, "hefamilyasthma");
        addRelation(AllergiesF, "hefamilyallergies");
        addRelation(SickleCellF, "hefamilysicklecell");
        addRelation(DrugF, "hefamilydrug");

        // Three buttons map to the same column. The map is keyed by component, so all three are
        // kept, and the value saved for the column depends on which one is selected.
        addRelation(jrdbtnParent1Yes, "hefamilyparent1");
        addRelation(jrdbtnParent1No, "hefamilyparent1");
        addRelation(jrdbtnParent1Unknown, "hefamilyparent1");
        addRelation(jrdbtnParent2Yes, "hefamilyparent2");
        addRelation(jrdbtnParent2No, "hefamilyparent2");
        addRelation(jrdbtnParent2Unknown, "hefamilyparent2");
        addRelation(jrdbtnParent3Yes, "hefamilyparent3");
        addRelation(jrdbtnParent3No, "hefamilyparent3");
        addRelation(jrdbtnParent3Unknown, "hefamilyparent3");
    } // end initRelations

    /*
     * Collect the values from fields that are entered
     */
    private String getAllValues() {
        // The snapshot concatenates each value followed by a comma, grouped by component type and
        // then in HashMap iteration order. That order is not meaningful, but it stays the same
        // between two calls as long as no relation is added or removed, so two snapshots of the
        // same form compare equal.
        String all = "";
        Iterator it = null;

        /* Get values from Text Fields */
        it = ttext.keySet().iterator();
        while( it.hasNext()) {
            Object obj =  it.next();
            JTextField jtxtfld = (JTextField) obj;
            all = all + jtxtfld.getText() + ",";
        }

        /* Get values from Text Areas */
        it = ttextarea.keySet().iterator();
        while( it.hasNext()) {
            Object obj =  it.next();
            JTextArea jtxtarea = (JTextArea) obj;
            all = all + jtxtarea.getText() + ",";
        }

        it = tboxes.keySet().iterator();
        while( it.hasNext()) {
            JComboBox jcmbbx = (JComboBox) it.next();
            // The index is recorded instead of the item text; it is -1 when nothing is selected.
            all = all + jcmbbx.getSelectedIndex() + ",";
        }

        it = tckboxes.keySet().iterator();
        while( it.hasNext()) {
            JCheckBox jckbx =  (JCheckBox) it.next();
            all = all + jckbx.isSelected() + ",";
        }

        // Each of the three buttons for a parent contributes its own state, even though all three
        // share one column. A "Yes" selection on parent 1 therefore adds true,false,false in the
        // order the buttons are iterated.
        it = tradio.keySet().iterator();
        while( it.hasNext()) {
            JRadioButton jradio = (JRadioButton) it.next();
            all = all + jradio.isSelected() + ",";
        }

        return all;
    }

    private void checkForChanges(ActionEvent evt) {
        // Set right after a save, so the next move to another record skips the prompt once.
        if( !justSaved) {
            String afterRec = getAllValues();
            int choice = -1;
            // A null or empty snapshot means there is nothing to compare against, so no prompt is
            // shown. A snapshot taken with any relations registered is never empty, because every
            // value adds at least a comma.
            if(beforeRec == null || beforeRec.equals("")) return;
            // Any difference in any registered component counts as a change. For example, ticking
            // and then unticking a box leaves the snapshot unchanged, so no prompt appears.
            if( beforeRec.compareTo(afterRec) != 0) {
                String message = "This record may have changed, would you like to save changes before moving to the next record?";
                choice = JOptionPane.showConfirmDialog( null, message, "Save Record", JOptionPane.YES_NO_OPTION);
                // Only Yes saves. No, or closing the dialog, moves on and leaves the edits
                // unsaved.
                if( choice == JOptionPane.YES_OPTION) {
                    Save_actionPerformed(evt);
                }
            }
        }
        // Cleared on every path that gets past the early return, so only one navigation is
        // exempted per save.
        justSaved = false;
    }

    private void getQueryImmunizations() {
        try {

            String stusidno = SidnoField.getText().toString();
            // Leading and trailing blanks are trimmed so that padded input still matches the
            // stored ID.
            if( stusidno != null) stusidno = stusidno.trim();
            String immuneQuery = "SELECT * FROM immunizations where imsidno = ?";

            // The connection is opened the first time it is needed and reused after that.
            if( mycoconn == null) getConnection();
            PreparedStatement immuneStmt = mycoconn.prepareStatement( immuneQuery);
            // The ID is bound as a parameter instead of being joined into the SQL text.
            immuneStmt.setString(1, stusidno);
            ResultSet immuneRs = immuneStmt.executeQuery();
            System.out.println(immuneQuery);
            if( immuneRs == null) System.out.println("Immunization Error- immuneQuery");
            immuneRs.beforeFirst();
            // Rows are only counted to the console here; none of them are copied into the form.
            while( immuneRs.next())
                System.out.println("immune");
        }
        catch( SQLException e) {
            SQLException ex = e;
            // A SQLException can carry a chain of further exceptions. This loop shows one dialog
            // for each link in the chain.
            for( ; ex != null; ex = ex.getNextException()) {
                String message = "healthRs SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message ,  "Error",  JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    JLabel BirthDayHeader = new JLabel();

    /**
     * Reloads the row for currec and refills every field and panel. Values from the previous
     * record are overwritten or cleared.
     */
    private void setFields() {
        try {

            // currec is an int, so the statement always holds a bare number. Only the first
            // matching row is ever read.
            String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec ;
            // The connection is obtained only on first use. If getConnection leaves mycoconn null,
            // the next line throws NullPointerException, which the SQLException handler does not
            // catch.
            if (mycoconn == null) { getConnection(); }
            stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
            System.out.println(stumasterQuery);
            if (stuRs == null)
            {
                System.out.println("Demographic Error- stumasterQuery");
            }
            // If no row has this recnum, there is no current row. The getString calls below then
            // throw SQLException, which is handled at the end of the method.
            stuRs.first();

            String stname = MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                    stuRs.getString("stmidname"), stuRs.getString("stsuffix"));
            // These copies of the record's name, SSN and school are kept in fields and stay set
            // until the next successful load.
            FIRST = makeString(stuRs.getString("stfname"));
            LAST = makeString(stuRs.getString("stlname"));
            MIDDLE = makeString(stuRs.getString("stmidname"));
            SUFFIX = makeString(stuRs.getString("stsuffix"));
            SSN = makeString(stuRs.getString("stssn"));
            SCHOOL = makeString(stuRs.getString("stschool"));

            //DEMOGRAPHIC SCREEN
            String stgname = MiscFunctions.getFormattedName(stuRs.getString("stgfname"), stuRs.getString("stglname"),
                    stuRs.getString("stgmidname"), stuRs.getString("stgsuffix"));
            String stfname = MiscFunctions.getFormattedName(stuRs.getString("stffname"), stuRs.getString("stflname"),
                    stuRs.getString("stfmidname"), stuRs.getString("stfsuffix"));
            String stmname = MiscFunctions.getFormattedName(stuRs.getString("stmfname"), stuRs.getString("stmlname"),
                    stuRs.getString("stmmidname"), stuRs.getString("stmsuffix"));
            String stename = MiscFunctions.getFormattedName(stuRs.getString("stefname"), stuRs.getString("stelname"),
                    stuRs.getString("stemidname"), stuRs.getString("stesuffix"));
            String strname = MiscFunctions.getFormattedName(stuRs.getString("stresideswithfname"), stuRs.getString("stresideswithlname"),
                    stuRs.getString("stresideswithmidname"), stuRs.getString("stresideswithsuffix"));
            String alarm = "";
            String tempAlarm = "";
            // Joins stalarm0 through stalarm9 into one line. Each non-null value is trimmed and
            // followed by one space, and null columns add nothing. For example, "A", null, " B "
            // gives "A B ", so the result keeps a trailing space.
            for (int i = 0; i < 10; i++) {
                tempAlarm = stuRs.getString("stalarm" + i);
                if (tempAlarm != null) {
                    tempAlarm = tempAlarm.trim() + " ";
                    alarm += tempAlarm;
                } else {
                    tempAlarm = "";
                    alarm += tempAlarm;
                }
            }
            String special = "";
            String tempSpecial = "";
            // Same joining rule as the alarm loop, applied to stspec0 through stspec9.
            for (int i = 0; i < 10; i++) {
                tempSpecial = stuRs.getString("stspec" + i);
                if (tempSpecial != null) {
                    tempSpecial = tempSpecial.trim() + " ";
                    special += tempSpecial;
                } else {
                    tempSpecial = "";
                    special += tempSpecial;
                }
            }
            String clubs = "";
            String tempClubs = "";
            // Same joining rule again, applied to stclubs0 through stclubs9.
            for (int i = 0; i < 10; i++) {
                tempClubs = stuRs.getString("stclubs" + i);
                if (tempClubs != null) {
                    tempClubs = tempClubs.trim() + " ";
                    clubs += tempClubs;
                } else {
                    tempClubs = "";
                    clubs += tempClubs;
                }
            }
            // getDate returns null for SQL NULL, which is why every date below is checked before
            // it is formatted.
            Date bdate = stuRs.getDate("stbirthdate");
            Date edate = stuRs.getDate("stedate");
            Date ldate = stuRs.getDate("stldate");
            Date usEntry = stuRs.getDate("stusentrydate");
            // The label is sized at 15 pixels per character and 27 pixels high. For example, a
            // 20-character name gives 300 x 27, and an empty name gives width 0.
            Name.setMaximumSize(new Dimension((stname.length() * 15), 27));
            Name.setPreferredSize(new Dimension((stname.length() * 15), 27));

            Name.setText(stname);
            BirthDayHeader.setText("DOB: " + (bdate != null ? displayf.format(bdate) : ""));

            StudentNameField.setText(stname);
            GuardianField.setText(stgname);
            FatherField.setText(stfname);
            MotherField.setText(stmname);
            EmergencyField.setText(stename);
            ResidesField.setText(strname);
            HomeroomField.setText(stuRs.getString("sthomeroom"));
            CounselorField.setText(stuRs.getString("stcounselor"));
            SpecCodesField.setText(special);
            ClubsField.setText(clubs);
            AlarmField.setText(alarm);

            SidnoField.setText(stuRs.getString("stsidno"));
            // The SSN field shows the formatted value, while SSN above keeps the value as returned
            // by makeString.
            SSNField.setText(formatSSN(stuRs.getString("stssn")));
            GenderField.setText(stuRs.getString("stgender"));
            GradeField.setText(stuRs.getString("stgrade"));
            RaceField.setText(stuRs.getString("stethnic"));
            
            // Each date field is cleared before the null check. A record with no date must not
            // keep the previous record's value.
            BirthDateField.setText("");
            if (bdate != null)
            {
                BirthDateField.setText(displayf.format(bdate));
            }
            TransportationField.setText("");
            EntryDateField.setText("");
            if (edate != null)
            {
                EntryDateField.setText(displayf.format(edate));
            }
            LeaveDateField.setText("");
            if (ldate != null)
            {
                LeaveDateField.setText(displayf.format(ldate));
            }
            USEntryField.setText("");
            if (usEntry != null)
            {
                USEntryField.setText(displayf.format(usEntry));
            }
            SBLCField.setText(stuRs.getString("stfcode"));
            SchoolIDField.setText(stuRs.getString("stschool"));
            DistrictIDField.setText(stuRs.getString("stdistrict"));
            YearField.setText(stuRs.getString("styear"));

            //ADDRESS SCREEN
            StudentAddText.setText("");
            PhysicalAddText.setText("");
            EmergAddText.setText("");
            MotherAddText.setText("");
            FatherAddText.setText("");
            GuardianAddText.setText("");

            // Each address area is built one line at a time, in the order of these calls: name,
            // two address lines, city/state/zip, then phones. Moving a call moves its line in the
            // display. The last line also ends with a separator.
            StudentAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                            stuRs.getString("stmidname"), stuRs.getString("stsuffix")), StudentAddText));
            StudentAddText.setText(text(stuRs.getString("staddress1"), StudentAddText));
            StudentAddText.setText(text(stuRs.getString("staddress2"), StudentAddText));
            StudentAddText.setText(text(formatCityStateZip(stuRs.getString("stcity"), stuRs.getString("ststate"),
                    stuRs.getString("stzip"), stuRs.getString("stzip4")), StudentAddText));
            StudentAddText.setText(text(
                    "HOME PHONE: "
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"), stuRs.getString("sthphone1")),
                    StudentAddText));

            PhysicalAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                            stuRs.getString("stmidname"), stuRs.getString("stsuffix")), PhysicalAddText));
            // The physical address comes from the 911 columns, but it reuses the student's name
            // and home phone from the mailing block.
            PhysicalAddText.setText(text(stuRs.getString("staddress1911"), PhysicalAddText));
            PhysicalAddText.setText(text(stuRs.getString("staddress2911"), PhysicalAddText));
            PhysicalAddText.setText(text(formatCityStateZip(stuRs.getString("stcity911"), stuRs.getString("ststate911"),
                    stuRs.getString("stzip911"), stuRs.getString("stzip4911")), PhysicalAddText));
            PhysicalAddText.setText(text(
                    "HOME PHONE: "
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"), stuRs.getString("sthphone1")),
                    PhysicalAddText));

            EmergAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stefname"), stuRs.getString("stelname"),
                            stuRs.getString("stemidname"), stuRs.getString("stesuffix")), EmergAddText));
            EmergAddText.setText(text(stuRs.getString("steaddress1"), EmergAddText));
            EmergAddText.setText(text(stuRs.getString("steaddress2"), EmergAddText));
            EmergAddText.setText(text(formatCityStateZip(stuRs.getString("stecity"), stuRs.getString("stestate"),
                    stuRs.getString("stezip"), stuRs.getString("stezip4")), EmergAddText));
            EmergAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stehomeph"), stuRs.getString("stehomeph1"),
                                stuRs.getString("stehomephext")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("steworkph"), stuRs.getString("steworkph1"),
                                    stuRs.getString("steworkphext")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stecellph"), stuRs.getString("stecellph1")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stebeeper"), stuRs.getString("stebeeper1")),
                    EmergAddText));

            MotherAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stmfname"), stuRs.getString("stmlname"),
                            stuRs.getString("stmmidname"), stuRs.getString("stmsuffix")), MotherAddText));
            MotherAddText.setText(text(stuRs.getString("stmaddress1"), MotherAddText));
            MotherAddText.setText(text(stuRs.getString("stmaddress2"), MotherAddText));
            MotherAddText.setText(text(formatCityStateZip(stuRs.getString("stmcity"), stuRs.getString("stmstate"),
                    stuRs.getString("stmzip"), stuRs.getString("stmzip4")), MotherAddText));
            MotherAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmhomeph"), stuRs.getString("stmhomeph1"),
                                    stuRs.getString("stmhomephext")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmworkph"), stuRs.getString("stmworkph1"), stuRs.getString("stmworkphext")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmcellph"), stuRs.getString("stmcellph1")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmbeeper"), stuRs.getString("stmbeeper1")),
                    MotherAddText));

            FatherAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stffname"), stuRs.getString("stflname"),
                            stuRs.getString("stfmidname"), stuRs.getString("stfsuffix")), FatherAddText));
            FatherAddText.setText(text(stuRs.getString("stfaddress1"), FatherAddText));
            FatherAddText.setText(text(stuRs.getString("stfaddress2"), FatherAddText));
            FatherAddText.setText(text(formatCityStateZip(stuRs.getString("stfcity"), stuRs.getString("stfstate"),
                    stuRs.getString("stfzip"), stuRs.getString("stfzip4")), FatherAddText));
            FatherAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfhomeph"), stuRs.getString("stfhomeph1"),
                                    stuRs.getString("stfhomephext")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfworkph"), stuRs.getString("stfworkph1"),
                                    stuRs.getString("stfworkphext")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfcellph"), stuRs.getString("stfcellph1")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfbeeper"), stuRs.getString("stfbeeper1")),
                    FatherAddText));

            GuardianAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stgfname"), stuRs.getString("stglname"),
                            stuRs.getString("stgmidname"), stuRs.getString("stgsuffix")), GuardianAddText));
            GuardianAddText.setText(text(stuRs.getString("stgaddress1"), GuardianAddText));
            GuardianAddText.setText(text(stuRs.getString("stgaddress2"), GuardianAddText));
            GuardianAddText.setText(text(formatCityStateZip(stuRs.getString("stgcity"), stuRs.getString("stgstate"),
                    stuRs.getString("stgzip"), stuRs.getString("stgzip4")), GuardianAddText));
            GuardianAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stghomeph"), stuRs.getString("stghomeph1"),
                                    stuRs.getString("stghomephext")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgworkph"), stuRs.getString("stgworkph1"),
                                    stuRs.getString("stgworkphext")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgcellph"), stuRs.getString("stgcellph1")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgbeeper"), stuRs.getString("stgbeeper1")),
                    GuardianAddText));

            // Remove and redraw panels to reflect selection
            // IMMUNIZATION SCREEN
            int imcount = Immune2Panel.getComponentCount();
            // Only child 0 is removed before the setup method runs again. This relies on each
            // panel holding a single component. If a setup method added more than one, the extra
            // components would pile up on every record change.
            if (imcount > 0) {
                Immune2Panel.remove(0);
                Immune2Panel.repaint();
            }
            ImmunizationsSetup();

            // VISION SCREEN
            int vicount = Vision2Panel.getComponentCount();
            if (vicount > 0) {
                Vision2Panel.remove(0);
                Vision2Panel.repaint();
            }
            VisionSetup();

            // HEARING SCREEN
            int hrcount = Hearing2Panel.getComponentCount();
            if (hrcount > 0) {
                Hearing2Panel.remove(0);
                Hearing2Panel.repaint();
            }
            HearingSetup();

            // Scoliosis SCREEN
            int sicount = Scoliosis2Panel.getComponentCount();
            if (sicount > 0) {
                Scoliosis2Panel.remove(0);
                Scoliosis2Panel.repaint();
            }
            ScoliosisSetup();

            // Weight SCREEN
            int wtcount = Weight2Panel.getComponentCount();
            if (wtcount > 0) {
                Weight2Panel.remove(0);
                Weight2Panel.repaint();
            }
            WeightSetup();

            // Medication panel, same remove-then-rebuild rule as the panels above.
            int medcount = Medication2Panel.getComponentCount();
            if (medcount > 0) {
                Medication2Panel.remove(0);
                Medication2Panel.repaint();
            }
            MedicationSetup();

            // Family/Sibling Screen
            int fscount = FamilyPanel3Left.getComponentCount();
            if (fscount > 0) {
                FamilyPanel3Left.remove(0);
                FamilyPanel3Left.repaint();
            }
            FamilySiblingSetup();

            // Consultation Screen
            // Remove and redraw panels to reflect selection
            int cocount = Consultation2Panel.getComponentCount();
            // Consultation panel, same single-child rule before ConsultationSetup runs.
            if (cocount > 0) {
                Consultation2Panel.remove(0);
                Consultation2Panel.repaint();
            }
            
            ConsultationSetup();

            // The picture is set up last, after every panel has been rebuilt for this record.
            picSetup();

        } catch (SQLException e) {
            // Walks the whole chain of SQL exceptions and shows one dialog per link, so a single
            // failure can raise several dialogs.
            SQLException next = e;
            while (next != null) {
                String message = "stuRs SQL Exception: ";
                message = message + next.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                next = next.getNextException();
            }
        }
    }

    /**
     * The separators are always written, even when parts are missing. For example, ("Austin",
     * "TX", "78701", "1234") gives "Austin, TX  78701-1234", and all four empty give ",  -". A
     * present state is followed by two spaces, a missing one by one.
     */
    public String formatCityStateZip(String city, String state, String zip, String zip4) {
        String returnString = "";

        if (MiscFunctions.isEmptyOrNull(city)) {
            returnString = returnString + ", ";
        } else {
            returnString = returnString + city + ", ";
        }

        if (MiscFunctions.isEmptyOrNull(state)) {
            returnString = returnString + " ";
        } else {
            returnString = returnString + state + "  ";
        }

        if (MiscFunctions.isEmptyOrNull(zip)) {
            returnString = returnString + "-";
        } else {
            returnString = returnString + zip + "-";
        }

        if (!MiscFunctions.isEmptyOrNull(zip4)) {
            returnString = returnString + zip4;
        }

        return returnString;
    }

    /**
     * Returns the component's current text plus txt and the platform line separator. It does not
     * change jtc, so each caller passes the result to setText. When nullCheck rejects txt, only
     * the separator is appended. A missing value therefore still takes up its line, and the lines
     * below keep their positions.
     */
    public String text(String txt, JTextComponent jtc) {
        if (!MiscFunctions.nullCheck(txt)) {
            return jtc.getText() + System.getProperty("line.separator");
        } else {
            return jtc.getText() + txt + System.getProperty("line.separator");
        }
    }

  /**
   * Background shared by the panels and every label on the Demo tab. Change it here to recolor the
   * whole tab.
   */
  private Color panelbg = new Color(102, 153, 153);

// Demo Tab variable declarations
  JPanel Demographic = new JPanel();

  JPanel column1Panel = new JPanel();

  JLabel Father = new JLabel();

  JLabel Mother = new JLabel();

  JLabel Clubs = new JLabel();

  JLabel Emerg = new JLabel();

  JLabel Resides = new JLabel();

  JLabel Counselor = new JLabel();

  JLabel Guardian = new JLabel();

  JLabel Alarm = new JLabel();

  JLabel SpecCodes = new JLabel();

  JLabel Homeroom = new JLabel();

  JLabel SBLC = new JLabel();

  JLabel USEntry = new JLabel();

  JLabel EntryDate = new JLabel();

  JLabel LeaveDate = new JLabel();

  JLabel SchoolID = new JLabel();

  JLabel Year = new JLabel();

  JLabel DistrictID = new JLabel();

  JLabel Comments = new JLabel();

  JLabel Sidno = new JLabel();

  JLabel Transportation = new JLabel();

  JLabel Physician = new JLabel();

  JLabel MedicalCard = new JLabel();

  JLabel IHPDate = new JLabel();

  JLabel BseTse = new JLabel();

  JLabel Gender = new JLabel();

  JLabel PhysicianPhone = new JLabel();

  JLabel BirthDate = new JLabel();

  JLabel Ssn = new JLabel();

  JLabel Race = new JLabel();

  JLabel Grade = new JLabel();

  JScrollPane CommentsFieldScroll = null;

  // *****************************************************************
  // Demographic panel init
  // *****************************************************************

  private void makeDemoPanel()
  {
    // getHeight is the frame's current height, so the computed size depends on whether the frame
    // was sized before this method runs.
    int h = getHeight();
    // Frames taller than 600 get two thirds of their height, and anything else gets a fixed 400.
    // For example, 900 gives 600, and 601 gives 400 after integer division, so the result is never
    // below 400. A frame that has not been sized yet reports 0 and also gets 400.
    if (h > 600) h = 2 * h / 3;
    else h = 400;
    System.out.println("demo height = " + h);

    //Tab 1
    Demographic.setBackground(panelbg);
    // Same sizes as column1Panel, so the grid panel fills the center of the tab at the computed
    // height.
    Demographic.setMinimumSize(new Dimension(800, h));
    Demographic.setPreferredSize(new Dimension(800, h));
    Demographic.setToolTipText("Demographic");
    Demographic.setLayout(new BorderLayout());

    // comments
    CommentsField.setRows(3);
    CommentsField.setLineWrap(true);
    // Line wrap is on, so long text wraps instead of scrolling sideways. The vertical bar is
    // always shown, even when the three rows are not full.
    CommentsFieldScroll = new JScrollPane(CommentsField,
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // panel 1 = column 1
    column1Panel.setBackground(panelbg);
    column1Panel.setMinimumSize(new Dimension(800, h));
    column1Panel.setPreferredSize(new Dimension(800, h));
    // The grid is 19 cells wide and 102 cells tall. Every Rectangle passed to add below is x, y,
    // width, height in these cells, so a new widget must stay inside columns 0-18 and rows 0-101.
    column1Panel.setLayout(new GraphPaperLayout(new Dimension(19, 102)));

    // Father
    Father.setBackground(panelbg);
    Father.setMinimumSize(new Dimension(20, 17));
    Father.setPreferredSize(new Dimension(20, 17));
    // Labels placed in column 0 start with two spaces, which keeps their text off the panel's left
    // edge. Labels in the other columns have no leading spaces.
    Father.setText("  Father");
    Father.setForeground(Color.black);
    // The label and its field carry the same tooltip, with a different name after the dash for
    // each field. Both setToolTipText calls must change together to stay matched.
    Father.setToolTipText("Father - stfname");
    FatherField.setToolTipText("Father - stfname");

    // Mother
    Mother.setBackground(panelbg);
    Mother.setMinimumSize(new Dimension(20, 17));
    Mother.setPreferredSize(new Dimension(20, 17));
    Mother.setText("  Mother");
    Mother.setForeground(Color.black);
    Mother.setToolTipText("Mother - stmname");
    MotherField.setToolTipText("Mother - stmname");

    // Clubs
    Clubs.setBackground(panelbg);
    Clubs.setMinimumSize(new Dimension(20, 17));
    Clubs.setPreferredSize(new Dimension(20, 17));
    Clubs.setText("  School Clubs");
    Clubs.setForeground(Color.black);
    Clubs.setToolTipText("School Clubs - stclubs 0-9");
    ClubsField.setToolTipText("School Clubs - stclubs 0-9");

    // Emergency
    Emerg.setBackground(panelbg);
    Emerg.setMinimumSize(new Dimension(20, 17));
    Emerg.setPreferredSize(new Dimension(20, 17));
    Emerg.setText("  Emergency");
    Emerg.setForeground(Color.black);
    Emerg.setToolTipText("Emergency - stename");
    EmergencyField.setToolTipText("Emergency - stename");

    // Student Name
    StudentName.setBackground(panelbg);
    StudentName.setMinimumSize(new Dimension(20, 17));
    StudentName.setPreferredSize(new Dimension(20, 17));
    StudentName.setText("  Student Name");
    StudentName.setForeground(Color.black);
    StudentName.setToolTipText("Student Name - stname");
    StudentNameField.setToolTipText("Student Name - stname");

    // Resides With
    Resides.setBackground(panelbg);
    Resides.setMinimumSize(new Dimension(20, 17));
    Resides.setPreferredSize(new Dimension(20, 17));
    Resides.setText("  Resides With");
    Resides.setForeground(Color.black);
    Resides.setToolTipText("Resides With - stresideswith");
    ResidesField.setToolTipText("Resides With - stresideswith");

    // Counselor
    Counselor.setBackground(panelbg);
    Counselor.setMinimumSize(new Dimension(20, 17));
    Counselor.setPreferredSize(new Dimension(20, 17));
    Counselor.setText("  Counselor");
    Counselor.setForeground(Color.black);
    Counselor.setToolTipText("Counselor - stcounselor");
    CounselorField.setToolTipText("Counselor - stcounselor");

    // Guardian
    Guardian.setBackground(panelbg);
    Guardian.setMinimumSize(new Dimension(20, 17));
    Guardian.setPreferredSize(new Dimension(20, 17));
    Guardian.setText("  Guardian");
    Guardian.setForeground(Color.black);
    Guardian.setToolTipText("Guardian - stgname");
    GuardianField.setToolTipText("Guardian - stgname");

    // Alarm
    Alarm.setBackground(panelbg);
    Alarm.setMinimumSize(new Dimension(20, 17));
    Alarm.setPreferredSize(new Dimension(20, 17));
    Alarm.setText("  Alarm Codes");
    Alarm.setForeground(Color.black);
    Alarm.setToolTipText("Alarm Codes - stalarm 0-9");
    AlarmField.setToolTipText("Alarm Codes - stalarm 0-9");

    // Special Codes
    SpecCodes.setBackground(panelbg);
    SpecCodes.setMinimumSize(new Dimension(20, 17));
    SpecCodes.setPreferredSize(new Dimension(20, 17));
    SpecCodes.setText("  Special Codes");
    SpecCodes.setForeground(Color.black);
    SpecCodes.setToolTipText("Special Codes - stspec 0-9");
    SpecCodesField.setToolTipText("Special Codes - stspec 0-9");

    // Homeroom
    Homeroom.setBackground(panelbg);
    Homeroom.setMinimumSize(new Dimension(20, 17));
    Homeroom.setPreferredSize(new Dimension(20, 17));
    Homeroom.setText("  Homeroom");
    Homeroom.setForeground(Color.black);
    Homeroom.setToolTipText("Homeroom - sthomeroom");
    HomeroomField.setToolTipText("Homeroom - sthomeroom");

    // Date health record was last changed
    ChangeDateLabel.setForeground(Color.black);
    ChangeDateLabel.setBackground(panelbg);
    ChangeDateLabel.setMinimumSize(new Dimension(20, 17));
    ChangeDateLabel.setPreferredSize(new Dimension(20, 17));
    // The trailing spaces pad the text. The date itself is shown by the separate ChangeDate label
    // in the field column.
    ChangeDateLabel.setText("  Changed on:  ");
    ChangeDateLabel.setForeground(Color.black);
    ChangeDateLabel.setToolTipText("Date Health Record was Last Changed - hechangedate");
    ChangeDate.setForeground(Color.black);
    ChangeDate.setBackground(panelbg);
    ChangeDate.setMinimumSize(new Dimension(20, 17));
    ChangeDate.setPreferredSize(new Dimension(20, 17));
    // Starts empty, so nothing shows beside "Changed on:" until text is set on this label.
    ChangeDate.setText("");
    ChangeDate.setForeground(Color.black);
    ChangeDate.setToolTipText("Date Health Record was Last Changed - hechangedate");

    // Picture
    picHolder.setBackground(Color.lightGray);
    // The photo button can shrink to 120 square, but it prefers 150 square and is capped at that
    // size.
    picHolder.setMaximumSize(new Dimension(150, 150));
    picHolder.setMinimumSize(new Dimension(120, 120));
    picHolder.setPreferredSize(new Dimension(150, 150));
    picHolder.setToolTipText("Student's Photo");
    picHolder.setText("Photo");
    picHolder.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // Leave Date
    LeaveDate.setBackground(panelbg);
    LeaveDate.setText("Leave");
    LeaveDate.setForeground(Color.black);
    LeaveDate.setToolTipText("Leave Date - stldate");
    LeaveDateField.setToolTipText("Leave Date - stldate");

    // SBLC
    SBLC.setBackground(panelbg);
    SBLC.setText("SBLC");
    SBLC.setForeground(Color.black);
    SBLC.setToolTipText("SBLC Code - stfcode");
    SBLCField.setToolTipText("SBLC Code - stfcode");

    // US Entry
    USEntry.setBackground(panelbg);
    USEntry.setText("US Entry");
    USEntry.setForeground(Color.black);
    USEntry.setToolTipText("US Entry - stusentrydate");
    USEntryField.setToolTipText("US Entry - stusentrydate");

    // Entry Date
    EntryDate.setBackground(panelbg);
    EntryDate.setText("Entry");
    EntryDate.setForeground(Color.black);
    EntryDate.setToolTipText("Entry Date - stedate");
    EntryDateField.setToolTipText("Entry Date - stedate");

    // School
    SchoolID.setBackground(panelbg);
    SchoolID.setForeground(Color.black);
    SchoolID.setText("School");
    SchoolID.setToolTipText("School - stschool");
    SchoolIDField.setToolTipText("School - stschool");

    // Year
    Year.setBackground(panelbg);
    Year.setForeground(Color.black);
    Year.setText("Year");
    Year.setToolTipText("Year - styear");
    YearField.setToolTipText("Year - styear");

    // District
    DistrictID.setBackground(panelbg);
    DistrictID.setForeground(Color.black);
    DistrictID.setText("District");
    DistrictID.setToolTipText("District - stdistrict");
    DistrictIDField.setToolTipText("District - stdistrict");

    // comments
    Comments.setBackground(panelbg);
    Comments.setForeground(Color.black);
    Comments.setText("  Comments");
    Comments.setToolTipText("Comments - hecomments");
    CommentsField.setToolTipText("Comments - hecomments");

    StudentNameField.setSelectionEnd(10);

    // Only these five fields get the butter background: IHP date, BSE / TSE, physician phone,
    // medical card and physician. All other fields keep their default color.
    IHPDateField.setBackground(butter);
    BseTseField.setBackground(butter);
    PhysicianPhoneField.setBackground(butter);
    MedicalCardField.setBackground(butter);
    PhysicianField.setBackground(butter);

    // Student id
    Sidno.setBackground(panelbg);
    Sidno.setMinimumSize(new Dimension(20, 17));
    Sidno.setPreferredSize(new Dimension(20, 17));
    Sidno.setText("Student ID");
    Sidno.setForeground(Color.black);
    Sidno.setToolTipText("Student ID Number - stsidno");
    SidnoField.setToolTipText("Student ID Number - stsidno");

    // Transportation
    Transportation.setBackground(panelbg);
    Transportation.setMinimumSize(new Dimension(20, 17));
    Transportation.setPreferredSize(new Dimension(20, 17));
    Transportation.setText("Transportation");
    Transportation.setForeground(Color.black);
    Transportation.setToolTipText("Transportation");
    TransportationField.setToolTipText("Transportation");

    // Physician
    Physician.setBackground(panelbg);
    Physician.setMinimumSize(new Dimension(20, 17));
    Physician.setPreferredSize(new Dimension(20, 17));
    Physician.setText("Physician Name");
    Physician.setForeground(Color.black);
    Physician.setToolTipText("Physician Name - hephysician");
    PhysicianField.setToolTipText("Physician Name - hephysician");

    // medicalcardnumber
    MedicalCard.setBackground(panelbg);
    MedicalCard.setMinimumSize(new Dimension(20, 17));
    MedicalCard.setPreferredSize(new Dimension(20, 17));
    MedicalCard.setText("Medical Card");
    MedicalCard.setForeground(Color.black);
    MedicalCard.setToolTipText("Medical Card - hemedicalcardnumber");
    MedicalCardField.setToolTipText("Medical Card - hemedicalcardnumber");

    // IHPdate
    IHPDate.setBackground(panelbg);
    IHPDate.setMinimumSize(new Dimension(20, 17));
    IHPDate.setPreferredSize(new Dimension(20, 17));
    IHPDate.setText("IHP Date");
    IHPDate.setForeground(Color.black);
    IHPDate.setToolTipText("IHP Date - heihpdate");
    IHPDateField.setToolTipText("IHP Date - heihpdate");

    // BSE / TSE
    BseTse.setBackground(panelbg);
    BseTse.setForeground(Color.black);
    BseTse.setMinimumSize(new Dimension(20, 17));
    BseTse.setPreferredSize(new Dimension(20, 17));
    BseTse.setText("BSE / TSE");
    BseTse.setToolTipText("BSE / TSE Date - hebsetsedate");
    BseTseField.setToolTipText("BSE / TSE Date - hebsetsedate");

    // Gender
    Gender.setBackground(panelbg);
    Gender.setForeground(Color.black);
    Gender.setMinimumSize(new Dimension(20, 17));
    Gender.setPreferredSize(new Dimension(20, 17));
    Gender.setText("Gender");
    Gender.setToolTipText("Gender - stgender");
    GenderField.setToolTipText("Gender - stgender");

    // Physician Phone
    PhysicianPhone.setBackground(panelbg);
    PhysicianPhone.setForeground(Color.black);
    PhysicianPhone.setMinimumSize(new Dimension(20, 17));
    PhysicianPhone.setPreferredSize(new Dimension(20, 17));
    PhysicianPhone.setText("Physician Phone");
    PhysicianPhone.setToolTipText("Physician Phone - hephysicianphone");
    PhysicianPhoneField.setToolTipText("Physician Phone - hephysicianphone");

    // Birth Date
    BirthDate.setBackground(panelbg);
    BirthDate.setForeground(Color.black);
    BirthDate.setMinimumSize(new Dimension(20, 17));
    BirthDate.setPreferredSize(new Dimension(20, 17));
    BirthDate.setText("Birth Date");
    BirthDate.setToolTipText("Birth Date - stbirthdate");
    BirthDateField.setToolTipText("Birth Date - stbirthdate");

    // SSN
    Ssn.setBackground(panelbg);
    Ssn.setForeground(Color.black);
    Ssn.setMinimumSize(new Dimension(20, 17));
    Ssn.setPreferredSize(new Dimension(20, 17));
    Ssn.setText("SS Number");
    Ssn.setToolTipText("Social Security Number - stssn");
    SSNField.setToolTipText("Social Security Number - stssn");

    // Race
    Race.setBackground(panelbg);
    Race.setForeground(Color.black);
    Race.setMinimumSize(new Dimension(20, 17));
    Race.setPreferredSize(new Dimension(20, 17));
    Race.setText("Race");
    Race.setToolTipText("Race - stethnic");
    RaceField.setToolTipText("Race - stethnic");

    // Grade
    Grade.setBackground(panelbg);
    Grade.setForeground(Color.black);
    Grade.setMinimumSize(new Dimension(20, 17));
    Grade.setPreferredSize(new Dimension(20, 17));
    Grade.setText("Grade");
    Grade.setToolTipText("Grade - stgrade");
    GradeField.setToolTipText("Grade - stgrade");

    // Assemble everything together
    column1Panel.add(StudentName, new Rectangle(0, 2, 2, 6));
    column1Panel.add(Guardian, new Rectangle(0, 9, 2, 6));
    column1Panel.add(Father, new Rectangle(0, 16, 2, 6));
    column1Panel.add(Mother, new Rectangle(0, 23, 2, 6));
    column1Panel.add(Emerg, new Rectangle(0, 30, 2, 6));
    column1Panel.add(Resides, new Rectangle(0, 37, 2, 6));
    column1Panel.add(Homeroom, new Rectangle(0, 44, 2, 6));
    column1Panel.add(Counselor, new Rectangle(0, 51, 2, 6));
    column1Panel.add(SpecCodes, new Rectangle(0, 58, 2, 6));
    column1Panel.add(Clubs, new Rectangle(0, 65, 2, 6));
    column1Panel.add(Alarm, new Rectangle(0, 72, 2, 6));
    column1Panel.add(ChangeDateLabel, new Rectangle(0, 79, 2, 6));

    // Each field uses its label's y and height and starts where the label's 2-cell width ends, so
    // moving a label to another row means moving its field as well.
    column1Panel.add(StudentNameField, new Rectangle(2, 2, 5, 6));
    column1Panel.add(GuardianField, new Rectangle(2, 9, 5, 6));
    column1Panel.add(FatherField, new Rectangle(2, 16, 5, 6));
    column1Panel.add(MotherField, new Rectangle(2, 23, 5, 6));
    column1Panel.add(EmergencyField, new Rectangle(2, 30, 5, 6));
    column1Panel.add(ResidesField, new Rectangle(2, 37, 5, 6));
    column1Panel.add(HomeroomField, new Rectangle(2, 44, 5, 6));
    column1Panel.add(CounselorField, new Rectangle(2, 51, 5, 6));
    column1Panel.add(SpecCodesField, new Rectangle(2, 58, 5, 6));
    column1Panel.add(ClubsField, new Rectangle(2, 65, 5, 6));
    column1Panel.add(AlarmField, new Rectangle(2, 72, 5, 6));
    column1Panel.add(ChangeDate, new Rectangle(2, 79, 5, 6));

    // Second block: labels in cells 8-9 and fields in cells 10-13. Column 7 stays empty as a gap
    // after the first block's fields, which fill columns 2-6.
    column1Panel.add(Sidno, new Rectangle(8, 2, 2, 6));
    column1Panel.add(Ssn, new Rectangle(8, 9, 2, 6));
    column1Panel.add(Gender, new Rectangle(8, 16, 2, 6));
    column1Panel.add(Grade, new Rectangle(8, 23, 2, 6));
    column1Panel.add(Race, new Rectangle(8, 30, 2, 6));
    column1Panel.add(BirthDate, new Rectangle(8, 37, 2, 6));
    column1Panel.add(Transportation, new Rectangle(8, 44, 2, 6));
    column1Panel.add(Physician, new Rectangle(8, 51, 2, 6));
    column1Panel.add(PhysicianPhone, new Rectangle(8, 58, 2, 6));
    column1Panel.add(IHPDate, new Rectangle(8, 65, 2, 6));
    column1Panel.add(BseTse, new Rectangle(8, 72, 2, 6));
    column1Panel.add(MedicalCard, new Rectangle(8, 79, 2, 6));

    column1Panel.add(SidnoField, new Rectangle(10, 2, 4, 6));
    column1Panel.add(SSNField, new Rectangle(10, 9, 4, 6));
    column1Panel.add(GenderField, new Rectangle(10, 16, 4, 6));
    column1Panel.add(GradeField, new Rectangle(10, 23, 4, 6));
    column1Panel.add(RaceField, new Rectangle(10, 30, 4, 6));
    column1Panel.add(BirthDateField, new Rectangle(10, 37, 4, 6));
    column1Panel.add(TransportationField, new Rectangle(10, 44, 4, 6));
    column1Panel.add(PhysicianField, new Rectangle(10, 51, 4, 6));
    column1Panel.add(PhysicianPhoneField, new Rectangle(10, 58, 4, 6));
    column1Panel.add(IHPDateField, new Rectangle(10, 65, 4, 6));
    column1Panel.add(BseTseField, new Rectangle(10, 72, 4, 6));
    column1Panel.add(MedicalCardField, new Rectangle(10, 79, 4, 6));

    // The photo spans columns 16-18 and rows 2-31, above the date and code fields that begin at
    // row 37 in the same columns. The one-cell labels for those fields sit in column 15.
    column1Panel.add(picHolder, new Rectangle(16, 2, 3, 30));
    column1Panel.add(EntryDate, new Rectangle(15, 37, 1, 6));
    column1Panel.add(EntryDateField, new Rectangle(16, 37, 3, 6));
    column1Panel.add(LeaveDate, new Rectangle(15, 44, 1, 6));
    column1Panel.add(LeaveDateField, new Rectangle(16, 44, 3, 6));
    column1Panel.add(USEntry, new Rectangle(15, 51, 1, 6));
    column1Panel.add(USEntryField, new Rectangle(16, 51, 3, 6));
    column1Panel.add(SBLC, new Rectangle(15, 58, 1, 6));
    column1Panel.add(SBLCField, new Rectangle(16, 58, 3, 6));
    column1Panel.add(SchoolID, new Rectangle(15, 65, 1, 6));
    column1Panel.add(SchoolIDField, new Rectangle(16, 65, 3, 6));
    column1Panel.add(DistrictID, new Rectangle(15, 72, 1, 6));
    column1Panel.add(DistrictIDField, new Rectangle(16, 72, 3, 6));
    column1Panel.add(Year, new Rectangle(15, 79, 1, 6));
    column1Panel.add(YearField, new Rectangle(16, 79, 3, 6));

    column1Panel.add(Comments, new Rectangle(0, 90, 2, 6));
    // The scroll pane runs from column 2 to the right edge (2 + 17 = 19) and covers rows 87-98.
    // The label at row 90 sits beside it, near its middle. This line adds the pane built near the
    // top of the method, so that construction must stay ahead of this line.
    column1Panel.add(CommentsFieldScroll, new Rectangle(2, 87, 17, 12));

    Demographic.add(column1Panel, BorderLayout.CENTER);
    // Adds the Demographic panel to the tabbed pane as a tab titled "Demo".
    jTabbedPane1.add(Demographic, "Demo");
  } // end of makeDemoPanel

  /**
   * Returns "" for null and the trimmed text otherwise, so the result is never null and never has
   * leading or trailing whitespace. An all-blank string also comes back as "".
   */
  private String makeString(String temp)
  {
    if (temp == null)
    {
      temp = "";
    }
    else
    {
      temp = temp.trim();
    }
    return temp;
  }

    JPanel Hearing = new JPanel();

    JPanel Consultation = new JPanel();

    JPanel Addresses = new JPanel();

    JPanel Weight = new JPanel();

    JPanel Vision = new JPanel();

    JPanel Scoliosis = new JPanel();

    JPanel Immunization = new JPanel();

    // panels for each address type
    JPanel StudentAdd = new JPanel();

	JPanel PhysicalAdd = new JPanel();

	JPanel EmergencyAdd = new JPanel();

	JPanel MotherAdd = new JPanel();

	JPanel FatherAdd = new JPanel();

	JPanel GuardianAdd = new JPanel();

	JPanel Immune3Panel = new JPanel();

    JPanel Vision3Panel = new JPanel();

    JPanel Hearing3Panel = new JPanel();

    JPanel Scoliosis3Panel = new JPanel();

    JPanel Weight3Panel = new JPanel();

    /**
     * The comment scroll panes stay null until the matching make method runs.
     */
    JScrollPane ImmuneScroll = null;

    JScrollPane VisionScroll = null;

    JScrollPane HearingScroll = null;

    JScrollPane ScoliosisScroll = null;

    JScrollPane WeightScroll = null;

    GridLayout gridLayout6 = new GridLayout();

	//Addresses Panel
    private void makeAddressPanel()
    {
    	Addresses.setBackground(panelbg);
    	Addresses.setToolTipText("Addresses");
    	// GridLayout reads its rows, columns and gaps when laying out, so setting them after
    	// setLayout still takes effect.
    	Addresses.setLayout(gridLayout6);
    	// Two rows of three hold exactly the six address panels; they fill row by row in add
    	// order, so Student, Physical and Emergency are on top and Mother, Father and Guardian
    	// below.
    	gridLayout6.setRows(2);
    	gridLayout6.setColumns(3);
    	gridLayout6.setHgap(5);
    	gridLayout6.setVgap(5);
    	
        StudentAdd.setBackground(panelbg);
        // Font style 1 is Font.BOLD.
        StudentAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Student's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		// A default GridLayout with one child lets the text area fill the whole titled panel.
		StudentAdd.setLayout(new GridLayout());
        StudentAdd.setToolTipText("Student's Address");

        StudentAdd.setForeground(Color.black);

        PhysicalAdd.setBackground(panelbg);
        PhysicalAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Physical Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		PhysicalAdd.setLayout(new GridLayout());
        PhysicalAdd.setToolTipText("Physical Address");
        PhysicalAdd.setForeground(Color.black);

        EmergencyAdd.setBackground(panelbg);
        EmergencyAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			Color.black), "Emergency Address", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		EmergencyAdd.setLayout(new GridLayout());
        EmergencyAdd.setToolTipText("Emergency Address");
        EmergencyAdd.setForeground(Color.black);

		MotherAdd.setBackground(panelbg);
        MotherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			Color.black), "Mother's Address", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		MotherAdd.setLayout(new GridLayout());
        MotherAdd.setToolTipText("Mother's Address");
		MotherAdd.setForeground(Color.black);

        FatherAdd.setBackground(panelbg);
        FatherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Father's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
        FatherAdd.setLayout(new GridLayout());
        FatherAdd.setToolTipText("Father's Address");
        FatherAdd.setForeground(Color.black);

        GuardianAdd.setBackground(panelbg);
        GuardianAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Guardian's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
        GuardianAdd.setLayout(new GridLayout());
        GuardianAdd.setToolTipText("Guardian's Address");
        GuardianAdd.setForeground(Color.black);

		// Each address panel is added to the grid and then given its text area; the order of these
		// pairs sets the grid positions.
		Addresses.add(StudentAdd, null);
		StudentAdd.add(StudentAddText, null);

		Addresses.add(PhysicalAdd, null);
		PhysicalAdd.add(PhysicalAddText, null);

		Addresses.add(EmergencyAdd, null);
		EmergencyAdd.add(EmergAddText, null);

		Addresses.add(MotherAdd, null);
		MotherAdd.add(MotherAddText, null);

		Addresses.add(FatherAdd, null);
		FatherAdd.add(FatherAddText, null);

        Addresses.add(GuardianAdd, null);
        GuardianAdd.add(GuardianAddText, null);
        
        PhysicalAddText.setText("");
        PhysicalAddText.setToolTipText("Physical Address");
        EmergAddText.setText("");
        EmergAddText.setToolTipText("Emergency Address");
        MotherAddText.setText("");
        MotherAddText.setToolTipText("Mother Address");
        FatherAddText.setText("");
        FatherAddText.setToolTipText("Father Address");
        GuardianAddText.setText("");
        GuardianAddText.setToolTipText("Guardian Address");
		StudentAddText.setText("");
		StudentAddText.setToolTipText("Student Address");
        
        // The address areas are display-only.
        StudentAddText.setEditable(false);
        PhysicalAddText.setEditable(false);
        EmergAddText.setEditable(false);
        MotherAddText.setEditable(false);
        FatherAddText.setEditable(false);
        GuardianAddText.setEditable(false);

		jTabbedPane1.add(Addresses, "Addresses");
    	
    }

    private void makeVisionPanel()
    {
    	Vision.setBackground(panelbg);
        Vision.setToolTipText("Vision");
        Vision.setLayout(new BorderLayout());
        Vision.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Vision Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        Vision3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Vision Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), java.awt.Color.black));
        // Sizes come from the frame's current size, so this must run after the frame has been
        // sized; on an unsized frame getHeight() is 0 and w becomes -50.
        int h = this.getHeight();
        // Each tab takes two thirds of the frame height, and integer division rounds down: a
        // 900x600 frame gives h = 400 and w = 850.
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        // The history area gets four fifths of h and the comments area one fifth: with h = 400
        // that is 850x320 above and 850x80 below.
        Vision2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Vision3Panel.setPreferredSize(new Dimension(w, h / 5));
        Vision.setPreferredSize(new Dimension(w, h));
        Vision2Panel.setBackground(panelbg);
        Vision3Panel.setBackground(panelbg);
        // BorderLayout lets the scroll pane fill the whole comments panel under its bevel title.
        Vision3Panel.setLayout(new BorderLayout());
        // Three rows set the text area's preferred height inside the scroll pane; longer text
        // scrolls vertically.
        VisionCommentsField.setRows(3);
        // With line wrap on, the text area tracks the viewport width, so the horizontal scroll bar
        // does not appear in practice.
        VisionCommentsField.setLineWrap(true);
        VisionCommentsField.setToolTipText("Vision Comments");
        // The history panel takes the centre and the comments panel sits at the bottom, so extra
        // height goes to the history area.
        Vision.add(Vision2Panel, BorderLayout.CENTER);
        Vision.add(Vision3Panel, BorderLayout.SOUTH);

		VisionScroll = new JScrollPane(VisionCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Vision3Panel.add(VisionScroll, BorderLayout.CENTER);

        jTabbedPane1.add(Vision, "Vision");

    }

    private void makeHearingPanel()
    {
        Hearing.setToolTipText("Hearing");
        Hearing.setLayout(new BorderLayout());
        Hearing.setBackground(panelbg);
        Hearing.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Hearing Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        Hearing3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
			"Hearing Comments", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), java.awt.Color.black));

        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Hearing2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Hearing3Panel.setPreferredSize(new Dimension(w, h / 5));
        Hearing.setPreferredSize(new Dimension(w, h));
        Hearing2Panel.setBackground(panelbg);
        Hearing3Panel.setBackground(panelbg);
        Hearing3Panel.setLayout(new BorderLayout());
        HearingCommentsField.setRows(3);
        HearingCommentsField.setLineWrap(true);

		HearingScroll = new JScrollPane(HearingCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Hearing3Panel.add(HearingScroll, BorderLayout.CENTER);
        Hearing.add(Hearing2Panel, BorderLayout.CENTER);
        Hearing.add(Hearing3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Hearing, "Hearing");
    }

    private void makeConsultationPanel()
    {
        Consultation.setToolTipText("Consultation");
        Consultation.setLayout(new BorderLayout());
        Consultation.setBackground(panelbg);
        Consultation.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Consultation History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        // Consultation uses the same tab size but has no comments area, so Consultation2Panel gets
        // no preferred size and fills the centre.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Consultation.setPreferredSize(new Dimension(w, h));
        Consultation2Panel.setBackground(panelbg);

        Consultation.add(Consultation2Panel, BorderLayout.CENTER);

        jTabbedPane1.add(Consultation, "Consultation");
    }

    private void makeScoliosisPanel()
    {
        Scoliosis.setBackground(panelbg);
        Scoliosis.setToolTipText("Scoliosis");
        Scoliosis.setLayout(new BorderLayout());
        Scoliosis.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Scoliosis Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        Scoliosis3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Scoliosis Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Scoliosis2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Scoliosis3Panel.setPreferredSize(new Dimension(w, h / 5));
        Scoliosis.setPreferredSize(new Dimension(w, h));
        Scoliosis2Panel.setBackground(panelbg);
        Scoliosis3Panel.setBackground(panelbg);
        Scoliosis3Panel.setLayout(new BorderLayout());
        ScoliosisCommentsField.setRows(3);
        ScoliosisCommentsField.setLineWrap(true);

		ScoliosisScroll = new JScrollPane(ScoliosisCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Scoliosis3Panel.add(ScoliosisScroll, BorderLayout.CENTER);
        Scoliosis.add(Scoliosis2Panel, BorderLayout.CENTER);
        Scoliosis.add(Scoliosis3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Scoliosis, "Scoliosis");

    }

    private void makeWeightPanel()
    {
        Weight.setBackground(panelbg);
        Weight.setToolTipText("height/weight");
        Weight.setLayout(new BorderLayout());
        Weight.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Height and Weight Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        Weight3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Growth Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Weight2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Weight3Panel.setPreferredSize(new Dimension(w, h / 5));
        Weight.setPreferredSize(new Dimension(w, h));
        Weight2Panel.setBackground(panelbg);
        Weight3Panel.setBackground(panelbg);

        Weight3Panel.setLayout(new BorderLayout());
        WeightCommentsField.setRows(3);
        WeightCommentsField.setLineWrap(true);

		WeightScroll = new JScrollPane(WeightCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Weight3Panel.add(WeightScroll, BorderLayout.CENTER);

        Weight.add(Weight2Panel, BorderLayout.CENTER);
        Weight.add(Weight3Panel, BorderLayout.SOUTH);

        // The tab label is shortened; the full title is in the panel border.
        jTabbedPane1.add(Weight, "Hgt / Wgt");
    }

    private void makeImmunePanel()
    {
        Immunization.setBackground(panelbg);
        Immunization.setToolTipText("Immunization");
        Immunization.setLayout(new BorderLayout());
        Immunization.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Immunization Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));

        Immune3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Immunization Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Immune2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Immune3Panel.setPreferredSize(new Dimension(w, h / 5));
        Immunization.setPreferredSize(new Dimension(w, h));
        Immune2Panel.setBackground(panelbg);
        Immune3Panel.setBackground(panelbg);
        Immune3Panel.setLayout(new BorderLayout());

		// The immunization comments start empty each time this panel is built.
		ImmuneCommentsField.setText("");
		ImmuneCommentsField.setRows(3);
		ImmuneCommentsField.setLineWrap(true);
		ImmuneCommentsField.setToolTipText("Immunization Comments");
		ImmuneScroll = new JScrollPane(ImmuneCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Immune3Panel.add(ImmuneScroll, BorderLayout.CENTER);

        Immunization.add(Immune2Panel, BorderLayout.CENTER);
        Immunization.add(Immune3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Immunization, "Immunization");

    }

  /**
   * History2Panel and History2CheckPanel belong to the History1 tab; History2 is the second tab
   * itself.
   */
  JPanel History2Panel = new JPanel();

  JPanel History1 = new JPanel();

  JPanel History2 = new JPanel();

  JPanel HistoryBPanel = new JPanel();

  JPanel Medication3Panel = new JPanel();

  JPanel MedicationPanel = new JPanel();

  JPanel Medication1Panel = new JPanel();

  JPanel Allergies1Panel = new JPanel();

  JPanel AllergiesPanel = new JPanel();

  JPanel Allergies2Panel = new JPanel();

  JPanel Diet2Panel = new JPanel();

  JPanel Diet1Panel = new JPanel();

  JPanel DietPanel = new JPanel();

  JPanel History2OtherPanel = new JPanel();

  JPanel History2CheckPanel = new JPanel();

  JPanel AsthmaPanel = new JPanel();

  JPanel Asthma1Panel3 = new JPanel();

  JPanel Asthma2Panel3 = new JPanel();

  JLabel AllergiesDesc = new JLabel();

  JLabel DietDesc = new JLabel();

  JLabel OtherHealthProblems = new JLabel();

   /**
    * These stay null until makeHistory1Panel or makeHistory2Panel builds them, so any code reading
    * them earlier must expect null.
    */
   JScrollPane TreatmentScroll = null;

   JScrollPane MedAllergicScroll = null;

   JScrollPane AllergiesScroll = null;

   JScrollPane AsthmaScroll = null;

   JScrollPane DietScroll = null;

   JScrollPane OtherHealthScroll = null;

  GridLayout gridLayout3 = new GridLayout();

  GridLayout gridLayout8 = new GridLayout();

  GridLayout gridLayout10 = new GridLayout();

  GridLayout gridLayout11 = new GridLayout();

  GridLayout gridLayout12 = new GridLayout();

  GridLayout gridLayout13 = new GridLayout();

  GridLayout gridLayout18 = new GridLayout();

  /**
   * Builds the first tab. The condition grid and the "Other Health Problems" text area fill
   * CENTER, and the asthma severity and medication rows go in SOUTH. Each widget is configured
   * before the add calls at the end.
   */
  private void makeHistory1Panel()
  {
    History1.setToolTipText("History1");
    History1.setLayout(new BorderLayout());
    History1.setBackground(panelbg);
    History1.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                       "Medical Information History", TitledBorder.DEFAULT_JUSTIFICATION,
                       TitledBorder.DEFAULT_POSITION,
                       new Font("Dialog", Font.BOLD, 16), Color.red));
    History2Panel.setBackground(panelbg);
    History2Panel.setLayout(new BorderLayout());
    // The scroll pane may be built before AsthmaField gets its rows and wrapping. JTextArea reads
    // its row count when asked for its preferred size, so the later setRows(3) still applies. An
    // always-visible vertical bar keeps the width steady once text grows past three rows.
    AsthmaScroll = new JScrollPane(AsthmaField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    History2CheckPanel.setBackground(panelbg);
    History2CheckPanel.setLayout(gridLayout3);
    History2Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                            "Check All That Apply", TitledBorder.DEFAULT_JUSTIFICATION,
                            TitledBorder.DEFAULT_POSITION,
                            new Font("Dialog", Font.BOLD, 12), Color.black));
    // Eight rows by four columns gives 32 cells for the 32 check boxes added below. With a
    // non-zero row count, GridLayout works out the column count from the number of children. A
    // 33rd box would give (33 + 7) / 8 = 5 columns rather than a ninth row.
    gridLayout3.setRows(8);
    gridLayout3.setColumns(4);
    History2OtherPanel.setBackground(panelbg);
    History2OtherPanel.setLayout(new BorderLayout());
    OtherHealthScroll=new JScrollPane(OtherHealthComments, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    OtherHealthComments.setRows(3);
    // With line wrap on, lines break at the viewport width, so the horizontal bar the scroll pane
    // allows does not appear for ordinary text.
    OtherHealthComments.setLineWrap(true);
    OtherHealthProblems.setBackground(panelbg);
    OtherHealthProblems.setText("Other Health Problems");
    OtherHealthProblems.setForeground(Color.black);
    AsthmaField.setRows(3);
    AsthmaField.setLineWrap(true);
    AsthmaPanel.setBackground(panelbg);
    AsthmaPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
			  "Asthma", TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", Font.BOLD, 12), Color.black));
    // BorderLayout gives this SOUTH region of History1 its preferred height of 100. GridLayout
    // then splits that height evenly between the severity row and the medication row.
    AsthmaPanel.setPreferredSize(new Dimension(750,100));
    AsthmaPanel.setLayout(gridLayout8);
    gridLayout8.setRows(2);
    gridLayout8.setColumns(1);
    AsthmaMild3.setText("Mild");
    AsthmaMild3.setBackground(panelbg);
    AsthmaMild3.setForeground(Color.black);
    Asthma1Panel3.setBackground(panelbg);
    Asthma1Panel3.setMinimumSize(new Dimension(750,16));
    // gridLayout18 keeps GridLayout's default of one row, so the three severity boxes sit in one
    // row while the row count stays non-zero.
    Asthma1Panel3.setLayout(gridLayout18);
    gridLayout18.setColumns(3);
    AsthmaSevere3.setText("Severe");
    AsthmaSevere3.setBackground(panelbg);
    AsthmaSevere3.setForeground(Color.black);
    AsthmaModerate3.setText("Moderate");
    AsthmaModerate3.setBackground(panelbg);
    AsthmaModerate3.setForeground(Color.black);
    Asthma2Panel3.setLayout(new BorderLayout());
    // Inside AsthmaPanel's two-row GridLayout every cell gets the same size. This preferred size
    // only feeds the parent's preferred size and does not give this row its own height.
    Asthma2Panel3.setPreferredSize(new Dimension(750,16));
    Asthma2Panel3.setBackground(panelbg);
    AsthmaMed3.setText("Asthma Medication Taken");
    AsthmaMed3.setBackground(panelbg);
    AsthmaMed3.setForeground(Color.black);
    Diabetes.setText("Diabetes");
    Diabetes.setBackground(panelbg);
    Diabetes.setForeground(Color.black);
    HeartDisease.setBackground(panelbg);
    HeartDisease.setText("Heart Disease");
    HeartDisease.setForeground(Color.black);
    Asthma.setBackground(panelbg);
    Asthma.setText("Asthma");
    Asthma.setForeground(Color.black);
    FreqHead.setBackground(panelbg);
    FreqHead.setText("Freq. Headaches");
    FreqHead.setForeground(Color.black);
    Convulsions.setBackground(panelbg);
    // The tooltip carries the full condition while the label stays short for its grid cell.
    Convulsions.setToolTipText("Convulsions with High Fever");
    Convulsions.setText("Convulsions");
    Convulsions.setForeground(Color.black);
    Dental.setBackground(panelbg);
    Dental.setText("Dental Problems");
    Dental.setForeground(Color.black);
    ColorBlind.setBackground(panelbg);
    ColorBlind.setText("Color Blindness");
    ColorBlind.setForeground(Color.black);
    PoorAppetite.setBackground(panelbg);
    PoorAppetite.setText("Poor Appetite");
    PoorAppetite.setForeground(Color.black);
    FreqThroat.setBackground(panelbg);
    FreqThroat.setText("Freq. Sore Throat");
    FreqThroat.setForeground(Color.black);
    BoneDisease.setBackground(panelbg);
    BoneDisease.setText("Bone Disease");
    BoneDisease.setForeground(Color.black);
    Seizures.setBackground(panelbg);
    Seizures.setText("Seizures");
    Seizures.setForeground(Color.black);
    Other.setBackground(panelbg);
    Other.setText("Other");
    Other.setForeground(Color.black);
    Fainting.setBackground(panelbg);
    Fainting.setText("Fainting");
    Fainting.setForeground(Color.black);
    HayFever.setBackground(panelbg);
    HayFever.setText("Hay Fever");
    HayFever.setForeground(Color.black);
    Tuberculosis.setBackground(panelbg);
    Tuberculosis.setText("Tuberculosis");
    Tuberculosis.setForeground(Color.black);
    Pneumonia.setBackground(panelbg);
    Pneumonia.setText("Pneumonia");
    Pneumonia.setForeground(Color.black);
    MouthBreather.setBackground(panelbg);
    MouthBreather.setText("Mouth Breather");
    MouthBreather.setForeground(Color.black);
    Clumsiness.setBackground(panelbg);
    Clumsiness.setText("Clumsiness");
    Clumsiness.setForeground(Color.black);
    FreqNose.setBackground(panelbg);
    FreqNose.setText("Freq. Nose Bleeds");
    FreqNose.setForeground(Color.black);
    FreqColds.setBackground(panelbg);
    FreqColds.setText("Freq. Colds");
    FreqColds.setForeground(Color.black);
    TiresEasily.setBackground(panelbg);
    TiresEasily.setText("Tires Easily");
    TiresEasily.setForeground(Color.black);
    Hemophilia.setBackground(panelbg);
    Hemophilia.setText("Hemophilia");
    Hemophilia.setForeground(Color.black);
    Tonsillitis.setBackground(panelbg);
    Tonsillitis.setText("Tonsillitis");
    Tonsillitis.setForeground(Color.black);
    TubesInEars.setBackground(panelbg);
    TubesInEars.setText("Tubes In Ears");
    TubesInEars.setForeground(Color.black);
    FreqUrination.setBackground(panelbg);
    FreqUrination.setText("Freq. Urination");
    FreqUrination.setForeground(Color.black);
    RheumaticFever.setBackground(panelbg);
    RheumaticFever.setText("Rheumatic Fever");
    RheumaticFever.setForeground(Color.black);
    Breathing.setBackground(panelbg);
    Breathing.setText("Breathing Problems");
    Breathing.setForeground(Color.black);
    FreqEar.setBackground(panelbg);
    FreqEar.setText("Freq. Earaches");
    FreqEar.setForeground(Color.black);
    Skin.setBackground(panelbg);
    Skin.setText("Skin Problems");
    Skin.setForeground(Color.black);
    VisionProb.setBackground(panelbg);
    VisionProb.setText("Vision Problems");
    VisionProb.setForeground(Color.black);
    Eczema.setBackground(panelbg);
    Eczema.setText("Eczema");
    Eczema.setForeground(Color.black);
    HearingProb.setBackground(panelbg);
    HearingProb.setText("Hearing Problems");
    HearingProb.setForeground(Color.black);

    History1.add(History2Panel, BorderLayout.CENTER);
    History2Panel.add(History2CheckPanel, BorderLayout.CENTER);
    // The add order sets each box's grid position, filled row by row. The first four calls form
    // the top row, left to right.
    History2CheckPanel.add(Asthma, null);
    History2CheckPanel.add(Eczema, null);
    History2CheckPanel.add(HayFever, null);
    History2CheckPanel.add(Seizures, null);
    History2CheckPanel.add(BoneDisease, null);
    History2CheckPanel.add(Fainting, null);
    History2CheckPanel.add(HearingProb, null);
    History2CheckPanel.add(Skin, null);
    History2CheckPanel.add(Breathing, null);
    History2CheckPanel.add(FreqColds, null);
    History2CheckPanel.add(HeartDisease, null);
    History2CheckPanel.add(TiresEasily, null);
    History2CheckPanel.add(Clumsiness, null);
    History2CheckPanel.add(FreqEar, null);
    History2CheckPanel.add(Hemophilia, null);
    History2CheckPanel.add(Tonsillitis, null);
    History2CheckPanel.add(ColorBlind, null);
    History2CheckPanel.add(FreqHead, null);
    History2CheckPanel.add(MouthBreather, null);
    History2CheckPanel.add(Tuberculosis, null);
    History2CheckPanel.add(Convulsions, null);
    History2CheckPanel.add(FreqNose, null);
    History2CheckPanel.add(Pneumonia, null);
    History2CheckPanel.add(TubesInEars, null);
    History2CheckPanel.add(Dental, null);
    History2CheckPanel.add(FreqThroat, null);
    History2CheckPanel.add(PoorAppetite, null);
    History2CheckPanel.add(VisionProb, null);
    History2CheckPanel.add(Diabetes, null);
    History2CheckPanel.add(FreqUrination, null);
    History2CheckPanel.add(RheumaticFever, null);
    History2CheckPanel.add(Other, null);
    History2Panel.add(History2OtherPanel, BorderLayout.SOUTH);
    History2OtherPanel.add(OtherHealthScroll, BorderLayout.CENTER);
    History2OtherPanel.add(OtherHealthProblems, BorderLayout.WEST);
    History1.add(AsthmaPanel, BorderLayout.SOUTH);
    AsthmaPanel.add(Asthma1Panel3, null);
    Asthma1Panel3.add(AsthmaMild3, null);
    Asthma1Panel3.add(AsthmaModerate3, null);
    Asthma1Panel3.add(AsthmaSevere3, null);
    AsthmaPanel.add(Asthma2Panel3, null);
    Asthma2Panel3.add(AsthmaScroll, BorderLayout.CENTER);
    Asthma2Panel3.add(AsthmaMed3, BorderLayout.WEST);
    // With a String constraint, JTabbedPane.add uses it as the tab title. Tabs appear in call
    // order, so this method must run before makeHistory2Panel for History1 to be the first tab.
    jTabbedPane1.add(History1,  "History1");
  }

  /**
   * Builds the second tab. HistoryBPanel holds allergies in NORTH, medication in CENTER and
   * special diet in SOUTH, each a bordered group of check boxes with a text area.
   */
  private void makeHistory2Panel()
  {
    History2.setBackground(panelbg);
    History2.setPreferredSize(new Dimension(750,300));
    History2.setLayout(new BorderLayout());
    History2.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                       "Medical Information History Continued", TitledBorder.DEFAULT_JUSTIFICATION,
                       TitledBorder.DEFAULT_POSITION,
                       new Font("Dialog", Font.BOLD, 16), Color.red));
    TreatmentScroll=new JScrollPane(TreatmentField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    MedAllergicScroll=new JScrollPane(MedAllergicField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    AllergiesScroll=new JScrollPane(AllergiesField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DietScroll=new JScrollPane(DietField, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    AllergiesField.setRows(3);
    AllergiesField.setLineWrap(true);
    MedAllergicField.setRows(3);
    MedAllergicField.setLineWrap(true);
    TreatmentField.setRows(3);
    TreatmentField.setLineWrap(true);
    DietField.setRows(3);
    DietField.setLineWrap(true);
    HistoryBPanel.setBackground(panelbg);
    HistoryBPanel.setPreferredSize(new Dimension(750,250));
    HistoryBPanel.setLayout(new BorderLayout());
    Medication2Panel.setBackground(panelbg);
    Medication2Panel.setPreferredSize(new Dimension(750,100));
    Medication2Panel.setLayout(new BorderLayout());
    Medication3Panel.setBackground(panelbg);
    Medication3Panel.setPreferredSize(new Dimension(750,33));
    Medication3Panel.setLayout(new BorderLayout());
    // The trailing spaces widen the check box. A BorderLayout WEST region is exactly as wide as
    // its preferred width, so trimming them moves the text area left.
    Treatment.setText("Medical Treatment     ");
    Treatment.setBackground(panelbg);
    Treatment.setForeground(Color.black);
    MedicationPanel.setBackground(panelbg);
    MedicationPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                              "Medication", TitledBorder.DEFAULT_JUSTIFICATION,
                              TitledBorder.DEFAULT_POSITION,
                              new Font("Dialog", Font.BOLD, 12), Color.black));
    MedicationPanel.setPreferredSize(new Dimension(750,200));
    // The 20-pixel vertical gap separates the three medication rows.
    MedicationPanel.setLayout(new BorderLayout(0,20));
    Medication1Panel.setBackground(panelbg);
    Medication1Panel.setPreferredSize(new Dimension(750,33));
    Medication1Panel.setLayout(new BorderLayout());
    MedicationAllergic.setText("Allergic to Medication");
    MedicationAllergic.setBackground(panelbg);
    MedicationAllergic.setForeground(Color.black);
    Insects.setText("Insect Sting/Bites");
    Insects.setBackground(panelbg);
    Insects.setForeground(Color.black);
    Allergies1Panel.setBackground(panelbg);
    Allergies1Panel.setPreferredSize(new Dimension(750,16));
    // Rows stay at the default of 1, so the five allergy boxes share a single row.
    Allergies1Panel.setLayout(gridLayout11);
    gridLayout11.setColumns(5);
    AllergiesDesc.setBackground(panelbg);
    // Trailing spaces widen the WEST label and set where the allergies text area starts.
    AllergiesDesc.setText("Allergies Description          ");
    AllergiesDesc.setForeground(Color.black);
    Foods.setText("Foods");
    Foods.setBackground(panelbg);
    Foods.setForeground(Color.black);
    AllergiesPanel.setBackground(panelbg);
    AllergiesPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                             "Allergies", TitledBorder.DEFAULT_JUSTIFICATION,
                             TitledBorder.DEFAULT_POSITION,
                             new Font("Dialog", Font.BOLD, 12), Color.black));
    // HistoryBPanel uses BorderLayout, which ignores maximum sizes. In NORTH this panel gets its
    // preferred height of 85.
    AllergiesPanel.setMaximumSize(new Dimension(32767,85));
    AllergiesPanel.setPreferredSize(new Dimension(750,85));
    AllergiesPanel.setLayout(gridLayout10);
    gridLayout10.setRows(2);
    gridLayout10.setColumns(1);
    Plants.setText("Plants");
    Plants.setBackground(panelbg);
    Plants.setForeground(Color.black);
    Allergies2Panel.setBackground(panelbg);
    Allergies2Panel.setPreferredSize(new Dimension(750,16));
    Allergies2Panel.setLayout(new BorderLayout());
    Drugs.setText("Drugs");
    Drugs.setBackground(panelbg);
    Drugs.setForeground(Color.black);
    Animals.setText("Animals");
    Animals.setBackground(panelbg);
    Animals.setForeground(Color.black);
    LowFat.setText("Low Fat");
    LowFat.setBackground(panelbg);
    LowFat.setForeground(Color.black);
    Liquid.setText("Liquid");
    Liquid.setBackground(panelbg);
    Liquid.setForeground(Color.black);
    Diet2Panel.setBackground(panelbg);
    Diet2Panel.setPreferredSize(new Dimension(750,16));
    Diet2Panel.setLayout(new BorderLayout());
    DietDesc.setBackground(panelbg);
    // Trailing spaces widen the WEST label and set where the diet text area starts.
    DietDesc.setText("Diet Description                    ");
    DietDesc.setForeground(Color.black);
    LowSalt.setText("Low Salt");
    LowSalt.setBackground(panelbg);
    LowSalt.setForeground(Color.black);
    Blended.setText("Blended");
    Blended.setBackground(panelbg);
    Blended.setForeground(Color.black);
    Diet1Panel.setBackground(panelbg);
    Diet1Panel.setPreferredSize(new Dimension(750,16));
    // Rows stay at the default of 1 here too, so the six diet boxes share one row.
    Diet1Panel.setLayout(gridLayout13);
    gridLayout13.setColumns(6);
    gridLayout13.setVgap(10);
    DietPanel.setBackground(panelbg);
    DietPanel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
                        "Special Diet", TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,
                        new Font("Dialog", Font.BOLD, 12), Color.black));
    DietPanel.setMaximumSize(new Dimension(32767,85));
    DietPanel.setPreferredSize(new Dimension(750,85));
    DietPanel.setLayout(gridLayout12);
    gridLayout12.setRows(2);
    gridLayout12.setColumns(1);
    Supplement.setText("Supplement");
    Supplement.setBackground(panelbg);
    Supplement.setForeground(Color.black);
    Soft.setText("Soft");
    Soft.setBackground(panelbg);
    Soft.setForeground(Color.black);

    History2.add(HistoryBPanel, BorderLayout.CENTER);
    HistoryBPanel.add(AllergiesPanel, BorderLayout.NORTH);
    AllergiesPanel.add(Allergies1Panel, null);
    Allergies1Panel.add(Insects, null);
    Allergies1Panel.add(Drugs, null);
    Allergies1Panel.add(Foods, null);
    Allergies1Panel.add(Plants, null);
    Allergies1Panel.add(Animals, null);
    AllergiesPanel.add(Allergies2Panel, null);
    Allergies2Panel.add(AllergiesDesc, BorderLayout.WEST);
    Allergies2Panel.add(AllergiesScroll, BorderLayout.CENTER);
    // BorderLayout gives NORTH and SOUTH their preferred heights of 85 each first. MedicationPanel
    // in CENTER gets only what remains, so at HistoryBPanel's height of 250 it has 80 pixels, not
    // its preferred 200.
    HistoryBPanel.add(MedicationPanel, BorderLayout.CENTER);
    MedicationPanel.add(Medication1Panel,  BorderLayout.NORTH);
    Medication1Panel.add(MedicationAllergic, BorderLayout.WEST);
    Medication1Panel.add(MedAllergicScroll, BorderLayout.CENTER);
    // Medication2Panel gets no children. In CENTER it fills the height between the
    // medication-allergy row and the treatment row.
    MedicationPanel.add(Medication2Panel,  BorderLayout.CENTER);
    MedicationPanel.add(Medication3Panel,  BorderLayout.SOUTH);
    Medication3Panel.add(Treatment, BorderLayout.WEST);
    Medication3Panel.add(TreatmentScroll, BorderLayout.CENTER);
    HistoryBPanel.add(DietPanel, BorderLayout.SOUTH);
    DietPanel.add(Diet1Panel, null);
    Diet1Panel.add(Blended, null);
    Diet1Panel.add(Soft, null);
    Diet1Panel.add(LowSalt, null);
    Diet1Panel.add(LowFat, null);
    Diet1Panel.add(Liquid, null);
    Diet1Panel.add(Supplement, null);
    DietPanel.add(Diet2Panel, null);
    Diet2Panel.add(DietDesc, BorderLayout.WEST);
    Diet2Panel.add(DietScroll, BorderLayout.CENTER);
    // Appends the second tab, titled "History2", after the one added by makeHistory1Panel.
    jTabbedPane1.add(History2,  "History2");
  }

	JPanel PediatricPanel = new JPanel();

	JPanel PediatricPanel1 = new JPanel();

	JPanel PediatricPanel2 = new JPanel();

	JScrollPane PediatricScroll = null;

	// Questions for prenatal/birth history
	JLabel ped11 = new JLabel("   1. Did you have an illness during pregnancy?");

	JLabel ped12 = new JLabel("   2. Was your baby premature or late?");

	JLabel ped13 = new JLabel("   3. Did your child have trouble starting to breathe?");

	private void makePediatricPanel() {
		PediatricPanel.setBackground(panelbg);
		PediatricPanel1.setBackground(panelbg);
		PediatricPanel2.setBackground(panelbg);
		// Reads the frame's current size, so this must run after the frame has been sized. Before
		// that both read 0, which gives h = 0 and w = -50.
		int h = getHeight(); // get window height and width
System.out.println("h= "+h);
		// Multiplies before dividing so the integer division loses less. A 600 pixel high window
		// gives 400, and 601 also gives 400.
		h = (2*h)/3;
		int w = getWidth();
System.out.println("w= "+w);
		w -= 50;
		// For a 900 by 600 window this asks 850 by 250 for the birth section and 850 by 225 for
		// feeding. The GridLayout below still splits the parent into two equal rows, so these
		// heights do not decide the split.
		PediatricPanel1.setPreferredSize(new Dimension(w, (h/2)+50));
		PediatricPanel2.setPreferredSize(new Dimension(w, (h/2)+25));
		PediatricPanel.setPreferredSize(new Dimension(w, h));
		// Two equal rows, one per section, filled top to bottom in the order the sections are
		// added next.
		PediatricPanel.setLayout(new GridLayout(2,1));
		PediatricPanel.add(PediatricPanel1);
		PediatricPanel.add(PediatricPanel2);
		// Only the outer title is red and larger, which sets it above the two bevelled section
		// titles.
		PediatricPanel.setBorder(
			 new TitledBorder(
				 BorderFactory.createLineBorder(Color.black),
				"Pediatric Health History",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 16),
				 Color.red));
		PediatricPanel1.setBorder(
			 new TitledBorder(
				BorderFactory.createRaisedBevelBorder(),
				"Pregnancy and Birth Information",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 12),
				Color.black));
		PediatricPanel2.setBorder(
			 new TitledBorder(
				BorderFactory.createRaisedBevelBorder(),
				"Feeding and Digestion Information",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 12),
				Color.black));
		// Two rows per holder let a question carry a second line under it, as question 8 and two
		// of the feeding questions do. A holder with one label leaves its lower row empty, so all
		// holders keep the same two-row shape.
		pediatric1a.setLayout(new GridLayout(2,1));
		pediatric1b.setLayout(new GridLayout(2,1));
		pediatric1c.setLayout(new GridLayout(2,1));
		pediatric1d.setLayout(new GridLayout(2,1));
		pediatric1e.setLayout(new GridLayout(2,1));
		pediatric1f.setLayout(new GridLayout(2,1));
		pediatric1g.setLayout(new GridLayout(2,1));
		pediatric1h.setLayout(new GridLayout(2,1));
		pediatric2a.setLayout(new GridLayout(2,1));
		pediatric2b.setLayout(new GridLayout(2,1));
		pediatric2c.setLayout(new GridLayout(2,1));
		pediatric2d.setLayout(new GridLayout(2,1));
		pediatric2e.setLayout(new GridLayout(2,1));
		pediatric2f.setLayout(new GridLayout(2,1));
		pediatric2g.setLayout(new GridLayout(2,1));
		pediatric1a.setBackground(panelbg);
		pediatric1b.setBackground(panelbg);
		pediatric1c.setBackground(panelbg);
		pediatric1d.setBackground(panelbg);
		pediatric1e.setBackground(panelbg);
		pediatric1f.setBackground(panelbg);
		pediatric1g.setBackground(panelbg);
		pediatric1h.setBackground(panelbg);
		pediatric2a.setBackground(panelbg);
		pediatric2b.setBackground(panelbg);
		pediatric2c.setBackground(panelbg);
		pediatric2d.setBackground(panelbg);
		pediatric2e.setBackground(panelbg);
		pediatric2f.setBackground(panelbg);
		pediatric2g.setBackground(panelbg);
		// Set labels to black color
		ped11.setForeground(black);
		ped12.setForeground(black);
		ped13.setForeground(black);
		ped14.setForeground(black);
		ped15.setForeground(black);
		ped16.setForeground(black);
		ped17.setForeground(black);
		ped18.setForeground(black);
		ped19.setForeground(black);
		ped21.setForeground(black);
		ped22.setForeground(black);
		ped23.setForeground(black);
		ped24.setForeground(black);
		ped25.setForeground(black);
		ped26.setForeground(black);
		ped27.setForeground(black);
		ped28.setForeground(black);
		ped29.setForeground(black);

		// This button group is for question 1 in section 1
		ButtonGroup bg1 = new ButtonGroup();
		bg1.add(jrdbtnPed11Yes);
		bg1.add(jrdbtnPed11No);
		bg1.add(jrdbtnPed11Unknown);
		// This button group is for question 2 in section 1
		ButtonGroup bg2 = new ButtonGroup();
		bg2.add(jrdbtnPed12Yes);
		bg2.add(jrdbtnPed12No);
		bg2.add(jrdbtnPed12Unknown);
		// This button group is for question 3 in section 1
		ButtonGroup bg3 = new ButtonGroup();
		bg3.add(jrdbtnPed13Yes);
		bg3.add(jrdbtnPed13No);
		bg3.add(jrdbtnPed13Unknown);
		// This button group is for question 4 in section 1
		ButtonGroup bg4 = new ButtonGroup();
		bg4.add(jrdbtnPed14Yes);
		bg4.add(jrdbtnPed14No);
		bg4.add(jrdbtnPed14Unknown);
		// This button group is for question 8 in section 1
		ButtonGroup bg8 = new ButtonGroup();
		bg8.add(jrdbtnPed18Yes);
		bg8.add(jrdbtnPed18No);
		bg8.add(jrdbtnPed18Unknown);
		// Radio button backgrounds for section 1
		jrdbtnPed11Yes.setBackground(panelbg);
		jrdbtnPed11No.setBackground(panelbg);
		jrdbtnPed11Unknown.setBackground(panelbg);
		jrdbtnPed12Yes.setBackground(panelbg);
		jrdbtnPed12No.setBackground(panelbg);
		jrdbtnPed12Unknown.setBackground(panelbg);
		jrdbtnPed13Yes.setBackground(panelbg);
		jrdbtnPed13No.setBackground(panelbg);
		jrdbtnPed13Unknown.setBackground(panelbg);
		jrdbtnPed14Yes.setBackground(panelbg);
		jrdbtnPed14No.setBackground(panelbg);
		jrdbtnPed14Unknown.setBackground(panelbg);
		jrdbtnPed15Unknown.setBackground(panelbg);
		jrdbtnPed16Unknown.setBackground(panelbg);
		jrdbtnPed17Unknown.setBackground(panelbg);
		jrdbtnPed18Yes.setBackground(panelbg);
		jrdbtnPed18No.setBackground(panelbg);
		jrdbtnPed18Unknown.setBackground(panelbg);
		// The following is for section 2
		ButtonGroup bg1a = new ButtonGroup();
		bg1a.add(jrdbtnPed21Yes);
		bg1a.add(jrdbtnPed21No);
		bg1a.add(jrdbtnPed21Unknown);
		ButtonGroup bg2a = new ButtonGroup();
		bg2a.add(jrdbtnPed22Yes);
		bg2a.add(jrdbtnPed22No);
		bg2a.add(jrdbtnPed22Unknown);
		ButtonGroup bg3a = new ButtonGroup();
		bg3a.add(jrdbtnPed23Yes);
		bg3a.add(jrdbtnPed23No);
		bg3a.add(jrdbtnPed23Unknown);
		ButtonGroup bg4a = new ButtonGroup();
		bg4a.add(jrdbtnPed24Yes);
		bg4a.add(jrdbtnPed24No);
		bg4a.add(jrdbtnPed24Unknown);
		ButtonGroup bg5a = new ButtonGroup();
		bg5a.add(jrdbtnPed25Yes);
		bg5a.add(jrdbtnPed25No);
		bg5a.add(jrdbtnPed25Unknown);
		ButtonGroup bg6a = new ButtonGroup();
		bg6a.add(jrdbtnPed26Yes);
		bg6a.add(jrdbtnPed26No);
		bg6a.add(jrdbtnPed26Unknown);
		// This area is for section 2
		jrdbtnPed21Yes.setBackground(panelbg);
		jrdbtnPed21No.setBackground(panelbg);
		jrdbtnPed21Unknown.setBackground(panelbg);
		jrdbtnPed22Yes.setBackground(panelbg);
		jrdbtnPed22No.setBackground(panelbg);
		jrdbtnPed22Unknown.setBackground(panelbg);
		jrdbtnPed23Yes.setBackground(panelbg);
		jrdbtnPed23No.setBackground(panelbg);
		jrdbtnPed23Unknown.setBackground(panelbg);
		jrdbtnPed24Yes.setBackground(panelbg);
		jrdbtnPed24No.setBackground(panelbg);
		jrdbtnPed24Unknown.setBackground(panelbg);
		jrdbtnPed25Yes.setBackground(panelbg);
		jrdbtnPed25No.setBackground(panelbg);
		jrdbtnPed25Unknown.setBackground(panelbg);
		jrdbtnPed26Yes.setBackground(panelbg);
		jrdbtnPed26No.setBackground(panelbg);
		jrdbtnPed26Unknown.setBackground(panelbg);
		// Set up the constraints for layout of this tab
		// Now for the layout for sub panel 1
		GridBagLayout bag1 = new GridBagLayout();
		GridBagConstraints con1 = new GridBagConstraints();
		PediatricPanel1.setLayout(bag1);
		// ... and for sub panel 2
		GridBagLayout bag2 = new GridBagLayout();
		GridBagConstraints con2 = new GridBagConstraints();
		PediatricPanel2.setLayout(bag2);
		// Do the QUESTIONS
		pediatric1a.add(ped11);
		buildConstraints(con1,0,0,1,1,0.25,0);
		// fill, anchor and insets are written after buildConstraints so they land on con1 for this
		// cell. The holder stretches across its cell, sits at the left and gets 5 pixels of space
		// above.
		con1.fill = GridBagConstraints.HORIZONTAL;
		con1.anchor = GridBagConstraints.WEST;
		con1.insets = new Insets(5,0,0,0);
		// GridBagLayout stores a copy of con1 here, so the same object can be rewritten by
		// buildConstraints for the next component without changing this one.
		bag1.setConstraints(pediatric1a,con1);
		PediatricPanel1.add(pediatric1a);
		pediatric1b.add(ped12);
		buildConstraints(con1,0,1,1,1,0.25,0);
		bag1.setConstraints(pediatric1b,con1);
		PediatricPanel1.add(pediatric1b);
		pediatric1c.add(ped13);
		buildConstraints(con1,0,2,1,1,0.25,0);
		bag1.setConstraints(pediatric1c,con1);
		PediatricPanel1.add(pediatric1c);
		pediatric1d.add(ped14);
		buildConstraints(con1,0,3,1,1,0.25,0);
		bag1.setConstraints(pediatric1d,con1);
		PediatricPanel1.add(pediatric1d);
		pediatric1e.add(ped15);
		buildConstraints(con1,0,4,1,1,0.25,0);
		bag1.setConstraints(pediatric1e,con1);
		PediatricPanel1.add(pediatric1e);
		pediatric1f.add(ped16);
		buildConstraints(con1,0,5,1,1,0.25,0);
		bag1.setConstraints(pediatric1f,con1);
		PediatricPanel1.add(pediatric1f);
		pediatric1g.add(ped17);
		buildConstraints(con1,0,6,1,1,0.25,0);
		bag1.setConstraints(pediatric1g,con1);
		PediatricPanel1.add(pediatric1g);
		pediatric1h.add(ped18);
		pediatric1h.add(ped19);
		buildConstraints(con1,0,7,1,1,0.25,0);
		bag1.setConstraints(pediatric1h,con1);
		PediatricPanel1.add(pediatric1h);
		// Doing these text areas for answers
		buildConstraints(con1,4,0,1,1,1.0,0);
		// Switches con1 from sideways-only stretching to stretching both ways for the answer field
		// placed next.
		con1.fill = GridBagConstraints.BOTH;
		bag1.setConstraints(pedField11,con1);
		PediatricPanel1.add(pedField11);
		buildConstraints(con1,4,1,1,1,1.0,0);
		bag1.setConstraints(pedField12,con1);
		PediatricPanel1.add(pedField12);
		buildConstraints(con1,4,2,1,1,1.0,0);
		bag1.setConstraints(pedField13,con1);
		PediatricPanel1.add(pedField13);
		buildConstraints(con1,4,3,1,1,1.0,0);
		bag1.setConstraints(pedField14,con1);
		PediatricPanel1.add(pedField14);
		buildConstraints(con1,4,4,1,1,1.0,0);
		bag1.setConstraints(pedField15,con1);
		PediatricPanel1.add(pedField15);
		buildConstraints(con1,4,5,1,1,1.0,0);
		bag1.setConstraints(pedField16,con1);
		PediatricPanel1.add(pedField16);
		buildConstraints(con1,4,6,1,1,1.0,0);
		bag1.setConstraints(pedField17,con1);
		PediatricPanel1.add(pedField17);
		buildConstraints(con1,4,7,1,1,1.0,0);
		bag1.setConstraints(pedField18,con1);
		PediatricPanel1.add(pedField18);
		// Doing these radio buttons for answers
		buildConstraints(con1,1,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11Yes,con1);
		PediatricPanel1.add(jrdbtnPed11Yes);
		buildConstraints(con1,1,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12Yes,con1);
		PediatricPanel1.add(jrdbtnPed12Yes);
		buildConstraints(con1,1,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13Yes,con1);
		PediatricPanel1.add(jrdbtnPed13Yes);
		buildConstraints(con1,1,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14Yes,con1);
		PediatricPanel1.add(jrdbtnPed14Yes);
		buildConstraints(con1,1,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18Yes,con1);
		PediatricPanel1.add(jrdbtnPed18Yes);
		buildConstraints(con1,2,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11No,con1);
		PediatricPanel1.add(jrdbtnPed11No);
		buildConstraints(con1,2,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12No,con1);
		PediatricPanel1.add(jrdbtnPed12No);
		buildConstraints(con1,2,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13No,con1);
		PediatricPanel1.add(jrdbtnPed13No);
		buildConstraints(con1,2,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14No,con1);
		PediatricPanel1.add(jrdbtnPed14No);
		buildConstraints(con1,2,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18No,con1);
		PediatricPanel1.add(jrdbtnPed18No);
		buildConstraints(con1,3,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11Unknown,con1);
		PediatricPanel1.add(jrdbtnPed11Unknown);
		buildConstraints(con1,3,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12Unknown,con1);
		PediatricPanel1.add(jrdbtnPed12Unknown);
		buildConstraints(con1,3,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13Unknown,con1);
		PediatricPanel1.add(jrdbtnPed13Unknown);
		buildConstraints(con1,3,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14Unknown,con1);
		PediatricPanel1.add(jrdbtnPed14Unknown);
		// Rows 4 to 6 fill only the Unknown column, matching questions 5 to 7, which have no Yes
		// or No.
		buildConstraints(con1,3,4,1,1,0,0);
		bag1.setConstraints(jrdbtnPed15Unknown,con1);
		PediatricPanel1.add(jrdbtnPed15Unknown);
		buildConstraints(con1,3,5,1,1,0,0);
		bag1.setConstraints(jrdbtnPed16Unknown,con1);
		PediatricPanel1.add(jrdbtnPed16Unknown);
		buildConstraints(con1,3,6,1,1,0,0);
		bag1.setConstraints(jrdbtnPed17Unknown,con1);
		PediatricPanel1.add(jrdbtnPed17Unknown);
		buildConstraints(con1,3,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18Unknown,con1);
		PediatricPanel1.add(jrdbtnPed18Unknown);
		// Do the QUESTIONS -- section 2
		pediatric2a.add(ped21);
		// Section 2 repeats the section 1 settings with its own con2 and bag2, so the two sections
		// lay out independently of each other.
		buildConstraints(con2,0,0,1,1,0.19,0);
		con2.fill = GridBagConstraints.HORIZONTAL;
		con2.anchor = GridBagConstraints.WEST;
		con2.insets = new Insets(5,0,0,0);
		bag2.setConstraints(pediatric2a,con2);
		PediatricPanel2.add(pediatric2a);
		pediatric2b.add(ped22);
		pediatric2b.add(ped23);
		buildConstraints(con2,0,1,1,1,0.19,0);
		bag2.setConstraints(pediatric2b,con2);
		PediatricPanel2.add(pediatric2b);
		pediatric2c.add(ped24);
		buildConstraints(con2,0,2,1,1,0.19,0);
		bag2.setConstraints(pediatric2c,con2);
		PediatricPanel2.add(pediatric2c);
		pediatric2d.add(ped25);
		buildConstraints(con2,0,3,1,1,0.19,0);
		bag2.setConstraints(pediatric2d,con2);
		PediatricPanel2.add(pediatric2d);
		pediatric2e.add(ped26);
		buildConstraints(con2,0,4,1,1,0.19,0);
		bag2.setConstraints(pediatric2e,con2);
		PediatricPanel2.add(pediatric2e);
		pediatric2f.add(ped27);
		pediatric2f.add(ped28);
		buildConstraints(con2,0,5,1,1,0.19,0);
		bag2.setConstraints(pediatric2f,con2);
		PediatricPanel2.add(pediatric2f);
		// The last feeding question has an answer field but no radio buttons in its row.
		pediatric2g.add(ped29);
		buildConstraints(con2,0,6,1,1,0.19,0);
		bag2.setConstraints(pediatric2g,con2);
		PediatricPanel2.add(pediatric2g);
		// Doing these text areas for answers
		buildConstraints(con2,4,0,1,1,1.0,0);
		con2.fill = GridBagConstraints.BOTH;
		bag2.setConstraints(pedField21,con2);
		PediatricPanel2.add(pedField21);
		buildConstraints(con2,4,1,1,1,1.0,0);
		bag2.setConstraints(pedField22,con2);
		PediatricPanel2.add(pedField22);
		buildConstraints(con2,4,2,1,1,1.0,0);
		bag2.setConstraints(pedField23,con2);
		PediatricPanel2.add(pedField23);
		buildConstraints(con2,4,3,1,1,1.0,0);
		bag2.setConstraints(pedField24,con2);
		PediatricPanel2.add(pedField24);
		buildConstraints(con2,4,4,1,1,1.0,0);
		bag2.setConstraints(pedField25,con2);
		PediatricPanel2.add(pedField25);
		buildConstraints(con2,4,5,1,1,1.0,0);
		bag2.setConstraints(pedField26,con2);
		PediatricPanel2.add(pedField26);
		buildConstraints(con2,4,6,1,1,1.0,0);
		bag2.setConstraints(pedField27,con2);
		PediatricPanel2.add(pedField27);
		// Doing these radio buttons for answers
		buildConstraints(con2,1,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21Yes,con2);
		PediatricPanel2.add(jrdbtnPed21Yes);
		buildConstraints(con2,1,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22Yes,con2);
		PediatricPanel2.add(jrdbtnPed22Yes);
		buildConstraints(con2,1,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23Yes,con2);
		PediatricPanel2.add(jrdbtnPed23Yes);
		buildConstraints(con2,1,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24Yes,con2);
		PediatricPanel2.add(jrdbtnPed24Yes);
		buildConstraints(con2,1,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25Yes,con2);
		PediatricPanel2.add(jrdbtnPed25Yes);
		buildConstraints(con2,1,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26Yes,con2);
		PediatricPanel2.add(jrdbtnPed26Yes);
		buildConstraints(con2,2,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21No,con2);
		PediatricPanel2.add(jrdbtnPed21No);
		buildConstraints(con2,2,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22No,con2);
		PediatricPanel2.add(jrdbtnPed22No);
		buildConstraints(con2,2,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23No,con2);
		PediatricPanel2.add(jrdbtnPed23No);
		buildConstraints(con2,2,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24No,con2);
		PediatricPanel2.add(jrdbtnPed24No);
		buildConstraints(con2,2,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25No,con2);
		PediatricPanel2.add(jrdbtnPed25No);
		buildConstraints(con2,2,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26No,con2);
		PediatricPanel2.add(jrdbtnPed26No);
		buildConstraints(con2,3,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21Unknown,con2);
		PediatricPanel2.add(jrdbtnPed21Unknown);
		buildConstraints(con2,3,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22Unknown,con2);
		PediatricPanel2.add(jrdbtnPed22Unknown);
		buildConstraints(con2,3,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23Unknown,con2);
		PediatricPanel2.add(jrdbtnPed23Unknown);
		buildConstraints(con2,3,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24Unknown,con2);
		PediatricPanel2.add(jrdbtnPed24Unknown);
		buildConstraints(con2,3,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25Unknown,con2);
		PediatricPanel2.add(jrdbtnPed25Unknown);
		buildConstraints(con2,3,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26Unknown,con2);
		PediatricPanel2.add(jrdbtnPed26Unknown);
		
		
		
		// Do the scrolled pane
		PediatricScroll = new JScrollPane();
		PediatricScroll.setPreferredSize(new Dimension(w, h+225));
		// Replaces the size set on this panel earlier in the method. With a 900 by 600 window,
		// both the scroll pane and the panel ask for 850 by 625.
		PediatricPanel.setPreferredSize(new Dimension(w, h+225));
		PediatricScroll.setViewportView(PediatricPanel);
		// The tab holds the scroll pane rather than the panel, so the taller panel scrolls inside
		// the tab.
		jTabbedPane1.add(PediatricScroll, "Pediatric Hist");

	}

  //Behavior History
  JPanel BehaviorHistoryPanel = new JPanel();

  /**
   * Panel1 holds the behavior questions, Panel2 the environmental questions, and Panel3 the
   * free-text notes.
   */
  JPanel BehaviorPanel1 = new JPanel();

  JPanel BehaviorPanel2 = new JPanel();

  JPanel BehaviorPanel3 = new JPanel();

  JTextArea BehaviorDetails = new JTextArea();

  /**
   * Both scroll panes stay null until makeBehaviorHistoryPanel creates them.
   */
  JScrollPane BehaviorHistoryScroll = null;

  JScrollPane BehaviorScroll = null;

  //used for grid bag constraints
  void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh,
      double wx, double wy) {
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
  }

  //builds the behavior / environmental history tab
  private void makeBehaviorHistoryPanel() {
    // Sizes come from the frame's current size, so this must run after the frame has been sized.
    // For an 800x600 frame, h = 2 * 725 / 3 = 483 (integer division) and w = 750. The three
    // sections then get heights 181, 241 and 96. Before the frame is sized both values are 0,
    // giving h = 83 and a width of -50.
    int h = getHeight() + 125;
    int w = getWidth();
    h = 2 * h / 3;
    w = w - 50;
    // Prints the computed size to standard output each time the tab is built.
    System.out.println(w + ", " + h);
    // Panel1 gets an extra 20 pixels over a third of h, which leaves room for its five rows of
    // buttons and fields.
    BehaviorPanel1.setPreferredSize(new Dimension(w, (h / 3) + 20));
    BehaviorPanel2.setPreferredSize(new Dimension(w, (h / 2)));
    BehaviorPanel3.setPreferredSize(new Dimension(w, (h / 5)));
    BehaviorHistoryPanel.setLayout(new BorderLayout());
    // The outer title is red and larger than the three section titles, which are black at 12
    // points.
    BehaviorHistoryPanel.setBorder(new TitledBorder(BorderFactory.
        createLineBorder(Color.black), "Behavior / Environmental Health History",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", Font.BOLD, 16), Color.red));
    BehaviorHistoryPanel.setBackground(panelbg);
    BehaviorPanel1.setBackground(panelbg);
    BehaviorPanel2.setBackground(panelbg);
    BehaviorPanel3.setBackground(panelbg);
    BehaviorPanel1.setBorder(new TitledBorder(BorderFactory.
                                              createRaisedBevelBorder(),
                                              "Behavior Information",
                                              TitledBorder.DEFAULT_JUSTIFICATION,
                                              TitledBorder.DEFAULT_POSITION,
                                              new Font("Dialog", Font.BOLD, 12),
                                              Color.black));
    BehaviorPanel2.setBorder(new TitledBorder(BorderFactory.
                                              createRaisedBevelBorder(),
                                              "Environmental Information",
                                              TitledBorder.DEFAULT_JUSTIFICATION,
                                              TitledBorder.DEFAULT_POSITION,
                                              new Font("Dialog", Font.BOLD, 12),
                                              Color.black));
    BehaviorPanel3.setBorder(new TitledBorder(BorderFactory.
        createRaisedBevelBorder(), "Additonal Notes",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", Font.BOLD, 12), Color.black));
    //forcing radio buttons into groups
    ButtonGroup bg1a = new ButtonGroup();
    // Each ButtonGroup lets only one of its three buttons be selected at a time. A button can
    // belong to only one group, so a button added to a second group leaves the first.
    bg1a.add(this.jrdbtnPed21Yes);
    bg1a.add(this.jrdbtnPed21No);
    bg1a.add(this.jrdbtnPed21Unknown);

    ButtonGroup bg2a = new ButtonGroup();
    bg2a.add(this.jrdbtnPed22Yes);
    bg2a.add(this.jrdbtnPed22No);
    bg2a.add(this.jrdbtnPed22Unknown);

    ButtonGroup bg3a = new ButtonGroup();
    bg3a.add(this.jrdbtnPed23Yes);
    bg3a.add(this.jrdbtnPed23No);
    bg3a.add(this.jrdbtnPed23Unknown);

    ButtonGroup bg4a = new ButtonGroup();
    bg4a.add(this.jrdbtnPed24Yes);
    bg4a.add(this.jrdbtnPed24No);
    bg4a.add(this.jrdbtnPed24Unknown);

    ButtonGroup bg5a = new ButtonGroup();
    bg5a.add(this.jrdbtnPed25Yes);
    bg5a.add(this.jrdbtnPed25No);
    bg5a.add(this.jrdbtnPed25Unknown);

    ButtonGroup bg6a = new ButtonGroup();
    bg6a.add(this.jrdbtnPed26Yes);
    bg6a.add(this.jrdbtnPed26No);
    bg6a.add(this.jrdbtnPed26Unknown);

    //adjusting the format of the radio buttons
    jrdbtnbehav1Yes.setBackground(panelbg);
    jrdbtnbehav1No.setBackground(panelbg);
    jrdbtnbehav1Unknown.setBackground(panelbg);
    jrdbtnbehav2Yes.setBackground(panelbg);
    jrdbtnbehav2No.setBackground(panelbg);
    jrdbtnbehav2Unknown.setBackground(panelbg);
    jrdbtnbehav3Yes.setBackground(panelbg);
    jrdbtnbehav3No.setBackground(panelbg);
    jrdbtnbehav3Unknown.setBackground(panelbg);
    jrdbtnbehav4Yes.setBackground(panelbg);
    jrdbtnbehav4No.setBackground(panelbg);
    jrdbtnbehav4Unknown.setBackground(panelbg);
    jrdbtnbehav5Yes.setBackground(panelbg);
    jrdbtnbehav5No.setBackground(panelbg);
    jrdbtnbehav5Unknown.setBackground(panelbg);

    GridBagLayout bag1 = new GridBagLayout();
    GridBagConstraints con1 = new GridBagConstraints();
    BehaviorPanel1.setLayout(bag1); //question answer set
    GridBagLayout bag2 = new GridBagLayout();
    GridBagConstraints con2 = new GridBagConstraints();
    BehaviorPanel2.setLayout(bag2); //answer box set

    behav1.setForeground(black);
    behav2.setForeground(black);
    behav3.setForeground(black);
    behav4.setForeground(black);
    behav5.setForeground(black);
    buildConstraints(con1, 0, 0, 1, 1, .25, .0);
    con1.fill = GridBagConstraints.HORIZONTAL;
    con1.anchor = GridBagConstraints.WEST;
    con1.insets = new Insets(5, 0, 0, 0);
    con1.ipady = 7;
    // GridBagLayout copies the constraints here, which is why con1 can be changed and reused for
    // the next component. The fill, anchor, insets and ipady set just above apply to every
    // component in this panel.
    bag1.setConstraints(behav1, con1);
    BehaviorPanel1.add(behav1);
    buildConstraints(con1, 0, 1, 1, 1, .25, .0); //row 2,1x,1y in panel
    bag1.setConstraints(behav2, con1);
    BehaviorPanel1.add(behav2);
    buildConstraints(con1, 0, 2, 1, 1, .25, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(behav3, con1);
    BehaviorPanel1.add(behav3);
    buildConstraints(con1, 0, 3, 1, 1, .25, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(behav4, con1);
    BehaviorPanel1.add(behav4);
    buildConstraints(con1, 0, 4, 1, 1, .25, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(behav5, con1);
    BehaviorPanel1.add(behav5);
    //setting up text fields
    buildConstraints(con1, 4, 0, 1, 1, 1, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(behav1field, con1);
    BehaviorPanel1.add(behav1field);
    buildConstraints(con1, 4, 1, 1, 1, 1, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(behav2field, con1);
    BehaviorPanel1.add(behav2field);
    buildConstraints(con1, 4, 2, 1, 1, 1, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(behav3field, con1);
    BehaviorPanel1.add(behav3field);
    buildConstraints(con1, 4, 3, 1, 1, 1, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(behav4field, con1);
    BehaviorPanel1.add(behav4field);
    buildConstraints(con1, 4, 4, 1, 1, 1, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(behav5field, con1);
    BehaviorPanel1.add(behav5field);
    //setting up radio buttons
    buildConstraints(con1, 1, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav1Yes);
    buildConstraints(con1, 2, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1No, con1);
    BehaviorPanel1.add(jrdbtnbehav1No);
    buildConstraints(con1, 3, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav1Unknown);
    buildConstraints(con1, 1, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav2Yes);
    buildConstraints(con1, 2, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2No, con1);
    BehaviorPanel1.add(jrdbtnbehav2No);
    buildConstraints(con1, 3, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav2Unknown);
    buildConstraints(con1, 1, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav3Yes);
    buildConstraints(con1, 2, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3No, con1);
    BehaviorPanel1.add(jrdbtnbehav3No);
    buildConstraints(con1, 3, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav3Unknown);
    buildConstraints(con1, 1, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav4Yes);
    buildConstraints(con1, 2, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4No, con1);
    BehaviorPanel1.add(jrdbtnbehav4No);
    buildConstraints(con1, 3, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav4Unknown);
    buildConstraints(con1, 1, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav5Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav5Yes);
    buildConstraints(con1, 2, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav5No, con1);
    BehaviorPanel1.add(jrdbtnbehav5No);
    buildConstraints(con1, 3, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav5Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav5Unknown);
    behav1a.setForeground(black);
    behav2a.setForeground(black);
    behav3a.setForeground(black);
    behav4a.setForeground(black);
    behav5a.setForeground(black);
    behav6a.setForeground(black);
    behav7a.setForeground(black);
    behav8a.setForeground(black);
    // Same column scheme as the behavior section, with questions in column 0 and answers in column
    // 1. ipady is 9 here against 7 above, so these rows are slightly taller.
    buildConstraints(con2, 0, 0, 1, 1, .15, .0);
    // These settings must follow buildConstraints on con2, because they apply to all eight labels
    // and eight fields added after it.
    con2.fill = GridBagConstraints.HORIZONTAL;
    con2.anchor = GridBagConstraints.WEST;
    con2.insets = new Insets(5, 0, 0, 0);
    con2.ipady = 9;
    bag2.setConstraints(behav1a, con2);
    BehaviorPanel2.add(behav1a);
    buildConstraints(con2, 0, 1, 1, 1, .15, .0); //row 2,1x, 1y in panel
    bag2.setConstraints(behav2a, con2);
    BehaviorPanel2.add(behav2a);
    buildConstraints(con2, 0, 2, 1, 1, .15, .0); //row 3, 1x, 1y in panel
    bag2.setConstraints(behav3a, con2);
    BehaviorPanel2.add(behav3a);
    buildConstraints(con2, 0, 3, 1, 1, .15, .0); //row 4, 1x, 1y in panel
    bag2.setConstraints(behav4a, con2);
    BehaviorPanel2.add(behav4a);
    buildConstraints(con2, 0, 4, 1, 1, .15, .0); //row 5, 1x, 1y in panel
    bag2.setConstraints(behav5a, con2);
    BehaviorPanel2.add(behav5a);
    buildConstraints(con2, 0, 5, 1, 1, .15, .0); //row 6, 1x, 1y in panel
    bag2.setConstraints(behav6a, con2);
    BehaviorPanel2.add(behav6a);
    buildConstraints(con2, 0, 6, 1, 1, .15, .0); //row 7, 1x, 1y in panel
    bag2.setConstraints(behav7a, con2);
    BehaviorPanel2.add(behav7a);
    buildConstraints(con2, 0, 7, 1, 1, .15, .0); //row 8, 1x, 1y in panel
    bag2.setConstraints(behav8a, con2);
    BehaviorPanel2.add(behav8a);

    buildConstraints(con2, 1, 0, 1, 1, 1, .0); //row 1, 1x, 1y in panel
    bag2.setConstraints(envir1, con2);
    BehaviorPanel2.add(envir1);
    buildConstraints(con2, 1, 1, 1, 1, 1, .0); //row 2, 1x, 1y in panel
    bag2.setConstraints(envir2, con2);
    BehaviorPanel2.add(envir2);
    buildConstraints(con2, 1, 2, 1, 1, 1, .0); //row 3, 1x, 1y in panel
    bag2.setConstraints(envir3, con2);
    BehaviorPanel2.add(envir3);
    buildConstraints(con2, 1, 3, 1, 1, 1, .0); //row 4, 1x, 1y in panel
    bag2.setConstraints(envir4, con2);
    BehaviorPanel2.add(envir4);
    buildConstraints(con2, 1, 4, 1, 1, 1, .0); //row 5, 1x, 1y in panel
    bag2.setConstraints(envir5, con2);
    BehaviorPanel2.add(envir5);
    buildConstraints(con2, 1, 5, 1, 1, 1, .0); //row 6, 1x, 1y in panel
    bag2.setConstraints(envir6, con2);
    BehaviorPanel2.add(envir6);
    buildConstraints(con2, 1, 6, 1, 1, 1, .0); //row 7, 1x, 1y in panel
    bag2.setConstraints(envir7, con2);
    BehaviorPanel2.add(envir7);
    buildConstraints(con2, 1, 7, 1, 1, 1, .0); //row 8, 1x, 1y in panel
    bag2.setConstraints(envir8, con2);
    BehaviorPanel2.add(envir8);

    //sets behavior textarea scroll
    BehaviorScroll = new JScrollPane(BehaviorDetails,
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Three rows sets the preferred height of the notes area. With line wrap on, long lines wrap
    // instead of widening the area, so the horizontal bar rarely shows.
    BehaviorDetails.setRows(3);
    BehaviorDetails.setLineWrap(true);
    BehaviorPanel3.setLayout(new BorderLayout());
    // CENTER lets the notes scroll pane fill all of Panel3.
    BehaviorPanel3.add(BehaviorScroll, BorderLayout.CENTER);
    //adding the three panels to the history panel
    BehaviorHistoryPanel.add(BehaviorPanel1, BorderLayout.NORTH);
    BehaviorHistoryPanel.add(BehaviorPanel2, BorderLayout.CENTER);
    BehaviorHistoryPanel.add(BehaviorPanel3, BorderLayout.SOUTH);
    //sets actual panel to scroll pane
    BehaviorHistoryScroll = new JScrollPane();
    // The scroll pane and the panel share the same preferred size of h + 225 (708 for an 800x600
    // frame). Scroll bars appear only when the tab area is smaller than that.
    BehaviorHistoryScroll.setPreferredSize(new Dimension(w, (h + 225)));
    BehaviorHistoryPanel.setPreferredSize(new Dimension(w, (h + 225)));
    // The panel must be the viewport view, not added directly, for it to scroll.
    BehaviorHistoryScroll.setViewportView(BehaviorHistoryPanel);
    // The tab title is abbreviated to keep the tab narrow.
    jTabbedPane1.add(BehaviorHistoryScroll, "Bhvr/Envr Hist");
  }

        //Family History tab
        JPanel FamilyHistoryPanel= new JPanel();

        JPanel FamilyPanel1 = new JPanel();

        JPanel FamilyPanel2 = new JPanel();

        JPanel FamilyPanel3 = new JPanel();

        JPanel FamilyPanel3Right = new JPanel();

        //Log tab variables
        JPanel Log = new JPanel();

        //Office Visit tab variables
        JPanel OfficeVisit=new JPanel();

        JPanel LocationPanel=new JPanel();

        JPanel Office1PanelB=new JPanel();

        JPanel Office1PanelA=new JPanel();

        JPanel ReferralPanel=new JPanel();

        JPanel Office1PanelBLeft=new JPanel();

        JPanel ExaminerPanel=new JPanel();

        JPanel Office1PanelBRight=new JPanel();

        JPanel Office1Panel=new JPanel();

        JLabel ReferralNumber=new JLabel();

        JLabel Location=new JLabel();

        JLabel OfficeTreatment=new JLabel();

        JLabel Examiner=new JLabel();

        JLabel OfficeExamination=new JLabel();

        JLabel Referral=new JLabel();

        JTextArea OfficeExaminationField=new JTextArea();

        JTextArea OfficeTreatmentField=new JTextArea();

        JScrollPane FamilyScroll = null;

        JScrollPane OfficeExaminationScroll = null;

        JScrollPane OfficeTreatmentScroll = null;

        JScrollPane LogScroll = null;

        GridLayout gridLayout9 = new GridLayout();

        GridLayout gridLayout14 = new GridLayout();

        GridLayout gridLayout16 = new GridLayout();

        JTextField ExaminerField=new JTextField();

        JTextField LocationField=new JTextField();

        JTextField HeartFfield=new JTextField();

        JTextField HeadachesFfield=new JTextField();

        JTextField HighBloodFfield=new JTextField();

        JTextField KidneyFfield=new JTextField();

        JTextField TuberculosisFfield=new JTextField();

        JTextField NervousFfield=new JTextField();

        JTextField OtherFfield=new JTextField();

        JTextField SeizuresFfield=new JTextField();

        JTextField DiabetesFfield=new JTextField();

        JTextField CancerFfield=new JTextField();

        JTextField AsthmaFfield=new JTextField();

        JTextField AllergiesFfield=new JTextField();

        JTextField SickleCellFfield=new JTextField();

        JTextField DrugFfield=new JTextField();

        JLabel parent1 = new JLabel("   Are both of the child's parents living?");

        JLabel parent2 = new JLabel("   Are the child's parents both in good health?");

        JLabel parent3 = new JLabel("   Are any of the child's siblings deceased?");

        JRadioButton jrdbtnParent1Yes = new JRadioButton("Yes");

        JRadioButton jrdbtnParent1No = new JRadioButton("No");

        JRadioButton jrdbtnParent1Unknown = new JRadioButton("Unknown");

        JRadioButton jrdbtnParent2Yes = new JRadioButton("Yes");

        JRadioButton jrdbtnParent2No = new JRadioButton("No");

        JRadioButton jrdbtnParent2Unknown = new JRadioButton("Unknown");

        JRadioButton jrdbtnParent3Yes = new JRadioButton("Yes");

        JRadioButton jrdbtnParent3No = new JRadioButton("No");

        JRadioButton jrdbtnParent3Unknown = new JRadioButton("Unknown");

        JTextField parent1Detail = new JTextField();

        JTextField parent2Detail = new JTextField();

        JTextField parent3Detail = new JTextField();

        /**
         * Sizes come from the frame's current getHeight() and getWidth(). If the frame has not
         * been sized yet, both are 0. Then h stays 0, w becomes -50, the fixed-size branch runs,
         * and the notes and sibling halves get a preferred size of -25 by 0.
         */
        private void makeFamilyHistoryPanel () 
        {
        	

    		FamilyHistoryPanel.setBackground(panelbg);
    		int h = getHeight();
    		System.out.println("h= "+h);
    		// The tab takes two thirds of the frame height, using integer division. For example, a
    		// 900 pixel frame gives h = 600.
    		h = (2 * h)/3  ;

    		int w = getWidth();
    		System.out.println("w= "+w);
    		// Leaves 50 pixels of horizontal margin. For example, a 1000 pixel frame gives w =
    		// 950.
    		w = w-50;
    		FamilyHistoryPanel.setPreferredSize(new Dimension(w,h));
    		FamilyHistoryPanel.setLayout(new BorderLayout());
    		FamilyHistoryPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black), "Family Health History",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 16),Color.red));
    		FamilyPanel1.setBackground(panelbg);
    		FamilyPanel2.setBackground(panelbg);
    		FamilyPanel3.setBackground(panelbg);
    		FamilyPanel3Right.setBackground(panelbg);
    		FamilyPanel3Left.setBackground(panelbg);

    		//Scale the sections with the height, or use fixed sizes for small windows
    		if (h > 400){
    			// The three sections add up to about h - 30. With h = 600 that is 300 + 100 + 170
    			// = 570. The branch needs h of at least 401, which means a frame at least 602
    			// pixels tall.
    			FamilyPanel1.setPreferredSize(new Dimension(800,h/2));
    			FamilyPanel2.setPreferredSize(new Dimension(800,h/6));
    			FamilyPanel3.setPreferredSize(new Dimension(800,(h/3)-30));
    		}else{
    			// Fixed heights for smaller frames. Together they are 175 + 100 + 95 = 370 pixels.
    			FamilyPanel1.setPreferredSize(new Dimension(800,175));
    			FamilyPanel2.setPreferredSize(new Dimension(800,100));
    			FamilyPanel3.setPreferredSize(new Dimension(800,95));
    		}
    		
            
            
            FamilyPanel1.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Family Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 12),Color.black));
            FamilyPanel2.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Parental Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 12),Color.black));
            FamilyPanel3Left.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Sibling Information",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 12),Color.black));
            FamilyPanel3Right.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Additional Notes",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 12),Color.black));

            // Each GraphPaperLayout rectangle below is (x, y, width, height) in grid cells, not
            // pixels. This grid is 32 cells wide and 70 tall; the Parental Information grid is 32
            // by 30.
            FamilyPanel1.setLayout(new GraphPaperLayout(new Dimension(32, 70)));
            FamilyPanel2.setLayout(new GraphPaperLayout(new Dimension(32, 30)));
            FamilyPanel3.setLayout(new BorderLayout());
            
            HeartF.setBackground(panelbg);
            HeadachesF.setBackground(panelbg);
            HighBloodF.setBackground(panelbg);            
            KidneyF.setBackground(panelbg);
            TuberculosisF.setBackground(panelbg);
            NervousF.setBackground(panelbg);
            OtherF.setBackground(panelbg);
            SeizuresF.setBackground(panelbg);
            DiabetesF.setBackground(panelbg);
            CancerF.setBackground(panelbg);
            AsthmaF.setBackground(panelbg);
            AllergiesF.setBackground(panelbg);
            SickleCellF.setBackground(panelbg);
            DrugF.setBackground(panelbg);
            
            HeartFfield.setToolTipText("Heart Trouble - Enter Relationship");
            HeadachesFfield.setToolTipText("Chronic Headaches - Enter Relationship");
            HighBloodFfield.setToolTipText("High Blood Pressure - Enter Relationship");            
            KidneyFfield.setToolTipText("Kidney Trouble - Enter Relationship");
            TuberculosisFfield.setToolTipText("Tuberculosis - Enter Relationship");
            NervousFfield.setToolTipText("Nervous Breakdown - Enter Relationship");
            OtherFfield.setToolTipText("Other (what kind) - Enter Relationship");
            SeizuresFfield.setToolTipText("Seizures - Enter Relationship");
            DiabetesFfield.setToolTipText("Diabetes - Enter Relationship");
            CancerFfield.setToolTipText("Cancer - Enter Relationship");
            AsthmaFfield.setToolTipText("Asthma - Enter Relationship");
            AllergiesFfield.setToolTipText("Allergies - Enter Relationship");
            SickleCellFfield.setToolTipText("Sickle Cell - Enter Relationship");
            DrugFfield.setToolTipText("Drug/Alcohol - Enter Relationship");
                   
            // Each condition is a pair: a check box 5 cells wide, then its relationship field 9
            // cells wide, both 9 cells tall. Rows step by 10, which leaves one empty cell row
            // between pairs. Moving a pair means keeping its x and y in step with its partner.
            FamilyPanel1.add(HeartF, new Rectangle(0, 2, 5, 9));
            FamilyPanel1.add(HeartFfield,new Rectangle(5, 2, 9, 9));
            
            FamilyPanel1.add(HeadachesF, new Rectangle(0, 12, 5, 9));
            FamilyPanel1.add(HeadachesFfield,new Rectangle(5, 12, 9, 9));
            
            FamilyPanel1.add(HighBloodF, new Rectangle(0, 22, 5, 9));
            FamilyPanel1.add(HighBloodFfield,new Rectangle(5, 22, 9, 9));
            
            FamilyPanel1.add(KidneyF, new Rectangle(0, 32, 5, 9));
            FamilyPanel1.add(KidneyFfield,new Rectangle(5, 32, 9, 9));
            
            FamilyPanel1.add(TuberculosisF, new Rectangle(0, 42, 5, 9));
            FamilyPanel1.add(TuberculosisFfield,new Rectangle(5, 42, 9, 9));

            FamilyPanel1.add(NervousF, new Rectangle(0, 52, 5, 9));
            FamilyPanel1.add(NervousFfield,new Rectangle(5, 52, 9, 9));

            FamilyPanel1.add(OtherF, new Rectangle(0, 62, 5, 9));
            FamilyPanel1.add(OtherFfield,new Rectangle(5, 62, 9, 9));

            // The second column starts at x = 18, which leaves cells 14 to 17 empty as a gap. The
            // field ends at 23 + 9 = 32, the full grid width.
            FamilyPanel1.add(SeizuresF, new Rectangle(18, 2, 5, 9));
            FamilyPanel1.add(SeizuresFfield,new Rectangle(23, 2, 9, 9));
            
            FamilyPanel1.add(DiabetesF, new Rectangle(18, 12, 5, 9));
            FamilyPanel1.add(DiabetesFfield,new Rectangle(23, 12, 9, 9));
            
            FamilyPanel1.add(CancerF, new Rectangle(18, 22, 5, 9));
            FamilyPanel1.add(CancerFfield,new Rectangle(23, 22, 9, 9));
            
            FamilyPanel1.add(AsthmaF, new Rectangle(18, 32, 5, 9));
            FamilyPanel1.add(AsthmaFfield,new Rectangle(23, 32, 9, 9));
            
            FamilyPanel1.add(AllergiesF, new Rectangle(18, 42, 5, 9));
            FamilyPanel1.add(AllergiesFfield,new Rectangle(23, 42, 9, 9));
            
            FamilyPanel1.add(SickleCellF, new Rectangle(18, 52, 5, 9));
            FamilyPanel1.add(SickleCellFfield,new Rectangle(23, 52, 9, 9));
            
            FamilyPanel1.add(DrugF, new Rectangle(18, 62, 5, 9));
            FamilyPanel1.add(DrugFfield,new Rectangle(23, 62, 9, 9));
            
            parent1.setForeground(Color.black);
            parent2.setForeground(Color.black);
            parent3.setForeground(Color.black);
            
            jrdbtnParent1Yes.setBackground(panelbg);
            jrdbtnParent1No.setBackground(panelbg);
            jrdbtnParent1Unknown.setBackground(panelbg);
            
            jrdbtnParent2Yes.setBackground(panelbg);
            jrdbtnParent2No.setBackground(panelbg);
            jrdbtnParent2Unknown.setBackground(panelbg);
            
            jrdbtnParent3Yes.setBackground(panelbg);
            jrdbtnParent3No.setBackground(panelbg);
            jrdbtnParent3Unknown.setBackground(panelbg);
            
            jrdbtnParent1Yes.setForeground(Color.black);
            jrdbtnParent1No.setForeground(Color.black);
            jrdbtnParent1Unknown.setForeground(Color.black);
            
            jrdbtnParent2Yes.setForeground(Color.black);
            jrdbtnParent2No.setForeground(Color.black);
            jrdbtnParent2Unknown.setForeground(Color.black);
            
            jrdbtnParent3Yes.setForeground(Color.black);
            jrdbtnParent3No.setForeground(Color.black);
            jrdbtnParent3Unknown.setForeground(Color.black);
            
            parent1Detail.setToolTipText("Enter Details");
            parent2Detail.setToolTipText("Enter Details");
            parent3Detail.setToolTipText("Enter Details");
            
            
            // Each group allows only one of Yes, No or Unknown per question. No button starts
            // selected. Once the user picks one, the group offers no way back to "none selected".
            ButtonGroup bg1 = new ButtonGroup();
            bg1.add(jrdbtnParent1Yes);
            bg1.add(jrdbtnParent1No);
            bg1.add(jrdbtnParent1Unknown);
            
            ButtonGroup bg2 = new ButtonGroup();
            bg2.add(jrdbtnParent2Yes);
            bg2.add(jrdbtnParent2No);
            bg2.add(jrdbtnParent2Unknown);
            
            ButtonGroup bg3 = new ButtonGroup();
            bg3.add(jrdbtnParent3Yes);
            bg3.add(jrdbtnParent3No);
            bg3.add(jrdbtnParent3Unknown);
            
            // Each question row fills the grid width exactly: label 0 to 11, Yes 11 to 13, No 13
            // to 15, Unknown 15 to 18, details 18 to 32.
            FamilyPanel2.add(parent1, new Rectangle(0, 2, 11, 9));
            FamilyPanel2.add(parent2, new Rectangle(0, 12, 11, 9));
            FamilyPanel2.add(parent3, new Rectangle(0, 22, 11, 9));
            
            FamilyPanel2.add(jrdbtnParent1Yes, new Rectangle(11, 2, 2, 9));
            FamilyPanel2.add(jrdbtnParent2Yes, new Rectangle(11, 12, 2, 9));
            FamilyPanel2.add(jrdbtnParent3Yes, new Rectangle(11, 22, 2, 9));
            
            FamilyPanel2.add(jrdbtnParent1No, new Rectangle(13, 2, 2, 9));
            FamilyPanel2.add(jrdbtnParent2No, new Rectangle(13, 12, 2, 9));
            FamilyPanel2.add(jrdbtnParent3No, new Rectangle(13, 22, 2, 9));
            
            FamilyPanel2.add(jrdbtnParent1Unknown, new Rectangle(15, 2, 3, 9));
            FamilyPanel2.add(jrdbtnParent2Unknown, new Rectangle(15, 12, 3, 9));
            FamilyPanel2.add(jrdbtnParent3Unknown, new Rectangle(15, 22, 3, 9));

            FamilyPanel2.add(parent1Detail, new Rectangle(18, 2, 14, 9));
            FamilyPanel2.add(parent2Detail, new Rectangle(18, 12, 14, 9));
            FamilyPanel2.add(parent3Detail, new Rectangle(18, 22, 14, 9));
            
            //Vertical scroll bar as needed, no horizontal scroll bar
            FamilyScroll = new JScrollPane(FamilyDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            FamilyDetails.setRows(3);
            // Wrapping keeps long text inside the visible width, which is why the scroll pane
            // never shows a horizontal bar.
            FamilyDetails.setLineWrap(true);
            
            FamilyPanel3Right.setLayout(new BorderLayout());
            FamilyPanel3Right.add(FamilyScroll, BorderLayout.CENTER);
            
            // The notes and sibling halves each ask for half of w. With w = 950 that is 475
            // pixels, and each asks for a third of h.
            FamilyPanel3Right.setPreferredSize(new Dimension(w/2,h/3 ));
            FamilyPanel3Left.setPreferredSize(new Dimension(w/2,h/3 ));

            // BorderLayout gives WEST and EAST their preferred widths. CENTER is left empty, so
            // any spare width appears between the two halves.
            FamilyPanel3.add(FamilyPanel3Left, BorderLayout.WEST);
            
            FamilyPanel3.add(FamilyPanel3Right, BorderLayout.EAST);
           
            FamilyHistoryPanel.add(FamilyPanel1, BorderLayout.NORTH);
            FamilyHistoryPanel.add(FamilyPanel2, BorderLayout.CENTER);
            FamilyHistoryPanel.add(FamilyPanel3, BorderLayout.SOUTH);

            // The string becomes the tab title. Tabs appear in the order the make methods are
            // called.
            jTabbedPane1.add(FamilyHistoryPanel, "Family Hist");

        }

        /**
         * Builds the Office Visit tab. At the top is a row with the referral number, examiner and
         * location. Below it, examination and treatment text areas sit side by side.
         */
        private void makeOfficePanel ()
        {
                
                //Vertical scroll bar always, no horizontal scroll bar
                OfficeTreatmentScroll = new JScrollPane(OfficeTreatmentField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                OfficeExaminationScroll = new JScrollPane(OfficeExaminationField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

                
                OfficeVisit.setBackground(panelbg);
                OfficeVisit.setLayout(new BorderLayout());
                ReferralNumber.setText("1");
                ReferralNumber.setBackground(panelbg);
                ReferralNumber.setForeground(Color.black);
                Location.setText("Location");
                Location.setBackground(panelbg);
                Location.setForeground(Color.black);
                LocationPanel.setBackground(panelbg);
                OfficeTreatment.setBackground(panelbg);
                OfficeTreatment.setText("Treatment");
                OfficeTreatment.setForeground(Color.black);
                Office1PanelB.setBackground(panelbg);
                // The panel keeps a reference to gridLayout9, so the column and gap settings
                // applied further down still take effect at layout time.
                Office1PanelB.setLayout(gridLayout9 );
                Office1PanelA.setBackground(panelbg);
                // Office1PanelA is placed at BorderLayout.NORTH, which stretches it to the full
                // width. Only the heights here matter: 30 minimum, 40 preferred.
                Office1PanelA.setMinimumSize(new Dimension(10, 30));
                Office1PanelA.setPreferredSize(new Dimension(10, 40));
                Office1PanelA.setLayout(new BorderLayout());
                Examiner.setBackground(panelbg);
                Examiner.setText("Examiner");
                Examiner.setForeground(Color.black);
                ReferralPanel.setBackground(panelbg);
                // In the WEST slot only the 200 pixel width is used. The height follows the row it
                // sits in.
                ReferralPanel.setPreferredSize(new Dimension(200, 10));
                Office1PanelBLeft.setBackground(panelbg);
                Office1PanelBLeft.setLayout(new BorderLayout());
                // gridLayout9 keeps its default of one row. A non-zero row count overrides the
                // column count, so the two halves sit side by side in a single row.
                gridLayout9.setColumns(2);
                gridLayout9.setVgap(20);
                OfficeExamination.setBackground(panelbg);
                OfficeExamination.setText("Examination Data");
                OfficeExamination.setForeground(Color.black);
                ExaminerPanel.setBackground(panelbg);
                Office1PanelBRight.setBackground(panelbg);
                Office1PanelBRight.setLayout(new BorderLayout());
                Office1Panel.setBackground(panelbg);
                Office1Panel.setPreferredSize(new Dimension(10, 100));
                Office1Panel.setLayout(new BorderLayout());
                Referral.setBackground(panelbg);
                Referral.setText("Referral#");
                Referral.setForeground(Color.black);
                Office2Panel.setBackground(panelbg);
       
                
                gridLayout14.setColumns(2);
                
                gridLayout16.setColumns(2);
                
                // These panels use JPanel's default FlowLayout, which honors the preferred size.
                // That keeps the fields at 150 and 200 pixels wide and 21 tall.
                ExaminerField.setMinimumSize(new Dimension(20, 21));
                ExaminerField.setPreferredSize(new Dimension(150, 21));
                LocationField.setPreferredSize(new Dimension(200, 21));
                Office1Panel.setPreferredSize(new Dimension(10, 300));
                

                OfficeVisit.add(Office1Panel, BorderLayout.NORTH);
                Office1Panel.add(Office1PanelA, BorderLayout.NORTH);
                Office1PanelA.add(ReferralPanel, BorderLayout.WEST);
                // A null constraint is what FlowLayout expects. Components line up left to right
                // in the order they are added.
                ReferralPanel.add(Referral, null);
                ReferralPanel.add(ReferralNumber, null);
                Office1PanelA.add(ExaminerPanel, BorderLayout.CENTER);
                ExaminerPanel.add(Examiner, null);
                ExaminerPanel.add(ExaminerField, null);
                Office1PanelA.add(LocationPanel, BorderLayout.EAST);
                LocationPanel.add(Location, null);
                LocationPanel.add(LocationField, null);
                Office1Panel.add(Office1PanelB, BorderLayout.CENTER);
                Office1PanelB.add(Office1PanelBLeft, null);
                Office1PanelBLeft.add(OfficeExamination, BorderLayout.NORTH);

                // This scroll pane is the one placed in the layout. It replaces the one assigned
                // to OfficeExaminationScroll at the top of the method, and the same applies to
                // OfficeTreatmentScroll below.
                OfficeExaminationScroll = new JScrollPane(OfficeExaminationField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);                
                
                Office1PanelBLeft.add(OfficeExaminationScroll, BorderLayout.CENTER);
                Office1PanelB.add(Office1PanelBRight, null);
                Office1PanelBRight.add(OfficeTreatment, BorderLayout.NORTH);
                
                OfficeTreatmentScroll = new JScrollPane(OfficeTreatmentField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                Office1PanelBRight.add(OfficeTreatmentScroll, BorderLayout.CENTER);
                // The last setPreferredSize call wins. Office1Panel ends up with a preferred
                // height of 200, not the 100 or 300 set earlier.
                Office1Panel.setPreferredSize(new Dimension(10, 200));
                OfficeVisit.add(Office2Panel, BorderLayout.CENTER);

                jTabbedPane1.add(OfficeVisit, "OfficeVisit");

        }

        /**
         * Builds the read-only Log tab. Its text area fills the whole tab and scrolls vertically.
         */
        private void makeLogPanel ()
        {
                Log.setBackground(panelbg);
                Log.setToolTipText("Log entries");
                Log.setLayout(new BorderLayout());
                Log.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black), "Nurse's Log",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.BOLD, 16),Color.red));
                
                LogField.setRows(10);
                LogField.setLineWrap(true);
                // The user cannot type here, so the log changes only when code sets or appends its
                // text.
                LogField.setEditable(false);
                LogField.setToolTipText("Log entries");
              
                // Vertical scroll bar as needed, no horizontal bar. Line wrap keeps long entries
                // within the width.
                LogScroll = new JScrollPane(LogField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);                
                
                
                Log.add(LogScroll, BorderLayout.CENTER);
                jTabbedPane1.add(Log, "Log");

        }

    JPanel centerPanel = new JPanel();

    JPanel SpaceHead = new JPanel();

    JPanel headerPanel = new JPanel();

    JPanel headerTextPanel = new JPanel();

    JPanel Immune1Panel = new JPanel();

    JPanel Emergency = new JPanel();

    JScrollPane EmergencyPlanScroll = null;

    private void makeEmergencyPanel() {
        Emergency.setBackground(panelbg);
        Emergency.setToolTipText("Emergency Plan");
        Emergency.setBorder(new TitledBorder(
                BorderFactory.createLineBorder(Color.black), "Emergency Plan",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 16), Color.red));
        Emergency.setLayout(new BorderLayout());
        JPanel topPanel = new JPanel();
        topPanel.setBackground(panelbg);
        topPanel.setLayout(new GridLayout(1, 5));
        seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
        boxLoader.loadBox(jcmbbxEmergencyPlan, "health_emergency_plan");
        topPanel.add(jcmbbxEmergencyPlan);
        JLabel effectiveDateLabel = new JLabel("Effective Date  ");
        effectiveDateLabel.setBackground(panelbg);
        effectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel.add(effectiveDateLabel);
        topPanel.add(effectiveDateField);
        JLabel nextEffectiveDateLabel = new JLabel("Next Effective Date  ");
        nextEffectiveDateLabel.setBackground(panelbg);
        nextEffectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel.add(nextEffectiveDateLabel);
        nextEffectiveDateField.setEditable(false);
        topPanel.add(nextEffectiveDateField);
        Emergency.add(topPanel, BorderLayout.NORTH);
        EmergencyPlanField.setRows(10);
        EmergencyPlanField.setLineWrap(true);
        EmergencyPlanField.setToolTipText("Emergency Plan");
        EmergencyPlanField.setBackground(lgtgreen);
        EmergencyPlanScroll = new JScrollPane(EmergencyPlanField,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Emergency.add(EmergencyPlanScroll, BorderLayout.CENTER);
        jTabbedPane1.add(Emergency, "Emergency");
    }

    /**
     * jbInit sets up the HealthPanel environment
     */
    private void jbInit() throws Exception {
        // setting up the environment in the panels within the Health JPanel
        makeDemoPanel();
        makeAddressPanel();
        makeImmunePanel();
        makeVisionPanel();
        makeHearingPanel();
        makeScoliosisPanel();
        makeWeightPanel();
        makeHistory1Panel();
        makeHistory2Panel();
        makeFamilyHistoryPanel();
        makeLogPanel();
        makeEmergencyPanel();
        makeConsultationPanel();
        buttonSetup();
        initRelations();

        Name.setBackground(panelbg);
        Name.setFont(new Font("Dialog", Font.BOLD, 20));
        Name.setMaximumSize(new Dimension(200, 27));
        Name.setPreferredSize(new Dimension(200, 27));
        Name.setText("Name:");
        Name.setForeground(Color.black);
        BirthDayHeader.setBackground(panelbg);
        BirthDayHeader.setFont(new Font("Dialog", Font.BOLD, 16));
        BirthDayHeader.setMaximumSize(new Dimension(250, 27));
        BirthDayHeader.setPreferredSize(new Dimension(250, 27));
        BirthDayHeader.setText("DOB");
        BirthDayHeader.setForeground(Color.black);

        SpaceHead.setPreferredSize(new Dimension(200, 30));
        SpaceHead.setBackground(panelbg);
        Immune1Panel.setBackground(panelbg);
        Immune1Panel.setLayout(new BorderLayout());
        ImmuneDue.setBackground(panelbg);
        ImmuneDue.setText("Immunization Due:  ");
        ImmuneDue.setForeground(Color.blue);
        Immune1Panel.add(ImmuneDue, BorderLayout.CENTER);
        headerPanel.setBackground(panelbg);
        headerPanel.setForeground(Color.black);
        headerPanel.setMinimumSize(new Dimension(800, 30));
        headerPanel.setPreferredSize(new Dimension(800, 30));
        headerPanel.setLayout(new BorderLayout());
        headerTextPanel.setLayout(new BoxLayout(headerTextPanel,
                BoxLayout.X_AXIS));
        headerTextPanel.add(Box.createHorizontalStrut(10));
        headerTextPanel.add(Name);
        headerTextPanel.add(BirthDayHeader);
        headerTextPanel.setBackground(panelbg);
        headerPanel.add(headerTextPanel, BorderLayout.WEST);
        headerPanel.add(Immune1Panel, BorderLayout.EAST);

        centerPanel.setBackground(panelbg);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(jTabbedPane1, BorderLayout.CENTER);

        buttonPanel.add(Delete, null);

        buttonPanel.add(First, null);
        buttonPanel.add(Prev, null);
        buttonPanel.add(Next, null);
        buttonPanel.add(Last, null);
        buttonPanel.add(Clear, null);
        buttonPanel.add(Help, null);
        buttonPanel.add(Setup, null);
        buttonPanel.add(Save, null);
        buttonPanel.add(Find1, null);
        buttonPanel.add(Find2, null);

        // adding panels to the Health Panel
        HealthPanel.setLayout(new BorderLayout());
        HealthPanel.setBackground(panelbg);
        HealthPanel.setMinimumSize(new Dimension(800, 570));
        HealthPanel.setPreferredSize(new Dimension(800, 570));
        HealthPanel.add(headerPanel, BorderLayout.NORTH);
        HealthPanel.add(centerPanel, BorderLayout.CENTER);
        HealthPanel.add(bottomPanel, BorderLayout.SOUTH);

        jTabbedPane1.setBackground(panelbg);
        jTabbedPane1.setTabPlacement(SwingConstants.BOTTOM);
        jTabbedPane1.setSelectedComponent(Demographic);

    }

    /**
     * Replaces every occurrence of strtoreplace in origstr with
     * strtoreplacewith
     */
    private String replaceAll(String origstr, String strtoreplace,
            String strtoreplacewith) {
        if (strtoreplace == null) {
            strtoreplace = "";
        }
        try {
            int startofstring = 0;
            while (origstr.indexOf(strtoreplace) != -1) {
                startofstring = origstr.indexOf(strtoreplace);
                System.out.println("startofstring= " + startofstring + "\n");
                origstr = origstr.substring(0, startofstring)
                        + strtoreplacewith
                        + origstr.substring(startofstring
                                + strtoreplace.length(), origstr.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return origstr;
    }

    /**
     * Parses a date written with 2-digit or 4-digit years and with / or -
     * separators, and returns it in display format. Prompts the user when the
     * date is entered incorrectly.
     */
    private String checkDateStr2(String dateText) {
        SimpleDateFormat twodigityear = new SimpleDateFormat("MM/dd/yy");
        SimpleDateFormat fourdigityear = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat hyphtwoyear = new SimpleDateFormat("MM-dd-yy");
        SimpleDateFormat hyphfourdigityear = new SimpleDateFormat("MM-dd-yyyy");
        try {
            String s = dateText;
            s = s.trim();
            System.out.println("checkDateStr2(): Starting with - " + s);
            if ((s == null) || s.equals("")) {
                System.out.println("CheckDateStr2-test.java -- ended with: NULL");
                return "";
            }
            Date temp = null;
            if (s.indexOf("/") != -1) {
                if (s.indexOf("/", s.indexOf("/") + 1) == s.length() - 3) {
                    temp = twodigityear.parse(s);
                } else if (s.indexOf("/", s.indexOf("/") + 1) == s.length() - 5) {
                    temp = fourdigityear.parse(s);
                } else {
                    String message = "You have entered this date incorrectly."
                            + "  The correct format is dd / MM / yyyy "
                            + "(Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            } else if (s.indexOf("-") != -1) {
                if (s.indexOf("-", s.indexOf("-") + 1) == s.length() - 3) {
                    temp = hyphtwoyear.parse(s);
                } else if (s.indexOf("-", s.indexOf("-") + 1) == s.length() - 5) {
                    temp = hyphfourdigityear.parse(s);
                } else {
                    String message = "You have entered this date incorrectly."
                            + "  The correct format is dd / MM / yyyy "
                            + "(Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            } else {
                String message = "You have entered this date incorrectly."
                        + "  The correct format is dd / MM / yyyy "
                        + "(Day/Month/4-digit Year).";
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
            System.out.println("CheckDateStr2-test.java -- ended with: "
                    + displayf.format(temp));
            return displayf.format(temp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Normalizes a date string to MM/dd/yyyy: removes hyphens, inserts
     * slashes when missing and expands 2-digit years (above 49 to 19xx,
     * otherwise 20xx).
     */
    private String checkDateStr(String st) {
        System.out.println("Checked Date");
        String s = st;
        if (s != null) {
            s = s.trim();
            int idx = s.indexOf('-');
            while (idx != -1) {
                s = s.substring(0, idx) + s.substring(idx + 1);
                idx = s.indexOf('-');
            }
            idx = s.indexOf('/');
            String remainder = s.substring(3);
            int idx2 = remainder.indexOf('/');
            if ((idx != 2) && (idx2 != 2)) {
                s = s.substring(0, 2) + "/" + s.substring(2, 4) + "/"
                        + s.substring(4);
            }
            int len = s.length();
            if (len == 8) {
                String syear = s.substring(6);
                try {
                    int dyear = Integer.parseInt(syear);
                    if (dyear > 49) {
                        s = s.substring(0, 6) + "19" + s.substring(6);
                    } else {
                        s = s.substring(0, 6) + "20" + s.substring(6);
                    }
                } catch (Exception e) {
                    String message = "NumberFormatException: " + e.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        } else {
            return "";
        }
        return s;
    }

    /**
     * Appends the date in the field to the UPDATE statement and sets the
     * next effective date one year later
     * 
     * @param tname
     *            - the field holding the date
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveDate(JTextField tname, String dbfield, String update) {
        String sdate = tname.getText();
        if (sdate != null) {
            sdate = sdate.trim();

            if (sdate.equals("")) {
                update = update + ", " + dbfield + " = NULL";
                return update;
            }
            try {
                // checkDateStr expands 2-digit years
                sdate = checkDateStr(sdate);

                Date ndate = displayf.parse(sdate);
                String strndate = pgf.format(ndate);

                Date mydate = pgf.parse(strndate);
                update = update + ", " + dbfield + " = '" + mydate + "'";

                // Update Next Effective Date
                Date nextEffdate = pgf.parse(strndate);
                int yyyy = nextEffdate.getYear() + 1;
                nextEffdate.setYear(yyyy);
                nextEffectiveDateField.setText(displayf.format(nextEffdate));

                return update;
            } catch (ParseException pe) {
                String message = "Parse Exception: (bad date)=" + sdate + " "
                        + pe.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        update = update + ", " + dbfield + " = NULL";
        return update;
    }

    /**
     * Appends the text of the field to the UPDATE statement
     * 
     * @param tname
     *            - the field holding the text
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveString(JTextField tname, String dbfield, String update) {
        String temp = tname.getText();
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        temp = replaceAll(temp, "'", "`");
        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    /**
     * Appends the text of the text area to the UPDATE statement
     * 
     * @param tname
     *            - the text area holding the text
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveTextArea(JTextArea tname, String dbfield, String update) {
        String temp = tname.getText();
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        temp = replaceAll(temp, "'", "`");
        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    /**
     * Appends 'Y' or null for the check box to the UPDATE statement
     * 
     * @param tname
     *            - the check box
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveCKBox(JCheckBox tname, String dbfield, String update) {
        if (tname.isSelected()) {
            update = update + ", " + dbfield + "= 'Y'";
        } else {
            update = update + ", " + dbfield + "= null";
        }
        return update;
    }

    /**
     * Appends the selected combo box item to the UPDATE statement when an
     * item other than the first is selected
     * 
     * @param tname
     *            - the combo box
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveComboBox(JComboBox tname, String dbfield, String update) {
        int count = tname.getSelectedIndex();
        System.out.println("index count from saving combo = " + count);
        if (count > 0) {
            String selection = tname.getSelectedItem().toString();
            update = update + ", " + dbfield + "= '" + selection + "'";
        }

        return update;
    }

    /**
     * Appends the radio button answer to the UPDATE statement
     * 
     * @param answer
     *            - the selected answer
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveRadio(String answer, String dbfield, String update) {

        update = update + ", " + dbfield + "= '" + answer + "' ";

        return update;
    }

	private boolean justSaved = false;

	/*
	 * this is the big function to save the results. It looks up the current
	 * student, inserts a 'health' record for the student if there is none yet,
	 * then updates that record with the values on the screen. When done it
	 * resets the record set and points back to the current record.
	 */
	private void Save_actionPerformed(ActionEvent evt) {
		if (Permit.equals("RW")) {
			String update1 = "";
			java.util.Date today = new java.util.Date();
			String sidnoS = "", lnameS = "", fnameS = "", midnameS = "", suffixS = "", schoolS = "", districtS = "", ssnS = "";
			try {
				String stumasterQuery = "SELECT * from stu0001 where recnum = "
						+ currec;
				if (mycoconn == null) {
					getConnection();
				}
				stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
				System.out.println(stumasterQuery);
				if (stuRs == null)
					System.out.println("Stumaster info Error- stumasterQuery");
				stuRs.first();
				sidnoS = stuRs.getString("stsidno");
				if (sidnoS != null)
					sidnoS = sidnoS.trim();
				lnameS = stuRs.getString("stlname");
				fnameS = stuRs.getString("stfname");
				midnameS = stuRs.getString("stmidname");
				suffixS = stuRs.getString("stsuffix");
				schoolS = stuRs.getString("stschool");
				districtS = stuRs.getString("stdistrict");
				ssnS = stuRs.getString("stssn");
				String healthCheck = "SELECT hesidno from health where hesidno = ?";
				ResultSet sidRs = null;
				if (mycoconn == null) {
					getConnection();
				}
				PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
				checkStmt.setString(1, String.valueOf(sidnoS));
				sidRs = checkStmt.executeQuery();
				if (!sidRs.first()) {
					// there was no record, so make a record with the new value
					String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
							+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					if (mycoconn == null) {
						getConnection();
					}
					PreparedStatement makeStmt = mycoconn.prepareStatement(makeStu);
					makeStmt.setString(1, String.valueOf(sidnoS));
					makeStmt.setString(2, String.valueOf(sidnoS));
					makeStmt.setString(3, String.valueOf(lnameS));
					makeStmt.setString(4, String.valueOf(fnameS));
					makeStmt.setString(5, String.valueOf(midnameS));
					makeStmt.setString(6, String.valueOf(suffixS));
					makeStmt.setString(7, String.valueOf(schoolS));
					makeStmt.setString(8, String.valueOf(districtS));
					makeStmt.setString(9, String.valueOf(ssnS));
					makeStmt.setString(10, String.valueOf(today));
					makeStmt.executeUpdate();
					System.out.println("makeStu = " + makeStu);
				}
				// here is the big update section
				update1 = "";
				update1 += " helname = ? ";
				update1 += ", hefname = ? ";
				update1 += ", hesuffix = ? ";
				update1 += ", hemidname = ? ";
				update1 += ", heschool = ? ";
				update1 += ", hedistrict = ? ";
				update1 += ", hessn = ? ";
				update1 = saveString(PhysicianField, "hephysician", update1);
				update1 = saveString(PhysicianPhoneField, "hephysicianphone",
						update1);
				update1 = saveString(MedicalCardField, "hemedicalcardnumber",
						update1);
				update1 = saveString(HeartFfield, "hefamilyheartrelation",
						update1);
				update1 = saveString(HeadachesFfield,
						"hefamilyheadachesrelation", update1);
				update1 = saveString(HighBloodFfield,
						"hefamilyhighbloodrelation", update1);
				update1 = saveString(KidneyFfield, "hefamilykidneyrelation",
						update1);
				update1 = saveString(TuberculosisFfield,
						"hefamilytuberculosisrelation", update1);
				update1 = saveString(NervousFfield,
						"hefamilynervousrelation", update1);
				update1 = saveString(OtherFfield, "hefamilyotherrelation",
						update1);
				update1 = saveString(SeizuresFfield,
						"hefamilyseizuresrelation", update1);
				update1 = saveString(DiabetesFfield,
						"hefamilydiabetesrelation", update1);
				update1 = saveString(CancerFfield, "hefamilycancerrelation",
						update1);
				update1 = saveString(AsthmaFfield, "hefamilyasthmarelation",
						update1);
				update1 = saveString(AllergiesFfield,
						"hefamilyallergiesrelation", update1);
				update1 = saveString(SickleCellFfield,
						"hefamilysicklecellrelation", update1);
				update1 = saveString(DrugFfield, "hefamilydrugrelation",
						update1);
				update1 = saveString(parent1Detail, "hefamilyparent1details",
						update1);
				update1 = saveString(parent2Detail, "hefamilyparent2details",
						update1);
				update1 = saveString(parent3Detail, "hefamilyparent3details",
						update1);
				update1 = saveDate(BseTseField, "hebsetsedate", update1);
				update1 = saveDate(IHPDateField, "heihpdate", update1);
				update1 = saveDate(effectiveDateField, "heeffdate", update1);
				update1 = saveTextArea(CommentsField, "healert", update1);
				update1 = saveTextArea(VisionCommentsField,
						"hevisioncomments", update1);
				update1 = saveTextArea(HearingCommentsField,
						"hehearingcomments", update1);
				update1 = saveTextArea(ImmuneCommentsField,
						"heimmunizationcomments", update1);
				update1 = saveTextArea(ScoliosisCommentsField,
						"hescoliosiscomments", update1);
				update1 = saveTextArea(OtherHealthComments,
						"heotherproblems", update1);
				update1 = saveTextArea(AsthmaField,
				"heasthmamedication", update1);
				update1 = saveTextArea(AllergiesField,
				"heallergiesdescription", update1);
				update1 = saveTextArea(MedAllergicField,"hemedicationallergic", update1);
				update1 = saveTextArea(TreatmentField,
						"hemedicationtreatment", update1);
				update1 = saveTextArea(DietField, "hedietdescription", update1);
				update1 = saveTextArea(WeightCommentsField,
						"heheightweightcomments", update1);
				update1 = saveTextArea(FamilyDetails, "hefamilydetails",
						update1);
				update1 = saveTextArea(EmergencyPlanField, "heemergencyplan",
						update1);
				update1 = saveComboBox(jcmbbxEmergencyPlan,
						"heemergencyplantype", update1);
				update1 = saveCKBox(Asthma, "heasthma", update1);
				update1 = saveCKBox(BoneDisease, "hebonedisease", update1);
				update1 = saveCKBox(Breathing, "hebreathprob", update1);
				update1 = saveCKBox(Clumsiness, "heclumsiness", update1);
				update1 = saveCKBox(ColorBlind, "hecolorblind", update1);
				update1 = saveCKBox(Convulsions, "heconvulsions", update1);
				update1 = saveCKBox(Dental, "hedentalprob", update1);
				update1 = saveCKBox(Diabetes, "hediabetes", update1);
				update1 = saveCKBox(Eczema, "heeczema", update1);
				update1 = saveCKBox(Fainting, "hefainting", update1);
				update1 = saveCKBox(FreqColds, "hefreqcolds", update1);
				update1 = saveCKBox(FreqEar, "hefreqear", update1);
				update1 = saveCKBox(FreqHead, "hefreqhead", update1);
				update1 = saveCKBox(FreqNose, "hefreqnose", update1);
				update1 = saveCKBox(FreqThroat, "hefreqthroat", update1);
				update1 = saveCKBox(FreqUrination, "hefrequrination", update1);
				update1 = saveCKBox(HayFever, "hehayfever", update1);
				update1 = saveCKBox(HearingProb, "hehearingproblems", update1);
				update1 = saveCKBox(HeartDisease, "heheartdisease", update1);
				update1 = saveCKBox(Hemophilia, "hehemophilia", update1);
				update1 = saveCKBox(MouthBreather, "hemouthbreather", update1);
				update1 = saveCKBox(Pneumonia, "hepneumonia", update1);
				update1 = saveCKBox(PoorAppetite, "hepoorappetite", update1);
				update1 = saveCKBox(RheumaticFever, "herheumaticfever", update1);
				update1 = saveCKBox(Seizures, "heseizures", update1);
				update1 = saveCKBox(Skin, "heskinproblems", update1);
				update1 = saveCKBox(TiresEasily, "hetireseasily", update1);
				update1 = saveCKBox(Tonsillitis, "hetonsillitis", update1);
				update1 = saveCKBox(TubesInEars, "hetubesinears", update1);
				update1 = saveCKBox(Tuberculosis, "hetuberculosis", update1);
				update1 = saveCKBox(VisionProb, "hevisionproblems", update1);
				update1 = saveCKBox(Other, "heother", update1);
				update1 = saveCKBox(AsthmaMild3, "heasthmamild", update1);
				update1 = saveCKBox(AsthmaModerate3, "heasthmamoderate", update1);
				update1 = saveCKBox(AsthmaSevere3, "heasthmasevere", update1);
				update1 = saveCKBox(AsthmaMed3, "heasthmamedicationy", update1);
				update1 = saveCKBox(Insects, "heallergiesinsect", update1);
				update1 = saveCKBox(Drugs, "heallergiesdrugs", update1);
				update1 = saveCKBox(Foods, "heallergiesfoods", update1);
				update1 = saveCKBox(Plants, "heallergiesplants", update1);
				update1 = saveCKBox(Animals, "heallergiesanimals", update1);
				update1 = saveCKBox(MedicationAllergic, "hemedicationallergicy", update1);
				update1 = saveCKBox(Treatment, "hemedicationtreatmenty", update1);
				update1 = saveCKBox(Blended, "hedietblended", update1);
				update1 = saveCKBox(Soft, "hedietsoft", update1);
				update1 = saveCKBox(LowSalt, "hedietlowsalt", update1);
				update1 = saveCKBox(LowFat, "hedietlowfat", update1);
				update1 = saveCKBox(Liquid, "hedietliquid", update1);
				update1 = saveCKBox(Supplement, "hedietsupplement", update1);
				update1 = saveCKBox(HeartF, "hefamilyheart", update1);
				update1 = saveCKBox(HeadachesF, "hefamilyheadaches", update1);
				update1 = saveCKBox(HighBloodF, "hefamilyhighblood", update1);
				update1 = saveCKBox(KidneyF, "hefamilykidney", update1);
				update1 = saveCKBox(TuberculosisF, "hefamilytuberculosis", update1);
				update1 = saveCKBox(NervousF, "hefamilynervous", update1);
				update1 = saveCKBox(OtherF, "hefamilyother", update1);
				update1 = saveCKBox(SeizuresF, "hefamilyseizures", update1);
				update1 = saveCKBox(DiabetesF, "hefamilydiabetes", update1);
				update1 = saveCKBox(CancerF, "hefamilycancer", update1);
				update1 = saveCKBox(AsthmaF, "hefamilyasthma", update1);
				update1 = saveCKBox(AllergiesF, "hefamilyallergies", update1);
				update1 = saveCKBox(SickleCellF, "hefamilysicklecell", update1);
				update1 = saveCKBox(DrugF, "hefamilydrug", update1);
				// radio controls
				if (jrdbtnParent1Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent1", update1);
				} else if (jrdbtnParent1No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent1", update1);
				} else if (jrdbtnParent1Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent1", update1);
				}
				if (jrdbtnParent2Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent2", update1);
				} else if (jrdbtnParent2No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent2", update1);
				} else if (jrdbtnParent2Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent2", update1);
				}
				if (jrdbtnParent3Yes.isSelected()) {
					update1 = saveRadio("Y", "hefamilyparent3", update1);
				} else if (jrdbtnParent3No.isSelected()) {
					update1 = saveRadio("N", "hefamilyparent3", update1);
				} else if (jrdbtnParent3Unknown.isSelected()) {
					update1 = saveRadio("U", "hefamilyparent3", update1);
				}
				// after the update section has been done I need to update with
				// today's date
				update1 += ", hechangedate = ? ";
				// restrict the update to this student's record
				update1 += " WHERE hesidno = ?";
				String saveStr = "UPDATE health SET " + update1;
				System.out.println(saveStr);
				if (mycoconn == null) {
					getConnection();
				}
				PreparedStatement saveStmt = mycoconn.prepareStatement(saveStr);
				saveStmt.setString(1, lnameS);
				saveStmt.setString(2, fnameS);
				saveStmt.setString(3, suffixS);
				saveStmt.setString(4, midnameS);
				saveStmt.setString(5, schoolS);
				saveStmt.setString(6, districtS);
				saveStmt.setString(7, ssnS);
				saveStmt.setString(8, String.valueOf(today));
				saveStmt.setString(9, sidnoS);
				saveStmt.executeUpdate();
			} catch (Exception e) {
				String message = "Exception: " + e.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}

			JOptionPane.showMessageDialog(null, "Record saved!", "Saved!",JOptionPane.INFORMATION_MESSAGE);
			// after the stuff has been updated I need reset my record set,
			// and reset the current record to the old one
			resetRs();
			pointCurrRec();
			justSaved = true;
		} else {
			String message = "According to security, you are not authorized to make changes.\n"
					+ "If you feel this is incorrect please contact your database administrator.";
			JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/*
	 * Model for the Health Table
	 */
	class healthTableModel extends AbstractTableModel {
		public healthTableModel(Object[][] obj, Vector head) {
			data = obj;
			headers = head;
		}

		public int getRowCount() {
			int row = 0;
			try {
				row = data.length;
			} catch (NullPointerException npe) {
				System.out
						.println("Ran into a null pointer exception in getRowCount()");
			}
			return row;
		}

		public int getColumnCount() {
			return headers.size();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public String getColumnName(int col) {
			String s = (String) headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}

		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			return true;
		}

		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

		private Object data[][] = null;

		private Vector headers = null;
	}

    class miscTable2 {

	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private Color lightGreenColor = new Color(204, 255, 204);
	public Vector tipsV = new Vector(1, 1);

	public int[] columnwidths = { 150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
		50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

	public Color[] colors = { yellowColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
		lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor };

	public JDialog selectDialog = null;

	public Vector headV = null;
	private defTableModel model = null;
	private TableSorter sorter = null;
	public JTable tempTable = null;
	public JScrollPane TableScroll = null;

	public String GlobalHelp = "miscTable";

	public miscTable2() {
	}

	public miscTable2(Vector tableData, Vector HeaderNamesV) {

	    headV = HeaderNamesV;
	    tipsV = HeaderNamesV;
	    SetTable(tableData);
	}

	private Vector tableV = new Vector(1, 1);
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	/**
	 * Rows are fitted to headV.size() columns, so headV must be set before this is called. Columns
	 * are set up before the sort and the scroll, so the sorted view is shown from its first row.
	 */
	void SetTable(Vector listVector) {

	    int TableStartLeft = 10;
	    int TableStartTop = 10;
	    int TableWidth = 700;
	    int TableHeight = 400;

	    try {
		Object[][] obj = objArray
			.fixVector(listVector, listVector.size(),
				headV.size());
		model = new defTableModel(obj, headV);
		sorter = new TableSorter(model);
		tempTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(tempTable);
		tempTable.setSelectionBackground(lightBlueColor);
		tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableScroll = new JScrollPane(tempTable,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth,
			TableHeight);
		tempTable.setPreferredScrollableViewportSize(new Dimension(
			TableWidth, TableHeight));
		tempTable.setAutoResizeMode(tempTable.AUTO_RESIZE_OFF);
		tempTable.setFont(new Font("Times", Font.PLAIN, 10));
		// scroll back to the top on double click of a column header
		tempTable.getTableHeader().addMouseListener(
			new java.awt.event.MouseAdapter() {
			    // A double click on any header scrolls back to the first row.
			    public void mousePressed(MouseEvent me) {
				if (me.getClickCount() > 1) {
				    scrollRowToTop(tempTable, 0);
				}
			    }
			});
		tempTable.addMouseListener(new java.awt.event.MouseAdapter() {
		    public void mouseReleased(MouseEvent me) {
		    }
		});

	    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

	    }

	    setColumns(tempTable);
	    sorter.sortByColumn(1);
	    scrollRowToTop(tempTable, 0);

	}

	Vector widths = new Vector(1, 1);

	/**
	 * Each per-column setting is guarded on its own. Columns past the 24 entries in columnwidths,
	 * or past the 19 in colors, keep the default width or background but still get the renderer
	 * and editor. widths records only the widths actually found, and printTable reads it.
	 */
	public void setColumns(JTable tempTable) {

	    try {

		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable
			.setRowSelectionAllowed(true);

		int lastSize = tempTable.getColumnCount();

		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;

		widths = new Vector(1, 1);

		for (int i = 0; i < lastSize; i++) {

		    try {

			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			try {

			    widths.addElement(new Integer(columnwidths[i]));

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			try {
			    column.setPreferredWidth(columnwidths[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			// The model reports every cell as editable, so this shared non-editable field is what
			// keeps these columns read-only.
			column.setCellEditor(new DefaultCellEditor(
				UneditableTextField));
			try {
			    renderer.setToolTipText(tipsV.elementAt(i)
				    .toString().trim());
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}
			try {
			    renderer.setBackground(colors[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}
			column.setCellRenderer(renderer);

		    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
		    }

		}

	    } catch (NullPointerException npe) {

	    }

	}

	/**
	 * Same as setColumns(JTable), but it takes caller-supplied tips, widths and colours, and its
	 * cells can be edited.
	 */
	public void setColumns(JTable tempTable, Vector tipsV, int[] widths2,
		Color[] Colors2) {

	    try {

		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField EditableTextField = new JTextField();
		EditableTextField.setEditable(true);
		tempTable.setCellSelectionEnabled(false);
		tempTable
			.setRowSelectionAllowed(true);

		int lastSize = tempTable.getColumnCount();

		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;

		widths = new Vector(1, 1);

		for (int i = 0; i < lastSize; i++) {

		    try {

			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			try {

			    widths.addElement(new Integer(widths2[i]));

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			try {
			    column.setPreferredWidth(widths2[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

			}
			column.setCellEditor(new DefaultCellEditor(
				EditableTextField));

			try {
			    renderer.setToolTipText(tipsV.elementAt(i)
				    .toString().trim());
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}

			try {
			    renderer.setBackground(Colors2[i]);
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			}

			column.setCellRenderer(renderer);

		    } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
		    }

		}

	    } catch (NullPointerException npe) {

	    }

	}

	private Statement stmt = null;

	/**
	 * Builds the tip as "desc1 desc2 - element". For example, desc1 "Height", desc2 "cm" and
	 * element "HT" give "Height cm - HT". An element with no row returns "". An SQL error shows a
	 * dialog and returns whatever text was built so far.
	 */
	public String assignToolTip(String dtVarName) {

	    String tt = "";
	    String dtQuery = null;

	    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";

	    try {
		// Create a new connection
		if (mycoconn == null) {
		    getConnection();
		}

		PreparedStatement dtps = mycoconn.prepareStatement(dtQuery);
		dtps.setString(1, dtVarName);
		ResultSet dtrs = dtps.executeQuery();
		dtrs.first();
		int rows = dtrs.getRow();

		if (rows == 0) {
		    // no match found in the datatab file for the variable/tag,
		    // so just return empty tip
		    return tt;
		} else {
		    // the element exists in the datatab file
		    if (dtrs.getString("desc1") != null) {
			tt = dtrs.getString("desc1").trim();
		    }
		    if (dtrs.getString("desc2") != null) {
			tt = tt + " " + dtrs.getString("desc2").trim();
		    }
		    if (dtrs.getString("element") != null) {
			tt = tt + " - " + dtrs.getString("element").trim();
		    }
		}

		dtrs.close();
	    } catch (SQLException e) {
		String message = ("SQL Error: " + e);
		JOptionPane.showMessageDialog(null, message, "Error",
			JOptionPane.ERROR_MESSAGE);
	    }

	    return tt;
	}

	Vector headers = new Vector(1, 1);

	/**
	 * Headers are rebuilt from scratch on each call. StringTokenizer skips consecutive commas, so
	 * "A,,B" gives two headers. " ID , AGE" gives "ID" and "AGE".
	 */
	public void createTableHeaders(String HeadersArrayS) {

	    headers = new Vector(1, 1);

	    StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
	    int len = str.countTokens();
	    for (int ii = 0; ii < len; ii++) {
		String s = str.nextToken();

		if (MiscFunctions.isEmptyOrNull(s)) {
		    s = "";
		} else {
		    s = s.trim();
		}

		headers.addElement(s);
	    }

	}

	/**
	 * defTableModel implements the generic format to pass data in to the
	 * jtable model. This expects objects in the format of table[row][col]
	 * and a vector of headers. Note no additional data is needed to
	 * interpret the data in the table.
	 * 
	 */
	class defTableModel extends AbstractTableModel {

	    public defTableModel(Object[][] obj, Vector head) {
		data = obj;
		headers = head;
	    }

	    /**
	     * This method returns the number of rows in the table.
	     */
	    public int getRowCount() {
		int rowlength = 0;
		try {
		    rowlength = data.length;
		} catch (NullPointerException npe) {
		    System.out
			    .println("Ran into a null pointer exception in getRowCount()");
		}
		return rowlength;
	    }

	    /* returns the number of columns in the table */
	    public int getColumnCount() {

		return headers.size();
	    }

	    public Object getValueAt(int row, int col) {
		return data[row][col];
	    }

	    public String getColumnName(int col) {

		// Headers must hold Strings, or this cast fails.
		String s = (String) headers.get(col);
		if (MiscFunctions.isEmptyOrNull(s)) {
		    s = "";
		}
		return s;

	    }

	    /** shows the type of each column, taken from its first row */
	    public Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	    }

	    /** returns all cells editable */
	    public boolean isCellEditable(int row, int col) {
		return true;
	    }

	    /**
	     * sets an object into the array at row,col
	     */
	    public void setValueAt(Object value, int row, int col) {
		data[row][col] = value;
		fireTableCellUpdated(row, col);

	    }

	    private Object[][] data = null;
	    private Vector headers = null;
	}

	/**
	 * Scrolls first to a row 17 below the target, or to the last row if there are fewer. The
	 * second scroll then moves upward, which leaves the target row at the top of the view. For
	 * example, with row 0 and 100 rows it scrolls to row 17 and then back to row 0. Each step
	 * catches and logs its own failure, so an empty table only prints messages.
	 */
	private void scrollRowToTop(JTable finalAtTable, int row) {

	    int r = row;

	    int maxRow = finalAtTable.getRowCount();

	    if ((row + 17) > maxRow) {
		r = (maxRow - 1);
	    } else {
		r = row + 17;
	    }

	    try {
		makeRowVisible(finalAtTable, r);
	    } catch (Exception exc) {
		System.out.println("Scroll Row To Top: make row visible 1");
	    }
	    try {
		makeRowVisible(finalAtTable, row);
	    } catch (Exception exc) {
		System.out.println("Scroll Row To Top: make row visible 2");
	    }

	}

	/**
	 * The horizontal position follows the current sort column, so that column stays in view.
	 */
	private void makeRowVisible(JTable table, int row) {

	    // scroll the row's cell in the sorted column into view
	    int elementSort = sorter.getSortColNum();
	    Rectangle cellRect = table.getCellRect(row, elementSort, true);
	    if (cellRect != null) {
		table.scrollRectToVisible(cellRect);
	    }
	}

	private void doHelpDialog() {

	    new ApplicationHelpScreen(GlobalHelp);

	}

	/**
	 * Pads with spaces or truncates to exactly width characters. ("ab", 4) gives "ab  ", and
	 * ("abcdef", 4) gives "abcd". A null field gives "".
	 */
	private String CutLineR(String Field, int width) {

	    String value = Field;

	    try {
		value = value.trim();

		int i = 0;

		while (value.length() < width) {
		    value = value + " ";
		    i++;
		}

		if (value.length() > width) {
		    value = value.substring(0, width);
		}

	    } catch (NullPointerException npe) {
		value = "";

	    }

	    return value;

	}

	/**
	 * Pixel widths are divided by 7 to get character widths, so 150 becomes 21 and 50 becomes 7.
	 * Output goes in batches of at most 45 rows, each handed to its own PrintPrep.
	 */
	private void printTable(JTable tempTable, String Header) {

	    String Message = "";
	    String temp = "";
	    int max = tempTable.getColumnCount();

	    int widthSize = widths.size();

	    int[] width = new int[widthSize];

	    for (int a = 0; a < widthSize; a++) {

		try {

		    try {
			// column widths in pixels become widths in characters
			width[a] = Integer.parseInt(widths.elementAt(a).toString()) / 7;
			Header = Header
				+ CutLineR(tempTable.getColumnName(a), width[a])
				+ "|";

		    } catch (NumberFormatException nfe) {

		    }

		} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {

		}

	    }

	    int maxRow = tempTable.getRowCount();
	    int last = maxRow;
	    int rowcount = 0;
	    int widthi = 5;

	    if (maxRow > 45) {
		last = 45;
	    }

	    do {

		for (int j = 0; j < last; j++) {
		    if (rowcount == maxRow) {
			j = last;
		    }

		    rowcount++;

		    for (int k = 0; k < max; k++) {

			// An empty or null cell prints as a single space, padded to width.
			temp = " ";

			try {

			    try {
				temp = tempTable.getValueAt(j, k).toString()
					.trim();
			    } catch (NullPointerException npe) {

			    }

			} catch (java.lang.ArrayIndexOutOfBoundsException aioobee) {

			}

			try {
			    // Columns without a recorded width reuse the previous column's width, or 5 before
			    // any width has been used.
			    widthi = width[k];

			    Message = Message + CutLineR(temp, widthi) + "|";
			} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			    Message = Message + CutLineR(temp, widthi) + "|";
			}

		    }

		    Message = Message + "\n";

		} // for (int j = 0; j < last; j++)

		Message = "\n" + Message;

		try {

		    String layout = "l";
		    PrintPrep printPreps = new PrintPrep(Header + Message,
			    (maxRow + 10), Header, layout, 8);
		    Message = "";
		    printPreps.dispose();

		} catch (Exception se) {
		    String message3 = "An Error Occurred While Trying to Print: "
			    + se.getMessage();
		    System.out.println(message3);
		}

	    } while (rowcount < maxRow);

	}

    }

    /**
     * Boolean cells are drawn with one shared check box, centred on white, with a tooltip chosen
     * by column name. All other values go through the default label, with null shown as "".
     */
    class MultiRenderer extends DefaultTableCellRenderer {
	JCheckBox checkBox = new JCheckBox();
	JComboBox comboBox = new JComboBox();

	public Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row,
		int column) {

	    String colName = table.getColumnName(column);

	    if (value instanceof Boolean) {

		if (colName.equals("RF")) {
		    checkBox.setToolTipText("REFERRED TO PHYSICIAN");
		} else if (colName.equals("KM")) {
		    checkBox.setToolTipText("KID MED");
		} else if (colName.equals("PI")) {
		    checkBox.setToolTipText("PROJECT INSIGHT");
		} else if (colName.equals("M")) {
		    checkBox.setToolTipText("MONDAY");
		} else if (colName.equals("T")) {
		    checkBox.setToolTipText("TUESDAY");
		} else if (colName.equals("W")) {
		    checkBox.setToolTipText("WEDNESDAY");
		} else if (colName.equals("TH")) {
		    checkBox.setToolTipText("THURSDAY");
		} else if (colName.equals("F")) {
		    checkBox.setToolTipText("FRIDAY");
		} else if (colName.equals("EXEMPT")) {
		    checkBox.setToolTipText("EXEMPT");
		} else if (colName.equals("COMPLETE")) {
		    checkBox.setToolTipText("IMMUNIZATION COMPLETE");
		} else if (colName.equals("GL")) {
		    checkBox.setToolTipText("GLASSES");
		} else if (colName.equals("PASS")) {
		    checkBox.setToolTipText("PASS");
		}
		
		// Set the checkbox's state.
		checkBox.setSelected(((Boolean) value).booleanValue());
		checkBox.setHorizontalAlignment(CENTER);
		checkBox.setBackground(Color.white);
		return checkBox;
	    } else {
		if (colName.equals("VACCINE")) {
		    setToolTipText(colName);
		} else if (colName.equals("GRADE")) {
		    setToolTipText(colName);
		} else if (colName.equals("GR")) {
		    setToolTipText("GRADE");
		} else if (colName.equals("SEX")) {
		    setToolTipText(colName);
		}
		    
		String str = (value == null) ? "" : value.toString();
		return super.getTableCellRendererComponent(table, str,
			isSelected, hasFocus, row, column);
	    }
	}
    }

    class MultiEditor implements TableCellEditor {

	private static final int COMBO = 0;
	private static final int BOOLEAN = 1;
	private static final int STRING = 2;
	private static final int NUM_EDITOR = 3;

	seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
	DefaultCellEditor[] cellEditors = new DefaultCellEditor[NUM_EDITOR];
	JComboBox comboBox = new JComboBox();
	int flg;

	/**
	 * The column name picks which list the combo box is loaded with. Only VACCINE is left
	 * editable, so it also accepts typed entries. Column names not listed here leave the combo box
	 * empty.
	 */
	public MultiEditor(String columnName) {

	    comboBox.setToolTipText(columnName);
	    if (columnName.equals("VACCINE")) {
		boxLoader.loadBox(comboBox, "health_immunizations");
		comboBox.setToolTipText(columnName);
		comboBox.setEditable(true);
	    } else if (columnName.equals("GRADE")) {
		boxLoader.loadBox(comboBox, "health_grades");
		comboBox.setToolTipText(columnName);
	    } else if (columnName.equals("GR")) {
		boxLoader.loadBox(comboBox, "health_grades");
		comboBox.setToolTipText("GRADE");
	    } else if (columnName.equals("SEX")) {
		boxLoader.loadBox(comboBox, "health_sex");
		comboBox.setToolTipText(columnName);
	    }

	    cellEditors[COMBO] = new DefaultCellEditor(comboBox);

	    JCheckBox checkBox = new JCheckBox();
	    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	    cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);

	    JTextField textField = new JTextField();
	    cellEditors[STRING] = new DefaultCellEditor(textField);

	    flg = NUM_EDITOR;
	}

	public Component getTableCellEditorComponent(JTable table,
		Object value, boolean isSelected, int row, int column) {

	    // The editor is picked from the cell value's type: ComboString goes to the combo box,
	    // Boolean to the check box and String to the text field. Any other type, including null,
	    // gets no editor component. The choice is kept in flg, and every later call on this editor
	    // delegates to the editor chosen here.
	    if (value instanceof ComboString) {
		flg = COMBO;
		String str = (value == null) ? "" : value.toString();
		return cellEditors[COMBO].getTableCellEditorComponent(table,
			str, isSelected, row, column);
	    } else if (value instanceof Boolean) {
		flg = BOOLEAN;
		return cellEditors[BOOLEAN].getTableCellEditorComponent(table,
			value, isSelected, row, column);
	    } else if (value instanceof String) {
		flg = STRING;
		return cellEditors[STRING].getTableCellEditorComponent(table,
			value, isSelected, row, column);
	    }
	    return null;
	}

	public Object getCellEditorValue() {
	    switch (flg) {
	    case COMBO: {
		String str = (String) comboBox.getSelectedItem();
		// The selection is wrapped back into a ComboString so that the next edit of this cell is
		// again routed to the combo box rather than the plain text field.
		return new ComboString(str);
	    }
	    case BOOLEAN:
	    case STRING:
		return cellEditors[flg].getCellEditorValue();
	    }
	    return null;
	}

	public Component getComponent() {
	    return cellEditors[flg].getComponent();
	}

	public boolean stopCellEditing() {
	    return cellEditors[flg].stopCellEditing();
	}

	public void cancelCellEditing() {
	    cellEditors[flg].cancelCellEditing();
	}

	public boolean isCellEditable(EventObject anEvent) {
	    System.out.println("isCellEditable = " + flg);
	    return (true);
	}

	public boolean shouldSelectCell(EventObject anEvent) {
	    return cellEditors[flg].shouldSelectCell(anEvent);
	}

	public void addCellEditorListener(CellEditorListener l) {
	    cellEditors[flg].addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
	    cellEditors[flg].removeCellEditorListener(l);
	}

	public void setClickCountToStart(int n) {
	    cellEditors[flg].setClickCountToStart(n);
	}

	public int getClickCountToStart() {
	    return cellEditors[flg].getClickCountToStart();
	}
    }
}
