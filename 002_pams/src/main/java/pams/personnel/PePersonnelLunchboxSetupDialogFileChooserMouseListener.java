/*
 * Watches the lunchbox setup dialog's file control. Any press of any mouse button over it calls
 * the dialog's setupChooser, so a right-click or a repeated press starts the chooser as well.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that opens the chooser on press rather than click.
 */
class PePersonnelLunchboxSetupDialogFileChooserMouseListener extends MouseAdapter {
                final pePersonnelLunchbox lunchbox;
                final pePersonnelLunchbox.SetupDialog dialog;
                PePersonnelLunchboxSetupDialogFileChooserMouseListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox) {
                    this.dialog=dialog;
                    this.lunchbox=lunchbox;
                }
                public void mousePressed(MouseEvent ae){
                    // Runs on press, so it fires even when the mouse moves before release.
                    dialog.setupChooser();
                }
            }
