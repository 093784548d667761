/*
 * Builds a newest-first list of four-digit school year labels around the current one, which comes
 * from GetCurrYear.getDate with a connection from PAMSFrame, once at construction.
 */
package pams.misc;

import java.util.Vector;

public class GetYears {
    public GetYears() {
        buildYears();
    }

    public Vector getYears() {
        return years;
    }

    public String getCurrYear() {
        return currYear;
    }

    private void buildYears() {
        GetCurrYear gcy = new GetCurrYear();
        currYear = gcy.getDate();
        Vector tempV = new Vector();
        int lastyr = Integer.parseInt(currYear.substring(0, 2));
        // Adding 100 before subtracting 12 keeps the start non-negative: current 0506 gives 5,
        // then 105, then 93, so the first label is 9394; the wrap in the loop turns 100 back to
        // 00.
        if(lastyr < 12)
            lastyr = lastyr + 100;
        lastyr = lastyr - 12;

        // build the academic years in ascending order, starting twelve years back
        for(int a = 0; a < 15; a++) { 
            if(lastyr >= 100) {
                lastyr = lastyr - 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for(int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }
            
            int nextyr = lastyr + 1;
            if(nextyr >= 100)
                nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for(int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempV.addElement(stuyear);
            lastyr = lastyr + 1;
        }

        // For current 2425 the list built above runs from 1213 to 2627; index 0 is not copied, so
        // years holds 14 entries, 2627 down to 1314.
        int end = tempV.size();
        end--;
        for(int a = end; a > 0; a--) { // copy in reverse so the most recent years come first
            years.addElement(tempV.elementAt(a));
        }
    }

    public Vector years = new Vector(1, 1);
    public String currYear = null;
}
