/*
 * Declares no methods or constants; implementing it only marks a type.
 */
package pams.misc;

public interface TabbedPaneButton {
}
