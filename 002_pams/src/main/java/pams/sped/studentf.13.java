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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.SingleRowTabbedPane;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
    private SingleRowTabbedPane jtbdpnStudentInfo;

    // Supplemental Services Tab
    private JScrollPane jscrlpnSupServices;
    private JPanel jpnlSupServices;
    private JPanel jpnlSupService1;
    private JLabel jlblSupServicesProvided1;
    private JComboBox jcmbbxSupServicesProvided1;
    private JLabel jlblSupServProviderSSAN1;
    private JTextField jtxtfldSupServProviderSSAN1;
    private JLabel jlblSupServProviderCat1;
    private JComboBox jcmbbxSupServProviderCat1;
    private JLabel jlblSupServCat1;
    private JComboBox jcmbbxSupServCat1;
    private JLabel jlblSupServDeliveryOpt1;
    private JComboBox jcmbbxSupServDeliveryOpt1;
    private JLabel jlblSupServAgency1;
    private JComboBox jcmbbxSupServAgency1;
    private JLabel jlblSupServStartDate1;
    private JTextField jtxtfldSupServStartDate1;
    private JLabel jlblSupServEndDate1;
    private JTextField jtxtfldSupServEndDate1;
    private JLabel jlblSupServEndReason1;
    private JComboBox jcmbbxSupServEndReason1;
    private JLabel jlblSupServFreqM1;
    private JTextField jtxtfldSupServFreqM1;
    private JLabel jlblSupServFreqD1;
    private JComboBox jcmbbxSupServFreqD1;

    private JLabel jlblSupServ1Space1;
    private JLabel jlblSupServ1Space2;

    private JPanel jpnlSupService2;
    private JLabel jlblSupServicesProvided2;
    private JComboBox jcmbbxSupServicesProvided2;
    private JLabel jlblSupServProviderSSAN2;
    private JTextField jtxtfldSupServProviderSSAN2;
    private JLabel jlblSupServProviderCat2;
    private JComboBox jcmbbxSupServProviderCat2;
    private JLabel jlblSupServCat2;
    private JComboBox jcmbbxSupServCat2;
    private JLabel jlblSupServDeliveryOpt2;
    private JComboBox jcmbbxSupServDeliveryOpt2;
    private JLabel jlblSupServAgency2;
    private JComboBox jcmbbxSupServAgency2;
    private JLabel jlblSupServStartDate2;
    private JTextField jtxtfldSupServStartDate2;
    private JLabel jlblSupServEndDate2;
    private JTextField jtxtfldSupServEndDate2;
    private JLabel jlblSupServEndReason2;
    private JComboBox jcmbbxSupServEndReason2;
    private JLabel jlblSupServFreqM2;
    private JTextField jtxtfldSupServFreqM2;
    private JLabel jlblSupServFreqD2;
    private JComboBox jcmbbxSupServFreqD2;

    private JLabel jlblSupServ2Space1;
    private JLabel jlblSupServ2Space2;

    private JPanel jpnlSupService3;
    private JLabel jlblSupServicesProvided3;
    private JComboBox jcmbbxSupServicesProvided3;
    private JLabel jlblSupServProviderSSAN3;
    private JTextField jtxtfldSupServProviderSSAN3;
    private JLabel jlblSupServProviderCat3;
    private JComboBox jcmbbxSupServProviderCat3;
    private JLabel jlblSupServCat3;
    private JComboBox jcmbbxSupServCat3;
    private JLabel jlblSupServDeliveryOpt3;
    private JComboBox jcmbbxSupServDeliveryOpt3;
    private JLabel jlblSupServAgency3;
    private JComboBox jcmbbxSupServAgency3;
    private JLabel jlblSupServStartDate3;
    private JTextField jtxtfldSupServStartDate3;
    private JLabel jlblSupServEndDate3;
    private JTextField jtxtfldSupServEndDate3;
    private JLabel jlblSupServEndReason3;
    private JComboBox jcmbbxSupServEndReason3;
    private JLabel jlblSupServFreqM3;
    private JTextField jtxtfldSupServFreqM3;
    private JLabel jlblSupServFreqD3;
    private JComboBox jcmbbxSupServFreqD3;

    private JLabel jlblSupServ3Space1;
    private JLabel jlblSupServ3Space2;

    private JPanel jpnlSupService4;
    private JLabel jlblSupServicesProvided4;
    private JComboBox jcmbbxSupServicesProvided4;
    private JLabel jlblSupServProviderSSAN4;
    private JTextField jtxtfldSupServProviderSSAN4;
    private JLabel jlblSupServProviderCat4;
    private JComboBox jcmbbxSupServProviderCat4;
    private JLabel jlblSupServCat4;
    private JComboBox jcmbbxSupServCat4;
    private JLabel jlblSupServDeliveryOpt4;
    private JComboBox jcmbbxSupServDeliveryOpt4;
    private JLabel jlblSupServAgency4;
    private JComboBox jcmbbxSupServAgency4;
    private JLabel jlblSupServStartDate4;
    private JTextField jtxtfldSupServStartDate4;
    private JLabel jlblSupServEndDate4;
    private JLabel jlblSupServEndReason4;

    private void makeSupServicesPanel() {
	// layout for tab
        jpnlSupServices.setLayout(new GridLayout(6,1));

        // First supplemental service
            // layout for subfield
        jpnlSupService1.setLayout(new GridLayout(6,4));
        jpnlSupService1.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 1",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided1.setText("Service Provided");
        jpnlSupService1.add(jlblSupServicesProvided1);
        jpnlSupService1.add(jcmbbxSupServicesProvided1);
        jlblSupServProviderSSAN1.setText("Provider's SSAN");
        jpnlSupService1.add(jlblSupServProviderSSAN1);
        jpnlSupService1.add(jtxtfldSupServProviderSSAN1);
        jlblSupServProviderCat1.setText("Provider Category");
        jpnlSupService1.add(jlblSupServProviderCat1);
        jpnlSupService1.add(jcmbbxSupServProviderCat1);
        jlblSupServCat1.setText("Service Category");
        jpnlSupService1.add(jlblSupServCat1);
        jpnlSupService1.add(jcmbbxSupServCat1);
        jlblSupServDeliveryOpt1.setText("Delivery Option");
        jpnlSupService1.add(jlblSupServDeliveryOpt1);
        jpnlSupService1.add(jcmbbxSupServDeliveryOpt1);
        jlblSupServAgency1.setText("Service Agency");
        jpnlSupService1.add(jlblSupServAgency1);
        jpnlSupService1.add(jcmbbxSupServAgency1);
        jlblSupServStartDate1.setText("Service Start Date");
        jpnlSupService1.add(jlblSupServStartDate1);
        jpnlSupService1.add(jtxtfldSupServStartDate1);
        jlblSupServEndDate1.setText("Service End Date");
        jpnlSupService1.add(jlblSupServEndDate1);
        jpnlSupService1.add(jtxtfldSupServEndDate1);
        jlblSupServEndReason1.setText("Reason for Ending");
        jpnlSupService1.add(jlblSupServEndReason1);
        jpnlSupService1.add(jcmbbxSupServEndReason1);
        jlblSupServFreqM1.setText("Frequency Min/Day");
        jpnlSupService1.add(jlblSupServFreqM1);
        jpnlSupService1.add(jtxtfldSupServFreqM1);
        jlblSupServFreqD1.setText("Frequency Days/Week");
        jpnlSupService1.add(jlblSupServFreqD1);
        jpnlSupService1.add(jcmbbxSupServFreqD1);
	    jpnlSupService1.add(jlblSupServ1Space1);
	    jpnlSupService1.add(jlblSupServ1Space2);
        jpnlSupServices.add(jpnlSupService1);	// first supplemental service
        // End first supplemental service

        // Second supplemental service
            // layout for subfield
        jpnlSupService2.setLayout(new GridLayout(6,4));
        jpnlSupService2.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 2",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided2.setText("Service Provided");
        jpnlSupService2.add(jlblSupServicesProvided2);
        jpnlSupService2.add(jcmbbxSupServicesProvided2);
        jlblSupServProviderSSAN2.setText("Provider's SSAN");
        jpnlSupService2.add(jlblSupServProviderSSAN2);
        jpnlSupService2.add(jtxtfldSupServProviderSSAN2);
        jlblSupServProviderCat2.setText("Provider Category");
        jpnlSupService2.add(jlblSupServProviderCat2);
        jpnlSupService2.add(jcmbbxSupServProviderCat2);
        jlblSupServCat2.setText("Service Category");
        jpnlSupService2.add(jlblSupServCat2);
        jpnlSupService2.add(jcmbbxSupServCat2);
        jlblSupServDeliveryOpt2.setText("Delivery Option");
        jpnlSupService2.add(jlblSupServDeliveryOpt2);
        jpnlSupService2.add(jcmbbxSupServDeliveryOpt2);
        jlblSupServAgency2.setText("Service Agency");
        jpnlSupService2.add(jlblSupServAgency2);
        jpnlSupService2.add(jcmbbxSupServAgency2);
        jlblSupServStartDate2.setText("Service Start Date");
        jpnlSupService2.add(jlblSupServStartDate2);
        jpnlSupService2.add(jtxtfldSupServStartDate2);
        jlblSupServEndDate2.setText("Service End Date");
        jpnlSupService2.add(jlblSupServEndDate2);
        jpnlSupService2.add(jtxtfldSupServEndDate2);
        jlblSupServEndReason2.setText("Reason for Ending");
        jpnlSupService2.add(jlblSupServEndReason2);
        jpnlSupService2.add(jcmbbxSupServEndReason2);
        jlblSupServFreqM2.setText("Frequency Min/Day");
        jpnlSupService2.add(jlblSupServFreqM2);
        jpnlSupService2.add(jtxtfldSupServFreqM2);
        jlblSupServFreqD2.setText("Frequency Days/Week");
        jpnlSupService2.add(jlblSupServFreqD2);
        jpnlSupService2.add(jcmbbxSupServFreqD2);
	    jpnlSupService2.add(jlblSupServ2Space1);
	    jpnlSupService2.add(jlblSupServ2Space2);
        jpnlSupServices.add(jpnlSupService2);	// second supplemental service
        // End second supplemental service

        // Third supplemental service
            // layout for subfield
        jpnlSupService3.setLayout(new GridLayout(6,4));
        jpnlSupService3.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 3",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided3.setText("Service Provided");
        jpnlSupService3.add(jlblSupServicesProvided3);
        jpnlSupService3.add(jcmbbxSupServicesProvided3);
        jlblSupServProviderSSAN3.setText("Provider's SSAN");
        jpnlSupService3.add(jlblSupServProviderSSAN3);
        jpnlSupService3.add(jtxtfldSupServProviderSSAN3);
        jlblSupServProviderCat3.setText("Provider Category");
        jpnlSupService3.add(jlblSupServProviderCat3);
        jpnlSupService3.add(jcmbbxSupServProviderCat3);
        jlblSupServCat3.setText("Service Category");
        jpnlSupService3.add(jlblSupServCat3);
        jpnlSupService3.add(jcmbbxSupServCat3);
        jlblSupServDeliveryOpt3.setText("Delivery Option");
        jpnlSupService3.add(jlblSupServDeliveryOpt3);
        jpnlSupService3.add(jcmbbxSupServDeliveryOpt3);
        jlblSupServAgency3.setText("Service Agency");
        jpnlSupService3.add(jlblSupServAgency3);
        jpnlSupService3.add(jcmbbxSupServAgency3);
        jlblSupServStartDate3.setText("Service Start Date");
        jpnlSupService3.add(jlblSupServStartDate3);
        jpnlSupService3.add(jtxtfldSupServStartDate3);
        jlblSupServEndDate3.setText("Service End Date");
        jpnlSupService3.add(jlblSupServEndDate3);
        jpnlSupService3.add(jtxtfldSupServEndDate3);
        jlblSupServEndReason3.setText("Reason for Ending");
        jpnlSupService3.add(jlblSupServEndReason3);
        jpnlSupService3.add(jcmbbxSupServEndReason3);
        jlblSupServFreqM3.setText("Frequency Min/Day");
        jpnlSupService3.add(jlblSupServFreqM3);
        jpnlSupService3.add(jtxtfldSupServFreqM3);
        jlblSupServFreqD3.setText("Frequency Days/Week");
        jpnlSupService3.add(jlblSupServFreqD3);
        jpnlSupService3.add(jcmbbxSupServFreqD3);
	    jpnlSupService3.add(jlblSupServ3Space1);
	    jpnlSupService3.add(jlblSupServ3Space2);
        jpnlSupServices.add(jpnlSupService3);	// third supplemental service
        // End third supplemental service

        // Fourth supplemental service
            // layout for subfield
        jpnlSupService4.setLayout(new GridLayout(6,4));
        jpnlSupService4.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 4",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided4.setText("Service Provided");
        jpnlSupService4.add(jlblSupServicesProvided4);
        jpnlSupService4.add(jcmbbxSupServicesProvided4);
        jlblSupServProviderSSAN4.setText("Provider's SSAN");
        jpnlSupService4.add(jlblSupServProviderSSAN4);
        jpnlSupService4.add(jtxtfldSupServProviderSSAN4);
        jlblSupServProviderCat4.setText("Provider Category");
        jpnlSupService4.add(jlblSupServProviderCat4);
        jpnlSupService4.add(jcmbbxSupServProviderCat4);
        jlblSupServCat4.setText("Service Category");
        jpnlSupService4.add(jlblSupServCat4);
        jpnlSupService4.add(jcmbbxSupServCat4);
        jlblSupServDeliveryOpt4.setText("Delivery Option");
        jpnlSupService4.add(jlblSupServDeliveryOpt4);
        jpnlSupService4.add(jcmbbxSupServDeliveryOpt4);
        jlblSupServAgency4.setText("Service Agency");
        jpnlSupService4.add(jlblSupServAgency4);
        jpnlSupService4.add(jcmbbxSupServAgency4);
        jlblSupServStartDate4.setText("Service Start Date");
        jpnlSupService4.add(jlblSupServStartDate4);
        jpnlSupService4.add(jtxtfldSupServStartDate4);
        jlblSupServEndDate4.setText("Service End Date");
        jpnlSupService4.add(jlblSupServEndDate4);
        jpnlSupService4.add(jtxtfldSupServEndDate4);
        jlblSupServEndReason4.setText("Reason for Ending");
        jpnlSupService4.add(jlblSupServEndReason4);
        jpnlSupService4.add(jcmbbxSupServEndReason4);
        jlblSupServFreqM4.setText("Frequency Min/Day");
        jpnlSupService4.add(jlblSupServFreqM4);
        jpnlSupService4.add(jtxtfldSupServFreqM4);
        jlblSupServFreqD4.setText("Frequency Days/Week");
        jpnlSupService4.add(jlblSupServFreqD4);
        jpnlSupService4.add(jcmbbxSupServFreqD4);
	    jpnlSupService4.add(jlblSupServ4Space1);
	    jpnlSupService4.add(jlblSupServ4Space2);
        jpnlSupServices.add(jpnlSupService4);	// fourth supplemental service
        // End fourth supplemental service

        // Fifth supplemental service
            // layout for subfield
        jpnlSupService5.setLayout(new GridLayout(6,4));
        jpnlSupService5.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 5",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided5.setText("Service Provided");
        jpnlSupService5.add(jlblSupServicesProvided5);
        jpnlSupService5.add(jcmbbxSupServicesProvided5);
        jlblSupServProviderSSAN5.setText("Provider's SSAN");
        jpnlSupService5.add(jlblSupServProviderSSAN5);
        jpnlSupService5.add(jtxtfldSupServProviderSSAN5);
        jlblSupServProviderCat5.setText("Provider Category");
        jpnlSupService5.add(jlblSupServProviderCat5);
        jpnlSupService5.add(jcmbbxSupServProviderCat5);
        jlblSupServCat5.setText("Service Category");
        jpnlSupService5.add(jlblSupServCat5);
        jpnlSupService5.add(jcmbbxSupServCat5);
        jlblSupServDeliveryOpt5.setText("Delivery Option");
        jpnlSupService5.add(jlblSupServDeliveryOpt5);
        jpnlSupService5.add(jcmbbxSupServDeliveryOpt5);
        jlblSupServAgency5.setText("Service Agency");
        jpnlSupService5.add(jlblSupServAgency5);
        jpnlSupService5.add(jcmbbxSupServAgency5);
        jlblSupServStartDate5.setText("Service Start Date");
        jpnlSupService5.add(jlblSupServStartDate5);
        jpnlSupService5.add(jtxtfldSupServStartDate5);
        jlblSupServEndDate5.setText("Service End Date");
        jpnlSupService5.add(jlblSupServEndDate5);
        jpnlSupService5.add(jtxtfldSupServEndDate5);
        jlblSupServEndReason5.setText("Reason for Ending");
        jpnlSupService5.add(jlblSupServEndReason5);
        jpnlSupService5.add(jcmbbxSupServEndReason5);
        jlblSupServFreqM5.setText("Frequency Min/Day");
        jpnlSupService5.add(jlblSupServFreqM5);
        jpnlSupService5.add(jtxtfldSupServFreqM5);
        jlblSupServFreqD5.setText("Frequency Days/Week");
        jpnlSupService5.add(jlblSupServFreqD5);
        jpnlSupService5.add(jcmbbxSupServFreqD5);
	    jpnlSupService5.add(jlblSupServ5Space1);
	    jpnlSupService5.add(jlblSupServ5Space2);
        jpnlSupServices.add(jpnlSupService5);	// fifth supplemental service
        // End fifth supplemental service

        // Sixth supplemental service
            // layout for subfield
        jpnlSupService6.setLayout(new GridLayout(6,6));
        jpnlSupService6.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 6",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided6.setText("Service Provided");
        jpnlSupService6.add(jlblSupServicesProvided6);
        jpnlSupService6.add(jcmbbxSupServicesProvided6);
        jlblSupServProviderSSAN6.setText("Provider's SSAN");
        jpnlSupService6.add(jlblSupServProviderSSAN6);
        jpnlSupService6.add(jtxtfldSupServProviderSSAN6);
        jlblSupServProviderCat6.setText("Provider Category");
        jpnlSupService6.add(jlblSupServProviderCat6);
        jpnlSupService6.add(jcmbbxSupServProviderCat6);
        jlblSupServCat6.setText("Service Category");
        jpnlSupService6.add(jlblSupServCat6);
        jpnlSupService6.add(jcmbbxSupServCat6);
        jlblSupServDeliveryOpt6.setText("Delivery Option");
        jpnlSupService6.add(jlblSupServDeliveryOpt6);
        jpnlSupService6.add(jcmbbxSupServDeliveryOpt6);
        jlblSupServAgency6.setText("Service Agency");
        jpnlSupService6.add(jlblSupServAgency6);
        jpnlSupService6.add(jcmbbxSupServAgency6);
        jlblSupServStartDate6.setText("Service Start Date");
        jpnlSupService6.add(jlblSupServStartDate6);
        jpnlSupService6.add(jtxtfldSupServStartDate6);
        jlblSupServEndDate6.setText("Service End Date");
        jpnlSupService6.add(jlblSupServEndDate6);
        jpnlSupService6.add(jtxtfldSupServEndDate6);
        jlblSupServEndReason6.setText("Reason for Ending");
        jpnlSupService6.add(jlblSupServEndReason6);
        jpnlSupService6.add(jcmbbxSupServEndReason6);
        jlblSupServFreqM6.setText("Frequency Min/Day");
        jpnlSupService6.add(jlblSupServFreqM6);
        jpnlSupService6.add(jtxtfldSupServFreqM6);
        jlblSupServFreqD6.setText("Frequency Days/Week");
        jpnlSupService6.add(jlblSupServFreqD6);
        jpnlSupService6.add(jcmbbxSupServFreqD6);
	    jpnlSupService6.add(jlblSupServ6Space1);
	    jpnlSupService6.add(jlblSupServ6Space2);
        jpnlSupServices.add(jpnlSupService6);	// sixth supplemental service
        // End sixth supplemental service

        // Add main panel to scroll pane
        jscrlpnSupServices.setViewportView(jpnlSupServices);
        jtbdpnStudentInfo.addTab("Sup Services",jscrlpnSupServices);  // add tab
    }

    private void makeHeaderPanel() {
        // make the RENOTE label, the last eval date label and the next iep date label
        jpnlHeader.setLayout(new GridLayout(1,3));
        jlblRenote = new JLabel(" ");
        jlblEval = new JLabel(" ");
        jlblIep = new JLabel(" ");
        jlblRenote.setForeground(Color.blue);
        jlblEval.setForeground(Color.blue);
        jlblIep.setForeground(Color.blue);
        jpnlHeader.add(jlblRenote);
        jpnlHeader.add(jlblEval);
        jpnlHeader.add(jlblIep);
    }
}
