/*
 * Single no-argument onClick callback that returns nothing.
 */
package WebService;

public interface NegativeLoadingButtonFunction {
    public void onClick();
}
