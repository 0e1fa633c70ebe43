package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.melvinor.kamuskorea.R;

/**
 * The rate dialog. The user's choice is kept in preferences: 2 rated, 1 later (also before any
 * choice), 0 no. The dialog comes back every few opens while the choice is "later".
 */
public final class RateDialog {

    private static final int EVERY = 5;

    public final Activity activity;
    private final SharedPreferences prefs;

    public RateDialog(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    // Counts this open, and shows the dialog on every fifth one.
    public final void showWhenDue() {
        if (prefs.getInt("choice", 1) != 1) {
            return;
        }
        int opens = prefs.getInt("opens", 0) + 1;
        prefs.edit().putInt("opens", opens).apply();
        if (opens % EVERY != 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rateTitle)
                .setMessage(R.string.rateMessage)
                .setPositiveButton(R.string.rateYes, new DialogClickListener(this, 0))
                .setNeutralButton(R.string.rateLater, new DialogClickListener(this, 1))
                .setNegativeButton(R.string.rateNo, new DialogClickListener(this, 2))
                .show();
    }

    public final void saveChoice(int choice) {
        prefs.edit().putInt("choice", choice).apply();
    }
}
