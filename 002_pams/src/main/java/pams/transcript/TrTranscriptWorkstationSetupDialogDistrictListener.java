/*
 * Stores the picked district on the workstation, trimmed, and then rebuilds the setup dialog's
 * school list for it. The school list therefore always matches the district last chosen.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for when the user changes the district combo box. */
class TrTranscriptWorkstationSetupDialogDistrictListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogDistrictListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A null selection is shown as the text "null" and converted to empty, so the school list
		// is rebuilt for no district.
		dialog.workstation.district = dialog.districtCombo.getSelectedItem().toString().trim();
		if (dialog.workstation.district.equals("null")) dialog.workstation.district = "";
		// The school list is refilled every time the district changes.
		dialog.initialize_Schools();
	}
}
