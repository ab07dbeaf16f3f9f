/*
 * Declares an empty final class with no members or behavior.
 */
package app.stub2;

public final class UnusedStubA {}
