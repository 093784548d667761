package pams.misc;

/**
 * Splits a string into tokens on a delimiter (a comma by default).
 * 
 */
public class miscStringTokenizer {
	private boolean debug = false;
	private int currentPosition;
	private String delimiter;
	private String tokenString = "";

	public miscStringTokenizer(String temp) {
		currentPosition = 0;
		delimiter = ",";
		tokenString = temp;
	}
	
	public miscStringTokenizer(String temp, boolean debugProgram) {
		currentPosition = 0;
		this.debug = debugProgram;
		delimiter = ",";
		tokenString = temp;
	}

	public miscStringTokenizer(String temp, String delim) {
		currentPosition = 0;
		delimiter = delim;
		tokenString = temp;
	}
	
	public miscStringTokenizer(String temp, String delim, boolean debugProgram) {
		currentPosition = 0;
		this.debug = debugProgram;
		delimiter = delim;
		tokenString = temp;
	}
	
	/** Function to check for more tokens 
	 * @return true if there are more characters in tokenString
	 */
	public boolean hasMoreTokens() {
		// This reports whether any characters remain, not whether another token exists. A string
		// ending in the delimiter, such as "a,", yields "a" and then null, with no trailing empty
		// token.
		if(tokenString.length() > currentPosition) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Routine counts the number of tokens in given String using delimiter
	 * @return numTokens as the number of tokens in the tokenString String
	 * object.
	 */
	public int countTokens() {
		int numTokens=0;
		// Each pass jumps to the next delimiter and the loop then steps past it. "a,b" gives 2 and
		// "a,,b" gives 3, but a trailing delimiter adds no token and an empty string gives 0.
		for(int i=0; i<tokenString.length(); i++) {
			if(tokenString.indexOf(delimiter, i)!=-1)
				i=tokenString.indexOf(delimiter, i);
			else
				i=tokenString.length();
			numTokens++;
		}
		if (debug) {
			System.out.println("Found " + numTokens + " in the String: '"
					+ tokenString + "', where the delimiter is '"
					+ delimiter + "', in countTokens() in miscStringTokenizer!");
		}
		return numTokens;
	}
	/**
	 * Function for returning the next token.
	 * @return the next token, or null if no tokens remain!
	 */
	public String nextToken() {
		if(hasMoreTokens()) {
			String temp = tokenString.substring(currentPosition);
			String token;
			if(temp.indexOf(delimiter) != -1) {
				token = temp.substring(0, temp.indexOf(delimiter));
				// This advances past the whole delimiter, so a delimiter longer than one character
				// leaves none of its characters at the front of the next token.
				currentPosition += temp.indexOf(delimiter)+delimiter.length();
			} else {
				token = temp.substring(0);
				currentPosition=tokenString.length();
			}
			if (debug) {
				System.out.println("Returning Token as '" + token
						+ "' and current position is " + currentPosition
						+ " in nextToken in miscStringTokenizer()!");
			}
			return token;
		} else {
			if (debug) {
				System.out.println("No More Tokens Remain where '" + delimiter
						+ "' was used as the delimiter, String '" + tokenString
						+ "' is " + tokenString.length()
						+ " characters long and current position is " + currentPosition
						+ ", in nextToken() in miscStringTokenizer()!");
			}
			return null;
		}
	}	// END OF FUNCTION -> nextToken()
	
}	// END OF CLASS -> miscStringTokenizer
