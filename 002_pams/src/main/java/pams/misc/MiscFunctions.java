package pams.misc;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JTable;

public class MiscFunctions 
	{

		    /////
			//Copies the first rowSize x colSize elements of a
			//Vector of Vectors into an Object array. The returned
			//array has one extra row and column, which stay null.
			public static Object[][] vectorOfVectorsToMultiDimensionalObjectArray(Vector v, int rowSize, int colSize)
				{	
					Object[][] obj = null;
					obj = new Object[rowSize + 1][colSize + 1];
				
					for(int ii = 0; ii < rowSize; ii++)
					{
				    	for(int jj = 0; jj < colSize; jj++)
				    	{
				    		obj[ii][jj] = ((Vector)v.elementAt(ii)).elementAt(jj);
				    	}
					}
					return obj;
				} //public static Object[][] vectorOfVectorsToMultiDimensionalObjectArray(...)
				
			/**
			 * Several of these constants share values. JPAMS_FORMAT equals MM_DD_YYYY_DATE_FORMAT
			 * (9) and POSTGRES_FORMAT equals YYYY_MM_DD_DATE_FORMAT (8), so both names of a pair
			 * cannot be case labels in the same switch. The date methods switch only on the JPAMS
			 * and POSTGRES names.
			 */
			public static final int NON_BIRTHDATE = 11;				
			public static final int BIRTHDATE = 10;
			public static final int MM_DD_YYYY_DATE_FORMAT = 9;
			public static final int YYYY_MM_DD_DATE_FORMAT = 8;
			public static final int VALUE = 7;
			public static final int KEY = 6;
			public static final int NOT_LAST_FIELD = 5;
			public static final int LAST_FIELD = 4;
			public static final int JPAMS_FORMAT = 9;
			public static final int POSTGRES_FORMAT = 8;
			public static final int LAST_NAME_ORDER = 1;
			public static final int FIRST_NAME_ORDER = 0;
			
			private static final String EMPTY_STRING = "";
			private static final char CHAR_SPACE = ' ';
			public static final String DEFAULT_TOKENIZER = ",";
			public static final String DEFAULT_DATE_DELIMITER = "-";
			
			/**
			 * Wraps a trimmed value in double quotes for a comma-separated line. Example: " Smith
			 * " with NOT_LAST_FIELD gives "Smith", with a trailing comma. Empty input gives a pair
			 * of quotes, and an unknown option gives "".
			 */
			public static String writeToFile(String str, int option)
			{
				if(nullCheck(str))
				{
					str = str.trim();
				}//if(nullCheck(str))
				
				switch(option)
				{
					case LAST_FIELD:
						if(!nullCheck(str ) )
						{
							return "\"\"";
						}//if(!nullCheck(str ) )
						
						str = str.trim();
						return "\"" + str + "\"";
						
					case NOT_LAST_FIELD:
						if(!nullCheck(str) )
						{
							return "\"\",";
						}//if(!nullCheck(str) )
						
						str = str.trim();
						return "\"" + str + "\",";
					default:
						return "";
				}//switch(option)
				
			}//public static String writeToFile(String str, int option)
			
			/**
			 * Defaults to NOT_LAST_FIELD, so the result carries a trailing ", ".
			 */
			public static String getFormattedSQLValue(String str )
			{
				return getFormattedSQLValue(str, NOT_LAST_FIELD);
			}//public static String getFormattedSQLValue(String str)
			
			/**
			 * Builds one SQL value for a column list. A NOT_LAST_FIELD value ends in ", " and a
			 * LAST_FIELD value ends in a space. Empty input gives the unquoted keyword NULL, and
			 * any other option gives "".
			 */
			public static String getFormattedSQLValue(String str, int option)
			{
					boolean NULL = false;
					if(!nullCheck(str) )
					{
						NULL = true;
					}//if(!nullCheck(str) )
					
					if(option != LAST_FIELD && option != NOT_LAST_FIELD)
					{
							return "";
					}//if(option != LAST_FIELD && option != NOT_LAST_FIELD)
					
					switch(option)
					{
						case LAST_FIELD:
								if(NULL)
								{
										return "NULL";
								}//if(NULL)
								
								//single quotes are doubled so the value stays a literal
								return "'" + str.replace("'", "''") + "' ";
								
						case NOT_LAST_FIELD:
								if(NULL)
								{
										return "NULL, ";
								}//if(NULL)
								
								return "'" + str.replace("'", "''") + "', ";
						
						default:
								return "";
					}//switch(option)	
			} //public static String getFormattedSQLValue(String str, int option)
			
			/**
			 * Inverse sense of nullCheck: returns true for null, blank, "null" or a pair of double
			 * quotes.
			 */
			public static boolean isEmptyOrNull(String str )
			{
					String s = str;
					if(nullCheck(str) )
					{
						s = s.trim();
						if(nullCheck(s) )
						{
								return false;
						}//if(nullCheck(s) )
												
						return true;
					}//if(nullCheck(str) )
					
					return true;
			}//public static boolean isEmptyOrNull(String str) 
			
			/**
			 * Returns true when the string HAS content. It returns false for null, blank, the
			 * literal text "null" and a pair of double quotes, and it trims before comparing, so "
			 * null " also counts as empty. Most methods here test !nullCheck(...) to mean "empty".
			 */
			public static boolean nullCheck(String str )
			{
				if(str == null || (str = str.trim()).equals("") || str.equals("null") 
				   || str.equals("\"\"") || str.equals((String)null) )
				{
					return false;
				}//if(str == null || str == 'null' )
				
				return true;
			}//nullCheck(String str)
			
			/**
			 * Unlike the String overload, this does not trim. A String of spaces returns true, and
			 * only an exact "" or "null" returns false.
			 */
			public static boolean nullCheck(Object obj )
			{
				if(obj == null || obj.equals("") 
				  || obj.equals("null") || obj.equals((String)null) )
				{
					return false;
				}//if(obj == null || obj == 'null' )
				
				return true;
			}//nullCheck(Object obj)
						
			/**
				Description: 
				
					When passed a Java string (which is the name of a 
					person) as an argument, this program will return a 
					String array containing the parts of the name.
					
					The returned array has one element per space-separated
					token. Only names of two or three tokens are filled in;
					for any other count the elements stay null.
					
					The String array will be identified as follows:
					
						// name[0] -> first name
						// name[1] -> last name
						// name[2] -> middle name
						
					The middle name is an optional parameter.
			*/			
			public static String[] parseName(final String name )
			{
					String firstName = EMPTY_STRING;
					String lastName = EMPTY_STRING;
					String middleName = EMPTY_STRING;
					// StringTokenizer collapses runs of spaces, so "John  Smith" still counts as
					// two tokens.
					StringTokenizer tokenizer = new StringTokenizer(name, " ");
					String[] names = new String[tokenizer.countTokens()];
					String s = EMPTY_STRING;
					
					switch(names.length)
					{
						case 2:
								if(tokenizer.hasMoreTokens() ){firstName = firstName + tokenizer.nextToken();firstName = removeDoubleQuotes(firstName); firstName = firstName.trim();}													
								if(tokenizer.hasMoreTokens() ){lastName = lastName + tokenizer.nextToken();lastName = removeDoubleQuotes(lastName); lastName = lastName.trim();}
								names[0] = firstName; names[1] = lastName;								
								break;							
								
						// The tokens are read in first, middle, last order, but they are stored as
						// [0] first, [1] last, [2] middle. Example: "John Q Smith" gives {John,
						// Smith, Q}.
						case 3:
								if(tokenizer.hasMoreTokens() ){firstName = firstName + tokenizer.nextToken();firstName = removeDoubleQuotes(firstName); firstName = firstName.trim();}													
								if(tokenizer.hasMoreTokens() ){middleName = middleName + tokenizer.nextToken();middleName = removeDoubleQuotes(middleName); middleName = middleName.trim();}
								if(tokenizer.hasMoreTokens() ){lastName = lastName + tokenizer.nextToken();lastName = removeDoubleQuotes(lastName); lastName = lastName.trim();}
								names[0] = firstName; names[1] = lastName; names[2] = middleName;
								break;
							
						default:
								break;
					} //switch(length)
				
				return names;
			} //public static String[] parseName(String name)
			
			/**
				Description:
					Removes every occurrence of a single character from
					the String.
					
					Example:
						You have the string "first , last", you may want to
						remove the comma. 
						
						call --> removeCharacterFromString('first , last', ',')
						will return --> "first  last"
							
			**/
			public static String removeCharacterFromString(final String s, char c)
				{
					//Be sure the string is not null
					if(!nullCheck(s))
					{
						return s;
					} //if(!nullCheck(s))
					
					String returnString = EMPTY_STRING;
					char[] ch = s.toCharArray();
					
					for(int ii = 0; ii < ch.length; ii++)
					{
						if(ch[ii] != c)
						{
							returnString = returnString + ch[ii];
						} //if(ch[ii] != c)
					} //for(int ii = 0; ii < ch.length; ii++)
			
				return returnString;
			} //public static String removeCharacterFromString(String s, char c)
			
			public static String removeCharacterFromString(String s, String charToRemove )
			{
				if(charToRemove.length() != 1)
				{
					return s;
				}//if(charToRemove.length() != 1)
				char c = charToRemove.charAt(0);
				
				// Works on a copy, so the caller's String is unchanged. A charToRemove that is not
				// exactly one character returns s as it is.
				StringBuffer str = new StringBuffer(s);
				char c2 = ' ';
				for(int ii = 0; ii < str.length(); ii++)
				{
						c2 = str.charAt(ii);
						if(c2 == c)
						{
							str.deleteCharAt(ii);
							//recheck the character that moved into this position
							ii--;
						}//if(c2 == c)
				}//for(int ii = 0; ii < str.length(); ii++)

				return str.toString();
			}//removeCharacterFromString(String s, String charToRemove)
			
			/**
			 * Compares one character at a time, so a toReplace of two or more characters never
			 * matches and s comes back unchanged. replaceWith may be longer than one character. An
			 * empty s, toReplace or replaceWith gives "".
			 */
			public static String replaceCharacterWithCharacter(
				String s, String toReplace, String replaceWith )
			{
				if(!nullCheck(s))
				{
					return "";
				}//if(!nullCheck(s))
				
				if(!nullCheck(toReplace) )
				{
					return "";
				}//if(!nullCheck(toReplace) )
				
				if(!nullCheck(replaceWith) )
				{
					return "";
				}//if(!nullCheck(replaceWith) )
				
				
				String returnString = "";
				String tstr = "";
				char[] c = s.toCharArray();
				for(int ii = 0; ii < c.length; ii++)
				{
						tstr = tstr + c[ii];
						if(tstr.equals(toReplace) )
						{
							tstr = replaceWith;
						}//if(tstr.equals(toReplace) )
				
						returnString = returnString + tstr;
						tstr = "";
				}//for(int ii = 0; ii < c.length; ii++)
				
				return returnString;
			}//public static String replaceCharacterWithCharacter(...)
			
			
			public static String insertCharacterInString(
				String s, char c, int index)
			{
					if(!nullCheck(s) )
					{
							return "";
					}//if(!nullCheck(s))
					
					// Only indexes inside the string are accepted, so inserting at index == length
					// (appending) returns "".
					if(index >= s.length() )
					{
						System.out.println(
							"This will throw an ArrayIndexOutOfBoundsException");
							
						return "";
					}//if(index >= s.length() )
					
					StringBuffer sb = new StringBuffer(s);
					
					sb.insert(index, c);
					
					return sb.toString();
				
			}//public static String insertCharacterInString(...)
			
			public static String removeDoubleQuotes(String str )
			{
				if(!nullCheck(str))
				{
					return "";
				}//if(!nullCheck(str))
				
				String s = "";
				char[] c = str.toCharArray();
				
				for(int ii = 0; ii < c.length; ii++)
				{
					if(c[ii] != '"')
					{
						s = s + c[ii];
					}//if(c[ii] != '"')
				}//for(int ii = 0; ii < c.length; ii++)
			
				return s;
			}//public static String removeDoubleQuotes(String str)
			
			public static boolean isNull(Object o)
			{
				if(o == null )
				{
					return true;
				}//if(o == null )
				
				return false;
			
			}//public static boolean isNull(Object o)
			
			/**
			 * Pads a one-character month or day with a leading zero. Example: "3" becomes "03".
			 * The year is used as given. The output always uses "-"; the dateDelimiter argument is
			 * not used to build the result.
			 */
			public static String parseDate(String monthPart, 
				String dayPart, 
				String yearPart, 
				int option, 
				String dateDelimiter )
			{
				if(!nullCheck(dateDelimiter) )
				{
					dateDelimiter = DEFAULT_DATE_DELIMITER;
				}//if(!nullCheck(dateDelimiter) )
				
				StringBuffer sb = null;
				String date = "";
			
				/////////////////////////////////////
				//Correct the month part
				/////////////////////////////////////
				if(monthPart.length() < 2)
				{
						sb = new StringBuffer(monthPart);
						sb.insert(0, "0");
						monthPart = sb.toString().trim();
				}//if(monthPart.length() < 2)
				
				/////////////////////////////////////
				//Correct the day part
				/////////////////////////////////////
				if(dayPart.length() < 2)
				{
						sb = new StringBuffer(dayPart);
						sb.insert(0, "0");
						dayPart = sb.toString().trim();
				}//if(dayPart.length() < 2)
				
				/////////////////////////////////////
				//Correct the yearPart
				/////////////////////////////////////
				if(yearPart.length() < 4)
				{
				}//if(yearPart.length() < 4)
				
				switch(option)
				{
					case POSTGRES_FORMAT:
							date = date + yearPart + "-" + monthPart + "-" + dayPart;
							// A fully zero month and day in year 2000 is treated as no date and
							// returns "".
							if(date.equals("2000-00-00") )
							{
								return "";
							}//if(date.equals("2000-00-00") )
							
							return date;
											
					case JPAMS_FORMAT:
							date = date + monthPart + "-" + dayPart + "-" + yearPart;
							return date;
							
					default:
							return "";
				}//switch(option)
			}//public static parseDate(...)
			
			/**
			 * Splits on "-" only. For slash dates, use the three-argument overload.
			 */
			public static String parseDate(final String str, int option)
			{
				final String delimiter = DEFAULT_DATE_DELIMITER;
				return parseDate(str, option, delimiter);
			}//public static String parseDate(final String str, int option)
			
			/////////////////////////////////////////////////////
			//formatIn, and formatOut are both date formats
			//defined in this class.
			//Only a yyyy[sep]MM[sep]dd input (POSTGRES_FORMAT)
			//is parsed, and only MM/dd/yyyy (JPAMS_FORMAT) is
			//produced; any other output format returns null.
			/////////////////////////////////////////////////////
			public static String makeDate(String date, 
				String separator,
				int dateType,
				int formatIn,
				int formatOut)
			{
					if(!nullCheck(date))
					{
						return date;
					}//if(!nullCheck(date))
				
					if(!nullCheck(separator))
					{
						separator = "/";
					}//if(!nullCheck(separator))
				
					// Checked before tokenizing so that a date in some other layout is passed back
					// untouched instead of being split wrongly.
					if(date.indexOf(separator, 0) < 0)
					{
						return date;
					}//if(date.indexOf(separator, 0) < 0)
					
					if(formatIn != JPAMS_FORMAT
					  && formatIn != POSTGRES_FORMAT)
					{
						return date;
					}//if(formatIn != JPAMS_FORMAT...
					
					if(dateType != BIRTHDATE && dateType != NON_BIRTHDATE )
					{
							return date;
					}//if(dateType != BIRTHDATE && dateType != NON_BIRTHDATE )
					
					String monthPart = "";
					String dayPart = "";
					String yearPart = "";
					String formattedDate = "";
					String tmp = "";
					int tint = 0;
					
					date = date.trim();
					StringTokenizer st = new StringTokenizer(date, separator);
				
					switch(formatIn)
					{
							case POSTGRES_FORMAT:
								//get the year
								if(!st.hasMoreTokens() )
								{
										return date;
								}//if(!st.hasMoreTokens() )
								
								// The first token is taken as the year. Years shorter than four
								// characters go through Fix2000.centuryReturn first.
								tmp = st.nextToken();
								if(tmp.length() < 4 )
								{
									tmp = Fix2000.centuryReturn(tmp, 2);
								}//if(tmp.length() < 4 )
								
								if(!nullCheck(tmp) )
								{
										return date;
								}//if(!nullCheck(tmp) )
								
								tmp = tmp.trim();
								yearPart = yearPart + tmp;
								//////////////////////////////////////
								//Get the month
								//////////////////////////////////////
								if(!st.hasMoreTokens() )
								{
										return date;
								}//if(!st.hasMoreTokens() )
								
								tmp = st.nextToken();
								if(!nullCheck(tmp) )
								{
										return date;
								}//if(!nullCheck(tmp) )
								
								tmp = tmp.trim();
								monthPart = tmp;
							
								//////////////////////////////////////
								//Get the day
								//////////////////////////////////////
								if(!st.hasMoreTokens() )
								{
										return date;
								}//if(!st.hasMoreTokens() )
								
								tmp = st.nextToken();
								if(!nullCheck(tmp) )
								{
										return date;
								}//if(!nullCheck(tmp) )
								
								tmp = tmp.trim();
							
								dayPart = tmp;
								
								break;
								
							default:
								break;
					}//switch(formatIn)
					
					////////////////////////
					//Time to output the date
					////////////////////////
					switch(formatOut)
					{
							case JPAMS_FORMAT:
								separator = "/";
								return monthPart + separator + dayPart + separator + yearPart;
							default:
								return null;
					}//switch(formatOut)
			}//public static String makeDate(...)
			
			/**
			 * The string needs three tokens, or nextToken throws NoSuchElementException. For both
			 * options the input is read as year, month, day. Example: "2004/3/7" with JPAMS_FORMAT
			 * gives "03-07-2004", and with POSTGRES_FORMAT gives "2004-03-07".
			 */
			public static String parseDate(final String str, int option, String dateDelimiter )
			{
				// Falls back to "/" here, while the two-argument overload passes "-".
				if(!nullCheck(dateDelimiter) )
				{
					dateDelimiter = "/";
				}//if(!nullCheck(dateDelimiter) )

				if(!nullCheck(str) )
				{
					return "";
				}//if(!nullCheck(str))
				
				StringTokenizer tokenizer = new StringTokenizer(str, dateDelimiter);
				switch(option)
				{
					case POSTGRES_FORMAT:
						return parseDate(tokenizer.nextToken(), tokenizer.nextToken(), 
							tokenizer.nextToken(), POSTGRES_FORMAT, dateDelimiter);
					case JPAMS_FORMAT:
						
						String yearPart = "";
						String monthPart = "";
						String dayPart = "";
						
						yearPart = tokenizer.nextToken();
						monthPart = tokenizer.nextToken();
						dayPart = tokenizer.nextToken();
									
						return parseDate(monthPart, dayPart, yearPart, JPAMS_FORMAT, dateDelimiter);
					
					default:
						return "";
				}//switch(option)
			}//public static String parseDate(String str, int option, String dateDelimiter)
						
			/**
			 * Today's date in the default time zone as MM/dd/yyyy, for example 03/07/2004.
			 */
			public static String getTodaysDate()
			{
				Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault() );
				String now = sdf.format(cal.getTime());
				
				if(!nullCheck(now))
				{
					return null;
				}//if(!nullCheck(now) )
				
				now = now.trim();
				return now;
			}//public static String getTodaysDate()
			
			public static void displayString(String str, String name )
			{
				if(!nullCheck(name) )
				{
					System.out.println("The new value is '" + str + "'");
					return;
				}//if(!nullCheck(name))
				
				System.out.println("The new value of " + name + "is '" + str + "'");
				
			}//public static void displayString(String str, String name)
			
			public static void displayString(String str )
			{
				displayString(str, null);
				
			}//public static void displayString(String str)
			
			public static void displayString(char c )
			{
				
				String s = "";
				s = s + c;
				displayString(s);		
				
			}//public static void displayString(char c)
			
			//////////////////////////////////////////////////
			//Splits a "key<token>value" string and returns
			//the key (default) or the value.
			//////////////////////////////////////////////////
			public static String codeBreaker(String str, String token )
			{
				return codeBreaker(str, token, KEY);
				
			}//public static String codeBreaker(String str, String token)
			
			/**
			 * token is a set of delimiter characters, not a substring. Fewer than two tokens gives
			 * "", and tokens after the second are ignored. Example: "A=Alpha" with "=" gives "A"
			 * for KEY and "Alpha" for VALUE.
			 */
			public static String codeBreaker(String str, String token, int option )
			{
					if(!nullCheck(str))
					{
						return "";
					}//if(!nullCheck(str) )
					
					StringTokenizer tokenizer = new StringTokenizer(str, token);
					if(tokenizer.countTokens() < 2 )
					{
							return "";
					}//if(tokenizer.countTokens() < 2 )
					
					if(option != KEY && option != VALUE )
					{
						return "";
					}//if(option != KEY && option != VALUE)
					
					String tstr = null;
					
					switch(option)
					{
						case KEY:
								tstr = tokenizer.nextToken();
						
								if(nullCheck(tstr) )
								{
										tstr = tstr.trim();
								}//if(nullCheck(tstr))
						
								return tstr;
						
						case VALUE:
								tstr = tokenizer.nextToken();
								tstr = tokenizer.nextToken();
						
								if(nullCheck(tstr) )
								{
										tstr = tstr.trim();
								}//if(nullCheck(tstr))
						
								return tstr;
								
						default:
								return "";
					}//switch(option)
					
			}//public static String codeBreaker(String str, String token, int option)
			
			/**
			 * Returns false as soon as any String cell is empty in the nullCheck sense. The break
			 * leaves only the column loop, so a non-String cell skips the rest of that row and the
			 * scan goes on with the next row.
			 */
			public static boolean checkOptions(JTable t)
			{
				String s = null;
				
				for(int ii = 0; ii < t.getRowCount(); ii++)
				{
					for(int jj = 0; jj < t.getColumnCount(); jj++)
					{
						if(!(t.getValueAt(ii, jj) instanceof String) )
						{
								System.out.println("This function does not compare");
								System.out.println("anything but the String class.");
								break;
						}//if(!(t.getValueAt(ii, jj) instanceof String) )
						
						s = (String)t.getValueAt(ii, jj);
						if(!nullCheck(s))
						{
							return false;
						}//if(!nullCheck(s) )
					}//for(int jj = 0; jj < t.getColumnCount(); jj++)
				}//for(int ii = 0; ii < t.getRowCount(); ii++)
			
				return true;
			}//public static boolean checkOptions(JTable t)
						
			////////////////////////////////////////////////
			//This function takes a TreeMap whose values are
			//String arrays and returns a Vector holding the
			//first element of each array, in key order.
			////////////////////////////////////////////////
			public static Vector codeReaderParser(TreeMap tm )
			{
					if(tm == null || tm.isEmpty())
					{
						return null;
					}//if(tm == null || tm.isEmpty())
				
					// Iterating keySet of a TreeMap yields keys in sorted order, so the Vector
					// follows key order. Every value must be a String array with at least one
					// element.
					Vector vec = new Vector(1, 1);
					Iterator it = null;
					it = tm.keySet().iterator();
					
					while(it.hasNext() )
					{
							Object obj = it.next();
							String[] str = (String[])tm.get(obj);
							vec.add(str[0]);
						
					}//while(it.hasNext() )
				
					if(vec == null || vec.isEmpty() )
					{
						return null;
					}//if(vec == null || vec.isEmpty() )
					
					return vec;
			}//public static Vector codeReaderParser(TreeMap tm)
								
			/**
			 * FIRST_NAME_ORDER (0) is used here as an array index, so this returns element 0 of
			 * the mapped array.
			 */
			public static String codeReaderParser(TreeMap t, Object o )
			{
				return codeReaderParser(t, o, FIRST_NAME_ORDER);
			}//public static String codeReaderParser(TreeMap t, Object o)
			
			public static String codeReaderParser(
					TreeMap t, Object o, int index )
			{
				if(o == null)
				{
					return "";
				}//if(o == null)
				
				if(t == null)
				{
					return "";
				}//if(t == null )
				
				String[] s = (String[])t.get(o);
				
				if(s == null || s.length < 1 )
				{
						System.out.println("s is null or less than 1.");
						return "";
				}//if(s == null || s.length < 1)
				else
				{
						System.out.println(s.length);
				}//else
				
				// A negative index is not caught here.
				if(index >= s.length )
				{
						System.out.println("index:" + index + " >= s.length:" + s.length );
				
						System.out.println("This will throw an 'ArrayIndexOutOfBoundsException'");
						return "";
				}//if(index >= s.length )
				
				displayString(s[index]);
				
				String returnString = null;
				returnString = s[index];
				
				//////////////////////////////////////////////////////////////
				//The following if statement is here to prevent a null pointer
				//exception from being thrown for an empty or "null" entry.
				//////////////////////////////////////////////////////////////
				if(!nullCheck(returnString) )
				{
					return "";
				} //if(!nullCheck(returnString))
				
				returnString = returnString.trim();
				
				return returnString;
			}//public static String codeReaderParser(TreeMap t, Object o, int index)
			
			/**
			 * With spaceBetweenTokens, two spaces follow each delimiter. Example: {"a","b"} with
			 * "," gives "a,  b". No delimiter follows the last element. A result that nullCheck
			 * sees as empty comes back as "".
			 */
			public static String stringArrayToString(
					String[] array, String delimiter, boolean spaceBetweenTokens )
			{
					String returnString = "";
					int ii = 0;
					for(ii = 0; ii < array.length - 1; ii++)
					{
							if(spaceBetweenTokens)
							{
								returnString = returnString + array[ii] + delimiter + "  ";
							}//if(spaceBetweenTokens)
							else
							{
								returnString = returnString + array[ii] + delimiter;					
							}//else
					}//for(int ii = 0; ii < array.length - 1; ii++)
					returnString = returnString + array[ii];
				
					if(!nullCheck(returnString))
					{
						return "";
					}//if(!nullCheck(returnString))
				
					return returnString;
			}//public static String stringArrayToString(...)
						
			public static String[] stringToStringArray(String str )
			{
				return stringToStringArray(str, null);
			}//stringToStringArray(String str)
			
			public static String[] stringToStringArray(String str, String token )
			{
					String tokenizer = null;
					String[] returnArray = null;
					
					if(!nullCheck(str) )
					{
						return null;
					}//if(!nullCheck(str) )
					
					if(!nullCheck(token) )
					{
						tokenizer = DEFAULT_TOKENIZER;
					}//if(!nullCheck(token))
					else
					{
						tokenizer = token;
					}//else
					
					// StringTokenizer skips empty fields, so "a,,b" gives two elements, not three.
					// An empty or missing token defaults to ",".
					StringTokenizer st = new StringTokenizer(str, tokenizer);
					returnArray = new String[st.countTokens()];
					
					for(int ii = 0; ii < returnArray.length && st.hasMoreTokens(); ii++)
					{
						String tstr = "";
						tstr = st.nextToken();
						
						if(!nullCheck(tstr) )
						{
							returnArray[ii] = "";
						}//if(!nullCheck(tstr) )
						else
						{
							returnArray[ii] = tstr;
						}//else
						
						displayString(returnArray[ii], "returnArray[" + ii + "]");    
					}//for(int ii = 0; ii < returnArray.length; ii++)
				
				return returnArray;
			}//public static String[] stringToStringArray(...)
			
			public static String ObjectToString(Object obj)
				{
					Vector v = new Vector(1, 1);
					v.addElement(obj);
					String s = "";
					// obj must be a String or null, otherwise the cast throws ClassCastException.
					// A null obj gives the text "null".
					s = s + (String)v.get(0);	
					return s;
				}//public static String ObjectToString(Object obj)
				
			public static String FloatToString(Object obj)
				{
					if(obj instanceof Float)
					{
						Float f = null;
						f = (Float)obj;
						String s = f.toString();
					
						return s;
					}//if(obj instanceof Float)
				
					else
					{
						System.out.println("this object is not a float.");
						return "";
					}//else
			
				}//public static String FloatToString(Object obj)
				
			public static void getLocation(Component c )
				{
					System.out.println("X: " + c.getX() );
					System.out.println("Y: " + c.getY() );
				}//public static void getLocation(Component c)
				
			public static void	getSize(Component c )
				{
					 System.out.println("Width : " + c.getWidth());
					 System.out.println("Height: " + c.getHeight());
				}//public static void getSize(Component c)
				
			/**
			 * Blocks the calling thread for five seconds. If this runs on the Swing event thread,
			 * the UI freezes for that time.
			 */
			public static void holdPlease()
			{
				try
				{
					Thread.sleep(5000);
				}//try
				catch(Exception e )
				{}//catch(Exception e )
			
			}//public static void holdPlease()
									
			/**
			 * Only the first seven characters of number are used, as ddd-dddd. Anything after them
			 * is dropped, and anything shorter gives "". Example: "5551234" with no area code
			 * gives "(___)555-1234".
			 */
			public static String getFormattedPhoneNumber(
				String areaCode, String number, String extension )
			{
					if(!nullCheck(number) )
					{
						return "";
					}//if(!nullCheck(number) )				
									
					number = number.trim();
					if(number.length() < 7)
					{
						return "";
					}//if(number.length() < 7)
					
					if(!nullCheck(areaCode) )
					{
							number = number.trim();
							return number(
								"(___)" 
								+ number.substring(0, 3)
								+ "-"
								+ number.substring(3, 7), extension);
					}//if(!nullCheck(areaCode) )
					
					return number("(" 
						+ areaCode 
						+ ")" 
						+ number.substring(0, 3) 
						+ "-"
						+ number.substring(3, 7), extension);
			} //public static String getFormattedPhoneNumber(String areaCode, String number, String extension)
			
			private static String number(String num, String ext)
			{
					if(!nullCheck(ext))
					{
							return num;
					}//if(!nullCheck(ext))
					
					// Example: "(555)123-4567" with ext "12" gives "(555)123-4567  EXT:  12".
					return num + "  EXT:  " + ext;
			}//private static String number(String num, String ext)
			
			public static String getFormattedPhoneNumber(String areaCode, String number )
			{
					return getFormattedPhoneNumber(areaCode, number, null);
			}//public static String getFormattedPhoneNumber(String areaCode, String number)	
			
			//not completed
			public static String getFormattedSSN(String ssn)
			{	
				// Empty and short inputs come back unchanged. Every other input gives "".
				if(isEmptyOrNull(ssn) )
				{
					return ssn;
				}//if(isEmptyOrNull(ssn) )
				
				if(ssn.length() < 9)
				{
					return ssn;
				}//if(ssn.length() < 9)
				
				String s = "";
				s = s + ssn;
				s = s.trim();
				
				String firstPart = "";
				String secondPart = "";
				String thirdPart = "";
		
		return "";	
	}//public static String getFormattedSSN(String ssn)			
		
	/**
	 * Builds "Last [Suffix] First [Middle]". Example: Smith, Jr, John, Q gives "Smith Jr John Q".
	 * Empty parts are skipped, and the trims drop the extra spaces they would leave.
	 */
	public static String getFormattedName(
			String firstName, String lastName, String middleName, String suffix)
	{
		String fullName = "";
		if(!nullCheck(firstName) )
		{
			firstName = "";
		}//if(!nullCheck(firstName) )
		else
		{
			firstName = firstName.trim();
		}//else		
		
		if(!nullCheck(lastName) )
		{
			lastName = "";
		}//if(!nullCheck(lastName) )
		else
		{
			lastName = lastName.trim();
		}//else
		
		fullName = fullName + lastName + " ";
		
		if(nullCheck(suffix) )
		{
			suffix = suffix.trim();
			if(!nullCheck(suffix) )
			{
				fullName = fullName + firstName + " ";
			}//if(!nullCheck(suffix))
			else
			{
				suffix = suffix.trim();
				fullName = fullName + suffix + " " + firstName + " ";
			}//else
		}//if(nullCheck(suffix))
		else
		{
			fullName = fullName + firstName + " ";
		}//else
		
		if(!nullCheck(fullName) )
		{
			return "";
		}
		
		if(!nullCheck(middleName) )
		{
			fullName = fullName.trim();
			return fullName;
		}//if(!nullCheck(middleName))
			
		middleName = middleName.trim();
		fullName = fullName + middleName;
		fullName = fullName.trim();
		return fullName;	
	}//public static String getFormattedName(String firstName, String lastName, String middleName, String suffix)			
	
	public static String getFormattedName(String firstName, String lastName)
	{
		return getFormattedName(firstName, lastName, null, null);
	}//public static String getFormattedName(String firstName, String lastName)
	
	/**
	 * option is not used; this gives the same result as the two-argument form.
	 */
	public static String getFormattedName(String firstName, String lastName, int option)
	{
		return getFormattedName(firstName, lastName, null, null);
	}//public static String getFormattedName(String firstName, String lastName, int option)
				
	public static String getFormattedZipCode(String zip, String zip4)
	{
			if(!nullCheck(zip) )
			{
				return "";
			}//if(zip == null || zip == '')
			
			// With no zip4 the trailing hyphen is still added. Example: "12345" gives "12345-".
			if(!nullCheck(zip4) )
			{
				 return zip + "-";			
			}//if(!nullCheck(zip4) )
				
			return zip + "-" + zip4;				
	}//public static String getFormattedZipCode(String zip, String zip4)
	
	public static void waitPlease()
	{
			waitPlease(5000);
	}//public static void waitPlease()
	
	/**
	 * secs is passed to Thread.sleep, so it is read as milliseconds. A negative value becomes 5000
	 * ms, and an interrupt is swallowed.
	 */
	public static void waitPlease(int secs )
	{
			int seconds = secs;
			
			if(secs < 0)
			{
				seconds = 5000;
			}//if(secs < 0)
			
			try
			{
			    Thread.sleep(seconds);
			}//try
			catch(Exception e ){}//catch(Exception e )
	}//public static void waitPlease(int secs)
	
	/**
	 * Trims first, then cuts to maxSize. Example: " abcdef " with 3 gives "abc". A null target
	 * gives "".
	 */
	public static String truncate(String target, int maxSize )
	{
			if(maxSize <= 0)
			{
				return "";
			}//if(maxSize <= 0)
			
			target = (target != null) ? target.trim() : ""; 
			
			return (target.length() > maxSize) ? target.substring(0, maxSize) : target;
	}//public static String truncate(String target, int maxSize) 
	
	/**
	 * Trims, then pads on the right to exactly maxSize. Example: "ab" with 4 and '*' gives "ab**".
	 * A longer target is cut to maxSize.
	 */
	public static String rPad(String target, int maxSize, char c)
	{
		
			if(maxSize <= 0)
			{
				return "";
			}//if(maxSize <= 0)
			
			target = (target != null) ? target.trim() : ""; 
			while(target.length() < maxSize)
			{
				target = target + c;
			}//while(target.length() < maxSize)
			
			return (target.length() > maxSize) ? target.substring(0, maxSize) : target;
	}//public static String rPad(String target, int maxSize, char c)
	
	public static String rPad(String target, int maxSize)
	{
		return rPad(target, maxSize, CHAR_SPACE);
	}//public static String rPad(String target, int maxSize)
	
	/**
	 * Trims, then pads on the left. Example: "7" with 3 and '0' gives "007". A longer target keeps
	 * its leftmost maxSize characters.
	 */
	public static String lPad(String target, int maxSize, char c)
	{
			if(maxSize <= 0)
			{
				return "";
			}//if(maxSize <= 0)
			
			target = (target != null) ? target.trim() : ""; 
			while(target.length() < maxSize)
			{
				target = c + target;
			}//while(target.length() < maxSize)
			
			return (target.length() > maxSize) ? target.substring(0, maxSize) : target;
	}//public static String lPad(String target, int maxSize, char c)
	
	public static String lPad(String target, int maxSize )
	{
		return lPad(target, maxSize, CHAR_SPACE);
	}//public static String lPad(String target, int maxSize)
	
}//public class MiscFunctions
