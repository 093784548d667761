/*
 * Runs a two-step file copy in a Swing frame: after the screen is built and a help notice is
 * shown, the user picks a source file, then a destination, and the source bytes are written there.
 * When the master's pk flag is "Y", the constructor checks permission first, and any value other
 * than "RW" stops before the screen appears. getFileToCopy stores the chosen source in oldfile and
 * oldpathS, then hands over to copyFileTo, which reads those fields. Each step reopens its own
 * chooser by calling itself again when a choice is rejected, and closeall clears the fields before
 * the frame is disposed.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.sched.scUtility;

/**
 * Lets the user pick a file and copy it to another location; folders are
 * rejected when choosing the file to copy.
 */
@SuppressWarnings("serial")
public class miscCopyFile extends JFrame
{

	/**
	 * Source chosen in getFileToCopy; copyFileTo preselects it in the save dialog and compares it
	 * with the destination.
	 */
	File oldfile = null;
	File newfile = null;
	String schoolNumberS = "";
	String schoolYearS = "";
	String schoolDistrictS = "";
	String permitS = "";
	String copyFromLabelTextS = "COPY FILE";
	String copyToLabelTextS = "COPY TO";
	/**
	 * Trimmed source and destination paths; copyFileTo compares them as strings and builds the
	 * copy paths from them.
	 */
	String oldpathS = "";
	String newpathS = "";
	JLabel copyFromLabel = new JLabel(copyFromLabelTextS);
	JLabel copyToLabel = new JLabel();
	JFileChooser chooser = new JFileChooser();
	/**
	 * Set to true only when the permission check below runs.
	 */
	boolean hasKP = false;

	Color panelbg = new Color(102, 153, 153);

	miscButton helpB = new miscButton("HELP", "Get help for this program");
	miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
	miscButton quitB = new miscButton("QUIT", "Quit this program");
	miscButton copyFileB = new miscButton("COPY FILE", "Select file to copy");

	JFrame thisFrame;
	Container thisPane;
	Master master;

	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainsetupPanel = new JPanel();

	public miscCopyFile(Master m)
	{
		try
		{
			master = m;
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
			thisFrame = this;
			thisPane = getContentPane();
			// With pk "Y", the school and district from secadd replace the ones read from master,
			// and its permission type decides whether the copy may start; any other pk value
			// assumes full read/write.
			if(master.pk.equalsIgnoreCase("Y"))
			{
				hasKP =true;
				secadd thisAdd = new secadd(m, "Maintenance", "Copy File");
				this.permitS = thisAdd.passType;
				this.schoolNumberS = thisAdd.schoolNumberS;
				this.schoolDistrictS = thisAdd.schoolDistrictS;
				// Only "RW" may continue; any other value shows a message window and returns, so
				// createscreen never runs and this frame is never made visible.
				if(!permitS.equals("RW"))
				{
					JDialog messWindow = new JDialog();
		    		Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(this.panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied. You must have read/write permissions");
					tempCon.add(WarningMessage);
		    		messWindow.setBounds(150,250,500,50);
		    		messWindow.show();
					return;
				}
			}
			else
			{
				permitS = "RW";
			}
			// Null school values become empty strings, so the trim calls below always have a
			// string to work on.
			if(schoolDistrictS == null)
			{
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			if(schoolNumberS == null)
			{
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();
			// Closing the window clears the fields and disposes the frame, the same steps the QUIT
			// button takes.
			addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try
					{
						closeall();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					}
					catch(Exception closewinerr)
					{
					}
				}
			});
			// The screen is built and shown before the help notice and the first file dialog,
			// which use this frame as their parent.
			createscreen();
			scUtility scu = new scUtility();
			try
			{
				// A failure reading or showing the help text is reported in a dialog and does not
				// stop the copy from starting.
				String msg = scu.readFile("[helpmiscCopyFile]");
				scu.showRedBox(this, msg, "COPY FILE" + "11/09/2006", 600, 300, true, true);
			}
			catch(Exception showseplaceredboxex)
			{
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				new showDialog(this.thisFrame.getContentPane(),"Unable to show the 'red box' help screen.",true);
			}
			try
			{
				scu = null;
			}
			catch(Exception closescu)
			{
			}
			// Opens the source chooser at once, so the first copy starts without pressing COPY
			// FILE.
			getFileToCopy();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	void createscreen()
	{
		try
		{
			// The frame is half the screen width and a quarter of its height, centred; on a 1920 x
			// 1080 screen it is 960 x 270, placed at (480, 405).
			int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			setSize(screenWidth / 2, screenHeight / 4);
			setLocation((screenWidth / 2) - (this.getSize().width / 2), (screenHeight/2) - (this.getSize().height / 2));
			setTitle("Copy Files      " +"miscCopyFile.java" + "    " + getVersion());
			mainPanel.setLayout(new BorderLayout());
			mainsetupPanel = new JPanel(new BorderLayout());
			mainsetupPanel.setBackground(panelbg);
	        topPanel.add(mainsetupPanel,null);
	        JPanel mainTopPanel1 = new JPanel();
	        JPanel mainTopPanel2 = new JPanel();
	        // The labels sit at the top and bottom of the setup panel; getFileToCopy and
	        // copyFileTo change their text to show the chosen source and destination.
	        mainTopPanel1.add(copyFromLabel);
	        mainTopPanel2.add(copyToLabel);
	        mainsetupPanel.add(mainTopPanel1,BorderLayout.NORTH);
	        mainsetupPanel.add(mainTopPanel2,BorderLayout.SOUTH);
			mainButtonPanel.add(copyFileB,null);
	        mainButtonPanel.add(helpB,null);
	        mainButtonPanel.add(termsB,null);
	        mainButtonPanel.add(quitB,null);
	        mainButtonPanel.setBackground(panelbg);
	        botPanel.add(mainButtonPanel,null);
	        mainPanel.add(topPanel,BorderLayout.NORTH);
	        mainPanel.add(botPanel,BorderLayout.SOUTH);
	        mainPanel.setBackground(panelbg);
	        topPanel.setBackground(panelbg);
	        botPanel.setBackground(panelbg);
	        mainTopPanel1.setBackground(panelbg);
	        mainTopPanel2.setBackground(panelbg);
	        copyFromLabel.setBackground(panelbg);
	        copyToLabel.setBackground(panelbg);
	        topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        getContentPane().add(mainPanel);
	        getContentPane().setBackground(panelbg);
	        copyFileB.setPreferredSize(new Dimension(100, 22));
	        // Each press starts a fresh selection, and getFileToCopy resets both labels before
	        // opening its chooser.
	        copyFileB.addActionListener(new ActionListener()
	        {
	        	public void actionPerformed(ActionEvent e)
	        	{
	        		try
	        		{
	        			getFileToCopy();
	        		}
	        		catch(Exception startcopyproc)
	        		{
	        			System.out.println("in 'copyFileB' action, Exception 'startcopyproc' is:  " + startcopyproc.toString());
	        		}
	        	}
	        });
			helpB.addActionListener(new java.awt.event.ActionListener()
	        {
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpmiscCopyFile");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						new showDialog(thisPane,"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
	        });
	        termsB.addActionListener(new ActionListener()
	        {
	        	public void actionPerformed(ActionEvent e)
	        	{
	        		try
	        		{
	        			setCursor(new Cursor(Cursor.WAIT_CURSOR));
	        			new miscDoTerms();
	        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        		}
	        		catch(Exception termsEx)
	        		{
	        			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
	        			System.out.println("Unable to run program 'miscDoTerms'");
	        			new showDialog(thisPane,"Unable to process the terms",true);
	        		}
	        	}
	        });
	        quitB.addActionListener(new ActionListener()
	        {
	        	public void actionPerformed(ActionEvent e)
	        	{
	        		try
	        		{
						// Same close steps as the window listener: fields are cleared first, then
						// the frame is hidden and disposed.
						closeall();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					}
	        		catch(Exception closewinerr2)
	        		{
					}
	        	}
	        });
	        setVisible(true);
		}
		catch(Exception initEx)
		{
			System.out.println("in createscreen(), exception 'initEx' is:  " + initEx);
			new showDialog(this.getContentPane(),"Unable to display the initialize the screen",true);
		}
	}

	void getFileToCopy()
	{
		// Set once this call has handed the choice to a new call of itself, so the rest of this
		// call is skipped and only the newest selection is used.
		boolean recursionBool = false;
	    try
	    {
	    	// Both labels go back to their starting text, so a label never shows a path from an
	    	// earlier copy while a new one is chosen.
	    	copyFromLabel.setText(this.copyFromLabelTextS);
	    	copyToLabel.setText("");
	        JFileChooser fc = new JFileChooser();
	        fc.setCurrentDirectory(new File("defaultFile.exp"));
	        fc.setSelectedFile(new File(""));
	        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	        fc.setDialogTitle("Locate The File You Want To Copy");

	        int returnVal = fc.showOpenDialog(this);
	        // Cancelling the dialog leaves this method with nothing copied and the labels reset.
	        if (returnVal == JFileChooser.APPROVE_OPTION)
	        {
				java.io.File testfile = fc.getSelectedFile();
				// Although the chooser allows files only, a typed name may name a folder or
				// nothing that exists; either case shows a message and opens the chooser again.
				if(!testfile.isFile())
				{
					new showDialog(this.getContentPane(), "You did not select a 'file'.\n\n" + "Be sure to select a file\n" + "and not a 'folder'.", true);
					fc = null;
					testfile = null;
					recursionBool = true;
					getFileToCopy();
				}
				if(!recursionBool)
				{
					oldfile = fc.getSelectedFile();
					// An empty source only gives a warning; the copy still goes ahead.
					if(oldfile.length() < 1)
					{
						new showDialog(this.getContentPane(), "WARNING:  The file you selected has no data !", true);
					}
					oldpathS = fc.getSelectedFile().getPath();
					if(oldpathS == null)
					{
						oldpathS = "";
					}
					oldpathS = oldpathS.trim();
					// An empty path after trimming reopens the chooser instead of passing an
					// unusable source on.
					if(oldpathS.equals(""))
					{
						fc = null;
						new showDialog(this.getContentPane(), "The path and file name to copy is empty.\n\nPlease select a valid folder and file name.", true);
						recursionBool = true;
						getFileToCopy();
					}
					if(!recursionBool)
					{
				        System.out.println("In getFileToCopy() in miscCopyFile, file to copy is:  " + oldpathS);
				        copyFromLabel.setText(copyFromLabelTextS + " - " + oldpathS);
				        // oldfile and oldpathS are set by now, and copyFileTo relies on both.
				        copyFileTo();
					}
				}
	        }
	    }
	    catch(Exception getfilecopyerr)
	    {
	        System.out.println("In getFileToCopy() in miscCopyFile, exception 'getfilecopyerr' is:  " + getfilecopyerr.toString());
	        new showDialog(this.getContentPane(),"Problem found while getting the file to copy.\n\nERROR:\n\n" + getfilecopyerr.toString(),true);
	    }
	}

	void copyFileTo()
	{
		// Same role as in getFileToCopy: after a rejected choice reopens the dialog through a new
		// call, this call skips the rest.
		boolean recursionBool = false;
	    try
	    {
	    	copyToLabel.setText("");
			try
			{
				// The notice appears before every destination choice, including each reopening
				// after a rejected choice, since each reopening calls this method again.
				String redinfoS = "You are about to create information outside\n" +
				"of your security umbrella resulting in an\n" +
				"unknown disposition and use.  Any legal\n" + "situation is not the responsibility of the\n" + "software vendor, and your district will be\n" + "solely responsible for this action.";
				RedBoxDialog rb = new RedBoxDialog(this, redinfoS);
				rb.setVisible(true);
				rb = null;
			}
			catch(Exception showexportredbox)
			{
				System.out.println("in program 'miscCopyFile.java, exception showexportredbox is:  " + showexportredbox.toString());
				showexportredbox.printStackTrace();
			}
			JFileChooser fc = new JFileChooser();
	        // The save chooser starts at the source's location with the source name filled in, so
	        // the source name is offered as the destination name.
	        fc.setCurrentDirectory(new File(oldpathS));
	        fc.setSelectedFile(oldfile);
	        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	        fc.setDialogTitle("Select The Location And File Name To Copy To");
	        int returnVal = fc.showSaveDialog(this);
	        // Cancelling returns without copying; the source label keeps its path and the
	        // destination label stays empty.
	        if (returnVal == JFileChooser.APPROVE_OPTION)
	        {
				newpathS = fc.getSelectedFile().getPath();
				if(newpathS == null)
				{
					newpathS = "";
				}
				newpathS = newpathS.trim();
				if(newpathS.equals(""))
				{
					fc = null;
					newpathS = "";
					new showDialog(this.getContentPane(), "The path and file name to copy to is empty.\n\nPlease select a valid folder and file name.", true);
					recursionBool = true;
					copyFileTo();
				}
				if(!recursionBool)
				{
					newfile = fc.getSelectedFile();
	        	    // The trimmed path strings are compared, and an existing destination is also
	        	    // checked against the source, so another spelling of the same file is caught.
	        	    if(newpathS.equals(oldpathS) || (newfile.exists() && java.nio.file.Files.isSameFile(oldfile.toPath(), newfile.toPath())))
	        	    {
	        	        new showDialog(this.getContentPane(), "The destination folder and file is the same\nas the file you are copying.\n\nPlease select/enter a different folder or\nfilename.",true);
	        		    fc = null;
	        		    newfile = null;
	        		    newpathS = "";
	        		    recursionBool = true;
	        		    // The save chooser reopens, and once that inner call ends, this call skips
	        		    // everything below.
	        		    copyFileTo();
	        	    }
	        	    if(!recursionBool)
	        	    {
		        	    java.io.File file = new java.io.File(newpathS);
				        if(file.exists())
				        {
			        	    // Any answer but YES, including closing the dialog, clears the
			        	    // destination and reopens the save chooser; only YES falls through to
			        	    // the copy.
			        	    if(JOptionPane.showConfirmDialog(this.thisFrame, "The file you are copying already exists in\n" + newpathS + "\n\n" + "Select 'YES' to continue' and OVERWRITE the existing file,\n" + "or select 'NO' to abort.", "WARNING: file already exists", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			        	    {
			        	        fc = null;
							    file = null;
							    newfile = null;
							    newpathS = "";
							    recursionBool = true;
							    copyFileTo();
			        	    }
						    file = null;
				        }
						if(!recursionBool)
						{
							boolean successBool;
							try
							{
	                            // The source is opened and closed here to confirm it can be read;
	                            // the copy itself is made byte for byte below, so any file
	                            // survives intact.
	                            new FileReader(oldpathS).close();
	                            // The flag stays false unless the copy finishes, and only
	                            // then is the success message shown.
	                            successBool = false;
							}
							catch (FileNotFoundException fnfe)
							{
								// A missing source ends the copy with a message before Files.copy
								// is reached, so the destination is left untouched.
								fc = null;
							    System.out.println("in method 'copyFileTo', exception 'fnfe' is:  " + fnfe.toString());
							    System.out.println("attempt failed to read file:  " + oldpathS);
							    System.out.println("unable to find the specified file");
							    new showDialog(this.getContentPane(), "Unable to find the selected file to copy.\n\nERROR:\n\n" + fnfe.toString(), true);
							    return;
							}
							catch(Exception readoldforcopy)
							{
								fc = null;
							    System.out.println("in method 'copyFileTo', exception 'readoldforcopy' is:  " + readoldforcopy.toString());
							    System.out.println("attempt failed to read file:  " + oldpathS);
							    new showDialog(this.getContentPane(), "Unable to read the file to copy.\n\nERROR:\n\n" + readoldforcopy.toString(), true);
								return;
							}
							try
							{
							    // The copy creates the file or replaces an existing one, so an
							    // overwrite approved above replaces its whole content.
							    java.nio.file.Files.copy(new File(oldpathS).toPath(), new File(newpathS).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
								// Reached only when Files.copy returns normally; any failure shows
								// the export-failed message and returns before the destination
								// label changes.
								successBool = true;
							}
							catch(Exception printWREx)
							{
							    new showDialog(this.getContentPane(),"FILE EXPORT FAILED\n\nUnable to write to file created.",true);
							    return;
							}
							System.out.println("newpathS is:  " + newpathS);
							if(successBool)
							{
							    new showDialog(this.getContentPane(),newpathS + " successfully created",true);
							}
							// The destination label shows the new path only after a copy that
							// finished.
							copyToLabel.setText(copyToLabelTextS + " - " + newpathS);
					    	return;
						}
	        	    }
	        	    else
	        	    {
			    	    return;
	        	    }
				}
	        }
	        else
	        {
		    	return;
	        }
	    }
		catch(Exception copytoAllEx)
		{
			System.out.println("in 'copyFileTo()', exception copytoAllEx is:  " + copytoAllEx.toString());
			System.out.println("unable to create the export file");
			new showDialog(this.getContentPane(),"Problem found:\n\n" + copytoAllEx.toString() + "\n\n" + "No export file was created.",true);
			return;
		}
	}

	String getVersion()
	{
	    // Appended to the window title in createscreen.
	    return "v1109060800 QXZ";
	}

	void closeall()
	{
	    try
	    {
		    // Runs on both the window-close and QUIT paths just before dispose; afterwards the
		    // labels, buttons and panels held here are null, so it belongs only at the end of the
		    // frame's life.
		    schoolNumberS = null;
		    schoolYearS = null;
		    schoolDistrictS = null;
		    permitS = null;
		    copyFromLabelTextS = null;
		    oldpathS = null;
		    newpathS = null;
		    copyFromLabel = null;
		    chooser = null;
		    hasKP = false;
		    panelbg = null;
		    helpB = null;
		    termsB = null;
		    quitB = null;
		    thisPane = null;
		    master = null;
		    mainPanel = null;
		    topPanel = null;
		    botPanel = null;
		    mainButtonPanel = null;
		    mainsetupPanel = null;
		    copyFileB = null;
		}
	    catch(Exception closeallerr)
	    {
	        System.out.println("in method 'closeall', exception 'closeallerr' is:  " + closeallerr.toString());
	    }
	}

}
