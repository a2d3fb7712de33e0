/*
 * Checks ParseTest on texts stored as the "input" entry of a rewritten apt.jar: reading each
 * argument kind, echoing recorded arguments, comparing values with expected ones, and throwing on
 * bad or exhausted input.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/** ParseTest as testers of other solutions use it, each on its own apt.jar.
 */

public class ParseTestTest {

	/**
	 * Rewrites apt.jar before building the parser, so each test reads only its own text.
	 */
	static ParseTest parser(String input) throws IOException {
		TesterTest.writeJar(input);
		return new ParseTest("input");
	}

	@Test
	public void readsEachArgumentKind() throws IOException {
		// Arrays.toString of 201 zeros gives "[0, 0, ..., 0]"; appended twice, it feeds the two
		// unflagged long-array reads at the end.
		String many = java.util.Arrays.toString(new int[201]);
		ParseTest pt = parser("[\"a\", b, 3.7] [1.5, 2] 7 3.25 word [\"\"] [] " + many + many);
		assertArrayEquals(new String[] {"a", "b", "3"}, pt.parseVS(true));
		assertArrayEquals(new double[] {1.5, 2}, pt.parseVD(true), 0);
		assertEquals(7, pt.getInt(true));
		assertEquals(3.25, pt.getDouble(true), 0);
		assertEquals("word", pt.getString(true));
		assertEquals(0, pt.parseVS(true).length);
		assertEquals(0, pt.parseVD(true).length);
		assertEquals("ARG 0:\n[\"a\", \"b\", \"3\" ] \nARG 1:\n[1.5, 2.0 ] \nARG 2:\n7 \nARG 3:\n3.25 \nARG 4:\nword \n"
			+ "ARG 5:\n[ ] \nARG 6:\n[ ] \n",
			pt.printArgs());
		// A second printArgs call returns an empty string, so printing clears the recorded
		// arguments.
		assertEquals("", pt.printArgs());
		assertEquals(201, pt.parseVI(false).length);
		assertEquals(201, pt.parseVD(false).length);
	}

	@Test
	public void matchesEachResultKind() throws IOException {
		ParseTest pt = parser("100.0005 0 100.01 0 5 0 x x y y 4 4 5 5 [11, 12] [0] [11, 12] [0] [p, q] [0] [p] [0]");
		// 100.0005 matches an expected 100.0 while 100.01 in the next call does not, so doubles
		// pass within a small tolerance.
		assertEquals(100.0005, pt.match(100.0), 0);
		assertTrue(pt.ok());
		pt.match(100.0);
		assertFalse(pt.ok());
		pt.match(0.0);
		assertFalse(pt.ok());
		assertEquals("x", pt.match("x"));
		assertTrue(pt.ok());
		pt.match("x");
		assertFalse(pt.ok());
		assertEquals(4, pt.match(4));
		assertTrue(pt.ok());
		pt.match(4);
		assertFalse(pt.ok());
		assertArrayEquals(new int[] {11, 12}, pt.match(new int[] {11, 12}));
		assertTrue(pt.ok());
		pt.match(new int[] {11, 13});
		assertFalse(pt.ok());
		assertArrayEquals(new String[] {"p", "q"}, pt.match(new String[] {"p", "q"}));
		assertTrue(pt.ok());
		pt.match(new String[] {"p", "q"});
		assertFalse(pt.ok());
	}

	@Test
	public void wrongTokenAndEndOfInput() throws IOException {
		// Both typed reads must throw IOException, and the final array read must throw
		// EOFException.
		ParseTest pt = parser("abc 42");
		try {
			pt.getInt(false);
			fail();
		} catch (IOException e) {}
		try {
			pt.getString(false);
			fail();
		} catch (IOException e) {}
		try {
			pt.parseVI(false);
			fail();
		} catch (EOFException e) {}
	}
}
