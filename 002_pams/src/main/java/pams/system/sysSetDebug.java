/*
 * Switches the launcher line in JExpress/Jpams.properties, a path relative to the working
 * directory, from javaw.exe to java.exe so a console window appears. init reads every line into v
 * and rewrites any line that names javaw.exe. Only if a line changed does it write all lines back
 * and confirm; otherwise it reports that the window is already on.
 */
package pams.system;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

public class sysSetDebug {

	//vars
	private BufferedWriter outPutFile;
	private String content = "";
	/**
	 * Lines of the file in read order, written back unchanged except for the replaced executable.
	 */
	private Vector v = new Vector();

	public static void main( String[] args ) {
		new sysSetDebug();
	}//end main

	public sysSetDebug() {
		try{
		init();
		}catch(Exception e){JOptionPane.showMessageDialog(null,"Alert...Turn on Black Box Failed.\n"+e,"Initialize Failed",JOptionPane.ERROR_MESSAGE);}
	}//end ctor

	private void init () throws Exception {
		// Stays false unless some line held javaw.exe, so a file with nothing to change is never
		// rewritten.
		boolean ok = false;
		try{
		FileReader fr = new FileReader("JExpress/Jpams.properties");
		BufferedReader br = new BufferedReader (fr);
		while (( content = br.readLine()) != null){
		  // switch the launcher from javaw.exe to java.exe so a console window is shown
		  if(content.indexOf("javaw.exe")>-1) {
		    // Only the first "javaw.exe" is replaced with "java.exe". For "C:\\jre\\bin\\javaw.exe -jar x"
		    // this gives "C:\\jre\\bin\\java.exe -jar x", so any text after the executable is kept.
		    int pos = content.indexOf("javaw.exe");
		    content = content.substring(0, pos)+"java.exe"+content.substring(pos+"javaw.exe".length());
		    ok = true;
		  }
		  v.add(content);
	    }//end while	
		}catch(IOException ex){JOptionPane.showMessageDialog(null,"Alert...Turn on Black Box Failed.\n"+ex,"Initialize Failed",JOptionPane.ERROR_MESSAGE);ok=false;}
		// A read error sets ok to false, so the file is left as it is and the else branch also
		// shows the already-on message after the error.
		if(ok){//copy
			try{
			// Opening the FileWriter truncates the file at once, so every line is rebuilt from v;
			// createNewFile then has nothing to create, and isFile only confirms that a regular
			// file exists.
			FileWriter myFile = new FileWriter("JExpress/Jpams.properties");
			File outPut = new File("JExpress/Jpams.properties");
			outPut.createNewFile();
			if(!outPut.isFile())
			  JOptionPane.showMessageDialog(null,"Failed to update the Jpams.properties file!","Update Error",JOptionPane.ERROR_MESSAGE);
			//copy loop
			outPutFile = new BufferedWriter(myFile);
			Iterator it = v.iterator();
			while(it.hasNext()){
			  outPutFile.write(it.next().toString());
			  // newLine writes the platform's line separator, so the rewritten file uses it
			  // whatever separator the file had before.
			  outPutFile.newLine();
			}//end loop
			outPutFile.close();
			}catch(IOException ex){JOptionPane.showMessageDialog(null,"Failed to update the Jpams.properties file!\n"+ex,"IO ERROR",JOptionPane.ERROR_MESSAGE);
			}
			JOptionPane.showMessageDialog(null,
			"Your 'Black Box' is now initialized.\n\n"+
			"The 'Black Box' is a messaging window that displays\n"+
			"information useful for monitoring a program's operation.\n"+
			"You will have to completely quit and re-open JPams before\n"+
			"the 'Black Box' will become operational.\n"+
			"Also be aware that downloading new JPams software will\n"+
			"return the 'Black Box' to the not-displayed mode.",
			"Black Box Initialized", JOptionPane.INFORMATION_MESSAGE);
		}else{
			JOptionPane.showMessageDialog(null,
			"Your 'Black Box' is already in the display mode.\n\n"+
			"The 'Black Box' is a messaging window that displays\n"+
			"information useful for monitoring a program's operation.\n"+
			"It may be necessary to quit and re-open JPams before\n"+
			"being able to view the 'Black Box' window.\n",
			"Black Box Initialized", JOptionPane.INFORMATION_MESSAGE);

		}	
	}


}
