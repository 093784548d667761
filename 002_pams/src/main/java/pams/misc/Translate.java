/*
 * Loads named tables of text entries from classpath resources under /text/, where a line in
 * brackets such as [Colors] opens a table and each non-blank line after it is one entry, up to the
 * next bracketed line. Each lookup reads the resource twice. getTableSize counts a table's entries
 * so that getArray can allocate its result, then makeArray fills the rows by splitting each entry
 * at its first space. With two file names, the state file is read first, and the main file is used
 * when the state file cannot be opened or has no entries for the table. Errors are printed and
 * shown in a Swing dialog, not thrown.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import resource.ResourceManager;

public class Translate{


   /**
    * Single-file mode: every table is read from this one resource.
    */
   public Translate(String  filename){
      mainFileName = filename;
      loaderFile = mainFileName;
      resourceManager = new ResourceManager();
   }

   /**
    * Two-file mode: each table is looked up in the state file first, with a fallback to the main
    * file for that table.
    */
   public Translate(String mainFileName, String stateFileName){
      
      this.stateFileName = stateFileName;
      this.mainFileName = mainFileName;
      
      loaderFile = this.stateFileName;
      twoManuals = true;
      resourceManager = new ResourceManager();
      
   }

   public String[][] getArray(String tableName) {
      //Read a specified table from the designated text file.
   //INPUT  tableName:  The "title" of the desired table
   //OUTPUT  Returns a two dimensional string array. The first 
   //dimension's length depends on the number of entries in the
   //table. 
   //  out[i][0] is the first word of the entry line
   //  out[i][1] is the rest of the entry line

      String[][] array;
      StringTokenizer st = null;
      FileReader fr = null;
      BufferedReader in = null;

      // getResourceAsStream returns null for a missing resource, and wrapping null in an
      // InputStreamReader throws. That exception is what sends control to the main-file fallback
      // below.
      try{
          if (twoManuals){
         	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+stateFileName);
    		in = new BufferedReader(new InputStreamReader(infile));
          }
          else{
         	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+mainFileName);
    		in = new BufferedReader(new InputStreamReader(infile));
          }
      }
      catch (Exception e){
              if ( twoManuals ){
                 loaderFile = mainFileName;
                 try{
                	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+loaderFile);
            		in = new BufferedReader(new InputStreamReader(infile));
                 }catch(Exception e2){
                    String message = "Error Reading File: " + e2;
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
                 }
              }
              else{
                    String message = "Error Reading File: " + e;
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
              }
      }


      // The shared count field is the next row that makeArray writes, so it must be reset before
      // each fill. getTableSize makes the same file choice, so the array is exactly as long as the
      // number of rows makeArray will write.
      count = 0;
      int size = getTableSize(tableName);
      array = new String[size][2];

      array = makeArray(in, fr, tableName, array);

      // No rows from the state file means the table is absent there. The main file is then read
      // again starting at row zero, which matches the size getTableSize already took from the main
      // file in the same case.
      if ( (count ==0) && twoManuals ){
          loaderFile = mainFileName;
          try{
        	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+loaderFile);
    		in = new BufferedReader(new InputStreamReader(infile));
            array = makeArray(in, fr, tableName, array);
          }
          catch(Exception e2){
                        String message = "Error Reading File: " + e2;
          System.out.println(message);
                        JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
          }
      }

      return(array);
   }

   /**
    * Scans the reader line by line, using on_list to track whether the current bracketed section
    * is tableName. Each non-blank line of a matching section is written into array at the count
    * field, which then advances. A table split over several sections with the same name is
    * appended in file order. The reader is closed at the end.
    */
   public String[][] makeArray(BufferedReader in, FileReader fr, String tableName, String[][] array){
         String line;
         boolean on_list = false;

         StringTokenizer st = null;

         while ((line = read_input(in)) != null)
              {
              // With the brackets returned as tokens, a line is treated as a header when it has a
              // bracket plus anything else. For [Colors] that is three tokens, while a line with
              // no brackets is a single token.
              st = new StringTokenizer(line, "[]", true);
              if (st.countTokens() > 1)
                 {
                 st = new StringTokenizer(line, "[]");
                 String token = st.nextToken();

                 // the comma index is taken from the whole line, which starts with '['
                 int comma = line.indexOf(',');
                 if(comma > 0){
                   // For [Colors, x] the comma is at 7 in the line, which is 6 in the token
                   // "Colors, x", so the cut leaves Colors.
                   token = token.substring(0,comma - 1);
                 }

                 if (token.equals(tableName))
                   on_list = true;
                 else
                   on_list = false;
              }
              else if (on_list && line != null)
                 {
                    line = line.trim();
                    if(!line.equals("")){
                            // Splits at the first space only: "red Bright red" gives red and
                            // "Bright red". A line with no space gets an empty second column.
                            int index = line.indexOf(' ');
                            if(index > -1){
                              array[count][0] = line.substring(0,index);
                              array[count][1] = line.substring(index+1);
                            }
                            else{
                              array[count][0] = line;
                              array[count][1] = "";
                            }
                        count++;
                    }
                 }
         }
         try
            { in.close( ); }
         catch (IOException ioe)
            {
            String message = "IO error: " + ioe;
            System.out.println(message);
            JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
            }
         return(array);
   }

   /**
    * Counts the entries getArray will store, using the same state-then-main file choice, so the
    * result array is sized once and never grown.
    */
   public int getTableSize(String tableName){
         StringTokenizer st = null;
         FileReader fr = null;
         BufferedReader in = null;

         try{
          if (twoManuals){
         	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+stateFileName);
    		in = new BufferedReader(new InputStreamReader(infile));
          }else{
         	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+mainFileName);
    		in = new BufferedReader(new InputStreamReader(infile));
          }
         }catch (Exception e){
              if ( twoManuals ){
                 loaderFile = mainFileName;
                 try{
                 	System.out.println(loaderFile);
                	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+loaderFile);
            		in = new BufferedReader(new InputStreamReader(infile));
            		
                 }catch(Exception e2){
                    String message = "tablesize Error Reading File: " + e2;
          System.out.println(message);
                    JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
                 }
              }
              else{
                    String message = "Error Reading File: " + e;
          System.out.println(message);
                    JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
              }
         }

         int count = 0;
         count = getCount(in, tableName, fr);

        // Falls back to the main file when the state file has no entries for this table, in the
        // same way as getArray.
        if ( (count ==0) && twoManuals ){
          loaderFile = mainFileName;
          try{
        	InputStream infile = resourceManager.getClass().getResourceAsStream("/text/"+loaderFile);
    		in = new BufferedReader(new InputStreamReader(infile));
            count = getCount(in, tableName, fr);
          }
          catch(Exception e2){
                        String message = "Error Reading File: " + e2;
          System.out.println(message);
                        JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
          }
        }

         return(count);
      }

   /**
    * Uses the same section walk as makeArray, but only counts non-blank entry lines in matching
    * sections, in a local counter that leaves the shared field untouched. Both methods must keep
    * the same header and blank-line rules, or makeArray could write past the array.
    */
   private int getCount(BufferedReader in, String tableName, FileReader fr){
         String line;
         boolean on_list = false;

         StringTokenizer st = null;
         int count = 0;

         while ((line = read_input(in)) != null)
              {
              st = new StringTokenizer(line, "[]", true);
              if (st.countTokens() > 1)
                 {
                 st = new StringTokenizer(line, "[]");
                 String token = st.nextToken();

                 int comma = line.indexOf(',');
                 if(comma > 0){
                   token = token.substring(0,comma - 1);
                 }
                 if (token.equals(tableName))
                    on_list = true;
                 else
                   on_list = false;
              }
              else if(on_list && line != null)
                 {
                    line = line.trim();
                    if(!line.equals("")){
                      count++;
                    }
                 }
         }
         try
            { in.close( ); }
         catch (IOException ioe)
            {
            String message = "IO error: " + ioe;
          System.out.println(message);
            JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
            }
         return(count);
         }



   /**
    * Returns null at end of stream and also after a read error has been reported, so the callers'
    * loops stop in either case.
    */
   private String read_input(BufferedReader reader)
      {
      String line = null;
      try
         { line = reader.readLine( ); }
      catch (Exception e)
         {
         String message = "Error reading File: " + e;
          System.out.println(message);
         JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
         return(null);
         }
      return(line);
      }

    /**
     * getArray and getTableSize overwrite this value with the main file name whenever they fall
     * back.
     */
    public void setLoaderFile(String fileName){
        loaderFile = fileName;
    }

    private String stateFileName;
    private String mainFileName;
    private String loaderFile;
    private String altFile;
    private boolean twoManuals = false;
    /**
     * Next row index for makeArray; getArray resets it before each fill.
     */
    private int count = 0;
    private ResourceManager resourceManager = null;
}
