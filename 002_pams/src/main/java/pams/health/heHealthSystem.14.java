package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.manualReader;
import pams.ui.UIButton;

              public class heHealthSystem extends JFrame
                                          implements MouseListener,
                                                     PopupMenuListener,
                                                     ItemListener
       {
     private JDialog ConsultPopDialog;

    private String GLOBALMEDNUM;

    private Color lgtyellow = new Color(250, 251, 206);

    private JDialog msg = null;

    private Color panelbg = PamsColor.MAIN_PANEL2;
    private Color butter = new Color(250,251,206);

                  //-=-------------------------------------
                  //  Method for getting a Medicaid number for a particular student's referral sheet.
                  //-=-------------------------------------
                  private void getMedNumFromUser()
            {
                final JDialog thisDialog = new JDialog(this, "Medicaid Number:", false);

                JPanel jp = new JPanel(new GridLayout(3, 1));
                int width = 375;
                int height = 125;
                jp.setBackground(panelbg);
                jp.setForeground(lgtyellow);
                final JTextField userJTF = new JTextField();
                userJTF.setToolTipText("Enter comments regarding this screening");
                JLabel dummyLabel = new JLabel("Please enter the student's 13 digit Medicaid number");
                dummyLabel.setBackground(panelbg);
                dummyLabel.setForeground(lgtyellow);

                jp.add(dummyLabel);
                jp.add(userJTF);

                JPanel userButtonPanel = new JPanel(new GridLayout(1, 2));
                userButtonPanel.setBackground(panelbg);
                userButtonPanel.setForeground(lgtyellow);
                UIButton userCancelButton = new UIButton("Cancel");
                userCancelButton.setToolTipText("Cancel");
                userCancelButton.setMnemonic('C');
                userCancelButton.addActionListener(
                    new ActionListener()
                {
public void actionPerformed(ActionEvent ae)
                 {
                    if (thisDialog != null)
                          {
                            thisDialog.dispose();
                          }
                 }
                });
                    userCancelButton.addKeyListener(
                    new KeyAdapter()
                 {
                public void keyTyped(KeyEvent ke)
                 {
                    if (thisDialog != null)
                          {
                            thisDialog.dispose();
                          }
                 }
                });
                UIButton userOkayButton = new UIButton("OK");
                userOkayButton.setToolTipText("Okay");
                userOkayButton.setMnemonic('K');
                userOkayButton.addActionListener(
                    new ActionListener()
                 {
                public void actionPerformed(ActionEvent ae)
                 {
                    getthenum(thisDialog, userJTF);
                 }
                });
                userOkayButton.addKeyListener(
                    new KeyAdapter()
                 {
                public void keyTyped(KeyEvent ke)
                 {
                    getthenum(thisDialog, userJTF);
                 }
                });
                userButtonPanel.add(userOkayButton);
                userButtonPanel.add(userCancelButton);

                JPanel main = new JPanel(new BorderLayout());

                main.add(jp, BorderLayout.CENTER);
                main.add(userButtonPanel, BorderLayout.SOUTH);

                thisDialog.getContentPane().add(main);
                thisDialog.setSize(width, height);
                Toolkit tk = Toolkit.getDefaultToolkit();

                int ScreenHeight = ( int ) tk.getScreenSize().getHeight();
                int ScreenWidth = ( int ) tk.getScreenSize().getWidth();

                thisDialog.setLocation(ScreenHeight/2, ScreenWidth -( ScreenWidth /3 ) );
                thisDialog.setVisible(true);

            }
                  //-=-------------------------------------
                  //  Stores the entered Medicaid number and asks again when it is empty or not 13 characters long.
                  //-=-------------------------------------
                  private void getthenum(JDialog jd, JTextField jtf)
            {
                if (jd != null)
                {
                    GLOBALMEDNUM = makeString(jtf.getText().toString());

                    if (GLOBALMEDNUM.equals(""))
                    {
                        String msg = "Please enter a 13 digit Medicaid number for this student.";
                        showErrorDlg(msg);
                        jd.dispose();
                        getMedNumFromUser();
                    }
                    else if (GLOBALMEDNUM.length() != 13)
                    {
                        String msg = "Please enter a 13 digit Medicaid number for this student.";
                        showErrorDlg(msg);
                        jd.dispose();
                        getMedNumFromUser();
                    }
                }
            }


                  private JDialog buildSuspectedCondition( String OriginalData , JTable thetable )
                  {

                        JTable   masterTable  = thetable;
                        JDialog  ConditionWin =  new JDialog();
                        String   OrigDataSet = OriginalData.trim();
                        manualReader mr =  new manualReader();

                        int Col = masterTable.getSelectedColumn();
                        int Row = masterTable.getSelectedRow();
                            String Codes = "";
                                String temp = "";
                                String entry = "";
                            String refReason = "";
                        ConditionWin.setTitle("Suspected Conditions");
                        ConditionWin.setSize(300, 225);
                        ConditionWin.setAlwaysOnTop(true);

                        Toolkit tk = Toolkit.getDefaultToolkit();

                        int ScreenHeight = ( int ) tk.getScreenSize().getHeight();
                        int ScreenWidth = ( int ) tk.getScreenSize().getWidth();

                        ConditionWin.setLocation(ScreenWidth / 2 -300, ScreenHeight / 2 -225);


                        ConditionWin.setModal(true);

                        JPanel BackPanel = new JPanel();
                        BackPanel.setLayout(new BorderLayout());
                            JPanel returnPanel = new JPanel();
                            returnPanel.setLayout(new GridLayout(7,1));
                        JPanel ButtonPanel = new JPanel();
                        ButtonPanel.setLayout(new FlowLayout());



                            Vector vTemp = mr.getVector("kidmed_suspected_conditions");
                            Vector vDiagCodes = mr.getVector("medicaid_diagnosis_codes");

                        OriginalData.trim();
                        System.out.println("OriginalData ::" + OriginalData + "::");

                        Vector Conditions = new Vector();


                        String referral = "";

                        int spaceF;
                        int spaceN;
                        int spaceL;

                        if(!OriginalData.equals("N"))
                        {
                            spaceF = OriginalData.indexOf(" ");
                            spaceN = OriginalData.indexOf( " " , spaceF + 2 );
                            spaceL = OriginalData.lastIndexOf( " " );

                            if(spaceN > spaceF)
                            {
                                 Codes = OriginalData.substring(spaceF , spaceN ).trim();

                                // each character of the code block is one condition code
                                for(int i = 0 ; i < Codes.length() ; i++)
                                {
                                    temp = Codes.substring( i , i +1 ).trim();
                                    if(temp.equals("") || temp.equals(" "))
                                        continue;
                                    else
                                    {
                                    entry = FindEntry( temp , vTemp );

                                    Conditions.add(entry);

                                    }

                                }

                                System.out.println("Conditions: " + Conditions);
                            }

                                if(spaceL > 7 )
                                refReason = OriginalData.substring(spaceL).trim();
                                else
                                    refReason = "";


                        if(OriginalData.contains("U"))
                          referral = "U";
                        else if(OriginalData.contains("O"))
                          referral = "O";

                          if(!refReason.equals("") && !refReason.equals(" "))
                                {
                                    refReason = FindEntry( refReason  , vDiagCodes);
                                }
                            System.out.println("referral: " + referral + " referral reason: " + refReason);
                        }


                            final JComboBox SectionA = new JComboBox( vTemp );
                            SectionA.setPreferredSize(new Dimension(75, 20));

                        JLabel someA = new JLabel("Condition 1:");
                        someA.setBackground(panelbg);

                        JPanel Panel1 = new JPanel(new GridLayout(1,2));
                        Panel1.setBackground(panelbg);
                        Panel1.add(someA);
                        Panel1.add(SectionA);

                            if( Conditions.size() >= 1 && !Conditions.elementAt(0).toString().equals("") )
                                SectionA.setSelectedItem(Conditions.elementAt(0).toString().trim());

                            final JComboBox SectionB = new JComboBox(  vTemp );
                            SectionB.setPreferredSize(new Dimension(75, 20));

                        JLabel someB = new JLabel( "Condition 2:" );
                        someB.setBackground(panelbg);

                        JPanel Panel2 = new JPanel(new GridLayout(1,2));
                        Panel2.setBackground(panelbg);
                        Panel2.add(someB);
                        Panel2.add(SectionB);

                            if( Conditions.size() >= 2 && !Conditions.elementAt(1).toString().equals("") )
                                SectionB.setSelectedItem(Conditions.elementAt(1).toString().trim());

                            final JComboBox SectionC = new JComboBox(  vTemp );
                            SectionC.setPreferredSize(new Dimension(75, 20));

                        JLabel someC = new JLabel( "Condition 3:" );
                        someC.setBackground(panelbg);

                        JPanel Panel3 = new JPanel(new GridLayout(1,2));
                        Panel3.setBackground(panelbg);
                        Panel3.add(someC);
                        Panel3.add(SectionC);

                            if( Conditions.size() >= 3 && !Conditions.elementAt(2).toString().equals(""))
                                SectionC.setSelectedItem(Conditions.elementAt(2).toString().trim());

                            final JComboBox SectionD = new JComboBox(  vTemp );
                            SectionD.setPreferredSize(new Dimension(75, 20));


                        JLabel someD = new JLabel( "Condition 4:" );
                        someD.setBackground(panelbg);

                        JPanel Panel4 = new JPanel(new GridLayout(1,2));
                        Panel4.setBackground(panelbg);
                        Panel4.add(someD);
                        Panel4.add(SectionD);

                            if( Conditions.size() >= 4  && !Conditions.elementAt(3).toString().equals(""))
                                SectionD.setSelectedItem(Conditions.elementAt(3).toString().trim());

                        final JRadioButton ButtonA = new JRadioButton( "U Under Care" );
                        ButtonA.setPreferredSize(new Dimension(75, 20));
                        ButtonA.setBackground(panelbg);

                        final JRadioButton ButtonB = new JRadioButton( "O Referred Offsite" );
                        ButtonB.setPreferredSize(new Dimension(75, 20));
                        ButtonB.setBackground(panelbg);

                        ButtonGroup groupy = new ButtonGroup();

                        new JLabel( "      " );

                        groupy.add(ButtonA);
                        groupy.add(ButtonB);
                        ButtonA.setSelected(true);

                        JPanel Panel5 = new JPanel( new GridLayout(1,1));
                        Panel5.setBackground(panelbg);
                        Panel5.add(ButtonA);

                        JPanel Panel6 = new JPanel( new GridLayout(1,1));
                        Panel6.setBackground(panelbg);
                        Panel6.add(ButtonB);

                        if(referral.equals("U"))
                        {
                              ButtonA.setSelected(true);
                        } else if(referral.equals("O"))
                          ButtonB.setSelected(true);

                        final JComboBox RefReason = new JComboBox( vDiagCodes );
                        RefReason.setPreferredSize(new Dimension(75, 20));

                        JLabel RefReasonD = new JLabel( "Referral Reason:" );
                        RefReasonD.setBackground(panelbg);

                        JPanel PanelRef = new JPanel(new GridLayout(1,2));
                        PanelRef.setBackground(panelbg);
                        PanelRef.add(RefReasonD);
                        PanelRef.add(RefReason);

                            if(!refReason.equals("") && !refReason.equals(" ") )
                            {
                                    RefReason.setSelectedItem(refReason);
                            }
                            else
                                RefReason.setSelectedIndex(0);

                            returnPanel.add(Panel1);
                            returnPanel.add(Panel2);
                            returnPanel.add(Panel3);
                            returnPanel.add(Panel4);
                            returnPanel.add(Panel5);
                            returnPanel.add(Panel6);

                            returnPanel.add(PanelRef);

                        BackPanel.setBackground(panelbg);
                        returnPanel.setBackground(panelbg);
                        ButtonPanel.setBackground(panelbg);
                        ButtonPanel.setLayout(new FlowLayout());

                        UIButton OK=  new UIButton("OK");
                            OK.setBackground(panelbg);
                        OK.addActionListener( new ActionListener()
                                              {
                                                 public void actionPerformed(ActionEvent ae)
                                                 {

                                                     String value = "Y ";
                                                     String temp = "";
                                                     String var = "";
                                                     String Reason = RefReason.getSelectedItem().toString().trim();

                                                     // an offsite referral needs a referral reason
                                                     if(!ButtonB.isSelected() || !Reason.equals("") )
                                                     {
                                                         try {
                                                        temp = SectionA.getSelectedItem().toString().trim();
                                                            if(!temp.equals("") )
                                                               value = value + temp.substring(0, 1);
                                                            else
                                                               value = value  + " " ;
                                                            temp = SectionB.getSelectedItem().toString().trim();

                                                            if(!temp.equals("") )
                                                               value = value + temp.substring(0, 1);
                                                            else
                                                               value = value  + " " ;
                                                            temp = SectionC.getSelectedItem().toString().trim();

                                                            if(!temp.equals("") )
                                                               value = value + temp.substring(0, 1);
                                                            else
                                                               value = value  + " " ;
                                                            temp = SectionD.getSelectedItem().toString().trim();

                                                            if(!temp.equals("") )
                                                               value = value + temp.substring(0, 1);
                                                            else
                                                               value = value  + " " ;

                                                            value = value + " ";

                                                            if(ButtonA.isSelected())
                                                               value = value + "U";
                                                            else
                                                               value = value  + "O" ;

                                                            value = value + " ";

                                                             if(!Reason.equals("") )
                                                             {
                                                               int stop = Reason.indexOf(" ");
                                                               value = value + Reason.substring(0, stop);
                                                             }
                                                            else
                                                               value = value  + " " ;


                                                        } catch (Exception e){
                                                                e.printStackTrace();
                                                        }

                                                            System.out.println(" set data :" + value +":");
                                                            masterTable.getModel().setValueAt(value  , Row , Col);
                                                            ConditionWin.dispose();
                                                     }
                                                 }
                                              }
                                            );



                    UIButton Clear=  new UIButton("CLEAR");
                        Clear.setBackground(panelbg);
                    Clear.addActionListener( new ActionListener()
                                          {
                                             public void actionPerformed(ActionEvent ae)
                                             {
                                                     masterTable.getModel().setValueAt("N" , Row  , Col);
                                                     ConditionWin.dispose();

                                             }
                                          }
                                        );

                    UIButton Cancel=  new UIButton("CANCEL");
                        Cancel.setBackground(panelbg);
                    Cancel.addActionListener( new ActionListener()
                                          {
                                             public void actionPerformed(ActionEvent ae)
                                             {
                                                 if(OrigDataSet.equals("N"))
                                                    masterTable.getModel().setValueAt("N" , Row  , Col);
                                                 ConditionWin.dispose();
                                             }
                                          }
                                        );

                    ButtonPanel.add(OK);
                    ButtonPanel.add(Clear);
                    ButtonPanel.add(Cancel);

                    BackPanel.add(returnPanel , BorderLayout.CENTER);
                    BackPanel.add(ButtonPanel , BorderLayout.SOUTH);

                ConditionWin.getContentPane().add(BackPanel);
                        ConditionWin.setVisible(true);

                    ConditionWin.addWindowListener(
                        new WindowAdapter() {
                            public void windowClosing( WindowEvent evt)
                            {
                                 if(OrigDataSet.equals("N"))
                                     masterTable.getModel().setValueAt("N" , Row  , Col);
                                ConditionWin.dispose();
                            }
                        }
                    );
                        return ConditionWin;
                  }


            private String FindEntry( String Code , Vector ManualData )
        {
                String entry = "";
                String temp = "";

                for(int i = 0 ; i < ManualData.size() ; i++)
                {
                    temp = ManualData.elementAt(i).toString().trim();
                    if(temp.contains( Code + " "))
                        return  temp;
                }

                if(entry.equals("")) entry = Code;

                return entry;
        }

    private JDialog BuildConsultPopup( JTable thetable , String Value , int therow , int thecol , String title )
    {
        new Vector();
        JTextArea textSpace = new JTextArea();
        JPanel returnPanel  = new JPanel();
        returnPanel.setBackground( panelbg );

        final int row = therow;
        final int col = thecol;

        final JTable table =  thetable;

       try{
       if(ConsultPopDialog != null)
       {
        ConsultPopDialog.dispose();
       }
       }catch (Exception e){
       System.out.println(" error trying to dispose of the consultation popup");
       }


        ConsultPopDialog = new JDialog(this ,  title, false);
        ConsultPopDialog.setAlwaysOnTop(true);


       JScrollPane ModificationScroll = new JScrollPane( textSpace , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        returnPanel.setLayout( new BorderLayout() );
        JPanel ButBar = new JPanel();
        ButBar.setLayout( new FlowLayout() );
        ButBar.setBackground( butter );
        UIButton OkBut = new UIButton();
        OkBut.setText( "OK" );
        OkBut.setBackground(butter);
        OkBut.addActionListener( new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
               String valueString =  makeString(textSpace.getText());
               table.getModel().setValueAt(  valueString  , row , col );
               table.validate();
               ConsultPopDialog.dispose();
            }
          }
        );
        UIButton CanBut = new UIButton();
        CanBut.setText( "Cancel" );
        CanBut.setBackground(butter);
        CanBut.addActionListener( new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
               ConsultPopDialog.dispose();
            }
          }
        );

        ButBar.add( OkBut );
        ButBar.add( CanBut );
        returnPanel.add( ModificationScroll, BorderLayout.CENTER );
        returnPanel.add( ButBar, BorderLayout.SOUTH   );
        returnPanel.setSize( 450, 300 );
        ConsultPopDialog.getContentPane().add( returnPanel );
        ConsultPopDialog.setTitle( title );
        ConsultPopDialog.setSize(450, 300);


        int w = this.getWidth();
        int h = this.getHeight();

        ConsultPopDialog.setLocation( w/2, h/4);

        ConsultPopDialog.setVisible( true );
        textSpace.setText(Value);
        return ConsultPopDialog;
     }

 }
