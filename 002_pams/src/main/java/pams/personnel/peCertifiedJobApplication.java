/*
 * Builds a nearly full-screen Swing window for entering one certified-position job application,
 * split into a first page and thirteen section tabs, and keeps the whole application as one
 * peapplicant row keyed by SSN. The constructor checks permission, sizes the frame, builds the
 * menu and then every tab through setupEditor; the builders create the field objects that saveApp,
 * populateEditor and the click handlers later read and write. Open asks for an SSN and fills the
 * tabs from the database. Save walks the tabs in a fixed order and writes each section with its
 * own statement, taking the table's column names from the front of one list as it goes. Clicks on
 * date, grade, location, test and certification-area fields go through mouseClicked to modal
 * pickers that write their result back into the clicked field.
 */
package pams.personnel;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import java.sql.ResultSet;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import javax.swing.ScrollPaneConstants;
import javax.swing.ListSelectionModel;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

// ============  peCertifiedJobApplication.java  ===================================
// Purpose:  stateWide Certified Job Application Window
//         GUI opens nearly full-screen
// ================================================================================
public class peCertifiedJobApplication extends JFrame implements MouseListener{
    
// -----------------------------------------------------------------------   
    private int screenHeight;
    /**
     * Screen size in pixels, read once in the constructor before any tab is built; the builders
     * use these values for panel heights, popup widths and the index dialog bounds, so they must
     * be set before setupEditor runs.
     */
    private int screenWidth;
    
// -----------------------------------------------------------------------   
    private Container AppContainer;
    /**
     * Tab container for the first page and the thirteen sections; tab indices 0 to 13 follow the
     * addTab order in setupEditor, and the index dialog selects tabs by those numbers.
     */
    private JTabbedPane EditorPane;
    /**
     * Set to true by setupEditor; the Open handler and the index buttons check it so the tabs are
     * not built twice, since a rebuild would replace every field object the other methods hold
     * references to.
     */
    boolean isEditorOpen = false;
    
    private JScrollPane ReviewPane;
    boolean isReviewOpen = false;
    
    private JPanel SubmitPane;
    boolean isSubmitOpen = false;
    
    /**
     * Created by setupAppMenu and installed by the constructor with setJMenuBar, so setupAppMenu
     * must run first.
     */
    private JMenuBar AppMenuBar;
    /**
     * Session object passed in by the caller; its pk flag decides whether the permission step
     * runs, and it is handed to DataLink and secadd.
     */
    private Master myMaster = null;
    /**
     * Database access for saveApp, populateEditor and isExistent; every statement is built as
     * plain text and run through this link.
     */
    private DataLink dlink = null;  

    private JPanel FirstPanel;
    /**
     * Application date, prefilled with today's date in yyyy-MM-dd form by setupFirstPanel; saveApp
     * writes it twice, once as the Section XII date and again in the first-page update.
     */
    private JTextField AppDateT ;
    private JTextField AppOtherT;
    /**
     * Groups the four first-page position buttons so only one can be on; saveApp stores them as 1
     * to 4, and it also stores 4 when none is chosen.
     */
    private ButtonGroup  AppPos; 
    private JRadioButton rb1 ;
    private JRadioButton rb2 ;
    private JRadioButton rb3 ;
    private JRadioButton rb4 ; 
    
    private JScrollPane Section1Scroll;
    private JPanel AppSection1Panel;
    private JTextField AppLastNameT;
    private JTextField AppFirstNameT;
    private JTextField AppMiddleNameT;
    private JTextField AppPhone1T;
    /**
     * Shows the SSN; populateEditor fills it from the stored row, and the Submit and Print items
     * read it, while saveApp keys its statements on the SSN field instead.
     */
    private JTextField AppSSNT;
    private JTextField AppPhone2T;
    private JTextField AppEmailT;
    private JTextField AppStreet1T;
    private JTextField AppCityT;
    private JTextField AppZipCodeT;
    /**
     * Permanent-address state list built from the states vector; saveApp stores only the code
     * before the first space of the chosen item, and populateEditor maps the code back by prefix.
     */
    private SteppedComboBox AppStatesC;
    private SteppedComboBox AppCountrDataC;
    
    /**
     * Current-address counterparts of the permanent-address fields; they share the same state list
     * vector and are saved after the mail-valid date.
     */
    private SteppedComboBox AppDifStatesC;
    private SteppedComboBox AppDifCountrDataC;
    private JTextField AppDifStreet1T;
    private JTextField AppDifCityT;
    private JTextField AppDifZipCodeT;
    
    private ButtonGroup G1,G2,G3,G4,G5,G6,G7,G8;
    
    /**
     * Retirement details for the retired-from-a-state-system question; RetireDateT opens the date
     * picker when clicked.
     */
    private JTextField RetiredSchoolT;
    private JTextField RetireDateT;
    private JTextField MailValidDateT;
    
    private JScrollPane Section2Scroll;
    private JPanel AppSection2Panel;
    /**
     * Section II preferred assignments and education areas; saveApp writes these eight values,
     * with the three text areas below, right after Section I.
     */
    private JTextField AppPos1T, AppPos2T,AppPos3T; 
    private JTextField AppSpecAreaT, AppVocAreaT;
    private JTextArea AppSportT, AppStuActT, AppTechT;
    private JRadioButton rb11, rb12, rb13, rb14 ,rb15,  rb16, rb17, rb18, rb19      
      		             ,rb1_10, rb1_11, rb1_12, rb1_13,  rb1_14, rb1_15, rb1_16,  rb1_17;  
    private JScrollPane Section3Scroll;
    private JPanel AppSection3Panel;
    /**
     * Section III holds four academic records; index i is record i + 1 in every array, and saveApp
     * writes fourteen values per record in a fixed order.
     */
    private JTextField[] InstNameT = new JTextField[4];
    private JTextField[] InstLocT = new JTextField[4]; 
    private JTextField[] FromDateT = new JTextField[4];
    private JTextField[] ToDateT = new JTextField[4];
    private JTextField[] DegreeDateT = new JTextField[4];
    private JTextField[] GPAT = new JTextField[4];
    private SteppedComboBox[] FullPartC = new SteppedComboBox[4]; 
    private SteppedComboBox[] DegreeC = new SteppedComboBox[4]; 
    private SteppedComboBox[] MajorC = new SteppedComboBox[4]; 
    /**
     * Free text explaining probation, withdrawal or grade problems; it is the last Section III
     * value saved, after the four records.
     */
    private JTextArea AppEduProblemT;
    //for the pop-up address box
    private JTextField[] InstStreet1T = new JTextField[4];
    /**
     * These address parts are created in setupAppSection2 but shown only inside the location
     * dialog; their joined text is mirrored in the read-only InstLocT field of the same record.
     */
    private JTextField[] InstStreet2T = new JTextField[4];  
    private JTextField[] InstCityT = new JTextField[4];
    private SteppedComboBox[] InstStateC = new SteppedComboBox[4];
    private JTextField[] InstZipCodeT = new JTextField[4];
    private SteppedComboBox[] InstCountryC = new SteppedComboBox[4]; 
    /**
     * One dialog slot per record index, shared by the four grade-list dialogs and the
     * institution-location dialog; each opening replaces its slot, and the close listeners find
     * their record by comparing the event source with these slots.
     */
    private JDialog[] D = new JDialog[4];
    
    private JScrollPane Section4Scroll;
    private JPanel AppSection4Panel;   
    private JTextField[] Sec4FromDateT = new JTextField[4]; 
    private JTextField[] Sec4ToDateT = new JTextField[4];
    private JTextField[] Sec4SchoolT = new JTextField[4];  
    private JTextField[] Sec4DistrictT = new JTextField[4];
    private JTextField[] Sec4CoNameT = new JTextField[4];
    private JTextField[] Sec4CoAddressT = new JTextField[4];
    private JTextField[] Sec4CoPhoneT = new JTextField[4];  
    private JTextField[] Sec4SupNameT = new JTextField[4];  
    private JTextField[] Sec4SupAddressT = new JTextField[4];
    private JTextField[] Sec4SupPhoneT = new JTextField[4];
    
    /**
     * Read-only grade fields for Section IV, filled only by showListDialog1 and showListDialog2
     * from the matching lists below.
     */
    private JTextField[] Sec4Grad1T = new JTextField[4];
    private SteppedComboBox[] Sec4Sub1C = new SteppedComboBox[4]; 
    private JTextField[] Sec4Grad2T = new JTextField[4]; 
    private SteppedComboBox[] Sec4Sub2C = new SteppedComboBox[4]; 
   
    /**
     * Grade-level lists for Section IV, built once so that choices made in a dialog are still
     * selected the next time the same dialog opens.
     */
    private JList[] list1 = new JList[4];
    private JList[] list2 = new JList[4];
    
    private JScrollPane Section5Scroll;
    private JPanel AppSection5Panel;  
    private JTextField[] Sec5FromDateT = new JTextField[4]; 
    private JTextField[] Sec5ToDateT = new JTextField[4];
    private JTextField[] Sec5DistrictT = new JTextField[4];    
    private JTextField[] Sec5DisAddressT = new JTextField[4];
    private JTextField[] Sec5DisPhoneT = new JTextField[4];
    private JTextField[] Sec5DisNameT = new JTextField[4];   
    private JTextField[] Sec5Grad1T = new JTextField[4];
    private SteppedComboBox[] Sec5Sub1C = new SteppedComboBox[4]; 
    private JTextField[] Sec5Grad2T = new JTextField[4]; 
    private SteppedComboBox[] Sec5Sub2C = new SteppedComboBox[4]; 
    private SteppedComboBox[] Sec5ReasonC = new SteppedComboBox[4]; 
   
    /**
     * Grade-level lists for Section V, built the same way and shown by showListDialog3 and
     * showListDialog4.
     */
    private JList[] list3 = new JList[4];
    private JList[] list4 = new JList[4];
    
    private JScrollPane Section6Scroll;
    private JPanel AppSection6Panel;   
    private JTextField[] Sec6FromDateT = new JTextField[4]; 
    private JTextField[] Sec6ToDateT = new JTextField[4];
    private JTextField[] Sec6PosT = new JTextField[4];
    private JTextField[] Sec6AddressT = new JTextField[4];
    private JTextField[] Sec6PhoneT = new JTextField[4]; 
    private JTextField[] Sec6NameT = new JTextField[4];
    private SteppedComboBox[] Sec6ReasonC = new SteppedComboBox[4];  
    
    
    private JPanel AppSection7Panel;   
    /**
     * Section VII button groups: certificate held, current or expired, out-of-state certificate,
     * and national board certification.
     */
    private ButtonGroup[] Sec7GB = new ButtonGroup[4];  
    private JRadioButton rb7_11, rb7_12, rb7_13, rb7_21, rb7_22, rb7_31, rb7_32, rb7_41, rb7_42; 
    private JTextField Sec7LATypeT;
    private JTextField Sec7LANoT;
    private JTextField Sec7LADateT;
    private JTextArea Sec7LAAreaT;
    private JTextArea Sec7AreaT;
    private JTextField Sec7TypeT;
    private JTextField Sec7NoT;
    private JTextField Sec7DateT;
    /**
     * Out-of-state certificate state; saveApp stores its code and populateEditor finds the item
     * again through getCodeItem.
     */
    private SteppedComboBox Sec7StateC;    
    /**
     * Rebuilt by each certification-area dialog; setSelections and the close listener both work on
     * whichever list was built last.
     */
    private JList areaList, areaList1;
    /**
     * The open certification-area dialog; its close listener disposes it after copying the
     * selection into the area text.
     */
    private JDialog certAreaD;

    private JScrollPane Section8Scroll; 
    private JPanel AppSection8Panel;      
    /**
     * Section VIII groups for the NTE-taken and PRAXIS-taken questions.
     */
    private ButtonGroup[] Sec8GB = new ButtonGroup[2];  
    private JRadioButton rb8_11, rb8_12, rb8_21, rb8_22;   
    private JTextField NTEDateT;
    /**
     * Section VIII score fields; saveApp writes 0 for any empty score, and populateEditor shows a
     * stored 0 as empty again.
     */
    private JTextField[] NTEScoreT = new JTextField[4];
    private JTextField[] PRADateT = new JTextField[2];
    private JTextField[] PRAScore1T = new JTextField[3];
    private JTextField[] PRAScore2T = new JTextField[3];
    /**
     * Three other-test rows; clicking a name field opens the test list and fills the name, code
     * and passing score from the chosen line.
     */
    private JTextField[] OtherT = new JTextField[3];
    private JTextField[] TestCodeT = new JTextField[3];
    private JTextField[] OtherScoreT = new JTextField[3];
    private JTextField[] PassScoreT = new JTextField[3];
    private JTextField[] TestDateT = new JTextField[3];
    /**
     * Set by showTestList and read by mouseClicked after the modal test dialog has closed.
     */
    private JList TestList;
    
    private JScrollPane Section9Scroll;
    private JPanel AppSection9Panel;   
    private JTextField[] Sec9OrgNameT = new JTextField[4]; 
    private JTextField[] Sec9PosT = new JTextField[4];
    private JTextField[] Sec9YrT = new JTextField[4];
    private JTextField[] Sec9HrT = new JTextField[4];
    private JTextArea[] Sec9ActT = new JTextArea[4];
 
    private JScrollPane Section10Scroll;
    private JPanel AppSection10Panel;       
    private JTextField[] Sec10NameT = new JTextField[4];
    private JTextField[] Sec10PosT = new JTextField[4];  
    private JTextField[] Sec10SchoolT = new JTextField[4];  
    private JTextField[] Sec10DistrictT = new JTextField[4];
    private JTextField[] Sec10PhoneT = new JTextField[4];
    private JTextArea[] Sec10MailT = new JTextArea[4];
    
    private JScrollPane Section11Scroll;
    private JPanel AppSection11Panel; 
    /**
     * Ten yes/no groups for Section XI, one per question, so each answer is independent of the
     * others.
     */
    private ButtonGroup[] Sec11GB = new ButtonGroup[10];
    private JTextField[] Sec11DateT = new JTextField[3];
    private JTextField Sec11ContractLocT;
    private JTextField[] Sec11PosT = new JTextField[3];  
    private JTextField[] Sec11RelT = new JTextField[3];
    private JTextArea Sec11ExpT;
    private JTextField Sec11WhenT;
    private JTextField Sec11WhereT;
    private JTextField Sec11OtherT;
    private JRadioButton rb11_01, rb11_02, rb11_11, rb11_12, rb11_21, rb11_22, rb11_23, rb11_31, rb11_32,
                         rb11_41, rb11_42, rb11_51, rb11_52, rb11_61, rb11_62, rb11_71, rb11_72,
                         rb11_81, rb11_82, rb11_91, rb11_92; 
    
    private JScrollPane Section12Scroll;  
    private JPanel AppSection12Panel;
    private JTextField Sec12SigT;
    
    private JScrollPane Section13Scroll;
    private JPanel AppSection13Panel;
    /**
     * These buttons are not in a ButtonGroup, so several can be on at once; saveApp records the
     * lowest selected index, and 5 when none is selected.
     */
    private JRadioButton[] Sec13Ethnic = new JRadioButton[6];
    private JTextField Sec13EthnicT;
    /**
     * Also ungrouped; saveApp stores the lowest selected index from 0 to 8, and 9 when only the
     * last or no button is on.
     */
    private JRadioButton[] Sec13Medium = new JRadioButton[10];
    private JTextField Sec13NewsT;
    private JTextField Sec13CareerT;
    private JTextField Sec13RefT;
    private JTextField Sec13EffortT;
    private JTextField Sec13OtherWebT;
    private JTextField Sec13OtherMediumT;
    private JTextField Sec13DOBT;
    /**
     * Gender choice from the per_gender list; its code is saved and mapped back by prefix.
     */
    private PAMSComboBox Sec13GenderC;
    
    /**
     * Shared palette: SectionC for section backgrounds and headers, RecordC for record-number
     * bars, DataC for data cells, DataFieldC for field backgrounds, LabelC for label cells.
     */
    private Color SectionC = new Color(133, 177, 152);
    private Color RecordC = new Color(221, 160, 173);
    private Color DataC = new Color(232, 240, 235);
    private Color DataFieldC = new Color(255, 255, 240);
    private Color LabelC = new Color(208, 225, 215);
    private Color FuncC = new Color(153, 145, 135);
    private Color GoldC = new Color(250, 251, 206);	//very light yellow
    /**
     * Supplies choice lists by key, such as states, per_country and per_separation; the builders
     * call it once per list they need.
     */
    private manualReader boxLoader = new manualReader();
    /**
     * Scratch vector reassigned by each builder just before creating a combo box or list, so each
     * component gets the vector loaded at its creation.
     */
    private Vector v = new Vector(1, 1);
     
    /**
     * Default field size of 155 by 21 pixels; wider fields use multiples, so twice the width is
     * 310 and three times is 465.
     */
    private Dimension size = new Dimension(155, 21); 
    
    /**
     * The modal SSN dialog opened by the Open item and by the index buttons while the editor is
     * closed.
     */
    private JDialog openingDialog;     
    /**
     * SSN accepted by the Open dialog; saveApp keys every statement on it and asks for one only
     * while it is still null or blank.
     */
    private String SSN;    
    private JTextField openingSSNT;  
    /**
     * Created last in the constructor; showHire reads its district to filter the applicant list.
     */
    private SetUpBox paramBox;  
    
    /**
     * Security scope returned by secadd when the session requires permission; Permit becomes RW
     * when no check is made.
     */
    private String secSchoolS = "";
    private String secDistrictS = "";
    private String Permit="";
    private boolean hasKP = false;
 
  
// -----------------------------------------------------------------------   
    // Constructor
    public peCertifiedJobApplication(Master m) {
	// The session and the data link are set up first, because both the permission step and every
	// later database call use them.
	myMaster = m;
	dlink = new DataLink(myMaster);

        // if security is enabled, ask for permission first
        if(m.pk.equalsIgnoreCase("Y")){
            // hasKP records that the permission path was taken; secadd returns the access type and
            // the school and district scope for this screen.
            hasKP = true;
            secadd thisAdd = new secadd(m, "Staff", "Certified Job Application");
            Permit = thisAdd.passType;
            secSchoolS = thisAdd.schoolNumberS;
            secDistrictS = thisAdd.schoolDistrictS;

            // A Permit of NA stops construction here, so no menu or tabs are built and this frame
            // is never shown.
            if(Permit.equals("NA") ) {
               JDialog messWindow = new JDialog();
               Container tempCon = messWindow.getContentPane();
               tempCon.setLayout(new GridLayout(1,1));
               tempCon.setBackground(SectionC);
               PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
               tempCon.add(WarningMessage);
               // dispose() here resolves to this frame, because WindowAdapter has no such method,
               // so closing the message window also releases the unshown application frame.
               messWindow.addWindowListener(new WindowAdapter() {
                  public void windowClosing(WindowEvent we) {
                     dispose();
                  }
               });
               // Places the 500 by 50 message at a fixed screen position.
               messWindow.setBounds(150, 250, 500, 50);
               messWindow.show();
	       return;
            }           
         }   
         else {
	    // Without the permission step the user gets full read-write access.
	    Permit = "RW";
         }	    

        // Screen size is read before anything is laid out, since every builder sizes its panel
        // from it.
        Toolkit TK = Toolkit.getDefaultToolkit();
	Dimension screenSize = TK.getScreenSize();
	screenHeight = (int)screenSize.getHeight();
	screenWidth = (int)screenSize.getWidth();
     
	// nearly full-screen size
	setSize(screenWidth - 10, screenHeight - 40);
	// With the 10 and 40 pixel trims and the 5-pixel offset, a 1280 by 1024 screen gives a 1270 by
	// 984 frame at (5, 5).
	setLocation(5, 5);

        // set title
	setTitle("StateWide Application for Certified Positions       " + getVersion());

	// Builds the bar object that setJMenuBar installs on the next line.
	setupAppMenu();
	setJMenuBar(AppMenuBar);

	// dispose on close
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	// AppContainer is kept so the Open handler can swap the editor back in later.
	AppContainer = getContentPane();
        // All tabs are built now, while SSN is still null, so the form starts empty; Open later
        // fills these same fields.
        setupEditor();
	AppContainer.add(EditorPane);
	setVisible(true);
        // Created after the frame is visible; showHire depends on it.
        paramBox = new SetUpBox(this);  
    }
    
    
    /**
     * Returns the fixed label that the constructor appends to the window title.
     */
    public String getVersion() {
       // set up descriptive information -- name, tag for this program
       return "v. 04.16.2009  11:42 A.M. RS peCertifiedJobApplication.java";
    }
    
// ---------------------------------------------------------------------   
//  Section A =================== MenuBar Arrangement ===================
    
    public void setupAppMenu() {
	// Builds the menu bar; each menu holds one item whose listener calls one method of this class.
	AppMenuBar = new JMenuBar();
        AppMenuBar.setBackground(LabelC);

	JMenu OpenMenu = new JMenu("Open");
	OpenMenu.setBackground(LabelC);
	final JMenuItem OpenItem  = new JMenuItem("Open");
	OpenMenu.setToolTipText("Open");
	// Opens the modal SSN dialog, which loads that applicant's stored row into the tabs.
	OpenItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
                    setupOpeningSSN();

		}
	   });
	OpenMenu.add(OpenItem);
                    

        JMenu SaveMenu = new JMenu("Save");
	SaveMenu.setToolTipText("view the formatted application form");
	SaveMenu.setBackground(LabelC);
	final JMenuItem SaveItem = new JMenuItem("Save");
	SaveMenu.setToolTipText("save new or update existing resume");
	// Save writes every tab through saveApp, which asks for an SSN itself if none has been opened.
	SaveItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
	            saveApp();
		}
	    });
	SaveMenu.add( SaveItem );
       
 	JMenu ReviewMenu = new JMenu("Review");
	ReviewMenu.setToolTipText("view the formatted application form");
	ReviewMenu.setBackground(LabelC);

	JMenu SubmitMenu = new JMenu("Submit");
	SubmitMenu.setToolTipText("Please SAVE changes before submit the application form");
	SubmitMenu.setBackground(LabelC);
	final JMenuItem SubmitItem = new JMenuItem("Submit");
	SubmitItem.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
                System.out.println("Submitting...");
		String subSSN = AppSSNT.getText().trim();
		if(subSSN.equals("")) {
		   subSSN = JOptionPane.showInputDialog(null, "Enter socical security number (digits only):");
		   if(subSSN != null) subSSN = subSSN.trim();
		}
		// For example, 123-45-6789 fails here because its length is 11, not 9.
		if(!isValidSSN(subSSN)) {
		   JOptionPane.showMessageDialog(null,"Invalid Social Security Number", "Error", JOptionPane.ERROR_MESSAGE);
		   return;
		}

                // isExistent runs a query, so this check reflects the stored data, not the unsaved
                // form.
                if(!isExistent(subSSN)) {
                   JOptionPane.showMessageDialog(null, "No resume in database! Please check your ssn or save your resume before you submit", "Error", JOptionPane.ERROR_MESSAGE);
		   return;
		}
		// The submit window receives only the SSN and works from the stored row.
		new peSubmitCertifiedJobApplication(subSSN);      
	    
	    }
        });
	SubmitMenu.add(SubmitItem);

           
	JMenu PrintMenu = new JMenu("Print");
	PrintMenu.setToolTipText("print the formatted application form");
	PrintMenu.setBackground(LabelC);
	final JMenuItem PrintItem = new JMenuItem("Print");
	// Print passes the Section I SSN text as shown, even when it is empty.
	PrintItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ae){
                    String ssn=AppSSNT.getText().trim();
		    new AppPrinter(ssn);		
		}
	});
	PrintMenu.add(PrintItem);


	JMenu IndexMenu = new JMenu("Index");
	IndexMenu.setToolTipText("explain application sections");
	IndexMenu.setBackground(LabelC);
	final JMenuItem IndexItem  = new JMenuItem("Index");
	// Opens the side dialog whose buttons jump to tabs.
	IndexItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    showIndex();
		}
	    });
	IndexMenu.add(IndexItem);  

        JMenu ScoreMenu = new JMenu("ScoreLink");
	ScoreMenu.setToolTipText("check qualifying scores");
	ScoreMenu.setBackground(LabelC);
	final JMenuItem ScoreItem  = new JMenuItem("ScoreLink");
	// Starts the score lookup through showScore.
	ScoreItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    showScore();
		}
	    });
	ScoreMenu.add(ScoreItem);  
        
        JMenu HireMenu = new JMenu("Activate");
	HireMenu.setToolTipText("hire as new employee");
	HireMenu.setBackground(LabelC);
	final JMenuItem HireItem  = new JMenuItem("Activate");
	// Starts the password-protected hiring path through showHire.
	HireItem.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
		showHire();
	    }
	});
	HireMenu.add(HireItem);
         
	// The order of these add calls sets the left-to-right order on the bar, which is not the order
	// in which the menus were built.
	AppMenuBar.add(OpenMenu);
        AppMenuBar.add(ReviewMenu);
        AppMenuBar.add(SaveMenu);
        AppMenuBar.add(SubmitMenu); 
	AppMenuBar.add(PrintMenu); 
	AppMenuBar.add(IndexMenu); 
        AppMenuBar.add(ScoreMenu);
        AppMenuBar.add(HireMenu);
    }
 
    /**
     * Hiring is gated by a password dialog; on success the user picks an applicant from a list
     * filtered by the district in paramBox, and that SSN and district go to Hire.
     */
    public void showHire(){     	
       if( !securityCheck()){
        JOptionPane.showMessageDialog(null,"Sorry, You are not authorized.", "Wrong password", JOptionPane.ERROR_MESSAGE);
        return;
      } 
      JOptionPane.showMessageDialog(this, "Please select the person to be hired", "HIRE: Authorized Personnel only", JOptionPane.INFORMATION_MESSAGE);
      // paramBox was created at the end of the constructor, so it exists whenever this menu is
      // reachable.
      String district = paramBox.district;
      peFindAppBox findBox = new peFindAppBox(null,"Applicant List", null,  district, null);
      // The applicant list returns the SSN of the chosen person.
      String ssn = findBox.getList();      
      System.out.println(" To hire: "+ ssn);
      new Hire(ssn, district);
   }

  /**
   * Returns true only when the password dialog reports passwordOK; any exception while showing it
   * counts as a failed check.
   */
  public boolean securityCheck(){
     boolean passed=false;
     try{
        passwdDialog myPassD = new passwdDialog(this,"Password", true);
        myPassD.show();
        // The result is read right after show returns.
        passed = myPassD.passwordOK;
     }catch(Exception ex){
         System.out.println("Something wrong in securityCheck");
      }
      return passed;
   }


   /**
    * Starts an external browser program at a fixed Windows path with a page address as its
    * argument; any failure to start it, such as a missing program file, is shown as an error
    * message.
    */
   public void showScore(){
       System.out.println("Entering showScore...");
       try{
            Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE ets.org/praxis/prxla.html");
          
       }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Exception: "+e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
       }
  }
    
                                  // license-applied-for

  public void saveApp() {
    // Writes the whole form to peapplicant. AppFieldV holds the table's column names in table
    // order and is consumed from the front: each section adds its values to AppDataV in exactly
    // column order, builds one statement pairing names with values, then removes that many names.
    // Adding, removing or reordering a saved field without the same change to the table shifts
    // every later section onto the wrong columns.
    Vector AppFieldV = new Vector(1, 1);
    Vector AppDataV = new Vector(1, 1);
    String SQL = "";
    ResultSet rs = null;
    // Uses the SSN accepted by Open; the Section I SSN field is not read here.
    String ssn = SSN;
    boolean Update = false;
    // With no opened SSN, the user is asked for one before anything is written.
    if (ssn == null || ssn.trim().equals("")) {
      String response = JOptionPane.showInputDialog(null,
          "Enter your ssn (9 digit only):");
      System.out.println("response: " + response);
      // Cancelling the prompt returns with nothing written.
      if (response == null) {
        return;
      }
      // Only a 9-digit answer goes on; for example 123456789 is accepted.
      if (!isValidSSN(response.trim())) {
        JOptionPane.showMessageDialog(null, "Invalid social security number",
            "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
      ssn = response.trim();
    }

    try {
      // This select serves two purposes: its metadata supplies the column names for every section,
      // and whether it finds a row decides between update and insert for Section I.
      SQL = "select * from peapplicant where ssn = '" + ssn.replace("'", "''") + "'";
      rs = dlink.executeQuery(SQL, true);
      // JDBC metadata columns are numbered from 1, so AppFieldV index 0 holds the first table
      // column, which lines up with the key placeholder added below.
      int col = rs.getMetaData().getColumnCount();
      for (int i = 1; i <= col; i++) {
        AppFieldV.addElement(rs.getMetaData().getColumnName(i));
      }
      System.out.println("AppFieldV: " + AppFieldV);

      if (rs.first()) {
        Update = true;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("SQL: " + SQL);
      JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error",
          JOptionPane.ERROR_MESSAGE);
      return;
    }

    // start to save section 1

    AppDataV.add(""); // for primary key id.
    AppDataV.add(AppFirstNameT.getText().trim());
    AppDataV.add(AppMiddleNameT.getText().trim());
    AppDataV.add(AppLastNameT.getText().trim());
    AppDataV.add(ssn);

    // Yes/no answers are stored as 1 when the Yes button is on and 0 otherwise, so an unanswered
    // question and a No both become 0.
    if (rb11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb13.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    // address, phone, email
    AppDataV.add(AppPhone1T.getText().trim());
    AppDataV.add(AppPhone2T.getText().trim());
    AppDataV.add(AppEmailT.getText().trim());
    AppDataV.add(AppStreet1T.getText().trim());
    AppDataV.add(AppCityT.getText().trim());
    // Only the code before the first space of the chosen state is stored; populateEditor maps the
    // code back to the full item by prefix.
    AppDataV.add(getCode(AppStatesC.getSelectedItem().toString()));
    AppDataV.add(AppZipCodeT.getText().trim());

    // Stores 1 when the current address is marked the same as the permanent one.
    if (rb15.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(MailValidDateT.getText().trim());

    AppDataV.add(AppDifStreet1T.getText().trim());
    AppDataV.add(AppDifCityT.getText().trim());
    AppDataV.add(getCode(AppDifStatesC.getSelectedItem().toString()));
    AppDataV.add(AppDifZipCodeT.getText().trim());

    if (rb17.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    if (rb19.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb1_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb1_13.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(RetiredSchoolT.getText().trim());
    AppDataV.add(RetireDateT.getText().trim());

    // Certified maps to 1 and not-certified-but-applied to 3; both Not certified and no choice map
    // to 2.
    if (rb1_15.isSelected()) {
      AppDataV.add("1");
    } else if (rb1_17.isSelected()) {
      AppDataV.add("3");
    } else {
      AppDataV.add("2");
    }
    System.out.println("AppDataV: " + AppDataV);

    // With the key placeholder col is 27 here, so the loops from 1 to 26 leave the key column out.
    int col = AppDataV.size();
    System.out.println("Total element in Section1 is: " + col);
    try {
      if (Update) {
        // Any answer but Yes, including Cancel or closing the box, returns before anything is
        // written.
        int overWrite = JOptionPane.showConfirmDialog(null,
            "record already exists. Do you want to overwrite?",
            "Overwrite or Not?", JOptionPane.YES_NO_CANCEL_OPTION);
        if (overWrite != JOptionPane.YES_OPTION) {
          return;
        }
        SQL = "update peapplicant set ";
        // Index 4 is skipped so the SSN column is never rewritten; the row is matched by the where
        // clause, which is appended after the last index, 26.
        for (int i = 1; i < col; i++) {
          if (i != 4) {
            // The two date positions become SQL null when blank instead of an empty quoted string;
            // every other value is trimmed, has its single quotes doubled and is wrapped in
            // quotes.
            if (i == 15 || i == 25) {
              if (AppDataV.get(i).toString().trim().equals("")) {
                SQL += AppFieldV.get(i).toString().trim() + " = null";
              } else {
                SQL += AppFieldV.get(i).toString().trim() + " = "
                    + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
              }
            } else {
              SQL += AppFieldV.get(i).toString().trim() + " = "
                  + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
            }
            // Values are joined by commas, and the last one is followed by the where clause
            // instead.
            if (i != col - 1) {
              SQL += ", ";
            } else {
              SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
            }
          }
        }
        dlink.executeUpdate(SQL, true);
      } else {
        // A new row is inserted with column names 1 to 26 in table order, followed by the values
        // in the same order.
        SQL = "insert into peapplicant (";
        for (int i = 1; i < col; i++) {
          SQL += AppFieldV.get(i).toString().trim();
          if (i != col - 1) {
            SQL += ", ";
          } else {
            SQL += ") values (";
          }
        }
        for (int i = 1; i < col; i++) {
          if (i == 15 || i == 25) {
            if (AppDataV.get(i).toString().trim().equals("")) {
              // Concatenating the null literal appends the text null, which puts an unquoted SQL
              // NULL in the values list.
              SQL += null;
            } else {
              SQL += "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
            }
          } else {
            SQL += "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
          }
          if (i != col - 1) {
            SQL += ", ";
          } else {
            SQL += ")";
          }
        }
      }
      dlink.execute(SQL, true);
    } catch (Exception ex) {
      System.out.println("SQL in save section1: " + SQL);
      JOptionPane.showMessageDialog(this, "Error in save: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      ex.printStackTrace();
      return;
    }
    // Drops the 27 names used by Section I, including the key and SSN columns, so AppFieldV now
    // starts at the first Section II column.
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }

    // Start Section 2 Data....
    AppDataV.removeAllElements();
    AppDataV.add(AppPos1T.getText().trim());
    AppDataV.add(AppPos2T.getText().trim());
    AppDataV.add(AppPos3T.getText().trim());
    AppDataV.add(AppSpecAreaT.getText().trim());
    AppDataV.add(AppVocAreaT.getText().trim());
    AppDataV.add(AppSportT.getText().trim());
    AppDataV.add(AppStuActT.getText().trim());
    AppDataV.add(AppTechT.getText().trim());

    // col is 8 here, the number of names this statement uses and then removes.
    col = AppDataV.size();

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section2: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section2 SQL: " + SQL);
      return;
    }

    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    String temp = "";
    // Fourteen values per institution: name, two street lines, city, state code, zip, country
    // code, the two attendance dates, degree code, degree date, major code, full/part code and
    // GPA; with the explanation text that makes 4 × 14 + 1 = 57.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(InstNameT[i].getText().trim());
      AppDataV.add(InstStreet1T[i].getText().trim());
      AppDataV.add(InstStreet2T[i].getText().trim());
      AppDataV.add(InstCityT[i].getText().trim());
      AppDataV.add(getCode(InstStateC[i].getSelectedItem().toString().trim()));
      AppDataV.add(InstZipCodeT[i].getText().trim());
      AppDataV.add(getCode(InstCountryC[i].getSelectedItem().toString().trim()));

      AppDataV.add(FromDateT[i].getText().trim());
      AppDataV.add(ToDateT[i].getText().trim());
      AppDataV.add(getCode(DegreeC[i].getSelectedItem().toString()));
      AppDataV.add(DegreeDateT[i].getText().trim());
      AppDataV.add(getCode(MajorC[i].getSelectedItem().toString().trim()));

      AppDataV.add(getCode(FullPartC[i].getSelectedItem().toString().trim()));

      temp = GPAT[i].getText().trim();
      // An empty GPA is stored as 0; populateEditor's getValue turns a stored 0 back into an empty
      // field.
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    AppDataV.add(AppEduProblemT.getText().trim());

    System.out.println("Section 3 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // Indices 10, 24, 38 and 52 are the four degree dates, at 10 + 14 × record, and are written
      // as null when blank.
      if (i == 10 || i == 24 || i == 38 || i == 52) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section3: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section3 SQL: " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);

    AppDataV.removeAllElements();
    temp = "";

    // Section IV: fourteen values per record, 56 in all, starting with school and district
    // although the screen shows them in another order.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec4SchoolT[i].getText().trim());
      AppDataV.add(Sec4DistrictT[i].getText().trim());
      AppDataV.add(Sec4FromDateT[i].getText().trim());
      AppDataV.add(Sec4ToDateT[i].getText().trim());
      AppDataV.add(Sec4Grad1T[i].getText().trim());
      // Subject boxes store the whole item text rather than a code; populateEditor selects them by
      // that same text.
      AppDataV.add(Sec4Sub1C[i].getSelectedItem().toString().trim());
      AppDataV.add(Sec4Grad2T[i].getText().trim());
      AppDataV.add(Sec4Sub2C[i].getSelectedItem().toString().trim());

      AppDataV.add(Sec4CoNameT[i].getText().trim());
      AppDataV.add(Sec4CoAddressT[i].getText().trim());
      AppDataV.add(Sec4CoPhoneT[i].getText().trim());
      AppDataV.add(Sec4SupNameT[i].getText().trim());
      AppDataV.add(Sec4SupAddressT[i].getText().trim());
      AppDataV.add(Sec4SupPhoneT[i].getText().trim());
    }

    System.out.println("Section 4 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section4: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 4 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Section V: eleven values per record, 44 in all; subjects and the leaving reason are stored
    // as full item text.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec5FromDateT[i].getText().trim());
      AppDataV.add(Sec5ToDateT[i].getText().trim());
      AppDataV.add(Sec5DistrictT[i].getText().trim());
      AppDataV.add(Sec5Grad1T[i].getText().trim());
      AppDataV.add(Sec5Sub1C[i].getSelectedItem().toString().trim());
      AppDataV.add(Sec5Grad2T[i].getText().trim());
      AppDataV.add(Sec5Sub2C[i].getSelectedItem().toString().trim());

      AppDataV.add(Sec5DisNameT[i].getText().trim());
      AppDataV.add(Sec5DisAddressT[i].getText().trim());
      AppDataV.add(Sec5DisPhoneT[i].getText().trim());
      AppDataV.add(Sec5ReasonC[i].getSelectedItem().toString().trim());
    }

    System.out.println("Section 5 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section5: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 5 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";
    // Section VI: seven values per record, 28 in all, with the reason stored as full item text.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec6FromDateT[i].getText().trim());
      AppDataV.add(Sec6ToDateT[i].getText().trim());
      AppDataV.add(Sec6PosT[i].getText().trim());
      AppDataV.add(Sec6NameT[i].getText().trim());
      AppDataV.add(Sec6AddressT[i].getText().trim());
      AppDataV.add(Sec6PhoneT[i].getText().trim());
      AppDataV.add(Sec6ReasonC[i].getSelectedItem().toString().trim());
    }

    System.out.println("Section 6 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    // save Section6
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section6: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 6 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Certificate held: Yes is 1, No is 2, and the applied button or no choice is 0.
    if (rb7_11.isSelected()) {
      AppDataV.add("1");
    } else if (rb7_12.isSelected()) {
      AppDataV.add("2");
    } else {
      AppDataV.add("0");
    }

    // Current certificate is 1; expired or unanswered is 0.
    if (rb7_21.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec7LATypeT.getText().trim());
    AppDataV.add(Sec7LANoT.getText().trim());
    AppDataV.add(Sec7LADateT.getText().trim());
    AppDataV.add(Sec7LAAreaT.getText().trim());

    // Out-of-state certificate held is 1, otherwise 0; the state code follows it.
    if (rb7_31.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    // The state code is taken from the chosen item, as for the address states.
    temp = Sec7StateC.getSelectedItem().toString().trim();
    AppDataV.add(getCode(temp));

    AppDataV.add(Sec7TypeT.getText().trim());
    AppDataV.add(Sec7NoT.getText().trim());
    AppDataV.add(Sec7DateT.getText().trim());
    AppDataV.add(Sec7AreaT.getText().trim());

    if (rb7_41.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    System.out.println("Section 7 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // Indices 4 and 10 are the in-state and out-of-state issue dates among the 13 Section VII
      // values.
      if (i == 4 || i == 10) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section7: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 7 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Section VIII: NTE taken, NTE date and four NTE scores come first, 30 values in all.
    if (rb8_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(NTEDateT.getText().trim());

    // Empty scores are written as 0, so every score column receives numeric text.
    for (int i = 0; i < 4; i++) {
      temp = NTEScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    if (rb8_21.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    // PRAXIS taken date, then planned date.
    for (int i = 0; i < 2; i++) {
      AppDataV.add(PRADateT[i].getText().trim());
    }

    for (int i = 0; i < 3; i++) {
      temp = PRAScore1T[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    for (int i = 0; i < 3; i++) {
      temp = PRAScore2T[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    // Five values per other-test row: name, code, score, passing score and test date.
    for (int i = 0; i < 3; i++) {
      AppDataV.add(OtherT[i].getText().trim());
      AppDataV.add(TestCodeT[i].getText().trim());
      temp = OtherScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      temp = PassScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      AppDataV.add(TestDateT[i].getText().trim());
    }

    System.out.println("Section 8 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // The null-when-blank indices are the date positions: 1 is the NTE date, 7 and 8 are the
      // taken and planned PRAXIS dates, and 19, 24 and 29 are the test dates of the three
      // other-test rows, at 15 + 5 × row + 4.
      if (i == 1 || i == 7 || i == 8 || i == 19 || i == 24 || i == 29) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      System.out.println("save test SQL: " + SQL);
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section8: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 8 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Section IX: five values per activity, 20 in all; empty years and hours are written as 0.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec9OrgNameT[i].getText().trim());
      AppDataV.add(Sec9PosT[i].getText().trim());
      temp = Sec9YrT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      temp = Sec9HrT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      AppDataV.add(Sec9ActT[i].getText().trim());
    }

    System.out.println("Section 9 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section9: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 9 SQL : " + SQL);
      return;
    }

    // save section 10
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Section X: six values per reference, 24 in all, in the order name, position, school,
    // district, address, phone.
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec10NameT[i].getText().trim());
      AppDataV.add(Sec10PosT[i].getText().trim());
      AppDataV.add(Sec10SchoolT[i].getText().trim());
      AppDataV.add(Sec10DistrictT[i].getText().trim());
      AppDataV.add(Sec10MailT[i].getText().trim());
      AppDataV.add(Sec10PhoneT[i].getText().trim());
    }

    System.out.println("Section 10 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section10: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 10 SQL : " + SQL);
      return;
    }

    // save section 11
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();

    temp = "";

    // Section XI starts with the availability date and the under-contract answer; 23 values in
    // all.
    AppDataV.add(Sec11DateT[0].getText().trim());

    if (rb11_01.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec11DateT[1].getText().trim());
    AppDataV.add(Sec11ContractLocT.getText().trim());

    if (rb11_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec11DateT[2].getText().trim());

    // The leave type is stored as text: the two named buttons store their labels, and anything
    // else, including no choice, stores the Other field; populateEditor reverses this by comparing
    // the same labels.
    if (rb11_21.isSelected()) {
      AppDataV.add("Sabbatical");
    } else if (rb11_22.isSelected()) {
      AppDataV.add("Leave of Absence");
    } else {
      AppDataV.add(Sec11OtherT.getText().trim());
    }

    if (rb11_31.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    // Three position and relationship pairs for relatives, stored pair by pair.
    for (int i = 0; i < 3; i++) {
      AppDataV.add(Sec11PosT[i].getText().trim());
      AppDataV.add(Sec11RelT[i].getText().trim());
    }

    if (rb11_41.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_51.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_61.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_71.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(Sec11ExpT.getText().trim());

    if (rb11_81.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(Sec11WhenT.getText().trim());
    AppDataV.add(Sec11WhereT.getText().trim());

    if (rb11_91.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    System.out.println("Section 11 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {

      // Indices 0, 2 and 5 are the availability, contract-expiration and leave-ending dates, and
      // 20 is the program When date.
      if ((i == 0) || (i == 2) || (i == 5) || (i == 20)) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section11: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 11 SQL : " + SQL);
      return;
    }

    // save section 12
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // Section XII: the typed signature, then the application date at index 1.
    AppDataV.add(Sec12SigT.getText().trim());
    AppDataV.add(AppDateT.getText().trim());

    System.out.println("Section 12 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // Only the date can become null; the signature is always written as quoted text.
      if (i == 1) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      dlink.executeUpdate(SQL, true);

    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section12: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 12 SQL : " + SQL);
      return;
    }

    // save section 13
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";
    // The first selected button in index order wins; with none selected the code is 5, the same as
    // Other.
    if (Sec13Ethnic[0].isSelected()) {
      AppDataV.add("0");
    } else if (Sec13Ethnic[1].isSelected()) {
      AppDataV.add("1");
    } else if (Sec13Ethnic[2].isSelected()) {
      AppDataV.add("2");
    } else if (Sec13Ethnic[3].isSelected()) {
      AppDataV.add("3");
    } else if (Sec13Ethnic[4].isSelected()) {
      AppDataV.add("4");
    } else {
      AppDataV.add("5");
    }

    AppDataV.add(Sec13EthnicT.getText().trim());

    // Same rule for the how-did-you-hear buttons; none selected gives 9.
    if (Sec13Medium[0].isSelected()) {
      AppDataV.add("0");
    } else if (Sec13Medium[1].isSelected()) {
      AppDataV.add("1");
    } else if (Sec13Medium[2].isSelected()) {
      AppDataV.add("2");
    } else if (Sec13Medium[3].isSelected()) {
      AppDataV.add("3");
    } else if (Sec13Medium[4].isSelected()) {
      AppDataV.add("4");
    } else if (Sec13Medium[5].isSelected()) {
      AppDataV.add("5");
    } else if (Sec13Medium[6].isSelected()) {
      AppDataV.add("6");
    } else if (Sec13Medium[7].isSelected()) {
      AppDataV.add("7");
    } else if (Sec13Medium[8].isSelected()) {
      AppDataV.add("8");
    } else {
      AppDataV.add("9");
    }

    AppDataV.add(Sec13NewsT.getText().trim());
    AppDataV.add(Sec13CareerT.getText().trim());
    AppDataV.add(Sec13RefT.getText().trim());
    AppDataV.add(Sec13EffortT.getText().trim());
    AppDataV.add(Sec13OtherWebT.getText().trim());
    AppDataV.add(Sec13OtherMediumT.getText().trim());
    // Gender is stored as the code before the first space of the chosen item.
    AppDataV.add(getCode(Sec13GenderC.getSelectedItem().toString().trim()));
    AppDataV.add(Sec13DOBT.getText().trim());

    System.out.println("Section 11 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // Index 10, the birth date, is the only Section XIII value that can become null.
      if (i == 10) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }

      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      // The success message is shown once Section XIII is written, so it appears before the
      // first-page values below are saved.
      dlink.executeUpdate(SQL, true);
      //save msg
      JOptionPane.showMessageDialog(this,
          "Application has saved",
          "Saved", JOptionPane.INFORMATION_MESSAGE);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section13: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 13 SQL : " + SQL);
      return;
    }

    // add extra information about first page
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    // The first-page update writes a literal f, the application date, the position choice and the
    // Other text into the next four columns.
    AppDataV.add("f");
    AppDataV.add(AppDateT.getText().trim());

    // Position buttons map to 1 to 3, and Other or no choice maps to 4.
    if (rb1.isSelected()) {
      AppDataV.add("1");
    } else if (rb2.isSelected()) {
      AppDataV.add("2");
    } else if (rb3.isSelected()) {
      AppDataV.add("3");
    } else {
      AppDataV.add("4");
    }

    AppDataV.add(AppOtherT.getText().trim());

    System.out.println("First Page AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      // Index 1, the application date, becomes null when blank.
      if (i == 1) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }

      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save First Page: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("First Page SQL : " + SQL);
      return;
    }
  }

 /**
  * Builds every tab in a fixed order. setupFirstPanel must run before setupAppSection12, which
  * reads AppDateT, and setupAppSection2 before any location dialog, which uses address fields
  * created there. Tab indices 0 to 13 follow this order.
  */
 public void setupEditor()
	{
		// Set before the tabs are built, so the flag is already true while the builders run.
		isEditorOpen = true;
		EditorPane = new JTabbedPane(JTabbedPane.TOP);
		EditorPane.setBackground(Color.white);
  	EditorPane.addTab("First Page" , null, setupFirstPanel()          , "Position");
		EditorPane.addTab("Section I" , null, setupAppSection1()          , "Personal Information");
		EditorPane.addTab("Section II" , null, setupAppSection2()         , "Position Desired");
		EditorPane.addTab("Section III" , null, setupAppSection3()        , "Academic Record");
		EditorPane.addTab("Section IV" , null, setupAppSection4()         , "Student Teaching Experience");
		EditorPane.addTab("Section V" , null, setupAppSection5()          , "Employment --- Teaching Experience");
		EditorPane.addTab("Section VI" , null, setupAppSection6()         , "Employment --- Other than Teaching");
		EditorPane.addTab("Section VII" , null, setupAppSection7()        , "Certification Information");
		EditorPane.addTab("Section VIII" , null, setupAppSection8()       , "PRAXIS/NTE Scores");
		EditorPane.addTab("Section IX" , null, setupAppSection9()         , "Extra-Curricular Activities");
		EditorPane.addTab("Section X" , null, setupAppSection10()         , "Profession References");
		EditorPane.addTab("Section XI" , null, setupAppSection11()        , "Additional Information");
		EditorPane.addTab("Section XII" , null, setupAppSection12()       , "Release of Information");
		EditorPane.addTab("Section XIII" , null, setupAppSection13()       , "Optional Personal Information");
  }

 /**
  * Builds the optional Section XIII tab on a 30-by-25 grid: ethnic background buttons, the
  * how-did-you-hear choices with their specify fields, then gender and birth date. Each Rectangle
  * gives column, row, width and height in grid cells.
  */
 public JScrollPane setupAppSection13()
{
	AppSection13Panel = new JPanel();
	AppSection13Panel.setBackground(SectionC);                    //background color
	AppSection13Panel.setPreferredSize(new Dimension(screenWidth - 40, 800));
	AppSection13Panel.setLayout(new GraphPaperLayout(new Dimension(30, 25))); //graph paper layout
	//wire up items
	Sec13EthnicT = new JTextField(); //ethnic textfield
	Sec13EthnicT.setPreferredSize(size); //ethnic textfield
	// Double-width size, 310 by 21, for the specify fields.
	Dimension  largeSize = new Dimension(size.width*2, size.height);
	Sec13NewsT = new JTextField();
	Sec13NewsT.setPreferredSize(largeSize);
	Sec13CareerT = new JTextField();
	Sec13CareerT.setPreferredSize(largeSize);
	Sec13RefT = new JTextField();
	Sec13RefT.setPreferredSize(largeSize);
	Sec13EffortT = new JTextField();
	Sec13EffortT.setPreferredSize(largeSize);
	Sec13OtherWebT = new JTextField();
	Sec13OtherWebT.setPreferredSize(largeSize);
	Sec13OtherMediumT = new JTextField();
	Sec13OtherMediumT.setPreferredSize(largeSize);
	Sec13DOBT = new JTextField();
	Sec13DOBT.setPreferredSize(size);
	Sec13DOBT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	Sec13DOBT.addMouseListener(this);//date field listens for mouse events
	v = boxLoader.getVector("per_gender");//get the gender list
	Sec13GenderC = new PAMSComboBox(v);
	Sec13GenderC.setPreferredSize(size);

	//layout the screen
	JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	jp1.setBackground(SectionC);
	jp1.setBorder(new LineBorder(Color.black));
	JLabel l = new JLabel(
		"Section XIII Optional Personal Information Form"
	);
	l.setForeground(Color.white);
	l.setFont(new Font("Arial", Font.BOLD, 18));
	jp1.add(l);
	// Title bar across all 30 columns of row 0.
	AppSection13Panel.add(jp1, new Rectangle(0, 0 , 30, 1));
	JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	jp2.setBackground(LabelC);
	jp2.setBorder(new LineBorder(Color.black));
	l = new JLabel("For Statistical Use Only");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp2.add(l);
	AppSection13Panel.add(jp2, new Rectangle(0, 1 , 30, 1));
	// Six stacked lines of notice text.
	JPanel jp3a = new JPanel(new GridLayout(6, 1));
	jp3a.setBackground(Color.white);
	jp3a.setBorder(new LineBorder(Color.black));
  jp3a.add(new PAMSLabel(
	"Each school district is an Equal Employment Opportunity/Affirmative Action Employer. As such, each system is required by law to"));
  jp3a.add(new PAMSLabel(
	"provide equal employment opportunities for all applicants without regard to race, religion, national origin, gender, age, or disability."));
  jp3a.add(new PAMSLabel(""));
  jp3a.add(new PAMSLabel(
	"Completion of this information is used for Equal Employment Opportunity statistics and is not related to your application for"));
  jp3a.add(new PAMSLabel(
	"employment. This information will be used for statistical purposes only. The information you provide will not be included in your"));
  jp3a.add(new PAMSLabel(
	"application file, nor in your personnel file in the event you are employed. Thank you for providing the requested information."));
 	// The notice block is five rows tall, rows 2 to 6.
 	AppSection13Panel.add(jp3a, new Rectangle(0, 2, 30, 5));
	JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp3.setBackground(LabelC);
	jp3.setBorder(new LineBorder(Color.black));
	l = new JLabel("Ethnic Background: ");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp3.add(l);
	AppSection13Panel.add(jp3, new Rectangle(0, 7 , 30, 1));
	// Ethnic buttons go two per row on rows 8 to 10, the left one at column 0 and the right one at
	// column 15, each 15 columns wide; Other carries its text field in the same cell.
	Sec13Ethnic[0] = new JRadioButton("WHITE(NON-HISPANIC)");
	Sec13Ethnic[0].setBackground(DataC);
	JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[0]);
	AppSection13Panel.add(jp, new Rectangle(0, 8, 15, 1));
	Sec13Ethnic[1] = new JRadioButton("AMERICAN INDIAN/ALASKAN INDIAN");
	Sec13Ethnic[1].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[1]);
	AppSection13Panel.add(jp, new Rectangle(15, 8, 15, 1));
	Sec13Ethnic[2] = new JRadioButton("BLACK(NON-HISPANIC)");
	Sec13Ethnic[2].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[2]);
	AppSection13Panel.add(jp, new Rectangle(0, 9, 15, 1));
	Sec13Ethnic[3] = new JRadioButton("ASIAN/PACIFIC ISLANDER");
	Sec13Ethnic[3].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[3]);
	AppSection13Panel.add(jp, new Rectangle(15, 9, 15, 1));
	Sec13Ethnic[4] = new JRadioButton("HISPANIC");
	Sec13Ethnic[4].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[4]);
	AppSection13Panel.add(jp, new Rectangle(0, 10, 15, 1));
	Sec13Ethnic[5] = new JRadioButton("OTHER");
	Sec13Ethnic[5].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[5]);
	jp.add(Sec13EthnicT);
	AppSection13Panel.add(jp, new Rectangle(15, 10, 15, 1));
	//ethnic done, how did you hear
  JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp4.setBackground(LabelC);
	jp4.setBorder(new LineBorder(Color.black));
	l = new JLabel("How did you hear about the position for which you are applying?");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp4.add(l);
	AppSection13Panel.add(jp4, new Rectangle(0, 11 , 30, 1));
	// One how-did-you-hear choice per row, rows 12 to 21; the specify options place their text
	// field beside the button so saveApp can store both.
	Sec13Medium[0] = new JRadioButton("In-State TEACH RECRUITMENT CENTER(www.teachlouisiana.net)");
	Sec13Medium[0].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[0]);
	AppSection13Panel.add(jp, new Rectangle(0, 12, 30, 1));
	Sec13Medium[1] = new JRadioButton("NEWSPAPER/MAGAZINE(specify)");
	Sec13Medium[1].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[1]);
	jp.add(Sec13NewsT);
	AppSection13Panel.add(jp, new Rectangle(0, 13, 30, 1));
	Sec13Medium[2] = new JRadioButton("COLLEGE CAREER SERVICES(specify)");
	Sec13Medium[2].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[2]);
	jp.add(Sec13CareerT);
	AppSection13Panel.add(jp, new Rectangle(0, 14, 30, 1));
	Sec13Medium[3] = new JRadioButton("JOB REFEERRAL SERVICE(specify)");
	Sec13Medium[3].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[3]);
	jp.add(Sec13RefT);
	AppSection13Panel.add(jp, new Rectangle(0, 15, 30, 1));
	Sec13Medium[4] = new JRadioButton("SCHOOL DISTRICT JOB HOTLINE");
	Sec13Medium[4].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[4]);
	AppSection13Panel.add(jp, new Rectangle(0, 16, 30, 1));
	Sec13Medium[5] = new JRadioButton("SCHOOL DISTRICT WEB SITE");
	Sec13Medium[5].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[5]);
	AppSection13Panel.add(jp, new Rectangle(0, 17, 30, 1));
	Sec13Medium[6] = new JRadioButton("OTHER SCHOOL DISTRICT RECRUITMENT EFFORTS(specify)");
	Sec13Medium[6].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[6]);
	jp.add(Sec13EffortT);
	AppSection13Panel.add(jp, new Rectangle(0, 18, 30, 1));
	Sec13Medium[7] = new JRadioButton("OTHER WEBSITES(specify)");
	Sec13Medium[7].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[7]);
	jp.add(Sec13OtherWebT);
	AppSection13Panel.add(jp, new Rectangle(0, 19, 30, 1));
	Sec13Medium[8] = new JRadioButton("COLLEGE/FRIEND/FAMILY");
	Sec13Medium[8].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[8]);
	AppSection13Panel.add(jp, new Rectangle(0, 20, 30, 1));
	Sec13Medium[9] = new JRadioButton("OTHER(specify)");
	Sec13Medium[9].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[9]);
	jp.add(Sec13OtherMediumT);
	AppSection13Panel.add(jp, new Rectangle(0, 21, 30, 1));
	// Empty label-colored bar on row 22 separating the choices from gender and birth date.
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	AppSection13Panel.add(jp, new Rectangle(0, 22, 30, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(new PAMSLabel ("GENDER"));
	// Gender and birth date rows use a 10-column label beside a 20-column data cell.
	AppSection13Panel.add(jp, new Rectangle(0, 23 , 10, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(Sec13GenderC);
	AppSection13Panel.add(jp, new Rectangle(10, 23 , 20, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(new PAMSLabel ("Date of Birth"));
	AppSection13Panel.add(jp, new Rectangle(0, 24 , 10, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(Sec13DOBT);
	AppSection13Panel.add(jp, new Rectangle(10, 24 , 20, 1));
	//end layout
	Section13Scroll = new JScrollPane(AppSection13Panel,
	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	// Only a vertical bar is offered; the 800-pixel preferred height makes it scroll.
	return Section13Scroll;
}

    /**
     * Builds the release and signature tab on a 30-by-26 grid: fixed text rows, then the typed
     * signature and the application date label on row 23.
     */
    public JScrollPane setupAppSection12()
    {
        AppSection12Panel = new JPanel();
        AppSection12Panel.setBackground(Color.white);
        AppSection12Panel.setPreferredSize(new Dimension(screenWidth-40,700));
        AppSection12Panel.setLayout(new GraphPaperLayout(new Dimension(30,26)));        

        // The signature field is highlighted with GoldC; saveApp stores its text as the first
        // Section XII value.
        Sec12SigT = new JTextField();
        Sec12SigT.setPreferredSize(size);
        Sec12SigT.setBackground(GoldC);
        
       //put section header in
        JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(SectionC);
        jp1.setBorder(new LineBorder(Color.black));
        JLabel l = new JLabel("Section XII Release of Information");
        l.setForeground(Color.white);
        l.setFont(new Font("Arial", Font.BOLD, 18));
        jp1.add(l);
        // Title bar on row 0.
        AppSection12Panel.add(jp1, new Rectangle(0, 0, 30, 1));
		
        JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp2.setBackground(LabelC);
        l = new JLabel("Release of Assessment and Evaluation Information");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp2.add(l);
        AppSection12Panel.add(jp2, new Rectangle(0, 1, 30, 1));
        		
        JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp3.setBackground(Color.white);
        // Each line of the notice gets its own full-width row.
        jp3.add(new PAMSLabel("La. R.S. 17:3884(D) requires that any school board wishing to hire a person who has been assessed or evaluated pursuant to the"));
        AppSection12Panel.add(jp3, new Rectangle(0, 2, 30, 1));
		
        JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp4.setBackground(Color.white);
        jp4.add(new PAMSLabel("Children First Act, La.R.S. 17:3871, et seq., whether that person is already employed by that school system or not, shall request"));
        AppSection12Panel.add(jp4, new Rectangle(0, 3, 30, 1));
		
        JPanel jp5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp5.setBackground(Color.white);
        jp5.add(new PAMSLabel("such person's assessment and evaluation results as part of the application process. Please be advised that, as part of the"));
        AppSection12Panel.add(jp5, new Rectangle(0, 4, 30, 1));
		
        JPanel jp6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp6.setBackground(Color.white);
        jp6.add(new PAMSLabel("of the mandated process, your previous assessment and evaluation results will be requested. You have the opportunity to apply,"));
        AppSection12Panel.add(jp6, new Rectangle(0, 5, 30, 1));
		
        JPanel jp7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp7.setBackground(Color.white);
        jp7.add(new PAMSLabel("review the information received, and provide any response or information you deem appropriate."));
        AppSection12Panel.add(jp7, new Rectangle(0, 6, 30, 1));
		
        JPanel jp8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp8.setBackground(LabelC);
        l = new JLabel("Misconduct Disclosure");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp8.add(l);
        AppSection12Panel.add(jp8, new Rectangle(0, 7, 30, 1));
		
        JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp9.setBackground(Color.white);
        jp9.add(new PAMSLabel("I authorize you to make investigations and inquiries of my personal, employment, and other related matters as may be necessary"));
        AppSection12Panel.add(jp9, new Rectangle(0, 8, 30, 1));

        JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp10.setBackground(Color.white);
        jp10.add(new PAMSLabel("in arriving at an employment decision. I hereby release employers, schools, or persons from liability in responding to inquiries"));
        AppSection12Panel.add(jp10, new Rectangle(0, 9, 30, 1));

        JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp11.setBackground(Color.white);
        jp11.add(new PAMSLabel("in connection with my application. School boards within state reserve the right to reject an incomplete application and"));
        AppSection12Panel.add(jp11, new Rectangle(0, 10, 30, 1));

        JPanel jp12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp12.setBackground(Color.white);
        jp12.add(new PAMSLabel("further reserve the right to dispose of any application which is not current in a one-year period. References and personal"));
        AppSection12Panel.add(jp12, new Rectangle(0, 11, 30, 1));
		
        JPanel jp13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp13.setBackground(Color.white);
        jp13.add(new PAMSLabel("information which become a part of this record are to be regarded as confidential and shall not be revealed to me. In the event"));
        AppSection12Panel.add(jp13, new Rectangle(0, 12, 30, 1));

        JPanel jp14 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp14.setBackground(Color.white);
        jp14.add(new PAMSLabel("of employment, I understand that false or misleading information given in my application or interview(s) may result in discharge."));
        AppSection12Panel.add(jp14, new Rectangle(0, 13, 30, 1));

        JPanel jp15 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp15.setBackground(Color.white);
        jp15.add(new PAMSLabel("I understand, also, that I am required to abide by all rules and regulations of the employing authority, if employed."));
        AppSection12Panel.add(jp15, new Rectangle(0, 14, 30, 1));

        JPanel jp16 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp16.setBackground(Color.white);
        jp16.add(new PAMSLabel(""));
        AppSection12Panel.add(jp16, new Rectangle(0, 15, 30, 1));

        JPanel jp17 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp17.setBackground(Color.white);
        l = new JLabel("I certify that answers given herein are true and complete to the best of my knowledge. I have read and agree with the information");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp17.add(l);
        AppSection12Panel.add(jp17, new Rectangle(0, 16, 30, 1));

        JPanel jp18 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp18.setBackground(Color.white);
        l = new JLabel("provided to me.");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp18.add(l);
        // This closing line is two rows tall, rows 17 and 18.
        AppSection12Panel.add(jp18, new Rectangle(0, 17, 30, 2));

        JPanel jp19 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp19.setBackground(LabelC);
        l = new JLabel("E-Signature");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp19.add(l);
        AppSection12Panel.add(jp19, new Rectangle(0, 19, 30, 1));
	        
        JPanel jp20 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp20.setBackground(Color.white);
        l = new JLabel("By typing my full name and clicking the submit button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp20.add(l);
        AppSection12Panel.add(jp20, new Rectangle(0, 20, 30, 1));

        JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBackground(Color.white);
        l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp21.add(l);
        AppSection12Panel.add(jp21, new Rectangle(0, 21, 30, 2));
	        
        JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        jp22_1.setBackground(Color.white);
        jp22_1.add(new PAMSLabel("Signature"));
        jp22_1.add(Sec12SigT);
        AppSection12Panel.add(jp22_1, new Rectangle(0, 23, 15, 1));
	        
        JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        jp22_2.setBackground(Color.white);
        // The date label copies AppDateT once, when the tab is built, so later edits to the
        // first-page date do not show here; this line also needs setupFirstPanel to have run
        // first.
        jp22_2.add(new JLabel("<HTML><u>Date:</u></HTML>" + AppDateT.getText().toString())); 
        AppSection12Panel.add(jp22_2, new Rectangle(15, 23, 15, 1));
	        
        Section12Scroll = new JScrollPane(AppSection12Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section12Scroll;
    }

  /**
   * Builds the additional-information tab on a 30-by-32 grid: availability and contract questions,
   * leave details, relatives, four conduct questions with an explanation area, and the
   * assessment-program questions. Each yes/no pair gets its own group in Sec11GB.
   */
  public JScrollPane setupAppSection11() {
    AppSection11Panel = new JPanel();
    AppSection11Panel.setBackground(SectionC);
    AppSection11Panel.setPreferredSize(new Dimension(screenWidth-40,1100));
    AppSection11Panel.setLayout(new GraphPaperLayout(new Dimension(30,32)));

    /* Setup the date text fields */
    for (int i=0;i<3;i++) {
      // Date field 0 is the availability date, 1 the contract expiration and 2 the leave ending
      // date; each opens the date picker when clicked.
      Sec11DateT[i] = new JTextField();
      Sec11DateT[i].setPreferredSize(size);
      Sec11DateT[i].setBorder(new BevelBorder(BevelBorder.LOWERED));
      Sec11DateT[i].addMouseListener(this);
    }

    /* Setup the relationship text fields */
    for (int i=0;i<3;i++) {
      Sec11RelT[i] = new JTextField();
      Sec11RelT[i].setPreferredSize(size);
    }

    /* Setup the employee's position text fields */
    for (int i=0;i<3;i++) {
      Sec11PosT[i] = new JTextField();
      Sec11PosT[i].setPreferredSize(new Dimension(size.width*2,size.height));
    }

    Sec11ContractLocT = new JTextField();
    Sec11ContractLocT.setPreferredSize(new Dimension(size.width,size.height));

    // The When field also opens the date picker; the Where field below does not.
    Sec11WhenT = new JTextField();
    Sec11WhenT.setPreferredSize(size);
    Sec11WhenT.addMouseListener(this);

    Sec11WhereT = new JTextField();
    Sec11WhereT.setPreferredSize(size);

    Sec11OtherT = new JTextField();
    Sec11OtherT.setPreferredSize(size);

    // Explanation area for the conduct questions, three rows by fifty columns with line wrap.
    Sec11ExpT = new JTextArea(3,50);
    Sec11ExpT.setLineWrap(true);
    JScrollPane scroll = new JScrollPane(Sec11ExpT,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    /* Section 1 */
    JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp1.setBackground(SectionC);
    jp1.setBorder(new LineBorder(Color.black));
    JLabel l = new JLabel("Section XI Additional Information");
    l.setForeground(Color.white);
    l.setFont(new Font("Arial",Font.BOLD,18));
    jp1.add(l);
    AppSection11Panel.add(jp1,new Rectangle(0,0,30,1));

    /* Section 2 */
    JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21.setBackground(LabelC);
    jp21.setBorder(new LineBorder(Color.black));
    jp21.add(new PAMSLabel("1a. When will you be available?"));
    AppSection11Panel.add(jp21,new Rectangle(0,1,10,1));

    JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22.setBackground(DataC);
    jp22.setBorder(new LineBorder(Color.black));
    jp22.add(Sec11DateT[0]);
    AppSection11Panel.add(jp22,new Rectangle(10,1,20,1));

    /* Section 3 */
    JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp31.setBackground(LabelC);
    jp31.setBorder(new LineBorder(Color.black));
    jp31.add(new PAMSLabel("1b. Are you currently under contract?"));
    AppSection11Panel.add(jp31,new Rectangle(0,2,10,1));

    JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp32.setBackground(DataC);
    jp32.setBorder(new LineBorder(Color.black));
    // Group 0 holds the under-contract answer; saveApp stores 1 only for Yes.
    Sec11GB[0]=new ButtonGroup();
    rb11_01 = new JRadioButton("Yes");
    rb11_01.setBackground(DataC);
    jp32.add(rb11_01);
    Sec11GB[0].add(rb11_01);

    rb11_02 = new JRadioButton("No");
    rb11_02.setBackground(DataC);
    jp32.add(rb11_02);
    Sec11GB[0].add(rb11_02);
    AppSection11Panel.add(jp32,new Rectangle(10,2,20,1));

    /* Section 4 */
    JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp41.setBackground(LabelC);
    jp41.setBorder(new LineBorder(Color.black));
    jp41.add(new PAMSLabel("1c. Contract Expiration Date"));
    AppSection11Panel.add(jp41,new Rectangle(0,3,10,1));

    JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp42.setBackground(DataC);
    jp42.setBorder(new LineBorder(Color.black));
    jp42.add(Sec11DateT[1]);
    AppSection11Panel.add(jp42,new Rectangle(10,3,20,1));

    /* Section 5 */
    JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp51.setBackground(LabelC);
    jp51.setBorder(new LineBorder(Color.black));
    jp51.add(new PAMSLabel("1d. Where are you under contract?"));
    AppSection11Panel.add(jp51,new Rectangle(0,4,10,1));

    JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp52.setBackground(DataC);
    jp52.setBorder(new LineBorder(Color.black));
    jp52.add(Sec11ContractLocT);
    AppSection11Panel.add(jp52,new Rectangle(10,4,20,1));

    /* Section 6 */
    JPanel jp61 = new JPanel(new GridLayout(2,1));
    jp61.setBackground(LabelC);
    jp61.setBorder(new LineBorder(Color.black));
    JPanel jp611 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp611.setBackground(LabelC);
    jp611.add(new PAMSLabel("2a. Are you on approved leave from"));
    JPanel jp612 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp612.setBackground(LabelC);
    jp612.add(new PAMSLabel("a school system?"));
    jp61.add(jp611);
    jp61.add(jp612);
    // The two-line label and its buttons span rows 5 and 6.
    AppSection11Panel.add(jp61,new Rectangle(0,5,10,2));

    JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp62.setBackground(DataC);
    jp62.setBorder(new LineBorder(Color.black));
    Sec11GB[1]=new ButtonGroup();
    rb11_11 = new JRadioButton("Yes");
    rb11_11.setBackground(DataC);
    jp62.add(rb11_11);
    Sec11GB[1].add(rb11_11);

    rb11_12 = new JRadioButton("No");
    rb11_12.setBackground(DataC);
    jp62.add(rb11_12);
    Sec11GB[1].add(rb11_12);
    AppSection11Panel.add(jp62,new Rectangle(10,5,20,2));

    /* Section 7 */
    JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp71.setBackground(LabelC);
    jp71.setBorder(new LineBorder(Color.black));
    jp71.add(new PAMSLabel("2b. If yes, ending date:"));
    AppSection11Panel.add(jp71,new Rectangle(0,7,10,1));

    JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp72.setBackground(DataC);
    jp72.setBorder(new LineBorder(Color.black));
    jp72.add(Sec11DateT[2]);
    AppSection11Panel.add(jp72,new Rectangle(10,7,20,1));

    /* Section 8 */
    JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp81.setBackground(LabelC);
    jp81.setBorder(new LineBorder(Color.black));
    jp81.add(new PAMSLabel("2c. Type of Leave:"));
    AppSection11Panel.add(jp81,new Rectangle(0,8,10,1));

    JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp82.setBackground(DataC);
    jp82.setBorder(new LineBorder(Color.black));
    Sec11GB[2]=new ButtonGroup();
    rb11_21 = new JRadioButton("Sabbatical");
    rb11_21.setBackground(DataC);
    jp82.add(rb11_21);
    Sec11GB[2].add(rb11_21);

    rb11_22 = new JRadioButton("Leave of Absence");
    rb11_22.setBackground(DataC);
    jp82.add(rb11_22);
    Sec11GB[2].add(rb11_22);

    rb11_23 = new JRadioButton("Other");
    rb11_23.setBackground(DataC);
    jp82.add(rb11_23);
    Sec11GB[2].add(rb11_23);
    jp82.add(Sec11OtherT);
    AppSection11Panel.add(jp82,new Rectangle(10,8,20,1));

    /* Section 9 */
    JPanel jp91 = new JPanel(new GridLayout(3,1));
    jp91.setBackground(LabelC);
    jp91.setBorder(new LineBorder(Color.black));
    JPanel jp911 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp911.setBackground(LabelC);
    jp911.add(new PAMSLabel("3a. Are you related to an employee/board "));
    JPanel jp912 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp912.setBackground(LabelC);
    jp912.add(new PAMSLabel("member of the school district(s) to which"));
    JPanel jp913 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp913.setBackground(LabelC);
    jp913.add(new PAMSLabel("you are applying?"));
    jp91.add(jp911);
    jp91.add(jp912);
    jp91.add(jp913);
    // The three-line relative question spans rows 9 and 10.
    AppSection11Panel.add(jp91,new Rectangle(0,9,10,2));

    JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp92.setBackground(DataC);
    jp92.setBorder(new LineBorder(Color.black));
    Sec11GB[3]=new ButtonGroup();
    rb11_31 = new JRadioButton("Yes");
    rb11_31.setBackground(DataC);
    jp92.add(rb11_31);
    Sec11GB[3].add(rb11_31);

    rb11_32 = new JRadioButton("No");
    rb11_32.setBackground(DataC);
    jp92.add(rb11_32);
    Sec11GB[3].add(rb11_32);
    AppSection11Panel.add(jp92,new Rectangle(10,9,20,2));

    /* Section 10 */
    JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp10.setBackground(LabelC);
    jp10.setBorder(new LineBorder(Color.black));
    jp10.add(new PAMSLabel("3b. If yes, list employee/board member's position and relationship."));
    AppSection11Panel.add(jp10,new Rectangle(0,11,30,1));

    /* Section 11 */
    JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp11_1.setBackground(RecordC);
    jp11_1.setBorder(new LineBorder(Color.black));
    jp11_1.add(new PAMSLabel("Employee's Position"));
    // Header for the relatives table: a 20-column position column beside a 10-column relationship
    // column.
    AppSection11Panel.add(jp11_1,new Rectangle(0,12,20,1));

    JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp11_2.setBackground(RecordC);
    jp11_2.setBorder(new LineBorder(Color.black));
    jp11_2.add(new PAMSLabel("Relationship"));
    AppSection11Panel.add(jp11_2,new Rectangle(20,12,10,1));

    /* Section 12 */
    JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp12_1.setBackground(DataC);
    jp12_1.setBorder(new LineBorder(Color.black));
    jp12_1.add(Sec11PosT[0]);
    // Three relative rows, 13 to 15, each pairing a position field with a relationship field.
    AppSection11Panel.add(jp12_1,new Rectangle(0,13,20,1));

    JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp12_2.setBackground(DataC);
    jp12_2.setBorder(new LineBorder(Color.black));
    jp12_2.add(Sec11RelT[0]);
    AppSection11Panel.add(jp12_2,new Rectangle(20,13,10,1));

    /* Section 13 */
    JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp13_1.setBackground(DataC);
    jp13_1.setBorder(new LineBorder(Color.black));
    jp13_1.add(Sec11PosT[1]);
    AppSection11Panel.add(jp13_1,new Rectangle(0,14,20,1));

    JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp13_2.setBackground(DataC);
    jp13_2.setBorder(new LineBorder(Color.black));
    jp13_2.add(Sec11RelT[1]);
    AppSection11Panel.add(jp13_2,new Rectangle(20,14,10,1));

    /* Section 14 */
    JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp14_1.setBackground(DataC);
    jp14_1.setBorder(new LineBorder(Color.black));
    jp14_1.add(Sec11PosT[2]);
    AppSection11Panel.add(jp14_1,new Rectangle(0,15,20,1));

    JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp14_2.setBackground(DataC);
    jp14_2.setBorder(new LineBorder(Color.black));
    jp14_2.add(Sec11RelT[2]);
    AppSection11Panel.add(jp14_2,new Rectangle(20,15,10,1));

    /* Section 15 */
    JPanel jp15_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp15_1.setBackground(DataC);
    jp15_1.setBorder(new LineBorder(Color.black));
    Sec11GB[4]=new ButtonGroup();
    rb11_41 = new JRadioButton("Yes");
    rb11_41.setBackground(DataC);
    jp15_1.add(rb11_41);
    Sec11GB[4].add(rb11_41);

    rb11_42 = new JRadioButton("No");
    rb11_42.setBackground(DataC);
    jp15_1.add(rb11_42);
    Sec11GB[4].add(rb11_42);
    // For questions 4 to 7 the buttons sit in the left 10 columns and the question text in the
    // right 20, the reverse of the rows above.
    AppSection11Panel.add(jp15_1,new Rectangle(0,16,10,1));

    JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp15_2.setBackground(LabelC);
    jp15_2.setBorder(new LineBorder(Color.black));
    jp15_2.add(new PAMSLabel("4. Have you ever been convicted of a felony?"));
    AppSection11Panel.add(jp15_2,new Rectangle(10,16,20,1));

    /* Section 16 */
    JPanel jp16_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_1.setBackground(DataC);
    jp16_1.setBorder(new LineBorder(Color.black));
    Sec11GB[5]=new ButtonGroup();
    rb11_51 = new JRadioButton("Yes");
    rb11_51.setBackground(DataC);
    jp16_1.add(rb11_51);
    Sec11GB[5].add(rb11_51);

    rb11_52 = new JRadioButton("No");
    rb11_52.setBackground(DataC);
    jp16_1.add(rb11_52);
    Sec11GB[5].add(rb11_52);
    // Question 5 is three rows tall, rows 17 to 19, to fit its four text lines.
    AppSection11Panel.add(jp16_1,new Rectangle(0,17,10,3));

    JPanel jp16_2 = new JPanel(new GridLayout(4,1));
    jp16_2.setBackground(LabelC);
    jp16_2.setBorder(new LineBorder(Color.black));
    JPanel jp16_21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_21.setBackground(LabelC);
    jp16_21.add(new PAMSLabel("5. Have you ever been convicted of an offense against the law or are you now under"));
    JPanel jp16_22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_22.setBackground(LabelC);
    jp16_22.add(new PAMSLabel("charges for any offense against the Law? You may omit: (1) traffic violations other"));
    JPanel jp16_23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_23.setBackground(LabelC);
    jp16_23.add(new PAMSLabel("than convictions for driving intoxicated; and (2) any offense committed before your 17th"));
    JPanel jp16_24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_24.setBackground(LabelC);
    jp16_24.add(new PAMSLabel("birthday which was finally adjudicated in a juvenile court or under a Youth Offender law."));
    jp16_2.add(jp16_21);
    jp16_2.add(jp16_22);
    jp16_2.add(jp16_23);
    jp16_2.add(jp16_24);

    AppSection11Panel.add(jp16_2,new Rectangle(10,17,20,3));

    /* Section 17 */
    JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp17_1.setBackground(DataC);
    jp17_1.setBorder(new LineBorder(Color.black));
    Sec11GB[6]=new ButtonGroup();
    rb11_61 = new JRadioButton("Yes");
    rb11_61.setBackground(DataC);
    jp17_1.add(rb11_61);
    Sec11GB[6].add(rb11_61);

    rb11_62 = new JRadioButton("No");
    rb11_62.setBackground(DataC);
    jp17_1.add(rb11_62);
    Sec11GB[6].add(rb11_62);
    AppSection11Panel.add(jp17_1,new Rectangle(0,20,10,1));

    JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp17_2.setBackground(LabelC);
    jp17_2.setBorder(new LineBorder(Color.black));
    jp17_2.add(new PAMSLabel("6. While in the military service were you convicted by a general court material?"));
    AppSection11Panel.add(jp17_2,new Rectangle(10,20,20,1));

    /* Section 18 */
    JPanel jp18_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp18_1.setBackground(DataC);
    jp18_1.setBorder(new LineBorder(Color.black));
    Sec11GB[7]=new ButtonGroup();
    rb11_71 = new JRadioButton("Yes");
    rb11_71.setBackground(DataC);
    jp18_1.add(rb11_71);
    Sec11GB[7].add(rb11_71);

    rb11_72 = new JRadioButton("No");
    rb11_72.setBackground(DataC);
    jp18_1.add(rb11_72);
    Sec11GB[7].add(rb11_72);
    AppSection11Panel.add(jp18_1,new Rectangle(0,21,10,1));

    JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp18_2.setBackground(LabelC);
    jp18_2.setBorder(new LineBorder(Color.black));
    jp18_2.add(new PAMSLabel("7. Have you ever been terminated or recommended for dismissal by your employer?"));
    AppSection11Panel.add(jp18_2,new Rectangle(10,21,20,1));

    /* Section 19 */
    JPanel jp19 = new JPanel(new GridLayout(2,1));
    jp19.setBackground(LabelC);
    jp19.setBorder(new LineBorder(Color.black));
    JPanel jp19_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp19_1.setBackground(LabelC);
    jp19_1.add(new PAMSLabel("If you checked yes for question 4, 5, 6 and/or 7 in Section XI, briefly explain in the space below and send a letter of"));
    JPanel jp19_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp19_2.setBackground(LabelC);
    jp19_2.add(new PAMSLabel("explanation to each district to which you are applying."));
    jp19.add(jp19_1);
    jp19.add(jp19_2);
    AppSection11Panel.add(jp19,new Rectangle(0,22,30,2));

    /* Section 20 */

    JPanel jp20 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp20.setBackground(DataC);
    jp20.setBorder(new LineBorder(Color.black));
    jp20.add(scroll);
    // Explanation area on rows 24 and 25.
    AppSection11Panel.add(jp20,new Rectangle(0,24,30,2));

    /* Section 21 */
    JPanel jp21_1 = new JPanel(new GridLayout(3,1));
    jp21_1.setBackground(LabelC);
    jp21_1.setBorder(new LineBorder(Color.black));
    JPanel jp21_11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_11.setBackground(LabelC);
    jp21_11.add(new PAMSLabel("8a. Did you participate in the state "));
    JPanel jp21_12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_12.setBackground(LabelC);
    jp21_12.add(new PAMSLabel("Teacher Assistance and Assessment"));
    JPanel jp21_13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_13.setBackground(LabelC);
    jp21_13.add(new PAMSLabel("Program(LTAAP)?"));
    jp21_1.add(jp21_11);
    jp21_1.add(jp21_12);
    jp21_1.add(jp21_13);
    // Program question on rows 26 and 27.
    AppSection11Panel.add(jp21_1,new Rectangle(0,26,10,2));

    JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_2.setBackground(DataC);
    jp21_2.setBorder(new LineBorder(Color.black));
    Sec11GB[8]=new ButtonGroup();
    rb11_81 = new JRadioButton("Yes");
    rb11_81.setBackground(DataC);
    jp21_2.add(rb11_81);
    Sec11GB[8].add(rb11_81);

    rb11_82 = new JRadioButton("No");
    rb11_82.setBackground(DataC);
    jp21_2.add(rb11_82);
    Sec11GB[8].add(rb11_82);
    AppSection11Panel.add(jp21_2,new Rectangle(10,26,20,2));

    /* Section 22 */
    JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22_1.setBackground(LabelC);
    jp22_1.setBorder(new LineBorder(Color.black));
    jp22_1.add(new PAMSLabel("8b. When?"));
    AppSection11Panel.add(jp22_1,new Rectangle(0,28,10,1));

    JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22_2.setBackground(DataC);
    jp22_2.setBorder(new LineBorder(Color.black));
    jp22_2.add(Sec11WhenT);
    AppSection11Panel.add(jp22_2,new Rectangle(10,28,20,1));

    /* Section 23 */
    JPanel jp23_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp23_1.setBackground(LabelC);
    jp23_1.setBorder(new LineBorder(Color.black));
    jp23_1.add(new PAMSLabel("8b. Where?"));
    AppSection11Panel.add(jp23_1,new Rectangle(0,29,10,1));

    JPanel jp23_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp23_2.setBackground(DataC);
    jp23_2.setBorder(new LineBorder(Color.black));
    jp23_2.add(Sec11WhereT);
    AppSection11Panel.add(jp23_2,new Rectangle(10,29,20,1));

    /* Section 24 */
    JPanel jp24_1 = new JPanel(new GridLayout(2,1));
    jp24_1.setBackground(LabelC);
    jp24_1.setBorder(new LineBorder(Color.black));
    JPanel jp24_11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_11.setBackground(LabelC);
    jp24_11.add(new PAMSLabel("8c. Did you successfully complete the"));
    JPanel jp24_12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_12.setBackground(LabelC);
    jp24_12.add(new PAMSLabel("program?"));
    jp24_1.add(jp24_11);
    jp24_1.add(jp24_12);
    AppSection11Panel.add(jp24_1,new Rectangle(0,30,10,2));

    JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_2.setBackground(DataC);
    jp24_2.setBorder(new LineBorder(Color.black));
    Sec11GB[9]=new ButtonGroup();
    rb11_91 = new JRadioButton("Yes");
    rb11_91.setBackground(DataC);
    jp24_2.add(rb11_91);
    Sec11GB[9].add(rb11_91);

    rb11_92 = new JRadioButton("No");
    rb11_92.setBackground(DataC);
    jp24_2.add(rb11_92);
    Sec11GB[9].add(rb11_92);
    // Completion question on rows 30 and 31, the last rows of the 32-row grid.
    AppSection11Panel.add(jp24_2,new Rectangle(10,30,20,2));

    Section11Scroll = new JScrollPane(AppSection11Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    return Section11Scroll;
  }

/*Build Section X Professional References data entry page.*/
	public JScrollPane setupAppSection10() {
                // Builds fields for four references, then lays them out through createRef; the
                // 38-row grid fits six header rows plus four 8-row records.
                int i;
		AppSection10Panel = new JPanel();
                AppSection10Panel.setBackground(SectionC);
                AppSection10Panel.setPreferredSize(new Dimension(screenWidth - 40, 1200));
                AppSection10Panel.setLayout(new GraphPaperLayout(new Dimension(30, 38)));

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section X Professional References");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		AppSection10Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new GridLayout(2, 1));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		l = new JLabel("Non-experienced teachers - ");
		l.setFont(new Font("Arial", Font.BOLD, 14));
		l.setForeground(Color.blue);
		jp21.add(l);
		jp21.add(new PAMSLabel("Send reference requests to student teaching university supervisor(s),"));
		jp2.add(jp21);
		jp2.add(new PAMSLabel("cooperating teacher(s), and school principal(s)."));
		AppSection10Panel.add(jp2, new Rectangle(0, 1, 30, 2));

		JPanel jp3 = new JPanel(new GridLayout(2, 1));
		jp3.setBackground(LabelC);
		jp3.setBorder(new LineBorder(Color.black));
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		l = new JLabel("Experienced teachers - ");
		l.setFont(new Font("Arial", Font.BOLD, 14));
		l.setForeground(Color.blue);
		jp31.add(l);
		jp31.add(new PAMSLabel("Send reference requests to principals, supervisors, and others who have"));
		jp3.add(jp31);
		jp3.add(new PAMSLabel("observed and/or evaluated you most recently."));
		AppSection10Panel.add(jp3, new Rectangle(0, 3, 30, 2));

		JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp4.setBackground(LabelC);
		jp4.setBorder(new LineBorder(Color.black));
		jp4.add(new PAMSLabel("A mimimum of two(2) references must be submitted."));
		AppSection10Panel.add(jp4, new Rectangle(0, 5, 30, 1));

		for(i = 0; i < 4; i++) {
			Sec10NameT[i] = new JTextField();
			Sec10NameT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10PosT[i] = new JTextField();
			Sec10PosT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec10SchoolT[i] = new JTextField();
			Sec10SchoolT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10DistrictT[i] = new JTextField();
			Sec10DistrictT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10PhoneT[i] = new JTextField();
			Sec10PhoneT[i].setPreferredSize(size);
		}
		JScrollPane[] scroll = new JScrollPane[4];
		for(i = 0; i < 4; i++) {
			// Each address area sits in its own scroll pane, and createRef places the pane, not
			// the bare area.
			Sec10MailT[i] = new JTextArea(2, 40);
			Sec10MailT[i].setLineWrap(true);
			scroll[i] = new JScrollPane(Sec10MailT[i], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
		}
		// Records are numbered from 1 for display while the arrays are indexed from 0.
		for(i = 1; i <= 4; i++)
			createRef(i, Sec10NameT[i - 1], Sec10PosT[i - 1], Sec10SchoolT[i - 1], Sec10DistrictT[i - 1], Sec10PhoneT[i - 1], scroll[i - 1]);
		Section10Scroll = new JScrollPane(AppSection10Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section10Scroll;
	}

/*Add contents of reference record rec to Section X Professional References data entry page.*/
	public void createRef(int rec, JTextField Name, JTextField Pos, JTextField School, JTextField District, JTextField Phone, JScrollPane Mail) {
		// Draws the numbered bar for one reference record.
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(RecordC);
		jp1.add(new PAMSLabel(new String("" + rec)));
		// Record 1 starts at row 6 and each record uses 8 rows: bar, name, position, school,
		// district, a two-row address and phone. Record 4 starts at row 30 and ends at row 37, the
		// last row of the grid.
		int row = 6 + (rec - 1) * 8;
		AppSection10Panel.add(jp1, new Rectangle(0, row, 30, 1));

		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBorder(new LineBorder(Color.black));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Name"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBorder(new LineBorder(Color.black));
		jp22.setBackground(DataC);
		jp22.add(Name);
		// The pre-increment moves to the next row before each label and data pair is placed.
		AppSection10Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp22, new Rectangle(10, row, 20, 1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBorder(new LineBorder(Color.black));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Position"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBorder(new LineBorder(Color.black));
		jp32.setBackground(DataC);
		jp32.add(Pos);
		AppSection10Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp32, new Rectangle(10, row, 20, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBorder(new LineBorder(Color.black));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("School"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBorder(new LineBorder(Color.black));
		jp42.setBackground(DataC);
		jp42.add(School);
		AppSection10Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp42, new Rectangle(10, row, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBorder(new LineBorder(Color.black));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("District"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBorder(new LineBorder(Color.black));
		jp52.setBackground(DataC);
		jp52.add(District);
		AppSection10Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp52, new Rectangle(10, row, 20, 1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBorder(new LineBorder(Color.black));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Complete Mailing Address"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBorder(new LineBorder(Color.black));
		jp62.setBackground(DataC);
		jp62.add(Mail);
		AppSection10Panel.add(jp61, new Rectangle(0, ++row, 10, 2));
		AppSection10Panel.add(jp62, new Rectangle(10, row, 20, 2));
		// The address cell is two rows tall, so row is advanced once more before the phone row.
		row++;

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBorder(new LineBorder(Color.black));
		jp71.setBackground(LabelC);
		jp71.add(new PAMSLabel("Phone(including area code)"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBorder(new LineBorder(Color.black));
		jp72.setBackground(DataC);
		jp72.add(Phone);
		AppSection10Panel.add(jp71, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp72, new Rectangle(10, row, 20, 1));
	}

/*Build Section IX Extra-Curricular data entry page.*/
	public JScrollPane setupAppSection9() {
                // Four activity records on a 31-row grid; the panel is the screen height plus 300
                // pixels tall so the page scrolls.
                int i;
		AppSection9Panel = new JPanel();
                AppSection9Panel.setBackground(SectionC);
                AppSection9Panel.setPreferredSize(new Dimension(screenWidth - 40, screenHeight + 300));
                AppSection9Panel.setLayout(new GraphPaperLayout(new Dimension(30, 31)));

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section IX Extra-Curricular Activities");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		AppSection9Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new GridLayout(2, 1));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		jp2.add(new PAMSLabel("  Beginning with the most recent. List up to the four of the most significant extra-currilar/community activities and professional"));
		jp2.add(new PAMSLabel("  affiliations in which you have been most actively involved. Describe the nature of your involvement and/or responsibilities."));
		AppSection9Panel.add(jp2, new Rectangle(0, 1, 30, 2));

		for(i = 0; i < 4; i++) {
			Sec9OrgNameT[i] = new JTextField();
			Sec9OrgNameT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec9PosT[i] = new JTextField();
			Sec9PosT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec9YrT[i] = new JTextField();
			Sec9YrT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec9HrT[i] = new JTextField();
			Sec9HrT[i].setPreferredSize(size);
		}
		JScrollPane[] scroll = new JScrollPane[4];
		for(i = 0; i < 4; i++) {
			// Description areas are wrapped in scroll panes that createExtrAct places in a two-row
			// cell.
			Sec9ActT[i] = new JTextArea(2, 40);
			Sec9ActT[i].setLineWrap(true);
			scroll[i] = new JScrollPane(Sec9ActT[i], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
		}
		for(i = 1; i <= 4; i++)
			createExtrAct(i, Sec9OrgNameT[i - 1], Sec9PosT[i - 1], Sec9YrT[i - 1], Sec9HrT[i - 1], scroll[i - 1]);
		Section9Scroll = new JScrollPane(AppSection9Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section9Scroll;
	}

/*Add contents of extracurricular record rec to Section IX Extracurricular data entry page.*/
	public void createExtrAct(int rec, JTextField OrgName, JTextField Pos, JTextField Yr, JTextField Hr, JScrollPane Act) {
		// Draws the numbered bar for one activity record.
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(RecordC);
		jp1.add(new PAMSLabel(new String("" + rec)));
		// Record rec starts at row 3 + 7 × (rec − 1): bar, organization, position, years, hours
		// and a two-row description. Record 4 spans rows 24 to 30, filling the 31-row grid.
		int row = 3 + (rec - 1) * 7;
		AppSection9Panel.add(jp1, new Rectangle(0, row, 30, 1));

		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBorder(new LineBorder(Color.black));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Organization Name"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBorder(new LineBorder(Color.black));
		jp22.setBackground(DataC);
		jp22.add(OrgName);
		AppSection9Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp22, new Rectangle(10, row, 20, 1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBorder(new LineBorder(Color.black));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Position"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBorder(new LineBorder(Color.black));
		jp32.setBackground(DataC);
		jp32.add(Pos);
		AppSection9Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp32, new Rectangle(10, row, 20, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBorder(new LineBorder(Color.black));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Number of Years"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBorder(new LineBorder(Color.black));
		jp42.setBackground(DataC);
		jp42.add(Yr);
		AppSection9Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp42, new Rectangle(10, row, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBorder(new LineBorder(Color.black));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Average Hours Per Week"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBorder(new LineBorder(Color.black));
		jp52.setBackground(DataC);
		jp52.add(Hr);
		AppSection9Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp52, new Rectangle(10, row, 20, 1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBorder(new LineBorder(Color.black));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Description of Activity"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBorder(new LineBorder(Color.black));
		jp62.setBackground(DataC);
		jp62.add(Act);
		AppSection9Panel.add(jp61, new Rectangle(0, ++row, 10, 2));
		AppSection9Panel.add(jp62, new Rectangle(10, row, 20, 2));
	}

	// Builds the scrollable Section VIII panel with the NTE, PRAXIS and other test score rows.
	public JScrollPane setupAppSection8() {
		// Grid of 30 by 27: NTE rows 2 to 9, PRAXIS rows 10 to 21, and the other-tests table on
		// rows 22 to 26.
		AppSection8Panel = new JPanel();
		AppSection8Panel.setBackground(SectionC);
		AppSection8Panel.setPreferredSize(new Dimension(screenWidth - 40, screenHeight + 400));
		AppSection8Panel.setLayout(new GraphPaperLayout(new Dimension(30, 27)));

		NTEDateT = new JTextField();
		NTEDateT.setBackground(DataFieldC);
		NTEDateT.setPreferredSize(size);
		// Clicking the NTE date opens the date picker through mouseClicked.
		NTEDateT.addMouseListener(this);
		int i;
		for (i = 0; i < 4; i++) {
			NTEScoreT[i] = new JTextField();
			NTEScoreT[i].setBackground(DataFieldC);
			NTEScoreT[i].setPreferredSize(size);
		}

		for (i = 0; i < 2; i++) {
			PRADateT[i] = new JTextField();
			PRADateT[i].setBackground(DataFieldC);
			PRADateT[i].setPreferredSize(size);
			// Both PRAXIS dates, taken and planned, open the date picker.
			PRADateT[i].addMouseListener(this);
		}

		for (i = 0; i < 3; i++) {
			PRAScore1T[i] = new JTextField();
			PRAScore1T[i].setBackground(DataFieldC);
			// Score fields use a fixed 105-pixel width.
			PRAScore1T[i].setPreferredSize(new Dimension(105, 21));
		}

		for (i = 0; i < 3; i++) {
			PRAScore2T[i] = new JTextField();
			PRAScore2T[i].setBackground(DataFieldC);
			PRAScore2T[i].setPreferredSize(new Dimension(105, 21));
		}

		for (i = 0; i < 3; i++) {
			OtherT[i] = new JTextField();
			OtherT[i].setBackground(DataFieldC);
			OtherT[i].setPreferredSize(new Dimension((int) size.getWidth() * 2, (int) size.getHeight()));
			// Clicking an other-test name opens the test list instead of taking typed text.
			OtherT[i].addMouseListener(this);
		}
		// Half the default width: 155 / 2 gives 77 pixels, with the height kept at 21.
		Dimension smallSize = new Dimension((int) size.getWidth() / 2, (int) size.getHeight());
		for (i = 0; i < 3; i++) {
			TestCodeT[i] = new JTextField();
			TestCodeT[i].setBackground(DataFieldC);
			TestCodeT[i].setPreferredSize(smallSize);
		}

		for (i = 0; i < 3; i++) {
			OtherScoreT[i] = new JTextField();
			OtherScoreT[i].setBackground(DataFieldC);
			OtherScoreT[i].setPreferredSize(smallSize);
			PassScoreT[i] = new JTextField();
			PassScoreT[i].setBackground(DataFieldC);
			PassScoreT[i].setPreferredSize(smallSize);
			TestDateT[i] = new JTextField();
			TestDateT[i].setBackground(DataFieldC);
			TestDateT[i].setPreferredSize(smallSize);
			TestDateT[i].addMouseListener(this);
		}

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section VIII Teaching PRAXIS/NTE SCORES");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		AppSection8Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		l = new JLabel("Complete this section only if you do not currently hold a valid Louisana certificate.");
		l.setForeground(Color.red);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 14));
		jp2.add(l);
		AppSection8Panel.add(jp2, new Rectangle(0, 1, 30, 1));

		JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp3.setBackground(LabelC);
		jp3.setBorder(new LineBorder(Color.black));
		l = new JLabel("National Teacher Examination (NTE)");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp3.add(l);
		AppSection8Panel.add(jp3, new Rectangle(0, 2, 30, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.setBorder(new LineBorder(Color.black));
		jp41.add(new PAMSLabel("Have you taken the NTE?"));

		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(DataC);
		jp42.setBorder(new LineBorder(Color.black));
		Sec8GB[0] = new ButtonGroup();
		rb8_11 = new JRadioButton("Yes");
		rb8_11.setBackground(DataC);
		Sec8GB[0].add(rb8_11);
		jp42.add(rb8_11);
		rb8_12 = new JRadioButton("No");
		rb8_12.setBackground(DataC);
		Sec8GB[0].add(rb8_12);
		jp42.add(rb8_12);
		AppSection8Panel.add(jp41, new Rectangle(0, 3, 10, 1));
		// Each question row is a 10-column label beside a 20-column data cell.
		AppSection8Panel.add(jp42, new Rectangle(10, 3, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.setBorder(new LineBorder(Color.black));
		jp51.add(new PAMSLabel("If yes, when?"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(DataC);
		jp52.setBorder(new LineBorder(Color.black));
		jp52.add(NTEDateT);
		AppSection8Panel.add(jp51, new Rectangle(0, 4, 10, 1));
		AppSection8Panel.add(jp52, new Rectangle(10, 4, 20, 1));

		JPanel jp6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp6.setBackground(LabelC);
		jp6.setBorder(new LineBorder(Color.black));
		l = new JLabel("If yes, provide the following scores.");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp6.add(l);
		AppSection8Panel.add(jp6, new Rectangle(0, 5, 30, 1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.setBorder(new LineBorder(Color.black));
		jp71.add(new PAMSLabel("Professional Knowledge Score"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(DataC);
		jp72.setBorder(new LineBorder(Color.black));
		jp72.add(NTEScoreT[0]);
		AppSection8Panel.add(jp71, new Rectangle(0, 6, 10, 1));
		AppSection8Panel.add(jp72, new Rectangle(10, 6, 20, 1));

		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		jp81.setBorder(new LineBorder(Color.black));
		jp81.add(new PAMSLabel("General Knowledge Score"));
		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(DataC);
		jp82.setBorder(new LineBorder(Color.black));
		jp82.add(NTEScoreT[1]);
		AppSection8Panel.add(jp81, new Rectangle(0, 7, 10, 1));
		AppSection8Panel.add(jp82, new Rectangle(10, 7, 20, 1));

		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		jp91.setBorder(new LineBorder(Color.black));
		jp91.add(new PAMSLabel("Communication Skills Score"));
		JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp92.setBackground(DataC);
		jp92.setBorder(new LineBorder(Color.black));
		jp92.add(NTEScoreT[2]);
		AppSection8Panel.add(jp91, new Rectangle(0, 8, 10, 1));
		AppSection8Panel.add(jp92, new Rectangle(10, 8, 20, 1));

		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		jp10_1.setBorder(new LineBorder(Color.black));
		jp10_1.add(new PAMSLabel("Specialty Area Score"));
		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(DataC);
		jp10_2.setBorder(new LineBorder(Color.black));
		jp10_2.add(NTEScoreT[3]);
		AppSection8Panel.add(jp10_1, new Rectangle(0, 9, 10, 1));
		AppSection8Panel.add(jp10_2, new Rectangle(10, 9, 20, 1));

		JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11.setBackground(LabelC);
		jp11.setBorder(new LineBorder(Color.black));
		l = new JLabel("PRAXIS Examination");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp11.add(l);
		AppSection8Panel.add(jp11, new Rectangle(0, 10, 30, 1));

		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_1.setBackground(LabelC);
		jp12_1.setBorder(new LineBorder(Color.black));
		jp12_1.add(new PAMSLabel("Have you taken the Praxis?"));
		JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_2.setBackground(DataC);
		jp12_2.setBorder(new LineBorder(Color.black));
		Sec8GB[1] = new ButtonGroup();
		rb8_21 = new JRadioButton("Yes");
		rb8_21.setBackground(DataC);
		Sec8GB[1].add(rb8_21);
		jp12_2.add(rb8_21);
		rb8_22 = new JRadioButton("No");
		rb8_22.setBackground(DataC);
		Sec8GB[1].add(rb8_22);
		jp12_2.add(rb8_22);
		AppSection8Panel.add(jp12_1, new Rectangle(0, 11, 10, 1));
		AppSection8Panel.add(jp12_2, new Rectangle(10, 11, 20, 1));

		JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_1.setBackground(LabelC);
		jp13_1.setBorder(new LineBorder(Color.black));
		jp13_1.add(new PAMSLabel("If yes, when?"));
		JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_2.setBackground(DataC);
		jp13_2.setBorder(new LineBorder(Color.black));
		jp13_2.add(PRADateT[0]);
		AppSection8Panel.add(jp13_1, new Rectangle(0, 12, 10, 1));
		AppSection8Panel.add(jp13_2, new Rectangle(10, 12, 20, 1));

		JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_1.setBackground(LabelC);
		jp14_1.setBorder(new LineBorder(Color.black));
		jp14_1.add(new PAMSLabel("If not, when do you plan to take it?"));
		JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_2.setBackground(DataC);
		jp14_2.setBorder(new LineBorder(Color.black));
		jp14_2.add(PRADateT[1]);
		AppSection8Panel.add(jp14_1, new Rectangle(0, 13, 10, 1));
		AppSection8Panel.add(jp14_2, new Rectangle(10, 13, 20, 1));

		JPanel jp15 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp15.setBackground(LabelC);
		jp15.setBorder(new LineBorder(Color.black));
		l = new JLabel("(PPST)Written Test");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp15.add(l);
		AppSection8Panel.add(jp15, new Rectangle(0, 14, 30, 1));

		JPanel jp16_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_1.setBackground(LabelC);
		jp16_1.setBorder(new LineBorder(Color.black));
		jp16_1.add(new PAMSLabel("Reading Score"));
		JPanel jp16_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_2.setBackground(DataC);
		jp16_2.setBorder(new LineBorder(Color.black));
		jp16_2.add(PRAScore1T[0]);
		AppSection8Panel.add(jp16_1, new Rectangle(0, 15, 10, 1));
		AppSection8Panel.add(jp16_2, new Rectangle(10, 15, 20, 1));

		JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17_1.setBackground(LabelC);
		jp17_1.setBorder(new LineBorder(Color.black));
		jp17_1.add(new PAMSLabel("Writing Score"));
		JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17_2.setBackground(DataC);
		jp17_2.setBorder(new LineBorder(Color.black));
		jp17_2.add(PRAScore1T[1]);
		AppSection8Panel.add(jp17_1, new Rectangle(0, 16, 10, 1));
		AppSection8Panel.add(jp17_2, new Rectangle(10, 16, 20, 1));

		JPanel jp18_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp18_1.setBackground(LabelC);
		jp18_1.setBorder(new LineBorder(Color.black));
		jp18_1.add(new PAMSLabel("Mathematics Score"));
		JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp18_2.setBackground(DataC);
		jp18_2.setBorder(new LineBorder(Color.black));
		jp18_2.add(PRAScore1T[2]);
		AppSection8Panel.add(jp18_1, new Rectangle(0, 17, 10, 1));
		AppSection8Panel.add(jp18_2, new Rectangle(10, 17, 20, 1));

		JPanel jp19 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp19.setBackground(LabelC);
		jp19.setBorder(new LineBorder(Color.black));
		l = new JLabel("Or Computer Based Test");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp19.add(l);
		AppSection8Panel.add(jp19, new Rectangle(0, 18, 30, 1));

		JPanel jp20_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp20_1.setBackground(LabelC);
		jp20_1.setBorder(new LineBorder(Color.black));
		jp20_1.add(new PAMSLabel("Reading Score"));
		JPanel jp20_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp20_2.setBackground(DataC);
		jp20_2.setBorder(new LineBorder(Color.black));
		jp20_2.add(PRAScore2T[0]);
		AppSection8Panel.add(jp20_1, new Rectangle(0, 19, 10, 1));
		AppSection8Panel.add(jp20_2, new Rectangle(10, 19, 20, 1));

		JPanel jp21_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21_1.setBackground(LabelC);
		jp21_1.setBorder(new LineBorder(Color.black));
		jp21_1.add(new PAMSLabel("Writing Score"));
		JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21_2.setBackground(DataC);
		jp21_2.setBorder(new LineBorder(Color.black));
		jp21_2.add(PRAScore2T[1]);
		AppSection8Panel.add(jp21_1, new Rectangle(0, 20, 10, 1));
		AppSection8Panel.add(jp21_2, new Rectangle(10, 20, 20, 1));

		JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22_1.setBackground(LabelC);
		jp22_1.setBorder(new LineBorder(Color.black));
		jp22_1.add(new PAMSLabel("Mathematics Score"));
		JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22_2.setBackground(DataC);
		jp22_2.setBorder(new LineBorder(Color.black));
		jp22_2.add(PRAScore2T[2]);
		AppSection8Panel.add(jp22_1, new Rectangle(0, 21, 10, 1));
		AppSection8Panel.add(jp22_2, new Rectangle(10, 21, 20, 1));

		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.setBorder(new LineBorder(Color.black));
		l = new JLabel("Other Tests");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp23.add(l);
		AppSection8Panel.add(jp23, new Rectangle(0, 22, 30, 1));

		JPanel jp24_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_1.setBackground(RecordC);
		jp24_1.setBorder(new LineBorder(Color.black));
		jp24_1.add(new PAMSLabel("Name of Test"));
		JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_2.setBackground(RecordC);
		jp24_2.setBorder(new LineBorder(Color.black));
		jp24_2.add(new PAMSLabel("Test Code"));
		JPanel jp24_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_3.setBackground(RecordC);
		jp24_3.setBorder(new LineBorder(Color.black));
		jp24_3.add(new PAMSLabel("Score"));
		JPanel jp24_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_4.setBackground(RecordC);
		jp24_4.setBorder(new LineBorder(Color.black));
		jp24_4.add(new PAMSLabel("Passing Score"));
		JPanel jp24_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_5.setBackground(RecordC);
		jp24_5.setBorder(new LineBorder(Color.black));
		jp24_5.add(new PAMSLabel("Test Date"));
		// The other-tests table uses a 14-column name cell and four 4-column cells, 14 + 4 × 4 =
		// 30 columns.
		AppSection8Panel.add(jp24_1, new Rectangle(0, 23, 14, 1));
		AppSection8Panel.add(jp24_2, new Rectangle(14, 23, 4, 1));
		AppSection8Panel.add(jp24_3, new Rectangle(18, 23, 4, 1));
		AppSection8Panel.add(jp24_4, new Rectangle(22, 23, 4, 1));
		AppSection8Panel.add(jp24_5, new Rectangle(26, 23, 4, 1));

		JPanel jp25_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_1.setBackground(DataC);
		jp25_1.setBorder(new LineBorder(Color.black));
		jp25_1.add(OtherT[0]);
		JPanel jp25_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_2.setBackground(DataC);
		jp25_2.setBorder(new LineBorder(Color.black));
		jp25_2.add(TestCodeT[0]);
		JPanel jp25_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_3.setBackground(DataC);
		jp25_3.setBorder(new LineBorder(Color.black));
		jp25_3.add(OtherScoreT[0]);
		JPanel jp25_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_4.setBackground(DataC);
		jp25_4.setBorder(new LineBorder(Color.black));
		jp25_4.add(PassScoreT[0]);
		JPanel jp25_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_5.setBackground(DataC);
		jp25_5.setBorder(new LineBorder(Color.black));
		jp25_5.add(TestDateT[0]);
		AppSection8Panel.add(jp25_1, new Rectangle(0, 24, 14, 1));
		AppSection8Panel.add(jp25_2, new Rectangle(14, 24, 4, 1));
		AppSection8Panel.add(jp25_3, new Rectangle(18, 24, 4, 1));
		AppSection8Panel.add(jp25_4, new Rectangle(22, 24, 4, 1));
		AppSection8Panel.add(jp25_5, new Rectangle(26, 24, 4, 1));

		JPanel jp26_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_1.setBackground(DataC);
		jp26_1.setBorder(new LineBorder(Color.black));
		jp26_1.add(OtherT[1]);
		JPanel jp26_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_2.setBackground(DataC);
		jp26_2.setBorder(new LineBorder(Color.black));
		jp26_2.add(TestCodeT[1]);
		JPanel jp26_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_3.setBackground(DataC);
		jp26_3.setBorder(new LineBorder(Color.black));
		jp26_3.add(OtherScoreT[1]);
		JPanel jp26_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_4.setBackground(DataC);
		jp26_4.setBorder(new LineBorder(Color.black));
		jp26_4.add(PassScoreT[1]);
		JPanel jp26_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_5.setBackground(DataC);
		jp26_5.setBorder(new LineBorder(Color.black));
		jp26_5.add(TestDateT[1]);
		AppSection8Panel.add(jp26_1, new Rectangle(0, 25, 14, 1));
		AppSection8Panel.add(jp26_2, new Rectangle(14, 25, 4, 1));
		AppSection8Panel.add(jp26_3, new Rectangle(18, 25, 4, 1));
		AppSection8Panel.add(jp26_4, new Rectangle(22, 25, 4, 1));
		AppSection8Panel.add(jp26_5, new Rectangle(26, 25, 4, 1));

		JPanel jp27_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_1.setBackground(DataC);
		jp27_1.setBorder(new LineBorder(Color.black));
		jp27_1.add(OtherT[2]);
		JPanel jp27_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_2.setBackground(DataC);
		jp27_2.setBorder(new LineBorder(Color.black));
		jp27_2.add(TestCodeT[2]);
		JPanel jp27_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_3.setBackground(DataC);
		jp27_3.setBorder(new LineBorder(Color.black));
		jp27_3.add(OtherScoreT[2]);
		JPanel jp27_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_4.setBackground(DataC);
		jp27_4.setBorder(new LineBorder(Color.black));
		jp27_4.add(PassScoreT[2]);
		JPanel jp27_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_5.setBackground(DataC);
		jp27_5.setBorder(new LineBorder(Color.black));
		jp27_5.add(TestDateT[2]);
		AppSection8Panel.add(jp27_1, new Rectangle(0, 26, 14, 1));
		AppSection8Panel.add(jp27_2, new Rectangle(14, 26, 4, 1));
		AppSection8Panel.add(jp27_3, new Rectangle(18, 26, 4, 1));
		AppSection8Panel.add(jp27_4, new Rectangle(22, 26, 4, 1));
		AppSection8Panel.add(jp27_5, new Rectangle(26, 26, 4, 1));

		Section8Scroll = new JScrollPane(AppSection8Panel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		return Section8Scroll;
	}

	/**
	 * Builds the certification tab on a 30-by-17 grid: in-state certificate questions and fields
	 * in rows 1 to 7, out-of-state ones in rows 8 to 14, then the national board question and a
	 * closing note.
	 */
	public JScrollPane setupAppSection7()
	{
		AppSection7Panel = new JPanel ();
		AppSection7Panel.setBorder(new LineBorder(Color.black));
		AppSection7Panel.setBackground(SectionC);
		AppSection7Panel.setPreferredSize(new Dimension(screenWidth - 40,screenHeight + 300));
		AppSection7Panel.setLayout (new GraphPaperLayout(new Dimension(30,17)));
		Dimension areaSize = new Dimension((screenWidth-100)*2/3, (screenHeight)/16);

		Sec7AreaT = new JTextArea(2,35);
		Sec7AreaT.setBackground(DataFieldC);
		Sec7AreaT.setLineWrap ( true );
		Sec7AreaT.setWrapStyleWord ( true );
		// Clicking either area text opens the certification-area picker, which replaces the text
		// with the joined selection when closed.
		Sec7AreaT.addMouseListener(this);
		JScrollPane scrollNonLA = new JScrollPane (Sec7AreaT, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Sec7LAAreaT = new JTextArea(2,35);
		Sec7LAAreaT.setBackground(DataFieldC);
		Sec7LAAreaT.setLineWrap ( true );
		Sec7LAAreaT.setWrapStyleWord ( true );
		Sec7LAAreaT.addMouseListener(this);
		JScrollPane scrollLA = new JScrollPane (Sec7LAAreaT, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		Sec7TypeT = new JTextField();
		Sec7TypeT.setBackground(DataFieldC);
		Sec7TypeT.setPreferredSize(new Dimension(105,21));
		Sec7NoT = new JTextField();
		Sec7NoT.setBackground(DataFieldC);
		Sec7NoT.setPreferredSize(new Dimension(105,21));
		Sec7DateT = new JTextField();
		Sec7DateT.setBackground(DataFieldC);
		Sec7DateT.setPreferredSize(new Dimension(105,21));
		Sec7DateT.addMouseListener(this);

		Sec7LATypeT = new JTextField();
		Sec7LATypeT.setBackground(DataFieldC);
		Sec7LATypeT.setPreferredSize(new Dimension(105,21));
		Sec7LANoT = new JTextField();
		Sec7LANoT.setBackground(DataFieldC);
		Sec7LANoT.setPreferredSize(new Dimension(105,21));
		Sec7LADateT = new JTextField();
		Sec7LADateT.setBackground(DataFieldC);
		Sec7LADateT.setPreferredSize(new Dimension(105,21));
		Sec7LADateT.addMouseListener(this);

		v = boxLoader.getVector("states");
		// State list for the out-of-state certificate, with a popup a third of the screen wide.
		Sec7StateC = new SteppedComboBox(v);
		Sec7StateC.setPreferredSize(size);
		Sec7StateC.setPopupWidth(screenWidth/3); 

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section VII Certification Information");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);

		AppSection7Panel.add(jp1, new Rectangle (0,0,30,1));

		JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		l = new JLabel("In-State Certificate");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp2.add(l);

		AppSection7Panel.add(jp2, new Rectangle (0,1,30,1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp31.setBackground(LabelC);
		jp31.setBorder(new LineBorder(Color.black));
		jp31.add(new PAMSLabel("Do you hold a valid Louisana certificate?"));

		AppSection7Panel.add(jp31, new Rectangle (0,2,10,1));

		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(DataC);
		jp32.setBorder(new LineBorder(Color.black));

		// Three choices share group 0; only Yes and No map to distinct stored codes in saveApp.
		Sec7GB[0] = new ButtonGroup();
		rb7_11 = new JRadioButton("Yes");
		rb7_11.setBackground(DataC);
		jp32.add(rb7_11);
		Sec7GB[0].add(rb7_11);
		rb7_12 = new JRadioButton("No");
		rb7_12.setBackground(DataC);
		jp32.add(rb7_12);
		Sec7GB[0].add(rb7_12);
		// The applied choice is added before its background is set; the order does not change the
		// result.
		rb7_13 = new JRadioButton("No, but have applied");
		jp32.add(rb7_13);
		rb7_13.setBackground(DataC);
		Sec7GB[0].add(rb7_13);

		AppSection7Panel.add(jp32, new Rectangle (10,2,20,1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp41.setBackground(LabelC);
		jp41.setBorder(new LineBorder(Color.black));
		jp41.add(new PAMSLabel("If yes, is your in-state certificate: "));

		AppSection7Panel.add(jp41, new Rectangle (0,3,10,1));

		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(DataC);
		jp42.setBorder(new LineBorder(Color.black));

		// Current or expired; saveApp stores 1 only for Current.
		Sec7GB[1] = new ButtonGroup();
		rb7_21 = new JRadioButton("Current");
		rb7_21.setBackground(DataC);
		jp42.add(rb7_21);
		Sec7GB[1].add(rb7_21);
		rb7_22 = new JRadioButton("Expired?");
		rb7_22.setBackground(DataC);
		jp42.add(rb7_22);
		Sec7GB[1].add(rb7_22);

		AppSection7Panel.add(jp42, new Rectangle (10,3,20,1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp51.setBackground(LabelC);
		jp51.setBorder(new LineBorder(Color.black));
		jp51.add(new PAMSLabel("Type"));

		AppSection7Panel.add(jp51, new Rectangle (0,4,10,1));

		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(DataC);
		jp52.setBorder(new LineBorder(Color.black));
		jp52.add(Sec7LATypeT);

		AppSection7Panel.add(jp52, new Rectangle (10,4,20,1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp61.setBackground(LabelC);
		jp61.setBorder(new LineBorder(Color.black));
		jp61.add(new PAMSLabel("Number"));

		AppSection7Panel.add(jp61, new Rectangle (0,5,10,1));

		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(DataC);
		jp62.setBorder(new LineBorder(Color.black));
		jp62.add(Sec7LANoT);

		AppSection7Panel.add(jp62, new Rectangle (10,5,20,1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp71.setBackground(LabelC);
		jp71.setBorder(new LineBorder(Color.black));
		jp71.add(new PAMSLabel("Issue Date"));

		AppSection7Panel.add(jp71, new Rectangle (0,6,10,1));

		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(DataC);
		jp72.setBorder(new LineBorder(Color.black));
		jp72.add(Sec7LADateT);

		AppSection7Panel.add(jp72, new Rectangle (10,6,20,1));

		JPanel jp81 = new JPanel(new GridLayout(2,1));
		jp81.setBackground(LabelC);
		jp81.setBorder(new LineBorder(Color.black));
		JPanel jp811 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp811.setBackground(LabelC);
		jp811.add(new PAMSLabel("List areas of certification"));
		JPanel jp812 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp812.setBackground(LabelC);
		jp812.add(new PAMSLabel("(separated by \",\")"));
		jp81.add(jp811);
		jp81.add(jp812);

		AppSection7Panel.add(jp81, new Rectangle (0,7,10,1));

		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(DataC);
		jp82.setBorder(new LineBorder(Color.black));
		jp82.add(scrollLA);

		AppSection7Panel.add(jp82, new Rectangle (10,7,20,1));

		JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp9.setBackground(LabelC);
		jp9.setBorder(new LineBorder(Color.black));
		l = new JLabel("Out-of-State Certificate");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp9.add(l);

		AppSection7Panel.add(jp9, new Rectangle (0,8,30,1));

		JPanel jp10_1 = new JPanel(new GridLayout(2,1));
		jp10_1.setBackground(LabelC);
		jp10_1.setBorder(new LineBorder(Color.black));
		JPanel jp10_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp10_11.setBackground(LabelC);
		jp10_11.add(new PAMSLabel("Do you currently hold a valid certificate"));
		JPanel jp10_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp10_12.setBackground(LabelC);
		jp10_12.add(new PAMSLabel("from another state?"));
		jp10_1.add(jp10_11);
		jp10_1.add(jp10_12);

		AppSection7Panel.add(jp10_1, new Rectangle (0,9,10,1));

		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(DataC);
		jp10_2.setBorder(new LineBorder(Color.black));

		// Out-of-state Yes or No; saveApp stores 1 only for Yes.
		Sec7GB[2] = new ButtonGroup();
		rb7_31 = new JRadioButton("Yes");
		rb7_31.setBackground(DataC);
		jp10_2.add(rb7_31);
		Sec7GB[2].add(rb7_31);
		rb7_32 = new JRadioButton("No");
		rb7_32.setBackground(DataC);
		jp10_2.add(rb7_32);
		Sec7GB[2].add(rb7_32);

		AppSection7Panel.add(jp10_2, new Rectangle (10,9,20,1));

		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp11_1.setBackground(LabelC);
		jp11_1.setBorder(new LineBorder(Color.black));
		jp11_1.add(new PAMSLabel("If yes, indicate state:"));

		AppSection7Panel.add(jp11_1, new Rectangle (0,10,10,1));

		JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_2.setBackground(DataC);
		jp11_2.setBorder(new LineBorder(Color.black));
		jp11_2.add(Sec7StateC);

		AppSection7Panel.add(jp11_2, new Rectangle (10,10,20,1));

		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp12_1.setBackground(LabelC);
		jp12_1.setBorder(new LineBorder(Color.black));
		jp12_1.add(new PAMSLabel("Type"));

		AppSection7Panel.add(jp12_1, new Rectangle (0,11,10,1));

		JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_2.setBackground(DataC);
		jp12_2.setBorder(new LineBorder(Color.black));
		jp12_2.add(Sec7TypeT);

		AppSection7Panel.add(jp12_2, new Rectangle (10,11,20,1));

		JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp13_1.setBackground(LabelC);
		jp13_1.setBorder(new LineBorder(Color.black));
		jp13_1.add(new PAMSLabel("Number"));

		AppSection7Panel.add(jp13_1, new Rectangle (0,12,10,1));

		JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_2.setBackground(DataC);
		jp13_2.setBorder(new LineBorder(Color.black));
		jp13_2.add(Sec7NoT);

		AppSection7Panel.add(jp13_2, new Rectangle (10,12,20,1));

		JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp14_1.setBackground(LabelC);
		jp14_1.setBorder(new LineBorder(Color.black));
		jp14_1.add(new PAMSLabel("Issue Date"));

		AppSection7Panel.add(jp14_1, new Rectangle (0,13,10,1));

		JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_2.setBackground(DataC);
		jp14_2.setBorder(new LineBorder(Color.black));
		jp14_2.add(Sec7DateT);

		AppSection7Panel.add(jp14_2, new Rectangle (10,13,20,1));

		JPanel jp15_1 = new JPanel(new GridLayout(2,1));
		jp15_1.setBackground(LabelC);
		jp15_1.setBorder(new LineBorder(Color.black));
		JPanel jp15_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp15_11.setBackground(LabelC);
		jp15_11.add(new PAMSLabel("List areas of certification"));
		JPanel jp15_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp15_12.setBackground(LabelC);
		jp15_12.add(new PAMSLabel("(separated by \",\")"));
		jp15_1.add(jp15_11);
		jp15_1.add(jp15_12);

		AppSection7Panel.add(jp15_1, new Rectangle (0,14,10,1));

		JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp15_2.setBackground(DataC);
		jp15_2.setBorder(new LineBorder(Color.black));
		jp15_2.add(scrollNonLA);

		AppSection7Panel.add(jp15_2, new Rectangle (10,14,20,1));

		JPanel jp16__1 = new JPanel(new GridLayout(2,1));
		jp16__1.setBackground(LabelC);
		jp16__1.setBorder(new LineBorder(Color.black));
		JPanel jp16__11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp16__11.setBackground(LabelC);
		jp16__11.add(new PAMSLabel("Do you hold a National Board for Profes-"));
		JPanel jp16__12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp16__12.setBackground(LabelC);
		jp16__12.add(new PAMSLabel("sional Teaching Standards Certification?"));
		jp16__1.add(jp16__11);
		jp16__1.add(jp16__12);

		AppSection7Panel.add(jp16__1, new Rectangle (0,15,10,1));

		JPanel jp16_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_2.setBackground(DataC);
		jp16_2.setBorder(new LineBorder(Color.black));

		Sec7GB[3] = new ButtonGroup();
		rb7_41 = new JRadioButton("Yes");
		rb7_41.setBackground(DataC);
		jp16_2.add(rb7_41);
		Sec7GB[3].add(rb7_41);
		rb7_42 = new JRadioButton("No");
		rb7_42.setBackground(DataC);
		jp16_2.add(rb7_42);
		Sec7GB[3].add(rb7_42);

		AppSection7Panel.add(jp16_2, new Rectangle (10,15,20,1));

		JPanel jp17 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17.setBackground(LabelC);
		jp17.setBorder(new LineBorder(Color.black));
		l = new JLabel("If you currently hold a valid Louisanna certificate, skip section VIII and proceed to section IX.");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 14));
		jp17.add(l);

		AppSection7Panel.add(jp17, new Rectangle (0,16,30,1));

		// This tab's scroll pane is not kept in a field; it is only returned to setupEditor.
		JScrollPane scroll = new JScrollPane (AppSection7Panel,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return scroll;
	}

  /**
   * Four non-teaching jobs on a 30-by-26 grid; one separation-reason vector is shared by the four
   * reason boxes.
   */
  public JScrollPane setupAppSection6(){
        AppSection6Panel=new JPanel();
        AppSection6Panel.setBackground(SectionC);
	AppSection6Panel.setPreferredSize(new Dimension(screenWidth-40,800));
	AppSection6Panel.setLayout(new GraphPaperLayout(new Dimension(30,26)));
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBorder(new LineBorder(Color.black));
        jp1.setBackground(SectionC);
        JLabel SecL=new JLabel ("Section VI Employment Information-Other than Teaching"
        +"(beginning with the most recent)");
        SecL.setForeground(Color.white);
        SecL.setFont(new Font("Arial",Font.BOLD,16));
        jp1.add(SecL);
        AppSection6Panel.add(jp1,new Rectangle (0,0,30,1));
                                                                                                    
        JPanel jp2=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp2.setBackground(LabelC);
        jp2.add(new PAMSLabel("Include part-time work and education related experience"));
        AppSection6Panel.add(jp2,new Rectangle (0,1,30,1));

        //Initialize all components
	int i;
  
	for (i=0;i<4;i++){
	  Sec6FromDateT[i]=new JTextField();
	  Sec6FromDateT[i].setBackground(DataFieldC);
	  Sec6FromDateT[i].setPreferredSize(size);
	}
	for (i=0;i<4;i++){
	  Sec6ToDateT[i]=new JTextField();
	  Sec6ToDateT[i].setBackground(DataFieldC);
	  Sec6ToDateT[i].setPreferredSize(size);
	}
        for (i=0;i<4;i++){
	  Sec6PosT[i]=new JTextField();
	  Sec6PosT[i].setBackground(DataFieldC);
	  Sec6PosT[i].setPreferredSize(new Dimension(size.width*3,size.height));
	}
	for (i=0;i<4;i++){
	  Sec6NameT[i]=new JTextField();
	  Sec6NameT[i].setBackground(DataFieldC);
	  Sec6NameT[i].setPreferredSize(size);
	}
	for (i=0;i<4;i++){
	  Sec6PhoneT[i]=new JTextField();
	  Sec6PhoneT[i].setBackground(DataFieldC);
	  Sec6PhoneT[i].setPreferredSize(size);
	}
        for (i=0;i<4;i++){
	  Sec6AddressT[i]=new JTextField();
	  Sec6AddressT[i].setBackground(DataFieldC);
	  Sec6AddressT[i].setPreferredSize(new Dimension(350,21));
	}
	// Loaded once and handed to all four reason boxes.
	v = boxLoader.getVector("per_separation");
        for (i=0;i<4;i++){
          Sec6ReasonC[i]=new SteppedComboBox(v);
	  Sec6ReasonC[i].setPreferredSize(size);
	  // The reason popup is half the screen wide minus 60 pixels, wider than the box itself.
	  Sec6ReasonC[i].setPopupWidth(screenWidth/2-60);
	}

        //layout part
	for(i = 1; i <=4; i++)
	createOtherEmp(i,Sec6FromDateT[i-1],Sec6ToDateT[i-1],Sec6PosT[i-1],
	Sec6ReasonC[i-1],Sec6NameT[i-1],Sec6PhoneT[i-1], Sec6AddressT[i-1]);

	Section6Scroll=new JScrollPane (AppSection6Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	return Section6Scroll;
	}

        public void createOtherEmp(int rec,JTextField fromDate,JTextField toDate,
        JTextField pos, SteppedComboBox reason,
        JTextField name, JTextField phone, JTextField address){
        // Draws the numbered bar for one job record.
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(RecordC);
        jp1.add (new PAMSLabel (new String(""+rec)));
	// Record rec starts at row 2 + 6 × (rec − 1): bar, dates, position, reason and a two-row
	// contact block. Record 4 uses rows 20 to 25, the end of the grid.
	int row =(rec-1)*6+2;
        AppSection6Panel.add(jp1,new Rectangle(0,row,30,1));
        
	// Calendar dates
        JPanel jp21=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBorder(new LineBorder(Color.black));
        jp21.setBackground(LabelC);
        jp21.add(new PAMSLabel("Dates (mm/yy)"));

        JPanel jp22=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBorder(new LineBorder(Color.black));
        jp22.setBackground(DataC);

        jp22.add(new PAMSLabel("From "));
        jp22.add(fromDate);
        jp22.add(new PAMSLabel("To "));
        jp22.add(toDate);
	AppSection6Panel.add(jp21,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp22,new Rectangle(10,row,20,1));

        // position
        JPanel jp31=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp31.setBorder(new LineBorder(Color.black));
        jp31.setBackground(LabelC);
        jp31.add(new PAMSLabel("Position"));

        JPanel jp32=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBorder(new LineBorder(Color.black));
        jp32.setBackground(DataC);

        jp32.add(pos);
	AppSection6Panel.add(jp31,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp32,new Rectangle(10,row,20,1));

	//reason for leaving
        JPanel jp41=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp41.setBorder(new LineBorder(Color.black));
        jp41.setBackground(LabelC);
        jp41.add(new PAMSLabel("Reason for Leaving"));

        JPanel jp42=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp42.setBorder(new LineBorder(Color.black));
        jp42.setBackground(DataC);

        jp42.add(reason);
	AppSection6Panel.add(jp41,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp42,new Rectangle(10,row,20,1));

        // Contact Person
	JPanel jp51=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp51.setBorder(new LineBorder(Color.black));
        jp51.setBackground(LabelC);
        jp51.add(new PAMSLabel("Employer Contact Information "));

        JPanel jp52=new JPanel(new GridLayout(2,1,8,5));
        jp52.setBorder(new LineBorder(Color.black));
        jp52.setBackground(DataC);
	
	JPanel jp521=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp521.setBackground(DataC);
	jp521.add(new PAMSLabel("Name"));
        jp521.add(name);
        jp521.add(new PAMSLabel("Phone"));
        jp521.add(phone);
        JPanel jp522=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp522.setBackground(DataC);
	jp522.add(new PAMSLabel("Address"));
        jp522.add(address);
        jp52.add(jp521);
        jp52.add(jp522);
	AppSection6Panel.add(jp51,new Rectangle(0,++row,10,2));
        AppSection6Panel.add(jp52,new Rectangle(10,row,20,2));
  }

        /**
         * Builds Section V with four teaching jobs; list3 and list4 are built here for the grade
         * dialogs opened from Sec5Grad1T and Sec5Grad2T.
         */
        public JScrollPane setupAppSection5(){
        v = boxLoader.getVector("pams_instructionLevel");
        for (int i=0;i<4;i++){
          // Both lists of a record are built from the same instruction-level vector.
          list3[i]=new JList(v);
          list4[i]=new JList(v);
          list3[i].setBackground(GoldC);
          list3[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
          list4[i].setBackground(GoldC);
          list4[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }

        AppSection5Panel=new JPanel();
        AppSection5Panel.setBackground(SectionC);
	AppSection5Panel.setPreferredSize(new Dimension(screenWidth-40,1000));
	AppSection5Panel.setLayout(new GraphPaperLayout(new Dimension(30,33)));
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBorder(new LineBorder(Color.black));
        jp1.setBackground(SectionC);
        JLabel SecL=new JLabel ("Section V Employment Information-Teaching Experience"
               +"(beginning with the most recent)");
        SecL.setForeground(Color.white);
        SecL.setFont(new Font("Arial",Font.BOLD,16));
        jp1.add(SecL);
       	AppSection5Panel.add(jp1,new Rectangle(0,0,30,1));

//Initialize all components
	int i;
	for (i=0;i<4;i++){
  	  Sec5FromDateT[i]=new JTextField();
  	  Sec5FromDateT[i].setBackground(DataFieldC);
  	  Sec5FromDateT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5ToDateT[i]=new JTextField();
  	  Sec5ToDateT[i].setBackground(DataFieldC);
  	  Sec5ToDateT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisNameT[i]=new JTextField();
  	  Sec5DisNameT[i].setBackground(DataFieldC);
  	  Sec5DisNameT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisPhoneT[i]=new JTextField();
  	  Sec5DisPhoneT[i].setBackground(DataFieldC);
  	  Sec5DisPhoneT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisAddressT[i]=new JTextField();
  	  Sec5DisAddressT[i].setBackground(DataFieldC);
  	  Sec5DisAddressT[i].setPreferredSize(new Dimension(350,21));
	}
  	for (i=0;i<4;i++){
  	  Sec5DistrictT[i]=new JTextField();
  	  Sec5DistrictT[i].setBackground(DataFieldC);
  	  Sec5DistrictT[i].setPreferredSize(size);
	}
	
  	for (i=0;i<4;i++){
  	  Sec5Grad1T[i]=new JTextField();
  	  Sec5Grad1T[i].setPreferredSize(size);
  	  // Unlike Section IV, these grade fields stay editable while a click also opens the list
  	  // dialog.
  	  Sec5Grad1T[i].addMouseListener(this);
  	  Sec5Grad2T[i]=new JTextField();
  	  Sec5Grad2T[i].setPreferredSize(size);
  	  Sec5Grad2T[i].addMouseListener(this);
	}
	// Teaching-assignment vector shared by both subject boxes of every record.
	v = boxLoader.getVector("per_teachingAssignment");
        for (i=0;i<4;i++){
    	  Sec5Sub1C[i]=new SteppedComboBox(v);
    	  Sec5Sub1C[i].setPreferredSize(size);
    	  Sec5Sub1C[i].setPopupWidth(screenWidth/2-60);
    	  Sec5Sub2C[i]=new SteppedComboBox(v);
    	  Sec5Sub2C[i].setPreferredSize(size);
    	  Sec5Sub2C[i].setPopupWidth(screenWidth/2-60);
	}
	
	v = boxLoader.getVector("per_separation");
  	for (i=0;i<4;i++){
   	  Sec5ReasonC[i]=new SteppedComboBox(v);
   	  Sec5ReasonC[i].setPreferredSize(size);
   	  Sec5ReasonC[i].setPopupWidth(screenWidth/2-60);
	}

	for(i = 1; i <=4; i++)
	createTeachingExp(i,Sec5FromDateT[i-1],Sec5ToDateT[i-1],Sec5DistrictT[i-1],
	Sec5ReasonC[i-1],Sec5Grad1T[i-1], Sec5Sub1C[i-1],
	Sec5Grad2T[i-1], Sec5Sub2C[i-1],
	Sec5DisNameT[i-1],Sec5DisPhoneT[i-1], Sec5DisAddressT[i-1]);

	// Both scroll bars are always shown for this tab.
	Section5Scroll=new JScrollPane (AppSection5Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	return Section5Scroll;
	}

        public void createTeachingExp(int rec,JTextField fromDate,JTextField toDate,
        JTextField district, SteppedComboBox reason,
        JTextField grade1,SteppedComboBox subject1,
        JTextField grade2,SteppedComboBox subject2,
        JTextField name, JTextField phone, JTextField address){
        // Draws the numbered bar for one teaching record.
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(RecordC);
        jp1.add(new PAMSLabel(new String(""+rec)));
        // Record rec starts at row 1 + 8 × (rec − 1): bar, dates, district, a two-row grade block,
        // a two-row contact block and the reason row. Record 4 runs from row 25 to row 32, the
        // last row of the 33-row grid.
        int row =(rec-1)*8+1;
	AppSection5Panel.add(jp1,new Rectangle(0,row,30,1));

	JPanel jp21=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBorder(new LineBorder(Color.black));
        jp21.setBackground(LabelC);
        jp21.add(new PAMSLabel("Dates (mm/yy)"));

        JPanel jp22=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBorder(new LineBorder(Color.black));
        jp22.setBackground(DataC);

        jp22.add(new PAMSLabel("From "));
        jp22.add(fromDate);
        jp22.add(new PAMSLabel("To "));
        jp22.add(toDate);
        AppSection5Panel.add(jp21,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp22,new Rectangle(10,row,20,1));

        // District
	JPanel jp31=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp31.setBorder(new LineBorder(Color.black));
        jp31.setBackground(LabelC);
        jp31.add(new PAMSLabel("School District"));

        JPanel jp32=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBorder(new LineBorder(Color.black));
        jp32.setBackground(DataC);

        jp32.add(new PAMSLabel("District"));
        jp32.add(district);
        AppSection5Panel.add(jp31,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp32,new Rectangle(10,row,20,1));

	//Grade/Subject
	JPanel jp41=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp41.setBorder(new LineBorder(Color.black));
        jp41.setBackground(LabelC);

	jp41.add(new PAMSLabel("Grade(s) and Subject(s) Taught"));

        JPanel jp42=new JPanel(new GridLayout(2,1,8,5));
        jp42.setBorder(new LineBorder(Color.black));
        jp42.setBackground(DataC);
	
	JPanel jp421=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp421.setBackground(DataC);
	jp421.add(new PAMSLabel("Grade(1)"));
        jp421.add(grade1);
        jp421.add(new PAMSLabel("Subject(1)"));
        jp421.add(subject1);
        JPanel jp422=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp422.setBackground(DataC);
        jp422.add(new PAMSLabel("Grade(2)"));
        jp422.add(grade2);
        jp422.add(new PAMSLabel("Subject(2)"));
        jp422.add(subject2);
        jp42.add(jp421);
        jp42.add(jp422);
        AppSection5Panel.add(jp41,new Rectangle(0,++row,10,2));
        AppSection5Panel.add(jp42,new Rectangle(10,row,20,2));

	// Skips the second row used by the grade block.
	++row;
        //Contact
        JPanel jp51=new JPanel(new GridLayout(2,1,8,0));
        jp51.setBorder(new LineBorder(Color.black));
        jp51.setBackground(LabelC);

	JPanel jp511=new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp511.setBackground(LabelC);
	jp511.add(new PAMSLabel("Name, Address and Phone number "));
	JPanel jp512=new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp512.setBackground(LabelC);
        jp512.add(new PAMSLabel("of Cooperating Teacher"));
	
	jp51.add(jp511);
	jp51.add(jp512);


        JPanel jp52=new JPanel(new GridLayout(2,1,8,5));
        jp52.setBorder(new LineBorder(Color.black));
        jp52.setBackground(DataC);
	
	JPanel jp521=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp521.setBackground(DataC);
	jp521.add(new PAMSLabel("Name"));
        jp521.add(name);
        jp521.add(new PAMSLabel("Phone"));
        jp521.add(phone);
        JPanel jp522=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp522.setBackground(DataC);
	jp522.add(new PAMSLabel("Address"));
        jp522.add(address);
        jp52.add(jp521);
        jp52.add(jp522);

        AppSection5Panel.add(jp51,new Rectangle(0,++row,10,2));
        AppSection5Panel.add(jp52,new Rectangle(10,row,20,2));
	
	// Skips the second row used by the contact block before placing the reason row.
	++row;
	//Reason
	JPanel jp61=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp61.setBorder(new LineBorder(Color.black));
        jp61.setBackground(LabelC);
        jp61.add(new PAMSLabel("Reason for Leave"));

        JPanel jp62=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp62.setBorder(new LineBorder(Color.black));
        jp62.setBackground(DataC);

        jp62.add(reason);
        AppSection5Panel.add(jp61,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp62,new Rectangle(10,row,20,1));
  }

    /**
     * Builds the student-teaching tab with four records; the grade fields are read-only and filled
     * from the list1 and list2 dialogs.
     */
    public JScrollPane setupAppSection4() {
    	v = boxLoader.getVector("pams_instructionLevel");
   	    for (int i = 0; i < 4; i++) { 
			list1[i] = new JList(v);
			list2[i] = new JList(v);
			list1[i].setBackground(GoldC);
			list1[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			list2[i].setBackground(GoldC);
			list2[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
   	    } 

 		AppSection4Panel = new JPanel();
 		AppSection4Panel.setBackground(SectionC);
        AppSection4Panel.setPreferredSize(new Dimension(screenWidth - 40, 1300));
	    AppSection4Panel.setLayout(new GraphPaperLayout(new Dimension(30,38)));
		// Each field type is created for all four records before any layout happens.
		for (int i = 0; i < 4; i++) { 
	        Sec4FromDateT[i] = new JTextField();
 	        Sec4FromDateT[i].setBackground(DataFieldC);
            Sec4FromDateT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4ToDateT[i] = new JTextField();
 	        Sec4ToDateT[i].setBackground(DataFieldC);
            Sec4ToDateT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4SchoolT[i] = new JTextField();
 	        Sec4SchoolT[i].setBackground(DataFieldC);
            Sec4SchoolT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4DistrictT[i] = new JTextField();
 	        Sec4DistrictT[i].setBackground(DataFieldC);
            Sec4DistrictT[i].setPreferredSize(size);
		} 

		for (int i = 0; i < 4; i++) { 
	        Sec4Grad1T[i] = new JTextField();
            Sec4Grad1T[i].setPreferredSize(size);
            // Grade text can only come from the list dialog opened by a click.
            Sec4Grad1T[i].setEditable(false);
            Sec4Grad1T[i].setBackground(Color.white);
            Sec4Grad1T[i].setForeground(Color.black);
            Sec4Grad1T[i].addMouseListener(this);
	        Sec4Grad2T[i] = new JTextField();
            Sec4Grad2T[i].setPreferredSize(size);
            Sec4Grad2T[i].setEditable(false);
            Sec4Grad2T[i].setBackground(Color.white);
            Sec4Grad2T[i].setForeground(Color.black);
            Sec4Grad2T[i].addMouseListener(this);
		} 

        // Teaching-assignment vector shared by all eight subject boxes.
        v = boxLoader.getVector("per_teachingAssignment");
		for (int i = 0; i < 4; i++) { 
  	        Sec4Sub1C[i] = new SteppedComboBox(v);
            Sec4Sub1C[i].setPreferredSize(size);
            Sec4Sub1C[i].setPopupWidth(screenWidth/2 - 60);
 	        Sec4Sub2C[i] = new SteppedComboBox(v);
            Sec4Sub2C[i].setPreferredSize(size);
            Sec4Sub2C[i].setPopupWidth(screenWidth/2 - 60);
       } 

		for (int i = 0; i < 4; i++) { 
	        Sec4CoNameT[i] = new JTextField();
 	        Sec4CoNameT[i].setBackground(DataFieldC);
            Sec4CoNameT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4CoPhoneT[i] = new JTextField();
 	        Sec4CoPhoneT[i].setBackground(DataFieldC);
            Sec4CoPhoneT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4CoAddressT[i] = new JTextField();
 	        Sec4CoAddressT[i].setBackground(DataFieldC);
            Sec4CoAddressT[i].setPreferredSize(new Dimension(350,21));
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4SupNameT[i] = new JTextField();
 	        Sec4SupNameT[i].setBackground(DataFieldC);
            Sec4SupNameT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4SupPhoneT[i] = new JTextField();
 	        Sec4SupPhoneT[i].setBackground(DataFieldC);
            Sec4SupPhoneT[i].setPreferredSize(size);
		} 
		for (int i = 0; i < 4; i++) { 
	        Sec4SupAddressT[i] = new JTextField();
 	        Sec4SupAddressT[i].setBackground(DataFieldC);
            Sec4SupAddressT[i].setPreferredSize(new Dimension(350,21));
		} 
		
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBorder(new LineBorder(Color.black));
		jp1.setBackground(SectionC);
		JLabel SecL = new JLabel("Section IV Student Teaching Experience(beginning with the most recent)");		
		SecL.setForeground(Color.white);
		SecL.setFont(new Font("Arial", Font.BOLD, 18));		  
		jp1.add(SecL);
		AppSection4Panel.add(jp1, new Rectangle(0, 0, 30,1));

                JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBorder(new LineBorder(Color.black));
		jp2.setBackground(LabelC);
		JLabel l = new JLabel ("Complete this section only if you completed student teaching within the last three years");
                l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
                jp2.add(l);
		AppSection4Panel.add(jp2, new Rectangle(0, 1, 30,1));
				
        
        // Records are numbered from 1 for display while the arrays are indexed from 0.
        for (int i = 1; i <= 4; i++) {
        	createStuTeachingExp(i,
	   					         Sec4SchoolT[i-1],
 						         Sec4DistrictT[i-1],  
 	 					         Sec4FromDateT[i-1],
 						         Sec4ToDateT[i-1],
 						         Sec4Grad1T[i-1],
 						         Sec4Sub1C[i-1],
 						         Sec4Grad2T[i-1],
 						         Sec4Sub2C[i-1],
 						         Sec4CoNameT[i-1],
 						         Sec4CoAddressT[i-1],
 						         Sec4CoPhoneT[i-1],
 						         Sec4SupNameT[i-1],
 						         Sec4SupAddressT[i-1],
 						         Sec4SupPhoneT[i-1]);
        } 

        Section4Scroll = new JScrollPane(AppSection4Panel,
    									  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
    									  JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        return Section4Scroll;
	}

    public void createStuTeachingExp(int rec, 
			    		             JTextField schoolT,
						             JTextField districtT,  
				 					 JTextField fromDateT,
						             JTextField toDateT,
						             JTextField grade1C,
						             SteppedComboBox subject1C,
						             JTextField grade2C,
						             SteppedComboBox subject2C,
						             JTextField coNameT,
						             JTextField coAddressT,
						             JTextField coPhoneT,
						             JTextField supNameT,
						             JTextField supAddressT,
						             JTextField supPhoneT) {

		// Draws the numbered bar for one student-teaching record; record 4 starts at row 29 and
		// ends at row 37, the last row of the 38-row grid.
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(RecordC);
		jp1.add(new PAMSLabel(new String(""+rec)));		
		// each record takes 9 grid rows, after the two header rows
		int row = (rec - 1) * 9 + 2;
		AppSection4Panel.add(jp1, new Rectangle(0, row, 30,1));

		//School and District info
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBorder(new LineBorder(Color.black));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Name of School & School District" ));	
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBorder(new LineBorder(Color.black));
		jp22.setBackground(DataC);
		jp22.add(new PAMSLabel("School"));		
		jp22.add(schoolT);		
		jp22.add(new PAMSLabel("District"));		
		jp22.add(districtT);		
		AppSection4Panel.add(jp21, new Rectangle(0, ++row, 10,1));
		AppSection4Panel.add(jp22, new Rectangle(10, row, 20,1));
		
		//Dates
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBorder(new LineBorder(Color.black));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Dates (mm/yy)" ));	
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBorder(new LineBorder(Color.black));
		jp32.setBackground(DataC);
		jp32.add(new PAMSLabel("From Date"));		
		jp32.add(fromDateT);		
		jp32.add(new PAMSLabel("To Date"));		
		jp32.add(toDateT);		
		AppSection4Panel.add(jp31, new Rectangle(0, ++row, 10,1));
		AppSection4Panel.add(jp32, new Rectangle(10, row, 20,1));
		
		//Grade Levels and Subjects Taught
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBorder(new LineBorder(Color.black));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Grade(s) and Subject(s) Taught" ));	
		JPanel jp42 = new JPanel(new GridLayout(2, 1 ,8,5));
		jp42.setBorder(new LineBorder(Color.black));
		jp42.setBackground(DataC);
		JPanel jp421 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp421.setBackground(DataC);
		jp421.add(new PAMSLabel("Grade(1)" ));		
		jp421.add(grade1C);		
		jp421.add(new PAMSLabel("Subject(1)"));		
		jp421.add(subject1C);		
		JPanel jp422 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp422.setBackground(DataC);
		jp422.add(new PAMSLabel("Grade(2)" ));		
		jp422.add(grade2C);		
		jp422.add(new PAMSLabel("Subject(2)"));		
		jp422.add(subject2C);		
		jp42.add(jp421);
		jp42.add(jp422);
		AppSection4Panel.add(jp41, new Rectangle(0, ++row, 10,2));
		AppSection4Panel.add(jp42, new Rectangle(10, row, 20,2));
		
		//Name,Address and Phone number of Cooperating Teacher
		++row;
		JPanel jp51 = new JPanel(new GridLayout(2, 1, 8, 0));
		jp51.setBorder(new LineBorder(Color.black));
		jp51.setBackground(LabelC);
		JPanel jp511 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp511.setBackground(LabelC);
		jp511.add(new PAMSLabel("Name, Address and Phone number ")); 
		JPanel jp512 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp512.setBackground(LabelC);
		jp512.add(new PAMSLabel("of Cooperating Teacher")); 
		jp51.add(jp511);
		jp51.add(jp512);
		JPanel jp52 = new JPanel(new GridLayout(2, 1 ,8,5));
		jp52.setBorder(new LineBorder(Color.black));
		jp52.setBackground(DataC);
		JPanel jp521 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp521.setBackground(DataC);
		jp521.add(new PAMSLabel("Name"));		
		jp521.add(coNameT);		
		jp521.add(new PAMSLabel("Phone"));		
		jp521.add(coPhoneT);		
		JPanel jp522 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp522.setBackground(DataC);
		jp522.add(new PAMSLabel("Address"));		
		jp522.add(coAddressT);		
		jp52.add(jp521);
		jp52.add(jp522);
		AppSection4Panel.add(jp51, new Rectangle(0, ++row, 10,2));
		AppSection4Panel.add(jp52, new Rectangle(10, row, 20,2));
		
		//Name, Address, & Phone number of University Supervisor
		++row;
		JPanel jp61 = new JPanel(new GridLayout(2, 1, 8, 0));
		jp61.setBorder(new LineBorder(Color.black));
		jp61.setBackground(LabelC);
		JPanel jp611 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp611.setBackground(LabelC);
		jp611.add(new PAMSLabel("Name, Address and Phone number ")); 
		JPanel jp612 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp612.setBackground(LabelC);
		jp612.add(new PAMSLabel("of University Supervisor")); 
		jp61.add(jp611);
		jp61.add(jp612);
		JPanel jp62 = new JPanel(new GridLayout(2, 1, 8,5));
		jp62.setBorder(new LineBorder(Color.black));
		jp62.setBackground(DataC);
		JPanel jp621 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp621.setBackground(DataC);
		jp621.add(new PAMSLabel("Name"));		
		jp621.add(supNameT);		
		jp621.add(new PAMSLabel("Phone"));		
		jp621.add(supPhoneT);		
		JPanel jp622 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
		jp622.setBackground(DataC);
		jp622.add(new PAMSLabel("Address"));		
		jp622.add(supAddressT);		
		jp62.add(jp621);
		jp62.add(jp622);
		AppSection4Panel.add(jp61, new Rectangle(0, ++row, 10,2));
		AppSection4Panel.add(jp62, new Rectangle(10, row, 20,2));
		
	}

    public JScrollPane setupAppSection3() {
    	
    	// Four academic records on a 38-row grid, followed by the explanation block on rows 33 to
    	// 37.
    	AppSection3Panel = new JPanel(new GraphPaperLayout(new Dimension(30,38))); 
 		AppSection3Panel.setBackground(SectionC);
 		AppSection3Panel.setPreferredSize(new Dimension(screenWidth - 50, screenHeight + 600));
    		
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		JLabel SecL = new JLabel("Section III Academic Record(beginning with the most recent)");		
		SecL.setForeground(Color.white);
		SecL.setFont(new Font("Arial", Font.BOLD, 18));		  
		jp1.add(SecL);
		
		AppSection3Panel.add(jp1, new Rectangle(0, 0, 30,1));
		
		// init members
		for (int i = 0; i < 4; i++) { 
	        InstNameT[i] = new JTextField();
 	        InstNameT[i].setBackground(DataFieldC);
            InstNameT[i].setPreferredSize(size);
		} 

		for (int i = 0; i < 4; i++) { 
	        InstLocT[i] = new JTextField();
 	        // The location field is read-only; clicking it opens the address dialog, whose close
 	        // listener writes the joined address here.
 	        InstLocT[i].setEditable(false);
 	        InstLocT[i].setBackground(DataFieldC);
            InstLocT[i].setPreferredSize(new Dimension(450,21));
            InstLocT[i].addMouseListener(this);
		} 

		for (int i = 0; i < 4; i++) { 
	        FromDateT[i] = new JTextField();
 	        FromDateT[i].setBackground(DataFieldC);
            FromDateT[i].setPreferredSize(new Dimension(50,21));
		} 
		
		for (int i = 0; i < 4; i++) { 
	        ToDateT[i] = new JTextField();
 	        ToDateT[i].setBackground(DataFieldC);
            ToDateT[i].setPreferredSize(new Dimension(50,21));
		} 

		for (int i = 0; i < 4; i++) { 
	        DegreeDateT[i] = new JTextField();
 	        DegreeDateT[i].setBackground(DataFieldC);
 	        DegreeDateT[i].setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED)); 
            DegreeDateT[i].setPreferredSize(new Dimension(80,21));
            // Clicking the degree date opens the date picker.
            DegreeDateT[i].addMouseListener(this);
		} 

		for (int i = 0; i < 4; i++) { 
	         GPAT[i] = new JTextField();
  	        GPAT[i].setBackground(DataFieldC);
            GPAT[i].setPreferredSize(new Dimension(50,21));
		} 

        // Full/part, major and degree lists each get their own vector; saveApp stores their codes.
        v = boxLoader.getVector("per_fullTimeStatus");
		for (int i = 0; i < 4; i++) { 
   	        FullPartC[i] = new SteppedComboBox(v);
            FullPartC[i].setPreferredSize(new Dimension(100,21));
        } 

        // Major and degree popups are half the screen wide so long item text fits.
        v = boxLoader.getVector("per_postsecondarySubject");
		for (int i = 0; i < 4; i++) { 
    	    MajorC[i] = new SteppedComboBox(v);
            MajorC[i].setPreferredSize(new Dimension(100,21));
            MajorC[i].setPopupWidth(screenWidth/2);
       } 
		
        v = boxLoader.getVector("per_degreeType");
		for (int i = 0; i < 4; i++) { 
            DegreeC[i] = new SteppedComboBox(v);
            DegreeC[i].setPreferredSize(new Dimension(100,21));
            DegreeC[i].setPopupWidth(screenWidth/2);
        }		
		
        
		// The explanation area is the last Section III value saved.
		AppEduProblemT = new JTextArea(4, 55);
		AppEduProblemT.setLineWrap( true );
		JScrollPane scroll = new JScrollPane(AppEduProblemT, 
				  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		    		
        // Records are numbered from 1 for display while the arrays are indexed from 0.
        for (int i = 1; i <= 4; i++) {
        	createAcademicRec(i, 
 				              InstNameT[i-1], 
 				              InstLocT[i-1], 
 				              FromDateT[i-1], 
 				              ToDateT[i-1], 
 				              DegreeDateT[i-1],
 				              GPAT[i-1],
 				              FullPartC[i-1],
 				              DegreeC[i-1],
				              MajorC[i-1]);
        } 

        //Explain any instances of probation, dismissal, and/or withdrawal from a course and/or failing grades.
		JPanel jp34 = new JPanel(new GridLayout(2, 1));
		jp34.setBorder(new LineBorder(Color.black));
		jp34.setBackground(LabelC);
		jp34.add(new PAMSLabel("Explain any instances of probation, dismissal, and/or withdrawal from a course and/or failing grades.")); 
		jp34.add(new PAMSLabel("Also, descripe any externuating circumstances that my have affted your college grad point average(GPA).")); 
		AppSection3Panel.add(jp34, new Rectangle(0, 33, 30,2));
		JPanel jp35 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp35.setBorder(new LineBorder(Color.black));
		jp35.setBackground(DataC);
		jp35.add(scroll);
		AppSection3Panel.add(jp35, new Rectangle(0, 35,  30,3));

        Section3Scroll = new JScrollPane(AppSection3Panel,
							    		  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
							    		  JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        
        return Section3Scroll;
	}

   public void createAcademicRec(int rec, JTextField instNameT,
                                 JTextField instLocT,
                                 JTextField fromDateT,
                                 JTextField toDateT,
                                 JTextField degreeDateT,
                                 JTextField gpaT,
                                 SteppedComboBox fullPartC,
                                 SteppedComboBox degreeC,
                                 SteppedComboBox majorC)
   {
      // Lays out one record as seven label and data rows after the bar; record 4 starts at row 25
      // and ends at row 32, just above the explanation at row 33.
      JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      jp1.setBackground(RecordC);
      jp1.add(new PAMSLabel(new String(""+rec)));
      // each record occupies 8 grid rows, starting below the section header
      int row = (rec-1)*8 +1;
      AppSection3Panel.add(jp1, new Rectangle(0, row, 30, 1));
      JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp21.setBorder(new LineBorder(Color.black));
      jp21.setBackground(LabelC);
      jp21.add(new PAMSLabel("Institution Name"));
      JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp22.setBorder(new LineBorder(Color.black));
      jp22.setBackground(DataC);
      jp22.add(instNameT);
      AppSection3Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp22, new Rectangle(10, row, 20, 1));
      JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp31.setBorder(new LineBorder(Color.black));
      jp31.setBackground(LabelC);
      jp31.add(new PAMSLabel("Institution Location"));
      JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp32.setBorder(new LineBorder(Color.black));
      jp32.setBackground(DataC);
      jp32.add(instLocT);
      AppSection3Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp32, new Rectangle(10, row, 20, 1));
      JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp41.setBorder(new LineBorder(Color.black));
      jp41.setBackground(LabelC);
      jp41.add(new PAMSLabel("Dates of Attendance (mm/yy)"));
      JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp42.setBorder(new LineBorder(Color.black));
      jp42.setBackground(DataC);
      jp42.add(new PAMSLabel("From Date"));
      jp42.add(fromDateT);
      jp42.add(new PAMSLabel("To Date"));
      jp42.add(toDateT);
      AppSection3Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp42, new Rectangle(10, row, 20, 1));
      JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp51.setBorder(new LineBorder(Color.black));
      jp51.setBackground(LabelC);
      jp51.add(new PAMSLabel("Degree and Date Awarded/Expected"));
      JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp52.setBorder(new LineBorder(Color.black));
      jp52.setBackground(DataC);
      jp52.add(new PAMSLabel("Degree"));
      jp52.add(degreeC);
      jp52.add(new PAMSLabel("Degree Date"));
      jp52.add(degreeDateT);
      AppSection3Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp52, new Rectangle(10, row, 20, 1));
      JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp61.setBorder(new LineBorder(Color.black));
      jp61.setBackground(LabelC);
      jp61.add(new PAMSLabel("Major or Field of Study"));
      JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp62.setBorder(new LineBorder(Color.black));
      jp62.setBackground(DataC);
      jp62.add(majorC);
      AppSection3Panel.add(jp61, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp62, new Rectangle(10, row, 20, 1));
      JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp71.setBorder(new LineBorder(Color.black));
      jp71.setBackground(LabelC);
      jp71.add(new PAMSLabel("Full/Part Time"));
      JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp72.setBorder(new LineBorder(Color.black));
      jp72.setBackground(DataC);
      jp72.add(fullPartC);
      AppSection3Panel.add(jp71, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp72, new Rectangle(10, row, 20, 1));
      JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp81.setBorder(new LineBorder(Color.black));
      jp81.setBackground(LabelC);
      jp81.add(new PAMSLabel("GPA in Major/GPA Overall"));
      JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp82.setBorder(new LineBorder(Color.black));
      jp82.setBackground(DataC);
      jp82.add(gpaT);
      AppSection3Panel.add(jp81, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp82, new Rectangle(10, row, 20, 1));
   }

   public JScrollPane setupAppSection2()
   {
      // Also creates the four sets of institution address fields used by the location dialog, so
      // this builder must run before any location dialog opens.
      for (int index=0; index<4; index++)
        {
          InstStreet1T[index] = new JTextField("");
          InstStreet1T[index].setPreferredSize(size);
          InstStreet2T[index] = new JTextField("");
          InstStreet2T[index].setPreferredSize(size);
          InstCityT[index] = new JTextField("");
          InstCityT[index].setPreferredSize(size);
          InstZipCodeT[index] = new JTextField("");
          InstZipCodeT[index].setPreferredSize(size);
          // The state and country vectors are reloaded for each of the four records.
          v=boxLoader.getVector("states");
          InstStateC[index] = new SteppedComboBox(v);
          InstStateC[index].setPreferredSize(size);
          InstStateC[index].setPopupWidth(size.width + 60);
          v=boxLoader.getVector("per_country");
          InstCountryC[index] = new SteppedComboBox(v);
          InstCountryC[index].setPreferredSize(size);
          InstCountryC[index].setPopupWidth(size.width + 160);
        }
      // Section II uses a white background, a 30-by-19 grid and a screen-high panel.
      AppSection2Panel = new JPanel();
      AppSection2Panel.setBackground(Color.white);
      AppSection2Panel.setPreferredSize(new
                         Dimension(screenWidth - 40, screenHeight));
      AppSection2Panel.setLayout(new GraphPaperLayout(new Dimension(30,19),
                                                      0, 2));
      AppPos1T = new JTextField();
      AppPos1T.setPreferredSize(size);
      AppPos2T = new JTextField();
      AppPos2T.setPreferredSize(size);
      AppPos3T = new JTextField();
      AppPos3T.setPreferredSize(size);
      AppSpecAreaT = new JTextField();
      // Triple-width fields, 465 pixels, for the education areas.
      AppSpecAreaT.setPreferredSize(new Dimension(size.width*3, size.height));
      AppVocAreaT = new JTextField();
      AppVocAreaT.setPreferredSize(new Dimension(size.width*3, size.height));
      JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      jp1.setBackground(SectionC);
      JLabel SecL = new JLabel("Section II Position Desired");
      SecL.setForeground(Color.white);
      SecL.setFont(new Font("Arial", Font.BOLD, 18));
      jp1.add(SecL);
      AppSection2Panel.add(jp1, new Rectangle(0, 0, 30, 1));
      JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp2.setBackground(LabelC);
      jp2.add(new PAMSLabel("Preferred Assignment (specify grade levels and subjects): "));
      AppSection2Panel.add(jp2, new Rectangle(0, 1, 30, 1));
      JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp31.setBackground(LabelC);
      jp31.add(new PAMSLabel("First Choice"));
      JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp32.setBackground(DataC);
      jp32.add(AppPos1T);
      AppSection2Panel.add(jp31, new Rectangle(0, 2, 10, 1));
      AppSection2Panel.add(jp32, new Rectangle(10, 2, 20, 1));
      JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp41.setBackground(LabelC);
      jp41.add(new PAMSLabel("Second Choice"));
      JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp42.setBackground(DataC);
      jp42.add(AppPos2T);
      AppSection2Panel.add(jp41, new Rectangle(0, 3, 10, 1));
      AppSection2Panel.add(jp42, new Rectangle(10, 3, 20, 1));
      JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp51.setBackground(LabelC);
      jp51.add(new PAMSLabel("Third Choice"));
      JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp52.setBackground(DataC);
      jp52.add(AppPos3T);
      AppSection2Panel.add(jp51, new Rectangle(0, 4, 10, 1));
      AppSection2Panel.add(jp52, new Rectangle(10, 4, 20, 1));
      JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp61.setBackground(LabelC);
      jp61.add(new PAMSLabel("Special Education Area(s):"));
      JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp62.setBackground(DataC);
      jp62.add(AppSpecAreaT);
      AppSection2Panel.add(jp61, new Rectangle(0, 5, 10, 1));
      AppSection2Panel.add(jp62, new Rectangle(10, 5, 20, 1));
      JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp71.setBackground(LabelC);
      jp71.add(new PAMSLabel("Vocational Education Area(s):"));
      JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp72.setBackground(DataC);
      jp72.add(AppVocAreaT);
      AppSection2Panel.add(jp71, new Rectangle(0, 6, 10, 1));
      AppSection2Panel.add(jp72, new Rectangle(10, 6, 20, 1));
      JPanel jp8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp8.setBackground(LabelC);
      jp8.add(new PAMSLabel("If you also wish to be considered for a coaching assignment, list sports(with experiences and records) in order of preferrence."));
      AppSection2Panel.add(jp8, new Rectangle(0, 7, 30, 1));
      // Three wrapped text areas, each in a scroll pane three grid rows tall.
      AppSportT = new JTextArea(4,55);
      AppSportT.setLineWrap(true);
      JScrollPane scroll1 = new JScrollPane(AppSportT,
                                                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AppStuActT = new JTextArea(4,55);
      AppStuActT.setLineWrap(true);
      JScrollPane scroll2 = new JScrollPane(AppStuActT,
                                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AppTechT = new JTextArea(4,55);
      AppTechT.setLineWrap(true);
      JScrollPane scroll3 = new JScrollPane(AppTechT,
                                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp9.setBackground(DataC);
      jp9.add(scroll1);
      AppSection2Panel.add(jp9, new Rectangle(0, 8, 30, 3));
      JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp10.setBackground(LabelC);
      jp10.add(new PAMSLabel("What student activities are you willing to sponsor?"));
      AppSection2Panel.add(jp10, new Rectangle(0, 11, 30, 1));
      JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp11.setBackground(DataC);
      jp11.add(scroll2);
      AppSection2Panel.add(jp11, new Rectangle(0, 12, 30, 3));
      JPanel jp12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp12.setBackground(LabelC);
      jp12.add(new PAMSLabel("What proficiencies do you have in computer technology?"));
      AppSection2Panel.add(jp12, new Rectangle(0, 15, 30, 1));
      JPanel jp13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp13.setBackground(DataC);
      jp13.add(scroll3);
      AppSection2Panel.add(jp13, new Rectangle(0, 16, 30, 3));
      Section2Scroll = new JScrollPane(AppSection2Panel,
                                       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      return Section2Scroll;
   }

    /**
     * Builds the personal-information tab on a 30-by-35 grid: names and SSN, citizenship, phones
     * and email, permanent and current addresses, then the state-system history questions.
     */
    public JScrollPane setupAppSection1(){
        // init panels, fields, labels, etc...
        AppSection1Panel = new JPanel();
        AppSection1Panel.setBackground(SectionC);
        AppSection1Panel.setPreferredSize(new Dimension((screenWidth-50),screenHeight*2));
        AppSection1Panel.setLayout(new GraphPaperLayout(new Dimension(30,35)));


        AppLastNameT = new JTextField();AppLastNameT.setBackground(DataFieldC);AppLastNameT.setPreferredSize(size);
        AppFirstNameT = new JTextField();AppFirstNameT.setPreferredSize(size);AppFirstNameT.setBackground(DataFieldC);
        AppMiddleNameT = new JTextField();AppMiddleNameT.setPreferredSize(size);AppMiddleNameT.setBackground(DataFieldC);
        AppPhone1T = new JTextField();AppPhone1T.setPreferredSize(size);AppPhone1T.setBackground(DataFieldC);
        // SSN is still null when the tab is first built; setText with null leaves the field empty.
        AppSSNT = new JTextField();AppSSNT.setPreferredSize(size);AppSSNT.setBackground(DataFieldC);AppSSNT.setText(SSN);
        AppPhone2T = new JTextField();AppPhone2T.setPreferredSize(size);AppPhone2T.setBackground(DataFieldC);
        AppEmailT = new JTextField();AppEmailT.setPreferredSize(new Dimension(size.width*3,size.height));AppEmailT.setBackground(DataFieldC);
        AppStreet1T = new JTextField();AppStreet1T.setPreferredSize(new Dimension(size.width*3,size.height));AppStreet1T.setBackground(DataFieldC);
        AppCityT = new JTextField();AppCityT.setPreferredSize(new Dimension(size.width*3,size.height));AppCityT.setBackground(DataFieldC);
        AppZipCodeT = new JTextField();AppZipCodeT.setPreferredSize(size);AppZipCodeT.setBackground(DataFieldC);
        AppDifStreet1T = new JTextField();AppDifStreet1T.setPreferredSize(new Dimension(size.width*3,size.height));AppDifStreet1T.setBackground(DataFieldC);
        AppDifCityT = new JTextField();AppDifCityT.setPreferredSize(new Dimension(size.width*3,size.height));AppDifCityT.setBackground(DataFieldC);
        AppDifZipCodeT = new JTextField();AppDifZipCodeT.setPreferredSize(size);AppDifZipCodeT.setBackground(DataFieldC);
        MailValidDateT = new JTextField();MailValidDateT.setPreferredSize(size);MailValidDateT.setBackground(DataFieldC);
        // The mail-valid date opens the date picker when clicked.
        MailValidDateT.addMouseListener(this);

        RetiredSchoolT = new JTextField();RetiredSchoolT.setBackground(DataFieldC);RetiredSchoolT.setPreferredSize(size);
        RetireDateT = new JTextField();RetireDateT.setBackground(DataFieldC);RetireDateT.setPreferredSize(size);
        RetireDateT.addMouseListener(this);

        // Both state boxes share one vector, as do both country boxes below.
        v = boxLoader.getVector("states");
        AppStatesC = new SteppedComboBox(v); AppStatesC.setPreferredSize(size);
        AppDifStatesC = new SteppedComboBox(v); AppDifStatesC.setPreferredSize(size);
        v = boxLoader.getVector("per_country");
        AppCountrDataC = new SteppedComboBox(v); AppCountrDataC.setPreferredSize(size);
        AppDifCountrDataC = new SteppedComboBox(v); AppDifCountrDataC.setPreferredSize(size);




        //section label
        JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(SectionC);
        jp1.setBorder(new LineBorder(Color.black));
        JLabel SecL = new JLabel("Section I Personal Information");
        SecL.setForeground(Color.white);SecL.setFont(new Font("Arial",Font.BOLD,18));
        jp1.add(SecL);
        AppSection1Panel.add(jp1,new Rectangle(0,0,30,1));


        //First Row first name
        JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp21.setBackground(LabelC);
        jp21.setBorder(new LineBorder(Color.black));
        jp21.add(new PAMSLabel("First Name"));
        
        JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBackground(DataC);
        jp22.setBorder(new LineBorder(Color.black));
        jp22.add(AppFirstNameT);
        
        AppSection1Panel.add(jp21,new Rectangle(0,1,10,1));
        AppSection1Panel.add(jp22,new Rectangle(10,1,20,1));

        //Second Row midle name
        JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp31.setBackground(LabelC);
        jp31.setBorder(new LineBorder(Color.black));
        jp31.add(new PAMSLabel("Middle Name"));

        JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBackground(DataC);
        jp32.setBorder(new LineBorder(Color.black));
        jp32.add(AppMiddleNameT);

        AppSection1Panel.add(jp31,new Rectangle(0,2,10,1));
        AppSection1Panel.add(jp32,new Rectangle(10,2,20,1));

        //Third Row last name
        JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp41.setBackground(LabelC);
        jp41.setBorder(new LineBorder(Color.black));
        jp41.add(new PAMSLabel("Last Name"));

        JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp42.setBackground(DataC);
        jp42.setBorder(new LineBorder(Color.black));
        jp42.add(AppLastNameT);

        AppSection1Panel.add(jp41,new Rectangle(0,3,10,1));
        AppSection1Panel.add(jp42,new Rectangle(10,3,20,1));

         //fourth Row SSN
        JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp51.setBackground(LabelC);
        jp51.setBorder(new LineBorder(Color.black));
        jp51.add(new PAMSLabel("Social Security Number"));

        JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp52.setBackground(DataC);
        jp52.setBorder(new LineBorder(Color.black));
        jp52.add(AppSSNT);

        AppSection1Panel.add(jp51,new Rectangle(0,4,10,1));
        AppSection1Panel.add(jp52,new Rectangle(10,4,20,1));

        //fifth Row US citizten
        JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp61.setBackground(LabelC);
        jp61.setBorder(new LineBorder(Color.black));
        jp61.add(new PAMSLabel("Are you a citizen of the United States?"));

        JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp62.setBackground(DataC);
        jp62.setBorder(new LineBorder(Color.black));
        // Each yes/no question gets its own group so its two buttons exclude each other.
        G1 = new ButtonGroup();
             rb11 = new JRadioButton("Yes");
             rb11.setBackground(DataC);
             G1.add(rb11);
             jp62.add(rb11);
             rb12 = new JRadioButton("No");
             rb12.setBackground(DataC);
             G1.add(rb12);
             jp62.add(rb12);

        AppSection1Panel.add(jp61,new Rectangle(0,5,10,1));
        AppSection1Panel.add(jp62,new Rectangle(10,5,20,1));


        //sixth Row Right to work
        JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp71.setBackground(LabelC);
        jp71.setBorder(new LineBorder(Color.black));
        jp71.add(new PAMSLabel("If no, do you have a legal right to work?"));

        JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp72.setBackground(DataC);
        jp72.setBorder(new LineBorder(Color.black));
        G2 = new ButtonGroup();
             rb13 = new JRadioButton("Yes");
             rb13.setBackground(DataC);
             G2.add(rb13);
             jp72.add(rb13);
             rb14 = new JRadioButton("No (send supporting documents)");
             rb14.setBackground(DataC);
             G2.add(rb14);
             jp72.add(rb14);

        AppSection1Panel.add(jp71,new Rectangle(0,6,10,1));
        AppSection1Panel.add(jp72,new Rectangle(10,6,20,1));

        //Seventh Row Current Phoen
        JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp81.setBackground(LabelC);
        jp81.setBorder(new LineBorder(Color.black));
        jp81.add(new PAMSLabel("Current Phone"));

        JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp82.setBackground(DataC);
        jp82.setBorder(new LineBorder(Color.black));
        jp82.add(AppPhone1T);

        AppSection1Panel.add(jp81,new Rectangle(0,7,10,1));
        AppSection1Panel.add(jp82,new Rectangle(10,7,20,1));

        //Eighth Row Alter Phone
        JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp91.setBackground(LabelC);
        jp91.setBorder(new LineBorder(Color.black));
        jp91.add(new PAMSLabel("Alternate Phone"));

        JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp92.setBackground(DataC);
        jp92.setBorder(new LineBorder(Color.black));
        jp92.add(AppPhone2T);

        AppSection1Panel.add(jp91,new Rectangle(0,8,10,1));
        AppSection1Panel.add(jp92,new Rectangle(10,8,20,1));

        //Nineth Row Email
        JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp10_1.setBackground(LabelC);
        jp10_1.setBorder(new LineBorder(Color.black));
        jp10_1.add(new PAMSLabel("Email"));

        JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp10_2.setBackground(DataC);
        jp10_2.setBorder(new LineBorder(Color.black));
        jp10_2.add(AppEmailT);

        AppSection1Panel.add(jp10_1,new Rectangle(0,9,10,1));
        AppSection1Panel.add(jp10_2,new Rectangle(10,9,20,1));

        //Tenth Row Permanent address
        JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp11.setBackground(LabelC);
        jp11.setBorder(new LineBorder(Color.black));
        JLabel l = new JLabel("Permanent Mailing Address");
        l.setForeground(Color.blue);
        l.setFont(new Font("Sans-Serif",Font.BOLD,16));
        jp11.add(l);
        AppSection1Panel.add(jp11,new Rectangle(0,10,30,1));

        JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp12_1.setBackground(LabelC);
        jp12_1.setBorder(new LineBorder(Color.black));
        jp12_1.add(new PAMSLabel("Number & Street"));

        JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp12_2.setBackground(DataC);
        jp12_2.setBorder(new LineBorder(Color.black));
        jp12_2.add(AppStreet1T);

        AppSection1Panel.add(jp12_1,new Rectangle(0,11,10,1));
        AppSection1Panel.add(jp12_2,new Rectangle(10,11,20,1));

        JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp13_1.setBackground(LabelC);
        jp13_1.setBorder(new LineBorder(Color.black));
        jp13_1.add(new PAMSLabel("City"));

        JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp13_2.setBackground(DataC);
        jp13_2.setBorder(new LineBorder(Color.black));
        jp13_2.add(AppCityT);

        AppSection1Panel.add(jp13_1,new Rectangle(0,12,10,1));
        AppSection1Panel.add(jp13_2,new Rectangle(10,12,20,1));

        JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp14_1.setBackground(LabelC);
        jp14_1.setBorder(new LineBorder(Color.black));
        jp14_1.add(new PAMSLabel("State"));

        JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp14_2.setBackground(DataC);
        jp14_2.setBorder(new LineBorder(Color.black));
        jp14_2.add(AppStatesC);

        AppSection1Panel.add(jp14_1,new Rectangle(0,13,10,1));
        AppSection1Panel.add(jp14_2,new Rectangle(10,13,20,1));

        JPanel jp15_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp15_1.setBackground(LabelC);
        jp15_1.setBorder(new LineBorder(Color.black));
        jp15_1.add(new PAMSLabel("Zip Code"));

        JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp15_2.setBackground(DataC);
        jp15_2.setBorder(new LineBorder(Color.black));
        jp15_2.add(AppZipCodeT);

        AppSection1Panel.add(jp15_1,new Rectangle(0,14,10,1));
        AppSection1Panel.add(jp15_2,new Rectangle(10,14,20,1));


        JPanel jp16 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp16.setBackground(LabelC);
        jp16.setBorder(new LineBorder(Color.black));
        l = new JLabel("Current Mailing Address");
        l.setForeground(Color.blue);
        l.setFont(new Font("Sans-Serif",Font.BOLD,16));
        jp16.add(l);
        AppSection1Panel.add(jp16,new Rectangle(0,15,30,1));


        JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp17_1.setBackground(LabelC);
        jp17_1.setBorder(new LineBorder(Color.black));
        jp17_1.add(new PAMSLabel("same as permanent address"));

        JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp17_2.setBackground(DataC);
        jp17_2.setBorder(new LineBorder(Color.black));
        G3 = new ButtonGroup();
        // The same-as-permanent button and the different-address button below share G3.
        G3.add(rb15 = new JRadioButton(""));rb15.setBackground(DataC);
        jp17_2.add(rb15);

        AppSection1Panel.add(jp17_1,new Rectangle(0,16,10,1));
        AppSection1Panel.add(jp17_2,new Rectangle(10,16,20,1));


        JPanel jp18_1 = new JPanel(new GridLayout(2,1));
        jp18_1.setBackground(LabelC);
        jp18_1.setBorder(new LineBorder(Color.black));

        JPanel jp18_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp18_11.setBackground(LabelC);
        jp18_11.add(new PAMSLabel("different from permanent address"));
        JPanel jp18_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp18_12.setBackground(LabelC);
        jp18_12.add(new PAMSLabel("and valid until"));
        jp18_1.add(jp18_11);
        jp18_1.add(jp18_12);

        JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp18_2.setBackground(DataC);
        jp18_2.setBorder(new LineBorder(Color.black));
        // The different-address button sits beside its valid-until date field.
        G3.add(rb16 = new JRadioButton(""));rb16.setBackground(DataC);jp18_2.add(rb16);
        jp18_2.add(MailValidDateT);

        AppSection1Panel.add(jp18_1,new Rectangle(0,17,10,2));
        AppSection1Panel.add(jp18_2,new Rectangle(10,17,20,2));

        JPanel jp19_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp19_1.setBackground(LabelC);
        jp19_1.setBorder(new LineBorder(Color.black));
        jp19_1.add(new PAMSLabel("Number & Street"));

        JPanel jp19_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp19_2.setBackground(DataC);
        jp19_2.setBorder(new LineBorder(Color.black));
        jp19_2.add(AppDifStreet1T);

        AppSection1Panel.add(jp19_1,new Rectangle(0,19,10,1));
        AppSection1Panel.add(jp19_2,new Rectangle(10,19,20,1));

        JPanel jp20_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp20_1.setBackground(LabelC);
        jp20_1.setBorder(new LineBorder(Color.black));
        jp20_1.add(new PAMSLabel("City"));

        JPanel jp20_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp20_2.setBackground(DataC);
        jp20_2.setBorder(new LineBorder(Color.black));
        jp20_2.add(AppDifCityT);

        AppSection1Panel.add(jp20_1,new Rectangle(0,20,10,1));
        AppSection1Panel.add(jp20_2,new Rectangle(10,20,20,1));

        JPanel jp21_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp21_1.setBackground(LabelC);
        jp21_1.setBorder(new LineBorder(Color.black));
        jp21_1.add(new PAMSLabel("State"));

        JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp21_2.setBackground(DataC);
        jp21_2.setBorder(new LineBorder(Color.black));
        jp21_2.add(AppDifStatesC);

        AppSection1Panel.add(jp21_1,new Rectangle(0,21,10,1));
        AppSection1Panel.add(jp21_2,new Rectangle(10,21,20,1));

        JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp22_1.setBackground(LabelC);
        jp22_1.setBorder(new LineBorder(Color.black));
        jp22_1.add(new PAMSLabel("Zip Code"));

        JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp22_2.setBackground(DataC);
        jp22_2.setBorder(new LineBorder(Color.black));
        jp22_2.add(AppDifZipCodeT);

        AppSection1Panel.add(jp22_1,new Rectangle(0,22,10,1));
        AppSection1Panel.add(jp22_2,new Rectangle(10,22,20,1));


        // empty separator row
        JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp23.setBackground(LabelC);
        jp23.setBorder(new LineBorder(Color.black));
        AppSection1Panel.add(jp23,new Rectangle(0,23,30,1));
        JPanel jp24_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp24_1.setBackground(LabelC);
        jp24_1.setBorder(new LineBorder(Color.black));

        G4 = new ButtonGroup();
        // For these history questions the buttons sit in the left label cell and the question text
        // in the right data cell.
        rb17 = new JRadioButton("Yes");rb17.setBackground(LabelC);G4.add(rb17);jp24_1.add(rb17);
        rb18 = new JRadioButton("No");rb18.setBackground(LabelC);G4.add(rb18);jp24_1.add(rb18);

        JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp24_2.setBackground(DataC);
        jp24_2.setBorder(new LineBorder(Color.black));
        jp24_2.add(new PAMSLabel("Have you ever worked in a state school system?"));

        AppSection1Panel.add(jp24_1,new Rectangle(0,24,10,1));
        AppSection1Panel.add(jp24_2,new Rectangle(10,24,20,1));

        JPanel jp25_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp25_1.setBackground(LabelC);
        jp25_1.setBorder(new LineBorder(Color.black));

        G5 = new ButtonGroup();
        rb19 = new JRadioButton("Yes");rb19.setBackground(LabelC);G5.add(rb19);jp25_1.add(rb19);
        rb1_10 = new JRadioButton("No");rb1_10.setBackground(LabelC);G5.add(rb1_10);jp25_1.add(rb1_10);

        JPanel jp25_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp25_2.setBackground(DataC);
        jp25_2.setBorder(new LineBorder(Color.black));
        jp25_2.add(new PAMSLabel("Have you ever applied a teaching position in state?"));

        AppSection1Panel.add(jp25_1,new Rectangle(0,25,10,1));
        AppSection1Panel.add(jp25_2,new Rectangle(10,25,20,1));


        JPanel jp26_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp26_1.setBackground(LabelC);
        jp26_1.setBorder(new LineBorder(Color.black));

        G6 = new ButtonGroup();
        rb1_11 = new JRadioButton("Yes");rb1_11.setBackground(LabelC);G6.add(rb1_11);jp26_1.add(rb1_11);
        rb1_12 = new JRadioButton("No");rb1_12.setBackground(LabelC);G6.add(rb1_12);jp26_1.add(rb1_12);

        JPanel jp26_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp26_2.setBackground(DataC);
        jp26_2.setBorder(new LineBorder(Color.black));
        jp26_2.add(new PAMSLabel("Have you applied a non-teaching position in a state school system?"));

        AppSection1Panel.add(jp26_1,new Rectangle(0,26,10,1));
        AppSection1Panel.add(jp26_2,new Rectangle(10,26,20,1));

        JPanel jp27_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp27_1.setBackground(LabelC);
        jp27_1.setBorder(new LineBorder(Color.black));

        G7 = new ButtonGroup();
        rb1_13 = new JRadioButton("Yes");rb1_13.setBackground(LabelC);G7.add(rb1_13);jp27_1.add(rb1_13);
        rb1_14 = new JRadioButton("No");rb1_14.setBackground(LabelC);G7.add(rb1_14);jp27_1.add(rb1_14);

        JPanel jp27_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp27_2.setBackground(DataC);
        jp27_2.setBorder(new LineBorder(Color.black));
        jp27_2.add(new PAMSLabel("Are you retired from a state retirement system?"));

        AppSection1Panel.add(jp27_1,new Rectangle(0,27,10,1));
        AppSection1Panel.add(jp27_2,new Rectangle(10,27,20,1));

         JPanel jp28_1 = new JPanel(new GridLayout(2,1));
        jp28_1.setBackground(LabelC);
        jp28_1.setBorder(new LineBorder(Color.black));

        JPanel jp28_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp28_11.setBackground(LabelC);
        jp28_11.add(new PAMSLabel("If yes, name the school system"));
        JPanel jp28_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp28_12.setBackground(LabelC);
        jp28_12.add(new PAMSLabel("from which you retired"));
        jp28_1.add(jp28_11);
        jp28_1.add(jp28_12);

        JPanel jp28_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp28_2.setBackground(DataC);
        jp28_2.setBorder(new LineBorder(Color.black));
        jp28_2.add(RetiredSchoolT);

        AppSection1Panel.add(jp28_1,new Rectangle(0,28,10,2));
        AppSection1Panel.add(jp28_2,new Rectangle(10,28,20,2));

        JPanel jp29_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp29_1.setBackground(LabelC);
        jp29_1.setBorder(new LineBorder(Color.black));
        jp29_1.add(new PAMSLabel("Date of Retirement"));

        JPanel jp29_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp29_2.setBackground(DataC);
        jp29_2.setBorder(new LineBorder(Color.black));
        jp29_2.add(RetireDateT);
        AppSection1Panel.add(jp29_1,new Rectangle(0,30,10,1));
        AppSection1Panel.add(jp29_2,new Rectangle(10,30,20,1));

        JPanel jp30_1 = new JPanel(new GridLayout(2,1));
        jp30_1.setBackground(LabelC);
        jp30_1.setBorder(new LineBorder(Color.black));

        JPanel jp30_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp30_11.setBackground(LabelC);
        jp30_11.add(new PAMSLabel("Are you currently certified for the"));
        JPanel jp30_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp30_12.setBackground(LabelC);
        jp30_12.add(new PAMSLabel("position for which you are applying?"));
        jp30_1.add(jp30_11);
        jp30_1.add(jp30_12);

        JPanel jp30_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp30_2.setBackground(DataC);
        jp30_2.setBorder(new LineBorder(Color.black));

        G8 = new ButtonGroup();
        // Three-way certification choice; saveApp maps it to 1, 2 or 3.
        rb1_15 = new JRadioButton("Certified");rb1_15.setBackground(DataC);G8.add(rb1_15);jp30_2.add(rb1_15);
        rb1_16 = new JRadioButton("Not certified");rb1_16.setBackground(DataC);G8.add(rb1_16);jp30_2.add(rb1_16);
        rb1_17 = new JRadioButton("Not certified, but have applied");rb1_17.setBackground(DataC);G8.add(rb1_17);jp30_2.add(rb1_17);

        AppSection1Panel.add(jp30_1,new Rectangle(0,31,10,2));
        AppSection1Panel.add(jp30_2,new Rectangle(10,31,20,2));


        Section1Scroll = new JScrollPane(AppSection1Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        return Section1Scroll;
    }

	public JPanel setupFirstPanel()
	{
		// Fixed 150-pixel-high panel with a title bar, the application date and the position
		// choice; it is placed in the tab without a scroll pane.
		FirstPanel = new JPanel();
		FirstPanel.setBackground( DataC );
		FirstPanel.setPreferredSize( new Dimension( (screenWidth-10), 150 ) );
		FirstPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );

		JPanel jp = new JPanel();
		jp.setBackground( Color.white );
		jp.setLayout( new GridLayout( 3, 1, 2,2 ) );
		JPanel jp1 = new JPanel( new FlowLayout( FlowLayout.CENTER ));
		jp1.setBackground( SectionC );
		jp1.setBorder( new LineBorder( Color.white ) );
		JLabel SecL = new JLabel("First Page: Select the Position for which you are applying");
		SecL.setForeground( Color.white );
		SecL.setFont( new Font( "Arial", Font.BOLD, 18 ) );
		jp1.add( SecL );
		jp.add( jp1 );

		JPanel jp2 = new JPanel( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );
		jp2.setBackground( DataC );
		jp2.add( new PAMSLabel( "Application Date" ) );
		AppDateT = new JTextField( "", 15 );
		AppDateT.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		AppDateT.setBackground(DataFieldC);
		// The date defaults to the current day in yyyy-MM-dd form; populateEditor overwrites it
		// with the stored date.
		java.util.Date today = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = sdf.format(today);
		AppDateT.setText(currentDate);
		jp2.add( AppDateT );
		jp.add( jp2 );

		JPanel jp3 = new JPanel( new FlowLayout( FlowLayout.LEFT, 8, 8 ) );
		jp3.setBackground( DataC );
		jp3.add( new PAMSLabel( "Application For: " ) );
		// One group for the four position choices.
		AppPos = new ButtonGroup();
		AppPos.add( rb1 = new JRadioButton( "Teacher") );
		rb1.setBackground( DataC );
		jp3.add( rb1 );
		AppPos.add( rb2 = new JRadioButton( "Ancillary Position" ) );
		rb2.setBackground( DataC );
		jp3.add( rb2 );
		AppPos.add( rb3 = new JRadioButton( "Pupil Appraisal" ) );
		rb3.setBackground( DataC );
		jp3.add( rb3 );
		AppPos.add( rb4 = new JRadioButton( "Other" ) );
		rb4.setBackground( DataC );
		jp3.add( rb4 );
		// Free text for the Other position, saved as the last first-page value.
		AppOtherT = new JTextField( "", 20 );
		AppOtherT.setBorder( new BevelBorder( BevelBorder.LOWERED ) ); 
		AppOtherT.setBackground(DataFieldC);
		jp3.add( AppOtherT );
		jp.add( jp3 );
		
		FirstPanel.add( jp );
		
		return FirstPanel;
	}

	public void setupOpeningSSN()
	{
		// Modal dialog: the setVisible call at the end blocks the caller until OK with a valid SSN
		// or Cancel disposes it.
		openingDialog = new JDialog(this, "Applicant's Social Security Number", true);
		Color color = new Color( 102, 153, 153 );
		openingDialog.setBackground( color );
		openingDialog.setSize( new Dimension( 360, 200 ) );
		openingDialog.setLocation( 300, 300 );
		// The window close box does nothing, so OK and Cancel are the only ways out.
		openingDialog.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		Container cont = openingDialog.getContentPane();
		cont.setLayout( new BorderLayout() );
		
		JPanel jp1 = new JPanel();
		jp1.setBackground( color );
		jp1.add( new PAMSLabel( "Enter Applicant SSN" ) );
		openingSSNT = new JTextField( "", 20 );
		jp1.add( openingSSNT );
		cont.add( jp1, BorderLayout.CENTER );
		
		JPanel jp2 = new JPanel();
		jp2.setBackground( color );
		JButton OKB = new JButton( "OK" );
		JButton CancelB = new JButton( "CANCEL" );			
		jp2.add( OKB );
		jp2.add( CancelB );
		cont.add( jp2, BorderLayout.SOUTH );
		// The buttons react to mouse presses through MouseAdapter, not action events, so keyboard
		// activation of a focused button does not run this code.
		OKB.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent e )
			{
				// Stores the typed SSN in the field that saveApp later keys its statements on.
				SSN = openingSSNT.getText().trim();
				System.out.println( "SSN: " + SSN );
				boolean goodSSN = isValidSSN( SSN );
				if ( goodSSN )
				{
					// The dialog is disposed before loading so the data load does not run behind
					// it.
					openingDialog.dispose();
					if ( !isEditorOpen )
						setupEditor();
					// The container holds only the editor at this point.
					if ( AppContainer.getComponentCount() == 1 )
						AppContainer.remove( 0 );
					populateEditor( SSN );
System.out.println("here1");
					// Whatever the container held is replaced with the editor, then the window is
					// redrawn and laid out again.
					AppContainer.removeAll();
					AppContainer.add( EditorPane );
					AppContainer.repaint();
					AppContainer.validate();
System.out.println("here2");
				}
				else
				{
					String message = new String();
					message = "Bad Social Security Number";
					System.out.println( message );
					JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
				}
			}
		} );
		// Cancel only closes the dialog; SSN and all fields keep their previous values.
		CancelB.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent e )
			{
				openingDialog.dispose();
			}
		} );
		// Blocks here until OK or Cancel disposes the dialog.
		openingDialog.setVisible( true );
	}

	  /**
	   * Loads the applicant row for SSN into every tab. Only the first row is read, and when none
	   * exists nothing changes, so the fields keep whatever they showed before. Text goes through
	   * getValue, which turns null, 0 and 0.0 into empty text; coded choices go through the
	   * three-argument getValue, which finds the list item that starts with the stored code.
	   */
	  public void populateEditor(String SSN)
	  {
		  // quotes are doubled so the SSN cannot break out of the SQL literal
		  String SQL = "select * from peapplicant where ssn = '" + String.valueOf(SSN).replace("'", "''") + "'";
		  	try
		  	{
		    	// Any failure in the load jumps to the handler at the end, leaving the fields
		    	// filled so far and the rest untouched.
		    	ResultSet rs = dlink.executeQuery(SQL, true);

		      // Only the first matching row is used.
		      if (rs.first())
		      {
		    	  AppDateT.setText(getValue(rs, "appdate"));
		    	  // A stored 1 to 4 selects the matching first-page button; any other value leaves
		    	  // the group unchanged.
		    	  if (getValue(rs, "appfor").equals("1"))
		    		  rb1.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("2"))
		    		  rb2.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("3"))
		    		  rb3.setSelected(true);
		    	  else if (getValue(rs, "appfor").equals("4"))
		    		  rb4.setSelected(true);
		    	  AppOtherT.setText(getValue(rs, "appother"));
		    	  AppFirstNameT.setText(getValue(rs, "firstname"));
		    	  AppMiddleNameT.setText(getValue(rs, "middlename"));
		    	  AppLastNameT.setText(getValue(rs, "lastname"));
		    	  AppSSNT.setText(getValue(rs, "ssn"));
		    	  // Yes/no columns select Yes only when the text is t, and No otherwise.
		    	  if (getValue(rs, "uscitizen").equals("t"))
		    		  rb11.setSelected(true);
		    	  else
		    		  rb12.setSelected(true);
		    	  if (getValue(rs, "workpermit").equals("t"))
		    		  rb13.setSelected(true);
		    	  else
		    		  rb14.setSelected(true);
		    	  AppPhone1T.setText(getValue(rs, "currenttel"));
		    	  AppPhone2T.setText(getValue(rs, "altertel"));
		    	  AppEmailT.setText(getValue(rs, "email"));
		    	  AppStreet1T.setText(getValue(rs, "permstreet"));
		    	  AppCityT.setText(getValue(rs, "permcity"));
		    	  // The stored state code is turned back into the full list item before selecting
		    	  // it.
		    	  AppStatesC.setSelectedItem(getValue(rs, "permstate",
		    	            AppStatesC));
		    	  AppZipCodeT.setText(getValue(rs, "permzipcode"));
		    	  // Both address buttons are driven from their own columns.
		    	  if (getValue(rs, "currflag").equals("t"))
		    		  rb15.setSelected(true);
		    	  else
		    		  rb15.setSelected(false);
		    	  if (getValue(rs, "currvalid").equals("t"))
		    		  rb16.setSelected(true);
		    	  else
		    		  rb16.setSelected(false);
		    	  // The valid-until field is filled from the same column that drives the
		    	  // different-address button.
		    	  MailValidDateT.setText(getValue(rs, "currvalid"));
		    	  AppDifStreet1T.setText(getValue(rs, "currstreet"));
		    	  AppDifCityT.setText(getValue(rs, "currcity"));
		    	  AppDifStatesC.setSelectedItem(getValue(rs, "currstate",
		 	              AppDifStatesC));
		    	  AppDifZipCodeT.setText(getValue(rs, "currzipcode"));
		    	  if (getValue(rs, "workla").equals("t"))
		    		  rb17.setSelected(true);
		    	  else
		    		  rb18.setSelected(true);
		    	  if (getValue(rs, "teachla").equals("t"))
		    		  rb19.setSelected(true);
		    	  else
		    		  rb1_10.setSelected(true);
		    	  if (getValue(rs, "nonteachla").equals("t"))
		    		  rb1_11.setSelected(true);
		    	  else
		    		  rb1_12.setSelected(true);
		    	  
		    	  
		    	  if (getValue(rs, "retirela").equals("t"))
		    		  rb1_13.setSelected(true);
		    	  else
		    		  rb1_14.setSelected(true);
		    	  
		    	  // The retired-school column is read by position: findColumn gives the 1-based
		    	  // index of retiredate, and the column just before it supplies the name passed to
		    	  // getValue.
		    	  RetiredSchoolT.setText(getValue(rs, rs.getMetaData().getColumnName(rs.findColumn("retiredate") - 1)));
		    	  RetireDateT.setText(getValue(rs, "retiredate"));
		    	  
		    	  // Mirror of the save mapping: 1 selects Certified, 2 Not certified, and anything
		    	  // else the applied choice.
		    	  String temp = getValue(rs, "poscertified");
		    	  if (temp.equals("1"))
		    		  rb1_15.setSelected(true);
		    	  else if (temp.equals("2"))
		    		  rb1_16.setSelected(true);
		    	  else
		    		  rb1_17.setSelected(true);
		    	  AppPos1T.setText(getValue(rs, "prefassign1"));
		    	  AppPos2T.setText(getValue(rs, "prefassign2"));
		    	  AppPos3T.setText(getValue(rs, "prefassign3"));
		    	  AppSpecAreaT.setText(getValue(rs, "speceduarea"));
		    	  AppVocAreaT.setText(getValue(rs, "voceduarea"));
		    	  AppSportT.setText(getValue(rs, "sports"));
		    	  AppStuActT.setText(getValue(rs, "sponsoract"));
		    	  AppTechT.setText(getValue(rs, "techprof"));

		    	  for (int i = 0; i < 4; i++)
		    	  {
		    		  // Each institution's address parts are restored to the dialog fields before
		    		  // the joined location text is built from them.
		    		  InstNameT[i].setText(getValue(rs, "instName" + (i+1)));
		    		  InstStreet1T[i].setText(getValue(rs, "inststr1"+ (i+1)) .trim());
		    		  InstStreet2T[i].setText(getValue(rs, "inststr2"+ (i+1)) .trim());
		    		  InstCityT[i].setText(getValue(rs, "instcity"+ (i+1)) .trim());
		    		  InstStateC[i].setSelectedItem(getValue(rs, "inststate"+ (i+1),InstStateC[i] ) .trim());
		    		  InstZipCodeT[i].setText(getValue(rs, "instzipcode"+ (i+1)) .trim());
		    		  InstCountryC[i].setSelectedItem(getValue(rs, "instcountry"+ (i+1), InstCountryC[i]) .trim());
		    		  // the location field shows the whole address on one line
		    		  temp = InstStreet1T[i].getText().trim() +", "+ InstStreet2T[i].getText().trim()+", ";
		    		  temp =temp +InstCityT[i].getText().trim() +", "+ InstStateC[i].getSelectedItem().toString().trim() +", ";
		    		  temp =temp +InstZipCodeT[i].getText().trim()+", "+InstCountryC[i].getSelectedItem().toString().trim();
		    		  InstLocT[i].setText (temp);
		    		  FromDateT[i].setText(getValue(rs, "instfromdate" + (i+1)));
		    		  ToDateT[i].setText(getValue(rs, "insttodate" + (i+1)));
		    		  DegreeC[i].setSelectedItem(getValue(rs, "instdegree" + (i+1),DegreeC[i]));
					  DegreeDateT[i].setText(getValue(rs, "degreedate" + (i+1)));
					  MajorC[i].setSelectedItem(getValue(rs, "major" + (i+1),MajorC[i]));
		    		  FullPartC[i].setSelectedItem(getValue(rs, "studyfp" + (i+1), FullPartC[i]));
		    		  // A GPA saved as 0 because the field was empty comes back empty through
		    		  // getValue.
		    		  GPAT[i].setText(getValue(rs, "gpa" + (i+1)));
		    	  }
		    		  AppEduProblemT.setText(getValue(rs, "explaingpa"));
		    		  
				  for (int i = 0; i < 4; i++)
				  {
				    Sec4SchoolT[i].setText(getValue(rs, "stuschool" + (i+1)));
				    Sec4DistrictT[i].setText(getValue(rs, "studistrict"+ (i+1)));
				    Sec4FromDateT[i].setText(getValue(rs, "stufromdate" + (i+1)));
				    Sec4ToDateT[i].setText(getValue(rs, "stutodate" + (i+1)));
				    Sec4Grad1T[i].setText(getValue(rs, "stugrade" + (i+1) + "1"));
				    // Subjects were saved as full item text, so they are selected by that text
				    // directly, without a code lookup.
				    Sec4Sub1C[i].setSelectedItem(
				               getValue(rs, "stusubject" + (i+1) + "1"));
				    Sec4Grad2T[i].setText(getValue(rs, "stugrade" + (i+1) + "2"));
				    Sec4Sub2C[i].setSelectedItem(
				               getValue(rs, "stusubject" + (i+1) + "2"));
				    Sec4CoNameT[i].setText(getValue(rs, "coopname" + (i+1)));
				    Sec4CoAddressT[i].setText(getValue(rs, "coopaddr" + (i+1)));
				    Sec4CoPhoneT[i].setText(getValue(rs, "cooptel" + (i+1)));
				    Sec4SupNameT[i].setText(getValue(rs, "supname" + (i+1)));
				    Sec4SupAddressT[i].setText(getValue(rs, "supaddr" + (i+1)));
				    Sec4SupPhoneT[i].setText(getValue(rs, "suptel" + (i+1)));
				  }
				  
				  for (int i = 0; i < 4; i++)
				    {
						Sec5FromDateT[i].setText(getValue(rs, "empfromdate" + (i+1)));
				    	Sec5ToDateT[i].setText(getValue(rs, "emptodate" + (i+1)));
				    	Sec5DistrictT[i].setText(getValue(rs, "empdistrict" + (i+1)));
				    	Sec5Grad1T[i].setText(getValue(rs, "empgrade" + (i+1)+"1"));
				    	Sec5Sub1C[i].setSelectedItem(getValue(rs, "empsubject" + (i+1)+"1"));
				    	Sec5Grad2T[i].setText(getValue(rs, "empgrade" + (i+1)+"2"));
				    	Sec5Sub2C[i].setSelectedItem(getValue(rs, "empsubject" + (i+1)+"2"));
				    	Sec5DisNameT[i].setText(getValue(rs, "empname" + (i+1)));
				    	Sec5DisAddressT[i].setText(getValue(rs, "empaddr" + (i+1)));
				    	Sec5DisPhoneT[i].setText(getValue(rs, "emptel" + (i+1)));
				    	// The leaving reason was also saved as full text and is selected the same
				    	// way.
				    	Sec5ReasonC[i].setSelectedItem(getValue(rs, "empleave" + (i+1)));
				    }
					    		  for (int i = 0; i < 4; i++)
					    		  {
					    		  	  Sec6FromDateT[i].setText(getValue(rs, "empothfrom" + (i+1)));
					    		  	  Sec6ToDateT[i].setText(getValue(rs, "empothto" + (i+1)));
					    		  	  Sec6PosT[i].setText(getValue(rs, "empothpos" + (i+1)));
					    		  	Sec6NameT[i].setText(getValue(rs, "empothname" + (i+1)));
					    		  	  Sec6AddressT[i].setText(getValue(rs, "empothaddr" + (i+1)));
					    		  	Sec6PhoneT[i].setText(getValue(rs, "empothtel" + (i+1)));
					    		  	// The saved full text is its own prefix, so the code lookup
					    		  	// still finds the same item.
					    		  	Sec6ReasonC[i].setSelectedItem(getValue(rs, "empothleave" + (i+1),Sec6ReasonC[i]));
					    		  }
		           	// Mirror of the save mapping: 1 is Yes, 2 is No, anything else selects the
		           	// applied choice.
		           	if (getValue(rs, "certvalid").equals("1"))
		    			rb7_11.setSelected(true);
		    		else if (getValue(rs, "certvalid").equals("2"))
		    			rb7_12.setSelected(true);
		    		else  
		    			rb7_13.setSelected(true);
		    		  
		    		  if (getValue(rs, "certexpire").equals("1"))
		    			  rb7_21.setSelected(true);
		    		  else
		    			
		    			  rb7_22.setSelected(true);
		    		  
		    		    Sec7LATypeT.setText(getValue(rs, "certlatype"));
		    		    Sec7LANoT.setText(getValue(rs, "certlanum"));
		    		  Sec7LADateT.setText(getValue(rs, "certladate"));
		    		    Sec7LAAreaT.setText(getValue(rs, "certlaarea"));
		    		    
		    		    if (getValue(rs, "certother").equals("1"))
		    		    	rb7_31.setSelected(true);
		    		    else
		    		    	rb7_32.setSelected(true);
		    		    // With an empty certstate, getCodeItem matches the first item, because
		    		    // every string starts with the empty string.
		    		    Sec7StateC.setSelectedItem(getCodeItem(getValue(rs, "certstate"), Sec7StateC));
		    		    Sec7TypeT.setText(getValue(rs, "certtype"));
		    		    Sec7NoT.setText(getValue(rs, "certnum"));
		    		    Sec7DateT.setText(getValue(rs, "certdate"));
		    		    Sec7AreaT.setText(getValue(rs, "certarea"));
		    		    // A value other than t or f leaves both buttons as they were.
		    		    if (getValue(rs, "boardholder").equals("t"))
		    		    	rb7_41.setSelected(true);
		    		    else if (getValue(rs, "boardholder").equals("f"))
		    		    	rb7_42.setSelected(true);
		    		    
		    		    if (getValue(rs, "nte").equals("t"))
		    		    	rb8_11.setSelected(true);
		    		   	else if (getValue(rs, "nte").equals("f"))
		    		   		rb8_12.setSelected(true);
		    		    NTEDateT.setText(getValue(rs, "ntedate"));
		    		    // The four score fields take the professional, general, communication and
		    		    // specialty scores in that order. The array must hold at least four entries.
		    		    NTEScoreT[0].setText(getValue(rs, "profscore"));
		    		    NTEScoreT[1].setText(getValue(rs, "generalscore"));
		    		    NTEScoreT[2].setText(getValue(rs, "commuscore"));
		    		    NTEScoreT[3].setText(getValue(rs, "specscore"));
		    		    
		    		    if (getValue(rs, "praxis").equals("t"))
		    		    	rb8_21.setSelected(true);
		    		   	else if (getValue(rs, "praxis").equals("f"))
		    		   		rb8_22.setSelected(true);
		    		    PRADateT[0].setText(getValue(rs, "praxisdate"));
		    		    PRADateT[1].setText(getValue(rs, "plandate"));
		    		    
		    		    PRAScore1T[0].setText(getValue(rs, "ppstreading"));
		    		    PRAScore1T[1].setText(getValue(rs, "ppstwriting"));
		    		    PRAScore1T[2].setText(getValue(rs, "ppstmath"));
		    		    PRAScore2T[0].setText(getValue(rs, "compreading"));
		    		    PRAScore2T[1].setText(getValue(rs, "compwriting"));
		    		    PRAScore2T[2].setText(getValue(rs, "compmath"));
		    		    for (int i = 0; i < 3; i++)
		    		    {
		    		    	
		    		    	OtherT[i].setText(getValue(rs, "othtest" + (i+1)));
		    		    	TestCodeT[i].setText(getValue(rs, "testcode" + (i+1)));
		    		    	OtherScoreT[i].setText(getValue(rs, "score" + (i+1)));
		    		    	PassScoreT[i].setText(getValue(rs, "passscore" + (i+1)));
		    		    	TestDateT[i].setText(getValue(rs, "testdate" + (i+1)));
		    		    }
		    		    
		    		    for (int i = 0; i < 4; i++)
		    		    {
		    		    	Sec9OrgNameT[i].setText(getValue(rs, "extraorg" + (i+1)));
		    		    	Sec9PosT[i].setText(getValue(rs, "extrapos" + (i+1)));
		    		    	Sec9YrT[i].setText(getValue(rs, "extrayrs" + (i+1)));
		    		    	Sec9HrT[i].setText(getValue(rs, "extrahrs" + (i+1)));
		    		    	Sec9ActT[i].setText(getValue(rs, "extradescrip" + (i+1)));
		    		    	
		    		    }
		    		    for (int i = 0; i < 4; i++)
		    		    {
		    		    	Sec10NameT[i].setText(getValue(rs, "refname" + (i+1)));
		    		    	Sec10PosT[i].setText(getValue(rs, "refpos" + (i+1)));
		    		    	Sec10SchoolT[i].setText(getValue(rs, "refschool" + (i+1)));
		    		    	Sec10DistrictT[i].setText(getValue(rs, "refdistrict" + (i+1)));
		    		    	Sec10MailT[i].setText(getValue(rs, "refaddr" + (i+1)));
		    		    	Sec10PhoneT[i].setText(getValue(rs, "reftel" + (i+1)));
		    		    
		    		    }
		    		    	Sec11DateT[0].setText(getValue(rs, "addavaildate"));
		    		    	if (getValue(rs, "addcontract").equals("1"))
		    		    		rb11_01.setSelected(true);
		    		    	else 
		    		    		rb11_02.setSelected(true);
		    		    	Sec11DateT[1].setText(getValue(rs, "addexpire"));
		    		    	Sec11ContractLocT.setText(getValue(rs, "addwhere"));
		    		    	
		    		    	if (getValue(rs, "addapprove").equals("1"))
		    		    		rb11_11.setSelected(true);
		    		    	else 
		    		    		rb11_12.setSelected(true);
		    		    	Sec11DateT[2].setText(getValue(rs, "addenddate"));
		    		    	// The leave type is matched by the same two labels saveApp wrote; any
		    		    	// other text is shown in the Other field.
		    		    	if (getValue(rs, "addleavetype").equals("Sabbatical"))
		    		    		rb11_21.setSelected(true);
		    		    	else if (getValue(rs, "addleavetype").equals("Leave of Absence"))
		    		    		rb11_22.setSelected(true);
		    		    	else
		    		    	{
		    		    		rb11_23.setSelected(true);
		    		    		Sec11OtherT.setText(getValue(rs, "addleavetype"));
		    		    	}
		    		    	if (getValue(rs, "addrelate").equals("t"))
		    		    		rb11_31.setSelected(true);
		    		    	else 
		    		    		rb11_32.setSelected(true);
		    		    for (int i = 0; i < 3; i++)
		    		    {
		    		    	Sec11PosT[i].setText(getValue(rs, "addpos" + (i+1)));
		    		    	Sec11RelT[i].setText(getValue(rs, "addrelation" + (i+1)));
		    		    }
		    		    	
		    		    	if (getValue(rs, "felony").equals("t"))
		    		    		rb11_41.setSelected(true);
		    		    	else 
		    		    		rb11_42.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "lawoffense").equals("t"))
		    		    		rb11_51.setSelected(true);
		    		    	else 
		    		    		rb11_52.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "militarycourt").equals("t"))
		    		    		rb11_61.setSelected(true);
		    		    	else 
		    		    		rb11_62.setSelected(true);
		    		    	
		    		    	if (getValue(rs, "empdismiss").equals("t"))
		    		    		rb11_71.setSelected(true);
		    		    	else 
		    		    		rb11_72.setSelected(true);
		    		    	Sec11ExpT.setText(getValue(rs, "explainproblem"));
		    		    	
		    		    	if (getValue(rs, "ltaap").equals("t"))
		    		    		rb11_81.setSelected(true);
		    		    	else 
		    		    		rb11_82.setSelected(true);
		    		    	Sec11WhenT.setText(getValue(rs, "ltaapwhen"));
		    		    	Sec11WhereT.setText(getValue(rs, "ltaapwhere"));
		    		    	if (getValue(rs, "completion").equals("t"))
		    		    		rb11_91.setSelected(true);
		    		    	else 
		    		    		rb11_92.setSelected(true);
		    		    
		    		    	Sec12SigT.setText(getValue(rs, "signature"));
		    		    	// ethnic is read directly instead of through getValue, which would
		    		    	// turn the code 0 into empty text and select the last button; a null
		    		    	// column becomes the text null and also selects the last button.
		    		    	temp = String.valueOf(rs.getString("ethnic")).trim();
		    		    	if (temp.equals("0"))
		    		    		Sec13Ethnic[0].setSelected(true);
		    		    	else if (temp.equals("1"))
		    		    		Sec13Ethnic[1].setSelected(true);
		    		    	else if (temp.equals("2"))
		    		    		Sec13Ethnic[2].setSelected(true);
		    		    	else if (temp.equals("3"))
		    		    		Sec13Ethnic[3].setSelected(true);
		    		    	else if (temp.equals("4"))
		    		    		Sec13Ethnic[4].setSelected(true);
		    		    	else
		    		    		Sec13Ethnic[5].setSelected(true);
		    		    	Sec13EthnicT.setText(getValue(rs, "ethnicother"));
		    		    	// Read the same way as ethnic, so the code 0 still selects the first
		    		    	// choice.
		    		    	temp = String.valueOf(rs.getString("jobagent")).trim();
		    		    	if (temp.equals("0"))
		    		    		Sec13Medium[0].setSelected(true);
		    		    	else if (temp.equals("1"))
		    		    		Sec13Medium[1].setSelected(true);
		    		    	else if (temp.equals("2"))
		    		    		Sec13Medium[2].setSelected(true);
		    		    	else if (temp.equals("3"))
		    		    		Sec13Medium[3].setSelected(true);
		    		    	else if (temp.equals("4"))
		    		    		Sec13Medium[4].setSelected(true);
		    		    	else if (temp.equals("5"))
		    		    		Sec13Medium[5].setSelected(true);
		    		    	else if (temp.equals("6"))
		    		    		Sec13Medium[6].setSelected(true);
		    		    	else if (temp.equals("7"))
		    		    		Sec13Medium[7].setSelected(true);
		    		    	else if (temp.equals("8"))
		    		    		Sec13Medium[8].setSelected(true);
		    		    	else
		    		    		Sec13Medium[9].setSelected(true);
		    		    	Sec13NewsT.setText(getValue(rs, "newspaper"));
		    		    	Sec13CareerT.setText(getValue(rs, "careerservice"));
		    		    	Sec13RefT.setText(getValue(rs, "referralservice"));
		    		    	Sec13EffortT.setText(getValue(rs, "recruiteffort"));
		    		    	Sec13OtherWebT.setText(getValue(rs, "jobweb"));
		    		    	Sec13OtherMediumT.setText(getValue(rs, "otheragent"));
		    		    	// Gender code is mapped back to its full list item by prefix.
		    		    	Sec13GenderC.setSelectedItem(getValue(rs, "gender", Sec13GenderC));
		    		    	Sec13DOBT.setText(getValue(rs, "birth"));
		      }
		    }
			catch (Exception ex)
			{
				// Errors are printed, shown in a message box and logged with the statement text.
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this,"Error in populateEditor: " + ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
				System.out.println("SQL: " + SQL);
			}
	  }

////////////////////////////////////////////////////////////////////////////
//
//  All utility metods begin here
//
////////////////////////////////////////////////////////////////////////////////

  public String getCodeItem(String s, PAMSComboBox Box){
    // Finds the first item whose text starts with s by selecting each index in turn, so the box is
    // left on the match, or on the last item when nothing matches and an empty string is returned.
    // For example, s = AB with items AA x and AB y returns AB y.
    int len = Box.getItemCount();
    String temp= new String();
    for(int i=0; i<len; i++){
      Box.setSelectedIndex(i);
      temp = Box.getSelectedItem().toString();
      if(temp.startsWith(s)) return temp;
    }
    return "";
  }

  /**
   * Returns true when a row with this SSN exists; a query error shows a message and counts as not
   * found.
   */
  public boolean isExistent(String subSSN){
    try{
        // escape quotes so the value cannot break out of the SQL literal
        String safeSSN = subSSN == null ? null : subSSN.replace("'", "''");
        String SQL = "select recnum from peapplicant where ssn = '"+safeSSN+"'";
        ResultSet rs = dlink.executeQuery(SQL, true);
        if(rs.first()) return true;
     }catch (Exception ex) {
       ex.printStackTrace();
       JOptionPane.showMessageDialog(null, "Error: "+ex.getMessage(), "Error",JOptionPane.ERROR_MESSAGE);
     }
    return false;
  }

  /**
   * Accepts exactly nine characters that are all digits, such as 123456789; any other length fails
   * at once. Character.isDigit also accepts digits from other scripts. The argument must not be
   * null.
   */
  public boolean isValidSSN(String SSN){
    if(SSN.length() != 9) return false;
    for(int i=0; i<9; i++){
      char c = SSN.charAt(i);
      if(!Character.isDigit(c)) return false;
    }
    return true;
  }

  /**
   * Opens the date picker seeded with the field's current text, formats the chosen value through
   * FormatDate and MiscFunctions.makeDate, and writes the result back into the same field.
   */
  public void showDate(JTextField datetxt){
    String curDateStr = datetxt.getText();
    if(curDateStr != null) curDateStr = curDateStr.trim();

    String newDateStr = "";
    try{
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    } 
    catch(Exception e){
       String msg = "Could not find class GetADate";
       JOptionPane.showMessageDialog(null, msg,"Error",JOptionPane.ERROR_MESSAGE);
    }
    // A picker that returned no value continues as an empty string.
    if(newDateStr == null) newDateStr = "";

    String formDateStr = "";
    try{
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch(Exception e){
      String msg = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, msg,"Error",JOptionPane.ERROR_MESSAGE);
    }
    // The last formatting step's result replaces the field text.
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }

//////////////////////////////////////////////////////////////////////////////
//
//  All GUI-building methods begin here
//
///////////////////////////////////////////////////////////////////////////////
  public void showIndex(){
    // Opens a side dialog of buttons that switch the editor to a tab, placed at the right screen
    // edge and 300 pixels wide.
    System.out.println("to explain each section");

    Color LetterC = new Color(153,0,0);
    Color DialogC = new Color(240,247,193);
    Color ButtonC = new Color(244,193,153);
    Color DescripC = new Color(44,105,96);

    JDialog  indexD = new JDialog(this, "Application Section Indices");
    indexD.setBackground(DialogC);
    // Anchored 300 pixels from the right edge and almost the full screen height.
    indexD.setBounds(screenWidth-300, 0, 300, screenHeight-20);
    Container con = indexD.getContentPane();
    con.setBackground(Color.white);

    JPanel myP = new JPanel();
    myP.setBackground(Color.white);
    myP.setPreferredSize(new Dimension(screenWidth/3, screenHeight+200));
    // A 4-column by 30-row grid: buttons and labels span the first 3 columns, and column 3 is
    // filled with label-colored strips below.
    myP.setLayout(new GraphPaperLayout(new Dimension(4,30), 7, 0));  //gap 7

    JButton B = new JButton("First Page");
    B.setBackground(ButtonC);
    B.setForeground(LetterC);
    B.setBorder(new BevelBorder(BevelBorder.RAISED));
    B.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       // With the editor not yet built, the SSN dialog opens instead.
       if(isEditorOpen) EditorPane.setSelectedIndex(0);
       else setupOpeningSSN();
     }
    });
    myP.add(B,new Rectangle(0, 0, 3, 1));

     JLabel l = new JLabel("Position");
     l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,1,3,1));

    JButton B1 = new JButton("Section I");
    B1.setBackground(ButtonC);
    B1.setForeground(LetterC);
    B1.setBorder(new BevelBorder(BevelBorder.RAISED));
    B1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
      if(isEditorOpen) EditorPane.setSelectedIndex(1);
      else{
        // The SSN dialog is modal, so the tab switch below runs only after it closes.
        setupOpeningSSN();
        EditorPane.setSelectedIndex(1);
       }
      }
    });
    myP.add(B1,new Rectangle(0, 2, 3, 1));

    l = new JLabel("Personal Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,3,3,1));

    JButton B2 = new JButton("Section II");
    B2.setBackground(ButtonC);
    B2.setForeground(LetterC);
    B2.setBorder(new BevelBorder(BevelBorder.RAISED));
    B2.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(2);
       else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(2);
        }
     }
    });
    myP.add(B2,new Rectangle(0, 4, 3, 1));

    l = new JLabel("Position Desired");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,5,3,1));

    JButton B3 = new JButton("Section III");
    B3.setBackground(ButtonC);
    B3.setForeground(LetterC);
    B3.setBorder(new BevelBorder(BevelBorder.RAISED));
    B3.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(3);
       else {
         setupOpeningSSN();
         EditorPane.setSelectedIndex(3);
        }
      }
    });
    myP.add(B3,new Rectangle(0, 6, 3, 1));

    l = new JLabel("Academic Record");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,7,3,1));

    JButton B4 = new JButton("Section IV");
    B4.setBackground(ButtonC);
    B4.setForeground(LetterC);
    B4.setBorder(new BevelBorder(BevelBorder.RAISED));
    B4.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(4);
       else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(4);
       }
      }
    });
    myP.add(B4,new Rectangle(0, 8, 3, 1));

    l = new JLabel("Student Teaching Experience");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,9,3,1));

    JButton B5 = new JButton("Section VI");
    B5.setBackground(ButtonC);
    B5.setForeground(LetterC);
    B5.setBorder(new BevelBorder(BevelBorder.RAISED));
    B5.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(5);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(5);
         }
      }
    });
    myP.add(B5,new Rectangle(0, 10, 3, 1));

    l = new JLabel("Employment Information-");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,11,3,1));

    l = new JLabel("Teaching Experience");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,12,3,1));

    JButton B6 = new JButton("Section V");
    B6.setBackground(ButtonC);
    B6.setForeground(LetterC);
    B6.setBorder(new BevelBorder(BevelBorder.RAISED));
    B6.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(6);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(6);
        }
      }
    });
    myP.add(B6,new Rectangle(0, 13, 3, 1));

    l = new JLabel("Employment Information-");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,14,3,1));

    l = new JLabel("Other than Teaching");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,15,3,1));

    JButton B7 = new JButton("Section VII");
    B7.setBackground(ButtonC);
    B7.setForeground(LetterC);
    B7.setBorder(new BevelBorder(BevelBorder.RAISED));
    B7.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
      if(isEditorOpen) EditorPane.setSelectedIndex(7);
      else{
        setupOpeningSSN();
        EditorPane.setSelectedIndex(7);
        }
      }
    });
    myP.add(B7,new Rectangle(0, 16, 3, 1));

    l = new JLabel("Certification Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,17,3,1));

    JButton B8 = new JButton("Section VIII");
    B8.setBackground(ButtonC);
    B8.setForeground(LetterC);
    B8.setBorder(new BevelBorder(BevelBorder.RAISED));
    B8.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(8);
        else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(8);
        }
      }
    });
    myP.add(B8,new Rectangle(0, 18, 3, 1));

    l = new JLabel("PRAXIS/NTE Scores");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,19,3,1));

    JButton B9 = new JButton("Section IX");
    B9.setBackground(ButtonC);
    B9.setForeground(LetterC);
    B9.setBorder(new BevelBorder(BevelBorder.RAISED));
    B9.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(9);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(9);
         }
      }
    });
    myP.add(B9,new Rectangle(0, 20, 3, 1));

    l = new JLabel("Extra-Curricular Activities");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,21,3,1));

    JButton B10 = new JButton("Section X");
    B10.setBackground(ButtonC);
    B10.setForeground(LetterC);
    B10.setBorder(new BevelBorder(BevelBorder.RAISED));
    B10.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(10);
        else{
          setupOpeningSSN();
          EditorPane.setSelectedIndex(10);
        }
     }
    });
    myP.add(B10,new Rectangle(0, 22, 3, 1));

    l = new JLabel("Prefessional References");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,23,3,1));

    JButton B11 = new JButton("Section XI");
    B11.setBackground(ButtonC);
    B11.setForeground(LetterC);
    B11.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B11,new Rectangle(0, 24, 3, 1));

    l = new JLabel("Additional Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,25,3,1));

    JButton B12 = new JButton("Section XII");
    B12.setBackground(ButtonC);
    B12.setForeground(LetterC);
    B12.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B12,new Rectangle(0, 26, 3, 1));

    l = new JLabel("Release of Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,27,3,1));

    JButton B13 = new JButton("Section Optional");
    B13.setBackground(ButtonC);
    B13.setForeground(LetterC);
    B13.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B13,new Rectangle(0, 28, 3, 1));

    l = new JLabel("Personal Information Form");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,29,3,1));

    // One strip per row in column 3, rows 0 to 29.
    JPanel jp[] = new JPanel[30];
    for(int i=0; i<30; i++){
      jp[i] = new JPanel();
      jp[i].setBackground(LabelC);
      myP.add(jp[i],new Rectangle(3,i,1,1));
    }
    JScrollPane scroll = new JScrollPane(myP,
                          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // The index dialog is not modal, so the editor stays usable while it is open.
    con.add(scroll);
    indexD.setVisible(true);
  }

//-------------------------------------------------------------------------------------   
  //methods in MouseListamer interface must be defined here !
  public void mouseEntered(MouseEvent event){}

  /**
   * Required by MouseListener; only clicks are handled.
   */
  public void mouseExited(MouseEvent event){}

  public void mouseReleased(MouseEvent event){}

  public void mousePressed(MouseEvent event){}

  public void mouseDragged(MouseEvent event){}

  /**
   * One handler for every field that registered this frame as its mouse listener; it matches the
   * source by identity and opens the right picker, checking the single fields first and then the
   * arrays.
   */
  public void mouseClicked(MouseEvent e){

    // The source is compared by reference, so only the exact field objects registered by the
    // builders match.
    Object obj = e.getSource();
    if(obj == MailValidDateT) showDate(MailValidDateT);
    else if(obj == RetireDateT) showDate(RetireDateT);
    else if(obj == Sec7DateT) showDate(Sec7DateT);
    else if(obj == Sec7LADateT) showDate(Sec7LADateT);
    else if(obj == NTEDateT) showDate(NTEDateT);
    else if(obj == Sec13DOBT) showDate(Sec13DOBT);
    else if(obj == Sec11WhenT) showDate(Sec11WhenT);
    else if(obj == Sec7LAAreaT) showCertArea();
    else if(obj == Sec7AreaT) showCertArea1();
    else if(obj == OtherT[0]){
      // showTestList blocks until its dialog closes, and the chosen line is then split. For C1
      // Name, 123 the code is C1, the text before the first space; the name is Name, between that
      // space and the first comma; and the passing score is 123, the last three characters.
      String s = showTestList();
      System.out.println(s);
      // The selection is read from the list left in TestList by showTestList.
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[0].setText(s.substring(index1+1, index2));
        TestCodeT[0].setText(s.substring(0,index1));
        PassScoreT[0].setText(s.substring(len-3));
      }
    }
    else if(obj == OtherT[1]){
      String s = showTestList();
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[1].setText(s.substring(index1+1, index2));
        TestCodeT[1].setText(s.substring(0,index1));
        PassScoreT[1].setText(s.substring(len-3));
      }
    }
    else if(obj == OtherT[2]) {
      String s = showTestList();
      // Returns here when no test list has been built.
      if(TestList == null) return;
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[2].setText(s.substring(index1+1, index2));
        TestCodeT[2].setText(s.substring(0,index1));
        PassScoreT[2].setText(s.substring(len-3));
      }
    }
    else if(obj == TestDateT[0]) showDate(TestDateT[0]);
    else if(obj == TestDateT[1]) showDate(TestDateT[1]);
    else if(obj == TestDateT[2]) showDate(TestDateT[2]);
    else{

      // Array fields are checked one family at a time; each match handles the click and returns.
      for(int i=0; i<4; i++){
        if(obj == DegreeDateT[i]) {
          showDate(DegreeDateT[i]);
          return;
        }
      }

      for(int i=0; i< 2; i++){
        if(obj == PRADateT[i]) {
          showDate(PRADateT[i]);
          return;
        }
      }

      for(int i=0; i< 3; i++){
        if(obj == Sec11DateT[i]) {
          showDate(Sec11DateT[i]);
          return;
        }
      }

      // A click on a location field opens that record's address dialog.
      for(int i=0; i< 4; i++){
        if(obj == InstLocT[i]) {
          showInstLocDialog(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec4Grad1T[i]) {
          showListDialog1(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec4Grad2T[i]) {
          showListDialog2(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec5Grad1T[i]) {
          showListDialog3(i);
          return;

        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec5Grad2T[i]) {
          showListDialog4(i);
          return;
        }
      }
    }
  }

    /**
     * Modal list of per_praxis lines; setVisible blocks until the user closes it, and the
     * selection is left in TestList for the caller. The method always returns the fixed text
     * Success.
     */
    public String showTestList(){
        JDialog D = new JDialog(this, "Test List", true);
        D.setBounds(300, 50, 450, 350);
        Container con = D.getContentPane();
        v = boxLoader.getVector("per_praxis");
        TestList = new JList(v);
        
        JScrollPane scroll = new JScrollPane(TestList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scroll.setBackground(GoldC);
        con.add(scroll);
        
        // Blocks here until the dialog is closed.
        D.setVisible(true);        
        return "Success";
    }

    /**
     * Modal picker for out-of-state certification areas. Items whose text already appears in
     * Sec7AreaT are preselected, and when the window is closed the selected items are joined with
     * a comma and a space, in list order, and replace the field text.
     */
    public void showCertArea1(){

        certAreaD = new JDialog(this, "Cert Area", true);
        certAreaD.setBounds(350, 50, 300, 350);
        Container conn = certAreaD.getContentPane();
        conn.setBackground(GoldC);

		// These locals shadow the fields of the same names; the shared loader and vector are not
		// changed.
		manualReader boxLoader = new manualReader();
        Vector v = new Vector(1,1);

        v = boxLoader.getVector("per_certArea");
		System.out.println("**************v: " + v);
        areaList = new JList(v);
        areaList.setBackground(GoldC);
         
		String selections = Sec7AreaT.getText().trim();
		// Preselection runs only when the field already holds text.
		if (selections != null && !selections.trim().equals(""))
        	setSelections(v, selections);                 
                
        JScrollPane scroll = new JScrollPane(areaList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        conn.add(scroll);
         
        certAreaD.addWindowListener(
		    new WindowAdapter(){
		       public void windowClosing(WindowEvent we){
            		System.out.println("Entering windowClosed...");
            		// Closing the window is the only way the selection reaches the field.
            		Object obs[] = areaList.getSelectedValues();
				
			 		System.out.println("obs: " + obs.toString()); 
            		int size = obs.length;
			 		System.out.println("size: " + size);
							
					String temp = "";
			 		String selection = "";
					String code = "";
			 		// Items A, B and C selected give the text A, B, C; no selection gives empty
			 		// text.
			 		for (int i=0; i<size; i++) {
			   			temp = obs[i].toString().trim();
               			if (selection.equals("")) {
                   			selection = selection + temp;
               			} else {
                   			selection = selection + ", " + temp;
               			}
			 		}		 
			 		System.out.println("***********selection: " + selection);
			 		Sec7AreaT.setText(selection);
			 		certAreaD.dispose();			
            	}
        	}
		);
        // The dialog is modal, so these follow-up calls run after it has closed.
        certAreaD.setVisible(true);
        certAreaD.toFront();
        certAreaD.transferFocus();
    }

    /**
     * Same picker for in-state areas, reading and writing Sec7LAAreaT.
     */
    public void showCertArea(){

        certAreaD = new JDialog(this, "Cert Area", true);
        certAreaD.setBounds(350, 50, 300, 350);
        Container conn = certAreaD.getContentPane();
        conn.setBackground(GoldC);

		manualReader boxLoader = new manualReader();
        Vector v = new Vector(1,1);

        v = boxLoader.getVector("per_certArea");
		System.out.println("**************v: " + v);
        areaList = new JList(v);
        areaList.setBackground(GoldC);
         
		// Existing in-state text decides which items start selected.
		String selections = Sec7LAAreaT.getText().trim();
		if (selections != null && !selections.trim().equals(""))
        	setSelections(v, selections);                 
                
        JScrollPane scroll = new JScrollPane(areaList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        conn.add(scroll);
         
        certAreaD.addWindowListener(
		    new WindowAdapter(){
		       public void windowClosing(WindowEvent we){
            		System.out.println("Entering windowClosed...");
            		Object obs[] = areaList.getSelectedValues();
				
			 		System.out.println("obs: " + obs.toString()); 
            		int size = obs.length;
			 		System.out.println("size: " + size);
							
					String temp = "";
			 		String selection = "";
					String code = "";
			 		for (int i=0; i<size; i++) {
			   			temp = obs[i].toString().trim();
               			if (selection.equals("")) {
                   			selection = selection + temp;
               			} else {
                   			selection = selection + ", " + temp;
               			}
			 		}		 
			 		System.out.println("***********selection: " + selection);
			 		// The joined selection replaces the in-state area text.
			 		Sec7LAAreaT.setText(selection);
			 		certAreaD.dispose();			
            	}
        	}
		);
        certAreaD.setVisible(true);
        certAreaD.toFront();
        certAreaD.transferFocus();
    }

    /**
     * Preselects items of areaList whose trimmed text occurs anywhere in selections. Matching is
     * by containment in the whole text, not by comparing the comma-separated pieces.
     */
    public void setSelections(Vector v, String selections){
		if (areaList == null)
			return;
              
		selections = selections.trim();
        int size = v.size();
		String code = "";
        int index = 0;
		Vector indexV = new Vector(1,1);
        // The loop starts at 1, so the item at index 0 is never preselected; blank items are
        // skipped.
        for (int i = 1; i < size; i++){
            code = v.get(i).toString().trim();
            if (code.equals(""))
                continue;
         
            // For selections Art, Music the items Art and Music are selected.
            if (selections.indexOf(code) >= 0) {
               // Indices are collected as strings and parsed back to ints below.
               indexV.add((i + ""));
            } 
           
        } 
		
		size = indexV.size();
		int []indices = null;
        // The array is created only when something matched.
        if (size > 0)
		    indices = new int[size];
        for (int i = 0; i < size; i++){
        	try {
            	 indices[i] = Integer.parseInt(indexV.get(i).toString());
        	} catch(Exception ex){
				ex.printStackTrace();
			}
		}
        // no match: select nothing
        areaList.setSelectedIndices(indices == null ? new int[0] : indices);
    }

/**
 * Modal picker for the second grade field of Section V record index, showing the pre-built list4
 * entry so earlier choices stay selected. On closing, the listener works out the record from the
 * dialog that fired, joins the selections with a comma and a space and writes them to Sec5Grad2T.
 */
public void showListDialog4(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list4[index], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                // The record is found again from the event source rather than from the method
                // argument; if no slot matches it stays 0.
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list4[index].getSelectedValues();
              
                String s = "";
                // Selections K and 1 give the text K, 1.
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                // The joined text replaces whatever the grade field held.
                Sec5Grad2T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    // Blocks here until the dialog is closed.
    D[index].setVisible(true);
}

/**
 * Same picker for the first grade field of Section V, using list3 and writing Sec5Grad1T.
 */
public void showListDialog3(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list3[index], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list3[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                Sec5Grad1T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

/**
 * Same picker for the second grade field of Section IV, using list2 and writing the read-only
 * Sec4Grad2T.
 */
public void showListDialog2(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list2[index], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list2[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                
                Sec4Grad2T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

/**
 * Same picker for the first grade field of Section IV, using list1 and writing the read-only
 * Sec4Grad1T.
 */
public void showListDialog1(int index){
    D[index] = new JDialog(this, "Grade/Instruction Level", true);
    D[index].setLocation(300, 200);
    D[index].setSize(new Dimension(300, 200));
    Container DConn = D[index].getContentPane();
    DConn.setBackground(GoldC);
    DConn.setLayout(new BorderLayout());
   
    JScrollPane scroll = new JScrollPane(list1[index], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    DConn.add(scroll, BorderLayout.CENTER);
  
    D[index].addWindowListener(
        new WindowAdapter(){
            public void windowClosing(WindowEvent we){
            
                Object obj = we.getSource();
                int index = 0;
                for (int i = 0; i < 4; i++){
                    if (obj == D[i]){
                        index = i;
                        break;
                    }           
                }
                Object choices[] = list1[index].getSelectedValues();
              
                String s = "";
                for (int j = 0; j < choices.length; j++){
                    s = s + choices[j].toString();

                    if ( j != choices.length - 1 )
                         s = s + ", "; 	
                }
                Sec4Grad1T[index].setText(s);
                D[index].dispose();
            }
         }
    );
    
    D[index].setVisible(true);
}

 /**
  * Modal editor for one institution's address, reusing the field objects built in setupAppSection2
  * so edits persist between openings. On closing, the listener joins street lines, city, state
  * item, zip and country item with a comma and a space into InstLocT, the same format
  * populateEditor builds.
  */
 public void showInstLocDialog(int index){

	    D[index] = new JDialog(this, "Academic Institution Location", true);
 	    D[index].setLocation(350, 250);
		D[index].setSize(new Dimension(400, 280));
		Container DConn = D[index].getContentPane();
        DConn.setBackground(GoldC);
        DConn.setLayout(new BorderLayout());
    		
		JPanel P = new JPanel();
		P.setBorder(
		     new TitledBorder(
                   new EtchedBorder(), "Location"
		     )	
		);

		// A 30-by-6 grid: a 10-column label beside a 20-column field on each of six rows.
		P.setLayout(new GraphPaperLayout(new Dimension(30, 6), 5, 7));
		P.setBackground(GoldC);
		//  Street1   
        P.add(new PAMSLabel("Street1"), new Rectangle(0, 0, 10, 1));
		P.add(InstStreet1T[index], new Rectangle(10, 0, 20, 1));
		//  Street1   
        P.add(new PAMSLabel("Street1"), new Rectangle(0, 0, 10, 1));
		P.add(InstStreet1T[index], new Rectangle(10, 0, 20, 1));

		//  Street2
		P.add(new PAMSLabel("Street2"), new Rectangle(0, 1, 10, 1));
		P.add(InstStreet2T[index], new Rectangle(10, 1, 20, 1));
	    //  City	
		P.add(new PAMSLabel("City"), new Rectangle(0, 2, 10, 1));
		P.add(InstCityT[index], new Rectangle(10, 2, 20, 1));
	    //  State
        P.add(new PAMSLabel("State"), new Rectangle(0, 3, 10, 1));
		P.add(InstStateC[index], new Rectangle(10, 3, 20, 1));
	    //  Zip
       P.add(new PAMSLabel("Zip Code"), new Rectangle(0, 4, 10, 1));	
		P.add(InstZipCodeT[index], new Rectangle(10, 4, 20, 1));
	   // Country
	   P.add(new PAMSLabel("Country"), new Rectangle(0, 5, 10, 1));	
		P.add(InstCountryC[index], new Rectangle(10, 5, 20, 1));

		// The address grid fills the center of the dialog.
		DConn.add(P, BorderLayout.CENTER);

        // Closing the window is the only way the edited address reaches the location field.
        D[index].addWindowListener(
		    new WindowAdapter(){
			   public void windowClosing(WindowEvent we){
			     Object obj = we.getSource();
				 String s = "";
				 for (int i = 0; i < 4; i++){
				      if (obj == D[i]){
						  // With all parts empty the location text becomes five commas separated
						  // by spaces.
						  s = InstStreet1T[i].getText().trim();
						  s = s + ", " + InstStreet2T[i].getText().trim();
						  s = s + ", " + InstCityT[i].getText().trim();
						  s = s + ", " + InstStateC[i].getSelectedItem().toString().trim();
						  s = s + ", " + InstZipCodeT[i].getText().trim();
						  s = s + ", " + InstCountryC[i].getSelectedItem().toString().trim();
				          InstLocT[i].setText(s);
						  D[i].dispose();
						  break;			   
				      }
			      }
			    }
		    }

		);
		
		// Blocks here until the dialog is closed.
		D[index].setVisible(true);
	}

	/**
	 * Takes a string of space-separated parts and returns the second part, a space, then the third
	 * and last parts run together. For a b c d e f the steps give month b, day c and year f, and
	 * the result is b cf. An empty input returns empty text.
	 */
	public String extractDate(String dateS){
		String val = "";
		if (dateS.equals("")) return val;
		int index = dateS.indexOf(" ");
		dateS = dateS.substring(index + 1);
		index = dateS.indexOf(" ");
		String mth = dateS.substring(0, index);
		dateS = dateS.substring(index + 1);
		index = dateS.indexOf(" ");
		String day = dateS.substring(0, index);
		index = dateS.lastIndexOf(" ");
		String yr = dateS.substring(index + 1);
		// Day and year are joined with no space between them.
		val = mth + " " + day + yr;
		return val;
	}

    //Extract the code that precedes the first space.
    public String getCode(String s){
        // Returns the text before the first space, or s unchanged when it has no space or starts
        // with one; for TX Texas it returns TX. An empty s is returned as is, and a null s throws
        // inside the try, is logged, and null is returned.
        try {
            if (s.equals("")) return s;
               //  we separate the code from the name by space    
               int endIndex = s.indexOf(" ");
               if (endIndex > 0) {
                   s = s.substring(0, endIndex);
               }

    	}catch (Exception ex){
            System.out.println("Error in getCode of: " + s);
            ex.printStackTrace();        
            System.out.println(s);  	
            
        }	
    	return s;
    }

    /**
     * Reads a column as trimmed text. A read error is shown in a message box and treated as empty.
     * Null, 0 and 0.0 all become empty text, so numeric fields stored as zero display blank.
     */
    public String  getValue(ResultSet rs, String fieldname){
        String temp = new String();
        try {
            temp= rs.getString(fieldname);
    	}catch (Exception ex) { 
            System.out.println("Error in getValue() method: ");
            System.out.println(fieldname);
            System.out.println("Exception: " + ex);  
            JOptionPane.showMessageDialog(this, "Error in getValue: " 
            + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        // This is what lets the zeros written for empty scores and GPAs show as empty fields
        // again.
        if (temp == null || temp.equals("0") || temp.equals("0.0")) temp = "";
        temp = temp.trim();
        return temp;
    }

    /**
     * Converts a stored code into the full list item by prefix through getCodeItem; an empty value
     * stays empty and does not move the box.
     */
    public String getValue(ResultSet rs, String fieldname, PAMSComboBox Box){
        String temp = getValue(rs, fieldname);
        if (temp == null) temp = "";
        if (!temp.equals("")) 
            temp = getCodeItem(temp, Box);
    	return temp;
    }
} //<---- class peCertifiedJobApplication
