/*
 * Names the screen shapes a face can be laid out for, including UNKNOWN.
 */
package mobi.velnorix.timestore.wear;

public enum WatchShape {
    UNKNOWN, SQUARE, CIRCLE
}
