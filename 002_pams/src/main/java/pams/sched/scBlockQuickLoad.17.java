package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.misc.DisplayMessage;
import pams.misc.miscPrintFreeReport;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scBlockQuickLoad
extends JFrame
implements Runnable
{

	// connection object to the database
	private PCLDataLink dlink;

	// background color for the panels
	private Color panelbg;

	private JCheckBox activeCB;

	private JTextField asofsetupT;

	// frame for the single course schedule selection screen
	private JFrame resoF;

	// middle panel of the selection screen
	private JPanel resomidP;

	// this is the scroll pane where the resos will be displayed
	private JScrollPane resoSP;

	// Table to show the resos
	private JTable resoTbl;

	// frame for the student roster of a block
	private JFrame sturostF;

	// middle panel of the roster screen
	private JPanel rostmidP;

	// this is the scroll pane where the students will be displayed
	private JScrollPane rosterSP;

	// Table to show the students
	private JTable rosterTbl;

	private String tgdS;

	public static String userYearS = "";


	//*******************************************************************************************************************************
	private void showblkroster(	String inblknoS,
								Container inpane,
								String indistS,
								String inschS,
								String hteaS,
								String blknameS,
								String hroomnumS)
	{
		try
		{
			String restuS = "";

			if (inblknoS == null) inblknoS = "";

			inblknoS = inblknoS.trim();
			if (inblknoS.equals(""))
			{
				if (inpane != null) new showDialog(inpane, "Unable to show the roster." + "\n\n" + "An invalid block number was found." + "\n\n" + "Blocknumber:  " + inblknoS + "\n", true);
				return;
			}// Show warning


			if (indistS == null) indistS = "";
			indistS = indistS.trim();

			if (inschS == null) inschS = "";
			inschS = inschS.trim();


			PreparedStatement blkstuPS = null;
			ResultSet blkstuRS = null;

			try
			{
				// the block number is stored in stfloat8 after the "14." prefix
				restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ?";

				// Parameters 5 and 6 are bound only when this flag is set, so it must stay in step
				// with the two clauses appended below.
				boolean useactiveBool = false;
				String tdateS = "";
				// get the 'as of' date
				if (activeCB.isSelected())
				{
					tdateS = asofsetupT.getText();
					if (tdateS == null) tdateS = "";
					tdateS = tdateS.trim();
					// A checked box with an empty date field falls back to listing every student
					// in the block, active or not.
					if (!tdateS.equals(""))
					{
						// Both added conditions take the same 'as of' date, bound as parameters 5
						// and 6; a student counts as active when entered on or before that date
						// and not yet left by it, with a null date meaning no bound.
						restuS += " and (stedate is null or stedate <= ?) ";
						restuS += " and (stldate is null or stldate > ?) ";
						useactiveBool = true;
					}// valid date

					else System.out.println("tdateS was empty, so did not include as of date");
				}// Use as of date


				restuS += " order by stlname,stfname";

				blkstuPS = dlink.prepareStatement(restuS, false);
				blkstuPS.setString(1, userYearS);
				blkstuPS.setString(2, indistS);
				blkstuPS.setString(3, inschS);
				// The block number is bound as the decimal "14.<blockno>", e.g. block 205 becomes
				// 14.205, so a non-numeric block number throws NumberFormatException here and
				// lands in the inner catch.
				blkstuPS.setBigDecimal(4, new BigDecimal("14." + inblknoS));
				if (useactiveBool)
				{
					blkstuPS.setString(5, tdateS);
					blkstuPS.setString(6, tdateS);
				}// bind the 'as of' date

				System.out.println("query to get stu roster for block:  " + inblknoS + " is:  " + blkstuPS.toString());

				blkstuRS = blkstuPS.executeQuery();

			}// try to get the students of the block

			catch(Exception getblkstus)
			{
				System.out.println("in method 'showblkroster', exception getblkstus is:  " + getblkstus);
				// When inpane is null the method does not return, so execution goes on with a null
				// result set and fails in the outer catch.
				if (inpane != null)
				{
					new showDialog(inpane, "Problem reading students for blocknumber:  " + inblknoS + "\n\nERROR:\n\n" + getblkstus.toString(), true);
					return;
				}
			}// catch

			// With no pane to show a message, an empty result is not stopped here; first() was
			// false, yet the do-while still reads one row, which throws and is reported by the
			// outer catch.
			if ((blkstuRS == null || !blkstuRS.first()) && inpane != null)
			{
				new showDialog(inpane, "No active students were found for blocknumber:  " + inblknoS + "\n", true);
				return;
			}// no records

			// store the vector data
			Vector stusV = new Vector(1,1);

			// The count equals the number of rows read, as the query selects distinct rows.
			int mstucntI = 0;
			// A do-while is used because first() has already placed the cursor on row one; a
			// while(next()) loop would skip the first student.
			do
			{
				String tsidnoS = "";
				String tlnameS = "";
				String tfnameS = "";
				String tmidnameS = "";
				// This local hides the field of the same name, so the field is never set by this
				// loop.
				String tgdS = "";

				tsidnoS = blkstuRS.getString("stsidno");
				tlnameS = blkstuRS.getString("stlname");
				tfnameS = blkstuRS.getString("stfname");
				tmidnameS = blkstuRS.getString("stmidname");
				tgdS = blkstuRS.getString("stgrade");
				if (tsidnoS == null) tsidnoS = "";
				tsidnoS = tsidnoS.trim();

				if (tlnameS == null) tlnameS = "";
				tlnameS = tlnameS.trim();

				if (tfnameS == null) tfnameS = "";
				tfnameS = tfnameS.trim();

				if (tmidnameS == null) tmidnameS = "";
				tmidnameS = tmidnameS.trim();

				if (tgdS == null) tgdS = "";
				tgdS = tgdS.trim();


				Vector colsV = new Vector(1, 1);
				colsV.addElement(tsidnoS);
				// The name column reads "Last, First Middle"; with no middle name it ends in a
				// trailing space.
				colsV.addElement(tlnameS + ", " + tfnameS + " " + tmidnameS);
				colsV.addElement(tgdS);

				stusV.addElement(colsV);
				colsV = null;

				mstucntI += 1;
			}// loop through all students
			while(blkstuRS.next());

			// Only opens the roster window when at least one student was read.
			if (stusV != null && stusV.size() > 0)
			{
				showsturostscreen(stusV, inpane, inblknoS, mstucntI, userYearS, indistS, inschS, hteaS, blknameS, hroomnumS);
			}// show the student roster
		}// Show roster for block number

		catch(Exception showrostall)
		{
			System.out.println("in method 'showblkroster', exception showrostall is:  " + showrostall);
			if (inpane != null) new showDialog(inpane, "Problem found while displaying the roster." + "\n\n" + "ERROR:" + "\n\n" + showrostall, true);
			return;
		}// catch
	}// method 'showblkroster'


	//********************************************************************************
	private void showresoscreen(	Vector inresoV,
									Container inpane)
	{
		try
		{
			// Does nothing for a null or empty list, so an earlier reso window stays open.
			if (inresoV == null || inresoV.size() < 1) return;

			// first see if the screen has been previously created. If so, remove it
			if (resoF != null)
			{
				try
				{
					resoF.setVisible(false);
					resoF.dispose();
					resoF = null;
				}
				catch(Exception removeoldreso)
				{
					System.out.println("exception removeoldreso is:  " + removeoldreso);
				}
			}// remove old reso screen

			// create the frame
			resoF = new JFrame();

			resoF.setTitle("SINGLE COURSE SCHEDULE SELECTION SCREEN");
			resoF.setSize(new Dimension(790, 515));
			resoF.setLocation(10, 30);

			// define the panels and their layouts
			JPanel remainP = new JPanel(new BorderLayout());
			JPanel retopP = new JPanel();
			resomidP = new JPanel();
			JPanel rebotP = new JPanel();
			JPanel rebuttonP = new JPanel();


			// set the background color of the panels
			remainP.setBackground(panelbg);
			retopP.setBackground(panelbg);
			resomidP.setBackground(panelbg);
			rebotP.setBackground(panelbg);
			rebuttonP.setBackground(panelbg);

			resoF.getContentPane().add(remainP);
			rebotP.add(rebuttonP);
			remainP.add(retopP, BorderLayout.NORTH);
			remainP.add(resomidP, BorderLayout.CENTER);
			remainP.add(rebotP, BorderLayout.SOUTH);

			String remsgS = "Click on the master schedule record to schedule";


			JLabel retopL = new JLabel();
			retopL.setForeground(Color.black);
			retopL.setBackground(panelbg);
			retopL.setText(remsgS);
			retopP.add(retopL);

			// The shared scroll pane and table fields are placed into the new panel, so they must
			// be created before this method runs.
			resomidP.add(resoSP, null);
			resoSP.getViewport().add(resoTbl, null);


			UIButton recancelB = new UIButton("CANCEL", "Click to close this screen");
			recancelB.setBackground(panelbg);
			rebuttonP.add(recancelB);


			// close the screen when the button is clicked
			recancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						resoF.setVisible(false);
						resoF.dispose();
					}// try to close the screen

					catch(Exception closereso)
					{
						System.out.println("EXCEPTION closereso is:  " + closereso);
					}// catch
				}// method actionPerformed
			});// add close action


			// show the table
			showresotable(inresoV);

			resoF.repaint();
			resoF.setVisible(true);
			resoF.toFront();
		}// try

		catch(Exception showsturostall)
		{
			System.out.println("in method 'showresoscreen', exception showsturostall is:  " + showsturostall);
		}// catch
	}// method showresoscreen
	//*****************************************************************************************************



	//********************************************************************************
	private void showsturostscreen(	Vector instusV,
									Container inpane,
									String inblknoS,
									int mstucntI,
									String yearS,
									String distS,
									String schS,
									String hteaS,
									String blknameS,
									String hroomnumS)
	{
		try
		{
			// Does nothing for a null or empty list, so an earlier roster window stays open.
			if (instusV == null || instusV.size() < 1) return;

			// first see if the screen has been previously created. If so, remove it
			if (sturostF != null)
			{
				try
				{
					sturostF.setVisible(false);
					sturostF.dispose();
					sturostF = null;
				}
				catch(Exception removeoldrost)
				{
					System.out.println("exception removeoldrost is:  " + removeoldrost);
				}
			}// remove old roster screen

			// create the frame
			sturostF = new JFrame();

			sturostF.setTitle("STUDENT ROSTER FOR BLOCK NUMBER " + inblknoS);
			sturostF.setSize(new Dimension(390, 515));
			sturostF.setLocation(60, 30);

			// define the panels and their layouts
			JPanel remainP = new JPanel(new BorderLayout());
			JPanel retopP = new JPanel();
			rostmidP = new JPanel();
			JPanel rebotP = new JPanel();
			JPanel rebuttonP = new JPanel();


			// set the background color of the panels
			remainP.setBackground(panelbg);
			retopP.setBackground(panelbg);
			rostmidP.setBackground(panelbg);
			rebotP.setBackground(panelbg);
			rebuttonP.setBackground(panelbg);

			sturostF.getContentPane().add(remainP);
			rebotP.add(rebuttonP);
			remainP.add(retopP, BorderLayout.NORTH);
			remainP.add(rostmidP, BorderLayout.CENTER);
			remainP.add(rebotP, BorderLayout.SOUTH);

			String remsgS = "Student Roster For Blocknumber " + inblknoS + "  Number of Students:  " + mstucntI;


			JLabel retopL = new JLabel();
			retopL.setForeground(Color.black);
			retopL.setBackground(panelbg);
			retopL.setText(remsgS);
			retopP.add(retopL);

			// The shared roster scroll pane and table fields are reused in each new window, so
			// they must be created before this method runs.
			rostmidP.add(rosterSP, null);
			rosterSP.getViewport().add(rosterTbl, null);


			UIButton reokB = new UIButton("OK", "Click to close this screen");
			UIButton reprintB = new UIButton("PRINT", "Print the roster");
			reokB.setBackground(panelbg);
			reprintB.setBackground(panelbg);

			rebuttonP.add(reokB);
			rebuttonP.add(reprintB);


			// close the screen when the button is clicked
			reokB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						sturostF.setVisible(false);
						sturostF.dispose();
					}// try to close the screen

					catch(Exception closerost)
					{
						System.out.println("EXCEPTION closerost is:  " + closerost);
					}// catch
				}// method actionPerformed
			});// add close action


			// print the roster when the button is clicked
			reprintB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// The print button reads the current selection of the roster table at the
						// moment it is clicked, not when the window was built.
						printblkRosterStudents("ROSTER FOR BLOCK NUMBER " + inblknoS, mstucntI, yearS, distS, schS, inpane, hteaS, blknameS, hroomnumS);
					}// try to print the roster

					catch(Exception prtrost)
					{
						System.out.println("EXCEPTION prtrost is:  " + prtrost);
					}// catch
				}// method actionPerformed
			});// add print action


			// show the table
			showrostertable(instusV);

			sturostF.repaint();
			sturostF.setVisible(true);
			sturostF.toFront();
		}// try

		catch(Exception showsturostall)
		{
			System.out.println("in method 'showsturostscreen', exception showsturostall is:  " + showsturostall.toString());
		}// catch
	}// method showsturostscreen
	//*****************************************************************************************************



	private void printblkRosterStudents(String inheadS,
										int stucntI,
										String yearS,
										String distS,
										String schS,
										Container inpane,
										String hroomteaS,
										String blknameS,
										String hroomnumS)
	{
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

		try
		{
			if (yearS == null) yearS = "";
			yearS = yearS.trim();

			if (distS == null) distS = "";
			distS = distS.trim();

			if (schS == null) schS = "";
			schS = schS.trim();


			// Prints only the selected rows when some are picked; row tells the report whether a
			// selection was used.
			int[] rowPrint = rosterTbl.getSelectedRows();
			boolean row = true;
			int lastCount = rosterTbl.getSelectedRowCount();
			// When nothing is selected the selection count is also zero, so this loop never runs
			// and rowPrint stays empty, with row set to false.
			if ( rowPrint.length == 0)
			{
				for ( int i = 0; i < lastCount; i++)
					rowPrint[i] = i ;
				row = false;
			}// no rows selected

			String headerS = inheadS;
			if (headerS == null) headerS = "";
			headerS = headerS.trim();

			String subheaderS = "Homeroom:  " + hroomteaS;
			String programS = "scBlockQuickLoad";


			String prtschS = schS;
			if (prtschS == null) prtschS = "";
			prtschS = prtschS.trim();

			// Only the part of the school before the first space is printed, e.g. "12 MAIN" prints
			// as "012".
			int spclocI = -1;
			spclocI = prtschS.indexOf(" " , 0);
			if (spclocI > -1)
			{
				prtschS = prtschS.substring(0, spclocI);
			}// source school has a space

			// pad the school number to three digits
			if (!prtschS.equals("") && prtschS.length() < 3)
			{
				do
				{
					prtschS = "0" + prtschS;
				}// add zeroes

				while(prtschS.length() < 3);
			}


			String asofS = "";
			// The 'as of' text is printed as typed, even when empty, so the header can differ from
			// the query, which drops an empty date.
			if (activeCB.isSelected())
			{
				String asdateS = asofsetupT.getText();
				if (asdateS == null) asdateS = "";
				asdateS = asdateS.trim();
				asofS += "Active as of:  " + asdateS;
			}// Use as of date
			else
			{
				asofS = "Active/Inactive Students Processed";
			}// all students


			String left1S = "Year: " + yearS + "  Dist: " + distS + "  Sch: " + prtschS ;
			String left2S = asofS;
			String left3S = "";

			String right1S = "Block Name:  " + blknameS;
			String right2S = "HRM #  " + hroomnumS;
			String right3S = "Stu Cnt:  " + stucntI;


			try
			{
				new miscPrintFreeReport( rosterTbl, rowPrint, row, headerS, subheaderS, left2S, left3S, programS, left1S, right1S, right2S, right3S );
			}// try to print without closing dialog

			catch(Exception prtmainrpterr)
			{
				// The wait message is closed in each catch and again after the try; the final
				// close runs every time, and a null dm there is swallowed by its empty catch.
				try
				{
					dm.setVisible(false);
					dm.dispose();
					dm = null;
				}
				catch (Exception e){}

				System.out.println("in method 'printblkRosterStudents()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
				prtmainrpterr.printStackTrace();
				new showDialog(inpane, "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
			}// catch

		}// try to print

		catch(Exception printactionerr)
		{
			try
			{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}
			catch (Exception e){}

			System.out.println("in method 'printblkRosterStudents()', exception printactionerr is:  " + printactionerr.toString());
			printactionerr.printStackTrace();
			new showDialog(inpane, "Problem printing the table.\n\nERROR:\n\n" + printactionerr.toString(), true);
		}// catch

		// This close always runs, so the wait message is gone whether printing worked or failed.
		try
		{
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		}// try
		catch (Exception e) {}
	}// method printblkRosterStudents
	//*****************************************************************************************************



	//************************************************************************************************************
	private class blkquickloadreschedTblModel
	extends AbstractTableModel
	{
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;

		public blkquickloadreschedTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = (Vector)dataSource;
			h = (Vector)headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}// Constructor

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}// determine whether the cell is editable

		/**
		 * Reports the count given at construction, so it must match the size of the data vector or
		 * getValueAt will go out of range.
		 */
		public int getRowCount()
		{
			return numRowsI;
		}// Method getRowCount()

		public int getColumnCount()
		{
			return numColsI;
		}// Method getColumnCount()

		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}// Method getValueAt(int,int)

		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{

				// get the value from the screen
				Object tmpObj = null;
				tmpObj = (Object)tblObj;
				String tmpS = "";
				if (tmpObj != null) tmpS = ((String)tmpObj.toString());
				else tmpS = "";

				// make sure there are are no nulls
				if (tmpS == null) tmpS = "";
				tmpS = tmpS.trim();
				// Column 0 holds a Boolean; any text other than "true" is stored as false, and all
				// other columns are stored as trimmed strings.
				if (myColI == 0)
				{
					if (!tmpS.equals("true")) tmpS = "false";
					if (tmpS.equals("false"))
					{
				    	tmpObj = new Boolean(false);
					}// false
					else
					{
						tmpObj = new Boolean(true);
					}// true
				}// column 0 is a checkbox
				else
				{
					tmpObj = (String)tmpS;
				}// all other columns are strings


				Vector tmpV = new Vector(1,1);
				// Replaces the value in place inside the caller's row vector, since the data
				// vector is shared, not copied.
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}// try to refresh the row in the table

				catch(Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}// catch

			}// try

			catch(Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}// catch
		}// method setValueAt(Object,int,int)

		/**
		 * Column 0 is reported as Boolean so the table draws it as a checkbox; all others are
		 * strings.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == 0) returnClass = Boolean.class;

			return returnClass;
		}// method getColumnClass(int)

		public String getColumnName(int col)
		{
			// A null header is shown as an empty column name.
			String s = (String)h.get(col);
			if (s == null) s = "";
			s = s.trim();

			return s;
		}// getColumnName
	}// class blkquickloadreschedTblModel
	//**********************************************************************************************************************************



	//************************************************************************************************************
	private class blkquickloadstuTblModel
	extends AbstractTableModel
	{
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;

		public blkquickloadstuTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = (Vector)dataSource;
			h = (Vector)headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}// Constructor

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}// determine whether the cell is editable

		public int getRowCount()
		{
			return numRowsI;
		}// Method getRowCount()

		public int getColumnCount()
		{
			return numColsI;
		}// Method getColumnCount()

		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}// Method getValueAt(int,int)

		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{

				// get the value from the screen
				Object tmpObj = null;
				tmpObj = (Object)tblObj;
				String tmpS = "";
				if (tmpObj != null) tmpS = ((String)tmpObj.toString());
				else tmpS = "";

				// make sure there are are no nulls
				if (tmpS == null) tmpS = "";
				tmpS = tmpS.trim();
				// Column 0 holds a Boolean; any text other than "true" is stored as false, and all
				// other columns are stored as trimmed strings.
				if (myColI == 0)
				{
					if (!tmpS.equals("true")) tmpS = "false";
					if (tmpS.equals("false"))
					{
				    	tmpObj = new Boolean(false);
					}// false
					else
					{
						tmpObj = new Boolean(true);
					}// true
				}// column 0 is a checkbox
				else
				{
					tmpObj = (String)tmpS;
				}// all other columns are strings


				Vector tmpV = new Vector(1,1);
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}// try to refresh the row in the table

				catch(Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}// catch

			}// try

			catch(Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}// catch
		}// method setValueAt(Object,int,int)

		/**
		 * Column 0 is reported as Boolean so it is drawn as a checkbox; the roster rows put the
		 * student id there.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == 0) returnClass = Boolean.class;

			return returnClass;
		}// method getColumnClass(int)

		public String getColumnName(int col)
		{
			String s = (String)h.get(col);
			if (s == null) s = "";
			s = s.trim();

			return s;
		}// getColumnName
	}// class blkquickloadstuTblModel
	//**********************************************************************************************************************************


}//class scBlockQuickLoad
