/*
 * Ad callback owned by a DeleteClickListener; a failed ad load triggers nothing here, whatever the
 * error code.
 */
package welrario.all.language.translator.free;

import com.google.android.gms.ads.AdListener;

class AdFailureListener extends AdListener {
    final DeleteClickListener owner;

    AdFailureListener(DeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
