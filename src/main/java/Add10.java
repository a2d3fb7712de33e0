/** User solution run by Tester: adds 10 to each element of an array.
 */

public class Add10 {

/** Returns a new array holding each element of the argument plus 10.
 * @param input array of integers to add to
 */
	public int[] add(int[] input) {
		int[] out = new int[input.length];
		for (int i = 0; i < input.length; i++)
			out[i] = input[i] + 10;
		return out;
	}
}
