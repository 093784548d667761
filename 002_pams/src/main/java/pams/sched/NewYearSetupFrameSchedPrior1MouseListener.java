/*
 * Sets the frame's mustTakeBool from the SchedPrior1 control's selected state each time the mouse
 * is released over it. The flag is overwritten instead of toggled, so it always ends up matching
 * the control.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class NewYearSetupFrameSchedPrior1MouseListener extends MouseAdapter
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameSchedPrior1MouseListener(NewYearSetupFrame frame)
		{
			super();

			this.frame  = frame;
		}

		/**
		 * Keeps mustTakeBool in step with the SchedPrior1 check box after each click.
		 */
		public void mouseReleased(MouseEvent me)
		{
			if ( frame.SchedPrior1.isSelected() )
			{
				frame.mustTakeBool = true;
			}
			else
			{
				frame.mustTakeBool = false;
			}
		}
	}
