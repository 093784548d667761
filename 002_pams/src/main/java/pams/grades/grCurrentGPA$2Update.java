package pams.grades;

/**
 * The worker thread of Update Current Year GPA: runs the owner's process() off the event thread,
 * so the screen shows the progress while the GPAs are worked out.
 */
class grCurrentGPA$2Update extends Thread
{
	private final grCurrentGPA owner;

	grCurrentGPA$2Update(grCurrentGPA owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		// process() runs on this thread, not on the event thread.
		owner.process();
	}
}
