/*
 * Shows a modal progress dialog over the siLunchBox parent that polls the parent once a second for
 * its percentage done and any new messages. The constructor builds the dialog, starts a Swing
 * Timer and only then calls setVisible(true). Because the dialog is modal, that call blocks until
 * the timer hides the dialog after parent.isDone turns true, or until the user closes it. Closing
 * hides the parent too and calls cd.killThread(). The timer and setText share index i, so each
 * parent message is appended to the text area once.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import pams.misc.SwingWorker;

class lbProgressIndicator extends JDialog {  
   private JProgressBar progressBar;
   private Timer timer;
   private JTextArea taskOutput;   
   siLunchBox parent;
   SwingWorker s;
   lbCustomDialog cd;
   /**
    * Index of the first entry in parent.messages not yet shown; starts at 0 and only moves
    * forward.
    */
   int i;
   public lbProgressIndicator(siLunchBox p, SwingWorker sw, 
                              final lbCustomDialog c) {   
        super(p, true);
        s = sw;
        cd = c;
        parent = p;
        i = 0;
        setTitle("Please wait while processing lunch codes . . .");
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        
        taskOutput = new JTextArea(5, 20);
        taskOutput.setBackground(new Color(250,251,206));
        taskOutput.setMargin(new Insets(5,5,5,5));
        taskOutput.setEditable(false);
        
        JPanel panel = new JPanel();
        panel.add(progressBar);
        panel.setBackground(new Color(139,229,184));
        
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(panel, BorderLayout.NORTH);
        
        contentPane.add(new JScrollPane(taskOutput), BorderLayout.CENTER);
        contentPane.setBackground(new Color(139,229,184));
        contentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        setContentPane(contentPane);
               
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener( new WindowAdapter() {
            public void windowClosing( final WindowEvent e ) {
               setVisible( false );
               parent.setVisible( false );
               // Closing the window hides both this dialog and the parent, then asks the custom
               // dialog to stop the work through killThread; s is only cleared here.
               cd.killThread();
               s = null;
          }});
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        setCursor(hourglassCursor);
        // Fires every 1000 ms on the event thread: it refreshes the bar and text, then moves the
        // caret to the end so the newest line is scrolled into view.
        timer = new Timer(1000, new ActionListener() {  
             public void actionPerformed(ActionEvent evt) {
                progressBar.setValue(parent.getPercentageDone());     
                setText();
                taskOutput.setCaretPosition(taskOutput.getDocument().getLength());
                // Once the parent reports done, stopping the timer ends the polling, and hiding
                // the dialog releases the modal setVisible call in the constructor.
                if (parent.isDone) {
                   Toolkit.getDefaultToolkit().beep();
                   timer.stop();
                   progressBar.setValue(progressBar.getMinimum());
                   Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                   setCursor(normalCursor);
                   setVisible(false);   
             }}
         });
        timer.start();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // 300x200 dialog placed 20 px from the right edge and 30 px from the bottom; on a
        // 1920x1080 screen that gives x=1600, y=850.
        setBounds(d.width-320,d.height-230,300,200);
        setVisible(true);
    }
        
   /**
    * Appends messages from i up to the current end of the list, then saves that end; e.g. with i=3
    * and 5 messages, entries 3 and 4 are added and i becomes 5, and with no new messages nothing
    * changes.
    */
   public void setText() {
       int j;
       for (j = i; j < parent.messages.size(); j++) {           
           String tmp = (String)parent.messages.get(j);
           taskOutput.append(tmp+ "\n");
       }
       i = j;
     }
 }
