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

public class scConvertPantimationStuSchedules extends JFrame
    {

    String currDateS = "";
    String curryrS = ""; // if blank then use the current date to figure out the school year

    String PATH = "txt/scConvertPantimationStuSchedulesSetup.txt";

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
     * Builds four school-year labels of the form "YYNN" (start and end year, two digits each),
     * beginning two years before the current school year and ending one year after it.
     */
    Vector getYears()
        {
        Vector yrsV = new Vector(1,1);
        try
            {
            int lastyr = 0;
            // A school year is used only when it is exactly 4 characters; otherwise the year comes
            // from the last two characters of a 10-character date.
            if ((curryrS == null) || (curryrS.equals("")) || (curryrS.length() != 4))
                {
                if (currDateS.length() == 10)
                    {
                    lastyr = Integer.parseInt(currDateS.substring(8,10)); // get the last 2 digits of this year
                    lastyr--; // 12 or later, need to go back to the previous year, so the years will work
                    }
                }
            else
                { // use the starting year of the school yr, stored as a 1st 2 digit year
                lastyr = Integer.parseInt(curryrS.substring(0,2));
                }

            // An empty list is returned when no year could be found, for example when currDateS is
            // not 10 characters long or the date's two-digit year minus one comes out as 0.
            if (lastyr < 1)
                {
                return yrsV;
                }
            // Years below 12 are shifted up by 100 so that stepping back two years cannot go
            // negative. For example, 1 becomes 101, then 99, giving "9900", "0001", "0102",
            // "0203".
            if (lastyr < 12)
                {
                lastyr = lastyr + 100;
                }
            // Worked example: school year "1314" gives 13, then 11, so the list is "1112", "1213",
            // "1314", "1415". The date "09/01/2014" gives 14, then 13, and the same list.
            lastyr = lastyr - 2;
            int i = 0;
            for (i=0;i<4;++i)
                {
                // Wraps 100 back to 0 so that labels stay two digits across a century boundary.
                if (lastyr >= 100)
                    {
                    lastyr = lastyr - 100;
                    }
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                int x = yearLen;
                // Left-pads with zeros to two digits, so 3 becomes "03".
                for (x=yearLen;x<2;++x)
                    {
                    stuyear = "0" + stuyear;
                    }
                int nextyr = lastyr + 1;
                if (nextyr >= 100)
                    {
                    nextyr = nextyr - 100;
                    }
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (x=yearLen;x<2;++x)
                    {
                    stunyear = "0" + stunyear;
                    }
                stuyear = stuyear + stunyear;
                if (stuyear == null)
                    {
                    stuyear = "";
                    }
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr++;
                }

            return yrsV;
            }
        catch (Exception getyearserr)
            {
            System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
            new showDialog(this.getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(), true);
            }
        return yrsV;
        }

    /**
     * Loads the four paths from the setup file. The lines are read in the same order writeOptions
     * writes them: master schedule, student schedule, teacher, conflicts. Missing trailing lines
     * fall back to the defaults.
     */
    public void setOption()
        {
        try
            {
                // initialize names to defaults
                mSchedFullPathS  = defaultMSchedPathS;
                stuSchedFullPathS = defaultStuSchedPathS;
                teaFullPathS = defaultTeaPathS;
                conflictFullPathS = defaultConflictPathS;

                // now get from the default setup file, if it exists
                FileReader inFile = new FileReader(new File(PATH));
                LineNumberReader inStream = new LineNumberReader(inFile);

                mSchedFullPathS = inStream.readLine();
                if (mSchedFullPathS == null) { mSchedFullPathS = defaultMSchedPathS; } 
                mSchedFullPathS = mSchedFullPathS.trim();

                stuSchedFullPathS = inStream.readLine();
                if (stuSchedFullPathS == null) { stuSchedFullPathS = defaultStuSchedPathS; } 
                stuSchedFullPathS = stuSchedFullPathS.trim();

                teaFullPathS = inStream.readLine();
                if (teaFullPathS == null) { teaFullPathS = defaultTeaPathS; } 
                teaFullPathS = teaFullPathS.trim();

                conflictFullPathS = inStream.readLine();
                if (conflictFullPathS == null) { conflictFullPathS = defaultConflictPathS; } 
                conflictFullPathS = conflictFullPathS.trim();

                try
                    {
                    inStream.close();
                    inFile.close();
                    } catch (Exception closeinput) {}

                if (conflictFullPathS == null)
                    {
                    new showDialog(thisPane,"Unable to read in conflicts import file's path\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts'.\n\n"+
                        "The setup file:  "+PATH+", may not exist.\n\n"+
                        "I will try to create it.\n\n"+
                        "Please click in the yellow box to locate the\n"+
                        "import file.", true);
                    mSchedFullPathS  = defaultMSchedPathS;
                    stuSchedFullPathS = defaultStuSchedPathS;
                    teaFullPathS = defaultTeaPathS;
                    conflictFullPathS = defaultConflictPathS;
                    mschedpathT.setText(mSchedFullPathS);
                    schedulepathT.setText(stuSchedFullPathS);
                    teapathT.setText(teaFullPathS);
                    conflictsT.setText(conflictFullPathS);
                    writeOptions();
                    }
                // The text fields are filled here because writeOptions saves what the fields hold,
                // not the path variables.
                mSchedFullPathS = mSchedFullPathS.trim();
                mschedpathT.setText(mSchedFullPathS);
                stuSchedFullPathS = stuSchedFullPathS.trim();
                schedulepathT.setText(stuSchedFullPathS);
                teaFullPathS = teaFullPathS.trim();
                teapathT.setText(teaFullPathS);
                conflictFullPathS = conflictFullPathS.trim();
                conflictsT.setText(conflictFullPathS);

                return;
            } catch (Exception myEx1)
                {
                System.out.println("Exception is myEx1: "+myEx1.toString());
                System.out.println("Needs to verify the file:  "+PATH);
                mSchedFullPathS = "";
                stuSchedFullPathS = "";
                teaFullPathS = "";
                try
                    {
                    FileReader mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
                    LineNumberReader mschedStream = new LineNumberReader(mschedFile);
                    mSchedFullPathS = mschedStream.readLine();
                    if (mSchedFullPathS == null) { mSchedFullPathS = ""; }
                    mSchedFullPathS = mSchedFullPathS.trim();
                    stuSchedFullPathS = mschedStream.readLine();
                    if (stuSchedFullPathS == null) { stuSchedFullPathS = ""; }
                    stuSchedFullPathS = stuSchedFullPathS.trim();
                    teaFullPathS = mschedStream.readLine();
                    if (teaFullPathS == null) { teaFullPathS = ""; }
                    teaFullPathS = teaFullPathS.trim();
                    } catch (Exception getmschedsetup)
                        {
                        System.out.println("exception getmschedsetup is:  "+getmschedsetup.toString());
                        System.out.println("  was trying to get the setup information stored");
                        System.out.println("  for the master schedule conversion setup file");
                        }
                // Any path still blank at this point falls back to its default. This also covers
                // the case where the master schedule setup file could not be read.
                if (mSchedFullPathS == null) { mSchedFullPathS = ""; }
                mSchedFullPathS = mSchedFullPathS.trim();
                if (mSchedFullPathS.equals("")) { mSchedFullPathS = defaultMSchedPathS; }
                if (stuSchedFullPathS == null) { stuSchedFullPathS = ""; }
                stuSchedFullPathS = stuSchedFullPathS.trim();
                if (stuSchedFullPathS.equals("")) { stuSchedFullPathS = defaultStuSchedPathS; }
                if (teaFullPathS == null) { teaFullPathS = ""; }
                teaFullPathS = teaFullPathS.trim();
                if (teaFullPathS.equals("")) { teaFullPathS = defaultTeaPathS; }
                if (conflictFullPathS == null) { conflictFullPathS = ""; }
                conflictFullPathS = conflictFullPathS.trim();
                if (conflictFullPathS.equals("")) { conflictFullPathS = defaultConflictPathS; }
                // The fields must be filled before writeOptions, which then creates the setup file
                // from them so that the next call reads it directly.
                mschedpathT.setText(mSchedFullPathS);
                schedulepathT.setText(stuSchedFullPathS);
                teapathT.setText(teaFullPathS);
                conflictsT.setText(conflictFullPathS);
                writeOptions();
                String terrS = myEx1.toString();
                if (terrS == null) { terrS = ""; }
                terrS = terrS.trim();
                // A missing setup file is expected on first use, so no dialog is shown for it. The
                // check matches the exception's message text, so other messages for a missing file
                // will still show the dialog.
                if (terrS.indexOf("The system cannot find the file specified",0) >= 0)
                    {
                    /* do nothing right now */
                    }
                else
                    {
                    new showDialog(thisPane,"Unable to read in import file's path\n"+
                        "in 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts.java'\n\n"+
                        "Possible problem with the file:  "+PATH+"\n"+
                        "Click the path's box to see\n"+
                        "if you can locate the import file.\n\n"+
                        "ERROR:\n\n"+myEx1.toString(), true);
                    }
                }
        }

    /**
     * Saves the four text field values, trimmed, one per line, to PATH in the order setOption
     * reads them back. An empty field becomes an empty line, which keeps the line positions
     * intact.
     */
    void writeOptions()
        {
        try
            {
            PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
            try
                {
                String myPathS = mschedpathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = schedulepathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = teapathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = conflictsT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                // The file contents are only flushed when this close is reached. If a write fails
                // first, the dialog is shown and the writer is left unclosed.
                printwrite.close();
                printwrite = null;
                } catch (Exception writeerr)
                    {
                    System.out.println("in method 'writeOptions()', exception writeerr is: "+writeerr.toString());
                    System.out.println("Unable to write setup to file:  "+PATH);
                    new showDialog(thisPane,"Unable to create the setup's output file,\ncontact your tech coordinator", true);
                    }
            } catch (Exception wroptoinserr)
                {
                System.out.println("exception wroptoinserr is:  "+wroptoinserr.toString());
                }
        }

    }
