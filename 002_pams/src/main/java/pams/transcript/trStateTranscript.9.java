package pams.transcript;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.print.Printable;
import javax.swing.JFrame;

public class trStateTranscript implements Printable {

   private String  sidno       = ""; //Strudent ID Number
   trTranscriptWorkstation         t = null;
   private isInCodeStore inSpedCodes;
   private boolean is100Sped = false;

   class SetupDialog extends javax.swing.JFrame {

      /**
       * Returns the outer field as last set by hasSpecCode, so call that first for a current
       * value.
       */
      private boolean is100Sped()
      {
         return is100Sped;
      }

      /**
       * Recomputes is100Sped on every call, so it is reset to false before the lookup and only set
       * again by an SE-family code.
       */
      private boolean hasSpecCode() {
         boolean spedFlag = false;
         is100Sped = false;
         // A student absent from the code store yields false with is100Sped left false.
         if (inSpedCodes.isInCodeStore(sidno)) {
            String specialcodes = inSpedCodes.getCodesForSTS(sidno);
            // contains() is a substring test, so "SE" already matches "SE1" and "SE2"; any code
            // string containing "SE" anywhere sets both flags.
            if (specialcodes.contains("SE")) {
               is100Sped = true;
               spedFlag = true;
            }
            if (specialcodes.contains("SE1")) {
               is100Sped = true;
               spedFlag = true;
            }
            if (specialcodes.contains("SE2")) {
               is100Sped = true;
               spedFlag = true;
            }
            // These codes set only the returned flag, not is100Sped.
            if (specialcodes.contains("HB")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RA")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RC")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RE")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RI")) {
               spedFlag = true;
            }
            if (specialcodes.contains("RS")) {
               spedFlag = true;
            }
         }
         return spedFlag;
      }

        /**
         * Counts rows whose column 20 matches sCode (trimmed, case-insensitive) and returns true
         * only when more than one graded part qualifies. sidno and checkGrades are not read here.
         */
        private boolean partNumberRequired(String sidno, String sCode,
                boolean checkGrades)
        {
            int count = 0;
      for ( int j=0; j<t.orderedDisplayVector.size(); j++){
      	// Each row is mutated in place, so the grade normalisation below persists in
      	// t.orderedDisplayVector for later readers.
      	Object testrec[] = (Object[])t.orderedDisplayVector.elementAt(j);
                           if (((String) testrec[4].toString()).equalsIgnoreCase("I")) {
                               testrec[4] = "F";
                           }
                           if (((String) testrec[8].toString()).equalsIgnoreCase("I")) {
                               testrec[8] = "F";
                           }
                           if (((String) testrec[12].toString()).equalsIgnoreCase("I")) {
                               testrec[12] = "F";
                           }
                           if (((String) testrec[4].toString()).indexOf("#") > -1) {
                               testrec[4] = "F";
                           }
                           if (((String) testrec[8].toString()).indexOf("#") > -1) {
                               testrec[8] = "F";
                           }
                           if (((String) testrec[12].toString()).indexOf("#") > -1) {
                               testrec[12] = "F";
                           }
                           if (((String) testrec[4].toString()).indexOf("*") > -1) {
                               testrec[4] = "F";
                           }
                           if (((String) testrec[8].toString()).indexOf("*") > -1) {
                               testrec[8] = "F";
                           }
                           if (((String) testrec[12].toString()).indexOf("*") > -1) {
                               testrec[12] = "F";
                           }
                           if (((String) testrec[4].toString()).indexOf("@") > -1) {
                               testrec[4] = "F";
                           }
                           if (((String) testrec[8].toString()).indexOf("@") > -1) {
                               testrec[8] = "F";
                           }
                           if (((String) testrec[12].toString()).indexOf("@") > -1) {
                               testrec[12] = "F";
                           }
                           // Order matters: a grade already rewritten to "F" or "P" by an earlier
                           // check can be caught by a later one, e.g. "S#" becomes "F" and stays
                           // "F" because "F" has no "S".
                           if (((String) testrec[4].toString()).indexOf("S") > -1) {
                               testrec[4] = "P";
                           }
                           if (((String) testrec[8].toString()).indexOf("S") > -1) {
                               testrec[8] = "P";
                           }
                           if (((String) testrec[12].toString()).indexOf("S") > -1) {
                               testrec[12] = "P";
                           }
                           if (((String) testrec[4].toString()).indexOf("N") > -1) {
                               testrec[4] = "P";
                           }
                           if (((String) testrec[8].toString()).indexOf("N") > -1) {
                               testrec[8] = "P";
                           }
                           if (((String) testrec[12].toString()).indexOf("N") > -1) {
                               testrec[12] = "P";
                           }
                           // Grade columns 4, 8 and 12 end up as "F", "P", or their original value
                           // when no marker matched.
                           if (((String) testrec[4].toString()).indexOf("U") > -1) {
                               testrec[4] = "F";
                           }
                           if (((String) testrec[8].toString()).indexOf("U") > -1) {
                               testrec[8] = "F";
                           }
                           if (((String) testrec[12].toString()).indexOf("U") > -1) {
                               testrec[12] = "F";
                           }
         // A null or short row throws here; every row is assumed to have at least 26 columns.
         if (((String)testrec[20].toString().trim()).equalsIgnoreCase(sCode.trim())){
            // count each graded part that is not flagged and differs from column 25
            if(   !(testrec[4].equals(""))
        	  &(!((String)testrec[6].toString()).equalsIgnoreCase("true"))
        	  &(!testrec[23].toString().equals(testrec[25].toString())))
            	{
					count++;
	            }

            if(   !(testrec[8].equals(""))
        	  &(!((String)testrec[10].toString()).equalsIgnoreCase("true"))
        	  &(!testrec[24].toString().equals(testrec[25].toString())))
            {
               count++;
            }
         }
      }
      // Two qualifying parts are needed, e.g. columns 4 and 8 both graded and unflagged on one row
      // gives count 2 and true.
      if (count>1)
      	return true;
      else
      	return false;
      }
   }
}
