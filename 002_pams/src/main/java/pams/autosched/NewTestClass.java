/*
 * An empty public class whose only member is a no-argument constructor that does nothing.
 */
package pams.autosched;

public class NewTestClass {
  
    public NewTestClass() {
    }
}
