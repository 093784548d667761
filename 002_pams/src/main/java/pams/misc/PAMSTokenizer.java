/*
 * Splits a string on a delimiter string, one token at a time. The constructor counts the delimiter
 * matches once. nextToken then walks forward from a saved position, and hasMoreTokens compares the
 * number of calls made so far with that stored count.
 */
package pams.misc;

public class PAMSTokenizer
{
	public PAMSTokenizer( String text, String delim )
	{
		data = text;
		breaker = delim;
		breakerlen = breaker.length();
		// tokens holds the number of delimiter matches, which is one fewer than the pieces
		// returned. For "a,b" with "," it is 1, and that is what countTokens reports.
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
		int pos = -breakerlen;

		do
		{
			// searching from just past the last delimiter counts one at index 0 too
			pos = data.indexOf( breaker, pos + breakerlen );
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
		// Permits tokens + 1 calls. For "a,b" with ",", tokens is 1, so nextToken yields "a" and
		// then "b" before this returns false.
		if ( tokencount <= tokens )
		{
			return true;
		}
		return false;
	}

	public String nextToken()
	{
		String token = null;

		// get the break position of breaker, searching from the start of this token
		if ( data.indexOf( breaker, oldpos ) < 0 )
			token = data.substring( oldpos, data.length() );
		else
		{
			currpos = data.indexOf( breaker, oldpos );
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
