package pams.grades;
import java.util.TreeMap;
import java.util.Vector;

import pams.Master;
import pams.misc.MiscFunctions;

/**
 * Builds rows for a pass/fail grade table. Rows are grouped by course, and a course's rows are
 * added to mainVec only when the course has more than minimumForCourse records.
 */
public class grPossFail {

    private static Master master;
    private static Vector mainVec;
    private static String minimumForCourse;

    /**
     * Appends the grade category choices with "SELECT" first, so index 0 is the placeholder entry.
     * These choices are not in the same order as the mark columns built in
     * calculateForCourseAmount. F2, S3 and S4 are listed here, but that method has no column for
     * them.
     */
    private void makeGradeCategoryCombo(Vector vec) {
        vec.addElement("SELECT");
        vec.addElement("P1");
        vec.addElement("P2");
        vec.addElement("P3");
        vec.addElement("P4");
        vec.addElement("P5");
        vec.addElement("P6");
        vec.addElement("P7");
        vec.addElement("P8");
        vec.addElement("F1");
        vec.addElement("F2");
        vec.addElement("S1");
        vec.addElement("S2");
        vec.addElement("S3");
        vec.addElement("S4");
        vec.addElement("E1");
        vec.addElement("E2");
        vec.addElement("E3");
        vec.addElement("E4");
    }

    /**
     * Returns the "groupcode" codes from the code reader for a combo, with "SELECT" at index 0 and
     * blank or whitespace-only codes removed.
     */
    private Vector makeTranscriptGroupCombo() {
        TreeMap codeTree = new TreeMap();
        Vector codeVector = new Vector();

        codeTree = master.getCodeReader().getCodes("groupcode");
        if (codeTree == null || codeTree.isEmpty()) {
            codeVector.addElement("");
        }

        codeVector = MiscFunctions.codeReaderParser(codeTree);

        // "SELECT" is inserted before blanks are stripped. It is not blank, so it always stays at
        // index 0.
        codeVector.add(0, "SELECT");

        // drop blank codes from the list
        if (codeVector.size() > 0)
        {
            String tempCode = "";
            // The loop reads size() on every pass because elements are removed during the scan.
            for (int v = 0; v < codeVector.size(); v++) {
                tempCode = codeVector.elementAt(v).toString();
                
                if (tempCode == null) {
                    tempCode = "";
                }
                else    {
                    tempCode = tempCode.trim();
                }
                if (tempCode.equals("")) {
                    codeVector.removeElementAt(v);
                    // Removing an element shifts the next one into slot v. Stepping back re-tests
                    // that slot, so two blanks in a row are both dropped.
                    v--;
                }
            }
        }

        return codeVector;
    }

    /**
     * Each element of vec is a row Vector with at least 13 entries. It is read by position: 0
     * name, 1 SID, 2 grade, 3 HR, 4 school, 5 course, 6 period, 7 record type, 8 record period, 10
     * mark, 11 course code, 12 addy. Entry 9 is never read.
     */
    private void calculateForCourseAmount(Vector vec) {
        Vector zVec = new Vector();
        // The first row's course seeds testCourse, so the first iteration takes the same-course
        // branch.
        zVec = (Vector) vec.elementAt(0);
        String testCourse = zVec.elementAt(5).toString();

        Vector addVec = new Vector();
        Vector addOnVec = new Vector();

        // counter holds the number of records in the current course group. A group is kept only
        // when counter is strictly greater than minimumForCourse. For example, with a minimum of
        // "2", a course with 3 records is kept and a course with 2 is dropped.
        int counter = 0;
        // Any exception in the loop, including a NumberFormatException when minimumForCourse is
        // not an integer, is only printed. Groups already added to mainVec stay there, and later
        // rows are not processed.
        try {

            for (int i = 0; i < vec.size(); i++) {
                String currentName = "";
                String currentSID = "";
                String currentGrade = "";
                String currentHR = "";
                String currentSchool = "";
                String currentCourse = "";
                String currentPeriod = "";
                String currentRecType = "";
                String currentRecPeriod = "";
                String currentMark = "";
                String currentCourseCode = "";
                String currentAddy = "";

                Vector tempVec = (Vector) vec.elementAt(i);

                currentName = tempVec.elementAt(0).toString();
                currentSID = tempVec.elementAt(1).toString();
                currentGrade = tempVec.elementAt(2).toString();
                currentHR = tempVec.elementAt(3).toString();
                currentSchool = tempVec.elementAt(4).toString();
                currentCourse = tempVec.elementAt(5).toString();
                currentPeriod = tempVec.elementAt(6).toString();
                currentRecType = tempVec.elementAt(7).toString();
                currentRecPeriod = tempVec.elementAt(8).toString();
                currentMark = tempVec.elementAt(10).toString();
                currentCourseCode = tempVec.elementAt(11).toString();
                currentAddy = tempVec.elementAt(12).toString();

                // Same course as the current group, so this row is added to the group.
                if (testCourse.equals(currentCourse)) {

                    counter++;
                    // Column 0 starts as false for every row.
                    addVec.add(new Boolean(false));
                    addVec.add(currentName);
                    addVec.add(currentSID);
                    addVec.add(currentGrade);
                    addVec.add(currentHR);
                    addVec.add(currentSchool);
                    addVec.add(currentCourse);
                    addVec.add(currentPeriod);
                    // the mark goes into the column of the record's type and period
                    String placementFactor = currentRecType + "" + currentRecPeriod;
                    System.out.println("pf== = " + placementFactor);
                    // These comparisons use equalsIgnoreCase, so a lower-case key such as "p1"
                    // also places the mark.
                    if (placementFactor.equalsIgnoreCase("P1")) {
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P2")) {
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("S1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P5")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P6")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P7")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P8")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("S2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("F1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                    } else {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    }
                    // addy always goes last, at index 23, after the 15 mark columns.
                    addVec.add(currentAddy);

                    addOnVec.add(addVec);
                    // A fresh Vector is needed because addOnVec keeps a reference to the row just
                    // added. Reusing that Vector would change the row already stored.
                    addVec = new Vector();
                    // The last input row has no following row to close its group, so the group is
                    // flushed here instead.
                    if (i == vec.size() - 1) {

                        // Same minimum rule as at a course change: keep the group only if it holds
                        // more than minimumForCourse records.
                        if (counter > Integer.parseInt(minimumForCourse)) {
                            for (int x = 0; x < addOnVec.size(); x++) {
                                Vector anotherVec = new Vector();
                                anotherVec = (Vector) addOnVec.elementAt(x);

                                // The row Vectors themselves are added to mainVec, so mainVec and
                                // addOnVec share the same objects.
                                mainVec.add(anotherVec);

                            }
                        }
                    }
                    // This re-assignment has no effect because the course already matches.
                    testCourse = currentCourse;

                } else {
                    // keep the previous course's rows only if it had more than the minimum
                    if (counter > Integer.parseInt(minimumForCourse)) {

                        for (int x = 0; x < addOnVec.size(); x++) {
                            Vector anotherVec = new Vector();
                            anotherVec = (Vector) addOnVec.elementAt(x);

                            mainVec.add(anotherVec);

                        }
                    }

                    // Reset the group state before starting the new course. Otherwise the earlier
                    // course's rows and count would carry into it.
                    counter = 0;
                    addVec = new Vector();
                    addOnVec = new Vector();
                    // The new group is keyed on this row's course. Later rows are compared against
                    // it.
                    testCourse = currentCourse;

                    // The row that caused the course change is the first record of the new group,
                    // so counter becomes 1 here.
                    counter++;
                    addVec.add(new Boolean(false));
                    addVec.add(currentName);
                    addVec.add(currentSID);
                    addVec.add(currentGrade);
                    addVec.add(currentHR);
                    addVec.add(currentSchool);
                    addVec.add(currentCourse);
                    addVec.add(currentPeriod);
                    // Built the same way as the key in the same-course branch, and it uses the
                    // same column order.
                    String placementFactor = currentRecType + "" + currentRecPeriod;
                    System.out.println("pf = " + placementFactor + " the length is " + placementFactor.length());
                    // These comparisons use equals, so the key must match case exactly. Any other
                    // case falls through to the all-blank row.
                    if (placementFactor.equals("P1")) {
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P2")) {
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("S1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P5")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P6")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P7")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P8")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("S2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("F1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                    } else if (placementFactor.equals("E4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                    } else {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    }
                    // addy goes last here too, keeping each row at 24 entries.
                    addVec.add(currentAddy);

                    addOnVec.add(addVec);
                    addVec = new Vector();
                    // A group that begins on the last input row contains only that row. It is kept
                    // only when minimumForCourse is below 1.
                    if (i == vec.size() - 1) {
                        if (counter > Integer.parseInt(minimumForCourse)) {

                            for (int x = 0; x < addOnVec.size(); x++) {
                                Vector anotherVec = new Vector();
                                anotherVec = (Vector) addOnVec.elementAt(x);

                                mainVec.add(anotherVec);

                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // The exception is printed and not rethrown, so callers see only whatever mainVec
            // holds at that point.
            System.out.println("in calculate exception:  " + ex);
        }
    }

}
