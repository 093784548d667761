/*
 * Pulls files from an rsync server into the working directory while a Swing window shows progress,
 * then, when Finish is pressed, restarts the program named in a launcher properties file. The
 * constructor takes the host from a URL, builds the window and runs up to three rsync attempts on
 * the calling thread. Two StreamGobbler threads copy the child process's stdout and stderr into
 * the shared text area. After the loop, the Finish listener reads JExpress/Jpams.properties,
 * starts the program on Windows, calls checkProperties to adjust the tools jar entry in the args
 * line, and exits. writeErrorLog records each failure and each success.
 */
package rsync;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class rsyncUpdate {
  /**
   * Set once from the os.name system property and tested again by the Finish listener to pick the
   * command and the restart path.
   */
  String os = "";
  StringBuffer sb = new StringBuffer();
  /**
   * Shared log view: the retry loop, both StreamGobbler threads and the status messages all append
   * here and move the caret to the end so the newest text stays visible.
   */
  JTextArea jta = new JTextArea();
  
  public rsyncUpdate(String url) {
  	  System.out.println("url = "+url);
  	  os = System.getProperty("os.name");
  	  int pos = url.indexOf("http://");
  	  int ippos = url.indexOf("/",pos+8);
  	  if(url.indexOf(":",pos+8)>=0) {
  	  	ippos = url.indexOf(":",pos+8);
  	  }
  	  System.out.println("pos = "+pos+" ippos = "+ippos);
  	  String ip = url.substring(pos+7,ippos);  
  	  System.out.println("ip addr = '"+ip);
  JFrame jd = new JFrame();
  // Closing the window is ignored while an update may be running. Only the outer catch switches it
  // to exit on close.
  jd.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
  jd.setTitle("Acmesoft Automatic Update v."+getVersion());
  Container jdcon = jd.getContentPane();
   jdcon.setLayout(new BorderLayout());
   jd.setSize(700,400);
   jd.setLocation(50,100);

  JScrollPane jsp = new JScrollPane();
  JPanel buttonP = new JPanel();
  JPanel checkListP = new JPanel();
 checkListP.setLayout(new GridLayout(10,1));
 checkListP.setPreferredSize(new Dimension(200,100));
 checkListP.setOpaque(false);
 checkListP.setAlignmentX(JPanel.LEFT_ALIGNMENT);


 JCheckBox check1 = new JCheckBox("Connect to update server");
 JCheckBox check2 = new JCheckBox("Download updates");
 JCheckBox check3 = new JCheckBox("Finalize updates");

 check1.setOpaque(false);
 check2.setOpaque(false);
 check3.setOpaque(false);
 check1.setForeground(Color.black);
 check2.setForeground(Color.black);
 check3.setForeground(Color.black);




 miscButton finishB = new miscButton("Finish","Finish download of updates",73,27,
 "images/bluebutton.jpg","images/bluebuttondown.jpg");

  buttonP.add(finishB);

  finishB.setEnabled(false);

jdcon.add(jsp,BorderLayout.CENTER);
   jdcon.add(buttonP,BorderLayout.SOUTH);
   jdcon.add(checkListP,BorderLayout.WEST);
   jdcon.setBackground(PamsColors.panelbg);
   buttonP.setBackground(PamsColors.butter);

   jsp.getViewport().add(jta);

   checkListP.add(check1);
   checkListP.add(check2);
   checkListP.add(check3);

   jd.setVisible(true);
  int retry = 0;
  try{
  	// retry counts failed attempts. A failure below 2 retries, the third failure prints the final
  	// message and leaves retry at 3, and a success sets it to 4 so the loop ends.
  	while(retry<3) {
	jta.append("Connecting to "+ip+" for update...\n");
   String cmd = "";
   // Only Windows, Linux and Mac OS X get a command. On any other system cmd stays empty,
   // Runtime.exec rejects an empty command with an exception, and the outer catch makes the window
   // closable.
   if(os.startsWith("Windows")) {
    // Runtime.exec splits this string on whitespace, so no part may contain spaces. -c compares
    // files by checksum, and each --exclude keeps that name from being touched in the current
    // directory.
    cmd = ".\\rsync.exe -rlvzc --block-size=128 --timeout=300 " +
					"--progress --exclude rsync.exe --exclude cygwin1.dll " +
					"--exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
   }
   if(os.startsWith("Linux")) {
  	cmd = "rsync -rlvzc --block-size=128 --timeout=300 " +
					"--progress --exclude rsync.exe --exclude cygwin1.dll " +
					"--exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
   }
  if(os.startsWith("Mac OS X")) {
  	cmd = "rsync -rlvzc --block-size=128 --timeout=300 " +
					"--progress --exclude rsync.exe --exclude cygwin1.dll " +
					"--exclude rsync.jar --exclude sechaw.exe --exclude SecureChannelWizard.exe "+ip+"::updates .";
   }

  System.out.println("Executing "+cmd);
  Runtime rt = Runtime.getRuntime();

  Process proc = rt.exec(cmd);


  // any error message?
  StreamGobbler errorGobbler  = new
    StreamGobbler(proc.getErrorStream(), "ERROR");

  // any output?
  StreamGobbler outputGobbler =
    new StreamGobbler(proc.getInputStream(), "OUTPUT");

    // kick them off
    errorGobbler.start();
    // Both streams must be drained concurrently, or the child can block once a pipe buffer fills.
    outputGobbler.start();
    check1.setSelected(true);
    // any error???
    int exitVal = proc.waitFor();
    check2.setSelected(true);
    // waitFor returns when the process exits, not when the gobbler threads have finished reading.
    // The pause gives them a moment to append the last lines before the status text.
    Thread.sleep(1000);

    jta.append("\n\n");

    // rsync exit code 23 (partial transfer) is treated as success
    if(exitVal!=0&&exitVal!=23) {
      if(retry<2) {
    retry++;
       jta.append("\nThere was an error while updating JPAMS.  Attempting retry "+retry);
       jta.append("\nError # "+exitVal+"\n");
       jta.setCaretPosition(jta.getText().length());
       writeErrorLog("Error "+exitVal+" on rsync update.");
       continue;
       }
       else {
        retry++;
       jta.append("\nThere was an error while updating JPAMS.  Please contact your district coordinator.");
       jta.append("\nError # "+exitVal+"\n");
       jta.setCaretPosition(jta.getText().length());
       writeErrorLog("Error "+exitVal+" on rsync update.");
       continue;
      }
   }
   // Windows 98 gets different wording because its Finish path below does not relaunch the
   // program.
   if(!os.equals("Windows 98")){
   		jta.append("\nJPAMS has finished updating, press Finish to restart JPAMS");
    	jta.setCaretPosition(jta.getText().length());
    	writeErrorLog("Update Successful");
   }
   else {
    	jta.append("\nJPAMS has finished updating.  Press Finish to Finalize the installation."+
    	"\nYou'll need to re-open JPAMS by double-clicking on the JPAMS icon");
    	jta.setCaretPosition(jta.getText().length());
    	writeErrorLog("Update Successful");
   }
   retry = 4;

  } // end of retry

    jta.setCaretPosition(jta.getText().length());
    finishB.setEnabled(true);
    check3.setSelected(true);
    // The listener is added only after the loop, so it never runs during a transfer.
    finishB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         try {
         Runtime newrt = Runtime.getRuntime();
           FileReader fr = new FileReader("JExpress/Jpams.properties");
           BufferedReader br = new BufferedReader(fr);
           String line = "";
           String args="";
           String startDir = "";
           String execFileName = "";
          while((line=br.readLine())!=null) {
            // Each substring offset skips the key and its '=': 5 for "args=", 9 for "startDir=",
            // 13 for "execFilename=". startDir is read but not used afterwards.
            if(line.startsWith("args"))  args = line.substring(5,line.length());
            if(line.startsWith("startDir")) startDir = line.substring(9,line.length());
            if(line.startsWith("execFilename")) execFileName = line.substring(13,line.length());
          }
          br.close();
          //open JPams
          if(os.startsWith("Windows")) {
          	int pos = 0;

          	pos = 0;
          	// strip the escaping backslashes from the property value
          	while(pos>=0){
          		pos = execFileName.indexOf("\\",pos);
          		if(pos>=0){
          			String part1 = execFileName.substring(0,pos);
          			String part2 = execFileName.substring(pos+1,execFileName.length());
          			execFileName = part1+part2;
          			pos++;
          		}
          	}
          if(!os.equals("Windows 98")) {
          	DisplayMessage dm = new DisplayMessage("Please wait, JPAMS is restarting.  Note this can take up to a minute.");
            // The program is started with the args value appended after a space. The three-second
            // sleep keeps the wait message on screen before it is disposed and the updater exits.
            java.lang.Process proc = newrt.exec(execFileName+" "+args);
            InputStream stdin = proc.getErrorStream();
            InputStreamReader isr = new InputStreamReader(stdin);
            BufferedReader rerror = new BufferedReader(isr);
            Thread.sleep(3000);
            dm.dispose();
        }
        // Runs after the launch on every Windows version. It rewrites the properties file and then
        // the updater terminates.
        checkProperties();
         System.exit(0);
        }

       }
       catch(Exception e2) {
       	 e2.printStackTrace();
         System.exit(0);
       }
      }
    });
  }catch(Exception e) {
  e.printStackTrace();
  // Any failure before the loop ends leaves Finish disabled, so closing the window becomes the
  // only way out.
  jd.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
  }


    private void writeErrorLog(String message) {
  try{
    // FileWriter is opened without append, so rsync.failure holds only the latest message: the
    // text, a dash, then month/day/year and a 12-hour time with no AM/PM marker.
    FileWriter fw = new FileWriter("rsync.failure");
    PrintWriter pw = new PrintWriter(fw);
   String dataLine = "";
  Date newDate = new Date();
  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm");
  dataLine = message+"-"+sdf.format(newDate);
  pw.println(dataLine);
  pw.flush();
  pw.close();
  fw.close();
  }catch(Exception e) {
  e.printStackTrace();
  }

  }

  public static void main(String[] args) {
  	System.out.println("rsyncUpdate version "+getVersion());
  	String url = "http://" + pams.Master.STATEIP + "/jpams/updates/";
  	if(args.length>=1) {
  		url = args[0];
  	}
  	new rsyncUpdate(url);

  }


class SwingWorker extends Thread {
   String cmd = "";
   public boolean wait = true;
   public int exitVal = 0;
  SwingWorker(String cmd) { this.cmd = cmd; }
  public void run() {
   try{
   Runtime rt = Runtime.getRuntime();

      java.lang.Process proc = rt.exec(cmd);


  // any error message?
  StreamGobbler errorGobbler  = new
    StreamGobbler(proc.getErrorStream(), "ERROR");

  // any output?
  StreamGobbler outputGobbler =
    new StreamGobbler(proc.getInputStream(), "OUTPUT");

    // kick them off
    errorGobbler.start();
    outputGobbler.start();

    // any error???
     exitVal = proc.waitFor();
    // Cleared only after the process has exited, so a poller can read exitVal once wait is false.
    wait = false;

   }catch(Exception e) {e.printStackTrace();}

  }
  }


/**
 * Copies one process stream line by line into jta until end of stream. type decides the prefix:
 * "OUTPUT" lines go in as they are, "ERROR" lines are indented and marked, and any other type is
 * read and dropped.
 */
class StreamGobbler extends Thread {
  InputStream is;
  String type;

  StreamGobbler(InputStream is, String type)
  {
    this.is = is;
    this.type = type;
  }

  public void run()
  {
    try
    {
      InputStreamReader isr          = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      String line=null;
      while ( (line = br.readLine()) != null)
      {
        if(type.equals("OUTPUT")){
          jta.append(line+"\n");
          jta.setCaretPosition(jta.getText().length());
         }
        if(type.equals("ERROR")){
          jta.append("     ERROR>"+line+"\n");
          jta.setCaretPosition(jta.getText().length());

        }
      }
      }
    catch (Exception e)
    {
      e.printStackTrace();
      jta.append("\n\nERROR!!!\n\n"+e.getMessage()+" in StreamGobbler");
    }
  }
}
  /** Read the args line from jpamsproperties.fix, set its tools jar entry to
   * match the running Java version, and write the properties from
   * JExpress/Jpams.properties with that args line to
   * JExpress/newJpams.properties.  Delete the original file and rename the
   * new file in its place.
   */
  private void checkProperties() {
  try{
  String args="";
  FileReader propfile = new FileReader("jpamsproperties.fix");
  BufferedReader probuf = new BufferedReader(propfile);
  // Only the first three characters are compared. "1.3", "1.4" and "1.6" select tools13.jar,
  // tools14.jar or tools.jar, and any other version leaves args as read from the file.
  String jversion = System.getProperty("java.version").toString();
  String line = "";
  args = probuf.readLine();
  System.out.println("java version = '"+jversion.substring(0,3)+"'");
  if(jversion.substring(0,3).equals("1.3")) {
  	 int toolslen = "tools.jar".length();
  	int pos = args.indexOf("tools.jar");
  	if(pos<0) {
  		pos = args.indexOf("tools13.jar");
  		toolslen = "tools13.jar".length();
  	}
  	if(pos<0) {
  		pos = args.indexOf("tools14.jar");
  		toolslen = "tools14.jar".length();
  	}
  	// If args contains none of the three names, pos is -1, substring throws, and the catch below
  	// reports it, so Jpams.properties is left unchanged.
  	String newargs = args.substring(0,pos);
  	newargs = newargs+"tools13.jar";
  	newargs = newargs+args.substring(pos+toolslen,args.length());
  	System.out.println(newargs);
  	args = newargs;
  }
  if(jversion.substring(0,3).equals("1.4")) {
  	 int toolslen = "tools.jar".length();
  	int pos = args.indexOf("tools.jar");
  	if(pos<0) {
  		pos = args.indexOf("tools13.jar");
  		toolslen = "tools13.jar".length();
  	}
  	if(pos<0) {
  		pos = args.indexOf("tools14.jar");
  		toolslen = "tools14.jar".length();
  	}
  	String newargs = args.substring(0,pos);
  	newargs = newargs+"tools14.jar";
  	newargs = newargs+args.substring(pos+toolslen,args.length());
  	System.out.println(newargs);
  	args = newargs;
  }
  if(jversion.substring(0,3).equals("1.6")) {
  	 int toolslen = "tools.jar".length();
  	int pos = args.indexOf("tools.jar");
  	if(pos<0) {
  		pos = args.indexOf("tools13.jar");
  		toolslen = "tools13.jar".length();
  	}
  	if(pos<0) {
  		pos = args.indexOf("tools14.jar");
  		toolslen = "tools14.jar".length();
  	}
  	String newargs = args.substring(0,pos);
  	newargs = newargs+"tools.jar";
  	newargs = newargs+args.substring(pos+toolslen,args.length());
  	System.out.println(newargs);
  	args = newargs;
  }

  // remove any further tools jar entries after the first one
  int pos = args.indexOf("tools.jar");
  if(pos<0)
  	pos = args.indexOf("tools13.jar");
  if(pos<0)
  	pos = args.indexOf("tools14.jar");
  // origpos marks the kept entry. Searching again from origpos+11, the length of the longest name,
  // skips past it, and at most one later occurrence of each name is cut out.
  int origpos = pos;

  // An entry at index 0 is treated like no entry, and nothing is removed.
  if(pos>0) {
  		pos = args.indexOf("tools.jar",origpos+11);
  		if(pos>=0)
  			args = args.substring(0,pos)+args.substring(pos+9,args.length());
  		pos = args.indexOf("tools13.jar",origpos+11);
  		if(pos>=0)
  		args = args.substring(0,pos)+args.substring(pos+11,args.length());
  		pos = args.indexOf("tools14.jar",origpos+11);
  		if(pos>=0)
  		args = args.substring(0,pos)+args.substring(pos+11,args.length());
  	}
  	probuf.close();
  	propfile.close();
    FileReader fr = new FileReader("JExpress/Jpams.properties");
    FileWriter fw = new FileWriter("JExpress/newJpams.properties");
    BufferedReader br = new BufferedReader(fr);
    PrintWriter pw = new PrintWriter(fw);
    line = "";
    while((line=br.readLine())!=null) {
      // args is written exactly as built, so the line read from jpamsproperties.fix must already
      // carry its "args=" key.
      if(line.startsWith("args"))   pw.println(args);
      else pw.println(line);
    }
    pw.flush();
    pw.close();
    br.close();
    fw.close();
    fr.close();
    File ofile = new File("JExpress/Jpams.properties");
    File nfile = new File("JExpress/newJpams.properties");
    File rfile = new File("JExpress/Jpams.properties");

    // The original is deleted before the rename, and neither call's boolean result is checked.
    ofile.delete();
    nfile.renameTo(rfile);
  }catch(Exception e) {
    System.out.println("--------------------");
    System.out.println("<WARNING> Master.checkupdate() : "+e.getMessage());
   StackTraceElement[] ste = e.getStackTrace();
   String msg="";
   for(int i =0; i<ste.length; i++) {
    // Only stack frames whose text contains "pams" are printed, which keeps library frames out of
    // the warning.
    if(ste[i].toString().contains("pams")) msg+=ste[i].toString()+"\n";
   }
   System.out.println(msg);
   System.out.println("--------------------");
   }

  }

	private static String getVersion() {
		// Fixed tag shown in the console and in the window title.
		return "10.30.09.07.36 RM";
	}
}
