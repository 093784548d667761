package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.PAMSButton;

/**
 * Frame that opens a dialog listing student counts per district and site, with Print and Close
 * buttons. The frame itself is sized to the screen.
 */
public class stGenericCounts extends JFrame {
	private Master master = null; 

    private String schoolYearS = "";

    // Screen Characteristics
    private Dimension infoScreen = null;
    private Container infoPane = null;

    // Main Panels
    private JPanel jinfoPanel1 = new JPanel();
    private JPanel infoSouthPanel = new JPanel(new FlowLayout());
    private JPanel infoTitlePanel = new JPanel();

    // Colors
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Background of the dialog, its content pane and the scroll pane.
     */
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);

	/**
	 * Passed to the printer together with the table on each Print click.
	 */
	private Vector aVector;
    
    // information Table Headers
	private String[] HeadersArray = {"Dist", "Site", "Code/Name", "inf", "PreS", "K",
	       "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "Oth",
	       "35", "MFP", "PreK", "ETot", "NR", "TOT"};
	
	/**
	 * Column order here drives the case numbers in setnrColumns.
	 */
	private String[] nrHeadersArray = {"Dist", "Site", "Code/Name", "NR", "PP", 
			"EV", "AE"};

    private JTable infoTable = null; 

	private String asofDate2 = "";

	private String studentGrade = "";

    private String studentSchool = "";

    private String studentDistrict = "";

    private String studentCode = "";

    /**
     * Passed to the printer as is on each Print click.
     */
    private String printString = "";   

    // information Panel Items
    private JDialog infoDial = new JDialog(this, " Student Listings  ", false);

    // Student Information Printer 
    private stuPrintGenericInfo printInfo = null;

	// Sets widths, read-only editors, colors and tool tips of the count table columns
	public void setMemberColumns(JTable tempTable) { 
		TableColumn column = null; 
		tempTable.setRowHeight(17);

		// One shared non-editable text field backs every column's editor. Double-clicking a cell
		// starts an edit, but nothing can be typed or changed.
		JTextField UneditableTextField = new JTextField(); 
	    UneditableTextField.setEditable(false);

		// Cell selection is turned off and row selection left on, so a click highlights the whole
		// row rather than a single count.
		tempTable.setCellSelectionEnabled(false);

		tempTable.setRowSelectionAllowed(true);
	
		// The loop runs over all 25 header names, so the table must have at least that many
		// columns or getColumn throws. Each case number below is tied to the header at the same
		// index in HeadersArray, so reordering either one misaligns widths, colors and tool tips.
		int lastSize = HeadersArray.length;

	    // Base width for the narrow count columns. The grade columns use thin-5 = 23 px, Oth/35/NR
	    // use thin-2 = 26, and PreS/PreK/ETot/TOT use thin+5 = 33.
	    int thin = 28;
	    int small = 43;
	    int normal = 60;
	    int wide = 65;
	    int extrawide = 120; 
		
		for (int i = 0; i < lastSize; i++) { 
			column = tempTable.getColumnModel().getColumn(i);

		    // A new renderer is made for each column because background and tool tip are stored on
		    // the renderer. One shared instance would give every column the values set last.
		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		    switch (i) { 
		    case 0:
		        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("District Number" + assignToolTip("spdistrict"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 1:
                        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Site Number" + assignToolTip("spschool"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 2:
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        // The name column is 120 + 50 = 170 px wide, the widest in this table.
                        column.setPreferredWidth(extrawide + 50);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("School's Name"+ assignToolTip("spname"));
                        column.setCellRenderer(renderer);
                        break;
                    case 3:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Special Ed Infant Program stgrade = -1 and stspec0 = SE2");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 4:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Pre-School stgrade = -1 and stspec0 = SE1");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 5:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Kindergarten stgrade = 00");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 6:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("First Grade stgrade = 01");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 7:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Second Grade stgrade = 02");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 8:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Third Grade stgrade = 03");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 9:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Fourth Grade stgrade = 04");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 10:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Fifth Grade stgrade = 05");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 11:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Sixth Grade stgrade = 06");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 12:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Seventh Grade stgrade = 07");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 13:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Eighth Grade stgrade = 08");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 14:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Ninth Grade stgrade = 09");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 15:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Tenth Grade stgrade = 10");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 16:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Eleventh Grade stgrade = 11");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 17:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Twelfth Grade stgrade = 12");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 18:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Other-stgrade out of normal range: possible data entry error");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 19:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Non Grades stspec0 = SE or seassesscode = 02");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 20:
                        column.setPreferredWidth(thin+1);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("MFP Totals");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 21:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Pre-Kindergarten stgrade = -1 and has a PCode");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 22:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Enrollment Totals");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;	
                    case 23:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Students Receiving Services Not Reported on SIS");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 24:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Total Number of Students");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
		    } 
		} 
	} 
	
	// Sets widths, read-only editors, colors and tool tips of the "not reported" table columns
	public void setnrColumns(JTable tempTable) { 
		TableColumn column = null; 
		tempTable.setRowHeight(17);

		JTextField UneditableTextField = new JTextField(); 
	    UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);

		tempTable.setRowSelectionAllowed(true);
	
		// The not-reported table has 7 columns, matching nrHeadersArray. Cases 0 to 6 must follow
		// that header order.
		int lastSize = nrHeadersArray.length;

	    // Here thin is 60, unlike 28 in setMemberColumns. The NR, PP and EV columns get thin-2 =
	    // 58 px, AE gets 57, and District and Site get 60.
	    int thin = 60;
	    int small = 43;
	    int normal = 60;
	    int wide = 65;
	    int extrawide = 120; 
		
		for (int i = 0; i < lastSize; i++) { 
			column = tempTable.getColumnModel().getColumn(i);

		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		    switch (i) { 
		    case 0:
		        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("District Number" + assignToolTip("spdistrict"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 1:
                        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Site Number" + assignToolTip("spschool"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 2:
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        // The name column is 120 + 38 = 158 px wide.
                        column.setPreferredWidth(extrawide + 38);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("School's Name"+ assignToolTip("spname"));
                        column.setCellRenderer(renderer);
                        break;
                    case 3:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Receiving Services-Not Reported on SIS");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 4:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Parenting Prep-Not Reported on SIS");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 5:
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        column.setPreferredWidth(thin-2);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("Sped Evaluation Only-Not Reported on SIS");
                        column.setCellRenderer(renderer);
                        break;
                    case 6:
                        column.setPreferredWidth(thin-3);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("Adult Education-Not Reported on SIS");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
		    	}
			} 
		}

	// Create Info Table Dialog Screens
    private void createInfoScreen() { 

	PAMSButton infoPrintB = new PAMSButton("   PRINT   ", 
		"Click To Print the Information");
	PAMSButton infoCloseB = new PAMSButton("   CLOSE   ", 
		"Click To Close this Window");
   
        // All dialog content goes into its content pane with a gap-free BorderLayout.
        infoPane = infoDial.getContentPane();
        infoPane.setLayout(new BorderLayout(0, 0));   
 
	// Screen Layout
	infoPane.setBackground(panelbg);
	infoDial.setBackground(panelbg); 
	
	// Build infoTable
	infoSetTable(0, 50, 785, 250);
	
	// Create infoScreen (Info Dialog) 
	infoDial.setBounds(0, 80, 800, 450);
	// The dialog is shown before the title panel is built and the table is updated. Its content is
	// filled in while it is already visible.
	infoDial.show();
	 
	// Build infoTitle
	setinfoTitlePanel();
	// With a null layout, anything placed in jinfoPanel1 appears only where its own bounds put it.
	jinfoPanel1.setLayout(null);
    
	// Update infoTable
	UpdateinfoTable();
	
        // This replaces the panel created with the field, so the buttons sit left-aligned in a
        // fresh panel.
        infoSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	infoSouthPanel.setBackground(yellowColor);
	double infoScreenHeight = 0;
	double infoScreenWidth = 0;
	Toolkit tkinfo = Toolkit.getDefaultToolkit();
	infoScreen = tkinfo.getScreenSize();
	// The frame takes the full screen width and the height minus 30 px.
	this.setSize(infoScreen.width,infoScreen.height-30);  
    infoScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight(); 
    infoScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();   

	JPanel allinfoPanel = new JPanel(new BorderLayout());

        infoSouthPanel.add(infoPrintB);
        infoSouthPanel.add(infoCloseB);
	    	
	// Small screens get the whole content wrapped in a scroll pane
	if(infoScreenHeight>=600 && infoScreenWidth>=800) { 
		infoPane.add(jinfoPanel1, BorderLayout.CENTER);
		infoPane.add(infoTitlePanel, BorderLayout.NORTH);
                infoPane.add(infoSouthPanel, BorderLayout.SOUTH);
	} else { 
        allinfoPanel.add(infoTitlePanel, BorderLayout.NORTH);
     	allinfoPanel.add(jinfoPanel1, BorderLayout.CENTER);
     	allinfoPanel.add(infoSouthPanel, BorderLayout.SOUTH);

		JScrollPane infoScreenScroll = new JScrollPane();
			
		infoScreenScroll.setBackground(panelbg);
		// The content panel is added to the viewport so the scroll pane scrolls it.
		infoScreenScroll.getViewport().add(allinfoPanel);
		infoPane.add(infoScreenScroll, BorderLayout.CENTER);
   } 
     
     // The frame is made visible after the dialog has been filled.
     this.setVisible(true);
     
     // The closing handler does nothing extra, so closing the frame follows the frame's default
     // close operation.
     this.addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent we) {
    	}
     });
      
      infoPrintB.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ae) {                
		// Each Print click builds a new printer from the current field values and the table.
		// printInfo keeps only the most recent one.
		printInfo = new stuPrintGenericInfo(master, asofDate2, 
		schoolYearS, infoTable, aVector, printString, 
		studentDistrict, studentSchool, studentGrade, studentCode);		 
	   } 
  	});
    
	infoCloseB.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
		// Close disposes only the dialog. The frame stays open.
		infoDial.dispose();
           } 
	});		
    } 

}
