package com.belbetec.PamsDataTypes.Util;

/**
 * Splits on a multi-character delimiter string and, unlike StringTokenizer, returns empty tokens
 * between adjacent delimiters.
 */
public class PamsTokenizerUtil 
{
	public PamsTokenizerUtil(String input, String delimiter)
	{
		data = input;
	    breaker = delimiter;
	    breakerlen = breaker.length();

	    tokens = getTokenCount();
	}

	public int countTokens()
	{
		return tokens;
	}

	private int getTokenCount()
	{
	    boolean ending = false;
	    int currtokens = 0;
	    int pos = -breakerlen;

	    do
	    {
	      // Starting just past the previous delimiter means a delimiter at index 0 is counted too;
	      // "a,b,c" with "," gives 2 delimiters.
	      pos = data.indexOf(breaker, pos + breakerlen);

	      if (pos < 0) 
	      {
	    	  ending = true;
	      }
	      else
	      {
	    	  currtokens++;
	      }
	    } while (ending != true);

	    return(currtokens);	}

	public boolean hasMoreTokens()
	{
	    // Tokens are one more than the delimiters counted, so this allows tokens + 1 calls to
	    // nextToken.
	    if (tokencount <= tokens)
	    {
	    	return true;
	    }
	    else
	    {
	    	return false;
	    }
	  }

	public String nextToken()
	{
	    String token = null;
	    // Searching from oldpos skips the delimiter that ended the previous token; on the first
	    // call it starts at index 0, so a delimiter there is matched.
	    if (data.indexOf(breaker, oldpos) < 0)
	    {
	    	token = data.substring(oldpos, data.length());
	    }
	    else
	    {
	    	currpos = data.indexOf(breaker, oldpos);
	    	token = data.substring(oldpos, currpos);
	    }
	    // Once no delimiter is left, currpos stays put, so oldpos and the next substring repeat
	    // the same tail.
	    oldpos = currpos + breakerlen;
	    tokencount++;

	    return(token);
	}

	public int getCurrentToken()
	{
		return(tokencount);
	}

	int breakerlen = 0;
	int oldpos = 0;
	int currpos = 0;
	int tokencount = 0;
	int tokens = 0;
	String data = null;
	String breaker = null;
}
