import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

/** Runs Add10 on each integer array read by ParseTest and records
      the comparison with the expected output in a TableMaker.    
*/

public class Tester {
	
/** Stores result returned by user program.
   */    
	static int[] result;
	
/** Indicates whether result was collected by run after thread join. */
	static boolean resultReturned = false; 
	
/** Indicates whether a runtime exception was thrown. */
	static boolean runtime = false; 
	
/** Exception that may have been thrown. */
	static Throwable except;   
	
/** Thread whose run is timed now; a run past its time limit no longer sets the fields above. */
	static Thread current;
	
/** Table to store results of run. */
	static TableMaker myTableMaker;
	
	public static void main(String[]args) throws Exception {
	
		PrintWriter outWriter = new PrintWriter(new BufferedWriter(new FileWriter("results")));
		
		try {
			
			//Parse and open input and output files.
			ParseTest pt = new ParseTest("input");
			myTableMaker = new TableMaker("output.html");
			// The loop has no exit of its own. At end of input parseVI throws EOFException, which
			// the catch absorbs before the table is written; any other exception ends main.
			while(true) {
			Add10 add = new Add10();
			//Get next input arg.
			final int[] input = pt.parseVI(true);
			
			//Start timer. Add10 user solution is run in separate thread.
			resultReturned = false;
			runtime = false;
			Thread thread = new Thread() {
				public void run() {
					try {
						int[] out = add.add(input);
						synchronized (Tester.class) {
							if (current == this) { result = out; resultReturned = true; }
						}
 					} catch (Throwable e) {
						synchronized (Tester.class) {
							if (current == this) { runtime = true; except = e; }
						}
					}	
 				}
			};
			current = thread;
			
			boolean time = true;
			//run user solution
			try{	
				// Daemon, so a run still going after the time limit does not keep the JVM alive.
				thread.setDaemon(true);
				thread.start();
				// The wait is capped at 3 seconds; past that, resultReturned is still false and
				// the row reports a time-out or exception.
				thread.join(3000);
				time = !thread.isInterrupted();
			}
			catch (Exception e) {
					time = false;
				
			}	
			synchronized (Tester.class) { current = null; }
			
			//match output
			int[] correctOutput = pt.match(result);
			
			if (time && resultReturned) {	
				//result was output, determine whether it compared properly
				if (!pt.ok()) {
				myTableMaker.addEntry(pt.printArgs(), pt.print(result), pt.print(correctOutput), false);
				
				
				}
				else
					myTableMaker.addEntry(pt.printArgs(), "", "", true);
				
			}
			else 
				if (runtime) {
					outWriter.print("<td>" + "runtime exception:" + except);
					except.printStackTrace(outWriter);
					String exception = "Runtime Exception: " + except;
					myTableMaker.addEntry(pt.printArgs(), exception, pt.print(correctOutput), false);
			}
						else {
					myTableMaker.addEntry(pt.printArgs(), "Time limit exceeded. Execution halted.", 
					pt.print(correctOutput), false);
					outWriter.print("<td>" +  "time limit exceeded: ");
				}
			}
		}	
		catch (EOFException e){};
		outWriter.close();
		myTableMaker.makeTable();
	}

}
