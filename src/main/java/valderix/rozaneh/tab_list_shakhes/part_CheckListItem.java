/*
 * Public fields for a sample part: the part, the car it belongs to, an agency code and a status.
 */
package valderix.rozaneh.tab_list_shakhes;

public class part_CheckListItem {

    public int Part_Car_Id;
    public String Car_Name;
    public int Car_Id;

    public int Part_Id;
    public String Part_Name;
    public int CUAgencyCode;
    public int Sampleparts_Status_id;
    public String Sampleparts_Status_Name;
}
