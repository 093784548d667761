/*
 * Runs when the setup OK button is pressed and performs the whole load. It reads the year,
 * district, school, grade range, date range and as-of date from the setup widgets and trims them.
 * It turns the year into two contract years through hlogic.getContractYears, and it stops with one
 * dialog that lists every missing item. Once the checks pass, it copies the values into the
 * loader's fields. It then fetches the nurse list and the consultation rows through hlogic, each
 * behind a please-wait window, and passes them to createConsTable and createscreensNursesTable
 * before closing the setup dialog.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Setup OK listener; checks the inputs, loads nurses and consultations for the chosen year,
 * district, school, grades and dates, builds both tables, and closes the setup dialog.
 */
class HeConsultationNurseFastLoaderOkListener implements ActionListener {
    /**
     * Shared loader; this listener reads its setup widgets and writes its school, grade, date,
     * nurse and filter fields.
     */
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderOkListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            try {
                // Closes any open windows from a previous run; failures are ignored.
                scUtility.closeAll();
            } catch (Exception closeredbox) {
            }
            String tyrS = "";
            String gdfS = "";
            String gdtS = "";
            String asdateS = "";
            String tschS = "";
            String fdateS = "";
            String tdateS = "";
            String contractyr1S = "";
            String contractyr2S = "";
            String tdistS = "";
            tyrS = this.loader.yrCombo.getSelectedItem().toString();
            if (tyrS == null) {
                tyrS = "";
            }
            tyrS = tyrS.trim();
            // Starts as an empty vector, so a failed lookup falls through to the "No contract
            // years" message instead of stopping the run.
            Vector yrsV = new Vector(1, 1);
            try {
                // Turns the school year into contract years; at least two are needed to go on.
                yrsV = this.loader.hlogic.getContractYears(tyrS);
            } catch (Exception getyrsvector) {
                getyrsvector.printStackTrace();
            }
            if (yrsV == null) {
                yrsV = new Vector(1, 1);
            }
            // Only the first two elements are used; fewer than two leaves both blank, which the
            // check below reports.
            if (yrsV.size() > 1) {
                contractyr1S = yrsV.elementAt(0).toString();
                contractyr2S = yrsV.elementAt(1).toString();
            }
            if (contractyr1S == null) {
                contractyr1S = "";
            }
            contractyr1S = contractyr1S.trim();
            if (contractyr2S == null) {
                contractyr2S = "";
            }
            contractyr2S = contractyr2S.trim();
            // The remaining inputs are read straight from the widgets, not from fields that the
            // other listeners keep, so the values on screen are the ones that get checked.
            tdistS = this.loader.distCombo.getSelectedItem().toString();
            tschS = this.loader.schoolCombo.getSelectedItem().toString();
            gdfS = this.loader.stugdFromCB.getSelectedItem().toString();
            gdtS = this.loader.stugdToCB.getSelectedItem().toString();
            asdateS = this.loader.asOfDateT.getText();
            fdateS = this.loader.dateFromT.getText();
            tdateS = this.loader.dateToT.getText();
            if (tdistS == null) {
                tdistS = "";
            }
            tdistS = tdistS.trim();
            if (tschS == null) {
                tschS = "";
            }
            tschS = tschS.trim();
            if (gdfS == null) {
                gdfS = "";
            }
            gdfS = gdfS.trim();
            if (gdtS == null) {
                gdtS = "";
            }
            gdtS = gdtS.trim();
            if (asdateS == null) {
                asdateS = "";
            }
            asdateS = asdateS.trim();
            if (fdateS == null) {
                fdateS = "";
            }
            fdateS = fdateS.trim();
            if (tdateS == null) {
                tdateS = "";
            }
            tdateS = tdateS.trim();
            // Collects every problem at once so the user sees them all in one dialog.
            String errmsgS = "";
            if (tyrS.equals("")) {
                errmsgS = errmsgS + "\n- Year not selected";
            }
            if (contractyr1S.equals("") || contractyr2S.equals("")) {
                errmsgS = errmsgS + "\n- No contract years are available";
            }
            if (tdistS.equals("")) {
                errmsgS = errmsgS + "\n- District not selected";
            }
            if (tschS.equals("")) {
                errmsgS = errmsgS + "\n- School not selected";
            }
            if (gdfS.equals("")) {
                errmsgS = errmsgS + "\n- Grade from not selected";
            }
            if (gdtS.equals("")) {
                errmsgS = errmsgS + "\n- Grade to not selected";
            }
            // The as-of date is only needed when active-only is chosen.
            if (this.loader.activeRB.isSelected() && asdateS.equals("")) {
                errmsgS = errmsgS + "\n- As of date not selected";
            }
            if (fdateS.equals("") || tdateS.equals("")) {
                errmsgS = errmsgS + "\n- Date range not selected";
            }
            // Example: a blank school and a blank to-date produce "INVALID INPUT ON SETUP SCREEN:"
            // followed by "- School not selected" and "- Date range not selected", and the setup
            // dialog stays open.
            if (!errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                this.loader.myDialog = new showDialog(this.loader.setupDial.getContentPane(), errmsgS, true);
                return;
            }
            // Default wording for the confirmation text when the active-only filter is off or
            // disabled.
            String actmsgS = "\n\nActive AND Inactive students";
            String adateS = "";
            // The as-of date is kept only if the button is both selected and enabled; otherwise it
            // is cleared so inactive students are not filtered.
            if (this.loader.activeRB.isSelected() && this.loader.activeRB.isEnabled()) {
                adateS = this.loader.asOfDateT.getText();
                if (adateS == null) {
                    adateS = "";
                }
                adateS = adateS.trim();
                actmsgS = "\n\nActive only as of:  " + adateS;
            } else {
                this.loader.userAsOfDateS = "";
            }
            // The flag is re-read from the button here, so it matches the screen even if the
            // button's own listener has not fired.
            this.loader.unassignedOnlyBool = this.loader.unassignedOnlyRB.isSelected();
            String assignmsgS = "Unassigned consultations only";
            // The message is worded the opposite way from the flag name.
            if (this.loader.unassignedOnlyBool) {
                assignmsgS = "Assigned consultations only";
            }
            String dispschnumS = tschS;
            String contmsgS = "Are you sure you want to create the data for:\n\n\nYear:  " + tyrS + "\nDistrict:  " + tdistS + "\nSchool:  " + dispschnumS + "\nGrade range:  " + gdfS + "  TO  " + gdtS + "\nDate range:  " + fdateS + "  TO  " + tdateS + actmsgS + "\n" + assignmsgS + "\n\nSelect 'YES' to continue:\n\n";
            // The loader fields are set only after checks pass, so a failed check leaves the
            // earlier setup in place.
            this.loader.schoolYearS = tyrS;
            this.loader.schoolDistrictS = tdistS;
            // The combo text is stored as it is, so this value replaces the three-digit padded
            // number that the school listener may have set.
            this.loader.schoolNumberS = tschS;
            this.loader.stugdFromS = gdfS;
            this.loader.stugdToS = gdtS;
            this.loader.userAsOfDateS = adateS;
            this.loader.userFromDateS = fdateS;
            this.loader.userToDateS = tdateS;
            // The please-wait window stays up during the nurse lookup. After an error, dm is
            // already null, so the later hide attempt throws and its empty catch swallows it.
            DisplayMessage dm = new DisplayMessage("Selecting the contracts, please wait...");
            // Reset before the lookup, so a failed call leaves an empty list instead of the
            // previous run's nurses.
            this.loader.nursecodesV = new Vector(1, 1);
            try {
                // build a quoted, comma separated list of nurse object functions
                String nurseobjfuncsS = "";
                // Object functions are sent only when nurses-only is selected; otherwise the empty
                // string goes to getNurses.
                if (this.loader.nursesOnlyRB.isSelected()) {
                    for (int nI = 0; nI < this.loader.nurseobjfuncV.size(); nI++) {
                        String objfuncS = this.loader.nurseobjfuncV.elementAt(nI).toString();
                        if (objfuncS == null) {
                            objfuncS = "";
                        }
                        objfuncS = objfuncS.trim();
                        if (!objfuncS.equals("")) {
                            if (!nurseobjfuncsS.equals("")) {
                                // The result is quoted and comma separated, for example 'A','B',
                                // and blank entries are skipped.
                                nurseobjfuncsS = nurseobjfuncsS + ",'" + objfuncS + "'";
                            } else {
                                // The first non-blank entry starts the list without a leading
                                // comma.
                                nurseobjfuncsS = "'" + objfuncS + "'";
                            }
                        }
                    }
                }
                // With both years present this yields '2023','2024' as a quoted list.
                String contractyrlistS = "";
                if (!contractyr1S.equals("")) {
                    contractyrlistS = "'" + contractyr1S + "'";
                }
                if (!contractyr2S.equals("")) {
                    if (!contractyrlistS.equals("")) {
                        contractyrlistS = contractyrlistS + ",";
                    }
                    contractyrlistS = contractyrlistS + "'" + contractyr2S + "'";
                }
                // Uses the schoolDistrictS and schoolNumberS values just stored from this screen,
                // not values left by the combo listeners.
                this.loader.nursecodesV = this.loader.hlogic.getNurses(contractyrlistS, nurseobjfuncsS, this.loader.schoolDistrictS, this.loader.schoolNumberS);
            } catch (Exception getcodes) {
                getcodes.printStackTrace();
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }
                getcodes.printStackTrace();
                // A failed nurse lookup is reported, but the run goes on with an empty nurse list.
                new showDialog(this.loader.setupDial.getContentPane(), "Problem selecting the employee contracts.\n\nERROR:\n\n" + getcodes.toString(), true);
            }
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {
            }
            if (this.loader.nursecodesV == null) {
                this.loader.nursecodesV = new Vector(1, 1);
            }
            if (this.loader.nursecodesV.size() < 1) {
                // This only warns; consultations are still loaded and the tables built.
                new showDialog(this.loader.getContentPane(), "No nurse records were found for contract\nyears:  " + contractyr1S + " or " + contractyr2S + ".\n\n", true);
            }
            // A new please-wait window is created because the first one has been hidden and
            // released.
            dm = new DisplayMessage("Selecting the consultations, please wait...");
            // Empty by default, so a failed consultation lookup still produces empty tables.
            Vector consultV = new Vector(1, 1);
            try {
                // Uses the loader fields set above rather than the local strings, so those
                // assignments must come first.
                consultV = this.loader.hlogic.createNursesConsultationTblVector(this.loader.userFromDateS, this.loader.userToDateS, this.loader.schoolNumberS, this.loader.schoolDistrictS, this.loader.unassignedOnlyBool, this.loader.activeRB.isSelected(), this.loader.userAsOfDateS, this.loader.stugdFromS, this.loader.stugdToS, this.loader.schoolYearS);
            } catch (Exception getcons) {
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }
                getcons.printStackTrace();
                new showDialog(this.loader.setupDial.getContentPane(), "Problem selecting the consultations.\n\nERROR:\n\n" + getcons.toString(), true);
            }
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {
            }
            if (consultV == null) {
                consultV = new Vector(1, 1);
            }
            // The tables are built and the setup dialog closed even when there are no results, so
            // the empty tables replace the old ones.
            this.loader.createConsTable(consultV);
            // The nurse table uses the list from the first lookup, which may be empty after a
            // warning or an error.
            this.loader.createscreensNursesTable(this.loader.nursecodesV);
            // The setup dialog is closed only here, after both tables exist; every earlier return
            // or exception leaves it open.
            this.loader.setupDial.setVisible(false);
            this.loader.setupDial.dispose();
            // consultV cannot be null here since it was replaced above.
            if (consultV == null || consultV.size() < 2) {
                boolean showmsgBool = true;
                // a single row with a school value still counts as a result
                if (consultV.size() == 1) {
                    // The first column of the single row is taken as the school value; a blank one
                    // counts as no result.
                    Vector tV = (Vector) consultV.elementAt(0);
                    // Example: a single row whose first column is "012" counts as a result and
                    // suppresses the message, while a blank first column shows it.
                    String tmpschS = tV.elementAt(0).toString();
                    if (tmpschS == null) {
                        tmpschS = "";
                    }
                    tmpschS = tmpschS.trim();
                    if (!tmpschS.equals("")) {
                        showmsgBool = false;
                    }
                }
                if (showmsgBool) {
                    // Shown on the main pane because the setup dialog has already been disposed.
                    this.loader.myDialog = new showDialog(this.loader.thisPane, "No consultation records were found matching your criteria.", true);
                }
            }
        } catch (Exception validinputforok) {
            validinputforok.printStackTrace();
            // Any unexpected failure, including one during table building, ends up here and is
            // reported on the main pane.
            this.loader.myDialog = new showDialog(this.loader.thisPane, "Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(), true);
        }
    }
}
