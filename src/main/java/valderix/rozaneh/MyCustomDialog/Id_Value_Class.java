/*
 * Holds one item's id, display value and idEmdadGar as strings.
 */
package valderix.rozaneh.MyCustomDialog;

public class Id_Value_Class{
    public  String id;
    public  String value;

    public  String idEmdadGar;
    public static String[] aidEmdadGar_ID;      // ARRAY AZ AIDEMDADGAR   FIELD

}
