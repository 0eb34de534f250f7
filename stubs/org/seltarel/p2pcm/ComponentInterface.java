// Stand-in of the p2pcm container: what a component hands out.
package org.seltarel.p2pcm;

public interface ComponentInterface {

	public ComponentInterface queryInterface(String interf) throws InterfaceNotFoundException;
}
