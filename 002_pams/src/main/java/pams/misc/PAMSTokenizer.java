package pams.misc;

/**
 * Splits text on an exact delimiter string. For "a,b,c" with "," it returns "a", "b" and then "c",
 * with the last token running to the end of the text.
 */
public class PAMSTokenizer
{
	public PAMSTokenizer( String text, String delim )
	{
		data = text;
		breaker = delim;
		breakerlen = breaker.length();
		tokens = getTokenCount();
	}

	public int countTokens()
	{
		return tokens;
	}

	// this is the only bad part about this tokenizer
	// it grovels (and some might say it crawls on its
	// stomach crying) to find out how many tokens there
	// really are
	private int getTokenCount()
	{
		boolean ending = false;
		int currtokens = 0;
		int pos = 0;

		do
		{
			// The search starts at pos + 1, so a delimiter at index 0 is never counted. The result
			// is the number of delimiters, one less than the number of tokens.
			pos = data.indexOf( breaker, pos + 1 );
			if ( pos < 0 )
			{
				ending = true;
			}
			else
			{
				currtokens++;
			}
		} while ( !ending );

		return currtokens;
	}

	public boolean hasMoreTokens()
	{
		// Allows tokens + 1 calls to nextToken, because tokens holds the delimiter count.
		if ( tokencount <= tokens )
		{
			return true;
		}
		return false;
	}

	public String nextToken()
	{
		String token = null;

		// get the break position of breaker
		if ( data.indexOf( breaker, currpos + 1 ) < 0 )
			token = data.substring( oldpos, data.length() );
		else
		{
			currpos = data.indexOf( breaker, currpos + 1 );
			token = data.substring( oldpos, currpos );
		}

		// time to save our oldpos
		oldpos = currpos + breakerlen;
		tokencount++;

		return token;
	}

	public int getCurrentToken()
	{
		return tokencount;
	}

	int breakerlen = 0;
	int oldpos = 0;
	int currpos = 0;
	int tokencount = 0;
	int tokens = 0;
	String data = null;
	String breaker = null;
}
