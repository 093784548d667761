package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class scRequestFastLoader extends JFrame {

    // constants, variables etc.
    JDialog setupDial=null;       // dialog which is used as the parent for messages to the user
    showDialog myDialog=null;

    // stuff for requests codes selection
    JFrame codesSelFrame;
    JPanel mschedCritTablePanel;
    JScrollPane mschedCritTableSP;
    Vector specialSelCodesV=null;
    Vector reqCodeSelTblHeadersV;
    JTable reqCodeSelTable;
    corFastReqSpecCodesTblModel reqCodeTblModel;
    TableSorter reqCodeTblSorter;
    JCheckBox stuAltSchedMschedCritTblCBox;
    boolean useSpecCodesBool=false;
    JRadioButton usestucodesRB;
    JRadioButton dontusestucodesRB;

    createfilesThread createfilesT=null;
    removefilesThread removefilesT=null;
    JDialog processDialog=null;
    JPanel processPanel=null;   // main panel within dialog
    JPanel processPanel2=null;   // sub panel within dialog
    JLabel processLabel=null;   // displays the status of the current process
    JProgressBar pbar=null;

    int screenHeight;
    int screenWidth;
    Color panelbg;

    JPanel mainPanel;	

    //***********************************************************************************
    // shows the "processing" message dialog with the progress bar
    void showProcessingMsg() {
	try {
	    // Any earlier progress dialog is disposed first, so only one exists at a time.
	    closeprogobjects();
	    processDialog = null;

	    // The dialog is modeless, so the caller keeps running while it is visible.
	    processDialog = new JDialog(this,"Processing...please wait",false);
	    processDialog.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {
			System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
			// Closing the progress dialog runs the full stop path, which also drops the worker
			// thread references.
			stopselection();
                    }
                });

	    Container tempCon=processDialog.getContentPane();
	    tempCon.setLayout(new BorderLayout());

	    JPanel mainPanel=new JPanel(new BorderLayout());
	    tempCon.add(mainPanel,BorderLayout.CENTER);

	    processPanel = new JPanel(new GridLayout(2, 1));
	    processPanel2 = new JPanel(new GridLayout(1, 4));
	    pbar = new JProgressBar();
	    pbar.setMinimum(0);
	    // The bar's range is 0 to 500, so progress values set elsewhere have to fall within that
	    // scale.
	    pbar.setMaximum(500);

	    processLabel = new JLabel();
	    processLabel.setHorizontalTextPosition(JLabel.LEFT);
	    processLabel.setHorizontalAlignment(JLabel.LEFT);
	    processPanel2.add(processLabel);

	    processPanel.add(processPanel2);

	    processPanel.add(pbar);
	    mainPanel.add(processPanel,BorderLayout.CENTER);

	    processDialog.setResizable(false);

	    // These locals shadow the fields of the same name, so the fields stay unchanged here.
	    int screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
            int screenWidth =  (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
	    // The dialog is 400x75, placed 600 pixels left of the right screen edge and 400 pixels
	    // above the bottom.
	    processDialog.setBounds(screenWidth-600,screenHeight-400,400,75);

	    // This sets the close operation on this frame, not on the progress dialog.
	    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	    processDialog.setVisible(true);
	}
	catch (Exception showprogress) {
	    System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
	}
	return;
    }

    // ***********************************************************************************************************
    // stops the scheduling
    public void stopselection() {
	try {
	    closeprogobjects();
	    // drop the references to the worker threads
	    createfilesT = null;

	    removefilesT = null;
	} catch (Exception threadStopEx) {
	    System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx.toString());
	    System.out.println("possible that the thread is still active");
	}
	return;
    }

    // *********************************************************************************
    // closes the processing message objects
    void closeprogobjects() {
	try {

	    // Each object is hidden and its reference cleared, so calling this method twice is
	    // harmless.
	    if ( processDialog != null ) {
		processDialog.setVisible(false);
		processDialog.dispose();
		processDialog=null;
	    }
	    if ( processPanel != null ) {
		processPanel.setVisible(false);
		processPanel=null;
	    }
	    if ( processPanel2 != null ) {
		processPanel2.setVisible(false);
		processPanel2=null;
	    }
	    if ( pbar != null ) {
		pbar.setVisible(false);
		pbar=null;
	    }
	    if ( processLabel != null ) {
		processLabel.setVisible(false);
		processLabel=null;
	    }
	}
	catch (Exception closeprog) {
	    System.out.println("exception closeprog is:  " + closeprog.toString());
	}

	return;
    }

    // *****************************************************************************************
    // truncates the string
    String truncstring(String invalS,int maxlenI) {
	String stringS=invalS;

	// A null input becomes "". The result is always trimmed and at most maxlenI characters long.
	// For example, "  ABCDEF " with maxlenI 3 gives "ABC". A negative maxlenI throws inside the
	// try block, and the trimmed string is returned as it is.
	if ( stringS==null) {stringS="";}
	stringS=stringS.trim();
	if ( !stringS.equals("") ) {
	    try {
		if ( stringS.length() > maxlenI ) {
		    stringS = stringS.substring(0,maxlenI);
		}

	    }
	    catch (Exception trunstringerr) {
		trunstringerr.printStackTrace();
		System.out.println("in method truncstrings, exception 'trunstringerr' is:  " + trunstringerr.toString());
	    }
	}

	return stringS;
    }

    //***************************************************************************************
    // gets the Student Limit Special Codes
    void getStuLimitSpecCodes(Container inpane) {
	try {
	    // Any earlier selection frame is disposed first. When none exists, the null access throws
	    // and is ignored.
	    try {
		codesSelFrame.setVisible(false);
		codesSelFrame.dispose();
		codesSelFrame=null;
	    } catch (Exception closeoldf) {}

	    reqCodeSelTblHeadersV = new Vector(1,1);
	    reqCodeSelTblHeadersV.addElement("SEL");
	    reqCodeSelTblHeadersV.addElement("CODE");
	    reqCodeSelTblHeadersV.addElement("DESC");

	    // Read the manual and get the list of special codes
            manualReader mr = new manualReader();
	    // Lines of the "sped1" entry are filtered below. Blank lines and lines starting with ">"
	    // are dropped before parsing.
	    Vector codesV = mr.getVector("sped1");
            if ( codesV == null) {codesV = new Vector(1,1);}

            // An empty list still opens the frame. The table then falls back to a single blank
            // row.
            if ( codesV.size() < 1 ) {
                // The message dialog's parent comes from setupDial, so setupDial has to be set
                // before this method is called.
                new showDialog(setupDial.getContentPane(),"Unable to read in the special codes from the manual",true);
            }

	    Vector parsedcodesV = new Vector(1,1);
	    for (int cI=0; cI < codesV.size(); cI++) {
		String lineS = codesV.elementAt(cI).toString();
		if (lineS == null) {lineS="";}
		lineS = lineS.trim();
		if ( ! lineS.equals("") && ! lineS.startsWith(">")) {
		    parsedcodesV.addElement(lineS);
		}
	    }

	    codesSelFrame = new JFrame("SELECT STUDENT SPECIAL CODES   " + getVersion() );
	    // The height depends on the screenHeight field. If that field is never assigned, it stays
	    // 0 and this gives a height of -40.
	    codesSelFrame.setSize(new Dimension(450,screenHeight-40));
	    codesSelFrame.setLocation(80,10);

	    JPanel critMainPanel = new JPanel (new BorderLayout());
	    JPanel critTopPanel = new JPanel();
	    JPanel critMidPanel = new JPanel(new GridLayout(1,1));
	    JPanel critBotPanel = new JPanel(new BorderLayout());
	    JPanel critButtonPanel = new JPanel(new GridLayout(1,4));

	    // set background colors
	    critMainPanel.setBackground(panelbg);
	    critTopPanel.setBackground(panelbg);
	    critMidPanel.setBackground(panelbg);
	    critBotPanel.setBackground(panelbg);
	    critButtonPanel.setBackground(panelbg);

	    // top panel info
	    String crittoplabelS = "SELECT STUDENT SPECIAL CODES TO PROCESS";
	    JLabel crittopinfoL = new JLabel (crittoplabelS);
	    crittopinfoL.setForeground(Color.black);
	    critTopPanel.add(crittopinfoL);

	    // get the content pane and add the panels
	    codesSelFrame.getContentPane().add(critMainPanel);
	    critMainPanel.add(critTopPanel,BorderLayout.NORTH);
	    critMainPanel.add(critMidPanel,BorderLayout.CENTER);
	    critMainPanel.add(critBotPanel,BorderLayout.SOUTH);

	    // create the legend
	    JPanel tgroupPanel = new JPanel();
	    tgroupPanel.setBackground(panelbg);
	    String textS = "  Select any combination of special codes to limit the students to process, then\n  click the 'OK' button.  ONLY students with any one of the selected special\n  codes will be available to schedule.";


	    TextArea tgroupLegendTA = new TextArea(textS, 5, 60, TextArea.SCROLLBARS_NONE);
	    tgroupLegendTA.setBackground(panelbg);
	    tgroupLegendTA.setRows(3);
	    tgroupLegendTA.setColumns(60);
	    tgroupPanel.add(tgroupLegendTA);

	    critBotPanel.add(critButtonPanel,BorderLayout.NORTH);
	    critBotPanel.add(tgroupPanel,BorderLayout.SOUTH);

	    // middle panel info
	    mschedCritTablePanel.add(mschedCritTableSP,null);

	    // put the table into the scroll pane
	    mschedCritTableSP.getViewport().add( reqCodeSelTable, null );
	    critMidPanel.add(mschedCritTablePanel);

	    // bottom panel info
	    PAMSButton selallAcceptB = new PAMSButton ("SELECT ALL","Select ALL special codes");
	    selallAcceptB.setPreferredSize(new Dimension(190,22));
	    PAMSButton deselAcceptB = new PAMSButton ("DESELECT ALL","Un-select all special codes");
	    deselAcceptB.setPreferredSize(new Dimension(190,22));

	    PAMSButton critokButton = new PAMSButton("Ok","Click to use your selected codes.");
	    PAMSButton critcancelButton = new PAMSButton("Cancel","Cancel and close this selection screen");

	    critButtonPanel.add(selallAcceptB);
	    critButtonPanel.add(deselAcceptB);
	    critButtonPanel.add(critokButton);
	    critButtonPanel.add(critcancelButton);

	    // Window Listener
	    codesSelFrame.addWindowListener (new WindowAdapter() {
		    // Closing the frame counts as Cancel. It turns special-code use off and resets the
		    // radio buttons.
		    public void windowClosing(WindowEvent we) {
			try {
			    useSpecCodesBool = false;
			    try {
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    } catch (Exception resetcodesrb) {}
			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			} catch (Exception closecritF) {}
			codesSelFrame=null;
		    }
		});
	    // Listeners for the buttons
	    selallAcceptB.addActionListener (new ActionListener() {
		    public void actionPerformed (ActionEvent ae) {
			try {
			    if ( reqCodeSelTable.getModel().getRowCount() > 0 ) {
				for (int mrowI=0; mrowI < reqCodeSelTable.getModel().getRowCount(); mrowI++) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
				}
				reqCodeSelTable.repaint();
				reqCodeSelTable.revalidate();
			    }
			} catch (Exception selallaccepterr) {
			    System.out.println("exception selallaccepterr is:  " + selallaccepterr.toString());
			    myDialog = new showDialog(codesSelFrame.getContentPane(),
				    		  "Problem selecting all SEL sections.\n\n" +
						  "ERROR:\n\n" + selallaccepterr.toString(),true);
			}
		    }
		});
	    deselAcceptB.addActionListener (new ActionListener() {
		    public void actionPerformed (ActionEvent ae) {
			try {
			    if ( reqCodeSelTable.getModel().getRowCount() > 0 ) {
				for (int mrowI=0; mrowI < reqCodeSelTable.getModel().getRowCount(); mrowI++) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
				}
				reqCodeSelTable.repaint();
				reqCodeSelTable.revalidate();
			    }
			} catch (Exception unselallaccepterr) {
			    System.out.println("exception unselallaccepterr is:  " + unselallaccepterr.toString());
			    myDialog = new showDialog(codesSelFrame.getContentPane(),
				    		  "Problem de-selecting all SEL sections.\n\n" +
						  "ERROR:\n\n" + unselallaccepterr.toString(),true);
			}
		    }
		});
	    critokButton.addActionListener (new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			try {

			    // collect the selected codes
			    boolean selectedBool = false;
			    specialSelCodesV = new Vector(1,1);

			    // Only rows whose SEL cell reads "true" are collected. The CODE text is taken from
			    // column 1 of the sorter's model.
			    for (int tI=0; tI < reqCodeSelTable.getModel().getRowCount(); tI++) {
				String selS = reqCodeSelTable.getModel().getValueAt(tI,0).toString();
				if (selS == null) {selS="";}
				selS = selS.trim();
				if ( selS.equals("true") ) {
				    String codeS = reqCodeSelTable.getModel().getValueAt(tI,1).toString();
				    if (codeS == null) {codeS="";}
				    codeS = codeS.trim();
				    specialSelCodesV.addElement(codeS);
				    selectedBool = true;
				}
			    }

			    if ( ! selectedBool ) {
				String contaccS = "WARNING:  No codes are selected, continue ?";
                                int cI = JOptionPane.showConfirmDialog(codesSelFrame, contaccS,
                                        "NO SPECIAL CODES SELECTED", JOptionPane.YES_NO_OPTION);

                                // Any answer other than YES, including closing the confirm box,
                                // leaves the frame open with the selection unchanged.
                                if( cI != 0) {
				    return;
				}
				// Accepting with no codes selected turns special-code use off and switches the
				// radio buttons to "don't use".
				useSpecCodesBool = false;
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    }

			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			    codesSelFrame=null;
			} catch (Exception procmschedcrit) {
			    System.out.println("exception procmschedcrit is:  " + procmschedcrit.toString());
			}
		    }
		});
	    critcancelButton.addActionListener (new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			try {
			    useSpecCodesBool = false;
			    try {
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    } catch (Exception resetcodesrb) {}
			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			} catch (Exception closecritFrame) {}
			codesSelFrame=null;
		    }
		});
	    try {
		try {
		    // set the table
		    Vector listV = new Vector (1,1);

		    for ( int lI=0; lI < parsedcodesV.size(); lI++ ) {
			String lineS = parsedcodesV.elementAt(lI).toString();
			if ( lineS == null ) {lineS="";}
			lineS = lineS.trim();
			if ( ! lineS.equals("") ) {
			    String scodeS = "";
			    String sdescS = "";
			    // The code is the text before the first space and the description is the rest,
			    // trimmed. For example, "AB  Advanced group" gives code "AB" and description
			    // "Advanced group". A line with no space is skipped entirely.
			    int spclocI = lineS.indexOf(" ",0);
			    if ( spclocI > -1 ) {
				scodeS = lineS.substring(0,spclocI);
				sdescS = lineS.substring(spclocI);
				scodeS = scodeS.trim();
				sdescS = sdescS.trim();

				Vector colsV = new Vector (1,1);
				// preselect codes that were already chosen
				boolean selitBool = false;
				// Codes kept from an earlier OK come back preselected when the frame is reopened.
				if ( specialSelCodesV != null && specialSelCodesV.contains(scodeS) ) {
				    selitBool = true;
				}
				colsV.addElement(new Boolean(selitBool));
				colsV.addElement(scodeS);
				colsV.addElement(sdescS);
				listV.addElement(colsV);
				colsV=null;
			    }
			}
		    }

		    if ( listV != null && listV.size() > 0 ) {
			showCodesSelTable(listV);
		    } else {
			createblankmschedcriteriatable();
		    }
		}
		catch (Exception setcodestbl) {
		    setcodestbl.printStackTrace();
		    System.out.println("in critokButton button action, exception firstEx is:  " + setcodestbl.toString());
		    myDialog = new showDialog(codesSelFrame.getContentPane(),
				      "Problem displaying the codes selection\ntable.\n\n" +
				      "ERROR:\n\n" + setcodestbl.getMessage(),true);
		}

	    } catch (Exception getinfo) {
		getinfo.printStackTrace();
		System.out.println("exception getinfo is:  " + getinfo.toString());
		System.out.println("unable to populate the student selection table");
	    }
	    // The frame is shown even when filling the table failed.
	    codesSelFrame.setVisible(true);
	    codesSelFrame.toFront();

	} catch (Exception getmschedcriterr) {
	    System.out.println("in 'getStuLimitSpecCodes()', exception getmschedcriterr is:  " + getmschedcriterr.toString());
	    new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
	}
	return;
    }

    // ******************************************************************************************************
    // shows a table with a single empty row
    void createblankmschedcriteriatable() {
	try {
	    Vector colsV = new Vector (1,1);
	    Vector blankTableV = new Vector(1,1);
	    colsV = new Vector (1,1);
	    for (int y=0; y < reqCodeSelTblHeadersV.size(); y++) {
		// The first two columns get Boolean false and the rest get empty strings. With the SEL,
		// CODE, DESC headers that gives [false, false, ""], so the blank row's CODE cell is a
		// Boolean and not text.
		if (y > 1 ) {colsV.addElement("");}
		else {colsV.addElement(new Boolean(false));}
	    }
	    blankTableV.addElement(colsV);
	    showCodesSelTable(blankTableV);
	} catch (Exception clearScnEx) {
	    System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  " + clearScnEx.toString());
	}
    }

    // ********************************************************************************************
    // rebuilds the codes selection table from the given rows
    void showCodesSelTable(Vector tablesInfoV) {
	try {
	    // Removing the old scroll pane first keeps the panel from holding two tables after a
	    // rebuild. The first call may find no scroll pane there, so the failure is swallowed and
	    // the rebuild goes on.
	    try { mschedCritTablePanel.remove(mschedCritTableSP); } catch (Exception scrollRmEx) {}
	    reqCodeSelTable.removeAll();
            mschedCritTablePanel.revalidate();
	    mschedCritTablePanel.repaint();

	    // A new model, sorter and JTable are built on every call. Listeners added further down
	    // attach to this new table, so the old table's listeners stop mattering once it is
	    // dropped.
	    reqCodeTblModel = new corFastReqSpecCodesTblModel(tablesInfoV,reqCodeSelTblHeadersV, tablesInfoV.size(), reqCodeSelTblHeadersV.size());
	    reqCodeTblSorter = new TableSorter(reqCodeTblModel);
	    reqCodeSelTable = new JTable(reqCodeTblSorter);

	    // marks the sorter as editing while the checkbox is selected
	    stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
			if ( stuAltSchedMschedCritTblCBox.isSelected() ) {
			    reqCodeTblSorter.editing = true;
			}
		    }
		});

	    reqCodeTblSorter.addMouseListenerToHeaderInTable(reqCodeSelTable,stuAltSchedMschedCritTblCBox);
	    reqCodeSelTable.getTableHeader().setReorderingAllowed (false);
	    reqCodeSelTable.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

	    reqCodeSelTable.setCellSelectionEnabled (true);
	    reqCodeSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	    mschedCritTableSP = new JScrollPane(reqCodeSelTable,
		    			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    reqCodeSelTable.setPreferredScrollableViewportSize (new Dimension(490, 375));

	    // set the header listener
	    JTableHeader aHeader = reqCodeSelTable.getTableHeader();
	    aHeader.setReorderingAllowed (false);
	    // Pressing the header clears the sorter's editing flag before a sort. The checkbox
	    // listener above sets it again once the box is selected.
	    aHeader.addMouseListener( new MouseAdapter() {
		    public void mousePressed ( MouseEvent me ) {
			reqCodeTblSorter.editing = false;
		    }
		});

	    // clicking a row toggles its SEL value
	    reqCodeSelTable.addMouseListener( new MouseAdapter() {
		    public void mousePressed ( MouseEvent e ) {
			try {
			    int selectedRowI = reqCodeSelTable.getSelectedRow();
			    if ( selectedRowI > -1 ) {
				// The value is read from the table's model, which is the sorter, at the selected
				// view row. Any row mapping between the view and the underlying data is left to
				// the sorter.
				String tmpS = reqCodeSelTable.getModel().getValueAt(selectedRowI,0).toString();
				if (tmpS==null) {tmpS="";}
				// Only the text "false" switches the row on. Any other value, including an empty
				// cell, switches it off, so one click always flips a Boolean cell.
				if ( tmpS.trim().equals("false") ) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
				} else {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
				}
				// Clearing the selection means the next click on the same row fires a fresh
				// selected row, so it toggles again.
				reqCodeSelTable.getSelectionModel().clearSelection();
			    }
			} catch ( Exception valChEx ) {
			    System.out.println("in 'mouseListener' for reqCodeSelTable, Exception valChEx is:  " + valChEx.toString());
			}
		    }
		});

	    // Sizes and tips are set after the listeners are in place and before the scroll pane goes
	    // back into the panel.
	    setCodeSelSizesTips();

	    mschedCritTablePanel.add (mschedCritTableSP);
            mschedCritTablePanel.revalidate();
	    mschedCritTablePanel.repaint();
	} catch (Exception allEx) {
	    System.out.println("in 'showCodesSelTable', exception allEx is: " + allEx.toString());
	    myDialog = new showDialog(getContentPane(),"Problem creating the master schedule criteria selection table.",true);
	}
    }  // END void showCodesSelTable(Vector tablesInfoV)
}  // END class scRequestFastLoader
