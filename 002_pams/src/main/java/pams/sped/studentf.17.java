package pams.sped;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.SingleRowTabbedPane;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
	
	// Top-level components
	private SingleRowTabbedPane jtbdpnStudentInfo;
	
	// Student Info ESYP Services Panel components
	private JLabel jlblESYPServicesFreqM1;
	private JTextField jtxtfldESYPServicesFreqM1;
	private JLabel jlblESYPServicesFreqD1;
	private JComboBox jcmbbxESYPServicesFreqD1;
	private JLabel jlblESYPServicesFreqM2;
	private JTextField jtxtfldESYPServicesFreqM2;
	private JLabel jlblESYPServicesFreqD2;
	private JComboBox jcmbbxESYPServicesFreqD2;
	private JLabel jlblESYPServicesFreqM3;
	private JTextField jtxtfldESYPServicesFreqM3;
	private JLabel jlblESYPServicesFreqD3;
	private JComboBox jcmbbxESYPServicesFreqD3;
	private JLabel jlblESYPServicesFreqM4;
	private JTextField jtxtfldESYPServicesFreqM4;
	private JLabel jlblESYPServicesFreqD4;
	private JComboBox jcmbbxESYPServicesFreqD4;
	private JLabel jlblESYPServicesFreqM5;
	private JTextField jtxtfldESYPServicesFreqM5;
	private JLabel jlblESYPServicesFreqD5;
	private JComboBox jcmbbxESYPServicesFreqD5;
	private JLabel jlblESYPServicesFreqM6;
	private JTextField jtxtfldESYPServicesFreqM6;
	private JLabel jlblESYPServicesFreqD6;
	private JComboBox jcmbbxESYPServicesFreqD6;

	// ESYP Panel components	
	private JPanel jpnlESYP;
	private JPanel jpnlESYPEligibility;
	private JLabel jlblESYPScreenDate;
	private JTextField jtxtfldESYPScreenDate;
	private JLabel jlblESYPReferral;
	private JComboBox jcmbbxESYPReferral;
	private JLabel jlblESYPMeetDate;
	private JTextField jtxtfldESYPMeetDate;
	private JLabel jlblESYPDecision;
	private JComboBox jcmbbxESYPDecision;
	private JLabel jlblESYPEligibility;
	private JScrollPane jscrlpnESYPEligibility;
	private JList jlstESYPEligibility;
	private JLabel jlblESYPTransportation;
	private JComboBox jcmbbxESYPTransportation;
	private JLabel jlblESYPExitReason;
	private JComboBox jcmbbxESYPExitReason;
	private JPanel jpnlESYPServiceInfo;
	private JLabel jlblESYPSetting1;
	private JComboBox jcmbbxESYPSetting1;
	private JLabel jlblESYPEmployment;
	private JComboBox jcmbbxESYPEmployment;
	private JLabel jlblESYPAddSettings;
	private JScrollPane jscrlpnESYPAddSettings;
	private JList jlstESYPAddSettings;
	private JLabel jlblESYPTransitionSpecified;
	private JTextField jtxtfldESYPTransitionSpecified;
	private JLabel jlblESYPStartService;
	private JTextField jtxtfldESYPStartService;
	private JLabel jlblESYPTransitionMet;
	private JTextField jtxtfldESYPTransitionMet;
	private JLabel jlblESYPEndService;
	private JTextField jtxtfldESYPEndService;
	private JLabel jlblESYPExcessAbsSpecified;
	private JTextField jtxtfldESYPExcessAbsSpecified;
	private JLabel jlblESYPRegressionSpecified;
	private JTextField jtxtfldESYPRegressionSpecified;
	private JLabel jlblESYPExcessAbsMastered;
	private JTextField jtxtfldESYPExcessAbsMastered;
	private JLabel jlblESYPRegressionMet;
	private JTextField jtxtfldESYPRegressionMet;
	private JLabel jlblESYPLateEntrySpecified;
	private JTextField jtxtfldESYPLateEntrySpecified;
	private JLabel jlblESYPCompOne;
	private JComboBox jcmbbxESYPCompOne;
	private JLabel jlblESYPLateEntryMet;
	private JTextField jtxtfldESYPLateEntryMet;
	private JLabel jlblESYPCompThreeSpecified;
	private JTextField jtxtfldESYPCompThreeSpecified;
	private JLabel jlblESYPExtenCircumSpecified;
	private JTextField jtxtfldESYPExtenCircumSpecified;
	private JLabel jlblESYPCompThreeMet;
	private JTextField jtxtfldESYPCompThreeMet;
	private JLabel jlblESYPExtenCircumMet;
	private JTextField jtxtfldESYPExtenCircumMet;
	private JLabel jlblESYPSelfInjuriousBehavior;
	private JComboBox jcmbbxESYPSelfInjuriousBehavior;
	private JLabel jlblESYPServiceInfoSpace1;
	private JLabel jlblESYPServiceInfoSpace2;
	private JPanel jpnlESYPServices;
	private JPanel jpnlESYPServicesProvided1;
	private JPanel jpnlESYPServicesProvided2;
	private JPanel jpnlESYPServicesProvided3;
	private JPanel jpnlESYPServicesProvided4;
	
	// ESYP Panel
	private void makeESYPPanel () {
		// ESYP Panel
		jpnlESYP.setLayout(new GridLayout(2,1));
		
		// ESYP Eligibility Panel
		jpnlESYPEligibility.setLayout(new GridLayout(4,4));
		jpnlESYPEligibility.setBorder(new TitledBorder (new EtchedBorder(), "Eligibility", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPScreenDate.setText("Screening Date");
		jpnlESYPEligibility.add(jlblESYPScreenDate);
		jpnlESYPEligibility.add(jtxtfldESYPScreenDate);
		jlblESYPReferral.setText("Referral for Eligibility");
		jpnlESYPEligibility.add(jlblESYPReferral);
		jpnlESYPEligibility.add(jcmbbxESYPReferral);
		jlblESYPMeetDate.setText("ESYP Meeting Date");
		jpnlESYPEligibility.add(jlblESYPMeetDate);	
		jpnlESYPEligibility.add(jtxtfldESYPMeetDate);
		jlblESYPDecision.setText("ESYP Decision");
		jpnlESYPEligibility.add(jlblESYPDecision);
		jpnlESYPEligibility.add(jcmbbxESYPDecision);
		jlblESYPEligibility.setText("Eligibility Criteria");
		jpnlESYPEligibility.add(jlblESYPEligibility);
		jscrlpnESYPEligibility.setViewportView(jlstESYPEligibility);
		jpnlESYPEligibility.add(jscrlpnESYPEligibility);
		jlblESYPTransportation.setText("Transportation Type");
		jpnlESYPEligibility.add(jlblESYPTransportation);
		jpnlESYPEligibility.add(jcmbbxESYPTransportation);
		jlblESYPExitReason.setText("Exit Reason");
		jpnlESYPEligibility.add(jlblESYPExitReason);
		jpnlESYPEligibility.add(jcmbbxESYPExitReason);
		jpnlESYP.add(jpnlESYPEligibility);	
		
		// ESYP Service Info Panel
		jpnlESYPServiceInfo.setLayout(new GridLayout(10,4));
		jpnlESYPServiceInfo.setBorder(new TitledBorder (new EtchedBorder(), "Service Information", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPSetting1.setText("ESYP Setting");
		jpnlESYPServiceInfo.add(jlblESYPSetting1);
		jpnlESYPServiceInfo.add(jcmbbxESYPSetting1);
		jlblESYPEmployment.setText("Maintained Paid Emp.?");
		jpnlESYPServiceInfo.add(jlblESYPEmployment);
		jpnlESYPServiceInfo.add(jcmbbxESYPEmployment);
		jlblESYPAddSettings.setText("Additional Settings");
		jpnlESYPServiceInfo.add(jlblESYPAddSettings);
		jscrlpnESYPAddSettings.setViewportView(jlstESYPAddSettings);
		jpnlESYPServiceInfo.add(jscrlpnESYPAddSettings);
		jlblESYPTransitionSpecified.setText("# Transition Steps Spec.");
		jpnlESYPServiceInfo.add(jlblESYPTransitionSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPTransitionSpecified);		
		jlblESYPStartService.setText("Service Start Date");
		jpnlESYPServiceInfo.add(jlblESYPStartService);
		jpnlESYPServiceInfo.add(jtxtfldESYPStartService);
		jlblESYPTransitionMet.setText("# Transition Steps Met");
		jpnlESYPServiceInfo.add(jlblESYPTransitionMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPTransitionMet);
		jlblESYPEndService.setText("Service End Date");
		jpnlESYPServiceInfo.add(jlblESYPEndService);
		jpnlESYPServiceInfo.add(jtxtfldESYPEndService);
		jlblESYPExcessAbsSpecified.setText("Ex. Abs. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPExcessAbsSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPExcessAbsSpecified);
		jlblESYPRegressionSpecified.setText("Regress.-R. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPRegressionSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPRegressionSpecified);
		jlblESYPExcessAbsMastered.setText("Ex. Abs. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPExcessAbsMastered);
		jpnlESYPServiceInfo.add(jtxtfldESYPExcessAbsMastered);
		jlblESYPRegressionMet.setText("Regress.-R. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPRegressionMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPRegressionMet);
		jlblESYPLateEntrySpecified.setText("Late Entry # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPLateEntrySpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPLateEntrySpecified);
		jlblESYPCompOne.setText("Comp. 1: CPI Maint. LRE?");
		jpnlESYPServiceInfo.add(jlblESYPCompOne);
		jpnlESYPServiceInfo.add(jcmbbxESYPCompOne);
		jlblESYPLateEntryMet.setText("Late Entry # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPLateEntryMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPLateEntryMet);
		jlblESYPCompThreeSpecified.setText("Comp. 2: CPI # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPCompThreeSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPCompThreeSpecified);
		jlblESYPExtenCircumSpecified.setText("Exten. Circ. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPExtenCircumSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPExtenCircumSpecified);		
		jlblESYPCompThreeMet.setText("Comp. 2: CPI # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPCompThreeMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPCompThreeMet);
		jlblESYPExtenCircumMet.setText("Exten. Circ. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPExtenCircumMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPExtenCircumMet);
		jlblESYPSelfInjuriousBehavior.setText("Self-In. B.  Maint. or Red.?");
		jpnlESYPServiceInfo.add(jlblESYPSelfInjuriousBehavior);
		jpnlESYPServiceInfo.add(jcmbbxESYPSelfInjuriousBehavior);	
		jpnlESYPServiceInfo.add(jlblESYPServiceInfoSpace1);
		jpnlESYPServiceInfo.add(jlblESYPServiceInfoSpace2);		
		jpnlESYP.add(jpnlESYPServiceInfo);
		
		jtbdpnStudentInfo.addTab("ESYP", jpnlESYP);
		
	}
	
	// ESYP Service Panels (there can be up to 6 services provided)
	private void makeESYPServicesPanel2 () {
		// ESYP Services Panel
		jpnlESYPServices.setLayout(new GridLayout(6,1));
		
		// ESYP Sevice 1 Provided
		jpnlESYPServicesProvided1.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided1.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 1", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
			
		jlblESYPServiceProvided1.setText("1 Service Provided");
		jpnlESYPServicesProvided1.add(jlblESYPServiceProvided1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServiceProvided1);
		jlblESYPServicesFreqM1.setText("Frequency Min/Day");
		jpnlESYPServicesProvided1.add(jlblESYPServicesFreqM1);
		jpnlESYPServicesProvided1.add(jtxtfldESYPServicesFreqM1);
		jlblESYPServProvider1.setText("1 Provider Type");
		jpnlESYPServicesProvided1.add(jlblESYPServProvider1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServProvider1);
		jlblESYPServicesFreqD1.setText("Frequency Days/Week");
		jpnlESYPServicesProvided1.add(jlblESYPServicesFreqD1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServicesFreqD1);
		jlblESYPProviderSSAN1.setText("1 Provider's SSAN");
		jpnlESYPServicesProvided1.add(jlblESYPProviderSSAN1);
		jpnlESYPServicesProvided1.add(jtxtfldESYPProviderSSAN1);
		jpnlESYPServices.add(jpnlESYPServicesProvided1);
		
		// ESYP Sevice 2 Provided
		jpnlESYPServicesProvided2.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided2.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 2", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPServiceProvided2.setText("2  Service Provided");
		jpnlESYPServicesProvided2.add(jlblESYPServiceProvided2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServiceProvided2);
		jlblESYPServicesFreqM2.setText("Frequency Min/Day");
		jpnlESYPServicesProvided2.add(jlblESYPServicesFreqM2);
		jpnlESYPServicesProvided2.add(jtxtfldESYPServicesFreqM2);
		jlblESYPServProvider2.setText("2 Provider Type");
		jpnlESYPServicesProvided2.add(jlblESYPServProvider2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServProvider2);
		jlblESYPServicesFreqD2.setText("Frequency Days/Week");
		jpnlESYPServicesProvided2.add(jlblESYPServicesFreqD2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServicesFreqD2);
		jlblESYPProviderSSAN2.setText("2 Provider's SSAN");
		jpnlESYPServicesProvided2.add(jlblESYPProviderSSAN2);
		jpnlESYPServicesProvided2.add(jtxtfldESYPProviderSSAN2);	
		jpnlESYPServices.add(jpnlESYPServicesProvided2);
		
		// ESYP Sevice 3 Provided
		jpnlESYPServicesProvided3.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided3.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 3", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPServiceProvided3.setText("3  Service Provided");
		jpnlESYPServicesProvided3.add(jlblESYPServiceProvided3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServiceProvided3);
		jlblESYPServicesFreqM3.setText("Frequency Min/Day");
		jpnlESYPServicesProvided3.add(jlblESYPServicesFreqM3);
		jpnlESYPServicesProvided3.add(jtxtfldESYPServicesFreqM3);
		jlblESYPServProvider3.setText("3 Provider Type");
		jpnlESYPServicesProvided3.add(jlblESYPServProvider3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServProvider3);
		jlblESYPServicesFreqD3.setText("Frequency Days/Week");
		jpnlESYPServicesProvided3.add(jlblESYPServicesFreqD3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServicesFreqD3);
		jlblESYPProviderSSAN3.setText("3 Provider's SSAN");
		jpnlESYPServicesProvided3.add(jlblESYPProviderSSAN3);
		jpnlESYPServicesProvided3.add(jtxtfldESYPProviderSSAN3);		
		jpnlESYPServices.add(jpnlESYPServicesProvided3);
	
		// ESYP Sevice 4 Provided
		jpnlESYPServicesProvided4.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided4.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 4", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided4.setText("4  Service Provided");
		jpnlESYPServicesProvided4.add(jlblESYPServiceProvided4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServiceProvided4);
		jlblESYPServicesFreqM4.setText("Frequency Min/Day");
		jpnlESYPServicesProvided4.add(jlblESYPServicesFreqM4);
		jpnlESYPServicesProvided4.add(jtxtfldESYPServicesFreqM4);
		jlblESYPServProvider4.setText("4 Provider Type");
		jpnlESYPServicesProvided4.add(jlblESYPServProvider4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServProvider4);
		jlblESYPServicesFreqD4.setText("Frequency Days/Week");
		jpnlESYPServicesProvided4.add(jlblESYPServicesFreqD4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServicesFreqD4);
		jlblESYPProviderSSAN4.setText("4 Provider's SSAN");
		jpnlESYPServicesProvided4.add(jlblESYPProviderSSAN4);
		jpnlESYPServicesProvided4.add(jtxtfldESYPProviderSSAN4);		
		jpnlESYPServices.add(jpnlESYPServicesProvided4);
		// ESYP Sevice 5 Provided
		jpnlESYPServicesProvided5.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided5.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 5", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided5.setText("5  Service Provided");
		jpnlESYPServicesProvided5.add(jlblESYPServiceProvided5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServiceProvided5);
		jlblESYPServicesFreqM5.setText("Frequency Min/Day");
		jpnlESYPServicesProvided5.add(jlblESYPServicesFreqM5);		
		jpnlESYPServicesProvided5.add(jtxtfldESYPServicesFreqM5);
		jlblESYPServProvider5.setText("5 Provider Type");
		jpnlESYPServicesProvided5.add(jlblESYPServProvider5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServProvider5);
		jlblESYPServicesFreqD5.setText("Frequency Days/Week");
		jpnlESYPServicesProvided5.add(jlblESYPServicesFreqD5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServicesFreqD5);
		jlblESYPProviderSSAN5.setText("5 Provider's SSAN");
		jpnlESYPServicesProvided5.add(jlblESYPProviderSSAN5);
		jpnlESYPServicesProvided5.add(jtxtfldESYPProviderSSAN5);	
		jpnlESYPServices.add(jpnlESYPServicesProvided5);
		// ESYP Sevice 6 Provided
		jpnlESYPServicesProvided6.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided6.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 6", TitledBorder.LEADING, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided6.setText("6  Service Provided");
		jpnlESYPServicesProvided6.add(jlblESYPServiceProvided6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServiceProvided6);
		jlblESYPServicesFreqM6.setText("Frequency Min/Day");
		jpnlESYPServicesProvided6.add(jlblESYPServicesFreqM6);
		jpnlESYPServicesProvided6.add(jtxtfldESYPServicesFreqM6);
		jlblESYPServProvider6.setText("6 Provider Type");
		jpnlESYPServicesProvided6.add(jlblESYPServProvider6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServProvider6);
		jlblESYPServicesFreqD6.setText("Frequency Days/Week");
		jpnlESYPServicesProvided6.add(jlblESYPServicesFreqD6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServicesFreqD6);
		jlblESYPProviderSSAN6.setText("6 Provider's SSAN");
		jpnlESYPServicesProvided6.add(jlblESYPProviderSSAN6);
		jpnlESYPServicesProvided6.add(jtxtfldESYPProviderSSAN6);	
		jpnlESYPServices.add(jpnlESYPServicesProvided6);	
		
		jtbdpnStudentInfo.addTab("ESYP Services", jpnlESYPServices);
	}
}
