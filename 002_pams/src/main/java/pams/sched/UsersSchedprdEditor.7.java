package pams.sched;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.PAMSFrame;

public class UsersSchedprdEditor extends JFrame implements Runnable, ActionListener, Serializable, SchedulerDBListener, TableModelListener, TableColumnModelListener, MouseListener, ListSelectionListener, WindowListener
{
	private String SavedFinder = "";
	private String PrePreLastPrimaryLook = "";
    private String LastPrePrimaryLook = "";
    private String LastPrimaryLook = "";
	private JTextField SidnoT = new JTextField();
	private JTextField ClassPdT = new JTextField();
	private JTextField RoomT = new JTextField();
	private JTextField SectionT = new JTextField();
	private JTextField CourseCodeT = new JTextField();
	private JTextField TeacherT = new JTextField();
	private JTextField SchTypeT = new JTextField();
	private JTextField SchErrT = new JTextField();
	private JTextField CourseCatT = new JTextField();
	private JTextField Misc1T = new JTextField();
	private JTextField Misc2T = new JTextField();
	private JTextField Misc3T = new JTextField();
	private JTextField PartT = new JTextField();
	private JTextField StaffNumT = new JTextField();
	private JTextField SchedDateT = new JTextField();
	private JTextField DropDateT = new JTextField();
	private JTextField GradeT = new JTextField();
	private JTextField SchedCourseT = new JTextField();
	private String Finder = "";
	private JTextField RecnumT = new JTextField();
	private JComboBox stuNameC;
	private JComboBox GradePdC;
	private RecordUpdateThread RecnumThread = new RecordUpdateThread();
	private String myYearS = "";
	private String LIMITER = "";
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private ResultSet myRS;
    private ResultSet myRS2;
    private ResultSet myRS3;
    private ResultSet myRS4;
    private ResultSet myRS5;
	public static String PrimaryLook = "KEYNAME";
  void QueryTime(String Query)
  {
    java.sql.Statement stmt = null;
    System.out.println(Query);
    try
    {
	  stmt = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS = stmt.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  void Update(String UpdateS)
  {
    java.sql.Statement stmt = null;
    try
    {
	  stmt = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Update: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      stmt.executeUpdate(UpdateS);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + UpdateS + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Update

  void QueryTime2(String Query)
  {
    java.sql.Statement stmt2 = null;
    System.out.println(Query);
    try
    {
	  stmt2 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS2 = stmt2.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  void QueryTime3(String Query)
  {
    java.sql.Statement stmt3 = null;
    try
    {
	  stmt3 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS3 = stmt3.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  void QueryTime4(String Query)
  {
    java.sql.Statement stmt4 = null;
    try
    {
	  stmt4 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS4 = stmt4.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  void QueryTime5(String Query)
  {
    java.sql.Statement stmt5 = null;
    System.out.println(Query);
    try
    {
	  stmt5 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS5 = stmt5.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query
    private String getFinder(String Finder)
    {
      if(Finder.equals("KEYNAME"))
		{
		Object FinderObj = stuNameC.getSelectedItem();
		if(FinderObj != null)
		    {
    		Finder = FinderObj.toString();
    		if(Finder.length() < 1)
    		    return Finder;
    		int indexFind = Finder.indexOf(' ',1);
    		return Finder.substring(0,indexFind).trim();
    		}
    	}
	else
    	   {
    	   if(Finder.equals("scscheddate"))
    			return SchedDateT.getText();
    		else if(Finder.equals("scdropdate"))
    			return DropDateT.getText();
    		else if(Finder.equals("sccor"))
    			return SchedCourseT.getText();
    		else if(Finder.equals("scgrade"))
    			return GradeT.getText();
    		else if(Finder.equals("scclsprd"))
    			return ClassPdT.getText();
    		else if(Finder.equals("scsec"))
    			return SectionT.getText();
    		else if(Finder.equals("scsidno"))
    			return SidnoT.getText();
    		else if(Finder.equals("sctea"))
    			return TeacherT.getText();
    		else if(Finder.equals("scclsrm"))
    			return RoomT.getText();
    		else if(Finder.equals("scgrdprd"))
    			{
      			Object FinderObj = GradePdC.getSelectedItem();
      			if(FinderObj != null)
      			    {
          		Finder = FinderObj.toString();
          		int indexFind = Finder.indexOf(' ',0);
          		if(indexFind > 0)
          		    return Finder.substring(0,indexFind).trim();
          		return Finder;
          		}
        		}
           else if(Finder.equals("sccorcode"))
    			return CourseCodeT.getText();
           else if(Finder.equals("scdow"))
    			return CourseCodeT.getText();
           else if(Finder.equals("scschtype"))
    			return SchTypeT.getText();
           else if(Finder.equals("scscherr"))
    			return SchErrT.getText();
           else if(Finder.equals("sccorcat"))
    			return CourseCatT.getText();
           else if(Finder.equals("scmisc1"))
    			return Misc1T.getText();
           else if(Finder.equals("scmisc2"))
    			return Misc2T.getText();
           else if(Finder.equals("scmisc3"))
    			return Misc3T.getText();
           else if(Finder.equals("scpart"))
    			return PartT.getText();
           else if(Finder.equals("scstaffnum"))
    			return StaffNumT.getText();
		}  //END ELSE
	return "";
	} //end getFinder

	public void doFind()
	{
	    setCursor(waitCur);
		String SelectS = "";
		int countLength = 4;
		boolean Compare = true;
		if(PrePreLastPrimaryLook.equals(PrimaryLook))
		    PrePreLastPrimaryLook = "";
		if(LastPrePrimaryLook.equals(PrimaryLook))
		    {
		    if(PrePreLastPrimaryLook.equals(""))
		        LastPrePrimaryLook = "";
		    else
		        {
		        LastPrePrimaryLook = PrePreLastPrimaryLook;
		        PrePreLastPrimaryLook = "";
		        }
		    } //end if LastPre...
	    if(LastPrimaryLook.equals(PrimaryLook))
	        {
	        if(LastPrePrimaryLook.equals(""))
	            LastPrimaryLook = "";
	        else
	            {
	            LastPrimaryLook = LastPrePrimaryLook;
                LastPrePrimaryLook = PrePreLastPrimaryLook;
                PrePreLastPrimaryLook = "";
		      	}
		      }
		if(!LastPrimaryLook.equals(""))
		    {
    		while(LastPrePrimaryLook.equals(LastPrimaryLook))
    		    {
    			if(PrePreLastPrimaryLook.equals(""))
    		        LastPrePrimaryLook = "";
    		    else
    		        {
    		        LastPrePrimaryLook = PrePreLastPrimaryLook;
    		        PrePreLastPrimaryLook = "";
    			  }
    		    }
    		}  //end if !LastPrim
		SavedFinder = getFinder(PrimaryLook);
		if(PrimaryLook.equals("KEYNAME"))
		    countLength = 10;
		else if(LastPrimaryLook.equals("KEYNAME"))
		    countLength = 9;
		else

    		{
              if(PrePreLastPrimaryLook.equals(""))
                  countLength--;
              else
                {
                LIMITER = LIMITER+"' and "+PrePreLastPrimaryLook+" >= '"+getFinder(PrePreLastPrimaryLook).replace("'", "''");
                }
              if(LastPrePrimaryLook.equals(""))
                  countLength--;
              else
                {
                LIMITER = LIMITER+"' and "+LastPrePrimaryLook+" >= '"+getFinder(LastPrePrimaryLook).replace("'", "''");
                }
            if(LastPrimaryLook.equals(""))
                countLength--;
            else
                {
                LIMITER = LIMITER+"' and "+LastPrimaryLook+" >= '"+getFinder(LastPrimaryLook).replace("'", "''");
                }

    		} //end else
		if(!PrimaryLook.equals(""))
		    {
    		String aKey = PrimaryLook;
    		    if(PrimaryLook.equals("KEYNAME"))
        	        PrimaryLook = "sclname";
      		LIMITER = LIMITER+"' and "+PrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
		    }
	     if(LastPrimaryLook.equals("KEYNAME"))
		    {
		    if(!PrePreLastPrimaryLook.equals(""))
		    {
		    String aKey = PrePreLastPrimaryLook;
		    if(PrimaryLook.equals("KEYNAME"))
	            PrePreLastPrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+PrePreLastPrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
			}
		    if(!LastPrePrimaryLook.equals(""))
		    {
		    String aKey = LastPrePrimaryLook;
		    if(LastPrePrimaryLook.equals("KEYNAME"))
	            LastPrePrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+LastPrePrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
			}
		    if(!LastPrimaryLook.equals(""))
		    {
		    String aKey = LastPrimaryLook;
		    if(LastPrimaryLook.equals("KEYNAME"))
	            LastPrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+LastPrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
		    }
		    } //end if LastLook = KEY

		System.out.println("Primary: "+PrimaryLook+"  Finder: "+SavedFinder+" Limit: "+LIMITER);
		if(LIMITER.equals(""))
		    SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS;
		else
		    SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS+LIMITER;
		System.out.println("Select: "+SelectS);

		String LastMain = "";
		SelectS = SelectS+"' ORDER BY ";
		if(LastPrePrimaryLook.equals("KEYNAME"))
		    {
		    countLength = 11;
		    LastMain = "KEYNAME";
		    Finder = stuNameC.getSelectedItem().toString();
			SelectS = SelectS+"sclname, scfsname, scmidname, "+
				LastPrimaryLook+PrimaryLook;
			if(!PrimaryLook.equals("scsidno") &&
				 !LastPrimaryLook.equals("scsidno") &&
				 !LastPrePrimaryLook.equals("scsidno"))
			    SelectS = SelectS+", scsidno";
			if(!PrimaryLook.equals("scgrdprd") &&
				 !LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd"))
			    SelectS = SelectS+", scgrdprd";
			if(!PrimaryLook.equals("sccor") &&
				 !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor"))
			    SelectS = SelectS+", sccor";
		    } //end if key
    	System.out.println("Select: "+SelectS);
		try{
		switch(countLength)
			{
			case 1: LastMain = PrimaryLook;
					Finder = myRS.getString(LastMain);
					SelectS = SelectS+PrimaryLook;
                    break;
            //  --------------------------
            case 2: LastMain = LastPrimaryLook;
					Finder = myRS.getString(LastMain);
                    SelectS = SelectS+LastPrimaryLook+", "+PrimaryLook;
			        break;
			//  --------------------------
		    case 3: LastMain = LastPrePrimaryLook;
				    Finder = myRS.getString(LastMain);

        		    SelectS = SelectS+LastPrePrimaryLook+", "+
                        LastPrimaryLook+", "+PrimaryLook;
                    break;
            //  --------------------------
			case 4: LastMain = PrePreLastPrimaryLook;
					Finder = myRS.getString(LastMain);

    			    SelectS = SelectS+PrePreLastPrimaryLook+", "+
    			        LastPrePrimaryLook+", "+
                        LastPrimaryLook+", "+PrimaryLook;
					break;
            //  --------------------------

			case 9:
		            Object temp = stuNameC.getSelectedItem();
					if(temp != null)
						Finder = temp.toString();
					if(LastPrePrimaryLook.equals(""))
						{
						LastMain = "KEYNAME";

						temp = stuNameC.getSelectedItem();
							if(temp != null)
								{
						   String test = temp.toString();
							if(test.equals(""))
								Compare = false;
							else
								Finder = test;
								}
						else
								Compare = false;
						SelectS = SelectS+
							" sclname, scfsname, scmidname, "+PrimaryLook;
						if(!PrimaryLook.equals("scsidno"))
							SelectS = SelectS+", scsidno";
						if(!PrimaryLook.equals("scgrdprd"))
							SelectS = SelectS+", scgrdprd";
						if(!PrimaryLook.equals("scclsprd"))
							SelectS = SelectS+", scclsprd";
					}
						   else
						{
						LastMain = LastPrePrimaryLook;
					Finder = myRS.getString(LastMain);
					SelectS = SelectS+LastPrePrimaryLook+
						", sclname, scfsname, scmidname, ";
					if(!LastPrePrimaryLook.equals("scsidno") && !PrimaryLook.equals("scsidno"))
						SelectS = SelectS+"scsidno, ";
					if(!LastPrePrimaryLook.equals("scgrdprd") && !PrimaryLook.equals("scgrdprd"))
						SelectS = SelectS+"scgrdprd, ";
					if(!LastPrePrimaryLook.equals("scclsprd") && !PrimaryLook.equals("scclsprd"))
						SelectS = SelectS+"scclsprd, ";
					SelectS = SelectS+PrimaryLook;
					} //end else laspre not blank
					break;
			 //  --------------------------

			case 10: temp = stuNameC.getSelectedItem();
						if(temp != null)
							Finder = temp.toString();
						else
							Compare = false;
		   				   if(LastPrimaryLook.equals(""))
							{

					   		LastMain = "KEYNAME";
					   		SelectS = SelectS+
					  		"sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
							}
							else
							{
							if(LastPrePrimaryLook.equals(""))
						   		SelectS = SelectS+
						  		LastPrimaryLook+
								",  sclname, scfsname, scmidname";
							else
						   SelectS = SelectS+
						  		LastPrePrimaryLook+", "+LastPrimaryLook+
								",  sclname, scfsname, scmidname";
							if(!PrimaryLook.equals("scsidno") &&
							    !LastPrimaryLook.equals("scsidno") && !LastPrePrimaryLook.equals("scsidno"))
							    SelectS = SelectS+", scsidno";
							if(!PrimaryLook.equals("scgrdprd") &&
							    !LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd"))
							    SelectS = SelectS+", scgrdprd";
							if(!PrimaryLook.equals("sccor") &&
							    !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor"))
							    SelectS = SelectS+", sccor";
						   }
					break;


			default: LastMain = "KEYNAME";
					break;
			}  } catch(SQLException sqle) { }
	      System.out.println("Select: "+SelectS);
        if(countLength < 9)
        {
		if(PrimaryLook.equals("scsidno") ||
				LastPrimaryLook.equals("scsidno") || LastPrePrimaryLook.equals("scsidno")
				|| PrePreLastPrimaryLook.equals("scsidno"))
			SelectS = SelectS+", sclname, scfsname, scmidname";
		else
			SelectS = SelectS+", sclname, scfsname, scmidname, scsidno";
		if(!PrimaryLook.equals("scgrdprd") &&
				!LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd")
				&& !PrePreLastPrimaryLook.equals("scgrdprd") )
			SelectS = SelectS+", scgrdprd";
		if(!PrimaryLook.equals("sccor") && !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor")
		  && !PrePreLastPrimaryLook.equals("sccor"))
			SelectS = SelectS+", sccor";
        }
		System.out.println("Select: "+SelectS);
		QueryTime5(SelectS);
		try{
		myRS5.first();
		} catch(SQLException sqle)
		  {
		  String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
		  System.out.println(message3);
		  }

		if(LastMain.equals("KEYNAME"))
		    {
    		String TrueFinder = "";
    		int  IndexSpace = Finder.indexOf(" ",0);
    		if(IndexSpace > 0)
    		    {
    		    TrueFinder = Finder.substring(0,IndexSpace);
    		    SelectS = "SELECT * FROM schedprd WHERE scyear = '"+myYearS+
        		    "' and sclname = '"+TrueFinder.replace("'", "''")+"'";
        	    if(Finder.length() > IndexSpace)
        	        {
                    int IndexDoubleSpace = Finder.indexOf(" ",IndexSpace+1);
                    if(IndexDoubleSpace > IndexSpace+1)
                        {
                		TrueFinder = Finder.substring(IndexSpace+1,IndexDoubleSpace);
                        IndexSpace = IndexDoubleSpace;
                		SelectS = SelectS+" and scfsname = '"+TrueFinder.replace("'", "''")+"'";
                	    if(Finder.length() > IndexSpace)
            	        {
                    		TrueFinder = Finder.substring(IndexSpace+1,Finder.length()).trim();
                    		SelectS = SelectS + " and scmidname = '"+
                        TrueFinder.replace("'", "''")+"'";
                    		}
                        }
                    }
                SelectS = SelectS+" ORDER BY sclname, scfsname, scmidname, scsidno";
        		QueryTime(SelectS);
    		    try{
        		myRS.first();
        		String trueRec = myRS.getString("recnum");
        		RecnumT.setText(trueRec);
        		} catch(SQLException sqle){ }

    			RecnumThread.resume();
    		    } //IndexSpace > 0
		    } //end if LastMain=KEY
		else
		    {
    		int  IndexDoubleSpace = Finder.indexOf("  ",0);
    		if(IndexDoubleSpace > 0)
    		    {
    		    Finder = Finder.substring(0,IndexDoubleSpace);
        		 SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS+
        		    "' and "+PrimaryLook+" = '"+
        		    Finder.replace("'", "''")+"' ORDER BY "+PrimaryLook;
        		QueryTime(SelectS);
    		    try{
        		 myRS.first();
        		 String trueRec = myRS.getString("recnum");
        		 RecnumT.setText(trueRec);
    		    } catch(SQLException sqle){ }
    			RecnumThread.resume();
    		    } //IndexDoubleSpace > 0
		    } //end else
        try {
		  Object recsCheck = RecnumT.getText();
		  if(recsCheck == null || recsCheck.toString().trim().equals(""))
                {
		        SelectS = "SELECT recnum FROM schedprd where scyear = '"+myYearS+"' ORDER BY sclname, scfsname, scmidname, scsidno";
                QueryTime(SelectS);
                myRS.first();
      			String trueRec = myRS.getString("recnum");
                RecnumT.setText(trueRec);
		        } // end if recs blank
		        else
		            {
    		    myRS.first();
 	  		    String trueRec = myRS.getString("recnum");
		        RecnumT.setText(trueRec);
		            } //end else
		} catch(SQLException sqle){ }

        DisplayData();
						setCursor(defCur);
	}  //end doFind


} //end pams.sched.UsersSchedprdEditor class
