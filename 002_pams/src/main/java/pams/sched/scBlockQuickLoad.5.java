package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import pams.misc.showDialog;

public class scBlockQuickLoad extends JFrame implements Runnable{

    
    private boolean isafterfirstdayBool = false;
	private boolean reschedBool;
	
	private Thread myThread;
    private JDialog processDialog;
    private JPanel processPanel;
    private JPanel processPanel2;
    private JLabel processLabel;
    private JProgressBar pbar;
    private int screenWidth;
    private int screenHeight;
    
    JFrame thisFrame;
	
    
    /**
     * Safe to call repeatedly. Each field is nulled after it is hidden, so later calls skip it.
     */
    private void closeprogobjects(){
        try{
            if (processDialog!=null){
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel!=null){
                processPanel.setVisible(false);
                processPanel=null;
            }
            if (processPanel2!=null){
                processPanel2.setVisible(false);
                processPanel2=null;
            }
            if (pbar!=null){
                pbar.setVisible(false);
                pbar=null;
            }
            if (processLabel!=null){
                processLabel.setVisible(false);
                processLabel=null;
            }
        } catch (Exception closeprog){
            System.out.println("exception closeprog is:  "+closeprog);
        }
    }
    
    private void showProcessingMsg(){
        try{
            // Tears down any earlier dialog first so repeated calls never leave a stale one on
            // screen.
            closeprogobjects();
            // The dialog is non-modal, so it does not block the worker thread that updates it.
            processDialog = new JDialog(this,"Computing results...please wait",false);
            processDialog.addWindowListener(
            new WindowAdapter() {
                public void windowClosing (WindowEvent e) {
                    System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                    // Closing the dialog only hides the progress objects. Processing keeps going.
                    stopselection();
                }
            });
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel,BorderLayout.CENTER);
            processPanel = new JPanel(new GridLayout(2,1));
            processPanel2 = new JPanel(new GridLayout(1,4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            // The bar's range is 0 to 500, so any progress values must be scaled to that range.
            pbar.setMaximum(500);
            processLabel=new JLabel();
            processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            processLabel.setHorizontalAlignment(SwingConstants.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel,BorderLayout.CENTER);
            processDialog.setResizable(false);
            // show it toward the bottom right of screen...
            processDialog.setBounds(screenWidth -600, screenHeight -400,400,75);
            // From here on, the frame ignores its own close button. Nothing shown restores the
            // default.
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            processDialog.setVisible(true);
        } catch (Exception showprogress){
            System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress);
        }
    }
    
    /**
     * Clearing the old reference does not stop a thread that is still running. A second call can
     * leave two run() bodies active at the same time.
     */
    public void startscheduling(){
        try{
            if (myThread!=null){
                try{
                    // Drop the reference to any old thread
                    myThread=null;
                } catch (Exception freethread){}
            }
            // The thread runs this object's run(), which picks scheduling or rescheduling based on
            // reschedBool.
            myThread = new Thread(this);
            myThread.start();
        } catch (Exception threadStartEx){
            System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
        }
    }

    /**
     * This only closes the dialog and drops the thread reference. It does not interrupt the
     * thread, so work started by run() continues to completion.
     */
    public void stopselection(){
        try{
            closeprogobjects();
            myThread = null;
        } catch (Exception threadStopEx){
            System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }
        
    /**
     * Runs on the worker thread. stopselection() is always called afterwards, whether or not
     * scheduling threw, so the progress dialog is closed either way. Errors are only printed and
     * shown in a dialog; they are not rethrown.
     */
    public void run(){
        try{
            // Evaluated once per run, before choosing a branch.
            isafterfirstdayBool = isAfterFirstDay();
        	if(!reschedBool){
                schedulestus();
                thisFrame.repaint();

            } else{
            	System.out.println("inside of run for RESCHEDULING");
            	reschedulestus();

            }
        } catch (Exception selandprocex){
            System.out.println("exception selandprocex is:  "+selandprocex);
            showDialog sderror2 = new showDialog(thisFrame.getContentPane(),
            "Problem processing.\n\n"+
            "ERROR:\n\n"+selandprocex,true);
        }
        // This sits outside the try block so the progress objects are released on both the success
        // path and the error path.
        stopselection();
    }
    
    private String getLDate(){
        final String repdate;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currentdate = null;
        
        final GregorianCalendar realDate = new GregorianCalendar();
        // The stamp is taken 3 seconds ahead of the current clock.
        realDate.add(Calendar.SECOND,3);
        
        dateform.applyPattern(dateformat);
        currentdate = dateform.format(realDate.getTime());
        
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        
        // The result has the shape "MM/dd/yyyy  hh:mm:ss ", with two spaces after the date and a
        // trailing space. The hour is 12-hour and has no AM/PM marker.
        repdate = currentdate+" "+currtime;
        
        return repdate;
    }
}
