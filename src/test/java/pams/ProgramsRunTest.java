package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Every program with a main (pams/programs.txt: class, its arguments, and "exit=N" where its main
 * stops with that code for missing input) runs from its own start in a child JVM, in a copy of the
 * resources folder whose driver.info names the database pams_programs. It must print no uncaught
 * error and, if it ends within the time, end with its code; a window program is still running then.
 */
@RunWith(Parameterized.class)
public class ProgramsRunTest {

	private static final String DB = "pams_programs";
	private static final int SECONDS = 12;
	private static final String[] ERRORS = { "Exception in thread", "Error:", "ClassNotFound",
			"NoClassDefFound", "NoSuchMethod", "NoSuchField", "LinkageError", "Program Invocation Error" };

	private static Path dir;
	private static ExecutorService runs;
	private static final Map<String, Future<String[]>> results = new HashMap<String, Future<String[]>>();

	@Parameters(name = "{0}")
	public static Collection<Object[]> programs() throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ProgramsRunTest.class.getResourceAsStream("/pams/programs.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				line = line.replaceAll("#.*", "").trim();
				if (!line.isEmpty())
					rows.add(new Object[] { line });
			}
		}
		return rows;
	}

	private final String line;

	public ProgramsRunTest(String line) {
		this.line = line;
	}

	/** The database, the working folder, and all runs started, six at a time. */
	@BeforeClass
	public static void start() throws Exception {
		Path resources = Paths.get("").toAbsolutePath();
		psql("postgres", "-c", "DROP DATABASE IF EXISTS " + DB, "-c", "CREATE DATABASE " + DB);
		psql(DB, "-v", "ON_ERROR_STOP=1", "-f", resources.resolve("sql/load.sql").toString());
		// the district's own setup: its settings row and its school
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/" + DB, "postgres", "")) {
			String year = new pams.misc.GetCurrYear(c).getYear();
			Gui.district(c, year);
		}
		dir = Files.createTempDirectory("pams-programs");
		try (Stream<Path> files = Files.walk(resources)) {
			for (Path p : (Iterable<Path>) files::iterator)
				if (!Files.isDirectory(p))
					Files.copy(p, Files.createDirectories(dir.resolve(resources.relativize(p.getParent())))
							.resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
		}
		Path info = dir.resolve("driver.info");
		Files.write(info, new String(Files.readAllBytes(info), StandardCharsets.UTF_8)
				.replaceAll("(?m)^dbname=.*$", "dbname=" + DB).getBytes(StandardCharsets.UTF_8));
		runs = Executors.newFixedThreadPool(6);
		for (Object[] row : programs()) {
			final String[] words = ((String) row[0]).split("\\s+");
			results.put((String) row[0], runs.submit(() -> run(words)));
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		runs.shutdownNow();
		try (Stream<Path> files = Files.walk(dir)) {
			files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	private static void psql(String db, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>(Arrays.asList("psql", "-q", "-h", "localhost", "-U", "postgres", "-d", db));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
		assertEquals("psql " + cmd, 0, p.waitFor());
	}

	/** Runs one program; returns its exit code ("running" when still up at the end) and its output. */
	private static String[] run(String[] words) throws Exception {
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + dir,
				// one back buffer for all windows: the per-window buffers can throw inside Swing when a
				// message window is disposed while it is being painted
				"-Dswing.bufferPerWindow=false"));
		for (String w : words)
			if (!w.startsWith("exit="))
				cmd.add(w);
		File out = dir.resolve(words[0] + ".out").toFile();
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
				.redirectOutput(out).redirectInput(new File("/dev/null")).start();
		String code = "running";
		if (p.waitFor(SECONDS, TimeUnit.SECONDS))
			code = String.valueOf(p.exitValue());
		else {
			p.descendants().forEach(ProcessHandle::destroyForcibly);
			p.destroyForcibly().waitFor();
		}
		return new String[] { code, new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8) };
	}

	@Test
	public void runs() throws Exception {
		String[] result = results.get(line).get();
		for (String error : ERRORS)
			assertFalse(line + " printed " + error + ":\n" + result[1], result[1].contains(error));
		String exit = line.matches(".*\\bexit=\\d+.*") ? line.replaceAll(".*\\bexit=(\\d+).*", "$1") : "0";
		if (!result[0].equals("running"))
			assertEquals(line + " ended with another code:\n" + result[1], exit, result[0]);
	}
}
