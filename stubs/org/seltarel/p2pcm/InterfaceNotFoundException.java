// Stand-in of the p2pcm container: an interface the component doesn't implement.
package org.seltarel.p2pcm;

public class InterfaceNotFoundException extends Exception {

	public InterfaceNotFoundException(String message) {
		super(message);
	}
}
