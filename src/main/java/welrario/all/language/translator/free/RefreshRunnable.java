/*
 * Runnable that refreshes the activity's language lists first and then its history list.
 */
package welrario.all.language.translator.free;

class RefreshRunnable implements Runnable {
    final HomeActivity activity;

    RefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLanguageLists();
        activity.refreshHistoryList();
    }
}
