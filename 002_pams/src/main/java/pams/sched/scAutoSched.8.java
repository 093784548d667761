package pams.sched;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;

public class scAutoSched extends JFrame {
    private boolean hasKP = false;

    private Vector stus2V = new Vector(1, 1);
    private PAMSLabel runLabel1 = new PAMSLabel("SCH:   DST:  YR:  GD.S:       ", 9, "Current Scheduling: School, District, Year and Grade", true, false);
    private PAMSLabel runLabel = new PAMSLabel("ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:", 9, "Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.", true, false);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color yellowColor = new Color(250, 251, 206);
    private Color lightGreenColor = new Color(204, 255, 204);

    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private PAMSComboBox schoolDistrictC;
    private PAMSComboBox schoolNumC;
    private PAMSComboBox yearFieldC;
    private TimeCounter minT = new TimeCounter(0, 26, false);
    private TimeCounter triesCounter = new TimeCounter(0, 50, false);
    private TimeCounter loopCounter = new TimeCounter(0, 50, false);
    private TimeCounter gradesFromCounter = new TimeCounter(0, 50, false, true);
    private TimeCounter gradesToCounter = new TimeCounter(0, 50, false, true);
    private TimeCounter semesterCounter = new TimeCounter(50, false, false);
    private TimeCounter periodCounter = new TimeCounter(50, false, false);
    private boolean gp0 = false;
    private boolean gp1 = false;
    private boolean gp2 = false;
    private boolean gp3 = false;
    private boolean gp4 = false;
    private boolean gp5 = false;
    private boolean gp6 = false;
    private boolean gp7 = false;
    private boolean gp8 = false;
    private boolean gp9 = false;
    private int FewMark = 10;
    private Vector stusV = new Vector(1, 1);
    private String CurrentYear = "";
    private int outerCount = 0;
    /**
     * Loads the current settings into the counter widgets. Each number is split into a tens part
     * (HourCount) and a ones part (MinuteCount), so 25 gives hour 2 and minute 5.
     */
    private void setDefaultCounters() {
        triesCounter.setPreferredSize(new Dimension(74, 23));
        triesCounter.currentTextField.setBackground(lightBlueColor);
        triesCounter.currentTextField.setText(curTries);
        // split the value into tens (hour) and ones (minute)
        int hour = 0;
        int minute = maxTry;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        triesCounter.HourCount = hour;
        triesCounter.MinuteCount = minute;
        triesCounter.Limit = true;

        loopCounter.setPreferredSize(new Dimension(74, 23));
        loopCounter.currentTextField.setBackground(lightBlueColor);
        loopCounter.currentTextField.setText(curLoops);
        loopCounter.Limit = true;
        hour = 0;
        minute = maxLoop;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        loopCounter.HourCount = hour;
        loopCounter.MinuteCount = minute;

        gradesFromCounter.setPreferredSize(new Dimension(74, 23));
        gradesFromCounter.currentTextField.setBackground(lightBlueColor);
        gradesFromCounter.currentTextField.setText(curStartGrade);
        hour = 0;
        minute = startGrade;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        gradesFromCounter.HourCount = hour;
        gradesFromCounter.MinuteCount = minute;

        gradesToCounter.setPreferredSize(new Dimension(74, 23));
        gradesToCounter.currentTextField.setBackground(lightBlueColor);
        gradesToCounter.currentTextField.setText(curEndGrade);
        hour = 0;
        minute = endGrade;
        while (minute > 10) {
            minute -= 10;
            hour++;
        }
        gradesToCounter.HourCount = hour;
        gradesToCounter.MinuteCount = minute;

        semesterCounter.setPreferredSize(new Dimension(74, 23));
        semesterCounter.currentTextField.setBackground(lightBlueColor);
        semesterCounter.Limit = true;
        // Caps the semester counter at 04 (tens 0, ones 4).
        semesterCounter.MaxTens = 0;
        semesterCounter.MaxOnes = 4;
        String semester = "";
        String period = "";
        // The text is padded to two digits, so 2 is shown as "02".
        if (semesterCount < 10) {
            semesterCounter.HourCount = 0;
            semesterCounter.MinuteCount = periodCount;
            semester = "0" + new Integer(semesterCount).toString();
        } else {
            semester = new Integer(semesterCount).toString();
            semesterCounter.HourCount = 1;
            semesterCounter.MinuteCount = semesterCount - 10;
        }
        semesterCounter.currentTextField.setText(semester);

        periodCounter.setPreferredSize(new Dimension(74, 23));
        periodCounter.currentTextField.setBackground(lightBlueColor);
        periodCounter.Limit = true;
        // Caps the period counter at 08.
        periodCounter.MaxTens = 0;
        periodCounter.MaxOnes = 8;
        if (periodCount < 10) {
            periodCounter.HourCount = 0;
            periodCounter.MinuteCount = periodCount;
            period = "0" + new Integer(periodCount).toString();
        } else {
            period = new Integer(periodCount).toString();
            periodCounter.HourCount = 1;
            periodCounter.MinuteCount = periodCount - 10;
        }
        periodCounter.currentTextField.setText(period);
    }
    private String curLoops = "01";
    private String curTries = "08";
    private String curStartGrade = "-1";
    private String curEndGrade = "12";
    private int maxLoop = 1;
    private int maxTry = 8;
    private int periodCount = 8;
    private int semesterCount = 2;
    private int startGrade = -1;
    private int endGrade = 12;
    private JDialog TermDialog =null;

    private boolean adjustCP = false;
    private boolean specialEd = false;
    private boolean overload = true;
    private boolean stopFirst = false;
    private boolean coreOnly = false;
    /**
     * Writes the options file one value per line. getFileOptions reads the lines back purely by
     * position, so any line added, removed or reordered here must change there in the same place.
     */
    private void setFileOptions() {
        getCounterValues();
        getCheckValues();
        try {
            // The file name is built from the district and school held before this call. If the
            // combo boxes below change them, the next read looks for a file under the new pair.
            PrintWriter printwrite =
                new PrintWriter(new FileWriter("txt/" + schoolDistrictS + schoolNumberS +
                                               "scAutoSched.txt"));
            CurrentYear = yearFieldC.getSelectedItem().toString().trim();
            printwrite.println(CurrentYear);
            // The school and district lines are written only when hasKP is false or the school is
            // "700". getFileOptions tests the same condition, so both sides agree on whether those
            // two lines exist.
            if (!hasKP || schoolNumberS.equals("700")) {
                schoolNumberS = schoolNumC.getSelectedItem().toString().trim();
                printwrite.println(schoolNumberS);
                schoolDistrictS = schoolDistrictC.getSelectedItem().toString().trim();
                printwrite.println(schoolDistrictS);
              // Keeps only the last three characters of the school number, so "12700" becomes
              // "700".
              if (schoolNumberS.length() > 3)
                  schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
          }
            printwrite.println(curLoops);
            printwrite.println(curTries);
            printwrite.println(curStartGrade);
            printwrite.println(curEndGrade);
            printwrite.println(new Integer(semesterCount).toString());
            printwrite.println(new Integer(periodCount).toString());
            runLabel1.setText("SCH:" + schoolNumberS + " DST:" + schoolDistrictS + " " + CurrentYear + " GD.S:"+ curStartGrade.trim()+"-"+ curEndGrade.trim());
            runLabel.setText("ML:" + curLoops.trim() + " SL:" + curTries.trim() + " ADJ: " + adjustCP + " SPED:" + specialEd + " OVR:" + overload + " STOP:" + stopFirst + " CORE:" + coreOnly);
            printwrite.println(new Boolean(adjustCP).toString());
            printwrite.println(new Boolean(specialEd).toString());
            printwrite.println(new Boolean(overload).toString());
            printwrite.println(new Boolean(stopFirst).toString());
            printwrite.println(new Boolean(coreOnly).toString());
            // This line holds the minT text. getFileOptions reads it back into FewMark with
            // parseInt and no trim, so surrounding spaces give a NumberFormatException.
            printwrite.println(minT.currentTextField.getText());
            printwrite.println(new Boolean(gp0).toString());
            printwrite.println(new Boolean(gp1).toString());
            printwrite.println(new Boolean(gp2).toString());
            printwrite.println(new Boolean(gp3).toString());
            printwrite.println(new Boolean(gp4).toString());
            printwrite.println(new Boolean(gp5).toString());
            printwrite.println(new Boolean(gp6).toString());
            printwrite.println(new Boolean(gp7).toString());
            printwrite.println(new Boolean(gp8).toString());
            printwrite.println(new Boolean(gp9).toString());
            printwrite.close();
        } catch (IOException ioe) {}
    }

    /**
     * Restores the options saved by setFileOptions, reading lines in the same order. If the file
     * is missing or short, readLine returns null or throws, the outer catch swallows it, and every
     * field not yet read keeps its current value.
     */
    public void getFileOptions() {
        String formattedText = "";
        try { //try and open the file
            FileReader inFile =
                new FileReader(new File("txt/" + schoolDistrictS + schoolNumberS + "scAutoSched.txt"));
            //initialize the file to read a line at a time
            LineNumberReader inStream = new LineNumberReader(inFile);
            CurrentYear = inStream.readLine().trim();
            yearFieldC.setSelectedItem(CurrentYear);
            // This must match the condition in setFileOptions. Otherwise the school and district
            // lines are read as the loop and try counts, and the fields after them shift.
            if (!hasKP || schoolNumberS.equals("700")) {
                schoolNumberS = inStream.readLine().trim();
                schoolNumC.setSelectedItem(schoolNumberS);
                // Sets the combo box to the full saved number first, and only then cuts the field
                // to its last three characters.
                if (schoolNumberS.length() > 3)
                    schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                schoolDistrictS = inStream.readLine().trim();
                schoolDistrictC.setSelectedItem(schoolDistrictS);
            }
            curLoops = inStream.readLine().trim();
            maxLoop = Integer.parseInt(curLoops);
            curTries = inStream.readLine().trim();
            maxTry = Integer.parseInt(curTries);
            curStartGrade = inStream.readLine().trim();
            startGrade = Integer.parseInt(curStartGrade);
            curEndGrade = inStream.readLine().trim();
            endGrade = Integer.parseInt(curEndGrade);
            semesterCount = Integer.parseInt(inStream.readLine().trim());
            periodCount = Integer.parseInt(inStream.readLine().trim());
            // The inner catch stops at the first unparsable number. The flags already read stay
            // set, and FewMark plus all later gp flags keep their previous values. inStream and
            // inFile are still closed after it.
            try {
                adjustCP = Boolean.parseBoolean(inStream.readLine().trim());
                specialEd = Boolean.parseBoolean(inStream.readLine().trim());
                overload = Boolean.parseBoolean(inStream.readLine().trim());
                stopFirst = Boolean.parseBoolean(inStream.readLine().trim());
                coreOnly = Boolean.parseBoolean(inStream.readLine().trim());
                FewMark = Integer.parseInt(inStream.readLine());
                // Any text other than "true", ignoring case, clears the flag.
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp0 = true;
                else
                    gp0 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp1 = true;
                else
                    gp1 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp2 = true;
                else
                    gp2 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp3 = true;
                else
                    gp3 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp4 = true;
                else
                    gp4 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp5 = true;
                else
                    gp5 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp6 = true;
                else
                    gp6 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp7 = true;
                else
                    gp7 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp8 = true;
                else
                    gp8 = false;
                if (inStream.readLine().trim().equalsIgnoreCase("true"))
                    gp9 = true;
                else
                    gp9 = false;
            } catch (NumberFormatException nfe) {}
            inStream.close();
            inFile.close();
        } catch (Exception ioe) {}
    }
    /**
     * Reports whether the trimmed value starts with a digit whose gp flag is on. For example, with
     * gp7 set, "7A" and "72" both match. An empty string never matches.
     */
    private boolean checkTGCore(String checkTG) {
        checkTG = checkTG.trim();
        if (gp0 && checkTG.startsWith("0"))
            return true;
        if (gp1 && checkTG.startsWith("1"))
            return true;
        if (gp2 && checkTG.startsWith("2"))
            return true;
        if (gp3 && checkTG.startsWith("3"))
            return true;
        if (gp4 && checkTG.startsWith("4"))
            return true;
        if (gp5 && checkTG.startsWith("5"))
            return true;
        if (gp6 && checkTG.startsWith("6"))
            return true;
        if (gp7 && checkTG.startsWith("7"))
            return true;
        if (gp8 && checkTG.startsWith("8"))
            return true;
        if (gp9 && checkTG.startsWith("9"))
            return true;
        return false;
    }

        /**
         * Copies the counter text fields into the working settings before they are saved.
         */
        private void getCounterValues() {
            curTries = triesCounter.currentTextField.getText().trim();
            String temp = curTries;
            // Only one leading zero is removed, so "08" parses as 8.
            if (curTries.startsWith("0"))
                temp = curTries.substring(1, curTries.length());
            // An empty tries field falls back to 10 tries.
            if (curTries.length() > 0)
                maxTry = Integer.parseInt(temp);
            else
                maxTry = 10;

            curLoops = loopCounter.currentTextField.getText().trim();
            temp = curLoops;
            if (curLoops.startsWith("0"))
                temp = curLoops.substring(1, curLoops.length());
            // An empty loops field falls back to 1 loop.
            if (curLoops.length() > 0)
                maxLoop = Integer.parseInt(temp);
            else
                maxLoop = 1;
            outerCount = 0;
            curStartGrade = gradesFromCounter.currentTextField.getText();
            // Rebuilds the grade from the counter's tens and ones, so HourCount 1 and MinuteCount
            // 2 give grade 12. The text field is saved as typed, separately from this number.
            startGrade = 10 * gradesFromCounter.HourCount + gradesFromCounter.MinuteCount;
            curEndGrade = gradesToCounter.currentTextField.getText();
            endGrade = 10 * gradesToCounter.HourCount + gradesToCounter.MinuteCount;
            String sem = semesterCounter.currentTextField.getText().trim();
            String pd = periodCounter.currentTextField.getText().trim();
            // Strips every leading zero, so "00" becomes empty and the count below becomes 0
            // rather than a parse error.
            for (; sem.startsWith("0"); ) sem = sem.substring(1, sem.length());
            for (; pd.startsWith("0"); ) pd = pd.substring(1, pd.length());
            if (sem.length()>0)
          semesterCount = Integer.parseInt(sem);
        else
          semesterCount =0;
      if (pd.length()>0)
          periodCount = Integer.parseInt(pd);
      else
          periodCount =0;
    }

/**
 * Shows the pattern dialog for one student. A negative row from matchSidno means there is no
 * match, and a student with an empty loop vector shows nothing.
 */
private void showPattern(String sidno, String pass){
    int row = matchSidno(sidno, pass);
    if (row<0) return;
    // Element 1 of each stus2V row holds that student's loop results. The row index is also used
    // for stusV, so the two vectors must stay in the same order.
    Vector outerV = (Vector) stus2V.elementAt(row);
    Vector studentLoopV = (Vector) outerV.elementAt(1);
    if (studentLoopV.size()<1) return;
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);
    headV.addElement("COURSE");
        tipsV.addElement("Course Description");
    // Builds the header as COURSE followed by two blocks, each with periods 1 to 8 and a marker
    // column, giving 19 headings. tipsV gets one tooltip per heading in the same order.
    for (int i=0;i<2;i++) {
        for (int j=0;j<8;j++) {
          String tempPerd=new Integer(j+1).toString().trim();
          headV.addElement(tempPerd);
            tipsV.addElement("Class Period "+tempPerd);
        }
        headV.addElement("");
        tipsV.addElement("Semester Marker Column");
    }
        int [] widths ;
        Color [] colors ;
        // More than four semesters selects the layout that has a narrow red marker after every
        // four columns. Otherwise the marker falls after every eight columns.
        if (semesterCount>4) {
            widths =new int []
                {170,35,35,35,35,10,35,35,35,35,10,35,35,35,35,10,35,35,35,35,10,35,35};
            colors=new Color []{yellowColor,lightGreenColor,
            lightGreenColor,lightGreenColor,lightGreenColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,Color.red,
            lightGreenColor,lightGreenColor, lightGreenColor, lightGreenColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,Color.red,
            lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor};
        }
        else {
            widths =new int []{170,35,35,35,35,35,35,35,35,10,35,35,35,35,35,35,35,35,10,35,35,35,35};
            colors=new Color []{yellowColor,lightGreenColor,lightGreenColor,lightGreenColor,lightGreenColor,lightBlueColor,
                                lightBlueColor,lightBlueColor,lightBlueColor,Color.red,lightGreenColor,lightGreenColor,
                                lightGreenColor, lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,
                                lightBlueColor,Color.red,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                                lightBlueColor};
        }
        // A stusV row holds name, grade, id and pass at positions 0 to 3.
        Vector titleV = (Vector) stusV.elementAt(row);
        shownName= titleV.elementAt(0).toString().trim();
        shownGrade=titleV.elementAt(1).toString().trim();
        shownSidno=titleV.elementAt(2).toString().trim();
        shownPass = titleV.elementAt(3).toString().trim();
        String titleS = "PATTERN FOR: "+ shownName +" "+
                shownGrade+" "+ shownSidno+"  At:"+shownPass+" CNT:"+ studentLoopV.size();
        // Keeps the id of the student now shown, separate from the display fields above.
        showSidno=shownSidno;
        showDialog4(titleS,headV,studentLoopV,tipsV,widths,colors);
}

 private String shownName = "";
 private String shownSidno = "";
 private String shownGrade = "";
 private String shownPass ="";
 private String showSidno ="";
 private Vector overloadedSidno = new Vector(1,1);
 private Vector overloadedStu = new Vector(1,1);
 private Vector overloadedCourse = new Vector(1,1);
 private Vector answersV = new Vector (1,1);
 private Vector mastOverSidno = new Vector(1,1);
 private Vector mastOverStu = new Vector(1,1);
 private Vector mastOverCourse = new Vector(1,1);
}
