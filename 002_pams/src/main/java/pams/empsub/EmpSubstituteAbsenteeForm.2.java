package pams.empsub;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class EmpSubstituteAbsenteeForm extends JFrame implements  TableModelListener, TableColumnModelListener, ListSelectionListener
{
    miscPreferences mp;
    DataLink dlink;

    JRadioButton sidnoRB;
    JRadioButton ssnRB;
    ButtonGroup sidnossnBG;
    JPanel sidnossnPanel;
    boolean forcereadBool;
    JComboBox NameC;

    String userfromodateS;
    String usertodateS;
    boolean usingHRBool;
    HashMap ssnHM;
    String social;
    String dateFrom;
    String dateTo;
    public boolean toScreenB;

    JRadioButton printerRadioScrnB;
    JRadioButton printerRadioPrinterB;

    private String NO_VALUE;

    String myYearS;

    showDialog myDialog;

    String schoolNumS;
    String schoolDistS;

    public Frame thisFrame;

    Vector getSchools()
    {
        Vector schoolsV = new Vector(1,1);

        try
        {
            String nextSchNumS = "";
            String nextSchNameS = "";

            String queryS = "select spyear, spschool, spname from ";

            queryS += "sponsor where spyear = '"+myYearS+"'";
            if(!centralOffice(schoolNumS))
                queryS += " and spschool = '"+schoolNumS+"' ";
            queryS += " and spdistrict = '"+schoolDistS+"'";

            queryS += " order by spname";

            ResultSet resSponsorRdbRS = dlink.executeQuery(queryS, false);

            resSponsorRdbRS.first();

            if(resSponsorRdbRS.first())
            {
                if(centralOffice(schoolNumS))
                    schoolsV.addElement(" ");

                do
                {
                    nextSchNumS = resSponsorRdbRS.getString("spschool");
                    if(nextSchNumS == null)
                        nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();

                    nextSchNameS = resSponsorRdbRS.getString("spname");
                    if(nextSchNameS == null)
                        nextSchNameS = "";
                    nextSchNameS = nextSchNameS.trim();

                    if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
                        schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
                }while(resSponsorRdbRS.next());
            }
        }
        catch(Exception e)
        {
            myDialog = new showDialog(getContentPane(), "Unable to get school numbers, contact your system administrator !!!");
        }
        return schoolsV;
    }
    public void doOptionsDialog()
    {
        JPanel panel1 = new JPanel();
        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JPanel jPanel3 = new JPanel();
        JPanel jPanel4 = new JPanel();
        JPanel jPanel5 = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER, 5, 10);
        FlowLayout flowLayout2 = new FlowLayout(FlowLayout.CENTER, 5, 10);
        FlowLayout flowLayout3 = new FlowLayout(FlowLayout.CENTER, 5, 20);
        FlowLayout flowLayout4 = new FlowLayout(FlowLayout.CENTER);
        FlowLayout flowLayout5 = new FlowLayout(FlowLayout.CENTER);

        panel1.setLayout(new BorderLayout());

        jPanel1.setLayout(flowLayout1);
        jPanel2.setLayout(flowLayout2);
        jPanel3.setLayout(new BorderLayout());
        jPanel4.setLayout(flowLayout4);
        jPanel5.setLayout(flowLayout5);

        final JLabel DateFromL = new JLabel();
        final JLabel DateToL = new JLabel();
        final JTextField DateFromT = new JTextField();
        DateFromT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(DateFromT);

                try
                {
                    userfromodateS = DateFromT.getText();
                }
                catch(Exception getdatefromsel)
                {
                    System.out.println("exception getdatefromsel is:  "+getdatefromsel.toString());
                    getdatefromsel.printStackTrace();
                }

                if(userfromodateS == null)
                {
                    userfromodateS = "";
                }
                userfromodateS = userfromodateS.trim();

                if(userfromodateS.equals(""))
                {
                    String message = "No `FROM` date was found.\n\nPlease select a valid starting date.";
                    JOptionPane.showMessageDialog(null, message, "STARTING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                }

                // rebuild the staff list for the newly chosen starting date
                if(usingHRBool)
                {
                    try
                    {
                        Vector myempsV = new Vector(1,1);

                        forcereadBool = true;
                        myempsV = getData();
                        forcereadBool = false;

                        if(myempsV == null ||
                                myempsV.size() < 1)
                            myempsV.addElement("ALL STAFF");

                        System.out.println("size if myempsV is:  "+myempsV.size());

                        NameC.removeAllItems();
                        for(int ntI=0; ntI<myempsV.size(); ntI++)
                        {
                            String tteaS = myempsV.elementAt(ntI).toString();
                            if(tteaS == null)
                                tteaS = "";
                            tteaS = tteaS.trim();

                            NameC.addItem(tteaS);
                        }

                        NameC.setSelectedIndex(0);
                        NameC.setSize(new Dimension(150,25));
                        NameC.repaint();
                        NameC.revalidate();
                    }
                    catch(Exception rebuildstafflist)
                    {
                        System.out.println("in DateFromT action, exception rebuildstafflist is:  "+rebuildstafflist.toString());
                        rebuildstafflist.printStackTrace();
                        String msgS = "Problem updating the sub selection list.\n\nERROR:\n\n"+rebuildstafflist.toString();
                        JOptionPane.showMessageDialog(null, msgS, "SUB BUILD SELECTION ERROR", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
        );
        final JTextField DateToT = new JTextField();
        DateToT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(DateToT);

                try
                {
                    usertodateS = DateToT.getText();
                }
                catch(Exception getdatefromsel)
                {
                    System.out.println("exception getdatefromsel is:  "+getdatefromsel.toString());
                    getdatefromsel.printStackTrace();
                }

                if(usertodateS == null)
                {
                    usertodateS = "";
                }
                usertodateS = usertodateS.trim();

                if(usertodateS.equals(""))
                {
                    String message = "No `TO` date was found.\n\nPlease select a valid ending date.";
                    JOptionPane.showMessageDialog(null, message, "ENDING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        );
        DateFromT.setPreferredSize(new Dimension(70, 21));
        DateToT.setPreferredSize(new Dimension(70, 21));
        final JLabel NameL = new JLabel();

        NameC = new JComboBox(getData());
        NameC.setBorder(BorderFactory.createLoweredBevelBorder());
        NameC.setSize(new Dimension(150, 25));


        miscButton OkB = new miscButton("Ok");
        OkB.setBorder(new BevelBorder(BevelBorder.RAISED));

        final JDialog d = new JDialog(thisFrame);
        d.setTitle("Options");
        d.setModal(true);
        d.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
            }
        });

        toScreenB = true;
        sidnossnBG = new ButtonGroup();
        sidnossnBG.add(sidnoRB);
        sidnossnBG.add(ssnRB);
        sidnoRB.setSelected(true);
        sidnoRB.setToolTipText("Select to print employee sidno on hardcopies");
        sidnoRB.setBorder(BorderFactory.createLoweredBevelBorder());
        ssnRB.setSelected(false);
        ssnRB.setToolTipText("Select to print employee ssn on hardcopies");
        ssnRB.setBorder(BorderFactory.createLoweredBevelBorder());
        sidnossnPanel.add(sidnoRB);
        sidnossnPanel.add(ssnRB);

        printerRadioScrnB.setSelected(true);
        printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
        printerRadioScrnB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                RadioScrnB_actionPerformed(e);
            }
        });

        printerRadioPrinterB.setSelected(false);
        printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
        printerRadioPrinterB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                RadioPrinterB_actionPerformed(e);
            }
        });

        OkB.addActionListener( new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
                    d.setVisible(false);
                    MakeFormsB_actionPerformed(e);
                }
            }
        );
        DateFromL.setText("Date From:");
        DateToL.setText("    Date To:");

        String ssn = "";

        try
        {
            ssn = mp.getPreference("EmpSubstituteAbsenteeForm", "Name");
        }
        catch (Exception getpref)
        {
            if(mp == null)
            {
                getpref.printStackTrace();
            }
        }

        if(ssn == null)
        {
            ssn = "";
        }

        ssn = ssn.trim();

        if(ssn != null)
        {
            String str;

            for(int ii = 0; ii < ssnHM.size(); ii++)
            {
                str = (String) ssnHM.get(new Integer(ii));

                if(str == null ||
                        str.equals(""))
                    continue;

                str = str.trim();

                if(str.equals(ssn))
                {
                    NameC.setSelectedIndex(ii+1); // The HM data starts with 0
                    break;
                }
            }
        }
        else
        {
            NameC.setSelectedIndex(0);
        }
        NameL.setText("Name:");

        DateToT.setBorder(BorderFactory.createLoweredBevelBorder());
        DateFromT.setBorder(BorderFactory.createLoweredBevelBorder());
        if(userfromodateS == null)
        {
            userfromodateS = "";
        }
        userfromodateS = userfromodateS.trim();

        if(userfromodateS.equals(""))
            DateFromT.setText("");
        else
            DateFromT.setText(userfromodateS);

        if(usertodateS == null)
        {
            usertodateS = "";
        }
        usertodateS = usertodateS.trim();

        if(usertodateS.equals(""))
            DateToT.setText("");
        else
            DateToT.setText(usertodateS);

        d.getContentPane().add(panel1);
        jPanel1.add(DateFromL);
        jPanel1.add(DateFromT);
        jPanel1.add(DateToL);
        jPanel1.add(DateToT);
        jPanel2.add(NameL);
        jPanel2.add(NameC);
        jPanel4.add(printerRadioScrnB);
        jPanel4.add(printerRadioPrinterB);
        jPanel5.add(OkB);
        jPanel3.add(sidnossnPanel,BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jPanel5, BorderLayout.SOUTH);
        panel1.add(jPanel1, BorderLayout.NORTH);
        panel1.add(jPanel2,BorderLayout.CENTER);
        panel1.add(jPanel3,BorderLayout.SOUTH);
        d.setLocation(250,270);
        d.setSize(350, 225);
        d.setTitle("Report Options");
        d.setVisible(true);
    }
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6)   // user entered  mmddyy
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);

            curDateStr = month+"/"+day+"/"+year;
        }

        if(curDateStr.length() == 8)  // user entered mmddyyyy
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);

            curDateStr = month+"/"+day+"/"+year;
        }


        if(curDateStr != null)
        {
            curDateStr = curDateStr.trim();
        }

        GetADate newDate = new GetADate(curDateStr);

        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null)
        {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);

        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
    }
    public void setOptions(JTextField DateFrom, JTextField DateTo, int ind)
    {
        dateFrom = DateFrom.getText();
        dateTo = DateTo.getText();

        if(ind == -1) return;
        if(ind == 0) social = NO_VALUE;
        else social = (String) ssnHM.get(new Integer(ind-1));

        String ssn = (String) ssnHM.get(new Integer(ind-1));

        if(dateFrom != null &&
                !dateFrom.equals(""))
        {
            dateFrom = dateFrom.trim();
        }
        else
        {
            dateFrom = "";
        }

        if(dateTo != null &&
                !dateTo.equals(""))
        {
            dateTo = dateTo.trim();
        }
        else
        {
            dateTo = "";
        }

        if(ssn != null &&
                !ssn.equals(""))
        {
            ssn = ssn.trim();
        }
        else
        {
            ssn = "";
        }

        //remember the previous search
        try
        {

            if(dateFrom != null &&
                    !dateFrom.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateFrom",dateFrom);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateFrom",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }

            if(dateTo != null &&
                    !dateTo.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateTo",dateTo);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateTo",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }

            if(ssn != null &&
                    !ssn.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","Name",ssn);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","Name",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    void RadioScrnB_actionPerformed(ActionEvent ae)
    {
        toScreenB = printerRadioScrnB.isSelected();
        if(toScreenB)
        {
            printerRadioPrinterB.setSelected(false);
        }
        else
        {
            printerRadioPrinterB.setSelected(true);
        }
    }
    void RadioPrinterB_actionPerformed(ActionEvent ae)
    {
        toScreenB = printerRadioPrinterB.isSelected();
        if(toScreenB)
        {
            printerRadioScrnB.setSelected(false);
            toScreenB = false;
        }
        else
        {
            printerRadioScrnB.setSelected(true);
        }
    }
}
