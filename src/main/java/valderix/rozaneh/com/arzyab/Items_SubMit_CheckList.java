/*
 * Static fields hold the ids and label texts of the current checklist selections for the whole
 * process, plus the last row id and an isMap flag starting at 0.
 */
package valderix.rozaneh.com.arzyab;

public class Items_SubMit_CheckList {
    public static int row_Last_Id;
    public static String esteghrar_ID;
    public static String tv_var_Esteghrar;
    public static int isMap=0;

    public static String absenteeism_ID;
    public static String tv_var_Gheybat;

    public static String NoeBazresi_ID;
    public static String tv_NoeBazresi_CheckList;

    public static String agency_ID;
    public static String siCheckList_ID;
    public static String tv_agencyvar_CheckList;


    public static String[] aidPerCode_ID;

    public static String tv_var_CheckList;


}
