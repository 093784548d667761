package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class stAddressVerification extends JDialog
{

    private String Year;
    private Color green = new Color(102, 153, 153);
    private Color yellow = new Color(250, 251, 206);

    // Ethnic race box variables
    private JDialog dlgEthnic;
    private JPanel pnlEthnic;
    private Vector ethnicCodeIndex;

    private JPanel pnlEthnicS;
    private Vector ethnicCheckboxesPrimary;

    private JPanel pnlEthnicHisp;
    private Vector ethnicCheckboxesSecondary;

    private boolean hispYesChecked;
    private Vector ethnicCheckboxesHispanic;
    private boolean hispNoChecked;

            private ButtonGroup ethnicCheckboxGroupP;
            private JComboBox[] jComboState;
    private JTextField[] txtGuardAddy;

    private JLabel[] lblGuardAddy = new JLabel[12];

    private String gaddy1;
    private String gaddy2;
    private String gaddyCity;
    private String gaddyZip;

    private String gpaddy1;
    private String gpaddy2;
    private String gpaddyCity;
    private String gpaddyState;
    private String gpaddyZip;

    private boolean physflag = false;
    private JButton cmdPhys;

    private Passport passport = null;
    private ResourceManager rm = new ResourceManager();

    /**
     * Builds the modal ethnic selection dialog. The panels are built once here and then added or
     * removed as the answers change.
     */
    private void createEthnicBox(String year) {
        dlgEthnic = new JDialog(this, passport.getString("stAddressVerification.Ethnic_SelectionsTitle"), true);
        dlgEthnic.setBackground(green);
        initEthnicPanelPrimary(Year);
        initEthnicPanelSecondary(Year);
        // The new codes start with the Hispanic question and reach the primary and secondary lists
        // through it. Old codes open straight on the primary list, at a different offset from this
        // dialog.
        if (useNewEthnicCodes(year)) {
            dlgEthnic.setLocation(getX() + 317, getY() + 24);
            initEthnicPanelHispanic();
            displayEthnicPanelHispanic();
        } else {
            dlgEthnic.setLocation(getX(), getY() + 143);
            displayEthnicPanelPrimary(Year);
        }
    }

    private void initEthnicPanelHispanic() {
        hispYesChecked = false;
        hispNoChecked = false;
        ethnicCheckboxesHispanic = new Vector();
        ButtonGroup hispanicCheckboxGroupP = new ButtonGroup();

        final JCheckBox chkboxHispYes = new JCheckBox("Yes");
        chkboxHispYes.setName("Yes");
        chkboxHispYes.setForeground(yellow);
        chkboxHispYes.setBackground(green);
        chkboxHispYes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clicking the box that is already chosen does nothing, so any primary or
                // secondary choices made after it are kept. Only a real switch clears both panels.
                if (!hispYesChecked ) {
                    // Both panels are cleared and taken off the dialog before one is added again,
                    // so the grid rows match what is shown.
                    resetEthnicPanelPrimary();
                    resetEthnicPanelSecondary();
                    displayEthnicPanelSecondary(Year);
                    hispYesChecked = true;
                    hispNoChecked = false;
                }
            }
        });

        final JCheckBox chkboxHispNo = new JCheckBox("No");
        chkboxHispNo.setName("No");
        chkboxHispNo.setForeground(yellow);
        chkboxHispNo.setBackground(green);
        chkboxHispNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!hispNoChecked  ) {
                    resetEthnicPanelPrimary();
                    resetEthnicPanelSecondary();
                    displayEthnicPanelPrimary(Year);
                    hispNoChecked = true;
                    hispYesChecked = false;
                }
            }
        });

        ethnicCheckboxesHispanic.add(chkboxHispYes);
        hispanicCheckboxGroupP.add(chkboxHispYes);
        ethnicCheckboxesHispanic.add(chkboxHispNo);
        hispanicCheckboxGroupP.add(chkboxHispNo);

        pnlEthnicHisp = new JPanel();
        pnlEthnicHisp.setBackground(green);
        pnlEthnicHisp.setLayout(new GridLayout(1,2));

        TitledBorder borderHispanic = new TitledBorder("Are you Hispanic?");
        borderHispanic.setTitleColor(yellow);
        pnlEthnicHisp.setBorder(borderHispanic);
        for (int i = 0; i < ethnicCheckboxesHispanic.size(); i++)
            pnlEthnicHisp.add(((JCheckBox) ethnicCheckboxesHispanic.elementAt(i)));
        // Every panel starts hidden and is shown only when its display method adds it to the
        // dialog.
        pnlEthnicHisp.setVisible(false);

    }

    private void initEthnicPanelPrimary(String year) {
        ethnicCheckboxesPrimary = new Vector();
        ethnicCheckboxGroupP = new ButtonGroup();

        for (int i = 0; i < ethnicCodeIndex.size(); i++) {
            final JCheckBox chkboxP = new JCheckBox(ethnicCodeIndex.elementAt(i).toString());
            // A box's name is the first character of its code text, so codes must differ in their
            // first character for names to tell them apart. An empty code string would throw here.
            chkboxP.setName(Character.toString(ethnicCodeIndex.elementAt(i).toString().charAt(0)));
            chkboxP.setForeground(yellow);
            chkboxP.setBackground(green);
            chkboxP.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   // The secondary panel is added only once, because adding it again would add
                   // another grid row.
                   if (pnlEthnicS.isVisible() != true)
                   {
                       displayEthnicPanelSecondary(Year);
                   }
                   // This runs on every primary click, after the secondary panel is shown, so the
                   // secondary boxes always follow the latest primary choice.
                   disallowEthnicSecondary(chkboxP.getName().toString());
               }
            });
            ethnicCheckboxesPrimary.add(chkboxP);
            ethnicCheckboxGroupP.add(chkboxP);
            // Under the new ethnic codes, the entry whose name is "2" is added and then taken out
            // again, so it is in neither the primary list nor the button group, and the grid row
            // count below leaves it out.
            if(chkboxP.getName().equals("2") && useNewEthnicCodes(year)) {
                ethnicCheckboxesPrimary.remove(chkboxP);
                ethnicCheckboxGroupP.remove(chkboxP);
            }
        }

        pnlEthnic = new JPanel();
        pnlEthnic.setBackground(green);
        // One grid row for each checkbox that is left after the removal above.
        pnlEthnic.setLayout(new GridLayout(ethnicCheckboxesPrimary.size(),1));

        TitledBorder borderPrimary = new TitledBorder("Primary");
        borderPrimary.setTitleColor(yellow);
        pnlEthnic.setBorder(borderPrimary);
        for (int i = 0; i < ethnicCheckboxesPrimary.size(); i++)
            pnlEthnic.add(((JCheckBox) ethnicCheckboxesPrimary.elementAt(i)));
        pnlEthnic.setVisible(false);
    }

    private void initEthnicPanelSecondary(String year) {
        ethnicCheckboxesSecondary = new Vector();

        for (int i = 0; i < ethnicCodeIndex.size(); i++) {
            final JCheckBox chkboxS = new JCheckBox(ethnicCodeIndex.elementAt(i).toString());
            chkboxS.setName(Character.toString(ethnicCodeIndex.elementAt(i).toString().charAt(0)));
            chkboxS.setForeground(yellow);
            chkboxS.setBackground(green);
            ethnicCheckboxesSecondary.add(chkboxS);
            if(chkboxS.getName().equals("2") && useNewEthnicCodes(year)) {
                ethnicCheckboxesSecondary.remove(chkboxS);
            }
        }

        pnlEthnicS = new JPanel();
        pnlEthnicS.setBackground(green);
        pnlEthnicS.setLayout(new GridLayout(ethnicCheckboxesSecondary.size(),1));

        TitledBorder borderSecondary = new TitledBorder("Secondary");
        borderSecondary.setTitleColor(yellow);
        pnlEthnicS.setBorder(borderSecondary);
        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++)
            pnlEthnicS.add(((JCheckBox) ethnicCheckboxesSecondary.elementAt(i)));
        pnlEthnicS.setVisible(false);
    }

    private void displayEthnicPanelHispanic() {
        dlgEthnic.setLayout(new GridLayout(1,1));
        dlgEthnic.getContentPane().add(pnlEthnicHisp);
        pnlEthnicHisp.setVisible(true);
        dlgEthnic.setSize(275, 150);
        dlgEthnic.repaint();
    }

    private void displayEthnicPanelPrimary(String year)
    {
        if (useNewEthnicCodes(year)) {
            dlgEthnic.setLayout(new GridLayout(2,1));
            dlgEthnic.setSize(275, 300);
        } else {
            dlgEthnic.setLayout(new GridLayout(1,1));
            dlgEthnic.setSize(275, 150);
        }
        dlgEthnic.getContentPane().add(pnlEthnic);
        pnlEthnic.setVisible(true);
        dlgEthnic.repaint();
    }

    private void displayEthnicPanelSecondary(String year)
    {
        if (useNewEthnicCodes(year)) {
            // The dialog grows by 150 pixels of height for each stacked panel. The Hispanic
            // question, primary and secondary give three rows at 450; with no primary it is two
            // rows at 300.
            if (pnlEthnic.isVisible()) {
                dlgEthnic.setLayout(new GridLayout(3,1));
                dlgEthnic.setSize(275, 450);
            } else {
                dlgEthnic.setLayout(new GridLayout(2,1));
                dlgEthnic.setSize(275, 300);
            }
        } else {
            // Old codes put primary and secondary side by side, so the dialog doubles in width to
            // 550 instead of growing taller.
            dlgEthnic.setLayout(new GridLayout(1,2));
            dlgEthnic.setSize(550, 150);
        }
        dlgEthnic.getContentPane().add(pnlEthnicS);
        pnlEthnicS.setVisible(true);
        dlgEthnic.repaint();

    }

    /**
     * Clearing through the button group also leaves no primary choice selected.
     */
    private void resetEthnicPanelPrimary() {
        pnlEthnic.setVisible(false);
        dlgEthnic.remove(pnlEthnic);
        ethnicCheckboxGroupP.clearSelection();
    }

    private void resetEthnicPanelSecondary() {
        pnlEthnicS.setVisible(false);
        dlgEthnic.remove(pnlEthnicS);
        // The secondary boxes have no button group, so each one is turned back on and cleared by
        // hand.
        for (int i = 0; i < ethnicCheckboxesSecondary.size(); i++) {
            JCheckBox tempChkBox = ((JCheckBox) ethnicCheckboxesSecondary.elementAt(i));
            tempChkBox.setEnabled(true);
            tempChkBox.setSelected(false);
        }
    }

    // Truncates to the given length and replaces single quotes with backticks
    private String format_to_max_length(String value, int length)
    {
        if(value == null || value.equals("null"))
        {
            value = "";
        }
        else if(value.length() == 0)
        {
            value = "";
        }
        else
        {
            if(value.length() > length)
                value = value.substring(0,length);
            value = value.replace('\'', '\u0060');
        }
        return value;
    }

     private void cmdEthnic_actionPerformed(ActionEvent e) {
         dlgEthnic.setVisible(true);
     }

   private void cmdPhys_actionPerformed(ActionEvent e)
   {
       // Flips between the mailing and physical guardian address. The button text names the view
       // that a click would switch to.
       if(physflag == false)
       {
           cmdPhys.setText(passport.getString("stAddressVerification.Switch_Guard_MailingButton"));
           physflag = true;
       }
       else
       {
           if(physflag == true)
           {
               cmdPhys.setText(passport.getString("stAddressVerification.Switch_Guard_PhysicalButton"));
               physflag = false;
           }
       }
       // The labels are updated before the fields are filled, so the text boxes and labels always
       // show the same address kind.
       updateScreen();
       reloadData();
   }

  private void cmdPrint_actionPerformed(ActionEvent e)
  {
      // The screen values are written through the update methods before the report is built, so
      // the printed form matches what is on screen.
      update_stu_data();
      update_stu_perm();
      update_jcomm();
      Vector newHeaders = create_headers_for_jasper();
      Vector tableData = create_data_for_jasper();

      String printPerms = "true";
      String printJcomm = "true";

      // The Vectors are wrapped in a JTable only so that its model can feed
      // JRTableModelDataSource. The headers must match the field names in the report.
      JTable jasperTable = new JTable(tableData, newHeaders);
      try
      {
        String stStuInfoShortForm = "";
        // The report layout follows the same year rule as the ethnic dialog, so the printed codes
        // match the ones that could be chosen.
        if(useNewEthnicCodes(Year)) {
            stStuInfoShortForm = "/jasper/stStuInfoShortForm2010.jasper";
        }
        else {
            stStuInfoShortForm = "/jasper/stStuInfoShortForm.jasper";
        }
        // The report is loaded from the classpath next to ResourceManager. A missing resource
        // gives a null stream to fillReport.
        InputStream reportFile = rm.getClass().getResourceAsStream(stStuInfoShortForm);
        Map parameters = new HashMap();
        parameters.put("District", "STUDENT ENROLLMENT FORM");
        parameters.put("showPerms", printPerms);
        parameters.put("showJcomm", printJcomm);
          
        JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters,
          new JRTableModelDataSource(jasperTable.getModel()));
        UIJasperViewer.viewReport(jasperPrint, false);
      }
      catch (JRException ef) {
        ef.printStackTrace();
      }
  }

    /**
     * Saving writes all three updates in order and then closes. Cancel closes without writing
     * anything.
     */
    private void cmdSave_actionPerformed(ActionEvent e)
    {
        update_stu_data();
	    update_stu_perm();
	    update_jcomm();
	    dispose();
    }

    private void cmdCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

   private void updateScreen()
   {
       String[] addy;
       addy = new String[] {passport.getString("stAddressVerification.Address1Label"),
                            passport.getString("stAddressVerification.Address2Label"),
                            passport.getString("stAddressVerification.CityLabel"),
                            passport.getString("stAddressVerification.StateLabel"),
                            passport.getString("stAddressVerification.ZipLabel"), 
                            passport.getString("stAddressVerification.PhoneLabel"),
			    passport.getString("stAddressVerification.HomeLabel"),
                            passport.getString("stAddressVerification.WorkLabel"),
                            passport.getString("stAddressVerification.CellLabel"),
                            passport.getString("stAddressVerification.BeeperLabel"),
			    passport.getString("stAddressVerification.EmpLabel"),
                            passport.getString("stAddressVerification.EmailLabel")};

       String[] paddy;
       paddy = new String[] {passport.getString("stAddressVerification.P_Address1Label"),
		    	    passport.getString("stAddressVerification.P_Address_2Label"),
		    	    passport.getString("stAddressVerification.P_CityLabel"),
		    	    passport.getString("stAddressVerification.P_StateLabel"),
		    	    passport.getString("stAddressVerification.P_ZipLabel"),
                            passport.getString("stAddressVerification.PhoneLabel"),
		    	    passport.getString("stAddressVerification.HomeLabel"),
                            passport.getString("stAddressVerification.WorkLabel"),
                            passport.getString("stAddressVerification.CellLabel"),
                            passport.getString("stAddressVerification.BeeperLabel"),
			    passport.getString("stAddressVerification.EmpLabel"),
                            passport.getString("stAddressVerification.EmailLabel")};

       // Both label sets hold 12 entries, one for each lblGuardAddy slot. The two sets differ only
       // in the first five address labels; the phone and email labels are shared.
       if(physflag == true)
       {
           for (int i =0; i <12; i++)
               lblGuardAddy[i].setText(paddy[i]);
       }
       else
       {
           for (int i =0; i <12; i++)
               lblGuardAddy[i].setText(addy[i]);
       }
   }

   private void reloadData()
   {

		// The text fields hold address 1, address 2, city and zip in slots 0 to 3. The state is
		// held in combo slot 4 instead.
		if(physflag == false)
		{
			txtGuardAddy[0].setText(gaddy1);
			txtGuardAddy[1].setText(gaddy2);
			txtGuardAddy[2].setText(gaddyCity);
			jComboState[4].setSelectedItem(gpaddyState);
			txtGuardAddy[3].setText(gaddyZip);
		}
		else
		{
			txtGuardAddy[0].setText(gpaddy1);
			txtGuardAddy[1].setText(gpaddy2);
			txtGuardAddy[2].setText(gpaddyCity);
			jComboState[4].setSelectedItem(gpaddyState);
			txtGuardAddy[3].setText(gpaddyZip);
		}
   }
 
}
