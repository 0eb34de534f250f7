// Stand-in of the dermi middleware: a replica whose state the container hands to new replicas.
package dermi;

import dermi.exception.RemoteException;

import java.io.Serializable;

public interface StatefulReplica {

	public void loadRemoteObjectState() throws RemoteException;

	public Serializable getRemoteObjectState();
}
