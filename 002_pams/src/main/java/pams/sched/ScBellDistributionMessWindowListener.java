/*
 * Routes the close control of a scBellDistribution window to its closeProgram() method; nothing is
 * hidden or disposed here.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScBellDistributionMessWindowListener extends WindowAdapter {

    final scBellDistribution distribution;

    ScBellDistributionMessWindowListener(scBellDistribution scbelldistribution) {
        distribution = scbelldistribution;
    }

    /**
     * All shutdown work is delegated to closeProgram().
     */
    public void windowClosing(WindowEvent we) {
              distribution.closeProgram();
    }
}
