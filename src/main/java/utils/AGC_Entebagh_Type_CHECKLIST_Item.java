/*
 * Pulls records from a caller-named web service method, maps each JSON object onto the six fields
 * below and hands it to DatabaseHandler for a local insert. The outcome comes back as a string
 * code. Only a handler status of 1, read after the fetch, leads to any parsing or inserting.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_Entebagh_Type_CHECKLIST_Item {
	public int Entebagh_Type_ID;
	public String Entebagh_Type_Name;
	public int Entebagh_Type_State;
	public String Entebagh_Type_Creator;
	public String Entebagh_Type_CreateDate;
	public String Entebagh_Type_CreateTime;
	
	
	/**
	 * Returns "-3" for service status 0, "-2" for status -1, "-1" for any exception outside the
	 * per-row insert, and "0" for any other service status. With status 1, the last row's insert
	 * result decides the code.
	 */
	public static String insertDataLocalAGC_Entebagh_Type_CHECKLIST(Context context,String  METHOD_NAME)
	{
	    String statusInsertData="";
	try {
		statusInsertData="0";
	
		ArrayList<AGC_Entebagh_Type_CHECKLIST_Item> Entebagh_Type_Checklist_Item_List = new ArrayList<AGC_Entebagh_Type_CHECKLIST_Item>();
	  	JSONArray arr=new JSONArray();
	  	DatabaseHandler db = new DatabaseHandler(context);
	  	
	  	Webservice_Handler  webService_Handler=new Webservice_Handler ();
	  	arr=webService_Handler.getDataFrom_WebService(METHOD_NAME, context);
	  	// Read after the call because the fetch sets this field on the handler instance.
	  	int status=webService_Handler.ststus_Webservice_Handler;
	  	
	  	if(status==1)
	  	{
	  		statusInsertData="1";
			 for(int i=0; i<arr.length();i++)
	  		 {
				AGC_Entebagh_Type_CHECKLIST_Item Insert_Entebagh_Type_CheckList_Item=new AGC_Entebagh_Type_CHECKLIST_Item();
		     	// getInt and getString throw on an absent key, and that exception skips the inner
		     	// catch. The method then returns "-1" even though earlier rows already went to the
		     	// database.
		     	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_ID=arr.getJSONObject(i).getInt("Entebagh_Type_ID");
		     	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_Name=arr.getJSONObject(i).getString("Entebagh_Type_Name");
		      	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_State=arr.getJSONObject(i).getInt("Entebagh_Type_State");
		      	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_Creator=arr.getJSONObject(i).getString("Entebagh_Type_Creator");
		      	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_CreateDate=arr.getJSONObject(i).getString("Entebagh_Type_CreateDate");
		      	Insert_Entebagh_Type_CheckList_Item.Entebagh_Type_CreateTime=arr.getJSONObject(i).getString("Entebagh_Type_CreateTime");
		      	
		      	Entebagh_Type_Checklist_Item_List.add(Insert_Entebagh_Type_CheckList_Item);
		    	try
		    	{
				   db.insert_agc_entebagh_type_cheklist_LocalDB(Insert_Entebagh_Type_CheckList_Item);
			     	// A later success replaces an earlier failure. For rows that fail, succeed and
			     	// fail, the result is "0". An empty array keeps the "1" set before the loop.
			     	statusInsertData="1"; 
		    	}
		    	catch(Exception ex)
		    	{
		    		statusInsertData="0";
		    		System.out.println("Cant Write Entebagh_Type_CheckList");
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
		 System.out.println("Cant Write Entebagh_Type_CheckList"+ex.getMessage());
	 }
		return statusInsertData;
	}
}
