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

// ============  peCertifiedJobApplication.java  ===================================
// Purpose:  stateWide Certified Job Application Window
//         GUI opens nearly full-screen
// ================================================================================
public class peCertifiedJobApplication extends JFrame implements MouseListener{
    
// -----------------------------------------------------------------------   
    private int screenHeight;
    private int screenWidth;
    
// -----------------------------------------------------------------------   
    private Container AppContainer;
    private JTabbedPane EditorPane;
    boolean isEditorOpen = false;
    
    private JScrollPane ReviewPane;
    boolean isReviewOpen = false;
    
    private JPanel SubmitPane;
    boolean isSubmitOpen = false;
    
    private JMenuBar AppMenuBar;
    private Master myMaster = null;
    private DataLink dlink = null;  

    private JPanel FirstPanel;
    private JTextField AppDateT ;
    private JTextField AppOtherT;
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
    private JTextField AppSSNT;
    private JTextField AppPhone2T;
    private JTextField AppEmailT;
    private JTextField AppStreet1T;
    private JTextField AppCityT;
    private JTextField AppZipCodeT;
    private SteppedComboBox AppStatesC;
    private SteppedComboBox AppCountrDataC;
    
    private SteppedComboBox AppDifStatesC;
    private SteppedComboBox AppDifCountrDataC;
    private JTextField AppDifStreet1T;
    private JTextField AppDifCityT;
    private JTextField AppDifZipCodeT;
    
    private ButtonGroup G1,G2,G3,G4,G5,G6,G7,G8;
    
    private JTextField RetiredSchoolT;
    private JTextField RetireDateT;
    private JTextField MailValidDateT;
    
    private JScrollPane Section2Scroll;
    private JPanel AppSection2Panel;
    private JTextField AppPos1T, AppPos2T,AppPos3T; 
    private JTextField AppSpecAreaT, AppVocAreaT;
    private JTextArea AppSportT, AppStuActT, AppTechT;
    private JRadioButton rb11, rb12, rb13, rb14 ,rb15,  rb16, rb17, rb18, rb19      
      		             ,rb1_10, rb1_11, rb1_12, rb1_13,  rb1_14, rb1_15, rb1_16,  rb1_17;  
    private JScrollPane Section3Scroll;
    private JPanel AppSection3Panel;
    /**
     * Each per-entry array holds four rows, so valid indexes run from 0 to 3, and each section's
     * arrays must stay the same length as each other.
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
    private JTextArea AppEduProblemT;
    //for the pop-up address box
    private JTextField[] InstStreet1T = new JTextField[4];
    private JTextField[] InstStreet2T = new JTextField[4];  
    private JTextField[] InstCityT = new JTextField[4];
    private SteppedComboBox[] InstStateC = new SteppedComboBox[4];
    private JTextField[] InstZipCodeT = new JTextField[4];
    private SteppedComboBox[] InstCountryC = new SteppedComboBox[4]; 
    /**
     * There is one address pop-up dialog per education row, indexed the same way as the
     * InstStreet1T to InstCountryC arrays.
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
    
    private JTextField[] Sec4Grad1T = new JTextField[4];
    private SteppedComboBox[] Sec4Sub1C = new SteppedComboBox[4]; 
    private JTextField[] Sec4Grad2T = new JTextField[4]; 
    private SteppedComboBox[] Sec4Sub2C = new SteppedComboBox[4]; 
   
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
    private SteppedComboBox Sec7StateC;    
    private JList areaList, areaList1;
    private JDialog certAreaD;

    private JScrollPane Section8Scroll; 
    private JPanel AppSection8Panel;      
    /**
     * Section 8 has two yes/no groups, and they pair with rb8_11/rb8_12 and rb8_21/rb8_22.
     */
    private ButtonGroup[] Sec8GB = new ButtonGroup[2];  
    private JRadioButton rb8_11, rb8_12, rb8_21, rb8_22;   
    private JTextField NTEDateT;
    private JTextField[] NTEScoreT = new JTextField[4];
    private JTextField[] PRADateT = new JTextField[2];
    private JTextField[] PRAScore1T = new JTextField[3];
    private JTextField[] PRAScore2T = new JTextField[3];
    private JTextField[] OtherT = new JTextField[3];
    private JTextField[] TestCodeT = new JTextField[3];
    private JTextField[] OtherScoreT = new JTextField[3];
    private JTextField[] PassScoreT = new JTextField[3];
    private JTextField[] TestDateT = new JTextField[3];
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
     * Section 11 has ten button groups, and they pair with the rb11_x1/rb11_x2 buttons for x from
     * 0 to 9 (group 2 also has rb11_23).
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
    private JRadioButton[] Sec13Ethnic = new JRadioButton[6];
    private JTextField Sec13EthnicT;
    private JRadioButton[] Sec13Medium = new JRadioButton[10];
    private JTextField Sec13NewsT;
    private JTextField Sec13CareerT;
    private JTextField Sec13RefT;
    private JTextField Sec13EffortT;
    private JTextField Sec13OtherWebT;
    private JTextField Sec13OtherMediumT;
    private JTextField Sec13DOBT;
    private PAMSComboBox Sec13GenderC;
    
    private Color SectionC = new Color(133, 177, 152);
    private Color RecordC = new Color(221, 160, 173);
    private Color DataC = new Color(232, 240, 235);
    private Color DataFieldC = new Color(255, 255, 240);
    private Color LabelC = new Color(208, 225, 215);
    private Color FuncC = new Color(153, 145, 135);
    private Color GoldC = new Color(250, 251, 206);	//very light yellow
    /**
     * boxLoader and the shared Vector v are for loading list and combo box contents, and the
     * Vector begins with capacity 1 and grows by 1.
     */
    private manualReader boxLoader = new manualReader();
    private Vector v = new Vector(1, 1);
     
    /**
     * This is the common size for fields and combo boxes, 155 by 21 pixels.
     */
    private Dimension size = new Dimension(155, 21); 
    
    private JDialog openingDialog;     
    private String SSN;    
    private JTextField openingSSNT;  
    private SetUpBox paramBox;  
    
    private String secSchoolS = "";
    private String secDistrictS = "";
    private String Permit="";
    private boolean hasKP = false;
 
  
// -----------------------------------------------------------------------   
    // Constructor
    public peCertifiedJobApplication(Master m) {
	// Permission is checked before any component is built, so a denied user never sees the editor;
	// the DataLink is created first and exists either way.
	myMaster = m;
	dlink = new DataLink(myMaster);

        // if security is enabled, ask for permission first
        if(m.pk.equalsIgnoreCase("Y")){
            // hasKP records that the security path was taken; Permit, secSchoolS and secDistrictS
            // come from the secadd lookup for the "Staff" area.
            hasKP = true;
            secadd thisAdd = new secadd(m, "Staff", "Certified Job Application");
            Permit = thisAdd.passType;
            secSchoolS = thisAdd.schoolNumberS;
            secDistrictS = thisAdd.schoolDistrictS;

            // On "NA" only a small warning dialog is shown and the constructor returns early, so
            // the frame's size, menus, editor and paramBox are never set up and every later call
            // that reads them would find null.
            if(Permit.equals("NA") ) {
               JDialog messWindow = new JDialog();
               Container tempCon = messWindow.getContentPane();
               tempCon.setLayout(new GridLayout(1,1));
               tempCon.setBackground(SectionC);
               PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
               tempCon.add(WarningMessage);
               messWindow.addWindowListener(new WindowAdapter() {
                  public void windowClosing(WindowEvent we) {
                     // This dispose() belongs to the enclosing frame, not to messWindow, so
                     // closing the warning releases the never-shown application window too.
                     dispose();
                  }
               });
               messWindow.setBounds(150, 250, 500, 50);
               messWindow.show();
	       return;
            }           
         }   
         else {
	    // With security off the user gets read-write access and the secSchoolS and secDistrictS
	    // strings stay empty.
	    Permit = "RW";
         }	    

        Toolkit TK = Toolkit.getDefaultToolkit();
	Dimension screenSize = TK.getScreenSize();
	screenHeight = (int)screenSize.getHeight();
	screenWidth = (int)screenSize.getWidth();
     
	// nearly full-screen size
	setSize(screenWidth - 10, screenHeight - 40);
	setLocation(5, 5);

        // set title
	setTitle("StateWide Application for Certified Positions       " + getVersion());

	// The menu bar must be built before setJMenuBar, which reads AppMenuBar.
	setupAppMenu();
	setJMenuBar(AppMenuBar);

	// dispose on close
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	AppContainer = getContentPane();
        // setupEditor must run before EditorPane is added, because it is the method that creates
        // the tabbed pane.
        setupEditor();
	AppContainer.add(EditorPane);
	setVisible(true);
        // paramBox is created after the frame is visible, so showHire can read its district only
        // once construction has finished.
        paramBox = new SetUpBox(this);  
    }
    
    
    /**
     * The version string is added to the window title, so changing it changes what the user sees.
     */
    public String getVersion() {
       // set up descriptive information -- name, tag for this program
       return "v. 04.16.2009  11:42 A.M. RS peCertifiedJobApplication.java";
    }
    
// ---------------------------------------------------------------------   
//  Section A =================== MenuBar Arrangement ===================
    
    public void setupAppMenu() {
	AppMenuBar = new JMenuBar();
        AppMenuBar.setBackground(LabelC);

	JMenu OpenMenu = new JMenu("Open");
	OpenMenu.setBackground(LabelC);
	final JMenuItem OpenItem  = new JMenuItem("Open");
	OpenMenu.setToolTipText("Open");
	OpenItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
                    setupOpeningSSN();

		}
	   });
	OpenMenu.add(OpenItem);
                    

        JMenu SaveMenu = new JMenu("Save");
	// This tooltip is overwritten by the one set a few lines down, so only the "save" text is
	// shown.
	SaveMenu.setToolTipText("view the formatted application form");
	SaveMenu.setBackground(LabelC);
	final JMenuItem SaveItem = new JMenuItem("Save");
	SaveMenu.setToolTipText("save new or update existing resume");
	SaveItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
	            saveApp();
		}
	    });
	SaveMenu.add( SaveItem );
       
 	// Review has no menu item or listener attached, so choosing it does nothing.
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
		// The SSN typed on the form is used first; the user is asked for one only when that field
		// is blank. Cancelling the prompt leaves subSSN null, and that null goes on to isValidSSN.
		String subSSN = AppSSNT.getText().trim();
		if(subSSN.equals("")) {
		   subSSN = JOptionPane.showInputDialog(null, "Enter socical security number (digits only):");
		   if(subSSN != null) subSSN = subSSN.trim();
		}
		if(!isValidSSN(subSSN)) {
		   JOptionPane.showMessageDialog(null,"Invalid Social Security Number", "Error", JOptionPane.ERROR_MESSAGE);
		   return;
		}

                // Submission is refused unless a saved record exists for this SSN, so changes not
                // yet saved are not submitted.
                if(!isExistent(subSSN)) {
                   JOptionPane.showMessageDialog(null, "No resume in database! Please check your ssn or save your resume before you submit", "Error", JOptionPane.ERROR_MESSAGE);
		   return;
		}
		new peSubmitCertifiedJobApplication(subSSN);      
	    
	    }
        });
	SubmitMenu.add(SubmitItem);

           
	JMenu PrintMenu = new JMenu("Print");
	PrintMenu.setToolTipText("print the formatted application form");
	PrintMenu.setBackground(LabelC);
	final JMenuItem PrintItem = new JMenuItem("Print");
	PrintItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ae){
                    // The print request uses whatever SSN is in the form, with no check, so an
                    // empty string can be passed on.
                    String ssn=AppSSNT.getText().trim();
		    new AppPrinter(ssn);		
		}
	});
	PrintMenu.add(PrintItem);


	JMenu IndexMenu = new JMenu("Index");
	IndexMenu.setToolTipText("explain application sections");
	IndexMenu.setBackground(LabelC);
	final JMenuItem IndexItem  = new JMenuItem("Index");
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
	HireItem.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
		showHire();
	    }
	});
	HireMenu.add(HireItem);
         
	// The order of these calls sets the left-to-right order of the menus, which is not the order
	// in which they were built.
	AppMenuBar.add(OpenMenu);
        AppMenuBar.add(ReviewMenu);
        AppMenuBar.add(SaveMenu);
        AppMenuBar.add(SubmitMenu); 
	AppMenuBar.add(PrintMenu); 
	AppMenuBar.add(IndexMenu); 
        AppMenuBar.add(ScoreMenu);
        AppMenuBar.add(HireMenu);
    }
 
    public void showHire(){     	
       // Activation needs a second password check in addition to the Permit level, and a failed or
       // broken check stops before any applicant list is shown.
       if( !securityCheck()){
        JOptionPane.showMessageDialog(null,"Sorry, You are not authorized.", "Wrong password", JOptionPane.ERROR_MESSAGE);
        return;
      } 
      JOptionPane.showMessageDialog(this, "Please select the person to be hired", "HIRE: Authorized Personnel only", JOptionPane.INFORMATION_MESSAGE);
      // The district comes from the SetUpBox opened at startup, and both the applicant search and
      // the Hire step are limited to it.
      String district = paramBox.district;
      peFindAppBox findBox = new peFindAppBox(null,"Applicant List", null,  district, null);
      // getList returns the chosen applicant's SSN; it is passed straight on to Hire with no check
      // for an empty or cancelled choice.
      String ssn = findBox.getList();      
      System.out.println(" To hire: "+ ssn);
      new Hire(ssn, district);
   }

  /**
   * Returns true only if the modal password dialog reports success; any exception leads to false,
   * so an error always counts as a denial.
   */
  public boolean securityCheck(){
     boolean passed=false;
     try{
        passwdDialog myPassD = new passwdDialog(this,"Password", true);
        // show() on the modal dialog blocks until the dialog is closed, so passwordOK has been
        // read only after the user responds.
        myPassD.show();
        passed = myPassD.passwordOK;
     }catch(Exception ex){
         System.out.println("Something wrong in securityCheck");
      }
      return passed;
   }


   /**
    * Opens the score page with a fixed browser path, which works only on Windows machines where
    * that path exists; if the launch fails the exception message is shown to the user.
    */
   public void showScore(){
       System.out.println("Entering showScore...");
       try{
            Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE ets.org/praxis/prxla.html");
          
       }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Exception: "+e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
       }
  }
    
} //<---- class peCertifiedJobApplication
