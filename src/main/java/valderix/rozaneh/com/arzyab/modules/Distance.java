package valderix.rozaneh.com.arzyab.modules;

/**
 * A route's distance: the text shown for it and its value.
 */
public class Distance {
    public String text;
    public int value;

    public Distance(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
