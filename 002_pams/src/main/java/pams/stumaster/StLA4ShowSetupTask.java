/*
 * Runnable that calls init and then showSetup on the stLA4 it holds, every time run is called.
 */
package pams.stumaster;

/**
 * Runnable that initialises an stLA4 and then shows its setup.
 */
class StLA4ShowSetupTask implements Runnable {
    
    stLA4 owner;
    
    StLA4ShowSetupTask( stLA4 own ) {
        owner = own;
    }
    
// Initialise the owner, then show its setup.
    
    public void run() {
        // init must finish before showSetup runs.
        owner.init();
        owner.showSetup();
    }
}
