package pams.sis;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;

public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener
{
	private miscSetUpObject setup_obj = new miscSetUpObject("jpams/siCalendarSetup.txt");
	private boolean debug = false;
	private boolean QUIT = true;
	private PAMSComboBox calTypeCBox = new PAMSComboBox();
	private ResultSet rsSchool;
	private Color darkBlue = new Color(149,181,234);
	private Color mediumGreen = new Color(108,255,146);
	private DataLink dlink = null;
	private secadd thisAdd = null;

	private Color yellowColor = new Color(250,251,206);

	/* lightTeal color */
	private Color greenColor = new Color(138,185,176);
	private JPanel tablePanel;
	private JPanel northPanel;
	private JScrollPane tableScroll = null;
	private Master master = null;
	private Vector rows=new Vector(1,1);

	private String schoolYear;
	private String districtNumber = "";
	private boolean hasKP = false;

	private String getDatatabBook(String dtVarName)
	{
	    String tt="";
	    String dtQuery=null;
		dtQuery = "select element, manualcode from datatab "+
				  "where element = '"+ dtVarName+"' limit 1";
		try
		{
		    ResultSet dtrs = dlink.executeQuery(dtQuery,false);
	        dtrs.first();
	        int rows = dtrs.getRow();
	        if(rows == 0)
			{
	        	return tt;
	        }
			if( dtrs.getString("manualcode") != null )	tt = dtrs.getString("manualcode").trim();
	  	}
		catch(SQLException e)
		{
		  	String message = "SQL Error: "+e;
		  	JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
		}
		return tt;
	}

	public class printTableModel implements Runnable
	{

		private int pageCount;
		private int rowCount = 0;
		private int type;
		private static final int maxRowCount = 50;
		private Font Font18 = new Font("helvetica",Font.BOLD,18);
		private Font Font10 = new Font("helvetica",Font.BOLD,10);
		private Font Font8 = new Font("helvetica",Font.BOLD,8);
		private Font Font7 = new Font("helvetica",Font.BOLD,7);
		private Font Font6 = new Font("helvetica",Font.BOLD,6);
	    private TableModel table_dft ;
    	private String[] theTitle;

		public printTableModel(siListModel table, String[] title, int sortColumn)
		{
			TableSorter printSorter = new TableSorter(table);
		    JTable jTable = new JTable(printSorter);
			if (sortColumn>-1)
			{
				printSorter.addMouseListenerToHeaderInTable(jTable);
				printSorter.sortByColumn(sortColumn);

			}
			table_dft = jTable.getModel();
			theTitle = title;
		}

		public void run()
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			try
			{
	  		    rowCount = table_dft.getRowCount();
			}
			catch (Exception e)
			{
	  		    System.out.println(e);
			}
			pageCount = rowCount/maxRowCount;
			if(rowCount%maxRowCount > 0)
	   		   	pageCount++;

			book.append(new Document(table_dft), printJob.defaultPage(),pageCount);
			printJob.setPageable(book);

			try
			{
				printJob.print();
			}
			catch(Exception p)
			{
				p.printStackTrace();
			}
  		}

		private class Document implements Printable
		{

    		int thisPage = -1;
			int lastPage = -1;
			TableModel table;

			public Document (TableModel table)
			{
				this.table = table;
			}

			public int print(Graphics g, PageFormat pageformat, int page)
			{
				if (lastPage < page) {
					thisPage++;
				}

				lastPage = page;
				Graphics2D g2d = (Graphics2D)g;
				g2d.translate(pageformat.getImageableX(),pageformat.getImageableY());
				g2d.setStroke(new BasicStroke(1));

				double positionY = 85.0;
				Rectangle2D.Double border = new Rectangle2D.Double(0,0,pageformat.getImageableWidth(),positionY);

				g2d.draw(border);

				g2d.setFont(Font7);
				g2d.setPaint(Color.black);
				String curDate = currentSystemDate();
				FontMetrics fm = g2d.getFontMetrics();
				double dateX = pageformat.getImageableWidth()-(fm.stringWidth(curDate)+9);
				g2d.drawString(curDate,(int)dateX,9);

				g2d.setFont(Font8);
				fm = g2d.getFontMetrics();
				String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
				double pageX = (pageformat.getImageableWidth()/2.0)-fm.stringWidth(PAGE_NUMBER)/2;
				g2d.drawString(PAGE_NUMBER,(int)pageX,95);

				g2d.setFont(Font8);
				g2d.setPaint(Color.black);
				fm = g2d.getFontMetrics();
				int pos = 25;
				int len = theTitle.length;

				for (int i=0; i<len; i++){
					double titleX = (pageformat.getImageableWidth()/2.0)-(fm.stringWidth(theTitle[i])/2);
					g2d.drawString(theTitle[i],(int)titleX,pos);
					pos += 12;
				}

				g2d.setPaint(Color.black);
				g2d.setFont(Font6);
				fm = g2d.getFontMetrics();
				String ADD_LINE = "BelbeTec - Software that Empowers Educators.";
				g2d.drawString(ADD_LINE,0,(int)pageformat.getImageableHeight()-5);

				g2d.setFont(Font8);
				fm = g2d.getFontMetrics();

				int position = 0;
				int LINE_BREAK = 10;
				int columnCount = table.getColumnCount()-1;
				int increment = (int)pageformat.getImageableWidth()/columnCount;
				int[] step = {0,115,55,55,45,78};

				String [] columnName = new String[columnCount];
				int[] columnPosition= new int[columnCount];

				for (int x =1; x <columnCount; x++)
				{
					columnName[x] = table.getColumnName(x);
					columnPosition[x] = position;
					g2d.drawString(columnName[x],position, 110);
					position+=step[x];
				}
				g2d.setPaint(Color.black);

				int linePosition = 120;
				int counter = 0;

				int pageBreak = 0;

			    if (thisPage >=1) counter = maxRowCount*thisPage;

				for (int r = counter; r< rowCount ; r++)
				{
					if (++pageBreak > maxRowCount ) break;

					for (int c=1; c<columnCount; c++)
					{
		        	   g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition-2);
					}
					// for shading every second row
					if (r%2==0)
					{
						g2d.setPaint(new Color(240,240,240));
						g2d.fillRect(0,linePosition,(int)pageformat.getImageableWidth(),10);
						g2d.setPaint(Color.black);

					}
					linePosition+= LINE_BREAK;
			    }
				if(thisPage>=pageCount) return Printable.NO_SUCH_PAGE;
				else return Printable.PAGE_EXISTS;
			}

			public String currentSystemDate() {
				SimpleDateFormat dateform2 = new SimpleDateFormat ("EEEE, MMMM dd, yyyy");
				String currdate = null;
				GregorianCalendar realDate = new GregorianCalendar();
				/* current time plus 3 seconds */
				realDate.add(Calendar.SECOND,3);
				currdate = dateform2.format(realDate.getTime());
				return currdate;
			}
		} // end of the Document class
	}// end of  printTableModel class

	 /****
				  * gets setup information
			   	  */

	private class siSetupDialog extends JDialog
	{
		private JButton beginBTN = new JButton("Begin");
	 	private JButton quitBTN = new JButton("Quit");
		private JLabel dist = new JLabel("District:",JLabel.RIGHT);
	 	private JLabel year = new JLabel("Year:",JLabel.RIGHT);
		private PAMSComboBox setupYearB;
		private PAMSComboBox setupdisT;

		public siSetupDialog()
		{
			super.setTitle("JPAMS Calendar Program Setup/Instruction Dialog");
			String savedYear = "";

			if(thisAdd != null) 
			{
				String temp = "";
				try {temp = thisAdd.schoolDistrictS.trim();}catch (Exception e){}
				districtNumber = temp;
			}

			System.out.println("District : "+districtNumber);
			setupdisT = new PAMSComboBox(getDistrict(master));
			if(hasKP) {
				if(!districtNumber.equals("900")) 
				{
					setupdisT.setEnabled(false);
					setupdisT.setSelectedItem(districtNumber);
				}
				else setupdisT.setEnabled(true);
			} else setupdisT.setEnabled(true);

			setupYearB = new PAMSComboBox(getYears());
			setupYearB.setPreferredSize(new Dimension(100,27));
			setupdisT.setPreferredSize(new Dimension(100,27));
			setupdisT.setEditable(true);
			setupYearB.setEditable(true);

			if (savedYear.equals("")) setupYearB.setSelectedItem(makeSession());
			else setupYearB.setSelectedItem(savedYear);

			// text instructions
			JTextArea instructionText = new JTextArea("Welcome to the JPAMS Calendar Program.\n\n" +
					"Use this program to create and edit district and school calendar sets.  A calendar set may consist of a total of six different calendar record types - 10, 20, 30, 40, 50 and 60 and is uniquely identified by a calendar code which must be a three-digit number between 1 and 999.  The calendar code is important not only because it uniquely identifies the calendar set but also because it links individual students to a specific calendar which is then used for accurately calculating grades and minutes-of-instruction.\n\n" +
					"The JPAMS Calendar Program uses two types of saving methods.  Every calendar set must have one (and only one) calendar record type 10.  Record type 10 includes the calendar code, school, district, start and end dates of the school year, start and end times for the school day, number of semesters, number of periods per day, number of minutes of instruction per day, the appropriate grades, and a brief description of the particular calendar set.  All of this data is entered/edited in the top, green section of the window and is saved by clicking the \"Type 10\" button in the bottom, left corner of the window. All other record types are entered into the table located below the type 10 section. There is no \"Save\" button for the other record types.  To enter a new record, simply enter the data into the top, empty row and hit the keyboard enter key when done.  To edit an existing row, select the appropriate cell, make your changes and then continue to your next task. Saving is automatically done as you make the changes.  To delete an entire row, double-click the red cell in the first column and you will be prompted with an \"are you sure?\" delete option box.\n\n" +
					"A default calendar\'s school number may be either \"700\" or blank and should have a calendar code beginning with 7.  Schools and Districts may create multiple calendar sets by sequentially increasing their calendar codes.  School calendar codes are normally created by using the two rightmost digits of the school number as the two rightmost digits of the calendar code and then sequentially incrementing the leftmost digit of the three digit calendar code.  For District calendar codes, simply designate \"700\" as the first calendar code and then increment by adding one to the rightmost digit for each additional district calendar as needed.\n\n" +
					"Minutes apply only to calendar types 40 and 60 where parts-of-days are involved.\n\n" +
					"Please note that calendar code \"999\" is reserved for the Special Education Calendar.");
			instructionText.setFont(new Font("Arial",Font.PLAIN,12));
			instructionText.setBorder(new EmptyBorder(10,15,10,15));
			instructionText.setLineWrap(true);
			instructionText.setWrapStyleWord(true);
			instructionText.setEditable(false);
			instructionText.setBackground(yellowColor);
			instructionText.setForeground(Color.black);
			instructionText.setCaretPosition(1); //position the scrollpane on top when opening the dialog.

			getContentPane().setLayout(new BorderLayout());
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

			JPanel centerPNL = new JPanel(new GridLayout(1,1,1,1));
			JPanel border = new JPanel(new GridLayout(1,1));
			border.setBorder(BorderFactory.createLoweredBevelBorder());
			centerPNL.setBorder(BorderFactory.createEmptyBorder(10,15,10,15));
			centerPNL.setBackground(greenColor);
			JPanel southPNL = new JPanel(new GridLayout(2,1,1,1));
			southPNL.setBorder(BorderFactory.createEmptyBorder(1,5,20,5));
			southPNL.setBackground(greenColor);
			JScrollPane jsp = new JScrollPane(instructionText);
			JPanel southTop = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 1));
			southTop.setBackground(greenColor);
			JPanel southBottom = new JPanel(new FlowLayout(FlowLayout.CENTER, 40, 1));
			southBottom.setBackground(greenColor);

		 	beginBTN.setForeground(yellowColor);
		 	beginBTN.setPreferredSize(new Dimension(70,30));
		 	beginBTN.setFocusPainted(false);
		 	beginBTN.setBackground(darkBlue);

		 	quitBTN.setForeground(yellowColor);
		 	quitBTN.setPreferredSize(new Dimension(70,30));
		 	quitBTN.setFocusPainted(false);
		 	quitBTN.setBackground(darkBlue);

		 	southTop.add(dist);
		 	setupdisT.setBackground(yellowColor);

		 	southTop.add(setupdisT);
		 	southTop.add(year);
		 	setupYearB.setBackground(yellowColor);
			southTop.add(setupYearB);
			southBottom.add(beginBTN);
			southBottom.add(quitBTN);

			border.add(jsp);
			centerPNL.add(border);
			southPNL.add(southTop);
			southPNL.add(southBottom);
			getContentPane().add(centerPNL,"Center");
			getContentPane().add(southPNL,"South");
			setSize(700,400);
			doLayout();
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width-f.width)/2, (s.height-f.height)/2);
			validate();
			setModal(true);


			beginBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					siSetupDialog.this.setVisible(false);
			        QUIT = false;
					schoolYear = setupYearB.getSelectedItem().toString().trim();
					districtNumber = setupdisT.getSelectedItem().toString().trim();
					setup_obj.saveSetUpData("jpams/siCalendarSetup.txt",(schoolYear+"^"+districtNumber));

					if (tableScroll != null)
				 		tableScroll.removeAll();
					if (northPanel != null){
						northPanel.removeAll();
						setNorthPanel();
					}
					if (tablePanel != null){
						tablePanel.removeAll();
						setTablePanel();
					}
					calTypeCBox = ComboLoader(getDatatabBook("cltype"));
					getSchoolList();

					getDistricts(setupdisT.getSelectedItem().toString().trim());

					setScreenDisplay();
					if ( createGradesHMP()) {
						 if(debug)System.out.println("grades OK");
					} else {
						System.out.println("Creating grades HashMap failed.");

					}
					if(debug)System.out.println("setupOkB actionPerformed");
				}
			});
			quitBTN.addActionListener(new ActionListener()
			{
		  		public void actionPerformed(ActionEvent anEvent)
		  		{
					siSetupDialog.this.setVisible(false);
		 		    QUIT = true;
		   		}
	  		});

			quitBTN.addMouseListener(new MouseAdapter()
			{
		 		public void mouseEntered(MouseEvent e)
		 		{
		     		siSetupDialog.this.quitBTN.setBackground(mediumGreen);
		     		siSetupDialog.this.quitBTN.setForeground(darkBlue);
		 		}
				public void mouseExited(MouseEvent e)
				{
				 	siSetupDialog.this.quitBTN.setBackground(darkBlue);
		        	siSetupDialog.this.quitBTN.setForeground(yellowColor);
				}
		   	});

			beginBTN.addMouseListener(new MouseAdapter()
			{
		 		public void mouseEntered(MouseEvent e)
		 		{
		     		siSetupDialog.this.beginBTN.setBackground(mediumGreen);
		     		siSetupDialog.this.beginBTN.setForeground(darkBlue);
		 		}
				public void mouseExited(MouseEvent e)
				{
				 	siSetupDialog.this.beginBTN.setBackground(darkBlue);
		        	siSetupDialog.this.beginBTN.setForeground(yellowColor);
				}
			});
		}

		private String makeSession()
		{
			String session ="";
			SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
			String date = df.format(new Date());

			String year = date.substring(date.indexOf("/")+1,date.length());
			String month = date.substring(0,date.indexOf("/"));

			if (Integer.parseInt(month)>6)
				session = year.substring(2,4)+String.valueOf(Integer.parseInt(year)+1).substring(2,4);
			else
				session = String.valueOf(Integer.parseInt(year)-1).substring(2,4)+year.substring(2,4);
			return session;
		}
	}

	private void getSchoolList()
	{

		String query = "SELECT distinct clcode from calendar where clyear = '"+schoolYear+"' "+
					   "AND cldistrict = '"+districtNumber+"'";

		try
		{
			 rsSchool = dlink.executeQuery(query,false);
			 if(!rsSchool.next())
			 {
			 	String message = "Table 'calendar', Is Present, But Contains No "+schoolYear+" Records  For District "+districtNumber+".";
			 	showErrorDialog("No Record Found",message);
			 }
			 else rsSchool.beforeFirst();
		}
		catch(Exception e)
		{
			showErrorDialog("SQL Exception", "Exception: "+e);
		}
 	}

	private void getNewSchoolList(String calcode)
	{

		String query = "SELECT distinct clcode from calendar where clyear = '"+schoolYear+"' "+
					   "AND cldistrict = '"+districtNumber+"'";

		try
		{
			rsSchool = dlink.executeQuery(query,false);
			// advance the result set to the row holding calcode
			while (rsSchool.next() && !calcode.equals(rsSchool.getString("clcode")));

		}
		catch(Exception e)
		{
			showErrorDialog("SQL Exception", "Exception: "+e);
		}
 	}

}
