package pams.empsub;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import pams.misc.MyFileReader;
import pams.misc.SysFile;
import pams.sped.DBConnection;

/**
 * Headless, automatic import: the constructor resolves the school, clears the district's EMPSUB
 * rows, then imports the employee file.
 */
public class esSServEmpsubConvAuto
{
   SysFile sysFile = null;
   DBConnection myConnection;
   Connection con;

   Statement nst = null;

   Container mainScreenC;

   //instance vars
   String schoolNumS = "000";
   String schoolDistS = "000";
   String schoolNameS = "Unknown School";
   String schoolInfoPathS = "txt/schoolInfo.txt";
   String defaultPathS = "teacher.txt";

   String fileNameS = defaultPathS;
   String fullPathS = defaultPathS;
   final String PATH = "txt/sservemplconvsetup.txt";
   String errorLogPathS = "txt/empsubautoerrors.log";

   boolean settingPathB = true;

   String oldOutPathS = "";
   boolean forceWriteB = false;

   boolean debug = false;

    /**
     * The order matters: school info must be loaded before the delete, since the delete is keyed
     * on schoolDistS.
     */
    public esSServEmpsubConvAuto()
    {
        try
        {
            myConnection = new DBConnection();
            con = myConnection.openDB();
        }
        catch(Exception conEx)
        {
            if(debug)System.out.println("Exception is: " + conEx+ " in 'constructor' of 'esSServEmpsubConvAuto'");
            if(debug)System.out.println("Unable to get a DBConnection 'con'");
        }//end catch

        // If openDB failed, con is null and this throws; the error is swallowed and nst stays
        // null, so getSchoolsInfo cannot use the database.
        try
        {
            nst = con.createStatement();
        }
        catch(Exception nstEx)
        {
            if(debug)System.out.println("Exception is: " + nstEx + " in 'constructor' of 'esSServEmpsubConvAuto'");
            if(debug)System.out.println("Unable to create the 'statement nst'");
        }//end catch

        //load the school info and the import path
        createScreen();

        // The process exits here only if the delete fails; a district with no records is still
        // imported.
        delBtn_actionPerformed();

        //import the chosen file give it all the necessary parameters for automation
        fileSelected_actionPerformed();

        try
        {
            // Despite the message, nothing exits here; the program ends when the constructor
            // returns or the caller exits.
            System.out.println("exiting the program!!!");
        }//end try
        catch(Exception exitingEx)
        {
            System.out.println("Unable to exit program via system method");
        }//end catch
    }//end constructor

//___________________________________________________________________________________________________________
    void createScreen()
    {
        boolean schTextFileErrorB = false;
        try
        {
            schoolNumS = MyFileReader.getValue(schoolInfoPathS,"schnum");
            schoolDistS = MyFileReader.getValue(schoolInfoPathS,"schdist");
            schoolNameS = MyFileReader.getValue(schoolInfoPathS,"schname");

            if(schoolNumS == null || schoolDistS == null || schoolNameS == null)
            {
                schTextFileErrorB = true;
            }//end if
        }
        catch(Exception schEx)
        {
            schTextFileErrorB = true;
        }//end catch

        if(schTextFileErrorB)
        {
            try
            {
                getSchoolsInfo();
            }
            catch(Exception getSchInfoEx)
            {
            }//end catch
        }//end if

        //ensure no nulls
        if(schoolNumS == null)schoolNumS = "";
        schoolNumS = schoolNumS.trim();
        if(schoolDistS == null)schoolDistS = "";
        schoolDistS = schoolDistS.trim();
        if(schoolNameS == null)schoolNameS = "";
        schoolNameS = schoolNameS.trim();

        setOption();
    }

//____________________________________________________________________________________________________________
    void delBtn_actionPerformed()
    {
       if(schoolDistS == null)schoolDistS = "";
       schoolDistS = schoolDistS.trim();
       // This string is only used for logging; the query actually run binds the district as a
       // parameter.
       String delSQL = "DELETE FROM EMPSUB where esdistct = '" + schoolDistS + "' ";
      try
      {
         //execute the deletion query
         System.out.println("about to delete recs from empsub.. query is:  " + delSQL);
         PreparedStatement delPS = con.prepareStatement("DELETE FROM EMPSUB where esdistct = ? ");
         delPS.setString(1, schoolDistS);
         delPS.executeUpdate();
         // Any count goes on to the import; 0 means nothing matched the district.
         return;
      }//end try
      catch (Exception delAllEx)
      {
         System.out.println("Exception delAllEx is: " + delAllEx + " - unable to delete any records");
         System.out.println("deletion query is: " + delSQL);
      }//end catch
      // Reached only when the delete threw, so a database error also ends the run with status 0.
      System.exit(0);
    }//end method

//___________________________________________________________________________________________________________
    public void setOption()
    {
        try
        {//get the outpath from the 'PATH'
            fullPathS = defaultPathS;//set default

            // Overwrites the default just set, so a missing key yields null and is handled below.
            fullPathS = MyFileReader.getValue(PATH,"path");

            if(fullPathS == null)
            {//use the default
                oldOutPathS = "";
                // A missing path key rewrites the setup file with only the default path, replacing
                // any other content.
                forceWriteB = true;//setup file is missing, force to write
                writeOptions();
                settingPathB = false;
                fullPathS = defaultPathS;
            }//end if
            //check for problems w/ out path
            fullPathS = fullPathS.trim();

            //remember the current path
            oldOutPathS = fullPathS;
        }//end try
        catch(Exception myEx1)
        {
            System.out.println("Exception is myEx1: " + myEx1);
            System.out.println("Needs to verify the file:  " + PATH);
            fullPathS = defaultPathS;//set default
        }//end catch

    }//end method

//___________________________________________________________________________________________________________
    boolean fileSelected_actionPerformed()
    {
        // The import class receives the trimmed values set up earlier; any exception it throws is
        // reported only as false.
        try
        {
            //this does the processing or importing,however we want to pass what's needed to it
            new esSServEmpImportAuto(fullPathS,schoolNumS,schoolNameS,schoolDistS);

            return true;
        }//end try
        catch(Exception processEx)
        {
            System.out.println("Unable to call the external class:  esSServEmpImportAuto");

                return false;
        }//end catch
    }//end method

//___________________________________________________________________________________________________________
    public void writeOptions()
    {//write to the setup txt or dat file
        FileWriter fw = null;
        BufferedWriter bw = null;

        try
        {//set up the ouput writer
            // FileWriter truncates the existing setup file on open.
            fw = new FileWriter(PATH);
        }//end try
        catch(IOException e)
        {
            System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
            return;
        }//end catch
        bw = new BufferedWriter(fw);

       try
        {//write the default path
            String myPathS = defaultPathS;//the default path
            if(myPathS == null)myPathS = "";
            myPathS = myPathS.trim();
            bw.write("path=" + myPathS);
            bw.flush();

        }//end try
       catch(IOException e)
       {
                System.out.println("IO Exception e is: " + e);
                System.out.println("Unable to write setup to file:  " + PATH);
       }//end catch

    }//end writeOptions method

//___________________________________________________________________________________________
    void getSchoolsInfo()
    {//get important schools information from sysfile table
        ResultSet schoolRS = null;
        try
        {//query
            // Rows are sorted by year ascending so last() picks the most recent year; this needs a
            // scrollable result set or last() throws.
            String queryS = "select sydistrict, syschool, sybanner from sysfile order by syyear";
           schoolRS = nst.executeQuery(queryS);

           try
           {//should position 'schoolRS' at last rec
               schoolRS.last();

               //get this school's district
               schoolDistS = schoolRS.getString("sydistrict");
               if(schoolDistS == null)schoolDistS = "";
               schoolDistS = schoolDistS.trim();
               
               //get this school's number
               schoolNumS = schoolRS.getString("syschool");
               if(schoolNumS == null)schoolNumS = "";
               schoolNumS = schoolNumS.trim();

               //get this school's name
               schoolNameS = schoolRS.getString("sybanner");
               if(schoolNameS == null)schoolNameS = "";
               schoolNameS = schoolNameS.trim();
           }//end try
           catch(Exception schLastEx)
           {
               System.out.println("in 'getSchoolsInfo()', exception schLastEx is:  " + schLastEx);
               System.out.println("unable to extract schools information from sysfile");
               System.out.println("query to extract was:  " + queryS);
           }//end catch
        }//end try
        catch(Exception getSchInfoEx)
        {
              if(debug)System.out.println("in 'getSchoolsInfo()', exception getSchInfoEx is:  " + getSchInfoEx);
              if(debug)System.out.println("unable to extract schools information from sysfile");
        }//end catch
    }//end method

//__________________________________________________________________________________
    void cancelB_actionPerformed(ActionEvent e)
    {
      System.exit(0);
    }

    public static void main(String[] args)
    {
        new esSServEmpsubConvAuto();
    }

}//end class
