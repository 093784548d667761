package pams.misc;

import java.io.File;

/**
 * Callback for progress messages during a file search.
 */
interface FindProgressCallback
{
  /**
   * Function call for progress messages.
   * @param file The file currently being processed.
   * @return true if the search should continue, false if it should abort.
   */
  boolean reportProgress(FindFilter filter, File file, long scanCnt, long findCnt);
}
