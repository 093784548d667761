package pams.misc;

import java.awt.Component;

import javax.swing.DefaultFocusManager;

/**
 * Focus manager whose tab-order comparison always answers false.
 */
public class PAMSFocusManager extends DefaultFocusManager {
	
	/**
	Determines the order of two components. This implementation just returns false.

    @param	a First component.
    @param	b Second component.
    @return	True if component a is in front of component b.
    */
	public boolean compareTabOrder(Component a, Component b) {
	 	// Always false: component a is never treated as ahead of b.
	 	return false;
	 }
}
