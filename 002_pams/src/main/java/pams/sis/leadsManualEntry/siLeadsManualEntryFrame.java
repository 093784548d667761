package pams.sis.leadsManualEntry;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.GraphPaperLayout;
import pams.misc.MemoryTracker;
import pams.misc.command.Command;
import pams.misc.command.CommandButtonBar;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.statusbar.StatusBar;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;
import pams.sis.siDashboard;

/**
 *  Title: siLeadsManualEntryFrame
 *  Description: This frame is used to hold the JMenuBar, JDesktopPane, and
 *  JStatusBar object.
 *  @see siLeadsManualEntryInternalFrame
 */

public class siLeadsManualEntryFrame extends JFrame
{

    Master master_;
    String district_;
    String school_;
    String year_;
    String gdFrom_;
	String gdTo_;
    String Permit_;
	boolean hasKP_;
	secadd thisadd_;

    StatusBar statusBar_; // the statusBar to notify the user of data changes

    CommandModel commandModel_;
    CommandMenuBar commandMenuBar_;
    CommandButtonBar commandButtonBar_;

	 Vector frames_;
	 ButtonGroup buttonGroup_;
	 Vector fileQueue_;

	 private JDesktopPane desktopPane_;
	 private scSetupFileReader setupFileReader_;
	 private scSetupFileReader recentFilesReader_;
	 private scSetupFileReader knownFileTypesReader_;

    private String[] recentFiles_;
    private String[] knownTypes_;

	 String lastPath_;
    private siLeadsManualEntryInternalFrame currentInternalFrame_;


    JMenu windowMenu_;
	 JMenu helpMenu_;

	 int lastPosition_;
	 LookAndFeel lf_;

    miscPreferences Preference;
    miscPreferences Prefer;
    miscPreferences Preferen;
	Date Date = new Date();
	String createWho = "";
	String createTime = "";
	String createIp = "";
	String changeWho = "";
	String changeTime = "";
	String changeIp = "";
	String schoolNumberS = "";
	String schoolDistrictS = "";

    /**
     * CLASS CONSTRUCTOR
     */
    public siLeadsManualEntryFrame( Master master)
    {
        super();


		  /** STEP 1 **
			* Initialize local instance variables.
			*/
		  statusBar_ = new StatusBar();
        frames_ = new Vector();
		  buttonGroup_ = new ButtonGroup();
		  fileQueue_ = new Vector();
		  desktopPane_ = new JDesktopPane();

        recentFiles_ = new String[6];
        knownTypes_ = new String[]{"SIS110", "CUR10",
                                   "PEP210", "_", "_", "_", "_", "_",
                                   "_", "_", "_", "_", "_", "_", "_", "_", "_",
                                   "_", "_", "_", "_", "_", "_", "_", "_", "_"};

		  lastPath_ = "";
		  lastPosition_ = 0;
		  master_ = master;


		  // The current look and feel is saved here and restored at the end of the constructor.
		  // Only the components built in between use the system look and feel.
		  lf_ = UIManager.getLookAndFeel();

		  try {
			  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		  } catch(Exception exx) {
			  exx.printStackTrace();
		  }

		  // The security check fills this array in place: entries 0, 1, 2 and 5 are read back
		  // below. The field values put in here are still unset, so they act only as slots. Entry
		  // 5 starts as false and ends up in hasKP_.
		  Object[] info = new Object[] {district_, school_, year_, Permit_, thisadd_, new Boolean(false)};

        // When the check fails the constructor returns early. init() and the window listener are
        // then never set up, and the look and feel stays switched to the system one.
        if(!scUtility.checkSecurity(master, "SIS", "Manual Entry For Fixed Width Files", true, info))
        {
				/**
				  * if the security check came back
				  * false then end system this instance
				  */
            return;
        }

		  /** STEP 3 **
			* Initialize local instance variables.
			*/

        district_ = info[0].toString();
        // These conversions assume checkSecurity has put non-null values in entries 0 to 2 and a
        // Boolean in entry 5.
        school_ = info[1].toString();
        year_ = info[2].toString();
		  hasKP_ = ((Boolean)info[5]).booleanValue();

		  try
		  {
			  // createWho holds the user's home directory, not a login name. If anything here
			  // throws, the remaining create/change fields keep their empty-string defaults.
			  createWho = System.getProperty("user.home");
			  createWho = createWho.trim();
			  createTime = Date.toString();
			  createTime = createTime.trim();
			  createIp =  InetAddress.getLocalHost().toString();
			  createIp = createIp.trim();
			  changeWho = createWho;
			  changeTime = createTime;
			  changeIp = createIp;
		  }
		  catch(Exception createDataE)
		  {
			  createDataE.printStackTrace();
		  }

        // Each preference store is keyed by district, school, createWho and its own name. They
        // must be built after the security check has filled district_ and school_.
        Preference = new miscPreferences(district_, school_, createWho, "siLeadsManualEntryFrame", Master.getConnection());
        Preference.checkTable();

        Prefer = new miscPreferences(district_, school_, createWho, "siLeadsManualEntryFrameType", Master.getConnection());
        Prefer.checkTable();

        Preferen = new miscPreferences(district_, school_, createWho, "sis_manualEntry_lastPath", Master.getConnection());
        Preferen.checkTable();

        // init() reads the Prefer and Preference stores through initMenu(), so it has to run after
        // they are created.
        init();

		  addWindowListener(new SiLeadsManualEntryFrameFileQueueWindowListener(this));

		  try {
			  UIManager.setLookAndFeel(lf_);
		  } catch(Exception ex) {
			  ex.printStackTrace();
		  }

    }

    public void init()
    {
        JScrollPane scrollPane =
                new JScrollPane(desktopPane_, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        Container contentPane = getContentPane();

		  desktopPane_.setBackground(Color.white);
        this.setSize(800, 570);
        this.setTitle("Manual Entry For Fixed Width Files");
        contentPane.setLayout(new BorderLayout());

        initMenu();

        contentPane.add(scrollPane, BorderLayout.CENTER);
        contentPane.add(statusBar_, BorderLayout.SOUTH);
        contentPane.add(commandButtonBar_, BorderLayout.NORTH);
        setJMenuBar(commandMenuBar_);

    }

    public void initMenu()
    {
		  scUtility.initUI();
        scUtility.initUI2();

        commandModel_ = new CommandModel();

        /* ===================================================================*
         *                   FILE MENU SETTINGS
         * ===================================================================*/

        Command command = new Command("File", "2", "Open..", true,
            "Select to open a transmission file.", Constants.OPEN_ICON,
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    openTransmissionFile();
					  // After a file is opened, the Reopen menu is rebuilt and the chosen path is
					  // moved to the front of the recent queue.
					  setRecentFromMemory(lastPath_);
					  windowMenu_.getPopupMenu().setBackground(scUtility.newLtGreen);
                }
            });

        commandModel_.add(command);

		  command = new Command("File", "2", "Reopen", false, true,
			  "Select to re-open a transmission file.", Constants.OPEN_ICON,
			  new ActionListener()
			  {
				  public void actionPerformed(ActionEvent e)
				  {
					  System.out.println("REOPEN");
				  }
			  });

		  commandModel_.add(command);

        command = new Command("File", "4", "Quit",
                              "Select to exit.", null,
                              new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    System.out.println("Quit Clicked");
                    quitMenu_actionPerformed();
                }
            });

        commandModel_.add(command);

        /* ===================================================================*
         *                   UTILITY MENU SETTINGS
         * ===================================================================*/

        command = new Command("Utility", "1", "Open SIS Workstation",
            "Press to open SISWorkstation.", null,
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    System.out.println("Utility clicked");
                    new siDashboard(master_).show();
                }
            });

        commandModel_.add(command);


        /* ===================================================================*
         *                   WINDOW MENU SETTINGS
         * ===================================================================*/

		  command = new Command("Window", "1", "Cascade Windows                               ",
            "Select to view windows in a cascading fashion.", null,
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    System.out.println("about clicked");
                    cascadeMenu_actionPerformed();
                }
            });

		  commandModel_.add(command);

		  command = new Command("Window", "1", "Tile Windows",
			  "Select to view windows in a tiled fashion.", null,
			  new ActionListener()
			  {
				  public void actionPerformed(ActionEvent e)
				  {
					  System.out.println("about clicked");
					  tileMenu_actionPerformed();
				  }
			  });

	 	 commandModel_.add(command);


        /* ===================================================================*
         *                   HELP MENU SETTINGS
         * ===================================================================*/
        command = new Command("Help", "1", "Help..", true,
            "Select to access help system.",
            Constants.HELP_ICON,
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    helpMenu_actionPerformed();
                }
            });

        commandModel_.add(command);

        command = new Command("Help", "4", "About..",
                              null, null,
                              new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    System.out.println("about clicked");
                    aboutMenu_actionPerformed();
                }
        });

        commandModel_.add(command);

        commandButtonBar_ = new CommandButtonBar(commandModel_);
        commandButtonBar_.setPreferredSize(
                new Dimension(800, 45));

        commandMenuBar_ = new CommandMenuBar(commandModel_, statusBar_);

        commandMenuBar_.setMnemonicAt(3, "About..", '~');
        commandMenuBar_.setMnemonicAt(0, "Setup..", 'U');
		  commandMenuBar_.setMnemonicAt(0, "Reopen", '`');
        commandMenuBar_.setMnemonicAt(0, "Save As..", 'A');
        commandMenuBar_.setMnemonicAt(0, "Save All", '~');


        commandMenuBar_.setMnemonicAt(0, "Save", 'S');
		  // This builds the keystroke for a letter as VK_A plus its alphabet offset. For 'U': 'u'
		  // - 'a' = 20, and VK_A (65) + 20 = 85, which is VK_U. The result is Ctrl+U.
		  KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_A + Character.toLowerCase('U') - 'a', InputEvent.CTRL_MASK);
		  KeyStroke ks2 = KeyStroke.getKeyStroke(KeyEvent.VK_A + Character.toLowerCase('S') - 'a', InputEvent.CTRL_MASK);

		  // Clearing the focused input map stops the menu bar's own key bindings from handling
		  // keys while it has focus.
		  commandMenuBar_.setInputMap(JComponent.WHEN_FOCUSED, null);
		  commandMenuBar_.setAcceleratorAt(0, "Setup..", ks);
		  commandMenuBar_.setAcceleratorAt(0, "Save", ks2);
		  commandMenuBar_.setAcceleratorAt(0, "Save As..", null);
		  commandMenuBar_.setAcceleratorAt(0, "Reopen", null);
		  commandMenuBar_.setAcceleratorAt(0, "Save All", null);
		  commandMenuBar_.setAcceleratorAt(0, "Quit", null);
		  commandMenuBar_.setAcceleratorAt(1, "Open SIS Workstation", null);
		  commandMenuBar_.setAcceleratorAt(3, "Video Documentation - WEB", null);
		  commandMenuBar_.setAcceleratorAt(3, "About..", null);

		  // Menus are fetched by position: 0 is File, 1 Utility, 2 Window and 3 Help, in the order
		  // the commands were added.
		  windowMenu_ = commandMenuBar_.getMenu(2);
		  helpMenu_ = commandMenuBar_.getMenu(3);


		  JLabel tempLabel = new JLabel(scUtility.truncate("",175)+"Version: "+"07.27.04 AC");
		  tempLabel.setFont(scUtility.BUTTON_FONT);
		  tempLabel.setHorizontalAlignment(JLabel.RIGHT);
		  tempLabel.setPreferredSize(new Dimension(500,20));
		  commandMenuBar_.add(tempLabel);


		  // user-defined file types are stored in slots 3..5
		  for(int i = 3; i < 6; i++)
		  {
			  String attrName = "type" + i;
			  try {
				  System.out.println(" start of known types load");
				  knownTypes_[i] = Prefer.getPreference(attrName).trim();
			  }
			  catch(Exception ex) {
				  System.out.println("NO preferences found yet.");
				  ex.printStackTrace();
			  }

			  String type = knownTypes_[i].trim();
			  if(type.length() != 0)
			  {
				  knownTypes_[i] = type;
			  }
		  }

		  System.out.println("set the recent");
        setRecent();
		  scUtility.resetUI();
    }

	 private void setRecentFromMemory(String path)
	 {
		JMenu fileMenu = commandMenuBar_.getMenu(0);
		JMenu reopen = ((JMenu)(fileMenu.getItem(1)));
		reopen.getPopupMenu().setBorder(BorderFactory.createEtchedBorder());
		reopen.getPopupMenu().setBackground(scUtility.newLtGreen);

		reopen.removeAll();

		scUtility.initUI();

		int size = fileQueue_.size();

		// The Reopen menu is rebuilt from the queue before path is moved to the front. The new
		// order only shows the next time the menu is rebuilt.
		for(int i = 0; i < size; i++)
		{
			String fileName = fileQueue_.get(i).toString();

			JMenuItem file = new JMenuItem(fileName);
			file.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					// Reopening from this menu passes false, so the file is opened without the
					// recent-list change the one-argument overload requests.
					openFile(fileName, false);
				}
			});

			reopen.add(file);

		}

		setFileQueueVector(path);

		scUtility.resetUI();
	}

    private void setRecent()
    {
      JMenu fileMenu_ = commandMenuBar_.getMenu(0);
      JMenu reopen = ((JMenu)(fileMenu_.getItem(1)));
      reopen.getPopupMenu().setBorder(BorderFactory.createEtchedBorder());
      reopen.getPopupMenu().setBackground(scUtility.newLtGreen);

      reopen.removeAll();

      scUtility.initUI();
	  // The queue is rebuilt from scratch, so any order kept in memory is replaced by the stored
	  // one.
	  fileQueue_ = new Vector();

		// Recent files use the six preferences "file0" to "file5". Entries equal to "Invalid" (any
		// case) and blank entries are skipped. All other entries go into both the menu and
		// fileQueue_, in stored order.
		for(int i = 0; i < 6; i++)
		{
			String attrName = "file" + i;
			try {
				System.out.println(" start of recent files load");
				recentFiles_[i] = Preference.getPreference(attrName).trim();
			}
			catch(Exception ex) {
				System.out.println("NO preferences found yet.");
				ex.printStackTrace();
			}

			String fileName = recentFiles_[i].trim();

			if(recentFiles_[i].equalsIgnoreCase("Invalid")) {
				continue;
			}
			if(fileName.trim().length() != 0)
			{
				final String fileName2 = fileName;
				JMenuItem file = new JMenuItem(fileName);
				file.addMouseListener(new MouseAdapter()
				{
					public void mouseReleased(MouseEvent e)
					{
						openFile(fileName2, false);
						setFileQueueVector(fileName2);
						setRecentFromMemory(fileName2);
					}
				});

				System.out.println("this looks like the open");

				fileQueue_.add(fileName);
				reopen.add(file);
			}
		}

		System.out.println("#  utility reset");
		scUtility.resetUI();

    }

    // (*************************** SaveMenu ***************************)

    private void saveMenu_actionPerformed()
    {
        String msg = "'Save' not yet implemented.";
        scUtility.info(this, msg);

        int size = frames_.size();
        for (int n = 0; n < size; n++)
        {
            siLeadsManualEntryInternalFrame frame = (siLeadsManualEntryInternalFrame)frames_.get(n);
            if (frame.isSelected())
            {
                frame.save();
                frame.modTracker_.modified = false;
            }
        }

    }

    // (*************************** Save As Menu ***************************)

    private void saveAsMenu_actionPerformed()
    {
        String msg = "'Save as' Not yet implemented.";
        scUtility.info(this, msg);
    }

    // (*************************** Save All Menu ***************************)

    private void saveAllMenu_actionPerformed()
    {
        String msg = "'Save all' Not yet implemented.";
        scUtility.info(this, msg);
    }

    // (*************************** New Menu ***************************)

    private void newMenu_actionPerformed()
    {
        String msg = "'New' Not yet implemented.";
        scUtility.info(this, msg);
    }

    // (*************************** Web Menu ***************************)

    private void webMenu_actionPerformed()
    {
	       if (System.getProperty("os.name").toString().indexOf("Windows") != -1)
           {
			   try {
				   Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://203.0.113.10/files/DOEtransmissionsoverview.exe");
			   }
			   catch(IOException e1) {
				   scUtility.error(e1);
			   }
		   } else {
			   String msg = "Please" +
				   "open your preferred web browser\n" +
				   "and go to the following URL: " +
				   "http://203.0.113.10/files/DOEtransmissionsoverview.exe" + " ";
			   scUtility.info(this, msg);
		   }

    }

    private void webMenu2_actionPerformed()
    {
		String msg = "Not yet implemented.";
        scUtility.info(this, msg);
    }

    private void memory_actionPerformed()
    {
		MemoryTracker m = new MemoryTracker();
		m.show();
    }



    // (*************************** Setup Menu ***************************)

    private void setupMenu_actionPerformed()
    {
        System.out.println("Setup clicked");

    }

    // (*************************** Quit Menu ***************************)

    private void quitMenu_actionPerformed()
    {
        System.out.println("Quit clicked");
        dispose();
    }

    // (*************************** Help Menu ***************************)

    private void helpMenu_actionPerformed()
    {
        System.out.println("Help clicked");
			scUtility.resetUI();
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch(Exception exx) {
				exx.printStackTrace();
			}
			// The help box is built under the system look and feel. The saved look and feel is
			// restored before it is shown.
			miscHelpBox m = new miscHelpBox(this, "Leads - Manual Entry", "[helpmanleads]", "txt/manualleads.txt", true);
			try {
				UIManager.setLookAndFeel(lf_);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			m.show();
    }

    // (*************************** About Menu ***************************)

    private void aboutMenu_actionPerformed()
    {
        System.out.println("About clicked");

        AboutDialogBox a = new AboutDialogBox(this, "JPams",
                                              "Manual Entry For Fixed Width Files",
                                              "siLeadsManualEntryFrame.java 07.27.04 AC");
        a.setLocation(100, 100);
        a.show();
    }

    // (*************************** Create Menu ***************************)

    private void createMenu_actionPerformed()
    {
        System.out.println("Create clicked");
    }

    // (*************************** Open Menu ***************************)

    private void openTransmissionFile()
    {
        // The wait cursor only covers loading the last path. It is reset before the dialog opens
        // so the user gets a normal cursor while choosing.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        scUtility.initUI();
		  System.out.println(lastPath_);

		  try
		  {
			  System.out.println(" start of path load");
			  lastPath_ = Preferen.getPreference("lastPath").trim();
		  }
		  catch(Exception ex)
		  {
			  System.out.println("NO preferences found yet.");
			  ex.printStackTrace();
		  }

		  JFileChooser fc = new JFileChooser(lastPath_);
		  fc.setDialogType(JFileChooser.OPEN_DIALOG);

        fc.setDialogTitle("Please select a file.");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        int n = fc.showDialog(this, "Select");

        // Only CANCEL_OPTION returns here. Any other result goes on to read the selected file.
        if (n == JFileChooser.CANCEL_OPTION)
        {
            return;
        }
        lastPath_ = fc.getSelectedFile().getPath();

        try
        {
            Preferen.setPreference("lastPath", lastPath_);
        }
        catch (Exception exception)
        {
            System.out.println("Error seting the preference " + "on path: " + lastPath_);
            exception.printStackTrace();
            System.out.println("End of preference setting error.");
        }
        System.out.println(lastPath_);
        openFile(lastPath_);

    }

    private void openFile(String lastPath_)
    {
        openFile(lastPath_, true);
    }

    private void openFile(String lastPath_, boolean changeRecentList)
    {
        try
        {
			  int size = frames_.size();
			  for(int i = 0; i < size; i++)
			  {
				  siLeadsManualEntryInternalFrame frames = (siLeadsManualEntryInternalFrame)frames_.get(i);
                // The already-open check compares the trimmed path against each frame's path,
                // ignoring case. A match brings that frame forward and shows a status message for
                // 4000 ms instead of opening a second frame.
                if (lastPath_.trim().equalsIgnoreCase(frames.filePath_))
                {
                    System.out.println("Already open.");

                    String msg = "'" + frames.filePath_ + "' is already open.";
                    frames.toFront();
                    frames.setVisible(true);
                    statusBar_.setText(msg, 4000);
                    return;
                }
            }

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
				scUtility.resetUI();

            int fileType = 1;

            FileType ft = siLeadsManualEntryLogic.determineFileType(lastPath_);

            if (ft == null)
            {
                String msg = "File format is not recnognized.";
                scUtility.error(this, msg);
                return;
            }

            boolean found = false;
            for(int i = 0; i < knownTypes_.length; i++)
            {
                if(ft == null) break;

                if(ft.typeName_.equalsIgnoreCase(knownTypes_[i]))
                {
                    found = true;
                    break;
                }
            }

            System.out.println("FORMAT: "+ft.typeName_);

            // A type passes if it matches any entry of knownTypes_ (ignoring case), or if it is
            // SIS110, PEP210, or starts with CUR10. The prefix test reads the first five
            // characters of the type name.
            if(!found && !ft.typeName_.equalsIgnoreCase("SIS110") &&
               !ft.typeName_.substring(0, 5).equalsIgnoreCase("CUR10") &&
               !ft.typeName_.equalsIgnoreCase("PEP210"))
            {
                String msg = "File is corrupt.";
                // The UI defaults are reset around the error dialog and initialised again
                // afterwards. The dialog is therefore shown with the default styling.
                scUtility.resetUI();
                scUtility.error(this, msg);
                scUtility.initUI();
                return;
            }
            final siLeadsManualEntryInternalFrame frame =
                new siLeadsManualEntryInternalFrame( lastPath_, null,
                    ft.columnNames_, 0, ft.widths_,
                    ft.colors_, ft.tips_, ft.renderers_, this, ft.fileWidths_, true,
                    ft.fileTypeI_, ft.typeName_);

				// New frames are staggered 22 pixels down and right. Once the offset passes 250 it
				// wraps to 0, giving positions 0, 22, ..., 242: twelve frames per cycle.
				frame.setLocation(lastPosition_, lastPosition_);
				lastPosition_ += 22;
				if(lastPosition_ > 250) lastPosition_ = 0;
				System.out.println(lastPosition_);

				scUtility.initUI();

		final MyMenuItem tempMenuItem = new MyMenuItem(lastPath_, this) {
		};
		// Only the radio button goes into the button group, not the panel. Selecting one window's
		// button clears the others.
		buttonGroup_.add(tempMenuItem.getIcon());

			tempMenuItem.setSelected(true);
			tempMenuItem.setPreferredSize(new Dimension(130,20));
			tempMenuItem.setBackground(scUtility.newLtGreen);
			tempMenuItem.setFont(scUtility.BUTTON_FONT);
			windowMenu_.getPopupMenu().setBackground(scUtility.newLtGreen);
		scUtility.resetUI();

			tempMenuItem.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
			   {
					MenuElement[] path = new MenuElement[1];
					path[0] = windowMenu_.getItem(0);
					MenuSelectionManager manager = new MenuSelectionManager();
					tempMenuItem.processMouseEvent(e, path, manager);
			   }
			});

            // While the Window menu holds no more than its fixed entries, a separator is added
            // first. This places a single separator above the first file entry.
            if (windowMenu_.getMenuComponentCount() <= 3)
            {
                windowMenu_.addSeparator();
            }
            windowMenu_.add(tempMenuItem);

				/**
				  * here we add a mouse listener in charge of bringing the desired internal frame
				  * to the front and updating the "check mark" on the JMenuItem in the window menu
				  * so that it displays overall application state correctly
				  */
				tempMenuItem.addMouseListener(new MouseAdapter()
                {
                    public void mouseReleased(MouseEvent e)
                    {
							   /**
							  	 * remove the check mark from all of the items in the window menu
								 * and then reset the appropriate one
								 */
							  int size = windowMenu_.getMenuComponentCount();
							  // Every file entry is cleared and only the clicked one is selected.
							  // Only entries of type MyMenuItem are touched, so the fixed commands
							  // are left alone.
							  for (int i = 0; i < size; i++)
							  {
								  if(windowMenu_.getMenuComponent(i) instanceof MyMenuItem)
								  {
									  ((MyMenuItem)windowMenu_.getMenuComponent(i)).setSelected(false);
								  }
							  }
							  repaint();
							  tempMenuItem.setSelected(true);
									  frame.setVisible(true);
                            frame.toFront();

							  String fileTypeString = "";
							  // fileType_ codes map 0 to CUR 10, 1 to PEP 210 and 2 to SIS 110.
							  // Any other value leaves the type out of the title. The mapping must
							  // match the one used when the frame is opened.
							  switch(frame.fileType_)
							  {
								  case 0:
									  fileTypeString = "CUR 10";
									  break;
								  case 1:
									  fileTypeString = "PEP 210";
									  break;
								  case 2:
									  fileTypeString = "SIS 110";
									  break;
								  default:
									  break;
                            }

							  setTitle("Manual Entry For Fixed Width Files" + " - "+ frame.filePath_
                                       + "    (" + fileTypeString + ")");
							  // The clicked frame becomes the current one, used as the target for
							  // later actions.
							  currentInternalFrame_ = frame;
                    }
                });

				  String fileTypeString = "";
				  switch(ft.fileTypeI_)
				  {
					  case 0:
						  fileTypeString = "CUR 10";
						  break;
					  case 1:
						  fileTypeString = "PEP 210";
						  break;
					  case 2:
						  fileTypeString = "SIS 110";
						  break;
					  default:
						  break;
                }

				  setTitle("Manual Entry For Fixed Width Files" + " - "+ lastPath_
                        + "    (" + fileTypeString + ")");
				  desktopPane_.add(frame);

            frames_.add(frame);
            frame.toFront();
				// The opened path is moved to, or inserted at, the front of the recent queue.
				setFileQueueVector(lastPath_);

         }
         finally
         {
            // The cursor is reset in finally so that every early return above still restores it.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
    }

    private void setFileQueueVector(String filePath)
    {
		  // logic:
		  // if the file already exists somewhere in the queue it is swapped
		  // with the file at the top of the list; otherwise it is inserted
		  // at the top and the queue is trimmed once it has grown past six
		  // entries.
		  int fsize = fileQueue_.size();

		  // Matching ignores case. A match is swapped with entry 0 rather than moved, so the other
		  // entries keep their places. For example, opening C in [A, B, C] gives [C, B, A].
		  for(int i = 0; i < fsize; i++)
		  {
			  final String file = fileQueue_.get(i).toString();

		   	 if(file.equalsIgnoreCase(filePath))
		   	 {
			   	 String tempFile = fileQueue_.get(0).toString();

				 fileQueue_.set(0, filePath);
			   	 fileQueue_.set(i, tempFile);
				 return;
		   	 }
		  }

		  // fsize was taken before this insert. For example, with 7 entries before, the queue
		  // grows to 8 and index 6 is removed, leaving 7. With 6 or fewer before, nothing is
		  // removed.
		  fileQueue_.insertElementAt(filePath, 0);

		  System.out.println("File Queue-size: "+fsize);

		  if(fsize > 6)
		  {
			  fileQueue_.remove(fsize-1);
		  }
    }

    // (*************************** tile Menu ***************************)

    private void tileMenu_actionPerformed()
    {
        String msg = "Tile not yet implemented.";
        scUtility.info(this, msg);

    }

    // (*************************** cascade Menu ***************************)

    private void cascadeMenu_actionPerformed()
    {
        String msg = "Cascade not yet implemented.";
        scUtility.info(this, msg);

    }

		/**
		 * This is a panel that acts as a menu entry. It shows a radio button next to the file
		 * path, so the selected window can be marked in the Window menu.
		 */
		public static class MyMenuItem extends JPanel implements MenuElement
		{
			JRadioButton icon_ = new JRadioButton();
			JLabel text_ = new JLabel("sefe");
		  siLeadsManualEntryFrame owner_;

			MyMenuItem(String text, siLeadsManualEntryFrame owner)
			{
					owner_ = owner;
					this.setPreferredSize(new Dimension(170,20));
					this.setBackground(scUtility.newLtGreen);
					// The 10 by 1 grid gives the radio button one cell and the label the remaining
					// nine.
					super.setLayout(new GraphPaperLayout(new Dimension(10, 1)));
					text_.setText(text);
					text_.setFont(scUtility.BUTTON_FONT);
					text_.setForeground(Color.black);
					add(icon_, new Rectangle(0, 0, 1, 1));
					icon_.setBackground(scUtility.newLtGreen);
					add(text_, new Rectangle(1, 0, 9, 1));
				  repaint();
				  revalidate();
			}

			  /**
			   * Listeners go onto the radio button and the label rather than the panel. Clicks
			   * therefore only count when they land on one of those two.
			   */
			  public void addMouseListener(MouseListener l)
			  {
				  icon_.addMouseListener(l);
				  text_.addMouseListener(l);
			  }

			  public String getText()
			  {
					return text_.getText();
			  }

			  public JRadioButton getIcon()
			  {
					return icon_;
			  }

			  public void setSelected(boolean isSelected)
			  {
					if(isSelected)
					{
						icon_.setSelected(true);
					} else {
						icon_.setSelected(false);
					}
				}

				  public Component getComponent()
				  {
					  return this;
				  }

			  public MenuElement[] getSubElements()
			  {
					MenuElement[] meArray = new MenuElement[1];
					meArray[0] = this;
					return meArray;
			  }

			  /**
			   * The radio button's state follows menu selection changes.
			   */
			  public void menuSelectionChanged(boolean isIncluded) { this.setSelected(isIncluded); }
			  public void processKeyEvent(KeyEvent e, MenuElement[] path, MenuSelectionManager manager) {}

			  /**
			   * This runs when an entry is released, via the first listener in openFile. It closes
			   * any open menu and hands focus back to the menu bar.
			   */
			  public void processMouseEvent(MouseEvent e, MenuElement[] path, MenuSelectionManager manager)
			  {
				  System.out.println("Processing mouse event");
				  // Each doClick toggles the Help menu, so two in a row leave it closed. The popup
				  // is then hidden and the menu deselected explicitly, which clears any open menu
				  // state.
				  owner_.helpMenu_.doClick(4);
				  owner_.helpMenu_.doClick(4);
				  owner_.helpMenu_.getPopupMenu().setVisible(false);
					owner_.helpMenu_.setSelected(false);
				  // The menu bar must allow focus requests before requestFocus can move focus to
				  // it.
				  owner_.commandMenuBar_.setRequestFocusEnabled(true);
				  owner_.commandMenuBar_.requestFocus();
			  }
		}
}
