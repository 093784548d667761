/*
 * Moves the setup dialog's inputs into the lunchbox, always through dialog.lunchbox, and then
 * builds the result view. A file name is required. Then district, year, as-of date and file are
 * copied, the school year is derived, and the school panel's selection replaces the stored
 * schools, each prefixed with the district. Preferences are stored under the security district,
 * school and login, with a setup-file fallback. Old result panels are cleared, opening is lowered,
 * and setTablePanel builds the new view before the dialog is hidden.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.schoolPanel;

/**
 * OK button listener: copies the setup fields into the lunchbox, saves preferences, clears old
 * results and builds the table.
 */
class PePersonnelLunchboxSetupDialogBeginListener implements ActionListener{
            final pePersonnelLunchbox lunchbox;
            final pePersonnelLunchbox.SetupDialog dialog;
            PePersonnelLunchboxSetupDialogBeginListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox){
                this.dialog=dialog;
                this.lunchbox=lunchbox;
            }
            public void actionPerformed(ActionEvent e){
                // Nothing is changed until a file name is entered.
                if(dialog.fileTxt.getText().equals("")){
                    JOptionPane.showMessageDialog(dialog.lunchbox.jframe,"Enter the name of the file you wish to create","ERROR",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // These copies run in order, so if the year combo has no selection, district is
                // already stored when toString throws.
                dialog.lunchbox.district=dialog.districtCBX.getSelectedItem().toString().trim();
                dialog.lunchbox.year=dialog.yearCBX.getSelectedItem().toString().trim();
                dialog.lunchbox.asofdate=dialog.asOfDateTXT.getText();
                dialog.lunchbox.file=dialog.fileTxt.getText();
                // Takes the first two characters of the year, so "2324" gives "2023"; a year
                // shorter than two characters throws here.
                dialog.schoolYearS="20"+dialog.lunchbox.year.substring(0,2);
                // Clearing the old vector also empties it for any other holder of that reference
                // before the field is pointed at the panel's current selection.
                dialog.lunchbox.selectedSchoolV.removeAllElements();
                dialog.lunchbox.selectedSchoolV = schoolPanel.getSelectedSchoolsV();
                // With no schools selected the dialog stays open and no table is built.
                if(dialog.lunchbox.selectedSchoolV.size() == 0 ) return;
                // Codes are rewritten in place, so afterwards the vector holds only
                // district-prefixed codes.
                for(int i=0;i < dialog.lunchbox.selectedSchoolV.size();i++){
                    // Each school code is prefixed with the district, so district "12" and school
                    // "045" give "12045".
                    dialog.lunchbox.selectedSchoolV.setElementAt(dialog.lunchbox.district + dialog.lunchbox.selectedSchoolV.get(i).toString(),i );
                }
                //build preferences
                String securityDistrict = String.valueOf(dialog.lunchbox.securityDistrictS).trim();
                // String.valueOf turns a null field into the text "null", which is mapped back to
                // blank.
                if (securityDistrict.equals("null")) {
                    securityDistrict = "";
                }

                String securitySchool = String.valueOf(dialog.lunchbox.securitySchoolS).trim();
                if (securitySchool.equals("null")) {
                    securitySchool = "";
                }
                String securityLogin = String.valueOf(dialog.lunchbox.login).trim();
                if (securityLogin.equals("null")) {
                    securityLogin = "";
                }
                // Preferences are scoped to pePersonnelLunchbox and use the master connection.
                dialog.lunchbox.myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "pePersonnelLunchbox",Master.getConnection());
                try{
                    // The three values are saved in order; if one throws, the rest are skipped and
                    // the fallback runs.
                    dialog.lunchbox.myPreferences.setPreference("userDistrict",dialog.lunchbox.district);
                    dialog.lunchbox.myPreferences.setPreference("userYear",dialog.lunchbox.year);
                    dialog.lunchbox.myPreferences.setPreference("userAsOfDate",dialog.lunchbox.asofdate);
                }catch(Exception prefError){
                    // Only when saving a preference fails are the selected schools and
                    // district/file written to the setup file instead.
                    String setup_sch = dialog.multSchoolPanel.saveSetUpSchools();
                    dialog.lunchbox.schoolS=setup_sch;
                    // The setup string puts ^ before each key and * between key and value, so
                    // district 12 and file out.txt give "^district*12^file*out.txt".
                    dialog.lunchbox.setup_obj.saveSetUpData("jpams/pePersonnelLunchbox.txt","^district*"+dialog.lunchbox.district+"^file*"+dialog.lunchbox.file);
                }

                // Old result panels are detached and emptied so setTablePanel does not add a
                // second set.
                if (dialog.lunchbox.resultPanel != null) {  //remove any old results
                    dialog.lunchbox.resultPanel.remove(dialog.lunchbox.infoPanel);
                    dialog.lunchbox.resultPanel.remove(dialog.lunchbox.dataTableSP);
                    dialog.lunchbox.resultPanel.remove(dialog.lunchbox.buttonPanel);
                    dialog.lunchbox.infoPanel.removeAll();
                    dialog.lunchbox.buttonPanel.removeAll();
                }
                // Cleared before the table is built, so a later Cancel hides the dialog without
                // closing the window.
                dialog.lunchbox.opening=false;
                // setTablePanel runs synchronously on the event thread, so the dialog stays
                // visible until the table is built.
                dialog.lunchbox.setTablePanel();
                if(dialog.lunchbox.debug) System.out.println("setupOkB actionPerformed");
                // The dialog is hidden rather than disposed, so it can be shown again with its
                // inputs still in place.
                dialog.setVisible(false);
            }
       }
