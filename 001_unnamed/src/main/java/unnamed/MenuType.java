package unnamed;

/**
 * Whether the older WebActivity shows its browser buttons (extra "intent_type").
 */
public enum MenuType {
	/**
	 * HAS_MENU shows the browser buttons, and NO_MENU hides them.
	 */
	HAS_MENU, NO_MENU
}
