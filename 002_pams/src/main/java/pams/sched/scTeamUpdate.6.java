package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.grades.grOneStudentsGradesAndGPA;
import pams.misc.DataLink;
import pams.misc.ParagraphLayout;
import pams.misc.manualReader;
import pams.misc.miscComboBox;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame for updating team assignments of students and resource sections for the district, school
 * and year chosen in the setup box.
 */
public class scTeamUpdate extends JFrame
     implements ActionListener, MouseListener, KeyListener, TableModelListener
{

	DataLink dl;
	miscJPAMSUtils mutil;
	Vector ethV;
	scUtility scu;
	HashMap teamSelBoolHM;
	String gpaDescS;

	int screenWidth,
	    screenHeight;

	String userasofdateS;
	JTextField asofsetupT;

     private secadd thisAdd = null;


     //SETUP SELECTIONS
     private String
          district,
          school,
          year,
          gdFrom,
          gdTo,
          ethFromS,
          ethToS,
          genderFromS,
          genderToS,
          setupteamS;
     private int gpaType;
     private boolean settingYrBool = false;
     private boolean settingDistBool = false;

     private boolean
          inclSpedBool,
          inclSpedOnlyBool;
     private boolean
          settingSpedBool = false,
          settingSpedOnlyBool = false;

     private scSetupBox setupDlg;
     /**
      * Passed to scSetupBox together with the 8 and 370 below; this method reads the choices back
      * through setupDlg.values, not through this array.
      */
     private Object setupInfo[] = new Object[3];

     private Master master;
	String spc;


	/**
	 * Sets stteam for one student in the selected year, district and school. A null sidno or team
	 * is written as an empty string, and the team is cut with trimData to 10 before binding.
	 */
	void updateStuTeam(String sidno, String team)
	{

		try
		{

			// Parameter order is team, year, district, school, sidno; the setString calls below
			// must keep this order.
			String sql = "update stu0001 set stteam = ? where styear=? and stdistrict = ? and stschool=? and stsidno =?";

			PreparedStatement updateStuTeamPS = null;
			try
			{	updateStuTeamPS = dl.prepareStatement(sql,false);
			} 
			catch (SQLException e)
			{	scUtility.error("scTeamUpdate.initStmts-"+e);
			}


			if ( sidno == null ) { sidno = ""; }
			if ( team == null ) { team = ""; }
			//FURTHER TRIM THE TEAM DATA HERE OUT OF PRECAUTION
			team = mutil.trimData( team, 10 );

               updateStuTeamPS.setString( 1, team );
               updateStuTeamPS.setString( 2, year );
               updateStuTeamPS.setString( 3, district );
               updateStuTeamPS.setString( 4, school );
               updateStuTeamPS.setString( 5, sidno );

                                        // The update changes every row that matches the key, and
                                        // nothing is reported when no row matches.
                                        updateStuTeamPS.executeUpdate();
		}
		catch (Exception e)
		{

                scUtility.error( e );
		}

		return;
	}


	/**
	 * Same as updateStuTeam, but sets reteam on the resource row for one section.
	 */
	void updateResTeam(String section, String team)
	{

		try
		{

				String sql = "update resource set reteam = ? WHERE reyear=? and redistrict=? and reschool=? and resection = ?";

				PreparedStatement updateResTeamPS = null;
				try
				{	updateResTeamPS = dl.prepareStatement(sql,false);
				} 
				catch (SQLException e)
				{	scUtility.error("scTeamUpdate.initStmts-"+e);
				}
				
				if ( section == null ) { section = ""; }
				if ( team == null ) { team = ""; }
				// Same cut with trimData to 10 as for students, so student and section teams stay
				// comparable.
				team = mutil.trimData( team, 10 );

				updateResTeamPS.setString( 1, team );
				updateResTeamPS.setString( 2, year );
				updateResTeamPS.setString( 3, district );
				updateResTeamPS.setString( 4, school );
				updateResTeamPS.setString( 5, section );
	
				updateResTeamPS.executeUpdate();

		}
		catch (SQLException sqex)
		{
			scUtility.error( sqex );
		}

		return;

	}

     /**
      * Shows the modal setup box and copies its choices into the fields. Returns false when the
      * user cancels or any step throws, and true after load() and the table rebuild.
      */
     private boolean showSetupBox()
     {
          try
          { try
               { scu = new scUtility(); }
            catch ( Exception initscu )
              { System.out.println("in initDialog of showSetupBox, exception 'initscu' is:  " + initscu.toString()); }

               Vector options = new Vector();
               new Vector();
               // The null first entry shifts every option by one, so setupDlg.components index =
               // setupDlg.values index + 1 (gender from is component 4 and value 3). The order of
               // the addElement calls below fixes both sets of indices used later in this method.
               options.addElement( null );

               //ADD IN COMBO BOX WITH GRADE FROM INFORMATION//
			Vector gdVec = scUtility.getGrades( false );

               String toolTip =  "The lower bound for the grade range.";
               options.addElement( new Object[] { "Grade From                                      ", "COMBO", gdVec, toolTip, new Float( 0.5f ) } );
               //ADD IN COMBO BOX WITH GRADE TO INFORMATION//
               toolTip =  "The upper bound for the grade range.";
               options.addElement( new Object[] { "Grade To                                           ", "COMBO", gdVec, toolTip, new Float( 0.5f ) } );


			Vector vec = new Vector();

			// GPA types in list order: P1 to P6, S1 to S4, F1, F2, CUMULATIVE, 13 in all. The
			// chosen text is turned into gpaType by
			// grOneStudentsGradesAndGPA.getTypeIndexFromString.
			for(int i=1;i<=6;i+=1)
				vec.add("P"+i);
			for(int j=1;j<=4;j+=1)
				vec.add("S"+j);

               vec.add("F1");
               vec.add("F2");
               vec.add("CUMULATIVE");


               toolTip         =  "GPA type.";
               options.addElement( new Object[] { "            GPA Type", "COMBO", vec, toolTip, new Float( 0.5f ) } );
		  		//ADD IN COMBO BOX WITH GENDER FROM INFORMATION//
		  		toolTip =  "Select starting gender.";

          		// Gender From and Gender To share one vector, so both combos offer the same items.
          		Vector gV = new Vector(1,1);
          		gV.addElement( "F" );
          		gV.addElement( "M" );

          		options.addElement( new Object[] { "Gender From", "COMBO", gV, toolTip, new Float( 0.5f ) } );
		  		//ADD IN COMBO BOX WITH GENDER TO INFORMATION//
		  		toolTip =  "Select ending gender.";
          		options.addElement( new Object[] { "Gender To", "COMBO", gV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN COMBO BOX WITH ETHNIC FROM INFORMATION//
		     	ethV = new Vector(1,1);

               try
               {	manualReader mr = new manualReader();
                   ethV = mr.getVector( "ethnic2010" );
                   mr = null;
               }
               catch ( Exception getmaneths ) { getmaneths.printStackTrace(); System.out.println("was trying to read in ethnic codes from the manual"); }

               // Keeps the ethnic combos buildable when the manual read fails or returns null.
               if ( ethV == null ) { ethV = new Vector(1,1); }

		  		toolTip =  "Select starting ethnic.";
          		options.addElement( new Object[] { "Ethnic From", "COMBO", ethV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN COMBO BOX WITH ETHNIC TO INFORMATION//
		  		toolTip =  "Select ending ethnic.";
          		options.addElement( new Object[] { "Ethnic To", "COMBO", ethV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN CHECK BOX WITH INCLUDE SPED INFORMATION//
		  		toolTip =  "Select to include special ed.";
          		options.addElement( new Object[] { "Include Sped", "CHECK", null, toolTip, new Float( 0.5f ) } );

		  		//ADD IN CHECK BOX WITH INCLUDE ONLY SPED INFORMATION//
		  		toolTip =  "Select to include special ed only.";
          		options.addElement( new Object[] { "Include Only Sped", "CHECK", null, toolTip, new Float( 0.5f ) } );

		     	//ADD IN COMBO BOX WITH STARTING TEAM
				Vector mteamV = getTeams( true, true, year, district, school );
				if ( mteamV == null )
				{ mteamV = new Vector(1,1); }

                   // Adds one empty entry when there are no teams, so the team combo always holds
                   // at least one item.
                   if ( mteamV.size() < 1 )
                   { mteamV.addElement( "" ); }

		  		toolTip =  "Select starting team for students.";
                   options.addElement( new Object[] { "                       Student Team", "COMBO", mteamV, toolTip, new Float( 0.5f ) } );

          		// initUI is paired with resetUI below, which runs before the dialog is shown.
          		scUtility.initUI();
          		setupDlg = new scSetupBox( this, master, "Setup", setupInfo, 8, options, 370, "scTeamUpdate" );

                   try
                   {	setupDlg.year = year;
                       setupDlg.yearComboBox.setSelectedItem( year );
                   }
                   catch ( Exception setdefyr )
                   { setdefyr.printStackTrace(); }

                   //TAKE THE SETUP BOX'S OWN LISTENERS OFF THE YEAR AND DISTRICT COMBOS
                   try
                   { setupDlg.yearComboBox.removeActionListener( setupDlg ); }
                   catch ( Exception ract )
                   { ract.printStackTrace(); }

                   try
                   { setupDlg.districtComboBox.removeActionListener( setupDlg ); }
                   catch ( Exception ract )
                   { ract.printStackTrace(); }

                   setupDlg.yearComboBox.addActionListener( new ActionListener(){
                      public void actionPerformed( ActionEvent e )
                      {    try
                           {    settingYrBool = true;
                                refreshdistcombos();
                                refreshschcombos();
                                settingYrBool = false;
                           }
                           catch ( Exception getnewyrex )
                           { getnewyrex.printStackTrace(); }
                      }
                   });

                   setupDlg.districtComboBox.addActionListener( new ActionListener(){
                      public void actionPerformed( ActionEvent e )
                      {    try
                           {    if ( settingYrBool ) return;
                                refreshschcombos();
                           }
                           catch ( Exception getnewyrex )
                           { getnewyrex.printStackTrace(); }
                      }
                   });

                   // Fills the district, school and team combos once for the current year,
                   // district and school before the box is shown.
                   refreshdistcombos();
                   refreshschcombos();
                   refreshteamcombo();

                   thisAdd = null;

                   //SIZE THE SETUP COMBOS AND PRESET THEM WITH THE PREVIOUS SELECTIONS
                   try
                   {    miscComboBox fBox = (miscComboBox) setupDlg.components.elementAt( 4 );
                        fBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( genderFromS == null ) { genderFromS = ""; }
                        genderFromS = genderFromS.trim();
                        fBox.setSelectedItem( genderFromS );
                   }
                   catch ( Exception sizefbox )
                   { sizefbox.printStackTrace(); }

                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 5 );
                        tBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( genderToS == null ) { genderToS = ""; }
                        genderToS = genderToS.trim();
                        tBox.setSelectedItem( genderToS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   try
                   {    miscComboBox fBox = (miscComboBox) setupDlg.components.elementAt( 6 );
                        fBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( ethFromS == null ) { ethFromS = ""; }
                        ethFromS = ethFromS.trim();
                        String charS = "";
                        // Only the text before the first space is used as the code to select. For
                        // "X Desc" that is "X". A value with no space gives "", so no code is
                        // preselected.
                        if ( ( ! ethFromS.equals( "" ) ) && ( ethFromS.indexOf( " ", 0 ) > -1 ) )
                        { charS = ethFromS.substring( 0, ethFromS.indexOf( " ", 0 ) ); }
                        setComboValue( fBox, charS );
                   }
                   catch ( Exception sizefbox )
                   { sizefbox.printStackTrace(); }

                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 7 );
                        tBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( ethToS == null ) { ethToS = ""; }
                        ethToS = ethToS.trim();
                        String charS = "";
                        if ( ( ! ethToS.equals( "" ) ) && ( ethToS.indexOf( " ", 0 ) > -1 ) )
                        { charS = ethToS.substring( 0, ethToS.indexOf( " ", 0 ) ); }
                        setComboValue( tBox, charS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   try
                   {    JCheckBox tBox = (JCheckBox) setupDlg.components.elementAt( 8 );
                        // Only sets the box, never clears it, so the box keeps its initial state
                        // when the flag is false.
                        if ( inclSpedBool ) { tBox.setSelected( true ); }
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   try
                   {    JCheckBox tBox = (JCheckBox) setupDlg.components.elementAt( 9 );
                        if ( inclSpedOnlyBool ) { tBox.setSelected( true ); }
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 10 );
                        tBox.setPreferredSize( new Dimension( 300, 23 ) );
                        if ( setupteamS == null ) { setupteamS = ""; }
                        setupteamS = setupteamS.trim();
                        tBox.setSelectedItem( setupteamS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   String dstnumdescS = "";
                   String schnumdescS = "";
                   try
                   {    dstnumdescS = scUtility.getDistrictName( district );
                        if ( dstnumdescS == null ) { dstnumdescS = ""; }
                        dstnumdescS = dstnumdescS.trim();
                        // Combo items look like "number name", so the selection is rebuilt in that
                        // form. With a null name this gives "number " with a trailing space.
                        dstnumdescS = district + " " + dstnumdescS;

                        schnumdescS = scUtility.getNameOfSchool( district, school, year );
                        if ( schnumdescS == null ) { schnumdescS = ""; }
                        schnumdescS = schnumdescS.trim();
                        schnumdescS = school + " " + schnumdescS;

                        if ( ! dstnumdescS.equals( "" ) )
                        { setupDlg.districtComboBox.setSelectedItem( dstnumdescS ); }
                        if ( ! schnumdescS.equals( "" ) )
                        { setupDlg.schoolComboBox.setSelectedItem( schnumdescS ); }
                   }
                   catch ( Exception setdefsetupboxes )
                   { System.out.println("in method 'showSetupBox', exception setdefsetupboxes is:  " + setdefsetupboxes.toString() ); }


                     //THIS HELP MATERIAL APPEARS IN THE RED BOX BESIDE THE SETUP BOX
                     try
                     {
                          	String msg = scUtility.readFile( "[helpscTeamUpdate]" );

                          scUtility.manualsetredBoxBool = true;
                          // The help box takes the screen width the dialog does not use and is
                          // placed so that its right edge meets the dialog's left edge. For a
                          // screen 1280 wide and a dialog 370 wide, it is 910 wide at x = dialogX
                          // − 910.
                          int redwidthI = screenWidth - setupDlg.getWidth();
                          scUtility.xposI = setupDlg.getX() - redwidthI;
                          scUtility.yposI = setupDlg.getY();
                          scUtility.showRedBox( setupDlg, msg, "TEAM UPDATE 04/30/2007", redwidthI, setupDlg.getHeight(), false, true );

                     }
                     catch ( Exception showseplaceredboxex )
                     {
                          System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString() );
                          // A failed help box is reported, but the setup box is still shown.
                          new showDialog( getContentPane(), "Unable to show the 'red box' help screen.", true );
                     }

               setupDlg.addWindowListener( new WindowAdapter()
  		     {
                    public void windowClosing(WindowEvent e)
                    {    try { scUtility.closeAll(); }
                         catch ( Exception closeredbox ) {}
			        setupDlg.setVisible( false );
			        setupDlg.dispose();
			    }
			});

		      String currdate = "";
		      SimpleDateFormat dateform = new SimpleDateFormat();
		      String dateformat = "MM/dd/yyyy";

		     	GregorianCalendar realDate = new GregorianCalendar();
		      dateform.applyPattern( dateformat );
		      currdate = dateform.format( realDate.getTime() );
		      if ( currdate == null ) { currdate = ""; }
		      currdate = currdate.trim();

            asofsetupT.setBackground( Color.red );
            asofsetupT.setToolTipText( "Click to change the active 'as of date'" );
               // An empty as-of date defaults to today in MM/dd/yyyy form, and that date is also
               // kept in userasofdateS.
               if ( userasofdateS.equals("") )
               {	userasofdateS = currdate;
                   asofsetupT.setText( currdate );
               }
               else
               { asofsetupT.setText( userasofdateS ); }

            Color asofbackColor = setupDlg.center.getBackground();

            //BUILD AS OF DATE PANEL HERE
            JLabel asofLabel = new JLabel( "Active As Of Date" );
            asofLabel.setBackground( asofbackColor );
            JPanel asofPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
            asofPanel.setBackground( asofbackColor );
            asofPanel.add( asofLabel );
            asofPanel.add( asofsetupT );

         asofsetupT.addMouseListener( new MouseAdapter()
         {  public void mousePressed( MouseEvent e )
         	{
               showDate( asofsetupT, setupDlg.getContentPane() );
		      }
         } );

         //GET REFERENCE TO THE YEAR COMBO BOX ON THE DIALOG SO WE CAN ADD AN ACTION LISTENER
         setupDlg.yearComboBox.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e)
            {    try
                 {    year = setupDlg.yearComboBox.getSelectedItem().toString();
                      if ( year == null ) year = "";
                      year = year.trim();
                      if ( year.equals( "" ) )
                      {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid year", true );
                           return;
                      }

                      settingYrBool = true;
                      refreshdistcombos();
                      refreshschcombos();
                      refreshteamcombo();
                      settingYrBool = false;
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //YEAR COMBO


         setupDlg.districtComboBox.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e)
            {    try
                 {    if ( settingYrBool ) return;

                     // A selection that is empty after trimming shows a message and stops before
                     // any refresh.
                     district = setupDlg.districtComboBox.getSelectedItem().toString();
                     if ( district == null ) district = "";
                     district = district.trim();
                     if ( district.equals( "" ) )
                     {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid district number", true );
                          return;
                     }

                     // settingDistBool keeps the school handler from reacting while
                     // district-driven refreshes rebuild the school combo.
                     settingDistBool = true;
                     refreshschcombos();
                     refreshteamcombo();
                     settingDistBool = false;
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //DISTRICT COMBO

         setupDlg.schoolComboBox.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e)
            {    try
                 {    if ( settingYrBool || settingDistBool ) return;

                     school = setupDlg.schoolComboBox.getSelectedItem().toString();
                     if ( school == null ) school = "";
                     school = school.trim();
                     int spclocI = -1;
                     // Keeps only the school number before the first space. For "123 Name" that is
                     // "123".
                     spclocI = school.indexOf( " ", 0 );
                     if ( spclocI > -1 )
                     {    school = school.substring( 0, spclocI );
                     }
                     if ( school.equals( "" ) )
                     {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid school number", true );
                          return;
                     }

                     refreshteamcombo();
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //SCHOOL COMBO

         //GET REFERENCES TO THE SPED CHECK BOXES ON THE DIALOG SO WE CAN ADD ACTION LISTENERS
         JCheckBox spedCheckBox = (JCheckBox) setupDlg.components.elementAt( 8 );
         final JCheckBox spedOnlyCheckBox = (JCheckBox) setupDlg.components.elementAt( 9 );
         spedCheckBox.addActionListener( new ActionListener()
         {    public void actionPerformed( ActionEvent e )
              {    try
                   {    if ( settingSpedOnlyBool ) return;

                        inclSpedBool = spedCheckBox.isSelected();

                        if ( ! inclSpedBool )
                        {
                             settingSpedBool = true;
                             spedOnlyCheckBox.setSelected( false );
                             inclSpedOnlyBool = false;
                             settingSpedBool = false;
                        }
                   }
                   catch ( Exception getspedopt )
                   { getspedopt.printStackTrace(); }
              }
         });

         spedOnlyCheckBox.addActionListener( new ActionListener()
         {    public void actionPerformed( ActionEvent e )
              {    try
                   {    if ( settingSpedBool ) return;

                        inclSpedOnlyBool = spedOnlyCheckBox.isSelected();
                        // Choosing Include Only Sped also checks Include Sped, so "only" always
                        // implies "include".
                        if ( inclSpedOnlyBool )
                        {
                             settingSpedOnlyBool = true;
                             spedCheckBox.setSelected( true );
                             inclSpedBool = true;
                             settingSpedOnlyBool = false;
                        }
                   }
                   catch ( Exception getspedopt )
                   { getspedopt.printStackTrace(); }
              }
         });

         //APPEND PANELS TO LAST PARAGRAPH
         setupDlg.getCenterPanel().add( asofPanel, ParagraphLayout.NEW_PARAGRAPH );
         setupDlg.getCenterPanel().repaint();
         setupDlg.getCenterPanel().revalidate();


        // Places the dialog at the bottom right, 30 pixels above the screen bottom. Both
        // coordinates are kept at 2 or more, so the dialog never starts off screen when it is
        // larger than the screen.
        int xposI = screenWidth - setupDlg.getWidth();
        int yposI = screenHeight - setupDlg.getHeight() - 30;

        if ( xposI < 2 ) { xposI = 2; }
        if ( yposI < 2 ) { yposI = 2; }
		setupDlg.setLocation( xposI, yposI );


			scUtility.resetUI();


			// setVisible blocks while the box is modal, so everything below runs after the user
			// closes it.
			setupDlg.setModal( true );
               setupDlg.setVisible( true );

            // Cancel leaves every field as it was, closes the help windows and returns false.
            if ( setupDlg.cancelFromSetup )
            { try { scUtility.closeAll(); }
               catch ( Exception closeredbox ) {}
               return false;
            }

            setupDlg.requestFocus();

            //GET INFORMATION FROM THE SETUP BOX//
            district = setupDlg.district;
            school = setupDlg.school;
            year = setupDlg.year;

            gpaDescS = "";
            try
            {
                  gpaDescS = setupDlg.values.elementAt( 2 ).toString();
                  if ( gpaDescS == null ) { gpaDescS = ""; }
                  gpaDescS = gpaDescS.trim();
             }
             catch ( Exception getgpatype )
             {
                   System.out.println("error reading gpa type description, exception getgpatype is:  " + getgpatype.toString() );
              }

	     	// Reads values index 2 again without the null guard used for gpaDescS above, so a
	     	// failure here goes to the outer catch and returns false.
	     	gpaType = grOneStudentsGradesAndGPA.getTypeIndexFromString( setupDlg.values.elementAt( 2 ).toString() );

		     System.out.println("GPA TYPE: "+gpaType);

		     // values order: 0 grade from, 1 grade to, 2 GPA type, 3 and 4 gender, 5 and 6 ethnic,
		     // 7 sped, 8 sped only, 9 team.
		     gdFrom = setupDlg.values.elementAt( 0 ).toString();
		     gdTo = setupDlg.values.elementAt( 1 ).toString();


            genderFromS = setupDlg.values.elementAt( 3 ).toString();
            genderToS = setupDlg.values.elementAt( 4 ).toString();
            ethFromS = setupDlg.values.elementAt( 5 ).toString();
            ethToS = setupDlg.values.elementAt( 6 ).toString();

		     String ispedS = setupDlg.values.elementAt( 7 ).toString();
		     if ( ispedS == null ) { ispedS = ""; }
		     ispedS = ispedS.trim();
		     // Only the exact text "true" sets the flag. Any other text, including an empty one,
		     // clears it.
		     if ( ispedS.equals( "true" ) )
			     inclSpedBool = true;
		     else
			     inclSpedBool = false;

		     String ispedoS = setupDlg.values.elementAt( 8 ).toString();
		     if ( ispedoS == null ) { ispedoS = ""; }
		     ispedoS = ispedoS.trim();
		     if ( ispedoS.equals( "true" ) )
			     inclSpedOnlyBool = true;
		     else
			     inclSpedOnlyBool = false;

		    setupteamS = setupDlg.values.elementAt( 9 ).toString();
		    if ( setupteamS == null ) { setupteamS = ""; }
		    setupteamS = setupteamS.trim();


	        // load() runs after all fields have been copied from the dialog.
	        load();

     		try {
     			// Clears the earlier team selections before the table is rebuilt for the new
     			// setup. A failure here is ignored.
     			teamSelBoolHM.clear();
			}	catch ( Exception clrtmap ) { }

			initTeamTable( false, "", "false" );

			setTitle( "Team Scheduling Update Utility" + spc + "DST: " + district + " SCH: " + school + "  YR:  " + year
			             + spc +  "scTeamUpdate.java " + getVersion() );

		return true;

	     }
          catch ( Exception showsetuperr )
          { showsetuperr.printStackTrace();
            System.out.println("in method showSetupBox of scTeamUpdate, exception 'showsetuperr' is:  " + showsetuperr.toString());
            return false;
          }
     }

}
