/*
 * Runs on its own thread to open the program tied to a menu item, loading its class by name and
 * adding the result to a desktop container. Dashboard and chooser class names produce a hidden
 * Dashboard, kept in miscDash and recorded in Master.DashType, and pams.dash names stop there.
 * Other classes are built through a constructor taking Master when one exists, and otherwise
 * through the no-argument one. Internal frames get the Master, are added to the pane and are
 * either maximized or, for pams.menu, sized to their icon rows; other Frames are just shown.
 * Failures are reported through Master.addError.
 */
package pams;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.PAMSFrame;

public class moduleLoader extends Thread {

    public Container pane = null;
    /**
     * Shared between run and the checkbox listener: any state change of the checkbox disposes the
     * current Dashboard and clears this field.
     */
    public Dashboard miscDash = null;
    public Master mast = null;
    /**
     * Set to true for dashboard and chooser classes, and to false for all others once run reaches
     * the class check.
     */
    public boolean dashB = true;
    private JCheckBox dashCheck = new JCheckBox();
    private menuItem p = null;

    public moduleLoader(menuItem mp, Container pPane, Master master,
                        JCheckBox dashCB) {
        p = mp;
        pane = pPane;
        mast = master;
        dashCB.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (miscDash != null) {
                    miscDash.dispose();
                    miscDash = null;
                }
            }
        });
        dashCheck = dashCB;
    }

    public void run() {
        Class pFrame = null;
        Object pf = null;
        Constructor build = null;
        String cls = p.pClass;
        String name = null;
        Container pan = null;
        PAMSFrame dum = null;
        try {
            // A short pause before loading; an interrupt during it abandons the load with no error
            // reported.
            sleep(50);
        } catch (InterruptedException e) {
            return;
        }
        try {
            // Dashboard names are recognised by their prefix or by containing Choice or Chooser,
            // and any earlier Dashboard is disposed first.
            if (cls.startsWith("pams.dash") || (cls.indexOf("Choice") > -1) ||
                (cls.indexOf("Chooser") > -1)) {
                if (miscDash != null) {
                    miscDash.dispose();
                }
                if (cls.equalsIgnoreCase("funds")) {
                    cls = "finance";
                }
                miscDash = new Dashboard(mast, cls, p.pLabel.getText());
                miscDash.setVisible(false);
                mast.DashType = cls;
                dashB = true;
                // Only pams.dash names end here; Choice and Chooser classes still go on to be
                // loaded by name.
                if (cls.startsWith("pams.dash")) {
                    return;
                }
            } else {
                dashB = false;
            }
            pFrame = Class.forName(cls);
        } catch (ClassNotFoundException nf) {
            // A missing class is reported once below as "Program NOT Found!".
            pFrame = null;
        }
        if (pFrame == null) {
            mast.addError("Program NOT Found!");
            return;
        }

        // Prefer a constructor that takes the Master
        Constructor[] cons = pFrame.getConstructors();
        for (int i = 0; i < cons.length; i++) {
            Class[] classes = cons[i].getParameterTypes();
            // The match compares the type's printed name, so only a one-argument constructor
            // taking exactly pams.Master qualifies; otherwise the public no-argument constructor
            // is used.
            if ((classes.length == 1) &&
                (classes[0].toString().equals("class pams.Master"))) {
                build = cons[i];
                break;
            }
        }
        try {
            // Each failure logs its own message to the Master and stops, so nothing is added to
            // the pane.
            if (build != null)
                pf = build.newInstance(mast);
            else
                pf = pFrame.newInstance();
        } catch (InvocationTargetException ite) {
            mast.addError("Program Invocation Error.");
            ite.printStackTrace();
            return;
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
            mast.addError("Access Denied!");
            return;
        } catch (InstantiationException ise) {
            mast.addError("Failed to instantain program.");
            ise.printStackTrace();
            return;
        } catch (NullPointerException e) {
            mast.addError("Program caused Null Pointer.");
            e.printStackTrace();
            return;
        }
        if (!(pf instanceof PAMSFrame)) {
            // The frame is shown on the event thread. Shown from this thread, it could deadlock with
            // the document updates that its constructor left queued there.
            if (pf instanceof Frame)
                SwingUtilities.invokeLater(((Frame) pf)::show);
            return;
        }
        dum = (PAMSFrame) pf;

        // Menu frames take the item label as their title and lay out icons left to right with
        // 15-pixel gaps, loading them by the lower-cased label.
        if (cls.equals("pams.menu")) {
            name = p.pLabel.getText();
            if (name == null) {
                mast.addError("Menu was NULL.");
                return;
            }
            dum.setTitle(name);
            pan = dum.getContentPane();
            pan.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 15));
            mast.loadMenuIcons(pan, name.toLowerCase());
        }

        dum.setMaximizable(true);
        dum.setIconifiable(true);
        dum.setClosable(true);

        // The Master is set before the frame joins the pane.
        dum.setMaster(mast);
        pane.add(dum);

        if (!cls.equals("pams.menu")) {
            dum.setResizable(false);
            // A vetoed maximise is ignored, and the frame stays at its own size.
            try {
                dum.setMaximum(true);
            } catch (PropertyVetoException pve) {}
        } else {
            dum.pack();
            // as wide as the desktop at most, and as high as the rows its icons wrap into there
            dum.setSize(Math.min(dum.getSize().width, pane.getWidth()), pane.getHeight());
            dum.validate();
            // After validate, the flow layout has wrapped the icons at that width, so the content
            // pane height is swapped for the height of its icon rows. Example: a 600-high frame
            // whose content pane is 560 high and whose rows need 240 becomes 600 - 560 + 240 = 280
            // high.
            dum.setSize(dum.getSize().width, dum.getSize().height - pan.getHeight() + mast.iconRowsHeight(pan));
            // A menu frame is never narrower than 220 or lower than 160.
            if (dum.getSize().width < 220)
                dum.setSize(new Dimension(220, dum.getSize().height));
            if (dum.getSize().height < 160)
                dum.setSize(new Dimension(dum.getSize().width, 160));
            // The frame is placed 20 down and at x 500, or further left when it would otherwise
            // pass the pane's right edge: a 400-wide frame on a 700-wide pane goes to x 300.
            dum.setLocation(Math.min(500, pane.getWidth() - dum.getSize().width), 20);
        }

        dum.show();
    }
}
