/*
 * Declares the callback's shape only; it has no behaviour of its own.
 */
package a.a.a;

/**
 * Stand-in for the callback interface of an outside library that is not identified here. Its one
 * method takes an int; MainActivityCallback implements it.
 */
public interface h {
    void a(int i);
}
