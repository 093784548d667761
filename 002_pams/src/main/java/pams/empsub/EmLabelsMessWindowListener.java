/*
 * Keeps the emLabels window it was built with and frees it through dispose when a close is
 * requested, with no other cleanup run first.
 */
package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning emLabels window when the user closes it.
 */
class EmLabelsMessWindowListener extends WindowAdapter
{
   final emLabels owner;

   EmLabelsMessWindowListener(emLabels o)
   {
      owner = o;
   }

   public void windowClosing(WindowEvent we)
   {
      owner.dispose();
   }
}
