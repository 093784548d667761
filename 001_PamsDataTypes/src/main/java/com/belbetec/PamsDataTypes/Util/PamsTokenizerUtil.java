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
	    int pos = 0;

	    do
	    {
	      // Starting at pos + 1 means a delimiter at index 0 is never counted, so "a,b,c" with ","
	      // gives 2, not 3.
	      pos = data.indexOf(breaker, pos + 1);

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
	    // Searching from currpos plus the delimiter length skips the delimiter that ended the
	    // previous token; on the first call this also means a delimiter at index 0 is not matched.
	    if (data.indexOf(breaker, currpos + breakerlen) < 0)
	    {
	    	token = data.substring(oldpos, data.length());
	    }
	    else
	    {
	    	currpos = data.indexOf(breaker, currpos + breakerlen);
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
