/*
 * Declares an empty class. PhotoProcessor creates one per instance as its guard.
 */
package app.photo;

public class ProcessingLock {
}
