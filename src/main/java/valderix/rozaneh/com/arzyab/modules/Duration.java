package valderix.rozaneh.com.arzyab.modules;

/**
 * A route's duration: the text shown for it and its value.
 */
public class Duration {
    public String text;
    public int value;

    public Duration(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
