/*
 * Splits a school's student list into a requested number of groups, so that each group gets a
 * similar mix of ethnicity, gender and GPA. The constructor does all the work. It can switch the
 * GPA year to the previous school year, filters students by special-education status, and sorts
 * them into a 3 by 2 by 5 matrix of ethnic, gender and GPA buckets. It then deals the buckets out
 * to the groups in turn. getGroup reads the result afterwards, and halt clears the flag the loops
 * check.
 */
package pams.misc;

import java.util.Date;
import java.util.Vector;

import javax.swing.JFrame;

import pams.Master;
import pams.sched.scUtilities;

public class StudentEthnicGenderGPADistributer {

    private int numberOfGroups = 0;
    private boolean continu = true;
    private Vector[] groups;
    /**
     * Values for spedStyle. ALL, and any value other than NO_SPED or ONLY_SPED, keeps every
     * student.
     */
    public static final int ALL = 0;
    public static final int NO_SPED = 1;
    public static final int ONLY_SPED = 2;

    
    public StudentEthnicGenderGPADistributer(Master master,String district, String school, String year, String nmFrom, String nmTo,
            String gdFrom, String gdTo, java.util.Date asOfDate, String order,
            javax.swing.JFrame owner, int numberOfGroups, boolean hasJSped, int spedStyle, boolean testPrevYrBool) {

        String curryrS = "";
        // Each two-digit half of the four-character year is decremented and zero-padded; for
        // example, "1011" becomes "0910". On a parse error curryrS stays empty and the given year
        // is used.
        if (testPrevYrBool) {
            try {
                //get the current school year-1 !
                //here is where we -1 the year so that the previous school year will be used for the GPA
                String tyrs = year;
                String fS = year.substring(0, 2);
                String sS = year.substring(2);
                int fI = Integer.parseInt(fS);
                int sI = Integer.parseInt(sS);
                fI--;
                sI--;
                String fyrS = String.valueOf(fI);
                String syrS = String.valueOf(sI);
                fyrS = fyrS.trim();
                syrS = syrS.trim();
                if (fyrS.length() < 2) {
                    fyrS = "0" + fyrS;
                }
                if (syrS.length() < 2) {
                    syrS = "0" + syrS;
                }

                //now we have the current school year -1 !
                curryrS = fyrS + syrS;
            } catch (Exception getcuryr) {
                getcuryr.printStackTrace();
            }
        }

        if (curryrS == null) {
            curryrS = "";
        }
        curryrS = curryrS.trim();

        this.numberOfGroups = numberOfGroups;
        groups = new Vector[numberOfGroups];
        for (int k = 0; k < numberOfGroups; k++) {
            groups[k] = new Vector();
        }
        // The list is ordered by last name, then first name, and that order carries into each
        // bucket.
        Vector list = scUtilities.getStudentList(Master.getConnection(), district, school, year, nmFrom, nmTo, gdFrom, gdTo,
                asOfDate, " by stlname, stfname", owner);
        int size = list.size();


        int numEth = 3;
        int numGender = 2;
        int numGpa = 5;
        Vector matrix[][][] = new Vector[numEth][numGender][numGpa];

        for (int i = 0; i < size && continu; i++) {
            Stu0001Record rec = (Stu0001Record) list.get(i);

            //skip students excluded by the sped style
            if (spedStyle == ONLY_SPED && !scUtilities.isSped(master,district, school, year, rec.sidno, hasJSped)) {
                continue;
            }
            if (spedStyle == NO_SPED && scUtilities.isSped(master,district, school, year, rec.sidno, hasJSped)) {
                continue;
            }

            String gender = rec.gender;
            String ethnic = rec.ethnic;
            String testyrS = year;
            if (testPrevYrBool && !curryrS.equals("")) {
                testyrS = curryrS;
            }


            // GPA comes from the previous year when that was requested and worked out, and from
            // the given year otherwise. Its text is kept in _aux1.
            float gpa = scUtilities.getBasicGPA(Master.getConnection(), owner, district, school, testyrS, rec.sidno);
            rec._aux1 = gpa + "";

            // Gender "M" maps to 0; any other value maps to 1.
            int iGender = gender.equals("M") ? 0 : 1;
            int iEthnic = scUtilities.parseInt(ethnic); //always INT
            // Ethnic codes 0 and 1 keep their own rows, and every code from 2 upward shares row 2.
            iEthnic = iEthnic >= 2 ? 2 : iEthnic; //2 and up are all grouped together
            // Five bands split at 1, 2, 3 and 4; a GPA of 2.5 lands in band 2. Buckets are created
            // on first use, so a bucket no student reaches stays null.
            if (gpa < 1) {
                if (matrix[iEthnic][iGender][0] == null) {
                    matrix[iEthnic][iGender][0] = new Vector();
                }
                matrix[iEthnic][iGender][0].add(rec);
            } else if (gpa < 2) {
                if (matrix[iEthnic][iGender][1] == null) {
                    matrix[iEthnic][iGender][1] = new Vector();
                }
                matrix[iEthnic][iGender][1].add(rec);
            } else if (gpa < 3) {
                if (matrix[iEthnic][iGender][2] == null) {
                    matrix[iEthnic][iGender][2] = new Vector();
                }
                matrix[iEthnic][iGender][2].add(rec);
            } else if (gpa < 4) {
                if (matrix[iEthnic][iGender][3] == null) {
                    matrix[iEthnic][iGender][3] = new Vector();
                }
                matrix[iEthnic][iGender][3].add(rec);
            } else {
                if (matrix[iEthnic][iGender][4] == null) {
                    matrix[iEthnic][iGender][4] = new Vector();
                }
                matrix[iEthnic][iGender][4].add(rec);
            }



        }

        // currentGroup is not reset between buckets, so dealing carries on from where the last
        // bucket stopped and group sizes differ by at most one; 7 students in 3 groups give 3, 2
        // and 2.
        int currentGroup = 0;
        for (int i = 0; i < numEth && continu; i++) {
            for (int j = 0; j < numGender; j++) {
                for (int k = 0; k < numGpa; k++) {
                    Vector cell = matrix[i][j][k];
                    if (cell == null) {
                        System.out.println("Empty cell - " + i + "," + j + "," + k);
                        continue;
                    }
                    while (!cell.isEmpty()) {
                        Stu0001Record rec = (Stu0001Record) cell.remove(0);
                        System.out.print(rec.toString() + "   ");
                        groups[currentGroup].add(rec);
                        // Wraps from the last group back to group 0.
                        currentGroup = (currentGroup == numberOfGroups - 1) ? 0 : currentGroup + 1;
                        System.out.println("group- " + currentGroup);

                    }
                }
            }
        }
    }

    /**
     * Returns the group's own Vector; the index must be below the group count given to the
     * constructor.
     */
    public Vector getGroup(int index) {
        return groups[index];
    }

    /**
     * Only the constructor's loops read this flag: the student loop and the outer ethnic loop of
     * the deal.
     */
    public void halt() {
        continu = false;
    }
}
