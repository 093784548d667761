/*
 * Normalizes grade strings by padding single-digit grades to two characters.
 */
package pams.misc;

public class GradeValueConversion {


    public static String ConvertgradeStringToCombo(String mygradeS) {

        String returnNewgradeS = "";

        if (mygradeS == null) {
            mygradeS = "";
        }
        mygradeS = mygradeS.trim();
        if (!mygradeS.equals("")) {
            String tempGradeS = mygradeS;
            int tempGradeI = Functions.atoi(tempGradeS);
            // Only a single-character value that Functions.atoi reads as 0 to 9 gains a leading
            // zero, so 5 becomes 05; anything else is returned trimmed.
            if (tempGradeI > -1 & tempGradeI < 10) {
                if (tempGradeS.length() == 1) {
                    tempGradeS = "0" + tempGradeS;
                }
                returnNewgradeS = tempGradeS.trim();
            } else {
                returnNewgradeS = tempGradeS;
            }
        }

        return returnNewgradeS;
    }

}
