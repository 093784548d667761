/*
 * Shows a modal dialog that lists candidate truant students, supplied by the caller as row
 * vectors, and lets the user tick which ones to process. The caller creates the dialog and calls
 * the setup method of the same name with the data and report settings. It then shows the dialog
 * and, once OK hides it, reads the ticked rows back through getSelectedRows. The table model wraps
 * the row vectors, and a TableSorter sits between the model and the JTable, so clicks, buttons and
 * the report all work on the sorted view. Column 0 holds Boolean ticks drawn as check boxes under
 * a checkmark header icon. A click in any other column opens a popup for that student.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The dialog's listener interface methods are empty, so all of its behavior comes from the
 * anonymous listeners attached in the setup method.
 */
public class siSISStateTruantStu extends JDialog implements TableColumnModelListener, TableModelListener
{

	/**
	 * PROGRAM, VERSION and PROGRAMMER feed only getVersion; PROGRAMTITLE becomes the printed
	 * report's header.
	 */
	private String PROGRAM = "siSISStateTruantStu";
	private String PROGRAMTITLE = "SIS Truant Student List";
	private String VERSION = "v12.11.08";
	private String PROGRAMMER = "AMAC";

 	//declare variables
 		
		private Vector headingsV = new Vector<Object>(Arrays.asList(new String[] {"Sel","Sidno","Name","Dist", "Sch", "Entry Dt", "Leave Dt", "Grade"}));

	  //declare and create objects
	  
	  		private DefaultTableModel truantStuM = new DefaultTableModel();
	  		
	  		/**
	  		 * Replaced in the setup method by a sorter over the real model. The table reads rows
	  		 * through it, so view row indices follow the current sort rather than model order.
	  		 */
	  		private TableSorter truantStuSorter = new TableSorter();
	  		
	  		private JTable truantStuTbl = new JTable();

	  		/**
	  		 * Rows supplied by the caller, each laid out as the eight headings: a Boolean tick,
	  		 * Sidno, Name, Dist, Sch, Entry Dt, Leave Dt, Grade. DefaultTableModel keeps this
	  		 * vector as its data, so ticks set in the table are written into these same row
	  		 * vectors.
	  		 */
	  		private Vector truantStuV = new Vector<Object>(1,1);
	  		
	  		/**
	  		 * Handed to the sorter's header mouse listener; when it becomes selected, the sorter's
	  		 * editing flag is switched on.
	  		 */
	  		private JCheckBox checkChangeTruantStu = new JCheckBox();
	  		
	  		private UIButton okButton = new UIButton("     OK     ");
	  		
	  		private UIButton printButton = new UIButton("    Print   ");
	  		
	  		private UIButton selectAllButton = new UIButton(" Select All ");
	  		
	  		private UIButton unselectAllButton = new UIButton("Unselect All");
	  		
	  		private Color newGreen = new Color(112,160,160);
	  		
	  		private Color darkBlue = new Color(149, 181, 234);
	  		
	  		private Color mediumGreen = new Color(108, 255, 146);
	  		
	  		/**
	  		 * year and district are set by the setup method and passed on to the student popup and
	  		 * the print header.
	  		 */
	  		private Master master;
	  		
	  		private String year = "";
	  		
	  		private String district = "";
	  		
	  		private ResourceManager rm = new ResourceManager();
	  		
	  		

		
      	 /**
      	  * Builds the whole dialog. It is declared void, so nothing is built at construction and
      	  * it must be called once on a new instance before setVisible. fromdate, todate,
      	  * jspedinstalled, jspeddb and skipcode14 are used only for the printed report's header
      	  * lines.
      	  */
      	 public void siSISStateTruantStu(Master m, Vector truantStuVtr, String yr, String dist, String fromdate, String todate, boolean jspedinstalled, String jspeddb, boolean skipcode14)
		 {

      		//variable assignments
      		
      			master = m;
      			
      			year = yr;
      			
      			district = dist;
      			
      			
      		//get list of truanted students in a vector of vectors
      			
      			truantStuV = truantStuVtr;

      				  	
			//create table model

				truantStuM = new DefaultTableModel(truantStuV, headingsV);
			

			//declare table sorter
 
 				truantStuSorter = new TableSorter(truantStuM);

 	 		//create table into which all of these values will be placed

 				truantStuTbl = new JTable(truantStuSorter);
 				// This header renderer draws an icon instead of text. The header value set next
 				// wraps the checkmark in IconOnly so the renderer can recognise it.
 				truantStuTbl.getTableHeader().getColumnModel().getColumn(0).setHeaderRenderer(iconHeaderRenderer);
 				truantStuTbl.getColumnModel().getColumn(0).setHeaderValue(new IconOnly(new ImageIcon("images/checkmark.gif")));

 			//listener for checkChange
 				
 				checkChangeTruantStu.addChangeListener(new ChangeListener()
 				{
 					public void stateChanged(ChangeEvent e)
 					{
 						// Only the selected state is acted on; deselecting leaves editing as it
 						// was until a header press clears it.
 						if(checkChangeTruantStu.isSelected())
 						{
 							
 							truantStuSorter.editing = true;
 							
 						}
 						
 						
 					}
 					
 				});

				// The sorter gets both the table and the check box, so its header click handling
				// can work with the same editing flag toggled here.
				truantStuSorter.addMouseListenerToHeaderInTable(truantStuTbl, checkChangeTruantStu);
					
			//set table properties

				truantStuTbl.getTableHeader().setReorderingAllowed(false);
				
				// The later setSelectionMode call on the table overrides this and leaves
				// single-row selection in effect; truantStuTblMousePressed relies on one selected
				// row.
				truantStuTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				
				truantStuTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				
				// With auto-resize off, the widths set below are kept as given and the scroll pane
				// scrolls sideways when they exceed the view.
				truantStuTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
			//add table to scroll pane

				JScrollPane truantStuSP = new JScrollPane(truantStuTbl);
				
				JTableHeader truantStuHeader = truantStuTbl.getTableHeader();
				
				truantStuHeader.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						// Any press on a header cell ends editing mode.
						truantStuSorter.editing = false;
					}
				});

 			//set cell renderers and widths for the students table
					
 				MultiRenderer checkRenderer = new MultiRenderer();
 				
 				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
 				
 				TableColumn column = truantStuTbl.getColumnModel().getColumn(0);
				
 				// Column 0 gets the check box renderer and the rest get plain text. Preferred
 				// widths are 30 for Sel, Dist and Sch, 60 for Sidno, 200 for Name and 70 for each
 				// date. Grade keeps TableColumn's default of 75, so the row totals 565 pixels,
 				// which is wider than the 516-pixel dialog.
 				for(int i = 0; i < truantStuTbl.getColumnCount(); i++)
 				{
					
					column = truantStuTbl.getColumnModel().getColumn(i);
					
					if(i == 0)
					{
						column.setCellRenderer(checkRenderer);
					}
					else
					{
						column.setCellRenderer(renderer);
					}
					
					column.setMinWidth(0);
					
					column.setMaxWidth(500);
					
					if(i == 0 || i == 3 || i == 4)
					{
						column.setPreferredWidth(30);
						
						column.setWidth(30);
					}
					
					if(i == 1)
					{
						column.setPreferredWidth(60);
						
						column.setWidth(60);
					}
					
					if(i == 2)
					{
						column.setPreferredWidth(200);
						
						column.setWidth(200);
					}
					
					if(i == 5 || i == 6)
					{
						column.setPreferredWidth(70);
						
						column.setWidth(70);
					}
					
 				}
 				
				//listener for truantStuTblMousePressed
 				
 				truantStuTbl.addMouseListener(new MouseAdapter()
 				{
 					public void mousePressed(MouseEvent e)
 					{
 					    
 						// Every press on the table body, the check column included, goes to one
 						// handler that works from the table's selected row and column.
 						truantStuTblMousePressed();
 						
 					}
 					
 				});

			//create container

				Container con=getContentPane();

			//size and position gui
			    
			    setBackground(newGreen);

				// Fixed size. The block below clamps it to the screen, centres it and lifts it 15
				// pixels. On a 1280 by 1024 screen the origin is ((1280-516)/2, (1024-700)/2-15) =
				// (382, 147).
				setSize(516, 700);
				
        		setTitle("Truant Student Selection");
				
        			//use the following code to get the size of the screen
        			//this code in conjunction with the method getSize
        			//is used to center the gui on the computer screen
        			
        				 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        				 
 		 
        				 Dimension frameSize = this.getSize();
 		 
        				 if (frameSize.height > screenSize.height)
        				 {
 		     
 		     					frameSize.height = screenSize.height;
 		     			}
	 
 		     			if (frameSize.width > screenSize.width)
 		     			{
 		    
 		     				frameSize.width = screenSize.width;
 		     			}
 		     			
        			setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2-15);
				
        			// Modal, so the caller's setVisible(true) blocks until OK hides the dialog,
        			// after which getSelectedRows can be read.
        			setModal(true);
        				
			//add components
        			
        			con.setLayout(new BorderLayout());
        			
        			con.add(truantStuSP, "Center");
        			
        			truantStuSP.setBackground(Color.white);
        			
			//create panel in order to add buttons and stack in center

				JPanel buttonPanel = new JPanel(new FlowLayout());
				okButton.setBackground(newGreen);
				printButton.setBackground(newGreen);
				selectAllButton.setBackground(newGreen);
				unselectAllButton.setBackground(newGreen);
				buttonPanel.add(okButton);
				buttonPanel.add(printButton);
				buttonPanel.add(selectAllButton);
				buttonPanel.add(unselectAllButton);
				buttonPanel.setBackground(newGreen);
				
				okButton.setToolTipText("Press to accept your selections.");
				printButton.setToolTipText("Press to print this list of students.");
				selectAllButton.setToolTipText("Press to process all students as truant.");
				unselectAllButton.setToolTipText("Press to process no students as truant.");

			//add panel
			
				con.add(buttonPanel, "South");

			//add listener for okButton			

				okButton.addActionListener(new ActionListener()
				{
					// Sorts by Sidno before hiding, then replaces the sorter field with a fresh
					// one over the same model; the table keeps the sorter it was built with.
					public void actionPerformed(ActionEvent e)
					{
						//sort by the sidno column before closing
						truantStuSorter.sortByColumn(1);
						
						truantStuSorter = new TableSorter(truantStuM);
						
						setVisible(false);
					}
				});
				
			//add listener for printButton
				
				printButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						
						// Indices are view rows of the current sort. With no rows selected the
						// array stays empty and row is passed to the report as false.
						int[] rowPrint = truantStuTbl.getSelectedRows();
						
						boolean row = true;
						
						int lastCount = truantStuTbl.getSelectedRowCount();
						
						if (rowPrint.length == 0)
						{
							for (int i=0; i<lastCount; i++)
								rowPrint[i] = i;
							row=false;
						}
						
						// The right-hand header lines carry district, year and date range. The
						// left-hand lines carry the print date, JSped status and whether tardy
						// code 14 was skipped.
						String header = PROGRAMTITLE;
						
						String subheader = "";
						
						String program = "pePersonnelLunchbox";
						
						String right1 = "District " + district; 
						
						String right2 = "Year " + year;
						
						String right3 = "From " + fromdate + "to " + todate;
						
						String left1 = "Date printed " + getTodaysDate();
						
						String left2 = "";
						
						if(jspedinstalled)
						{
							
							left2 = "JSped Database " + jspeddb;
							
						}
						else
						{
							
							left2 = "JSped not installed";
							
						}
						
						String left3 = "";
						
						if(skipcode14)
						{
							
							left3 = "Skipped Late to Class Tardy Code 14";
							
						}
						else
						{
							
							left3 = "Included Late to Class Tardy Code 14";
							
						}
									
        				new miscPrintFreeReport(truantStuTbl, rowPrint, row, header, subheader, left2, left3,program, left1, right1, right2, right3);

					}
				});
				
			//add listener for selectAllButton			

				selectAllButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
					
						// Writes Boolean ticks through the sorted table, so every model row is set
						// whatever the sort order; unselect below does the same with false.
						for(int i = 0; i < truantStuTbl.getRowCount(); i++)
						{
							
							truantStuTbl.setValueAt(new Boolean(true), i, 0);
							
						}

					}
				});
				
			//add listener for unselectAllButton			

				unselectAllButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
				
						for(int i = 0; i < truantStuTbl.getRowCount(); i++)
						{
							
							truantStuTbl.setValueAt(new Boolean(false), i, 0);
							
						}
						
					}
				});
				

 		
      }

      	//renders Boolean cells as check boxes, other values as text
      	
      	private class MultiRenderer extends DefaultTableCellRenderer
      	{

      		/**
      		 * One check box is shared by every Boolean cell. Each call reconfigures and returns
      		 * it, which works because a renderer paints one cell at a time.
      		 */
      		JCheckBox checkBox = new JCheckBox();

    		public Component getTableCellRendererComponent
    		(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      		// Non-Boolean values, nulls included, fall through to text, with null shown as an
      		// empty string rather than "null".
      		if ((value instanceof Boolean))
      		{
      		    checkBox.setSelected(((Boolean) value).booleanValue());
      			checkBox.setBackground(Color.white);
      			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
      			return checkBox;
      		}
      		String str = (value == null) ? "" : value.toString();
     
      		return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
      	}
    		
      	}	
      	
      	
      	

 		/**
 		 * In column 0 this flips the selected row's tick: a value reading "false" becomes true,
 		 * anything else becomes false, and the selection is then cleared. In any other column it
 		 * opens AtPopupGrayBox for that student, taking Sidno, Name, Grade and Sch from view
 		 * columns 1, 2, 7 and 4. With no selected row the index is -1, getValueAt throws, and the
 		 * outer catch only prints messages.
 		 */
 		private void truantStuTblMousePressed()
 		{
 		    
 			String tmpS = "";
 			
 			Object tmpObj = null;
 			
 			int selectedRowCount = 0;
 		    
 			try {
 			
 				truantStuTbl.getRowCount();
 				
 				int selectedRowI = truantStuTbl.getSelectedRow();
 				
 				int colClickedI = truantStuTbl.getSelectedColumn();
 				
 				if(colClickedI == 0)
 				{
 					
 					try
 					{
 						
 						// Re-selects just the clicked row; a failure here is swallowed so the
 						// toggle still runs.
 						truantStuTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
 						
 					}
 					catch(Exception e)
 					{
 							 						
 					}
 				
 					tmpObj = null;
 					
 					tmpObj = truantStuTbl.getValueAt(selectedRowI, 0);
 					
 					if(tmpObj != null)
 					{
 						
 						tmpS = "";
 						
 						tmpS = tmpObj.toString();
 					
 						// Comparing the text form accepts both a Boolean false and the string
 						// "false" from the caller's data.
 						if(tmpS.trim().equals("false"))
 						{
 					 					
 							truantStuTbl.setValueAt(new Boolean(true), selectedRowI, 0);
 							
 						}
 						else
 						{
 						
 							truantStuTbl.setValueAt(new Boolean(false), selectedRowI, 0);
 							
 						}
 				
 						// must reset selection because (having set checkbox value) control is given to cell
 				
 						truantStuTbl.getSelectionModel().clearSelection();
 				
 					}
 					else
 					{
 						
 						System.out.println("tmpObj was null when selected in objFuncTblMousePressed");
 						
 					}
 					
 				}
 				else
 				{
 					
 					
 					String sidno = truantStuTbl.getValueAt(selectedRowI, 1).toString();
 					
 					sidno = sidno.trim();
 				
 					String name = truantStuTbl.getValueAt(selectedRowI, 2).toString();
 				
 					name = name.trim();
 				
 					String grade = truantStuTbl.getValueAt(selectedRowI, 7).toString();
 				
 					String school = truantStuTbl.getValueAt(selectedRowI, 4).toString();
 					
 					try
 					{
 						
 						// A failure to build the popup is caught here, so it does not reach the
 						// outer handler's toggle message.
 						new AtPopupGrayBox(name, sidno, grade, year, false, false, master, district, school);
 						
 					}
 					catch(Exception io)
 					{
 						
 						System.out.println("Fail to open GrayBox");
 						
 					}
 					
 					
 				}
 				
 				

 			}
 			catch (Exception valChEx) {
 			
 				System.out.println("in 'objFuncTblMousePressed', Exception valChEx is:  " + valChEx);
 			
 				System.out.println("unable to toggle the selection column");

 			}

 			
 		}

 		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
 	//declare and create methods

 		//returns the selected rows in the table
 		
 		public Vector getSelectedRows()
 		{

 			String selS = "";
 			
 			String selectedListS = "";
 			
 			String objFunc = "";

 			// Collects one vector per ticked row, read in view order, so the result follows the
 			// on-screen sort.
 			Vector<Object> selectedTruantStuV = new Vector<Object>(1,1);
 			
 			Vector<Object> rowV = new Vector<Object>(1,1);

 			try {
 				
 				// Returns an empty vector when the model has no rows. Any exception, such as a
 				// null cell, stops the loop and returns only the rows gathered so far.
 				if (truantStuM.getRowCount() > 0)
 				{
 					
 					//Loop through the rows, adding the checked students to the selectedTruantStuV vector.
 			
 					for (int i = 0;  i < truantStuTbl.getRowCount(); i++)
 					{
 				
 						// A row counts as ticked only when its column 0 text is exactly "true".
 						selS = truantStuTbl.getValueAt(i, 0).toString().trim();
 				
 						if (selS == null)
 						{
 					
 							selS = "";
 					
 						}
 						
 				   
 						if (selS.equals("true"))
 						{

 							rowV = new Vector<Object>();
 							
 								for(int j = 0; j < truantStuTbl.getColumnCount(); j++)
 								{
 									
 									// Columns 5 and 6 hold dates as yyyy-mm-dd; every other
 									// column, the Boolean tick included, is copied as it is.
 									if(j != 5 && j != 6)
 									{
 										
 										rowV.add(truantStuTbl.getValueAt(i, j));
 										
 									}
 									else
 									{
 										
 										// An empty date stays empty. Otherwise characters 5-6
 										// (month), 8-9 (day) and 0-3 (year) are joined into eight
 										// digits with no separators. A value shorter than ten
 										// characters throws and ends the loop.
 										if(truantStuTbl.getValueAt(i, j).toString().equals(""))
 										{
 											
 											rowV.add("");
 										
 										}
 										else
 										{
 										
 											//reorder yyyy-mm-dd dates into mmddyyyy
 											rowV.add(truantStuTbl.getValueAt(i, j).toString().substring(5, 7) + truantStuTbl.getValueAt(i, j).toString().substring(8, 10) + truantStuTbl.getValueAt(i, j).toString().substring(0, 4));
 										
 										}
 										
 									}
 									
 								}
 								
				
 								// Each ticked row becomes a new vector with all eight columns.
 								selectedTruantStuV.add(rowV);

 					
 						}
 						
			  		}
 	
 				}
 				
 			}
 			catch (Exception validschsel) {
 				
 				System.out.println("Exception validschsel is:  " + validschsel);

 			}

 			// return selection
 			
 			return selectedTruantStuV;

 		}  
 		
 		////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
 		
 		//////////////////////////////////////////////////////////////////////////////////
 		//  Multi-View sorting - the following class and object provide checkmark icon //
 		//////////////////////////////////////////////////////////////////////////////////
 		
 			//display checkmark icon on header
 			
 		    class IconOnly
 		    {
 		    	
 		       /**
 		        * Marks a header value as icon-only, so iconHeaderRenderer draws the icon and no
 		        * text.
 		        */
 		       Icon icon;
 		       
 		       IconOnly(Icon icon)
 		       {
 		    	   
 		            this.icon = icon;
 		            
 		       }
 		       
 		    }
 		    
 		    /**
 		     * An instance field, initialised before the setup method runs, so it is ready when
 		     * column 0's header renderer is set. It copies the header's colours and font so the
 		     * icon cell matches the other header cells.
 		     */
 		    TableCellRenderer iconHeaderRenderer = new DefaultTableCellRenderer()
 		    {
 		    	
 		        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
 		        {
 		            if (table != null)
 		            {
 		                JTableHeader header = table.getTableHeader();
 		                
 		                if (header != null)
 		                {
 		                    setForeground(header.getForeground());
 		                    
 		                    setBackground(header.getBackground());
 		                    
 		                    setFont(header.getFont());
 		                    
 		                }
 		                
 		            }
 		            
 		            // Any other value clears the icon; setText is never called, so no label text
 		            // is shown.
 		            if (value instanceof IconOnly)
 		            {
 		            	
 		                setIcon(((IconOnly)value).icon);
 		                
 		            }
 		            else
 		            {
 		            	
 		            	setIcon(null);
 		            	
 		            }
 		            
 		            // Uses the look-and-feel header border so this cell is framed like the others.
 		            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
 		            
 		            setHorizontalAlignment(JLabel.CENTER);
 		            
 		            return this;
 		            
 		        }
 		        
 		    };
 		    
 		    
 		//////////////////////////////////////////////////////////////////////////////////
 		//						End of Multi-View sorting checkmark header 				//	
 		//////////////////////////////////////////////////////////////////////////////////
 		 
		//////////////////////////////////////////////////////////////////////////////////
        //                            General Methods                                   //
 		//////////////////////////////////////////////////////////////////////////////////
        		
        		//build right-aligned program info line
 		
      	private String getVersion()
      	{

      		// Left-pads with spaces to 110 characters to right-align the line; a longer title is
      		// returned unchanged. The current title is 39 characters, so 71 spaces are added.
      		String title = PROGRAM + "     " + VERSION + "  " + PROGRAMMER;
      		
      			while(title.length() < 110)
      			{

      				title = " " + title;
      				
      			}
      			
      		return title;
      		
      	}
      	
	    //////////////////////////////////////////////////////////////////////////////////
        // Return Current system date mm/dd/yyyy
        //////////////////////////////////////////////////////////////////////////////////
         
        private String getTodaysDate()
        {
        	
        	String repdate = null;
        	
        	SimpleDateFormat dateform = new SimpleDateFormat();
        	
        	// Today's date in the default time zone, as zero-padded month, day and four-digit
        	// year; used in the print header.
        	String dateformat = "MM/dd/yyyy";	
			
        	String currdate = null;
        	
        	GregorianCalendar realDate = new GregorianCalendar();
        	
        	dateform.applyPattern(dateformat);
        	
        	currdate = dateform.format(realDate.getTime());
        			
        	return currdate;
        			
      }
		
		/**
		 * These empty bodies satisfy the two listener interfaces; any events that reach them are
		 * ignored.
		 */
		public void columnAdded(TableColumnModelEvent e) { 
			
		}
		
		public void columnMarginChanged(ChangeEvent e) { 
			
		}
		
		public void columnMoved(TableColumnModelEvent e) { 
			
		}
		
		public void columnRemoved(TableColumnModelEvent e) { 
			
		}
		
		public void columnSelectionChanged(ListSelectionEvent e) {}
		
		public void tableChanged(TableModelEvent e) { 
			
		}

		
}
