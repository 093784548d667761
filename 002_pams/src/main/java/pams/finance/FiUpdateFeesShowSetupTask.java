/*
 * Wraps a fiUpdateFees so any runner of a Runnable, such as an event queue, first prepares it with
 * init and then opens its setup window.
 */
package pams.finance;

class FiUpdateFeesShowSetupTask implements Runnable {
    
    /**
     * The same instance receives both calls in run.
     */
    final fiUpdateFees fees;

    FiUpdateFeesShowSetupTask(fiUpdateFees fees){
        this.fees = fees;
    }
    
    /**
     * Meant to run as a task, for example on the event thread; init must complete before showSetup
     * displays the window.
     */
    @Override
    public void run(){
        
        fees.init();
        fees.showSetup();
    }
}
