/*
 * A command: act() performs it, toString() describes it.
 */
package alvirio;

public interface Action {
	public void act();
	public String toString();
}
