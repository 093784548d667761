package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;

public class peEEOCreport extends JFrame {
    private Vector subobjcodesV;
    private boolean hasKP;

    private String schoolDistrictS,dateCur;

    // Screen data
    private Dimension screenSize;
    private Color green;
    private Color yellow;
    private Color ltGreen;         //button bg color
    private Color pink;        //button mouseenter color
    private PCLDataLink dlink;

    private JPanel tablePanel;
    private JScrollPane jScrollPane1;
    private JPanel mainSouth;
    private JButton cmdSetup;
    private FlowLayout southFlow;
    private JButton cmdPrint;
    private JButton mainprintobjPrint,exportB;
    private JButton cmdHelp;
    private JButton cmdTerms;
    private JButton cmdQuit;
    private Vector myTableVector;
    private Color blue;
    private GetCurrYear getMyYear;
    private String origYearS;
    private Thread sidThread;

    //Setup screen components
    private JDialog setupBox;
    private BorderLayout setupBorder;
    private JPanel setupPanel;
    private JPanel setupButtonPanel;
    private miscButton cmdOk;
    private miscButton cmdCancel,printobjB;
    private JComboBox jComboYear,jComboDistrict;
    private SteppedComboBox jComboSchool;
    private JTextField txtDateFrom,txtDateTo,schoolsOperTF,annexesTF,loginidTF,certtitleTF,certnameTF,certphoneTF,certemailTF;
    private JCheckBox authchkYes,authchkNo,chkYes,chkNo;
    private ButtonGroup buttonGroup1,authButtonGroup;
    JCheckBox inclSubschkYes,inclSubschkNo,exclSabbaticalYes,exclSabbaticalNo;
    ButtonGroup inclExcSubsBG, exclSabbaticalBG;
    private JPanel categoryPanel;
    private JTextField[] txtPosition, txtFunction;
    private Vector myHeaders4;

    //help screen
    private JDialog helpBox;
    private JPanel helpPane;

    //build the report frame, the setup box and the help box
    private void jbInit() throws Exception {

        //get Sub-Object codes from server
        try {
            // A failed fetch is only printed. The null check below then turns a missing result
            // into an empty Vector, so later code never sees a null list of sub-object codes.
            PCLPersonnelFunctions plogic=new PCLPersonnelFunctions(dlink.getConnection());
            subobjcodesV=plogic.getSubObjectCodes(dlink);
            // Dropping the reference once the codes are in hand keeps only the Vector alive.
            plogic=null;
        } catch (Exception bsubs){
            bsubs.printStackTrace();
        }
        if (subobjcodesV == null){
            subobjcodesV=new Vector(1,1);
        }
        GregorianCalendar dateToday = new GregorianCalendar();
        // Calendar.HOUR is the 12-hour field, so 3 PM gives "3". The parts are not zero padded:
        // 9:05:07 becomes "9:5:7".
        String time = String.valueOf(dateToday.get(Calendar.HOUR));
        time += (":" + String.valueOf(dateToday.get(Calendar.MINUTE)));
        time += (":" + String.valueOf(dateToday.get(Calendar.SECOND)));

        String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, hence the +1. March gives 2 + 1 = 3, which is then
        // padded to "03".
        String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);
        if (dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
        // Days below 10 get a leading zero, so 7 becomes "07" and dateCur is always MM/DD/YYYY.
        if (dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }
        dateCur = dateMonth + "/" + dateDay + "/" + dateYear;
        setTitle("EEOC Report    " + dateCur + "          Version:  " + getVersion());
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame spans the full screen width and the screen height less 35 pixels.
        setSize(screenSize.width, screenSize.height - 35);
        getContentPane().setBackground(green);
        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
              closeall();
              // This clears only the reference. Whatever the thread is doing is not interrupted
              // here.
              if (sidThread != null) {
                  System.out.println("closing processing thread.");
                  sidThread = null;
              }
          }
        });

        tablePanel = new JPanel(new GridLayout(1, 1));
        tablePanel.setBackground(green);

        jScrollPane1 = new JScrollPane();
        jScrollPane1.setBackground(green);
        tablePanel.add(jScrollPane1);

        mainSouth = new JPanel();
        mainSouth.setBackground(yellow);
        // southFlow is used as the layout as given, so it must already be constructed.
        mainSouth.setLayout(southFlow);
        mainSouth.setBorder(BorderFactory.createRaisedBevelBorder());
      
        cmdSetup = new JButton("Setup");
        cmdSetup.setBackground(ltGreen);
        cmdSetup.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdSetup.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdSetup.setBackground (pink);
          }
        });
        cmdSetup.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdSetup_actionPerformed(e);
          }
        });
        
        exportB = new JButton("Export");
        exportB.setToolTipText("Click to create fixed length export file");
        exportB.setBackground(ltGreen);
        exportB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            exportB.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            exportB.setBackground (pink);
          }
        });
        exportB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            exportB_actionPerformed(e);
          }
        });
        
        cmdPrint = new JButton("Print");
        cmdPrint.setBackground(ltGreen);
        cmdPrint.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdPrint.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdPrint.setBackground (pink);
          }
        });
        cmdPrint.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdPrint_actionPerformed(e);
          }
        });

        // This button reuses the setup box's print handler, so both buttons print the same
        // object/function table.
        mainprintobjPrint = new JButton("Print Obj/Func");
        mainprintobjPrint.setToolTipText("Click to print the object function table from the setup screen.");
        mainprintobjPrint.setBackground(ltGreen);
        mainprintobjPrint.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            mainprintobjPrint.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            mainprintobjPrint.setBackground (pink);
          }
        });
        mainprintobjPrint.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              printobjB_actionPerformed(e);
          }
        });
        
        cmdHelp = new JButton("Help");
        cmdHelp.setBackground(ltGreen);
        cmdHelp.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdHelp.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdHelp.setBackground (pink);
          }
        });
        cmdHelp.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdHelp_actionPerformed(e);
          }
        });

        cmdTerms = new JButton ("Terms");
          cmdTerms.setBackground (ltGreen);
          cmdTerms.addMouseListener (new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdTerms.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdTerms.setBackground (pink);
          }
        });
        cmdTerms.addActionListener (new java.awt.event.ActionListener() {
          public void actionPerformed (ActionEvent e) {
            try {
              // The wait cursor is reset on both the normal path and the exception path, so a
              // failure in miscDoTerms never leaves the frame stuck on the busy cursor.
              setCursor (new Cursor (Cursor.WAIT_CURSOR));
              new miscDoTerms();
              setCursor (new Cursor (Cursor.DEFAULT_CURSOR));

            } catch (Exception termsEx) {
              System.out.println ("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
              System.out.println ("Unable to run program 'miscDoTerms'");
              setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
            }
          }
        });         

        cmdQuit = new JButton("Quit");
        cmdQuit.setBackground(ltGreen);
        cmdQuit.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdQuit.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdQuit.setBackground (pink);
          }
        });
        cmdQuit.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdQuit_actionPerformed(e);
          }
        });

        // The table vector must exist before create_table runs.
        myTableVector = new Vector ();
        create_table ();
        
        mainSouth.add(cmdSetup);
        mainSouth.add(exportB);
        mainSouth.add(cmdPrint);
        mainSouth.add(mainprintobjPrint);
        mainSouth.add(cmdHelp);
        mainSouth.add(cmdTerms);
        mainSouth.add(cmdQuit);

        //Setup box
        setupBox.setSize(new Dimension(screenSize.width - 20, screenSize.height - 100));
          setupBox.setTitle("EEOC Setup        " + getVersion());
          // This works out to (10, 20) whatever the screen size: width - (width - 10) = 10 and
          // height - (height - 20) = 20.
          setupBox.setLocation(screenSize.width-(screenSize.width-10),screenSize.height-(screenSize.height-20));
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(setupBorder);

        setupPanel = new JPanel();
        setupPanel.setBackground(green);

        // Make labels
          JLabel lblYear=new JLabel("Year");
          lblYear.setForeground(yellow);
          JLabel lblDistrict=new JLabel("             District");
          lblDistrict.setForeground(yellow);
          JLabel lblSchool=new JLabel("School");
          lblSchool.setForeground(yellow);
          JLabel lblHire=new JLabel("Hire Date Span");
          lblHire.setForeground(yellow);
          JLabel lblHireTo=new JLabel("             To");
          lblHireTo.setForeground(yellow);
          JLabel schOperLabel=new JLabel("Number Of Schools Operated");
          schOperLabel.setForeground(yellow);
          schoolsOperTF=new JTextField();
          schoolsOperTF.setSize(new Dimension(50,schoolsOperTF.getHeight()));
          JLabel annexLabel=new JLabel("             Number Of Annexes Operated");
          annexLabel.setForeground(yellow);
          annexesTF=new JTextField();
          annexesTF.setSize(new Dimension(50,annexesTF.getHeight()));
          JLabel authWHeld=new JLabel("Authority Withheld");
          authWHeld.setForeground(yellow);
          JLabel loginLabel=new JLabel(" EEOC Login ID");
          loginLabel.setForeground(yellow);
          loginidTF=new JTextField();
          loginidTF.setSize(new Dimension(50,loginidTF.getHeight()));
          loginidTF.setToolTipText("Enter your 7 digit EEOC login id");
          JLabel certtitleLabel=new JLabel(" Title Of Certifying Official");
          certtitleLabel.setForeground(yellow);
          certtitleTF=new JTextField();
          certtitleTF.setSize(new Dimension(50,certtitleTF.getHeight()));
          certtitleTF.setToolTipText("Enter your 'title of certifying official' (35 characters max)");
          JLabel certnameLabel=new JLabel("             Name Of Certifying Official");
          certnameLabel.setForeground(yellow);
          certnameTF=new JTextField();
          certnameTF.setSize(new Dimension(50,certnameTF.getHeight()));
          certnameTF.setToolTipText("Enter your 'name of certifying official' (35 characters max)");
          JLabel certphoneLabel=new JLabel(" Phone Number");
          certphoneLabel.setForeground(yellow);
          certphoneTF=new JTextField();
          certphoneTF.setSize(new Dimension(50,certphoneTF.getHeight()));
          certphoneTF.setToolTipText("Enter your phone number (10 digits max)");
          JLabel certemailLabel=new JLabel("             Email Address");
          certemailLabel.setForeground(yellow);
          certemailTF=new JTextField();
          certemailTF.setSize(new Dimension(50,certemailTF.getHeight()));
          certemailTF.setToolTipText("Enter your email address (40 characters max)");
          // These length limits match the tooltips: 35, 35, 10 and 40 characters. If a limit
          // changes, change the tooltip with it.
          setKeyListeners(certtitleTF,35);
          setKeyListeners(certnameTF,35);
          setKeyListeners(certphoneTF,10);
          setKeyListeners(certemailTF,40);
          JLabel lblDetail=new JLabel("Print Detail Report");
          lblDetail.setForeground(yellow);
          JLabel inclExSubsLbl=new JLabel("Incl Subs");
          inclExSubsLbl.setForeground(yellow);
          JLabel exclSabbaticalLbl=new JLabel("Exclude Sabbatical");
          exclSabbaticalLbl.setForeground(yellow);
          
        //Add combos
        jComboYear = new JComboBox();
        jComboDistrict = new JComboBox();
        jComboSchool = new SteppedComboBox();
        // The school popup opens 240 pixels wide, independent of the combo's own width, so long
        // school names stay readable.
        jComboSchool.setPopupWidth(240);

        // fix HireDate fields
        getMyYear = new GetCurrYear();
        String year=getMyYear.getDate().toString();
        // origYearS keeps the first year seen. It is filled from the current year only while it is
        // still empty, and a value set before this call is kept.
        if (origYearS.equals("")){
            origYearS = year;
        }
        // The hire date span defaults to 07-01 through 09-30 of the year that format_year returns.
        // Both fields hold text in yyyy-MM-dd form and are edited through the calendar popup.
        year = format_year(year);
        txtDateFrom = new JTextField();
        txtDateFrom.setText(year + "-07-01");
        txtDateFrom.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              // A press anywhere in the field opens the calendar, which writes the chosen date
              // back into the field.
              pePersonnelFunctions.showCalendar(txtDateFrom, "CALENDAR", 0, 0, null);
          }
        });
        txtDateTo = new JTextField();
        txtDateTo.setText(year + "-09-30");
        txtDateTo.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              pePersonnelFunctions.showCalendar(txtDateTo, "CALENDAR", 0, 0, null);
          }
        });
        
        authchkYes=new JCheckBox("Yes");
        authchkYes.setBackground(green);
        authchkYes.setForeground(yellow);
        authchkYes.setToolTipText("Select if witholding authority publication data");
        authchkNo=new JCheckBox("No");
        authchkNo.setBackground(green);
        authchkNo.setForeground(yellow);
        authchkNo.setSelected(true);
        authchkNo.setToolTipText("Select if not witholding authority publication data");
        // The checkboxes are put in a ButtonGroup so that only one of Yes/No can be selected. No
        // is selected by default.
        authButtonGroup=new ButtonGroup();
        authButtonGroup.add(authchkYes);
        authButtonGroup.add(authchkNo);
        
        chkYes=new JCheckBox("Yes");
        chkYes.setBackground(green);
        chkYes.setForeground(yellow);
        chkNo=new JCheckBox("No");
        chkNo.setBackground(green);
        chkNo.setForeground(yellow);
        chkNo.setSelected(true);
        // Detail printing defaults to No. The group keeps Yes and No exclusive.
        buttonGroup1=new ButtonGroup();
        buttonGroup1.add(chkYes);
        buttonGroup1.add(chkNo);

        inclSubschkYes= new JCheckBox("Yes");
        inclSubschkYes.setBackground(green);
        inclSubschkYes.setForeground(yellow);
        // Subs are left out by default.
        inclSubschkNo= new JCheckBox("No",true);
        inclSubschkNo.setBackground(green);
        inclSubschkNo.setForeground(yellow);
        inclExcSubsBG=new ButtonGroup();
        inclExcSubsBG.add(inclSubschkYes);
        inclExcSubsBG.add(inclSubschkNo);
        // Sabbatical exclusion defaults to Yes, unlike the other Yes/No pairs, which default to
        // No.
        exclSabbaticalYes= new JCheckBox("Yes",true);
        exclSabbaticalYes.setBackground(green);
        exclSabbaticalYes.setForeground(yellow);
        exclSabbaticalNo= new JCheckBox("No");
        exclSabbaticalNo.setBackground(green);
        exclSabbaticalNo.setForeground(yellow);
        exclSabbaticalBG=new ButtonGroup();
        exclSabbaticalBG.add(exclSabbaticalYes);
        exclSabbaticalBG.add(exclSabbaticalNo);

        // Activity classifications
          categoryPanel = new JPanel();
          categoryPanel.setBackground(green);
          categoryPanel.setBorder(BorderFactory.createTitledBorder("Activity Classifications"));
          JLabel lblPosition1=new JLabel("<HTML><U>Position</U></HTML>");
          lblPosition1.setForeground(yellow);
          lblPosition1.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblFunction1=new JLabel("<HTML><U>Obj/Func</U></HTML>");
          lblFunction1.setForeground(yellow);
          lblFunction1.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblPosition2=new JLabel("<HTML><U>Postition</U></HTML>");
          lblPosition2.setForeground(yellow);
          lblPosition2.setHorizontalAlignment(SwingConstants.CENTER);
          JLabel lblFunction2=new JLabel("<HTML><U>Obj/Func</U></HTML>");
          lblFunction2.setForeground(yellow);
          lblFunction2.setHorizontalAlignment(SwingConstants.CENTER);
          // Array index and the two-digit class number in the text differ. Numbers 19 and 22 are
          // absent, so index 18 holds "20" and index 24 holds "27". Code that maps by index must
          // not assume index + 1 equals the number.
          txtPosition = new JTextField[25];
          txtPosition[0] = new JTextField("01 Officials, Admin, Managers");
          txtPosition[1] = new JTextField("02 Principals");
          txtPosition[2] = new JTextField("03 Assist Princ, Teaching");
          txtPosition[3] = new JTextField("04 Assist Princ, Non-Tea");
          txtPosition[4] = new JTextField("05 Elementary Teachers");
          txtPosition[5] = new JTextField("06 Secondary Teachers");
          txtPosition[6] = new JTextField("07 Other Classroom Tea");
          txtPosition[7] = new JTextField("08 Guidance Couselors");
          txtPosition[8] = new JTextField("09 Psycholocical");
          txtPosition[9] = new JTextField("10 Librarians/Audio-Visual");
          txtPosition[10] = new JTextField("11 Consultants & Instr Sup");
          txtPosition[11] = new JTextField("12 Other Professional Staff");
          txtPosition[12] = new JTextField("13 Teacher Aides");
          txtPosition[13] = new JTextField("14 Technicians");
          txtPosition[14] = new JTextField("15 Clerical/Secretarial");
          txtPosition[15] = new JTextField("16 Service Workers");
          txtPosition[16] = new JTextField("17 Skilled Crafts");
          txtPosition[17] = new JTextField("18 Laborers, Unskilled");
          txtPosition[18] = new JTextField("20 Profesional Instr");
          txtPosition[19] = new JTextField("21 All Other");
          txtPosition[20] = new JTextField("23 Officials, Admin, Managers");
          txtPosition[21] = new JTextField("24 Principals/Assist Prin");
          txtPosition[22] = new JTextField("25 Classroom Teachers");
          txtPosition[23] = new JTextField("26 Other Professional Staff");
          txtPosition[24] = new JTextField("27 Non-Professional Staff");

          txtFunction = new JTextField[25];
          // The loop and both arrays are fixed at 25 entries. Adding a classification means
          // growing both arrays, this loop bound, the listeners and the grid placements together.
          for (int i = 0; i< 25; i++) {
            txtFunction[i] = new JTextField("");
                txtFunction[i].setBackground(yellow);
            txtPosition[i].setBackground (blue);
          }
          // Only some classifications get default obj/func codes. Indices 3, 9-13, 16-19, 23 and
          // 24 start empty. Codes are written as comma-plus-space separated lists.
          txtFunction[0].setText("1112311, 1112321");
          txtFunction[1].setText("1112410");
          txtFunction[2].setText("1112420");
          txtFunction[4].setText("1121105, 1121110");
          txtFunction[5].setText("1121130, 1121310, 1121340, 1121350, 1121360, 1121390, 1121440, 1121420, 1121450");
          txtFunction[6].setText("1121490");
          txtFunction[7].setText("1132120, 1132122");
          txtFunction[8].setText("1122252, 1152252");
          txtFunction[14].setText("1142610, 1142710");
          txtFunction[15].setText("1162530, 1162540, 1162620, 1162660, 1162721, 1162731, 1163120");
          // Indices 20-22 repeat the codes of 0-2 and 4-6 in merged form. For example, 21 combines
          // the codes of 1 and 2, and 22 combines those of 4, 5 and 6.
          txtFunction[20].setText("1112311, 1112321");
          txtFunction[21].setText("1112410, 1112420");
          txtFunction[22].setText("1121105, 1121110, 1121130, 1121310, 1121340, 1121350, 1121360, 1121390, 1121440, 1121420, 1121450, 1121490");
          // Clicking a position title opens an input dialog seeded with the current title. Cancel
          // returns null and leaves the text alone, and an unchanged entry is skipped, so setText
          // runs only for a real change. An empty entry is still accepted.
          txtPosition[0].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[0].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[0].getText()))){
                      txtPosition[0].setText(inputValue);
                  }

              }
          });
            // Same edit pattern as index 0. Each listener must name its own index in all three
            // places.
            txtPosition[1].addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[1].getText());
                    if (inputValue != null && !(inputValue.equals(txtPosition[1].getText()))){
                        txtPosition[1].setText(inputValue);
                    }
                }
            });
          txtPosition[2].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[2].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[2].getText()))){
                      txtPosition[2].setText(inputValue);
                  }
              }
          });
          txtPosition[3].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[3].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[3].getText()))){
                      txtPosition[3].setText(inputValue);
                  }
              }
          });
          txtPosition[4].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[4].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[4].getText()))){
                      txtPosition[4].setText(inputValue);
                  }
              }
          });
          txtPosition[5].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[5].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[5].getText()))){
                      txtPosition[5].setText(inputValue);
                  }
              }
          });
          txtPosition[6].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[6].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[6].getText()))){
                      txtPosition[6].setText(inputValue);
                  }
              }
          });
          txtPosition[7].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[7].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[7].getText()))){
                      txtPosition[7].setText(inputValue);
                  }
              }
          });
          txtPosition[8].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[8].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[8].getText()))){
                      txtPosition[8].setText(inputValue);
                  }
              }
          });
          txtPosition[9].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[9].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[9].getText()))){
                      txtPosition[9].setText(inputValue);
                  }
              }
          });
          txtPosition[10].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[10].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[10].getText()))){
                      txtPosition[10].setText(inputValue);
                  }
              }
          });
          txtPosition[11].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[11].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[11].getText()))){
                      txtPosition[11].setText(inputValue);
                  }
              }
          });
          txtPosition[12].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[12].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[12].getText()))){
                      txtPosition[12].setText(inputValue);
                  }
              }
          });
          txtPosition[13].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[13].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[13].getText()))){
                      txtPosition[13].setText(inputValue);
                  }
              }
          });
          txtPosition[14].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[14].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[14].getText()))){
                      txtPosition[14].setText(inputValue);
                  }
              }
          });
          txtPosition[15].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[15].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[15].getText()))){
                      txtPosition[15].setText(inputValue);
                  }
              }
          });
          txtPosition[16].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[16].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[16].getText()))){
                      txtPosition[16].setText(inputValue);
                  }
              }
          });
          txtPosition[17].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[17].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[17].getText()))){
                      txtPosition[17].setText(inputValue);
                  }
              }
          });
          txtPosition[18].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[18].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[18].getText()))){
                      txtPosition[18].setText(inputValue);
                  }
              }
          });
          txtPosition[19].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[19].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[19].getText()))){
                      txtPosition[19].setText(inputValue);
                  }
              }
          });
          txtPosition[20].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[20].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[20].getText()))){
                      txtPosition[20].setText(inputValue);
                  }
              }
          });
          txtPosition[21].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[21].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[21].getText()))){
                      txtPosition[21].setText(inputValue);
                  }
              }
          });
          txtPosition[22].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[22].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[22].getText()))){
                      txtPosition[22].setText(inputValue);
                  }
              }
          });
          txtPosition[23].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[23].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[23].getText()))){
                      txtPosition[23].setText(inputValue);
                  }
              }
          });
          txtPosition[24].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  String inputValue= JOptionPane.showInputDialog("Input New Title", txtPosition[24].getText());
                  if (inputValue != null && !(inputValue.equals(txtPosition[24].getText()))){
                      txtPosition[24].setText(inputValue);
                  }
              }
          });

          // Each obj/func field opens the code chooser for its own index. The number passed must
          // equal the array index, or the selections land in the wrong classification.
          txtFunction[0].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(0);
              }
          });
          txtFunction[1].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(1);
              }
          });
          txtFunction[2].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(2);
              }
          });
          txtFunction[3].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(3);
              }
          });
          txtFunction[4].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(4);
              }
          });
          txtFunction[5].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(5);
              }
          });
          txtFunction[6].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(6);
              }
          });
          txtFunction[7].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(7);
              }
          });
          txtFunction[8].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(8);
              }
          });
          txtFunction[9].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(9);
              }
          });
          txtFunction[10].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(10);
              }
          });
          txtFunction[11].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(11);
              }
          });
          txtFunction[12].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(12);
              }
          });
          txtFunction[13].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(13);
              }
          });
          txtFunction[14].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(14);
              }
          });
          txtFunction[15].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(15);
              }
          });
          txtFunction[16].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(16);
              }
          });
          txtFunction[17].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(17);
              }
          });
          txtFunction[18].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(18);
              }
          });
          txtFunction[19].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(19);
              }
          });
          txtFunction[20].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(20);
              }
          });
          txtFunction[21].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(21);
              }
          });
          txtFunction[22].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(22);
              }
          });
          txtFunction[23].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(23);
              }
          });
          txtFunction[24].addMouseListener(new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  show_objFunctionBox(24);
              }
          });
          // The grid is 4 columns by 14 rows. Row 0 holds the headers. Indices 0-12 fill the left
          // pair of columns in rows 1-13, and indices 13-24 fill the right pair in rows 1-12. Row
          // 13 on the right stays empty because there are 25 entries, not 26.
          categoryPanel.setLayout (new GraphPaperLayout (new Dimension (4,14)));
          categoryPanel.add(lblPosition1, new Rectangle(0,0,1,1));
          categoryPanel.add(lblFunction1, new Rectangle(1,0,1,1));
          categoryPanel.add(lblPosition2, new Rectangle(2,0,1,1));
          categoryPanel.add(lblFunction2, new Rectangle(3,0,1,1));
          categoryPanel.add(txtPosition[0], new Rectangle(0,1,1,1));
          categoryPanel.add(txtFunction[0], new Rectangle(1,1,1,1));
          // The right column starts at index 13, so each row pairs index n with index n + 13.
          categoryPanel.add(txtPosition[13], new Rectangle(2,1,1,1));
          categoryPanel.add(txtFunction[13], new Rectangle(3,1,1,1));
          categoryPanel.add(txtPosition[1], new Rectangle(0,2,1,1));
          categoryPanel.add(txtFunction[1], new Rectangle(1,2,1,1));
          categoryPanel.add(txtPosition[14], new Rectangle(2,2,1,1));
          categoryPanel.add(txtFunction[14], new Rectangle(3,2,1,1));
          categoryPanel.add(txtPosition[2], new Rectangle(0,3,1,1));
          categoryPanel.add(txtFunction[2], new Rectangle(1,3,1,1));
          categoryPanel.add(txtPosition[15], new Rectangle(2,3,1,1));
          categoryPanel.add(txtFunction[15], new Rectangle(3,3,1,1));
          categoryPanel.add(txtPosition[3], new Rectangle(0,4,1,1));
          categoryPanel.add(txtFunction[3], new Rectangle(1,4,1,1));
          categoryPanel.add(txtPosition[16], new Rectangle(2,4,1,1));
          categoryPanel.add(txtFunction[16], new Rectangle(3,4,1,1));
          categoryPanel.add(txtPosition[4], new Rectangle(0,5,1,1));
          categoryPanel.add(txtFunction[4], new Rectangle(1,5,1,1));
          categoryPanel.add(txtPosition[17], new Rectangle(2,5,1,1));
          categoryPanel.add(txtFunction[17], new Rectangle(3,5,1,1));
          categoryPanel.add(txtPosition[5], new Rectangle(0,6,1,1));
          categoryPanel.add(txtFunction[5], new Rectangle(1,6,1,1));
          categoryPanel.add(txtPosition[18], new Rectangle(2,6,1,1));
          categoryPanel.add(txtFunction[18], new Rectangle(3,6,1,1));
          categoryPanel.add(txtPosition[6], new Rectangle(0,7,1,1));
          categoryPanel.add(txtFunction[6], new Rectangle(1,7,1,1));
          categoryPanel.add(txtPosition[19], new Rectangle(2,7,1,1));
          categoryPanel.add(txtFunction[19], new Rectangle(3,7,1,1));
          categoryPanel.add(txtPosition[7], new Rectangle(0,8,1,1));
          categoryPanel.add(txtFunction[7], new Rectangle(1,8,1,1));
          categoryPanel.add(txtPosition[20], new Rectangle(2,8,1,1));
          categoryPanel.add(txtFunction[20], new Rectangle(3,8,1,1));
          categoryPanel.add(txtPosition[8], new Rectangle(0,9,1,1));
          categoryPanel.add(txtFunction[8], new Rectangle(1,9,1,1));
          categoryPanel.add(txtPosition[21], new Rectangle(2,9,1,1));
          categoryPanel.add(txtFunction[21], new Rectangle(3,9,1,1));
          categoryPanel.add(txtPosition[9], new Rectangle(0,10,1,1));
          categoryPanel.add(txtFunction[9], new Rectangle(1,10,1,1));
          categoryPanel.add(txtPosition[22], new Rectangle(2,10,1,1));
          categoryPanel.add(txtFunction[22], new Rectangle(3,10,1,1));
          categoryPanel.add(txtPosition[10], new Rectangle(0,11,1,1));
          categoryPanel.add(txtFunction[10], new Rectangle(1,11,1,1));
          categoryPanel.add(txtPosition[23], new Rectangle(2,11,1,1));
          categoryPanel.add(txtFunction[23], new Rectangle(3,11,1,1));
          categoryPanel.add(txtPosition[11], new Rectangle(0,12,1,1));
          categoryPanel.add(txtFunction[11], new Rectangle(1,12,1,1));
          categoryPanel.add(txtPosition[24], new Rectangle(2,12,1,1));
          categoryPanel.add(txtFunction[24], new Rectangle(3,12,1,1));
          // The last left entry, index 12, has no partner on the right.
          categoryPanel.add(txtPosition[12], new Rectangle(0,13,1,1));
          categoryPanel.add(txtFunction[12], new Rectangle(1,13,1,1));

        //setupPanel layout
        setupPanel.setLayout            (new GraphPaperLayout(new Dimension(4,26)));

        setupPanel.add(lblYear,                 new Rectangle(0, 0, 1, 1));
        setupPanel.add(jComboYear,              new Rectangle(1, 0, 1, 1));
        setupPanel.add(lblDistrict,             new Rectangle(2, 0, 1, 1));
        setupPanel.add(jComboDistrict,          new Rectangle(3, 0, 1, 1));
        setupPanel.add(lblSchool,               new Rectangle(0, 1, 1, 1));
        setupPanel.add(jComboSchool,            new Rectangle(1, 1, 1, 1));
        setupPanel.add(lblHire,                 new Rectangle(0, 2, 1, 1));
        setupPanel.add(txtDateFrom,             new Rectangle(1, 2, 1, 1));
        setupPanel.add(lblHireTo,               new Rectangle(2, 2, 1, 1));
        setupPanel.add(txtDateTo,               new Rectangle(3, 2, 1, 1));
        setupPanel.add(schOperLabel,            new Rectangle(0, 3, 1, 1));
        setupPanel.add(schoolsOperTF,           new Rectangle(1, 3, 1, 1));
        setupPanel.add(annexLabel,              new Rectangle(2, 3, 1, 1));
        setupPanel.add(annexesTF,               new Rectangle(3, 3, 1, 1));
        // The login row uses only the left pair of cells.
        setupPanel.add(loginLabel,              new Rectangle(0, 4, 1, 1));
        setupPanel.add(loginidTF,               new Rectangle(1, 4, 1, 1));
        setupPanel.add(certtitleLabel,          new Rectangle(0, 5, 1, 1));
        setupPanel.add(certtitleTF,             new Rectangle(1, 5, 1, 1));
        setupPanel.add(certnameLabel,           new Rectangle(2, 5, 1, 1));
        setupPanel.add(certnameTF,              new Rectangle(3, 5, 1, 1));
        setupPanel.add(certphoneLabel,          new Rectangle(0, 6, 1, 1));
        setupPanel.add(certphoneTF,             new Rectangle(1, 6, 1, 1));
        setupPanel.add(certemailLabel,          new Rectangle(2, 6, 1, 1));
        setupPanel.add(certemailTF,             new Rectangle(3, 6, 1, 1));
        // Yes/No pairs take columns 1 and 2, and column 3 stays empty.
        setupPanel.add(authWHeld,               new Rectangle(0, 7, 1, 1));
        setupPanel.add(authchkYes,              new Rectangle(1, 7, 1, 1));
        setupPanel.add(authchkNo,               new Rectangle(2, 7, 1, 1));
        setupPanel.add(lblDetail,               new Rectangle(0, 8, 1, 1));
        setupPanel.add(chkYes,                  new Rectangle(1, 8, 1, 1));
        setupPanel.add(chkNo,                   new Rectangle(2, 8, 1, 1));
        setupPanel.add(inclExSubsLbl,           new Rectangle(0, 9, 1, 1));
        setupPanel.add(inclSubschkYes,          new Rectangle(1, 9, 1, 1));
        setupPanel.add(inclSubschkNo,           new Rectangle(2, 9, 1, 1));
        setupPanel.add(exclSabbaticalLbl,       new Rectangle(0, 10, 1, 1));
        setupPanel.add(exclSabbaticalYes,       new Rectangle(1, 10, 1, 1));
        setupPanel.add(exclSabbaticalNo,        new Rectangle(2, 10, 1, 1));
        setupPanel.add(categoryPanel,           new Rectangle(0, 11, 4, 13));

        //Ok/Cancel button panel
        setupButtonPanel = new JPanel(new GridLayout(1,1));
        setupButtonPanel.setBackground(green);
        cmdOk = new miscButton("OK");
        cmdOk.setBackground(ltGreen);
        cmdOk.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdOk.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdOk.setBackground (pink);
          }
        });
        cmdOk.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdOk_actionPerformed(e);
          }
        });
        cmdCancel = new miscButton("Cancel");
        cmdCancel.setBackground(ltGreen);
        cmdCancel.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited (MouseEvent e) {
            cmdCancel.setBackground (ltGreen);
          }
          public void mouseEntered (MouseEvent e) {
            cmdCancel.setBackground (pink);
          }
        });
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            cmdCancel_actionPerformed(e);
          }
        });
        // The extra arguments give this miscButton its tooltip and a 150 x 23 size.
        printobjB= new miscButton("Print Obj/Func","Click to print the object function code assignments",150,23);
        printobjB.setSize(new Dimension(100,printobjB.getHeight()));
        printobjB.setBackground(ltGreen);
        printobjB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseExited(MouseEvent e) {
            printobjB.setBackground (ltGreen);
          }
          public void mouseEntered(MouseEvent e) {
            printobjB.setBackground (pink);
          }
        });
        printobjB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            printobjB_actionPerformed(e);
          }
        });

        JPanel okcancelButtonPanel=new JPanel();
        okcancelButtonPanel.setBackground(green);
        okcancelButtonPanel.add(cmdOk);
        okcancelButtonPanel.add(cmdCancel);
        okcancelButtonPanel.add(printobjB);
        setupButtonPanel.add(okcancelButtonPanel);

        setupBox.getContentPane().add(setupPanel, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);

        getContentPane().add(tablePanel, BorderLayout.CENTER);
        getContentPane().add(mainSouth, BorderLayout.SOUTH);

        //help box
        helpBox.getContentPane().setBackground(PamsColors.red);
        helpBox.setSize(new Dimension(350,580));
        // The 580-pixel-tall help box sits 600 pixels above the bottom of the screen, leaving a
        // 20-pixel gap below it.
        helpBox.setLocation(0,screenSize.height - 600);
        helpPane=new JPanel();
        helpPane.setBackground(PamsColors.red);
        JLabel lblHelp=new JLabel();
          lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>EEOC Report Help</FONT></EM></B> "
              +"<P>This program lists employee totals broken down by activity "
              +"classification, gender, and ethnic groups."
              +"<P>From setup:"
              +"<UL>"
                  +"<LI>Select year, district, school, and hire date."


                  +"<LI>Choose 'Print Detail Report' if you would "
                  +"like a detailed report which includes a list of "
                  +"employee names, ssn's, and hiredates to print after "
                  +"the summary report."

                +"<LI>Activity Classifications are split into two categories:  "
                +"Position and Obj-Function Codes."
                      +"<P>Obj-func codes can be selected by left-clicking in the obj/func field.  A new screen, "
                      +"'Object-Function Codes', will appear.  Choose codes by selecting the square boxes to "
                      +"the left of the function code descriptions (single and multiple selections are possible).  "
                      +"This list can be refined by selecting desired categories from the Object Codes panel."
                      +"<P>The Position fields can be edited by left-clicking the field and typing the new title into the Input window."

                  +"<LI>After the report builds on the screen, you can choose to print the "
                  +"entire report or you can left-click on the cells to view data for the "
                  +"employees who make up each total."
              +"</UL>"
              +"</HTML>");
        helpBox.getContentPane().add(lblHelp,BorderLayout.NORTH);

        //finish routines
        initialize_jComboYear();
        // The year combo is filled first and then set to the current year, so the default
        // selection matches today's year.
        getMyYear = new GetCurrYear();
        jComboYear.setSelectedItem(getMyYear.getDate().toString());
        initialize_jComboDistrict();
        // When hasKP is set, the district list is cut down to the single configured district, so
        // the user cannot pick another. Otherwise the full list stays and only the selection is
        // preset. A failure is printed and the combo keeps whatever it had.
        if (hasKP){
            try {
                jComboDistrict.removeAllItems();
                jComboDistrict.addItem(schoolDistrictS);
                jComboDistrict.setSelectedItem(schoolDistrictS);
            } catch (Exception fixdist){
                fixdist.printStackTrace();
            }
        } else {
            try {
                jComboDistrict.setSelectedItem(schoolDistrictS);
            } catch (Exception fixdist){
                fixdist.printStackTrace();
            }
        }

        // These listeners are attached only after the year and district are preset. Attaching them
        // earlier would rebuild the school list on every programmatic change above.
        jComboYear.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              initialize_jComboSchool();
          }
        });
        jComboDistrict.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              initialize_jComboSchool();
          }
        });

        // One explicit build gives the school list its initial contents, because the listeners
        // above have not fired yet.
        initialize_jComboSchool();

        // This is called only after every setup field and combo exists, so anything it writes into
        // them has a target.
        load_setup_file();

        // These ten detail-column headers are in fixed order, from SSN through HireDate. Rows
        // placed under them must follow the same order.
        myHeaders4 = new Vector ();
        myHeaders4.addElement ("SSN");
        myHeaders4.addElement ("Last Name");
        myHeaders4.addElement ("First Name");
        myHeaders4.addElement ("Mid");
        myHeaders4.addElement ("Sch");
        myHeaders4.addElement ("EEOC");
        myHeaders4.addElement ("Obj/Func");
        myHeaders4.addElement ("Eth");
        myHeaders4.addElement ("Gen");
        myHeaders4.addElement ("HireDate");

        // The frame is shown last, once every component and the setup state are in place.
        setVisible (true);
    }

}
