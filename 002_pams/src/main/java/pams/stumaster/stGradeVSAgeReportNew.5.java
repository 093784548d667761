package pams.stumaster;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.ProgressMonitor;
import pams.personnel.SteppedComboBox;

/**
 * Report window that counts students by grade for a range of schools and adds a totals row.
 */
public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener {

    private Vector SchoolRosterData = new Vector();
    private Vector lastRow = new Vector();
    Vector newLastRow = new Vector();
    private Vector selectedSchools = new Vector();
    private Vector selectedSchoolName = new Vector();
    private Vector totalCounts = new Vector();
    private Vector endTotal = new Vector();
    String setupSchool = new String();
    String schoolName = new String();
    String mySchool = new String();
    String schoolFrom = new String();
    String schoolTo = new String();
    String schName = new String();
    String schNo = new String();
    String mySchoolFrom = new String();
    String mySchoolTo = new String();
    int numberOfSchools = 0;
    int PreKGlobalCount = 0;
    int KGlobalCount = 0;
    int firstGlobalCount = 0;
    int secondGlobalCount = 0;
    int thirdGlobalCount = 0;
    int fourthGlobalCount = 0;
    int fifthGlobalCount = 0;
    int sixthGlobalCount = 0;
    int seventhGlobalCount = 0;
    int eighthGlobalCount = 0;
    int ninthGlobalCount = 0;
    int tenthGlobalCount = 0;
    int eleventhGlobalCount = 0;
    int twelfthGlobalCount = 0;
    int PreKTotal = 0;
    int KTotal = 0;
    int firstTotal = 0;
    int secondTotal = 0;
    int thirdTotal = 0;
    int fourthTotal = 0;
    int fifthTotal = 0;
    int sixthTotal = 0;
    int seventhTotal = 0;
    int eighthTotal = 0;
    int ninthTotal = 0;
    int tenthTotal = 0;
    int eleventhTotal = 0;
    int twelfthTotal = 0;
    static ProgressMonitor schProgressMonitor;
    private SteppedComboBox jComboSchoolFrom;
    private SteppedComboBox jComboSchoolTo;
    String schoolNum = "";

    /**
     * Builds the list of schools inside the chosen range, loads each one in turn while showing
     * progress, and collects the final totals row into newLastRow.
     */
    private void buildSchoolRange() {

        // Declare / initialize variables
        selectedSchools = new Vector();
        selectedSchoolName = new Vector();
        totalCounts = new Vector();
        endTotal = new Vector();
        schoolFrom = new String();
        schoolTo = new String();

        // Populate the range of schools selected
        if (jComboSchoolFrom.getSelectedItem().equals("")) {
            // Roster entries hold the three-character school number at positions 0 to 2 and the
            // name from index 4 on. For example, "012 Main" gives "012" and "Main".
            schoolFrom = SchoolRosterData.elementAt(0).toString().substring(0, 3);
        } else {
            schoolFrom = jComboSchoolFrom.getSelectedItem().toString().substring(0, 3);
        }
        // "999" means "up to the end" and selects the last of the first numberOfSchools roster
        // entries.
        if (jComboSchoolTo.getSelectedItem().equals("999")) {
            schoolTo = SchoolRosterData.elementAt(numberOfSchools - 1).toString().substring(0, 3);
        } else {
            schoolTo = jComboSchoolTo.getSelectedItem().toString().substring(0, 3);
        }

        // Iterate through the Schools vector if within the range selection,
        // populate Vector for selectedSchools to process.
        for (int i = 0; i < SchoolRosterData.size(); i++) {
            String schoolNum = SchoolRosterData.elementAt(i).toString().substring(0, 3);
            String schoolName = SchoolRosterData.elementAt(i).toString().substring(4, SchoolRosterData.elementAt(i).toString().length());
            // The range check compares numbers, not strings, so "012" falls between "005" and
            // "100". parseInt throws if any number slice is not all digits.
            if (Integer.parseInt(schoolNum) >= Integer.parseInt(schoolFrom)
                    && Integer.parseInt(schoolNum) <= Integer.parseInt(schoolTo)) {
                selectedSchools.addElement(schoolNum);
                selectedSchoolName.addElement(schoolName);
            }
        }

        // Display the loading progress monitor.
        String selectingStudents = "Please wait...";
        String perComp = "0% complete";
        int start = 0;
        int totalSchools = selectedSchools.size() - 1;
        schProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
        schProgressMonitor.setMinimum(start);
        // The maximum equals the count of selected schools. Progress is set to yy + 1, so it
        // reaches the maximum on the last school.
        schProgressMonitor.setMaximum(selectedSchools.size());

        // Iterate through the number of schools requested
        for (int yy = 0; yy < selectedSchools.size(); yy++) {
            // mySchoolFrom and mySchoolTo record the first and last school actually in the
            // selection, not the raw combo box values.
            String mySchool = (selectedSchools.elementAt(yy).toString().substring(0, 3));
            String mySchoolName = selectedSchoolName.elementAt(yy).toString();
            lastRow = new Vector();
            setupSchool = mySchool;
            if (yy == 0) {
                mySchoolFrom = setupSchool;
            }
            if (yy == selectedSchools.size() - 1) {
                mySchoolTo = setupSchool;
            }
            // Handle the case where user presses the cancel button
            // on the progress dialog
            if (schProgressMonitor.isCanceled()) {
                break;
            } else {
                schProgressMonitor.setProgress(yy + 1);
                schProgressMonitor.setNote("Loading " + mySchoolName);
            }

            // Load up the selected school's information
            loadSchoolsVector();

            // The running totals are not zeroed in this method, so they keep growing across
            // schools. They also carry over from any earlier call.
            PreKTotal += PreKGlobalCount;
            KTotal += KGlobalCount;
            firstTotal += firstGlobalCount;
            secondTotal += secondGlobalCount;
            thirdTotal += thirdGlobalCount;
            fourthTotal += fourthGlobalCount;
            fifthTotal += fifthGlobalCount;
            sixthTotal += sixthGlobalCount;
            seventhTotal += seventhGlobalCount;
            eighthTotal += eighthGlobalCount;
            ninthTotal += ninthGlobalCount;
            tenthTotal += tenthGlobalCount;
            eleventhTotal += eleventhGlobalCount;
            twelfthTotal += twelfthGlobalCount;


            totalCounts.addElement("");
            // Build the last row in the spreadsheet
            totalCounts.addElement("TOTALS");
            totalCounts.addElement(PreKTotal + "");
            totalCounts.addElement(KTotal + "");
            totalCounts.addElement(firstTotal + "");
            totalCounts.addElement(secondTotal + "");
            totalCounts.addElement(thirdTotal + "");
            totalCounts.addElement(fourthTotal + "");
            totalCounts.addElement(fifthTotal + "");
            totalCounts.addElement(sixthTotal + "");
            totalCounts.addElement(seventhTotal + "");
            totalCounts.addElement(eighthTotal + "");
            totalCounts.addElement(ninthTotal + "");
            totalCounts.addElement(tenthTotal + "");
            totalCounts.addElement(eleventhTotal + "");
            totalCounts.addElement(twelfthTotal + "");
            int totalRowTotals = PreKTotal + KTotal 
                                   + firstTotal 
                                   + secondTotal 
                                   + thirdTotal 
                                   + fourthTotal 
                                   + fifthTotal 
                                   + sixthTotal 
                                   + seventhTotal
                                   + eighthTotal
                                   + ninthTotal
                                   + tenthTotal
                                   + eleventhTotal
                                   + twelfthTotal;
            totalCounts.addElement(totalRowTotals + "");

            // Zero the per-school counts so the next school's figures are not added on top of this
            // school's.
            PreKGlobalCount = 0;
            KGlobalCount = 0;
            firstGlobalCount = 0;
            secondGlobalCount = 0;
            thirdGlobalCount = 0;
            fourthGlobalCount = 0;
            fifthGlobalCount = 0;
            sixthGlobalCount = 0;
            seventhGlobalCount = 0;
            eighthGlobalCount = 0;
            ninthGlobalCount = 0;
            tenthGlobalCount = 0;
            eleventhGlobalCount = 0;
            twelfthGlobalCount = 0;

        } // End of iterations through the number of schools requested
        int totalCountSize = totalCounts.size();
        // The last 17 entries form the final totals row
        int tcAdj = Math.max(0, totalCountSize - 17);
        for (int i = tcAdj; i < totalCountSize; i++) {
            endTotal.addElement(totalCounts.elementAt(i));
        }
        newLastRow.addElement(endTotal);

    } // End of the buildSchoolRange method

    /**
     * Looks up schNo among the selected schools and sets schName to the matching name. If several
     * entries match, the last one wins. If none match, schName keeps its previous value.
     */
    public void getSchoolName() {
        for (int yy = 0; yy < selectedSchools.size(); yy++) {
            String mySchool = selectedSchools.elementAt(yy).toString().substring(0, 3).trim();
            if (mySchool.equals(schNo.trim())) {
                String schoolName = selectedSchoolName.elementAt(yy).toString();
                schName = schoolName;
            }
        }
    }
}
