/*
 * Anything that exposes a name, used for lookups by name.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * (名前, 値)のタプル
 */
public interface StringTupleIF {

	String getName();
}
