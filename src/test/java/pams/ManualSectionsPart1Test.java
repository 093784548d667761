package pams;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/** Code lists of the manual, each read as its screen reads it, hold their codes. */
public class ManualSectionsPart1Test {

	/** Medicaid Claims: the Diagnosis Code 1-4 lookup (seNumericAlphaFind) for a date of service from 10/01/2015. */
	@Test
	public void theMedicaidIcd10DiagnosisCodesAreListed() throws Exception {
		try (Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "")) {
			Vector<?> codes = new manReader(new PCLDataLink(db)).getVector("medicaid_icd10_diagnosis_codes");
			assertTrue(codes.toString(), codes.contains("H9190 Unspecified hearing loss"));
		}
	}
}
