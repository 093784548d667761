package pams.atnd;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

public class atSchAbsGrid
{
	private static Master master;

	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	private static Color greenColor = new Color(102, 153, 153);

	private static Color yellowColor = new Color(250, 251, 206);

	private static String userDistrict, userYear;

	private static String staticSchoolName, staticPrinceName;

	private static JDialog mainDialog;

	private static JList codesList;

	private static JDialog codesListDialog;

	private static Vector userCodeVector;

	private static Vector staticCodeVector = new Vector();

	private static JButton jlistButtonCancel;

	private static JButton jlistButtonOkay;

	private static Vector tooltipCodesVector;

	private void getCodesVector()
	{
		// Disposes any earlier list dialog so repeated calls never leave more than one open.
		if (codesListDialog != null)
		{ codesListDialog.dispose();}
		TreeMap codeTree = new TreeMap();
		Vector codeVector = new Vector();

		codeTree = master.getCodeReader().getCodes("stuabsensecodes");

		if (codeTree == null | codeTree.isEmpty())
		{ codeVector.addElement(""); }

		codeVector = MiscFunctions.codeReaderParser(codeTree);

		if( codeVector.size()>0)
	    {
	      String tempCode ="";

	      // Entries that are null or blank after trimming are dropped. The vector shrinks in
	      // place, so later entries shift down one slot.
	      for( int v=0;v<codeVector.size();v++)
	      {
	        tempCode = codeVector.elementAt(v).toString();
	        if( tempCode == null )
	          tempCode = "";
	        else
	          tempCode = tempCode.trim();

	         if( tempCode.equals(""))
	         {
	           codeVector.removeElementAt(v);
	           // re-check the element that moved into this slot
	           v--;
	         }

	      }
	    }


		codesList = new JList(codeVector);
		codesList.getSelectionModel();
		codesList.addListSelectionListener(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					Vector theVector = new Vector();
					// The selection is rebuilt on every event, even the adjusting ones that return
					// early.
					userCodeVector = new Vector();

					if (e.getValueIsAdjusting())
					{return;}

			      	if ((e.getSource() == codesList) &&
					!codesList.getValueIsAdjusting() &&
					!codesList.isSelectionEmpty())
			         {
			            int[] index = codesList.getSelectedIndices();
		
						for (int i = 0; i < index.length; i++)
						{
			               String s = (String) codesList.getModel().
							    getElementAt(index[i]);

							theVector.addElement(s);
						}
			
						for (int j = 0; j < theVector.size(); j++)
						{
							String st = theVector.elementAt(j).toString();
							// Only the first whitespace-separated token of each selected entry is
							// kept, so "AB  some text" gives "AB".
							StringTokenizer stok = new StringTokenizer(st);

							if (!stok.hasMoreTokens())
							{
								userCodeVector = null;
							}
							else if (stok.hasMoreTokens())
							{
								userCodeVector.addElement(stok.nextToken().trim());
							}
						}
						System.out.println("userCodeVector is " + userCodeVector);
			         }
					 
	
					 tooltipCodesVector =  new Vector();
					 // The tooltip list is the same object as theVector. The new Vector above is
					 // discarded.
					 tooltipCodesVector =  theVector;
					 
					 // The list is padded with placeholders up to 28 entries. With 28 or more
					 // selections it is left as is.
					 if (tooltipCodesVector.size() != 28)
					 {
					 	//add "No Code For This Column" to vector for the
					 	//missing codes
					 	for (int i = tooltipCodesVector.size(); i < 28; i++)
					 	{
					 		tooltipCodesVector.addElement("No Code For This Column");
						}
					 }
				}
			}
		);
		JPanel jlistButtonPanel = new JPanel(new GridLayout(1, 2));
		jlistButtonPanel.setBackground(greenColor);
		jlistButtonPanel.setForeground(yellowColor);
		jlistButtonOkay = new JButton("OK");
		jlistButtonOkay.setToolTipText("OK");
		jlistButtonOkay.setMnemonic('O');
		// OK commits on a typed key as well as on a click, with the same effect.
		jlistButtonOkay.addKeyListener(new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					staticCodeVector = new Vector();
					// This shares the listener's vector rather than copying it. That is stable
					// because the listener assigns a new vector on each change instead of altering
					// the old one.
					staticCodeVector = userCodeVector;
					 System.out.println("staticCodeVector is "+ staticCodeVector);
					codesListDialog.dispose();
				}
	       });
		jlistButtonOkay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					staticCodeVector = new Vector();
					staticCodeVector = userCodeVector;
					 System.out.println("staticCodeVector is "+ staticCodeVector);

					codesListDialog.dispose();
				}
	       });
		jlistButtonCancel = new JButton("CANCEL");
		jlistButtonCancel.setToolTipText("CANCEL");
		jlistButtonCancel.setMnemonic('C');
		jlistButtonCancel.addKeyListener(new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					// Cancel leaves staticCodeVector as it was, so the previous selection
					// survives.
					codesListDialog.dispose();
				}
	       });
		jlistButtonCancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					codesListDialog.dispose();
				}
	       });
		jlistButtonPanel.add(jlistButtonCancel);
		jlistButtonPanel.add(jlistButtonOkay);

		codesListDialog = new JDialog();
		codesListDialog.setModal(true);
		codesListDialog.setTitle("Select Codes");
		codesListDialog.setSize(240, 300);

		codesList.setBackground(greenColor);
		codesList.setForeground(yellowColor);

		codesListDialog.getContentPane().add(new JScrollPane(codesList),
			BorderLayout.CENTER);
		codesListDialog.getContentPane().add(jlistButtonPanel,
			BorderLayout.SOUTH);
		codesListDialog.setLocationRelativeTo(mainDialog);
		// The dialog is modal, so this call blocks until the dialog is disposed.
		codesListDialog.show();
		codesListDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					codesListDialog.dispose();
				}
	       });

		return;
	}

    private void showDate( JTextField datetxt)
	{
		String curDateStr = datetxt.getText();

		if( curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		// An eight-digit value becomes ten characters. It then also matches the next check, which
		// rewrites it to the same text.
		if( curDateStr.length() == 8)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		// Characters 2 and 5 are taken as separators and replaced by "/", whatever they were.
		// MM-dd-yyyy therefore becomes MM/dd/yyyy.
		if( curDateStr.length() == 10)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(3,5);
			String year = curDateStr.substring(6);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		if ( curDateStr != null )
			curDateStr = curDateStr.trim();

		SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat impFormat = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;

		if ( newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

		datetxt.setText(finDateStr);
		return;
	}

	private void getOtherInfoForSchool(String school, String year, String district)
	{
		SchoolInfo si = new SchoolInfo(year,district,school);
		// The principal and school names are kept in static fields, so every instance sees the
		// last school looked up.
		staticPrinceName = si.getPrincipalName();
	    staticSchoolName = si.getSchoolName();
        System.out.println(staticPrinceName);
		return;
	}

    public void studentTable_mousePressed(MouseEvent me, JTable table)
	{
		// Only single clicks open the popup. Every path restores the default cursor before
		// returning.
		if(me.getClickCount()==1)
		{
			table.setCursor(waitCur);
			int myCol = table.getSelectedColumn();
			int myRow = table.getSelectedRow();

			// Blank or "0" cells are ignored. Rows whose column 1 is blank or "0" are also skipped
			// below.
			if ( !(table.getValueAt(myRow,myCol).toString().equals("") |
				table.getValueAt(myRow, myCol).toString().equals("0")))
			{
				String test = table.getValueAt(myRow, 1).toString();

				if ( test.equals("") | test.equals("0"))
				{
					table.setCursor(defCur);
					return;
				}

				Vector b = new Vector(1,1);
				PAMSComboBox PCB = new PAMSComboBox(b);
				// Columns 0, 1, 2 and 4 of the clicked row are passed along with the user's year
				// and district.
				new AtPopupGrayBox(PCB,table.getValueAt(myRow,0).toString(),
						table.getValueAt(myRow,1).toString(),
						table.getValueAt(myRow,2).toString(),userYear,true,master,
						userDistrict,table.getValueAt(myRow,4).toString(),
						null);
			}
		}

		table.setCursor(defCur);
		return;
	}
}
