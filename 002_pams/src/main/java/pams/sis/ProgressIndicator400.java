/*
 * Shows a modal progress dialog, owned by a siBonAppetitAS400 window, while lunch codes are
 * processed. A Swing timer fires once a second. Each tick copies the parent's percentage into the
 * bar and appends any new entries from parent.messages to the text area. The dialog beeps and
 * hides itself once parent.isDone is true. If the user closes the window, the parent is hidden too
 * and CustomDialog400.killThread is called.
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

class ProgressIndicator400 extends JDialog
{
    private JProgressBar progressBar;
    private Timer timer;
    private JTextArea taskOutput;
	siBonAppetitAS400 parent;
	SwingWorker s;
	CustomDialog400 cd;
	/**
	 * Index into parent.messages of the first message not yet shown; setText reads from here and
	 * then moves it forward.
	 */
	int i;
	
    public ProgressIndicator400(siBonAppetitAS400 p, SwingWorker sw, CustomDialog400 c) 
	{
		super(p, true);
		s = sw;
		cd = c;
		parent = p;
		i = 0;

        setTitle("Please wait while processing lunch codes . . .");
           	
        // Create a progress bar
        progressBar = new JProgressBar(0, 100);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
        
        // A TextArea to display task output
        taskOutput = new JTextArea(5, 20);
	    taskOutput.setBackground(new Color(250, 251, 206));
		taskOutput.setMargin( new Insets(5,5,5,5) );
		taskOutput.setEditable(false);
        
		JPanel panel = new JPanel();

		panel.add( progressBar );
		panel.setBackground(new Color(139, 229, 184));
		
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.add( panel, BorderLayout.NORTH );
		contentPane.add( new JScrollPane(taskOutput), BorderLayout.CENTER );
		contentPane.setBackground(new Color(139, 229, 184));
		contentPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));

	    setContentPane( contentPane );

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e){
				// Closing the dialog by hand hides the parent window as well and ends the work
				// through cd.killThread.
				setVisible(false);
				parent.setVisible( false );
				cd.killThread();
				s=null;
			}
		});

		Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
		setCursor(hourglassCursor);

        // Create a timer.
        timer = new Timer(1000, new ActionListener() 
		{
			// Runs on the Swing event thread every 1000 ms, so the bar and the text area are
			// changed from the right thread.
			public void actionPerformed(ActionEvent evt) 
			{
				progressBar.setValue( parent.getPercentageDone() );

				setText();

				// scroll to bottom
				taskOutput.setCaretPosition( taskOutput.getDocument().getLength() );
	
				// Hiding the dialog here also lets the blocking setVisible(true) at the end of the
				// constructor return.
				if (parent.isDone)
				{
					Toolkit.getDefaultToolkit().beep();
					timer.stop();
					progressBar.setValue(progressBar.getMinimum());
	
					Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
					setCursor(normalCursor);
	
					setVisible( false );
				}
            }
        });
        // The timer is started before setVisible(true) because that call blocks on a modal dialog
        // until the dialog is hidden.
        timer.start();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Puts a 300x200 window at the bottom-right corner; on a 1920x1080 screen it lands at
        // x=1600, y=850.
        setBounds(d.width - 300 - 20, d.height - 200 - 30, 300, 200);
        setVisible(true);
	}

	public void setText()
	{
		int j;

		// Appends only the messages added since the last tick; for example, with i=3 and five
		// messages, entries 3 and 4 are shown and i becomes 5.
		for (j = i; j < parent.messages.size(); j++)
		{
			String tmp = (String) parent.messages.get(j);
			taskOutput.append( tmp + "\n" );
		}

		i = j;
	}
}
