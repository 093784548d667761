package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class miscPrintDisasterStuSchedules extends javax.swing.JDialog {
    String teamS = "";
    private Statement stmt;
    private boolean showlockerBool = true;
    private JDialog PrintingDialog = null;
    private JDialog indiPrintOptions = new JDialog();
    public static String schoolNumberS = "";
    private String print1;
    private String print2;
    private String print3;
    private String print4;
    private String StudentMessage = "";
    public String mainName = "";
    private String mainHRoomTea = "";
    private String advisor = "";
    private String counselor = "";
    public static String mainSID = "";
    public static String mainGrade = "";
    public static String currentTitle = "";
    public static String mainSchool = "";
    public static String mainSTATEID = "";
    public static String mainState = "";
    PAMSComboBox semeC;
    private String thisSchool = "";
    public String useSemeS = "02";
    String locknumS = "";
    String lockcomboS = "";
    JCheckBox lockerinfoCB = new JCheckBox("", false);
    int lastpdI = 0;
    int lastprtLocI = 0;
    String schoolYear = "";
    private Font Font12 = new Font("helvetica", 1, 12);
    private Font Font10 = new Font("helvetica", 2, 10);
    private Font Font10B = new Font("helvetica", 1, 10);
    private Font Font8B = new Font("helvetica", 1, 8);
    private Font Font6 = new Font("helvetica", 1, 6);
    private Font Courier10 = new Font("Courier", 0, 10);
    private Font Courier10B = new Font("Courier", 1, 10);

    class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;
        String tmpPrint1 = "";
        String tmpPrint2 = "";
        String tmpPrint3 = "";
        String tmpPrint4 = "";
        Statement stmt;

        public int print(Graphics g, PageFormat pageFormat, int page) {
            // page only rises across calls, so thisPage counts distinct pages; after the first new
            // page (thisPage 0) the second new index makes thisPage 1 and the method reports no
            // such page, so at most one page is ever produced.
            if (lastPage < page) // we will increment our printing page count only on the first time encountering a new page!
            {
                thisPage++;
                // we'll keep our print strings from goin away on page two ;<
                tmpPrint1 = print1;
                tmpPrint2 = print2;
                tmpPrint3 = print3;
                tmpPrint4 = print4;
            } else // repeated pass over the same page: restore the saved print strings
            {
                print1 = tmpPrint1;
                print2 = tmpPrint2;
                print3 = tmpPrint3;
                print4 = tmpPrint4;
            }
            lastPage = page; // set our "lastpage" printed counter to the last page encountered
            Graphics2D g2d = (Graphics2D) g;

            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g2d.setFont(Courier10);
            g2d.setPaint(Color.black);
            FontMetrics fontMetrics = g2d.getFontMetrics();

            String Header = "";
            String Message = "";
            String colName = null, longname = null, repdate = null, reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            // The time pattern is hh with no AM/PM marker, so 1 PM and 1 AM print the same; the
            // pattern keeps its leading and trailing spaces and the stamp is trimmed before
            // drawing.
            String dateformat = "MM/dd/yyyy", timeformat = " hh:mm ";
            String currtime = null, currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();

            // Three seconds are added to now before the stamp is formatted, so the printed time
            // can read one minute later than the clock near a minute boundary.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;

            Header += currentTitle + "\n";

            // trim or pad the length of mainSchool String to 22 characters 
            try {
                if (mainSchool.length() < 22) {
                    do {
                        mainSchool += " ";
                    } while (mainSchool.length() < 22);
                }
            } catch (Exception scEx) {
            }

            try {
                if (mainSchool.length() > 22) {
                    mainSchool = mainSchool.substring(0, 22);
                }
            } catch (Exception sc2Ex) {
            }

            // trim or pad the length of mainName String to 36 characters
            try {
                if (mainName.length() < 36) {
                    do {
                        mainName += " ";
                    } while (mainName.length() < 36);
                }
            } catch (Exception nameEx) {
            }

            try {
                if (mainName.length() > 36) {
                    mainName = mainName.substring(0, 36);
                }
            } catch (Exception name2Ex) {
            }

            // This value is overwritten below before it is ever drawn.
            String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;

            // trim or pad the length of mainHRoomTea String to 15 characters
            try {
                if (mainHRoomTea.length() < 15) {
                    do {
                        mainHRoomTea += " ";
                    } while (mainHRoomTea.length() < 15);
                }
            } catch (Exception hroomsizeEx) {
            }

            try {
                if (mainHRoomTea.length() > 15) {
                    mainHRoomTea = mainHRoomTea.substring(0, 15);
                }
            } catch (Exception hroomsize2Ex) {
            }
            // trim or pad the length of mainGrade String to 2 characters
            try {
                if (mainGrade.length() < 2) {
                    do {
                        mainGrade += " ";
                    } while (mainGrade.length() < 2);
                }
            } catch (Exception gdsizeEx) {
            }

            try {
                if (mainGrade.length() > 2) {
                    mainGrade = mainGrade.substring(0, 2);
                }
            } catch (Exception gdsize2Ex) {
            }

            g2d.setStroke(new BasicStroke(1));
            // The header box is 45 points tall, or 50 when locker details are on so the extra
            // Font6 line at y 47 fits inside.
            double positionY = 45;
            if (lockerinfoCB.isSelected()) {
                positionY = 50;
            }
            Rectangle2D.Double border = new Rectangle2D.Double(0d, 0d, pageFormat.getImageableWidth(), positionY);
            g2d.draw(border);

            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            // Centred using the trimmed upper-case width, so the padding added above does not
            // shift the name.
            double mainNameX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(mainName.toUpperCase().trim()) / 2);
            g2d.drawString(mainName.toUpperCase().trim(), (int) mainNameX, 20);

            g2d.setFont(Font6);
            g2d.setPaint(Color.black);
            g2d.drawString(thisSchool, 5, 10);
            // right aligned session year on the right hand side
            fontMetrics = g2d.getFontMetrics();
            // Width is measured on the trimmed year but the untrimmed string is drawn, so trailing
            // spaces in schoolYear extend past the 9 point right margin.
            double yearX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9));
            g2d.drawString("SESSION: " + schoolYear, (int) yearX, 9);

            g2d.setFont(Font8B);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            String prtHroomTeaS = mainHRoomTea;
            String prtAdvisorS = advisor;
            String prtCounselorS = counselor;
            String prtTeamS = teamS;
            // Each header field is passed to fixname with its own width: 12 for homeroom and
            // advisor, 11 for counselor, 10 for team.
            prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
            prtAdvisorS = fixname(prtAdvisorS, 12, true);
            prtCounselorS = fixname(prtCounselorS, 11, true);
            prtTeamS = fixname(prtTeamS, 10, false);

            AddTitle = "HOMEROOM:  " + prtHroomTeaS + "   ADVISOR:  " + prtAdvisorS + "   COUNSELOR:  " + prtCounselorS + "   TEAM:  " + prtTeamS;

            if (mainState == null) {
                mainState = "";
            }

            // The state is looked up once, when it is still empty; the last row returned for the
            // school number is used, and a failed query leaves it empty so the student ID is
            // printed instead of the state ID.
            if (mainState.equals("")) {
                try {
                    String selectState = "select spstate from sponsor where spschool = ?";
                    System.out.println(selectState);
                    // The prepared statement reuses the scroll type and concurrency of stmt
                    // because last() needs a scrollable result set.
                    PreparedStatement statePS = stmt.getConnection().prepareStatement(selectState,
                            stmt.getResultSetType(), stmt.getResultSetConcurrency());
                    statePS.setString(1, schoolNumberS);
                    java.sql.ResultSet stateRS = statePS.executeQuery();
                    if (stateRS.last()) {
                        mainState = stateRS.getString("spstate");
                        System.out.println("mainState = " + mainState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String grad = "";
            System.out.println("mainState = " + mainState);
            System.out.println("mainSTATEID = " + mainSTATEID);
            // Only "MS" selects the state ID; any other state, including empty, prints mainSID.
            if (mainState.equals("MS")) {
                grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSTATEID;
            } else {
                grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSID;
            }
            // gradeX is computed but both lines are drawn from the left margin at x 5.
            double gradeX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(AddTitle) / 2);

            g2d.drawString(grad, 5, 25);
            g2d.drawString(AddTitle, 5, 40);
            // right aligned date on the right hand side...
            double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3));
            g2d.drawString(repdate.trim(), (int) dateX, 25);

            if (lockerinfoCB.isSelected()) {
                try {
                    // Locker number is cut to 5 and combination to 10 characters so the Font6 line
                    // stays inside the widened header box.
                    if (locknumS.length() > 5) {
                        locknumS = locknumS.substring(0, 5);
                    }
                } catch (Exception gdsize2Ex) {
                }
                try {
                    if (lockcomboS.length() > 10) {
                        lockcomboS = lockcomboS.substring(0, 10);
                    }
                } catch (Exception gdsize2Ex) {
                }
                // The checkbox widens the box; showlockerBool alone decides whether the locker
                // text is drawn in it.
                if (showlockerBool) {
                    g2d.setFont(Font6);
                    g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
                }
                g2d.setFont(Font10B);
            }
            g2d.setPaint(Color.black);

            String TermString = "";
            String FallLine = "";

            String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";

            if (useSemeS.equals("04")) {
                FallLine = "===============================FALL SEMESTER 2==============================";
            } else {
                FallLine = "==============================SPRING SEMESTER===============================";
            }

            int printLocI = 0;
            // useSemeS is read from the combo box only after FallLine was chosen above, so
            // FallLine reflects the previous value of useSemeS, not the current selection;
            // FallLine is not drawn anywhere below.
            useSemeS = semeC.getSelectedItem().toString();
            lastpdI = 0;

            for (int y = 1; y < 5; y++) {
                lastpdI = 0; // reset the last pd# for every term
                boolean schedRecsToGetBool = true;
                int schRecCntI = 0;
                String tmpSchLineS = "";
                switch (y) {
                    case 1:
                        // "02" means a two-term layout: terms 1 and 2 print as fall and spring and
                        // cases 3 and 4 break at once; any other value prints four quarter-style
                        // headings.
                        if (useSemeS.equals("02")) {
                            TermString = "FALL SEMESTER SCHEDULE";
                        } else {
                            TermString = "FALL SEMESTER 1 SCHEDULE";
                        }
                        Message = TermString;

                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double termX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        g2d.drawString(TermString, (int) termX, 60);
                        g2d.setFont(Courier10B);
                        g2d.drawString(TitleLine1, 0, 70);
                        g2d.setFont(Courier10);
                        schRecCntI = 0;
                        printLocI = 80;

                        // Records are fetched by increasing index until extractSchedRecord returns
                        // null or a blank line; the first blank ends the term, so a blank record
                        // in the middle hides everything after it.
                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print1, schRecCntI, 1);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }

                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }

                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    // printdups draws any co-taught lines below the current one
                                    // and leaves the next free y position in lastprtLocI, which is
                                    // copied back so later lines do not overlap.
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);

                        break; // break out of this if we get here!
                    case 2:
                        if (useSemeS.equals("02")) {
                            TermString = "SPRING SEMESTER SCHEDULE";
                        } else {
                            TermString = "FALL SEMESTER 2 SCHEDULE";
                        }
                        Message = TermString;

                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term2X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        // Each later term starts 20 points below the last drawn line, then its
                        // header row 10 below and the first schedule row 10 below that, mirroring
                        // the fixed 60/70/80 positions of term 1.
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term2X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;
                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print2, schRecCntI, 2);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }
                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);
                        break; // break out of this if we get here!
                    case 3:
                        if (useSemeS.equals("02")) {
                            break; // don't print these 2 lines out if it's a 2-term schedule!
                        }
                        TermString = "SPRING SEMESTER 1 SCHEDULE";
                        Message = TermString;
                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term3X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term3X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;

                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print3, schRecCntI, 3);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }
                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);
                        break; // break out of this if we get here!
                    case 4:
                        if (useSemeS.equals("02")) {
                            break; // don't print these 2 lines out if it's a 2-term schedule!
                        }
                        TermString = "SPRING SEMESTER 2 SCHEDULE";
                        Message = TermString;
                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term4X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term4X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;
                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print4, schRecCntI, 4);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }

                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);

                        break; // break out of this if we get here!
                    default:
                        System.out.println("term 'y' is not 1-4, it is:  " + y);
                        break;
                }
            }
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();

            String ADD_LINE = "Schedules by Coursewell - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

            if (StudentMessage.length() > 0) {
                g2d.setFont(Courier10);
                // Words are joined until their pixel width reaches 435; a word that crosses the
                // limit starts the next line, so a line can run one word past the limit. A single
                // word wider than 435 is printed alone on a line.
                Locale currentLocale = new Locale("en", "US");
                String newLines = "";
                int maxLength = 435,
                 lineLength = 0, LIMIT = 0;
                BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
                fontMetrics = g2d.getFontMetrics();
                boundary.setText(StudentMessage);
                int start = boundary.first();

                for (int end = boundary.next(); end != BreakIterator.DONE; end = boundary.next()) {
                    String word = StudentMessage.substring(start, end);
                    lineLength = lineLength + fontMetrics.stringWidth(word);

                    // A newline inside a break segment ends the line early; the newline becomes a
                    // space and the line is drawn at once.
                    if ((word.indexOf("\n")) != -1) {
                        word = word.replace('\n', ' ');
                        newLines += word;
                        printLocI += 10;
                        g2d.drawString(newLines, 0, printLocI);
                        word = "";
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;
                        // limit to seven lines
                        if ((LIMIT==7) || (printLocI >= (int)pageFormat.getImageableHeight()-15)) {
                            break;
                        }
                    }
                    if (lineLength >= maxLength) {
                        printLocI += 10;
                        g2d.drawString(newLines, 0, printLocI);
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;

                        // limit to seven lines
                        if ((LIMIT==7) || (printLocI >= (int)pageFormat.getImageableHeight()-20)) {
                            break;
                        }
                    }

                    newLines += word;
                    lineLength = fontMetrics.stringWidth(newLines);
                    start = end;
                }
                // The remaining partial line is drawn only if neither the seven-line limit nor the
                // bottom margin was hit; after a break the words not yet printed are dropped.
                if ((LIMIT < 7 )&(printLocI < (int)pageFormat.getImageableHeight()-20)) {
                    printLocI += 10;
                    g2d.drawString(newLines, 0, printLocI);
                }
            }
            // use this command to get back to the other font for the schedule pd lines
            g2d.setFont(Font6);
            // Both dialogs are disposed on every pass, including repeated passes over the same
            // page and the final no-such-page call; dispose on a dialog that is already disposed
            // does nothing harmful.
            if (PrintingDialog != null) {
                PrintingDialog.dispose();
            }
            if (indiPrintOptions != null) {
                indiPrintOptions.dispose();
            }
            // thisPage is 0 on the first distinct page and 1 on any later one, so only page index
            // 0 is reported as existing and the job stops after one sheet.
            if (thisPage >= 1) {
                return Printable.NO_SUCH_PAGE;
            }
            return Printable.PAGE_EXISTS;

        }
    }
}
