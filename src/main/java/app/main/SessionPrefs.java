/*
 * Keeps the login session values (user id, phone, a done flag and a tab flag) in the private
 * "ECIMS" SharedPreferences file. getInstance lazily builds one shared object, and clearInstance
 * drops it so the next call builds it again. Each setter writes with apply, which saves in the
 * background, and each getter reads straight from prefs.
 */
package app.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs
{
    public static SessionPrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public SessionPrefs(Context context)
    {
       // With a null context, prefs and editor both stay null, so every setter does nothing and
       // every getter returns its default: false, an empty string or -1.
       if(context == null){return;}
        Context appContext = (context instanceof Application) ? context : context.getApplicationContext();
        prefs = appContext.getSharedPreferences("ECIMS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SessionPrefs getInstance(Context context)
    {
        // Only the context from the first call is used; later calls return the same object until
        // clearInstance, even if that first context was null.
        if(instance == null)
        {
            instance = new SessionPrefs(context);
        }
        return instance;
    }

    public void setUid(int uid)
    {
        if (editor != null) {
            editor.putInt("uid", uid);
            editor.apply();
        }
    }
    public void setDone(boolean val)
    {
        if (editor != null) {
            editor.putBoolean("d", val);
            editor.apply();
        }
    }
    public void setPhone(String val)
    {
        if (editor != null) {
            editor.putString("phone", val);
            editor.apply();
        }
    }

    public void setTab(boolean enabled)
    {
        if (editor != null) {
            editor.putBoolean("Tab", enabled);
            editor.apply();
        }
    }
    public boolean isTabEnabled(){
        if(prefs != null) {
            return prefs.getBoolean("Tab", false);
        }
        return false;
    }
    public boolean isDone(){
        if(prefs != null) {
            return prefs.getBoolean("d", false);
        }
        return false;
    }

    public String getPhone(){
        if(prefs != null) {
            return prefs.getString("phone","");
        }
        return "";
    }

    public int getUid(){
        if(prefs != null) {
            return prefs.getInt("uid", -1);
        }
        return -1;
    }

    public void clearInstance()
    {
       instance = null;
    }
}
