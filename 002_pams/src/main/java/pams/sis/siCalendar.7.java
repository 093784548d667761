package pams.sis;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;

public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener {

    private Color darkBlue = new Color(149,181,234);
    private Color mediumGreen = new Color(108,255,146);
    private Timer atimer;
    private int increment = 0;
    private String scroll = "..................Gathering Calendar Information..................";
    private JProgressBar progressBar;
    private Container jdcon;
    private Color yellowColor = new Color(250,251,206);
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private String schoolYear;

    void rolloverCalendar() {
        final JDialog jd = new JDialog(this, "Copy Current Year to New Year");
        GridBagLayout theBag = new GridBagLayout();
        GridBagConstraints theGBC = new GridBagConstraints();
        theGBC.insets = new Insets (5, 5, 5, 5);
        jdcon = jd.getContentPane();
        jdcon.setLayout(theBag);
        jdcon.setBackground(yellowColor);
        final PAMSComboBox currYear = new PAMSComboBox(getYears());
        final PAMSComboBox nextYear = new PAMSComboBox(getYears());
        currYear.setPreferredSize(new Dimension(125,27));
        nextYear.setPreferredSize(new Dimension(125,27));
        nextYear.setEditable(true);
        currYear.setBackground(Color.white);
        nextYear.setBackground(Color.white);

        // schoolYear must not be null and, when non-blank, must start with four digits, or the
        // parsing below throws.
        if (!schoolYear.trim().equals("")) {
            currYear.setSelectedItem(schoolYear);

            // The school year is stored as two two-digit years; both halves move forward by one
            String next1 = String.valueOf(Integer.parseInt(schoolYear.substring(0,2)) + 1);
            while (next1.length() < 2) next1 = "0" + next1;
            String next2 = String.valueOf(Integer.parseInt(schoolYear.substring(2,4)) + 1);
            while (next2.length() < 2) next2 = "0" + next2;
            String next = next1 + next2;
            // Linear search by trimmed text. If the computed year is not already in the list, it
            // is inserted at the top so that setSelectedItem can select it.
            int i = 0;
            while (i < nextYear.getModel().getSize() && !nextYear.getItemAt(i).toString().trim().equals(next)) i++;
            if (i == nextYear.getModel().getSize()) nextYear.insertItemAt(next, 0);

            nextYear.setSelectedItem(next);
        }

        final JButton okB = new JButton("Begin");
        okB.setFocusPainted(false);
        okB.setBackground(darkBlue);
        okB.setPreferredSize(new Dimension(85,25));
        final JButton cancelB = new JButton("Cancel");
        cancelB.setFocusPainted(false);
        cancelB.setBackground(darkBlue);
        cancelB.setPreferredSize(new Dimension(85,25));
        okB.addMouseListener (new MouseAdapter () {
            public void mouseEntered (MouseEvent e) {
                okB.setBackground(mediumGreen);
            }
            public void mouseExited (MouseEvent e) {
                okB.setBackground(darkBlue);
            }
        }
        );

        cancelB.addMouseListener (new MouseAdapter () {
            public void mouseEntered (MouseEvent e) {
                cancelB.setBackground(mediumGreen);
            }
            public void mouseExited (MouseEvent e) {
                cancelB.setBackground(darkBlue);
            }
        }
        );
        // The same dialog is reused as the progress window. It is hidden, emptied, given a
        // progress bar, then repacked and shown again, so its old buttons cannot be clicked while
        // the rollup runs.
        okB.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                jd.setVisible(false);
                setCursor(wCURSOR);
                jd.getContentPane().removeAll();
                jd.getContentPane().invalidate();
                jd.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 35, 15));
                jd.getContentPane().setBackground(yellowColor);
                progressBar = new JProgressBar();
                progressBar.setPreferredSize(new Dimension(200,25));
                progressBar.setStringPainted(true);
                progressBar.setBackground(new Color(184,255,197));
                jd.getContentPane().add(progressBar);
                jd.pack();
                jd.validate();
                jd.setVisible(true);
                // The two years are read before the dialog is disposed. A blank schoolYear leaves
                // both combo boxes at their default selections.
                final EditRollup er = new EditRollup(currYear.getSelectedItem().toString().trim(), nextYear.getSelectedItem().toString().trim());
                // Scrolls the progress text until the rollup thread finishes
                atimer = new Timer(100, new ActionListener() {
                    public void actionPerformed (ActionEvent evt) {
                        // increment takes the values 0..50, so the widest window ends at index 65.
                        // scroll must stay at least 66 characters long, which it currently is
                        // exactly, or substring throws.
                        progressBar.setString(scroll.substring(increment, increment + 15));
                        if (++increment > 50) increment = 0;
                        if (!er.isRunning()) {
                            Toolkit.getDefaultToolkit().beep();
                            atimer.stop();
                            setCursor(dCURSOR);
                            jd.setVisible(false);
                            jd.dispose();
                        }
                    }
                }
                );
                // The worker is started before the timer. Otherwise the first tick could see
                // isRunning() as false and close the dialog at once.
                er.start();
                atimer.start();
            }
        });

        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                // Cancel discards the dialog without any rollup.
                jd.dispose();
            }
        });

        theGBC.fill = GridBagConstraints.NONE;
        theGBC.anchor = GridBagConstraints.EAST;
        addComponent (0,0,1,1,new PAMSLabel("Current Year"), jdcon, theGBC, theBag);
        addComponent (1,0,1,1,new PAMSLabel("New Year"), jdcon, theGBC, theBag);
        theGBC.anchor = GridBagConstraints.WEST;
        addComponent (0,1,1,1,currYear, jdcon, theGBC, theBag);
        addComponent (1,1,1,1,nextYear, jdcon, theGBC, theBag);
        theGBC.anchor = GridBagConstraints.CENTER;
        addComponent (2,0,1,1,okB, jdcon, theGBC, theBag);
        addComponent (2,1,1,1,cancelB, jdcon, theGBC, theBag);

        // The fixed size and setResizable(false) keep the six components in their two-column grid.
        jd.setSize(255,150);
        jd.doLayout();
        jd.setResizable(false);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    }

}
