/*
 * Attached to grJGradebook to close it in one step when the user closes the window, unlike
 * GrJGradebookWindowListener, which first commits grades and asks.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that releases the gradebook's resources and disposes its frame when the user
 * closes the window, with no confirmation step.
 */
class GrJGradebookMessWindowListener extends WindowAdapter
   {
     final grJGradebook gradebook;
//========================================================
     GrJGradebookMessWindowListener(grJGradebook gradebook)
       {
         this.gradebook = gradebook;
       }
//========================================================
     public void windowClosing(WindowEvent we)
       {
         // Cleanup runs before dispose, while the gradebook's state and window are still intact.
         gradebook.cleanup();
         gradebook.dispose();
       }
//========================================================
   }
