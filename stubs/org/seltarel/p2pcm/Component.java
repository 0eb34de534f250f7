// Stand-in of the p2pcm container: keeps the replicas of each instance in this process and hands
// a new replica the state of one already there.
package org.seltarel.p2pcm;

import dermi.StatefulReplica;
import dermi.exception.RemoteException;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class Component implements ComponentInterface {

	static final String INSTANCE_URI = "p2pcm.instanceURI";

	private static final Map<String, List<Component>> _replicas = new HashMap<String, List<Component>>();

	private Properties _env;

	public Component() {

	}

	public Component(Properties env) {
		this._env = env;
	}

	/**
	 * Loads the state of the instance's other replicas, if there are any, then joins them.
	 */
	protected void loadReplicaState() throws RemoteException {
		if (!replicas().isEmpty())
			((StatefulReplica) this).loadRemoteObjectState();
		replicas().add(this);
	}

	protected Serializable loadState() {
		return ((StatefulReplica) replicas().get(0)).getRemoteObjectState();
	}

	/**
	 * Creates a new replica of the same instance.
	 */
	protected Component copy() throws RemoteException {
		return create(getClass().getName(), _env);
	}

	private List<Component> replicas() {
		return _replicas.computeIfAbsent(_env.getProperty(INSTANCE_URI), uri -> new ArrayList<Component>());
	}

	/**
	 * Creates the implementation through its constructor that takes these arguments.
	 */
	static Component create(String implementation, Object... args) throws RemoteException {
		try {
			for (Constructor<?> constructor : Class.forName(implementation).getConstructors())
				if (constructor.getParameterCount() == args.length)
					return (Component) constructor.newInstance(args);
			throw new NoSuchMethodException(implementation + " has no constructor of " + args.length + " arguments.");
		} catch (ReflectiveOperationException e) {
			throw new RemoteException(e.getCause() == null ? e : e.getCause());
		}
	}
}
