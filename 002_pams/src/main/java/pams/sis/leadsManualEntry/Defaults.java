package pams.sis.leadsManualEntry;

/**
 * Holds the six default codes as strings; every field starts null and is set only by the
 * constructor.
 */
public class Defaults	
{
	
	String sitecode_ = null;
	String sponsor_ = null;
	String ethnic_ = null;
	String object_ = null;
	String function_ = null;
	String year_ = null;
	
	Defaults(String sitecode,String sponsor, String ethnic, String object, String function, String year)
	{
		sponsor_ = sponsor;//Sponsor Code.
		sitecode_ = sitecode;	        //Site Code.
		ethnic_ = ethnic;	    //Ethnicity Code.
		object_ = object;	    //Object Code
		function_ = function;	    //Function Code.
		year_ = year;	//Year.
	}

}
