package alvirio;

/**
 * Declares no members, so it carries no state or behaviour.
 */
class Node$1 {
}
