/*
 * Reads records from the web service method named by the caller, builds an item from each JSON
 * object and inserts it into the local database through DatabaseHandler. A string code reports the
 * result. The loop runs only when the handler status, read after the fetch, is 1.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_Part_Car_CHEKLIST_Item {
	
	public int Part_Car_Id;
	public int PartID;
	public int CarID;
	public int SiCheckList;
	public int Part_Car_State;
	/**
	 * CreateDate, CreateTime and Creater are not filled from the response, so they stay null when
	 * the item is inserted.
	 */
	public String CreateDate;
	public String CreateTime;
	public String Creater;
	
	/**
	 * Returns "-3" for service status 0, "-2" for -1, and "-1" when an exception escapes the
	 * per-row insert. Any other status returns "0".
	 */
	public static String insertDataLocal_AGC_PART_CAR_CHEKLIST(Context context,String  METHOD_NAME)
	{
	    String statusInsertData="";
	try {
		statusInsertData="0";
	
		ArrayList<AGC_Part_Car_CHEKLIST_Item> Part_Car_Checklist_Item_List = new ArrayList<AGC_Part_Car_CHEKLIST_Item>();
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
				 AGC_Part_Car_CHEKLIST_Item InsertPart_Car_CheckList_Item=new AGC_Part_Car_CHEKLIST_Item();
				 // An absent key throws outside the insert's try, so processing stops and "-1" is
				 // returned with earlier rows already inserted.
				 InsertPart_Car_CheckList_Item.Part_Car_Id=arr.getJSONObject(i).getInt("Part_Car_Id");
				 InsertPart_Car_CheckList_Item.PartID=arr.getJSONObject(i).getInt("PartID");
				 InsertPart_Car_CheckList_Item.CarID=arr.getJSONObject(i).getInt("CarID");
				 InsertPart_Car_CheckList_Item.SiCheckList=arr.getJSONObject(i).getInt("SiCheckList");
				 InsertPart_Car_CheckList_Item.Part_Car_State=arr.getJSONObject(i).getInt("Part_Car_State");
				 
				 Part_Car_Checklist_Item_List.add(InsertPart_Car_CheckList_Item);
		    	try
		    	{
				   db.insert_Part_Car_Cheklist_LocalDB(InsertPart_Car_CheckList_Item);
			     	   // The code follows the last row: with rows that succeed then fail, the
			     	   // method returns "0", and an empty array returns "1".
			     	   statusInsertData="1";
		    	}
		    	catch(Exception ex)
		    	{
		    		statusInsertData="0";
		    		System.out.println("Cant Write Part_Car_CheckList");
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
		 System.out.println("Cant Write Part_Car_CheckList"+ex.getMessage());
	 }
		return statusInsertData;
	}
}
