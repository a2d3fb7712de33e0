import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

/** Runs Tester.main on an apt.jar written in the working folder, as the jar itself runs it.
 */

public class TesterTest {

/** Writes apt.jar in the working folder with the given text as its "input" entry. */
	static void writeJar(String input) throws IOException {
		File jar = new File("apt.jar");
		jar.delete();
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("input"));
		out.write(input.getBytes());
		out.close();
	}

/** Returns the text of a file in the working folder. */
	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get(name)));
	}

/** Returns how often part occurs in text. */
	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void reportsPassingThenFailingCase() throws Exception {
		writeJar("[1, 2, 3] [11, 12, 13] [11, 12, 13]\n[5] [16] [16]\n");
		new File("output.html").delete();
		new File("results").delete();
		Tester.main(new String[0]);
		String html = read("output.html");
		assertTrue(new File("results").exists());
		assertEquals(1, count(html, "[OK]"));
		assertEquals(1, count(html, "rgb(255, 0, 0)"));
		assertTrue(html.indexOf("bold;\">0</span>") < html.indexOf("[OK]"));
		assertTrue(html.indexOf("[OK]") < html.indexOf("bold;\">1</span>"));
		assertTrue(html.contains("Input: </big><big><small>ARG 0:\n[5 ] \n\n<span"));
		assertTrue(html.contains("Program Output:</big><big><small>[15 ] \n"));
		assertTrue(html.contains("Expected Output:</big><big><small>[16 ] </small>"));
		assertTrue(html.endsWith("</html>\n"));
	}

	@Test
	public void emptyArrayCasePasses() throws Exception {
		writeJar("[1, 2, 3] [11, 12, 13] [11, 12, 13]\n[] [] []\n[5] [15] [15]\n");
		Tester.main(new String[0]);
		assertEquals(3, count(read("output.html"), "[OK]"));
	}

	@Test(expected = IOException.class)
	public void missingJarEndsMainWithItsCause() throws Exception {
		new File("apt.jar").delete();
		Tester.main(new String[0]);
	}
}
