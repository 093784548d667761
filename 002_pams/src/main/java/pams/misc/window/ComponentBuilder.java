/*
 * Builds a combo box of fifteen four-digit school-year labels such as "1112", made of two-digit
 * year pairs, listed newest first with the current year preselected.
 */
package pams.misc.window;

import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;

public class ComponentBuilder {
	public PAMSComboBox getYearComboBox() {
	  PAMSComboBox tempBox = new PAMSComboBox();
	  GetCurrYear getCurrYear = new GetCurrYear();

	  String schoolYear = getCurrYear.getDate();
	  int lastyr = Integer.parseInt(schoolYear.substring(0, 2));

	  // Adds 100 before subtracting 12 so early years wrap instead of going negative, e.g. "05"
	  // gives 105 - 12 = 93, so labels run "9394", "9900", "0001" up to "0708".
	  if (lastyr < 12) {
	    lastyr += 100;
	  }

	  lastyr = lastyr - 12;

	  for (int i = 0; i < 15; i++) {
	    if (lastyr >= 100) {
	      lastyr -= 100;
	    }
	    String stuyear = Integer.toString(lastyr);
	    int yearLen = stuyear.length();

	    // Left-pads to two digits, so 5 becomes "05".
	    for (int j = yearLen; j < 2; j++) {
	      stuyear = "0" + stuyear;
	    }

	    int nextyr = lastyr + 1;

	    if (nextyr >= 100) {
	      nextyr -= 100;
	    }
	    	String stunyear = Integer.toString(nextyr);
	    	yearLen = stunyear.length();

	    for (int j = yearLen; j < 2; j++) {
	      stunyear = "0" + stunyear;
	    }
	    		stuyear = stuyear + stunyear;
	    		tempBox.addItem(stuyear);
	    		lastyr++;
	  		}
	  	PAMSComboBox tempBox2 = new PAMSComboBox();//reverse combo box content...
	    int num = tempBox.getItemCount();
	    num--;
	    // Copies items from the last index down, reversing the list so the latest year comes
	    // first.
	    for (int i = num; i >= 0; i--) {
	      tempBox.setSelectedIndex(i);
	      tempBox2.addItem(tempBox.getSelectedItem());
	    }
	    tempBox2.setSelectedItem(schoolYear);
			return tempBox2;
  }
}
