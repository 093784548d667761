package pams.sped;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Observer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.SingleRowTabbedPane;
import pams.misc.seFrameLoader;

public class studentf extends JFrame implements ItemListener,
        MouseListener,  Observer {

    private Color YELLOW = new Color(240, 247, 193);
    private Connection con;
    DataLink dlink = null;
    private Date firstDayOfSch;
    private HashMap ttext = null;
    private HashMap tboxes = null;
    private HashMap tlists = null;
    private ResultSet rsID;
    private ResultSet rsSetup;
    private ResultSet rs;
    private HashMap employees;
    private boolean needResultSet = true;
    private boolean searchflag = false;
    private String year = "";
    private String schoolnumber;
    private String bookmark = null;
    private seFrameLoader boxLoader;

    private PrintStream ps;

    private SingleRowTabbedPane jtbdpnStudentInfo;
    private JLabel jlblEmergency;
    private JLabel jlblGradePlaceRequest;
    private JLabel jlblRequestReceiptDate;
    private JLabel jlblRequestReason;
    private JLabel jlblScreenDecisionDate;
    private JLabel jlblScreenDecisionCode;
    private JLabel jlblEvalType;
    private JLabel jlblDateReportToSupervisor;
    private JLabel jlblPrimaryException;
    private JLabel jlblIEParticipants;
    private JPanel jpnlIEP;
    private JLabel jlblIEPType;
    private JLabel jlblIEPMeetDate;
    private JLabel jlblCurrentGradePlacement;
    private JLabel jlblEnrollmentStatus;
    private JLabel jlblPlacementDetermination;
    private JLabel jlblParentalDecisionPlacement;
    private JLabel jlblParentSignsPlacementDate;
    private JLabel jlblInstrServiceStartDate;
    private JLabel jlblInstrServiceAgency;
    private JLabel jlblIEPTeacherSSAN;
    private JCheckBox jcboxRelease;
    private JScrollPane jscrlpnIep;
    private JPanel jpnlSupServices;
    private JLabel jlblSupServicesProvided1;
    private JLabel jlblSupServCat1;
    private JLabel jlblSupServStartDate1;
    private JLabel jlblSupServicesProvided2;
    private JLabel jlblSupServCat2	;
    private JLabel jlblSupServStartDate2;
    private JLabel jlblSupServicesProvided3;
    private JLabel jlblSupServCat3;
    private JLabel jlblSupServStartDate3;
    private JLabel jlblSupServicesProvided4;
    private JLabel jlblSupServCat4;
    private JLabel jlblSupServStartDate4;
    private JLabel jlblSupServicesProvided5;
    private JLabel jlblSupServCat5;
    private JLabel jlblSupServStartDate5;
    private JLabel jlblSupServicesProvided6;
    private JLabel jlblSupServCat6;
    private JLabel jlblSupServStartDate6;
    private JLabel jlblESYPScreenDate;
    private JLabel jlblESYPReferral;
    private JLabel jlblESYPMeetDate;
    private JLabel jlblESYPDecision;
    private JLabel jlblESYPSetting1;
    private JLabel jlblESYPStartService;
    private JLabel jlblESYPEndService;
    private JPanel jpnlStudentControls;

    private boolean empDatabase = true;

    public void addRelation(JTextField ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
        ttext.put(ob, dbItem);
    }



    public void addRelation(JTextArea ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }


    public void addRelation(JComboBox ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
        tboxes.put(ob, dbItem);
        if(null == bookmark){
            return;
        }
        else if(bookmark.equals("")){
            System.out.println("Bookmark for dbItem "+dbItem+" was empty");
            return;
        }
        boxLoader.loadBox(ob, bookmark);
    }



    public void addRelation(JList ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }



    public void addRelation(JLabel ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }



    public void addRelation(JButton ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JCheckBox ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }



    public void addRelation(JMenuItem ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }




    public void assignToolTip(JComponent ob, String dbItem)
    {
        String tooltip = null;
        String tquery;
        tquery = "SELECT desc1, desc2, manualcode FROM datatab where element like '" + dbItem + " %'";

        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
                ps.println(message);
            }

            rs = dlink.executeQuery(tquery, false);

            if (rs.next())
            {
                tooltip = rs.getString("desc1");
                if(null != tooltip)
                {
                    tooltip = tooltip.trim();
                    String t2 = rs.getString("desc2");
                    if(null == t2)
                    {
                        t2 = "";
                    }
                    else
                    {
                        t2 = t2.trim();
                    }

                    ob.setToolTipText(tooltip + " " + t2 + "- " + dbItem);
                }

                bookmark = rs.getString("manualcode");
                if(null != bookmark)
                    bookmark = bookmark.trim();
            }
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ex = ex.getNextException();
                ps.println(message);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void mapRelation(JList ob, String dbItem)
    {
        tlists.put(ob, dbItem);
    }



    public void exUpdate(String update)
    {
        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            dlink.executeUpdate(update, false);
            System.out.println("update = " + update);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void exQuery(String query)
    {
        try
        {
            System.out.println("query = " + query);
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            rsID = dlink.executeQuery(query, false);
            needResultSet = false;
            if (rsID.next() == false)
            {
                String message = "";
                if(searchflag)
                {
                    message = "No records were found in search.";
                }
                else
                {
                    message = "The table specialed has no data. Contact your system administrator if the table should contain data.";
                }
                showMessage(message);
                ps.println(message);
            }
            rsID.first();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }
    }

    //Resultset for setup activities, kept apart from rsID
    public void exQuerySetup(String query)
    {
        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            rsSetup = dlink.executeQuery(query, false);
            needResultSet = false;
            if (rsSetup.next() == false)
            {
                String message = "";
                if(searchflag)
                {
                    message = "No records were found in search.";
                }
                else
                {
                    message = "The table specialed has no data. Contact your system administrator if the table should contain data.";
                }
                showMessage(message);
                ps.println(message);
            }
            rsSetup.first();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }

    }


    private void showMessage(String msg)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();

        double screenHeight = tk.getScreenSize().getHeight();
        double screenWidth = tk.getScreenSize().getWidth();

        final JDialog dialog = new JDialog(this, "Error", false);
        dialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
                                               dialog.dispose();
                                           } });

        JLabel lab = new JLabel(msg, JLabel.CENTER);
        lab.setForeground(Color.black);
        dialog.getContentPane().add(lab, BorderLayout.CENTER);

        JPanel jpnlcntrl = new JPanel();
        JButton butt = new JButton("Close");
        jpnlcntrl.add(butt);
        dialog.getContentPane().add(jpnlcntrl, BorderLayout.SOUTH);
        butt.addActionListener(new ActionListener()
                                           {
                                               public void actionPerformed(ActionEvent e) { dialog.setVisible(false); dialog.dispose(); }
                                           });

        dialog.setSize(700, 150);

        double frameHeight = dialog.getSize().getHeight();
        double frameWidth = dialog.getSize().getWidth();

        //center window
        dialog.setLocation((int) screenWidth / 2 - (int) frameWidth / 2, (int) screenHeight / 2 - (int) frameHeight / 2);
        dialog.setVisible(true);
    }


    /**
     * Fill the employees map with SSN to name entries.
     *
     *  If the Employee database is available we use it
     *  if not we fill the hashmap with data from
     *  the personnel file.
     */
    public void makeEmployeeList()
    {
        if(empDatabase)
        {
            String empquery = "SELECT distinct esssn, eslname, esfname, esmidname, essuffix from empsub "
                + "WHERE esssn is not null AND eslname is not null AND esfname is not null ORDER BY esssn";

            int empCounter = 0;

            boolean EmpSub = false;
            try
            {
                ResultSet rsEmp = dlink.executeQuery(empquery, false);
                if(null == rsEmp)
                {
                    // no database table
                    String message = "The table 'empsub' not found. Contact database administrator.";
                    ps.println(message);
                    showMessage(message);
                    return;
                }

                if (rsEmp.next() == false)
                {
                    String message = "The table 'empsub' is empty. Contact database administrator.";
                    showMessage(message);
                    ps.println(message);
                    // empty database but it's there
                    employees = new HashMap();
                    return;
                }

                rsEmp.last();
                int numRows = rsEmp.getRow();
                String lastssn = "";
                EmpSub = true;
                rsEmp.first();
                employees = new HashMap();
                for (int i = 0; i < numRows; i++)
                {
                    String ssn = rsEmp.getString("esssn");
                    String ssndashes = "000000000";
                    if (ssn != null)
                    {
                        ssn = ssn.trim();
                        int len = ssn.length();

                        if(!ssn.equals(lastssn) && len > 5)
                        {
                            String midname = makeString(rsEmp.getString("esmidname"));
                            String suffix = makeString(rsEmp.getString("essuffix"));
                            String fname = makeString(rsEmp.getString("esfname"));
                            String lname = makeString(rsEmp.getString("eslname"));

                            String name = lname + ", " + fname + " " + midname + " " + suffix;
                            employees.put(ssn, name);
                        }
                        lastssn = ssn;
                        rsEmp.next();
                    }
                }
            }
            catch (SQLException e)
            {
                SQLException ex = e;
                while (ex != null)
                {
                    String message = "SQL Exception: " + ex.getMessage();
                    showMessage(message);
                    ex = ex.getNextException();
                    ps.println(message);
                }
            }

            if (!EmpSub)
            {
                String message =
                    "Could not find employee database, you will need to enter Social Security Numbers manually";
                showMessage(message);
                ps.println(message);
            }
        }
        // must be empDatabase is false so we get it from personnel
        else
        {
            String empquery = "SELECT distinct pelastname, pefirstname, pemiddlename, pessn from personalinfo "
                + "WHERE pessn is not null AND pelastname is not null AND pefirstname is not null ORDER BY pessn";

            int empCounter = 0;

            boolean EmpSub = false;
            try
            {
                ResultSet rsEmp = dlink.executeQuery(empquery, false);
                if(null == rsEmp)
                {
                    // no database table
                    String message = "The table 'personalinfo' not found. Contact database administrator.";
                    ps.println(message);
                    showMessage(message);
                    return;
                }

                if (rsEmp.next() == false)
                {
                    String message = "The table 'personalinfo' is empty. Contact database administrator.";
                    showMessage(message);
                    ps.println(message);
                    // empty database but it's there
                    employees = new HashMap();
                    return;
                }

                rsEmp.last();
                int numRows = rsEmp.getRow();
                String lastssn = "";
                EmpSub = true;
                rsEmp.first();
                employees = new HashMap();
                for (int i = 0; i < numRows; i++)
                {
                    String ssn = rsEmp.getString("pessn");
                    String ssndashes = "000000000";
                    if (ssn != null)
                    {
                        ssn = ssn.trim();
                        int len = ssn.length();

                        if(!ssn.equals(lastssn) && len > 5)
                        {
                            String midname = makeString(rsEmp.getString("pemiddlename"));
                            String fname = makeString(rsEmp.getString("pefirstname"));
                            String lname = makeString(rsEmp.getString("pelastname"));

                            String name = lname + ", " + fname + " " + midname ;
                            employees.put(ssn, name);
                        }
                        lastssn = ssn;
                        rsEmp.next();
                    }
                }
            }
            catch (SQLException e)
            {
                SQLException ex = e;
                while (ex != null)
                {
                    String message = "SQL Exception: " + ex.getMessage();
                    showMessage(message);
                    ex = ex.getNextException();
                    ps.println(message);
                }
            }

            if (!EmpSub)
            {
                String message =
                    "Could not find personnel database, you will need to enter Social Security Numbers manually";
                showMessage(message);
                ps.println(message);
            }
        }
    }


    private void setColor(Color color)
    {
        jtbdpnStudentInfo.setBackground(color);
        jcboxRelease.setBackground(color);
        jscrlpnIep.setBackground(color);
        jpnlIEP.setBackground(color);

        int numPanels = jtbdpnStudentInfo.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jtbdpnStudentInfo.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    subPanels[j].setBackground(color);
                    if(subPanels[j] instanceof JPanel)
                    {
                        JPanel jpnlSubComp = (JPanel) subPanels[j];

                        int numSub2Panels = jpnlSubComp.getComponentCount();
                        Component [] sub2Panels = new Component[numSub2Panels];
                        sub2Panels = jpnlSubComp.getComponents();
                        for(int k = 0; k < numSub2Panels; k++)
                        {
                            if(sub2Panels[k] instanceof JRadioButton)
                            {
                                sub2Panels[k].setBackground(color);
                            }
                            if(sub2Panels[k] instanceof JLabel)
                            {
                                sub2Panels[k].setForeground(Color.black);
                            }
                            if(sub2Panels[k] instanceof JPanel)
                            {
                                JPanel jpnlSub2Comp = (JPanel) sub2Panels[k];
                                sub2Panels[k].setBackground(color);

                                int numSub3Comps = jpnlSub2Comp.getComponentCount();
                                Component [] sub3Panels = new Component[numSub3Comps];
                                sub3Panels = jpnlSub2Comp.getComponents();
                                for(int ii = 0; ii < numSub3Comps; ii++)
                                {
                                    if(sub3Panels[ii] instanceof JLabel)
                                    {
                                        sub3Panels[ii].setForeground(Color.black);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setColor2(Color color)
    {
        Container pane = getContentPane();
        pane.setBackground(color);

        int numPanels = jpnlSupServices.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jpnlSupServices.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JLabel)
                    {
                        subPanels[j].setForeground(Color.black);
                    }
                }
            }

        }
        jlblEmergency.setForeground(Color.red);

        numPanels = jpnlStudentControls.getComponentCount();
        Component [] cpanels = new Component[numPanels];
        cpanels = jpnlStudentControls.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            cpanels[i].setBackground(YELLOW);
            if(cpanels[i] instanceof JPanel)
            {
                JPanel jpnlComp2 = (JPanel) cpanels[i];
                int numSubPanels = jpnlComp2.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp2.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JPanel)
                    {
                        subPanels[j].setBackground(YELLOW);
                        JPanel jpnlComp = (JPanel) subPanels[j];
                        int numSubPanels2 = jpnlComp.getComponentCount();
                        Component [] subPanels2 = new Component[numSubPanels2];
                        subPanels2 = jpnlComp.getComponents();
                        for(int k = 0; k < numSubPanels2; k++)
                        {
                            subPanels2[k].setForeground(Color.black);
                        }
                    }

                }
            }

        }

    }

    public void setColor3(Color color)
    {
        int numPanels = jpnlIEP.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jpnlIEP.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JLabel)
                    {
                        subPanels[j].setForeground(Color.black);
                    }
                }
            }
        }
    }

    public void setColorReq()
    {
        //Requirement
        jlblRequestReceiptDate.setForeground(YELLOW);
        jlblGradePlaceRequest.setForeground(YELLOW);
        jlblRequestReason.setForeground(YELLOW);

        //ScreeningComponent
        jlblScreenDecisionDate.setForeground(YELLOW);
        jlblScreenDecisionCode.setForeground(YELLOW);

        //Evaluation Component
        jlblDateReportToSupervisor.setForeground(YELLOW);
        jlblEvalType.setForeground(YELLOW);
        jlblPrimaryException.setForeground(YELLOW);

        //IEPComp
        jlblIEParticipants.setForeground(YELLOW);
        jlblIEPType.setForeground(YELLOW);
        jlblIEPMeetDate.setForeground(YELLOW);
        jlblCurrentGradePlacement.setForeground(YELLOW);
        jlblEnrollmentStatus.setForeground(YELLOW);

        //Placement Component
        jlblPlacementDetermination.setForeground(YELLOW);
        jlblParentSignsPlacementDate.setForeground(YELLOW);
        jlblParentalDecisionPlacement.setForeground(YELLOW);

        //IEP Service component
        jlblInstrServiceAgency.setForeground(YELLOW);
        jlblSupServicesProvided1.setForeground(YELLOW);
        jlblSupServCat1.setForeground(YELLOW);
        jlblSupServicesProvided2.setForeground(YELLOW);
        jlblSupServCat2.setForeground(YELLOW);
        jlblSupServicesProvided3.setForeground(YELLOW);
        jlblSupServCat3.setForeground(YELLOW);
        jlblSupServicesProvided4.setForeground(YELLOW);
        jlblSupServCat4.setForeground(YELLOW);
        jlblSupServicesProvided5.setForeground(YELLOW);
        jlblSupServCat5.setForeground(YELLOW);
        jlblSupServicesProvided6.setForeground(YELLOW);
        jlblSupServCat6.setForeground(YELLOW);
        jlblESYPReferral.setForeground(YELLOW);
        jlblESYPDecision.setForeground(YELLOW);
        jlblESYPSetting1.setForeground(YELLOW);

        jlblInstrServiceStartDate.setForeground(YELLOW);
        jlblIEPTeacherSSAN.setForeground(YELLOW);

        jlblSupServStartDate1.setForeground(YELLOW);
        jlblSupServStartDate2.setForeground(YELLOW);
        jlblSupServStartDate3.setForeground(YELLOW);
        jlblSupServStartDate4.setForeground(YELLOW);
        jlblSupServStartDate5.setForeground(YELLOW);
        jlblSupServStartDate6.setForeground(YELLOW);
        jlblESYPScreenDate.setForeground(YELLOW);
        jlblESYPMeetDate.setForeground(YELLOW);
        jlblESYPStartService.setForeground(YELLOW);
        jlblESYPEndService.setForeground(YELLOW);
    }


    private void getFirstDayofSchool()
    {
        schoolnumber = "700";

        String query = "Select clstart from calendar where cltype like '10' and clyear like '" + year
            + "' and ((clschool is null) or (clschool = '" + schoolnumber + "') or (clschool = '')) order by clschool";

        try
        {
            ResultSet calrs = dlink.executeQuery(query, false);

            if(calrs.first())
            {
                firstDayOfSch = calrs.getDate("clstart");
            }
            else
            {
                String message = "Could not find school start date for year " + year
                    + " where calendar type is 10\n first using school calendar then default calendar (school is blank). Quit application and notify database administrator.";
                System.out.println(message);
                showMessage(message);
            }
        }
        catch(Exception e)
        {
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            System.out.println(message);
            showMessage(message);
        }
    }

}
