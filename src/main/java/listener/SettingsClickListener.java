/*
 * One click listener serves every settings row and picks its action from the kind set at
 * construction; each action runs through the fragment's activity.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvinor.kamuskorea.R;
import com.melvinor.kamuskorea.fragment.FragmentSettings;

/**
 * Settings rows: kind 0 opens the offline-data page, 1 the privacy page, 2 the terms page, 3 exits
 * the app and 4 shares the app's store link.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final FragmentSettings fragment;
    /**
     * Only 0 to 3 have their own branches; every other value, not just 4, falls to the share
     * branch.
     */
    public final int kind;

    public SettingsClickListener(FragmentSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // row is clicked.
        final Activity activity = fragment.requireActivity();
        switch (kind) {
            case 0: {
                openPage(activity, R.string.urlOfflineData);
                break;
            }
            case 1: {
                openPage(activity, R.string.urlPrivacy);
                break;
            }
            case 2: {
                openPage(activity, R.string.urlTerms);
                break;
            }
            case 3: {
                activity.finishAffinity();
                break;
            }
            default: {
                final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
                // The link ends with the running package name, so each application id shares its
                // own store listing.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.settings_share)));
                break;
            }
        }
    }

    /**
     * url is a string resource id; its text is parsed as the URI of an ACTION_VIEW intent.
     */
    private static void openPage(final Activity activity, final int url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }
}
