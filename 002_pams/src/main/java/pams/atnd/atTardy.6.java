package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * Every field except master, the school and login strings and myPreferences is static, so all
 * instances share one set of text fields and settings, and the last setup to run wins.
 */
public class atTardy implements FocusListener
{
  private Master master;
  private static atMisc   am = new atMisc();
  private static JTextField yearjtf;
  private static JTextField dateFromjtf;
  private static JTextField dateTojtf;
  private static JTextField gradeFromjtf;
  private static JTextField gradeTojtf;
  private static JTextField tardy;
  private static JTextField tardy2;
  private static JTextField tardy3;
  private static JTextField tardy4;
  private static JTextField tardy5;
  private static JTextField tardy6;
  private static BufferedReader br;
  private static StringTokenizer st;
  private static String userDistrict;
  private static String userSchool;
  private static String userTardy;
  private static String userTardy2;
  private static String userTardy3;
  private static String userTardy4;
  private static String userTardy5;
  private static String userTardy6;
  private static String userTardyYear;
  private static String userDateStart = "";
  private static String userDateEnd   = "";
  private static String userGradeStart = "";
  private static String userGradeEnd   = "";
  private static JButton setupBtn;
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private static JButton helpBtn;
  private static String staticLetter13;
  private static String staticLetter912;
  private static String staticLetter48;
  private static JTextField letter13jtf;
  private static JTextField letter912jtf;
  private static JTextField letter48jtf;
  private String LoginS;
  private miscPreferences myPreferences;

  
  /* Detect clicks from setup button */
  void setupBtn_actionPerformed(ActionEvent ae)
  {
    if (ae.getSource() == setupBtn)
	    {
	      buildMenu();
	    }
  }  
  
  void setupBtn_keyTyped(KeyEvent ke)
  {
    if (ke.getSource() == setupBtn)
        {
          buildMenu();
        }
  } 
  
  
  /* Read in last settings */
  private void readTardySetupFile()
  {
  	//Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
    
      //Databased preferences system; falls back to the text file below
      Master master = this.master;
      // Preferences are keyed by district, school, login and the "atTardy" screen name, so each
      // user at each school keeps separate settings.
      myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
      
      try
      {
    	  // A failure on any key abandons the remaining keys. The whole set is then reloaded from
    	  // the text file.
    	  userDateStart   = myPreferences.getPreference("UserDateStart");
	      userDateEnd     = myPreferences.getPreference("UserDateEnd");
    	  userGradeStart  = myPreferences.getPreference("UserGradeFrom");
    	  userGradeEnd    = myPreferences.getPreference("UserGradeTo");  
	      userTardy       = myPreferences.getPreference("UserTardy");
	      userTardy2      = myPreferences.getPreference("UserTardy2");
	      userTardy3      = myPreferences.getPreference("UserTardy3");
    	  userTardy4      = myPreferences.getPreference("UserTardy4");
	      userTardy5      = myPreferences.getPreference("UserTardy5");
	      userTardy6      = myPreferences.getPreference("UserTardy6");
	      staticLetter13  = myPreferences.getPreference("StaticLetter13");
	      staticLetter48  = myPreferences.getPreference("StaticLetter48");
	      staticLetter912 = myPreferences.getPreference("StaticLetter912");                  
      }
    catch (Exception prefError)
      {
      try
      {
      br = new BufferedReader(new FileReader("txt/atTardy.dat"));
      String line              = br.readLine();
      // The file holds a single comma-separated line. StringTokenizer drops empty fields, so
      // "a,,b" yields two tokens, and an empty field shifts every later value one place to the
      // left.
      st = new StringTokenizer(line, ",");
      //Skip unused field
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		st.nextToken().trim();
      	}
      // Once the tokens run out, the dates and grades become null, while the tardy counts and
      // letter names get the defaults below.
      if (!st.hasMoreTokens())
    	  {
    	  	userDateStart = null;
    	  }
      else
        {
        if (st.hasMoreTokens())
            {
            userDateStart   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userDateEnd = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userDateEnd   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userGradeStart = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userGradeStart   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userGradeEnd = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userGradeEnd   = st.nextToken().trim();
            }
        }
      // The default tardy thresholds are 1, 2, 3, 4, 5 and 10, the same values
      // writeNonExistentTextFile stores.
      if (!st.hasMoreTokens())
      	{
  	  		userTardy = "1";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy2 = "2";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy2   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy3 = "3";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy3   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy4 = "4";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy4   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy5 = "5";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy5   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy6 = "10";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy6   = st.nextToken().trim();
            }
        }
        
      //Skip two unused fields
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		st.nextToken().trim();
      	}
      
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		st.nextToken().trim();
      	}
      
      
      if (!st.hasMoreTokens())
      	{
  	  		staticLetter13 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter13   = st.nextToken().trim();
            }
        }
        
      if (!st.hasMoreTokens())
      	{
  	  		staticLetter48 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter48   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		staticLetter912 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter912   = st.nextToken().trim();
            }
        }
        
      // The reader is closed only on the success path. It stays open if an IOException is thrown
      // while reading.
      br.close();
      
      //Write the values read from the file to the database preferences
      try
	      {
	         // The preferences do not hold these keys, since their read failed above. Writing the
	         // file values here lets the next load come from the database.
	         myPreferences.setPreference("UserDateStart", userDateStart);
	         myPreferences.setPreference("UserDateEnd", userDateEnd);
	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
	         myPreferences.setPreference("UserTardy",userTardy);
	         myPreferences.setPreference("UserTardy2",userTardy2);
	         myPreferences.setPreference("UserTardy3",userTardy3);
	         myPreferences.setPreference("UserTardy4",userTardy4);
	         myPreferences.setPreference("UserTardy5", userTardy5);
	         myPreferences.setPreference("UserTardy6", userTardy6);
	         myPreferences.setPreference("StaticLetter13", staticLetter13);
	         myPreferences.setPreference("StaticLetter48", staticLetter48);
	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
	      }
	      catch (Exception pref)
	      {
	    	 pref.printStackTrace();
	      }      
      }
      
      catch (FileNotFoundException fnfe)
      	{
	        fnfe.printStackTrace();
          // Loading falls back to defaults when the file is absent or unreadable.
          writeNonExistentTextFile();  //Writes default values to the database preferences
      	}
      catch (IOException ioe)
      	{
		  	ioe.printStackTrace();
          writeNonExistentTextFile();  //Writes default values to the database preferences
		}
      }
  } 
  
   //Read in a JTable and spit out the information on that table in a Vector object
  private Vector getTextFromTable(JTable table, String header)
        {
        Vector rowText = new Vector();
        rowText.addElement(header);
        for (int row = 0; row < table.getRowCount(); row++)
             {
             String columnText = "";
             for (int column = 0; column < table.getColumnCount(); column++)
                  {
                  if (column != 0 && column != table.getColumnCount() -1)
                     {
                     // This test runs before the per-column ones, so the second-to-last column
                     // always gets the two-character trim and the "%0d" line break. For example,
                     // with 9 columns, column 7 is cut to two characters rather than twenty.
                     if (column == table.getColumnCount() -2)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%0d";
                        }
                     else if (column == 1)
                        {
                        columnText = columnText + am.trimStringToTwentyFiveForEmail(table.getValueAt(row, column).toString());
                        }
                     else if (column == 2)
                        {
                        // "%a0" is a percent-encoded byte placed between fields. Column 2 also
                        // adds a plain space after it.
                        columnText = columnText + am.trimStringToSevenForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0 ";
                        }
                     else if (column == 3)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 4)
                        {
                        columnText = columnText + am.trimStringToTwentyForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 5)
                        {
                        columnText = columnText + am.trimStringToTenForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 6)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 7)
                        {
                        columnText = columnText + am.trimStringToTwentyForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     }
                  }
             rowText.addElement(columnText);
             }
        return rowText;
        }

  void helpBtn_actionPerformed(ActionEvent ae)
  {
    if (ae.getSource() == helpBtn)
        {
          ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("helpatTardy");
          applicationHelp.setVisible(true);
        }
  }

  void helpBtn_keyTyped(KeyEvent ke)
  {
    if (ke.getSource() == helpBtn)
        {
          ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("helpatTardy");
          applicationHelp.setVisible(true);
        }
  }
  
  /**
   * Joins the elements, each followed by a percent-encoded CR LF ("%0D%0a"), including the last
   * one. An empty Vector gives "".
   */
  private static String getEmailVectorText(Vector text)
          {
          String emailText = "";
          if (text.size() < 1)
             {
             emailText = "";
             }
          else
             {
               for (int index = 0; index < text.size(); index++)
                   {
                   emailText = emailText + text.elementAt(index).toString() + "%0D%0a";  
                   }
             }
          return (emailText);
          } //getEmailVectorText(Vector text)
  
  /**
   * Writes one element per line to txt\EDgearTardyAnalysis.txt, relative to the working directory,
   * replacing any earlier content.
   */
  private void writeEmailFile(Vector text)
          {
          try
            {
            FileWriter fw         = new FileWriter("txt\\EDgearTardyAnalysis.txt");
            PrintWriter pw        = new PrintWriter(fw);
            String stuffToSend    = "";
            if (text.size() < 1)
               {
               stuffToSend = "";
               }
            else
               {
               for (int index = 0; index < text.size(); index++)
                  {
                  pw.println(text.elementAt(index).toString());
                  }
               }
            // The PrintWriter writes straight through to fw without its own buffer, so flushing fw
            // pushes all lines to disk before the close.
            fw.flush();
            fw.close();
            pw.close();
            }
          catch (FileNotFoundException fnfe)
               {
                // A FileNotFoundException here means the file could not be created or opened for
                // writing, for example when the txt folder is missing.
                System.out.println(fnfe);
                JOptionPane.showMessageDialog(null, "The file, \"BelbeTecTardyAnalysis.txt,\" cannot be found!");
                return;
               }
          catch (IOException ioe)
               {
                // Other write errors are only printed, and no dialog is shown.
                System.out.println(ioe);
               }
          }

  
  /**
   * Saves the values currently in the setup fields to the database preferences. Despite the name,
   * no file is written. Each value is trimmed, and an empty field is stored as an empty string.
   */
  private void writeTextFile()
  {
    userTardyYear = "";
    userTardyYear = yearjtf.getText().toString().trim();
    
    userDateStart = "";
    userDateStart = dateFromjtf.getText().toString().trim();
    
    userDateEnd   = "";
    userDateEnd   = dateTojtf.getText().toString().trim();
    
    userGradeStart = "";
    userGradeStart = gradeFromjtf.getText().toString().trim();
    
    userGradeEnd   = "";
    userGradeEnd   = gradeTojtf.getText().toString().trim();
    
    userTardy      = "";
    userTardy      = tardy.getText().toString().trim();
    
    userTardy2     = "";
    userTardy2     = tardy2.getText().toString().trim();
    
    userTardy3     = "";
    userTardy3     = tardy3.getText().toString().trim();
    
    userTardy4     = "";
    userTardy4     = tardy4.getText().toString().trim();
    
    userTardy5     = "";
    userTardy5     = tardy5.getText().toString().trim();
    
    userTardy6     = "";
    userTardy6     = tardy6.getText().toString().trim();
    
    staticLetter13 = "";
    staticLetter13 = letter13jtf.getText().toString().trim();
    
    staticLetter48 = "";
    staticLetter48 = letter48jtf.getText().toString().trim();
    
    staticLetter912 = "";
    staticLetter912 = letter912jtf.getText().toString().trim();
    //Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
  	//End Bulletproofing
    
    
      //Databased preferences system
    Master master = this.master;
	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
    
	    try
	      {
	         // UserYear, UserDistrict and UserSchool are saved here, but readTardySetupFile never
	         // reads them back.
	         myPreferences.setPreference("UserYear", userTardyYear);
	         myPreferences.setPreference("UserDateStart", userDateStart);
	         myPreferences.setPreference("UserDateEnd", userDateEnd);
	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
	         myPreferences.setPreference("UserTardy",userTardy);
	         myPreferences.setPreference("UserTardy2",userTardy2);
	         myPreferences.setPreference("UserTardy3",userTardy3);
	         myPreferences.setPreference("UserTardy4",userTardy4);
	         myPreferences.setPreference("UserTardy5", userTardy5);
	         myPreferences.setPreference("UserTardy6", userTardy6);
	         // userDistrict and userSchool are assigned only in writeNonExistentTextFile, so they
	         // hold "000" after that method has run and null otherwise.
	         myPreferences.setPreference("UserDistrict", userDistrict);
	         myPreferences.setPreference("UserSchool", userSchool);
	         myPreferences.setPreference("StaticLetter13", staticLetter13);
	         myPreferences.setPreference("StaticLetter48", staticLetter48);
	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
	      }
	      catch (Exception prefError)
	      {
	    	 prefError.printStackTrace();
	      }
  }
  
  /**
   * Stores a full set of default settings in the database preferences. It runs when the setup file
   * cannot be read.
   */
  private void writeNonExistentTextFile()
  {
    // The first two characters of am.getDate() are taken as the month. A month of 8 or later
    // counts as the current school year, and an earlier month counts as the previous one. For
    // example, "09..." gives the current year and "03..." gives the previous year. A non-numeric
    // prefix throws NumberFormatException.
    if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
            {
            userTardyYear = am.getCurrentYear(am.getDate());
            }
    else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
            {
            userTardyYear = am.getPreviousYear(am.getDate());
            }
    // By default the date range starts and ends on today.
    userDateStart   = am.getDate();
    userDateEnd     = am.getDate();
    // The grade range -1 to 99 admits every grade by default.
    userGradeStart  = "-1";
    userGradeEnd    = "99";
    userTardy       = "1";
    userTardy2      = "2";
    userTardy3      = "3";
    userTardy4      = "4";
    userTardy5      = "5";
    userTardy6      = "10";
    userDistrict    = "000";
    userSchool      = "000";
    staticLetter13  = "tardyLetter";
    staticLetter48  = "tardyLetter";
    staticLetter912 = "tardyLetter";
    
    //Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
  	//End Bulletproofing
    
    
          //Databased preferences system
        Master master = this.master;
    	// The same district, school and login key is used as in readTardySetupFile, so these
    	// defaults are what the next load finds.
    	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
        
    	    try
    	      {
    	         myPreferences.setPreference("UserYear", userTardyYear);
    	         myPreferences.setPreference("UserDateStart", userDateStart);
    	         myPreferences.setPreference("UserDateEnd", userDateEnd);
    	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
    	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
    	         myPreferences.setPreference("UserTardy",userTardy);
    	         myPreferences.setPreference("UserTardy2",userTardy2);
    	         myPreferences.setPreference("UserTardy3",userTardy3);
    	         myPreferences.setPreference("UserTardy4",userTardy4);
    	         myPreferences.setPreference("UserTardy5", userTardy5);
    	         myPreferences.setPreference("UserTardy6", userTardy6);
    	         myPreferences.setPreference("UserDistrict", userDistrict);
    	         myPreferences.setPreference("UserSchool", userSchool);
    	         myPreferences.setPreference("StaticLetter13", staticLetter13);
    	         myPreferences.setPreference("StaticLetter48", staticLetter48);
    	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
    	      }
    	      catch (Exception prefError)
    	      {
    	    	 prefError.printStackTrace();
    	      }   
  }

}
