package pams.sped;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observer;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.SingleRowTabbedPane;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
    private Color blue = new Color(39,150,177);
    private Color lightRed = new Color(255,153,153);
    private ResultSet rs,rs2;
   	private SingleRowTabbedPane jtbdpnStudentInfo;
   	private JLabel jlblRenote,jlblEval,jlblIep,jlblActionDue;
   	private JTextField jtxtfldRequestPermissionDate,jtxtfldReEvalNoticeDate,jtxtfldDateReportToSupervisor,jtxtfldParentSignsPlacementDate,jtxtfldServPlanDate;
   	private java.util.Date asofdateD;
    
    private void calculateActionDue() {
        jlblRenote.setForeground(Color.blue);
        jlblEval.setForeground(Color.blue);
        jlblIep.setForeground(Color.blue);
        jlblActionDue.setText("");
        Calendar stC = new GregorianCalendar();
        stC = getLastMonday();
        Calendar enC = new GregorianCalendar();
        enC = getLastMonday();
        Calendar sC = new GregorianCalendar(stC.get(Calendar.YEAR), stC.get(Calendar.MONTH), stC.get(Calendar.DATE));
        Calendar eC = new GregorianCalendar(enC.get(Calendar.YEAR), enC.get(Calendar.MONTH), enC.get(Calendar.DATE));
        String renoteS = "";
        String evalS = "";
        String iepS = "";
        
        try {
    		String screenDec = makeString(rs.getString("sescreendeccode"));
    		java.util.Date paD = rs.getDate("serecreqpaservdate");
    		java.util.Date reqD = rs.getDate("sereqpermiedate");
    		java.util.Date rptD = rs.getDate("secomprptdisspvdate");
    		java.util.Date scrD = rs.getDate("sescreendecdate");
    		String stDec = makeString(rs.getString("sedecisioniecode"));
    		java.util.Date decD = rs.getDate("sedecisioniedate");
    		java.util.Date notD = rs.getDate("senoticesentredate");
    		String exceptS = makeString(rs.getString("seprimexceptcode"));
    		int ieptype = rs.getInt("seieptypecode");
    		String schoolS = makeString(rs2.getString("stschool"));
    		java.util.Date servD = rs.getDate("seservplandate");
    		java.util.Date iepD = rs.getDate("separsignplcdate");
    		java.util.Date sysD = new java.util.Date();
    		java.util.Date birthD = rs2.getDate("stbirthdate");
    		java.util.Date progExitD = rs.getDate("seprogexitdate");
    		int exitCodeI = rs.getInt("sespprogexitcode");
    		String released = makeString(rs.getString("sereleased"));
    		if(released.equals("Y")){
    		    jlblRenote.setText(this.padString(renoteS,33));
    	        jlblEval.setText(this.padString(evalS,33));
    	        jlblIep.setText(this.padString(iepS,33));
    		} else {
    		    Calendar age9C = new GregorianCalendar();
        		Calendar age15C = new GregorianCalendar();
        		Calendar age5C = new GregorianCalendar();
        		Calendar rptC = new GregorianCalendar();
        		String str = "";
        		Calendar stD = new GregorianCalendar();
        		Calendar endD = new GregorianCalendar();
        		Calendar paC = new GregorianCalendar();
        		Calendar due = new GregorianCalendar();
        		Calendar sepC;
        		Calendar marC;
        		Calendar newStD = new GregorianCalendar();
        		stD = sC;
        		endD = eC;
        		newStD = (Calendar)stD.clone();
        		Calendar sixWC = (Calendar)stD.clone();
        		sixWC.add(Calendar.DATE,40);
        		Calendar stD59 = (Calendar)stD.clone();
        		stD59 = workingDays(5,stD59,59);
        		Calendar endD61 = (Calendar)endD.clone();
        		endD61 = workingDays(5,endD61,61);
        		
        		marC = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		marC = negWorkingDays(5,marC,59);
        		sepC = new GregorianCalendar(stD.get(Calendar.YEAR),8,1);
        		Calendar may31C = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		Calendar aprC = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		aprC = negWorkingDays(5,aprC,30);
        		int extYear = (int)stD.get(Calendar.YEAR);
        		int len = 0;
        		int extR = rs.getInt("seextenreasoncode1");
        		int extR2 = rs.getInt("seextenreasoncode2");
        		int extR3 = rs.getInt("seextenreasoncode3");
        		int extR4 = rs.getInt("seextenreasoncode4");
        		boolean end0fSchExt = false;
        		if(extR==2||extR2==2||extR3==2||extR4==2){
        		    end0fSchExt = true;
        		}
        		int extenDays = 0;
        		if(extR!=0){
        		    extenDays = extenDays + this.calcExten(extR);
        		}
        		if(extR2!=0){
        		    extenDays = extenDays + this.calcExten(extR2);
        		}
        		if(extR3!=0){
        		    extenDays = extenDays + this.calcExten(extR3);
        		}
        		if(extR4!=0){
        		    extenDays = extenDays + this.calcExten(extR4);
        		}
        		
        		//****************************************************************************
                //	Process RE-Note 
                //****************************************************************************
        		Calendar reNoteC = new GregorianCalendar();
        		if((screenDec.equals("3")&&scrD!=null&&paD!=null&&reqD==null&&rptD==null)&&progExitD==null){
            		paC.setTime(paD);
            		due = workingDays(5,paC,9);
            		String dueS = yrFirstCalFormat(due);
            		String endS = yrFirstCalFormat(endD);
            		System.out.println("Par Note Due: "+dueS+", End: "+endS);
            		renoteS = "Par Note Due: "+dueS;
            		if(due.before(endD)==true){
            		    jlblRenote.setForeground(Color.red);
                        jlblActionDue.setText("ParNote   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldRequestPermissionDate.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		} 

        		//****************************************************************************
                //	Process IE Due 
                //****************************************************************************
        		if(stDec.equals("Y")&&rptD==null&&decD!=null&&progExitD==null){
            		paC.setTime(decD);
            		if(end0fSchExt){
            		    if(paC.get(Calendar.YEAR)!=extYear){
                			marC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                		    marC = negWorkingDays(5,marC,59);
                		    may31C = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                		    aprC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                    		aprC = this.negWorkingDays(5,aprC,30);
                    		sepC = new GregorianCalendar(paC.get(Calendar.YEAR),8,1);
                    		extYear = (int)paC.get(Calendar.YEAR);
            		    }
                		if(paC.after(marC)==true){//marC is 59 work days prior to May 31
                		    Calendar sepClone = (Calendar)sepC.clone();
                    		if(paC.after(aprC)){//aprC is 30 work days prior to May 31
                            	due = workingDays(5,sepClone,59+extenDays);//working days after Sept 1;
                			} else {
                            	//catch if decision date is just after september 1st
                    			due = paC;
                    			if(due.after(sepClone)){
                        			System.out.println("Calculated from decDate and not Sept. 1st, added on exten days.");
                                	due = workingDays(5,paC,59+extenDays);
                    			} else {
                    				int nwC = this.calcNumWorkDays(5,due,may31C);
                    			    int finalDays = 58-nwC;
                    			    due = workingDays(5,sepClone,finalDays+extenDays);
                    			}
                			}
                		} else {
                    		due = workingDays(5,paC,59+extenDays);
                		}
            		} else {
                		due = workingDays(5,paC,59+extenDays);
            		}
    	    		String dueS = yrFirstCalFormat(due);
    	    		String endS = yrFirstCalFormat(endD);
    	    		String paS = yrFirstCalFormat(paC);
    	    		System.out.println("IE Due: "+dueS+", End: "+endS+", paC: "+paS);
    	    		evalS = "IE Due: "+dueS;
            		if(due.before(endD)==true){
            		    jlblEval.setForeground(Color.red);
                        jlblActionDue.setText("IE Due   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldDateReportToSupervisor.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		} 
                
                //****************************************************************************
                //	Process RE - 3 year anniversary
                //****************************************************************************
        		if((!exceptS.equals("24")&&!exceptS.equals("99"))&&rptD!=null&&
        		        (notD==null||(notD!=null&&!rptD.before(notD)))&& 
                    (progExitD==null||
                            (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )){
            		paC.setTime(rptD);
            		paC.add(Calendar.YEAR,3);
            		System.out.println("paC: "+yrFirstCalFormat(paC));
            		
            		due = negWorkingDays(5,paC,59+extenDays);
            		String dueS = yrFirstCalFormat(due);
                    String endS = yrFirstCalFormat(endD);
                    System.out.println("RE Note: "+dueS+", End: "+endS);
                    renoteS = "RE Note Due: "+dueS;
    	    		reNoteC.setTime(rptD);
    	    		reNoteC.add(Calendar.YEAR,3);
    	    		reNoteC = negWorkingDays(5,reNoteC,59+extenDays);
            		if(due.before(endD)==true){
            		    jlblRenote.setForeground(Color.red);
                        jlblActionDue.setText("RE Note   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldReEvalNoticeDate.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		}

                //****************************************************************************
                //	Process RE Due
                //****************************************************************************
        		if(!exceptS.equals("24")&&!exceptS.equals("99")&&rptD!=null&&
                         (progExitD==null||
                         (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                     )){
            		if(notD!=null&&notD.after(rptD)){
            		    paC.setTime(notD);
            		    Calendar lastE = new GregorianCalendar();
            		    lastE.setTime(rptD);
            		    Calendar birth = new GregorianCalendar();
                        if(birthD!=null){
                            birth.setTime(birthD);
                        }
                        if(end0fSchExt){
                		    if(paC.get(Calendar.YEAR)!=extYear){
                			    marC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                			    marC = negWorkingDays(5,marC,59);
                			    may31C = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                			    aprC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                	    		aprC = negWorkingDays(5,aprC,30);
                	    		sepC = new GregorianCalendar(paC.get(Calendar.YEAR),8,1);
                	    		extYear = (int)paC.get(Calendar.YEAR);
                		    }
                		    if(paC.after(marC)==true){//marC is 59 work days prior to May 31
                			    Calendar sepClone = (Calendar)sepC.clone();
                			    due = paC;
                			    String testdueS = yrFirstCalFormat(due);
                			    int nwC = this.calcNumWorkDays(5,due,may31C);
                			    int finalDays = 58-nwC;
                			    due = workingDays(5,sepClone,finalDays+extenDays);
                			    testdueS = yrFirstCalFormat(due);
        		    		} else {
            		    		due = workingDays(5,paC,59);
            		    		if(due!=null){
            		    			due = this.correctDueDate(due,lastE,birth,exceptS);
            		     		}
            		    		if(extenDays>0){
            		    			due = workingDays(5,due,extenDays);
            		    		} else {
            		    			due = checkHolidays(due);//check for holidays
            		    		}
        		    		}
        		    	} else {
            		    	due = workingDays(5,paC,59);
        		    		if(due!=null){
        		    			due = this.correctDueDate(due,lastE,birth,exceptS);
        		     		}
        		    		if(extenDays>0){
        		    			due = workingDays(5,due,extenDays);
        		    		} else {
        		    			due = checkHolidays(due);//check for holidays
        		    		}
        		    	}
        		    	String dueS = yrFirstCalFormat(due);
        		    	String endS = yrFirstCalFormat(endD);
        	    		evalS = "RE Due: "+dueS;
                		if(due.before(endD)==true){
                		    jlblEval.setForeground(Color.red);
                            jlblActionDue.setText("RE Due   ");
                            jlblActionDue.setForeground(Color.red);
                            jtxtfldDateReportToSupervisor.setBackground(lightRed);
                            jlblActionDue.addMouseListener(new MouseAdapter(){
                            	public void mousePressed(MouseEvent me){
                            		jtbdpnStudentInfo.setSelectedIndex(4);
                            		}
                            });
                		}
            		} else {
            		    due.setTime(rptD);
            		    Calendar birth = new GregorianCalendar();
                        if(birthD!=null){
                            birth.setTime(birthD);
                        }
        	    		
    		    		if(due!=null){
    		    			due = this.correctDueDate2(due,birth,exceptS);
    		     		}
    		    		if(extenDays>0){
    		    			due = workingDays(5,due,extenDays);
    		    		} else {
    		    			due = checkHolidays(due);//check for holidays
    		    		}
        		    	String dueS = yrFirstCalFormat(due);
        		    	String endS = yrFirstCalFormat(endD);
        	    		evalS = "RE Due: "+dueS;
        	    		Calendar asOfC = new GregorianCalendar();
            		    asOfC.setTime(asofdateD);
                		if(due.before(endD)==true){
                		    jlblEval.setForeground(Color.red);
                            jlblActionDue.setText("RE Due   ");
                            jlblActionDue.setForeground(Color.red);
                            jtxtfldDateReportToSupervisor.setBackground(lightRed);
                            jlblActionDue.addMouseListener(new MouseAdapter(){
                            	public void mousePressed(MouseEvent me){
                            		jtbdpnStudentInfo.setSelectedIndex(4);
                            		}
                            });
            			}
            		}
        		}

                //****************************************************************************
                //	NOCAT notice due
                //****************************************************************************
        		if(exceptS.equals("17")&&(progExitD==null||
                        (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )&&birthD!=null){
            		paC.setTime(birthD);
            		paC.add(Calendar.YEAR,6);
            		age5C.setTime(birthD);
            		age5C.add(Calendar.YEAR,6);
            		age5C.add(Calendar.DATE,-60);
            		if(rptD!=null){
            			rptC.setTime(rptD);
            		}
            		if((rptD!=null&&rptC.before(age5C)==true)&&(notD==null||(notD!=null&&rptD.after(notD)))){
                		due = negWorkingDays(5,paC,59);
                		if(reNoteC.after(due)){
                    		String dueS = yrFirstCalFormat(due);
                    		String endS = yrFirstCalFormat(endD);
                    		System.out.println("NOCAT Due: "+dueS+", End: "+endS);
                    		renoteS = "NOCAT Due: "+dueS;
                    		if(due.before(endD)==true){
                    		    jlblRenote.setForeground(Color.red);
                        		jlblActionDue.setText("NOCAT   ");
                                jlblActionDue.setForeground(Color.red);
                                if(notD==null){
                                	jtxtfldReEvalNoticeDate.setBackground(lightRed);
                                } else {
                                    jtxtfldDateReportToSupervisor.setBackground(lightRed);
                                }
                                jlblActionDue.addMouseListener(new MouseAdapter(){
                                public void mousePressed(MouseEvent me){
                                	jtbdpnStudentInfo.setSelectedIndex(4);
                                	}
                                });
                    		}
                		}
            		}
        		}
                
                //****************************************************************************
                //	DD notice due
                //****************************************************************************
        		if(exceptS.equals("7")&&(progExitD==null||
                        (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )&&birthD!=null){
            		paC.setTime(birthD);
            		paC.add(Calendar.YEAR,9);
            		age9C.setTime(birthD);
            		age9C.add(Calendar.YEAR,9);
            		age9C.add(Calendar.DATE,-60);
            		if(rptD!=null){
            			rptC.setTime(rptD);
            		}
            		if((rptD!=null&&rptC.before(age9C)==true)&&(notD==null||(notD!=null&&rptD.after(notD)))){
                		due = negWorkingDays(5,paC,59);
                		System.out.println("reNoteC: "+yrFirstCalFormat(reNoteC));
                		System.out.println("due: "+yrFirstCalFormat(due));
                		if(reNoteC.after(due)){
                    		String dueS = yrFirstCalFormat(due);
                    		String endS = yrFirstCalFormat(endD);
                    		System.out.println("DD Note Due: "+dueS+", End: "+endS);
                    		renoteS = "DD Note Due: "+dueS;
                    		if(due.before(endD)==true){
                    		    jlblRenote.setForeground(Color.red);
                        		jlblActionDue.setText("DD Note   ");
                                jlblActionDue.setForeground(Color.red);
                                if(notD==null){
                                	jtxtfldReEvalNoticeDate.setBackground(lightRed);
                                } else {
                                    jtxtfldDateReportToSupervisor.setBackground(lightRed);
                                }
                                jlblActionDue.addMouseListener(new MouseAdapter(){
                                public void mousePressed(MouseEvent me){
                                	jtbdpnStudentInfo.setSelectedIndex(4);
                                	}
                                });
                    		}
                		}
            		}
        		}

                //****************************************************************************
                //	ANNUAL IEP 
                //****************************************************************************
        		if((!exceptS.equals("24")&&!exceptS.equals("99"))&&rptD!=null&&ieptype!=4&&
                    (progExitD==null||
                            (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )){
            		if(schoolS.length()>3&&servD!=null){
                		due.setTime(servD);
                		due.add(Calendar.YEAR,1);
                		due = checkHolidays(due);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("Srv Due: "+dueS+", End: "+endS);
                        iepS = "Srv Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("Srv Due   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldServPlanDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else if(schoolS.length()>3&&servD==null){
                		due.setTime(rptD);
                		due = workingDays(5,due,30);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("1st Srv: "+dueS+", End: "+endS);
                        iepS = "1st Srv Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("1st Srv   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldServPlanDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else if(iepD==null){
                		due.setTime(rptD);
                		due = workingDays(5,due,30);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("1st IEP: "+dueS+", End: "+endS);
                        iepS = "1st IEP Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("1st IEP   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldParentSignsPlacementDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else {
                		due.setTime(iepD);
                		due.add(Calendar.YEAR,1);
                		due = checkHolidays(due);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("IEP Due: "+dueS+", End: "+endS);
                        iepS = "IEP Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("IEP Due   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldParentSignsPlacementDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		}
        		}
    	        jlblRenote.setText(this.padString(renoteS,33));
    	        jlblEval.setText(this.padString(evalS,33));
    	        jlblIep.setText(this.padString(iepS,33));
    		}
        } catch(SQLException se){
			String message = "SQL Exception: "+ se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
		} //end catch
    }
    
	private String padString(String aString, int pad){
    	if(aString.length()<pad){
    		String padString = aString;
    		while(padString.length()<pad){
    			padString = " "+padString;
    		}
    		aString = padString;
    	} else {
    		aString = aString.substring(0,pad);
    	}
    	return aString;
    }
    
    private Calendar correctDueDate(Calendar due, Calendar eval, Calendar bir, String ex ){
    	if(ex.equals("0")==false&&ex.equals("17")){//NOCAT
    		bir.add(Calendar.YEAR,6);
    		bir = checkHolidays(bir);
    		if(due.after(bir)){
    			return bir;
    		} else {
    			eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
        		eval = checkHolidays(eval);
        		if(due.before(eval)){
        			return due;
        		} else {
        			return eval;
        		}
    		}
    	} else if(ex.equals("0")==false&&ex.equals("7")){//DD Note
    		bir.add(Calendar.YEAR,9);
    		bir = checkHolidays(bir);
    		if(due.after(bir)){
    			return bir;
    		} else {
    			eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
        		eval = checkHolidays(eval);
        		if(due.before(eval)){
        			return due;
        		} else {
        			return eval;
        		}
    		}

    	} else {
    		eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
    		eval = checkHolidays(eval);
    		if(due.before(eval)){
    			return due;
    		} else {
    			return eval;
    		}
    	}
    }
    
    private Calendar correctDueDate2(Calendar eval, Calendar bir, String ex ){
    	//3 years after the evaluation, or earlier when the NOCAT or DD notice is due first
    	if(ex.equals("0")==false&&ex.equals("17")){//NOCAT
    		bir.add(Calendar.YEAR,6);
    		bir = this.checkHolidays(bir);
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		if(bir.after(eval)){//birth date limit comes after the re-evaluation
    			return eval;
    		} else {
    			return bir;
    		}
    	} else if(ex.equals("0")==false&&ex.equals("7")){//Dev disa
    		bir.add(Calendar.YEAR,9);
    		bir = this.checkHolidays(bir);
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		if(bir.after(eval)){
    			return eval;
    		} else {
    			return bir;
    		}
    	} else {
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		return eval;
    	}
    }
}
