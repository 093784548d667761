/*
 * Reacts to the closing of a query window opened by ReMastEditorSaveListener. It reaches the
 * editor through that listener's owner field and changes the editor's resource table and query
 * reference.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

            /**
             * Close handler for the query window; closing without choosing empties the selected
             * row's SECT cell and drops the query reference.
             */
            class ReMastEditorSaveQueryWindowListener extends WindowAdapter {
              /**
               * SECT is found by name in headV rather than by a fixed index, so the cell stays
               * correct if columns shift. trueSelRow is the row the editor's cell actions work on.
               */
              public void windowClosing(WindowEvent we) {
                //clear the section cell of the selected row
                parent.owner.resourceTable.getModel().setValueAt("", parent.owner.trueSelRow, parent.owner.getresoColNumber(true, "SECT", parent.owner.resourceTable, parent.owner.headV));
                // reMastEditor.pick checks thisQuery for null after getList, so clearing it while
                // a pick waits makes that pick return no answer.
                parent.owner.thisQuery = null;
              }
              final ReMastEditorSaveListener parent;
              ReMastEditorSaveQueryWindowListener(ReMastEditorSaveListener parent) {
                this.parent = parent;
              }

            }
