/*
 * A component factory whose DCMFactory annotation marks it stateful, replicated and
 * container-persistent under a fixed id and url. Both createInstance overloads forward straight to
 * ComponentFactory and add no behaviour of their own.
 */
package org.belrorix.jounin;

import dermi.annotation.DCMFactory;
import dermi.annotation.PersistenceType;
import dermi.exception.RemoteException;

import org.seltarel.p2pcm.ComponentFactory;
import org.seltarel.p2pcm.ComponentInterface;
import org.seltarel.p2pcm.InterfaceNotFoundException;

@DCMFactory(id = "c2345671-78hw-57q1-3412-4328484k2d85", stateful = true, persistent = PersistenceType.CONTAINER, replicated = true, url = "p2p://portal-component.example")
public class PortalFactory extends ComponentFactory {

	public PortalFactory(String componentURL) throws RemoteException {
		super(componentURL);
	}

	@Override
	public ComponentInterface createInstance(String interf, String instance)
			throws InterfaceNotFoundException, RemoteException {
		return super.createInstance(interf, instance);
	}

	@Override
	public ComponentInterface createInstance(String interfaceName,
			String instanceURI, Object... constructorArgs)
			throws InterfaceNotFoundException, RemoteException {
		// The varargs array is passed on unchanged, so constructor arguments reach the superclass
		// exactly as given.
		return super.createInstance(interfaceName, instanceURI, constructorArgs);
	}

}
