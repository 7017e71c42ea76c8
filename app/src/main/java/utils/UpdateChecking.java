/*
 * Asks an update server whether the installed version should be upgraded and, if so, shows a
 * non-cancelable dialog that opens the returned URL. The constructor stores the context in a
 * static field and runs the whole check synchronously, network request included. Exceptions, and a
 * reply whose notice flag is absent or not "true", report callbackCall(true). When the dialog is
 * shown, its buttons report instead. A reply without a body or without CheckVersion reports
 * nothing.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import correct.org.apache.http.HttpEntity;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.HttpClient;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.impl.client.DefaultHttpClient;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

public class UpdateChecking {
    private static final String TAG = "UpdateChecking";
    ICallBack callback;
    static Context context;

    public UpdateChecking(Context _context, ICallBack _callBack){
        context = _context;
        this.callback = _callBack;
        send2Server();
    }


    public void send2Server(){
        try{
            // An unknown package name throws here and is handled by the outer catch, which logs
            // and reports true.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            try {
                String[] versions = version.split("[.]");
                if(versions.length == 4)
                    version = versions[0]+"."+versions[1]+"."+versions[2];
            }catch (Exception e){
                EggedLog.e(TAG, "send2Server: ",e );
            }
            String url = "https://updates.example/app/app_update/ApplicationUpdate.asp?VersionNumber=" + version + "&operatingSystemType=1";


            HttpClient httpclient = new DefaultHttpClient();
            HttpGet method = new HttpGet(url);
            HttpResponse response;
            try {
                response = httpclient.execute(method);
                HttpEntity entity = response.getEntity();
                // A response with no body ends the check with no dialog and no callback.
                if (entity != null) {
                    String result = EntityUtils.toString(entity, "UTF-8");
                    check(result);
                }
            } catch (Exception e) {
                EggedLog.eException(e);
                callback.callbackCall(true);
            } finally {
                // Runs after success or failure, releasing the client's connections. In the
                // failure case the callback fires before this shutdown.
                httpclient.getConnectionManager().shutdown();
            }
        }
        catch(Exception e){
            EggedLog.eException(e);
            callback.callbackCall(true);
        }

    }

    public void check(String result){
        try {
            JSONObject jObj = new JSONObject(result);
            // A reply without CheckVersion neither shows a dialog nor calls the callback.
            if(jObj.has("CheckVersion")){
                JSONObject resultUpdate = jObj.getJSONObject("CheckVersion");
                if (resultUpdate.has("ShowNotice")){
                    // get returns the JSON value as stored, so only the string "true" matches. A
                    // JSON boolean true is a Boolean, fails equals, and is treated as no notice.
                    if(resultUpdate.get("ShowNotice").equals("true")){
                        Boolean bRecommend = false;
                        // A missing Recommendation, Title, Text or Url field throws JSONException.
                        // The catch below then logs it and reports true.
                        if (resultUpdate.get("Recommendation").equals("true"))
                            bRecommend = true;

                        showAlert(resultUpdate.get("Title").toString(), resultUpdate.get("Text").toString(), resultUpdate.get("Url").toString(), bRecommend);
                    }
                    else
                        callback.callbackCall(true);
                }
                else
                    callback.callbackCall(true);
            }
        }
        catch (Exception e){
            EggedLog.eException(e);
            callback.callbackCall(true);
        }
    }

    /**
     * The callback receives isRecommend. A recommended update shows two buttons that both report
     * true. Otherwise only the update button exists, and it reports false.
     */
    public void showAlert(final String title,final String text,final String url,final Boolean isRecommend){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(text);
        builder1.setTitle(title);
        builder1.setCancelable(false);
        // Button labels come from App.appContext, while the dialog itself is built on the stored
        // context.
        builder1.setPositiveButton(App.appContext.getResources().getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(isRecommend)
                            dialog.cancel();
                        try {
                            // The callback fires before the view intent starts. If startActivity
                            // throws, for example because no app handles the URL, the exception is
                            // only logged.
                            callback.callbackCall(isRecommend);
                            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                            storeIntent.setData(Uri.parse(url));
                            context.startActivity(storeIntent);
                        }
                        catch (Exception e){
                            EggedLog.eException(e);
                        }

                    }
                });
        if(isRecommend){
            builder1.setNegativeButton(App.appContext.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            callback.callbackCall(isRecommend);
                        }
                    });
        }

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
