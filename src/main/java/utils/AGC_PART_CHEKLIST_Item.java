/*
 * Fetches records from the caller-named web service method and stores each in the local database
 * through DatabaseHandler, returning a status string. The handler's status, read after the fetch,
 * gates the whole parse-and-insert loop.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_PART_CHEKLIST_Item {
	
	public int Part_Id;
	public int Part_CarID;
	public int CuCheckLIstCode;
	public String Part_Name;
	public int Part_State;
	/**
	 * CreateDate, CreateTime and Creator are not read from the response, so they stay null on
	 * inserted rows.
	 */
	public String CreateDate;
	public String CreateTime;
	public String Creator;
	
	/**
	 * Returns "-3" for service status 0, "-2" for -1, "-1" for an exception outside the per-row
	 * insert, and "0" for any other status. With status 1, the result is "1" or "0" from the last
	 * row's insert.
	 */
	public static String insertDataLocal_AGC_PART_CHEKLIST(Context context,String  METHOD_NAME)
	{
	    String statusInsertData="";
	try {
		statusInsertData="0";
	
		ArrayList<AGC_PART_CHEKLIST_Item> Part_Checklist_Item_List = new ArrayList<AGC_PART_CHEKLIST_Item>();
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
				 AGC_PART_CHEKLIST_Item InsertPart_CheckList_Item=new AGC_PART_CHEKLIST_Item();
				 InsertPart_CheckList_Item.Part_Id=arr.getJSONObject(i).getInt("Part_Id");
				 InsertPart_CheckList_Item.Part_CarID=arr.getJSONObject(i).getInt("Part_CarID");
				 InsertPart_CheckList_Item.CuCheckLIstCode=arr.getJSONObject(i).getInt("CuCheckLIstCode");
				 InsertPart_CheckList_Item.Part_Name=arr.getJSONObject(i).getString("Part_Name");
				 InsertPart_CheckList_Item.Part_State=arr.getJSONObject(i).getInt("Part_State");
				 
				 Part_Checklist_Item_List.add(InsertPart_CheckList_Item);
		    	try
		    	{
				   db.insert_Part_ChekList_LocalDB(InsertPart_CheckList_Item);
			     	// Overwritten on every row, so a failure in an early row is lost if a later
			     	// row succeeds. With no rows, the "1" set before the loop is returned.
			     	statusInsertData="1"; 
		    	}
		    	catch(Exception ex)
		    	{
		    		statusInsertData="0";
		    		System.out.println("Cant Write Part_CheckList");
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
		 System.out.println("Cant Write Part_CheckList"+ex.getMessage());
	 }
		return statusInsertData;
	}
}
