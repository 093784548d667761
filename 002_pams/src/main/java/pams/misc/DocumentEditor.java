/*
 * Shows a dialog for keeping named text documents in the documents table. The combo lists every
 * dodoc name, and picking a listed name loads its dotext into the text area. Save, Delete and
 * Clear act on whatever name is currently in the editable combo. The constructor loads the names
 * before building the layout, because getDocs swaps in a new combo that jbInit then wires and
 * places. The newRec flag, set by the combo handler when a typed name is not in the list, tells
 * Save whether to insert a row or update an existing one. All database work goes through the
 * DataLink built from the given connection.
 */
package pams.misc;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class DocumentEditor extends JDialog
{
	/**
	 * Runs every query and update; if its construction throws, the exception is printed and this
	 * stays null.
	 */
	DataLink dl			= null;
	miscJPAMSUtils mutil = null;

	JPanel jPanel1					= new JPanel();
	Connection con;
	ResultSet rs;

	String strDocNamesSQL				= "SELECT dodoc FROM documents";
	
	showDialog myDialog;
	
	/**
	 * True when the combo holds a typed name that is not in its list, so that Save inserts rather
	 * than updates.
	 */
	boolean newRec				= false;
	boolean itemPresent 		= false;
	BorderLayout borderLayout1	= new BorderLayout();
	JPanel jPanel4 				= new JPanel();
	JPanel jPanel5 				= new JPanel();
	JPanel jPanel6 				= new JPanel();
	JLabel jLabel1 				= new JLabel();
	JButton SaveB				= new JButton();
	JButton CloseB 				= new JButton();
	BorderLayout borderLayout2	= new BorderLayout();
	JButton DeleteB 			= new JButton();
	JPanel jPanel2 				= new JPanel();
	JPanel jPanel3				= new JPanel();
	FlowLayout flowLayout1		= new FlowLayout();
	FlowLayout flowLayout2 		= new FlowLayout();
	/**
	 * Replaced in getDocs by a combo filled with the stored names; the instance created here stays
	 * only when no names come back or the query fails.
	 */
	JComboBox DocumentNamesC	= new PAMSComboBox();
	JTextArea Text				= new JTextArea();
	JLabel DocumentNameL 		= new JLabel();
	JButton ClearB				= new JButton();
	public DocumentEditor(Connection mycon)
	{
		con = mycon;
	
		try
		{
			dl = new DataLink(con);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			mutil = new miscJPAMSUtils(con);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Must run before jbInit: getDocs replaces DocumentNamesC, and jbInit attaches listeners
		// to and lays out whichever combo is current, so loading names afterwards would leave the
		// displayed combo empty.
		getDocs();
		
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		this.setTitle("Document Editor   DocumentEditor.java  " + getVersion());
		this.setSize(690,340);
		this.setVisible(true);
	}
	/**
	 * Reads every dodoc value into a vector and builds a new combo from it; a null result or an
	 * empty table returns early and leaves the existing combo in place, and SQL errors are only
	 * printed.
	 */
	public void getDocs()
	{
		Vector data = new Vector(1,1);

		try
		{
			rs = dl.executeQuery(strDocNamesSQL, false);

			if(rs == null)
			{
				return;
			}

			if(!rs.next())
			{
				return;
			}

			do
			{
				String tstr	= rs.getString("dodoc");

				// Surrounding spaces are removed from non-empty names; null and empty names are
				// added to the list as they are.
				if(tstr != null && !tstr.equals(""))
				{
					tstr = tstr.trim();
				}
				data.addElement(tstr);
			}
			while(rs.next());

			DocumentNamesC	= new PAMSComboBox(data);
		}
		catch(SQLException e)
		{
			System.out.println("'"+e+"'");
		}
	}
	/**
	 * Sets fonts, text area sizing and button listeners, then nests the panels: the title panel on
	 * top of jPanel1, the name row and text area in its middle, and the Save, Clear, Delete and
	 * Close row at its bottom.
	 */
	private void jbInit() throws Exception
	{
		jPanel1.setLayout(borderLayout1);
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 25));
		jLabel1.setText("Document Editor");
		SaveB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				SaveB_actionPerformed(e);
			}
		});
		SaveB.setText("Save");
		CloseB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CloseB_actionPerformed(e);
			}
		});
		CloseB.setText("Close");
		jPanel5.setLayout(borderLayout2);
		DeleteB.setText("Delete");
		DeleteB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DeleteB_actionPerformed(e);
			}
		});
		jPanel3.setLayout(flowLayout1);
		jPanel2.setLayout(flowLayout2);
		// Editable so a new document name can be typed; a typed name that is not in the list is
		// treated as a new record.
		DocumentNamesC.setEditable(true);
		DocumentNamesC.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DocumentNamesC_actionPerformed(e);
			}
		});
		DocumentNamesC.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DocumentNamesC_actionPerformed(e);
			}
		});
		Text.setLineWrap(true);
		Text.setPreferredSize(new Dimension(300, 150));
		Text.setColumns(50);
		Text.setWrapStyleWord(true);
		Text.setRows(10);
		Text.setBorder(BorderFactory.createLoweredBevelBorder());
		DocumentNameL.setText("Document Name");
		ClearB.setText("Clear");
		ClearB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ClearB_actionPerformed(e);
			}
		});
		getContentPane().add(jPanel1,  BorderLayout.NORTH);
		jPanel1.add(jPanel4,  BorderLayout.SOUTH);
		jPanel4.add(SaveB, null);
		jPanel4.add(ClearB, null);
		jPanel4.add(DeleteB, null);
		jPanel4.add(CloseB, null);
		jPanel1.add(jPanel5,  BorderLayout.CENTER);
		jPanel5.add(jPanel2,  BorderLayout.NORTH);
		jPanel2.add(DocumentNameL, null);
		jPanel2.add(DocumentNamesC, null);
		jPanel5.add(jPanel3,  BorderLayout.CENTER);
		jPanel3.add(Text, null);
		jPanel1.add(jPanel6,  BorderLayout.NORTH);
		jPanel6.add(jLabel1, null);
	}
	/**
	 * A name already in the list clears the text area, sets newRec false and fetches its dotext; a
	 * typed name not in the list sets newRec true and keeps the current text, so it can be saved
	 * under the new name.
	 */
	public void DocumentNamesC_actionPerformed(ActionEvent e)
	{
		String query = "SELECT dotext FROM documents WHERE dodoc = ";
		System.out.println("inside 'DocumentNamesC_actionPerformed()'");
		String string = e.paramString();

		if (string.endsWith("DESELECTED"))
		{
			return;
		}

		String tstr = (String)DocumentNamesC.getSelectedItem();

		if(tstr == null || tstr.equals(""))
		{
			return;
		}
		tstr = tstr.trim();

		// SEE IF ITEM IS PRESENT IN COMBOBOX
		itemPresent = false;
		// Compares against the untrimmed selection, so a typed name with extra spaces counts as
		// not present.
		for(int ii = 0; ii < DocumentNamesC.getItemCount(); ii++)
		{
			if(DocumentNamesC.getItemAt(ii).equals(DocumentNamesC.getSelectedItem()))
			{
				itemPresent = true;
				newRec = false;
				Text.setText(null);
				break;
			}
		}

		if(! itemPresent)
		{
			itemPresent = false;
			newRec = true;
			System.out.println("item was not found.");
			return;
		}
		

		if (con == null)
		{
			myDialog = new showDialog(getContentPane(), "Unable to connect to get policy statement!!!");
			return;
		}

		try
		{
			// Single quotes are doubled so the name stays one SQL string literal, for example
			// Dean's List becomes 'Dean''s List'; LIMIT 1 keeps only the first matching row.
			query = query + "'" + tstr.replace("'", "''") + "' LIMIT 1";	
			System.out.println(query);
			rs = dl.executeQuery(query, false);

			// When no row matches, the text area stays empty, since it was cleared during the
			// lookup.
			if(! rs.next())
			{
				return;
			}
			
			Text.setText(rs.getString("dotext"));
			Text.repaint();
		}
		catch(SQLException ee)
		{
			System.out.println("'" + ee + "'.");
		}
	}
	/**
	 * The choice between insert and update rests entirely on newRec as last set by the combo
	 * handler or by updateTable.
	 */
	void SaveB_actionPerformed(ActionEvent e)
	{
		if (newRec)
		{
			newRecSave();
		}
		else
		{
			updateTable();
		}
	}
	/**
	 * Asks first and only then checks the inputs, so after a Yes an empty name or empty text
	 * returns without any message; No, Cancel and Closed all return at once.
	 */
	public void newRecSave()
	{
		int selectedValue = JOptionPane.showConfirmDialog(this, "Add this to the document list?", "Update Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		switch (selectedValue)
		{
			case JOptionPane.YES_OPTION:
				break;
			case JOptionPane.NO_OPTION:
				return;
			case JOptionPane.CANCEL_OPTION:
				return;
			case JOptionPane.CLOSED_OPTION:
				return;
		}

		String query = "INSERT INTO documents(dodoc,dotext) VALUES(";
		String doc = (String)DocumentNamesC.getSelectedItem();
		String text = Text.getText();

		if (doc == null || doc.equals(""))
		{
			return;
		}
		doc = doc.trim();

		if (text == null || text.equals(""))
		{
			return;
		}
		text = text.trim();
		// The trimmed name is passed through mutil.trimData with 25 before it is quoted into the
		// statement.
		doc	= mutil.trimData(doc, 25);
		query = query + "'" + doc.replace("'", "''") + "'," + "'" + text.replace("'", "''") + "'";
		query = query + ")";
		System.out.println(query);
		doSave(query);
	}
	/**
	 * Overwrites dotext for the row whose dodoc equals the trimmed combo name, after the same
	 * confirm-then-validate steps as newRecSave; if no row has that name, the update changes
	 * nothing.
	 */
	public void updateTable()
	{

		int selectedValue = JOptionPane.showConfirmDialog(this, "Save changes?", "Update Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		switch (selectedValue)
		{
			case JOptionPane.YES_OPTION:
				break;
			case JOptionPane.NO_OPTION:
				return;
			case JOptionPane.CANCEL_OPTION:
				return;
			case JOptionPane.CLOSED_OPTION:
				return;
		}

		String text = Text.getText();
		String doc = (String)DocumentNamesC.getSelectedItem();

		if((doc == null) || (doc.equals("")))
		{
			return;
		}

		doc 	= doc.trim();

		if ((text == null) || (text.equals("")))
		{
			return;
		}

		text	= text.trim();
		String query = "UPDATE documents SET dotext = " + "'" + text.replace("'", "''") + "' WHERE " + "dodoc = " + "'" + doc.replace("'", "''") + "'";
		System.out.println(query);
		doSave(query);
		// Leaves the next Save as an update for this name.
		newRec = false;
	}
	/**
	 * Runs the statement built by the caller and reports the outcome; a null connection shows a
	 * notice instead, and an SQL error is printed and shown in an error box, leaving newRec
	 * untouched.
	 */
	public void doSave(String query)
	{

		try
		{
			if (con == null)
			{
				myDialog = new showDialog(getContentPane(), "Unable to connect to save policy statement!!!");
				return;
			}
			dl.executeUpdate(query, false);

			// newRec is cleared before the message check below, so the added message is never
			// shown and the changes message appears after every successful save.
			if (newRec)
			{
				newRec = false;
			}
		}
		catch(SQLException e)
		{
			System.out.println("'"+e+"'.");
			JOptionPane.showMessageDialog(this, "Unable to save document.", "Save Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (newRec)
		{
			JOptionPane o = new JOptionPane("Document successfully added.");
			JDialog d = o.createDialog(this, "Save Complete");

			d.setVisible(true);
			return;
		}

		if (!newRec)
		{
			JOptionPane o = new JOptionPane("Changes successfully saved.");
			JDialog d = o.createDialog(this, "Save Complete");

			d.setVisible(true);
			return;
		}
	}
	void CloseB_actionPerformed(ActionEvent e)
	{
		this.setVisible(false);
	}
	/**
	 * Confirms, then deletes every row whose dodoc equals the trimmed combo name; the connection
	 * check comes after the statement is built but before it runs.
	 */
	void DeleteB_actionPerformed(ActionEvent e)
	{

		int selectedValue = JOptionPane.showConfirmDialog(this, "Remove this document from the list?", "Delete Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		switch (selectedValue)
		{
			case JOptionPane.YES_OPTION:
				break;
			case JOptionPane.NO_OPTION:
				return;
			case JOptionPane.CANCEL_OPTION:
				return;
			case JOptionPane.CLOSED_OPTION:
				return;
		}

		String tstr = (String)DocumentNamesC.getSelectedItem();

		if(tstr == null || tstr.equals(""))
		{
			return;
		}

		tstr = tstr.trim();
		String query = "DELETE FROM documents WHERE dodoc = '" + tstr.replace("'", "''") + "'";

		if (con == null)
		{
			myDialog = new showDialog(getContentPane(), "Unable to connect to delete policy statement!!!");
			return;
		}
		System.out.println(query);

		try
		{
			dl.executeUpdate(query, false);
		}
		catch(SQLException ee)
		{
			System.out.println("'"+ee+"'.");
			JOptionPane.showMessageDialog(this, "Unable to remove document.", "Delete Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The text is cleared and success is reported once the delete has run; the name stays
		// in the combo list.
		Text.setText(null);
		JOptionPane o = new JOptionPane("Document successfully removed.");
		JDialog d = o.createDialog(this, "Delete Complete");

		d.setVisible(true);
	}
	/**
	 * Only empties the text area; the selected name and newRec are left as they were.
	 */
	void ClearB_actionPerformed(ActionEvent e)
	{
		Text.setText(null);
	}
	/**
	 * Appended to the window title in the constructor.
	 */
	String getVersion()
	{
		return "v07.12.08.1";
	}
}
