/*
 * Shows a non-modal "Processing" dialog that has a record-count label, a uJackSlider bounded 0 to
 * recs and a Cancel button. Cancel only sets proceedB to false. startTimer's Swing Timer checks
 * that flag once a second, and when it is false stops itself and disposes the dialog. startTimer
 * relies on showProcessingMsg having already created processDialog, and processLabel, jackBar and
 * proceedB are public so code outside can update and read them.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import pams.misc.miscButton;

public class progressBarTest extends JDialog {
  
  public Timer timer; 
   
  public JDialog processDialog = null;
  public JPanel processPanel;
  public JLabel processLabel;
  public uJackSlider jackBar;
  
  public boolean proceedB = true;
  
  private JPanel processPanel2;
  private JPanel processPanel3;

  private Toolkit tk = Toolkit.getDefaultToolkit();
  private miscButton cancelButton = new miscButton("Cancel", "Press Cancel to stop processing", 75, 27, "images/bluebutton.jpg","images/bluebuttondown.jpg");
  private Color lgtyellow = new Color(250,251,206);

  /**
   * Declared void, so this is an ordinary method, not a constructor; the class uses the default
   * constructor.
   */
  public void progressBarTest(){
  }  
  
  public void showProcessingMsg(int recs){
        // Owned by this dialog and non-modal, so making it visible does not block the calling
        // code.
        processDialog = new JDialog(this,"Processing",false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize (300,200);
        this.getSize();
        int ScreenHeight =(int)tk.getScreenSize().getHeight();
        int ScreenWidth = (int)tk.getScreenSize().getWidth();
        processDialog.setLocation((ScreenWidth-300)/2,(ScreenHeight-200)/2);
        JPanel mainPanel = new JPanel (new BorderLayout());
        tempCon.add(mainPanel,BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(3,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
        processPanel3 = new JPanel();
        processPanel3.setBackground(lgtyellow);
        jackBar = new uJackSlider(3);
        jackBar.setMinimum(0);
        jackBar.setMaximum(recs);
        processLabel= new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        // Starts at record 0; the label and slider change only when code outside updates them.
        processLabel.setText(" Processing record 0 of "+recs+" records.");
        processLabel.setForeground(Color.black);
        processLabel.setBackground(lgtyellow);
        processPanel2.setBackground(lgtyellow);
        processPanel.setBackground(lgtyellow);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(jackBar);
        // Cancel does not close anything itself; the timer sees the cleared flag on its next tick.
        cancelButton.addActionListener(new ActionListener(){
          @Override
          public void actionPerformed(ActionEvent ae){
           proceedB = false;
          }
        });
        processPanel3.add(cancelButton);
        processPanel3.setBackground(lgtyellow);
        processPanel.add(processPanel3);
        mainPanel.add(processPanel,BorderLayout.CENTER);
        processDialog.setResizable(false);
        // Replaces the earlier size and location: 400 x 150, placed where a 300 x 200 dialog would
        // be centred, e.g. (810, 440) on a 1920 x 1080 screen.
        processDialog.setBounds((ScreenWidth-300)/2,(ScreenHeight-200)/2,400,150);
        processDialog.setVisible (true);
        processDialog.show();
  }
  
  public void startTimer(){
    // The 1000 ms timer fires on the event dispatch thread and stops itself the first time it
    // finds proceedB false.
    timer = new Timer(1000,new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent evt) {
        if (!proceedB){
          timer.stop();
          processDialog.dispose();
        }
      }
    });
    timer.start();
  }
  
  /**
   * Both overloads show the same warning, centred on whichever parent window is passed.
   */
  public void programStoppedMsg(JFrame parentF){
    JOptionPane.showMessageDialog (parentF,"Program Stopped!","WARNING",JOptionPane.WARNING_MESSAGE);
  }
  
  public void programStoppedMsg(JDialog parentD){
    JOptionPane.showMessageDialog (parentD,"Program Stopped!","WARNING",JOptionPane.WARNING_MESSAGE);
  }
  
}
