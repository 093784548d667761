package pams.misc;

import java.util.Vector;

/**
 * Converts social values to student IDs of 6 or 7 characters, using a custom
 * digit map in base 32 (6 characters) or base 27 (7 characters).
 * @see pams.misc.miscSidnoCollector
 */
public class miscSidnoGenerator
{
    /**
     * Digit values 0 to 31 index into this table; base 27 uses only the first 27 entries.
     */
    private static final String[] map = {"0","1","2","3","4","5","6","7","8","9","Z","B","C","D","W","F","G","H","X","J","w","L","M","N","m","P","n","R","S","z","b","V"};
    /**
     * Shared static buffer, so the string overload is not thread-safe.
     */
    private static StringBuffer buffer = new StringBuffer(9);
    
    /**
     * Converts the original social value to a student ID.
     * If <em>social</em> is longer than 9 characters, non-digit characters are removed first.
     * @param social a String of digits
     * @param fieldLength the number of characters to calculate (6 or 7)
     */
    public static String calculateSidno(String social, int fieldLength)
    {
        String theSocial = "";
        
        /* test if the passed string has any non-number characters
         * if so, remove them
         */
        if(social.length() > 9)
        {
            buffer.delete(0,buffer.length());
            buffer.insert(0, social);
            
            // Deleting at i shifts the next character into i, which is then skipped, so two
            // non-digits in a row leave one behind; the later parse then fails with an error
            // string.
            for(int i=0; i<buffer.toString().length(); i++)
			{
				if("0123456789".indexOf(String.valueOf(buffer.charAt(i))) < 0)
					buffer.deleteCharAt(i);
			}
			
			theSocial = buffer.toString().trim();
        }
        else
            theSocial = social;
        
        int intSocial = 0;
        int theLength = fieldLength;
        
        try
        {
            // Failures come back as a string starting with "ERROR", not as an exception.
            intSocial = Integer.parseInt(theSocial);
        }
        catch(NumberFormatException e)
        {
            return("ERROR - Can't parse " + theSocial + " to an integer.");
        }
        
        /* is the number in the proper range?
         */
        if(intSocial >= 1010001 && intSocial <= 999999999)
            return calculateSidno(intSocial, fieldLength);
        else
            return("ERROR - The value, " + intSocial + ", is not a valid SSN.");
    }
    
    /**
     * Converts an integer social value to a student ID of <em>fieldLength</em> characters.
     */
    public static String calculateSidno(int social, int fieldLength)
    {
        int tmp = 0;
        int theSocial = social;
        int theBase = 0;
        int theLength = fieldLength;
        
        /* figure out which base conversion we should do
         */
        if(theLength == 6)
            theBase = 32;   //32 values represented by the map up to the length 6th power
        else
            if(theLength == 7)
                theBase = 27;   //27 values represented by the map up to the 7th power
            else
                return("ERROR - Not setup for field length of " + theLength);
        
        Vector tmp_vtr = new Vector(theLength, 1);
        
        // Repeated division yields base digits from least significant first; e.g. 1010001 in base
        // 32 gives digits 0,30,22,26 from the bottom, read back as 26,22,30,0.
        while(theSocial > theBase-1){
            tmp = (theSocial % theBase);
            tmp_vtr.add(String.valueOf(tmp));
            theSocial = (theSocial - tmp) / theBase;
        }
        
        /* left over...should be the first part of the field string
         */
        tmp_vtr.add(String.valueOf(theSocial));
        
        /* make sure we have the proper length of elements, fill with 0's
         * if the value has fewer digits than the field length
         */
        while(tmp_vtr.size() < theLength)
            tmp_vtr.add("0");
        
        StringBuffer buffer = new StringBuffer(theLength);
        //put values in backwards
        for(int i = tmp_vtr.size()-1; i > -1; i--)
            buffer.append(map[Integer.parseInt(tmp_vtr.get(i).toString())]);
        
        return buffer.toString().trim();
    }
    
    /**
     * A static method associated with calculateSidno. It converts a string of map
     * digits in the given base back to a decimal value, or -1 if a digit is unknown.
     * @param base the numeric base of the given string
     */
    public static String convert(String convert, int base)
    {
        int length = convert.length();
        int answer = 0;
        int digits[] = new int[length];
                
        for(int i = 0; i<convert.length(); i++)
            digits[i] = getIndex(convert.substring(i,i+1));
           
        for(int i=0; i < digits.length; i++){
            if(digits[i] < 0){
                answer = -1;
                break;
            }
            // Positional value: "10" in base 32 is 1*32 + 0 = 32. A -1 digit makes the whole
            // result "-1".
            answer += digits[i]*Math.pow(base, --length);
        }
        
        return(String.valueOf(answer));
    }
    
    private static int getIndex(String look)
    {
        int i = 0;
        while(i < map.length && !map[i].equals(look))
            i++;
        if(i == map.length)
            i = -1;
        return i;
    }
}
