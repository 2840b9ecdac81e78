package app.compat2;

import Q.V_2;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import app.compat2.t_2;
import n.m1_2;
import n.r1_2;

/**
 * Action bar backed by a Toolbar through an r1_2 wrapper. Most calls forward to that toolbar.
 */
public final class ToolbarActionBar extends com.bumptech.glide.d_2 {
    public boolean menuCreated;

    public boolean menuInvalidated;
    public boolean titleSet;

    public final ToolbarMenuListener menuListener;

    public final ArrayList menuVisibilityListeners = new ArrayList();
    public final B2.d_2 updateRunnable = new B2.d_2(this, 26);

    public final r1_2 toolbarWrapper;
    public final t_2 windowCallback;

    public ToolbarActionBar(final Toolbar toolbar, final CharSequence title, final t_2 windowCallback) {
        ToolbarMenuListener menuListener = new ToolbarMenuListener(this);
        toolbarWrapper = new r1_2(toolbar, false);
        // A null windowCallback throws here, before the wrapper or toolbar get any listener.
        Objects.requireNonNull(windowCallback);
        this.windowCallback = windowCallback;
        toolbarWrapper.k = windowCallback;
        // The listener registered on the toolbar is this local instance, not the one stored later
        // in menuListener.
        toolbar.setOnMenuItemClickListener(menuListener);
        if (!toolbarWrapper.g) {
            // The title is stored in h and shown only when bit value 8 of b is set, the same as in
            // G.
            toolbarWrapper.h = title;
            if ((toolbarWrapper.b & 8) != 0) {
                final Toolbar toolbar2 = toolbarWrapper.a;
                toolbar2.setTitle(title);
                if (toolbarWrapper.g) {
                    V_2.p(toolbar2.getRootView(), title);
                }
            }
        }
        this.menuListener = new ToolbarMenuListener(this);
    }

    @Override
    public final void A(boolean z) {
        // Only bit value 4 changes, and the other bits are kept. For example, b=13 becomes 9 when
        // z is false and stays 13 when z is true.
        final int flags = z ? 4 : 0;
        final r1_2 tbWrapper = toolbarWrapper;
        tbWrapper.a((flags & 4) | (tbWrapper.b & -5));
    }

    @Override
    public final void D(boolean z) {
    }

    @Override
    public final void G(final CharSequence charSequence) {
        final r1_2 tbWrapper = toolbarWrapper;
        if (!tbWrapper.g) {
            tbWrapper.h = charSequence;
            if ((tbWrapper.b & 8) != 0) {
                final Toolbar toolbar = tbWrapper.a;
                toolbar.setTitle(charSequence);
                if (tbWrapper.g) {
                    V_2.p(toolbar.getRootView(), charSequence);
                }
            }
        }
    }

    // Installs the menu callbacks on the toolbar the first time the menu is requested.
    public final Menu U() {
        if (!this.menuCreated) {
            O.i_2 menuCallback = new O.i_2(this);
            final com.bumptech.glide.h menuBuilderCallback = new com.bumptech.glide.h(this, 3);
            Toolbar toolbar = toolbarWrapper.a;
            // The callbacks go on the toolbar and, if one exists, on its current menu view.
            toolbar.e0 = menuCallback;
            toolbar.f0 = menuBuilderCallback;
            final ActionMenuView menuView = toolbar.o;
            if (menuView != null) {
                menuView.I = menuCallback;
                menuView.J = menuBuilderCallback;
            }
            this.menuCreated = true;
        }

        return toolbarWrapper.a.getMenu();
    }

    @Override
    public final boolean c() {
        ActionMenuView actionMenuView = toolbarWrapper.a.o;
        n.k_2 presenter;
        // False when there is no menu view or no presenter.
        return actionMenuView != null && (presenter = actionMenuView.H) != null && presenter.c();
    }

    @Override
    public final boolean d() {
        m1_2 expandedPresenter = toolbarWrapper.a.d0;
        // Returns true whenever an expanded item exists, after collapsing it. Otherwise returns
        // false.
        if (expandedPresenter != null) {
            m.n_2 expandedItem = expandedPresenter.p;
            if (expandedItem != null) {
                expandedItem = expandedPresenter == null ? null : expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h(final boolean menuInvalidated) {
        // A call with the current value does nothing.
        if (menuInvalidated == this.menuInvalidated) {
            return;
        }
        this.menuInvalidated = menuInvalidated;
        final ArrayList arrayList = this.menuVisibilityListeners;
        final int size = arrayList.size();
        if (size > 0) {
            arrayList.get(0).getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final int j() {
        return toolbarWrapper.b;
    }

    @Override
    public final Context p() {
        return toolbarWrapper.a.getContext();
    }

    @Override
    public final boolean q() {
        final r1_2 tbWrapper = toolbarWrapper;
        // Any pending updateRunnable is removed before it is handed to Q.C_2.m again. The method
        // always returns true.
        tbWrapper.a.removeCallbacks(this.updateRunnable);
        final Toolbar toolbar = tbWrapper.a;
        final B2.d_2 updateMenuRunnable = this.updateRunnable;
        final WeakHashMap weakHashMap = V_2.a;
        Q.C_2.m(toolbar, updateMenuRunnable);
        return true;
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v() {
        // Only cancels a pending updateRunnable.
        toolbarWrapper.a.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean w(final int n, final KeyEvent keyEvent) {
        // Calling U here also installs the menu callbacks if that has not happened yet.
        final Menu u = this.U();
        if (u == null) {
            return false;
        }
        // -1 is the virtual keyboard id, used when there is no event. Type 1 is NUMERIC, so QWERTY
        // mode is on for every other keyboard type.
        u.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return u.performShortcut(n, keyEvent, 0);
    }

    @Override
    public final boolean x(final KeyEvent keyEvent) {
        // 1 is ACTION_UP. The key is consumed on both down and up.
        if (keyEvent.getAction() == 1) {
            this.y();
        }
        return true;
    }

    @Override
    public final boolean y() {
        return toolbarWrapper.a.v();
    }

    @Override
    public final void z(final boolean b) {
    }
}
