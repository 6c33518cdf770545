/*
 * Checked exception with an optional message, so throwers must declare it.
 */
package fenretro;

public class FenreTroException extends Exception {
	public FenreTroException() {
		super();
	}

	public FenreTroException(String msg) {
		super(msg);
	}

}
