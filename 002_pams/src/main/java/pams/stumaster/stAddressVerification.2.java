package pams.stumaster;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.GetEthnic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;
import pams.misc.miscContactPerms;

public class stAddressVerification extends JDialog{

	private String Year;
	private String District;
	private String Sidno;

    private GregorianCalendar dateToday;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateCur;
    private String dateDay;
    public JPanel mainPanel;
    private Color green = new Color(102,153,153);
    private Color yellow = new Color(250,251,206);
    private Color ltGreen = new Color(139,229,184);
    private Color pink = new Color(254,82,212);
    private JPanel mainButtonPanel;
    private JButton cmdSave;
    private JButton cmdCancel;
    private String AsOfDate;
    private JButton cmdEthnic;
    private String StuName;
    private String School;
    private miscContactPerms contacts;
    private JButton cmdPrint;
    private Vector jcommPerms = new Vector();
    private JCheckBox chkMale;
    private JCheckBox chkFemale;
    private ButtonGroup genderGroup;

    private Vector ethnicCodeIndex;
    private JTextField[] txtPhyAddy;
    private JComboBox[] jComboState;
    private JTextField[] txtFatherAddy;
    private JTextField[] txtMotherAddy;
    private JTextField[] txtEmergAddy;
    private JTextField[] txtGuardAddy;
    private JCheckBox[] chkPermA;
    private JCheckBox[] chkPermB;
    private JCheckBox[] chkPermC;
    private JCheckBox[] chkPermD;
    private JCheckBox[] chkPermE;
    private JCheckBox[] chkPermF;
    private ButtonGroup[] btnPerm;
    private JTextField[] txtMailAddy;
    private JLabel [] lblFatherAddy = new JLabel[12];
    private JLabel [] lblMotherAddy = new JLabel[12];
    private JLabel [] lblGuardAddy = new JLabel[12];
    private JButton cmdPhys;
    private JComboBox schoolB;
    private JComboBox districtB;
    
	/**
	 * Limits keyboard traversal to text fields and buttons. Check boxes and combo boxes are still
	 * usable with the mouse, but Tab skips them.
	 */
	class MyFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy {
         protected boolean accept (Component aComp) {
         	if (!(aComp instanceof JTextField) && !(aComp instanceof JButton))
         		return false;
         	return super.accept(aComp);
         }
	}

	private Passport passport = null;
	private boolean makeMeModal;
    
    private void jbInit() throws Exception {

    	// Requires passport and Year to be set before jbInit runs; every label text is looked up
    	// through passport.
    	JLabel newschL = new JLabel(passport.getString("stAddressVerification.SchoolLabel"));
    	JLabel newdisL = new JLabel(passport.getString("stAddressVerification.DistrictLabel"));
    	schoolB = getComboSchools(Year);
    	districtB = getComboDistricts(Year);    	
    	
    	// The listener stores the new district before reloading the school list. The school combo
    	// keeps its own component and only swaps its model, so its place in the layout is
    	// unchanged.
    	districtB.addActionListener(new java.awt.event.ActionListener() {
    		@Override
            public void actionPerformed(ActionEvent e) {
    			District = (String)districtB.getSelectedItem();
    			schoolB.setModel(getComboSchools(Year).getModel());
    		}    		
    	});
    	
        // The date and time are captured once, when the dialog is built. They do not update while
        // it stays open.
        dateToday = new GregorianCalendar();
        // HOUR is the 12-hour field, and hour, minute and second are not zero-padded. For example,
        // 2:05:09 PM becomes "2:5:9".
        time = String.valueOf(dateToday.get(GregorianCalendar.HOUR));
        time += ":" + String.valueOf(dateToday.get(GregorianCalendar.MINUTE));
        time += ":" + String.valueOf(dateToday.get(GregorianCalendar.SECOND));
        dateYear = String.valueOf(dateToday.get(GregorianCalendar.YEAR));
        // Calendar months are zero-based, hence the +1. The value is then padded to two digits, so
        // index 2 becomes "03".
        dateMonth = String.valueOf(dateToday.get(GregorianCalendar.MONTH)+1);
        if(dateMonth.length() < 2) dateMonth = "0"+dateMonth;
        dateDay = String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));
        if (dateDay.length() < 2) dateDay = "0"+dateDay;
        // dateCur is month/day/year with two-digit month and day. It is used in both titles and as
        // the default as-of date.
        dateCur = dateMonth+"/"+dateDay+"/"+dateYear;

        // This provisional title is replaced near the end of jbInit, once the school, student name
        // and Sidno are known.
        setTitle(passport.getString("stAddressVerification.titlePart1")+dateCur+passport.getString("stAddressVerification.titlePart2")+get_version());
        setSize(750,550);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
        setBackground(green);
        getContentPane().setLayout(new BorderLayout());
        // Closing the window only disposes the dialog. It does not go through
        // cmdCancel_actionPerformed.
        this.addWindowListener(new WindowAdapter(){
           @Override
           public void windowClosing(WindowEvent e) {
               dispose();
           }
        });
        mainPanel = new JPanel();
        mainPanel.setBackground(green);
        // Any failure while installing the focus policy is swallowed, so the dialog still builds,
        // just with default tab order.
        try{   
        	mainPanel.setFocusCycleRoot(true);
	        mainPanel.setFocusTraversalPolicy(new MyFocusTraversalPolicy());
        } catch (Exception focus) {}
        JLabel lblMail = new JLabel(passport.getString("stAddressVerification.MailingAddressLabel"));
        lblMail.setForeground(PamsColors.red);
        JLabel lblPhy = new JLabel(passport.getString("stAddressVerification.PhysicalAddressLabel"));
        lblPhy.setForeground(PamsColors.red);

        JLabel lblMailAdd1 = new JLabel(passport.getString("stAddressVerification.Address1Label"));
        lblMailAdd1.setForeground(yellow);
        JLabel lblAsian = new JLabel(passport.getString("stAddressVerification.AsianLabel"));
        lblAsian.setForeground(yellow);
        
        JLabel lblMailAdd2 = new JLabel(passport.getString("stAddressVerification.Address2Label"));
        lblMailAdd2.setForeground(yellow);
        JLabel lblBlack = new JLabel(passport.getString("stAddressVerification.BlackLabel"));
        lblBlack.setForeground(yellow);
        
        JLabel lblMailCity = new JLabel(passport.getString("stAddressVerification.CityLabel"));
        lblMailCity.setForeground(yellow);
        JLabel lblMailState = new JLabel(passport.getString("stAddressVerification.StateLabel"));
        lblMailState.setForeground(yellow);
        JLabel lblHispanic = new JLabel(passport.getString("stAddressVerification.HispanicLabel"));
        lblHispanic.setForeground(yellow);

        JLabel lblMailZip = new JLabel(passport.getString("stAddressVerification.ZipLabel"));
        lblMailZip.setForeground(yellow);
        JLabel lblNative = new JLabel(passport.getString("stAddressVerification.NativeAmericanLabel"));
        lblNative.setForeground(yellow);

        JLabel lblWhite = new JLabel(passport.getString("stAddressVerification.WhiteLabel"));
        lblWhite.setForeground(yellow);
        JLabel lblOther = new JLabel(passport.getString("stAddressVerification.OtherLabel"));
        lblOther.setForeground(yellow);
        
        JLabel lblFather = new JLabel(passport.getString("stAddressVerification.FatherLabel"));
        lblFather.setForeground(PamsColors.red);
        JLabel lblMother = new JLabel(passport.getString("stAddressVerification.MotherLabel"));
        lblMother.setForeground(PamsColors.red);
        JLabel lblEmergency = new JLabel(passport.getString("stAddressVerification.EmergLabel"));
        lblEmergency.setForeground(PamsColors.red);
        JLabel lblGuard = new JLabel(passport.getString("stAddressVerification.GuardLabel"));
        lblGuard.setForeground(PamsColors.red);

        JLabel lblPerm = new JLabel(passport.getString("stAddressVerification.PermissionsLabel"));
        lblPerm.setForeground(yellow);
        JLabel lblPhone = new JLabel(passport.getString("stAddressVerification.PhoneLabel"));
        lblPhone.setForeground(yellow);

        JLabel lblPhHome = new JLabel(passport.getString("stAddressVerification.HomeLabel"));
        lblPhHome.setForeground(yellow);

        JLabel lblssn =new JLabel(passport.getString("stAddressVerification.SSNLabel"));
        lblssn.setForeground(yellow);
        JLabel lblbdate = new JLabel(passport.getString("stAddressVerification.BirthdateLabel"));
        lblbdate.setForeground(yellow);
        JLabel lblGender = new JLabel(passport.getString("stAddressVerification.GenderLabel"));
        lblGender.setForeground(yellow);
        chkMale = new JCheckBox(passport.getString("stAddressVerification.MaleCheckBox"));
        chkMale.setForeground(yellow);
        chkMale.setBackground(green);
        chkFemale = new JCheckBox(passport.getString("stAddressVerification.FemaleCheckBox"));
        chkFemale.setForeground(yellow);
        chkFemale.setBackground(green);
        // The gender boxes share a group, so selecting one clears the other. Neither is selected
        // until data is loaded.
        genderGroup = new ButtonGroup();
        genderGroup.add(chkMale); genderGroup.add(chkFemale);
        
        // There are 13 address/phone captions. Index 12 is shown only in the father, mother and
        // guardian blocks. The physical and emergency label arrays hold just the first 12.
        String [] addy = new String []{passport.getString("stAddressVerification.Address1Label"),passport.getString("stAddressVerification.Address2Label"),
        		passport.getString("stAddressVerification.CityLabel"),passport.getString("stAddressVerification.StateLabel"),
        		passport.getString("stAddressVerification.ZipLabel"),passport.getString("stAddressVerification.PhoneLabel"),
        		passport.getString("stAddressVerification.HomeLabel"),passport.getString("stAddressVerification.WorkLabel"),
        		passport.getString("stAddressVerification.CellLabel"),passport.getString("stAddressVerification.BeeperLabel"),
        		passport.getString("stAddressVerification.EmpLabel"),passport.getString("stAddressVerification.EmailLabel"),
        		passport.getString("stAddressVerification.PssnLabel")};
        
        String [] paddy = new String []{passport.getString("stAddressVerification.P_Address1Label"),passport.getString("stAddressVerification.P_Address_2Label"),
        		passport.getString("stAddressVerification.P_CityLabel"),passport.getString("stAddressVerification.P_StateLabel"),
        		passport.getString("stAddressVerification.P_ZipLabel"),passport.getString("stAddressVerification.PhoneLabel"),
        		passport.getString("stAddressVerification.HomeLabel"),passport.getString("stAddressVerification.WorkLabel"),
        		passport.getString("stAddressVerification.CellLabel"),passport.getString("stAddressVerification.BeeperLabel"),
        		passport.getString("stAddressVerification.EmpLabel"),passport.getString("stAddressVerification.EmailLabel")};
        
        
        
        JLabel [] lblPhyAddy = new JLabel[12];
        for(int i=0; i < 12;i++){
        	  lblPhyAddy[i] = new JLabel(addy[i]);
        	  lblPhyAddy[i].setForeground(yellow);
        }
        // This replaces the 12-element array from the field initializer with 13 elements, so index
        // 12 can label txtFatherAddy[17]. Mother and guardian do the same.
        lblFatherAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblFatherAddy[i] = new JLabel(addy[i]);
        	  lblFatherAddy[i].setForeground(yellow);
        }
        lblMotherAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblMotherAddy[i] = new JLabel(addy[i]);
        	  lblMotherAddy[i].setForeground(yellow);
        }
        JLabel [] lblEmergAddy = new JLabel[12];
        for(int i=0; i < 12;i++){
        	  lblEmergAddy[i] = new JLabel(addy[i]);
        	  lblEmergAddy[i].setForeground(yellow);
        }
        lblGuardAddy = new JLabel[13];
        for(int i=0; i < 13;i++){
        	  lblGuardAddy[i] = new JLabel(addy[i]);
        	  lblGuardAddy[i].setForeground(yellow);
        }
        
        // Six permission captions, one per chkPerm group A through F, in that order.
        String [] permDesc = new String[]{passport.getString("stAddressVerification.VideoLabel"),passport.getString("stAddressVerification.EvaluationLabel"),
        		passport.getString("stAddressVerification.Leave_SchoolLabel"),passport.getString("stAddressVerification.Non-Invasive_ResearchLabel"),
        		passport.getString("stAddressVerification.Permission_for_Child_to_Access_InternetLabel"),passport.getString("stAddressVerification.Parent_permission_for_Internet_AccessLabel")};
        
        
        JLabel [] lblPermDesc = new JLabel[6];
        for(int i=0; i < 6;i++){
        	  lblPermDesc[i] = new JLabel(permDesc[i]);
        	  lblPermDesc[i].setForeground(yellow);
        }
        String [] name= new String[]{passport.getString("stAddressVerification.LastLabel"),passport.getString("stAddressVerification.FirstLabel"),
        		passport.getString("stAddressVerification.MiddleLabel")};
        JLabel [] lblFname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	  lblFname[i] = new JLabel(name[i]);
        	  lblFname[i].setForeground(yellow);
        }
        JLabel [] lblMname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	   lblMname[i] = new JLabel(name[i]);
        	   lblMname[i].setForeground(yellow);
        }
        JLabel [] lblEname = new JLabel[3];
        for(int i=0; i < 3;i++){
        	   lblEname[i] = new JLabel(name[i]);
        	   lblEname[i].setForeground(yellow);
        }
        JLabel [] lblGname = new JLabel [3];
        for(int i=0; i < 3;i++){
        	   lblGname[i] = new JLabel(name[i]);
        	   lblGname[i].setForeground(yellow);
        }

        // Mailing fields used here: 0-1 address lines, 2 city, 3 zip, 4-5 home phone, 6 the
        // SSN-labelled field, 7 birthdate. The remaining slots of the 17 are not placed on the
        // panel.
        txtMailAddy = new JTextField [17];
        for (int i = 0; i  <17;i++) {
            txtMailAddy[i] = new JTextField();
            txtMailAddy[i].setBackground(yellow);
        }
        // Pressing the mouse in the birthdate field calls showDate with that field.
        txtMailAddy[7].addMouseListener(new MouseAdapter() {
        	@Override
            public void mousePressed(MouseEvent e) {
                showDate(txtMailAddy[7]);
            }
        });
        txtPhyAddy = new JTextField [17];
        for (int i = 0; i  <17;i++) {
            txtPhyAddy[i] = new JTextField();
            txtPhyAddy[i].setBackground(yellow);
        }
        
        // Per-contact field layout: 0-1 address lines, 2 city, 3 zip, 4-5 home phone, 6-7 work
        // phone, 8-9 cell phone, 10-11 beeper, 12 employer, 13-15 last/first/middle name, 16
        // email, 17 the field labelled by caption 12. Mother and guardian use the same 18 slots.
        // The emergency contact has 17 and never places index 16 or 17.
        txtFatherAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtFatherAddy[i] = new JTextField();
            txtFatherAddy[i].setBackground(yellow);
        }
        // Focus entering the first home-phone box is pushed straight on to the second box. The
        // pair is therefore never typed into directly; it is filled only from the
        // contact-permissions dialog.
        txtFatherAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtFatherAddy[4].transferFocus();
            }
        });
        // When the second home-phone box gains focus, the current pair of values is passed to a
        // miscContactPerms dialog along with the student's Sidno and the relation/phone-type
        // captions. The returned phone values overwrite both boxes.
        txtFatherAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtFatherAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtFatherAddy[4].getText(),
                        txtFatherAddy[5].getText(),passport.getString("stAddressVerification.FATHERLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtFatherAddy[4].setText(contacts.get_Phone());
                txtFatherAddy[5].setText(contacts.get_Phone1());
                // Each visit appends one more permission vector to jcommPerms. Visiting the same
                // phone twice adds two entries; earlier ones are not replaced.
                Vector fatherHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(fatherHome);
                // contacts holds only the most recent dialog. It is disposed once its values have
                // been copied out.
                contacts.dispose();
            }
        });
       // The cell-phone pair works the same way: the first box forwards focus, and the second
       // opens the permissions dialog with the cell caption.
       txtFatherAddy[8].addFocusListener(new FocusAdapter() {
    	   @Override
           public void focusGained(FocusEvent e) {
               txtFatherAddy[8].transferFocus();
           }
       });
       txtFatherAddy[9].addFocusListener(new FocusAdapter() {
    	   @Override
           public void focusGained(FocusEvent e) {
               txtFatherAddy[9].transferFocus();
               contacts = new miscContactPerms(Sidno, txtFatherAddy[8].getText(),
                       txtFatherAddy[9].getText(),passport.getString("stAddressVerification.FATHERLabel"),
                       passport.getString("stAddressVerification.CELLLabel"));
               txtFatherAddy[8].setText(contacts.get_Phone());
               txtFatherAddy[9].setText(contacts.get_Phone1());
               Vector fatherCell = contacts.get_Jcomm_perms();
               jcommPerms.addElement(fatherCell);
               contacts.dispose();
           }
       });
        txtMotherAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtMotherAddy[i] = new JTextField();
            txtMotherAddy[i].setBackground(yellow);
        }
        // Mother's phone boxes follow the same forward-then-dialog pattern as the father's, using
        // the mother caption.
        txtMotherAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[4].transferFocus();
            }
        });
        txtMotherAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtMotherAddy[4].getText(),
                        txtMotherAddy[5].getText(),passport.getString("stAddressVerification.MOTHERLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtMotherAddy[4].setText(contacts.get_Phone());
                txtMotherAddy[5].setText(contacts.get_Phone1());

                Vector motherHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(motherHome);
                contacts.dispose();
            }
        });
        txtMotherAddy[8].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[8].transferFocus();
            }
        });
        txtMotherAddy[9].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtMotherAddy[9].transferFocus();
                contacts = new miscContactPerms(Sidno, txtMotherAddy[8].getText(),
                        txtMotherAddy[9].getText(),passport.getString("stAddressVerification.MOTHERLabel"),
                        passport.getString("stAddressVerification.CELLLabel"));
                txtMotherAddy[8].setText(contacts.get_Phone());
                txtMotherAddy[9].setText(contacts.get_Phone1());
                Vector motherCell = contacts.get_Jcomm_perms();
                jcommPerms.addElement(motherCell);
                contacts.dispose();
            }
        });
        // The emergency contact has no phone focus listeners, so its phone fields are typed into
        // directly and add nothing to jcommPerms.
        txtEmergAddy = new JTextField[17];
        for (int i = 0; i < 17; i++) {
            txtEmergAddy[i] = new JTextField();
            txtEmergAddy[i].setBackground(yellow);
        }

        txtGuardAddy = new JTextField[18];
        for (int i = 0; i < 18; i++) {
            txtGuardAddy[i] = new JTextField();
            txtGuardAddy[i].setBackground(yellow);
        }
        // The guardian's phone boxes repeat the father's pattern with the guardian caption.
        txtGuardAddy[4].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[4].transferFocus();
            }
        });
        txtGuardAddy[5].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[5].transferFocus();
                contacts = new miscContactPerms(Sidno, txtGuardAddy[4].getText(),
                        txtGuardAddy[5].getText(),passport.getString("stAddressVerification.GUARDIANLabel"),
                        passport.getString("stAddressVerification.HOMELabel"));
                txtGuardAddy[4].setText(contacts.get_Phone());
                txtGuardAddy[5].setText(contacts.get_Phone1());
                Vector guardHome = contacts.get_Jcomm_perms();
                jcommPerms.addElement(guardHome);
                contacts.dispose();
            }
        });
        txtGuardAddy[8].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
                txtGuardAddy[8].transferFocus();
            }
        });
        txtGuardAddy[9].addFocusListener(new FocusAdapter() {
        	@Override
            public void focusGained(FocusEvent e) {
            	    txtGuardAddy[9].transferFocus();
            	    
		            contacts = new miscContactPerms(Sidno, txtGuardAddy[8].getText(),
		                    txtGuardAddy[9].getText(),passport.getString("stAddressVerification.GUARDIANLabel"),
		                    passport.getString("stAddressVerification.CELLLabel"));
		            txtGuardAddy[8].setText(contacts.get_Phone());
		            txtGuardAddy[9].setText(contacts.get_Phone1());
		            Vector guardCell = contacts.get_Jcomm_perms();
		            jcommPerms.addElement(guardCell);
		            contacts.dispose();
		            
            }
        });
        
        // Each permission has a yes/no pair in its own ButtonGroup. This allows at most one of the
        // pair to be selected, and both may stay unselected. Index 0 is Yes and index 1 is No.
        btnPerm = new ButtonGroup[6];

        String[] perm = new String[] {passport.getString("stAddressVerification.YesLabel"),passport.getString("stAddressVerification.NoLabel")};
        btnPerm[0] = new ButtonGroup(); 
        chkPermA = new JCheckBox[2];
        for(int i = 0; i < chkPermA.length;i++) {
        	chkPermA[i] = new JCheckBox();
        	chkPermA[i].setText(perm[i]);
        	chkPermA[i].setBackground(green);
        	chkPermA[i].setForeground(yellow);
        	btnPerm[0].add(chkPermA[i]);
        }
        btnPerm[1] = new ButtonGroup();
        chkPermB = new JCheckBox[2];
        for(int i = 0; i < chkPermB.length;i++) {
        	chkPermB[i] = new JCheckBox();
        	chkPermB[i].setText(perm[i]);
        	chkPermB[i].setBackground(green);
        	chkPermB[i].setForeground(yellow);
        	btnPerm[1].add(chkPermB[i]);
        }
        btnPerm[2] = new ButtonGroup();
        chkPermC = new JCheckBox[2];
        for(int i = 0; i < chkPermC.length;i++) {
        	chkPermC[i] = new JCheckBox();
        	chkPermC[i].setText(perm[i]);
        	chkPermC[i].setBackground(green);
        	chkPermC[i].setForeground(yellow);
        	btnPerm[2].add(chkPermC[i]);
        }
        btnPerm[3] = new ButtonGroup();
        chkPermD = new JCheckBox[2];
        for(int i = 0; i < chkPermD.length;i++) {
        	chkPermD[i] = new JCheckBox();
        	chkPermD[i].setText(perm[i]);
        	chkPermD[i].setBackground(green);
        	chkPermD[i].setForeground(yellow);
        	btnPerm[3].add(chkPermD[i]);
        }
        btnPerm[4] = new ButtonGroup();
        chkPermE = new JCheckBox[2];
        for(int i = 0; i < chkPermE.length;i++) {
        	chkPermE[i] = new JCheckBox();
        	chkPermE[i].setText(perm[i]);
        	chkPermE[i].setBackground(green);
        	chkPermE[i].setForeground(yellow);
        	btnPerm[4].add(chkPermE[i]);
        }
        btnPerm[5] = new ButtonGroup();
        chkPermF = new JCheckBox[2];
        for(int i = 0; i < chkPermF.length;i++) {
        	chkPermF[i] = new JCheckBox();
        	chkPermF[i].setText(perm[i]);
        	chkPermF[i].setBackground(green);
        	chkPermF[i].setForeground(yellow);
        	btnPerm[5].add(chkPermF[i]);
        }
        // State combos by index: 0 mailing, 1 father, 2 mother, 3 emergency, 4 guardian, 5
        // physical. They start empty until initialize_state_combos fills them.
        jComboState = new JComboBox[6];
        for (int i = 0; i < 6; i++) {
           jComboState[i] = new JComboBox();
        }
        cmdEthnic = new JButton(passport.getString("stAddressVerification.EthnicLabel"));
        cmdEthnic.setBackground(ltGreen);
        cmdEthnic.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e){
            	cmdEthnic_actionPerformed(e);
            }
        });
        // This gives the ethnicity button a hover highlight: pink while the pointer is over it,
        // back to light green on exit.
        cmdEthnic.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseExited(MouseEvent e){
        	    cmdEthnic.setBackground(ltGreen);
        	}
        	@Override
            public void mouseEntered(MouseEvent e){
        	    cmdEthnic.setBackground(pink);
        	}
        });

        // GraphPaperLayout places each component by grid cell (x, y, width, height) on a 14-column
        // grid. Columns 0-6 hold the left-hand block and columns 7-13 the right-hand block.
        mainPanel.setLayout(new GraphPaperLayout(new Dimension(14,28)));
        mainPanel.add(lblMail, new Rectangle(1, 0, 4, 1));
        mainPanel.add(lblPhy, new Rectangle(8, 0, 4, 1));
        mainPanel.add(lblMailAdd1, new Rectangle(0, 1, 2, 1));
        mainPanel.add(txtMailAddy[0], new Rectangle(2, 1, 4, 1));
        mainPanel.add(lblMailAdd2, new Rectangle(0, 2, 4, 1));
        mainPanel.add(txtMailAddy[1], new Rectangle(2, 2, 4, 1));
        mainPanel.add(lblMailCity, new Rectangle(0,3,2,1));
        mainPanel.add(txtMailAddy[2], new Rectangle(2,3, 3, 1));
        mainPanel.add(lblMailState, new Rectangle(5,3,1,1));
        mainPanel.add( jComboState[0], new Rectangle (6,3,1,1));
        mainPanel.add(lblMailZip, new Rectangle(0,4,2,1));
        mainPanel.add(txtMailAddy[3], new Rectangle(2,4,3,1));
        mainPanel.add(lblPhone, new Rectangle(0,5,1,1));
        mainPanel.add(lblPhHome, new Rectangle(1,5,1,1));
        mainPanel.add(txtMailAddy[4], new Rectangle(2,5,1,1));
        mainPanel.add(txtMailAddy[5], new Rectangle(3,5,1,1));
        mainPanel.add(lblssn, new Rectangle(4,5,1,1));
        mainPanel.add(txtMailAddy[6], new Rectangle(5,5, 2, 1));
        mainPanel.add(lblbdate, new Rectangle(0,6,2,1));
        mainPanel.add(txtMailAddy[7], new Rectangle(2,6,2,1));
        mainPanel.add(cmdEthnic, new Rectangle(4,6,2,1));
        mainPanel.add(lblGender, new Rectangle(6,6,1,1));
        mainPanel.add(chkMale, new Rectangle(7,6,1,1));
        mainPanel.add(chkFemale, new Rectangle(8,6,1,1));
        mainPanel.add(newschL,new Rectangle(10,6,1,1));
        mainPanel.add(schoolB,new Rectangle(11,6,1,1));
        mainPanel.add(newdisL,new Rectangle(12,6,1,1));
        mainPanel.add(districtB,new Rectangle(13,6,1,1));
        mainPanel.add(lblPhyAddy[0], new Rectangle(7, 1, 2, 1));
        mainPanel.add(txtPhyAddy[0], new Rectangle(9, 1, 4, 1));
        mainPanel.add(lblPhyAddy[1], new Rectangle(7, 2, 4, 1));
        mainPanel.add(txtPhyAddy[1], new Rectangle(9, 2, 4, 1));
        mainPanel.add(lblPhyAddy[2], new Rectangle(7, 3,2,1));
        mainPanel.add(txtPhyAddy[2], new Rectangle(9,3,3,1));
        mainPanel.add(lblPhyAddy[3], new Rectangle(12,3,1,1));
        // The physical address uses state combo 5 and txtPhyAddy[3] for its zip, matching the
        // mailing side's field numbering.
        mainPanel.add( jComboState[5], new Rectangle (13,3,1,1));
        mainPanel.add(lblPhyAddy[4],new Rectangle(7,4,2,1));
        mainPanel.add(txtPhyAddy[3], new Rectangle(9,4,3,1));

        mainPanel.add(lblFname[0], new Rectangle(1, 7, 2, 1));
        mainPanel.add(lblFname[1], new Rectangle(3, 7, 2, 1));
        mainPanel.add(lblFname[2], new Rectangle(5, 7, 2, 1));
        mainPanel.add(lblMname[0], new Rectangle(8, 7, 2, 1));
        mainPanel.add(lblMname[1], new Rectangle(10, 7, 2, 1));
        mainPanel.add(lblMname[2], new Rectangle(12, 7, 2, 1));
        mainPanel.add(lblFather, new Rectangle(0,8,1,1));
        mainPanel.add(txtFatherAddy[13], new Rectangle(1, 8, 2, 1));
        mainPanel.add(txtFatherAddy[14], new Rectangle(3, 8, 2, 1));
        mainPanel.add(txtFatherAddy[15], new Rectangle(5, 8, 2, 1));
        mainPanel.add(lblFatherAddy[0], new Rectangle(0, 9, 2, 1));
        mainPanel.add(txtFatherAddy[0], new Rectangle(2, 9, 4, 1));
        mainPanel.add(lblFatherAddy[1], new Rectangle(0, 10, 4, 1));
        mainPanel.add(txtFatherAddy[1], new Rectangle(2, 10, 4, 1));
        mainPanel.add(lblFatherAddy[2], new Rectangle(0,11,2,1));
        mainPanel.add(txtFatherAddy[2], new Rectangle(2,11, 3, 1));
        mainPanel.add(lblFatherAddy[3], new Rectangle(5,11,1,1));
        mainPanel.add( jComboState[1], new Rectangle (6,11,1,1));
        mainPanel.add(lblFatherAddy[4],new Rectangle(0,12,2,1));
        mainPanel.add(txtFatherAddy[3],new Rectangle(2,12,2,1));
        mainPanel.add(lblFatherAddy[12],new Rectangle(4,12,1,1));
        mainPanel.add(txtFatherAddy[17],new Rectangle(5,12,2,1));
        mainPanel.add(lblFatherAddy[5],new Rectangle(0,13,1,1));
        mainPanel.add(lblFatherAddy[6],new Rectangle(1,13,1,1));
        mainPanel.add(txtFatherAddy[4],new Rectangle(2,13,1,1));
        mainPanel.add(txtFatherAddy[5], new Rectangle(3,13,1,1));
        mainPanel.add(lblFatherAddy[7], new Rectangle(4,13,1,1));
        mainPanel.add(txtFatherAddy[6], new Rectangle(5,13,1,1));
        mainPanel.add(txtFatherAddy[7], new Rectangle(6,13,1,1));
        mainPanel.add(lblFatherAddy[8], new Rectangle(1,14,1,1));
        mainPanel.add(txtFatherAddy[8], new Rectangle(2,14,1,1));
        mainPanel.add(txtFatherAddy[9],new Rectangle(3,14,1,1));
        mainPanel.add(lblFatherAddy[9],new Rectangle(4,14,1,1));
        mainPanel.add(txtFatherAddy[10],new Rectangle(5,14,1,1));
        mainPanel.add(txtFatherAddy[11],new Rectangle(6,14,1,1));
        mainPanel.add(lblFatherAddy[10],new Rectangle(0,15,1,1));
        mainPanel.add(txtFatherAddy[12],new Rectangle(1,15,3,1));
        mainPanel.add(lblFatherAddy[11],new Rectangle(4,15,1,1));
        mainPanel.add(txtFatherAddy[16],new Rectangle(5,15,2,1));
        mainPanel.add(lblMother, new Rectangle(7, 8, 1, 1));
        mainPanel.add(txtMotherAddy[13], new Rectangle(8, 8, 2, 1));
        mainPanel.add(txtMotherAddy[14], new Rectangle(10, 8, 2, 1));
        mainPanel.add(txtMotherAddy[15], new Rectangle(12, 8, 2, 1));

        mainPanel.add(lblMotherAddy[0], new Rectangle(7, 9, 2, 1));
        mainPanel.add(txtMotherAddy[0], new Rectangle(9, 9, 4, 1));
        mainPanel.add(lblMotherAddy[1], new Rectangle(7, 10, 2, 1));
        mainPanel.add(txtMotherAddy[1], new Rectangle(9, 10, 4, 1));
        mainPanel.add(lblMotherAddy[2],new Rectangle(7,11,2,1));
        mainPanel.add(txtMotherAddy[2],new Rectangle(9,11,3,1));
        mainPanel.add(lblMotherAddy[3],new Rectangle(12,11,1,1));
        mainPanel.add( jComboState[2], new Rectangle (13,11,1,1));
        mainPanel.add(lblMotherAddy[4],new Rectangle(7,12,2,1));
        mainPanel.add(txtMotherAddy[3],new Rectangle(9,12,2,1));
        mainPanel.add(lblMotherAddy[12],new Rectangle(11,12,1,1));
        mainPanel.add(txtMotherAddy[17],new Rectangle(12,12,2,1));
        mainPanel.add(lblMotherAddy[5],new Rectangle(7,13,1,1));
        mainPanel.add(lblMotherAddy[6],new Rectangle(8,13,1,1));
        mainPanel.add(txtMotherAddy[4],new Rectangle(9,13,1,1));
        mainPanel.add(txtMotherAddy[5], new Rectangle(10,13,1,1));
        mainPanel.add(lblMotherAddy[7],new Rectangle(11,13,1,1));
        mainPanel.add(txtMotherAddy[6],new Rectangle(12,13,1,1));
        mainPanel.add(txtMotherAddy[7],new Rectangle(13,13,1,1));
        mainPanel.add(lblMotherAddy[8],new Rectangle(8,14,1,1));
        mainPanel.add(txtMotherAddy[8],new Rectangle(9,14,1,1));
        mainPanel.add(txtMotherAddy[9],new Rectangle(10,14,1,1));
        mainPanel.add(lblMotherAddy[9],new Rectangle(11,14,1,1));
        mainPanel.add(txtMotherAddy[10],new Rectangle(12,14,1,1));
        mainPanel.add(txtMotherAddy[11],new Rectangle(13,14,1,1));
        mainPanel.add(lblMotherAddy[10],new Rectangle(7,15,1,1));
        mainPanel.add(txtMotherAddy[12],new Rectangle(8,15,3,1));
        mainPanel.add(lblMotherAddy[11],new Rectangle(11,15,1,1));
        mainPanel.add(txtMotherAddy[16],new Rectangle(12,15,2,1));

        mainPanel.add(lblEname[0], new Rectangle(1, 16, 2, 1));
        mainPanel.add(lblEname[1], new Rectangle(3, 16, 2, 1));
        mainPanel.add(lblEname[2], new Rectangle(5, 16, 2, 1));
        mainPanel.add(lblGname[0], new Rectangle(8, 16, 2, 1));
        mainPanel.add(lblGname[1], new Rectangle(10, 16, 2, 1));
        mainPanel.add(lblGname[2], new Rectangle(12, 16, 2, 1));
        mainPanel.add(lblEmergency, new Rectangle(0,17,1,1));
        mainPanel.add(txtEmergAddy[13], new Rectangle(1, 17, 2, 1));
        mainPanel.add(txtEmergAddy[14], new Rectangle(3, 17, 2, 1));
        mainPanel.add(txtEmergAddy[15], new Rectangle(5, 17, 2, 1));

        mainPanel.add(lblEmergAddy[0], new Rectangle(0, 18, 2, 1));
        mainPanel.add(txtEmergAddy[0], new Rectangle(2, 18, 4, 1));
        mainPanel.add(lblEmergAddy[1], new Rectangle(0, 19, 4, 1));
        mainPanel.add(txtEmergAddy[1], new Rectangle(2, 19, 4, 1));
        mainPanel.add(lblEmergAddy[2],new Rectangle(0,20,2,1));
        mainPanel.add(txtEmergAddy[2],new Rectangle(2,20,3,1));
        mainPanel.add(lblEmergAddy[3],new Rectangle(5,20,1,1));
        mainPanel.add( jComboState[3], new Rectangle (6,20,1,1));
        mainPanel.add(lblEmergAddy[4],new Rectangle(0,21,2,1));
        mainPanel.add(txtEmergAddy[3],new Rectangle(2,21,3,1));
        mainPanel.add(lblEmergAddy[5],new Rectangle(0,22,1,1));
        mainPanel.add(lblEmergAddy[6],new Rectangle(1,22,1,1));
        mainPanel.add(txtEmergAddy[4],new Rectangle(2,22,1,1));
        mainPanel.add(txtEmergAddy[5], new Rectangle(3,22,1,1));
        mainPanel.add(lblEmergAddy[7], new Rectangle(4,22,1,1));
        mainPanel.add(txtEmergAddy[6], new Rectangle(5,22,1,1));
        mainPanel.add(txtEmergAddy[7], new Rectangle(6,22,1,1));
        mainPanel.add(lblEmergAddy[8], new Rectangle(1,23,1,1));
        mainPanel.add(txtEmergAddy[8], new Rectangle(2,23,1,1));
        mainPanel.add(txtEmergAddy[9],new Rectangle(3,23,1,1));
        mainPanel.add(lblEmergAddy[9],new Rectangle(4,23,1,1));
        mainPanel.add(txtEmergAddy[10],new Rectangle(5,23,1,1));
        mainPanel.add(txtEmergAddy[11],new Rectangle(6,23,1,1));
        mainPanel.add(lblEmergAddy[10],new Rectangle(0,24,1,1));
        mainPanel.add(txtEmergAddy[12],new Rectangle(1,24,3,1));
        mainPanel.add(lblGuard, new Rectangle(7,17,1,1));
        mainPanel.add(txtGuardAddy[13], new Rectangle(8, 17, 2, 1));
        mainPanel.add(txtGuardAddy[14], new Rectangle(10, 17 , 2, 1));
        mainPanel.add(txtGuardAddy[15], new Rectangle(12, 17, 2, 1));

        mainPanel.add(lblGuardAddy[0], new Rectangle(7, 18, 2, 1));
        mainPanel.add(txtGuardAddy[0], new Rectangle(9, 18, 4, 1));
        mainPanel.add(lblGuardAddy[1], new Rectangle(7, 19, 2, 1));
        mainPanel.add(txtGuardAddy[1], new Rectangle(9, 19, 4, 1));
        mainPanel.add(lblGuardAddy[2],new Rectangle(7,20,2,1));
        mainPanel.add(txtGuardAddy[2],new Rectangle(9,20,3,1));
        mainPanel.add(lblGuardAddy[3],new Rectangle(12,20,1,1));
        mainPanel.add( jComboState[4], new Rectangle (13,20,1,1));
        mainPanel.add(lblGuardAddy[4],new Rectangle(7,21,2,1));
        mainPanel.add(txtGuardAddy[3],new Rectangle(9,21,2,1));
        mainPanel.add(lblGuardAddy[12],new Rectangle(11,21,1,1));
        mainPanel.add(txtGuardAddy[17],new Rectangle(12,21,2,1));
        mainPanel.add(lblGuardAddy[5],new Rectangle(7,22,1,1));
        mainPanel.add(lblGuardAddy[6],new Rectangle(8,22,1,1));
        mainPanel.add(txtGuardAddy[4],new Rectangle(9,22,1,1));
        mainPanel.add(txtGuardAddy[5], new Rectangle(10,22,1,1));
        mainPanel.add(lblGuardAddy[7],new Rectangle(11,22,1,1));
        mainPanel.add(txtGuardAddy[6],new Rectangle(12,22,1,1));
        mainPanel.add(txtGuardAddy[7],new Rectangle(13,22,1,1));
        mainPanel.add(lblGuardAddy[8],new Rectangle(8,23,1,1));
        mainPanel.add(txtGuardAddy[8],new Rectangle(9,23,1,1));
        mainPanel.add(txtGuardAddy[9], new Rectangle(10,23,1,1));
        mainPanel.add(lblGuardAddy[9],new Rectangle(11,23,1,1));
        mainPanel.add(txtGuardAddy[10],new Rectangle(12,23,1,1));
        mainPanel.add(txtGuardAddy[11],new Rectangle(13,23,1,1));
        mainPanel.add(lblGuardAddy[10],new Rectangle(7,24,1,1));
        mainPanel.add(txtGuardAddy[12],new Rectangle(8,24,3,1));
        mainPanel.add(lblGuardAddy[11],new Rectangle(11,24,1,1));
        mainPanel.add(txtGuardAddy[12],new Rectangle(8,24,3,1));
        mainPanel.add(txtGuardAddy[16],new Rectangle(12,24,2,1));

        mainPanel.add(lblPerm, new Rectangle(0,25,2,1));
        mainPanel.add(chkPermA[0], new Rectangle(0,26,1,1));
        mainPanel.add(chkPermA[1], new Rectangle(1,26,1,1));
        mainPanel.add(lblPermDesc[0], new Rectangle(2,26,4,1));
        mainPanel.add(chkPermB[0], new Rectangle(0,27,1,1));
        mainPanel.add(chkPermB[1], new Rectangle(1,27,1,1));
        mainPanel.add(lblPermDesc[1], new Rectangle(2,27,4,1));

        mainPanel.add(chkPermC[0], new Rectangle(0,28,1,1));
        mainPanel.add(chkPermC[1], new Rectangle(1,28,1,1));
        mainPanel.add(lblPermDesc[2],new Rectangle(2,28,4,1));

        mainPanel.add(chkPermD[0], new Rectangle(7,26,1,1));
        mainPanel.add(chkPermD[1], new Rectangle(8,26,1,1));
        mainPanel.add(lblPermDesc[3], new Rectangle(9,26,4,1));
        mainPanel.add(chkPermE[0], new Rectangle(7,27,1,1));
        mainPanel.add(chkPermE[1], new Rectangle(8,27,1,1));
        mainPanel.add(lblPermDesc[4], new Rectangle(9,27,6,1));
        mainPanel.add(chkPermF[0], new Rectangle(7,28,1,1));
        mainPanel.add(chkPermF[1], new Rectangle(8,28,1,1));
        mainPanel.add(lblPermDesc[5],new Rectangle(9,28,6,1));

        mainButtonPanel = new JPanel();
        mainButtonPanel.setBackground(green);
        // The four buttons share one row in equal widths, in the order they are added.
        mainButtonPanel.setLayout(new GridLayout(1,4));
        cmdPhys = new JButton(passport.getString("stAddressVerification.Switch_Guard_PhysicalButton"));
        cmdPhys.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdPhys_actionPerformed(e);
        	}
        });
        cmdPrint = new JButton(passport.getString("stAddressVerification.Print_Short_FormButton"));
        cmdPrint.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdPrint_actionPerformed(e);
        	}
        });
        cmdSave = new JButton(passport.getString("stAddressVerification.SaveButton"));
        cmdSave.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdSave_actionPerformed(e);
        	}
        });
        cmdCancel = new JButton(passport.getString("stAddressVerification.CancelButton"));
        cmdCancel.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent e) {
        		cmdCancel_actionPerformed(e);
        	}
        });

        mainButtonPanel.add(cmdPhys);
        mainButtonPanel.add(cmdPrint);
        mainButtonPanel.add(cmdSave);
        mainButtonPanel.add(cmdCancel);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(mainButtonPanel, BorderLayout.SOUTH);

        // ethnicCodeIndex must be loaded for Year before createEthnicBox runs.
        GetEthnic ethnicYearConverter = new GetEthnic();
        ethnicCodeIndex = ethnicYearConverter.getEthnic(null,Year);
        createEthnicBox(Year);
        
        // Default the as-of date to today when it hasn't been set
        if (AsOfDate.equals(""))
        	AsOfDate = dateCur;
        // The state combos are filled before the student data is loaded, so that get_stu_data can
        // select the stored states.
        initialize_state_combos();
        get_stu_data();
        get_stu_perm();
        // This is the final title, set after get_stu_data and get_stu_perm have supplied School,
        // StuName and Sidno.
        setTitle(passport.getString("stAddressVerification.title")+"   "+School+" "+StuName+" "+Sidno+"     "+dateCur+
        		passport.getString("stAddressVerification.VersionTitle")+ get_version());
        // setModal must come before setVisible. When makeMeModal is true, setVisible blocks until
        // the dialog closes, so this must remain the last step.
        setModal(makeMeModal);
        setVisible(true);
    }// End of jbInit

}
