/*
 * Shows a small dialog for choosing how many lines up or down the address and the amount are
 * shifted on a printed check, and saves those choices to a two-line text file. The constructor
 * selects "0" in both combo boxes, loads the file, and then CheckSettings parses the selections
 * into the public AddressHeight and AmountHeight fields that other code reads. In the window, Save
 * writes the file, parses the selections again and closes; Cancel only closes. Passing false
 * builds the object and loads the offsets without showing a window.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pams.Master;

public class fiCheckModify extends JDialog
{
        /**
         * Parsed offsets in lines, taken from the combo boxes by CheckSettings; each one keeps its
         * previous value if parsing fails.
         */
        public float AmountHeight = 0, AddressHeight = 0;

        private Color lightBlueColor = new Color( 204, 255, 255 );
        private Color lightGreenColor = new Color( 204, 255, 204 );
        private Color yellowColor = new Color( 250, 251, 206 );

        private Dimension FRAMESIZE = new Dimension(370, 285);

        // offsets in lines
        private JComboBox addTC = new JComboBox(new String[] { "-2.0", "-1.5", "-1.0",
                "-0.5", "0", "+0.5", "+1.0", "+1.5", "+2.0", "+2.5", "+3.0", "+3.5",
                "+4.0" });
        /**
         * The amount can move less than the address can: from -1.0 to +3.0 in half-line steps.
         */
        private JComboBox amtTC = new JComboBox(new String[] { "-1.0", "-0.5", "0",
                "+0.5", "+1.0", "+1.5", "+2.0", "+2.5", "+3.0" });

        /**
         * The Master argument is not used, so this constructor behaves the same as the no-argument
         * one.
         */
        public fiCheckModify( Master m )
        {
                this( true );
        }

        public fiCheckModify()
        {
                this( true );
        }

        public fiCheckModify( boolean Show_Window )
        {
                // Sets both boxes to zero first, so an absent or unreadable settings file still
                // leaves zero offsets.
                addTC.setSelectedItem( "0" );
                amtTC.setSelectedItem( "0" );
                // Loading ends with CheckSettings, so the height fields are filled in even when no
                // window is shown.
                LoadSettings();
                if( Show_Window )
                        ShowWindow();
        }

        private void ShowWindow()
        {
                this.setTitle( "        v" + Version() );

                getContentPane().setLayout( new BorderLayout() );

                JTabbedPane jtp = new JTabbedPane( JTabbedPane.BOTTOM );
                getContentPane().add( jtp, BorderLayout.CENTER );

                // Address
                JPanel addressTab = new JPanel( new BorderLayout() );
                addressTab.setOpaque( false );
                // Negative values move the address up and positive values move it down; parseFloat
                // keeps that sign in the height field.
                JEditorPane addressDesc = new JEditorPane( "text/html", "<b>Address Location</b><br><br>This allows you to move up and down the location of the address printed on the bottom left hand corner of the check.<br><br><i>Negative numbers move the address up, while positive numbers move it down.</i>" );
                JPanel addressP = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
                addressP.add( new JLabel( "Height, in Lines " ) );
                addressP.add( addTC );
                addressTab.add( addressDesc, BorderLayout.CENTER );
                addressTab.add( addressP, BorderLayout.SOUTH );
                jtp.insertTab( "Address", null, addressTab, "Modify the height of the address printed on the check", 0 );

                // Amount
                JPanel amountTab = new JPanel( new BorderLayout() );
                amountTab.setOpaque( false );
                JEditorPane amountDesc = new JEditorPane( "text/html", "<b>Amount Location</b><br><br>This allows you to move up and down the location of the numerical amount printed on the right side of the check.<br><br><i>Negative numbers move the amount up, while positive numbers move it down.</i>" );
                JPanel amountP = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
                amountP.add( new JLabel( "Height, in Lines " ) );
                amountP.add( amtTC );
                amountTab.add( amountDesc, BorderLayout.CENTER );
                amountTab.add( amountP, BorderLayout.SOUTH );
                jtp.insertTab( "Amount", null, amountTab, "Modify the height of the amount printed on the check", 1 );


                // Menu Panel
                JPanel menuP = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
                menuP.setOpaque( false );
                JButton okB = new JButton( "Save" );
                JButton cancelB = new JButton( "Cancel" );
                menuP.add( okB );
                menuP.add( cancelB );
                getContentPane().add( menuP, BorderLayout.SOUTH );

                okB.addActionListener( new ActionListener()
                {
                        public void actionPerformed( ActionEvent ae )
                        {
                                // Saves first so that CheckSettings refreshes the height fields
                                // from the choices just made before the dialog closes.
                                SaveSettings();
                                dispose();
                        }
                } );

                // Cancel leaves the file and both height fields as they were loaded, even if the
                // boxes were changed.
                cancelB.addActionListener( new ActionListener()
                {
                        public void actionPerformed( ActionEvent ae )
                        {
                                dispose();
                        }
                } );

                setSize( FRAMESIZE );
                setLocation( 360, 300 );
                setVisible( true );
        }

        private void SaveSettings()
        {
                try
                {
                        // The path is relative to the working directory, and FileWriter replaces
                        // the old file each time.
                        BufferedWriter out = new BufferedWriter( new FileWriter( "txt/fiCheckPrint.dat" ) );

                        // The address is written before the amount, which is the order
                        // LoadSettings reads them back.
                        out.write( addTC.getSelectedItem() + "\n" );
                        out.write( amtTC.getSelectedItem() + "\n" );
                        out.close();
                }
                catch(Exception e) {}
                // Runs even when the write fails, because the exception is ignored.
                CheckSettings();
        }

        private void LoadSettings()
        {
                try
                {
                        BufferedReader in = new BufferedReader( new FileReader( "txt/fiCheckPrint.dat" ) );
                        // Each readLine supplies one value in the order it was saved; any read
                        // failure is ignored and the defaults stay selected.
                        addTC.setSelectedItem( in.readLine() );
                        amtTC.setSelectedItem( in.readLine() );
                        in.close();
                }
                catch(Exception e) {}
                CheckSettings();
        }

        private void CheckSettings()
        {
                try
                {
                        String tmp = addTC.getSelectedItem().toString();
                        // For example, "+1.5" parses to 1.5 and "-0.5" parses to -0.5.
                        AddressHeight = Float.parseFloat( tmp );
                }
                catch(Exception e) { System.out.println( "[ fiCheckModify.CheckSettings.Exception1 ] " + e ); }

                try
                {
                        String tmp = amtTC.getSelectedItem().toString();
                        AmountHeight = Float.parseFloat( tmp );
                }
                catch(Exception e) { System.out.println( "[ fiCheckModify.CheckSettings.Exception2 ] " + e ); }

                // Prints the two parsed offsets to the console each time settings are loaded or
                // saved.
                System.out.println( "Add: " + AddressHeight + " Amt: " + AmountHeight );
        }


        /**
         * The text shown in the dialog title after the "v".
         */
        public static String Version()
        {
                return "11.29.05 VA";
        }
}
