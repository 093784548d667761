package pams.sped;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer
{
         private PrintStream ps;

	// global selection vairables
        private JComboBox jcmbbxGradePlaceRequest;
        private JComboBox jcmbbxStudentDomLanguage;
        private JTextField jtxtfldRequestReceiptDate;
	private JComboBox jcmbbxRequestReason1;
	private JComboBox jcmbbxRequestSource;
	private JTextField jtxtfldSupSupportRequestDate;
	private JList jlstOtherRequestReasons;
	private JComboBox jcmbbxPrimSignLang;
	private JTextField jtxtfldHearScreenDate;
	private JComboBox jcmbbxHearScreenResults;
	private JTextField jtxtfldVisionScreenDate;
	private JComboBox jcmbbxVisionScreenResults;
	private JTextField jtxtfldSPLangScreenDate;
	private JComboBox jcmbbxSPLangScreenResults;
	private JTextField jtxtfldMotorScreenDate;
	private JComboBox jcmbbxMotorScreenResults;
	private JTextField jtxtfldHealthScreenDate;
	private JComboBox jcmbbxHealthScreenResults;
	private JTextField jtxtfldAsstTechScreenDate;
	private JComboBox jcmbbxAsstTechScreenResults;
	private JTextField jtxtfldScreenDecisionDate;
	private JComboBox jcmbbxScreenDecisionCode;
	private JTextField jtxtfldRequestPermissionDate;
	private JTextField jtxtfldDecisionDateInitEval;
	private JComboBox jcmbbxDecisionCodeInitEval;
	private JTextField jtxtfldReEvalNoticeDate;
	private JComboBox jcmbbxReEvalReason;
	private JTextField jtxtfldEvalCoordinatorSSAN;
	private JComboBox jcmbbxSurrogateParentNeeded;
	private JTextField jtxtfldSurrogateParentAssignDate;
	private JTextField jtxtfldSurrogateParentEndDate;
	private JList jlstEntitlements;
	private JList jlstExtensionReason;
	private JComboBox jcmbbxEvalType;
	private JTextField jtxtfldDateReportToSupervisor;
	private JTextField jtxtfldDateParentInterp;
	private JTextField jtxtfldDateTeacherInterp;
	private JComboBox jcmbbxTransferStudent;
	private JComboBox jcmbbxQualifiesDeafBlind;
	private JComboBox jcmbbxPrimaryException;
	private JList jlstSecondaryExceptions;
	private JList jlstMedicalImpairments;
	private JList jlstIEParticipants;
	private JLabel jlblFullName;

    private void jmnuitmPrintRefEvalActionPerformed(ActionEvent evt)
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try
        {
		
		// Constuct vector of reference evaluation data
		Vector dataRefEval = new Vector(1, 1);
		String nameS = makeString(jlblFullName.getText().toString());
		String grdplcmntS = makeString((String)jcmbbxGradePlaceRequest.getSelectedItem());
		String pareceiveS = makeString(jtxtfldRequestReceiptDate.getText().toString());
		String srcofrequestS = makeString((String)jcmbbxRequestSource.getSelectedItem());
		String otherrequestS =  "";
		try
		{
		      Object[] otherreqobj = jlstOtherRequestReasons.getSelectedValues();
		      String[] otherreqstr = {"", "", "", ""};
		      for(int i = 0; i < otherreqobj.length; i++)
		      {
			        otherreqstr[i] = (String)otherreqobj[i];
				if(i == 0)otherrequestS += otherreqstr[i];
				else otherrequestS += "," + otherreqstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String studentdomlangS = makeString((String)jcmbbxStudentDomLanguage.getSelectedItem());
		String reqreasonS = makeString((String)jcmbbxRequestReason1.getSelectedItem());
		String approvaldateS = makeString(jtxtfldSupSupportRequestDate.getText().toString());
		String prmsignlangS = makeString((String)jcmbbxPrimSignLang.getSelectedItem());
		String hrngscrndtS = makeString(jtxtfldHearScreenDate.getText().toString());
		String visionscrndtS = makeString(jtxtfldVisionScreenDate.getText().toString());
		String spchlangscreendtS = makeString(jtxtfldSPLangScreenDate.getText().toString());
		String mtrscrndt = makeString(jtxtfldMotorScreenDate.getText().toString());
		String hlthscrndt = makeString(jtxtfldHealthScreenDate.getText().toString());
		String assttech = makeString(jtxtfldAsstTechScreenDate.getText().toString());
		String screendecision = makeString(jtxtfldScreenDecisionDate.getText().toString());
		String hrngscrnresultsS = makeString((String)jcmbbxHearScreenResults.getSelectedItem());
		String visnscrnresultsS = makeString((String)jcmbbxVisionScreenResults.getSelectedItem());
		String spchlangresultsS = makeString((String)jcmbbxSPLangScreenResults.getSelectedItem());
		String mtrscrnresultsS = makeString((String)jcmbbxMotorScreenResults.getSelectedItem());
		String hlthscrnresultsS = makeString((String)jcmbbxHealthScreenResults.getSelectedItem());
		String asstechresultsS = makeString((String)jcmbbxAsstTechScreenResults.getSelectedItem());
		String scrndecisionS = makeString((String)jcmbbxScreenDecisionCode.getSelectedItem());
		String reqdatepermieS = makeString(jtxtfldRequestPermissionDate.getText().toString());
		String initevaldecS = makeString((String)jcmbbxDecisionCodeInitEval.getSelectedItem());
		String reevalrsnS = makeString((String)jcmbbxReEvalReason.getSelectedItem());
		String surparneedS = makeString((String)jcmbbxSurrogateParentNeeded.getSelectedItem());
		String surparendS = makeString(jtxtfldSurrogateParentEndDate.getText().toString());	
		String extreasonS =  "";
		try
		{
		      Object[] extreason = jlstExtensionReason.getSelectedValues();
		      String[] extreasonstr = {"", "", "", ""};
		      for(int i = 0; i < extreason.length; i++)
		      {
			        extreasonstr[i] = (String)extreason[i];
				if(i == 0)extreasonS += extreasonstr[i];
				else extreasonS += "," + extreasonstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String decdateinitevalS = makeString(jtxtfldDecisionDateInitEval.getText().toString());
		String datenoticeforevalS = makeString(jtxtfldReEvalNoticeDate.getText().toString());		
		String evalcoordSSANS = makeString(jtxtfldEvalCoordinatorSSAN.getText().toString());
		String surparassdate = makeString(jtxtfldSurrogateParentAssignDate.getText().toString());
		String entitlementS =  "";
		try
		{
		      Object[] ent = jlstEntitlements.getSelectedValues();
		      String[] entstr = {"", "", "", "", ""};
		      for(int i = 0; i < ent.length; i++)
		      {
			        entstr[i] = (String)ent[i];
				if(i == 0)entitlementS += entstr[i];
				else entitlementS += "," + entstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String evaltype = makeString((String)jcmbbxEvalType.getSelectedItem());
		String dateinterptoparent = makeString(jtxtfldDateParentInterp.getText().toString());
		String transferS = makeString((String)jcmbbxTransferStudent.getSelectedItem());
		String primexceptS = makeString((String)jcmbbxPrimaryException.getSelectedItem());
		String medimpairS = "";
		try
		{
		      Object[] medimp = jlstMedicalImpairments.getSelectedValues();
		      String[] medimpstr = {"", "", "", "", "", ""};
		      for(int i = 0; i < medimp.length; i++)
		      {
			        medimpstr[i] = (String)medimp[i];
				if(i == 0)medimpairS += medimpstr[i];
				else medimpairS += "," + medimpstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String daterprt = makeString(jtxtfldDateReportToSupervisor.getText().toString());
		String dateinterp = makeString(jtxtfldDateTeacherInterp.getText().toString());
		String deafblind = makeString((String)jcmbbxQualifiesDeafBlind.getSelectedItem());
		String secondexceptS = ""; String evalparticS = "";
		try
		{
		      Object[] se = jlstSecondaryExceptions.getSelectedValues();
		      String[] sestr = {"", "", "", "", "", ""};
		      for(int i = 0; i < se.length; i++)
		      {
			        sestr[i] = (String)se[i];
				if(i == 0)secondexceptS += sestr[i];
				else secondexceptS += "," + sestr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
		      Object[] evalpart = jlstIEParticipants.getSelectedValues();
		      String[] evalpartstr = {"", "", "", "", "", "", "", "", ""};
		      for(int i = 0; i < evalpart.length; i++)
		      {
			        evalpartstr[i] = (String)evalpart[i];
				if(i == 0)evalparticS += evalpartstr[i];
				else evalparticS += "," + evalpartstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// End construction of vecotr of reference evaluation data
		System.out.println("Beginning addition of String to Vector \n");
		dataRefEval.add(nameS);    // 1
		dataRefEval.add(grdplcmntS);    // 2
		dataRefEval.add(pareceiveS);    // 3
		dataRefEval.add(srcofrequestS);    // 4
		dataRefEval.add(otherrequestS);    // 5
		dataRefEval.add(studentdomlangS);    // 6
		dataRefEval.add(reqreasonS);    // 7
		dataRefEval.add(approvaldateS);    // 8
		dataRefEval.add(prmsignlangS);     // 9
		dataRefEval.add(hrngscrndtS);    // 10
		dataRefEval.add(visionscrndtS);   // 11
		dataRefEval.add(spchlangscreendtS);    // 12
		dataRefEval.add(mtrscrndt);    // 13
		dataRefEval.add(hlthscrndt);    // 14
		dataRefEval.add(assttech);   // 15
		dataRefEval.add(screendecision);    // 16
		dataRefEval.add(hrngscrnresultsS);   // 17
		dataRefEval.add(visnscrnresultsS);   // 18
		dataRefEval.add(spchlangresultsS);   // 19
		dataRefEval.add(mtrscrnresultsS);    // 20
		dataRefEval.add(hlthscrnresultsS);   // 21
		dataRefEval.add(asstechresultsS);    // 22
		dataRefEval.add(scrndecisionS);    // 23
		dataRefEval.add(reqdatepermieS);    // 24
		dataRefEval.add(initevaldecS);   // 25
		dataRefEval.add(reevalrsnS);    // 26
		dataRefEval.add(surparneedS);   // 27
		dataRefEval.add(surparendS);   // 28
		dataRefEval.add(extreasonS);   // 29
		dataRefEval.add(decdateinitevalS);   // 30
		dataRefEval.add(datenoticeforevalS);   // 31
		dataRefEval.add(evalcoordSSANS);   // 32
		dataRefEval.add(surparassdate);    // 33
		dataRefEval.add(entitlementS);     // 34
		dataRefEval.add(evaltype);                      // 35
		dataRefEval.add(dateinterptoparent);    // 36
		dataRefEval.add(transferS);    // 37
		dataRefEval.add(primexceptS);    // 38
		dataRefEval.add(medimpairS);   // 39
		dataRefEval.add(daterprt);    // 40
		dataRefEval.add(dateinterp);   // 41
		dataRefEval.add(deafblind);  // 42
		dataRefEval.add(secondexceptS);    // 43
		dataRefEval.add(evalparticS);   // 44
		for(int i = 0; i < dataRefEval.size(); i++)
		{
			System.out.println(dataRefEval.elementAt(i).toString() + "\n");
		}
		sePrintRefEval printwindow = new sePrintRefEval(dataRefEval);
	}
	catch (Exception ex)
	{
		if (ex != null)
		{
			String message = "Exception:" + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
	}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
