package pams.grades;

import pams.misc.SwingWorker;

/**
 * The grades package's name for the shared background worker: subclasses give construct() (run
 * off the event thread) and may give finished() (run on it); start() begins the work.
 */
public abstract class grSwingWorker extends SwingWorker
{
}
