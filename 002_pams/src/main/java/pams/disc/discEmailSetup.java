/*
 * Builds a dialog where twelve extra email addresses are entered, one per text field, four each
 * under Special Ed, Suspension/Expulsion and 504. The constructor first fills the fields from a
 * per-user text file through ReadSettings. It then overwrites them with any value stored in
 * miscPreferences under the discReports section, so for each field a stored preference wins over
 * the file. Okay calls WriteSettings, which saves all twelve fields to those preference keys, and
 * then disposes the dialog; Cancel disposes without saving. The constructor shows the dialog as
 * its last step.
 */
package pams.disc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class discEmailSetup extends JDialog {
	
	/**
	 * Special Ed addresses, one per field; they load from and save to the preference keys sped1 to
	 * sped4.
	 */
	private JTextField sped1 = new JTextField();
	private JTextField sped2 = new JTextField();
	private JTextField sped3 = new JTextField();
	private JTextField sped4 = new JTextField();
	
	/**
	 * Suspension/Expulsion addresses; their preference keys are susp1 to susp4, not the field
	 * names.
	 */
	private JTextField sexp1 = new JTextField();
	private JTextField sexp2 = new JTextField();
	private JTextField sexp3 = new JTextField();
	private JTextField sexp4 = new JTextField();
	
	/**
	 * 504 addresses, loaded from and saved to the keys t5041 to t5044.
	 */
	private JTextField five041 = new JTextField();
	private JTextField five042 = new JTextField();
	private JTextField five043 = new JTextField();
	private JTextField five044 = new JTextField();
	
	/**
	 * Full path of the settings text file that ReadSettings reads; the constructor sets it before
	 * calling ReadSettings.
	 */
	private String FilePath = "";
	
	/**
	 * Preference store supplied by the caller; both the constructor and WriteSettings call it
	 * inside empty catch blocks, so a null argument leaves every field with its file value and
	 * saves nothing.
	 */
	miscPreferences mp = null;
	
	public discEmailSetup(miscPreferences miscP) {
		
		mp = miscP;
		
		setTitle("Discipline - Additional Email Setup");
		
		
		// Builds <home>/jpams/discEmailSetup.txt with forward slashes, so a home of C:\Users\me
		// becomes C:/Users/me/jpams/discEmailSetup.txt.
		FilePath = System.getProperty("user.home");
		FilePath = FilePath.replace('\\', '/');
		FilePath += "/jpams/discEmailSetup.txt";
		
		Color white = new Color(255, 255, 255);
	    Color black = new Color(000, 000, 000);
	    Color lightGreen = new Color(204, 255, 204);
	    Color lightBlue = new Color(204, 255, 255);
	    Color lightRed = new Color(255, 000, 000);
	    
	    
	    // Single-cell grid, so the wrapped notice text stretches across the full width of the
	    // dialog.
	    JPanel aPanel = new JPanel(new GridLayout(1, 1));
	    
	    	JTextArea notice = new JTextArea("This box allows entry of additional emails that discipline notices will be sent to."
	    							+ "  Please note that by default, discipline will send email notices based on HR object/function codes to "
	    							+ "Sped Supervisor and Child Welfare/Attendance as needed."
	    							+ "  Please enter only one email per line, in the section for which you would like this person emailed.");
	    	notice.setWrapStyleWord(true);
	    	notice.setLineWrap(true);
	    	notice.setBackground(lightRed);
	    	notice.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Please Note!", TitledBorder.CENTER, TitledBorder.BELOW_TOP));
	    
	    aPanel.add(notice);
	    
	    
	    // Three columns side by side, one per notice category, each a 4-row grid of address
	    // fields.
	    JPanel bPanel = new JPanel(new GridLayout(1,3));
	    	bPanel.setOpaque(false);
	    	
	    	JPanel b1Panel = new JPanel(new GridLayout(4,1));
	    		b1Panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Special Ed"));
	    		b1Panel.setOpaque(false);
	    		b1Panel.add(sped1);
	    		b1Panel.add(sped2);
	    		b1Panel.add(sped3);
	    		b1Panel.add(sped4);
	    	
	    	bPanel.add(b1Panel);
	    	
	    	JPanel b2Panel = new JPanel(new GridLayout(4,1));
			b2Panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Suspension/Expulsion"));
			b2Panel.setOpaque(false);
			b2Panel.add(sexp1);
			b2Panel.add(sexp2);
			b2Panel.add(sexp3);
			b2Panel.add(sexp4);
		
			bPanel.add(b2Panel);
			
			JPanel b3Panel = new JPanel(new GridLayout(4,1));
			b3Panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "504"));
			b3Panel.setOpaque(false);
			b3Panel.add(five041);
			b3Panel.add(five042);
			b3Panel.add(five043);
			b3Panel.add(five044);
		
			bPanel.add(b3Panel);
	    
	    JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    	cPanel.setOpaque(false);
	    
	    	JButton okButton = new JButton(" Okay ");
	    		okButton.setBackground(lightGreen);
	    	  	// On press the fields are saved to preferences before the dialog is disposed; the
	    	  	// enter and exit handlers only swap colors to give a hover effect.
	    	  	okButton.addMouseListener(new MouseAdapter() { 
	    			public void mousePressed(MouseEvent me) { 
	    				WriteSettings();	
	    				dispose();
	    			}
	    			
	    			public void mouseEntered(MouseEvent me) { 
	    				okButton.setBackground(black);
	    				okButton.setForeground(white);
	    			}
	    			
	    			public void mouseExited(MouseEvent me) { 
	    				okButton.setBackground(lightGreen);
	    				okButton.setForeground(black);
	    			}
	    		});
    		
	    	JButton cancelButton = new JButton("Cancel");
	    		cancelButton.setBackground(lightGreen);
	    	  	// Disposes without calling WriteSettings, so edits are dropped; a new instance
	    	  	// reloads from the file and the preferences.
	    	  	cancelButton.addMouseListener(new MouseAdapter() { 
	    			public void mousePressed(MouseEvent me) { 
	    				dispose();
	    			}
	    			
	    			public void mouseEntered(MouseEvent me) { 
	    				cancelButton.setBackground(black);
	    				cancelButton.setForeground(white);
	    			}
	    			
	    			public void mouseExited(MouseEvent me) { 
	    				cancelButton.setBackground(lightGreen);
	    				cancelButton.setForeground(black);
	    			}
	    		});
	    	  	
	    	cPanel.add(okButton); 
	    	cPanel.add(cancelButton);
	    
	    
	    
	    Container con = this.getContentPane();
	    	con.setBackground(lightGreen);
	    	con.setLayout(new BorderLayout());
	    	con.add(aPanel, BorderLayout.NORTH);
	    	con.add(bPanel, BorderLayout.CENTER);
	    	con.add(cPanel, BorderLayout.SOUTH);
	    
	    // ReadSettings must run before the preference lookups below so that those lookups can
	    // overwrite the file values; if the order were reversed, the file would win.
	    ReadSettings();
	    
	    //stored preferences take precedence over the settings file
	    
	    try { //sped1
	    	String sped1T = mp.getPreference("discReports", "sped1").trim();
	    	sped1.setText(sped1T);
	    } catch (Exception e) { }
	    
	    try { //sped2
	    	String sped2T = mp.getPreference("discReports", "sped2").trim();
	    	sped2.setText(sped2T);
	    } catch (Exception e) { }
	    
	    try { //sped3
	    	String sped3T = mp.getPreference("discReports", "sped3").trim();
	    	sped3.setText(sped3T);
	    } catch (Exception e) { }
	    
	    try { //sped4
	    	String sped4T = mp.getPreference("discReports", "sped4").trim();
	    	sped4.setText(sped4T);
	    } catch (Exception e) { }
	    
	    try { //susp1
	    	String susp1T = mp.getPreference("discReports", "susp1").trim();
	    	sexp1.setText(susp1T);
	    } catch (Exception e) { }
	    
	    try { //susp2
	    	String susp2T = mp.getPreference("discReports", "susp2").trim();
	    	sexp2.setText(susp2T);
	    } catch (Exception e) { }
	    
	    try { //susp3
	    	String susp3T = mp.getPreference("discReports", "susp3").trim();
	    	sexp3.setText(susp3T);
	    } catch (Exception e) { }
	    
	    try { //susp4
	    	String susp4T = mp.getPreference("discReports", "susp4").trim();
	    	sexp4.setText(susp4T);
	    } catch (Exception e) { }
	    
	    try { //504-1
	    	String t5041 = mp.getPreference("discReports", "t5041").trim();
	    	five041.setText(t5041);
	    } catch (Exception e) { }
	    
	    try { //504-2
	    	String t5042 = mp.getPreference("discReports", "t5042").trim();
	    	five042.setText(t5042);
	    } catch (Exception e) { }
	    
	    try { //504-3
	    	String t5043 = mp.getPreference("discReports", "t5043").trim();
	    	five043.setText(t5043);
	    } catch (Exception e) { }
	    
	    try { //504-4
	    	String t5044 = mp.getPreference("discReports", "t5044").trim();
	    	five044.setText(t5044);
	    } catch (Exception e) { }
	    
	    
	    // Centers a 630x300 dialog: on a 1920x1080 screen, x = 960 - 315 = 645 and y = 540 - 150 =
	    // 390.
	    Toolkit tk=Toolkit.getDefaultToolkit();
	    Dimension screen=tk.getScreenSize();
	    this.setBounds((screen.width/2)-(630/2), (screen.height/2)-(300/2), 630, 300);
	    this.show();
		
	}
	
	/**
	 * Reads lines in a fixed order: sped1-4, susp1-4, then 504-1 to 504-4, one line per field.
	 * That line order is the file format, so reordering these reads would put addresses in the
	 * wrong category. A shorter file empties the later fields, because readLine returns null at
	 * end of file and setText(null) clears the text. A missing file or a read error is swallowed,
	 * and the fields not yet read keep their text.
	 */
	private void ReadSettings() {
	       
		String tmp = "";

		try {
        	BufferedReader reader = new BufferedReader(new FileReader(FilePath));
        	
        	tmp = reader.readLine(); //sped1
        	sped1.setText(tmp);
        	
        	tmp = reader.readLine(); //sped2
        	sped2.setText(tmp);
        	
        	tmp = reader.readLine(); //sped3
        	sped3.setText(tmp);
        	
        	tmp = reader.readLine(); //sped4
        	sped4.setText(tmp);
        	
        	tmp = reader.readLine(); //susp1
        	sexp1.setText(tmp);
        	
        	tmp = reader.readLine(); //susp2
        	sexp2.setText(tmp);
        	
        	tmp = reader.readLine(); //susp3
        	sexp3.setText(tmp);
        	
        	tmp = reader.readLine(); //susp4
        	sexp4.setText(tmp);
        	
        	tmp = reader.readLine(); //504-1
        	five041.setText(tmp);
        	
        	tmp = reader.readLine(); //504-2
        	five042.setText(tmp);
        	
        	tmp = reader.readLine(); //504-3
        	five043.setText(tmp);
        	
        	tmp = reader.readLine(); //504-4
        	five044.setText(tmp);
        	
	        reader.close();
	    } catch (Exception e) {
	    }
	}
	
	/**
	 * Saves each field's raw, untrimmed text under discReports; the constructor trims on load. The
	 * keys must match the ones the constructor reads, or values stop coming back. One try covers
	 * all twelve writes, so an exception skips the remaining writes silently.
	 */
	private void WriteSettings() {
		
		String tmp = "";

		 try {
			 mp.setPreference("discReports", "sped1", sped1.getText());
			 mp.setPreference("discReports", "sped2", sped2.getText());
			 mp.setPreference("discReports", "sped3", sped3.getText());
			 mp.setPreference("discReports", "sped4", sped4.getText());
			 
			 mp.setPreference("discReports", "susp1", sexp1.getText());
			 mp.setPreference("discReports", "susp2", sexp2.getText());
			 mp.setPreference("discReports", "susp3", sexp3.getText());
			 mp.setPreference("discReports", "susp4", sexp4.getText());
			 
			 mp.setPreference("discReports", "t5041", five041.getText());
			 mp.setPreference("discReports", "t5042", five042.getText());
			 mp.setPreference("discReports", "t5043", five043.getText());
			 mp.setPreference("discReports", "t5044", five044.getText());
	    } catch (Exception e) {
	    }

	}
}
