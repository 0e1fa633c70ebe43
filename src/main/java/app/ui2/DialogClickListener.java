/*
 * Click handler for the rating dialog's buttons that records the user's choice on the owning
 * RateDialog.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Kind 0 opens the store listing and saves choice 2. Kind 1 saves choice 1. Any other kind
 * cancels the dialog and saves choice 0.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final RateDialog owner;

    public DialogClickListener(RateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The choice is saved before the store is opened, so it stays recorded even if
                // starting an activity throws.
                owner.saveChoice(2);
                String packageName = owner.activity.getPackageName();
                try {
                    // The market: scheme goes to an installed store app; with package a.b the
                    // address ends in details?id=a.b. If no app handles it, the https store page
                    // is tried, and a failure there is not caught.
                    owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                } catch (ActivityNotFoundException unused) {
                    owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                break;
            }
            case 1: {
                owner.saveChoice(1);
                break;
            }
            default: {
                // Only this branch cancels the dialog itself.
                dialog.cancel();
                owner.saveChoice(0);
                break;
            }
        }
    }
}
