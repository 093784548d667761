package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.notificationRecord;

/**
 * Holds a single notificationRecord filled from the first row of a PamsData buffer. The same
 * record object is reused on every call with a row; a buffer with no rows replaces it.
 */
public class notificationUtility {
	
	 //** create object for notification record.
    notificationRecord noRecord = new notificationRecord();
    //** define a PamsData object
    private PamsData result = null;   //* PamsData - Data Buffer.
    
    /**
     * Returns the shared record, never null. If no data was ever loaded, its fields stay at
     * whatever the record's constructor set.
     */
    public notificationRecord getNotificationRecord(){
    	// return NotificationRecord Object
        return noRecord;
    }
    /**
     * Only the first row is read. Further rows in the buffer are ignored.
     */
    public void setPamsData(PamsData data)
    {  
    	result = data;    	
    	try
		{
			// When the buffer has no rows, the record is replaced with a fresh one, so no value from
			// an earlier call is kept.
			if(result.first()) {
				noRecord.setRecnum(loadData("recnum"));
				noRecord.setNocountry(loadData("nocountry"));
				noRecord.setNostate(loadData("nostate"));
		        noRecord.setNodistrict(loadData("nodistrict"));
		        noRecord.setNoschool(loadData("noschool"));
		        noRecord.setNotitle(loadData("notitle"));
		        noRecord.setNomessage(loadData("nomessage"));
		        noRecord.setNoenddate(loadData("noenddate"));
		        noRecord.setNocreateuser(loadData("nocreateuser"));
		        noRecord.setNocreatedatetime(loadData("nocreatedatetime"));
		        noRecord.setNonotificationid(loadData("nonotificationid"));
			} else { noRecord = new notificationRecord(); }
			
		}
		catch(Exception exception){
			// A failure part way through leaves the record with some fields updated from the new
			// row and the rest from before.
			exception.printStackTrace();
		}		
    }

	/** load the value of an element from the current row
    @param element a string type to load element
    */
   private String loadData( String element)
   {
   	String data="";
   	try
   	{
   		data = result.getString(element);
   	}
   	catch(Exception e)
   	{
   		// Unlike the health loader, a failed column read is printed here, and the empty string is
   		// still returned.
   		System.out.println("Error loading element:"+element);
   		e.printStackTrace();
   		
   	}

		return data;
   }
}
