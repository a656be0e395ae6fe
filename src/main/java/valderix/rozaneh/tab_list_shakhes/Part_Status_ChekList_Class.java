package valderix.rozaneh.tab_list_shakhes;

/**
 * Static fields mirroring the instance fields of Part_Status_ChekList_Items, forming one
 * process-wide record shared by every reader and writer.
 */
public class Part_Status_ChekList_Class {
    public static int Status_ChekList_Item_id;
    public static String Status_ChekList_Item_value;


    public static int Part_Car_Id;
    public static int Sampleparts_Status;

    public static String CreateDate;
    public static  String CreateTime;
    public static String  CreateRegister;
    public static int SiInfoControler;



    public static int SendDB;


}
