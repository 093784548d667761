package pams.misc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class fileToModel {

  private static String filename;

  /** The tableModel to be returned. */
  public static TableModel mod = new DefaultTableModel();

  /** Tablesorter to be associated with the returned model. */
  private static TableSorter sorter;

  /** Header vector for either the csv or text file. */
  private static Vector head;

  /** The data parsed from text file. */
  private static Vector data = new Vector();

  /** Reads a comma separated file and returns a table model with the header.
      Each non-blank line gives one row with one field per header column.
      If the file cannot be read the previous model is returned.
   */
  public static TableModel CSVFileToModel(String filename, Vector head) {
    //fails early when no header is given
    head.size();

    try {
      FileReader fr = new FileReader(filename);
      BufferedReader br = new BufferedReader(fr);

      String line;
      // The header size alone sets the field count: extra fields on a line are ignored.
      int columnCount = head.size();
      data = new Vector(1, 1);

      // Blank or whitespace-only lines are skipped and produce no row.
      while (  ((line = br.readLine()) != null) ) {
        String skip = line;
        if (skip.trim().equals("")) { continue; }

        Vector row = new Vector();
        String field = "";
        for (int i = 0; i < columnCount; i++) {
          //parse substrings delineated by commas
          field = scUtility.getToken(line, ",", i);
          row.addElement(field);
        }//end for
        data.addElement(row);
      }//end while

      br.close();
      fr.close();
      // The shared static model is replaced only after the whole file has been read, so a read
      // failure leaves the earlier model in place.
      mod = new DefaultTableModel(data, head);
      sorter = new TableSorter(mod);
    }//end try
    catch (IOException e) {
      System.err.println("Could not read file.");
    }
    return mod;
  }//end method CSVFileToModel

  /** Reads in a fixed width text file and returns a table model with the header.
      The fieldWidths array gives the width of each header column and needs
      at least as many entries as the header.
      If the file cannot be read the previous model is returned.
  */
  public static TableModel textFileToModel(String filename, Vector head, int[] fieldWidths) {
    //fails early when no header is given
    head.size();
    //For debugging
    System.out.println("file" + filename);
    System.out.println("header" + head);
    System.out.println("widths" + fieldWidths.length);
    try {
      FileReader fr = new FileReader(filename);
      BufferedReader br = new BufferedReader(fr);

      String line;
      int columnCount = head.size();
      data = new Vector(1, 1);

      while (  ((line = br.readLine()) != null) ) {
        String skip = line;
        if (skip.trim().equals("")) { continue; }

        int fieldstart = 0;
        Vector row = new Vector();
        String field = "";
        for (int i = 0; i < columnCount; i++) {
          //Parse the line using the fixed width integer array passed
          //to this method.
          field = line.substring(Math.min(fieldstart, line.length()), Math.min(fieldstart+fieldWidths[i], line.length()));
          fieldstart += fieldWidths[i];
          row.addElement(field);
        }//end for
        data.addElement(row);
      }//end while

      br.close();
      fr.close();
      mod = new DefaultTableModel(data, head);
      sorter = new TableSorter(mod);
    }//end try
    catch (IOException e) {
      System.err.println("Could not read file: " + filename +".  Error: " + e);
    }
    return mod;
  }//end method textFileToModel()

  /** Reads in a fixed width text file and returns a vector of vectors.
   *
  */
  public static Vector textFileToVector(String filename, Vector head, int[] fieldWidths) {
    //fails early when no header is given
    head.size();
    try {
      FileReader fr = new FileReader(filename);
      BufferedReader br = new BufferedReader(fr);

      String line;
      int columnCount = head.size();
      // The static data vector is shared with the other readers, so each call replaces what an
      // earlier call returned in it.
      data = new Vector(1, 1);

      while (  ((line = br.readLine()) != null) ) {
        String skip = line;
        if (skip.trim().equals("")) { continue; }

        int fieldstart = 0;
        Vector row = new Vector();
        String field = "";
        for (int i = 0; i < columnCount; i++) {
          //Parse the line using the fixed width integer array passed
          //to this method.
          field = line.substring(Math.min(fieldstart, line.length()), Math.min(fieldstart+fieldWidths[i], line.length()));
          fieldstart += fieldWidths[i];
          row.addElement(field);
        }//end for
        data.addElement(row);
      }//end while

      br.close();
      fr.close();
    }//end try
    catch (IOException e) {
      System.err.println("Could not read file: " + filename +".  Error: " + e);
    }
    // After a read error this still returns the data vector, which may hold a partial read or rows
    // left from an earlier call.
    return data;
  }//end method textFileToVector()
}
