package pams.misc;

import java.io.File;

/**
 * Filter deciding whether a file passes.
 */
interface FindFilter
{
  /**
   * Check if this file passes the filter.
   * @param f File under test.
   * @return true if the file passed the filter test, false if it failed.
   */
  boolean accept(File f, FindProgressCallback c);
}
