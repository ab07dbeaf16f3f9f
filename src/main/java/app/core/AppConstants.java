/*
 * Final class with no members, serving as a holder for core package constants.
 */
package app.core;

public final class AppConstants {
}
