package pams.JImage;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.color.ColorSpace;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.RescaleOp;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import pams.misc.PAMSFrame;
import pams.misc.manualReader;

/**
 * Displays scanned images for review and lets the user rename,
 * filter, delete, zoom and rotate them.
 */
public class JImageReview
{
	private JFrame frame;
	private JFileChooser jfc;
	private String imageDirectory;
	private Image nullI = Toolkit.getDefaultToolkit().getImage("");
	private ImageDisplayer id;
	private Vector imgV;
	private File[] files;
	private int noOfFiles;
	private int idx = 0;
	private boolean remote = false;
	private boolean changed = false;
	
	private String PROP_FILE_NAME = System.getProperty("user.home") + File.separator + "JImage.info";
	public Properties theProps;

	JFileChooser fc;
	File file;
	File oldfile;
	File tmpFile;
	File currFile;
	File unchangedFile;
	private String currRand;
	private String remoteComp;
	private String teacherID;
	private String savePath;
	private int currentAngle;
	
	private File imgdir;
	private File[] allfiles;
	private String scanserver;
	private String oldScanserver= "";
	private boolean argsPassed=false;
	private boolean filterResults=false;
	private JDialog editDlg;

	private Vector applCodes;
	private Vector categories;
	private JComboBox applBox;
	private JTextField idField;
	private JComboBox categoryBox;
	private JTextField dateF;
	
	private JDialog fDlg;
	private JComboBox fApplBox;
	private JTextField fIdField;
	private JComboBox fCategoryBox;
	private JTextField fBeginDateF;
	private JTextField fEndDateF;

	private String emptyStr = "";
	
	private Color lg2 = new Color(223,255,223);
	private Color yellowColor = new Color(250,251,206);

	private boolean anticlockwise = false;
	private manualReader reader;
	
	private String VERSION="04.27.07";
	
	public String getVersion()
	{
		return VERSION;
		
		}


	/**
	 * Creates the review with parameters passed from the loader.
	 * @param computer scan server name
	 * @param searchID ID to filter the images by
	 * @param pframe parent frame
	 */
	public JImageReview(String computer, String searchID,JFrame pframe)
	{
		if (searchID != null || computer != null)
		{
			if (searchID != null)
			{
				teacherID = searchID.trim();
				filterResults = true;
			}
			id = new ImageDisplayer(nullI,pframe);
			if (!computer.equals(""))
			{
				oldScanserver = computer.trim();
			}
			else
			{
				oldScanserver = "false";
			}
		}
		initialize();
	}

	
	private void initialize()
	{
		System.out.println("JImageReview Version: " + VERSION);
		frame = new JFrame("JImage Review " + VERSION);
		boolean configFound = false;
		//check for ~/JImage.info:
		firstRun();
		readRemoteConfig();
		loadImages();
		viewImage();
		addButtonListeners();



	}
	
	/**
	* Loads the propertyFile and (if this is the first case)
	* creates the defaults.
	*/
	private void firstRun()
	{
		theProps = new Properties();
		theProps.put("JReviewFirstRun","true");
		theProps.put("JReviewSavePath","");
		FileInputStream in = null;
		in = getPropsFile();
		if (in != null)
		{
			try
			{
				theProps.load(in); 
			   
			}
			catch (IOException e)
			{
				System.out.println("ERROR:Could not load property file:\n"+e.getMessage());
			}
		}
		
		String firstRun = theProps.getProperty("JReviewFirstRun");
		//check first run
		if (firstRun.equals("true"))
		{
			boolean doWeHaveAServer = false;
			if (!(oldScanserver.equals("false")))
			{
				doWeHaveAServer = true;
			}
			defaultSettings(doWeHaveAServer);
		}
		
		saveProps();
	}

	
	private void queryConfig()
	{
		String directory = "";
		  fc = new JFileChooser();
		  try
		  {
			  fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			  int returnVal = fc.showOpenDialog(frame);
			  if (returnVal == JFileChooser.APPROVE_OPTION)
			  {
				file = fc.getSelectedFile();
				System.out.println("selected:"+file);
				directory = file.toString();
				oldfile = new File("txt/JImageReview.txt");
				boolean deleted = oldfile.delete();
				System.out.println("deleted = "+ deleted);
			  }

		  }
		  catch (Exception ioe)
		  {
			  System.out.println("Can not locate directory: " + ioe);
		  }

		  if (directory.equals(""))
		  {
			  return;
		  }
		  savePath = directory;
		  theProps.put("JReviewSavePath",savePath);
	}
	
	private void queryDirectory()
	{
			jfc = new JFileChooser();
			jfc.setDialogType(jfc.OPEN_DIALOG);
			jfc.addChoosableFileFilter(new DirFilter());
			jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			jfc.setDialogTitle("Choose JImage Directory");
			if (jfc.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
			imageDirectory = jfc.getSelectedFile().toString();
			System.out.println(imageDirectory);
	}
	
	private void loadImages()
	{
		imgdir = new File("");
		String remotePath = savePath;
		System.out.println("Trying to open directory " + remotePath);
		try
		{
			imgdir = new File(remotePath);
		}
		catch (NullPointerException n)
		{
			JOptionPane.showMessageDialog(null,"Could not load path" + remotePath,"Error",JOptionPane.ERROR_MESSAGE);
		}
		
		try {
			if (filterResults){

				if (teacherID.length() < 9)
				{
					teacherID = padID(teacherID);
				}
				System.out.println("Padded ID:" + teacherID);
				files = imgdir.listFiles(new IDFilter());
			}
			else
			{
				files = imgdir.listFiles(new JpgFilter());
			}
		}
		catch (NullPointerException n)
		{
			JOptionPane.showMessageDialog(null,"Could not load path","Error",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void viewImage()
	{
		try
		{
			noOfFiles = files.length;
		}
		catch (Exception e)
		{
			System.out.println("ERROR:JImageReview.viewInage(): Could not get image file count:\n"+e.getMessage());
			noOfFiles = 0;
		}
		if (noOfFiles == 0)
		{
			JOptionPane.showMessageDialog(frame,"No images found","Error",JOptionPane.ERROR_MESSAGE);
			id.setStatusMsg("No images found",true);
		}
		else 
		{
			try
			{
				
				if (idx <= 0)
				{
					id.getPrevB().setEnabled(false);
				}
				else
				{
					id.getPrevB().setEnabled(true);
				}
				if (idx >= noOfFiles-1)
				{
					id.getNextB().setEnabled(false);
				}
				else
				{
					id.getNextB().setEnabled(true);
				   }
				System.out.println(noOfFiles);
				String curr = files[idx].toString();
				System.out.println(idx);
				id.setImage(Toolkit.getDefaultToolkit().getImage(curr));
				String currFileName = files[idx].getName();
				String currSID = currFileName.substring(3,12);
				id.setTitle("JImage Review - " + getVersion() + "       " + getName(currSID));
				id.setCurrFile(curr);
				int realidx = idx + 1;
				id.setStatusMsg("Image " + realidx + " of " + noOfFiles,false);
			}
			catch (NullPointerException npe)
			{
				JOptionPane.showMessageDialog(frame,"Error loading image","Error",JOptionPane.ERROR_MESSAGE);
				id.setStatusMsg("Error loading image",true);
			}
		}
	}
	
	private void readRemoteConfig()
	{
		FileInputStream in = null;
		in = getPropsFile();
		if (in != null)
			{
				try
					{
					theProps.load(in); 

					}
					catch (IOException e)
					{
						System.out.println("ERROR:Could not load property file:\n"+e.getMessage());
						}
					}
		
		savePath = theProps.getProperty("JReviewSavePath");
		if(savePath.equals(""))
		{
			JOptionPane.showMessageDialog(frame,"Please select the location of your scanned documents.","Notice",JOptionPane.INFORMATION_MESSAGE);
			queryConfig();
		}	  	
		saveProps();

	}

	private void writeRemoteConfig(String outcomp)
	{
		try
		{   String cfgPath = "txt/JImageReview.txt";
			File delFile = new File(cfgPath);
			delFile.delete();
			RandomAccessFile outcfg = new RandomAccessFile(cfgPath, "rw");
			outcfg.writeBytes("scanserver="+outcomp);
			outcfg.close();
		}
		catch (FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}

	}

	private String getName(String id)
	{
		String query = "Select ";
		query += " pelastname, pefirstname from personalinfo where ";
		query += " pesid= ?";
				
				ResultSet myRS=null;
				String returnStr = "";
				try
				{
					String newQuery = query;
					
					try
					{
						 PreparedStatement ps=PAMSFrame.getConnection().prepareStatement(newQuery);
						 ps.setString(1, id);
						 myRS=ps.executeQuery();
						System.out.println("queryS is: "+newQuery);
					}
					catch(Exception rsEx)
					{
						System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
						System.out.println("queryS is: "+newQuery);
						return null;
					}
						
					// detect no records
					try
					{
						if(!myRS.first())
						{
							String msg="No records were found for:\n\n";
							return null;
						}
					}
					catch(Exception processRSEx)
					{
						System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
						String msg="ERROR - No records were found for:\n\n";
						return null;
					}
				}
				catch(Exception RSEx)
				{
					System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
				}

				try{
					if(!myRS.first()){
						System.out.println("No matching name for ID:" + id);
						return null;
					}
					else{
						returnStr  = myRS.getString("pelastname").trim() + ", " + myRS.getString("pefirstname").trim();
					}
				   }
				catch(SQLException sqle){
				}
			
		
		return returnStr;
	}
	public JDialog getFrame() {
			return id.getFrame();
	}
	
	public static class DirFilter extends FileFilter
	{
		public boolean accept(File f)
		{
		
			if(f.isDirectory()) return true;
			return false;
		}
		
		public String getDescription()
		{
		
			return "Directories";
		}
	}

	public static class JpgFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			if (name.endsWith("jpg") || name.endsWith("JPG")) return true;
			return false;
		}
	}

	
	public static class SuperFilter implements FilenameFilter
	{
		private String ap;
		private String cat;
		private String id;
		private String date;
		private String filter;
		
		public SuperFilter(String filter, String d)
		{
			this.filter = filter.toLowerCase(); 
			date = d;
		}
		
		public boolean accept(File dir, String name)
		{
		   if (name.endsWith("jpg") || name.endsWith("JPG"))
		   {
			   name = name.toLowerCase();
				int idx = 0;
				boolean wild = false;
				//Anything that doesn't match will cause this loop to exit.
				StringTokenizer tokens=new StringTokenizer(filter,"*",true);
				while(tokens.hasMoreTokens()){
					String token=tokens.nextToken();
					if(wild==true){
						wild=false;
						if(name.indexOf(token,idx) > idx){
							idx=name.indexOf(token,idx);
						}
					}
					if(token.equals("*"))
					{
						wild=true;
					}
					else{
						if(name.indexOf(token,idx)==idx){
							idx+=token.length();
						}else{
							break;
						}
					}
					if(!tokens.hasMoreTokens()&&(token.equals("*")||name.endsWith(token))){
						//This is an end wildcard, so force it to match the end of the filename.
						idx=name.length();
					}
				}//while(tokens.hasMoreTokens())
				if(idx==name.length()){
					//If date == All, accept without checking the date.
					if (date.compareTo("All") == 0)
					{
						return true;
					}
					
					try
					{
					Integer.parseInt(date);
					String ndate = name.substring(20,26);
					String nyy = ndate.substring(4,6);
					String ndd = ndate.substring(2,4);
					String nmm = ndate.substring(0,2);
					String dyy = date.substring(4,6);
					String ddd = date.substring(2,4);
					String dmm = date.substring(0,2);
					String yymmddName = nyy + nmm + ndd;
					String yymmddDate = dyy + dmm + ddd;
					Integer.parseInt(yymmddName);
					Integer.parseInt(yymmddDate);
					
					System.out.println("nyy: " + nyy + "nmm : " + nmm + "ndd : " + ndd);
					System.out.println("dyy: " + dyy + "dmm : " + dmm + "ddd : " + ddd);

					SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
						Date n = df.parse(yymmddName);
						Date d = df.parse(yymmddDate);
						int status = n.compareTo(d);
						System.out.println("Status :" + status);
						if (status==0)
						{
							return true;
						}
						else if (status <= 0)
						{
							return false;
						}
						else
						{
							return true;
						}
					}
					catch (Exception e)
					{
						System.out.println("Bad date args: " + e.toString());
						return false;
					}
				}
				else{
						return false;
				}
			}
			else{
						return false;
			}
		}
	}

	public class IDFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			String id="";
			if (name.length() > 12)
			{
				id = name.substring(3,12);
			}
			if ((name.endsWith("jpg") || name.endsWith("JPG")) && id.compareTo(teacherID) == 0)
			{
				System.out.println("ID=" + id + " TeacherID:" + teacherID);
				return true;
			}
			else
			{
				return false;
			}
		}
	}




		public Vector listAllFiles(String path)
		{
			File dir = new File("");
			Vector allFiles = new Vector();
			String remotePath = "\\\\" + path + "\\My Documents\\JImageDir";
			System.out.println("Trying to open remote directory" + remotePath);
			try
			{
				dir = new File(remotePath);
			}
			catch (NullPointerException n)
			{
				JOptionPane.showMessageDialog(null,"Could not load path" + remotePath,"Error",JOptionPane.ERROR_MESSAGE);
			}
			File[] tmp = dir.listFiles(new JpgFilter());
			for (int i = 0; i < tmp.length;i ++)
			{
				allFiles.add(tmp[i].toString());
			}
			for (int j = 0; j < allFiles.size();j++)
			{
				System.out.println("All File " + j +":" + allFiles.get(j));
			}
			return allFiles;
		}
		
		public static Vector listFilesAfterDate(String server, String mmddyy)
		{
			File dir = new File("");
			Vector dFiles = new Vector();
			Vector finalV = new Vector();
			String remotePath = "\\\\" + server + "\\My Documents\\JImageDir";
			System.out.println("Trying to open remote directory" + remotePath);
			try
			{
				dir = new File(remotePath);
			}
			catch (NullPointerException n)
			{
				JOptionPane.showMessageDialog(null,"Could not load path" + remotePath,"Error",JOptionPane.ERROR_MESSAGE);
			}
			System.out.println(dir);
			File[] tmp = dir.listFiles(new SuperFilter("*.jpg",mmddyy));
			for (int i = 0; i < tmp.length;i ++)
			{
				dFiles.add(tmp[i].getName());
			}	
			//get Staff ids after date
			for (int j = 0; j < dFiles.size();j++)
			{
				String tmpS = dFiles.get(j).toString();
				String tmpID = tmpS.substring(3,12);
				if (!finalV.contains(tmpID))
				{
					finalV.add(tmpID);
				}
			}
			return finalV;
			
		}
	private String padID(String id){
		StringBuffer sb = new StringBuffer(id);
		int i = 0;
		while (sb.length() < 9){
			sb.insert(i,"0");
			i++;
		}
		System.out.println("Padded to:" + sb.toString());
		return (sb.toString());
	}
	 private void addButtonListeners()
	  {
		 reader = new manualReader();
		System.out.println("addButtonListeners() called");
		id.getSetupB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("Setup Clicked");
			   JOptionPane.showMessageDialog(frame,"Please select the location of your scanned documents.","Notice",JOptionPane.INFORMATION_MESSAGE);
			   queryConfig();
			   saveProps();
			   idx = 0;
			   loadImages();
			   viewImage();
			}
		  });

		id.getNextB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("Next clicked!");
			   idx++;
			   currentAngle = 0;
			   changed = false;
			   viewImage();
			}
		  });


		id.getPrevB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("Previous clicked!");
			   currentAngle = 0;
			   idx--;
			   changed = false;
			   viewImage();
		   }
		  });

		id.getEditB().setText("Save");
		id.getEditB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
				editDlg = new JDialog(id.getFrame(),"Edit");
				if (changed)
				{
					currFile = unchangedFile;
				}
				else
				{
					currFile = new File(id.getCurrFile());
				}
				System.out.println("Current File" + currFile.getPath());
			   System.out.println("Edit clicked!");
			   String currFileName = currFile.getName();
			   String currApplID = currFileName.substring(0,2);
			   String currSID = currFileName.substring(3,12);
			   currRand = currFileName.substring(13,17);
			   String currCategory = currFileName.substring(18,19);
			   String currDate = currFileName.substring(20,26);
			   applCodes = reader.getVector("jimageappid");
			   applCodes.remove(0);
			   applBox = new JComboBox(applCodes);
			   applBox.setSelectedItem(currApplID);
			   categories = reader.getVector("jimagecatdesc");
			   categories.remove(0);
			   categoryBox = new JComboBox(categories);
			   int currCatIdx = Integer.parseInt(currCategory);
			   categoryBox.setSelectedIndex(currCatIdx - 1);
			   idField = new JTextField(currSID);
			   dateF = new JTextField(currDate);
			   JButton okB = new JButton("Save");
			   JButton cancelB = new JButton("Cancel");
			   JPanel ap = new JPanel();
			   JPanel cp = new JPanel();
			   JPanel dp = new JPanel();
			   JPanel ip = new JPanel();
			   JPanel bp = new JPanel();
			   
				JPanel p = new JPanel();
				p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));

			   
			   ap.setBackground(lg2);
			   dp.setBackground(lg2);
			   ip.setBackground(lg2);
			   cp.setBackground(lg2);
			   bp.setBackground(lg2);
			   categoryBox.setBackground(yellowColor);
				applBox.setBackground(yellowColor);
				okB.setBackground(yellowColor);
				cancelB.setBackground(yellowColor);
				okB.setToolTipText("Click to accept above values and finish editing");
				cancelB.setToolTipText("Click to cancel editing");
				applBox.setToolTipText("Select the new Application ID");
				dateF.setToolTipText("Enter the new date in mmddyy format");
				idField.setToolTipText("Enter the new ID");



			   ap.add(new JLabel("Application ID:"));
			   ap.setLayout(new FlowLayout(FlowLayout.LEFT));
			   ap.add(applBox);
			   cp.add(new JLabel("Category:"));
			   cp.setLayout(new FlowLayout(FlowLayout.LEFT));
			   cp.add(categoryBox);
			   ip.add(new JLabel("Staff ID:"));
			   ip.add(idField);
			   ip.setLayout(new FlowLayout(FlowLayout.LEFT));
			   dp.add(new JLabel("Date:"));
			   dp.setLayout(new FlowLayout(FlowLayout.LEFT));
			   dp.add(dateF);
			   bp.setLayout(new FlowLayout(FlowLayout.CENTER));
			   bp.add(okB);
			   bp.add(cancelB);
			   p.add(ap);
			   p.add(cp);
			   p.add(ip);
			   p.add(dp);
			   p.add(bp);
			   editDlg.getContentPane().add(p);
			   editDlg.setVisible(true);
			   editDlg.pack();
				centerFrame(editDlg);
			   okB.addActionListener(new ActionListener()
				  {
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("OK Clicked!");
						String newApplID = applBox.getSelectedItem().toString().substring(0,2);
						String newSid = idField.getText().trim();
						String newCategory = categoryBox.getSelectedItem().toString().substring(0,1);
						String newDate = dateF.getText().trim();
						boolean error = false;

						if (newSid.length() < 9)
						{
							newSid = padID(newSid);
						}

						if (newSid == null || newSid.compareTo("") == 0)
						{
							JOptionPane.showMessageDialog(null,"Please enter a valid ID","Error",JOptionPane.ERROR_MESSAGE);
							error = true;
							 }

						if (newDate == null || newDate.compareTo("") == 0)
						{
							JOptionPane.showMessageDialog(null,"Please enter a valid date in the form mmddyy","Error",JOptionPane.ERROR_MESSAGE);
							error = true;
						}

						if (!error)
						{
							String separator = "_";
							currRand = String.valueOf(Integer.parseInt(currRand) + 1);
							String newFileName = newApplID + separator +  newSid + separator + currRand + separator + newCategory + separator + newDate + ".jpg";
							System.out.println("Newfilename: " + newFileName);
							String currDir = currFile.getParent();
							String finalPath = currDir  + File.separator + newFileName;
							System.out.println("Renaming to : " + finalPath);
							File newF = new File(finalPath);

							boolean noerror = true;
							if (changed)
							{
								System.out.println("Changes were made. Saving.");
								//replace the original file with the altered copy
								String tmpFileName = currFile.getPath();
								System.out.println("currentFile: " + tmpFileName);
								boolean delError = currFile.delete();
								if (!delError)
										{
										JOptionPane.showMessageDialog(frame,"Delete failed!","Error",JOptionPane.ERROR_MESSAGE);
										}
								System.out.println("deleted old file: " + currFile.getPath());
								delError = tmpFile.renameTo(currFile);
								if (!delError)
								{
									makeLocalCopy(tmpFile.getPath(), currFile.getPath());
									delError = currFile.length() == tmpFile.length();
								}
								System.out.println("renamed displayed file to old filename: " + tmpFile.getPath());
								if (!delError)
										{
										JOptionPane.showMessageDialog(frame,"Rename failed!","Error",JOptionPane.ERROR_MESSAGE);
										}
								System.out.println("old file: " + currFile.getPath() + " should equal: " );
								System.out.println("new file: " + tmpFile.getPath());

							}
							noerror = currFile.renameTo(newF);

							if (!noerror)
							{
								int i = 0;
							while  (i < 25 && !noerror)
							{
								currRand = String.valueOf(Integer.parseInt(currRand) + 3);
								if (Integer.parseInt(currRand) > 9999)
								{
									currRand = "1000";
								}
								newFileName = newApplID + separator +  newSid + separator + currRand + separator + newCategory + separator + newDate + ".jpg";
								System.out.println("Filename taken, trying this one(try "+i+"): " + newFileName);
								finalPath = currDir  + File.separator + newFileName;
								newF = new File(finalPath);
								noerror = currFile.renameTo(newF);
								i++;
							}
							if (!noerror)
							{
								JOptionPane.showMessageDialog(null,"Error renaming file to " + newFileName,"Error",JOptionPane.ERROR_MESSAGE);
							}
							}
							editDlg.dispose();
							if (noerror)
							{
								files[idx] = newF;
								currentAngle = 0;
								viewImage();
							}
							changed = false;
						}
					}
				  });
			   cancelB.addActionListener(new ActionListener()
				  {
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("Cancel Clicked!");
						editDlg.dispose();
					}
				  });
		   }
		  });


		   id.getFilterB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   fDlg = new JDialog(frame,"Filter Images");
			   applCodes = reader.getVector("jimageappid");
			   categories = reader.getVector("jimagecatdesc");
			   applCodes.setElementAt("All",0);
			   categories.setElementAt("All",0);
			   fCategoryBox = new JComboBox(categories);
			   fApplBox = new JComboBox(applCodes);
			   fIdField = new JTextField(9);
			   fBeginDateF = new JTextField(6);
			   fIdField.setText("All");
			   fBeginDateF.setText("All");
			   JButton okB = new JButton("OK");
			   JButton cancelB = new JButton("Cancel");
			   JPanel ap = new JPanel();
			   JPanel ip = new JPanel();
			   JPanel cp = new JPanel();
			   JPanel ep = new JPanel();
			   JPanel dp = new JPanel();
			   JPanel bp = new JPanel();
			   ap.setLayout(new FlowLayout(FlowLayout.LEFT));
			   ip.setLayout(new FlowLayout(FlowLayout.LEFT));
			   cp.setLayout(new FlowLayout(FlowLayout.LEFT));
			   dp.setLayout(new FlowLayout(FlowLayout.LEFT));
			   bp.setLayout(new FlowLayout(FlowLayout.LEFT));
			   ap.add(new JLabel("Application ID"));
			   ip.add(new JLabel("Staff ID"));
			   cp.add(new JLabel("Category"));
			   dp.add(new JLabel("Date Scanned After (mmddyy)"));
			   ap.setBackground(lg2);
			   dp.setBackground(lg2);
			   ip.setBackground(lg2);
			   cp.setBackground(lg2);
			   bp.setBackground(lg2);
			   fCategoryBox.setBackground(yellowColor);
				fApplBox.setBackground(yellowColor);
				okB.setBackground(yellowColor);
				cancelB.setBackground(yellowColor);
				okB.setToolTipText("Click to accept above values and apply filter");
				cancelB.setToolTipText("Click to cancel fitlering");
				fApplBox.setToolTipText("Select the filter Application ID");
				fBeginDateF.setToolTipText("Enter the as of date in mmddyy fomat");
				fIdField.setToolTipText("Enter the filter ID");

			   ap.add(fApplBox);
				ip.add(fIdField);
			   cp.add(fCategoryBox);
			   dp.add(fBeginDateF);

			   bp.add(okB);
				bp.add(cancelB);

			   if (changed)
				{
					currFile = unchangedFile;
				}
				else
				{
					currFile = (id.getCurrFile() == null) ? null : new File(id.getCurrFile());
				}
				String currFileName = (currFile == null) ? "" : currFile.getName();
				String fid = (currFileName.length() >= 12) ? currFileName.substring(3,12).trim() : "";
			   System.out.println("FID!!!:" + fid);
			   if (filterResults)
			   {
			   fIdField.setText(fid);
				}
			   okB.addActionListener(new ActionListener()
				  {
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("OK Clicked!");
						String def = "All";
						String newap = fApplBox.getSelectedItem().toString();
						if (newap.compareTo(def) != 0 )
						{
							newap = newap.substring(0,2).trim();
						}
						
						String newid = fIdField.getText().trim();
						String newcat = fCategoryBox.getSelectedItem().toString();
						if (newcat.compareTo(def) != 0)
						{
							newcat = newcat.substring(0,1).trim();
						}

						String newdate =fBeginDateF.getText().trim();

						System.out.println(newap + " " + newid + " " + newcat + " " + newdate);
						if (newap.compareTo(def) == 0 && newcat.compareTo(def) == 0 && (newid.compareTo(def) == 0 || newid.compareTo(fid) == 0) && newdate.compareTo("All") == 0)
						{
							fDlg.dispose();
						}
						else
						{
							if (newid.length() < 9 && newid.compareTo("All") != 0)
							{
								newid = padID(newid);
							}
						String separator = "_";
						String wildcardexpr = "";
						String apW = "";
						String catW = "";
						String idW = "";
						String dateW = "";
						String randW = "*";
						String extension = ".jpg";
						if (newap.compareTo(def) == 0 )
						{
							apW = "*";
						}
						else
						{
							apW = newap;
						}
						if (newid.compareTo(def) == 0)
						{
							idW = "*";
						}
						else
						{
							idW = newid;
						}
						if (newcat.compareTo(def) == 0)
						{
							catW = "*";
						}
						else
						{
							catW = newcat;
						}
						if (newdate.compareTo(def) == 0)
						{
							dateW = "*";
						}
						else
						{
							dateW = newdate;
						}
						wildcardexpr = apW + separator + idW + separator + randW + separator + catW + separator + "*" +  extension;
						System.out.println("Wild " + wildcardexpr);

						SuperFilter s = new SuperFilter(wildcardexpr,newdate);
						File cur = null;
						if (changed)
						{
							cur = unchangedFile;
						}
						else
						{
							cur = new File(id.getCurrFile());
						}
						File dir = new File(cur.getParent());
						File[] sfiles = dir.listFiles(s);
						System.out.println("Testing SuperFilter");
						for (int i = 0; i < sfiles.length;i++)
						    {
							System.out.println(sfiles[i]);
						    }
						id.setStatusMsg("Found " + sfiles.length + " files",true);
						if (sfiles.length > 0)
						{
							files = sfiles;
							idx = 0;
							viewImage();
						}
						fDlg.dispose();

						}

					}
				  });
			   fBeginDateF.addActionListener(new ActionListener()
				  {
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("Date Field Clicked!");
						fBeginDateF.setText("  /  /  ");
					}
				  });
				  cancelB.addActionListener(new ActionListener()
				  {
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("Cancel Clicked!");
						fDlg.dispose();
					}
				  });
			   fDlg.getContentPane().setLayout(new BoxLayout(fDlg.getContentPane(),BoxLayout.Y_AXIS));
			   fDlg.getContentPane().add(ap);
			   fDlg.getContentPane().add(ip);
			   fDlg.getContentPane().add(cp);
			   fDlg.getContentPane().add(dp);
			   fDlg.getContentPane().add(bp);
			   fDlg.setVisible(true);
			   fDlg.pack();
			   centerFrame(fDlg);
		   }
		  });

		  id.getDeleteB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("Delete clicked!");
			   File delFile = new File(files[idx].toString());
			   int buttonClicked = JOptionPane.showConfirmDialog(frame,"Are you sure you want to delete " + delFile.getName() + " ?","Confirm",JOptionPane.YES_NO_OPTION);
			   System.out.print(buttonClicked);
			   if (buttonClicked == JOptionPane.YES_OPTION)
			   {
				   boolean error = delFile.delete();

				   if(!error)
					{
						JOptionPane.showMessageDialog(frame,"Delete failed!","Error",JOptionPane.ERROR_MESSAGE);
					}
					int idxTemp = idx;
				   loadImages();
				   idx = idxTemp;
				   if (idx >= noOfFiles - 1)
				   {
					   idx--;
				   }
				   changed = false;
				   viewImage();
			   }

		   }

		  });
		  id.getZoomB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   double zFactor = .121;
				  System.out.println("Zoom clicked!");
				  Image img = id.getCurrImage();
				  int h = img.getWidth(null);
				  int w = img.getHeight(null);
				  int newW = (int)(w * zFactor + w);
				  int newH = (int)(h * zFactor + h);
				  System.out.println("H:" + h + "W:" + w );
				  System.out.println("newH:" + newH + "newW:" + newW );
				  if (!changed)
				{
					unchangedFile = new File(id.getCurrFile());
				}
				  String currF = id.getCurrFile();
				  File tmp = new File("");
				  try
				  {
					tmp = File.createTempFile("JImage","tmp.jpg");
				  }
				  catch (IOException ioe)
				  {
				  }

				  String tmpPath = tmp.getPath();

				  System.out.println("Path of Temp File:" + tmpPath);
				  makeLocalCopy(currF,tmpPath);
				  if (!tmp.exists())
				  {
					id.setStatusMsg("Error loading image", true);
					return;
				  }
				  resizePicture(tmpPath,newW,newH,100);
				  Image newI = Toolkit.getDefaultToolkit().getImage(tmp.getPath());
				  id.setCurrFile(tmpPath);

				  id.setImage(newI);

				tmpFile = tmp;
				changed = true;
			}
		  });
		  id.getZoomOutB().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   double zFactor = -.121;
				  System.out.println("Zoom Out clicked!");
				  Image img = id.getCurrImage();
				  int h = img.getWidth(null);
				  int w = img.getHeight(null);
				  int newW = (int)(w * zFactor + w);
				  int newH = (int)(h * zFactor + h);
				  System.out.println("H:" + h + "W:" + w );
				  System.out.println("newH:" + newH + "newW:" + newW );
				  if (!changed)
				{
					unchangedFile = new File(id.getCurrFile());
				}
				  String currF = id.getCurrFile();
				  File tmp = new File("");
				  try
				  {
					tmp = File.createTempFile("JImage","tmp.jpg");
				  }
				  catch (IOException ioe)
				  {
				  }

				  String tmpPath = tmp.getPath();

				  System.out.println("Path of Temp File:" + tmpPath);
				  makeLocalCopy(currF,tmpPath);
				  if (!tmp.exists())
				  {
					id.setStatusMsg("Error loading image", true);
					return;
				  }
				  resizePicture(tmpPath,newW,newH,100);
				  Image newI = Toolkit.getDefaultToolkit().getImage(tmp.getPath());
				  
				  id.setCurrFile(tmpPath);

				  id.setImage(newI);

				tmpFile = tmp;
				changed = true;
			}
		  });

		  id.getRotateC().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("RotateC clicked!");
			   Image img = id.getCurrImage();
			   rotate();
			}
		  });
		  id.getRotate180().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("Rotate180 clicked!");
			   Image img = id.getCurrImage();
			   rotate();
			   rotate();
			}
		  });
		  id.getRotateAC().addActionListener(new ActionListener()
		  {
			public void actionPerformed(ActionEvent e)
			{
			   System.out.println("RotateAC clicked!");
			   Image img = id.getCurrImage();
			   rotateAC();
			}
		  });
	  }

	private void rotate(boolean ac)
	{
			anticlockwise = true;
			rotate();
			return;
	}
	
	private void rotate()
	{
		String currFile = id.getCurrFile();
		if (!changed)
		{
			unchangedFile = new File(id.getCurrFile());
		}
		 File tmp = new File("");
		  try
		  {
			tmp = File.createTempFile("JImage","tmp.jpg");
		  }
		  catch (IOException ioe)
		  {
		  }

		  String tmpPath = tmp.getPath();

		  System.out.println("Path of Temp File:" + tmpPath);
		  System.out.println("Path of Curr File:" + currFile);
		  currentAngle += 90;
		  if (currentAngle >= 360)
		  {
			currentAngle = 0;
		  }
		  System.out.println("Current Angle : " + currentAngle);
	  	JpgImage ji;
				  try
			  {
				  ji = new JpgImage(currFile.toString());
				  ji.rotate(90);
				  ji.sendToFile(tmpPath);
			  }
			  catch (IOException ioe)
			  {
				  JOptionPane.showMessageDialog(frame,"Could not rotate image","Error",JOptionPane.ERROR_MESSAGE);
				  return;
			  }
			   Image tmpI = Toolkit.getDefaultToolkit().getImage(tmpPath);
			   id.setImage(tmpI);
			   id.setCurrFile(tmpPath);

			   tmpFile = tmp;
				changed = true;
				return;
	}

	void rotateAC()
	{
		 String currFile = id.getCurrFile();
		if (!changed)
		{
			unchangedFile = new File(id.getCurrFile());
		}
		 File tmp = new File("");
		  try
		  {
			tmp = File.createTempFile("JImage","tmp.jpg");
		  }
		  catch (IOException ioe)
		  {
		  }

		  String tmpPath = tmp.getPath();

		  System.out.println("Path of Temp File:" + tmpPath);
		  System.out.println("Path of Curr File:" + currFile);
		  currentAngle = (int)(currentAngle - 90.0);
		  if (currentAngle <= 0)
		  {
			currentAngle = 360 - currentAngle;
		  }
		  if (currentAngle <= -360)
		  {
			currentAngle = 0;
		  }
		  System.out.println("Current Angle : " + currentAngle);
	  	JpgImage ji;
				  try
			  {
				  ji = new JpgImage(currFile.toString());
				  ji.rotate(270);
				  ji.sendToFile(tmpPath);
			  }
			  catch (IOException ioe)
			  {
				  JOptionPane.showMessageDialog(frame,"Could not rotate image","Error",JOptionPane.ERROR_MESSAGE);
				  return;
			  }
			   Image tmpI = Toolkit.getDefaultToolkit().getImage(tmpPath);
			   id.setImage(tmpI);
			   id.setCurrFile(tmpPath);

			   tmpFile = tmp;
				changed = true;
				return;
	}


	private void  resizePicture(String filename, int w, int h, int quality)
	{
	   try
	   {
		File inputFile = new File(filename);
		Image image = Toolkit.getDefaultToolkit().createImage(filename);
		Image newImage = null;
		newImage = image.getScaledInstance(-1,w,Image.SCALE_SMOOTH);

		MediaTracker newMediaTracker = new MediaTracker(new Container());

		newMediaTracker.addImage(newImage,  0);
		newMediaTracker.waitForID(0);

		int width =newImage.getWidth(null);
		int height =newImage.getHeight(null);
		BufferedImage newbi = new BufferedImage(width,  height,
							 BufferedImage.TYPE_INT_RGB);
		Graphics2D biContext = newbi.createGraphics();
		biContext.drawImage(newImage,  0, 0, null);

		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(filename));
		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		JPEGEncodeParam param =
		 encoder.getDefaultJPEGEncodeParam(newbi);
		quality = Math.max(0, Math.min(quality, 100));
		param.setQuality((float)quality / 100.0f, false);
		encoder.setJPEGEncodeParam(param);
		encoder.encode(newbi);

		out.close();
		newbi  = null;
		newMediaTracker = null;
	   }
	   catch (Exception e)
	   {
		e.printStackTrace();
	   }
	}


	private void makeLocalCopy(String sourceFileAddress, String destinationFileAddress)
	{
		FileInputStream SourceFile = null;
		FileOutputStream DestinationFile = null;
		try
		{
			//open the source file to be read
		     SourceFile = new FileInputStream(sourceFileAddress);
		     //open the destination file to write in
		     DestinationFile =  new FileOutputStream(destinationFileAddress);


		     byte readFromFile [] = new byte [SourceFile.available()];

		     SourceFile.read(readFromFile);
		     DestinationFile.write(readFromFile);

		     //close the source and destination files
		     SourceFile.close();
		     DestinationFile.close();
		}
		catch (Exception e)
		{
			System.out.println("ERROR: could not copy " + sourceFileAddress + ":\n" + e.getMessage());
			try
			{
				if (SourceFile != null) SourceFile.close();
			}
			catch (IOException ce)
			{
			}
			try
			{
				if (DestinationFile != null) DestinationFile.close();
			}
			catch (IOException ce)
			{
			}
			new File(destinationFileAddress).delete();
		}
	}

	private void centerFrame(Window frame)
	{
	Dimension dim = frame.getToolkit().getScreenSize();
	Rectangle abounds = frame.getBounds();
	frame.setLocation((dim.width - abounds.width) / 2,
			   (dim.height - abounds.height) / 2);
	}
	
	public class JpgImage
	{
		/**
		 * Construct from file, defaults to JPEG format
		 */
		public JpgImage(String fileName) throws IOException, ImageFormatException
		{
		    FileInputStream fis = new FileInputStream(fileName);
		    JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(fis);
		    bi = decoder.decodeAsBufferedImage();
		    fis.close();
		}

		/**
		 * Construct from BufferedImage
		 */
		public JpgImage(BufferedImage image) throws ImageFormatException
		{
		    if(image == null) {throw new ImageFormatException("BufferedImage is null");}
		    bi = image;
		}

		/**
		 * returns image height
		 */
		public int getHeight()
		{
			return bi.getHeight();
		}

		/**
		 * returns image width
		 */
		public int getWidth()
		{
			return bi.getWidth();
		}

		/**
		 * Scale image based on desired height
		 * Maintains aspect ratio
		 */
		public void scaleHeight(int height)
		{
		    double scale = (double)height/bi.getHeight();
		    scalePercent(scale);
		}

		/**
		 * Scale image based on desired width
		 * Maintains aspect ratio
		 */
		public void scaleWidth(int width)
		{
			double scale = (double)width/bi.getWidth();
			scalePercent(scale);
		}

		/**
		 * Scale image based on maximum desired height and width
		 * Maintains aspect ratio
		 */
		public void scaleHeightWidthMax(int height, int width)
		{
		    double scaleH = (double)height/bi.getHeight();
		    double scaleW = (double)width/bi.getWidth();
		    scalePercent(Math.max(scaleH,scaleW));
		}

		/**
		 * Scale image based on minimum desired height and width
		 * Maintains aspect ratio
		 */
		public void scaleHeightWidthMin(int height, int width)
		{
		    double scaleH = (double)height/bi.getHeight();
		    double scaleW = (double)width/bi.getWidth();
		    scalePercent(Math.min(scaleH,scaleW));
		}

		/**
		 * Scales by percent
		 * scale <= 1 make smaller
		 * scale  > 1 make bigger
		 * Maintains aspect ratio
		 */
		public void scalePercent(double scale)
		{
		    if(scale > 0 && scale != 1)
		    {
				AffineTransformOp op = new AffineTransformOp(
					AffineTransform.getScaleInstance(scale,scale),
									null);
				bi = op.filter(bi,null);
		    }
		}

		/**
		 * Crops image based on desired proportions
		 *   crops to exactly proportions, regardless of actual dimensions
		 *   width  > X = horizontal
		 *   height < Y = vertical
		 *   i.e. 800x500 with width=4, height=1 will crop
		 *   it to 800x200, cutting off the top and bottom
		 */
		public void cropProportions(double width, double height)
		{
		    int currentHeight = bi.getHeight();
		    int currentWidth = bi.getWidth();
		    int cropHeight = (int)(currentWidth*(height/width));
		    int cropWidth = (int)(currentHeight*(width/height));
		    if(cropHeight > currentHeight)
		    {
			int shrink = (currentWidth - cropWidth)/2;
			bi=bi.getSubimage(shrink, 0, cropWidth, currentHeight);
		    }
		    else
		    {
			int shrink = (currentHeight - cropHeight)/2;
			bi=bi.getSubimage(0, shrink, currentWidth, cropHeight);
		    }
		}

		/**
		 * Crops image based on desired proportions
		 *   crops to improve proportions, regardless of actual dimensions
		 *   optimize = width > height
		 */
		public void cropProportions(double width, double height, boolean optimize)
		{
		    double big = Math.max(width,height);
		    double small = Math.min(width,height);
		    if(optimize == true)
		    {
				if(bi.getWidth() > bi.getHeight())
				{
					cropProportions(big,small);
				}
				else
				{
					cropProportions(small,big);
				}
		    }
		    else
		    {
				cropProportions(width,height);
		    }
		}

		/**
		 * Rotate clockwise by degrees
		 * background color of white
		 */
		public void rotate(double degrees)
		{
		    rotate(degrees,Color.white);
		}

		/**
		 * Rotate clockwise by degrees
		 */
		public void rotate(double degrees, Color backgroundColor)
		{
		    double positiveDegrees = degrees % 360 + (degrees < 0 ? 360 : 0);
			// elim -degrees and degrees > 360
		    double degreesMod90 = positiveDegrees % 90;                 // remainder for 90 rotations
		    double radians = Math.toRadians(positiveDegrees);          // degrees to radians conversion
		    double radiansMod90 = Math.toRadians(degreesMod90);        // degrees to radians conversion
		    if(positiveDegrees == 0)
		    {
		    	return;
		    }
		    int quadrant = 0;
		    if(positiveDegrees < 90) quadrant = 1;
		    else if(positiveDegrees >= 90 && positiveDegrees < 180) quadrant = 2;
		    else if(positiveDegrees >= 180 && positiveDegrees < 270) quadrant = 3;
		    else if(positiveDegrees >= 270) quadrant = 4;
		    double side1 =      // find big diamond side
				Math.sin(radiansMod90) * bi.getHeight() +
				Math.cos(radiansMod90) * bi.getWidth();
		    double side2 =      // find small diamond side
				Math.cos(radiansMod90) * bi.getHeight() +
				Math.sin(radiansMod90) * bi.getWidth();
		    double h = 0;    // top of square offset from corner of diamond (scaled to offset 0,0 point)
		    int newWidth = 0;    // new image width
		    int newHeight = 0;   // new image height
		    if(quadrant == 1 || quadrant == 3)
		    {
				h = Math.sin(radiansMod90) * bi.getHeight();
				newWidth = (int)side1;
				newHeight = (int)side2;
		    }
		    else
		    {
				h = Math.sin(radiansMod90) * bi.getWidth();
				newWidth = (int)side2;
				newHeight = (int)side1;
		    }
		    int shiftX = (int)(Math.cos(radians) * h) - (quadrant == 3 || quadrant == 4 ? bi.getWidth() : 0);   // left/right shift from (0,0) to upper left square corner
		    int shiftY = (int)(Math.sin(radians) * h) + (quadrant == 2 || quadrant == 3 ? bi.getHeight() : 0); // up/down shift from (0,0) to upper left square corner

		    /**
			 * Create and fill new image
			 */
		    BufferedImage newbi = new BufferedImage(newWidth,newHeight,bi.getType());
		    Graphics2D g2d = newbi.createGraphics();
		    g2d.setBackground(backgroundColor);
		    g2d.clearRect(0,0,newWidth,newHeight);
		    g2d.rotate(radians);
		    g2d.drawImage(bi,shiftX,-shiftY,null);
		    bi = newbi;
		}

		/**
		 * Mirrors image
		 */
		public void invert()
		{
		    AffineTransform at = AffineTransform.getTranslateInstance(bi.getWidth(), 0);
		    at.scale(-1.0,1.0);
		    AffineTransformOp op = new AffineTransformOp(at,null);
		    bi = op.filter(bi,null);
		}

		/**
		 * Converts color to grayscale
		 */
		public void grayscale()
		{
		    ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY),null);
		    bi = op.filter(bi,null);
		}
		// color -> 255-color for each pixel

		public void negative()
		{
			RescaleOp op = new RescaleOp(-1f,255f,null);
		    bi = op.filter(bi,null);
	    }

		public BufferedImage sendToBufferedImage()
		{
		    return bi;
		}

		// quality = 0 -> 1

		public void sendToFile(String fileName) throws IOException
		{
		    sendToFile(fileName,.75f);
		}
		/**
		 * Writes image out to file.
		 */
		public void sendToFile(String fileName, float quality) throws IOException
		{
		    if(quality < 0) quality = 0;
		    if(quality > 1) quality = 1;
		    FileOutputStream out = new FileOutputStream(fileName);
		    JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		    JPEGEncodeParam param  = encoder.getDefaultJPEGEncodeParam(bi);
		    param.setQuality(quality,false);
		    encoder.encode(bi,param);
		    out.close();
		}

		private BufferedImage bi = null;
	}

	private FileInputStream getPropsFile()
	{
			FileInputStream file=null;		
			try{
				file=new FileInputStream(PROP_FILE_NAME);
				}
			catch(IOException e)
				{
				System.out.println("ERROR: could not find property file.\n"+e.getMessage());
                saveProps();
				}
			return file;
	}
	private void saveProps()
	{
			try{
                String saveHeader="JImage Properties - DO NOT EDIT THIS FILE!\n"+"# Saved with version: "+getVersion();
				theProps.store(new FileOutputStream(PROP_FILE_NAME),saveHeader); // adds version
				}
			catch(Exception e)
				{
				System.out.println("Error: Saving Properties :\n"+e.getMessage());
				}
	}
	
	private void defaultSettings(boolean doWeHaveAPath)
	{
		theProps.put("JReviewFirstRun","false");
		if (doWeHaveAPath){
			theProps.put("JReviewSavePath","\\\\"+oldScanserver+"\\My Documents\\JImageDir");
			}
		else{
			theProps.put("JReviewSavePath","");
			}
		saveProps();
}

}
