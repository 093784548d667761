package pams.finance;

class FiUpdateFeesClosure2 implements Runnable {
    
    final fiUpdateFees fees;

    FiUpdateFeesClosure2(fiUpdateFees fees){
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
