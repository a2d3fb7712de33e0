/*
 * Runs TableMaker.main and checks the page: row 0 before the [OK] mark, a red failure before row
 * 1, and three widget captions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Writes TableMaker's sample table.
 */

public class TableMakerTest {

	@Test
	public void mainWritesPassingAndFailingRow() throws Exception {
		// Deleting first keeps an old page from passing.
		new File("output.html").delete();
		TableMaker.main(new String[0]);
		String html = TesterTest.read("output.html");
		int ok = html.indexOf("[OK]");
		int bad = html.indexOf("rgb(255, 0, 0)");
		assertTrue(html.indexOf("bold;\">0</span>") < ok);
		assertTrue(ok < bad && bad < html.indexOf("bold;\">1</span>"));
		assertEquals(3, TesterTest.count(html, "Display HTML in a widget"));
		assertTrue(html.endsWith("</html>\n"));
	}
}
