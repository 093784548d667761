/*
 * Imports a pipe-delimited course master file into the courses table, one grade at a time, behind
 * a small Swing window. The window is built only when the user has "RW" permission. It remembers
 * the chosen file path in a one-line setup file. Clicking OK checks the path and the district
 * number, asks for confirmation, and starts a background thread. That thread reads the file line
 * by line, pulls fields out by counting pipes through getslashpos, and maps subject codes, credits
 * and grade lists to column values. It skips courses that already exist and inserts the rest,
 * while a progress window shares the busy flag with it so the user can stop the run.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Main window of the conversion. Its fields hold the settings and widgets that the constructor,
 * the button handlers and the worker thread all read. closeAll clears them when the window closes.
 */
public class scConvertPantimationCourseFileDelimited extends JFrame
{
	/**
	 * Tooltip text for the path box. getSetup and the path box's mouse handler both replace it
	 * with an HTML version that shows the current file location.
	 */
	String crsfiletipS="Click to select the location of the Course Master conversion file";
    /**
     * Permission level from secadd. It stays "NA" until the constructor sets it, and only "RW"
     * lets the window be built.
     */
    String PermitS="NA";
    boolean hasKP=false;
    /**
     * District number stored in every inserted row. It may come from master, from secadd or from
     * the OK button's prompt, and it is zero-padded to three digits before the import starts.
     */
    String districtS="";
    String defschnumS="700";
    String curryrS="";
    /**
     * A Thread can be started only once, so the OK handler puts a fresh instance here on each run.
     * The worker sets this field back to null when it finishes or stops.
     */
    scconvertPantimationCourseFileDelimitedThread scconvertPantCrsFile = new scconvertPantimationCourseFileDelimitedThread();
    JFrame importProcessDialog = null;
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * Shared stop flag between the worker and the progress window. showProgress sets it to true,
     * and closing the progress window sets it to false, which the worker checks before each record
     * and each insert.
     */
    boolean busy=false;
    /**
     * Relative path of the setup file. writeOptions stores a single "path=..." line there and
     * setOption reads the "path" key back.
     */
    String PATH = "txt/scConvertPantimationCourseFileDelimitedSetup.txt";
    String defaultPathS="courses1.txt";
    /**
     * Path of the file to import. setOption starts it at defaultPathS, then overwrites it with the
     * saved setup value, or with an empty string on error.
     */
    String fullPathS=defaultPathS;
    JTextField pathT= new JTextField();
    Color GoldC = new Color(250,251,206);
    Color ltBlueC = new Color(200,250,250);
    Font efont = new Font("Times",Font.BOLD,12);
    JPanel mainP= new JPanel();
    JPanel topP= new JPanel();
    JPanel botP= new JPanel();
    JPanel filelocP= new JPanel();
    JPanel buttonP= new JPanel();
    Color panelbg = new Color(102,153,153);
    Master master;
    JFrame thisFrame;
    Container thisPane;
    /**
     * Works out permission, district and current year, then builds the window through getSetup.
     * When permission is denied it returns early, so getSetup is never called and no controls are
     * added.
     */
    public scConvertPantimationCourseFileDelimited(Master m)
   {
	master=m;
	thisFrame= this;
	thisPane= getContentPane();
    	// Closing the window with the title-bar button runs closeAll and disposes the frame.
    	// Unlike Cancel, it does not save the path first.
    	addWindowListener(new WindowAdapter()
       {
        public void windowClosing(WindowEvent e)
          {
    	   closeAll();
           thisFrame.setVisible(false);
	   thisFrame.dispose();
           thisFrame=null;
          }
	});
    	districtS=master.getDistrict();
    	// When master.pk is "Y", permission and district come from secadd for this menu entry.
    	// Otherwise the user gets full "RW" access and keeps master's district.
    	if(master.pk.equalsIgnoreCase("Y"))
        {
            hasKP=true;
            secadd thisAdd= new secadd(m,"Maintenance","Convert Delimited Pantimation Course File");
            PermitS=thisAdd.passType;
            districtS=thisAdd.schoolDistrictS;
            // Any pass type other than "RW" only shows a small "Permission Denied." dialog, and
            // the constructor returns before building the window.
            if(!(PermitS.equals("RW")))
            {
                JDialog messWindow= new JDialog();
                Container tempCon=messWindow.getContentPane( );
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage=new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds( 150,250,500, 50);
                messWindow.show();
                return;
            }
        }
        else
        {
            PermitS="RW";
        }
        // The district may be null from either source. It is normalized to a trimmed string so
        // that later equals("") checks work.
        if(districtS==null)
        {
            districtS="";
        }
        districtS=districtS.trim();
        // The current year string from GetCurrYear becomes the coyear value of every inserted
        // course. If getDate fails, curryrS keeps its empty initial value.
        GetCurrYear gc = new GetCurrYear();
        try
        {
            curryrS=gc.getDate();
        }
        catch(Exception getcurryr){
            System.out.println("exception curryrS is:  "+curryrS.toString());
        }
        gc=null;
        if(curryrS==null)
        {
            curryrS="";
        }
        curryrS=curryrS.trim();
        // Builds and shows the window only after permission, district and year are known.
        getSetup();
    }   
    /**
     * Lays out the path box and the four buttons, loads the saved path through setOption, wires
     * the handlers and shows the frame. Any failure is reported in a dialog.
     */
    void getSetup()
    {
    	try   
        {
	// Two rows: the top holds the titled file-location panel with the path box, and the bottom
	// holds the button bar.
	mainP= new JPanel(new GridLayout(2,1));
        topP= new JPanel(new GridLayout(1,2));
        botP = new JPanel();
        getContentPane().add(mainP);
        mainP.add(topP);
        mainP.add(botP);
        filelocP.setBorder(new TitledBorder(null, "Pantimation Course Master Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont,ltBlueC));
        filelocP.add(pathT);
        topP.add(filelocP);
        // setOption fills pathT from the setup file. It has to run before the initial tooltip
        // below is built from pathT's text.
        setOption();
        pathT.setPreferredSize(new Dimension(500,25));
        // The path box is not typed into. Any mouse press opens a file chooser, and the approved
        // path is saved at once.
        pathT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                try
                {
                    final JFileChooser chooser = new JFileChooser();
                    chooser.setDialogTitle("Import Delimited Pentimation Course Master File");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    // The chooser shows a save-style dialog, but only the selected path is used.
                    // Cancel or close returns without changing anything.
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
                    {
                        System.out.println("inside fo showSaveDialog");
                    }
                    else
                        return;
                    // The chooser's selected file is used only when the dialog is approved. It is
                    // written to the setup file straight away through writeOptions.
                    String fileNameS = defaultPathS;
                    // The chosen path replaces both fullPathS and the box text. writeOptions then
                    // persists it, so the next session starts with this file.
                    fileNameS = chooser.getSelectedFile().getPath();
                    if(fileNameS==null)
                    {
                    	fileNameS="";
                    }
                    fullPathS = fileNameS.trim(); 
                    pathT.setText(fullPathS);
                    writeOptions();
                    String tpthS=pathT.getText();
                    if(tpthS==null)
                    {
                        tpthS="";
                    }
                    tpthS=tpthS.trim();
                    // Long paths are split in the middle so the HTML tooltip stays narrow. For
                    // example, a 50-character path gets a <br> after character 25.
                    if(tpthS.length()> 40)
                    {
                        int divlocI=tpthS.length()/2;
                        if(divlocI >0)
                        {
                            try
                            {
                                String t1S="";
                                String t2S="";
                                t1S=tpthS.substring(0,divlocI);
                                t2S=tpthS.substring(divlocI,tpthS.length());
                                tpthS=t1S+"<br>"+t2S;
                            }
                            catch(Exception splitpath){
                                System.out.println("exception splitpath is:  "+splitpath.toString());
                            }
                        }
                    }
                    crsfiletipS="<html><body>Pentimation Course Master Conversion (Delimited) - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>"+
                        tpthS+"<br></body></html>";
                    pathT.setToolTipText(crsfiletipS);
                }
                catch(Exception crspathaction){
                	System.out.println("exception crspathaction is:  "+crspathaction.toString());     
                }
            }
        });
        pathT.setBackground(new Color(240,247,193));
        pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Same tooltip build as in the mouse handler, this time using the path loaded by setOption
        // when the window opens.
        String tpthS=pathT.getText();
        if(tpthS==null)
        {
            tpthS="";
        }
        tpthS=tpthS.trim();
        if(tpthS.length()> 40)
        {
            int divlocI=tpthS.length()/2;
            if(divlocI >0)
            {
                try
                {
                    String t1S="";
                    String t2S="";
                    t1S=tpthS.substring(0,divlocI);
                    t2S=tpthS.substring(divlocI,tpthS.length());
                    tpthS=t1S+"<br>"+t2S;
                }
                catch(Exception splitpath){
                    System.out.println("exception splitpath is:  "+splitpath.toString());
                }
            }
        }
        crsfiletipS="<html><body>Pentimation Course Master Conversion (Delimited) - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>"+
            tpthS+"<br></body></html>";
        pathT.setToolTipText(crsfiletipS);
	miscButton helpB = new miscButton("Help");
        miscButton termsB = new miscButton("Terms");  
        miscButton okB = new miscButton("OK");
        miscButton cancelB = new miscButton("Cancel");
        okB.setToolTipText("Click to start the conversion");
        cancelB.setToolTipText("Click to quit this program");
        helpB.setToolTipText("Click to show help for this program");
        termsB.setToolTipText("Click to show JPAMS terms of use file");
        // OK checks the inputs, completes the district number, asks for confirmation and starts a
        // new worker thread. The worker itself reads the path from pathT again.
        okB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    String tpathS=pathT.getText();
                    if(tpathS==null)
                    {
                        tpathS="";
                    }
                    tpathS=tpathS.trim();
                    // An empty path box stops here with instructions, before any district prompt
                    // or database work.
                    if(tpathS.equals(""))
                    {
                        new showDialog(thisPane,
                        "You must select the location of the\nPANTIMATION courses conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
                        return;
                    }
                    // If no district is known, the input dialog is shown again until a non-blank
                    // value is typed. Cancelling returns null, which becomes "" and repeats the
                    // prompt.
                    if(districtS.equals(""))
                    {
                    	boolean distokBool=false;
                        do
                        {
                        	String dmsgS="No District Number Found - Type One In";
                            String dtitleS="District Number Error";
                            districtS=JOptionPane.showInputDialog(scConvertPantimationCourseFileDelimited.this, dmsgS,dtitleS, JOptionPane.ERROR_MESSAGE);
                            if(districtS==null)
                            {
                            	districtS="";
                            }
                            districtS=districtS.trim();
                            if(!(districtS.equals("")))
                            {
                            	distokBool=true;
                            }
                        }while(!(distokBool));
                    }
                    if(districtS==null)
                    {
                        districtS="";
                    }
                    districtS=districtS.trim();
                    // This branch only warns. The import still runs and stores an empty district
                    // in each row.
                    if(districtS.equals(""))
                    {
                    	new showDialog(thisPane,
                        "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true);
                    }
                    else
                    {
                        try
                        { 
                            // Pads short district numbers with leading zeros to three characters.
                            // For example, "7" becomes "007" and "45" becomes "045", while longer
                            // values are left as they are.
                            if(districtS.length()< 3)
                            {   
                                do
                                {
                                    districtS="0"+districtS;
                                }while(districtS.length()<3);
                            }
                        }
                        catch(Exception zdist){
                        }
                    }
                    fullPathS = tpathS;
                    String mmsgS="Are you sure you want to convert the PANTIMATION courses file?\n\n";
					int confirmResult = JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION COURSES CONVERSION", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
					// showConfirmDialog returns 0 for OK. Anything else, including closing the
					// dialog, cancels with a "No records were changed." notice.
					if(confirmResult != 0 )
					{ 
                           new showDialog(thisPane,"No records were changed.",true);   
                           return;
					}
					try
					{
                        // A new thread object is needed on every run because a finished Thread
                        // cannot be restarted.
                        scconvertPantCrsFile = new scconvertPantimationCourseFileDelimitedThread();
                        scconvertPantCrsFile.start();
					}
					catch(Exception startzthread){
                        System.out.println("exception startzthread is:  "+startzthread.toString());
					}
                }
                catch(Exception okbuttonerr)
                {
                    System.out.println("in ok button action, exception okbuttonerr is:  "+okbuttonerr);
                    new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n"+okbuttonerr.toString(),true);
                }
            }
        });
        // Shows the help screen with the wait cursor set while it loads.
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {      
                try
                {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("helpscConvertPantimationCourseFileDelimited");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch(Exception helpEx)
                {                
                    new showDialog(thisPane,"Unable to process the help system",true);
                    System.out.println("in 'helpB_actionPerformed', exception helpEx is:  "+helpEx.toString());
                    System.out.println("Unable to show the help program");
                }
            }
        });
        // Shows the terms of use with the wait cursor set while they load.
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
					new showDialog(thisPane,"Unable to process the terms",true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });
        // Cancel saves the current path box text to the setup file first, then clears the fields
        // and disposes the window.
        cancelB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                writeOptions();
                closeAll();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame=null;
            }
        });
        buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
        buttonP.add(okB);
        buttonP.add(cancelB);
        buttonP.add(helpB);
        buttonP.add(termsB);
        botP.add(buttonP);
        getContentPane().setBackground(panelbg);
        mainP.setBackground(panelbg);
        botP.setBackground(panelbg);
        filelocP.setBackground(panelbg);
        setTitle("CONVERT PANTIMATION COURSES MASTER  scConvertPantimationCourseFileDelimited  "+getVersion());
        setSize(575,200);
        setLocation(50,100);
        setVisible(true);
	}
    	catch(Exception showsetupscrn){
    		System.out.println("exception showsetupscrn is:  "+showsetupscrn);
    		new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n"+showsetupscrn.toString(),true);  
    	}
    }
    /**
     * Loads the saved import path into fullPathS and the path box. If reading fails, it clears
     * both and tells the user to pick the file by clicking the box.
     */
    public void setOption()
    {
        fullPathS=defaultPathS;
        try
        {
            // If the key is missing and getValue returns null, the default file name is used
            // instead.
            fullPathS = MyFileReader.getValue(PATH,"path");   
            if(fullPathS==null)
            {
                fullPathS=defaultPathS;  
            }
            fullPathS=fullPathS.trim();
            if(fullPathS==null)
            {
            	new showDialog(thisPane,
             "Unable to read in import file's path\n"+
             "in 'setOption' of program 'scConvertPantimationCourseFileDelimited'.\n\n"+
             "The setup file:  "+PATH+", may not exist.\n\n"+
             "I will try to create it.\n\n"+
             "Please click in the yellow box to locate the\n"+
             "import file.",true);
                pathT.setText("");
                writeOptions();
                fullPathS="";
            }
            fullPathS=fullPathS.trim();
            pathT.setText(fullPathS);
     }
        catch(Exception myEx1)
        {
            System.out.println("Exception is myEx1: "+myEx1.toString());
            System.out.println("Needs to verify the file:  "+PATH );
            	new showDialog(thisPane,
             "Unable to read in import file's path\n"+
             "in 'setOption' of program 'scConvertPantimationCourseFileDelimited.java'\n\n"+
             "Possible problem with the file:  "+PATH+"\n"+
		     "Click the path's box "+
             "to see\nif you can locate the import file.\n\n"+
             "ERROR:\n\n"+myEx1.toString(),true);
         fullPathS="";
         pathT.setText("");
      }
    }
    /**
     * Writes the path box text to the setup file as one "path=<text>" line. It is called after
     * each file selection and on Cancel.
     */
    public void writeOptions()
    {   
        try
        {
            FileWriter fw = null;
            BufferedWriter bw = null;
            try
            {
                // FileWriter without the append flag replaces the whole setup file. If the file
                // cannot be opened, the method only logs the problem and returns.
                fw = new FileWriter(PATH);
            }
            catch (IOException e)
            {
                System.out.println("Cannot create the file: "+PATH+", in 'writeOptions()'");
                return;
            }    
            bw = new BufferedWriter(fw);
            try
            {
                String myPathS=pathT.getText();
                if(myPathS==null)
                {
                    myPathS="";
                }
                myPathS=myPathS.trim();
                // The key name must match the "path" key that setOption passes to
                // MyFileReader.getValue. For example, choosing C:\data\courses1.txt writes
                // "path=C:\data\courses1.txt".
                bw.write("path="+myPathS);
                bw.newLine();    
                // Flushing pushes the line out of the buffer so the setup file holds it right
                // away.
                bw.flush();
            }
            catch (IOException e)
            {
                System.out.println("IO Exception e is: "+e);
                System.out.println("Unable to write setup to file:  "+PATH);
                new showDialog(thisPane,
                "Unable to create the setup's output file,\n"+
                "contact your tech coordinator",true);   
            }
        }
        catch(Exception wroptoinserr){
            System.out.println("exception wroptoinserr is:  "+wroptoinserr);
        }
    }
    /**
     * Worker that performs the import away from the event thread. For each line it parses the
     * fields, expands the grade list into one row per grade, skips rows that already exist and
     * inserts the others, then reports how many rows it stored.
     */
    class scconvertPantimationCourseFileDelimitedThread extends Thread
    {
        public void run()
        {
            try
            {    
                // The path is read from the box at run time, so it reflects any selection made
                // after the window opened.
                String path = pathT.getText();
                if(path==null)
                {
                    path="";
                }
                path=path.trim();
                File defaultFile = new File(path);
                if(!(defaultFile.exists()))
                {
                    scconvertPantCrsFile=null;
                    new showDialog(thisPane,"Unable to find the file you selected for import.",true);
                    return;
                }
                FileReader fileReader = new FileReader(defaultFile);
                BufferedReader reader = new BufferedReader(fileReader);
                // The first line is checked before the progress window opens. An empty file stops
                // the run with a message.
                String recordS = reader.readLine();
                if(recordS==null)
                {
                    recordS="";
                }
                recordS=recordS.trim();
                if(recordS.length()< 1)
                {
                    scconvertPantCrsFile=null;
                    new showDialog(thisPane,"No information was found in the file you selected for import.",true);
                    return;
                }
                // A first line with no pipe at all, or with its only leading pipe at position 0,
                // is rejected as having the wrong delimiter.
                if(recordS.indexOf("|",0)<1)
                {
                    scconvertPantCrsFile=null;
                    new showDialog(thisPane,"\nInvalid record field delimiter.\n\nNo pipe '|' symbol found\n",true);
                    return;
                }
                
                String coursenameS="";
                String creditS="";
                String ptyS="";
                String groupS="";
                String gradeS="";
                String locnumS="";
                float creditF=0.0f;
                String schnumS="";
                Vector elemcoursegradesV;
                Vector hscoursegradesV; 
                int recsinsertedI=0;
                boolean infoFoundBool=true;
                String numsemS="1";
                String numpdS="1";
      
                int recNumI=0;
                String usegradeS="";
                String subjarea1S="";
                int subarea1locationI=34;
                boolean hadnogradeBool=false;
                String numfndS="";
                String testS="";
                String insS="";
                int numcommasI=0;
                int numelemcrsrecstocreateI=0;
                int numhscrsrecstocreateI=0;
                int numrecstocreateI=0;
                StringTokenizer gradeTokenizer;
                // busy must be false for showProgress to build the window. showProgress then sets
                // it to true, which lets the loop below run.
                busy=false;
                showProgress("Importing the Pantimation Course Records");
                do
                {
                    // A false busy means the user closed the progress window. The worker then
                    // closes what is left of it and reports an early stop, keeping the rows
                    // already inserted.
                    if(!busy)
                    {
                        scconvertPantCrsFile=null;
                        try
                        {
                            importProcessDialog.setVisible(false);
                            importProcessDialog.dispose();
                            importProcessDialog=null;
                        }
                        catch(Exception closeprogressex){
                            System.out.println("exception closeprogressex is:  "+closeprogressex);
                        }
                        new showDialog(thisPane,
                        "The conversion has been prematurely stopped !",true);
                        return;
                    }
                    else
                    {
                        // Counts every line processed, to show in the progress label.
                        recNumI++;
                        if(!(recordS.equals("")))
                        {
                            importProcessLabel.setText("Converting import file record "+recNumI);
                            importProcessPanel2.repaint();
                            // Painting through getGraphics draws the label now from this worker
                            // thread, instead of waiting for the event queue.
                            importProcessPanel.paint(importProcessPanel.getGraphics());
                            locnumS="";
                            coursenameS="";
                            creditS="";
                            ptyS="";
                            gradeS="";
                            groupS="";
                            schnumS="";
                            subjarea1S="";
                            // startposI marks where the next field starts. After each successful
                            // read it moves just past the pipe that ended the field. When a pipe
                            // is missing, getslashpos returns -1, substring throws, the field
                            // stays empty and startposI does not move.
                            int startposI=0;
                            int endposI=0;
                            try
                            {
                                // The school number is the text before the first pipe. For
                                // example, in "101|A12|ALGEBRA I|1.0|MA|..." it is "101".
                                endposI=getslashpos(recordS,1);
                                schnumS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getschnum){
                                System.out.println("exception getschnum is:  "+getschnum.toString());
                            }
                            if(schnumS==null)
                            {
                                schnumS="";
                            }
                            schnumS=schnumS.trim();
                            if(!(schnumS.equals("")))
                            {
                                // A non-blank school number is zero-padded to three digits. For
                                // example, "5" becomes "005" so that it matches how school numbers
                                // are compared in the duplicate check.
                                if(schnumS.length()< 3)
                                {
                                    do
                                    {
                                        schnumS="0"+schnumS;
                                    }while(schnumS.length()<3);
                                }
                            }
                            // The local course number lies between the first and second pipes,
                            // "A12" in the example.
                            try
                            {
                                endposI=getslashpos(recordS,2);
                                locnumS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getlocnum){
                                System.out.println("exception getlocnum is:  "+getlocnum.toString());
                            }
                            if(locnumS==null)
                            {
                                locnumS="";
                            }
                            locnumS=locnumS.trim();
                            // The course name lies between the second and third pipes. It is not
                            // trimmed, so spaces around it are kept both in the duplicate check
                            // and in the insert.
                            try
                            {
                                endposI=getslashpos(recordS,3);
                                coursenameS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getcoursename){
                                System.out.println("exception getcoursename is:  "+getcoursename.toString());
                            }
                            if(coursenameS==null)
                            {
                                coursenameS="";
                            }
                            try
                            {
                                endposI=getslashpos(recordS,4);
                                creditS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getcredit){
                                System.out.println("exception getcredit is:  "+getcredit.toString());
                            }
                            // Between the third and fourth pipes is the credit. When it is blank
                            // or missing it defaults to "1.0" before being parsed below.
                            if(creditS==null)
                            {
                                creditS="1.0";
                            }
                            creditS=creditS.trim();
                            if(creditS.equals(""))
                            {
                                creditS="1.0";
                            }
                            // The subject group code lies between the fourth and fifth pipes, "MA"
                            // in the example.
                            try
                            {
                                endposI=getslashpos(recordS,5);
                                groupS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getgroup){
                                System.out.println("exception getgroup is:  "+getgroup.toString());
                            }
                            if(groupS==null)
                            {
                                groupS="";
                            }
                            groupS=groupS.trim();
                            // The grade text ends at the sixteenth pipe and starts wherever the
                            // last successful read left startposI.
                            try
                            {
                                endposI=getslashpos(recordS,16);
                                gradeS=recordS.substring(startposI,endposI);
                                endposI++;
                                startposI=endposI;
                            }
                            catch(Exception getgrade){
                                System.out.println("exception getgrade is:  "+getgrade.toString());
                            }
                            if(gradeS==null)
                            {
                                gradeS="";
                            }
                            gradeS=gradeS.trim();
                            // When the group field is empty, the text ending at the thirty-fourth
                            // pipe is used as the subject code, and only if it is not empty.
                            if(groupS.equals(""))
                            {
                                try
                                {
                                    endposI=getslashpos(recordS,34);
                                    String subarea1S=recordS.substring(startposI,endposI);
                                    endposI++;
                                    startposI=endposI;
                                    if(!(subarea1S.equals("")))
                                    {
                                        groupS=subarea1S;
                                    }
                                    subarea1S=null;
                                }
                                catch(Exception getsubjectarea1){
                                    System.out.println("exception getsubjectarea1 is:  "+getsubjectarea1.toString());
                                }
                            }
                            // Maps two-letter subject codes to group numbers. EN becomes 1, MA 3,
                            // SS 4, SC 5, HE and PE 6, FL 7, and any code starting with V becomes
                            // 8. Every other non-empty code becomes 9, while an empty code stays
                            // empty.
                            if(!(groupS.equals("")))
                            {
                                if(groupS.equals("EN"))
                                {
                                    groupS="1";
                                }
                                else if(groupS.equals("MA"))
                                {
                                    groupS="3";
                                }
                                else if(groupS.equals("SS"))
                                {
                                    groupS="4";
                                }
                                else if(groupS.equals("SC"))
                                {
                                    groupS="5";
                                }
                                else if((groupS.equals("HE"))||(groupS.equals("PE")))
                                {
                                    groupS="6";
                                }
                                else if(groupS.equals("FL"))
                                {
                                    groupS="7";
                                }
                                else if(groupS.startsWith("V"))
                                {
                                    groupS="8";
                                }
                                else
                                {
                                    groupS="9";
                                }       
                                // A group value that Functions.atoi reads as below 1 is cleared,
                                // and a cleared group is stored as SQL null in cogroup.
                                int groupI=-10;
                                if(!(groupS.equals("")))
                                {
                                    try
                                    {
                                        groupI=Functions.atoi(groupS);
                                    }
                                    catch(Exception convgrptoint){
                                        System.out.println("exception convgrptoint is:  "+convgrptoint.toString());
                                    }
                                }
                                if(groupI<1)
                                {
                                    groupS="";
                                }
                            }
                            // By default a course gets two semesters and one period. The credit
                            // value below may change these.
                            numsemS="2";
                            numpdS="1";
                            creditF=0.0f;
                            try
                            {
                                creditF=Float.valueOf(creditS).floatValue();
                            }
                            catch(Exception convertcredtoflt){
                                System.out.println("exception convertcredtoflt is:  "+convertcredtoflt.toString());
                            }
                            // An unparseable credit leaves creditF at 0.0, and a negative one
                            // becomes 1.0. A credit of 0.5 means one semester, 2.0 means two
                            // periods and 3.0 means three periods. Any other value keeps the
                            // defaults.
                            if(creditF<0.0f)
                            {
                                creditF=1.0f;
                            }
                            if(creditF==0.5f)
                            {
                                numsemS="1";
                            }
                            else if(creditF==2.0f)
                            {
                                numpdS="2";
                            }
                            else if(creditF==3.0f)
                            {
                                numpdS="3";
                            }
                            // A zero credit is raised to 1.0 only after the semester and period
                            // choice, so it keeps two semesters and one period.
                            if(creditF==0.0f)
                            {
                                creditF=1.0f;
                            }
                            // Grades found in the list go into two queues, elementary (8 and
                            // below, with K stored as "0") and high school (above 8). Each queued
                            // grade later becomes one inserted row.
                            elemcoursegradesV=new Vector(1,1);
                            hscoursegradesV=new Vector(1,1);
                            // An empty grade field becomes "88", and that single value is used as
                            // the grade of one row.
                            if(!(gradeS.equals("")))
                            {
                                numcommasI=0;
                                gradeTokenizer = new StringTokenizer(gradeS,",");
                                numcommasI=gradeTokenizer.countTokens();
                                // Only a list with two or more comma-separated grades is split. A
                                // single grade such as "9" or "K" leaves both queues empty and is
                                // later used exactly as written, so "K" is not changed to "0".
                                if(numcommasI >1)
                                {
                                    boolean hasaHSCourseBool=false;
                                    for(int ngdI=0;ngdI<numcommasI;ngdI++)
                                    {
                                        String tgdS=gradeTokenizer.nextToken();
                                        if(tgdS==null)
                                        {
                                            tgdS="";
                                        }
                                        tgdS=tgdS.trim();
                                        if(tgdS.equals("K"))
                                        {
                                            tgdS="0";
                                        }
                                        int currgdI=Functions.atoi(tgdS);
                                        // In a list of high school grades, only the first one is
                                        // kept as written while it stands alone. A second one
                                        // replaces the queue with a single "09". For example,
                                        // "9,10,11,12" gives one high school row with grade "09",
                                        // while "8,9" gives elementary "8" and high school "9".
                                        if(currgdI>8)
                                        {
                                            if(hasaHSCourseBool)
                                            {
                                                hscoursegradesV.removeAllElements();
                                                hscoursegradesV.addElement("09");
                                            }
                                            else
                                            {
                                                hscoursegradesV.addElement(tgdS);
                                            }
                                            hasaHSCourseBool=true;
                                        }
                                        else
                                        {
                                            elemcoursegradesV.addElement(tgdS);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                gradeS="88";
                            }
                            numelemcrsrecstocreateI=elemcoursegradesV.size();
                            numhscrsrecstocreateI=hscoursegradesV.size();
                            hadnogradeBool=false;
                            // When neither queue has entries, exactly one row is created from
                            // gradeS. Otherwise there is one row per queued grade, so "K,1,2"
                            // gives three rows with grades "0", "1" and "2".
                            if((numelemcrsrecstocreateI<1)&&(numhscrsrecstocreateI<1))
                            {
                                hadnogradeBool=true;
                            }
                            numrecstocreateI=0;
                            if(hadnogradeBool)
                            {
                                numrecstocreateI=1;
                            }
                            else
                            {
                                numrecstocreateI+=numelemcrsrecstocreateI;
                                numrecstocreateI+=numhscrsrecstocreateI;
                            }
                            if(numrecstocreateI<1)
                            {
                                System.out.println("**** number of records to create was less than 1 ****");
                            }
                            if(numrecstocreateI>0)
                            {
                                for(int ntI=0;ntI<numrecstocreateI;ntI++)
                                {
                                    // The stop flag is checked again before each insert, so a
                                    // multi-grade record can be cut off partway through.
                                    if(!busy)
                                    {
                                        scconvertPantCrsFile=null;
                                        try
                                        {
                                            importProcessDialog.setVisible(false);
                                            importProcessDialog.dispose();
                                            importProcessDialog=null;
                                        }
                                        catch(Exception closeprogressex){
                                            System.out.println("exception closeprogressex is:  "+closeprogressex);
                                        }
                                        new showDialog(thisPane,
                                        "The conversion has been prematurely stopped !",true);
                                        return;
                                    }
                                    else
                                    {
                                        // Elementary grades are taken before high school grades,
                                        // each removed from its queue once used. In the single-row
                                        // case both queues are skipped and gradeS is used.
                                        usegradeS="";
                                        if(!hadnogradeBool)
                                        {
                                            if((elemcoursegradesV!=null)&&(elemcoursegradesV.size()>0))
                                            {
                                                try
                                                {
                                                    usegradeS=elemcoursegradesV.elementAt(0).toString();                                           
                                                    elemcoursegradesV.removeElementAt(0);
                                                }
                                                catch(Exception procelemvector){
                                                    System.out.println("exception procelemvector is:  "+procelemvector.toString());
                                                }
                                            }
                                            else if((hscoursegradesV!=null)&&(hscoursegradesV.size()>0))
                                            {
                                                try
                                                {
                                                    usegradeS=hscoursegradesV.elementAt(0).toString();
                                                    hscoursegradesV.removeElementAt(0);
                                                }
                                                catch(Exception prochsvector){
                                                    System.out.println("exception prochsvector is:  "+prochsvector.toString());
                                                }
                                            }
                                        }
                                        if(usegradeS==null)
                                        {
                                            usegradeS="";
                                        }
                                        usegradeS=usegradeS.trim();
                                        // A blank grade falls back to gradeS, or to "88" if that
                                        // is also blank.
                                        if(usegradeS.equals(""))
                                        {
                                            if(gradeS.equals(""))
                                            {
                                                gradeS="88";
                                            }
                                            usegradeS=gradeS;
                                        }
                                        //insert record
                                        PreparedStatement ps=null;
                                        ResultSet testRS = null;
                                        try
                                        {
                                            // An existing course is matched by local course name,
                                            // local number, school and grade, so each grade of a
                                            // multi-grade record gets its own row.
                                            testS="select count(recnum) as cnt from courses where cocorlocal=? and cocorlocalnum=? and coschool=? and cogdfrom=?";
                                            ps = master.getConnection().prepareStatement(testS);
                                            ps.setString(1, coursenameS);
                                            ps.setString(2, locnumS);
                                            ps.setString(3, schnumS);
                                            ps.setString(4, usegradeS);
                                            System.out.println("query to test for existing course record is:  "+ps.toString());
                                            testRS=ps.executeQuery();
                                        }
                                        catch(Exception testforexisting){
                                            System.out.println("exception testforexisting is:  "+testforexisting.toString());
                                        }
                                        // Insertion is the default. If the count query failed,
                                        // testRS stays null and the row is still inserted.
                                        boolean addcourseBool=true;
                                        if(testRS!=null)
                                        {
                                            if(testRS.first())
                                            {
                                                numfndS="";
                                                try
                                                {
                                                    numfndS=testRS.getString("cnt");
                                                }
                                                catch(Exception getnumfounderr){
                                                    System.out.println("exception getnumfounderr is:  "+getnumfounderr.toString());
                                                }
                                                if(numfndS==null)
                                                {
                                                    numfndS="";
                                                }
                                                numfndS=numfndS.trim();
                                                // Any count other than "0" counts as an existing
                                                // match, so the row is skipped and logged instead of
                                                // being duplicated.
                                                if(!(numfndS.equals("0")))
                                                {
                                                    addcourseBool=false;
                                                    System.out.println("");
                                                    System.out.println("*** FOUND an existing course record for:");
                                                    System.out.println("COURSE:    "+coursenameS);
                                                    System.out.println("GRADE:     "+usegradeS);                       
                                                    System.out.println("This course will NOT be duplicated");
                                                    System.out.println("");
                                                }
                                            }
                                        }
                                        // Errors while closing the result set are ignored so that
                                        // the insert step below can still run.
                                        try
                                        {
                                            testRS.close();
                                            testRS=null;
                                        }
                                        catch(Exception closetestRS){
                                        }
                                        ps=null;
                                        // Fills all ten columns from this record. The same parsed
                                        // values are reused for each grade row, and only cogdfrom
                                        // changes between them.
                                        if(addcourseBool)
                                        {
                                            try
                                            {
                                                insS="insert into courses (cogdfrom, cocorlocal,cocorlocalnum, cocredit, cogroup, cosemesters,coperiods, coschool, codistrict, coyear) values (?,?,?,?,?,?,?,?,?,?)";
                                                ps = master.getConnection().prepareStatement(insS);
                                                ps.setString(1, usegradeS);
                                                ps.setString(2, coursenameS);
                                                ps.setString(3,locnumS);
                                                ps.setFloat(4,creditF);
                                                // An empty group is sent as SQL null rather than as
                                                // an empty string.
                                                if(!(groupS.equals("")))
                                                {
                                                    ps.setString(5,groupS);
                                                }
                                                else
                                                {
                                                    ps.setString(5,null);
                                                }
                                                ps.setString(6,numsemS);
                                                ps.setString(7,numpdS);
                                                ps.setString(8,schnumS);
                                                ps.setString(9,districtS);
                                                // coyear is the year string the constructor got from
                                                // GetCurrYear.
                                                ps.setString(10,curryrS);
                                                System.out.println("query to insert a course record is:  "+ps.toString());
                                                ps.executeUpdate();
                                                // Counted only after executeUpdate returns without
                                                // an exception. A failed insert is logged and does
                                                // not stop the import.
                                                recsinsertedI++;
                                            }
                                            catch(Exception inscrsrecerr){
                                                System.out.println("exception inscrsrecerr is:  "+inscrsrecerr.toString());
                                            }
                                            try
                                            {
                                                ps.close();
                                                ps=null;
                                            }
                                            catch(Exception closeps){
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reads the next line. The loop continues only for a non-blank line with a
                        // pipe after position 0, so the first blank line or pipe-less line ends
                        // the import just as the end of the file does.
                        infoFoundBool=true;
                        recordS = reader.readLine();
                        if(recordS==null)
                        {
                            recordS="";
                        }
                        recordS=recordS.trim();
                        if(recordS.length() < 1)
                        {
                            infoFoundBool=false;
                        }
                        else if(recordS.indexOf("|",0)<1)
                        {
                            infoFoundBool=false;
                        }
                    }
                }while(infoFoundBool);
                // Normal finish: the worker closes the progress window, clears its own thread
                // reference and reports the number of rows inserted.
                recordS=null;
                try
                {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog=null;
                }
                catch(Exception closeprogressex){
                    System.out.println("exception closeprogressex is:  "+closeprogressex);
                }
                try
                {
                    scconvertPantCrsFile=null;
                }
                catch(Exception stopthread){
                    System.out.println("exception stopthread is:  "+stopthread.toString());
                }
                new showDialog(thisPane,
                "Finished importing the Pantimation course records.\n\n"+
                "Number of records stored:  "+recsinsertedI+".\n",true);
                return;
            }
            catch(Exception insertAll)
            {
                // Any exception not caught inside the loop, such as a file read error, ends the
                // import. The progress window is closed and the error is shown, while rows
                // inserted so far stay in the table.
                try
                {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog=null;
                }
                catch(Exception closeprogressex){
                    System.out.println("exception closeprogressex is:  "+closeprogressex);
                }
                scconvertPantCrsFile=null;
                System.out.println("exception insertAll in 'scconvertPantimationCourseFileDelimitedThread()' is:  "+insertAll.toString());
                new showDialog(thisPane,
                "Problem converting the Pantimation course records into the\n"+
                "JPAMS scores database.\n\nERROR:\n\n"+insertAll.toString(),true);    
            }
        }
    }
    /**
     * Returns the index of the targetlocI-th pipe in the record (counting from 1), or -1 if the
     * record has fewer pipes. For example, in "101|A12|X" target 1 gives 3 and target 2 gives 7.
     */
    int getslashpos(String inrecordS, int targetlocI)
    {
        try
        {
            char tC;
            int slashcntI=0;
            int cI=0;
            // A plain left-to-right scan that counts every '|', including those that end empty
            // fields, so positions count fields even when some of them are blank.
            for(cI=0;cI< inrecordS.length();cI++)
            {
                tC=inrecordS.charAt(cI);
                if(tC=='|')
                {
                    slashcntI++;
                    if(slashcntI==targetlocI)
                    {
                        return cI;
                    }
                }
            }
            return -1;
        }
        catch(Exception getslashpositionerr){
            System.out.println("in method 'getslashpos', exception 'getslashpositionerr' is:  "+getslashpositionerr.toString());
            return -1;
        }
    }
    /**
     * Opens the small progress frame and sets busy to true. It does nothing if busy is already
     * true, so only one progress window exists per run.
     */
    void showProgress(String framemsgS)
    {
        try
        {
            // When the message is null it is replaced with "IN PROGRESS", and the result becomes
            // the frame title.
            if(!busy)
            {
                if(framemsgS==null)
                {
                	framemsgS="IN PROGRESS";
                }
                framemsgS=framemsgS.trim();
                busy=true;
                importProcessDialog = new JFrame(framemsgS);
                // Closing the progress window is the stop control. Setting busy to false makes the
                // worker stop at its next check.
                importProcessDialog.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        busy=false;
                        System.out.println("in progress close");
                        importProcessDialog.dispose();
                    }
                });
                Container tempCon=importProcessDialog.getContentPane( );
                tempCon.setLayout(new BorderLayout());
                importProcessDialog.setSize(400,100);
                importProcessDialog.setLocation(275,195);
                JPanel mainPanel= new JPanel(new BorderLayout());
                tempCon.add(mainPanel,"Center");
                importProcessPanel = new JPanel(new GridLayout(2,1));
                // The worker updates importProcessLabel and repaints these two panels for each
                // record, so they must stay non-null while the loop runs.
                importProcessPanel2 = new JPanel(new GridLayout(1,4));
                importProcessLabel = new JLabel();
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                importProcessPanel2.add(importProcessLabel);
                importProcessPanel.add(importProcessPanel2);
                mainPanel.add(importProcessPanel,"Center");
                importProcessDialog.setResizable(false);
                setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                importProcessDialog.setVisible(true);		
                importProcessDialog.show();	
            }
        }
        catch(Exception showpantprogerr){
            System.out.println("in showProgress() method, exception showpantprogerr is:  "+showpantprogerr.toString());
        }
    }
		/**
		 * Clears the settings, widgets and thread reference when the main window closes or Cancel
		 * is used. It runs before the frame is disposed, and after it the handlers that use pathT
		 * or PATH cannot work.
		 */
		void closeAll()
		{
			try
			{
				districtS=null;
                defschnumS=null;
                curryrS=null;
				scconvertPantCrsFile=null;
				importProcessDialog=null;
                importProcessPanel=null;
                importProcessPanel2=null;
				importProcessLabel=null;
				PATH=null;
				defaultPathS=null;
				fullPathS=null;
				pathT=null;
				GoldC=null;
				ltBlueC=null;
				efont=null;
				mainP=null;
				topP=null;
				botP=null;
				filelocP=null;
				buttonP=null;
				panelbg=null;
			}
			catch(Exception closeallcontrols)
			{
				System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+closeallcontrols.toString());
			}
		}
		/**
		 * Version text that getSetup appends to the window title.
		 */
		String getVersion(){ return "v0220061030 DEV";}
}
