/*
 * Holds one portal's name, description and two string maps (participant to role, resource id to
 * type) as a stateful replica. State travels as a four-element ArrayList that getRemoteObjectState
 * builds and loadRemoteObjectState reads back by the same index order, so the two methods must
 * change together. queryInterface hands out copies for its two accepted interface names.
 */
package org.belrorix.jounin;

import dermi.StatefulReplica;
import dermi.annotation.DCMImplementation;
import dermi.exception.RemoteException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Properties;

import org.seltarel.p2pcm.Component;
import org.seltarel.p2pcm.ComponentInterface;
import org.seltarel.p2pcm.InterfaceNotFoundException;

@DCMImplementation
public class PortalImpl extends Component implements Portal, StatefulReplica {
	
	private String _name;
	private String _description;
	private Hashtable<String, String> _participants;
	private Hashtable<String, String> _resources;

	
	/**
	 * Leaves every field null; none is set until replica state is loaded.
	 */
	public PortalImpl() {

	}

	/**
	 * Creates a replica whose state is loaded from the other replicas.
	 */
	public PortalImpl(Properties env) throws RemoteException {
		super(env);
		super.loadReplicaState();
		
	}
	
	/**
	 * Public constructor of a new instance.
	 * 
	 * @throws RemoteException
	 */
	public PortalImpl(Properties env, String name, String description) throws RemoteException {
		super(env);
		
		this._name = name;
		this._description = description;
		this._resources = new Hashtable<String, String>();
		this._participants = new Hashtable<String, String>();
		// Synchronizes the state of the local component with the replicas.
		super.loadReplicaState();
		
		// DEBUG
		System.out.println("[Portal] - New portal ("+_name+") " + " created.");
	}
	
	@Override
	public String getName() throws RemoteException {
		return this._name;
	}

	@Override
	public String getDescription() throws RemoteException {
		return this._description;
	}

	@Override
	public void addParticipant(String name, String rol) throws RemoteException {
		// Hashtable rejects null keys and values, so a null name or role throws
		// NullPointerException; a repeated name replaces its earlier role.
		_participants.put(name, rol);
	}

	@Override
	public Collection getParticipants() throws RemoteException {
		// Returns the map's live key set, so later additions show up in it.
		return _participants.keySet();	
	}

	@Override
	public void addResource(String id, String type) throws RemoteException {
		_resources.put(id, type);
	}

	@Override
	public String getResourceType(String id) throws RemoteException {
		// Returns null for an unknown id.
		return _resources.get(id);
	}

	@Override
	public Collection getResources() throws RemoteException {
		return _resources.keySet();
	}
	
	/**
	 * Creates and returns a new replica that implements the specified component interface.
	 */
	public ComponentInterface queryInterface(String interf)
			throws InterfaceNotFoundException {
		try {
			// Only exact fully qualified names match; a simple name such as Portal is rejected.
			if (interf.equals("org.seltarel.p2pcm.ComponentInterface")
					|| interf.equals("org.belrorix.jounin.Portal")) {
				// Create a replica when requesting the stub of
				// ComponentInterface
				return this.copy();
			} else
				throw new InterfaceNotFoundException("Interface " + interf
						+ " not implemented.");
		} catch (RemoteException re) {
			// Wraps a failed copy so callers see only InterfaceNotFoundException.
			throw new InterfaceNotFoundException("Unable to query for interface " + interf + ": " + re.getMessage());
		}
	}
	
	/**
	 * Loads the portal state stored by the replicas.
	 */
	@Override
	public void loadRemoteObjectState() throws RemoteException {
		// Expects the layout written by getRemoteObjectState: 0 name, 1 description, 2
		// participants, 3 resources; any other shape fails with a cast or index exception.
		ArrayList temp = (ArrayList) super.loadState();
		this._name = (String) temp.get(0);
		this._description = (String) temp.get(1);
		this._participants = (Hashtable<String, String>) temp.get(2);
		this._resources = (Hashtable<String, String>) temp.get(3);
		System.out.println("[Portal] - state loaded from network.");
	}
	
	@Override
	public Serializable getRemoteObjectState() {
		ArrayList temp = new ArrayList();
		// new String throws NullPointerException on a null name or description, so both must be
		// set first.
		temp.add(0, new String(this._name));
		temp.add(1, new String(this._description));
		// The maps go into the list by reference, not copied.
		temp.add(2, this._participants);
		temp.add(3, this._resources);
		return temp;
	}

}
