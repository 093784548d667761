/*
 * Passes each Quit action event unchanged to cmdQuit_actionPerformed on the
 * stPerformanceSeriesFile it was given.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class stPerformanceSeriesFile_cmdQuit_actionAdapter implements ActionListener
{
  stPerformanceSeriesFile adaptee;

  stPerformanceSeriesFile_cmdQuit_actionAdapter(stPerformanceSeriesFile adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cmdQuit_actionPerformed(e);
  }
}
