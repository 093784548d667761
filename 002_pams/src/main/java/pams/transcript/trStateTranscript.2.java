package pams.transcript;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * This program is used to print state high school transcripts.
 *
 * State Transcripts implements Printable for the print mechanism.
 */

public class trStateTranscript implements Printable {
	private HashMap schedTypeMap = new HashMap();
    //Formatting/position fields
    private Graphics gr = null;             			//graphics context of frame

    private int lMargin = 45;    				//left starting position
    private int rMargin = lMargin + 525;     //right ending position
    private int yOffset = 45; 								//Vertical starting position

    private Font font1 = new Font("Courier", Font.BOLD, 8);
    private Font font2 = new Font("Courier", Font.BOLD, 7);

//Title Labels
    String newState = "";
    String newCityState = "";
    private String titleL = "CERTIFICATE OF HIGH SCHOOL CREDIT FOR STATE-APPROVED HIGH SCHOOLS";
    private String title2L = "STATE OF " + newState + " DEPARTMENT OF EDUCATION";
    private String title3L = newCityState;

    private String gradingL = "Grading Scale";
    private String gpaL = "G.P.A. Scale";

    private String nameL = "NAME OF STUDENT";
    private String ssnL = "SOCIAL SECURITY #";
    private String dateBL = "DATE OF BIRTH";
    private String dateGL = "DATE OF GRADUATION";

    private String schoolL = "NAME OF SCHOOL";
    private String districtL = "PARISH OR SCHOOL SYSTEM";
    private String addressL = "ADDRESS";
    private String telephoneL = "TELEPHONE";

    private String courseL = "Course Code";
    private String subjectL = "Subject Title";
    private String yearL = "Year";
    private String markL = "S1     S2     F  ";
    private String unitL = "Unit";
    private String remarkL = "Grade Source/Remark";

    private String grading1 = "A = 94.00 100.00";
    private String grading2 = "B = 87.00  93.99";
    private String grading3 = "C = 77.00  86.99";
    private String grading4 = "D = 70.00  76.99";
    private String grading5 = "F =  0.00  69.99";

    private String gpa1 = "A = 4";
    private String gpa2 = "B = 3";
    private String gpa3 = "C = 2";
    private String gpa4 = "D = 1";
    private String gpa5 = "F = 0";

    private String altGrading1 = "";
    private String altGrading2 = "";
    private String altGrading3 = "";
    private String altGrading4 = "";

    private String altGpa1 = "";
    private String altGpa2 = "";
    private String altGpa3 = "";
    private String altGpa4 = "";

//Student information
    private String name = "Doe, John Richard";
    private String ssn = "405-35-3535";
    private String dateB = "";
    private String dateG = "";
    private String sppcity = "";
    private String spstate = "";
    private String spmzip = "";

//School Information
    private String address = "2837 No Place Blvd.";
    private String telephone = "301 ";
    private String telephone1 = "";

    private Master master = null;

    private String district = "";
    private String school = "";
    private String year = "";

    private String schname = "";
    private String disname = "";


// Check box showF determines whether to process F grades
       private boolean showF = true;

    private boolean allowPart = true;
    private boolean doReplace = true;

    boolean showCurrent = true;

    // process only courses which have final grades
    boolean showOnlyFinal = true;


    private String sidno = "";
    private String [] setupOptions =
    {"","","","","","","","",""};

    trTranscriptWorkstation t = null;

    private boolean hasKP = false;
    private boolean printGraphics = true;

    public static final Color red;

    private String Permit = "";
    private secadd thisAdd = null;

    private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)",
            "Select this so that Course Master records are retrieved by individual school.", true, Color.red,
            trStateTranscript.lightGreen, Color.red);
    private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ",
            "If not selected, a course with no final recorded will not be printed/transmitted.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    SetupDialog dlg = null;
    boolean schoolCourseboolean = false;
    private String schedType;

    int[] columnOffsets = {70, 120, 280, 310, 380, 425, rMargin};  //Pixel offsets for columns. rMargin added as last entry

    private DataLink dlink;
    private JDialog redWindow;

/**
 *  Constructor
 */
    public trStateTranscript( Master master, String district,
                             String school, String year,
                             String [] setupOptions, boolean showF, boolean allowPart,
                             boolean doReplace) {

        this.master = master;
        dlink = new DataLink(this.master);
    	// State and capital lookups run before checkSecurity, so the title strings are built even
    	// when access is later denied and the constructor returns early.
    	newState = state_search();
		newCityState = capitol_search();

		// The field initializers for title2L and title3L ran while newState and newCityState were
		// still empty, so both titles must be rebuilt here after the lookups.
		title2L = "STATE OF " + newState + " DEPARTMENT OF EDUCATION";
		title3L = newCityState;
        // On denial the constructor returns before t, dlg and schedType are set, leaving them
        // null; callers must not use this object afterward.
        if ( !checkSecurity() )
            return;

        // These assignments overwrite the year, school and district that checkSecurity just
        // derived, so the constructor arguments win for everything that follows.
        this.district  = district;
        this.year      = year;
        this.school    = school;

        gr             = gr;
        this.setupOptions = setupOptions;
        this.showF     = showF;
        this.allowPart = allowPart;
        this.doReplace = doReplace;

        // showF is not passed through here; the workstation is always built with true in that
        // position.
        t = new trTranscriptWorkstation( master, district, school, year, setupOptions,
                                              true, allowPart, doReplace);
        t.schoolCourse = schoolCourseboolean;
        t.showCurrent = showCurrent;
        t.noFinalDisplayZero = noFinalZero.isSelected();
        dlg = new SetupDialog(master, this);

		loadSchedTypeMap();

		// The map is keyed by trimmed school number; when the school has no matching switches row,
		// schedType falls back to "6".
		schedType = (String) (schedTypeMap.get(school));
		if (schedType == null){
			schedType = "6";
		}
    }

    private void create_red_box() {
        redWindow = new JDialog(dlg, "Print State Approved Transcripts", false);
        redWindow.getContentPane().setBackground(PamsColors.red);
        redWindow.setSize(400,300);
        redWindow.setLocation(300,150);

        JPanel redButton = new JPanel();
        redButton.setLayout(new FlowLayout());
        redButton.setBackground(PamsColors.red);

        redButton.setBorder(BorderFactory.createEtchedBorder() );

        final JLabel   redLabel = new JLabel();

        redLabel.setText("<HTML><FONT COLOR ='#000000' SIZE = '4'><B><P>THIS SYSTEM IS DESIGNED TO SUBMIT "
	+ "STUDENT TRANSCRIPT DATA TO DOE AND "
	+ "TO PRINT A STATE FORMAT.  SOME DISTRICTS USE THIS FORMAT TO SATISFY "
	+ "OUT OF STATE REQUESTS FOR STUDENT DATA.  THE SETUP CRITERIA IS STORED "
	+ "ON THE WORK STATION EXECUTING THE PROGRAM FROM THE GRADES COMMAND CENTER "
	+ "PRINT STATE APPROVED TRANSCRIPTS OPTION ONLY.  THE SETUP IS VERY "
	+ "DETAILED AND THE USER SHOULD BE VERY AWARE OF DISTRICT POLICY AS SPELLED "
	+ "OUT IN THE DISTRICT PUPIL PROGRESSION PLAN.</B></FONT></HTML>");

        JButton cmdRedOk = new JButton("OK");
        cmdRedOk.setBackground(PamsColors.red);
        cmdRedOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redWindow.dispose();
            }
        });

        redButton.add(cmdRedOk);

        redWindow.getContentPane().add(redLabel,"North");
        redWindow.getContentPane().add(redButton,"South");

        redWindow.setVisible(true);
    }




	/**
	 * Builds school number to schedule type from switches rows of record type 03 for the current
	 * year whose grade-through value is 12.
	 */
	private void loadSchedTypeMap(){
		schedTypeMap = new HashMap();
	        String schedType = "6";
		String sch = "";
        	String sql = "select swgpschedtype, swschool from switches where swdistrict ='" +
                 district + "'";
        	sql += " and swrectype ='03' and swyear ='" + year +"'";

		// The two-digit format mask turns a value such as "12" into the number 12 before the
		// comparison.
		sql += " and to_number(swgpgdthru,'00') ='12'";

        	// School "700" gets rows for every school in the district; any other school gets only
        	// its own row.
        	if (!school.equals("700"))
            		sql +=  " and swschool ='" + school + "'";

                try {
                        ResultSet rs = dlink.executeQuery(sql,false);
                        // first() is used as an emptiness test; beforeFirst() then rewinds so the
                        // while loop sees the first row too.
                        if ( rs.first() ) {
                                rs.beforeFirst();
                                while ( rs.next() ) {
					try{
                                    		// String.valueOf turns a null column into the text
                                    		// "null", which is why the next test compares against
                                    		// "null" rather than null.
                                    		schedType = String.valueOf(rs.getString("swgpschedtype")).trim();
						if (schedType.equals("null")){
							schedType = "6";
						}
						else{
							schedType = schedType.trim(); 
						}
						// A null school number is stored under the empty-string key.
						sch = rs.getString("swschool");
						if (sch == null){
							sch = "";
						}
						else {
							sch = sch.trim();
						}
						schedTypeMap.put(sch, schedType);
					}
					catch (NullPointerException e){
						schedTypeMap.put(sch, schedType);
					}
                                }
                        }

                        // On SQLException, rs.close() is skipped and the map is left empty or
                        // partly filled.
                        rs.close();
                }
                catch ( SQLException sqle ) {
                        System.out.println("Error encountered at loadSchedTypeMap");
                        sqle.printStackTrace();
                }
	}

    /**
     * Returns false only when the secadd permission is "NA"; in every other case it returns true
     * with district forced to "900" and Permit forced to "RW".
     */
    private boolean checkSecurity()
    {

        getSchool gs = new getSchool();
		try{
		// A NullPointerException here leaves the earlier year, school and district values in
		// place, shows the config error, and continues the checks.
		year = scUtility.getCurrYear();

		school = gs.getSchoolNum();
		district = gs.getDistNum();
		}
		catch (NullPointerException e){
		   error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
		}

        // When the flag is "Y", the school and district come from the secadd lookup; otherwise the
        // school is forced to "700".
        if ( master.pk.equalsIgnoreCase("Y") ) {
            hasKP = true;

            String dash = "";
            // The dashboard name selects which security area secadd checks, "Transcripts" or
            // "Grades".
            if ( master.DashType.equalsIgnoreCase("pams.dash.transcripts" ) )
                dash = "Transcripts";
            else
                dash = "Grades";

            thisAdd = new secadd(master, dash, "Transcript Workstation");
            Permit = thisAdd.passType;
	    school = thisAdd.schoolNumberS;
	    district = thisAdd.schoolDistrictS;

	    if (Permit.equals("NA"))
	    {
			JDialog messWindow=new JDialog();

			Container tempCon = messWindow.getContentPane();

			tempCon.setLayout(new GridLayout(1,1));

			tempCon.setBackground(Color.lightGray);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, "
                            + "Please Contact Administrator.",
    			"", true, false);

			tempCon.add(WarningMessage);


			messWindow.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							// the setup dialog is not yet created when access is denied
							if (dlg != null)
								dlg.dispose();
						}
					});

			messWindow.setBounds(150, 250, 500, 50);

			// The window is non-modal, so false is returned at once without waiting for it to
			// close.
			messWindow.show();

			return false;
	    }
        }
        else {
	    school = "700";
        }

        // This runs after both branches, so any district set above, including the secadd district,
        // is replaced with "900".
        district = "900";
        Permit = "RW";

        return true;
    }

    /**
     * Reads only line 18 of the setup file, skipping the first 17, into setupOptions[1]. A missing
     * file leaves the options unchanged.
     */
    public void loadSetup()
    {

        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("txt/trTranscriptWorkstationSetup.txt");
        }
        catch (FileNotFoundException e) {
            return;
        }

        br = new BufferedReader(fr);

        try {
            // If the file has fewer than 18 lines, readLine returns null and setupOptions[1]
            // becomes null.
            for (int i=0; i<17; i++) {
                br.readLine();
            }

            // The readers are not closed on any path.
            setupOptions[1] = br.readLine();
        }
        catch (IOException e) {
            System.out.println("IO Exception");
        }
    }

    /**
     * createDoc is ignored; this does the same as init().
     */
    public void init(boolean createDoc) {
        dlg = new SetupDialog(master, this);
        dlg.show();
    }

    public void init() {
		dlg = new SetupDialog(master, this);
        dlg.show();
    }


    String block = "ENGLISH";
    /**
     * Each block takes the y position where the previous one ended and returns its own end, so the
     * order of these calls sets their vertical order on the page.
     */
    public void createAll(Graphics g, String sidno) {

        int y = createHeader(g, yOffset);
        y = createEnglishBlock(g, y);
        y = createComputerBlock(g, y);
        y = createMathBlock(g, y);
        y = createSocialStudiesBlock(g, y);
        y = createScienceBlock(g, y);
        y = createHealthBlock(g, y);
        y = createLangBlock(g, y);
        y = createVocElecBlock(g, y);
        y = createOthElecBlock(g, y);
        createSummaryBlock(g, y);

    }



    /**
     * Blank grades count as failing. Grades starting with F or I, in either case, are failing, and
     * any other first character passes. A null grade would throw NullPointerException, which this
     * catch does not handle.
     */
    protected boolean isPassingGrade(String grade) {

        char c = ' ';
        try {
            c = grade.charAt(0);

            switch (c) {
                case 'F':
                case 'I':
                case 'f':
                case 'i':
                    return false;

                default:
                    return true;
            }
        }
        catch (StringIndexOutOfBoundsException e) {
            return false;
        }
    }


	/**
	 * public int createHeader(Graphics g, int yOffset)
	 * This method creates the header portion of the report card and returns
	 * the yOffset value after printing
	 */

    public int createHeader(Graphics g, int yOffset) {

        g.setFont(font1);
        // Create Report Borders
        if (printGraphics)
            g.drawRect(lMargin,yOffset,525,159);

        if (printGraphics) {
            //horizontal lines
            g.drawLine(lMargin, yOffset + 20, rMargin, yOffset + 20);

            g.drawLine(lMargin, yOffset + 40, lMargin + 120, yOffset + 40);
            g.drawLine(rMargin, yOffset + 40, rMargin - 120, yOffset + 40);
            g.drawLine(lMargin, yOffset + 65, rMargin, yOffset + 65);

            g.drawLine(lMargin, yOffset + 81, rMargin, yOffset + 81);

            g.drawLine(lMargin, yOffset + 110, rMargin, yOffset + 110);
            g.drawLine(lMargin, yOffset + 126, rMargin, yOffset + 126);
            g.drawLine(lMargin, yOffset + 145, rMargin, yOffset + 145);
            //vertical lines

            g.drawLine(lMargin + 120, yOffset + 20, lMargin + 120, yOffset + 65);
            g.drawLine(rMargin - 120, yOffset + 20, rMargin - 120, yOffset + 65);

            g.drawLine(rMargin - 80, yOffset + 65, rMargin - 80, yOffset + 145);
            // The page midline is (45 + 570) / 2 = 307, using integer division. The SSN column
            // runs from 307 to 397.
            g.drawLine( (rMargin + lMargin) / 2, yOffset + 65,  (rMargin + lMargin) / 2, yOffset + 145);

            g.drawLine(90 + (rMargin + lMargin) / 2, yOffset + 65, 90 + (rMargin + lMargin) / 2, yOffset + 110);

            g.drawLine(lMargin + 135, yOffset + 110, lMargin + 135, yOffset + 145);



            //Course Table vertical lines
            for (int i = 0; i < 7; i++) {
               g.drawLine(lMargin + columnOffsets[i], yOffset + 145, lMargin + columnOffsets[i], yOffset + 175);
            }
        }

        //Print Title text
        int length = titleL.length();
        // getCenterX is given the text length and a per-character width, 5 for font1 and 4 for
        // font2, to center text between the two x bounds.
        int xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(titleL, xpos + 12, yOffset + 15);

        length = title2L.length();
        xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(title2L, xpos, yOffset + 35);

        length = title3L.length();
        xpos = getCenterX(length, lMargin , rMargin , 5);
        g.drawString(title3L, xpos , yOffset + 50);

        //Print Grading Info
        g.setFont(font2);

        length = gradingL.length();
        xpos = getCenterX(length, lMargin, lMargin + 120, 4);
        g.drawString(gradingL, xpos, yOffset + 35);

        length = gpaL.length();
        xpos = getCenterX(length, rMargin - 120, rMargin, 4);
        g.drawString(gpaL, xpos, yOffset + 35);

        //Print Student Info
        length = nameL.length();
        xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
        g.drawString(nameL, xpos, yOffset + 77);

        length = ssnL.length();
        xpos = getCenterX(length, (lMargin + rMargin) / 2, 90 + (rMargin + lMargin) / 2, 4);
        g.drawString(ssnL, xpos, yOffset + 77);

        length = dateBL.length();
        xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
        g.drawString(dateBL, xpos, yOffset + 77);

        length = dateGL.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(dateGL, xpos, yOffset + 77);

        //Print School Info
        length = schoolL.length();
        xpos = getCenterX(length, lMargin, lMargin + 135, 4);
        g.drawString(schoolL, xpos, yOffset + 120);

        length = districtL.length();
        xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
        g.drawString(districtL, xpos, yOffset + 120);

        length = addressL.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        g.drawString(addressL, xpos, yOffset + 120);

        length = telephoneL.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(telephoneL, xpos, yOffset + 120);

        //Print Course Table Headers
        length = courseL.length();
        // Without graphics, each header is left-aligned 3 pixels inside its column instead of
        // centered.
        if (printGraphics)
        	xpos = getCenterX(length, lMargin + columnOffsets[0], lMargin + columnOffsets[1], 4);
        else
        	xpos = lMargin + columnOffsets[0] + 3;
        g.drawString(courseL, xpos, yOffset + 153);

        length = subjectL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[1], lMargin + columnOffsets[2], 4);
        else
        	xpos = lMargin + columnOffsets[1] + 3;
        g.drawString(subjectL, xpos, yOffset + 153);

        length = yearL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[2], lMargin + columnOffsets[3], 4);
        else
        	xpos = lMargin + columnOffsets[2] + 3;
        g.drawString(yearL, xpos, yOffset + 153);

    // This replaces the markL field, so the heading follows the current value of showOnlyFinal
    // each time the header is printed.
    if ( showOnlyFinal )
        markL = "      Mark       ";
    else
        markL = "S1     S2     F  ";
        length = markL.length();
       if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[3], lMargin + columnOffsets[4], 4);
       else
        	xpos = lMargin + columnOffsets[3] + 3;
        g.drawString(markL, xpos, yOffset + 153);

        length = unitL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
        else
       		 xpos = lMargin + columnOffsets[4] + 3;

        g.drawString(unitL, xpos, yOffset + 153);

        length = remarkL.length();
        if (printGraphics)
            xpos = getCenterX(length, lMargin + columnOffsets[5], rMargin , 4);
        else
        	xpos = lMargin + columnOffsets[5] + 3;
        g.drawString(remarkL, xpos, yOffset + 153);

	// These calls must come before the text below is drawn, because it reads the grading, gpa,
	// student and school fields that they set.
	setGPA();
	setHeader(sidno);

	// honors scale text, built but not printed
	new StringBuilder().append("HON GRADING SCALE: ").append(altGrading1).append("   ").append(altGrading2)
                .append("   ").append(altGrading3).append("   ").append(altGrading4).append("\n")
                .append("HON GPA SCALE:     ").append(altGpa1).append("   ").append(altGpa2).append("   ")
                .append(altGpa3).append("   ").append(altGpa4).append("\n").toString();

//  put scale information in the open colomns
      //Print Grading Info
        length = grading1.length();
        // Only four rows fit between yOffset + 40 and yOffset + 65, so grading5 and gpa5 are
        // measured but never drawn.
        xpos = lMargin+ 3 ;
        g.drawString(grading1, xpos, yOffset + 48);
        length = grading2.length();
        g.drawString(grading2, xpos, yOffset + 53);
        length = grading3.length();
        g.drawString(grading3, xpos, yOffset + 58);
        length = grading4.length();
        g.drawString(grading4, xpos, yOffset + 63);
        length = grading5.length();

        length = gpa1.length();
        xpos = rMargin - 117 ;
        g.drawString(gpa1, xpos, yOffset + 48);
        length = gpa2.length();
        g.drawString(gpa2, xpos, yOffset + 53);
        length = gpa3.length();
        g.drawString(gpa3, xpos, yOffset + 58);
        length = gpa4.length();
        g.drawString(gpa4, xpos, yOffset + 63);
        length = gpa5.length();

	//Print Student Info
         length = name.length();
        xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
        g.drawString(name, xpos, yOffset + 97);

        length = ssn.length();
        xpos = getCenterX(length, (lMargin + rMargin) / 2, 90 + (rMargin + lMargin) / 2, 4);
        g.drawString(ssn, xpos, yOffset + 97);

        length = dateB.length();
        xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
        g.drawString(dateB, xpos, yOffset + 97);

	// The graduation date is looked up again each time the header is printed.
	dateG = find_grad_date();

	length = dateG.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(dateG, xpos, yOffset + 97);

	// print school info

        length = schname.length();
        xpos = getCenterX(length, lMargin, lMargin + 135, 4);
        g.drawString(schname, xpos, yOffset + 137);

        length = disname.length();
        xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
        g.drawString(disname, xpos, yOffset + 137);

        length = address.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        // The street line sits at yOffset + 136 and the city, state and zip line at yOffset + 142,
        // so both fit inside the row that ends at yOffset + 145.
        g.drawString(address, xpos, yOffset + 136);

	String address1 = sppcity + ", " + spstate + " " + spmzip;

        length = address1.length();
        xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
        g.drawString(address1, xpos, yOffset + 142);

        // The phone number is printed as the two parts joined together, and the centering uses
        // their combined length.
        length = telephone.length() + telephone1.length();
        xpos = getCenterX(length, rMargin - 80, rMargin, 4);
        g.drawString(telephone + telephone1, xpos, yOffset + 137);

        return (yOffset + 159);
    }

    	String errorMsg = "";
}
