package unnamed;

/**
 * Posted when the WiFi safety check page closes.
 */
public class WiFiDetectFinishedEvent {
}
