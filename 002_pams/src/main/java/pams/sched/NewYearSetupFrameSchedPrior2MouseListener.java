/*
 * Sets the frame's mandBool from the SchedPrior2 control's selected state on each mouse release.
 * It overwrites the flag instead of toggling it, so the two stay in agreement.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class NewYearSetupFrameSchedPrior2MouseListener extends MouseAdapter
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameSchedPrior2MouseListener(NewYearSetupFrame frame)
		{
			super();

			this.frame  = frame;
		}

		/**
		 * Keeps mandBool in step with the SchedPrior2 check box after each click.
		 */
		public void mouseReleased(MouseEvent me)
		{
			if ( frame.SchedPrior2.isSelected() )
			{
				frame.mandBool = true;
			}
			else
			{
				frame.mandBool = false;
			}
		}
	}
