package pams.sched;
import java.awt.Container;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.showDialog;

public class scConvertPantimationUpdateResolvedConflicts extends JFrame {
	String currDateS = "";
	String curryrS = "";
	String PATH = "txt/scConvertPantimationUpdateResolvedConflicts.txt";
	String defaultMSchedPathS = "master_sched.txt";
	String defaultStuSchedPathS = "schd_courses.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultConflictPathS = "schd_conflicts";

	String mSchedFullPathS = defaultMSchedPathS;
	String stuSchedFullPathS = defaultStuSchedPathS;
	String teaFullPathS = defaultTeaPathS;
	String conflictFullPathS = defaultConflictPathS;

	JTextField mschedpathT = new JTextField();
	JTextField schedulepathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField conflictsT = new JTextField();

	Container thisPane;

  /**
   * Builds four school-year codes of four digits each, two digits per year, e.g. "2122". If
   * neither curryrS nor currDateS yields a year, the result is an empty Vector.
   */
  Vector getYears() {
    Vector yrsV = new Vector(1,1);
    try {
      int lastyr = 0;
      if (!(curryrS == null ||
            curryrS.equals("") ||
            curryrS.length() != 4) ) {
        // A four-character curryrS counts as a year code, and its first two digits are taken as
        // the base year, so "2324" gives 23.
        lastyr = Integer.parseInt(curryrS.substring(0, 2));
      } // if (curryrS.length() == 4)
      else if (currDateS.length() == 10) {
        // Otherwise a ten-character date supplies the two-digit year from characters 8 and 9, and
        // one is subtracted so the base matches the school year's first calendar year.
        lastyr = Integer.parseInt(currDateS.substring(8, 10));
        lastyr--;
      } // if valid date
      if (lastyr < 1)
        return yrsV;
      // Years below 12 are lifted by 100 so that stepping back two years cannot go negative; the
      // loop removes the 100 again when wrapping.
      if (lastyr < 12)
        lastyr += 100;
      // The list starts two years before the base, e.g. base 23 gives "2122", "2223", "2324",
      // "2425". Base 1 becomes 101 and then 99, giving "9900", "0001", "0102", "0203".
      lastyr -= 2;
      for (int a=0; a<4; a++) {
        // Wraps 99 to 00 so each half always stays within two digits.
        if (lastyr >= 100)
          lastyr -= 100;
        String stuyear = Integer.toString(lastyr);
        // make sure two places starting with zero if necessary
        int yearLen = stuyear.length();
        // Pads a single digit with a leading zero, so 5 becomes "05".
        for (int b=yearLen; b<2; b++)
          stuyear = "0" + stuyear;
        int nextyr = lastyr + 1;
        if (nextyr >= 100)
          nextyr -= 100;
        String stunyear = Integer.toString(nextyr);
        // make sure two places starting with zero if necessary
        yearLen = stunyear.length();
        for (int b=yearLen; b<2; b++)
          stunyear = "0" + stunyear;
        stuyear = stuyear + stunyear;

        if (stuyear == null)
          stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      } // for a through 3
      return yrsV;
    } catch (Exception getyearserr) {
      System.out.println("in method 'getYears()'," +
                         " exception getyearserr is:  " + getyearserr);
      new showDialog(getContentPane(),
                     "Problem generating list of years to use." +
                     "\n\nERROR:\n\n" +
                     getyearserr.toString(), true);
    } // catch
    return yrsV;
  } // getYears method

	/**
	 * Loads the four paths from PATH, one per line, in the order master schedule, student
	 * schedule, teacher, conflicts. writeOptions writes them in the same order. A missing line
	 * falls back to that field's default.
	 */
	public void setOption() {
		try {
      // Defaults are set first so every field holds a usable value if reading fails partway.
      mSchedFullPathS = defaultMSchedPathS;
      stuSchedFullPathS = defaultStuSchedPathS;
      teaFullPathS = defaultTeaPathS;
      conflictFullPathS = defaultConflictPathS;

			FileReader inFile = new FileReader(new File(PATH));
			LineNumberReader inStream = new LineNumberReader(inFile);
			mSchedFullPathS = inStream.readLine();
			if (mSchedFullPathS == null)
				mSchedFullPathS = defaultMSchedPathS;
			mSchedFullPathS = mSchedFullPathS.trim();
			stuSchedFullPathS = inStream.readLine();
			if (stuSchedFullPathS == null)
				stuSchedFullPathS = defaultStuSchedPathS;
			stuSchedFullPathS = stuSchedFullPathS.trim();
			teaFullPathS = inStream.readLine();
			if (teaFullPathS == null)
				teaFullPathS = defaultTeaPathS;
			teaFullPathS = teaFullPathS.trim();
			conflictFullPathS = inStream.readLine();
			if (conflictFullPathS == null)
				conflictFullPathS = defaultConflictPathS;
			conflictFullPathS = conflictFullPathS.trim();

			// CLOSE FILES //////////////////////////////////////////////////////////
			try {
				inStream.close();
				inFile.close();
			}
			catch (Exception closeinput) {
				// here to ignore errors
			}

			if (conflictFullPathS == null) {
				new showDialog(thisPane,
						"Unable to read in conflicts import file's path" +
						"\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts'.\n\n" +
						"The setup file:  " + PATH +
						", may not exist.\n\n" +
						"I will try to create it.\n\n" +
						"Please click in the yellow box to locate the\n" +
						"import file.", true);
				mSchedFullPathS = defaultMSchedPathS;
				stuSchedFullPathS = defaultStuSchedPathS;
				teaFullPathS = defaultTeaPathS;
				conflictFullPathS = defaultConflictPathS;
				mschedpathT.setText(mSchedFullPathS);
				schedulepathT.setText(stuSchedFullPathS);
				teapathT.setText(teaFullPathS);
				conflictsT.setText(conflictFullPathS);
				writeOptions();
			} // if conflictFullPathS not found
			mSchedFullPathS = mSchedFullPathS.trim();
			mschedpathT.setText(mSchedFullPathS);
			stuSchedFullPathS = stuSchedFullPathS.trim();
			schedulepathT.setText(stuSchedFullPathS);
			teaFullPathS = teaFullPathS.trim();
			teapathT.setText(teaFullPathS);
			conflictFullPathS = conflictFullPathS.trim();
			conflictsT.setText(conflictFullPathS);
		} // try
		catch (Exception myEx1) {
			System.out.println("Exception is myEx1: " + myEx1.toString());
			System.out.println("Needs to verify the file:  " + PATH);

			// Clears these three so that values left from a partial read of PATH are not mixed
			// with the master schedule setup. conflictFullPathS keeps its earlier value, because
			// that setup file has no conflicts line.
			mSchedFullPathS = "";
			stuSchedFullPathS = "";
			teaFullPathS = "";
			// get the path of the import file
			// from the master schedule setup
			try {
				FileReader mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
				LineNumberReader mschedStream = new LineNumberReader(mschedFile);
				mSchedFullPathS = mschedStream.readLine();
				if (mSchedFullPathS == null)
					mSchedFullPathS = "";
				mSchedFullPathS = mSchedFullPathS.trim();
				stuSchedFullPathS = mschedStream.readLine();
				if (stuSchedFullPathS == null)
					stuSchedFullPathS = "";
				stuSchedFullPathS = stuSchedFullPathS.trim();
				teaFullPathS = mschedStream.readLine();
				if (teaFullPathS == null)
					teaFullPathS = "";
				teaFullPathS = teaFullPathS.trim();
				try {
					mschedStream.close();
				}
				catch (Exception closemsched) {
					// here to ignore errors
				}
			} // try getting setup information in master schedule conversion
			// catch for reading master schedule setup information
			catch (Exception getmschedsetup) {
				System.out.println("exception getmschedsetup is:  " + getmschedsetup.toString());
				System.out.println("  was trying to get the setup information stored");
				System.out.println("  for the master schedule conversion setup file");
			} // catch for reading master schedule setup information
			// if cannot get import file path, fill in with the defaults
			if (mSchedFullPathS == null)
				mSchedFullPathS = "";
			mSchedFullPathS = mSchedFullPathS.trim();
			if (mSchedFullPathS.equals(""))
				mSchedFullPathS = defaultMSchedPathS;
			if (stuSchedFullPathS == null)
				stuSchedFullPathS = "";
			stuSchedFullPathS = stuSchedFullPathS.trim();
			if (stuSchedFullPathS.equals(""))
				stuSchedFullPathS = defaultStuSchedPathS;
			if (teaFullPathS == null)
				teaFullPathS = "";
			teaFullPathS = teaFullPathS.trim();
			if (teaFullPathS.equals(""))
				teaFullPathS = defaultTeaPathS;
			if (conflictFullPathS == null)
				conflictFullPathS = "";
			conflictFullPathS = conflictFullPathS.trim();
			if (conflictFullPathS.equals(""))
				conflictFullPathS = defaultConflictPathS;

			mschedpathT.setText(mSchedFullPathS);
			schedulepathT.setText(stuSchedFullPathS);
			teapathT.setText(teaFullPathS);
			conflictsT.setText(conflictFullPathS);
			// Saves the resolved paths at once, creating PATH for the next run.
			writeOptions();

			// show message to user only if the reason for
			// the fail is not that the file does not exist
			String terrS = myEx1.toString();
			if (terrS == null)
				terrS = "";
			terrS = terrS.trim();
			// The dialog is skipped when the exception text holds this phrase, so a first run with
			// no setup file passes silently.
			if (terrS.indexOf("The system cannot find the file specified", 0) < 0) {
				new showDialog(thisPane,
						"Unable to read in import file's path" +
						"\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts.java'" +
						"\n\nPossible problem with the file:  " + PATH + "\n" +
						"Click the path's box " + "to see\n" +
						"if you can locate the import file." +
						"\n\nERROR:\n\n" + myEx1.toString(), true);
			}
		} // catch
	} // setOption() function

	/**
	 * Overwrites PATH with the four text field values, trimmed, one per line, in the order
	 * setOption reads them. An empty field writes an empty line, so line positions stay fixed.
	 */
	void writeOptions() {
		try {
			// OPEN FILE //////////////////////////////////////////////////////////
			PrintWriter printwrite = new PrintWriter (new FileWriter(PATH) );

			try {
				// write the content and close the file ///////////////////////////
				// each path text field's value goes on its own line
				String myPathS = mschedpathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				myPathS = schedulepathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				myPathS = teapathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				myPathS = conflictsT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				printwrite.close();
				printwrite = null;
			} // inner try
			// catch for writing to output setup file
			catch (Exception writeerr) {
				System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
				System.out.println("Unable to write setup to file:  " + PATH);
				new showDialog(thisPane, "Unable to create the setup's output file," +
				    "\ncontact your tech coordinator", true);
			} // catch for writing to setup file
		} // outer try
		// catch for opening the setup file
		catch (Exception wroptoinserr) {
			System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
		} // catch for opening the setup file
	} // writeOptions() function
} // class scConvertPantimationUpdateResolvedConflicts
