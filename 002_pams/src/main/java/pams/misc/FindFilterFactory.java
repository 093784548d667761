package pams.misc;

/**
 * Factory interface for FindFilter objects.
 */
interface FindFilterFactory
{
  /**
   * Get a FindFilter object.
   * @return A FindFilter object.
   */
  FindFilter createFindFilter();
}
