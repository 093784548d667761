/*
 * Collects a year, district, school and file name for siAccuseries in a modal dialog, and runs the
 * parent's import when Ok is pressed. Values start from the stored preferences and are written
 * straight into the parent on every edit through the document listeners, so the parent's fields
 * hold what the dialog shows; Ok saves them back to the preferences. The import runs on a
 * SwingWorker that calls the parent's steps in a fixed order, checking the die flag before each
 * one. It finally replaces the parent's content with a sorted table of the results. killThread
 * sets that flag, and Cancel or closing the window hides both the dialog and the parent.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import pams.misc.SwingWorker;
import pams.misc.TableSorter;

/**
 * acCustomDialog asks for the accuseries data we need:
 * year/district/school and the file to read.
 */
class acCustomDialog extends JDialog implements DocumentListener, ActionListener {
	private final JLabel yearLabel = new JLabel("Year to Search : ");
	private final JLabel districtLabel = new JLabel("District : ");
	private final JLabel schoolLabel = new JLabel("School : ");
	private final JLabel fileLabel = new JLabel("Filename :");
	private final JButton okButton = new JButton("Ok");
	private final JButton cancelButton = new JButton("Cancel");
	private final JButton browseButton = new JButton("Browse");

	private JTextField yearField;
	private JTextField districtField;
	private JTextField schoolField;
	private JTextField fileField;

	/**
	 * Stop flag read by the worker between steps; once killThread sets it, the worker returns null
	 * without starting the next step. Nothing here clears it again.
	 */
	private boolean die = false;

	private siAccuseries parent;

	/**
	 * Store that the initial values are read from and that the entered values are saved to.
	 */
	miscPreferences Preference;

	/**
	 * Constructor takes the parent frame from siAccuseries.java and the
	 * preferences to read and save the entered values.
	 */
	acCustomDialog(siAccuseries p, miscPreferences Pref) {
		// Modal, so the setVisible(true) at the end of the constructor blocks until the dialog is
		// hidden.
		super(p, true);
		parent = p;  // Save our parent frame.
		Preference = Pref;
		setTitle("Please Enter Accuseries Data");
		setBackground(new Color(139, 229, 184));

		yearField = new JTextField(5);
		districtField = new JTextField(5);
		schoolField = new JTextField(5);
		fileField = new JTextField(20);
		yearField.setBackground(new Color(250, 251, 206));
		districtField.setBackground(new Color(250, 251, 206));
		schoolField.setBackground(new Color(250, 251, 206));
		fileField.setBackground(new Color(250, 251, 206));
		// Values are filled in before the listeners are attached, so the initial setText calls do
		// not pass through insertUpdate; readValues sets the parent itself.
		readValues();
		yearField.getDocument().addDocumentListener(this);
		districtField.getDocument().addDocumentListener(this);
		schoolField.getDocument().addDocumentListener(this);
		fileField.getDocument().addDocumentListener(this);
		// insertUpdate and removeUpdate use the name property to tell the four documents apart, so
		// these strings must match the ones they compare.
		yearField.getDocument().putProperty("name", "year");
		districtField.getDocument().putProperty("name", "district");
		schoolField.getDocument().putProperty("name", "school");
		fileField.getDocument().putProperty("name", "file");
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		browseButton.addActionListener(this);
		getContentPane().add(setupDialog());
		// Closing the window behaves like Cancel.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				suicide();
			}
		});
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/*
	 * killThread --
	 *
	 * Tells the worker thread to stop at its next check.
	 */
	void killThread() {
		die = true;
	}

	/*
	 * suicide --
	 *
	 * Hides the dialog box and the parent frame.
	 */
	void suicide() {
		setVisible(false);
		parent.setVisible(false);
	}

	/**
	 * saveValues --
	 *
	 * Saves the users preference for year, district, school and file.
	 */
	void saveValues() {
		try {
			/*
			 * Set the preference from the parent information.
			 */
			Preference.setPreference("Year",parent.year);
			Preference.setPreference("District",parent.district);
			Preference.setPreference("School",parent.school);
			Preference.setPreference("File",parent.filename);
    		}
    		catch (Exception e) {
      			System.out.println("Problem with saving the preferences." + e);
			e.printStackTrace();
		}
	}

	/**
	 * readValues --
	 *
	 * Reads all values from the preferences and sets the information
	 * into the parent frame and the gui frame.
	 */
	void readValues() {
		String school = "";
		String year = "";
		String district = "";
		String filename = "";
		try {
			/*
			 * First retrieve the information from the preferences.
			 */
			school = Preference.getPreference("School").trim();
			year = Preference.getPreference("Year").trim();
			district = Preference.getPreference("District").trim();
			filename = Preference.getPreference("File").trim();
		}
		catch (Exception e) {
			System.out.println("Problem reading the preferences. They may "+
				"need to be set. "+e);
			e.printStackTrace();
		}

		/*
		 * Time to set the values to parent frame.
		 */
		parent.setSchool(school);
		parent.setYear(year);
		parent.setDistrict(district);
		parent.setFilename(filename);

		/*
		 * Set the text fields into the dialog box.
		 */
		schoolField.setText(school);
		yearField.setText(year);
		districtField.setText(district);
    		fileField.setText(filename);
	}

	/**
	 * actionPerformed --
	 *
	 * Handles all button commands here.
	 */
	public void actionPerformed(ActionEvent e) {
		// The commands are the button labels, since no action command is set on the buttons.
		if(e.getActionCommand().equals("Ok")) {
			try{
				/*
				 * All long operations are thread based.
				 */
				SwingWorker p = new SwingWorker() {
					public Object construct() {
						/*
						 * See if we should kill ourselves.
						 */
						if(!die)
							parent.blankEntries();
						else
							return null;
						if(!die)  
							parent.updateTable();
						else
							return null;
						if(!die)
							parent.getLeaveDates();
						else
							return null;
						if(!die)
							parent.importData();
						else
							return null;
						if(!die)
							parent.updateLunchCodes();
						else
							return null;

						int j = 0;
				                 int quux = 0;
                				int k = 0;
		                		for(int i=0;i<parent.students.size() && !die;i++) {
                		        		acStudent tmp = (acStudent)parent.students.get(i);
		                		        if (tmp.lunchCode.equals("LU1"))
		                		        	k++;
						        else if (tmp.lunchCode.equals("LU2"))
        		                        	quux++;
						        else
        		                        	j++;
                		}
				if(!die)
                  		{
					// Non-coded rows are purged, then a new model is built from the old model's
					// info and column names and shown through a sorter whose header clicks are
					// connected.
					parent.gtm.purgeNonCoded();
					// Tear down, setup to show the gtm.
					parent.getContentPane().removeAll();

                    			//rebuild our GeneralTableModel and wrap it in a sorter.
                    			parent.gtm = new acGeneralTableModel(parent.gtm.info,
                        		parent.gtm.columnNames);

                    			TableSorter sorter = new TableSorter(parent.gtm);
                    			acDialogTable table = new acDialogTable(sorter);
                    			sorter.addMouseListenerToHeaderInTable(table);
                    			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
                    			// The viewport asks for the screen size less 20 pixels each way;
                    			// for a 1280x1024 screen that is 1260x1004.
                    			d.setSize(d.width - 20,d.height - 20);
                    			table.setPreferredScrollableViewportSize(d);
                    			JScrollPane scrollPane = new JScrollPane(table);

		                    	// Show the table in the parent frame.
                    			parent.getContentPane().add(scrollPane,BorderLayout.CENTER);
					// The parent is shown again after its content is replaced, and isDone is set
					// only when this branch completes.
					parent.show();
                        		// Check if any students were rejected.
                     			if(parent.invalidStudents.size() > 0)
                                        	new acErrorDialog(parent,"These students were rejected!");
                           		parent.isDone = true;
				}
				else
					return null;

                		return null;
            			}
        		};  // End of SwingWorker.
			/*
			 * Start the SwingWorker
			 */
			p.start();
			// The worker is started first, then the values are saved and the dialog hidden; hiding
			// it releases the modal block in the constructor.
			saveValues();  // Save our values
			setVisible(false);

			/*
			 * Start up the acProgressIndicator
			 */
			new acProgressIndicator(parent,p,this);
		}
		catch(Exception ex) {
			System.out.println(ex);
		}
	} else if(e.getActionCommand().equals("Cancel")) {
        suicide();
    } else if(e.getActionCommand().equals("Browse")) {
        /*
         * Browse for a file.
         */
        JFileChooser jfc = new JFileChooser(parent.getFilename());
        int ret = jfc.showOpenDialog(this);
        if(ret == JFileChooser.APPROVE_OPTION) {
        	File tmp = jfc.getSelectedFile();
	        parent.setFilename(tmp.getAbsolutePath());
		fileField.setText(tmp.getAbsolutePath());
         }
    }
}

    /**
     * Any inserted text causes the whole document text to be copied to the parent field chosen by
     * the document's name property; a failure is ignored and leaves the parent's value unchanged.
     */
    public void insertUpdate(DocumentEvent e) {
        try {
            String text = e.getDocument().getText(0,e.getDocument().getLength());
            String name = (String)e.getDocument().getProperty("name");
            if(name.equals("year"))
                parent.setYear(text);
            else if(name.equals("district"))
                parent.setDistrict(text);
            else if(name.equals("school"))
                parent.setSchool(text);
            else if(name.equals("file"))
                parent.setFilename(text);
        }
        catch(Exception ex) {}
    }

    /**
     * Deletions are routed the same way, so clearing a field sets the parent value to an empty
     * string.
     */
    public void removeUpdate(DocumentEvent e) {
        try {
            String text = e.getDocument().getText(0,e.getDocument().getLength());
            String name = (String)e.getDocument().getProperty("name");
            if(name.equals("year"))
                parent.setYear(text);
            else if(name.equals("district"))
                parent.setDistrict(text);
            else if(name.equals("school"))
                parent.setSchool(text);
            else if(name.equals("file"))
                parent.setFilename(text);
        }
        catch(Exception ex) {}
    }

    /**
     * Attribute changes do not alter the text, so nothing is copied.
     */
    public void changedUpdate(DocumentEvent e) {}

    /**
     * Stacks four rows top to bottom: year, district and school, file with Browse, then Ok and
     * Cancel. The year, district and school fields share one 125x25 size, while the file field
     * keeps its 20-column width.
     */
    private JPanel setupDialog() {
        /*
         * Create out GUI -- make the size of the text fields
         * consistent.
         */
        Dimension dim = new Dimension(125,25);
        JPanel yearPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        yearLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        yearPanel.add(yearLabel);
        yearField.setPreferredSize(dim);
        yearPanel.add(yearField);

        JPanel districtSchoolPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        districtLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        districtSchoolPanel.add(districtLabel);
        districtField.setPreferredSize(dim);
        districtSchoolPanel.add(districtField);
        schoolLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        districtSchoolPanel.add(schoolLabel);
        schoolField.setPreferredSize(dim);
        districtSchoolPanel.add(schoolField);

        JPanel filePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        fileLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        filePanel.add(fileLabel);
        filePanel.add(fileField);
        browseButton.setBackground(Color.yellow);
        filePanel.add(browseButton);

        JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        button_pnl.setBackground(new Color(139,229,184));
        okButton.setBackground(Color.yellow);
        cancelButton.setBackground(Color.yellow);
        button_pnl.add(okButton);
        button_pnl.add(cancelButton);

        JPanel ret = new JPanel();
        ret.setLayout(new BoxLayout(ret,BoxLayout.Y_AXIS));

        /* set backgrounds */
        ret.setBackground(new Color(139,229,184));
        yearPanel.setBackground(new Color(139,229,184));
        districtSchoolPanel.setBackground(new Color(139,229,184));
        filePanel.setBackground(new Color(139,229,184));

        /* add our work to the components */
        ret.add(yearPanel);
        ret.add(districtSchoolPanel);
        ret.add(filePanel);
        ret.add(button_pnl);

        return ret;
    }
}
