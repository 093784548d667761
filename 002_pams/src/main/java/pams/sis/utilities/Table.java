/*
 * Shows a window where SQL typed into a text area is run against the Master's connection, and the
 * result is displayed in a sortable table. SUBMIT, CLEAR and the Enter key set the action and call
 * start, which runs submitAction on a single worker thread. That thread runs the query through the
 * SQLTableModel and then rebuilds the table on the event thread with invokeAndWait. setModel
 * replaces the shared model and Statement, and quitAction closes the Statement when the window is
 * dismissed. PRINT and EXPORT copy the model's current values into a separate table, which goes to
 * the print report or is written to a chosen file.
 */
package pams.sis.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DistributionEngine;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.SQLTableModel;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.sped.seRedExport;

/**
* Table frame that runs the SQL typed into its text area
* and shows the result in a sortable table, with print and export.<br>
* Uses: miscPrintFreeReport, SQLTableModel,
* Master, ExcelAdapter, TableSorter.
**/
public class Table extends JFrame implements ActionListener, MouseListener, Runnable, KeyListener
{
	/**
	 * Statement behind the current model; replaced by setModel and closed by setModel and
	 * quitAction.
	 */
	private Statement stmt			= null;
	private Master master 			= null;
	/**
	 * Shared by the worker thread, which runs queries on it, and the event thread, which reads it
	 * for print, export and table rebuilds.
	 */
	private SQLTableModel model;
	private Table myself 			= null;
	private TableSorter sorter 		= null;
	/**
	 * Each name is both a button label and its action command, matched in init for placement and
	 * in actionPerformed for behaviour.
	 */
	private String[] names 			= {"EXPORT","QUIT","PRINT","SUBMIT","CLEAR"};
	private JButton[] buttons 		= new JButton[names.length];
	private JTextArea txt 			= new JTextArea(5,60);
	private JTable table			= null;
	private JPanel north_pnl		= new JPanel(new FlowLayout());
	private JPanel center_pnl		= new JPanel(new GridLayout(1,1,30,20));
	/**
	 * Nine-by-one grid; init places EXPORT, QUIT and PRINT in columns 2, 4 and 6, leaving gaps
	 * between them.
	 */
	private JPanel south_pnl		= new JPanel(new GraphPaperLayout(new Dimension(9,1)));
	private Cursor dCURSOR			= new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR			= new Cursor(Cursor.WAIT_CURSOR);
	private DistributionEngine dbe	= null;

	// combo boxes
	private JComboBox picks 			= null;
	private String selectedItem			= "";
	private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
	private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();

	// GUI fonts, colors, etc
	private Font font					= new Font("helvetica",Font.PLAIN,10);
	private FontMetrics fm				= null;
	private Dimension dim				= new Dimension(80,23);
	private Color greenColor			= new Color(59,204,206);
	private Color lightGreenColor		= new Color(204,255,204);
	private Color yellowColor			= new Color(250,251,206);
	private Color darkBlue				= new Color(149,181,234);

	/**
	 * Non-null while a worker exists; start checks it so a request made during a query is ignored,
	 * and run clears it when done.
	 */
	private Thread thread				= null;
	private boolean run					= false;
	/**
	 * Set before start is called; run acts only on "submit".
	 */
	private String action				= "";

	public Table(Master m)
	{
		// set the title to the current name and version
		setTitle("Custom Report"+getVersion());

		master						= m;
		getContentPane().setLayout(new BorderLayout());
		myself						= this;
		init();
		pack();
		Dimension d 				= Toolkit.getDefaultToolkit().getScreenSize();
		// The window is 90% of screen width and 70% of its height, centred: on a 1920x1080 screen
		// it is 1728x756 at (96,162).
		Dimension e 				= new Dimension((int)(d.width*0.9),(int)(d.height*0.7));
		setSize(e);
		setLocation((d.width-e.width)/2,(d.height-e.height)/2);
		setVisible(true);
		}

	private void init()
	{
		renderYellowColor.setBackground(yellowColor);
		renderYellowLite.setBackground(lightGreenColor);

		JPanel holder 				= new JPanel(new GridLayout(1,1,1,1));
		holder.setBorder(BorderFactory.createEmptyBorder(15,15,15,15));
		holder.setBackground(greenColor);

		north_pnl.setBackground(greenColor);
		north_pnl.setBorder(BorderFactory.createLineBorder(lightGreenColor,5));
		center_pnl.setBackground(greenColor);
		center_pnl.setBorder(BorderFactory.createEmptyBorder(15,15,5,15));
		south_pnl.setBackground(greenColor);
		fm 						 	= getFontMetrics(font);
		// Builds the first, empty model so the initial table has something to wrap; updateTable
		// rebuilds the table after each submit.
		setModel();
		sorter 						= new TableSorter(model);
		table 						= new JTable(sorter);
		// turn on MS Excel cut/paste capabilities
		new ExcelAdapter(table);
		table.setFont(font);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane jsp 			= new JScrollPane(table);
		jsp.getViewport().setBackground(greenColor);
		sorter.addMouseListenerToHeaderInTable(table);
		// add the table to a centered panel 
		center_pnl.add(jsp);
		JPanel button_pnl			= new JPanel();
		button_pnl.setLayout(new BoxLayout(button_pnl,BoxLayout.Y_AXIS));
		button_pnl.setBackground(greenColor);
		button_pnl.setBorder(BorderFactory.createCompoundBorder());

		// put JTextArea in north panel
		txt.setMargin(new Insets(5,5,5,5));
		txt.setEditable(true);
		txt.setLineWrap(true);	
		txt.setWrapStyleWord(true);	
		txt.setBackground(yellowColor);	
		// Lets keyReleased submit the query when Enter is released.
		txt.addKeyListener(myself);
		north_pnl.add(txt);

		// generate the buttons and add listeners
		for (int i=0;i<names.length;i++)
		{
			buttons[i] 				= new JButton(names[i]);
			buttons[i].setActionCommand(names[i]);
			buttons[i].setFocusPainted(false);
			buttons[i].setBackground(darkBlue);
			buttons[i].setPreferredSize(dim);
			buttons[i].addActionListener(this);
			buttons[i].addMouseListener(this);

			// SUBMIT and CLEAR stack vertically beside the text area, each centred in its own
			// panel; the other three go in the south grid.
			if (names[i].equals("SUBMIT") || names[i].equals("CLEAR"))
			{
				JPanel tmp= new JPanel(new FlowLayout(FlowLayout.CENTER));
				tmp.setBackground(greenColor);
				tmp.add(buttons[i]);
				button_pnl.add(tmp);
				}
			else if (names[i].equals("EXPORT"))
				south_pnl.add(buttons[i],new Rectangle(2,0,1,1));
			else if (names[i].equals("QUIT"))
				south_pnl.add(buttons[i],new Rectangle(4,0,1,1));
			else if (names[i].equals("PRINT"))
				south_pnl.add(buttons[i],new Rectangle(6,0,1,1));
			}


		// put the button panel in the north panel
		north_pnl.add(button_pnl);

		// add the panels to the GUI
		holder.add(north_pnl);
		getContentPane().add(holder,BorderLayout.NORTH);
		getContentPane().add(center_pnl,BorderLayout.CENTER);
		getContentPane().add(south_pnl,BorderLayout.SOUTH);
		}

	/** ensure SQL objects closed */
	private void quitAction()
	{
		if (stmt != null)
			try{stmt.close();}catch(SQLException sqle){}

		stmt 					= null;
		}

	/** intended to have default response upon a button being pressed */
	public void actionPerformed(ActionEvent e)
	{
		String command 				= e.getActionCommand();

		if (command.equals("QUIT"))
		{
			// Hides the window, then closes the Statement before disposing.
			myself.setVisible(false);
			myself.quitAction();
			myself.dispose();
			}
		else if (command.equals("SUBMIT"))
		{
			action					= "submit";
			myself.start();
			}
		else if (command.equals("CLEAR"))
		{
			// With the text cleared, submitAction sees empty text and resets to a new empty model,
			// which empties the table.
			txt.setText("");
			action					= "submit";
			myself.start();
			}
		else if (command.equals("PRINT"))
		{
			setCursor(wCURSOR);
			// Copies every model value into a plain table model, trimming strings and turning
			// nulls into empty strings, so printing works on a snapshot rather than the live query
			// result.
			Vector headings			= new Vector(model.getColumnCount());

			for (int i=0;i<model.getColumnCount();i++)
				headings.add(model.getColumnName(i));

			// get rows . . 
			Vector theData			= new Vector(model.getRowCount());
			Vector tmp				= null;

			for (int i=0;i<model.getRowCount();i++)
			{
				tmp					= new Vector(model.getColumnCount());

				for (int j=0;j<model.getColumnCount();j++)
					tmp.add((model.getValueAt(i,j)==null?"":model.getValueAt(i,j).toString().trim()));

				theData.add((Vector)tmp.clone());
				}

			DefaultTableModel dtm 	= new DefaultTableModel(theData,headings);
			TableSorter sorter 		= new TableSorter(dtm);
			JTable myTable 			= new JTable(sorter);

			// The new table has never been shown, so it has no selection; rowPrint is empty and
			// row is set to false.
			int[] rowPrint			= myTable.getSelectedRows();
			boolean row				= true;
			int lastCount			= myTable.getSelectedRowCount();

			if (rowPrint.length == 0)
			{
				for ( int i=0; i<lastCount; i++ )
				{
					rowPrint[i] = i;
					}

				row = false;
				}

			String title			= "Custom Report";
			String schoolName1		= "";
			String schoolName2		= "";
			String left1			= "";
			String left2			= "";
			String left3			= "";
			String right1			= "";
			String right2			= "";
			String right3			= "";
			String program			= "";

			// Most header fields are passed as empty strings; the report gets the snapshot table,
			// the row indices and the flag.
			new miscPrintFreeReport(myTable
										,rowPrint
										,row
										,title
										," "
										,left1
										,left2
										,left3
										,program
										,right1
										,right2
										,right3);

			setCursor(dCURSOR);
			}
		else if (command.equals("EXPORT"))
		{
			setCursor(wCURSOR);
			Vector headings			= new Vector(model.getColumnCount());

			for (int i=0;i<model.getColumnCount();i++)
				headings.add(model.getColumnName(i));

			// get rows . . 
			Vector theData			= new Vector(model.getRowCount());
			Vector tmp				= null;

			for (int i=0;i<model.getRowCount();i++)
			{
				tmp					= new Vector(model.getColumnCount());

				for (int j=0;j<model.getColumnCount();j++)
					tmp.add((model.getValueAt(i,j)==null?"":model.getValueAt(i,j).toString().trim()));

				theData.add((Vector)tmp.clone());
				}

			DefaultTableModel dtm	= new DefaultTableModel(theData,headings);
			TableSorter sorter 		= new TableSorter(dtm);
			JTable myTable 			= new JTable(sorter);
			seRedExport redBox		= new seRedExport(this);

			if (redBox.proceedB)
			{
				String destinationFile= "";
				JFileChooser chooser= new JFileChooser();
				int option			= chooser.showSaveDialog(this);

				if (option == JFileChooser.APPROVE_OPTION)							
				{
					// "nothing" stands for a cancelled dialog or no selected file, and the check
					// below skips writing for it.
					destinationFile	= (chooser.getSelectedFile()	!= null 
												?	chooser.getSelectedFile().getPath()
												:"nothing");
					}
				else
					destinationFile	= "nothing";

				setCursor(dCURSOR);				// set cursor back

				// "nothing" means no file was chosen
				if (!destinationFile.equals("nothing"))
					write_to_export_file(destinationFile, myTable);	// sub-routine to actual write to file
				}
			}
		}

	/** called by EXPORT button */
	public void write_to_export_file(String destination, JTable myTable)
    {
		String formattedValue		= "";
        // open the file and write to it
        try
        {
                // Opening the FileWriter creates or truncates the file; an IOException here or
                // while writing shows an error dialog and returns before the completion message.
                FileWriter defaultFile	= new FileWriter(destination);
                File defaultOutPut	= new File(destination);
                defaultOutPut.createNewFile();
                PrintWriter pw		= new PrintWriter(defaultFile);
		int rowCount			= myTable.getRowCount();
		int columnCount			= myTable.getColumnCount();
		StringBuffer exportBuffer= new StringBuffer();

		for (int r=0;r<rowCount;r++)
		{
			exportBuffer			= new StringBuffer();

			for (int c=0;c<columnCount;c++)
			{
                                // get the data from the field(column & row) selected
                                formattedValue = myTable.getValueAt(r,c).toString();

                                // replace ' with `
                                formattedValue = formattedValue.replace((char)39,(char)96);

                                // quote the value and put comma on the end
				exportBuffer.append(((char)39)+formattedValue+((char)39)+",");
				}

			// Each row becomes one line of single-quoted values, each followed by a comma, so a
			// row O'Neil, 12 is written as 'O`Neil','12', with a trailing comma; single quotes in
			// values become backticks so they cannot end a field.
			pw.println(exportBuffer);
			}

		pw.close();
        }
	// something went wrong with writing to the file
	catch(IOException ex){System.err.println(ex);
	    JOptionPane.showMessageDialog(this,"Unable to create the file: " + ex,"Export",JOptionPane.ERROR_MESSAGE);
	    return;}

	// show export message box
	JOptionPane.showMessageDialog(this,"File Creation Complete","Export",JOptionPane.INFORMATION_MESSAGE);
    }

	public void mouseClicked(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}

	/** update GUI colors */
	public void mouseEntered(MouseEvent e)
	{
		// Highlights a button in yellow while the pointer is over it; mouseExited restores dark
		// blue.
		if (e.getSource() instanceof JButton)
			((JButton)e.getSource()).setBackground(yellowColor);
		}

	/** update GUI colors */
	public void mouseExited(MouseEvent e)
	{
		if (e.getSource() instanceof JButton)
			((JButton)e.getSource()).setBackground(darkBlue);
		}

	/** starts from button and Enter key commands */
	public void start()
	{
		// Only one worker runs at a time; requests made while one exists are dropped, not queued.
		if (thread == null)
			{
			thread 					= new Thread(this);
			thread.start();
			}
		}

	/** core of thread */
	public void run()
	{
		// Runs on the worker thread; thread is set to null only at the end, so start accepts a new
		// request once this returns.
		run						= true;
		setCursor(wCURSOR);

		if (action.equals("submit"))
		{
		  	submitAction();
			}
		else if (action.equals("whatever"))
		{
			}

		setCursor(dCURSOR);
		thread 					= null;
		run						= false;
		}

	/** determine if thread is currently running */
	public boolean isRunning()
	{
		if (thread == null)
			return false;

		return thread.isAlive();
		}

	/** stops thread execution */
	public void stop()
	{
		run						= false;
		}

	/** called from run */
	private void submitAction()
	{
		// Empty text resets to a fresh empty model; otherwise every semicolon, including any
		// inside string literals, becomes a space before the query runs.
		if (txt.getText().trim().equals(""))
			setModel();
		else
		{
			try
			{
				model.executeQuery(txt.getText().trim().replace(';',' '));
				}
			catch (final SQLException sqle)
			{
				// The error text replaces the query in the text area on the event thread; the
				// table is still rebuilt afterwards from the model.
				onEventThread(new Runnable(){public void run(){txt.setText(sqle.toString().trim());}});
				}
			}

		onEventThread(new Runnable(){public void run(){updateTable();}});
	  	}

	/** runs r on the event thread and waits for it, so the worker's steps keep their order */
	private void onEventThread(Runnable r)
	{
		// Errors from the task or an interrupt are only printed, and the worker goes on.
		try{SwingUtilities.invokeAndWait(r);}catch(Exception e){System.err.println(e);}
		}

	/** resets model with new stmt */
	private void setModel()
	{
		// Closes the old model and statement before dropping them; close failures are ignored so
		// that a new statement can still be made.
		try{if (model != null) model.close();}catch(SQLException sqle){}

		try{if (stmt != null) stmt.close();}catch(SQLException sqle){}

		model					= null;
		stmt					= null;

		try
		{
			// Each reset asks the Master for its connection and opens a new Statement on it.
			stmt				= master.getConnection().createStatement();
			}
		catch (SQLException sqle)
		{
			System.out.println("Error making stmt: "+sqle);
			}

		model					= new SQLTableModel(stmt);
		}

	/** rebuild the table from the current model */
	private void updateTable()
	{
		// Replaces the whole scroll pane with a new sorter and table over the current model, so
		// header sort clicks bind to the new table; revalidate and repaint then make the change
		// visible.
		table					= null;

		center_pnl.removeAll();
		center_pnl.invalidate();

		TableSorter ts			= new TableSorter(model);
		table					= new JTable(ts);
		table.setFont(font);
		table.getTableHeader().setBackground(yellowColor);
		// change mode so columns not adjusted to full view pane
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setTable(table);
		JScrollPane jsp			= new JScrollPane(table);
		jsp.getViewport().setBackground(greenColor);
		ts.addMouseListenerToHeaderInTable(table);
		// add the table to a centered panel 
		center_pnl.add(jsp);
		center_pnl.revalidate();
		center_pnl.repaint();
  		}

	/** ensure columns have correct padding */
	private void setTable(JTable atable)
	{
		atable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		atable.setFont(new Font("arial",Font.PLAIN,10));
		FontMetrics metrics		= atable.getFontMetrics(atable.getFont());

		TableColumn tc			= null;

		for (int i=0;i<atable.getModel().getColumnCount();i++)
		{
			// With no rows, column sizing stops at the first column and the table keeps its
			// auto-created columns.
			if (atable.getModel().getRowCount() < 1)
			{
				atable.setAutoCreateColumnsFromModel(true);
				break;
				}

			int width			= 0;
			int width2			= 0;

			// measure up to the first 10 rows of the column
			for (int j=0;j<(atable.getModel().getRowCount()<10?atable.getModel().getRowCount():10);j++)
			{
				  // width is not reset for each row, so a null cell keeps the previous row's
				  // width.
				  if (atable.getModel().getValueAt(j,i) != null)
				  {
						width 	= (int)metrics.getStringBounds(atable.getModel().getValueAt(j,i).toString(),getGraphics()).getWidth()
									+(2*atable.getColumnModel().getColumnMargin());
						}

				  // The header text sets a floor, so a column is never narrower than its heading
				  // plus margins.
				  if (metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth()+(2*atable.getColumnModel().getColumnMargin()) > width)
						width	= (int)(metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth()+(2*atable.getColumnModel().getColumnMargin()));

				  if (width2 < width)
						  width2 	= width;
				  }

			tc 					= atable.getColumnModel().getColumn(i);
			// Even-indexed columns get the yellow renderer and odd ones the light green renderer,
			// giving alternating bands.
			tc.setPreferredWidth((int)(width2*1.3));
			// set column colors
			if (i%2==0)
				tc.setCellRenderer(renderYellowColor);
			else
				tc.setCellRenderer(renderYellowLite);
			}
	  	}

	/** returns title */
	private String getVersion()
	{
		String title			= "Table v08.03.06 ch";

		// Left-pads the label with spaces to 80 characters; the constructor appends it to the
		// window title.
		while (title.length() < 80)
			title = " "+title;

		return title;
		}


	/** for TextArea.txt w/ VK_ENTER commands */
	public void keyPressed(KeyEvent e){}
	public void keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Trims surrounding whitespace, including a line break that Enter added at the end,
			// before the query is submitted.
			txt.setText(txt.getText().trim());
			action					= "submit";
			myself.start();
			}
		}
	public void keyTyped(KeyEvent e){}
	}
