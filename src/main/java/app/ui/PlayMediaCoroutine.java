package app.ui;

import android.media.MediaPlayer;

import p4.z0_2;

/**
 * Starts the player held in mediaPlayerHolder.c. That player must be set before this runs.
 */
public final class PlayMediaCoroutine extends i8.f_2 implements n8.p_2 {
    public final o8.k_2 mediaPlayerHolder;

    public PlayMediaCoroutine(final o8.k_2 mediaPlayerHolder, final g8.e_2 completion) {
        super(completion);
        this.mediaPlayerHolder = mediaPlayerHolder;
    }

    @Override
    public final g8.e_2 a(final Object value, final g8.e_2 completion) {
        return new PlayMediaCoroutine(this.mediaPlayerHolder, completion);
    }

    @Override
	public final Object e(final Object scope, final Object completion) {
        return ((PlayMediaCoroutine)this.a((x8.l_2)scope, (g8.e_2)completion)).g(d8.h_2.a);
    }

    @Override
	public final Object g(final Object o) {
        z0_2.h(o);
        Object o2;
		// A null player fails here, and nothing is started.
		if ((o2 = this.mediaPlayerHolder.c) == null) {
            k6.k_2.s("mediaPlayer");
            throw null;
        }
        ((MediaPlayer)o2).start();
        return d8.h_2.a;
    }
}
