/*
 * Modal dialog showing the progress of lunch-code processing by polling its siMadison parent once
 * a second with a Swing Timer. Each tick sets the bar from getPercentageDone and appends any new
 * strings from parent.messages. When parent.isDone turns true, it beeps, stops the timer, restores
 * the cursor and hides itself. Closing the window instead hides this dialog and the parent and
 * calls killThread on the given mdCustomDialog.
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
import javax.swing.WindowConstants;

import pams.misc.SwingWorker;

/*
 * This class monitors and updates the import progress completion
 * bar, as well as providing status text to the user
 */

class mdProgressIndicator extends JDialog {

  private JProgressBar progressBar;

  private Timer        timer;

  private JTextArea    taskOutput;

  siMadison            parent;

  SwingWorker          s;

  mdCustomDialog       cd;

  /**
   * Index in parent.messages of the first message not yet appended to taskOutput.
   */
  int                  i;

  public mdProgressIndicator(siMadison p, SwingWorker sw, mdCustomDialog c) {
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
    taskOutput.setMargin(new Insets(5, 5, 5, 5));
    taskOutput.setEditable(false);
    JPanel panel = new JPanel();
    panel.add(progressBar);
    panel.setBackground(new Color(139, 229, 184));
    JPanel contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(panel, "North");
    contentPane.add(new JScrollPane(taskOutput), "Center");
    contentPane.setBackground(new Color(139, 229, 184));
    contentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    setContentPane(contentPane);
    // Closing does nothing by default, so only the listener below decides what a close does.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
        parent.setVisible(false);
        cd.killThread();
        s = null;
      }
    });
    Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
    setCursor(hourglassCursor);
    timer = new Timer(1000, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        progressBar.setValue(parent.getPercentageDone());
        setText();
        // Moving the caret to the end keeps the newest message scrolled into view.
        taskOutput.setCaretPosition(taskOutput.getDocument().getLength());
        if (parent.isDone)
          {
            Toolkit.getDefaultToolkit().beep();
            timer.stop();
            progressBar.setValue(progressBar.getMinimum());
            Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            setCursor(normalCursor);
            setVisible(false);
          }
      }
    });
    // The timer is started before setVisible(true), because showing a modal dialog blocks this
    // constructor until the dialog is hidden.
    timer.start();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // A 300x200 window placed 20 pixels from the right edge and 30 from the bottom of the screen.
    setBounds(d.width - 300 - 20, d.height - 200 - 30, 300, 200);
    setVisible(true);
  }

  public void setText() {
    int j;
    // Appends only messages added since the last tick; with i at 3 and five messages, entries 3
    // and 4 are appended and i becomes 5.
    for (j = i; j < parent.messages.size(); j++) {
      String tmp = (String) parent.messages.get(j);
      taskOutput.append(tmp + "\n");
    }
    i = j;
  }
}
