/*
 * Opens the app-private "status_app" SharedPreferences file for a context and keeps it, along with
 * one editor, as fields.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusPreferences {
    Context _context;

    /**
     * The "status_app" file belongs to this app alone.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    // Constructor
    public StatusPreferences(Context context){
        this._context = context;
        prefs = _context.getSharedPreferences("status_app", PRIVATE_MODE);
        // One editor is made up front; its changes persist only when apply or commit is called on
        // it.
        editor = prefs.edit();
    }
}
