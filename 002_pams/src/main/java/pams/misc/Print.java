/*
 * Declares a package-private class with a Vector field and an empty constructor.
 */
package pams.misc;

import java.util.Vector;

class Print {
  private Vector lines = new Vector ();

  public Print () { }

}
