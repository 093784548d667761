/*
 * Shows a modal progress dialog while lunch codes are assigned, polling the parent once a second.
 * Each tick copies the parent's percentage into the bar and appends only the parent's new messages
 * to the text area. When the parent's isDone flag is set, the timer stops and the dialog hides
 * itself. Closing the window hides this dialog and the parent and calls killThread on the given
 * pcCustomDialog.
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

/**
 * displays the progress of code assignment
 *
 */
class pcProgressIndicator extends JDialog {
	private JProgressBar progressBar;
	private Timer timer;
	private JTextArea taskOutput;
	siPointCoupee parent;
	SwingWorker s;
	pcCustomDialog cd;
	/**
	 * This is the count of parent messages already appended, which setText uses so that each
	 * message shows once.
	 */
	int i;

	public pcProgressIndicator(siPointCoupee p, SwingWorker sw, pcCustomDialog c) {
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
		panel.add (progressBar);
		panel.setBackground(new Color(139,229,184));
		JPanel contentPane = new JPanel (); 
		contentPane.setLayout(new BorderLayout ());
		contentPane.add (panel, BorderLayout.NORTH);
		contentPane.add(new JScrollPane(taskOutput), BorderLayout.CENTER);
		contentPane.setBackground (new Color (139,229,184));
		contentPane.setBorder(
			BorderFactory.createEmptyBorder(20, 20, 20, 20));
			
		setContentPane(contentPane);
		// The default close is disabled so that closing goes only through the listener below,
		// which also stops the worker through cd.killThread.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent e) {
				setVisible(false);
				parent.setVisible(false);
				cd.killThread();
				s=null;
			}
		});

		Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
		setCursor(hourglassCursor);

		timer = new Timer (1000, new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				progressBar.setValue(parent.getPercentageDone());
				setText();
				taskOutput.setCaretPosition (
					taskOutput.getDocument().getLength());
				if (parent.isDone){
					Toolkit.getDefaultToolkit().beep();
					timer.stop();
					progressBar.setValue(progressBar.getMinimum());
					Cursor normalCursor = new Cursor (Cursor.DEFAULT_CURSOR);
					setCursor (normalCursor);
					setVisible (false);
				}
			}
		});

		// The timer starts before setVisible(true) because a modal dialog's setVisible blocks the
		// constructor until the dialog is hidden. The timer's ticks still run on the event thread
		// while it waits.
		timer.start();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // The 300x200 dialog sits 20 pixels from the right edge and 30 from the bottom of the
        // screen.
        setBounds(d.width-300-20,d.height-200-30,300,200);      
		setVisible(true);

	}

	public void setText() {
		int j=0;
		// The loop starts at the saved count i, so with 5 messages appended earlier and 8 now
		// present, only messages 5 to 7 are added, and i becomes 8.
		for (j=i; j<parent.messages.size(); j++) {
			String tmp = (String) parent.messages.get(j);
			taskOutput.append(tmp+"\n");
		} 
		i = j;
	}
}
