package pams.disc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class difreq extends JFrame 
{
	private String 			scFROM, scTO, title;
	private boolean 		loFlag, acFlag, inFlag, moFlag, tiFlag, stFlag, 
							dayFlag, dowFlag, typeFlag, bBigGraph;
	private int 			graphType, graphH, graphL, graphX, graphY;

	private Vector 			printV, codeV, titleV, myTblHeadersV, chartVector, myDetHeadersV;
	private JTable 		myTable, myDetail;
	private TableModel			model;
	private TableSorter 		tableSorter; 
	private JDialog 	setupDial2;
	private Color                           panelbg;
	private discUtil 	du;
	private ChartPanel 		chartP;
	private miscTableHide myDetModel;
	private JPanel 				myDetailPanel;
	private JScrollPane 		myDetScroll;
	private showDialog			myDialog;
	private boolean showMajor, showMinor;
	
	private void createBar()
	{
		// typeFlag is forced false, so the first flag that is set, in the order below, picks the
		// axis tag; with no flag set the tag stays "Incident Codes".
		typeFlag = false;
		float total = 0;
		int colu = 0;
		float max = 0;
		printV = new Vector(1, 1);
		codeV = new Vector(1, 1);
		titleV = new Vector(1, 1);
		String tag = "Incident Codes";

		// Inside the tag chain, month is tested before day, day of week, time, location, action
		// and staff, so if more than one flag is set the earliest wins.
		if(moFlag && !typeFlag) tag = "Month";
		else if(dayFlag && !typeFlag) tag = "Day per Month";
		else if(dowFlag && !typeFlag) tag = "Day of Week";
		else if(tiFlag && !typeFlag) tag = "Hour";
		else if(loFlag && !typeFlag) tag = "Location";		
		else if(acFlag && !typeFlag) tag = "Action Codes";
		else if(stFlag && !typeFlag) tag = "Staff Name";
		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		String yaxisS = "";
		try
		{
			// graphType picks the table column to chart (2 to 5); any other value leaves colu at 0
			// and the first column is parsed as numbers.
			if(graphType == 1)
			{
				yaxisS = "Number of Referrals";
				title = yaxisS + " by " + tag;
				colu = 2;
			}
			else if(graphType == 2)
			{
				yaxisS = "Number of Students";
				title = yaxisS + " by " + tag;
				colu = 3;
			}
			else if(graphType == 3)
			{
				yaxisS = "Frequency of Students";
				title = yaxisS + " by " + tag;
				colu = 4;
			}			
			else if(graphType == 4)
			{
				yaxisS = "Percentage of Students";
				title = yaxisS + " by " + tag;
				colu = 5;
			}

			if(this.showMajor)
				title += " (For Major Referrals)";
			else if(this.showMinor)
				title += " (For Minor Referrals)";	
			else 			
				title += " (For All Referrals)";
				
				

			setupDial2 = new JDialog(this, title, false); 
			setupDial2.setBackground(panelbg);

			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			
			// Stops two rows short because the last two table rows hold totals; charting them
			// would add them into the running total and the axis maximum.
			for(int i=0;i<myTable.getRowCount()-2;i++) //skip the totals rows
			{
				String hot = myTable.getValueAt(i,colu).toString().trim();
				float test = Float.parseFloat(hot);

				total += test;
				
				int maxWholeValue = 0;
				try
				{
					StringTokenizer str2 = new StringTokenizer(String.valueOf(hot), ".");
					String linS = str2.nextToken();
					maxWholeValue = Integer.parseInt(linS);
				}
				catch(Exception ste)
				{		
				}
				
				if(maxWholeValue > max) 
				{
					// Keeps one above the largest whole part seen, so a top value of 12.7 gives
					// max 13; only the part before the dot is parsed, and a value whose whole part
					// fails to parse counts as 0.
					max = maxWholeValue + 1;
				}
			}

			Box box = new Box(1);

			//holds column data ------------------
			Vector colsV = new Vector(1, 1);
			// The float max prints as "13.0", so everything from the dot on is cut to leave "13"
			// as the first print row ahead of the per-row values.
			String elem = "" + max;
			int index = elem.indexOf(".");
			if(index>0)elem = elem.substring(0, index);
			colsV.addElement(elem);
			printV.addElement(colsV);
			Vector vHeaders = new Vector(1, 1);

			for(int i=0;i<myTable.getRowCount()-2;i++)//skip the totals rows
			{
				if(!moFlag && !inFlag)
				{
					if(!stFlag)
					{
						vHeaders.addElement(  du.noNull(myTable.getValueAt(i,0).toString())  );
					}
					else
					{
						String sTemp = du.noNull(myTable.getValueAt(i,1).toString());
						try
						{
							// Staff labels drop the first seven characters of column 1; a shorter
							// string throws, is logged, and leaves an empty label rather than
							// ending the loop.
							sTemp = sTemp.substring(7);
						}
						catch(Exception e)
						{
							sTemp="";
							e.printStackTrace();
						}
						vHeaders.addElement(sTemp.toString());
					}
				}
				else
				{
					vHeaders.addElement(  du.noNull(myTable.getValueAt(i,1).toString())  );
				}
			}
			//----------------------------------------
			//get graph data
			chartVector = new Vector();
			for(int i=0;i<myTable.getRowCount()-2;i++)//skip the totals rows
			{
				// The trailing space is kept in the series key given to the dataset but trimmed
				// off in chartVector and kept in codeV.
				String code = myTable.getValueAt(i,0).toString()+" ";
        		if(moFlag || dayFlag || dowFlag)
					code = myTable.getValueAt(i,1).toString().substring(0,3)+" ";
				String hot = myTable.getValueAt(i,colu).toString().trim();
				float value = Float.parseFloat(hot);
				
				// vHeaders was filled by the same loop bounds, so index i lines up with table row
				// i here.
				dataset.addValue(value, code, vHeaders.elementAt(i).toString());
				Vector tmpV = new Vector();
				tmpV.add(vHeaders.elementAt(i).toString().trim());
				tmpV.add(hot.trim());
				tmpV.add(code.trim());
				chartVector.add(tmpV);
				
				//counters
				colsV = new Vector(1, 1);
				colsV.addElement(String.valueOf(value));
				printV.addElement(colsV);
				Vector cols2V = new Vector(1, 1);
				cols2V.addElement(code);
				codeV.addElement(cols2V);
				Vector cols3V = new Vector(1, 1);
				cols3V.addElement(myTable.getValueAt(i,2).toString().trim());
				titleV.addElement(cols3V);
			}

			JFreeChart chart = ChartFactory.createBarChart3D(
						title + " (School " + scFROM + " to " + scTO + ")", 
						tag, yaxisS, dataset, 
						PlotOrientation.VERTICAL, 
						false, true, false);
						
			CategoryPlot cpYLabels = (CategoryPlot) chart.getPlot();
			CategoryAxis caYLabels = cpYLabels.getDomainAxis();
			caYLabels.setCategoryLabelPositions(
			   CategoryLabelPositions.createUpRotationLabelPositions(1.57));
						
			chartP = new ChartPanel(chart);
			
			box.add(chartP);

			PAMSButton okay = new PAMSButton("Pie");
			okay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					createPie();

				}
			});
			PAMSButton g1 = new PAMSButton("Ref");
			g1.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					// Each graph-type button sets graphType before disposing and rebuilding,
					// because createBar reads the field to choose the column.
					graphType = 1;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g2 = new PAMSButton("Stu");
			g2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 2;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g3 = new PAMSButton("Freq");
			g3.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 3;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g4 = new PAMSButton("%");
			g4.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 4;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g5 = new PAMSButton("Inc");
			g5.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					// Every category button clears all eight flags and sets only its own, since
					// createBar and the button rows below assume at most one is set.
					setupDial2.dispose();
					acFlag = false;
					inFlag = true;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g6 = new PAMSButton("Act");
			g6.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = true;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g8 = new PAMSButton("Loc");
			g8.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = true;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g9 = new PAMSButton("Mon");
			g9.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = true;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g11 = new PAMSButton("Time");
			g11.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = true;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g12 = new PAMSButton("Staff");
			g12.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = true;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g13 = new PAMSButton("Day");
			g13.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = true;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g14 = new PAMSButton("DoW");
			g14.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = true;
					codeList();
				}
			});
			PAMSButton g7 = new PAMSButton("Resize");
			g7.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					System.out.println("hil : " + setupDial2.getHeight());
					// Toggles between a dialog sized to 80% of du's width and height at 10,10 and
					// one at half size less 30 at 410,70; the bounds are stored in fields so the
					// rebuilt dialog picks them up in setBounds.
					if(bBigGraph==false)
					{
						bBigGraph=true;
						setupDial2.dispose();
						graphX = 10;
						graphY = 10;
						graphL = du.getWidth() * 8 / 10;
						graphH = du.getHeight() * 8 / 10;
						
						createBar();
						
						setupDial2.repaint();
						
					}
					else
					{
						bBigGraph=false;
						setupDial2.dispose();
						graphX = 410;
						graphY = 70;
						graphL = du.getWidth() / 2 - 30;
						graphH = du.getHeight() / 2 - 30;
						createBar();
					}
					
				}
			});

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(g1);
			southPanel.add(g2);
			southPanel.add(g3);
			southPanel.add(g4);

			// Each category shows buttons for every other category but not its own; the first
			// matching flag in this chain decides which set is shown.
			if(inFlag)
			{
				southPanel.add(g6);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(acFlag)
			{
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(loFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(moFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if (tiFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);				
			}
			else if (stFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g13);
				southPanel.add(g14);
				
			}
			else if (dayFlag)
			{
        				// In the day view the "Stu" button is relabelled "Day" but still sets
        				// graphType 2.
        				g2.setText("Day");
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g14);
			}
			else if (dowFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
			}

			southPanel.add(g7);

			tempCon.add(box, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			// Position and size come from the graph fields, so they must be set before createBar
			// is called.
			setupDial2.setBounds(graphX, graphY, graphL, graphH);
			setupDial2.setVisible(true);
						
		}
		catch(Exception io)
		{
			io.printStackTrace();
			System.out.println("in 'GraphDialog2', exception setupEx is:  " + io);
			System.out.println("Unable to show the graph dialog screen");
			// Any failure while building the dialog, such as a non-numeric cell in the charted
			// column, is shown to the user in a dialog instead of being raised.
			myDialog = new showDialog(getContentPane(), "Unable to show the graph screen. \n 27Error: " + io, true);
		}
	}

	private void createBlankTable(int i)
	{
		try
		{
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			// Two rows of empty strings, one per header, give a blank grid; for any i other than 0
			// the rows stay empty and no table is built.
			Vector blankTableV = new Vector(1, 1); //to make the grid blank
	
			colsV = new Vector(1, 1);
		
			if(i==0)
			{
				for(int y=0;y<myTblHeadersV.size();y++)
				{
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if(i==0) createEditableTable(blankTableV);
		}
		catch(Exception clearScnEx)
		{
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}
	
	private void createDetailTable(Vector tablesInfoV, int colu)
	{
		try
		{
			try
			{
				// Removing the old scroll pane may fail on the first call, when none has been
				// added yet; that failure is ignored on purpose.
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
				
			}catch(Exception scrollRmEx){}

			String[] headers2 = {"Site", "Sidno", "Student Name", "Refno", "P Inc", "P Action", "Ethnic", "Gender", "Type"};
			
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1, 1);
			// colu 3 shows only Site, Sidno and Student Name, followed by Ethnic and Gender; every
			// other value shows all nine headers.
			if(colu == 3)
			{
				for(int i=0;i<3;i++) 
				{
					myDetHeadersV.addElement(headers2[i]);
				}
				myDetHeadersV.addElement("Ethnic");
				myDetHeadersV.addElement("Gender");				
		
			}
			else
			{
				for(int i=0;i<headers2.length;i++) myDetHeadersV.addElement(headers2[i]);
			}
			
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel); 
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);             
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myDetail);
			
			// Column sizes are set after the new table exists, because setColumnSizes2 works on
			// it.
			setColumnSizes2(colu);

			myDetScroll = new JScrollPane(myDetail, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// This overrides the single-interval mode set above, so only one row can be selected.
			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        		model = myDetail.getModel();
        		ListSelectionModel rowSM = myDetail.getSelectionModel();
        		rowSM.addListSelectionListener(new ListSelectionListener(){public void valueChanged(ListSelectionEvent e){
            			//Ignore extra messages.
            			if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if(lsm.isSelectionEmpty())
				{
        		    		System.out.println("No rows are selected.");
            				}
        				}});

			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
	
		}
		catch(Exception allEx)
		{
			System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
			allEx.printStackTrace();
		}
	}

}
