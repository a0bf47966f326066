/*
 * Marker event with no fields, so only its type tells receivers apart.
 */
package unnamed;

public class FloatRedpacketAwardEvent {
}
