package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.secAdd;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil
    implements Serializable
{

	public static String scrub(String s)
	{
		String temp = s == null ? "" : s.trim();
		// replace single and double quotes with `
		if (temp.equals(""))
			return temp;
		temp = temp.replace('\'', '`');
		temp = temp.replace('\"', '`');
		temp = temp.replace('\r', '\n');
		return temp;
	}
	public static String scrub( String s, boolean scrubDoubleQuotes )
	{
		String temp = s == null ? "" : s.trim();
		// replace single (and optionally double) quotes with `
		if ( temp.equals("") )
			return temp;
		temp = temp.replace('\'','`');
		if ( scrubDoubleQuotes )
		{
			temp = temp.replace('\"','`');
		}
		temp = temp.replace( '\r', '\n' );
		return temp;

	}
	public static String scrubStrip(String s)
	{
		String temp = s == null ? "" : s.trim();
		// strip HTML tags and non-breaking space entities
		temp = temp.replaceAll("\\<.*?>","");
		if(temp.contains("&nbsp;")){
			temp = temp.replaceAll("&nbsp;", " ");
		}
		return temp;
	}
	public static String scrubHTML( String s, boolean leaveOutQuotes )
	{
		String temp = s == null ? "" : s.trim();
		
		if(!leaveOutQuotes)
		{
			temp = temp.replaceAll( "'", "`" );
			temp = temp.replaceAll( "\"", "`" );
		}
		temp = temp.replaceAll( "\r", "\n" );
		//put in the HTML new line constant
		temp = temp.replaceAll( "\n", "<BR>" );
		return temp;
	}
	public static String scrubUserPass( String s)
	{
		String temp = s == null ? "" : s.trim();
		
		{
			temp = temp.replaceAll( "'", "`" );
			temp = temp.replaceAll( "\"", "`" );
			//remove all equal signs
			temp = temp.replaceAll( "=", "" );
			//also remove $ and ?
			temp = temp.replaceAll( "\\$", "" );
			temp = temp.replaceAll( "\\?", "" );
		}
		
		return temp;
	}
	public static String scrubUserPass2( String s)
	{
		String temp = s == null ? "" : s.trim();
		
		{
			temp = temp.replaceAll( "'", "`" );
			temp = temp.replaceAll( "\"", "`" );
		}
		
		return temp;
	}
	public static String scrub(String value, int maxSize)
	{
		if(maxSize <=0)
			return "";
		
		value = scrub(value);
		
		// Scrubs first, so the cut is on the trimmed, quote-replaced text.
		return (value.length() > maxSize)? value.substring(0,maxSize) : value;
	}
	public static String formatDate( String date )
	{
		String newDate = StringUtil.scrub( date );
		if ( !(newDate ==null) && !newDate.equals("") && !newDate.equals("null") )
		{
			// Expects yyyy-mm-dd or longer; "2020-03-05" becomes "03/05/2020", and anything
			// shorter than 10 characters throws.
			String year = newDate.substring(0,4);
			String month = newDate.substring(5,7);
			String day = newDate.substring(8,10);
			newDate = month + "/" + day + "/" + year;
		}
		return newDate;
	}
	
	public static String altFormatDate( String date )
	{
		String newDate = StringUtil.scrub( date );
		if ( !(newDate ==null) && !newDate.equals("") && !newDate.equals("null") )
		{
			String year = newDate.substring(0,4);
			String month = newDate.substring(5,7);
			String day = newDate.substring(8,10);
			newDate = day + "/" + month + "/" + year;
		}
		return newDate;
	}
	
	public static String formatDateYY( String date )
	{
		String newDate = StringUtil.scrub( date );
		if ( !newDate.equals("") && !newDate.equals("null") )
		{
			String year = newDate.substring(2,4);
			String month = newDate.substring(5,7);
			String day = newDate.substring(8,10);
			newDate = month + "/" + day + "/" + year;
		}
		return newDate;
	}
	
	public static String formatServerDate( String date )
	{
		String newDate = StringUtil.scrub( date );
		if ( !newDate.equals("") && !newDate.equals("null") )
		{
			// Reverses formatDate: "03/05/2020" becomes "2020-03-05"; input must be at least 10
			// characters.
			String year = newDate.substring(6,10);
			String month = newDate.substring(0,2);
			String day = newDate.substring(3,5);
			newDate = year + "-" + month + "-" + day;
		}
		return newDate;
	}
	
	public static String trimData( String data, int length )
	{
		return StringUtil.scrub( data, length );
	}
	public static String formatPhone( String phone)
	{
		String temp = StringUtil.scrub( phone );
		if (temp.contains("null"))
			temp = "";
		if ( temp.length() == 10 )
		{
			return( "(" + temp.substring(0,3) + ") " + temp.substring(3,6) + "-" + temp.substring(6) );
		}else if ( temp.length() == 7 ){
			return( temp.substring(0,3) + "-" + temp.substring(3) );
		}else{
			return( temp );
		}
	}
	
	public static String formatPhone( String phone , secAdd sa)
	{
		String temp = StringUtil.scrub( phone );
		if (temp.contains("null"))
			temp = "";
		if ( temp.length() == 10 )
		{
			return( "(" + temp.substring(0,3) + ") " + temp.substring(3,6) + "-" + temp.substring(6) );
		}else if ( temp.length() == 7 ){
			return( temp.substring(0,3) + "-" + temp.substring(3) );
		}else if (temp.length() > 10 ){
			// Digits past ten become the extension: "55512345671234" gives "(555) 123-4567 x1234".
			return( "(" + temp.substring(0,3) + ") " + temp.substring(3,6) + "-" + temp.substring(6,10) + " x" + temp.substring(10));
		}else{
			return( temp );
		}
	}
	
	public static String unformatPhone( String phone , secAdd sa)
	{
		String temp = StringUtil.scrub( phone );
			
		temp = temp.replace("(", "");
		temp = temp.replace(")", "");
		temp = temp.replace("-", "");
		temp = temp.replace("x", "");
		temp = temp.replace(" ", "");
		
		return( temp);
		
	}

	public static String formatTime( String time )
	{
		String temp = StringUtil.scrub( time );
		if ( temp.length() == 4 )
		{
			return( temp.substring(0,2)+":"+temp.substring(2) );
		}else if ( temp.length() == 3 ){
			return( temp.substring(0,1)+":"+temp.substring(1) );
		}else{
			return( temp );
		}
	}
	public static String formatSSN( String ssn )
	{
		String temp = "";
		boolean isNumber = false;

		temp = StringUtil.scrub( ssn );
		if ( temp.length() != 9 )
		{
			return( temp );
		}

		try
		{
			// An int holds nine digits, so any nine-digit SSN parses; a sign or non-digit lands in
			// the catch and returns the input as is.
			Integer.parseInt( temp );
			isNumber = true;
		}catch( Exception e){
			isNumber = false;
			return( temp );
		}

		if ( isNumber )
		{
			temp = temp.substring(0,3) + "-" + temp.substring(3,5) + "-" + temp.substring(5);
		}
		return( temp );
	}
	
	public static String formatSSN( String ssn , secAdd sa)
	{
		String temp = ssn;
		boolean isNumber = false;
		
		// Calls getCountry on both arguments without a null check, so a null sa or null country
		// throws.
		if(sa.getCountry().equals("TH")){
			if ( temp.length() != 13 )
			{
				return( temp );
			}
		}else{
			//US format here
			return(formatSSN(temp));
		}

		try
		{
			// 13 digits do not fit in an int
			Long.parseLong( temp );
			isNumber = true;
		}catch( Exception e){
			isNumber = false;
			return( temp );
		}

		if ( isNumber )
		{
			// 13 digits split 1-4-5-2-1, for example "1234567890123" gives "1-2345-67890-12-3".
			temp = temp.substring(0,1) + "-" + temp.substring(1,5) +"-" + temp.substring(5,10) + "-" + temp.substring(10,12) + "-" + temp.substring(12);
		}
		return( temp );
	}

	public static String rPad(String orig, String pad, int length)
	{
		String temp = StringUtil.scrub(orig);
		if(temp.length() > length)
			temp = temp.substring(0, length);
		if(temp.length() < length){
			// Adds pad once per missing character, so a pad longer than one character overshoots
			// length; an empty pad leaves it short.
			for(int i = temp.length(); i < length; i++)
				temp = temp + pad;
		}
		return temp;

	}

	public static String lPad(String orig, String pad, int length)
	{
		String temp = StringUtil.scrub(orig);
		if(temp.length() > length)
			temp = temp.substring(0, length);
		if(temp.length() < length){
			for(int i = temp.length(); i < length; i++)
				temp = pad + temp;
		}
		return temp;

	}
	
	// for streets passed from the SIS
	public static String sisAddressFormat(String address){
		String temp="";
		/*	first character of each word capital and rest to lower
		 */
		//first things first...making sure something was passed in
		if(address == null || address.trim().equals(""))
			return temp;
		
		int lastIndex = 0;
		address = address.toLowerCase();
		for(int i=0;i<address.length();i++){
			try{ //for safety
			
			String word = address.substring(i,i+1);
			if(word.equals(" ")){ //extra space, keep it as is
				temp += word;
				continue;
			}
			
			// Words are split on spaces; the next space is searched after the current character, so
			// each pass capitalizes one word and the text up to the next space.
			int j = address.indexOf(" ", i+1);
			if(j < 0){ //last substring
				j = address.length();
			}
			
			// Every word, the first included, gets a leading space, so the result starts with " ".
			temp += " "+word.toUpperCase()+address.substring(i+1, j);
			lastIndex = address.indexOf(" ", i+1); /// get index of space char
			// A result of 0 cannot happen after a search from index 1, so this ends the loop on
			// the last word.
			if(lastIndex <= 0){
				return temp;
			}
			i=lastIndex; // move i up so we start after the space (chars in between are lower case from loop above) 
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		return temp;
	}
	
	public static String formatName(String firstName, String lastName, String middleName, String suffix)
	{
		String fullName="";
		fullName = StringUtil.scrub(lastName);
		
		// Order is last name, suffix, first name, then middle name; the empty check skips the
		// middle name when the rest is blank.
		if(StringUtil.scrub(suffix).equals(""))
			fullName +=" "+StringUtil.scrub(firstName);
		else
			fullName +=" "+StringUtil.scrub(suffix)+" "+StringUtil.scrub(firstName);
		
		if(StringUtil.scrub(fullName).equals(""))
			return "";
		
		fullName +=" "+StringUtil.scrub(middleName);
		
				
		return StringUtil.scrub(fullName);
	}


	/**
	 * This function returns a data string in which the first character of each word is converted to upper case.
	 *
	 * @return Formated data string.
	 */
	public static String toCamelCase(String input) {
		String convert = "";
		try
		{
			for(int i = 0; i < input.length(); i++){
				String temp = input.substring(i, i+1);
				boolean uppercase = false;
				
				if(i == 0){
					uppercase = true;
			}else{
				String prev = input.substring(i-1, i);
				// Capitalizes after space, hyphen, backtick or period, so names scrubbed by scrub
				// (quote to backtick) such as "o`brien" become "O`Brien".
				uppercase = prev.equals(" ") || prev.equals("-") || prev.equals("`") || prev.equals(".");
				}
				
				if (uppercase)
					convert += temp.toUpperCase();
				else
					convert += temp.toLowerCase();
				}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return convert;
	
	} // end toCamelCase function
		
	
	/**
	 * Returns the bare word null for blank input so it goes into SQL unquoted; otherwise wraps the
	 * text in single quotes.
	 */
	public static String fixSql(String data)
	{
		if(data == null)
			data = "";
		
		data = data.trim();
		
		if(data.equals(""))
		{
			data = "null";
		}
		else
		{
			// escape embedded quotes so the literal stays closed
			data = "'"+data.replace("'", "''")+"'";
		}
		
		return data;
	}

	/** The text trimmed and cut to at most maxSize characters; null gives "". */
	public static String truncate(String s, int maxSize)
	{
		String temp = s == null ? "" : s.trim();
		if (maxSize <= 0)
			return "";
		return (temp.length() > maxSize) ? temp.substring(0, maxSize) : temp;
	}

	/** The text trimmed of blanks at both ends; null gives "". */
	public static String btrim(String s)
	{
		return s == null ? "" : s.trim();
	}

	/** The text trimmed, or the given default when it is null or blank. */
	public static String trim(String s, String defaultValue)
	{
		if (s == null || s.trim().equals(""))
			return defaultValue;
		return s.trim();
	}

	/** Pads (or cuts) the scrubbed text to length with spaces on the right. */
	public static String rPad(String orig, int length)
	{
		return rPad(orig, " ", length);
	}

	/** Pads (or cuts) the scrubbed text to length with spaces on the left. */
	public static String lPad(String orig, int length)
	{
		return lPad(orig, " ", length);
	}

	/** Pads (or cuts) the scrubbed text to length with the character on the right. */
	public static String rPad(String orig, int length, char pad)
	{
		return rPad(orig, String.valueOf(pad), length);
	}

	/** Pads (or cuts) the scrubbed text to length with the character on the left. */
	public static String lPad(String orig, int length, char pad)
	{
		return lPad(orig, String.valueOf(pad), length);
	}

	/**
	 * Turns a list such as "01, 02,03" into the quoted SQL list "'01','02','03'", for an IN (...)
	 * clause. Quotes already in the items are dropped first. An empty list gives "''".
	 */
	public static String formatCSV(String list)
	{
		return formatCSV(list, ",", false);
	}

	public static String formatCSV(String list, boolean upperCase)
	{
		return formatCSV(list, ",", upperCase);
	}

	/** As formatCSV(list), with items split on delim and, when upperCase is set, upper-cased. */
	public static String formatCSV(String list, String delim, boolean upperCase)
	{
		String temp = list == null ? "" : list.replace("'", "");
		StringBuilder sb = new StringBuilder();
		for (String item : temp.split(java.util.regex.Pattern.quote(delim)))
		{
			item = item.trim();
			if (item.equals(""))
				continue;
			if (upperCase)
				item = item.toUpperCase();
			if (sb.length() > 0)
				sb.append(",");
			sb.append("'").append(item).append("'");
		}
		return sb.length() == 0 ? "''" : sb.toString();
	}

	/** Parses the text with the SimpleDateFormat pattern; null when it is blank or unparsable. */
	public static java.sql.Date parseSqlDate(String date, String format)
	{
		String temp = date == null ? "" : date.trim();
		if (temp.equals(""))
			return null;
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			sdf.setLenient(false);
			return new java.sql.Date(sdf.parse(temp).getTime());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** The date in the SimpleDateFormat pattern; null gives "". */
	public static String getDateToString(Date date, String format)
	{
		if (date == null)
			return "";
		return new SimpleDateFormat(format).format(date);
	}
}
