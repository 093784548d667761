/*
 * Static string helpers: int parsing that falls back to 0, and splitting and joining strings on a
 * separator via Vector and arrays.
 */
package pams.misc;

import java.util.Vector;

public class Functions
{
	private Functions()
	{

	}
	/**
	 * Returns 0 when s is null or not a decimal int, so a real 0 and a failed parse look the same.
	 */
	public static int atoi(String s)
	{
		try
		{
			Integer i = new Integer(s);
			return i;
		}
		catch(Exception e){return 0;}
	}
	/**
	 * Only an empty first piece and an empty last piece are dropped. ",a,,b," with "," gives
	 * {"a","","b"}.
	 */
	public static String[] explode(String str, String sep)
	{
		  Vector v = new Vector();

		  int idx = 0;
		  while(true){
			 int idx2 = str.indexOf(sep, idx);
			 if( idx2 == -1 ){
				String tmp = str.substring(idx, str.length());
				if( tmp.length() > 0 )
				   v.addElement(tmp);
				return vectorToArray(v);
			 }
			 else{
				String tmp = str.substring(idx, idx2);
				if( tmp.length() == 0 && idx == 0 ){
				   /* the string starts with the delimitter, do not include
					* anything
					*/
				}
				else{
				   v.addElement(tmp);
				}
				// Skips the whole separator, so multi-character separators work.
				idx = idx2+sep.length();
			 }
		  }
	}
	/**
	 * Null entries add neither text nor a separator, so {"a",null,"b"} with "," gives "a,b".
	 */
	public static String implode(String[] arr, String sep)
	{
	  int idx = 0;
	  int x = 0;
	  StringBuffer strbuf = new StringBuffer();

	  for(idx = 0; idx < arr.length; idx++)
	  {
		 if(arr[idx] == null) continue;

		 if(x != 0) strbuf.append(sep);
		 x++;
		 strbuf.append(arr[idx]);
	  }
	  return strbuf.toString();
	}
	 /**
	  * Every element must be a String, or copyInto throws ArrayStoreException.
	  */
	 public static String[] vectorToArray(Vector v)
	{
	  String[] arr = new String[v.size()];
	  v.copyInto(arr);
	  return arr;
	}

	  public static Vector arrayToVector(String[] arr)
	{
	  Vector v = new Vector(arr.length);
	  for(int n = 0; n < arr.length; n++){
		 v.addElement(arr[n]);
	  }
	  return v;
	}

}
