package pams.sped;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.Translate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;

public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener
{
    private String USER = "";
    private DataLink dLink = null;
    private String[] defaultClaimS = new String[12];
    
    private JTextField provider2Field = new JTextField();
    private JComboBox provider3Combo = new JComboBox();
    private JTextField provider3aField = new JTextField();
    private JTextField provider4Field = new JTextField();
    private JTextField provider5Field = new JTextField();
    private JTextField provider6Field = new JTextField();
    private JTextField provider7Field = new JTextField();
    
    private JTextField claim1Field = new JTextField();
    private JTextField claim2Field = new JTextField();
    private JComboBox claim3Combo = new JComboBox();
    private JComboBox claim4Combo = new JComboBox();
    private JComboBox claim4aCombo = new JComboBox();
    private JComboBox claim5Combo = new JComboBox();
    private JComboBox claim6Combo = new JComboBox();
    private JComboBox claim6aCombo = new JComboBox();
    private JComboBox claim7Combo = new JComboBox();
    private JComboBox claim8Combo = new JComboBox();
    private JComboBox claim12Combo = new JComboBox();
    private JTextField claim13Field = new JTextField();
    private JComboBox claim14Combo = new JComboBox();
    private JComboBox claim15Combo = new JComboBox();
    private JComboBox claim16Combo = new JComboBox();
    private JComboBox claim17Combo = new JComboBox();
    private JComboBox claim18Combo = new JComboBox();
    private JComboBox claim19Combo = new JComboBox();
    
    private JTextField service1Field = new JTextField();
    private JComboBox service2Combo = new JComboBox();
    private JComboBox service3aCombo = new JComboBox();
    private JComboBox service3bCombo = new JComboBox();
    private JComboBox service3cCombo = new JComboBox();
    private JComboBox service3dCombo = new JComboBox();
    private JComboBox service3Combo = new JComboBox();
    private JTextField service4Field = new JTextField();
    private JComboBox service5Combo = new JComboBox();
    private JTextField service6Field = new JTextField();
    private JComboBox service7Combo = new JComboBox();
    private JComboBox service8Combo = new JComboBox();
    
    private Master master;

    /**
     * A table model over a caller-supplied row array and header Vector. Every cell can be edited,
     * and edits are written straight into that same array.
     */
    class medicaidTableModel extends AbstractTableModel
    {
        public medicaidTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }

        /**
         * A null data array counts as zero rows instead of throwing. headers has no such guard, so
         * getColumnCount throws if it is null.
         */
        public int getRowCount()
        {
            int rowlength = 0;

            try
            {
                rowlength = data.length;
            }
            catch (NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }

            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        /**
         * A null or empty header name is returned as "", so no column shows a null title.
         */
        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);
            if(MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }

        /**
         * The column class comes from row 0. An empty array or a null cell in row 0 throws here.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            return true;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Resets the provider, claim and service inputs together, then restores the stored defaults.
     * Any failure is shown in an error dialog instead of being thrown.
     */
    private void ServiceClear_actionPerformed(ActionEvent e)
    {
        try
        {
            service1Field.setText("");
            service2Combo.setSelectedItem("");
            service3Combo.setSelectedItem("");
            service3aCombo.setSelectedItem("");
            service3bCombo.setSelectedItem("");
            service3cCombo.setSelectedItem("");
            service3dCombo.setSelectedItem("");
            service4Field.setText("");
            service5Combo.setSelectedItem("");
            service6Field.setText("");
            service7Combo.setSelectedItem("");
            service8Combo.setSelectedItem("");
            
            provider2Field.setText("");
            provider3Combo.setSelectedItem("");
            provider3aField.setText("");
            provider4Field.setText("");
            provider5Field.setText("");
            provider6Field.setText("");
            provider7Field.setText("");
            
            claim1Field.setText("");
            claim2Field.setText("");
            claim3Combo.setSelectedItem("");
            claim4Combo.setSelectedItem("");
            claim4aCombo.setSelectedItem("");
            claim5Combo.setSelectedItem("");
            claim6Combo.setSelectedItem("");
            claim6aCombo.setSelectedItem("");
            claim7Combo.setSelectedItem("");
            claim8Combo.setSelectedItem("");
            claim12Combo.setSelectedItem("");
            claim13Field.setText("");
            claim14Combo.setSelectedItem("");
            claim15Combo.setSelectedItem("");
            claim16Combo.setSelectedItem("");
            claim17Combo.setSelectedItem("");
            claim18Combo.setSelectedItem("");
            claim19Combo.setSelectedItem("");
          
            // Defaults are applied after every combo has been blanked. Combos with a default end
            // on that value. Combos without one (claim 8, 12 and 16 to 19, service 3 and 3a to 3d,
            // and service 8) stay blank.
            claim3Combo.setSelectedItem(defaultClaimS[0]);
            claim4Combo.setSelectedItem(defaultClaimS[1]);
            claim4aCombo.setSelectedItem(defaultClaimS[2]);
            claim5Combo.setSelectedItem(defaultClaimS[3]);
            claim6Combo.setSelectedItem(defaultClaimS[4]);
            claim6aCombo.setSelectedItem(defaultClaimS[5]);
            claim7Combo.setSelectedItem(defaultClaimS[6]);
            claim14Combo.setSelectedItem(defaultClaimS[7]);
            claim15Combo.setSelectedItem(defaultClaimS[8]);
            service2Combo.setSelectedItem(defaultClaimS[9]);
            service5Combo.setSelectedItem(defaultClaimS[10]);
            service7Combo.setSelectedItem(defaultClaimS[11]);
        }
        catch (Exception cl)
        {
            cl.printStackTrace();
            String message = "Error Clearing Service Screen: "+cl;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    private void getDefaultClaimValues()
    {
        try
        {
            ResultSet setRs = null;
            String setquery = "SELECT * FROM medicaiddefaults";
            if (dLink == null)
                dLink = new DataLink(master);
            // Only the first row of medicaiddefaults is read. If the table is empty, every
            // defaultClaimS slot keeps its prior value, which is null on first use, and
            // ServiceClear then selects null in those combos.
            setRs = dLink.executeQuery(setquery, true);
            if (setRs.first())
            {
                String filename = "";
                Translate transLoad = null;
                String infoS = "";
                String[][] testValueS;
                int sizeS = 0;

                filename = "Manual.txt";
                transLoad = new Translate(filename);

                // The array allocated here is replaced on the next line by the one getArray
                // returns, so only that returned table's length drives the loop below.
                testValueS = new String[transLoad.getTableSize("medicaid_facility")][2];
                testValueS = transLoad.getArray("medicaid_facility");
                // The stored code is matched against column 0 of the lookup table. On a match it
                // is widened to "code description" so it equals a combo entry. Say the row holds
                // "1" and the table has {"1","Office"}: the result is "1 Office". Without a match
                // the raw code is kept unchanged.
                infoS = makeString(setRs.getString("mdclaimfacility"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                // Slot order is fixed and must match ServiceClear_actionPerformed. Slots 0 to 8
                // feed the claim combos 3, 4, 4a, 5, 6, 6a, 7, 14 and 15. Slots 9 to 11 feed the
                // service combos 2, 5 and 7. Moving a slot here without moving its use there puts
                // a default into the wrong combo.
                defaultClaimS[0] = infoS;

                // medicaid_yesno is reloaded for each yes/no column: provsign, benefits, claim
                // epsdt and service epsdt. All four are matched against the same table.
                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimprovsign"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[1] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_provider_accept")][2];
                testValueS = transLoad.getArray("medicaid_provider_accept");
                infoS = makeString(setRs.getString("mdclaimprovaccept"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[2] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimbenefits"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[3] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_release")][2];
                testValueS = transLoad.getArray("medicaid_release");
                infoS = makeString(setRs.getString("mdclaimrelease"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[4] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_patient_sign")][2];
                testValueS = transLoad.getArray("medicaid_patient_sign");
                infoS = makeString(setRs.getString("mdclaimpatientsign"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[5] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_programcode")][2];
                testValueS = transLoad.getArray("medicaid_programcode");
                infoS = makeString(setRs.getString("mdclaimprogram"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[6] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimepsdt"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[7] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_prov_cond")][2];
                testValueS = transLoad.getArray("medicaid_prov_cond");
                infoS = makeString(setRs.getString("mdclaimcond"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[8] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_serviceproductqualifier")][2];
                testValueS = transLoad.getArray("medicaid_serviceproductqualifier");
                infoS = makeString(setRs.getString("mdservprodqual"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[9] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_serviceunit")][2];
                testValueS = transLoad.getArray("medicaid_serviceunit");
                infoS = makeString(setRs.getString("mdservunit"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[10] = infoS;

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdservepsdt"));

                sizeS = testValueS.length;
                for(int k = 0; k < sizeS; k++)
                {
                    if(infoS.equals(testValueS[k][0]))
                    {
                        infoS = testValueS[k][0]+" "+testValueS[k][1];
                        break;
                    }
                }

                defaultClaimS[11] = infoS;

            }
            // This close only runs when the query itself succeeded. Any exception above skips it
            // and jumps to the dialog below.
            setRs.close();
        }
        catch (Exception se)
        {
            String message = "Exception: "+se.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
            System.out.println("SQL Exception in get Default Claim values");
        }
    }

    /**
     * Close this window.
     */
    private void Quit_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    private void HelpButton_actionPerformed(ActionEvent e)
    {
        // The cursor is set back right after the help box is built. A wait cursor therefore covers
        // only the construction time.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        miscHelpBox helpPage = new miscHelpBox(this, "Medicaid", "[helpMedicaidInput]","seInputMedicaidHelperr.txt",true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void Terms_actionPerformed(ActionEvent e)
    {
        miscDoTerms termsPage = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            termsPage = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Terms Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }

    private void DefaultSubmit_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDDefaults mDefaults = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The boolean passed to seInputKIDMEDDefaults is true here for submit/receive values
            // and false in DefaultClaim_actionPerformed for claim values.
            mDefaults = new seInputKIDMEDDefaults(this, "Set Default Submit/Receive Values", true, USER);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Default Setup Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
        }
    }

    private void DefaultClaim_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDDefaults mDefaults = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            mDefaults = new seInputKIDMEDDefaults(this, "Set Default Claim Values", false, USER);
            // The defaults are reread right after the dialog is built, so a change saved there
            // shows up on the next clear. This only happens if the dialog has already closed when
            // its constructor returns.
            getDefaultClaimValues();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Default Setup Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
        }
    }

    private void Transmit_actionPerformed(ActionEvent e)
    {
        seInputKIDMEDTransmit transmitDisplay = null;
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // An ownerless JDialog is created here as the parent, so the transmit window is not
            // owned by this frame.
            JDialog selectDialog = new JDialog();
            transmitDisplay = new seInputKIDMEDTransmit(selectDialog, "Transmit File", master, true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Transmit Error: "+ee;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'Transmit_actionPerformed', Exception is:  " + ee);
        }
    }
}
