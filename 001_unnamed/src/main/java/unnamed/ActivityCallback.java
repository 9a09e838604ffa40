package unnamed;

/**
 * Marker of the older generation's activities, fragments, services and receivers; it declares nothing.
 */
public interface ActivityCallback {
}
