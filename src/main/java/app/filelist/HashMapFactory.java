/*
 * A no-argument function that returns a new, empty HashMap each time it is invoked, which
 * FileAdapter passes to LazyKt.lazy to build its thumbnail map. The shared CONSTRUCTOR_REF
 * instance is built in the static initializer and describes a reference to HashMap's no-argument
 * constructor.
 */
package app.filelist;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HashMapFactory extends FunctionReferenceImpl implements Function0 {
	public static final HashMapFactory CONSTRUCTOR_REF;

	static {
		CONSTRUCTOR_REF = new HashMapFactory(0, HashMap.class, "<init>", "<init>()V", 0);
	}

	public HashMapFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke() {
		return new HashMap();
	}
}
