/*
 * Reads comma-separated rows from /tmp/NewSerFields.txt and writes each one into the datatab
 * table, tagging it with tablename 'specialed'. The constructor first opens a connection through
 * DBConnection and wraps it in a DataLink, then runs the loader. load_ser_vector turns each line
 * into a Vector of trimmed tokens and hands it to load_into_datatab. That method escapes the
 * values, checks whether a row with that element already exists, and issues an UPDATE or an INSERT
 * to match. A separate static method can open a direct PostgreSQL connection into a second
 * DataLink.
 */
package pams.sped;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.misc.DataLink;

public class seSerConvert {
    private static Connection databaseConnection = null;
    private StringBuffer captureFile = null;
   private DBConnection dbCon = null;
    private Connection con = null;
    DataLink dlink = null;
    static DataLink dlink2 = null;

    private static String DBASE = "pams";

    public seSerConvert() {
        try {
      // The connection must be opened before loading, because load_into_datatab uses dlink for
      // every row.
      get_Connection2();

      load_ser_vector();

    } catch (Exception e) {
        e.printStackTrace();
    }
  }

  public static void main(String args[]) {
      new seSerConvert();
  }

  public void load_ser_vector() {
//NewSerFields.txt
    try {
      captureFile = new StringBuffer();
     File defaultFile = new File("/tmp/NewSerFields.txt");
     if (defaultFile.exists()) {
         FileReader fileReader = new FileReader(defaultFile);
         BufferedReader reader = new BufferedReader(fileReader);
         Vector rowV = null;
         String tempTK;
         // StringBuffer.append turns a null from readLine into the four characters "null", so end
         // of file fails the length test; the loop also stops at the first line of ten characters
         // or fewer, leaving any lines after it unread.
         while(captureFile.append(reader.readLine()).length() > 10) {
           rowV = new Vector();
           // Example: "A01,G1,C,10,Title,Desc" gives six fields; split drops trailing empty
           // strings, so a line ending in commas yields fewer fields.
           String[] fields = captureFile.toString().split(",");
           for (int i = 0; i < fields.length; i++) {
               tempTK = fields[i].trim();
               // Tokens that read "null" are kept as empty entries, so later fields stay in their
               // columns.
               if (tempTK.equals("null")) {
                   rowV.addElement("");
               }
               else {
                   rowV.addElement(tempTK);
               }
           }

           System.out.println(rowV);
           load_into_datatab(rowV);
           // Clearing the buffer keeps one line in it at a time; without this each append would
           // join the next line onto the earlier ones.
           captureFile.delete(0 , captureFile.length());
         }
         System.out.println("serConvert complete. Thank you for using seSerConvert v.03.30.05.");
     }
     else {
        System.out.println("NewSerFields.txt not found.");
     }
   }
   catch (FileNotFoundException fnfe) {
     System.err.println(fnfe);
   }
   catch (IOException ex) {
     System.err.println(ex);
   }
 }

 /**
  * Expects at least six entries: fewer make elementAt throw ArrayIndexOutOfBoundsException, which
  * neither this method nor load_ser_vector catches. The seventh entry becomes sifdesc2 only when
  * the row has exactly seven; with eight or more it stays empty.
  */
 public void load_into_datatab(Vector row) {

        // String.valueOf maps a null element to "null", which the check below turns back into an
        // empty string.
        String element = String.valueOf(row.elementAt(0)).trim();
        if (element.equals("null")) { element = ""; }
        String group = String.valueOf(row.elementAt(1)).trim();
        if (group.equals("null")) { group = ""; }
        String character = String.valueOf(row.elementAt(2)).trim();
        if (character.equals("null")) { character = ""; }
        String length = String.valueOf(row.elementAt(3)).trim();
        if (length.equals("null")) { length = ""; }
        String title = String.valueOf(row.elementAt(4)).trim();
        if (title.equals("null")) { title = ""; }
        String des1 = String.valueOf(row.elementAt(5)).trim();
        if (des1.equals("null")) { des1 = ""; }
        String des2 = "";
        if (row.size() == 7) {
            des2 = String.valueOf(row.elementAt(6)).trim();
            if (des2.equals("null")) { des2 = ""; }
        }
         // escape the values before they are embedded in the SQL literals
         element = quote(element);
         group = quote(group);
         character = quote(character);
         length = quote(length);
         title = quote(title);
         des1 = quote(des1);
         des2 = quote(des2);

         // Used only to test existence; the update below still changes every row carrying this
         // element.
         String sql = "select * from datatab where element ='"+element+"' limit 1";

         String datatabUpdate = "update datatab set siftable ='"+group+"', "
                 + "sifattrib ='"+character+"', sifchar ='"+length+"', "
                 + "sifelement ='"+title+"', sifdesc1 ='"+des1+"', sifdesc2 ='"+des2+"', tablename ='specialed'"
                 + " where element ='"+element+"'";


         String insertNewRec = "insert into datatab (element,siftable,"
                 + "sifattrib,sifchar,sifelement,sifdesc1,sifdesc2,tablename) values "
                 + "('"+element+"', '"+group+"', '"+character+"', '"+length+"', '"+title+"', "
                 + "'"+des1+"', '"+des2+"', 'specialed')";

         try {
               ResultSet rs = dlink.executeQuery(sql,false);
               // first() returns true when the query produced at least one row, which selects the
               // update path; otherwise the row is new and is inserted.
               if (rs.first()) {
                   dlink.execute(datatabUpdate,false);
                   System.out.println("record updated");
               }
               else {
                   dlink.execute(insertNewRec,false);
                   System.out.println("record inserted");
               }
            }
         catch (SQLException sqle) {
           System.out.println("error at load_into_datatab "+sqle);
         }
  }

 // doubles single quotes so a value can sit inside an SQL string literal
 private static String quote(String value) {
   // Example: O'Neil becomes O''Neil, which the database reads back as O'Neil.
   return value.replace("'", "''");
 }

 /**
  * Sets con and dlink for this instance; load_into_datatab needs dlink to be non-null.
  */
 void get_Connection2() {
   dbCon = new DBConnection();
   con = dbCon.openDB();
   dlink = new DataLink(con);
 }

/**
 * Opens a direct JDBC connection to the pams database on the local PostgreSQL server and keeps it
 * in the static fields databaseConnection and dlink2; failures are printed and leave both fields
 * unchanged.
 */
private static void get_Connection()  {
    try {
      Class.forName("org.postgresql.Driver");
      String StrServer = "jdbc:postgresql://localhost/";
      String sourceURL = StrServer + DBASE;
      String strUser = "postgres";
      String strPassword = "<password>";
      databaseConnection = DriverManager.
	  getConnection(sourceURL, strUser, strPassword);
  // create a DataLink that will connect to the database connection

      dlink2 = new DataLink(databaseConnection);
      System.out.println("connection to "+DBASE+" established.");
    }
    catch (ClassNotFoundException cnfe ) {
      System.err.println(cnfe);
    }
    catch (SQLException e) {
      String message = "SQL Error:  "+  e ;
      System.out.println(message);
    }

  }
}  // end of class definition
