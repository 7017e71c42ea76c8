/*
 * Keeps a newest-first list of LastSearchObject entries as a single JSON array string in
 * App.sharedPreferences. Each change parses the string with Gson, edits the list in memory, and
 * writes the whole list back. Adding an entry moves a repeated origin-destination search to the
 * front and keeps five entries. A cleanup pass drops origin-destination entries that lack a place.
 * Other methods clear the list and store the result-dialog flag. The three list methods
 * dereference App.sharedPreferences directly, so it must be initialized before they run.
 */
package utils;

import classes.information.LastSearchObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import java.util.ArrayList;
import java.util.Iterator;

public class SharedPrefUtils {

    public static void addLastSearchObject(LastSearchObject lastSearchObject) {
        // A missing key yields "", which Gson parses to null. That null is handled below as an
        // empty list.
        ArrayList<LastSearchObject> result_list = new Gson().fromJson(App.sharedPreferences.getString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST,""), new TypeToken<ArrayList<LastSearchObject>>() {}.getType());
        if (result_list == null){
            result_list = new ArrayList<>();
            result_list.add(0,lastSearchObject);
        }
        else{
            Iterator<LastSearchObject> it = result_list.iterator();
            while (it.hasNext()){
                LastSearchObject newLastSearchObject = it.next();
                // Only origin-destination entries are compared, and only when the new entry has
                // the same type. A match needs equal full text for both origin and destination, so
                // searching A to B again removes the older A to B before the new one goes to index
                // 0.
                if (newLastSearchObject.getTypeSearch()!= null &&newLastSearchObject.getTypeSearch().equals("origionDestination")){
                    if (lastSearchObject.getTypeSearch() != null && lastSearchObject.getTypeSearch().equals("origionDestination")){
                        if (lastSearchObject.getOriginPlace().getPlaceFullText().equals(newLastSearchObject.getOriginPlace().getPlaceFullText()) &&
                                lastSearchObject.getDestinationPlace().getPlaceFullText().equals(newLastSearchObject.getDestinationPlace().getPlaceFullText()))
                            it.remove();
                    }
                }
            }
            result_list.add(0,lastSearchObject);
        }
        // Keeping indices 0 to 4 retains the five newest entries and discards everything after
        // them.
        if(result_list.size()>5){
            ArrayList<LastSearchObject> result_list_5 = new ArrayList<>();
            result_list_5.add(result_list.get(0));
            result_list_5.add(result_list.get(1));
            result_list_5.add(result_list.get(2));
            result_list_5.add(result_list.get(3));
            result_list_5.add(result_list.get(4));
            String jsonArr = new Gson().toJson(result_list_5);
            // commit writes synchronously on the calling thread.
            App.sharedPreferences.edit().putString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST, jsonArr).commit();
        }else {
            String jsonArr = new Gson().toJson(result_list);
            App.sharedPreferences.edit().putString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST, jsonArr).commit();
        }
    }

    public static void removeSearchObjectFromPeviousVersion() {
        ArrayList<LastSearchObject> result_list = new Gson().fromJson(App.sharedPreferences.getString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST,""), new TypeToken<ArrayList<LastSearchObject>>() {}.getType());
        if (result_list == null)
            return;
        Iterator<LastSearchObject> it = result_list.iterator();
        while (it.hasNext()){
            LastSearchObject newLastSearchObject = it.next();
            if (newLastSearchObject.getTypeSearch()!= null &&newLastSearchObject.getTypeSearch().equals("origionDestination")){
                // addLastSearchObject reads both places of such entries when comparing, so an
                // entry with a null place would make that comparison throw.
                if (newLastSearchObject.getOriginPlace()==null || newLastSearchObject.getDestinationPlace() == null)
                    it.remove();
            }
        }
        // This pass keeps at most four entries, not five. A list of six becomes its first four,
        // leaving room for the next add to bring it to five.
        if(result_list.size()>4){
            ArrayList<LastSearchObject> result_list_5 = new ArrayList<>();
            result_list_5.add(result_list.get(0));
            result_list_5.add(result_list.get(1));
            result_list_5.add(result_list.get(2));
            result_list_5.add(result_list.get(3));
            String jsonArr = new Gson().toJson(result_list_5);
            App.sharedPreferences.edit().putString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST, jsonArr).apply();
        }else {
            String jsonArr = new Gson().toJson(result_list);
            App.sharedPreferences.edit().putString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST, jsonArr).apply();
        }
    }

    public static void cleanLastSearch() {
        // The null and key checks skip the edit when there is nothing to remove or preferences are
        // not set.
        boolean isExist = App.sharedPreferences != null && App.sharedPreferences.contains(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST);
        if (isExist){
             App.sharedPreferences.edit().remove(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST).apply();
        }
    }

    /**
     * Appends the given object at the end, not the front, and saves only when the list then
     * exceeds five. With five stored entries, the new object becomes the sixth and is trimmed
     * away, so it is neither saved nor returned. With fewer stored, the returned list includes it,
     * but nothing is written.
     */
    public static ArrayList<LastSearchObject> getLastSearchObjectList(LastSearchObject lastSearchObject) {

        ArrayList<LastSearchObject> result_list = new Gson().fromJson(App.sharedPreferences.getString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST,""), new TypeToken<ArrayList<LastSearchObject>>() {}.getType());
        if (result_list == null){
            result_list = new ArrayList<>();
        }
        result_list.add(lastSearchObject);
        if(result_list.size()>5){
            ArrayList<LastSearchObject> result_list_5 = new ArrayList<>();
            result_list_5.add(result_list.get(0));
            result_list_5.add(result_list.get(1));
            result_list_5.add(result_list.get(2));
            result_list_5.add(result_list.get(3));
            result_list_5.add(result_list.get(4));
            String jsonArr = new Gson().toJson(result_list_5);
            App.sharedPreferences.edit().putString(SharedPrefConstants.KEY_LAST_PLACES_OBJECT_LIST, jsonArr).commit();
            result_list = result_list_5;
        }
        return result_list;
    }

    public static boolean isShowResultPopUpDialog() {
        // Returns true both when preferences are not initialized and when the key has never been
        // written.
        return App.sharedPreferences != null ? App.sharedPreferences.getBoolean(SharedPrefConstants.KEY_SHOW_RESULT_DIALOG, true) : true;
    }

    public static void setShowResultPopUpDialog(final boolean isShow) {
        // The commit runs on a new thread, which keeps its synchronous disk write off the caller's
        // thread. A read made right after this returns may still see the previous value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (App.sharedPreferences != null) {
                    App.sharedPreferences.edit().putBoolean(SharedPrefConstants.KEY_SHOW_RESULT_DIALOG, isShow).commit();
                }
            }
        }).start();
    }
}
