/*
 * Builds a Swing window for keeping a school lunch table in the database and for describing where
 * each field sits in a fixed-width lunch vendor import file. The constructor opens one shared JDBC
 * statement and makes sure the lunchtable exists. From that table's metadata it builds columns_vtr
 * and fileReference, which maps each column, plus the pseudo-columns "vendor" and "length", to a
 * start/end pair. It then loads any saved layout into that map. The setup button builds one
 * RowPanel per column from fileReference, and the save button writes the panels back as a
 * "^>name|start|end" string. The vendor combo's item listener can refill every position from a
 * vendor layout list read through manualReader.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;

/**
 * The frame is its own ActionListener for the bottom buttons and its own MouseListener for both
 * the buttons and the lunch table, so all events come back to this class.
 */
public class siLunchUtility extends JFrame implements ActionListener, MouseListener 
{

    private Master master = null;
    /**
     * Switches final_jp between the "lunch" card and the "setup" card, using the names given to
     * the panels in init.
     */
    private CardLayout theLayout = new CardLayout();
    private JPanel final_jp = new JPanel(theLayout);
    private JPanel setup_pnl = new JPanel(new GridLayout(1,2));
    /**
     * One statement is shared by every query here. It is created in the constructor before
     * setUpLunchTable needs it, and closeAction closes it.
     */
    private Statement stmt = null;
    private boolean debug = false;
    /**
     * readLunchFile keeps reading lines only while this flag stays true.
     */
    private boolean run = true;
    /**
     * Set from the result of setUpLunchTable. The setup button builds its panel only when this is
     * true.
     */
    private boolean lunchTableReady = false;
    /**
     * Prefix of the window title that getVersion builds. It is replaced by the vendor name when a
     * saved layout is loaded or a setup is saved.
     */
    private String titleInsert = "BelbeTec...Software that Empowers Educators. ";
    private String SET_UP_PATH = "jpams/siLunchUtilitySetup.txt";
    /**
     * Reads and writes the saved layout string at SET_UP_PATH. setRecordLayout parses it and the
     * "save" command rewrites it.
     */
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    /**
     * File opened by readLunchFile. It starts empty and no shown method assigns it.
     */
    private String thePath = "";
    /**
     * Reset to zero at the start of each readLunchFile call. readRows counts non-blank lines of at
     * least 69 characters, and dupSSN counts socials already seen in that read.
     */
    private int readRows = 0;
    private int dupSSN = 0;

    //colors used on screen
    private Color panelColor = new Color(102,153,153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color mediumGreen = new Color(108, 255, 146);
    private Color darkBlue = new Color(149, 181, 234);
    private Color lightGreenColor = new Color(204, 255, 204);
    /**
     * Background saved by mouseEntered and put back by mouseExited. One field serves all buttons,
     * because it is rewritten on every enter.
     */
    private Color previousColor;
    private manualReader mr = new manualReader();
    /**
     * A single combo, filled in the constructor from getVendorCombo. The one "vendor" RowPanel
     * places it on the setup panel, and setRecordLayout and the save command read or set its
     * selection.
     */
    private JComboBox vendor_cbx;

    //Making these outside have access in whole class
    private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
    /**
     * setTable gives even-numbered columns renderYellowColor and odd-numbered columns this one,
     * whose background init sets to lightGreenColor.
     */
    private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();

    //define headers for the lunch table
    private Vector headings = new Vector(new ArrayList(Arrays.asList(new String[] {
        "Lunch Year",
        "District",
        "School",
        "Grade",
        "Social",
        "Sidno",
        "Lunch ID",
        "Last Name",
        "First Name",
        "Middle Name",
        "Suffix",
        "Ethnic",
        "Gender",
        "Lunch Status",
        "Lunch Code",
        "Active",
        "Active Date",
        "Family Last Name",
        "Family First Name",
        "Family Social",
        "Family Address1",
        "Family Address2",
        "Family City",
        "Family State",
        "Family Zip1",
        "Family Zip2",
        "Message"
    })));

    /**
     * The model is built in init over lunch_data and headings. The JTable shows it through
     * lunch_sorter, so header clicks reorder the view.
     */
    private DefaultTableModel lunch_model;
    private JTable lunch_table;
    private Vector lunch_data = new Vector(500, 100);
    private TableSorter lunch_sorter;

    /**
     * Pairs of button label and action command. Even indexes are labels, and each following entry
     * is the command that actionPerformed switches on.
     */
    private String[] names = {"Load/Edit Lunch Table", "lunch",
                                  "Update Student Master", "update",
                                  "Import File Setup", "setup",
                                  "Exit", "exit"
    };

    /**
     * Holds one button per label/command pair in names, which gives four buttons.
     */
    private JButton[] buttons_array = new JButton[names.length/2];
    private Dimension dim = new Dimension(170, 25);
    private Font font = new Font("arial", Font.BOLD, 16);
    /**
     * Column names for the setup panel. "vendor" and "length" come first, then every lunchtable
     * column except recnum and lulunchcode. It stays null if setUpLunchTable fails before filling
     * it.
     */
    private Vector columns_vtr = null;
    /**
     * RowPanels in the same order as columns_vtr. It is created by the "setup" command and read by
     * "save" and by the vendor combo listener.
     */
    private Vector panels;

    //Made this global to reference to get values for columns_vtr vector
    private HashMap fileReference = new HashMap();

    /**
     * Filled by readLunchFile. Each value is a String[7]: last name up to the first space, first
     * name, school, two-digit grade, gender, member number, and full last name.
     */
    private HashMap lunchfile_hmp = new HashMap(5000, 0.7f);          //key= social, value= lunch file fields
    //Used by Vendor combo box
    private HashMap vendorLookup_hmp = new HashMap(20, 0.7f);
    private Vector noMatch_data = new Vector(500, 100);
    /**
     * Rows built for records whose social was already seen in the same read. noMatch_data is only
     * cleared in the shown code.
     */
    private Vector dups_data = new Vector(500, 100);
    
    /**
     * The order matters. The statement must exist before setUpLunchTable. The combo must exist
     * before setRecordLayout selects a vendor. fileReference must be filled before setRecordLayout
     * writes positions into it. Everything must be built before pack sizes the window.
     */
    public siLunchUtility(Master m)
    {
        setTitle(getVersion());

        // Create a statement object to use throughout the class.
        try {
            // On failure stmt stays null and only a message is printed, so the later query in
            // setUpLunchTable fails too.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            System.out.println("Error creating statement.\n"+e);
        }
               //call to do the "closing" stuff
        addWindowListener(new WindowAdapter() {
        	public void windowOpened(WindowEvent we){};
            // dispose fires windowClosed, so the exit button reaches closeAction twice. JDBC makes
            // closing an already closed statement have no effect.
            public void windowClosed(WindowEvent we) {
                closeAction();
            }
        });

        // Built before setRecordLayout, which may select the saved vendor in it.
        vendor_cbx = new JComboBox(getVendorCombo());

        // A false result shows an error dialog and skips loading the saved layout, but the window
        // is still built.
        lunchTableReady = setUpLunchTable();
        if (!lunchTableReady)
        	new MyDialog(this, "Setup Error", "There was an error checking/setting up Lunch Table.\nNote other error messages and contact Support.", true);
        else 
        	setRecordLayout();

        // init runs after setRecordLayout, so the buttons and table are created once the layout
        // values are already in fileReference.
        init();

        //set final properties
        pack();
        //center the window on screen
        Dimension d= Toolkit.getDefaultToolkit().getScreenSize();
        Dimension e= this.getSize();
        // Centers the frame. For a 1920-pixel-wide screen and an 800-pixel-wide window, x is
        // (1920-800)/2 = 560.
        this.setLocation((d.width-e.width)/2, (d.height-e.height)/2);
        this.setVisible(true);
    }
  //*****************************************************************
    private void closeAction()
    {
        //close the shared statement
        try{
            // Any exception from closing is ignored, so closing never stops the window from going
            // away.
            if (stmt!=null)	stmt.close();
        }catch (Exception e){}
    }
  //*****************************************************************
    private void init()
    {
        // Renderer colors are set here and not where the fields are declared. setTable, called
        // below, attaches these renderers to the columns.
        renderYellowColor.setBackground(yellowColor);
        renderYellowLite.setBackground(lightGreenColor);
        //setup the final content pane
        final_jp.setBackground(panelColor);
        final_jp.setBorder(BorderFactory.createEmptyBorder(5, 20, 5, 20));

        getContentPane().setBackground(panelColor);
        getContentPane().setLayout(new BorderLayout());

        //setup up the Lunch panel
        JPanel lunch_pnl = new JPanel(new BorderLayout());
        lunch_pnl.setBackground(panelColor);

        //setup the lunch panel buttons
        JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 15));
        button_pnl.setBackground(panelColor);

        //build buttons
        for (int i=0; i<buttons_array.length; i++)
        {
            // Button i takes its label from names[2i] and its command from names[2i+1]. For
            // example, i=2 gives "Import File Setup" with command "setup".
            buttons_array[i] = new JButton(names[i*2]);
            buttons_array[i].setBackground(mediumGreen);
            buttons_array[i].setFocusPainted(false);
            buttons_array[i].setPreferredSize(dim);
            buttons_array[i].addActionListener(this);
            // The frame listens for mouse enter and exit on each button to apply the hover color.
            buttons_array[i].addMouseListener(this);
            button_pnl.add(buttons_array[i]);
            buttons_array[i].setActionCommand(names[(i*2)+1]);
        }

        //get the table
        Vector tmp = new Vector(headings.size(), 1);
        // Seeds the model with one row of empty strings. setTable then sees at least one row and
        // sizes every column, which in effect sizes it by its header text, since an empty cell is
        // only margin wide.
        for (int i=0; i<headings.size(); i++) tmp.add("");
        lunch_data.add(tmp);

        lunch_model = new DefaultTableModel(lunch_data, headings);
        // The table is given the sorter and not the model. View row order can differ from model
        // order once a header is clicked.
        lunch_sorter = new TableSorter(lunch_model);       //make sortable
        lunch_table = new JTable(lunch_sorter);
        setTable(lunch_table);
        lunch_table.setRowSelectionAllowed(true);
        lunch_table.setName("lunch");
        lunch_table.setBackground(panelColor);
        lunch_table.addMouseListener(this);
        // Attaches ExcelAdapter to the table. Only the constructor call is shown here.
        new ExcelAdapter(lunch_table);
        JScrollPane lunch_scrollpane = new JScrollPane(lunch_table);
        // Header clicks on lunch_table are routed to the sorter.
        lunch_sorter.addMouseListenerToHeaderInTable(lunch_table);
        lunch_scrollpane.setBackground(panelColor);
        lunch_scrollpane.getViewport().setBackground(panelColor);
        lunch_pnl.add(lunch_scrollpane, BorderLayout.CENTER);
        // The card name "lunch" is the first card added, so CardLayout shows it when the window
        // opens.
        final_jp.add("lunch", lunch_pnl);

        setup_pnl.setBackground(panelColor);
        // Starts empty. The "setup" command fills it with two scrolling columns of RowPanels.
        final_jp.add("setup", setup_pnl);

        //add panels to content pane
        getContentPane().add(final_jp, BorderLayout.CENTER);
        getContentPane().add(button_pnl, BorderLayout.SOUTH);
    } //end init

        //needed for MouseListener
    public void mouseEntered(MouseEvent e) {
        // Only buttons get the hover color. Table events pass through these methods unchanged.
        if (e.getComponent() instanceof JButton) {
                previousColor = ((JButton)(e.getComponent())).getBackground();
                ((JButton)(e.getComponent())).setBackground(darkBlue);
        }
    }
        /**
         * Restores whatever mouseEntered saved. Code that changes a button's color while the
         * pointer is over it must also update previousColor.
         */
        public void mouseExited(MouseEvent e) {
        if (e.getComponent() instanceof JButton) {
                ((JButton)(e.getComponent())).setBackground(previousColor);
        }
    }
    public void mouseReleased(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}

    //**********************************************************************
    public void actionPerformed(ActionEvent e)
    {
        // Commands come from the button table in names. "lunch" and "update" have no branch and
        // reach the final print.
        String command = e.getActionCommand();

        if (command.equals("edit"))
        {
            System.out.println("edit");
        }
        else if (command.equals("setup"))
        {
                ((JButton)(e.getSource())).setActionCommand("save");
                ((JButton)(e.getSource())).setText("Save This Setup");
                ((JButton)(e.getSource())).setBackground(yellowColor);
                // The pointer is still over the button when it is clicked. Setting previousColor
                // keeps the new yellow when the pointer leaves, instead of restoring the old
                // green.
                previousColor = yellowColor;

            // After the first click this button's command becomes "save", so the setup panel is
            // built only once per window.
            if (lunchTableReady && columns_vtr.size() > 0)
            {
                JPanel left_pnl = new JPanel();
                left_pnl.setLayout(new BoxLayout(left_pnl, BoxLayout.Y_AXIS));
                left_pnl.setBackground(panelColor);
                JPanel right_pnl = new JPanel();
                right_pnl.setLayout(new BoxLayout(right_pnl, BoxLayout.Y_AXIS));
                right_pnl.setBackground(panelColor);

                // Each RowPanel starts from the start/end pair currently in fileReference.
                // Positions loaded by setRecordLayout therefore show in the fields.
                panels = new Vector(columns_vtr.size(), 1);
                for (int i=0; i<columns_vtr.size(); i++)
                	panels.add(new RowPanel(
                                        columns_vtr.get(i).toString(),
                                        ((int[])(fileReference.get(columns_vtr.get(i)))) [0],
                                        ((int[])(fileReference.get(columns_vtr.get(i)))) [1]));
                // The first half, rounded down, goes left and the rest goes right. With 27 panels,
                // indexes 0 to 12 (13 panels) go left and 13 to 26 (14 panels) go right.
                for (int i=0; i<panels.size(); i++)
                {
                    if (i < panels.size()/2) left_pnl.add((RowPanel)panels.get(i));
                    else right_pnl.add((RowPanel)panels.get(i));
                }
                JScrollPane left_scr = new JScrollPane(left_pnl);
                JScrollPane right_scr = new JScrollPane(right_pnl);
                // setup_pnl is emptied before the two scroll panes are added. revalidate and
                // repaint then lay out and redraw the new contents.
                setup_pnl.removeAll();
                setup_pnl.invalidate();
                setup_pnl.add(left_scr);
                setup_pnl.add(right_scr);
                setup_pnl.revalidate();
                setup_pnl.repaint();
                theLayout.show(final_jp,"setup");
            }
        }
        else if (command.equals("exit"))
        {
            // Closes the statement before dispose. dispose then fires windowClosed, which calls
            // closeAction again.
            closeAction();
            this.setVisible(false);
            this.dispose();
        }
        else if (command.equals("save"))
        {
            // panels exists only after the "setup" command has built it, which must come first
            // because this button only gets the "save" command there.
            if (panels.size() > 0)
            {
                StringBuffer buffer = new StringBuffer("");
                for (int i=0; i<panels.size(); i++)
                {
                    // The vendor row stores the combo text instead of positions. The result looks
                    // like "^>vendor|Name^>length|200|0^>luyear|1|4", where "length" always saves
                    // 0 as its end because its panel has no end field.
                    if (((RowPanel)(panels.get(i))).getColumnName().trim().equals("vendor"))
                    		buffer.append("^>" + ((RowPanel)(panels.get(i))).getColumnName() +
                                                  "|" + vendor_cbx.getSelectedItem().toString().trim());
                    else
                    {
                    buffer.append("^>" + ((RowPanel)(panels.get(i))).getColumnName() +
                                  "|" + String.valueOf(((RowPanel)(panels.get(i))).getStartEnd() [0]) +
                                  "|" + String.valueOf(((RowPanel)(panels.get(i))).getStartEnd() [1]));
                    }
                }
                // Overwrites the saved setup with the new string. setRecordLayout reads this same
                // format back.
                setup_obj.saveSetUpData(SET_UP_PATH, buffer.toString().trim());
            }
            new MyDialog(this, "Setup Saved", "The record layout for " +
            			 vendor_cbx.getSelectedItem().toString().trim() + " has been saved.", true);
            	// The title now carries the vendor name in place of the default prefix.
            	titleInsert = vendor_cbx.getSelectedItem().toString().trim();
            	setTitle(getVersion());
        }
            else 
            		System.out.println("else: " + e.getActionCommand());
    }
  //*****************************************************************
    private JButton getButton(String name)
    {
        // Linear search by action command. It returns null when no button has that command, and
        // after a save the setup button answers to "save", not "setup".
        for (int i=0; i<buttons_array.length; i++)
        	if (buttons_array[i].getActionCommand().equals(name)) return buttons_array[i];
        return null;
    }
  //*****************************************************************
    private Vector getVendorCombo()
    {
        //Populate vendor ComboBox
        Vector tmp = mr.getVector("available_lunch_vendors");
        // Blank entries are dropped. An entry of the form "Name>listkey" shows "Name" in the combo
        // and maps Name to listkey in vendorLookup_hmp. Any other entry is shown as it is, with no
        // lookup.
        Vector tmp2 = new Vector(tmp.size(), 1);
        vendorLookup_hmp.clear();
        for (int i=0; i<tmp.size(); i++)
        {
            if (!tmp.get(i).toString().trim().equals(""))
            {
                //See if we have a key to put in vendorLookup_hmp
                if (tmp.get(i).toString().indexOf(">") > 0)
                {
                    vendorLookup_hmp.put(
                    		tmp.get(i).toString().trim().substring(0,tmp.get(i).toString().trim().indexOf(">")).trim(),
                    		tmp.get(i).toString().trim().substring(tmp.get(i).toString().trim().indexOf(">")+1, tmp.get(i).toString().trim().length()).trim());
                    tmp2.add(tmp.get(i).toString().trim().substring(0,tmp.get(i).toString().trim().indexOf(">")).trim());
                }
                else
                	tmp2.add(tmp.get(i).toString().trim());
            }
        }
        return tmp2;
    }
  //*****************************************************************
    private void readLunchFile()
    {
        try {
            // Opens thePath. An IOException, including a missing file, only prints a message and
            // leaves the maps as they were after clearing.
            FileReader fr = new FileReader(thePath);
            BufferedReader br = new BufferedReader(fr);
            String line = "";
            readRows = 0;
            dupSSN=0;
            lunchfile_hmp.clear();
            noMatch_data.clear();
            dups_data.clear();
            // A single buffer is reused for every line's key and emptied at the top of each pass.
            StringBuffer key1 = new StringBuffer(9);

            while ((line = br.readLine()) != null && run)
            {
                // Blank lines and lines shorter than 69 characters are skipped and are not counted
                // in readRows.
                if(!line.trim().equals("") && line.length() >= 69)     //just to be safe
                {
                    readRows ++;         //keeps record of # of lines
                    key1.delete(0,(key1.toString().length()+1));

                    // Characters 9 to 17 hold the social. A blank social gets the key "tmp: N",
                    // where N is the row count, so blank socials never collide with each other.
                    if (line.substring(9,18).trim().equals(""))
                    	key1.append("tmp: " + Integer.toString(readRows));
                    else pad(key1.append(line.substring(9,18).trim()));

                    // Only the first record for a social is kept in lunchfile_hmp. Later ones go
                    // to dups_data, paired with the last name, first name and member number of the
                    // first record.
                    if (lunchfile_hmp.containsKey(key1.toString().trim()))   //dup in file
                    {
                    		dupSSN++;
	                    dups_data.add(new Vector(new ArrayList(Arrays.asList(new String[] {
                            line.substring(0,9).trim(),                                                 //membernum
                            key1.toString().trim(),     //social
                            line.substring(48,68).trim().toUpperCase(),                 //last name
                            line.substring(18,33).trim().toUpperCase(),                 //first name
                            ((String[])(lunchfile_hmp.get(key1.toString().trim())))[0],     //matched last name
                            ((String[])(lunchfile_hmp.get(key1.toString().trim())))[1],            //matched first name
                            ((String[])(lunchfile_hmp.get(key1.toString().trim())))[5],    // membernum
                            "Duplicate Social Lunch Record"        //message to be shown for this record
                        }))));
    		}
                    else
                    {
                    	// Column ranges used here: member number 0 to 8, social 9 to 17, first
                    	// name 18 to 32, last name 48 to 67, grade 166 to 167, gender 186, school
                    	// 187 to 192. A last name "SMITH JR" is stored as "SMITH" at index 0 and
                    	// in full at index 6, and a grade "5" becomes "05".
                    	lunchfile_hmp.put(key1.toString().trim(), new String[] {
                        (
                        (line.substring(48,68).trim().indexOf(" ") > 0)          //last name index = 0;
                        	?
                             	line.substring(48,68).trim().substring(0,line.substring(48,68).trim().indexOf(" ")) :
                        	line.substring(48,68).trim()
                        ).trim().toUpperCase(),
                        line.substring(18,33).trim().toUpperCase(),      //First name  index = 1;
                        line.substring(187,193).trim(),         //luschool index = 2;
                        ((line.substring(166,168).trim().length()<2)          //lu grade index = 3;
                        	? "0" + line.substring(166,168).trim() : line.substring(166,168).trim()),
                        line.substring(186,187).trim(),         //gender index = 4;
                        line.substring(0,9).trim(),             //membernum index = 5;
                        line.substring(48,68).trim().toUpperCase()     //vendor last name index = 6;
                    });
                }

            }
        }
                br.close();
                fr.close();
        }
        catch (IOException ex)
        {
            System.out.println("FileReader failed");
        }
    }
  //****************************************************************
    private StringBuffer pad(StringBuffer key)
    {
        // Left-pads with zeros up to nine characters. A key whose trimmed length is 0 or 1, or
        // already 9 or more, is left unchanged.
        while(key.toString().trim().length() > 1 && key.toString().trim().length() < 9)
        	key.insert(0,"0");
        return key;
    }
        //**************************************************************
    private void setRecordLayout()
    {
        //Init the lunch setup array values
        StringTokenizer tk = new StringTokenizer(setup_obj.getSetUpData(), "^");
        // Each token after splitting on "^" looks like ">name|start|end", or ">vendor|VendorName".
        // Tokens that do not start with ">", or whose name is not in fileReference, are skipped.
        while(tk.hasMoreTokens())
        {
            String token = tk.nextToken();
            // Assumes every token that starts with ">" contains a "|". Without one, indexOf
            // returns -1 and substring throws.
            if (token.startsWith(">") && fileReference.containsKey(token.substring(1, token.indexOf("|"))))
            {
                if (token.substring(1, token.indexOf("|")).trim().equals("vendor"))
                {
                    // The combo's item listener is only added when the setup panel is built, so
                    // selecting the vendor here does not reset any positions.
                    vendor_cbx.setSelectedItem(token.substring(token.indexOf("|")+1, token.length()).trim());
                    titleInsert = token.substring(token.indexOf("|")+1, token.length()).trim();
                    setTitle(getVersion());
                }
                else
                {
                    ((int[])(fileReference.get(token.substring(1, token.indexOf("|"))))) [0] =
                            Integer.parseInt(token.substring(token.indexOf("|")+1, token.lastIndexOf("|")));
                    ((int[])(fileReference.get(token.substring(1, token.indexOf("|"))))) [1] =
                            Integer.parseInt(token.substring(token.lastIndexOf("|")+1, token.length()));
                }
            }
        }
    }
    //**************************************************************
    private void setTable(JTable atable)	// parameter is a JTable w/its (blank) model data
    {
        //set table options
        atable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        //set font && get metrics right away
        atable.setFont(new Font("arial", Font.PLAIN, 10));
        // Metrics come from the 10-point font just set, so measured widths match what the table
        // draws.
        FontMetrics metrics = atable.getFontMetrics(atable.getFont());
        TableColumn tc=null;
        int width=0;
        int width2=0;

        //set columns
        for (int i=0; i<atable.getModel().getColumnCount(); i++)
        {
            //set column width BEFORE rows get add -- if rows are there...
            if (atable.getModel().getRowCount()<1)
            {
                // With no rows, column sizing is skipped completely and the loop ends at its first
                // pass.
                atable.setAutoCreateColumnsFromModel(true);
                break;
            }

            width=0;
            width2=0;

            //find max width of first 10 rows (if < 10 rows, find max of all rows)
            for (int j=0; j<(atable.getModel().getRowCount()<10?atable.getModel().getRowCount():10); j++)
            {
                //check if null -- i.e. final row with no data
                if (atable.getModel().getValueAt(j,i)!=null)
                	width= (int)(metrics.getStringBounds(atable.getModel().getValueAt(j,i).toString(),getGraphics()).getWidth() + 2 * atable.getColumnModel().getColumnMargin());
                // The header width wins whenever it is wider than the cell, so no column is
                // narrower than its heading.
                if (metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth() + 2 * atable.getColumnModel().getColumnMargin() > width)
                 	width= (int)(metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth() + 2 * atable.getColumnModel().getColumnMargin());
                // width2 keeps the widest value over the first ten rows, or over all rows when
                // there are fewer.
                if (width2<width) width2=width;
            }
            tc = atable.getColumnModel().getColumn(i);
	    // Adds 30% on top of the widest text. A widest value of 60 pixels gives a preferred width
	    // of 78.
	    tc.setPreferredWidth((int)(width2*1.3));

            // Columns alternate colors by model index, with even columns yellow and odd columns
            // light green.
            if (i%2==0)
            	tc.setCellRenderer(renderYellowColor);
            else
            	tc.setCellRenderer(renderYellowLite);
        }
}
  //*****************************************************************
    private boolean setUpLunchTable()
    {
            //must have a table to store the files from the vendor, producing a vector for the table
            // save, edit, and delete from

        ResultSet test = null;
        ResultSetMetaData rsmd = null;

        try //check for lunch table
        {
            // Uses the failure of this probe query as the sign that the table does not exist. The
            // query text uses PostgreSQL syntax.
            test = stmt.executeQuery("select * from lunchtable limit 1");        // will error if table doesn't exist
        }
        catch(SQLException e)
        {
            System.out.println("Creating new Lunch Table.");
            try
            {
                // recnum's default calls nextval on lunchtable_recnum_seq, so creation fails
                // unless that sequence already exists. On failure the method returns false.
                stmt.execute("CREATE TABLE lunchtable ( " +
                			" recnum integer DEFAULT nextval('lunchtable_recnum_seq'::text) NOT NULL, " +
                			" luyear char(4) DEFAULT '', " +
                			" ludistrict char(6) DEFAULT '', " +
                			" luschool char(6) DEFAULT '', " +
                			" lugrade char(2) DEFAULT '', " +
                			" lugender char(2) DEFAULT '', " +
                			" luethnic char(2) DEFAULT '', " +
                			" lusidno char(9) DEFAULT '', " +
                			" lussn char(9) DEFAULT '', " +
                			" lulunchid char(12) DEFAULT '', " +
                			" lulname char(25) DEFAULT '', " +
                			" lufname char(25) DEFAULT '', " +
                			" lumname char(25) DEFAULT '', " +
                			" lusuffix char(5) DEFAULT '', " +
                			" lufamilylname char(25) DEFAULT '', " +
                			" lufamilyfname char(25) DEFAULT '', " +
                			" lufamilyssn char(9) DEFAULT '', " +
                			" lufamilyaddress1 char(35) DEFAULT '', " +
                			" lufamilyaddress2 char(35) DEFAULT '', " +
                			" lufamilycity char(30) DEFAULT '', " +
                			" lufamilystate char(2) DEFAULT '', " +
                			" lufamilyzip1 char(5) DEFAULT '', " +
                			" lufamilyzip2 char(4) DEFAULT '', " +
                			" lupaystatus char(6) DEFAULT '', " +
                			" lulunchcode char(3) DEFAULT '', " +
                            " luactive char(2) DEFAULT '', " +
                            " luactivedate DATE," +
                			" UNIQUE ( luyear, lussn, lusidno, lulname, ludistrict, luschool, lugrade )," +
                			" UNIQUE ( recnum ) " +
                		") ");
            }
            catch (SQLException ex)
            {
                System.out.println("Error creating new Lunch Table:\n" + ex);
                try {if (test!=null) test.close();} catch (SQLException cl) {}
                // Returning false makes the constructor show the setup error and skip
                // setRecordLayout.
                return false;
            }
        }
        //init field names vector
        try //columns from metadata, used to create Vector for Table
        {
            //column specs from test
            test = stmt.executeQuery("select * from lunchtable limit 1");
            // The table is queried again even if it was just created. The metadata gives column
            // names even when there are no rows.
            rsmd = test.getMetaData();                  //returns a resultsetobject that can give other data about the result object
            //Initialize the table column names or headings
            columns_vtr = new Vector(rsmd.getColumnCount()+1, 1);
            // "vendor" and "length" are not database columns. They are added first so they head
            // the setup panel, and each gets a {0,0} pair in fileReference like a real column.
            columns_vtr.add("vendor");
            fileReference.put("vendor", new int[] {0,0});
            columns_vtr.add("length");
            fileReference.put("length", new int[] {0,0});
            for (int i=1; i<rsmd.getColumnCount()+1; i++)
            {
                // recnum and lulunchcode get no setup row, so no file positions can be set for
                // them. A fresh table gives 25 columns here, 27 entries in all.
                if (!rsmd.getColumnName(i).equals("recnum") && !rsmd.getColumnName(i).equals("lulunchcode")) {
                    columns_vtr.add(rsmd.getColumnName(i));
                    fileReference.put(rsmd.getColumnName(i), new int[] {0,0});
                }
            }
        }
        catch (SQLException e) {System.out.println("Error using metadata to create setup panel: " +e);}

        // A metadata error is only printed, and the method still returns true, possibly with
        // columns_vtr partly filled or null.
        try {if (test!=null) test.close();} catch (SQLException cl) {}

        return true;
    }
    //*****************************************************************
    private String getVersion()
    {
        int length = titleInsert.length();
        // Spaces are inserted between titleInsert and the fixed suffix until the title is 135
        // characters long, which pushes the suffix to the right. A title already that long is left
        // as it is.
        StringBuffer sb = new StringBuffer(titleInsert + "siLunchUtility 11.20.04dwr");
        while(sb.length() < 135) sb.insert(length, " ");
        return sb.toString();
    }
  //*****************************************************************
    private class RowPanel extends JPanel
    {
        /**
         * The column name picks the layout: "vendor" shows the shared combo, "length" shows one
         * number field, and any other name shows from/to fields.
         */
        private String name = "";
        private JTextField name_txt = new JTextField();
        private JTextField from_txt = new JTextField();
        private JTextField to_txt = new JTextField();
        private JLabel from_lbl = new JLabel("from", SwingConstants.RIGHT);
        private JLabel to_lbl = new JLabel("to", SwingConstants.RIGHT);
        /**
         * Shadows the outer dim. It sizes only the from and to fields.
         */
        private Dimension dim = new Dimension(65, 25);
        /**
         * The last positions set or read. getStartEnd overwrites them from the text fields.
         */
        private int start = 0;
        private int end = 0;

        RowPanel(String columnName, int from, int to)
        {
            name = columnName;
            start = from;
            end = to;
            // start and end are stored before the init method runs, because init and init3 put
            // them into the fields.
            if (name.equals("vendor")) init2();
            else if (name.equals("length")) init3();
            else init();
        }

        private void init2()
        {
        	// Shows a fixed label and the frame's single vendor_cbx. The listener added below
        	// rewrites fileReference and the other panels whenever the selection changes.
        	setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));
            setBackground(panelColor);
            name_txt.setPreferredSize(new Dimension(115,25));
            name_txt.setText("Lunch Vendor");
            name_txt.setHorizontalAlignment(SwingConstants.LEFT);
            name_txt.setFont(new Font("helvetica", Font.BOLD, 12));
            name_txt.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
            name_txt.setEditable(false);
            name_txt.setBackground(panelColor);

            vendor_cbx.setBackground(Color.white);
            vendor_cbx.setPreferredSize(new Dimension(135, 25));
            vendor_cbx.addItemListener(new ItemListener()
            {
                // Swing calls this for both the deselected and the selected item. Both calls read
                // the current selection, so the same work runs twice with the same result.
                public void itemStateChanged(ItemEvent e)
                {
                    Vector tmp = null;
                    if (debug) System.out.println("lookup:" +
                    	((JComboBox)(e.getSource())).getSelectedItem().toString().trim() + ":");
                    // Only names with a lookup entry load positions. "Custom" clears them all, and
                    // any other choice leaves them unchanged.
                    if (vendorLookup_hmp.containsKey(
                    	((JComboBox)(e.getSource())).getSelectedItem().toString().trim()))
                    {
                        // The lookup value names a manualReader list. Each of its lines reads
                        // "field start,end", for example "lussn 10,18".
                        tmp = mr.getVector(vendorLookup_hmp.get(
                        ((JComboBox)(e.getSource())).getSelectedItem().toString().trim()).toString().trim());
                        HashMap tmp_hmp = new HashMap(tmp.size(), 0.7f);
                        for (int i=0; i<tmp.size(); i++)
                        {
                            if (!tmp.get(i).toString().trim().equals(""))
                            {
                                // Splits on spaces, so a field name cannot contain a space. A line
                                // with no comma, or a number that does not parse, leaves that
                                // value at 0.
                                StringTokenizer tk = new StringTokenizer(tmp.get(i).toString().trim(), " ");
                                String key1 = "";
                                String range = "";
                                int one = 0;
                                int two = 0;
                                if (tk.hasMoreTokens()) key1 = tk.nextToken().trim();               //get field name
                                if (tk.hasMoreTokens())                                                   //get field position
                                {
                                    range = tk.nextToken().trim();
                                    if (range.indexOf(",") > 0)
                                    {
                                        try
                                        {
                                        	one = Integer.parseInt(range.substring(0,range.indexOf(",")));
                                        }
                                        catch (Exception ex) {one = 0;}
                                        try
                                        {
                                        	two = Integer.parseInt(range.substring(range.indexOf(",")+1,range.length()));
                                        }
                                        catch (Exception ex) {two = 0;}
                                    }
                                }
                                // Lines with no field name are ignored. If a field name repeats,
                                // the later line replaces the earlier one.
                                if (!key1.trim().equals(""))
                                	tmp_hmp.put(key1, new int[] {one, two});
                            }
                        }
                        // Every fileReference key is updated. Fields not listed for the vendor are
                        // reset to {0,0}, so nothing from the previous vendor remains.
                        Iterator it = fileReference.keySet().iterator();            //fillup file reference
                        String key = "";
                        while(it.hasNext())
                        {
                            key = it.next().toString().trim();
                            // Copies values into the existing int[] instead of replacing it, and
                            // updates the one panel with the same column name.
                            if (tmp_hmp.containsKey(key))
                            {
                                ((int[])(fileReference.get(key))) [0] = ((int[])(tmp_hmp.get(key))) [0];
                                ((int[])(fileReference.get(key))) [1] = ((int[])(tmp_hmp.get(key))) [1];
                                for (int j=0; j<panels.size(); j++)
                                {
                                    if (((RowPanel)(panels.get(j))).getColumnName().equals(key))
                                    {
                                        ((RowPanel)(panels.get(j))).setStartEnd(((int[])(tmp_hmp.get(key))) [0], ((int[])(tmp_hmp.get(key))) [1]);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                ((int[])(fileReference.get(key))) [0] = 0;
                                ((int[])(fileReference.get(key))) [1] = 0;
                                for (int j=0; j<panels.size(); j++)
                                {
                                    if (((RowPanel)(panels.get(j))).getColumnName().equals(key))
                                    {
                                        ((RowPanel)(panels.get(j))).setStartEnd(0, 0);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else if (((JComboBox)(e.getSource())).getSelectedItem().toString().trim().equals("Custom"))
                    {
                        // "Custom" zeroes every pair so the user can type a new layout.
                        // setStartEnd then blanks the from/to fields of every panel.
                        Iterator it = fileReference.keySet().iterator();            //init file reference
                        String key = "";
                        while(it.hasNext())
                        {
                            key = it.next().toString().trim();
                            ((int[])(fileReference.get(key))) [0] = 0;
                            ((int[])(fileReference.get(key))) [1] = 0;
                        }
                        for (int j=0; j<panels.size(); j++)
                        	((RowPanel)(panels.get(j))).setStartEnd(0, 0);
                    }
                }
            });
            add(name_txt);
            add(vendor_cbx);
        }
        //*****************************************************************
        private void init()
        {
        	// Used for every real column. The from/to fields stay empty unless both positions are
        	// nonzero.
        	setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));
            setBackground(panelColor);
            from_lbl.setBackground(panelColor);
            to_lbl.setBackground(panelColor);
            name_txt.setPreferredSize(new Dimension(115,25));
            from_txt.setPreferredSize(dim);
            from_txt.setToolTipText("Enter beginning-of-field location.");
            to_txt.setPreferredSize(dim);
            to_txt.setToolTipText("Enter end-of-field location.");
            name_txt.setText(name);
            name_txt.setFont(new Font("helvetica", Font.BOLD, 12));
            name_txt.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
            name_txt.setEditable(false);
            name_txt.setBackground(panelColor);
            // A pair with a zero, such as {5,0}, shows both fields empty.
            if (start!=0 && end!=0)
            {
                from_txt.setText(String.valueOf(start));
                to_txt.setText(String.valueOf(end));
            }
            add(name_txt);
            add(from_lbl);
            add(from_txt);
            add(to_lbl);
            add(to_txt);
        }
        //*****************************************************************
        private void init3()
        {
        	// The "length" row has only a from field. Its to field is never added, so its end
        	// always reads back as 0.
        	setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));
            setBackground(panelColor);
            name_txt.setPreferredSize(new Dimension(190,25));
            name_txt.setText("Enter Length of each data row: ");
            name_txt.setFont(new Font("helvetica", Font.BOLD, 12));
            name_txt.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
            name_txt.setEditable(false);
            name_txt.setBackground(panelColor);
            // Unlike init, the value is shown even when it is 0.
            from_txt.setText(String.valueOf(start));
            from_txt.setPreferredSize(dim);
            add(name_txt);
            add(from_txt);
        }
        //*****************************************************************
        public int[] getStartEnd()
        {
            // Reads the typed text back into start and end. A blank or non-numeric field becomes
            // 0, so "abc" in the from field gives start 0.
            try {start = Integer.parseInt(from_txt.getText());}
            catch (Exception e) {start = 0;}
            try {end = Integer.parseInt(to_txt.getText());}
            catch (Exception e) {end = 0;}
            return new int[] {start, end};
        }
        //*****************************************************************
        public String getColumnName() {return name;}
        //*****************************************************************
        public void setStartEnd(int start, int end)
        {
            // Updates the stored pair first, then the fields. "length" shows only start, "vendor"
            // changes no text, and a {0,0} pair blanks both fields.
            this.start = start;
            this.end = end;
            if (name.equals("length")) from_txt.setText(String.valueOf(this.start));
            else if (name.equals("vendor")) return;
            else if (this.start == 0 && this.end == 0) {from_txt.setText("");to_txt.setText("");}
            else
            {from_txt.setText(String.valueOf(this.start));to_txt.setText(String.valueOf(this.end));}
        }
      //*****************************************************************
    } //RowPanel


}
