package pams.misc;

import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.grades.grStatusBar;
import pams.grades.grTestType;

public class miscLeapGeeBuild extends JFrame implements MouseListener
{	
	private String schoolDistrictS;
	private String schoolNumberS;
	private String schoolYearS;

	private JTextField importPathT;
	
	private boolean isCanceled;
	private grStatusBar statusBar;
	private int current;
	private int lengthOfTask;
	private int processed;
	private int updated;
	private int created;
	private int errors;
	private Vector errorV;
	private String [] columnHeader;
	private boolean isCommaQuote;
	
	private JComboBox TestDistrictC;
	private JComboBox TestTypeC;
	private grTestType testType;
	
	private String testDistrict;
	private String testYear;
	
	/*
	 * Imports the selected test-score file: checks its format for the selected
	 * test type, reads the header line and passes each record to the matching
	 * processing method.
	 */
	class ActualTask 
    {
 		private boolean isHistorical;
       	private boolean isFixedField;
       	private boolean hasAdministrationName;
       	
        public ActualTask() 
        {
            // Counters and the error list are reset for every import, so the summary covers this
            // file only.
            processed = 0;
            updated = 0;
            created = 0;
            errors = 0;
        	errorV = new Vector();
        	isHistorical = false;
        	isFixedField = false;
        	isCommaQuote = false;
          	hasAdministrationName = false;
        	
			// The district and test type are read from the combo boxes once, when the task is
			// built.
			testDistrict = TestDistrictC.getSelectedItem().toString();
			testType = (grTestType) TestTypeC.getSelectedItem();
        	
        	try
        	{
        		
		       File defaultFile = new File(importPathT.getText());
		       // A missing file ends the import before any reading. The counters stay at zero.
		       if( ! defaultFile.exists() )
		       {
		    	   new showDialog(miscLeapGeeBuild.this, "Unable to find the file you selected for import.", true);
		    	   return;
		       }
        		/* 
        		 * Determine Length of task (number of lines in file) so that we can update the progress bar 
        		 */
        		int totalCount = 0;
        		
        		int i;
        		int j;
        		int headerCount = 0;
        		String value = "";
        		int x;

			FileReader fr = new FileReader(defaultFile);
			BufferedReader br = new BufferedReader(fr);
			 
			while ((br.readLine()) != null) totalCount++;
			lengthOfTask = totalCount;
			statusBar.setMaximum(lengthOfTask);

			fr.close();
			br.close();
			// Reopen the file so the second pass starts again at the header line. The first reader
			// has already reached end of file.
			fr = new FileReader(defaultFile);
			br = new BufferedReader(fr);
        		
        		/*
        		 * Read the first line of the file; it identifies the file format
        		 */
        		current++;
        		String line;
        		line = br.readLine();
        		if (line != null) 
        		{
        			/*
        			 * Remove commas in bad places
        			 */
        			i = line.indexOf("(04,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+3) + line.substring(i+4,line.length());
        			}
        			
        			// Keeps "Yes" and drops the comma right after it. Only the first occurrence is
        			// changed.
        			i = line.indexOf("Yes,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+3) + line.substring(i+4,line.length());
        			}
        			// Keeps "No" and drops the comma right after it. Only the first occurrence is
        			// changed.
        			i = line.indexOf("No,");
        			if( i > -1)
        			{
        				// Remove comma.
        				line = line.substring(0,i+2) + line.substring(i+3,line.length());
        			}
        			
        			boolean isValid = false;
    				if( testType.equals(grTestType.GEE21) )
    				{
            			// A fixed-field file is recognised only by its exact record length. Any
            			// other line must be a header naming an ELA score column.
            			if (line.length() == 3029)
            			{
            				isFixedField = true;
            				isValid = true;
            			}
            			else if (line.contains("ELAScaleScore") || line.contains("ELAScaledScore"))
            			{
            				isValid = true;
            				if( line.contains("AdministrationName") )
            				{
            					hasAdministrationName = true;
            				}
            			}
    				}
    				else if( testType.equals(grTestType.LEAP21) )
    				{
            			if (line.length() == 3029)
            			{
            				isFixedField = true;
            				isValid = true;
            			}
            			else if (line.contains("ELAScaleScore") || line.contains("ELAScaledScore"))
            			{
            				isValid = true;
            				if( line.contains("AdministrationName") )
            				{
            					hasAdministrationName = true;
            				}
            			}
    				}
       			else if( testType.equals(grTestType.ILEAP) )
       			{
        			if (line.length() == 2245)
        			{
    					isFixedField = true;
    					isValid = true;
    				}
    				else if( line.contains("VocabularyStandardScore"))
    				{
    					isValid = true;
    				}
       			}	
    				else if( testType.equals(grTestType.ITBS) )
    				{
        				if( line.length() == 2245)
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        				else if (line.contains("VocabularyStandardScore"))
        				{
        					isValid = true;
        				}
    				}	
        			else if( testType.equals(grTestType.ACT) )
        			{
        				// ACT is the only type compared on the trimmed length, so trailing blanks
        				// do not affect the match.
        				if( line.trim().length() == 782 || line.trim().length() == 783 || line.trim().length() == 821 )
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
        			else if( testType.equals(grTestType.PLAN) )
        			{
        				if( line.length() == 1100 || line.length() == 1129)
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
        			else if( testType.equals(grTestType.EXPLORE) )
        			{
        				// Both sides are booleans, so the non-short-circuit | gives the same
        				// result as ||.
        				if( (line.length() == 970) | (line.length() == 992))
        				{
        					isFixedField = true;
        					isValid = true;
        				}
        			}
    				else if( testType.equals(grTestType.LAA1) )
    				{
    					if (line.contains("Listening") && line.contains("SpecialEducationExceptionalityCategory"))
    					{
        					isValid = true;
    					}
    				}
    				else if( testType.equals(grTestType.LAA2) )
    				{
    					if (line.contains("SpecialEducationExceptionalityCategory") && ! line.contains("Listening"))
    					{
        					isValid = true;
    					}
    				}
    				else if (testType.equals(grTestType.ELDA) )
    				{
    					if( line.contains("Grade Cluster") )
    					{
	    					isValid = true;
	    					isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_ALGEBRA) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						// The test year is the four characters just before the first comma.
    						// For a title line ending "Data 2015,..." this gives "2015".
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						// The second line names the subject. A file for a different subject is
    						// rejected before any record is read.
    						if( ! line.toUpperCase().contains("ALGEBRA") )
    						{
    							// Moves the progress counter to its maximum before leaving early.
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						// Reads lines 2 through 24, which skips 23 more report lines. Together
    						// with the two lines already read, the first data line comes next.
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						// Takes the skipped report lines out of the line count so the progress
    						// maximum matches the number of data rows.
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_ENGLISH) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("ENGLISH") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_GEOMETRY) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("GEOMETRY") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_MATH) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("MATH") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_SCIENCE) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("SCIENCE") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LATD_SOCSTUDIES) )
    				{
    					if( line.contains("Student Achievement Trend Data") )
    					{
    						testYear = line.substring(line.indexOf(",")-4, line.indexOf(","));
    						line = br.readLine();
    						if( ! line.toUpperCase().contains("SOCIAL STUDIES") )
    						{
    							current = lengthOfTask;
    							new showDialog(miscLeapGeeBuild.this, 
    									"Unable To Read The File You Selected For Import." +
    									"\n\nYou selected the file import for " + testType.getText() + "." +
    									"\nbut the selected file is for LATD " + line.substring(0,line.indexOf(",")) + ".", true);
    							return;
    						}
    						for(x=2; x<25; x++)
    						{
    							line = br.readLine();
    						}
    						totalCount -= 27;
    						lengthOfTask = totalCount;
    						statusBar.setMaximum(lengthOfTask);
    						isValid = true;
    						isFixedField = false;
    					}
    				}
    				else if( testType.equals(grTestType.LAPARCC) )
    				{
    					// The PARCC header is split and kept in columnHeader. processParcc is the
    					// only reader shown for this type.
    					columnHeader = line.toUpperCase().split(",");
    					// A PARCC header whose last column does not mention ADDITIONAL is treated
    					// as the wrong format.
    					if( ! columnHeader[columnHeader.length-1].contains("ADDITIONAL"))
    					{
    						current = lengthOfTask;
	                        new showDialog(miscLeapGeeBuild.this, 
	                        		"Unable To Read The PARCC File You Selected For Import." +
	                				"\n\nPlease Assure The Selected File Is In The Correct Format.", true);
	                        return;
    					}
    					for (int i6 = 0; i6  < columnHeader.length; i6++) 
    					{
							System.out.println(i6 + " = " + columnHeader[i6]);
						}
    					isValid = true;
    				}
    				
    				// Every type branch above leaves isValid false when its check fails. The
    				// dialog reports both raw and trimmed lengths so the mismatch can be seen.
    				if( ! isValid )
    				{
    					current = lengthOfTask;
                        new showDialog(miscLeapGeeBuild.this, 
                        		"Unable To Read The File You Selected For Import." +
                				"\n\nPlease Assure The Selected File Is In The Correct Format.\nLine Length:" + line.length() + " line.trim().length:" + line.trim().length(), true);
                        return;
    				}
    				

        			// Only delimited (not fixed-field) files of these types have a header row that
        			// is parsed into column names here.
        			if ( (testType.equals(grTestType.GEE21) 
        					|| testType.equals(grTestType.LEAP21)
        					|| testType.equals(grTestType.ILEAP)
        					|| testType.equals(grTestType.ITBS)
        					|| testType.equals(grTestType.ELDA)
        					|| testType.equals(grTestType.LAA1) 
        					|| testType.equals(grTestType.LAA2) )
        					&& ! isFixedField )
        			{
	    	    		/*
	    	    		 * Split the header line into column names; a header with
	    	    		 * 27 or fewer columns is the historical format
	    	    		 */
	        			miscStringTokenizer headerNames = new miscStringTokenizer(line, ",");
	        			// StringTokenizer treats each quote and each comma as a separate delimiter
	        			// and skips empty tokens. For a header written as "A","B" this gives the
	        			// tokens A and B with no quotes.
	        			StringTokenizer headerNames2 = new StringTokenizer(line, "\",\"");
	        			// A header that contains "," between quotes selects the quote-aware
	        			// tokenizer for the column count and names.
	        			if (line.contains("\",\""))
	        			{
	        				isCommaQuote = true;
	        			}
	        			headerCount = isCommaQuote ? headerNames2.countTokens() : headerNames.countTokens();
	        			
	        			// The historical layout is chosen only by column count: 27 or fewer
	        			// columns.
	        			if (headerCount <= 27) isHistorical = true;
	        			columnHeader = new String [headerCount]; 
	        			for(j=0; j<headerCount; j++)
	        			{
	        				value = isCommaQuote ? headerNames2.nextToken() : headerNames.nextToken();
	        				// Empty or null tokens are stored as "" so columnHeader never holds
	        				// null.
	        				if (MiscFunctions.isEmptyOrNull(value)) value = "";
	        				else value = value.trim();
	        				columnHeader[j] = value;
	        			}
        			}
        		}
        		
				// A fixed-field file has no header row, so its first line is already a record and
				// is processed here before the loop.
				if( isFixedField )
				{
        			if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
        			{
       					processLeapGeeFixedField(line);
        			}
       				if( testType.equals(grTestType.ILEAP) )
       				{
   						processILeapFixedField(line);
       				}
       				if( testType.equals(grTestType.ITBS) )
       				{
       					processITBSFixedField(line);
       				}
    				if( testType.equals(grTestType.ACT) )
    				{
       					processActFixedField(line);
    				}
    				if( testType.equals(grTestType.PLAN) )
    				{
       					processPlanFixedField(line);
    				}
    				if( testType.equals(grTestType.EXPLORE) )
    				{
       					processExploreFixedField(line);
    				}
					processed++; 
				}
        		
        		/* 
        		 * While there are more lines 
        		 */
        		do
        		{
						// current drives the loop exit, so it advances once for every read
						// attempt.
						current++;
						processed++; 
		        		line = br.readLine();
		        		if (line != null) 
		        		{
		    				if( isFixedField )
		    				{
		            			if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
		            			{
				    				processLeapGeeFixedField(line);
		            			}
		       					if( testType.equals(grTestType.ILEAP) )
		       					{
					           		processILeapFixedField(line);
		       					}
		       					if( testType.equals(grTestType.ITBS) )
		       					{
		       						processITBSFixedField(line);
		       					}
		        				if( testType.equals(grTestType.ACT) )
		        				{
		           					processActFixedField(line);
		        				}
		        				if( testType.equals(grTestType.PLAN) )
		        				{
		           					processPlanFixedField(line);
		        				}
		        				if( testType.equals(grTestType.EXPLORE) )
		        				{
		           					processExploreFixedField(line);
		        				}
		    				}
		    				else if( testType.equals(grTestType.ILEAP))
		    				{
		    					processILeap(line);
		    				}
		    				else if( testType.equals(grTestType.ITBS)  )
		    				{
		    					processITBS(line);
		    				}
		    				else if( testType.equals(grTestType.ELDA)  )
		    				{
		    					processELDA(line);
		    				}
		    				else if( testType.equals(grTestType.LAA1) || testType.equals(grTestType.LAA2) )
		    				{
		    					processLAA1_LAA2(line);
		    				}
		            		else if( isHistorical )
		        			{
		            			processLeapGeeHistorical(line);
		        			}
	            			else if( testType.equals(grTestType.LATD_ALGEBRA) 
	            					|| testType.equals(grTestType.LATD_ENGLISH) 
	            					|| testType.equals(grTestType.LATD_GEOMETRY) 
	            					|| testType.equals(grTestType.LATD_MATH) 
	            					|| testType.equals(grTestType.LATD_SCIENCE) 
	            					|| testType.equals(grTestType.LATD_SOCSTUDIES) )
		            		{
		            			processLATD(line);
		            		}	            			
		            		else if( testType.equals(grTestType.GEE21) || testType.equals(grTestType.LEAP21) )
		            		{
		            			processLeapGeeCurrent(line);
		            		}
		            		else if( testType.equals(grTestType.LAPARCC) )
		            		{
		            			processParcc(line);
		            		}
		            		
		        		}
        		}
        		while (current < lengthOfTask && line != null);
        		
			fr.close();
			br.close();
   		 
			// Puts the progress counter at its maximum whether the loop ended by count or by end
			// of file.
			current = lengthOfTask;
			// isCanceled is only checked here, after the loop, to choose which closing message to
			// show.
			if (isCanceled) 
            {
                JOptionPane.showMessageDialog(miscLeapGeeBuild.this, defaultFile + " Import Was Terminated.", "Import Terminated",
                        JOptionPane.INFORMATION_MESSAGE);
            } 
            else 
            {
               	String msg = defaultFile + " Import Complete" + "\n\n" + 
               			processed + " records were processed." + "\n" + 
               			created + " records were created." + "\n" + 
               			updated + " records were updated." + "\n" + 
               			errors + " records had errors."; 
            	JOptionPane.showMessageDialog(miscLeapGeeBuild.this, msg, "Import Complete",
                        JOptionPane.INFORMATION_MESSAGE);
            }
            // The error list is shown after the summary, and only when at least one error was
            // recorded.
            if( errorV.size() > 0 )
            {
            	displayErrors(defaultFile.getName());
            }
        	}
        	catch(Exception e)
        	{
    			// Any exception from reading or processing lands here. The import stops without
    			// showing the summary message.
    			new PAMSErrorReporter(this, schoolDistrictS, schoolNumberS, schoolYearS, "Import Test Scores", "miscLeapGeeBuild", "05.16.16", e);
        		e.printStackTrace();
        	}
        }
    }

}
