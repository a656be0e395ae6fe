/*
 * Plain data holder for one checklist entry: the SiCheckList, SiInfoControler and Abzar_Id keys,
 * its name, id, creator and state, a sample status id and name, creation date and time strings,
 * and CUAgencyCode.
 */
package valderix.rozaneh.abzar_CheckList_Package;

public class abzar_CheckListItem {

    public int SiCheckList ;
    public int SiInfoControler ;
    public int Abzar_Id ;
    public String  AbzaralatCheklist_Name ;
    public int AbzaralatCheklist_Id;
    public String  AbzaralatCheklist_Creator ;
    public int AbzaralatCheklist_State ;
    public int SampleAbzar_Status_id ;
    public String  SampleAbzar_Status_Name ;
    public  String CreateDateAbzar;
    public  String CreateTimeAbzar;
    public int CUAgencyCode;

    
}
