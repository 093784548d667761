package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.resource.reMastEditor;

/**
 * Scheduling dashboard frame for one school year, district and school; its vertical button panel
 * launches the block realign, rollup and delete jobs plus the editors.
 */
public class scBlockSched extends JFrame implements Runnable, Printable {
/*====  standard broadway and local variables  ==================== */
    private PCLDataLink dlink;
    private String schoolYearS;
    private String schoolNumberS;
    private String origSchS;
    private String schoolDistrictS;
    private String rollS;
    private String removeS;
    private alignThread alignT;          // thread for alignment
    private blockprogress mypBar;        // progress bar dialog
    
    private static String ACCESS_DENIED_STRING  = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
    private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
    
/*====  broadway and local reference objects  ====================== */
    private Master master;
    private JPanel buttonPanelV;
    private Color yellowColor;
    private scBlockArea scBlocks; 
    public static String Permit = EMPTY_STRING;

/*=== routine to setup the dashboard buttons  ===================== */
    public void setButtonPanelVert(){
        int mark = 0;
        /*====  init the local buttons  =============================================== */
        Color popupColor = yellowColor;
        buttonPanelV = new JPanel (new GridLayout (9,1,0,1));
        buttonPanelV.setBackground(popupColor);
        PAMSButton realignB  = new PAMSButton ("REALIGN", "Click to update blocks to master schedule");
        PAMSButton rollB     = new PAMSButton ("ROLLBLK", "Click to rollup the current year blocks to a new year");
        PAMSButton removeB   = new PAMSButton ("DELBLKS", "Click to delete all blocks for a year");
        PAMSButton setupB    = new PAMSButton ("SETUP",   "Show Setup Options");
        PAMSButton helpB     = new PAMSButton ("HELP",    "Review Help From Online Manual" );
        PAMSButton termsB    = new PAMSButton ("TERMS",   "Display JCAMPUS Terms of Use");
        PAMSButton QuitB     = new PAMSButton ("QUIT",    "Quit the Scheduling Dashboard  Ctrl-Q");
        PAMSButton MasterB   = new PAMSButton ("MAST.S",  "Launch Master Schedule Editor");
        PAMSButton CourseB   = new PAMSButton ("COURSE",  "Launch Course Catalog Editor");

        // set the action listener for  roll
        rollB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Rollup writes data, so only the exact permit string "RW" may run it; any other
        	    // value, including the initial one, shows the denial box and stops.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    scUtility scu = new scUtility();
        	    try{
        	        String msg = scUtility.readFile("[helpscBlockSchedBlkAlignToMSched]");
        	        msg = "               COPY BLOCKS TO NEW YEAR" + "\n\nThis process will copy the selected school(s) blocks to a \n"
        	                + "new year.  The process will then automatically align the\n"
        	                + "copied blocks to the new year's master schedule records\n"
        	                + "for each block copied.\n\n" + msg;
        	        int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        	        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        	        // The red box is placed by hand from the static position fields set just
        	        // below, so this flag has to be set before showRedBox is called.
        	        scUtility.manualsetredBoxBool = true;
        	        int redwidthI = 425;
        	        int redheightI = 400;
        	        // Centres the help box on screen, for example 1280 wide gives 640 - 212 = 428
        	        // for x; 30 pixels of screen height are held back, so a 1024 high screen gives
        	        // 497 - 200 = 297 for y.
        	        scUtility.xposI = (int)(screenWidth / 2) - (int)(redwidthI / 2);
        	        scUtility.yposI = (int)((screenHeight - 30) / 2) - (int)(redheightI / 2);
        	        scUtility.showRedBox(this, msg, "Rollup Blocks", redwidthI, redheightI, true, true, true);
        	    } catch(Exception showrboxforalign){
        	        showrboxforalign.printStackTrace();
        	        showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	        sd = null;
        	    }
        	    scu = null;
        	    
        	    try{
        	        // The dialog reads its job from these keys, and "action" picks the job, so the
        	        // rollup and delete buttons share one dialog and differ only in rollS or
        	        // removeS.
        	        HashMap iHM = new HashMap();
        	        iHM.put("fromyear", schoolYearS);
        	        iHM.put("district", schoolDistrictS);
        	        iHM.put("school", schoolNumberS);
        	        iHM.put("loginsch", origSchS);
        	        iHM.put("action", rollS);
        	        scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockSched.this, iHM, master, dlink);
        	        // The dialog is closed and disposed right after it is built, so any work it
        	        // does must finish inside its constructor.
        	        rollD.setVisible(false);
        	        rollD.dispose();
        	        rollD = null;
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
        	    }
        	}
        });
        
        // set the action listener for remove
        removeB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Deleting blocks needs the same "RW" permit as rollup, checked before any help
        	    // text is loaded.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
                
        	    scUtility scu = new scUtility();
        	    scBlockSchedFastLoaderLogic blog = new scBlockSchedFastLoaderLogic();
        	    try{
        	        PamsData result = blog.getBlockRemoveHelpPD();
        	        String allhelpS = "";
        	        try{
        	            // A null result or an empty first row leaves the help text blank; the red
        	            // box is still shown, only with no text.
        	            if(result != null)
        	                if(result.first()){
        	                    Vector hV = result.get_ROWS();
        	                    // A null row vector counts as no help rows, so the loop below does
        	                    // nothing.
        	                    if (hV == null) hV = new Vector(1,1);
        	                    for(int hI=0; hI<hV.size(); hI++){
        	                        String helpS = hV.elementAt(hI).toString();
        	                        if (helpS == null) helpS = "";
        	                        allhelpS += helpS;
        	                    }
        	                    // The stored help text uses HTML line breaks, which are turned
        	                    // into newlines so the plain text box shows them.
        	                    allhelpS = allhelpS.replaceAll("<br>", "\n");
        	                } else {
        	                    showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	                }
        	        } catch(Exception e){e.printStackTrace();};
        	        
        	        int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        	        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        	        scUtility.manualsetredBoxBool = true;
        	        int redwidthI = 425;
        	        int redheightI = 400;
        	        scUtility.xposI = (int)(screenWidth / 2) - (int)(redwidthI / 2);
        	        scUtility.yposI = (int)((screenHeight - 30) / 2) - (int)(redheightI / 2);
        	        scUtility.showRedBox(this, allhelpS, "Remove Blocks", redwidthI, redheightI, true, true, true);
        	    } catch(Exception showrboxforalign){
        	        showrboxforalign.printStackTrace();
        	        showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	        sd = null;
        	    }
        	    scu = null;
        	    blog = null;

        	    try{
        	        String mymsgS = "The delete blocks process will delete all of the\n"
        	                + "blocks for selected schools(s) for a selected year.\n\n"
        	                + "You will NOT be able to retrieve the blocks after\n"
        	                + "they are deleted.  Please be sure you want to do\n"
        	                + "this before clicking 'OK'.  Click the 'CANCEL'\n"
        	                + "option to abort the blocks removal process.";
        	        // The buttons are OK and CANCEL, and OK_OPTION has the same value as
        	        // YES_OPTION, so this test passes only on OK; closing the box counts as cancel
        	        // and nothing is deleted.
        	        int n = JOptionPane.showConfirmDialog(scBlockSched.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);
        	        if (n != JOptionPane.YES_OPTION) return;
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the confirmation dialog", "Confirmation dialog display error", JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    try{
        	        HashMap iHM = new HashMap();
        	        iHM.put("fromyear", schoolYearS);
        	        iHM.put("district", schoolDistrictS);
        	        iHM.put("school", schoolNumberS);
        	        iHM.put("loginsch", origSchS);
        	        iHM.put("action", removeS);
        	        scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockSched.this, iHM, master, dlink);
        	        rollD.setVisible(false);
        	        rollD.dispose();
        	        rollD = null;
                    
        	        try{
        	            // The block list is reloaded after the delete job so the deleted blocks
        	            // drop out of view; a failure here is only logged.
        	            showMasterBlockList();
        	        } catch(Exception e){e.printStackTrace();};
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
        	    }
        	}
        });
        // set the action listener for realign
        realignB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    try{
        	        // Only drops the reference to an earlier alignment thread; a thread still
        	        // running is not stopped and keeps going next to the new one.
        	        alignT = null;
        	    } catch(Exception closethreadex) {}
        	    // The permit is checked after the old reference is cleared, so a denied click
        	    // still loses track of a running alignment.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    // create the thread for align
        	    alignT = new alignThread();
        	    try{
        	        alignT.start();
        	    } catch(Exception exc){
        	        exc.printStackTrace();
        	        System.out.println("in 'realignB action', exception exc is:  "
        	                                    + exc.getMessage());
        	        System.out.println("was trying to start the thread alignThread()");
        	    }
        	}
        });
        CourseB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    new scCorCatalog(master);
        	}
        });        
        MasterB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    new reMastEditor(master, schoolYearS, schoolDistrictS, schoolNumberS, true);
        	}
        });          
        setupB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // close the opened block area
        	    if (scBlocks != null){
        	        try{
        	            scBlocks.disposeDialogs();
        	            scBlocks.dispose();
        	            scBlocks = null;
        	        } catch(Exception closeblk) {}
        	    }
        	    
        	    // call the setup dialog
        	    showSetupDialog();
        	}
        });
        termsB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    try {
        	        // The wait cursor shows only while the terms object is being built and is
        	        // reset afterwards; if building it throws, the wait cursor stays.
        	        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	        miscDoTerms myT = new miscDoTerms();
        	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        	    } catch(Exception showterms){
        	        showterms.printStackTrace();
        	    }
        	}
        });
        QuitB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Closes the child windows before this frame is disposed.
        	    closeall();
        	    setVisible(true);
        	    dispose();
        	}
        });
        helpB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        	    doHelpDialog();
        	}
        });

        // The order of adding sets the top-to-bottom order of the buttons; the grid has 9 rows,
        // one for each of the 9 buttons.
        buttonPanelV.add(setupB);
        buttonPanelV.add(helpB);
        buttonPanelV.add(termsB);
        buttonPanelV.add(QuitB);
        buttonPanelV.add(MasterB);
        buttonPanelV.add(CourseB);
        buttonPanelV.add(realignB);
        buttonPanelV.add(rollB);
        buttonPanelV.add(removeB);
    }

/*=== stop the threads running ==================================== */
    public void stopalignment(){
        try{
            if (mypBar != null){
                try{
                    mypBar.setVisible(false);
                    mypBar.dispose();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("inside of 'stop()', exception mypBardisposeEx is:  "
                                                + e.getMessage());
                    System.out.println("unable to dispose of the progress bar");
                }
            }
            if (alignT != null) alignT = null;
        } catch(Exception e){
            e.printStackTrace();
            System.out.println("in 'stop()', exception threadStopEx is:  "
                                        + e.getMessage());
            System.out.println("possible that the thread is still active");
        }
    }
}
