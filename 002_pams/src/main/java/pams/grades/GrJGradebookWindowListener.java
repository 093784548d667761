/*
 * Guards closing of a grJGradebook: commitGrades is asked first, then a yes/no warning dialog
 * parented on the gradebook, and only a YES answer leads to cleanup and dispose.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Window listener that asks before closing: pending grades must be committed first, then the user
 * must confirm the exit.
 */
class GrJGradebookWindowListener extends WindowAdapter
   {
     final grJGradebook gradebook;
//========================================================
     GrJGradebookWindowListener(grJGradebook gradebook)
       {
         this.gradebook = gradebook;
       }
//========================================================
     public void windowClosing(WindowEvent we)
       {
        // A false result from commitGrades aborts the close entirely, so the window stays open and
        // no cleanup runs.
        if(!gradebook.commitGrades("Exit")) return;

        // Shown only after commitGrades returned true; answering No or closing the dialog leaves
        // the gradebook open, with any grades already committed.
        int response = JOptionPane.showConfirmDialog(gradebook,"Do You Really Want To Exit?","Exiting JGradebook?",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
        if (response == JOptionPane.YES_OPTION) 
        {
           // Cleanup runs before dispose so the gradebook can still reach its own state while
           // releasing resources.
           gradebook.cleanup();
           gradebook.dispose();
        }
       }
//========================================================
   }
