package unnamed;

/**
 * An e-stop board that lets the user query only the stations before a limit row (limited false: no limit).
 */
public interface OnStationLimitListener {
	/**
	 * Implementations receive the row index together with the flag; limited false means no limit
	 * applies.
	 */
	void setStationLimit(int index, boolean limited);
}
