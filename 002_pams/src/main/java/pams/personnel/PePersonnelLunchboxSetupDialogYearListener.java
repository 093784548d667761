/*
 * Handles a year change in the lunchbox setup dialog by writing the selected year into the shared
 * state at dialog.lunchbox, normalising it, and then rebuilding the multi-school panel from that
 * state before selecting "All" on the new panel. The rebuild reads both the district and the year
 * from dialog.lunchbox, so the year must be settled before schoolPanel is called. The old panel is
 * replaced rather than updated.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Listener for the year combo box: stores the chosen year and rebuilds the school list for the
 * current district and that year.
 */
class PePersonnelLunchboxSetupDialogYearListener implements ActionListener{
                final pePersonnelLunchbox lunchbox;
                final pePersonnelLunchbox.SetupDialog dialog;
                PePersonnelLunchboxSetupDialogYearListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox){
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
                        // A null selection throws here; the exception is printed and the year
                        // keeps its previous value.
                        dialog.lunchbox.year = (dialog.yearCBX.getSelectedItem()).toString();
                    }
                    catch (Exception getyr){
                        getyr.printStackTrace();
                    }
                    // Covers the case where the selection threw before any year had been stored,
                    // so the trim below never sees null.
                    if(dialog.lunchbox.year == null) dialog.lunchbox.year = "";
                    dialog.lunchbox.year = dialog.lunchbox.year.trim();
                    // An empty year falls back to origYearS, so the school panel is never built
                    // with a blank year.
                    if(dialog.lunchbox.year.equals("")) dialog.lunchbox.year = dialog.lunchbox.origYearS;
                    // The district comes from the last district choice, so both combo boxes feed
                    // the same rebuild.
                    dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.lunchbox.district, dialog.lunchbox.year,PamsColors.panelbg,dialog.lunchbox.green,dialog.lunchbox.pink,dialog.lunchbox.buttonDim);
                    // Runs after the rebuild, so the "All" selection applies to the list for the
                    // new year.
                    dialog.multSchoolPanel.selectSetUpSchools("All");
                }
            }
