/*
 * When the path field is pressed, opens the destination chooser only if uploadDistRB is selected
 * and the seRedExport box sets proceedB, then stores the outcome in fullPathS and pathT. In TSDL
 * mode the chooser asks for a directory and a file name built from dateCur is added to it.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFileChooser;

import pams.sped.seRedExport;

class ScEndCourseExportPathMouseListener extends MouseAdapter {
    ScEndCourseExportPathMouseListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void mousePressed(MouseEvent me) {
		try {
			// check for special types of exports
			if (!adaptee.uploadDistRB.isSelected())
				return;
			// The box is built on setupBox, and proceedB false ends the handler with no chooser;
			// if showing the box throws, the exception is printed and the chooser still opens.
			seRedExport rb = new seRedExport(adaptee.setupBox);
			if (!rb.proceedB)
				return;
			rb = null;
		} catch (Exception showexportredbox) {
			System.out
				.println("in program 'scCreateRosterByTGroup.java, exception showexportredbox is:  " + showexportredbox.toString());
			showexportredbox.printStackTrace();
		}

		JFileChooser chooser = new JFileChooser();

		chooser.setMultiSelectionEnabled(false);

		try {
			// TSDL asks for a directory, since the file name is generated below; other formats
			// start from the current full path.
			if (adaptee.tsdlformatBool == true) {
				chooser.setDialogTitle("Select Directory To Export - Do Not Enter File Name");
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				chooser.setDialogType(JFileChooser.SAVE_DIALOG);
			} else {
				chooser.setSelectedFile(new File(adaptee.fullPathS));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A cancelled dialog leaves fullPathS as it was, but the trimming and the pathT update
		// below still run.
		int option = chooser.showSaveDialog(adaptee.setupBox);
		if (option == JFileChooser.APPROVE_OPTION) {
				adaptee. fullPathS = ( chooser.getSelectedFile() != null) ? chooser.getSelectedFile().getPath() :"" ;
			}

		adaptee.fullPathS = adaptee.fullPathS.trim();

		String sepS = System.getProperty("file.separator");
		if (sepS == null) {
			sepS = "";
		}
		sepS = sepS.trim();

		if (adaptee.fullPathS == null) {
			adaptee.fullPathS = "";
		}
		adaptee.fullPathS = adaptee.fullPathS.trim();

		// The name is added only after an approved choice, so cancelling in TSDL mode keeps the
		// earlier path. Example: directory "exports" becomes "exports/TSDL--" plus the converted
		// date plus ".txt".
		if (adaptee.tsdlformatBool && option == JFileChooser.APPROVE_OPTION) {
			 try {
			   String currdateS = adaptee.dateCur;
			   // A 10-character date such as "05/31/2024" becomes "31052024"; other lengths are
			   // used as is.
			   if (currdateS.length() == 10) {
					// swap the first two date fields and drop the separators
					currdateS=currdateS.substring(3,5)+currdateS.substring(0,2)+currdateS.substring(6);
				}
			   // Adds "/" only to a non-empty path that lacks one, so an empty path yields a bare
			   // file name.
			   if (!adaptee.fullPathS.equals("") && !adaptee.fullPathS.endsWith("/")) adaptee.fullPathS+="/";
			   adaptee.fullPathS+="TSDL--"+currdateS+".txt";
			 }
			 catch (Exception e) {
					e.printStackTrace();
			 }
		}

		 // pathT always ends up showing the final trimmed fullPathS, whether or not the user
		 // approved.
		 adaptee.pathT.setText(adaptee.fullPathS);
   }
}
