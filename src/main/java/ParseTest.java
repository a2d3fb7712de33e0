import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Parses and compares test results with expected results. 
 *  Info on output file is driven into a TableMaker.
 */ 

public class ParseTest {

/** Parses stream of input.
 */     
	private StreamTokenizer myTokens;
	
/** Delimiters for arrays. */
	private static final String LEFT_BRACKET = "[", RIGHT_BRACKET = "]";
	
/** True if results matched. */
	private boolean OK;
	
/** Number of input arguments already parsed. */
	private int myArgCount;
	
/** Sring we are saving representation of input in. */
	private StringBuffer myInput;
	
/** Create parser for the "input" entry of apt.jar; the filename argument is not used.
 */      
	public ParseTest(String filename) throws IOException {
		//Reading string wrapper for input file.
		JarFile jarFile = new JarFile("apt.jar");
		JarEntry entry = jarFile.getJarEntry("input");
		InputStream input = new ByteArrayInputStream(jarFile.getInputStream(entry).readAllBytes());
		jarFile.close();
		myArgCount = 0;
		myInput = new StringBuffer();
		
		//parses stream into tokens, setting commas to whitespace
		//and identifying them as strings and numbers
		myTokens = new StreamTokenizer(new BufferedReader
		(new InputStreamReader(input)));
		// Commas count as whitespace, so "[1, 2]" yields '[', 1, 2, ']'. Brackets are made
		// ordinary so nextToken returns them as their own character codes. A quoted string comes
		// back with type '"' and its contents in sval.
		myTokens.parseNumbers();
		myTokens.quoteChar('"');
		myTokens.whitespaceChars(',', ',');
		myTokens.ordinaryChar('[');
		myTokens.ordinaryChar(']');
	}
	
/*******************************Main Calls For Arrays****************************************/

/** Parse array of Strings from input.
  * @param display true if we want to save representation of args.
  */
	
	public String[] parseVS(boolean display) throws IOException {
		ArrayList list = new ArrayList();
		String element = null;
		int val;
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
			
		// The opening token is consumed even when it is not '['; only a message is printed.
		if ((val=myTokens.nextToken()) == StreamTokenizer.TT_EOF) {
			throw new EOFException();
		} 
		else if (val!= '[') 
			{System.out.println("expected [ got " + myTokens.sval);}
		
		while ((val=myTokens.nextToken()) != ']') {
		
			// sval is taken before the token type is known; for a number it is replaced below.
			element = myTokens.sval;	
			if (val == StreamTokenizer.TT_EOF) 
				{throw new EOFException();} 
			else if (val==StreamTokenizer.TT_NUMBER) 
			{
				// A number is kept as its truncated integer text: 3.7 becomes "3".
				element = ""+(int)myTokens.nval;
			} 
			else if (val == '"' || val == StreamTokenizer.TT_WORD) {
				// do nothing
			} else {
				// Any other token ends the array early, and the elements read so far are kept.
				System.out.println("error parsing string " + val);
				break;
			}	
		list.add(element);
		}
		//catches empty strings
		if (list.size() ==1) {
			// [""] is read as an empty array, so it and [] both give length 0.
			String s = (String)list.get(0);
			if (s.length()==0) list = new ArrayList();
		}
		
		// The count advances only after a whole argument was read. The "ARG n:" label uses the
		// value before it, so the first argument is ARG 0.
		myArgCount++;
		
		String[] out = (String[])list.toArray(new String[0]);
	
		if (display) 
			myInput.append(print(out) + "\n");
		
		return out;
	}
		
	
/** Parse array of integers from input.
  * @param display true if we want to save representation of args.
  */   
	public int[] parseVI(boolean display) throws IOException {
		
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
			
		int val;
		// Starts with room for 200 numbers and doubles when full. The copy below keeps exactly
		// the i numbers read.
		int[] list = new int[200];
		int i = 0;
		
		if ((val=myTokens.nextToken()) == StreamTokenizer.TT_EOF) 
			{throw new EOFException();} 
		else if (val!= '[') 
			{System.out.println("expected [ got " + myTokens.sval);}
	
		
		while ((val=myTokens.nextToken()) != ']') {
			if (i == list.length) list = Arrays.copyOf(list, 2 * i);
			// The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
			if (val==StreamTokenizer.TT_NUMBER) 
				list[i++] = (int)myTokens.nval;
			else {
				System.out.println("error parsing number " + val);
				break;
			}
		}
			
		int[] ret = new int[i];
		System.arraycopy(list, 0, ret, 0, i);
		
		myArgCount++;
		
		if (display) 
			myInput.append(print(ret) + "\n");
		
		return ret;
	}

/** Parse array of doubles from input.
  * @param display true if we want to save representation of args.
  */     
	public double[] parseVD(boolean display) throws IOException {
		
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
			
		int val;
		// Same growth and trimming as parseVI.
		double[] list = new double[200];
		int i = 0;
		
		if ((val=myTokens.nextToken()) == StreamTokenizer.TT_EOF) 
			{throw new EOFException();} 
		
		else if (val!= '[') 
			{System.out.println("expected [ got " + myTokens.sval);}
	
		while ((val=myTokens.nextToken()) != ']') {
			if (i == list.length) list = Arrays.copyOf(list, 2 * i);
			if (val==StreamTokenizer.TT_NUMBER) 
				list[i++] = myTokens.nval;
			else {
				System.out.println("error parsing number " + val);
				break;
			}
		}
	
		double[] ret = new double[i];
		System.arraycopy(list, 0, ret, 0, i);
		
		myArgCount++;
		
		if (display) 
			myInput.append(print(ret) + "\n");
		
		return ret;
	}

	
	
/******************************Calls for Scalar Entities******************************/
	
/** Parses integer from input.
 * @param display true if we want to save representation of args.
 */

	public int getInt(boolean display) throws IOException {
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
		
		int val;
		// End of input gives EOFException and any non-number gives IOException, so callers can
		// stop on the first and treat the second as an error.
		if ((val=myTokens.nextToken())==StreamTokenizer.TT_EOF) {
				throw new EOFException();
		} else if (val==StreamTokenizer.TT_NUMBER)
			//do nothing - value of int was set in nval
			;
		else {
			System.out.println("error reading int " + val);
			throw new IOException();
		}
		
		myArgCount++;
		
		if (display) 
			myInput.append(print( (int) myTokens.nval) + "\n");
	
		return (int)myTokens.nval;
   }

/** Parses double from input.
 * @param display true if we want to save representation of args.
 */
 
	public double getDouble(boolean display) throws IOException {
		
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
		
		int val;
		if ((val=myTokens.nextToken())==StreamTokenizer.TT_EOF) {
			throw new EOFException();
		} else if (val==StreamTokenizer.TT_NUMBER)
			//do nothing - value of double was set in nval
			;
		else {
			System.out.println("error reading double " + val);
			throw new IOException();
		}
		
		myArgCount++;
		
		if (display) 
			myInput.append(print( myTokens.nval) + "\n");
		
		return myTokens.nval;
   }
   
/** Parses string from input.
 * @param display true if we want to save representation of args.
 */


  	public String getString(boolean display) throws IOException {
	
		if (display)
			myInput.append("ARG " + myArgCount + ":\n");
		
		int val;
		// Only a bare word or a quoted string is accepted. Because numbers are parsed, a token
		// such as 42 arrives as a number and is rejected.
		if ((val=myTokens.nextToken())==StreamTokenizer.TT_EOF)  {
			throw new EOFException();
		} else if(!(val==StreamTokenizer.TT_WORD || val =='"')){
		//checks if word or quoted string
			System.out.println("error reading string " + val);
			throw new IOException();
		}
			
		myArgCount++;
		
		if (display) 
			myInput.append(print(myTokens.sval) + "\n");
		
		return myTokens.sval;
 	}	
  

/** Parses each value in a file and calls appropriate process methods.
 */

 
	public void parseAll() throws IOException {
		
		int val;
		while((val=myTokens.nextToken())!=StreamTokenizer.TT_EOF) {
			if (val == StreamTokenizer.TT_NUMBER) 
				process(myTokens.nval);	
			else 
				process(myTokens.sval);
		}
	}
	
/** Compares double result with expected value; ok() tells whether they matched.
 * @return expected value parsed from file.
 * @param returned value produced by the program under test.
 */
	
	public double match(double returned) throws IOException {
		
		// Each call consumes two numbers from the input: the first is compared and returned, and
		// the second is only read past.
		OK = false;
		
		double output = getDouble(false);
		getDouble(false);
		// Agreement is relative. For 100.0 against 100.0005, the difference is 5e-6 of the smaller
		// magnitude, which is under 1e-5, so OK is true. When either magnitude is below 1e-5 the
		// difference itself must be under 1e-5, which also keeps the division from dividing by zero.
		double min = Math.min(Math.abs(returned), Math.abs(output));
		if (min < .00001)
			OK = Math.abs(returned-output) < .00001;
		else
			OK = Math.abs(returned-output) / min < .00001;
		
		return output;
   	}
   	
  /** Compares String result with expected value; ok() tells whether they matched.
 * @return expected value parsed from file.
 * @param returned value produced by the program under test.
 */  
    public String match(String returned) throws IOException {
   		
   		// Two strings are consumed per call. A null result never equals the parsed string, so OK
   		// stays false.
   		OK=false;
   		String output = getString(false);
		getString(false);
		
		OK = output.equals(returned);
		
		return output;
	}
	
 /** Compares int result with expected value; ok() tells whether they matched.
 * @return expected value parsed from file.
 * @param returned value produced by the program under test.
 */
   	
   	public int match(int returned) throws IOException {
   		OK = false;
   		int output = getInt(false);
		getInt(false);
   		
   		OK=(returned==output);
   		
   		return output;
   	}
   	
/** Compares array of ints with expected value; ok() tells whether they matched.
 * @return expected value parsed from file.
 * @param returned value produced by the program under test.
 */
	
	public int[] match(int[] returned) throws IOException {
		// Both arrays are parsed before the null check, so the input stays in step even when
		// nothing was returned.
		int[] output = parseVI(false);
		parseVI(false);
		OK = false;
		
		if (returned ==null) return output;
		// Lengths are compared first, which also keeps returned[i] within bounds in the loop.
		OK = (output.length == returned.length);
		
		if (!OK) return output;
		
		for (int i = 0; i< output.length; i++) {
			if (output[i] != returned[i])
				OK = false;
		}
		return output;
	}
/** Compares array of Strings with expected value; ok() tells whether they matched.
 * @return expected value parsed from file.
 * @param returned value produced by the program under test.
 */

	public String[] match(String[] returned) throws IOException {
		// Same order as the int[] version: parse both, then check null, then length, then
		// elements.
		String[] output =parseVS(false) ;
		parseVS(false);
		OK = false;
		
		if (returned ==null) return output;
		OK = (output.length == returned.length);
		
		if (!OK) return output;
		
		for (int i = 0; i< output.length; i++) {
			if (!output[i].equals(returned[i]))
				OK = false;
		}
		
		return output;
	}
	
	
	
/** Method that returns whether last match was successful */	
	public boolean ok() {
		return OK;
	}
/****************************HELPER METHODS*************************/
/** Hooks called by parseAll for each token; they do nothing here. 
 */
   
   	private void process(double val) {
   	
   	}
   
  	public void process(String val) {
	
  	}
	
  	public String print(String toPrint) {
  		// An empty string is shown as "" so it stays visible in the report.
  		if (toPrint.length()==0) toPrint = "\"\"";
  		return toPrint + " ";
  	}
  	

	public String print(int toPrint) {
  		return toPrint + " ";
  	}
  	
	public String print(double toPrint) {
  		return toPrint + " ";
  	}
  	
  	
/** returns string representation of an array of Strings */
  	public String print(String[] toPrint) {
  		// {"a", "b"} gives ["a", "b" ] followed by a space.
  		if (toPrint.length == 0) return "[ ] ";
  		String out = "";
  		out += "[";
  		for (int i = 0; i < toPrint.length-1; i++)
  			out += "\"" + toPrint[i] + "\", ";
  			
  		out += "\"" + toPrint[toPrint.length-1] + "\" ] ";
  		return out;
  	}
/** returns string representation of an array of doubles */ 	
  	public String print(double[] toPrint) {
  		// {1.0, 2.5} gives [1.0, 2.5 ] followed by a space.
  		if (toPrint.length == 0) return "[ ] ";
  		String out = "";
  		out += "[";
  		for (int i = 0; i < toPrint.length-1; i++)
  			out += toPrint[i] + ", ";
  			
  		out += toPrint[toPrint.length-1]+ " ] ";
  		return out;
  	}
/**returns string representation of input */  	
  	public String printArgs() {
  		// This also clears the saved text and restarts numbering at ARG 0, so each call covers
  		// only the arguments parsed since the previous call.
  		String out = myInput.toString();
  		myArgCount = 0 ;
  		myInput = new StringBuffer();
  		return out;
  	}
  	
/** returns string representation of an array of ints */  	
  	public String print(int[] toPrint) {
  		// {1, 2, 3} gives [1, 2, 3 ] followed by a space.
  		if (toPrint.length == 0) return "[ ] ";
  		String out = "";
  		out += "[";
  		for (int i = 0; i < toPrint.length-1; i++)
  			out += toPrint[i] + ", ";
  			
  		out += toPrint[toPrint.length-1]+ " ] ";
  		return out;
  	}
}
