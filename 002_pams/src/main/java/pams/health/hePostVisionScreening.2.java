package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

/**
 * Swing frame for posting vision and hearing screening results; buildSetup assembles the non-modal
 * setup dialog that picks year, district, school, nurse, dates, grade range and student filter
 * before students are filtered.
 */
public class hePostVisionScreening extends JFrame {

	private String SOURCE;
    
    private Color panelbg;
	private Color lgtyellow;
    private JDialog SETUPBOX;
    
    private String YEAR;
    private String SCHOOL;
    private String DISTRICT;
    private String ORDERBY;
    private String SCHOOLNAME;
    private String TYPEORDER;
    private String sSchool;
    private Date SCREENINGDATE;
    private Date HEARINGSCREENINGDATE;
    private SimpleDateFormat displayDate;
    private String globalAppointmentDate;
    private String globalAppointmentDateHearing;
    
    
    private Toolkit tk;
    private JTextField setupDateJTF;
	private JTextField setupHearingDateJTF;

	private PAMSComboBox HomeRoomOrPeriodPCB;
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtPCB;
    private PAMSComboBox schoolPCB;
    private PAMSComboBox TeachersOrCoursesPCB;
    private PAMSComboBox pcbNurses, pcbGradeFrom, pcbGradeTo;
    private JLabel HomeroomOrPeriodLabel;
    
    private JRadioButton PostBoth, PostVision, PostHearing;
    private JCheckBox lettersJCB, blankJCB, finanJCB;
    
	private UIButton cancelButton;
	private UIButton okayButton;
	
	
	private Master master;			
	private PCLDataLink dLink;
    private String NurseName;
   
	
	public discUtil du;
    
    //now build the setup
    private void buildSetup() {
        System.out.println(SOURCE + ".buildSetup");
		if(this.SETUPBOX != null)
			this.SETUPBOX.dispose();
        // The final false makes the dialog non-modal, so the frame stays usable while setup is
        // open.
        this.SETUPBOX = new JDialog(this, "Setup:", false);    
        // Fourteen rows are reserved but thirteen panels are added below; the hearing date panel
        // is built but never placed in the grid.
        JPanel jp = new JPanel(new GridLayout(14,1));
        int width=475, height=370;
        jp.setSize(width,height);
        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);
        
        //year stuff
        JLabel yearLabel = new JLabel(" Year:");
        JPanel yearPanel = new JPanel(new GridLayout(1,2));
        yearLabel.setBackground(this.panelbg);
        yearLabel.setForeground(this.lgtyellow);
        yearLabel.setToolTipText("Year");
        yearPanel.setBackground(this.panelbg);
        yearPanel.setForeground(this.lgtyellow);
        yearPCB = new PAMSComboBox();
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.setPreferredSize(new Dimension(75,20));
        // Selecting the saved YEAR only works if getYears returned an item equal to it; otherwise
        // the box keeps its default selection.
        yearPCB.setSelectedItem(this.YEAR);//make it the selected year
        yearPCB.addActionListener
        (new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Changing year reloads the nurse list and school list for the current district,
                // then reselects the remembered nurse when one is set, because both lists depend
                // on the year.
                YEAR = du.noNull(yearPCB.getSelectedItem().toString());
				PAMSComboBox pcbTemp = new PAMSComboBox();
            	pcbNurses.removeAllItems();
        		getNurses(districtPCB.getSelectedItem().toString().trim());
        		pcbNurses.validate();
        		// NurseName must be non-null here; an empty name leaves the freshly loaded nurse
        		// list at its default.
        		if(!NurseName.equals(""))
        			pcbNurses.setSelectedItem(NurseName);
        		refreshSchools(districtPCB.getSelectedItem().toString().trim());	
				pcbTemp = null;
				updateCourses();
            }
        });
        yearPanel.add(yearLabel);
        yearPanel.add(yearPCB);
        
        //district stuff
        JLabel districtLabel = new JLabel(" District:");
        JPanel districtPanel = new JPanel(new GridLayout(1,2));
        districtLabel.setBackground(this.panelbg);
        districtLabel.setForeground(this.lgtyellow);
        districtLabel.setToolTipText("District");
        // The districts list is built before schools and nurses because both of those read
        // districtPCB's selection during construction.
        districtPCB = new PAMSComboBox(PullPD(SetupValue.getDistricts(this.dLink, this.master.getSA()),true));
        districtPCB.setPreferredSize(new Dimension(75,20));
        districtPCB.setToolTipText("District");
        districtPCB.setSelectedItem(this.DISTRICT);//make it the selected district
        districtPCB.addActionListener(
				new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        // A district change clears and refills schools and nurses in that order,
                        // then refreshes courses so the course list matches the new district.
                        DISTRICT = du.noNull(districtPCB.getSelectedItem().toString()); 
						schoolPCB.removeAllItems();
                        refreshSchools(districtPCB.getSelectedItem().toString().trim());
						pcbNurses.removeAllItems();
						getNurses(districtPCB.getSelectedItem().toString().trim());
						if(!NurseName.equals(""))
							pcbNurses.setSelectedItem(NurseName);
						
						updateCourses();	
                    }
                });
        districtPanel.setBackground(this.panelbg);
        districtPanel.setForeground(this.lgtyellow);
        districtPanel.add(districtLabel);
        districtPanel.add(districtPCB);
        
        //school stuff
        JLabel schoolLabel = new JLabel(" School:");
        JPanel schoolPanel = new JPanel(new GridLayout(1,2));
        schoolLabel.setBackground(this.panelbg);
        schoolLabel.setForeground(this.lgtyellow);
        schoolLabel.setToolTipText("School");
        // School list is seeded from the year and district selected just above, so yearPCB and
        // districtPCB must already hold a selection or toString throws.
        schoolPCB = new PAMSComboBox(PullPD(SetupValue.getSchools(this.dLink,this.master.getSA(),this.yearPCB.getSelectedItem().toString(),this.districtPCB.getSelectedItem().toString()),false));
        schoolPCB.setPreferredSize(new Dimension(75,20));
        schoolPCB.setToolTipText("School");        
		// Items in the school box are shown as code plus name separated by a space, so the saved
		// selection is rebuilt in that same form.
		if(!this.SCHOOL.equals(""))//if school was selected previously make it the selected school
            schoolPCB.setSelectedItem(this.SCHOOL+" "+this.SCHOOLNAME);
        
		schoolPCB.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent ae) {
						sSchool = du.noNull(schoolPCB.getSelectedItem().toString()); 
						// The school code is taken as the first three characters of the displayed
						// item, for example "012 Lincoln" gives "012"; codes of any other length
						// would be cut wrongly.
						SCHOOL = du.noNull(du.getSubstring(sSchool,0,3));
						// Grades are refreshed before courses because the course list is filtered
						// by the grade range.
						updateGrades();
						updateCourses();
					}
                });
				schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		
		//panel for Nurse listbox
	 	JLabel jlNurses = new JLabel(" Nurse:");
	 	jlNurses.setBackground(panelbg);
	 	jlNurses.setForeground(lgtyellow);
		jlNurses.setToolTipText("Screening Nurse");
		pcbNurses = new PAMSComboBox();
		getNurses(districtPCB.getSelectedItem().toString().trim());
		pcbNurses.setPreferredSize(new Dimension(75,20));
		
		JPanel jpNurses = new JPanel(new GridLayout(1,2));
		jpNurses.setBackground(panelbg);
		jpNurses.setForeground(lgtyellow);
		jpNurses.add(jlNurses);
		jpNurses.add(pcbNurses);
		
		
		//screening date stuff
		JLabel screenDateLabel = new JLabel(" Screening Date:");
		screenDateLabel.setToolTipText("Date of Screening");
		screenDateLabel.setBackground(this.panelbg);
		screenDateLabel.setForeground(this.lgtyellow);
		setupDateJTF = new JTextField(displayDate.format(SCREENINGDATE));
		// The appointment date is derived from the screening date once when the dialog is built;
		// later date changes through the mouse handler do not recompute it.
		globalAppointmentDate = addThirty(SCREENINGDATE);
		
		JLabel HearingscreenDateLabel = new JLabel(" Hearing Screening Date:");
		HearingscreenDateLabel.setToolTipText("Date of Hearing screening");
		HearingscreenDateLabel.setBackground(this.panelbg);
		HearingscreenDateLabel.setForeground(this.lgtyellow);
		setupHearingDateJTF = new JTextField(displayDate.format(HEARINGSCREENINGDATE));
		globalAppointmentDateHearing = addThirty(HEARINGSCREENINGDATE);
		
		setupDateJTF.setToolTipText("Screening Date");
		setupDateJTF.addMouseListener(
				new MouseAdapter(){
					// After the date picker runs, the field text is parsed back with the same
					// displayDate format; if parsing fails the screening date falls back to today
					// rather than staying unset.
					public void mousePressed(MouseEvent me){
						showDate(setupDateJTF); 
						
						try {
							SCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
							System.out.println("new Screening date is " + SCREENINGDATE);
						} catch (Exception e) {
							System.out.println("Error in setting new date"+e.getMessage());
							SCREENINGDATE = new Date();
						}
						updateCourses(); 
					}
				});
		setupHearingDateJTF.setToolTipText("Hearing Screening Date");
		setupHearingDateJTF.addMouseListener(
				new MouseAdapter(){
					// Unlike the vision date, picking a hearing date does not reparse
					// HEARINGSCREENINGDATE or refresh courses.
					public void mousePressed(MouseEvent me){
						showDate(setupHearingDateJTF);  
					}
				});
		
		JPanel screenDatePanel = new JPanel(new GridLayout(1,2));
		screenDatePanel.setBackground(panelbg);
		screenDatePanel.setForeground(lgtyellow);
		screenDatePanel.add(screenDateLabel);
		screenDatePanel.add(setupDateJTF);
		
		JPanel HearingscreenDatePanel = new JPanel(new GridLayout(1,2));
		HearingscreenDatePanel.setBackground(panelbg);
		HearingscreenDatePanel.setForeground(lgtyellow);
		HearingscreenDatePanel.add(HearingscreenDateLabel);
		HearingscreenDatePanel.add(setupHearingDateJTF);
		
		JLabel PostingTypeLabel = new JLabel(" Post:");
		PostingTypeLabel.setToolTipText("Select the type of record that you are posting.");
		PostingTypeLabel.setBackground(this.panelbg);
		PostingTypeLabel.setForeground(this.lgtyellow);

		//Group the radio buttons.
		ButtonGroup grp = new ButtonGroup();
        this.PostBoth = new JRadioButton();
        this.PostBoth.setText("Both");
        this.PostBoth.setForeground(this.lgtyellow);
        this.PostBoth.setBackground(this.panelbg);
        this.PostVision = new JRadioButton();
        this.PostVision.setText("Vision Only");
        this.PostVision.setForeground(this.lgtyellow);
        this.PostVision.setBackground(this.panelbg);
        this.PostHearing = new JRadioButton();
        this.PostHearing.setText("Hearing Only");
        this.PostHearing.setForeground(this.lgtyellow);
        this.PostHearing.setBackground(this.panelbg);
		
        grp.add(this.PostBoth);
        grp.add(this.PostVision);
        grp.add(this.PostHearing);
        
        JPanel PostingTypePanel = new JPanel(new GridLayout(1,4));
		PostingTypePanel.setBackground(this.panelbg);
		PostingTypePanel.setForeground(this.lgtyellow);
		PostingTypePanel.add(PostingTypeLabel);
		PostingTypePanel.add(PostBoth);
        PostingTypePanel.add(PostVision);
        PostingTypePanel.add(PostHearing);
        
        //Grade panel choices
        JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		gradeLabel.setBackground(this.panelbg);
		gradeLabel.setForeground(this.lgtyellow);
	         
		pcbGradeFrom = new PAMSComboBox(du.getGrades());
		pcbGradeFrom.setToolTipText("Select Grade Range From");
		pcbGradeFrom.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Keeps From at or below To: if From moves past To, To is dragged up to match.
					// With grades indexed 0 to 12, picking From 5 while To is 3 sets To to 5.
					if(pcbGradeTo.getSelectedIndex() < pcbGradeFrom.getSelectedIndex())
							pcbGradeTo.setSelectedIndex(pcbGradeFrom.getSelectedIndex());
					updateCourses();
    	     	}
	 		});
		pcbGradeTo = new PAMSComboBox(du.getGrades());
		pcbGradeTo.setToolTipText("Select Grade Range To");
		// To starts at the last grade so the default range covers every grade.
		pcbGradeTo.setSelectedIndex(pcbGradeTo.getItemCount()-1);
		pcbGradeTo.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Mirror of the From rule: if To drops below From, From is pulled down to
					// match.
					if(pcbGradeFrom.getSelectedIndex() > pcbGradeTo.getSelectedIndex())
							pcbGradeFrom.setSelectedIndex(pcbGradeTo.getSelectedIndex());
					updateCourses();
            	}
	 		});
			
		JPanel jpGradez = new JPanel(new GridLayout(1,2));
		jpGradez.setBackground(panelbg);
		jpGradez.setForeground(lgtyellow);		
		jpGradez.add(pcbGradeFrom);
		jpGradez.add(pcbGradeTo);
		
		JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);				
		gradePanel.add(gradeLabel);
		gradePanel.add(jpGradez);
		
		// Defaults are reset on every build, so a previous filter choice is not carried over into
		// a rebuilt dialog.
		this.ORDERBY = "HOMEROOM";
        TYPEORDER = "ALL TEACHERS";
        //homeroom or period stuff
        HomeroomOrPeriodLabel = new JLabel(" Student Filter:");
        JPanel HomeroomOrPeriodPanel = new JPanel(new GridLayout(1,2));
        HomeroomOrPeriodLabel.setBackground(this.panelbg);
        HomeroomOrPeriodLabel.setForeground(this.lgtyellow);
        HomeroomOrPeriodLabel.setToolTipText("By what criteria are we going to display children?");
        HomeRoomOrPeriodPCB = new PAMSComboBox();
        HomeRoomOrPeriodPCB = makeCombo();
        HomeRoomOrPeriodPCB.setSelectedItem(this.ORDERBY);//make it the selected order
        HomeRoomOrPeriodPCB.setPreferredSize(new Dimension(75,20));
        HomeRoomOrPeriodPCB.addActionListener
            (new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    System.out.println("HOMEROOM/PERIODn clicked"+HomeRoomOrPeriodPCB.getSelectedItem().toString());
        			// Courses are refreshed before the order handler runs, so that handler sees
        			// the updated course list.
        			updateCourses();
                    orderByPCB_actionPerformed(ae);
                }
            });
            HomeroomOrPeriodPanel.setBackground(this.panelbg);
        HomeroomOrPeriodPanel.setForeground(this.lgtyellow);
        HomeroomOrPeriodPanel.add(HomeroomOrPeriodLabel);
        HomeroomOrPeriodPanel.add(HomeRoomOrPeriodPCB);
        
        //teacher or course stuff
        JLabel TeachersOrCoursesLabel = new JLabel("");
        JPanel TeachersOrCoursesPanel = new JPanel(new GridLayout(1,2));
        TeachersOrCoursesLabel.setBackground(this.panelbg);
        TeachersOrCoursesLabel.setForeground(this.lgtyellow);
        TeachersOrCoursesLabel.setToolTipText("Order By");
        TeachersOrCoursesPCB = new PAMSComboBox();
        // The teacher or course box is filled according to ORDERBY, which must be set just above
        // before this call.
        TeachersOrCoursesPCB = setTypeOrderBox(this.ORDERBY);
        TeachersOrCoursesPCB.setSelectedItem(TYPEORDER);
        TeachersOrCoursesPCB.setPreferredSize(new Dimension(75,20));
        TeachersOrCoursesPCB.setToolTipText("Select order");
        TeachersOrCoursesPCB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    typeOrderPCB_actionPerformed(ae);
                }
            });
			// Runs after all selection boxes exist, since the grade refresh reads the school
			// chosen above.
			updateGrades();
        TeachersOrCoursesPanel.setBackground(this.panelbg);
        TeachersOrCoursesPanel.setForeground(this.lgtyellow);
        TeachersOrCoursesPanel.add(TeachersOrCoursesLabel);
        TeachersOrCoursesPanel.add(TeachersOrCoursesPCB);
		
		//do we want to send letters?
		JLabel lettersLabel = new JLabel(" Send Letters:");
        JPanel lettersPanel = new JPanel(new GridLayout(1,2));
        lettersLabel.setBackground(this.panelbg);
        lettersLabel.setForeground(this.lgtyellow);
        lettersLabel.setToolTipText("Send letters?");
        this.lettersJCB = new JCheckBox("Letters");
		this.lettersJCB.setBackground(this.panelbg);
		this.lettersJCB.setForeground(this.lgtyellow);
		this.lettersJCB.setSelected(false);
		this.lettersJCB.setToolTipText("Send letters?");
        lettersPanel.setBackground(this.panelbg);
    	lettersPanel.setForeground(this.lgtyellow);
    	lettersPanel.add(lettersLabel);
	    lettersPanel.add(lettersJCB);	
	    	    
	    //if they want to produce a blank form
	    JLabel blankLabel = new JLabel(" Blank Form:");
        JPanel blankPanel = new JPanel(new GridLayout(1,2));
        blankLabel.setBackground(this.panelbg);
        blankLabel.setForeground(this.lgtyellow);
        blankPanel.setBackground(this.panelbg);
    	blankPanel.setForeground(this.lgtyellow);
        blankLabel.setToolTipText("Produce a blank form");
        this.blankJCB = new JCheckBox("Blank Form");
        this.blankJCB.setSelected(false);
        this.blankJCB.setToolTipText("Produce blank form?");
    	this.blankJCB.setBackground(this.panelbg);
    	this.blankJCB.setForeground(this.lgtyellow);
    	blankPanel.add(blankLabel);
	    blankPanel.add(blankJCB);	
	    
	    //if they want to provide financial information in letters
	    JLabel financeLabel = new JLabel(" Use Financial Information:");
        JPanel financePanel = new JPanel(new GridLayout(1,2));
    	financePanel.setBackground(this.panelbg);
    	financeLabel.setBackground(this.panelbg);
    	financeLabel.setForeground(this.lgtyellow);
    
    	financeLabel.setBackground(this.panelbg);
        financeLabel.setForeground(this.lgtyellow);
        financeLabel.setToolTipText("Use letters with financial information on them.");
        this.finanJCB = new JCheckBox("Financial Info");
    	this.finanJCB.setSelected(false);
		this.finanJCB.setToolTipText("Produce letters with financial information on them?");
    	this.finanJCB.setBackground(this.panelbg);
    	this.finanJCB.setForeground(this.lgtyellow);
    	financePanel.add(financeLabel);
		financePanel.add(finanJCB);
	    
		//panel for the OK and Cancel buttons
    	JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
    	setupButtonPanel.setBackground(this.panelbg);
    	setupButtonPanel.setForeground(this.lgtyellow);
    	
    	//cancel button
    	this.cancelButton = new UIButton("Cancel");
		this.cancelButton.setToolTipText("Cancel");
		this.cancelButton.setMnemonic('C');
		this.cancelButton.setBackground(this.panelbg);
		
		//okay button
		this.okayButton=new UIButton("OK");
		this.okayButton.setToolTipText("Filter students based on choices made on this screen.");
		this.okayButton.setMnemonic('K');
		this.okayButton.setBackground(this.panelbg);
		
		this.cancelButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    closeAll();
                }
            });
		// Any key typed on the focused Cancel button closes everything, not just Enter or Space.
		this.cancelButton.addKeyListener(
            new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    closeAll();
                }
            });
		this.okayButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    okayButton_actionPerformed(ae);
                }
            });
		this.okayButton.addKeyListener(
            new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    okayButton_keyTyped(ke);
                }
            });
        setupButtonPanel.add(okayButton);
        setupButtonPanel.add(cancelButton);
	           
        //add components to jpanel
		jp.add(yearPanel);
		jp.add(districtPanel);
		jp.add(schoolPanel);
		jp.add(screenDatePanel);
		jp.add(PostingTypePanel);
		jp.add(jpNurses);
		jp.add(gradePanel);
		jp.add(HomeroomOrPeriodPanel);
		jp.add(TeachersOrCoursesPanel);
		jp.add(blankPanel);
		jp.add(lettersPanel);
		jp.add(financePanel);
	    jp.add(setupButtonPanel);
	    
	    //retrieve setup data & set it up
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        // Saved setup is read after every control exists, so it can overwrite the defaults set
        // above.
        readSetup();
        SETUPBOX.getContentPane().add(jp);
		SETUPBOX.setSize(width,height);
		// Places the dialog flush with the right edge and 40 pixels above the bottom edge, for
		// example x 1445 and y 670 on a 1920 by 1080 screen.
		SETUPBOX.setLocation(ScreenWidth-width, ScreenHeight-(height+40));   
		SETUPBOX.setVisible(true); 
        
		// The remembered nurse is reselected last because readSetup may have changed NurseName; a
		// failure here is only logged so the dialog still opens.
		try{
			if(!NurseName.equals("")){
				System.out.println(" name of nurse: "+NurseName);
				pcbNurses.setSelectedItem(NurseName);
			}
		}catch(Exception e){e.printStackTrace();}
	}    
    
}
