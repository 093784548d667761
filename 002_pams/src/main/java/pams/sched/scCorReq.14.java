package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.ListModel;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {
  miscPreferences mp;
  JRadioButton showrequonlyCB;
  Master master;
  showDialog myDialog;
  private boolean useschnumBool, yearsetBool;
  boolean inclSpecEdB, inclSpecEdOnlyB, inclLeaveB, skipObsB, genCrsResoB, showrequestsonlyB, showcommsBool;
  JDialog setupDialog;
  String savestuYrS;
  private String saveYr1S, saveYr2S, saveYr3S, saveYr4S, saveYr5S;
  String saveDistS, saveSchoolS,
	  saveStuGdFromS, saveStuGdToS;
  String saveCourseGdFromS, saveCourseGdToS;
  private int userselCntI;
  final JList yrList;
  JList myYrsList;

  /**
   * 'getSetupValuesFromFile' reads in the users preference from a file that was previously saved
   * to the mutli purpose file.
   */
  void getSetupValuesFromFile() {
    try {
      // userselCntI counts the non-empty year slots read below; it is reset on every call, so once
      // yearsetBool is true it stays 0 because the year block is skipped.
      userselCntI = 0;
      // Years are read only on the first call; yearsetBool stays true afterwards, so later calls
      // reload grades and flags but keep the year fields and userselCntI as they were set here.
      if (!yearsetBool) {
        try { savestuYrS = mp.getPreference("scCorReq","stuyear"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (savestuYrS == null) { savestuYrS = ""; }
        savestuYrS = savestuYrS.trim();
        String saveyrS = savestuYrS;
        // The scheduling year from the database overrides the saved "stuyear" preference; the
        // saved value is kept only as a fallback when that lookup throws.
        try {
        	scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
        	savestuYrS = sy.getSchoolYear();
        	sy = null;
        }
        catch (Exception getyr) { savestuYrS = saveyrS; getyr.printStackTrace();}
        if (savestuYrS == null) { savestuYrS = ""; }
        savestuYrS = savestuYrS.trim();

        try { saveYr1S = mp.getPreference("scCorReq","year1"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr1S == null) { saveYr1S = ""; }
        saveYr1S = saveYr1S.trim();
        // Only year1 falls back to the student year when nothing was saved, so a fresh setup
        // starts with one selected year; year2 to year5 stay empty.
        if (saveYr1S.equals("")) { saveYr1S = savestuYrS; }
        if (!saveYr1S.equals("")) { userselCntI++; }
        try { saveYr2S = mp.getPreference("scCorReq","year2"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr2S == null) { saveYr2S = ""; }
        saveYr2S = saveYr2S.trim();
        if (!saveYr2S.equals("")) { userselCntI++; }
        try { saveYr3S = mp.getPreference("scCorReq","year3"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr3S == null) { saveYr3S = ""; }
        saveYr3S = saveYr3S.trim();
        if (!saveYr3S.equals("")) { userselCntI++; }
        try { saveYr4S = mp.getPreference("scCorReq","year4"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr4S == null) { saveYr4S = ""; }
        saveYr4S = saveYr4S.trim();
        if (!saveYr4S.equals("")) { userselCntI++; }
        try { saveYr5S = mp.getPreference("scCorReq","year5"); }
        catch (Exception getsetup) {getsetup.printStackTrace();}
        if (saveYr5S == null) { saveYr5S = ""; }
        saveYr5S = saveYr5S.trim();
        if (!saveYr5S.equals("")) { userselCntI++; }
      }
      yearsetBool = true;

      try { saveStuGdFromS = mp.getPreference("scCorReq","stugdfrom"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveStuGdFromS == null) { saveStuGdFromS = ""; }
      saveStuGdFromS = saveStuGdFromS.trim();

      try { saveStuGdToS = mp.getPreference("scCorReq","stugdto"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveStuGdToS == null) { saveStuGdToS = ""; }
      saveStuGdToS = saveStuGdToS.trim();

      try { saveCourseGdFromS = mp.getPreference("scCorReq","crsgdfrom"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveCourseGdFromS == null) { saveCourseGdFromS = ""; }
      saveCourseGdFromS = saveCourseGdFromS.trim();

      try { saveCourseGdToS = mp.getPreference("scCorReq","crsgdto"); }
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (saveCourseGdToS == null) { saveCourseGdToS = ""; }
      saveCourseGdToS = saveCourseGdToS.trim();

      String myInclSpecS = "";
      try {myInclSpecS = mp.getPreference("scCorReq","inclspec");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclSpecS == null) myInclSpecS = "";
      myInclSpecS = myInclSpecS.trim();
      // Missing or blank "inclspec" means include special ed; only a stored value other than
      // "true" turns it off.
      if (myInclSpecS.equals("")) myInclSpecS = "true";
      if (myInclSpecS.equals("true")) {
        inclSpecEdB = true;
      } else {
        inclSpecEdB = false;
      }

      String myInclLeaveS = "";
      try {myInclLeaveS = mp.getPreference("scCorReq","inclleave");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclLeaveS == null) myInclLeaveS = "";
      myInclLeaveS = myInclLeaveS.trim();
      // Same default as "inclspec": leave students are included unless a non-"true" value was
      // saved.
      if (myInclLeaveS.equals("")) myInclLeaveS = "true";
      if (myInclLeaveS.equals("true")) {
        inclLeaveB = true;
      } else {
        inclLeaveB = false;
      }

      String mSkipObsS = "";
      try {mSkipObsS = mp.getPreference("scCorReq","skipobs");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      // Unlike the other flags, a null here already means "true", and an empty value is also
      // treated as "true", so skipping is on unless "false" or some other text was saved.
      if (mSkipObsS == null) mSkipObsS = "true";
      mSkipObsS = mSkipObsS.trim();
      if (mSkipObsS.equals("")) mSkipObsS = "true";
      if (mSkipObsS.equals("true")) {
        skipObsB = true;
      } else {
        skipObsB = false;
      }
      //Should we just show Special Education Students
      String myInclSpecOnlyS = "";
      try {myInclSpecOnlyS = mp.getPreference("scCorReq","inclspeconly");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myInclSpecOnlyS == null) myInclSpecOnlyS = "";
      myInclSpecOnlyS = myInclSpecOnlyS.trim();
      // Here a missing value means false, since there is no blank-to-"true" default as on the
      // flags above.
      if (myInclSpecOnlyS.equals("true")) {
        inclSpecEdOnlyB = true;
      } else {
        inclSpecEdOnlyB = false;
      }
      // Special-ed-only is forced off whenever special ed is excluded, so a stored
      // "inclspeconly=true" can never survive alongside "inclspec=false".
      if (!inclSpecEdB) inclSpecEdOnlyB = false;

      //Should courses be generated from reso
      String myGenCrsesFromResoS = "";
      try {myGenCrsesFromResoS = mp.getPreference("scCorReq","coursefromreso");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (myGenCrsesFromResoS == null) myGenCrsesFromResoS = "";
      myGenCrsesFromResoS = myGenCrsesFromResoS.trim();
      // Defaults to false when the preference is absent or blank.
      if (myGenCrsesFromResoS.equals("true")) {
        genCrsResoB = true;
      } else {
        genCrsResoB = false;
      }

      //Should we just show the students with requests
      String showreqonlyS = "";
      try {showreqonlyS = mp.getPreference("scCorReq","showrequonly");}
      catch (Exception getsetup) {getsetup.printStackTrace();}
      if (showreqonlyS == null) showreqonlyS = "";
      showreqonlyS = showreqonlyS.trim();
      // Showing only students with requests defaults to on when nothing was saved.
      if (showreqonlyS.equals("")) { showreqonlyS = "true"; }
      if (showreqonlyS.equals("true")) {
        showrequestsonlyB = true;
      } else {
        showrequestsonlyB = false;
      }

      // The "useschnum" preference is written by writeSetupToFile but never read back here; the
      // flag is always reset to false.
      useschnumBool =  false;

  	  String showcommS = "";
	  try { showcommS = mp.getPreference("scCorReq","showmschedcomms"); }
	  catch (Exception getsetup) {  }
	  if (showcommS == null) { showcommS = ""; }
	  showcommS = showcommS.trim();
	  if (showcommS.equals("")) { showcommS = "false"; }
	  if (showcommS.equals("true")) { showcommsBool = true; }
	  else { showcommsBool = false; }
    }
    catch (Exception getSetupEx) {
    	  System.out.println("in 'getSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

  /**
   * "writeSetupToFile" saves the user selections to multi purpose preference file.
   *
   */
  void writeSetupToFile(PAMSComboBox yrC, JList myYrL, PAMSComboBox distC, PAMSComboBox schoolC,
		  PAMSComboBox stugdFromC, PAMSComboBox stugdToC, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC,
		  JRadioButton inclSpecEdCB, JRadioButton inclLeaveCB, JRadioButton skipObsCB,
      JRadioButton inclSpecEdOnlyCB, JRadioButton genCrsesFromResoCB, JRadioButton usecrsschnumCB) {
    // Every value is normalised to a trimmed, non-null string before saving, so
    // getSetupValuesFromFile reads back "" rather than null for empty selections.
    try {
      savestuYrS = (String)yrC.getSelectedItem();
      if (savestuYrS == null) { savestuYrS = ""; }
      savestuYrS = savestuYrS.trim();

      int listSizeI = myYrL.getModel().getSize();
      int selCntI = 0, ndexI;
      // All five slots are cleared first, so slots for years that were deselected are saved as ""
      // and not left over from an earlier save.
      saveYr1S = ""; saveYr2S = ""; saveYr3S = ""; saveYr4S = ""; saveYr5S = "";
      ListModel lm = myYrL.getModel();

      // Selected years fill slots 1 to 5 in list order; any selections after the fifth are
      // ignored.
      for (ndexI=0; ndexI<listSizeI; ndexI++) {
        if (myYrL.isSelectedIndex(ndexI)) {
          selCntI++;
          if (selCntI == 1) {
            saveYr1S = (lm.getElementAt(ndexI)).toString();
            if (saveYr1S == null) { saveYr1S = ""; }
            saveYr1S = saveYr1S.trim();
          }
          else if (selCntI == 2) {
            saveYr2S = (lm.getElementAt(ndexI)).toString();
            if (saveYr2S == null) { saveYr2S = ""; }
            saveYr2S = saveYr2S.trim();
          }
          else if (selCntI == 3) {
            saveYr3S = (lm.getElementAt(ndexI)).toString();
            if (saveYr3S == null) { saveYr3S = ""; }
            saveYr3S = saveYr3S.trim();
          }
          else if (selCntI == 4) {
            saveYr4S = (lm.getElementAt(ndexI)).toString();
            if (saveYr4S == null) { saveYr4S = ""; }
            saveYr4S = saveYr4S.trim();
          }
          else if (selCntI == 5) {
            saveYr5S = (lm.getElementAt(ndexI)).toString();
            if (saveYr5S == null) { saveYr5S = ""; }
            saveYr5S = saveYr5S.trim();
          }
        }
      }

      saveDistS = (String)distC.getSelectedItem();
      if (saveDistS == null) { saveDistS = ""; }
      saveDistS = saveDistS.trim();

      saveSchoolS = (String)schoolC.getSelectedItem();
      if (saveSchoolS == null) { saveSchoolS = ""; }
      saveSchoolS = saveSchoolS.trim();
      // Only the text before the first space is saved, so a combo entry such as "12 Central High"
      // is stored as "12".
      int spaceLocI = -1;
      spaceLocI = saveSchoolS.indexOf(" ",0);
      if (spaceLocI > -1) {
        saveSchoolS = saveSchoolS.substring(0, spaceLocI);
      }

      // The same "first word only" rule as for the school applies to all four grade values.
      saveStuGdFromS = "";
      try {
        // getSelectedItem() may return null, and then toString() throws; the catch logs it and the
        // field keeps the "" set just above.
        saveStuGdFromS = stugdFromC.getSelectedItem().toString();
        if (saveStuGdFromS == null) { saveStuGdFromS = ""; }
        saveStuGdFromS = saveStuGdFromS.trim();
        spaceLocI = -1;
        spaceLocI = saveStuGdFromS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveStuGdFromS = saveStuGdFromS.substring(0, spaceLocI);
        }
      }
      catch (Exception stufrgdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception stufrgdEx is:  " + stufrgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveStuGdToS = "";
      try {
        saveStuGdToS = stugdToC.getSelectedItem().toString();
        if (saveStuGdToS == null) { saveStuGdToS = ""; }
        saveStuGdToS = saveStuGdToS.trim();
        spaceLocI = -1;
        spaceLocI = saveStuGdToS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveStuGdToS = saveStuGdToS.substring(0, spaceLocI);
        }
      }
      catch (Exception stutogdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception stutogdEx is:  " + stutogdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      saveCourseGdFromS = "";
      try {
        saveCourseGdFromS = coursegdFromC.getSelectedItem().toString();
        if (saveCourseGdFromS == null) { saveCourseGdFromS = ""; }
        saveCourseGdFromS = saveCourseGdFromS.trim();
        spaceLocI = -1;
        spaceLocI = saveCourseGdFromS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveCourseGdFromS = saveCourseGdFromS.substring(0, spaceLocI);
        }
      }
      catch (Exception cfrgdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception cfrgdEx is:  " + cfrgdEx);
        System.out.println("Unable to get FROM grade out of combo");
      }

      saveCourseGdToS = "";
      try {
        saveCourseGdToS = coursegdToC.getSelectedItem().toString();
        if (saveCourseGdToS == null) { saveCourseGdToS = ""; }
        saveCourseGdToS = saveCourseGdToS.trim();
        spaceLocI = -1;
        spaceLocI = saveCourseGdToS.indexOf(" ",0);
        if (spaceLocI > -1) {
          saveCourseGdToS = saveCourseGdToS.substring(0, spaceLocI);
        }
      }
      catch (Exception togdEx) {
    	  System.out.println("in 'writeSetupToFile', Exception togdEx is:  " + togdEx);
        System.out.println("Unable to get number of TO grade out of combo");
      }

      inclSpecEdB = inclSpecEdCB.isSelected();
      inclSpecEdOnlyB = inclSpecEdOnlyCB.isSelected();
      inclLeaveB = inclLeaveCB.isSelected();
      skipObsB = skipObsCB.isSelected();
      genCrsResoB = genCrsesFromResoCB.isSelected();
      // This reads the field showrequonlyCB, not a parameter, so that field must be set before
      // this call; usecrsschnumCB is used for the "useschnum" value instead.
      showrequestsonlyB = showrequonlyCB.isSelected();
      useschnumBool = usecrsschnumCB.isSelected();

      // A failure part way through this block leaves the earlier keys written and the later ones
      // unchanged.
      try {
        mp.setPreference("scCorReq","stuyear",savestuYrS);
        mp.setPreference("scCorReq","year1",saveYr1S);
        mp.setPreference("scCorReq","year2",saveYr2S);
        mp.setPreference("scCorReq","year3",saveYr3S);
        mp.setPreference("scCorReq","year4",saveYr4S);
        mp.setPreference("scCorReq","year5",saveYr5S);
        mp.setPreference("scCorReq","dist",saveDistS);
        mp.setPreference("scCorReq","school",saveSchoolS);
        mp.setPreference("scCorReq","stugdfrom",saveStuGdFromS);
        mp.setPreference("scCorReq","stugdto",saveStuGdToS);
        mp.setPreference("scCorReq","crsgdfrom",saveCourseGdFromS);
        mp.setPreference("scCorReq","crsgdto",saveCourseGdToS);
        mp.setPreference("scCorReq","inclspec",String.valueOf(inclSpecEdB));
        mp.setPreference("scCorReq","inclleave",String.valueOf(inclLeaveB));
        mp.setPreference("scCorReq","skipobs",String.valueOf(skipObsB));
        mp.setPreference("scCorReq","inclspeconly",String.valueOf(inclSpecEdOnlyB));
        mp.setPreference("scCorReq","coursefromreso",String.valueOf(genCrsResoB));
        mp.setPreference("scCorReq","showrequonly",String.valueOf(showrequestsonlyB));
        mp.setPreference("scCorReq","useschnum",String.valueOf(useschnumBool));
  	    // showcommsBool is not taken from any control here, so it saves whatever value was last
  	    // loaded or set elsewhere.
  	    mp.setPreference("scCorReq","showmschedcomms",String.valueOf(showcommsBool));
      }
      catch (Exception setcomp) { setcomp.printStackTrace(); }
    }
    catch (Exception saveInfoEx) {
    	System.out.println("in 'writeSetupToFile', Exception saveInfoEx is:  " + saveInfoEx);
    }
  }


  /**
   * "updateControls" takes in the users save preferences (from "getSetupValuesFromFile")
   * and sets them back in to the appropriate controls as saved by the user from the
   * option screen.  If no value, default to first one in list so we don't return NULL values.
   *
   */
  void updateControls(PAMSComboBox yrC, JList myYrL, PAMSComboBox distC, PAMSComboBox schoolC,
		  PAMSComboBox stugdFromC, PAMSComboBox stugdToC, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC,
		  JRadioButton inclSpecEdCB, JRadioButton inclLeaveCB, JRadioButton skipObsCB,
      JRadioButton inclSpecEdOnlyCB, JRadioButton genCrsesFromResoCB, JRadioButton showcommsCB) {
    try {
      // The year list is rebuilt and its selection cleared before other controls are restored.
      setYrListSelectable();
      myYrsList.clearSelection();
      myYrsList.setListData(setmyYrListValues(yrList));

      // A blank saved value selects the first entry, so the combo never stays with no selection;
      // setSelectedIndex(0) on an empty combo throws, which is caught and logged.
      if (!savestuYrS.equals("")) { setComboValueFromFile(yrC, savestuYrS); }
      else {
        try { yrC.setSelectedIndex(0); }
        catch (Exception stuyrSetEx) {
        	System.out.println("Exception stuyrSetEx is:  " + stuyrSetEx);
        }
      }

      if (!saveStuGdFromS.equals("")) { setComboValueFromFile(stugdFromC, saveStuGdFromS);}
      else {
        try { stugdFromC.setSelectedIndex(0); }
        catch (Exception stufromEx) { System.out.println("Exception stufromEx is:  " + stufromEx); }
      }

      if (!saveStuGdToS.equals("")) { setComboValueFromFile(stugdToC, saveStuGdToS); }
      else {
        try { stugdToC.setSelectedIndex(0); }
        catch (Exception stutoEx) {
        	System.out.println("Exception stutoEx is:  " + stutoEx);
        }
      }

      if (!saveCourseGdFromS.equals("")) { setComboValueFromFile(coursegdFromC, saveCourseGdFromS); }
      else {
        try { coursegdFromC.setSelectedIndex(0); }
        catch (Exception crsfromEx) { System.out.println("Exception crsfromEx is:  " + crsfromEx); }
      }

      if (!saveCourseGdToS.equals("")) { setComboValueFromFile(coursegdToC, saveCourseGdToS); }
      else {
        try { coursegdToC.setSelectedIndex(0); }
        catch (Exception crstoEx) { System.out.println("Exception crstoEx is:  " + crstoEx); }
      }

      if (inclSpecEdB) inclSpecEdCB.setSelected(true);
      else inclSpecEdCB.setSelected(false);

      if (inclSpecEdOnlyB) inclSpecEdOnlyCB.setSelected(true);
      else inclSpecEdOnlyCB.setSelected(false);

      if (inclLeaveB) inclLeaveCB.setSelected(true);
      else inclLeaveCB.setSelected(false);

      if (skipObsB) skipObsCB.setSelected(true);
      else skipObsCB.setSelected(false);

      if (genCrsResoB) genCrsesFromResoCB.setSelected(true);
      else genCrsesFromResoCB.setSelected(false);

      if (showrequestsonlyB) showrequonlyCB.setSelected(true);
      else showrequonlyCB.setSelected(false);

  	  // This must run before the reso check below, which may clear it again.
  	  if (showcommsBool) showcommsCB.setSelected(true);
	    else showcommsCB.setSelected(false);
  	  // Comments only apply when courses are generated from reso, so the box is cleared and
  	  // disabled whenever that option is off, overriding the restored value.
  	  if (!genCrsResoB) {
  		  showcommsCB.setSelected(false);
  		  showcommsCB.setEnabled(false);
  	  }
  	  else { showcommsCB.setEnabled(true); }
    }
    catch (Exception setOptionsEx) {
    	System.out.println("in 'updateControls', Exception setOptionsEx is:  " + setOptionsEx.toString());
      System.out.println("Unable to set the options from the file");
      myDialog = new showDialog(setupDialog.getContentPane(),
			 "Unable to update controls from setup.\n\nERROR:\n\n"+setOptionsEx.toString(), true);
    }
  }

}
