package pams.disc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

/**
 * Builds the referral list dialogs. Each list is a JDialog with a message label in the north, the
 * tables from SetTable in the centre and Print/Legend/Close buttons in the south. leftTable,
 * rightTable and CurrentPrint are shared by every dialog this frame opens.
 */
public class discPrintLists extends JFrame implements Runnable, Printable, ActionListener {

    public Color panelbg = new Color(102,153,153);
    private JCheckBox checkBox = new JCheckBox();
    private JCheckBox checkBoxB = new JCheckBox();
    private JCheckBox checkBoxC = new JCheckBox();
    private JCheckBox checkBoxD = new JCheckBox();
    private JCheckBox checkBoxE = new JCheckBox();
    private JCheckBox checkBoxF = new JCheckBox();
    private JDialog completeDialog = null;

    private JDialog confDialog = null;
    private JDialog detentionDialog = new JDialog();
    private JDialog hearingDialog = null;
    private JDialog adminDialog = null;
    private JTable leftTable = null;
    private JTable rightTable = null;
    /**
     * Print pass counter. The complete list's Print button steps it from 1 to 4, one FullPrintJob
     * per value.
     */
    private int CurrentPrint = 1;

    /**
     * Opens the complete referral list. A new dialog replaces completeDialog on each call, so
     * Close only disposes of the most recent one.
     */
    private void showCompleteList(){
        completeDialog = new JDialog();
        completeDialog.setTitle("COMPLETE REFERRAL LIST       " + getLDate() + "     " + Version());
        Container tempPane = completeDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());


        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);
        // Toggling checkBox copies data from rightTable into leftTable. A NullPointerException
        // from the copy is caught and ignored, so the toggle itself still completes.
        checkBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                try{
                CopyTData(rightTable,leftTable);
                }
                catch(NullPointerException npe){
                }

            }
        });

        // checkBoxB copies in the other direction, from leftTable to rightTable, and also ignores
        // a NullPointerException.
        checkBoxB.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {

                try{
                    CopyLTAB(leftTable,rightTable);
                }
                catch(NullPointerException npe){

                }
            }
        });
        // SetTable fills MidPanel before the panels are placed in the content pane below.
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);

        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row.",
                                           "By Clicking on a cell, the corresponding referral appears." , true,false);

        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);

        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // The complete list is printed once before the four full print passes.
                printCompleteList();
                // run the full print job once for each CurrentPrint value from 1 to 4
                CurrentPrint = 1;
                while(CurrentPrint<5){
                    FullPrintJob();
                    // When the loop ends, CurrentPrint is left at 5. The next click resets it to 1
                    // before printing again.
                    CurrentPrint++;
                }
            }
        });

        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                completeDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);

        // The dialog is 790 by 330, placed at x=2, y=120. The admin, conference and detention
        // dialogs use the same bounds.
        completeDialog.setBounds(2,120,790,330);
        completeDialog.show();
    }

    /**
     * Opens the conference pendings list. It uses checkBoxE and checkBoxF for the copies and has
     * no null guard around them.
     */
    private void showConferenceList(){

      confDialog = new JDialog();
      confDialog.setTitle("CONFERENCE PENDINGS LIST     " + getLDate() + "     " + Version());
      Container tempPane = confDialog.getContentPane();
      tempPane.setLayout(new BorderLayout());


      JPanel MidPanel = new JPanel(new BorderLayout());
      MidPanel.setBackground(panelbg);
      // Toggling checkBoxE copies from rightTable into leftTable. An exception from the copy goes
      // up to Swing's change listener dispatch.
      checkBoxE.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyTData(rightTable,leftTable);

          }
      });

      // Toggling checkBoxF copies from leftTable into rightTable.
      checkBoxF.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyLTAB(leftTable,rightTable);

          }
      });
      SetTable(MidPanel);
      JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      SouthPanel.setBackground(panelbg);

      JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      NorthPanel.setBackground(panelbg);
      PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row.",
                                         "By Clicking on a cell, the corresponding referral appears." , true,false);

      UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
      PrintB.setBackground(panelbg);
      PrintB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e)
          {
              // This Print button prints the pending list once and does not change CurrentPrint.
              printPendingList();
          }
      });
      UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
      PrintLegendB.setBackground(panelbg);
      PrintLegendB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
              printLegend();
          }
      });
      UIButton CloseB = new UIButton("    Close     ", "Close List" );
      CloseB.setBackground(panelbg);
      CloseB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
              confDialog.dispose();
          }
      });

      NorthPanel.add(messageL);
      SouthPanel.add(PrintB);
      SouthPanel.add(PrintLegendB);
      SouthPanel.add(CloseB);
      tempPane.add(NorthPanel,BorderLayout.NORTH);
      tempPane.add(MidPanel,BorderLayout.CENTER);
      tempPane.add(SouthPanel, BorderLayout.SOUTH);

      confDialog.setBounds(2,120,790,330);
      confDialog.show();
    }

    /**
     * Opens the admin action pending list. The detention and hearing lists use the same checkBoxC
     * and checkBoxD, so a toggle on either box triggers every copy listener attached to it by any
     * of these three methods.
     */
    private void showAdminList(){
        adminDialog = new JDialog();
        adminDialog.setTitle("ADMIN ACTION PENDING LIST             " + getLDate() + "     " + Version());
        Container tempPane = adminDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());


        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);

        // checkBoxC copies from rightTable into leftTable and has no null guard.
        checkBoxC.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {

                CopyTData(rightTable,leftTable);
            }
        });
        // checkBoxD copies from leftTable into rightTable.
        checkBoxD.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyLTAB(leftTable,rightTable);
            }
        });
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);
        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);

        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);
        // Prints only the admin pending list. The print passes counted by CurrentPrint are not
        // used here.
        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                printAdminPendList();
            }
        });
        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                          "By Clicking on a cell, the corresponding referral appears."
, true,false);

        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                adminDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);

        adminDialog.setBounds(2,120,790,330);
        adminDialog.show();

    }

    /**
     * Opens the detentions pending list. It replaces the JDialog that detentionDialog was
     * initialised with, so Close disposes of the dialog created here.
     */
    private void showDetList(){
        detentionDialog = new JDialog();
        detentionDialog.setTitle("DETENTIONS PENDING LIST             " + getLDate() + "     " + Version());
        Container tempPane = detentionDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());
        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);
        // These listeners go on the same checkBoxC and checkBoxD that showAdminList uses.
        checkBoxC.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyTData(rightTable,leftTable);
            }
        });
        checkBoxD.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyLTAB(leftTable,rightTable);
            }
        });
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);
        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);
        // Prints only the detention list.
        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                printDetList();
            }
        });

        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                  "By Clicking on a cell, the corresponding referral appears."
, true,false);
        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                detentionDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);
        detentionDialog.setBounds(2,120,790,330);
        detentionDialog.show();

    }

    /**
     * Opens the expulsions pending list. Unlike the other lists it has no Print Legend button, and
     * it is 370 high rather than 330.
     */
    private void showHearingList(){

      hearingDialog = new JDialog();
      hearingDialog.setTitle("EXPULSIONS PENDING LIST          " + getLDate() + "     " + Version());
      Container tempPane = hearingDialog.getContentPane();
      tempPane.setLayout(new BorderLayout());
      JPanel MidPanel = new JPanel(new BorderLayout());
      MidPanel.setBackground(panelbg);
      // These listeners also go on the shared checkBoxC and checkBoxD.
      checkBoxC.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyTData(rightTable,leftTable);
          }
      });
      checkBoxD.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyLTAB(leftTable,rightTable);
          }
      });
      SetTable(MidPanel);
      JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      SouthPanel.setBackground(panelbg);
      JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      NorthPanel.setBackground(panelbg);
      PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                "By Clicking on a cell, the corresponding referral appears."
, true,false);
      UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
      PrintB.setBackground(panelbg);
      PrintB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e)
          {
              // Prints only the hearing list, with no legend.
              printHearingList();
          }
      });
      UIButton CloseB = new UIButton("    Close     ", "Close List" );
      CloseB.setBackground(panelbg);
      CloseB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
              hearingDialog.dispose();
          }
      });

      NorthPanel.add(messageL);
      SouthPanel.add(PrintB);
      // Only Print and Close are added here, so the south panel holds two buttons.
      SouthPanel.add(CloseB);
      tempPane.add(NorthPanel,BorderLayout.NORTH);
      tempPane.add(MidPanel,BorderLayout.CENTER);
      tempPane.add(SouthPanel, BorderLayout.SOUTH);
      // This dialog is 40 pixels taller than the other list dialogs, which are 790 by 330.
      hearingDialog.setBounds(2,120,790,370);
      hearingDialog.show();
    }
}
