/*
 * Holds one element's description: a state name, data type, length and matching pams name, plus a
 * required-field flag that only the five-argument constructor sets.
 */
package pams.sped;

public class StateSEElement 
{
	public String stateName;
	public String dataType;
	public int elemLength;
	public String pamsName;
	// required field indicator
	public String rfield;
	
	public StateSEElement(String sname, String dtype, int len, String pname)
	{
		stateName = sname;
		pamsName = pname;
		dataType = dtype;
		elemLength = len;
	 
	}
	
	public StateSEElement(String sname, String dtype, int len, String pname, String requiredField)
	{
		stateName = sname;
		pamsName = pname;
		dataType = dtype;
		elemLength = len;
		rfield = requiredField;
	 
	}
 
}
