package pams.misc;

import javax.swing.SwingUtilities;

/**
 * Runs a long job off the event thread: a subclass puts the work in construct(), which runs on a
 * thread of its own once start() is called; finished() then runs on the event thread with the
 * value construct() returned available through get().
 */
public abstract class SwingWorker {
	private Object value;

	/** Holds the worker thread, so interrupt() can reach it while it runs. */
	private static class ThreadVar {
		private Thread thread;
		ThreadVar(Thread t) { thread = t; }
		synchronized Thread get() { return thread; }
		synchronized void clear() { thread = null; }
	}

	private ThreadVar threadVar;

	protected synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	/** The work to do; its result is what get() returns. */
	public abstract Object construct();

	/** Runs on the event thread after construct() has returned. */
	public void finished() {
	}

	/** Stops the worker thread. */
	public void interrupt() {
		Thread t = threadVar.get();
		if (t != null) {
			t.interrupt();
		}
		// After this, get() stops waiting and returns whatever value is set, which is null if
		// construct() has not returned.
		threadVar.clear();
	}

	/** Waits for construct() to finish and returns its value, or null if interrupted. */
	public Object get() {
		while (true) {
			Thread t = threadVar.get();
			if (t == null) {
				return getValue();
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				// The interrupt is passed back to the caller's thread.
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	/** Builds the worker; the work starts with start(). */
	public SwingWorker() {
		final Runnable doFinished = new Runnable() {
			public void run() { finished(); }
		};
		Runnable doConstruct = new Runnable() {
			public void run() {
				try {
					setValue(construct());
				} finally {
					// The thread is cleared before finished() is queued, so get() called from
					// finished() returns at once. It is also cleared when construct() throws, so
					// get() stops waiting.
					threadVar.clear();
				}
				// If construct() throws, this line is never reached and finished() does not run.
				SwingUtilities.invokeLater(doFinished);
			}
		};
		threadVar = new ThreadVar(new Thread(doConstruct));
	}

	/** Starts the worker thread. */
	public void start() {
		Thread t = threadVar.get();
		// Call start() once. Starting a Thread twice throws, and after interrupt() there is no
		// thread to start.
		if (t != null) {
			t.start();
		}
	}
}
