package pams.atnd;
import java.util.Vector;
import javax.swing.JCheckBox;

/**
 * Each instance carries one student's record fields and counts that record into one of 28 code
 * slots. The code list, checkbox and row vectors are static and shared by all instances; the
 * counters belong to each instance.
 */
public class atSchAbsGrid {

    /**
     * Lookup list of code values. countstudents needs exactly 28 entries: indices 0 to 26 each map
     * to one staticStudentVectorN, currentCounterN and tCounterN set, and index 27 maps to
     * staticStudentVectorOther. It is static, so every instance uses the same list.
     */
    private static Vector staticCodeVector=new Vector();
    /**
     * Static and read on each matched record. When it is selected, the record is also stored as a
     * row; when it is not, only the counters change.
     */
    private static JCheckBox instancesCB;
    /**
     * Each of these arrays is indexed by the w passed to countstudents. Before rows are collected,
     * each array needs at least w+1 slots, each holding a Vector.
     */
    private static Vector[] staticStudentVector;
    private static Vector[] staticStudentVector2;
    private static Vector[] staticStudentVector3;
    private static Vector[] staticStudentVector4;
    private static Vector[] staticStudentVector5;
    private static Vector[] staticStudentVector6;
    private static Vector[] staticStudentVector7;
    private static Vector[] staticStudentVector8;
    private static Vector[] staticStudentVector9;
    private static Vector[] staticStudentVector10;
    private static Vector[] staticStudentVector11;
    private static Vector[] staticStudentVector12;
    private static Vector[] staticStudentVector13;
    private static Vector[] staticStudentVector14;
    private static Vector[] staticStudentVector15;
    private static Vector[] staticStudentVector16;
    private static Vector[] staticStudentVector17;
    private static Vector[] staticStudentVector18;
    private static Vector[] staticStudentVector19;
    private static Vector[] staticStudentVector20;
    private static Vector[] staticStudentVector21;
    private static Vector[] staticStudentVector22;
    private static Vector[] staticStudentVector23;
    private static Vector[] staticStudentVector24;
    private static Vector[] staticStudentVector25;
    private static Vector[] staticStudentVector26;
    private static Vector[] staticStudentVector27;
    /**
     * Gets the same row object that is stored in a per-code vector or in staticStudentVectorOther
     * for the same w.
     */
    private static Vector[] staticStudentVectorTotal;
    /**
     * Holds rows matched at index 27 of staticCodeVector as well as rows whose code matched no
     * entry.
     */
    private static Vector[] staticStudentVectorOther;

    /**
     * Per-instance counters. currentTotalCounter rises with every slot counter, and also on index
     * 27 matches, which have no slot counter of their own.
     */
    private int currentTotalCounter=0;
    private int currentCounter=0;
    private int currentCounter2=0;
    private int currentCounter3=0;
    private int currentCounter4=0;
    private int currentCounter5=0;
    private int currentCounter6=0;
    private int currentCounter7=0;
    private int currentCounter8=0;
    private int currentCounter9=0;
    private int currentCounter10=0;
    private int currentCounter11=0;
    private int currentCounter12=0;
    private int currentCounter13=0;
    private int currentCounter14=0;
    private int currentCounter15=0;
    private int currentCounter16=0;
    private int currentCounter17=0;
    private int currentCounter18=0;
    private int currentCounter19=0;
    private int currentCounter20=0;
    private int currentCounter21=0;
    private int currentCounter22=0;
    private int currentCounter23=0;
    private int currentCounter24=0;
    private int currentCounter25=0;
    private int currentCounter26=0;
    private int currentCounter27=0;
    private int currentCounterOTH=0;
       
    /**
     * In countstudents these rise at exactly the same points as the current counters, so each pair
     * moves in step.
     */
    private int tTotalCounter=0;
    private int tCounter=0;
    private int tCounter2=0;
    private int tCounter3=0;
    private int tCounter4=0;
    private int tCounter5=0;
    private int tCounter6=0;
    private int tCounter7=0;
    private int tCounter8=0;
    private int tCounter9=0;
    private int tCounter10=0;
    private int tCounter11=0;
    private int tCounter12=0;
    private int tCounter13=0;
    private int tCounter14=0;
    private int tCounter15=0;
    private int tCounter16=0;
    private int tCounter17=0;
    private int tCounter18=0;
    private int tCounter19=0;
    private int tCounter20=0;
    private int tCounter21=0;
    private int tCounter22=0;
    private int tCounter23=0;
    private int tCounter24=0;
    private int tCounter25=0;
    private int tCounter26=0;
    private int tCounter27=0;
    private int tCounterOTH=0;      

    /**
     * Record fields read by countstudents but not set in it, so they must be filled before it is
     * called. atdrexcd must be non-null, and atcicd must be too whenever atdrexcd is empty.
     */
    private String stschool;
    private String grade;
    private String name;
    private String stuSID;
    private String atcireason;
    private String atcoreason;
    private String atdrexreason;
    private String atdrexcuse;
    private String atdrexcd;
    private String atcie;
    private String atcicd;
    private String atcoe;
    private String atcocd;
    private String atrecdate;
    private String homeroom;
    
    
    /**
     * Counts this instance's record into the shared tables at slot w. The code used is atdrexcd if
     * it is non-empty, else atcicd if that is non-empty, else atcocd. That one code is looked up
     * in staticCodeVector. Failures are printed, never thrown.
     */
    public void countstudents(int w, int howMany) {

        // One try covers every branch, so any exception ends this record after whatever counters
        // and vectors it has already changed; nothing is rolled back or rethrown.
        try {

            // Stays false unless a row has been stored; the block after the three scans reads it
            // to decide whether to count the record as unmatched.
            boolean used=false;

            //array vector should always equal size 28
            if (staticCodeVector.size()!=28) {
                // The message goes to standard output only and the caller gets no signal. The
                // record is not counted at all, not even as unmatched.
                System.out.println("code vector does not equal 28!");
                return;
            }           
            
            //give priority to atdrexcd
            //if atdrexcd is empty, then check atcicd, or if that is empty, check atcocd
            if (!atdrexcd.equals("")) {
    
                // The test above calls equals on atdrexcd, so it must not be null; a null throws
                // into the catch before anything is counted. A non-empty atdrexcd decides alone.
                // If it is absent from staticCodeVector, the record goes to the unmatched count
                // below and atcicd and atcocd are not tried.
                for (int x=0;x<staticCodeVector.size();x++) {
    
                    // Entries are compared through toString(), so they need not be Strings, but a
                    // null entry throws NullPointerException into the catch.
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    // String.equals is exact and case-sensitive: "a" does not match "A", and a
                    // trailing space makes two codes differ.
                    if (currentCode.equals(this.atdrexcd)) {
    
                        // Index 0 feeds the set without a suffix: currentCounter, tCounter and
                        // staticStudentVector. Each later index x up to 26 feeds the set suffixed
                        // x+1. For example, index 4 feeds currentCounter5, tCounter5 and
                        // staticStudentVector5.
                        if (x==0) {
                            
                                // The counters rise before the checkbox is read, so the counts do
                                // not depend on instancesCB. If instancesCB is null, its
                                // NullPointerException comes after these increments and is
                                // swallowed by the catch.
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    // Every row has 12 columns in this order: name, stuSID, grade,
                                    // homeroom, stschool, atrecdate, atcocd with atcoe,
                                    // atcoreason, atcicd with atcie, atcireason, atdrexcd with
                                    // atdrexcuse, atdrexreason. Each block in this method builds
                                    // the same layout, so a column change has to be made in all of
                                    // them.
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    // Each code is joined to its partner field with one space. For
                                    // example, atcocd "A" with atcoe "B" gives "A B", two empty
                                    // strings give " ", and a null field is written as "null" by
                                    // string concatenation.
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    // The same tempVec object goes into the per-code vector and
                                    // into staticStudentVectorTotal at slot w, so a later change
                                    // to the row through either vector shows in the other. w must
                                    // be a valid index of both arrays and both slots must already
                                    // hold a Vector. Otherwise the exception lands in the catch
                                    // after the counters above have already been raised.
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);
                                    
                                    used=true;
                                    
                                    // The break sits inside the checkbox branch. With instancesCB
                                    // selected, the scan stops at the first index whose code
                                    // matches, so a duplicate code further on in staticCodeVector
                                    // is never reached.
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                                                        
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);   
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    int currentTotalCounter=0;
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);   
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        // Given the size guard, this is index 27, the last entry of
                        // staticCodeVector. A match here raises only currentTotalCounter and
                        // tTotalCounter. It raises neither currentCounterOTH nor tCounterOTH, yet
                        // its row still goes to staticStudentVectorOther.
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                           
                            
                        }                                
                    }
                }
            } else if (atdrexcd.equals("") && !atcicd.equals("")) {
                // Reached only when atdrexcd is empty and atcicd is non-empty; a null atcicd
                // throws in the test above and is caught with nothing counted. The scan and the
                // index-to-slot mapping are the same as for atdrexcd; only the compared code
                // differs.
                for (int x=0;x<staticCodeVector.size();x++) {
                    
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    if (currentCode.equals(this.atcicd)) {
    
                        if (x==0) {
                            
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        } 
                    }
                }               
            } else {
                
                // Reached when both atdrexcd and atcicd are empty. atcocd is the last choice and
                // may itself be empty or null.
                for (int x=0;x<staticCodeVector.size();x++) {
                    
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    // The call is made on currentCode, so a null atcocd matches nothing here and
                    // the record falls through to the unmatched count below. An empty atcocd
                    // matches only an empty entry of staticCodeVector.
                    if (currentCode.equals(this.atcocd)) {
    
                        if (x==0) {
                            
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    int currentTotalCounter=0;
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);                                
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        } 
                    }
                }
                
            }

            // Records whose chosen code is in no entry of staticCodeVector end up here, a null
            // atcocd among them. This is the only place where currentCounterOTH and tCounterOTH
            // rise.
            if (!used) {
                        currentTotalCounter++;
                        tTotalCounter++;
                        currentCounterOTH++;
                        tCounterOTH++;
                        
                        // The unmatched row uses the same 12-column layout as matched rows, so
                        // staticStudentVectorTotal can be read row by row without telling the two
                        // kinds apart.
                        if (instancesCB.isSelected()) {

                            Vector tempVec = new Vector();

                            tempVec.add(this.name);
                            tempVec.add(this.stuSID);         
                            tempVec.add(this.grade);
                            tempVec.add(this.homeroom);                                    
                            tempVec.add(this.stschool);
                            tempVec.add(this.atrecdate);     
                            tempVec.add(this.atcocd + " " + this.atcoe);  
                            tempVec.add(this.atcoreason); 
                            tempVec.add(this.atcicd + " " + this.atcie);
                            tempVec.add(this.atcireason);                                            
                            tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                            tempVec.add(this.atdrexreason);      

                            // Unmatched rows share staticStudentVectorOther with rows matched at
                            // index 27, so that vector alone does not tell the two apart; only
                            // currentCounterOTH counts the unmatched ones.
                            staticStudentVectorOther[w].add(tempVec);                                            
                            staticStudentVectorTotal[w].add(tempVec);

                            used=true;
                        }  
            }

        } catch (Exception ex) {
            
            if (ex!=null) {
                
                // getMessage can return null, which prints as "Exception: null"; the exception is
                // not passed on.
                String message3 = "Exception: "+ex.getMessage();  
                System.out.println(message3);

            }
            
        } 
    }    
}
