/*
 * Reads named lists from text resources under /text/ on the classpath and copies their entries
 * into a list model, a JComboBox, a Vector or a String array. A resource is divided into sections
 * by heading lines such as [name] or [name,nullable], and the lines after a matching heading, up
 * to the next heading, are that section's entries. With the two-argument constructor the state
 * file is read first and the main file is the fallback, except in loadVector. Once a fallback
 * happens, LoaderFile stays set to the main file.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;

import resource.ResourceManager;

public class seFrameLoader {

public String LoaderFile;
public String altLoaderFile;

public seFrameLoader(String filename) {
  LoaderFile = filename;
}

/**
 * The state manual is primary and the main manual is the fallback; twoManuals turns on the retry
 * in loadList, loadBox and loadArray.
 */
public seFrameLoader(String mainMan, String stateMan) {
  LoaderFile = stateMan;
  altLoaderFile = mainMan;
  twoManuals = true;
}

public void loadList(JList obj, DefaultListModel listModel, String listName) {

  StringTokenizer st = null;
  FileReader fr = null;
  BufferedReader in = null;

  try {
  // getResourceAsStream returns null for a missing resource and the InputStreamReader constructor
  // then throws, so a missing file lands in this catch and triggers the fallback.
  InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
      in = new BufferedReader(new InputStreamReader(infile));
  } catch (Exception e) {
    if (twoManuals){
      // LoaderFile is overwritten here, so later calls on this object read the main file directly.
      LoaderFile = altLoaderFile;
      try {
        InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
        in = new BufferedReader(new InputStreamReader(infile));
      } catch (Exception e2) {
      	String message = "Error Reading File: " + e2;
      	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else {
      String message = "Error Reading File: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  String s;
  boolean on_list = false;
  while((s = read_input(in)) != null) {
    // With the delimiters returned, a line holding a bracket splits into several tokens, e.g.
    // "[grades]" gives "[", "grades" and "]", while a plain entry line gives one token; that count
    // is the heading test.
    st = new StringTokenizer(s, "[]", true);
    if(st.countTokens() > 1){ // means it found a list heading
      // Tokenizing again without the delimiters leaves the heading name as the first token.
      st = new StringTokenizer(s, "[]");
      String t = st.nextToken();
      // Both the bare name and its ",nullable" form open the section; any other heading closes it.
      if(t.equals(listName) || t.equals(listName+",nullable")){
        on_list = true;
      }else				   {
        on_list = false;
      }
    }
    else if (on_list){	   // read items in list
      if (s != null) {
        s = s.trim();
        int slen = s.length();
        // Entries are trimmed and blank lines are skipped.
        if (slen != 0) listModel.addElement(s);
      }
    }
  }
  try {
    in.close();
  } catch (IOException ioe) {
      String message = "IO error: " + ioe;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
}

/**
 * Unlike the other loaders, this one reads only LoaderFile with no fallback and adds entry lines
 * untrimmed, blank ones included; it returns the same Vector it was given.
 */
public Vector loadVector(Vector list, String boxName) {

  StringTokenizer st = null;
  FileReader fr = null;
  BufferedReader in = null;

  try {
  InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
      in = new BufferedReader(new InputStreamReader(infile));
  } catch (Exception e) {
  	String message = "Error Reading File: " + e;
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  String s;
  boolean on_list = false;
  while((s = read_input(in)) != null) {
    st = new StringTokenizer(s, "[]", true);
    if(st.countTokens() > 1){ 				   	  // means it found a list heading
      st = new StringTokenizer(s, "[]");
      String t = st.nextToken();
      int comma = s.indexOf(',');			   	  //check to see if it is separated from the nullable indicator
      // Cuts off the nullable suffix using the comma's position in the whole line, where the
      // leading '[' shifts it by one: "[grades,nullable]" has its comma at 7, and substring(0, 6)
      // of "grades,nullable" gives "grades".
      if (comma > 0)	t = t.substring(0,comma-1);
      if(t.equals(boxName)){
        on_list = true;
      }else				   {
        on_list = false;
      }
    }
    else if (on_list){	   // read items in list
      if (s != null) list.addElement(s);
    }
  }
  try {
    in.close();
  } catch (IOException ioe) {
  	String message = "IO error: " + ioe;
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  return list;
}

public void loadBox(JComboBox obj, String boxName) {

  StringTokenizer st = null;
  FileReader fr = null;
  BufferedReader in = null;

  try {
  InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
      in = new BufferedReader(new InputStreamReader(infile));
  } catch (Exception e) {
    if (twoManuals){
      LoaderFile = altLoaderFile;
      try {
        InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
        in = new BufferedReader(new InputStreamReader(infile));
      } catch (Exception e2) {
      	String message = "Error Reading File: " + e2;
      	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else {
      String message = "Error Reading File: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  String s;
  boolean on_list = false;
  while((s = read_input(in)) != null) {
    st = new StringTokenizer(s, "[]", true);
    if(st.countTokens() > 1){ 				   	  // means it found a list heading
      st = new StringTokenizer(s, "[]");
      String t = st.nextToken();
      if(t.equals(boxName) || t.equals(boxName+",nullable")){
        on_list = true;
        // Each matching section starts with an empty item, so the first choice in the combo box is
        // blank.
        obj.addItem("");
      }else				   {
        on_list = false;
      }
    }
    else if (on_list){	   // read items in list
      if (s != null) {
        s = s.trim();
        int slen = s.length();
        if (slen != 0) obj.addItem(s);
      }
    }
  }
  try {
    in.close();
  } catch (IOException ioe) {
  	String message = "IO error: " + ioe;
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
}

/**
 * size must be at least the number of non-blank entries in the section, because makeArray stores
 * them by index and never grows the array; slots left unused stay null.
 */
public String[] loadArray(String textName, int size) {
  StringTokenizer st = null;
  FileReader fr = null;
  BufferedReader in = null;

  try {
    InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
  	in = new BufferedReader(new InputStreamReader(infile));
  } catch (Exception e) {
    if (twoManuals){
      LoaderFile = altLoaderFile;
      try {
        InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
      	in = new BufferedReader(new InputStreamReader(infile));
      } catch (Exception e2) {
      	String message = "Error Reading File: " + e2;
      	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else {
      String message = "Error Reading File: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  String[] array = new String[size];
  array = makeArray(in, fr, textName, array);
  // A count of 0 means the section was missing or empty in the first file, so with two manuals the
  // main file is searched, filling the same array again from index 0.
  if ((count == 0) && twoManuals){
    LoaderFile = altLoaderFile;
    try {
      InputStream infile = rm.getClass().getResourceAsStream("/text/"+LoaderFile);
    	in = new BufferedReader(new InputStreamReader(infile));
      array = makeArray(in, fr, textName, array);
    } catch (Exception e2) {
      	String message = "Error Reading File: " + e2;
      	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  return array;
}

private String[] makeArray(BufferedReader in, FileReader fr, String textName, String[] array) {

  String s;
  boolean on_list = false;
  StringTokenizer st = null;
  // count is a field so that loadArray can see how many entries were stored after this method
  // returns.
  count = 0;
  while((s = read_input(in)) != null) {
    st = new StringTokenizer(s, "[]", true);
    if(st.countTokens() > 1){ 				  		  // means it found a list heading
      st = new StringTokenizer(s, "[]");
      String t = st.nextToken();
      int comma = s.indexOf(',');			     		  //check to see if it is separated from the nullable indicator
      if (comma > 0)	t = t.substring(0,comma-1);
      if(t.equals(textName)){
        on_list = true;
      }else				     {
        on_list = false;
      }
    }
    else if (on_list){	   // read edits into array
      if (s != null) {
        s = s.trim();
        if (!s.equals("")) {
          array[count] = s;
          count++;
        }
      }
    }
  }
  try {
    in.close();
  } catch (IOException ioe) {
  	String message = "IO error: " + ioe;
  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }
  return array;
}

/**
 * Returns null on any read error after reporting it, which ends the callers' loops just as end of
 * file does.
 */
private String read_input(BufferedReader br) {
  String line = null;
  try {
    line = br.readLine();
    return line;
  } catch (Exception e) {
    String message = "Error reading File: " + e;
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    return null;
  }
}

public void setLoaderFile(String filename) {
  LoaderFile = filename;
}

private boolean twoManuals = false;
private int count;
private ResourceManager rm = new ResourceManager();


}// end seFrameLoader
