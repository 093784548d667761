package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;

    private String GLOBALIMMUNIZATIONDATE = "";

    private int whereX;
    private int whereY;

    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private String SCHOOL = "";

    private Color white = new Color(255, 255, 255);
    private Color black = Color.black;
    private String setupYear = "";
    private Color panelbg = PamsColor.MAIN_PANEL2;
    private JTable tTableI = null;
    private Color red = Color.red;
    private JPanel Immune2Panel = new JPanel();
    private JLabel Year = new JLabel();
    private JTextField SidnoField = new JTextField();

    private JTextField SelectedDate = new JTextField(8);
    private PAMSComboBox YearSel;
    private JTable[] YearTable = new JTable[12];
    private JScrollPane pane;
    private Color GreenColor = new Color(102, 153, 153);
    private Color YellowColor = new Color(250, 251, 206);
    private String OriginalDate = "";

    private JPanel makeCalendarPanel() {
        JPanel MainPanel = new JPanel();
        MainPanel.setSize(getWidth(), getHeight());
        MainPanel.setLayout(new BorderLayout());
        JPanel NorthP = new JPanel(new GridLayout(1, 3));
        NorthP.setBackground(panelbg);
        JPanel NorthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
        NorthPa.setOpaque(false);
        NorthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
        JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPb.setOpaque(false);
        NorthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
        JPanel NorthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        NorthPc.setOpaque(false);
        NorthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
        JPanel SouthP = new JPanel(new GridLayout(1, 3));
        SouthP.setBackground(panelbg);
        JPanel SouthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
        SouthPa.setOpaque(false);
        SouthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
        JPanel SouthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPb.setOpaque(false);
        SouthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
        JPanel SouthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        SouthPc.setOpaque(false);
        SouthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
        Vector tmpYears = new Vector(1, 1);
        for (int i = 1970; i < 2030; i++) {
            tmpYears.add(String.valueOf(i));
        }
        YearSel = new PAMSComboBox(tmpYears);
        String useThisYear = setupYear;
        if (DEBUG20071231)
            System.out.println(progN + "- in makecalpan and GLOBALIMMUNIZATION DATE = " + GLOBALIMMUNIZATIONDATE);
        if (GLOBALIMMUNIZATIONDATE.equals("")) {
        }
        YearSel.setSelectedItem(LoadCalendar(setupYear));
        TableListeners();
        GridLayout main = new GridLayout(2, 1, 5, 0);
        GridLayout grid = new GridLayout(2, 2, 5, 5);
        GridLayout grid2 = new GridLayout(1, 6, 5, 0);
        JPanel CenterP = new JPanel(main);
        JPanel CenterPa = new JPanel(grid2); // Top Row
        JPanel CenterPb = new JPanel(grid);
        JPanel CenterPc = new JPanel(grid2); // Bottom Row

        CenterP.setBackground(panelbg);
        CenterPa.setOpaque(false);
        CenterPb.setOpaque(false);
        CenterPc.setOpaque(false);
        UIButton PrevB = new UIButton("< Prev Yr");
        PrevB.setBackground(panelbg);
        PrevB.setSize(50, 25);
        PrevB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int select = YearSel.getSelectedIndex();
                try {
                    YearSel.setSelectedIndex(select - 1);
                    YearSel.repaint();
                } catch (Exception e) {
                }
            }
        });
        NorthPa.add(PrevB);
        NorthP.add(NorthPa);
        YearSel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String tmp = YearSel.getSelectedItem().toString();
                tmp = tmp != null ? tmp.trim() : "";
                YearSel.setSelectedItem(LoadCalendar(tmp));
                for (int i = 0; i < 12; i++) {
                    YearTable[i].clearSelection();
                    YearTable[i].repaint();
                }
                SetSelected();
            }
        });
        UIButton clearDateB = new UIButton("Clear Date");
        clearDateB.setBackground(panelbg);
        clearDateB.setSize(50, 25);
        clearDateB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int select = YearSel.getSelectedIndex();
                try {
                    int row = tTableI.getSelectedRow();
                    if (row != 0) {
                        if (DEBUG20071231)
                            System.out.println(progN + "-not first row, so gonna update");
                        // loop through table and update
                        // checking for date fields etc.
                        for (int i = 0; i < tTableI.getRowCount(); i++) {
                            if (i != 0) {
                                if (DEBUG20071231)
                                    System.out.println(progN + "-looping through table and i = " + i);
                                String sidno =
                                        makeString(SidnoField.getText().toString().trim());
                                String vaccine =
                                        makeString(tTableI.getValueAt(i, 1).toString());
                                String exempt =
                                        makeString(tTableI.getValueAt(i, 2).toString());
                                String d1 =
                                        makeString(tTableI.getValueAt(i, 3).toString());
                                String d2 =
                                        makeString(tTableI.getValueAt(i, 4).toString());
                                String d3 =
                                        makeString(tTableI.getValueAt(i, 5).toString());
                                String d4 =
                                        makeString(tTableI.getValueAt(i, 6).toString());
                                String d5 =
                                        makeString(tTableI.getValueAt(i, 7).toString());
                                String d6 =
                                        makeString(tTableI.getValueAt(i, 8).toString());
                                String dd =
                                        makeString(tTableI.getValueAt(i, 9).toString());
                                String complete =
                                        makeString(tTableI.getValueAt(i, 10).toString());
                                String comments =
                                        makeString(tTableI.getValueAt(i, 11).toString());
                                String recnum =
                                        makeString(tTableI.getValueAt(i, 13).toString());
                                String check = "";
                                check =
                                        makeStatementClearDate(recnum, vaccine, exempt, d1, d2, d3, d4, d5, d6, dd,
                                                complete, comments);
                                if (check.equals("")) {
                                    if (DEBUG20071231)
                                        System.out.println(progN + "-NOT UPDATING as check is blank!");
                                } else {
                                    if (DEBUG20071231)
                                        System.out.println(progN + "-UPDATING and CHECK " + check);
                                    Update(check);
                                }
                            }
                        }
                    }
                    // rebuild the immunizations panel
                    Immune2Panel.remove(0);
                    Immune2Panel.repaint();
                    ImmunizationsSetup();
                } catch (Exception e) {
                }
            }
        });
        NorthPb.add(YearSel);
        NorthP.add(NorthPb);
        UIButton NextB = new UIButton("Next Yr >");
        NextB.setBackground(panelbg);
        NextB.setSize(50, 25);
        NextB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int select = YearSel.getSelectedIndex();
                try {
                    YearSel.setSelectedIndex(select + 1);
                    YearSel.repaint();
                } catch (Exception e) {
                }
            }
        });
        NorthPc.add(NextB);
        NorthP.add(NorthPc);
        MainPanel.add(NorthP, BorderLayout.NORTH);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.DATE, 1);
        for (int i = 0; i < 12; i++) {
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            Dimension size = new Dimension(150, 120);
            panel.setMaximumSize(size);
            panel.setMinimumSize(size);
            panel.setPreferredSize(size);
            cal.set(Calendar.MONTH, i);
            JPanel NamePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            NamePanel.setBackground(Color.black);
            JLabel MonName = new JLabel(sdf.format(cal.getTime()));
            MonName.setForeground(Color.white);
            NamePanel.add(MonName);
            panel.add(NamePanel, BorderLayout.NORTH);
            panel.add(YearTable[i], BorderLayout.CENTER);
            switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                CenterPa.add(panel);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                CenterPc.add(panel);
                break;
            }
        }
        CenterP.add(CenterPa);
        CenterP.add(CenterPc);
        pane =
                new JScrollPane(CenterP, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        MainPanel.add(pane, BorderLayout.CENTER);
        PAMSButton CancelB = new PAMSButton("Cancel");
        CancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SelectedDate.setText(OriginalDate);
            }
        });
        SouthPa.add(clearDateB);
        SouthP.add(SouthPa);
        SelectedDate.setHorizontalAlignment(JTextField.CENTER);
        SelectedDate.setEditable(false);
        SelectedDate.setBackground(YellowColor);
        SouthPb.add(SelectedDate);
        SouthP.add(SouthPb);
        PAMSButton SelectB = new PAMSButton("Select");
        SouthP.add(SouthPc);
        MainPanel.add(SouthP, BorderLayout.SOUTH);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension test = tk.getScreenSize();
        double hi = test.getHeight();
        double wi = test.getWidth();
        hi -= test.getHeight();
        wi -= test.getWidth();
        return MainPanel;
    }

    private void getTheLocation(MouseEvent me) {
        whereX = me.getX();
        whereY = me.getY();
    }

    private void TableListeners() {
        for (int i = 0; i < 12; i++) {
            YearTable[i].addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    for (int x = 0; x < 12; x++) {
                        if (me.getSource() == YearTable[x]) {
                            if (SelectAndClear(x)) {
                                // a day was picked, so store it
                                if (me.getClickCount() == 1) {
                                    GLOBALIMMUNIZATIONDATE = SelectedDate.getText();
                                    if ((tTableI != null) && (tTableI.getRowCount() > 0)) {
                                        int row = tTableI.getSelectedRow();
                                        int column = tTableI.getSelectedColumn();
                                        // row 0 is the new-entry row, the others are existing records
                                        if (row == 0) {
                                            String sidno =
                                                    makeString(SidnoField.getText().toString().trim());
                                            String vaccine =
                                                    makeString(tTableI.getValueAt(0, 1).toString());
                                            String exempt =
                                                    makeString(tTableI.getValueAt(0, 2).toString());
                                            String d1 =
                                                    makeString(tTableI.getValueAt(0, 3).toString());
                                            String d2 =
                                                    makeString(tTableI.getValueAt(0, 4).toString());
                                            String d3 =
                                                    makeString(tTableI.getValueAt(0, 5).toString());
                                            String d4 =
                                                    makeString(tTableI.getValueAt(0, 6).toString());
                                            String d5 =
                                                    makeString(tTableI.getValueAt(0, 7).toString());
                                            String d6 =
                                                    makeString(tTableI.getValueAt(0, 8).toString());
                                            String dd =
                                                    makeString(tTableI.getValueAt(0, 9).toString());
                                            String complete =
                                                    makeString(tTableI.getValueAt(0, 10).toString());
                                            String comments =
                                                    makeString(tTableI.getValueAt(0, 11).toString());
                                            String recnum =
                                                    makeString(tTableI.getValueAt(0, 13).toString());
                                            // insert
                                            if (recnum.equals("") && !vaccine.equals("")) {
                                                String insert = "";
                                                insert =
                                                        makeInsertStatement(sidno, FIRST, LAST, MIDDLE, SUFFIX,
                                                                SSN, SCHOOL, vaccine, exempt, d1, d2, d3, d4, d5, d6,
                                                                dd, complete, comments);
                                                if (DEBUG20071231)
                                                    System.out.println(progN + "-Made it to insert: " + insert);
                                                doInsert(insert);
                                            }
                                        } else {
                                            if (DEBUG20071231)
                                                System.out.println(progN + "-not first row, so gonna update");
                                            // loop through table and update
                                            // checking for date fields etc.
                                            for (int i = 0; i < tTableI.getRowCount(); i++) {
                                                if (i != 0) {
                                                    if (DEBUG20071231)
                                                        System.out.println(progN + "-looping through table and i = "
                                                                + i);
                                                    String sidno =
                                                            makeString(SidnoField.getText().toString().trim());
                                                    String vaccine =
                                                            makeString(tTableI.getValueAt(i, 1).toString());
                                                    String exempt =
                                                            makeString(tTableI.getValueAt(i, 2).toString());
                                                    String d1 =
                                                            makeString(tTableI.getValueAt(i, 3).toString());
                                                    String d2 =
                                                            makeString(tTableI.getValueAt(i, 4).toString());
                                                    String d3 =
                                                            makeString(tTableI.getValueAt(i, 5).toString());
                                                    String d4 =
                                                            makeString(tTableI.getValueAt(i, 6).toString());
                                                    String d5 =
                                                            makeString(tTableI.getValueAt(i, 7).toString());
                                                    String d6 =
                                                            makeString(tTableI.getValueAt(i, 8).toString());
                                                    String dd =
                                                            makeString(tTableI.getValueAt(i, 9).toString());
                                                    String complete =
                                                            makeString(tTableI.getValueAt(i, 10).toString());
                                                    String comments =
                                                            makeString(tTableI.getValueAt(i, 11).toString());
                                                    String recnum =
                                                            makeString(tTableI.getValueAt(i, 13).toString());
                                                    String check = "";
                                                    check =
                                                            makeStatement(recnum, vaccine, exempt, d1, d2, d3, d4,
                                                                    d5, d6, dd, complete, comments);
                                                    if (check.equals("")) {
                                                        if (DEBUG20071231)
                                                            System.out
                                                                    .println(progN + "-NOT UPDATING as check is blank!");
                                                    } else {
                                                        if (DEBUG20071231)
                                                            System.out.println(progN + "-UPDATING and CHECK " + check);
                                                        Update(check);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // rebuild the immunizations panel
                    Immune2Panel.remove(0);
                    Immune2Panel.repaint();
                    ImmunizationsSetup();
                }
            });
            YearTable[i].setSelectionBackground(Color.red);
        }
    }

    private void showErrorDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    private void showInfoDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "", JOptionPane.INFORMATION_MESSAGE);
    }

    private String LoadCalendar(String YearSelection) {
        GregorianCalendar cal = new GregorianCalendar();
        int YearInt = 0;
        try {
            YearInt = Integer.parseInt(YearSelection);
        } catch (Exception e) {
            YearInt = cal.get(Calendar.YEAR);
        }
        cal.set(Calendar.YEAR, YearInt);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, 0);
        while (cal.get(Calendar.YEAR) == YearInt) {
            int CurMonth = cal.get(Calendar.MONTH);
            JTable MonTable;
            if (YearTable[CurMonth] == null) {
                TableModel model = new DefaultTableModel(6, 7) {
                    public boolean isCellEditable(int row, int col) {
                        return false;
                    }
                };
                MonTable = new JTable(model);
            } else {
                MonTable = YearTable[CurMonth];
                for (int x = 0; x < 6; x++) {
                    for (int y = 0; y < 7; y++) {
                        MonTable.setValueAt("", x, y);
                    }
                }
            }
            MonTable.setBackground(GreenColor);
            while (CurMonth == cal.get(Calendar.MONTH)) {
                MonTable.setValueAt(String.valueOf(cal.get(Calendar.DATE)), cal.get(Calendar.WEEK_OF_MONTH) - 1, cal
                        .get(Calendar.DAY_OF_WEEK) - 1);
                cal.add(Calendar.DATE, 1);
            }
            FormatTable(MonTable);
            YearTable[CurMonth] = MonTable;
        }
        return String.valueOf(YearInt);
    }

    private void SetSelected() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(SelectedDate.getText()));
            int Year = cal.get(Calendar.YEAR);
            String SelectedYear = YearSel.getSelectedItem().toString();
            SelectedYear = SelectedYear != null ? SelectedYear.trim() : "";
            if (String.valueOf(Year).equals(SelectedYear)) {
                int Tidx = cal.get(Calendar.MONTH);
                int Trow = cal.get(Calendar.WEEK_OF_MONTH) - 1;
                int Tcol = cal.get(Calendar.DAY_OF_WEEK) - 1;
                YearTable[Tidx].changeSelection(Trow, Tcol, false, false);
                switch (Tidx) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    pane.getViewport().setViewPosition(new Point(0, 0));
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean SelectAndClear(int click) {
        int row = YearTable[click].getSelectedRow();
        int col = YearTable[click].getSelectedColumn();
        YearTable[click].setSelectionBackground(Color.white);
        int day = 0;
        try {
            day = Integer.parseInt(YearTable[click].getValueAt(row, col).toString());
        } catch (Exception e) {
            day = 0;
        }
        for (int i = 0; i < 12; i++) {
            if (day != 0 && i == click) {
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMinimumIntegerDigits(2);
                nf.setMaximumFractionDigits(0);
                String Month = nf.format((click + 1));
                String Day = nf.format(day);
                String Year = YearSel.getSelectedItem().toString();
                SelectedDate.setText(Month + "/" + Day + "/" + Year);
            } else {
                YearTable[i].clearSelection();
            }
        }
        SetSelected();
        return (day != 0);
    }
}
