package valderix.rozaneh.tab_list_shakhes;

/**
 * Plain holder for one checklist item's id, name and score.
 */
public class Id_Name_Emtiaz_Shakhes {
    public int SiShakhes;
    public String TxShakhesName;
    public int NEmtiaz;

    public Id_Name_Emtiaz_Shakhes() {
    }
}
