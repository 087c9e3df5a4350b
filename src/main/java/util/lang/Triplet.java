/*
 * Serializable holder for three values of independent types. It defines no equals or hashCode, so
 * two instances are equal only when they are the same object.
 */
package util.lang;

import java.io.Serializable;

public class Triplet<A, B, C> implements Serializable {
	private static final long serialVersionUID = 1L;

	private final A first;
	private final B second;
	private final C third;

	public Triplet(A first, B second, C third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

	public C getThird() {
		return third;
	}
}
