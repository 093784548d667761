package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import pams.misc.ComboMenuBar;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.msEmail;
import pams.misc.stButton;

/**
*
* <p>Title:atDayAttend </p>
* <p>Description: Daily attendance screen that lists absentees, sends voice and text messages and emails the absentee list</p>
 */
public class atDayAttend
{
    private String schoolNumberS="";
    private String schoolNameS ="";

    private Toolkit tk = Toolkit.getDefaultToolkit();
    private int screenHeight;
    private int screenWidth = 0;

    private Color greenColor = new Color(102,153,153);
    private Color blackColor = new Color(0,0,0);
    private String errormessage = "";

    //Components of the Main Screen GUI
    JFrame mainFrame;
    JDialog setupDial;
    private JPanel tablePanel;
    private JPanel studentPanel;
    private JPanel southPanel;
    private JPanel titlePanel;

    private stButton sendB;
    private stButton quitB;
    private stButton createB;
    private stButton setupB;
    private stButton printB;

    JTextField FromEmailTF;
    JTextField ToEmailTF;

    private Vector stutableheaders = new Vector(1,1);
    public String listStuTableHeaders = "Sel,StudentName,Sidno,Grd,Date,OTime,OCode,ITime,ICode,Drcd,DrCdDate,OutReason,InReason,DrReason,MessName,Sch,Lname,Fname,Phone,ExtPhone,Code";

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JTable stulistTable;
    private JScrollPane stutableScroll;
    private TableColumn column;

    private String skipCode;
    private String skipCodeSelect;
    private String skipCode2;
    private String skipCodeSelect2;
    private String skipCode3;
    private String skipCodeSelect3;
    private String skipCode4;
    private String skipCodeSelect4;
    private String skipCode5;
    private String skipCodeSelect5;

    boolean EmailB = false;
    private String SelectedToEmailString = "";
    private String SelectedToEmailS = "";
    private String SelectedFromEmailS = "";
    private String m_sHostName = "";
    private String emailmsg = "";
    private String subject = "Daily Absentee List";
    String lastemailmsgS = "";
    private Vector announcementVector = new Vector();

    private boolean columnsVisible[];
    private atDayAttendmiscTableHide stulisttableModel = null;

    private JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));


    /**
     * This method builds the table panel in the middle of the screen<br>
     * It creates the student table with one empty row, makes it sortable by its header<br>
     * and sets the column widths<br>
     */
    private void getTable()
    {
        if(tablePanel==null)
            tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        createTableHeaders();
        int numCols = stutableheaders.size();
        Vector dummyv = new Vector(1,1);
        int maxcols = numCols -1;
        for(int ii=0;ii<numCols;ii++)
        {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1,1);
        temprows.addElement(dummyv);
        studentPanel = new JPanel(new GridLayout());
        // The table starts with one row of empty strings, one cell per header, so that the model
        // and its column count exist before any students are loaded.
        Object[][] stulistobj = VOV2MDObjectArray.fixVector(temprows,temprows.size(),stutableheaders.size());
        stulisttableModel = new atDayAttendmiscTableHide(stulistobj,stutableheaders);
        // The JTable is built on the sorter, not on the model directly. Clicking a header sorts
        // the view; row indexes read from stulistTable are view indexes, not model indexes.
        TableSorter sorter = new TableSorter(stulisttableModel);

        stulistTable = new JTable(sorter);
        // With auto-resize turned off, the fixed widths from setColumnWidth are kept and the table
        // scrolls sideways instead of squeezing the columns to fit.
        stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        sorter.addMouseListenerToHeaderInTable(stulistTable);

        stutableScroll = new JScrollPane(stulistTable);
        // Every column (0 to maxcols) exists at this point, because the hidden columns are only
        // removed later through the columns menu. The variable column ends up holding the last
        // column.
        for(int j=0;j<=maxcols;j++)
        {
            column = stulistTable.getColumnModel().getColumn(j);
        }
        setColumnWidth();

        stutableScroll.setBackground(greenColor);
        studentPanel.add(stutableScroll);
        //--------------------------------
        JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
        // A preferred width of 0 lets the BorderLayout stretch this strip across the full width,
        // while its height stays at 35.
        SelectedPanel.setPreferredSize(new Dimension(0,35));
        JPanel s1Panel = new JPanel();
        JPanel s2Panel = new JPanel();
        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();
        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);
        SelectedPanel.add(s1Panel,null);
        SelectedPanel.add(s2Panel,null);
        //--------------------------------
        JPanel FooterPanel = new JPanel();

        tablePanel.add(SelectedPanel,"North");
        tablePanel.add(studentPanel,"Center");
        tablePanel.add(FooterPanel,"South");
    }

    /**
     * This method creates the Table headers for the Panel<br>
     */
    public void createTableHeaders()
    {
        StringTokenizer str = new StringTokenizer(listStuTableHeaders,",");
        int len = str.countTokens();
        // columnsVisible gets one entry per header token, so this array and stutableheaders must
        // stay the same length as listStuTableHeaders. Calling this method twice appends the
        // headers to stutableheaders a second time.
        columnsVisible = new boolean[len];
        for(int ii=0;ii<len;ii++)
        {
            String s = str.nextToken();
            // A blank token becomes an empty header rather than being dropped, so column positions
            // stay matched to the width arrays.
            if(MiscFunctions.isEmptyOrNull(s))
                s="";
            else
                s = s.trim();
            stutableheaders.addElement(s);
            columnsVisible[ii]=true;
            // Columns after index 13 start hidden, except index 15. With the current header list
            // that leaves Sel through DrReason, plus Sch, visible.
            if(ii>13)
                columnsVisible[ii] = false;
            if(ii==15)
                columnsVisible[ii]=true;
        }
    }

    /**
     * This method is to set the panel for the buttons<br>
     * It sets the column hide menu and the send, setup, quit, print and create buttons<br>
     * It also sets the action listeners for those buttons<br>
     */
    public void setButtonPanel()
    {
        try
        {
            // The columns menu is built from stulistTable, so getTable must run before this
            // method.
            JMenu columnsMenu = this.createMenus(stulistTable);
            columnsMenu.setBackground(Color.lightGray);
            ComboMenuBar hideB = new ComboMenuBar(columnsMenu,new Color(139,229,184));
            hideB.setBackground(Color.lightGray);
            hideB.setToolTipText("Hide Unchecked Columns.");
            hideB.setMargin(new Insets(0,0,0,0));
            hideB.setPreferredSize(new Dimension(62,27));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());

            // southPanel is only assigned inside this try block. If an exception is caught, it
            // stays unset, and setConPane then adds a null component.
            southPanel = new JPanel(new BorderLayout());
            southPanel.setPreferredSize(new Dimension(0,50));
            JPanel space1Panel = new JPanel();
            JPanel space2Panel = new JPanel();
            // This local buttonPanel, with six slots, hides the field of the same name, which is
            // never added here.
            JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10));
            buttonPanel.setPreferredSize(new Dimension(0, 45));
            space1Panel.setBackground(greenColor);
            buttonPanel.setBackground(greenColor);
            space2Panel.setBackground(greenColor);

            sendB = new stButton("SendVoiceMessage","Old System that sends previously recorded \n Voice Message to Parents");
            setupB = new stButton("Setup","Get Setup");
            quitB = new stButton("Quit","Quit program");
            printB = new stButton("Print Absentee List","Print Daily Absentee List and \n Email teachers if Email switch is checked in setup");
            createB = new stButton("SendTxt/VoiceMessage","Create Email & Phone Messages in the JPAMS 'To-be-sent' file \n and Send them to 'In-Process' File where the School Messenger picks it up.");


            sendB.setBorder(new BevelBorder(BevelBorder.RAISED));
            setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
            quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
            printB.setBorder(new BevelBorder(BevelBorder.RAISED));
            createB.setBorder(new BevelBorder(BevelBorder.RAISED));

            sendB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        sendB_actionPerformed(e);
                    }
                }
                );
            setupB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        setupB_actionPerformed(e);
                    }
                }
                );
            quitB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        quitB_actionPerformed(e);
                    }
                }
                );
            printB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        printB_actionPerformed(e);
                    }
                }
                );
                createB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        createB_actionPerformed(e);
                    }
                }
                );
            buttonPanel.add(hideB);
            buttonPanel.add(sendB);
            buttonPanel.add(setupB);
            buttonPanel.add(quitB);
            buttonPanel.add(printB);
            buttonPanel.add(createB);
            southPanel.add(space1Panel,"North");
            southPanel.add(space2Panel,"South");
            southPanel.add(buttonPanel,"Center");
        }
        catch (Exception be)
        {
            System.out.println("Exception in setting buttons" + be);
        }
    }

    /**
     * This method is to send the voice messages<br>
     * It calls the method getsendvoicemsgdetails<br>
     * @param e is the Action Event which is the Send button
     */
    void sendB_actionPerformed(ActionEvent e)
    {
        try
        {
            getsendvoicemsgdetails();
        }
        catch (Exception exc)
        {
            System.out.println("Exception in Opening Daily Absentee List Voice Messages Program" + exc);
        }
    }
    /**
     * This method is to Exit the program<br>
     * @param e is the Action Event e which is the Quit button pushed by the user<br>
     */
    void quitB_actionPerformed(ActionEvent e)
    {
        // setupDial is disposed without a null check, so Quit expects the setup dialog to have
        // been created already.
        setupDial.dispose();
        mainFrame.dispose();
    }

    /**
     * This method is to print the daily absentees<br>
     * It gets the announcement and, if the email switch is set, emails the absentee list with the announcement to every To address<br>
     * @param e is Action Event e which is the print button pushed by the user<br>
     */
    void printB_actionPerformed(ActionEvent e)
    {
        try
        {
            // getAnnouncement runs before the email is built, so announcementVector holds the
            // current announcement lines. Each element is cast to String.
            getAnnouncement();

            if(EmailB ==true)
            {
                // The isEmpty checks on getText() run before its null checks, so those null checks
                // can never prevent an exception. Both fields must contain text, or nothing is
                // sent.
                if(!(ToEmailTF.getText().toString().trim()).equals("") && ToEmailTF.getText() != null && !(FromEmailTF.getText().toString().trim()).equals("") && FromEmailTF.getText() != null)

                {
                    SelectedToEmailString = ToEmailTF.getText().toString().trim();
                    SelectedFromEmailS = FromEmailTF.getText().toString().trim();
                    System.out.println("ToEmailString " +SelectedToEmailString);
                    System.out.println("FromEmailString " + SelectedFromEmailS);
                    // The To field may hold several addresses separated by commas. One separate
                    // message is sent to each address, all from the same sender and host.
                    StringTokenizer st = new StringTokenizer(SelectedToEmailString,",");
                    emailmsg="";
                    // The body starts with lastemailmsgS and ends by closing the html tag, so
                    // lastemailmsgS is expected to open the HTML document that this method closes.
                    emailmsg=emailmsg+lastemailmsgS;
                    emailmsg=emailmsg+"<P><B>ANNOUNCEMENT : \n";
                    for(int f=0;f<announcementVector.size();f++)
                    {
                        String temp = (String)announcementVector.elementAt(f);
                        emailmsg=emailmsg+" " +temp+" \n";
                    }
                    emailmsg=emailmsg+"</B></P></html>";
                    int v= 0;
                    // A do-while is used here because the text was already checked to be
                    // non-blank, so at least one token exists. A To field holding only commas
                    // would make nextToken throw, and that exception is caught below.
                    do
                    {
                        SelectedToEmailS = st.nextToken().trim();
                        System.out.println("st.nexttoken " + SelectedToEmailS + " " +v);
                        System.out.println("Emailing Stuff TOEmail:" +SelectedToEmailS + " FromEmail: " + SelectedFromEmailS + " Hostname: " + m_sHostName);
                        //Client Program sends email
                        new msEmail(emailmsg, subject, SelectedFromEmailS, SelectedToEmailS, m_sHostName);
                        v++;
                        System.out.println("No of emails sent is "+ v);
                        System.out.println("has st.nexttoken? " + st.hasMoreTokens());
                    }while(st.hasMoreTokens());
                }
                else
                {
                    errormessage = "No Email address in From or To Email TextField."+"Email not sent!";
                    JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        catch (Exception eio)
        {
            System.out.println("Exception in printing or emailing daily absentee list" + eio);
        }
    }

    /**
     * This method is to get the setup<br>
     * It calls the getSetUp method to get the setup<br>
      * @param e is the Action Event e which is the setup button pushed by the user<br>
     */
    void setupB_actionPerformed(ActionEvent e)
    {
        try
        {
            getSetUp();
        }
        catch (Exception sete)
        {
            System.out.println("error in getting setup" +sete);
        }
    }

    /**
     * This method is to create a message to be sent by the School Messenger System<br>
     * It calls the method getsendtxtmsgdetails<br>
     * @param e is the Action Event e which is the create button
     */
    void createB_actionPerformed(ActionEvent e)
    {
        getsendtxtmsgdetails();
    }
    /**
     * This method is to set the panel for the title at the top of the program<br>
     * It shows the program title in the middle of the panel<br>
     * It also sets the date time at the right end of the panel to the current date and time<br>
     */
    public void setTitlePanel()
    {
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(blackColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());

        titleLabelL.setText("Daily Attendace Home Interface Systems");
        titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        tradeMarkPanel.add(titleLabelL);

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(blackColor);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(blackColor);
        // The timer writes the current date and time into these two labels. It begins updating
        // them once start is called at the end of this method.
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);

        dateTimePanel.setBackground(greenColor);
        tradeMarkPanel.setBackground(greenColor);
        titlePanel.setBackground(greenColor);

        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);

        davTimer.start();
    }

    /**
     * This method is to set the columns width in the JTable<br>
     * It takes in the minimum, maximum and the preferred width<br>
     * The minArray has the minimum column width, maxArray has the maximum column width<br>
     * prefArray has the preferred column width for the 21 columns; hidden columns are skipped<br>
     */
    public void setColumnWidth()
    {
        int[] minArray = {30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int[] maxArray = {30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int[] prefArray ={30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int numInvisCols = 0;
        // The loop bound of 21 and the three width arrays must match the 21 entries in
        // listStuTableHeaders. Adding a header without updating these arrays leaves the new column
        // unsized, or throws once i passes the array length.
        for(int i=0;i<21; i++)
        {
            if(columnsVisible[i])
            {
                // Hidden columns are missing from the column model, so the model index is shifted
                // down by the number of hidden columns seen so far. For example, with index 14
                // hidden, header index 15 maps to view column 14.
                column = stulistTable.getColumnModel().getColumn(i-numInvisCols);
                stulistTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
                // Min, max and preferred widths are set equal, which fixes every visible column at
                // that width. A zero entry only occurs for columns that start hidden.
                column.setMinWidth(minArray[i]);
                column.setMaxWidth(maxArray[i]);
                column.setPreferredWidth(prefArray[i]);
            }
            else
            {
                numInvisCols++;
            }
        }
    }
    /**
     * setScreenSize to set the Screen Size & deduce off 4% of the screen height<br>
     */
    public void setScreenSize()
    {
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        // Subtracting one 25th, which is 4%, leaves room for the taskbar. For example, a height of
        // 1000 becomes 1000 - 40 = 960.
        screenHeight = screenHeight - ((screenHeight)/25);
        mainFrame.setSize(screenWidth,screenHeight);
    }
    /**
     * This method is to set the title of the program bar<br>
     * It shows the site number, school name, program name and program version<br>
     */
    public void setProgramTitle()
    {
        getSponsor(schoolNumberS);
        // This null check runs after getSponsor has already received schoolNumberS. A null number
        // therefore reaches getSponsor before it falls back to "000" for the title.
        if(schoolNumberS==null ) schoolNumberS="000";
        // schoolNameS is placed directly before "Program:" with no space between them.
        mainFrame.setTitle("DailyAttendance Home Interface Systems  Site:" + schoolNumberS + "   " + schoolNameS + "Program: atDayAttend " + version());
    }

    /**
     * setConPane to set the main outside panel<br>
     * It calls 3 inner panels namely<br>
     * The titlepanel at top of the program screen<br>
     * The tablepanel at the center of the screen so the main part of the program is at center<br>
     * The southpanel is also under the tablepanel so the buttons are at the end of the screen<br>
     */
    public void setConPane()
    {
        Container conPane = null;
        conPane = mainFrame.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(greenColor);
        conPane.add(titlePanel,"North");
        conPane.add(tablePanel,"Center");
        conPane.add(southPanel,"South");
    }


    /**
     * This method splits the selected ignore codes<br>
     * It takes in the combo string to return a vector that has up to five codes extracted from the string<br>
     * @param comboTotal is the string of the selected text in JCombo Box of the Ignore Codes<br><br>
     * return ignoreVec is a vector that has all the different type of codes that have to be skipped, or null if the string is empty<br>
     */
    private Vector determineIgnoreCodes(String comboTotal)
    {
        Vector ignoreVec = new Vector(1,1);
        String addOn = "";
        // comboTotal must not be null; a null value throws here. An empty string resets the
        // selection fields and returns null instead of an empty vector.
        if(!comboTotal.equals(""))
        {
            // Codes are separated by spaces, and only the first five are read; any further tokens
            // are ignored. For example, "A B C" gives the vector [A, B, C], and skipCodeSelect4
            // and skipCodeSelect5 are set to "".
            StringTokenizer st = new StringTokenizer(comboTotal," ");
            if(!st.hasMoreTokens())
            {
                skipCode = "";
                skipCodeSelect = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }
            if(!st.hasMoreTokens())
            {
                skipCode2 = "";
                skipCodeSelect2 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }
            if(!st.hasMoreTokens())
            {
                skipCode3 = "";
                skipCodeSelect3 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }
            if(!st.hasMoreTokens())
            {
                skipCode4 = "";
                skipCodeSelect4 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }
            if(!st.hasMoreTokens())
            {
                skipCode5 = "";
                skipCodeSelect5 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }
        }
        else if(comboTotal.equals(""))
        {
            skipCodeSelect = "";
            skipCodeSelect2= "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }
        else
        {
            skipCodeSelect = "";
            skipCodeSelect2= "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }
        return ignoreVec;
    }


}
