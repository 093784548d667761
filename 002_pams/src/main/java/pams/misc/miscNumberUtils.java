package pams.misc;

public class miscNumberUtils
{
    /**
     * parses a string for an unsigned int, returns the
     * first run of digits in the String as an int, throwing
     * a number format exception if none found
     */
    public static int parseFirstInt( String intString )
        throws NumberFormatException
    {
        // Only the first run of digits is used, e.g. "ab12c34" gives 12; a sign before the digits
        // is ignored.
        char[] chars = intString.toCharArray();
        int start = -1;
        int end = -1;
        for ( int j = 0; j < chars.length; j++ )
        {
            if ( start < 0 )
            {
                if ( Character.isDigit( chars[j] ) ) { start = j; }
            }
            else if ( ! Character.isDigit( chars[j] ) )
            {
                end = j;
                break;
            }
        }
        // No digit at all throws NumberFormatException; a run too long for an int throws as well.
        if ( start < 0 ) { throw new NumberFormatException(); }
        if ( end < 0 ) { end = chars.length; }

        return Integer.parseInt( intString.substring( start, end ) );
    }


    /**
     * Any text that does not parse as a float gives 0, so 0 cannot be told apart from bad input.
     */
    public static float parseAnyFloat( String floatString )
    {
        float f;
        try
        {
            f = Float.parseFloat( floatString );
        }
        catch ( NumberFormatException nfe ) { f = 0; }
        return f;
    }


    /**
     * Any text that does not parse as an int gives 0, the same as a real zero.
     */
    public static int parseAnyInt( String intString )
    {
        int i;
        try
        {
            i = Integer.parseInt( intString );
        }
        catch ( NumberFormatException nfe ) { i = 0; }
        return i;
    }

}
