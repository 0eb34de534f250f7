// Stand-in of the dermi middleware: declarations only, nothing reads them.
package dermi.annotation;

public @interface RemoteMethod {
	Granularity granularity();

	SynchronyType type();
}
