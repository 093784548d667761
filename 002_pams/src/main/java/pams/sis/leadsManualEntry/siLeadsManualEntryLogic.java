package pams.sis.leadsManualEntry;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import pams.sched.scUtility;

public class siLeadsManualEntryLogic
{
         


	public static FileType determineFileType(String filename)
	{
		return(determineFileType(filename,3));
	}
	        
	public static FileType determineFileType(String filename,int lineToRead)
	{
		FileType fileType = new FileType();
		BufferedReader br = null;

		try
		{
			FileReader fr = new FileReader(filename);
			br = new BufferedReader(fr);
			String line = "";
			String temp = "";
			for(int i = 0;i<=lineToRead;i++)
			{
				temp = br.readLine();
				if(temp != null) line = temp;
			}
			
			// For a SIS tag, characters 7 to 9 give the transaction; for example, "SIS" plus "110"
			// becomes SIS110.
			String sysInd = line.substring(0,3).trim();
			if(sysInd.equals("SIS"))
			{
				String transact = line.substring(7,10).trim();
				fileType.typeName_ = sysInd + transact;
			}
			else
			{
				try
				{
					// A line under six characters falls back to five; under five, it throws out to
					// the general catch.
					fileType.typeName_ = line.substring(0,6).trim();
				}
				catch(Exception e)
				{
					fileType.typeName_ = line.substring(0,5).trim();
				}
			}	
			
			// PEP210 and SIS110 must match exactly, but CUR10 only as a prefix, and a name under
			// five characters throws there. A name matching none of these keeps the generic
			// FileType with the name just read.
			if(fileType.typeName_.equalsIgnoreCase("PEP210"))
			{
			 	fileType = new FileType(1);
			}
			else if(fileType.typeName_.substring(0,5).equalsIgnoreCase("CUR10"))
			{
				fileType = new FileType(0);		
			}
			else if(fileType.typeName_.equalsIgnoreCase("SIS110"))
			{
			 	fileType = new FileType(2);
			}								        	
		
		}
		catch(IOException e)
		{
			e.printStackTrace();
			// Retries the same file with one fewer line until lineToRead reaches 0.
			if(lineToRead>0) return(determineFileType(filename,lineToRead-1));
			else return(null);
		}
		catch(NullPointerException e)
		{
			e.printStackTrace();
			if(lineToRead>0) return(determineFileType(filename,lineToRead-1));
			else return(null);
		}
		catch(Exception e)
		{
		    String msg = "File format is not recognized.";
        	scUtility.error(msg);		
		}
        
		finally
		{
			if(br != null)
			{
				try
				{
					br.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
        return(fileType);
    }
        
    
    public static void newFileTypeWizard()
    {
    }	
    
   
}
