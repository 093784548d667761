package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScBellDistributionClosure extends WindowAdapter {

    final scBellDistribution distribution;

    ScBellDistributionClosure(scBellDistribution scbelldistribution) {
        distribution = scbelldistribution;
    }

    /**
     * All shutdown work is delegated to closeProgram().
     */
    public void windowClosing(WindowEvent we) {
              distribution.closeProgram();
    }
}
