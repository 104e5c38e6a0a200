/*
 * Declares an empty class with no fields or methods.
 */
package app.photo;

public class PhotoHelper {
}
