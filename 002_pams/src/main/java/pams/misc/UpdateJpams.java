/*
 * Checks a remote update location for a newer JPams release and, if one applies, downloads the
 * changed files into the working directory. Each constructor builds the server URLs from a base
 * location and then calls start. start compares the local currentversion.txt with the server's
 * version.lst, asks or auto-confirms, and then either hands off to an external rsync process or
 * starts a background job. The background job, startJob, fetches main.lst and passes each listing
 * file to doDownload, rewrites the properties file, and exits the JVM. The dialog, status label,
 * progress bar and connection fields are shared by these steps.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.ProgressMonitor;

/**
 * Dialog whose constructors run the whole update check synchronously through start, so creating an
 * instance may show dialogs, start a worker thread, or end the process.
 */
public class UpdateJpams extends JDialog
{
    
    /**
     * District and school passed by the district/school constructors; start logs district and
     * overwrites it with a fixed value when override is set.
     */
    String district = "";
    String school = "";
    /**
     * When true after the rsync.failure check, the update is handed to the external rsync.jar
     * process instead of the in-process download.
     */
    boolean rsync = false;
    /**
     * Forces a download even when version.lst shows no newer entry; only the district/school
     * constructors with forced auto-download set it.
     */
    boolean override = false;

    /**
     * Building the object runs the update check inside the constructor, so dispose only runs after
     * start returns; a worker started by start keeps running.
     */
    public static void main(String[] args)
    {
        UpdateJpams updateJPams1 = new UpdateJpams();
        updateJPams1.dispose();
    }

    /**
     * Uses the host in pams.Master.STATEIP as the update server and always sets askdownload;
     * autodownload stays false, so start shows the Yes/No prompt.
     */
    public UpdateJpams()
    {
        location =  "http://" + pams.Master.STATEIP + "/jpams/updates/";
        askdownload = true;
        autodownload = false;
        url = location+"pams.jar";
        murl = location+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        start();
    }
    
    /**
     * The jar and listing files come from jarurl, but Manual.txt comes from manualUrl. A null ask
     * or auto is treated as empty, and only the exact string "T" turns a flag on.
     */
    public UpdateJpams(String jarurl, String manualUrl, String ask, String auto, String profile)
    {
        this.profile = profile;
		    location =  jarurl;
        url = jarurl+"pams.jar";
        murl = manualUrl+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        if (ask == null)
        	ask = "";
        if (auto == null)
        	auto = "";
        if(ask.equals("T"))
        	askdownload = true;
        if(auto.equals("T"))
        	autodownload = true;
       	start();
    }

    /**
     * Same as the four-argument form with a manual URL, except that Manual.txt is taken from the
     * same base location as the jar.
     */
    public UpdateJpams(String jarurl, String ask, String auto, String profile)
    {
        this.profile = profile;
		    location =  jarurl;
        url = location+"pams.jar";
        murl = location+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        System.out.println("url = "+url);
        if (ask == null)
        	ask = "";
        if (auto == null)
        	auto = "";
        if(ask.equals("T"))
        	askdownload = true;
        if(auto.equals("T"))
        	autodownload = true;
       	start();
    }

    /**
     * Fixed administrator mode: the profile is "AD", the download is automatic with no prompt,
     * override forces a download whatever the versions, and rsync stays off. The URL is trimmed
     * because every file URL is built by appending to it.
     */
    public UpdateJpams(String jarurl, String ldistrict, String lschool)
    {
        System.out.println("in UpdateJpams");
        String ask = "F";
        String auto = "T";
        profile = "AD";
		    location =  jarurl;
        location = location.trim();
        url = location+"pams.jar";
        murl = location+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        System.out.println("url = "+url);
        if (ask == null)
        	ask = "";
        if (auto == null)
        	auto = "";
        if(ask.equals("T"))
        	askdownload = true;
        if(auto.equals("T"))
        	autodownload = true;
        school = lschool;
        district = ldistrict;
        rsync = false;
        override = true;
       	start();
    }

    /**
     * Same forced administrator mode as the three-argument form, but the external rsync path is
     * taken only when jsync is true; it can still be cancelled by a same-day error in
     * rsync.failure.
     */
    public UpdateJpams(String jarurl, String ldistrict, String lschool, boolean jsync)
    {
        System.out.println("in UpdateJpams");
        String ask = "F";
        String auto = "T";
        profile = "AD";
		    location =  jarurl;
        location = location.trim();
        url = location+"pams.jar";
        murl = location+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        System.out.println("url = "+url);
        if (ask == null)
        	ask = "";
        if (auto == null)
        	auto = "";
        if(ask.equals("T"))
        	askdownload = true;
        if(auto.equals("T"))
        	autodownload = true;
        school = lschool;
        district = ldistrict;
        if (jsync == true)
          rsync = true;
        override = true;
       	start();
    }

    /**
     * Turns rsync on unconditionally and leaves override false, so a download happens only when
     * version.lst lists a newer entry. profile is not assigned and stays empty, so the teacher
     * check in start never blocks.
     */
    public UpdateJpams(String jarurl, String ask, String auto, String profile, String ldistrict, String lschool)
    {
		    location =  jarurl;
        url = location+"pams.jar";
        murl = location+"Manual.txt";
        list1 = location+"commtxt.lst";
        list2 = location+"images.lst";
        list3 = location+"main.lst";
        verfile = location+"version.lst";
        System.out.println("url = "+url);
        if (ask == null)
        	ask = "";
        if (auto == null)
        			auto = "";
        if(ask.equals("T"))
        	askdownload = true;
        if(auto.equals("T"))
        	autodownload = true;
        school = lschool;
        district = ldistrict;
        rsync = true;
       	start();
    }

    /**
     * Runs the version check and the user decision. Any early return leaves the process running
     * and nothing installed. Errors that reach the outer catch are only printed.
     */
    private void start()
    {
        try
        {
            System.out.println("Opening Connection");
            System.out.println(url);
            URL jarurl = new URL(url);
            URL manualurl = new URL(murl);
            con = jarurl.openConnection();
            mcon = manualurl.openConnection();
            // Read relative to the working directory; if it is missing, the FileReader throws and
            // start returns before any download.
            File curversionFile = new File("currentversion.txt");
						String currversion = "";
						// get currentversion from currentversion.txt local file and 
						// server version.lst and compare...
						try
						{
            	FileReader fr = new FileReader(curversionFile);
            	BufferedReader br = new BufferedReader(fr);
							currversion = br.readLine();
            	//Get versionList from web
            	System.out.println(verfile);
            	URL versionUrl = new URL(verfile);
                System.out.println("versionURL = "+versionUrl);
            	URLConnection vercon = versionUrl.openConnection();
            	// Stored in the shared stream field; the server list is copied byte by byte to a
            	// local version.lst, which the parsing loop below reads back.
            	stream = vercon.getInputStream();
            	BufferedInputStream verin = new BufferedInputStream(stream);
            	FileOutputStream verfis = new FileOutputStream("version.lst");
            	BufferedOutputStream verbos = new BufferedOutputStream(verfis);
            	int maxlength = vercon.getContentLength();
            	int i;
            	int count=0;
            	while( (i=verin.read()) != -1 )
            	{
                		verbos.write(i);
						      count++;
            	}
            	verbos.flush();
            	verbos.close();
            	verin.close();
            	verfis.close();
    				} catch (Exception e)
	    			{
		    			e.printStackTrace();
              return;
      		  }
						boolean match = false;
						boolean download = false;
						boolean teach = false;
						// With override set, download starts true; the version scan can still
						// change it when the current version is found before a later entry.
						if(override == true)
							download = true;
						try
						{
							File versionFile = new File("version.lst");
            	FileReader verRd = new FileReader(versionFile);
            	BufferedReader verBuf = new BufferedReader(verRd);
            	String line = verBuf.readLine();
							// Only bracketed lines are parsed. Example: "[1.1 TE]" becomes "1.1
							// TE", spacepos is 3, and type is "TE"; a line with no space gives
							// spacepos 0, so type is the whole line.
							while (line != null)
							{
								if(line.startsWith("["))
								{
									line = line.replace('[',' ');
									line = line.replace(']', ' ');
									line = line.trim();
									int spacepos = line.indexOf(" ");
									if(spacepos < 0)
										spacepos = 0;
									if(spacepos >= 0)
									{
										String type = line.substring(spacepos,line.length());
  									type = type.trim();
										currversion = currversion.trim();
										System.out.println("type = '"+type+"'");
										System.out.println("line = '"+line+"'");
										System.out.println("currversion = '"+currversion+"'");
										// Runs only for entries after the one equal to
										// currversion, and the last such entry decides download.
										// Example: currversion "1.0" with lines "[1.0]" and "[1.1
										// TE]" ends with download true and teach true.
										if(match == true)
										{
											if(currversion.equals(line))
												download = false;
											else
												download = true;
                    	if(type.equals("TE"))
                      	teach = true;
										}
										// The comparison uses the whole bracket content including
										// the type, so currversion must read exactly like "1.1 TE"
										// to match a typed entry. If currversion never matches,
										// download keeps its initial value.
										if(currversion.equals(line))
											match = true;
									}
								}
               	line = verBuf.readLine();
							}
						} catch (Exception e2)
						{
								e2.printStackTrace();
						}
						if(download == false)
							return;
						System.out.println("download = "+download);
						System.out.println("profile = "+profile);
						System.out.println("teach = "+teach);
						// A "TE" profile installs only when some entry after the current version
						// is typed "TE"; other profiles skip this check.
						if(profile.equals("TE") && teach == false)
						{
							System.out.println("Not a teacher jar, returning.");
							return;
						}
						// n starts at a value that is neither YES_OPTION nor NO_OPTION. It is set
						// either automatically or from the dialog, and a closed dialog does not
						// equal YES_OPTION.
						if(autodownload)
							n = JOptionPane.YES_OPTION;
						if(autodownload == false)
            	n = JOptionPane.showOptionDialog(
              this,
              "New JPams software available for download.\nDo you wish to download this update?",
              "Update Found",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,     //don't use a custom Icon
              options,  //the titles of buttons
              options[0]); //default button title
            if(n == JOptionPane.YES_OPTION)
						{
							System.out.println("rsync = "+rsync);
							System.out.println("district = '"+district+"'");
							if(override == true)
								district = "057";
							try
							{
								// Scans rsync.failure for lines containing "Error" and turns rsync
								// off when the ten characters after the first "-" equal today's
								// date in MM/dd/yyyy form. If the file is missing, the exception
								// is printed and rsync keeps its value.
								FileReader fr = new FileReader("rsync.failure");
          		  String line = "";
          		  BufferedReader br = new BufferedReader(fr);
          		  while ( (line = br.readLine()) != null )
          		  {
			  						if(line.contains("Error"))
									  {
											Date todayDate = new Date();
											SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
											String todayDateStr = sdf.format(todayDate);
											// If the line has no "-", pos is -1 and the date is
											// taken from characters 0 to 10; a line shorter than
											// that throws, and the catch leaves rsync unchanged
											// from that point on.
											int pos = line.indexOf("-");
											String testDate = line.substring(pos+1,pos+11);
											System.out.println("todayDateStr = "+todayDateStr);
											System.out.println("testDate     = "+testDate);
											if(testDate.equals(todayDateStr))
											{
												System.out.println("Should set rsync to false");
												rsync = false;
											}
										}
                 }
							} catch (Exception rsyncExcep)
							{
								rsyncExcep.printStackTrace();
							}
							if(rsync == true)
							{
								try
        				{
                  StringBuffer sb = new StringBuffer();
                  String cmd = "java -cp rsync.jar rsync.rsyncUpdate " +url;
                  System.out.println("Executing: "+cmd);
                  Runtime rt = Runtime.getRuntime();
                  // Launches the rsync updater as a separate Java process in the working directory
                  // with the jar URL as its argument, then ends this JVM at once without reading
                  // the process output.
                  Process proc = rt.exec( cmd );

                  InputStream stdin = proc.getErrorStream();
                  InputStreamReader isr = new InputStreamReader(stdin);
                  BufferedReader br = new BufferedReader(isr);
                  String line = null;
                  System.exit(0);
        				} catch (Exception e3)
        				{
                  e3.printStackTrace();
        				}
								// Reached only when exec throws, so the rsync update then runs
								// in-process before start returns.
								rsyncUpdate rs = new rsyncUpdate(url);
								return;
							}
							// The in-process path: a fixed 300x105 progress dialog centred on the
							// screen, whose label and bar doDownload updates while the worker
							// runs.
							int width = 300;
							int height = 105;
							int screenwidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						  int screenheight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
							displayD.setSize(width,height);
							displayD.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		        	displayD.setBackground(PamsColors.butter);
		    			displayD.getContentPane().setBackground(PamsColors.butter);
      				displayD.setLocation((screenwidth - width)/2,(screenheight - height)/2);
		    			displayD.getContentPane().setLayout(new BorderLayout());
							displayD.getContentPane().add(statusL,BorderLayout.NORTH);
		    			statusL.setForeground(new Color(135,0,105));
							pbar.setForeground(Color.white);
		    			displayD.getContentPane().add(pbar,BorderLayout.CENTER);
		    			pbar.setForeground(new Color(135,0,105));
		      		displayD.setVisible(true);
            	// construct runs startJob off the calling thread, and finished sets jarfinished,
            	// the flag that doWork2 polls before it starts.
            	SwingWorker worker = new SwingWorker()
            	{
              		public Object construct()
                  	{
                			return startJob();
              		}
              		public void finished()
                  	{
												jarfinished = true;
                	}
            	};
            	worker.start();
						}   // end if they selected yes
        }
        catch(Exception e)
        {
            System.out.println("Error " + e + " occuried while downloading file.");
        }

    }

    /**
     * Copies a jar download to out with a ProgressMonitor sized by con's content length, then
     * copies newpams.jar over pams.jar byte by byte. The rename is a copy, so newpams.jar remains
     * on disk.
     */
    Object doWork1(InputStream stream, FileOutputStream file, BufferedOutputStream out)
    {
        try
        {
            int max = con.getContentLength();
            BufferedInputStream bis = new BufferedInputStream(stream);
            ProgressMonitor monitor = new ProgressMonitor(this,"Downloading Jar ","",0,max);
            monitor.setMillisToDecideToPopup(0);
            monitor.setMillisToPopup(0);
            int i;
            int count = 0;
            boolean finished = true;
            while( (i=bis.read()) != -1 )
            {
                out.write(i);
                count++;
                // The note divides by 1000 and labels the result "M". Example: with count 5000 and
                // max 120000, it reads "5M out of 120M bytes."
                if(count%1000 == 0)
                 monitor.setNote((count/1000)+"M out of "+(max/1000)+"M bytes.");
                monitor.setProgress(count);
            }
            monitor.setNote(count+" out of "+max+" bytes downloaded");
            out.flush();
            out.close();
            System.out.println(finished);
            if(finished)
            {
                Thread.sleep(1000);
                System.out.println("Renaming file");
                DisplayMessage dm = new DisplayMessage("Installing New Jar.");
                // Both files are relative to the working directory; any copy failure is printed
                // and the method still returns "done".
                File newFile = new File("newpams.jar");
                File oldFile = new File("pams.jar");
                try
                {
                    FileInputStream fis = new FileInputStream(newFile);
                    BufferedInputStream is = new BufferedInputStream(fis);
                    FileOutputStream fos = new FileOutputStream(oldFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    int currByte = 0;
                    while ((currByte = is.read( )) != -1)
                        bos.write(currByte);
                    bos.flush();
                    is.close( );
                    bos.close();
                    fis.close();
                    fos.close();
                    dm.dispose();
                    System.out.println("finished renaming file...");
                }
                catch (Exception ioe)
                {
                    ioe.printStackTrace();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "done";
    }

    /**
     * Waits for the jar job, then copies the manual stream to out with a ProgressMonitor sized by
     * mcon's content length. It then replaces Manual.txt with newManual.txt and sets the
     * completion flags.
     */
    Object doWork2(InputStream stream, FileOutputStream file, BufferedOutputStream out)
    {
        try
        {
            // Polls every two seconds and never times out, so it blocks until the worker's
            // finished callback sets jarfinished.
            while(jarfinished == false)
            {
                Thread.sleep(2000);
            }
           System.out.println("Downloading Manual.txt");
           int max = mcon.getContentLength();
           BufferedInputStream bis = new BufferedInputStream(stream);
            ProgressMonitor monitor = new ProgressMonitor(this,"Downloading Manual","",0,max);
            monitor.setMillisToDecideToPopup(0);
            monitor.setMillisToPopup(0);
            int i;
            int count = 0;
            boolean finished = true;
            while( (i=bis.read()) != -1 )
            {
                out.write(i);
                count++;
                monitor.setProgress(count);
            }
            out.flush();
            out.close();
            if(finished)
            {
                System.out.println("renaming manual.");
                File newmanFile = new File("newManual.txt");
                File oldmanFile = new File("Manual.txt");
                // Deletes Manual.txt before the rename, so newManual.txt is expected to have been
                // written through out; allfinished is set only once both flags are true.
                oldmanFile.delete();
                newmanFile.renameTo(oldmanFile);
                manualfinished = true;
                if(jarfinished == true && manualfinished == true)
                    allfinished = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "done";
    }

    /**
     * Worker body. It fetches main.lst, then processes the four listing files in order, root
     * first. It then rewrites JExpress/Jpams.properties and exits the JVM on success. Any
     * exception closes the dialog, reports the error and returns "failed." without exiting.
     */
    private Object startJob()
    {
        try
            {
            //Get list of files for the jar directory
            URL mainurl = new URL(list3);
            System.out.println("mainurl = "+  mainurl.toString());
            URLConnection mainc = mainurl.openConnection();
            // Only main.lst is fetched from the server here. The later listing files are read from
            // the working directory, so they must already exist there or be among the root files
            // that main.lst lists.
            stream = mainc.getInputStream();
            BufferedInputStream mainin = new BufferedInputStream(stream);
            FileOutputStream mainfis = new FileOutputStream("main.lst");
            BufferedOutputStream mainbos = new BufferedOutputStream(mainfis);
            int maxlength = mainc.getContentLength();
            int i;
            int count=0;
            while( (i=mainin.read()) != -1 )
            {
                mainbos.write(i);
                count++;
            }
            mainbos.flush();
            mainbos.close();
            mainin.close();
            mainfis.close();
            File file = new File("main.lst");
            String path = "";
            // The empty path means the entries in main.lst are checked against and installed into
            // the working directory; the stopdownload checks between lists let a stop end the job
            // before the properties rewrite.
            doDownload(file, path);
						if(stopdownload == true)
								return "ended.";
      			//Get list of files for the commtxt directory
      			file = new File("commtxt.lst");
            path = "commtxt/";
           	doDownload(file, path);
						if(stopdownload == true)
								return "ended.";
      			//Get list of files for the images directory
      			file = new File("images.lst");
            path = "images/";
            doDownload(file, path);
						if(stopdownload == true)
								return "ended.";
      			//Get list of files for the commtxt2 directory
      			file = new File("commtxt2.lst");
            path = "commtxt2/";
            doDownload(file, path);
						if(stopdownload == true)
								return "ended.";
						// Replace args parameter in properties file with local fix.
            FileReader propfile = new FileReader("jpamsproperties.fix");
            BufferedReader probuf = new BufferedReader(propfile);
            String args = probuf.readLine();
            probuf.close();
            propfile.close();
    		    FileReader fr = new FileReader("JExpress/Jpams.properties");
    		    FileWriter fw = new FileWriter("JExpress/newJpams.properties");
    		    BufferedReader br = new BufferedReader(fr);
						PrintWriter pw = new PrintWriter(fw);
        		String line = "";
        		while ( (line = br.readLine()) != null )
        		{
								if(line.startsWith("args"))
								{
									pw.println(args);
								} else
								{
									pw.println(line);
								}
						}
						pw.flush();
						pw.close();
						br.close();
		    		fw.close();
		    		fr.close();
						File ofile = new File("JExpress/Jpams.properties");
            File nfile = new File("JExpress/newJpams.properties");
						File rfile = new File("JExpress/Jpams.properties");
						// Deleting the original before the rename means a failed rename leaves
						// only newJpams.properties.
						ofile.delete();
						nfile.renameTo(rfile);
        } catch (Exception e2)
        {
            e2.printStackTrace();
            displayD.dispose();
            JOptionPane.showMessageDialog(this,"JPams could not finish updating: "+e2,"Error", JOptionPane.ERROR_MESSAGE);
            return "failed.";
        }
				// Exiting here is what makes the new jar take effect; the return after it is
				// reached only if exit does not end the process.
				JOptionPane.showMessageDialog(this,"JPams is finished updating.  The program will now exit, to finish installing the new software.","Complete", JOptionPane.INFORMATION_MESSAGE);
        System.exit(0);

        return "Done.";
    }

		/**
		 * Reads one listing file line by line, where each line names a file relative to path.
		 * Newer or forced files are downloaded to path plus "new" plus the name, checked against
		 * the server's length, then copied over the live file. An exception, including one from
		 * isInsideDirectory, ends the whole list with its remaining entries unprocessed.
		 */
		private void doDownload(File file, String path)
		{
				System.out.println("Working on file: "+file.toString());
            try
            {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                String line = "";
                while ( (line = br.readLine()) != null )
                {
										// "messenger" creates a directory in the working
										// directory, and the reserved directory names are left
										// alone.
										if(line.trim().equals("messenger"))
										{
                    	File newfile = new File(line.trim());
                    	newfile.mkdir();
										} else if(line.trim().equals("commtxt") || line.trim().equals("commtxt2") || line.trim().equals("images")||
													line.trim().equals("Belbetec") || line.trim().equals("jp") || line.trim().equals("org") ||
													line.trim().equals("spedtxt") || line.trim().equals("txt"))
										{
											//reserved Directories
										} else if(line.trim().equals("valdanor"))
										{
											// Removes any file or empty directory named by the
											// line in the working directory.
											File newfile = new File(line.trim());
											newfile.delete();
                    	file.mkdir();
										} else if(line.trim().equals("waba"))
										{
											File newfile = new File(line.trim());
											newfile.delete();
                    	file.mkdir();
										}else
										{
                        // Both the live name and the "new" temporary name must resolve below path.
                        // Example: "../pams.jar" under "images/" is skipped, and so is an empty
                        // line, which resolves to the base itself.
                        if(!isInsideDirectory(path, line) || !isInsideDirectory(path, "new"+line))
                        {
                            System.out.println("Skipping file outside of "+path+": "+line);
                            continue;
                        }
                        File newfile = new File(path+"new"+line);
                        File testFile = new File(path+line);
                        System.out.println(path+line + ":" + path+"new"+line);
												String url = location+path+line;
												// encode spaces in the file name for the URL
												int pos = url.indexOf(" ");
												while(pos >= 0)
												{
													String url1 = url.substring(0,pos);
													String url2 = "%20"+url.substring(pos+1,url.length());
													url = url1+url2;
													pos = url.indexOf(" ");
												}	
                        URL newurl = new URL(url);
                        URLConnection nCon = newurl.openConnection();
												statusL.setText("Testing "+path+line);
												if(stopdownload == true)
														return;
					
                     	// A missing local file has lastModified 0, and a server with no
                     	// Last-Modified header also gives 0. In that case the dates are equal and
                     	// the entry is skipped unless it is forced.
                     	Date fileDate = new Date(testFile.lastModified());
                     	Date testDate = new Date(nCon.getLastModified());
                     	System.out.println(testDate);
                     	System.out.println(fileDate);
										 	// These four names are downloaded whenever they are
										 	// listed, even when the server copy is not newer.
										 	boolean forceDownload = false;
										 	if(line.equals("pams.jar"))
										  		forceDownload = true;
										 	if(line.equals("currentversion.txt"))
										  		forceDownload = true;
										 	if(line.equals("version.lst"))
										  		forceDownload = true;
										 	if(line.equals("Manual.txt"))
										  		forceDownload = true;
											// Downloads only when the server date is strictly
											// after the local one; otherwise the entry is skipped
											// unless forceDownload is set.
											if(testDate.before(fileDate) || testDate.equals(fileDate))
											{
									  		if(forceDownload == false)
													continue;
										 	}					
                        System.out.println(location+path+line);
                        InputStream fileis = nCon.getInputStream();
                        BufferedInputStream filebis = new BufferedInputStream(fileis);
                        // Writes to the temporary "new" file so the live file is untouched until
                        // the length check passes.
                        FileOutputStream filefos = new FileOutputStream(newfile);
                        BufferedOutputStream filebos = new BufferedOutputStream(filefos);
												int filemax = nCon.getContentLength();		
												statusL.setText("Downloading "+path+line);
												int filei;
            					   	int filecount = 0;
            					   	boolean finished = true;
												pbar.setValue(0);
												pbar.setMaximum(filemax);
												pbar.setStringPainted(true);
            					   	while( (filei=fileis.read()) != -1 )
            					   	{
													// A stop request returns from the byte loop, leaving
													// a partial "new" file and skipping the rest of the
													// list.
													if(stopdownload == true)
															return;
                        	  		filebos.write(filei);
                        	  		filecount++;
													pbar.setValue(filecount);
                            	}
                        	filebos.flush();
                        	fileis.close();
                        	filebis.close();
                        	filebos.close();
                        	filefos.close();
													File checkFile = new File(path+"new"+line);
													int newFileLen = (int)checkFile.length();
													System.out.println(checkFile.length());
													// Installs only when the downloaded size equals the
													// server's Content-Length. getContentLength returns
													// -1 when the length is unknown, so such files are
													// never installed, and the user gets an error
													// dialog.
													if(newFileLen == filemax)
												 	{
														System.out.println("files match, continue");
                        		if(finished)
                        		{
                            		Thread.sleep(1000);
                            		System.out.println("Renaming file");
																statusL.setText("Installing "+path+line);
                            		// Copies the temporary file over the live one rather than
                            		// renaming it, and resets the progress bar to the copy size.
                            		File newFile = new File(path+"new"+line);
                            		System.out.println(newFile.toString());
                            		File oldFile = new File(path+line);
                            		try
                            		{
                            	    	FileInputStream newfis = new FileInputStream(newFile);
                            	    	BufferedInputStream newbis = new BufferedInputStream(newfis);
                            	    	FileOutputStream newfos = new FileOutputStream(oldFile);
                            	    	BufferedOutputStream newbos = new BufferedOutputStream(newfos);
														 	  	int currByte = 0;
														 	  	int size = (int)newFile.length();
															 	System.out.println(size);
														 	  	pbar.setMaximum(size);
														 	  	pbar.setValue(0);
												 				int newcount = 0;
                            			while ((currByte = newbis.read( )) != -1)
                            			{
                                			newbos.write(currByte);
														 					newcount++;
														 					pbar.setValue(newcount);
														 				}

																newbos.flush();
																newbis.close( );
																newbos.close();
																newfis.close();
																newfos.close();
                            	    	System.out.println("finished renaming file "+line+".");
                            		}
                            		catch (Exception ioe)
                            		{
                            	    	ioe.printStackTrace();
                            		}
                        		}
												} else
												{
														JOptionPane.showMessageDialog(this,"File "+path+line+" does not match original, not installing.","Error", JOptionPane.ERROR_MESSAGE);
												}
                    }
								}
								statusL.setText("Done.");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
		}
    
    /**
     * Resolves both paths canonically, with an empty base meaning the working directory, so ".."
     * segments and symbolic links are followed before the prefix test. The name must lie strictly
     * inside base, not equal it; canonicalisation errors propagate as IOException.
     */
    private boolean isInsideDirectory(String base, String name) throws IOException
    {
        File baseDir = new File(base.length() == 0 ? "." : base).getCanonicalFile();
        File target = new File(base + name).getCanonicalFile();
        // Path.startsWith compares whole path elements, so a base "images" does not accept a
        // sibling such as "images2".
        return target.toPath().startsWith(baseDir.toPath()) && !target.equals(baseDir);
    }

    /**
     * Result of the download confirmation; the initial 9 matches no JOptionPane option, so the yes
     * branch runs only after an explicit or automatic yes.
     */
    int n = 9;
    Object[] options = {"Yes", "No"};
    JWindow smallW = null;
    /**
     * Connections opened by start for the jar and manual URLs; doWork1 and doWork2 read their
     * content lengths for progress.
     */
    URLConnection con = null;
    URLConnection mcon = null;
    /**
     * Shared input stream, last assigned by start for version.lst and by startJob for main.lst.
     */
    InputStream stream = null;
    FileOutputStream file = null;
    BufferedOutputStream out = null;
    boolean allfinished = false;
    /**
     * Set by the worker's finished callback; doWork2 waits on it before downloading the manual.
     */
    boolean jarfinished = false;
    boolean manualfinished = false;
    private String url = "";
    private String murl = "";
    boolean autodownload;
    boolean askdownload;
    private String location = "";
    private String list1 = "";
    private String list2 = "";
    private String list3 = "";
    private String verfile = "";
    private String profile = "";
		/**
		 * Progress dialog shown by start; doDownload writes status text to statusL and byte counts
		 * to pbar.
		 */
		private JDialog displayD = new JDialog();
		private JLabel statusL = new JLabel();
    JProgressBar pbar = new JProgressBar();
		/**
		 * Checked between lists, before each download and inside each byte loop; when true,
		 * startJob and doDownload return early without installing the current file.
		 */
		boolean stopdownload = false;

}
