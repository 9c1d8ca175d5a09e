package com.vivo.push.c;

import android.content.Context;

/**
 * Runs with the command passed in; the context used by the static accessor below is the one held
 * by y.
 */
public final class n_2 extends y {
    public n_2(com.vivo.push.o baseCommand) {
        super(baseCommand);
    }

    // Gives other classes access to the context held by the base task
    public static Context a(n_2 task) {
        return task.a;
    }

    @Override
    public final void a(com.vivo.push.o baseCommand) {
        // The cast means any command that is not a com.vivo.push.b.n_2 throws ClassCastException
        // here.
        com.vivo.push.m.b(new o(this, (com.vivo.push.b.n_2) baseCommand));
    }
}
