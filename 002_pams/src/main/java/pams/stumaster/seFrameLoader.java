/*
 * Loads the lines of one named section from a text file into a list model, a Vector, a combo box
 * or a String array. The file is split into sections by header lines holding bracketed names. Each
 * load method opens the file named by LoaderFile afresh and reads it line by line through
 * read_input. A header line sets on_list to whether its name matches the requested one, and each
 * other line is taken while on_list is true. Open, read and close errors are reported in error
 * dialogs, not thrown.
 */
package pams.stumaster;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import pams.misc.PAMSComboBox;

public class seFrameLoader
{
	/**
	 * Path read by every load method; since each call reopens it, a change through setLoaderFile
	 * takes effect on the next load.
	 */
	public String LoaderFile;

	public seFrameLoader(String filename)
	{
        LoaderFile = filename;
	}

	/**
	 * Appends each raw, untrimmed line of the section whose whole bracket text equals listName to
	 * listModel, blank lines included; unlike the other loaders, no comma suffix is stripped from
	 * header names.
	 */
	public void loadList(JList list,DefaultListModel listModel,String listName)
	{
        StringTokenizer tokenizer = null;
	    FileReader reader=null;
	    BufferedReader input=null;

        try
        {
            // If opening fails, input stays null; read_input then fails on the null reader, shows
            // a second dialog and returns null, so the loop ends with nothing added.
            reader = new FileReader(LoaderFile);
            input = new BufferedReader(reader);
        }
        catch(Exception e)
        {
            String message = "Error Reading File: "+e;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        boolean on_list = false;
        String line = null,name = null;
        while ( (line = read_input(input)) != null )
        {
			// With delimiters returned, "[Courses]" gives three tokens ("[", "Courses", "]"), so
			// any line with a bracket plus other text counts as a header, while a plain item line
			// gives one token.
			tokenizer = new StringTokenizer(line, "[]", true);

            if ( tokenizer.countTokens() > 1 )
            {
                // Without returned delimiters the first token is the text inside the brackets,
                // e.g. "Courses" for "[Courses]".
                tokenizer = new StringTokenizer(line, "[]");
                name = tokenizer.nextToken();
                // Every header resets on_list, so only lines up to the next header are taken, and
                // a section name that repeats adds the lines of each occurrence.
                if(name.equals(listName))
                    on_list = true;
                else
                    on_list = false;
            }
			else if(on_list == true)
                listModel.addElement(line);
        }
	    try {
		    // Close the input readers
	        if (input != null)
	            input.close();
	        if (reader != null)
                reader.close();
	    } catch (IOException ioe) {
            String message = "IO error: "+ioe;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    }
	}

	/**
	 * Appends the matching section's lines to the given Vector after anything already in it and
	 * returns that same Vector.
	 */
	public Vector loadVector(Vector list,String boxName)
	{
        StringTokenizer tokenizer = null;
	    FileReader reader=null;
	    BufferedReader input=null;

        try
        {
            reader = new FileReader(LoaderFile);
            input = new BufferedReader(reader);
        }
        catch(Exception e)
        {
            String message = "Error Reading File: "+e;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        boolean on_list = false;
        String line = null,name = null;
        int comma;
        while ( (line = read_input(input)) != null )
        {
			tokenizer = new StringTokenizer(line, "[]", true);

            if ( tokenizer.countTokens() > 1 )
            {
                tokenizer = new StringTokenizer(line, "[]");
                name = tokenizer.nextToken();
                // For "[Year,3]" comma is 5 and name is "Year,3"; since name starts one character
                // after the '[', substring(0, 4) yields "Year", so headers may carry a comma
                // suffix.
                comma = line.indexOf(',');
                System.out.println(name+" "+comma);
                // comma is indexed in the whole line, name starts after the '['
                if(comma > 0)
                  name = name.substring(0,comma-1);
                if(name.equals(boxName))
                    on_list = true;
                else
                    on_list = false;
            }
			else if(on_list == true)
				if(line != null)
				   list.addElement(line);
        }
	    try {
		    // Close the input readers
	        if (input != null)
	            input.close();
	        if (reader != null)
                reader.close();
	    } catch (IOException ioe) {
            String message = "IO error: "+ioe;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    }
        return list;
	}

	/**
	 * Same section matching as loadVector, but each line is added straight to the combo box as an
	 * item.
	 */
	public void loadBox(PAMSComboBox box,String boxName)
	{
        StringTokenizer tokenizer = null;
	    FileReader reader=null;
	    BufferedReader input=null;

        try
        {
            reader = new FileReader(LoaderFile);
            input = new BufferedReader(reader);
        }
        catch(Exception e)
        {
            String message = "Error Reading File: "+e;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        boolean on_list = false;
        String line = null,name = null;
        int comma;
        while ( (line = read_input(input)) != null )
        {
			tokenizer = new StringTokenizer(line, "[]", true);

            if ( tokenizer.countTokens() > 1 )
            {
                tokenizer = new StringTokenizer(line, "[]");
                name = tokenizer.nextToken();
                comma = line.indexOf(',');
                if(comma > 0)
                  name = name.substring(0,comma-1);
                if(name.equals(boxName))
                    on_list = true;
                else
                    on_list = false;
            }
			else if(on_list == true)
				if(line != null)
				   box.addItem(line);
        }
	    try {
		    // Close the input readers
	        if (input != null)
	            input.close();
	        if (reader != null)
                reader.close();
	    } catch (IOException ioe) {
            String message = "IO error: "+ioe;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    }
	}

	/**
	 * Collects the trimmed, non-blank lines of the matching section into a new array of the given
	 * length, in file order.
	 */
	public String[] loadArray(String textName,int size)
	{
        StringTokenizer tokenizer = null;
	    FileReader reader=null;
	    BufferedReader input=null;

        try
        {
            reader = new FileReader(LoaderFile);
            input = new BufferedReader(reader);
        }
        catch(Exception e)
        {
            String message = "Error Reading File: "+e;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        boolean on_list = false;
        String line = null,name = null;
        int comma,count=0;
        // The caller sizes the array to hold the section's non-blank lines; slots after the last
        // stored line stay null.
        String[] array = new String[size];
        while ( (line = read_input(input)) != null )
        {
			tokenizer = new StringTokenizer(line, "[]", true);

            if ( tokenizer.countTokens() > 1 )
            {
                tokenizer = new StringTokenizer(line, "[]");
                name = tokenizer.nextToken();
                comma = line.indexOf(',');
                if(comma > 0)
                  name = name.substring(0,comma-1);
                if(name.equals(textName))
                    on_list = true;
                else
                    on_list = false;
            }
			else if(on_list == true)
				if(line != null)
				{
				   // Trimming first makes whitespace-only lines empty, so they are skipped and use
				   // no slot.
				   line = line.trim();
				   if(line.equals("") == false)
				     array[count++] = line;
				}
        }
	    try {
		    // Close the input readers
	        if (input != null)
	            input.close();
	        if (reader != null)
                reader.close();
	    } catch (IOException ioe) {
            String message = "IO error: "+ioe;
	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    }
	    return array;
	}

    /**
     * Returns null both at end of file and after a read failure, which ends every caller's loop
     * either way.
     */
    private String read_input(BufferedReader br)
    {
	    String line = null;
    	try {
	    line = br.readLine();
	    } catch(Exception e) {
		  String message = "Error reading File: "+e;
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		return null;
	    }
	 return line;
    }

	public void setLoaderFile(String filename)
	{
	    LoaderFile = filename;
	}
}
