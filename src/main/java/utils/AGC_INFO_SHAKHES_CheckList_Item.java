/*
 * Downloads records from the web service method given by the caller and inserts each into the
 * local database via DatabaseHandler, reporting the result as a string code. The record values are
 * held in static fields, so every instance reads and writes the same class-wide values. The fetch
 * sets the handler status, and only status 1 triggers parsing.
 */
package utils;

import valderix.rozaneh.ServiceLayer.Webservice_Handler;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class AGC_INFO_SHAKHES_CheckList_Item {
 
	/**
	 * These fields are static, so each row's values last only until the next row assigns them.
	 * Every instance added to the list sees the values of the latest row.
	 */
	public static int SiInfoControler;
	public static int SiShakhes;
	public static int NEmtiaz;
	public static int Nstatus;
	public static String LoginId;
	public static String DateRegister;
	public static String TimeRegister;
	
	/**
	 * Codes: "-3" for service status 0, "-2" for -1, "-1" for an exception outside the per-row
	 * insert, and "0" for any other status. With status 1, the last row's insert gives "1" or "0".
	 */
	public static String insertDataLocal_AGC_INFO_SHAKHES_CheckList(Context context,String  METHOD_NAME)
	{
	    String statusInsertData="";
	    try {
	    	  statusInsertData="0";
	    	  ArrayList<AGC_INFO_SHAKHES_CheckList_Item> INFO_SHAKHES_ChekLisItem_List = new ArrayList<AGC_INFO_SHAKHES_CheckList_Item>();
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
			            AGC_INFO_SHAKHES_CheckList_Item  InsertINFO_SHAKHES_ChekLisItem=new AGC_INFO_SHAKHES_CheckList_Item();
			            // Assignments through the instance write the shared static fields. The
			            // insert below therefore reads this row's values only because it runs
			            // before the next iteration.
			            InsertINFO_SHAKHES_ChekLisItem.SiInfoControler=arr.getJSONObject(i).getInt("SiInfoControler");
			            InsertINFO_SHAKHES_ChekLisItem.SiShakhes=arr.getJSONObject(i).getInt("SiShakhes");
			            InsertINFO_SHAKHES_ChekLisItem.NEmtiaz=arr.getJSONObject(i).getInt("NEmtiaz");			       
						InsertINFO_SHAKHES_ChekLisItem.Nstatus=arr.getJSONObject(i).getInt("Nstatus");
						InsertINFO_SHAKHES_ChekLisItem.LoginId=arr.getJSONObject(i).getString("LoginId");
						InsertINFO_SHAKHES_ChekLisItem.DateRegister=arr.getJSONObject(i).getString("DateRegister");
						InsertINFO_SHAKHES_ChekLisItem.TimeRegister=arr.getJSONObject(i).getString("TimeRegister");
			            
			            INFO_SHAKHES_ChekLisItem_List.add(InsertINFO_SHAKHES_ChekLisItem);
			        	try
			        	{
						   db.insert_Info_shakhes_ChekList_LocalDB(InsertINFO_SHAKHES_ChekLisItem);
				     	   // Only the final row's outcome survives. If row 0 fails and row 1
				     	   // succeeds, the method returns "1". An empty array returns the "1" set
				     	   // before the loop.
				     	   statusInsertData="1";
			        	}
			         	catch(Exception ex)
			        	{
			        		statusInsertData="0";
			        		System.out.println("Cant Write InsertINFO_SHAKHES_ChekLisItem");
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
		
	    } catch (Exception ex)
	     {
		    	statusInsertData="-1";
		    	System.out.println("Cant Write Rahandaziha"+ex.getMessage());
		  }
	    return statusInsertData;
	}
	
	
}
