/*
 * Lists the channels that initLib accepts, and Meizu is the only one.
 */
package gamelib.api;

public enum Channel {
    Meizu
}
