/*
 * Builds a full-screen Swing window that merges several PEP transmission files into one output
 * file. The constructor checks permissions, then builds the main window and opens the setup
 * dialog. In that dialog the user ticks which of the 001, 100, 200, 210 and 300 files to include
 * and picks each input path and the output path; the choices are reloaded from and saved to a
 * setup file. Pressing Ok runs process(), which calls append() once for each ticked file in a
 * fixed order, writing them all into the one output file. Most lines are copied as they are, but
 * PEP300 lines are kept only if their dates fall inside the person's contract dates looked up in
 * the database. The checkbox flags, the path fields, the setup reader, the shared progress
 * counters and the continu stop flag carry state between these steps.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.ParagraphLayout;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Main window for the consolidation run. It also implements MouseListener, but all five of its
 * listener methods are empty.
 */
public class PepFileCollator  extends JFrame implements MouseListener
{
    public boolean live=true;
    /**
     * True until the first Ok that passes validation. While it is true, Cancel in the setup dialog
     * closes the whole window and not just the dialog.
     */
    public boolean opening = true;
    private JFileChooser chooser = new JFileChooser();
    private File file;
    /**
     * Running total of estimated records across every append() call in this window. It sets the
     * progress bar maximum and is never reset, so each later file adds to it.
     */
    private int max=0;
	public static final String PROGRAM="PEP Transmission Consolidation";
	public static final String GROUP="Staff";
	public static final String VERSION="06.10.05 14:07 AC";
    private String schoolyr;
    private Container container;
    private Frame thisFrame;

    /**
     * Asks secadd for the access level of this program and group. Only when the user is not
     * blocked does it build the window and open the setup dialog. Any exception from that build is
     * shown in a scrollable error pane and is not rethrown.
     */
    public PepFileCollator(Master m)
    {
        master=m;
		// SET PERMISSIONS
		secadd thisAdd = new secadd(m,GROUP,PROGRAM);
		Permit=thisAdd.passType;

		// Blocked only when master.pk is "Y" and the access level is "NA". In that case just a
		// small warning dialog is shown and no main window is built.
		if(master.pk.equals("Y") && Permit.equals("NA"))
		{
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(new Color(102,153,153));
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(new Color(250,251,206));
			tempCon.add(WarningMessage);
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
		}
		else
		{
			// The school and district from the security lookup are stored here, but nothing shown
			// in this class reads them.
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS	= thisAdd.schoolDistrictS;

            try
            {
                init();
                showSetup();
            }
            catch(Exception e)
            {
                StringWriter sw = new StringWriter();
                scUtility.info("Uncaught Error:"+e);
                PrintWriter p = new PrintWriter(sw);
                e.printStackTrace(p);
                scUtility.textPane(this,sw.getBuffer().toString(),600,"Error",true);
            }

		}
    }

    private void showSetup()
    {
        // The dialog is non-modal and owned by this frame. Its Ok and Cancel handlers call dispose
        // on it from inside anonymous classes, so it is declared final.
        final JDialog setup=new JDialog(this,"Select the PEP files to be consolidated",false);
                    Container c = setup.getContentPane();
        		    c.setLayout(new BorderLayout());

        			JPanel topPnl = new JPanel(new BorderLayout());
                    JPanel redPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        			JPanel optionPnl = new JPanel(new ParagraphLayout());

              		JPanel outputPnl = new JPanel();
        			JPanel buttonPnl = new JPanel();

					final JCheckBox checkBox001
								= new JCheckBox("Append PEP 001?", true);
					final JCheckBox checkBox100
								= new JCheckBox("Append PEP 100?", true);
					final JCheckBox checkBox200
								= new JCheckBox("Append PEP 200?", true);
					final JCheckBox checkBox210
								= new JCheckBox("Append PEP 210?", true);
					final JCheckBox checkBox300
								= new JCheckBox("Append PEP 300?", true);

					JLabel pep001Lbl = new JLabel("PEP001 File:");
					JLabel pep100Lbl = new JLabel("PEP100 File:");
					JLabel pep200Lbl = new JLabel("PEP200 File:");
					JLabel pep210Lbl = new JLabel("PEP210 File:");
					JLabel pep300Lbl = new JLabel("PEP300 File:");
					JLabel outputLbl = new JLabel("Output File:");

					final JTextField pep001FileTxt = new JTextField();
					final JTextField pep100FileTxt = new JTextField();
					final JTextField pep200FileTxt = new JTextField();
					final JTextField pep210FileTxt = new JTextField();
					final JTextField pep300FileTxt = new JTextField();
					final JTextField outputFileTxt = new JTextField();
                    Dimension fileDim = new Dimension(600,27);
					pep001FileTxt.setPreferredSize(fileDim);
					pep100FileTxt.setPreferredSize(fileDim);
					pep200FileTxt.setPreferredSize(fileDim);
					pep210FileTxt.setPreferredSize(fileDim);
					pep300FileTxt.setPreferredSize(fileDim);
					outputFileTxt.setPreferredSize(fileDim);

					checkBox001.setOpaque(false);
					checkBox100.setOpaque(false);
					checkBox200.setOpaque(false);
					checkBox210.setOpaque(false);
					checkBox300.setOpaque(false);
					checkBox001.setBackground(SectionC);
					checkBox100.setBackground(SectionC);
					checkBox200.setBackground(SectionC);
					checkBox210.setBackground(SectionC);
					checkBox300.setBackground(SectionC);
					pep001Lbl.setBackground(SectionC);
					pep100Lbl.setBackground(SectionC);
					pep200Lbl.setBackground(SectionC);
					pep210Lbl.setBackground(SectionC);
					pep300Lbl.setBackground(SectionC);
					outputLbl.setBackground(SectionC);
                    pep001FileTxt.setBackground(PamsColors.butter);
					pep100FileTxt.setBackground(PamsColors.butter);
					pep200FileTxt.setBackground(PamsColors.butter);
					pep210FileTxt.setBackground(PamsColors.butter);
					pep300FileTxt.setBackground(PamsColors.butter);
					outputFileTxt.setBackground(PamsColors.butter);

					checkBox001.setToolTipText("Select to append PEP 001.");
					checkBox100.setToolTipText("Select to append PEP 100.");
					checkBox200.setToolTipText("Select to append PEP 200.");
					checkBox210.setToolTipText("Select to append PEP 210.");
					checkBox300.setToolTipText("Select to append PEP 300.");

        //retrieve the saved setup values, if they exist
        sc = new scSetupFileReader("txt/pepCollate.txt");
        // Registers every key before any value is read: five include flags, the output path and
        // five input paths. The setup reader is kept in the sc field because the Ok handler and
        // process() write back to it later.
        sc.addAttribute("001");
        sc.addAttribute("100");
        sc.addAttribute("200");
        sc.addAttribute("210");
        sc.addAttribute("300");
        sc.addAttribute("outpath");
        sc.addAttribute("path001");
        sc.addAttribute("path100");
        sc.addAttribute("path200");
        sc.addAttribute("path210");
        sc.addAttribute("path300");
        // A blank "001" value is taken to mean there is no saved setup. The checkboxes then stay
        // ticked, the path fields keep their "./" defaults and the text boxes stay empty. Any
        // other value restores all five flags and all six paths; a flag is true only when its
        // stored text is exactly "true" after trimming.
        String s = sc.getAttributeValue("001");
        if(s.trim().length()>0)
        {
            //we have previous values, so use them
            process001 = (s.trim().equals("true"));
            checkBox001.setSelected(process001);
            s= sc.getAttributeValue("100");
            process100 = (s.trim().equals("true"));
            checkBox100.setSelected(process100);
            s= sc.getAttributeValue("200");
            process200 = (s.trim().equals("true"));
            checkBox200.setSelected(process200);
            s= sc.getAttributeValue("210");
            process210 = (s.trim().equals("true"));
            checkBox210.setSelected(process210);
            s= sc.getAttributeValue("300");
            process300 = (s.trim().equals("true"));
            checkBox300.setSelected(process300);
            outpath = sc.getAttributeValue("outpath");
            path100 = sc.getAttributeValue("path100");
            path001 = sc.getAttributeValue("path001");
            path200 = sc.getAttributeValue("path200");
            path210 = sc.getAttributeValue("path210");
            path300 = sc.getAttributeValue("path300");

            pep001FileTxt.setText(path001);
            pep100FileTxt.setText(path100);
            pep200FileTxt.setText(path200);
            pep210FileTxt.setText(path210);
            pep300FileTxt.setText(path300);
            outputFileTxt.setText(outpath);

        }





                    optionPnl.add(checkBox001,ParagraphLayout.NEW_PARAGRAPH);
					optionPnl.add(pep001Lbl);
					optionPnl.add(pep001FileTxt);
          			optionPnl.add(checkBox100,ParagraphLayout.NEW_PARAGRAPH);
					optionPnl.add(pep100Lbl);
					optionPnl.add(pep100FileTxt);
                    optionPnl.add(checkBox200,ParagraphLayout.NEW_PARAGRAPH);
					optionPnl.add(pep200Lbl);
					optionPnl.add(pep200FileTxt);
          			optionPnl.add(checkBox210,ParagraphLayout.NEW_PARAGRAPH);
					optionPnl.add(pep210Lbl);
					optionPnl.add(pep210FileTxt);
          			optionPnl.add(checkBox300,ParagraphLayout.NEW_PARAGRAPH);
					optionPnl.add(pep300Lbl);
					optionPnl.add(pep300FileTxt);
                            outputPnl.add(outputLbl,ParagraphLayout.NEW_PARAGRAPH);
			                outputPnl.add(outputFileTxt);


			        JButton cancelButton = new stButton("Cancel");
			        cancelButton.addActionListener(new ActionListener()
					{
			            public void actionPerformed(ActionEvent e)
						{
			            	// Before the first successful Ok, cancelling closes the main frame
			            	// too. Once a run has started, it only closes the dialog and the frame
			            	// stays open.
			            	if(opening)
			            	{
			            		dispose();
			            	}
			            	setup.dispose();
			            }
			        });

			        JButton okButton = new stButton("Ok");
			        okButton.addActionListener(new ActionListener()
					{
			            public void actionPerformed(ActionEvent e)
						{
							 // The flags are read from the checkboxes again at Ok, so unticking a
							 // box skips that file even when a path is still stored for it.
							 process001=checkBox001.isSelected();
							 process100=checkBox100.isSelected();
							 process200=checkBox200.isSelected();
							 process300=checkBox300.isSelected();
							 process210=checkBox210.isSelected();
							// The checks run in the order 001, 100, 200, 210, 300, then output.
							// The first failure shows its message and returns, which leaves the
							// dialog open for correction. A box that is not ticked needs no path.
							if(process001 && pep001FileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the PEP001 file to include by clicking \nin the file name box and selecting the file.",
									"PEP001 ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							if(process100 && pep100FileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the PEP100 file to include by clicking \nin the file name box and selecting the file.",
									"PEP100 ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							if(process200 && pep200FileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the PEP200 file to include by clicking \nin the file name box and selecting the file.",
									"PEP200 ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							if(process210 && pep210FileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the PEP210 file to include by clicking \nin the file name box and selecting the file.",
									"PEP210 ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							if(process300 && pep300FileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the PEP300 file to include by clicking \nin the file name box and selecting the file.",
									"PEP300 ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							if(outputFileTxt.getText().equals(""))
							{
								JOptionPane.showMessageDialog(PepFileCollator.this,
									"You must indicate the file you want to create by clicking \nin the file name box and selecting the file.",
									"OUTPUT FILE ERROR",
									JOptionPane.ERROR_MESSAGE);
								return;
							}
							// Only the five flags are saved here. The six paths are saved at the
							// start of process(), so both sets of values reach the setup file
							// before any merging starts.
							opening = false;
                            sc.editAttribute("001",process001);
                            sc.editAttribute("100",process100);
                            sc.editAttribute("200",process200);
                            sc.editAttribute("210",process210);
                            sc.editAttribute("300",process300);
                            sc.writeAttributes();
							setup.dispose();
			               	// process() runs on the event thread, so the dialog has already been
			               	// disposed when the merge starts, and the window does not respond
			               	// until every file has been appended.
			               	process();
			           	}
			        });
			        okButton.setToolTipText("Click to accept options and to begin processing.");
			        cancelButton.setToolTipText("Click to abort.");

                    buttonPnl.setBackground(SectionC);
			        buttonPnl.add(okButton);
			        buttonPnl.add(cancelButton);

                    c.setBackground(SectionC);
        			topPnl.setBackground(SectionC);
        			optionPnl.setBackground(SectionC);
        			outputPnl.setBackground(SectionC);
			        buttonPnl.setBackground(PamsColors.butter);
			        redPnl.setBackground(PamsColors.butter);

			        topPnl.add(optionPnl, BorderLayout.NORTH);
			        topPnl.add(outputPnl, BorderLayout.CENTER);
			        topPnl.add(buttonPnl, BorderLayout.SOUTH);
        JTextArea redTxt = new JTextArea("Important: Please Read \n"
			        		+ "This program reads individual PEP files and consolidates them into one file. \n"
							+ "You have the option of which files to include. \n\n"
                            + "If you are transmitting using the data from JPAMS HR system, you must have already "
                            + "generated \nthe PEP files from PEP Command Center:\n"
			        		+ " - In the fall (Beginning of year transmission), check PEP001, PEP100, PEP200, and PEP210 \n"
                            + "    and uncheck PEP300. \n"
			        		+ " - In the spring (End of year transmission), check PEP001, PEP100, PEP200, and PEP300 \n"
                            + "    and uncheck PEP210. \n\n"
                            + "If you are transmitting using the PEP file from payroll, you must have already obtained \n"
                            + "the PEP package from payroll:\n"
			        		+ " - In the fall (Beginning of year transmission), check PEP001 and PEP210 \n"
                            + "    and uncheck PEP100, PEP200, and PEP300. \n"
			        		+ " - In the spring (End of year transmission), check PEP001 and PEP300 \n"
                            + "    and uncheck PEP100, PEP200, and PEP210. \n"
			        		+ "\nThen, select the file for each checked option and choose/enter your output file name \n"
                            + "and location."
			        		);

        redTxt.setBackground(Color.red);
        redTxt.setFont(new java.awt.Font("Arial", Font.BOLD, 14));
        JScrollPane redSP = new JScrollPane(redTxt);
        // Sized to the screen minus the setup dialog height. For example, a 1024-pixel-wide screen
        // gives a 924-pixel-wide notice; a 768-pixel-high screen gives screenHeight 738 and a
        // notice height of 208.
        redSP.setPreferredSize(new Dimension(screenWidth - 100, screenHeight - 530));
        redPnl.add(redSP);


			        c.add(topPnl, BorderLayout.NORTH);
			        c.add(redPnl, BorderLayout.CENTER);

                    // Clicking a path box opens the file chooser and then copies the result into
                    // the matching path field. Cancelling the chooser returns an empty string,
                    // which clears both the box and the stored path.
                    pep001FileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            pep001FileTxt.setText(setupChooser("Choose PEP001 file to include.",
                                pep001FileTxt.getText(), JFileChooser.OPEN_DIALOG));
                            path001 = pep001FileTxt.getText();
                        }
                    });
                    pep100FileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            pep100FileTxt.setText(setupChooser("Choose PEP100 file to include.",
                                pep100FileTxt.getText(), JFileChooser.OPEN_DIALOG));
                            path100 = pep100FileTxt.getText();
                        }
                    });
                    pep200FileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            pep200FileTxt.setText(setupChooser("Choose PEP200 file to include.",
                                pep200FileTxt.getText(), JFileChooser.OPEN_DIALOG));
                            path200 = pep200FileTxt.getText();
                        }
                    });
                    pep210FileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            pep210FileTxt.setText(setupChooser("Choose PEP210 file to include.",
                                pep210FileTxt.getText(), JFileChooser.OPEN_DIALOG));
                            path210 = pep210FileTxt.getText();
                        }
                    });
                    pep300FileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            pep300FileTxt.setText(setupChooser("Choose PEP300 file to include.",
                                pep300FileTxt.getText(), JFileChooser.OPEN_DIALOG));
                            path300 = pep300FileTxt.getText();
                        }
                    });
                    // The output box asks for a save dialog, while the five input boxes ask for
                    // open dialogs. After a pick, outpath holds the chosen path.
                    outputFileTxt.addMouseListener(new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent ae)
                        {
                            outputFileTxt.setText(setupChooser("Choose PEP file to create.",
                                outputFileTxt.getText(), JFileChooser.SAVE_DIALOG ));
                            outpath= outputFileTxt.getText();
                        }
                    });



        // Places the dialog along the bottom of the screen, 530 pixels high. With a screenHeight
        // of 738, it starts at y = 208.
        setup.setSize(screenWidth,530);
        setup.setLocation(0,screenHeight-530);
        setup.setBackground(SectionC);
        setup.show();
    }
       	/**
       	 * Sets up the shared chooser for single files and returns the chosen path, or an empty
       	 * string if the user does not approve. If no path is given, the chooser starts in C:/PEP.
       	 * Otherwise the current file is preselected, and JFileChooser opens in that file's folder,
       	 * using the parent when the path is not a directory.
       	 */
       	private String setupChooser(String title, String pepfile, int dialogType)
	    {
                                        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                                        chooser.setDialogType(dialogType);
			                        	chooser.setDialogTitle(title);
			                        	file = new File(pepfile);
									 	String PEPfileSetUp=pepfile;
									 	if(PEPfileSetUp.equals(""))
									 	{
									 		chooser.setCurrentDirectory(new File("C:/PEP"));
									 	}
										else
										{
											chooser.setSelectedFile(file);
											chooser.setCurrentDirectory(file);
										}

			                       		// The dialog opens through showOpenDialog, and only
			                       		// APPROVE_OPTION returns a path.
			                       		int result = chooser.showOpenDialog(PepFileCollator.this);

			                       		if(result == JFileChooser.APPROVE_OPTION)
			                       		{
				                            return chooser.getSelectedFile().getPath();
                      					}
                      					return "";
	    }


    /**
     * Called from the constructor before showSetup(). The window fills the screen width and
     * screenHeight. Both sizes come from field initializers, which Java runs before the
     * constructor body, so they are already set here.
     */
    private void init()
    {
        setSize(screenWidth,screenHeight);
        Container container = getContentPane();
        container.setBackground(scUtility.panelbg);
        container.setLayout(new BorderLayout(5,7));
        setupMainPage();
        container.add(mainPanel, BorderLayout.CENTER);
        setupButtonPanel();
        container.add(ButtonPanel, BorderLayout.SOUTH);
        // The title shows today's date from getLDate() in yyyy-MM-dd form and the VERSION
        // constant.
        setTitle("Assembles PEP files into one file for transmission -- Date: " + getLDate() +
        		"  Version: " + version());
        setVisible(true);
        // Closing the main window clears continu, and the read loop in append() checks that flag
        // before each line.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                continu=false;
                dispose();
            }
        });
    }
    /**
     * Overrides dispose() but only calls the superclass. The action handlers reach it through
     * unqualified dispose() calls.
     */
    public void dispose()
    {
        super.dispose();
    }
    /**
     * Builds the centre panel of the main window, which shows the usage text. The text area is
     * filled from the manual entry "PepFileCollator_usage", and its placeholder text is replaced
     * straight away.
     */
    private void setupMainPage()
    {
        JTextArea usageT=new JTextArea();
        usageT.setText("Here is the text \n...");
        usageT.setLineWrap(true);
        usageT.setWrapStyleWord(true);
        usageT.setEditable(false);
        usageT.setBackground(LabelC);
        usageT.setFont(new Font("Arial New", Font.BOLD, 12));
        usageT.setText(getText("PepFileCollator_usage"));
        // Moves the caret to the start so the text is not scrolled to its end.
        usageT.setCaretPosition(0);

        scroll = new JScrollPane(usageT);
        mainPanel = new JPanel(new BorderLayout());
        EmptyBorder empBorder=new EmptyBorder(80,80,80,80);
        BevelBorder bevelBorder=new BevelBorder(BevelBorder.LOWERED);

        mainPanel.setBackground(SectionC);
        mainPanel.setBorder(new CompoundBorder(empBorder,bevelBorder));

        JPanel temp=new JPanel(new BorderLayout());
        temp.add(scroll, BorderLayout.NORTH);

        JPanel logPanel=new JPanel(new BorderLayout());
        logPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        scroll.setPreferredSize(new Dimension(700,150));
        JPanel titlePanel=new JPanel(new FlowLayout(FlowLayout.RIGHT));
        logPanel.setPreferredSize(new Dimension(700,150));
        usageT.setPreferredSize(new Dimension(700,400));

        // Only the text area is added to mainPanel. The scroll pane, temp, logPanel and titlePanel
        // built above are not added to the window.
        mainPanel.add(usageT, BorderLayout.CENTER);

    }
    /**
     * Joins every element that manualReader returns for the code, putting a newline after each
     * one. For example, the elements "A" and "B" give "A\nB\n", and an empty vector gives "".
     */
    private String getText(String manualCode)
    {
        StringBuffer info = new StringBuffer("");
        // Stores the loaded vector in the shared v field, so each call replaces what v held
        // before.
        v = boxLoader.getVector(manualCode);
        Enumeration enumE = v.elements();
        while(enumE.hasMoreElements())
        {
            info.append(enumE.nextElement().toString()+"\n");
        }
        return info.toString();
    }

    /**
     * Builds the bottom bar of the main window with a Setup button, which reopens the setup
     * dialog, and an Exit button.
     */
    private void setupButtonPanel()
    {
        ButtonPanel = new JPanel();
        ButtonPanel.setBackground(GoldC);
        ButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CancelB = new MyButton("Exit");
        CancelB.setToolTipText("Exit Program");
        setupB=new MyButton("Setup");
        setupB.setToolTipText("Show setup");

        // Exit also clears continu, so an append() loop that checks it will stop.
        CancelB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.out.println("CLOSING");
                dispose();
                hide();
                continu=false;
            }
        });

        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showSetup();
            }
        });

        ButtonPanel.add(setupB);
        ButtonPanel.add(CancelB);
    }

    private String version()
    {
        return VERSION;
    }
    /**
     * Computed once, when the frame is created. The height leaves 30 pixels off the bottom of the
     * screen; the width is the full screen width.
     */
    private int screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()-30);
    private int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    /**
     * Formats the current date with the pattern yyyy-MM-dd, for use in the window title.
     */
    private String getLDate()
    {
        SimpleDateFormat dateform=new SimpleDateFormat();
        String dateformat="yyyy-MM-dd";
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        return dateform.format(realDate.getTime());
    }

    /**
     * The five MouseListener methods are no-ops. The path boxes use their own MouseAdapter
     * instances instead.
     */
    public void mouseReleased(MouseEvent me) {}

    public void mousePressed(MouseEvent me) {}

    public void mouseExited(MouseEvent me) {}

    public void mouseEntered(MouseEvent me) {}

    public void mouseClicked(MouseEvent me) {}

    /**
     * Fixed colours. SectionC is the main panel background, GoldC the button bar, and LabelC the
     * usage text. Most of the others are not used in this class.
     */
    private int count=0;
    showDialog myDialog;
    private  Color Yc = new Color(250,251,206);
    private  Color panelbg = new Color(102,153,153);
    private  Color pinkColor = new Color(254,82,212);
    private  Color Bc = new Color(204,255,255);
    private Color Wc = new Color(255,255,255);
    private  Color black = new Color(0,0,0);
    private Color brightGreen = new Color(0,204,51);
    private Color SectionC = new Color(133,177,152);
    private Color RecordC = new Color(221,160,173);
    private Color DataC = new Color(232,240,235);
    private Color DataFieldC = new Color(255,255,240);
    private Color LabelC = new Color(208,225,215);
    private Color FuncC = new Color(153,145,135);
    private Color GoldC = new Color(250,251,206);
    private Color WhiteC = Color.white;
    private  Color lightGreenColor = new Color(204,255,204);
    private Color greenColor = new Color(102,153,153);

    private Dimension size = new Dimension(155, 21);
    private JDialog BarDialog;
    private JPanel mainPanel;
    private JPanel ButtonPanel;
    private JProgressBar Bar;
    private JScrollPane scroll;
    private manualReader boxLoader = new manualReader();
    private MyButton CancelB;
    private MyButton setupB;
    private PAMSLabel BarLabel;

    private Master master;

    private String InFile, InFile100,
                    OutFile_Header,
                    OutFile_Staff,
                    OutFile_SitPos,
                    OutFile_Class,
                    OutFile_NonAttnd;

    private Vector v=new Vector(1,1) ;

    private boolean hasKP=false;
	private String secSchoolS="",secDistrictS="",Permit="RW";
    /**
     * Stop flag for the read loop in append(). It is set to false by closing the main window, by
     * Exit, or by closing a progress dialog.
     */
    private boolean continu=true;
    private Vector pepRecVector=new Vector();
    private String district;
    private Set refSet = new HashSet();
    private JCheckBox useMastEqualizerCheckBox;
    private  HashSet districtSet;
    private  HashSet schoolSet;



    private boolean equalize;
    private Vector nonPepLines;
    private Vector insertions;

    // checkbox variables
            private boolean process100 = true;
			private boolean process200 = true;
			private boolean process300 = true;
			private boolean process210 = true;
			private boolean process001 = true;
                        /**
                         * The "./" defaults stay in place until a saved setup or a chooser pick
                         * replaces them.
                         */
                        private String outpath = "./";
			private String path001 = "./";
			private String path100 = "./";
			private String path200 = "./";
			private String path210 = "./";
			private String path300 = "./";
            /**
             * Shared line counter used for the progress bar value and the "Records Processed"
             * text. Like max, it keeps counting across files and runs.
             */
            private int progVal = 0;
        private scSetupFileReader sc;



    /**
     * Saves the six paths, then appends each ticked file to outpath in the order 001, 100, 200,
     * 210, 300. Any exception is shown in the error pane, and the completion message with the
     * output path is shown after the catch, so it appears even after an error.
     */
    private void process()
	{
		try
		{
			File f = new File(outpath);
            sc.editAttribute("outpath",outpath);
            sc.editAttribute("path001",path001);
            sc.editAttribute("path100",path100);
            sc.editAttribute("path200",path200);
            sc.editAttribute("path210",path210);
            sc.editAttribute("path300",path300);
            sc.writeAttributes();
			// Only the 001 call opens the output with append false, which truncates or creates it.
			// If 001 is unticked, the first file written is appended to whatever the output file
			// already holds.
			boolean append = false;
			boolean append300 = false;
			if(process001)
			{
				append(f,path001,"001",append,append300);
			}
			// Every call after 001 appends to what the earlier calls wrote.
			append = true;


            if(process100)
			{
				append(f,path100,"100",append,append300);

			}
			if(process200)
			{
				append(f,path200,"200",append,append300);
			}
			if(process210)
			{
				append(f,path210,"210",append,append300);
			}
			// Set true only just before the 300 call, so only PEP300 lines are filtered; the other
			// files are copied as they are.
			append300 = true;
			if(process300)
			{
				append(f,path300,"300",append,append300);

			}
		}
		catch(Exception e)
		{
		    StringWriter sw = new StringWriter();
		    scUtility.info("Uncaught Error:"+e);
		    PrintWriter p = new PrintWriter(sw);
		    e.printStackTrace(p);
		    scUtility.textPane(this,sw.getBuffer().toString(),600,"Error",true);
		}
		String msg = "Processing complete.";
		scUtility.info(this,msg + "\n" +outpath);
	}

 /**
  * Copies the lines of one input file into outFile, appending or overwriting according to the
  * append flag. When append300 is true, it writes only lines that start with PEP300 and whose
  * non-attendance dates pass the date checks. Any failure is shown in the error pane and ends this
  * file only; process() then goes on to the next ticked file.
  */
 private void append(File outFile, String inFileS,String pepFile, boolean append, boolean append300)
	{
		try
		{
            File inFile = new File(inFileS);
					// The file is opened only to read its length, which estimates how many records
					// it holds. For example, a 16,100-byte file adds 100 to max.
					RandomAccessFile raf = new RandomAccessFile (inFile,"r");
					long flen = raf.length();
					max+=(int)(flen/161);
                    // A new progress dialog is built for each file. Closing it clears continu,
                    // which stops the read loop before the next line.
                    scUtility.ProgressDialog pbar = new scUtility.ProgressDialog(this,max,"Processing PEP "+pepFile+"...");
                    pbar.setMaximum(max);
                    pbar.addWindowListener(new WindowAdapter(){
                        public void windowClosing(WindowEvent e)
                        {
                            continu=false;
                        }
                    });


					pbar.show();
			FileReader fr = new FileReader(inFile);
			BufferedReader br = new BufferedReader(fr);

			FileWriter outFw = null;
            BufferedWriter outBw=null;

                try{
			// Opens by path with the append flag: false truncates or creates the file, true adds
			// to its end.
			outFw = new FileWriter(outFile.getPath(),append);
			outBw = new BufferedWriter(outFw);
                }
                catch(IOException e2)
                {
                e2.printStackTrace();
                outFw.flush();
                outBw.flush();
                }
                PreparedStatement selectRecnum=null;
                PreparedStatement selectPesitpos=null;
            try
            {
                // Finds the HR record number for an SSN. A row whose job class is null, blank or
                // anything other than 'S' is accepted.
                String sql = "select recnum from personalinfo where pessn = ? "
                + "  and (btrim(pejobclass) is null or btrim(pejobclass) != 'S')";
                selectRecnum = Master.getCOConnection().prepareStatement(sql);
                // Returns the earliest begin date and the latest end date, as MM-DD-YYYY text, for
                // a record in the given school year, leaving out obj '123'. MIN and MAX with no
                // GROUP BY always return one row, and the dates are null when nothing matches; the
                // null checks below handle that case.
                sql = "select to_char(min(begindate),'MM-DD-YYYY') as begindate, "
                + "to_char(max(enddate),'MM-DD-YYYY') as enddate "
                + "from pesitpos where pesitpos.ref = ? and schoolyr = ? and obj != '123' ";
                selectPesitpos = Master.getCOConnection().prepareStatement(sql);
            }
            catch(Exception getPersonnelQuery)
            {
                System.out.println ("in 'PepFileCollator.append', exception is:  " + getPersonnelQuery);
                JOptionPane.showMessageDialog(this, "Unable to access personalinfo table", "ERROR", JOptionPane.ERROR_MESSAGE);
            }
            GregorianCalendar startdateG=new GregorianCalendar();
            GregorianCalendar enddateG=new GregorianCalendar();
            GregorianCalendar sessionstartdateG=new GregorianCalendar();
            GregorianCalendar contractstartdateG=new GregorianCalendar();
            GregorianCalendar contractenddateG=new GregorianCalendar();
            // The session start is set again from each PEP300 line's year before it is compared,
            // so this first value is never used in a comparison.
            sessionstartdateG.set(2004,6,1);
            int p=0;
            // These hold the SSN whose contract dates were last loaded, together with those dates.
            // Consecutive PEP300 lines for the same SSN reuse them instead of querying again.
            String ssnChecked="";
            String begindate="";
            String enddate="";
            boolean contractFoundForSsnChecked=false;
			String line;
			// Reads one line at a time until end of file or until continu is cleared.
			while((line=br.readLine())!=null&&continu)
			{
                pbar.setValue(progVal++);
                if(append300)
                {
                    // In 300 mode, lines of six characters or fewer, and lines that do not start
                    // with PEP300, are dropped without being written.
                    if(line.length()<=6 || !line.substring(0,6).equals("PEP300"))
                    {
                        continue;
                    }
                    // The session start is July 1, month index 6, of the year in columns 6 to 10.
                    // The start date comes from columns 28 to 36 as MMDDYYYY, with one taken off
                    // the month because GregorianCalendar counts months from zero; for example,
                    // "09" becomes month index 8.
                    sessionstartdateG.set(Integer.parseInt(line.substring(6,10)),6,1);
                    startdateG.set(Integer.parseInt(line.substring(32,36)),Integer.parseInt(line.substring(28,30))-1,Integer.parseInt(line.substring(30,32)));
                    if(startdateG.before(sessionstartdateG))
                    {
                        System.out.println("ssn "+line.substring(19,28)+" - non-attend start ("+line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)+") "+
                        "before session start (7/1/"+line.substring(6,10)+")");
                        continue;
                    }
                    // The database is queried only when the SSN in columns 19 to 28 differs from
                    // the last one loaded. If a lookup fails, ssnChecked keeps its old value, so
                    // the next line for the same SSN queries again.
                    if(!ssnChecked.equals(line.substring(19,28)))
                    {
                        contractFoundForSsnChecked=false;
                        selectRecnum.setString(1, line.substring(19,28));
                        ResultSet recnumRS=selectRecnum.executeQuery();
                        if(!recnumRS.next())//should only return 1. use minimum contract begin date
                        {
                            System.out.println("unable to find hr master record for ssn "+line.substring(19,28));
                            continue;
                        }
                        //now get the contract begin date
                        selectPesitpos.setString(1, recnumRS.getString("recnum"));
                        selectPesitpos.setString(2, line.substring(6,10));
                        ResultSet pesitposRS = selectPesitpos.executeQuery();
                        if(!pesitposRS.next())
                        {
                            System.out.println("unable to find contract records for ssn "+line.substring(19,28));
                            continue;
                        }
                        if(pesitposRS.getString("begindate")==null)
                        {
                            System.out.println("begin date null for ssn "+line.substring(19,28)+". record not included for n-a start date "+line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)+") ");
                            continue;
                        }
                        if(pesitposRS.getString("enddate")==null)
                        {
                            System.out.println("end date null for ssn "+line.substring(19,28)+". record not included for n-a start date "+line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)+") ");
                            continue;
                        }
                        // ssnChecked and the contract dates are updated only after both dates are
                        // found to be non-null.
                        ssnChecked=line.substring(19,28);
                        begindate=pesitposRS.getString("begindate");
                        enddate = pesitposRS.getString("enddate");
                        contractFoundForSsnChecked=true;
                        // Splits the MM-DD-YYYY text by position: characters 0 to 2 give the
                        // month, 3 to 5 the day, and 6 to 10 the year. For example, "08-15-..."
                        // gives month index 7 and day 15.
                        contractstartdateG.set(Integer.parseInt(begindate.substring(6,10)),Integer.parseInt(begindate.substring(0,2))-1,Integer.parseInt(begindate.substring(3,5)));
                        contractenddateG.set(Integer.parseInt(enddate.substring(6,10)),Integer.parseInt(enddate.substring(0,2))-1,Integer.parseInt(enddate.substring(3,5)));
                    }
                    // A line is dropped if its start date is before the earliest contract begin
                    // date.
                    if(startdateG.before(contractstartdateG))
                    {
                        System.out.println("ssn "+line.substring(19,28)+" - non-attend "+"start ("+line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)+") "+
                        "before contract start ("+begindate.substring(0,2)+"/"+begindate.substring(3,5)+"/"+begindate.substring(6,10)+")");
                        continue;
                    }
                    // The end date comes from columns 38 to 46 as MMDDYYYY. A line is dropped if
                    // that date is after the latest contract end date.
                    enddateG.set(Integer.parseInt(line.substring(42,46)),Integer.parseInt(line.substring(38,40))-1,Integer.parseInt(line.substring(40,42)));
                    if(enddateG.after(contractenddateG))
                    {
                        System.out.println("ssn "+line.substring(19,28)+" - non-attend "+"end ("+line.substring(38,40)+"/"+line.substring(40,42)+"/"+line.substring(42,46)+") "+
                        "after contract end ("+enddate.substring(0,2)+"/"+enddate.substring(3,5)+"/"+enddate.substring(6,10)+")");
                        continue;
                    }
                    // Each kept line is written followed by the platform line separator, whatever
                    // ending it had in the input.
                    outBw.write(line);
                    outBw.newLine();
                }
                else
                {
                    outBw.write(line);
                    outBw.newLine();
                }
				// The text shows the shared counter, which includes lines from earlier files and
				// lines that were skipped.
				pbar.setText("Records Processed: "+progVal);


			}
                        // Closes this file's progress dialog and flushes and closes the writer, so
                        // the next call can reopen the output file in append mode.
                        pbar.dispose();
			outFw.flush();
			outBw.flush();
            outFw.close();
            outBw.close();
			fr.close();
			br.close();
		}
		catch(Exception e)
		{
		    StringWriter sw = new StringWriter();
		    scUtility.info("Uncaught Error:"+e);
		    PrintWriter p = new PrintWriter(sw);
		    e.printStackTrace(p);
		    scUtility.textPane(this,sw.getBuffer().toString(),600,"Error",true);


		}
	}

	/**
	 * Fits s to exactly len characters. Null becomes "", longer text is cut off at len, and
	 * shorter text is padded on the right with c. For example, padRight("abcdefg", ' ', 4) gives
	 * "abcd", and padRight("ab", '*', 4) gives "ab**".
	 */
	private String padRight(String s, char c, int len)
	{
		 StringBuffer sb = new StringBuffer();
		 if (s==null)
		 	{
		 		s="";
		 	}
		 else if (s.length()>len)
		 {
		 	s=s.substring(0,len);
		 }
		 sb.append(s);
		 while (sb.length()<len)
		 	sb.append(c);
		 return sb.toString();
	}
	/**
	 * Same as padRight, but the padding goes on the left. For example, padLeft("42", '0', 5) gives
	 * "00042". Text that is too long is still cut from the right end, so padLeft("123456", '0', 4)
	 * gives "1234".
	 */
	private String padLeft(String s, char c, int len)
	{
		 StringBuffer sb = new StringBuffer();
		 if (s==null)
		 	{
		 		s="";
		 	}
		 else if (s.length()>len)
		 {
		 	s=s.substring(0,len);
		 }
		 sb.append(s);
		 while (sb.length()<len)
		 	sb.insert(0,c);
		 return sb.toString();
	}
	/**
	 * Returns "" for null and the trimmed text otherwise.
	 */
	private String t(String str)
	{
		if (str==null) return "";
		else return str.trim();
	}

	/**
	 * Logs the exception and shows its stack trace in a 600-pixel error pane, the same way the
	 * catch blocks above do.
	 */
	private void error(Exception e)
	{
	    StringWriter sw = new StringWriter();
	    scUtility.info("Uncaught Error:"+e);
	    PrintWriter p = new PrintWriter(sw);
	    e.printStackTrace(p);
	    scUtility.textPane(this,sw.getBuffer().toString(),600,"Error",true);
	}


}
