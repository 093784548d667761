/*
 * Runs grCurrentGPA.process() on a separate thread once start() is called; calling run() directly
 * would keep it on the caller's thread.
 */
package pams.grades;

/**
 * The worker thread of Update Current Year GPA: runs the owner's process() off the event thread,
 * so the screen shows the progress while the GPAs are worked out.
 */
class GrCurrentGPAUpdateThread extends Thread
{
	private final grCurrentGPA owner;

	GrCurrentGPAUpdateThread(grCurrentGPA owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		owner.process();
	}
}
