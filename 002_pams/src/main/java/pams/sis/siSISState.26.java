package pams.sis;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscDateTextField;
import pams.misc.miscPrintJasperReport;

public
class siSISState extends JFrame implements Runnable {
    private Master              m                       = null;
    private Container           contentPane             = null;
    private String              district                = "Setup";
    private String	            year                    = "Setup";
    private String              asOfDate                = "Setup";
    private JLabel              recordsRunLBL           = new JLabel("Enter Setup Information.");
    private Color               greenColor              = new Color(215, 227, 227);
    private Color               yellowColor             = new Color(250, 251, 206);
    private Color               lightGreenColor         = new Color(204, 255, 204);
    private Color               mediumGreen             = new Color(108, 255, 146);
    private String              SET_UP_SAVE             = "";
    private JProgressBar		progressBar;
    private String              school                  = "";
    private JLabel		        lbl 			        = new JLabel("Gathering Student Data...");
    private Vector              errorV 			        = new Vector(1, 1);
    private Vector              errorHeaderV 	        = new Vector<>(new ArrayList(Arrays.asList("Sidno", "SSN/Eventid", "Last",
                                                                "Suffix", "First", "Middle", "Site", "Ref #", "Message" )));
    private Vector              warningV 		        = new Vector(1, 1);
    private Vector              warningHeaderV 	        = new Vector<>(new ArrayList(Arrays.asList( "Sidno", "SSN", "Last",
                                                                "Suffix", "First", "Middle", "Site", "Ref #", "Message" )));
    private String              action                  = "";
    private DataLink            dlink                   = null;

    private
    class  ErrorsWarnings extends JDialog {
        private JButton ok_btn 	   = new JButton("CONTINUE");
        private JButton print_btn  = new JButton("PRINT");
        private int warnings_int = 0, errors_int = 0;

        public
        ErrorsWarnings(JFrame owner, int warnings, int errors, String name) {
            super(owner, "Errors and Warnings", true);

            warnings_int = warnings;
            errors_int = errors;

            JPanel main_pnl = new JPanel(new BorderLayout());
            main_pnl.setBackground(yellowColor);
            main_pnl.setBorder(new EmptyBorder(10, 20, 10, 20));
            getContentPane().setBackground(yellowColor);

            JLabel heading = new JLabel("The SIS-to-DOE File has been created.", JLabel.CENTER);
            heading.setFont(new Font("Arial", Font.BOLD, 18));
            heading.setForeground(Color.blue);
            main_pnl.add(heading, BorderLayout.NORTH);

            JPanel message_pnl = new JPanel(new GridLayout(3, 1));
            message_pnl.setBackground(yellowColor);

            JLabel jl_one;

            if (warnings_int == 1 && errors_int == 1)
                jl_one = new JLabel("One warning and one error were detected.", JLabel.CENTER);
            else if (warnings_int == 1 && errors_int != 1)
                jl_one = new JLabel("One warning and " + errors_int + " errors were detected.", JLabel.CENTER);
            else if (warnings_int != 1 && errors_int == 1)
                jl_one = new JLabel(warnings_int + " warnings and one error were detected.", JLabel.CENTER);
            else
                jl_one = new JLabel(warnings_int + " warnings and " + errors_int + " errors were detected.", JLabel.CENTER);

            JLabel jl_two = new JLabel("The warnings/errors list has been saved to " + name + ".", JLabel.CENTER);

            JLabel jl_three = new JLabel("Select \"PRINT\" to print list now or "+
                              "\"CONTINUE\" to continue SIS-to-DOE process without printing list.", JLabel.CENTER);

            message_pnl.add(jl_one);
            message_pnl.add(jl_two);
            message_pnl.add(jl_three);

            main_pnl.add(message_pnl, BorderLayout.CENTER);

            JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,	30, 10));
            button_pnl.setBackground(yellowColor);

            ok_btn.setFocusPainted(false);
            ok_btn.setBackground(lightGreenColor);

            print_btn.setFocusPainted(false);
            print_btn.setBackground(lightGreenColor);

            ok_btn.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    ok_btn.setBackground(mediumGreen);
                }
                public void mouseExited(MouseEvent e) {
                    ok_btn.setBackground(lightGreenColor);
                }
            });

            print_btn.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    print_btn.setBackground(mediumGreen);
                }
                public void mouseExited(MouseEvent e) {
                    print_btn.setBackground(lightGreenColor);
                }
            });

            ok_btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                    dispose();
                    siSISControlUtility utility = new siSISControlUtility(m, SET_UP_SAVE, true);
                }
            });

            print_btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    boolean PAGEBreak = false;
                    String print= "print";

                    int response;
                    response=JOptionPane.showConfirmDialog(null, "Would you like to print Error/Warning report(s) with page breaks by school?\n" +
                                                        "Click \'YES\' to print with page breaks by school\n"+
                                                        "Click \'NO\' to print a consolidated report",
                                                        "Print With Page Breaks", JOptionPane.YES_NO_OPTION);

                    if (response==JOptionPane.YES_OPTION){
                        //print, with page breaks
                        PAGEBreak= true;
                    }
                    //report headers
                    String title    = "JPAMS SIS Warnings";    //report title
                    String subTitle = "as of " + asOfDate;    //sub-title

                    // table to print
                    if (warningV.size()> 0){
                        title    = "JPAMS SIS Warnings";    //report title

                        DefaultTableModel model = new DefaultTableModel(warningV, warningHeaderV);
                        JTable myTable= new JTable(model);

                        myTable.setAutoCreateRowSorter(true);

                        java.util.List <RowSorter.SortKey> sortKeys = new ArrayList <RowSorter.SortKey>();
                        sortKeys.add(new RowSorter.SortKey(6, SortOrder.ASCENDING));
                        sortKeys.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));
                        sortKeys.add(new RowSorter.SortKey(4, SortOrder.ASCENDING));
                        myTable.getRowSorter().setSortKeys(sortKeys);

                        myTable.getColumnModel().getColumn(0).setWidth(60);
                        myTable.getColumnModel().getColumn(1).setWidth(70);
                        myTable.getColumnModel().getColumn(2).setWidth(150);
                        myTable.getColumnModel().getColumn(3).setWidth(35);
                        myTable.getColumnModel().getColumn(4).setWidth(150);
                        myTable.getColumnModel().getColumn(5).setWidth(75);
                        myTable.getColumnModel().getColumn(6).setWidth(35);
                        myTable.getColumnModel().getColumn(7).setWidth(35);
                        myTable.getColumnModel().getColumn(8).setWidth(250);

                        if (PAGEBreak == true){
                            miscPrintJasperReport pjr = new miscPrintJasperReport(myTable, 1, title, subTitle, "District: "+ district, "Year: "+ year,
                                                                                  "Warning Count: "+ warnings_int, getVersion(), "", "", "", "", 8, 8, 6) ;
                        }else{
                            miscPrintJasperReport pjr = new miscPrintJasperReport(myTable, 1, title, subTitle, "District: "+ district, "Year: "+ year,
                                                                                  "Warning Count: "+ warnings_int, getVersion(), "", "", "", "", 8, 8) ;
                        }
                    }

                    title    = "JPAMS SIS Errors";    //report title

                    JTable myTable= new JTable(errorV, errorHeaderV);
                    myTable.setAutoCreateRowSorter(true);

                    java.util.List <RowSorter.SortKey> sortKeys = new ArrayList <RowSorter.SortKey>();
                    sortKeys.add(new RowSorter.SortKey(6, SortOrder.ASCENDING));
                    sortKeys.add(new RowSorter.SortKey(2, SortOrder.ASCENDING));
                    sortKeys.add(new RowSorter.SortKey(4, SortOrder.ASCENDING));
                    myTable.getRowSorter().setSortKeys(sortKeys);

                    myTable.getColumnModel().getColumn(0).setWidth(60);
                    myTable.getColumnModel().getColumn(1).setWidth(70);
                    myTable.getColumnModel().getColumn(2).setWidth(150);
                    myTable.getColumnModel().getColumn(3).setWidth(35);
                    myTable.getColumnModel().getColumn(4).setWidth(150);
                    myTable.getColumnModel().getColumn(5).setWidth(75);
                    myTable.getColumnModel().getColumn(6).setWidth(35);
                    myTable.getColumnModel().getColumn(7).setWidth(35);
                    myTable.getColumnModel().getColumn(8).setWidth(250);
                    
                    if (PAGEBreak == true){
                        miscPrintJasperReport pjr =
                            new miscPrintJasperReport(myTable, 1, title, subTitle,
                                                      "District: "+ district, "Year: "+ year,
                                                      "Error Count: "+ errors_int,getVersion(), "", "", "", "", 8, 8, 6) ;
                    }else{
                        miscPrintJasperReport pjr =
                            new miscPrintJasperReport(myTable, 1, title, subTitle,
                                                      "District: "+ district, "Year: "+ year,
                                                      "Error Count: "+ errors_int,getVersion(), "", "", "", "", 8, 8) ;
                    }

                    setVisible(false);
                    dispose();
                    siSISControlUtility utility = new siSISControlUtility(m, SET_UP_SAVE, true);
                }
            });

            print_btn.setPreferredSize(new Dimension(105, 25));
            ok_btn.setPreferredSize(new Dimension(105, 25));
            button_pnl.add(print_btn);
            button_pnl.add(ok_btn);

            main_pnl.add(button_pnl, BorderLayout.SOUTH);
            getContentPane().add(main_pnl);
            pack();
        }
    }

    public
    class myProgressBar extends JDialog {
        public static final int ONE_SECOND = 100;
        private int increment = 0;
        private static final String scroll = "..................Gathering Student Information..................";
        private JProgressBar progressBar;
        private Timer timer2;

        public myProgressBar(JFrame  owner) {
            super(owner, "JPAMS-to-SIS Progress Bar", false);
            lbl.setFont(new Font("Dialog", Font.BOLD, 12));
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

            setSize(250, 80);
            setResizable(false);

            progressBar = new JProgressBar();
            progressBar.setStringPainted(true);
            progressBar.setForeground(PamsColor.BLACK);

            Container contentPane = getContentPane();
            contentPane.setBackground(greenColor);
            contentPane.setLayout(new GridLayout(2, 1));

            JPanel jp = new JPanel(new FlowLayout());
            JPanel jp2 = new JPanel(new FlowLayout());
            jp2.setBackground(greenColor);
            jp2.add(lbl);
            jp.setBackground(greenColor);
            jp.add(progressBar);
            contentPane.add(jp);
            contentPane.add(jp2);

            // scrolls the progress text and closes the dialog once the run has finished
            timer2 = new Timer(ONE_SECOND, new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    progressBar.setString(scroll.substring(increment, increment + 15));
                    if (++increment > 50)
                    increment = 0;
                    if (isRunning() == false) {
                        Toolkit.getDefaultToolkit().beep();
                        recordsRunLBL.setForeground(Color.yellow);
                        recordsRunLBL.setText("Click \"START\" to create file.");
                        timer2.stop();
                        setVisible(false);
                        dispose();
                    }
                }
            });

            siSISState.this.start();
            timer2.start();
            doLayout();
            setLocationRelativeTo(owner);
            setModal(action.equals("RESET") ? true : false);
            setVisible(true);
        }
    }

    private
    HashMap getCalendar10Recs(){
        String sql = "select clschool,clstart,clend "+
                     "from calendar "+
                     "where clyear = '"+year+"' "+
                     "and cldistrict = '"+district+"' "+
                     "and cltype='10' "+
                     "and clschool not in ('888') and clcode !='000'";

        HashMap hm = new HashMap();

        try{
            ResultSet rs= dlink.executeQuery(sql,false);

            String school=null;
            String clstart=null;
            String clend=null;

            while(rs.next()) {

               school= rs.getString("clschool");
               school= (school !=null)? school.trim() : "";

               clstart= rs.getString("clstart");
               clend= rs.getString("clend");
               clstart= (clstart !=null)? clstart.trim() : "";
               clend= (clend !=null)? clend.trim() : "";
               hm.put(school+"start",clstart);
               hm.put(school+"end",clend);
            }
        }catch(Exception e){
                e.printStackTrace();
        }
        return hm;
    }
    private class setupDialog extends JDialog {
        private ResultSet resultset 		    = null;
        private JTextField   asOfDateTXT;
        private miscDateTextField class_asOfDateTXT;
        private String       query;
        private JLabel		 ssnLBL = new JLabel("Re-Assign SSN's After: ");
        private JLabel		 spedDB_lbl = new JLabel("Select SPED database ");
        private miscDateTextField SSNasOfDateTXT;

    }
}
