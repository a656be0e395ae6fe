/*
 * Shows a custom toast built from R.layout.toast_layout. Each public method loads two asset fonts
 * into the shared static fields, inflates the layout, puts an icon and the message into it, swaps
 * it in as the view of a standard Toast and shows it centred. The four methods run the same steps
 * and differ only in the icon and background drawables they set. Any exception along the way is
 * printed and swallowed, so a failure shows nothing and the caller is not told.
 */
package toast;

import valderix.rozaneh.com.arzyab.GetData;
import valderix.rozaneh.com.arzyab.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class createToast {

    /**
     * Typeface read from font/<GetData.kodak>.ttf. It is reassigned at the start of every call, so
     * it holds whatever the latest call loaded.
     */
    static Typeface font;
    static Typeface fontTitrs;

    /**
     * Package-private and empty; all behaviour lives in the static methods, so no instance is
     * needed.
     */
    createToast() {
    }


    /**
     * Success style. lent goes to Toast.makeText as the duration, so it takes Toast.LENGTH_SHORT
     * or Toast.LENGTH_LONG; L_message is shown in the layout's toast_text view.
     */
    public static void success_Toast(Context context, String L_message, int lent) {
        try {
            // Asset paths are built from names held in GetData. A missing font file makes
            // createFromAsset throw, which lands in the catch below before anything is shown.
            font = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.Titrs + ".ttf");
            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            // The standard text toast supplies the duration and the default view that the next
            // line searches for android.R.id.message.
            Toast toast = Toast.makeText(context, L_message, lent);
            TextView Tv_Toast = (TextView) toast.getView().findViewById(android.R.id.message);
            ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
            toast_image.setBackgroundResource(R.drawable.toast_success_icon);
            TextView textV = (TextView) layout.findViewById(R.id.toast_text);
            textV.setTypeface(font);
            textV.setText(L_message);
            Tv_Toast.setTextColor(context.getResources().getColor(R.color.toast_text_color));
            // Centred on screen, then shifted 10 pixels right and 10 pixels down.
            toast.setGravity(Gravity.CENTER, 10, 10);
            layout.setBackgroundResource(R.drawable.toast_background_success);
            // Replacing the toast's view here is what makes the inflated layout, rather than the
            // default text view, appear when show() runs.
            toast.setView(layout);
            toast.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as success_Toast, with the warning icon and warning background drawables.
     */
    public static void warning_Toast(Context context, String L_message, int lent) {

        try {
            font = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.Titrs + ".ttf");

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            Toast toast = Toast.makeText(context, L_message, lent);


            TextView Tv_Toast = (TextView) toast.getView().findViewById(android.R.id.message);

            ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
            toast_image.setBackgroundResource(R.drawable.toast_warning_icon);
            TextView textV = (TextView) layout.findViewById(R.id.toast_text);
            textV.setTypeface(font);
            textV.setText(L_message);
            Tv_Toast.setTextColor(context.getResources().getColor(R.color.toast_text_color));

            toast.setGravity(Gravity.CENTER, 10, 10);

            layout.setBackgroundResource(R.drawable.toast_background_warning);
            toast.setView(layout);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as success_Toast, with the info icon and info background drawables.
     */
    public static void info_Toast(Context context, String L_message, int lent) {
        try {
            font = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.Titrs + ".ttf");

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            Toast toast = Toast.makeText(context, L_message, lent);
            TextView Tv_Toast = (TextView) toast.getView().findViewById(android.R.id.message);

            ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
            toast_image.setBackgroundResource(R.drawable.toast_info_icon);
            TextView textV = (TextView) layout.findViewById(R.id.toast_text);
            textV.setTypeface(font);
            textV.setText(L_message);
            Tv_Toast.setTextColor(context.getResources().getColor(R.color.toast_text_color));
            toast.setGravity(Gravity.CENTER, 10, 10);

            layout.setBackgroundResource(R.drawable.toast_background_info);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as success_Toast; the layout background is toast_background_error.
     */
    public static void error_Toast(Context context, String L_message, int lent) {
        try {
            font = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.kodak + ".ttf");
            fontTitrs = Typeface.createFromAsset(context.getAssets(), "font/" + GetData.Titrs + ".ttf");

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            Toast toast = Toast.makeText(context, L_message, lent);
            TextView Tv_Toast = (TextView) toast.getView().findViewById(android.R.id.message);

            ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
            toast_image.setBackgroundResource(R.drawable.toast_success_icon);
            TextView textV = (TextView) layout.findViewById(R.id.toast_text);
            textV.setTypeface(font);
            textV.setText(L_message);
            Tv_Toast.setTextColor(context.getResources().getColor(R.color.toast_text_color));

            toast.setGravity(Gravity.CENTER, 10, 10);

            layout.setBackgroundResource(R.drawable.toast_background_error);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
