package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListClosure8
    implements ActionListener
{
   final stBDateList list;

   StBDateListClosure8(stBDateList list)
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
