package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.InvalidStateException;
import com.asprise.util.jtwain.JTwainConstants;
import com.asprise.util.jtwain.JTwainException;
import com.asprise.util.jtwain.Source;

/**
 * The class that encapsulates the methods that access TWAIN's protocol. 
 */
public class Control implements JTwainConstants {
    /**
     * The state constants follow TWAIN's numbered session states 1 to 7, so assertStateAtLeast can
     * compare them numerically; 0 and -2 sit outside that range.
     */
    public static final int STATE_UNKNOWN = 0;

    public static final int STATE_SM_NOT_LOADED = 1;

    public static final int STATE_SM_LOADED = 2;

    public static final int STATE_SM_OPEN = 3;

    public static final int STATE_DS_OPEN = 4;

    public static final int STATE_DS_ENABLED = 5;

    public static final int STATE_TRANSFER_READY = 6;

    public static final int STATE_TRANSFERING = 7;

    /**
     * Negative so that it is below every real state and never satisfies an at-least check on its
     * own.
     */
    public static final int STATE_DS_NOT_IN_USE = -2;

    /**
     * Action codes are passed to the native performAction; 4 is not used by any wrapper in this
     * class.
     */
    public static final int ACTION_LOAD_SM = 0;

    public static final int ACTION_OPEN_SM = 1;

    public static final int ACTION_SELECT_DS = 2;

    public static final int ACTION_OPEN_DS = 3;

    public static final int ACTION_CLOSE_DS = 5;

    public static final int ACTION_CLOSE_SM = 6;

    public static final int ACTION_UNLOAD_SM = 7;

    /**
     * Dispatches a capability message to its native handler; any message type other than the five
     * listed returns null, so callers must check for null as well as for a failed result.
     */
    public static OperationResult CapabilityMsg(int msgType, Capability capability) {
        switch (msgType) {
        case MSG_GET:
            return CapabilityMsgGet(capability);
        case MSG_GETCURRENT:
            return CapabilityMsgGetCurrent(capability);
        case MSG_GETDEFAULT:
            return CapabilityMsgGetDefault(capability);
        case MSG_RESET:
            return CapabilityMsgReset(capability);
        case MSG_SET:
            return CapabilityMsgSet(capability);
        }

        return null;
    }

    private static native OperationResult CapabilityMsgGet(Capability capability);

    private static native OperationResult CapabilityMsgGetCurrent(Capability capability);

    private static native OperationResult CapabilityMsgGetDefault(Capability capability);

    public static native OperationResult CapabilityMsgReset(Capability capability);

    public static native OperationResult CapabilityMsgSet(Capability capability);

    public static native String getLastScannedFile();

    /**
     * Each lifecycle wrapper turns a false result from the native action into a JTwainException.
     */
    public static void unloadSourceManager() throws JTwainException {
        if (!performAction(ACTION_UNLOAD_SM, null)) {
            throw new JTwainException("Failed to unload source manager. ");
        }
    }

    public static void loadSourceManager() throws JTwainException {
        if (!performAction(ACTION_LOAD_SM, null)) {
            throw new JTwainException("Failed to load source manager. ");
        }
    }

    public static void openSourceManager() throws JTwainException {
        if (!performAction(ACTION_OPEN_SM, null)) {
            throw new JTwainException("Failed to open source manager.");
        }
    }

    /**
     * The source name is passed to the native layer as is; null is not rejected here.
     */
    public static void selectDataSource(String sourceName) throws JTwainException {
        if (!performAction(ACTION_SELECT_DS, sourceName)) {
            throw new JTwainException("Failed to select the specified data source. ");
        }
    }

    public static void openDataSource(Source dataSource) throws JTwainException {
        if (!performAction(ACTION_OPEN_DS, dataSource)) {
            throw new JTwainException("Failed to open the specified data source: " + dataSource);
        }
    }

    public static void closeSource() throws JTwainException {
        if (!performAction(ACTION_CLOSE_DS, null)) {
            throw new JTwainException("Failed to close the data source.");
        }
    }

    /**
     * Failure is swallowed on purpose, so this can be called during cleanup without throwing.
     */
    public static void closeSourceManager() {
        try {
            if (!performAction(ACTION_CLOSE_SM, null)) {
                throw new JTwainException("Failed to close the source manager. ");
            }
        } catch (Exception e) {}
    }

    /*
     * System "actions", such as opening the source manager, and selecting any data source, are all pre-defined functions. Obviously from the result of these actions,
     * the current state of the TWAIN transaction attribute is altered accordingly.
     */

    public static native int getState(Source dataSource);

    public static native Source getCurrentSource();

    /*
     * TWAIN actions. These actions conduct a transaction between the driver and the data source.
     */

    // Acquires a single image from the data source
    public static native String acquireOneImage(Source dataSource);

    /**
     * The parameter type depends on the action: null for the manager actions, a String for
     * selection and a Source for opening.
     */
    private static native boolean performAction(int actionType, Object parameters);

    // Returns the TWAIN condition code in the most recent TWAIN operation.
    public static native int getConditionCode();

    // Returns the TWAIN return code (normally an error code) in the most recent TWAIN operation.
    public static native int getReturnCode();

    // Returns the number of pending images.
    public static native int getNumberOfPendingImages();

    // Skips the next image and move to its very next one
    public static native boolean skipNextImage();

    // Aborts all pending images in the transfer queue
    public static native boolean abortAllPendingImages();

    /**
     * Must be called before any native method here; a load failure is only printed, so the first
     * native call will then fail with UnsatisfiedLinkError.
     */
    public static void loadLibrary() {
        try {
            System.loadLibrary("AspriseJTwain");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Requires the exact state; a null source dereferences when the state differs, because the
     * check that lets a caller turn off the exception reads source.
     */
    public static void assertState(Source source, int state) throws InvalidStateException {
        int currentState = getState(source);

        // An inactive source is always reported, even when the caller has turned off exceptions
        // for other mismatches.
        if (source != null && currentState == STATE_DS_NOT_IN_USE && state != STATE_DS_NOT_IN_USE) {
            throw new InvalidStateException("Data source [" + source + "] is not active (currently not in use)");
        }

        if (currentState == state) {
            return; 			// No exception is thrown if the pre-condition is satisfied!
        }

        // Now figures out whether we should throw an exception always 
        if (source.getMinimumExceptionEnabled()) {
            return;
        }

        throw new InvalidStateException("Invalid state: State " + getStateRepresentation(state) + " is required, however the current state is State " + getStateRepresentation(currentState));
    }

    /**
     * Like assertState but accepts any higher state; for example a requirement of 4 passes in
     * states 4 to 7.
     */
    public static void assertStateAtLeast(Source source, int state) throws InvalidStateException {
        int currentState = getState(source);

        if (source != null && currentState == STATE_DS_NOT_IN_USE && state != STATE_DS_NOT_IN_USE) {
            throw new InvalidStateException("Data source [" + source + "] is not active (currently not in use)");
        }

        if (currentState >= state) {
            return; 			// No exception is thrown if the pre-condition is satisfied!
        }

        // Now figures out whether we should throw an exception always 
        if (source.getMinimumExceptionEnabled()) {
            return;
        }

        throw new InvalidStateException("Invalid state: State " + getStateRepresentation(state) + " or above is required, however the current state is State " + getStateRepresentation(currentState));
    }

    /**
     * Returns false instead of throwing, both for a state mismatch and for an inactive source.
     */
    public static boolean assertStateNoException(Source source, int state) {
        try {
            assertState(source, state);
            return true;
        } catch (InvalidStateException ex) {
            return false;
        }
    }

    /**
     * The number in angle brackets is the TWAIN state number; "#" marks the not-in-use marker and
     * "?" any unlisted value.
     */
    public static String getStateRepresentation(int state) {
        switch (state) {
        case STATE_DS_ENABLED:
            return "<5> Data Source Enabled";

        case STATE_DS_NOT_IN_USE:
            return "<#> Data Source Not In Use";

        case STATE_DS_OPEN:
            return "<4> Data Source Open";

        case STATE_SM_LOADED:
            return "<2> Source Manager Loaded";

        case STATE_SM_NOT_LOADED:
            return "<1> Pre-session - Source Manager Unloaded";

        case STATE_SM_OPEN:
            return "<3> Source Manager Open";

        case STATE_TRANSFER_READY:
            return "<6> Transfer Ready";

        case STATE_TRANSFERING:
            return "<7> Transfering";

        default:
            return "<?> Unknown State!";
        }
    }
}
