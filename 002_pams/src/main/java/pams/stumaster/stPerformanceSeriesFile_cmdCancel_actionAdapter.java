/*
 * Forwards each Cancel action event unchanged to cmdCancel_actionPerformed on the
 * stPerformanceSeriesFile passed in.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class stPerformanceSeriesFile_cmdCancel_actionAdapter implements ActionListener
{
  stPerformanceSeriesFile adaptee;

  stPerformanceSeriesFile_cmdCancel_actionAdapter(stPerformanceSeriesFile adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cmdCancel_actionPerformed(e);
  }
}
