/*
 * Ties a press on stEngProfRpt's asOfDate field to showDate. The field is read from the outer
 * object when pressed, not captured at construction.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the date picker for the as-of date field on mouse press rather than on click.
 */
class StEngProfRptAsOfDateMouseListener extends MouseAdapter {
    public void mousePressed(MouseEvent mouseevent) {
        // The second argument is passed through unchanged to showDate.
        outer.showDate(outer.asOfDate,2);
    }
    StEngProfRptAsOfDateMouseListener(stEngProfRpt local) { 
        outer = local; }
    final stEngProfRpt outer;
    
}
