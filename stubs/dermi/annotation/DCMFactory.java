// Stand-in of the dermi middleware: declarations only, nothing reads them.
package dermi.annotation;

public @interface DCMFactory {
	String id();

	boolean stateful();

	PersistenceType persistent();

	boolean replicated();

	String url();
}
