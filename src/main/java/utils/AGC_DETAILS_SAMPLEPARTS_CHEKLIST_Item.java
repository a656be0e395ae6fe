/*
 * Public-field holder for a Sampleparts detail: six int fields including Score, plus register,
 * date and time strings, with no methods.
 */
package utils;

public class AGC_DETAILS_SAMPLEPARTS_CHEKLIST_Item {


    public int SamplepartsDetail_ID   ;
    public int Part_Car_Id    ;
    public int SiInfoControl   ;
    public int Sampleparts_Status_id  ;
    public int Sampleparts_Status  ;
    public int Score   ;
    public String CreateRegister  ;
    public String CreateDate  ;
    public String CreateTime   ;


}
