package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPasswordDial;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener {
	
	miscButton copyfilesB = new miscButton("Copy Files");
	PAMSLabel asofdateL = new PAMSLabel("Active As Of: ", "", false, false);
	JTextField asofsetupT = new JTextField();
	String userasofdateS = "";
	
	PAMSLabel leaveinfoMainLabel = new PAMSLabel("Leave Information:", "", false, false);
    PAMSLabel leaveDateLabel = new PAMSLabel("Leave Date:", "", false, false);
    PAMSLabel leaveCodeLabel = new PAMSLabel("Leave Code:", "", false, false);
    JTextField ldateT = new JTextField();

    JComboBox leaveCB = new JComboBox();
	
	miscPasswordDial miscPass;

	Vector schoolV = new Vector(1, 1);
	
	JCheckBox changeBox = new JCheckBox();

    showDialog myDialog;
    JPanel jPanel1 = new JPanel();

    PAMSLabel ExportYearL = new PAMSLabel("Export Students From School Year: ", "", false, false);
    PAMSLabel ExportToYearL = new PAMSLabel("To School Year: ", "", false, false);
    PAMSLabel ExportFromSchoolL = new PAMSLabel("Sending School: ", "", false, false);
    PAMSLabel ExportGradeFromL = new PAMSLabel("Export Grades From: ", "", false, false);
    PAMSLabel ExportGradeToL = new PAMSLabel("Through", "", false, false);
    PAMSLabel MatchSIDL = new PAMSLabel("Replace Matching Student Records ?", "", false, false);
    PAMSLabel ClearBusL = new PAMSLabel("Clear Bus Numbers ?", "", false, false);
    PAMSLabel ProcessL = new PAMSLabel("RECEIVE: ", "Consolidated Receipt Text Field", true, false);
	PAMSLabel centralIPL = new PAMSLabel("Sending SchIP:", "Sending School IP Address", true, false);
    JTextField ProcessT = new JTextField();
	JTextField sendingschIPT = new JTextField();
    PAMSComboBox ExportYearC = new PAMSComboBox();
    PAMSComboBox ExportToYearC = new PAMSComboBox();
    PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
    PAMSComboBox ExportGradeFromC = new PAMSComboBox();
    PAMSComboBox ExportGradeToC = new PAMSComboBox();
    JCheckBox MatchSIDCYes = new JCheckBox("YES");
    JCheckBox MatchSIDCNo = new JCheckBox("NO");
    JCheckBox ClearBusYes = new JCheckBox("YES");
    JCheckBox ClearBusNo = new JCheckBox("NO");
    JCheckBox ListBlankedYes = new JCheckBox("YES");
    JCheckBox ListBlankedNo = new JCheckBox("NO");
	
    Color yellowColor = new Color(250, 251, 206);
    Color screenColor = new Color(102, 153, 153);
    Color lightGreenColor = new Color(204, 255, 204);
    Color lightBlueColor = new Color(204, 255, 255);

    String myYearS = "";
    String schoolNameS = "";

    boolean justStarted = true;

    int StartRight = 0;
    int StartHeight = 0;
    int width = 0;
    int GradeStartRight = 0;
    int GradeStartHeight = 0;
	Container thisPane;
	String schoolDistrictS = "";

    /**
     * Lays out the whole screen with absolute positions on a null layout, loads the leave codes,
     * schools and years, wires the listeners and applies the saved settings. Rows step down 35
     * pixels each from a top of 50.
     */
    void DoFormat() {
        jPanel1.setBackground(screenColor);
        jPanel1.setLayout(null);

        StartHeight = 50;
        StartRight = 3;

        ExportYearL.setFont(new Font("Dialog", 1, 14));
		asofdateL.setFont(new Font("Dialog", 1, 14));
        ExportToYearL.setFont(new Font("Dialog", 1, 14));
        ExportFromSchoolL.setFont(new Font("Dialog", 1, 14));
        ExportGradeFromL.setFont(new Font("Dialog", 1, 14));
        ExportGradeToL.setFont(new Font("Dialog", 1, 14));
        MatchSIDL.setFont(new Font("Dialog", 1, 14));
        ClearBusL.setFont(new Font("Dialog", 1, 14));
		centralIPL.setFont(new Font("Dialog", 1, 14));

        ExportYearL.setBounds( StartRight, StartHeight, 300, 25);
        ExportToYearL.setBounds( StartRight + 460, StartHeight, 200, 25);

		StartHeight = StartHeight + 35;
		int asofdatelabelstartI = StartRight + 460;
		
        ExportFromSchoolL.setBounds( StartRight, StartHeight, 300, 25);
		int asofdateYPosI = StartHeight;
        StartHeight = StartHeight + 35;
        ExportGradeFromL.setBounds( StartRight, StartHeight, 300, 25);
		int linfoyposI = StartHeight;
		
        ExportGradeToL.setBounds( StartRight + 460, StartHeight, 100, 25);
        StartHeight = StartHeight + 35;
		centralIPL.setBounds( StartRight + 460, StartHeight, 120, 25);
		
        StartHeight = StartHeight + 35;
		
		Vector katlcodesV = new Vector(1,1);
		try  {
			manualReader mr = new manualReader();
			katlcodesV = mr.getVector("kat_lcodes");
			mr = null;
		}
		catch (Exception getdefkatcodes)  {
			System.out.println("exception getdefkatcodes is:  " + getdefkatcodes.toString());
		}
		
		// fall back to the default leave codes when none are configured
		if (katlcodesV == null || katlcodesV.size() < 1)  {
			katlcodesV = new Vector(1,1);
			katlcodesV.addElement("88 29 E Exit due to disaster event - KAT");
			katlcodesV.addElement("89 30 E Exit due to disaster event - RITA");
		}

		// The leave code box is rebuilt from the loaded codes, replacing the empty box created
		// with the field.
		leaveCB = new JComboBox(katlcodesV);
		leaveinfoMainLabel.setFont(new Font("Dialog", 1, 14));
		leaveDateLabel.setFont(new Font("Dialog", 1, 14));
		leaveCodeLabel.setFont(new Font("Dialog", 1, 14));
		ldateT.setBackground(yellowColor);
		
		linfoyposI = linfoyposI + 35;

		leaveinfoMainLabel.setBounds( StartRight, linfoyposI, 200, 25);
		
		linfoyposI = linfoyposI + 35;

		leaveDateLabel.setBounds(StartRight, linfoyposI, 100, 25);
		ldateT.setBounds(StartRight + 100, linfoyposI, 80, 25);
		
		linfoyposI = linfoyposI + 35;
		
		leaveCodeLabel.setBounds(StartRight, linfoyposI, 100, 25);
		leaveCB.setBounds(StartRight + 100, linfoyposI, 300, 25);

        StartHeight = StartHeight + 100;
        MatchSIDL.setBounds( StartRight, StartHeight, 320, 25);
        StartHeight = StartHeight  + 35;
        ClearBusL.setBounds( StartRight, StartHeight, 320, 25);
        StartHeight = StartHeight  + 35;

		JTextArea gpaMessageTA = new JTextArea();
		gpaMessageTA.setEditable(false);
		gpaMessageTA.setBorder(null);
		gpaMessageTA.setBackground(new Color(210,255,210));
		gpaMessageTA.setFont(new Font("Courier New", Font.BOLD, 12));
		String tmpmsgS = "COPY OTHER FILES:  Click the button to the right labeled 'Copy Files'\n" +
			"to copy files for students already moved.  You will be able to copy\n" +
			"discipline, transcripts, and grades if the sending and receiving\n" +
			"school have different IP ADDRESSES.  You will select the receiving\n" +
			"school on the next screen, after clicking the button.";
		
		gpaMessageTA.setText(tmpmsgS);
		
		JScrollPane gpamessScrollPane = new JScrollPane();
		gpamessScrollPane = new JScrollPane( gpaMessageTA,
           ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

		gpamessScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		gpamessScrollPane.setPreferredSize(new Dimension(500, 80));

		JPanel copypanelP = new JPanel(new GridLayout(2, 1));
		copypanelP.setBounds(StartRight, StartHeight, 700, 90);
		copypanelP.setBorder(new BevelBorder(BevelBorder.LOWERED));

		copypanelP.add(gpamessScrollPane);
		copypanelP.add(copyfilesB);
		copyfilesB.setToolTipText("Click to copy files for students already copied");

        jPanel1.add(ClearBusL);

        // The receipt count is placed 70 pixels above the current row, that is level with the rows
        // two steps up.
        ProcessL.setBounds( StartRight + 600, StartHeight - 70, 90, 20);
		jPanel1.add(ProcessL);
        ProcessT.setBounds( StartRight + 690, StartHeight - 70, 75, 20);
		jPanel1.add(ProcessT);
		ProcessT.setEditable(false);
		ProcessT.setToolTipText("number of students processed");
		ProcessT.setBackground(lightBlueColor);

		asofsetupT = new JTextField();
		asofsetupT.setToolTipText("Click to change the active `as of date`");
		asofsetupT.setBackground(yellowColor);
		try  {

			// The as-of date is set to today only when the user has not already chosen one; a date
			// picked earlier is kept when the screen is laid out again.
			if (userasofdateS.equals(""))  {
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());

				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
				String cdateS = sdf.format(cal.getTime());
				cdateS = cdateS.trim();
				asofsetupT.setText(cdateS);
				userasofdateS = cdateS;
			}
			else  {
				asofsetupT.setText(userasofdateS);
			}

		}
		catch(Exception setAsOfDateEx)  {
			System.out.println("exception setAsOfDateEx is:  " +setAsOfDateEx);
			System.out.println("unable to set leave date text field with today's date");
		}
		
		asofsetupT.addMouseListener(new MouseAdapter()  {
			public void mousePressed(MouseEvent me)  {
				try {
					// The typed or picked date is read back and trimmed so an empty or null result
					// is stored as "".
					showDate(asofsetupT,thisPane);
					userasofdateS = asofsetupT.getText();
					if (userasofdateS == null)
						userasofdateS = "";
					userasofdateS = userasofdateS.trim();
				}
				catch (Exception activedateboxaction) {
					System.out.println("exception activedateboxaction is:  " + activedateboxaction.toString() );
					activedateboxaction.printStackTrace();
				}
			}
		});

		// The copy action checks export year, target year and sending school in that order and
		// stops at the first blank one, showing a dialog for it.
		copyfilesB.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				try  {

					String fyrS = "";
					try  {
						fyrS = ExportYearC.getSelectedItem().toString();
					}
					catch (Exception copygetfyrerr)  {
					System.out.println("in copyfilesB action, exception 'copygetfyrerr' is:  " + copygetfyrerr.toString());
					}
					if (fyrS == null)
						fyrS = "";
					fyrS = fyrS.trim();
					if ( fyrS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select an export year",true);
						return;
					}

					String tyrS = "";
					try  {
						tyrS = ExportToYearC.getSelectedItem().toString();
					}
					catch (Exception copygettyrerr)  {
					System.out.println("in copyfilesB action, exception 'copygettyrerr' is:  " + copygettyrerr.toString());
					}
					if (tyrS == null)
						tyrS = "";
					tyrS = tyrS.trim();
					if ( tyrS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select new school year",true);
						return;
					}

					String fromschS = "";
					try  {
						fromschS = ExportFromSchoolC.getSelectedItem().toString();
					}
					catch (Exception copygetfscherr)  {
					System.out.println("in copyfilesB action, exception 'copygetfscherr' is:  " + copygetfscherr.toString());
					}
					
					if (fromschS == null)
						fromschS = "";
					fromschS = fromschS.trim();
					if ( fromschS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select a sending school",true);
						
						return;
					}
					
					// The district is passed as both the sending and the receiving district.
					String todistS = schoolDistrictS;
					
					if (todistS == null)
						todistS = "";
					todistS = todistS.trim();
					
					showkatfilesmovescreen(fyrS,tyrS,todistS,todistS,fromschS,thisPane,true);
					
				}
				catch (Exception copyfilesbuttonerr)  {
					System.out.println("in copyfilesB action, exception 'copyfilesbuttonerr' is:  " + copyfilesbuttonerr.toString());
					myDialog = new showDialog(thisPane,"Problem performing the copy button action.\n\nERROR:\n\n" + copyfilesbuttonerr.toString(),true);
				}
			}
		});

        jPanel1.add(ExportYearL);
        jPanel1.add(ExportToYearL);
		jPanel1.add(asofdateL);
		jPanel1.add(asofsetupT);
		jPanel1.add(ProcessT);
        jPanel1.add(ExportFromSchoolL);
        jPanel1.add(ExportGradeFromL);
        jPanel1.add(ExportGradeToL);
		jPanel1.add(leaveinfoMainLabel);
		jPanel1.add(leaveDateLabel);
		jPanel1.add(leaveCodeLabel);
		jPanel1.add(ldateT);
		jPanel1.add(leaveCB);
        jPanel1.add(MatchSIDL);
		jPanel1.add(centralIPL);
		jPanel1.add(copyfilesB);

        // The year boxes are rebuilt here, replacing the empty instances from the field
        // declarations; listeners attached earlier read the fields when clicked, so they see these
        // new boxes.
        ExportYearC = new PAMSComboBox(getYears());
		try  {
			ExportYearC.setSelectedItem(myYearS);
		}
		catch (Exception setfyrex)  {
			System.out.println("exception setfyrex is:  " + setfyrex);
		}
        ExportToYearC = new PAMSComboBox(getYears());
		try  {
			ExportToYearC.setSelectedItem(myYearS);
		}
		catch (Exception settyrex)  {
			System.out.println("exception settyrex is:  " + settyrex);
		}

        Vector gradesV = new Vector(1, 1);
        gradesV.addElement("-1 Pre-School");
        gradesV.addElement("00 Kindergarten");
        gradesV.addElement("01 First");
        gradesV.addElement("02 Second");
        gradesV.addElement("03 Third");
        gradesV.addElement("04 Fourth");
        gradesV.addElement("05 Fifth");
        gradesV.addElement("06 Sixth");
        gradesV.addElement("07 Seventh");
        gradesV.addElement("08 Eighth");
        gradesV.addElement("09 Ninth");
        gradesV.addElement("10 Tenth");
        gradesV.addElement("11 Eleventh");
        gradesV.addElement("12 Twelve");

        // Both grade boxes share one Vector, so their item lists stay identical and indexes line
        // up for the ordering rule below.
        ExportGradeFromC = new PAMSComboBox(gradesV);
        ExportGradeToC = new PAMSComboBox(gradesV);
		
		// 14 rows shows the whole grade list, pre-school through twelfth, without scrolling.
		ExportGradeFromC.setMaximumRowCount(14);
		ExportGradeToC.setMaximumRowCount(14);
		
		// The school list is loaded only once; a list already filled is reused as it is.
		if (schoolV.size() < 1)
			schoolV = getSchools();
		
		ExportFromSchoolC = new PAMSComboBox(schoolV);
		ExportFromSchoolC.setEditable(true);
		// The school name is capped at 20 characters.
		if (schoolNameS.length() > 20)
			schoolNameS = schoolNameS.substring(0,20);
		
		try  {
			// Starting with no selection forces the user to choose a sending school; the copy
			// button refuses an empty one.
			ExportFromSchoolC.setSelectedIndex(-1);
		}
		catch (Exception setfromsch)  {
			
		}
		
		// show the IP address of the chosen sending school
		ExportFromSchoolC.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				try  {
					// The box is editable, so the text may be typed rather than picked;
					// getSelectedItem returning null lands in the catch below.
					String fschS = ExportFromSchoolC.getSelectedItem().toString();
					if (fschS == null)
						fschS = "";
					fschS = fschS.trim();
					// An empty selection clears the IP field and warns, but the code still goes on
					// to look up an IP for the empty string.
					if (fschS.equals(""))  {
						sendingschIPT.setText("");
						new showDialog(thisPane,"You MUST select a valid sending school",true);
					}
					
					// the school number is the last three characters
					if (fschS.length() > 3)  {
						try  {
							fschS = fschS.substring(fschS.length()-3,fschS.length());
						}
						catch (Exception extscfromerr2)  {
							System.out.println("exception extscfromerr2 is:  " + extscfromerr2.toString());
						}
					}
					
					
					String tempipS = getschipfromsponsor(fschS);
					if (tempipS == null)
						tempipS = "";
					tempipS = tempipS.trim();
					sendingschIPT.setText(tempipS);
					
				}
				catch (Exception getnewfromsch)  {
					System.out.println("exception getnewfromsch is:  " + getnewfromsch.toString());
				}
				
			}
		});
		
		ExportFromSchoolC.setFont(new Font("Times", Font.PLAIN,  10));
		
        ExportGradeFromC.setSelectedIndex(0);
        ExportGradeToC.setSelectedIndex(0);

        StartHeight = 50;
        width = 200;
        // Input controls start 253 pixels right of the labels, and the second column sits 339
        // pixels further right.
        StartRight = StartRight  + 251 + 2;
		
        ExportYearC.setBounds( StartRight, StartHeight, width, 20);
        ExportToYearC.setBounds( StartRight + 339, StartHeight, width, 20);
        
		StartHeight = StartHeight + 35;

		asofdateL.setBounds( asofdatelabelstartI, asofdateYPosI, 100, 25);
        asofsetupT.setBounds( StartRight + 339, asofdateYPosI, 80, 25);
		
        ExportFromSchoolC.setBounds( StartRight, StartHeight, width, 20);
        StartHeight = StartHeight  + 35;
        ExportGradeFromC.setBounds( StartRight, StartHeight, width, 20);
        ExportGradeToC.setBounds( StartRight + 339, StartHeight, width, 20);
        
		GradeStartRight = StartRight;
		GradeStartHeight = StartHeight;
		
		ExportGradeFromC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);

		StartHeight = StartHeight + 35;
		sendingschIPT.setBounds(StartRight + 338, StartHeight, width - 60, 20);
		sendingschIPT.setBackground(yellowColor);
		sendingschIPT.setEditable(false);
		sendingschIPT.setToolTipText("Sending School IP Address");
		// changing the sending IP requires the password dialog
		sendingschIPT.addMouseListener(new MouseAdapter()  {
			public void mousePressed(MouseEvent me)  {
				changeBox.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (changeBox.isSelected())  {
							// showChangeCentral runs only when the password check passes; the box
							// is unticked either way so the next press starts clean.
							if (miscPass.CheckPassOnly("","ACCESSALL"))  {
								showChangeCentral();
								try  {
									miscPass.setVisible(false);
									miscPass.dispose();
								}
								catch (Exception closemiscex)  {
								}
							}
							changeBox.setSelected(false);
						}
				  }
				});

				// The dialog is built after the listener is attached and gets changeBox, which it
				// toggles to fire the listener above.
				miscPass = new miscPasswordDial(scFeederLeaveEntryCodes.this,true,changeBox,250,250,"CHANGE DELIVERING IP PASSWORD:");
				miscPass.show();
			}
		});

        StartHeight = StartHeight  + 35;
		jPanel1.add(sendingschIPT);
		
        StartHeight = StartHeight + 100;
        StartRight = StartRight + 70;
		
        MatchSIDCYes.setBounds( StartRight, StartHeight, 70, 25);
        MatchSIDCNo.setBounds( StartRight + 70, StartHeight, 70, 25);
		
        MatchSIDCYes.setBackground(screenColor);
        MatchSIDCNo.setBackground(screenColor);

		MatchSIDCNo.setSelected(true);

		StartHeight = StartHeight + 35;
        ClearBusYes.setBounds( StartRight, StartHeight, 70, 25);
        ClearBusNo.setBounds( StartRight + 70, StartHeight, 70, 25);
        ClearBusYes.setBackground(screenColor);
        ClearBusNo.setBackground(screenColor);
		ClearBusNo.setSelected(true);

		StartHeight = StartHeight + 50;
        ListBlankedYes.setBounds( StartRight, StartHeight, 70, 25);
        ListBlankedNo.setBounds( StartRight + 70, StartHeight, 70, 25);
		
        ListBlankedYes.setBackground(screenColor);
        ListBlankedNo.setBackground(screenColor);

		ExportYearC.setBackground(lightGreenColor);
		ExportToYearC.setBackground(lightGreenColor);
		ExportFromSchoolC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);
        // The grade boxes are put back at their saved position, set at the same coordinates as
        // before.
        ExportGradeFromC.setBounds( GradeStartRight, GradeStartHeight, width, 20);
        ExportGradeToC.setBounds( GradeStartRight + 339, GradeStartHeight, width, 20);

		ExportGradeFromC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);
		
		jPanel1.add(ExportYearC);
		jPanel1.add(ExportToYearC);
		jPanel1.add(ExportFromSchoolC);
		jPanel1.add(ExportGradeFromC);
        jPanel1.add(ExportGradeToC);
		
		ButtonGroup SIDGroup = new ButtonGroup();
		SIDGroup.add(MatchSIDCYes);
		SIDGroup.add(MatchSIDCNo);
		
		jPanel1.add(MatchSIDCYes);
		jPanel1.add(MatchSIDCNo);
		
		ButtonGroup BusGroup = new ButtonGroup();
		BusGroup.add(ClearBusYes);
		BusGroup.add(ClearBusNo);
		
		jPanel1.add(ClearBusYes);
		jPanel1.add(ClearBusNo);
		
        ListBlankedNo.setSelected(true);
		ButtonGroup BlankedGroup = new ButtonGroup();
		BlankedGroup.add(ListBlankedYes);
		BlankedGroup.add(ListBlankedNo);

        // The frame is shown before the saved settings are applied, so the user may briefly see
        // the defaults before the file values replace them.
        this.setVisible(true);
        this.show();
        // justStarted is cleared here, after the frame is visible but before the saved values are
        // loaded.
        justStarted = false;

        ListBlankedNo.setSelected(true);

		// read the saved settings file and apply each '*'-separated value to its component
		try  {
        // The settings file is read whole, sized by available(); a missing or unreadable file is
        // swallowed below and the defaults set above stay in place.
        FileInputStream inFile = new FileInputStream("txt/scFeederLeaveEntryCodes");
        int inBytes = inFile.available();
        byte[] inBuf = new byte[inBytes];
        inFile.read(inBuf, 0, inBytes);
        String formattedText = new String(inBuf);
        inFile.close();
        // A trailing '*' closes the last value so it is handed to SetComponent like the others;
        // without it the final field would be dropped.
        formattedText = formattedText + "*";
        int componentCount = 0;
        String currentCharS = "";
        String insertValue = "";
        // The scan starts at index 1, so the first character of the file is always skipped and
        // never becomes part of the first value.
        for(int i = 1; i < formattedText.length(); i++) {
            currentCharS = formattedText.substring(i, i + 1);
            if(currentCharS.equals("*")) {
                // Values are matched to components purely by position: the Nth '*'-separated value
                // goes to component number N, so reordering fields in the file shifts every later
                // assignment.
                SetComponent(insertValue, componentCount);
                componentCount++;
                insertValue = "";
            } else {
                // Characters rejected by isValid are dropped silently, so a value can come out
                // shorter than what was stored, or empty.
                if(isValid(currentCharS)) {
                    insertValue = insertValue + currentCharS;
                }
            }
		}
	}
	catch (Exception exc)  {
	}

        // keep the grade range ordered: "from" never above "through"
        ExportGradeFromC.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int current = ExportGradeFromC.getSelectedIndex();
                if( current > ExportGradeToC.getSelectedIndex() ) {
                    ExportGradeToC.setSelectedIndex( current );
                }
            }
        });

        // This is the mirror rule: lowering "through" below "from" pulls "from" down, so the pair
        // stays ordered whichever box changes.
        ExportGradeToC.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int current = ExportGradeToC.getSelectedIndex();
                if( current < ExportGradeFromC.getSelectedIndex() ) {
                    ExportGradeFromC.setSelectedIndex( current );
                }
                try {
                    // getSelectedItem can be null when nothing is selected, hence the
                    // NullPointerException catch.
                    String grade = ExportGradeToC.getSelectedItem().toString().trim();
                    if( grade.startsWith("-") ) {
                    }
                } catch (NullPointerException npe) {
                }
            }
        });
    }

}
