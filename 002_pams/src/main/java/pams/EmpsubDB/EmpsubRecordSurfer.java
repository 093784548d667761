/*
 * Provides a Swing toolbar panel of record buttons that works alongside an EmpsubDB, which does
 * the record work itself. Most buttons notify both the database and this panel. The database acts
 * on the record, while the panel handles clearing, help, find, printing and the terms dialog.
 * Clicking text fields or editing combo boxes collects their relation names into a sort order,
 * which doFind hands to the database before searching. Ctrl key shortcuts are tracked through a
 * flag shared by keyPressed and keyReleased. Each constructor must set dataBase before calling
 * createControls, because that method registers the database as a listener and reads its component
 * maps.
 */
package pams.EmpsubDB;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

public class EmpsubRecordSurfer extends JPanel implements ActionListener,
                                                                                                                                                                KeyListener {
    /**
     * Passed unchanged to every EmpsubFindBox that doFind1 builds. It stays an empty vector unless
     * the last constructor replaces it with the caller's vector, which may be null.
     */
    Vector orderelementsV = new Vector(1, 1);
    /**
     * Both values are forwarded to the find box. The longer constructors turn null into "" and
     * trim the value, so "  12 " is stored as "12". The one-argument constructor leaves both as
     * "".
     */
    String tmpschS = "", tmpdistS = "";
    /**
     * Stays null unless a constructor supplies it. doFind1 then falls back to dataBase.master.
     */
    Master myMaster = null;

    /**
     * No content pane is stored here, so showTerms shows no error dialogs for a panel built this
     * way.
     */
    public EmpsubRecordSurfer(EmpsubDB db) {
        super();
        dataBase = db;
        createControls();
    }

    /**
     * Null strings become "" before trimming, so trim() cannot throw. createControls runs last
     * because it needs dataBase.
     */
    public EmpsubRecordSurfer(EmpsubDB db, Container contPane,
                                                                                                                                                                                                                                                                                    String schS, String distS) {
        super();
        myContPane = contPane;
        dataBase = db;
        tmpschS = schS;
        tmpdistS = distS;
        if (tmpschS == null) {
            tmpschS = "";
        }
        tmpschS = tmpschS.trim();
        if (tmpdistS == null) {
            tmpdistS = "";
        }
        tmpdistS = tmpdistS.trim();
        createControls();
    }

    /**
     * Same as the previous constructor, but also keeps the Master that the find box receives.
     */
    public EmpsubRecordSurfer(EmpsubDB db, Container contPane,
                                                                                                                                                                                                                                                                                    Master inmaster, String schS, String distS) {
        super();
        myContPane = contPane;
        dataBase = db;
        tmpschS = schS;
        tmpdistS = distS;
        if (tmpschS == null) {
            tmpschS = "";
        }
        tmpschS = tmpschS.trim();
        if (tmpdistS == null) {
            tmpdistS = "";
        }
        tmpdistS = tmpdistS.trim();
        myMaster = inmaster;
        createControls();
    }

    /**
     * Same as the previous constructor, but also keeps the order-element vector passed to the find
     * box.
     */
    public EmpsubRecordSurfer(EmpsubDB db, Container contPane,
                                                                                                                                                                                                                                                                                    Master inmaster, String schS, String distS,
                                                                                                                                                                                                                                                                                    Vector inorderelementsV) {
        super();
        myContPane = contPane;
        dataBase = db;
        tmpschS = schS;
        tmpdistS = distS;
        if (tmpschS == null) {
            tmpschS = "";
        }
        tmpschS = tmpschS.trim();
        if (tmpdistS == null) {
            tmpdistS = "";
        }
        tmpdistS = tmpdistS.trim();
        myMaster = inmaster;
        orderelementsV = inorderelementsV;
        createControls();
    }

    /**
     * Builds the twelve buttons, wires their listeners and styles them. It then resets the
     * database to its default order, so every new panel starts unsorted by user choice.
     */
    public void createControls() {
        DeleteB = new JButton("Delete");
        LastB = new JButton("Last >>");
        HelpB = new JButton("Help");
        ClearB = new JButton("Clear");
        SaveB = new JButton("Save");
        PreviousB = new JButton("< Previous");
        NextB = new JButton("Next >");
        PrtScrB = new JButton("Prt Scr");
        PrtRptB = new JButton("Prt Rpt");
        FindByClickB = new JButton("Find 1");
        FindByTypingB = new JButton("Find 2");
        TermsB = new JButton("Terms");
        add(DeleteB);
        add(LastB);
        add(HelpB);
        add(ClearB);
        add(SaveB);
        add(PreviousB);
        add(NextB);
        add(PrtScrB);
        add(PrtRptB);
        add(FindByClickB);
        add(FindByTypingB);
        add(TermsB);
        // Only the buttons the database also listens to get explicit action commands. These
        // commands are presumably how EmpsubDB tells the events apart.
        DeleteB.setActionCommand("Delete");
        DeleteB.setBorder(new BevelBorder(BevelBorder.RAISED));
        LastB.setActionCommand("Last");
        LastB.setBorder(new BevelBorder(BevelBorder.RAISED));
        HelpB.setActionCommand("Help");
        HelpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        ClearB.setActionCommand("Clear");
        ClearB.setBorder(new BevelBorder(BevelBorder.RAISED));
        SaveB.setActionCommand("Save");
        SaveB.setBorder(new BevelBorder(BevelBorder.RAISED));
        PreviousB.setActionCommand("Previous");
        PreviousB.setBorder(new BevelBorder(BevelBorder.RAISED));
        NextB.setActionCommand("Next");
        NextB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Delete, Last, Clear, Save, Previous and Next notify both the database and this panel.
        // Help, the two finds, Terms and the print buttons notify only this panel.
        DeleteB.addActionListener(dataBase);
        DeleteB.addActionListener(this);
        LastB.addActionListener(dataBase);
        LastB.addActionListener(this);
        HelpB.addActionListener(this);
        ClearB.addActionListener(dataBase);
        ClearB.addActionListener(this);
        SaveB.addActionListener(dataBase);
        SaveB.addActionListener(this);
        PreviousB.addActionListener(dataBase);
        PreviousB.addActionListener(this);
        NextB.addActionListener(dataBase);
        NextB.addActionListener(this);
        FindByClickB.addActionListener(this);
        FindByClickB.setBorder(new BevelBorder(BevelBorder.RAISED));
        FindByTypingB.addActionListener(this);
        FindByTypingB.setBorder(new BevelBorder(BevelBorder.RAISED));
        TermsB.addActionListener(this);
        TermsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        PrtScrB.addActionListener(this);
        PrtScrB.setBorder(new BevelBorder(BevelBorder.RAISED));
        PrtRptB.addActionListener(this);
        PrtRptB.setBorder(new BevelBorder(BevelBorder.RAISED));
        DeleteB.setToolTipText("Delete current record");
        LastB.setToolTipText("Last record");
        HelpB.setToolTipText("Help!!!");
        ClearB.setToolTipText("Clear fields");
        SaveB.setToolTipText("Save current record");
        PreviousB.setToolTipText("Previous record");
        NextB.setToolTipText("Next record");
        PrtScrB.setToolTipText("Print screen");
        PrtRptB.setToolTipText("Run report");
        FindByClickB.setToolTipText("Find by click");
        FindByTypingB.setToolTipText("Find by typing");
        TermsB.setToolTipText("View terms of use");
        // The database maps must already hold their components here, or those fields get no
        // order-building listeners.
        assignListeners();
        setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
                                                                                                                                                                                                                                                                                    PanelColor));
        setLayout(new FlowLayout());
        setBackground(PanelColor);
        setVisible(true);
        dataBase.setOrder(dataBase.getDefaultOrder());
        // Only JButtons have been added to this panel at this point. Adding any other component
        // before this loop would make the cast throw ClassCastException.
        comp = getComponents();
        for (int ii = 0; ii < comp.length; ii++) {
            JButton btn = (JButton) comp[ii];
            btn.setBackground(buttonColor);
            btn.setMargin(new Insets(0, 0, 0, 0));
            btn.setPreferredSize(BUTTON_SIZE);
            btn.setFont(BUTTON_FONT);
            // Hovering paints a button in the panel colour. Leaving restores the literal
            // lightGray, not the buttonColor field.
            btn.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    JButton btn = (JButton) e.getSource();
                    btn.setBackground(PanelColor);
                }

                public void mouseExited(MouseEvent e) {
                    JButton btn = (JButton) e.getSource();
                    btn.setBackground(Color.lightGray);
                }
            });
        }
    }

    /**
     * Text components among the keys of dataBase.map get a mouse-release handler and this panel as
     * key listener. Other keys are skipped, but each key must still be a JComponent or the cast
     * fails. Combo boxes in boxmap get this panel as both action and key listener, so their edits
     * can extend the sort order and they accept the Ctrl shortcuts.
     */
    public void assignListeners() {
        JComponent key;
        Object obj;
        for (Iterator it = dataBase.map.keySet().iterator(); it.hasNext(); ) {
            key = (JComponent) it.next();
            if (key instanceof JTextComponent) {
                key.addMouseListener(new EmpsubMouseAdapter(dataBase) {
                    public void mouseReleased(MouseEvent e) {
                        component_mouseReleased(e);
                    }
                });
                key.addKeyListener(this);
            }
        }
        for (Iterator it = dataBase.boxmap.keySet().iterator(); it.hasNext(); ) {
            obj = it.next();
            if (obj != null && obj instanceof JComboBox) {
                ((JComboBox) obj).addActionListener(this);
                ((JComboBox) obj).addKeyListener(this);
            }
        }
    }

    /**
     * Releases on buttons are ignored, so only data fields can join the sort order.
     */
    public void component_mouseReleased(MouseEvent e) {
        Object obj = e.getSource();
        if (obj instanceof JButton) {
            return;
        }
        // Any click other than a plain right-click adds the field to the sort order
        if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
            addToOrder(obj);
        }
        if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
        }
    }

    /**
     * Opens the shared help screen under the "helpEmpSub" topic.
     */
    private void doHelpDialog() {
        new ApplicationHelpScreen("helpEmpSub");
    }

    /**
     * If any fields have been clicked, their relation names are copied into an array in click
     * order and set as the order before searching. Otherwise the database keeps whatever order it
     * already has, which is the default after construction or Clear. The default cursor comes back
     * only if Find returns normally.
     */
    public void doFind() {
        setCursor(waitCur);
        if (!ordVector.isEmpty()) {
            String[] str = new String[ordVector.size()];
            ordVector.copyInto(str);
            dataBase.setOrder(str, false);
        }
        dataBase.Find();
        setCursor(defCur);
    }

    /**
     * Builds a fresh modal find box on every call and drops the previous one. The title always
     * comes from dataBase.master, even when a different Master was supplied. setModal is applied
     * before reset.
     */
    public void doFind1() {
        setCursor(waitCur);
        fb = null;
        if (myMaster == null) {
            myMaster = dataBase.master;
        }
        fb = new EmpsubFindBox(dataBase,
                                                                                                                                                                                                                                                                                    dataBase.master.getTrademark() +
                                                                                                                                                                                                                                                                                    " - FindBox", true, tmpschS, tmpdistS,
                                                                                                                                                                                                                                                                                    myMaster, orderelementsV);
        fb.setModal(true);
        fb.reset();
        setCursor(defCur);
    }

    /**
     * The order matters here. Collected fields are dropped, the database is cleared, and then the
     * default order is restored so the next search does not reuse the old sort.
     */
    public void doClear() {
        ordVector.clear();
        dataBase.Clear();
        dataBase.setOrder(dataBase.getDefaultOrder());
    }

    /**
     * Double buffering is switched off on the current RepaintManager and is not switched back on
     * here. This affects later painting of every component that manager serves. The whole master
     * frame, not just this panel, is printed.
     */
    public void doPrint() {
        repaintM = RepaintManager.currentManager(this);
        repaintM.setDoubleBufferingEnabled(false);
        Frame fra = dataBase.master.getMasterFrame();
        PrintJob printJob = fra.
                getToolkit().getPrintJob(fra, "", null);
        // getPrintJob returns null when the user cancels the print dialog, so nothing is printed.
        // The page Graphics is disposed before end() so the page is finished first.
        if (printJob != null) {
            Graphics pg = printJob.getGraphics();
            if (pg != null) {
                fra.print(pg);
                pg.dispose();
            }
            printJob.end();
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object ob = e.getSource();
        String myActionS;
        myActionS = e.getActionCommand();
        if (myActionS == null) {
            myActionS = "";
        }
        myActionS = myActionS.trim();
        // JComboBox sends "comboBoxChanged" for an ordinary selection change. Any other command,
        // such as the one an editable combo sends when editing finishes, adds that box's field to
        // the sort order.
        if (ob instanceof JComboBox) {
            if (!myActionS.equals("comboBoxChanged")) {
                addToOrder(ob);
            }
        }
        else if (ob.equals(NextB)) {
            NextB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            NextB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(LastB)) {
            LastB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            LastB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(DeleteB)) {
            DeleteB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            DeleteB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(SaveB)) {
            SaveB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            SaveB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(PreviousB)) {
            PreviousB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            PreviousB.setBorder(new
                BevelBorder(BevelBorder.RAISED));
        } else if (ob.equals(ClearB)) {
            ClearB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            doClear();
            ClearB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(HelpB)) {
            HelpB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            doHelpDialog();
            HelpB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(FindByClickB)) {
            FindByClickB.setBorder(new BevelBorder(
                BevelBorder.LOWERED));
            doFind1();
            FindByClickB.setBorder(
                new BevelBorder(BevelBorder.RAISED));
        } else if (ob.equals(FindByTypingB)) {
            FindByTypingB.setBorder(new
                BevelBorder(BevelBorder.LOWERED));
            doFind();
            FindByTypingB.setBorder(new
                BevelBorder(BevelBorder.RAISED));
        } else if (ob.equals(TermsB)) {
            TermsB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            TermsB_actionPerformed();
            TermsB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(PrtScrB)) {
            PrtScrB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            doPrint();
            PrtScrB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        } else if (ob.equals(PrtRptB)) {
            PrtRptB.setBorder(
                new BevelBorder(BevelBorder.LOWERED));
            PrtRptB.setBorder(new BevelBorder(
                BevelBorder.RAISED));
        }
    }

    /**
     * showTerms builds a new dialog each time. A null result means the file was missing or
     * unreadable, and any error message has already been shown.
     */
    void TermsB_actionPerformed() {
        termsD = showTerms();
        if (termsD != null) {
            termsD.setVisible(true);
            termsD.requestFocus();
        }
    }

    /**
     * Reads the file "terms", resolved against the working directory, line by line. Each line is
     * appended with a newline in 12-point black text, and the dialog is returned unshown. fm is
     * private and never assigned in this class, so the dialog is created without an owner frame.
     */
    public JDialog showTerms() {
        FileReader fr = null;
        BufferedReader br = null;
        String line;
        SimpleAttributeSet style = new SimpleAttributeSet();
        JDialog jd = new JDialog(fm,
                                                                                                                                                                                                                                                                                    "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        // This add is superseded later, because the JScrollPane takes jtp as its view and so moves
        // it out of the content pane.
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        try {
            fr = new FileReader("terms");
        } catch (FileNotFoundException e) {
            // The error box appears only when a content pane was given. Either way, null is
            // returned and no dialog opens.
            if (myContPane != null) {
                JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                                                                                                                                                                                                                                                                    JOptionPane.ERROR_MESSAGE);
                JDialog msg = opt.createDialog(myContPane, "Error");
                msg.setVisible(true);
            }
            return null;
        }
        br = new BufferedReader(fr);
        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);
        try {
            while ( (line = br.readLine()) != null) {
                doc.insertString(doc.getLength(), line + "\n", style);
            }
        } catch (BadLocationException be) {
        } catch (IOException e) {
            if (myContPane != null) {
                JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                                                                                                                                                                                                                                                                    JOptionPane.ERROR_MESSAGE);
                JDialog msg = opt.createDialog(myContPane, "Error");
                msg.setVisible(true);
            }
            return null;
        }
        JScrollPane jsp = new JScrollPane(jtp, JScrollPane.
                                                                                                                                                                                                                                                                                    VERTICAL_SCROLLBAR_ALWAYS,
                                                                                                                                                                                                                                                                                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jp.add(jsp, BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        JButton termsOKB = new JButton("OK");
        bp.add(termsOKB);
        termsOKB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsOKB_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);
        // Fixed placement at 70,70 with a size of 640 by 480, whatever the screen size.
        jd.setLocation(70, 70);
        jd.setSize(640, 480);
        return jd;
    }

    /**
     * Hides the terms dialog rather than disposing it, and gives focus back to this panel. The
     * repaint runs only if fm was ever set.
     */
    void termsOKB_actionPerformed(ActionEvent e) {
        if (termsD != null) {
            termsD.setVisible(false);
            this.requestFocus();
        }
        if (fm != null) {
            fm.repaint();
        }
    }

    /**
     * Records that Ctrl is down. keyReleased relies on this flag rather than on the released event
     * alone.
     */
    public void keyPressed(KeyEvent ke) {
        int key = ke.getKeyCode();
        if (!cntl && key == KeyEvent.VK_CONTROL) {
            cntl = true;
        }
    }

    // Ctrl shortcuts for the record navigation and edit actions
    public void keyReleased(KeyEvent ke) {
        // The shortcuts call the database or helper methods directly, so no button border changes.
        // F searches by typing, L opens the find box, C clears, N goes to the next record, G to
        // the previous one, P prints, Z saves and 6 deletes.
        int key = ke.getKeyCode();
        // Releasing a key while Ctrl is not held clears the flag. So Ctrl must be held through the
        // letter's release: Ctrl down, N down, N up moves to the next record, while N released
        // after Ctrl does nothing.
        if (!ke.isControlDown()) {
            cntl = false;
        }
        if (cntl) {
            if (key == KeyEvent.VK_CONTROL) {
                cntl = false;
            } else if (key == KeyEvent.VK_F) {
                doFind();
            } else if (key == KeyEvent.VK_C) {
                doClear();
            } else if (key == KeyEvent.VK_N) {
                dataBase.Next();
            } else if (key == KeyEvent.VK_G) {
                dataBase.Previous();
            } else if (key == KeyEvent.VK_P) {
                doPrint();
            } else if (key == KeyEvent.VK_Z) {
                dataBase.Save();
            } else if (key == KeyEvent.VK_6) {
                dataBase.Delete();
            } else if (key == KeyEvent.VK_L) {
                doFind1();
            }
        }
    }

    public void keyTyped(KeyEvent ke) {
    }

    /**
     * getRelation maps a component to the name used in the sort order. Components it returns null
     * for are ignored, and a repeated name is not added again. Clicking fields A, B, then A yields
     * the order [A, B].
     */
    public void addToOrder(Object ob) {
        String str = dataBase.getRelation(ob);
        if (str == null) {
            return;
        }
        if (ordVector.contains(str)) {
            return;
        }
        ordVector.add(str);
    }

    /**
     * Asks whether to clear the order after a duplicate field. Only Yes (value 0) clears the
     * collected fields and restores the default order. No, Cancel and closing the dialog change
     * nothing.
     */
    public void doDialog() {
        int selectedValue = JOptionPane.showConfirmDialog(dataBase.master.getMasterFrame(),
            "Field already exists in order.  Clear order?",
            "Field Duplicate", JOptionPane.YES_NO_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        switch (selectedValue) {
        case 0:
            ordVector.clear();
            dataBase.setOrder(dataBase.getDefaultOrder());
            break;
        default:
            break;
        }
    }

    /**
     * Holds the most recent find box created by doFind1.
     */
    EmpsubFindBox fb = null;
    private JButton FirstB, LastB, PreviousB, NextB, FindByClickB, TermsB,
        FindByTypingB, CustomFindB, PrtScrB, PrtRptB, DeleteB, SaveB, OrderB,
        ClearB, HelpB;
    private EmpsubDB dataBase = null;
    private Component[] comp;
    /**
     * Relation names in first-click order, without duplicates. Emptied by doClear and by a Yes in
     * doDialog.
     */
    private Vector ordVector = new Vector();
    /**
     * True from a Ctrl press until a release without Ctrl held, or until Ctrl itself is released.
     */
    private boolean cntl = false;
    private RepaintManager repaintM;
    /**
     * Every button is given this preferred size and font in createControls, so the FlowLayout rows
     * stay uniform.
     */
    public final Dimension BUTTON_SIZE = new Dimension(55, 27);
    /**
     * Used for the panel background, the border's shadow colour and the button hover colour.
     */
    public Color PanelColor = new Color(240, 247, 193);
    public Color buttonColor = Color.lightGray;
    public final Font BUTTON_FONT = new Font("Sans Serif", Font.BOLD, 12);
    private Container p = null;
    /**
     * The wait cursor is shown only on this panel while a search runs or a find box is built.
     */
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR),
        waitCur = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * The dialog most recently returned by showTerms. The OK button hides it.
     */
    private JDialog termsD = null;
    private static JFrame fm = null;
    /**
     * Used only as the parent for error messages in showTerms. When it is null, those errors are
     * not reported.
     */
    Container myContPane = null;

}
