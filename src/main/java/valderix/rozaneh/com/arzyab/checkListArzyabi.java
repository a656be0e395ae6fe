/*
 * Drives the form that opens an inspection record. Tapping any of the six text fields makes
 * onClick load that field's choices from the local tables, narrowed by the agency and place
 * already held in Items_SubMit_CheckList, and show them in a Custom_ListView_ChekList; on dismiss
 * the pick goes into the field and into Items_SubMit_CheckList. The save button checks that all
 * five single picks and at least one relief worker are set, then inserts the agc_info_control row.
 * It then loads that row's index, part and tool rows into the static lists, hides the form and
 * puts tab_list_shakhes_part_abzar_fragment in its place. The shared state lives in static fields
 * here, in Items_SubMit_CheckList and in Temp.
 */
package valderix.rozaneh.com.arzyab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;
import toast.createToast;
import utils.AGC_Plan_Full_Item;
import utils.Checklist_With_AgencyCode_SiMahal_Vw;
import utils.DatabaseHandler;
import valderix.rozaneh.MyCustomDialog.Custom_ListView_ChekList;
import valderix.rozaneh.MyCustomDialog.Id_Value_Class;
import valderix.rozaneh.abzar_CheckList_Package.abzar_CheckListItem;
import valderix.rozaneh.adame_Entebagh_CheckList_Package.entebagh_Type_CheckList_Items;
import valderix.rozaneh.tab_list_shakhes.part_CheckListItem;
import valderix.rozaneh.tab_list_shakhes.shakhes_ChekLisItem;
import valderix.rozaneh.tab_list_shakhes.tab_list_shakhes_part_abzar_fragment;

/**
 * The inspection record: inspection type, agency, location, checklist, relief workers and absence
 * are picked from the local tables, each in Custom_ListView_ChekList; saving writes the
 * agc_info_control row and opens the five tabs of tab_list_shakhes_part_abzar_fragment on it.
 */
public class checkListArzyabi extends AppCompatActivity implements View.OnClickListener {

    /** Today as the local tables and the record list compare it, Persian "Y/m/d". */
    public static String toDay;
    /**
     * Always holds the same value as toDay, since both are set together on each onCreate.
     */
    public static String toDate;
    public static Object object;
    /**
     * save() fills these lists with the rows the database returns for the new record's id. Being
     * static, they keep the last saved record's rows after this activity ends, until the next save
     * replaces them.
     */
    public static ArrayList<shakhes_ChekLisItem> shakhes_ChekLisItem_Items = new ArrayList<>();
    public static ArrayList<part_CheckListItem> part_CheckList_Items = new ArrayList<>();
    public static ArrayList<abzar_CheckListItem> Abzar_CheckList_Items = new ArrayList<>();
    public static ArrayList<entebagh_Type_CheckList_Items> Entebagh_type_CheckList_Items = new ArrayList<>();
    /**
     * Nothing in this class fills this list; save() reads only its first element's SiPlaning and
     * uses 0 while the list is empty.
     */
    public static ArrayList<AGC_Plan_Full_Item> AGC_Plan_Full_Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_arzyabi);
        // Computed only in onCreate, so a screen left open past midnight keeps the earlier day.
        toDay = new PersianDateFormat("Y/m/d").format(new PersianDate());
        toDate = toDay;
        // Only the relief workers are cleared here, which makes save() refuse until workers are
        // picked again; the other picks in Items_SubMit_CheckList keep whatever values they
        // already hold.
        Items_SubMit_CheckList.aidPerCode_ID = new String[0];
        for (int id : new int[]{R.id.tv_NoeBazresi_CheckList, R.id.tv_agencyvar_CheckList,
                R.id.tv_var_Esteghrar, R.id.tv_var_CheckList, R.id.tv_emdadGranvar_CheckList,
                R.id.tv_var_Gheybat, R.id.btn_Save_CheckList}) {
            // One listener serves the six fields and the save button, and onClick tells them apart
            // by view id.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<Id_Value_Class> choices;
        // These are read before the switch because the place, checklist and relief-worker lists
        // are narrowed by the agency and place picked earlier, and the agency list by today and
        // the chosen checklist. The order of the picks therefore changes what is offered.
        String agency = Items_SubMit_CheckList.agency_ID;
        String place = Items_SubMit_CheckList.esteghrar_ID;
        switch (v.getId()) {
            case R.id.tv_NoeBazresi_CheckList:
                choices = Checklist_With_AgencyCode_SiMahal_Vw.getChecklist_Bazresi(this);
                break;
            case R.id.tv_agencyvar_CheckList:
                choices = GetData.getAgency_ChekList(this, toDay, Items_SubMit_CheckList.siCheckList_ID);
                break;
            case R.id.tv_var_Esteghrar:
                choices = GetData.getMahaleEsteghrar_ChekList(this, toDay, agency);
                break;
            case R.id.tv_var_CheckList:
                choices = Checklist_With_AgencyCode_SiMahal_Vw.getChecklist_With_AgencyCode_SiMahal_Vw(this, agency, place);
                break;
            case R.id.tv_emdadGranvar_CheckList:
                choices = GetData.getEmdadGaran_ChekList(this, place, agency);
                break;
            case R.id.tv_var_Gheybat:
                choices = GetData.getAbsenteeism_ChekList(this);
                break;
            default:
                // Only the save button reaches this branch, as it is the one other id given this
                // listener.
                save();
                return;
        }
        pick((TextView) v, choices);
    }

    /** Shows the choices for the field; what is picked goes into the field and Items_SubMit_CheckList. */
    private void pick(final TextView field, ArrayList<Id_Value_Class> choices) {
        // Records which field the dialog serves, by its resource entry name, for example
        // tv_var_Gheybat.
        Temp.textViewId = getResources().getResourceEntryName(field.getId());
        final Custom_ListView_ChekList dialog = new Custom_ListView_ChekList(this);
        dialog.ID_Value_List = choices;
        // The result is read on dismiss, however the dialog was closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                Id_Value_Class choice = dialog.idVlaueClassOutPut_CustomListView;
                if (field.getId() == R.id.tv_emdadGranvar_CheckList) {
                    // Relief workers are a multiple choice. Whenever the dialog closes, even with
                    // nothing picked, the field text and the worker IDs are replaced from the
                    // dialog's lists. Names are joined with an Arabic comma, so workers A and B
                    // read A، B.
                    Items_SubMit_CheckList.aidPerCode_ID = dialog.arr_aidPerCode_ID_str.toArray(new String[0]);
                    StringBuilder names = new StringBuilder();
                    for (Id_Value_Class worker : dialog.arr_aidPerCode_ID_Temp) {
                        names.append(names.length() > 0 ? "، " : "").append(worker.value);
                    }
                    field.setText(names);
                } else if (choice != null) {
                    // For the single-choice fields, a dismiss without a pick leaves both the field
                    // and the stored value unchanged.
                    field.setText(choice.value);
                    set(field.getId(), choice);
                }
            }
        });
        dialog.show();
    }

    /**
     * Stores the id and shown text of a single pick. The default branch serves tv_var_Gheybat, the
     * only other field that calls this method, so a new field needs its own case or its pick would
     * be stored as the absence.
     */
    private static void set(int fieldId, Id_Value_Class choice) {
        switch (fieldId) {
            case R.id.tv_NoeBazresi_CheckList:
                Items_SubMit_CheckList.NoeBazresi_ID = choice.id;
                Items_SubMit_CheckList.tv_NoeBazresi_CheckList = choice.value;
                break;
            case R.id.tv_agencyvar_CheckList:
                Items_SubMit_CheckList.agency_ID = choice.id;
                Items_SubMit_CheckList.tv_agencyvar_CheckList = choice.value;
                break;
            case R.id.tv_var_Esteghrar:
                Items_SubMit_CheckList.esteghrar_ID = choice.id;
                Items_SubMit_CheckList.tv_var_Esteghrar = choice.value;
                break;
            case R.id.tv_var_CheckList:
                Items_SubMit_CheckList.siCheckList_ID = choice.id;
                Items_SubMit_CheckList.tv_var_CheckList = choice.value;
                break;
            default:
                Items_SubMit_CheckList.absenteeism_ID = choice.id;
                Items_SubMit_CheckList.tv_var_Gheybat = choice.value;
        }
    }

    /** Writes the record and opens its tabs; every choice must have been made. */
    private void save() {
        String[] workers = Items_SubMit_CheckList.aidPerCode_ID;
        // If any of the five picks is still null or the worker array is empty, a warning toast is
        // shown and nothing is written.
        if (Items_SubMit_CheckList.NoeBazresi_ID == null || Items_SubMit_CheckList.agency_ID == null
                || Items_SubMit_CheckList.esteghrar_ID == null || Items_SubMit_CheckList.siCheckList_ID == null
                || Items_SubMit_CheckList.absenteeism_ID == null || workers.length == 0) {
            createToast.warning_Toast(this, "لطفا همه موارد را انتخاب نمایید", 1);
            return;
        }
        DatabaseHandler db = new DatabaseHandler(this);
        int siplaning = AGC_Plan_Full_Items.isEmpty() ? 0 : AGC_Plan_Full_Items.get(0).SiPlaning;
        // worker() fills four fixed worker slots, and worker(0) and worker(1) are also passed
        // earlier in the argument list. The time is local 24-hour HH:mm, for example 14:05. The
        // inspection type must be numeric text, since Integer.parseInt throws otherwise.
        db.insert_Agc_Info_Control_checklist(Items_SubMit_CheckList.agency_ID, worker(0), toDay,
                new SimpleDateFormat("HH:mm").format(new Date()), "", Temp.LoginId,
                Items_SubMit_CheckList.siCheckList_ID, 1, Items_SubMit_CheckList.esteghrar_ID,
                worker(1), Integer.parseInt(Items_SubMit_CheckList.NoeBazresi_ID), "", "",
                worker(0), worker(1), worker(2), worker(3), "", Items_SubMit_CheckList.absenteeism_ID,
                siplaning, "", Temp.latitude, Temp.longitude);
        // The row id is read through the same handler straight after the insert, so it names the
        // row just written; the three queries below fetch that record's rows by it.
        Items_SubMit_CheckList.row_Last_Id = db.last_insert_rowid();
        shakhes_ChekLisItem_Items = db.serche_Shakhes_CheckList_LocalDB(Items_SubMit_CheckList.row_Last_Id);
        part_CheckList_Items = db.serche_Part_CheckList_LocalDB(Items_SubMit_CheckList.row_Last_Id);
        Abzar_CheckList_Items = db.serche_ABZAR_CheckList_LocalDB(Items_SubMit_CheckList.row_Last_Id);
        // The non-conformity types are loaded without the record id.
        Entebagh_type_CheckList_Items = entebagh_Type_CheckList_Items.getAdameEntebagh_Type_ChekList(this);
        findViewById(R.id.layout_form_CheckList).setVisibility(View.GONE);
        tab_list_shakhes_part_abzar_fragment tabs = new tab_list_shakhes_part_abzar_fragment();
        // commitNow attaches the fragment synchronously, so its views exist when checkGpsStatus is
        // called on the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_CheckList, tabs).commitNow();
        tabs.checkGpsStatus();
    }

    /**
     * Returns the worker ID at that position, or an empty string past the end; with two workers,
     * slots 2 and 3 are empty.
     */
    private static String worker(int index) {
        String[] workers = Items_SubMit_CheckList.aidPerCode_ID;
        return index < workers.length ? workers[index] : "";
    }
}
