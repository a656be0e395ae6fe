/*
 * Empty callback hooks for when a route lookup starts and succeeds.
 */
package valderix.rozaneh.com.arzyab.modules;

import java.util.List;

public class DirectionFinderListener {
    void onDirectionFinderStart() {

    }

    void onDirectionFinderSuccess(List<Route> route) {

    }
}
