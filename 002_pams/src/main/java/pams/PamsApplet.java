/*
 * Applet showing one button; each click builds a new Master window and makes it visible.
 */
package pams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;

public class PamsApplet extends JApplet{
  public PamsApplet() {
  }
  public void init(){
    JButton pamsButton = new JButton("Pams");
    add(pamsButton);
    // Every click creates a separate Master instead of reusing an earlier one.
    pamsButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event){
        Master m = new Master();
        m.setVisible(true);
      }
    });
  }
  public void start(){
  }
  public void stop(){
  }
  public void destroy(){
  }
}
