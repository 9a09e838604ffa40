/*
 * Empty class with no fields or methods; it holds no state and defines no behaviour.
 */
package unnamed;

public class PlaceholderStub {
}
