package pams.misc;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.TableModelListener;

// Builds the column header lists and the matching column visibility flags
// for the different test report layouts.
public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {

	/**
	 * Holds one flag per entry in headers, by index. It is rebuilt whenever headers is replaced,
	 * so its length always equals headers.size() after either create method runs.
	 */
	private boolean[] columnsVisible;
	
	/**
	 * Raw Vector of String column titles, in display order. An embedded "\n" splits a title over
	 * two lines.
	 */
	private Vector headers;

    /**
     * Replaces headers with the column list for the report layout tid and rebuilds columnsVisible
     * to match it. Every layout starts with the same 11 columns, from "DEL" to "GD", and ends with
     * "Record". The last column is always hidden.
     */
    private void createHeaders(int tid){
        switch (tid) { 

            // This is the widest layout, holding the columns of every other case in one list. It
            // is the only list besides cases 9/10 that has the trailing "EX" column after the
            // social studies strands.
            case 0:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H", "EX",

                     "Vo1", "Vo2", "Vo3", "Vo4", "Co1", "Co2", "Co3", "Co4", 
                     "Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
                     "Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",

                        "ACT \nENG", "ACT \nENG1", "ACT \nENG2",         
                        "ACT \nMATH", "ACT \nMAT1", "ACT \nMAT2", "ACT \nMAT3", 
                        "ACT \nREAD", "ACT \nRD1", "ACT \nRD2", "ACT \nSCI", "ACT \nCOMP", "ACT \n(WR)", "ACT \n(EW)", 

                    "SAT \nRead", "SAT \nMath", "SAT \nWrite",
                    "SUBJ \nArea", "SUBJ \nScore",
                    "NAT \nMerit", "NAT \nAchieve",

                       	"PLAN \nENG", "PLAN \nREAD", "PLAN \nMATH", "PLAN \nSCI", 
                       	"PLAN \nCOMP", "PLAN \nLOW", "PLAN \nHIGH", "PLAN \nENG1", 
                       	"PLAN \nENG2", "PLAN \nMAT1", "PLAN \nMAT2", "PLAN \nMAT3", 
                       	"PLAN \nRD1", "PLAN \nRD2",

                        "EXPLORE \nENG", "EXPLORE \nREAD", "EXPLORE \nMATH", 
                        "EXPLORE \nSCI", "EXPLORE \nCOMP", "EXPLORE \nLOW", 
                        "EXPLORE \nHIGH", "EXPLORE \nENG1", "EXPLORE \nENG2", 
                        "EXPLORE \nMAT1", "EXPLORE \nMAT2", "EXPLORE \nMAT3", 
                        "EXPLORE \nRD1", "EXPLORE \nRD2",

                        "EOC \nCourse", "EOC \nScale", "EOC \nLevel", "EOC \nScore", 
                        "EOC \nGrade", "EOC \nSection", "EOC \nTeacher Last Name", 
                        "EOC \nTeacher First Name", "EOC \nS1", "EOC \nS2", 
                        "EOC \nS3", "EOC \nPC1", "EOC \nPC2", "EOC \nPC3", "EOC \nPC4", "EOC \nPC5",

            		"Language", "Comprehension", "Comp \nScore",  "Comp \nLevel", 
            		"Read \nRaw", "Read \nScale", "Read \nLevel", 
            		"Write \nRaw", "Write \nScale", "Write \nLevel", 
            		"Listen \nRaw", "Listen \nScale", "Listen \nLevel", 
            		"Speak \nRaw", "Speak \nScale", "Speak \nLevel",

                        "Record"

                    }));
                    // Each case must end in break. Falling through would overwrite headers with
                    // the next case's list.
                    break;

            // Layouts 1 and 2 share one list. It matches the default list but is written out again
            // here.
            case 1:
            case 2:
               	headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS", 
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                        "Record"

                    }));           
                    break;  
            
            case 3:
            	
                // ACT-only layout: the 11 shared columns, then 14 ACT columns, then "Record".
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",

                        "ACT \nENG", "ACT \nENG1", "ACT \nENG2",         
                        "ACT \nMATH", "ACT \nMAT1", "ACT \nMAT2", "ACT \nMAT3", 
                        "ACT \nREAD", "ACT \nRD1", "ACT \nRD2", "ACT \nSCI", "ACT \nCOMP", "ACT \n(WR)", "ACT \n(EW)", 
                        "Record"

                    }));
                    break;  
                    
            case 4:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "SAT \nRead", "SAT \nMath", "SAT \nWrite",
                    "Record"

                    }));
                    break;

            case 5:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "NAT \nMerit", "NAT \nAchieve",
                    "Record"

                    }));
                    break;     

            case 6:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",


                	"REA \nScore", "REA \nLevel", "ELA \nLevel", 
            		"MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                 		 

                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                     "Vo1", "Vo2", "Vo3", "Vo4", "Co1", "Co2", "Co3", "Co4", 
                     "Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
                     "Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",                      	
                     "Record"

                    }));           
                    break;            

            case 7:
            		                
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                       	"PLAN \nENG", "PLAN \nREAD", "PLAN \nMATH", "PLAN \nSCI", 
                       	"PLAN \nCOMP", "PLAN \nLOW", "PLAN \nHIGH", "PLAN \nENG1", 
                       	"PLAN \nENG2", "PLAN \nMAT1", "PLAN \nMAT2", "PLAN \nMAT3", 
                       	"PLAN \nRD1", "PLAN \nRD2",                        	

                        "Record"

                    }));
                    break;                  

            case 8:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                        "EXPLORE \nENG", "EXPLORE \nREAD", "EXPLORE \nMATH", 
                        "EXPLORE \nSCI", "EXPLORE \nCOMP", "EXPLORE \nLOW", 
                        "EXPLORE \nHIGH", "EXPLORE \nENG1", "EXPLORE \nENG2", 
                        "EXPLORE \nMAT1", "EXPLORE \nMAT2", "EXPLORE \nMAT3", 
                        "EXPLORE \nRD1", "EXPLORE \nRD2",                        	

                        "Record"

                    }));
                    break;                  

            // Same as layouts 1 and 2 plus "EX" after "H".
            case 9:
            case 10:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H", "EX",
                        "Record"

                    }));           
                    break;            

            case 11:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",


                        "EOC \nCourse", "EOC \nScale", "EOC \nLevel", "EOC \nScore", 
                        "EOC \nGrade", "EOC \nSection", "EOC \nTeacher Last Name", 
                        "EOC \nTeacher First Name", "EOC \nS1", "EOC \nS2", 
                        "EOC \nS3", "EOC \nPC1", "EOC \nPC2", "EOC \nPC3", "EOC \nPC4", "EOC \nPC5",

                        "Record"

                    }));
                    break;                  
                    
            // Subject-area layout with only two result columns before "Record", so it hides just
            // the last of 14 columns.
            case 12:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "SUBJ \nArea", "SUBJ \nScore",
                    "Record"

                    }));
                    break;                     

            // Uses only the "Re" to "Sc" groups of the per-skill columns, leaving out the "Vo" and
            // "Co" groups that layout 6 includes.
            case 13:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                	
            		"Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
            		"Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",                      	
            
            		"Record"

            		}));           
            		break;

            case 14:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",

                	
            		"Language", "Comprehension", "Comp \nScore",  "Comp \nLevel", 
            		"Read \nRaw", "Read \nScale", "Read \nLevel", 
            		"Write \nRaw", "Write \nScale", "Write \nLevel", 
            		"Listen \nRaw", "Listen \nScale", "Listen \nLevel", 
            		"Speak \nRaw", "Speak \nScale", "Speak \nLevel",

            		"Record"

            		}));           
            		break;

            // Any tid not matched above, including negative values, gets the basic score layout
            // without "EX".
            default:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", 
                	
                	"REA \nScore", "REA \nLevel", "ELA \nLevel", 
            		"MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                 		 

                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                     "Record"


                    }));

        }
        // every column but the last ("Record") starts visible
        columnsVisible = new boolean[headers.size()];
        // The loop stops one short of the end, so the final "Record" slot keeps Java's default
        // false. For example, 16 headers give indices 0 to 14 true and 15 false.
        for (int i = 0; i<headers.size()-1;i++)
        	columnsVisible[i] = true;

    }

    /**
     * Builds the header set for the high-layout report: only tid 1 gets its own list, and every
     * other value falls back to createHeaders. Afterwards every column, "Record" included, is
     * visible.
     */
    private void createHighHeaders(int tid){

    	switch (tid){   
        case 1:
           	// This list has no "DEL", "MO", "YEAR" or "Record" column and adds "GEN" and "ETH", so
           	// column positions here do not match the createHeaders layouts. Its last column is
           	// "Pass \nGEE", and it stays visible.
           	headers = new Vector(Arrays.asList(new String[]{
           	
                    "DIS", 
                    "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.", 
                    "Test",  "GD", "GEN", "ETH", 
                    "REA \nScore", "REA \nLevel",
                    "ELA \nScore", "ELA \nLevel", "MATH \nScore", "MATH \nLevel", 
            		"SCI \nScore", "SCI \nLevel", "SOC \nScore", "SOC \nLevel", 
					"Pass \nGEE",  
                }));           
                break;  

    		
    	case 0:
    	case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
                	
        		// For every tid but 1 this delegates to createHeaders, whose visibility array is
        		// then replaced by the all-visible loop below.
        		createHeaders(tid);
            
          break;	
        
        // Any tid outside 0 to 14 goes to createHeaders too, so it ends in that method's default
        // layout.
        default:
        		createHeaders(tid);

        }
        // all columns start visible
        columnsVisible = new boolean[headers.size()];
        // Every column is marked visible here, "Record" included, so this loop overrides the
        // hidden last column that createHeaders leaves when it is reached through the shared
        // cases.
        for (int i = 0; i<headers.size();i++)
        	columnsVisible[i] = true;
    }




}
