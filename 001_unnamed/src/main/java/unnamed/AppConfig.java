package unnamed;

/**
 * Build switches of the older generation; MyApplication turns debug off at start.
 */
public class AppConfig {
	/**
	 * Public and mutable so the application can switch it at run time.
	 */
	public static boolean debug = true;
}
