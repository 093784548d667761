package pams.JImage;

import com.asprise.util.jtwain.JTwainException;
import com.asprise.util.jtwain.Source;
import com.asprise.util.jtwain.SourceManager;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import pams.misc.manualReader;

public class JImage 
{

	JDialog frame;
	JButton anotherB;
	JButton scanB;
	String teacherID;
	String imageDirectory;
	String createDir = "JImageDir";
	String savePath;
	FileDialog fileDialog;
	DirFilter filter = new DirFilter ();
	JFileChooser jfc;
	JPanel jp;
	String homeDir;
	Container mainC;
	int rand = 1000;
	private  String PROP_FILE_NAME = "";
	public Properties theProps;
	JFileChooser fc;
	File file;
	Vector applCodes;
	Vector categories;

	JComboBox applBox;
	JTextField idField;
	RestrictedTextField idFieldR;
	JComboBox categoryBox;
	JTextField cluF;
	JDialog tDlg;
	String currApplCode;
	String currCategory;
	String currStaffID;

	JDialog modeDlg;
	JRadioButton adfB;
	JRadioButton flatbedB;
	JPanel p;
	String mode;


	JDialog catDlg;
	String scanmode = "none";
	String scanserver = "";
	boolean remote = false;
	boolean remoteCfgChanged = false;
	private Color lg2 = new Color(223,255,223);
	private Color yellowColor = new Color(250,251,206);
	public final Color c2 = new Color(208,208,0);
	String passedID = "";
	manualReader reader = new manualReader();
	boolean noScanner  = false;


	public JImage(String tid, JFrame pFrame) {

		// settings are kept in JImage.info in the user's home directory
		frame = new JDialog(pFrame);	
		if(tid == null) tid = "";
		else passedID = tid;

		System.out.println("This is JImage One 1.1");
		PROP_FILE_NAME = System.getProperty("user.home") + File.separator + "JImage.info";

		System.out.println("props file name = "+PROP_FILE_NAME);

		queryMode();


	}


	void createAndShowGUI() {

		frame.getContentPane().setLayout(new BorderLayout());

		anotherB = new JButton("New Setup");
		scanB = new JButton("Scan");
		anotherB.setBackground(Color.orange);
		scanB.setBackground(Color.orange);
		anotherB.setForeground(Color.blue);
		scanB.setForeground(Color.blue);

		JLabel helpL = new JLabel("<html> <br> Click the 'Scan' button to scan <br> another document for the same person. <br><br> Click the 'New Setup' button to start <br> scanning a new groups's documents       </html>");
		helpL.setOpaque(true);


		frame.getContentPane().add(scanB, BorderLayout.BEFORE_LINE_BEGINS);
		frame.getContentPane().add(anotherB, BorderLayout.AFTER_LINE_ENDS);
		frame.getContentPane().add(helpL, BorderLayout.PAGE_END);
		int width = 600;
		int height = 400;
		frame.pack();
		centerFrame(frame);
		frame.setTitle(version());
		frame.setVisible(true);
		helpL.setBackground(Color.red);
		helpL.setForeground(Color.black);

		scanB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if(mode == "adf") {
					scanAnother(mode);
				}
				if(mode == "fb") {
					scanImage(mode);
				}

			}
		}

		);

		anotherB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				addTeacher();
			}
		});
	}

	void checkOS()
	{
		String osname=System.getProperty("os.name");
		osname=osname.toLowerCase();
		boolean compatible=osname.startsWith("windows"); 
		if(!compatible)
		{
			JOptionPane.showMessageDialog(null,"JImage One requires Windows. Click OK to exit","JImage One",JOptionPane.ERROR_MESSAGE);
			frame.dispose();
		}

	}

    boolean readRemoteConfig()
    {
        String cfgPath = "txt/JImage.txt";
        String prefix = "scanserver=";
        File cfgFile = new File(cfgPath);
        if (cfgFile.exists())
        {
            try
            {
                DataInputStream cfg = new DataInputStream(new FileInputStream(cfgFile));
                String str = cfg.readLine();
                if (str == null || !str.startsWith(prefix))
                {
                    cfg.close();
                    return (false);
                }
                scanserver = str.substring(prefix.length());
                return (true);
            }
            catch (FileNotFoundException fnfe)
            {
                fnfe.printStackTrace();
                return (false);
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
                return (false);
            }
        }
        else
            return (false);
    }

	void queryMode() {

		firstRun();
		scanserver = theProps.getProperty("scanserver");
		String remoteStr=theProps.getProperty("remote");
		if (remoteStr.equals("true"))
			remote=true;
		else
			remote=false;


		savePath = theProps.getProperty("JImageSavePath");


		System.out.println("Entering queryMode()");
		modeDlg = new JDialog();
		Container modeC = new Container();
		adfB = new JRadioButton("ADF Mode");
		flatbedB = new JRadioButton("Flatbed Mode");
		JLabel mhelpL = new JLabel("<html><br>If your scanner supports Automatic Document Feeding (ADF)<br> please select ADF mode.<br> It is highly recommended you use a ADF scanner with JImage One <br><br>If you only have a regular flatbed scanner please select 'Flatbed Mode'<br><br>The save location is where the documents will be stored<br>Click on the browse button if you wish to select a new location.");
		mhelpL.setOpaque(true);
		mhelpL.setBackground(Color.red);
		mhelpL.setForeground(Color.black);
		JButton okB = new JButton("OK");
		okB.setOpaque(true);
		okB.setForeground(Color.blue);
		okB.setBackground(Color.orange);

		final JCheckBox remoteCB = new JCheckBox("Enable Remote Scanning on:");
		final JTextField remoteComp = new JTextField(15);
		final JButton browseB = new JButton("Browse");
		browseB.setOpaque(true);
		browseB.setForeground(Color.blue);
		browseB.setBackground(Color.orange);
		final JLabel saveL = new JLabel ("Save Location: ");
		saveL.setOpaque(true);
		final JTextField savePathT = new JTextField(25);
		savePathT.setText(savePath);

		if (remote)
		{
			System.out.println("Remote Mode!");
			remoteCB.setSelected(true);
			remoteComp.setText(scanserver);
		}
		else
			remoteComp.setEditable(false);

		ButtonGroup group = new ButtonGroup();
		String scanmode = "none";
		adfB.setSelected(true);



		group.add(adfB);
		group.add(flatbedB);
		p = new JPanel();
		JPanel hp = new JPanel();
		JPanel rp = new JPanel();
		JPanel savePanel = new JPanel();
		p.add(adfB);
		p.add(flatbedB);
		p.add(okB);
		rp.add(remoteCB);
		rp.add(remoteComp);
		hp.add(mhelpL);
		savePanel.add(saveL);
		savePanel.add(savePathT);
		savePanel.add(browseB);



		remoteCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{

				if(remoteCB.isSelected())  {
					remoteComp.setEditable(true);
					remoteComp.setText(scanserver);
					remote = true;
				}
				else {
					remoteComp.setEditable(false); 
					remoteComp.setText("");
					remote = false;
				}

			}
		}
		);

		browseB.addActionListener(new ActionListener(){


			public void actionPerformed(ActionEvent ex)
			{
				String chosenPath = loadfilechooser();
				if (chosenPath.length() > 0) savePath = chosenPath;
				savePathT.setText(savePath);
				remoteComp.setEditable(false);
				remoteComp.setText("");
				remote = false;
			}
		}
		);




		okB.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent ex)
			{
				String newServer = "";
				newServer = remoteComp.getText().trim();
				if((newServer == null || newServer.compareTo("")==0) && (remote||remoteCB.isSelected()))
				{
					JOptionPane.showMessageDialog(modeDlg, "Please enter a valid server name", "Error", JOptionPane.ERROR_MESSAGE);
				}
				else
				{

					if (remoteCB.isSelected())
						theProps.setProperty("remote", "true");
					else 
						theProps.setProperty("remote", "false");

					theProps.setProperty("scanserver", newServer);
					theProps.setProperty("JImageSavePath", savePath);
					saveProps();

					if(adfB.isSelected()) {
						mode = "adf";
					}
					if(flatbedB.isSelected()) {
						mode = "fb";
					}
					System.out.println("The mode is:"+mode);
					modeDlg.dispose();
					queryTeacherID();
				}

			}
		}
		);

		modeC = modeDlg.getContentPane();
		modeDlg.getContentPane().setLayout(new BoxLayout(modeC, BoxLayout.Y_AXIS));
		modeDlg.getContentPane().add(p);
		modeDlg.getContentPane().add(rp);
		modeDlg.getContentPane().add(savePanel);
		modeDlg.getContentPane().add(hp);

		modeDlg.setVisible(true);
		modeDlg.pack();
		centerFrame(modeDlg);
		modeDlg.setTitle(version());
	}



	//method to load directory from filechooser
	public String loadfilechooser(){

		String directory = "";
		fc = new JFileChooser();
		try {
			fc.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
			int returnVal = fc.showOpenDialog(modeDlg);



			if(returnVal == JFileChooser.APPROVE_OPTION){

				file = fc.getSelectedFile();
				System.out.println("selected:"+file);
				directory = file.toString();
			}
		}
		catch (Exception ioe) {System.out.println("Can not locate directory: " +ioe);
		}
		return directory;  


	} 
	void queryTeacherID() {

		tDlg = new JDialog();
		Container tC = new Container();
		JPanel fp = new JPanel(new FlowLayout());
		JPanel tp = new JPanel(new FlowLayout());
		JPanel hp = new JPanel(new FlowLayout());
		JButton okB = new JButton("OK");
		okB.setOpaque(true);
		okB.setForeground(Color.blue);
		okB.setBackground(Color.orange);
		
		Vector helpV = reader.getVector("jimageredbox");

		JLabel thelpL = new JLabel(helpV.get(1).toString());

		thelpL.setOpaque(true);
		thelpL.setBackground(Color.red);
		thelpL.setForeground(Color.black);

		tC = tDlg.getContentPane();
		applCodes = reader.getVector("jimageappid");
		applCodes.remove(0);


		applBox = new JComboBox(applCodes);
		categories = reader.getVector("jimagecatdesc");
		categories.remove(0);
		categoryBox = new JComboBox(categories);
		cluF = new JTextField();

		idFieldR = new RestrictedTextField(9);
		idFieldR.setColumns(9);
		if(passedID != null) idFieldR.setText(passedID);
		fp.add(new JLabel("File Key Status"));
		tp.add(applBox); 
		tp.add(idFieldR);

		// random number appended to the file name
		Random generator = new Random(System.currentTimeMillis() );
		rand = pickNumberInRange(rand, 2000);
		Integer randI = new Integer(rand);


		JTextField randF = new JTextField(randI.toString());
		randF.setEditable(false);
		tp.add(randF);


		tp.add(categoryBox);



		SimpleDateFormat df = new SimpleDateFormat("MMddyy"); // To create 6 digit date number to append to file
		String currDate = df.format(new Date());

		JTextField dateF = new JTextField(currDate);
		dateF.setEditable(false);
		tp.add(dateF);

		cluF.setText("00");
		tp.add(okB);
		hp.add(thelpL);

		ToolTipManager.sharedInstance().setInitialDelay(100);
		ToolTipManager.sharedInstance().setDismissDelay(20000);

		applBox.setToolTipText("Click to select Application ID");


		Vector toolV = reader.getVector("jimagecattip");
		
		categoryBox.setToolTipText(toolV.get(1).toString());
		idFieldR.setToolTipText("Enter the ID here. ID must be 9 digits or less");

		randF.setToolTipText("Random number appened to file (not editable)");

		dateF.setToolTipText("Date appended to file (not editable)");
		cluF.setToolTipText("Enter the number of CLUs for this document");
		okB.setToolTipText("Click OK to begin scanning");
		tC.setLayout(new BoxLayout(tC, BoxLayout.Y_AXIS));
		tC.add(fp);
		tC.add(tp);
		tC.add(hp);

		applBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				SimpleDateFormat df = new SimpleDateFormat("MMddyy"); // 6 digit date used as the default ID
				String currDate = df.format(new Date());
				String applID = applBox.getSelectedItem().toString().substring(0,2).trim();
				System.out.println(applID);
				if(applID != "HR" && applID != "ST") idFieldR.setText(currDate);
				if((applID.equals("HR") || applID.equals("ST")))
					idFieldR.setText(passedID);
				
					}

		}
		);

		okB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				boolean errorStatus = false;	
				currApplCode = applBox.getSelectedItem().toString().substring(0,2);
				currCategory = categoryBox.getSelectedItem().toString().substring(0,1);
				currStaffID = idFieldR.getText().trim();
				System.out.println( currApplCode+" "+currCategory+" "+currStaffID);
				if(currStaffID.compareTo("") == 0|| currStaffID == null) {
					JOptionPane.showMessageDialog(tDlg, "Please enter a valid Staff ID number", "Error", JOptionPane.ERROR_MESSAGE);
					errorStatus = true;
				}
				if(!errorStatus) 
				{
					scanImage(mode);
					tDlg.dispose();
				}				

			}
		}
		);

		tDlg.show();
		tDlg.pack();
		tDlg.setTitle(version());
		centerFrame(tDlg);
	}

	void queryDirectory() {

		if (remote)
			savePath = "\\\\"+scanserver+"\\My Documents\\" + createDir + "\\";
		else
		{
			JFileChooser jfilechooser = new JFileChooser();
			homeDir = jfilechooser.getCurrentDirectory().getPath(); 
			System.out.println(homeDir);
			String jv = System.getProperty("java.version");
			System.out.println(jv);
			if(jv.startsWith("1.3")) homeDir = homeDir +"\\My Documents";
			savePath = homeDir +"\\"+createDir+""+"\\";
			System.out.println(savePath);

		}
		File dir = new File(savePath);
		if (!dir.exists())
		{
			System.out.println("Directory doesn't exist...Creating "+dir);
			dir.mkdir();
		}
	}

	void scanImage(String md) {

		System.out.println("Entering ScanImage()");

		int staffIDLen = currStaffID.length();
		System.out.println("Length of Staff ID:" + staffIDLen);
		if(staffIDLen < 9) { currStaffID = padID(currStaffID); }

		String path;
		try {

			Source source = SourceManager.instance().getDefaultSource();
			if(source == null)
			{
				JOptionPane.showMessageDialog(null, "No scanner found. Please make sure the scanner is properly installed and try again", "Error", JOptionPane.ERROR_MESSAGE);
				tDlg.dispose();
				frame.dispose();
				queryMode();
				return;
			}
			try
			{
				noScanner = false;
				source.open(); //open the source of image
			}
			catch (JTwainException jte)
			{
				System.out.println("No scanner found!");
				noScanner = true;
				tDlg.dispose();
				queryMode();
			}
			source.setUIEnabled(false); //Disable Twain UI



			if(!noScanner) {
				if(md == "fb")
				{

					path=randomFileName();
					source.acquireImage(); // Get the image		

					System.out.println("About to save the image");
					source.saveLastAcquiredImageIntoFile(new File (path));
					System.out.println("About to resize the image");

					resizeImage(path);
					createAndShowGUI();

					source.close();

				}
				if(md == "adf")
				{

					boolean isMoreImages;					
					do
					{

						path=randomFileName();

						source.acquireImage(); // Get the image		

						source.saveLastAcquiredImageIntoFile(new File (path));
						resizeImage(path);

						isMoreImages = source.hasMoreImages();
					} while (isMoreImages);
					createAndShowGUI();
				}


			}	
		}
		catch (Exception e)
		{
			System.out.println("exception in print: "+e);
			e.printStackTrace();  
			JOptionPane.showMessageDialog(null, "Scanning failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			if (!frame.isVisible()) queryMode();


		}
		finally
		{
			SourceManager.closeSourceManager();
			System.out.println("Closed source manager");
		}


	} // end scanImage method

	void addTeacher() {
		queryTeacherID();
	}

	void scanAnother(String md) {
		catDlg = new JDialog();
		catDlg.getContentPane().setLayout(new BoxLayout(catDlg.getContentPane(), BoxLayout.Y_AXIS));
		JPanel cbp = new JPanel();
		JPanel hp = new JPanel();
		JButton okB = new JButton("OK");
		JLabel helpL = new JLabel("<html><br>The current category is '" + currCategory + "'" + "<br>If you would like to change it<br>"  + "for the next batch of documents<br>" + "please do so above <br><html>");
		helpL.setOpaque(true);
		helpL.setForeground(Color.black);
		helpL.setBackground(Color.red);
		categoryBox.setSelectedItem(currCategory);
		String t = categoryBox.getToolTipText();
		categoryBox.setToolTipText("");
		cbp.add(categoryBox);
		cbp.add(okB);
		hp.add(helpL);
		catDlg.getContentPane().add(cbp);
		catDlg.getContentPane().add(hp);
		catDlg.setVisible(true);
		catDlg.pack();
		centerFrame(catDlg);

		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				currCategory = categoryBox.getSelectedItem().toString().substring(0,1);
				catDlg.dispose();
				scanImage(mode);
			}
		}
		);

	}

	String randomFileName() {

		SimpleDateFormat df = new SimpleDateFormat("MMddyy"); // To create 6 digit date number to append to file
		String currDate = df.format(new Date());
		System.out.print("New Random #:");
		System.out.print(rand+"\n");
		rand++;
		if(rand>9999) rand = pickNumberInRange(1000, 9999);


		String separator = "_";

		String fileName = currApplCode+separator+currStaffID+separator+rand+separator+currCategory+separator+currDate+".jpg";
		String finalSavePath = savePath+File.separator+fileName;
		File checkF = new File(finalSavePath);
		if(checkF.exists())
		{
			System.out.println("File Already Exists");
			return randomFileName();
		}

		System.out.println("Saving scan to "+finalSavePath);
		return finalSavePath;
	} // end RandomFileName Method


	String version() {
		return "JImage 04.03.07 TA";
	}

	int pickNumberInRange(int aLowerLimit, int aUpperLimit)
	{
		Random generator = new Random( System.currentTimeMillis() );
		long range = (long)aUpperLimit - (long)aLowerLimit + 1;
		long fraction = (long) (range * generator.nextDouble());
		int randNumber =  (int)(fraction + aLowerLimit);  
		return randNumber;

	}

	String padID(String id)
	{
	    StringBuffer sb = new StringBuffer(id);

	    int i = 0;
	    while (sb.length() < 9)
	    {
	        sb.insert(i, "0");
	        i++;
	    }
	    System.out.println("Padded to:"+sb.toString());
	    return sb.toString();
	}


	void resizeImage(String filename) {

		try {

			File inputFile= new File(filename);
			Image image = Toolkit.getDefaultToolkit().createImage(filename);
			Image newImage = null;

			// scale to a fixed width, keeping the aspect ratio
			newImage = image.getScaledInstance(849, -1, Image.SCALE_SMOOTH );

			MediaTracker newmediaTracker=new MediaTracker(frame);
			newmediaTracker.addImage(newImage,1);
			newmediaTracker.waitForAll();
			System.out.println("waiting for all");
			// get the dimensions of the image

			int width=newImage.getWidth(null);
			int height=newImage.getHeight(null);

			// create the buffered image


			BufferedImage newbi=new BufferedImage(width,height,
					BufferedImage.TYPE_INT_RGB);

			Graphics2D biContext=newbi.createGraphics();
			biContext.drawImage(newImage,0,0,null);


			BufferedOutputStream out=new BufferedOutputStream(new FileOutputStream(filename));

			JPEGImageEncoder encoder=JPEGCodec.createJPEGEncoder(out);

			JPEGEncodeParam param=
				encoder.getDefaultJPEGEncodeParam(newbi);

			int quality = 85;
			quality = Math.max(0,Math.min(quality,100));
			param.setQuality((float)quality / 100.0f, false);
			encoder.setJPEGEncodeParam(param);
			encoder.encode(newbi);

			out.close();

			newbi=null;
			newmediaTracker=null;

		} catch (Exception e) {
			e.printStackTrace(); 
		}

	}

	void centerFrame(Window frame) {

		// center this window on the screen
		Dimension dim=frame.getToolkit().getScreenSize();
		Rectangle abounds=frame.getBounds();
		frame.setLocation((dim.width-abounds.width)/2,
				(dim.height-abounds.height)/2);


	}

	private FileInputStream getPropsFile() {
		FileInputStream file = null;
		try {
			file = new FileInputStream (PROP_FILE_NAME);
		}
		catch (IOException e) {
			System.out.println("ERROR: could not find property file.\n" + e.getMessage());
			saveProps();
		}
		return file;
	}

	private void saveProps() {
		try {
			String saveHeader = "JImage Properties - DO NOT EDIT THIS FILE!\n" + "# Saved with version: "+version();
			theProps.store(new FileOutputStream (PROP_FILE_NAME), saveHeader);
		}
		catch (Exception e) {
			System.out.println("Error: Saving Properties :\n" + e.getMessage());
		}
	}


	private void firstRun() {
		theProps = new Properties();
		theProps.put("scanserver", "");
		theProps.put("remote","");
		theProps.put("JImageFirstRun", "true");
		theProps.put("JImageSavePath",""); 
		FileInputStream in = null;
		in = getPropsFile();
		if (in != null)
		{
			try {
				theProps.load(in);
			}
			catch (IOException e) {
				System.out.println("ERROR:Could not load property file:\n" + e.getMessage());
			}
		}
		String firstRun = theProps.getProperty("JImageFirstRun");
		if(firstRun.equals("true"))  { 

            remote = readRemoteConfig();
			defaultSettings();
		}

	}

	private void defaultSettings() {

		queryDirectory();
		theProps.put("JImageSavePath", savePath);
		theProps.put("JImageFirstRun","false");
		theProps.put("scanserver", scanserver);
		if (remote)
			theProps.put("remote","true");
		else
			theProps.put("remote","false");
	} // end defaultSettings


	class RestrictedTextField extends JTextField
	{
		private int maxChars = 0;
		/**
		 * Constructs a RestrictedTextField object with a maximum of 0 characters
		 */
		public RestrictedTextField()
		{
			//Do nothing - a max of 0 rejects every insert

		}
		/**
		 * Constructs a RestrictedTextField object with a maximum number of characters, that preserves the underlying functionality of a JTextField
		 * @param maxCharacters maxCharacters is the maximum number of characters that this JTextField will hold. Passing 0 rejects all input
		 */
		public RestrictedTextField(int maxCharacters)
		{
			setMaxCharacters(maxCharacters);
		}//end constructor

		/**
		 * Constructs a RestrictedTextField object from a String. The maximum stays 0, so the String itself is rejected; to impose a usable limit see the RestrictedTextField(int maxCharacters) constructor
		 * @param s That String that will be used to construct the new RestrictedTextField object
		 */
		public RestrictedTextField(String s)
		{
			super(s);
		}//end constructor

		/**
		 * Sets the maximum number of characters that can be held in this JTextField object.
		 * @param maxChars The restriction on the maximum number of characters held in this JTextField object
		 */
		public void setMaxCharacters(int maxChars)
		{
			if(maxChars < 0)
				this.maxChars = 0;//if the user passes in a negative number, instead of throwing error, use 0
			else
				this.maxChars = maxChars;
		}//end setMaxCharacters(...) method

		/**
		 * Returns an integer that represents the current maximum number of characters allowed in or held by this JTextField.
		 * @return integer that represents the maximum number of characters allowed in or held by this JTextField
		 */
		public int getMaxChars()
		{
			return maxChars;
		}//end getMaxChars() method


		//It allows a PlainDocument object to be inserted as the model of the RestrictedTextField's superclass JTextField - allowing for control of all user text input (e.g. mouse pastes, key presses, etc...) coming in from all sources
		protected Document createDefaultModel()
		{
			return new PlainDocument()
			{

				public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException
				{
					//This rejects entire insertString call if it would result in the RestrictedTextField object holding more than its assigned maxNumber of characters
					if(str == null)
					{
						return;
					}
					int len; //the number of characters currently being held in the RestrictedTextField object

					//guard against a null text
					if(RestrictedTextField.this.getText() == null)
						len = 0;
					else
						len = RestrictedTextField.this.getText().length();

					if((len + str.length()) > maxChars)
					{
						return;
					}

					//otherwise everything is okay and text can be inserted with no problem
					super.insertString(offs, str, attrs);

				}//end custom insertString(...) method

			};

		}//end createDefaultModel() method

		public Dimension getPreferredSize()
		{  return new Dimension( getColumnWidth() * getMaxChars(), super.getPreferredSize().height );  }

		protected int getColumnWidth() 
		{  return (int)( super.getColumnWidth() / 1.25 );  }

	}//end RestrictedTextField class



	/** Accepts only directories */
	public static class DirFilter extends FileFilter {
		public boolean accept (File f) {
			if (f.isDirectory()) return true;
			return false;
		}
		public String getDescription() { return "Directories"; }
	}


}// end class
