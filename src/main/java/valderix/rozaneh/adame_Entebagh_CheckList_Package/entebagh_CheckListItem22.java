package valderix.rozaneh.adame_Entebagh_CheckList_Package;

/**
 * Field holder for one checklist type row, with its id, name and state.
 */
public class entebagh_CheckListItem22 {

    public int Entebagh_Type_ID ;
    public String Entebagh_Type_Name ;
    public int Entebagh_Type_State ;
}
