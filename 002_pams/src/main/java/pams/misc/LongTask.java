package pams.misc;

/**
 * The long-running task of the progress dialogs in the CUR 10 screens. Those dialogs only hold a
 * field of this type; the work itself runs in the dialogs' own threads.
 */
public class LongTask {

    /**
     * Nothing to set up: the class has no fields.
     */
    public LongTask() {
    }
}
