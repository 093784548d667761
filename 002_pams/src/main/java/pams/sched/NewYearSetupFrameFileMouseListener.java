/*
 * Lets the user pick one import file when the mouse is pressed on its control, and records the
 * chosen path in the frame's fileT text field. A new JFileChooser is built on each press and shown
 * modally over the pane given at construction. The path is then copied into the frame, and a
 * warning dialog appears when no file was chosen.
 */
package pams.sched;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;

import pams.misc.showDialog;

	class NewYearSetupFrameFileMouseListener extends MouseAdapter
	{
		/**
		 * This is the parent for the chooser dialog only; both warning dialogs use the frame's
		 * content pane instead.
		 */
		final Container  thisPane;
		final NewYearSetupFrame frame;

		NewYearSetupFrameFileMouseListener(NewYearSetupFrame frame,Container c)
		{
			super();

			this.frame  = frame;

			this.thisPane = c;
		}

		public void mousePressed(MouseEvent me)
		{
			try {
				JFileChooser chooser = new JFileChooser();
				chooser.setDialogTitle("Import File");
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

				// show the file open dialog
				int returnVal = chooser.showOpenDialog(thisPane);
				if(returnVal == JFileChooser.APPROVE_OPTION) {
					System.out.println("inside fo showSaveDialog");
				}

				// The path is read even when the dialog was cancelled; with no selection it stays
				// empty and the warning is shown.
				String fileNameS = "";
				try {
					// getSelectedFile returns null when nothing was picked, so the resulting
					// exception is swallowed and fileNameS stays empty.
					fileNameS =  chooser.getSelectedFile().getPath();
				}
				catch(Exception getfilename) {}

				if ( fileNameS == null ) fileNameS = "";
				// The text field is always overwritten, clearing any earlier path when nothing was
				// chosen.
				frame.fileT.setText( fileNameS );
				if ( fileNameS.equals("") ) {
					new showDialog(frame.getContentPane(),
						"You did not select an existing file",true);
				}
			}
			catch ( Exception fileaction  ) {
				fileaction.printStackTrace();
				new showDialog(frame.getContentPane(),
					"Problem displaying the file chooser." + "\n\n"
					+ "ERROR:" + "\n\n"
					+ fileaction.getMessage(), true);
			}
		}
	}
