// Stand-in of the dermi middleware: the failure of a remote call.
package dermi.exception;

public class RemoteException extends Exception {

	public RemoteException(Throwable cause) {
		super(cause);
	}
}
