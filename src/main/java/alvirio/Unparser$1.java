package alvirio;

/**
 * An empty class with no members.
 */
class Unparser$1 { }
