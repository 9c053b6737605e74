/*
 * Reads TPO context records from a content provider and exposes them as TpoContextData, as sorted
 * slash-joined strings or as a list of situations. Each query sorts by _id descending and hands
 * its cursor to readContexts, which builds the records and chooses a current one.
 * getTpoContextSummary first checks RubinStatusDataBroker and returns a status word if the check
 * fails. Both string methods write lastSummary, and getTpoContextSummary falls back to that value.
 */
package com.samsung.android.bixby.agent.common.context;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.context.contract.TpoContextContract;
import com.samsung.android.bixby.agent.common.context.model.TpoContextData;
import com.samsung.android.bixby.agent.common.context.model.TpoSituation;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TpoContextDataBroker
{
    private static final String TAG = "TpoContextDataBroker";

    /**
     * Placeholder record with the UNKNOWN situation and confidence 1.0, timestamped when the class
     * loads.
     */
    private static final TpoContextData.TpoRecord EMPTY_RECORD = new TpoContextData.TpoRecord(TpoSituation.UNKNOWN, 1.0f, 0, null, "", 0, System.currentTimeMillis());
    private static final TpoContextData DEFAULT_CONTEXTS = new TpoContextData();
    
    /**
     * Shared by both summary methods. getTpoContextSummary returns it when a query yields no
     * entries, so it can hold another method's format, or be null before the first success.
     */
    private String lastSummary;

    static {
    	// Static initializers run in textual order, so EMPTY_RECORD already exists here. It serves
    	// as both the only entry and the current entry.
    	DEFAULT_CONTEXTS.addEntry(EMPTY_RECORD);
    	DEFAULT_CONTEXTS.setCurrent(EMPTY_RECORD);
    }

    public TpoContextDataBroker() 
    {
    	lastSummary = null;
    }

    /**
     * Applies no filter and simply delegates to the all-contexts query.
     */
    private TpoContextData queryCurrentContexts()
    {
        return queryAllContexts();
    }
    
    private TpoContextData queryContextsByCategory(String category)
    {
        TpoContextData contexts = new TpoContextData();
        // The category is passed as a selection argument rather than concatenated. A null resolver
        // throws NullPointerException, which is caught and yields empty data.
        try (Cursor cursor = ContextHolder.getContentResolver().query(
                TpoContextContract.TpoContextColumns.EVENT_URI,
        		new String[]{"category", "tpo_context",
                        "is_trigger_context", "time",
                        "confidence", "base_time",
                        "reference_uri", "id",
                        "extra_information"},
                        "category=?", new String[]{category}, "_id DESC"))
        {
            contexts = readContexts(cursor);
        }
        catch (NullPointerException | IllegalArgumentException | SQLException | NoSuchMethodError e)
        {
            LogModule.Common.error(TAG, "query error " + e);
        }

        return contexts;
    }

    private TpoContextData queryAllContexts()
    {
        TpoContextData contexts = new TpoContextData();
        // The projection must include every column readContexts requests by name. A missing column
        // throws IllegalArgumentException, which is caught here.
        try (Cursor cursor = ContextHolder.getContentResolver().query(
                TpoContextContract.TpoContextColumns.EVENT_URI,
        		new String[]{"tpo_context", "is_trigger_context", "time", "confidence", "base_time", "reference_uri", "id", "extra_information"},
                        null, null, "_id DESC"))
        {
            contexts = readContexts(cursor);
        }
        catch (NullPointerException | IllegalArgumentException | SQLException | NoSuchMethodError e)
        {
            LogModule.Common.error(TAG, "query error " + e);
        }
        
        return contexts;
    }

    /**
     * Checks are made in order, and the first failing check decides the result: a null or empty
     * category gives "ERROR", a disabled app gives "NOT_SUPPORTED", an unusable rubin gives
     * "RUBIN_OFF", and no rows give "NO_DATA". Otherwise it returns the summary.
     */
    public String getTpoContextSummary(String category) 
    {
        if (TextUtils.isEmpty(category))
        {
            return "ERROR";
        }
    	
        RubinStatusDataBroker rubinStatusDataBroker = RubinStatusDataBroker.getInstance();
        // Refreshes the status on every call, which means a provider call and a package lookup
        // each time.
        rubinStatusDataBroker.updateRubinStatus();
        if (!rubinStatusDataBroker.isAppEnabled())
        {
            return "NOT_SUPPORTED";
        }
        else if (!rubinStatusDataBroker.isRubinUsable())
        {
            return "RUBIN_OFF";
        }
        
    	TpoContextData contexts = queryContextsByCategory(category);
    	if ((contexts == null) || (contexts.getEntryCount() == 0)) 
    	{
    	    return "NO_DATA";
    	}
    
    	try 
    	{
	        Iterator<TpoContextData.TpoRecord> cursor = contexts.iterateEntries();

	        // The TreeSet sorts the situation names and drops duplicates.
	        Set<String> tempSet = new TreeSet<>();
	        while (cursor.hasNext()) 
	        {
	        	TpoSituation context = cursor.next().type;
	        	tempSet.add(context.name() + "/");
	        }
	
	        String shortenedContexts;
	        if (tempSet.isEmpty()) 
	        {
	        	// Falls back to the last summary from either string method, which is null before
	        	// any success.
	        	shortenedContexts = lastSummary;
	        } 
	        else 
	        {
	        	// For a set of HOME/ and WORK/, toString gives "[HOME/, WORK/]". Removing commas
	        	// and whitespace gives "[HOME/WORK/]", and the substring from 1 to length minus 2
	        	// gives "HOME/WORK".
	        	shortenedContexts = tempSet.toString().replaceAll(",", "").replaceAll("\\s", "");
	        	// removes the brackets and the last slash
	        	shortenedContexts = shortenedContexts.substring(1, shortenedContexts.length() - 2); 
	        	lastSummary = shortenedContexts;
	        }
	        return shortenedContexts;
        } 
    	catch(NullPointerException e) 
    	{
	    	LogModule.Common.error(TAG, "TpoContextData.Record error " + e);
	    	return "ERROR";
    	}
    }

    /**
     * Uses the same formatting as the summary, but each item is prefixed with its category name,
     * as in "CAT_NAME". It returns null when there are no entries.
     */
    public String getCurrentTpoContexts()
    {
        TpoContextData contexts = queryAllContexts();

        try
        {
            Iterator<TpoContextData.TpoRecord> cursor = contexts.iterateEntries();

            Set<String> tempSet = new TreeSet<>();
            while (cursor.hasNext()) 
            {
                TpoSituation context = cursor.next().type;
                tempSet.add(context.getCategory().name() + "_" + context.name() + "/");
            }

            String shortenedContexts;
            if (tempSet.isEmpty()) 
            {
                // lastSummary is left unchanged in this case.
                shortenedContexts = null;
            }
            else 
            {
                shortenedContexts = tempSet.toString().replaceAll(",", "").replaceAll("\\s", "");
                // removes the brackets and the last slash
                shortenedContexts = shortenedContexts.substring(1, shortenedContexts.length() - 2); 
                lastSummary = shortenedContexts;
            }
            
            LogModule.Common.info(TAG, "Current TPO Contexts: " + shortenedContexts);
            return shortenedContexts;
        } 
        catch(NullPointerException e) 
        {
            LogModule.Common.error(TAG, "TpoContextData.Record error " + e);
            return null;
        }
		
    }
    
    public Map<String, String> getCurrentTpoContextMap(String tpoContextKey) {
    	HashMap<String, String> tpoContexts = new HashMap<String, String>();
    	// The value may be null, which HashMap accepts.
    	tpoContexts.put(tpoContextKey, getCurrentTpoContexts());
    	return tpoContexts;
    }

    /**
     * Keeps duplicates in the order iterateEntries yields them. After a NullPointerException it
     * returns the situations collected up to that point.
     */
    public List<TpoSituation> getTpoContextList() {
    	List<TpoSituation> tpoContexts = new ArrayList<TpoSituation>();

        TpoContextData contexts = queryAllContexts();
    	
    	try 
    	{
	        Iterator<TpoContextData.TpoRecord> cursor = contexts.iterateEntries();
	
	        while (cursor.hasNext()) 
	        {
	        	TpoSituation context = cursor.next().type;
	        	tpoContexts.add(context);
	        }
	
    	} 
    	catch (NullPointerException e) 
    	{
    		LogModule.Common.error(TAG, "TpoContextData.Record error " + e);
    	}

    	return tpoContexts;
    }
    
    /**
     * Package-private. It does not close the cursor, because the callers' try-with-resources
     * closes it.
     */
    TpoContextData readContexts(Cursor cursor)
    {
        TpoContextData contexts = new TpoContextData();

        if (cursor != null)
        {
            TpoSituation lastSituation = null;
            // Throws IllegalArgumentException when a column is absent, and every caller catches
            // that exception.
            int colTpoContext = cursor.getColumnIndexOrThrow("tpo_context");
            int colIsTriggerContext = cursor.getColumnIndexOrThrow("is_trigger_context");
            int colTime = cursor.getColumnIndexOrThrow("time");
            int colConfidence = cursor.getColumnIndexOrThrow("confidence");
            int colBaseTime = cursor.getColumnIndexOrThrow("base_time");
            int colRefURI = cursor.getColumnIndexOrThrow("reference_uri");
            int colID = cursor.getColumnIndexOrThrow("id");
            int colExtra = cursor.getColumnIndexOrThrow("extra_information");
            while (cursor.moveToNext())
            {
                lastSituation = TpoSituation.parse(cursor.getString(colTpoContext));
                // Any positive stored value means the row is a trigger.
                boolean isTriggerContext = cursor.getInt(colIsTriggerContext) > 0;
                TpoContextData.TpoRecord rec = new TpoContextData.TpoRecord(
                    lastSituation, cursor.getFloat(colConfidence), cursor.getLong(colBaseTime),
                    cursor.getString(colExtra), cursor.getString(colRefURI), cursor.getLong(colID),
                    cursor.getLong(colTime)
                );
                contexts.addEntry(rec);
                // Each trigger row replaces the current entry, so the last trigger read wins,
                // which is the one with the lowest _id under the descending sort.
                if (isTriggerContext)
                {
                    contexts.setCurrent(rec);
                }
            }
            if ((contexts.getCurrent() == null) && contexts.getEntryCount() > 0)
            {
                // When no row was a trigger, the current entry becomes the entry found for the
                // situation of the last row read.
                contexts.setCurrent(contexts.getEntry(lastSituation));
            }
        }

        return contexts;
    }

    /**
     * Public entry point that returns the unfiltered query result.
     */
    public TpoContextData getContextData()
    {
        return queryCurrentContexts();
    }
}
