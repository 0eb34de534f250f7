// Stand-in of the p2pcm container. Its own rule for finding a factory's implementation: the
// factory's class name with Factory turned into Impl.
package org.seltarel.p2pcm;

import dermi.exception.RemoteException;

import java.util.Properties;

public abstract class ComponentFactory {

	/**
	 * The implementation is found by class name, so the component URL isn't needed here.
	 */
	public ComponentFactory(String componentURL) {

	}

	/**
	 * Creates a replica of an instance that already exists.
	 */
	public ComponentInterface createInstance(String interf, String instance)
			throws InterfaceNotFoundException, RemoteException {
		return createInstance(interf, instance, new Object[0]);
	}

	/**
	 * Creates the implementation with (env, constructorArgs...) and returns the interface it hands out.
	 */
	public ComponentInterface createInstance(String interfaceName,
			String instanceURI, Object... constructorArgs)
			throws InterfaceNotFoundException, RemoteException {
		Properties env = new Properties();
		env.setProperty(Component.INSTANCE_URI, instanceURI);
		Object[] args = new Object[constructorArgs.length + 1];
		args[0] = env;
		System.arraycopy(constructorArgs, 0, args, 1, constructorArgs.length);
		return Component.create(getClass().getName().replaceAll("Factory$", "Impl"), args).queryInterface(interfaceName);
	}
}
