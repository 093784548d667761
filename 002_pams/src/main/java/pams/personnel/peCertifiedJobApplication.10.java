package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Builds the academic record section (section III) and the student teaching
 * experience section (section IV) of the certified job application form.
 */
public class peCertifiedJobApplication extends JFrame implements MouseListener {
    /**
     * Default preferred size for most single-line fields and combo boxes. The address fields and
     * most section III fields override it.
     */
    private Dimension size = new Dimension(155,21);
	private int screenHeight;
	private int screenWidth;
	private JScrollPane Section3Scroll;
	private JPanel AppSection3Panel;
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
	/**
	 * One pair of instruction-level lists per record. Both lists are built from the same loaded
	 * vector.
	 */
	private JList[] list1 = new JList[4];   
	private JList[] list2 = new JList[4];   
    private Color SectionC = new Color(133,177,152);
    private Color RecordC  = new Color(221,160,173);
    private Color DataC  = new Color(232,240,235);
    private Color DataFieldC  = new Color(255,255,240);
    private Color LabelC = new Color(208,225,215);
    private Color GoldC = new Color(250,251,206);
	private manualReader boxLoader = new manualReader();
	/**
	 * Scratch holder for the lookup list being loaded. It is reassigned before each group of boxes
	 * is built, so each group keeps the vector that was current when it was constructed.
	 */
	private Vector v = new Vector(1,1);

    /**
     * Builds section IV: two header rows followed by four student-teaching records of nine grid
     * rows each. The result is wrapped in a vertical scroller with horizontal scrolling turned
     * off.
     */
    public JScrollPane setupAppSection4() {
    	// The lists below must be built while v still holds the instruction levels. The next
    	// getVector call replaces v with the teaching assignments.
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
        // Fixed height rather than one based on the screen, so the 38-row grid keeps the same row
        // height on any display.
        AppSection4Panel.setPreferredSize(new Dimension(screenWidth - 40, 1300));
	    // The grid is 30 columns by 38 rows. The two header rows plus four records of nine rows
	    // each fill rows 0 to 37 exactly, so adding a record row here also means growing the grid.
	    AppSection4Panel.setLayout(new GraphPaperLayout(new Dimension(30,38)));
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

		// The grade fields cannot be typed into. This frame is registered as their mouse listener,
		// so a value can only get in through its click handling.
		for (int i = 0; i < 4; i++) { 
	        Sec4Grad1T[i] = new JTextField();
            Sec4Grad1T[i].setPreferredSize(size);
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

        // Every subject box in every record shares this one vector as its item source.
        v = boxLoader.getVector("per_teachingAssignment");
		for (int i = 0; i < 4; i++) { 
  	        Sec4Sub1C[i] = new SteppedComboBox(v);
            Sec4Sub1C[i].setPreferredSize(size);
            // Lets the popup list be wider than the 155-pixel box, so long subject names can be
            // read.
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
            // Address fields are wider than the default size because they sit alone on their own
            // line in the record.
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
		// The rectangles are grid cells (x, y, width, height), not pixels. Width 30 spans the full
		// grid.
		AppSection4Panel.add(jp1, new Rectangle(0, 0, 30,1));

                JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBorder(new LineBorder(Color.black));
		jp2.setBackground(LabelC);
		JLabel l = new JLabel ("Complete this section only if you completed student teaching within the last three years");
                l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
                jp2.add(l);
		AppSection4Panel.add(jp2, new Rectangle(0, 1, 30,1));
				
        
        // Records are numbered from 1 because the number is shown as the record label. The arrays
        // are indexed from 0, hence i-1.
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

        // The scroller is rebuilt on each call and stored in the field, so a second call replaces
        // both the panel and the fields it holds.
        Section4Scroll = new JScrollPane(AppSection4Panel,
    									  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
    									  JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        return Section4Scroll;
	}

    /**
     * Lays out one record in grid rows (rec-1)*9+2 through (rec-1)*9+10. Labels take columns 0 to
     * 9 and data takes columns 10 to 29. For example, rec 1 uses rows 2 to 10 and rec 4 uses rows
     * 29 to 37.
     */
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
		// The pre-increment moves to the row just below the record's number banner before each
		// label and data pair is placed.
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
		// This block is two rows tall. The extra ++row below skips its second row, so the next
		// block does not overlap it.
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

    /**
     * Builds section III: the header on row 0, four academic records laid out by
     * createAcademicRec, and the explanation area on rows 33 to 37 of the same 30 by 38 grid.
     */
    public JScrollPane setupAppSection3() {
    	
    	AppSection3Panel = new JPanel(new GraphPaperLayout(new Dimension(30,38))); 
 		AppSection3Panel.setBackground(SectionC);
 		// The panel height follows the screen height plus a fixed 600 pixels. Section IV uses a
 		// fixed height instead.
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

		// Location cannot be typed into. This frame is the field's mouse listener, so a value can
		// only get in through its click handling.
		for (int i = 0; i < 4; i++) { 
	        InstLocT[i] = new JTextField();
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

		// Degree date fields have a lowered bevel border and this frame as their mouse listener,
		// unlike the plain date fields above.
		for (int i = 0; i < 4; i++) { 
	        DegreeDateT[i] = new JTextField();
 	        DegreeDateT[i].setBackground(DataFieldC);
 	        DegreeDateT[i].setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED)); 
            DegreeDateT[i].setPreferredSize(new Dimension(80,21));
            DegreeDateT[i].addMouseListener(this);
		} 

		for (int i = 0; i < 4; i++) { 
	         GPAT[i] = new JTextField();
  	        GPAT[i].setBackground(DataFieldC);
            GPAT[i].setPreferredSize(new Dimension(50,21));
		} 

        // Each lookup below reassigns v before its group of boxes is built, so the order of load
        // and build must be kept together.
        v = boxLoader.getVector("per_fullTimeStatus");
		for (int i = 0; i < 4; i++) { 
   	        FullPartC[i] = new SteppedComboBox(v);
            FullPartC[i].setPreferredSize(new Dimension(100,21));
        } 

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
		
        
		// Four rows by 55 columns, with wrapping on. Long lines wrap rather than widen the area,
		// though the scroller still allows a horizontal bar if needed.
		AppEduProblemT = new JTextArea(4, 55);
		AppEduProblemT.setLineWrap( true );
		JScrollPane scroll = new JScrollPane(AppEduProblemT, 
				  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		    		
        // Records must stay above row 33, where the explanation label begins.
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
		// Rows 33 and 34 hold the two-line label and rows 35 to 37 hold the text area. Together
		// they reach the last grid row.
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
    
}
