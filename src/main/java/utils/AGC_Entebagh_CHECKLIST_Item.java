/*
 * Fetches rows from the web service method named by the caller and inserts each one into the local
 * database through DatabaseHandler, then returns a status string. The handler's status field is
 * read only after the fetch. Rows are parsed and inserted only when that status is 1.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_Entebagh_CHECKLIST_Item {
	
	public int Entebagh_ID;
	public String Entebagh_Name;
	public int Entebagh_type;
	public int Entebagh_State;
	public String Entebagh_Creator;
	public String Entebagh_CreateDate;
	public String Entebagh_CreateTime;
	/**
	 * Never set from the response, so every inserted row carries the default 0 here.
	 */
	public int Entebagh_Type_ID;
	
	
	/**
	 * Besides the per-row result, "-3" means service status 0, "-2" means status -1, and "-1"
	 * means an exception outside the per-row insert. Any other service status leaves the initial
	 * "0".
	 */
	public static String insertDataLocalAGC_Entebagh_CHECKLIST(Context context,String  METHOD_NAME)
	{
	    String statusInsertData="";
	try {
		statusInsertData="0";
	
		ArrayList<AGC_Entebagh_CHECKLIST_Item> Entebagh_Checklist_Item_List = new ArrayList<AGC_Entebagh_CHECKLIST_Item>();
	  	JSONArray arr=new JSONArray();
	  	DatabaseHandler db = new DatabaseHandler(context);
	  	
	  	Webservice_Handler  webService_Handler=new Webservice_Handler ();
	  	arr=webService_Handler.getDataFrom_WebService(METHOD_NAME, context);
	  	int status=webService_Handler.ststus_Webservice_Handler;
	  	
	  	if(status==1)
	  	{
	  		statusInsertData="1";
			 for(int i=0; i<arr.length();i++)
	  		 {
				AGC_Entebagh_CHECKLIST_Item Insert_Entebagh_CheckList_Item=new AGC_Entebagh_CHECKLIST_Item();
		     	// A missing or mistyped key throws here, outside the insert's try. The loop then
		     	// stops with "-1", and earlier rows have already been passed to the insert.
		     	Insert_Entebagh_CheckList_Item.Entebagh_ID=arr.getJSONObject(i).getInt("Entebagh_ID");
		     	Insert_Entebagh_CheckList_Item.Entebagh_Name=arr.getJSONObject(i).getString("Entebagh_Name");
		      	Insert_Entebagh_CheckList_Item.Entebagh_type=arr.getJSONObject(i).getInt("Entebagh_type");
		      	Insert_Entebagh_CheckList_Item.Entebagh_State=arr.getJSONObject(i).getInt("Entebagh_State");
		      	Insert_Entebagh_CheckList_Item.Entebagh_Creator=arr.getJSONObject(i).getString("Entebagh_Creator");
		      	Insert_Entebagh_CheckList_Item.Entebagh_CreateDate=arr.getJSONObject(i).getString("Entebagh_CreateDate");
		      	Insert_Entebagh_CheckList_Item.Entebagh_CreateTime=arr.getJSONObject(i).getString("Entebagh_CreateTime");
		      	
		     	Entebagh_Checklist_Item_List.add(Insert_Entebagh_CheckList_Item);
		    	try
		    	{
					db.insert_agc_entebagh_cheklist_LocalDB(Insert_Entebagh_CheckList_Item);
			     	// Each row overwrites the code, so with status 1 the result reflects only the
			     	// last row. A failed first row followed by a successful second gives "1", and
			     	// an empty array also gives "1".
			     	statusInsertData="1"; 
		    	}
		    	catch(Exception ex)
		    	{
		    		statusInsertData="0"; 
		    		System.out.println("Cant Write Entebagh_CheckList");
			    }
		    	db.close();
		    	
	  		 }
			 
	  	 }
	     else if(status==0)
	     {
	    	 statusInsertData="-3"; 
	     }
	     else if(status==-1)
	     {
	    	 statusInsertData="-2"; 
	     }
	 }
	 catch(Exception ex)
	 {
		 statusInsertData="-1";
		 System.out.println("Cant Write Entebagh_CheckList"+ex.getMessage());
	 }
		return statusInsertData;
	}
}
