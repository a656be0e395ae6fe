/*
 * Holds one control record's fields: keys such as SiInfoControler and CUAgencyCode, aid and person
 * codes, names, date and time, scores, status and comments. It also offers a static helper that
 * runs two DatabaseHandler selects and then closes the handler.
 */
package valderix.rozaneh.agc_info_control_Packgae;

import android.content.Context;

import utils.DatabaseHandler;

public class agc_info_control_Items {

    public int SiInfoControler  ;
    public String CUAgencyCode  ;
    public int SiAIDPERCODE1 ;
    public int SiAIDPERCODE2 ;
    public int SiAIDPERCODE3 ;
    public int SiAIDPERCODE4 ;
    public String CuPersonCode ;
    public String CuAidCode ;
    public String CuAidCode2 ;
    public  String TXVirtualName1 ;
    public  String TXVirtualName2 ;
    public  String TxDate ;
    public int Final_Approval;
    public String Description;
    public int Score_ChekListPart;
    public int Score_ChekList;
    public  String TxTime ;
    public int NStatus  ;
    public int NBazdid  ;
    public int siplaning  ;
    public int Score_Abzar;
    public  String DsStatus;
    public int SiMahalAgency;
    public int SiCheckList;
    public int Ghibat_Fiziki;
    public String TxComment;

    public void agc_info_control_Items(){

    }

    /**
     * Calls the two selects for their effects on the handler; the values they return are not kept.
     */
    public static String selectTopOneagc_info_control(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        String resualt_info_control = "";


        try{
                // If this first select throws, the second is skipped and the message below is
                // printed instead.
                databaseHandler.selectAGC_INFO_SHAKHES_InLocalDB_FOR_MainDB();
                databaseHandler.selectAGC_DETAILS_SAMPLEPARTS_CHEKLIST_InLocalDB_FOR_MainDB();
        }
        catch (Exception ex)
        {
            System.out.println("Cant Write Rahandaziha");
        }

        // The close sits outside the try, so the handler is closed whether or not a select failed.
        databaseHandler.close();

        // Nothing reassigns resualt_info_control, so the value returned is the one set at the
        // start.
        return resualt_info_control;
    }
}
