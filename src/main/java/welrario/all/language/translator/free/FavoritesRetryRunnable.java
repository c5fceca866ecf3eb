/*
 * Runnable that asks a Favoritectivity to show an interstitial if one is due, printing any
 * exception instead of letting it propagate.
 */
package welrario.all.language.translator.free;

class FavoritesRetryRunnable implements Runnable {
    final Favoritectivity activity;

    FavoritesRetryRunnable(Favoritectivity favoritesActivity) {
        activity = favoritesActivity;
    }

    @Override
    public void run() {
        try {
            activity.showInterstitialIfDue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
