/*
 * Builds and shows the teacher workstation window: a centered frame with a title label, four
 * stacked buttons and an Updates menu. The constructor stores the Master, makes a DataLink from it
 * and runs jbInit. jbInit names the window from a sponsor-table lookup, wires every control and
 * makes the frame visible, so creating the object is all a caller has to do. Both update menu
 * items look up an update location for the current school in the updatejpams table and hand it to
 * UpdateJpams. The three work buttons each build a separate screen from the shared Master, and
 * closing the window or pressing Exit ends the whole JVM.
 */
package pams;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import pams.atnd.AtndDash;
import pams.grades.grJGradebook;
import pams.grades.grPostGrades;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PamsColors;
import pams.misc.UpdateJpams;
import pams.misc.miscButton;

public class TeaWorkStation extends JFrame implements WindowListener{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel northP = new JPanel();
    JPanel centerP = new JPanel();
    JPanel southP = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel titleL = new JLabel();
    /**
     * The four buttons share the same 200 by 50 size and the same pair of up and pressed images.
     */
    miscButton gradebookB = new miscButton("JGradeBook", "Run the JGradeBook",
            200, 50, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    miscButton postingB = new miscButton("Grades", "Run the JGradeBook",
            200, 50, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    miscButton attendanceB = new miscButton("Posting Attendance",
            "Run the JGradeBook", 200, 50, "images/bluebutton.jpg",
            "images/bluebuttondown.jpg");
    miscButton exitB = new miscButton("Exit", "Exit Teacher Workstation",
            200, 50, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    /**
     * Taken from the Master in the constructor and used as the start of the window title.
     */
    String version = "";
    /**
     * Built once per window and shared by the title lookup and both update menu actions.
     */
    private DataLink dlink = null;

    public TeaWorkStation(Master m) {
        master = m;
        version = m.getVersion();
        // The DataLink must exist before jbInit runs, because setMainTitle and the menu actions
        // query through it.
        dlink = new DataLink(m);
        // Any exception from jbInit is printed and swallowed, so the constructor never throws.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        JMenuBar menuBar = new JMenuBar();
        JMenu updateM = new JMenu("Updates");
        JMenuItem webM = new JMenuItem("JPams Web Update");
        JMenuItem jsyncM = new JMenuItem("JSync Update");
        menuBar.add(updateM);
        updateM.add(webM);
        updateM.add(jsyncM);

        String useSchool = master.schoolS;
        String useDistrict = master.districtS;
        // The title is set before the layout is built, using the school and district exactly as
        // the Master holds them, without the blank-school fallback that the menu actions apply.
        setMainTitle(useSchool, useDistrict);
        menuBar.setBackground(PamsColors.butter);
        updateM.setBackground(PamsColors.butter);
        webM.setMnemonic('W');
        webM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The Master is read again at click time, so a school or district changed after
                // the window opened is used. A null or blank school falls back to "700", and other
                // values are trimmed, so " 12 " becomes "12".
                String useSchool = master.schoolS;
                String useDistrict = master.districtS;
                if (useSchool == null) {
                    useSchool = "";
                }
                useSchool = useSchool.trim();
                if (useSchool.equals("")) {
                    useSchool = "700";
                }
                System.out.println("useSchool = " + useSchool);

                String sql = "select * from updatejpams where ujschool = '" +
                        useSchool + "'";
                try {
                    ResultSet rs = dlink.executeQuery(sql, false);
                    System.out.println(sql);
                    // Only the first matching row is used; with no row nothing happens and no
                    // message is shown. A null location is passed on as an empty string.
                    if (rs.first()) {
                        String location = rs.getString("ujlocation");
                        if (location == null) {
                            location = "";
                        }
                        location = location.trim();
                        // Only the constructor call is made; the new object is not kept by this
                        // window.
                        new UpdateJpams(location, useDistrict, useSchool);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        jsyncM.setMnemonic('J');
        // Same lookup as the web update item; the only difference is the extra true argument
        // passed to UpdateJpams.
        jsyncM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String useSchool = master.schoolS;
                String useDistrict = master.districtS;
                if (useSchool == null) {
                    useSchool = "";
                }
                useSchool = useSchool.trim();
                if (useSchool.equals("")) {
                    useSchool = "700";
                }
                System.out.println("useSchool = " + useSchool);
                String sql = "select * from updatejpams where ujschool = '" +
                        useSchool + "'";
                try {
                    ResultSet rs = dlink.executeQuery(sql, false);
                    System.out.println(sql);
                    if (rs.first()) {
                        String location = rs.getString("ujlocation");
                        if (location == null) {
                            location = "";
                        }
                        location = location.trim();
                        new UpdateJpams(location, useDistrict, useSchool, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The frame is 480 by 350 and centered on the screen; on a 1920 by 1080 screen it is
        // placed at (720, 365).
        int height = 350;
        int width = 480;

        int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().
                getHeight();
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().
                getWidth();
        setLocation((screenWidth - width) / 2, (screenHeight - height) / 2);
        getContentPane().setBackground(PamsColors.butter);
        getContentPane().setLayout(borderLayout1);
        // The panels are transparent so that the butter background of the content pane shows
        // behind them.
        northP.setOpaque(false);
        centerP.setOpaque(false);
        centerP.setLayout(gridLayout1);
        southP.setOpaque(false);
        titleL.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
        titleL.setText("Teacher Workstation Version:");
        titleL.setForeground(Color.black);
        this.setSize(width, height);
        this.setJMenuBar(menuBar);
        // Four rows and one column: the buttons stack top to bottom in the order they are added
        // below, each stretched to fill its cell.
        gridLayout1.setRows(4);
        gridLayout1.setColumns(1);
        exitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exitB_actionPerformed(e);
            }
        });
        gradebookB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gradebookB_actionPerformed(e);
            }
        });
        postingB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                postingB_actionPerformed(e);
            }
        });
        attendanceB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                attendanceB_actionPerformed(e);
            }
        });

        getContentPane().add(northP, BorderLayout.NORTH);
        northP.add(titleL, null);
        getContentPane().add(centerP, BorderLayout.CENTER);
        centerP.add(gradebookB, null);
        centerP.add(postingB, null);
        centerP.add(attendanceB, null);
        centerP.add(exitB, null);
        getContentPane().add(southP, BorderLayout.SOUTH);
        System.out.println("Setting Visible");
        // The frame listens to its own window events so that closing it runs exitAction.
        this.addWindowListener(this);
        // Showing happens last, after all components and listeners are in place.
        this.setVisible(true);
    }

    void exitB_actionPerformed(ActionEvent e) {
        exitAction();
    }

    /**
     * Prints the frame bounds, then ends the whole JVM, not just this window, so any screens
     * opened from the buttons close with it.
     */
    void exitAction() {
        System.out.println(getBounds());
        System.exit(0);
    }

    void gradebookB_actionPerformed(ActionEvent e) {
        // Each button creates a new instance on every press and keeps no reference to it.
        new grJGradebook(master);
    }

    void postingB_actionPerformed(ActionEvent e) {
        new grPostGrades(master);
    }

    void attendanceB_actionPerformed(ActionEvent e) {
        new AtndDash(master);
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
        System.out.println("Window Closed");
    }

    public void windowClosing(WindowEvent e) {
        // Closing the window exits the program the same way the Exit button does.
        exitAction();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Looks up this year's sponsor row for the school and district and titles the window with the
     * version, the row's school number and its name. Example: version "5.1", school "12" named
     * "Central" gives "5.1 Site #12 Central"; with no row the number and name are empty. If the
     * query throws, the title is left unset.
     */
    private void setMainTitle(String school, String district) {
        try {
            GetCurrYear gcy = new GetCurrYear();
            String currYear = gcy.getDate();
            String schoolSql = "select * from sponsor where spyear = '" +
                    currYear + "' and spschool = '" + school + "'" +
                    " and spdistrict = '" + district + "'";
            ResultSet schRs = dlink.executeQuery(schoolSql, false);
            String schconnum = "";
            String schconname = "";
            if (schRs.first()) {
                schconnum = schRs.getString("spschool");
                schconname = schRs.getString("spname");
                schconnum = schconnum == null ? "" : schconnum.trim();
                schconname = schconname == null ? "" : schconname.trim();
            }
            setTitle(version + " " + "Site #" + schconnum + " " + schconname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared after the constructor but initialised before the constructor body runs, so the
     * assignment made in the constructor is the value that remains.
     */
    private Master master = null;
}
