/*
 * Mouse press handler tied to one grid; it changes nothing of its own, and the grid's stopThread
 * flag alone decides whether a press recolors InitButton and changes its tooltip.
 */
package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * When the grid's stopThread flag is set, a mouse press turns InitButton yellow and sets its
 * reinitialize tooltip.
 */
class MiscTeaGridResourceDialogMouseListener extends MouseAdapter
{
  final miscTeaGrid outer;

  MiscTeaGridResourceDialogMouseListener(miscTeaGrid grid)
  {
    outer = grid;
  }

  public void mousePressed (MouseEvent  me)
  {
      if (this.outer.stopThread)
      {
        this.outer.InitButton.setBackground(this.outer.yellowColor);
        this.outer.InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
      }
  }
}
