/*
 * Print action for stBDateList: every press calls printToPrinter on the list, and the event itself
 * is not used.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListPrintScreenListener
    implements ActionListener
{
   final stBDateList list;

   StBDateListPrintScreenListener(stBDateList list)
   {
     this.list = list;
   }

   /**
    * Sends the current list to the printer.
    */
   public void actionPerformed(ActionEvent e)
   {
     list.printToPrinter();
   }

}
