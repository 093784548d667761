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

/**
 * Reverses sysSetDebug by changing the launcher back to javaw.exe in the same properties file.
 */
public class sysUnSetDebug {

	//vars
	private BufferedWriter outPutFile;
	private String content = "";
	private Vector v = new Vector();

	public static void main( String[] args ) {
		new sysUnSetDebug();
	}//end main

	public sysUnSetDebug() {
		try{
		init();
		}catch(Exception e){JOptionPane.showMessageDialog(null,"Alert...Turn off Black Box Failed.\n"+e,"Initialize Failed",JOptionPane.ERROR_MESSAGE);}
	}//end ctor

	/**
	 * Like sysSetDebug, this rewrites the file only if some line contained "java.exe". When
	 * nothing matched, no message is shown.
	 */
	private void init () throws Exception {
		boolean ok = false;
		try{
		FileReader fr = new FileReader("JExpress/Jpams.properties");
		BufferedReader br = new BufferedReader (fr);
		while (( content = br.readLine()) != null){
		  // switch the launcher back from java.exe to javaw.exe so no console window is shown
		  if(content.indexOf("java.exe")>-1) {
		    // The last "java.exe" on the line is replaced, and text after the executable is kept. For
		    // example, "bin\\java.exe -jar x" becomes "bin\\javaw.exe -jar x".
		    content = content.substring(0, content.lastIndexOf("java.exe"))+"javaw.exe"+content.substring(content.lastIndexOf("java.exe")+"java.exe".length());
		    ok = true;
		  }
		  v.add(content);
	    }//end while	
		}catch(IOException ex){JOptionPane.showMessageDialog(null,"Alert...Turn off Black Box Failed.\n"+ex,"Initialize Failed",JOptionPane.ERROR_MESSAGE);ok=false;}
		if(ok){//copy
			try{
			// This truncates the properties file before the rewrite. A failed write leaves the
			// file incomplete.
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
			  outPutFile.newLine();
			}//end loop
			outPutFile.close();
			}catch(IOException ex){JOptionPane.showMessageDialog(null,"Failed to update the Jpams.properties file!\n"+ex,"IO ERROR",JOptionPane.ERROR_MESSAGE);
			}
			JOptionPane.showMessageDialog(null,
			"The Black Box is now turned off.\n\n"+
			"You will have to exit and re-open JPams before\n"+
			"the Black Box will disappear.\n",
			"Black Box Removed", JOptionPane.INFORMATION_MESSAGE);
		}
	}


}
