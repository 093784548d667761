package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;

/**
* stuCGraphs
* stuCGraphs handles the chart related code for the Student Classification Program.
* stuCGraphs creates the Gender Report, and the Gains/Losses screens in pie, bar,
* or line formats. stuCGraphsLogic creates the vectors which are handed to this class.
*/
public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener
{
	private String schoolNumberS, schoolDistrictS;
	miscPreferences Preference;
	private stuCGraphsLogic GLogic;
	private Color yellowColor;
	private stuPieChart ac, ac2;
	private stuBarChart bc, bc2;
	private stuLineChart lc, lc2;
	private JCheckBox genderC, gainsC, barC, pieC, lineC;
	JDialog blackLog;
	private Box infoBox, buttonBox;
	private JTextField asofT, AsOfT2, AsOfT, fromDateT, fromDateT2, FromDateT;
	private PAMSButton typeButton;
	private boolean showNumbers, showNumbers1, fillAll;
	private PAMSButton percentButton;
	private String percentName, percentTip;
	
	private Vector entryV, leaveV, E2, E5, E7, L4, L3, L66, L65, L68, LO, EO;
	private Vector L64, whiteV, blackV, OtherS, maleV, femaleV, OtherRV;
	private Vector whiteF, whiteM, blackF, blackM, OtherF, OtherM;

	private Vector entryV2, leaveV2, E22, E52, E72, L42, L32, L662, L652, L682, LO2, EO2;
	private Vector L642, whiteV2, blackV2, OtherS2, maleV2, femaleV2, OtherRV2;
	private Vector whiteF2, whiteM2, blackF2, blackM2, OtherF2, OtherM2;

	private JComboBox yearComboBox, yearComboBox2;
	private int y;
	private JComboBox schoolC;
	private Vector allVector, allVector2;

	private void SaveFileOptions()
	{
		try
		{
			int indexYear=yearComboBox.getSelectedIndex();
			int indexYear2=yearComboBox2.getSelectedIndex();
			String Year1, Year2, asof1, asof2, from1, from2, schoolnum;

			Year1=(String)(yearComboBox.getSelectedItem()).toString().trim();
			Year2=(String)(yearComboBox2.getSelectedItem()).toString().trim();
			asof1=AsOfT.getText().trim();
			asof2=AsOfT2.getText().trim();
			from1=fromDateT.getText().trim();
			from2=fromDateT2.getText().trim();
			schoolnum=schoolC.getSelectedItem().toString().trim();
			// Only the first three characters of the selected school entry are passed on, so every
			// combo item must begin with a three-character school number.
			schoolnum=schoolnum.substring(0, 3);

			// The logic object receives both date ranges and the gender flag here, so LoadList and
			// LoadList2 must run after this call to use the current selections.
			GLogic.SetData(Year1, Year2, schoolDistrictS, schoolnum, asof1, from1,
				asof2, from2, genderC.isSelected());

			try //Save selections into preferences file...
			{
				// Years are stored as combo indexes, not year text, so reloading depends on the
				// year list keeping the same order.
				Preference.setPreference("School", schoolC.getSelectedItem().toString().trim());
				Preference.setPreference("Year1", String.valueOf(indexYear));
				Preference.setPreference("EntryDate1", asof1);
				Preference.setPreference("LeaveDate1", from1);
				Preference.setPreference("Year2", String.valueOf(indexYear2));
				Preference.setPreference("EntryDate2", asof2);
				Preference.setPreference("LeaveDate2", from2);
			}
			catch(Exception q)
			{
				System.out.println("Error seting the preferences.");
				q.printStackTrace();
				System.out.println("End of preference setting error.");
			}

			System.out.println(indexYear+" "+indexYear2+" As Of: "+asof1+" "+asof2);
			
		}
		catch(Exception ioe)
		{
		}
	}

	private void LoadList()
	{
		whiteV = new Vector(1,1);
		blackV = new Vector(1,1);
		OtherS = new Vector(1,1);
		maleV = new Vector(1,1);
		femaleV = new Vector(1,1);
		OtherRV = new Vector(1,1);
		whiteF = new Vector(1,1);
		whiteM = new Vector(1,1);
		blackF = new Vector(1,1);
		blackM = new Vector(1,1);
		OtherF = new Vector(1,1);
		OtherM = new Vector(1,1);
		allVector = new Vector(1,1);
		entryV = new Vector(1,1);
		leaveV = new Vector(1,1);
		E2 = new Vector(1,1);
		E5 = new Vector(1,1);
		E7 = new Vector(1,1);
		L4 = new Vector(1,1);
		L3 = new Vector(1,1);
		L66 = new Vector(1,1);
		L65 = new Vector(1,1);
		L68 = new Vector(1,1);
		L64 = new Vector(1,1);
		LO = new Vector(1,1);
		EO = new Vector(1,1);
		
		// The empty vectors created above are all replaced by the ones GLogic returns, so after
		// this call every field holds whatever GLogic built, including null.
		GLogic.LoadList();

		whiteV = GLogic.getwhiteV();
		blackV = GLogic.getblackV();
		OtherS = GLogic.getOtherS();
		maleV = GLogic.getmaleV();
		femaleV = GLogic.getfemaleV();
		OtherRV = GLogic.getOtherRV();
		whiteF = GLogic.getwhiteF();
		whiteM = GLogic.getwhiteM();
		blackF = GLogic.getblackF();
		blackM = GLogic.getblackM();
		OtherF = GLogic.getOtherF();
		OtherM = GLogic.getOtherM();
		allVector = GLogic.getallVector();
		entryV = GLogic.getentryV();
		leaveV = GLogic.getleaveV();
		E2 = GLogic.getE2();
		E5 = GLogic.getE5();
		E7 = GLogic.getE7();
		L4 = GLogic.getL4();
		L3 = GLogic.getL3();
		L66 = GLogic.getL66();
		L65 = GLogic.getL65();
		L68 = GLogic.getL68();
		L64 = GLogic.getL64();
		LO = GLogic.getLO();
		EO = GLogic.getEO();
	}

	/**
	 * Builds a plain text report of the table in blocks of 50 rows and hands it to PrintPrep.
	 * Column widths come from the widths vector; a non-numeric width falls back to 10 characters.
	 */
	private void printTable(JTable tempTable, String Header, Vector widths)
	{
		String Message="", temp="";
		int max=tempTable.getColumnCount();
		int[] width=new int[max];

		for(int a=0;a<max;a++)
		{
			try
			{
				try
				{
					width[a]=Integer.parseInt(widths.elementAt(a).toString());
					Header=Header+CutLineR(tempTable.getColumnName(a), width[a])+"|";
				}
				catch(NumberFormatException nfe)
				{
					Header=Header+CutLineR(tempTable.getColumnName(a), 10)+"|";
				}
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
			}
		}

		int maxRow=tempTable.getRowCount();
		int last=maxRow;
		int rowcount=0;
		int widthi=5;

		// Each pass of the outer loop covers at most 50 rows; with 120 rows it runs with stop at
		// 0, 50 and 100.
		if(maxRow>50)
		{
			last=50;
		}

		int stop=0;

		do
		{
			System.out.println("Started Loop:"+stop+" "+last+" "+rowcount);

			for(int j=stop;j<(stop+last);j++)
			{
				// Forces the inner loop to end after this row once the block's 50th row or the
				// final row is reached, so a short last block does not read past the table.
				if(rowcount==(stop+49)||rowcount==maxRow)
				{
					j=(stop+last);
				}
				
				rowcount++;

				for(int k=0;k<max;k++)
				{
					temp=" ";

					try
					{
						try
						{
							try
							{
								// Null cells print as a single space instead of stopping the
								// report.
								temp=tempTable.getValueAt(j, k).toString().trim();
							}
							catch(NullPointerException npe)
							{
							}
						}
						catch(ArrayIndexOutOfBoundsException aioobee)
						{
						}
						widthi=width[k];
						Message=Message+CutLineR(temp, widthi)+"|";
					}
					catch(ArrayIndexOutOfBoundsException aioobe)
					{
						Message=Message+CutLineR(temp, widthi)+"|";
					}
				}

				Message=Message+"\n";
			}

			stop=stop+50;

			System.out.println(Message.substring(0,Math.min(300, Message.length())));
		}while(rowcount<maxRow);

		// The header is printed once at the top and also passed separately, so PrintPrep can
		// repeat it on each page.
		Header=Header+"\n";

		try
		{
			String layout="p";
			new PrintPrep(Header+Message, 1000, Header, layout, 8);
			Message="";
		}
		catch (Exception se)
		{
			String message3 = "An Error Occurred While Trying to Print: " + se.getMessage() ;
			System.out.println(message3) ;			
		}

		System.out.println("Reached end of page");
	}

	private void LoadList2()
	{
		whiteV2 = new Vector(1,1);
		blackV2 = new Vector(1,1);
		OtherS2 = new Vector(1,1);
		maleV2 = new Vector(1,1);
		femaleV2 = new Vector(1,1);
		OtherRV2 = new Vector(1,1);
		whiteF2 = new Vector(1,1);
		whiteM2 = new Vector(1,1);
		blackF2 = new Vector(1,1);
		blackM2 = new Vector(1,1);
		OtherF2 = new Vector(1,1);
		OtherM2 = new Vector(1,1);
		entryV2 = new Vector(1,1);
		leaveV2 = new Vector(1,1);
		E22 = new Vector(1,1);
		E52 = new Vector(1,1);
		E72 = new Vector(1,1);
		L42 = new Vector(1,1);
		L32 = new Vector(1,1);
		L662 = new Vector(1,1);
		L652 = new Vector(1,1);
		L682 = new Vector(1,1);
		L642 = new Vector(1,1);
		LO2 = new Vector(1,1);
		EO2 = new Vector(1,1);
		allVector2 = new Vector(1,1);
		
		GLogic.LoadList2();

		whiteV2 = GLogic.getwhiteV2();
		blackV2 = GLogic.getblackV2();
		OtherS2 = GLogic.getOtherS2();
		maleV2 = GLogic.getmaleV2();
		femaleV2 = GLogic.getfemaleV2();
		OtherRV2 = GLogic.getOtherRV2();
		whiteF2 = GLogic.getwhiteF2();
		whiteM2 = GLogic.getwhiteM2();
		blackF2 = GLogic.getblackF2();
		blackM2 = GLogic.getblackM2();
		OtherF2 = GLogic.getOtherF2();
		OtherM2 = GLogic.getOtherM2();
		allVector2 = GLogic.getallVector2();
		entryV2 = GLogic.getentryV2();
		leaveV2 = GLogic.getleaveV2();
		E22 = GLogic.getE22();
		E52 = GLogic.getE52();
		E72 = GLogic.getE72();
		L42 = GLogic.getL42();
		L32 = GLogic.getL32();
		L662 = GLogic.getL662();
		L652 = GLogic.getL652();
		L682 = GLogic.getL682();
		L642 = GLogic.getL642();
		LO2 = GLogic.getLO2();
		EO2 = GLogic.getEO2();
	}

/////////////Printing Methods
	public void actionPerformed(ActionEvent e)
	{
		// Only button sources start a print job; other action events are ignored.
		if(e.getSource() instanceof JButton)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.PORTRAIT);
			// This panel is the Printable, so the print method of this class draws each page.
			printJob.setPrintable(this,format);

			if(printJob.printDialog())
			{
				try
				{
					printJob.print();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		Graphics2D g2;
		
		if(pieC.isSelected())
			g2 = (Graphics2D) g;
		else
			g2 = (Graphics2D) g;
	}
///////////////////////////////GRAPH METHODS HERE/////////////////////////////////////

	/**
	 * DisplayGraph
	 * Main Display method, sets up, and keeps track of button presses, etc..
	 */
	private void DisplayGraph()
	{
		// Only one chart dialog exists at a time: the previous one is closed before being rebuilt.
		if(blackLog.isShowing())
		{
			blackLog.dispose();
		}

		blackLog = new JDialog();
		String year="";
		try
		{
			year=(String)(yearComboBox.getSelectedItem()).toString().trim();
			schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
		}
		catch(NullPointerException npe)
		{
			// With no year or school selected, the title falls back to this year text and
			// schoolNumberS keeps its previous value.
			year="0102";
		}

		blackLog.setTitle("Year: "+year+"    "+getVersion());
		infoBox=new Box(BoxLayout.Y_AXIS);

		PAMSButton infoB = new PAMSButton(" i ", "Display Detailed Lists");
		
				infoB.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						int x=me.getX();
						int y=me.getY();
						System.out.println("Activated The Box X: "+x+" Y: "+y);

						showStudentLists();
					}
				});

		buttonBox = new Box(BoxLayout.X_AXIS);
		
		Container rootPane = blackLog.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		PAMSButton setupButton = new PAMSButton("SETUP", "Show Setup Factors For This Graph");
		PAMSButton doneButton = new PAMSButton("DONE", "Close Dialog");

		// The button label names the chart type the user can switch to, not the one shown now.
		String title="BAR";

		if(pieC.isSelected())
		{
			title="BAR";
		}
		else if(barC.isSelected())
		{
			title="PIE";
		}

		typeButton = new PAMSButton(title, "Switch to Bar Chart");

		setupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				SetupDialog();
			}
		});

		// Flips between pie and bar and then rebuilds the whole dialog, which disposes the current
		// one.
		typeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				String title="BAR";
				String tip="Switch to Bar Chart";

				if(pieC.isSelected())
				{
					barC.setSelected(true);
				}
				else
				{
					pieC.setSelected(true);
					title="PIE";
					tip="Switch to Pie Chart";
				}

				typeButton.setText(title);
				typeButton.setToolTipText(tip);

				DisplayGraph();
			}
		});

		doneButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				blackLog.dispose();
			}
		});

		PAMSLabel fromLabel=null, toLabel=null;

		if(genderC.isSelected()) //Check for Gender or Gains/Losses
		{
			fromLabel = new PAMSLabel("ENTRY: ","Graph Entry Date",true,false);
			toLabel = new PAMSLabel("LEAVE: ","Graph Leave Date",true,false);
		}
		else
		{
			fromLabel = new PAMSLabel("FROM: ","Graph From Date",true,false);
			toLabel = new PAMSLabel("TO: ","Graph To Date",true,false);
		}

		FromDateT= new JTextField(fromDateT.getText().trim());
		FromDateT.setBackground(yellowColor);
		
				FromDateT.addMouseListener(new MouseAdapter() //Set the selected date
				{
					public void mousePressed(MouseEvent me)
					{
						String start= FromDateT.getText().trim();
						showDate(FromDateT);

						// The dialog is rebuilt only when the picked date actually changes; the
						// new date is also copied back to the setup field so later loads use it.
						if(!(start.equalsIgnoreCase(FromDateT.getText().trim())))
						{
							fromDateT.setText(FromDateT.getText().trim());
							DisplayGraph();			
						}
						blackLog.toFront();
					}
				});
		
		asofT = new JTextField(AsOfT.getText().trim());
		asofT.setBackground(yellowColor);
		
				asofT.addMouseListener(new MouseAdapter() //Set the selected date
				{
					public void mousePressed(MouseEvent me)
					{
						String start=asofT.getText().trim();
						showDate(asofT);

						if(!(start.equalsIgnoreCase(asofT.getText().trim())))
						{
							AsOfT.setText(asofT.getText().trim());
							DisplayGraph();			
						}
						blackLog.toFront();
					}
				});

		percentButton=new PAMSButton(percentName, percentTip);

				percentButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						percentButton.getText().trim();
						
						// showNumbers1 remembers the current mode across rebuilds; the button
						// label and tip then name the other mode.
						if(showNumbers1==false)
						{
							showNumbers1=true;
							showNumbers=true;
							percentName=" % ";
							percentTip="Show Percentages";
						}
						else
						{
							showNumbers1=false;
							showNumbers=false;
							percentName="Qty";
							percentTip="Show Quantity instead of Percent";
						}

						// Clearing fillAll makes the next rebuild refill the chart data instead of
						// only showing the detail info.
						fillAll=false;
						DisplayGraph();
					}
				});

		PAMSButton printB = new PAMSButton(" P ", "Print Report");

				printB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						FullPrintJob(false);			
					}
				});
		
		buttonBox.add(fromLabel);
		buttonBox.add(FromDateT);
		buttonBox.add(toLabel);
		buttonBox.add(asofT);
		
		buttonBox.add(percentButton);
		buttonBox.add(infoB);
		buttonBox.add(printB);
		buttonBox.add(typeButton);
		buttonBox.add(setupButton);
		buttonBox.add(doneButton);

		JPanel jp = new JPanel();
		String TopTitle = "Student Gender/Ethnic";
		
		if(gainsC.isSelected())
		{
			TopTitle="Student Gains/Losses";		

			// fillAll alternates rebuilds: the first fills and adds the two charts and sets the
			// flag, the next shows the leave details instead.
			if(fillAll)
			{
				makeInfoOnLeaves();
			}
			else
			{
				FillEntryChart(true);

				if(barC.isSelected())
				{
					infoBox.add(bc);
					infoBox.add(bc2);
				}
				else if(pieC.isSelected())
				{
					infoBox.add(ac);
					infoBox.add(ac2);
				}
				else if(lineC.isSelected())
				{
					infoBox.add(lc);
					infoBox.add(lc2);
				}

				fillAll=true;
			}
		}
		else
		{
			// The gender view follows the same fillAll alternation but shows a single chart.
			if(fillAll)
			{
				makeInfoOnGender();
			}
			else
			{
				FillGenderChart(true);
				fillAll=true;

				if(barC.isSelected())
				{
					infoBox.add(bc);
				}
				else if(pieC.isSelected())
				{
					infoBox.add(ac);
				}
				else if(lineC.isSelected())
				{
					infoBox.add(lc);
				}
			}
		}

		jp.setBorder(BorderFactory.createTitledBorder(TopTitle));
		jp.add(infoBox);

		rootPane.add(jp);
		rootPane.add(buttonBox);

		blackLog.pack();
		blackLog.setVisible(true);

		// The Gains/Losses view shows two stacked charts, so its dialog is 220 pixels taller and
		// starts 100 pixels higher: 390 by 520 at y 20, against 390 by 300 at y 120.
		int added=0, subtracted=0;

		if(gainsC.isSelected())
		{
			added=220;
			subtracted=-100;
		}

		blackLog.setBounds(10, 120+subtracted, 390, 300+added);
		blackLog.show();

	}    //Finish Graph  Method
}
