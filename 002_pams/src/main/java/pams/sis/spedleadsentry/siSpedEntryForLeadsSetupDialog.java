/*
 * Collects the default settings for manual special-education entries (year, sponsor, site, class
 * dates, ethnic, object and function codes, and the CUR, SIS and PEP file paths) and stores them
 * as per-user preferences. The constructor calls init, which builds the form through initText and
 * initButtons, then fills it from the miscPreferences store for the current district, school and
 * user. On OK, okButton_actionPerformed reads the fields back, saves them under the same keys,
 * shows or hides each owner frame's append button by whether its file exists, optionally deletes
 * the stored manual entries, and then calls owner_.begin(). Cancel disposes both the owner and
 * this dialog.
 */
package pams.sis.spedleadsentry;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetAddress;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.GetCurrYear;
import pams.misc.ParagraphLayout;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Modal-style setup form owned by siSpedEntryForLeads, whose master_ connection and curFrame,
 * sisFrame and pepFrame it reads and changes.
 */
class siSpedEntryForLeadsSetupDialog extends JDialog implements ActionListener {

    private JLabel siteLabel = new JLabel("Sitecode: ");
    private JTextField siteText = new JTextField();
    private JLabel ethnicLabel = new JLabel("Ethnic: ");
     private JComboBox ethnicCombo = new JComboBox();
    private JLabel sponsorLabel = new JLabel("Sponsor code: ");
    private JTextField sponsorText = new JTextField();
    
    
    private JLabel dtFromLabel = new JLabel("Class begin date: ");
    private JTextField dtFromText = new JTextField();
    private JLabel dtToLabel = new JLabel("Class end date: ");
    
    private JLabel pepLabel = new JLabel("PEP path:");
    private JLabel sisLabel = new JLabel("SIS path:");
    private JLabel curLabel = new JLabel("CUR path:");
    
    private JLabel objLabel = new JLabel("Object Code:");
    private JLabel funcLabel = new JLabel("Function Code:");
    
    private JComboBox objCombo = new JComboBox();
    private JComboBox funcCombo = new JComboBox();
    /**
     * Created in initText rather than at declaration, so init must call initText before it adds
     * them to the layout.
     */
    private JTextField curText, pepText, sisText;
    
    private JTextField dtToText = new JTextField();
    private JLabel yearLabel = new JLabel("Year: ");
    private JComboBox yearCombo = new JComboBox();
    
    /**
     * Grouped in a ButtonGroup in init so that only one can be checked; okButton_actionPerformed
     * reads only clearPrevCheckBox.
     */
    private JCheckBox loadPrevCheckBox = new JCheckBox("Load Previous Manual Entries");
    private JCheckBox clearPrevCheckBox = new JCheckBox("Clear Previous Manual Entries");

    /**
     * Set to true in okButton_actionPerformed when a file exists at the matching path.
     */
    boolean showPepFileButtons_, showCurFileButtons_, showSisFileButtons_;

    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("CANCEL");

    /**
     * Working copies of the form values: init fills them from saved preferences and
     * okButton_actionPerformed overwrites them from the fields before saving.
     */
    String siteCode_ = "";
    String ethnic_ = "";    
    String dtFrom_ = "";
    String dtTo_ = "";
    String sponsorCode_ ="";
    String district_ = "";
    String year_ = "";
    /**
     * Unlike the fields above, these start as null and stay null if reading preferences fails
     * before their keys are reached.
     */
    String pepPath_, curPath_, sisPath_;
    String objectCode_, functionCode_;

    /**
     * Fixed dialog size in pixels, used by setSize in init.
     */
    private static final int WIDTH = 370;
    private static final int HEIGHT = 500;
    private static final String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>";

    private scSetupFileReader setupFR;
    private siSpedEntryForLeads owner_;

    private MyKeyListener myKeyListener = new MyKeyListener();
    private MyMouseListener myMouseListener = new MyMouseListener();
    private Master master;

    /**
     * Preference store keyed by district, school, user home and this class name; it is created in
     * init and written in okButton_actionPerformed.
     */
    miscPreferences Preference;
    
    /**
     * used to store create date
     */
    Date Date = new Date();

     /**
     * used to store create user information
     */
    String createWho="";

    /**
     * used to store create date
     */
    String createTime="";

    /**
     * used to store create IP
     */
    String createIp="";

    /**
     * used to store changes user information
     */
    String changeWho="";

    /**
     * used to store change date
     */
    String changeTime="";

    /**
     * used to store change IP
     */
    String changeIp="";
    
    /**
     * owner.master_ must be stored before init runs, because init reads the district, school and
     * connection from master.
     */
    public siSpedEntryForLeadsSetupDialog(siSpedEntryForLeads owner) {
        super(owner);
        owner_ = owner;
        master = owner.master_;
       
        init();
    }

    private void init() {

        Container c = getContentPane();
        JPanel temp = new JPanel(new ParagraphLayout());
        c.setLayout(new BorderLayout());
        c.add(temp, BorderLayout.NORTH);
        setSize(WIDTH, HEIGHT);
        setLocation(430,70);
        // Must come before the components are added below, because initText creates the path
        // fields and replaces the year, ethnic, object and function combos with new instances.
        initText();
        initButtons();
        String msg1 = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Select to load previously created entries from the database.";
        String msg2 = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Select to clear previously created entries from the database, and begin anew.";
        
        loadPrevCheckBox.setToolTipText(msg1);
        clearPrevCheckBox.setToolTipText(msg2);
        // A ButtonGroup makes the two check boxes mutually exclusive, so checking one unchecks the
        // other; "load" is the default.
        ButtonGroup bg = new ButtonGroup();
        bg.add(loadPrevCheckBox);
        bg.add(clearPrevCheckBox);
        loadPrevCheckBox.setSelected(true);
        loadPrevCheckBox.setOpaque(false);
        clearPrevCheckBox.setOpaque(false);
        
        setTitle("Defaults Setup  < Ctrl-U >");
        
        temp.add(yearLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(yearCombo);
         
        temp.add(sponsorLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(sponsorText);
        
        // A Swing component can sit in only one place in a container, so adding yearLabel and
        // yearCombo again moves them here, after the sponsor row.
        temp.add(yearLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(yearCombo);
        
        temp.add(siteLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(siteText);
        
        temp.add(dtFromLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(dtFromText);
        temp.add(dtToLabel);
        temp.add(dtToText);
        
        temp.add(ethnicLabel, ParagraphLayout.NEW_PARAGRAPH );
        temp.add(ethnicCombo);
        
        temp.add(objLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(objCombo);
        
        temp.add(funcLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(funcCombo);
        
        temp.add(curLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(curText);
        
        temp.add(pepLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(pepText);
        
        temp.add(sisLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(sisText);
        
        // Two-row grid holding the load and clear check boxes, centred in a bordered panel that
        // fills the dialog's centre.
        JPanel temp5 = new JPanel(new GridLayout(2,1));
        JPanel temp4 = new JPanel(new CentreLayout());
        temp5.add(loadPrevCheckBox);
        temp5.add(clearPrevCheckBox);
        temp4.setPreferredSize(new Dimension(370,75));
        temp5.setPreferredSize(new Dimension(320,65));
        temp4.add(temp5);
        
        curText.setHorizontalAlignment(SwingConstants.CENTER);
        pepText.setHorizontalAlignment(SwingConstants.CENTER);
        sisText.setHorizontalAlignment(SwingConstants.CENTER);
        
        temp4.setBorder(scUtility.toolbarBorder);
        JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 4));
        temp2.add(okButton, ParagraphLayout.NEW_LINE);
        temp2.add(cancelButton);
        c.add(temp4, BorderLayout.CENTER);
        c.add(temp2, BorderLayout.SOUTH);

        // District and school select which preference rows belong to this user. If either lookup
        // throws, its value stays empty and the dialog still opens.
        String district = "";
         
         String school = "";
         String schoolDistrictS="";
         try {
            schoolDistrictS = master.getDistrict();
             
            
         } catch (Exception getdefdist) {
             getdefdist.printStackTrace();
         }
       
         
         String schoolNumberS ="";
         try {
              schoolNumberS  = master.getSchool();
               
         } catch (Exception getdefsch) {
             getdefsch.printStackTrace();
         }
         
         district=schoolDistrictS.trim();
         school=schoolNumberS.trim();
      
       
        /**
         *  save off create data
         */
         
        try {
            // The user home directory serves as the user identity here and is passed as the
            // preference owner below. The change fields start as copies of the create fields.
            createWho = System.getProperty("user.home");
            createWho = createWho.trim();
            createTime = Date.toString();
            createTime = createTime.trim();
            // InetAddress.toString gives "hostname/address". Any failure in this block leaves the
            // remaining create and change fields at their previous values.
            createIp = InetAddress.getLocalHost().toString();
            createIp =createIp.trim();
            changeWho=createWho;
            changeTime=createTime;
            changeIp=createIp;
        } catch (Exception createDataE) {
           createDataE.printStackTrace();
        }
         
         
        
        // checkTable is called before any getPreference so that the preference table can be
        // checked first.
        Preference = new miscPreferences(district, school, createWho, "siSpedEntryForLeadsSetupDialog",master.getConnection());
        Preference.checkTable();
          
        // The keys are read in order inside one try. An exception on any key leaves that value and
        // every later one at its field default.
        try{ 
            
         System.out.println(" start of load");   
        year_   = Preference.getPreference("year").trim();
        dtFrom_ = Preference.getPreference("dtFrom").trim();
        dtTo_   = Preference.getPreference("dtTo").trim();
            
        objectCode_ = Preference.getPreference("object").trim();
        functionCode_ = Preference.getPreference("function").trim();
            
        sponsorCode_ = Preference.getPreference("sponsor").trim();
        siteCode_ = Preference.getPreference("siteCode").trim();
        
        curPath_ = Preference.getPreference("curPath").trim();
        sisPath_ = Preference.getPreference("sisPath").trim();
        pepPath_ = Preference.getPreference("pepPath").trim();
        ethnic_ = Preference.getPreference("ethnic").trim();
        
        } catch (Exception sQLException) {
           System.out.println("NO preferences found yet.");
           sQLException.printStackTrace();
        }
        
        // With no saved year, the current year from GetCurrYear is selected. A non-editable
        // JComboBox ignores setSelectedItem for a value that is not in its list, so the first year
        // stays selected in that case.
        if ( year_.length() == 0) {
            GetCurrYear g = new GetCurrYear();
            String tmp = g.getDate();
            yearCombo.setSelectedItem(tmp);
        }else
            yearCombo.setSelectedItem(year_);
        
        dtFromText.setText(dtFrom_);
        dtToText.setText(dtTo_);
        
        // Selects the entry whose leading code matches the saved value. A blank code leaves the
        // combo on its default, its first item.
        selectByCode(objCombo, objectCode_);
        selectByCode(funcCombo, functionCode_);
        
        // The sponsor field is filled from the first token of the first district entry, not from
        // the saved "sponsor" preference. If getAllDistricts returns null, the
        // NullPointerException is caught and the field stays blank.
        Vector v = scUtility.getAllDistricts();
        try {
            sponsorText.setText(scUtility.getToken(v.get(0).toString(), " ", 0));
        } catch (NullPointerException e) {
            // No district list; the sponsor code is left blank.
        }
           
        siteText.setText(siteCode_);
        sisText.setText(sisPath_);
        curText.setText(curPath_);
        pepText.setText(pepPath_);
        
        System.out.println("eth: "+ethnic_);
        // Combo entries have the form "code description", and the code is the text before the
        // first space, so "A Text" gives "A". The combo is first set to the entry matching the
        // saved "ethnic" code, and ethnic_ is then read back from the combo's selection.
        selectByCode(ethnicCombo, ethnic_);
        // The selected entry must be non-null and contain a space. Otherwise toString or
        // substring(0, -1) throws, and init stops here.
        ethnic_ = ethnicCombo.getSelectedItem().toString();
        ethnic_ = ethnic_.substring(0,ethnic_.indexOf(" "));
        
        if( ethnic_ == null){
            ethnic_="";
        }
         
    }

    /** Selects the first combo entry whose code, the text before the first space, equals code. */
    private void selectByCode(JComboBox combo, String code) {
        // Returns at once for a missing code, so the combo keeps whatever it already had selected.
        if (code == null || code.length() == 0) {
            return;
        }
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            if (item == null) {
                continue;
            }
            String s = item.toString();
            // Matches an exact entry or the code followed by a space. For example, code "A"
            // matches "A Text" but not "AB Text", so a shorter code cannot pick a longer one.
            if (s.equals(code) || s.startsWith(code + " ")) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Builds the three path fields, the date and code fields, and the data-backed combos. Each
     * path field and date field gets the shared mouse listener, which opens a file chooser or a
     * date picker.
     */
    private void initText() {
        int width = 72;
        int height = 20;
        pepText = new JTextField();
        curText = new JTextField();
        sisText = new JTextField();

        curText.addMouseListener(myMouseListener);
        pepText.addMouseListener(myMouseListener);
        sisText.addMouseListener(myMouseListener);
        
        curText.setPreferredSize(new Dimension(160,22));
        sisText.setPreferredSize(new Dimension(160,22));
        pepText.setPreferredSize(new Dimension(160,22));
        
        curText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>The path of the CUR file to create/append.");
        pepText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>The path of the PEP file to create/append.");
        sisText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>The path of the SIS file to create/overwrite.");
        
        // The year list comes from scUtility.getYears, and a new combo replaces the one created at
        // declaration.
        Vector v = scUtility.getYears();
        yearCombo = new JComboBox(v);
        yearCombo.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>School year.");

        siteText.setPreferredSize(new Dimension(width, height));
        siteText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Site code.  <b>Length = (6)");
        dtFromText.setPreferredSize(new Dimension(width, height));
        dtToText.setPreferredSize(new Dimension(width, height));
        
        dtFromText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Class begin date.  <b>Length = (8)");
        dtToText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Class end date.  <b>Length = (8)");
        
        sponsorText.setPreferredSize(new Dimension(width,height));
        sponsorText.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Sponsor code.  <b>Length = (3)");
        
        ethnicCombo.setPreferredSize(new Dimension(240,height));
        yearCombo.setPreferredSize(new Dimension(width,height));
        
        ethnicCombo.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Ethnic.  <b>Length = (1)");
        
        
        dtFromText.addMouseListener(myMouseListener);
        dtToText.addMouseListener(myMouseListener);
        
        // Each bracketed key names a list that scUtility.readFileVector reads. Init later expects
        // every entry to be in the form "code description".
        Vector v2 = scUtility.readFileVector("[pep_ethnic, nullable]");
         ethnicCombo = new JComboBox(v2);
         
         
         v2 = scUtility.readFileVector("[pep_object_desc, nullable]");
         objCombo = new JComboBox(v2);
         objCombo.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Personnel Object Code.  <b>Length = (3)");
         objCombo.setPreferredSize( new Dimension(240,height));
         
         v2 = scUtility.readFileVector("[pep_function_desc, nullable]");
         funcCombo = new JComboBox(v2);
         funcCombo.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Personnel Function Code.  <b>Length = (4)");
         funcCombo.setPreferredSize( new Dimension(240,height));
         

    }

    /**
     * Both buttons report to this dialog's actionPerformed, which dispatches on the event source.
     */
    private void initButtons() {
        okButton.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Click to accept options.");
        cancelButton.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = "
            + "\"#FDFDF0\" FACE = \"Arial\" SIZE = -1><p>Click to discard changes to options and close program.");
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /** Reacts to all JButtons on this dialog when clicked. **/
    public void actionPerformed(ActionEvent e) {
        // Compares by identity with the two button fields, so any other source is ignored.
        Object o = e.getSource();
        if (o == okButton) {
            okButton_actionPerformed(e);
        } else if (o == cancelButton) {
            cancelButton_actionPerformed(e);
        }
    }

    /**
     * The owner is disposed as well, so cancelling closes the whole entry program and not just
     * this dialog.
     */
    public void cancelButton_actionPerformed(ActionEvent e) {
        owner_.dispose();
        dispose();
    }

    /**
     * Reads every field back, saves it to preferences, updates the owner frames, optionally clears
     * stored entries, and then starts the owner. Steps run in that order, so begin sees the saved
     * settings and any cleared tables.
     */
    public void okButton_actionPerformed(ActionEvent e) {
          
        // Text values are trimmed before they are saved. The null branches give an empty string in
        // place of a missing value.
        siteCode_ = siteText.getText();
        if (siteCode_ == null) {
            siteCode_ = "";
        } else {
            siteCode_ = siteCode_.trim();
        }

        
        // The stored ethnic, object and function values are the codes before the first space. For
        // example, "123 Salaries" saves as "123". A selection without a space makes substring
        // throw.
        ethnic_ = ethnicCombo.getSelectedItem().toString();
        ethnic_ = ethnic_.substring(0,ethnic_.indexOf(" "));
        
        if (ethnic_ == null) {
            ethnic_ = "";
        } else {
            ethnic_ = ethnic_.trim();
        }

        sponsorCode_ = sponsorText.getText();
        if (sponsorCode_ == null) {
            sponsorCode_ = "";
        } else {
            sponsorCode_ = sponsorCode_.trim();
        }
        
        dtFrom_ = dtFromText.getText();
        if (dtFrom_ == null) {
            dtFrom_ = "";
        } else {
            dtFrom_ = dtFrom_.trim();
        }
        
        year_ = yearCombo.getSelectedItem().toString();
        if (year_ == null) {
            year_ = "";
        } else {
            year_ = year_.trim();
        }
        
        dtTo_= dtToText.getText();
        if (dtTo_ == null) {
            dtTo_ = "";
        } else {
            dtTo_ = dtTo_.trim();
        }
        
        // Paths are saved without trimming, so leading or trailing spaces stay part of the file
        // name checked below.
        curPath_ = curText.getText();
        if (curPath_== null) {
            curPath_ = "";
        }        
        
        sisPath_ = sisText.getText();
        if (sisPath_== null) {
            sisPath_ = "";
        }        
        
        pepPath_ = pepText.getText();
        if (pepPath_== null) {
            pepPath_ = "";
        }        
        
        objectCode_ = objCombo.getSelectedItem().toString();
        objectCode_ = objectCode_.substring(0,objectCode_.indexOf(" "));
        if (objectCode_ == null) {
            objectCode_ = "";
        } else {
            objectCode_ = objectCode_.trim();
        }
        
        functionCode_ = funcCombo.getSelectedItem().toString();
        functionCode_ = functionCode_.substring(0,functionCode_.indexOf(" "));
        if (functionCode_ == null) {
            functionCode_ = "";
        } else {
            functionCode_ = functionCode_.trim();
        }
        
        // The saves run in one try, so a failure stops the later keys from being saved. The error
        // is printed and the dialog continues.
        try {
            Preference.setPreference("sponsor",sponsorCode_);
            Preference.setPreference("ethnic",ethnic_);
            Preference.setPreference("siteCode",siteCode_);
            Preference.setPreference("dtFrom",dtFrom_);
            Preference.setPreference("dtTo",dtTo_);
            Preference.setPreference("year",year_);

            Preference.setPreference("curPath",curPath_);
            Preference.setPreference("sisPath",sisPath_);
            Preference.setPreference("pepPath",pepPath_);

            Preference.setPreference("object",objectCode_);
            Preference.setPreference("function",functionCode_);
        } catch(Exception exception) {
            System.out.println("Error seting the preferences.");
            exception.printStackTrace();
            System.out.println("End of preference setting error.");
        }

        // Each append button is first removed and then added back only when a file exists at its
        // path. This keeps repeated OK clicks from adding the same button twice.
        File f = new File(curPath_);
        owner_.curFrame.buttonPanel_.remove(owner_.curFrame.appendButton_);
        if( f.exists()){
          showCurFileButtons_ = true;
          owner_.curFrame.buttonPanel_.add(owner_.curFrame.appendButton_);
        }

        f = new File(sisPath_);
        owner_.sisFrame.buttonPanel_.remove(owner_.sisFrame.appendButton_);
        if(f.exists()){
          showSisFileButtons_ = true;
          owner_.sisFrame.buttonPanel_.add(owner_.sisFrame.appendButton_);
        }

        f = new File(pepPath_);
        owner_.pepFrame.buttonPanel_.remove(owner_.pepFrame.appendButton_);
        if(f.exists()){
          showPepFileButtons_ = true;
          owner_.pepFrame.buttonPanel_.add(owner_.pepFrame.appendButton_);
        }

        // Revalidation makes each frame lay out its button panel again after the append buttons
        // were added or removed.
        owner_.pepFrame.revalidate();
        owner_.sisFrame.revalidate();
        owner_.curFrame.revalidate();

        // Deletion needs both the clear check box and a confirm result of 0. Any other answer
        // continues without deleting.
        if(clearPrevCheckBox.isSelected()){
          String msg =
              "Are you sure you wish to delete all previous manual entries from the database permanently?";
          int n = scUtility.confirm(owner_, msg);
          if (n == 0) {
            System.out.println("Clearing manual entries...");
            clearManualEntries();
          }
        }
        // begin runs after the optional clearing, and this dialog is disposed afterwards.
        owner_.begin();
        dispose();
    }

    //inner class
    class MyKeyListener extends KeyAdapter {

        /**
         * Pressing Enter while the ethnic combo has focus runs the OK path with a null event.
         * okButton_actionPerformed does not read its event argument.
         */
        public void keyPressed(KeyEvent e) {
            Object o = e.getSource();
            if (o == ethnicCombo) {
                char c = e.getKeyChar();
                if (c == KeyEvent.VK_ENTER) {
                    okButton_actionPerformed(null);
                }
            }
        }
    }

    class MyMouseListener extends MouseAdapter {

        /**
         * Clicking a date field opens a MM/dd/yyyy date picker for that field. Clicking a path
         * field opens a file chooser that starts at the field's current path.
         */
        public void mouseReleased(MouseEvent e) {
            Object o = e.getSource();
            if (o == dtFromText || o == dtToText) {
                JTextField t = (JTextField) o;
                scUtility.showDate(siSpedEntryForLeadsSetupDialog.this, t, "MM/dd/yyyy");
             }else if (o == curText || o == pepText || o == sisText) {
                 JTextField tf = (JTextField) o;
                    JFileChooser fc = new JFileChooser();
                    String path = tf.getText();
                    File file = new File(path);
                    try {
                        // setSelectedFile has already run by the time a NullPointerException from
                        // the next line is caught.
                        fc.setSelectedFile(file);

                        // For a bare file name or an empty field, getParent returns null, new
                        // File(null) throws, and the chooser keeps its default directory.
                        fc.setCurrentDirectory(new File(file.getParent()));

                    } catch (NullPointerException e2) {
                        System.err.println(e2.toString());
                    }
                  fc.setDialogType(JFileChooser.OPEN_DIALOG);
                  // showDialog shows an open-type chooser with a custom approve label, so the user
                  // can pick an existing file or type a new name. Only cancel leaves the field
                  // unchanged.
                  int n = fc.showDialog(owner_, "Select file/Create File");
                    if (n == JFileChooser.CANCEL_OPTION) {
                        return;
                    }
                path = fc.getSelectedFile().getPath();
                tf.setText(path);
            }
        }
    }
  /**
   * Deletes every row from the three manual-entry tables, with no filter on district, school or
   * user. Any SQLException is printed, and the deletes that already ran stay done.
   */
  private void clearManualEntries(){
    try{
      Master master_ = owner_.master_;
      // One Statement runs all three deletes in turn. The update counts are assigned to n but are
      // not used.
      Statement stmt = master_.getConnection().createStatement();
      String sql = "delete from leads_sis110";
      int n = stmt.executeUpdate(sql);
      sql = "delete from leads_cur10";
      n = stmt.executeUpdate(sql);
      sql = "delete from leads_pep210";
      n = stmt.executeUpdate(sql);
      System.out.println("Done clearing leads tables.");

      stmt.close();
      stmt=null;
    }catch(SQLException e){
      e.printStackTrace();
    }
  }
}
