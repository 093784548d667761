/*
 * Converts fixed-width student text files into rows of the specialed table through a small Swing
 * form. The OK button picks a record length and type, readLanserFile copies each line into the
 * 1-based char array record, and saveLanserRec or saveESYPRec slices fields out of it with getVal
 * and writes them with one INSERT and/or one UPDATE per line. Each save method finds the student
 * id from the record's SSN field in stu0001, falls back to other lookups, and asks the user
 * through dialogs when nothing matches. The UPDATE is built as SQL text by saveStr, saveInt and
 * saveDate, with bound string values collected in updateArgs in the same order as their
 * placeholders. State shared between methods lives in fields: the connection and DataLink
 * (replaced every 51 lines), the current result set rs, the current record, and the log stream ps
 * for convert.txt. LANSER files must be converted before ESYP files, because the ESYP path expects
 * the specialed rows and state id numbers that the LANSER path inserts.
 */
package pams.sped;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import pams.misc.DataLink;

public class SEConvert extends JFrame
{
    /**
     * Path typed into the text field; set by the OK handler and opened by readLanserFile, which
     * takes no file name parameter.
     */
    private String fileName;
    private DBConnection dbCon;
    /**
     * Used by runQuery and runUpdate; readLanserFile closes it and opens a new one every 51 lines,
     * so results obtained before that point belong to the closed connection.
     */
    public Connection con=null;
    
        
    /** Creates new form SEConvert */
    public SEConvert() 
    {
        // initButtons groups the radio buttons that initComponents creates, so the two calls must
        // stay in this order.
        initComponents ();
        initButtons();
        
       try
       {
            // The log stream must exist before getYear and the conversion methods run, since they
            // all print to ps; convert.txt is resolved against the working directory and truncated
            // on each start.
            FileOutputStream fos = new FileOutputStream("convert.txt");
            ps = new PrintStream(fos);
        }
       catch(Exception e) 
       {
            // When the log file cannot be opened, only the console gets this message and ps stays
            // null.
            System.out.println("Exception occurred 31: "+e);
            }
        pack();
        
        // The connection is opened after the form is built and before getYear, which reads through
        // dlink.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        
         getYear();
    }
    
   /**
    * Reads syyear from the sysfile row with the highest recnum, since the query sorts descending
    * and only the first row is read. When DataLink returns null the user is told to fix the table
    * and year stays null; SQL errors, with every chained exception from getNextException, go to
    * the log instead of the screen.
    */
   public void getYear()
   {
       String yearquery = "SELECT syyear FROM sysfile ORDER BY sysfile.recnum DESC";
       
       try
       {
           rs = dlink.executeQuery(yearquery, false);
           ps.println("In getYear");
           
           if (rs == null)
           {
               String message= "Could not open java table 'sysfile' to get current school year.\n" + "Exit program and update field 'syyear' to current year i.e. 9900";
               JOptionPane.showMessageDialog ( null, message, "Error", JOptionPane.ERROR_MESSAGE);
               return;
           }
           
           // first() moves to the top row, the newest in this ordering; on an empty table
           // getString then throws an SQLException that the catch below logs.
           rs.first();
           year = rs.getString("syyear");
           ps.println("Year is =" +year);
           
       }
       catch(SQLException e)
       {
           SQLException ex = e;
           while(ex!= null)
           {
               ps.println ("SQL Exception: " + ex.getMessage());
               ex = ex.getNextException();
           }
       }
   }
   
   /**
    * Puts the three record-type buttons in one group so selecting one clears the others; LANSER
    * starts selected, so pressing OK without a choice converts a LANSER file.
    */
   private void initButtons()
   {
       ButtonGroup bg = new ButtonGroup();
        
        bg.add(jrdbtnESYP);
        bg.add(jrdbtnSE);
        bg.add(jrdbtnChild);
        
        jrdbtnSE.setSelected(true);
   }
        
   /**
    * Reads fileName line by line, makes each line exactly recordSize characters in record at
    * positions 1..recordSize, and passes it to the save method chosen by f: "S" for LANSER, "E"
    * for ESYP; any other flag reads the file without saving. An exception not caught inside the
    * save methods, such as a bad number, a bad date or a short field, ends the whole loop at that
    * line, and the count line is then not written.
    */
   private void readLanserFile(int recordSize, String f)
   {
       FileReader fr = null;
       BufferedReader  in = null;
       
       int lastRead = 0;
       
    
       try
       {
           int numrec = 0;
           int dbcounter = 0;
           // Opens the field fileName, so the OK handler must set it first; the reader's buffer is
           // sized to one record.
           fr = new FileReader(fileName);
           in = new BufferedReader(fr, recordSize);
           // record positions are numbered from 1, not 0
           record = new char[recordSize + 1];
           
           
           String sRead;
          while((sRead = in.readLine())!= null)
          {
              // dbcounter counts lines since the last reconnect, numrec counts all lines for the
              // final log entry.
              dbcounter ++;
              numrec++;
              
              if ( dbcounter > 50)
              {
                  con.close();
                  dbCon = new DBConnection();
                  con = dbCon.openDB();
                  dlink = new DataLink(con);
                  dbcounter = 0;
              }
                
              int strlen = sRead.length();
              
              //add empty spaces to strings if record
              //is less than max size
              for( int i = strlen + 1; i < recordSize + 1; i ++)
              {
                  // Adds recordSize minus strlen spaces: a 290-character ESYP line gets 10 and
                  // reaches 300, while a line already at or over recordSize gets none.
                  sRead = sRead + " ";
              }
              
              //convert string to array of chars
              for(int i = 0; i < recordSize; i++)
              {
                  // record[0] stays unused so getVal positions match column numbers in the record
                  // layout; characters past recordSize in an overlong line are dropped.
                  record[i + 1] = sRead.charAt(i);
               }
              
              new String(sRead);
              
              //save the record
              if (f.equals("S"))
               saveLanserRec();
              
              if (f.equals("E"))
                  saveESYPRec();
          }
          // Reached only when every line was processed without an uncaught exception.
          ps.println("Converted "+ numrec + "records");
          return;
              
       }
       
       catch (Exception e)
       {
           // The message goes to the console and the log; nothing is shown to the user.
           System.out.println ("Error :" +e);
           ps.println ("Error Reading File: " +e);
           return;
       }
   }
   
   /**
    * Appends one ", column = ?" clause to update and queues the first codelen characters of the
    * untrimmed str in updateArgs, keeping placeholder order and argument order matched; a value
    * blank after trimming becomes NULL with no argument. Every clause starts with a comma, so the
    * caller must already have written one assignment after SET. str must be at least codelen long
    * or substring throws; for example "AB   " with codelen 2 stores "AB".
    */
   private String saveStr(String str, String dbfield, String update, int codelen)
   {
     String s = str.trim();
              
      if (s == null || s.equals(""))
      {
            update = update + ", " +dbfield +" =NULL ";
            return update;
       }
              
       // The slice comes from str, not s, so leading spaces inside the field are kept in the
       // stored value.
       String sub = str.substring(0, codelen);
       update = update + ", " + dbfield +" = ?";
       updateArgs.add(sub);
       return update;
      
   }
   
   /**
    * Like saveStr, but parses the first codelen characters as an int and writes the number
    * straight into the SQL text, so nothing is added to updateArgs. A slice " 5" trims to "5" and
    * gives ", column = 5"; a non-digit slice throws NumberFormatException, which the save methods
    * do not catch and which ends the file loop.
    */
   private String saveInt(String str, String dbfield, String update, int codelen)
   {
      String s = str.trim();
              
      if (s == null || s.equals(""))
      {
            update = update + ", " + dbfield+" =NULL ";
            return update;
       }
      
        String sub = str.substring(0,codelen);
        int val = Integer.parseInt(sub.trim());
        
        update = update + ", " +dbfield+ " = " +val;
        return update;
   }
   
   // converts an MMDDYY string to a date; years starting with 0 are 20xx, others 19xx
   private String saveDate(String sdate, String dbfield, String update)
   {
     // Null and blank input both give NULL. Otherwise the trimmed value must be six characters in
     // MMDDYY order: "031505" has year "05", starting with 0, and becomes 2005-03-15; "120798"
     // becomes 1998-12-07; "011510" starts its year with 1 and becomes 1910-01-15. A value shorter
     // than six characters makes substring throw, and a month or day that Date.valueOf rejects
     // throws IllegalArgumentException; both reach readLanserFile.
     if (sdate != null) 
      {
          sdate = sdate.trim();
          if (sdate.equals(""))
          {
              update = update + ", "+ dbfield + " = NULL";
              return update;
          }
          
          String year = sdate.substring(4,6);
                    
          if (sdate.substring(4,5).equals("0"))
               year = "20"+year;
           else
               year = "19"+year;
                   
           String dformat = year+"-"+ sdate.substring(0,2)+"-"+sdate.substring(2,4);
                  
           Date mydate = Date.valueOf(dformat);
           // The date is inlined as a quoted yyyy-mm-dd literal from Date.toString rather than
           // bound, so updateArgs is untouched.
           update = update + ", " + dbfield + " = '" + mydate +"'";
           return update;
      }
                  
      update = update + ", " +dbfield + " = NULL";
      return update;
   }
   
   /**
    * Same MMDDYY to year-month-day conversion as saveDate, but returns the Date and has no blank
    * case: an all-space field trims to an empty string and substring(4,6) throws
    * StringIndexOutOfBoundsException.
    */
   private Date getDate(String sdate)
   {
      sdate = sdate.trim();
      String year = sdate.substring(4,6);
                    
          if (sdate.substring(4,5).equals("0"))
               year = "20"+year;
           else
               year = "19"+year;
                   
           String dformat = year+"-"+ sdate.substring(0,2)+"-"+sdate.substring(2,4);
                  
           Date mydate = Date.valueOf(dformat);
           return mydate;
   }
    
   /**
    * Binds args to placeholders 1..n in order and returns a scroll-insensitive, read-only result
    * set; the scrolling type is what lets callers call rs.first() after rs.next(). Callers store
    * the result in the field rs.
    */
   private ResultSet runQuery(String sql, Object... args) throws SQLException
   {
       PreparedStatement pst = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       for (int i = 0; i < args.length; i++)
           pst.setObject(i + 1, args[i]);
       return pst.executeQuery();
   }
   
   /**
    * Binds args the same way and runs one INSERT or UPDATE; the statement is closed in finally
    * even when executeUpdate throws, and the SQLException still reaches the caller.
    */
   private void runUpdate(String sql, Object... args) throws SQLException
   {
       PreparedStatement pst = con.prepareStatement(sql);
       try
       {
           for (int i = 0; i < args.length; i++)
               pst.setObject(i + 1, args[i]);
           pst.executeUpdate();
       }
       finally
       {
           pst.close();
       }
   }
    
   //this function returns a token of appropriate length from "record"
   private String getVal(int start, int len)
   {
       // Positions are 1-based as filled by readLanserFile: getVal(4, 9) joins record[4] through
       // record[12], the 4th to 12th characters of the line. start + len - 1 must not exceed the
       // record size or the array index throws.
       String result = "";
       for (int i = start; i< len + start; i++)
           result = result + record[i];
      
       return result;
   }
    
   /**
    * Turns one LANSER line into a specialed row: finds the student id, inserts a skeleton row for
    * it, then writes every mapped field with a single UPDATE keyed by that id. The id comes from
    * stu0001 by the SSN at positions 4-12, else by name and birthdate, else from the tempnum
    * counter. Only SQLException is caught here; conversion errors propagate and stop the file.
    */
   private void saveLanserRec()
   {
       String update1 = "";
       String idnum = "0";
       // lname and fname keep "missing" when the SSN lookup succeeds, so the INSERT then stores
       // that text until the UPDATE below overwrites selname and sefname from the record.
       String lname = "missing";
       String fname = "missing";
       String wholename ="";
       int namelen = 0;
       boolean missingStu = false;
       boolean found = false;
       
       try
       {
           // Positions 4-12 hold the identifier matched against stu0001.stssn; the same slice is
           // later stored as sestateidnum.
           String ssn = getVal(4, 9);
           
           ssn = ssn.trim();
           ps.print("ssn = "+ssn);
           
           // A blank identifier skips the line entirely after logging the name fields at 14, 37
           // and 52.
           if(ssn== null || ssn.equals(""))
           {
               ps.println("State record missing LSDE Stud Ident Num for "+getVal(14,20)+getVal(37,15)+getVal(52,1));
               return;
           }
           
           String query = "SELECT stsidno FROM stu0001 WHERE stssn = ?";
           
           rs= runQuery(query, ssn);
          
           if (rs.next())
               found = true;
           
           
           if (found == false)
           {
               ps.println(" idnum not found");
               
               // Birthdate at positions 68-73 in MMDDYY form; a blank one throws here before any
               // name search.
               Date bdate = getDate(getVal(68,6));
               
               lname = getVal(14,20);
               if (lname != null)
                lname = lname.trim();
               
               fname = getVal(37,15);
               if ( fname != null)
                   fname = fname.trim();
               
               // Names match as substrings on both sides, so "Ann" also matches "Anne" or "Joann";
               // the names are bound while the birthdate is inlined as a yyyy-mm-dd literal.
               query = "SELECT stsidno FROM stu0001 WHERE stlname like ? " +
                       "AND stfname like ? " +
                        "AND stbirthdate = '" +bdate+"'";
                       
               rs= runQuery(query, "%"+lname+"%", "%"+fname+"%");
          
               if (rs.next())
                   found = true;
              
               if (found == true)
               {
                   // With several matches only the first row's id is used, and unlike the SSN
                   // branch it is not trimmed.
                   idnum = rs.getString("stsidno");
                   ps.println(" Student id num ="+idnum);
               }
               else
               {
                   // No match at all: a placeholder id from tempnum (100, 101, ... across the
                   // session) is used, and missingStu makes the UPDATE also store the combined
                   // name and the birthdate in secname and secbdate.
                   idnum =""+tempnum;
                   ++tempnum;
                   ps.println(" stsidno ="+idnum);
                   missingStu = true;
                   wholename = lname + " "+fname;
                   namelen = wholename.length();
               }
           }
           else
           {
               // rs.next() already sits on the first row; first() returns to it explicitly, which
               // the scroll-insensitive result set from runQuery allows.
               rs.first();
               idnum = rs.getString("stsidno");
               ps.println(" stsidno ="+idnum);
               idnum = idnum.trim();
           }
           
           // The skeleton row always uses serefernum 1. If this INSERT throws an SQLException,
           // control jumps to the catch at the end and the UPDATE below is not run for this line.
           String addStu = "INSERT INTO specialed (sesidno, serefernum, selname, sefname) "+
                           "VALUES (?, 1, ?, ?)";
           
                           
           runUpdate(addStu, idnum, lname, fname);
           
           // updateArgs is shared across records and must be emptied before the first placeholder
           // of this UPDATE is queued.
           updateArgs.clear();
           update1 = "UPDATE specialed  SET ";
           // This first assignment has no leading comma, which makes the ", column ..." clauses
           // every helper appends valid SQL; its value is always bound, blank or not, with a space
           // appended.
           update1 = update1 +" sespecteachiepnum = ? ";
           updateArgs.add(getVal(873,9)+" ");
           
           if (missingStu)
           {
               // namelen is the full length of wholename, so saveStr stores the whole "lname
               // fname" text.
               update1 = saveStr(wholename, "secname", update1, namelen);
                  
               update1 = saveDate(getVal(68,6), "secbdate", update1);
               missingStu = false;
           }
          
           
           // Each call reads (position, length) from the record; for strings the last argument
           // caps the stored length, so the suffix below keeps only positions 34-36 of its
           // 20-character slice, just before the first name at 37.
           update1 = saveStr(getVal(14,20), "selname", update1, 20);
           update1 = saveStr(getVal(34,20), "sesuffix", update1, 3);
           update1 = saveStr(getVal(37,15), "sefname", update1, 15);
           update1 = saveStr(getVal(52,1), "semidname", update1, 1);
           update1 = saveInt(getVal(13,1), "setransactcode", update1, 1);
           // Stores the slice used for the stu0001 lookup; saveESYPRec finds rows by this column
           // when its own SSN lookup fails.
           update1 = saveStr(getVal(4,9), "sestateidnum", update1, 9);
           update1 = saveStr(getVal(284,6), "selocalidnum", update1, 6);
           update1 = saveDate(getVal(556,6), "serecreqpaservdate", update1);
           update1 = saveInt(getVal(544,2), "segradeplacereqcode", update1, 2);
           update1 = saveInt(getVal(546,2), "sereasonreqcode1", update1, 2);
           update1 = saveInt(getVal(548,2), "sereasonreqcode2", update1, 2);
           update1 = saveInt(getVal(550,2), "sereasonreqcode3", update1, 2);
           update1 = saveInt(getVal(552,2), "sereasonreqcode4", update1, 2);
           update1 = saveStr(getVal(554,2), "sechildlangcode", update1, 2);
           update1 = saveInt(getVal(562,2), "sesourcereqcode", update1, 2);
           update1 = saveDate(getVal(571,6), "sesupservreqdate", update1);
           update1 = saveDate(getVal(587,6), "sescreenheardate", update1);
           update1 = saveStr(getVal(593,1), "sescreenhearrescode", update1, 1);
           update1 = saveDate(getVal(594,6), "sescreenvisdate", update1);
           update1 = saveStr(getVal(600,1), "sescreenvisrescode", update1, 1);
           update1 = saveDate(getVal(601,6), "sescreensplangdate", update1);
           update1 = saveStr(getVal(607,1), "sescreensplangrescode", update1, 1);
           update1 = saveDate(getVal(608,6), "sescreenmotordate", update1);
           update1 = saveStr(getVal(614,1), "sescreenmotorrescode", update1, 1);
           update1 = saveDate(getVal(622,6), "sescreenhealthdate", update1);
           update1 = saveStr(getVal(628,1), "sescreenhealthrescode", update1, 1);
           update1 = saveDate(getVal(616,6), "sescreendecdate", update1);
           update1 = saveStr(getVal(615,1), "sescreendeccode", update1, 1);
           update1 = saveDate(getVal(629,6), "sereqpermiedate", update1);
           update1 = saveDate(getVal(642,6), "sedecisioniedate", update1);
           update1 = saveStr(getVal(641, 1), "sedecisioniecode", update1, 1);
           update1 = saveStr(getVal(648,9), "seevalcoornum", update1, 9);
           update1 = saveDate(getVal(635, 6), "senoticesentredate", update1);
           update1 = saveInt(getVal(657, 1), "sereevalreasoncode", update1, 1);
           update1 = saveInt(getVal(658, 2), "seentitlementcode1", update1, 2);
           update1 = saveInt(getVal(660, 2), "seentitlementcode2", update1, 2);
           update1 = saveInt(getVal(662, 2), "seentitlementcode3", update1, 2);
           update1 = saveInt(getVal(664, 2), "seentitlementcode4", update1, 2);
           update1 = saveInt(getVal(666, 2), "seentitlementcode5", update1, 2);
           update1 = saveInt(getVal(696, 1), "seextenreasoncode1", update1, 1);
           update1 = saveInt(getVal(697, 1), "seextenreasoncode2", update1, 1);
           update1 = saveInt(getVal(698, 1), "seextenreasoncode3", update1, 1);
           update1 = saveInt(getVal(699, 1), "seextenreasoncode4", update1, 1);
           update1 = saveInt(getVal(700, 1), "seevaltypecode", update1, 1);
           update1 = saveDate(getVal(701, 6), "secomprptdisspvdate", update1);
           update1 = saveDate(getVal(755, 6), "seinterparentdate", update1);
           update1 = saveDate(getVal(761, 6), "seinterteachdate", update1);
           update1 = saveInt(getVal(767, 1), "setransstudflag", update1, 1);
           update1 = saveStr(getVal(768, 1), "sequaldeafblindflag", update1, 1);
           update1 = saveInt(getVal(707, 2), "seprimexceptcode", update1, 2);
           update1 = saveInt(getVal(709, 2), "sesecexceptcode1", update1, 2);
           update1 = saveInt(getVal(711, 2), "sesecexceptcode2", update1, 2);
           update1 = saveInt(getVal(713, 2), "sesecexceptcode3", update1, 2);
           update1 = saveInt(getVal(715, 2), "sesecexceptcode4", update1, 2);
           update1 = saveInt(getVal(717, 2), "sesecexceptcode5", update1, 2);
           update1 = saveInt(getVal(719, 2), "sesecexceptcode6", update1, 2);
           update1 = saveInt(getVal(721, 2), "semedimpaircode1", update1, 2);
           update1 = saveInt(getVal(723, 2), "semedimpaircode2", update1, 2);
           update1 = saveInt(getVal(725, 2), "semedimpaircode3", update1, 2);
           update1 = saveInt(getVal(727, 2), "semedimpaircode4", update1, 2);
           update1 = saveInt(getVal(729, 2), "semedimpaircode5", update1, 2);
           update1 = saveInt(getVal(731, 2), "seindevalpartcode1", update1, 2);
           update1 = saveInt(getVal(733, 2), "seindevalpartcode2", update1, 2);
           update1 = saveInt(getVal(735, 2), "seindevalpartcode3", update1, 2);
           update1 = saveInt(getVal(737, 2), "seindevalpartcode4", update1, 2);
           update1 = saveInt(getVal(739, 2), "seindevalpartcode5", update1, 2);
           update1 = saveInt(getVal(741, 2), "seindevalpartcode6", update1, 2);
           update1 = saveInt(getVal(743, 2), "seindevalpartcode7", update1, 2);
           update1 = saveInt(getVal(745, 2), "seindevalpartcode8", update1, 2);
           update1 = saveInt(getVal(747, 2), "seindevalpartcode9", update1, 2);
           update1 = saveInt(getVal(787, 1), "seieptypecode", update1, 1);
           update1 = saveDate(getVal(788, 6), "seiepplccommeetdate", update1);
           update1 = saveStr(getVal(841,2), "securgrade", update1, 2);
           update1 = saveStr(getVal(808, 6), "seotherschattcode", update1, 6);
           update1 = saveInt(getVal(801, 1), "seenrollstatcode", update1, 1);
           update1 = saveInt(getVal(814, 2), "seplacesrvdetermcode", update1, 2);
           update1 = saveStr(getVal(843, 1), "secombasedsrv", update1, 1);
           update1 = saveStr(getVal(816, 1), "separdeciepplccode", update1, 1);
           update1 = saveDate(getVal(817, 6), "separsignplcdate", update1);
           update1 = saveInt(getVal(828, 2), "seieptypeservcode1", update1, 2);
           update1 = saveInt(getVal(830, 2), "seieptypeservcode2", update1, 2);
           update1 = saveInt(getVal(832, 2), "seieptypeservcode3", update1, 2);
           update1 = saveInt(getVal(834, 2), "seieptypeservcode4", update1, 2);
           update1 = saveInt(getVal(836, 2), "seieptypeservcode5", update1, 2);
           update1 = saveInt(getVal(838, 2), "seieptypeservcode6", update1, 2);
           update1 = saveInt(getVal(794, 1), "seiepplccompartcode1", update1, 1);
           update1 = saveInt(getVal(795, 1), "seiepplccompartcode2", update1, 1);
           update1 = saveInt(getVal(796, 1), "seiepplccompartcode3", update1, 1);
           update1 = saveInt(getVal(797, 1), "seiepplccompartcode4", update1, 1);
           update1 = saveInt(getVal(798, 1), "seiepplccompartcode5", update1, 1);
           update1 = saveInt(getVal(799, 1), "seiepplccompartcode6", update1, 1);
           update1 = saveStr(getVal(844, 2), "seassesscode", update1, 2);
           update1 = saveStr(getVal(846, 2), "seassessgrader", update1, 2);
           update1 = saveStr(getVal(848, 2), "seassessgradem", update1, 2);
           update1 = saveDate(getVal(945, 6), "seservstartdate", update1);
           update1 = saveInt(getVal(870, 1), "sespecservmodelcode", update1, 1);
           update1 = saveInt(getVal(871, 2), "seservagencycode", update1, 2);
           update1 = saveDate(getVal(955, 6), "seservtermdate", update1);
           update1 = saveInt(getVal(961, 1), "seservtermcode", update1, 1);
           update1 = saveStr(getVal(882, 9), "sespecteachnum1", update1, 9);
           update1 = saveStr(getVal(891, 9), "sespecteachnum2", update1, 9);
           update1 = saveStr(getVal(900, 9), "sespecteachnum3", update1, 9);
           update1 = saveStr(getVal(909, 9), "sespecteachnum4", update1, 9);
           update1 = saveStr(getVal(918, 9), "sespecteachnum5", update1, 9);
           update1 = saveStr(getVal(927, 9), "sespecteachnum6", update1, 9);
           update1 = saveStr(getVal(936, 9), "sespecteachnum7", update1, 9);
           update1 = saveDate(getVal(1601, 6), "seprogexitdate", update1);
           update1 = saveInt(getVal(1607, 2), "sespprogexitcode", update1, 2);
           update1 = saveStr(getVal(1609, 1), "seexitstatuscode1", update1, 1);
           update1 = saveStr(getVal(1610, 1), "seexitstatuscode2", update1, 1);
           update1 = saveStr(getVal(1611, 1), "seexitstatuscode3", update1, 1);
           
           
           // Six supplemental-service groups follow, each 43 positions after the previous one: the
           // service code starts at 964, 1007, 1050, 1093, 1136 and 1179.
           update1 = saveInt(getVal(964, 2), "sesupspservcode1", update1, 2);
           update1 = saveStr(getVal(968, 9), "sesupservprovnum1", update1, 9);
           update1 = saveInt(getVal(994, 2), "sesupservprovcode1", update1, 2);
           update1 = saveInt(getVal(963, 1), "seservcatcode1", update1, 1);
           update1 = saveStr(getVal(996, 1), "sesupservdelvopt1", update1, 1);
           update1 = saveInt(getVal(966, 2), "sesupservagencycode1", update1, 2);
           update1 = saveDate(getVal(977, 6), "sesupservstartdate1", update1);
           update1 = saveDate(getVal(987, 6), "sesupservtermdate1", update1);
           update1 = saveInt(getVal(993, 1), "sesupservtermcode1", update1, 1);
          
           
           update1 = saveInt(getVal(1007, 2), "sesupspservcode2", update1, 2);
           update1 = saveStr(getVal(1011, 9), "sesupservprovnum2", update1, 9);
           update1 = saveInt(getVal(1037, 2), "sesupservprovcode2", update1, 2);
           update1 = saveInt(getVal(1006, 1), "seservcatcode2", update1, 1);
           update1 = saveStr(getVal(1039, 1), "sesupservdelvopt2", update1, 1);
           update1 = saveInt(getVal(1009, 2), "sesupservagencycode2", update1, 2);
           update1 = saveDate(getVal(1020, 6), "sesupservstartdate2", update1);
           update1 = saveDate(getVal(1030, 6), "sesupservtermdate2", update1);
           update1 = saveInt(getVal(1036, 1), "sesupservtermcode2", update1, 1);
          
           
           update1 = saveInt(getVal(1050, 2), "sesupspservcode3", update1, 2);
           update1 = saveStr(getVal(1054, 9), "sesupservprovnum3", update1, 9);
           update1 = saveInt(getVal(1080, 2), "sesupservprovcode3", update1, 2);
           update1 = saveInt(getVal(1049, 1), "seservcatcode3", update1, 1);
           update1 = saveStr(getVal(1082, 1), "sesupservdelvopt3", update1, 1);
           update1 = saveInt(getVal(1052, 2), "sesupservagencycode3", update1, 2);
           update1 = saveDate(getVal(1063, 6), "sesupservstartdate3", update1);
           update1 = saveDate(getVal(1073, 6), "sesupservtermdate3", update1);
           update1 = saveInt(getVal(1079, 1), "sesupservtermcode3", update1, 1);
         
           
           update1 = saveInt(getVal(1093, 2), "sesupspservcode4", update1, 2);
           update1 = saveStr(getVal(1097, 9), "sesupservprovnum4", update1, 9);
           update1 = saveInt(getVal(1123, 2), "sesupservprovcode4", update1, 2);
           update1 = saveInt(getVal(1092, 1), "seservcatcode4", update1, 1);
           update1 = saveStr(getVal(1125, 1), "sesupservdelvopt4", update1, 1);
           update1 = saveInt(getVal(1095, 2), "sesupservagencycode4", update1, 2);
           update1 = saveDate(getVal(1106, 6), "sesupservstartdate4", update1);
           update1 = saveDate(getVal(1116, 6), "sesupservtermdate4", update1);
           update1 = saveInt(getVal(1122, 1), "sesupservtermcode4", update1, 1);
          
           
           update1 = saveInt(getVal(1136, 2), "sesupspservcode5", update1, 2);
           update1 = saveStr(getVal(1140, 9), "sesupservprovnum5", update1, 9);
           update1 = saveInt(getVal(1166, 2), "sesupservprovcode5", update1, 2);
           update1 = saveInt(getVal(1135, 1), "seservcatcode5", update1, 1);
           update1 = saveStr(getVal(1168, 1), "sesupservdelvopt5", update1, 1);
           update1 = saveInt(getVal(1138, 2), "sesupservagencycode5", update1, 2);
           update1 = saveDate(getVal(1149, 6), "sesupservstartdate5", update1);
           update1 = saveDate(getVal(1159, 6), "sesupservtermdate5", update1);
           update1 = saveInt(getVal(1165, 1), "sesupservtermcode5", update1, 1);
                      
           update1 = saveInt(getVal(1179, 2), "sesupspservcode6", update1, 2);
           update1 = saveStr(getVal(1183, 9), "sesupservprovnum6", update1, 9);
           update1 = saveInt(getVal(1209, 2), "sesupservprovcode6", update1, 2);
           update1 = saveInt(getVal(1178, 1), "seservcatcode6", update1, 1);
           update1 = saveStr(getVal(1211, 1), "sesupservdelvopt6", update1, 1);
           update1 = saveInt(getVal(1181, 2), "sesupservagencycode6", update1, 2);
           update1 = saveDate(getVal(1192, 6), "sesupservstartdate6", update1);
           update1 = saveDate(getVal(1202, 6), "sesupservtermdate6", update1);
           update1 = saveInt(getVal(1208, 1), "sesupservtermcode6", update1, 1);
                      
           update1 = saveDate(getVal(1221, 6),"seservplandate", update1);
           update1 = saveInt(getVal(1227, 2),"seservplanplace", update1, 2);
           
           // The id is the last placeholder, so it is queued after every field value.
           update1 = update1 +" WHERE sesidno = ?";
           updateArgs.add(idnum);
           
           // Closes the result set of the last lookup before the UPDATE runs on the same
           // connection.
           rs.close();
           runUpdate(update1, updateArgs.toArray());
       }
      
       
       catch (SQLException ex)
       {
           // Logged only; the read loop goes on with the next line.
           ps.println ("SQLException 440: " +ex.getMessage());
       }
      
   }
   
    /**
     * Updates a specialed row from one 300-character ESYP line. The id is found by the SSN at 7-15
     * in stu0001, then by that raw slice in specialed.sestateidnum, and otherwise by asking the
     * user through fixSEerror; fixRecerror then makes sure a specialed row with that id exists
     * before the UPDATE.
     */
    private void saveESYPRec()
   {
       String update1 = "";
       boolean found = false;
       
       try
       {
           String ssn = getVal(7, 9);
           ssn = ssn.trim();
           
           ps.println("ssn = "+ssn);
           
           if(ssn == null || ssn.equals(""))
           {
               ps.println("State record missing LSDE Stud Ident Num for "+getVal(17,20)+getVal(40,15)+getVal(55,1));
               return;
           }
           
           String query = "SELECT stsidno FROM stu0001 WHERE stssn = ?";
           
           rs= runQuery(query, ssn);
          
           if (rs.next())
               found = true;
           
           String idnum;
           
           if (found == false)
           {    
               //check if record already exists for this one
               String stateID = getVal(7, 9);
               // The untrimmed nine-character slice is compared, the same form in which the LANSER
               // pass stores sestateidnum.
               query = "SELECT sesidno FROM specialed WHERE sestateidnum = ?";
           
               rs= runQuery(query, stateID);
          
               if (rs.next())
                    found = true;
               
               //if record not in specialed and ssn not in stuMaster
               if (!found)
               {
                   // A null id means the user chose to fix stuMaster and fixSEerror has already
                   // re-run this method on the same record, so this call stops without a second
                   // update.
                   idnum = fixSEerror(ssn, "E", getVal(17,20), getVal(40,15), getVal(55,1), getVal(62,6));
                   if (idnum == null)
                       return;
                  
                   ps.println("stsidno =" + idnum);
               }
               else
               {
                   idnum = rs.getString("sesidno");
               
               }
           }
               
           else
           {
               rs.first();
               idnum = rs.getString("stsidno");
               ps.println("stsidno =" + idnum);
               idnum = idnum.trim();
           }
           
           //if record not in specialed
            query = "SELECT sesidno FROM specialed WHERE sesidno = ?";
           
           // Checks that a specialed row exists for the id from any of the three paths, since the
           // UPDATE below only changes existing rows.
           rs= runQuery(query, idnum);
           
           found = false;
           if (rs.next())
               found = true;
          
           if (!found)
           {
               ps.println ("record not created or bad student id number");
               //correct stidno or create new stidno
               idnum = fixRecerror(idnum, getVal(17,20), getVal(40,15), getVal(55,1), getVal(62,6));
           }
            //update record
           updateArgs.clear();
           update1 = "UPDATE specialed  SET ";
           // setransactcode at position 16 is the first SET item, written by hand so it carries no
           // leading comma; it is NULL when blank and otherwise a bound value queued before the
           // helpers add theirs.
           String tcode = getVal(16,1).trim();
           update1 = update1 + (tcode.equals("") ? " setransactcode = NULL " : " setransactcode = ? ");
           if (!tcode.equals(""))
               updateArgs.add(tcode);
           update1 = saveDate(getVal(77,6),"seesypscreendecdate", update1);
           update1 = saveStr(getVal(83,1),"seesypieprefercode", update1, 1);
           update1 = saveDate(getVal(84,6),"seesypiepmeetdate", update1);
           update1 = saveStr(getVal(90,1),"seesypiepdeccode", update1, 1);
                      
           update1 = saveStr(getVal(91,1),"seesypeligcritcode1", update1,1);
           update1 = saveStr(getVal(92,1),"seesypeligcritcode2", update1,1);
           update1 = saveStr(getVal(93,1),"seesypeligcritcode3", update1,1);
           update1 = saveStr(getVal(94,1),"seesypeligcritcode4", update1,1);
           update1 = saveStr(getVal(95,1),"seesypeligcritcode5", update1,1);
           update1 = saveStr(getVal(96,1),"seesyptranscode", update1,1);

           update1 = saveStr(getVal(245,2),"seesypprcompexitreascode", update1,2);
                      
           update1 = saveStr(getVal(122,2),"seesypsettingcode1", update1,2);
           update1 = saveStr(getVal(124,2),"seesypsettingcode2", update1,2);
           update1 = saveStr(getVal(126, 2),"seesypsettingcode3", update1,2);

           update1 = saveDate(getVal(128,6),"seesypservbegdate", update1);
           update1 = saveDate(getVal(134,6),"seesypservenddate", update1);
                      
           update1 = saveInt(getVal(218,2),"seesypregresrecspeccnt", update1, 2);
           update1 = saveInt(getVal(220,2),"seesypregresrecmetcnt", update1, 2);
           update1 = saveStr(getVal(222,1),"seesypcritptoneflag", update1, 1);
           update1 = saveInt(getVal(223,2),"seesypcritptthreespeccnt", update1, 2);
           update1 = saveInt(getVal(225,2),"seesypcritptthreemetcnt", update1, 2);
           update1 = saveStr(getVal(227,1),"seesypselfinjbehavflag", update1, 1);
           update1 = saveStr(getVal(228,1),"seesyppaidemployflag", update1, 1);
           update1 = saveInt(getVal(229,2),"seesyptransspeccnt", update1, 2);
           update1 = saveInt(getVal(231,2),"seesyptransmetcnt", update1, 2);
           update1 = saveInt(getVal(233,2),"seesypexcessabsspeccnt", update1, 2);
           update1 = saveInt(getVal(235,2),"seesypexcessabsmetcnt", update1, 2);
           update1 = saveInt(getVal(237,2),"seesyplateentryspeccnt", update1, 2);
           update1 = saveInt(getVal(239,2),"seesyplateentrymetcnt", update1, 2);
           update1 = saveInt(getVal(241,2),"seesypextencircspeccnt", update1, 2);
           update1 = saveInt(getVal(243,2),"seesypextencircmetcnt", update1, 2);
          
          
           // Six service-provider groups follow, 13 positions apart at 140, 153, 166, 179, 192 and
           // 205, each a 2-character code, another 2-character code and a 9-character number.
           update1 = saveStr(getVal(140,2),"seesypservprovdcode1", update1, 2);
           update1 = saveStr(getVal(142,2),"seesypservprovrcode1", update1, 2);
           update1 = saveStr(getVal(144,9),"seesypservprovrssn1", update1, 9);
           update1 = saveStr(getVal(153,2),"seesypservprovdcode2", update1, 2);
           update1 = saveStr(getVal(155,2),"seesypservprovrcode2", update1, 2);
           update1 = saveStr(getVal(157,9),"seesypservprovrssn2", update1, 9);
           update1 = saveStr(getVal(166,2),"seesypservprovdcode3", update1, 2);
           update1 = saveStr(getVal(168,2),"seesypservprovrcode3", update1, 2);
           update1 = saveStr(getVal(170,9),"seesypservprovrssn3", update1, 9);
           update1 = saveStr(getVal(179,2),"seesypservprovdcode4", update1, 2);
           update1 = saveStr(getVal(181,2),"seesypservprovrcode4", update1, 2);
           update1 = saveStr(getVal(183,9),"seesypservprovrssn4", update1, 9);
           update1 = saveStr(getVal(192,2),"seesypservprovdcode5", update1, 2);
           update1 = saveStr(getVal(194,2),"seesypservprovrcode5", update1, 2);
           update1 = saveStr(getVal(196,9),"seesypservprovrssn5", update1, 9);
           update1 = saveStr(getVal(205,2),"seesypservprovdcode6", update1, 2);
           update1 = saveStr(getVal(207,2),"seesypservprovrcode6", update1, 2);
           update1 = saveStr(getVal(209,9),"seesypservprovrssn6", update1, 9);
          
           // If fixRecerror returned an id that has no row, this UPDATE changes nothing.
           update1 = update1 +" WHERE sesidno = ?";
           updateArgs.add(idnum);
           
           rs.close();
           runUpdate(update1, updateArgs.toArray());
       }
      
       
       catch (SQLException ex)
       {
           ps.println ("SQLException: " +ex.getMessage());
       }
     
   }
    
   //Show JOptionPane message for SSNs not found in the master file.
   //User can enter a correct id number or continue after changing the master file
   public String fixSEerror(String ssn, String flag, String lname,
                                    String fname, String midname, String bdate)
   {  
       // Returns the id to use, or null when the record was handed back to the save method. "Enter
       // stidno" (n = 0) opens the modal SidDialog and returns its trimmed entry; "Continue" (n =
       // 1) re-runs the save method for flag, which redoes every lookup and may show this dialog
       // again; closing the dialog gives CLOSED_OPTION (-1), and the SSN itself comes back as the
       // id.
       String sidno= ssn;
       
       if (midname != null)
           midname = midname.trim();
       
       // bdate is shown as the raw MMDDYY slice so the user can compare it with the master file.
       String name = lname.trim() + ", " +fname.trim()+" "+midname+" bdate ="+bdate;
       
       String message = "SSN not in StuMaster for "+ ssn+" "+ name + " \nWould you like to enter a new stidno or change StuMaster?";
       
       ps.println("Student SSN not found for "+ name);
       Object[] options = {"Enter stidno", "Continue (change stuMaster first)"};
       
       int n = JOptionPane.showOptionDialog(null,message ,"SSN not in stuMaster",
            JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[1]);
         
         if ( n == 0) 
         {
            SidDialog sidDialog =  new SidDialog(this, true, "Enter student ID number:");

            sidDialog.setVisible (true);
            sidno = sidDialog.sidnum;
            sidno = sidno.trim();
         }
         
         if ( n== 1)
         {
             // record still holds the current line because the read loop has not advanced, so the
             // re-run converts the same record.
             if (flag.equals("S"))
             saveLanserRec();
         
             if (flag.equals("E"))
                  saveESYPRec();
             return null;
         }
         
         return sidno;
   }
  
   //Show JOptionPane message for ids not found in specialed.
   //User can enter a correct id number or create a new specialed record
   public String fixRecerror(String sidno, String lname,
                                    String fname, String midname, String bdate)
   {  
       // Returns the id the caller should update. "Enter stidno" returns the trimmed dialog entry,
       // or the old id when the dialog yields null; "Create Record" inserts a new specialed row
       // under the old id and returns it; closing the dialog returns the old id with no row
       // created, so the following UPDATE matches nothing.
       String newsidno = sidno;
       
       if (midname != null)
           midname = midname.trim();
       
       String name = lname.trim() + ", " +fname.trim()+" "+midname+" bdate ="+bdate;
       
       String message = "Student ID not in specialed for "+ sidno+" "+ name + " \nWould you like to enter a new sidno or create new specialed record?";
       
       ps.println("Student ID not found for "+ name + " bdate ="+bdate);
       Object[] options = {"Enter stidno", "Create Record"};
       
       int n = JOptionPane.showOptionDialog(null,message ,"Record not in Specialed",
            JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[1]);
         
         if ( n == 0) 
         {
            SidDialog sidDialog =  new SidDialog(this, true, "Enter student ID number:");

            sidDialog.setVisible (true);
            newsidno = sidDialog.sidnum;
            newsidno = (newsidno != null) ? newsidno.trim() : sidno.trim();
         }
        
        
         if ( n== 1)
         {
            //create new specialed record
            String statenum = getVal(7, 9);
            // Both slices use ESYP positions (state id at 7-15, local id at 68-76), matching the
            // layout read in saveESYPRec.
            String localnum = getVal(68, 9);
            String addStu = "INSERT INTO specialed (sesidno, serefernum, selname, sefname, semidname, sestateidnum, selocalidnum) "+
                           "VALUES (?, 1 , ?, ?, ?, ?, ?)";
             try
             {
                 // lname and fname go in as sliced, with their padding, while midname was trimmed
                 // above; a failed insert is only logged and the id is still returned.
                 runUpdate(addStu, newsidno, lname, fname, midname, statenum, localnum);
             }
             catch (SQLException ex)
             {
                 ps.println ("SQLException: " +ex.getMessage());
             }
         
         }
         return newsidno;
   }
         
 // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel1 = new JPanel();
        jlblFileName = new JLabel();
        jtxtfldFileName = new JTextField();
        jlblFormat = new JLabel();
        jrdbtnESYP = new JRadioButton();
        jLabel3 = new JLabel();
        jrdbtnSE = new JRadioButton();
        jLabel1 = new JLabel();
        jrdbtnChild = new JRadioButton();
        jPanel2 = new JPanel();
        jbtnOK = new JButton();
        jLabel2 = new JLabel();

        // Closing the window ends the whole JVM through exitForm.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // Four rows of two cells: file label and field, format label and ESYP, then an empty label
        // before LANSER and another before ChildNet so the buttons line up in the right column.
        jPanel1.setLayout(new GridLayout(4, 2));

        jlblFileName.setText("Enter path and file name to convert: ");
        jPanel1.add(jlblFileName);

        jPanel1.add(jtxtfldFileName);

        jlblFormat.setText("Select LANSER record type of source file:");
        jPanel1.add(jlblFormat);

        jrdbtnESYP.setText("ESYP");
        jPanel1.add(jrdbtnESYP);

        jPanel1.add(jLabel3);

        // setLabel and setText set the same text, so this button reads "LANSER".
        jrdbtnSE.setLabel("Special Ed");
        jrdbtnSE.setText("LANSER");
        jPanel1.add(jrdbtnSE);

        jPanel1.add(jLabel1);

        jrdbtnChild.setLabel("ChildNet");
        jPanel1.add(jrdbtnChild);

        getContentPane().add(jPanel1, "Center");

        jbtnOK.setText("OK");
        jbtnOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        });

        jPanel2.add(jbtnOK);

        getContentPane().add(jPanel2, "South");

        jLabel2.setText("Note: Convert Special Ed file before ESYP file.");
        getContentPane().add(jLabel2, "North");

    }//GEN-END:initComponents

    private void jbtnOKActionPerformed(ActionEvent evt)//GEN-FIRST:event_jbtnOKActionPerformed
    {//GEN-HEADEREND:event_jbtnOKActionPerformed
       
        // fileName must be set before readLanserFile, which opens the field; the conversion then
        // runs on the Swing event thread, and the form does not repaint until the file is done.
        fileName =  jtxtfldFileName.getText();  
        int recordSize = 0;
        String flag = "";
       
        if (jrdbtnESYP.isSelected())
        {
             recordSize = 300;
             flag = "E";
             readLanserFile(recordSize, flag);
        }
         
       if (jrdbtnSE.isSelected())
       {
            recordSize = 1632;
            flag = "S";

            readLanserFile(recordSize, flag);
        }
    }//GEN-LAST:event_jbtnOKActionPerformed

    /** Exit the Application */
    private void exitForm(WindowEvent evt)//GEN-FIRST:event_exitForm
    {//GEN-HEADEREND:event_exitForm
        System.exit (0);
    }//GEN-LAST:event_exitForm
  // </editor-fold>
    
    /**
    * @param args the command line arguments
    */
    public static void main (String args[]) 
    {
       // show() is the older equivalent of setVisible(true).
       new SEConvert().show();
        
    }
    
    /**
     * Query helper bound to con; rebuilt whenever con is replaced.
     */
    DataLink dlink =null;
    /**
     * Result set of the latest lookup, shared by the save methods; a re-run started from
     * fixSEerror replaces it.
     */
    private ResultSet rs;
    /**
     * Current line: index 0 unused, positions 1..recordSize filled by readLanserFile.
     */
    private char[] record;
    /**
     * Values for the ? placeholders of the UPDATE being built, in placeholder order.
     */
    private List<Object> updateArgs = new ArrayList<Object>();
    /**
     * Log for convert.txt, written by every step of the conversion.
     */
    private PrintStream ps;
    /**
     * Next placeholder id for LANSER students found neither by SSN nor by name and birthdate; it
     * keeps counting for the life of the window, across files.
     */
    int tempnum = 100;
    /**
     * School year from getYear; null when sysfile could not be read.
     */
    private String year;
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanel1;
    private JLabel jlblFileName;
    private JTextField jtxtfldFileName;
    private JLabel jlblFormat;
    private JRadioButton jrdbtnESYP;
    private JLabel jLabel3;
    private JRadioButton jrdbtnSE;
    private JLabel jLabel1;
    private JRadioButton jrdbtnChild;
    private JPanel jPanel2;
    private JButton jbtnOK;
    private JLabel jLabel2;
    // End of variables declaration//GEN-END:variables
    
}
