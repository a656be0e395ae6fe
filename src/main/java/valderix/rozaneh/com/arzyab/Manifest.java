/*
 * Declares the app's C2D_MESSAGE permission name as a constant.
 */
package valderix.rozaneh.com.arzyab;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "valderix.rozaneh.com.arzyab.permission.C2D_MESSAGE";
    }
}
