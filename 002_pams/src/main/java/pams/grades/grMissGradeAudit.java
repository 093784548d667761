/*
 * Builds a Swing screen that audits grade records and lists each scheduled student course that has
 * no grade for the mark periods the user picks. Construction checks permissions, opens the data
 * link, makes sure a lookup index exists, draws the main frame with an empty table and then shows
 * a modal setup dialog. The setup dialog's combos and schedule-type boxes drive the audit.
 * Pressing Ok runs buildTable, which walks resource rows, queries each section's students, probes
 * the grades table once per selected period and keeps only rows with at least one gap, marked "*".
 * The shared ResultSet field rs is filled by runQuery and read by several helpers, so each caller
 * must finish reading it before the next runQuery replaces it.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.miscDTable;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
*The grMissGradeAudit class.
*
*This is the class that handles a missing grades audit.
*
*/


public class grMissGradeAudit extends JFrame implements ActionListener
{
	/**
	 * PROGRAM names the frame title, the setup dialog title, the printed report title and the help
	 * box; SOURCE and VERSION appear in the report's right header, and VERSION also appears in the
	 * frame title.
	 */
	private static final String CATEGORY = "Grades";
    private static final String PROGRAM = "Missing Grades Audit";  // program name
    private static final String SOURCE = "grMissGradeAudit";
    private static final String VERSION = "02.05.14JM";  // version date
    private static final boolean DEBUG = false;
    
    /**
     * Created in jinit after the permission check. Every query in the class goes through it, so it
     * must exist before checkIndices runs or any combo is filled.
     */
    private DataLink dLink;
    

    /**
     * All setup happens in jinit. Because the setup dialog is modal, the constructor does not
     * return until that dialog is closed, and it returns early when permission is denied.
     */
    public grMissGradeAudit(Master m)
    {
    	jinit(m);
    }
    
    private void jinit(Master m)
    {

        // securityCheck is never shown on screen; its selected state only records whether the
        // permission data came from secadd, and buildSetup reads it to decide whether to lock the
        // district and school combos.
        securityCheck.setSelected(false);
        // When m.pk is "Y", the permission type, login, password and school and district
        // restrictions are copied from a secadd built for this category and program. Otherwise
        // full "RW" access is assumed and the school and district fields keep their field
        // defaults.
        if(m.pk.equalsIgnoreCase("Y"))
        {
        	//get permissions
            securityCheck.setSelected(true);
            secadd thisAdd = new secadd(m, "Grades", "Missing Grades Audit");
            Permit = thisAdd.passType;
            username = thisAdd.login;
            password = thisAdd.password;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            
            // A permission of "NA" shows a small notice and returns before dLink, the main screen
            // or the setup dialog are created, so no query runs for a denied user.
            if(Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColors.panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter()
                {
                    @Override
                    public void windowClosing(WindowEvent we)
                    {
                        // dispose here resolves to the enclosing frame, because WindowAdapter has
                        // no dispose method; closing the notice therefore disposes this audit
                        // window.
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        }
        else
        {
        	//ok to everything
            Permit = "RW";
        }
        // Order matters here: dLink must exist before checkIndices and every query, and schoolYear
        // must be set before createScreen (getSchoolName uses it) and before buildSetup (getYears
        // parses it).
        dLink = new DataLink(m);
        
        checkIndices();
        
        
        //setup year
        schoolYear = gcy.getDate();

        //create main screen
        createScreen();
        
        // buildSetup ends by showing a modal dialog, so this call blocks until the user presses Ok
        // or Close.
        buildSetup();     
    }

    /**
     * Builds and shows the modal setup dialog with year, school, district, grade range and teacher
     * range combos, the as-of date, the four schedule-type boxes and the course-code exclusion
     * box. The combos are filled from the sponsor and resource tables, preselected from the
     * permission data, and then wired so that changing year, school or district reloads the
     * teacher range.
     */
    private void buildSetup()
    {
        //build setup window
        setupD = new JDialog(this, PROGRAM, true);
        setupD.setSize(377, 338);
        setupD.setLocation(423, 257);
        Container container = setupD.getContentPane();

        container.setBackground(PamsColors.panelbg);
        JPanel mainP = new JPanel(new BorderLayout());
        // Both columns use nine grid rows; westP receives only seven labels, so the second
        // schedule-type line and the exclusion box sit beside empty cells.
        JPanel westP = new JPanel(new GridLayout(9, 1));
        JPanel centerP = new JPanel(new GridLayout(9, 1));
        JPanel southP = new JPanel();
        JPanel yearP = new JPanel();
        JPanel schoolP = new JPanel();
        JPanel districtP = new JPanel();
        JPanel gradeP = new JPanel();
        JPanel teacherP = new JPanel();
        JPanel asofP = new JPanel();
        JPanel schTypeP = new JPanel();
        JPanel schTypeP2 = new JPanel();
        JPanel option99P = new JPanel(new GridLayout(1,1));
        JPanel dateRangeP = new JPanel();
        mainP.setOpaque(false);
        westP.setOpaque(false);
        centerP.setOpaque(false);
        southP.setOpaque(false);
        yearP.setOpaque(false);
        schoolP.setOpaque(false);
        districtP.setOpaque(false);
        gradeP.setOpaque(false);
        teacherP.setOpaque(false);
        asofP.setOpaque(false);
        schTypeP.setOpaque(false);
        schTypeP2.setOpaque(false);
        option99P.setOpaque(false);
        option99Box.setOpaque(false);
        fourBox.setOpaque(false);
        eightBox.setOpaque(false);
        sixBox.setOpaque(false);
        nineBox.setOpaque(false);
        dateRangeP.setOpaque(false);

        JLabel yearL = new JLabel("Year");
        JLabel schoolL = new JLabel("School");
        JLabel districtL = new JLabel("District");
        JLabel gradeL = new JLabel("Grade Range");
        JLabel teacherL = new JLabel("Teacher Range");
        JLabel asofL = new JLabel("Student As of Date");
        JLabel newPageL = new JLabel("Start New Page for each Teacher?");
        JLabel schTypeL = new JLabel("Schedule Type");
        JLabel dateRangeL = new JLabel("Date Range");

        yearL.setForeground(PamsColors.gold);
        schoolL.setForeground(PamsColors.gold);
        districtL.setForeground(PamsColors.gold);
        gradeL.setForeground(PamsColors.gold);
        teacherL.setForeground(PamsColors.gold);
        asofL.setForeground(PamsColors.gold);
        newPageL.setForeground(PamsColors.gold);
        schTypeL.setForeground(PamsColors.gold);
	   	fourBox.setForeground(PamsColors.gold);
	   	eightBox.setForeground(PamsColors.gold);
	   	sixBox.setForeground(PamsColors.gold);
	   	nineBox.setForeground(PamsColors.gold);
	   	option99Box.setForeground(PamsColors.gold);
        dateRangeL.setForeground(PamsColors.gold);

        // One current date seeds the as-of field and both date range fields.
        Date currDate = new Date();

        // yearB is made editable, so a typed year that is not in the list is used as is by every
        // query that reads yearB.getSelectedItem().
        yearB = getYears();
        yearB.setEditable(true);

		// foundVal is shared by the loop below and the security loop further down, and it is never
		// reset between them.
		boolean foundVal = false;
		// getSchools also tries to select schnum, but the loop below settles the selection: it
		// steps through every item, stops on the first whose trimmed text equals the trimmed
		// schnum, and otherwise ends with index 0 selected after the last pass.
		schoolFromB = getSchools(schnum); // to set current school
		
		//forcing a certain school.
	 	 for(int a = 0; a < schoolFromB.getItemCount(); a++)
	 	 {
	 	  		schoolFromB.setSelectedIndex(a);
	 	  		String data = schoolFromB.getSelectedItem().toString();
	 	  		data = data.trim();
	 	  		schnum = schnum.trim();
	 	  		if(data.equals(schnum))
	 	  		{
	 	  			foundVal=true;
	 	  			break;
	 	  		}
	 	  		
	 	  		if(!foundVal)
	 	  			schoolFromB.setSelectedIndex(0);
	 	  	}
			 
	 	districtFromB = getDistricts();
		// When the permission data restricts the user to a district other than "900", the district
		// combo is fixed to that district and disabled.
		if(securityCheck.isSelected() && !schoolDistrictS.trim().equals("900"))
		{
			districtFromB.setSelectedItem(schoolDistrictS);
			districtFromB.setEnabled(false);
		}
	     // When the permission data restricts the user to a school other than "700", the same
	     // search selects that school. It falls back to index 0 only if neither this loop nor the
	     // earlier one matched, since foundVal carries over. Both the school and district combos
	     // are then disabled, so the audit stays on that site.
	     if(securityCheck.isSelected() && !schoolNumberS.trim().equals("700"))
	 	  	{

	 	  		for(int a = 0; a < schoolFromB.getItemCount(); a++)
	 	  		{
	 	  		schoolFromB.setSelectedIndex(a);
	 	  		String data = schoolFromB.getSelectedItem().toString();
	 	  		data = data.trim();
	 	  		schoolNumberS = schoolNumberS.trim();
	 	  		if(data.equals(schoolNumberS))
	 	  		{
	 	  			foundVal=true;
	 	  			break;
	 	  		}

	 	  		if(!foundVal)
	 	  			schoolFromB.setSelectedIndex(0);
	 	  		}
	 	  		districtFromB.setSelectedItem(schoolDistrictS);
	 	  		schoolFromB.setEnabled(false);
	 	  		districtFromB.setEnabled(false);
	 	  	}
        // Both grade combos hold "-1" through "12". The upper bound starts at "12", so the default
        // range covers the whole list.
        gradeFromB = getGrades();
        gradeToB = getGrades();
	gradeToB.setSelectedItem("12");
    	// The teacher combos are replaced with fresh instances before getTeachers fills them, and
    	// getTeachers relies on these fields being non-null.
    	teacherFromB = new JComboBox();
	teacherToB = new JComboBox();
	// Fills both teacher combos once for the initial year, school and district. This call must
	// follow the preselection above so the list matches what is shown.
	getTeachers(schoolFromB.getSelectedItem().toString().trim(),districtFromB.getSelectedItem().toString().trim(),yearB.getSelectedItem().toString());
        // formatDate gives MM/dd/yyyy text, which buildTable later embeds in the enrolment date
        // comparison of the schedule query.
        asofT.setText(formatDate(currDate));
	    fromDateT.setText(formatDate(currDate));
        toDateT.setText(formatDate(currDate));
        
        // The ButtonGroup makes the four schedule types mutually exclusive, so at most one is
        // selected. buildTable and getCenterP both assume this, and okB refuses to continue until
        // one is selected.
        ButtonGroup bg = new ButtonGroup();
		bg.add(sixBox);bg.add(nineBox);bg.add(fourBox);bg.add(eightBox);
        
		// The combo listeners are registered only after the combos were filled and preselected, so
		// the selection loops above do not trigger getTeachers. From here on, any change in
		// district, school or year reloads both teacher combos.
		districtFromB.addActionListener(new ActionListener()
        {

                    public void actionPerformed(ActionEvent e)
                    {
                        getTeachers(schoolFromB.getSelectedItem().toString().trim(), districtFromB.getSelectedItem().toString().trim(), yearB.getSelectedItem().toString());
                    }
        });


	
		schoolFromB.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
														
							getTeachers(schoolFromB.getSelectedItem().toString().trim(),districtFromB.getSelectedItem().toString().trim(),yearB.getSelectedItem().toString());
							
						}
								
		});

		yearB.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
														
							getTeachers(schoolFromB.getSelectedItem().toString().trim(),districtFromB.getSelectedItem().toString().trim(),yearB.getSelectedItem().toString());
							
						}
								
		});


        // Pressing the as-of field creates GetADate seeded with the current text. Its
        // UsersInputDate is reordered by formatDateStr, so that value must be year-first with
        // separators at positions 4 and 7.
        asofT.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                GetADate newDate = new GetADate(asofT.getText());
                asofT.setText(formatDateStr(newDate.UsersInputDate));
            }
        });
		
		// Choosing a schedule type opens the mark-period picker laid out for that type. The period
		// boxes ticked there are the fields buildTable reads later.
		fourBox.addActionListener(new ActionListener(){

						public void actionPerformed(ActionEvent e)
						{

							popDisplay("four");

						}

		});

		eightBox.addActionListener(new ActionListener(){

						public void actionPerformed(ActionEvent e)
						{

							popDisplay("eight");

						}

		});

		sixBox.addActionListener(new ActionListener(){

						public void actionPerformed(ActionEvent e)
						{

							popDisplay("six");

						}

		});

		nineBox.addActionListener(new ActionListener(){

						public void actionPerformed(ActionEvent e)
						{

							popDisplay("nine");

						}

		});

		 fromDateT.addMouseListener(new MouseAdapter()
      {
          @Override
          public void mousePressed(MouseEvent e)
          {
              GetADate newDate = new GetADate(fromDateT.getText());
              fromDateT.setText(formatDateStr(newDate.UsersInputDate));
          }
      });

       toDateT.addMouseListener(new MouseAdapter()
      {
          @Override
          public void mousePressed(MouseEvent e)
          {
              GetADate newDate = new GetADate(toDateT.getText());
              toDateT.setText(formatDateStr(newDate.UsersInputDate));
          }
      });

        // Every control gets the same 91 by 20 preferred size, so the controls in the two columns
        // line up.
        yearB.setPreferredSize(new Dimension(91, 20));
        schoolFromB.setPreferredSize(new Dimension(91, 20));
	districtFromB.setPreferredSize(new Dimension(91, 20));
        gradeFromB.setPreferredSize(new Dimension(91, 20));
        gradeToB.setPreferredSize(new Dimension(91, 20));
	teacherFromB.setPreferredSize(new Dimension(91, 20));
	teacherToB.setPreferredSize(new Dimension(91, 20));
        asofT.setPreferredSize(new Dimension(91, 20));
	fourBox.setPreferredSize(new Dimension(91, 20));
	eightBox.setPreferredSize(new Dimension(91, 20));
	sixBox.setPreferredSize(new Dimension(91, 20));
	nineBox.setPreferredSize(new Dimension(91, 20));
        fromDateT.setPreferredSize(new Dimension(91, 20));
        toDateT.setPreferredSize(new Dimension(91, 20));

        yearP.add(yearB);
        schoolP.add(schoolFromB);
        districtP.add(districtFromB);
        gradeP.add(gradeFromB);
        gradeP.add(gradeToB);
	teacherP.add(teacherFromB);
	teacherP.add(teacherToB);
	asofP.add(asofT);
	schTypeP.add(sixBox);
	schTypeP.add(nineBox);
	schTypeP2.add(fourBox);
	schTypeP2.add(eightBox);
	option99P.add(option99Box);
        dateRangeP.add(fromDateT);
        dateRangeP.add(toDateT);

        // westP labels and centerP rows pair up by position, so adding, removing or reordering a
        // control row needs the matching label change. schTypeL labels the first schedule-type
        // line, and the last two centerP rows have no label.
        westP.add(yearL);
        westP.add(schoolL);
        westP.add(districtL);
        westP.add(gradeL);
	westP.add(teacherL);
	westP.add(asofL);
	westP.add(schTypeL);

        centerP.add(yearP);
        centerP.add(schoolP);
        centerP.add(districtP);
        centerP.add(gradeP);
	centerP.add(teacherP);
	centerP.add(asofP);
	centerP.add(schTypeP);
	centerP.add(schTypeP2);
	centerP.add(option99P);

        // okB and cancelB report to this class's actionPerformed, which handles both the setup
        // dialog buttons and the main frame buttons.
        okB.setBackground(PamsColors.panelbg);
        cancelB.setBackground(PamsColors.panelbg);
        southP.add(okB);
        southP.add(cancelB);
        okB.addActionListener(this);
        cancelB.addActionListener(this);

        mainP.add(westP, BorderLayout.WEST);
        mainP.add(centerP, BorderLayout.CENTER);
        mainP.add(southP, BorderLayout.SOUTH);
        container.add(mainP);

        // The dialog is modal, so this call blocks until okB or cancelB disposes it.
        setupD.setVisible(true);
	}

	/**
	 * Runs the audit for the current setup and replaces the table with the result. For each
	 * resource row in the chosen year, teacher range and site, it lists the enrolled students of
	 * that section. For each selected mark period it then checks whether a matching grades row
	 * exists, writing "*" for missing, " " for present and "" when the period was not ticked or
	 * does not apply to the row's grading period. Only rows with at least one "*" are kept, and
	 * they are rearranged into the column order of the active schedule type.
	 */
	private void buildTable()
	{
		System.out.println("Calling Build Table");
		// buildTable runs inside okB's action handler on the event thread, so queued repaints
		// would wait until it returns. Painting directly is what clears the closed setup dialog
		// and updates the progress dialog during the loop.
		paint(getGraphics());

		//***progress dialog
		JDialog countD = new JDialog(this);
		JLabel processL = new JLabel("Processing...");
		JLabel teacherL = new JLabel("Teacher:");
		JLabel courseL = new JLabel("Course:");
		JLabel studentL = new JLabel("Student:");
		JProgressBar jpb = new JProgressBar();
		jpb.setStringPainted(true);
		Container dcon = countD.getContentPane();
		dcon.setLayout(new GridLayout(5, 1));
		dcon.add(processL);dcon.add(teacherL);dcon.add(courseL);dcon.add(studentL);dcon.add(jpb);

		int width = 400;
		int height = 150;
		countD.setSize(width, height);
		// Centres the dialog in an 800 by 600 area: x = (800 - 400) / 2 = 200 and y = (600 - 150)
		// / 2 = 225.
		countD.setLocation(((800 - width) / 2), ((600 - height) / 2));
		//***

		//****** GET RESOURCES BASED ON TERMS
		String dataSql = "SELECT distinct * FROM resource ";
		StringBuffer where = new StringBuffer();
		// Ordering by teacher means resources, and so the progress text and result rows, come
		// teacher by teacher.
		String order = "ORDER BY reteacher";
		// getTeachers leaves the teacher combos with no selection when the resource table has no
		// teachers for the chosen year and site. In that case the audit stops here instead of
		// building a range from null.
		if(teacherFromB.getSelectedItem() == null || teacherToB.getSelectedItem() == null)
		{
			displayError("No Teachers Found For The Selected Year And School");
			return;
		}
		where.append("WHERE reyear = '"+sqlText(yearB.getSelectedItem().toString())+"' AND ");
		where.append("reteacher >= '"+sqlText(teacherFromB.getSelectedItem().toString().trim())+"' AND ");
		where.append("reteacher <= '"+sqlText(teacherToB.getSelectedItem().toString().trim())+"' ");
		// A school of "700" drops both the school filter and the district filter, so resources for
		// every site in the year and teacher range are audited.
		if(! schoolFromB.getSelectedItem().toString().trim().equals("700"))
		{
			where.append("and reschool = '"+schoolFromB.getSelectedItem().toString().trim()+"' ");
                	where.append("and redistrict = '"+districtFromB.getSelectedItem().toString().trim()+"' ");
		}

		//add in checkBox condition, remove departmental courses
    	if(option99Box.isSelected())
    	{
    		//also requires that the state course code is not 999999
    		where.append("AND RECOURSE IN (SELECT DISTINCT COCORLOCAL FROM COURSES WHERE RECOURSE = COCORLOCAL AND ((to_number(REGRADE, '00') <= 8 ");
    		where.append("AND to_number(REGRADE,'00') = COGDFROM ");
    		where.append("AND (codistrict = REDISTRICT OR codistrict IS NULL OR codistrict = '') ");
    		where.append("AND (coschool = RESCHOOL OR coschool = '700' OR coschool = '' OR coschool IS NULL)) ");
    		where.append("OR (to_number(REGRADE,'00') > 8 AND COGDFROM > 8) ");
    		where.append("AND (codistrict = REDISTRICT OR codistrict IS NULL OR codistrict = '') ");
    		where.append("AND (coschool = RESCHOOL OR coschool = '700' OR coschool = '' OR coschool IS NULL)) ");
    		where.append("AND (COCORCODE != '999999' or COCORCODE is null)) ");
    	}

    	else
    		dataSql = dataSql + " ";

    	// When option99Box is ticked, RECOURSE must appear as COCORLOCAL in a courses row that
    	// fits the resource. For grades up to 8, COGDFROM must equal the grade; above 8, COGDFROM
    	// must also be above 8. In both cases the district and school must match or be blank, and
    	// the school may also be "700". COCORCODE must not be '999999', as the box label says.
    	// Because AND binds tighter than OR, each district and school test belongs to its own
    	// grade branch.
    	dataSql = dataSql + where.toString() + order;		

		// runQuery stores the result in the shared rs, so nothing inside the loop below may call
		// runQuery or any helper that does, or the cursor being walked would be replaced. The
		// inner queries therefore call dLink.executeQuery directly and keep their results in ss
		// and gs.
		runQuery(dataSql);

		//all data put into vector instead of Jtable
		Vector dataV = new Vector(1, 1);

		// countD is not modal, so showing it does not block the loop.
		countD.setVisible(true);

		try {
			// The cursor moves to the last row so the row count can set the progress bar maximum,
			// then rewinds before the first row so the loop starts at row one. If this fails, the
			// error is shown and the loop still runs with the bar's default range.
			rs.last();
			int secrows = rs.getRow();
            jpb.setMinimum(0);
			jpb.setMaximum(secrows);
			rs.beforeFirst();
		} catch (Exception e){displayError(e+"\n while selecting from resource table");}

		int count = 0;

		//****** LOOK FOR ERRORS
		try
		{
	  // Any exception in this loop ends the whole pass. It is shown once, and the rows gathered so
	  // far are still displayed.
	  while(rs.next())
		{

			System.gc();

			//**progress dialog
			jpb.setValue(count);count++;
			countD.paint(countD.getGraphics());
			//**

			String schsql = "SELECT scsidno,sctea,sccor,scclsprd,scclsrm,scsec,scgrdprd,stlname,stfname,stmidname,stsidno,stgrade FROM schedprd,stu0001 WHERE scsidno = stsidno AND scyear = '"+sqlText(yearB.getSelectedItem().toString())+"' "+
							"AND stold != 'Y' AND styear = '"+sqlText(yearB.getSelectedItem().toString())+"' AND (stldate > '"+sqlText(asofT.getText())+"' OR stldate is null) AND (stedate <= '"+sqlText(asofT.getText())+"' OR stedate is null)"+
							"AND to_number(stgrade,'00') >= '"+gradeFromB.getSelectedItem().toString()+"' "+
							"AND to_number(stgrade,'00') <= '"+gradeToB.getSelectedItem().toString()+"' "+
							"AND stschool = '"+schoolFromB.getSelectedItem().toString().trim()+"' AND scschool = '"+schoolFromB.getSelectedItem().toString().trim()+"' "+
							"AND stdistrict = '"+districtFromB.getSelectedItem().toString().trim()+"' AND scdistrict = '"+districtFromB.getSelectedItem().toString().trim()+"' ";

			// The schedule query built just above joins schedprd to stu0001 on student id. It
			// keeps students whose stold is not 'Y', in the chosen year, enrolled on the as-of
			// date (leave date after it or empty, entry date on or before it or empty), inside the
			// grade range, and at the chosen school and district in both tables. The term flags
			// and the section read here decide whether the query is narrowed and whether it runs
			// at all.
			String semes1 = rs.getString("resemester");
			String semes2 = rs.getString("resemester2");
			String semes3 = rs.getString("resemester3");
			String semes4 = rs.getString("resemester4");
			String section = rs.getString("resection");
			// Null flags become empty strings so the equals("Y") tests below never throw; an empty
			// flag simply fails every term test.
			if(semes1 == null)semes1 = "";if(semes2 == null)semes2 = "";if(semes3 == null)semes3 = "";if(semes4 == null)semes4 = "";
			if(section == null)section = "";

			// Every branch of each chain appends the same scsec filter; the chain only decides
			// whether this resource takes part. If no ticked period falls in a term the resource
			// runs in, continue skips it. Example: a nine-week audit with only P3 ticked, and a
			// resource whose resemester is "Y" but whose resemester2 is empty. No branch matches,
			// so that section's students are never queried.
			if(nineBox.isSelected()) // for 9 weeks -- 1st and 2nd semesters
			{
				// Nine-week mapping: P1, P2, E1 and S1 need the first term flag; P3, P4, E2 and S2
				// need the second; F1 needs no term flag.
				if(semes1.equals("Y") && p1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&p2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&p3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&p4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&e1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&e2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes1.equals("Y")&&s1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&s2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(f1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else
				{
				continue;
				}
			}

			//for six weeks and below code 
			if(sixBox.isSelected())// for 6 weeks -- 1st and 2nd semesters
			{
					
				// Six-week mapping: P1 to P3, E1 and S1 need the first term flag; P4 to P6, E2 and
				// S2 need the second; F1 needs no term flag.
				if(semes1.equals("Y")&&p1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes1.equals("Y")&&p2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes1.equals("Y")&&p3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&p4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&p5Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&p6Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&e1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&e2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes1.equals("Y")&&s1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&s2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(f1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else
				{
					continue;
				}	
			}

			// In 4x4 mode each of the four term flags unlocks its own P, E and S box. F1 needs
			// term one or two, and F2 needs term three or four.
			if(fourBox.isSelected()) // for 4x4
			{
				
				if(semes1.equals("Y")&&p1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&p2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes3.equals("Y")&&p3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes4.equals("Y")&&p4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&e1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&e2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes3.equals("Y")&&e3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				else if(semes4.equals("Y")&&e4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				
				else if(semes1.equals("Y")&&s1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&s2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes3.equals("Y")&&s3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes4.equals("Y")&&s4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if((semes1.equals("Y") || semes2.equals("Y")) &&f1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if((semes3.equals("Y") || semes4.equals("Y")) &&f2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else
				{
					continue;
				}
			}

			// In 4.5 mode the periods pair with terms: P1 and P2 with term one, P3 and P4 with
			// term two, P5 and P6 with term three, P7 and P8 with term four. The E and S boxes
			// follow their term number, and F1 and F2 cover terms one to two and three to four.
			if(eightBox.isSelected()) // for 4.5
			{
				
				if(semes1.equals("Y")&&p1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes1.equals("Y") && p2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y") && p3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&p4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes3.equals("Y")&&p5Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes3.equals("Y")&&p6Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes4.equals("Y")&&p7Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes4.equals("Y")&&p8Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&e1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes2.equals("Y")&&e2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes3.equals("Y")&&e3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes4.equals("Y")&&e4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if(semes1.equals("Y")&&s1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes2.equals("Y")&&s2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes3.equals("Y")&&s3Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}
				
				else if(semes4.equals("Y")&&s4Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}

				else if((semes1.equals("Y") || semes2.equals("Y")) && f1Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}				

				else if((semes3.equals("Y") || semes4.equals("Y")) && f2Box.isSelected())
				{schsql = schsql +"AND scsec = '"+section.trim()+"' ";}				
				
				else
				{
					continue;
				}

			}

			// Ordering by name and then grading period keeps a student's repeated rows for one
			// course next to each other, which the duplicate check below depends on.
			schsql = schsql + " ORDER BY stlname,stfname,stmidname,scgrdprd";

			// The result goes to ss rather than rs, so the resource cursor keeps its position.
			ss = dLink.executeQuery(schsql,false);



			//create sql for fin grade table based on scheduling query
			StringBuffer fingrsql = new StringBuffer();
			// These are reset for each resource, so duplicates are recognised only within one
			// section's student list.
			String oldsidno = "",oldcourse = "",oldgrdprd = "";
			// Grades are matched on the district chosen in setup, not on the resource row's own
			// district.
			String district = districtFromB.getSelectedItem().toString().trim();
			
			while(ss.next())
			{
				// Each kept row holds 25 entries: name, sidno, grade, teacher, course, period and
				// room at 0 to 6, then P1 to P8 at 7 to 14, E1 to E4 at 15 to 18, S1 to S4 at 19
				// to 22, F1 at 23 and F2 at 24.
				Vector rowV = new Vector(1,1);
				//scheduling table
				String p1 = "";String p2 = "";String p3 = "";String p4 = "";String p5 = "";String p6 = "";String p7 = "";String p8 = "";
				//final table
				String e1 = "";String e2 = "";String e3 = "";String e4 = "";
				String s1 = "";String s2 = "";String s3 = "";String s4 = "";
				String f1 = "";String f2 = "";
				String sidno= ss.getString("stsidno");
				String course = ss.getString("sccor");
				String period = ss.getString("scclsprd");
				String room = ss.getString("scclsrm");
				String lname = ss.getString("stlname");
				String fname = ss.getString("stfname");
				String midname = ss.getString("stmidname");
				String teacher = ss.getString("sctea");
				String grade = ss.getString("stgrade");
				String grdprd = ss.getString("scgrdprd");

				// Every column is null-checked so the concatenations and equals tests below never
				// see null.
				if(sidno == null)
				sidno = "";
				if(course == null)
				course = "";
				if(period == null)
				period = "";
				if(room == null)
				room = "";
				if(lname == null)
				lname = "";
				if(fname == null)
				fname = "";
				if(midname == null)
				midname = "";
				if(teacher == null)
				teacher = "";
				if(grade == null)
				grade = "";
				if(grdprd == null)
				grdprd = "";

				// Only the names and the grading period are trimmed. grdprd must be trimmed
				// because the checks below compare it exactly with "1" to "4".
				lname = lname.trim();
				fname = fname.trim();
				midname = midname.trim();
				grdprd = grdprd.trim();

				// Example: last name A, first name B and an empty middle name give "A B " with a
				// trailing space.
				String fullname = lname + " " + fname + " " + midname;

				// A row that repeats the previous student, course and grading period is skipped,
				// so a student scheduled into the same course and period twice yields one audit
				// row.
				if(!(sidno.equals(oldsidno) && course.equals(oldcourse) && grdprd.equals(oldgrdprd)))
				{
					oldsidno = sidno; oldcourse = course; oldgrdprd = grdprd;
					rowV.addElement(fullname);
					rowV.addElement(sidno);
					rowV.addElement(grade);
					rowV.addElement(teacher);
					rowV.addElement(course);
					rowV.addElement(period);
					rowV.addElement(room);

					//**progress dialog
					processL.setText("Processing...");
					teacherL.setText("Teacher: "+teacher);
					courseL.setText("Course: "+course);
					studentL.setText("Student: "+fullname);
					countD.paint(countD.getGraphics());
					//***

					boolean add = false;

					// grsql fixes the student, district, year and course. Each check below appends
					// one record type (P, E, S or F) and one record period, and asks only whether
					// any row exists.
					String grsql = "SELECT * FROM grades WHERE grsidno = '"+sidno+"' and grdistrict = '"+district+"' "+
								"AND grschyear = '"+sqlText(yearB.getSelectedItem().toString())+"' "+
								"AND grcorlocal = '"+course+"' ";

					// In nine-week mode, grading period 1 rows are checked for P1, P2, E1 and S1,
					// and period 2 rows for P3, P4, E2 and S2. P3 and P4 are looked up under
					// record periods 4 and 5, not 3 and 4. F1 is checked on every row.
					if(nineBox.isSelected())
					{
						if(p1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							// The buffer is emptied after each use, so the next check starts again
							// from grsql.
							fingrsql.delete(0,fingrsql.length());
							// first() is true when at least one row matches. When no grade row is
							// found, the mark becomes "*" and add flags the row for output.
							boolean found = gs.first();
							if(found){p1 = " ";}
							else{p1 = "*";add = true;}
						}

						if(p2Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p2 = " ";}
							else{p2 = "*";add = true;}
						}

						if(p3Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p3 = " ";}
							else{p3 = "*";add = true;}
						}

						if(p4Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '5'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p4 = " ";}
							else{p4 = "*";add = true;}
						}

						if(e1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e1 = " ";}
							else{e1 = "*";add = true;}
						}

						if(e2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e2 = " ";}
							else{e2 = "*";add = true;}
						}
						
						if(s1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s1 = " ";}
							else{s1 = "*";add = true;}
						}

						if(s2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s2 = " ";}
							else{s2 = "*";add = true;}
						}
						
						if(f1Box.isSelected())
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f1 = " ";}
							else{f1 = "*";add = true;}
						}
						
					}

					// Six-week mode checks P1 to P3, E1 and S1 on grading period 1 rows and P4 to
					// P6, E2 and S2 on period 2 rows, each under its own record period. F1 is
					// checked on every row.
					if(sixBox.isSelected())
					{
						if(p1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p1 = " ";}
							else{p1 = "*";add = true;}
						}

						if(p2Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p2 = " ";}
							else{p2 = "*";add = true;}
						}

						if(p3Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p3 = " ";}
							else{p3 = "*";add = true;}
						}

						if(p4Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p4 = " ";}
							else{p4 = "*";add = true;}
						}

						if(p5Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '5'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p5 = " ";}
							else{p5 = "*";add = true;}
						}

						if(p6Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '6'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p6 = " ";}
							else{p6 = "*";add = true;}
						}

						if(e1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e1 = " ";}
							else{e1 = "*";add = true;}
						}

						if(e2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e2 = " ";}
							else{e2 = "*";add = true;}
						}
						
						if(s1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s1 = " ";}
							else{s1 = "*";add = true;}
						}

						if(s2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s2 = " ";}
							else{s2 = "*";add = true;}
						}
						
						if(f1Box.isSelected())
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f1 = " ";}
							else{f1 = "*";add = true;}
						}
					
					}
					// 4x4 mode ties P, E and S number n to grading period n. The exception is that
					// P3 and P4 move up one record period for a course that runs in all four
					// terms. F1 is checked on periods 1 and 2, and F2 on periods 3 and 4.
					if(fourBox.isSelected())
					{
						if(p1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p1 = " ";}
							else{p1 = "*";add = true;}
						}
						if(p2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p2 = " ";}
							else{p2 = "*";add = true;}
						}
						if(p3Box.isSelected() && grdprd.equals("3"))
						{
							//courses running in all four terms keep this period under the next record period
							if(semes1.equals("Y") & semes2.equals("Y") & semes3.equals("Y") & semes4.equals("Y"))
								fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '4'");
							else
								fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p3 = " ";}
							else{p3 = "*";add = true;}
						}
						if(p4Box.isSelected() && grdprd.equals("4"))
						{
							//courses running in all four terms keep this period under the next record period
							if(semes1.equals("Y") & semes2.equals("Y") & semes3.equals("Y") & semes4.equals("Y"))
								fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '5'");
							else
								fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p4 = " ";}
							else{p4 = "*";add = true;}
						}
						if(e1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e1 = " ";}
							else{e1 = "*";add = true;}
						}
						if(e2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e2 = " ";}
							else{e2 = "*";add = true;}
						}
						if(e3Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e3 = " ";}
							else{e3 = "*";add = true;}
						}
						if(e4Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e4 = " ";}
							else{e4 = "*";add = true;}
						}
						
						if(s1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s1 = " ";}
							else{s1 = "*";add = true;}
						}

						if(s2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s2 = " ";}
							else{s2 = "*";add = true;}
						}
						
						if(s3Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s3 = " ";}
							else{s3 = "*";add = true;}
						}

						if(s4Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s4 = " ";}
							else{s4 = "*";add = true;}
						}
						
						if(f1Box.isSelected() && (grdprd.equals("1") || grdprd.equals("2")))
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f1 = " ";}
							else{f1 = "*";add = true;}
						}
						
						if(f2Box.isSelected() && (grdprd.equals("3") || grdprd.equals("4")))
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f2 = " ";}
							else{f2 = "*";add = true;}
						}
					
					}
					// 4.5 mode checks two P periods per grading period (1: P1 and P2, 2: P3 and
					// P4, 3: P5 and P6, 4: P7 and P8). E and S number n are checked on grading
					// period n, F1 on periods 1 and 2, and F2 on periods 3 and 4.
					if(eightBox.isSelected())
					{
						if(p1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p1 = " ";}
							else{p1 = "*";add = true;}
						}
						if(p2Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p2 = " ";}
							else{p2 = "*";add = true;}
						}
						if(p3Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p3 = " ";}
							else{p3 = "*";add = true;}
						}
						if(p4Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p4 = " ";}
							else{p4 = "*";add = true;}
						}
						if(p5Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '5'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p5 = " ";}
							else{p5 = "*";add = true;}
						}
						if(p6Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '6'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p6 = " ";}
							else{p6 = "*";add = true;}
						}
						if(p7Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '7'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p7 = " ";}
							else{p7 = "*";add = true;}
						}
						if(p8Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'P' AND grrecperiod = '8'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){p8 = " ";}
							else{p8 = "*";add = true;}
						}
						if(e1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e1 = " ";}
							else{e1 = "*";add = true;}
						}
						if(e2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e2 = " ";}
							else{e2 = "*";add = true;}
						}
						if(e3Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e3 = " ";}
							else{e3 = "*";add = true;}
						}
						if(e4Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'E' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){e4 = " ";}
							else{e4 = "*";add = true;}
						}
						
						if(s1Box.isSelected() && grdprd.equals("1"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s1 = " ";}
							else{s1 = "*";add = true;}
						}
						if(s2Box.isSelected() && grdprd.equals("2"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s2 = " ";}
							else{s2 = "*";add = true;}
						}
						if(s3Box.isSelected() && grdprd.equals("3"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '3'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s3 = " ";}
							else{s3 = "*";add = true;}
						}
						if(s4Box.isSelected() && grdprd.equals("4"))
						{
							fingrsql.append(grsql+"AND grrectype = 'S' AND grrecperiod = '4'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){s4 = " ";}
							else{s4 = "*";add = true;}
						}
						if(f1Box.isSelected() && (grdprd.equals("1") || grdprd.equals("2")))
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '1'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f1 = " ";}
							else{f1 = "*";add = true;}
						}
						if(f2Box.isSelected() && (grdprd.equals("3") || grdprd.equals("4")))
						{
							fingrsql.append(grsql+"AND grrectype = 'F' AND grrecperiod = '2'");
							gs = dLink.executeQuery(fingrsql.toString(),false);
							fingrsql.delete(0,fingrsql.length());
							boolean found = gs.first();
							if(found){f2 = " ";}
							else{f2 = "*";add = true;}
						}
					
					}
					// All 18 mark slots are always appended in a fixed order, so the slot layout
					// is the same for every schedule type; unticked or inapplicable slots stay "".
					rowV.addElement(p1);rowV.addElement(p2);rowV.addElement(p3);rowV.addElement(p4);
                    rowV.addElement(p5);rowV.addElement(p6);rowV.addElement(p7);rowV.addElement(p8);
                    rowV.addElement(e1);rowV.addElement(e2);rowV.addElement(e3);rowV.addElement(e4);
                    rowV.addElement(s1);rowV.addElement(s2);rowV.addElement(s3);rowV.addElement(s4);
                    rowV.addElement(f1);rowV.addElement(f2);

					//only add row if there is a missing grade!
					if(add)
					dataV.addElement(rowV);

				}
			}
		}
		}
		catch(Exception e){displayError(e+"");e.printStackTrace();}

		//****** END LOOK FOR ERRORS

		//*** get rid of progress bar
		countD.dispose();
		//***

		//**create 2d array from dataV and create table
	    int datalen = dataV.size();
	    int rowlen = 0;
		String[][] theData = null;

		// The column counts 16, 18, 21 and 25 must match the lengths of the corresponding
		// colNames, colWidths and colColors arrays. okB calls buildTable only when a type is
		// selected, so theData is always allocated here, with zero rows when nothing was missing.
		if(sixBox.isSelected())
		theData = new String[datalen][18];
		if(fourBox.isSelected())
		theData = new String[datalen][21];
		if(eightBox.isSelected())
		theData = new String[datalen][25];
		if(nineBox.isSelected())
		theData = new String[datalen][16];

		Vector rowV;

		for(int a = 0;a<datalen;a++)
		{
			rowV = (Vector)dataV.elementAt(a);
			theData[a][0] = rowV.elementAt(0).toString();   //name
			theData[a][1] = rowV.elementAt(1).toString();   //sidno
			theData[a][2] = rowV.elementAt(2).toString();   //grade
			theData[a][3] = rowV.elementAt(3).toString();   //teacher
			theData[a][4] = rowV.elementAt(4).toString();   //course
			theData[a][5] = rowV.elementAt(5).toString();   //period
			theData[a][6] = rowV.elementAt(6).toString();   //room

			//for 9 weeks code only here
			if(nineBox.isSelected())
			{
				// Reorders the slots into colNamesNine order. For example, column 9 (E1) takes
				// slot 15, column 10 (S1) takes slot 19 and column 15 (F1) takes slot 23.
				theData[a][7] = rowV.elementAt(7).toString();
				theData[a][8] = rowV.elementAt(8).toString();
				theData[a][9] = rowV.elementAt(15).toString();
				theData[a][10] = rowV.elementAt(19).toString();
				theData[a][11] = rowV.elementAt(9).toString();
				theData[a][12] = rowV.elementAt(10).toString();
				theData[a][13] = rowV.elementAt(16).toString();
				theData[a][14] = rowV.elementAt(20).toString();
				theData[a][15] = rowV.elementAt(23).toString();
			}
				
			//for 6 weeks code only here
			if(sixBox.isSelected())
			{
				// Six-week order: column 10 (E1) takes slot 15, column 11 (S1) takes slot 19, and
				// column 17 (F1) takes slot 23.
				theData[a][7] = rowV.elementAt(7).toString();
				theData[a][8] = rowV.elementAt(8).toString();
				theData[a][9] = rowV.elementAt(9).toString();
				theData[a][10] = rowV.elementAt(15).toString();
				theData[a][11] = rowV.elementAt(19).toString();
				theData[a][12] = rowV.elementAt(10).toString();
				theData[a][13] = rowV.elementAt(11).toString();
				theData[a][14] = rowV.elementAt(12).toString();
                theData[a][15] = rowV.elementAt(16).toString();
				theData[a][16] = rowV.elementAt(20).toString();
                theData[a][17] = rowV.elementAt(23).toString();
			}

			//for 4x4 code only here
			if(fourBox.isSelected())
			{
				// 4x4 order groups each term's P, E and S together. For example, column 8 (E1)
				// takes slot 15, column 13 (F1) takes slot 23 and column 20 (F2) takes slot 24.
				theData[a][7] = rowV.elementAt(7).toString();
				theData[a][8] = rowV.elementAt(15).toString();
				theData[a][9] = rowV.elementAt(19).toString();
				theData[a][10] = rowV.elementAt(8).toString();
				theData[a][11] = rowV.elementAt(16).toString();
				theData[a][12] = rowV.elementAt(20).toString();
				theData[a][13] = rowV.elementAt(23).toString();
				theData[a][14] = rowV.elementAt(9).toString();
				theData[a][15] = rowV.elementAt(17).toString();
				theData[a][16] = rowV.elementAt(21).toString();
				theData[a][17] = rowV.elementAt(10).toString();
				theData[a][18] = rowV.elementAt(18).toString();
				theData[a][19] = rowV.elementAt(22).toString();
				theData[a][20] = rowV.elementAt(24).toString();
			}

			//for 4.5 or above(8 periods)
			if(eightBox.isSelected())
			{
				// 4.5 order follows colNamesEight. For example, column 16 (P5) takes slot 11,
				// column 20 (P7) takes slot 13 and column 24 (F2) takes slot 24.
				theData[a][7] = rowV.elementAt(7).toString();
				theData[a][8] = rowV.elementAt(8).toString();
				theData[a][9] = rowV.elementAt(15).toString();
				theData[a][10] = rowV.elementAt(19).toString();
				theData[a][11] = rowV.elementAt(9).toString();
				theData[a][12] = rowV.elementAt(10).toString();
				theData[a][13] = rowV.elementAt(16).toString();
				theData[a][14] = rowV.elementAt(20).toString();
				theData[a][15] = rowV.elementAt(23).toString();
				theData[a][16] = rowV.elementAt(11).toString();
				theData[a][17] = rowV.elementAt(12).toString();
				theData[a][18] = rowV.elementAt(17).toString();
				theData[a][19] = rowV.elementAt(21).toString();
				theData[a][20] = rowV.elementAt(13).toString();
				theData[a][21] = rowV.elementAt(14).toString();
				theData[a][22] = rowV.elementAt(18).toString();
				theData[a][23] = rowV.elementAt(22).toString();
				theData[a][24] = rowV.elementAt(24).toString();
			}
		}

		//***** set up panels
		try
		{
			// The old panels are removed and rebuilt so the column set can change with the
			// schedule type; revalidate and repaint make the new layout show at once.
			mainP.removeAll();

			int datasize = theData.length;

			JPanel topP = getTopP();
			JPanel bottomP = getBottomP();
			// getCenterP picks the columns from the selected schedule-type box, so that box must
			// still be the one used for the lookups above.
			JPanel centerP = getCenterP(theData);

			mainP.add(topP, BorderLayout.NORTH);
			mainP.add(centerP, BorderLayout.CENTER);
			mainP.add(bottomP, BorderLayout.SOUTH);
			mainP.revalidate();
			mainP.repaint();

			// rs is cleared once the resource cursor has been fully read.
			rs = null;
		}

		catch(Exception e)
		{
			displayError("Error: "+e);
			e.printStackTrace();
 		}

	}
	/**
	 * Tries to create a composite index on grades over the same columns the missing-grade lookups
	 * filter on. Creation is expected to fail once the index exists: a message containing "already
	 * exists" is ignored, and any other message is only printed.
	 */
	private void checkIndices()
	{
		try
		{
			String sql = "CREATE INDEX MISSING_GRADES_INDEX ON GRADES (GRSIDNO,GRSCHYEAR,GRCORLOCAL,GRRECTYPE,GRRECPERIOD)";
			dLink.execute(sql, false);//allow errors
		}
		catch (Exception e)
		{
			String error = e+"";
			if(error.indexOf("already exists")<0)
				System.out.println(e);
		}
	}
	/**
    Create Initial Screen.
    */
	private void createScreen()
	{
		// An empty school from the permission data falls back to "700", and the title shows the
		// school name looked up for that number.
		schnum = schoolNumberS.equals("")?"700":schoolNumberS;

        String title = PROGRAM.concat("                                    ");
        title = title+"Site # "+schnum+" ";
        title = title+getSchoolName(schoolDistrictS,schnum) +"                           "+VERSION;
		setSize(800,570);
		setLocation(0,0);
		setTitle(title);

		this.setBackground(PamsColors.panelbg);
		container = getContentPane();

        JPanel topP = getTopP();
		JPanel bottomP = getBottomP();
		// No schedule type is selected yet, so getCenterP falls back to the six-week columns, and
		// this single blank row fills them.
		JPanel centerP = getCenterP(defDataSix);

		mainP = new JPanel(new BorderLayout());
		mainP.add(topP, BorderLayout.NORTH);
		mainP.add(centerP, BorderLayout.CENTER);
		mainP.add(bottomP, BorderLayout.SOUTH);

		container.add(mainP);

		printB.addActionListener(this);
		quitB.addActionListener(this);
        setupB.addActionListener(this);
        termsB.addActionListener(this);
        helpB.addActionListener(this);

		toFront();
		setVisible(true);
	}
	/**
    Error box message.
    */
	private void displayError(String message)
	{
		JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
	/**
    Creates the top part panel for the UI.
    @return Top JPanel.
    */
	private JPanel getTopP()
	{
		JPanel jp = new JPanel(new BorderLayout());
		jp.setBackground(PamsColors.panelbg);
		// BorderLayout NORTH stretches the panel across the frame and ignores the preferred width
		// of 1; only the 50-pixel height matters.
		jp.setPreferredSize(new Dimension(1,50));
		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		JPanel dateTimeP = new JPanel();
		dateTimeP.setBackground(PamsColors.panelbg);
		JLabel nameL = new JLabel("   "+PROGRAM);
		JLabel dateL = new JLabel();
		JLabel timeL = new JLabel();

		nameL.setForeground(PamsColors.gold);
		dateL.setForeground(Color.black);
		timeL.setForeground(Color.black);
		// Each call starts a new DavTimer on its own date and time labels, and buildTable calls
		// this method again whenever it rebuilds the panels.
		DavTimer davtimer = new DavTimer(dateL, timeL);
		davtimer.start();

		dateTimeP.add(dateL);
		dateTimeP.add(timeL);
		dateTimeP.setAlignmentY(0.5f);

		jp.add(nameL, BorderLayout.WEST);
		jp.add(dateTimeP, BorderLayout.EAST);

		return jp;
	}


	/**
    Creates the bottom part of the UI.
    @return Bottom JPanel.
    */
	private JPanel getBottomP()
	{
		// The same button instances are added on every rebuild. Their listeners are registered
		// once in createScreen, so rebuilding does not duplicate them.
		JPanel jp = new JPanel();
		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		jp.setBackground(PamsColors.gold);

		jp.add(printB);
		jp.add(quitB);
		jp.add(setupB);
	    jp.add(termsB);
        jp.add(helpB);

		return jp;
	}
	/**
	Creates the center part of the UI.
	@return Center JPanel.
	*/
	private JPanel getCenterP(String[][] tableData)
	{
		// When no type box is selected, the six-week column set is used.
		JPanel jp = new JPanel(new BorderLayout());
		if(fourBox.isSelected())
		{
			mTable = new miscDTable(colNamesFour, colWidthsFour, tableData, colColorsFour, 2000);
		}
		else if(eightBox.isSelected())
		{ 
			mTable = new miscDTable(colNamesEight, colWidthsEight, tableData, colColorsEight, 2000);
		}	
		else if(nineBox.isSelected())
		{ 
			mTable = new miscDTable(colNamesNine, colWidthsNine, tableData, colColorsNine, 2000);
		}
		else
		{
			mTable = new miscDTable(colNamesSix, colWidthsSix, tableData, colColorsSix, 2000);
		}			
		jp.setBorder(BorderFactory.createRaisedBevelBorder());
		jp.add(mTable, BorderLayout.CENTER);

		return jp;
	}
	/**
	 * Looks up the site name in sponsor for schoolYear, the district and the school. Rows are
	 * ordered by recnum and the last row wins; no row or a null name gives an empty string. It
	 * replaces the shared rs.
	 */
	private String getSchoolName(String district, String school)
	{
		String query = "SELECT spname FROM sponsor WHERE spyear = '"+schoolYear+"' "+
						"AND spdistrict = '"+district+"' "+
						"AND spschool = '"+school+"' "+
						"ORDER BY recnum";
		runQuery(query);
		String name = "";
		try
		{
			// last() is false on an empty result, so name stays "".
			if(rs.last()) name = rs.getString("spname");
			if(name == null) name = "";
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error in Query: "+query);
			displayError("Error: " +e);
		}

		return name.trim();
	}
	/**
	 * Lists the distinct sponsor schools for schoolYear, limited to the permission district unless
	 * that district is "900". Null values are added as empty strings. The final setSelectedItem
	 * changes the selection only when school is in the list; otherwise the first item stays
	 * selected.
	 */
	private JComboBox getSchools(String school)
	{
		String query = "SELECT DISTINCT spschool FROM sponsor WHERE spyear = '"+schoolYear+"' and spdistrict = '"+schoolDistrictS.trim()+"'";
		if(schoolDistrictS.trim().equals("900")) query = "SELECT DISTINCT spschool FROM sponsor WHERE spyear = '"+schoolYear+"'";
		runQuery(query);
		JComboBox tempBox = new JComboBox();
		try
		{
			while(rs.next())
			{
				String item = rs.getString("spschool");
				if(item == null) item = "";
				tempBox.addItem(item);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error in Query: "+query);
			displayError("Error: "+ e);
		}

		tempBox.setSelectedItem(school);

		return tempBox;
	}
	/**
	 * Lists the distinct districts for schoolYear, trimmed, with null values shown as empty
	 * strings. It replaces the shared rs.
	 */
	private JComboBox getDistricts()
	{
		String query = "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = '"+schoolYear+"'";
		runQuery(query);
		JComboBox tempBox = new JComboBox();
		try
		{
			while(rs.next())
			{
				String item = rs.getString("spdistrict")!=null?rs.getString("spdistrict").trim():"";
                if(item == null) item = "";
				tempBox.addItem(item);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error in Query: "+query);
			displayError("Error: " +e);
		}

		return tempBox;
	}
	/**
	Run query.
	*/
	private void runQuery(String query)
	{
		// If executeQuery throws, the error is shown and rs is not assigned, so it keeps whatever
		// it held before.
		try
		{
			rs = dLink.executeQuery(query,false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error in Query: "+query);
			displayError("Error:"+e);
		}
	}
	/**
	Doubles single quotes so the value stays inside its SQL string literal.
	*/
	private String sqlText(String value)
	{
		// Null becomes ""; a value such as O'B becomes O''B, so a single quote is read as a
		// literal character.
		if(value == null) return "";
		return value.replace("'", "''");
	}
	/**
    Builds the list of school years around the current school year, newest first.
    @return Years combo box.
    */
	private JComboBox getYears()
	{
		JComboBox tempBox=new JComboBox();
		// Builds fifteen consecutive four-character years. The first starts twelve below
		// schoolYear's two-digit prefix, and each entry is that two-digit year followed by the
		// next, wrapping at 100. Example with prefix 05: 5 is below 12, so it becomes 105, and
		// minus 12 gives 93. The entries then run 9394 through 9900, then 0001 up to 0708. With
		// prefix 23 they run 1112 through 2526.
		int lastyr=Integer.parseInt(schoolYear.substring(0,2));
                if (lastyr<12){lastyr=lastyr+100;}
        		lastyr=lastyr-12;
		for(int a=0;a<15;a++)
		{
			if(lastyr>=100)
				lastyr=lastyr-100;
			String stuyear=Integer.toString(lastyr);
			int yearLen=stuyear.length();
			// Left-pads to two digits, so 5 becomes "05".
			for(int b=yearLen;b<2;b++)
			{
				stuyear="0"+stuyear;
			}
			int nextyr=lastyr+1;
			if(nextyr>=100)
				nextyr=nextyr-100;
			String stunyear=Integer.toString(nextyr);
			yearLen=stunyear.length();
			for(int b=yearLen;b<2;b++)
			{
				stunyear="0"+stunyear;
			}
			stuyear=stuyear+stunyear;
			tempBox.addItem(stuyear);
            lastyr++;


        }
		JComboBox tempBox2=new JComboBox();
		int num = tempBox.getItemCount();num--;
		// The copy runs from the last index down to 1, so the list is newest first and the oldest
		// generated year at index 0 is left out: 14 of the 15 entries reach the combo.
		for(int a=num;a>0;a--)
		{
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
        }
		// If schoolYear is not among the entries, the first (newest) entry, selected when it was
		// added, stays selected.
		tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	}
	 /**
	  * Formats as MM/dd/yyyy; every date field and the schedule query's enrolment comparison use
	  * this form.
	  */
	 private String formatDate(Date tmpdate)
   {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String str = sdf.format(tmpdate);
            return str;
   }
   	/**
    	Format Date String.
    	@return The formated string containing a date.
    	*/
   	private String formatDateStr(String str)
    	{
		// Reorders a year-first string by fixed positions: characters 0 to 3 are the year, 5 to 6
		// the month and 8 to 9 the day, so YYYY-MM-DD becomes MM/DD/YYYY. A string shorter than
		// ten characters throws StringIndexOutOfBoundsException.
		String year = str.substring(0, 4);
		String month = str.substring(5, 7);
		String day = str.substring(8, 10);
    		str = month+"/"+day+"/"+year;
    		return str;
    	}
	/**
	 * Dispatches clicks from the frame buttons and from the setup dialog's Ok and Close by
	 * comparing the event source with each button, so one event runs at most one branch.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if(obj == printB)
		{
			DisplayMessage dm = new DisplayMessage("          Printing...          ");
			// The header values are read from the setup combos at print time, while the rows come
			// from the current table. Changing a combo after an audit therefore changes the header
			// but not the printed rows. This branch also overwrites schnum.
			schnum = schoolFromB.getSelectedItem().toString().trim();//school number
			String myDistrict = districtFromB.getSelectedItem().toString().trim();//District Number
			String myYear = yearB.getSelectedItem().toString().trim();//school year
			String myGrades = "Grade: " + gradeFromB.getSelectedItem().toString().trim() +
							" - " + gradeToB.getSelectedItem().toString().trim();//student grade range
			String myTeachers = teacherFromB.getSelectedItem().toString().trim() +
							 " - " + teacherToB.getSelectedItem().toString().trim();

			

			// The report prints whatever mTable's JTable holds: the last audit's rows, or the
			// blank default row if no audit has run.
			new miscPrintJasperReport(mTable.getTable(), //JTable
					1, //orientation
					getSchoolName(myDistrict,schnum),//school name
					PROGRAM, //title
					"DISTRICT: "+myDistrict,//left1
					"SCHOOL: "+schnum,//left2
					"YEAR: "+myYear,//left3
					myGrades,//left4
					myTeachers,//left5
					"",//right1
					SOURCE+" "+VERSION,//right2
					"",//right3
					7,//vertical space
					7);//horizontal space

			dm.dispose();
		}

		//***
		if(obj == setupB)
		{
			// Reopening the modal dialog blocks again, and the combos and boxes keep their earlier
			// values.
			setupD.setVisible(true);
		}
		//***
		if(obj == quitB)
		{
			dispose();
		}

		if(obj == termsB)
		{
			new miscDoTerms();
		}

		if(obj == helpB)
		{
			new miscHelpBox(this, PROGRAM, "[help"+SOURCE+"]", SOURCE+".txt", true);
		}
		if(obj == okB)
		{
			//adjust title bar right before proceeding
			schnum = schoolNumberS.equals("")?"700":schoolNumberS;

            // The title is built from the school in the permission data, not from the school
            // chosen in the combo.
            String title = PROGRAM+"                                    ";
            title = title+"Site # "+schnum+" ";
            title = title+getSchoolName(schoolDistrictS,schnum) +"                           "+VERSION;
			setTitle(title);

			// At least one schedule type must be selected; otherwise the dialog stays open and an
			// error is shown.
			if(sixBox.isSelected()|nineBox.isSelected()|fourBox.isSelected()|eightBox.isSelected())
			{
				// The dialog is disposed first so it leaves the screen before buildTable paints
				// the frame and starts its queries.
				setupD.dispose();
	    	   	buildTable();
			}
			else
			{
				displayError("Must Select A Schedule Type To Audit");
			}
		}

		if(obj == cancelB)
		{
			setupD.dispose();

			// Close also releases the shared cursor. rs then stays null until the next runQuery,
			// and the frame keeps its last table.
			try {
		          if (rs != null) {
		                rs.close();
		          }
		    }
			catch (Exception excp) {
				displayError("Error: "+excp);
			}
			rs = null;
		}
	}
	/**
	 * Values are zero-padded strings from "-1" to "12", and buildTable embeds them directly in the
	 * to_number(stgrade) range comparison.
	 */
	private JComboBox getGrades()
	{
		JComboBox tempBox = new JComboBox();

		tempBox.addItem("-1");
		tempBox.addItem("00");
		tempBox.addItem("01");
		tempBox.addItem("02");
		tempBox.addItem("03");
		tempBox.addItem("04");
		tempBox.addItem("05");
		tempBox.addItem("06");
		tempBox.addItem("07");
		tempBox.addItem("08");
		tempBox.addItem("09");
		tempBox.addItem("10");
		tempBox.addItem("11");
		tempBox.addItem("12");

		return tempBox;
	}
	/**
	 * Rebuilds both teacher combos with the distinct reteacher values for the year, the district
	 * and, unless it is "700", the school, in teacher order. Clearing first matters because the
	 * year, school and district listeners call this method repeatedly. Values are added as
	 * returned, including nulls.
	 */
	private void getTeachers(String sch, String dis, String year)
	{
		teacherFromB.removeAllItems();
		teacherToB.removeAllItems();
		
		String query = "SELECT DISTINCT reteacher FROM resource ";
		String where = "WHERE ";
                // Building teacher from Resource file
				sch=sch.trim();
				dis=dis.trim();
				if (!sch.equals("700")){
					where = where + " reschool = '"+sch+"' AND ";}
					where = where + "redistrict = '"+dis+"' AND ";
                where = where + "reyear = '"+sqlText(year)+"' ";
                
        String order = "ORDER BY reteacher";
        query = query+where+order;

		runQuery(query);

		try
		{
			while(rs.next())
			{
				String tea = rs.getString("reteacher");
				teacherFromB.addItem(tea);
				teacherToB.addItem(tea);
			}
		}
		catch(Exception e)
		{
			System.out.println("Error in Query: "+query);
			displayError(e +"\n in getTeachers");
		}
		// Selecting the last entry makes the default range cover every teacher. On an empty list
		// the index is -1, which JComboBox treats as no selection, and buildTable checks for that.
		teacherToB.setSelectedIndex(teacherToB.getItemCount() - 1);
	}

	/**
	 * Builds a new modal dialog each time and places the shared period boxes in it, laid out for
	 * the chosen type. A Swing component has only one parent, so the boxes move out of any earlier
	 * dialog. Ok keeps the ticks, and Close clears all eighteen period boxes. Otherwise ticks
	 * persist between calls, including boxes the new layout does not show.
	 */
	private void popDisplay(String type)
	{
		markPrdDialg = new JDialog(this);
		markPrdDialg.setLocation(26,392);
		markPrdDialg.setSize(457,127);
		markPrdDialg.setModal(true);

		Container jdcon = markPrdDialg.getContentPane();
		jdcon.setBackground(PamsColors.panelbg);

		//some layouts
		JPanel line1P = new JPanel();
		JPanel line2P = new JPanel();
		JPanel line3P = new JPanel();
		JPanel line4P = new JPanel();

		line1P.setOpaque(false);
		line2P.setOpaque(false);
		line3P.setOpaque(false);
		line4P.setOpaque(false);

        UIButton dialgOkB = new UIButton("Ok");

		  dialgOkB.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e)
				{
					markPrdDialg.dispose();
				}
		  });

        UIButton dialgCancelB = new UIButton("Close");

		  dialgCancelB.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e)
				{
                    p1Box.setSelected(false);p2Box.setSelected(false);p3Box.setSelected(false);p4Box.setSelected(false);
                    p5Box.setSelected(false);p6Box.setSelected(false);p7Box.setSelected(false);p8Box.setSelected(false);
                    e1Box.setSelected(false);e2Box.setSelected(false);e3Box.setSelected(false);e4Box.setSelected(false);
                    s1Box.setSelected(false);s2Box.setSelected(false);s3Box.setSelected(false);s4Box.setSelected(false);
                    f1Box.setSelected(false);f2Box.setSelected(false);
					markPrdDialg.dispose();
				}
		  });


		//check which schedule type is selected
		if(type.equals("six"))
		{

				jdcon.setLayout(new GridLayout(4,1));
                                line4P.setLayout(new GridLayout(1, 1));
		    Dimension sixdimension = new Dimension(60,20);
        	setCheckBoxProperties(sixdimension);
				line1P.add(p1Box);line1P.add(p2Box);line1P.add(p3Box);line1P.add(e1Box);line1P.add(s1Box);
				line2P.add(p4Box);line2P.add(p5Box);line2P.add(p6Box);line2P.add(e2Box);line2P.add(s2Box);
				line3P.add(f1Box);
				line4P.add(dialgOkB);line4P.add(dialgCancelB);

				jdcon.add(line1P);
				jdcon.add(line2P);
				jdcon.add(line3P);
				jdcon.add(line4P);
		}

		if(type.equals("nine"))
		{

				jdcon.setLayout(new GridLayout(4,1));
                                line4P.setLayout(new GridLayout(1, 1));
		    Dimension ninedimension = new Dimension(55,20);
            setCheckBoxProperties(ninedimension);
				line1P.add(p1Box);line1P.add(p2Box);line1P.add(e1Box);line1P.add(s1Box);
				line2P.add(p3Box);line2P.add(p4Box);line2P.add(e2Box);line2P.add(s2Box);
				line3P.add(f1Box);
				line4P.add(dialgOkB);line4P.add(dialgCancelB);

				jdcon.add(line1P);
				jdcon.add(line2P);
				jdcon.add(line3P);
				jdcon.add(line4P);

		}

		if(type.equals("four"))
		{

				// 4x4 needs only three grid rows: each term pair's P, E, S and F boxes share one
				// line, and the buttons move to line3P.
				jdcon.setLayout(new GridLayout(3,1));
                                line3P.setLayout(new GridLayout(1, 1));
		    Dimension fourdimension = new Dimension(50,20);
        	setCheckBoxProperties(fourdimension);
				line1P.add(p1Box);line1P.add(p2Box);line1P.add(e1Box);line1P.add(e2Box);
				line1P.add(s1Box);line1P.add(s2Box);line1P.add(f1Box);

				line2P.add(p3Box);line2P.add(p4Box);line2P.add(e3Box);line2P.add(e4Box);
				line2P.add(s3Box);line2P.add(s4Box);line2P.add(f2Box);
				line3P.add(dialgOkB);line3P.add(dialgCancelB);

				jdcon.add(line1P);
				jdcon.add(line2P);
				jdcon.add(line3P);

		}

		if(type.equals("eight"))
		{

				jdcon.setLayout(new GridLayout(4,1));
                                line4P.setLayout(new GridLayout(1, 1));
		    Dimension eightdimension = new Dimension(50,20);
        	setCheckBoxProperties(eightdimension);
				line1P.add(p1Box);line1P.add(p2Box);line1P.add(p3Box);line1P.add(p4Box);
				line1P.add(e1Box);line1P.add(e2Box);line1P.add(s1Box);line1P.add(s2Box);
				line2P.add(p5Box);line2P.add(p6Box);line2P.add(p7Box);line2P.add(p8Box);
				line2P.add(e3Box);line2P.add(e4Box);line2P.add(s3Box);line2P.add(s4Box);
				line3P.add(f1Box);line3P.add(f2Box);
				line4P.add(dialgOkB);line4P.add(dialgCancelB);

				jdcon.add(line1P);
				jdcon.add(line2P);
				jdcon.add(line3P);
				jdcon.add(line4P);

		}
		markPrdDialg.setVisible(true);
	}

    /**
     * Applies one size, transparency and gold text to all eighteen period boxes, including those
     * the current layout does not show.
     */
    private void setCheckBoxProperties(Dimension thedimension)
    {

        p1Box.setPreferredSize(thedimension);
        p2Box.setPreferredSize(thedimension);
        p3Box.setPreferredSize(thedimension);
        p4Box.setPreferredSize(thedimension);
        p5Box.setPreferredSize(thedimension);
        p6Box.setPreferredSize(thedimension);
        p7Box.setPreferredSize(thedimension);
        p8Box.setPreferredSize(thedimension);
        e1Box.setPreferredSize(thedimension);
        e2Box.setPreferredSize(thedimension);
        e3Box.setPreferredSize(thedimension);
        e4Box.setPreferredSize(thedimension);
        s1Box.setPreferredSize(thedimension);
        s2Box.setPreferredSize(thedimension);
        s3Box.setPreferredSize(thedimension);
        s4Box.setPreferredSize(thedimension);
        f1Box.setPreferredSize(thedimension);
        f2Box.setPreferredSize(thedimension);

        p1Box.setOpaque(false);
        p2Box.setOpaque(false);
        p3Box.setOpaque(false);
        p4Box.setOpaque(false);
        p5Box.setOpaque(false);
        p6Box.setOpaque(false);
        p7Box.setOpaque(false);
        p8Box.setOpaque(false);
        e1Box.setOpaque(false);
        e2Box.setOpaque(false);
        e3Box.setOpaque(false);
        e4Box.setOpaque(false);
        s1Box.setOpaque(false);
        s2Box.setOpaque(false);
        s3Box.setOpaque(false);
        s4Box.setOpaque(false);
        f1Box.setOpaque(false);
        f2Box.setOpaque(false);

        p1Box.setForeground(PamsColors.gold);
        p2Box.setForeground(PamsColors.gold);
        p3Box.setForeground(PamsColors.gold);
        p4Box.setForeground(PamsColors.gold);
        p5Box.setForeground(PamsColors.gold);
        p6Box.setForeground(PamsColors.gold);
        p7Box.setForeground(PamsColors.gold);
        p8Box.setForeground(PamsColors.gold);
        e1Box.setForeground(PamsColors.gold);
        e2Box.setForeground(PamsColors.gold);
        e3Box.setForeground(PamsColors.gold);
        e4Box.setForeground(PamsColors.gold);
        s1Box.setForeground(PamsColors.gold);
        s2Box.setForeground(PamsColors.gold);
        s3Box.setForeground(PamsColors.gold);
        s4Box.setForeground(PamsColors.gold);
        f1Box.setForeground(PamsColors.gold);
        f2Box.setForeground(PamsColors.gold);

    }

	//***** table properties
	private int[] colWidthsNine = {190, 60, 20, 145, 120, 25, 35, 25, 25, 25, 25, 25, 25, 25, 25, 25};
	/**
	 * Each width, name and colour array must have the column count of its schedule type: 16 for
	 * nine-week, 18 for six-week, 21 for 4x4 and 25 for 4.5.
	 */
	private int[] colWidthsSix = {190, 60, 25, 145, 120, 25, 35, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
	private int[] colWidthsFour = {190, 60, 25, 145, 120, 25, 35, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
	private int[] colWidthsEight = {190, 60, 25, 145, 120, 25, 35, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
	/**
	 * After the seven student columns, each name matches the rowV slot buildTable copies into it;
	 * for example, "E1" comes from slot 15 and "F1" from slot 23.
	 */
	private String[] colNamesNine = {"Name", "Sidno", "GD", "Teacher", "Course", "PD", "Room", "P1", "P2", "E1", "S1", "P3", "P4", "E2", "S2", "F1"};
	private String[] colNamesSix = {"Name", "Sidno", "GD", "Teacher", "Course", "PD", "Room", "P1", "P2", "P3", "E1", "S1", "P4", "P5", "P6","E2","S2","F1"};
	private String[] colNamesFour = {"Name", "Sidno", "GD", "Teacher", "Course", "PD", "Room", "P1", "E1", "S1", "P2", "E2", "S2", "F1", "P3", "E3", "S3", "P4", "E4", "S4", "F2"};
	private String[] colNamesEight = {"Name", "Sidno", "GD", "Teacher", "Course", "PD", "Room", "P1", "P2", "E1", "S1", "P3", "P4", "E2", "S2", "F1", "P5", "P6", "E3", "S3", "P7", "P8", "E4", "S4", "F2"};
	/**
	 * The seven student columns use gold, and every mark column uses the same green.
	 */
	private Color[] colColorsNine = {PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold,
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184)};
	private Color[] colColorsSix = {PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold,
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184)};
	private Color[] colColorsFour = {PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold,
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184)};
	private Color[] colColorsEight = {PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold,
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184),
			new Color(139, 229, 184), new Color(139, 229, 184), new Color(139, 229, 184)};
	/**
	 * Single blank rows shown before any audit runs; createScreen uses defDataSix because no
	 * schedule type is selected at that point.
	 */
	private String[][] defDataNine = {
                        {"", "", "", "",	"", "","", "", "", "", "", "", "", "", "", ""}};
	private String[][] defDataSix= {
                        {"", "", "", "",	"", "","", "", "", "", "", "", "", "", "", "", "", ""}};
	private String[][] defDataFour= {
                        {"", "", "", "",	"", "","", "", "", "", "", "", "", "", "", "", "", "", "", "",""}};

	//***

	private miscDTable mTable = null;
	/**
	 * Created in createScreen and rebuilt in place by buildTable, so createScreen must run before
	 * any audit.
	 */
	private JPanel mainP;
	private Color green = new Color(139, 229, 184);
	private Container container;
    private JDialog setupD;
	/**
	 * Supplies schoolYear in jinit. Its value must start with two digits, because getYears parses
	 * them.
	 */
	private GetCurrYear gcy = new GetCurrYear();
	/**
	 * rs is shared by runQuery, getSchoolName, getSchools, getDistricts, getTeachers and
	 * buildTable. ss holds one section's student list, and gs holds one grade probe at a time.
	 */
	private ResultSet rs;
    private ResultSet ss;
    private ResultSet gs;
    private UIButton printB = new UIButton("Print");
	private UIButton quitB = new UIButton("Quit");
    private UIButton setupB = new UIButton("Setup");
    private UIButton termsB = new UIButton("Terms");
    private UIButton helpB = new UIButton("Help");
    private UIButton okB = new UIButton("Ok");
    private UIButton cancelB = new UIButton("Close");
    private JComboBox yearB;
	private JComboBox schoolFromB;
	private JComboBox districtFromB;
	private JComboBox gradeFromB;
	private JComboBox gradeToB;
	private JComboBox teacherFromB = new JComboBox();
	private JComboBox teacherToB = new JComboBox();
    private String schnum = "";
    /**
     * These defaults hold when no secadd lookup is made; createScreen, getSchools and the lock
     * checks in buildSetup compare against these values.
     */
    private String schoolNumberS = "700";
    private String schoolDistrictS = "900";
    private String programname = "stumaster";
	private String username = "";
	private String password = "";
	private String schoolYear = "";
	/**
	 * Ticked by default, so the course-code restriction applies unless the user clears it.
	 */
	private JCheckBox option99Box = new JCheckBox("Exclude State Course Code 999999", true);
    private JCheckBox securityCheck = new JCheckBox();
	private JCheckBox fourBox = new JCheckBox("4x4");
	private JCheckBox eightBox = new JCheckBox("4.5");//for 8 periods a day
	private JCheckBox sixBox = new JCheckBox("6wk");
	private JCheckBox nineBox = new JCheckBox("9wk");
	/**
	 * The eighteen period boxes are shared by popDisplay, which shows them, and buildTable, which
	 * reads them to choose sections and grade lookups.
	 */
	private JCheckBox p1Box = new JCheckBox("P1");
	private JCheckBox p2Box = new JCheckBox("P2");
	private JCheckBox p3Box = new JCheckBox("P3");
	private JCheckBox p4Box = new JCheckBox("P4");
	private JCheckBox p5Box = new JCheckBox("P5");
	private JCheckBox p6Box = new JCheckBox("P6");
	private JCheckBox p7Box = new JCheckBox("P7");
	private JCheckBox p8Box = new JCheckBox("P8");
	private JCheckBox s1Box = new JCheckBox("S1");
    private JCheckBox s2Box = new JCheckBox("S2");
    private JCheckBox s3Box = new JCheckBox("S3");
    private JCheckBox s4Box = new JCheckBox("S4");
	private JCheckBox e1Box = new JCheckBox("E1");
	private JCheckBox e2Box = new JCheckBox("E2");
	private JCheckBox e3Box = new JCheckBox("E3");
	private JCheckBox e4Box = new JCheckBox("E4");
    private JCheckBox f1Box = new JCheckBox("F1");
    private JCheckBox f2Box = new JCheckBox("F2");
  
	
    /**
     * Holds MM/dd/yyyy text that buildTable compares with stldate and stedate in the schedule
     * query.
     */
    private JTextField asofT = new JTextField(10);
		private JTextField fromDateT = new JTextField();
		private JTextField toDateT = new JTextField();


	/**
	 * Replaced by popDisplay each time a schedule type is clicked; the dialog's Ok and Close
	 * listeners dispose whichever instance is current.
	 */
	private JDialog markPrdDialg = new JDialog();
	/**
	 * Set to "RW" when no permission lookup is made, or to secadd's passType otherwise; "NA" stops
	 * jinit before any screen is built.
	 */
	public String Permit = "NA";

}
