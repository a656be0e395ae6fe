/*
 * Offers an update prompt. It compares a version string with Temp.VersionName and, when the
 * comparison is negative, shows a yes/no dialog with a fixed message. It then returns the static
 * resualtYesNo; any exception along the way is swallowed.
 */
package valderix.rozaneh.message;

import valderix.rozaneh.com.arzyab.Temp;

import android.content.Context;

public class AutoUpdate_Class {
    public static int resualtYesNo = 0;

    public static CustomDialog_YesNo CustomDialog_yesno;

    public static int UpDateVersion(Context mContext) {
//***********Check Update with YesNo**************
        String NewVersion = "";
        try {
            // String.compareTo is lexicographic, not numeric: "1.10" sorts before "1.9" because
            // '1' < '9'.
            int result = NewVersion.compareTo(Temp.VersionName);
            if (result<0)
            {
                CustomDialog_yesno = new CustomDialog_YesNo(mContext);
                StringBuilder sb=new StringBuilder();
                sb.append(" کاربر گرامی");
                sb.append("\n");
                sb.append("\n");
                sb.append("نسخه به روزرسانی موجود است، آیا مایل به روزرسانی می باشید؟");
                // show() runs the dialog's onCreate, which creates TV_Message_Name_YesNo, so it
                // must be called before setText.
                CustomDialog_yesno.show();
                CustomDialog_yesno.TV_Message_Name_YesNo.setText(sb);
                CustomDialog_yesno.show();
            }
        } catch (Exception ex) {
        }
        return resualtYesNo;
    }
}
