/*
 * Modal dialog that asks for the path of the file to audit and records whether the user chose OK.
 * It builds and shows itself from its constructor, so the caller gets control back only after the
 * user closes it. The caller then reads getStart and getFile.
 */
package pams.personnel;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import pams.misc.PamsColors;

public class pePEP200SalaryAuditDialog extends javax.swing.JDialog 
{
	public pePEP200SalaryAuditDialog(Frame parent, boolean modal) 
	{
        // Modal, so the show() at the end of initComponents blocks the constructor until dispose
        // is called.
        super(parent, modal);
        initComponents();
    }

    
    private void initComponents()
    {
        mainP = new javax.swing.JPanel();
        titleP = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        fileP = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        fileTextField = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        buttonP = new javax.swing.JPanel();
        okButton = new pams.misc.stButton();
        cancelButton = new pams.misc.stButton();

        // Closing with the window button disposes the dialog without touching startProgram, so it
        // reads as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setBackground(PamsColors.panelbg);
        // Seven rows: title, spacer, file row, three spacers and buttons, in the order they are
        // added.
        mainP.setLayout(new java.awt.GridLayout(7, 0));

        mainP.setOpaque(false);
        titleP.setOpaque(false);
        jLabel1.setText("PEP 100/200 Compensation Audit");
        titleP.add(jLabel1);

        mainP.add(titleP);

        jPanel2.setOpaque(false);
        mainP.add(jPanel2);

        fileP.setLayout(new java.awt.BorderLayout(10, 0));

        fileP.setOpaque(false);
        jLabel2.setText("Location of PEP File");
        fileP.add(jLabel2, java.awt.BorderLayout.WEST);

        fileP.add(fileTextField, java.awt.BorderLayout.CENTER);

        mainP.add(fileP);

        jPanel4.setOpaque(false);
        mainP.add(jPanel4);

        jPanel5.setOpaque(false);
        mainP.add(jPanel5);

        jPanel6.setOpaque(false);
        mainP.add(jPanel6);

        buttonP.setOpaque(false);
        okButton.setText("OK");
        buttonP.add(okButton);

        cancelButton.setText("Cancel");
        buttonP.add(cancelButton);

        fileTextField.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            public void mousePressed(java.awt.event.MouseEvent e) 
            {
            	//Open file chooser
            	JFileChooser jfc = new JFileChooser();
            	// The chooser opens in a fixed starting directory.
            	jfc.setCurrentDirectory(new File("C:/PayrollPEP"));
            	
            	// On cancel the selection is cleared so the text field keeps its earlier value.
            	if (jfc.showOpenDialog(pePEP200SalaryAuditDialog.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
            	
            	
            	File file = jfc.getSelectedFile();
            	
            	if(file != null)
            		fileTextField.setText(file.toString());
            }
        });
        
        okButton.addActionListener(new ActionListener() 
        { 
        	public void actionPerformed(ActionEvent e) 
        	{
        		startProgram = true;
        		dispose();
        	}
        });
        
        
        cancelButton.addActionListener(new ActionListener() 
        { 
        	public void actionPerformed(ActionEvent e) 
        	{
        		startProgram = false;
        		dispose();
        	}
        });

        
        mainP.add(buttonP);

        getContentPane().add(mainP, java.awt.BorderLayout.CENTER);

        int height = 300;
		int width 	= 400;
		
		int swidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int sheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		
		setSize(width, height);
		setLocation((swidth - width)/2,(sheight - height)/2);
	
		show();
    }
    
    public String getFile()
    {
    	// Returns the text as entered or picked, without checking it; an empty or bad path fails
    	// later when runAudit opens it.
    	String text = fileTextField.getText();
    	return text;
    }
    
    public boolean getStart()
    {
    	return startProgram;
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[])
    {
     	// The constructor already shows the dialog modally, so this show() runs only after it has
     	// been closed.
     	new pePEP200SalaryAuditDialog(new JFrame(), true).show();
    }

    private javax.swing.JPanel buttonP;
    private javax.swing.JPanel fileP;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JTextField fileTextField;
    private javax.swing.JPanel mainP;
    private pams.misc.stButton okButton;
    private pams.misc.stButton cancelButton;
    private javax.swing.JPanel titleP;
    // End of variables declaration
    
    private boolean startProgram = false;
}
