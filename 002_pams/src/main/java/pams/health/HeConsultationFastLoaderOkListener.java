/*
 * Turns the setup screen's selections into a consultation load. It reads and trims every combo and
 * date field and gathers all missing inputs into one modal message. Valid values are copied onto
 * the loader's fields, and loader.hlogic.createConsultationTblVector is asked for the rows while a
 * wait message shows. The result, or an empty vector on failure, feeds createConsTable, and
 * dcodesV feeds createscreensCodesTable. Only then is setupDial closed and, for an empty result, a
 * no-records notice shown on thisPane.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * OK button: checks the setup screen, stores the selections on the loader, loads the consultations
 * and builds the tables.
 */
class HeConsultationFastLoaderOkListener
    implements ActionListener {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderOkListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            try
            {
                // Failures while closing the scUtility windows are ignored so loading still goes
                // ahead.
                scUtility.closeAll();
            }
            catch(Exception closeredbox){}
            String tyrS = "";
            String gdfS = "";
            String gdtS = "";
            String asdateS = "";
            String adateS = "";
            String tschS = "";
            String fdateS = "";
            String tdateS = "";
            String tdistS = "";
            // A combo with no selection makes toString throw here; the outer catch then reports it
            // in a dialog.
            tyrS = loader.yrCombo.getSelectedItem().toString();
            tdistS = loader.distCombo.getSelectedItem().toString();
            tschS = loader.schoolCombo.getSelectedItem().toString();
            gdfS = loader.stugdFromCB.getSelectedItem().toString();
            gdtS = loader.stugdToCB.getSelectedItem().toString();
            asdateS = loader.asOfDateT.getText();
            fdateS = loader.dateFromT.getText();
            tdateS = loader.dateToT.getText();

            // Every value is null-guarded and trimmed, so a field holding only spaces counts as
            // missing.
            if(tyrS == null) tyrS = "";
            tyrS = tyrS.trim();
            if(tdistS == null) tdistS = "";
            tdistS = tdistS.trim();
            if(tschS == null) tschS = "";
            tschS = tschS.trim();
            if(gdfS == null) gdfS = "";
            gdfS = gdfS.trim();
            if(gdtS == null) gdtS = "";
            gdtS = gdtS.trim();
            if(asdateS == null) asdateS = "";
            asdateS = asdateS.trim();
            if(fdateS == null) fdateS = "";
            fdateS = fdateS.trim();
            if(tdateS == null) tdateS = "";
            tdateS = tdateS.trim();

            // Every missing field is gathered into one message, so the user sees all the problems
            // at once instead of one per click.
            String errmsgS = "";
            if(tyrS.equals("")) errmsgS += "\n- Year not selected";
            if(tdistS.equals("")) errmsgS += "\n- District not selected";
            if(tschS.equals("")) errmsgS += "\n- School not selected";
            if(gdfS.equals("")) errmsgS += "\n- Grade from not selected";
            if(gdtS.equals("")) errmsgS += "\n- Grade to not selected";
            // The as-of date is required only when active-only is selected. A missing from-date,
            // to-date or both gives the single date-range line.
            if(loader.activeRB.isSelected() && asdateS.equals("")) errmsgS += "\n- As of date not selected";
            if(fdateS.equals("") || tdateS.equals("")) errmsgS += "\n- Date range not selected";

            if(!errmsgS.equals(""))
            {
                // Example: with no school and no from-date, the message is the header followed by
                // "- School not selected" and "- Date range not selected".
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                loader.myDialog = new showDialog(loader.setupDial.getContentPane(), errmsgS, true);
                return;
            }

            String actmsgS = "\n\nActive AND Inactive students";
            // The as-of date counts only when active-only is both selected and enabled; otherwise
            // userAsOfDateS is cleared.
            if(loader.activeRB.isSelected() && loader.activeRB.isEnabled())
            {
                adateS = loader.asOfDateT.getText();
                if(adateS == null) adateS = "";
                adateS = adateS.trim();
                actmsgS = "\n\nActive only as of:  " + adateS;
            }
            else loader.userAsOfDateS = "";

            // Read straight from the radio here rather than relying on the value the radio
            // listener last stored.
            loader.unassignedOnlyBool = loader.unassignedOnlyRB.isSelected();
            String assignmsgS = "Unassigned consultations only";
            if(loader.unassignedOnlyBool) assignmsgS = "Assigned consultations only";

            String dispschnumS = tschS;
            String contmsgS = "Are you sure you want to create the data for:\n\n\nYear:  " + tyrS + "\nDistrict:  " + tdistS + "\nSchool:  " + dispschnumS + "\nGrade range:  " + gdfS + "  TO  " + gdtS + "\nDate range:  " + fdateS + "  TO  " + tdateS + actmsgS + "\n" + assignmsgS + "\n\nSelect 'YES' to continue:\n\n";
            
            // fill in table
            loader.schoolYearS = tyrS;
            // These fields are set only after validation passes, so a rejected OK leaves the
            // loader's previous selections in place.
            loader.schoolDistrictS = tdistS;
            loader.schoolNumberS = tschS;
            loader.stugdFromS = gdfS;
            loader.stugdToS = gdtS;
            // adateS is still empty here unless the active-only branch above filled it.
            loader.userAsOfDateS = adateS;
            loader.userFromDateS = fdateS;
            loader.userToDateS = tdateS;
            
            // The wait message is created before the query and hidden on both the failure path and
            // the success path.
            DisplayMessage dm = new DisplayMessage("Selecting the consultations, please wait...");
            Vector consultV = new Vector(1, 1);
            // If the query fails, the error is shown and consultV stays an empty vector, so the
            // tables below are still built, just empty.
            try
            {
                // The loader fields just set are passed rather than the locals, and activeRB is
                // read live for the active-only argument.
                consultV = loader.hlogic.createConsultationTblVector(loader.userFromDateS, loader.userToDateS, loader.schoolNumberS, loader.schoolDistrictS, loader.unassignedOnlyBool, loader.activeRB.isSelected(), loader.userAsOfDateS, loader.stugdFromS, loader.stugdToS, loader.schoolYearS);
            }
            catch(Exception getcons)
            {
                try
                {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) { }
                getcons.printStackTrace();
                new showDialog(loader.setupDial.getContentPane(), "Problem selecting the consultations.\n\nERROR:\n\n" + getcons.toString(), true);
            }
            
            try
            {
                // On the failure path dm is already null, so this call throws and the empty catch
                // absorbs it.
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) { }

            // Both tables are built before the setup dialog is disposed, so the main pane is
            // filled before the "no records" message appears.
            if(consultV == null) consultV = new Vector(1, 1);
            loader.createConsTable(consultV);
            loader.createscreensCodesTable(loader.dcodesV);
            loader.setupDial.setVisible(false);
            loader.setupDial.dispose();
            // One row can still be a real result. The message is shown only for zero rows, or for
            // a single row whose first cell is blank.
            if(consultV == null || consultV.size() < 2)
            {
                boolean showmsgBool = true;
                // Example: a single row whose first cell is "  " trims to "" and still gets the
                // notice, while a single row starting "101" suppresses it.
                if(consultV.size() == 1)
                {
                    Vector tV = (Vector) consultV.elementAt(0);
                    String tmpschS = tV.elementAt(0).toString();
                    if(tmpschS == null) tmpschS = "";
                    tmpschS = tmpschS.trim();
                    if(!tmpschS.equals("")) showmsgBool = false;
                }
                if(showmsgBool)
                {
                    loader.myDialog = new showDialog(loader.thisPane, "No records were found matching your criteria.", true);
                }
            }
        }
        catch(Exception validinputforok)
        {
            validinputforok.printStackTrace();
            // Any exception in the steps above, including a combo with no selection, ends here
            // with a modal error on thisPane; setupDial may then still be open.
            loader.myDialog = new showDialog(loader.thisPane, "Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(), true);
        }
    }
}
