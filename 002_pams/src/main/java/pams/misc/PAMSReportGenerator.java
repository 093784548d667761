/*
 * Opens a modal prompt for a report title before the frame is built. The constructor stores the
 * database handle, and titlePrompt then shows a dialog owned by the master's frame. That call
 * blocks until the Ok handler hides the dialog, and the typed text is then kept as reportTitle. A
 * key listener keeps the text field under the length limit while the user types. jbInit then sets
 * the frame title and adds the center panel.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;

/**
 *  PAMSReportGenerator.java
 * 
 * Prompts for a report title and shows the report generator frame.
 */
public class PAMSReportGenerator extends JFrame implements ActionListener{

    /**
     * Constructs a new PAMSReportGenerator
     * <br>
     * @param db
     */
    public PAMSReportGenerator(DB db) {
        
        // This assignment must come before titlePrompt, which reaches the owner frame through
        // dataBase.master.
        dataBase = db;
        titlePrompt();
        
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
            }
          });
            
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
    }
    
    public void titlePrompt() {
        
                    // The dialog is modal, so setVisible below does not return until
                    // actionPerformed hides it.
                    d = new JDialog(dataBase.master.getMasterFrame(), 
                                    "Report Title Prompt", true);
            
			 Container c = d.getContentPane();
				c.setLayout(new FlowLayout());
				
				JLabel ReportTitleL = new JLabel("Please enter your " +
				                "report title.  *** Title must be less than 30 characters in length ***"); 
					c.add(ReportTitleL);
                     JTextField ReportTitleT = new JTextField(35);
						c.add(ReportTitleT);
				 ReportTitleT.addKeyListener(new KeyAdapter() {
                     
                     public void keyReleased(KeyEvent e) {
                         
                         d_keyReleased(e);
                     }
                 });
			
                ReportTitleT.setBorder(new BevelBorder(BevelBorder.LOWERED));
                
				JButton OkB = new JButton("Ok");
				    OkB.addActionListener(this);
					c.add(OkB);
					d.setBounds(290,450,500,100);
					d.setVisible(true);
					// This runs only after the dialog is hidden, so it captures the final text,
					// which is empty if Ok is pressed without typing.
					reportTitle = ReportTitleT.getText();
        
    }
    
    public void actionPerformed(ActionEvent e) {
        
        Object obj = e.getSource();
        
        JButton btn = (JButton) obj;
        
        // Ok is the only button given this listener. Hiding the dialog unblocks titlePrompt, and
        // the field's contents are not checked here.
        if (! btn.getText().equals("") && 
            btn.getText() != null && btn != null) {
            
            d.setVisible(false);
        }        
    }
    
    public void d_keyReleased(KeyEvent e) {
        
        JTextField jtc = (JTextField)e.getSource();
        
        // At 30 characters or more a warning is shown and the last character is dropped. For
        // example, typing the 30th character leaves 29. Only one character is removed per key
        // release.
        if (jtc.getText().length() >= maxReportTitleLength) {
            
           
            JOptionPane optPane = new JOptionPane(maxReportTitleLength + 
                            " characters exceeded.", JOptionPane.ERROR_MESSAGE);

                    JDialog dialog = optPane.createDialog(optPane, "Warning");
                    // The option-pane dialog is modal, so the trim below waits until the warning
                    // is dismissed.
                    dialog.show();
            
            String tstr = "";
            
            tstr = jtc.getText().substring(0, 
                    jtc.getText().length() - 1);
                    
                    jtc.setText(tstr);
        }
    }
   
    /**
     * This is called from the constructor after the title prompt has closed. Any exception is
     * printed there rather than thrown to the caller.
     */
    private void jbInit() throws Exception {
        
      jPanel1.setLayout(borderLayout1);
      this.setTitle("PAMS Report Generator");
      this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    }

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    private int lineCount = 0;
    
    /**
     * The character width of the report
     */
    private static final int charactersPerPage = 80;
    
    /**
     * The number of lines per page of the report
     */
    private static final int linesPerPage = 66;
    
    private static final int maxReportTitleLength = 30;
    
    private String reportTitle = null;
    
    private int pageCounter = 0;
    
    private DB dataBase = null;
	private JDialog d;
    
    private JTextComponent printMe = null;
}
