package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.misc.GraphPaperLayout;
import pams.misc.command.Command;
import pams.misc.command.CommandButtonBar;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;
import pams.misc.miscHelpBox;
import pams.misc.statusbar.StatusBar;
import pams.sched.scUtility;

public class AutoSchedFrame extends javax.swing.JFrame
{

    Main main_;

    CommandMenuBar menuBar_;

    CommandButtonBar buttonBar_;

    StatusBar statusBar_;

    JPanel mainPanel_;

    StatPanel statPanel_;

    PersonalPanel personalPanel_;

    InfoPanel infoPanel_;

    String VERSION = "07.21.04.2 ";

    boolean doPaint_ = true;

    /**
     *
     * Constructor for AutoSchedFrame.
     * @param main Main
     */
    public AutoSchedFrame(Main main)
    {

        super();

        // Set the main.
        main_ = main;

        // Initialize GUI components.
        initialize();

        // Add a listener so that we quit immediately upon clicking the x.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });

    } // End of Constructor.

    /**
     * Besides closing the window, this clears main_'s loop and count flags and sets doExit. Every
     * close path ends here: the x button, Quit, and any external dispose call.
     */
    public void dispose()
    {
        System.out.println("DISPOSE");
        super.dispose();
        // continueInitializingCounts is read through index 0, so main_ must have created that
        // array before the frame is disposed.
        main_.continueInitializingCounts[0] = false;
        main_.continueMainLoop_ = false;
        main_.doExit = true;
    }

    /**
     *
     * Create all
     * defaults.
     */
    private void initialize()
    {
        // Debug output
        System.out.println("Initializing AutoSchedFrame...");

        // Put in special look and feel.
        scUtility.initUI();

        // Get the content pane for the main frame and
        // set the layout to BorderLayout.
        Container c = getContentPane();
        this.setSize(800, 570);
        this.setLocation(0, 0);
        c.setLayout(new BorderLayout());

        // Initialize menu bar.
        initializeMenuBar();

        // Initialize the title bar for the main frame.
        initializeTitleBar();

        // Add the status bar.
        c.add(statusBar_, BorderLayout.SOUTH);
        statusBar_.setPreferredSize(new Dimension(800, 23));
        statusBar_.setWidthRatio(1.0F);

        // Set the background and add the button bar.
        c.setBackground(Color.white);
        c.add(buttonBar_, BorderLayout.NORTH);
        // This is a 2 by 2 grid. Stats takes the top-left cell and personal info the top-right,
        // while the info panel spans both columns of the bottom row.
        GraphPaperLayout graphLayout = new GraphPaperLayout(new Dimension(2,
            2));
        mainPanel_ = new JPanel(graphLayout);

        System.out.println("Creating and adding stat panel.");
        statPanel_ = new StatPanel(main_);
        // PersonalPanel takes main_.stats at construction, so main_ must have created stats before
        // this frame is built.
        personalPanel_ = new PersonalPanel(main_, main_.stats);
        infoPanel_ = new InfoPanel(this);
        mainPanel_.add(statPanel_, new Rectangle(0, 0, 1, 1));
        mainPanel_.add(infoPanel_, new Rectangle(0, 1, 2, 1));
        mainPanel_.add(personalPanel_, new Rectangle(1, 0, 1, 1));
        c.add(mainPanel_, BorderLayout.CENTER);

        // Stop the main loop and the count initialization
        // when the x button is clicked.
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                main_.continueMainLoop_ = false;
                main_.continueInitializingCounts[0] = false;
            }
        });

        // Reset UI.
        scUtility.resetUI();

    } // End of initialize().


    /**
     * Add the command bars to this.
     */
    private void initializeMenuBar()
    {

        // Initialize user interface.
        scUtility.initUI();

        // Add the status bar.
        Border BUTTON_BORDER2 = new CompoundBorder(
                new MatteBorder(0, 0, 1, 1, Color.white),
                new MatteBorder(1, 1, 0, 0, scUtility.newLtGreen));
        // The status bar is created here rather than in initialize because CommandMenuBar below is
        // constructed with it.
        statusBar_ = new StatusBar(BUTTON_BORDER2);
        statusBar_.setFont(new Font("Ariel", Font.PLAIN, 14));

        // Make the command vector.
        Vector commands = new Vector();
        Command c;

        // Setup.
        c = new Command("File", "0", "Setup..",
                        true, "Click to access setup options.",
                        Constants.PREF_ICON,
                        new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setupMenuItem_clicked();
            }
        }
        );
        commands.add(c);

        // Stop.
        c = new Command("File", "0", "Stop",
                        true, "Stop the current process.",
                        Constants.STOP_ICON,
                        new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                stopMenuItem_clicked();
            }
        }
        );
        commands.add(c);

        // Help.
        c = new Command("Help", "0", "Help",
                        true, "Click to access help system.",
                        Constants.HELP_ICON,
                        new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                helpMenuItem_clicked();
            }
        }
        );
        commands.add(c);

        // Use the command model to construct the bars.
        CommandModel model = new CommandModel(commands);

        // Create menu bar.
        menuBar_ = new CommandMenuBar(model, statusBar_);

        buttonBar_ = new CommandButtonBar(model);
        buttonBar_.setPreferredSize(new Dimension(800, 40));

        // Set the background.
        menuBar_.setBackground(scUtility.newLtGreen);
        this.setJMenuBar(menuBar_);

        // Set the setup accelerator (Ctrl+U).
        KeyStroke ks1 = KeyStroke.getKeyStroke(KeyEvent.VK_A +
            Character.toLowerCase('U') - 'a',
                                               java.awt.Event.CTRL_MASK);
        // The accelerator is looked up by menu index 0 and the label "Setup..", so it must match
        // the Command text above exactly.
        menuBar_.setAcceleratorAt(0, "Setup..", ks1);

        // Add quit as a menu item under file.
        javax.swing.JMenu temp = menuBar_.getMenu(0);
        javax.swing.JMenuItem tempMenuItem = new javax.swing.JMenuItem("Quit");
        tempMenuItem.setBackground(scUtility.newLtGreen);
        // Quit is added straight to the Swing menu rather than as a Command, so it appears in the
        // menu only and not on the button bar.
        temp.addSeparator();
        temp.add(tempMenuItem);
        tempMenuItem.addActionListener(
            new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                quitMenu_actionPerformed();
            }
        });


        // Reset UI.
        scUtility.resetUI();

    } // End of initializeMenuBar().


    /**
     * Initialize the title bar for the main frame.
     */
    private void initializeTitleBar()
    {

        // Initialize UI.
        scUtility.initUI();

        // Set the basic title of the frame.
        setTitle("JPams Auto Scheduler");

        // Show the version in the menu bar.
        JLabel verLabel = new JLabel(VERSION);
        menuBar_.add(verLabel);

        // Reset UI.
        scUtility.resetUI();

    } // End of initializeTitleBar().


    /**
     * Do commands necessary when the setup menu item is clicked.
     */
    private void setupMenuItem_clicked()
    {
        System.out.println("SetupMenuItem_clicked");
        main_.showSetup();
        // Reinit runs after showSetup returns so the stats panel reflects any changed setup.
        statPanel_.reinit();

    } // End of setupMenuItem_clicked().


    /**
     * Print out testing info.
     */
    private void testMenuItem_clicked()
    {
        System.out.println("Testing begun---------------------------------");
    }


    /**
     * Open a condensed category.
     */
    private void openCon_actionPerformed()
    {
        System.out.println("Open condensed.");
    }


    /**
     * Do commands necessary when the quit menu item is clicked.
     */
    private void quitMenu_actionPerformed()
    {
        System.out.println("Quit Menu.");
        // dispose also clears these two flags, so setting them here first only matters for code
        // that reads them before dispose runs.
        main_.continueMainLoop_ = false;
        main_.continueInitializingCounts[0] = false;
        dispose();

    } // End of quitMenu_actionPerformed().


    /**
     * Do commands necessary when the help menu item is clicked.
     */
    private void helpMenuItem_clicked()
    {
        // Show the help panel.
        System.out.println("HelpMenuItem_clicked");
        miscHelpBox m = new miscHelpBox(this,
                                        "JPAMS Auto Scheduler",
                                        "[helpjpamsauto]",
                                        "helpjpamsautosched.txt",
                                        true);
        m.show();

    } // End of helpMenuItem_clicked().


    /**
     * Stop whatever is happening.
     */
    private void stopMenuItem_clicked()
    {
        System.out.println("stopMenuItem_clicked");
        main_.continueMainLoop_ = false;
        // Matching the status text is how the code tells a count initialization apart from the
        // main loop. The comparison ignores case and surrounding spaces, so the message set
        // elsewhere must read exactly "Initializing counts." apart from those.
        if (statusBar_.getText().trim().equalsIgnoreCase("Initializing counts."))
        {
            System.out.println(statusBar_.getText());
            main_.continueInitializingCounts[0] = false;
        } else
        {
            // Outside count initialization the flag is cleared only until queued events have run.
            // invokeLater sets it back to true afterwards, so whatever checks it during this pass
            // stops and later initializations can still run.
            main_.continueInitializingCounts[0] = false;
            SwingUtilities.invokeLater(
                new Runnable()
            {
                public void run()
                {
                    main_.continueInitializingCounts[0] = true;
                }
            });
        }
        // Stopping also rewinds main_.currentIndex to 0, so the next run starts from the beginning
        // rather than resuming.
        main_.currentIndex = 0;

    } // End of stopMenuItem_clicked().

    /**
     * This refreshes all three panels from the current data held by main_ without rebuilding the
     * layout.
     */
    void reinitialize()
    {
        statPanel_.reinit();
        personalPanel_.reinit();
        infoPanel_.reinit();

    }

} // End of class AutoSchedFrame.
