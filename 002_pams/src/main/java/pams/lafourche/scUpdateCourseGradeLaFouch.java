/*
 * Updates grade levels in the courses table from student schedule rows in schedlafouch, using a
 * Swing setup frame and a worker thread. The constructor checks permission and gathers the
 * district, school year and date before getSetup builds the form. The OK handler validates year
 * and district and starts scUpdateCourseGradedbaseLaFouchThread. For each selected course the
 * thread collects the distinct student grades, asks fetchcoursematches for an existing row per
 * grade, and flags, regrades or copies that row. The busy flag, shared with showProgress, lets a
 * closed progress window stop a run; setOption and writeOptions keep the chosen path in a setup
 * file.
 */
package pams.lafourche;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The setup form is this frame itself; thisFrame and thisPane keep references to it so the
 * anonymous listeners and the worker thread can hide it or parent their dialogs on its content
 * pane.
 */
public class scUpdateCourseGradeLaFouch extends JFrame
{
    
    /**
     * Database link built from the master's connection in the constructor. Every query and update
     * in the worker thread and in fetchcoursematches goes through it, so it stays null when the
     * permission check returns early.
     */
    PCLDataLink dlink;
    
    /**
     * txtRB and dbaseRB share runtypeBG, so only one source can be chosen at a time. useGd88RB is
     * a stand-alone toggle that the thread reads to limit the course query to rows whose cogdfrom
     * is 88.
     */
    JRadioButton useGd88RB, txtRB, dbaseRB;
    
    /**
     * Set to true in the constructor. While it is true, the student master lookup and
     * fetchcoursematches each add a school condition, and course school numbers are zero padded to
     * three characters before they are bound as parameters.
     */
    boolean useCourseSchNumBool;
    
    /**
     * Three-character district codes compared with districtS after the OK handler pads it. Five of
     * them, every one except assumptiondistS, turn on the extra cogdfrom=88 alternative in
     * fetchcoursematches.
     */
    String assumptiondistS, iberiadistS, stjohnsdistS, stmartindistS, stmarydistS, bayoudistS;
    
    ButtonGroup runtypeBG;
    
    JComboBox yrCombo;
    
    JPanel yrinputPanel, typerunselPanel, schinputPanel, gd88Panel;
    
    String currDateS, crsfiletipS;
    
    /**
     * Ends as RW for users whose master pk flag is not Y. Otherwise it holds the pass type
     * returned by secadd, and the constructor stops before building the screen unless that pass
     * type is RW.
     */
    String Permit;
    
    boolean hasKP;
    
    Vector missinglocalnumsV;
    
    /**
     * districtS is the padded district code used for the 88 test. defschnumS is overwritten with
     * the source course's coschool on each insert. curryrS is the four-character school year bound
     * in the student master lookup.
     */
    String districtS, defschnumS, curryrS;
    
    /**
     * Holds the worker that is running. The OK handler replaces it with a fresh thread for each
     * run, and the thread sets it back to null on each of its exit paths.
     */
    scUpdateCourseGradedbaseLaFouchThread updbasethread;
    
    /**
     * Progress frame, panels and label created by showProgress and updated by the thread once per
     * course row. They stay null until the first run begins, and are nulled again when the
     * progress frame is closed.
     */
    JFrame importProcessDialog;
    
    JPanel importProcessPanel, importProcessPanel2;
    
    JLabel importProcessLabel;
    
    /**
     * True while a run's progress window is open. showProgress sets it, closing that window clears
     * it, and the thread checks it at the top of each course row so that it can stop early.
     */
    boolean busy;
    
    /**
     * PATH is a relative file name, so the setup file is read and written relative to the process
     * working directory. fullPathS mirrors the path box text whenever the box changes.
     */
    String PATH,              // where to save the setup file
    
    defaultPathS,              // default conversion file name
    
      fullPathS;               // selected schedule conversion file
    
    JTextField pathT;        // text box holding the path
    
    /**
     * Optional school filter for the course query; blank means all schools. The thread binds its
     * trimmed text as typed, without the zero padding that is applied to course school numbers
     * later.
     */
    JTextField schnumT;
    
    StringBuffer captureFile;
    
    Color GoldC, ltBlueC;
    
    Font efont;
    
    JPanel mainP, botP, filelocP, buttonP;
    
    Color panelbg;
    
  Master master;
  
  JFrame thisFrame;
  
  Container thisPane;
    
    /**
     * Sets up state first and builds the screen last. It records the master, reads permission and
     * district, then gets the school year and today's date, and only then calls getSetup, because
     * the year list and the year preselection depend on those values.
     */
    public scUpdateCourseGradeLaFouch(Master m)
    {
        
        super();
        
        useGd88RB = new JRadioButton("PROCESS GD 88'S ONLY ?", false);
        
        useCourseSchNumBool = true;
        
        assumptiondistS = "004";
        
        iberiadistS = "023";
        
        stjohnsdistS = "048";
        
        stmartindistS = "050";
        
        stmarydistS = "051";
        
        bayoudistS = "029";
        
        txtRB = new JRadioButton("Text file", false);
        
        dbaseRB = new JRadioButton("Database SCHEDLAFOUCH", true);
        
        runtypeBG = new ButtonGroup();
        
        yrinputPanel = new JPanel();
        
        typerunselPanel = new JPanel();
        
        schinputPanel = new JPanel();
        
        gd88Panel = new JPanel();
        
        currDateS = "";
        
        crsfiletipS = "Click to select the location of the Course Master conversion file";
        
        Permit = "NA";
        
        hasKP = false;
        
        missinglocalnumsV = new Vector(1,1);
        
        districtS = "";
        
        defschnumS = "700";
        
        curryrS = "";
        
        updbasethread = new scUpdateCourseGradedbaseLaFouchThread();
        
        importProcessDialog = null;
        
        busy = false;
        
        // Setup file that holds a single path=value line. setOption reads it when the screen
        // opens, and writeOptions rewrites it after a file is chosen and when the user cancels.
        PATH = "txt/scUpdateCourseGradeLaFouchSetup.txt";
        
        // class.txt is the value setOption falls back to when the setup file yields no path. It
        // also appears in the title of the file location panel.
        defaultPathS = "class.txt";
        
        fullPathS = defaultPathS;
        
        pathT = new JTextField();
        
        schnumT = new JTextField();
        
        captureFile = new StringBuffer();
        
        GoldC = new Color(250, 251, 206);
        
        ltBlueC = new Color(200, 250, 250);
        
        efont = new Font("Times", Font.BOLD, 12);
        
        mainP = new JPanel(new GridLayout(6,1));
        
        botP = new JPanel();
        
        filelocP = new JPanel();
        
        buttonP = new JPanel();
        
        panelbg = new Color(102, 153, 153);
        
        try
        {
            
            this.master = m;
            
    thisFrame = this;
    thisPane = getContentPane();
      
      // The listener receives this frame so that it can act on the window when the window is
      // closed.
      addWindowListener(new ScUpdateCourseGradeLaFouchWindowListener(this));
            
            districtS = this.master.getDistrict();
            
            // secadd is consulted only when the master's pk flag is Y. Its pass type and school
            // district then replace the district that was just read from the master.
            if(this.master.pk.equalsIgnoreCase("Y"))
            {
                
                hasKP = true;
                
                secadd thisAdd = new secadd(m, "Maintenance", 
                  "Update Courses Grade After LAFOUCH Conversion");
                
                Permit = thisAdd.passType;
                
                districtS = thisAdd.schoolDistrictS;
                
                // Any pass type other than RW shows a small Permission Denied dialog and returns
                // from the constructor. As a result dlink is never created and getSetup never
                // runs, so the frame is neither built nor shown.
                if (!Permit.equals("RW"))
                {
                    
                    JDialog messWindow = new JDialog();
                    
                    Container tempCon = messWindow.getContentPane();
                    
                    tempCon.setLayout(new GridLayout(1,1));
                    
                    tempCon.setBackground(panelbg);
                    
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    
                    tempCon.add(WarningMessage);
                    
                    messWindow.setBounds(150, 250, 500, 50);
                    
                    messWindow.show();
                    
                    return;
                    
                }
                
            }
            
            else
            
                Permit = "RW";
            
            // Created only after the permission check has passed, so a denied user never reaches
            // the connection.
            dlink = new PCLDataLink(this.master.getConnection());
            
            // An empty district means none is known. The OK handler later keeps prompting until
            // one is typed in.
            if(districtS == null)
            
                districtS = "";
            
            districtS = districtS.trim();
            
            // GetCurrYear supplies the school year string. If it throws, curryrS keeps its empty
            // starting value and the year combo simply gets no preselected entry.
            GetCurrYear gc = new GetCurrYear();
            
            try
            {
                
                curryrS = gc.getDate();
                
            }
            
            catch (Exception getcurryr)
            {
                
                System.out.println("exception curryrS is:  " + curryrS.toString());
                
            }
            
            gc = null;
            
            if(curryrS == null)
            
                curryrS = "";
            
            curryrS = curryrS.trim();
            
            // Today's date in MM/dd/yyyy form, for example 07/23/2024. getYears reads its last two
            // characters and the thread parses it into a calendar, so both depend on this exact
            // length and layout.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            
            sdf.setTimeZone(TimeZone.getDefault());
            
            currDateS = sdf.format(cal.getTime());
            
            if(currDateS.equals(""))
            
                currDateS = "";
            
            currDateS = currDateS.trim();
            
            // Called last because getYears and the year preselection inside getSetup rely on
            // curryrS and currDateS already being set.
            getSetup();
            
        }
        
        catch (Exception construerr)
        {
            
            // A failure while constructing still leaves the frame object alive; the user only sees
            // the error dialog.
            System.out.println("exception construerr is:  " + construerr.toString());
            
            new showDialog(getContentPane(), "Problem constructing the program, " +
              "contact JPAMS.\n\nERROR:\n\n" + construerr.toString(), true);
            
        }
        
    }
    
    /**
     * Builds the six-row form: source choice, file location, year, school number, grade 88 option
     * and buttons. It then loads the saved path, wires the listeners and shows the frame. mainP is
     * a 6x1 grid, so the order of the adds below is the top-to-bottom order on screen.
     */
    void getSetup()
    {
        
        try
        {
            
            // botP is created again here, replacing the panel made in the constructor, before it
            // is added as the last grid row and given the button panel.
            botP = new JPanel();
            
            getContentPane().add(mainP);
            
      typerunselPanel.setBorder(new TitledBorder(null, "LAFOUCH Student Schedule " +
        "Conversion Type - SELECT SOURCE - TXT OR DBASE", 
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, 
        ltBlueC));
            
            filelocP.setBorder(new TitledBorder(null, "LAFOUCH Schedule Conversion " +
              "File Location (" + defaultPathS + ")", TitledBorder.DEFAULT_JUSTIFICATION, 
              TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
            
            schinputPanel.setBorder(new TitledBorder(null, "Course file school number " +
              "option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, 
              efont, ltBlueC));
            
            gd88Panel.setBorder(new TitledBorder(null, "Select to update ONLY courses " +
              "with grade 88", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, 
              efont, ltBlueC));
            
            txtRB.setBackground(panelbg);
            
            dbaseRB.setBackground(panelbg);
            
            txtRB.setToolTipText("select to convert from the conversion text file");
            
            dbaseRB.setToolTipText("select to convert using JPAMS schedule database SCHEDLAFOUCH");
            
            runtypeBG.add(txtRB);
            
            runtypeBG.add(dbaseRB);
            
            typerunselPanel.add(txtRB);
            
            typerunselPanel.add(dbaseRB);
            
            // The path box starts disabled because the database source is selected by default; the
            // two radio listeners toggle it from then on.
            pathT.setEnabled(false);
            
            Vector tyrsV = new Vector(1,1);
            
      // getYears returns four consecutive school years around curryrS. When it yields none, a
      // blank entry is added so the combo still has one item.
      tyrsV = getYears();
            
            if(tyrsV == null || tyrsV.size() < 1)
            {
                
                tyrsV.addElement("");
                
            }
            
            yrCombo = new JComboBox(tyrsV);
            
            tyrsV = null;
            
            // Editable so that a year missing from the generated list can be typed in. The OK
            // handler reads either kind of value through getSelectedItem.
            yrCombo.setEditable(true);
            
            if(!curryrS.equals(""))
            {
                
                try
                {
                    
                    // Preselects the current school year, for example 2324, which is normally one
                    // of the four generated entries.
                    yrCombo.setSelectedItem(curryrS);
                    
                }
                
                catch (Exception selyrerr)
                {
                    
                    System.out.println("exception selyrerr is:  " + selyrerr.toString());
                    
                }
                
            }
            
            JLabel yrL = new JLabel("Select/Enter Stu Master Year to Use:  ");
            
            yrL.setFont(new Font("Times", Font.BOLD, 14));
            
            yrL.setForeground(ltBlueC);
            
            yrinputPanel.add(yrL);
            
            yrinputPanel.add(yrCombo);
            
            filelocP.add(pathT);
            
            JLabel schnumLabel = new JLabel("SCHOOL Num. " +
              "(LEAVE EMPTY FOR ALL SCHOOLS):");
            
            schnumLabel.setForeground(ltBlueC);
            
            schnumLabel.setBackground(panelbg);
            
            schnumT.setPreferredSize(new Dimension(80,25));
            
            schinputPanel.add(schnumLabel);
            
            schinputPanel.add(schnumT);
            
            schinputPanel.setBackground(panelbg);
            
            gd88Panel.add(useGd88RB);
            
            useGd88RB.setBackground(panelbg);
            
            gd88Panel.setBackground(panelbg);
            
            mainP.add(typerunselPanel);
            
            mainP.add(filelocP);
            
            mainP.add(yrinputPanel);
            
            mainP.add(schinputPanel);
            
            mainP.add(gd88Panel);
            
            mainP.add(botP);
            
            // Loads the saved path into the box now, so the tooltip built further down describes
            // that path and not an empty box.
            setOption();
            
            txtRB.addActionListener(
              new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    
                    try
                    {
                        
                        // Enabled only while the text source is chosen. The mouse listener ignores
                        // presses on a disabled box, so the file chooser opens only in text mode.
                        pathT.setEnabled(txtRB.isSelected());
                        
                    }
                    
                    catch (Exception txtrbselerr)
                    {
                        
                        System.out.println("in txtRB action, exception txtrbselerr is:  " +
                          txtrbselerr.toString());
                        
                    }
                    
                }
                
            });
            
            dbaseRB.addActionListener(
              new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    
                    try
                    {
                        
                        // Mirror of the text button's rule. Whichever radio button fires, the box
                        // ends up enabled exactly when the database source is not selected.
                        pathT.setEnabled(!dbaseRB.isSelected());
                        
                    }
                    
                    catch (Exception dbaserbselerr)
                    {
                        
                        System.out.println("in dbaseRB action, exception dbaserbselerr is:  " +
                          dbaserbselerr.toString());
                        
                    }
                    
                }
                
            });
            
            pathT.setPreferredSize(new Dimension(500,25));
            
            pathT.addMouseListener(
              new MouseAdapter()
            {
                // A press on the enabled box opens a file chooser seeded with the current box
                // text. The selected path replaces both fullPathS and the box text, is saved to
                // the setup file at once, and becomes the tooltip.
                public void mousePressed(MouseEvent me)
                {
                    
                    try
                    {
                        
                        if(pathT.isEnabled())
                        {
                            String cfileS = pathT.getText();
                            
              if(cfileS == null)
              
                cfileS = "";
              
              cfileS = cfileS.trim();
              
                            JFileChooser chooser = new JFileChooser();
                            
              chooser.setDialogTitle("Import LAFOUCH Student Schedule File For " +
                "Course Grade Update");
              
              try
              {
                
                // Seeding the chooser can fail for an unusual path. That failure is ignored, and
                // the chooser then opens without a preselected file.
                chooser.setSelectedFile(new File(cfileS));
                
              }
              
              catch (Exception setdefa)
              {
                
              }
              
                            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                            
              if(chooser.showSaveDialog(thisPane) ==  JFileChooser.APPROVE_OPTION)
              {
                
                System.out.println("inside fo showSaveDialog");
                
              }
              
                        
              String fileNameS = defaultPathS;
              
                        fileNameS = chooser.getSelectedFile().getPath();
              
              if(fileNameS == null)
                        
                fileNameS = "";
              
              fullPathS = fileNameS.trim();
              
              pathT.setText(fullPathS);
              
              // Saved right away, so the choice persists even if the user never runs an update;
              // the Cancel handler also saves.
              writeOptions();
              
              String tpthS = pathT.getText();
              
              if(tpthS == null)
                
                tpthS = "";
              
              tpthS = tpthS.trim();
              
              // Long paths are split in half for the tooltip. For example, a 50-character path
              // becomes its first 25 characters, then <br>, then the last 25.
              if(tpthS.length() > 40)
              {
                
                int divlocI = tpthS.length()/2;
                
                if(divlocI > 0)
                {
                  
                  try
                  {
                    
                    String t1S = "";
                    
                    String t2S = "";
                    
                    t1S = tpthS.substring(0,divlocI);
                    
                    t2S = tpthS.substring(divlocI, tpthS.length());
                    
                    tpthS = t1S + "<br>" + t2S;
                    
                  }
                  
                  catch (Exception splitpath)
                  {
                    
                    System.out.println("exception splitpath is:  " + splitpath.toString());
                    
                  }
                  
                }
                
              }
              
              pathT.setToolTipText("CLICK - " + tpthS);
              
                        }
                        
                    }
                    
                    catch (Exception pathaction)
                    {
                        
                        System.out.println("exception pathaction is:  " + pathaction.toString());
                        
                    }
                    
                }
                
            });
            
            pathT.setBackground(new Color(240, 247, 193));
            
            pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            
            // Applies the same midpoint split to the path loaded by setOption, ready for the HTML
            // tooltip assembled below.
            String tpthS = pathT.getText();
            
            if(tpthS == null)
            
                tpthS = "";
            
            tpthS = tpthS.trim();
            
            if(tpthS.length() > 40)
            {
                
                int divlocI = tpthS.length()/2;
                
                if(divlocI > 0)
                {
                    
                    try
                    {
                        
                        String t1S = "";
                        
                        String t2S = "";
                        
                        t1S = tpthS.substring(0,divlocI);
                        
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        
                        tpthS = t1S + "<br>" + t2S;
                        
                    }
                    
                    catch (Exception splitpath)
                    {
                        
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                        
                    }
                    
                }
                
            }
            
            // Wrapped in html tags so that the <br> markers, including the one inserted by the
            // split, show as line breaks in the tooltip.
            crsfiletipS = "<html><body>LAFOUCH Course Master Grade Update Conversion - <br>" +
              "<br> Click to select the location of the<br>" +
              "student schedule conversion file.<br><br>Current Location:<br><br>" +
              tpthS + "<br></body></html>";
            
            pathT.setToolTipText(crsfiletipS);
            
            miscButton helpB = new miscButton("Help");
            
            miscButton termsB = new miscButton("Terms");
            
            miscButton okB = new miscButton("OK");
            
            miscButton cancelB = new miscButton("Cancel");
            
            okB.setToolTipText("Click to start the conversion");
            
            cancelB.setToolTipText("Click to quit this program");
            
            helpB.setToolTipText("Click to show help for this program");
            
            termsB.setToolTipText("Click to show JPAMS terms of use file");
            
            okB.addActionListener(
              new ActionListener()
            {
                // Checks in a fixed order: a non-blank path box, then a year, then a district. It
                // then asks for confirmation and starts the update. Each failed check shows a
                // dialog and returns before the database is touched.
                public void actionPerformed(ActionEvent e)
                {
                    
                    try
                    {
                        
                        String tpathS = pathT.getText();
                        
                        if(tpathS == null)
                        
                            tpathS = "";
                        
                        tpathS = tpathS.trim();
                        
                        // The box is checked even when the database source is chosen, so a path
                        // must be present before any run can start.
                        if(tpathS.equals(""))
                        {
                            
                            new showDialog(thisPane, "You must select the location of the" +
                              "\nschedule conversion file.\n\nPlease click inside the yellow box" +
                              "\nand select the location of the file.\n", true);
                            
                            return;
                            
                        }
                        
                        try
                        {
                            
                            // Because the combo is editable, getSelectedItem also returns typed
                            // text. A null item throws here and is reported as a failure to read
                            // the year.
                            curryrS = yrCombo.getSelectedItem().toString();
                            
                        }
                        
                        catch (Exception getyrfrombox)
                        {
                            
                            System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                            
                            new showDialog(thisPane, "Problem reading your selected year from" +
                              "\nthe year input box on the setup screen.\n\n" +
                              "Contact JPAMS", true);
                            
                            return;
                            
                        }
                        
                        if(curryrS == null)
                        
                            curryrS = "";
                        
                        curryrS = curryrS.trim();
                        
                        if(curryrS.equals(""))
                        {
                            
                            new showDialog(thisPane, "No year was found.  You need to select or enter" +
                              "\na year on the setup screen.", true);
                            
                            return;
                            
                        }
                        
                        // With no district known, the prompt repeats until something non-blank is
                        // typed. Cancelling returns null, which becomes empty and brings the
                        // prompt back.
                        if(districtS.equals(""))
                        {
                            
                            boolean distokBool = false;
                            
                            do
                            {
                                
                                String dmsgS = "No District Number Found - Type One In";
                                
                                String dtitleS = "District Number Error";
                                
                                districtS = JOptionPane.showInputDialog(scUpdateCourseGradeLaFouch.this, dmsgS,
                                  dtitleS, JOptionPane.ERROR_MESSAGE);
                                
                                if(districtS == null)
                                
                                    districtS = "";
                                
                                districtS = districtS.trim();
                                
                                if(!districtS.equals(""))
                                
                                    distokBool = true;
                                
                            }
                            
                            while(!distokBool);
                            
                        }
                        
                        if(districtS == null)
                        
                            districtS = "";
                        
                        districtS = districtS.trim();
                        
                        if(districtS.equals(""))
                        {
                            
                            new showDialog(thisPane, "No default district number found.  You will need " +
                              "to manually update" +
                              "\nthe records district number after the conversion completes.", true);
                            
                        }
                        
                        else
                        {
                            
                            try
                            {
                                
                                // Short district codes are left padded with zeros to three
                                // characters, so 23 becomes 023 and can equal codes such as
                                // iberiadistS in the thread.
                                if(districtS.length() < 3)
                                {
                                    
                                    do
                                    {
                                        
                                        districtS = "0" + districtS;
                                        
                                    }
                                    
                                    while(districtS.length() < 3);
                                    
                                }
                                
                            }
                            
                            catch (Exception zdist)
                            {
                                
                            }
                            
                            
                        }
                        
                        fullPathS = tpathS;
                        
                        String mmsgS = "Are you sure you want to update the courses file grade value" +
                          "\nusing the student master set for year:  " + curryrS + "\n";
                        
                        if(txtRB.isSelected())
                        
                            mmsgS = mmsgS + "Using your selected TEXT conversion file ?";
                        
                        else
                        
                            mmsgS = mmsgS + "Using the JPAMS schedule database 'SCHEDLAFOUCH' ?";
                        
                        // OK_OPTION is 0, so pressing Cancel or closing the dialog leaves all
                        // records unchanged.
                        int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "LAFOUCH COURSE GRADE UPDATE",
                          JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                        
                        if(n != 0)
                        {
                            
                            new showDialog(thisPane, "No records were changed.", true);
                            
                            return;
                            
                        }
                        
                        // The text source only shows a message that the function is unavailable;
                        // no thread is started and the database is not touched.
                        if(txtRB.isSelected())
                        {
                            
                            try
                            {
                                
                                new showDialog(thisPane, 
                                  "This function no longer available, use the\ndatabase process instead.\n",
                                    true);
                            
                            }
                            
                            catch(Exception startzthread)
                            {
                                
                                System.out.println("exception startzthread is:  " + 
                                  startzthread.toString());
                                
                            }
                            
                        }
                        
                        else
                        {
                            
                            try
                            {
                                
                                // A new thread is created for each run because a Java Thread
                                // object can be started only once.
                                updbasethread = new scUpdateCourseGradedbaseLaFouchThread();
                                
                                updbasethread.start();
                                
                            }
                            
                            catch(Exception startdbasezthread)
                            {
                                
                                System.out.println("exception startdbasezthread is:  " + 
                                  startdbasezthread.toString());
                                
                            }
                            
                        }
                        
                    }
                    
                    catch (Exception okbuttonerr)
                    {
                        
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                        
                        new showDialog(thisPane, "Unable to perform the update." +
                          "\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                        
                    }
                    
                }
                
            });
            
            helpB.addActionListener(
              new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    
                    try
                    {
                        
                        // The wait cursor covers the creation of the help screen. If that throws,
                        // the catch shows a dialog and the cursor is not reset.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        
                        new ApplicationHelpScreen("helpscUpdateCourseGradeLaFouch");
                        
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        
                    }
                    
                    catch(Exception helpEx)
                    {
                        new showDialog(thisPane, "Unable to process the help system", 
                          true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
                          helpEx);
                        System.out.println("Unable to show the help program");
                    }
                    
                }
            });
            
            termsB.addActionListener(
              new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    
                    try
                    {
                        
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        
                        new miscDoTerms();
                        
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        
                    }
                    
                    catch(Exception termsEx)
                    {
                        new showDialog(thisPane, "Unable to process the terms", 
                          true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
                          termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                    
                }
            });
            
            cancelB.addActionListener
              (
              new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    
                    // writeOptions has to run before closeAll, because closeAll nulls pathT and
                    // PATH, which writeOptions reads. The frame is hidden and disposed afterwards.
                    writeOptions();
                    
                    closeAll();
                    
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
                }
                
            });
            
            buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
            
            buttonP.add(okB);            
            
            buttonP.add(cancelB);
            
            buttonP.add(helpB);
            
            buttonP.add(termsB);
            
            botP.add(buttonP);
            
            getContentPane().setBackground(panelbg);
            
            mainP.setBackground(panelbg);
            
            botP.setBackground(panelbg);
            
            typerunselPanel.setBackground(panelbg);
            
            filelocP.setBackground(panelbg);
            
            yrinputPanel.setBackground(panelbg);
            
      // The window title carries the class name and the text returned by getVersion.
      setTitle("UPDATE COURSES MASTER FROM LAFOUCH " +
        "scUpdateCourseGradeLaFouch.java  " + getVersion());
            
            setSize(575,400);
            
            setLocation(50,100);
            
            setVisible(true);
            
        }
        
        catch (Exception showsetupscrn)
        {
            
            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            
            new showDialog(thisPane, "Unable to show the setup screen." +
              "\n\nERROR:\n\n" + showsetupscrn.toString(), true);
            
        }
        
    }
    
    /**
     * Fills the path box from the setup file's path entry, falling back to defaultPathS when no
     * entry is found. A read failure clears both fullPathS and the box, so the OK handler will
     * then insist on a path.
     */
    public void setOption()
    {
        
        fullPathS = defaultPathS;
        
        try
        {
            
            // A null result from the reader is replaced with class.txt on the next step, so the
            // box is never filled from null.
            fullPathS = MyFileReader.getValue(PATH, "path");
            
            if(fullPathS == null)
            
                fullPathS = defaultPathS;
            
            fullPathS = fullPathS.trim();
            
            if (fullPathS == null)
            {
                
                new showDialog(thisPane, "Unable to read in import file's path" +
                  "\nin 'setOption' of program 'scUpdateCourseGradeLaFouch'." +
                  "\n\nThe setup file:  " + PATH + ", may not exist.\n\n" +
                  "I will try to create it.\n\n" +
                  "Please click in the yellow box to locate the\n" +
                  "import file.", true);
                
                pathT.setText("");
                
                writeOptions();
                
                fullPathS = "";
                
            }
            
            fullPathS = fullPathS.trim();
            
            pathT.setText(fullPathS);
            
        }
        
        catch (Exception myEx1)
        {
            
            System.out.println("Exception is myEx1: " + myEx1.toString());
            
            System.out.println("Needs to verify the file:  " + PATH);
            
            new showDialog(thisPane, "Unable to read in import file's path" +
              "\nin 'setOption' of program 'scUpdateCourseGradeLaFouch.java'" +
              "\n\nPossible problem with the file:  " + PATH + "\nClick the path's box " +
              "to see" +
              "\nif you can locate the import file.\n\n" +
              "ERROR:\n\n" + myEx1.toString(), true);
            
            fullPathS = "";
            
            pathT.setText("");
            
        }
        
    }
    
    /**
     * Rewrites the setup file as one line, for example path=class.txt, using the trimmed box text.
     * If the file cannot be opened, it prints a message and returns without a dialog; a failed
     * write shows a dialog.
     */
    public void writeOptions()
    {
        
        try
        {
            
            FileWriter fw = null;
            
            BufferedWriter bw = null;
            
            try
            {
                
                fw = new FileWriter(PATH);
                
            }
            
            catch (IOException e)
            {
                
                System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
                
                return;
                
            }
            
            bw = new BufferedWriter(fw);
            
            try
            {
                
                String myPathS = pathT.getText();
                
                if(myPathS == null)
                
                    myPathS = "";
                
                myPathS = myPathS.trim();
                
                // FileWriter truncates the file on open, so each call replaces the previous entry.
                // setOption reads the value back under the key path.
                bw.write("path="+myPathS);
                
                bw.newLine();
                
                bw.flush();
                
            }
            
            catch (IOException e)
            {
                
                System.out.println("IO Exception e is: " + e);
                
                System.out.println("Unable to write setup to file:  " + PATH);
                
                new showDialog(thisPane, "Unable to create the setup's output file," +
                  "\ncontact your tech coordinator", true);
                
            }
            
        }
        
        catch (Exception wroptoinserr)
        {
            
            System.out.println("exception wroptoinserr is:  " + wroptoinserr);
            
        }
        
    }
    
    /**
     * Runs the database update off the event thread. It selects course rows, collects each
     * course's student grades from schedlafouch, using stu0001 when a schedule row has no grade,
     * and then flags, regrades or inserts course rows for each grade. The final dialog reports the
     * counts.
     */
    class scUpdateCourseGradedbaseLaFouchThread extends Thread
    {
        
        public void run()
        {
            
            try
            {
                
                boolean norecsBool = false;
                
                PreparedStatement cPS = null;
                
                ResultSet cRS = null;
                
                // Read once at the start, so edits to the field during a run have no effect on it.
                String schnumS = schnumT.getText();
                
                if(schnumS == null)
                
                    schnumS = "";
                
                schnumS = schnumS.trim();
                
                try
                {
                    
                    // With school 12 and the grade 88 option, the query becomes select * from
                    // courses where coschool=? and cogdfrom=88 order by cocorlocalnum, with 12 as
                    // its only parameter. With neither option it selects every course.
                    String cS = "select * from courses ";
                    
                    if(!schnumS.equals(""))
                    
                        cS = cS + "where coschool=? ";
                    
                    if(useGd88RB.isSelected())
                    {
                        
                        // Checks whether a where clause already exists, to decide whether the 88
                        // condition joins the school filter with and or opens its own where.
                        if(cS.indexOf("where", 0) > -1)
                        
                            cS = cS + " and cogdfrom=88 ";
                        
                        else
                        
                            cS = cS + " where cogdfrom=88 ";
                        
                    }
                    
                    cS = cS + "order by cocorlocalnum";
                    
                    cPS = dlink.prepareStatement(cS);
                    
                    if(!schnumS.equals(""))
                    
                        cPS.setString(1,schnumS);
                    
                    cRS = cPS.executeQuery();
                    
                }
                
                catch (Exception fetchcrseserr)
                {
                    
                    System.out.println("in thread scUpdateCourseGradedbaseLaFouchThread, " +
                      "exception 'fetchcrseserr' is:  " + fetchcrseserr.toString());
                    
                    updbasethread = null;
                    
                    new showDialog(thisPane, "Problem selecting the JPAMS course master records." +
                      "\n\nERROR:\n\n" + fetchcrseserr.toString(), true);
                    
                    return;
                    
                }
                
                try
                {
                    
                    // first() both tests for rows and positions the cursor, which lets the main
                    // loop below run as a do-while starting on the first course.
                    if(cRS == null || !cRS.first())
                    {
                        
                        updbasethread = null;
                        
                        String msgS = "No course master records were found to update" +
                          "\nmatching your criteria:\n\n";
                        
                        if(!schnumS.equals(""))
                        
                            msgS = msgS + "\nSCHOOL NUMBER:  " + schnumS;
                        
                        if(useGd88RB.isSelected())
                        
                            msgS = msgS + "\nGRADE 88 ONLY";
                        
                        new showDialog(thisPane, msgS, true);
                        
                        return;
                        
                    }
                    
                }
                
                catch (Exception testcrseserr)
                {
                    
                    System.out.println("in thread scUpdateCourseGradedbaseLaFouchThread, " +
                      "exception 'testcrseserr' is:  " + testcrseserr.toString());
                    
                    updbasethread = null;
                    
                    new showDialog(thisPane, "Problem testing for JPAMS course master " +
                      "records.\n\nERROR:\n\n" + testcrseserr.toString(), true);
                    
                    return;
                    
                }
                
                int recsinsertedI = 0;
                
                int existingmatchesfoundI = 0;
                
                int recNumI = 0;
                
                // busy is cleared just before showProgress, because showProgress builds its window
                // only while busy is false and then sets it true for the run.
                busy = false;
                
                showProgress("Updating The Course Record`s Grade Level");
                
                GregorianCalendar currdateC = null;
                
                try
                {
                    
                    // currDateS is MM/dd/yyyy, so this year-first read fails on the first four
                    // characters, for example 07/2. The fallback then takes the year from position
                    // 6, the month from 0-2 and the day from 3-5, so 07/23/2024 gives 2024,
                    // zero-based month 6 and day 23.
                    currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0,4)),
                    Integer.parseInt(currDateS.trim().substring(5,7)) - 1,
                    Integer.parseInt(currDateS.trim().substring(8)));
                    
                }
                
                catch (Exception createcurrdateex)
                {
                    
                    try
                    {
                        
                        currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                        Integer.parseInt(currDateS.trim().substring(0,2)) - 1,
                        Integer.parseInt(currDateS.trim().substring(3,5)));
                        
                    }
                    
                    catch (Exception createcurdatecal)
                    {
                        
                        System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
                        
                    }
                    
                }
                
                // updatehonorsBool records that at least one insert or flag update succeeded, and
                // it gates the cleanup pass after the loop. clearedBool makes the cochar9 reset
                // happen at most once per run.
                boolean infoFoundBool = true;
                
                boolean updatehonorsBool = false;
                
                boolean clearedBool = false;
                
                boolean instumastBool = false;
                
                Vector stugdsV = new Vector(1,1);
                
                // Each pass handles the current course row. A continue inside this do-while jumps
                // to the cRS.next() test, so skipping a course still moves on to the next one.
                do
                {
                    
                    instumastBool = false;
                    
                    // busy is false here only after the progress window has been closed. The
                    // thread then disposes that window, reports the stop and returns, and rows
                    // changed so far stay changed.
                    if (!busy)
                    {
                        
                        updbasethread = null;
                        
                        try
                        {
                            
                            importProcessDialog.setVisible(false);
                            
                            importProcessDialog.dispose();
                            
                            importProcessDialog = null;
                            
                        }
                        
                        catch (Exception closeprogressex)
                        {
                            
                            System.out.println("exception closeprogressex is:  " + closeprogressex);
                            
                        }
                        
                        new showDialog(thisPane, "The update has been prematurely stopped !", true);
                        
                        return;
                        
                    }
                    
                    recNumI++;
                    
                    importProcessLabel.setText("Processing course master record:  " + recNumI);
                    
                    importProcessPanel2.repaint();
                    
                    // Painting the panel directly shows the new count at once instead of waiting
                    // for the event queue.
                    importProcessPanel.paint(importProcessPanel.getGraphics());
                    
                    String cschoolS = cRS.getString("coschool");
                    
                    String ccochar8S = cRS.getString("cocorlocalnum");
                    
                    String cnameS = cRS.getString("cocorlocal");
                    
                    String cgdS = cRS.getString("cogdfrom");
                    
                    if(cschoolS == null)
                    
                        cschoolS = "";
                    
                    cschoolS = cschoolS.trim();
                    
                    if(ccochar8S == null)
                    
                        ccochar8S = "";
                    
                    ccochar8S = ccochar8S.trim();
                    
                    if(cnameS == null)
                    
                        cnameS = "";
                    
                    cnameS = cnameS.trim();
                    
                    if(cgdS == null)
                    
                        cgdS = "";
                    
                    cgdS = cgdS.trim();
                    
                    // Pads the values bound as lafschool and lafcourse below: school 7 becomes
                    // 007, and local number 1234 becomes 001234. Values that are already longer
                    // are left as they are.
                    if(useCourseSchNumBool && !cschoolS.equals("") && cschoolS.length() < 3)
                    {
                        
                        do
                        {
                            
                            cschoolS = "0" + cschoolS;
                            
                        }
                        
                        while(cschoolS.length() < 3);
                        
                    }
                    
                    if(ccochar8S.length() < 6)
                    {
                        
                        do
                        {
                            
                            ccochar8S = "0" + ccochar8S;
                            
                        }
                        
                        while(ccochar8S.length() < 6);
                        
                    }
                    
                    // A fresh list for each course, holding that course's distinct mapped grades
                    // as strings.
                    stugdsV = new Vector(1,1);
                    
                    PreparedStatement gdPS = null;
                    
                    ResultSet gdRS = null;
                    
                    try
                    {
                        
                        // Distinct student and grade pairs for this course and school, ordered by
                        // grade so that equal grades sit next to each other.
                        String fS = "select distinct lafstudnum, lafstudgrade from schedlafouch where " +
                          "lafcourse=? and lafschool=? order by lafstudgrade";
                        
                        gdPS = dlink.prepareStatement(fS);
                        
                        gdPS.setString(1, ccochar8S);
                        
                        gdPS.setString(2, cschoolS);
                        
                        gdRS = gdPS.executeQuery();
                        
                    }
                    
                    catch (Exception selstugdserr)
                    {
                        
                        System.out.println("in loop to fetch student grades for a course " +
                          "master record, exception 'selstugdserr' is:  " + selstugdserr.toString());
                        
                        System.out.println("this course database record will be skipped");
                        
                        // A failed grade query skips only this course; the continue goes straight
                        // to the cRS.next() test.
                        continue;
                        
                    }
                    
                    try
                    {
                        
                        // Courses with no schedule rows are skipped before the cochar9 reset
                        // further down, so that reset waits for the first course that has any
                        // schedule rows.
                        if(gdRS == null || !gdRS.first())
                        {
                            
                            gdPS.close();
                            
                            continue;
                            
                        }
                        
                        // Holds the previous grade so consecutive repeats can be skipped. Because
                        // it starts at ZZ, the first row is skipped only if its grade is literally
                        // ZZ.
                        String lastgdS = "ZZ";
                        
                        do
                        {
                            
                            String stugdS = gdRS.getString("lafstudgrade");
                            
                            if(stugdS == null)
                            
                                stugdS = "";
                            
                            stugdS = stugdS.trim();
                            
                            // This continue jumps to gdRS.next() and bypasses the lastgdS
                            // assignment at the bottom, which changes nothing because the grade is
                            // the same.
                            if(stugdS.equals(lastgdS) && !stugdS.equals(""))
                            
                                continue;
                            
                            if(!stugdS.equals(""))
                            {
                                
                                try
                                {
                                    
                                    // GR rows add nothing to the list. P, PR and SE all become -1,
                                    // and KN becomes 00, so a course with P and KN students
                                    // collects -1 and 00.
                                    if(stugdS.equals("GR"))
                                    
                                        continue;
                                    
                                    if(stugdS.equals("P") || stugdS.equals("PR") || stugdS.equals("SE"))
                                    
                                        stugdS = "-1";
                                    
                                    if(stugdS.equals("KN"))
                                    
                                        stugdS = "00";
                                    
                                }
                                
                                catch (Exception parsegderr)
                                {
                                    
                                    System.out.println("exception parsegderr is:  " + parsegderr.toString());
                                    
                                }
                                
                                // contains keeps the list distinct even for grades that are not
                                // adjacent, such as P and SE, which both map to -1.
                                if(!stugdsV.contains(stugdS))
                                
                                    stugdsV.addElement(stugdS);
                                
                            }
                            
                            else
                            {
                                
                                // A blank schedule grade falls back to the student master. The
                                // student number is padded to nine digits, so 12345 becomes
                                // 000012345, and looked up for this year or a blank year.
                                String stussnS = gdRS.getString("lafstudnum");
                                
                                if(stussnS == null)
                                
                                    stussnS = "";
                                
                                stussnS = stussnS.trim();
                                
                                if(!stussnS.equals(""))
                                {
                                    
                                    if(stussnS.length() < 9)
                                    {
                                        
                                        do
                                        {
                                            
                                            stussnS = "0" + stussnS;
                                            
                                        }
                                        
                                        while(stussnS.length() < 9);
                                        
                                    }
                                    
                                }
                                
                                PreparedStatement stuPS = null;
                                
                                ResultSet stuRS = null;
                                
                                try
                                {
                                    
                                    // With useCourseSchNumBool the statement has three parameters,
                                    // in the order year, student number, school. Only the first
                                    // stgrade row returned is used.
                                    String stuS = "select distinct stgrade from stu0001 where (styear=? or " +
                                      "styear is null or styear = '') and stssn=? ";
                                    
                                    if(useCourseSchNumBool)
                                    
                                        stuS = stuS + "and stschool=? ";
                                    
                                    stuPS = dlink.prepareStatement(stuS);
                                    
                                    stuPS.setString(1,curryrS);
                                    
                                    stuPS.setString(2,stussnS);
                                    
                                    if(useCourseSchNumBool)
                                    
                                        stuPS.setString(3, cschoolS);
                                    
                                    stuRS = stuPS.executeQuery();
                                    
                                }
                                
                                catch (Exception readstugradeerr)
                                {
                                    
                                    System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
                                    
                                }
                                
                                try
                                {
                                    
                                    if(stuRS != null && stuRS.first())
                                    {
                                        
                                        stugdS = stuRS.getString("stgrade");
                                        
                                        if(stugdS == null)
                                        
                                            stugdS = "";
                                        
                                        stugdS = stugdS.trim();
                                        
                                        if(!stugdS.equals(""))
                                        {
                                            
                                            try
                                            {
                                                
                                                // Applies the same mapping as for schedule grades. A
                                                // GR student closes the statement, and the continue
                                                // moves to the next schedule row, skipping both the
                                                // close block below and the lastgdS update.
                                                if(stugdS.equals("GR"))
                                                {
                                                    
                                                    stuPS.close();
                                                    
                                                    continue;
                                                    
                                                }
                                                
                                                if(stugdS.equals("P") || stugdS.equals("PR") ||
                                                  stugdS.equals("SE"))
                                                
                                                    stugdS = "-1";
                                                
                                                if(stugdS.equals("KN"))
                                                
                                                    stugdS = "00";
                                                
                                            }
                                            
                                            catch (Exception parsegderr2)
                                            {
                                                
                                                System.out.println("exception parsegderr2 is:  " + parsegderr2.toString());
                                                
                                            }
                                            
                                            if(!stugdsV.contains(stugdS))
                                            
                                                stugdsV.addElement(stugdS);
                                            
                                        }
                                        
                                    }
                                    
                                }
                                
                                catch (Exception readgdfromstumast)
                                {
                                    
                                    System.out.println("exception readgdfromstumast is:  " + readgdfromstumast.toString());
                                    
                                }
                                
                                // Wrapped in a try because stuPS or stuRS is null when the lookup
                                // failed; the resulting exception is swallowed.
                                try
                                {
                                    
                                    stuPS.close();
                                    
                                    stuRS.close();
                                    
                                    stuRS = null;
                                    
                                }
                                
                                catch (Exception closestuRS){}
                                
                            }
                            
                            // Stores the mapped schedule grade, or the student master grade when
                            // that path ran, for comparison with the next row. Duplicates this
                            // check misses are still caught by contains.
                            lastgdS = stugdS;
                            
                        }
                        
                        while(gdRS.next());
                        
                    }
                    
                    catch (Exception teststugderr)
                    {
                        
                        System.out.println("in loop to test for student records found for a " +
                          "course master record, exception 'teststugderr' is:  " + teststugderr.toString());
                        
                        System.out.println("this course database record will be skipped");
                        
                        continue;
                        
                    }
                    
                    // Closed once the grade list is built, so each course's statement is released
                    // before the next course's query.
                    try
                    {
                        
                        gdRS.close();
                        
                        gdPS.close();
                        
                        gdRS = null;
                        
                    }
                    
                    catch (Exception closegdRS){}
                    
                    // The first course to reach this point clears cochar9 on every course row,
                    // before any insert or flag of this run. Because this happens ahead of the
                    // per-grade updates, the S flags set afterwards survive.
                    if(!clearedBool)
                    {
                        
                        clearedBool = true;
                        
                        PreparedStatement clearPS = null;
                        
                        DisplayMessage dm = new DisplayMessage(
                          "Clearing out schedule/tscript flag 'cochar9', please wait...");
                        
                        dm.setVisible(true);
                        
                        try
                        {
                            
                            String clearS = "update courses set cochar9 = ''";
                            
                            clearPS = dlink.prepareStatement(clearS);
                            
                            clearPS.executeUpdate();
                            
                            clearS = null;
                            
                        }
                        
                        catch (Exception upchar9err)
                        {
                            
                            System.out.println("exception upchar9err is:  " + upchar9err.toString());
                            
                        }
                        
                        try
                        {
                            
                            dm.setVisible(false);
                            
                            dm = null;
                            
                        }
                        
                        catch (Exception closedm){}
                        
                    }
                    
                    // Each distinct grade is handled separately. For example, grades 9 and 10 both
                    // look up rows graded over 8, so the same existing row can be found and
                    // flagged twice.
                    if(stugdsV.size() > 0)
                    {
                        
                        for(int nxtsgdI=0;nxtsgdI < stugdsV.size();nxtsgdI++)
                        {
                            
                            String stugdS = stugdsV.elementAt(nxtsgdI).toString();
                            
                            if(stugdS == null)
                            
                                stugdS = "";
                            
                            stugdS = stugdS.trim();
                            
                            if(stugdS.equals(""))
                            
                                continue;
                            
                            int stugdI = -10;
                            
                            stugdI = Functions.atoi(stugdS);
                            
                            boolean testforgd88Bool = false;
                            
                            // Five districts also accept a course row graded 88 as a match.
                            // districtS was padded in the OK handler, so 23 typed at the prompt
                            // matches 023.
                            if(districtS.equals(iberiadistS) || districtS.equals(stjohnsdistS) ||
                              districtS.equals(stmartindistS) || districtS.equals(stmarydistS) ||
                              districtS.equals(bayoudistS))
                            
                                testforgd88Bool = true;
                            
                            // One lookup per grade. A null result, returned when the query failed,
                            // is treated as no match and leads to an insert.
                            ResultSet courseRS = fetchcoursematches(ccochar8S, stugdS, testforgd88Bool,
                              cschoolS);
                            
                            String existcodeS = "";
                            
                            String existgdS = "";
                            
                            String crsrecnumS = "";
                            
                            try
                            {
                                
                                boolean updatecoursewithgdBool = false;
                                
                                boolean insertnewBool = false;
                                
                                // Only the first match counts, and the cogdfrom desc ordering puts
                                // an 88 row first. A match graded 88 or blank gets the student
                                // grade. Otherwise a new row is inserted when the student grade is
                                // under 9 and differs, or is 9 or over while the course is under
                                // 9. Any other match is only flagged. Example: grade 5 in an 88
                                // district rewrites an 88 row to 5.
                                if(courseRS != null && courseRS.first())
                                {
                                    
                                    String crsgradeS = courseRS.getString("cogdfrom");
                                    
                                    crsrecnumS = courseRS.getString("recnum");
                                    
                                    if(crsgradeS == null)
                                    
                                        crsgradeS = "";
                                    
                                    crsgradeS = crsgradeS.trim();
                                    
                                    int crsgdI = -22;
                                    
                                    // getInt is called only for non-blank text. -22 marks a blank
                                    // grade, which the 88-or-blank branch handles before crsgdI is
                                    // ever compared.
                                    if(!crsgradeS.equals(""))
                                    
                                        crsgdI = courseRS.getInt("cogdfrom");
                                    
                                    if(crsgradeS.equals("88") || crsgradeS.equals(""))
                                    
                                        updatecoursewithgdBool = true;
                                    
                                    else
                                    
                                        if((stugdI < 9 && crsgdI != stugdI) ||
                                         (stugdI > 8 && crsgdI < 9) )
                                    
                                        insertnewBool = true;
                                    
                                }
                                
                                else
                                
                                    insertnewBool = true;
                                
                                // The new row copies the current source course from cRS, not the
                                // matched row, and takes the student grade as its cogdfrom.
                                if(insertnewBool)
                                {
                                    
                                    String locnumS = "";
                                    
                                    String coursenameS = "";
                                    
                                    String creditS = "";
                                    
                                    String ptyS = "";
                                    
                                    String groupS = "";
                                    
                                    String useyrS = "";
                                    
                                    String usedistS = "";
                                    
                                    String usegradeS = "";
                                    
                                    String statenameS = "";
                                    
                                    String honorS = "";
                                    
                                    String stdS = "";
                                    
                                    String cocorcodeS = "";
                                    
                                    String covocationalS = "";
                                    
                                    String coobjfunctS = "";
                                    
                                    String numsemS = "";
                                    
                                    String numpdS = "";
                                    
                                    String char1S = "";
                                    
                                    String char2S = "";
                                    
                                    int coprereq1I = -10;
                                    
                                    int coprereq2I = -10;
                                    
                                    float creditF = 0.0f;
                                    
                                    coursenameS = cRS.getString("cocorlocal");
                                    
                                    creditF = cRS.getFloat("cocredit");
                                    
                                    groupS = cRS.getString("cogroup");
                                    
                                    numsemS = cRS.getString("cosemesters");
                                    
                                    numpdS = cRS.getString("coperiods");
                                    
                                    // Overwrites the shared defschnumS with the source course's
                                    // school, which then becomes the new row's coschool.
                                    defschnumS = cRS.getString("coschool");
                                    
                                    usedistS = cRS.getString("codistrict");
                                    
                                    useyrS = cRS.getString("coyear");
                                    
                                    statenameS = cRS.getString("cocorstate");
                                    
                                    honorS = cRS.getString("cocomm");
                                    
                                    stdS = cRS.getString("costd");
                                    
                                    cocorcodeS = cRS.getString("cocorcode");
                                    
                                    coprereq1I = cRS.getInt("coprereq1");
                                    
                                    coprereq2I = cRS.getInt("coprereq2");
                                    
                                    covocationalS = cRS.getString("covocational");
                                    
                                    coobjfunctS = cRS.getString("coobjfunct");
                                    
                                    char1S = cRS.getString("cochar1");
                                    
                                    char2S = cRS.getString("cochar2");
                                    
                                    if(coursenameS == null)
                                    
                                        coursenameS = "";
                                    
                                    coursenameS = coursenameS.trim();
                                    
                                    String newlocalnumS = ccochar8S;
                                    
                                    if(newlocalnumS == null)
                                    
                                        newlocalnumS = "";
                                    
                                    newlocalnumS = newlocalnumS.trim();
                                    
                                    // Local numbers were padded to at least six characters. A
                                    // longer one is cut to its first six for cocorlocalnum, while
                                    // the full value goes into cochar8.
                                    if(ccochar8S.length() > 6)
                                    {
                                        
                                        newlocalnumS = ccochar8S;
                                        
                                        newlocalnumS = ccochar8S.substring(0,6);
                                        
                                    }
                                    
                                    if(groupS == null)
                                    
                                        groupS = "";
                                    
                                    groupS = groupS.trim();
                                    
                                    if(numsemS == null)
                                    
                                        numsemS = "";
                                    
                                    numsemS = numsemS.trim();
                                    
                                    if(numpdS == null)
                                    
                                        numpdS = "";
                                    
                                    numpdS = numpdS.trim();
                                    
                                    if(defschnumS == null)
                                    
                                        defschnumS = "";
                                    
                                    defschnumS = defschnumS.trim();
                                    
                                    if(usedistS == null)
                                    
                                        usedistS = "";
                                    
                                    usedistS = usedistS.trim();
                                    
                                    if(useyrS == null)
                                    
                                        useyrS = "";
                                    
                                    useyrS = useyrS.trim();
                                    
                                    if(statenameS == null)
                                    
                                        statenameS = "";
                                    
                                    statenameS = statenameS.trim();
                                    
                                    if(honorS == null)
                                    
                                        honorS = "";
                                    
                                    honorS = honorS.trim();
                                    
                                    if(stdS == null)
                                    
                                        stdS = "";
                                    
                                    stdS = stdS.trim();
                                    
                                    if(cocorcodeS == null)
                                    
                                        cocorcodeS = "";
                                    
                                    cocorcodeS = cocorcodeS.trim();
                                    
                                    if(covocationalS == null)
                                    
                                        covocationalS = "";
                                    
                                    covocationalS = covocationalS.trim();
                                    
                                    if(coobjfunctS == null)
                                    
                                        coobjfunctS = "";
                                    
                                    coobjfunctS = coobjfunctS.trim();
                                    
                                    if(char1S == null)
                                    
                                        char1S = "";
                                    
                                    char1S = char1S.trim();
                                    
                                    if(char2S == null)
                                    
                                        char2S = "";
                                    
                                    char2S = char2S.trim();
                                    
                                    PreparedStatement insPS = null;
                                    
                                    try
                                    {
                                        
                                        String insS = "insert into courses (cogdfrom, cocorlocal, " +
                                          "cocorlocalnum, cocredit, cogroup, cosemesters, coperiods, " +
                                          "coschool, codistrict, coyear, cocorstate, cocomm, costd, " +
                                          "cocorcode, covocational, coobjfunct, cochar9, cochar8 ";
                                        
                                        // The coprereq columns are added only when the value read
                                        // is not -10. JDBC getInt returns 0 for SQL NULL, so a
                                        // null prerequisite is written as 0, and the cleanup pass
                                        // after the loop turns 0 back into null.
                                        if(coprereq1I != -10)
                                        
                                            insS = insS + " ,coprereq1 ";
                                        
                                        if(coprereq2I != -10)
                                        
                                            insS = insS + " ,coprereq2 ";
                                        
                                        insS = insS + ", cochar1, cochar2";
                                        
                                        // Eighteen fixed placeholders, then up to two for
                                        // prerequisites, then two for cochar1 and cochar2, giving
                                        // 20 to 22 in all.
                                        insS = insS + ") values (?,?,?,?,?,?,?,?,?,?," +
                                          "?,?,?,?,?,?,?,?";
                                        
                                        if(coprereq1I != -10)
                                        
                                            insS = insS + ",?";
                                        
                                        if(coprereq2I != -10)
                                        
                                            insS = insS + ",?";
                                        
                                        insS = insS + ",?,?";
                                        
                                        insS = insS + ")";
                                        
                                        // A blank group becomes 9.00. Text that fails to parse
                                        // leaves 0.0, which the cleanup pass later sets to null.
                                        float grpFlt = 0.0f;
                                        
                                        if(!groupS.equals(""))
                                        {
                                            
                                            try
                                            {
                                                
                                                grpFlt = Float.valueOf(groupS).floatValue();
                                                
                                            }
                                            
                                            catch (Exception convgrpFlt){}
                                            
                                        }
                                        
                                        else
                                        
                                            grpFlt = (float)9.00;
                                        
                                        insPS = dlink.prepareStatement(insS);
                                        
                                        // parseInt of the mapped grade, so 00 gives 0 and -1 gives
                                        // -1. A non-numeric grade throws, and the insert for that
                                        // grade is skipped with a printed error.
                                        insPS.setInt(1,Integer.parseInt(stugdS));
                                        
                                        insPS.setString(2,coursenameS);
                                        
                                        insPS.setString(3,newlocalnumS);
                                        
                                        insPS.setFloat(4,creditF);
                                        
                                        insPS.setFloat(5,grpFlt);
                                        
                                        insPS.setString(6,numsemS);
                                        
                                        insPS.setString(7,numpdS);
                                        
                                        insPS.setString(8,defschnumS);
                                        
                                        insPS.setString(9,usedistS);
                                        
                                        insPS.setString(10,useyrS);
                                        
                                        insPS.setString(11,statenameS);
                                        
                                        insPS.setString(12,honorS);
                                        
                                        insPS.setString(13,stdS);
                                        
                                        insPS.setString(14,cocorcodeS);
                                        
                                        insPS.setString(15,covocationalS);
                                        
                                        insPS.setString(16,coobjfunctS);
                                        
                                        // cochar9 S marks rows touched in this run, the same flag
                                        // the update branch sets on existing matches.
                                        insPS.setString(17,"S");
                                        
                                        insPS.setString(18,ccochar8S);
                                        
                                        // Indexes follow the optional columns. With both
                                        // prerequisites present, they take 19 and 20, and cochar1
                                        // and cochar2 take 21 and 22. With neither, cochar1 and
                                        // cochar2 take 19 and 20.
                                        int nextndxI = 19;
                                        
                                        if(coprereq1I != -10)
                                        {
                                            
                                            insPS.setInt(nextndxI, coprereq1I);
                                            
                                            nextndxI++;
                                            
                                        }
                                        
                                        if(coprereq2I != -10)
                                        {
                                            
                                            insPS.setInt(nextndxI, coprereq2I);
                                            
                                            nextndxI++;
                                            
                                        }
                                        
                                        insPS.setString(nextndxI,char1S);
                                        
                                        nextndxI++;
                                        
                                        insPS.setString(nextndxI,char2S);
                                        
                                        nextndxI++;
                                        
                                        insPS.executeUpdate();
                                        
                                        recsinsertedI++;
                                        
                                        insS = null;
                                        
                                        updatehonorsBool = true;
                                        
                                    }
                                    
                                    catch (Exception inscrsrecerr)
                                    {
                                        
                                        System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                                        
                                    }
                                    
                                    // insPS is null when the prepare failed; closing then throws
                                    // and the exception is ignored.
                                    try
                                    {
                                        
                                        insPS.close();
                                        
                                    }
                                    
                                    catch (Exception closeinsPS){}
                                    
                                }
                                
                                else
                                {
                                    
                                    PreparedStatement upflagPS = null;
                                    
                                    try
                                    {
                                        
                                        // Every existing match gets cochar9 S. Only a match graded
                                        // 88 or blank also gets the student grade, as update
                                        // courses set cochar9='S' , cogdfrom=? where recnum=?,
                                        // with the grade and the record number bound in that
                                        // order.
                                        String upS = "update courses set cochar9='S' ";
                                        
                                        if(updatecoursewithgdBool)
                                        
                                            upS = upS + ", cogdfrom=? ";
                                        
                                        upS = upS + "where recnum=?";
                                        
                                        upflagPS = dlink.prepareStatement(upS);
                                        
                                        int ndxI = 1;
                                        
                                        if(updatecoursewithgdBool)
                                        {
                                            
                                            upflagPS.setInt(ndxI,Integer.parseInt(stugdS));
                                            
                                            ndxI++;
                                            
                                        }
                                        
                                        // crsrecnumS comes from the matched courseRS row.
                                        upflagPS.setString(ndxI,crsrecnumS);
                                        
                                        upflagPS.executeUpdate();
                                        
                                        upS = null;
                                        
                                        updatehonorsBool = true;
                                        
                                    }
                                    
                                    catch (Exception updateexistingFLAGerr)
                                    {
                                        
                                        System.out.println("exception updateexistingFLAGerr is:  " +
                                          updateexistingFLAGerr.toString());
                                        
                                    }
                                    
                                    try
                                    {
                                        
                                        upflagPS.close();
                                        
                                    }
                                    
                                    catch (Exception closeupflagPS){}
                                    
                                }
                                
                            }
                            
                            catch (Exception testforexistingcrserr)
                            {
                                
                                System.out.println("exception testforexistingcrserr is:  " +
                                  testforexistingcrserr.toString());
                                
                            }
                            
                            try
                            {
                                
                                // Closing through the result set releases the statement created
                                // inside fetchcoursematches, which the caller has no other
                                // reference to.
                                courseRS.getStatement().close();
                                
                                courseRS.close();
                                
                                courseRS = null;
                                
                            }
                            
                            catch (Exception closecourseRS){}
                            
                        }
                        
                    }
                    
                }
                
                while(cRS.next());
                
                // The progress window is closed once every course row has been visited, before the
                // cleanup pass and the summary.
                try
                {
                    
                    importProcessDialog.setVisible(false);
                    
                    importProcessDialog.dispose();
                    
                    importProcessDialog = null;
                    
                }
                
                catch (Exception closeprogressex)
                {
                    
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                    
                }
                
                boolean obsBool = false;
                
                // Runs only when something was inserted or flagged, and it covers the whole table:
                // null cocomm becomes blank, and prerequisite or group values of 0 become null.
                // The steps run in sequence, and an error in any step skips the rest and shows a
                // dialog.
                if(updatehonorsBool)
                {
                    
                    PreparedStatement obsPS = null;
                    
                    try
                    {
                        
                        String nullS = "update courses set cocomm = '' where cocomm is null";
                        
                        obsPS = dlink.prepareStatement(nullS);
                        
                        int obsI = obsPS.executeUpdate();
                        
                        String tS = "update courses set coprereq1=null where coprereq1=0";
                        
                        obsPS = dlink.prepareStatement(tS);
                        
                        obsI = obsPS.executeUpdate();
                        
                        tS = "update courses set coprereq2=null where coprereq2=0";
                        
                        obsPS = dlink.prepareStatement(tS);
                        
                        obsI = obsPS.executeUpdate();
                        
                        tS = "update courses set cogroup=null where cogroup = 0";
                        
                        obsPS = dlink.prepareStatement(tS);
                        
                        obsI = obsPS.executeUpdate();
                        
                    }
                    
                    catch (Exception obscourseserr)
                    {
                        
                        System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
                        
                        System.out.println("was trying to obsolete inactive courses");
                        
                        new showDialog(thisPane, "Problem making inactive courses obsolete." +
                          "\n\nERROR:\n\n" + obscourseserr.toString(), true);
                        
                    }
                    
                }
                
                try
                {
                    
                    updbasethread = null;
                    
                }
                
                catch (Exception stopthread)
                {
                    
                    System.out.println("exception stopthread is:  " + stopthread.toString());
                    
                }
                
                // recNumI counts course rows visited, including the ones skipped; recsinsertedI
                // counts only inserts that succeeded.
                String finishS = "Finished updating the course records grade level." +
                  "\n\nNumber of schedule conversion file records processed:  " + recNumI + "\n\n" +
                  "Number of new records created:  " + recsinsertedI + "\n" +
                  "Number of matches for existing records:  " + existingmatchesfoundI +
                  " (just flagged w/'S')\n";
                
                if (obsBool)
                {
                    
                    finishS = finishS + "\nInactive courses were made obsolete.\n";
                    
                }
                
                new showDialog(thisPane, finishS, true);
                
            }
            
            catch (Exception convertdbasethreaderr)
            {
                
                // An unexpected failure anywhere in the run, such as reading a column or advancing
                // cRS, closes the progress window, clears the thread reference and shows the
                // error.
                System.out.println("in thread 'scUpdateCourseGradedbaseLaFouchThread' " +
                  "of scUpdateCourseGradeLaFouch.java, exception 'convertdbasethreaderr is:  " +
                  convertdbasethreaderr.toString());
                
                try
                {
                    
                    importProcessDialog.setVisible(false);
                    
                    importProcessDialog.dispose();
                    
                    importProcessDialog = null;
                    
                }
                
                catch (Exception closeprogressex)
                {
                    
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                    
                }
                
                updbasethread = null;
                
                new showDialog(thisPane, "Problem updating the course master grade\nJPAMS database." +
                  
                  "\n\nERROR:\n\n" + convertdbasethreaderr.toString(), true);
                
                return;
                
            }
            
        }
        
    }
    
    /**
     * Looks up an existing course row with the given local number and grade, and returns the open
     * result set, or null on failure. Grades under 9 must match exactly, grades of 9 and above
     * match any grade over 8, and with testforgd88Bool an 88 row also qualifies. Example: grade 5
     * with the 88 test and school 007 binds the local number, 5 and 007.
     */
    ResultSet fetchcoursematches(String inlocalnumS, String ingradeS, 
      boolean testforgd88Bool, String inschnumS)
    {
        
        PreparedStatement cps = null;
        
        ResultSet courseRS = null;
        
        try
        {
            
            if(inlocalnumS == null)
            
                inlocalnumS = "";
            
            inlocalnumS = inlocalnumS.trim();
            
            if(ingradeS == null)
            
                ingradeS = "";
            
            ingradeS = ingradeS.trim();
            
            if(inschnumS == null)
            
                inschnumS = "";
            
            inschnumS = inschnumS.trim();
            
            // The integer form of the grade decides which branch is built; only for grades under 9
            // is it bound as a parameter.
            int ingradeI = Functions.atoi(ingradeS);
            
            String testS = "select * from courses where cocorlocalnum=? ";
            
            if(ingradeI < 9)
            
                testS = testS + "and (cogdfrom=? ";
            
            else
            
                testS = testS + "and (cogdfrom>8 ";
            
            // The 88 alternative sits inside the parentheses with the grade test, so the local
            // number and school conditions still apply to it.
            if(testforgd88Bool)
            
                testS = testS + "or cogdfrom=88 ";
            
            testS = testS + ") ";
            
            if(useCourseSchNumBool)
            
                testS = testS + "and coschool=? ";
            
            testS = testS + " order by cogdfrom desc";
            
            cps = dlink.prepareStatement(testS);
            
            cps.setString(1, inlocalnumS);
            
            // The index advances only for conditions that are present. For grade 10 with the
            // school filter, the school is parameter 2 rather than 3.
            int ndxI = 2;
            
            if(ingradeI < 9)
            {
                
                cps.setInt(ndxI,ingradeI);
                
                ndxI++;
                
            }
            
            if(useCourseSchNumBool)
            {
                
                cps.setString(ndxI,inschnumS);
                
                ndxI++;
                
            }
            
            // The statement stays open together with the result set; the caller closes it later
            // through getStatement.
            courseRS = cps.executeQuery();
            
        }
        
        catch (Exception testforexisting)
        {
            
            System.out.println("in method 'fetchcoursematches', exception testforexisting is:  " +
              testforexisting.toString());
            
        }
        
        return courseRS;
        
    }
    
    /**
     * Opens a small progress frame with one centred label and marks busy true. The thread updates
     * the label, and closing the frame clears busy, which the thread treats as a request to stop.
     */
    void showProgress(String framemsgS)
    {
        
        try
        {
            
            // Because of the busy guard, a call made during a run does nothing, so only one
            // progress frame exists per run.
            if (!busy)
            {
                
                if(framemsgS == null)
                
                    framemsgS = "IN PROGRESS";
                
                framemsgS = framemsgS.trim();
                
                busy = true;
                
                importProcessDialog = new JFrame(framemsgS);
                
                // Closing this window is the only way the user can stop the thread. It clears
                // busy, and the thread notices at the start of the next course row.
                importProcessDialog.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        
                        busy = false;
                        
                        importProcessDialog.dispose();
                        
                    }
                    
                });
                
                Container tempCon = importProcessDialog.getContentPane();
                
                tempCon.setLayout(new BorderLayout());
                
                importProcessDialog.setSize(400,100);
                
                importProcessDialog.setLocation(275,195);
                
                JPanel mainPanel = new JPanel(new BorderLayout());
                
                tempCon.add(mainPanel, BorderLayout.CENTER);
                
                importProcessPanel = new JPanel(new GridLayout(2,1));
                
                importProcessPanel2 = new JPanel(new GridLayout(1,4));
                
                importProcessLabel = new JLabel();
                
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                
                importProcessPanel2.add(importProcessLabel);
                
                importProcessPanel.add(importProcessPanel2);
                
                mainPanel.add(importProcessPanel, BorderLayout.CENTER);
                
                importProcessDialog.setResizable(false);
                
                // Called without a qualifier, so it sets the close operation of the setup frame
                // rather than of the progress frame.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                
                importProcessDialog.setVisible(true);
                
                importProcessDialog.show();
                
            }
            
        }
        
        catch (Exception showzachprogerr)
        {
            
            System.out.println("in showProgress() method, exception showzachprogerr " +
              "is:  " + showzachprogerr.toString());
            
        }
        
    }
    
    /**
     * Builds four consecutive school years, starting two years before the base year. With curryrS
     * 2324 the list is 2122, 2223, 2324, 2425; on failure it shows a dialog and returns whatever
     * was built.
     */
    Vector getYears()
    {
        
        // each year is two 2-digit years joined, e.g. "2324"
        
        Vector yrsV = new Vector(1,1);
        
        try
        {
            
            int lastyr = 0;
            
            // A four-character curryrS such as 2324 supplies its first two digits, 23. Otherwise
            // today's MM/dd/yyyy date supplies its last two year digits minus one, so 07/23/2024
            // also gives 23.
            if(curryrS != null && !curryrS.equals("") && curryrS.length() == 4)
            
                lastyr = Integer.parseInt(curryrS.substring(0,2));
            
            else
            
                if(currDateS.length() == 10)
                {
                    
                    lastyr = Integer.parseInt(currDateS.substring(8,10));
                    
                    lastyr = lastyr - 1;
                    
                }
            
            // Returns an empty list when no usable base year is found, for example a date in year
            // 2000, which gives 00 minus one, that is -1.
            if(lastyr < 1)
            
                return yrsV;
            
            // Small values are raised by 100 so that subtracting 2 cannot go negative, and the
            // loop brings them back below 100. Example: 01 becomes 101 and then 99, giving 9900,
            // 0001, 0102, 0203.
            if(lastyr < 12)
            
                lastyr = lastyr + 100;
            
            lastyr = lastyr - 2;
            
            for( int yearIdx = 0; yearIdx < 4; ++yearIdx )
            {
                
                if(lastyr >= 100)
                
                    lastyr = lastyr - 100;
                
                String stuyear = Integer.toString(lastyr);
                
                int yearLen = stuyear.length();
                
                // Pads to two digits, so a year of 5 is written as 05.
                for(int pad = yearLen; pad < 2; ++pad)
                {
                    
                    stuyear = "0" + stuyear;
                    
                }
                
                // The second half also wraps at 100, so 99 pairs with 00 to form 9900.
                int nextyr = lastyr + 1;
                
                if(nextyr >= 100)
                
                    nextyr = nextyr - 100;
                
                String stunyear = Integer.toString(nextyr);
                
                yearLen = stunyear.length();
                
                for(int pad = yearLen; pad < 2; ++pad)
                {
                    
                    stunyear = "0" + stunyear;
                    
                }
                
                stuyear = stuyear + stunyear;
                
                if(stuyear == null)
                
                    stuyear = "";
                
                stuyear = stuyear.trim();
                
                yrsV.addElement(stuyear);
                
                lastyr = lastyr + 1;
                
            }
            
        }
        
        catch (Exception getyearserr)
        {
            
            System.out.println("in method 'getYears()', exception getyearserr is:  " +
              getyearserr);
            
            new showDialog(getContentPane(),
              "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
            
        }
        
        return yrsV;
        
    }
    
    /**
     * Drops the references to the form's components, settings and progress frame before the frame
     * is disposed. writeOptions reads pathT and PATH, so it has to run before this, as it does in
     * the Cancel handler.
     */
    void closeAll()
    {
        
        try
        {
            
            typerunselPanel = null;
            
            txtRB = null;
            
            dbaseRB = null;
            
            runtypeBG = null;
            
            gd88Panel = null;
            
            schinputPanel = null;
            
            schnumT = null;
            
            yrCombo = null;
            
            districtS = null;
            
            yrinputPanel = null;
            
            defschnumS = null;
            
            curryrS = null;
            
            updbasethread = null;
            
            importProcessDialog = null;
            
            importProcessPanel = null;
            
            importProcessPanel2 = null;
            
            importProcessLabel = null;
            
            PATH = null;
            
            defaultPathS = null;
            
            fullPathS = null;
            
            pathT = null;
            
            captureFile = null;
            
            GoldC = null;
            
            ltBlueC = null;
            
            efont = null;
            
            mainP = null;
            
            botP = null;
            
            filelocP = null;
            
            buttonP = null;
            
            panelbg = null;
            
        }
        
        catch (Exception closeallcontrols)
        {
            
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  " +
              closeallcontrols.toString());
            
        }
        
    }
    
    /**
     * Version text that getSetup appends to the window title.
     */
    String getVersion()
    
    {
        
        return "v0723070730 DEV";
        
    }
    
}
