/*
 * Handles the generate button for stFourthList. It reads the as-of date, year, district, school,
 * grade, phone and name controls into the owner and saves them as named preferences. It then shows
 * a wait message and builds a miscIsJsped checker from the parsed dateTO and the shared CO
 * connection. Last, it disposes the message, runs fourthList and closes the setup dialog. The six
 * choices come in through the constructor; the other controls are read from the owner at press
 * time.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.sped.miscIsJsped;

/** Action listener for the generate button; saves the selections as
 *  preferences and starts the data generation
 *
 */
class StFourthListOkayListener implements ActionListener {
	/**
	 * All six are set once in the constructor and must be non-null, because actionPerformed reads
	 * them without checks.
	 */
	final Choice distFromC,distToC,scToC,scFromC,gradeFromC,gradeToC;
	final stFourthList owner;

  StFourthListOkayListener(stFourthList _owner,
		Choice distFromCx,
		Choice distToCx,
		Choice scToCx,
		Choice scFromCx,
		Choice gradeFromCx,
		Choice gradeToCx) {
    owner = _owner;
		distFromC = distFromCx;
		distToC = distToCx;
		scToC = scToCx;
		scFromC = scFromCx;
		gradeFromC = gradeFromCx;
		gradeToC = gradeToCx;
  }

  public void actionPerformed(ActionEvent e) {
    // Reads every field fresh here, so values set earlier by the item listeners are replaced by
    // the current selections.
    owner.asOfDate = owner.dateToC.getText();
		owner.schoolYear = owner.year.getSelectedItem().toString();
		owner.DistFROM = distFromC.getSelectedItem();
		owner.DistTO = distToC.getSelectedItem();
		owner.scTO = scToC.getSelectedItem();
		owner.scFROM = scFromC.getSelectedItem();
		// Only the grade values are trimmed; the other selections are stored exactly as shown in
		// their choices.
		owner.gradefro = gradeFromC.getSelectedItem().trim();
		owner.gradet = gradeToC.getSelectedItem().trim();
		owner.phoneS = owner.phone.getText();
		owner.prepS = owner.name.getText();
         
       // A failure to save any preference is swallowed, and the remaining preferences after it are
       // skipped.
       try {
         // Each key is paired with the owner field set just above, for example DistrictTo with
         // DistTO and GradeFrom with the trimmed gradefro.
         owner.myPreferences.setPreference("DistrictTo",owner.DistTO);
         owner.myPreferences.setPreference("DistrictFrom",owner.DistFROM);
         owner.myPreferences.setPreference("SchoolTo",owner.scTO);
         owner.myPreferences.setPreference("SchoolFrom",owner.scFROM);
         owner.myPreferences.setPreference("Year",owner.schoolYear);
         owner.myPreferences.setPreference("GradeFrom",owner.gradefro);
         owner.myPreferences.setPreference("GradeTo",owner.gradet);
         owner.myPreferences.setPreference("PrepS",owner.prepS);
         owner.myPreferences.setPreference("PhoneS",owner.phoneS);
       }
	catch (Exception pref) { //just in case
	}

    //Since this could possibly take awhile to run, we will display
    // a message to rest assured the user that something is indeed happening
    DisplayMessage swsMessage = new DisplayMessage("JSPED",
        "Generating data from JSPED.  Please wait...");
    // The message stays on screen through the date parse and the checker build, and is removed
    // only after both are done.
    swsMessage.setVisible(true);

    // The pattern puts day before month, so "2003-15-04" parses as 15 April 2003.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM");
    Date newdate=null;

	try{
      System.out.println(owner.dateTO);
      // Parses dateTO, not the asOfDate just read; on failure newdate stays null and is still
      // passed on below.
      newdate = sdf.parse(owner.dateTO);
      System.out.println("newdate >"+newdate+"<");
	}catch(Exception ef){
      ef.printStackTrace();
    }

      // The checker is stored on the owner before fourthList is called, so it is already in place
      // when the list runs.
      owner.myJsped = new miscIsJsped(newdate, 
                                          Master.getCOConnection());

    //all done with this message time to kill it
    swsMessage.dispose();
    // The list is built only after the message is disposed, so the wait message does not stay over
    // it.
    owner.fourthList(); 
		// The setup dialog is disposed only after fourthList returns. If fourthList throws, the
		// dialog stays open.
		owner.setupDial.dispose();
  }
}
