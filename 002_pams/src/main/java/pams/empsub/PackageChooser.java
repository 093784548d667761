/*
 * Shows a dialog that lets the user pick an employee package type from a combo box filled with the
 * manual's "emp_package_type" codes. The constructor builds the layout through jbInit, which first
 * loads those codes through getData. If the code table is missing or parses to nothing, spitErrors
 * reports the error through Master and sets exit. The constructor then returns without packing,
 * sizing or showing the dialog. Ok and Cancel both only hide the dialog, so the combo box
 * selection stays in place.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.EmpsubDB.EmpsubDB;
import pams.Master;
import pams.misc.MiscFunctions;

public class PackageChooser extends JDialog
{
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton CancelB = new JButton();
    JButton OkB = new JButton();
    JComboBox PackageTypeC = null;
    
	private EmpsubDB dataBase = null;
	private Master master = null;
	
	/**
	 * Set once the codes are found missing, and checked after getData and after jbInit, so
	 * construction stops before any layout or display.
	 */
	private boolean exit = false;
	
	private String noCodesFoundError = "The codes for the employee package type were not found in the manual.  Please check the manual";

    public PackageChooser(Frame frame, String title, boolean modal, EmpsubDB db)
    {
        super(frame, title, modal);
		
		dataBase = db;
		master = dataBase.master;
		
        try
        {
            jbInit();
			// Returning here skips pack, setSize and setVisible, so a failed code lookup never
			// shows the dialog.
			if( exit ) return;
            pack();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setTitle("Chooser");
        setSize(400,300);
        setVisible(true);
    }
    
    public PackageChooser(Frame frame, String title, boolean modal)
    {
        this(frame, title, modal, null);
    }

    public PackageChooser()
    {
        this(null, "", false);
    }

	public PackageChooser( EmpsubDB db ) {
		// Passes modal true, so setVisible in the main constructor blocks the caller until Ok or
		// Cancel hides the dialog.
		this( null, "", true, db );
	}

    void jbInit() throws Exception
    {
        PackageTypeC = new JComboBox<>(getData());
		if( exit ) return;
        panel1.setLayout(borderLayout1);
        jLabel1.setText("Please select the appropriate package.");
        CancelB.setText("Cancel");
        CancelB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                CancelB_actionPerformed(e);
            }
        });
        OkB.setText("Ok");
        OkB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                OkB_actionPerformed(e);
            }
        });
        getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(OkB, null);
        jPanel1.add(CancelB, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(PackageTypeC, null);
        panel1.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
    }

	private Vector getData() {
		Vector vec = new Vector(1,1);
		TreeMap tm = new TreeMap();
		
		// This lookup replaces the TreeMap created above. A null or empty result is reported, and
		// the empty Vector is returned for the combo box.
		tm = master.getCodeReader().getCodes("emp_package_type");

		if( tm == null || tm.isEmpty() ) {
			spitErrors( noCodesFoundError );
			return vec;
		}

		vec = MiscFunctions.codeReaderParser( tm );

		if( vec == null || vec.isEmpty() ) {
			spitErrors( noCodesFoundError );
			return vec;
		}

		return vec;
	}

	private void spitErrors( String error ) {
		exit = true;
		Master.addError( error );
		Master.SpitErrors();
	}
    
    void OkB_actionPerformed(ActionEvent e)
    {
        this.setVisible(false);
    }
    
    void CancelB_actionPerformed(ActionEvent e)
    {
        this.setVisible(false);
    }
}
