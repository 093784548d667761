package pams.misc;

import PamsCoreLib.locale.Passport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import resource.ResourceManager;

/**
 * Reads named lists from a bracketed text resource under /text/. Each list begins at a line like
 * "[Code]" or "[Code, extra]" and runs until the next line starting with "[". Each getter searches
 * the state- or locale-specific file first, then falls back to THE_MANUAL.
 */
public class manualReader {

	public boolean addSpace = true;
	public int size = 680;
	public static String PACKAGE = "/text/";

	public static String ManualS = "Manual.txt";
	public static String MANUAL_UK= "Manual_uk.txt";
	/**
	 * Static and shared by every instance, and setFile rewrites it to the Ukrainian file. After
	 * one "uk" instance, later instances in the same JVM fall back to that file as well.
	 */
	public static String THE_MANUAL = ManualS;
	public static String LoaderFile;
	
	public static int arrayCount = 0;
	private String filename = ManualS;
	private DataLink dlink = null;
	private Passport passport = null;
	private ResourceManager rm = null;
	/**
	 * If setFile throws SQLException, the error is shown in a dialog and filename keeps its
	 * default of Manual.txt.
	 */
	public manualReader() {
		try {
			setLocale();
			rm = new ResourceManager();
	        dlink = new DataLink(PAMSFrame.getConnection());
	        setFile();
		} catch (SQLException e) {
			e.printStackTrace();
			String message = "Error running Query " + "\nMessage: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	public manualReader(Connection con) {
		
		try {
			setLocale();
			rm =new ResourceManager();
	        dlink = new DataLink(con);
	        setFile();
		} catch (SQLException e) {
			e.printStackTrace();
			String message = "Error running Query " + "\nMessage: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	private void setLocale() {
		passport = new Passport();
	}
	/**
	 * Precedence: the "uk" language wins outright. Otherwise the state in the newest sysfile row
	 * picks the file: "LA" or "MS", compared without case. A blank or null state uses Manual.txt.
	 * Any other state leaves filename as it was, which is Manual.txt unless it was changed before.
	 */
	private void setFile() throws SQLException {
		if(passport.getLang().equals("uk")) {
			filename = MANUAL_UK;
			THE_MANUAL = MANUAL_UK;
			System.out.println("USING UKRAINE MANUAL");
		}else {
			ResultSet rs = dlink.executeQuery("SELECT systate FROM sysfile ORDER BY recnum DESC LIMIT 1", false);
			if (rs.first()){
				// The query has LIMIT 1, so last() stays on the same single row that first()
				// found.
				rs.last();
				String currState = rs.getString("systate");
				// Turning null into "" here means the null check on the next line always passes.
				currState = (currState != null) ?  currState.trim() : "";
				if (currState!=null  &&  !currState.equals("")) {
					if (currState.equalsIgnoreCase("LA")) {
						filename = "laManual.txt";
					}
					if (currState.equalsIgnoreCase("MS")) {
						filename = "missManual.txt";
					}
				}
				if (currState.equals("")) {
					filename = ManualS;
				}
			}
		}
	}
	/**
	 * Returns the entries in slots 1..count, sorted, with null in slot 0 and slot count+1. Slot 1
	 * holds the "  " placeholder added before any file line. With split, "A12 Main" becomes "Main
	 * #: A12". Text with no space, or nothing after the first space, is left as is.
	 */
	public Object[] getArray(String code, boolean split) {
		BufferedReader br = null;
		DefaultListModel tempModel = new DefaultListModel() ; // is the temp place to put the data i need
		boolean in_list = false;
		// This 1000-slot array is replaced on every return path and is never returned itself.
		Object[] StateArray = new Object[1000];
		tempModel.addElement("  ");
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			// Wrapping the code, e.g. "Address" -> "[Address]", makes the header match exact and
			// keeps plain item lines that contain the word from matching.
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					// "[Address, x]" becomes "[Address]", so headers carrying extra fields still
					// match.
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}
				// Cutting the line to the key length means "[Addr]" also matches a line such as
				// "[Addr]xyz". The fallback pass uses > here, so its behaviour differs only when
				// the lengths are equal.
				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						line = line.trim();
                        // Stops at the next header. The entries found so far are returned
                        // unsorted, unlike the end-of-file path below, which sorts them.
                        if (line.startsWith("[")) // if i get another one of these then i need to stop
							{
								int count = tempModel.getSize();
								StateArray = new Object[count+2];
								for (int index = 0; index < count; index++) {
									try {
                                        StateArray[index+1] = tempModel.getElementAt(index);
									} catch (Exception exc) {index = count;}
									try {
										String temp = StateArray[index+1].toString();
										if (split) {
												int indexSpace = temp.indexOf(' ',0);
												// When the line has no space, indexSpace is -1. Such
												// text is still reformatted if it is longer than 1
												// character: substring(0,-1) then throws, and the
												// catch below leaves the entry unchanged.
												if (temp.length() > indexSpace+2) {
														temp = temp.substring(indexSpace+1, temp.length()) + " #: "+ temp.substring(0,indexSpace) ;
												}
                                                StateArray[index+1] = temp;
										}	

											
									} catch (Exception exc) {}
								}
								return StateArray;
							}
							else {
							tempModel.addElement(line);
						}
					}
				}
			}
		} catch (IOException e) {
		}

		// The fallback pass runs only if no header matched in the primary file. A header that
		// matched but had no items still counts as found.
		if (in_list==false) {
			try {
				// When filename already equals THE_MANUAL, this pass rereads the same file.
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();
					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
							line =line.trim();
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									int count = tempModel.getSize();
									StateArray = new Object[count+2];
									for (int index = 0; index < count; index++) {
										try {
                                            StateArray[index+1] = tempModel.getElementAt(index);
										} catch (Exception exc) {index = count;}
										try {
											String temp = StateArray[index+1].toString();
											if (split) {
													int indexSpace = temp.indexOf(' ',0);
													if (temp.length() > indexSpace+2) {
															temp = temp.substring(indexSpace+1, temp.length()) + " #: "+ temp.substring(0,indexSpace) ;
													}
                                                    StateArray[index+1] = temp;
											}	

												
										} catch (Exception exc) {}
									}
									return StateArray;
								}
								else {
								tempModel.addElement(line);

							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		// This point is reached when the matching list runs to end of file or no list was found.
		// In the second case the result is [null, "  ", null].
		int count = tempModel.getSize();
		StateArray = new Object[count+2];
		for (int index = 0; index < count; index++) {
			try {
                StateArray[index+1] = tempModel.getElementAt(index);
			} catch (Exception exc) {index = count;}
			try {
				String temp = StateArray[index+1].toString();
				if (split) {
						int indexSpace = temp.indexOf(' ',0);
						if (temp.length() > indexSpace+2) {
								temp = temp.substring(indexSpace+1, temp.length()) + " #: "+ temp.substring(0,indexSpace) ;
						}
                        StateArray[index+1] = temp;
				}	

					
			} catch (Exception exc) {}
		}
		// entries occupy indices 1..count
		try { Arrays.sort(StateArray, 1,count+1); } catch (Exception exc) {}
		try { br.close();} catch (Exception e) {}
		return StateArray;
	}

	/**
	 * The isjcombobox flag is never read. An empty item is added only when the list reaches end of
	 * file or is missing, not when a following header ends it.
	 */
	public JComboBox getBox(String code, boolean isjcombobox) {
		BufferedReader br = null;
		JComboBox tempBox = new JComboBox();
		boolean in_list = false;
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}
				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						line = line.trim();
                        if (line.startsWith("[")) // if i get another one of these then i need to stop
							{
								// Returns without adding the trailing "" item that the end-of-file
								// path adds.
								return tempBox;
							}
							else {
							tempBox.addItem(line);
						}
					}
				}
			}
		} catch (IOException e) {
		}

		if (in_list==false) {
			try {
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();
					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
							line =line.trim();
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempBox;
								}
								else {
								tempBox.addItem(line);

							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		tempBox.addItem("");
		
		try { br.close();} catch (Exception e) {}
		return tempBox;
	}

	/**
	 * Same lookup as getBox(String, boolean) but fills a PAMSComboBox.
	 */
	public PAMSComboBox getBox(String code) {
		BufferedReader br = null;
		PAMSComboBox tempBox = new PAMSComboBox();
		boolean in_list = false;
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}
				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						line = line.trim();
                        if (line.startsWith("[")) // if i get another one of these then i need to stop
							{
								return tempBox;
							}
							else {
							tempBox.addItem(line);
						}
					}
				}
			}
		} catch (IOException e) {
		}

		if (in_list==false) {
			try {
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();
					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
							line =line.trim();
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempBox;
								}
								else {
								tempBox.addItem(line);

							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		tempBox.addItem("");
		
		try { br.close();} catch (Exception e) {}
		return tempBox;
	}

	/**
	 * The model always starts with a "  " entry. The reader is never closed on any path.
	 */
	public DefaultListModel getDListModel(String code) {
		BufferedReader br = null;
		DefaultListModel tempModel = new DefaultListModel() ;
 		boolean in_list = false;
		tempModel.addElement("  ");
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}

				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						line =line.trim();
                        if (line.startsWith("[")) // if i get another one of these then i need to stop
							{
								return tempModel;
							}
							else {
							tempModel.addElement(line);
						}
					}
				}
			}
		} catch (IOException e) {
		}

		if (in_list==false) {
			try {
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();

					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
							line =line.trim();
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempModel;
								}
								else {
								tempModel.addElement(line);
							}
						}
					}
				}
				// The fallback returns here whether or not the code was found.
				return tempModel;
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

			}
		}
		return tempModel;
	}
	/**
	 * The leading "  " is added only when addSpace is true. Blank item lines are skipped here,
	 * unlike the other getters.
	 */
	public Vector getVector(String code) {
		BufferedReader br = null;
		Vector tempVector = new Vector(1,1);
		boolean in_list = false;
		if (addSpace) {
				tempVector.addElement("  ");
		}
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}
				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						line =line.trim();
                        if (line.startsWith("[")) // if i get another one of these then i need to stop
							{
								return tempVector;
							}
							else if (line.length()>0){
							tempVector.addElement(line);
						}
					}
				}
			}
		} catch (IOException e) {
		}

		if (in_list==false) {
			try {
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();
					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
							line =line.trim();
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempVector;
								}
								else if (line.length()>0){
								tempVector.addElement(line);
							}
						}
					}
				}
				return tempVector;
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

			}
		}
		return tempVector;
	}
	/**
	 * The trim argument is never read. Item lines are kept untrimmed, so indented or blank lines
	 * pass through. A header line indented with spaces is therefore treated as an item rather than
	 * as a terminator.
	 */
	public Vector getVector(String code, int trim) {
		BufferedReader br = null;
		Vector tempVector = new Vector(1,1);
		boolean in_list = false;
		if (addSpace) {
				tempVector.addElement("  ");
		}
		String ocode = code;
		String line;
		try {
			InputStream path = rm.getClass().getResourceAsStream(PACKAGE+filename);
			br =  new BufferedReader( new InputStreamReader (path));
			code = "["+code+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
			while( (line = br.readLine()) != null ) {
				line = line.trim();
				if (line.startsWith("[")) {
					int trimspot = line.indexOf(",");
					if (trimspot != -1) {
						String tempstr = line.substring(0, trimspot) + "]";
						line = tempstr;
					}
				}
				if (line.length() >= code.length()) {
					line = line.substring(0,code.length());
				}
				line = line.trim();
				if (line.equals(code)) { // if its = to our line we need is true again
					in_list=true;
					while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
						if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempVector;
								}
								else {
								tempVector.addElement(line);
							}
					}
				}
			}
		} catch (IOException e) {
		}

		if (in_list==false) {
			try {
				InputStream path = rm.getClass().getResourceAsStream(PACKAGE+THE_MANUAL);
				br =  new BufferedReader( new InputStreamReader (path));
				code = "["+ocode+"]"; // this is just so looking for [Address] vs Address since the file will have a spot in it
				while( (line = br.readLine()) != null ) {
					line = line.trim();
					if (line.startsWith("[")) {
						int trimspot = line.indexOf(",");
						if (trimspot != -1) {
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";
							line = tempstr;
						}
					}
					if (line.length() > code.length()) {
						line = line.substring(0,code.length());
					}
					line = line.trim();
					if (line.equals(code)) { // if its = to our line we need is true again
						in_list=true;
						while ( (line = br.readLine()) != null ) { // get all the lines that have a possible item
                            if (line.startsWith("[")) // if i get another one of these then i need to stop
								{
									return tempVector;
								}
								else {
								tempVector.addElement(line);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				String message = "Error Reading File: " + e;
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

			}
		}
		try { br.close();} catch (Exception e) {}
		return tempVector;
	}
}
