/*
 * Acts on the district combo of the lunchbox setup dialog. It stores the trimmed selection in the
 * lunchbox's district, using a blank when no value was ever set. It then asks the dialog's school
 * panel helper to build a new panel for that district and the lunchbox year, with the lunchbox
 * colours and button size. The returned panel is stored in the dialog's multSchoolJPanel, and this
 * listener adds it to no container itself.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Listener for the district combo box: stores the chosen district and rebuilds the school list for
 * that district and the current year.
 */
class PePersonnelLunchboxSetupDialogDistrictListener implements ActionListener{
            final pePersonnelLunchbox lunchbox;
            final pePersonnelLunchbox.SetupDialog dialog;
            PePersonnelLunchboxSetupDialogDistrictListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox){
                this.dialog=dialog;
                this.lunchbox=lunchbox;
            }
            //***********************************************************************
            //* actionPerformed
            //*
            //*  act on the event.
            //*
            //* param ae the action event
            //*
            //* return void
            //*
            //***********************************************************************
            public void actionPerformed(ActionEvent ae){
                try{
                    // A null selection throws here; the exception is printed and the district
                    // keeps its previous value.
                    dialog.lunchbox.district = (dialog.districtCBX.getSelectedItem()).toString().trim();
                }
                catch (Exception getdist){
                    getdist.printStackTrace();
                }
                // Blank rather than null so the trim and the school panel call below cannot fail
                // on null.
                if(dialog.lunchbox.district == null) dialog.lunchbox.district = "";
                // The second trim also covers a district value that was set elsewhere with
                // surrounding spaces.
                dialog.lunchbox.district = dialog.lunchbox.district.trim();
                // The year comes from the lunchbox as it stands now; the year combo is not read
                // here, so a changed but unconfirmed year is not used.
                dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.lunchbox.district, dialog.lunchbox.year,PamsColors.panelbg,dialog.lunchbox.green,dialog.lunchbox.pink,dialog.lunchbox.buttonDim);
                // Every school of the rebuilt list starts selected.
                dialog.multSchoolPanel.selectSetUpSchools("All");
            }
        }
