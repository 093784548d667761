/*
 * Builds two non-modal dialogs owned by a frame: a setup box where the user enters a reply email
 * address and an output file path, and a red help box whose text changes as the mouse hovers over
 * those fields or their labels. On construction the fields are prefilled from a two-line setup
 * file under txt/, and then both dialogs are shown. Pressing OK writes one line to the chosen
 * path: the email address followed by every non-blank entry of the vector given to the
 * constructor, separated by spaces. Only if that write succeeds is the setup file rewritten and
 * every window disposed.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;

public class peOfficialDrivingRecordRequest extends JFrame implements MouseListener
{
	/**
	 * Green backs the setup dialog and its panels; yellow colours the label text and the text
	 * field backgrounds.
	 */
	private Color green = new Color(102, 153, 153);
	private Color yellow = new Color(250, 251, 206);

	/**
	 * Supplies the entries written after the email address in the request file. Only the reference
	 * is stored, so changes the caller makes to the vector before OK is pressed appear in the
	 * output.
	 */
	private Vector myDataV;

	/**
	 * The false flag makes the dialog non-modal, so the help box and the setup box can be open
	 * together and the constructor returns right after showing them.
	 */
	private JDialog setupBox = new JDialog(this, "Official Driving Record Request", false);
	private BorderLayout setupBoxBorder = new BorderLayout();

	private JButton cmdCancel;
	private JButton cmdOk;

	private JPanel redBoxPanel;
	private JPanel setupButtonPanel;
	private JPanel setupPanel;

	private JTextArea redBoxText;

	private JTextField jtxtfldEmailAddress;
	private JTextField jtxtfldFilePath;

	/**
	 * Its only child is redBoxPanel, whose contents the hover handlers swap out.
	 */
	private JDialog redBox = new JDialog(this, "Official Driving Record Request Help", false);

	/**
	 * Order matters here: createSetupBox must run before loadSetupFile because loading writes into
	 * the text fields it creates, and createRedBox must run before any hover event because every
	 * handler uses redBoxPanel. This class never shows the frame itself; it owns the dialogs and
	 * parents the message boxes.
	 */
	public peOfficialDrivingRecordRequest(Vector myVector)
	{
		System.out.println("I'm running in peOfficialDrivingRecordRequest.java!");

		myDataV = myVector;

		/* Create the frames */
		createSetupBox();
		loadSetupFile();
		createRedBox();

		/* Show the frames */
		setupBox.setVisible(true);
		redBox.setVisible(true);
	}

	/**
	 * Uses a 5-column by 4-row grid: each label takes column 0 and its field spans columns 1 to 4,
	 * with email on row 1 and path on row 2, so rows 0 and 3 stay empty as spacing. OK and Cancel
	 * share a one-row grid at the bottom.
	 */
	public void createSetupBox()
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		setupBox.setTitle("Official Driving Record Request Setup    " + getVersion());
		setupBox.setSize(new Dimension(500, 175));
		// Places the box 600 pixels in from the right and bottom edges; on a 1280x1024 screen that
		// puts its corner at (680, 424).
		setupBox.setLocation(screenSize.width - 600, screenSize.height - 600);
		setupBox.setBackground(green);
		setupBox.getContentPane().setLayout(setupBoxBorder);

		// Closing the setup box by its window control disposes both dialogs, but not the owning
		// frame.
		setupBox.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				redBox.dispose();
				setupBox.dispose();
			}
		});

		setupPanel = new JPanel();
		setupPanel.setBackground(green);
		setupPanel.setLayout(new GraphPaperLayout(new Dimension(5,4)));

		/*** Email Address ***/
		JLabel lblEmailAddress = new JLabel(" Email Address: ");
		lblEmailAddress.setForeground(yellow);
		// Hovering over the label shows help for its field, and leaving it puts back the general
		// instructions. repaint and revalidate are needed because removing and adding children of
		// a visible container does not redo its layout on its own.
		lblEmailAddress.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel("<HTML>The email address that the Office of Motor Vehicles (OMV) " +
					"should reply to once your request has been approved!</HTML>"), BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			} // End of mouseEntered(MouseEvent) method.

			public void mouseExited(MouseEvent e)
			{
				redBoxPanel.removeAll();
				redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			} // End of mouseExited(MouseEvent) method.
		}); // End of MouseAdapter.
		setupPanel.add(lblEmailAddress, new Rectangle(0,1,1,1));
		jtxtfldEmailAddress = new JTextField();
		jtxtfldEmailAddress.setBackground(yellow);
		// The field sends its mouse events to this class's own MouseListener methods, which give
		// the same hover help.
		jtxtfldEmailAddress.addMouseListener(this);
		setupPanel.add(jtxtfldEmailAddress, new Rectangle(1,1,4,1));

		/*** File Path ***/
		JLabel lblFilePath = new JLabel(" File Path: ");
		lblFilePath.setForeground(yellow);
		lblFilePath.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel("<HTML>The location of where you want the file to be saved!</HTML>"), BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			} // End of mouseEntered(MouseEvent) method.

			public void mouseExited(MouseEvent e)
			{
				redBoxPanel.removeAll();
				redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			} // End of mouseExited(MouseEvent) method.
		}); // End of MouseAdapter.
		setupPanel.add(lblFilePath, new Rectangle(0,2,1,1));
		jtxtfldFilePath = new JTextField();
		jtxtfldFilePath.setBackground(yellow);
		// The path field also uses this listener's mouseClicked to open a file chooser.
		jtxtfldFilePath.addMouseListener(this);
		setupPanel.add(jtxtfldFilePath, new Rectangle(1,2,4,1));

		setupBox.getContentPane().add(setupPanel, BorderLayout.CENTER);

		setupButtonPanel = new JPanel();
		setupButtonPanel.setBackground(green);
		setupButtonPanel.setLayout(new GridLayout(1, 2));

		cmdOk = new JButton("OK");
		cmdOk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The setup file is saved only after the request file was written, so a failed
				// write leaves the stored settings untouched. Any failure, whether a blank path or
				// an I/O error, gives the same invalid-path message.
				if (createOfficialDrivingRecordRequest())
				{
					saveSetupFile();
					closeProgram();
					JOptionPane.showMessageDialog(peOfficialDrivingRecordRequest.this, "File was created successfully!",
						"File Creation Complete", JOptionPane.INFORMATION_MESSAGE);
				} // End of if (createOfficialDrivingRecordRequest()).
				else
					JOptionPane.showMessageDialog(peOfficialDrivingRecordRequest.this, "Please enter a Valid File Path!",
						"Invalid File Path", JOptionPane.ERROR_MESSAGE);
			} // End of actionPerformed(ActionEvent) method.
		}); // End of ActionListener.
		setupButtonPanel.add(cmdOk);

		cmdCancel = new JButton("Cancel");
		cmdCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				closeProgram();
			} // End of actionPerformed(ActionEvent) method.
		}); // End of ActionListener.
		setupButtonPanel.add(cmdCancel);

		setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);
	} // End of createSetupBox() method.

	public void createRedBox()
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		redBox.setSize(new Dimension(400, 400));
		// The y position matches the setup box (screen height minus 600), so the two dialogs sit
		// level, with help at the left edge.
		redBox.setLocation(10, screenSize.height - 600);

		redBoxPanel = new JPanel(new BorderLayout());
		redBoxPanel.setSize(new Dimension(400, 400));
		redBoxPanel.setBackground(PamsColors.red);
		redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);

		redBox.getContentPane().add(redBoxPanel);
	} // End of createRedBox() method.

	/**
	 * Builds a new label on every call because a Swing component can have only one parent, and the
	 * hover handlers remove and re-add the default text repeatedly.
	 */
	private JLabel getRedBoxLabel()
	{
		JLabel myLabel = new JLabel("<HTML><EM><B>" +
			"<FONT SIZE = '+1'>Official Driving Record Request</FONT></EM></B><BR>" +
			"<P>This program creates the Official Driving Record Request File!<BR>" +
			"<P>From the setup screen:<UL><LI>Enter the Email Address<LI>Enter the File Path</UL><BR>" +
			"Then click 'OK' to create the File!<BR><BR>" +
			"Once your file has been created, copy the contents of the file into the body of a " +
			"blank email and email that information to <A HREF=\"mailto:LDHR@dps.state.la.us\">" +
			"LDHR@dps.state.la.us</A><BR><BR>" +
			"Once your request has been approved, open your internet browser and go to the following link:  " +
			"<A HREF=\"https://omv.dps.state.la.us/LDHRV/viewing1.asp\">" +
			"https://omv.dps.state.la.us/LDHRV/viewing1.asp</A></HTML>");

		return myLabel;
	} // End of getRedBoxLabel() method.

	/**
	 * The returned text is appended to the setup box title.
	 */
	public String getVersion()
	{
		return "5.02.2006 3:39 P.M. AB     peOfficialDrivingRecordRequest.java";
	} // End of getVersion() method.

	/**
	 * Reads the first line as the email address and the second as the file path. If the file does
	 * not exist, both fields stay empty. If a line is missing, readLine returns null and
	 * StringBuffer.append(null) adds the text "null", which then shows in the field. Errors are
	 * printed and swallowed, and whatever was already set stays.
	 */
	public void loadSetupFile()
	{
		try
		{
			/* Reads in the setup file */
			File defaultFile = new File("txt/peOfficialDrivingRecordRequest.txt");

			if (defaultFile.exists())
			{
				FileReader input = new FileReader(defaultFile);
				BufferedReader input2 = new BufferedReader(input);

				/*** Gets email address ***/
				StringBuffer captureFile = new StringBuffer();
				captureFile.append(input2.readLine());
				jtxtfldEmailAddress.setText(captureFile.toString());

				/*** Gets file path ***/
				captureFile = new StringBuffer();
				captureFile.append(input2.readLine());
				jtxtfldFilePath.setText(captureFile.toString());

				input.close();
				input2.close();
			} // End of if (defaultFile.exists()).
		} // End of try.
		catch(FileNotFoundException fnfe)
		{
			System.out.println("An error occurred while loading Setup File, File Not Found, in loadSetupFile() in " +
				"peOfficialDrivingRecordRequest!");
			fnfe.printStackTrace();
		} // End of catch(FileNotFoundException).
		catch(Exception ex)
		{
			System.out.println("An error occurred while loading Setup File, in loadSetupFile() in " +
				"peOfficialDrivingRecordRequest!");
			ex.printStackTrace();
		} // End of catch(Exception).
	} // End of loadSetupFile() method.

	/**
	 * Overwrites the setup file with the email address and then the path, one per line, in the
	 * order loadSetupFile reads them back. If the txt directory does not exist, the FileWriter
	 * constructor throws and the error is only printed.
	 */
	public void saveSetupFile()
	{
		try
		{
			/* Writes the setup file */
			FileWriter defaultFile = new FileWriter("txt/peOfficialDrivingRecordRequest.txt");
			File defaultOutPut = new File("txt/peOfficialDrivingRecordRequest.txt");
			defaultOutPut.createNewFile();

			PrintWriter pw = new PrintWriter(defaultFile);

			/*** Saves email address ***/
			StringBuffer captureFile = new StringBuffer();
			captureFile.append(jtxtfldEmailAddress.getText());
			pw.println(captureFile);

			/*** Saves file path ***/
			captureFile = new StringBuffer();
			captureFile.append(jtxtfldFilePath.getText());
			pw.println(captureFile);

			pw.close();
		} // End of try.
		catch(FileNotFoundException fnfe)
		{
			System.out.println("An error occurred while saving Setup File, File Not Found, in saveSetupFile() in " +
				"peOfficialDrivingRecordRequest!");
			fnfe.printStackTrace();
		} // End of catch(FileNotFoundException).
		catch(Exception ex)
		{
			System.out.println("An error occurred while saving Setup File, in saveSetupFile() in " +
				"peOfficialDrivingRecordRequest!");
			ex.printStackTrace();
		} // End of catch(Exception).
	} // End of saveSetupFile() method.

	/**
	 * Disposes the help box, the setup box and finally this frame; it writes nothing.
	 */
	public void closeProgram()
	{
		System.out.println("Exiting peOfficialDrivingRecordRequest Program, in closeProgram() in " +
			"peOfficialDrivingRecordRequest!");
		redBox.dispose();
		setupBox.dispose();
		dispose();
	} // End of closeProgram() method.

	/**
	 * Returns true only when the path field is non-blank after trimming and the whole write
	 * finishes without an exception; otherwise it prints the error and returns false.
	 */
	public boolean createOfficialDrivingRecordRequest()
	{
		boolean success = false;
		String filePath;

		filePath = ((jtxtfldFilePath.getText().toString() == null) ? "" : jtxtfldFilePath.getText().toString().trim());
		if (!filePath.equals(""))
		{
			try
			{
				/* Writes the request file */
				FileWriter defaultFile = new FileWriter(jtxtfldFilePath.getText().toString());
				File defaultOutPut = new File(jtxtfldFilePath.getText().toString());
				defaultOutPut.createNewFile();

				PrintWriter pw = new PrintWriter(defaultFile);

				/* Email address followed by each non-empty entry of the data vector */
				StringBuffer captureFile = new StringBuffer();
				captureFile.append(jtxtfldEmailAddress.getText().toString());

				/* Print File */
				for (int i = 0; i < myDataV.size(); i++)
				{
					String number = myDataV.elementAt(i).toString();
					number = ((number == null) ? "" : number.trim());

					if (!number.equals(""))
						captureFile.append(" " + number);
				} // End of loop for printing the File.

				// The whole request goes out as a single line followed by a line separator.
				pw.println(captureFile);

				pw.close();

				success = true;
			} // End of try.
			catch(FileNotFoundException fnfe)
			{
				System.out.println("An error occurred while saving File, File Not Found, in " +
					"createOfficialDrivingRecordRequest() in peOfficialDrivingRecordRequest!");
				fnfe.printStackTrace();
			} // End of catch(FileNotFoundException).
			catch(Exception ex)
			{
				System.out.println("An error occurred while saving File, in " +
					"createOfficialDrivingRecordRequest() in peOfficialDrivingRecordRequest!");
				ex.printStackTrace();
			} // End of catch(Exception).
		} // End of if (!filePath.equals("")).

		return success;
	} // End of createOfficialDrivingRecordRequest() method.

	/**
	 * Clicking the path field opens a file dialog that starts from the current text. A null or
	 * blank result leaves the field unchanged, so an existing path is not wiped.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (e.getSource() == jtxtfldFilePath)
		{
			String myFilePath = pePersonnelFunctions.displayFileDialog(this, "Enter the file path to save the file to!",
				jtxtfldFilePath.getText(), 1);
			myFilePath = ((myFilePath == null) ? "" : myFilePath.trim());

			if (!myFilePath.equals(""))
				jtxtfldFilePath.setText(myFilePath);
		} // End of if (e.getSource() == jtxtfldFilePath).
	} // End of mouseClicked(MouseEvent) method.

	/**
	 * Required by MouseListener; presses and releases need no handling here.
	 */
	public void mousePressed(MouseEvent e)
	{
	} // End of mousePressed(MouseEvent) method.

	public void mouseReleased(MouseEvent e)
	{
	} // End of mouseReleased(MouseEvent) method.

	/**
	 * Gives the fields help equivalent to their labels' adapters, so hovering over either a label
	 * or its field shows the same guidance.
	 */
	public void mouseEntered(MouseEvent e)
	{
		if (e.getSource() == jtxtfldEmailAddress)
		{
			redBoxPanel.removeAll();
			redBoxPanel.add(new JLabel("<HTML>The email address that the Office of Motor Vehicles (OMV)<BR>" +
				"should reply to once your request has been approved!</HTML>"), BorderLayout.NORTH);
			redBoxPanel.repaint();
			redBoxPanel.revalidate();
		} // End of if (e.getSource() == jtxtfldEmailAddress).
		else if (e.getSource() == jtxtfldFilePath)
		{
			redBoxPanel.removeAll();
			redBoxPanel.add(new JLabel("The location of where you want the file to be saved!"), BorderLayout.NORTH);
			redBoxPanel.repaint();
			redBoxPanel.revalidate();
		} // End of else if (e.getSource() == jtxtfldFilePath).
	} // End of mouseEntered(MouseEvent) method.

	/**
	 * Restores the default instructions only when the pointer leaves one of the two fields; events
	 * from any other source are ignored.
	 */
	public void mouseExited(MouseEvent e)
	{
		if ((e.getSource() == jtxtfldEmailAddress) || (e.getSource() == jtxtfldFilePath))
		{
			redBoxPanel.removeAll();
			redBoxPanel.add(getRedBoxLabel(), BorderLayout.NORTH);
			redBoxPanel.repaint();
			redBoxPanel.revalidate();	
		} // End of if ((e.getSource() == jtxtfldEmailAddress) || (e.getSource() == jtxtfldFilePath)).
	} // End of mouseExited(MouseEvent) method.
} // End of peOfficialDrivingRecordRequest class.
