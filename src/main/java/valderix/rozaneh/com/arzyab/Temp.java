/*
 * Static fields keep process-wide session values: login results and username, last coordinates,
 * department, the version name and download address that Myservice compares and opens, and
 * controller ids that start at "0".
 */
package valderix.rozaneh.com.arzyab;

import android.widget.TextView;

public class Temp {

    public static String LoginId,GroupSecSn,IsAdmin,LoginDs="",loginException=null,LoginValue="",loginMessage="",IsFree;
    public static String username="";


    public static double latitude= 0;
    public static double longitude= 0;
    public static int status=0;

    public static String departman_id;
    public static String departman_name;

    public static String VersionName;
    public static String AddressVersion;
    public static String SiInfoControler_Revice_Server_DB="0";
    public static String SiInfoControler_local_Server_DB="0";

    public static String textViewId;
    public static TextView tt;

    public static String[] TxCheckListName;




}
