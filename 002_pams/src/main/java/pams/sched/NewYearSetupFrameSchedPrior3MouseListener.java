/*
 * Sets the frame's electBool from the SchedPrior3 control's selected state on each mouse release.
 * It overwrites the flag instead of toggling it, so the two stay in agreement.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class NewYearSetupFrameSchedPrior3MouseListener extends MouseAdapter
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameSchedPrior3MouseListener(NewYearSetupFrame frame)
		{
			super();

			this.frame  = frame;
		}

		/**
		 * Keeps electBool in step with the SchedPrior3 check box after each click.
		 */
		public void mouseReleased(MouseEvent me)
		{
			if ( frame.SchedPrior3.isSelected() )
			{
				frame.electBool = true;
			}
			else
			{
				frame.electBool = false;
			}
		}
	}
