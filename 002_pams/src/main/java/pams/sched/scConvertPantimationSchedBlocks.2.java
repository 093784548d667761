package pams.sched;
import java.awt.Container;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.showDialog;

/**
 * Frame that loads and saves the three import file paths (master schedule, teacher, house codes)
 * kept in the setup file at PATH.
 */
public class scConvertPantimationSchedBlocks extends JFrame {
	String currDateS = "";
	String curryrS = "";		//may be null

	String PATH = "txt/scConvertPantimationSchedBlocksSetup.txt";

	String defaultMSchedPathS = "master_sched.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultHCodesS = "regtb_house_codes.txt";

	String mSchedFullPathS = defaultMSchedPathS;
	String teaFullPathS = defaultTeaPathS;
	String housecodesFullPathS = defaultHCodesS;

	JTextField mschedpathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField housecodesT = new JTextField();

	Container thisPane;

	//builds four school years as "YYNN" strings, starting two years before the current one
	Vector getYears(){
		Vector yrsV = new Vector(1,1);
		try{
		int lastyr = 0;

		if( (curryrS != null) && (!curryrS.equals(""))
					&& (curryrS.length() == 4) ){
			// A "YYNN" current year gives its first two digits as the starting year.
			lastyr = Integer.parseInt(curryrS.substring(0,2));
		}
		else if( currDateS.length() == 10 ){
			// Otherwise characters 8-9 of a 10-character date are read and reduced by one.
			lastyr = Integer.parseInt( currDateS.substring(8,10) );
			lastyr--;
		}
		// A start year of 0, or a date/year string not of the expected length, yields no years.
		if( lastyr < 1 ){return yrsV;}
		// Adding 100 to low years keeps the minus-two step from going negative. Example: curryrS
		// "0102" gives 1, then 101, then 99, producing "9900", "0001", "0102", "0203".
		if( lastyr < 12 ){ lastyr += 100; }
		lastyr -= 2;
		int nextyr = 0;
		String stuyear = "";
		String stunyear = "";
		for(int a = 0;a<4;a++){
			//get the first year
			if( lastyr >= 100 ){ lastyr -= 100; }
			stuyear = Integer.toString(lastyr);
			int b = 0;
			int yearLen = stuyear.length();
			for(b=yearLen;b<2;b++){stuyear = ("0")+stuyear; }

			//get the next year
			nextyr = lastyr + 1;
			if( nextyr >= 100 ){ nextyr -= 100; }
			stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(b=yearLen;b<2;b++){ stunyear = ("0")+stunyear; }


			stuyear = stuyear+stunyear;
			if(stuyear==null){stuyear="";}
			stuyear = stuyear.trim();
			yrsV.addElement(stuyear);

			lastyr++;
		}
		}catch(Exception getyearserr){
		   System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
		   new showDialog(getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),true);
		}
		return yrsV;
	}

	void setOption(){
		try{
            // Defaults are set first so a setup file with missing lines still leaves every path
            // non-null.
            mSchedFullPathS = defaultMSchedPathS;
            teaFullPathS = defaultTeaPathS;
            housecodesFullPathS = defaultHCodesS;

		    FileReader inFile=new FileReader(new File(PATH));
            LineNumberReader inStream=new LineNumberReader(inFile);

            // The setup file lines must stay in the order master schedule, teacher, house codes,
            // matching writeOptions.
            mSchedFullPathS = inStream.readLine();
            if(mSchedFullPathS==null){mSchedFullPathS=defaultMSchedPathS;}
            mSchedFullPathS = mSchedFullPathS.trim();

            teaFullPathS = inStream.readLine();
            if(teaFullPathS==null){teaFullPathS=defaultTeaPathS;}
            teaFullPathS = teaFullPathS.trim();

            housecodesFullPathS = inStream.readLine();
            if(housecodesFullPathS==null){housecodesFullPathS=defaultHCodesS;}
            housecodesFullPathS = housecodesFullPathS.trim();

            try{
		        inStream.close();
    		    inFile.close();
            }catch(Exception closeinput){}

   	        if(housecodesFullPathS == null){
		    new showDialog(thisPane,"Unable to read in housecodes import file's path\nin 'setOption' "+
				"of program 'scConvertPantimationSchedBlocks'.\n\n"+
  				"The setup file:  "+PATH+", may not exist.\n\n"+
			    "I will try to create it.\n\n"+
			    "Please click in the yellow box to locate the\n"+
			    "import file.",true);
                mSchedFullPathS = defaultMSchedPathS;
                teaFullPathS = defaultTeaPathS;
                housecodesFullPathS = defaultHCodesS;
                mschedpathT.setText(mSchedFullPathS);
                teapathT.setText(teaFullPathS);
                housecodesT.setText(housecodesFullPathS);
                writeOptions();

	        }

            mSchedFullPathS = mSchedFullPathS.trim();
            mschedpathT.setText(mSchedFullPathS);

            teaFullPathS = teaFullPathS.trim();
            teapathT.setText(teaFullPathS);

            housecodesFullPathS = housecodesFullPathS.trim();
            housecodesT.setText(housecodesFullPathS);

        }catch(Exception myEx1){
		    System.out.println("Exception is myEx1: "+myEx1.toString());
		    System.out.println("Needs to verify the file:  "+PATH);
            // Reading the main setup file failed, so the paths are rebuilt from the master
            // schedule conversion setup, falling back to defaults.
            mSchedFullPathS = "";
            teaFullPathS = "";
            //We would like to at least pick up the master schedule
            //  import file
            try{
		        FileReader mschedFile=new FileReader(new
		              File("txt/scConvertPantimationMasterScheduleSetup.txt"));
                LineNumberReader mschedStream=new LineNumberReader(mschedFile);

                // In that file, line 1 is the master schedule path, line 2 is ignored, and line 3
                // is the teacher path.
                mSchedFullPathS = mschedStream.readLine();
                if(mSchedFullPathS==null){mSchedFullPathS="";}
                mSchedFullPathS = mSchedFullPathS.trim();

                mschedStream.readLine();  //skip the second line

                teaFullPathS = mschedStream.readLine();
                if(teaFullPathS==null){teaFullPathS="";}
                teaFullPathS = teaFullPathS.trim();
            }catch(Exception getmschedsetup){
		        System.out.println("exception getmschedsetup is:  "+getmschedsetup.toString());
                System.out.println("  was trying to get the setup information stored");
                System.out.println("  for the master schedule conversion setup file");
            }

            // The house codes path keeps whatever value it had before the failure. That is the
            // default unless the failure came after its line was read.
            if(mSchedFullPathS == null){mSchedFullPathS="";}
            mSchedFullPathS = mSchedFullPathS.trim();
            if( mSchedFullPathS.equals("") ){
                mSchedFullPathS = defaultMSchedPathS;
            }
            if(teaFullPathS == null){teaFullPathS="";}
            teaFullPathS = teaFullPathS.trim();
            if( teaFullPathS.equals("") ){
                teaFullPathS = defaultTeaPathS;
            }
            if(housecodesFullPathS == null){housecodesFullPathS="";}
            housecodesFullPathS = housecodesFullPathS.trim();
            if( housecodesFullPathS.equals("") ){
                housecodesFullPathS = defaultHCodesS;
            }

            mschedpathT.setText(mSchedFullPathS);
            teapathT.setText(teaFullPathS);
            housecodesT.setText(housecodesFullPathS);
            // Creates or rewrites the setup file so the next run can read it.
            writeOptions();

		    String terrS = myEx1.toString();
		    if(terrS == null){terrS = "";}
		    terrS = terrS.trim();
		    // A missing setup file is expected on first use, so only other errors show a dialog.
		    if(terrS.indexOf("The system cannot find the file specified",0) < 0){
		        new showDialog(thisPane,"Unable to read in import file's path\n"+
					  "in 'setOption' of program 'scConvertPantimationSchedBlocks.java'\n\n"+
					  "Possible problem with the file:  "+PATH+"\n"+
					  "Click the path's box "+"to see\n"+
					  "if you can locate the import file.\n\n"+
					  "ERROR:\n\n"+myEx1.toString(),true);
		    }
        }
	}

	/**
	 * Saves the three text field values, not the path fields, so the fields must be filled before
	 * this is called. The line order must match setOption.
	 */
	void writeOptions(){
            try{
                //output the options
                PrintWriter printwrite=new PrintWriter(new FileWriter(PATH));
                try{
                    String myPathS = mschedpathT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    myPathS = teapathT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    myPathS = housecodesT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    //close the file
                    printwrite.close();
                    printwrite = null;
                }catch(Exception writeerr){
                    System.out.println("in method 'writeOptions()', exception writeerr is: "+writeerr.toString());
                    System.out.println("Unable to write setup to file:  "+PATH);
                    new showDialog(thisPane,"Unable to create the setup's output file,\n"+
                    "contact your tech coordinator",true);
                }
            }catch(Exception wroptoinserr){
                System.out.println("exception wroptoinserr is:  "+wroptoinserr.toString());
            }
	}


}
