package pams.atnd;
import java.awt.Graphics2D;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.util.Vector;
import pams.misc.MiscFunctions;

/**
 * Report helper whose state lives almost entirely in static fields, so every instance shares the
 * end date, the print-over range and the last computed values.
 */
public class atDailyTimeAbsRpt implements FocusListener
{
    /**
     * End date compared against the reformatted date of the first detail row. It must be set
     * before checkEqualInteger reaches a date comparison, because it is trimmed there.
     */
    private static String userDateEnd;
    private AtPopupGrayBox apgb;

    /**
     * Bounds of the print-over range read by checkInteger. A bound that does not parse as an
     * integer counts as 0.
     */
    private static String userPrintOverFrom;
    private static String userPrintOverTo;

    /**
     * Scratch values shared by every call and instance. When a parse fails, the field keeps
     * whatever the previous call left in it.
     */
    private static int inte;
    private static int inte1;
    private static int inte2;
    private static int inte3;
    private static int inte4;
    private static int inte5;

    /**
     * Results of the last checkInteger and checkEqualInteger calls; each call resets its own field
     * to 0 first.
     */
    private static int mainInt;
    private static int mainEqualInt;


    /**This method draws the text wrapped to the given width, starting at the given position,
	 * and returns the y position below the last line. Empty text only advances y by 12.
	 */
	private int parseParagraph(Graphics2D g2d,String text,int xPos,int yPos,int width)	{
		int yRet = yPos;
		int xRet = xPos;
		if (text == null || text.equals("") ){
			yRet += 12;
		}	else {
			// The graphics font is applied to the whole string so that line breaks are measured
			// with the same font that draws them.
			AttributedString paragraphText = new AttributedString(text);
			paragraphText.addAttribute(TextAttribute.FONT,g2d.getFont());
			// Identity transform with antialiasing and fractional metrics on. Widths are measured
			// with these settings rather than the device's, so a break can differ slightly from
			// what the screen would give.
			LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),new
				 FontRenderContext(null,true,true));
			TextLayout layout;
			// Each layout holds as much text as fits in width; a single word longer than width
			// still gets a line of its own.
			while((layout = lineBreaker.nextLayout(width)) != null)	{
				// Ascent is added before drawing because TextLayout.draw takes the baseline, not
				// the top of the line.
				yRet += layout.getAscent();
				layout.draw(g2d,xRet,yRet);
				// Descent plus leading moves y to the top of the next line. The float sum is cast
				// back to int, so fractions are lost on every line.
				yRet += (layout.getDescent() + layout.getLeading());
			}
		}
	  return yRet;
	}

    //This method is used to check whether the integer of the row equals one of the given integers
    //on the end date, and returns the grade group (13, 48 or 912) or 0.

    public int checkEqualInteger(String name, Vector vect, Vector vec, String grade,
    							 String equal, String equal2, String equal3, String equal4,String equal5, boolean summaryRpt){
        // Reset first, so a row that matches none of the values returns 0. When several values
        // match, the last matching check decides, and all checks map grades the same way.
        mainEqualInt = 0;

        // Column 2 holds the whole count and column 3 a half-count. Which columns are filled picks
        // the branch; vec must have at least four elements.
        if(!vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            try{
                // Only a filled column 2 is compared here. If it does not parse, inte keeps the
                // value from an earlier call.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());
            }
            catch(NumberFormatException nfe){
            }
            // "-" marks an unused comparison value. equal must not be null, because trim is called
            // before the null test.
            if(!equal.trim().equals("-") && equal != null){
            try{
                inte1 = Integer.parseInt(equal.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

                // Only the first row of vect is looked at, and an empty vect never matches.
                if(inte == inte1 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    // The first column of the first row is reformatted with "-" and the fixed
                    // arguments 11, 8 and 9 so it can be compared with userDateEnd as text.
                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    // A match on the value alone is not enough; the row must also fall on the end
                    // date.
                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        // Grade groups: -1 to 3 gives 13, 4 to 8 gives 48, and 9 to 12 gives 912.
                        // Any other number gives 0. A non-numeric grade throws
                        // NumberFormatException, which is not caught.
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }

            // Same check for the second value. Unlike the first check it compares equal2
            // untrimmed, so " -" with a space is parsed rather than skipped, fails to parse, and
            // keeps the earlier inte2.
            if(!equal2.equals("-") && equal2 != null){
                try{
                    inte2 = Integer.parseInt(equal2.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal3.equals("-") && equal3 != null){
                try{
                    inte3 = Integer.parseInt(equal3.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte3 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal4.trim().equals("-") && equal4 != null){
                try{
                    inte1 = Integer.parseInt(equal4.trim().toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte1 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal5.equals("-") && equal5 != null){
                try{
                    inte5 = Integer.parseInt(equal5.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte5 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            if(!equal.equals("-") && equal != null){
                try{
                    inte2 = Integer.parseInt(equal.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }

            if(!equal2.equals("-") && equal2 != null){
                try{
                    inte2 = Integer.parseInt(equal2.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal3.equals("-") && equal3 != null){
                try{
                    inte2 = Integer.parseInt(equal3.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal4.equals("-") && equal4 != null){
                try{
                    inte4 = Integer.parseInt(equal4.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte4 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal5.equals("-") && equal5 != null){
                try{
                    inte2 = Integer.parseInt(equal5.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }
        }
        else if(!vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
			// Both columns filled: the compared value is column 2 plus half of column 3 as stored
			// in apgb's current row, not half of vec's column 3.
			try{
				// Integer division drops the half. For example, 7 and 5 give 7 + 2 = 9. If either
				// part fails to parse, inte is left unchanged.
				inte = Integer.parseInt(vec.elementAt(2).toString().trim()) + (Integer.parseInt(this.apgb.atRptRowV.elementAt(3).toString().trim())/2);
		    }
                catch(NumberFormatException nfe){
                }


			// From here the five values are compared against this combined figure, using the same
			// date and grade rules as the other branches.
			if(!equal.trim().equals("-") && equal != null){
				try{
					inte1 = Integer.parseInt(equal.trim().toString().trim());
				}
                catch(NumberFormatException nfe){
                }

				if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
						mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
						mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
						mainEqualInt = 912;
                    }
                    else{
						mainEqualInt = 0;
                    }
                }
			}
        }

			if(!equal2.trim().equals("-") && equal2 != null){
				try{
					inte1 = Integer.parseInt(equal2.trim().toString().trim());
		        }
                catch(NumberFormatException nfe){
                }

				if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
						mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
						mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
						mainEqualInt = 912;
                    }
                    else{
						mainEqualInt = 0;
                    }
                }
            }
        }

        if(!equal3.trim().equals("-") && equal3 != null){
            try{
                inte1 = Integer.parseInt(equal3.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }


        if(!equal4.equals("-") && equal4 != null){
            try{
                inte4 = Integer.parseInt(equal4.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte4 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }


        if(!equal5.trim().equals("-") && equal5 != null){
            try{
                inte1 = Integer.parseInt(equal5.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }
        }
        // 0 means either no match or a grade outside -1 to 12; callers cannot tell these apart.
        return mainEqualInt;
    }



    //This method is used to take the integer from the column and use it to compare it to the
    //range that the user has entered, and returns the grade group (13, 48 or 912) or 0.
    public int checkInteger(Vector vec, String grade){
        // This local inte hides the static field of the same name, so checkInteger never changes
        // what checkEqualInteger compares.
        int inte;
        int integFrom = 0;
        int integTo = 0;
        // Reset first; when neither column is filled, the result stays 0.
        mainInt = 0;

        // As in checkEqualInteger, vec must hold at least four elements, and column 3 counts as
        // half-units.
        if(!vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Here half of vec's own column 3 is used. For example, "7" and "5" give 7 + 5/2 =
                // 9.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim()) + (Integer.parseInt(vec.elementAt(3).toString().trim()) / 2);
            }
            catch(NumberFormatException nfe){
            }

            try{
                // An unparseable bound counts as 0, so a blank "to" value admits only values of 0
                // or less.
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            // The range is inclusive at both ends. For example, from 5 to 9 accepts 5 and 9.
            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Only column 3 is filled, so the value is half of it, rounded down. For example,
                // 5 gives 2 and 1 gives 0.
                inte = Integer.parseInt(vec.elementAt(3).toString().trim()) / 2;
            }
            catch(NumberFormatException nfe){
            }

            try{
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(!vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Only column 2 is filled, so it is compared as it stands.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            // Neither column is filled, so the row is never counted.
            mainInt = 0;
        }
        return mainInt;
    }

}
