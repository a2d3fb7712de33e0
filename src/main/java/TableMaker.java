/*
 * Collects test outcomes in memory and writes them out as one HTML page. addEntry appends Entry
 * records to a list, and makeTable, called afterward, opens the file and writes the head, the
 * table opening, a black title row, one row per entry in insertion order, and the closing tags. An
 * entry marked OK gets a green row showing only its number; any other entry gets a red row with
 * its input, program output and expected output, all escaped. The private write methods use
 * myWriter, which only makeTable opens, so they work only when called from inside it.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/** Creates an HTML table of test results.
 */

public class TableMaker {
	
	   /**
	    * Path of the HTML file. The constructor only stores it, so no file is created or touched
	    * until makeTable runs.
	    */
	   private String myFileName;
	   /**
	    * Null until makeTable opens it; every private write method depends on this having happened
	    * first.
	    */
	   private FileWriter myWriter;
	   /**
	    * Raw list of Entry objects in the order addEntry received them. Each entry's index becomes
	    * its row number in the table, so the first entry is row 0.
	    */
	   private ArrayList myEntries;
	   
	/** Creates output table       
	 *  @param fileName location to save table
	 */   
	 
	public TableMaker(String fileName) {
		myFileName = fileName;
		myEntries = new ArrayList();
	}
	
/** Adds to table 		     
 * @param input representation of the input arguments
 * @param output representation of the program output
 * @param correctOutput representation of the expected output
 * @param isOK whether the output matched the expected output
 */  		
	public void addEntry (String input, String output, String correctOutput, boolean isOK) {
		
		// The strings are stored as given. Escaping happens only when a failing row is written,
		// and a passing row never shows them at all.
		myEntries.add(new Entry (input, output, correctOutput, isOK));
	}
	
	private void writeHeader() throws IOException {
		String out = 
		
"<html>\n"+
"<head>\n"+
"<meta content=\"text/html; charset=ISO-8859-1\"\n"+
"http-equiv=\"content-type\">\n"+
"<title>Algorithmic Program Tester</title></head>\n";

		myWriter.write(out);
	}
	
	private void writeTableInit() throws IOException {
		String out=
"<body>\n"+
"<table style=\"text-align: left; width: 770; height: 10px\" border=\"1\"\n"+
"cellspacing=\"2\" cellpadding=\"2\">\n"+
"<tbody>";

		myWriter.write(out);
	}
	
	/**
	 * Receives the entry index as its row number. After the numbered cell it writes an empty row.
	 */
	private void writeGoodRow(int num) throws IOException {
		String out = 
"<tr>\n"+
"<td\n"+
"style=\"vertical-align: top; background-color: rgb(51, 204, 0);\"><span\n"+
"style=\"font-weight: bold;\">" + num + "</span><br>\n"+
"</td>\n"+
"<td\n"+
"style=\"vertical-align: top; width: 5000px; background-color: rgb(255, 255, 255);\"><span\n"+
"style=\"color: rgb(0, 0, 0);\">[OK]</span><br>\n"+
"</td>\n"+
"</tr>\n"+
"<tr>\n"+
"</tr>\n";

		myWriter.write(out);
	}
	
	private void writeEnd() throws IOException {
		String out =
"</tbody>\n"+
"</table>\n"+
"<br>\n"+
"<br>\n"+
"</body>\n"+
"</html>\n";
		myWriter.write(out);
	}
	
	private void writeTableHeader() throws IOException {
		String out = 
"<tr>\n"+
"<td style=\"vertical-align: top; background-color: rgb(0, 0, 0);\" width=\"16\"><br>\n"+
"</td>\n"+
"<td style=\"vertical-align: top; background-color: rgb(0, 0, 0);\" width=\"734\"><span\n"+
"style=\"color: rgb(255, 255, 255);\"><span style=\"font-weight: bold;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp\n"+
"Algorithmic Program Testing Results</span></span><br></td>\n"+
"</tr>\n";

		myWriter.write(out);
	}
	
	/**
	 * Input, program output and expected output are placed into the markup with &, < and >
	 * escaped, one after another in a single cell beside the red row number.
	 */
	private void writeBadRow(String input, String output, String correctOutput, int row) throws IOException {
		// Input, program output and expected output follow one another inside the same cell, each
		// after a bold red label.
		String out = 
"<tr>\n"+
"<td \n"+
"style=\"vertical-align: top; background-color: rgb(255, 0, 0); width: 1%;\"><span\n"+
"style=\"font-weight: bold;\">" + row + "</span><br>\n"+
"</td>\n"+
"<td style=\"vertical-align: top; width: 50%;\">\n"+
"<span style=\"color: rgb(204, 0, 0);\"></span>"+
"<big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Input: </big><big><small>"
+ escape(input) + "\n" +
"<span style=\"color: rgb(204, 0, 0);\"></span>"+
"<big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Program Output:</big><big><small>"
+ escape(output) + "\n" +
"<span style=\"color: rgb(204, 0, 0);\"></span><big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Expected Output:</big><big><small>"
+ escape(correctOutput) + "</small><span" +
"style=\"font-weight: bold;\"></span></big></small></big></small></big><br>"+
"</td>\n"+
"</tr>\n";

		myWriter.write(out);
	}
	
	/** Returns text with the characters that HTML reads as markup escaped. */
	private static String escape(String text) {
		// The ampersand must be replaced first. Otherwise the ampersands added by the later
		// replacements would be escaped again. For example, "a<b" becomes "a&lt;b" in this order,
		// but "a&amp;lt;b" if the ampersand went last.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
/** Writes all accumulated entries to file in HTML format.
 */ 	
	public void makeTable () throws IOException {
		// A new FileWriter truncates any existing file, so each call rewrites the page from
		// scratch with every entry added so far.
		myWriter = new FileWriter(new File(myFileName));
		
		writeHeader();
		
		writeTableInit();
		
		writeTableHeader();
		Entry current = null;
	
		// An empty list still produces a valid page: head, title row and closing tags with no
		// result rows.
		for (int i = 0; i<myEntries.size(); i++) {
			current = (Entry)myEntries.get(i);
			// Only the isOK flag picks the row style; the strings in the entry are not compared
			// here.
			if (current.isOK)
				writeGoodRow(i);
			else
				writeBadRow(current.input, current.output, current.correctOutput, i);
		}
		
		writeEnd();
   		
   		// Closing flushes the buffered text. Without it the end of the page could be missing from
   		// the file.
   		myWriter.close();
	}
	
	/**
	 * Writes output.html with one passing entry and one failing entry whose three strings are
	 * identical. This shows that the flag alone, not the text, makes a row red.
	 */
	public static final void main(String[] args) {
		TableMaker t = new TableMaker("output.html");
		try {
			t.addEntry("", "", "", true);
			t.addEntry("Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This support" +
			"is Windows only; there is no such option in other operating environments. Even" +
			"on Windows, this only works for IE and not other browsers. There are already" +
			"several Eclipse components that could benefit from HTML display functionality" +
			"in a widget: welcome pages; update manager update site overview; hovers that" +
			"show Javadoc. The Platform should provide a portable way to display HTML in a" +
			"widget and support it in all operating environments. [Platform UI] [Themes:", 
			
			"Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This support" +
			"is Windows only; there is no such option in other operating environments. Even" +
			"on Windows, this only works for IE and not other browsers. There are already" +
			"several Eclipse components that could benefit from HTML display functionality" +
			"in a widget: welcome pages; update manager update site overview; hovers that" +
			"show Javadoc. The Platform should provide a portable way to display HTML in a" +
			"widget and support it in all operating environments. [Platform UI] [Themes:",
			
			"Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This support" +
			"is Windows only; there is no such option in other operating environments. Even" +
			"on Windows, this only works for IE and not other browsers. There are already" +
			"several Eclipse components that could benefit from HTML display functionality" +
			"in a widget: welcome pages; update manager update site overview; hovers that" +
			"show Javadoc. The Platform should provide a portable way to display HTML in a" +
			"widget and support it in all operating environments. [Platform UI] [Themes:",
			
			
			false);
			t.makeTable();
			
			
		} catch (IOException e) {
			// A write failure is only printed, so main returns normally even if the page was not
			// written.
			e.printStackTrace();
		}
	}
	
	/**
	 * Plain holder for one result. It is an inner class, so each Entry also keeps a reference to
	 * the TableMaker that created it.
	 */
	class Entry {
		
		String input;
		String output;
		String correctOutput;
		boolean isOK;
		
		public Entry(String input, String output, String correctOutput, boolean isOK) {
		this.input = input;
		this.output = output;
		this.isOK = isOK;
		this.correctOutput = correctOutput;
		}
	}
}
