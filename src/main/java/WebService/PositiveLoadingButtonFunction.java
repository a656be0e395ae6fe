/*
 * One no-argument onClick callback with no return value.
 */
package WebService;

public interface PositiveLoadingButtonFunction {
    public void onClick();
}
