/*
 * Public-field holder for a SAMPLEABZAR detail: five int fields plus register, date and time
 * strings, with no methods.
 */
package utils;

public class AGC_DETAILS_SAMPLEABZAR_CHEKLIST_Item {


    public int SAMPLEABZARDetail_ID  ;
    public int Abzar_Id    ;
    public int SiInfoControl   ;
    public int SAMPLEABZAR_Status_id   ;
    public int SAMPLEABZAR_Status ;
    public String CreateRegister  ;
    public String CreateDate   ;
    public String CreateTime   ;

}
