/*
 * Turns grades posted against a grading scale into stored grade text and checks them for validity.
 * It reads two PamsData row sets: scaletypesPD has one row per scale (gtuuid, gttitle, gtposttype,
 * gtaveragetype, gtsemfinal, gtincludeingpa), and scalesPD has one row per symbol of a scale
 * (gsgradescaletype, gsgradesymbol, low and high numeric and alpha bounds, gsqualitypoint,
 * gsignore). When usecustomscales is false, several methods use fixed built-in scale titles
 * instead of the rows. Each lookup calls beforeFirst and scans forward, so all methods share one
 * cursor per row set. Most validators call getPostType first, because it sets the isAlphaGrade
 * flag that their next branch reads.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.assignmentGradeRecord;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Lookups move the shared cursors and overwrite isAlphaGrade and includeingpa, so calls on one
 * instance from several threads can interleave and read each other's state.
 */
public class gradeScaleUtility implements Serializable{

	//value setting variables
	private boolean usecustomscales = false;
	/**
	 * Holds the result of the most recent getPostType, getDefaultMaxPoints or
	 * getDefaultMaxQualityPoints call, not a fixed property of the instance.
	 */
	private boolean isAlphaGrade = false;
	private boolean usealternatescales = false;
	/**
	 * One row per scale, matched on gtuuid, and under custom scales also on gttitle.
	 */
	private PamsData scaletypesPD = new PamsData();
	/**
	 * Symbol rows matched on gsgradescaletype; the scans that stop at the end of a run expect all
	 * rows of one scale to be next to each other.
	 */
	private PamsData scalesPD = new PamsData();
	/**
	 * With custom scales on, this and the alternate default are compared against gtuuid, so they
	 * hold a scale uuid rather than a title.
	 */
	private String defaultStandardScale = "Numerical Grade";
	private String defaultAlternateScale = "Numerical Grade";
	private String districtvalidsymbols= "A,B,C,D,F,E,P,I,O,S,N,U,X,R,W";
	/**
	 * A value of "0" together with a nonzero round is the only setting under which posted grades
	 * get rounded.
	 */
	private String formatString = "0";
	/**
	 * Records the post type of the last scale that getPostType matched.
	 */
	private String _PostType = "";
	private String _UUID = "";
	/**
	 * Rounding threshold: a grade is rounded only when it is at least this value, and 0 turns
	 * rounding off.
	 */
	private float round = 0;
	/**
	 * Overwritten by each successful getPostType lookup with that scale's gtincludeingpa.
	 */
	private boolean includeingpa = true;
	private boolean gulfportCode = false;


	//flag for custom scale or old scales
	public void setUseCustomScales(boolean value){
		this.usecustomscales = value;
	}
	public boolean useCustomScale()
	{
		return this.usecustomscales;
	}
	public void setUseAlternateScale(boolean value){
		this.usealternatescales = value;
	}
	/**
	 * Read only by getDefaultGradeType, and only while custom scales are on.
	 */
	private boolean useAlternateScale()
	{
		return this.usealternatescales;
	}

	public void setGradeDecimalFormat(String value){
		this.formatString = value;
	}
	private String getGradeDecimalFormat()
	{
		return this.formatString;
	}
	public void setGulfportCode(boolean value){
		this.gulfportCode = value;
	}
	public boolean getGulfportCode()
	{
		return this.gulfportCode;
	}
	public void setRound(float value){
		this.round = value;
	}
	public float getRound()
	{
		return this.round;
	}
	public void setScaleTypes(PamsData pd){
		this.scaletypesPD = pd;
	}
	public void setScales(PamsData pd){
		this.scalesPD = pd;
	}
	public void setDefaultScale(String value){
		this.defaultStandardScale = value;
	}
	public void setDefaultAlternateScale(String value){
		this.defaultAlternateScale = value;
	}

	public void setDistrictValidSymbols(String value){
		this.districtvalidsymbols = value;
	}
	public String getDistrictValidSymbols(){
		return this.districtvalidsymbols;
	}
	public String getDefaultGradeType()
	{
		// Built-in mode always yields "Numerical Grade". With custom scales on and the alternate
		// flag set it yields defaultAlternateScale, otherwise defaultStandardScale.
		String scale = "Numerical Grade";
		if(useCustomScale())
		{
			scale = (useAlternateScale()?getDefaultAlternateScale():getDefaultStandardScale());
		}
		return scale;
	}
	public String getDefaultStandardScale()
	{
		return defaultStandardScale;
	}
	public String getDefaultAlternateScale()
	{
		return defaultAlternateScale;
	}

	public boolean isAlphaGrade()
	{
		return isAlphaGrade;
	}
	public double getDefaultMaxPoints(String scaleTitle)
	{
		double value = 0;
		// Reset first so a built-in title that is not a letter scale, such as "Numerical Grade",
		// reports a non-alpha grade.
		isAlphaGrade = false;
		if(!this.usecustomscales)
		{
			// Built-in maxima: Letter Grade and SNU Letter Plus give 4, OSN and OSNU Letter Grade
			// give 3, SNU Letter Grade gives 2, and any other title gives 100 with isAlphaGrade
			// false.
			if(scaleTitle.equals("Letter Grade"))
			{
				isAlphaGrade = true;
				value = 4;
			}
			else if(scaleTitle.equals("SNU Letter Grade"))
			{
				isAlphaGrade = true;
				value = 2;
			}
			else if(scaleTitle.equals("SNU Letter Plus"))
			{
				isAlphaGrade = true;
				value = 4;
			}
			else if(scaleTitle.equals("OSN Letter Grade"))
			{
				isAlphaGrade = true;
				value = 3;
			}
			else if(scaleTitle.equals("OSNU Letter Grade"))
			{
				isAlphaGrade = true;
				value = 3;
			}
			else
				value = 100;
		}
		else
		{
			// Under custom scales getScaleUUID returns the title itself when no row matches, so
			// the uuid is empty only when the title was empty.
			String uuid = getScaleUUID(scaleTitle);
			if(uuid.isEmpty())
			{
				uuid = this.getDefaultGradeType();
			}
			// Besides returning the post type, this call sets isAlphaGrade and includeingpa for
			// the scale.
			String postType = this.getPostType(uuid);
			try{
				this.scalesPD.beforeFirst();
				while (this.scalesPD.next()) {
					// Only the first matching row is read. If no row matches, the result stays 0
					// and isAlphaGrade keeps what getPostType set.
					if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) {
						if(postType.equals("NUMERIC"))
						{
							value = (Double) this.scalesPD.getObject("gshighnumeric");
						}
						else
						{
							value = (Double) this.scalesPD.getObject("gshighalpha");
						}
						// gulfportCode overrides the post-type choice, so the alpha high bound is
						// used for numeric scales too.
						if(this.gulfportCode)
						{
							value = (Double) this.scalesPD.getObject("gshighalpha");
						}

						// Marks every non-NUMERIC post type as alpha, which is wider than the
						// ALPHA-only test inside getPostType.
						this.isAlphaGrade = !postType.equals("NUMERIC");
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * Same built-in table as getDefaultMaxPoints. Under custom scales it always reads gshighalpha
	 * from the first matching row, whatever the post type.
	 */
	public double getDefaultMaxQualityPoints(String scaleTitle)
	{
		double value = 0;
		isAlphaGrade = false;
		if(!this.usecustomscales)
		{
			if(scaleTitle.equals("Letter Grade"))
			{
				isAlphaGrade = true;
				value = 4;
			}
			else if(scaleTitle.equals("SNU Letter Grade"))
			{
				isAlphaGrade = true;
				value = 2;
			}
			else if(scaleTitle.equals("SNU Letter Plus"))
			{
				isAlphaGrade = true;
				value = 4;
			}
			else if(scaleTitle.equals("OSN Letter Grade"))
			{
				isAlphaGrade = true;
				value = 3;
			}
			else if(scaleTitle.equals("OSNU Letter Grade"))
			{
				isAlphaGrade = true;
				value = 3;
			}
			else
				value = 100;
		}
		else
		{
			String uuid = getScaleUUID(scaleTitle);
			if(uuid.isEmpty())
			{
				uuid = this.getDefaultGradeType();
			}
			// The return value is discarded; the call is kept for its side effect of setting
			// isAlphaGrade and includeingpa.
			this.getPostType(uuid);
			try{
				this.scalesPD.beforeFirst();
				while (this.scalesPD.next()) {
					if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) {
						value = (Double) this.scalesPD.getObject("gshighalpha");
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	//gradebook posting
	//the alpha posting gradebook case
	public boolean formatPostedValue(String uuid, String max_value, String bonus_value, String value, boolean isViolation, boolean isExamViolation, assignmentGradeRecord grade)
	{
		// Fills grade's base and adjusted values and returns false when the value is rejected, in
		// which case grade is left untouched. Alpha scales store the symbol itself. Numeric scales
		// store the points, and the adjusted value gets the symbol for the percentage added.
		// Non-numeric text on a numeric scale is kept only when it is an ignored symbol. Violation
		// markers "*" and "@" are added in that order.
		boolean isValid = true;
		// sets isAlphaGrade for the scale
		this.getPostType(uuid);
		// gulfportCode sends alpha scales down the numeric path, where value must parse as a
		// number.
		if(this.isAlphaGrade && !this.gulfportCode)
		{
			// symbols looks like "A_B_C_R_E_W_P_I". indexOf accepts any piece of that text, and
			// the underscore test rejects pieces that span two symbols, such as "A_B".
			String symbols = this.getValidSymbols(uuid);
			if ((symbols.indexOf(value) >= 0) && (!value.contains("_")))
			{
				value = value.trim();
				if(isViolation)
				{
					// Example: "B" with both violation flags becomes "B*@" in both base and
					// adjusted values.
					value += "*";
				}
				if(isExamViolation)
				{
					value += "@";
				}
				grade.setBase_value(value);
				grade.setAdjusted_value(value);
			}
			else
			{
				isValid = false;		
			}
		}
		else
		{
			String symbol = ""; 
			try{
				float posted = Float.parseFloat(value);
				float max = Float.parseFloat(max_value);
				float bonus = Float.parseFloat(bonus_value);
				// The limit is max plus bonus, e.g. max 50 and bonus 5 allow up to 55 points.
				if(posted > (max + bonus))
				{
					isValid = false;
				}
				else
				{
					//get percentage grade
					float percentGrade = (posted/max) * 100;
					//check if rounding
					if(getGradeDecimalFormat().equals("0") & (percentGrade >= this.getRound() & this.getRound() != 0) )
						percentGrade =  Math.round(percentGrade);

					// This overload always compares against gslownumeric, whatever gulfportCode is
					// set to.
					symbol = this.getSymbolForNumericValue(percentGrade, uuid);
					if(symbol.isEmpty())
					{
						isValid = false;
					}
					else
					{
						value = value.trim();
						if(isViolation)
						{
							value += "*";
						}
						if(isExamViolation)
						{
							value += "@";
						}
						grade.setBase_value(value);	
						// Example: 45 points whose percentage maps to "A" gives base "45" and
						// adjusted "45 A".
						grade.setAdjusted_value(value + " " + symbol);					
					}
				}
			} catch (NumberFormatException nfe)
			{
				// Also reached when max_value or bonus_value fail to parse. In that case the
				// posted text is accepted only if it is an ignored symbol of the scale.
				boolean isIgnored = isIgnoredSymbol(uuid, value);
				if(isIgnored)
				{
					value = value.trim();
					if(isViolation)
					{
						value += "*";
					}
					if(isExamViolation)
					{
						value += "@";
					}
					grade.setBase_value(value);
					grade.setAdjusted_value(value);
				}
				else
				{
					isValid = false;
				}
			}
		}
		return isValid;
	}
	public String validatePostedValue(String uuid, String assignment, String max_value, String bonus_value, String value, boolean allowNegativeB)
	{
		// Symbols are joined with underscores so that indexOf tests each allowed symbol and the
		// underscore test stops a match across two symbols.
		String ALPHA = "A_B_C_D_F_";
		String SNU = "S_N_U_";
		String SNUPLUS = "S+_S_S-_N_U_";
		String OSN = "O_S_N_";
		String OSNU = "O_S_N_U_";
		String message = "";
		if(!this.usecustomscales)
		{
			if(uuid.equals("Letter Grade"))
			{
				if ((ALPHA.indexOf(value) < 0) || (value.contains("_")))
					message = "e000812: " + value + ". e000813 `" + assignment + "`.<br>e000816: A, B, C, D, F, R, E, W, P, I and X.";
			}
			else if(uuid.equals("SNU Letter Grade"))
			{
				if ((SNU.indexOf(value) < 0) || (value.contains("_")))
					message = "e000812: " + value + ". e000813 `" + assignment + "`.<br>e000816: S, N, U, R, E, W, P, I and X.";
			}
			else if(uuid.equals("SNU Letter Plus"))
			{
				if ((SNUPLUS.indexOf(value) < 0) || (value.contains("_")))
					message = "e000812: " + value + ". e000813 `" + assignment + "`.<br>e000816: S+, S, S-, N, U, R, E, W, P, I and X.";
			}
			else if(uuid.equals("OSN Letter Grade"))
			{
				if ((OSN.indexOf(value) < 0) || (value.contains("_")))
					message = "e000812: " + value + ". e000813 `" + assignment + "`.<br>e000816: O, S, N, R, E, W, P, I and X.";
			}
			else if(uuid.equals("OSNU Letter Grade"))
			{
				if ((OSNU.indexOf(value) < 0) || (value.contains("_")))
					message = "e000812: " + value + ". e000813 `" + assignment + "`.<br>e000816: O, S, N, U, R, E, W, P, I and X.";
			}
			else
			{
				try{
					 float postedGrade = Float.parseFloat(value);
					 float maxGrade = Float.parseFloat(max_value);
					 float bonusGrade = Float.parseFloat(bonus_value);
					 // Both checks run one after the other, and a negative-value message replaces
					 // an over-limit message.
					 if(postedGrade > (maxGrade + bonusGrade))
						 message = "e000812: " + value + ". e000817 `" + assignment + "`. e000815: " + (maxGrade + bonusGrade);
					 // allowNegativeB lets negative points through. The non-short-circuit &
					 // evaluates both operands, which has no side effects here.
					 if(postedGrade < 0 & !allowNegativeB)
					 {
						 // The range in the message starts at 1 when maxGrade is 0 or less, and at
						 // 0 otherwise.
						 String lowGrade = maxGrade <= 0 ? "1" : "0";
						 message = "e000812: " + value + ". e000814 `" + assignment + "`. e000816 ( " + lowGrade + " - " + (maxGrade + bonusGrade) + " )";
					 }
				} catch (NumberFormatException nfe) {
					message  = "e000812: " + value + " e000814 `" + assignment + "`." ;
				}
			}
		}
		else
		{
			// Sets isAlphaGrade for the scale. If the uuid has no row, the flag from the previous
			// lookup stays.
			this.getPostType(uuid);
			if(this.isAlphaGrade && !this.gulfportCode)
			{
				String symbols = this.getValidSymbols(uuid);
				if ((symbols.indexOf(value) < 0) || (value.contains("_")))
				{
					// The message shows the allowed symbols as a comma list, e.g. "A_B_R_E_W_P_I"
					// is shown as "A, B, R, E, W, P, I,X.".
					message = "e000812: " + value + " e000813 `" + assignment + "`.<P>e000816 " + symbols.replaceAll("_", ", ") + ",X.";	
				}		
			}
			else
			{
				try{
					float postedGrade = Float.parseFloat(value);						
					float maxGrade = Float.parseFloat(max_value);
					float bonusGrade = Float.parseFloat(bonus_value);
					if (postedGrade > (maxGrade + bonusGrade))
						message = "e000812: " + value + ". e000817 `" + assignment + "`. e000815: " + (maxGrade + bonusGrade);
					if (postedGrade < 0 & !allowNegativeB)
					{
						String lowGrade = maxGrade <= 0 ? "1" : "0";
						message = "e000812: " + value + ". e000814 `" + assignment + "`. e000816 ( " + lowGrade + " - " + (maxGrade + bonusGrade) + " )";
					}	
				} catch (NumberFormatException nfe) {
					// Unlike the built-in numeric branch, non-numeric text passes here when it is
					// an ignored symbol of the scale.
					boolean isIgnored = isIgnoredSymbol(uuid, value);
					if (!isIgnored)
						message  = "e000812: " + value + " e000814 `" + assignment + "`." ;
				}
			}
		}
		return(message);
	}
	
	public String[] getSortedUuid(String uuid)
	{
		// Splits a comma list and moves the scale whose gtsemfinal is true to slot 0, keeping the
		// others in order. Example: "a,b,c" with b as master gives [b, a, c]. With no master the
		// last entry lands in slot 0: [c, a, b].
		String[] tmpArray = uuid.split(",");
		int count = tmpArray.length;
		String[] uuidArray = new String[count];
		// "".split(",") gives one empty element, so an empty list is returned unchanged as a
		// single entry.
		if(count < 2)
			uuidArray = tmpArray;
		else {
			try{
				int index = 1;
				for (String tmpUuid : tmpArray) {
					if(isMasterScale(tmpUuid)) {
						uuidArray[0] = tmpUuid;
					}
					else if(index < count) {
						uuidArray[index] = tmpUuid;
						index++;
					}
					else {
						uuidArray[0] = tmpUuid;
					}
				}
			}catch (Exception e) {
				// Any exception while sorting falls back to the plain split order.
				uuidArray = tmpArray;
			}
		}
		return uuidArray;
	}
	
	private boolean isMasterScale(String uuid) {
		// Returns gtsemfinal of the first row with this gtuuid. No match, or any exception such as
		// a failed cast, gives false.
		boolean gtsemfinal = false;
		try {
			this.scaletypesPD.beforeFirst();
			while (this.scaletypesPD.next()) {
				if (uuid.equals(this.scaletypesPD.getString("gtuuid"))) {
					gtsemfinal = ((Boolean)this.scaletypesPD.getObject("gtsemfinal")).booleanValue();
					break;
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gtsemfinal;
	}
	
	private String[] validateOverrideValue(String uuid, String district, String value, boolean allowNegativeB, boolean isPostWeighted, double weight) {
		// Checks an override of the form "points symbol", e.g. "92 A". message[0] holds an error
		// and message[1] the accepted text. The loop tries each scale in getSortedUuid order and
		// stops at the first one whose recomputed "points symbol" text equals the input, ignoring
		// case.
		String[] message = new String[]{"",""};
		String postType = "";
		// The caller passes only trimmed values with a space after the first character, so
		// valueArray[1] exists.
		String[] valueArray = value.split(" ");
		String[] uuidArray = getSortedUuid(uuid);
		for (String sortedUuid : uuidArray) { 
			postType = this.getPostType(sortedUuid);
			if(this.isAlphaGrade)
			{
				String symbols = this.getValidSymbols(sortedUuid);
				if ((symbols.indexOf(valueArray[1].toUpperCase()) >= 0) && (!valueArray[1].contains("_")))
				{
					// Alpha scales rebuild the points from the symbol's quality point, a double. A
					// quality point of 4 is written "4.0 A", so "4 A" fails the comparison and
					// "4.0 A" passes.
					message[1] = this.getQualityPointForSymbol(sortedUuid, valueArray[1]) + " " + valueArray[1].toUpperCase() ;
					if(message[1].equalsIgnoreCase(value))
					{
						break;
					}
					else{
						message[1] = "";
						message[0]="e000812 `" + value+ "`<br>e001680";
					}
				}
				else
				{
					message[0]="e000812 `" + value+ "`<br>e001680";
				}
			}
			else
			{
				// Stays 100 when the scale has no symbol rows.
				double maxGrade = 100;
				try{
					this.scalesPD.beforeFirst();
					while (this.scalesPD.next()) {
						if (sortedUuid.equals(this.scalesPD.getString("gsgradescaletype"))) {
							if (postType.equals("NUMERIC")) {
								maxGrade = (Double) this.scalesPD.getObject("gshighnumeric");
							} else {
								maxGrade = (Double) this.scalesPD.getObject("gshighalpha");
							}
							if (this.gulfportCode) {
								maxGrade = (Double) this.scalesPD.getObject("gshighalpha");
							}
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try{
					double postedGrade = Float.parseFloat(valueArray[0]);
					if (isPostWeighted)
					{
						// Weighted posts are scaled back before the limit check. Example: 45 at
						// weight 50 becomes 90 against a max of 100, and the error shows the
						// weighted limit 50.0. A weight of 0 makes doDivision return 0.
						postedGrade = doDivision(postedGrade, (weight/100));
					}
					if(postedGrade > maxGrade)
					{
						message[0]="e000812 `" + value+ "`<br>e001680";
						if (isPostWeighted)
						{
							message[0]="e000812 `" + value+ "`<br>e001034 `" + (maxGrade * (weight/100)) + "`.";
						}
					}
					else if (postedGrade < 0 & !allowNegativeB)
					{
						message[0]="e000812 `" + value+ "`<br>e001680";
						if (isPostWeighted)
						{
							message[0]="e000812 `" + value+ "`<br>e001680";
						}
					}
					else
					{
						if(getGradeDecimalFormat().equals("0") & (postedGrade >= this.getRound() & this.getRound() != 0) )
							postedGrade =  Math.round(postedGrade);
						String symbol = "";
						if(this.gulfportCode)
						{
							symbol = this.getSymbolForAlphaValue(sortedUuid, postedGrade);
						}
						else
						{
							symbol = this.getSymbolForNumericValue(sortedUuid, postedGrade);
						}
						if(symbol.isEmpty())
						{
							message[0]="e000812 `" + value+ "`<br>e001680";
						}
						else
						{
							// The symbol comes from the possibly rounded grade, but the text is
							// rebuilt from the original points, so "92 B" is rejected when 92 maps
							// to "A".
							message[1] = valueArray[0] + " " + symbol ;
							if(message[1].equalsIgnoreCase(value))
							{
								break;
							}
							else{
								message[1] = "";
								message[0]="e000812 `" + value+ "`<br>e001680";
							}
						}
					}
				} catch (NumberFormatException nfe) {
					message[0]="e000812 `" + value+ "`<br>e001680";
				}

			}
		}
		// Final check after all scales: anything not matching the input exactly, ignoring case,
		// becomes an error, and a match clears any error left by earlier scales.
		if(!message[1].equalsIgnoreCase(value))
		{
			message[1] = "";
			message[0]="e000812 `" + value+ "`<br>e001680";
		}
		else
		{
			message[0] = "";
		}
		return message;
	}
	
	public String[] validatePostedValue(String uuid, String district, String header, String value, boolean allowNegativeB, boolean isPostWeighted, double weight)
	{
		String[] message = new String[]{"",""};
		if (uuid.isEmpty())
			uuid = this.getDefaultGradeType();

		// A null value is treated as empty, and the value is trimmed, so indexOf(" ") is either -1
		// or greater than 0 below.
		value = value!=null?value.trim():"";
		
		if (value.indexOf(" ") <= 0 ){
			String postType = "";
			String calcType = "";
			String[] uuidArray = getSortedUuid(uuid);
			for (String sortedUuid : uuidArray) { 
				postType = this.getPostType(sortedUuid);
				calcType = this.getCalcType(sortedUuid);
				// Empty input is accepted as an empty grade without any scale check.
				if (value.equalsIgnoreCase("")) {
					message[1] = "";
					break;
				}
				// R, I, P, W and E are accepted on every scale and stored with 0 points, e.g. "w"
				// becomes "0 W".
				if (value.equalsIgnoreCase("R")) {
					message[1] = "0 R";
					break;
				}
				if (value.equalsIgnoreCase("I")) {
					message[1] = "0 I";
					break;
				} 
				if (value.equalsIgnoreCase("P")) {
					message[1] = "0 P";
					break;
				} 
				if (value.equalsIgnoreCase("W")) {
					message[1] = "0 W";
					break;
				} 
				if (value.equalsIgnoreCase("E")) {
					message[1] = "0 E";
					break;
				} 
				else if (!calcType.equals("NUMERIC") && !postType.equals(calcType) && "S1,S2,S3,S4,F1,F2".contains(header)) 
				{
					String symbols = this.getValidSymbols(sortedUuid);
					if ((symbols.indexOf(value.toUpperCase()) >= 0) && (!value.contains("_")))
					{
						// The quality point lookup ignores case, so "a" and "A" give the same
						// points, and the stored symbol is upper-cased.
						message[1] = this.getQualityPointForSymbol(sortedUuid, value) + " " + value.toUpperCase();
						break;
					}
					else
					{
						message[0]="e000812 `" + value+ "`<br>e001032<P>e000816 " + symbols.replaceAll("_", ", ") + ".";
					}
				}
				else if(this.isAlphaGrade)
				{
					String symbols = this.getValidSymbols(sortedUuid);
					if ((symbols.indexOf(value.toUpperCase()) >= 0) && (!value.contains("_")))
					{
						message[1] = this.getQualityPointForSymbol(sortedUuid, value) + " " + value.toUpperCase() ;
						break;
					}
					else
					{
						message[0]="e000812 `" + value+ "`<br>e001032<P>e000816 " + symbols.replaceAll("_", ", ") + ".";
					}
				}
				else
				{
					double maxGrade = 100;
					try{
						this.scalesPD.beforeFirst();
						while (this.scalesPD.next()) {
							// This matches the maximum against the current sorted uuid. If no row
							// matches, maxGrade stays 100.
							if (sortedUuid.equals(this.scalesPD.getString("gsgradescaletype"))) {
								if (postType.equals("NUMERIC")) {
									maxGrade = (Double) this.scalesPD.getObject("gshighnumeric");
								} else {
									maxGrade = (Double) this.scalesPD.getObject("gshighalpha");
								}
								if (this.gulfportCode) {
									maxGrade = (Double) this.scalesPD.getObject("gshighalpha");
								}
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try{
						double postedGrade = Float.parseFloat(value);
						if (isPostWeighted)
						{
							// Weighted example: 45 at weight 50 gives 90. The error messages show
							// the limit scaled back to the weight, e.g. 100 becomes 50.0.
							postedGrade = doDivision(postedGrade, (weight/100));
						}
						if(postedGrade > maxGrade)
						{
							message[0]="e000812 `" + value+ "`<br>e001034 `" + maxGrade + "`.";
							if (isPostWeighted)
							{
								message[0]="e000812 `" + value+ "`<br>e001034 `" + (maxGrade * (weight/100)) + "`.";
							}
						}
						else if (postedGrade < 0 & !allowNegativeB)
						{
							message[0]="e000812 `" + value+ "`<br>e001033<P>e000816 ( 0 - " + maxGrade + " ).";
							if (isPostWeighted)
							{
								message[0]="e000812 `" + value+ "`<br>e001033<P>e000816 ( 0 - " + (maxGrade * (weight/100)) + " ).";
							}
						}
						else
						{
							// The same threshold rounding as in formatPostedValue, applied to the
							// points themselves rather than to a percentage.
							if(getGradeDecimalFormat().equals("0") & (postedGrade >= this.getRound() & this.getRound() != 0) )
								postedGrade =  Math.round(postedGrade);
							String symbol = "";
							// gulfportCode matches against the alpha low bounds, otherwise the
							// numeric low bounds, of the current scale.
							if(this.gulfportCode)
							{
								symbol = this.getSymbolForAlphaValue(sortedUuid, postedGrade);
							}
							else
							{
								symbol = this.getSymbolForNumericValue(sortedUuid, postedGrade);
							}
							if(!symbol.isEmpty())
							{
								message[1] = value + " " + symbol ;
								break;
							}
							else
							{
								// An error is kept while the next scale is tried. A later success
								// clears it.
								message[0]="e001035 `" + value + "`";
							}
						}
					} catch (NumberFormatException nfe) {
						// Non-numeric text on a numeric scale is rejected here even if it is an
						// ignored symbol.
						message[0]="e000812 `" + value+ "`<br>e001033" ;
					}
					
				}
			}
		} else {
			message = validateOverrideValue(uuid, district, value, allowNegativeB, isPostWeighted, weight);
		}
		// When no scale produced a value, the trimmed input is returned so the caller can show it
		// again next to the error.
		if(message[1].isEmpty()) {
			message[1] = value;
		}
		else {
			message[0] = "";
		}
		return(message);
	}


	//helper methods:

	private String getNumericGrade(String value){
		
		// Returns the text before the first space, e.g. "92 A" gives "92". With no space,
		// substring gets -1 and throws, so the result is "0".
		try 
		{
			value = value.substring(0, value.indexOf(" "));
		} 
		catch (Exception e) {
			value = "0";
		}
		return value;
	}
	private String getAlphaGrade(String value){
		// Returns the text after the first space with the *, @ and # markers blanked and trimmed,
		// e.g. "92 A*" gives "A". With no space, indexOf gives -1, so the whole string is kept,
		// and null gives "".
		value = value!=null?value.trim():" ";
		value = value.substring(value.indexOf(" ")+1,value.length()).trim();
		value = value.replace('*', ' ');
		value = value.replace('@', ' ');
		value = value.replace('#', ' ');

		return value.trim();
	}

	private double doDivision(double dividend, double divisor)
	{
		double quotient = 0;
		// A zero divisor yields 0 instead of Infinity or NaN.
		if(divisor != 0)
		{
			quotient = dividend / divisor;
		}
		return quotient;
	}

	public String getValidSymbols( String uuid)
	{
		// Builds an underscore list of the scale's symbols followed by the fixed special symbols,
		// e.g. rows A, B, C give "A_B_C_R_E_W_P_I". A scale without rows gives "R_E_W_P_I". The
		// scan stops at the first row after the scale's run.
		String value = "";
		try {
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while (this.scalesPD.next()) {
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) {
					value += ((String)this.scalesPD.getObject("gsgradesymbol") + "_");
					isDone = true;
				}
				else if(isDone) break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		value+="R_E_W_P_I";
		return value;
	}
	
	public double getValueFloat(String uuid, String symbol)
	{
		// Turns a stored symbol into a number. Text containing "X" yields its first integer, e.g.
		// "X85" gives 85. On ALPHA scales other symbols give their quality point, or with
		// gulfportCode the parsed text. On other scales the text is parsed as a double, and parse
		// failures give 0.
		double value = 0.0;
		String postType = this.getPostType(uuid);
		if(postType.equals("ALPHA"))
		{
			if (symbol.indexOf("X")>-1)
			{
				try{
					value = parseFirstInt(symbol);
				}catch (NumberFormatException nfe) {
					value = 0;
				}
			}
			else if(this.gulfportCode) {
				value = parseAnyDouble(symbol);
			}
			else {
				value = this.getQualityPointForSymbol(uuid, symbol);
			}
		}
		else {
			try{
				value = (symbol.indexOf("X")>-1?parseFirstInt(symbol) : parseAnyDouble(symbol));
			}catch (NumberFormatException nfe) {
				value = 0;
			}
		}
		return value;
	}
	
	private int parseFirstInt(String intString) throws NumberFormatException {
		// Any "I" in the text yields 0. Otherwise the first run of digits is parsed, e.g. "ab12c3"
		// gives 12. A minus sign is skipped, so "-5" gives 5. No digits, or a run too long for an
		// int, throws NumberFormatException.
		if (intString.indexOf("I") > -1) {
			return 0;
		} else {
			char[] chars = intString.toCharArray();

			int start = -1, end = -1;
			for (int j = 0; j < chars.length; j++) {
				if (start < 0) {
					if (Character.isDigit(chars[j])) {
						start = j;
					}
				} else {
					if (!Character.isDigit(chars[j])) {
						end = j;
						break;
					}
				}
			}

			if (start < 0) {
				throw (new NumberFormatException());
			}

			if (end < 0) {
				end = chars.length;
			}

			return Integer.parseInt(intString.substring(start, end));
		}
	}
	
	private double parseAnyDouble(String doubleString) {
		double d;
		// Text containing "I" yields 0, and unparsable text also yields 0 instead of throwing.
		if(doubleString.indexOf("I") > -1)
			return 0;
		else
			try{
			d = Double.parseDouble(doubleString);
		}catch (NumberFormatException nfe) {
			d = 0;
		}
		return d;

	}

	public double getQualityPointForSymbol(String uuid, String symbol)
	{
		double value = 0;
		// The markers *, #, @ and ! are removed before the symbol is matched, ignoring case, so
		// "b*" finds the B row.
		String tmpSymbol = symbol.replace('*', ' ').trim();
		tmpSymbol = tmpSymbol.replace('#', ' ').trim();
		tmpSymbol = tmpSymbol.replace('@', ' ').trim();
		tmpSymbol = tmpSymbol.replace('!', ' ').trim();
		// An empty uuid falls back to the default scale. An unknown symbol, or the end of the
		// scale's run, gives 0.
		if(uuid.isEmpty())
			uuid =  this.getDefaultGradeType();
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					String testSymbol = ((String)this.scalesPD.getObject("gsgradesymbol"));
					if(testSymbol.equalsIgnoreCase(tmpSymbol))
					{
						value = ((Double)this.scalesPD.getObject("gsqualitypoint")).doubleValue();
						break;
					}	
					isDone = true;
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	
	public boolean isIgnoredSymbol(String uuid, String symbol)
	{
		boolean value = false;
		// Unlike getQualityPointForSymbol, "!" is not removed here. An unknown symbol gives false.
		String tmpSymbol = symbol.replace('*', ' ').trim();
		tmpSymbol = tmpSymbol.replace('#', ' ').trim();
		tmpSymbol = tmpSymbol.replace('@', ' ').trim();

		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					String testSymbol = ((String)this.scalesPD.getObject("gsgradesymbol"));
					if(testSymbol.equalsIgnoreCase(tmpSymbol))
					{
						value = ((Boolean)this.scalesPD.getObject("gsignore")).booleanValue();
						break;
					}	
					isDone = true;
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	
	public String getSymbolForNumericValue(double percentGrade, String uuid)
	{
		// Returns the symbol of the first non-ignored row of the scale whose gslownumeric the
		// grade reaches, so row order decides the result. Example: rows A 90, B 80, C 70 in that
		// order map 85 to "B". Below every low bound the result is "".
		String value = "";
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					boolean isIgnored =  ((Boolean)this.scalesPD.getObject("gsignore")).booleanValue();
					if(!isIgnored)
					{
						double lowNumericValue =  ((Double)this.scalesPD.getObject("gslownumeric")).doubleValue();
						
						if(percentGrade >= lowNumericValue )  
						{
							value = ((String)this.scalesPD.getObject("gsgradesymbol"));
							break;
						}
						// isDone is set only after a non-ignored row fails, so leading ignored
						// rows do not end the scan.
						isDone = true;
					}
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();                                                
		}
		return value;
	}
	/**
	 * Same search with the arguments reversed, except that gulfportCode switches the bound to
	 * gslowalpha.
	 */
	public String getSymbolForNumericValue(String uuid, double percentGrade)
	{
		String value = "";
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					boolean isIgnored =  ((Boolean)this.scalesPD.getObject("gsignore")).booleanValue();
					if(!isIgnored)
					{
						double lowNumericValue = (this.gulfportCode?((Double)this.scalesPD.getObject("gslowalpha")).doubleValue():((Double)this.scalesPD.getObject("gslownumeric")).doubleValue());
						if(percentGrade >= lowNumericValue )  
						{
							value = ((String)this.scalesPD.getObject("gsgradesymbol"));
							break;
						}
						isDone = true;
					}
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	public String getSymbolForAlphaValue(String uuid, double percentGrade)
	{
		// Same first-reached search, always against gslowalpha.
		String value = "";
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					boolean isIgnored =  ((Boolean)this.scalesPD.getObject("gsignore")).booleanValue();
					if(!isIgnored)
					{
						double lowAlphaValue =  ((Double)this.scalesPD.getObject("gslowalpha")).doubleValue();
						if(percentGrade >= lowAlphaValue )
						{
							value = ((String)this.scalesPD.getObject("gsgradesymbol"));
							break;
						}
						isDone = true;
					}
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	public boolean isIncludedInGpa() 
	{
		// Reflects the last scale matched by getPostType, and is true until a lookup matches.
		return this.includeingpa;
	}
	public String getPostType(String uuid)
	{
		// Defaults to "NUMERIC" for an unknown uuid. Only a match updates includeingpa, _PostType
		// and isAlphaGrade, so without one they keep the values of the previous lookup.
		String postType = "NUMERIC";
		try {
			this.scaletypesPD.beforeFirst();
			while (this.scaletypesPD.next()) {
				if (uuid.equals(this.scaletypesPD.getString("gtuuid"))) {
					postType = this.scaletypesPD.getString("gtposttype");
					this.includeingpa = ((Boolean)this.scaletypesPD.getObject("gtincludeingpa")).booleanValue();
					this._PostType = postType;
					// Only the exact text "ALPHA" sets the flag here.
					this.isAlphaGrade = postType.equals("ALPHA");
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postType;
	}
	public String getCalcType(String uuid)
	{
		// Returns gtaveragetype for the scale, or "NUMERIC" when there is no row.
		String calcType = "NUMERIC";
		try {
			this.scaletypesPD.beforeFirst();
			while (this.scaletypesPD.next()) {
				if (uuid.equals(this.scaletypesPD.getString("gtuuid"))) {
					calcType = this.scaletypesPD.getString("gtaveragetype");
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calcType;
	}

	public String getScaleUUID(String title)
	{
		// In built-in mode, or when no title matches, the title itself is returned as the uuid.
		String uuid = title;
		if ( this.usecustomscales )
		{
			try {
				this.scaletypesPD.beforeFirst();
				while (this.scaletypesPD.next()) {
					if (title.equals(this.scaletypesPD.getString("gttitle"))) {
						uuid = this.scaletypesPD.getString("gtuuid");
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return uuid;
	}
	public String getScaleType(String uuid)
	{
		// Maps a uuid, or a comma list of uuids, to a title. Each found uuid overwrites the title,
		// so for "a,b" the title of b wins when b has a row. In built-in mode the input is
		// returned unchanged.
		String title = uuid;
		if (this.usecustomscales) 
		{
			if (uuid.isEmpty()) 
			{
				uuid = this.getDefaultGradeType();
			}
			String[] uuidArray = uuid.split(",");
			for (String singleUuid : uuidArray) 
			{
				try 
				{
					this.scaletypesPD.beforeFirst();
					while (this.scaletypesPD.next()) {
						if (singleUuid.equals(this.scaletypesPD.getString("gtuuid"))) {
							title = this.scaletypesPD.getString("gttitle");
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return title;
	}
	public LinkedHashMap getScaleTypeMap()
	{
		// Keys follow insertion order. With custom scales only the default scale appears, and no
		// entry appears if it has no row. Otherwise each of the ten built-in titles maps to
		// itself.
		LinkedHashMap<String, String> scaleTypeMap = new LinkedHashMap<String, String>();
		if ( this.usecustomscales )
		{
			String defaultUUID = getDefaultGradeType();
			try {
				this.scaletypesPD.beforeFirst();
				while (this.scaletypesPD.next()) {
					if (defaultUUID.equals(this.scaletypesPD.getString("gtuuid"))) {
						scaleTypeMap.put(this.scaletypesPD.getString("gtuuid"), this.scaletypesPD.getString("gttitle"));
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			String[] scaleTypes = new String[]{"Letter Grade", "Numerical Grade", "SNU Letter Grade", "SNU Numeric Grade","SNU Letter Plus", "SNU Numeric Plus", "OSN Letter Grade", "OSN Numeric Grade", "OSNU Letter Grade", "OSNU Numeric Grade"};
			for(int i = 0; i < scaleTypes.length; i++){
				scaleTypeMap.put(scaleTypes[i], scaleTypes[i]);
			}
		}
		return scaleTypeMap;
	}
	public LinkedHashMap getScaleTypeMap(String uuid)
	{
		// Adds every row matching each uuid in the comma list. The scan does not stop at the first
		// match, but repeated uuids collapse into one key with the last title read.
		LinkedHashMap<String, String> scaleTypeMap = new LinkedHashMap<String, String>();
		if ( this.usecustomscales )
		{
			if(uuid.isEmpty()) {
				uuid = getDefaultGradeType();
			}
			String[] uuidArray = uuid.split(",");
			for (String singleUuid : uuidArray) { 
				try {
					this.scaletypesPD.beforeFirst();
					while (this.scaletypesPD.next()) {
						if (singleUuid.equals(this.scaletypesPD.getString("gtuuid"))) {
							scaleTypeMap.put(this.scaletypesPD.getString("gtuuid"), this.scaletypesPD.getString("gttitle"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else
		{
			String[] scaleTypes = new String[]{"Letter Grade", "Numerical Grade", "SNU Letter Grade", "SNU Numeric Grade","SNU Letter Plus", "SNU Numeric Plus", "OSN Letter Grade", "OSN Numeric Grade", "OSNU Letter Grade", "OSNU Numeric Grade"};
			for(int i = 0; i < scaleTypes.length; i++){
				scaleTypeMap.put(scaleTypes[i], scaleTypes[i]);
			}
		}
		return scaleTypeMap;
	}
	public double getLowHighAlphaForSymbol(String uuid, String symbol, boolean low)
	{
		// Reads gslowalpha when low is true, else gshighalpha, for the matching symbol after
		// markers are removed. An unknown symbol gives 0.
		double value = 0.0;
		String tmpSymbol = symbol.replace('*', ' ').trim();
		tmpSymbol = tmpSymbol.replace('#', ' ').trim();
		tmpSymbol = tmpSymbol.replace('@', ' ').trim();
		if(uuid.isEmpty())
			uuid =  this.getDefaultGradeType();
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					String testSymbol = ((String)this.scalesPD.getObject("gsgradesymbol"));
					if(testSymbol.equalsIgnoreCase(tmpSymbol))
					{
						value = (low? ((Double)this.scalesPD.getObject("gslowalpha")).doubleValue() :((Double)this.scalesPD.getObject("gshighalpha")).doubleValue());
						break;
					}	
					isDone = true;
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}
	
	public double getLowHighNumericForSymbol(String uuid, String symbol, boolean low)
	{
		// The numeric counterpart: gslownumeric when low is true, else gshighnumeric, and 0 for an
		// unknown symbol.
		double value = 0.0;
		String tmpSymbol = symbol.replace('*', ' ').trim();
		tmpSymbol = tmpSymbol.replace('#', ' ').trim();
		tmpSymbol = tmpSymbol.replace('@', ' ').trim();
		if(uuid.isEmpty())
			uuid =  this.getDefaultGradeType();
		try 
		{
			this.scalesPD.beforeFirst();
			boolean isDone = false;
			while(this.scalesPD.next()) 
			{
				if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
				{
					String testSymbol = ((String)this.scalesPD.getObject("gsgradesymbol"));
					if(testSymbol.equalsIgnoreCase(tmpSymbol))
					{
						value = (low? ((Double)this.scalesPD.getObject("gslownumeric")).doubleValue() :((Double)this.scalesPD.getObject("gshighnumeric")).doubleValue());
						break;
					}	
					isDone = true;
				}
				else if(isDone) break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}

	public boolean isExempt(String uuid, String symbol, String points)
	{
		// After removing *, #, @ and !, a symbol is exempt if it contains "E", is not among the
		// scale's valid symbols, is an ignored symbol, or has points outside its range on the
		// scale.
		String tmpSymbol = symbol.replace('*', ' ').trim();
		tmpSymbol = tmpSymbol.replace('#', ' ').trim();
		tmpSymbol = tmpSymbol.replace('@', ' ').trim();
		tmpSymbol = tmpSymbol.replace('!', ' ').trim();
		
		// Normal exempt Case
		boolean isExempt = tmpSymbol.toUpperCase().contains("E");
		
		if(!isExempt)
		{
			String symbols = this.getValidSymbols(uuid);
			if(!symbols.contains(tmpSymbol.toUpperCase()))
			{
				isExempt = true;
			}
		}

		// Ignored symbol Case
		if(!isExempt)
		{
			isExempt = this.isIgnoredSymbol(uuid,tmpSymbol);
		}
		
		// Symbols in scale not in passed range
		if(!isExempt)
		{
			// Read before the scan. This call also resets isAlphaGrade and includeingpa for this
			// scale.
			boolean isPostAlpha = this.getPostType(uuid).equals("ALPHA");
			try 
			{
				this.scalesPD.beforeFirst();
				boolean isDone = false;
				// For numeric scales the upper limit is the gshighnumeric of the non-ignored row
				// just above the matched one, and 200 for the first row. Example: rows A (90 to
				// 100) and B (80 to 89) give symbol B points 95 an upper limit of 100, so B with
				// 95 points is not exempt.
				double highNumeric = 200;
				while(this.scalesPD.next()) 
				{
					if (uuid.equals(this.scalesPD.getString("gsgradescaletype"))) 
					{
						String testSymbol = ((String)this.scalesPD.getObject("gsgradesymbol"));
						boolean ignored =  ((Boolean)this.scalesPD.getObject("gsignore")).booleanValue();
						//If Ignored continue
						if(ignored) {
							// Ignored rows are skipped before isDone and highNumeric are updated,
							// so they never supply the upper limit.
							continue;
						}
						//Only test the matching symbol against its low and high
						if(testSymbol.equalsIgnoreCase(tmpSymbol))
						{
							double value = 0.0;
							try{
								// Points that fail to parse count as 0, so they are exempt unless
								// the low bound is 0 or less.
								value = Double.parseDouble(points);
							}catch (NumberFormatException nfe) {
								value = 0.0;
							}
							if(this.gulfportCode)
							{
								// gulfportCode and ALPHA scales both test the points against the
								// row's own alpha bounds.
								if(value < ((Double)this.scalesPD.getObject("gslowalpha")).doubleValue() ||
									value > ((Double)this.scalesPD.getObject("gshighalpha")).doubleValue())
								{
									isExempt = true;
								}
							}
							else if(isPostAlpha)
							{
								if(value < ((Double)this.scalesPD.getObject("gslowalpha")).doubleValue() ||
									value > ((Double)this.scalesPD.getObject("gshighalpha")).doubleValue())
								{
									isExempt = true;
								}
							}
							else if (value < ((Double)this.scalesPD.getObject("gslownumeric")).doubleValue() ||
									 value > highNumeric)
							{
								isExempt = true;
							}
							break;
						}	
						isDone = true;
						highNumeric = ((Double)this.scalesPD.getObject("gshighnumeric")).doubleValue();
					}
					else if(isDone) break;
				}
			}catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return isExempt;
	}
}
