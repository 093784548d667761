package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

public class difreq extends JFrame {

	private SimpleDateFormat testsdf;

	private PCLDataLink dlink;

	private miscPreferences mp;

	private JComboBox year;
	
	private String DistFROM, 
		DistTO, 
		dateFROM,
		dateTO,
		gradeFROM,
		gradeTO,
		scFROM,
		scTO, 
		schoolDistrictS,
		schoolNumberS,
		schoolYear;


	private int graphH, graphL, graphX, graphY;

	private boolean 
		acFlag,
		dayFlag, 
		dowFlag,
		inFlag,
		jspedB, 
		loFlag, 
		moFlag,
		noneB,
		spedB,
		stFlag,
		tiFlag,
		hasKP,
	showMajor, 
	showMinor,
	busFlag;

		
	private Color panelbg, yellowColor; 

	private Vector districtVectorV;

	private Vector siteVectorV;

	private JDialog setupDial, setupDial1, setupDial2;

	private JList discL;

	private JTextField 
	    dateToC;

	private Object disc[];
	
	private miscIsJsped mijTest;

	private showDialog myDialog;
	
	private manualReader manualLoader;
	
	private JComboBox TimeC;
	
	private PamsUtilities pamsu;

	private String PreIncidentKey;
    
    /**
     * Builds and shows the non-modal "Setup Box" dialog that collects the filters for the
     * frequency report. Every failure inside it is caught at the end and reported in a showDialog
     * instead of being thrown. The two lists District() and Site() fill must be ready before the
     * combo boxes below are built.
     */
    private void setup() throws IOException {
  
        try {
        //graph bounds and default report selection
		graphX = 410;
		graphY = 70;
		graphL = 440;
		graphH = 350;

		inFlag = false;
		acFlag = true;
		loFlag = false;
		moFlag = false;
		stFlag =false;
		tiFlag = false;
		dayFlag = false;
		dowFlag = false;

		PreIncidentKey = "";
       
        
       
        District();
        // This runs after District(), so it sees whatever value schoolDistrictS holds at this
        // point.
        Site(schoolDistrictS);
        
        setupDial = new JDialog(this, "Setup Box", false);
        setupDial.setBackground(panelbg);
         Container tempCon = setupDial.getContentPane();
         tempCon.setBackground(panelbg);

        // Thirteen rows match the thirteen panels added to the content pane at the end of this
        // method. Adding a panel without raising this count changes the grid's column count.
        tempCon.setLayout(new GridLayout(13, 1));

        setupDial.setBackground(panelbg);

        JPanel panel1 = new JPanel(); //radio show 
        panel1.setBackground(panelbg);
        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel2 = new JPanel();//grades
        panel2.setBackground(panelbg);
        panel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel3 = new JPanel(); //district
        panel3.setBackground(panelbg);
        panel3.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel4 = new JPanel();//school
        panel4.setBackground(panelbg);
        panel4.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel5 = new JPanel(); //date
        panel5.setBackground(panelbg);
        panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel7 = new JPanel(); //show
        panel7.setBackground(panelbg);
        panel7.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel8 = new JPanel(); //year
        panel8.setBackground(panelbg);
        panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
        	
        	JPanel panel9 = new JPanel(); //sped
        panel9.setBackground(panelbg);
        panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel9b = new JPanel(); //major/minor referrals
        panel9b.setBackground(panelbg);
        panel9b.setLayout(new GridLayout(1,4));
        
        JPanel panel9c = new JPanel(); //bus/regular referrals
        panel9c.setBackground(panelbg);
        panel9c.setLayout(new GridLayout(1,4));
        
         JPanel panel10 = new JPanel();//jsped 
        panel10.setBackground(panelbg);
        panel10.setLayout(new FlowLayout(FlowLayout.LEFT));
        
         JPanel panel11 = new JPanel();//time
        panel11.setBackground(panelbg);
        panel11.setLayout(new FlowLayout(FlowLayout.LEFT));
        

        year = new JComboBox();
        Vector ye =
            manualLoader.getVector(
                "schoolyear");
        
        // Each year entry is wrapped in its own one-element Vector, so its toString() reads like
        // "[0405]". The loop below strips those brackets back off.
        Vector reasons = new Vector(1, 1);
        for (int i = 0; i < ye.size(); i++) {
            Vector holding = new Vector(1, 1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
        }
        //strip the brackets left by Vector.toString()
        StringTokenizer openSplit, closeSplit;
        String d;
        for (int i = 0; i <= reasons.size() - 1; i++) {
            d = reasons.elementAt(i).toString();
            openSplit = new StringTokenizer(d, "[");
            int len = openSplit.countTokens();

            // One '[' token means the text is wrapped, as in "[0405]"; the ']' split then leaves
            // "0405". With two tokens only the text before the first '[' is kept and the ']' is
            // left in place. Any other count adds the raw string unchanged.
            if (len == 1 || len == 2) {
                d = openSplit.nextToken();
                closeSplit = new StringTokenizer(d, "]");
                if (len == 1)
                    d = closeSplit.nextToken();
            }
            year.addItem(d);
        }
        // The default is "0405". The date checks below read the first two characters as the start
        // year and characters 2 to 4 as the end year, so items need at least four characters.
        year.setSelectedItem("0405");
         JLabel yeare = new JLabel("SCHOOL YEAR:");
         yeare.setForeground(yellowColor);
                        yeare.setPreferredSize(new Dimension(110, 15));
                        panel8.add(yeare);
                        panel8.add(year);  
        
        
        

        JComboBox distFromC = new JComboBox();
        JComboBox distToC = new JComboBox();
        int lenght;
        // A single district gives an upper bound of 0 either way, so the inclusive loop adds
        // exactly one item. An empty vector also gives 0, and elementAt(0) then throws, which the
        // outer catch handles.
        if (districtVectorV.size() == 1) lenght = 0;
        else lenght = districtVectorV.size() - 1;
        for (int i = 0; i <= lenght; i++) {
            d = districtVectorV.elementAt(i).toString();
            openSplit = new StringTokenizer(d, "[");
            int len = openSplit.countTokens();

            if (len == 1 || len == 2) {
                d = openSplit.nextToken();
                closeSplit = new StringTokenizer(d, "]");
                if (len == 1)
                    d = closeSplit.nextToken();
            }
            distToC.addItem(d);
            distFromC.addItem(d);
        }

        
        JComboBox scFromC = new JComboBox();
        JComboBox scToC = new JComboBox();
        
        // The bound is size()-1 with '<', so the last site entry is never added to either school
        // box.
        for (int j = 0; j < siteVectorV.size() - 1; j++) {
            String p = siteVectorV.elementAt(j).toString();
            StringTokenizer openSplit2 = new StringTokenizer(p, "[");
            int len = openSplit2.countTokens();
            // Unlike the district loop, only a single '[' token is unwrapped here. Text with two
            // tokens is added as it is.
            if (len == 1) {
                p = openSplit2.nextToken();
                StringTokenizer closeSplit2 = new StringTokenizer(p, "]");
                if (len == 1)
                    p = closeSplit2.nextToken();
            }

            scToC.addItem(p);
            scFromC.addItem(p);
        }
        
        
        // With hasKP set and a school other than "700", both range boxes collapse to the user's
        // own district and school, limiting the report to one site. School "700" keeps the full
        // lists.
        if(hasKP && !schoolNumberS.equals("700")){
            distToC.removeAllItems();
            distFromC.removeAllItems();
            scToC.removeAllItems();
            scFromC.removeAllItems(); 
            distToC.addItem(schoolDistrictS);
            distToC.setSelectedItem(schoolDistrictS);
            distFromC.addItem(schoolDistrictS);
            distFromC.setSelectedItem(schoolDistrictS);
            scToC.addItem(schoolNumberS);
            scToC.setSelectedItem(schoolNumberS);
            scFromC.addItem(schoolNumberS);
            scFromC.setSelectedItem(schoolNumberS);
        }
        
        
         JLabel dis = new JLabel("DISTRICT:");
         
                        dis.setForeground(yellowColor);
                        dis.setPreferredSize(new Dimension(110, 15));
                        panel3.add(dis);
                        panel3.add(distFromC);
                        
                        
                         JLabel to = new JLabel("  TO:  ");
                        to.setPreferredSize(new Dimension(40, 15));
                        to.setForeground(yellowColor);
                        panel3.add(to);
                        panel3.add(distToC);  
            
            JLabel school = new JLabel("SCHOOL:");
            school.setForeground(yellowColor);
            school.setPreferredSize(new Dimension(110, 15));
            panel4.add(school);
            panel4.add(scFromC);
            
            JLabel to2 = new JLabel("  TO:  ");
            to2.setForeground(yellowColor);
            to2.setPreferredSize(new Dimension(40, 15));
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("      "));
            
                        
            JLabel grad= new JLabel("GRADES:");
            grad.setPreferredSize(new Dimension(110, 15));
            grad.setForeground(yellowColor);
            panel2.add(grad);
            
             // The empty entry comes first, then "-1" and "00" to "12". The default range "-1" to
             // "12" covers every grade.
             String[] trans =
                {
                    "",
                    "-1",
                    "00",
                    "01",
                    "02",
                    "03",
                    "04",
                    "05",
                    "06",
                    "07",
                    "08",
                    "09",
                    "10",
                    "11",
                    "12"};
                JComboBox gradeFrom = new JComboBox();
                for (int s = 0; s < trans.length; s++) {
                    gradeFrom.addItem(trans[s]);
                }
                gradeFrom.setSelectedItem("-1");
                JComboBox gradeTo = new JComboBox();
                for (int s = 0; s < trans.length; s++) {
                    gradeTo.addItem(trans[s]);
                }
                gradeTo.setSelectedItem("12");
                
                
                panel2.add(gradeFrom);
                JLabel to7 = new JLabel("  TO:  ");
        		to7.setForeground(yellowColor);
        		to7.setPreferredSize(new Dimension(40, 15));
                panel2.add(to7);
                panel2.add(gradeTo);
                 // Fills in default dates only when no earlier value is present, so a date set by
                 // an earlier run survives reopening. Preferences below may still replace
                 // dateFROM.
                 if (dateTO == null || dateTO.equals("")) {
                    dateTO = getLDate();
                }
                if (dateFROM == null || dateFROM.equals("")) {
                    dateFROM = getFDate();
                }
                
                JLabel date = new JLabel("DATE RANGE: ");
                date.setForeground(yellowColor);
                date.setPreferredSize(new Dimension(110, 15));

                JLabel todate = new JLabel("  TO:  ");
                todate.setForeground(yellowColor);
                todate.setPreferredSize(new Dimension(40, 15));
                
                panel5.add(date);
                dateToC = new JTextField(dateTO);
                dateToC.addMouseListener(new MouseAdapter()  {
                public void mousePressed(MouseEvent e) {
                    showDate(dateToC, 1);
                    // The end date is compared to June 30 of the year in characters 2 to 4 of the
                    // school year. For example, "0405" gives "06/30/2005". This only warns and
                    // never changes the text. A school year shorter than four characters throws,
                    // and that exception is not caught here.
                    String yearCheck = year.getSelectedItem().toString();
					if ( !yearCheck.trim().equals( "" ) ) {
						yearCheck = yearCheck.substring(2,4);
						String yearToTest = "06/30/20" + yearCheck;
						System.out.println( "yearToTest = " + yearToTest );
						try{
							Date testToDate = testsdf.parse( yearToTest );
							Date testDate = testsdf.parse( dateToC.getText() );
							if ( testDate.after( testToDate ) )
								pamsu.displayError( "Warning!  This date is outside of the year selected!" );
						} catch (Exception teste ) {
							teste.printStackTrace();
						}
					}
                }
                });             
                JTextField dateFromC = new JTextField(dateFROM);
                dateFromC.addMouseListener(new MouseAdapter()  {
                public void mousePressed(MouseEvent e) {
                    showDate(dateFromC, 2);
                    String yearCheck = year.getSelectedItem().toString();
					if ( !yearCheck.trim().equals( "" ) ) {
						// The start date is compared to July 1 of the year in the first two
						// characters. For example, "0405" gives "07/01/2004". Only dates before
						// that trigger the warning.
						yearCheck = yearCheck.substring(0,2);
						String yearFromTest = "07/01/20" + yearCheck;
						System.out.println( "yearFromTest = " + yearFromTest );
						try{
							Date testFromDate = testsdf.parse( yearFromTest );
							Date testDate = testsdf.parse( dateFromC.getText() );
							if ( testDate.before( testFromDate ) )
								pamsu.displayError( "Warning!  This date is outside of the year selected!" );
						} catch (Exception teste ) {
							teste.printStackTrace();
						}
					}
                }
                });
                panel5.add(dateFromC);
                
                panel5.add(todate);
                
                panel5.add(dateToC);
                
                JLabel show4 = new JLabel("SHOW :  ");
                show4.setForeground(yellowColor);
                show4.setPreferredSize(new Dimension(60, 15));
                
                JRadioButton incident = new JRadioButton("  INCIDENTS   ");
                    incident.setBackground(panelbg);
                    JRadioButton action = new JRadioButton("  ACTIONS  ",true);
                    action.setBackground(panelbg);
                    JRadioButton loc = new JRadioButton("  LOCATIONS  ");
                    loc.setBackground(panelbg);
                      JRadioButton month = new JRadioButton("  MONTH  ");
                    month.setBackground(panelbg);
                    JRadioButton time = new JRadioButton("  TIME  ");
                    time.setBackground(panelbg);
                      JRadioButton staff = new JRadioButton("  STAFF  ");
                    staff.setBackground(panelbg);
                    JRadioButton day = new JRadioButton("  DAY  ");
                    day.setBackground(panelbg);
                    
                    ButtonGroup group7 = new ButtonGroup();
                    group7.add(incident);
                    group7.add(action);
                    group7.add(loc);
                    group7.add(month);
                    group7.add(time);
                    group7.add(staff);
                    group7.add(day);
                
                
                // Each report button clears every other report flag and sets its own, so exactly
                // one flag is true at a time. dowFlag is cleared by every button and set by none.
                // A new report type has to clear its flag in all of these listeners.
                incident.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  true;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                                
                            }
                });
                action.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = true; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                loc.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = true;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                month.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = true;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                
                 time.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = true;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                staff.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  true;
                               dayFlag = false;
                               dowFlag = false;
                              
                            }
                });
                day.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = true;
                               dowFlag = false;
                               
                            }
                });
                
                panel1.add(show4);
                panel1.add(action);
                panel1.add(incident);
                panel1.add(day);
                
                panel7.add(time);
                panel7.add(loc);
                panel7.add(month);
                panel7.add(staff);
                
                // The choice is read only when Ok is pressed. Both sped and none being false means
                // all students.
                JRadioButton sped = new JRadioButton("SPED  ", false);
                sped.setBackground(panelbg);
                JRadioButton none = new JRadioButton("NON-SPED   ", false);
                none.setBackground(panelbg);
                JRadioButton all = new JRadioButton("ALL   ", true);
                all.setBackground(panelbg);
                
                  ButtonGroup bg1 = new ButtonGroup();
                  bg1.add(sped);
                  bg1.add(none);
                  bg1.add(all);
        		
        		PAMSLabel shw = new PAMSLabel("SHOW :   ");
        		shw.setForeground(yellowColor);
        		shw.setPreferredSize(new Dimension(60, 15));
        		panel9.add(shw);
        		panel9.add(all); 
        		panel9.add(none);
        		panel9.add(sped);
        		
        		//Create the radio buttons and button group for showing major/minor referrals
        		JLabel showRef = new JLabel(" SHOW REF: ");
        		showRef.setForeground(yellowColor);
        		JRadioButton major = new JRadioButton("Major", false);
        	    major.setBackground(panelbg);
        	    major.setToolTipText("Show only major referrals");
        	    JRadioButton minor = new JRadioButton("Minor", false);
        	    minor.setBackground(panelbg);
        	    minor.setToolTipText("Show only minor referrals");
        	    JRadioButton allRef = new JRadioButton("Both", false);
        	    allRef.setBackground(panelbg);
        	    allRef.setToolTipText("Show both major and minor referrals");
        	    ButtonGroup bgRef = new ButtonGroup();
        	    bgRef.add(major);
        	    bgRef.add(minor);
        	    bgRef.add(allRef);
        	    allRef.setSelected(true);
        	    panel9b.add(showRef);
        	    panel9b.add(major);
        	    panel9b.add(minor);
        	    panel9b.add(allRef);
        	    
        	    //Create the radio buttons and button group for showing bus/regular referrals
        		JLabel showBus = new JLabel(" REFERRAL TYPE: ");
        		showBus.setForeground(yellowColor);
        		JRadioButton busRB = new JRadioButton("Bus", false);
        	    busRB.setBackground(panelbg);
        	    busRB.setToolTipText("Show only bus referrals");
        	    JRadioButton regRB = new JRadioButton("Regular", true);
        	    regRB.setBackground(panelbg);
        	    regRB.setToolTipText("Show only regular referrals");
        	    ButtonGroup busBG = new ButtonGroup();
        	    busBG.add(busRB);
        	    busBG.add(regRB);
        	    panel9c.add(showBus);
        	    panel9c.add(regRB);
        	    panel9c.add(busRB);
       
            JCheckBox jsped = new JCheckBox("JSPED INSTALLED  ");
            jsped.setForeground(Color.red);
               jsped.setBackground(panelbg);
        		   panel10.add(jsped);

               panel11.add(new JLabel("Run for "));
               panel11.add(TimeC);
                   
                JPanel southPanel = new JPanel();
                southPanel.setBackground(panelbg);

	        //set up preferences 
        	try {

            DistTO = mp.getPreference("difreq", "distTO");
            distToC.setSelectedItem(DistTO);
            DistFROM = mp.getPreference("difreq", "distFROM");
        	distFromC.setSelectedItem(DistFROM);
            scTO = mp.getPreference("difreq", "schTO");
            scToC.setSelectedItem(scTO);
            scFROM = mp.getPreference("difreq", "schFROM");
            scFromC.setSelectedItem(scFROM);
            year.setSelectedItem(
                mp.getPreference("difreq", "year"));
            dateFROM = mp.getPreference("difreq", "dateFROM");
            dateFromC.setText(dateFROM);
          
        		  String temp = "";
        	temp = mp.getPreference("difreq", "useSPED");
            // Checking the box depends on the stored flag being exactly "Y". The Ok handler writes
            // either "Y" or "N".
            if(temp.equals("Y")) jsped.setSelected(true);
            
			} catch (Exception ie) {
           	System.out.println("Error loading preferences");
            ie.printStackTrace();
			}		
                
                UIButton okay = new UIButton("Ok");
                UIButton cancel = new UIButton("Cancel");
                okay.setBackground(panelbg);
                cancel.setBackground(panelbg);
                okay.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                      // The selections are copied into fields here, so later code sees the
                      // dialog's values only after Ok.
                      spedB = false;
                      noneB = false;
                        gradeTO = gradeTo.getSelectedItem().toString();
                        gradeFROM = gradeFrom.getSelectedItem().toString();
                        schoolYear = year.getSelectedItem().toString();
                        
                        DistFROM = distFromC.getSelectedItem().toString();
                        DistTO = distToC.getSelectedItem().toString();
                        scTO = scToC.getSelectedItem().toString();
                        scFROM = scFromC.getSelectedItem().toString();
                        jspedB = jsped.isSelected();
                        noneB = none.isSelected();
                        spedB = sped.isSelected();
                      //Set showMajor and showMinor according to selected radio buttons
                      showMajor = major.isSelected(); 
                      showMinor = minor.isSelected();
                      //Set busFlag according to selected radio buttons
                      busFlag = busRB.isSelected();
                        
                         try{
                         	// For each selected list entry, only the text before the first space
                         	// is kept and written back in place. Empty entries are left as they
                         	// are. If nothing can be read, "NO DISC" is printed and disc keeps
                         	// whatever it already held.
                         	disc = discL.getSelectedValues();
		     					for(int i = 0; i < disc.length; i++){
        	 				if(!disc[i].toString().equals("")){
                         		String test = disc[i].toString();
                         		StringTokenizer spaceSplit =
                           		new StringTokenizer(test, " ");
                        		test = spaceSplit.nextToken();
                        		disc[i] = test;
		     				}
		     				}
            	}catch(Exception ioi){
            		System.out.println("NO DISC");
            	}
 
                // The connection and the miscIsJsped check run only when the JSPED box is checked
                // and a SPED or NON-SPED filter is chosen. With ALL selected there is no JSPED
                // lookup.
                if(jspedB && (noneB || spedB)){
                try{
                new miscCoConnection(schoolYear);
                dlink.createStatement();
                mijTest = new miscIsJsped(schoolYear, "700");
                System.out.println("DO I GET THROUGH");
                }catch(Exception eu){
                	System.out.println("NO RETURN STMT: " + eu);
                }
                }
                
                	// The chosen filters are saved under the "difreq" key, so the next setup()
                	// restores them. A save failure is logged and does not stop the report.
                	try {
			    mp.setPreference("difreq", "distTO", DistTO);
                mp.setPreference("difreq", "distFROM", DistFROM);
                mp.setPreference("difreq", "schTO", scTO);
                mp.setPreference("difreq", "schFROM", scFROM);
                mp.setPreference("difreq", "year", schoolYear);
                mp.setPreference("difreq", "dateFROM", dateFROM);
                if(jspedB) mp.setPreference("difreq", "useSPED", "Y");
                else	mp.setPreference("difreq", "useSPED", "N");
                
			} catch (Exception ie) {
           System.out.println("referral file not created");
			}		
                        // All three dialogs are disposed before codeList() runs. setupDial1 and
                        // setupDial2 must be non-null by this point, or the exception stops
                        // codeList() from running.
                        setupDial.dispose();
                        setupDial2.dispose();
                        setupDial1.dispose();
                        codeList();
                    }
                });
                cancel.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setupDial.dispose();
                        setupDial1.dispose();
                        setupDial2.dispose();

                    }
                });

                southPanel.add(okay);
                southPanel.add(cancel);

                tempCon.add(panel8); //year
                tempCon.add(panel3);//district
                tempCon.add(panel4);//school
                tempCon.add(panel2);//grades
                tempCon.add(panel5);//date
                tempCon.add(panel1); //show
                tempCon.add(panel7);//show
                tempCon.add(panel9);//sped
                tempCon.add(panel9b);//major/minor referrals
                tempCon.add(panel9c); //bus/regular referrals
                tempCon.add(panel10);//jsped
                tempCon.add(panel11);//time
                tempCon.add(southPanel); //buttons
                tempCon.setBackground(panelbg);
                // The bounds are fixed, so the thirteen rows share 390 pixels of height.
                setupDial.setBounds(420, 150, 385, 390);
                
                setupDial.setVisible(true);
        } catch (Exception setupEx) {
        	System.out.println(
                "in 'SetupDialog', exception setupEx is:  "
                    + setupEx);
        	System.out.println (
                "Unable to show the setup dialog screen");
        		myDialog = new showDialog( getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true );    
        }
    }
    
      
}
