/*
 * Builds pipe-delimited HL7 v2 immunization messages from caller-supplied Vectors: a VXQ query
 * from a 9-element header, or a VXU update from a 16-element header plus a list of immunizations.
 * Each constructor first calls checkLinksUserInfo, which reads a user id and password from
 * txt/LINKSUserSetupInfo.txt. Only when that succeeds and the message type matches does it build
 * the message, write it to txt/LINKSTransmit.txt and run miscLINKSService.main. Message control
 * IDs and query IDs come from counters kept in txt/LINKSTransmitInfo.txt and
 * txt/LINKSQueryIDNumber.txt: a read returns the stored value plus one, and a write stores it
 * back. Problems are reported through Swing dialogs and console output rather than thrown.
 */
package pams.health;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.miscLINKSService;
import pams.personnel.pePersonnelFunctions;

public class heLINKSWriter
{
   private String DISTRICT;
   private String SCHOOL;
   private String SID;
   private String MRNUMBER;
   private Connection mycoconn = null;
   /**
    * Positional header fields, read by index with each element passed through toString and
    * makeString. writeVXQ needs exactly 9 elements and writeVXU exactly 16; a null element throws
    * NullPointerException at toString.
    */
   private Vector HEADERVECTOR;
   /**
    * Vector of inner Vectors, one per immunization, each holding vaccine name at 0, code at 1 and
    * date at 2. Only the three-argument constructor sets it.
    */
   private Vector IMMVECTOR;

   /**
    * Platform line separator, used as the segment terminator, so segments end with CRLF on Windows
    * and LF elsewhere.
    */
   private String returnValue = System.getProperties().getProperty("line.separator");

   /**
    * Filled by checkLinksUserInfo from the first two comma-separated tokens of the setup file;
    * left as "" when a token is absent.
    */
   private String LINKSUSERID = "";
   private String LINKSPW = "";

   /**
    * Builds no message: after a successful credentials check it only runs miscLINKSService.main
    * with three empty arguments.
    */
   public heLINKSWriter(String textForFile)
   {
      boolean checkOK = checkLinksUserInfo();

      if(checkOK)
      {
         miscLINKSService script = new miscLINKSService();
         String[] test = {"", "", ""};

         try
         {
            // Any exception from the service is caught and printed, so construction itself does
            // not fail here.
            script.main(test);
         }
         catch(Exception e)
         {
            System.out.println(e);
         }
      }
   }

   /**
    * Acts only when messageType equals "VXQ", ignoring case; any other type does nothing after the
    * credentials check.
    */
   public heLINKSWriter(Vector headerVector, String messageType)
   {
      HEADERVECTOR = headerVector;

      String transmitString = "";
      
      boolean checkOK = checkLinksUserInfo();

      if(checkOK)
      {

         if(messageType.equalsIgnoreCase("VXQ"))
         {
            transmitString += writeVXQ();

            // writeVXQ returns "" when the header size is wrong, and that keeps the service from
            // being run.
            if(transmitString != null && !transmitString.equals(""))
            {
               miscLINKSService script = new miscLINKSService();
               String[] test = {"", "", ""};

               try
               {
                  script.main(test);
               }
               catch(Exception e)
               {
                  System.out.println(e);
               }
            }
            else
            {
               System.out.println("DID NOT CALL miscLINKSService");
            }
         }
      }
   }

   /**
    * Same flow as the VXQ constructor, but for "VXU", using both the header and the immunization
    * Vectors.
    */
   public heLINKSWriter(Vector headerVector, Vector immVector, String messageType)
   {
      HEADERVECTOR = headerVector;
      IMMVECTOR = immVector;

      String transmitString = "";

      boolean checkOK = checkLinksUserInfo();

      if(checkOK)
      {

         if(messageType.equalsIgnoreCase("VXU"))
         {
            transmitString += writeVXU();

            if(transmitString != null && !transmitString.equals(""))
            {
               miscLINKSService script = new miscLINKSService();
               String[] test = {"", "", ""};

               try
               {
                  script.main(test);
               }
               catch(Exception e)
               {
                  System.out.println(e);
               }
            }
            else
            {
               System.out.println("DID NOT CALL miscLINKSService");
            }
         }
      }
   }

   /**
    * Expects header order name, SSN, DOB, birth state, mother's name, mother's maiden name,
    * mother's social, father's name, father's social. It emits MSH, QRD and QRF segments, or ""
    * with an error dialog on a size mismatch.
    */
   private String writeVXQ()
   {
      String returnString = "";
      if(HEADERVECTOR.size() == 9)
      {
         returnString += "MSH|^~\\&|";
         returnString += "JPAMS|||LA0001|";

         Date today = new Date();

         // One Date is formatted repeatedly, so every timestamp in the message is the same
         // 14-digit value.
         SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMddHHmmss");

         returnString += linksDate.format(today) + "||";

         returnString += "VXQ^V01|";

         String incrementedNumber = "";

         // If the counter file holds 41, this returns "42", so the control ID is the timestamp
         // plus LA42. 42 is then written back, so the next message gets 43.
         incrementedNumber = readInfo();

         returnString += linksDate.format(today) + "LA" + incrementedNumber + "|";

         // Must follow the read; skipping it would make every message reuse the same control ID.
         writeNewNumber(incrementedNumber);

         returnString += "P|";

         returnString += "2.3.1|||NE|AL||||" + returnValue;

         returnString += "QRD|";

         returnString += linksDate.format(today) + "|R|I|";

         String incrementedNumber2 = "";

         // A separate counter from the message control ID, kept in its own file and advanced the
         // same way.
         incrementedNumber2 = readLINKSQueryIDNumber();

         returnString += linksDate.format(today) + "LA" + incrementedNumber2 + "|";

         writeQueryIDNumber(incrementedNumber2);

         returnString += "||25^RD|";

         String name = makeString(HEADERVECTOR.elementAt(0).toString());

         String ssn = makeString(HEADERVECTOR.elementAt(1).toString());

         String dob = makeString(HEADERVECTOR.elementAt(2).toString());

         String birthState = makeString(HEADERVECTOR.elementAt(3).toString());

         String motherName = makeString(HEADERVECTOR.elementAt(4).toString());

         String motherMaiden = makeString(HEADERVECTOR.elementAt(5).toString());

         String motherSocial = makeString(HEADERVECTOR.elementAt(6).toString());

         String fatherName = makeString(HEADERVECTOR.elementAt(7).toString());

         String fatherSocial = makeString(HEADERVECTOR.elementAt(8).toString());

         returnString += name + "|";

         returnString += "VXI^VACCINATION INFORMATION^HL70048|^SIIS|" + returnValue;

         System.out.println(returnString);
         //----------------------QRF----------------------------------------------------------------------------

         returnString += "QRF|";

         returnString += "LA0000|";

         returnString += "|||";

         // Filter values are positional and tilde-separated; "~~~" leaves two empty positions
         // between birth state and mother's name. With every value blank, the field is nine
         // tildes.
         returnString += ssn + "~" + dob + "~" + birthState + "~~~" + motherName + "~" + motherMaiden + "~" + motherSocial + "~" + fatherName + "~" + fatherSocial + "|" + returnValue;

         System.out.println(returnString);

         //---------------------- end OF QRF---------------------------------------------------------------------------
      }
      else
      {
         showErrorDlg("<html>heLINKSWriter/WriteVXQ - Cannot transmit to LINKS! <br>- Header elements not all present!</html>");
         returnString = "";
      }
      // Runs on failure too, so a bad header truncates the transmit file to empty.
      writeLINKSTransmit(returnString);

      return returnString;
   }
//   ==========================================================================================================================
   private String writeVXU()
   {
      String returnString = "";
      // Uses header indices 2 to 15: mother's maiden name, medical record, address, city, state,
      // zip, area code, phone, DOB, first, last, middle, suffix and SSN. Indices 0 and 1 must
      // exist but do not appear in the output.
      if(HEADERVECTOR.size() == 16)
      {
         returnString += "MSH|^~\\&|";
         returnString += "JPAMS||||";
         Date today = new Date();

         SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMddHHmmss");

         returnString += linksDate.format(today) + "||";

         returnString += "VXU^V04|";

         String incrementedNumber = "";

         incrementedNumber = readInfo();

         returnString += linksDate.format(today) + "LA" + incrementedNumber + "|";

         writeNewNumber(incrementedNumber);

         returnString += "P|";

         returnString += "2.3.1|||NE|AL||||" + returnValue;

         returnString += "PID|||";

         makeString(HEADERVECTOR.elementAt(0).toString());

         makeString(HEADERVECTOR.elementAt(1).toString());

         String motherMaiden = makeString(HEADERVECTOR.elementAt(2).toString());

         String medicalRecord = makeString(HEADERVECTOR.elementAt(3).toString());

         String addy = makeString(HEADERVECTOR.elementAt(4).toString());

         String city = makeString(HEADERVECTOR.elementAt(5).toString());

         String state = makeString(HEADERVECTOR.elementAt(6).toString());

         String zip = makeString(HEADERVECTOR.elementAt(7).toString());

         String areaCode = makeString(HEADERVECTOR.elementAt(8).toString());

         String phone = makeString(HEADERVECTOR.elementAt(9).toString());

         String dob = makeString(HEADERVECTOR.elementAt(10).toString());

         String fName = makeString(HEADERVECTOR.elementAt(11).toString());

         String lName = makeString(HEADERVECTOR.elementAt(12).toString());

         String midName = makeString(HEADERVECTOR.elementAt(13).toString());

         String suffixName = makeString(HEADERVECTOR.elementAt(14).toString());

         String ssn = makeString(HEADERVECTOR.elementAt(15).toString());

         // Two identifiers joined by the repetition separator: record 123 and SSN value S give
         // "123^^^^MR~S^^^^SS||".
         returnString += medicalRecord + "^^^^MR~" + ssn + "^^^^SS||";

         // Name components in last^first^middle^suffix order.
         returnString += lName + "^" + fName + "^" + midName + "^" + suffixName + "|";

         returnString += motherMaiden + "|";

         returnString += dob + "|";
         
         returnString += "|";

         System.out.println(returnString);

         returnString += "||";

         // Address components are caret-separated, with empty components after the street and
         // after the zip.
         returnString += addy + "^^" + city + "^" + state + "^" + zip + "^^M|";

         returnString += "|";

         // Area code 225 and phone 5551234 produce "(225)5551234", followed by the segment
         // terminator.
         returnString += "(" + areaCode + ")" + phone + "|" + returnValue;

         // A null or empty immunization list clears the whole message and shows a dialog, so a VXU
         // always needs at least one RXA.
         if(IMMVECTOR != null)
         {
            if(IMMVECTOR.size() > 0)
            {
               // Each inner Vector becomes one RXA segment, appended in list order.
               for(int x = 0; x < IMMVECTOR.size(); x++)
               {
                  //***************RXAs***************************************
                  returnString += "RXA|0|999|";

                  Vector tempIMVec = new Vector();

                  // Each element must be a Vector (otherwise ClassCastException) with at least
                  // three entries (otherwise ArrayIndexOutOfBoundsException). Neither exception is
                  // caught in this class.
                  tempIMVec  = (Vector) IMMVECTOR.elementAt(x);

                  String tempVaccine = "";
                  String tempCode = "";
                  String tempDate = "";

                  tempVaccine = tempIMVec.elementAt(0).toString();

                  tempCode = tempIMVec.elementAt(1).toString();

                  tempDate = tempIMVec.elementAt(2).toString();

                  // The same date fills two consecutive fields.
                  returnString += tempDate + "|";

                  returnString += tempDate + "|";

                  // Coded element built as code^vaccine name^CVX.
                  returnString += tempCode + "^" + tempVaccine + "^" + "CVX|";

                  returnString += "999|";

                  returnString += "||";

                  returnString += "01^^NIP00|";

                  returnString += "|||||||||||A|";

                  String dateOfPosting = "";

                  // dateOfPosting is always empty, so the segment ends with an empty last field.
                  returnString += dateOfPosting + "|" + returnValue;

               }

               System.out.println(returnString);
            }
            else
            {
               showErrorDlg("<html>heLINKSWriter - Cannot transmit to LINKS! <br>- No Immunizations present!</html>");
               returnString = "";
            }
         }
         else
         {
            showErrorDlg("<html>heLINKSWriter - Cannot transmit to LINKS! <br>- No Immunizations present!</html>");
            returnString = "";
         }
      }
      else
      {
         showErrorDlg("<html>heLINKSWriter - Cannot transmit to LINKS! <br>- Header elements not all present!</html>");
         returnString = "";
      }

      writeLINKSTransmit(returnString);

      return returnString;
   }

   /**
    * Reads only the first line. For "user1, pw" it sets user id "user1" and password "pw" and
    * returns true. A single token leaves the password "" and returns false. An empty file (no line
    * at all) shows a dialog and returns false. A missing file or a read error also shows a dialog
    * and returns false; this method never creates the file.
    */
   private boolean checkLinksUserInfo()
   {
      boolean returnBoo = true;
      
      try
      {
         BufferedReader br = new BufferedReader(new FileReader("txt/LINKSUserSetupInfo.txt"));

         String line = br.readLine();

         if(line != null)
         {
            StringTokenizer st = new StringTokenizer(line, ",");

            // An empty line or one containing only commas yields no tokens, so both values end up
            // "" and the result is false without a dialog.
            if(!st.hasMoreTokens())
            {
               LINKSUSERID = "";
               returnBoo = false;
            }
            else if(st.hasMoreTokens())
            {
               LINKSUSERID = st.nextToken().trim();
            }
            if(!st.hasMoreTokens())
            {
               LINKSPW = "";
               returnBoo = false;
            }
            else if(st.hasMoreTokens())
               {
                  LINKSPW = st.nextToken().trim();
               }
            }
         else
         {
            showErrorDlg("<html>heLINKSWriter/checkLinksUserInfo - Cannot transmit to LINKS! <br>- Either the user id is missing, <br>the password is missing or <br>both are missing!<br>Please check in Links Setup!</html>");
            returnBoo = false;
         }

         br.close();
      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe + "The file, \"LINKSUserSetupInfo.txt,\" cannot be found.\n Writing a new File...");

         showErrorDlg("<html>heLINKSWriter/checkLinksUserInfo - Cannot transmit to LINKS! <br>-" + fnfe + "!</html>");

         returnBoo = false;
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);

         showErrorDlg("<html>heLINKSWriter/checkLinksUserInfo - Cannot transmit to LINKS! <br>-" + ioe + "!</html>");

         returnBoo = false;
      }

      return returnBoo;
   }

   /**
    * Returns the last parseable comma-separated token on the first line plus one: "3,7" gives "8".
    * Non-numeric tokens are skipped with a console message, so "abc" gives "". 2147483647 wraps to
    * "-2147483648".
    */
   private String readLINKSQueryIDNumber()
   {
      String returnString = "";

      try
      {
         BufferedReader br = new BufferedReader(new FileReader("txt/LINKSQueryIDNumber.txt"));

         String line = br.readLine();

         if(line != null)
         {
            StringTokenizer st = new StringTokenizer(line, ",");

            // nextToken runs before any hasMoreTokens check, so a first line with no tokens throws
            // NoSuchElementException, which is not caught here.
            do
            {
               String temp = st.nextToken();

               if(temp == null && temp.trim().equals(""))
               {
                  //skip blank entries
               }
               else
               {
                  try
                  {
                     Integer.parseInt(temp);

                     returnString = String.valueOf(Integer.parseInt(temp) + 1);
                  }
                  catch(NumberFormatException nfe)
                  {
                     System.out.println("In heLINKSWriter readLINKSQueryIDNumber- CANNOT INCREMENT INTEGER");
                  }
               }
            }
            while (st.hasMoreTokens());
         }
         else
         {
            // An empty file is reset to "0" and re-read, so the first ID handed out is "1".
            writeNonExistentQueryIDNumber();

            returnString = readLINKSQueryIDNumber();
         }

         br.close();

      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe + "The file, \"LINKSQueryIDNumber.txt,\" cannot be found.\n Writing a new File...");

         // A missing file is handled the same way: it is created with "0", then the recursive read
         // returns "1".
         writeNonExistentQueryIDNumber();

         returnString = readLINKSQueryIDNumber();
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in readInfo: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }

      return returnString;
   }

   /**
    * Same logic as readLINKSQueryIDNumber, applied to the message control ID counter file.
    */
   private String readInfo()
   {
      String returnString = "";

      try
      {
         BufferedReader br = new BufferedReader(new FileReader("txt/LINKSTransmitInfo.txt"));

         String line = br.readLine();

         if(line != null)
         {
            StringTokenizer st = new StringTokenizer(line, ",");

            do
            {
               String temp = st.nextToken();

               if(temp == null && temp.trim().equals(""))
               {
                  //skip blank entries
               }
               else
               {
                  try
                  {
                     Integer.parseInt(temp);

                     returnString = String.valueOf(Integer.parseInt(temp) + 1);
                  }
                  catch(NumberFormatException nfe)
                  {
                     System.out.println("In heLINKSWriter readInfo - CANNOT INCREMENT INTEGER");
                  }
               }
            }
            while (st.hasMoreTokens());
         }
         else
         {
            writeNonExistentReadInfo();

            returnString = readInfo();
         }

         br.close();

      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe + "The file, \"LINKSTransmitInfo.txt,\" cannot be found.\n Writing a new File...");

         writeNonExistentReadInfo();

         returnString = readInfo();
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in readInfo: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }

      return returnString;
   }

   /**
    * Overwrites the counter file with "0". FileWriter creates the file but not the txt directory;
    * a missing directory surfaces as FileNotFoundException.
    */
   public static void writeNonExistentReadInfo()
   {
      try
      {
         FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
         PrintWriter pw = new PrintWriter(fw);

         pw.print("0");

         // A PrintWriter built on a Writer passes text straight to fw, so flushing and closing fw
         // stores the data; the later pw.close closes an already closed stream.
         fw.flush();
         fw.close();
         pw.close();
      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentReadInfo: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Replaces the whole transmit file with message, adding nothing after it; an empty message
    * leaves an empty file.
    */
   public static void writeLINKSTransmit(String message)
   {
      try
      {
         FileWriter fw = new FileWriter("txt/LINKSTransmit.txt");
         PrintWriter pw = new PrintWriter(fw);

         pw.print(message);

         fw.flush();
         fw.close();
         pw.close();
      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmit.txt,\" cannot be found!");
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in writeLINKSTransmit: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Same overwrite behaviour as writeLINKSTransmit, but targeting txt/LINKSQuery.txt.
    */
   public static void writeLINKSQuery(String message)
   {
      try
      {
         FileWriter fw = new FileWriter("txt/LINKSQuery.txt");
         PrintWriter pw = new PrintWriter(fw);

         pw.print(message);

         fw.flush();
         fw.close();
         pw.close();
      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryt.txt,\" cannot be found!");
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in writeLINKSQuery: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * A null number writes nothing. "" becomes "0" through one recursive call, so after readInfo
    * returns "" on an unparseable file, the counter resets and the next read yields "1".
    */
   public static void writeNewNumber(String number)
   {
      if(number != null)
      {
         if(number.equals(""))
         {
            number = "0";

            writeNewNumber(number);
         }
         else
         {
            try
            {
               FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
               PrintWriter pw = new PrintWriter(fw);

               pw.print(number);

               fw.flush();
               fw.close();
               pw.close();
            }
            catch(FileNotFoundException fnfe)
            {
               System.out.println(fnfe);
               JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
            }
            catch(IOException ioe)
            {
               System.out.println(ioe);
               JOptionPane.showMessageDialog(null, "IO Exception in writeNewNumber: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
            }
         }
      }
   }

   /**
    * Same null and empty handling as writeNewNumber, applied to the query ID file.
    */
   public static void writeQueryIDNumber(String number)
   {
      if(number != null)
      {
         if(number.equals(""))
         {
            number = "0";

            writeQueryIDNumber(number);
         }
         else
         {
            try
            {
               FileWriter fw = new FileWriter("txt/LINKSQueryIDNumber.txt");
               PrintWriter pw = new PrintWriter(fw);

               pw.print(number);

               fw.flush();
               fw.close();
               pw.close();
            }
            catch(FileNotFoundException fnfe)
            {
               System.out.println(fnfe);
               JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryIDNumber.txt,\" cannot be found!");
            }
            catch(IOException ioe)
            {
               System.out.println(ioe);
               JOptionPane.showMessageDialog(null, "IO Exception in writeQueryIDNumber: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
            }
         }
      }
   }

   /**
    * Writes the query counter's starting value of "0", overwriting any existing content.
    */
   public static void writeNonExistentQueryIDNumber()
   {
      try
      {
         FileWriter fw = new FileWriter("txt/LINKSQueryIDNumber.txt");
         PrintWriter pw = new PrintWriter(fw);

         pw.print("0");

         fw.flush();
         fw.close();
         pw.close();
      }
      catch(FileNotFoundException fnfe)
      {
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryIDNumber.txt,\" cannot be found!");
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentQueryIDNumber: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Null becomes "" and anything else is trimmed: "  Smith " becomes "Smith".
    */
   private String makeString(String temp)
    {
        if(temp == null)
        {
            temp = "";
        }//end if
        else if(temp.length() == 0)
        {
            temp = "";
        }//end else if
        else
        {
            temp = temp.trim();
        }//end else
        return temp;
    }

   /**
    * JOptionPane.showMessageDialog is modal, so message building pauses until the user dismisses
    * the dialog.
    */
   public void showErrorDlg(String msg)
   {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
   }

   public void checkForMax(String stringToCheck, int maxLength)
   {
      if(stringToCheck == null)
      {}
      else if(stringToCheck.length() == 0)
      {}
      else if(stringToCheck.length() > maxLength)
      {
         stringToCheck = stringToCheck.substring(0, maxLength);
      }
   }

   /**
    * Assigns mycoconn a connection from pePersonnelFunctions.createCOConnection for the year
    * returned by getCurrentYear.
    */
   private void getConnection()
   {
      mycoconn =  pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
   }//end getConnection
}
