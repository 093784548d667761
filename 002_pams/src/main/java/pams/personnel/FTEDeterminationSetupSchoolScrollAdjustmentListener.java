/*
 * Links two scroll panes: on each adjustment event it receives, the target's vertical bar takes
 * the source bar's value. JScrollBar.setValue clamps the copied value when the target's range is
 * smaller.
 */
package pams.personnel;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollPane;

/**
 * Keeps the target pane's vertical scroll position equal to the source's whenever the source
 * moves.
 */
class FTEDeterminationSetupSchoolScrollAdjustmentListener implements AdjustmentListener{
	final JScrollPane target, source;
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupSchoolScrollAdjustmentListener (FTEDetermination.Setup setup_, JScrollPane tar, JScrollPane sour){
		setup = setup_;
		// Both panes are fixed at construction; passing them in the other order reverses the
		// direction of the sync.
		target = tar;source = sour;
	}
	public void adjustmentValueChanged (AdjustmentEvent e){
		System.out.println ("property change");
		// Sync runs one way only; scrolling the target does not move the source.
		target.getVerticalScrollBar().setValue (source.getVerticalScrollBar().getValue());
	}
}
