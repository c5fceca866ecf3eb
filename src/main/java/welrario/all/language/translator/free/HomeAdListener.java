/*
 * Ad listener bound to the home activity; its load-failure callback is empty, so a failed ad load
 * is simply ignored.
 */
package welrario.all.language.translator.free;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
    }
}
