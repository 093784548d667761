package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener,
        TableModelListener, KeyListener, Printable {
    String cmd = "Posting Transaction";

    Container tempCon;

    JComboBox distFromC;
    JComboBox distToC;
    JComboBox scFromC;
    JComboBox scToC;
    Vector districtVectorV;
    Vector siteVectorV;
    JDialog setupDial;
    DataLink dlink = null;

    String schoolNumberS = "";
    String schoolDistrictS = "";

    JDialog setupDial2;
    String monthS = "";

    Color yellowColor = new Color(250, 251, 206);

    Color panelbg = new Color(102, 153, 153); // blue/green
    String DistFROM = "00";
    String scFROM = "";
    boolean hasKP = false;

    void closeMonthSetupDialog() throws IOException {
        try {
            setupDial = new JDialog(this, cmd + " Setup", false);
            setupDial.setBackground(panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new GridLayout(7, 1));
            setupDial.setBackground(panelbg);

            JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            aPanel.setBackground(panelbg);
            bPanel.setBackground(panelbg);
            cPanel.setBackground(panelbg);
            dPanel.setBackground(panelbg);
            ePanel.setBackground(panelbg);
            fPanel.setBackground(panelbg);
            gPanel.setBackground(panelbg);

            District();
            Site();

            scFromC = new JComboBox();
            distFromC = new JComboBox();

            final JTextField fiscalDate = new JTextField();
            final JTextField actionDate = new JTextField();
            fiscalDate.setBackground(yellowColor);
            actionDate.setBackground(yellowColor);

            final JTextField initialT = new JTextField(3);
            initialT.setBackground(yellowColor);

            String months[] = {"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
            final JComboBox monthC = new JComboBox();

            monthC.setBackground(yellowColor);
            for (int s = 0; s < months.length; s++) {
                monthC.addItem(months[s]);
            }

            String startyear = getLDate();
            int fisMon = Integer.parseInt(startyear.substring(0, 2));
            int fisYear = Integer.parseInt(startyear.substring(6, 10));
            int thisYear = fisYear;

            if (fisMon < 7) {
                fisYear--;
            }
            if (fisMon == 1) {
                thisYear--;
            }

            String fiscal = String.valueOf(fisYear) + "-07-01";
            fiscalDate.setText(fiscal);

            switch (--fisMon) {
                case 0:
                    monthC.setSelectedItem("Dec");
                    actionDate.setText(thisYear + "-12-30");
                    break;
                case 1:
                    monthC.setSelectedItem("Jan");
                    actionDate.setText(thisYear + "-01-31");
                    break;
                case 2:
                    monthC.setSelectedItem("Feb");
                    actionDate.setText(thisYear + "-02-28");
                    break;
                case 3:
                    monthC.setSelectedItem("Mar");
                    actionDate.setText(thisYear + "-03-31");
                    break;
                case 4:
                    monthC.setSelectedItem("Apr");
                    actionDate.setText(thisYear + "-04-30");
                    break;
                case 5:
                    monthC.setSelectedItem("May");
                    actionDate.setText(thisYear + "-05-31");
                    break;
                case 6:
                    monthC.setSelectedItem("June");
                    actionDate.setText(thisYear + "-06-30");
                    break;
                case 7:
                    monthC.setSelectedItem("July");
                    actionDate.setText(thisYear + "-07-31");
                    break;
                case 8:
                    monthC.setSelectedItem("Aug");
                    actionDate.setText(thisYear + "-08-31");
                    break;
                case 9:
                    monthC.setSelectedItem("Sept");
                    actionDate.setText(thisYear + "-09-30");
                    break;
                case 10:
                    monthC.setSelectedItem("Oct");
                    actionDate.setText(thisYear + "-10-31");
                    break;
                case 11:
                    monthC.setSelectedItem("Nov");
                    actionDate.setText(thisYear + "-11-30");
                    break;
            }

            if (schoolNumberS.equals(""))
                distFromC.addItem(" ");

            int lenght;
            if (districtVectorV.size() == 1)
                lenght = 0;
            else
                lenght = districtVectorV.size() - 1;

            for (int i = 0; i <= lenght; i++) {
                String d = districtVectorV.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if (len == 1 || len == 2) {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1)
                        d = str2.nextToken();
                }
                distFromC.addItem(d);
            }

            scFromC.addItem(" ");

            for (int j = 0; j < siteVectorV.size(); j++) {
                String p = StringUtil.scrub((String) siteVectorV.elementAt(j));
                scFromC.addItem(p);
            }

            if (!schoolNumberS.equals("700")) {
                if (hasKP) {
                    distToC.removeAll();
                    distFromC.removeAll();
                    scFromC.removeAll();
                    scToC.removeAll();
                }
                distFromC.addItem(schoolDistrictS);
                distFromC.setSelectedItem(schoolDistrictS);
                scFromC.addItem(schoolNumberS);
                scFromC.setSelectedItem(schoolNumberS);
            }

            try { // restores the selections saved the last time from the file
                BufferedReader in = new BufferedReader(new FileReader("closeMonOut.doc"));
                DistFROM = in.readLine();
                distFromC.setSelectedItem(DistFROM);
                scFROM = in.readLine();
                scFromC.setSelectedItem(scFROM);
                fiscalDate.setText(in.readLine());
                monthC.setSelectedItem(in.readLine());
                actionDate.setText(in.readLine());
                initialT.setText(in.readLine());
                in.close();
            } catch (Exception ie) {
                System.out.println("File did convert date right");
            }

            scFromC.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    scFROM = e.getItem().toString();
                }
            });
            distFromC.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    DistFROM = e.getItem().toString();
                }
            });

            monthC.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    String mon = e.getItem().toString();
                    String year = fiscalDate.getText();
                    StringTokenizer str = new StringTokenizer(year, "-");
                    year = str.nextToken();
                    int monI = 0;
                    for (int i = 0; i < months.length; i++){
                        if (mon.equals(months[i])) {
                            monI = i;
                        }
                    }
                    switch (monI) {
                        case 0:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-01-31");
                            break;
                        case 1:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-02-28");
                            break;
                        case 2:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-03-31");
                            break;
                        case 3:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-04-30");
                            break;
                        case 4:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-05-31");
                            break;
                        case 5:
                            actionDate.setText(String.valueOf(Integer.parseInt(year) + 1) + "-06-30");
                            break;
                        case 6:
                            actionDate.setText(year + "-07-31");
                            break;
                        case 7:
                            actionDate.setText(year + "-08-31");
                            break;
                        case 8:
                            actionDate.setText(year + "-09-30");
                            break;
                        case 9:
                            actionDate.setText(year + "-10-31");
                            break;
                        case 10:
                            actionDate.setText(year + "-11-30");
                            break;
                        case 11:
                            actionDate.setText(year + "-12-30");
                            break;
                    }
                }
            });
            actionDate.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    showDate(actionDate, 1);
                }
            });
            fiscalDate.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    showDate(fiscalDate, 1);
                }
            });

            scFromC.setBackground(yellowColor);
            distFromC.setBackground(yellowColor);

            PAMSLabel scLabel = new PAMSLabel("SCHOOL:  ", "School Range for Listing", true, false);
            PAMSLabel distLabel = new PAMSLabel("DISTRICT: ", "District Range for Listing", true, false);

            scLabel.setPreferredSize(new Dimension(110, 15));
            distLabel.setPreferredSize(new Dimension(110, 15));

            PAMSLabel monthL = new PAMSLabel("CLOSING MONTH: ", "", true, false);
            monthL.setPreferredSize(new Dimension(110, 15));
            bPanel.add(monthL);
            bPanel.add(monthC);

            PAMSLabel fiscalL = new PAMSLabel("FISCAL DATE: ", "", true, false);
            fiscalL.setPreferredSize(new Dimension(110, 15));
            aPanel.add(fiscalL);
            aPanel.add(fiscalDate);

            PAMSLabel closeL = new PAMSLabel("CLOSE DATE: ", "", true, false);
            closeL.setPreferredSize(new Dimension(110, 15));
            cPanel.add(closeL);
            cPanel.add(actionDate);

            PAMSLabel initialL = new PAMSLabel("INITIALS: ", "", true, false);
            initialL.setPreferredSize(new Dimension(110, 15));
            fPanel.add(initialL);
            fPanel.add(initialT);

            dPanel.add(scLabel);
            dPanel.add(scFromC);
            ePanel.add(distLabel);
            ePanel.add(distFromC);

            JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            southPanel.setBackground(panelbg);

            tempCon.add(aPanel);
            tempCon.add(bPanel);
            tempCon.add(cPanel);
            tempCon.add(fPanel);
            tempCon.add(dPanel);
            tempCon.add(ePanel);

            UIButton okButton = new UIButton(" SAVE NEW CLOSE OUT  ", "Save settings and close");
            UIButton cancelButton = new UIButton("  CANCEL  ", " Close without saving");
            UIButton viewButton = new UIButton("  VIEW  ", " View Close Out Report");

            okButton.setBackground(panelbg);
            cancelButton.setBackground(panelbg);
            viewButton.setBackground(panelbg);

            southPanel.add(viewButton);
            southPanel.add(okButton);
            southPanel.add(cancelButton);

            tempCon.add(southPanel);

            setupDial.setBounds(420, 190, 300, 250);

            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String districtS = StringUtil.scrub((String) distFromC.getSelectedItem());
                    String schoolS = StringUtil.scrub((String) scFromC.getSelectedItem());
                    String initialS = initialT.getText();
                    String actionS = actionDate.getText();
                    String fiscalS = fiscalDate.getText();
                    String monthS = StringUtil.scrub((String) monthC.getSelectedItem());

                    try { // saves the last selected info
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("closeMonOut.doc"));
                        out.writeBytes(districtS + "\n" + schoolS + "\n");
                        out.writeBytes(fiscalS + "\n" + monthS + "\n");
                        out.writeBytes(actionS + "\n" + initialS + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("File did not save");
                    }
                    int monI = 0;
                    for (int i = 0; i < months.length; i++){
                        if (monthS.equals(months[i])){
                            monI = i + 1;
                        }
                    }

                    try {
                        Object[] options = {"CLOSE MONTH", "CANCEL"};
                        int responce = JOptionPane.showOptionDialog(null, "You have choosen to close out the month of "
                                + monthS + " for '" + fiscalS + "' fiscal year. \n The closing date of this month that you have choosen is " + actionS
                                + ". \n This means you will not be able to change any records on or before that date. \n Please press Close Month to continue or Cancel change dates.",
                                "CLOSE OUT WARNING", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                        if (responce == JOptionPane.YES_OPTION) {
                            String user = System.getProperty("user.name");
                            // single quotes are doubled so the typed values stay inside their SQL literals
                            String insert = "INSERT into closeout (ctmonth, ctactiondate, ctlastdate, ";
                            insert += " ctschool, ctdistrict, ctusername, ctinitial, ctfiscal) values";
                            insert += " ('" + monI + "', '" + getLDate() + "', '" + actionS.replace("'", "''") + "', '" + schoolS.replace("'", "''") + "'";
                            insert += ", '" + districtS.replace("'", "''") + "', '" + String.valueOf(user).replace("'", "''") + "', '" + initialS.replace("'", "''") + "', '" + fiscalS.replace("'", "''") + "')";
                            try {
                                dlink.executeUpdate(insert, false);
                                System.out.println(insert);
                            } catch(Exception rsEx) {
                                System.out.println("Error 6: in 'monthCloseOut', rsEx is: " + rsEx);
                                System.out.println("queryS is: " + insert);
                                JOptionPane.showMessageDialog(fiFinance.this,"Record was not saved","Warning",JOptionPane.WARNING_MESSAGE);
                            }

                            closeProcessMonth(fiscalS);
                            setupDial.dispose();
                            setupDial2.dispose();
                        }
                    } catch (Exception ioe) {
                        System.out.println("Close message option error " + ioe);
                    }
                }
            });

            viewButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String districtS = StringUtil.scrub((String) distFromC.getSelectedItem());
                    String schoolS = StringUtil.scrub((String) scFromC.getSelectedItem());
                    String initialS = initialT.getText();
                    String actionS = actionDate.getText();
                    String fiscalS = fiscalDate.getText();
                    String monthS = StringUtil.scrub((String) monthC.getSelectedItem());

                    try { // saves the last selected info
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("closeMonOut.doc"));
                        out.writeBytes(districtS + "\n" + schoolS + "\n");
                        out.writeBytes(fiscalS + "\n" + monthS + "\n");
                        out.writeBytes(actionS + "\n" + initialS + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("File did not save");
                    }
                    closeProcessMonth(fiscalS);
                    setupDial.dispose();
                    setupDial2.dispose();
                }
            });

            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                    setupDial2.dispose();
                }
            });
            setupDial.show();
        } catch (Exception setupEx) {
            System.out.println("in 'showBankDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
        }
    }
}
