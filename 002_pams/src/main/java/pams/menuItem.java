/*
 * Animates a label through the pMovie icons: a background thread advances curframe every sleeptime
 * milliseconds and toggles a checkbox, whose change listener sets the label's icon. pMovie,
 * movieSize and pLabel must be filled before runMovie starts the thread.
 */
package pams;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.PAMSLabel;

public class menuItem{
  String pClass;
  ImageIcon pIcon;
  ImageIcon [] pMovie;
  PAMSLabel pLabel;
  JPanel pPanel;
  int movieSize = 0;
  int curframe = 0;
  int sleeptime = 500;
  ImagesThread imageThread = new ImagesThread();
  JCheckBox thisBox = new JCheckBox();
  Master master;

  public menuItem() {
    
  }
  public void runMovie(Master m){
    master = m;
    thisBox.setSelected(false);
    // Toggling the checkbox from the thread drives the frame change
    thisBox.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        if(thisBox.isSelected()){
          // The thread increments curframe before the first frame shows; with movieSize 3 the
          // icons go 1, 2, then wrap to 0.
          if(curframe < movieSize){
            pLabel.setIcon(pMovie[curframe]);
            pLabel.repaint();
          }
          else{
            curframe = 0;
            pLabel.setIcon(pMovie[curframe]);
            pLabel.repaint();
          }
        }
      }
    });
    try{
      imageThread.start();
    }
    catch(Exception exc){}
  }
  class ImagesThread extends Thread{
    public void run(){
      do{
        try{
          curframe++;
          sleep(sleeptime);
          // Each tick fires the listener twice, but only the selected state swaps the icon.
          thisBox.setSelected(true);
          thisBox.setSelected(false);
        }
        catch(Exception exc){}
      }
      while(!master.stoppingThread);
    }
  }

}
