/*
 * Declares RosterDialog as a class with no fields or methods.
 */
package pams.autosched;

public class RosterDialog {
}
