/*
 * Shows a modal progress dialog for lunch-code processing that polls the owning siAccuseries once
 * a second for its percentage, new log messages and done flag. The constructor starts the timer
 * before making the dialog visible, because the modal setVisible call blocks until the dialog is
 * hidden, and the timer hides it once parent.isDone turns true. Closing the window instead hides
 * both the dialog and its parent and calls killThread on the custom dialog.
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

class acProgressIndicator extends JDialog 
{
  private JProgressBar progressBar;
  private Timer timer;
  private JTextArea taskOutput;
  siAccuseries parent;
  SwingWorker s;
  int i;
  acCustomDialog cd;

  public acProgressIndicator(siAccuseries p, SwingWorker sw, acCustomDialog c) 
  {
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
    taskOutput.setBackground(new Color(250, 251, 206));
    taskOutput.setMargin(new Insets(5,5,5,5));
    taskOutput.setEditable(false);

    JPanel panel = new JPanel();
    panel.add(progressBar);
    panel.setBackground(new Color(139, 229, 184));

    JPanel contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(panel, BorderLayout.NORTH);
    contentPane.add(new JScrollPane(taskOutput), BorderLayout.CENTER);
    contentPane.setBackground(new Color(139, 229, 184));
    contentPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
    setContentPane(contentPane);

    // Sends the close through the listener below, which also hides the parent and calls
    // killThread.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener
    (
      new WindowAdapter() 
      {
        public void windowClosing(WindowEvent e) 
        {
          setVisible(false);
          parent.setVisible(false);
          cd.killThread();
          s = null;
        }
      }
    );
      Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
      //Set the new cursor into the component
      setCursor(hourglassCursor);

    timer = new Timer(1000, new ActionListener() 
    {
      public void actionPerformed(ActionEvent evt) 
      {
        progressBar.setValue(parent.getPercentageDone());
        setText();
        taskOutput.setCaretPosition(taskOutput.getDocument().getLength());
        // On completion the bar resets to its minimum, the cursor returns to normal and the dialog
        // hides, which lets the blocked setVisible call in the constructor return.
        if (parent.isDone) 
        {
          Toolkit.getDefaultToolkit().beep();
          timer.stop();
          progressBar.setValue(progressBar.getMinimum());
          Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
          //Set the new cursor into the component
          setCursor(normalCursor);
          setVisible(false);
        }
      }
    });
    timer.start();

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Places the 300 by 200 dialog near the bottom-right corner, 20 pixels from the right edge and
    // 30 from the bottom.
    setBounds(d.width - 300 - 20, d.height - 200 - 30, 300, 200);
    this.setVisible(true);
  }
  
  /**
   * Appends the messages not yet shown, using i as the count already displayed; with i at 3 and
   * five messages, entries 3 and 4 are appended and i becomes 5.
   */
  public void setText()
  {
    int j;

    for(j = i; j < parent.messages.size(); j++)
    {
      String tmp = (String) parent.messages.get(j);
      taskOutput.append(tmp + "\n");
    }

    i = j;
  }
}
