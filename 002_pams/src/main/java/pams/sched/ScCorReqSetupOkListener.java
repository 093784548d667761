/*
 * Runs when the setup panel's OK button is pressed on the scCorReq screen. It copies the option
 * buttons into the owner's flags, makes sure a year is selected, saves the choices through
 * writeSetupToFile, and rebuilds the window title. It then shows an OK/Cancel summary; on OK it
 * closes red boxes, hides the setup dialog, loads the course lists and table, selects students in
 * the saved grade range, and shows the first student with schedules and requests. Setup panel
 * option controls come in through the constructor; the rest are read from the owner.
 */
package pams.sched;

import PamsCoreLib.misc.miscReadSponsorRecord;

import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.ListModel;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

/**
 * This is OK button in the setup panel
 */
class ScCorReqSetupOkListener implements java.awt.event.ActionListener {
    /**
     * Setup panel controls handed in by the constructor; they are only read, at the moment OK is
     * pressed.
     */
    final JRadioButton showcommsCB;
    final JRadioButton genCrsesFromResoCB;
    final PAMSComboBox coursegdFromC;
    final PAMSComboBox coursegdToC;
    final JRadioButton inclSpecEdCB;
    final JRadioButton inclLeaveCB;
    final JRadioButton skipObsCB;
    final JRadioButton inclSpecEdOnlyCB;
    final scCorReq owner;

    ScCorReqSetupOkListener(scCorReq owner, JRadioButton showcommsCB, JRadioButton genCrsesFromResoCB, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC, JRadioButton inclSpecEdCB, JRadioButton inclLeaveCB, JRadioButton skipObsCB, JRadioButton inclSpecEdOnlyCB) {
        this.owner = owner;
        this.showcommsCB = showcommsCB;
        this.genCrsesFromResoCB = genCrsesFromResoCB;
        this.coursegdFromC = coursegdFromC;
        this.coursegdToC = coursegdToC;
        this.inclSpecEdCB = inclSpecEdCB;
        this.inclLeaveCB = inclLeaveCB;
        this.skipObsCB = skipObsCB;
        this.inclSpecEdOnlyCB = inclSpecEdOnlyCB;
    }
    /**
     * Order matters here: flags are set, choices written and the title updated before the confirm
     * box, so pressing Cancel still leaves the saved setup and title changed.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {

        /*
         * This will confirm the setup information entered by the user on the setup panel.  If OK,
         * then we start performing the work.
         */
		
		//Show checkbox
		owner.showcommsBool=showcommsCB.isSelected();
		// Comments depend on generating courses; with that off the flag is false whatever the
		// comments box shows.
		if (!genCrsesFromResoCB.isSelected()) {owner.showcommsBool=false;}
		//Selected Special Codes - for student limiting records based on special codes
		if (owner.usestucodesRB.isSelected()) {owner.useSpecCodesBool=true;}
		else {owner.useSpecCodesBool=false;}
		
		//YEAR(S)
		ListModel lm = owner.yrList.getModel();
		// Builds a comma list of selected years for the confirm message, e.g. "2023, 2024"; nulls
		// become empty.
		String selyearsS="";
		// Counts selected years so the no-selection case below can be detected.
		int selCntI=0;
		for (int ndexI=0;ndexI<lm.getSize();ndexI++) {
			if (owner.yrList.isSelectedIndex(ndexI)) {
				selCntI++;
				String tmpselyrS = (String) lm.getElementAt(ndexI);
				if (tmpselyrS==null) {tmpselyrS="";}
				tmpselyrS=tmpselyrS.trim();
				if (selyearsS.equals("")) {
					selyearsS=tmpselyrS;}
				else {
					selyearsS=selyearsS+", "+tmpselyrS;}
			}
		}
		// With no year selected, the first year is selected and the second year list is rebuilt;
		// 'selyearsS' stays empty, so the confirm box shows a blank year.
		if (selCntI<1) {
			try {
				owner.yrList.setSelectedIndex(0); 
				owner.myYrsList.clearSelection();
				// myYrsList is rebuilt from yrList's new selection, the same way the year list
				// selection listener does it.
				owner.myYrsList.setListData(owner.setmyYrListValues(owner.yrList));
			} catch (Exception setSingYrEx) {
				System.out.println("exception setSingYrEx is:  "+setSingYrEx);
				// The error is shown in a dialog over thisPane, and processing goes on.
				owner.myDialog = new showDialog(owner.thisPane, "Unable to select a default year.\n\nERROR:\n\n"+setSingYrEx.toString(), true);
			}
		}
				
		//WRITE CHOICES to FILE
			owner.writeSetupToFile(owner.yrC,owner.yrList,owner.distC,owner.schoolC,owner.stugdFromC,owner.stugdToC,coursegdFromC,coursegdToC,inclSpecEdCB,inclLeaveCB,skipObsCB,inclSpecEdOnlyCB,genCrsesFromResoCB,owner.coursebyschRB);
	////////////////////////////SET CONTEXTUAL INFO IN TITLE///////////////
		try {
			// Same school code extraction as the school combo listener, repeated so the title
			// reflects the combo box at OK time.
			String myschoolS=(String)owner.schoolC.getSelectedItem();
			if (myschoolS==null) {myschoolS="";}
			myschoolS=myschoolS.trim();
			// Keeps the school code before the first space, e.g. "012 Main High" gives "012".
			if(myschoolS.indexOf(" ",0)>=0) 
			{myschoolS = myschoolS.substring(0,myschoolS.indexOf(" ",0));
				myschoolS = myschoolS.trim();}
			owner.saveSchoolS=myschoolS;
			//This will try to get the school's long name from 'sponsor' file
			try {
				miscReadSponsorRecord ms = new miscReadSponsorRecord();
				// The lookup key is the saved year, the district and the school code just stored.
				String s1 = owner.saveYrS;
				String s2 = owner.schoolDistrictS;
				String s3 = owner.saveSchoolS;
				// A failed sponsor lookup is only printed; the title is then built with the old or
				// empty long name.
				ResultSet tmpRS = ms.fetchSponsorRecord(s1,s2,s3,Master.getConnection(),"spname","");
				owner.myRptSchoolNameS = tmpRS.getString("spname"); //school long name
				tmpRS=null;
				ms = null;
			} catch (Exception getschname) {
				getschname.printStackTrace();}
			try {
				if (owner.myRptSchoolNameS==null) {owner.myRptSchoolNameS="";}
				owner.myRptSchoolNameS=owner.myRptSchoolNameS.trim();
				String tmpyrS="";
				try {
					// A missing year selection leaves an empty year, and the title gets padding
					// instead of "(year)".
					tmpyrS = owner.yrC.getSelectedItem().toString();}
				catch (Exception getselyrok) {System.out.println("exception getselyrok is:  "+getselyrok.toString());}
				if (tmpyrS==null) {tmpyrS="";}
				tmpyrS=tmpyrS.trim();
		    	// With year "2024" the title starts "Load Student Requests  (2024)  "; with no
		    	// year, eight spaces take its place.
		    	String titleS = "Load Student Requests";
		    	if (!tmpyrS.equals("")) {
		    		titleS=titleS+"  ("+tmpyrS+")  ";}
		    	else {
		    		titleS=titleS+"        ";}
		    	titleS=titleS+owner.saveSchoolS+" "+owner.myRptSchoolNameS+"   scCorReq  "+owner.getVersion();
		    	owner.setTitle(titleS);
				
			} catch (Exception getschnameerr2) {System.out.println("scCorReq.java, exception 'getschnameerr2' is:  "+getschnameerr2.toString()); System.out.println("was trying get get school name from sponsor file");}
		} catch (Exception uptitleokclick) {System.out.println( "in setup's ok button action, exception 'uptitleokclick' is:  "+uptitleokclick.toString());}
		////////////////////////////////////////////////////////////////////
		/////////////////////// CONFIRM PROCESSING///////////////////////////
		String stugdFS="";
		// The four grade range strings stay empty when their combo box has no selection.
		String stugdTS="";
		String crsgdFS="";
		String crsgdTS="";
		try {
			// Each range value is read on its own, so one empty combo box shows as blank without
			// hiding the others.
			stugdFS = owner.stugdFromC.getSelectedItem().toString();}
		catch (Exception stugdfromerr) {System.out.println("exception stugdfromerr is:  "+stugdfromerr.toString());}
		try {
			stugdTS = owner.stugdToC.getSelectedItem().toString();}
		catch (Exception stugdtoerr) {System.out.println("exception stugdtoerr is:  "+stugdtoerr.toString());}
		try {
			crsgdFS = coursegdFromC.getSelectedItem().toString();}
		catch (Exception coursegdfromerr) {System.out.println("exception coursegdfromerr is:  "+coursegdfromerr.toString());}
		try {
			crsgdTS = coursegdToC.getSelectedItem().toString();}
		catch (Exception coursegdtoerr) {System.out.println("exception coursegdtoerr is:  "+coursegdtoerr.toString());}
		
		// Each option starts as "NO" and becomes "YES" only when its control is selected, for
		// display in the confirm box.
		String inclspedS="NO";
		String inclspedonlyS="NO";
		String activeonlyS="NO";
		String skipobsS="NO";
		String createfromcrsS="NO";
		String showschedS="NO";
		String crsbyschS="NO";
		String usespecialcodesS="NO";
		if (inclSpecEdCB.isSelected()) {inclspedS="YES";}
		if (inclSpecEdOnlyCB.isSelected()) {inclspedonlyS="YES";}
		// The 'inclLeaveCB' box is reported as "Active Students Only".
		if (inclLeaveCB.isSelected()) {activeonlyS="YES";}
		if (genCrsesFromResoCB.isSelected()) {createfromcrsS="YES";}
		if (skipObsCB.isSelected()) {skipobsS="YES";}
		if (owner.coursebyschRB.isSelected()) {crsbyschS="YES";}
		// The showrequonlyCB button is reported as "Show Scheduled Requests".
		if (owner.showrequonlyCB.isSelected()) {showschedS="YES";}
		// Uses the flag set from usestucodesRB at the top of this method.
		if (owner.useSpecCodesBool) {usespecialcodesS="YES";}
		String msgS="";
		// The message is HTML so the years and the obsolete course line can be coloured red.
		String titleS="CONTINUE VERIFICATION";
		msgS=msgS+"<html><body>CONTINUE WITH THE FOLLOWING SETUP ?<br><br>";
		msgS = msgS+"Year(s):  <font color=red>"+selyearsS+"</font><br><br>";
		msgS = msgS+"District:  "+owner.schoolDistrictS+"<br>";
		msgS = msgS+"School:  "+owner.saveSchoolS+"<br><br>";
		msgS = msgS+"Stu Gd Range:     "+stugdFS+"  TO  "+stugdTS+"<br>";
		msgS = msgS+"Course Gd Range:  "+crsgdFS+"  TO  "+crsgdTS+"<br><br>";
		msgS = msgS+"Include SPED:     "+inclspedS+"<br>";
		msgS = msgS+"Include SPED ONLY:  "+inclspedonlyS+"<br>";
		msgS = msgS+"Active Students Only:  "+activeonlyS+"<br>";
		msgS = msgS+"Process Selected Special Codes:  "+usespecialcodesS+"<br>";
		// The obsolete course line is red only when obsolete courses are not skipped.
		if (!skipobsS.equals("YES")) {
			msgS=msgS+"<font color=red>";}
		msgS = msgS+"Skip Obsolete Courses:  "+skipobsS;
		if (!skipobsS.equals("YES")) {
			msgS=msgS+"</font>";}
		msgS = msgS+"<br>";
		msgS = msgS+"Create Courses From Master Schedule:  "+createfromcrsS+"<br><br>";
		// showcommsBool is already false when course generation is off, so this line reflects both
		// boxes.
		if (owner.showcommsBool) {
			msgS=msgS+"Showing Comments From Master Schedule<br><br>";}
		else {msgS=msgS+"Not Showing Comments From Master Schedule<br><br>";}
		msgS = msgS+"Show Scheduled Requests:  "+showschedS+"<br><br>";
		msgS = msgS+"</body></html>";
		// The confirm box is placed over the setup dialog's content pane and waits for the user's
		// answer.
		int selectedValue = JOptionPane.showConfirmDialog(owner.setupDialog.getContentPane(),msgS,
													   titleS,
													   JOptionPane.OK_CANCEL_OPTION,
													   JOptionPane.QUESTION_MESSAGE);
		/////////////////////////////////////////////////////////////////////
		//NO
		if (selectedValue != 0) {
			// Only OK (value 0, JOptionPane.OK_OPTION) continues; Cancel or closing the box
			// returns with the setup already written.
			return;}
		//YES
		else 
		{
			///////////CLOSE ANY OPEN REDBOXES//////////////////////////////
			try {
				// Closes open red boxes before loading so none show data from the previous setup.
				scUtility.closeAll();
			} catch (Exception closeredbox) {}

		  	//This will load the data, get the first student and populate the
		  	// student demographics panel
		  	owner.setupDialog.setVisible(false);
		  	// A failure while loading courses falls to the outer catch, which shows its message
		  	// over the setup dialog's content pane.
		  	try {
				  	// The two 'getCourses' calls differ in their flags; a null 'mcoursesV' becomes
				  	// an empty Vector so later code can use it.
				  	owner.coursesV=owner.getCourses("",false,true,"ALL",false,false,owner.courseTable,owner.courseTableHeadersV);
				  	owner.mcoursesV=owner.getCourses("",false,false,"",false,true,owner.courseTable,owner.courseTableHeadersV);
				  	if (owner.mcoursesV==null) {owner.mcoursesV=new java.util.Vector(1,1);}
				  	// The course table is built only from a non-empty coursesV; otherwise
				  	// createCourseTable is not called.
				  	if (owner.coursesV!=null && owner.coursesV.size()>0) {
				  		owner.createCourseTable(owner.coursesV);}
				  	// Column 2 is the fallback sort column if the "COURSE NAME" lookup throws.
				  	owner.tableHeadLastClickedI=2;
					try {
						// Uses the column whose header is "COURSE NAME" as the last clicked sort
						// column.
						owner.tableHeadLastClickedI=owner.getCourseTableColNumber(true,"COURSE NAME",owner.courseTable,owner.courseTableHeadersV);
					} catch (Exception resetc) {resetc.printStackTrace();}
			
		  	try {
		  		// The wait message stays up while students are selected; it is hidden in up to two
		  		// places below.
		  		DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
		  		dm.setVisible(true);
		  		//This part is for spec ed students
		  		if (!owner.inclSpecEdB || owner.inclSpecEdOnlyB) {
		  			//Builds the list of spec ed student sidnos
		  			owner.buildspedsidnolist();
		  			// The list is built when special ed students are left out or are the only ones
		  			// wanted, judged by inclSpecEdB and inclSpecEdOnlyB rather than the buttons;
		  			// an empty result only shows a notice and loading goes on.
		  			if (owner.spedstusSidnos.equals(""))
		  				owner.myDialog = new showDialog(owner.thisPane, "No specialed students were found", true);
		  		}
		  		else {
		  			// With all students included, no sidno list is used, so it is emptied.
		  			owner.spedstusSidnos="";
		  		}
		  		// The student range uses the saved grade values, not the combo boxes read above.
		  		owner.stusRS=owner.getStudents(false,owner.saveStuGdFromS,owner.saveStuGdToS);
		  		// A null result set clears the demographics panel and request screen instead of
		  		// showing a student.
		  		if (owner.stusRS!=null) {
		  			// 'first()' assumes at least one row; an empty result throws and shows the
		  			// "Unable to get first student" message.
		  			try {
				  		//This part assumes that a record exists
		  				owner.stusRS.first();
				  		//Retrieve the sidno from the Resultset
				  		String firstSidS = owner.stusRS.getString("stsidno");
				  		if (firstSidS==null) {firstSidS="";}
				  		firstSidS=firstSidS.trim();
				  		// Both the sidno and recnum of the first row go to updateStuDemoPanel.
				  		String trecnumS = owner.stusRS.getString("recnum");
						if (trecnumS==null) {trecnumS="";}
						trecnumS=trecnumS.trim();
			  		//Use the sidno to populate the demographics panel
				  		owner.updateStuDemoPanel(firstSidS,trecnumS);
			  		//Use the student's sidno to update the request table
				  		owner.schedulesRS=owner.getSchedules(firstSidS ,true);
				  		owner.updateRequestTable(firstSidS);
				  		try {
				  			dm.setVisible(false);
				  			dm.dispose();
				  			dm=null;
				    } catch (Exception closedm) {}
		  			} catch (Exception showfirstStuEx) {
		  				System.out.println("in 'getSetup' setupOkButton event, Exception showfirstStuEx is:  "+showfirstStuEx);
		  				owner.myDialog = new showDialog(owner.thisPane, "Unable to get first student for display.\n\nERROR:\n\n"+showfirstStuEx.toString(), true);}
		  		}
		  		else {
		  				owner.updateStuDemoPanel("","");
		  				owner.clearReqScreen();
		  		}
		  		// The wait message is hidden again here because the inner close only happens when
		  		// the first student loads.
		  		try {
		  			dm.setVisible(false);
			  		dm.dispose();
			  		dm=null;
		  		} catch (Exception closedm) {}
			} catch (Exception firstStuEx) {
				System.out.println("in 'getSetup' setupOkButton event, Exception firstStuEx is:  "+firstStuEx);
				owner.myDialog = new showDialog(owner.thisPane, "Unable to get first student for display.\n\nERROR:\n\n"+firstStuEx.toString(), true);}
				}//end of try
			catch (Exception getinfoEx) {
	  		System.out.println("in 'setupOkButton' action: Exception getinfoEx is:  "+getinfoEx);
	  		// This dialog is placed over the setup dialog's content pane, unlike the others, which
	  		// use thisPane.
	  		owner.myDialog = new showDialog(owner.setupDialog.getContentPane(), "Unable to get student, course, and schedule records.\nContact your system administrator!\n\nERROR:\n\n"+getinfoEx.toString(), true);
	  	}
		} // end of else
	}}
