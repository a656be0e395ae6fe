/*
 * Public-field holder for one Entebagh checklist detail: three int ids, a comment, a state, and
 * creator, date and time strings, with no methods.
 */
package utils;

public class AGC_DETAILS_Entebagh_CHECKLIST_Item {


    public int Entebagh_CHECKLIST_DeteailID;
    public int Entebagh_ID ;
    public  int SiInfoControl  ;
    public  String Entebagh_CHECKLIST_Comment ;
    public int Entebagh_CHECKLIST_DeteailState  ;
    public String Entebagh_CHECKLIST_Deteail_Creator  ;
    public String Entebagh_CHECKLIST_Deteail_CreatDate  ;
    public String Entebagh_CHECKLIST_Deteail_CreatTime  ;

}
