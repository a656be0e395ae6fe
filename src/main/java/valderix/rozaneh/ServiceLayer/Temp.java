/*
 * An empty public class with no fields or methods.
 */
package valderix.rozaneh.ServiceLayer;

public class Temp {

}
