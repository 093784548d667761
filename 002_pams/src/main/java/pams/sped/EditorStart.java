/*
 * Guards entry to the special-education editor. When m.pk is "Y", a secadd lookup supplies the
 * permission and school. A permission of "NA" shows a denial message and stops before any content
 * is built. Otherwise, and whenever pk is not "Y", the frame offers an OK button. Pressing it asks
 * for a code through getLogin and, when the code is accepted, opens studentf with the permission
 * and school values, then hides this frame.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class EditorStart extends JFrame
{
    JPanel jPanel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton jbtnOK = new JButton();
    JPanel jPanel2 = new JPanel();
    
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";

    private Master master;

    //Construct the frame
    public EditorStart(Master m)
    {
	if (m.pk.equalsIgnoreCase("Y"))
	{
	    hasKP = true;
	    secadd thisAdd = new secadd(m, "SpecialEd", "SPED Master");

	    Permit = thisAdd.passType;
	    schoolNumberS = thisAdd.schoolNumberS;
	    schoolDistrictS = thisAdd.schoolDistrictS;

	    // Permit Denied
	    if (Permit.equals("NA"))
	    {
		JDialog messWindow = new JDialog();
		Container tempCon = messWindow.getContentPane();
		tempCon.setLayout(new GridLayout(1,1));
		tempCon.setBackground(Color.lightGray);
		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
		tempCon.add(WarningMessage);
		messWindow.addWindowListener(new WindowAdapter()
		{
		    public void windowClosing(WindowEvent we)
		    {
			// WindowAdapter has no dispose method, so this disposes the enclosing EditorStart
			// frame; the message dialog itself just hides by default.
			dispose();
		    }
		});
		messWindow.setBounds(150,250,500,50);
		messWindow.show();
		// Returning here skips jbInit, so master stays null and the frame has no content.
		return;
	    }
	}
	else Permit="RW";	
	
	// Reached with Permit "RW" and an empty school number and district when pk is not "Y". If
	// jbInit throws, the trace is printed and the size and master assignments are skipped.
	try
	{
	    jbInit();
	    setSize(450,100);
	    master = m;
	}

	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Accepts input whose trimmed, upper-cased first four characters equal the spededitorcode1 or
     * spededitorcode2 setting of driver.info; anything after the fourth character is ignored. Null
     * and empty input fail, and so does any input when neither setting is there.
     */
    public boolean getLogin()
    {
        boolean valid = false;

        pams.stumaster.StuDialog sd = new pams.stumaster.StuDialog(true);
        String userID = sd.password;

        if (userID != null && !userID.equals("") )
        {
            userID = userID.trim();
            userID = userID.toUpperCase();
            if (userID.length() > 4)
                userID = userID.substring(0,4);

            if (userID.equals(Master.getSetting("spededitorcode1", null)) || userID.equals(Master.getSetting("spededitorcode2", null)))
                valid = true;
        }
        return valid;
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        this.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });
        jbtnOK.setText("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jbtnOKActionPerformed(evt);
            }
        });
        jLabel1.setText("This program is password protected. Press OK button for password dialog.");
        jPanel2.add(jbtnOK);
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(jLabel1, BorderLayout.NORTH);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    }

    private void jbtnOKActionPerformed(ActionEvent evt)
    {
        boolean validLogin = getLogin();
        if (validLogin)
                {
                  // The wait cursor covers only the construction of studentf and is reset before
                  // the editor is shown.
                  this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  studentf ed = new studentf(master,Permit,schoolNumberS,schoolDistrictS);
                  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  ed.setVisible(true);
                  this.setVisible(false);
                }
    }

    /**
     * Empty, so closing the window falls back to the JFrame default close operation, which hides
     * it.
     */
    private void exitForm(WindowEvent evt)
    {
    }
}
