package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.l3_2;

/**
 * Kind 0 opens the store listing and passes 2 to q. Kind 1 passes 1 to q. Any other kind cancels
 * the dialog and passes 0 to q.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final l3_2 owner;

    public DialogClickListener(l3_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                owner.q(2);
                String packageName = ((Activity) owner.d_4).getPackageName();
                // Tries the market: scheme first, and uses the web store address when no app can
                // handle it.
                try {
                    ((Activity) owner.d_4).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                } catch (ActivityNotFoundException unused) {
                    ((Activity) owner.d_4).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                break;
            }
            case 1: {
                owner.q(1);
                break;
            }
            default: {
                dialog.cancel();
                owner.q(0);
                break;
            }
        }
    }
}
