package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {

  miscPreferences mp = null;

  JRadioButton yr1RB = null; 
  JRadioButton yr2RB = null;
  JRadioButton yr3RB = null;
  JRadioButton yr4RB = null;

  private String schoolYear;
  showDialog myDialog = null;

  //standard/primary options
  private boolean selloadBool = false;
  private boolean stdAllBool = false;
  private boolean stdFemBool = false;
  private boolean stdMaleBool = false;
  private boolean pri0to1Bool = false;
  private boolean pri2to5Bool = false;
  private boolean pri6to9Bool = false;
  JDialog setupDialog = null;
  String savestuYrS;

  /**
   * Selects the combo entry whose leading token equals setValueS, falling back to index 0 when
   * nothing matches or an error occurs.
   */
  void setComboValueFromFile(PAMSComboBox myCombo, String setValueS) {
    //remember that the string in the combo may have a description
    //following the value separated by a space, so try to
    //account for this when checking for a match
    try {
      // Starts at -1 because the loop increments before testing, so the first item checked is
      // index 0.
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do {
        nxtNdexI++;
        // Items past the end stop the loop with no match; the index then equals the item count and
        // is reset to 0 below, so an unmatched value selects the first item.
        if (nxtNdexI < myCombo.getItemCount()) {
          //test the combo value
          tmpValS = (String) myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null) {
            tmpValS = "";
          }
          tmpValS = tmpValS.trim();
          //see if there is a space in the value
          //if there is use the substring as the actual value for
          //matching
          int spaceLocI = -1;
          // Only the text before the first space is compared, so "A1 Algebra" matches setValueS
          // "A1". The match is exact and case sensitive.
          spaceLocI = tmpValS.indexOf(" ", 0);
          if (spaceLocI > -1) {
            //use the left substring ending just before the first space
            tmpValS = tmpValS.substring(0, spaceLocI);
          }
          //compare with setValueS
          if (tmpValS.equals(setValueS)) {
            matchFoundBool = true;
          }
        }
        else {
          //we went past the edge, no match really exists, just exit
          matchFoundBool = true;
        }
      }
      while (!matchFoundBool);

      //now we should know where to set the index, however, if some error occurred we
      //may not know, so make sure its not < 0 and not > item count -1 (final position)
      if (nxtNdexI < 0) {
        nxtNdexI = 0;
      }
      // Also covers an empty combo: the index becomes 0, and setSelectedIndex(0) on an empty combo
      // is left to the catch below.
      if (nxtNdexI > (myCombo.getItemCount() - 1)) {
        nxtNdexI = 0;
      }
      try {
        myCombo.setSelectedIndex(nxtNdexI);
      } catch (Exception setComboEx) {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    } catch (Exception setComboEx) {
      try {
        myCombo.setSelectedIndex(0);
      } catch (Exception vendsetEx) {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }
    }
  }

  void getStdPriSetupValuesFromFile() {
    try {
      String selloadS = "";
      try {
        // Each key is read on its own, so one failed read leaves only that option false while the
        // rest still load. A missing key, null or any text other than "true" after trimming counts
        // as false.
        selloadS = mp.getPreference("scCorReq_stdprimary", "selcourse");
      } catch (Exception getpref) {
        // The stack trace is printed only when mp is null; other read errors are silently treated
        // as false.
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (selloadS == null) {
        selloadS = "";
      }
      selloadS = selloadS.trim();
      if (selloadS.equals("true")) {
        selloadBool = true;
      } else {
        selloadBool = false;
      }

      String stdAllS = "";
      try {
        stdAllS = mp.getPreference("scCorReq_stdprimary", "stdall");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdAllS == null) {
        stdAllS = "";
      }
      stdAllS = stdAllS.trim();
      if (stdAllS.equals("true")) {
        stdAllBool = true;
      } else {
        stdAllBool = false;
      }

      String stdFemS = "";
      try {
        stdFemS = mp.getPreference("scCorReq_stdprimary", "stdfem");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdFemS == null) {
        stdFemS = "";
      }
      stdFemS = stdFemS.trim();
      if (stdFemS.equals("true")) {
        stdFemBool = true;
      } else {
        stdFemBool = false;
      }

      String stdMaleS = "";
      try {
        stdMaleS = mp.getPreference("scCorReq_stdprimary", "stdmale");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (stdMaleS == null) {
        stdMaleS = "";
      }
      stdMaleS = stdMaleS.trim();
      if (stdMaleS.equals("true")) {
        stdMaleBool = true;
      } else {
        stdMaleBool = false;
      }

      String pri0to1S = "";
      try {
        pri0to1S = mp.getPreference("scCorReq_stdprimary", "pri0to1");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri0to1S == null) {
        pri0to1S = "";
      }
      pri0to1S = pri0to1S.trim();
      if (pri0to1S.equals("true")) {
        pri0to1Bool = true;
      } else {
        pri0to1Bool = false;
      }

      String pri2to5S = "";
      try {
        pri2to5S = mp.getPreference("scCorReq_stdprimary", "pri2to5");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri2to5S == null) {
        pri2to5S = "";
      }
      pri2to5S = pri2to5S.trim();
      if (pri2to5S.equals("true")) {
        pri2to5Bool = true;
      } else {
        pri2to5Bool = false;
      }

      String pri6to9S = "";
      try {
        pri6to9S = mp.getPreference("scCorReq_stdprimary", "pri6to9");
      } catch (Exception getpref) {
        if (!(mp != null)) {
          getpref.printStackTrace();
        }
      }
      if (pri6to9S == null) {
        pri6to9S = "";
      }
      pri6to9S = pri6to9S.trim();
      if (pri6to9S.equals("true")) {
        pri6to9Bool = true;
      } else {
        pri6to9Bool = false;
      }
    } catch (Exception getSetupEx) {
      System.out.println("in 'getStdPriSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

  void writeStdPriSetupToFile(JRadioButton stdAll,
                              JRadioButton stdFem,
                              JRadioButton stdMale,
                              JRadioButton pri0to1,
                              JRadioButton pri2to5,
                              JRadioButton pri6to9) {
    try {
      // The fields are updated from the buttons before saving, so they match the screen even if
      // the write fails. selloadBool is not taken from any button and is saved as it currently
      // stands.
      stdAllBool = stdAll.isSelected();
      stdFemBool = stdFem.isSelected();
      stdMaleBool = stdMale.isSelected();
      pri0to1Bool = pri0to1.isSelected();
      pri2to5Bool = pri2to5.isSelected();
      pri6to9Bool = pri6to9.isSelected();
      try {
        // Values are stored as "true" or "false", which is the form getStdPriSetupValuesFromFile
        // reads back.
        mp.setPreference("scCorReq_stdprimary", "selcourse", String.valueOf(selloadBool));
        mp.setPreference("scCorReq_stdprimary", "stdall", String.valueOf(stdAllBool));
        mp.setPreference("scCorReq_stdprimary", "stdfem", String.valueOf(stdFemBool));
        mp.setPreference("scCorReq_stdprimary", "stdmale", String.valueOf(stdMaleBool));
        mp.setPreference("scCorReq_stdprimary", "pri0to1", String.valueOf(pri0to1Bool));
        mp.setPreference("scCorReq_stdprimary", "pri2to5", String.valueOf(pri2to5Bool));
        mp.setPreference("scCorReq_stdprimary", "pri6to9", String.valueOf(pri6to9Bool));
      } catch (Exception writeEx) {
        System.out.println("in 'writeStdPriSetupToFile', Exception writeEx is:  " + writeEx);
      }
    } catch (Exception saveInfoEx) {
      System.out.println("in 'writeStdPriSetupToFile', Exception saveInfoEx is:  " + saveInfoEx);
    }
  }

  /**
   * Sets all six buttons from the fields loaded earlier. A null button ends the method at that
   * point, leaving later buttons unchanged, and opens a dialog on setupDialog, which must
   * therefore be non-null.
   */
  void updateStdPriControls(JRadioButton stdAll,
                            JRadioButton stdFem,
                            JRadioButton stdMale,
                            JRadioButton pri0to1,
                            JRadioButton pri2to5,
                            JRadioButton pri6to9) {
    try {
      if (stdAllBool) {
        stdAll.setSelected(true);
      } else {
        stdAll.setSelected(false);
      }
      if (stdFemBool) {
        stdFem.setSelected(true);
      } else {
        stdFem.setSelected(false);
      }
      if (stdMaleBool) {
        stdMale.setSelected(true);
      } else {
        stdMale.setSelected(false);
      }
      if (pri0to1Bool) {
        pri0to1.setSelected(true);
      } else {
        pri0to1.setSelected(false);
      }
      if (pri2to5Bool) {
        pri2to5.setSelected(true);
      } else {
        pri2to5.setSelected(false);
      }
      if (pri6to9Bool) {
        pri6to9.setSelected(true);
      } else {
        pri6to9.setSelected(false);
      }
    } catch (Exception setOptionsEx) {
      System.out.println("in 'updateStdPriControls', Exception setOptionsEx is:  " + setOptionsEx.toString());
      System.out.println("Unable to set the options from the file");
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to update controls from setup.\n\nERROR:\n\n" + setOptionsEx.toString(),
                                true);
    }
  }

  /**
   * builds five consecutive school years (two two-digit years, e.g. "0708"),
   * starting one year before schoolYear, and remembers the year following
   * schoolYear in savestuYrS if that is still empty
   * @return Vector
   */
  Vector getStuYears() {
    // Returns five entries when schoolYear is well formed, e.g. "0910" gives "0809", "0910",
    // "1011", "1112", "1213". If schoolYear is null or shorter than two characters, the list is
    // empty and the error dialog is shown.
    Vector yrsV = new Vector(1, 1);
    try {
      boolean useNextYrBool = false;
      int lastyr = 0;

      // The first two digits of schoolYear give the starting year; values below 12 are lifted by
      // 100 so that years past 99 stay ordered after earlier ones, e.g. "0910" gives 109, and
      // minus one gives 108.
      lastyr = Integer.parseInt(schoolYear.substring(0, 2));
      if (lastyr < 12){
        lastyr = lastyr + 100;
      }
      //start a year earlier so that the valid entries wouldn't start with the one
      //from schoolYear
      lastyr = lastyr - 1;

      for (int yearIdx = 0; yearIdx < 5; yearIdx++) {
        // Wraps the two-digit year back into 0..99, so 108 becomes 8 and is padded below to "08",
        // and 99 followed by 100 becomes "99" then "00".
        if (lastyr >= 100){
          lastyr = lastyr - 100;
        }
        //with this value we append a leading zero(s)
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }
        //now the 'next' year part
        int nextyr = lastyr + 1;
        if (nextyr >= 100){
          nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear == null) {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        // savestuYrS is set only once, from the entry directly after the one equal to schoolYear,
        // and only while it is still empty. If schoolYear is never matched, or is the last of the
        // five, it stays unchanged. A null savestuYrS throws here and ends the list early.
        if (useNextYrBool && savestuYrS.equals("")){
          savestuYrS = stuyear;
        }
        // The flag is set for the next pass only, so the entry after the match is what lands in
        // savestuYrS.
        if (stuyear.equals(this.schoolYear)){
          useNextYrBool = true;
        }
        else {
          useNextYrBool = false;
        }
        lastyr++;
      }
    } catch (Exception getstuyrserr) {
      System.out.println("in method 'getStuYears' of scCorReq.java, exception 'getstuyrserr' is:  " +
                         getstuyrserr.toString());
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to create the list of years for the\nyear selection box.\n\nERROR:\n\n" +
                                getstuyrserr.toString());
    }
    return yrsV;
  }

  /**
   * this gets the years and then sets the text for the radio buttons
   * of the same name
   * @return Vector
   */
  Vector getSelYears() {
    Vector yrsV = new Vector(1, 1);
    try {
      // Starts from the year saved by getStuYears, so that method must have filled savestuYrS
      // first; if it is null or not numeric, no buttons are updated and the error dialog appears.
      int lastyr = Integer.parseInt(savestuYrS.substring(0, 2));
      if (lastyr < 12){
        lastyr = lastyr + 100;
      }

      // Exactly four years, one for each of yr1RB to yr4RB, all of which must be non-null. Only
      // the first is left selected.
      for (int yearIdx = 0; yearIdx < 4; yearIdx++) {
        if (lastyr >= 100){
          lastyr = lastyr - 100;
        }
        //with this value we append a leading zero(s)
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }
        //now the 'next' year part
        int nextyr = lastyr + 1;
        if (nextyr >= 100){
          nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        //get to 2 digits long
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear == null) {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        String pyrS = "Print Year:  " + stuyear;
        if (yearIdx == 0) {
          this.yr1RB.setText(pyrS);
          this.yr1RB.setSelected(true);
        } else {
          if (yearIdx == 1) {
            this.yr2RB.setText(pyrS);
            this.yr2RB.setSelected(false);
          } else {
            if (yearIdx == 2) {
              this.yr3RB.setText(pyrS);
              this.yr3RB.setSelected(false);
            } else {
              if (yearIdx == 3) {
                this.yr4RB.setText(pyrS);
                this.yr4RB.setSelected(false);
              }
            }
          }
        }
        lastyr++;
      }
    } catch (Exception getselyrserr) {
      System.out.println("in method 'getSelYears' of scCorReq.java, " +
                         "exception 'getselyrserr' is:  " +
                         getselyrserr.toString());
      myDialog = new showDialog(setupDialog.getContentPane(),
                                "Unable to create selection years.\n\nERROR:\n\n" + getselyrserr.toString());
    }
    return yrsV;

  }
}
