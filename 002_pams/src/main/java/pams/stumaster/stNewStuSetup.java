/*
 * Builds a full-screen window whose menu bar launches the scheduling, request, grade and
 * transcript tools for one student at one school. The constructor normalizes the six identifying
 * strings, then jbInit warns about empty ones, builds the menus, shows the frame and shows a
 * notice read from a manual index. actionPerformed matches the clicked item by comparing it
 * against the stored menu items and constructs the matching tool, passing it the shared Master
 * and, for some tools, the stored school and student fields. After every click the frame is
 * resized and all menus are repainted.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.autosched.Main;
import pams.grades.grPostCurGrades;
import pams.misc.showDialog;
import pams.sched.scBlockQuickLoad;
import pams.sched.scBlockSched;
import pams.sched.scCorReq;
import pams.sched.scOneStu;
import pams.sched.scRequestFastLoader;
import pams.sched.scSelfCont;
import pams.sched.scStuSchedule;
import pams.sched.scUtility;
import pams.transcript.trElemTranByPeriod;
import pams.transcript.trElementaryTranscripts;
import pams.transcript.trTranscriptWorkstation;

/** Frame with menus for the scheduling, grade and transcript tools used when setting up a new student.
*/

public class stNewStuSetup extends JFrame implements ActionListener {

    /**
     * Shared background colour for the menu bar and every menu.
     */
    Color panelbg = new Color(102,153,153);
    JMenuBar menuBar = new JMenuBar();

    JMenu blockmenu = new JMenu("Block Sched"); 
    JMenu reqmenu = new JMenu("Requests");
    JMenu aschedmenu = new JMenu("Auto Sched");
    JMenu pboardmenu = new JMenu("Pattern Board");
    JMenu schedmaintmenu = new JMenu("Maintenance");
    JMenu gradesmenu = new JMenu("Stu Grades");
    JMenu tscriptmenu = new JMenu ("Transcripts");
    JMenu selfmenu = new JMenu ("Self Contained");

    /**
     * Created in jbInit; actionPerformed tells clicks apart by comparing the event source against
     * these fields.
     */
    JMenuItem blockmenuItem;
    JMenuItem blockfastloadermenuItem;
    JMenuItem reqmenuItem;
    JMenuItem reqfastmenuItem;
    JMenuItem schedmaintmenuItem;
    JMenuItem postgrdsbystumenuItem;
    JMenuItem tscriptmenuItemWorking;
    JMenuItem tscriptmenuItemelem;
    JMenuItem tscriptmenuItemelembyperiod;
    JMenuItem selfmenuItem;
    JMenuItem aschedmenuItem;
    JMenuItem pboardmenuItem;

    /**
     * Captured in jbInit and reused by actionPerformed to restore the frame size after each click.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Handed unchanged to every tool; the constructor only warns when it is null, so tools may
     * receive null.
     */
    Master mymaster;
    
    /**
     * After the constructor none of these is null, and all are trimmed.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String schoolYearS = "";
    String stunameS = "";
    String stusidnoS = "";
    String stugradeS = "";

    /**
     * Holds the most recently created dialog; each new warning replaces the previous reference.
     */
    showDialog myDialog;

    boolean hasKP = false;

    /**
     * Reference to this frame, passed as the owner window when scStuSchedule is opened.
     */
    JFrame thisFrame;

    /**
     * Wait cursor is set before a tool is constructed and the default cursor after it returns.
     */
    Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    JPanel mainP = new JPanel(new BorderLayout());

    /**
     * Field normalization happens here, before jbInit, so that jbInit's empty checks and the title
     * never meet a null.
     */
    public stNewStuSetup(String iyearS, String idistS, String ischoolnumS, String isidnoS, String inameS, String igradeS, Master imaster){
	
	mymaster = imaster;
	// A null Master only produces a warning; construction continues.
	if(mymaster == null){myDialog = new showDialog(getContentPane(), "Master is null", true);}
	thisFrame = this;
	
	schoolYearS = iyearS;
	// Null is turned into "" first so that trim() and the later equals("") checks cannot throw.
	if(schoolYearS == null){ schoolYearS = ""; }
	schoolYearS = schoolYearS.trim();

	schoolDistrictS = idistS;
	if(schoolDistrictS == null){ schoolDistrictS = ""; }
	schoolDistrictS = schoolDistrictS.trim();
	
	schoolNumberS = ischoolnumS;
	if(schoolNumberS == null){ schoolNumberS = ""; }
	schoolNumberS = schoolNumberS.trim();
	
	stusidnoS = isidnoS;
	if(stusidnoS == null){ stusidnoS = ""; }
	stusidnoS = stusidnoS.trim();
	
	stunameS = inameS;
	if(stunameS == null){ stunameS = ""; }
	stunameS = stunameS.trim();
	// The name is cut after trimming, so a 60-character name keeps its first 50 characters; the
	// title and scStuSchedule both receive the shortened name.
	if(stunameS.length() > 50){ stunameS = stunameS.substring(0, 50); }
	
	stugradeS = igradeS;
	if(stugradeS == null){ stugradeS = ""; }
	stugradeS = stugradeS.trim();

	// Any exception from jbInit is only printed, so the frame can be left partly built.
	try{
	    jbInit();
	}catch(Exception e){
	    e.printStackTrace();
	}
    }
    
    /**
     * Warns about missing fields, sizes the frame, assembles the menus and makes the frame
     * visible.
     */
    private void jbInit() throws Exception{
        
	// Each empty field gets its own warning dialog, in this order, and setup still continues.
	if(schoolNumberS.equals("")){ myDialog = new showDialog(getContentPane(), "School number is empty", true); }
	if(schoolDistrictS.equals("")){ myDialog = new showDialog(getContentPane(), "School district number is empty", true); }
        if(schoolYearS.equals("")){ myDialog = new showDialog(getContentPane(), "School year is empty", true); }
	if(stusidnoS.equals("")){ myDialog = new showDialog(getContentPane(), "Sidno number is empty", true); }
	if(stunameS.equals("")){ myDialog = new showDialog(getContentPane(), "Student name is empty", true); }
	if(stugradeS.equals("")){ myDialog = new showDialog(getContentPane(), "Student grade is empty", true); }
       
	// The frame takes the full screen width and the screen height minus 22 pixels; actionPerformed
	// reapplies the same size.
	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth, (screenHeight-22));
	
	// Every menu item registers this frame as its listener, so all clicks arrive in
	// actionPerformed.
	blockmenuItem = new JMenuItem("Block Sched");
	blockmenuItem.addActionListener(this);

	blockfastloadermenuItem = new JMenuItem("Fast Block Loader");
	blockfastloadermenuItem.addActionListener(this);

	reqmenuItem = new JMenuItem("Request Loader");
	reqmenuItem.addActionListener(this);

	reqfastmenuItem = new JMenuItem("Request Fast Loader");
	reqfastmenuItem.addActionListener(this);

	blockmenu.setBackground(panelbg);
	blockmenu.add(blockmenuItem);
	blockmenu.add(blockfastloadermenuItem);

	reqmenu.setBackground(panelbg);
	reqmenu.add(reqmenuItem);
	reqmenu.add(reqfastmenuItem);
	
	aschedmenuItem = new JMenuItem("Auto Sched");
	aschedmenuItem.addActionListener(this);

	aschedmenu.setBackground(panelbg);
	aschedmenu.add(aschedmenuItem);
	
	pboardmenuItem = new JMenuItem("Pattern Board");
	pboardmenuItem.addActionListener(this);

	pboardmenu.setBackground(panelbg);
	pboardmenu.add(pboardmenuItem);

	schedmaintmenuItem = new JMenuItem("Sched Maintenance");
	schedmaintmenuItem.addActionListener(this);

	schedmaintmenu.setBackground(panelbg);
	schedmaintmenu.add(schedmaintmenuItem);
	
	postgrdsbystumenuItem = new JMenuItem("Post Grades By Student");
	postgrdsbystumenuItem.addActionListener(this);
        
        gradesmenu.setBackground(panelbg);
        gradesmenu.add(postgrdsbystumenuItem);

	tscriptmenuItemelem = new JMenuItem("Elementary Transcripts");
	tscriptmenuItemelem.addActionListener(this);

	tscriptmenuItemelembyperiod = new JMenuItem("Elementary Transcripts By Period");
	tscriptmenuItemelembyperiod.addActionListener(this);

	tscriptmenuItemWorking = new JMenuItem("Transcripts Work Station");
	tscriptmenuItemWorking.addActionListener(this);

        tscriptmenu.setBackground(panelbg);
	tscriptmenu.add(tscriptmenuItemelem);
	tscriptmenu.add(tscriptmenuItemelembyperiod);
        tscriptmenu.add(tscriptmenuItemWorking);

        selfmenuItem = new JMenuItem("Self Contained");
        selfmenuItem.addActionListener(this);

        selfmenu.setBackground(panelbg);
        selfmenu.add(selfmenuItem);

	menuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
	menuBar.setBackground(panelbg);
	
	// Menus appear in the order they are added here, so Self Contained sits before Stu Grades.
	menuBar.add(blockmenu);
	menuBar.add(reqmenu);
	menuBar.add(aschedmenu);
	menuBar.add(pboardmenu);
	menuBar.add(schedmaintmenu);
        menuBar.add(selfmenu);
	menuBar.add(gradesmenu);
	menuBar.add(tscriptmenu);

	mainP.add(menuBar, BorderLayout.NORTH);

	getContentPane().add(mainP);

	// The frame is shown before the notice box, which is given this frame as its parent.
	this.setVisible(true);

	setTitle("New Student Setup for: " + stusidnoS + " " + stunameS + "     Site:  " + schoolNumberS + "    stNewStuSetup.java   " + getVersion());

	// Show the red box
	try {
	    // Reads the text stored under the index "[new_stu_setup]" and displays it; if this fails,
	    // the dialog names that index so the manual entry can be checked.
	    scUtility utility = new scUtility();
	    String msg = utility.readFile("[new_stu_setup]");
	    utility.showRedBox(this,msg,"06.26.03",625,355,true,true);
	}
	catch(Exception showredboxex){
	    System.out.println("exception showredboxex is:  " + showredboxex);
	    myDialog = new showDialog(getContentPane(), "Problem showing the 'red box'\n\nCheck manual for index '[new_stu_setup]'", true);
	}

	repaint();


    }
    
    /**
     * Opens the tool that matches the clicked menu item, then resizes the frame and refreshes the
     * menu bar.
     */
    public void actionPerformed(ActionEvent e){
	try{
	    Object event = e.getSource();
            
	    // Only one branch can match, because each source is compared against a distinct menu item.
	    if(event.equals(reqmenuItem)){
		setCursor(wCURSOR);
		// The reference is discarded at once; constructing the tool is all that is needed here.
		scCorReq tmpcourseRequests = new scCorReq(mymaster);
		setCursor(dCURSOR);
	    }

            else if(event.equals(reqfastmenuItem)){
		setCursor(wCURSOR);
		scRequestFastLoader tmpcourseRequests = new scRequestFastLoader(mymaster);
		setCursor(dCURSOR);
	    }

	    else if(event.equals(blockmenuItem)){
		setCursor(wCURSOR);
		scBlockSched tmpblocksched = new scBlockSched(mymaster);
		setCursor(dCURSOR);
	    }

	    else if(event.equals(blockfastloadermenuItem)){
		setCursor(wCURSOR);
		scBlockQuickLoad tmpblocksched = new scBlockQuickLoad(mymaster);
		setCursor(dCURSOR);
	    }

            else if(event.equals(aschedmenuItem)){
		setCursor(wCURSOR);
		Main tmpaschedSched = new Main(mymaster);
		setCursor(dCURSOR);
	    }

            else if(event.equals(pboardmenuItem)){
		setCursor(wCURSOR);
		// The pattern board is scoped to this student through the district, school, year and sidno
		// fields.
		scOneStu tmponestu = new scOneStu(mymaster, schoolDistrictS, schoolNumberS, schoolYearS, stusidnoS);
		setCursor(dCURSOR);
	    }

            else if(event.equals(schedmaintmenuItem)){
		setCursor(wCURSOR);
		// Schedule maintenance is the only tool given this frame and all six student and school
		// fields; the final argument is false.
		scStuSchedule tmpstuschedule = new scStuSchedule(mymaster, thisFrame, stusidnoS, stunameS, stugradeS, schoolYearS, schoolNumberS, schoolDistrictS, false);
		setCursor(dCURSOR);
	    }

            else if(event.equals(postgrdsbystumenuItem)){
                setCursor(wCURSOR);
                grPostCurGrades elemtrans = new grPostCurGrades(mymaster);
                setCursor(dCURSOR);
            }

            else if(event.equals(tscriptmenuItemWorking)){
                setCursor(wCURSOR);
                trTranscriptWorkstation tscriptWorking = new trTranscriptWorkstation(mymaster, schoolDistrictS, schoolNumberS, schoolYearS, stusidnoS, true);
                setCursor(dCURSOR);
            }

            else if(event.equals(selfmenuItem)){
                setCursor(wCURSOR);
                // This tool is given null as its second argument and only the district, school and
                // year, with no student fields.
                scSelfCont tmpselfcont = new scSelfCont(mymaster, null, schoolDistrictS, schoolNumberS, schoolYearS);
                setCursor(dCURSOR);
            }

            else if(event.equals(tscriptmenuItemelem)){
                setCursor(wCURSOR);
                // The elementary transcript tools and the grade poster receive only the Master.
                trElementaryTranscripts elemtrans = new trElementaryTranscripts(mymaster);
                setCursor(dCURSOR);
            }

            else if(event.equals(tscriptmenuItemelembyperiod)){
                setCursor(wCURSOR);
                trElemTranByPeriod elemtransperiod = new trElemTranByPeriod(mymaster);
                setCursor(dCURSOR);
            }
	}
	catch(Exception performactionex){
	    System.out.println("exception performactionex is:  " + performactionex);
	    myDialog = new showDialog(getContentPane(), "Unable to perform the action\n\nERROR:\n\n" + performactionex.getMessage(), true);
	}

	// Runs after every click, including a failed one, so the frame always returns to its
	// screen-filling size.
	this.setSize(screenWidth, (screenHeight-22));
	menuBar.repaint();
	menuBar.revalidate();
	blockmenu.repaint();
	blockmenu.revalidate();
	reqmenu.repaint();
	reqmenu.revalidate();
	aschedmenu.repaint();
	aschedmenu.revalidate();
	pboardmenu.repaint();
	pboardmenu.revalidate();
	schedmaintmenu.repaint();
	schedmaintmenu.revalidate();
	gradesmenu.repaint();
	gradesmenu.revalidate();
	tscriptmenu.repaint();
	tscriptmenu.revalidate();
	selfmenu.repaint();
	selfmenu.revalidate();
	blockmenuItem.repaint();
	blockmenuItem.revalidate();
	blockfastloadermenuItem.repaint();
	blockfastloadermenuItem.revalidate();
	reqmenuItem.repaint();
	reqmenuItem.revalidate();
	reqfastmenuItem.repaint();
	reqfastmenuItem.revalidate();
	schedmaintmenuItem.repaint();
	schedmaintmenuItem.revalidate();
	postgrdsbystumenuItem.repaint();
	postgrdsbystumenuItem.revalidate();
	tscriptmenuItemWorking.repaint();
	tscriptmenuItemWorking.revalidate();
	tscriptmenuItemelem.repaint();
	tscriptmenuItemelem.revalidate();
	tscriptmenuItemelembyperiod.repaint();
	tscriptmenuItemelembyperiod.revalidate();
	mainP.repaint();
	mainP.revalidate();
	this.getContentPane().repaint();
	repaint();
    }
    
    /**
     * Returns the build label that is appended to the window title.
     */
    String getVersion(){return "v0321061400 XYZ";}

	/**
	 * Launches the frame on its own, using a hidden Master and fixed sample values for year,
	 * district, school, sidno, name and grade.
	 */
	public static void main(String[] args)
	{
		Master tmpmast = new Master();
		tmpmast.setVisible(false);
		new stNewStuSetup("0304", "054", "003", "1234567", "DOE JANE", "06", tmpmast);
	}

}
