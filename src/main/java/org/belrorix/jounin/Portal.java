/*
 * Declares the remote operations of a portal: reading its name and description, and adding and
 * listing participants (a name with a role) and resources (an id with a type). Every method
 * carries the same synchronous multicall annotation and declares RemoteException, so callers must
 * handle a failed remote call.
 */
package org.belrorix.jounin;

import dermi.annotation.DermiRemoteInterface;
import dermi.annotation.Granularity;
import dermi.annotation.RemoteMethod;
import dermi.annotation.SynchronyType;
import dermi.exception.RemoteException;

import java.util.Collection;

import org.seltarel.p2pcm.ComponentInterface;

@DermiRemoteInterface
public interface Portal extends ComponentInterface {

	
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public String getName() throws RemoteException;
	
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public String getDescription() throws RemoteException;
		
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public void addParticipant(String name, String rol) throws RemoteException;	
	
	/**
	 * Returns a raw Collection; the implementation gives participant names only, without their
	 * roles.
	 */
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public Collection getParticipants() throws RemoteException;	
	
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public void addResource(String id, String type) throws RemoteException;	
	
	/**
	 * Gives the type stored by addResource for this id.
	 */
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public String getResourceType(String id) throws RemoteException;
	
	@RemoteMethod(granularity = Granularity.MULTICALL, type = SynchronyType.SYNCHRONOUS)
	public Collection getResources() throws RemoteException;

}
