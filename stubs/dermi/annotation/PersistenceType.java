// Stand-in of the dermi middleware: declarations only, nothing reads them.
package dermi.annotation;

public enum PersistenceType {
	CONTAINER
}
