package pams.empsub;
import java.awt.Container;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

public class EmpSub  extends  JFrame
      implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener, ListSelectionListener
{
	boolean atcoBool=true;
	DataLink dl=null;
	private static showDialog myDialog;
	String mySchYrS = "";
	static Container thisPane=null;
  
	Vector getDists()
  {
    Vector distV = new Vector(1, 1);
  
    try
    {
    	String nextSchNumS = "";
    	String nextSchNameS = "";
      String mDistS = "";
  
      String queryS = "select distinct spdistrict from sponsor order by spdistrict";
      
      ResultSet resSysfileRS = null;
      
      try
      {
        resSysfileRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx)
      {
        myDialog = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        // A failed query still gives the caller an empty vector, never null, after the dialog is
        // shown.
        return distV;
      }
  
      try
      {
        // first() is called again in the if below, which is the call whose result is used.
        resSysfileRS.first();
  
        // first() returns false on an empty result, so the loop body never runs and an empty
        // vector is returned.
        if (resSysfileRS.first())
        {
          do
          {
            mDistS = resSysfileRS.getString("spdistrict");
            // A null district is kept as an empty string, so the list can hold "" entries.
            if(mDistS==null)
        		{
        			mDistS = "";
        		}
        		mDistS = mDistS.trim();
            distV.addElement(mDistS);
          }
          while (resSysfileRS.next());
        }
      }
      catch (Exception processRSEx)
      {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }
    catch (Exception e)
    {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    
    return distV;
  }
	
	Vector getSchools()
  {
    Vector schoolsV = new Vector(1, 1);
  
    try
    {
    	String nextSchNumS = "";
      // Only schools sponsored in the year held in mySchYrS are listed; an empty year matches only
      // rows whose spyear is ''.
      String queryS = "select distinct spschool from ";
  		
  		// double any single quotes so the year value cannot break out of the literal
  		queryS += "sponsor where spyear = '" + String.valueOf(mySchYrS).replace("'", "''") + "'";
  		queryS += " order by spschool";
      
      ResultSet resSponsorRdbRS = null;
      try
      {
        resSponsorRdbRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx)
      {
        // This dialog is built with getContentPane() and true, while getDists uses the static
        // thisPane.
        myDialog = new showDialog(getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!", true);
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        // Returns the empty vector so the caller can still fill its selection list.
        return schoolsV;
      }
  
      try
      {
        resSponsorRdbRS.first();
  
        if (resSponsorRdbRS.first())
        {
          do
          {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if(nextSchNumS==null)
        		{
        			nextSchNumS = "";
        		}
        		nextSchNumS = nextSchNumS.trim();
            // Null or blank school codes are left out, unlike getDists, which keeps blank
            // districts.
            if(!nextSchNumS.equals(""))
          	{
              schoolsV.addElement(nextSchNumS);
          	}
          }
          while (resSponsorRdbRS.next());
        }
  			// The result set is closed on both the success and the failure path; errors from close
  			// are ignored.
  			try
  			{
          resSponsorRdbRS.close();
  			}
  			catch(Exception e)
  			{
  			}
      }
      catch (Exception processRSEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!", true);
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
  			try
  			{
          resSponsorRdbRS.close();
  			}
  			catch(Exception e)
  			{
  			}
      }
    }
    catch (Exception e)
    {
      myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!", true);
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    
    return schoolsV;
  }
	
	// orders the entries by the numeric code in front of the first space
	Vector sortvector(Vector mytmpV)
	{
		// An empty or one-element vector is returned as the same instance, not a copy.
		if(mytmpV.size()<2)
		{
			return mytmpV;
		}
		Vector newV = new Vector(1, 1);
		
		try
		{
			int insertndxI = 0;
			int newndxI = 0;
			for(int myndxI=0;myndxI<mytmpV.size();myndxI++)
			{
				String myofcdS = mytmpV.elementAt(myndxI).toString();
				if(myofcdS == null)
				{
					myofcdS = null;
				}
				myofcdS = myofcdS.trim();
				
				// Blank entries are dropped from the result.
				if(!myofcdS.equals(""))
				{
					// The sort key is the text before the first space; an entry with no space gets
					// an empty key.
					int spclocI = myofcdS.indexOf(" ", 0);
					String cdS = "";
					if(spclocI>-1)
					{
            cdS = myofcdS.substring(0,spclocI);
					}
					
					if(cdS==null)
    	  {
    	  	cdS = "";
    	  }
    	  cdS = cdS.trim();
    	  
				  // -10 stays as the key when the text does not convert, so such entries compare
				  // as lower than any converted code.
				  int ofcdI = -10;
			  
				  try
				  {
				  	ofcdI = Functions.atoi(cdS);
				  }
				  catch(Exception convcdex1)
				  {
				  }
				  
					if(newV.size()>0)
					{
						newndxI = 0;
						
						while(newndxI<newV.size())
						{
							String newcdS = "";
							newcdS = newV.elementAt(newndxI).toString();
					  	if(newcdS == null)
					  	{
					  		newcdS = "";
					  	}
					  	newcdS = newcdS.trim();
					  	
					  	int spcloc2I = newcdS.indexOf(" ", 0);
					  	String newvalS = "";
					  	if(spcloc2I>-1)
					  	{
            	newvalS = newcdS.substring(0,spcloc2I);
					  	}
						
					  	if(newvalS == null)
    	  		{
    	  			newvalS = "";
    	  		}
    	  	  newvalS = newvalS.trim();
    	  	  
						  int newofcdI = -10;
					  
						  try
						  {
						  	newofcdI = Functions.atoi(newvalS);
						  }
						  catch(Exception convcdex2)
						  {
						  }
						  
						  if(newofcdI>ofcdI)
						  {
						  	if((newndxI-1)>-1)
						  	{
                  newV.insertElementAt(myofcdS,newndxI);
                  break;
						  	}
						  	else
						  	{
						  		newV.insertElementAt(myofcdS,0);
			          	break;
			        	}					  
			      	}
			    	  else if(ofcdI > newofcdI)
			      	{
			      		if(newV.size()>2)
			      		{
			      			String nextteaS = "";
			      			try
			      			{
			      				if((newndxI+1)>=newV.size())
			      				{
			      					newV.addElement(myofcdS);
			          			break;
			      				}
			      				nextteaS = newV.elementAt(newndxI).toString();
							  		if(nextteaS == null)
							  		{
							  			nextteaS = "";
							  		}
							  		nextteaS = nextteaS.trim();
							  		
            		  	int spcloc3I = nextteaS.indexOf(" ", 0);
            		  	String newsearchS = "";
            		  	if(spcloc3I>-1)
            		  	{
    	        			newsearchS = nextteaS.substring(0,spcloc3I);
            		  	}
            		  	
							  	if(newsearchS == null)
			    	  		{
    	 			  			newsearchS = "";
				    	  	}
    	  	  			newsearchS = newsearchS.trim();
    	  	  			
							  	int newsearchcdI = -10;
    	  	  
							  	try
							  	{
							  		newsearchcdI = Functions.atoi(newsearchS);
							  	}
							  	catch(Exception convcdex3)
							  	{
							  	}
              		  
            	  			if((!nextteaS.equals(""))&&(newofcdI>newsearchcdI))
              		  {
            					newV.insertElementAt(myofcdS,newndxI+1);
            					break;
            		  	}
      			      }
      			      catch(Exception getnextteaex)
      			      {
      			      	System.out.println("exception getnextteaex is:  " + getnextteaex);
      			      }
      			      newndxI +=1;
      		      }
						  	else
      		      {
      		  			newV.addElement(myofcdS);
    	        		break;
      		  		}
			    	}
		    		else
		    	  {
    		    	  newV.setElementAt(myofcdS,newndxI);
		        	break;
		      	}
					}
				}
				else
  	  	{
  					newV.addElement(myofcdS);
	  			}
				}
	    }
    }
    catch(Exception sortvex)
    {
    	System.out.println("exception sortvex is:  " + sortvex);
    	// On any failure the caller gets the input vector back unsorted.
    	return mytmpV;
    }
    	
    return newV;
	}
	
	String trimUnknown(String dbasenameS,String invalueS,String infieldnameS,DataLink tdl,boolean coBool)
	{
		String returnS = invalueS;
		try
		{
			if(returnS==null)
			{
				returnS = "";
			}
			if(invalueS==null)
			{
				invalueS = "";
			}
			if(dbasenameS==null)
			{
				dbasenameS = "";
			}
			dbasenameS = dbasenameS.trim();
			
			if(infieldnameS==null)
			{
			  infieldnameS="";
			}
			infieldnameS = infieldnameS.trim();
					
			// With no table name, a blank value, no field name or no data link, the input comes
			// back as given, with null turned into "".
			if((dbasenameS.equals(""))||(returnS.trim().equals(""))||(infieldnameS.equals(""))||(tdl==null))
			{
				return returnS;
			}
		
		  // Only one row is requested because the query exists just to read the column metadata of
		  // the table; the table name is placed straight into the statement text.
		  ResultSet sRS = tdl.executeQuery("select * from " + dbasenameS + " LIMIT 1",coBool);
		
			int tI = 0;
		
				if(sRS!=null)
				{
				  for (tI=1;tI<=sRS.getMetaData().getColumnCount();tI++)
				  {
	  				String enameS = sRS.getMetaData().getColumnLabel(tI);
							if(enameS==null)
							{
								enameS = "";
							}
							enameS = enameS.trim();
             
						// The label is matched exactly after trimming, so a difference in case
						// finds no column and the value is returned unchanged.
						if (enameS.equals(infieldnameS))
						{
							int colTypeI = sRS.getMetaData().getColumnType(tI);
									
							// Only CHAR and VARCHAR columns are cut to length; for any other type
							// the loop stops and the untrimmed input is returned.
							if((colTypeI==java.sql.Types.CHAR)||(colTypeI==java.sql.Types.VARCHAR))
							{
  	         int maxlenI = sRS.getMetaData().getColumnDisplaySize(tI);
								returnS = returnS.trim();
  	     			if(returnS.length()>maxlenI)
    	    		{
    	    			// Example: a display size of 5 turns "ABCDEFG" into "ABCDE"; a value
    	    			// already within the limit comes back trimmed but otherwise unchanged.
    	    			returnS = returnS.substring(0,maxlenI);
      		    }
  	      		break;
  	      	}
  	      	else
  	      	{
  	      		break;
    	  		}
	  	    }
		  	}
		  }
		}
    catch (Exception trimunknown)
		{
    	// On any failure the value returned is whatever was built so far, never null.
    	trimunknown.printStackTrace();
  	}
  	if(returnS == null)
  	{
  		returnS = "";
  	}
  	return returnS;
	}
  
	void fixTextFieldLength(JTextField inTF,String inelementnameS)
  {
  	try
  	{
  		if(inelementnameS==null)
  		{
  			inelementnameS = "";
  		}
  		inelementnameS = inelementnameS.trim();
  		
  		if((inTF==null)||(inelementnameS.equals("")))
  		{
  	  	return;
  		}
  		String valueS = inTF.getText();
  		if(valueS==null)
  		{
  			valueS = "";
  		}
  		valueS = valueS.trim();
  	
  		// The length limit is read from the empsub table, so the element name must match one of
  		// its column labels.
  		valueS = trimUnknown("empsub",valueS,inelementnameS,dl,atcoBool);
  		if(valueS==null)
  		{
  			valueS = "";
  		}
  		valueS = valueS.trim();
  		// The field is always rewritten with the trimmed value, even when nothing was cut.
  		inTF.setText(valueS);
  	}
  	catch(Exception fixcontrollen)
  	{
  		fixcontrollen.printStackTrace();
  		System.out.println("in method 'FixInputControlLengths, exception " + fixcontrollen.getMessage());
  		System.out.println("was trying to truncate input control value length, if necessary");
  	}
  }
  
}
