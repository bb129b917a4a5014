import com.telvador.propertyReader.DMPropertyReaderImpl;
import com.telvador.validator.ConsValidator;

/**
 * Short example of a caller: reads one property, then checks one value against a list file.
 * Arguments: &lt;properties path or http URL&gt; &lt;key&gt; &lt;list file&gt; &lt;value&gt;.
 */
public class Example {

	/**
	 * Run as: Example app.properties key allowed.txt value. checkConstraint loads the list file
	 * before getConstraintList reads it.
	 */
	public static void main(String[] args) throws Exception {
		DMPropertyReaderImpl reader = new DMPropertyReaderImpl();
		reader.loadPropertiesFile(args[0]);
		System.out.println(args[1] + " = " + reader.getProperty(args[1]));

		ConsValidator validator = ConsValidator.getInstance();
		validator.checkConstraint(args[2]);
		System.out.println(args[3] + " allowed: " + validator.getConstraintList(args[2]).isValueAllowed(args[3]));
	}
}
